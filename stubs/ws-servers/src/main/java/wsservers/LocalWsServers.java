/*
 * Local stand-in for the servers of the outside services the code calls (SAP PM web services,
 * the grid operator's unavailability service, the DIV accounting service, the TIBCO bus, the
 * shipment measurement services, INGEN work orders, the seismic portal, the maintenance system of
 * the BDI's servlet interfaces), which can't be had. One plain HTTP server
 * on localhost answers each end point in the form its client parses; the settings point the
 * clients at http://localhost:<port><path>. Every request body is printed.
 *
 * Start: mvn -f stubs/ws-servers/pom.xml compile exec:java -Dexec.mainClass=wsservers.LocalWsServers -Dexec.args=8095
 */
package wsservers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicLong;

public class LocalWsServers {

    static final AtomicLong SEQ = new AtomicLong(1000);

    /** Answers a request body with a body (status 200) in the given content type. */
    interface Answer {
        String answer(String path, String body) throws Exception;
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/div", handler("text/xml", DivServer::answer));
        server.createContext("/sap/crearAviso", handler("text/xml", SapPmServer::crearAviso));
        server.createContext("/sap/tarjetaRoja", handler("text/xml", SapPmServer::tarjetaRoja));
        server.createContext("/sap/zpmi200", handler("text/xml", SapPmServer::zpmi200));
        server.createContext("/ree/indisp", handler("text/xml", ReeServer::indisp));
        server.createContext("/ree/eemws", handler("text/xml", ReeServer::eemws));
        server.createContext("/maximo/wostatus", handler("text/xml", MaximoServer::wostatus));
        server.createContext("/tibco", handler("text/xml", TibcoServer::publish));
        server.createContext("/slatr", handler("text/xml", SlatrServer::answer));
        server.createContext("/shp_url_ws_enagas_", handler("text/xml", SlatrServer::answer));
        server.createContext("/sap_url_sismi", handler("text/plain", SismiServer::events));
        server.createContext("/interfaces/SAPPM28", handler("text/plain", SapPmServer::sappm28));
        server.createContext("/interfaces/TIBPINT009", handler("text/plain", SapPmServer::tibpint009));
        server.createContext("/interfaces/1114", handler("text/plain", AllegroServer::answer));
        server.createContext("/interfaces/1115", handler("text/plain", AllegroServer::answer));
        server.createContext("/interfaces", handler("text/plain", InterfaceServer::answer));
        server.start();
        return server;
    }

    static HttpHandler handler(final String contentType, final Answer answer) {
        return new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                String body = read(ex.getRequestBody());
                System.out.println(ex.getRequestURI() + " <- " + body);
                byte[] out;
                int status = 200;
                try {
                    out = answer.answer(ex.getRequestURI().getPath(), body).getBytes("UTF-8");
                } catch (Exception e) {
                    status = 500;
                    out = String.valueOf(e).getBytes("UTF-8");
                }
                ex.getResponseHeaders().set("Content-Type", contentType + "; charset=UTF-8");
                ex.sendResponseHeaders(status, out.length);
                OutputStream os = ex.getResponseBody();
                os.write(out);
                os.close();
            }
        };
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0;) {
            buf.write(b, 0, n);
        }
        return buf.toString("UTF-8");
    }

    /** The fields of a posted form, decoded, in their order (a field without a name is left out). */
    static java.util.Map<String, String> form(String body) throws IOException {
        java.util.Map<String, String> fields = new java.util.LinkedHashMap<String, String>();
        for (String param : body.split("&")) {
            int eq = param.indexOf('=');
            if (eq > 0) {
                fields.put(java.net.URLDecoder.decode(param.substring(0, eq), "UTF-8"), java.net.URLDecoder.decode(param.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    /** Text of the first element of that local name in an XML body, or null. */
    static String tag(String xml, String localName) {
        java.util.regex.Matcher m = java.util.regex.Pattern
            .compile("<(?:[\\w.-]+:)?" + localName + "(?:\\s[^>]*)?>([^<]*)</").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8095;
        start(port);
        System.out.println("Local web-service stand-ins on http://localhost:" + port);
    }
}
