package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.operacion.helper.CenOpePtccTarPelJasperReportHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Od_Text_Analisis;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcrs.ConfigurationManager;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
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

import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CenOpePtccTarPelJasperReportServlet extends HttpServlet {

	private static final long serialVersionUID = -4401095564177729308L;
	
    private static final String _ERRORWHILEEXECUTINGMETHOD = "ErrorWhileExecutingMethod";
    private static final String _SZFILEPROPERTIESGENERAL = "ocen.operacion.general";	
    private static final String _CTE_DB = "dbProfileName";

    /*Constantes*/
    private static final String _PARAM_REPORT_NAME_FILE = "NAME_FILE";
    private static final String _REPORT_ERROR = "GetBlobWithErrorReport.htm";
    private static final String _PARAM_REPORT_MESSAGE = "DES_ERROR";
    private static final String _PARAM_REPORT_EXTENDED_MESSAGE = "EXTENDED_ERROR";
	
    /*Cadenas para la generacion del bundle de errores*/
    private static final String CTE_LANGUAGE_CODE = "languageCode";
    private static final String CTE_COUNTRY_CODE = "countryCode";
    private static final String CTE_USER_NAME = "userName";
    private static final String CTE_USER_ID = "userId";
    private static final String CTE_PROFILE = "profileId";
    private static final String SZ_BUNDLE_PACKAGE = "com.cydenex.ocen.util.bundle";
    private static final String CTE_BUNDLE_NAME = "baseNameBundle";

    private static final String SZ_OPE_PROPERTIES_BUNDLE = "ocen.operacion.bundle.properties";
    private static final String SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.CenOpeReportPDF.properties";
    
    /*Constantes para el vector*/
    private static final int _MINIMUM_VECTOR_SIZE = 10;
    private static final int _MAXIMUM_VECTOR_SIZE = 4096;

    /**
     * El metodo doGet simplemente ejecuta el doPost
     * @param req El request del servlet
     * @param res El result del servlet
     */
    public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException 
    {
        doPost(req, res);
    }	

	/**
     * Devuelve textualmente nombre y valor de los datos miembro.
     *
     * @return El texto identificador de la clase.
     */
    public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true);
    }
	
    /**
     * Metodo principal del servlet que funciona como el inicial desde el servidor
     * @param req El request que se genera en el servlet
     * @param res El result que procesa al servlet
     */
    public void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException 
    {
    	Pool refPool = null;
		Connection conn = null;
        String strNameFile = "";

        boolean booGotError = false;
        String strMessage = " ";
        String strExtendedMessage = " ";

        ResourceBundle errorBundle = null;
        String profileDb = null;

        CenOpeRqHeaderData cenOpeHeader = null;
    	
        try {
        	    //Se establecen las cabeceras de la respuesta
	            String strArchivo="Report";
            	
	            res.setHeader("expires","0");
	            res.setHeader("Pragma", "public");
	            res.setHeader("Cache-Control","must-revalidate, post-check=0, pre-check=0");
	            res.setHeader("max-age", "0");
	            res.setContentType("application/pdf");
	            res.setHeader("Content-Disposition", "inline; filename=\"" + strArchivo+ ".pdf" + "\"");

                profileDb = Properties_helper.getPropertyFromNode(_SZFILEPROPERTIESGENERAL, _CTE_DB);

                //Se obtiene el bundle de errores
                errorBundle = getErrorBundleOPE();
                
                //Se genera el pool y el connection para el DB
                refPool = Pool.getInstance();
                conn = refPool.getConnection(profileDb, this.getClass().getName());
                conn.setAutoCommit(false);
                
                cenOpeHeader = initialize(conn, errorBundle);                
                	
                getPdf(res, req,cenOpeHeader);                
	         }
	         catch (Exception ex) {
	                ex.printStackTrace();
	                booGotError = true;
	    	        strExtendedMessage = Exception_helper.getStackTrace(ex);	                
	         }				
	         finally{
	                //libera el connection
	                if (refPool != null)
	                    refPool.freeConnection(profileDb, this.getClass().getName(), conn);
	                conn = null;		    	
	         }

	         if(booGotError)
	        	 returnMessage(res,strMessage,strExtendedMessage,strNameFile);
       }

 	
    private void getPdf(HttpServletResponse res,
                  HttpServletRequest req,
                  CenOpeRqHeaderData cenOpeHeader)
      throws Exception {

        boolean booGotError = false;
        String strMessage = " ";
        String strExtendedMessage =" ";
        String strNameFile ="";

        String str_req ="";
        CenOpePtccTarPelJasperReportHelper helper = null;
    	ServletOutputStream servletOutputStream = res.getOutputStream();

        byte[] bytes = null;
    	
         try {

            //Si el content-length > 0 => hay datos en el request
            if(req.getContentLength()>0)
                str_req = readData(req);

            //Se obtienen los datos generados del reporte
	        helper = new CenOpePtccTarPelJasperReportHelper();
	        bytes = helper.getPdf(str_req, cenOpeHeader);
	        
	        servletOutputStream.write(bytes, 0 ,bytes.length);

         } catch( Exception nex  )  {
            nex.printStackTrace();
            booGotError = true;
            strMessage = cenOpeHeader.getErrBundle().getString(_ERRORWHILEEXECUTINGMETHOD);
			Log.getInstance().error(Exception_helper.getStackTrace(nex));
         } catch( Throwable nex  )  {
            nex.printStackTrace();
            booGotError = true;
            strMessage = cenOpeHeader.getErrBundle().getString(_ERRORWHILEEXECUTINGMETHOD);
			Log.getInstance().error(Exception_helper.getStackTrace(nex));
         } finally {
         	if (servletOutputStream != null && !booGotError) {
         		servletOutputStream.flush();
         		servletOutputStream.close();
          	}	        
         }

		if (booGotError)
		{
            returnMessage(res,strMessage,strExtendedMessage,strNameFile);
		}

    }
	
	
    /**
     * Manda un mensaje de error, si existe, y en formato html
     *
     * @param res El result para saber donde colocar el resultado y desplegarlo
     * @param strMessage El mensaje que se regreso
     * @param strExtendedMessage Un mensaje extendido con todo el stack del error
     */	
    private static void returnMessage(HttpServletResponse res, String strMessage,String strExtendedMessage, String strNameFile) throws IOException {
        PrintWriter out = null;
        String strReportOut = null;
        Hashtable datos = new Hashtable(_MINIMUM_VECTOR_SIZE);
        Od_Text_Analisis myOdTextAnalisis = new Od_Text_Analisis();
    	String strPath = ConfigurationManager.getInstance().getReportsURL().toString().trim();

    	String strExtendedMessageOneLine  = null;		
		
        datos.put(_PARAM_REPORT_NAME_FILE, strNameFile);

        Log.getInstance().trace(strMessage + "||" + strExtendedMessage);

		strReportOut = _REPORT_ERROR;
        datos.put(_PARAM_REPORT_MESSAGE, strMessage);
        strExtendedMessageOneLine = String_helper.replace(strExtendedMessage,System.getProperty("line.separator"), " ");
	    datos.put(_PARAM_REPORT_EXTENDED_MESSAGE, strExtendedMessageOneLine);
        res.setContentType("text/html");
        try	{
            out = new PrintWriter (res.getOutputStream(),true);
	        myOdTextAnalisis.setPathHtml(strPath);
	        myOdTextAnalisis.interpretaFicheroRelativoUrl(strReportOut,out,datos);
	   	 } catch( MalformedURLException mex  )   {
	   	 	Log.getInstance().error(Exception_helper.getStackTrace(mex));
	   	 	return;
	   } finally {
	   	 //se cierra el buffer de salida del Print Writer
	   	 out.close();
	   }
    
    }
	
    /**
     * Devuelve un objeto ResourceBundle apuntando al bundle del error seleccionado
     *
     * @return El RessourceBundle conteniendo el mensaje del error para ese bundle y lenguage.
     */
    private static ResourceBundle getErrorBundleOPE() throws CenBusinessRuleException
    {
        ResourceBundle errorBundle = null;

        //Bundle properties
        PropertiesLoader propertiesLoader = null;
        Properties prop = null;
        String bundleClass = null;
        
        //Properties for browser key
        String strLanguageCode = null;
        String strCountryCode = null;

		//Se obtiene el nombre del bundle de errores
        propertiesLoader = PropertiesLoader.getInstance();
        prop = propertiesLoader.getProperties(SZ_OPE_PROPERTIES_BUNDLE);
        
        bundleClass = SZ_BUNDLE_PACKAGE +  "." +   prop.getProperty(CTE_BUNDLE_NAME);

        prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);
        strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
        strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);

        errorBundle  = ResourceBundle.getBundle(bundleClass, new Locale(strLanguageCode, strCountryCode));
        
        return errorBundle;
    }
    
    public static CenOpeRqHeaderData initialize(Connection conn, ResourceBundle errorBundle)throws SQLException
    {       
    	
        Properties prop = null;
        String strLanguageCode = null;
        String strCountryCode = null;
        String strLoginName = null;
        String strProfile = null;
        long userId = 0;
        
        CenOpeRqHeaderData batchSessionObject = null;
                
        //Se cargan las etiquetas del archivo de properties
        PropertiesLoader propertiesLoader = PropertiesLoader.getInstance();
        prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);

        strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
        strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);
        strLoginName = prop.getProperty(CTE_USER_NAME);
        strProfile = prop.getProperty(CTE_PROFILE);
        userId = new Long(prop.getProperty(CTE_USER_ID)).longValue();

        //se genera el user
        User user = new User();
        user.setName(strLoginName);
        user.setId(userId);

        //se inicializa el lenguaje y el country
        Language language = new Language();
        language.setLanguageCode(strLanguageCode);
        Country country = new Country();
        country.setCountryCode(strCountryCode);

        //se inicializa el profile
        Profile profile = new Profile();
        profile.setId(Long.parseLong(strProfile));
        
        batchSessionObject = new CenOpeRqHeaderData(conn,user,profile,language,country);
        batchSessionObject.setErrBundle(errorBundle);
        
        return batchSessionObject;
    }
    
    /**
     * Lee los datos del request
     * @param req El request del Servlet
     * @return String Regresa una cadena con los datos leidos
     */    
    private static String readData(HttpServletRequest req) throws IOException {
        int offset = 0, readed = 0;
        // Object for cast request data
        byte[] bin = null;
        // Object for read client data
        ServletInputStream input = null;
        input = req.getInputStream();
        bin = new byte[_MAXIMUM_VECTOR_SIZE];
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while (readed >=0) {
            readed = input.read(bin, 0, _MAXIMUM_VECTOR_SIZE);
            if (readed > 0) {
                bytes.write(bin, 0, readed);
                offset += readed;
            }
        }
        String encoding = req.getCharacterEncoding();
        return encoding != null ? bytes.toString(encoding) : bytes.toString();
    }	
	
}
