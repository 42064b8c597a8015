/*
 * Builds the PDF of the provisional incident report (ININ) with JasperReports from the result
 * lists of one query-system call. getPdf picks a compiled template, calls obtenerDatosQS once, and
 * the builder methods turn chosen result lists (index 0 to 6) into bean data sources with bundle
 * labels. The PE00409 and Mexican-report switches are worked out once in getPdf and passed down,
 * changing the template, which rows are kept, headers and label texts. Dates can be moved into the
 * user's time zone through CenBdiTimeZoneHelper when time zones are active. The logo is read as a
 * binary column and passed as a parameter with the locale.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeInInHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeIninIncidencias;
import com.cydenex.ocen.util.CampoBinarioOracle;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.Properties_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.awt.Image;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperRunManager;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRImageLoader;
import net.sf.jasperreports.engine.util.JRLoader;

/**
 * Librería para generar los datos del PDF de la ININ provisional
 *
 */
public class CenOpeIninPreJasperReportHelper {

	/**
	 * Property node that holds both the template folder (reportsPath) and the report language code
	 * (languageCode).
	 */
	private static final String _FILEPROPERTIES = "ocen.operacion.CenOpeReportPDF";
	private static final String _REPORT_PATH = "reportsPath";
	private static final String CTE_LANGUAGE_CODE = "languageCode";
	/**
	 * Query-system method whose result is one list per query, read here by position.
	 */
	private static final String _METHOD_NAME = "CENOPE_MET_ININ_INFORME_PREL";
	private static final String CENBDT_DOCUMENTOS = "CENBDT_DOCUMENTOS";

	/**
	 * A single space, put in place of null columns and in padding rows; the end-date conversions
	 * test for it to skip blank dates.
	 */
	private static final String _NULL_VALUE = " ";

	private static final String DOC_BYTES = "DOC_BYTES";

	/**
	 * The keys from here down are ResourceBundle keys for the label texts copied into every bean.
	 */
	private static final String _TEXT_CODIGO = "IninReportTextCode";
	private static final String _TEXT_DESCRIPCION = "IninReportTextDes";
	private static final String _TEXT_HEADER_LIST = "IninReportTextHeaderList";
	private static final String _TEXT_HEADER2_LIST = "IninReportTextHeader2List";
	private static final String _TEXT_HEADER1 = "IninReportTextHeader1";
	private static final String _TEXT_HEADER2 = "IninReportTextHeader2";
	private static final String _TEXT_REFERENCE = "IninReportTextReference";
	private static final String _TEXT_RESPONSIBLE = "IninReportTextResponsible";
	private static final String _TEXT_DATE = "IninReportTextDate";
	private static final String _TEXT_BEGIN = "IninReportTextBegin";
	private static final String _TEXT_END = "IninReportTextEnd";
	private static final String _TEXT_NODE = "IninReportTextNode";
	private static final String _TEXT_TYPE = "IninReportTextType";
	private static final String _TEXT_SOURCE = "IninReportTextSource";
	private static final String _TEXT_HOUR_DAY = "IninReportTextHourDay";
	private static final String _TEXT_HOUR_INDISP = "IninReportTextHourIndisp";
	private static final String _TEXT_HOUR_NOINDISP = "IninReportTextHourNoIndisp";
	private static final String _TEXT_LABEL1 = "IninReportTextLabel1";
	private static final String _TEXT_LABEL2 = "IninReportTextLabel2";
	private static final String _TEXT_LABEL3 = "IninReportTextLabel3";
	private static final String _TEXT_LABEL4 = "IninReportTextLabel4";
	private static final String _TEXT_SOLUCION = "IninReportTextLabelSolucion";

	private static final String _TEXT_LABEL5 = "IninReportTextLabel5";
	private static final String _TEXT_FORMAT = "IninReportTextFormat";
	private static final String _TEXT_FORMAT2 = "IninReportTextFormat2";
	private static final String _TEXT_FORMAT_MX = "IninReportTextFormatMX";
	private static final String _TEXT_HEADER_LIST_ORIGEN = "IninReportTextHeaderOrigen";
	private static final String _TEXT_LABEL4_MX = "IninReportTextLabel4MX";
	private static final String _TEXT_LABEL5_MX = "IninReportTextLabel5MX";

	/**
	 * Pattern for time-zone conversion; source values use '/' and '.' and are rewritten to '-' and
	 * ':' before parsing with it.
	 */
	private static final String _DATE_FORMAT_DATE_HOUR = "dd-MM-yyyy HH:mm";
	private static final String TRUE = "true";
	private static final String FALSE = "false";



	/**
	 * Generación del PDF
	 *
	 * @param	loIncidencia	Identificador de la incidencia
	 * @param	loEmpresa		Empresa propietaria de la incidencia
	 * @param	loElemento		Identificador del elemento al que está asociado la incidencia
	 * @param	booContratista	True si se utilizan las Constantes cuando la empresa es la empresa contratista
	 * @param	cenOpeRqData	Parámetros del request
	 * @param	idUser			Identificador del usuario (para calcular la fecha/hora de los husos)
	 *
	*/
	public byte[] getPdf(long loIncidencia, long loEmpresa, long loElemento, boolean booContratista,
						 CenOpeRqHeaderData cenOpeRqData, String idUser) throws Throwable {
		// Converts the numeric ids to strings and the boolean to "true"/"false" so the string
		// overload does all the work.
		String strIncidencia = loIncidencia + "";
		String strEmpresa = loEmpresa + "";
		String strElemento = loElemento + "";
		String strContratista = null;

		if (booContratista) {
			strContratista = TRUE;
		} else {
			strContratista = FALSE;
		}
		return getPdf(strIncidencia, strEmpresa, strElemento, strContratista, cenOpeRqData, idUser);
	}

	/**
	 * Generación del PDF
	 *
	 * @param	idIncidencia	Identificador de la incidencia
	 * @param	codEmpresa		Empresa propietaria de la incidencia
	 * @param	codElemento		Identificador del elemento al que está asociado la incidencia
	 * @param	strContratista	"true" si se utilizan las Constantes cuando la empresa es la empresa contratista
	 * @param	cenOpeRqData	Parámetros del request
	 * @param	idUser			Identificador del usuario (para calcular la fecha/hora de los husos)
	 *
	*/

	public byte[] getPdf(String idIncidencia, String codEmpresa, String codElemento, String strContratista,
						 CenOpeRqHeaderData cenOpeRqData, String idUser) throws Throwable {
		InputStream jrio = null;
		Map hmData = null;
		String reportPath = null;
		URL urlPathReports = null;

		String ficheroJasper = null;


		List lDataQs = null;
		List lListQs = null;
		JRBeanCollectionDataSource listDatos = null;
		JRBeanCollectionDataSource listTipos = null;
		JRBeanCollectionDataSource listOrigen1 = null;
		JRBeanCollectionDataSource listOrigen2 = null;
		JRBeanCollectionDataSource listDatosHoras = null;

		boolean bActivatePE000409 = false;

		boolean bActReportPrelInInMex = false;

		try {

			reportPath = Properties_helper.getPropertyFromNode(_FILEPROPERTIES, _REPORT_PATH);

			// Decided before the template so the Mexican check can override any other template
			// choice below.
			bActReportPrelInInMex = CenOpeInInHelper.isActReportPrelInInMex(Long.valueOf(idIncidencia), cenOpeRqData);

			// Plantilla de históricos de reapertura
            if (CenOpeShared.getOpeIninActHistReapertura()) {
                // strContratista must be non-null; it is compared only with "true", so any other
                // value takes the non-contractor template.
                if (strContratista.equals(TRUE)) {
                	ficheroJasper = "CenopeReportIninPrelContHistReApert.jasper";
                } else {
                	ficheroJasper = "CenopeReportIninPrelHistReApert.jasper";
                }
            } else {
    			if (strContratista.equals(TRUE))
	            	ficheroJasper = "CenopeReportIninPrelCont.jasper";
	            else
	            	ficheroJasper = "CenopeReportIninPrel.jasper";
            }
			// Con el PE00409 activo se usa su propia plantilla
			bActivatePE000409 = this.isActivateInin(idIncidencia, cenOpeRqData);
			// Overrides the reopening-history or base template; precedence is base, then PE00409,
			// then Mexican, the last applied winning.
			if(bActivatePE000409){
				if (strContratista.equals(TRUE)) {
					ficheroJasper = "CenopeReportIninPrelContPE00409.jasper";
				}
				else{
					ficheroJasper = "CenopeReportIninPrelPE00409.jasper";	
				}
			}

			// The Mexican template has no contractor variant, so it is used whatever
			// strContratista says.
			if (bActReportPrelInInMex) {
				ficheroJasper ="CenopeReportIninPrel_Mex.jasper";
			}

			Log.getInstance().trace("La plantilla que se esta usando es: " + ficheroJasper);


            // A null URL here (missing folder) makes the next line fail and the error is logged
            // and rethrown by the catch.
            urlPathReports = this.getClass().getResource (reportPath);

			// The stream is opened now but only consumed by runReportToPdf after the try block.
			jrio = JRLoader.getURLInputStream(urlPathReports.toString() + ficheroJasper);

			hmData = new HashMap();

			/****** DATOS QS *******/
			lDataQs = obtenerDatosQS(idIncidencia, codEmpresa, codElemento, cenOpeRqData);
			/****** DATOS QS *******/

			listDatos = obtenerDetalleInin(lDataQs, cenOpeRqData.getErrBundle(), idUser, bActivatePE000409,
											bActReportPrelInInMex);


			// Lista de la QS 3; la lista de la QS 4 se rellena hasta
			// tener el mismo número de elementos.

			lListQs = obtenerListado(lDataQs,3, 0, cenOpeRqData.getErrBundle(), bActivatePE000409);
			// Not a copy: padding this list also grows lListQs, so the later size lookups on
			// lListQs see the padded count.
			List lListQsOrigen1 = lListQs;
			// List 4 is padded with blank rows up to the size of list 3 but never cut, so it may
			// end up longer.
			List lListQsOrigen2 = obtenerListado(lDataQs,4, lListQs.size(),  cenOpeRqData.getErrBundle(),bActivatePE000409);

			// Si el número de elementos de la QS 3 son menos que el de la QS 4 entonces rellenamos
			// la QS 3 con filas vacías.
			if( lListQsOrigen1.size() < lListQsOrigen2.size() && bActivatePE000409 ){

				// Only with PE00409 active, list 3 is padded up to list 4's size so both origin
				// columns print the same row count; e.g. 2 rows against 5 gives 3 blank rows.
				CenOpeIninPreJasperListBean objDataBean = null;

				for(int i = lListQsOrigen1.size(); i < lListQsOrigen2.size(); i ++){

					objDataBean = new CenOpeIninPreJasperListBean();

					objDataBean.setCodigo(_NULL_VALUE);
					objDataBean.setDescripcion(_NULL_VALUE);
					objDataBean.setRow(false);
					setLabelsList(objDataBean, 3, cenOpeRqData.getErrBundle(), bActivatePE000409);

					lListQsOrigen1.add(objDataBean);

				}

			}

			// Wrapped after padding so the data sources see the final rows.
			listOrigen1 = new JRBeanCollectionDataSource(lListQsOrigen1);
			listOrigen2 = new JRBeanCollectionDataSource(lListQsOrigen2);

			// The Mexican report replaces origin list 1 with query 6, padded to the current size
			// of list 3.
			if (bActReportPrelInInMex) {

				listOrigen1	=	new JRBeanCollectionDataSource(obtenerListado(lDataQs,6, lListQs.size(),  cenOpeRqData.getErrBundle(), bActivatePE000409));

			}

			// Query 2 feeds the types table, padded to the same row count as the origin lists.
			listTipos = new JRBeanCollectionDataSource(obtenerListado(lDataQs,2, lListQs.size(),  cenOpeRqData.getErrBundle(), bActivatePE000409));

			// Query 5 supplies the reopening rows with their own dates and hours.
			listDatosHoras = new JRBeanCollectionDataSource(obtenerListHoras(lDataQs, cenOpeRqData.getErrBundle(), idUser, bActivatePE000409));

			// Rebuilds the folder as protocol:path so the templates can load subreports from it.
			reportPath = urlPathReports.getProtocol() + ":" + urlPathReports.getPath();

			hmData.put ("SUBREPORT_DIR", reportPath);
			hmData.put ("DATA_SOURCE", listDatos);
			hmData.put ("DATA_SOURCE_TIPO", listTipos);
			hmData.put ("DATA_SOURCE_ORIGEN_1", listOrigen1);

			// The Mexican template takes only one origin data source.
			if (!bActReportPrelInInMex) {
				hmData.put ("DATA_SOURCE_ORIGEN_2", listOrigen2);
			}

			hmData.put ("DATA_SOURCE_LISTA", listDatosHoras);

			  // A null image is stored when no logo bytes are found.
			  hmData.put("logo", obtenerLogo(cenOpeRqData.getConn(), bActReportPrelInInMex));

	          // Locale built from the configured language code, used by the report for formatting.
	          hmData.put("REPORT_LOCALE", new Locale( Properties_helper.getPropertyFromNode(_FILEPROPERTIES, CTE_LANGUAGE_CODE) ));



		} catch( Throwable nex ) {
			// Every failure in the preparation is logged with its stack trace and rethrown
			// unchanged to the caller.
			Log.getInstance().error("ERROR: " + Exception_helper.getStackTrace(nex));
			throw nex;
		}

		// listDatos serves as the main data source and is also passed as the DATA_SOURCE
		// parameter.
		return JasperRunManager.runReportToPdf(jrio, hmData, listDatos);
	}

	// Indica si el PE00409 está activo según la fecha de alta de la incidencia
	private boolean isActivateInin(String idIncidencia, CenOpeRqHeaderData cenOpeRqData) throws SQLException, CenBusinessRuleException {

		boolean ibActivate=false;

		CenopeIninIncidencias pInin = null;

		  // Leemos la incidencia para obtener su fecha de alta.
		  pInin = CenopeIninIncidencias.read(cenOpeRqData.getConn(), Long.valueOf(idIncidencia));

		  // An incident that cannot be read is treated as PE00409 inactive; otherwise its creation
		  // timestamp decides.
		  if (pInin != null){
			  ibActivate= CenOpeInInHelper.isActivatePe00409(pInin.getFecHorAltaTs());
		  }


		  return ibActivate;
	}

	private JRBeanCollectionDataSource obtenerDetalleInin(List lDataQs, ResourceBundle bundle, 
														  String idUser, boolean bActivatePE00409,
														  boolean bActReportPrelInInMex)
														  throws CenBusinessRuleException, ParseException {

		JRBeanCollectionDataSource dsReturn = null;
		Iterator iterator = null;
		Object[] record = null;
		CenOpeIninPreJasperBean objDataBean = null;
		Collection listData = null;
		// This pattern formats the report generation date, unlike sdff which is only for
		// converting time zones.
		SimpleDateFormat sdf=new SimpleDateFormat();
		sdf.applyPattern("dd/MM/yyyy HH:mm");

		SimpleDateFormat sdff = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR);
		String sFechaHuso= null;
		String sFecHorIni = null;
		String sFecHorFin = null;
		java.util.Date dFecha=null;
		java.util.Date dFechaHuso=null;
		// idUser must be a numeric string; it identifies whose time zone the dates are moved to.
		long lIdUser= new Long(idUser);



		// Returns null when there is no query data or query 1 has no rows; only the first row of
		// queries 0 and 1 is read.
		if (lDataQs != null) {
			// Query 0 is the element query; its column 1 fills the physical asset field.
			List queryResult = (List) lDataQs.get(0);


			iterator = queryResult.iterator();

			objDataBean = new CenOpeIninPreJasperBean();

			if (iterator.hasNext()) {
				record = (Object[])iterator.next();
				objDataBean.setActivoFisico(formatNullValue(record[1]));
			}

			// Query 1 is the incident detail row; the fixed column positions below must match that
			// query's select list.
			queryResult = (List) lDataQs.get(1);

			iterator = queryResult.iterator();


			if (iterator.hasNext()) {
				record = (Object[])iterator.next();
				objDataBean.setResponsable(formatNullValue(record[2]));
				objDataBean.setReferencia(formatNullValue(record[4]));
				objDataBean.setInstalacion(formatNullValue(record[6]));

				// Con husos horarios activos, la fecha se pasa a la zona del usuario
				if (CenOpeComunHelper.getActivateHusosHorarios()){
					// formatNullValue never returns null, so this branch always parses the column.
					sFecHorIni=formatNullValue(record[7]);
					if (sFecHorIni!=null){
						// A value in the form dd/MM/yyyy HH.mm becomes dd-MM-yyyy HH:mm to match
						// sdff, is converted, and after formatting the separators are put back.
						sFecHorIni=sFecHorIni.replace("/", "-");
						sFecHorIni=sFecHorIni.replace(".", ":");
						dFecha= sdff.parse(sFecHorIni);
						dFechaHuso = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dFecha, lIdUser);
						sFechaHuso =sdff.format(dFechaHuso);
						sFechaHuso=sFechaHuso.replace("-", "/");
						sFechaHuso=sFechaHuso.replace(":", ".");
						objDataBean.setFechaHoraIni(sFechaHuso);
					} else{
						objDataBean.setFechaHoraIni(sFecHorIni);
					}
				} else{
					objDataBean.setFechaHoraIni(formatNullValue(record[7]));
				}

				if (CenOpeComunHelper.getActivateHusosHorarios()){
					sFecHorFin=formatNullValue(record[8]);
					// A null end date arrives as a single space and is copied unchanged instead of
					// parsed.
					if (sFecHorFin!=null && !sFecHorFin.equals(_NULL_VALUE)){
						sFecHorFin=sFecHorFin.replace("/", "-");
						sFecHorFin=sFecHorFin.replace(".", ":");
						dFecha= sdff.parse(sFecHorFin);
						dFechaHuso = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dFecha, lIdUser);
						sFechaHuso =sdff.format(dFechaHuso);
						sFechaHuso=sFechaHuso.replace("-", "/");
						sFechaHuso=sFechaHuso.replace(":", ".");
						objDataBean.setFechaHoraFin(sFechaHuso);
					} else{
						objDataBean.setFechaHoraFin(sFecHorFin);
					}
				} else{
					objDataBean.setFechaHoraFin(formatNullValue(record[8]));
				}

				objDataBean.setTipo(formatNullValue(record[12]));
				objDataBean.setOrigen(formatNullValue(record[14]));
				objDataBean.setPrel(formatNullValue(record[15]));
				objDataBean.setEfectoPrel(formatNullValue(record[17]));
				objDataBean.setPlan(formatNullValue(record[19]));
				objDataBean.setCausaAparente(formatNullValue(record[22]));
				objDataBean.setSituacion(formatNullValue(record[24]));
				objDataBean.setCausa(formatNullValue(record[23]));

				objDataBean.setHorasNoIndisp(formatNullValue(record[25]));
				objDataBean.setMinutosNoIndisp(formatNullValue(record[26]));
				objDataBean.setHorasIndisp(formatNullValue(record[27]));
				objDataBean.setMinutosIndisp(formatNullValue(record[28]));

				// The generation date is the current time, moved to the user's zone when time
				// zones are active.
				if (CenOpeComunHelper.getActivateHusosHorarios()){
					objDataBean.setFecha(sdf.format(CenBdiTimeZoneHelper.getInstance().convertToClientDate(new Date(), lIdUser)));
				} else{
					objDataBean.setFecha(sdf.format(new Date()));
				}

				// Labels are set on the one bean that becomes the single-row data source.
				setLabels(objDataBean, bundle, bActivatePE00409, bActReportPrelInInMex);

				listData = new ArrayList();
				listData.add(objDataBean);

				dsReturn = new JRBeanCollectionDataSource(listData);

			}


		}


		return dsReturn;
	}

	/**
	 * Esta función formatea los nulos con un espacio en blanco
	 */
	private String formatNullValue(Object objValue) {

		String strReturn = null;

		// Any non-null object is turned into text through string concatenation, so numbers and
		// dates keep their toString form.
		if (objValue != null) {
			strReturn = objValue + "";
		} else {
			strReturn = _NULL_VALUE;
		}

		return strReturn;
	}

	/**
	 * Método para obtener los elementos de la consulta
	 */
	private List obtenerListado(List lDataQs,int nOrderQuery, int nMaxRecords, ResourceBundle bundle, boolean bActivatePE000409)   {
		Iterator iterator = null;
		Object[] record = null;
		CenOpeIninPreJasperListBean objDataBean = null;
		List listData = new ArrayList();

		// nOrderQuery is the position of the query's result list inside lDataQs; nMaxRecords is
		// the minimum row count after padding.
		List queryResult=(List) lDataQs.get(nOrderQuery);

		iterator = queryResult.iterator();

		
		long lIndAltaMod = 0;
		int nSize = 0;

		while (iterator.hasNext()) {

			objDataBean = new CenOpeIninPreJasperListBean();

			record = (Object[])iterator.next();

			// Types (query 2), and every query while PE00409 is inactive, keep all rows; other
			// queries keep only rows whose column 2 equals 1.
			if (nOrderQuery == 2 || !bActivatePE000409) {

				objDataBean.setCodigo(formatNullValue(record[0]));
				objDataBean.setDescripcion(formatNullValue(record[1]));
				objDataBean.setRow(false);

				setLabelsList(objDataBean, nOrderQuery, bundle, bActivatePE000409);

				listData.add(objDataBean);
			
			} else {

				// Column 2 is read as a number after null formatting, so it must hold an integer
				// value.
				lIndAltaMod = Long.valueOf(formatNullValue(record[2]));

				// Con el PE00409 activo sólo se incluyen los registros con indicador 1
				if (lIndAltaMod == 1) {

					objDataBean = new CenOpeIninPreJasperListBean();
					objDataBean.setCodigo(formatNullValue(record[0]));
					objDataBean.setDescripcion(formatNullValue(record[1]));

					setLabelsList(objDataBean, nOrderQuery, bundle, bActivatePE000409);

					listData.add(objDataBean);

				}

			}


		}

		// Pads with blank rows up to nMaxRecords; e.g. 2 rows with nMaxRecords 5 adds 3, and a
		// list already at or above the limit gets none.
		nSize = listData.size();
		
		for(int i = nSize ; i < nMaxRecords ; i ++){

			objDataBean = new CenOpeIninPreJasperListBean();

			objDataBean.setCodigo(_NULL_VALUE);
			objDataBean.setDescripcion(_NULL_VALUE);
			objDataBean.setRow(false);

			setLabelsList(objDataBean, nOrderQuery, bundle, bActivatePE000409);

			listData.add(objDataBean);

		}


		// Flags only the final row with row true; rows built here in the full-copy branch and the
		// padding have it false.
		objDataBean = (CenOpeIninPreJasperListBean)listData.get(listData.size()-1);
		objDataBean.setRow(true);

		return listData;
	}

	/**
	 * Método para obtener la información de los elementos de la lista.
	 */
	private List obtenerListHoras(List lDataQs, ResourceBundle bundle, String idUser,
			boolean bActivatePE000409) throws CenBusinessRuleException   {
		Iterator iterator = null;
		Object[] record = null;
		CenOpeIninPreJasperListOpenBean objDataBean = null;

		SimpleDateFormat sdff = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR);
		String sFechaHuso= null;
		String sFecHorIni = null;
		String sFecHorFin = null;
		java.util.Date dFecha=null;
		java.util.Date dFechaHuso=null;
		List listData = new ArrayList();
		long lIdUser= new Long(idUser);

		String strInst = "";

		// Query 5 holds the reopenings; columns 2 and 3 are start and end dates, 4 to 9 type,
		// origin and hours.
		List queryResult=(List) lDataQs.get(5);

		iterator = queryResult.iterator();

		int nSize = 0;
		long nMaxRecords = 0;

		try {

			while (iterator.hasNext()) {

				record = (Object[])iterator.next();
				nSize = listData.size();
				// The limit is read again for each row; a row is added while the list holds no
				// more than it, so a limit of 3 allows four rows.
				nMaxRecords = CenOpeShared.getOpeNumMaxReaperturas();

				if (nSize <= nMaxRecords) {

					objDataBean = new CenOpeIninPreJasperListOpenBean();

					objDataBean.setInstalacion(formatNullValue(record[1]));

					if (bActivatePE000409) {
						// With PE00409 active the installation shows column 10 and column 1 joined
						// by an arrow.
						strInst = formatNullValue(record[10]).concat(" --> ").concat(formatNullValue(record[1]));
						objDataBean.setInstalacion(strInst);
					}


					objDataBean.setTipo(formatNullValue(record[4]));
					objDataBean.setOrigen(formatNullValue(record[5]));
					objDataBean.setHorasNoIndisp(formatNullValue(record[6]));
					objDataBean.setMinutosNoIndisp(formatNullValue(record[7]));
					objDataBean.setHorasIndisp(formatNullValue(record[8]));
					objDataBean.setMinutosIndisp(formatNullValue(record[9]));

					if (CenOpeComunHelper.getActivateHusosHorarios()){
						// Same separator rewrite and time-zone conversion as in
						// obtenerDetalleInin, applied to each reopening's start.
						sFecHorIni=formatNullValue(record[2]);
						if (sFecHorIni!=null){
							sFecHorIni=sFecHorIni.replace("/", "-");
							sFecHorIni=sFecHorIni.replace(".", ":");
							dFecha= sdff.parse(sFecHorIni);
							dFechaHuso = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dFecha, lIdUser);
							sFechaHuso =sdff.format(dFechaHuso);
							sFechaHuso=sFechaHuso.replace("-", "/");
							sFechaHuso=sFechaHuso.replace(":", ".");
							objDataBean.setFechaHoraIni(sFechaHuso);
						} else{
							objDataBean.setFechaHoraIni(sFecHorIni);
						}
					} else{
						objDataBean.setFechaHoraIni(formatNullValue(record[2]));
					}

					if (CenOpeComunHelper.getActivateHusosHorarios()){
						sFecHorFin=formatNullValue(record[3]);
						// A blank end date (single space) is kept as is rather than parsed.
						if (sFecHorFin!=null && !sFecHorFin.equals(_NULL_VALUE)){
							sFecHorFin=sFecHorFin.replace("/", "-");
							sFecHorFin=sFecHorFin.replace(".", ":");
							dFecha= sdff.parse(sFecHorFin);
							dFechaHuso = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dFecha, lIdUser);
							sFechaHuso =sdff.format(dFechaHuso);
							sFechaHuso=sFechaHuso.replace("-", "/");
							sFechaHuso=sFechaHuso.replace(":", ".");
							objDataBean.setFechaHoraFin(sFechaHuso);
						} else{
							objDataBean.setFechaHoraFin(sFecHorFin);
						}
					} else{
						objDataBean.setFechaHoraFin(formatNullValue(record[3]));
					}

					setLabelsListOpens(objDataBean, bundle);

					listData.add(objDataBean);
				}

			}
			// Obtenemos el número máximo de Reaperturas.
			nMaxRecords = CenOpeShared.getOpeNumMaxReaperturas();
			// The last row gets row true; a parse or business-rule failure jumps past this to the
			// catch.
			objDataBean = (CenOpeIninPreJasperListOpenBean)listData.get(listData.size()-1);
			objDataBean.setRow(true);


		} catch (CenBusinessRuleException e) {

			// Both exceptions are printed and swallowed, so the rows built so far are still
			// returned and the report goes on.
			e.printStackTrace();
		} catch (ParseException e) {

			e.printStackTrace();
		}

		return listData;
	}

	private static void setLabelsListOpens(CenOpeIninPreJasperListOpenBean objBean, ResourceBundle bundle) {

		// Every reopening bean carries its own copy of the column labels.
		objBean.setComienzoText(bundle.getString(_TEXT_BEGIN));
		objBean.setFinText(bundle.getString(_TEXT_END));
		objBean.setHorasIndispText(bundle.getString(_TEXT_HOUR_INDISP));
		objBean.setHorasNoIndispText(bundle.getString(_TEXT_HOUR_NOINDISP));
		objBean.setInstalacionText(bundle.getString(_TEXT_NODE));
		objBean.setOrigenText(bundle.getString(_TEXT_SOURCE));
		objBean.setTipoText(bundle.getString(_TEXT_TYPE));
		objBean.setFechaHoraText(bundle.getString(_TEXT_HOUR_DAY));


	}



	// Obtenemos la QS para obtener los datos para el Informe
	private List obtenerDatosQS(String idIncidencia, String codEmpresa, String codElemento, CenOpeRqHeaderData cenOpeRqData)
			throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException {

		// One parameter array per query, at the same index as its result list.
		Object[][] obQueryValue = new Object[7][];
		Object[] objAux;
		List lDataQs = null;

		String sFechaImplantacionMejora ="";
		String sParam ="";
		java.sql.Date dFechaAltaInin=null;
		java.sql.Date dFechaImplant = null;

		Vector vInin = null;

		try {
			// When incident and report changes are active, the query parameter depends on whether
			// the incident predates the rollout date.
			if (CenOpeShared.getOpeActivateIncidenciasInternasEInformes()) {


				// Recogemos de la BBDD la incidencia para poder obtener la fecha de alta.
				vInin = CenopeIninIncidencias.search(cenOpeRqData.getConn(),"ID_INCIDENCIA= "+idIncidencia,"");
				// If several incidents matched, the last one's creation date is kept.
				if (!vInin.isEmpty()) {
					for(int i=0;i< vInin.size();i++) {
						CenopeIninIncidencias inin = (CenopeIninIncidencias) vInin.elementAt(i);
						dFechaAltaInin= new java.sql.Date(inin.getFecHorAltaTs().getTime());
					}
				}

				// The constant is expected as yyyy-MM-dd; a parse failure goes to the
				// ParseException handler and lDataQs stays null.
				sFechaImplantacionMejora = CenOpeShared.getOpeFecImplantacionCambiosInformININ();
				// formato yyyy-MM-dd
				dFechaImplant  = new java.sql.Date (convertStringToDate(sFechaImplantacionMejora, "yyyy-MM-dd").getTime());

				// "1" for incidents created before the rollout date, "0" from that date on.
				if (dFechaAltaInin.before(dFechaImplant )) {
					// Incidencias dadas de alta antes de la fecha de implantación
					sParam = "1";
				} else {
					sParam = "0";
				}
			} else {
				// With the feature off every incident uses "1".
				sParam = "1";
			}


			// Query 0 takes only the element code.
			objAux = new Object[1];
			objAux[0] = codElemento;
			obQueryValue[0] = objAux;

			// Queries 1 and 5 share this array: company, incident, current user id and a fixed
			// "0".
			objAux = new Object[4];
			objAux[0] = codEmpresa;
			objAux[1] = idIncidencia;
			objAux[2] = String.valueOf(cenOpeRqData.getUser().getId());
			objAux[3] = "0";
			obQueryValue[1] = objAux;
			obQueryValue[5] = objAux;
			// Query 2 runs without parameters.
			obQueryValue[2] = (Object[]) null;

			// Queries 3, 4 and 6 each get their own one-element array holding sParam.
			objAux = new Object[1];
			objAux[0] = sParam;
			obQueryValue[3] = objAux;
			objAux = new Object[1];
			objAux[0] = sParam;
			obQueryValue[4] = objAux;
			objAux = new Object[1];
			objAux[0] = sParam;
			obQueryValue[6] = objAux;


			// The result is a list of lists, one per query, in the order of obQueryValue.
			lDataQs = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, _METHOD_NAME, cenOpeRqData);

		} catch (ParseException e) {
			// The error is logged and printed, and null is returned to getPdf.
			Log.getInstance().error("Error al intentar parsear la fecha de la constante OPE_fec_Implantacion_Cambios_Inform_ININ con el patrón yyyy-mm-dd");
			e.printStackTrace();
		}


		return lDataQs;
	}

	private Image obtenerLogo( Connection conn, boolean bActReportPrelInInMex )throws CenBusinessRuleException, JRException {

		// Reads the logo bytes from the documents table into the stream.
		CampoBinarioOracle pCB = new CampoBinarioOracle();

		ByteArrayOutputStream out = new ByteArrayOutputStream();

		Image imageLogo = null;

		byte[] byteLogo = null;

		try {
			// The document code comes from a different constant for the Mexican report.
			if ( !bActReportPrelInInMex ) {
				pCB.obtenerCampoBinario(out, conn, CENBDT_DOCUMENTOS, DOC_BYTES, "COD_DOCUM ='" + CenOpeShared.getOpeCodDocumentoLogoInin() + "'");
			} else {
				pCB.obtenerCampoBinario(out, conn, CENBDT_DOCUMENTOS, DOC_BYTES, "COD_DOCUM ='" + CenOpeShared.getOpeCodDocumentoLogoIninMex() + "'");
			}

		} catch(Exception e) {
			// Any read failure is turned into a CenBusinessRuleException without the original
			// cause.
			throw new CenBusinessRuleException();
		}

		byteLogo = out.toByteArray();


		// No bytes means no logo; the image parameter then stays null.
		if (byteLogo.length != 0) {
			imageLogo = JRImageLoader.loadImage(byteLogo);
		}


		return imageLogo;
	}


	private static void setLabelsList(CenOpeIninPreJasperListBean listBean, int nOrderQuery, ResourceBundle bundle, boolean bActivatePE000409) {

		// Code and description captions are the same for every list.
		listBean.setCodigoText(bundle.getString(_TEXT_CODIGO));
		listBean.setDescripcionText(bundle.getString(_TEXT_DESCRIPCION));

		// Types (query 2) and the other lists use different headers, and with PE00409 active both
		// use the origin header.
		if (nOrderQuery == 2 ) {
			// Con el PE00409 activo la cabecera cambia
			listBean.setHeader(bundle.getString(_TEXT_HEADER_LIST));
			if(bActivatePE000409){
				listBean.setHeader(bundle.getString(_TEXT_HEADER_LIST_ORIGEN));
			}
		} else {
			listBean.setHeader(bundle.getString(_TEXT_HEADER2_LIST));
			if(bActivatePE000409){
				listBean.setHeader(bundle.getString(_TEXT_HEADER_LIST_ORIGEN));
			}
		}

	}
	private static void setLabels(CenOpeIninPreJasperBean objBean, ResourceBundle bundle, boolean bActivatePE00409, boolean bActReportPrelInInMex ) throws CenBusinessRuleException{
		// Defaults for all captions are set first; the switches below overwrite only some of them.
		objBean.setComienzoText(bundle.getString(_TEXT_BEGIN));

		objBean.setFechaHoraText(bundle.getString(_TEXT_HOUR_DAY));

		objBean.setFechaRealizacionText(bundle.getString(_TEXT_DATE));

		objBean.setFinText(bundle.getString(_TEXT_END));
		objBean.setFormat(bundle.getString(_TEXT_FORMAT));
		objBean.setHeader1(bundle.getString(_TEXT_HEADER1));
		objBean.setHeader2(bundle.getString(_TEXT_HEADER2));
		objBean.setHorasIndispText(bundle.getString(_TEXT_HOUR_INDISP));
		objBean.setHorasNoIndispText(bundle.getString(_TEXT_HOUR_NOINDISP));
		objBean.setInstalacionText(bundle.getString(_TEXT_NODE));
		objBean.setOrigenText(bundle.getString(_TEXT_SOURCE));
		objBean.setReferenciaText(bundle.getString(_TEXT_REFERENCE));
		objBean.setResponsableText(bundle.getString(_TEXT_RESPONSIBLE));
		objBean.setTipoText(bundle.getString(_TEXT_TYPE));

		objBean.setLabel1(bundle.getString(_TEXT_LABEL1));
		objBean.setLabel2(bundle.getString(_TEXT_LABEL2));
		objBean.setLabel3(bundle.getString(_TEXT_LABEL3));
		objBean.setLabel4(bundle.getString(_TEXT_LABEL4));
		objBean.setLabel5(bundle.getString(_TEXT_LABEL5));

		// PE00409 changes label 4 to the solution text and the format text.
		if (bActivatePE00409) {
			objBean.setLabel4(bundle.getString(_TEXT_SOLUCION));
			objBean.setFormat(bundle.getString(_TEXT_FORMAT2));
		}

		// Applied last, so with both switches on the Mexican format and label 4 win over the
		// PE00409 ones.
		if (bActReportPrelInInMex) {
			objBean.setFormat(bundle.getString(_TEXT_FORMAT_MX));
			objBean.setLabel4(bundle.getString(_TEXT_LABEL4_MX));
			objBean.setLabel5(bundle.getString(_TEXT_LABEL5_MX));
		}
	}

	/**
	 * Este método convierte un String a Timestamp, según el patrón indicado.
	 * @param date Fecha a parsear.
	 * @param patron Patrón de la fecha, por ejemplo "yyyy-MM-dd".
	 * @return Timestamp Fecha convertida.
	 * @throws ParseException
	 */
	private static Timestamp convertStringToDate(
			String date, String patron) throws ParseException {

		java.sql.Date sdate=null;
		Timestamp dateTs=null;
		// A new formatter each call, using the patron given, for example yyyy-MM-dd.
		SimpleDateFormat formatter =  new SimpleDateFormat (patron);

		java.util.Date dd;
		dd = formatter.parse(date);

		// Goes through java.sql.Date to Timestamp; both keep the parsed milliseconds, so the
		// result is the same instant.
		sdate = new java.sql.Date(dd.getTime());
		dateTs = new Timestamp(sdate.getTime());

		return dateTs;
	}
}
