/*
 * Turns an HTTP request body into a multiple-PDF print request, picks the localized message bundle
 * for the caller's locale, writes an HTML error page into a response, and loads stored document
 * bytes into an in-memory stream. Every method is static, and the methods share only constant
 * keys. buildRequest and the two document loaders need a ResourceBundle passed in to build their
 * error messages; getErrorBundleOPE is one way to obtain one for the request's locale. Failures
 * surface as CenBusinessRuleException with code -100 and a message read from that bundle.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.persistence.CenbdtDocumentos;
import com.cydenex.ocen.operacion.persistence.CenopePtccEsquemas;
import com.cydenex.ocen.operacion.servlets.CenOpeImprMultiplePdfRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeImprMultiplePdfRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.Od_Text_Analisis;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcrs.ConfigurationManager;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.w3c.dom.Document;

/**
 * CenOpeGenReportImprMultiPdfHelper.java
 * Helper de la impresion de multiples documentos Pdf
 */
public class CenOpeGenReportImprMultiPdfHelper {

	/**
	 * Serves both as the error code string and as the bundle key whose text becomes the message
	 * when buildRequest fails.
	 */
	private static final String _ERROR_EXECUT_MET = "ErrorWhileExecutingMethod";
	
	
	///////////////////////////////////////////////////////
    // PARAMETROS PRIVADOS PARA CARGAR BUNDLE DE MENSAJE //
    ///////////////////////////////////////////////////////
    private static final String SZ_BUNDLE_PACKAGE = "com.cydenex.ocen.util.bundle";
    private static final String CTE_BUNDLE_NAME = "baseNameBundle";
    private static final String SZ_OPE_PRO_BUNDLE = "ocen.operacion.bundle.properties";
	
    ///////////////////////////////
    // PARAMETROS PARA LECTURA   //
    ///////////////////////////////
    private static final int _MAX_VECTOR_SIZE = 4096;
    
    ///////////////////////////////////////
    // PARAMETROS CONSTANTES PARA ERROR  //
    ///////////////////////////////////////
    private static final String _REPORT_FILE = "NAME_FILE";
    /**
     * Name of the HTML template that getPageError renders. The constants around it are the
     * placeholder keys it fills.
     */
    private static final String _REPORT_ERROR = "GetBlobWithError.htm";
    private static final String _REPORT_MESSAGE = "DES_ERROR";
    private static final String REP_EXT_MESSA = "EXTENDED_ERROR";
    
    
    /**
     * Bundle keys for the two not-found cases. Each is also passed as the exception's code string.
     */
    private static final String _ERR_DOC_NOT_F = "PtWGenReportSchemaDocNotFound";
    private static final String _ERR_SCH_NOT_F = "PtWGenReportSchemaNotFound";
    
	
	
    /**
     * Parsea los datos de entrada de HttpServletRequest a un objeto 
     * @param request
     * @return
     */
    public static  ICenOpeImprMultiplePdfRequest buildRequest(HttpServletRequest request, ResourceBundle errorBundleBdi)  throws CenBusinessRuleException{
    	
    	CenOpeImprMultiplePdfRequestDOMImpl requestAux;
    	ICenOpeImprMultiplePdfRequest reqReturn;

        try {
            // The whole body must be XML. Reading it consumes the request input stream, so a later
            // step cannot read the body again.
            String strReg = getDataXML(request);
            Document document = DOMHelper.stringToDOM(strReg);
            requestAux = new CenOpeImprMultiplePdfRequestDOMImpl(document);
            reqReturn = (ICenOpeImprMultiplePdfRequest) requestAux;
        } catch (Exception nex) {
            nex.printStackTrace();
            throw new CenBusinessRuleException(-100, _ERROR_EXECUT_MET, errorBundleBdi.getString(_ERROR_EXECUT_MET), Exception_helper.getStackTrace(nex));
        }

        return reqReturn;
    }
    
    /**
     * Metodo que segun el locale obtenido en la request
     * selecciona el pack de su bundle especifico
     * @param req
     * @return
     * @throws CenBusinessRuleException
     */
    public static ResourceBundle getErrorBundleOPE(HttpServletRequest req) throws CenBusinessRuleException{
    	ResourceBundle errorBundle = null;
    	PropertiesLoader propertiesLoader = null;
    	Properties prop = null;
    	String bundleClass = null;
    	String strLanguageCode = null;
        String strCountryCode = null;
        // The base name is the package plus the value of baseNameBundle from the properties file.
        // For example, a value "Msg" gives "com.cydenex.ocen.util.bundle.Msg".
        // ResourceBundle.getBundle throws MissingResourceException when neither the locale nor any
        // fallback has a matching bundle.
        propertiesLoader = PropertiesLoader.getInstance();
		prop = propertiesLoader.getProperties(SZ_OPE_PRO_BUNDLE);
		bundleClass = SZ_BUNDLE_PACKAGE + "." + prop.getProperty(CTE_BUNDLE_NAME);
		
		// Both codes come from the request's preferred Locale. Per the servlet API, a request
		// without Accept-Language yields the server's default locale.
		strLanguageCode = req.getLocale().getLanguage();
		strCountryCode = req.getLocale().getCountry();
		
		// getBundle searches from the most specific candidate down. For es_ES it tries
		// baseName_es_ES, then baseName_es, then the default-locale candidates, and finally the
		// base bundle.
		errorBundle = ResourceBundle.getBundle(bundleClass, new Locale(strLanguageCode, strCountryCode));
		
	    return errorBundle;
    }
    
    /**
	 * Recogemos todos los datos mandados anteriormente en la request.
	 * @param req
	 * @return
	 */
	private static String getDataXML(HttpServletRequest req) throws IOException{
        // leidos starts at 0 so the first pass does not break. The loop ends only after read has
        // returned -1, which the check at the top of the next pass catches.
        int leidos = 0;
        byte bufAux[];
        bufAux = null;
        int maxVectorSize = _MAX_VECTOR_SIZE;
        ServletInputStream in = null;
        in = req.getInputStream();
        bufAux = new byte[maxVectorSize];
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        do {
                if(leidos < 0)
                        break;
                // Example: a 10000-byte body read in full chunks gives 4096, 4096 and 1808 bytes,
                // then -1. Only positive counts are appended, so a read of 0 appends nothing and
                // the loop runs again.
                leidos = in.read(bufAux, 0, maxVectorSize);
                if(leidos > 0)
                        bytes.write(bufAux, 0, leidos);
        } while(true);
        // The body is decoded once, in the request's character encoding when it names one.
        String encoding = req.getCharacterEncoding();
        return encoding != null ? bytes.toString(encoding) : bytes.toString();
	}
	
	public static void getPageError(HttpServletResponse response, String mensaje, String sExtendedMessage, String sNameFile) throws IOException{
		 PrintWriter out = null;
	       String sReportOut = null;
	       String sExMessage = null;
	       String sFile = null;
	    
	       // datos maps the template's placeholder keys to their values for Od_Text_Analisis.
	       // Hashtable rejects null values, so mensaje must be non-null or put throws
	       // NullPointerException.
	       Hashtable datos = new Hashtable(10);
	       Od_Text_Analisis myOdTextAnalisis = new Od_Text_Analisis();
	       String sPath = ConfigurationManager.getInstance().getReportsURL().toString().trim();
	       String sExtMessage = null;
	       sExMessage = sExtendedMessage;
	       sFile = sNameFile;
	    
	       // A null file name or extended message becomes an empty string so that it can be stored
	       // in the Hashtable.
	       if( sFile==null) {sFile  = "";}
	      
	       if( sExMessage==null) {sExMessage  = "";}
	     
	       datos.put(_REPORT_FILE, sFile);
	
	   
	       Log.getInstance().trace(mensaje+"||"+sExMessage);
	       sReportOut = _REPORT_ERROR;
	    
	       datos.put(_REPORT_MESSAGE, mensaje);
	     
	       // Line separators in the extended message, such as those in a stack trace, are replaced
	       // with spaces so that the detail is written into the template as a single line.
	       sExtMessage = String_helper.replace(sExMessage, System.getProperty("line.separator"), " ");
	     
	       datos.put(REP_EXT_MESSA, sExtMessage);
	      
	       // The content type is set before the output stream is opened.
	       response.setContentType("text/html");
	
	       try {
	             // Only MalformedURLException is caught and logged. Any other IOException from
	             // rendering propagates to the caller, while finally still closes the writer and,
	             // with it, the response stream.
	             out = new PrintWriter(response.getOutputStream(), true);
	             myOdTextAnalisis.setPathHtml(sPath);
	         
	             // The template name is resolved relative to the reports path set on the line
	             // before, so setPathHtml must run first.
	             myOdTextAnalisis.interpretaFicheroRelativoUrl(sReportOut, out, datos);
	       } 
	       catch(MalformedURLException mex){
	      
	             Log.getInstance().error(Exception_helper.getStackTrace(mex));
	             return;
	        }finally{
	      	  if (out != null) {
	      		  out.close();
	      	  }
	        }
	}
	
	
	/**
	 * Metodo para test
	 * @param conn
	 * @param idPtccSchema
	 * @param errorBundleOpe
	 * @return
	 * @throws IOException
	 * @throws SQLException
	 * @throws CenBusinessRuleException
	 */
	public static ByteArrayOutputStream getReportPdfByPtccSchemaTest(Connection conn, Long idPtccSchema, ResourceBundle errorBundleOpe) throws IOException, SQLException, CenBusinessRuleException{
		ByteArrayOutputStream baosPdf = null;
		CenopePtccEsquemas ptccEsquemas = null;
		byte[] fileByte = null;
		InputStream inputStream = null;
		
		// Looks up the schema row by id. A missing row raises the schema-not-found error and a row
		// without a document raises the document-not-found error, both with code -100.
		ptccEsquemas = CenopePtccEsquemas.read(conn, idPtccSchema);
		if ( ptccEsquemas!=null ){  //Si el esquema existe
			
			if ( !ptccEsquemas.isNullDoc()){  //Si tiene fichero
				fileByte = ptccEsquemas.getDoc();
				inputStream = new ByteArrayInputStream(fileByte);
				// JGCBdiHelperGenerateReportPdfOutStr reads only the stream, so the title and
				// extension passed here do not affect the bytes returned.
				baosPdf = JGCBdiHelperGenerateReportPdfOutStr(inputStream, ptccEsquemas.getTituloDoc(), ptccEsquemas.getExtension() );
			}else{
				throw new  CenBusinessRuleException (-100, _ERR_DOC_NOT_F,errorBundleOpe.getString(_ERR_DOC_NOT_F));
			}
		}else{
			throw new  CenBusinessRuleException (-100, _ERR_SCH_NOT_F,errorBundleOpe.getString(_ERR_SCH_NOT_F));
		}
		
		return baosPdf;
	}
	
	public static ByteArrayOutputStream getReportPdfByIdDocumTest(Connection conn, Long idDocum, ResourceBundle errorBundleOpe) throws IOException, SQLException, CenBusinessRuleException{
		ByteArrayOutputStream baosPdf = null;
		byte[] fileByte = null;
		InputStream inputStream = null;
		// Follows the same flow as the schema version, but over a document row. A missing row also
		// raises the schema-not-found key.
		CenbdtDocumentos pCenbdtDocumentos = CenbdtDocumentos.read(conn, idDocum);
		if ( pCenbdtDocumentos!=null ){  //Si el documento existe
			
			if ( !pCenbdtDocumentos.isNullDocBytes()){  //Si tiene fichero
				fileByte = pCenbdtDocumentos.getDocBytes();
				inputStream = new ByteArrayInputStream(fileByte);
				baosPdf = JGCBdiHelperGenerateReportPdfOutStr(inputStream, pCenbdtDocumentos.getNombreFichero(), ".pdf" );
			}else{
				throw new  CenBusinessRuleException (-100, _ERR_DOC_NOT_F,errorBundleOpe.getString(_ERR_DOC_NOT_F));
			}
		}else{
			throw new  CenBusinessRuleException (-100, _ERR_SCH_NOT_F,errorBundleOpe.getString(_ERR_SCH_NOT_F));
		}
		return baosPdf;
	}
	
	/**
	 * Copies the stream to its end into a new in-memory buffer in 8192-byte chunks and returns
	 * those bytes unchanged. The two String parameters are not read, and the stream is not closed
	 * here.
	 */
	public static ByteArrayOutputStream JGCBdiHelperGenerateReportPdfOutStr(InputStream inputStream, String extension, String tituloDoc) throws IOException, SQLException{
		ByteArrayOutputStream baosPdf = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];  
        int bytesRead;  
        while ((bytesRead = inputStream.read(buffer)) != -1) {  
        	baosPdf.write(buffer, 0, bytesRead);  
        }  
        return baosPdf;
	}
	
}
