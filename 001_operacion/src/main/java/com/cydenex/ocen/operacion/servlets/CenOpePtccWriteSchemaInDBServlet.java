/*
 * Receives an upload sent as multipart (GET is routed to the same code). It reads the work permit
 * id, extension, date, title and state parameters, then inserts a schema row through
 * CenOpePtccHelper, using a header whose user, profile, language and country come from a
 * properties file. The uploaded bytes are written into the DOC binary column of
 * CENOPE_PTCC_ESQUEMAS for the new row, the row is updated, and the transaction is committed; any
 * exception rolls it back. The finally block returns the connection to the pool and writes a text
 * reply of the form id;message, where the message stays empty on success.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccEsquemas;
import com.cydenex.ocen.util.CampoBinarioOracle;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Multiparte;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CenOpePtccWriteSchemaInDBServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;
    
    public void doGet(HttpServletRequest req, HttpServletResponse res)
    throws IOException {
    // GET delegates to POST, so both verbs run the same upload handling.
    doPost(req,res);
    }

    public String toString ()
    {
        return ObjectAnalyzer.toString(this, false, true);
    }
    public void doPost(HttpServletRequest req, HttpServletResponse res)
    throws IOException{
    	
    // These are declared before the try so the catch blocks and finally can use them. idEsquema
    // stays 0 unless a schema row is returned, and strMessage stays empty unless something fails.
    Connection conn = null;
    Pool dbPool = null;
    ResourceBundle errorBundle = null; 
    String strMessage = "";
    CenopePtccEsquemas pCenopePtccEsquemas = null;
    CenOpePtccHelper ptccHelp = new CenOpePtccHelper();
    String strExtension = "";
    String strTitulo = "";
    String strFecha = "";
    long lIdEstado=0;
    long lIdPermTrabajo=0;
    long idEsquema = 0;
    Multiparte multiPart = null;
    ByteArrayOutputStream data = new  ByteArrayOutputStream();
    
    try{
    	LOG_INSTANCE.trace("INI - CenOpePtccWriteSchemaInDBServlet");    	
        dbPool = Pool.getInstance();
        conn = dbPool.getConnection("dbcenope",this.getClass().getName());            	    
        // With auto-commit off, the binary write and the row update only take effect at the commit
        // below. A failure in either step is rolled back by the catch blocks.
        conn.setAutoCommit(false);
        // The same data stream handed to Multiparte here is later passed to the binary column
        // write as the document content.
        multiPart = new Multiparte(req, data, 10000000);
        
        // Long.parseLong throws NumberFormatException when this parameter (or ESTADO below) is
        // absent or not numeric. The generic catch turns that into the reply message.
        lIdPermTrabajo = Long.parseLong(multiPart.getParametro("ID_PERM_TRABAJO"));
        strExtension = multiPart.getParametro("EXTENSION");       
        strFecha = multiPart.getParametro("FECHA");
        strTitulo = multiPart.getParametro("TITULO");
        // Titles are capped at 120 characters. For example, a 150-character title keeps characters
        // 0 through 119, and both versions are traced.
        if(strTitulo.length() > 120){
	        LOG_INSTANCE.trace("Título del esquema que llega al servidor: "+strTitulo);
	        strTitulo = strTitulo.substring(0,120);
	        LOG_INSTANCE.trace("Título del esquema tras cortarlo: "+strTitulo);
        }
        lIdEstado = Long.parseLong(multiPart.getParametro("ESTADO"));
        errorBundle = getErrorBundleOPE();
        
        // The header's user, profile, language and country come from the general properties file,
        // not from the HTTP request. The header also carries this connection.
        CenOpeRqHeaderData cenOpeHeader = initialize(conn,errorBundle);
        
        pCenopePtccEsquemas = ptccHelp.insertSchema(
        		cenOpeHeader,
        		lIdPermTrabajo,
        		strTitulo,
        		strExtension,
        		lIdEstado,
        		strFecha);
        // A null result means no schema row was created. The commit is skipped, idEsquema stays 0,
        // and the reply carries the ErrorOnAction text with this servlet's name as its argument.
        if(pCenopePtccEsquemas!=null){
			// Once this is set, the id is reported even if a later step fails, so a reply can
			// carry both a nonzero id and an error message.
			idEsquema = pCenopePtccEsquemas.getIdPtccEsquema();
			LOG_INSTANCE.trace("Inicio de carga del archivo del esquema: "+idEsquema); 
			// This builds the row condition for the binary write. For example, id 57 gives
			// "ID_PTCC_ESQUEMA = 57".
			StringBuffer strBuffer = new StringBuffer("ID_PTCC_ESQUEMA = ");
			strBuffer.append(pCenopePtccEsquemas.getIdPtccEsquema());
			CampoBinarioOracle pCB = new CampoBinarioOracle();
			pCB.escribirCampoBinario( data,conn,"CENOPE_PTCC_ESQUEMAS", "DOC", strBuffer.toString());
			// The row object is persisted after its DOC column is written, inside the same
			// uncommitted transaction.
			pCenopePtccEsquemas.update(conn);			
			LOG_INSTANCE.trace("Cargado documento en esquema: "+idEsquema);			
			
			conn.commit();
			LOG_INSTANCE.trace("Fin de carga de esquema: "+idEsquema);
        }else{
        	LOG_INSTANCE.trace("No se ha creado el esquema");
        	Object dato[] = {"CenOpePtccWriteSchemaInDBServlet"};
        	// The cast requires the bundle loaded by getErrorBundleOPE to be a
        	// CenOpeResourceBundle.
        	strMessage = ((CenOpeResourceBundle)errorBundle).getString("ErrorOnAction",dato);
        }
        LOG_INSTANCE.trace("FIN - CenOpePtccWriteSchemaInDBServlet");
	}
	catch(SQLException e){
    	// SQL errors and all other exceptions are handled the same way: roll back, use the
    	// exception text as the reply message, and log it with a timestamp.
    	rollbackQuietly(conn);
    	strMessage = e.toString();
        e.printStackTrace();
        LOG_INSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
	}
	catch(Exception e){
    	rollbackQuietly(conn);
    	strMessage = e.toString();
        e.printStackTrace();
        LOG_INSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
	}
    finally{
        // Cleanup and the reply happen here, so a failure also produces an id;message reply, with
        // the exception text as the message.
        dbPool.freeConnection("dbcenope",this.getClass().getName(), conn);
        conn=null;
        LOG_INSTANCE.dump();
        res.setContentType("text/html");
        createPageReturn(res, idEsquema, strMessage);        	
    }    
}  
    
    private static void rollbackQuietly(Connection conn) {
        // The null check covers a failure before a connection was obtained. A rollback error is
        // only logged, so the message already set from the original exception is the one returned.
        if (conn != null) {
            try {
                conn.rollback();
            } catch (SQLException ex) {
                LOG_INSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
            }
        }
    }

    /**
     * The bundle class name is the package plus "." plus the baseNameBundle property; a value X
     * gives "com.cydenex.ocen.util.bundle.X". The locale comes from LanguageCode and CountryCode
     * in the general properties file.
     */
    private static ResourceBundle getErrorBundleOPE()
            throws CenBusinessRuleException {
        ResourceBundle errorBundle = null;
        PropertiesLoader propertiesLoader = null;
        Properties prop = null;

        String bundleClass = null;

        String strLanguageCode = null;
        String strCountryCode = null;


        propertiesLoader = PropertiesLoader.getInstance();
        prop = propertiesLoader.getProperties(SZ_OPE_PROPERTIES_BUNDLE);

        bundleClass = SZ_BUNDLE_PACKAGE + "." + prop.getProperty(CTE_BUNDLE_NAME);

        prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);

        strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
        strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);

        errorBundle = ResourceBundle.getBundle(bundleClass, new Locale(strLanguageCode,
                strCountryCode));

        return errorBundle;
    }
    
	/**
	 * Builds a request header from fixed properties rather than from a caller session. It is
	 * public and static, so it needs no servlet instance. UserId and ProfileId must be numeric, or
	 * a NumberFormatException is raised.
	 */
	public static CenOpeRqHeaderData initialize(Connection conn, ResourceBundle errorBundle) throws SQLException
	{	
		Properties prop = null;
	    String strLanguageCode=null;
	    String strCountryCode=null;
	    String strLoginName=null;
	    String strProfile=null;
	    long userId = 0l;
		CenOpeRqHeaderData batchSessionObject=null;
	    
		PropertiesLoader propertiesLoader = PropertiesLoader.getInstance();
		prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);
	
	    strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
	    strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);
	    strLoginName = prop.getProperty(CTE_USER_NAME);
	    strProfile = prop.getProperty(CTE_PROFILE);
	    // new Long(String) parses the same way Long.parseLong does, so a missing or non-numeric
	    // UserId fails here.
	    userId = new Long(prop.getProperty(CTE_USER_ID)).longValue();
		
	    User user = new User();
	    user.setName(strLoginName);
	    user.setId(userId);	    
	    Language language = new Language();
	    language.setLanguageCode(strLanguageCode);
	    
	    Country country = new Country();  
	    country.setCountryCode(strCountryCode);    
	    
	    Profile profile = new Profile();
	    profile.setId(Long.parseLong(strProfile));
	    
	    batchSessionObject = new CenOpeRqHeaderData(conn, user, profile,
				language, country);
	    // Attaching the error bundle lets code that receives the header build localized messages.
	    batchSessionObject.setErrBundle(errorBundle);

	    return batchSessionObject;
	}

    private void createPageReturn(HttpServletResponse response,long idEsquema,String message)
    throws IOException {
    	response.setContentType("text/html");
        PrintWriter out = response.getWriter();
        // The reply is the id, a semicolon, and the escaped message. For example, id 57 with no
        // error prints "57;", and a failure before insert prints "0;" followed by the exception
        // text.
        out.print(idEsquema);
        out.print(";");
        out.print(escapeHtml(message));
        out.flush();
        out.close();
    }

    /**
     * Replaces the five characters < > & " ' with HTML entities and copies the others unchanged.
     * For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. A null input returns null, and
     * the buffer starts at the input length and grows as entities are added.
     */
    static String escapeHtml(String text) {
        if (text == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * These are the keys read from the general properties file and the bundle properties file, and
     * the two file names passed to PropertiesLoader.
     */
    private static final Log LOG_INSTANCE = Log.getInstance();
    private static final String CTE_LANGUAGE_CODE = "LanguageCode";
    private static final String CTE_COUNTRY_CODE = "CountryCode";
    private static final String CTE_USER_NAME = "UserName";
    private static final String CTE_USER_ID = "UserId";
    private static final String CTE_PROFILE = "ProfileId";
    private static final String SZ_BUNDLE_PACKAGE = "com.cydenex.ocen.util.bundle";    
    private static final String CTE_BUNDLE_NAME = "baseNameBundle";         
    private static final String SZ_OPE_PROPERTIES_BUNDLE = "ocen.operacion.bundle.properties";
    private static final String SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.CenOpeGenericReports.properties";

}
