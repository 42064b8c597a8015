package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Od_Text_Analisis;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcrs.ConfigurationManager;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class takes the name of the file in the request.
 * Reads its name
 * if exist it writes it as a byte stream
 * if not it returns the message of the corresponding error
 */
public class CenSapGetPdfServlet extends HttpServlet {

    private static final String _ERRORWHILEEXECUTINGMETHOD = "ErrorWhileExecutingMethod";
    private static final String _ERROR_NOT_FOUND_DIR_FILE_LINK_MAIL =
        "ErrorNotFoundDirFileLinkMail";
    private static final String _ERROR_NOT_FOUND_FILE_LINK_MAIL = "ErrorNotFoundFileLinkMail";
    private static final String _PARAM_FILE = "file";
    private static final String _CTE_LANGUAGE_CODE = "languageCode";
    private static final String _CTE_COUNTRY_CODE = "countryCode";
    private static final String _SZBUNDLECLASSNAME = "com.cydenex.ocen.util.bundle.CenSapResourceBundle";
    private static final String CTE_PATH = "path";
    private static final String _SZFILEPROPERTIES = "ocen.sap.CenSapReportBatch.properties";
    private static final String _REPORT_ERROR = "GetBlobWithError.htm";
    private static final String _PARAM_REPORT_FILE = "NAME_FILE";
    private static final String _PARAM_REPORT_MESSAGE = "DES_ERROR";
    private static final String _PARAM_REPORT_EXTENDED_MESSAGE = "EXTENDED_ERROR";

    /**
     *
     * @param req the request with which the servlet has been called
     * @param res the response that the servlet returns
     * @throws IOException
     */
    public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
        // GET is served exactly like POST, so a plain link can download a file.
        doPost(req, res);
    }

    /**
     *  Print this object
     *  @return a string with the values of the object
     */
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     *
     * @param req the request with which the servlet has been called
     * @param res the response that the servlet returns
     * @throws IOException
     */
    public void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException {
        //name of the file
        String strNameFile = null;
        String strNameFileHeader = "";
        //pathfile + name + extension
        String strFile = null;
        //flag error
        boolean boo_got_error = false;
        String str_message = " ";
        String str_extendedMessage = " ";
        Properties propiedades = null;
        ResourceBundle errorBundle = null;
        String strDirFile = null;
        Log log = Log.getInstance();
        FileInputStream fileToDownload = null;
        ServletOutputStream out = null;

        File dirFile = null;
        File filePdf = null;

        try {
            log.trace("Entra en el servlet");
            //read property file
            propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIES);
            //get path to file
            strDirFile = propiedades.getProperty(CTE_PATH);
            log.trace("Tras recuperar propiedades");
            //interface to error values
            errorBundle =
                    ResourceBundle.getBundle(_SZBUNDLECLASSNAME,
                                             new Locale(propiedades.getProperty(_CTE_LANGUAGE_CODE),
                                                        propiedades.getProperty(_CTE_COUNTRY_CODE))); //$NON-NLS-1$
            //get the name
            strNameFile = req.getParameter(_PARAM_FILE);

            dirFile = new File(strDirFile);
            filePdf = new File(strDirFile, strNameFile);

            // The checks run in this order: missing directory, then a missing or empty name, then
            // a missing file or one outside the directory. The first match sets the messages.
            // Canonical paths resolve ".." and links. Appending File.separator keeps a sibling
            // directory that shares the prefix, such as "/data/pdf2" against "/data/pdf", from
            // passing.
            if (dirFile.exists() == false) { //if directory no exists.

                log.trace("Error directorio no existe");
                boo_got_error = true;
                str_message = errorBundle.getString(_ERROR_NOT_FOUND_DIR_FILE_LINK_MAIL);
                str_extendedMessage = errorBundle.getString(_ERROR_NOT_FOUND_DIR_FILE_LINK_MAIL);

            } else if ((strNameFile == null) || (strNameFile.equals(""))) { //if name no exists.

                log.trace("Error fichero no existe");
                boo_got_error = true;
                str_message = errorBundle.getString(_ERROR_NOT_FOUND_FILE_LINK_MAIL);
                str_extendedMessage = errorBundle.getString(_ERROR_NOT_FOUND_FILE_LINK_MAIL);
            } //if exists the file

            //files outside the configured directory are treated as not found
            else if (filePdf.exists() == false
                    || !filePdf.getCanonicalPath().startsWith(dirFile.getCanonicalPath() + File.separator)) { //if the file no exists.

                log.trace("Error fichero no existe");
                boo_got_error = true;
                str_message = errorBundle.getString(_ERROR_NOT_FOUND_FILE_LINK_MAIL);
                str_extendedMessage = errorBundle.getString(_ERROR_NOT_FOUND_FILE_LINK_MAIL);
            } else {
                //it writes it as a byte stream to the client
                //name complete
                log.trace("Existe el fichero");
                strFile = strDirFile + "/" + strNameFile;
                //open the file
                fileToDownload = new FileInputStream(strFile);
                //reading
                out = res.getOutputStream();
                res.setContentType("application/pdf");
                //name file without codearray and without separation (_)
                strNameFileHeader = strNameFile.substring(16); //dont include codearray and separation

                // The header name drops the first 16 characters of the requested name. For
                // example, "0123456789ABCDE_report.pdf" becomes "report.pdf". A name shorter than
                // 16 characters throws StringIndexOutOfBoundsException, which the catch below
                // turns into the generic error page.
                res.setHeader("Content-Disposition", "attachment; filename=" + strNameFileHeader);
                // The content length is taken from available() before any byte is read.
                res.setContentLength(fileToDownload.available());

                int c;
                // Copies one byte at a time until read() returns -1 at end of file.
                while ((c = fileToDownload.read()) != -1) {
                    out.write(c);
                }
            }

            log.trace("Finaliza el servlet");
        } catch (Exception ex) {
            // Any exception from the steps above ends here. The full stack trace goes to the
            // log.
            boo_got_error = true;
            str_message = errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD);
            Log.getInstance().error(Exception_helper.getStackTrace(ex));
        } finally {
            //Destroyed streams
            if (fileToDownload != null) {
                // The streams are closed whether or not an error occurred, before any error page
                // is written.
                fileToDownload.close();
            }

            if (out != null) {
                out.flush();
                out.close();
            }

            //In case of error redirecting to an error screen.
            if (boo_got_error) {
                returnMessage(res, str_message, str_extendedMessage, strNameFile);
            }
        }
    }

    private static void returnMessage(HttpServletResponse res, String str_message,
                                      String str_extendedMessage,
                                      String str_nameFile) throws IOException {
        PrintWriter out = null;
        String str_reportOut = null;
        Hashtable datos = new Hashtable(10);
        Od_Text_Analisis my_Od_Text_Analisis = new Od_Text_Analisis();
        // The error template is located through the reports URL from ConfigurationManager,
        // trimmed.
        String str_path =
            ConfigurationManager.getInstance().getReportsURL().toString().trim();
        //one line of extended message
        String str_extendedMessageOneLine = null;

        //Filling attributes to return error message
        datos.put(_PARAM_REPORT_FILE, escapeHtml(str_nameFile));

        //Retrieving and interpreting the contents of the OD fragment corresponding to the error
        Log.getInstance().trace(str_message + "||" + str_extendedMessage);
        // GetBlobWithError.htm is filled from datos under the keys NAME_FILE, DES_ERROR and
        // EXTENDED_ERROR.
        str_reportOut = _REPORT_ERROR;
        datos.put(_PARAM_REPORT_MESSAGE, str_message);

        //Replace for one line variable.
        str_extendedMessageOneLine =
                String_helper.replace(str_extendedMessage, System.getProperty("line.separator"),
                                      " ");

        //Filling variables to return error message

        datos.put(_PARAM_REPORT_EXTENDED_MESSAGE, escapeHtml(str_extendedMessageOneLine));
        // Before this point the extended message was flattened to one line, by replacing the
        // platform line separator with spaces, and then HTML-escaped.
        res.setContentType("text/html");

        try {
            out = new PrintWriter(res.getOutputStream(), true);
            my_Od_Text_Analisis.setPathHtml(str_path);
            // A MalformedURLException here is only logged. The response then has its content type
            // set but no body from this method.
            my_Od_Text_Analisis.interpretaFicheroRelativoUrl(str_reportOut, out, datos);
        } catch (MalformedURLException mex) {
            Log.getInstance().error(Exception_helper.getStackTrace(mex));
        }
    } //end returnMessage

    /**
     * Replaces the five HTML-special characters so that file names and stack traces render as
     * text. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. Null input returns null.
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return null;
        }
        // Capacity starts at the input length. Each escape makes the output longer, so the buffer
        // may grow.
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

} //end class
