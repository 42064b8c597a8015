/*
 * Builds and sends the notices for one seismic event: an HTML e-mail to the event's address, and a
 * plain-text SMS that is mailed to the user's phone number joined with the domain from
 * CenBdiShared.getMailSms. seismicEventProf does all the work. It compares magnitude and depth
 * with configured limits to pick one of two reportable cases or none. It then writes the event
 * header and sorts the influence-radius and security-radius elements into typology groups while
 * building the e-mail, reuses those same groups to build the SMS, and returns how many SMS were
 * sent. main loads the locale settings, takes a pooled connection through obtenerConexion, fills a
 * CenSapSeismicData with fixed sample values and gives the connection back through
 * liberarConexion.
 */
package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.persistence.CenbdtConfigUsu;
import com.cydenex.ocen.sap.persistence.CensapSismiPortals;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Class to send an E-mail and an SMS showing the result of a seismic event, depending on its
 * magnitude and depth.
 */
public class CenSapSeismicEventProf
{
    /**
     * Common file properties.
     */
    private static final String _FILE_PROPERTIES = "ocen.sap.CenSapSismiProcess";

    /**
     * Data base property
     */
    private static final String CTE_DB = "dbProfile";

    /**
     * Language code property.
     */
    private static final String _LANGUAGE_CODE = "languageCode";

    /**
     * Country code property.
     */
    private static final String _COUNTRY_CODE = "countryCode";

    /**
     * code error property database
     */
    private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";

    /**
     * Separator for error log messages.
     */
    private static final String _ERROR = "]: Error [";

    /**
     * Resource to get E-mail message.
     */
    private static final String _SISMI_SUBJECT_EVENT_PROF = "SismiSubjEventProf";

    /**
     * Resource to get E-mail message.
     */
    private static final String _SISMI_CLOSE_EVENT_PROF = "SismiCloseEventProf";

    /**
     * Resource to get E-mail message.
     */
    private static final String _SISMI_MESSAGE_EVENT_PROF_1 = "SismiMessEventProf_1";

    /**
     * Resource to get E-mail message.
     */
    private static final String _SISMI_MESSAGE_EVENT_PROF_2 = "SismiMessEventProf_2";

    /**
     * Resource to get E-mail message.
     */
    private static final String _SISMI_MESSAGE_EVENT_PROF_2_1 = "SismiMessEventProf_2_1";

    /**
     * Resource to get E-mail message.
     */
    private static final String _SISMI_MESSAGE_EVENT_PROF_3 = "SismiMessEventProf_3";

    /**
     * Resource to get E-mail message.
     */
    private static final String _SISMI_MESSAGE_EVENT_PROF_4 = "SismiMessEventProf_4";

    /**
     * Resource to get E-mail message.
     */
    private static final String _SISMI_MESSAGE_EVENT_PROF_6 = "SismiMessEventProf_6";

    /**
     * Resource to get E-mail message.
     */
    private static final String _SISMI_MESSAGE_EVENT_PROF_7 = "SismiMessEventProf_7";

    /**
     * Resource to get E-mail message.
     */
    private static final String _SISMI_MESSAGE_EVENT_PROF_8 = "SismiMessEventProf_8";

    /**
     * Resource to get E-mail message.
     */
    private static final String _SISMI_MESSAGE_EVENT_PROF_9 = "SismiMessEventProf_9";

    /**
     * Resource to get E-mail message.
     */
    private static final String _SISMI_MESSAGE_EVENT_PROF_10 = "SismiMessEventProf_10";

    /**
     * Resource to get E-mail message.
     */
    private static final String _SISMI_MESSAGE_EVENT_PROF_11 = "SismiMessEventProf_11";

    /**
     * Resource to get E-mail message.
     */
    private static final String _SISMI_MESSAGE_EVENT_PROF_12 = "SismiMessEventProf_12";

    /**
     * Resource to get E-mail message.
     */
    private static final String _SISMI_MESSAGE_EVENT_PROF_13 = "SismiMessEventProf_13";

    /**
     * Resource with the label for the local hour of the seismic event.
     */
    private static final String _SISMI_MESSAGE_EVENT_PROF_HOUR_LOCAL = "SismiHourEventProf";

    /**
     * Resource to get message SMS.
     */
    private static final String _SISMI_SMS_PROF_1 = "SismiSmsProf_1";

    /**
     * Resource to get message SMS.
     */
    private static final String _SISMI_SMS_PROF_2 = "SismiSmsProf_2";

    /**
     * Resource to get message SMS.
     */
    private static final String _SISMI_SMS_PROF_3 = "SismiSmsProf_3";

    /**
     * Resource to get message SMS.
     */
    private static final String _SISMI_SMS_PROF_4 = "SismiSmsProf_4";

    /**
     * Resource to get message SMS.
     */
    private static final String _SISMI_SMS_PROF_5 = "SismiSmsProf_5";

    /**
     * Resource to get message SMS.
     */
    private static final String _SISMI_SMS_PROF_6 = "SismiSmsProf_6";

    /**
     * Resource to get message SMS.
     */
    private static final String _SISMI_SMS_PROF_7 = "SismiSmsProf_7";

    /**
     * Resource to get message SMS.
     */
    private static final String _SISMI_SMS_PROF_8 = "SismiSmsProf_8";

    /**
     * Resource to get message SMS.
     */
    private static final String _SISMI_SMS_PROF_9 = "SismiSmsProf_9";

    /**
     * Resource to get message SMS.
     */
    private static final String _SISMI_SMS_PROF_10 = "SismiSmsProf_10";

    /**
     * Resource to get message SMS.
     */
    private static final String _SISMI_SMS_PROF_11 = "SismiSmsProf_11";

    /**
     * Resource to get message SMS.
     */
    private static final String _SISMI_SMS_PROF_12 = "SismiSmsProf_12";

    /**
     * Resource to get message SMS.
     */
    private static final String _SISMI_SMS_PROF_13 = "SismiSmsProf_13";

    /**
     * Windows line break.
     */
    private static final String _SALTO_LINEA_WIN = "\r\n";

    /** Mail variables. */
    private static final String _STR_FROM_MAIL = "from";

    /**
     * Name of the mail settings file loaded through PropertiesLoader in seismicEventProf; it
     * supplies the sender, SMTP host, port, authentication flag and credentials used for the HTML
     * e-mail.
     */
    private static final String _STR_PROPERTIES_MAIL = "ocen.mail.mail_bdi.properties";

    /**
     * Key of the SMTP host; its value is written into mail.smtp.host and is also passed to
     * Transport.connect on the authenticated path.
     */
    private static final String _STR_SERVER_MAIL = "mailserver";

    /**
     * Key of the SMTP port; it is read only on the authenticated path, where port 25 is used when
     * the key is absent.
     */
    private static final String _STR_SERVER_PORT = "mailport";

    /**
     * JavaMail session property that receives the host value.
     */
    private static final String _STR_PROP_HOST = "mail.smtp.host";

    /**
     * Key whose value must equal the exact string "true" to choose the authenticated send; any
     * other value sends through Transport.send, and a missing key makes equals throw, which the
     * outer catch only logs.
     */
    private static final String _STR_AUTH_MAIL = "mailauth";

    /**
     * JavaMail session property that receives the raw authentication flag as read.
     */
    private static final String _STR_PROP_AUTH = "mail.smtp.auth";

    /**
     * Key of the SMTP user name, read only when authentication is on.
     */
    private static final String _STR_USER_MAIL = "mailuser";

    /**
     * Key of the SMTP password, passed together with the user name to Transport.connect.
     */
    private static final String _STR_PASS_MAIL = "mailpwd";
    
    /**
     *  Element type name
     */
    private static final String _STR_DIGA = "Diga";

    /**
     * @param args
     *            not used
     * @throws CenBusinessRuleException
     */
    public static void main(String[] args) throws CenBusinessRuleException
    {
        // Pooled connection taken by obtenerConexion under the name "conn"; the finally block
        // gives it back under the same name.
        Connection conn = null;

        CenSapResourceBundle the_resources_errors = null;

        CenSapSeismicData seismicEvent = null;

        // Raw list of CenSapElementsData that is attached to the event through
        // setElementsDataProf.
        List lista = null;
        
        CenSapElementsData element = null;
        
        Date date = null;

        String email = null;

        // User id placed on the event; seismicEventProf builds an SMS only when this value is
        // non-zero.
        int user = 0;

        Country country = null;

        Language language = null;

        String strCountry = null;

        String strLanguage = null;

        try
        {
            // The country and language codes come from the common properties node, and together
            // they choose the Locale of the message bundle.
            strCountry = Properties_helper.getPropertyFromNode(_FILE_PROPERTIES, _COUNTRY_CODE);

            country = new Country();
            country.setCountryCode(strCountry);

            strLanguage = Properties_helper.getPropertyFromNode(_FILE_PROPERTIES, _LANGUAGE_CODE);

            language = new Language();
            language.setLanguageCode(strLanguage);

            // The cast needs the bundle found for this base name and locale to be a
            // CenSapResourceBundle; otherwise a ClassCastException reaches the Throwable catch and
            // is only printed.
            the_resources_errors = (CenSapResourceBundle) ResourceBundle.getBundle(
                    "com.cydenex.ocen.util.bundle.CenSapResourceBundle", new Locale(language.getLanguageCode(), country.getCountryCode()));

            // An SQLException from the pool arrives here as a BusinessRuleException, which the
            // first catch rethrows as a CenBusinessRuleException with code -100.
            conn = obtenerConexion("conn", the_resources_errors);

            // Date for seismic event
            date = Date.valueOf("2012-07-03");

            // Sample magnitude and depth; whether an event like this gets reported depends on the
            // limits from CenBdiShared that seismicEventProf compares them with.
            double mag = 4.0;
            double prof = 36.0;

            // HERE is the lat is the same that coordinate epicenter
            double lat = 44.701766;

            // HERE is the lng is the same that coordinate epicenter
            double lon = 7.042336;

            // Influence radius
            double radInf = 0;

            // Security radius
            double radSeg = 10.0;

            // User number
            user = 2812;

            // Each element below is built the same way: its distance to the epicentre is computed
            // first, then the name and type string are set, and then the element is appended.
            lista = new ArrayList();

            // SETTING OBJECTS WITH DATABASEs ELEMENT VALUES.
            
            // SETTING first element values DIGA
            element = new CenSapElementsData();
            // getEpicenterDistance takes both latitudes first and then both longitudes, so the
            // epicentre latitude and the element latitude come before the two longitudes.
            double distance = CenSapEpicenterDistance.getEpicenterDistance(lat, 46.002864, lon, 9.872957);
            
            // SETTING first element values
            element.setDistancia(distance);
            element.setNombreElemento("CAMPELLI");
            // Three of the four elements share the _STR_DIGA type string; the fourth one gets a
            // literal type string.
            element.setTipoElemento(_STR_DIGA);
            lista.add(element);
            
            // SETTING second element values DIGA
            element = new CenSapElementsData();
            distance = CenSapEpicenterDistance.getEpicenterDistance(lat, 46.04803015, lon, 10.42896142);
            
            element.setDistancia(distance);
            element.setNombreElemento("ARNO");
            element.setTipoElemento(_STR_DIGA);
            lista.add(element);

            // SETTING third element values DIGA
            element = new CenSapElementsData();
            distance = CenSapEpicenterDistance.getEpicenterDistance(lat, 44.6125, lon, 7.04916667);
            
            element.setDistancia(distance);
            element.setNombreElemento("CASTELLO");
            element.setTipoElemento(_STR_DIGA);
            lista.add(element);
            
            // SETTING four element values SBARRAMENTO
            element = new CenSapElementsData();
            distance = CenSapEpicenterDistance.getEpicenterDistance(lat, 45.676083, lon, 8.670647);
            
            element.setDistancia(distance);
            element.setNombreElemento("PORTO DELLA TORRE");
            element.setTipoElemento("Sbarramento");
            lista.add(element);
            
            // SETTING seismicEvent values
            seismicEvent = new CenSapSeismicData(date, mag, lat, lon, prof, radInf, radSeg,
                    email, "Barcelona");

            // The sample elements and the user id are attached to the event only after it is
            // constructed.
            seismicEvent.setElementsDataProf(lista);
            seismicEvent.setUsuario(user);

        }
        catch (BusinessRuleException e)
        {
            // Wraps the connection failure with code -100 and the localized database-error text,
            // and keeps the original stack trace as detail.
            throw new CenBusinessRuleException(-100, _KEY_DATABASE_ERROR,
                    the_resources_errors.getString(_KEY_DATABASE_ERROR),
                    Exception_helper.getStackTrace(e));
        }
        catch (Throwable e)
        {
            // Any other failure is only printed, so main goes on to the finally block and then
            // returns normally.
            e.printStackTrace();
        }
        finally
        {
            // The connection goes back to the pool under the same name "conn" it was taken with,
            // and is then closed directly.
            liberarConexion("conn", conn);

            try
            {
                conn.close();
            }
            catch (SQLException e)
            {
                // A failure to close is reported the same way as a connection failure: code -100
                // with the database-error text.
                throw new CenBusinessRuleException(-100, _KEY_DATABASE_ERROR,
                        the_resources_errors.getString(_KEY_DATABASE_ERROR),
                        Exception_helper.getStackTrace(e));
            }
        }
    }

    /**
     * Method to get E-mail and SMS send to domain user and seismic event
     * 
     * @param conn
     *            ocen database connection
     * @param errorBundle
     *            for messages
     * @param data
     *            for seismic data
     * @param persPortals
     *            for persons portals
     * @return the quantity of SMS send
     * @throws CenBusinessRuleException
     *             when method fails
     */
    public static int seismicEventProf(Connection conn, CenSapResourceBundle errorBundle,
            CenSapSeismicData data,CensapSismiPortals persPortals) throws CenBusinessRuleException
    {
        // Helper that sends the SMS text as an e-mail to the phone-number address.
        CenMailHelper objMail = null;

        // Elements inside the influence radius; their typologies and distances sit in the two
        // parallel vectors below, and the security vectors use the same layout.
        Vector vEstInf = null;

        Vector vEstSeg = null;

        Vector vTipologiaInf = null;

        Vector vTipologiaSeg = null;

        Vector vDistanciaInf = null;

        Vector vDistanciaSeg = null;

        String sMensaje = null;

        String sSubject = null;

        String sSms = null;

        // Phone number of the user with all whitespace removed.
        String toSms = null;

        String sCondition = null;

        String sDom = null;

        // Builders for the HTML e-mail body and the plain-text SMS body.
        StringBuffer sbMensaje = null;

        StringBuffer sbSms = null;

        // Single recipient of the SMS mail: the cleaned phone number followed by the configured
        // domain.
        String[] bufTo = null;

        Vector vTlf = null;

        CenbdtConfigUsu aux = null;

        DateFormat dfFormatter = null;

        // JavaMail objects for the e-mail: the message, its single HTML body part, and the
        // multipart that wraps that part.
        MimeMessage mimemessage = null;

        MimeBodyPart mimebodypart = null;

        MimeMultipart mimemultipart = null;

        // Exactly one of these three flags ends up true after the case test below.
        boolean firstCase = false;

        boolean secondCase = false;

        boolean invalid = false;

        // Counts SMS handed to the mail helper without an exception. At most one SMS is sent per
        // call, so the result is always 0 or 1.
        int numSms = 0;

        // Data conf
        double magnitudConf = CenBdiShared.getMagnitudLimite();

        double profConf = CenBdiShared.getProfundidadLimite();

        // Twelve group vectors: for each of influence and security there is one name vector and
        // one parallel distance vector per typology, so index i of vGrandeInf matches index i of
        // vGrandeInfDis. They are filled while the e-mail is built and read again for the SMS.
        Vector vGrandeInf = new Vector();

        Vector vRegionalInf = new Vector();

        Vector vOtrosInf = new Vector();

        Vector vGrandeInfDis = new Vector();

        Vector vRegionalInfDis = new Vector();

        Vector vOtrosInfDis = new Vector();

        Vector vGrandeSeg = new Vector();

        Vector vRegionalSeg = new Vector();

        Vector vOtrosSeg = new Vector();

        Vector vGrandeSegDis = new Vector();

        Vector vRegionalSegDis = new Vector();

        Vector vOtrosSegDis = new Vector();

        // Everything up to the return runs inside this try. An unexpected exception is logged, and
        // the method returns the count reached so far without sending anything not yet built.
        try
        {
            // Get subject.
            sSubject = errorBundle.getString(_SISMI_SUBJECT_EVENT_PROF);

            // Get message of seismic event and send into the mail message

            sbMensaje = new StringBuffer();

            // The HTML head declares ISO-8859-1, which matches the content type set on the body
            // part later; the paragraph opened here is closed after the event description.
            sbMensaje
                    .append("<html><head><meta http-equiv=Content-Type content=\"text/html; charset=iso-8859-1\"><style><!-- @font-face {font-family:Calibri; panose-1:2 15 5 2 2 2 4 3 2 4;}p.MsoNormal, li.MsoNormal, div.MsoNormal, br.MsoNormal {margin:0cm; margin-bottom:.0001pt; font-size:11.0pt; font-family:\"Calibri\",\"sans-serif\";} --></style></head><body><div class=MsoNormal><p class=MsoNormal>");

            // Opening text line of the e-mail, followed by a line break.
            sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_1) + "<br>");

            // DateFormat for make the date string.
            dfFormatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

            // Write in the message
            Object arg[] = new Object[8];

            // first SHOW in UTC
            dfFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));

            // The UTC text always comes first. For example, an event at 10:30:00 UTC in a zone two
            // hours ahead ends up as "dd/MM/yyyy 10:30:00 (UTC) - dd/MM/yyyy 12:30:00 (local
            // label)". The formatter's zone stays on the event zone afterwards, so the SMS step
            // resets it.
            arg[0] = dfFormatter.format(data.getDate()) + " (UTC)";

            // Add the local hour when the time zone of the event is known
            if (data.getTimeZone() != null)
            {
                // ADD other STRING with local seismic hour
                dfFormatter.setTimeZone(data.getTimeZone());

                // ADD other STRING with local seismic hour
                arg[0] = arg[0] + " - " + dfFormatter.format(data.getDate()) + " ("
                        + errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_HOUR_LOCAL) + ")";
            }

            /*
             * CASE 1: IF(SIS_MAGNI >= <VAR>MAG</VAR> AND SIS_PROFU <
             * <VAR>PROFU</VAR>); CASE 2: IF(SIS_MAGNI >= <VAR>MAG</VAR> AND
             * SIS_PROFU >= <VAR>PROFU</VAR>); INVALID CASE: IF(SIS_MAGNI <
             * <VAR>MAG</VAR>);
             */

            if (data.getMagnitud() >= magnitudConf && data.getProfundidad() < profConf)
            {
                // First case: magnitude at or above the limit and depth strictly below the depth
                // limit. For example, with limits 4.0 and 30.0, an event of magnitude 4.0 at depth
                // 20.0 lands here.
                firstCase = true;
            }
            else if (data.getMagnitud() >= magnitudConf && data.getProfundidad() >= profConf)
            {
                // Second case: magnitude at or above the limit and depth at or above the depth
                // limit. With the same limits, magnitude 4.0 at depth 36.0 lands here, and a depth
                // equal to the limit also counts as this case.
                secondCase = true;
            }
            else
            {
                // Any magnitude below the limit is invalid whatever the depth, and so is a NaN
                // magnitude, because every comparison with NaN is false. Invalid events get no
                // e-mail and no SMS, and the method returns 0.
                invalid = true;
            }

            // Only valid cases are notified
            if (!invalid)
            {
                // Slots 1 to 7 of the argument array hold the district, magnitude, latitude,
                // longitude, depth, comparison sign and depth limit; slot 0 already holds the time
                // text.
                arg[1] = data.getDistrito();

                arg[2] = new Double(data.getMagnitud());

                arg[3] = new Double(data.getLatitud());

                arg[4] = new Double(data.getLongitud());

                arg[5] = new Double(data.getProfundidad());

                if (firstCase)
                {
                    // The sign shows how the depth compares with the limit and matches the case
                    // chosen above.
                    arg[6] = "<";
                }
                else if (secondCase)
                {
                    arg[6] = ">=";
                }

                arg[7] = new Double(profConf);

                // The event description is filled from all eight slots before slot 0 is
                // overwritten by radii and distances further down.
                sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_2, arg) + "<br><br>");

                // Closes the paragraph and div opened in the HTML head string.
                sbMensaje.append("</p></div>");
                
                // SHOW HIPERTEXT URL TO OCEN.
                Object url[] = { CenSapSismiDataHelper.getUrlShort(persPortals.getUrlPortals()) };
                
                // The portal link is shortened by CenSapSismiDataHelper.getUrlShort and passed as
                // the only argument of its message key. If persPortals is null, the outer catch
                // logs the failure and nothing is sent.
                sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_2_1, url) + "<br><br>");

                // Managing Influence And Security LINE
                if (firstCase)
                {
                    // First case: influence and security elements get separate sections, each with
                    // its own radius in the heading.
                    vEstInf = data.getEstInfluencia();

                    vTipologiaInf = data.getInfTipologia();

                    vDistanciaInf = data.getInfDistancia();

                    // Typology codes compared with each element: 1 goes to the vGrande group, 2 to
                    // vRegional and 0 to vOtros. Any other code is skipped and appears in neither
                    // message.
                    Integer grande = new Integer(1);

                    Integer regional = new Integer(2);

                    Integer otros = new Integer(0);

                    // IF EXIST IN INFLUENCES
                    if (!vEstInf.isEmpty())
                    {
                        // Slot 0 now holds the influence radius for the section heading.
                        arg[0] = new Double(data.getRadioInf());

                        // This div stays open until the closing tag appended after the groups, and
                        // that tag is added only when at least one element was classified.
                        sbMensaje.append("<div class=MsoNormal>");

                        sbMensaje
                                .append(errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_3, arg) + "<UL></UL>");
                        
                        // classify the elements
                        for (int i = 0; i < vEstInf.size(); i++)
                        {
                            // The typology, element and distance vectors are read at the same
                            // index, so they must have equal lengths and the typology entries must
                            // be Integer. A shorter or wrongly typed vector throws, and the outer
                            // catch logs it before any mail is sent.
                            if (grande.compareTo(((Integer) vTipologiaInf.get(i))) == 0)
                            {
                                vGrandeInf.add(vEstInf.get(i));

                                vGrandeInfDis.add(vDistanciaInf.get(i));
                            }
                            else if (regional.compareTo(((Integer) vTipologiaInf.get(i))) == 0)
                            {
                                vRegionalInf.add(vEstInf.get(i));

                                vRegionalInfDis.add(vDistanciaInf.get(i));
                            }
                            else if (otros.compareTo(((Integer) vTipologiaInf.get(i))) == 0)
                            {
                                vOtrosInf.add(vEstInf.get(i));

                                vOtrosInfDis.add(vDistanciaInf.get(i));
                            }
                        }

                        // Write great importance influence elements
                        if (!vGrandeInf.isEmpty())
                        {
                            // Each non-empty group gets a heading line followed by one indented
                            // list item per element.
                            sbMensaje.append("<br/><div class=MsoNormal>");

                            sbMensaje.append(errorBundle
                                    .getString(_SISMI_MESSAGE_EVENT_PROF_6));

                            sbMensaje.append("</div>");

                            for (int i = 0; i < vGrandeInf.size(); i++)
                            {
                                sbMensaje
                                        .append("<div class=MsoNormal style='text-indent:17.85pt'>");

                                // Slot 0 carries this element's distance into the distance text
                                // appended after the element name.
                                arg[0] = vGrandeInfDis.get(i);

                                sbMensaje.append("<LI>" + vGrandeInf.get(i) + " "
                                        + errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_9, arg)
                                        + "</LI>");

                                sbMensaje.append("</div>");
                            }

                            // An empty list tag follows each of the first two group blocks; the
                            // third group gets one only through the shared closing step below.
                            sbMensaje.append("<UL></UL>");
                        }

                        // Write regional influence elements
                        if (!vRegionalInf.isEmpty())
                        {
                            sbMensaje.append("<br/><div class=MsoNormal>");

                            sbMensaje.append(errorBundle
                                    .getString(_SISMI_MESSAGE_EVENT_PROF_7));

                            sbMensaje.append("</div>");

                            for (int i = 0; i < vRegionalInf.size(); i++)
                            {
                                sbMensaje
                                        .append("<div class=MsoNormal style='text-indent:17.85pt'>");

                                arg[0] = vRegionalInfDis.get(i);

                                sbMensaje.append("<LI>" + vRegionalInf.get(i) + " "
                                        + errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_9, arg)
                                        + "</LI>");

                                sbMensaje.append("</div>");
                            }

                            sbMensaje.append("<UL></UL>");
                        }

                        // Write other elements
                        if (!vOtrosInf.isEmpty())
                        {
                            sbMensaje.append("<br/><div class=MsoNormal>");

                            sbMensaje
                                    .append(errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_8));

                            sbMensaje.append("</div>");

                            for (int i = 0; i < vOtrosInf.size(); i++)
                            {
                                sbMensaje
                                        .append("<div class=MsoNormal style='text-indent:17.85pt'>");

                                arg[0] = vOtrosInfDis.get(i);

                                sbMensaje.append("<LI>" + vOtrosInf.get(i) + " "
                                        + errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_9, arg)
                                        + "</LI>");

                                sbMensaje.append("</div>");
                            }
                        }

                        // Closes the influence div opened before the groups.
                        if (!vGrandeInf.isEmpty() || !vRegionalInf.isEmpty()
                                || !vOtrosInf.isEmpty())
                        {
                            sbMensaje.append("</div>");

                            sbMensaje.append("<UL></UL>");
                        }
                    }

                    // Managing seismic security elements
                    vEstSeg = data.getEstSeguridad();

                    vTipologiaSeg = data.getSegTipologia();

                    vDistanciaSeg = data.getSegDistancia();

                    // The security section is written even when the influence section was empty,
                    // and it repeats the same grouping using the security vectors.
                    if (!vEstSeg.isEmpty())
                    {
                        // Slot 0 now holds the security radius for the section heading.
                        arg[0] = new Double(data.getRadioSeg());

                        sbMensaje.append("<br/><div class=MsoNormal>");

                        sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_4, arg)
                                + "<UL></UL>");

                        // Classify the elements
                        for (int i = 0; i < vEstSeg.size(); i++)
                        {
                            // Same parallel-index rule as for the influence vectors: equal lengths
                            // and Integer typologies.
                            if (grande.compareTo(((Integer) vTipologiaSeg.get(i))) == 0)
                            {
                                vGrandeSeg.add(vEstSeg.get(i));

                                vGrandeSegDis.add(vDistanciaSeg.get(i));
                            }
                            else if (regional.compareTo(((Integer) vTipologiaSeg.get(i))) == 0)
                            {
                                vRegionalSeg.add(vEstSeg.get(i));

                                vRegionalSegDis.add(vDistanciaSeg.get(i));
                            }
                            else if (otros.compareTo(((Integer) vTipologiaSeg.get(i))) == 0)
                            {
                                vOtrosSeg.add(vEstSeg.get(i));

                                vOtrosSegDis.add(vDistanciaSeg.get(i));
                            }
                        }

                        // Write great importance elements
                        if (!vGrandeSeg.isEmpty())
                        {
                            sbMensaje.append("<br/><div class=MsoNormal>");

                            sbMensaje.append(errorBundle
                                    .getString(_SISMI_MESSAGE_EVENT_PROF_6));

                            sbMensaje.append("</div>");

                            for (int i = 0; i < vGrandeSeg.size(); i++)
                            {
                                sbMensaje
                                        .append("<div class=MsoNormal style='text-indent:17.85pt'>");

                                arg[0] = vGrandeSegDis.get(i);

                                sbMensaje.append("<LI>" + vGrandeSeg.get(i) + " "
                                        + errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_9, arg)
                                        + "</LI>");

                                sbMensaje.append("</div>");
                            }

                            sbMensaje.append("<UL></UL>");
                        }

                        // Write regional importance elements
                        if (!vRegionalSeg.isEmpty())
                        {
                            sbMensaje.append("<br/><div class=MsoNormal>");

                            sbMensaje.append(errorBundle
                                    .getString(_SISMI_MESSAGE_EVENT_PROF_7));

                            sbMensaje.append("</div>");

                            for (int i = 0; i < vRegionalSeg.size(); i++)
                            {
                                sbMensaje
                                        .append("<div class=MsoNormal style='text-indent:17.85pt'>");

                                arg[0] = vRegionalSegDis.get(i);

                                sbMensaje.append("<LI>" + vRegionalSeg.get(i) + " "
                                        + errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_9, arg)
                                        + "</LI>");

                                sbMensaje.append("</div>");
                            }

                            sbMensaje.append("<UL></UL>");
                        }

                        // Write other importance elements
                        if (!vOtrosSeg.isEmpty())
                        {
                            sbMensaje.append("<br/><div class=MsoNormal>");

                            sbMensaje
                                    .append(errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_8));

                            sbMensaje.append("</div>");

                            for (int i = 0; i < vOtrosSeg.size(); i++)
                            {
                                sbMensaje
                                        .append("<div class=MsoNormal style='text-indent:17.85pt'>");

                                arg[0] = vOtrosSegDis.get(i);

                                sbMensaje.append("<LI>" + vOtrosSeg.get(i) + " "
                                        + errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_9, arg)
                                        + "</LI>");

                                sbMensaje.append("</div>");
                            }
                        }

                        // Closes the security div opened before its groups.
                        if (!vGrandeSeg.isEmpty() || !vRegionalSeg.isEmpty()
                                || !vOtrosSeg.isEmpty())
                        {
                            sbMensaje.append("</div>");

                            sbMensaje.append("<UL></UL>");
                        }
                    }
                }
                else if (secondCase)
                {
                    // Second case: influence and security elements are merged into one list under
                    // shared headings instead of separate radius sections.
                    Integer grande = new Integer(1);

                    Integer regional = new Integer(2);

                    Integer otros = new Integer(0);

                    /* INFLUENCE */
                    vEstInf = data.getEstInfluencia();

                    vTipologiaInf = data.getInfTipologia();

                    vDistanciaInf = data.getInfDistancia();

                    /* SECURITY */
                    vEstSeg = data.getEstSeguridad();

                    vTipologiaSeg = data.getSegTipologia();

                    vDistanciaSeg = data.getSegDistancia();

                    // Managing both influence and security elements
                    if (!vEstInf.isEmpty() || !vEstSeg.isEmpty())
                    {
                        // The block of three fixed texts is written only when at least one element
                        // falls within either radius. With both lists empty, the e-mail carries
                        // just the description, the link and the closing.
                        sbMensaje.append("<div class=MsoNormal style='text-indent:17.85pt'>");

                        sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_10)
                                + "<UL></UL>");

                        sbMensaje.append("</div>");

                        sbMensaje.append("<div class=MsoNormal style='text-indent:17.85pt'>");

                        sbMensaje.append("<LI>" + errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_11)
                                + "</LI>");

                        sbMensaje.append("<LI>" + errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_12)
                                + "</LI>");

                        sbMensaje.append("</div>");

                        sbMensaje.append("<br/>");

                        sbMensaje.append("<div class=MsoNormal>");

                        sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_13)
                                + "<UL></UL>");

                        // Classify the influence elements
                        for (int i = 0; i < vEstInf.size(); i++)
                        {
                            // Both lists are classified before any group is written, so each group
                            // heading below covers influence and security elements together.
                            if (grande.compareTo(((Integer) vTipologiaInf.get(i))) == 0)
                            {
                                vGrandeInf.add(vEstInf.get(i));

                                vGrandeInfDis.add(vDistanciaInf.get(i));
                            }
                            else if (regional.compareTo(((Integer) vTipologiaInf.get(i))) == 0)
                            {
                                vRegionalInf.add(vEstInf.get(i));

                                vRegionalInfDis.add(vDistanciaInf.get(i));
                            }
                            else if (otros.compareTo(((Integer) vTipologiaInf.get(i))) == 0)
                            {
                                vOtrosInf.add(vEstInf.get(i));

                                vOtrosInfDis.add(vDistanciaInf.get(i));
                            }
                        }

                        // Classify the security elements
                        for (int i = 0; i < vEstSeg.size(); i++)
                        {
                            // The security elements go into the same twelve vectors used by the
                            // first case; only one of the two branches runs per call, so the two
                            // cases never mix.
                            if (grande.compareTo(((Integer) vTipologiaSeg.get(i))) == 0)
                            {
                                vGrandeSeg.add(vEstSeg.get(i));

                                vGrandeSegDis.add(vDistanciaSeg.get(i));
                            }
                            else if (regional.compareTo(((Integer) vTipologiaSeg.get(i))) == 0)
                            {
                                vRegionalSeg.add(vEstSeg.get(i));

                                vRegionalSegDis.add(vDistanciaSeg.get(i));
                            }
                            else if (otros.compareTo(((Integer) vTipologiaSeg.get(i))) == 0)
                            {
                                vOtrosSeg.add(vEstSeg.get(i));

                                vOtrosSegDis.add(vDistanciaSeg.get(i));
                            }
                        }

                        // Write great importance elements
                        if (!vGrandeSeg.isEmpty() || !vGrandeInf.isEmpty())
                        {
                            // Within each merged group the influence elements come first, then the
                            // security elements.
                            sbMensaje.append("<br/><div class=MsoNormal>");

                            sbMensaje.append(errorBundle
                                    .getString(_SISMI_MESSAGE_EVENT_PROF_6));

                            sbMensaje.append("</div>");

                            for (int i = 0; i < vGrandeInf.size(); i++)
                            {
                                sbMensaje
                                        .append("<div class=MsoNormal style='text-indent:17.85pt'>");

                                arg[0] = vGrandeInfDis.get(i);

                                sbMensaje.append("<LI>" + vGrandeInf.get(i) + " "
                                        + errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_9, arg)
                                        + "</LI>");

                                sbMensaje.append("</div>");
                            }

                            sbMensaje.append("<UL></UL>");

                            for (int i = 0; i < vGrandeSeg.size(); i++)
                            {
                                sbMensaje
                                        .append("<div class=MsoNormal style='text-indent:17.85pt'>");

                                arg[0] = vGrandeSegDis.get(i);

                                sbMensaje.append("<LI>" + vGrandeSeg.get(i) + " "
                                        + errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_9, arg)
                                        + "</LI>");

                                sbMensaje.append("</div>");
                            }

                            sbMensaje.append("<UL></UL>");
                        }

                        // Write regional importance elements
                        if (!vRegionalSeg.isEmpty() || !vRegionalInf.isEmpty())
                        {
                            sbMensaje.append("<br/><div class=MsoNormal>");

                            sbMensaje.append(errorBundle
                                    .getString(_SISMI_MESSAGE_EVENT_PROF_7));

                            sbMensaje.append("</div>");

                            for (int i = 0; i < vRegionalInf.size(); i++)
                            {
                                sbMensaje
                                        .append("<div class=MsoNormal style='text-indent:17.85pt'>");

                                arg[0] = vRegionalInfDis.get(i);

                                sbMensaje.append("<LI>" + vRegionalInf.get(i) + " "
                                        + errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_9, arg)
                                        + "</LI>");

                                sbMensaje.append("</div>");
                            }

                            sbMensaje.append("<UL></UL>");

                            for (int i = 0; i < vRegionalSeg.size(); i++)
                            {
                                sbMensaje
                                        .append("<div class=MsoNormal style='text-indent:17.85pt'>");

                                arg[0] = vRegionalSegDis.get(i);

                                sbMensaje.append("<LI>" + vRegionalSeg.get(i) + " "
                                        + errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_9, arg)
                                        + "</LI>");

                                sbMensaje.append("</div>");
                            }

                            sbMensaje.append("<UL></UL>");
                        }

                        // Write other importance elements
                        if (!vOtrosSeg.isEmpty() || !vOtrosInf.isEmpty())
                        {
                            // Unlike the first two merged groups, the others group gets no
                            // trailing empty list tag of its own.
                            sbMensaje.append("<br/><div class=MsoNormal>");

                            sbMensaje
                                    .append(errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_8));

                            sbMensaje.append("</div>");

                            for (int i = 0; i < vOtrosInf.size(); i++)
                            {
                                sbMensaje
                                        .append("<div class=MsoNormal style='text-indent:17.85pt'>");

                                arg[0] = vOtrosInfDis.get(i);

                                sbMensaje.append("<LI>" + vOtrosInf.get(i) + " "
                                        + errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_9, arg)
                                        + "</LI>");

                                sbMensaje.append("</div>");
                            }

                            for (int i = 0; i < vOtrosSeg.size(); i++)
                            {
                                sbMensaje
                                        .append("<div class=MsoNormal style='text-indent:17.85pt'>");

                                arg[0] = vOtrosSegDis.get(i);

                                sbMensaje.append("<LI>" + vOtrosSeg.get(i) + " "
                                        + errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_9, arg)
                                        + "</LI>");

                                sbMensaje.append("</div>");
                            }
                        }

                        // The closing tags are appended only when at least one security group is
                        // non-empty.
                        if (!vGrandeSeg.isEmpty() || !vRegionalSeg.isEmpty() || !vOtrosSeg.isEmpty())
                        {
                            sbMensaje.append("</div>");

                            sbMensaje.append("<UL></UL>");
                        }
                    }
                }

                // Closing the E-mail seismic event
                sbMensaje.append("<br/><p class=MsoNormal>");

                // Closing text of the e-mail, inside its own paragraph; the SMS ends with the same
                // key.
                sbMensaje.append(errorBundle.getString(_SISMI_CLOSE_EVENT_PROF));

                sbMensaje.append("</p>");

                // Finish the str for E-mail
                sbMensaje.append("</body></html>");

                // The finished HTML becomes the only body part of the multipart message.
                sMensaje = new String(sbMensaje.toString());

                // mail configuration
                Properties propBdi = null;
                
                // Mail settings are loaded on every call from the file named by
                // _STR_PROPERTIES_MAIL.
                propBdi = PropertiesLoader.getInstance().getProperties(_STR_PROPERTIES_MAIL);
                
                // the direction of the mail
                InternetAddress[] address = null;

                // properties init
                Properties properties = System.getProperties();

                // authorization for mail account
                boolean auth = false;

                // Read before the address check, so this runs even when the event has no e-mail
                // address.
                auth = propBdi.getProperty(_STR_AUTH_MAIL).equals("true");

                // System.getProperties returns the JVM-wide object, so the host and auth keys
                // written here stay set after the call and are seen by any later session built
                // from it.
                properties.put(_STR_PROP_HOST, propBdi.getProperty(_STR_SERVER_MAIL));

                properties.put(_STR_PROP_AUTH, propBdi.getProperty(_STR_AUTH_MAIL));

                // No authenticator is given; credentials are supplied only through
                // Transport.connect on the authenticated path.
                Session mailSession = Session.getInstance(properties, null);

                // Get mail to send E_mail
                if (data.getEmail() != null)
                {
                    // This inner try keeps an e-mail failure from stopping the SMS step: the
                    // exception is logged and the method carries on.
                    try
                    {
                        address = new InternetAddress[1];

                        // Spaces, tabs and line breaks anywhere in the stored address are removed
                        // first; a parse error from InternetAddress lands in the catch below.
                        address[0] = new InternetAddress(data.getEmail().replaceAll("\\s", ""));

                        // Make a new Message object to send a mail message.
                        mimemessage = new MimeMessage(mailSession);

                        // The sender comes from the from key of the mail settings.
                        mimemessage.setFrom(new InternetAddress(propBdi.getProperty(_STR_FROM_MAIL)));

                        // address e-mail address name
                        mimemessage.addRecipients(Message.RecipientType.TO, address);

                        // Subject read at the start of the method, before the case test.
                        mimemessage.setSubject(sSubject);

                        mimebodypart = new MimeBodyPart();

                        // The part content type repeats the ISO-8859-1 charset declared in the
                        // HTML head.
                        mimebodypart.setContent(sMensaje, "text/html; charset=iso-8859-1");

                        mimemultipart = new MimeMultipart();

                        // the HTML body is the only part
                        mimemultipart.addBodyPart(mimebodypart);

                        // Date for mail
                        mimemessage.setSentDate(new java.util.Date());

                        // The multipart becomes the message content, with the HTML part as its
                        // only body part.
                        mimemessage.setContent(mimemultipart);

                        // choose the send method depends on the authentication
                        if (auth)
                        {
                            // Authenticated path: an explicit SMTP transport connects with host,
                            // port, user and password, sends to every recipient on the message,
                            // and is then closed.
                            Transport tr = mailSession.getTransport("smtp");

                            int mailPort = 25;

                            // A port value that is not a valid integer makes parseInt throw, which
                            // the inner catch logs; the SMS step still runs.
                            if (propBdi.getProperty(_STR_SERVER_PORT) != null)
                            {
                                // get mail port
                                mailPort = Integer.parseInt(propBdi.getProperty(_STR_SERVER_PORT));
                            }

                            if (tr != null)
                            {
                                // mail with authentication.
                                tr.connect(propBdi.getProperty(_STR_SERVER_MAIL), mailPort, propBdi
                                        .getProperty(_STR_USER_MAIL), propBdi
                                        .getProperty(_STR_PASS_MAIL));

                                tr.sendMessage(mimemessage, mimemessage.getAllRecipients());

                                tr.close();
                            }
                        }
                        else
                        {
                            // Unauthenticated path: the static send uses the mail.smtp.host
                            // setting of the session.
                            Transport.send(mimemessage);
                        }

                    }
                    catch (Exception e)
                    {
                        // Logged only; numSms never counts e-mails.
                        Log.getInstance().error(Exception_helper.getStackTrace(e));
                    }
                }

                // Make the SMS body for user
                if (data.getUsuario() != 0)
                {
                    // SMS BODY
                    sbSms = new StringBuffer();

                    // The SMS is plain text with Windows line breaks and starts with its own
                    // heading line; a user id of 0 skips this whole step.
                    sbSms.append(errorBundle.getString(_SISMI_SMS_PROF_2) + _SALTO_LINEA_WIN);

                    // Write in the message
                    arg = new Object[8];

                    // first SHOW in UTC
                    dfFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));

                    // A fresh argument array with the same eight-slot layout as the e-mail. The
                    // formatter is set back to UTC because the e-mail step may have left it on the
                    // event zone.
                    arg[0] = dfFormatter.format(data.getDate()) + " (UTC)";

                    // Add the local hour when the time zone of the event is known
                    if (data.getTimeZone() != null)
                    {
                        // ADD other STRING with local seismic hour
                        dfFormatter.setTimeZone(data.getTimeZone());

                        // ADD other STRING with local seismic hour
                        arg[0] = arg[0] + " - " + dfFormatter.format(data.getDate()) + " ("
                                + errorBundle.getString(_SISMI_MESSAGE_EVENT_PROF_HOUR_LOCAL) + ")";
                    }

                    // Slots 1 to 7 are filled exactly as for the e-mail description.
                    arg[1] = data.getDistrito();

                    arg[2] = new Double(data.getMagnitud());

                    arg[3] = new Double(data.getLatitud());

                    arg[4] = new Double(data.getLongitud());

                    arg[5] = new Double(data.getProfundidad());

                    if (firstCase)
                    {
                        arg[6] = "<";
                    }
                    else if (secondCase)
                    {
                        arg[6] = ">=";
                    }

                    arg[7] = new Double(profConf);

                    // Event description for the SMS, built from all eight slots before slot 0 is
                    // reused.
                    sbSms.append(errorBundle.getString(_SISMI_SMS_PROF_3, arg) + _SALTO_LINEA_WIN);

                    sbSms.append(_SALTO_LINEA_WIN);

                    // WRITE information of the CONFIGURATION CASES VALUES and
                    // setting the organization elements
                    if (firstCase)
                    {
                        // The first case reuses vEstInf and the group vectors filled while the
                        // e-mail was built, so this step depends on the e-mail code having run
                        // earlier in the same call.
                        if (!vEstInf.isEmpty())
                        {
                            // Slot 0 holds the influence radius for the SMS heading.
                            arg[0] = new Double(data.getRadioInf());

                            sbSms.append(errorBundle.getString(_SISMI_SMS_PROF_4, arg)
                                    + _SALTO_LINEA_WIN);

                            sbSms.append(_SALTO_LINEA_WIN);

                            // Write great importance influence elements
                            if (!vGrandeInf.isEmpty())
                            {
                                sbSms.append(errorBundle.getString(_SISMI_SMS_PROF_6));

                                sbSms.append(_SALTO_LINEA_WIN);

                                for (int i = 0; i < vGrandeInf.size(); i++)
                                {
                                    // Each SMS line is " - ", the element name, a space and the
                                    // distance text built from slot 0.
                                    arg[0] = vGrandeInfDis.get(i);

                                    sbSms.append(" - " + vGrandeInf.get(i) + " "
                                            + errorBundle.getString(_SISMI_SMS_PROF_9, arg));

                                    sbSms.append(_SALTO_LINEA_WIN);
                                }

                                // A blank line closes each SMS group.
                                sbSms.append(_SALTO_LINEA_WIN);
                            }

                            // Write regional influence elements
                            if (!vRegionalInf.isEmpty())
                            {
                                sbSms.append(errorBundle.getString(_SISMI_SMS_PROF_7));

                                sbSms.append(_SALTO_LINEA_WIN);

                                for (int i = 0; i < vRegionalInf.size(); i++)
                                {
                                    arg[0] = vRegionalInfDis.get(i);

                                    sbSms.append(" - " + vRegionalInf.get(i) + " "
                                            + errorBundle.getString(_SISMI_SMS_PROF_9, arg));

                                    sbSms.append(_SALTO_LINEA_WIN);
                                }

                                sbSms.append(_SALTO_LINEA_WIN);
                            }

                            // Write other elements
                            if (!vOtrosInf.isEmpty())
                            {
                                sbSms.append(errorBundle.getString(_SISMI_SMS_PROF_8));

                                sbSms.append(_SALTO_LINEA_WIN);

                                for (int i = 0; i < vOtrosInf.size(); i++)
                                {
                                    arg[0] = vOtrosInfDis.get(i);

                                    sbSms.append(" - " + vOtrosInf.get(i) + " "
                                            + errorBundle.getString(_SISMI_SMS_PROF_9, arg));

                                    sbSms.append(_SALTO_LINEA_WIN);
                                }

                                sbSms.append(_SALTO_LINEA_WIN);
                            }

                            // An extra blank line separates the influence section from the
                            // security section.
                            sbSms.append(_SALTO_LINEA_WIN);
                        }

                        // Security section of the SMS, written independently of whether the
                        // influence section appeared.
                        if (!vEstSeg.isEmpty())
                        {
                            arg[0] = new Double(data.getRadioSeg());

                            sbSms.append(errorBundle.getString(_SISMI_SMS_PROF_5, arg)
                                    + _SALTO_LINEA_WIN);

                            sbSms.append(_SALTO_LINEA_WIN);

                            // Write great importance security elements
                            if (!vGrandeSeg.isEmpty())
                            {
                                sbSms.append(errorBundle.getString(_SISMI_SMS_PROF_6));
                                
                                sbSms.append(_SALTO_LINEA_WIN);

                                for (int i = 0; i < vGrandeSeg.size(); i++)
                                {
                                    arg[0] = vGrandeSegDis.get(i);

                                    sbSms.append(" - " + vGrandeSeg.get(i) + " "
                                            + errorBundle.getString(_SISMI_SMS_PROF_9, arg));

                                    sbSms.append(_SALTO_LINEA_WIN);
                                }

                                sbSms.append(_SALTO_LINEA_WIN);
                            }

                            // Write regional security elements
                            if (!vRegionalSeg.isEmpty())
                            {
                                sbSms.append(errorBundle.getString(_SISMI_SMS_PROF_7));
                                
                                sbSms.append(_SALTO_LINEA_WIN);

                                for (int i = 0; i < vRegionalSeg.size(); i++)
                                {
                                    arg[0] = vRegionalSegDis.get(i);

                                    sbSms.append(" - " + vRegionalSeg.get(i) + " "
                                            + errorBundle.getString(_SISMI_SMS_PROF_9, arg));

                                    sbSms.append(_SALTO_LINEA_WIN);
                                }

                                sbSms.append(_SALTO_LINEA_WIN);
                            }

                            // Write other elements
                            if (!vOtrosSeg.isEmpty())
                            {
                                sbSms.append(errorBundle.getString(_SISMI_SMS_PROF_8));

                                sbSms.append(_SALTO_LINEA_WIN);

                                for (int i = 0; i < vOtrosSeg.size(); i++)
                                {
                                    arg[0] = vOtrosSegDis.get(i);

                                    sbSms.append(" - " + vOtrosSeg.get(i) + " "
                                            + errorBundle.getString(_SISMI_SMS_PROF_9, arg));

                                    sbSms.append(_SALTO_LINEA_WIN);
                                }

                                sbSms.append(_SALTO_LINEA_WIN);
                            }
                        }
                    }

                    // Second case, only when there are security elements
                    if (secondCase)
                    {
                        // The second case writes its fixed texts and merged groups only when at
                        // least one security element exists; unlike the e-mail, influence elements
                        // alone do not start this block.
                        if (!vEstSeg.isEmpty())
                        {
                            // Fixed text lines: a heading, two lines each prefixed with "- ", a
                            // blank line, then one more fixed text.
                            sbSms.append(errorBundle.getString(_SISMI_SMS_PROF_10));

                            sbSms.append(_SALTO_LINEA_WIN);

                            sbSms.append("- " + errorBundle.getString(_SISMI_SMS_PROF_11));

                            sbSms.append(_SALTO_LINEA_WIN);

                            sbSms.append("- " + errorBundle.getString(_SISMI_SMS_PROF_12));

                            sbSms.append(_SALTO_LINEA_WIN);

                            sbSms.append(_SALTO_LINEA_WIN);

                            sbSms.append(errorBundle.getString(_SISMI_SMS_PROF_13));

                            sbSms.append(_SALTO_LINEA_WIN);

                            sbSms.append(_SALTO_LINEA_WIN);

                            // The merged groups list influence elements before security elements,
                            // as in the e-mail.
                            if (!vGrandeSeg.isEmpty() || !vGrandeInf.isEmpty())
                            {
                                sbSms.append(errorBundle.getString(_SISMI_SMS_PROF_6));

                                sbSms.append(_SALTO_LINEA_WIN);

                                for (int i = 0; i < vGrandeInf.size(); i++)
                                {
                                    arg[0] = vGrandeInfDis.get(i);

                                    sbSms.append(" - " + vGrandeInf.get(i) + " "
                                            + errorBundle.getString(_SISMI_SMS_PROF_9, arg));

                                    sbSms.append(_SALTO_LINEA_WIN);
                                }

                                for (int i = 0; i < vGrandeSeg.size(); i++)
                                {
                                    arg[0] = vGrandeSegDis.get(i);

                                    sbSms.append(" - " + vGrandeSeg.get(i) + " "
                                            + errorBundle.getString(_SISMI_SMS_PROF_9, arg));

                                    sbSms.append(_SALTO_LINEA_WIN);
                                }

                                sbSms.append(_SALTO_LINEA_WIN);
                            }

                            // Write regional importance elements
                            if (!vRegionalSeg.isEmpty() || !vRegionalInf.isEmpty())
                            {
                                sbSms.append(errorBundle.getString(_SISMI_SMS_PROF_7));

                                sbSms.append(_SALTO_LINEA_WIN);

                                for (int i = 0; i < vRegionalInf.size(); i++)
                                {
                                    arg[0] = vRegionalInfDis.get(i);

                                    sbSms.append(" - " + vRegionalInf.get(i) + " "
                                            + errorBundle.getString(_SISMI_SMS_PROF_9, arg));

                                    sbSms.append(_SALTO_LINEA_WIN);
                                }

                                for (int i = 0; i < vRegionalSeg.size(); i++)
                                {
                                    arg[0] = vRegionalSegDis.get(i);

                                    sbSms.append(" - " + vRegionalSeg.get(i) + " "
                                            + errorBundle.getString(_SISMI_SMS_PROF_9, arg));

                                    sbSms.append(_SALTO_LINEA_WIN);
                                }

                                sbSms.append(_SALTO_LINEA_WIN);
                            }

                            // Write other importance elements
                            if (!vOtrosSeg.isEmpty() || !vOtrosInf.isEmpty())
                            {
                                sbSms.append(errorBundle.getString(_SISMI_SMS_PROF_8));

                                sbSms.append(_SALTO_LINEA_WIN);

                                for (int i = 0; i < vOtrosInf.size(); i++)
                                {
                                    arg[0] = vOtrosInfDis.get(i);

                                    sbSms.append(" - " + vOtrosInf.get(i) + " "
                                            + errorBundle.getString(_SISMI_SMS_PROF_9, arg));

                                    sbSms.append(_SALTO_LINEA_WIN);
                                }

                                for (int i = 0; i < vOtrosSeg.size(); i++)
                                {
                                    arg[0] = vOtrosSegDis.get(i);

                                    sbSms.append(" - " + vOtrosSeg.get(i) + " "
                                            + errorBundle.getString(_SISMI_SMS_PROF_9, arg));

                                    sbSms.append(_SALTO_LINEA_WIN);
                                }

                                sbSms.append(_SALTO_LINEA_WIN);
                            }
                        }
                    }

                    // Two blank lines separate the body from the closing text shared with the
                    // e-mail.
                    sbSms.append(_SALTO_LINEA_WIN);

                    sbSms.append(_SALTO_LINEA_WIN);

                    sbSms.append(errorBundle.getString(_SISMI_CLOSE_EVENT_PROF));

                    sSms = new String(sbSms.toString());

                    try
                    {
                        // Look up the phone number configured for the user

                        int iUser = data.getUsuario();

                        // The condition is built from the int user id, so it holds only digits and
                        // possibly a minus sign.
                        sCondition = "USER_ID = " + iUser;

                        // Looks up the configuration rows of that user; only the first row is
                        // used.
                        vTlf = CenbdtConfigUsu.search(conn, sCondition, null);
                        
                        // EVALUATE if exist number telephone
                        if (vTlf != null && !vTlf.isEmpty())
                        {
                            aux = (CenbdtConfigUsu) vTlf.elementAt(0);

                            // When the first row has no phone number, no SMS is sent and nothing
                            // is counted.
                            if (!aux.isNullNumTelefono())
                            {
                                // Whitespace is stripped and the domain from CenBdiShared is
                                // appended, so a stored "12 34" with domain D becomes the address
                                // "1234" followed by D.
                                toSms = aux.getNumTelefono().replaceAll("\\s", "");

                                sDom = CenBdiShared.getMailSms();

                                bufTo = new String[1];
                                bufTo[0] = toSms.concat(sDom);

                                objMail = new CenMailHelper(errorBundle);
                                objMail.setBufTo(bufTo);

                                // Subject and text of the SMS mail; an empty attachment table is
                                // set before sending.
                                objMail.setSubject(errorBundle.getString(_SISMI_SMS_PROF_1));
                                objMail.setText(sSms);

                                objMail.setHNomBytesFich(new Hashtable());

                                objMail.sendMailAttachment();

                                // Counted only after sendMailAttachment returns without throwing.
                                numSms++;
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        // SMS failures are logged and leave numSms unchanged.
                        Log.getInstance().error(Exception_helper.getStackTrace(e));
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Failures outside the two inner tries are logged, not rethrown, so callers see them
            // only as a lower count.
            Log.getInstance().error(Exception_helper.getStackTrace(e));
        }

        // return the number of SMS send
        return numSms;
    }

    /**
     * Method to obtain a connection to the database.
     * 
     * @param assignedTo
     *            the name the connection is assigned to
     * @param errorBundle
     *            object to get the strings
     * @return the connection, with auto-commit disabled
     * @throws BusinessRuleException
     *             when the method fails.
     */
    private static Connection obtenerConexion(String assignedTo, ResourceBundle errorBundle)
            throws BusinessRuleException
    {
        Log logInstance = Log.getInstance();

        Pool refPool = null;

        String profileDb = null;

        Connection refConnection = null;

        Properties propiedades = null;

        // The profile name is read from the common properties file on every call; liberarConexion
        // rereads the same key, so both use the same pool profile.
        propiedades = PropertiesLoader.getInstance().getProperties(_FILE_PROPERTIES + ".properties");

        // Obtiene el nombre del profile de la base de datos.
        profileDb = propiedades.getProperty(CTE_DB);

        try
        {
            // The pool hands out a connection for that profile, recorded under the name
            // assignedTo.
            refPool = Pool.getInstance();

            // obtains the connection to database
            refConnection = refPool.getConnection(profileDb, assignedTo);

            // Auto-commit is off, so any change made through this connection needs an explicit
            // commit.
            refConnection.setAutoCommit(false);
        }
        catch (SQLException sqle)
        {
            // Put more info in log to find out the cause of the error
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + _ERROR
                    + sqle.toString() + "]");

            // The bundle cast needs a CenSapResourceBundle. The SQLException is logged with a
            // timestamp, then rethrown as a BusinessRuleException with code -100 and the localized
            // database-error text.
            throw new BusinessRuleException(-100L, ((CenSapResourceBundle) errorBundle)
                    .getString(_KEY_DATABASE_ERROR), sqle.toString());
        }

        return refConnection;
    }

    /**
     * Method to release the connection to the pool.
     * 
     * @param assignedTo
     *            the name the connection is assigned to
     * @param connection
     *            the connection to release
     * @return always null
     */
    private static Connection liberarConexion(String assignedTo, Connection connection)
    {
        String profileDb = null;

        Properties propiedades = null;

        // The profile is looked up again rather than passed in, so its value must not change
        // between taking and releasing the connection.
        propiedades = PropertiesLoader.getInstance().getProperties(_FILE_PROPERTIES + ".properties");

        // Obtiene el nombre del profile de la base de datos.
        profileDb = propiedades.getProperty(CTE_DB);

        // freeConnection below needs the same profile and assignedTo pair that was used when the
        // connection was taken.
        Pool refPool = null;

        // Obtiene la referencia a la instancia del pool
        refPool = Pool.getInstance();

        // the connection is freed
        refPool.freeConnection(profileDb, assignedTo, connection);

        // Always null; main ignores the return value.
        return null;
    }
}
