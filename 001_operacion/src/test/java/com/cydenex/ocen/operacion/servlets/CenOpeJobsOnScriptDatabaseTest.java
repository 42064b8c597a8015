/*
 * Runs operation services, helpers, batches and servlets of this module against one database built
 * from the war's schema and data scripts, with the war's settings copied into a temporary folder.
 * The static database method prepares that folder, points isf.config.dir at it and opens the
 * shared statement st. The call helper sends an XML request to a servlet's service as user 540,
 * and rows flattens a query result to text for exact comparison. Each test seeds the rows it needs
 * under its own ids, acts once, and checks the answer, the stored rows, or both. Tests here and in
 * the other test classes of this package reuse the same statement and helpers.
 */
package com.cydenex.ocen.operacion.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaCargaEntrada;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaCargaSalida;
import com.cydenex.ocen.operacion.domain.CenOpeBackgroundProcess;
import com.cydenex.ocen.operacion.domain.CenOpeBalanceSendReportsThread;
import com.cydenex.ocen.operacion.domain.CenOpeDeliInterfInsert;
import com.cydenex.ocen.operacion.domain.CenOpeInterfWebserviceEMSIndisp;
import com.cydenex.ocen.operacion.domain.CenOpeInterfWebserviceEMSInge;
import com.cydenex.ocen.operacion.domain.CenOpePtccAccAislamPreviewReport;
import com.cydenex.ocen.operacion.domain.CenOpePtccSolicitudPreviewReport;
import com.cydenex.ocen.operacion.domain.CenOpeRameCaloriesBatch;

import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ServiceManager;
import isf.servlets.Session;
import isf.servlets.User;
import isf.xml.XMLHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Operation jobs on a database built from the war's schema and data scripts with the war's
 * settings (webapp/src/main/resources; the bundle folder, the report templates and the OpenLink data
 * made absolute in a temporary isf.config.dir, which also holds the scripts): a PeTR permit, UPS, causes, a CEI data entry, a
 * shift-book entry, a PDR block, the monthly calories batch over two months, a group's daily energy balance, its mailed diary
 * report and its parameters, and a cycle of the background process.
 */
public class CenOpeJobsOnScriptDatabaseTest {

    /**
     * The statement on the connection opened by database(); seeding, reading and several helpers'
     * connections all go through it, so every test shares one database and its rows.
     */
    static Statement st;

    @BeforeClass
    public static void database() throws Exception {
        // Absolute path of the war's resources, used both as a class path entry and to make the
        // relative paths in the settings absolute.
        File resources = new File("../webapp/src/main/resources").getAbsoluteFile();
        // A new temporary folder on each call; it becomes isf.config.dir and the first class path
        // entry.
        File dir = Files.createTempDirectory("opescripts").toFile();
        // The scripts without the functions of the war's own classes, which this module cannot load.
        new File(dir, "db").mkdir();
        String schema = new String(Files.readAllBytes(new File(resources, "db/ocen-schema.sql").toPath()), "UTF-8");
        // The multiline pattern blanks each CREATE ALIAS line that binds a function to a class of
        // the war's db package, and keeps the rest of the schema as it was.
        Files.write(new File(dir, "db/ocen-schema.sql").toPath(),
                schema.replaceAll("(?m)^CREATE ALIAS \\w+ FOR 'com\\.cydenex\\.ocen\\.db\\..*$", "").getBytes("UTF-8"));
        // The data script is copied unchanged next to the edited schema, so both are found under
        // db/ in the same folder.
        Files.copy(new File(resources, "db/ocen-data.sql").toPath(), new File(dir, "db/ocen-data.sql").toPath());
        // The temporary folder comes before the resources folder, so the edited scripts and
        // settings shadow the war's copies of the same names; the previous context loader stays as
        // parent.
        Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] { dir.toURI().toURL(), resources.toURI().toURL() },
                Thread.currentThread().getContextClassLoader()));
        // 006_sequence's generator is not on this module's class path: the framework's default one.
        for (String name : new String[] { "ocen.general", "ocen.bdi.general", "ocen.operacion.general", "isf.db", "isf.gcrs", "ocen.bdi.interfaces" }) {
            // Read as ISO-8859-1, the encoding Properties.load uses on streams, so rewriting a
            // file leaves its other characters unchanged.
            String text = new String(Files.readAllBytes(new File(resources, name + ".properties").toPath()), "ISO-8859-1");
            // Paths relative to the project are made absolute for the war's resources and webapp
            // folders, and stub paths are moved one folder up, to match this module's place.
            Files.write(new File(dir, name + ".properties").toPath(), text.replace("webapp/src/main/resources/", resources.getPath() + "/")
                    .replace("webapp/src/main/webapp/", resources.getParent() + "/webapp/").replace("=stubs/", "=../stubs/")
                    .replaceAll("(?m)^sequenceGenerator=.*$", "").getBytes("ISO-8859-1"));
        }
        // Set only after every settings file is written, because the framework reads its settings
        // from this folder; later tests also write mail and bus settings here.
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        // Each call also gets a new database folder.
        System.setProperty("ocen.db.dir", Files.createTempDirectory("opescriptsdb").toString());
        // Loading the driver class registers it with DriverManager, and the URL's relative ./ocen
        // names the database.
        Class.forName("oracleh2.Driver");
        Connection db = DriverManager.getConnection("jdbc:oracleh2:./ocen", "ocen", "ocen");
        // Replaced on every call, so a test may use st only after its class's database() has run.
        st = db.createStatement();
    }

    @Test
    public void aPeTrPermitSentWithoutIdIsCreated() throws Exception {
        // These rows give element 1 the technology value TERM, through its inventory type and
        // characteristic, and add code settings for entity PETR and that technology.
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NUM_NIVEL, ID_SECUENCIAL_INVENTARIO) VALUES (1, 'CT1-G1', 1, 1)");
        st.execute("INSERT INTO CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NUM_NIVEL) VALUES (1, 'CT1-G1', 1)");
        st.execute("INSERT INTO CENBDE_INVENTARIO (ID_SECUENCIAL_INVENTARIO, COD_TIPO_ELEMENTO) VALUES (1, 'GRP')");
        st.execute("INSERT INTO CENBDE_TIPO_RESTO (ID_TIPO_RESTO, COD_TIPO_ELEMENTO) VALUES (5, 'GRP')");
        st.execute("INSERT INTO CENBDE_VALOR_CARAC_TIPO (ID_SECUENCIAL_INVENTARIO, ID_TIPO_RESTO, VALOR_CARACTERISTICA) VALUES (1, 5, 'TERM')");
        st.execute("INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (1770, '5')");
        st.execute("INSERT INTO CENOPE_COMUN_ADM_CODIGOS (ID_COMUN_ADM_CODIGOS, COD_ENTIDAD, COD_TECNOLOGIA, NUM_POSICION) VALUES (1, 'PETR', 'TERM', 3)");

        String answer = call(CenOpePtccServlet.class, "CenOpePeTrCreateModifyPermission", "<Permission element_id=\"1\" group=\"1\""
                + " permission_desc=\"Cambio valvula\" initial_date=\"2026-01-10 08:00:00\" final_date=\"2026-01-10 18:00:00\">"
                + "<action_list/><ot_list/><insulate_list/></Permission>");

        // The expected code starts with CT1, which is CT1-G1 up to its hyphen, followed by the
        // counter 000001 and the year of the initial date.
        assertTrue(answer, answer.contains("<Permission_Code>CT1-000001-2026</Permission_Code>"));
        // The permit table is read without a filter, so this expects the new permit to be its only
        // row.
        assertEquals("1:Cambio valvula|", rows("SELECT ID_PERMISO, DESC_TRABAJO FROM CENOPE_PETR_PERMISO"));
    }

    @Test
    public void twoUpdatedUpsAreAnsweredWithTheirTwoIds() throws Exception {
        // Two rows with different locks, 1 and 4, so each answered lock can be matched to its own
        // row.
        st.execute("INSERT INTO CENOPE_TEN_UPS (ID_UPS, B1UPS, B2UPS, B3UPS, ACTIVO, OPTIMIST_LOCK) VALUES (31, 'A1', 'A2', 'A3', 1, 1),"
                + " (32, 'B1', 'B2', 'B3', 1, 4)");

        // Each UPS is sent with its stored lock.
        String answer = call(CenOpeReportsServlet.class, "CenOpeTenInsertModifUPS", "<Global>" + ups(31, 1) + ups(32, 4) + "</Global>");

        // Each id comes back with its lock plus one, 1 to 2 and 4 to 5, in the order sent.
        assertTrue(answer, answer.contains("<ups><id_ups>31</id_ups><optimist_lock>2</optimist_lock></ups>"
                + "<ups><id_ups>32</id_ups><optimist_lock>5</optimist_lock></ups>"));
    }

    @Test
    public void aCauseChangedSinceItWasReadIsRefused() throws Exception {
        // The stored lock is 3 while the request sends 2, as if the cause had changed after it was
        // read.
        st.execute("INSERT INTO CENOPE_RELA_ME_CAUSAS (ID_ME_CAUSAS, COD_TIPO_CAUSA, COD_TIPO_PRODUCCION, DESC_CAUSA, OPTIMIST_LOCK)"
                + " VALUES (41, 'T1', 'P1', 'vieja', 3)");
        try {
            call(CenOpeReportsServlet.class, "CenOpeMeConfigCauses", "<usuario>540</usuario><nodoGeneral><nodoDatos>"
                    + "<id_me_causas>41</id_me_causas><cod_tipo_causa>T1</cod_tipo_causa><desc_causa>nueva</desc_causa>"
                    + "<cod_tipo_produccion>P1</cod_tipo_produccion><optimist_lock>2</optimist_lock></nodoDatos></nodoGeneral>");
            // Reached only if the call returns normally; fail throws an AssertionError, which the
            // catch below does not take.
            fail("a stale cause was stored");
        }
        catch (BusinessRuleException e) {
            // -100 is the answer for the stale lock, and the row keeps both its description and
            // lock 3.
            assertEquals(-100, e.getErrorCode());
        }
        assertEquals("vieja:3|", rows("SELECT DESC_CAUSA, OPTIMIST_LOCK FROM CENOPE_RELA_ME_CAUSAS WHERE ID_ME_CAUSAS = 41"));
    }

    @Test
    public void deactivatingAnUnknownCauseWithAKnownOneDeactivatesTheKnownOne() throws Exception {
        st.execute("INSERT INTO CENOPE_COMUN_CAUSA (ID_CAUSA, CODIGO, DESCRIPCION, FLG_ACTIVA, OPTIMIST_LOCK) VALUES (9511001, 'G1C', 'G1 causa', 1, 1)");

        // The second cause id has no row; the known cause is still deactivated, so an unknown id
        // in the list does not stop the others.
        call(CenOpeReportsServlet.class, "CenOpeCauseDesactivar", "<Nodo><Cause><id_cause>9511001</id_cause><optimist_lock>1</optimist_lock></Cause>"
                + "<Cause><id_cause>9511999</id_cause><optimist_lock>1</optimist_lock></Cause></Nodo>");

        assertEquals("0|", rows("SELECT FLG_ACTIVA FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = 9511001"));
    }

    @Test
    public void theBopManagementReportWithAnExternalRestrictionIsMade() throws Exception {
        // Seeds the external restriction measure of report 3104 and loads the report stylesheet
        // into the template document whose bytes the data script could not fill.
        st.execute("INSERT INTO CENOPE_BALANCE_REP_MED_SEGAS (ID_MED_REPORT, ID_REPORT, DES_MEDIDA_OPE, OPTIMIST_LOCK) VALUES (9511010, 3104, 'External_Restriction', 1)");
        // FILE_READ of the data script finds no classpath template here: the stylesheet from the file.
        java.sql.PreparedStatement template = st.getConnection().prepareStatement("UPDATE CENBDT_DOCUMENTOS SET DOC_BYTES = ? WHERE COD_DOCUM = 'SEGAS_REPORT_BOPMANAG'");
        template.setBytes(1, Files.readAllBytes(new File("../webapp/src/main/resources/db/ope-report-fo.xsl").toPath()));
        template.executeUpdate();
        // The proxy response hands this buffer's stream to the servlet, so the whole document ends
        // up here.
        ByteArrayOutputStream body = new ByteArrayOutputStream();

        // On the proxy request only getParameter answers: reportId 3 and the date in
        // day/month/year form.
        new CenOpeBpSegasReportServlet().doPost(servletRequest("reportId", "3", "fecha", "10/12/2026"), servletResponse(body));

        // A PDF document starts with the bytes %PDF; ISO-8859-1 maps each byte to one character,
        // so the prefix can be compared as text.
        assertTrue(body.toString("ISO-8859-1"), body.toString("ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void aMonthlyMeasureOfABopReportIsReadOverItsMonth() throws Exception {
        // 1039 is the monthly period code that the data script gives BDI_monthly_periodicity.
        st.execute("INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, COD_PERIODO) VALUES (9521001, 1039)");
        // The header needs a language and a country; user and profile are left empty.
        Language language = new Language();
        language.setLanguageCode("es");
        Country country = new Country();
        country.setCountryCode("ES");

        com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData data = com.cydenex.ocen.operacion.domain.CenOpeBpSegasReportHelper.getMeasureData(
                9521001, java.sql.Timestamp.valueOf("2026-12-10 10:00:00"),
                new com.cydenex.ocen.util.CenRqHeaderData(st.getConnection(), new User(), new Profile(), language, country));

        // For a measure with the monthly period, a reading time in the tenth day of a year's last
        // month is widened to its month: from the first of that month at midnight to the first of
        // the next month, which falls in the next year. Timestamp.toString adds the trailing .0.
        assertEquals("2026-12-01 00:00:00.0 to 2027-01-01 00:00:00.0", data.getIniDate() + " to " + data.getEndDate());
    }

    @Test
    public void dataForAnElementWithoutConfigurationGetsTheWarning() throws Exception {
        try {
            // Element 77 has no configuration rows in this database.
            call(CenOpeReportsServlet.class, "CenOpeCeiEvoDatInsert", "<id_secuencial_elementos>77</id_secuencial_elementos>"
                    + "<fec_ini_rep_ts>2026-01-10 00:00:00</fec_ini_rep_ts><fec_fin_rep_ts>2026-01-11 00:00:00</fec_fin_rep_ts>"
                    + "<id_par_tip_1>1</id_par_tip_1><id_par_1>1</id_par_1><flg_cos_1>true</flg_cos_1><id_par_tip_2>2</id_par_tip_2>"
                    + "<id_par_2>2</id_par_2><flg_cos_2>false</flg_cos_2>");
            fail("data stored without a configuration");
        }
        catch (BusinessRuleException e) {
            // Code 100 is the warning for the missing configuration, and the whole data table
            // stays empty.
            assertEquals(100, e.getErrorCode());
        }
        assertEquals("0|", rows("SELECT COUNT(*) FROM CENOPE_CEI_EVO_DAT"));
    }

    @Test
    public void aShiftBookEntrySentTwiceIsStoredOnce() throws Exception {
        // The same entry is sent twice as XML attributes, with node 5.
        String entry = "<apunte actividad=\"Parada\" cod_actividad=\"3\" cod_nodo_asociado=\"5\" comentario=\"Parada grupo 5\""
                + " elemento=\"G5\" f_inicio_ap=\"2026-01-11 08:00:00\" usuario=\"ana\"/>";

        call(CenOpeReportsServlet.class, "CenOpeInsertApunte", entry);
        String answer = call(CenOpeReportsServlet.class, "CenOpeInsertApunte", entry);

        // The second call answers id_apunte -1 in place of a new id, and only one row exists for
        // the comment.
        assertTrue(answer, answer.contains("<id_apunte>-1</id_apunte>"));
        assertEquals("1|", rows("SELECT COUNT(*) FROM CENOPE_RELA_APUNTES WHERE DES_APUNTE = 'Parada grupo 5'"));
    }

    @Test
    public void aShiftBookEntryWithoutNodeSentTwiceIsStoredOnce() throws Exception {
        // The same duplicate check, with node 0 in place of a real node.
        String entry = "<apunte actividad=\"Parada\" cod_actividad=\"3\" cod_nodo_asociado=\"0\" comentario=\"G6 parada sin nodo\""
                + " elemento=\"G6\" f_inicio_ap=\"2026-01-11 09:00:00\" usuario=\"ana\"/>";

        call(CenOpeReportsServlet.class, "CenOpeInsertApunte", entry);
        String answer = call(CenOpeReportsServlet.class, "CenOpeInsertApunte", entry);

        assertTrue(answer, answer.contains("<id_apunte>-1</id_apunte>"));
        assertEquals("1|", rows("SELECT COUNT(*) FROM CENOPE_RELA_APUNTES WHERE DES_APUNTE = 'G6 parada sin nodo'"));
    }

    @Test
    public void aWinterUnavailabilityFromFileStartingAt23UtcStartsInPeriodOne() throws Exception {
        // Operator code G6OP is the characteristic value of element 9516001, and the expected node
        // below rests on that link.
        st.execute("INSERT INTO CENBDE_VALOR_CARAC_TIPO (ID_SECUENCIAL_INVENTARIO, ID_TIPO_RESTO, VALOR_CARACTERISTICA) VALUES (9516001, 9516001, 'G6OP')");
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NUM_NIVEL, ID_SECUENCIAL_INVENTARIO) VALUES (9516001, 'G6-CT1', 1, 9516001)");

        // The times are sent as UTC with indi_UTC true, and both periods are sent as 0.
        call(CenOpeReportsServlet.class, "CenOpeIndispInsertFromFile", "<nodoDatos><fec_hor_ini>2026-01-20 23:00:00</fec_hor_ini>"
                + "<fec_hor_fin>2026-01-21 05:00:00</fec_hor_fin><cod_indisp>G6IND1</cod_indisp><est_indisp>A</est_indisp>"
                + "<pot_disponible>10</pot_disponible><num_version>1</num_version><fec_hor_envio>2026-01-20 10:00:00</fec_hor_envio>"
                + "<des_comentario>G6</des_comentario><periodo_ini>0</periodo_ini><periodo_fin>0</periodo_fin><indi_UTC>true</indi_UTC>"
                + "<flag_cambio_motiv>0</flag_cambio_motiv><cod_operador>G6OP</cod_operador></nodoDatos>");

        // A start at 23:00 UTC in winter must land in period 1, not in the previous day's last
        // period, and the 05:00 UTC end in period 7; the node comes from the operator code.
        assertEquals("1:7:9516001|", rows("SELECT PERIODO_INI, PERIODO_FIN, COD_NODO_ASOCIADO FROM CENOPE_INGE_INDISP WHERE COD_INDISP = 'G6IND1'"));
    }

    @Test
    public void anEntryLinkedToAnIncidenceStoresTheLinksOfItsInternalIncidences() throws Exception {
        // Entry 9516010 already has internal incidence 9516020 linked through
        // CENOPE_ININ_REL_RELA.
        st.execute("INSERT INTO CENOPE_RELA_APUNTES (ID_RELA_APUNTES, DES_APUNTE, IND_INCIDENCIA, OPTIMIST_LOCK) VALUES (9516010, 'G6 relato', 0, 1)");
        st.execute("INSERT INTO CENOPE_ININ_REL_RELA (ID_RELA_APUNTES, ID_INCIDENCIA, OPTIMIST_LOCK) VALUES (9516010, 9516020, 1)");

        call(CenOpeReportsServlet.class, "CenOpeInsertIngeRelRela", "<EnlaceList><Enlace><IdRelaApuntes>9516010</IdRelaApuntes>"
                + "<IdIngeIncidencia>9516030</IdIngeIncidencia></Enlace></EnlaceList>");

        // Linking the entry to general incidence 9516030 must write a row pairing the internal
        // incidence with the general one.
        assertEquals("9516020:9516030|", rows("SELECT ID_INCIDENCIA_INT, ID_INCIDENCIA_GEN FROM CENOPE_ININ_REL_INGE WHERE ID_INCIDENCIA_GEN = 9516030"));
    }

    @Test
    public void theCaloriesBatchComputesEachMonthOfTheRangeForTheNode() throws Exception {
        // A plant CT9 with one group CT9-G1; the group has fuel 31 in use from an earlier year,
        // with its subtype and type rows.
        st.execute("INSERT INTO CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, COD_TIPO_ELEMENTO, NOM_FUNCIONAL,"
                + " NUM_NIVEL) VALUES (10, 'CT9', NULL, '2323', 'Central 9', 1), (11, 'CT9-G1', 'CT9', '1627', 'Grupo 9-1', 2)");
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, COD_TIPO_ELEMENTO)"
                + " VALUES (10, 'CT9', NULL, '2323'), (11, 'CT9-G1', 'CT9', 'GRU')");
        st.execute("INSERT INTO CENCMB_PERIOD_FUEL_VIG (ID_SECUENCIAL_ELEMENTOS, FUEL_USE, INI_DATE) VALUES ('11', '31', DATE '2020-01-01')");
        st.execute("INSERT INTO CENBDT_V_COMBUSTIBLES (N_COMBUSTIBLE, N_SUBTIPO_COMBUSTIBLE) VALUES (31, 32)");
        st.execute("INSERT INTO CENBDT_V_SUBTIPO_COMBUSTIBLE (N_SUBTIPO_COMBUSTIBLE, N_TIPO_COMBUSTIBLE) VALUES (32, 33)");
        st.execute("INSERT INTO CENBDT_V_TIPO_COMBUSTIBLE (N_TIPO_COMBUSTIBLE) VALUES (33)");
        // Quality test 34 carries parameter 900, and each consumption below has the value 9.5 for
        // it.
        st.execute("INSERT INTO CENCMB_TEST_CALIDAD_OPE (ID_TEST_CALIDAD_OPE, COD_PARAMETRO) VALUES (34, '900')");
        // Three consumptions, 20, 30 and 99, one in each of the first three months.
        st.execute("INSERT INTO CENCMB_CONSUMOS_OPE (ID_CONSUMO, ID_SECUENCIAL_ELEMENTOS, N_COMBUSTIBLE, FECHA, CANTIDAD)"
                + " VALUES (35, '11', 31, DATE '2026-01-10', 20), (36, '11', 31, DATE '2026-02-10', 30), (37, '11', 31, DATE '2026-03-10', 99)");
        st.execute("INSERT INTO CENCMB_CONSUMOS_PARAM_OPE (ID_CONSUMO, ID_TEST_CALIDAD_OPE, VALOR) VALUES (35, 34, 9.5), (36, 34, 9.5), (37, 34, 9.5)");

        // The range covers only the first two months, so the third month's 99 falls outside it.
        CenOpeRameCaloriesBatch.main(new String[] { "2026-01-01", "2026-02-28", "TRUE", "10" });

        // One row per month of the range, dated on the month's first day: 20 × 9.5 = 190 and 30 ×
        // 9.5 = 285 calories, each with its consumption. rows prints numbers through longValue, so
        // only whole parts are compared.
        assertEquals("11:2026-01-01:190:20|11:2026-02-01:285:30|", rows("SELECT ID_SECUENCIAL_ELEMENTOS, TO_CHAR(FECHA, 'YYYY-MM-DD'), CALORIAS, CONSUMO"
                + " FROM CENOPE_PAME_TERMO_BATCH ORDER BY FECHA"));
    }

    @Test
    public void aPdrBlockStartsAtMidnightWhateverTheMillisecondsOfTheRun() throws Exception {
        // The runs are spread over more than a second, so some start in its second half.
        for (int i = 0; i < 20; i++) {
            // Each run uses its own measure code, 700 + i, so codes 700 to 719 can be counted
            // afterwards.
            call(CenOpeReportsServlet.class, "CenOpePDRBlock", "<fecha>2026-01-15</fecha><measureList><measure cod_measure=\"" + (700 + i)
                    + "\"/></measureList>");
            // 60 ms between runs spreads the 20 runs over more than a second.
            Thread.sleep(60);
        }

        // All 20 rows must exist; MAX of the formatted start and end shows any row that lands
        // after midnight of the day or after the next midnight.
        assertEquals("20:2026-01-15 00:00:00:2026-01-16 00:00:00|", rows("SELECT COUNT(*), MAX(TO_CHAR(FECHA_DESDE, 'YYYY-MM-DD HH24:MI:SS')),"
                + " MAX(TO_CHAR(FECHA_HASTA, 'YYYY-MM-DD HH24:MI:SS')) FROM CENBDM_MEDICIONES_ATTR_MED WHERE COD_MEDIDA BETWEEN 700 AND 719"));
    }

    @Test
    public void twoDangerCardsOfOneRequestTakeTheNextTwoOrderNumbers() throws Exception {
        // Discharge 51 is in state 1 with lock 1, and both cards of the request refer to it.
        st.execute("INSERT INTO CENOPE_DEIN_DESCARGOS (ID_DEIN_DESCARGO, COD_DEIN_DESCARGO_USU, COD_NODO_ASOCIADO, ID_DEIN_ESTADO, OPTIMIST_LOCK)"
                + " VALUES (51, 'CT5-00001-2026', '5', 1, 1)");
        String card = "<TarjPelInsertReg id_dein_descargo=\"51\" cod_nodo_asociado=\"5\" cod_pos_descargo=\"A\" cod_pos_marcha=\"C\""
                + " des_situacion=\"S\" cod_act_fisico=\"6\" des_act_fisico=\"G6\"/>";

        // The same card twice in one list.
        call(CenOpeReportsServlet.class, "CenOpeDeinInsertTarjPel", "<TarjPelInsertList>" + card + card + "</TarjPelInsertList>");

        // The cards are reached through the discharge's ID_AGR_TARJ; they must take order numbers
        // 1 and 2, not the same number twice.
        assertEquals("1|2|", rows("SELECT A.NUM_ORDEN FROM CENOPE_DEIN_AGR_TARJ A, CENOPE_DEIN_DESCARGOS D"
                + " WHERE D.ID_DEIN_DESCARGO = 51 AND A.ID_AGR_TARJ = D.ID_AGR_TARJ ORDER BY A.NUM_ORDEN"));
    }

    @Test
    public void twoDischargesOfOneRequestAreStoredEachWithItsOwnWorkOrders() throws Exception {
        // Element 6 with technology TERM and code settings for entity DEIN and that technology, as
        // in the permit test.
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NUM_NIVEL, ID_SECUENCIAL_INVENTARIO) VALUES (6, 'CT6-G1', 1, 6)");
        st.execute("INSERT INTO CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NUM_NIVEL) VALUES (6, 'CT6-G1', 1)");
        st.execute("INSERT INTO CENBDE_INVENTARIO (ID_SECUENCIAL_INVENTARIO, COD_TIPO_ELEMENTO) VALUES (6, 'GR6')");
        st.execute("INSERT INTO CENBDE_TIPO_RESTO (ID_TIPO_RESTO, COD_TIPO_ELEMENTO) VALUES (6, 'GR6')");
        st.execute("INSERT INTO CENBDE_VALOR_CARAC_TIPO (ID_SECUENCIAL_INVENTARIO, ID_TIPO_RESTO, VALOR_CARACTERISTICA) VALUES (6, 6, 'TERM')");
        st.execute("INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (1770, '6')");
        st.execute("INSERT INTO CENOPE_COMUN_ADM_CODIGOS (ID_COMUN_ADM_CODIGOS, COD_ENTIDAD, COD_TECNOLOGIA, NUM_POSICION) VALUES (6, 'DEIN', 'TERM', 3)");

        // Two discharges in one request, with work orders 61 and 62.
        call(CenOpeReportsServlet.class, "CenOpeDeinInsert", "<DeinInsertList>" + discharge(61) + discharge(62) + "</DeinInsertList>");

        // The first nine characters of each code leave out the year; the discharges must take
        // counters 00001 and 00002 under prefix CT6, each linked to its own work order.
        assertEquals("CT6-00001:61|CT6-00002:62|", rows("SELECT SUBSTR(D.COD_DEIN_DESCARGO_USU, 1, 9), R.ID_OT FROM CENOPE_DEIN_DESCARGOS D, CENOPE_REL_OT_DESC R"
                + " WHERE R.ID_DEIN_DESCARGO = D.ID_DEIN_DESCARGO AND D.COD_NODO_ASOCIADO = '6' ORDER BY 1"));
    }

    @Test
    public void twoModifiedDischargesOfOneRequestGetEachItsOwnWorkOrderLinks() throws Exception {
        // Two stored discharges; only 48102 has a work order link, to 48112.
        st.execute("INSERT INTO CENOPE_DEIN_DESCARGOS (ID_DEIN_DESCARGO, COD_NODO_ASOCIADO, COD_ACT_FISICO, ID_DEIN_ESTADO, OPTIMIST_LOCK)"
                + " VALUES (48101, '48', '48', 1, 1), (48102, '48', '48', 1, 1)");
        st.execute("INSERT INTO CENOPE_REL_OT_DESC (ID_DEIN_DESCARGO, ID_OT, OPTIMIST_LOCK) VALUES (48102, 48112, 1)");

        // 48101 adds work order 48111, while 48102 adds 48113 and drops 48112, sending that link's
        // lock 1.
        call(CenOpeReportsServlet.class, "CenOpeDeinMod", "<DeinModLista>"
                + modified(48101, "<OtAsocLista><OtReg cod_ot=\"1\" id_dein_descargo=\"48101\" num_ot=\"48111\"/></OtAsocLista><OtDelAsocLista/>")
                + modified(48102, "<OtAsocLista><OtReg cod_ot=\"1\" id_dein_descargo=\"48102\" num_ot=\"48113\"/></OtAsocLista><OtDelAsocLista>"
                + "<OtReg cod_ot=\"2\" id_dein_descargo=\"48102\" num_ot=\"48112\" optimist_lock=\"1\"/></OtDelAsocLista>") + "</DeinModLista>");

        // Exactly one link per discharge remains, each to the order it added.
        assertEquals("48101:48111|48102:48113|", rows("SELECT ID_DEIN_DESCARGO, ID_OT FROM CENOPE_REL_OT_DESC"
                + " WHERE ID_DEIN_DESCARGO BETWEEN 48101 AND 48102 ORDER BY 1"));
    }

    @Test
    public void anErrorFileOfTheGridOperatorIsAnsweredWithItsLines() throws Exception {
        // A temporary folder holds one error file with two lines.
        File dir = Files.createTempDirectory("ingeerrors").toFile();
        Files.write(new File(dir, "2026E10002.NOOK").toPath(), "2026E10002;ERR01\nPotencia fuera de rango\n".getBytes("UTF-8"));

        // The folder is sent with a trailing separator, and the file name is sent separately.
        String answer = call(CenOpeReportsServlet.class, "CenOpeInGeIndispSelErrorFile", "<nodoDatos><path>" + dir.getPath() + "/</path>"
                + "<nombre>2026E10002.NOOK</nombre></nodoDatos>");

        // The answer must carry both lines of the file.
        assertTrue(answer, answer.contains("2026E10002;ERR01") && answer.contains("Potencia fuera de rango"));
    }

    @Test
    public void aCycleOfTheBackgroundProcessEndsWithoutError() throws Exception {
        // User and profile ids are set, and the process is set up with 60000 and a fresh temporary
        // folder.
        User user = new User();
        user.setId(540);
        Profile profile = new Profile();
        profile.setId(1);
        Language language = new Language();
        language.setLanguageCode("es");
        Country country = new Country();
        country.setCountryCode("ES");
        CenOpeBackgroundProcess process = new CenOpeBackgroundProcess();
        process.inicializar(60000, Files.createTempDirectory("opebackground").toString(), user, profile, language, country);

        // One call of manejarEvento is one cycle; the test passes if it returns without an
        // exception.
        process.manejarEvento();
    }

    @Test
    public void theEpsaDailyReportComesOutAsAnExcelWorkbookWithTheConfiguredRows() throws Exception {
        // Report configuration 901 with one element detail, a header Central Z, and one measure
        // with its detail, all naming the same template.
        st.execute("INSERT INTO CENOPE_PADI_CONF_INF (ID_CONF_INF, NOM_PLANTILLA) VALUES (901, 'Abc.jasper')");
        st.execute("INSERT INTO CENOPE_PADI_CONF_INF_DET (ID_CONF_INF_DET, ID_CONF_INF, ID_SECUENCIAL_ELEMENTOS) VALUES (902, 901, 1)");
        st.execute("INSERT INTO CENOPE_PADI_CONF_CAB (ID_CONF_CAB, ID_CONF_INF_DET, COD_CAB, DES_CAB) VALUES (903, 902, 1283, 'Central Z')");
        st.execute("INSERT INTO CENOPE_PADI_CONF_MED (ID_CONF_MED, DES_MED, NOM_PLANTILLA, NUM_ORDEN) VALUES (905, 'Produccion', 'Abc.jasper', 1)");
        st.execute("INSERT INTO CENOPE_PADI_CONF_MED_DET (ID_CONF_MED_DET, ID_CONF_INF_DET, ID_CONF_MED, NUM_ORDEN, DES_MED_DET)"
                + " VALUES (906, 902, 905, 1, 'Medida bruta')");
        // The data script reads the logo from the war's class path, which this module's database does not have.
        st.execute("UPDATE CENBDT_DOCUMENTOS SET DOC_BYTES = FILE_READ('../webapp/src/main/resources/db/ope-logo.png') WHERE COD_DOCUM = '1786'");

        // generateRQ builds the request header on the shared connection, and the report is asked
        // for as XLS.
        byte[] xls = new com.cydenex.ocen.operacion.helper.CenOpePaDiEpsaHelper().getCSMReport(
                com.cydenex.ocen.operacion.persistence.CenOpeReportHelper.generateRQ(st.getConnection()), "2026-12-01", "901", "XLS");

        String cells = "";
        // The bytes are parsed as an HSSF .xls workbook, and each cell of its first sheet is read
        // as a string and joined with bars; getStringCellValue throws on a numeric cell.
        for (org.apache.poi.ss.usermodel.Row row : new org.apache.poi.hssf.usermodel.HSSFWorkbook(new java.io.ByteArrayInputStream(xls)).getSheetAt(0)) {
            for (org.apache.poi.ss.usermodel.Cell cell : row) {
                cells += cell.getStringCellValue() + "|";
            }
        }
        // The header and the measure detail must appear as labelled text cells.
        assertTrue(cells, cells.contains("headerCenter: Central Z|") && cells.contains("desMedDet: Medida bruta|"));
    }

    @Test
    public void theCostsPreviewOfAPafuReportIsRendered() throws Exception {
        // Costs report 7101 with one constant row, and its template document loaded from the
        // stylesheet file.
        st.execute("INSERT INTO CENOPE_PAFU_COSTES (ID_PAFU_COSTES, NUM_REVISION, DES_OBSERVACIONES) VALUES (7101, 4, 'Costes')");
        st.execute("INSERT INTO CENOPE_PAFU_CONST_COSTES (ID_PAFU_COSTES, NUM_ORDEN, NUM_A1) VALUES (7101, 1, 3.75)");
        st.execute("UPDATE CENBDT_DOCUMENTOS SET DOC_BYTES = FILE_READ('../webapp/src/main/resources/db/ope-report-fo.xsl') WHERE COD_DOCUM = '2477'");

        // makePDFInfVigente renders the stored report on the shared connection into a byte stream.
        java.io.ByteArrayOutputStream pdf = new com.cydenex.ocen.operacion.domain.CenOpePafuCostesPreviewReport().makePDFInfVigente("7101", st.getConnection());

        // Checks the PDF signature at the start of the bytes.
        assertTrue(new String(pdf.toByteArray(), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void validatedFeedGasAndBopReportsAreStoredAsPdfAndAPreviewOfAnUnreadableDateSaysSo() throws Exception {
        // Both templates are loaded first; each of the two validations below then renders and
        // stores a report.
        st.execute("UPDATE CENBDT_DOCUMENTOS SET DOC_BYTES = FILE_READ('../webapp/src/main/resources/db/ope-report-fo.xsl') WHERE COD_DOCUM IN ('SEGAS_REPORT_FEED_GAS', 'SEGAS_REPORT_BOPMANAG')");
        call(CenOpeReportsServlet.class, "CenOpeBalanceReportValidation", "<Global><id_report>1</id_report><date_day>2026-12-01</date_day></Global>");
        // The BOP management report names elements by the OPE_ADP_Production_Rate_* constants.
        call(CenOpeReportsServlet.class, "CenOpeBalanceReportValidation", "<Global><id_report>3</id_report><date_day>2026-12-01</date_day></Global>");
        // SUBSTRING takes the first four bytes of the blob (positions start at 1) and turns them
        // into text, so each stored report must start with %PDF.
        assertEquals("1:%PDF|3:%PDF|", rows("SELECT ID_REPORT, UTF8TOSTRING(SUBSTRING(REPORT_BLOB, 1, 4)) FROM CENOPE_BALANCE_REP_VALIDATION ORDER BY ID_REPORT"));

        try {
            // A preview for a balance date that the service cannot read must fail.
            call(CenOpeReportsServlet.class, "CenOpeBalanceSendReportPreview", "<Global><balance id_balance=\"1\" report_type=\"1\""
                    + " session_id=\"1\" date_balance=\"2026-12-01\" file_name=\"b\" user_name=\"u\"/></Global>");
            fail("preview of an unreadable date sent");
        }
        catch (BusinessRuleException e) {
            // The error description must name the date that could not be read.
            assertTrue(e.getErrorDescription(), e.getErrorDescription().contains("2026-12-01"));
        }
    }

    @Test
    public void aFinishedReportSendingStaysFinishedWhenAnotherSessionStartsOne() throws Exception {
        // The service manager is built from the servlet's service resource, as call does, so a
        // request can be made without running a service.
        ServiceManager services = new ServiceManager(CenOpeReportsServlet.class.getResource(CenOpeReportsServlet.class.getName() + ".services"));
        Request request = services.getRequest("<content method=\"CenOpeBalanceSendReports\" sessionId=\"1\" authorityId=\"1\" user=\"540\""
                + " userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\"><Global/></content>");
        // run is called directly, so the sending runs on the test thread and has finished when it
        // returns.
        CenOpeBalanceSendReportsThread first = new CenOpeBalanceSendReportsThread(request, null);
        first.run();

        // A second sending built for the same request must not mark the first one as running
        // again.
        new CenOpeBalanceSendReportsThread(request, null);

        // After the second one is built, the finished first sending must still report that it is
        // not alive.
        assertTrue("the finished sending is shown as running", !first.getAliveThread());
    }

    @Test
    public void theDailyEnergyBalanceOfAGroupGivesItsDailyAndHourlyReadings() throws Exception {
        // 21 daily measures (BAL_ENE) and the 2 hourly ones (BAL_EN2) of group 51, in MWh, with their readings of the day.
        String[] names = { "CSMO_AUX_D", "CSMO_AUX_M", "CSMO_AUX_A", "ACT_BRUT_D", "ACT_BRUT_M", "ACT_BRUT_A", "ACT_NETA_D", "ACT_NETA_M",
            "ACT_NETA_A", "ENE_POS_BRU_D", "ENE_POS_BRU_M", "ENE_POS_BRU_A", "ENE_POS_D", "ENE_POS_M", "ENE_POS_A", "ENE_PROG_D", "ENE_PROG_M",
            "ENE_PROG_A", "REAC_NET_D", "REAC_NET_M", "REAC_NET_A", "ACT_NETA_H", "ENE_PROG_H" };
        // Key 5100 with code 1 backs the SYS_BDM configuration row.
        st.execute("INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (5100, '1')");
        st.execute("INSERT INTO CENOPE_PADI_CONFIG_MEDIDAS (ID_PADI_CONFIG_MEDIDAS, COD_PARAM, COD_UTILIZACION, DES_MEDIDA_OPE) VALUES (5100, 5100, '2020/01/01', 'SYS_BDM')");
        // Each name i gets a parameter, a configuration, a measure and a reading under the id 5101
        // + i. Indexes 0 to 20 are daily (period 1012, BAL_ENE) read at 00:00; indexes 21 and 22
        // are hourly (period 1036, BAL_EN2) read at 02:00. Each reading has the value 100 + i.
        for (int i = 0; i < names.length; i++) {
            String period = i < 21 ? "1012" : "1036";
            st.execute("INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (" + (5101 + i) + ", '" + (5101 + i) + "')");
            st.execute("INSERT INTO CENOPE_PADI_CONFIG_MEDIDAS (ID_PADI_CONFIG_MEDIDAS, COD_PARAM, COD_UTILIZACION, DES_MEDIDA_OPE) VALUES (" + (5101 + i)
                    + ", " + (5101 + i) + ", '" + (i < 21 ? "BAL_ENE" : "BAL_EN2") + "', '" + names[i] + "')");
            st.execute("INSERT INTO CENBDM_V_MEDIDAS (COD_MEDIDA, COD_PARAM, COD_TIPO_MEDIDA, COD_TIPO_UBICACION, COD_UBICACION, COD_PERIODO, COD_UNIDAD)"
                    + " VALUES (" + (5101 + i) + ", " + (5101 + i) + ", 1, '1', '51', " + period + ", 3)");
            st.execute("INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, DES_MEDIDA, COD_UNIDAD, COD_PERIODO) VALUES (" + (5101 + i) + ", 'M', 3, " + period + ")");
            // "0" joined to 0 or to 2 gives the hour text 00 or 02.
            st.execute("INSERT INTO CENBDM_MEDICION_S (COD_MEDIDA, FECHA, VALOR) VALUES (" + (5101 + i) + ", TIMESTAMP '2026-12-01 0" + (i < 21 ? 0 : 2)
                    + ":00:00', " + (100 + i) + ")");
        }
        // Group 51 with its company, tied to module 4 through CENOPE_BDI_REL_MOD_INST.
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, ID_SECUENCIAL_EMPRESA) VALUES (51, 'G51', 1)");
        st.execute("INSERT INTO CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NUM_NIVEL, ID_SECUENCIAL_EMPRESA) VALUES (51, 'G51', 1, 1)");
        st.execute("INSERT INTO CENOPE_BDI_REL_MOD_INST (ID_BDI_INST, ID_COMUN_MODULOS) VALUES (51, 4)");

        String answer = call(CenOpeReportsServlet.class, "CenOpePaDiGetBalEne", "<cod_grupo>51</cod_grupo><fecha>2026-12-01 00:00:00</fecha>");

        // Worked values: ACT_NETA_D is index 6, so 106.0, and REAC_NET_A is index 20, so 120.0.
        assertTrue(answer, answer.contains("<act_neta_dia>106.0</act_neta_dia>") && answer.contains("<reactiva_ano>120.0</reactiva_ano>"));
        // Hourly readings: ACT_NETA_H, index 21, gives 121.0 and ENE_PROG_H, index 22, gives
        // 122.0, both at 02:00.
        assertTrue(answer, answer.contains("<act_neta_hour><data_e fecha=\"2026-12-01 02:00:00\" valor=\"121.0\"/></act_neta_hour>")
                && answer.contains("<ene_prog_hour><data_p fecha=\"2026-12-01 02:00:00\" valor=\"122.0\"/></ene_prog_hour>"));
    }

    @Test
    public void theHourlyPowersAndMaintenanceConsumptionsOfANewThermalReportAreStoredUnderItsId() throws Exception {
        // Plant C48E with group C48E-G1.
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, COD_TIPO_ELEMENTO, ID_SECUENCIAL_EMPRESA)"
                + " VALUES (48500, 'C48E', NULL, 'CEN', 1), (48501, 'C48E-G1', 'C48E', 'GRU', 1)");

        // A new report with two hourly powers and two maintenance consumptions, each sent with id
        // 0.
        call(CenOpeReportsServlet.class, "CenOpePaFuTermicas", "<nodoDatos><id_pafu_tipo_informe>1</id_pafu_tipo_informe>"
                + "<cod_grupo>48501</cod_grupo><optimist_lock>0</optimist_lock>"
                + "<pot_ene hora=\"1\" id=\"0\" optimist_lock=\"0\" POT_PC=\"300\"/><pot_ene hora=\"2\" id=\"0\" optimist_lock=\"0\" POT_PC=\"310\"/>"
                + "<consumos_mt cod_concepto=\"C1\" consumos=\"5\" id=\"0\" optimist_lock=\"0\"/>"
                + "<consumos_mt cod_concepto=\"C2\" consumos=\"6\" id=\"0\" optimist_lock=\"0\"/></nodoDatos>");

        // Counts the powers and consumptions under the id of the group's stored report; both
        // counts must be 2, so each child row was stored with the new id.
        assertEquals("2:2|", rows("SELECT (SELECT COUNT(*) FROM CENOPE_PAFU_TERM_POT_ENE_H H WHERE H.ID_PAFU_TERMICAS = T.ID_PAFU_TERMICAS),"
                + " (SELECT COUNT(*) FROM CENOPE_PAFU_TERM_CONSUMOS C WHERE C.ID_PAFU_TERMICAS = T.ID_PAFU_TERMICAS)"
                + " FROM CENOPE_PAFU_TERMICAS T WHERE T.COD_GRUPO = '48501'"));
    }

    @Test
    public void aNewExternalPartnerIsListedBesideTheKeptOneAndADeletedOneIsNot() throws Exception {
        // A plant and its group, each with one external partner.
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, NOM_FUNCIONAL)"
                + " VALUES (48300, 'CT48C', NULL, 'Central 48C'), (48301, 'CT48C-G1', 'CT48C', 'Grupo 48C')");
        st.execute("INSERT INTO CENOPE_PTCC_USUARIOS_EXT (ID_USER_EXT, NOMBRE, ID_SECUENCIAL_ELEMENTOS, BORRADO, OPTIMIST_LOCK)"
                + " VALUES (48300, 'Ana 48C', 48300, 0, 1), (48301, 'Luis 48C', 48301, 0, 1)");

        // One new partner (id -1) on the group, and deletion of the group's existing partner.
        call(CenOpePtccServlet.class, "CenOpePtccModifyExtPartners", "<extPartners id_user_ext=\"-1\" nodo=\"48301\" nombre=\"Nuevo 48C\""
                + " optimist_lock=\"1\"/><extPartners id_user_ext=\"48301\" nodo=\"48301\" nombre=\"Luis 48C\" optimist_lock=\"1\" delete=\"1\"/>");
        // The query is run for the plant, and the check shows it also lists the partners of the
        // plant's group.
        String answer = call(CenOpeReportsServlet.class, "GcqsQuerySystemServletAdapter", "<Query><method>CENOPE_MET_PTCC_GET_USU_EXT</method>"
                + "<ArgumentList><argument value=\"48300\"/></ArgumentList></Query>");

        // The kept partner and the new one appear; the deleted one does not.
        assertTrue(answer, answer.contains("<NOMBRE>Ana 48C</NOMBRE>") && answer.contains("<NOMBRE>Nuevo 48C</NOMBRE>") && !answer.contains("Luis 48C"));
    }

    @Test
    public void theDiaryReportOfAGroupIsMailedWithTheDaysValues() throws Exception {
        // Group 48201: its 21 daily balance measures (the day's gross energy read at 00:00), the net ones again for the
        // fuel consumptions, two load curve measures, a fuel, the report's settings and an accumulated concept in hours.
        String[] names = { "CSMO_AUX_D", "CSMO_AUX_M", "CSMO_AUX_A", "ACT_BRUT_D", "ACT_BRUT_M", "ACT_BRUT_A", "ACT_NETA_D", "ACT_NETA_M",
            "ACT_NETA_A", "ENE_POS_BRU_D", "ENE_POS_BRU_M", "ENE_POS_BRU_A", "ENE_POS_D", "ENE_POS_M", "ENE_POS_A", "ENE_PROG_D", "ENE_PROG_M",
            "ENE_PROG_A", "REAC_NET_D", "REAC_NET_M", "REAC_NET_A", "POT_BRUTA", "POT_NETA" };
        // Each measure gets the id 48210 + i. Indexes 0 to 20 are daily BAL_ENE (period 1012) read
        // at 00:00; indexes 21 and 22 are hourly CURV_CAR (period 1036) read at 14:00.
        for (int i = 0; i < names.length; i++) {
            int period = i < 21 ? 1012 : 1036;
            st.execute("INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (" + (48210 + i) + ", '" + (48210 + i) + "')");
            st.execute("INSERT INTO CENOPE_PADI_CONFIG_MEDIDAS (ID_PADI_CONFIG_MEDIDAS, COD_PARAM, COD_UTILIZACION, DES_MEDIDA_OPE) VALUES (" + (48210 + i)
                    + ", " + (48210 + i) + ", '" + (i < 21 ? "BAL_ENE" : "CURV_CAR") + "', '" + names[i] + "')");
            st.execute("INSERT INTO CENBDM_V_MEDIDAS (COD_MEDIDA, COD_PARAM, COD_TIPO_MEDIDA, COD_TIPO_UBICACION, COD_UBICACION, COD_PERIODO, COD_UNIDAD)"
                    + " VALUES (" + (48210 + i) + ", " + (48210 + i) + ", 1, '1', '48201', " + period + ", 3)");
            st.execute("INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, DES_MEDIDA, COD_UNIDAD, COD_PERIODO) VALUES (" + (48210 + i) + ", 'M', 3, " + period + ")");
            // Index 3 (ACT_BRUT_D, the day's gross energy) gets 200, both load curve measures get
            // 210, and every other daily measure gets 0.
            st.execute("INSERT INTO CENBDM_MEDICION_S (COD_MEDIDA, FECHA, VALOR) VALUES (" + (48210 + i) + ", TIMESTAMP '2026-12-01 " + (i < 21 ? "00" : "14")
                    + ":00:00', " + (i == 3 ? 200 : i > 20 ? 210 : 0) + ")");
        }
        st.execute("INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (48236, '1')");
        // The CMB_CSMO rows reuse parameters 48216 to 48218, which belong to the ACT_NETA_D/M/A
        // measures at indexes 6 to 8.
        st.execute("INSERT INTO CENOPE_PADI_CONFIG_MEDIDAS (ID_PADI_CONFIG_MEDIDAS, COD_PARAM, COD_UTILIZACION, DES_MEDIDA_OPE) VALUES"
                + " (48233, 48216, 'CMB_CSMO', 'ACT_NETA_D'), (48234, 48217, 'CMB_CSMO', 'ACT_NETA_M'), (48235, 48218, 'CMB_CSMO', 'ACT_NETA_A'),"
                + " (48236, 48236, '2020/01/02', 'SYS_BDM')");
        // Parameters of module 10 for node 48201, each a code with its value.
        st.execute("INSERT INTO CENOPE_COMUN_PARAMETROS (ID_COMUN_PARAMETROS, ID_COMUN_MODULOS, COD_PARAMETRO, DES_PARAMETRO1, DES_PARAMETRO2) VALUES"
                + " (48245, 10, 'PERC_MULT', '48201', '100'), (48246, 10, 'UNIDAD_ENE', '48201', '3'), (48247, 10, 'UNIDAD_MON', '48201', '1'),"
                + " (48248, 10, 'NUM_DIAS', '48201', '1'), (48249, 10, 'PER_CURVA', '48201', '1036')");
        st.execute("INSERT INTO CENOPE_PADI_CONFIG_CMB (ID_PADI_CONFIG_CMB, COD_COMBUSTIBLE, COD_NODO_ASOCIADO, COD_UNIDAD, IND_HABILITADO) VALUES (48250, 'FO-FO', '48201', 7, 1)");
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, ID_SECUENCIAL_EMPRESA) VALUES (48201, 'G48201', 48201)");
        st.execute("INSERT INTO CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NUM_NIVEL, ID_SECUENCIAL_EMPRESA) VALUES (48201, 'G48201', 1, 48201)");
        st.execute("INSERT INTO CENOPE_BDI_REL_MOD_INST (ID_BDI_INST, ID_COMUN_MODULOS) VALUES (48201, 4)");
        // An accumulated concept in unit 5, with value 20 on the report day.
        st.execute("INSERT INTO CENOPE_PADI_CONFIG_CPTO_ACU (ID_PADI_CONFIG_CPTO_ACU, COD_NODO_ASOCIADO, COD_UNIDAD, DES_CONCEPTO, IND_HABILITADO)"
                + " VALUES (48285, '48201', 5, 'Horas en marcha', 1)");
        st.execute("INSERT INTO CENOPE_PADI_VALOR_CPTO_ACU (ID_PADI_VALOR_CPTO_ACU, ID_PADI_CONFIG_CPTO_ACU, FEC_HOR_VALOR_TS, NUM_VALOR)"
                + " VALUES (48286, 48285, TIMESTAMP '2026-12-01 00:00:00', 20)");
        com.icegreen.greenmail.util.GreenMail smtp = new com.icegreen.greenmail.util.GreenMail(com.icegreen.greenmail.util.ServerSetupTest.SMTP.dynamicPort());
        smtp.start();
        // This service's mail goes to the port in the mail.smtp.port system property, here the
        // test server's port.
        System.setProperty("mail.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
        try {
            call(CenOpeReportsServlet.class, "CenOpePaDiSendInf", "<cod_grupo>48201</cod_grupo><fecha>2026-12-01 00:00:00</fecha><elemento>G48201</elemento>"
                    + "<fecha_formateada>01/12/2026</fecha_formateada><remitente>ocen@localhost</remitente><asunto>Parte</asunto>"
                    + "<destinatarios><destinatario><email>jefe@localhost</email></destinatario></destinatarios>");

            // Waits up to 5000 ms for the one mail.
            smtp.waitForIncomingEmail(5000, 1);
            // The second part of the message holds the report, read as text.
            String report = (String) ((javax.mail.Multipart) smtp.getReceivedMessages()[0].getContent()).getBodyPart(1).getContent();
            // The report text separates cells with a literal \tab: the gross energy row shows
            // 200.0, and the accumulated concept shows unit h and value 20.
            assertTrue(report, report.contains("bruta\\tab 200.0\\tab") && report.contains("Horas en marcha\\tab h\\tab 20\\tab"));
        }
        finally {
            // In finally, the property is cleared before the server stops.
            System.clearProperty("mail.smtp.port");
            smtp.stop();
        }
    }

    @Test
    public void aDischargeSheetWithAnEmptyManoeuvreNumberIsAnsweredWithItsRowErrors() throws Exception {
        // One sheet row of two cells from file g4.xls; the second cell carries an empty value.
        ArrayList row = new ArrayList(Arrays.asList(new CenBdiPlantillaCargaEntrada("2", "1", "G4-INST", "g4.xls"),
                new CenBdiPlantillaCargaEntrada("2", "17", "", "g4.xls")));

        // manageDescargos takes a list of rows, each row a list of cells, and returns the errors
        // found.
        ArrayList errors = CenOpeDeliInterfInsert.manageDescargos(new ArrayList(Arrays.asList(row)));

        // At least one error must come back, and the first one's description must end with the
        // row's code G4-INST.
        assertTrue(String.valueOf(errors), !errors.isEmpty()
                && ((CenBdiPlantillaCargaSalida) errors.get(0)).getDescripcionError().endsWith("CODIGO = G4-INST"));
    }

    @Test
    public void anOutageWithoutHistoryIsModified() throws Exception {
        // A descargo in state 1 with lock 1 and no history rows.
        st.execute("INSERT INTO CENOPE_DERE_DESCARGOS (ID_DERE_DESCARGO, ID_DERE_ESTADO, COD_DERE_DESCARGOS_USU, OPTIMIST_LOCK) VALUES (9514001, 1, 'G4-D1', 1)");

        call(CenOpeReportsServlet.class, "CenOpeDereModificar", "<Global><id_dere_descargo>9514001</id_dere_descargo><trabajo>G4 trabajo</trabajo>"
                + "<optimist_lock>1</optimist_lock></Global>");

        // The work text is stored, and the lock moves from 1 to 2.
        assertEquals("G4 trabajo:2|", rows("SELECT DES_TRABAJO_A_REALIZAR, OPTIMIST_LOCK FROM CENOPE_DERE_DESCARGOS WHERE ID_DERE_DESCARGO = 9514001"));
    }

    @Test
    public void aDocumentRejectedWithAStaleLockIsKept() throws Exception {
        // Pending document 9514104 has lock 3, while the request below sends 1.
        st.execute("INSERT INTO CENOPE_DERE_DESCARGOS (ID_DERE_DESCARGO, ID_DERE_ESTADO, COD_DERE_DESCARGOS_USU, OPTIMIST_LOCK) VALUES (9514101, 1, 'G4-D101', 1)");
        st.execute("INSERT INTO CENBDT_DOCUMENTOS (ID_DOCUM) VALUES (9514103)");
        st.execute("INSERT INTO CENOPE_DERE_DOC_PTE_AUTORIZ (ID_DOC_PTE_AUTORIZ, ID_DERE_DESCARGO, ID_DOCUM, TITULO_DOCUM, OPTIMIST_LOCK)"
                + " VALUES (9514104, 9514101, 9514103, 'G4 doc', 3)");

        // autorizado 0 rejects the document.
        call(CenOpeReportsServlet.class, "CenOpeDereAutorizaDoc", "<id_dere_descargo>9514101</id_dere_descargo><id_docum>9514103</id_docum>"
                + "<titulo_docum>G4 doc</titulo_docum><optimist_lock>1</optimist_lock><autorizado>0</autorizado>");

        // The document row is still there after the rejection with the stale lock.
        assertEquals("1|", rows("SELECT COUNT(*) FROM CENBDT_DOCUMENTOS WHERE ID_DOCUM = 9514103"));
    }

    @Test
    public void desviosWhoseFirstIsMissingAreRefusedTogether() throws Exception {
        // The UP and one stored prior deviation; id 9514399 in the request has no row.
        st.execute("INSERT INTO CENBDT_IT_UP (ID_UP_SEC, COD_UP, ID_SEC_ELEM_FILIERA, DESVIOS, FEC_HOR_DIV) VALUES (9514301, 'G4UP', 1, 1, TIMESTAMP '2026-01-01 00:00:00')");
        st.execute("INSERT INTO CENOPE_DESV_DESVIOS_PREVIOS (ID_DESVIOS_PREVIOS, UP, FECHA_QUARTER_TS, PV, PVMC, SBIL, METERING, OPTIMIST_LOCK)"
                + " VALUES (9514302, 9514301, TIMESTAMP '2026-12-01 10:15:00', 1, 1, 1, 1, 1)");

        String answer = call(CenOpeReportsServlet.class, "CenOpeDesviosPreviosService", "<Global>"
                + "<Desvio><id_desvio_previo>9514399</id_desvio_previo><id_causa>1</id_causa><id_causa_tecnica>1</id_causa_tecnica></Desvio>"
                + "<Desvio><id_desvio_previo>9514302</id_desvio_previo><id_causa>1</id_causa><id_causa_tecnica>1</id_causa_tecnica></Desvio></Global>");

        // Result 1 is the refusal, and the stored deviation is still there.
        assertTrue(answer, answer.contains("<result>1</result>"));
        assertEquals("1|", rows("SELECT COUNT(*) FROM CENOPE_DESV_DESVIOS_PREVIOS WHERE ID_DESVIOS_PREVIOS = 9514302"));
    }

    @Test
    public void theParametersOfAGroupListItsEnabledFuelConsumptions() throws Exception {
        // Two fuels, each with an enabled fuel configuration for node 48291.
        st.execute("INSERT INTO CENBDT_V_COMBUSTIBLES_OPE (COD, DESCRIPCION) VALUES ('48B-GO', 'gasoil'), ('48B-FO', 'fuel')");
        st.execute("INSERT INTO CENOPE_PADI_CONFIG_CMB (ID_PADI_CONFIG_CMB, COD_COMBUSTIBLE, COD_NODO_ASOCIADO, COD_UNIDAD, IND_HABILITADO)"
                + " VALUES (48290, '48B-GO', '48291', 7, 1), (48291, '48B-FO', '48291', 7, 1)");

        String answer = call(CenOpeReportsServlet.class, "CenOpePaDiGetParams", "<cod_grupo>48291</cod_grupo>");

        // Each enabled fuel must be listed as a parameter named Consumo de followed by the fuel's
        // description.
        assertTrue(answer, answer.contains("<des_param>Consumo de gasoil</des_param>") && answer.contains("<des_param>Consumo de fuel</des_param>"));
    }

    @Test
    public void aBlockOfTwoPlantsWritesEachPlantsOwnMonthlyRowAndAnswersEachOnce() throws Exception {
        // Two plants; only the first has a monthly block row, 9510001, with lock 1.
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_TIPO_ELEMENTO) VALUES (9510011, 'G0-C1', 'G0T'),"
                + " (9510012, 'G0-C2', 'G0T')");
        st.execute("INSERT INTO CENOPE_BLOQUEO_MENSUAL (ID_CENOPE_BLOQUEO_MENSUAL, ID_SECUENCIAL_ELEMENTOS, ANO, MES, BLOQUEADO,"
                + " BLOQUEADO_OPR, BLOQUEADO_SAP, OPTIMIST_LOCK) VALUES (9510001, 9510011, 2026, 1, 0, 0, 0, 1)");

        // The first plant is sent with its row id and lock, and the second with neither, so a new
        // row is expected for it.
        String answer = call(CenOpeReportsServlet.class, "CenOpeBloqueos", "<Central>"
                + blockDatos("<id_cenope_bloqueo_mensual>9510001</id_cenope_bloqueo_mensual>", 9510011, "<optimist_lock_mensual>1</optimist_lock_mensual>")
                + blockDatos("", 9510012, "") + "</Central>");

        // split with limit -1 keeps trailing empty parts, so the number of parts minus one counts
        // the <Datos> tags; 2 means each plant is answered once.
        assertEquals(answer, 2, answer.split("<Datos>", -1).length - 1);
        // The CASE marks the existing row: the first plant keeps 9510001, and the second has a row
        // of its own.
        assertEquals("9510011:1|9510012:0|", rows("SELECT ID_SECUENCIAL_ELEMENTOS, CASE WHEN ID_CENOPE_BLOQUEO_MENSUAL = 9510001 THEN 1 ELSE 0 END"
                + " FROM CENOPE_BLOQUEO_MENSUAL WHERE ID_SECUENCIAL_ELEMENTOS IN (9510011, 9510012) ORDER BY 1"));
    }

    @Test
    public void aDegeStateConfigOfOneRowIsAnsweredWithItsNewLock() throws Exception {
        // One state configuration row with lock 3.
        st.execute("INSERT INTO CENOPE_DEGE_REL_ESTADOS_PERFIL (ID_DEGE_ESTADO, ID_DEGE_PADRE, ID_PERFIL, INT_OPR, INT_NO_OPR, INT_OPR_MASIVO,"
                + " INT_NO_OPR_MASIVO, OPTIMIST_LOCK) VALUES (9513001, 9513002, 9513003, 0, 0, 0, 0, 3)");

        String answer = call(CenOpeReportsServlet.class, "CenOpeDegeConfigChangeStatus", "<Global><config><id_dege_estado>9513001</id_dege_estado>"
                + "<id_dege_padre>9513002</id_dege_padre><id_perfil>9513003</id_perfil><int_opr>true</int_opr><int_no_opr>false</int_no_opr>"
                + "<int_opr_masivo>true</int_opr_masivo><int_no_opr_masivo>false</int_no_opr_masivo><optimist_lock>3</optimist_lock></config></Global>");

        // The answer must carry the new lock 4.
        assertTrue(answer, answer.contains("<optimist_lock>4</optimist_lock>"));
    }

    @Test
    public void aDegeGoneFromTheDatabaseIsLeftOutOfTheTernaAnswer() throws Exception {
        // Only 9513011 is stored; 9513010 is sent as well.
        st.execute("INSERT INTO CENOPE_DEGE_DESCARGOS (ID_DEGE_DESCARGO, COMUNICATA_TERNA, OPTIMIST_LOCK) VALUES (9513011, 0, 1)");

        String answer = call(CenOpeReportsServlet.class, "CenOpeDegeComunicataTernaService", "<Dege><id_dege_descargo>9513010</id_dege_descargo>"
                + "<optimist_lock>1</optimist_lock><valor>1</valor></Dege><Dege><id_dege_descargo>9513011</id_dege_descargo>"
                + "<optimist_lock>1</optimist_lock><valor>1</valor></Dege>");

        // The stored discharge is answered with lock 2 and value 1, and the missing one is left
        // out of the answer entirely.
        assertTrue(answer, answer.contains("<Dege><id_dege_descargo>9513011</id_dege_descargo><optimist_lock>2</optimist_lock><valor>1</valor></Dege>"));
        assertTrue(answer, !answer.contains("9513010"));
        assertEquals("1|", rows("SELECT COMUNICATA_TERNA FROM CENOPE_DEGE_DESCARGOS WHERE ID_DEGE_DESCARGO = 9513011"));
    }

    @Test
    public void aDegeMarkedRelevantIsAnsweredWithItsOwnLockNotItsLinkedIngesOne() throws Exception {
        // Discharge 9513501 with lock 1 is linked, through its detail and the INGE relation, to
        // incidence 9513504, whose lock is 7; each has a change row.
        st.execute("INSERT INTO CENOPE_DEGE_DESCARGOS (ID_DEGE_DESCARGO, OPTIMIST_LOCK) VALUES (9513501, 1)");
        st.execute("INSERT INTO CENOPE_DEGE_CAMBIOS_DESC (ID_DEGE_CAMBIOS_DESC, ID_DEGE_DESCARGO, FEC_HOR_CAMBIO_TS, OPTIMIST_LOCK)"
                + " VALUES (9513505, 9513501, TIMESTAMP '2026-12-01 10:00:00', 1)");
        st.execute("INSERT INTO CENOPE_DEGE_DETALLE (ID_DEGE_DETALLE, ID_DEGE_DESCARGO, OPTIMIST_LOCK) VALUES (9513502, 9513501, 1)");
        st.execute("INSERT INTO CENOPE_DEGE_INGE_REL (ID_DEGE_DETALLE, ID_INGE_DETALLE) VALUES (9513502, 9513503)");
        st.execute("INSERT INTO CENOPE_INGE_DETALLE (ID_INGE_DETALLE, ID_INGE_INCIDENCIA) VALUES (9513503, 9513504)");
        st.execute("INSERT INTO CENOPE_INGE_INCIDENCIAS (ID_INGE_INCIDENCIA, OPTIMIST_LOCK) VALUES (9513504, 7)");
        st.execute("INSERT INTO CENOPE_INGE_CAMBIOS_INC (ID_INGE_CAMBIOS_INC, ID_INGE_INCIDENCIA, FEC_HOR_CAMBIO_TS, OPTIMIST_LOCK)"
                + " VALUES (9513506, 9513504, TIMESTAMP '2026-12-01 10:00:00', 1)");

        String answer = call(CenOpeReportsServlet.class, "CenOpeDegeIngeRelevanteService", "<incidencia><ind_tipo>D</ind_tipo>"
                + "<id_dege_inge>9513501</id_dege_inge><relevante>1</relevante><optimist_lock>1</optimist_lock></incidencia>");

        // The answer must carry the discharge's own lock after the update, 1 to 2, and not a lock
        // taken from the incidence.
        assertTrue(answer, answer.contains("<incidencia><id_dege_inge>9513501</id_dege_inge><optimist_lock>2</optimist_lock></incidencia>"));
    }

    @Test
    public void aRequestInsideAnEarlierLongOneJoinsItsUnavailability() throws Exception {
        // An element with technology G5TEC and code settings for entity INDINST.
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NUM_NIVEL, ID_SECUENCIAL_INVENTARIO) VALUES (9515100, 'G5-G1', 1, 9515100)");
        st.execute("INSERT INTO CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NUM_NIVEL) VALUES (9515100, 'G5-G1', 1)");
        st.execute("INSERT INTO CENBDE_INVENTARIO (ID_SECUENCIAL_INVENTARIO, COD_TIPO_ELEMENTO) VALUES (9515100, 'G5T')");
        st.execute("INSERT INTO CENBDE_TIPO_RESTO (ID_TIPO_RESTO, COD_TIPO_ELEMENTO) VALUES (9515105, 'G5T')");
        st.execute("INSERT INTO CENBDE_VALOR_CARAC_TIPO (ID_SECUENCIAL_INVENTARIO, ID_TIPO_RESTO, VALOR_CARACTERISTICA) VALUES (9515100, 9515105, 'G5TEC')");
        st.execute("INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (1770, '9515105')");
        st.execute("INSERT INTO CENOPE_COMUN_ADM_CODIGOS (ID_COMUN_ADM_CODIGOS, COD_ENTIDAD, COD_TECNOLOGIA, NUM_POSICION) VALUES (9515106, 'INDINST', 'G5TEC', 3)");
        // A from 08:00 to 18:00, B from 09:00 to 10:00 and C from 12:00 to 13:00: C is apart from B but inside A.
        st.execute("INSERT INTO CENOPE_GEST_SOL_INTV (ID_SOL_INTV, CODIGO, ELEM_IND, TIPO_FUNCION, FEC_INI_TS, FEC_FIN_TS, OPTIMIST_LOCK) VALUES"
                + " (9515001, 'G5A', 9515100, 'F', TIMESTAMP '2026-12-20 08:00:00', TIMESTAMP '2026-12-20 18:00:00', 1),"
                + " (9515002, 'G5B', 9515100, 'F', TIMESTAMP '2026-12-20 09:00:00', TIMESTAMP '2026-12-20 10:00:00', 1),"
                + " (9515003, 'G5C', 9515100, 'F', TIMESTAMP '2026-12-20 12:00:00', TIMESTAMP '2026-12-20 13:00:00', 1)");
        // The optimization's bus settings point at a local web service server, on the port the
        // server reports.
        com.sun.net.httpserver.HttpServer bus = wsservers.LocalWsServers.start(0);
        // The bus settings file is written into the settings folder, and in finally it is deleted
        // and the server stopped.
        File tibco = new File(System.getProperty("isf.config.dir"), "ocen.tibco.properties");
        Files.write(tibco.toPath(), ("busUrl=http://localhost:" + bus.getAddress().getPort() + "/tibco\n").getBytes("ISO-8859-1"));
        try {
            // All three requests are sent together, each with its lock.
            call(CenOpeReportsServlet.class, "CenOpeGestIndInstOptimize", "<SolIntv>"
                    + "<nodo><id_sol_intv>9515001</id_sol_intv><optimist_lock>1</optimist_lock></nodo>"
                    + "<nodo><id_sol_intv>9515002</id_sol_intv><optimist_lock>1</optimist_lock></nodo>"
                    + "<nodo><id_sol_intv>9515003</id_sol_intv><optimist_lock>1</optimist_lock></nodo></SolIntv>");
        }
        finally {
            tibco.delete();
            bus.stop(0);
        }

        // All three must end up in one installation unavailability, even though C does not overlap
        // B.
        assertEquals("1|", rows("SELECT COUNT(DISTINCT ID_IND_INST) FROM CENOPE_GEST_SOL_INTV WHERE ID_SOL_INTV BETWEEN 9515001 AND 9515003"));
        // The shared unavailability spans A, from 08:00 to 18:00.
        assertEquals("2026-12-20 08:00:00.0:2026-12-20 18:00:00.0|", rows("SELECT FEC_INI_TS, FEC_FIN_TS FROM CENOPE_GEST_IND_INST"
                + " WHERE ID_IND_INST IN (SELECT ID_IND_INST FROM CENOPE_GEST_SOL_INTV WHERE ID_SOL_INTV = 9515003)"));
    }

    @Test
    public void anUnavailabilityModifiedAfterANewOneInTheSameRequestIsUpdated() throws Exception {
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NUM_NIVEL) VALUES (9515400, 'G5-G4', 1)");
        st.execute("INSERT INTO CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NUM_NIVEL) VALUES (9515400, 'G5-G4', 1)");
        // One stored unavailability with lock 1 on element 9515400.
        st.execute("INSERT INTO CENOPE_INDISP_INDISP (ID_INDISP, COD_INDISP, TIPO_INSTALACION, ID_NODO_INSTAL, ORIGEN, FEC_HOR_INI_REAL_TS, FEC_HOR_FIN_REAL_TS,"
                + " NOMBRE, VALIDADO, OPTIMIST_LOCK) VALUES (9515401, 'G5-IND-1', 'AERO', 9515400, '2159', TIMESTAMP '2026-12-01 08:00:00',"
                + " TIMESTAMP '2026-12-01 10:00:00', 'G5 vieja', 0, 1)");
        // Fields shared by both entries of the request.
        String fields = "<tipo_instal>AERO</tipo_instal><id_nodo_instal>9515400</id_nodo_instal><id_nodo_grupo>-1</id_nodo_grupo><tipo_gener>2159</tipo_gener>"
                + "<validado>0</validado><caracterizado>-1</caracterizado><modif_fechas>0</modif_fechas>";

        // The new entry (id -1) comes first in the request, and the modification of 9515401
        // second.
        call(CenOpeReportsServlet.class, "CenOpeIndispAltaModIndispService", "<indisp><id_indisp>-1</id_indisp>" + fields
                + "<fec_hor_ini_real>2026-12-05 08:00:00</fec_hor_ini_real><fec_hor_fin_real>2026-12-05 09:00:00</fec_hor_fin_real><nombre>G5 nueva</nombre></indisp>"
                + "<indisp><id_indisp>9515401</id_indisp><opt_lock>1</opt_lock>" + fields
                + "<fec_hor_ini_real>2026-12-01 08:00:00</fec_hor_ini_real><fec_hor_fin_real>2026-12-01 11:00:00</fec_hor_fin_real><nombre>G5 cambiada</nombre></indisp>");

        // Both entries must be stored: the modified one with its new name and lock 2, the new one
        // with lock 1. ORDER BY NOMBRE puts cambiada before nueva.
        assertEquals("G5 cambiada:2|G5 nueva:1|", rows("SELECT NOMBRE, OPTIMIST_LOCK FROM CENOPE_INDISP_INDISP WHERE ID_NODO_INSTAL = 9515400 ORDER BY NOMBRE"));
    }

    @Test
    public void anUnavailabilityOfAnElementWhoseChildHasOneThisYearTakesItsOwnNextCode() throws Exception {
        // U90 and its child U90-G1: the parent already has counter 3 this year and the child
        // counter 1, and the child's code also starts with U90-.
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_FUNCIONAL_PADRE) VALUES (9900001, 'U90', NULL), (9900002, 'U90-G1', 'U90')");
        st.execute("INSERT INTO CENOPE_INDISP_INDISP (ID_INDISP, COD_INDISP, TIPO_INSTALACION, ID_NODO_INSTAL, ORIGEN, FEC_HOR_INI_REAL_TS, FEC_HOR_FIN_REAL_TS,"
                + " VALIDADO, OPTIMIST_LOCK) VALUES (9900001, 'U90-00003-2026', 'AERO', 9900001, '2159', TIMESTAMP '2026-11-01 08:00:00', TIMESTAMP '2026-11-01 10:00:00', 0, 1),"
                + " (9900002, 'U90-G1-00001-2026', 'AERO', 9900002, '2159', TIMESTAMP '2026-11-02 08:00:00', TIMESTAMP '2026-11-02 10:00:00', 0, 1)");

        call(CenOpeReportsServlet.class, "CenOpeIndispAltaModIndispService", "<indisp><id_indisp>-1</id_indisp><tipo_instal>AERO</tipo_instal>"
                + "<id_nodo_instal>9900001</id_nodo_instal><id_nodo_grupo>-1</id_nodo_grupo><tipo_gener>2159</tipo_gener><validado>0</validado>"
                + "<caracterizado>-1</caracterizado><modif_fechas>0</modif_fechas><fec_hor_ini_real>2026-12-05 08:00:00</fec_hor_ini_real>"
                + "<fec_hor_fin_real>2026-12-05 09:00:00</fec_hor_fin_real><nombre>U90 nueva</nombre></indisp>");

        // The new code must continue the parent's own counter, 3 + 1 = 4.
        assertEquals("U90-00004-2026|", rows("SELECT COD_INDISP FROM CENOPE_INDISP_INDISP WHERE NOMBRE = 'U90 nueva'"));
    }

    @Test
    public void anIncidenceUpdatedAndClosedKeepsItsChanges() throws Exception {
        // An incidence in state 1 from 08:00 to 10:00, with one change row.
        st.execute("INSERT INTO CENOPE_INGE_INCIDENCIAS (ID_INGE_INCIDENCIA, COD_NODO_ASOCIADO, ID_INGE_ESTADO, FEC_HOR_INI_TS, FEC_HOR_FIN_TS, OPTIMIST_LOCK)"
                + " VALUES (9515200, '9515400', 1, TIMESTAMP '2026-12-10 08:00:00', TIMESTAMP '2026-12-10 10:00:00', 1)");
        st.execute("INSERT INTO CENOPE_INGE_CAMBIOS_INC (ID_INGE_CAMBIOS_INC, ID_INGE_INCIDENCIA, OPTIMIST_LOCK) VALUES (9515201, 9515200, 1)");

        // One request moves the end to 11:00, keeping history, and changes the state to 2.
        call(CenOpeReportsServlet.class, "CenOpeInGeUpdateChangeState", "<cen_ope_in_ge_update><incidencia id=\"9515200\" optimist_lock=\"1\""
                + " usuario=\"540\" motivo=\"1\" fecha_inicio_ejecucion=\"2026-12-10 08:00:00\" fecha_fin_ejecucion=\"2026-12-10 11:00:00\""
                + " comentario=\"G5 cambio\"/><lista_grupos/><guardar_historico value=\"true\"/></cen_ope_in_ge_update><cen_ope_in_ge_estado>"
                + "<incidencia id=\"9515200\" estado=\"2\" fecha=\"2026-12-10 11:00:00\" optimist_lock=\"1\" usuario=\"540\"/></cen_ope_in_ge_estado>");

        // Both changes must stay: state 2 and end 11:00; Timestamp.toString adds the .0.
        assertEquals("2:2026-12-10 11:00:00.0|", rows("SELECT ID_INGE_ESTADO, FEC_HOR_FIN_TS FROM CENOPE_INGE_INCIDENCIAS WHERE ID_INGE_INCIDENCIA = 9515200"));
    }

    @Test
    public void anIngeWhoseCodeIsPartOfAnEarlierOneIsAnsweredAsItsOwnInge() throws Exception {
        // Two incidences on the same node with codes G7-10 and G7-1, each with one section; G7-1
        // is a prefix of G7-10.
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NUM_NIVEL) VALUES (9517001, 'G7-GR1', 1)");
        st.execute("INSERT INTO CENOPE_INGE_INCIDENCIAS (ID_INGE_INCIDENCIA, ID_INGE_ESTADO, FEC_HOR_INI_TS, FEC_HOR_FIN_TS) VALUES"
                + " (9517001, 1, TIMESTAMP '2026-12-01 08:00:00', TIMESTAMP '2026-12-01 18:00:00'),"
                + " (9517002, 1, TIMESTAMP '2026-12-02 08:00:00', TIMESTAMP '2026-12-02 18:00:00')");
        st.execute("INSERT INTO CENOPE_INGE_DETALLE (ID_INGE_DETALLE, ID_INGE_INCIDENCIA, COD_INGE_DETALLE_USU, COD_NODO_ASOCIADO) VALUES"
                + " (9517001, 9517001, 'G7-10', '9517001'), (9517002, 9517002, 'G7-1', '9517001')");
        st.execute("INSERT INTO CENOPE_INGE_TRAMOS (ID_INGE_TRAMOS, ID_INGE_DETALLE, ID_INGE_INCIDENCIA, NUM_ORDEN, FEC_HOR_INI_TS, FEC_HOR_FIN_TS,"
                + " POT_DISPONIBLE) VALUES (9517001, 9517001, 9517001, 1, TIMESTAMP '2026-12-01 08:00:00', TIMESTAMP '2026-12-01 18:00:00', 50),"
                + " (9517002, 9517002, 9517002, 1, TIMESTAMP '2026-12-02 08:00:00', TIMESTAMP '2026-12-02 18:00:00', 60)");

        // getInformationInGe returns a list whose first element is the answer text.
        String answer = (String) CenOpeInterfWebserviceEMSInge.getInformationInGe("<filtro><array_instalaciones>9517001</array_instalaciones>"
                + "<fec_ini>01/12/2026 00:00:00</fec_ini></filtro>").get(0);

        // Each code must appear as its own cod_inge.
        assertTrue(answer, answer.contains("<cod_inge>G7-10</cod_inge>") && answer.contains("<cod_inge>G7-1</cod_inge>"));
    }

    @Test
    public void anOpenEndedUnavailabilityIsAnsweredWithoutAnEndDate() throws Exception {
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NUM_NIVEL) VALUES (9517002, 'G7-GR2', 1)");
        st.execute("INSERT INTO CENOPE_INGE_DETALLE (ID_INGE_DETALLE, COD_INGE_DETALLE_USU, COD_NODO_ASOCIADO) VALUES (9517003, 'G7-3', '9517002')");
        st.execute("INSERT INTO CENOPE_INGE_TRAMOS (ID_INGE_TRAMOS, ID_INGE_DETALLE) VALUES (9517003, 9517003)");
        // The unavailability has a start time but no end time.
        st.execute("INSERT INTO CENOPE_INGE_INDISP (ID_INGE_INDISP, ID_INGE_TRAMOS, COD_INDISP, FEC_HOR_INI_TS) VALUES"
                + " (9517001, 9517003, 'G7-IND', TIMESTAMP '2026-12-03 08:00:00')");

        String answer = (String) CenOpeInterfWebserviceEMSIndisp.getInformationIndisp("<filtro><array_instalaciones>9517002</array_instalaciones>"
                + "<fec_ini>01/12/2026 00:00:00</fec_ini></filtro>").get(0);

        // An empty fec_fin element is expected in place of an end date.
        assertTrue(answer, answer.contains("<cod_indisp>G7-IND</cod_indisp>") && answer.contains("<fec_fin></fec_fin>"));
    }

    @Test
    public void deletingTheCurvesOfAValueAnswersEachDeletedCurve() throws Exception {
        // Family 9512001 has two curves with value 2.5 on different days, each with one section.
        st.execute("INSERT INTO CENOPE_CEI_SER (ID_SER, ID_SECUENCIAL_ELEMENTOS) VALUES (9512001, 9512001)");
        st.execute("INSERT INTO CENOPE_CEI_GRA (ID_GRA, ID_SER) VALUES (9512001, 9512001)");
        st.execute("INSERT INTO CENOPE_CEI_GRA_FAM_CON (ID_GRA_FAM_CON, ID_GRA, ID_GRA_FAM, OPTIMIST_LOCK) VALUES (9512001, 9512001, 9512001, 1)");
        st.execute("INSERT INTO CENOPE_CEI_GRA_CUR (ID_GRA_CUR, ID_GRA_FAM_CON, VAL_PAR_GRA_CUR, FEC_INI_VAL_TS, OPTIMIST_LOCK)"
                + " VALUES (9512001, 9512001, '2.5', DATE '2026-12-01', 1), (9512002, 9512001, '2.5', DATE '2026-12-02', 1)");
        st.execute("INSERT INTO CENOPE_CEI_GRA_CUR_TRA (ID_GRA_CUR_TRA, ID_GRA_CUR, OPTIMIST_LOCK) VALUES (9512011, 9512001, 1), (9512012, 9512002, 1)");

        // The curves are deleted by family and value.
        String answer = call(CenOpeReportsServlet.class, "CenOpeCeiGraCurValParGruDelete", "<id_gra_fam_con>9512001</id_gra_fam_con>"
                + "<val_par_gra_cur>2.5</val_par_gra_cur><ejecutar_recal>false</ejecutar_recal><data_ready>false</data_ready>"
                + "<key>G2-delete</key><flg_system_busy>false</flg_system_busy>");

        // Both ids must be answered, and no curve may remain in the family.
        assertTrue(answer, answer.contains("<id_gra_cur>9512001</id_gra_cur>") && answer.contains("<id_gra_cur>9512002</id_gra_cur>"));
        assertEquals("0|", rows("SELECT COUNT(*) FROM CENOPE_CEI_GRA_CUR WHERE ID_GRA_FAM_CON = 9512001"));
    }

    @Test
    public void theGroupCalculationBatchRunsTheDatesItIsGiven() throws Exception {
        // System.out is swapped for a buffer and restored in finally, so the batch's printed
        // arguments can be read.
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(printed, true, "UTF-8"));
        try {
            com.cydenex.ocen.operacion.domain.CenOpeCeiProGruRunBatch.main(new String[] { "2026-12-01", "2026-12-03", "FALSE" });
        }
        finally {
            System.setOut(out);
        }

        String text = printed.toString("UTF-8");
        // The batch must print both dates and the commit flag.
        assertTrue(text, text.contains("DATE_INI: 2026-12-01") && text.contains("DATE_FIN: 2026-12-03") && text.contains("COMMIT: false"));
    }

    @Test
    public void changingTheValueOfTwoCurvesOfOneFamilyWritesBoth() throws Exception {
        st.execute("INSERT INTO CENOPE_CEI_SER (ID_SER, ID_SECUENCIAL_ELEMENTOS) VALUES (9512101, 9512101)");
        st.execute("INSERT INTO CENOPE_CEI_GRA (ID_GRA, ID_SER) VALUES (9512101, 9512101)");
        st.execute("INSERT INTO CENOPE_CEI_GRA_FAM_CON (ID_GRA_FAM_CON, ID_GRA, ID_GRA_FAM, OPTIMIST_LOCK) VALUES (9512101, 9512101, 9512101, 1)");
        // Two curves of family 9512101, both with value 2.5.
        st.execute("INSERT INTO CENOPE_CEI_GRA_CUR (ID_GRA_CUR, ID_GRA_FAM_CON, VAL_PAR_GRA_CUR, FEC_INI_VAL_TS, OPTIMIST_LOCK)"
                + " VALUES (9512101, 9512101, '2.5', DATE '2026-12-01', 1), (9512102, 9512101, '2.5', DATE '2026-12-02', 1)");

        // Both are sent in one modified list with the new value 3.5.
        String answer = call(CenOpeReportsServlet.class, "CenOpeCeiGraCurTraGruUpdate", "<ejecutar_recal>false</ejecutar_recal>"
                + "<data_ready>false</data_ready><key>G2-update</key><flg_system_busy>false</flg_system_busy><lis_cur_modi>"
                + "<val_par_gra_cur>3.5</val_par_gra_cur>" + curve(9512101, "2026-12-01") + curve(9512102, "2026-12-02") + "</lis_cur_modi>");

        assertTrue(answer, answer.contains("<id_gra_cur>9512101</id_gra_cur>") && answer.contains("<id_gra_cur>9512102</id_gra_cur>"));
        // VAL_PAR_GRA_CUR comes back as text, not as a Number, so rows prints 3.5; a numeric
        // column would be cut to 3 by longValue.
        assertEquals("3.5|3.5|", rows("SELECT VAL_PAR_GRA_CUR FROM CENOPE_CEI_GRA_CUR WHERE ID_GRA_FAM_CON = 9512101 ORDER BY ID_GRA_CUR"));
    }

    @Test
    public void aGroupCalculationWithoutItsElementAnswersTheMissingField() throws Exception {
        // Event 9512201 names element 9512201, which has no element rows.
        st.execute("INSERT INTO CENOPE_CEI_GRU_EVE (ID_GRU_EVE, ID_SECUENCIAL_ELEMENTOS, FEC_INI_PER_TS) VALUES (9512201, 9512201, DATE '2026-12-01')");
        try {
            call(CenOpeReportsServlet.class, "CenOpeCeiProGruRun", "<id_gru_eve>9512201</id_gru_eve><data_ready>false</data_ready><key>G2-run</key>");
            fail("the missing element was not answered");
        }
        catch (BusinessRuleException e) {
            // -100 must be answered for the missing element.
            assertEquals(-100, e.getErrorCode());
        }
    }

    @Test
    public void aCurveDeletionWithoutItsRecalculationFlagAnswersTheMissingField() throws Exception {
        st.execute("INSERT INTO CENOPE_CEI_SER (ID_SER, ID_SECUENCIAL_ELEMENTOS) VALUES (9512401, 9512401)");
        st.execute("INSERT INTO CENOPE_CEI_GRA (ID_GRA, ID_SER) VALUES (9512401, 9512401)");
        st.execute("INSERT INTO CENOPE_CEI_GRA_FAM_CON (ID_GRA_FAM_CON, ID_GRA, ID_GRA_FAM, OPTIMIST_LOCK) VALUES (9512401, 9512401, 9512401, 1)");
        // One curve of family 9512401.
        st.execute("INSERT INTO CENOPE_CEI_GRA_CUR (ID_GRA_CUR, ID_GRA_FAM_CON, VAL_PAR_GRA_CUR, FEC_INI_VAL_TS, OPTIMIST_LOCK)"
                + " VALUES (9512401, 9512401, '2.5', DATE '2026-12-01', 1)");
        try {
            // The request has no ejecutar_recal element.
            call(CenOpeReportsServlet.class, "CenOpeCeiGraCurGruDeletePer", "<data_ready>false</data_ready><key>G2-delete</key>"
                    + "<lis_cur_borra><cur><id_gra_cur>9512401</id_gra_cur><optimist_lock>1</optimist_lock></cur></lis_cur_borra>");
            fail("the missing flag was not answered");
        }
        catch (BusinessRuleException e) {
            // -100 must be answered for the missing flag.
            assertEquals(-100, e.getErrorCode());
        }
    }

    @Test
    public void aMeasurementBatchWithARejectedRowIsNotAnsweredAsInserted() throws Exception {
        // Only measure 9512301 is stored; 9512399 is sent first.
        st.execute("INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, DES_MEDIDA, COD_UNIDAD, COD_PERIODO) VALUES (9512301, 'M', 3, 1012)");

        String answer = call(CenOpeReportsServlet.class, "CenOpeDDMeasurements", "<lis_measurements>" + measurement(9512399)
                + measurement(9512301) + "</lis_measurements>");

        // cod_error 3 in the answer reports the rejected row, so the batch is not answered as
        // inserted.
        assertTrue(answer, answer.contains("<cod_error>3</cod_error>"));
    }

    @Test
    public void theInstallationUnavailabilitiesWithoutAConnectionNodeAreAnswered() throws Exception {
        // Connection node -1, with every filter switched off.
        String answer = call(CenOpeReportsServlet.class, "CenOpeGetIndInstInge", "<nodoConexion>-1</nodoConexion>"
                + "<filter_cod_modo_funcion>0</filter_cod_modo_funcion><filter_cod_estado>0</filter_cod_estado>"
                + "<filter_ind_ind_pot>0</filter_ind_ind_pot><ind_ind_pot>0</ind_ind_pot><filter_ind_sfioro>0</filter_ind_sfioro>"
                + "<ind_sfioro>0</ind_sfioro><filter_id_causa>0</filter_id_causa><filter_id_intv>0</filter_id_intv>"
                + "<filtrar_fecha_ini>0</filtrar_fecha_ini><filtrar_fecha_fin>0</filtrar_fecha_fin><filtrar_fecha_int>0</filtrar_fecha_int>"
                + "<filtro_ons>0</filtro_ons><list_estados><cod_estado_inim>1</cod_estado_inim></list_estados>"
                + "<list_causas><id_causa>1</id_causa></list_causas><list_intv><id_intv>1</id_intv></list_intv>"
                + "<list_cod_inge><cod_estado_inge>1</cod_estado_inge></list_cod_inge>"
                + "<list_cod_dege><cod_estado_dege>1</cod_estado_dege></list_cod_dege><list_grupos/>");

        // The answer is checked only for naming the service.
        assertTrue(answer, answer.contains("CenOpeGetIndInstInge"));
    }

    /**
     * One UPS entry with the given id and lock, the fixed text X in the three fields, and active
     * set to 1.
     */
    private static String ups(long id, long lock) {
        return "<ups><id_ups>" + id + "</id_ups><b1ups>X</b1ups><b2ups>X</b2ups><b3ups>X</b3ups><optimist_lock>" + lock
                + "</optimist_lock><activo>1</activo></ups>";
    }

    /**
     * One curve entry with the given id, a start at midnight of the given day, lock 1, switched
     * on, and empty section lists.
     */
    private static String curve(long id, String day) {
        return "<cur><id_gra_cur>" + id + "</id_gra_cur><optimist_lock>1</optimist_lock><flg_gra_cur_on>true</flg_gra_cur_on><fec_ini_val_ts>"
                + day + " 00:00:00</fec_ini_val_ts><lis_tra_borra/><lis_tra_modi/><lis_tra_nue/></cur>";
    }

    /**
     * One reading of the given measure: period 1, value 2.5.
     */
    private static String measurement(long code) {
        return "<measurement><cod_medida>" + code + "</cod_medida><per_medida>1</per_medida><fecha>2026-12-01 00:00:00</fecha>"
                + "<valor>2.5</valor></measurement>";
    }

    /**
     * One Datos entry for the given plant element in the first month, with every block flag false.
     * id and lock are spliced in as raw XML; empty strings give an entry with no id or lock.
     */
    private static String blockDatos(String id, long element, String lock) {
        return "<Datos>" + id + "<id_secuencial_elementos>" + element + "</id_secuencial_elementos><ano>2026</ano><mes>1</mes>"
                + "<bloq_imp>false</bloq_imp><bloq_opr>false</bloq_opr><bloq_indisp>false</bloq_indisp><bloq_sfioro>false</bloq_sfioro>"
                + "<bloq_evento>false</bloq_evento><changeB>false</changeB><changeBOpr>false</changeBOpr>" + lock + "</Datos>";
    }

    /**
     * One discharge entry for node 6 whose single work order link, with action 1, points at the
     * given order.
     */
    private static String discharge(long ot) {
        return "<DeinInsertReg cod_act_fisico=\"6\" cod_dein_descargo_usu=\"-\" cod_nodo_asociado=\"6\" ind_reposicion=\"0\""
                + " num_min_repos_emerg=\"0\" cod_usu_solicitante=\"540\" des_comentario=\"c\"><OtRelDescList><OtRelDescReg action=\"1\" id_ot=\""
                + ot + "\"/></OtRelDescList></DeinInsertReg>";
    }

    /**
     * One modification of the given discharge: state 1, lock 1, fixed start and end, and the given
     * raw XML for the work orders to add and to drop.
     */
    private static String modified(long id, String ots) {
        return "<DeinModReg id_dein_descargo=\"" + id + "\" id_dein_estado=\"1\" id_dein_tipos_desc=\"0\" cod_act_fisico=\"48\" cod_nodo_asociado=\"48\""
                + " cod_usu_resp_trabajo=\"540\" fec_hor_ini_ts=\"2026-01-10 08:00:00\" fec_hor_fin_ts=\"2026-01-10 18:00:00\" ind_relatorio=\"0\""
                + " ind_reposicion=\"0\" num_min_repos_emerg=\"0\" optimist_lock=\"1\">" + ots + "</DeinModReg>";
    }

    /**
     * Runs the query on st and flattens the result: columns joined by ':' and each row ended by
     * '|', so one row of two columns reads a:b| and no rows give the empty string. Numbers go
     * through longValue, dropping any fraction (9.5 prints 9). Other values go through
     * StringBuilder.append, so a null prints as null and a Timestamp keeps its trailing .0.
     */
    static String rows(String sql) throws Exception {
        StringBuilder text = new StringBuilder();
        // Executing on st closes any result set that st opened before, so each rows result is
        // consumed in full before the next query.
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

    /**
     * Sends one service request the way a client session would. The fields are wrapped in a
     * content element with the method, session 1, authority 1, user 540, language es, country ES
     * and profile -1, and the chosen service executes it. The answer is the Result as text; a
     * service error reaches the caller as the exception the service throws, such as
     * BusinessRuleException.
     */
    static String call(Class servlet, String method, String fields) throws Exception {
        // Class.getResource resolves this name, which has no leading slash, relative to the
        // servlet's package.
        ServiceManager services = new ServiceManager(servlet.getResource(servlet.getName() + ".services"));
        Request request = services.getRequest("<content method=\"" + method + "\" sessionId=\"1\" authorityId=\"1\" user=\"540\""
                + " userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\">" + fields + "</content>");
        // A new Session is built from the request on every call.
        Result answer = services.getServiceFor(request, new Session(request)).execute(request);
        return answer.toString();
    }

    @Test
    public void aPermitsChangeExportCountsOnlyTheCardActionsOfItsLatestVersion() throws Exception {
        st.execute("INSERT INTO CENOPE_PTCC_PERM_TRABAJO (ID_PERM_TRABAJO, COD_PERM_TRABAJO, ID_ESTADO) VALUES (531101, 'PT531101', 1)");
        st.execute("INSERT INTO CENOPE_PTCC_VERSIONES_LAA (ID_VERSION_LAA, ID_PERM_TRABAJO, NUM_VERSION) VALUES (531101, 531101, 1)");
        // Three actions of one permit: two under version 531101, one with no version, and two of
        // the three marked as card actions.
        st.execute("INSERT INTO CENOPE_PTCC_ACC_AISLAMIENTO (ID_ACC_AISLAMIENTO, ID_PERM_TRABAJO, ID_VERSION_LAA, IND_ACCION_TARJETA)"
                + " VALUES (531101, 531101, 531101, 'T'), (531102, 531101, 531101, 'N'), (531103, 531101, NULL, 'T')");

        String answer = call(CenOpeReportsServlet.class, "GcqsQuerySystemServletAdapter", "<Query><method>CENOPE_MET_PTCC_DET_CHANGE_EXPORT</method>"
                + "<ArgumentList><argument value=\"531101\"/></ArgumentList></Query>");

        // The export must name the permit and report TARJ 2.
        assertTrue(answer, answer.contains("<COD_PT>PT531101</COD_PT>") && answer.contains("<TARJ>2</TARJ>"));
    }

    @Test
    public void aPermitsHistoryShowsTheElementDescriptionItWasGiven() throws Exception {
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NOM_FUNCIONAL) VALUES (531201, 'EL531201', 'Elemento 531201')");
        // The history row carries its own element description, which differs from the element's
        // current name.
        st.execute("INSERT INTO CENOPE_PTCC_HCO_PERM_TRABAJO (ID_HCO_PERM_TRABAJO, ID_PERM_TRABAJO, COD_PERM_TRABAJO, ID_ESTADO, COD_ELEMENTO, ELEMENT_DESC)"
                + " VALUES (531211, 531201, 'PT531201', 1, 531201, 'Bomba 531201')");

        // The same argument block is sent twice in the query.
        String block = "<ArgumentList><argument value=\"531201\"/><argument value=\"531211\"/></ArgumentList>";
        String answer = call(CenOpeReportsServlet.class, "GcqsQuerySystemServletAdapter", "<Query><method>CENOPE_MET_PTCC_GET_INFO_HCO_M_A</method>"
                + block + block + "</Query>");

        // The description from the history is expected, not the element's name.
        assertTrue(answer, answer.contains("<DES_ELEMENTO>Bomba 531201</DES_ELEMENTO>"));
    }

    @Test
    public void theIsolationActionsReportOfAPermitWhoseAreaHasNoAreaRowHasItsHeader() throws Exception {
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NOM_FUNCIONAL) VALUES (9532001, 'G2-INST', 'G2 inst')");
        // The permit's area code has no area row.
        st.execute("INSERT INTO CENOPE_PTCC_PERM_TRABAJO (ID_PERM_TRABAJO, COD_PERM_TRABAJO, COD_NODO_ASOCIADO, COD_ELEMENTO, COD_AREA, COD_SOLICITANTE,"
                + " ID_ESTADO, GENERICO) VALUES (9532001, 'PT-G2-AREA', 9532001, 9532001, 'G2-SIN-AREA', '540', 2, 0)");
        // getInfListAcciones fills this result object, which is then turned into XML.
        CenopePtccAccAislamFillReportResultDOMImpl report = new CenopePtccAccAislamFillReportResultDOMImpl();

        new CenOpePtccAccAislamPreviewReport().getInfListAcciones("TERM", "9532001", "1", report, st.getConnection());

        String xml = XMLHelper.getDocumentXML(report.getDocument());
        // The permit code must show in the report even without the area row.
        assertTrue(xml, xml.contains("PT-G2-AREA"));
    }

    @Test
    public void theRequestReportOfAPermitShowsItsInterfaceWorkOrder() throws Exception {
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NOM_FUNCIONAL) VALUES (9532002, 'G2-INST2', 'G2 inst2')");
        // The permit carries an interface work order, which the request report must show.
        st.execute("INSERT INTO CENOPE_PTCC_PERM_TRABAJO (ID_PERM_TRABAJO, COD_PERM_TRABAJO, COD_NODO_ASOCIADO, COD_ELEMENTO, COD_SOLICITANTE, ID_ESTADO,"
                + " FEC_HOR_INI, OT_INTERFACE) VALUES (9532002, 'PT-G2-OT', 9532002, 9532002, '540', 2, TIMESTAMP '2026-01-10 08:00:00', 'OT-G2-77')");
        CenopePtccSolicitudFillReportResultDOMImpl report = new CenopePtccSolicitudFillReportResultDOMImpl();

        new CenOpePtccSolicitudPreviewReport().getInfSolicitud("9532002", report, st.getConnection(), "540");

        String xml = XMLHelper.getDocumentXML(report.getDocument());
        assertTrue(xml, xml.contains("OT-G2-77"));
    }

    @Test
    public void aShiftEntryWithoutOccupationIsListedWithTheOthers() throws Exception {
        st.execute("INSERT INTO CENOPE_RELA_CONFIG_TURNOS (ID_RELA_CONFIG_TURNOS, DES_TURNO) VALUES (533101, 'Manana')");
        // Two users on one shift on the same day: one with an occupation that CENBDT_TABLA
        // describes, one with none.
        st.execute("INSERT INTO CENOPE_RELA_USUARIO_TURNO (ID_RELA_USUARIO_TURNO, ID_RELA_CONFIG_TURNOS, COD_USUARIO, FEC_TURNO, COD_OCUPACION)"
                + " VALUES (533101, 533101, '540', DATE '2026-01-10', 'J53'), (533102, 533101, '540', DATE '2026-01-10', NULL)");
        st.execute("INSERT INTO CENBDT_TABLA (IDTAB, COD, DES) VALUES ('O1M', 'J53', 'Jefe 53')");

        String answer = call(CenOpeReportsServlet.class, "GcqsQuerySystemServletAdapter", "<Query><method>CENOPE_MET_RELA_TURNO_OBT_USR</method>"
                + "<ArgumentList><argument value=\"2026-01-10\"/><argument value=\"533101\"/></ArgumentList></Query>");

        // The described occupation and the entry without one must both be listed.
        assertTrue(answer, answer.contains("<OCUPACION>Jefe 53</OCUPACION>") && answer.contains("<ID_RELA_USUARIO_TURNO>533102</ID_RELA_USUARIO_TURNO>"));
    }

    @Test
    public void setpointIntervalsOverlappingTheAskedRangeAreListed() throws Exception {
        st.execute("INSERT INTO CENOPE_TEN_CONSIG_SERIES_TEMP (ID_SERIE, ID_UPS, B1UPS, B2UPS, B3UPS) VALUES (534101, 534101, 'U1', 'U2', 'U3')");
        // The interval covers the first ten days of the month, and the asked range runs from the
        // fifth to the twentieth, so they overlap without either containing the other; TENSION_SUP
        // 534999 marks the row.
        st.execute("INSERT INTO CENOPE_TEN_CONSIG_INTERVALOS (ID_INTERVALO, ID_SERIE, FECHA_INICIO, FECHA_FIN, TENSION_INF, TENSION_SUP)"
                + " VALUES (534101, 534101, TIMESTAMP '2026-03-01 00:00:00', TIMESTAMP '2026-03-10 00:00:00', 218, 534999)");

        String answer = call(CenOpeReportsServlet.class, "GcqsQuerySystemServletAdapter", "<Query><method>CENOPE_MET_TEN_CONSIGNAS</method>"
                + "<ArgumentList><argument><value>534101</value></argument><argument value=\"2026-03-05 00:00:00.0\"/>"
                + "<argument value=\"2026-03-20 00:00:00.0\"/></ArgumentList></Query>");

        assertTrue(answer, answer.contains("<TENSION_SUP>534999</TENSION_SUP>"));
    }

    @Test
    public void theNewestSpillsAreListedWhenThereAreMoreThanTheLimit() throws Exception {
        st.execute("INSERT INTO CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NOM_FUNCIONAL) VALUES ('534201', 'CT534-G1', 'Grupo 534')");
        st.execute("INSERT INTO CENOPE_VEGE_ESTADOS (ID_VEGE_ESTADO, DES_VEGE_ESTADO) VALUES (534201, 'Abierto')");
        // 101 spills, one more than OPE_MAX_RESULTS_VEGE; the last one is the newest.
        st.execute("INSERT INTO CENOPE_VEGE_VERTIDOS (ID_VEGE_VERTIDO, COD_VEGE_VERTIDO, ID_SECUENCIAL_ELEMENTOS, ID_VEGE_ESTADO, FEC_HOR_CREA)"
                + " SELECT 534200 + X, 'V534-' || X, 534201, 534201, DATEADD(DAY, X, TIMESTAMP '2026-01-01 00:00:00') FROM SYSTEM_RANGE(1, 101)");

        // The list is read for the element and state of these spills, over a range that holds all
        // 101 creation dates.
        String answer = call(CenOpeReportsServlet.class, "GcqsQuerySystemServletAdapter", "<Query><method>CENOPE_MET_VEGE_GET_VERTIDOS</method>"
                + "<ArgumentList><argument><value>534201</value></argument><argument><value>534201</value></argument><argument value=\"0\"/>"
                + "<argument value=\"0\"/><argument value=\"2026-01-01 00:00:00.000\"/><argument value=\"2026-12-31 00:00:00.000\"/>"
                + "<argument><value>T</value></argument><argument value=\"0\"/></ArgumentList></Query>");

        // The newest spill must be listed and the oldest must not; the closing tag keeps V534-1
        // from matching V534-10 and the like.
        assertTrue(answer, answer.contains("<COD_VEGE_VERTIDO>V534-101</COD_VEGE_VERTIDO>") && !answer.contains("<COD_VEGE_VERTIDO>V534-1</COD_VEGE_VERTIDO>"));
    }

    @Test
    public void allRelatedElementsAreListedForElementTypeMinusOne() throws Exception {
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NOM_FUNCIONAL, COD_TIPO_ELEMENTO)"
                + " VALUES (534301, 'CT534', 'Central 534', 'CEN'), (534302, 'CT534-G1', 'Grupo 534', 'GRP'), (534303, 'CT534-U1', 'UPS 534', 'UPS')");
        // Two DER relations from the plant, one to a group and one to a UPS, which have different
        // element types.
        st.execute("INSERT INTO CENBDE_IT_REL_DERIV (ID_REL_DERIV, COD_REL_INI, COD_REL_FIN, TIPO_REL_DERIV) VALUES (534301, 534301, 534302, 'DER'),"
                + " (534302, 534301, 534303, 'DER')");

        // Element type -1 is passed as the third argument.
        String answer = call(CenOpeReportsServlet.class, "GcqsQuerySystemServletAdapter", "<Query><method>CENOPE_QRY_GET_RELATIONS</method>"
                + "<ArgumentList><argument value=\"534301\"/><argument value=\"DER\"/><argument value=\"-1\"/></ArgumentList></Query>");

        // Both related elements must be listed, whatever their type.
        assertTrue(answer, answer.contains("<NOM_FUNCIONAL>Grupo 534</NOM_FUNCIONAL>") && answer.contains("<NOM_FUNCIONAL>UPS 534</NOM_FUNCIONAL>"));
    }

    @Test
    public void theStartUpGraphOfAPafuWithAFractionalPowerIsDrawn() throws Exception {
        // Time and consumption units, one phase, one start type with its start, and one data point
        // at time 10 with power 12.5, all under consumption 9555201.
        st.execute("INSERT INTO CENOPE_PAFU_UNIDADES (ID_PAFU_UNIDADES, COD_UNIDAD) VALUES (9555201, 1), (9555202, 2)");
        st.execute("INSERT INTO CENOPE_PAFU_CC_CONSUMOS (ID_PAFU_CC_CONSUMOS, ID_PAFU_UNIDADES_TIEMPO, ID_PAFU_UNIDADES_CONSUMO) VALUES (9555201, 9555201, 9555202)");
        st.execute("INSERT INTO CENOPE_PAFU_CC_FASES (ID_PAFU_CC_FASES, ID_PAFU_CC_CONSUMOS, COD_FASE) VALUES (9555201, 9555201, 'F1')");
        st.execute("INSERT INTO CENOPE_PAFU_CC_TIPO_ARRANQUE (ID_PAFU_CC_TIPO_ARRANQUE, DESC_CORTA) VALUES (9555201, 'Frio')");
        st.execute("INSERT INTO CENOPE_PAFU_CC_ARRANQUES (ID_PAFU_CC_ARRANQUES, ID_PAFU_CC_CONSUMOS, ID_PAFU_CC_TIPO_ARRANQUE) VALUES (9555201, 9555201, 9555201)");
        st.execute("INSERT INTO CENOPE_PAFU_CC_CONS_DATOS (ID_PAFU_CC_CONS_DATOS, ID_PAFU_CC_CONSUMOS, ID_PAFU_CC_FASES, ID_PAFU_CC_ARRANQUES, TIEMPO, POTENCIA)"
                + " VALUES (9555201, 9555201, 9555201, 9555201, 10, 12.5)");
        final ByteArrayOutputStream body = new ByteArrayOutputStream();

        // doGet is given the consumption id and the start type, and the image bytes go into body.
        new CenOpePaFuGraphRender().doGet(servletRequest("id", "9555201", "tipo_arranque", "9555201"), servletResponse(body));

        byte[] image = body.toByteArray();
        // JPEG data starts with the bytes FF D8; the body text serves as the failure message.
        assertTrue(body.toString("ISO-8859-1"), image.length > 2 && (image[0] & 0xFF) == 0xFF && (image[1] & 0xFF) == 0xD8);
    }

    @Test
    public void aMonthlyReportingThatFailsLeavesNoReportRow() throws Exception {
        // A monthly report configuration whose template code has no document.
        st.execute("INSERT INTO CENOPE_PADI_CONF_REPORTING_MEN (ID_CONFIG_REPORT, COD_INFORME_PLANTILLA) VALUES (9555101, 9555101)");
        try {
            // The failure must reach the caller as a ServletException; the AssertionError from
            // fail is not caught below.
            new CenOpeReportingMensualServlet().doPost(servletRequest("codInforme", "9555101", "fecha", "01/12/2026", "idNodo", "9555102", "userId", "540"),
                    servletResponse(new ByteArrayOutputStream()));
            fail("a failed monthly reporting was answered as made");
        }
        catch (javax.servlet.ServletException e) {
            // No report row may be left for the configuration.
            assertEquals("0|", rows("SELECT COUNT(*) FROM CENOPE_PADI_REPORTING_MENSUAL WHERE ID_CONFIG_REPORT = 9555101"));
        }
    }

    @Test
    public void twoUsersReactivatingCausesAtTheSameTimeHaveTheirDatesConvertedEachWithItsOwnTimeZone() throws Exception {
        // User 5501 gets the America/New_York zone; no zone row is added here for user 540.
        st.execute("INSERT INTO CENBDT_ZONA_HORARIA (ID_ZONA_HORARIA, CODIGO) VALUES (5501, 'America/New_York')");
        st.execute("INSERT INTO CENBDT_CONFIG_USU (USER_ID, ID_LANGUAGE, ID_ZONA_HORARIA) VALUES (5501, 1, 5501)");
        // Two inactive causes, one per user.
        st.execute("INSERT INTO CENOPE_COMUN_CAUSA (ID_CAUSA, CODIGO, DESCRIPCION, FLG_ACTIVA, OPTIMIST_LOCK) VALUES (9550101, 'C1', 'c1', 0, 1),"
                + " (9550102, 'C2', 'c2', 0, 1)");
        // The global constant is switched on and the cached constants reloaded, so the services
        // see the new value; finally undoes both.
        st.execute("UPDATE CENBDT_GLOBAL_CTE SET VALOR = '1' WHERE GLOBAL_CTE = 'BDI_activar_mtz'");
        CenBdiShared.refreshHashTableValues();
        try {
            final ServiceManager services = new ServiceManager(CenOpeReportsServlet.class.getResource(CenOpeReportsServlet.class.getName() + ".services"));
            // The first request is read but not served yet.
            Request madrid = services.getRequest(reactivation("540", 9550101));
            // Another user's request is read and served on another thread before the first one is served.
            final Exception[] failure = new Exception[1];
            // The other user's request is read and served on its own thread; any exception it
            // raises is kept and thrown after the first request has been served.
            Thread other = new Thread(() -> {
                try {
                    Request newYork = services.getRequest(reactivation("5501", 9550102));
                    services.getServiceFor(newYork, new Session(newYork)).execute(newYork);
                }
                catch (Exception e) {
                    failure[0] = e;
                }
            });
            other.start();
            // join makes the other request finish before the first one is served, so the order is
            // read, read and serve, then serve.
            other.join();
            services.getServiceFor(madrid, new Session(madrid)).execute(madrid);
            // An exception from the other thread is rethrown here, after both requests have run.
            if (failure[0] != null) {
                throw failure[0];
            }
        }
        finally {
            st.execute("UPDATE CENBDT_GLOBAL_CTE SET VALOR = '0' WHERE GLOBAL_CTE = 'BDI_activar_mtz'");
            CenBdiShared.refreshHashTableValues();
        }
        // Both users sent 20:00 on the same day. User 540's cause keeps that day, while the New
        // York user's cause lands on the next day, which shows each date was converted with its
        // own user's zone.
        assertEquals("9550101:2026-05-10|9550102:2026-05-11|", rows("SELECT ID_CAUSA, TO_CHAR(FECH_INICIO, 'YYYY-MM-DD') FROM CENOPE_COMUN_CAUSA"
                + " WHERE ID_CAUSA IN (9550101, 9550102) ORDER BY ID_CAUSA"));
    }

    @Test
    public void aSupplyIncidenceModifiedWithoutTheOptionalBillingIndicatorIsStored() throws Exception {
        // A supply incidence with lock 1.
        st.execute("INSERT INTO CENOPE_SUIN_INCIDENCIAS (ID_SUIN_INCIDENCIAS, COD_NODO_ASOCIADO, COD_MOTIVO, FEC_HOR_INI_TS, FEC_HOR_FIN_TS,"
                + " ID_SUIN_ESTADO, DES_COMENTARIO, OPTIMIST_LOCK) VALUES (9590101, '1', 'M59', TIMESTAMP '2026-06-01 08:00:00',"
                + " TIMESTAMP '2026-06-01 10:00:00', 1, 'antes', 1)");

        // The modification leaves out ind_facturacion.
        String answer = call(CenOpeReportsServlet.class, "CenOpeSuInModIncidence", "<incidenciaList><incidenciaReg id_suin_incidencias=\"9590101\""
                + " optimist_lock=\"1\" cod_nodo_asociado=\"1\" cod_motivo=\"M59\" cod_usuario=\"ana\" id_toller=\"0\" num_valor=\"0\""
                + " des_comentario=\"despues\" fec_hor_ini_ts=\"2026-06-01 08:00:00\" fec_hor_fin_ts=\"2026-06-01 10:00:00\"/></incidenciaList>");

        // The answer must report true; the new comment is stored and the lock moves to 2.
        assertTrue(answer, answer.contains("<result>true</result>"));
        assertEquals("despues:2|", rows("SELECT DES_COMENTARIO, OPTIMIST_LOCK FROM CENOPE_SUIN_INCIDENCIAS WHERE ID_SUIN_INCIDENCIAS = 9590101"));
    }

    @Test
    public void aPlanUpdatedByTheModuleSaveKeepsItsCreationDate() throws Exception {
        // A plan, its group set and its module, each with a creation date years before the plan
        // date.
        st.execute("INSERT INTO CENOPE_PROCA_PLANES (ID_PLAN, ID_SECUENCIAL_ELEMENTOS, FEC_PLAN, COD_ESTADO, CREATE_DATE, OPTIMIST_LOCK)"
                + " VALUES (9600101, 9600101, DATE '2026-07-01', '1', DATE '2020-01-15', 1)");
        st.execute("INSERT INTO CENOPE_PROCA_CJTO_GRUPOS (ID_PROCA_CJTO_GRUPOS, ID_PLAN, VALOR_CARACT_UP, CREATE_DATE, OPTIMIST_LOCK)"
                + " VALUES (9600101, 9600101, 'UP1', DATE '2020-01-15', 1)");
        st.execute("INSERT INTO CENOPE_PROCA_MODULOS (ID_PROCA_MODULOS, ID_PROCA_CJTO_GRUPOS, ID_SECUENCIAL_ELEMENTOS, COD_TIPO_MODULO, CREATE_DATE,"
                + " OPTIMIST_LOCK) VALUES (9600101, 9600101, 9600102, 'M', DATE '2020-01-15', 1)");

        // The update changes the plan date and sends lock 1 at each level.
        call(CenOpeReportsServlet.class, "CenOpeProcaUpdateModule", "<plan><general><id_plan>9600101</id_plan>"
                + "<id_secuencial_elementos>9600101</id_secuencial_elementos><fec_plan>2026-07-02</fec_plan><optimist_lock>1</optimist_lock>"
                + "<fec_ini>2026-07-02 00:00:00</fec_ini><fec_fin>2026-07-02 00:00:00</fec_fin></general><list_cjto><cjto><general>"
                + "<id_proca_cjto_grupos>9600101</id_proca_cjto_grupos><valor_caract_up>UP1</valor_caract_up><optimist_lock>1</optimist_lock>"
                + "</general><modulo><general><id_proca_modulos>9600101</id_proca_modulos><id_secuencial_elementos>9600102</id_secuencial_elementos>"
                + "<cod_tipo_modulo>M</cod_tipo_modulo><id_sec_disposition_def>9600103</id_sec_disposition_def><optimist_lock>1</optimist_lock>"
                + "</general></modulo></cjto></list_cjto></plan>");

        // The plan date changes and the lock moves to 2, while the creation date keeps the seeded
        // value.
        assertEquals("2026-07-02:2020-01-15:2|", rows("SELECT TO_CHAR(FEC_PLAN, 'YYYY-MM-DD'), TO_CHAR(CREATE_DATE, 'YYYY-MM-DD'), OPTIMIST_LOCK"
                + " FROM CENOPE_PROCA_PLANES WHERE ID_PLAN = 9600101"));
    }

    @Test
    public void aMeasureCodeWithNoStoredMeasureIsAnsweredAsAnErrorBesideTheOthers() throws Exception {
        // Measure 671101 with lock 1; code 671199 has no measure row.
        st.execute("INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, DES_MEDIDA, GRADIENTE, COD_UTILIZACION, COD_UNIDAD, COD_TIPO_ENUM, COD_FOR_ACT,"
                + " COD_EQMED_ACT, VALOR_MIN, VALOR_MAX, V_MIN_CONTADOR, V_MAX_CONTADOR, OPTIMIST_LOCK) VALUES (671101, 'M', 0, 1, 1, 1, 1, 1, 0, 1, 0, 1, 1)");

        // Both are sent in one request, and only the stored one carries a lock.
        String answer = call(CenOpeReportsServlet.class, "CenOpeUpdateEffectiveDates", "<Global><Measure><code>671199</code><idUbicacion>1</idUbicacion>"
                + "</Measure><Measure><code>671101</code><idUbicacion>1</idUbicacion><Optimist_Lock>1</Optimist_Lock></Measure></Global>");

        // The unknown code is answered with bError 1 and the stored one with bError 0 and lock 2,
        // in the same answer.
        assertTrue(answer, answer.contains("<Cod_Medida>671199</Cod_Medida><bError>1</bError>")
                && answer.contains("<Cod_Medida>671101</Cod_Medida><bError>0</bError><Optimist_Lock>2</Optimist_Lock>"));
    }

    @Test
    public void anInefficiencyStartingWithAnUnavailabilityAndEndingAfterItKeepsOnlyItsLaterPart() throws Exception {
        // An inefficiency from 10:00 to 18:00 on group 9670202.
        st.execute("INSERT INTO CENOPE_INEF_INEF (ID_INEF, ID_NODO_GRUPO, FEC_HOR_INI_TS, FEC_HOR_FIN_TS, OPTIMIST_LOCK)"
                + " VALUES (9670201, 9670202, TIMESTAMP '2026-03-02 10:00:00', TIMESTAMP '2026-03-02 18:00:00', 1)");
        // An unavailability on the same group from 10:00 to 14:20, which covers the inefficiency's
        // start and ends inside it.
        com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp indisp = new com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp();
        indisp.setTipoInstalacion("AERO");
        indisp.setIdNodoGrupo(9670202);
        indisp.setFecHorIniRealTs(java.sql.Timestamp.valueOf("2026-03-02 10:00:00"));
        indisp.setFecHorFinRealTs(java.sql.Timestamp.valueOf("2026-03-02 14:20:00"));
        User user = new User();
        user.setId(540);

        // deleteInefficiency works through the header's connection, which is the shared one.
        com.cydenex.ocen.operacion.helper.CenOpeInefficiencyHelper.deleteInefficiency(indisp,
                new com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData(st.getConnection(), user, new Profile(), new Language(), new Country()));

        // The inefficiency keeps its part after the unavailability: its start must fall in hour
        // 15, the first whole hour after 14:20, and its end stays in hour 18. The format drops
        // minutes from the check.
        assertEquals("2026-03-02 15 to 2026-03-02 18|", rows("SELECT TO_CHAR(FEC_HOR_INI_TS, 'YYYY-MM-DD HH24') || ' to ' || TO_CHAR(FEC_HOR_FIN_TS,"
                + " 'YYYY-MM-DD HH24') FROM CENOPE_INEF_INEF WHERE ID_INEF = 9670201"));
    }

    @Test
    public void theDischargeTypesOfAnElementWithItsChildrenAndOfAPlainElementAreListedOnce() throws Exception {
        // Parent 6740101 with child 6740102, a plain element 6740103, and an unrelated 6740104.
        st.execute("INSERT INTO CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, NOM_FUNCIONAL) VALUES"
                + " (6740101, 'E6740101', NULL, 'Padre'), (6740102, 'E6740102', 'E6740101', 'Hijo'), (6740103, 'E6740103', NULL, 'Suelto'),"
                + " (6740104, 'E6740104', NULL, 'Otro')");
        // One discharge type per element, keyed by a COD_ACT_FISICO equal to the element id.
        st.execute("INSERT INTO CENOPE_DEIN_TIPOS_DESC (ID_DEIN_TIPOS_DESC, COD_ACT_FISICO, DES_TIPO_DESCARGO, OPTIMIST_LOCK) VALUES"
                + " (6740101, '6740101', 'A', 1), (6740102, '6740102', 'B', 1), (6740103, '6740103', 'C', 1), (6740104, '6740104', 'D', 1)");

        // The parent is asked for with its children, and the plain element without.
        String answer = call(CenOpeReportsServlet.class, "CenOpeConfigDeinTiposDesc", "<nodoDatos><cod_instalacion>6740101</cod_instalacion>"
                + "<elemento_afectado><cod_equipo>6740101</cod_equipo><ind_hijos>1</ind_hijos></elemento_afectado>"
                + "<elemento_afectado><cod_equipo>6740103</cod_equipo><ind_hijos>0</ind_hijos></elemento_afectado></nodoDatos>");

        // The child's and the plain element's types must be listed and the unrelated one not.
        // Splitting on '<Datos ' into 4 parts means 3 entries: parent, child and plain element
        // once each.
        assertTrue(answer, answer.contains("id_dein_tipos_desc=\"6740102\"") && answer.contains("id_dein_tipos_desc=\"6740103\"")
                && !answer.contains("6740104") && answer.split("<Datos ").length == 4);
    }

    @Test(timeout = 120000)
    public void aTaskOfThirtyDaysIsSentOncePerDay() throws Exception {
        // A task from 10:30 on the first day to 09:00 on the thirty-first, in a far-future year;
        // the check below reads only rows from that year on.
        call(CenOpeReportsServlet.class, "insertCota", "<CotaAltaList><Cota cod_emisor=\"1\" cod_nodo_asociado=\"-1\" cod_tipo_tarea=\"T\" des_asunto=\"G5\""
                + " fecha_ini=\"2099-01-01 10:30:00\" fecha_fin=\"2099-01-31 09:00:00\" id_modulo=\"1\" id_secuencial_empresa=\"1\" ind_relatorio=\"0\""
                + " ind_todos_usuarios=\"0\" ocensyp=\"x\" entrada=\"0\"/><CotaDestinos><CotaUsuarioList><CotaUsuario cod_receptor=\"1\"/></CotaUsuarioList>"
                + "<CotaTurnoList><CotaTurno id_rela_config_turnos=\"1\" ind_resp_turno=\"0\"/></CotaTurnoList></CotaDestinos></CotaAltaList>");

        // 31 sends, one a day, the last on the thirty-first, even though the end time of 09:00 is
        // earlier in the day than the 10:30 start.
        assertEquals("31:2099-01-31|", rows("SELECT COUNT(*), TO_CHAR(MAX(FEC_HOR_ENVIO_TS), 'YYYY-MM-DD') FROM CENOPE_COTA_PERIODICIDAD_REG"
                + " WHERE FEC_HOR_ENVIO_TS >= TO_DATE('2099-01-01', 'YYYY-MM-DD')"));
    }

    @Test
    public void aTaskOfAModuleGoesToTheShiftsOfThatModulesNodes() throws Exception {
        // Elements of modules 4 and 1, and a shift that covers the whole day.
        st.execute("INSERT INTO CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, NUM_NIVEL, NOM_FUNCIONAL) VALUES (9900101, 1, 'Modulo 4'), (9900102, 1, 'Modulo 1')");
        st.execute("INSERT INTO CENOPE_BDI_REL_MOD_INST (ID_BDI_INST, ID_COMUN_MODULOS) VALUES (9900101, 4), (9900102, 1)");
        st.execute("INSERT INTO CENOPE_RELA_CONFIG_TURNOS (ID_RELA_CONFIG_TURNOS, HOR_INI, HOR_FIN, OPTIMIST_LOCK) VALUES (9900101,"
                + " TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2000-01-01 23:59:00', 1)");

        // The task is for module 4 and shift 9900101.
        call(CenOpeReportsServlet.class, "insertCota", "<CotaAltaList><Cota cod_emisor=\"1\" cod_nodo_asociado=\"-1\" cod_tipo_tarea=\"T\""
                + " des_asunto=\"U90\" fecha_ini=\"2099-02-01 10:30:00\" fecha_fin=\"2099-02-01 23:00:00\" id_modulo=\"4\" id_secuencial_empresa=\"1\""
                + " ind_relatorio=\"0\" ind_todos_usuarios=\"0\" ocensyp=\"x\" entrada=\"0\"/><CotaDestinos><CotaUsuarioList><CotaUsuario cod_receptor=\"1\"/>"
                + "</CotaUsuarioList><CotaTurnoList><CotaTurno id_rela_config_turnos=\"9900101\" ind_resp_turno=\"0\"/></CotaTurnoList></CotaDestinos></CotaAltaList>");

        // The shift's task row must go to module 4's node only, not to module 1's.
        assertEquals("9900101|", rows("SELECT COD_NODO_ASOCIADO FROM CENOPE_COTA_TURNOS WHERE ID_RELA_CONFIG_TURNOS = 9900101"
                + " AND COD_NODO_ASOCIADO IN ('9900101', '9900102')"));
    }

    @Test
    public void aListingWithOnlyTheWithoutWorkOrderFlagListsADischargeWithoutOne() throws Exception {
        // A state, an authorizer description, and a discharge with no work order.
        st.execute("INSERT INTO CENOPE_DEIN_ESTADOS (ID_DEIN_ESTADO, DES_ESTADO) VALUES (9670501, 'G5')");
        st.execute("INSERT INTO CENBDT_TABLA (COD, IDTAB, DES) VALUES ('A9670501', 'O1S', 'G5')");
        st.execute("INSERT INTO CENOPE_DEIN_DESCARGOS (ID_DEIN_DESCARGO, COD_DEIN_DESCARGO_USU, COD_NODO_ASOCIADO, ID_DEIN_ESTADO, COD_AUTORIZANTE,"
                + " OPTIMIST_LOCK) VALUES (9670501, 'G5-SIN-OT', '1', 9670501, 'A9670501', 1)");

        // Only sin_ot is set in the work order filter.
        String answer = call(CenOpeReportsServlet.class, "CenOpeDeinListaDescargos", "<FiltroDescargos><ind_sin_equipos>1</ind_sin_equipos>"
                + "<ind_con_equipos>1</ind_con_equipos><ind_todos>1</ind_todos><lista_estados><estado cod_estado=\"0\"/></lista_estados>"
                + "<num_descargo><indicador>0</indicador></num_descargo><ot><con_ot>0</con_ot><sin_ot>1</sin_ot></ot>"
                + "<fechas_solicitud><indicador>0</indicador></fechas_solicitud><lista_equipos/><lista_nodos/></FiltroDescargos>");

        // The discharge without a work order must be listed.
        assertTrue(answer, answer.contains("G5-SIN-OT"));
    }

    @Test
    public void twoParametersOfOneInsertTakeTwoOrderNumbers() throws Exception {
        // Shared prefix of the two parameters; each one ends with its own code.
        String parameter = "<nodoDatos cod_instalacion=\"967\" cod_unidad=\"MW\" num_min_per_medida=\"10\" cod_parametro_pi=";

        call(CenOpeReportsServlet.class, "CenOpeRelaConfigParamInsert", "<lista>" + parameter + "\"96701\"/>" + parameter + "\"96702\"/></lista>");

        // Two rows with two distinct order numbers.
        assertEquals("2:2|", rows("SELECT COUNT(*), COUNT(DISTINCT NUM_ORDEN) FROM CENOPE_RELA_CONFIG_PARAM WHERE COD_INSTALACION = '967'"));
    }

    @Test
    public void aNewSupplyIncidenceWhoseStateWritesNoHistoryIsAnsweredWithItsId() throws Exception {
        // A new incidence whose state writes no history.
        String answer = call(CenOpeReportsServlet.class, "CenOpeSuInInsertIncidence", "<cod_nodo_asociado>967</cod_nodo_asociado>"
                + "<cod_usuario>ana</cod_usuario><cod_motivo>M67</cod_motivo><ind_facturacion>false</ind_facturacion>"
                + "<fec_hor_ini_ts>2026-08-01 08:00:00</fec_hor_ini_ts><fec_hor_fin_ts>2026-08-01 10:00:00</fec_hor_fin_ts>");

        // The id is read back by its motive; the following < ensures the answered id is exactly
        // that id and not a longer number starting with it.
        assertTrue(answer, answer.contains("<result>true</result><id_suin_incidencias>"
                + rows("SELECT ID_SUIN_INCIDENCIAS FROM CENOPE_SUIN_INCIDENCIAS WHERE COD_MOTIVO = 'M67'").replace("|", "") + "<"));
    }

    @Test
    public void anUnchangedOutputParameterThatAProcessStepUsesIsUpdated() throws Exception {
        // Element 9518001 has technology TERM and a process step that uses output parameter
        // 9518001; output parameter 9518002 is not used.
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, ID_SECUENCIAL_INVENTARIO) VALUES (9518001, 'G8-CEI', 9518001)");
        st.execute("INSERT INTO CENBDE_VALOR_CARAC_TIPO (ID_SECUENCIAL_INVENTARIO, ID_TIPO_RESTO, VALOR_CARACTERISTICA) VALUES (9518001, 1245, 'TERM')");
        st.execute("INSERT INTO CENOPE_CEI_PAR_TIP (ID_PAR_TIP, COD_PAR_CLA) VALUES (9518001, '1179')");
        st.execute("INSERT INTO CENOPE_CEI_PRO_PAS (ID_PRO_PAS, ID_PAR_TIP, ID_PAR) VALUES (9518001, 9518001, 9518001)");
        st.execute("INSERT INTO CENOPE_CEI_PAR_OUT (ID_PAR_OUT, ID_SECUENCIAL_ELEMENTOS, ID_PAR_GEN, ID_PAR_TIP_MAS, COD_UNIDAD, COD_FOR_MED_DIA,"
                + " COD_MED_DIA, OPTIMIST_LOCK) VALUES (9518001, 9518001, 9518001, 9518001, 7, 3, 4, 1), (9518002, 9518001, 9518002, 9518001, NULL, NULL, NULL, 1)");
        // This stand-in framework wants a parameter in each list: one deleted, the used one unchanged, one new.
        String answer = call(CenOpeReportsServlet.class, "CenOpeCeiParOutGruUpdate", "<cod_acc_serv>1173</cod_acc_serv>"
                + "<id_secuencial_elementos>9518001</id_secuencial_elementos><lis_par_borra><par><id_par_out>9518002</id_par_out>"
                + "<optimist_lock>1</optimist_lock></par></lis_par_borra><lis_par_modi><par><id_par_out>9518001</id_par_out><optimist_lock>1</optimist_lock>"
                + "<id_par_gen>9518001</id_par_gen><id_par_tip_mas>9518001</id_par_tip_mas><cod_unidad>7</cod_unidad><cod_for_med_dia>3</cod_for_med_dia>"
                + "<cod_med_dia>4</cod_med_dia></par></lis_par_modi><lis_par_nue><par><id_par_gen>9518003</id_par_gen>"
                + "<id_par_tip_mas>9518001</id_par_tip_mas></par></lis_par_nue>");

        // The used parameter is updated with its same values, and its lock moves to 2.
        assertTrue(answer, answer.contains("<id_par_out>9518001</id_par_out><optimist_lock>2</optimist_lock>"));
        // The deleted parameter is gone, the used one keeps unit 7, and the new one has a null
        // unit, which rows prints as null, and lock 1.
        assertEquals("9518001:7:2|9518003:null:1|", rows("SELECT ID_PAR_GEN, COD_UNIDAD, OPTIMIST_LOCK FROM CENOPE_CEI_PAR_OUT"
                + " WHERE ID_SECUENCIAL_ELEMENTOS = 9518001 ORDER BY ID_PAR_GEN"));
    }

    @Test
    public void aLimitationThatCannotCloseOverAnotherLeavesTheNextParkToBeClosed() throws Exception {
        // Two parks of the process tree (nominal 100, reading 100 at 12:00), each with an authorized limitation from 08:00; the
        // first also has a closed one from 09:00 that its closing would overlap.
        st.execute("INSERT INTO CENBDT_ARBOL_VIRTUAL_ELEM (ID_ELEM_ARBOL, ID_ARBOL, ID_ELEMENTO, ID_ELEM_ARBOL_PADRE) VALUES ('9527000', 2157, 1671, NULL),"
                + " ('9527001', 2157, 9527001, '9527000'), ('9527002', 2157, 9527002, '9527000')");
        // Four characteristic types, with codes 1290, 1302, 1307 and 1304, each of which gets a
        // value for every park.
        st.execute("INSERT INTO CENBDE_TIPO_RESTO (ID_TIPO_RESTO, COD_CARACTERISTICA) VALUES (9527010, '1290'), (9527011, '1302'), (9527012, '1307'), (9527013, '1304')");
        // For each park: its elements; characteristic values PI/ with the measure code park + 100,
        // 100, 2450 and EOL; a measure of period 1036 with reading 100 at 12:00; and a section of
        // 50 from 08:00 to 08:15.
        for (int park = 9527001; park <= 9527002; park++) {
            st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, NOM_FUNCIONAL, ID_SECUENCIAL_INVENTARIO) VALUES (" + park + ", 'P" + park + "', " + park + ")");
            st.execute("INSERT INTO CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, NOM_FUNCIONAL, ID_SECUENCIAL_INVENTARIO) VALUES (" + park + ", 'P" + park + "', " + park + ")");
            st.execute("INSERT INTO CENBDE_VALOR_CARAC_TIPO (ID_SECUENCIAL_INVENTARIO, ID_TIPO_RESTO, VALOR_CARACTERISTICA) VALUES (" + park + ", 9527010, 'PI/"
                    + (park + 100) + "'), (" + park + ", 9527011, '100'), (" + park + ", 9527012, '2450'), (" + park + ", 9527013, 'EOL')");
            st.execute("INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, COD_PERIODO) VALUES (" + (park + 100) + ", 1036)");
            st.execute("INSERT INTO CENBDM_MEDICION_S (COD_MEDIDA, FECHA, VALOR, FLAG_PI) VALUES (" + (park + 100) + ", TIMESTAMP '2026-03-01 12:00:00', 100, '1')");
            st.execute("INSERT INTO CENOPE_DELI_TRAMOS (ID_DELI_TRAMO, ID_DELI_DESCARGOS, FEC_HOR_INI_TS, FEC_HOR_FIN_TS, POTENCIA, OPTIMIST_LOCK) VALUES ("
                    + park + ", " + park + ", TIMESTAMP '2026-03-01 08:00:00', TIMESTAMP '2026-03-01 08:15:00', 50, 1)");
        }
        // Park 9527001 has limitation 9527001 in state 1489 and 9527003 in state 1491 from 09:00
        // to 10:00; park 9527002 has 9527002 in state 1489.
        st.execute("INSERT INTO CENOPE_DELI_DESCARGOS (ID_DELI_DESCARGOS, COD_ESTADO, ID_NODO_INSTAL, TIPO_DELI, TIPO_INSTALACION, FEC_HOR_INI_REAL_TS,"
                + " FEC_HOR_FIN_REAL_TS, OPTIMIST_LOCK) VALUES (9527001, '1489', 9527001, '1506', '1417', TIMESTAMP '2026-03-01 08:00:00', TIMESTAMP '2026-03-01 08:15:00', 1),"
                + " (9527003, '1491', 9527001, '1506', '1417', TIMESTAMP '2026-03-01 09:00:00', TIMESTAMP '2026-03-01 10:00:00', 1),"
                + " (9527002, '1489', 9527002, '1506', '1417', TIMESTAMP '2026-03-01 08:00:00', TIMESTAMP '2026-03-01 08:15:00', 1)");
        // The process gets its own connection with auto-commit off, closed after the run.
        Connection conn = DriverManager.getConnection("jdbc:oracleh2:./ocen", "ocen", "ocen");
        conn.setAutoCommit(false);
        Language language = new Language();
        language.setLanguageCode("es");
        Country country = new Country();
        country.setCountryCode("ES");
        com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData header = new com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData(conn,
                new User(540), new Profile(), language, country);
        // The header's error bundle is loaded in Spanish.
        header.setErrBundle(java.util.ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", new java.util.Locale("es", "ES")));

        // The run covers the whole day for every node (-1).
        com.cydenex.ocen.operacion.domain.CenOpeLimitacionesAutomaticas.runProcess(java.sql.Timestamp.valueOf("2026-03-01 00:00:01"),
                java.sql.Timestamp.valueOf("2026-03-02 00:00:00"), -1, header);
        conn.close();

        // The first park's limitation must stay in 1489, because closing it would overlap 9527003,
        // while the second park's must move to 1491.
        assertEquals("9527001:1489|9527002:1491|", rows("SELECT ID_DELI_DESCARGOS, COD_ESTADO FROM CENOPE_DELI_DESCARGOS WHERE ID_DELI_DESCARGOS IN (9527001, 9527002)"
                + " ORDER BY 1"));
    }

    @Test
    public void aDescargoOfAnElementWhoseChildHasOneThisYearGetsItsOwnFirstCode() throws Exception {
        // Plant DG88 with children DG88G1 and DG88-G2, which already have counters 4 and 7 this
        // year; both codes start with DG88.
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_FUNCIONAL_PADRE) VALUES (9588001, 'DG88', NULL), (9588003, 'DG88G1', 'DG88'),"
                + " (9588004, 'DG88-G2', 'DG88')");
        st.execute("INSERT INTO CENOPE_DELI_DESCARGOS (ID_DELI_DESCARGOS, COD_DELI, COD_ESTADO, ID_NODO_INSTAL, TIPO_DELI, TIPO_INSTALACION, FEC_HOR_INI_REAL_TS,"
                + " FEC_HOR_FIN_REAL_TS, OPTIMIST_LOCK) VALUES (9588003, 'DG88G1-00004-2026', '1489', 9588003, '1506', '1417', TIMESTAMP '2026-03-01 08:00:00',"
                + " TIMESTAMP '2026-03-01 10:00:00', 1), (9588004, 'DG88-G2-00007-2026', '1489', 9588004, '1506', '1417', TIMESTAMP '2026-03-02 08:00:00',"
                + " TIMESTAMP '2026-03-02 10:00:00', 1)");

        // A new descargo (-1) for the plant itself.
        String answer = call(CenOpeReportsServlet.class, "CenOpeDeliAltaModDeliService", "<deli><id_deli>-1</id_deli><tipo_deli>1506</tipo_deli>"
                + "<tipo_instal>1417</tipo_instal><id_nodo_instal>9588001</id_nodo_instal><fec_hor_ini_real>2026-03-03 08:00:00</fec_hor_ini_real>"
                + "<fec_hor_fin_real>2026-03-03 10:00:00</fec_hor_fin_real><lista_tramos/><lista_maniobras/><lista_retenes/></deli>");

        // The plant must get counter 00001 of its own, not a number after either child's counter.
        assertTrue(answer, answer.contains("<cod_deli>DG88-00001-2026</cod_deli>"));
    }

    @Test
    public void aSubapartadoWithADailyMeasureAndThenAnHourlyOneHasItsDailyProductionRow() throws Exception {
        // A subapartado of one plant with a daily and an hourly measure; only the daily one has a
        // reading, 250 at midnight.
        st.execute("INSERT INTO CENOPE_PADI_REGAS_SUBAPARTADOS (ID_SUBAPARTADO, ID_APARTADO, DESCRIPCION) VALUES (9528001, 2123, 'Gas emitido')");
        st.execute("INSERT INTO CENOPE_PADI_REGAS_SUBAPART_CEN (ID_SUBAPART_CENTRAL, ID_SUBAPARTADO, COD_CENTRAL, ACTIVO) VALUES (9528001, 9528001, '9528', 1)");
        st.execute("INSERT INTO CENOPE_PADI_REGAS_CONF_MEDIDAS (ID_CONF_MEDIDA, COD_MEDIDA_BDM, DES_MEDIDA_OPE) VALUES (9528001, 9528001, 'REGAS-PD-D'),"
                + " (9528002, 9528002, 'REGAS-PD-H')");
        st.execute("INSERT INTO CENOPE_PADI_REGAS_REL_SUB_MED (ID_REL_SUB_MED, ID_SUBAPARTADO, COD_INSTALACION, ID_CONF_MEDIDA) VALUES (9528001, 9528001, 9528, 9528001),"
                + " (9528002, 9528001, 9528, 9528002)");
        st.execute("INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, COD_PERIODO) VALUES (9528001, 1012), (9528002, 1036)");
        st.execute("INSERT INTO CENBDM_MEDICION_S (COD_MEDIDA, FECHA, VALOR) VALUES (9528001, TIMESTAMP '2026-12-01 00:00:00', 250)");

        String answer = call(CenOpeReportsServlet.class, "CenOpePDRGetDailyProduction", "<cod_central>9528</cod_central><des_central>Regas</des_central>"
                + "<fecha>2026-12-01</fecha>");

        // The daily value 250.0 must show as the dia attribute.
        assertTrue(answer, answer.contains("dia=\"250.0\""));
    }

    @Test
    public void theSabonDailyReportIsMailedAsItsOwnPdfWhileTheRawecReportIsOn() throws Exception {
        // The template document holds a short text starting with %PDF, so the mailed attachment
        // can be compared byte for byte.
        st.execute("UPDATE CENBDT_DOCUMENTOS SET DOC_BYTES = STRINGTOUTF8('%PDF-1.4 parte Sabon') WHERE COD_DOCUM = '2106'");
        // The global constant is switched on and the cached constants reloaded; finally switches
        // it off and reloads them again.
        st.execute("UPDATE CENBDT_GLOBAL_CTE SET VALOR = '1' WHERE GLOBAL_CTE = 'OPE_ACTIVATE_PADI_RAWEC'");
        com.cydenex.ocen.operacion.domain.CenOpeShared.refreshHashTableValues();
        com.icegreen.greenmail.util.GreenMail smtp = new com.icegreen.greenmail.util.GreenMail(com.icegreen.greenmail.util.ServerSetupTest.SMTP.dynamicPort());
        smtp.start();
        // The mail goes to the test server's port through mail.smtp.port.
        System.setProperty("mail.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
        try {
            // 2049 is the Sabon station code of the data script.
            call(CenOpeReportsServlet.class, "CenOpePaDiCCSendReport", "<cod_central>2049</cod_central><des_central>Sabon</des_central>"
                    + "<fecha_formateada>01/12/2026</fecha_formateada><validado>1</validado><remitente>ocen@localhost</remitente><asunto>Parte</asunto>"
                    + "<destinatarios><destinatario email=\"jefe@localhost\"/></destinatarios>");

            smtp.waitForIncomingEmail(5000, 1);
            // The second part of the message is the PDF.
            javax.mail.BodyPart pdf = ((javax.mail.Multipart) smtp.getReceivedMessages()[0].getContent()).getBodyPart(1);
            // The attachment must be exactly the stored document.
            assertEquals("%PDF-1.4 parte Sabon", new String(pdf.getInputStream().readAllBytes(), "UTF-8"));
        }
        finally {
            st.execute("UPDATE CENBDT_GLOBAL_CTE SET VALOR = 'false' WHERE GLOBAL_CTE = 'OPE_ACTIVATE_PADI_RAWEC'");
            com.cydenex.ocen.operacion.domain.CenOpeShared.refreshHashTableValues();
            System.clearProperty("mail.smtp.port");
            smtp.stop();
        }
    }

    @Test
    public void aPlanUpdateWithTwoConjuntosSavesBoth() throws Exception {
        // Template of one set: %s for the UP value and %s for the module's element.
        String cjto = "<cjto><general><valor_caract_up>UP-%s</valor_caract_up></general><modulo><general><id_secuencial_elementos>%s"
                + "</id_secuencial_elementos><cod_tipo_modulo>M</cod_tipo_modulo><id_sec_disposition_def>1</id_sec_disposition_def></general></modulo></cjto>";

        // A new plan with two sets, A and B.
        call(CenOpeReportsServlet.class, "CenOpeProcaUpdateModule", "<plan><general><id_secuencial_elementos>8633001</id_secuencial_elementos>"
                + "<fec_plan>2026-12-10</fec_plan><fec_ini>2026-12-10 00:00:00</fec_ini><fec_fin>2026-12-10 00:00:00</fec_fin></general><list_cjto>"
                + String.format(cjto, "A", "8633011") + String.format(cjto, "B", "8633012") + "</list_cjto></plan>");

        // Both sets must be stored under the plan.
        assertEquals("UP-A|UP-B|", rows("SELECT C.VALOR_CARACT_UP FROM CENOPE_PROCA_CJTO_GRUPOS C, CENOPE_PROCA_PLANES P WHERE C.ID_PLAN = P.ID_PLAN"
                + " AND P.ID_SECUENCIAL_ELEMENTOS = 8633001 ORDER BY C.VALOR_CARACT_UP"));
    }

    @Test
    public void aPendingApriProStateChangeIsSentAgainAndLeftNoLongerInProgress() throws Exception {
        // A PENDING state change whose origin is the value of the constant
        // OPE_PTCC_ORIGEN_API_PRO.
        st.execute("INSERT INTO CENOPE_PTCC_CHANGE_STATE_INT (ID_PTCC_CHANGE_STATE_INT, WO_NUM, STATUS, STATUS_MEMO, ESTADO, SISTEMA_ORIGEN)"
                + " VALUES (8635001, 'WO8635001', 'APPR', 'nota', 'PENDING', (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PTCC_ORIGEN_API_PRO'))");

        // The batch runs for APRIPRO.
        com.cydenex.ocen.operacion.domain.CenOpePtccChangeStateMaximoBatch.main(new String[] { "APRIPRO" });

        // Afterwards the row must be neither PENDING nor INPROGRESS.
        assertEquals("0|", rows("SELECT COUNT(*) FROM CENOPE_PTCC_CHANGE_STATE_INT WHERE ID_PTCC_CHANGE_STATE_INT = 8635001 AND ESTADO IN ('PENDING', 'INPROGRESS')"));
    }

    @Test
    public void anUpdateOnTheMorningOfTheDayBeforeTheMeasurementIsVersion1D() throws Exception {
        // The update is 24 hours before the measurement, at 10:00 on the previous day.
        java.util.Date measurement = java.sql.Timestamp.valueOf("2026-12-02 10:00:00");
        java.util.Date update = java.sql.Timestamp.valueOf("2026-12-01 10:00:00");

        // obtainVersion must give 1.
        assertEquals(1, new com.cydenex.ocen.operacion.domain.CenOpeSeHoHelper().obtainVersion(measurement, update));
    }

    @Test
    public void aFeedGasReportOfADayWithoutItsFiscalStationIsRefused() throws Exception {
        // A daily measure of report 3105, flagged to be sent.
        st.execute("INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, COD_PERIODO) VALUES (9540001, 1012)");
        st.execute("INSERT INTO CENOPE_BALANCE_REP_MED_SEGAS (ID_MED_REPORT, ID_REPORT, DES_MEDIDA_OPE, COD_MEDIDA, ENVIA_ALLEGRO, OPTIMIST_LOCK)"
                + " VALUES (9540001, 3105, 'D1_VOLUME', 9540001, 1, 1)");

        try {
            call(CenOpeReportsServlet.class, "CenOpeBalanceGetDataAllegro",
                    "<Global><cod_report>3105</cod_report><date_day>2026-12-01</date_day><int_allegro>1114</int_allegro></Global>");
            fail("a report without its station was built");
        }
        catch (BusinessRuleException e) {
            // -100 refuses the report.
            assertEquals(-100, e.getErrorCode());
        }
    }

    @Test
    public void aCurveUpdatedWithItsOwnFamilyDateAndValueIsSaved() throws Exception {
        // Curve 9864101, switched on ('1'), with lock 1.
        st.execute("INSERT INTO CENOPE_CEI_GRA_CUR (ID_GRA_CUR, ID_GRA_FAM_CON, VAL_PAR_GRA_CUR, FEC_INI_VAL_TS, FLG_GRA_CUR_ON, OPTIMIST_LOCK)"
                + " VALUES (9864101, 9864101, '2.5', DATE '2026-12-01', '1', 1)");
        // The header carries only the shared connection and user 540; the error bundle is loaded
        // from the war's Spanish file.
        com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData header = new com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData(
                st.getConnection(), new User(540), null, null, null);
        header.setErrBundle(new java.util.PropertyResourceBundle(new java.io.FileInputStream("../webapp/src/main/resources/bundles/CenResourceBundle_es.properties")));

        // insertUpdateGraCur is given the stored id, its family, flag 0, value 2.5, its date and
        // lock 1.
        com.cydenex.ocen.operacion.helper.CenOpeCeiGraCurHelper.insertUpdateGraCur(header, 9864101L, 9864101, "0", "2.5",
                java.sql.Date.valueOf("2026-12-01"), 1);

        // The stored row must be updated, with flag 0 and lock 2, rather than a second row
        // inserted.
        assertEquals("0:2|", rows("SELECT FLG_GRA_CUR_ON, OPTIMIST_LOCK FROM CENOPE_CEI_GRA_CUR WHERE ID_GRA_CUR = 9864101"));
    }

    @Test
    public void aParameterStateThatAGraphConditionUsesIsKeptWithItsWarning() throws Exception {
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, ID_SECUENCIAL_INVENTARIO) VALUES (9864201, 'G9-CEI', 9864201)");
        st.execute("INSERT INTO CENBDE_VALOR_CARAC_TIPO (ID_SECUENCIAL_INVENTARIO, ID_TIPO_RESTO, VALOR_CARACTERISTICA) VALUES (9864201, 1245, 'TERM')");
        // Parameter 9864201 with states ON (9864211) and OFF, and a second parameter 9864202.
        st.execute("INSERT INTO CENOPE_CEI_PAR_CON (ID_PAR_CON, ID_SECUENCIAL_ELEMENTOS, ID_PAR_GEN, ID_PAR_TIP_MAS, OPTIMIST_LOCK)"
                + " VALUES (9864201, 9864201, 9864201, 9864201, 1), (9864202, 9864201, 9864202, 9864201, 1)");
        st.execute("INSERT INTO CENOPE_CEI_PAR_CON_EST_VAL (ID_PAR_CON_EST_VAL, ID_PAR_CON, ORD_PAR_CON_EST_VAL, VAL_PAR_CON_EST_DECOD, OPTIMIST_LOCK)"
                + " VALUES (9864211, 9864201, 1, 'ON', 1), (9864212, 9864201, 2, 'OFF', 1)");
        // A graph condition of the parameter (the configuration's key element 1177) on its state ON.
        st.execute("INSERT INTO CENOPE_CEI_GRA_TIP_CON_ADQ (ID_GRA_TIP_CON_ADQ, COD_ELE_CLA) VALUES (9864201, '1177')");
        st.execute("INSERT INTO CENOPE_CEI_GRA_CON (ID_GRA_CON, ID_GRA_TIP_CON_ADQ, ID_PAR) VALUES (9864201, 9864201, 9864201)");
        // The condition's value 9864211 is the id of the ON state, which ties the graph condition
        // to that state.
        st.execute("INSERT INTO CENOPE_CEI_GRA_CON_VAL (ID_GRA_CON_VAL, ID_GRA_CON, VAL_DECOD) VALUES (9864201, 9864201, '9864211')");
        // This stand-in framework wants a parameter in each list and a state in each of their lists.
        String nue = "<lis_estados_nue><est><ord_par_con_est_val>3</ord_par_con_est_val><val_par_con_est_decod>X</val_par_con_est_decod>"
                + "<flg_def_par_con_est_val>false</flg_def_par_con_est_val></est></lis_estados_nue>";
        try {
            // Among its other changes, the request deletes the ON state.
            call(CenOpeReportsServlet.class, "CenOpeCeiParConGruUpdate", "<cod_acc_serv>1173</cod_acc_serv><id_secuencial_elementos>9864201"
                    + "</id_secuencial_elementos><lis_par_borra><par><id_par_con>9864202</id_par_con><optimist_lock>1</optimist_lock></par>"
                    + "</lis_par_borra><lis_par_modi><par><id_par_con>9864201</id_par_con><optimist_lock>1</optimist_lock><id_par_gen>9864201"
                    + "</id_par_gen><id_par_tip_mas>9864201</id_par_tip_mas><flg_par_con_adq_man>false</flg_par_con_adq_man><lis_estados_borra>"
                    + "<est><id_par_con_est_val>9864211</id_par_con_est_val><optimist_lock>1</optimist_lock></est></lis_estados_borra>" + nue
                    + "<lis_estados_modi><est><id_par_con_est_val>9864212</id_par_con_est_val><optimist_lock>1</optimist_lock><ord_par_con_est_val>2"
                    + "</ord_par_con_est_val><val_par_con_est_decod>OFF</val_par_con_est_decod><flg_def_par_con_est_val>false</flg_def_par_con_est_val>"
                    + "</est></lis_estados_modi></par></lis_par_modi><lis_par_nue><par><id_par_gen>9864203</id_par_gen><id_par_tip_mas>9864201"
                    + "</id_par_tip_mas><flg_par_con_adq_man>false</flg_par_con_adq_man>" + nue + "</par></lis_par_nue>");
            fail("a state in use was deleted");
        }
        catch (BusinessRuleException e) {
            // Code 100 is the warning, and the state row must still be there.
            assertEquals(e.getMessage(), 100, e.getErrorCode());
        }
        assertEquals("1|", rows("SELECT COUNT(*) FROM CENOPE_CEI_PAR_CON_EST_VAL WHERE ID_PAR_CON_EST_VAL = 9864211"));
    }

    @Test
    public void anAuthenticatedLoadMailIsSentToTheSmtpPortOfTheSession() throws Exception {
        com.icegreen.greenmail.util.GreenMail smtp = new com.icegreen.greenmail.util.GreenMail(com.icegreen.greenmail.util.ServerSetupTest.SMTP.dynamicPort());
        // The test server requires a login.
        smtp.setUser("ocen@localhost", "ocen", "ocen");
        smtp.start();
        // All system properties are copied here and put back in finally.
        java.util.Properties system = (java.util.Properties) System.getProperties().clone();
        // A settings file with mailauth=true is written into the settings folder and deleted in
        // finally.
        File settings = new File(System.getProperty("isf.config.dir"), "ocen.mail.properties");
        String mail = new String(Files.readAllBytes(new File("../webapp/src/main/resources/ocen.mail.properties").toPath()), "ISO-8859-1");
        Files.write(settings.toPath(), mail.replaceAll("(?m)^mailauth=.*$", "mailauth=true").getBytes("ISO-8859-1"));
        System.setProperty("mail.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
        try {
            com.cydenex.ocen.util.CenRqHeaderData header = new com.cydenex.ocen.util.CenRqHeaderData(st.getConnection(), new User(540), null, null, null);
            header.setErrBundle(new java.util.PropertyResourceBundle(new java.io.FileInputStream("../webapp/src/main/resources/bundles/CenResourceBundle_es.properties")));

            // The mail helper is called directly, with a recipient and an empty map.
            com.cydenex.ocen.operacion.helper.CenOpeGestsbilLoadFileMailLog.writeSendMail("ana@localhost", 3, new java.util.TreeMap(), "load", header);

            // waitForIncomingEmail returns true once one mail has arrived within 5000 ms.
            assertTrue(smtp.waitForIncomingEmail(5000, 1));
        }
        finally {
            System.setProperties(system);
            settings.delete();
            smtp.stop();
        }
    }

    @Test
    public void anIncidenceCreatedFromAnEventRecordsItsUserOnTheirLink() throws Exception {
        // An element with technology G9TEC, code settings for entity ININ, and entry 9864401 of
        // that element.
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NUM_NIVEL, ID_SECUENCIAL_INVENTARIO) VALUES (9864401, 'CT9-G1', 1, 9864401)");
        st.execute("INSERT INTO CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NUM_NIVEL) VALUES (9864401, 'CT9-G1', 1)");
        st.execute("INSERT INTO CENBDE_INVENTARIO (ID_SECUENCIAL_INVENTARIO, COD_TIPO_ELEMENTO) VALUES (9864401, 'G9T')");
        st.execute("INSERT INTO CENBDE_TIPO_RESTO (ID_TIPO_RESTO, COD_TIPO_ELEMENTO) VALUES (9864405, 'G9T')");
        st.execute("INSERT INTO CENBDE_VALOR_CARAC_TIPO (ID_SECUENCIAL_INVENTARIO, ID_TIPO_RESTO, VALOR_CARACTERISTICA) VALUES (9864401, 9864405, 'G9TEC')");
        st.execute("INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (1770, '9864405')");
        st.execute("INSERT INTO CENOPE_COMUN_ADM_CODIGOS (ID_COMUN_ADM_CODIGOS, COD_ENTIDAD, COD_TECNOLOGIA, NUM_POSICION) VALUES (9864401, 'ININ', 'G9TEC', 3)");
        st.execute("INSERT INTO CENOPE_RELA_APUNTES (ID_RELA_APUNTES, COD_INSTALACION, OPTIMIST_LOCK) VALUES (9864401, '9864401', 1)");

        // The incidence is created from entry 9864401 with responsible user 540, who is also the
        // request's user.
        call(CenOpeReportsServlet.class, "CenOpeIninInsertIncidencia", "<parametros_alta_incidencia><cod_nodo_asociado codigo=\"9864401\"/>"
                + "<fecha_inicio_ts valor=\"2026-12-01 08:00:00\"/><fecha_fin_ts valor=\"2026-12-01 10:00:00\"/>"
                + "<tiempo_indisponibilidad horas=\"0\" minutos=\"0\"/><tiempo_no_indisponibilidad horas=\"0\" minutos=\"0\"/><tipo codigo=\"T\"/>"
                + "<tipo_pe codigo=\"P\"/><fallo codigo=\"F\"/><origen codigo=\"O\"/><situacion_previa texto=\"s\"/><descripcion_preliminar texto=\"d\"/>"
                + "<efectos_preliminares texto=\"e\"/><planes_preliminares texto=\"p\"/><causa_aparente_preliminar texto=\"c\"/>"
                + "<causa_raiz_preliminar texto=\"r\"/><usuario_responsable codigo=\"540\"/><elemento codigo=\"9864401\"/><pot_afectada valor=\"0\"/>"
                + "<id_rela_apuntes id=\"9864401\"/><optimist_lock valor=\"1\"/></parametros_alta_incidencia>");

        // The entry's link row must record user 540.
        assertEquals("540|", rows("SELECT COD_USUARIO_ACT FROM CENOPE_ININ_REL_RELA WHERE ID_RELA_APUNTES = 9864401"));
    }

    @Test
    public void anEmsWsConfigurationIsInsertedAndUpdated() throws Exception {
        com.cydenex.ocen.operacion.persistence.CenopeEmsWsConfig config = new com.cydenex.ocen.operacion.persistence.CenopeEmsWsConfig();
        // Insert first, then update the same object with a new measure code.
        config.setIdEmsWsConfig(8611);
        config.setCodMedida(861101);
        config.insert(st.getConnection());
        config.setCodMedida(861102);
        config.update(st.getConnection());

        // The measure code must be the updated one, and the lock must be 2.
        assertEquals("861102:2|", rows("SELECT COD_MEDIDA, OPTIMIST_LOCK FROM CENOPE_EMS_WS_CONFIG WHERE ID_EMS_WS_CONFIG = 8611"));
    }

    @Test
    public void anEmsWsConfigurationIsInsertedWhole() throws Exception {
        com.cydenex.ocen.operacion.persistence.CenopeEmsWsConfig config = new com.cydenex.ocen.operacion.persistence.CenopeEmsWsConfig();
        config.setIdEmsWsConfig(8612);
        config.setActivo(true);
        // insertAll writes every field.
        config.insertAll(st.getConnection());

        // The row must have ACTIVO 1 and lock 1.
        assertEquals("8612:1:1|", rows("SELECT ID_EMS_WS_CONFIG, ACTIVO, OPTIMIST_LOCK FROM CENOPE_EMS_WS_CONFIG WHERE ID_EMS_WS_CONFIG = 8612"));
    }

    /**
     * Complete request text for CenOpeCauseReactivar by the given user, for one cause starting at
     * 20:00 with lock 1; it is built whole so the time zone test can read requests before serving
     * them.
     */
    private static String reactivation(String user, long cause) {
        return "<content method=\"CenOpeCauseReactivar\" sessionId=\"1\" authorityId=\"1\" user=\"" + user + "\" userName=\"ocen\" language=\"es\""
                + " country=\"ES\" profileId=\"-1\"><Cause><id_cause>" + cause + "</id_cause><description>c</description><meaning>m</meaning>"
                + "<initial_date>2026-05-10 20:00:00</initial_date><optimist_lock>1</optimist_lock></Cause></content>";
    }

    /**
     * Proxy request whose getParameter finds the name in the list and answers the value after it;
     * names sit at even indexes, so names and values alternate. For ("reportId", "3"), reportId
     * answers 3. An unknown name gives indexOf -1, and -1 % 2 is -1, so the answer is null; every
     * other method answers null too.
     */
    private static HttpServletRequest servletRequest(String... parameters) {
        final java.util.List<String> names = Arrays.asList(parameters);
        return (HttpServletRequest) Proxy.newProxyInstance(CenOpeJobsOnScriptDatabaseTest.class.getClassLoader(), new Class[] { HttpServletRequest.class },
                (proxy, method, args) -> method.getName().equals("getParameter") && names.indexOf(args[0]) % 2 == 0 ? names.get(names.indexOf(args[0]) + 1) : null);
    }

    /**
     * Proxy response whose getOutputStream returns a stream that writes into body; every other
     * method answers null.
     */
    private static HttpServletResponse servletResponse(final ByteArrayOutputStream body) {
        final ServletOutputStream out = new ServletOutputStream() {
            // Only write(int) is overridden; the array writes inherited from OutputStream pass
            // through it one byte at a time.
            public void write(int b) { body.write(b); }
            public boolean isReady() { return true; }
            public void setWriteListener(WriteListener listener) { }
        };
        return (HttpServletResponse) Proxy.newProxyInstance(CenOpeJobsOnScriptDatabaseTest.class.getClassLoader(), new Class[] { HttpServletResponse.class },
                (proxy, method, args) -> method.getName().equals("getOutputStream") ? out : null);
    }
}
