package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.operacion.domain.CenOpePtccAccAislamPreviewReport;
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

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet that returns the preview PDF report with the isolation actions of a work permit (PTCC).
 * 
 * <p>Java name: <code>com.cydenex.ocen.operacion.servlets.CenOpePtccAccAislamPreviewReportServlet</code>  
 */
public class CenOpePtccAccAislamPreviewReportServlet extends HttpServlet{
	

	private static final long serialVersionUID = -7398260681013336508L;
	
	private static Log logInstance = Log.getInstance();

	
	/**
	 * Name that will be shown for the PDF report
	 */
	private final static String _STR_ACC_AISLAM_FILE_NAME = "AccionesAislamiento.pdf";

    
    /**
     * Parameters used to pass the error to the error page
     */
    private static final String _PARAM_REPORT_NAME_FILE               = "NAME_FILE";
    private static final String _REPORT_ERROR						  = "GetBlobWithErrorReport.htm";
	private static final String _PARAM_REPORT_MESSAGE                 = "DES_ERROR";
	private static final String _PARAM_REPORT_EXTENDED_MESSAGE        = "EXTENDED_ERROR";
	
	
	/**Package of the bundles with localized error messages. */
	private static final String SZ_BUNDLE_PACKAGE           = "com.cydenex.ocen.util.bundle";
    
	/**Name of the property holding the base name of the error bundle. */
	private static final String CTE_BUNDLE_NAME             = "baseNameBundle";

	
	private static final String SZ_OPE_PROPERTIES_BUNDLE 	= "ocen.operacion.bundle.properties";  
    private static final String _ERRORWHILEEXECUTINGMETHOD = "ErrorWhileExecutingMethod";

	
	/**
	 * Path and name of the properties file
     */
    private static final String SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.CenOpeReportPDF.properties"; 


    /**Name of the property associated with the language code of the properties file. */
    private static final String CTE_LANGUAGE_CODE          = "languageCode";
 
    /**Name of the property associated with the language country of the properties file. */
    private static final String CTE_COUNTRY_CODE           = "countryCode";
	


	/**
	 * Method which initializes the servlet
	 * @param config ServletConfig
	 * @exception ServletException
	 */
	public void init(ServletConfig config) throws ServletException {

		super.init(config);
	}  
	
	public void destroy(){	
  	}
	
    
    /**
     * Method which is launched when doGet request arrives
     */
    public void doGet(HttpServletRequest req, HttpServletResponse res)
                       throws ServletException, IOException {
	  doPost(req, res);
	}



    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    	
        Connection conn 			= null;
        Pool dbPool 				= null;		
		boolean booGotError 		= false;
		
  		String strMessage 			= null;
        String strExtendedMessage 	= " ";   
        
        ResourceBundle errorBundle 	= null;
        
        /** Trying to send the PDF */
        CenOpePtccAccAislamPreviewReport previewReport = new CenOpePtccAccAislamPreviewReport();

        
        try {
        	errorBundle = getErrorBundleOPE();
        	
		    /** Getting table connection */
		    dbPool = Pool.getInstance();
		    conn   = dbPool.getConnection("dbcenope", 
		    								new CenOpePtccAccAislamPreviewReportServlet().getClass().getName());  
		    
		    conn.setAutoCommit(false);
		    
			/**Getting the url of the logo */
	        String sUrlLogo = request.getParameter("url_logo");
	        
	        // PDF output
	 		String sIdCentral     		= request.getParameter("cod_inst"); 
	 		String sIdPermTrabajo 		= request.getParameter("id_perm_trabajo"); 
	 		String sIdVersion     		= request.getParameter("id_version"); 
	 		String sIdUser   	  		= request.getParameter("id_user"); 
	 		String sInstType 	  		= request.getParameter("inst_type");	
	 		String sRetrabajo    		= request.getParameter("retrabajo");

	 		ByteArrayOutputStream baosPdf = null;

        	baosPdf = previewReport.makePDF(sInstType, sIdCentral, sIdPermTrabajo, sIdVersion, sUrlLogo, conn,
                    sIdUser, sRetrabajo); 
            response.setHeader("Content-Disposition", "inline; filename=\"" +
                    _STR_ACC_AISLAM_FILE_NAME + "\"");
            response.setHeader("expires", "0");
            response.setContentType("application/pdf");
            response.setHeader("Pragma", "public");
            response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
            response.setHeader("pragma", "no-cache");
            response.setHeader("max-age", "0");
            response.setContentType("application/pdf");
            response.setContentLength(baosPdf.size());

            response.getOutputStream().write(baosPdf.toByteArray());
            response.getOutputStream().flush();	        
	        

	    } 
		catch (Exception ex) {
			ex.printStackTrace();
			booGotError	= true;

			if (errorBundle != null) {
				strMessage = errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD);
			}
			else {
				strMessage = "";
			}
			
			Log.getInstance().error(Exception_helper.getStackTrace(ex));

		}
		finally { 

			logInstance.dump();
			try {
				// Commits whether or not an error occurred
				if (conn != null) {
					conn.commit();
				}
			} catch (SQLException ex) {
				logInstance.error(ex.toString());				
			}

			if(dbPool!=null){
				dbPool.freeConnection("dbcenope",
						new CenOpePtccAccAislamPreviewReportServlet().getClass().getName(), conn);
			} 
			
			conn = null; 		
		} 	 

		// Sending the error page if something failed
		if (booGotError) {
			returnMessage(response, strMessage, strExtendedMessage, "");
		}
    }
    
	/**************************************************************************
	 * 
	 * Auxiliary method that replaces the usual error mechanism to show
	 * the err_message.
	 * 
	 * It sends the error page with the error message encountered
	 * 
	 * @throws IOException
	 **************************************************************************/    
    
	private static void returnMessage(HttpServletResponse res, String strMessage,
			String strExtendedMessage, String strNameFile) throws IOException {
		
		PrintWriter out = null;
  	    String strReportOut = null;
		Hashtable datos = new Hashtable(10); 	
		Od_Text_Analisis myOdTextAnalisis = new Od_Text_Analisis();		
		String strPath = ConfigurationManager.getInstance().getReportsURL().toString().trim();	
		
		String strExtendedMessageOneLine = null;
		
		// Now returning error message
		datos.put(_PARAM_REPORT_NAME_FILE, strNameFile);
		Log log = Log.getInstance();
		log.trace(strMessage + "||" + strExtendedMessage);
		strReportOut = _REPORT_ERROR;
		datos.put(_PARAM_REPORT_MESSAGE, strMessage);
		
		// Replacing line separators by a space so the message fits in one line
		strExtendedMessageOneLine = String_helper.replace(strExtendedMessage,
				System.getProperty("line.separator"), " ");
		datos.put(_PARAM_REPORT_EXTENDED_MESSAGE, strExtendedMessageOneLine);	

		
		// Sending the error html page
		res.setContentType("text/html");
		try {
			out = new PrintWriter(res.getOutputStream(), true);
			
			myOdTextAnalisis.setPathHtml(strPath);
			myOdTextAnalisis.interpretaFicheroRelativoUrl(strReportOut, out, datos);
				
		} catch (MalformedURLException mex) {			
			Log.getInstance ().error (Exception_helper.getStackTrace (mex));
			return;
		}
		finally {
			if (out != null) {
				out.close();
			}
		}  				
	}	
	
    
    
	/********************************************************************
	 * 
	 * Auxiliary method to return the bundle with translated messages according
	 * to the country and language configured in the properties file
	 * 
	 * @return	- ResourceBundle		- Bundle for the texts
	 * 
	 * @throws CenBusinessRuleException
	 ********************************************************************/
	private static ResourceBundle getErrorBundleOPE()               
			throws CenBusinessRuleException {

		ResourceBundle errorBundle = null;
		PropertiesLoader         propertiesLoader	= null;
		Properties                                prop  = null; 
		String bundleClass						= null;			       
		String strLanguageCode              	= null;
		String strCountryCode               	= null;

		
		//Folder of the properties
    	propertiesLoader = PropertiesLoader.getInstance();
		//Obtaining the properties		
		prop = propertiesLoader.getProperties(SZ_OPE_PROPERTIES_BUNDLE);
		bundleClass = SZ_BUNDLE_PACKAGE + "." + prop.getProperty(CTE_BUNDLE_NAME);
		

		//Properties Loader            		
		prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);

		// Now getting properties
		strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
		strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);


		errorBundle = ResourceBundle.getBundle(bundleClass,
				new Locale(strLanguageCode, strCountryCode));
		
		return errorBundle;
		
	}
			

}
