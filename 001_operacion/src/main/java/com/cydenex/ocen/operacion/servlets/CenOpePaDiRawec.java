/*
 * Servlet that streams a daily report as an inline PDF and falls back to an HTML error page. GET
 * is forwarded to POST. doPost reads the database profile and a fixed user, profile, language and
 * country from property nodes, opens a pooled connection with auto-commit off and packs it all
 * into a CenRqHeaderData. getPdf then reads the FECHA, CENTRAL, ID_NODO and VALIDADO parameters
 * and has CenOpePaDiRawecPdf write the document to the response stream. On failure, returnMessage
 * fills an HTML template with escaped messages. The connection is committed and returned to the
 * pool in a finally block.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.operacion.helper.CenOpePaDiRawecPdf;
import com.cydenex.ocen.operacion.helper.CenOpePaDiRawecPdfHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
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
import isf.util.log.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet para PDF.
 * 
 **/
public class  CenOpePaDiRawec
  extends HttpServlet
{

    /**
     * Bundle key for the generic error text that getPdf shows when an exception other than
     * CenBusinessRuleException occurs.
     */
    private static final String _ERRORWHILEEXECUTINGMETHOD = "ErrorWhileExecutingMethod";

    private static final String _PARAM = "PAR";

    /**
     * Property node that supplies the language, country, user and profile used to build the
     * request header.
     */
    private static final String _SZFILEPROPERTIES =
      "ocen.operacion.processBG";
    /**
     * Property node that supplies the database profile name for the connection pool.
     */
    private static final String _SZFILEPROPERTIESGENERAL =
      "ocen.operacion.general";

    /**
     * Keys read from the two property nodes above. The id values must parse as long, or
     * Long.valueOf throws inside doPost.
     */
    private static final String _CTE_DB = "dbProfileName";    
    private static final String _CTE_LANGUAGE_CODE = "language_code";    
    private static final String _CTE_COUNTRY_CODE  = "country_code";    
    private static final String _CTE_USER_NAME = "user_name";    
    private static final String _CTE_USER_ID   = "user_id";    
    private static final String _CTE_PROFILE_ID   = "profile_id";    
    
    /** Bundle donde estan los codigos y mensaje de error **/
    private static final String _SZBUNDLECLASSNAME =
      "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    
    
    /**
     * Error template name, resolved against the reports URL from ConfigurationManager.
     */
    private static final String _REPORT_ERROR = "GetBlobWithErrorReport.htm";
    
    
    /**
     * Placeholder names in the error template, filled from the Hashtable built in returnMessage.
     */
    private static final String _PARAM_REPORT_MESSAGE = "DES_ERROR";
    private static final String _PARAM_REPORT_EXTENDED_MESSAGE = "EXTENDED_ERROR";
    private static final String _PARAM_REPORT_NAME_FILE = "NAME_FILE";
    
    /**
     * Initial capacity of that Hashtable, which receives three entries.
     */
    private static final int _MINIMUM_VECTOR_SIZE = 10;

    private static final int _MAXIMUM_VECTOR_SIZE = 4096;
    
    
    /** Metodo que redirige el metodo GET al POST **/
    public void doGet ( HttpServletRequest req, HttpServletResponse res )
      throws java.io.IOException
    {
      // GET and POST are handled the same way, so report links can pass their parameters in the
      // query string.
      doPost ( req, res );
    }

    /** Metodo solicitado por el mecanismo de depuracion **/
    public String toString()
    {
      return ObjectAnalyzer.toString(this, false, true);
    } 

    

    /**
     * Headers are set before any work begins, so the response is declared as PDF even if an error
     * page is written later.
     */
    public void doPost( HttpServletRequest req, HttpServletResponse res )
        throws java.io.IOException
        {
          Pool            refPool=null;
          Connection      conn=null;
          
          String str_nameFile = "";
          Properties propiedades=null;
          boolean boo_got_error = false;
          // doPost never reassigns this value, so an error caught here produces a page whose main
          // message is a single space and whose detail is the stack trace.
          String str_message = " ";
          String str_extendedMessage = " ";
          ResourceBundle errorBundle = null;
          String profileDb = null;
          String strLanguage = null;
          String strCountry = null;
          String strProfileId= null;
          String strUserName = null;
          String strUserId   = null;
  
          CenRqHeaderData header = null;

          try
          {
              String strArchivo = "RawecDairyReport";
              
              // The expiry and cache headers make the browser fetch the report again each time,
              // and "inline" shows it in the browser under the name RawecDairyReport.pdf.
              res.setHeader("expires", "0");          
              res.setContentType("application/pdf");
              res.setHeader("Pragma", "public");            
              res.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
              res.setHeader("max-age", "0");                                
              
              res.setHeader("Content-Disposition", "inline; filename=\"" +strArchivo + ".pdf\"");      

              profileDb = Properties_helper.getPropertyFromNode(_SZFILEPROPERTIESGENERAL , _CTE_DB);                

              
              // parametros para codigos de mensaje
              strLanguage = Properties_helper.getPropertyFromNode(_SZFILEPROPERTIES, _CTE_LANGUAGE_CODE);
              strCountry = Properties_helper.getPropertyFromNode(_SZFILEPROPERTIES, _CTE_COUNTRY_CODE);
              strUserName= Properties_helper.getPropertyFromNode(_SZFILEPROPERTIES, _CTE_USER_NAME);
              strUserId= Properties_helper.getPropertyFromNode(_SZFILEPROPERTIES, _CTE_USER_ID);
              strProfileId= Properties_helper.getPropertyFromNode(_SZFILEPROPERTIES, _CTE_PROFILE_ID);

              // The bundle locale comes from the configured language and country, not from the
              // caller's request.
              errorBundle = ResourceBundle.getBundle(_SZBUNDLECLASSNAME, new Locale(strLanguage,strCountry));              
              
              refPool = Pool.getInstance();           
              conn = refPool.getConnection( profileDb, this.getClass().getName());
              // With auto-commit off, nothing is committed until the commit in the finally block,
              // which runs whether or not the report succeeded.
              conn.setAutoCommit(false);

              header = new CenRqHeaderData();
              
              Profile profile = new Profile();
              // A missing or non-numeric profile_id or user_id throws NumberFormatException here;
              // the generic catch below turns it into the error page.
              profile.setId(Long.valueOf(strProfileId));              

              User user = new User();
              user.setId(Long.valueOf(strUserId));
              user.setName(strUserName);

              Language language = new Language();
              language.setLanguageCode(strLanguage);

              Country country = new Country();
              country.setCountryCode(strCountry);              
              
              header.setConn(conn);
              header.setUser(user);
              header.setLanguage(language);
              header.setCountry(country);
              header.setProfile(profile);
              
              // getPdf catches its own failures and writes the error page itself, so only failures
              // before this call, or IOExceptions it rethrows, reach the catch below.
              getPdf(res, req, errorBundle, header);
          }
          catch(Exception ex)
          {
            ex.printStackTrace();
            boo_got_error = true;
            str_extendedMessage = Exception_helper.getStackTrace(ex);
          }
          finally
          {    
            // The commit runs on both the success and the failure path. A commit failure also
            // marks the request as failed and replaces the extended message.
            if (conn != null) {
            try {
              conn.commit();
            }
            catch (SQLException ex) {
              ex.printStackTrace();
              boo_got_error = true;
              str_extendedMessage = Exception_helper.getStackTrace(ex);
            }
            // The connection is returned under the literal pool name "dbcenope", and the class
            // name comes from a newly created instance.
            refPool.freeConnection("dbcenope", new  CenOpePaDiRawec().getClass().getName(), conn);
            conn = null;
            }
          }
          if (boo_got_error) {
            // The error page is written to the same response after the PDF headers were set;
            // returnMessage switches the content type to text/html.
            returnMessage( res, str_message, str_extendedMessage, str_nameFile );
          }
        }


    
    /*
     * metodo que genera PDF
     */
    private static void getPdf(HttpServletResponse res, HttpServletRequest  req, ResourceBundle errorBundle, CenRqHeaderData header)
      throws IOException
    {  
      long lon_id_docum=0;      
      boolean boo_got_error = false;
      String str_req="";      
      String str_message = " ";
      String str_extendedMessage = " ";
      String str_nameFile = "";
      
         try {
            // Long.valueOf throws NumberFormatException when ID_NODO or VALIDADO is missing or not
            // numeric, and that leads to the generic error message below.
            String strFecGen = req.getParameter("FECHA");           
            String strDescCentral = req.getParameter("CENTRAL");
            long idNodo = Long.valueOf(req.getParameter("ID_NODO"));
            long validado = Long.valueOf(req.getParameter("VALIDADO"));
            
            ServletOutputStream out = res.getOutputStream();
            // The helper turns the FECHA text into a Calendar, and only its Date value is passed
            // to the PDF builder.
            Calendar calendar = CenOpePaDiRawecPdfHelper.convDateCal(strFecGen);
            CenOpePaDiRawecPdf refPdf = new CenOpePaDiRawecPdf();
            refPdf.createPdf(errorBundle, header,out, calendar.getTime(), strDescCentral, idNodo, validado);
            // Closing the stream ends the response, so a failure after this point cannot append
            // anything to the PDF.
            out.flush();
            out.close();
          } catch ( CenBusinessRuleException bex)
            {
              bex.printStackTrace();
              boo_got_error = true;
              // Business rule failures show both the rule's description and its extended
              // description on the error page.
              str_message = bex.getErrorDescription();
              str_extendedMessage = bex.getExtendedErrorDescription();
            }
            catch ( Exception nex)
            {
              nex.printStackTrace();
              boo_got_error = true;
              // For any other exception the page shows only the bundle's generic text; the stack
              // trace goes to the log, and the extended message stays a single space.
              str_message = errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD);
              Log.getInstance().error( Exception_helper.getStackTrace( nex ) );
            }
            if (boo_got_error) {
              returnMessage( res, str_message, str_extendedMessage, str_nameFile );
            }
    }
    
    
    /**
     * Builds the placeholder table, renders the error template from the reports URL into the
     * response as HTML, and logs both messages at trace level first.
     */
    private static void returnMessage(HttpServletResponse res, String str_message,
                      String str_extendedMessage, String str_nameFile)
                      throws IOException
    {


      PrintWriter out = null;
      String str_reportOut = null;
      Hashtable datos = new Hashtable(_MINIMUM_VECTOR_SIZE);
      Od_Text_Analisis my_Od_Text_Analisis = new Od_Text_Analisis();
      String str_path = ConfigurationManager.getInstance().getReportsURL().toString().trim();
      String str_extendedMessageOneLine = null;


      datos.put(_PARAM_REPORT_NAME_FILE, str_nameFile);

      Log.getInstance().trace( str_message + "||" + str_extendedMessage);

      str_reportOut = _REPORT_ERROR;

      // Both messages are HTML-escaped so their text cannot break the template markup.
      datos.put(_PARAM_REPORT_MESSAGE, CenOpePtccWriteSchemaInDBServlet.escapeHtml(str_message));
      // Line separators become spaces, so a stack trace with a separator between each frame is
      // inserted as one line.
      str_extendedMessageOneLine = String_helper.replace(str_extendedMessage,System.getProperty("line.separator"),
                                                         " ");

      datos.put(_PARAM_REPORT_EXTENDED_MESSAGE, CenOpePtccWriteSchemaInDBServlet.escapeHtml(str_extendedMessageOneLine));
      res.setContentType("text/html");

      try
      {
        // Auto-flush is on, so each line the template writer prints is flushed at once.
        out = new PrintWriter( res.getOutputStream(),true );
        my_Od_Text_Analisis.setPathHtml(str_path);
        my_Od_Text_Analisis.interpretaFicheroRelativoUrl(str_reportOut,out,
          datos);
      }
      catch ( MalformedURLException mex )
      {
          // A malformed reports URL is only logged, so the client gets an HTML response with no
          // template content.
          Log.getInstance().error( Exception_helper.getStackTrace (mex)) ;
      }
      finally
      {
        // Closed in finally, so the response stream is released even when rendering fails.
        out.close();
      }

    }



}
