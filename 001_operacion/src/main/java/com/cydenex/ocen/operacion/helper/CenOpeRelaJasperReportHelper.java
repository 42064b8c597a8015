package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaFiltroData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaFiltroHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaFiltroRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaFiltroRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaFiltroResult;
import com.cydenex.ocen.util.CampoBinarioOracle;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.RegOutBD;

import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.awt.Image;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperRunManager;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRImageLoader;
import net.sf.jasperreports.engine.util.JRLoader;

import org.w3c.dom.Document;

/**
 * This helper turns the XML request body into an ICenOpeRelaFiltroRequest and builds the PDF from
 * CenOpeRelaInforme.jasper, with one CenOpeRelaJasperBean per result row.
 */
public class CenOpeRelaJasperReportHelper {

	/**Nombre de fichero xml donde se guarda la ruta del lugar donde se obtienen la plantilla y las imagenes que se utilizan en el informe Jasper*/
	private final static String FILEPROPERTIES = "ocen.operacion.CenOpeReportPDF";
	/**Propiedad donde se guarda la ruta del lugar donde se obtienen la plantilla y las imagenes que se utilizan en el informe Jasper*/
	private final static String REPORT_PATH = "reportsPath";
	/**Propiedad donde se obtiene el codigo de idioma en el que se genera el informe*/
	private final static String CTE_LANGUAGE_CODE = "languageCode";
	
	private final static String CENBDT_DOCUMENTOS = "CENBDT_DOCUMENTOS";
	private final static String DOC_BYTES = "DOC_BYTES";
	//Propeties - Textos de las etiquetas del informe
	private final static String TEXT_TITULO = "RelaReportLiteralTitulo";
	private final static String TEXT_FECHA_INFORME = "RelaReportLiteralFechaInforme";
	private final static String TEXT_PERIODO = "RelaReportLiteralPeriodo";
	private final static String TEXT_FECHA_HORA = "RelaReportLiteralFechaHora";
	private final static String TEXT_INSTALACION = "RelaReportLiteralInstalacion";
	private final static String TEXT_TIPO = "RelaReportLiteralTipo";
	private final static String TEXT_DESCRIPCION = "RelaReportLiteralDescripcion";
	private final static String TEXT_ORIGEN = "RelaReportLiteralOrigen";
	private final static String TEXT_PIE_PAGINA = "RelaReportLiteralPiePag"; 
	
	private final static String DATE_FORMAT_DATE_HOUR = "dd/MM/yyyy HH:mm";
	private final static String ESPACIO = " ";
    /**Nombre del fichero Jasper*/
	private final static String FICHERO_JASPER = "CenOpeRelaInforme.jasper";
	/**Propiedad del nodo de error, para obtener el mensaje de error en caso de excepción*/
	private final static String ERRORWHILEEXECUTINGMETHOD = "ErrorWhileExecutingMethod";
	/** Tamaño máximo del buffer*/
	private static final int MAXIMUM_VECTOR_SIZE = 4096;
	
	/**
	 * Crea un ICenOpeRelaFiltroRequest a partir del documento XML de entrada
	 * @param request - Solicitud http
	 * @param errorBundle - properties
	 * @return Solicitud DOM para el servlet
	 * @throws CenBusinessRuleException - Excepción lanzada en caso de que se produzca un error a la hora de leer el contenido de la solicitud http
	 */
	public static ICenOpeRelaFiltroRequest buildRequest (HttpServletRequest request, ResourceBundle errorBundle) throws CenBusinessRuleException
    {
		String strReg = getDataXML (request, errorBundle);
			Document document = DOMHelper.stringToDOM(strReg);
	        CenOpeRelaFiltroRequestDOMImpl requestAux;
			requestAux = new CenOpeRelaFiltroRequestDOMImpl (document);
			
		return requestAux;
 	}
	/**
	 * Transformador - de http a String 
	 * @param request - Solicitud http
	 * @param errorBundle - properties
	 * @return - String con el contenido de la solicitud de entrada
	 * @throws CenBusinessRuleException - Excepción lanzada en caso de que se produzca un error a la hora de leer el contenido de la solicitud http
	 */
	private static String getDataXML (HttpServletRequest request, ResourceBundle errorBundle) throws CenBusinessRuleException
	{
		String strReq = "";
	    try
	    {
	        // When the length is unknown (-1) or 0, the body is not read and an empty string is
	        // returned.
	        if(request.getContentLength()>0)
	            strReq = readData(request);
	        return strReq;
		}
	    catch(Exception nex)
	    {
		    nex.printStackTrace();
		   	throw new CenBusinessRuleException (-100, ERRORWHILEEXECUTINGMETHOD, errorBundle.getString(ERRORWHILEEXECUTINGMETHOD), 
		    		Exception_helper.getStackTrace(nex));
	    }
	}
	/**
	 * Metodo que lee el contenido de la solicitud de entrada
	 * @param req - Solicitud http
	 * @return - String con el contenido del la solicitud de entrada
	 * @throws IOException - Excepción lanzada en caso de que se produzca un error a la hora de leer el contenido de la solicitud http
	 */
	private static String readData( HttpServletRequest req ) throws IOException
	{
	    int offset              = 0;
	    int readed              = 0;
	    byte[] bin              = null;
	    ServletInputStream input= null;

	    input   = req.getInputStream();
	    bin     = new byte[MAXIMUM_VECTOR_SIZE];
	    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	    
	    // The loop ends only when read returns -1. A read of 0 bytes just loops again.
	    while( readed >= 0 )
	    {
	        readed = input.read( bin, 0, MAXIMUM_VECTOR_SIZE );
	        if ( readed > 0 )
	        {
	            bytes.write( bin, 0, readed );
	            offset += readed;
	        }
	    }
	    // The body is decoded once, in the request's character encoding when it names one.
	    String encoding = req.getCharacterEncoding();
	    return encoding != null ? bytes.toString( encoding ) : bytes.toString();
	}
	/**
	 * Método getPdf
	 * @param rqXml - Solicitud de entrada en formato DOM 
	 * @param strFilter1 - primer filtro
	 * @param strFilter2 - segundo filtro
	 * @param strSort - ordenación
	 * @param strFecIni - rango de fecha inferior
	 * @param strFecEnd - rango de fecha superior
	 * @param cenOpeRqData - RQ data válida
	 * @return Array de byte con documento PDF
	 * @throws Throwable - Excepción lanzada en caso de que se produzca un error
	 */
	public byte[] getPdf(ICenOpeRelaFiltroRequest rqXml, String strFilter1, String strFilter2, String strSort, String strFecIni, String strFecEnd, CenOpeRqHeaderData cenOpeRqData) throws Throwable
	{
		InputStream jrio = null; // Flujo de entrada del fichero Jaser
	    Map hmData = new HashMap(); // Mapa de datos
	    String reportPath; // Ruta del lugar donde residen los informes Jasper
	    URL urlPathReports; //Ruta del lugar donde residen los informes Jasper - en formato URL
		JRBeanCollectionDataSource dsReturn = null; // Colección de beans de origen de datos
		Collection listData = null;
		long  lArbolVirt=0;
			
		try{
			// Obtenemos la ruta donde se encuentran las plantillas del informe
			reportPath = Properties_helper.getPropertyFromNode(FILEPROPERTIES, REPORT_PATH);
			// Obtenemos el objeto que contiene la ruta donde se encuentran las plantillas del informe
		    urlPathReports = this.getClass().getResource(reportPath);
		     
			// The template URL is built by plain string concatenation, so the reportsPath value
			// must end with a path separator. If the resource is not found, getResource returns
			// null, and the resulting NullPointerException is logged and rethrown below.
			jrio = JRLoader.getURLInputStream(urlPathReports.toString() + FICHERO_JASPER);
			
			CenOpeRelaFiltroData filtroData = new CenOpeRelaFiltroData(0);
			filtroData.chargeData(rqXml);

			ICenOpeRelaFiltroRequest.NodoDatos nodDatos = rqXml.getNodoDatos();
			// If there is no virtual tree id, 0 is passed.
			if (nodDatos.getIdArbolVirtual()!=null)
				lArbolVirt = nodDatos.getIdArbolVirtual().longValue();
			// This receives filtroData before obtenerListado reads the rows from its getSalida().
			CenOpeRelaFiltroHelper.selectListOfRegisters(cenOpeRqData, filtroData, lArbolVirt, strFilter1, strFilter2, strSort);
			listData = obtenerListado(filtroData, strFecIni, strFecEnd, cenOpeRqData);
			
			dsReturn = new JRBeanCollectionDataSource(listData);
			
			// The same collection is used both as the main data source and as the DATA_SOURCE
			// parameter. The "DATA_SOURCE" and "logo" keys must match the parameter names in the
			// template.
			hmData.put("DATA_SOURCE", listData);
			// This is null when the document row has no bytes.
			hmData.put("logo", obtenerLogo(cenOpeRqData.getConn()));
			// Seteamos el código del idioma de los literales del informe
			hmData.put(JRParameter.REPORT_LOCALE, new Locale(Properties_helper.getPropertyFromNode(FILEPROPERTIES, CTE_LANGUAGE_CODE)));
			
		} catch(Throwable nex){
			Log.getInstance().error( "ERROR: " + Exception_helper.getStackTrace( nex ) );
			if (jrio != null)
				jrio.close();
		    throw nex;
		}

		// This runs outside the try block, so errors raised while filling or exporting the report
		// are not logged here.
		try {
			return JasperRunManager.runReportToPdf(jrio, hmData, dsReturn);
		} finally {
			jrio.close();
		}
	}
	
	/**
	 * Obtiene la imagen del logo
	 * @param conn - conexión a base de datos
	 * @return imageLogo - imagen del logo, o null si no hay datos
	 * @throws CenBusinessRuleException
	 * @throws JRException
	 */
	private Image obtenerLogo(Connection conn) throws CenBusinessRuleException, JRException
	{
		CampoBinarioOracle pCB = new CampoBinarioOracle();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Image imageLogo = null;
		byte[] byteLogo = null;
		
		try {
			pCB.obtenerCampoBinario(out, conn, CENBDT_DOCUMENTOS, DOC_BYTES, "COD_DOCUM ='" + CenOpeShared.getOpeCodDocumLogoPetrobras() + "'");
		} catch (Exception e) {
			// Any failure while reading the binary field is reported as a
			// CenBusinessRuleException.
			throw new CenBusinessRuleException();
	    }
		byteLogo = out.toByteArray();
		// An empty byte array is not handed to the image loader, and the method returns null
		// instead.
		if (byteLogo.length != 0)
		{
			imageLogo = JRImageLoader.loadImage(byteLogo);
		}
		return imageLogo;
	}
	
	/**
	 * Método obtenerListado
	 * @param rs - RQ
	 * @param strFecIni - fecha de inicio
	 * @param strFecEnd - fecha de fin
	 * @param cenOpeRqData - RQ
	 * @return Collection
	 * @throws SQLException, GcqsQuerySystemException, BusinessRuleException, ParseException
	 */
	public static Collection obtenerListado(CenOpeRelaFiltroData rs, String strFecIni, String strFecEnd, CenOpeRqHeaderData cenOpeRqData) throws SQLException, GcqsQuerySystemException, BusinessRuleException, ParseException
	{
    	ArrayList lista = null;
    	RegOutBD reg = null;
    	CenOpeRelaJasperBean objDataBean = null;
    	Collection listData = new ArrayList();
    	CenopeRelaApuntes pApunte = null;
    	
    	lista = rs.getSalida();
    	// getSalida() must not return null here, because isEmpty() is called on it directly.
    	if (!lista.isEmpty())
    	{
    	    for(int k=0;k<lista.size();k++)
    	    {
    	    	new ICenOpeRelaFiltroResult.ListaSal.Datos();
    	    	// Each getString() call takes the next column of the row, so the order of these
    	    	// calls is the column order. The first column is parsed as a Long to read the
    	    	// CenopeRelaApuntes record and must be numeric. The second column is the date and
    	    	// hour.
    	    	reg =(RegOutBD)lista.get(k);
    	    	objDataBean = new CenOpeRelaJasperBean();
    	    	setLabels(objDataBean, cenOpeRqData.getErrBundle());
    	    	// The period text is built as the start, " - ", then the end, so "A" and "B" give
    	    	// "A - B". Both dates must be non-null.
    	    	objDataBean.setFechaPeriodo(strFecIni.concat(" - ").concat(strFecEnd));
    	    	// The pattern gives day/month/year followed by 24-hour hour:minute.
    	    	objDataBean.setFechaInforme(new SimpleDateFormat(DATE_FORMAT_DATE_HOUR).format(CenOpeComunHelper.getSystemDateTs(cenOpeRqData)));
    	    	pApunte = CenopeRelaApuntes.read(cenOpeRqData.getConn(), Long.valueOf (reg.getString ()));
    	    	// Each shown value gets a leading space to separate it from its column label.
    	    	objDataBean.setDescripcion(ESPACIO.concat(pApunte.getDesDescripcion()));
    	    	objDataBean.setFechaHora(ESPACIO.concat(reg.getString()));
    	    	// Se saltan las columnas que no se muestran en el informe
    	    	reg.getString();
    	    	reg.getString();
    	    	reg.getString();
    	    	reg.getString();
    	    	reg.getString();
    	    	reg.getString();
    	    	reg.getString();
    	    	objDataBean.setInstalacion(ESPACIO.concat(reg.getString()));
    	    	reg.getString();
    	    	reg.getString();
    	    	objDataBean.setOrigen(ESPACIO.concat(reg.getString()));
    	    	reg.getString();
    	    	reg.getString();
    	    	reg.getString();
    	    	reg.getString();
    	    	reg.getString();
    	    	reg.getString();
    	    	reg.getString();
    	    	reg.getString();
    	    	reg.getString();
    	    	reg.getString();
    	    	reg.getString();
    	    	reg.getString();
    	    	objDataBean.setTipo(ESPACIO.concat(reg.getString()));
    	    	listData.add(objDataBean);
    	    }
    	   
		} else
    	{
    		// With no rows, one bean with only labels, period and report date is still added, so
    		// the report prints its headers instead of an empty document.
    		objDataBean = new CenOpeRelaJasperBean();
    		setLabels(objDataBean, cenOpeRqData.getErrBundle());
    		objDataBean.setFechaPeriodo(strFecIni.concat(" - ").concat(strFecEnd));
    		objDataBean.setFechaInforme(new SimpleDateFormat(DATE_FORMAT_DATE_HOUR).format(CenOpeComunHelper.getSystemDateTs(cenOpeRqData)));
    		listData.add(objDataBean);
		}
		return listData;
	}

	/**
	 * Setea las etiquetas (descripciones) del informe
	 * @param objBean - Bean
	 * @param bundle - properties
	 */
	private static void setLabels(CenOpeRelaJasperBean objBean, ResourceBundle bundle)
	{
		// Every key must exist in the bundle, or getString throws MissingResourceException.
		objBean.setHeader1 (bundle.getString(TEXT_TITULO));
		objBean.setHeader2(bundle.getString(TEXT_FECHA_INFORME));
		objBean.setHeader3(bundle.getString(TEXT_PERIODO));
		objBean.setColFechaHora(bundle.getString(TEXT_FECHA_HORA));
		objBean.setColInstalacion(bundle.getString(TEXT_INSTALACION));
		objBean.setColTipo(bundle.getString(TEXT_TIPO));
		objBean.setColDescripcion(bundle.getString(TEXT_DESCRIPCION));
		objBean.setColOrigen(bundle.getString(TEXT_ORIGEN));
		objBean.setLiteralPie(bundle.getString(TEXT_PIE_PAGINA));
	}
}
