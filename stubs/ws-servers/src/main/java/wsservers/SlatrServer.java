/*
 * Local stand-in for the SL-ATR services of the gas system operator (/slatr/..., SOAP 1.1; the
 * service is told by the request element, whatever the path): a connection test (envioConexion)
 * is answered its header back with result OK; daily and final measures and distributions are
 * answered the acknowledgement file (base64; plain XML for daily measures, a ZIP holding it for
 * the others), or an error when the sending has no type.
 */
package wsservers;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class SlatrServer {

    static String answer(String path, String body) throws Exception {
        java.util.regex.Matcher request = java.util.regex.Pattern.compile("<Body[^>]*>\\s*<(?:\\w+:)?(\\w+)[^>]*xmlns(?::\\w+)?=\"([^\"]*)\"")
            .matcher(body.replace("soapenv:Body", "Body"));
        String service = request.find() ? request.group(1) : "";
        String ns = request.group(2);
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
        if (service.equals("envioConexion")) {
            return SapPmServer.envelope("<ns1:respuestaConexion xmlns:ns1=\"" + ns + "\"><cabecera><destinatario>"
                + LocalWsServers.tag(body, "remitente") + "</destinatario><fechaCreacion>" + now + "</fechaCreacion><idMensaje>"
                + LocalWsServers.tag(body, "idMensaje") + "</idMensaje><remitente>" + LocalWsServers.tag(body, "destinatario")
                + "</remitente><tipoMensaje>" + LocalWsServers.tag(body, "tipoMensaje") + "</tipoMensaje></cabecera>"
                + "<resultado><codigoRespuesta>OK</codigoRespuesta><textoRespuesta>Conexion correcta</textoRespuesta></resultado>"
                + "</ns1:respuestaConexion>");
        }
        String tipo = LocalWsServers.tag(body, "tipoEnvio");
        String content;
        if (tipo == null || tipo.length() == 0) {
            content = "<error><codError>E001</codError><descError>Tipo de envio no informado</descError><fechaHoraError>"
                + now + "</fechaHoraError></error>";
        } else {
            String file = "<acuse servicio=\"" + service + "\" tipoEnvio=\"" + tipo + "\" id=\""
                + LocalWsServers.SEQ.incrementAndGet() + "\" fecha=\"" + now + "\"/>";
            byte[] bytes = file.getBytes("UTF-8");
            if (!service.equals("envioMedicionDiaria")) {
                ByteArrayOutputStream zip = new ByteArrayOutputStream();
                ZipOutputStream out = new ZipOutputStream(zip);
                out.putNextEntry(new ZipEntry("acuse.xml"));
                out.write(bytes);
                out.close();
                bytes = zip.toByteArray();
            }
            content = "<contenidoFichero>" + Base64.getEncoder().encodeToString(bytes) + "</contenidoFichero>";
        }
        return SapPmServer.envelope("<ns1:response xmlns:ns1=\"" + ns + "\">" + content + "</ns1:response>");
    }
}
