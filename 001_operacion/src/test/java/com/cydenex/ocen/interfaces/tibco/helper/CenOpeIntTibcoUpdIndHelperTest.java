/*
 * Sends one unavailability-indicator notification through CenOpeIntTibcoUpdIndHelper and checks
 * the text of the message published for the update subject. The test writes a properties file
 * whose busUrl points at a local HTTP server, names that directory through the isf.config.dir
 * system property, and restores both in the finally block.
 */
package com.cydenex.ocen.interfaces.tibco.helper;

import static org.junit.Assert.assertTrue;

import com.cydenex.ocen.operacion.persistence.CenopeGestIndInst;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.sun.net.httpserver.HttpServer;

import isf.servlets.User;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

public class CenOpeIntTibcoUpdIndHelperTest {

    /** An unavailability update is published on the local TIBCO bus stand-in with its data and previous state. */
    @Test
    public void publishesUpdateOnTheBus() throws Exception {
        // The port actually bound is read back from getAddress() when busUrl is written, so no
        // fixed port is needed.
        HttpServer server = wsservers.LocalWsServers.start(0);
        File dir = new File(System.getProperty("java.io.tmpdir"), "ocen-tibco-test");
        dir.mkdirs();
        FileWriter props = new FileWriter(new File(dir, "ocen.tibco.properties"));
        props.write("busUrl=http://localhost:" + server.getAddress().getPort() + "/tibco\n");
        props.close();
        // setProperty returns the earlier value, kept so the finally block can restore it, or
        // clear the property if there was none.
        String previous = System.setProperty("isf.config.dir", dir.getPath());
        try {
            CenRqHeaderData header = new CenRqHeaderData();
            User user = new User();
            user.setId(540);
            header.setUser(user);
            CenopeGestIndInst indInst = new CenopeGestIndInst();
            indInst.setCodIndInst("IND-7");
            indInst.setCodEstado("P");

            // The last argument "A" is the previous state, so the message must carry A in
            // estadoAnterior, not the indicator's own state P.
            CenOpeIntTibcoUpdIndHelper.sendNotification(header, indInst, "A");

            String message = wsservers.TibcoServer.lastMessage(CenOpeIntTibcoUpdIndHelper._SUBJECT_UPDATE);
            // A missing fragment gives -1 and fails the test, printing the whole message as the
            // failure text.
            assertTrue(message, message.indexOf("user=\"540\"") > 0);
            assertTrue(message, message.indexOf("<estadoAnterior>A</estadoAnterior>") > 0);
            assertTrue(message, message.indexOf("<codIndInst>IND-7</codIndInst>") > 0);
        } finally {
            if (previous == null) {
                System.clearProperty("isf.config.dir");
            } else {
                System.setProperty("isf.config.dir", previous);
            }
            server.stop(0);
        }
    }
}
