/*
 * Streams a generated PDF for a permit to the HTTP response, or an HTML error page when anything
 * fails. doPost borrows a connection from the dbcenope pool, reads seven request parameters and
 * asks CenOpePtccSolicitudPreviewReport.makePDF for the bytes, which it writes inline with
 * no-cache headers. Any exception is logged and turned into a localized message from the bundle
 * chosen by getErrorBundleOPE. The connection is committed and returned to the pool in finally,
 * and only then does returnMessage render the error template.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.operacion.domain.CenOpePtccSolicitudPreviewReport;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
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
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class CenOpePtccUnifSolPreviewReportServlet
 */
/**
 * Answers the PDF of the work permit request (solicitud) of a permit, or the error page.
 */
public class CenOpePtccSolicitudPreviewReportServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
       
	
	/**
	 * Sent in the Content-Disposition header as the suggested file name of the inline PDF.
	 */
	private static final String _STR_SOLICITUD_FILE_NAME 	  = "SolicitudPermisoTrabajo.pdf";
	/**
	 * This key and the two message keys below name the entries of the Hashtable that returnMessage
	 * hands to the error template.
	 */
	private static final String _PARAM_REPORT_NAME_FILE       = "NAME_FILE";
	/**
	 * Template name, resolved by returnMessage against the reports URL from ConfigurationManager.
	 */
	private static final String _REPORT_ERROR                 = "GetBlobWithErrorReport.htm";
	private static final String _PARAM_REPORT_MESSAGE         = "DES_ERROR";
	private static final String _PARAM_REPORT_EXTENDED_MESSAGE= "EXTENDED_ERROR";
	
	/**
	 * Package prefix, joined with a dot to the baseNameBundle property to form the bundle base
	 * name.
	 */
	private static final String SZ_BUNDLE_PACKAGE = "com.cydenex.ocen.util.bundle";
	private static final String CTE_BUNDLE_NAME   = "baseNameBundle";
	private static final String SZ_OPE_PROPERTIES_BUNDLE = "ocen.operacion.bundle.properties";
	private static final String _ERRORWHILEEXECUTINGMETHOD   = "ErrorWhileExecutingMethod";
	/**
	 * Properties file that supplies languageCode and countryCode for the locale of the error
	 * bundle.
	 */
	private static final String SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.CenOpeReportPDF.properties" ; 
	private static final String CTE_LANGUAGE_CODE = "languageCode";
	private static final String CTE_COUNTRY_CODE = "countryCode";
	
	/**
	 * @see HttpServlet#HttpServlet()
	 */
	public CenOpePtccSolicitudPreviewReportServlet() {
		super();
	}
	/* (non-Java-doc)
	 * @see javax.servlet.Servlet#destroy()
	 */
	public void destroy() {
	}

	/* (non-Java-doc)
	 * @see javax.servlet.http.HttpServlet#doGet(HttpServletRequest req, HttpServletResponse resp)
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse res)throws ServletException, IOException {
		// GET requests take the same path as POST, so the parameters may come from the query
		// string or the form body.
		doPost (req, res);
	}

	/* (non-Java-doc)
	 * @see javax.servlet.http.HttpServlet#doPost(HttpServletRequest req, HttpServletResponse resp)
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		// Declared outside the try so that finally can commit and free whatever was obtained
		// before a failure.
		Connection conn = null;
		Pool dbPool = null;
		// Set only in catch. The error page is written after finally, once the connection is back
		// in the pool.
		boolean booGotError = false;
		String strMessage = null;
		// Passed to the error page as the extended message. returnMessage replaces its line
		// separators with spaces.
		String strExtendedMessage = " ";
		ResourceBundle errorBundle = null;
		CenOpePtccSolicitudPreviewReport previewReport = new CenOpePtccSolicitudPreviewReport();
		try {
			// Loaded first so that a later failure can still be reported with a localized message.
			// If this call itself throws, errorBundle stays null and the message becomes empty.
			errorBundle = getErrorBundleOPE ();
			//Get Connection
			dbPool = Pool.getInstance();
			// The connection is borrowed under the pool name dbcenope and this class's name, and
			// freeConnection in finally returns it with the same pair.
			conn  = dbPool.getConnection ("dbcenope", new CenOpePtccSolicitudPreviewReportServlet ().getClass().getName()) ;
			// With auto-commit off, work done on this connection is committed only in finally.
			conn.setAutoCommit (false);

			// All parameters reach makePDF as raw strings, null when absent. This method does no
			// parsing or checking of them.
			String sUrlLogo 		= request.getParameter ("url_logo");
			String sIdPermTrabajo 	= request.getParameter ("id_perm_trabajo");
			String sIdCentral 		= request.getParameter ("cod_inst");
			String sSolicitante 	= request.getParameter ("esSolicitante");
			String sAutElectr 		= request.getParameter ("autoElectr");
			String sIdUser 		= request.getParameter ("id_user");
			String sInstType 	= request.getParameter ("inst_type");
			ByteArrayOutputStream baosPdf = null;
			
			// If makePDF returns null, baosPdf.size() below throws NullPointerException, and the
			// catch turns that into the error page.
			baosPdf = previewReport.makePDF (sInstType, sIdPermTrabajo, sIdCentral, sUrlLogo, conn, sSolicitante, sAutElectr, sIdUser);
		 
			//if everything  is OK
			//response  as pdf content
			response.setHeader ("Content-Disposition", "inline; filename=\"" + _STR_SOLICITUD_FILE_NAME + "\"");
			response.setHeader ("expires", "0");
			response.setContentType ("application/pdf");

			response.setHeader ("Pragma", "public");
			response.setHeader ("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
			response.setHeader ("pragma", "no-cache");
			response.setHeader ("max-age", "0");
			response.setContentType ("application/pdf");
			// The length is taken from the same buffer that is written next, so the header matches
			// the body exactly.
			response.setContentLength (baosPdf.size());

			response.getOutputStream ().write (baosPdf.toByteArray ());
			response.getOutputStream ().flush ();

		} catch (Exception ex) {
			ex.printStackTrace ();
			booGotError = true;
			// errorBundle is null when getErrorBundleOPE threw, for example when languageCode is
			// missing and new Locale receives null. The message then falls back to an empty
			// string.
			if (errorBundle != null) {
				strMessage = errorBundle.getString (_ERRORWHILEEXECUTINGMETHOD);
			} else {
				strMessage = "";
			}
			Log.getInstance().error(Exception_helper.getStackTrace (ex));
		} finally {
			Log.getInstance().dump();
			try {
				// The commit runs whether makePDF succeeded or failed. An SQLException here is
				// only logged, so the connection is still freed below.
				if (conn != null) {conn.commit ();}
			}catch (SQLException ex){
				//log it
				Log.getInstance().error (ex.toString ());
			}
		 	// The connection is freed only when the pool was obtained. conn may still be null here
		 	// if getConnection failed.
		 	if (dbPool != null) { dbPool.freeConnection("dbcenope", new CenOpePtccSolicitudPreviewReportServlet ().getClass().getName(), conn); }
		   	conn = null;
		}		
		
		if (booGotError) {
			// strNameFile is empty, so the template's NAME_FILE entry is blank.
			returnMessage (response, strMessage, strExtendedMessage, "");
		}
	} 
	
	private static void returnMessage (HttpServletResponse res, String strMessage, String strExtendedMessage, String strNameFile) throws IOException {
		PrintWriter out = null;		
		String strReportOut = null;
		Hashtable datos = new Hashtable (10);
		Od_Text_Analisis myOdTextAnalisis = new Od_Text_Analisis ();
		// Base URL of the templates. trim drops surrounding spaces from the configured value.
		String strPath = ConfigurationManager.getInstance().getReportsURL().toString ().trim ();
		String strExtendedMessageOneLine = null;
		datos.put (_PARAM_REPORT_NAME_FILE, strNameFile);

		Log.getInstance().trace (strMessage + "||" + strExtendedMessage);
		
		//return an error response page
		strReportOut = _REPORT_ERROR;
		datos.put (_PARAM_REPORT_MESSAGE, strMessage);
		// Uses the platform line separator. On a system where it is \n, an extended message "a\nb"
		// becomes "a b", so the message fits on one line of the page.
		strExtendedMessageOneLine = String_helper.replace (strExtendedMessage, System.getProperty("line.separator"), " ");
		datos.put (_PARAM_REPORT_EXTENDED_MESSAGE, strExtendedMessageOneLine);
		res.setContentType ("text/html");

		try {
			// An autoflush PrintWriter over the response byte stream. Closing it in finally also
			// closes the response output.
			out = new PrintWriter (res.getOutputStream (), true);
			myOdTextAnalisis.setPathHtml (strPath);
      		// Receives the template name relative to strPath, the writer and the datos entries.
      		// Only MalformedURLException is caught and logged here; any other IOException leaves
      		// returnMessage after out is closed.
      		myOdTextAnalisis.interpretaFicheroRelativoUrl (strReportOut, out, datos);
		} catch (MalformedURLException mex) {
			//we cannot do nothing, log it
			Log.getInstance ().error (Exception_helper.getStackTrace (mex));
		} finally {
			if (out != null) { out.close ();}
		}
		
	}
	
	/**
	 * Resolves the error bundle in two steps: the name comes from ocen.operacion.bundle.properties
	 * and the locale from ocen.operacion.CenOpeReportPDF.properties. For example, baseNameBundle X
	 * with languageCode es and countryCode ES loads com.cydenex.ocen.util.bundle.X for locale
	 * es_ES. ResourceBundle.getBundle throws MissingResourceException if no such bundle exists.
	 */
	private static ResourceBundle getErrorBundleOPE () throws CenBusinessRuleException {
		ResourceBundle errorBundle = null;
		PropertiesLoader propertiesLoader = null;
		Properties prop = null;
		String bundleClass = null;
		String strLanguageCode = null;
		String strCountryCode = null;
				
		propertiesLoader = PropertiesLoader.getInstance();
		//Traemos el bundle del fichero de propiedades			
		prop = propertiesLoader.getProperties(SZ_OPE_PROPERTIES_BUNDLE);
		// prop is reused for the second file below, so the bundle name must be read before prop is
		// overwritten.
		bundleClass = SZ_BUNDLE_PACKAGE + "." + prop.getProperty(CTE_BUNDLE_NAME);
		prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);
		strLanguageCode = prop.getProperty (CTE_LANGUAGE_CODE);
		strCountryCode = prop.getProperty (CTE_COUNTRY_CODE);
		errorBundle = ResourceBundle.getBundle(bundleClass, new Locale(strLanguageCode, strCountryCode));
		return errorBundle;
	}
}
