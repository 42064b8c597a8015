package com.cydenex.div.wsclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.cydenex.div.components.DESFtpCont.ComponenteContable;
import com.cydenex.div.components.DESFtpCont.Linea;
import com.cydenex.div.components.DESFtpCont.ObjectFactory;
import com.cydenex.div.wsclient.stub.request.DIVRequest;
import com.cydenex.div.wsclient.stub.request.Message;
import com.cydenex.div.wsclient.stub.request.User;
import com.cydenex.div.wsclient.stub.response.DIVResponse;
import com.sun.net.httpserver.HttpServer;

import java.util.Calendar;

import org.junit.Test;

public class DIVClientTest {

    /** An accounting fact reaches the local DIV stand-in and its answer is read back per component. */
    @Test
    public void sendsAccountingFactAndReadsAnswer() throws Exception {
        HttpServer server = wsservers.LocalWsServers.start(0);
        try {
            ObjectFactory factory = new ObjectFactory();
            ComponenteContable full = factory.createComponenteContable();
            full.setTipo("DESP");
            Linea linea = factory.createLinea();
            linea.setIdUP("UP1");
            linea.setValor("12,5");
            full.getLinea().add(linea);
            ComponenteContable empty = factory.createComponenteContable();
            Message message = new Message();
            message.setFecCont(Calendar.getInstance());
            message.loadMessageComponents(new Object[] {full, empty}, new String[] {"OCEN_DIE1", "OCEN_DIE2"}, new String[0]);
            User user = new User();
            user.setLogin("ocen");
            DIVRequest request = new DIVRequest();
            request.setUser(user);
            request.setMessage(message);

            DIVResponse response = new DIVClient("http://localhost:" + server.getAddress().getPort() + "/div").process(request);

            assertNotNull(response.getIdHecDiv());
            assertEquals("ERROR", response.getCode());
            assertEquals("OCEN_DIE1", response.getComponents()[0].getIdRefOrigen());
            assertEquals(0, response.getComponents()[0].getResults().length);
            assertEquals("component without lines", response.getComponents()[1].getResults()[0].getMessage());
        } finally {
            server.stop(0);
        }
    }
}
