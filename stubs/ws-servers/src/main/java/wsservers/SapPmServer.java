/*
 * Local stand-in for the SAP PM web services (SOAP 1.1, SAP "mc-style" document/literal):
 * /sap/crearAviso (ZPM_WS_CREAR_AVISO) creates a notice and answers its number, or an error row
 * when no notice type is given; /sap/tarjetaRoja (ZPM_WS_BLOQ_TARJETA_ROJA) answers one result
 * row, code 0 when a red card is given and code 1 otherwise; /sap/zpmi200 (os_ZPMI200_Notification
 * through SAP XI) creates the notice of an OCEN anomaly and answers its SAP code with success
 * code OK, or KO when no notice type is given.
 */
package wsservers;

import java.text.SimpleDateFormat;
import java.util.Date;

class SapPmServer {

    static final String NS = "urn:sap-com:document:sap:soap:functions:mc-style";

    static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
            + "<soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>";
    }

    static String crearAviso(String path, String body) {
        String tipo = LocalWsServers.tag(body, "TipoAviso");
        String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        boolean ok = tipo != null && tipo.length() > 0;
        String item = ok
            ? "<item><NotifNo>" + LocalWsServers.SEQ.incrementAndGet() + "</NotifNo><IdError></IdError><IdMsg></IdMsg><IdTratamiento></IdTratamiento></item>"
            : "<item><NotifNo></NotifNo><IdError>E01</IdError><IdMsg>Notice type missing</IdMsg><IdTratamiento>1</IdTratamiento></item>";
        return envelope("<n0:ZpmCrearAvisoBiResponse xmlns:n0=\"" + NS + "\"><ECabeceraresponse><Remitente>SAP</Remitente>"
            + "<FechaRespuesta>" + now + "</FechaRespuesta><EjecucionOk>" + (ok ? "1" : "0") + "</EjecucionOk></ECabeceraresponse>"
            + "<EResultadoTab>" + item + "</EResultadoTab></n0:ZpmCrearAvisoBiResponse>");
    }

    static String tarjetaRoja(String path, String body) {
        String card = LocalWsServers.tag(body, "Tarjetaroja");
        boolean ok = card != null && card.length() > 0;
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
        return envelope("<n0:ZpmBloqTarjetaRojaResponse xmlns:n0=\"" + NS + "\"><EResultadoTab><item>"
            + "<Tipoerror>" + (ok ? "S" : "E") + "</Tipoerror><Fechahoraerror>" + now + "</Fechahoraerror>"
            + "<Coderror>" + (ok ? "0" : "1") + "</Coderror><Descerror>" + (ok ? "Blocked" : "Red card missing") + "</Descerror>"
            + "</item></EResultadoTab></n0:ZpmBloqTarjetaRojaResponse>");
    }

    static String zpmi200(String path, String body) {
        String tipo = LocalWsServers.tag(body, "tipoAviso");
        boolean ok = tipo != null && tipo.length() > 0;
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return envelope("<ns0:ZPMI200_Notification_response xmlns:ns0=\"urn:INGEN:PM:Notification\"><SapPmCreaAdmNe>"
            + "<sapSystem>" + LocalWsServers.tag(body, "sapSystem") + "</sapSystem><sapClient>" + LocalWsServers.tag(body, "sapClient")
            + "</sapClient><codAnomaliaOCEN>" + LocalWsServers.tag(body, "codAnomaliaOCEN") + "</codAnomaliaOCEN>"
            + "<codAnomaliaSAP>" + (ok ? String.valueOf(LocalWsServers.SEQ.incrementAndGet()) : "") + "</codAnomaliaSAP>"
            + "<fecHorAct>" + now + "</fecHorAct><codExito>" + (ok ? "OK" : "KO") + "</codExito>"
            + "<desExito>" + (ok ? "Aviso creado" : "Falta el tipo de aviso") + "</desExito></SapPmCreaAdmNe></ns0:ZPMI200_Notification_response>");
    }
    /**
     * SAP PM notice of an incidence (SAPPM28, a BDI servlet interface, /interfaces/SAPPM28): the
     * notice XML posted as str_trama gets a SAP notice number; the answer is the reply XML in the
     * form of the BDI's interface answers (its output label XML, then the value).
     */
    static String sappm28(String path, String body) throws Exception {
        String xml = java.net.URLDecoder.decode(body.substring(body.indexOf('=') + 1), "UTF-8");
        String code = LocalWsServers.tag(xml, "codAnomaliaOCEN");
        boolean ok = code != null && code.length() > 0;
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return "XML\n<SapPmCreaAdmNe><sapSystem>" + LocalWsServers.tag(xml, "sapSystem") + "</sapSystem><sapClient>"
            + LocalWsServers.tag(xml, "sapClient") + "</sapClient><codAnomaliaOCEN>" + (ok ? code : "") + "</codAnomaliaOCEN>"
            + "<codAnomaliaSAP>" + (ok ? String.valueOf(LocalWsServers.SEQ.incrementAndGet()) : "") + "</codAnomaliaSAP>"
            + "<fecHorAct>" + now + "</fecHorAct><codExito>" + (ok ? "OK" : "KO") + "</codExito><desExito>"
            + (ok ? "Aviso creado" : "Falta el codigo de anomalia") + "</desExito></SapPmCreaAdmNe>\n";
    }

    /**
     * SAP PM notice of an incident through the TIBCO bus (TIBPINT009, a BDI servlet interface,
     * /interfaces/TIBPINT009): the notice's fields posted as CREAADM.<property> get a SAP notice
     * number when the OCEN anomaly code is given; the answer, in the form of the BDI's interface
     * answers, is the notice number, the anomaly's code and text and the result code and text.
     */
    static String tibpint009(String path, String body) throws Exception {
        java.util.Map<String, String> fields = new java.util.HashMap<String, String>();
        for (java.util.Map.Entry<String, String> field : LocalWsServers.form(body).entrySet()) {
            fields.put(field.getKey().substring(field.getKey().indexOf('.') + 1), field.getValue().replace(';', ','));
        }
        String code = fields.get("codAnomaliaOCEN");
        boolean ok = code != null && code.length() > 0 && !"null".equals(code);
        return "codAnomaliaSAP;codAnomaliaOCEN;desAnomaliaOCEN;codExito;desExito\n"
            + (ok ? String.valueOf(LocalWsServers.SEQ.incrementAndGet()) : "") + ";" + (ok ? code : "") + ";"
            + fields.get("desAnomaliaOCEN") + ";" + (ok ? "OK" : "KO") + ";" + (ok ? "Aviso creado" : "Falta el codigo de anomalia") + "\n";
    }
}
