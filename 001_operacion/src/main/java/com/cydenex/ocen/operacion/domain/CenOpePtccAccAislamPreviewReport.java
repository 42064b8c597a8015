/*
 * Builds a permit's action-list PDF. makePDF reads the permit and picks either the extended path
 * (getInfListAccionesExt, getInfPtAsociados, getInfBuzonLlave) or the plain path
 * (getInfListAcciones). Each helper runs a named query through GcqsQuerySystem and writes header
 * fields and row records into one shared CenopePtccAccAislamFillReportResultDOMImpl. getCentral,
 * getUrlLogo and setDateActual then add the central, logo path and date, and the DOM is rendered
 * to PDF through an XSL template chosen from configuration flags. The field bPtsUnificados, set in
 * makePDF, steers both query arguments and template choice, and every query helper releases its
 * statements and result sets in a finally block.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopePtccPruebas;
import com.cydenex.ocen.operacion.servlets.CenopePtccAccAislamFillReportResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenopePtccAccAislamFillReportResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.xml.XMLHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

/**
 * The only per-instance state is bPtsUnificados. makePDF only ever sets it to true and never back
 * to false, so a later call on the same instance keeps the value left by an earlier unified
 * permit. The query helpers are public and take the report object and connection as parameters.
 * getInfListAccionesExt and getInfPtAsociados receive the unified flag as an argument rather than
 * reading the field, so callers outside makePDF must pass it themselves.
 */
public final class CenOpePtccAccAislamPreviewReport
{	
	private static Log _logInstance = Log.getInstance();
	
	/**
	 * Pattern for the printed report date: two-digit day, two-digit month and four-digit year,
	 * then hours on a 24-hour clock and minutes. Seconds are dropped. setDateActual uses this
	 * pattern both to format the time and, when time zones are active, to parse that text back.
	 */
	static final private String _DATE_FORMAT_DATE_HOUR		= "dd-MM-yyyy HH:mm";
	static final private String _DATE_FORMAT_DATE_HOUR_BBDD	= "yyyy-MM-dd HH:mm";
	
	// inicializamos el tamanno del vector a 10
	private static final int _INITIAL_SIZE	= 10;

	// Indica si el permiso corresponde a PTs unificados
    public boolean bPtsUnificados = false; 

	/**
	 * Entry point; returns the rendered PDF bytes. sIdPermTrabajo must parse as a long, because
	 * the permit is read by that id before any query runs. sIdVersion serves as the version on the
	 * plain path but as the test number on the extended path, where "-1" selects the permit's
	 * latest test. sRetranajo is copied unchanged into the report, and sLogoServletPath is used
	 * only for the logo path lookup. Every query uses the given connection, and this method does
	 * not close it.
	 */
	public ByteArrayOutputStream makePDF(String sInstType, String sIdGrupo, String sIdPermTrabajo, String sIdVersion,String sLogoServletPath, Connection conn, String sIdUser, String sRetranajo) throws InvalidRequest, GcqsQuerySystemException, ParserConfigurationException, SQLException, Exception
	{
		// A single report DOM is shared by every helper below. Each helper writes header fields or
		// appends row records to it, and the DOM is rendered only once, at the end.
		CenopePtccAccAislamFillReportResultDOMImpl rsReport = new CenopePtccAccAislamFillReportResultDOMImpl();
        ByteArrayOutputStream out;
        // Stays false on the plain path. On the extended path it becomes true when the permit row
        // carries a test state; for unified permits it then decides whether the danger-card
        // template is used.
        boolean booEstadoPruebas = false;

        //RQ
        CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ(conn);
        // Rebuilds the generic request header as the operation-specific header type that
        // getTipoPts expects. Both headers carry the same connection, user, profile, language and
        // country.
        CenOpeRqHeaderData headerOpeRq = new CenOpeRqHeaderData(rqHeaderData.getConn(),rqHeaderData.getUser(),rqHeaderData.getProfile(),rqHeaderData.getLanguage(),rqHeaderData.getCountry());
        
        //Obtenemos la instancia de la clase CenopePtccPermTrabajo 
        CenopePtccPermTrabajo cenopePtccPermTrabajo = CenopePtccPermTrabajo.read(conn,new Long(sIdPermTrabajo));
	    
	    // Localised text bundle from the generated header. It is handed to getTipoPts together
	    // with the permit's element code and request time.
	    CenOpeResourceBundle errorBundle = (CenOpeResourceBundle)rqHeaderData.getErrBundle();	
	    
	    // En caso de que sea un PTs unificados (tipo 2)
		if(CenOpePtccHelper.getTipoPts(headerOpeRq,cenopePtccPermTrabajo.getCodElemento(),cenopePtccPermTrabajo.getFecHorSolicitud(),errorBundle) == 2L)
		{
			// Ponemos el flag del posible PTs unificados a true 
			bPtsUnificados = true;
		}

		// En caso de que sea un PTs extendido o unificado
		if ((CenOpeShared.getPtccExtendidos() && sInstType.equals(CenOpeShared.getTipoGrupoCC())) || bPtsUnificados) 
		{	
			//obtenemos datos del permiso y su listado de acciones extendido.
			booEstadoPruebas = getInfListAccionesExt(sInstType, sIdPermTrabajo, sIdVersion, rsReport, conn,this.bPtsUnificados);	
			//obtenemos PTccs asociados al permiso 
			getInfPtAsociados(sIdPermTrabajo, rsReport, conn, this.bPtsUnificados);			
			//obtenemos Buzón y Llave 
			getInfBuzonLlave(sIdPermTrabajo, rsReport, conn);
		}else
		{
			//obtenemos datos del permiso y su listado de acciones.
			getInfListAcciones(sInstType, sIdPermTrabajo, sIdVersion, rsReport, conn);
		}
		
		// Se obtiene la central que corresponde al grupo instructor  y se actualizan los campos con los datos y url de la imagen
		String sIdCentral = getCentral(sIdGrupo, rsReport, conn);
		// Must run after getCentral, because the central id it returns chooses the logo. When no
		// central row was found, that id is an empty string.
		getUrlLogo(conn,sLogoServletPath, sIdCentral, rsReport);

		// When time zones are enabled the date is shown in the user's zone, and that conversion
		// requires sIdUser to be numeric.
		setDateActual(rsReport, sIdUser);

		// The value is passed through as received, with no check on its content.
		rsReport.setRetrabajo(sRetranajo);
		
		// The permit's boolean flag is stored in the report as the string "1" when true and "0"
		// when false.
		if (cenopePtccPermTrabajo.getCopiaSolicitante())
		{
			rsReport.setCopiaSolicitante("1");
		}
		else
		{
			rsReport.setCopiaSolicitante("0");
		}
			
		// The DOM is serialised to text with XMLHelper, reparsed as a stream and passed through an
		// identity transformer only to build sXmlResult for the trace log. The PDF itself is
		// rendered from xmlEntrada, not from this string.
		Document xmlEntrada = rsReport.getDocument();
		String sXmlResult = "";
		Source src = new DOMSource(xmlEntrada);
		StringWriter writer = new StringWriter(); 
		StreamResult result = new StreamResult(writer);
		
		// Transform DOM document to XML String
		src = new StreamSource(new StringReader(XMLHelper.getDocumentXML(xmlEntrada)));
		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer transformer = tf.newTransformer();
		transformer.transform(src, result);
		sXmlResult = writer.toString();
		Log.getInstance().trace("Xml que se le envía al listado de acciones --> " + sXmlResult);
		
		// Plantilla XSL
		InputStream xslTemplate = null;
		String sXSLName = null;
		// Base template choice: the CC group instance type gets the standard list template, and
		// any other instance type gets the Term template. For unified permits both choices are
		// replaced in the next step.
		if(sInstType.equals(CenOpeShared.getTipoGrupoCC()) )
		{	
			sXSLName = CenOpeShared.getXlsPtccListAccAislam();
		}else
		{
			sXSLName = CenOpeShared.getXlsPtccListAccAislamTerm();
		}
		
		// Unified permits always switch to the Unifi template. Only when the test-report
		// configuration flag is on and the extended query found a test state does the Pruebas
		// template replace it. For example, a unified permit with the flag on and a test state
		// ends on the Pruebas template; the same permit with the flag off ends on the Unifi
		// template.
		if (bPtsUnificados)
		{
			sXSLName = CenOpeShared.getXlsPtccListAccAislamUnifi();
			
			// Se valida el valor de la variable de configuracion y el booEstadoPruebas
			// En caso de que tengamos que generar el PDF con tarjeta de peligro 
			if (CenOpeShared.getOpePtActivateReportPdfPruebasMod() && booEstadoPruebas)
			{
				// Cargamos la plantilla con tarjeta de peligro
				sXSLName = CenOpeShared.getXslPtccListAccAislUnificadosPruebas();
			}			
		}
		
		// The template is loaded by name over the same connection and applied to the DOM. The
		// resulting stream is returned to the caller as produced.
		xslTemplate = CenOpeReportHelper.getDocument(conn, sXSLName);
		out = CenOpeReportHelper.renderXMLToPDF(xmlEntrada, xslTemplate);
		return out;
	}

	/**
	 * Looks up the central for a group id with the CENOPE_MET_BDI_OBT_CENTRAL query and writes its
	 * description into the report. Every result row overwrites both the description and the
	 * returned id, so with several rows the last one wins. With no rows the report's central field
	 * is never set and an empty string is returned. A null DES_CENTRAL becomes an empty
	 * description, but a null ID_SECUENCIAL_ELEMENTOS is returned as null.
	 */
	public String getCentral(String sIdHijo, CenopePtccAccAislamFillReportResultDOMImpl rsReport, Connection conn) throws InvalidRequest, GcqsQuerySystemException, ParserConfigurationException, SQLException, Exception
	{
		Vector vecArgList = new Vector(_INITIAL_SIZE);
		Vector vecArgs = new Vector(_INITIAL_SIZE);
		ResultSet rsQueryResult = null;
		String sIdCentral = "";
		Vector vecResults = new Vector();
		Vector vecAux = new Vector(_INITIAL_SIZE);
		GcqsQuerySystem querySystem = null;

		//RQ
        CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ(conn);

		// ponemos le id del grupo instructor al segundo argumento de la lista
		vecArgs.add("1");
		vecArgs.add(sIdHijo);
		vecArgs.add("1");	
		// The query takes a list of argument sets, one per statement. Only one set is added here,
		// so only the first result is read.
		vecArgList.add(vecArgs);

		String strMethodName = "CENOPE_MET_BDI_OBT_CENTRAL"; 

		try
		{
			// Every helper in this class builds the query system the same way: method name,
			// argument sets, then the language and country codes of a header generated on the same
			// connection. setConnection must come before execute, so the query runs on the
			// caller's connection.
			querySystem = new GcqsQuerySystem(strMethodName, vecArgList, 0, null,	0, rqHeaderData.getLanguage().getLanguageCode(), rqHeaderData.getCountry().getCountryCode());
			querySystem.setConnection(conn);
			querySystem.execute();
			vecResults = querySystem.getResults();
	        
			if(vecResults.size() > 0)
			{
				// Each entry of the results is a Vector whose element at index 1 is the ResultSet
				// for the matching argument set.
				vecAux = (Vector)vecResults.get(0);

				rsQueryResult = (ResultSet)vecAux.get(1);
				while (rsQueryResult.next()) 
				{
					// obtenemos la descripcion de la central
					rsReport.setCentral(rsQueryResult.getString("DES_CENTRAL") == null ? "" : rsQueryResult.getString("DES_CENTRAL"));

					// obtenemos el id de la central
					sIdCentral = rsQueryResult.getString("ID_SECUENCIAL_ELEMENTOS");
				}
			} 
		} finally
		{
			// Statements are closed first and then the result set. This happens in a finally
			// block, so both are released whether reading succeeds or throws.
			if (querySystem != null)
			{
				querySystem.closeStatements();
			}

			if (rsQueryResult != null) 
			{
				rsQueryResult.close();
			}
		}

		return sIdCentral;
	}
	
	/**
	 * Writes the current time into the report's date field. Without time zones, the server's local
	 * time formatted with _DATE_FORMAT_DATE_HOUR is used directly. With time zones on, that text
	 * is parsed back, which drops seconds and milliseconds, then converted to the user's client
	 * time and formatted again. For example, a server time of 14:07:59 prints as 14:07 and is
	 * parsed as 14:07:00 before conversion.
	 */
	private void setDateActual(CenopePtccAccAislamFillReportResultDOMImpl rsReport, String sIdUser) throws InvalidResult, Exception	
	{
		String sDateActual = "";
		Timestamp dateNow = new Timestamp(System.currentTimeMillis());
		SimpleDateFormat sdf = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR);	
		sDateActual = sdf.format(dateNow);
		
		// ----------------------------------------------------------------------------------
		// *****************************Husos horarios******************************************		
		// ----------------------------------------------------------------------------------
		if (CenOpeComunHelper.getActivateHusosHorarios())
		{
			Date dFecha = null;
			Date dFechaHuso = null;
			
			// sIdUser is parsed only in this branch, so a non-numeric value throws
			// NumberFormatException here and is ignored when time zones are off.
			long lIdUser = (new Long(sIdUser)).longValue();			
			// This parser uses the same pattern as the formatter, so parsing the freshly formatted
			// text always succeeds and yields the time truncated to the minute.
			SimpleDateFormat sdfBBDD = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR);
			dFecha = sdfBBDD.parse(sDateActual);
			// CenBdiTimeZoneHelper converts the time for the given user id, and the result is
			// printed with the same minute-precision formatter.
			dFechaHuso = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dFecha, lIdUser);
			String sFechaHuso = sdf.format(dFechaHuso);
			rsReport.setFecha(sFechaHuso);
			
		}else
		{
			rsReport.setFecha(sDateActual);
		}
	}

	/*****************************************************************************************
	 * getInfListAcciones
	 * @param sInstType
	 * @param sIdPermTrabajo
	 * @param sIdVersion
	 * @param rsReport
	 * @param conn
	 * @throws GcqsQuerySystemException 
	 */
	public void getInfListAcciones(String sInstType, String sIdPermTrabajo, String sIdVersion, CenopePtccAccAislamFillReportResultDOMImpl rsReport, Connection conn) throws InvalidRequest, GcqsQuerySystemException, ParserConfigurationException, SQLException, Exception
	{
        // Fills the report for the plain path using the CENOPE_MET_PTCC_REPORT_LIST_ACC_AISLAM
        // query. It takes four argument sets and returns four result sets, read by position:
        // permit header, card total, version, and card rows. The permit id goes in the first set
        // and sIdVersion in each of the other three, so the order in which sets are added must
        // match the order of the query's statements. Each card row becomes one RegDatos appended
        // to the report, in result order.
        Vector vecArgList = new Vector(_INITIAL_SIZE);
        Vector vecArgs1 = new Vector(_INITIAL_SIZE);
        Vector vecArgs2 = new Vector(_INITIAL_SIZE);
        Vector vecArgs3 = new Vector(_INITIAL_SIZE);
        Vector vecArgs4 = new Vector(_INITIAL_SIZE);
 
        ResultSet rs1 = null;
        ResultSet rs2 = null;
        ResultSet rs3 = null;
        ResultSet rs4 = null;
 
        Vector vecResults = new Vector();
        Vector vecAux1 = new Vector(_INITIAL_SIZE);
        Vector vecAux2 = new Vector(_INITIAL_SIZE);
        Vector vecAux3 = new Vector(_INITIAL_SIZE);
        Vector vecAux4 = new Vector(_INITIAL_SIZE);
        
        String strCadenaSalidaEjecValvu = "";
        String strCadenaSalidaEjecInte = "";
        String strCadenaSalidaLevValvu = "";
        String strCadenaSalidaLevInte = "";
        String strMethodName = "CENOPE_MET_PTCC_REPORT_LIST_ACC_AISLAM";
        
        String estadoSe = "";
        String estadoSl = "";
        
        GcqsQuerySystem querySystem = null;
        
        //RQ
        CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ(conn);
        
        ICenopePtccAccAislamFillReportResult.RegDatos reg = new ICenopePtccAccAislamFillReportResult.RegDatos();
        // Four-slot buffer reused for every split below. It is cleared before each use, so a short
        // split never keeps entries left by a longer earlier one.
        String[] estados = {"","","",""};
        String[] estadoSplit = null;
        
        try
        {
	        vecArgs1.add(sIdPermTrabajo);
	        vecArgList.add(vecArgs1);
	        
	        vecArgs2.add(sIdVersion);
	        vecArgList.add(vecArgs2);
	        
	        vecArgs3.add(sIdVersion);
	        vecArgList.add(vecArgs3);
	        
	        vecArgs4.add(sIdVersion);
	        vecArgList.add(vecArgs4);
	        
	        querySystem = new GcqsQuerySystem(strMethodName,vecArgList,0,null,0,rqHeaderData.getLanguage().getLanguageCode(),rqHeaderData.getCountry().getCountryCode());
	        querySystem.setConnection(conn);
	        querySystem.execute();
	        vecResults = querySystem.getResults();

	        // A non-empty result is taken to hold all four result sets. With fewer, Vector.get
	        // throws an index exception before any field is written.
	        if(vecResults.size() > 0)
	        {
				vecAux1 = (Vector)vecResults.get(0);
				rs1 = (ResultSet)vecAux1.get(1);

				vecAux2 = (Vector)vecResults.get(1);
				rs2 = (ResultSet)vecAux2.get(1);

				vecAux3 = (Vector)vecResults.get(2);
				rs3 = (ResultSet)vecAux3.get(1);
	
				vecAux4 = (Vector)vecResults.get(3);
				rs4 = (ResultSet)vecAux4.get(1);
			
				//permiso
	            while (rs1.next())
	            {
	                String sAlcance 	= "";
					String sOT 			= "";
					String sMotivo 		= "";	
		            // Header fields are overwritten by each permit row, so with several rows the
		            // last one is kept. Null columns become empty strings.
		            rsReport.setCodPermisoTrabajo(rs1.getString("COD_PERMISO") == null ? "" : rs1.getString("COD_PERMISO"));
					rsReport.setUnidad(rs1.getString("DES_INST") == null ? "" : rs1.getString("DES_INST"));
					rsReport.setTipoPt(rs1.getString("TIPO_PT") == null ? "" : rs1.getString("TIPO_PT"));	
					
					// The ALCANCE column is what fills the report's motivo field; a null value is
					// shown as empty.
					sAlcance = rs1.getString("ALCANCE");
					if ( sAlcance == null )
					{
						sAlcance = "";
					}
					
					rsReport.setMotivo(sAlcance);
	            }
	            
	            while (rs2.next())
	            {
	            	// The card total is taken as text straight from the TARJETA column. A null
	            	// value is shown as empty, and with several rows the last one wins.
	            	if( rs2.getString("TARJETA") == null)
	            	{
	            		rsReport.setTotalTarj("");
	            	}
	            	else
	            	{
	            		rsReport.setTotalTarj(rs2.getString("TARJETA"));
	            	}
	            }
					
	            //version
	            while (rs3.next())
	            {
					// The version row sets the version and test text. The user name is shown only
					// for the CC group instance type; for any other type it is blanked.
					rsReport.setVersion(rs3.getString("NUM_VERSION") == null ? "" : rs3.getString("NUM_VERSION"));
					rsReport.setPrueba(rs3.getString("PRUEBAS") == null ? "" : rs3.getString("PRUEBAS"));	
					
					if(sInstType.equals(CenOpeShared.getTipoGrupoCC()))
						rsReport.setNombre(rs3.getString("USUARIO") == null ? "" : rs3.getString("USUARIO"));
					else	
						rsReport.setNombre("");
				}
				
				//tarjeta
				while (rs4.next())
	            {
					// A fresh record is created for each row, because the previous one has already
					// been appended to the report. Because equals is called on the value directly,
					// NUM_TARJETA must be non-null in every row, and the value "-1" is printed as
					// an empty card number.
					reg = new ICenopePtccAccAislamFillReportResult.RegDatos();
					
					// La tarjeta -1 se muestra vacía
					if(rs4.getString("NUM_TARJETA").equals("-1"))
						reg.setNumTarjeta("");
					else
						reg.setNumTarjeta(rs4.getString("NUM_TARJETA"));
					
					// With the new-layout flag on, the KKS text loses the first match of ITEM_F
					// and is trimmed; when ITEM_F is null or empty, KKS is kept as is. For
					// example, KKS "P1 V-3" with ITEM_F "P1" becomes "V-3". ITEM_F is used as a
					// regular expression by replaceFirst. If KKS is null while ITEM_F is
					// non-empty, setKks is not called at all and the record keeps its default
					// value.
					if(CenOpeShared.getOpeNewXlsPtccLaa())
					{
						if(rs4.getString("ITEM_F") == null)
							reg.setKks(rs4.getString("KKS"));
						else if(rs4.getString("ITEM_F").equals(""))
							reg.setKks(rs4.getString("KKS"));					
						else if(rs4.getString("KKS") != null)
							reg.setKks(rs4.getString("KKS").replaceFirst(rs4.getString("ITEM_F"),"").trim());
					}
					else	
						reg.setKks(rs4.getString("KKS"));
										
					//SE
					reg.setItemF(rs4.getString("ITEM_F"));
					reg.setOtrosSe(rs4.getString("OTROS_EJEC"));
					reg.setEjecOrden(rs4.getString("ORDEN_EJEC"));
					
					// The raw flag columns are stored on the record in addition to the combined
					// text built below.
					reg.setEjecValvulaAB(rs4.getString("SEC_EJEC_VALV_AB"));
					reg.setEjecValvulaCE(rs4.getString("SEC_EJEC_VALV_CE"));
					reg.setEjecValvulaBL(rs4.getString("SEC_EJEC_VALV_BL"));
					
					// These four display strings are cleared at the start of every card row, so
					// text from one row never leaks into the next.
					strCadenaSalidaEjecValvu = "";
					strCadenaSalidaEjecInte = "";
					strCadenaSalidaLevValvu = "";
					strCadenaSalidaLevInte = "";
					
					// Valve text for execution: the first flag set adds the "Valv:" prefix and
					// later ones are joined with "/ ". A flag counts as set when it is "1" or
					// "true". For example, AB and BL set give "Valv:" + ABV + "/ " + BLV. Each
					// SEC_EJEC_VALV column must be non-null, because equals is called on it
					// directly.
					if(rs4.getString("SEC_EJEC_VALV_AB").equals("1") || rs4.getString("SEC_EJEC_VALV_AB").equals("true"))	
					{
						strCadenaSalidaEjecValvu = "Valv:" + CenOpeShared.getOpePtccLaaABV();
					}	
					
					if(rs4.getString("SEC_EJEC_VALV_CE").equals("true") || rs4.getString("SEC_EJEC_VALV_CE").equals("1"))	
					{
						if( !(strCadenaSalidaEjecValvu.equals(""))   )
							strCadenaSalidaEjecValvu = strCadenaSalidaEjecValvu + "/ " + CenOpeShared.getOpePtccLaaCRV();
						else
							strCadenaSalidaEjecValvu = "Valv:" + CenOpeShared.getOpePtccLaaCRV();

					}	
					
					if(rs4.getString("SEC_EJEC_VALV_BL").equals("true") || rs4.getString("SEC_EJEC_VALV_BL").equals("1"))	
					{
						if( !(strCadenaSalidaEjecValvu.equals(""))   )
							strCadenaSalidaEjecValvu = strCadenaSalidaEjecValvu + "/ " + CenOpeShared.getOpePtccLaaBLV();
						else
							strCadenaSalidaEjecValvu = "Valv:" + CenOpeShared.getOpePtccLaaBLV();
					}	

					// An empty string is stored when no valve flag is set.
					reg.setEjecValvula(strCadenaSalidaEjecValvu);
					
					// The raw interruptor flags are stored before the status list, which reads the
					// same columns.
					reg.setEjecInterruptorAB(rs4.getString("SEC_EJEC_INT_AB"));
					reg.setEjecInterruptorCE(rs4.getString("SEC_EJEC_INT_CE"));
					reg.setEjecInterruptorEX(rs4.getString("SEC_EJEC_INT_EX"));
					reg.setEjecInterruptorPT(rs4.getString("SEC_EJEC_INT_PT"));
					reg.setEjecInterruptorBL(rs4.getString("SEC_EJEC_INT_BL"));
					
					// Only under the new-layout flag, builds a comma-separated status list from
					// the valve and interruptor flags in fixed order, then OTROS_EJEC when it is
					// non-null. Unlike the display text above, only "1" counts here, not "true".
					// The BL valve and BL interruptor flags both add the getOpePtccLaaBLvalvInt
					// label, and EX adds getOpePtccLaaEXint.
					if(CenOpeShared.getOpeNewXlsPtccLaa())
					{
						estadoSe = "";
						if(rs4.getString("SEC_EJEC_VALV_AB").equals("1"))	
						{			
							estadoSe += CenOpeShared.getOpePtccLaaABvalv();
						}	
						
						if(rs4.getString("SEC_EJEC_VALV_CE").equals("1"))	
						{
							if( !(estadoSe.equals(""))   )
								estadoSe += ", ";
							estadoSe += CenOpeShared.getOpePtccLaaCRvalv();
						}	
						
						if(rs4.getString("SEC_EJEC_VALV_BL").equals("1"))	
						{
							if( !(estadoSe.equals(""))   )
								estadoSe += ", ";
							estadoSe += CenOpeShared.getOpePtccLaaBLvalvInt();		
						}	
						
						if(rs4.getString("SEC_EJEC_INT_AB").equals("1"))	
						{
							if( !(estadoSe.equals(""))   )
								estadoSe += ", ";
							estadoSe += CenOpeShared.getOpePtccLaaABint();	
						}	
						
						if(rs4.getString("SEC_EJEC_INT_CE").equals("1"))	
						{
							if( !(estadoSe.equals(""))   )
								estadoSe += ", ";
							estadoSe += CenOpeShared.getOpePtccLaaCRint();	
						}	
						
						if(rs4.getString("SEC_EJEC_INT_EX").equals("1"))	
						{
							if( !(estadoSe.equals(""))   )
								estadoSe += ", ";
							estadoSe += CenOpeShared.getOpePtccLaaEXint();
						}	
						
						if(rs4.getString("SEC_EJEC_INT_PT").equals("1"))	
						{
							if( !(estadoSe.equals(""))   )
								estadoSe += ", ";
							estadoSe += CenOpeShared.getOpePtccLaaATint();
						}
						
						if(rs4.getString("SEC_EJEC_INT_BL").equals("1"))	
						{
							if( !(estadoSe.equals(""))   )
								estadoSe += ", ";
							estadoSe += CenOpeShared.getOpePtccLaaBLvalvInt();
						}	
						
						if(rs4.getString("OTROS_EJEC") != null)	
						{
							if( !(estadoSe.equals(""))   )
								estadoSe += ", ";
							estadoSe += rs4.getString("OTROS_EJEC");
						}

						reg.setEstadoSe(estadoSe);
						
						estadoSplit = null;
						estados[0] = "";
						estados[1] = "";
						estados[2] = "";
						estados[3] = "";
						// The limit of 4 yields at most four slots, and the last slot keeps any
						// remainder. For example, five entries A, B, C, D, E give A, B, C and "D,
						// E". An empty list splits to a single empty entry, leaving all four slots
						// empty. A ", " inside the OTROS text is split like any other separator.
						estadoSplit = estadoSe.split(", ",4);
						
						for (int i=0; i<estadoSplit.length; i++)
						{
							estados[i] = estadoSplit[i];
						}
						reg.setEstadoSe1(estados[0]);
						reg.setEstadoSe2(estados[1]);
						reg.setEstadoSe3(estados[2]);
						reg.setEstadoSe4(estados[3]);
					}

					// Interruptor text for execution follows the same rule as the valves, with the
					// prefix "I.S.:" and the labels AB, CR, EX, AT and BL joined by "/ ". For
					// example, CE and PT set give "I.S.:" + CR + "/ " + AT.
					if(rs4.getString("SEC_EJEC_INT_AB").equals("true") || rs4.getString("SEC_EJEC_INT_AB").equals("1"))	
					{
						strCadenaSalidaEjecInte = "I.S.:" + CenOpeShared.getOpePtccLaaAB();
					}		
					
					if(rs4.getString("SEC_EJEC_INT_CE").equals("true") || rs4.getString("SEC_EJEC_INT_CE").equals("1"))	
					{
						if( !(strCadenaSalidaEjecInte.equals(""))   )
							strCadenaSalidaEjecInte = strCadenaSalidaEjecInte + "/ " + CenOpeShared.getOpePtccLaaCR();
						else
							strCadenaSalidaEjecInte = "I.S.:" + CenOpeShared.getOpePtccLaaCR();
					}	
					
					if(rs4.getString("SEC_EJEC_INT_EX").equals("true") || rs4.getString("SEC_EJEC_INT_EX").equals("1"))	
					{
						if( !(strCadenaSalidaEjecInte.equals(""))   )
							strCadenaSalidaEjecInte = strCadenaSalidaEjecInte + "/ " + CenOpeShared.getOpePtccLaaEX();
						else
							strCadenaSalidaEjecInte = "I.S.:" + CenOpeShared.getOpePtccLaaEX();
					}	

					if(rs4.getString("SEC_EJEC_INT_PT").equals("true") || rs4.getString("SEC_EJEC_INT_PT").equals("1"))	
					{
						if( !(strCadenaSalidaEjecInte.equals(""))   )
							strCadenaSalidaEjecInte = strCadenaSalidaEjecInte + "/ " + CenOpeShared.getOpePtccLaaAT();
						else
							strCadenaSalidaEjecInte = "I.S.:" + CenOpeShared.getOpePtccLaaAT();
					}		
					
					if(rs4.getString("SEC_EJEC_INT_BL").equals("true") || rs4.getString("SEC_EJEC_INT_BL").equals("1"))	
					{
						if( !(strCadenaSalidaEjecInte.equals(""))   )
							strCadenaSalidaEjecInte = strCadenaSalidaEjecInte + "/ " + CenOpeShared.getOpePtccLaaBL();
						else
							strCadenaSalidaEjecInte = "I.S.:" + CenOpeShared.getOpePtccLaaBL();
					}	

					reg.setEjecInterruptor(strCadenaSalidaEjecInte);					
					
					// The plain path always shows OBSERVACIONES; only the extended path can switch
					// to the test observations.
					reg.setObservaciones(rs4.getString("OBSERVACIONES"));
					
					//SL
					reg.setOtrosSl(rs4.getString("OTROS_LEV"));
					// The removal section repeats the execution logic on the SEC_LEV columns. The
					// order fields and raw flags are stored first, then the combined texts are
					// built.
					reg.setLevOrden(rs4.getString("ORDEN_LEV"));
					
					reg.setLevValvulaAB(rs4.getString("SEC_LEV_VALV_AB"));
					reg.setLevValvulaCE(rs4.getString("SEC_LEV_VALV_CE"));			
					reg.setLevValvulaBL(rs4.getString("SEC_LEV_VALV_BL"));
					
					// Removal valve text is built exactly like the execution valve text: "1" or
					// "true" counts as set, with the "Valv:" prefix and "/ " joins.
					if(rs4.getString("SEC_LEV_VALV_AB").equals("true") || rs4.getString("SEC_LEV_VALV_AB").equals("1"))	
					{
						strCadenaSalidaLevValvu = "Valv:" + CenOpeShared.getOpePtccLaaABV();
					}	
					
					if(rs4.getString("SEC_LEV_VALV_CE").equals("true") || rs4.getString("SEC_LEV_VALV_CE").equals("1"))	
					{
						if( !(strCadenaSalidaLevValvu.equals(""))   )
							strCadenaSalidaLevValvu = strCadenaSalidaLevValvu + "/ " + CenOpeShared.getOpePtccLaaCRV();
						else
							strCadenaSalidaLevValvu = "Valv:" + CenOpeShared.getOpePtccLaaCRV();
					}	
					
					if(rs4.getString("SEC_LEV_VALV_BL").equals("true") || rs4.getString("SEC_LEV_VALV_BL").equals("1"))	
					{
						if( !(strCadenaSalidaLevValvu.equals(""))   )
							strCadenaSalidaLevValvu = strCadenaSalidaLevValvu + "/ " + CenOpeShared.getOpePtccLaaBLV();
						else
							strCadenaSalidaLevValvu = "Valv:" + CenOpeShared.getOpePtccLaaBLV();
					}			

					reg.setLevValvula(strCadenaSalidaLevValvu);					
				
					reg.setLevInterruptorAB(rs4.getString("SEC_LEV_INT_AB"));
					reg.setLevInterruptorCE(rs4.getString("SEC_LEV_INT_CE"));
					reg.setLevInterruptorEX(rs4.getString("SEC_LEV_INT_EX"));
					reg.setLevInterruptorPT(rs4.getString("SEC_LEV_INT_PT"));
					reg.setLevInterruptorBL(rs4.getString("SEC_LEV_INT_BL"));
					
					// Removal status list under the new-layout flag. It matches the execution list
					// except that the EX interruptor adds getOpePtccLaaINInt instead of
					// getOpePtccLaaEXint, and OTROS_LEV is appended last when non-null.
					if(CenOpeShared.getOpeNewXlsPtccLaa())
					{
						estadoSl = "";
						if(rs4.getString("SEC_LEV_VALV_AB").equals("1"))	
						{
							estadoSl += CenOpeShared.getOpePtccLaaABvalv();
						}	
						
						if(rs4.getString("SEC_LEV_VALV_CE").equals("1"))	
						{
							if( !(estadoSl.equals(""))   )
								estadoSl += ", ";
							estadoSl += CenOpeShared.getOpePtccLaaCRvalv();
						}	

						if(rs4.getString("SEC_LEV_VALV_BL").equals("1"))	
						{
							if( !(estadoSl.equals(""))   )
								estadoSl += ", ";
							estadoSl += CenOpeShared.getOpePtccLaaBLvalvInt();
						}	
						
						if(rs4.getString("SEC_LEV_INT_AB").equals("1"))	
						{
							if( !(estadoSl.equals(""))   )
								estadoSl += ", ";
							estadoSl += CenOpeShared.getOpePtccLaaABint();
						}	
						
						if(rs4.getString("SEC_LEV_INT_CE").equals("1"))	
						{
							if( !(estadoSl.equals(""))   )
								estadoSl += ", ";
							estadoSl += CenOpeShared.getOpePtccLaaCRint();
						}	

						if(rs4.getString("SEC_LEV_INT_EX").equals("1"))	
						{
							if( !(estadoSl.equals(""))   )
								estadoSl += ", ";
							estadoSl += CenOpeShared.getOpePtccLaaINInt();
						}	
						
						if(rs4.getString("SEC_LEV_INT_PT").equals("1"))	
						{
							if( !(estadoSl.equals(""))   )
								estadoSl += ", ";
							estadoSl += CenOpeShared.getOpePtccLaaATint();	
						}	
						
						if(rs4.getString("SEC_LEV_INT_BL").equals("1"))	
						{
							if( !(estadoSl.equals(""))   )
								estadoSl += ", ";
							estadoSl += CenOpeShared.getOpePtccLaaBLvalvInt();	
						}	
						
						if(rs4.getString("OTROS_LEV") != null)	
						{
							if( !(estadoSl.equals(""))   )
								estadoSl += ", ";
							estadoSl += rs4.getString("OTROS_LEV");
						}	
						
						reg.setEstadoSl(estadoSl);
						
						estadoSplit = null;
						estados[0] = "";
						estados[1] = "";
						estados[2] = "";
						estados[3] = "";
						// The same four-slot split as for execution, with the remainder kept in
						// the fourth slot.
						estadoSplit = estadoSl.split(", ",4);
						
						for (int i=0; i<estadoSplit.length; i++)
						{
							estados[i] = estadoSplit[i];
						}
						reg.setEstadoSl1(estados[0]);
						reg.setEstadoSl2(estados[1]);
						reg.setEstadoSl3(estados[2]);
						reg.setEstadoSl4(estados[3]);
					}

					// Removal interruptor text uses "I.S.:" like execution, but on this plain path
					// the EX flag adds the getOpePtccLaaIN label rather than getOpePtccLaaEX.
					if(rs4.getString("SEC_LEV_INT_AB").equals("true") || rs4.getString("SEC_LEV_INT_AB").equals("1"))	
					{
						strCadenaSalidaLevInte = "I.S.:" + CenOpeShared.getOpePtccLaaAB();
					}						
					
					if(rs4.getString("SEC_LEV_INT_CE").equals("true") || rs4.getString("SEC_LEV_INT_CE").equals("1"))	
					{
						if( !(strCadenaSalidaLevInte.equals(""))   )
							strCadenaSalidaLevInte = strCadenaSalidaLevInte + "/ " + CenOpeShared.getOpePtccLaaCR();
						else
							strCadenaSalidaLevInte = "I.S.:" + CenOpeShared.getOpePtccLaaCR();
					}
					
					if(rs4.getString("SEC_LEV_INT_EX").equals("true") || rs4.getString("SEC_LEV_INT_EX").equals("1"))	
					{
						if( !(strCadenaSalidaLevInte.equals(""))   )
							strCadenaSalidaLevInte = strCadenaSalidaLevInte + "/ " + CenOpeShared.getOpePtccLaaIN();
						else
							strCadenaSalidaLevInte = "I.S.:" + CenOpeShared.getOpePtccLaaIN();
					}			
					
					if(rs4.getString("SEC_LEV_INT_PT").equals("true") || rs4.getString("SEC_LEV_INT_PT").equals("1"))	
					{
						if( !(strCadenaSalidaLevInte.equals(""))   )
							strCadenaSalidaLevInte = strCadenaSalidaLevInte + "/ " + CenOpeShared.getOpePtccLaaAT();
						else
							strCadenaSalidaLevInte = "I.S.:" + CenOpeShared.getOpePtccLaaAT();
					}		
					
					if(rs4.getString("SEC_LEV_INT_BL").equals("true") || rs4.getString("SEC_LEV_INT_BL").equals("1"))	
					{
						if( !(strCadenaSalidaLevInte.equals(""))   )
							strCadenaSalidaLevInte = strCadenaSalidaLevInte + "/ " + CenOpeShared.getOpePtccLaaBL();
						else
							strCadenaSalidaLevInte = "I.S.:" + CenOpeShared.getOpePtccLaaBL();
					}	

					reg.setLevInterruptor(strCadenaSalidaLevInte);
					
					// The record is appended only after every field is set; rows reach the report
					// in result order.
					rsReport.addRegDatos(reg);
	            }//while-tarjeta
	        }
		} finally
		{
			// All four result sets are closed whether or not they were reached, with null checks
			// covering a failure before they were assigned.
			if(querySystem != null)
				querySystem.closeStatements();

			if (rs1!=null)
	        {
				rs1.close();
	        }
			if (rs2!=null)
	        {
				rs2.close();
	        }
			if (rs3!=null)
	        {
				rs3.close();
	        }
			if (rs4!=null)
	        {
				rs4.close();
	        }
		}
	}

	/*****************************************************************************************
	 * getInfListAccionesExt
	 * @param sInstType
	 * @param sIdPermTrabajo
	 * @param sNumPrueba
	 * @param rsReport
	 * @param conn
	 * @param bPtsUnificados
	 * @return true si el permiso tiene estado de pruebas
	 * @throws GcqsQuerySystemException 
	 */
	public boolean getInfListAccionesExt(String sInstType, String sIdPermTrabajo, String sNumPrueba, CenopePtccAccAislamFillReportResultDOMImpl rsReport, Connection conn,boolean bPtsUnificados) throws SQLException, GcqsQuerySystemException, InvalidResult, CenBusinessRuleException	    
	{
        // Fills the report for the extended and unified paths using the
        // CENOPE_MET_PTCC_REPORT_LIST_ACC_AISLAM_EXT query, which returns a permit header and then
        // the card rows. When sNumPrueba is "-1", the second argument set is "-1", the id, "0",
        // and the printed test number comes from the latest CenopePtccPruebas record. Otherwise
        // the set is "0", the id, sNumPrueba, and that number is printed. Returns true when a
        // permit row carries ESTADO_PRUEBAS.
        Vector vecArgList = new Vector(_INITIAL_SIZE);
        Vector vecArgs1 = new Vector(_INITIAL_SIZE);
        Vector vecArgs2 = new Vector(_INITIAL_SIZE);
 
        ResultSet rs1 = null;
        ResultSet rs2 = null;
 
        Vector vecResults = new Vector();
        Vector vecAux1 = new Vector(_INITIAL_SIZE);
        Vector vecAux2 = new Vector(_INITIAL_SIZE);
        List listPruebas = null;
        
        String strMethodName = "CENOPE_MET_PTCC_REPORT_LIST_ACC_AISLAM_EXT";
        String strCadenaSalidaEjecValvu = "";
        String strCadenaSalidaEjecInte = "";
        String strCadenaSalidaLevValvu = "";
        String strCadenaSalidaLevInte = "";
        String estadoSe = "";
        String estadoSl = "";
        String estadoPrue = "";
        String estadoDesc = "";
        String strNumPruebaInf = "";
        
        String[] estados = {"","","",""};
        String[] estadoSplit = null;
        // Counts only rows whose IND_ACCION_TARJETA is "T". After the loop this count, rather than
        // a query column, becomes the report's card total.
        long numTotalTarjetas = 0;
        boolean lbEstadoPruebas = false;
        CenopePtccPruebas pPtccPrueba = null;
        GcqsQuerySystem querySystem = null;
        
        // RQ
        CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ(conn);
        
        ICenopePtccAccAislamFillReportResult.RegDatos reg = new ICenopePtccAccAislamFillReportResult.RegDatos();
        
        try
        {
	        vecArgs1.add(sIdPermTrabajo);
	        vecArgList.add(vecArgs1);
	        
	        if(sNumPrueba.equals("-1"))
	        {
	            vecArgs2.add(String.valueOf(-1));
	            vecArgs2.add(sIdPermTrabajo);
	            vecArgs2.add(String.valueOf(0));
	            // Se toma la ultima prueba del permiso
	            listPruebas = CenopePtccPruebas.search(conn,"ID_PERM_TRABAJO = "+Long.parseLong(sIdPermTrabajo),"NUM_PRUEBA DESC");
	            // With no tests recorded, strNumPruebaInf stays an empty string and the report
	            // shows no test number.
	            if(listPruebas != null && listPruebas.size() > 0)
	            {
		            pPtccPrueba = (CenopePtccPruebas) listPruebas.get(0);
		            strNumPruebaInf = String.valueOf(pPtccPrueba.getNumPrueba());
	            }
	        }
	        else
	        {
	            vecArgs2.add(String.valueOf(0));
	            vecArgs2.add(sIdPermTrabajo);
	            vecArgs2.add(sNumPrueba);
	            strNumPruebaInf = sNumPrueba;
	        }
	        // The second set must be added after the first, because results are matched by
	        // position: index 0 is the permit and index 1 the card rows.
	        vecArgList.add(vecArgs2);
	        
	        querySystem = new GcqsQuerySystem(strMethodName,vecArgList,0,null,0,rqHeaderData.getLanguage().getLanguageCode(),rqHeaderData.getCountry().getCountryCode());
	        querySystem.setConnection(conn);
	        querySystem.execute();
	        vecResults = querySystem.getResults();
	
	        if(vecResults.size() > 0)
	        {
				vecAux1 = (Vector)vecResults.get(0);
				rs1 = (ResultSet)vecAux1.get(1);
	
				vecAux2 = (Vector)vecResults.get(1);
				rs2 = (ResultSet)vecAux2.get(1);
	
				//permiso
	            while (rs1.next())
	            {
	                String sAlcance 	= "";
					String sOT 			= "";
					String sMotivo 		= "";	
					// Same header handling as the plain path: null columns become empty strings,
					// and the last permit row wins.
					rsReport.setCodPermisoTrabajo(rs1.getString("COD_PERMISO") == null ? "" : rs1.getString("COD_PERMISO"));
					rsReport.setUnidad(rs1.getString("DES_INST") == null ? "" : rs1.getString("DES_INST"));
					rsReport.setTipoPt(rs1.getString("TIPO_PT") == null ? "" : rs1.getString("TIPO_PT"));	
					sAlcance = rs1.getString("ALCANCE");
					if ( sAlcance == null )
					{
						sAlcance = "";
					}					 	
                    rsReport.setMotivo(sAlcance);
                                 
                    // A null GENERICO is shown as "0".
                    rsReport.setGenerico(rs1.getString("GENERICO") == null ? "0" : rs1.getString("GENERICO"));

                    // The supervisor is blanked when the code is null or "-1". An empty code
                    // leaves the field unset, and any other value is copied.
                    if(rs1.getString("COD_SUPERVISOR") == null || rs1.getString("COD_SUPERVISOR").equals("-1"))
                        rsReport.setSupervisor("");
                    else if(!rs1.getString("COD_SUPERVISOR").equals(""))
                        rsReport.setSupervisor(rs1.getString("COD_SUPERVISOR"));
                    
                    // Orden de colocación
                    if(rs1.getString("ORD_EJECUCION") != null){
	                    // "1" maps to "S" and "0" to "N"; any other non-null value leaves the
	                    // placement order unset.
	                    if(rs1.getString("ORD_EJECUCION").equals("1"))
	                    	rsReport.setOrdenColocacion("S");
	                    else if (rs1.getString("ORD_EJECUCION").equals("0"))
	                    	rsReport.setOrdenColocacion("N");
                    }
                    
                    // Orden de levantamiento
                    if(rs1.getString("ORD_LEVANTAMIENTO") != null){
	                    // Same mapping for the removal order: "1" to "S", "0" to "N", anything
	                    // else leaves it unset.
	                    if(rs1.getString("ORD_LEVANTAMIENTO").equals("1"))
	                    	rsReport.setOrdenLevantamiento("S");
	                    else if (rs1.getString("ORD_LEVANTAMIENTO").equals("0"))
	                    	rsReport.setOrdenLevantamiento("N");
                    }
                    
					// Pruebas estado requeridas
					if(rs1.getString("ESTADO_PRUEBAS") != null )
					{
						// Any non-null ESTADO_PRUEBAS, including an empty string, makes this
						// method return true. When the column is null the report gets "0".
						rsReport.setEstadoPruebas(rs1.getString("ESTADO_PRUEBAS"));
						lbEstadoPruebas = true;
					}
					else
					{
						rsReport.setEstadoPruebas("0");
					}
					
					// Numero de prueba
					rsReport.setNumPrueba(strNumPruebaInf);
					
					if( rs1.getString("NUM_GRUPO") != null )
					{
						// The watermark text is NUM_GRUPO, or empty when that column is null.
						rsReport.setMarcaAgua( rs1.getString("NUM_GRUPO") );
					}
					else
					{
						rsReport.setMarcaAgua("");
					}
	            }
	            
	            //tarjeta
				while (rs2.next())
	            {
					// rs1 is fully read before this loop, so lbEstadoPruebas is already final when
					// each row chooses between OBSERV_PRUEBA and OBSERVACIONES. The user name is
					// rewritten on every row, so the last row's USUARIO is kept.
					// IND_ACCION_TARJETA must be non-null, because equals is called on it
					// directly.
					rsReport.setNombre(rs2.getString("USUARIO"));
					if (rs2.getString("IND_ACCION_TARJETA").equals("T"))
						numTotalTarjetas++;
					
					// A new record per row; NUM_TARJETA "-1" is again printed empty, and the
					// column must be non-null.
					reg = new ICenopePtccAccAislamFillReportResult.RegDatos();
					
					// La tarjeta -1 se muestra vacía
					if(rs2.getString("NUM_TARJETA").equals("-1"))
						reg.setNumTarjeta("");
					else
						reg.setNumTarjeta(rs2.getString("NUM_TARJETA"));
					
					// Like the plain path, but under the new-layout flag the trimmed text comes
					// from KKS_EVAL instead of KKS. The Kks value chosen here is replaced later in
					// the same row.
					if(CenOpeShared.getOpeNewXlsPtccLaa())
					{
						if(rs2.getString("ITEM_F") == null)
							reg.setKks(rs2.getString("KKS_EVAL"));
						else if(rs2.getString("ITEM_F").equals(""))
							reg.setKks(rs2.getString("KKS_EVAL"));					
						else if(rs2.getString("KKS_EVAL") != null)
							reg.setKks(rs2.getString("KKS_EVAL").replaceFirst(rs2.getString("ITEM_F"),"").trim());
					}
					else	
						reg.setKks(rs2.getString("KKS"));
	
					//SE
					reg.setOtrosSe(rs2.getString("OTROS_EJEC"));
					// The execution order, raw flags and OTROS_EJEC are copied before the combined
					// texts are built.
					reg.setEjecOrden(rs2.getString("ORDEN_EJEC"));
					
					reg.setEjecValvulaAB(rs2.getString("SEC_EJEC_VALV_AB"));
					reg.setEjecValvulaCE(rs2.getString("SEC_EJEC_VALV_CE"));
					reg.setEjecValvulaBL(rs2.getString("SEC_EJEC_VALV_BL"));
					
					// All four display strings are reset per row. This includes the removal
					// strings, which are built further down in the same iteration.
					strCadenaSalidaEjecValvu = "";
					strCadenaSalidaEjecInte = "";
					strCadenaSalidaLevValvu = "";
					strCadenaSalidaLevInte = "";
					
					// Execution valve text as in the plain path: "1" or "true" counts, with the
					// "Valv:" prefix and "/ " joins. The columns must be non-null.
					if(rs2.getString("SEC_EJEC_VALV_AB").equals("1") || rs2.getString("SEC_EJEC_VALV_AB").equals("true"))	
					{
						strCadenaSalidaEjecValvu = "Valv:" + CenOpeShared.getOpePtccLaaABV();
					}	
					
					if(rs2.getString("SEC_EJEC_VALV_CE").equals("true") || rs2.getString("SEC_EJEC_VALV_CE").equals("1"))	
					{
						if( !(strCadenaSalidaEjecValvu.equals(""))   )
							strCadenaSalidaEjecValvu = strCadenaSalidaEjecValvu + "/ " + CenOpeShared.getOpePtccLaaCRV();
						else
							strCadenaSalidaEjecValvu = "Valv:" + CenOpeShared.getOpePtccLaaCRV();

					}	
					
					if(rs2.getString("SEC_EJEC_VALV_BL").equals("true") || rs2.getString("SEC_EJEC_VALV_BL").equals("1"))	
					{
						if( !(strCadenaSalidaEjecValvu.equals(""))   )
							strCadenaSalidaEjecValvu = strCadenaSalidaEjecValvu + "/ " + CenOpeShared.getOpePtccLaaBLV();
						else
							strCadenaSalidaEjecValvu = "Valv:" + CenOpeShared.getOpePtccLaaBLV();
					}						
					reg.setEjecValvula(strCadenaSalidaEjecValvu);
					
					reg.setEjecInterruptorAB(rs2.getString("SEC_EJEC_INT_AB"));
					reg.setEjecInterruptorCE(rs2.getString("SEC_EJEC_INT_CE"));
					reg.setEjecInterruptorEX(rs2.getString("SEC_EJEC_INT_EX"));
					reg.setEjecInterruptorPT(rs2.getString("SEC_EJEC_INT_PT"));
					reg.setEjecInterruptorBL(rs2.getString("SEC_EJEC_INT_BL"));					
					
					// Execution status list under the new-layout flag, identical to the plain
					// path: only "1" counts, BL uses getOpePtccLaaBLvalvInt, EX uses
					// getOpePtccLaaEXint, and OTROS_EJEC is appended last.
					if(CenOpeShared.getOpeNewXlsPtccLaa())
					{
						estadoSe = "";
						if(rs2.getString("SEC_EJEC_VALV_AB").equals("1"))	
						{			
							estadoSe += CenOpeShared.getOpePtccLaaABvalv();
						}	
						
						if(rs2.getString("SEC_EJEC_VALV_CE").equals("1"))	
						{
							if( !(estadoSe.equals(""))   )
								estadoSe += ", ";
							estadoSe += CenOpeShared.getOpePtccLaaCRvalv();
						}	
						
						if(rs2.getString("SEC_EJEC_VALV_BL").equals("1"))	
						{
							if( !(estadoSe.equals(""))   )
								estadoSe += ", ";
							estadoSe += CenOpeShared.getOpePtccLaaBLvalvInt();		
						}	
						
						if(rs2.getString("SEC_EJEC_INT_AB").equals("1"))	
						{
							if( !(estadoSe.equals(""))   )
								estadoSe += ", ";
							estadoSe += CenOpeShared.getOpePtccLaaABint();	
						}	
						
						if(rs2.getString("SEC_EJEC_INT_CE").equals("1"))	
						{
							if( !(estadoSe.equals(""))   )
								estadoSe += ", ";
							estadoSe += CenOpeShared.getOpePtccLaaCRint();	
						}	
						
						if(rs2.getString("SEC_EJEC_INT_EX").equals("1"))	
						{
							if( !(estadoSe.equals(""))   )
								estadoSe += ", ";
							estadoSe += CenOpeShared.getOpePtccLaaEXint();
						}	
						
						if(rs2.getString("SEC_EJEC_INT_PT").equals("1"))	
						{
							if( !(estadoSe.equals(""))   )
								estadoSe += ", ";
							estadoSe += CenOpeShared.getOpePtccLaaATint();
						}
						
						if(rs2.getString("SEC_EJEC_INT_BL").equals("1"))	
						{
							if( !(estadoSe.equals(""))   )
								estadoSe += ", ";
							estadoSe += CenOpeShared.getOpePtccLaaBLvalvInt();
						}	
						
						if(rs2.getString("OTROS_EJEC") != null)	
						{
							if( !(estadoSe.equals(""))   )
								estadoSe += ", ";
							estadoSe += rs2.getString("OTROS_EJEC");
						}	
						
						reg.setEstadoSe(estadoSe);

						estadoSplit = null;
						estados[0] = "";
						estados[1] = "";
						estados[2] = "";
						estados[3] = "";
						// At most four slots, with anything beyond the third entry left together
						// in the fourth.
						estadoSplit = estadoSe.split(", ",4);
						
						for (int i=0; i<estadoSplit.length; i++)
						{
							estados[i] = estadoSplit[i];
						}
						
						reg.setEstadoSe1(estados[0]);
						reg.setEstadoSe2(estados[1]);
						reg.setEstadoSe3(estados[2]);
						reg.setEstadoSe4(estados[3]);
					}
					
					// Execution interruptor text as in the plain path, with the "I.S.:" prefix and
					// EX mapped to getOpePtccLaaEX.
					if(rs2.getString("SEC_EJEC_INT_AB").equals("true") || rs2.getString("SEC_EJEC_INT_AB").equals("1"))	
					{
						strCadenaSalidaEjecInte = "I.S.:" + CenOpeShared.getOpePtccLaaAB();
					}		
					
					if(rs2.getString("SEC_EJEC_INT_CE").equals("true") || rs2.getString("SEC_EJEC_INT_CE").equals("1"))	
					{
						if( !(strCadenaSalidaEjecInte.equals(""))   )
							strCadenaSalidaEjecInte = strCadenaSalidaEjecInte + "/ " + CenOpeShared.getOpePtccLaaCR();
						else
							strCadenaSalidaEjecInte = "I.S.:" + CenOpeShared.getOpePtccLaaCR();
					}	
					
					if(rs2.getString("SEC_EJEC_INT_EX").equals("true") || rs2.getString("SEC_EJEC_INT_EX").equals("1"))	
					{
						if( !(strCadenaSalidaEjecInte.equals(""))   )
							strCadenaSalidaEjecInte = strCadenaSalidaEjecInte + "/ " + CenOpeShared.getOpePtccLaaEX();
						else
							strCadenaSalidaEjecInte = "I.S.:" + CenOpeShared.getOpePtccLaaEX();
					}	

					if(rs2.getString("SEC_EJEC_INT_PT").equals("true") || rs2.getString("SEC_EJEC_INT_PT").equals("1"))	
					{
						if( !(strCadenaSalidaEjecInte.equals(""))   )
							strCadenaSalidaEjecInte = strCadenaSalidaEjecInte + "/ " + CenOpeShared.getOpePtccLaaAT();
						else
							strCadenaSalidaEjecInte = "I.S.:" + CenOpeShared.getOpePtccLaaAT();
					}		
					
					if(rs2.getString("SEC_EJEC_INT_BL").equals("true") || rs2.getString("SEC_EJEC_INT_BL").equals("1"))	
					{
						if( !(strCadenaSalidaEjecInte.equals(""))   )
							strCadenaSalidaEjecInte = strCadenaSalidaEjecInte + "/ " + CenOpeShared.getOpePtccLaaBL();
						else
							strCadenaSalidaEjecInte = "I.S.:" + CenOpeShared.getOpePtccLaaBL();
					}							
					reg.setEjecInterruptor(strCadenaSalidaEjecInte);

					// Con estado de pruebas se muestran las observaciones de la prueba
					if(lbEstadoPruebas)
						reg.setObservaciones(rs2.getString("OBSERV_PRUEBA"));
					else
						reg.setObservaciones(rs2.getString("OBSERVACIONES"));
					
					// Campos de la sección de pruebas:
					reg.setCandado(rs2.getString("CANDADO"));
					// These overwrite the Kks value chosen above: the record ends with
					// NOM_FUNCIONAL_EVAL as Kks and KKS_EVAL as ItemF, whatever the new-layout
					// flag.
					reg.setItemF(rs2.getString("KKS_EVAL"));
					reg.setKks(rs2.getString("NOM_FUNCIONAL_EVAL"));
					reg.setOrdenPrueba(rs2.getString("SEC_PRUEBA"));
					
					//ESTADOS PRUEBAS
					estadoPrue = "";
					
					// Test status list. Each column is null-checked before comparison, so missing
					// values are skipped rather than failing, and only "1" adds a label. It is
					// built on every row, whether or not the new-layout flag is on.
					if(rs2.getString("PRUEBA_VAL_AB") != null)
						if(rs2.getString("PRUEBA_VAL_AB").equals("1"))	
						{
							estadoPrue += CenOpeShared.getOpePtccLaaABvalv();
						}	
					
					if(rs2.getString("PRUEBA_VAL_CR") != null)
						if(rs2.getString("PRUEBA_VAL_CR").equals("1"))	
						{
							if( !(estadoPrue.equals(""))   )
								estadoPrue += ", ";
							estadoPrue += CenOpeShared.getOpePtccLaaCRvalv();
						}	

					if(rs2.getString("PRUEBA_VAL_BL") != null)
						if(rs2.getString("PRUEBA_VAL_BL").equals("1"))	
						{
							if( !(estadoPrue.equals(""))   )
								estadoPrue += ", ";
							estadoPrue += CenOpeShared.getOpePtccLaaBLvalvInt();
						}	

					if(rs2.getString("PRUEBA_INT_AB_OFF") != null)
						if(rs2.getString("PRUEBA_INT_AB_OFF").equals("1"))	
						{
							if( !(estadoPrue.equals(""))   )
								estadoPrue += ", ";
							estadoPrue += CenOpeShared.getOpePtccLaaABint();
						}	

					if(rs2.getString("PRUEBA_INT_CR_ON") != null)
						if(rs2.getString("PRUEBA_INT_CR_ON").equals("1"))	
						{
							if( !(estadoPrue.equals(""))   )
								estadoPrue += ", ";
							estadoPrue += CenOpeShared.getOpePtccLaaCRint();
						}	

					if(rs2.getString("PRUEBA_INT_EX") != null)
						if(rs2.getString("PRUEBA_INT_EX").equals("1"))	
						{
							if( !(estadoPrue.equals(""))   )
								estadoPrue += ", ";
							// The EX test label depends on the unified flag: getOpePtccLaaINInt
							// for non-unified permits and getOpePtccLaaEXint for unified ones.
							if(!bPtsUnificados) 
								estadoPrue += CenOpeShared.getOpePtccLaaINInt();
							else
								estadoPrue += CenOpeShared.getOpePtccLaaEXint();	
						}	

					if(rs2.getString("PRUEBA_INT_PAT") != null)
						if(rs2.getString("PRUEBA_INT_PAT").equals("1"))	
						{
							if( !(estadoPrue.equals(""))   )
								estadoPrue += ", ";
							estadoPrue += CenOpeShared.getOpePtccLaaATint();
						}	
					
					if(rs2.getString("PRUEBA_INT_BL") != null)
						if(rs2.getString("PRUEBA_INT_BL").equals("1"))	
						{
							if( !(estadoPrue.equals(""))   )
								estadoPrue += ", ";
							estadoPrue += CenOpeShared.getOpePtccLaaBLvalvInt();
						}
					
						// PRUEBA_INT_IN adds getOpePtccLaaINInt, so a non-unified row with both EX
						// and IN set shows that label twice.
						if(rs2.getString("PRUEBA_INT_IN") != null)
							if(rs2.getString("PRUEBA_INT_IN").equals("1"))	
							{
								if( !(estadoPrue.equals(""))   )
									estadoPrue += ", ";
								estadoPrue += CenOpeShared.getOpePtccLaaINInt();
							}

					//OTROS
					if(rs2.getString("OTROS_PRUEBA") != null)
					{
						if( !(estadoPrue.equals(""))   )
							estadoPrue += ", ";
						
						estadoPrue += rs2.getString("OTROS_PRUEBA");
					}	
					
					reg.setEstadosPrueba(estadoPrue);

					estadoSplit = null;
					estados[0] = "";
					estados[1] = "";
					estados[2] = "";
					estados[3] = "";
					// Split into four slots on every row. For example, "A, B" gives A, B and two
					// empty slots.
					estadoSplit = estadoPrue.split(", ",4);
					
					for (int i=0; i<estadoSplit.length; i++)
					{
						estados[i] = estadoSplit[i];
					}
					
					reg.setEstadosPrueba1(estados[0]);
					reg.setEstadosPrueba2(estados[1]);
					reg.setEstadosPrueba3(estados[2]);
					reg.setEstadosPrueba4(estados[3]);

					// The discharge order is copied as is, and may be null.
					reg.setOrdenDesc(rs2.getString("SEC_DESCARGO"));
					
					//ESTADOS DESCARGOS
					estadoDesc = "";
					// Discharge status list, built like the test list with null checks. Here EX
					// always adds getOpePtccLaaEXint, regardless of the unified flag, and
					// OTROS_DESCARGO is appended last.
					if(rs2.getString("DESC_VAL_AB") != null)
						if(rs2.getString("DESC_VAL_AB").equals("1"))	
						{
							estadoDesc += CenOpeShared.getOpePtccLaaABvalv();
						}	
					
					if(rs2.getString("DESC_VAL_CR") != null)
						if(rs2.getString("DESC_VAL_CR").equals("1"))	
						{
							if( !(estadoDesc.equals(""))   )
								estadoDesc += ", ";
							estadoDesc += CenOpeShared.getOpePtccLaaCRvalv();
						}	

					if(rs2.getString("DESC_VAL_BL") != null)
						if(rs2.getString("DESC_VAL_BL").equals("1"))	
						{
							if( !(estadoDesc.equals(""))   )
								estadoDesc += ", ";
							estadoDesc += CenOpeShared.getOpePtccLaaBLvalvInt();
						}	

					if(rs2.getString("DESC_INT_AB_OFF") != null)
						if(rs2.getString("DESC_INT_AB_OFF").equals("1"))	
						{
							if( !(estadoDesc.equals(""))   )
								estadoDesc += ", ";
							estadoDesc += CenOpeShared.getOpePtccLaaABint();
						}	

					if(rs2.getString("DESC_INT_CR_ON") != null)
						if(rs2.getString("DESC_INT_CR_ON").equals("1"))	
						{
							if( !(estadoDesc.equals(""))   )
								estadoDesc += ", ";
							estadoDesc += CenOpeShared.getOpePtccLaaCRint();
						}	

					if(rs2.getString("DESC_INT_EX") != null)
						if(rs2.getString("DESC_INT_EX").equals("1"))	
						{
							if( !(estadoDesc.equals(""))   )
								estadoDesc += ", ";
							estadoDesc += CenOpeShared.getOpePtccLaaEXint();
						}	

					if(rs2.getString("DESC_INT_PAT") != null)
						if(rs2.getString("DESC_INT_PAT").equals("1"))	
						{
							if( !(estadoDesc.equals(""))   )
								estadoDesc += ", ";
							estadoDesc += CenOpeShared.getOpePtccLaaATint();
						}	
					
					if(rs2.getString("DESC_INT_BL") != null)
						if(rs2.getString("DESC_INT_BL").equals("1"))	
						{
							if( !(estadoDesc.equals(""))   )
								estadoDesc += ", ";
							estadoDesc += CenOpeShared.getOpePtccLaaBLvalvInt();
						}
					
					if(rs2.getString("DESC_INT_IN") != null)
						if(rs2.getString("DESC_INT_IN").equals("1"))	
						{
							if( !(estadoDesc.equals(""))   )
								estadoDesc += ", ";
							estadoDesc += CenOpeShared.getOpePtccLaaINInt();
						}

					//OTROS
					if(rs2.getString("OTROS_DESCARGO") != null)
					{
						if( !(estadoDesc.equals(""))   )
							estadoDesc += ", ";
						
						estadoDesc += rs2.getString("OTROS_DESCARGO");
					}
					reg.setEstadosDesc(estadoDesc);

					estadoSplit = null;
					estados[0] = "";
					estados[1] = "";
					estados[2] = "";
					estados[3] = "";
					// Same four-slot split as the test list, with the remainder kept in the fourth
					// slot.
					estadoSplit = estadoDesc.split(", ",4);
					
					for (int i=0; i<estadoSplit.length; i++)
					{
						estados[i] = estadoSplit[i];
					}
					
					reg.setEstadosDesc1(estados[0]);
					reg.setEstadosDesc2(estados[1]);
					reg.setEstadosDesc3(estados[2]);
					reg.setEstadosDesc4(estados[3]);
					
					//SL
					reg.setOtrosSl(rs2.getString("OTROS_LEV"));
					// The removal fields follow. Unlike the test and discharge columns, these
					// SEC_LEV columns are compared without null checks, so they must be non-null.
					reg.setLevOrden(rs2.getString("ORDEN_LEV"));
					
					reg.setLevValvulaAB(rs2.getString("SEC_LEV_VALV_AB"));
					reg.setLevValvulaCE(rs2.getString("SEC_LEV_VALV_CE"));			
					reg.setLevValvulaBL(rs2.getString("SEC_LEV_VALV_BL"));
					
					// Removal valve text, built like the execution valve text.
					if(rs2.getString("SEC_LEV_VALV_AB").equals("true") || rs2.getString("SEC_LEV_VALV_AB").equals("1"))	
					{
						strCadenaSalidaLevValvu = "Valv:" + CenOpeShared.getOpePtccLaaABV();
					}	
					
					if(rs2.getString("SEC_LEV_VALV_CE").equals("true") || rs2.getString("SEC_LEV_VALV_CE").equals("1"))	
					{
						if( !(strCadenaSalidaLevValvu.equals(""))   )
							strCadenaSalidaLevValvu = strCadenaSalidaLevValvu + "/ " + CenOpeShared.getOpePtccLaaCRV();
						else
							strCadenaSalidaLevValvu = "Valv:" + CenOpeShared.getOpePtccLaaCRV();
					}	
					
					if(rs2.getString("SEC_LEV_VALV_BL").equals("true") || rs2.getString("SEC_LEV_VALV_BL").equals("1"))	
					{
						if( !(strCadenaSalidaLevValvu.equals(""))   )
							strCadenaSalidaLevValvu = strCadenaSalidaLevValvu + "/ " + CenOpeShared.getOpePtccLaaBLV();
						else
							strCadenaSalidaLevValvu = "Valv:" + CenOpeShared.getOpePtccLaaBLV();
					}			
					reg.setLevValvula(strCadenaSalidaLevValvu);
					
					reg.setLevInterruptorAB(rs2.getString("SEC_LEV_INT_AB"));
					reg.setLevInterruptorCE(rs2.getString("SEC_LEV_INT_CE"));
					reg.setLevInterruptorEX(rs2.getString("SEC_LEV_INT_EX"));
					reg.setLevInterruptorPT(rs2.getString("SEC_LEV_INT_PT"));
					reg.setLevInterruptorBL(rs2.getString("SEC_LEV_INT_BL"));
					
					// Removal status list under the new-layout flag. As on the plain path, EX adds
					// getOpePtccLaaINInt here.
					if(CenOpeShared.getOpeNewXlsPtccLaa())
					{
						estadoSl = "";
						if(rs2.getString("SEC_LEV_VALV_AB").equals("1"))	
						{
							estadoSl += CenOpeShared.getOpePtccLaaABvalv();
						}	
						
						if(rs2.getString("SEC_LEV_VALV_CE").equals("1"))	
						{
							if( !(estadoSl.equals(""))   )
								estadoSl += ", ";
							estadoSl += CenOpeShared.getOpePtccLaaCRvalv();
						}	

						if(rs2.getString("SEC_LEV_VALV_BL").equals("1"))	
						{
							if( !(estadoSl.equals(""))   )
								estadoSl += ", ";
							estadoSl += CenOpeShared.getOpePtccLaaBLvalvInt();
						}	
						
						if(rs2.getString("SEC_LEV_INT_AB").equals("1"))	
						{
							if( !(estadoSl.equals(""))   )
								estadoSl += ", ";
							estadoSl += CenOpeShared.getOpePtccLaaABint();
						}	
						
						if(rs2.getString("SEC_LEV_INT_CE").equals("1"))	
						{
							if( !(estadoSl.equals(""))   )
								estadoSl += ", ";
							estadoSl += CenOpeShared.getOpePtccLaaCRint();
						}	

						if(rs2.getString("SEC_LEV_INT_EX").equals("1"))	
						{
							if( !(estadoSl.equals(""))   )
								estadoSl += ", ";
							estadoSl += CenOpeShared.getOpePtccLaaINInt();
						}	
						
						if(rs2.getString("SEC_LEV_INT_PT").equals("1"))	
						{
							if( !(estadoSl.equals(""))   )
								estadoSl += ", ";
							estadoSl += CenOpeShared.getOpePtccLaaATint();	
						}	
						
						if(rs2.getString("SEC_LEV_INT_BL").equals("1"))	
						{
							if( !(estadoSl.equals(""))   )
								estadoSl += ", ";
							estadoSl += CenOpeShared.getOpePtccLaaBLvalvInt();	
						}	
						
						if(rs2.getString("OTROS_LEV") != null)	
						{
							if( !(estadoSl.equals(""))   )
								estadoSl += ", ";
							estadoSl += rs2.getString("OTROS_LEV");
						}	
						
						reg.setEstadoSl(estadoSl);
						
						estadoSplit = null;
						estados[0] = "";
						estados[1] = "";
						estados[2] = "";
						estados[3] = "";
						estadoSplit = estadoSl.split(", ",4);
						
						for (int i=0; i<estadoSplit.length; i++)
						{
							estados[i] = estadoSplit[i];
						}
						reg.setEstadoSl1(estados[0]);
						reg.setEstadoSl2(estados[1]);
						reg.setEstadoSl3(estados[2]);
						reg.setEstadoSl4(estados[3]);
					}

					if(rs2.getString("SEC_LEV_INT_AB").equals("true") || rs2.getString("SEC_LEV_INT_AB").equals("1"))	
					{
						strCadenaSalidaLevInte = "I.S.:" + CenOpeShared.getOpePtccLaaAB();
					}						
					
					if(rs2.getString("SEC_LEV_INT_CE").equals("true") || rs2.getString("SEC_LEV_INT_CE").equals("1"))	
					{
						if( !(strCadenaSalidaLevInte.equals(""))   )
							strCadenaSalidaLevInte = strCadenaSalidaLevInte + "/ " + CenOpeShared.getOpePtccLaaCR();
						else
							strCadenaSalidaLevInte = "I.S.:" + CenOpeShared.getOpePtccLaaCR();
					}
					
					// On this extended path the removal EX flag adds getOpePtccLaaEX, whereas the
					// plain path uses getOpePtccLaaIN.
					if(rs2.getString("SEC_LEV_INT_EX").equals("true") || rs2.getString("SEC_LEV_INT_EX").equals("1"))	
					{
						if( !(strCadenaSalidaLevInte.equals(""))   )
							strCadenaSalidaLevInte = strCadenaSalidaLevInte + "/ " + CenOpeShared.getOpePtccLaaEX();
						else
							strCadenaSalidaLevInte = "I.S.:" + CenOpeShared.getOpePtccLaaEX();
					}			
					
					if(rs2.getString("SEC_LEV_INT_PT").equals("true") || rs2.getString("SEC_LEV_INT_PT").equals("1"))	
					{
						if( !(strCadenaSalidaLevInte.equals(""))   )
							strCadenaSalidaLevInte = strCadenaSalidaLevInte + "/ " + CenOpeShared.getOpePtccLaaAT();
						else
							strCadenaSalidaLevInte = "I.S.:" + CenOpeShared.getOpePtccLaaAT();
					}		
					if(rs2.getString("SEC_LEV_INT_BL").equals("true") || rs2.getString("SEC_LEV_INT_BL").equals("1"))	
					{
						if( !(strCadenaSalidaLevInte.equals(""))   )
							strCadenaSalidaLevInte = strCadenaSalidaLevInte + "/ " + CenOpeShared.getOpePtccLaaBL();
						else
							strCadenaSalidaLevInte = "I.S.:" + CenOpeShared.getOpePtccLaaBL();
					}			
					
					reg.setLevInterruptor(strCadenaSalidaLevInte);
					
					// Records reach the report in query order.
					rsReport.addRegDatos(reg);
	            }//while-tarjeta
				
				// The total is written even when no card rows came back, which gives "0". The
				// document code then depends on the unified flag. It is overridden with the
				// danger-card code when the test-report flag is on and a test state was found,
				// matching the template makePDF chooses under the same conditions.
				rsReport.setTotalTarj(String.valueOf(numTotalTarjetas));
			
				//SET CODIGO DOCUMENTO SEGUN SUS PLANTILLA
				if (bPtsUnificados)
					rsReport.setCodigoDoc(CenOpeShared.getCodDocumPiePagLAAPtccUnifi());
				else 
				//Actualizamos el código del documento
				rsReport.setCodigoDoc(CenOpeShared.getCodDocumPiePagLAAPtcc());
				
				// Se valida el valor de la variable de configuracion y el booEstadoPruebas
				// En caso de que tengamos que generar el PDF con tarjeta de peligro 
				if (CenOpeShared.getOpePtActivateReportPdfPruebasMod() && lbEstadoPruebas)
				{
					// Cargamos la plantilla con tarjeta de peligro
					rsReport.setCodigoDoc(CenOpeShared.getLiteralTarjPeligroCodPlantEd3Pdf());
				}
	        }

		} finally
		{
			// Both result sets are closed in the finally block, after the statements.
			if(querySystem != null)
				querySystem.closeStatements();

			if (rs1!=null)
	        {
				rs1.close();
	        }
			if (rs2!=null)
	        {
				rs2.close();
	        }
		}
		
		// The caller uses this value to choose the danger-card template for unified permits.
		return lbEstadoPruebas;
	}

	/*****************************************************************************************
	 * getInfBuzonLlave
	 * @param sIdPtcc
	 * @param rsReport
	 * @param conn
	 * @throws GcqsQuerySystemException 
	 */
	public void getInfBuzonLlave(String sIdPtcc, CenopePtccAccAislamFillReportResultDOMImpl rsReport, Connection conn) throws GcqsQuerySystemException, SQLException, InvalidResult
	{
        // Fills the mailbox and key fields with the CENOPE_MET_PTCC_OBTENER_BUZONES_LLAVES query.
        // The localised supervisor, executor and interlocutor labels are passed as query
        // arguments, and each row's ENTREGADA_A is compared against those same labels to choose
        // the key caption. For generic permits the non-empty mailbox codes of all rows are joined
        // with ", ". For other permits every row overwrites the key, mailbox and caption, so the
        // last row wins.
        String strMethodName = "CENOPE_MET_PTCC_OBTENER_BUZONES_LLAVES";
        String sLiteralEjecutor = "";
        String sLiteralSupervisor = "";
        String sLiteralInterlocutor = "";
        Vector vecArgList = new Vector(_INITIAL_SIZE);
        Vector vecArgs1 = new Vector(_INITIAL_SIZE);
        ResultSet rs1 = null;
        CenopePtccPermTrabajo pPtcc=null;
 
        Vector vecResults = new Vector();
        Vector vecAux1 = new Vector(_INITIAL_SIZE);
        GcqsQuerySystem querySystem = null;
        
		String sBuzon = "";
		String sGenerico = "0";
		
        //RQ
        CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ(conn);
        CenOpeResourceBundle errorBundle = (CenOpeResourceBundle)rqHeaderData.getErrBundle();
    
        // These labels must be read before the arguments are built, since they are both query
        // inputs and the values ENTREGADA_A is compared with.
        sLiteralSupervisor = errorBundle.getString("PtccSupervisor"); 
        sLiteralEjecutor = errorBundle.getString("PtccEjecutor");
        sLiteralInterlocutor = errorBundle.getString("PtccInterlocutor");
        
        // The permit read runs outside the try block. When no permit is found, the query is told
        // the permit is not generic ("0").
        pPtcc = CenopePtccPermTrabajo.read(conn,new Long(sIdPtcc));		

		//Para saber si es genérico o no
		if (pPtcc != null && pPtcc.getGenerico())
		{
			sGenerico = "1";
		}

        // Argument order: permit id, generic flag, then the supervisor, executor and interlocutor
        // labels.
        vecArgs1.add(sIdPtcc);
        //Para saber si es genérico o no
        vecArgs1.add(sGenerico);
        vecArgs1.add(sLiteralSupervisor);
        vecArgs1.add(sLiteralEjecutor);
        vecArgs1.add(sLiteralInterlocutor);
        
        vecArgList.add(vecArgs1);        

		try
		{
		// Results are read by position; only the first result set is used.
		querySystem = new GcqsQuerySystem(strMethodName,vecArgList,0,null,0,rqHeaderData.getLanguage().getLanguageCode(),rqHeaderData.getCountry().getCountryCode());
        querySystem.setConnection(conn);
        querySystem.execute();
        vecResults = querySystem.getResults();
 
        if(vecResults.size() > 0)
        {
			vecAux1 = (Vector)vecResults.get(0);
			rs1 = (ResultSet)vecAux1.get(1);
			
            // GENERICO, COD_BUZON and ENTREGADA_A must be non-null in every row, because equals is
            // called on them directly.
            while (rs1.next())
            {
				//Rellenar los datos 
				
				if (rs1.getString("GENERICO").equals("1"))
            	{
					//Vemos si el buzón no está vacío
					if (!rs1.getString("COD_BUZON").equals(""))
					{
						// Empty codes are skipped, and the list is joined with ", ". For example,
						// codes "B1", "", "B3" give "B1, B3". The buzon field is set after each
						// row, so the final value holds the whole list.
						if( !(sBuzon.equals(""))   )
							sBuzon = sBuzon + ", ";
						sBuzon += rs1.getString("COD_BUZON");
					}
					rsReport.setBuzon(sBuzon);
            	}
            	else
            	{
					//Llave
					rsReport.setLlave(rs1.getString("COD_LLAVE"));
					//Buzon
					rsReport.setBuzon(rs1.getString("COD_BUZON"));
					//Ponemos el literal para el supervisor, ejecutor o interlocutor correspondientes en el report
					if (rs1.getString("ENTREGADA_A").equals(sLiteralSupervisor))
						rsReport.setLiteralLlave(errorBundle.getString("LiteralLlaveSupervisor"));
					// The three comparisons are independent. If two labels were equal, the later
					// matching caption would win.
					if (rs1.getString("ENTREGADA_A").equals(sLiteralEjecutor))
						rsReport.setLiteralLlave(errorBundle.getString("LiteralLlaveEjecutor"));
					if (rs1.getString("ENTREGADA_A").equals(sLiteralInterlocutor))
						rsReport.setLiteralLlave(errorBundle.getString("LiteralLlaveInterlocutor"));
            	}
            }
        }
		} finally
		{
			if(querySystem != null)
				querySystem.closeStatements();

			if (rs1!=null)
	        {
				rs1.close();
	        }
		}
    }

	/*****************************************************************************************
	 * getInfPtAsociados
	 * @param sIdPtcc
	 * @param rsReport
	 * @param conn
	 * @param bPtsUnificados
	 * @throws GcqsQuerySystemException 
	 */
	public void getInfPtAsociados(String sIdPtcc, CenopePtccAccAislamFillReportResultDOMImpl rsReport, Connection conn,boolean bPtsUnificados) throws InvalidRequest, GcqsQuerySystemException, ParserConfigurationException, SQLException, Exception
	{
        // Adds one associated-permit record per row of the CENOPE_MET_PTCC_GET_PTS_ASOCIADOS
        // query. When user multi-area is configured, the _M_A variant runs instead. Text columns
        // become empty strings when null, but NUM_TARJETAS, DES_BUZON and LLAVE are copied as they
        // come. Afterwards the report is told whether any row was added.
        String strMethodName = "CENOPE_MET_PTCC_GET_PTS_ASOCIADOS";
        Vector vecArgList = new Vector(_INITIAL_SIZE);
        Vector vecArgs1 = new Vector(_INITIAL_SIZE);
        ResultSet rs1 = null;
 
        Vector vecResults = new Vector();
        Vector vecAux1 = new Vector(_INITIAL_SIZE);
        // Starts true and is cleared by the first row, so an empty or missing result leaves the
        // table marked as empty.
        boolean lb_vacio = true;
        GcqsQuerySystem querySystem = null;
        
        if(CenOpeShared.getMultiAreaUsuario()){
        	strMethodName = "CENOPE_MET_PTCC_GET_PTS_ASOCIADOS_M_A";
        }
        
        //RQ
        CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ(conn);
        ICenopePtccAccAislamFillReportResult.RegPtccAsoc reg = new ICenopePtccAccAislamFillReportResult.RegPtccAsoc();
        
        try
        {
	        // The first argument is "0" for unified permits and "1" otherwise, followed by the
	        // permit id.
	        if (bPtsUnificados)	
	        	vecArgs1.add("0");	
	        else
	        	vecArgs1.add("1");
	        
	        vecArgs1.add(sIdPtcc);
	        vecArgList.add(vecArgs1);
	        
	        querySystem = new GcqsQuerySystem(strMethodName,vecArgList,0,null,0,rqHeaderData.getLanguage().getLanguageCode(),rqHeaderData.getCountry().getCountryCode());
	        querySystem.setConnection(conn);
	        querySystem.execute();
	        vecResults = querySystem.getResults();
	 
	        if(vecResults.size() > 0)
	        {
				vecAux1 = (Vector)vecResults.get(0);
				rs1 = (ResultSet)vecAux1.get(1);
	            while (rs1.next())
	            {
	                String sAlcance 	= "";

	                // A new record per row, because the previous one is already in the report.
	                reg = new ICenopePtccAccAislamFillReportResult.RegPtccAsoc();
	                reg.setPtccAsoc(rs1.getString("COD_PERM_TRABAJO") == null ? "" : rs1.getString("COD_PERM_TRABAJO"));
					reg.setNumTarjetas(rs1.getString("NUM_TARJETAS"));
					reg.setElemento(rs1.getString("ELEMENTO") == null ? "" : rs1.getString("ELEMENTO"));
					reg.setEstado(rs1.getString("DES_ESTADO") == null ? "" : rs1.getString("DES_ESTADO"));

					sAlcance = rs1.getString("ALCANCE");
					if ( sAlcance == null )
					{
						sAlcance = "";
					}
					reg.setAlcance(sAlcance);
					
					reg.setBuzon(rs1.getString("DES_BUZON"));
					reg.setLlave(rs1.getString("LLAVE"));
					
					rsReport.addRegPtccAsoc(reg);
					lb_vacio = false;
	            }
	        }
	        
	        // Indica con "mostrarTablaPtAsoc" si la tabla de PTs asociados tiene datos
			if (lb_vacio)
			{
				// An empty string marks an empty table, and "1" marks a table with at least one
				// row.
				rsReport.setMostrarTablaPtAsoc("");
			}else
			{
				rsReport.setMostrarTablaPtAsoc("1");
			}
		} finally
		{
			if(querySystem != null)
				querySystem.closeStatements();
			
			// The result set is closed in the finally block, whatever the outcome.
			if (rs1!=null)
	        {
				rs1.close();
	        }
		}
    }

	/**
	 * Chooses between two configured logo ids by comparing the central id with the configured
	 * CCCNGS central id: a match uses the CCNGS logo, and any other id uses the CCUFG logo.
	 * CenOpeReportHelper then resolves the chosen id and servlet path into the path stored in the
	 * report.
	 */
	private void getUrlLogo(Connection conn, String sLogoServletPath, String sIdCentral, CenopePtccAccAislamFillReportResultDOMImpl rsReport)	throws CenBusinessRuleException, InvalidRequest, SQLException, InvalidResult
	{
		String sIdLogo = "";
		
		if (sIdCentral.equals(CenOpeShared.getIdCentralCCCNGS()))
		{
			sIdLogo = CenOpeShared.getLogoPadiCCNGS();
		}else
		{
			sIdLogo = CenOpeShared.getLogoPadiCCUFG(); 
		}
		
		//Obtenemos la ruta del logo
		String strLogoPath = CenOpeReportHelper.getLogoPath(conn, sIdLogo, sLogoServletPath);
		//Ponemos la ruta del logo
		rsReport.setUrlLogo(strLogoPath);
	}
}
