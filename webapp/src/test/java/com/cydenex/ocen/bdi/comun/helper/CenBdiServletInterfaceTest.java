/*
 * Launches interfaces through CenBdiInterfaceLaunchHelper against a local HTTP server and local
 * data files, then checks the answers that come back. The first call to header starts the server
 * and writes a settings file. That file points two servlet interface codes at the server and names
 * the OpenLink data folder, and isf.config.dir is set to its folder. Every call returns a header
 * with a new connection to an in-memory database named by the test, so the rows a test inserts are
 * visible only to that test. Arguments are passed as two lists of the same length, values and
 * names, and each answer's first element holds the result.
 */
package com.cydenex.ocen.bdi.comun.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydenex.ocen.bdi.bdmef.helper.CenBdiBdmWsPI;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureInterfReturnData;
import com.cydenex.ocen.bdi.comunef.helper.CenBdiDataWorkOrder;
import com.cydenex.ocen.bdi.comunef.helper.CenBdiInterfazCmbOpeCEPCData;
import com.cydenex.ocen.interfaces.tibco.helper.CenTibSapPmCreaAdmData;
import com.cydenex.ocen.operacion.domain.CenOpeConTensHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.servlets.ParametroPeticion;
import com.cydenex.ocen.operacion.servlets.Peticion;
import com.cydenex.ocen.util.CenRqHeaderData;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Test;

import wsservers.LocalWsServers;

/**
 * A servlet interface (class 1 of CENBDT_INTERFASE) posts its arguments to the maintenance system's
 * stand-in (/interfaces/<code> of stubs/ws-servers): the work orders whose ids are posted in
 * IDS_LIST come back as the CenBdiDataWorkOrder objects the callers cast to; an OpenLink interface
 * whose argument is a list of objects answers the rows that agree with them, as objects too. The
 * answers computed from the call: the web portal's count of the visual discharges' records, the
 * file request service's file with its attachment, PI's count of readings, the TIBCO notice of the
 * posted bean's fields.
 */
public class CenBdiServletInterfaceTest {

    /**
     * Stays null until the first header call; that check also makes the settings file be written
     * only once.
     */
    private static HttpServer server;

    /** The stand-ins' settings (read once per run) and a database made from the scripts. */
    private static CenRqHeaderData header(String name) throws Exception {
        if (server == null) {
            server = LocalWsServers.start(0);
            File dir = Files.createTempDirectory("servletinterfacetest").toFile();
            FileWriter out = new FileWriter(new File(dir, "ocen.bdi.interfaces.properties"));
            // The port the server actually received is read back from its address and written into
            // both interface URLs.
            String url = "http://localhost:" + server.getAddress().getPort() + "/interfaces/";
            // Backslashes are turned into slashes because Properties treats a backslash as an
            // escape when it reads the file back.
            out.write("servlet.url.OPEMAN0007=" + url + "OPEMAN0007\nservlet.url.TIBPINT009=" + url + "TIBPINT009\n"
                    + "openlink.folder=" + new File("../stubs/openlink/data").getAbsolutePath().replace("\\", "/") + "\n");
            out.close();
            System.setProperty("isf.config.dir", dir.getAbsolutePath());
        }
        Class.forName("oracleh2.Driver");
        CenRqHeaderData header = new CenRqHeaderData();
        // Opened without user or password; each distinct name gives a separate database built by
        // the scripts.
        header.setConn(DriverManager.getConnection("jdbc:oracleh2:mem:" + name + ";DB_CLOSE_DELAY=-1"));
        return header;
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    @Test
    public void servletInterfaceAnswersTheWorkOrdersOfThePostedIds() throws Exception {
        CenRqHeaderData header = header("servletinterfacetest");
        Connection db = header.getConn();
        Statement st = db.createStatement();
        // Interface 8 is class 1 (servlet) under the code OPEMAN0007, and row 378 gives it its
        // servlet settings.
        st.execute("INSERT INTO CENBDT_INTERFASE (ID_INTERFASE, COD_INTERFASE, ID_CLASE_INTERFASE) VALUES (8, 'OPEMAN0007', 1)");
        st.execute("INSERT INTO CENBDT_INTERFASE_SERVLET VALUES (8, 81, 82)");
        // Interface 9 is class 3 under PADI-CMB-CONSUMO; its OPLINK row names the field sets of
        // the call and of the answer.
        st.execute("INSERT INTO CENBDT_INTERFASE (ID_INTERFASE, COD_INTERFASE, ID_CLASE_INTERFASE) VALUES (9, 'PADI-CMB-CONSUMO', 3)");
        st.execute("INSERT INTO CENBDT_INTERFASE_OPLINK (ID_INTERFASE, CAMPOS_IDA, CAMPOS_VUELTA) VALUES (9, 91, 92)");

        // There is one argument, IDS_LIST, whose value is itself the list of ids 5003 and 5002.
        ArrayList result = CenBdiInterfaceLaunchHelper.launchInterface(header, "OPEMAN0007",
                new ArrayList(Arrays.asList(new ArrayList(Arrays.asList(Long.valueOf(5003), Long.valueOf(5002))))),
                new ArrayList(Arrays.asList("IDS_LIST")));

        ArrayList ots = (ArrayList) result.get(0);
        assertEquals(2, ots.size());
        // The orders come back as 5002 then 5003, not in the order the ids were posted.
        CenBdiDataWorkOrder ot = (CenBdiDataWorkOrder) ots.get(0);
        assertEquals(5002, ot.getIdOt());
        assertEquals(7002, ot.getNumOt());
        assertEquals("EJE", ot.getCodState());
        assertEquals("Revision interruptor de grupo", ot.getDesWork());
        assertEquals(7003, ((CenBdiDataWorkOrder) ots.get(1)).getNumOt());

        // The PaDi fuel consumption (OpenLink) selects by the group and fuel codes of the objects
        // of its list argument.
        CenBdiInterfazCmbOpeCEPCData fuel = new CenBdiInterfazCmbOpeCEPCData();
        fuel.setCodGrupo(1);
        fuel.setComplexCodes("GO-GO");
        // This overload takes the numeric interface id (9) instead of the code.
        ArrayList fuels = (ArrayList) CenBdiInterfaceLaunchHelper.launchInterface(header, 9,
                new ArrayList(Arrays.asList(new ArrayList(Arrays.asList(fuel)))), new ArrayList(Arrays.asList("ARRAY_ARGS"))).get(0);
        assertEquals(1, fuels.size());
        assertEquals(360.0, ((CenBdiInterfazCmbOpeCEPCData) fuels.get(0)).getMonthConsume(), 0);
        db.close();
    }

    @Test
    public void webPortalCountsTheRecordsOfTheElementsUnderPermit() throws Exception {
        CenRqHeaderData header = header("visualdischarges");
        Statement st = header.getConn().createStatement();
        // Tree 1635 has 101 as its root, with 102 and 103 as its children.
        st.execute("INSERT INTO CENBDT_ARBOL_VIRTUAL_ELEM (ID_ARBOL, ID_ELEMENTO, ID_ELEM_ARBOL, ID_ELEM_ARBOL_PADRE) VALUES"
                + " (1635, 101, '101', NULL), (1635, 102, '102', '101'), (1635, 103, '103', '101')");
        st.execute("INSERT INTO CENOPE_PTCC_PERM_TRABAJO (ID_PERM_TRABAJO, COD_ELEMENTO, ID_ESTADO, IND_DESCARGO) VALUES (1, 102, 3, 1), (2, 103, 21, 0)");
        List rows = (List) CenOpeQuerySystemHelper.callQuerySystem(new Object[][] {{}}, "CENOPE_MET_GET_VISUAL_DATA_TO_SEND_WEBPORTAL",
                "u", "es", "ES", 540, 1, null, header.getConn()).get(0);
        ArrayList values = new ArrayList();
        ArrayList labels = new ArrayList();
        for (Object row : rows) {
            values.add(Arrays.toString((Object[]) row));
            labels.add("ID_SECUENCIAL");
        }
        // Element 102's permit (state 3, discharge flag 1) is counted on 102 and on its parent
        // 101, while 103's permit (state 21, flag 0) leaves 103 with zeros.
        assertEquals("[[101, 1, 1, 0, 0], [102, 1, 1, 0, 0], [103, 0, 0, 0, 0]]", values.toString());
        // Each row is posted as one ID_SECUENCIAL value, so the three rows give the answer 3.
        assertEquals("[3]", CenBdiInterfaceLaunchHelper.launchInterface(header, "OPEWBPWR01", values, labels).get(0).toString());
    }

    @Test
    public void fileRequestServiceAnswersTheFileOfTheRequest() throws Exception {
        CenRqHeaderData header = header("filerequest");
        String[][] params = {{"codigoFichero", "1438"}, {"fechaDesde", "20261202"}, {"fechaHasta", "20261202"}, {"agente", "1447"}};
        ParametroPeticion[] list = new ParametroPeticion[params.length];
        for (int i = 0; i < params.length; i++) {
            list[i] = new ParametroPeticion();
            list[i].setNombre(params[i][0]);
            list[i].setValor(params[i][1]);
        }
        Peticion request = new Peticion();
        request.setParametros(list);
        // The single argument peticion is an array holding one request. The processed answer lists
        // the message content, then the folder, then the file name.
        List answer = CenOpeConTensHelper.procesarObjetoRetornoWebService(CenBdiInterfaceLaunchHelper.launchInterface(header, "1441",
                new ArrayList(Arrays.asList((Object) new Peticion[] {request})), new ArrayList(Arrays.asList("peticion"))));
        // The message id joins the agent (1447) and the date (20261202) of the request.
        assertTrue(answer.get(0).toString().contains("<IdentificacionMensaje v=\"CONS_1447_20261202\"/>"));
        assertEquals("/ree/consignas", answer.get(1));
        assertEquals("ConsDUPSN1_1447_20261202.xml", answer.get(2));
    }

    @Test
    public void piCountsTheReadingsWritten() throws Exception {
        CenRqHeaderData header = header("piwrite");
        ArrayList readings = new ArrayList(Arrays.asList(new CenBdiMeasureInterfReturnData()));
        // The three arguments are the readings to write, the header itself and the interface id
        // 3006.
        ArrayList result = CenBdiInterfaceLaunchHelper.launchInterface(header, "1735", new ArrayList(Arrays.asList(readings, header, 3006L)),
                new ArrayList(Arrays.asList("REQUEST_WRITE", "HEADER_DATA", "ID_INTERFASE")));
        // One reading is posted, so one insert is counted.
        assertEquals(1, ((CenBdiBdmWsPI.ResCenBdiBdmWsPI) ((ArrayList) result.get(0)).get(0)).getNumInsert());
    }

    @Test
    public void tibcoNoticeCarriesThePostedFields() throws Exception {
        CenRqHeaderData header = header("tibcoadm");
        CenTibSapPmCreaAdmData notice = new CenTibSapPmCreaAdmData();
        notice.setCodAnomaliaOCEN("INC-0042");
        notice.setDesAnomaliaOCEN("Fuga en bomba");
        ArrayList values = (ArrayList) CenBdiInterfaceLaunchHelper.launchInterfaceByName(header, "TIBPINT009",
                new ArrayList(Arrays.asList(notice)), new ArrayList(Arrays.asList("CREAADM"))).get(0);
        // Items 1 to 3 of the answer must be the posted code, the posted description and OK; item
        // 0 is not checked.
        assertEquals("[INC-0042, Fuga en bomba, OK]", values.subList(1, 4).toString());
    }
}
