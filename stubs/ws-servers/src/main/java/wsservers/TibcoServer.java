/*
 * Local stand-in for the TIBCO bus gateway (/tibco/<subject>): takes a message published under
 * a subject, checks that it is well-formed XML and acknowledges it with an id; a message that is
 * not XML is refused (HTTP 500). The messages taken are kept, per subject, for tests to read.
 */
package wsservers;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public class TibcoServer {

    static final List<String[]> RECEIVED = new ArrayList<String[]>();

    static String publish(String path, String body) throws Exception {
        String subject = path.substring(path.lastIndexOf('/') + 1);
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(body.getBytes("UTF-8")));
        synchronized (RECEIVED) {
            RECEIVED.add(new String[] {subject, body});
        }
        return "<ack subject=\"" + subject + "\" id=\"" + LocalWsServers.SEQ.incrementAndGet() + "\"/>";
    }

    /** The last message taken under the subject, or null. */
    public static String lastMessage(String subject) {
        synchronized (RECEIVED) {
            for (int i = RECEIVED.size() - 1; i >= 0; i--) {
                if (RECEIVED.get(i)[0].equals(subject)) {
                    return RECEIVED.get(i)[1];
                }
            }
        }
        return null;
    }
}
