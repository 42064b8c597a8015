/*
 * Local stand-in for the Allegro trading system's import services (the BDI's servlet interfaces
 * OPE_AL1_COD_INTERFACE 1114 and OPE_AL2_COD_INTERFACE 1115, CenOpeBpSegasReportAllegroIntHelper),
 * which can't be had: it takes the report XML posted as the first argument (with User, Password,
 * Domain) and answers, in the form of the BDI's interface answers (output label RESULTADO, then the
 * value), whether the document was read and how many records it holds.
 */
package wsservers;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

class AllegroServer {

    static String answer(String path, String body) throws Exception {
        String first = body.split("&")[0];
        String xml = URLDecoder.decode(first.substring(first.indexOf('=') + 1), "UTF-8");
        String result;
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
            int records = 0;
            for (org.w3c.dom.Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                records += n instanceof Element ? 1 : 0;
            }
            result = "OK " + root.getTagName() + " " + records + " records";
        } catch (org.xml.sax.SAXException e) {
            result = "KO " + e.getMessage().replace(';', ',').replace('\n', ' ');
        }
        return "RESULTADO\n" + result + "\n";
    }
}
