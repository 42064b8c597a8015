package com.cydenex.ocen.shp.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import isf.servlets.BusinessRuleException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ServiceManager;
import isf.servlets.Session;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * A shipment service answers through the services file of CenBdiShpServlet: a new incidence is
 * numbered after the highest one stored and written with the request's data. Settings (pool on
 * the in-memory H2 of stubs/oracle-h2, bundle files) go to a temporary isf.config.dir.
 * A case with the BDI pool profile and the war's messages sorts first: the pool and the bundles
 * keep the settings they are first read with.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CenBdiShpServletTest {

    private static final String URL = "jdbc:oracleh2:mem:shpservlettest;DB_CLOSE_DELAY=-1";

    @Test
    public void aNewIncidenceIsNumberedAfterTheLastOneAndStored() throws Exception {
        File dir = Files.createTempDirectory("shpservlettest").toFile();
        String path = dir.getAbsolutePath().replace("\\", "/") + "/";
        write(dir, "isf.db.properties", "default=dbcenshp\ndbcenshp.driver=oracleh2.Driver\ndbcenshp.url=" + URL + "\n");
        write(dir, "ocen.util.DynamicQueryObject.properties", "maxRowNumber=1000\nmaxTimeOut=60000\n");
        for (String family : new String[] { "ocen", "ocen.bdi" }) {
            write(dir, family + ".bundle.properties", "deviceType=file\n");
            write(dir, family + ".general.properties", "propertyPath=" + path + "\n");
        }
        write(dir, "CenResourceBundle_es.properties", "");
        write(dir, "CenBdiResourceBundle_es.properties", "");
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        Class.forName("oracleh2.Driver");
        Connection db = DriverManager.getConnection(URL);
        Statement st = db.createStatement();
        st.execute("CREATE TABLE CENSHP_GC_INCIDENCIAS (ID_GC_INCID NUMBER PRIMARY KEY, ID_INCIDENCIA NUMBER, FECHA DATE,"
                + " TIPO VARCHAR2(40), DESCRIPCION VARCHAR2(400), OPTIMIST_LOCK NUMBER, COD_USUARIO_ACT VARCHAR2(40),"
                + " PROGRAMA_ACT VARCHAR2(200), FEC_HOR_ACT DATE, FEC_HOR_CREACION DATE)");
        st.execute("CREATE SEQUENCE CENSHP_SEQ_GC_INCIDENCIAS START WITH 100");
        st.execute("INSERT INTO CENSHP_GC_INCIDENCIAS (ID_GC_INCID, ID_INCIDENCIA, OPTIMIST_LOCK) VALUES (7, 41, 1)");

        ServiceManager services = new ServiceManager(CenBdiShpServlet.class.getResource(CenBdiShpServlet.class.getName() + ".services"));
        Request request = services.getRequest("<content method=\"CenShpCreateModifyIncidence\" sessionId=\"1\" authorityId=\"1\""
                + " user=\"540\" userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\">"
                + "<Incidence fecha=\"2026-12-01 08:30:00\" tipo=\"A\" descripcion=\"Parada de bomba\"/></content>");
        Result answer = services.getServiceFor(request, new Session(request)).execute(request);

        assertTrue(answer.toString(), answer.toString().contains("<id_gc_incid>100</id_gc_incid>"));
        ResultSet rs = st.executeQuery("SELECT ID_INCIDENCIA, TIPO, DESCRIPCION, COD_USUARIO_ACT FROM CENSHP_GC_INCIDENCIAS WHERE ID_GC_INCID = 100");
        assertTrue(rs.next());
        assertEquals(42, rs.getLong(1));
        assertEquals("A", rs.getString(2));
        assertEquals("Parada de bomba", rs.getString(3));
        assertEquals("540", rs.getString(4));
        db.close();
    }

    @Test
    public void aCisternRequestWithTwoCisternsStoresEachWithItsOwnData() throws Exception {
        Statement st = database("CENSHP_GC_CISTERNAS", "CENSHP_SEQ_GC_CISTERNAS", "CENSHP_FECHAS_BALANCES");

        call("CenShpCreateModifyCistern", "<Cistern id_cliente=\"7\" fecha_salida=\"2026-06-01 10:00:00\" energia=\"100\""
                + " n_albaran=\"A1\" estado=\"1\"/><Cistern id_cliente=\"8\" fecha_salida=\"2026-06-02 10:00:00\" energia=\"200\""
                + " n_albaran=\"A2\" estado=\"1\"/>");

        assertEquals("7:100:A1|8:200:A2|", rows(st, "SELECT ID_CLIENTE, ENERGIA, N_ALBARAN FROM CENSHP_GC_CISTERNAS ORDER BY ID_CLIENTE"));
    }

    @Test
    public void aSecondAdjustmentPlanningForTheSameDayClientAndContractIsRefused() throws Exception {
        Statement st = database("CENSHP_GC_PLANIF", "CENSHP_GC_PLANIF_DET", "CENSHP_GC_CABECERAS", "CENSHP_SEQ_GC_PLANIF",
                "CENSHP_SEQ_GC_PLANIF_DET", "CENSHP_SEQ_GC_CABECERAS", "CENSHP_FECHAS_BALANCES");
        st.execute("INSERT INTO CENBDT_GLOBAL_CTE (GLOBAL_CTE, MODULOS, VALOR, OPTIMIST_LOCK) VALUES ('SHP_GC_XML_NOMINACION', 'SHP', '2664', 1),"
                + " ('SHP_GC_XML_RENOMINACION', 'SHP', '2671', 1), ('SHP_GC_XML_AJUSTE', 'SHP', '2649', 1),"
                + " ('SHP_GC_XML_PROGRAMACION_SEMANAL', 'SHP', '2667', 1), ('SHP_GC_XML_SAGGAS', 'SHP', '2672', 1),"
                + " ('SHP_GC_XML_ENAGAS', 'SHP', '2657', 1), ('SHP_ACTIVATE_MANAGEMENT_OBA', 'SHP', '0', 1)");
        String adjustment = "<Planif id_gc_planif=\"0\" ajuste=\"1\" tipo_prog=\"2649\" detalle=\"2659\" id_cliente=\"7\" optimist_lock=\"1\""
                + " version=\"1\" tiporv=\"V\"/><UpdateList><DetailUpdateList><Detail id_gc_planif_det=\"0\" dia_gas=\"2026-08-01 00:00:00\""
                + " energia=\"100\" optimist_lock=\"1\" contrato=\"C1\"/></DetailUpdateList></UpdateList>";
        call("CenShpCreateModifyPlanning", adjustment);

        try {
            call("CenShpCreateModifyPlanning", adjustment);
            fail("a second adjustment was stored");
        }
        catch (BusinessRuleException e) {
            assertEquals("1|", rows(st, "SELECT COUNT(*) FROM CENSHP_GC_PLANIF WHERE TIPO_PROG = '2649'"));
        }
    }

    @Test
    public void aLoadEditedWithItsOwnersStoresTheLoadCodeOnEachOwner() throws Exception {
        Statement st = database("CENSHP_CARGA", "CENSHP_PROCESO_CARGA", "CENSHP_CARGA_TANQUE", "CENSHP_CARGA_MEDIDOR",
                "CENSHP_PROPIETARIO_CARGA", "CENSHP_SEQ_PROPIETARIO_CARGA");
        st.execute("INSERT INTO CENSHP_CARGA (ID_CARGA, COD_CARGA, ID_BUQUE, OPTIMIST_LOCK) VALUES (31, 'ACMNOR260901', 9301, 1)");
        st.execute("INSERT INTO CENSHP_PROCESO_CARGA (ID_PROC_CARGA, ID_CARGA, F_AD, FECHA_MEDICIONES, OPTIMIST_LOCK)"
                + " VALUES (32, 31, 'A', DATE '2026-09-01', 1), (33, 31, 'D', DATE '2026-09-02', 1)");
        st.execute("INSERT INTO CENSHP_PROPIETARIO_CARGA (ID_PROP, ID_CARGA, COD_CARGA, ID_CLIENTE, PORCENTAJE, OPTIMIST_LOCK)"
                + " VALUES (34, 31, 'ACMNOR260901', 7, 100, 1)");
        st.execute("INSERT INTO CENSHP_CARGA_TANQUE (ID_CARGA_TANQUE, ID_CARGA, ID_TANQUE, F_AD, OPTIMIST_LOCK) VALUES (35, 31, 36, 'A', 1)");
        st.execute("INSERT INTO CENSHP_CARGA_MEDIDOR (ID_CARGA_MED, ID_CARGA, ID_MEDIDOR, ID_PRUEBA, F_AD, OPTIMIST_LOCK) VALUES (37, 31, 38, 1, 'A', 1)");

        call("CenShpCreateModifyLoad", "<Load_before load_id=\"31\" id_vessel=\"9301\" date_before=\"2026-09-01 10:00:00\" optimist_lock=\"1\"/>"
                + "<Load_after id_vessel=\"9301\" date_after=\"2026-09-02 10:00:00\" optimist_lock=\"1\"/><Load_Owner toller=\"7\" rate=\"50\"/>"
                + "<Load_Owner toller=\"9\" rate=\"50\"/><Tank id_tank=\"36\" flag_ad=\"A\" optimist_lock=\"1\"/>"
                + "<Gauge id_gauge=\"38\" flag_ad=\"A\" test_number=\"1\" value=\"5\" optimist_lock=\"1\"/>");

        assertEquals("ACMNOR260901:7:50|ACMNOR260901:9:50|", rows(st, "SELECT COD_CARGA, ID_CLIENTE, PORCENTAJE FROM CENSHP_PROPIETARIO_CARGA"
                + " WHERE ID_CARGA = 31 ORDER BY ID_CLIENTE"));
    }

    @Test
    public void aMovedAgreementIsRebalancedFromItsOldDay() throws Exception {
        Statement st = database("CENSHP_GC_ACUERDOS_OPER", "CENSHP_FECHAS_BALANCES");
        st.execute("INSERT INTO CENSHP_GC_ACUERDOS_OPER (ID_GC_ACUERDO, FECHA_ACUERDO, ENERGIA_PLANTA, ENERGIA_OTROS, BRS_1, BRS_2,"
                + " AUTOMATICO, ESTADO, SALDO, OPTIMIST_LOCK) VALUES (11, DATE '2026-06-01', 10, 0, 0, 0, 0, 1, 10, 1),"
                + " (12, DATE '2026-06-02', 100, 0, 0, 0, 0, 1, 110, 1), (13, DATE '2026-06-03', 1000, 0, 0, 0, 0, 1, 1110, 1)");
        st.execute("INSERT INTO CENSHP_FECHAS_BALANCES (ID_FECHAS_BALANCES, TIPO_BALANCE, FEC_ACTUALIZADO_HASTA, OPTIMIST_LOCK)"
                + " VALUES (21, 'EN_PLANTA', '2026-06-30', 1)");

        call("CenShpGcOpAgreementCreateModify", "<Agreement_Id>11</Agreement_Id><Agreement_Date>2026-06-04</Agreement_Date>"
                + "<Plant_Energy>10</Plant_Energy><Other_Energy>0</Other_Energy><Estado>1</Estado><Optimist_Lock>1</Optimist_Lock>");

        assertEquals("12:100|13:1100|11:1110|", rows(st, "SELECT ID_GC_ACUERDO, SALDO FROM CENSHP_GC_ACUERDOS_OPER ORDER BY FECHA_ACUERDO"));
        assertEquals("2026-06-01|", rows(st, "SELECT FEC_ACTUALIZADO_HASTA FROM CENSHP_FECHAS_BALANCES WHERE ID_FECHAS_BALANCES = 21"));
    }

    /**
     * The settings of the first case with the war's message files, the tables and sequences named, as the war's schema script
     * creates them, and the global constants of the report types and of the cisterns' gas day and sharing.
     */
    private static Statement database(String... names) throws Exception {
        File dir = Files.createTempDirectory("shpservlettest").toFile();
        String path = new File("../webapp/src/main/resources/bundles").getAbsolutePath().replace("\\", "/") + "/";
        write(dir, "isf.db.properties", "default=dbcenshp\ndbcenshp.driver=oracleh2.Driver\ndbcenshp.url=" + URL
                + "\ndbcenbdi.driver=oracleh2.Driver\ndbcenbdi.url=" + URL + "\n");
        write(dir, "ocen.util.DynamicQueryObject.properties", "maxRowNumber=1000\nmaxTimeOut=60000\n");
        for (String family : new String[] { "ocen", "ocen.bdi", "ocen.shp" }) {
            write(dir, family + ".bundle.properties", "deviceType=file\n");
            write(dir, family + ".general.properties", "propertyPath=" + path + "\n");
        }
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        Class.forName("oracleh2.Driver");
        Statement st = DriverManager.getConnection(URL).createStatement();
        String schema = new String(Files.readAllBytes(new File("../webapp/src/main/resources/db/ocen-schema.sql").toPath()), "UTF-8");
        for (String name : (String.join(" ", names) + " CENBDT_GLOBAL_CTE").split(" ")) {
            Matcher create = Pattern.compile("(?ms)^CREATE (TABLE|SEQUENCE) " + name + "\\b.*?;$").matcher(schema);
            assertTrue(name, create.find());
            st.execute(create.group().replaceFirst("^CREATE (TABLE|SEQUENCE)", "CREATE $1 IF NOT EXISTS").replaceAll(";$", ""));
        }
        st.execute("DELETE FROM CENBDT_GLOBAL_CTE");
        st.execute("INSERT INTO CENBDT_GLOBAL_CTE (GLOBAL_CTE, MODULOS, VALOR, OPTIMIST_LOCK) VALUES"
                + " ('SHP_GC_BATCHKEY_BALANCE_EN_PLANTA', 'SHP', 'EN_PLANTA', 1),"
                + " ('SHP_GC_BATCHKEY_BALANCE_EN_PLANTA_CONTRATO', 'SHP', 'EN_PLANTA_CONTRATO', 1),"
                + " ('SHP_GC_BATCHKEY_BALANCE_TRANSPORTE', 'SHP', 'TRANSPORTE', 1),"
                + " ('SHP_GC_BATCHKEY_BALANCE_INFORME_DIARIO', 'SHP', 'INFORME_DIARIO', 1),"
                + " ('SHP_GC_BATCHKEY_BALANCE_INFORME_DAGREGADO', 'SHP', 'INFORME_DAGREGADO', 1),"
                + " ('SHP_GC_IDENT_TIPO_CLIENTE', 'SHP', '2621', 1), ('SHP_GC_PARAMETRO_PORCENTAJE', 'SHP', '2631', 1),"
                + " ('SHP_fecha_implant_cambio_dia_gas', 'SHP', '2000-01-01', 1)");
        return st;
    }

    private static String call(String method, String fields) throws Exception {
        ServiceManager services = new ServiceManager(CenBdiShpServlet.class.getResource(CenBdiShpServlet.class.getName() + ".services"));
        if (method.startsWith("CenShpGc")) {
            services = new ServiceManager(com.cydenex.ocen.shp.servlets.gc.CenShpGcServlet.class.getResource(
                    com.cydenex.ocen.shp.servlets.gc.CenShpGcServlet.class.getName() + ".services"));
        }
        Request request = services.getRequest("<content method=\"" + method + "\" sessionId=\"1\" authorityId=\"1\""
                + " user=\"540\" userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\">" + fields + "</content>");
        return services.getServiceFor(request, new Session(request)).execute(request).toString();
    }

    private static String rows(Statement st, String sql) throws Exception {
        StringBuilder text = new StringBuilder();
        ResultSet rs = st.executeQuery(sql);
        int columns = rs.getMetaData().getColumnCount();
        while (rs.next()) {
            for (int i = 1; i <= columns; i++) {
                Object value = rs.getObject(i);
                text.append(value instanceof Number ? String.valueOf(((Number) value).longValue()) : value).append(i < columns ? ":" : "|");
            }
        }
        rs.close();
        return text.toString();
    }

    private static void write(File dir, String name, String text) throws IOException {
        FileWriter out = new FileWriter(new File(dir, name));
        out.write(text);
        out.close();
    }
}
