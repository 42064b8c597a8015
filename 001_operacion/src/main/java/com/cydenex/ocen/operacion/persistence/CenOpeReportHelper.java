package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.persistence.CenbdtDocumentos;
import com.cydenex.ocen.util.ByteArrayDataSource;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.db.Pool;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import isf.xml.XMLHelper;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.MimetypesFileTypeMap;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;

import org.apache.avalon.framework.logger.ConsoleLogger;
import org.apache.avalon.framework.logger.Logger;
import org.apache.commons.io.output.NullOutputStream;
import org.apache.fop.apps.Driver;
import org.apache.fop.messaging.MessageHandler;
import org.w3c.dom.Document;

/**
 * Esta clase permite definir los métodos que ayudarán a obtener muchas de las
 * funcionalidades necesarias para la generación de reportes. Entre estas
 * funcionalidades se consideran las siguientes: <br>
 * <br>
 * <ul>
 * <li>Obtener los documentos necesarios para la generación de reportes,
 * específicamente los templates de los reportes (en formato XSL).</li>
 * <li>Renderizar como PDF en OutputStream.</li>
 * <li>Obtener el path de los logos que posee la empresa o corredor que genere
 * la anulación o endoso.</li>
 * <li>Obtener un OutputStream desde un InputStream.</li>
 * <li>Obtener un byte[] desde un InputStream.</li>
 * <li>Guardar un archivo en el disco duro tomando algún flujo o buffer de
 * bytes.</li>
 * <li>Enviar un e-mail a terceros.</li>
 * <li>Generar el requestData (RQ), necesario en casi todos los métodos de
 * persistencia de la clase de contenido.</li>
 * </ul>
 * 
 */
public class CenOpeReportHelper {

    /**
     * Nombre de la propiedad con el host SMTP.
     */
    private static final String _STR_HOST_SMTP = "mail.smtp.host";

    /**
     * Tamaño inicial de los vectores.
     */
    private static final int _INITIAL_SIZE = 10;

    /**
     * Variable que contiene el nombre base de los archivos de
     * properties.
     */
    private static final String _SZFILEPROPERTIESBUNDLE = "ocen.operacion.bundle.properties";

    /**
     * Variable que contiene el nombre base del paquete con todos los bundles
     * de la aplicación.
     */
    private static final String _SZBUNDLEPACKAGE = "com.cydenex.ocen.util.bundle";

    /**
     * Caracter que representa el punto.
     */
    private static final char _CHAR_POINT = '.';

    /**
     * Variable que contiene el nombre del bundle para los properties de BF.
     */
    private static final String _CTE_BUNDLE_NAME = "baseNameBundle";

    /**
     * Variable que contiene el nombre base de los archivos de
     * properties.
     */
    private static final String _SZFILEPROPERTIESGENERAL = "ocen.operacion.processBG.properties";

    /**
     * Variable que contiene el nombre del parámetro con el código de idioma.
     */
    private static final String _CTE_LANGUAGE_CODE = "language_code";

    /**
     * Variable que contiene el nombre del parámetro con el código de país.
     */
    private static final String _CTE_COUNTRY_CODE = "country_code";

    /**
     * Variable que contiene el nombre del parámetro para el login de name en la persona.
     */
    private static final String _CTE_USER_ID = "user_id";

    /**
     * Variable que contiene el nombre del parámetro con el perfil del usuario.
     */
    private static final String _CTE_PROFILE = "profile_id";

    /**
     * Campo que contendra el profile del usuario a logear.
     */
    private static String _strProfile = "";

    /**
     * Instancia del log.
     */
    private static Log _logInstance = Log.getInstance();

    /**
     * Duplica las comillas simples para usar el valor dentro de un literal SQL.
     * 
     * @param value
     *            valor a escapar
     * @return valor escapado, o null si el valor es null
     */
    private static String escapeSqlLiteral(String value) {
        // Doubling each single quote keeps the value inside one SQL string literal: O'Hara becomes
        // O''Hara. A null value stays null, and when it is concatenated the literal becomes the
        // text 'null'.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Metodo que permite obtener el docuemnto de la base de datos, a través de
     * su código.
     * 
     * @param conn
     *            Conexión a la base de datos
     * @param sId
     *            Id del documento a obtener
     * @return InputStream con los bytes del archivo recuperado
     * @throws SQLException
     *             Indica un error en la base de datos
     */
    public static InputStream getDocument(Connection conn, String sId)
            throws SQLException {
        InputStream input = null;
        String sIdDocum = "";
        // Only the caller's code value is escaped here; the column name and the quotes are fixed
        // text.
        String sWhere = "COD_DOCUM = '"
                + escapeSqlLiteral(sId) + "'";
        long idDocum = 0;
        CenbdtDocumentos doc = null;
        // If several rows share the same code, only the first one returned by search is used.
        List list = CenbdtDocumentos.search(conn, sWhere, null);
        int SIZE = list.size();
        // When no row has this code, the method returns null, so callers must check the stream
        // before reading it.
        if (SIZE > 0) {
            doc = (CenbdtDocumentos) list.get(0);
            idDocum = doc.getIdDocum();
            sIdDocum = String.valueOf(idDocum);
            // ID_DOCUM is numeric and comes from the row just found, so it is appended without
            // quotes.
            input = obtenerCampoBinario(conn, "CENBDT_DOCUMENTOS",
                    "DOC_BYTES", "ID_DOCUM ="
                            + sIdDocum);
        }
        return input;
    }

    /**
     * Metodo que transforma el docuemnto XML de contenido de reporte, a través
     * de un XSL template a dar formato PDF.
     * 
     * @param report
     *            Documento XML con el contenido del reporte.
     * @param xslTemplate
     *            Documento xsl con el formato de salida del reporte.
     * @return OutputStream de salida
     * @throws IOException
     *             indica un error de I/O al generar la salida del pdf
     */
    public static ByteArrayOutputStream renderXMLToPDF(Document report,
            InputStream xslTemplate) throws IOException {
        // The whole PDF is kept in memory, so memory use grows with the size of the report.
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            Driver driver = new Driver();
            Logger log = null;
            log = new ConsoleLogger(2);
            // The screen logger is a static FOP setting, so every render in the same JVM shares
            // it.
            MessageHandler.setScreenLogger(log);
            driver.setLogger(log);
            driver.setRenderer(Driver.RENDER_PDF);
            driver.setOutputStream(out);

            TransformerFactory factory = TransformerFactory.newInstance();
            Transformer transformer = factory.newTransformer(new StreamSource(
                    xslTemplate));

            Source src = new StreamSource(new StringReader(XMLHelper
                    .getDocumentXML(report)));

            // FOP receives SAX events directly from the XSLT transformer, so the intermediate FO
            // document is never written out as text.
            Result res = new SAXResult(driver.getContentHandler());

            // The template stream is consumed by the transformer and is not closed here; closing
            // it is up to the caller.
            transformer.transform(src, res);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure in the transform or the layout reaches the caller as an IOException with
            // no message; the stack trace only goes to standard error.
            throw new IOException();
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so the returned buffer can still be
            // read after this.
            out.close();
        }

        return out;
    }

    /**
     * Metodo que transforma el docuemnto XML de contenido de reporte, a través
     * de un XSL template, a formato PDF descartando la salida, para obtener el
     * número de páginas.
     * 
     * @param report
     *            Documento XML con el contenido del reporte.
     * @param xslTemplate
     *            Documento xsl con el formato de salida del reporte.
     * @return número de páginas del PDF generado
     * @throws IOException
     *             indica un error de I/O al generar la salida del pdf
     */
    public static long preRenderXMLToPDF(Document report,
            InputStream xslTemplate) throws IOException {
        // The rendered bytes are thrown away and only the layout result is kept. The cost is still
        // that of a full render.
        NullOutputStream out = new NullOutputStream();
        long loPages = 0;

        try {
            Driver driver = new Driver();
            Logger log = null;
            log = new ConsoleLogger(2);
            MessageHandler.setScreenLogger(log);
            driver.setLogger(log);
            driver.setRenderer(Driver.RENDER_PDF);
            driver.setOutputStream(out);

            TransformerFactory factory = TransformerFactory.newInstance();
            Transformer transformer = factory.newTransformer(new StreamSource(
                    xslTemplate));

            Source src = new StreamSource(new StringReader(XMLHelper
                    .getDocumentXML(report)));

            Result res = new SAXResult(driver.getContentHandler());

            transformer.transform(src, res);

            // The page count is only available after the transform has finished driving FOP.
            loPages = driver.getResults().getPageCount();
            Log.getInstance().trace("P\u00e1ginas -->" + loPages);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new IOException();
        } finally {
            out.close();
        }

        return loPages;
    }

    /**
     * Metodo que permite obtener un campo binario a partir de una tabla, un
     * campo especifico y una condicion.
     * 
     * @param conexion
     *            Conexion con la base de datos
     * @param Str_tabla
     *            Nombre de la tabla donde se hara la busqueda
     * @param Str_campo
     *            Campo binario donde se obtendra el dato binario
     * @param Str_condicion
     *            Condicion
     * @return Dato binario obtenido
     * @throws SQLException
     *             Exception de sql
     */
    private static InputStream obtenerCampoBinario(Connection conexion,
            String Str_tabla, String Str_campo, String Str_condicion)
            throws SQLException {

        Statement sentencia = null;
        ResultSet resultado = null;
        InputStream blobInputStream = null;
        String Str_sentencia = null;

        try {
            sentencia = conexion.createStatement();
            // The condition is placed into the SQL text exactly as given. Callers must pass a
            // fragment that is already valid SQL, because nothing here escapes it.
            Str_sentencia = "SELECT " + Str_campo + " FROM " + Str_tabla
                    + " WHERE " + Str_condicion;
            resultado = sentencia.executeQuery(Str_sentencia);
            // Only the first row is read. With no row, or a null BLOB, the method returns null.
            if (resultado.next()) {
                // The cast requires the Oracle JDBC result set; any other driver's result set
                // fails with a ClassCastException.
                BLOB blob = ((OracleResultSet) resultado)
                        .getBLOB(Str_campo);
                if (blob != null) {
                    blobInputStream = blob.getBinaryStream();
                }
            }
        } catch (SQLException eSql) {
            eSql.printStackTrace();
            throw eSql;
        } finally {
            if (sentencia != null) {
                sentencia.close();
            }
            if (resultado != null) {
                resultado.close();
            }
        }

        return blobInputStream;
    }

    /**
     * Metodo que permite obtener el path real de una entidad, dado su id.
     * 
     * @param conn
     *            Conexión a la base de datos
     * @param sIdLogo
     *            código del logo de la entidad
     * @param sLogoServletPath
     *            Path del servlet para invocar el logo
     * @return Path real donde se almacena la información de la entidad en el
     *         servidor web.
     * @throws CenBusinessRuleException
     *             Indica una excepción de negocios.
     * @throws SQLException
     *             Indica que se ha tenido un error de base de datos
     * @throws InvalidRequest
     *             error en la construcción de entrada del request
     */
    public static String getLogoPath(Connection conn, String sIdLogo,
            String sLogoServletPath) throws CenBusinessRuleException,
            SQLException, InvalidRequest {
        // _INITIAL_SIZE is only a capacity hint, and the buffer grows as needed.
        StringBuffer strLogoPath = new StringBuffer(_INITIAL_SIZE);
        long idDocum = 0;
        CenbdtDocumentos cenbdtDoc = null;
        List list = CenbdtDocumentos.search(conn, "COD_DOCUM = '"
                + escapeSqlLiteral(sIdLogo) + "'", null);
        int SIZE = list.size();
        // When no document has this code, idDocum stays 0 and the URL is still built with
        // ID_DOCUM=0.
        if (SIZE > 0) {
            cenbdtDoc = (CenbdtDocumentos) list.get(0);
            idDocum = cenbdtDoc.getIdDocum();
        }
        // For example, servlet path /logo and a document id of 15 give /logo?ID_DOCUM=15.
        strLogoPath.append(sLogoServletPath).append("?ID_DOCUM=").append(
                (URLEncoder.encode(Long.toString(idDocum))));
        return strLogoPath.toString();
    }

    /**
     * Convierte un InputStream a un OutputStream.
     * 
     * @param in
     *            InputStrean a convertir
     * @return OutputStream resultado de la conversión
     * @throws IOException
     *             indica un error de I/O al leer el inputstream
     */
    public static ByteArrayOutputStream inputStreamToByteArrayOutputStream(
            InputStream in) throws IOException {
        // 1024 is only the starting capacity; the stream grows to the full input size.
        ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
        byte[] buffer = new byte[1024];
        int len;

        // read returns -1 only at the end of the stream, so this loop blocks until the whole input
        // has been consumed.
        while ((len = in.read(buffer)) >= 0) {
            out.write(buffer, 0, len);
        }

        // The caller's input stream is closed here, so it cannot be reused after the call.
        in.close();
        out.close();

        return out;
    }

    /**
     * Convierte un InputStream a un arreglo de bytes.
     * 
     * @param in
     *            InputStrean a convertir
     * @return byte[] resultado de la conversión
     * @throws IOException
     *             indica un error de I/O al leer el inputstream
     */
    public static byte[] inputStreamToBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
        byte[] buffer = new byte[1024];
        int len;

        // Same copy loop as inputStreamToByteArrayOutputStream; the whole input is held in memory.
        while ((len = in.read(buffer)) >= 0) {
            out.write(buffer, 0, len);
        }

        // The caller's input stream is closed here, so it cannot be reused after the call.
        in.close();
        out.close();

        // toByteArray returns a copy of the buffered bytes.
        return out.toByteArray();
    }

    /**
     * Metodo que permite recibir un OutputStream y guardarlo en el disco duro.
     * 
     * @param out
     *            OutoutStream con el buffer de bytes a almacenar
     * @param fileName
     *            nombre del archivo que ira como OutputStream
     */
    public void saveFile(ByteArrayOutputStream out, String fileName) {
        byte[] byte_resultado = null;
        // This runs outside the try block, so a null stream throws NullPointerException to the
        // caller. Write errors below are only printed.
        byte_resultado = out.toByteArray();

        try {
            // An existing file with this name is truncated and overwritten. A missing directory
            // raises FileNotFoundException, which is printed and not rethrown.
            FileOutputStream fichSalida = new FileOutputStream(fileName);
            for (int i = 0; i < byte_resultado.length; i++) {
                fichSalida.write(byte_resultado[i]);
            } // for
            fichSalida.flush();
            fichSalida.close();

            byte_resultado = null;
            fichSalida = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Metodo que permite recibir un arreglo de datos y guardarlos como un archivo.
     * 
     * @param byte_resultado
     *            OutoutStream con el buffer de bytes a almacenar
     * @param fileName
     *            nombre del archivo que ira como OutputStream
     */
    public static void saveFile(byte[] byte_resultado, String fileName) {
        try {
            // A null array or a failed write is printed and not rethrown, so the caller gets no
            // sign of failure.
            FileOutputStream fichSalida = new FileOutputStream(fileName);
            for (int i = 0; i < byte_resultado.length; i++) {
                fichSalida.write(byte_resultado[i]);
            } // for
            fichSalida.flush();
            fichSalida.close();

            byte_resultado = null;
            fichSalida = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Metodo que permite enviar un e-mail, con un adjunto en formato byte[] a
     * partir de un OutputStream. Se coloca todos los TO en destino.
     * 
     * @param strHost
     *            SMTP Host de donde se enviaria el correo
     * @param vDestination
     *            lista con los e-mail de los destinatarios
     * @param strSource
     *            e-mail de origen
     * @param strSubject
     *            subject del correo a enviar
     * @param strText
     *            Texto del correo
     * @param objSend
     *            OutputStream a enviar
     * @param strName
     *            Nombre del archivo adjunto
     * @throws MessagingException
     *             exception de mesagging en el envio del mail
     * @throws AddressException
     *             Exception de una dirección mal formada
     */
    public static void sendMail(String strHost, List vDestination,
            String strSource, String strSubject, String strText, Object objSend,
            String strName) throws MessagingException, AddressException {

        // -- Colocamos el host SMTP en las propiedades del sistema
        Properties properties = System.getProperties();
        // These are the JVM-wide system properties, so the host stays set after this call for
        // every later mail session in the process.
        properties.put(_STR_HOST_SMTP, strHost);

        // --Obtenemos la sesión
        Session session = Session.getInstance(properties);

        // --Construimos el mensaje
        MimeMessage mimemessage = new MimeMessage(session);
        MimetypesFileTypeMap map = new MimetypesFileTypeMap();
        // strName must not be null even when there is no attachment, because the type is worked
        // out first. Lowercasing makes extension matching case-insensitive, and unknown extensions
        // map to application/octet-stream.
        String sTipoMime = map.getContentType(strName.toLowerCase());

        // --Address from
        mimemessage.setFrom(new InternetAddress(strSource));

        // --Address to (List from String)
        int INT_SIZE = vDestination.size();
        // vDestination must not be null. Each address is parsed here, so one malformed entry
        // throws AddressException before anything is sent.
        for (int i = 0; i < INT_SIZE; i++) {
            mimemessage.addRecipient(Message.RecipientType.TO,
                    new InternetAddress((String) vDestination.get(i)));
        }

        // --Subject
        if (strSubject != null) {
            // A null subject becomes an empty subject instead of leaving the header unset.
            mimemessage.setSubject(strSubject);
        } else {
            mimemessage.setSubject("");
        }

        // --Body
        MimeBodyPart mimebodypart = new MimeBodyPart();
        if (strText != null) {
            // A null body becomes an empty text part, so the multipart always has at least one
            // part.
            mimebodypart.setText(strText);
        } else {
            mimebodypart.setText("");
        }

        // --Obbjtect MultiPart
        MimeMultipart mimemultipart = new MimeMultipart();
        mimemultipart.addBodyPart(mimebodypart);

        // --Adjuntamos el archivo
        if (objSend != null) {
            // --Adjunto al mail
            MimeBodyPart mimebodypart1 = new MimeBodyPart();
            // objSend must be a ByteArrayOutputStream; any other type throws ClassCastException.
            // The bytes are copied at this point.
            DataSource source = new ByteArrayDataSource(
                    ((ByteArrayOutputStream) objSend).toByteArray(), sTipoMime);

            // --Seteamos el adjunto
            mimebodypart1.setDataHandler(new DataHandler(source));
            mimebodypart1.setFileName(strName);
            mimemultipart.addBodyPart(mimebodypart1);
        }

        // --Seteamos la data y los buffer
        mimemessage.setSentDate(new Date());
        // The content is set only after all parts have been added to the multipart.
        mimemessage.setContent(mimemultipart);

        // --Set el MultiPart message a nuestro mensaje de correo
        Transport.send(mimemessage, mimemessage.getAllRecipients());
    }
    
    /**
     * Metodo que permite enviar un e-mail, con un adjunto en formato byte[] a
     * partir de un OutputStream, con destinatarios TO, CC y BCC.
     * 
     * @param strHost
     *            SMTP Host de donde se enviaria el correo
     * @param vDestination
     *            lista con los e-mail de los destinatarios
     * @param vDestinationCC
     *            lista con los e-mail de los destinatarios CC
     * @param vDestinationBCC
     *            lista con los e-mail de los destinatarios BCC
     * @param strSource
     *            e-mail de origen
     * @param strSubject
     *            subject del correo a enviar
     * @param strText
     *            Texto del correo
     * @param objSend
     *            OutputStream a enviar
     * @param strName
     *            Nombre del archivo adjunto
     * @throws MessagingException
     *             exception de mesagging en el envio del mail
     * @throws AddressException
     *             Exception de una dirección mal formada
     */
    public static void sendMail(String strHost, List vDestination,
            List vDestinationCC, List vDestinationBCC, String strSource,
            String strSubject, String strText, Object objSend, String strName)
            throws MessagingException, AddressException {

        // -- Colocamos el host SMTP en las propiedades del sistema
        Properties properties = System.getProperties();
        // This writes into the JVM-wide system properties, so the host stays set for later
        // sessions.
        properties.put(_STR_HOST_SMTP, strHost);

        // --Obtenemos la sesión
        Session session = Session.getInstance(properties);

        // --Construimos el mensaje
        MimeMessage mimemessage = new MimeMessage(session);
        MimetypesFileTypeMap map = new MimetypesFileTypeMap();
        // strName must not be null even when objSend is null, because the type lookup runs first.
        String sTipoMime = map.getContentType(strName.toLowerCase());

        // --Address from
        mimemessage.setFrom(new InternetAddress(strSource));

        // --Address to
        int INT_SIZE = vDestination.size();
        // The CC and BCC lists must not be null, but they may be empty.
        int INT_SIZECC = vDestinationCC.size();
        int INT_SIZEBCC = vDestinationBCC.size();

        // TO, CC and BCC are added in that order. Any malformed address throws before sending.
        for (int i = 0; i < INT_SIZE; i++) {
            mimemessage.addRecipient(Message.RecipientType.TO,
                    new InternetAddress((String) vDestination.get(i)));
        }

        for (int i = 0; i < INT_SIZECC; i++) {
            mimemessage.addRecipient(Message.RecipientType.CC,
                    new InternetAddress((String) vDestinationCC.get(i)));
        }

        for (int i = 0; i < INT_SIZEBCC; i++) {
            mimemessage.addRecipient(Message.RecipientType.BCC,
                    new InternetAddress((String) vDestinationBCC.get(i)));
        }

        // --Subject
        if (strSubject != null) {
            mimemessage.setSubject(strSubject);
        } else {
            mimemessage.setSubject("");
        }

        // --Body
        MimeBodyPart mimebodypart = new MimeBodyPart();
        if (strText != null) {
            mimebodypart.setText(strText);
        } else {
            mimebodypart.setText("");
        }

        // --Obbjtect MultiPart
        MimeMultipart mimemultipart = new MimeMultipart();
        mimemultipart.addBodyPart(mimebodypart);

        // --Adjuntamos el archivo
        if (objSend != null) {
            // --Adjunto al mail
            MimeBodyPart mimebodypart1 = new MimeBodyPart();
            // objSend must be a ByteArrayOutputStream; any other type throws ClassCastException.
            DataSource source = new ByteArrayDataSource(
                    ((ByteArrayOutputStream) objSend).toByteArray(), sTipoMime);

            // --Seteamos el adjunto
            mimebodypart1.setDataHandler(new DataHandler(source));
            mimebodypart1.setFileName(strName);
            mimemultipart.addBodyPart(mimebodypart1);
        }

        // --Seteamos la data y los buffer
        mimemessage.setSentDate(new Date());
        mimemessage.setContent(mimemultipart);

        // --Set el MultiPart message a nuestro mensaje de correo
        Transport.send(mimemessage, mimemessage.getAllRecipients());
    }

    /**
     * Metodo que nos permite generar un RQ base.
     * 
     * @param conn
     *            Conexion con la base de datos
     * @return Datos básicos del request
     */
    public static CenRqHeaderData generateRQ(Connection conn) {

        // -- Tenemos negocio
        Pool dbPool = null;

        // -- Datos de entrada(user, idioma, país)
        String sLoginName = "";
        String sLanguage = "";
        String sCountry = "";

        // -- Properties
        Properties propiedades = null;

        // -- Property loader
        PropertiesLoader propertiesLoader = null;

        // -- Bundle class name
        String bundleClass = null;

        // --Sacamos la request
        CenRqHeaderData rqHeader = new CenRqHeaderData();

        ResourceBundle errorBundle = null;

        propertiesLoader = PropertiesLoader.getInstance();
        propiedades = propertiesLoader.getProperties(_SZFILEPROPERTIESBUNDLE);
        // The bundle base name is the package plus the configured name. For example,
        // baseNameBundle=X gives com.cydenex.ocen.util.bundle.X.
        bundleClass = _SZBUNDLEPACKAGE + _CHAR_POINT
                + propiedades.getProperty(_CTE_BUNDLE_NAME);

        // -- Inicializamos el errBundle
        propiedades = propertiesLoader.getProperties(_SZFILEPROPERTIESGENERAL);
        // The locale comes from the general properties file. A missing language or country code
        // makes the Locale constructor throw NullPointerException, and a missing bundle throws
        // MissingResourceException.
        errorBundle = ResourceBundle.getBundle(bundleClass, new Locale(
                propiedades.getProperty(_CTE_LANGUAGE_CODE), propiedades
                        .getProperty(_CTE_COUNTRY_CODE)));

        // -- Sacamos los datos al properties
        propiedades = null;

        // The user, language and country come from configuration, not from a caller, so every
        // header built here has the same identity.
        propiedades = PropertiesLoader.getInstance().getProperties(
                _SZFILEPROPERTIESGENERAL);
        sLoginName = propiedades.getProperty(_CTE_USER_ID);
        sLanguage = propiedades.getProperty(_CTE_LANGUAGE_CODE);
        sCountry = propiedades.getProperty(_CTE_COUNTRY_CODE);
        // This is a static field shared by all threads; it holds the value from the most recent
        // call.
        _strProfile = propiedades.getProperty(_CTE_PROFILE);

        User user = new User();
        user.setName(sLoginName);

        Language language = new Language();
        language.setLanguageCode(sLanguage);

        Country country = new Country();
        country.setCountryCode(sCountry);

        Profile profile = new Profile();
        // profile_id must be a decimal long. A missing or non-numeric value throws
        // NumberFormatException out of this method.
        profile.setId(Long.parseLong(_strProfile));

        // --Se llenan los datos del rQ
        rqHeader.setConn(conn);
        // The connection is stored as given; the caller keeps ownership of it.
        rqHeader.setUser(user);
        rqHeader.setLanguage(language);
        rqHeader.setProfile(profile);
        rqHeader.setCountry(country);

        // --Inicializamos el errBundle
        rqHeader.setErrBundle(errorBundle);

        // -- Regresamos
        return rqHeader;
    }

    /**
     * Metodo que permite enviar un e-mail, con varios adjuntos en formato
     * byte[] a partir de OutputStreams. Se coloca todos los TO en destino.
     * 
     * @param strHost
     *            SMTP Host de donde se enviaria el correo
     * @param vDestination
     *            lista con los e-mail de los destinatarios
     * @param strSource
     *            e-mail de origen
     * @param strSubject
     *            subject del correo a enviar
     * @param strText
     *            Texto del correo
     * @param vFiles
     *            Lista con todos los OutputStream a enviar (Vector y HashMap)
     * @throws MessagingException
     *             exception de mesagging en el envio del mail
     * @throws AddressException
     *             Exception de una dirección mal formada
     */
    public static void sendMail(String strHost, List vDestination,
            String strSource, String strSubject, String strText, List vFiles)
            throws MessagingException, AddressException {

        // --Declaramos nuestro mapeo como hashmap
        HashMap hmFiles = new HashMap();

        // -- y su vector de llaves
        List vFileNames = new Vector(_INITIAL_SIZE);

        // --Variables auxiliares
        String sFileName = "";
        int iNumberFiles = 0;

        // -- Colocamos el host SMTP en las propiedades del sistema
        Properties properties = System.getProperties();
        properties.put(_STR_HOST_SMTP, strHost);

        // --Obtenemos la sesión
        Session session = Session.getInstance(properties);

        // --Construimos el mensaje
        MimeMessage mimemessage = new MimeMessage(session);
        String sTipoMime = "";
        MimetypesFileTypeMap map = new MimetypesFileTypeMap();

        // --Obtenemos datos de la entrada
        vFileNames = (List) vFiles.get(0);
        // vFiles must hold, at index 0, the list of file names, which sets the attachment order,
        // and at index 1 a HashMap from each name to a ByteArrayOutputStream.
        hmFiles = (HashMap) vFiles.get(1);

        // --Address from
        mimemessage.setFrom(new InternetAddress(strSource));

        // --Address to (List from String)
        int INT_SIZE = vDestination.size();
        for (int i = 0; i < INT_SIZE; i++) {
            mimemessage.addRecipient(Message.RecipientType.TO,
                    new InternetAddress((String) vDestination.get(i)));
        }

        // --Subject
        if (strSubject != null) {
            mimemessage.setSubject(strSubject);
        } else {
            mimemessage.setSubject("");
        }

        // --Body
        MimeBodyPart mimebodypart = new MimeBodyPart();
        if (strText != null) {
            mimebodypart.setText(strText);
        } else {
            mimebodypart.setText("");
        }

        // --Obbjtect MultiPart
        MimeMultipart mimemultipart = new MimeMultipart();
        mimemultipart.addBodyPart(mimebodypart);

        // -- Adjuntar No de Archivos
        iNumberFiles = vFileNames.size();
        // With an empty name list, the message carries only the text body.
        if (iNumberFiles > 0) {
            Object objSend = null;

            // --Adjuntamos los archivos
            for (int i = 0; i < iNumberFiles; i++) {
                // --Adjunto al mail
                MimeBodyPart mimebodypart1 = new MimeBodyPart();

                // --Extraemos la get y el object a partir del mapeo (hashmap)
                sFileName = (String) vFileNames.get(i);
                // Every listed name must have a map entry; a missing one gives null here and a
                // NullPointerException on toByteArray.
                objSend = hmFiles.get(sFileName);
                // The MIME type is chosen for each file from its own lowercased name.
                sTipoMime = map.getContentType(sFileName.toLowerCase());

                // --Set el DataSource
                DataSource source = new ByteArrayDataSource(
                        ((ByteArrayOutputStream) objSend).toByteArray(),
                        sTipoMime);

                // --Seteamos el adjunto
                mimebodypart1.setDataHandler(new DataHandler(source));
                mimebodypart1.setFileName(sFileName);
                mimemultipart.addBodyPart(mimebodypart1);
            }
        }

        // --Seteamos la data y los buffer
        mimemessage.setSentDate(new Date());
        mimemessage.setContent(mimemultipart);

        // --Set el MultiPart message a nuestro mensaje de correo
        Transport.send(mimemessage);
    }

    
    
    /**
     * Metodo que permite enviar un e-mail, con un adjunto en formato byte[] a
     * partir de un OutputStream, con destinatarios TO, CC y BCC y
     * autenticación opcional.
     * 
     * @param strHost
     *            SMTP Host de donde se enviaria el correo
     * @param vDestination
     *            lista con los e-mail de los destinatarios
     * @param vDestinationCC
     *            lista con los e-mail de los destinatarios CC
     * @param vDestinationBCC
     *            lista con los e-mail de los destinatarios BCC
     * @param strSource
     *            e-mail de origen
     * @param strSubject
     *            subject del correo a enviar
     * @param strText
     *            Texto del correo
     * @param objSend
     *            OutputStream a enviar
     * @param strName
     *            Nombre del archivo adjunto
     * @param arAutenticacion
     * 		   Arreglo con el usuario (posición 1) y el password (posición 2)
     * 		   para ser autenticado
     * @throws MessagingException
     *             exception de mesagging en el envio del mail
     * @throws SendFailedException
     * 	           exception al enviar
     * @throws AddressException
     *             Exception de una dirección mal formada
     */
    public static void sendMail(String strHost, List vDestination,
            List vDestinationCC, List vDestinationBCC, String strSource,
            String strSubject, String strText, Object objSend, String strName,String [] arAutenticacion)
            throws MessagingException,SendFailedException, AddressException {

        // -- Colocamos el host SMTP en las propiedades del sistema
        Properties properties = System.getProperties();        
        // The host is written into the JVM-wide system properties and stays set after this call.
        properties.put(_STR_HOST_SMTP, strHost);
        
        // The session reads a per-call copy backed by the system properties.
        properties = new Properties(properties);
        // This must run before the session is created, because it may add mail.smtp.auth to the
        // same properties the session reads.
        Authenticator authenticator = Autentication(arAutenticacion,properties);

    	//--Obtenemos la sesión
        Session session;
        
        // Without credentials, the session is created without an authenticator.
        if(null != authenticator)
        	session = Session.getInstance(properties,authenticator);
        else
        	session = Session.getInstance(properties);

        // --Construimos el mensaje
        MimeMessage mimemessage = new MimeMessage(session);
        MimetypesFileTypeMap map = new MimetypesFileTypeMap();
        // strName must not be null even when objSend is null, because the type lookup runs first.
        String sTipoMime = map.getContentType(strName.toLowerCase());

        // --Address from
        mimemessage.setFrom(new InternetAddress(strSource));

        // --Address to
        int INT_SIZE = vDestination.size();
        // The CC and BCC lists must not be null, but they may be empty.
        int INT_SIZECC = vDestinationCC.size();
        int INT_SIZEBCC = vDestinationBCC.size();

        for (int i = 0; i < INT_SIZE; i++) {
            mimemessage.addRecipient(Message.RecipientType.TO,
                    new InternetAddress((String) vDestination.get(i)));
        }

        for (int i = 0; i < INT_SIZECC; i++) {
            mimemessage.addRecipient(Message.RecipientType.CC,
                    new InternetAddress((String) vDestinationCC.get(i)));
        }

        for (int i = 0; i < INT_SIZEBCC; i++) {
            mimemessage.addRecipient(Message.RecipientType.BCC,
                    new InternetAddress((String) vDestinationBCC.get(i)));
        }

        // --Subject
        if (strSubject != null) {
            mimemessage.setSubject(strSubject);
        } else {
            mimemessage.setSubject("");
        }

        // --Body
        MimeBodyPart mimebodypart = new MimeBodyPart();
        if (strText != null) {
            mimebodypart.setText(strText);
        } else {
            mimebodypart.setText("");
        }

        // --Obbjtect MultiPart
        MimeMultipart mimemultipart = new MimeMultipart();
        mimemultipart.addBodyPart(mimebodypart);

        // --Adjuntamos el archivo
        if (objSend != null) {
            // --Adjunto al mail
            MimeBodyPart mimebodypart1 = new MimeBodyPart();
            // objSend must be a ByteArrayOutputStream; any other type throws ClassCastException.
            DataSource source = new ByteArrayDataSource(
                    ((ByteArrayOutputStream) objSend).toByteArray(), sTipoMime);

            // --Seteamos el adjunto
            mimebodypart1.setDataHandler(new DataHandler(source));
            mimebodypart1.setFileName(strName);
            mimemultipart.addBodyPart(mimebodypart1);
        }

        // --Seteamos la data y los buffer
        mimemessage.setSentDate(new Date());
        mimemessage.setContent(mimemultipart);

        // --Set el MultiPart message a nuestro mensaje de correo
        Transport.send(mimemessage, mimemessage.getAllRecipients());
    }
    
    /**
     * Metodo que permite enviar un e-mail, con un adjunto en formato byte[] a
     * partir de un OutputStream y autenticación opcional. Se coloca todos los
     * TO en destino.
     * 
     * @param strSource
     * 			   e-mail de origen
     * 
     * @param strHost
     *            SMTP Host de donde se enviaria el correo
     * @param vDestination
     *            lista con los e-mail de los destinatarios
     * @param strSubject
     *            subject del correo a enviar
     * @param strText
     *            Texto del correo
     * @param objSend
     *            OutputStream a enviar
     * @param strName
     *            Nombre del archivo adjunto
     * @param arAutenticacion
     * 		   Arreglo con el usuario (posición 1) y el password (posición 2)
     * 		   para ser autenticado
     * 
     * @throws MessagingException
     *             exception de mesagging en el envio del mail
     * @throws AddressException
     *             Exception de una dirección mal formada
     */
    public static void sendMail(String strHost, List vDestination,
            String strSource, String strSubject, String strText,Object objSend, String strName,String [] arAutenticacion)
            throws MessagingException, AddressException {

        // -- Colocamos el host SMTP en las propiedades del sistema
        Properties properties = System.getProperties();
        // The host is written into the JVM-wide system properties and stays set after this call.
        properties.put(_STR_HOST_SMTP, strHost);

        // The session reads a per-call copy backed by the system properties.
        properties = new Properties(properties);
        // This must run before the session is created, because it may add mail.smtp.auth to the
        // properties.
        Authenticator authenticator = Autentication(arAutenticacion,properties);
        
    	//--Obtenemos la sesión
        Session session;
        
        if(null != authenticator)
        	session = Session.getInstance(properties,authenticator);
        else
        	session = Session.getInstance(properties);

        // --Construimos el mensaje
        MimeMessage mimemessage = new MimeMessage(session);
        MimetypesFileTypeMap map = new MimetypesFileTypeMap();
        // strName must not be null even when objSend is null, because the type lookup runs first.
        String sTipoMime = map.getContentType(strName.toLowerCase());

        // --Address from
        mimemessage.setFrom(new InternetAddress(strSource));

        // --Address to (List from String)
        int INT_SIZE = vDestination.size();
        for (int i = 0; i < INT_SIZE; i++) {
            mimemessage.addRecipient(Message.RecipientType.TO,
                    new InternetAddress((String) vDestination.get(i)));
        }

        // --Subject
        if (strSubject != null) {
            mimemessage.setSubject(strSubject);
        } else {
            mimemessage.setSubject("");
        }

        // --Body
        MimeBodyPart mimebodypart = new MimeBodyPart();
        if (strText != null) {
            mimebodypart.setText(strText);
        } else {
            mimebodypart.setText("");
        }

        // --Obbjtect MultiPart
        MimeMultipart mimemultipart = new MimeMultipart();
        mimemultipart.addBodyPart(mimebodypart);

        // --Adjuntamos el archivo
        if (objSend != null) {
            // --Adjunto al mail
            MimeBodyPart mimebodypart1 = new MimeBodyPart();
            // objSend must be a ByteArrayOutputStream; any other type throws ClassCastException.
            DataSource source = new ByteArrayDataSource(
                    ((ByteArrayOutputStream) objSend).toByteArray(), sTipoMime);

            // --Seteamos el adjunto
            mimebodypart1.setDataHandler(new DataHandler(source));
            mimebodypart1.setFileName(strName);
            mimemultipart.addBodyPart(mimebodypart1);
        }

        // --Seteamos la data y los buffer
        mimemessage.setSentDate(new Date());
        mimemessage.setContent(mimemultipart);

        // --Set el MultiPart message a nuestro mensaje de correo
        Transport.send(mimemessage, mimemessage.getAllRecipients());
    }
    
    /**
     * Metodo que permite verificar si se autenticará el usuario que envía el correo
     * 
     * @param arUserPwd
     * 		   Arreglo que contiene los siguientes datos :
     * 		   posición 0 : no se utiliza
     * 		   posición 1 : Nombre de usuario par autenticacion
     * 		   posición 2 : Password de usuario para la autenticacion
     * @param prop
     * 		   Propiedades
     * @return
     * 		   el Authenticator si hay usuario o password, o null si no se
     * 		   realizará autenticacion
     */
    private static Authenticator Autentication (String [] arUserPwd,Properties prop)
    {
    	// The array must not be null and must have at least three elements; index 0 is ignored.
    	// For example, {"", "user", "pwd"}.
    	final String userName = arUserPwd[1];
    	final String userPWD = arUserPwd[2];
    	
    	boolean flag;
    	// Either a non-empty user or a non-empty password turns on authentication. For example,
    	// {"", "", "x"} authenticates with an empty user name.
    	flag = (null != userName  && userName.length() > 0) || (null != userPWD  && userPWD.length() > 0);
        	    	    	
    	if (flag)
        {
        	// This is written into the properties passed in, a per-call copy backed by the system
        	// properties, so later sends in the JVM do not inherit mail.smtp.auth=true.
        	prop.put("mail.smtp.auth", "true");
        	Authenticator authenticator = new Authenticator() {
        						protected PasswordAuthentication getPasswordAuthentication() { 
        							// The final locals are captured, and JavaMail calls this when
        							// the server asks for credentials.
        							return new PasswordAuthentication(userName, userPWD); 
        									} 
        						};
        	return authenticator;
        }
    	else
    		return null;
    }
}
