package com.cydenex.ocen.operacion.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cydenex.ocen.operacion.domain.CenOpeBackgroundProcess;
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

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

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

    private static Statement st;

    @BeforeClass
    public static void database() throws Exception {
        File resources = new File("../webapp/src/main/resources").getAbsoluteFile();
        File dir = Files.createTempDirectory("opescripts").toFile();
        // The scripts without the functions of the war's own classes, which this module cannot load.
        new File(dir, "db").mkdir();
        String schema = new String(Files.readAllBytes(new File(resources, "db/ocen-schema.sql").toPath()), "UTF-8");
        Files.write(new File(dir, "db/ocen-schema.sql").toPath(),
                schema.replaceAll("(?m)^CREATE ALIAS \\w+ FOR 'com\\.cydenex\\.ocen\\.db\\..*$", "").getBytes("UTF-8"));
        Files.copy(new File(resources, "db/ocen-data.sql").toPath(), new File(dir, "db/ocen-data.sql").toPath());
        Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] { dir.toURI().toURL(), resources.toURI().toURL() },
                Thread.currentThread().getContextClassLoader()));
        // 006_sequence's generator is not on this module's class path: the framework's default one.
        for (String name : new String[] { "ocen.general", "ocen.bdi.general", "ocen.operacion.general", "isf.db", "isf.gcrs", "ocen.bdi.interfaces" }) {
            String text = new String(Files.readAllBytes(new File(resources, name + ".properties").toPath()), "ISO-8859-1");
            Files.write(new File(dir, name + ".properties").toPath(), text.replace("webapp/src/main/resources/", resources.getPath() + "/")
                    .replace("webapp/src/main/webapp/", resources.getParent() + "/webapp/").replace("=stubs/", "=../stubs/")
                    .replaceAll("(?m)^sequenceGenerator=.*$", "").getBytes("ISO-8859-1"));
        }
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        System.setProperty("ocen.db.dir", Files.createTempDirectory("opescriptsdb").toString());
        Class.forName("oracleh2.Driver");
        Connection db = DriverManager.getConnection("jdbc:oracleh2:./ocen", "ocen", "ocen");
        st = db.createStatement();
    }

    @Test
    public void aPeTrPermitSentWithoutIdIsCreated() throws Exception {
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

        assertTrue(answer, answer.contains("<Permission_Code>CT1-000001-2026</Permission_Code>"));
        assertEquals("1:Cambio valvula|", rows("SELECT ID_PERMISO, DESC_TRABAJO FROM CENOPE_PETR_PERMISO"));
    }

    @Test
    public void twoUpdatedUpsAreAnsweredWithTheirTwoIds() throws Exception {
        st.execute("INSERT INTO CENOPE_TEN_UPS (ID_UPS, B1UPS, B2UPS, B3UPS, ACTIVO, OPTIMIST_LOCK) VALUES (31, 'A1', 'A2', 'A3', 1, 1),"
                + " (32, 'B1', 'B2', 'B3', 1, 4)");

        String answer = call(CenOpeReportsServlet.class, "CenOpeTenInsertModifUPS", "<Global>" + ups(31, 1) + ups(32, 4) + "</Global>");

        assertTrue(answer, answer.contains("<ups><id_ups>31</id_ups><optimist_lock>2</optimist_lock></ups>"
                + "<ups><id_ups>32</id_ups><optimist_lock>5</optimist_lock></ups>"));
    }

    @Test
    public void aCauseChangedSinceItWasReadIsRefused() throws Exception {
        st.execute("INSERT INTO CENOPE_RELA_ME_CAUSAS (ID_ME_CAUSAS, COD_TIPO_CAUSA, COD_TIPO_PRODUCCION, DESC_CAUSA, OPTIMIST_LOCK)"
                + " VALUES (41, 'T1', 'P1', 'vieja', 3)");
        try {
            call(CenOpeReportsServlet.class, "CenOpeMeConfigCauses", "<usuario>540</usuario><nodoGeneral><nodoDatos>"
                    + "<id_me_causas>41</id_me_causas><cod_tipo_causa>T1</cod_tipo_causa><desc_causa>nueva</desc_causa>"
                    + "<cod_tipo_produccion>P1</cod_tipo_produccion><optimist_lock>2</optimist_lock></nodoDatos></nodoGeneral>");
            fail("a stale cause was stored");
        }
        catch (BusinessRuleException e) {
            assertEquals(-100, e.getErrorCode());
        }
        assertEquals("vieja:3|", rows("SELECT DESC_CAUSA, OPTIMIST_LOCK FROM CENOPE_RELA_ME_CAUSAS WHERE ID_ME_CAUSAS = 41"));
    }

    @Test
    public void dataForAnElementWithoutConfigurationGetsTheWarning() throws Exception {
        try {
            call(CenOpeReportsServlet.class, "CenOpeCeiEvoDatInsert", "<id_secuencial_elementos>77</id_secuencial_elementos>"
                    + "<fec_ini_rep_ts>2026-01-10 00:00:00</fec_ini_rep_ts><fec_fin_rep_ts>2026-01-11 00:00:00</fec_fin_rep_ts>"
                    + "<id_par_tip_1>1</id_par_tip_1><id_par_1>1</id_par_1><flg_cos_1>true</flg_cos_1><id_par_tip_2>2</id_par_tip_2>"
                    + "<id_par_2>2</id_par_2><flg_cos_2>false</flg_cos_2>");
            fail("data stored without a configuration");
        }
        catch (BusinessRuleException e) {
            assertEquals(100, e.getErrorCode());
        }
        assertEquals("0|", rows("SELECT COUNT(*) FROM CENOPE_CEI_EVO_DAT"));
    }

    @Test
    public void aShiftBookEntrySentTwiceIsStoredOnce() throws Exception {
        String entry = "<apunte actividad=\"Parada\" cod_actividad=\"3\" cod_nodo_asociado=\"5\" comentario=\"Parada grupo 5\""
                + " elemento=\"G5\" f_inicio_ap=\"2026-01-11 08:00:00\" usuario=\"ana\"/>";

        call(CenOpeReportsServlet.class, "CenOpeInsertApunte", entry);
        String answer = call(CenOpeReportsServlet.class, "CenOpeInsertApunte", entry);

        assertTrue(answer, answer.contains("<id_apunte>-1</id_apunte>"));
        assertEquals("1|", rows("SELECT COUNT(*) FROM CENOPE_RELA_APUNTES WHERE DES_APUNTE = 'Parada grupo 5'"));
    }

    @Test
    public void theCaloriesBatchComputesEachMonthOfTheRangeForTheNode() throws Exception {
        st.execute("INSERT INTO CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, COD_TIPO_ELEMENTO, NOM_FUNCIONAL,"
                + " NUM_NIVEL) VALUES (10, 'CT9', NULL, '2323', 'Central 9', 1), (11, 'CT9-G1', 'CT9', '1627', 'Grupo 9-1', 2)");
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, COD_TIPO_ELEMENTO)"
                + " VALUES (10, 'CT9', NULL, '2323'), (11, 'CT9-G1', 'CT9', 'GRU')");
        st.execute("INSERT INTO CENCMB_PERIOD_FUEL_VIG (ID_SECUENCIAL_ELEMENTOS, FUEL_USE, INI_DATE) VALUES ('11', '31', DATE '2020-01-01')");
        st.execute("INSERT INTO CENBDT_V_COMBUSTIBLES (N_COMBUSTIBLE, N_SUBTIPO_COMBUSTIBLE) VALUES (31, 32)");
        st.execute("INSERT INTO CENBDT_V_SUBTIPO_COMBUSTIBLE (N_SUBTIPO_COMBUSTIBLE, N_TIPO_COMBUSTIBLE) VALUES (32, 33)");
        st.execute("INSERT INTO CENBDT_V_TIPO_COMBUSTIBLE (N_TIPO_COMBUSTIBLE) VALUES (33)");
        st.execute("INSERT INTO CENCMB_TEST_CALIDAD_OPE (ID_TEST_CALIDAD_OPE, COD_PARAMETRO) VALUES (34, '900')");
        st.execute("INSERT INTO CENCMB_CONSUMOS_OPE (ID_CONSUMO, ID_SECUENCIAL_ELEMENTOS, N_COMBUSTIBLE, FECHA, CANTIDAD)"
                + " VALUES (35, '11', 31, DATE '2026-01-10', 20), (36, '11', 31, DATE '2026-02-10', 30), (37, '11', 31, DATE '2026-03-10', 99)");
        st.execute("INSERT INTO CENCMB_CONSUMOS_PARAM_OPE (ID_CONSUMO, ID_TEST_CALIDAD_OPE, VALOR) VALUES (35, 34, 9.5), (36, 34, 9.5), (37, 34, 9.5)");

        CenOpeRameCaloriesBatch.main(new String[] { "2026-01-01", "2026-02-28", "TRUE", "10" });

        assertEquals("11:2026-01-01:190:20|11:2026-02-01:285:30|", rows("SELECT ID_SECUENCIAL_ELEMENTOS, TO_CHAR(FECHA, 'YYYY-MM-DD'), CALORIAS, CONSUMO"
                + " FROM CENOPE_PAME_TERMO_BATCH ORDER BY FECHA"));
    }

    @Test
    public void aPdrBlockStartsAtMidnightWhateverTheMillisecondsOfTheRun() throws Exception {
        // The runs are spread over more than a second, so some start in its second half.
        for (int i = 0; i < 20; i++) {
            call(CenOpeReportsServlet.class, "CenOpePDRBlock", "<fecha>2026-01-15</fecha><measureList><measure cod_measure=\"" + (700 + i)
                    + "\"/></measureList>");
            Thread.sleep(60);
        }

        assertEquals("20:2026-01-15 00:00:00:2026-01-16 00:00:00|", rows("SELECT COUNT(*), MAX(TO_CHAR(FECHA_DESDE, 'YYYY-MM-DD HH24:MI:SS')),"
                + " MAX(TO_CHAR(FECHA_HASTA, 'YYYY-MM-DD HH24:MI:SS')) FROM CENBDM_MEDICIONES_ATTR_MED WHERE COD_MEDIDA BETWEEN 700 AND 719"));
    }

    @Test
    public void twoDangerCardsOfOneRequestTakeTheNextTwoOrderNumbers() throws Exception {
        st.execute("INSERT INTO CENOPE_DEIN_DESCARGOS (ID_DEIN_DESCARGO, COD_DEIN_DESCARGO_USU, COD_NODO_ASOCIADO, ID_DEIN_ESTADO, OPTIMIST_LOCK)"
                + " VALUES (51, 'CT5-00001-2026', '5', 1, 1)");
        String card = "<TarjPelInsertReg id_dein_descargo=\"51\" cod_nodo_asociado=\"5\" cod_pos_descargo=\"A\" cod_pos_marcha=\"C\""
                + " des_situacion=\"S\" cod_act_fisico=\"6\" des_act_fisico=\"G6\"/>";

        call(CenOpeReportsServlet.class, "CenOpeDeinInsertTarjPel", "<TarjPelInsertList>" + card + card + "</TarjPelInsertList>");

        assertEquals("1|2|", rows("SELECT A.NUM_ORDEN FROM CENOPE_DEIN_AGR_TARJ A, CENOPE_DEIN_DESCARGOS D"
                + " WHERE D.ID_DEIN_DESCARGO = 51 AND A.ID_AGR_TARJ = D.ID_AGR_TARJ ORDER BY A.NUM_ORDEN"));
    }

    @Test
    public void twoDischargesOfOneRequestAreStoredEachWithItsOwnWorkOrders() throws Exception {
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NUM_NIVEL, ID_SECUENCIAL_INVENTARIO) VALUES (6, 'CT6-G1', 1, 6)");
        st.execute("INSERT INTO CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NUM_NIVEL) VALUES (6, 'CT6-G1', 1)");
        st.execute("INSERT INTO CENBDE_INVENTARIO (ID_SECUENCIAL_INVENTARIO, COD_TIPO_ELEMENTO) VALUES (6, 'GR6')");
        st.execute("INSERT INTO CENBDE_TIPO_RESTO (ID_TIPO_RESTO, COD_TIPO_ELEMENTO) VALUES (6, 'GR6')");
        st.execute("INSERT INTO CENBDE_VALOR_CARAC_TIPO (ID_SECUENCIAL_INVENTARIO, ID_TIPO_RESTO, VALOR_CARACTERISTICA) VALUES (6, 6, 'TERM')");
        st.execute("INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (1770, '6')");
        st.execute("INSERT INTO CENOPE_COMUN_ADM_CODIGOS (ID_COMUN_ADM_CODIGOS, COD_ENTIDAD, COD_TECNOLOGIA, NUM_POSICION) VALUES (6, 'DEIN', 'TERM', 3)");

        call(CenOpeReportsServlet.class, "CenOpeDeinInsert", "<DeinInsertList>" + discharge(61) + discharge(62) + "</DeinInsertList>");

        assertEquals("CT6-00001:61|CT6-00002:62|", rows("SELECT SUBSTR(D.COD_DEIN_DESCARGO_USU, 1, 9), R.ID_OT FROM CENOPE_DEIN_DESCARGOS D, CENOPE_REL_OT_DESC R"
                + " WHERE R.ID_DEIN_DESCARGO = D.ID_DEIN_DESCARGO AND D.COD_NODO_ASOCIADO = '6' ORDER BY 1"));
    }

    @Test
    public void twoModifiedDischargesOfOneRequestGetEachItsOwnWorkOrderLinks() throws Exception {
        st.execute("INSERT INTO CENOPE_DEIN_DESCARGOS (ID_DEIN_DESCARGO, COD_NODO_ASOCIADO, COD_ACT_FISICO, ID_DEIN_ESTADO, OPTIMIST_LOCK)"
                + " VALUES (48101, '48', '48', 1, 1), (48102, '48', '48', 1, 1)");
        st.execute("INSERT INTO CENOPE_REL_OT_DESC (ID_DEIN_DESCARGO, ID_OT, OPTIMIST_LOCK) VALUES (48102, 48112, 1)");

        call(CenOpeReportsServlet.class, "CenOpeDeinMod", "<DeinModLista>"
                + modified(48101, "<OtAsocLista><OtReg cod_ot=\"1\" id_dein_descargo=\"48101\" num_ot=\"48111\"/></OtAsocLista><OtDelAsocLista/>")
                + modified(48102, "<OtAsocLista><OtReg cod_ot=\"1\" id_dein_descargo=\"48102\" num_ot=\"48113\"/></OtAsocLista><OtDelAsocLista>"
                + "<OtReg cod_ot=\"2\" id_dein_descargo=\"48102\" num_ot=\"48112\" optimist_lock=\"1\"/></OtDelAsocLista>") + "</DeinModLista>");

        assertEquals("48101:48111|48102:48113|", rows("SELECT ID_DEIN_DESCARGO, ID_OT FROM CENOPE_REL_OT_DESC"
                + " WHERE ID_DEIN_DESCARGO BETWEEN 48101 AND 48102 ORDER BY 1"));
    }

    @Test
    public void anErrorFileOfTheGridOperatorIsAnsweredWithItsLines() throws Exception {
        File dir = Files.createTempDirectory("ingeerrors").toFile();
        Files.write(new File(dir, "2026E10002.NOOK").toPath(), "2026E10002;ERR01\nPotencia fuera de rango\n".getBytes("UTF-8"));

        String answer = call(CenOpeReportsServlet.class, "CenOpeInGeIndispSelErrorFile", "<nodoDatos><path>" + dir.getPath() + "/</path>"
                + "<nombre>2026E10002.NOOK</nombre></nodoDatos>");

        assertTrue(answer, answer.contains("2026E10002;ERR01") && answer.contains("Potencia fuera de rango"));
    }

    @Test
    public void aCycleOfTheBackgroundProcessEndsWithoutError() throws Exception {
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

        process.manejarEvento();
    }

    @Test
    public void theEpsaDailyReportComesOutAsAnExcelWorkbookWithTheConfiguredRows() throws Exception {
        st.execute("INSERT INTO CENOPE_PADI_CONF_INF (ID_CONF_INF, NOM_PLANTILLA) VALUES (901, 'Abc.jasper')");
        st.execute("INSERT INTO CENOPE_PADI_CONF_INF_DET (ID_CONF_INF_DET, ID_CONF_INF, ID_SECUENCIAL_ELEMENTOS) VALUES (902, 901, 1)");
        st.execute("INSERT INTO CENOPE_PADI_CONF_CAB (ID_CONF_CAB, ID_CONF_INF_DET, COD_CAB, DES_CAB) VALUES (903, 902, 1283, 'Central Z')");
        st.execute("INSERT INTO CENOPE_PADI_CONF_MED (ID_CONF_MED, DES_MED, NOM_PLANTILLA, NUM_ORDEN) VALUES (905, 'Produccion', 'Abc.jasper', 1)");
        st.execute("INSERT INTO CENOPE_PADI_CONF_MED_DET (ID_CONF_MED_DET, ID_CONF_INF_DET, ID_CONF_MED, NUM_ORDEN, DES_MED_DET)"
                + " VALUES (906, 902, 905, 1, 'Medida bruta')");
        // The data script reads the logo from the war's class path, which this module's database does not have.
        st.execute("UPDATE CENBDT_DOCUMENTOS SET DOC_BYTES = FILE_READ('../webapp/src/main/resources/db/ope-logo.png') WHERE COD_DOCUM = '1786'");

        byte[] xls = new com.cydenex.ocen.operacion.helper.CenOpePaDiEpsaHelper().getCSMReport(
                com.cydenex.ocen.operacion.persistence.CenOpeReportHelper.generateRQ(st.getConnection()), "2026-12-01", "901", "XLS");

        String cells = "";
        for (org.apache.poi.ss.usermodel.Row row : new org.apache.poi.hssf.usermodel.HSSFWorkbook(new java.io.ByteArrayInputStream(xls)).getSheetAt(0)) {
            for (org.apache.poi.ss.usermodel.Cell cell : row) {
                cells += cell.getStringCellValue() + "|";
            }
        }
        assertTrue(cells, cells.contains("headerCenter: Central Z|") && cells.contains("desMedDet: Medida bruta|"));
    }

    @Test
    public void theCostsPreviewOfAPafuReportIsRendered() throws Exception {
        st.execute("INSERT INTO CENOPE_PAFU_COSTES (ID_PAFU_COSTES, NUM_REVISION, DES_OBSERVACIONES) VALUES (7101, 4, 'Costes')");
        st.execute("INSERT INTO CENOPE_PAFU_CONST_COSTES (ID_PAFU_COSTES, NUM_ORDEN, NUM_A1) VALUES (7101, 1, 3.75)");
        st.execute("UPDATE CENBDT_DOCUMENTOS SET DOC_BYTES = FILE_READ('../webapp/src/main/resources/db/ope-report-fo.xsl') WHERE COD_DOCUM = '2477'");

        java.io.ByteArrayOutputStream pdf = new com.cydenex.ocen.operacion.domain.CenOpePafuCostesPreviewReport().makePDFInfVigente("7101", st.getConnection());

        assertTrue(new String(pdf.toByteArray(), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void validatedFeedGasAndBopReportsAreStoredAsPdfAndAPreviewOfAnUnreadableDateSaysSo() throws Exception {
        st.execute("UPDATE CENBDT_DOCUMENTOS SET DOC_BYTES = FILE_READ('../webapp/src/main/resources/db/ope-report-fo.xsl') WHERE COD_DOCUM IN ('SEGAS_REPORT_FEED_GAS', 'SEGAS_REPORT_BOPMANAG')");
        call(CenOpeReportsServlet.class, "CenOpeBalanceReportValidation", "<Global><id_report>1</id_report><date_day>2026-12-01</date_day></Global>");
        // The BOP management report names elements by the OPE_ADP_Production_Rate_* constants.
        call(CenOpeReportsServlet.class, "CenOpeBalanceReportValidation", "<Global><id_report>3</id_report><date_day>2026-12-01</date_day></Global>");
        assertEquals("1:%PDF|3:%PDF|", rows("SELECT ID_REPORT, UTF8TOSTRING(SUBSTRING(REPORT_BLOB, 1, 4)) FROM CENOPE_BALANCE_REP_VALIDATION ORDER BY ID_REPORT"));

        try {
            call(CenOpeReportsServlet.class, "CenOpeBalanceSendReportPreview", "<Global><balance id_balance=\"1\" report_type=\"1\""
                    + " session_id=\"1\" date_balance=\"2026-12-01\" file_name=\"b\" user_name=\"u\"/></Global>");
            fail("preview of an unreadable date sent");
        }
        catch (BusinessRuleException e) {
            assertTrue(e.getErrorDescription(), e.getErrorDescription().contains("2026-12-01"));
        }
    }

    @Test
    public void theDailyEnergyBalanceOfAGroupGivesItsDailyAndHourlyReadings() throws Exception {
        // 21 daily measures (BAL_ENE) and the 2 hourly ones (BAL_EN2) of group 51, in MWh, with their readings of the day.
        String[] names = { "CSMO_AUX_D", "CSMO_AUX_M", "CSMO_AUX_A", "ACT_BRUT_D", "ACT_BRUT_M", "ACT_BRUT_A", "ACT_NETA_D", "ACT_NETA_M",
            "ACT_NETA_A", "ENE_POS_BRU_D", "ENE_POS_BRU_M", "ENE_POS_BRU_A", "ENE_POS_D", "ENE_POS_M", "ENE_POS_A", "ENE_PROG_D", "ENE_PROG_M",
            "ENE_PROG_A", "REAC_NET_D", "REAC_NET_M", "REAC_NET_A", "ACT_NETA_H", "ENE_PROG_H" };
        st.execute("INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (5100, '1')");
        st.execute("INSERT INTO CENOPE_PADI_CONFIG_MEDIDAS (ID_PADI_CONFIG_MEDIDAS, COD_PARAM, COD_UTILIZACION, DES_MEDIDA_OPE) VALUES (5100, 5100, '2020/01/01', 'SYS_BDM')");
        for (int i = 0; i < names.length; i++) {
            String period = i < 21 ? "1012" : "1036";
            st.execute("INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (" + (5101 + i) + ", '" + (5101 + i) + "')");
            st.execute("INSERT INTO CENOPE_PADI_CONFIG_MEDIDAS (ID_PADI_CONFIG_MEDIDAS, COD_PARAM, COD_UTILIZACION, DES_MEDIDA_OPE) VALUES (" + (5101 + i)
                    + ", " + (5101 + i) + ", '" + (i < 21 ? "BAL_ENE" : "BAL_EN2") + "', '" + names[i] + "')");
            st.execute("INSERT INTO CENBDM_V_MEDIDAS (COD_MEDIDA, COD_PARAM, COD_TIPO_MEDIDA, COD_TIPO_UBICACION, COD_UBICACION, COD_PERIODO, COD_UNIDAD)"
                    + " VALUES (" + (5101 + i) + ", " + (5101 + i) + ", 1, '1', '51', " + period + ", 3)");
            st.execute("INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, DES_MEDIDA, COD_UNIDAD, COD_PERIODO) VALUES (" + (5101 + i) + ", 'M', 3, " + period + ")");
            st.execute("INSERT INTO CENBDM_MEDICION_S (COD_MEDIDA, FECHA, VALOR) VALUES (" + (5101 + i) + ", TIMESTAMP '2026-12-01 0" + (i < 21 ? 0 : 2)
                    + ":00:00', " + (100 + i) + ")");
        }
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, ID_SECUENCIAL_EMPRESA) VALUES (51, 'G51', 1)");
        st.execute("INSERT INTO CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NUM_NIVEL, ID_SECUENCIAL_EMPRESA) VALUES (51, 'G51', 1, 1)");
        st.execute("INSERT INTO CENOPE_BDI_REL_MOD_INST (ID_BDI_INST, ID_COMUN_MODULOS) VALUES (51, 4)");

        String answer = call(CenOpeReportsServlet.class, "CenOpePaDiGetBalEne", "<cod_grupo>51</cod_grupo><fecha>2026-12-01 00:00:00</fecha>");

        assertTrue(answer, answer.contains("<act_neta_dia>106.0</act_neta_dia>") && answer.contains("<reactiva_ano>120.0</reactiva_ano>"));
        assertTrue(answer, answer.contains("<act_neta_hour><data_e fecha=\"2026-12-01 02:00:00\" valor=\"121.0\"/></act_neta_hour>")
                && answer.contains("<ene_prog_hour><data_p fecha=\"2026-12-01 02:00:00\" valor=\"122.0\"/></ene_prog_hour>"));
    }

    @Test
    public void theHourlyPowersAndMaintenanceConsumptionsOfANewThermalReportAreStoredUnderItsId() throws Exception {
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, COD_TIPO_ELEMENTO, ID_SECUENCIAL_EMPRESA)"
                + " VALUES (48500, 'C48E', NULL, 'CEN', 1), (48501, 'C48E-G1', 'C48E', 'GRU', 1)");

        call(CenOpeReportsServlet.class, "CenOpePaFuTermicas", "<nodoDatos><id_pafu_tipo_informe>1</id_pafu_tipo_informe>"
                + "<cod_grupo>48501</cod_grupo><optimist_lock>0</optimist_lock>"
                + "<pot_ene hora=\"1\" id=\"0\" optimist_lock=\"0\" POT_PC=\"300\"/><pot_ene hora=\"2\" id=\"0\" optimist_lock=\"0\" POT_PC=\"310\"/>"
                + "<consumos_mt cod_concepto=\"C1\" consumos=\"5\" id=\"0\" optimist_lock=\"0\"/>"
                + "<consumos_mt cod_concepto=\"C2\" consumos=\"6\" id=\"0\" optimist_lock=\"0\"/></nodoDatos>");

        assertEquals("2:2|", rows("SELECT (SELECT COUNT(*) FROM CENOPE_PAFU_TERM_POT_ENE_H H WHERE H.ID_PAFU_TERMICAS = T.ID_PAFU_TERMICAS),"
                + " (SELECT COUNT(*) FROM CENOPE_PAFU_TERM_CONSUMOS C WHERE C.ID_PAFU_TERMICAS = T.ID_PAFU_TERMICAS)"
                + " FROM CENOPE_PAFU_TERMICAS T WHERE T.COD_GRUPO = '48501'"));
    }

    @Test
    public void aNewExternalPartnerIsListedBesideTheKeptOneAndADeletedOneIsNot() throws Exception {
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, NOM_FUNCIONAL)"
                + " VALUES (48300, 'CT48C', NULL, 'Central 48C'), (48301, 'CT48C-G1', 'CT48C', 'Grupo 48C')");
        st.execute("INSERT INTO CENOPE_PTCC_USUARIOS_EXT (ID_USER_EXT, NOMBRE, ID_SECUENCIAL_ELEMENTOS, BORRADO, OPTIMIST_LOCK)"
                + " VALUES (48300, 'Ana 48C', 48300, 0, 1), (48301, 'Luis 48C', 48301, 0, 1)");

        call(CenOpePtccServlet.class, "CenOpePtccModifyExtPartners", "<extPartners id_user_ext=\"-1\" nodo=\"48301\" nombre=\"Nuevo 48C\""
                + " optimist_lock=\"1\"/><extPartners id_user_ext=\"48301\" nodo=\"48301\" nombre=\"Luis 48C\" optimist_lock=\"1\" delete=\"1\"/>");
        String answer = call(CenOpeReportsServlet.class, "GcqsQuerySystemServletAdapter", "<Query><method>CENOPE_MET_PTCC_GET_USU_EXT</method>"
                + "<ArgumentList><argument value=\"48300\"/></ArgumentList></Query>");

        assertTrue(answer, answer.contains("<NOMBRE>Ana 48C</NOMBRE>") && answer.contains("<NOMBRE>Nuevo 48C</NOMBRE>") && !answer.contains("Luis 48C"));
    }

    @Test
    public void theDiaryReportOfAGroupIsMailedWithTheDaysValues() throws Exception {
        // Group 48201: its 21 daily balance measures (the day's gross energy read at 00:00), the net ones again for the
        // fuel consumptions, two load curve measures, a fuel, the report's settings and an accumulated concept in hours.
        String[] names = { "CSMO_AUX_D", "CSMO_AUX_M", "CSMO_AUX_A", "ACT_BRUT_D", "ACT_BRUT_M", "ACT_BRUT_A", "ACT_NETA_D", "ACT_NETA_M",
            "ACT_NETA_A", "ENE_POS_BRU_D", "ENE_POS_BRU_M", "ENE_POS_BRU_A", "ENE_POS_D", "ENE_POS_M", "ENE_POS_A", "ENE_PROG_D", "ENE_PROG_M",
            "ENE_PROG_A", "REAC_NET_D", "REAC_NET_M", "REAC_NET_A", "POT_BRUTA", "POT_NETA" };
        for (int i = 0; i < names.length; i++) {
            int period = i < 21 ? 1012 : 1036;
            st.execute("INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (" + (48210 + i) + ", '" + (48210 + i) + "')");
            st.execute("INSERT INTO CENOPE_PADI_CONFIG_MEDIDAS (ID_PADI_CONFIG_MEDIDAS, COD_PARAM, COD_UTILIZACION, DES_MEDIDA_OPE) VALUES (" + (48210 + i)
                    + ", " + (48210 + i) + ", '" + (i < 21 ? "BAL_ENE" : "CURV_CAR") + "', '" + names[i] + "')");
            st.execute("INSERT INTO CENBDM_V_MEDIDAS (COD_MEDIDA, COD_PARAM, COD_TIPO_MEDIDA, COD_TIPO_UBICACION, COD_UBICACION, COD_PERIODO, COD_UNIDAD)"
                    + " VALUES (" + (48210 + i) + ", " + (48210 + i) + ", 1, '1', '48201', " + period + ", 3)");
            st.execute("INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, DES_MEDIDA, COD_UNIDAD, COD_PERIODO) VALUES (" + (48210 + i) + ", 'M', 3, " + period + ")");
            st.execute("INSERT INTO CENBDM_MEDICION_S (COD_MEDIDA, FECHA, VALOR) VALUES (" + (48210 + i) + ", TIMESTAMP '2026-12-01 " + (i < 21 ? "00" : "14")
                    + ":00:00', " + (i == 3 ? 200 : i > 20 ? 210 : 0) + ")");
        }
        st.execute("INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (48236, '1')");
        st.execute("INSERT INTO CENOPE_PADI_CONFIG_MEDIDAS (ID_PADI_CONFIG_MEDIDAS, COD_PARAM, COD_UTILIZACION, DES_MEDIDA_OPE) VALUES"
                + " (48233, 48216, 'CMB_CSMO', 'ACT_NETA_D'), (48234, 48217, 'CMB_CSMO', 'ACT_NETA_M'), (48235, 48218, 'CMB_CSMO', 'ACT_NETA_A'),"
                + " (48236, 48236, '2020/01/02', 'SYS_BDM')");
        st.execute("INSERT INTO CENOPE_COMUN_PARAMETROS (ID_COMUN_PARAMETROS, ID_COMUN_MODULOS, COD_PARAMETRO, DES_PARAMETRO1, DES_PARAMETRO2) VALUES"
                + " (48245, 10, 'PERC_MULT', '48201', '100'), (48246, 10, 'UNIDAD_ENE', '48201', '3'), (48247, 10, 'UNIDAD_MON', '48201', '1'),"
                + " (48248, 10, 'NUM_DIAS', '48201', '1'), (48249, 10, 'PER_CURVA', '48201', '1036')");
        st.execute("INSERT INTO CENOPE_PADI_CONFIG_CMB (ID_PADI_CONFIG_CMB, COD_COMBUSTIBLE, COD_NODO_ASOCIADO, COD_UNIDAD, IND_HABILITADO) VALUES (48250, 'FO-FO', '48201', 7, 1)");
        st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, ID_SECUENCIAL_EMPRESA) VALUES (48201, 'G48201', 48201)");
        st.execute("INSERT INTO CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NUM_NIVEL, ID_SECUENCIAL_EMPRESA) VALUES (48201, 'G48201', 1, 48201)");
        st.execute("INSERT INTO CENOPE_BDI_REL_MOD_INST (ID_BDI_INST, ID_COMUN_MODULOS) VALUES (48201, 4)");
        st.execute("INSERT INTO CENOPE_PADI_CONFIG_CPTO_ACU (ID_PADI_CONFIG_CPTO_ACU, COD_NODO_ASOCIADO, COD_UNIDAD, DES_CONCEPTO, IND_HABILITADO)"
                + " VALUES (48285, '48201', 5, 'Horas en marcha', 1)");
        st.execute("INSERT INTO CENOPE_PADI_VALOR_CPTO_ACU (ID_PADI_VALOR_CPTO_ACU, ID_PADI_CONFIG_CPTO_ACU, FEC_HOR_VALOR_TS, NUM_VALOR)"
                + " VALUES (48286, 48285, TIMESTAMP '2026-12-01 00:00:00', 20)");
        com.icegreen.greenmail.util.GreenMail smtp = new com.icegreen.greenmail.util.GreenMail(com.icegreen.greenmail.util.ServerSetupTest.SMTP.dynamicPort());
        smtp.start();
        System.setProperty("mail.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
        try {
            call(CenOpeReportsServlet.class, "CenOpePaDiSendInf", "<cod_grupo>48201</cod_grupo><fecha>2026-12-01 00:00:00</fecha><elemento>G48201</elemento>"
                    + "<fecha_formateada>01/12/2026</fecha_formateada><remitente>ocen@localhost</remitente><asunto>Parte</asunto>"
                    + "<destinatarios><destinatario><email>jefe@localhost</email></destinatario></destinatarios>");

            smtp.waitForIncomingEmail(5000, 1);
            String report = (String) ((javax.mail.Multipart) smtp.getReceivedMessages()[0].getContent()).getBodyPart(1).getContent();
            assertTrue(report, report.contains("bruta\\tab 200.0\\tab") && report.contains("Horas en marcha\\tab h\\tab 20\\tab"));
        }
        finally {
            System.clearProperty("mail.smtp.port");
            smtp.stop();
        }
    }

    @Test
    public void theParametersOfAGroupListItsEnabledFuelConsumptions() throws Exception {
        st.execute("INSERT INTO CENBDT_V_COMBUSTIBLES_OPE (COD, DESCRIPCION) VALUES ('48B-GO', 'gasoil'), ('48B-FO', 'fuel')");
        st.execute("INSERT INTO CENOPE_PADI_CONFIG_CMB (ID_PADI_CONFIG_CMB, COD_COMBUSTIBLE, COD_NODO_ASOCIADO, COD_UNIDAD, IND_HABILITADO)"
                + " VALUES (48290, '48B-GO', '48291', 7, 1), (48291, '48B-FO', '48291', 7, 1)");

        String answer = call(CenOpeReportsServlet.class, "CenOpePaDiGetParams", "<cod_grupo>48291</cod_grupo>");

        assertTrue(answer, answer.contains("<des_param>Consumo de gasoil</des_param>") && answer.contains("<des_param>Consumo de fuel</des_param>"));
    }

    private static String ups(long id, long lock) {
        return "<ups><id_ups>" + id + "</id_ups><b1ups>X</b1ups><b2ups>X</b2ups><b3ups>X</b3ups><optimist_lock>" + lock
                + "</optimist_lock><activo>1</activo></ups>";
    }

    private static String discharge(long ot) {
        return "<DeinInsertReg cod_act_fisico=\"6\" cod_dein_descargo_usu=\"-\" cod_nodo_asociado=\"6\" ind_reposicion=\"0\""
                + " num_min_repos_emerg=\"0\" cod_usu_solicitante=\"540\" des_comentario=\"c\"><OtRelDescList><OtRelDescReg action=\"1\" id_ot=\""
                + ot + "\"/></OtRelDescList></DeinInsertReg>";
    }

    private static String modified(long id, String ots) {
        return "<DeinModReg id_dein_descargo=\"" + id + "\" id_dein_estado=\"1\" id_dein_tipos_desc=\"0\" cod_act_fisico=\"48\" cod_nodo_asociado=\"48\""
                + " cod_usu_resp_trabajo=\"540\" fec_hor_ini_ts=\"2026-01-10 08:00:00\" fec_hor_fin_ts=\"2026-01-10 18:00:00\" ind_relatorio=\"0\""
                + " ind_reposicion=\"0\" num_min_repos_emerg=\"0\" optimist_lock=\"1\">" + ots + "</DeinModReg>";
    }

    private static String rows(String sql) throws Exception {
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

    private static String call(Class servlet, String method, String fields) throws Exception {
        ServiceManager services = new ServiceManager(servlet.getResource(servlet.getName() + ".services"));
        Request request = services.getRequest("<content method=\"" + method + "\" sessionId=\"1\" authorityId=\"1\" user=\"540\""
                + " userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\">" + fields + "</content>");
        Result answer = services.getServiceFor(request, new Session(request)).execute(request);
        return answer.toString();
    }
}
