/*
 * Sends XML messages to the bus through an HTTP gateway and builds the record elements those
 * messages carry. publish posts a message under a subject and returns the gateway's answer,
 * turning every failure into a CenBusinessRuleException. appendRecord writes a bean's readable
 * simple properties into a StringBuilder through reflection, passing each value's text through
 * escape.
 */
package com.cydenex.ocen.interfaces.tibco.helper;

import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Publishes the interface messages on the TIBCO bus: the XML message goes by HTTP POST to the
 * bus gateway (busUrl in ocen.tibco.properties) under its subject, and the bus answer comes back.
 * Records are written as an element holding one child per property (its getter's value).
 */
public class CenTibBusPublisher {

    /**
     * Properties file that each publish call reads for the gateway base URL.
     */
    private static final String _PROPERTIES = "ocen.tibco.properties";
    /**
     * Error code of every business error that publish raises.
     */
    private static final int _ERROR_CODE = -100;

    private CenTibBusPublisher() {
    }

    /** Publishes the message under the subject and returns the bus answer. */
    public static String publish(String subject, String message) throws CenBusinessRuleException {
        // busUrl is read again on each call, so a changed value takes effect on the next publish.
        // The subject goes after a slash: a busUrl B and a subject S give the URL B/S.
        String busUrl = PropertiesLoader.getInstance().getProperties(_PROPERTIES).getProperty("busUrl");
        Log.getInstance().trace("TIBCO " + subject + " -> " + message);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(busUrl + "/" + subject).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(message.getBytes("UTF-8"));
            out.close();
            // Only status 200 counts as success. The body is then read from the input stream; for
            // any other status it is read from the error stream, which may be null and then leaves
            // the answer empty.
            int status = conn.getResponseCode();
            InputStream in = status == HttpURLConnection.HTTP_OK ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; in != null && (n = in.read(buf)) > 0;) {
                answer.write(buf, 0, n);
            }
            if (in != null) {
                in.close();
            }
            // Any status other than 200, including other 2xx codes, becomes TibcoPublishError
            // carrying the status and the answer text, decoded as UTF-8.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new CenBusinessRuleException(_ERROR_CODE, "TibcoPublishError",
                    "TIBCO " + subject + ": HTTP " + status + " " + answer.toString("UTF-8"));
            }
            return answer.toString("UTF-8");
        } catch (java.io.IOException e) {
            throw new CenBusinessRuleException(_ERROR_CODE, "TibcoPublishError", "TIBCO " + subject + ": " + e.getMessage());
        }
    }

    /** Appends the record as an element of that name with one child per property that has a value. */
    public static void appendRecord(StringBuilder sb, String element, Object record) {
        sb.append('<').append(element).append('>');
        Method[] methods = record.getClass().getMethods();
        // getMethods returns methods in no fixed order, so they are sorted by name, which makes
        // the children come out in the same order on every call. The comparison is case-sensitive,
        // so uppercase letters sort before lowercase ones.
        Arrays.sort(methods, new Comparator() {
            public int compare(Object a, Object b) {
                return ((Method) a).getName().compareTo(((Method) b).getName());
            }
        });
        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            // Only public no-argument getters count. Names ending in IsNull are dropped, which
            // keeps out boolean flags such as getTipoAvisoIsNull that the type test would
            // otherwise let through. getClass is dropped because Object declares it.
            if (!m.getName().startsWith("get") || m.getName().endsWith("IsNull") || m.getParameterTypes().length > 0
                    || m.getDeclaringClass() == Object.class) {
                continue;
            }
            Class type = m.getReturnType();
            // Only primitives, String, Number and its subclasses, Boolean, and Date and its
            // subclasses are written; getters of any other type are skipped.
            if (!(type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type)
                    || Boolean.class == type || java.util.Date.class.isAssignableFrom(type))) {
                continue;
            }
            Object value;
            // A getter that throws is skipped without a trace, and so is a null value, so an unset
            // property leaves no empty element.
            try {
                value = m.invoke(record, new Object[0]);
            } catch (Exception e) {
                continue;
            }
            if (value == null) {
                continue;
            }
            // The element name is the getter name without get, with its first letter lowered:
            // getSapClient gives sapClient, and getCodAnomaliaOCEN gives codAnomaliaOCEN.
            String name = Character.toLowerCase(m.getName().charAt(3)) + m.getName().substring(4);
            // Dates are formatted in the JVM default time zone down to the second, with no
            // milliseconds or zone offset.
            String text = value instanceof java.util.Date
                ? new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format((java.util.Date) value) : value.toString();
            sb.append('<').append(name).append('>').append(escape(text)).append("</").append(name).append('>');
        }
        sb.append("</").append(element).append('>');
    }

    /**
     * & is replaced first so the entities added afterwards are not escaped a second time. A<B&C
     * becomes A<B&amp;C and then A&lt;B&amp;C.
     */
    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
