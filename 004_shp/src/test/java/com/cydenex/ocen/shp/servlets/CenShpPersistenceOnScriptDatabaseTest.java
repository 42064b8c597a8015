package com.cydenex.ocen.shp.servlets;

import static org.junit.Assert.assertEquals;

import isf.servlets.Request;
import isf.servlets.ServiceManager;
import isf.servlets.Session;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Services of CenBdiShpServlet whose persistence classes write the rows, on a database built from
 * the war's schema and data scripts with the war's settings (as CenShpLoadServicesTest):
 * download 9330 with its before and after processes and tank 9331.
 */
public class CenShpPersistenceOnScriptDatabaseTest {

    private static Statement st;

    @BeforeClass
    public static void database() throws Exception {
        File resources = new File("../webapp/src/main/resources").getAbsoluteFile();
        File dir = Files.createTempDirectory("shppersistence").toFile();
        new File(dir, "db").mkdir();
        String schema = new String(Files.readAllBytes(new File(resources, "db/ocen-schema.sql").toPath()), "UTF-8");
        Files.write(new File(dir, "db/ocen-schema.sql").toPath(),
                schema.replaceAll("(?m)^CREATE ALIAS \\w+ FOR 'com\\.cydenex\\.ocen\\.db\\..*$", "").getBytes("UTF-8"));
        Files.copy(new File(resources, "db/ocen-data.sql").toPath(), new File(dir, "db/ocen-data.sql").toPath());
        Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] { dir.toURI().toURL(), resources.toURI().toURL() },
                Thread.currentThread().getContextClassLoader()));
        for (String family : new String[] { "ocen", "ocen.bdi", "ocen.shp" }) {
            String text = new String(Files.readAllBytes(new File(resources, family + ".general.properties").toPath()), "ISO-8859-1");
            Files.write(new File(dir, family + ".general.properties").toPath(),
                    text.replace("webapp/src/main/resources/", resources.getPath() + "/").getBytes("ISO-8859-1"));
        }
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        System.setProperty("ocen.db.dir", Files.createTempDirectory("shppersistencedb").toString());
        Class.forName("oracleh2.Driver");
        st = DriverManager.getConnection("jdbc:oracleh2:./ocen", "ocen", "ocen").createStatement();
        st.execute("INSERT INTO CENSHP_DESCARGA (ID_DESCARGA, ESTADO, OPTIMIST_LOCK) VALUES (9330, 11, 1)");
        st.execute("INSERT INTO CENSHP_PROCESO_DESCARGA (ID_DESCARGA, F_AD, FECHA_MEDICIONES, FECHA_PLANCHA, CONSUMO, OPTIMIST_LOCK)"
                + " VALUES (9330, 'A', TIMESTAMP '2026-11-20 07:00:00', TIMESTAMP '2026-11-20 08:30:00', 1, 1),"
                + " (9330, 'D', TIMESTAMP '2026-11-22 18:00:00', TIMESTAMP '2026-11-22 16:45:00', 1, 1)");
        st.execute("INSERT INTO CENSHP_DESCARGA_TANQUE (ID_DESCARGA, ID_TANQUE, F_AD, VOLUMEN, OPTIMIST_LOCK) VALUES (9330, 9331, 'A', 100, 1)");
    }

    @Test
    public void aModifiedDownloadKeepsTheProcessDatesItWasNotSent() throws Exception {
        call("CenShpCreateModifyDownload", "<Download id_descarga=\"9330\" optimist_lock=\"1\" id_gc_num_secuencia=\"0\""
                + " id_gc_num_secuencia_ant=\"0\"/><Download_Before flag_ad=\"A\" consumo=\"5\" optimist_lock=\"1\"/>"
                + "<Download_After flag_ad=\"D\" consumo=\"7\" optimist_lock=\"1\"/>"
                + "<Tank id_tank=\"9331\" flag_ad=\"A\" volumen=\"120\" optimist_lock=\"1\"/>");

        assertEquals("5|2026-11-20 07:00:00|2026-11-20 08:30:00|7|2026-11-22 18:00:00|2026-11-22 16:45:00|",
                rows("SELECT CONSUMO, TO_CHAR(FECHA_MEDICIONES, 'YYYY-MM-DD HH24:MI:SS'), TO_CHAR(FECHA_PLANCHA, 'YYYY-MM-DD HH24:MI:SS')"
                        + " FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = 9330 ORDER BY F_AD"));
    }

    private static String rows(String sql) throws Exception {
        StringBuilder text = new StringBuilder();
        ResultSet rs = st.executeQuery(sql);
        while (rs.next()) {
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                text.append(rs.getString(i)).append("|");
            }
        }
        rs.close();
        return text.toString();
    }

    private static String call(String method, String fields) throws Exception {
        Class servlet = CenBdiShpServlet.class;
        ServiceManager services = new ServiceManager(servlet.getResource(servlet.getName() + ".services"));
        Request request = services.getRequest("<content method=\"" + method + "\" sessionId=\"1\" authorityId=\"1\" user=\"540\""
                + " userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\">" + fields + "</content>");
        return services.getServiceFor(request, new Session(request)).execute(request).toString();
    }
}
