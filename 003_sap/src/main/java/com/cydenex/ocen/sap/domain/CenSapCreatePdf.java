/*
 * Serves a PDF report over HTTP, with GET handled the same way as POST. doPost logs the call,
 * picks the error-message bundle and hands off to getPdf. getPdf parses the request parameters,
 * borrows a pooled connection and reads the template type to choose how the dates are parsed. It
 * then streams the document through CenSapCreateReportPdf. On failure, if the response is not yet
 * committed, it is reset and replaced by an HTML error page from returnMessage; otherwise the
 * error is only logged. The static diagramaEvento is shared by every request and rewritten on each
 * getPdf call.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.sap.helper.CenSapReportGenerateHelper;
import com.cydenex.ocen.sap.helper.CenSapReportHelper;
import com.cydenex.ocen.sap.persistence.CensapTemplatesReport;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Od_Text_Analisis;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcrs.ConfigurationManager;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CenSapCreatePdf extends HttpServlet{

  /**
   * Bundle key for the generic failure message used whenever an exception is not a
   * CenBusinessRuleException.
   */
  private static final String _ERRORWHILEEXECUTINGMETHOD ="ErrorWhileExecutingMethod";
	private static final String _CTE_LANGUAGE_CODE ="languageCode";
  private static final String _CTE_COUNTRY_CODE ="countryCode";
  
  /**
   * Base name passed to ResourceBundle.getBundle together with the locale chosen in doPost.
   */
  private static final String _SZBUNDLECLASSNAME = "com.cydenex.ocen.util.bundle.CenSapResourceBundle";
	/**
	 * Properties read in doPost for the default language and country when the request has no
	 * LANGUAGE parameter.
	 */
	private static final String _SZFILEPROPERTIES = "ocen.bdi.bdm.graph.CenBdiGraph.properties";

	/**
	 * Properties holding the database profile name passed to the connection pool in getPdf.
	 */
	private static final String _SZFILEPROPERTIES_CONN = "ocen.bdi.docum.CenBdiDocFiles.properties";
	private static final String _CTE_DB ="dbProfile";	

  // Parametros del fichero html para mensajes de error
  private static final String _REPORT_ERROR = "ErrorBolletino.htm";
  
// Tags del documento html para mensajes de error.
  private static final String _PARAM_REPORT_MESSAGE        = "DES_ERROR";
  /**
   * Keys of the Hashtable that returnMessage hands to the template interpreter, one per
   * placeholder in the error page.
   */
  private static final String _PARAM_REPORT_EXTENDED_MESSAGE  = "EXTENDED_ERROR";
  private static final String _PARAM_REPORT_NAME_FILE    = "NAME_FILE";

  /** Parametros de la peticion para generar el pdf.
  */

  private static final String _PARAM_FINI  = "FINI";
  /**
   * The four date strings are parsed by index together with the matching Calendar in getPdf, in
   * the order FINI, FFIN, FINIGRAF, FFINGRAF.
   */
  private static final String _PARAM_FFIN  = "FFIN";
  private static final String _PARAM_FINI_GRAPH  = "FINIGRAF";
	private static final String _PARAM_FFIN_GRAPH  = "FFINGRAF";  
  private static final String _PARAM_REGISTER  = "REGISTER";
  private static final String _PARAM_REC_YEAR  = "REC_YEAR";
  private static final String _PARAM_ANCHO_LINEA  = "ANCHO_LINEA";
  private static final String _PARAM_ID_TEMPLATE  = "ID_TEMPLATE";  
  /**
   * Initial capacity of the Hashtable built in returnMessage.
   */
  private static final int _MINIMUM_VECTOR_SIZE = 10;
  /**
   * Size of the read buffer in readData; the request body is read in chunks of at most this many
   * bytes.
   */
  private static final int _MAXIMUM_VECTOR_SIZE = 4096;

	private static final String _PARAM_EXCL_VACIAS  = "EXCL_VACIAS";

	private static final String _PARAM_ABRIR = "ABRIR";
  private static final String _PARAM_FREQ = "FREQ";	
  private static final String _PARAM_FORM_CONST = "FORM_CONST";

 	private static final String _PARAM_LANGUAGE = "LANGUAGE";
 	
  /**
   * Holds the numeric template type read from the SAP_report_type_diagramma_evento global
   * constant; it is written on each getPdf call before it is compared with the template's type.
   */
  private static int diagramaEvento;
  private static final String _PROCESSNAME = "com.cydenex.ocen.sap.domain";
  
  public void doGet (HttpServletRequest req, HttpServletResponse res) throws java.io.IOException
  {
    doPost(req,res);
  }
  
  
  @Override
  public String toString() 
  {
    return ObjectAnalyzer.toString(this, false, true);
  } 

  /**
   * Entry point for both GET and POST. It resolves the message locale, then delegates all report
   * work to getPdf, which handles its own errors; the catch here only sees failures in logging,
   * properties loading or bundle lookup.
   */
  public void doPost (HttpServletRequest req, HttpServletResponse res) throws java.io.IOException
  {
    // Variables para interpretar la informacion.
    StringBuffer    strNameFile           = new StringBuffer();
    Properties      propiedades           = null;
    ResourceBundle  errorBundle           = null;
    boolean         booGotError           = false;
    String          strMessage            = " ";
    String          strExtendedMessage    = " ";
    
    try
    {
    	Log.getInstance().info("["+(new Timestamp (System.currentTimeMillis())).toString()+"]: Llamada"+
        												 "  al  Método:[CenSapCreatePdf]"+
        												 " Módulo:[SAP]"+
                                 " IP:["+req.getRemoteAddr()+"]"+
                                 " Request:[?"+req.getQueryString()+"]");
      
      // Resource con los mensajes de error.
      
      propiedades = PropertiesLoader.getInstance ().getProperties (_SZFILEPROPERTIES);      
      
      String strLanguage = req.getParameter(_PARAM_LANGUAGE);
			// The single LANGUAGE value is used for both the language and the country, so for
			// example "it" gives Locale("it", "IT").
			if(strLanguage != null){
      	errorBundle = ResourceBundle.getBundle (_SZBUNDLECLASSNAME, new Locale (strLanguage.toLowerCase(), strLanguage.toUpperCase()));
			}else{
				// Without a LANGUAGE parameter, the locale comes from the languageCode and
				// countryCode entries of the properties file.
				String langCode = propiedades.getProperty(_CTE_LANGUAGE_CODE);
				String countryCode = propiedades.getProperty(_CTE_COUNTRY_CODE);
      	errorBundle = ResourceBundle.getBundle (_SZBUNDLECLASSNAME, new Locale (langCode, countryCode));
			}    	
      
      Log.getInstance().detail("Trace 0");
      
      getPdf(res, req, errorBundle);
      
      Log.getInstance().detail("Trace 12");      
            
    }
    catch (Exception ex)
    {
      booGotError        = true;
      strMessage         = errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD);
      Log.getInstance().error(Exception_helper.getStackTrace (ex));
      Log.getInstance().trace("Error inesperado.");
    }
    finally
    {
      if (booGotError)
      {
        if (res.isCommitted())
        {
          Log.getInstance().error(strMessage);
        }
        else
        {
          Log.getInstance().trace("Se va a resetear la salida.");
          // reset clears headers and buffered output so that the HTML page replaces any partial
          // PDF; it is only legal while the response is uncommitted.
          res.reset();
          // Nothing in doPost changes strExtendedMessage or strNameFile, so the error page gets "
          // " and an empty name here.
          returnMessage (res, strMessage, strExtendedMessage, strNameFile.toString ());
        }
      }
      
    }
  }
  
  /**
    Genera el pdf y lo escribe en el stream de salida. 
    @param res Respuesta del servlet
    @param req Peticion del servlet
    @param errorBundle Recurso con los mensajes de error
   */
  private static void getPdf(HttpServletResponse res, HttpServletRequest req, ResourceBundle errorBundle) throws IOException {
    // Variables para interpretar la informacion.
    boolean         booGotError        = false;
    
    String          strReq="", 
                    strMessage         = " ",
                    strExtendedMessage = " ";
    StringBuffer    strNameFile        = new StringBuffer ();
    Pool              refPool  = null;
    Connection          conn       = null;
    Properties          propiedades = null;
    String			 profileDb = null;
	ArrayList alCodsValidacion = new ArrayList();
	ServletOutputStream out = null;
   
	  try {
      String strFIni = req.getParameter(_PARAM_FINI);
      String strFFin = req.getParameter(_PARAM_FFIN);
      String strFIniGraph = req.getParameter(_PARAM_FINI_GRAPH);
      String strFFinGraph = req.getParameter(_PARAM_FFIN_GRAPH);      
      String strRecYear = req.getParameter(_PARAM_REC_YEAR);
      Log.getInstance().detail("Trace 1");      
      Calendar calendarIni = Calendar.getInstance();
      Log.getInstance().detail("Trace 2");      
      Calendar calendarFin = Calendar.getInstance();
      Log.getInstance().detail("Trace 3");      
      Calendar calendarIniGraph = Calendar.getInstance();
      Log.getInstance().detail("Trace 4");
      Calendar calendarFinGraph = Calendar.getInstance();        
      Log.getInstance().detail("Trace 5");      
      Calendar[] calendars = new Calendar[]{calendarIni, calendarFin, 
                                            calendarIniGraph, calendarFinGraph}; 
      // Each string is parsed into the Calendar at the same index, and the helper fills the
      // Calendar objects in place; getTime is read from them afterwards.
      String[] sDates = new String[]{strFIni, strFFin, strFIniGraph,strFFinGraph};
                         
      // A missing or non-numeric ANCHO_LINEA, REGISTER or ID_TEMPLATE throws, and that exception
      // ends in the generic-error branch.
      double douAnchoLinea = Double.parseDouble(req.getParameter(_PARAM_ANCHO_LINEA));
                                        
      long lReg = Long.parseLong(req.getParameter(_PARAM_REGISTER));
      long lIdTemplate = Long.parseLong(req.getParameter(_PARAM_ID_TEMPLATE));      
      boolean lGenRecYear = false;
      
		// REC_YEAR and EXCL_VACIAS are dereferenced directly, so a missing parameter also lands in
		// the generic-error branch; ABRIR, FREQ and FORM_CONST use "1".equals and simply read as
		// false when absent.
		if (strRecYear.equals("1")) {
			lGenRecYear = true;
		}
		
		//Excl vacias
		String strExclVacias = req.getParameter(_PARAM_EXCL_VACIAS);
		boolean bExclVacias = false;

		if (strExclVacias.equals("1")) {
			bExclVacias = true;
		}      
		
		String strAbrir = req.getParameter(_PARAM_ABRIR);
    	boolean bAbrir = "1".equals(strAbrir);
    	        
        String strFreq = req.getParameter(_PARAM_FREQ);
        boolean bFreq = "1".equals(strFreq);  
        
		String strFormConst = req.getParameter(_PARAM_FORM_CONST);
        boolean bFormConst = "1".equals(strFormConst);             
        
      Log.getInstance().detail("Trace 6");  
      propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIES_CONN);   
      profileDb = propiedades.getProperty(_CTE_DB);  
      refPool = Pool.getInstance();
      // The connection is returned to the pool in the finally block under the same profile and
      // process name.
      conn = refPool.getConnection(profileDb, _PROCESSNAME);
      
      // The event-diagram type id is re-read from the database on every request; a non-integer
      // value fails with the generic message.
      diagramaEvento = Integer.parseInt(CenSapReportHelper.readGlobalCte(conn, "SAP_report_type_diagramma_evento"));      
      CensapTemplatesReport refTempReport = CensapTemplatesReport.read(conn, lIdTemplate);
      
      //Si es tipo grafica evento usamos las fechas con hora
      if(refTempReport != null && refTempReport.getIdTypeTemplate() == diagramaEvento){
      	CenSapReportGenerateHelper.getHourlyDates(calendars, sDates);
      }else{
      	CenSapReportGenerateHelper.getDates(calendars, sDates);
      }       
      
      Log.getInstance().detail("Trace 7");                         
      Date dFIni = calendarIni.getTime();
      Log.getInstance().detail("Trace 8");
      Date dFFin = calendarFin.getTime();
      Log.getInstance().detail("Trace 9");      
      Date dFIniGraph = calendarIniGraph.getTime();
      Log.getInstance().detail("Trace 10");            
      Date dFFinGraph = calendarFinGraph.getTime();
	   
      Log.getInstance().detail("Trace 11");   
      strReq =readData(req);
      // The raw body carries the validation codes; a null or blank body leaves alCodsValidacion as
      // an empty list.
      if (strReq!= null && !strReq.trim().equals("")){
		alCodsValidacion = CenSapReportGenerateHelper.getCodsValidacion(strReq);
      }
	   //Generamos el pdf
      out = res.getOutputStream();
      CenSapCreateReportPdf refPdf = new CenSapCreateReportPdf();

      // These headers ask clients and proxies not to cache the generated PDF.
      res.setHeader("expires", "0");
      res.setContentType("application/pdf");
      res.setHeader("Pragma", "public");
      res.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
      res.setHeader("max-age", "0");					

      // createPdf writes directly to the servlet stream and receives strNameFile, whose content is
      // what the error page shows as the file name if an exception follows.
      refPdf.createPdf(out, dFIni, dFFin, dFIniGraph, dFFinGraph, lReg, lIdTemplate, lGenRecYear,douAnchoLinea, alCodsValidacion, bExclVacias, res, bAbrir, bFreq, bFormConst, strNameFile, errorBundle, conn);

    }catch (CenBusinessRuleException bex) {
      // Business exceptions supply their own short and extended descriptions and are not logged
      // with a stack trace here.
      booGotError = true;
      strMessage = bex.getErrorDescription();
      strExtendedMessage = bex.getExtendedErrorDescription();
    }catch (Exception nex) {
      booGotError = true;
      strMessage = errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD);
      Log.getInstance().error(Exception_helper.getStackTrace(nex));
    }finally{
      // refPool is non-null only once Pool.getInstance succeeded, which guards the release of the
      // connection.
      if (refPool != null){
        refPool.freeConnection(profileDb, _PROCESSNAME, conn);
      }
      if (booGotError){
        // If the PDF had already started streaming, nothing more is sent and the error is only
        // logged. The client receives a truncated document.
        if (!res.isCommitted()){
          Log.getInstance().trace("Se va a resetear la salida.");
          res.reset();
          returnMessage(res, strMessage, strExtendedMessage, strNameFile.toString());        
        }else{
          Log.getInstance().error(strMessage + " " + strExtendedMessage);
        }
      }else {
        // The stream is closed only on success; out stays null if the failure happened before
        // getOutputStream was called.
        if(out!=null){
          out.close(); 
        }
      }
    }
  }
   
  /**
       Envia un mensaje al cliente.
       @param res          Respuesta del servlet.
       @param strMessage         Mensaje principal a devolver.
       @param strExtendedMessage Detalles del error.
       @param strNameFile Nombre del fichero.
       @exception IOException Excepcion de entrada salida.
  */
  private static void returnMessage (HttpServletResponse res, 
                                     String strMessage, 
                                     String strExtendedMessage,
                                     String strNameFile) throws IOException
  {
    // Renders the HTML error template: the Hashtable maps each template tag to its value, and the
    // extended message is flattened to one line. For example, "a" + line separator + "b" becomes
    // "a b".
    PrintWriter out        = null;
    String      strReportOut  = null;
    Hashtable   datos          = new Hashtable (_MINIMUM_VECTOR_SIZE);
    Od_Text_Analisis myOdTextAnalisis = new Od_Text_Analisis ();
	  // The template is resolved relative to the configured reports URL.
	  String strPath = ConfigurationManager.getInstance ().getReportsURL ().toString ().trim ();
	  String strExtendedMessageOneLine = null;

    datos.put (_PARAM_REPORT_NAME_FILE, strNameFile);
    
    Log.getInstance().trace (strMessage + "||" +  strExtendedMessage);

	  strReportOut  = _REPORT_ERROR;
    datos.put (_PARAM_REPORT_MESSAGE, strMessage);
    strExtendedMessageOneLine = String_helper.replace (strExtendedMessage,System.getProperty("line.separator"), " ");
    datos.put (_PARAM_REPORT_EXTENDED_MESSAGE, strExtendedMessageOneLine);
    																				 
	  res.setContentType ("text/html");
    try
    {
      // autoFlush is on, so println-style writes from the interpreter reach the client promptly.
      out = new PrintWriter (res.getOutputStream (), true);
		  myOdTextAnalisis.setPathHtml (strPath);
      myOdTextAnalisis.interpretaFicheroRelativoUrl(strReportOut,out,datos);
    } catch (MalformedURLException mex) {
      Log.getInstance ().error (Exception_helper.getStackTrace (mex));
    } 
    finally
    {
      out.close ();
    }    
  }

   /**
    Lee todo los datos.
    @param (HttpServletRequest req) Peticion.
    @return String Los datos leidos.
    @exception IOException Error de EntradaSalida.
   */
   private static String readData(HttpServletRequest req) throws IOException{
     // Reads the whole request body into memory and decodes it. For example, a 10000-byte body
     // arrives as reads of 4096, 4096 and 1808 bytes, and the loop ends when read returns -1.
     int          offset = 0;
     int          readed = 0;
     byte[]       bin    = null;
     ServletInputStream input = null;

	  input = req.getInputStream();

     bin = new byte[_MAXIMUM_VECTOR_SIZE];
     ByteArrayOutputStream bytes = new ByteArrayOutputStream();
     while (readed >= 0) {
       readed = input.read(bin, 0, _MAXIMUM_VECTOR_SIZE);
       // A read returning 0 writes nothing and the loop simply tries again.
       if (readed > 0) {
         bytes.write(bin, 0, readed);
         offset += readed;
       }
     }      
     String encoding = req.getCharacterEncoding();
     // The body is decoded with the request's declared charset, or with the platform default when
     // none is declared.
     return encoding != null ? bytes.toString(encoding) : bytes.toString();
   }
   
}
