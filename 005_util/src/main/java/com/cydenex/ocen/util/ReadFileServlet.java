package com.cydenex.ocen.util;

import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReadFileServlet extends HttpServlet {

//CONSTANTES
private final static String _ERRORWHILEEXECUTINGMETHOD = "ErrorWhileExecutingMethod"; 

	private static final long 	serialVersionUID = 1L;

  private final static String _PARAM_FICHERO = "fichero";
  private final static String _PARAM_DIR = "directorio";
  private final static String _PARAM_CONTENT = "content";
  private final static String _CTE_LANGUAGE_CODE = "languageCode";//"es"
  private final static String _CTE_COUNTRY_CODE = "countryCode";//"ES"
  private final static String _CTE_DIR_FILE = "dirFile";
  private final static String _SZBUNDLECLASSNAME				= "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
  private final static String _SZFILEPROPERTIES 				= "ocen.bdi.bdm.CenBdiImportMeasurement.properties";
   
  
  /**
   * Delegates to doPost.
   * @param HttpServletRequest	req	Servlet request
   * @param HttpServletResponse	res	Servlet response
   * 
   * @see javax.servlet.http.HttpServlet
   */
  public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException{
    doPost(req,res);
  } /* End doGet method */
  
  
  /**
   * Returns a textual description of this servlet built by ObjectAnalyzer.
   */
  public String toString() { 
    return ObjectAnalyzer.toString(this,false,true); 
  } /* End toString method */ 

  private static boolean isInsideDir(String strFile, String strBaseDir) throws IOException {
    String base = new File(strBaseDir).getCanonicalPath() + File.separator;
    return new File(strFile).getCanonicalPath().startsWith(base);
  }

  
  
  /**
   * Sends the file named by the request parameter "fichero" to the client. The file is read
   * from the directory given by "directorio" or, if absent, from the configured directory; a file
   * outside the configured directory is not sent.
   * If "content" is given it is used as content type, otherwise the file is sent as a download;
   * so is a file asked for under an empty or a markup type (HTML, XML), under which the browser
   * would take the file for a page and run its script.
   * @param HttpServletRequest	req	Servlet request
   * @param HttpServletResponse	res	Servlet response
   * 
   * @see javax.servlet.http.HttpServlet
   */
  public void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException {

    //Declaracion de variables
    String              strNameFile 	  	= null;
    String              strFile   			= null;
    Properties          propiedades     = null;
    ResourceBundle      errorBundle     = null;
    String              strDirFile      = null;
    String              strDirFileParam = null;
    String              strContent      = null;
    
    Log                 log             = Log.getInstance();
    FileInputStream fileToDownload = null;
    try {
      // Obtener resource bundle para identificar el idioma
      log.trace("[RJAR] Entra en el servlet");
      
      propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIES);
      log.trace("[RJAR]Tras recuperar el nodo");

      strDirFile = propiedades.getProperty(_CTE_DIR_FILE);
      
      log.trace("[RJAR]Tras recuperar propiedades");
      
      errorBundle = ResourceBundle.getBundle(_SZBUNDLECLASSNAME,
                                             new Locale(propiedades.getProperty(_CTE_LANGUAGE_CODE),
                                                        propiedades.getProperty(_CTE_COUNTRY_CODE))); 


      strNameFile = req.getParameter(_PARAM_FICHERO);
      strDirFileParam = req.getParameter(_PARAM_DIR);
      strContent = req.getParameter(_PARAM_CONTENT);

      if (strNameFile != null && !strNameFile.equals("")) {
        if (strDirFileParam != null && !strDirFileParam.equals("")) {
          strDirFile = strDirFileParam;
        }
        log.trace("[RJAR]Existe el fichero");
    
        strFile = strDirFile+"/"+strNameFile;
        if (!isInsideDir(strFile, propiedades.getProperty(_CTE_DIR_FILE))) {
          throw new IllegalArgumentException(strFile);
        }

        fileToDownload = new FileInputStream(strFile); 
        ServletOutputStream out = res.getOutputStream(); 
      
        // Without explicit (or with an empty or a markup) content type the file is sent as a binary download
        String strType = String_helper.nullToEmpty(strContent).replaceAll(";.*", "").trim().toLowerCase();
        if (strType.equals("") || strType.endsWith("html") || strType.endsWith("xml")) {
          res.setContentType("application/octet-stream"); 
          // Set the Content Disposition Header so that a proper download dialog 
          // will be invoked
          res.setHeader("Content-Disposition", "attachment; filename=" + strNameFile); 
          
          // This allows for a % download completion to be displayed 
          res.setContentLength(fileToDownload.available()); 
        }
        else {
          res.setContentType(strContent);
        }
    
        int c; 
        // Read in the bytes from the file 
        while ((c = fileToDownload.read()) != -1) { 
          out.write(c); 
        } 
        out.flush(); 
  
        out.close(); 
        log.trace("[RJAR]Finaliza el servlet");
      }
      else {
        log.trace("[RJAR]Error en el nombre del fichero");
      }

    }
    catch (IOException e) {
    	log.trace(errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD) + " " + Exception_helper.getStackTrace(e));
    }
    catch(IllegalArgumentException e) {
    	log.trace(errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD) + " " + Exception_helper.getStackTrace(e));
    }
    finally {
        if (fileToDownload != null) {
        	fileToDownload.close(); 
        }
    }
  } /* End doPost method */  
  
} /* End ReadFileServlet class */
