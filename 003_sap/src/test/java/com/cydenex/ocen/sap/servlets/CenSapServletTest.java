/*
 * Tests the services that CenSapServlet's services file maps, against an in-memory database that
 * is created and seeded once for the class. Each test writes a request as XML, has the
 * ServiceManager pick the service by the method attribute, runs it, and checks rows through the
 * one shared Statement. All tests share the database, and it stays alive across connections, so
 * each test uses its own annotation text or measure so that their rows don't collide.
 */
package com.cydenex.ocen.sap.servlets;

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

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The annotations sent from SAP answer through the services file of CenSapServlet: a new one is
 * stored on the element of the virtual tree it names, with the user's name as compiler, one whose
 * element is not in the tree keeps the id it was sent with, and one already stored comes back as a
 * duplicate. An imported alarm sheet is stored in the background
 * as the limits of the measure its import code names. The query system (GcqsQuerySystemServletAdapter
 * in the services file) runs the named method of com.cydenex.ocen.sap.qs and answers its rows.
 * Settings (pool on the in-memory H2 of stubs/oracle-h2, query-system packages, bundle files) go to
 * a temporary isf.config.dir.
 */
public class CenSapServletTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database open after a connection closes, so
     * connections the services open later reach the tables created below.
     */
    private static final String URL = "jdbc:oracleh2:mem:sapservlettest;DB_CLOSE_DELAY=-1";

    /**
     * One Statement serves setup and every assertion. Its connection stays open for the whole
     * class.
     */
    private static Statement st;
    /**
     * Built once at the end of setUp, after the configuration and tables exist.
     */
    private static ServiceManager services;

    @BeforeClass
    public static void setUp() throws Exception {
        File dir = Files.createTempDirectory("sapservlettest").toFile();
        // Forward slashes and a trailing slash, so propertyPath can be followed directly by a file
        // name on any platform.
        String path = dir.getAbsolutePath().replace("\\", "/") + "/";
        // Both profiles point at the same URL, so a service on either dbcensap or dbcenbdi reads
        // and writes the same tables.
        write(dir, "isf.db.properties", "default=dbcensap\ndbcensap.driver=oracleh2.Driver\ndbcensap.url=" + URL
                + "\ndbcenbdi.driver=oracleh2.Driver\ndbcenbdi.url=" + URL + "\n");
        write(dir, "isf.gcqs.properties", "packages=com.cydenex.ocen.sap.qs\n");
        // Each family gets a file-based bundle and a general file that names the dbcensap profile
        // and the temporary folder as its property path.
        for (String family : new String[] { "ocen", "ocen.sap" }) {
            write(dir, family + ".bundle.properties", "deviceType=file\n");
            write(dir, family + ".general.properties", "dbProfileName=dbcensap\npropertyPath=" + path + "\n");
        }
        // The message for the code that the missing-field test expects in its
        // BusinessRuleException.
        write(dir, "CenResourceBundle_es.properties", "InvalidXMLFormat=Invalid XML format\n");
        write(dir, "CenSapResourceBundle_es.properties", "");
        // Set before the driver loads and before the ServiceManager is built at the end of this
        // method.
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        Class.forName("oracleh2.Driver");
        Connection db = DriverManager.getConnection(URL);
        st = db.createStatement();
        // The tables are created by hand here rather than from the war's scripts.
        st.execute("CREATE TABLE GCSS_USER (USER_ID NUMBER PRIMARY KEY, NAME VARCHAR2(100))");
        st.execute("CREATE TABLE CENBDT_ARBOL_VIRTUAL_ELEM (ID_ELEM_ARBOL VARCHAR2(40), ID_ELEMENTO NUMBER)");
        st.execute("CREATE TABLE CENSAP_ANNOTATIONS (ID_ANNOTATION NUMBER PRIMARY KEY, ID_SECUENCIAL_ELEMENTOS NUMBER,"
                + " DATE_ANNOTATION DATE, ANNOTATION VARCHAR2(400), FLG_REPORT_BOL NUMBER, FLG_REPORT_DIAG NUMBER,"
                + " FLG_REPORT_DIAG_EVT NUMBER, COMPILER VARCHAR2(100), COMPILER_INSERT VARCHAR2(100), CREATE_DATE DATE,"
                + " UPDATE_DATE DATE, UPDATE_PROGRAM VARCHAR2(200), UPDATE_USER VARCHAR2(40), OPTIMIST_LOCK NUMBER)");
        // Annotation ids drawn from this sequence start at 10.
        st.execute("CREATE SEQUENCE CENSAP_SEQ_ANNOTATIONS START WITH 10");
        // The import test fills only COD_MEDIDA, COD_IMPORT_MEDIDA and later VALOR_MAX and
        // VALOR_MIN. Every other column stays null.
        st.execute("CREATE TABLE CENBDM_MEDIDAS (COD_EQMED_ACT NUMBER, COD_FOR_ACT NUMBER, COD_IMPORT_MEDIDA VARCHAR2(40),"
                + " COD_MEDIDA NUMBER, COD_ORIGEN NUMBER, COD_PARAM NUMBER, COD_PART_AGR VARCHAR2(40), COD_PERIODO NUMBER,"
                + " COD_PER_RECALCULO VARCHAR2(40), COD_TIPO_ENUM NUMBER, COD_TIPO_MEDIDA NUMBER, COD_TIPO_RECALCULO VARCHAR2(40),"
                + " COD_TIPO_VALOR NUMBER, COD_UNIDAD NUMBER, COD_USUARIO_ACT VARCHAR2(40), COD_UTILIZACION VARCHAR2(40),"
                + " DES_MEDIDA VARCHAR2(200), FECHA_FIN_VIGENCIA DATE, FECHA_INI_VIGENCIA DATE, FECHA_VALOR DATE, FEC_HOR_ACT DATE,"
                + " F_GUARDA_MAXMIN VARCHAR2(1), F_GUARDA_VALOR VARCHAR2(1), F_INDEX_ANT VARCHAR2(1), F_INDEX_POST VARCHAR2(1),"
                + " F_MODIFICABLE VARCHAR2(1), F_PROTEGIDA VARCHAR2(1), GESTION_CALENDARIO VARCHAR2(1), GRADIENTE NUMBER,"
                + " ID_UBICACION NUMBER, ID_ZONA_HORARIA NUMBER, OPTIMIST_LOCK NUMBER, TIENE_MEDICIONES VARCHAR2(1),"
                + " VALIDACION_AUTOMATICA VARCHAR2(1), VALOR NUMBER, VALOR_MAX NUMBER, VALOR_MIN NUMBER, V_MAX_CONTADOR NUMBER,"
                + " V_MIN_CONTADOR NUMBER)");
        st.execute("CREATE TABLE CENSAP_ALARMAS_MED (COD_MEDIDA NUMBER, COD_TIPO_ALARMA NUMBER, COD_USUARIO_ACT VARCHAR2(40),"
                + " FEC_HOR_ACT DATE, LIMITE NUMBER, OPTIMIST_LOCK NUMBER, PRIMARY KEY (COD_TIPO_ALARMA, COD_MEDIDA))");
        st.execute("CREATE TABLE CENBDT_REF_COD_PARAM (COD_CLAVE NUMBER, CODIGO VARCHAR2(40), COD_PARAM NUMBER, COD_PERIODO NUMBER,"
                + " COD_UNIDAD NUMBER, DESCRIPCION VARCHAR2(200), DES_PERIODO VARCHAR2(200), IND_MED_OPE NUMBER, IND_ONLINE NUMBER)");
        st.execute("CREATE TABLE CENBDT_GLOBAL_CTE (GLOBAL_CTE VARCHAR2(100), MODULOS VARCHAR2(40), VALOR VARCHAR2(400),"
                + " DES_GLOBAL_CTE VARCHAR2(400), FEC_HOR_ACT DATE, OPTIMIST_LOCK NUMBER)");
        // The user id 540 that every request sends. The first test expects this row's name as
        // COMPILER and the id as UPDATE_USER.
        st.execute("INSERT INTO GCSS_USER VALUES (540, 'Ana Ruiz')");
        // The import test's sheet names PZ01, so its limits must land on measure 5001.
        st.execute("INSERT INTO CENBDM_MEDIDAS (COD_MEDIDA, COD_IMPORT_MEDIDA, OPTIMIST_LOCK) VALUES (5001, 'PZ01', 1)");
        // Seeds named global constants, each tagged with its module.
        st.execute("INSERT INTO CENBDT_GLOBAL_CTE (GLOBAL_CTE, MODULOS, VALOR, OPTIMIST_LOCK) VALUES ('BDI_workmanager_default', 'BDI', 'default', 1)");
        st.execute("INSERT INTO CENBDT_GLOBAL_CTE (GLOBAL_CTE, MODULOS, VALOR, OPTIMIST_LOCK) VALUES ('SAP_active_pway_measure', 'SAP', '0', 1)");
        st.execute("INSERT INTO CENBDT_GLOBAL_CTE (GLOBAL_CTE, MODULOS, VALOR, OPTIMIST_LOCK) VALUES ('BDI_activar_mtz', 'BDI', '0', 1)");
        // Keys 62 to 67 get codes '1' to '6'; for example, i = 62 gives '1' and i = 67 gives '6'.
        for (int i = 62; i <= 67; i++) {
            st.execute("INSERT INTO CENBDT_REF_COD_PARAM (COD_CLAVE, CODIGO) VALUES (" + i + ", '" + (i - 61) + "')");
        }
        // Maps tree element E100 to element 100, the id the annotation tests expect to be stored.
        st.execute("INSERT INTO CENBDT_ARBOL_VIRTUAL_ELEM VALUES ('E100', 100)");
        // getResource with a name that does not start with "/" resolves against the class's
        // package folder, so the file is looked up as com/cydenex/ocen/sap/servlets/ followed by
        // the class's full name and ".services".
        services = new ServiceManager(CenSapServlet.class.getResource(CenSapServlet.class.getName() + ".services"));
    }

    @Test
    public void aNewAnnotationIsStoredOnTheElementOfTheVirtualTree() throws Exception {
        Result answer = insertAnnotation("Revision del paramento");

        // An empty Annotation_list in the answer means no annotation came back as a duplicate.
        assertTrue(answer.toString(), answer.toString().contains("<Annotation_list/>"));
        ResultSet rs = st.executeQuery("SELECT ID_SECUENCIAL_ELEMENTOS, COMPILER, FLG_REPORT_BOL, UPDATE_USER FROM CENSAP_ANNOTATIONS"
                + " WHERE ANNOTATION = 'Revision del paramento'");
        assertTrue(rs.next());
        assertEquals(100, rs.getLong(1));
        assertEquals("Ana Ruiz", rs.getString(2));
        assertEquals(1, rs.getInt(3));
        assertEquals("540", rs.getString(4));
    }

    @Test
    public void anAnnotationAlreadyStoredComesBackAsDuplicate() throws Exception {
        insertAnnotation("Filtracion en galeria");
        // The second call sends exactly the same annotation as the first. It is listed in the
        // answer, and the count below proves it was not stored again.
        Result answer = insertAnnotation("Filtracion en galeria");

        assertTrue(answer.toString(), answer.toString().contains("<description>Filtracion en galeria</description>"));
        ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM CENSAP_ANNOTATIONS WHERE ANNOTATION = 'Filtracion en galeria'");
        assertTrue(rs.next());
        assertEquals(1, rs.getInt(1));
    }

    @Test
    public void anElementMissingFromTheVirtualTreeKeepsItsIdBesideOneFoundThere() throws Exception {
        // The first annotation's E100 is in the tree; 7300 is not. The second annotation has no
        // flg_report_diag_evt, so that tag is accepted as optional.
        Request request = services.getRequest("<content method=\"CenSapAnnotationInsertService\" sessionId=\"1\" authorityId=\"1\""
                + " user=\"540\" userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\"><Global><Annotation_list><Annotation>"
                + "<id_element>E100</id_element><fecha>2026-12-03 10:00:00</fecha><description>Lectura de piezometro</description>"
                + "<flg_report_bol>1</flg_report_bol><flg_report_diag>0</flg_report_diag></Annotation><Annotation>"
                + "<id_element>7300</id_element><fecha>2026-12-03 11:00:00</fecha><description>Lectura de piezometro</description>"
                + "<flg_report_bol>1</flg_report_bol><flg_report_diag>0</flg_report_diag></Annotation></Annotation_list></Global></content>");
        services.getServiceFor(request, new Session(request)).execute(request);

        // Sorting by element id gives 100 from the tree first, then 7300 kept as sent.
        ResultSet rs = st.executeQuery("SELECT ID_SECUENCIAL_ELEMENTOS FROM CENSAP_ANNOTATIONS WHERE ANNOTATION = 'Lectura de piezometro'"
                + " ORDER BY ID_SECUENCIAL_ELEMENTOS");
        assertTrue(rs.next());
        assertEquals(100, rs.getLong(1));
        assertTrue(rs.next());
        assertEquals(7300, rs.getLong(1));
    }

    @Test
    public void anAnnotationListWithAMissingFieldAnswersItsErrorAndStoresNothing() throws Exception {
        // The second annotation lacks flg_report_diag. The first one is complete and still must
        // not be stored.
        Request request = services.getRequest("<content method=\"CenSapAnnotationInsertService\" sessionId=\"1\" authorityId=\"1\""
                + " user=\"540\" userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\"><Global><Annotation_list><Annotation>"
                + "<id_element>E100</id_element><fecha>2026-12-02 10:00:00</fecha><description>Grieta en estribo</description>"
                + "<flg_report_bol>1</flg_report_bol><flg_report_diag>0</flg_report_diag></Annotation><Annotation>"
                + "<id_element>E100</id_element><fecha>2026-12-02 11:00:00</fecha><description>Sin diagnostico</description>"
                + "<flg_report_bol>1</flg_report_bol></Annotation></Annotation_list></Global></content>");
        try {
            services.getServiceFor(request, new Session(request)).execute(request);
            fail("the missing flg_report_diag was answered without an error");
        } catch (BusinessRuleException e) {
            assertEquals("InvalidXMLFormat", e.getCode());
        }
        // A count of 0 shows the whole list is rejected, not only the broken entry.
        ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM CENSAP_ANNOTATIONS WHERE ANNOTATION = 'Grieta en estribo'");
        assertTrue(rs.next());
        assertEquals(0, rs.getInt(1));
    }

    @Test
    public void anImportedAlarmSheetSetsTheLimitsOfItsMeasure() throws Exception {
        Request request = services.getRequest("<content method=\"CenSapImportAlarms\" sessionId=\"1\" authorityId=\"1\""
                + " user=\"540\" userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\"><General><mail>ocen@localhost</mail>"
                + "<path>alarmas.xls</path></General><Alarm_List><Alarm><codImport>PZ01</codImport><valorMax>12.5</valorMax>"
                + "<valorMin>1.5</valorMin></Alarm></Alarm_List></content>");
        // The import stores its limits in the background, so the call can return before the row
        // changes.
        services.getServiceFor(request, new Session(request)).execute(request);

        ResultSet rs = null;
        // Polls up to 100 times, 100 ms apart, about ten seconds in total. rs stays non-null only
        // when a row with VALOR_MAX set was found.
        for (int i = 0; i < 100; i++) {
            rs = st.executeQuery("SELECT VALOR_MAX, VALOR_MIN FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = 5001 AND VALOR_MAX IS NOT NULL");
            if (rs.next()) {
                break;
            }
            rs = null;
            Thread.sleep(100);
        }
        assertTrue("the limits were not stored", rs != null);
        // 12.5 and 1.5 come from valorMax and valorMin of the PZ01 alarm sent above.
        assertEquals(12.5, rs.getDouble(1), 0);
        assertEquals(1.5, rs.getDouble(2), 0);
    }

    @Test
    public void aPhotoListsAnInstrumentThatHasNoElementRowToo() throws Exception {
        // The views the query reads are created here as plain tables and exist only from this test
        // on.
        st.execute("CREATE TABLE CENBDT_V_INSTRUMENTOS_EN_FOTO (COORD_X VARCHAR2(4000), COORD_Y VARCHAR2(4000), ID_FOTO NUMBER,"
                + " ID_INSTRUMENTO NUMBER, ID_INSTRUM_EN_FOTO NUMBER)");
        st.execute("CREATE TABLE CENBDE_V_ELEMENTOS (COD_ESTADO_ACTIVO NUMBER, COD_ESTADO_BORRADO NUMBER, COD_ESTADO_DISPONIBLE NUMBER,"
                + " COD_FUNCIONAL VARCHAR2(4000), COD_TIPO_ELEMENTO VARCHAR2(4000), ID_SECUENCIAL_ELEMENTOS VARCHAR2(4000),"
                + " NOM_FUNCIONAL VARCHAR2(4000))");
        st.execute("CREATE TABLE CENBDE_V_TIPO_ELEMENTO (COD_TIPO_ELEMENTO VARCHAR2(4000), ICONO VARCHAR2(4000))");
        st.execute("INSERT INTO CENBDE_V_TIPO_ELEMENTO VALUES ('PZ', 'piezometro.gif')");
        st.execute("INSERT INTO CENBDE_V_ELEMENTOS VALUES (1, 0, 1, 'PZ-01', 'PZ', '501', 'Piezometro galeria')");
        // Instrument 501 has an element row with type PZ and therefore an icon. Instrument 502,
        // below, has no element row at all.
        st.execute("INSERT INTO CENBDT_V_INSTRUMENTOS_EN_FOTO VALUES ('10', '20', 7, 501, 71)");
        st.execute("INSERT INTO CENBDT_V_INSTRUMENTOS_EN_FOTO VALUES ('30', '40', 7, 502, 72)");

        // The single argument 7 is the photo id shared by both instrument rows.
        String answer = query("CENSAP_INSTALACIONES_EN_FOTO", "<ArgumentList><argument value=\"7\"/></ArgumentList>");

        assertTrue(answer, answer.contains("<ID_INSTRUM_EN_FOTO>71</ID_INSTRUM_EN_FOTO>"));
        assertTrue(answer, answer.contains("<ICONO>piezometro.gif</ICONO>"));
        // Finding 72 shows that an instrument with no element row still appears in the answer.
        assertTrue(answer, answer.contains("<ID_INSTRUM_EN_FOTO>72</ID_INSTRUM_EN_FOTO>"));
    }

    private static String query(String method, String arguments) throws Exception {
        // The method and its argument list go inside a Query element, and the adapter named in the
        // method attribute runs that method.
        Request request = services.getRequest("<content method=\"GcqsQuerySystemServletAdapter\" sessionId=\"1\" authorityId=\"1\""
                + " user=\"540\" userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\"><Query><method>" + method
                + "</method>" + arguments + "</Query></content>");
        return services.getServiceFor(request, new Session(request)).execute(request).toString();
    }

    private static Result insertAnnotation(String text) throws Exception {
        // Every call places one annotation on E100 at the same date with all three flags, so two
        // calls with the same text send identical annotations.
        Request request = services.getRequest("<content method=\"CenSapAnnotationInsertService\" sessionId=\"1\" authorityId=\"1\""
                + " user=\"540\" userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\"><Global><Annotation_list><Annotation>"
                + "<id_element>E100</id_element><fecha>2026-12-01 10:00:00</fecha><description>" + text + "</description>"
                + "<flg_report_bol>1</flg_report_bol><flg_report_diag>0</flg_report_diag><flg_report_diag_evt>0</flg_report_diag_evt>"
                + "</Annotation></Annotation_list></Global></content>");
        return services.getServiceFor(request, new Session(request)).execute(request);
    }

    private static void write(File dir, String name, String text) throws IOException {
        // FileWriter uses the platform's default charset and replaces any existing file of that
        // name.
        FileWriter out = new FileWriter(new File(dir, name));
        out.write(text);
        out.close();
    }
}
