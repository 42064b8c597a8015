/*
 * Local stand-in for the grid operator's (REE) unavailability services: /ree/indisp takes the
 * SOAP IndispSujeto request (MensajeRestricciones, 2012 or 2014 schema) and answers its
 * Reconocimiento; /ree/eemws, and /ree/indisp for a message that is not SOAP, take the message
 * put by the eemws client and answer an AckIndispSujeto. Each time series is accepted (reason INDISP-000) when its quantity (Ctd) is
 * a number not below zero and refused (INDISP-001) otherwise.
 */
package wsservers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ReeServer {

    static String indisp(String path, String body) {
        if (body.indexOf("Envelope") < 0) {
            return eemws(path, body);
        }
        String ns = body.indexOf("2014/05/27") >= 0
            ? "http://sujetos.esios.ree.es/schemas/2014/05/27/IndispSujeto-esios-MP/"
            : "http://sujetos.esios.ree.es/schemas/2012/07/10/IndispSujeto-esios-MP/";
        return SapPmServer.envelope("<Reconocimiento xmlns=\"" + ns + "\">" + acknowledgement(body) + "</Reconocimiento>");
    }

    static String eemws(String path, String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><AckIndispSujeto>" + acknowledgement(body) + "</AckIndispSujeto>";
    }

    private static final Pattern SERIES = Pattern.compile(
        "<(?:[\\w.-]+:)?SeriesTemporales[\\s>](.*?)</(?:[\\w.-]+:)?SeriesTemporales>", Pattern.DOTALL);

    private static String acknowledgement(String body) {
        String id = attribute(body, "IdentificacionMensaje");
        StringBuilder series = new StringBuilder();
        for (Matcher m = SERIES.matcher(body); m.find();) {
            String ctd = attribute(m.group(1), "Ctd");
            boolean ok = ctd != null && ctd.matches("\\d+(\\.\\d*)?");
            series.append("<SeriesTemporalesReconocimiento><IdentificacionSeriesTemporales v=\"")
                .append(attribute(m.group(1), "IdentificacionSeriesTemporales")).append("\"/>")
                .append(motivo(ok ? "INDISP-000" : "INDISP-001", ok ? "Aceptada" : "Cantidad no valida"))
                .append("</SeriesTemporalesReconocimiento>");
        }
        return "<IdentificacionMensaje v=\"ACK_" + id + "\"/><IdentificacionMensajeRecibido v=\"" + id + "\"/>"
            + motivo("INDISP-000", "Mensaje recibido") + series;
    }

    private static String motivo(String code, String text) {
        return "<Motivo><CodigoMotivo v=\"" + code + "\"/><TextoMotivo v=\"" + text + "\"/></Motivo>";
    }

    /** The v attribute of the first element of that local name, or null. */
    private static String attribute(String xml, String localName) {
        Matcher m = Pattern.compile("<(?:[\\w.-]+:)?" + localName + "\\s[^>]*?\\bv=\"([^\"]*)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }
}
