package com.cydenex.ocen.bdi.comun.helper;

import static org.junit.Assert.assertEquals;

import com.cydenex.ocen.bdi.comunef.helper.CenBdiDataWorkOrder;
import com.cydenex.ocen.bdi.comunef.helper.CenBdiInterfazCmbOpeCEPCData;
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

import org.junit.Test;

import wsservers.LocalWsServers;

/**
 * A servlet interface (class 1 of CENBDT_INTERFASE) posts its arguments to the maintenance system's
 * stand-in (/interfaces/<code> of stubs/ws-servers): the work orders whose ids are posted in
 * IDS_LIST come back as the CenBdiDataWorkOrder objects the callers cast to; an OpenLink interface
 * whose argument is a list of objects answers the rows that agree with them, as objects too.
 */
public class CenBdiServletInterfaceTest {

    @Test
    public void servletInterfaceAnswersTheWorkOrdersOfThePostedIds() throws Exception {
        HttpServer server = LocalWsServers.start(0);
        File dir = Files.createTempDirectory("servletinterfacetest").toFile();
        FileWriter out = new FileWriter(new File(dir, "ocen.bdi.interfaces.properties"));
        out.write("servlet.url.OPEMAN0007=http://localhost:" + server.getAddress().getPort() + "/interfaces/OPEMAN0007\n"
                + "openlink.folder=" + new File("../stubs/openlink/data").getAbsolutePath().replace("\\", "/") + "\n");
        out.close();
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        Class.forName("oracleh2.Driver");
        Connection db = DriverManager.getConnection("jdbc:oracleh2:mem:servletinterfacetest;DB_CLOSE_DELAY=-1");
        Statement st = db.createStatement();
        st.execute("INSERT INTO CENBDT_INTERFASE (ID_INTERFASE, COD_INTERFASE, ID_CLASE_INTERFASE) VALUES (8, 'OPEMAN0007', 1)");
        st.execute("INSERT INTO CENBDT_INTERFASE_SERVLET VALUES (8, 81, 82)");
        st.execute("INSERT INTO CENBDT_INTERFASE (ID_INTERFASE, COD_INTERFASE, ID_CLASE_INTERFASE) VALUES (9, 'PADI-CMB-CONSUMO', 3)");
        st.execute("INSERT INTO CENBDT_INTERFASE_OPLINK (ID_INTERFASE, CAMPOS_IDA, CAMPOS_VUELTA) VALUES (9, 91, 92)");
        CenRqHeaderData header = new CenRqHeaderData();
        header.setConn(db);

        ArrayList result = CenBdiInterfaceLaunchHelper.launchInterface(header, "OPEMAN0007",
                new ArrayList(Arrays.asList(new ArrayList(Arrays.asList(Long.valueOf(5003), Long.valueOf(5002))))),
                new ArrayList(Arrays.asList("IDS_LIST")));
        server.stop(0);

        ArrayList ots = (ArrayList) result.get(0);
        assertEquals(2, ots.size());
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
        ArrayList fuels = (ArrayList) CenBdiInterfaceLaunchHelper.launchInterface(header, 9,
                new ArrayList(Arrays.asList(new ArrayList(Arrays.asList(fuel)))), new ArrayList(Arrays.asList("ARRAY_ARGS"))).get(0);
        assertEquals(1, fuels.size());
        assertEquals(360.0, ((CenBdiInterfazCmbOpeCEPCData) fuels.get(0)).getMonthConsume(), 0);
        db.close();
    }
}
