/*
 * Builds a file database with seeded measures and rewritten settings, then drives five services of
 * the segas servlet through one shared ServiceManager and checks their XML answers or the rows
 * they write. setUp runs once, before any test. It copies three settings files with propertyPath
 * changed and sets two system properties. It then recreates the database, inserts the rows each
 * test reads and commits them, and builds the manager last. Every test uses its own node (1001 to
 * 1004, or 1006 for the new incidence), but all of them share the one database folder, so anything
 * a test writes stays for the rest of the run.
 */
package com.cydenex.ocen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydenex.ocen.operacion.segas.servlets.CenOpeSegasServlet;

import isf.servlets.Request;
import isf.servlets.ServiceManager;
import isf.servlets.Session;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * On a database made from db/ocen-schema.sql and db/ocen-data.sql, through the services file of
 * CenOpeSegasServlet: the production values of a node's day (CenOpeProdGetValuesToValidate) are
 * its 15 configured daily readings, each converted to the base unit of its magnitude with the
 * units and magnitudes of the data script; validating the day (CenOpeProdSetValuesToValidate)
 * stores its values under the five characteristic types and validates the day's incidence; a
 * node's consumptions (CenOpeLiGaConsumption) give each gas its day, month and year value; the
 * plant balance of two days (CenOpeLiGaBalInterval) gives each day the readings of that day; a
 * new supply incidence of a node whose states keep no event log is answered with its id
 * (CenOpeSuInInsertIncidence). The bundle folder the settings name is given as this module's own.
 */
public class SegasGasPlantJobsTest
{
    /**
     * Built at the end of setUp, after the configuration folder and the database exist; every test
     * gets its request parser and its services from it.
     */
    private static ServiceManager services;

    @BeforeClass
    public static void setUp() throws Exception
    {
        // The copies are written under target so the settings on the classpath are left untouched.
        File dir = new File("target/segasprod-config");
        dir.mkdirs();
        // All three files get the same treatment: loaded from the classpath root, given a new
        // propertyPath and stored under the same name.
        for (String name : new String[] { "ocen.general.properties", "ocen.operacion.general.properties", "ocen.bdi.general.properties" }) {
            Properties settings = new Properties();
            // If a file is missing from the classpath, getResourceAsStream returns null and load
            // throws, so setUp fails before any test runs.
            settings.load(SegasGasPlantJobsTest.class.getResourceAsStream("/" + name));
            // The path is resolved against the working directory, so the tests must run from the
            // module folder; the value ends with a separator.
            settings.setProperty("propertyPath", new File("src/main/resources/bundles").getAbsolutePath() + "/");
            settings.store(new FileOutputStream(new File(dir, name)), null);
        }
        // Must be set before the ServiceManager is created at the end of setUp, so the services
        // read the rewritten copies.
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        // the pool keeps its connections for the whole run, so the tests that use it share one database folder
        System.setProperty("ocen.db.dir", "target/pm-db");
        // The keys inserted below are fixed numbers, so the file from an earlier run is removed
        // rather than inserted into again.
        new File("target/pm-db/ocen.mv.db").delete();
        Class.forName("oracleh2.Driver");
        // The same URL and credentials are used again by the tests that check the database
        // directly.
        Connection c = DriverManager.getConnection("jdbc:oracleh2:./ocen", "ocen", "ocen");
        try {
            Statement st = c.createStatement();
            // the node's 15 daily measures (LG_VALID_M_D), in MW, read once on the day
            st.execute("INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (9201, '201'), (9202, '5')");
            // Row 950 links the usage LG_VALID_M_D to reference key 9201, and through it to the 15
            // measures inserted next.
            st.execute("INSERT INTO CENOPE_PADI_CONFIG_MEDIDAS (ID_PADI_CONFIG_MEDIDAS, COD_UTILIZACION, COD_PARAM, DES_MEDIDA_OPE)"
                + " VALUES (950, 'LG_VALID_M_D', 9201, 'PROD'), (951, '2026/01/01', 9202, 'SYS_PI')");
            // Measures 7101 to 7115 are read 1000 times their index, so together they sum to 1000
            // × (1 + … + 15) = 120000, the total the first test expects.
            for (int i = 1; i <= 15; i++) {
                // COD_PERIODO is copied from the CODIGO of reference row 15 of the data script; if
                // that row were absent, the INSERT … SELECT would add nothing.
                st.execute("INSERT INTO CENBDM_V_MEDIDAS (COD_MEDIDA, COD_PARAM, COD_TIPO_MEDIDA, COD_TIPO_UBICACION, COD_UBICACION,"
                    + " COD_PERIODO, COD_UNIDAD, COD_MAGNITUD) SELECT " + (7100 + i) + ", 201, 5, '1', '1001', CODIGO, 1, 1"
                    + " FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 15");
                st.execute("INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, COD_UNIDAD) VALUES (" + (7100 + i) + ", 1)");
                // Each measure gets one reading, at midnight of the day the tests query.
                st.execute("INSERT INTO CENBDM_MEDICION_S (COD_MEDIDA, FECHA, VALOR) VALUES (" + (7100 + i)
                    + ", TIMESTAMP '2026-12-01 00:00:00', " + (1000 * i) + ")");
            }
            // node 1002's consumptions: each gas's day (LG_CONSUMP_D) and last month and year (LG_CONSUMP_L) measures
            String[] gases = { "ACIDGAS", "FUELGAS", "BOILOFF", "PROPANE", "ETHANE", "CONDENSATE" };
            // Index k picks the measure kind: k 0 and 1 are configured as LG_CONSUMP_D and k 2 to
            // 5 as LG_CONSUMP_L. Even k uses unit 3 and magnitude 2, odd k uses unit 1 and
            // magnitude 1.
            String[] kinds = { "X_E_D", "X_M_D", "L_E_M", "L_M_M", "L_E_Y", "L_M_Y" };
            for (int k = 0; k < kinds.length; k++) {
                for (int g = 0; g < gases.length; g++) {
                    // n = 10k + g keeps every (kind, gas) pair distinct because g stays below 10.
                    // For example, ETHANE (g 4) of L_M_M (k 3) gives n 34: reference key 9434,
                    // code 434, measure 7334, reading 44.
                    int n = 10 * k + g;
                    st.execute("INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (" + (9400 + n) + ", '" + (400 + n) + "')");
                    st.execute("INSERT INTO CENOPE_PADI_CONFIG_MEDIDAS (ID_PADI_CONFIG_MEDIDAS, COD_UTILIZACION, COD_PARAM, DES_MEDIDA_OPE) VALUES ("
                        + (1000 + n) + ", '" + (k < 2 ? "LG_CONSUMP_D" : "LG_CONSUMP_L") + "', " + (9400 + n) + ", '" + gases[g] + "_" + kinds[k] + "')");
                    st.execute("INSERT INTO CENBDM_V_MEDIDAS (COD_MEDIDA, COD_PARAM, COD_TIPO_MEDIDA, COD_TIPO_UBICACION, COD_UBICACION,"
                        + " COD_PERIODO, COD_UNIDAD, COD_MAGNITUD) SELECT " + (7300 + n) + ", " + (400 + n) + ", 5, '1', '1002', CODIGO, "
                        + (k % 2 == 0 ? "3, 2" : "1, 1") + " FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 15");
                    // The measure's unit is the same one written to the view row, 3 or 1 according
                    // to k.
                    st.execute("INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, COD_UNIDAD) VALUES (" + (7300 + n) + ", " + (k % 2 == 0 ? 3 : 1) + ")");
                    st.execute("INSERT INTO CENBDM_MEDICION_S (COD_MEDIDA, FECHA, VALOR) VALUES (" + (7300 + n)
                        + ", TIMESTAMP '2026-12-01 00:00:00', " + (10 + n) + ")");
                }
            }
            // node 1004's daily plant balance (LG_BAL_ENE_D): each stream in energy, mass and volume, read on two days
            String[] streams = { "FEEDGAS", "LNGAVAILABLE", "LNGPLANNEDAVAILABLE", "LNGRUNDOWN", "PLANNEDFEEDGAS", "UNAVALCAP" };
            // The 18 measures cover the six streams in order, three each: n / 3 picks the stream
            // and n % 3 picks E, M or V. For example, n 11 is LNGRUNDOWN in V, with unit 5 and
            // magnitude 3.
            for (int n = 0; n < 18; n++) {
                String kind = "EMV".substring(n % 3, n % 3 + 1);
                String unit = kind.equals("E") ? "3, 2" : kind.equals("M") ? "1, 1" : "5, 3";
                st.execute("INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (" + (9500 + n) + ", '" + (500 + n) + "')");
                st.execute("INSERT INTO CENOPE_PADI_CONFIG_MEDIDAS (ID_PADI_CONFIG_MEDIDAS, COD_UTILIZACION, COD_PARAM, DES_MEDIDA_OPE) VALUES ("
                    + (1100 + n) + ", 'LG_BAL_ENE_D', " + (9500 + n) + ", '" + streams[n / 3] + "_X_" + kind + "_D')");
                st.execute("INSERT INTO CENBDM_V_MEDIDAS (COD_MEDIDA, COD_PARAM, COD_TIPO_MEDIDA, COD_TIPO_UBICACION, COD_UBICACION,"
                    + " COD_PERIODO, COD_UNIDAD, COD_MAGNITUD) SELECT " + (7500 + n) + ", " + (500 + n) + ", 5, '1', '1004', CODIGO, " + unit
                    + " FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 15");
                // Takes the unit code before the comma of the pair, so "5, 3" stores unit 5 on the
                // measure.
                st.execute("INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, COD_UNIDAD) VALUES (" + (7500 + n) + ", " + unit.substring(0, unit.indexOf(',')) + ")");
                // The day-1 reading is 100 + n and the day-2 reading is 200 + n, so the last
                // digits of every expected value point back to the n of one measure.
                st.execute("INSERT INTO CENBDM_MEDICION_S (COD_MEDIDA, FECHA, VALOR) VALUES (" + (7500 + n) + ", TIMESTAMP '2026-12-01 00:00:00', "
                    + (100 + n) + "), (" + (7500 + n) + ", TIMESTAMP '2026-12-02 00:00:00', " + (200 + n) + ")");
            }
            // Incidence 900 of node 1003 starts in state 1 and lies within the validated day; the
            // validation test expects it in state 3 afterwards.
            st.execute("INSERT INTO CENOPE_SUIN_INCIDENCIAS (ID_SUIN_INCIDENCIAS, COD_NODO_ASOCIADO, ID_SUIN_ESTADO, FEC_HOR_INI_TS,"
                + " FEC_HOR_FIN_TS, OPTIMIST_LOCK) VALUES (900, '1003', 1, TIMESTAMP '2026-12-01 10:00:00', TIMESTAMP '2026-12-01 12:00:00', 1)");
            // Committed before closing, so the service connections opened later see these rows.
            c.commit();
        } finally {
            c.close();
        }
        // A relative name given to Class.getResource is looked up in the class's package folder,
        // so the file sought there is named by the class's full name plus .services.
        services = new ServiceManager(CenOpeSegasServlet.class.getResource(CenOpeSegasServlet.class.getName() + ".services"));
    }

    @Test
    public void theDayReadingsComeBackInTheBaseUnit() throws Exception
    {
        // Each test sends the same identity attributes; only the method and its parameters change.
        Request request = services.getRequest("<content method=\"CenOpeProdGetValuesToValidate\" sessionId=\"1\" authorityId=\"1\""
            + " user=\"540\" userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\"><fecha_ini>2026-12-01</fecha_ini>"
            + "<cod_grupo>1001</cod_grupo></content>");
        String answer = services.getServiceFor(request, new Session(request)).execute(request).toString();

        double sum = 0;
        int rows = 0;
        // Counts elements whose COD_UNIDAD="1" appears before VALOR inside one tag, since [^>]*
        // cannot cross the end of a tag. If an answer wrote VALOR first, that element would not be
        // counted.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("COD_UNIDAD=\"1\"[^>]*VALOR=\"([0-9.]+)\"").matcher(answer);
        while (m.find()) {
            sum += Double.parseDouble(m.group(1));
            rows++;
        }
        // The full answer is the failure message, so a mismatch shows the XML that was returned.
        assertEquals(answer, 15, rows);
        // The 15 readings of 1000 to 15000 must come back with the same values, summing to 120000.
        assertEquals(answer, 120000.0, sum, 0.001);
    }

    @Test
    public void aValidatedDayStoresItsValuesByCharacteristicType() throws Exception
    {
        // The same five values go to the volume, mass and energy elements, so each characteristic
        // type should receive its value three times.
        String values = "feed_gas=\"100\" cod_mg_feed=\"1\" cod_uni_feed=\"1\" plan_gas=\"90\" cod_mg_plan=\"1\" cod_uni_plan=\"1\""
            + " lng_rd=\"80\" cod_mg_lng_rd=\"1\" cod_uni_lng_rd=\"1\" lng_plan_rd=\"70\" cod_mg_lng_plan_rd=\"1\""
            + " cod_uni_lng_plan_rd=\"1\" lng_prod=\"60\" cod_mg_lng=\"1\" cod_uni_lng=\"1\"";
        Request request = services.getRequest("<content method=\"CenOpeProdSetValuesToValidate\" sessionId=\"1\" authorityId=\"1\""
            + " user=\"540\" userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\"><fecha_ini>2026-12-01</fecha_ini>"
            + "<cod_grupo>1003</cod_grupo><cod_equipo>1003</cod_equipo><incidencias><lista><id_suin_incidencias>900</id_suin_incidencias>"
            + "</lista></incidencias><volumen_data><vol_element " + values + "/></volumen_data><mass_data><mas_element " + values
            + "/></mass_data><energy_data><ene_element " + values + "/></energy_data></content>");
        services.getServiceFor(request, new Session(request)).execute(request);

        Connection c = DriverManager.getConnection("jdbc:oracleh2:./ocen", "ocen", "ocen");
        try {
            // The grouping has no node or date filter, so every row in the table counts toward
            // these sums.
            ResultSet rs = c.createStatement().executeQuery("SELECT ID_PROD_TIPO_CARACT, SUM(VALOR) FROM CENOPE_PROD_CARACTERISTICA"
                + " GROUP BY ID_PROD_TIPO_CARACT ORDER BY ID_PROD_TIPO_CARACT");
            StringBuilder sums = new StringBuilder();
            while (rs.next()) {
                sums.append(rs.getInt(1)).append('=').append(rs.getInt(2)).append(' ');
            }
            // Each sum is three times one value: type 1 is feed_gas (100), type 2 is plan_gas
            // (90), type 3 is lng_prod (60), type 4 is lng_rd (80) and type 5 is lng_plan_rd (70).
            assertEquals("1=300 2=270 3=180 4=240 5=210 ", sums.toString());
            rs = c.createStatement().executeQuery("SELECT ID_SUIN_ESTADO FROM CENOPE_SUIN_INCIDENCIAS WHERE ID_SUIN_INCIDENCIAS = 900");
            rs.next();
            // Validating the day moves the listed incidence 900 from state 1 to state 3.
            assertEquals(3, rs.getInt(1));
        } finally {
            c.close();
        }
    }

    @Test
    public void eachGasGetsItsDayMonthAndYearConsumption() throws Exception
    {
        Request request = services.getRequest("<content method=\"CenOpeLiGaConsumption\" sessionId=\"1\" authorityId=\"1\""
            + " user=\"540\" userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\"><fecha_ini>2026-12-01</fecha_ini>"
            + "<cod_grupo>1002</cod_grupo><periodo>1</periodo></content>");
        String answer = services.getServiceFor(request, new Session(request)).execute(request).toString();

        // Period 1 carries the X_M_D readings (k 1, so n 10 to 15, readings 20 to 25), not the
        // X_E_D ones of k 0.
        assertTrue(answer, answer.contains("<period acid_gas=\"20.0\" boil_off=\"22.0\" cod_period=\"1\" condensate=\"25.0\""
            + " ethane=\"24.0\" fuel_gas=\"21.0\" propane=\"23.0\"/>"));
        // Period 2 carries the L_M_M readings: k 3 gives n 30 to 35 and readings 40 to 45.
        assertTrue(answer, answer.contains("<period acid_gas=\"40.0\" boil_off=\"42.0\" cod_period=\"2\" condensate=\"45.0\""
            + " ethane=\"44.0\" fuel_gas=\"41.0\" propane=\"43.0\"/>"));
        // Period 3 carries readings 50 to 55, which are 10 + n for k 4, the L_E_Y measures.
        assertTrue(answer, answer.contains("<period acid_gas=\"50.0\" boil_off=\"52.0\" cod_period=\"3\" condensate=\"55.0\""
            + " ethane=\"54.0\" fuel_gas=\"51.0\" propane=\"53.0\"/>"));
    }

    @Test
    public void eachDayOfABalanceIntervalHoldsItsOwnReadings() throws Exception
    {
        Request request = services.getRequest("<content method=\"CenOpeLiGaBalInterval\" sessionId=\"1\" authorityId=\"1\""
            + " user=\"540\" userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\"><fecha_ini>2026-12-01</fecha_ini>"
            + "<fecha_fin>2026-12-02</fecha_fin><cod_grupo>1004</cod_grupo><periodo>1</periodo></content>");
        String answer = services.getServiceFor(request, new Session(request)).execute(request).toString();

        // Each day must hold two elements, one from each reading kind; mass readings are not
        // checked.
        for (int day = 1; day <= 2; day++) {
            int v = 100 * day;
            // Offsets 2, 5, 8, 11, 14 and 17 are the measures with n % 3 = 2, that is, each
            // stream's V reading. For day 1, feed_gas 102 is FEEDGAS in V.
            assertTrue(answer, answer.contains("<list_element date=\"2026-12-0" + day + "\" feed_gas=\"" + (v + 2) + ".0\" lng_available=\""
                + (v + 5) + ".0\" lng_rundown=\"" + (v + 11) + ".0\" period=\"Diary\" planned_feed_gas=\"" + (v + 14)
                + ".0\" planned_lng_available=\"" + (v + 8) + ".0\" unaval_capacity=\"" + (v + 17) + ".0\"/>"));
            // Offsets 0, 3, 6, 9, 12 and 15 have n % 3 = 0, so this element holds each stream's E
            // reading.
            assertTrue(answer, answer.contains("<list_element date=\"2026-12-0" + day + "\" feed_gas=\"" + v + ".0\" lng_available=\""
                + (v + 3) + ".0\" lng_rundown=\"" + (v + 9) + ".0\" period=\"Diary\" planned_feed_gas=\"" + (v + 12)
                + ".0\" planned_lng_available=\"" + (v + 6) + ".0\" unaval_capacity=\"" + (v + 15) + ".0\"/>"));
        }
    }

    @Test
    public void aNewIncidenceWithoutEventLogIsAnsweredWithItsId() throws Exception
    {
        // Node 1006 has no rows from setUp, so the incidence stored under it is the one this
        // request creates.
        Request request = services.getRequest("<content method=\"CenOpeSuInInsertIncidence\" sessionId=\"1\" authorityId=\"1\""
            + " user=\"540\" userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\"><cod_nodo_asociado>1006</cod_nodo_asociado>"
            + "<cod_usuario>540</cod_usuario><cod_motivo>M1</cod_motivo><ind_facturacion>true</ind_facturacion>"
            + "<fec_hor_ini_ts>2026-12-03 10:00:00</fec_hor_ini_ts><fec_hor_fin_ts>2026-12-03 11:00:00</fec_hor_fin_ts></content>");
        String answer = services.getServiceFor(request, new Session(request)).execute(request).toString();

        Connection c = DriverManager.getConnection("jdbc:oracleh2:./ocen", "ocen", "ocen");
        try {
            ResultSet rs = c.createStatement().executeQuery("SELECT ID_SUIN_INCIDENCIAS FROM CENOPE_SUIN_INCIDENCIAS WHERE COD_NODO_ASOCIADO = '1006'");
            assertTrue(rs.next());
            // The id in the answer must equal the one the database stored for the new incidence.
            assertTrue(answer, answer.contains("<result>true</result><id_suin_incidencias>" + rs.getLong(1) + "</id_suin_incidencias>"));
        } finally {
            c.close();
        }
    }
}
