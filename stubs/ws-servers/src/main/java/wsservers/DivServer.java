/*
 * Local stand-in for the DIV accounting service (path /div): takes the accounting fact posted by
 * com.cydenex.div.wsclient.DIVClient, gives it a fact id and every component an id, and answers
 * OK; a component without lines is answered with an error result and the fact with code ERROR.
 */
package wsservers;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class DivServer {

    static String answer(String path, String body) throws Exception {
        Element req = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(body.getBytes("UTF-8"))).getDocumentElement();
        NodeList comps = req.getElementsByTagName("component");
        StringBuilder out = new StringBuilder();
        boolean ok = true;
        for (int i = 0; i < comps.getLength(); i++) {
            Element c = (Element) comps.item(i);
            boolean empty = c.getElementsByTagName("linea").getLength() == 0;
            ok &= !empty;
            out.append("<component idRefOrigen=\"").append(c.getAttribute("idRefOrigen"))
               .append("\" idCompMensaje=\"C").append(LocalWsServers.SEQ.incrementAndGet()).append("\">")
               .append(empty ? "<result message=\"component without lines\"/>" : "")
               .append("</component>");
        }
        return "<DIVResponse idHecDiv=\"H" + LocalWsServers.SEQ.incrementAndGet() + "\" code=\""
            + (ok ? "OK" : "ERROR") + "\" state=\"" + (ok ? "RECIBIDO" : "RECHAZADO")
            + "\" detail=\"" + comps.getLength() + " components\">" + out + "</DIVResponse>";
    }
}
