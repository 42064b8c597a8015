/*
 * Runs one operation-servlet service at a time from its services file on an in-memory database
 * reached through the oracleh2 driver, and calls a few report and graph classes directly. database
 * runs once before all tests: it writes the settings files into a fresh temporary directory,
 * points isf.config.dir at it, then creates the tables and sequences the services read. Every test
 * therefore shares the same schema and rows. call builds each request from XML carrying the
 * attributes in HEADER, so services run as user 540 in Spanish. CenOpeIndispGenerateOnsFileServlet
 * is driven with proxy request and response objects instead, and the cost preview test creates its
 * own tables.
 */
package com.cydenex.ocen.operacion.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import isf.servlets.BusinessRuleException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ServiceManager;
import isf.servlets.Session;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Locale;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.operacion.domain.CenOpePafuCostesPreviewReport;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A service of each operation servlet answers through its services file: a work permit action type
 * (CenOpePtccServlet), a cause deactivation and a new version of a missing budget (CenOpeReportsServlet); the ONS unavailability file
 * servlet answers a request without its parameters with a well-formed error document; the preview of
 * a published start-up cost report holds its rows; the load curve graph reads from midnight. Settings (pool on the
 * in-memory H2 of stubs/oracle-h2, bundle files) go to a temporary isf.config.dir.
 */
public class CenOpeServletsTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes, so
     * connections opened later by the services still see the tables made here.
     */
    private static final String URL = "jdbc:oracleh2:mem:opeservletstest;DB_CLOSE_DELAY=-1";

    /**
     * Stays open for the whole class; tests seed and read rows through it.
     */
    private static Statement st;

    @BeforeClass
    public static void database() throws Exception {
        File dir = Files.createTempDirectory("opeservletstest").toFile();
        // Backslashes become slashes so the path can go into the propertyPath values below, and
        // the trailing slash lets file names be appended.
        String path = dir.getAbsolutePath().replace("\\", "/") + "/";
        // The dbcenope and dbcenbdi profiles both point at the same URL, so either one reads this
        // single database.
        write(dir, "isf.db.properties", "default=dbcenope\ndbcenope.driver=oracleh2.Driver\ndbcenope.url=" + URL
                + "\ndbcenbdi.driver=oracleh2.Driver\ndbcenbdi.url=" + URL + "\n");
        write(dir, "isf.gcqs.properties", "packages=com.cydenex.ocen.operacion.qs\n");
        // user_id=540 is the same user as in HEADER.
        write(dir, "ocen.operacion.processBG.properties", "language_code=es\ncountry_code=ES\nuser_id=540\nprofile_id=1\n");
        write(dir, "ocen.operacion.general.properties", "dbProfileName=dbcenope\npropertyPath=" + path + "\n");
        write(dir, "ocen.operacion.bundle.properties", "deviceType=file\nbaseNameBundle=CenOpeResourceBundle\n");
        write(dir, "ocen.general.properties", "propertyPath=" + path + "\n");
        write(dir, "ocen.bundle.properties", "deviceType=file\n");
        // The {0} placeholder is what aNewVersionOfAMissingBudgetIsRefusedWithItsMessage sees
        // filled with 0.
        write(dir, "CenResourceBundle_es.properties", "NoDataFound=No datos encontrado: {0}\n");
        // Alta and Baja are the history comments expected after a cause is deactivated.
        // RegisterWasModified is the text of a stale-lock refusal.
        write(dir, "CenOpeResourceBundle_es.properties",
                "CauseCommentaryHistCreate=Alta\nCauseCommentaryHistDeactivate=Baja\nRegisterWasModified=Registro modificado\n");
        // Set before any service is built, because the settings are read from this directory.
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        Class.forName("oracleh2.Driver");
        Connection db = DriverManager.getConnection(URL);
        st = db.createStatement();
        st.execute("CREATE TABLE CENOPE_PETR_TIPO_ACCION (ID_TIPO_ACC NUMBER PRIMARY KEY, DES_TIPO_ACC VARCHAR2(200), ORDEN NUMBER,"
                + " FEC_HOR_ACT DATE, FEC_HOR_CREACION DATE, COD_USUARIO_ACT VARCHAR2(40), PROGRAMA_ACT VARCHAR2(200), OPTIMIST_LOCK NUMBER)");
        // Starts at 12, so the first action type stored gets id 12, the value the first test
        // expects.
        st.execute("CREATE SEQUENCE CENOPE_SEQ_PETR_TIPO_ACCION START WITH 12");
        // Columns shared by the cause table and its history table, appended to each CREATE TABLE.
        String cause = " CODIGO VARCHAR2(40), DESCRIPCION VARCHAR2(200), SIGNIFICADO VARCHAR2(200), FECH_INICIO DATE, FECH_FIN DATE,"
                + " UPDATE_DATE DATE, UPDATE_PROGRAM VARCHAR2(200), UPDATE_USER VARCHAR2(40), OPTIMIST_LOCK NUMBER";
        st.execute("CREATE TABLE CENOPE_COMUN_CAUSA (ID_CAUSA NUMBER PRIMARY KEY, FLG_ACTIVA NUMBER, CREATE_DATE DATE, CDM NUMBER,"
                + " DEFAULT_CDM NUMBER, FALLO NUMBER, FLG_CDM NUMBER, FLG_MODIFICABLE NUMBER, GERENCIABLE NUMBER, ID_CAUSA_PADRE NUMBER,"
                + " ID_SECUENCIAL_ELEMENTOS NUMBER, OPR NUMBER, TIPO VARCHAR2(40)," + cause + ")");
        st.execute("CREATE TABLE CENOPE_COMUN_CAUSA_HIST (ID_CAUSA_HIST NUMBER PRIMARY KEY, ID_CAUSA NUMBER, COMENTARIO VARCHAR2(200),"
                + " CREATE_DATE DATE," + cause + ")");
        st.execute("CREATE SEQUENCE CENOPE_SEQ_COMUN_CAUSA_HIST");
        // Left empty, so any budget id asked for is missing.
        st.execute("CREATE TABLE CENOPE_PDP_PRESUPUESTOS (ID_PDP_PRESUPUESTO NUMBER PRIMARY KEY, CODIGO_PDP VARCHAR2(40))");
    }

    @Test
    public void aWorkPermitActionTypeIsStoredUnderItsSequence() throws Exception {
        // The method attribute picks the service, and HEADER closes the content start tag before
        // the data node.
        String answer = call(CenOpePtccServlet.class, "<content method=\"CenOpePeTrTipoAccAlta\"" + HEADER
                + "<nodoDatos><des_tipoaccion>Consignar</des_tipoaccion><orden>3</orden></nodoDatos></content>");

        // 12 is the first value of CENOPE_SEQ_PETR_TIPO_ACCION.
        assertTrue(answer, answer.contains("<id_tipoaccion>12</id_tipoaccion>"));
        ResultSet rs = st.executeQuery("SELECT DES_TIPO_ACC, ORDEN, COD_USUARIO_ACT FROM CENOPE_PETR_TIPO_ACCION WHERE ID_TIPO_ACC = 12");
        assertTrue(rs.next());
        assertEquals("Consignar", rs.getString(1));
        assertEquals(3, rs.getInt(2));
        // The updating user is the user attribute of HEADER.
        assertEquals("540", rs.getString(3));
    }

    @Test
    public void aDeactivatedCauseIsClosedWithItsHistory() throws Exception {
        // The cause starts active with lock 3 and no end date, and its history table has no row
        // yet.
        st.execute("INSERT INTO CENOPE_COMUN_CAUSA (ID_CAUSA, CODIGO, DESCRIPCION, FLG_ACTIVA, FECH_INICIO, OPTIMIST_LOCK)"
                + " VALUES (77, 'C77', 'Averia caldera', 1, DATE '2026-01-01', 3)");

        String answer = call(CenOpeReportsServlet.class, "<content method=\"CenOpeCauseDesactivar\"" + HEADER
                + "<Nodo><Cause><id_cause>77</id_cause><optimist_lock>3</optimist_lock></Cause></Nodo></content>");

        // Lock 3 was sent and 4 came back, so the deactivation raised the lock by one.
        assertTrue(answer, answer.contains("<optimist_lock>4</optimist_lock>"));
        ResultSet rs = st.executeQuery("SELECT FLG_ACTIVA, FECH_FIN FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = 77");
        assertTrue(rs.next());
        assertEquals(0, rs.getInt(1));
        assertFalse(rs.getString(2) == null);
        // Ordered by history id, the creation comment comes before the deactivation comment; both
        // texts come from the bundle keys written in database.
        rs = st.executeQuery("SELECT COMENTARIO FROM CENOPE_COMUN_CAUSA_HIST WHERE ID_CAUSA = 77 ORDER BY ID_CAUSA_HIST");
        assertTrue(rs.next());
        assertEquals("Alta", rs.getString(1));
        assertTrue(rs.next());
        assertEquals("Baja", rs.getString(1));
    }

    @Test
    public void aNewVersionOfAMissingBudgetIsRefusedWithItsMessage() throws Exception {
        try {
            call(CenOpeReportsServlet.class, "<content method=\"CenOpePdpNuevaVersionPresupuestoService\"" + HEADER
                    + "<idPdp>404</idPdp></content>");
            fail("no error");
        } catch (BusinessRuleException e) {
            // This is NoDataFound with {0} filled by 0; the id 404 that was asked for does not
            // appear in the message.
            assertEquals("No datos encontrado: 0", e.getErrorDescription());
        }
    }

    @Test
    public void theOnsFileErrorAnswerIsOneXmlDocument() throws Exception {
        // The proxy answers getLocale with es_ES and getParameterNames with an empty enumeration.
        // Every other call returns null, so the servlet sees no parameters.
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { HttpServletRequest.class }, (proxy, method, args) -> method.getName().equals("getLocale")
                        ? new Locale("es", "ES") : method.getName().equals("getParameterNames") ? Collections.emptyEnumeration() : null);
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Collects every byte the servlet writes; isReady returning true means writes never wait
        // for a listener.
        final ServletOutputStream out = new ServletOutputStream() {
            public void write(int b) { body.write(b); }
            public boolean isReady() { return true; }
            public void setWriteListener(WriteListener listener) { }
        };
        // Only getOutputStream is answered, and every other call returns null.
        HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { HttpServletResponse.class }, (proxy, method, args) -> method.getName().equals("getOutputStream") ? out : null);

        new CenOpeIndispGenerateOnsFileServlet().doGet(request, response);

        // ISO-8859-1 maps each byte to one character, so decoding cannot fail whatever bytes were
        // written.
        String answer = body.toString("ISO-8859-1");
        assertTrue(answer, answer.contains("<ERROR>ERROR NO SE HAN INTRODUCIDO PARAMETROS OBLIGATORIOS</ERROR>"));
        // parse throws unless the body is a single well-formed XML document, and that is the check
        // here.
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(body.toByteArray()));
    }

    @Test
    public void thePublishedCostReportPreviewHoldsItsRows() throws Exception {
        // These tables are created inside this test, not in database.
        st.execute("CREATE TABLE CENOPE_PAFU_COSTES (ID_PAFU_COSTES NUMBER, OPTIMIST_LOCK NUMBER, ID_PAFU_TIPOS_INFORME NUMBER,"
                + " COD_GRUPO VARCHAR2(40), FEC_HOR_APLICACION_TS DATE, FEC_EDICION DATE, NUM_REVISION NUMBER,"
                + " COD_USU_RESPONSABLE VARCHAR2(40), IND_DESACTUALIZADO NUMBER, DES_OBSERVACIONES VARCHAR2(200))");
        st.execute("CREATE TABLE CENOPE_PAFU_CONST_COSTES (ID_PAFU_COSTES NUMBER, NUM_ORDEN NUMBER, NUM_POT_DESDE VARCHAR2(40),"
                + " NUM_POT_HASTA VARCHAR2(40), NUM_CARGA_PREFER VARCHAR2(40), NUM_MOLINOS VARCHAR2(40), NUM_A1 NUMBER, NUM_A2 NUMBER,"
                + " NUM_A3 NUMBER, NUM_F NUMBER, NUM_N1 NUMBER, NUM_T1 NUMBER, NUM_PC1 NUMBER, NUM_N2 NUMBER, NUM_T2 NUMBER, NUM_PC2 NUMBER,"
                + " NUM_N3 NUMBER, NUM_T3 NUMBER, NUM_PC3 NUMBER, NUM_S NUMBER, NUM_TF NUMBER)");
        st.execute("CREATE TABLE CENBDE_V_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS VARCHAR2(40), NOM_FUNCIONAL VARCHAR2(200))");
        // The alias returns its timestamp unchanged, so dates reach the report as stored.
        st.execute("CREATE ALIAS CENBDT_F_SRV_TO_USR_DATE AS 'java.sql.Timestamp f(java.sql.Timestamp t, String z) { return t; }'");
        st.execute("CREATE TABLE CENBDT_GLOBAL_CTE (DES_GLOBAL_CTE VARCHAR2(200), FEC_HOR_ACT DATE, GLOBAL_CTE VARCHAR2(200),"
                + " MODULOS VARCHAR2(10), OPTIMIST_LOCK NUMBER, VALOR VARCHAR2(200))");
        // The value XSL_COSTES is the COD_DOCUM of the stylesheet document inserted next.
        st.execute("INSERT INTO CENBDT_GLOBAL_CTE (GLOBAL_CTE, MODULOS, VALOR, OPTIMIST_LOCK) VALUES ('OPE_XSL_PAFU_COSTES', 'OPE', 'XSL_COSTES', 1)");
        String text = " VARCHAR2(200), ";
        st.execute("CREATE TABLE CENBDT_DOCUMENTOS (COD_DOCUM" + text + "COD_ESTADO_DOCUM" + text + "COD_EXTERNO" + text + "COD_TIPO_DOCUM"
                + text + "COD_USUARIO_ACT" + text + "DESC_DOCUM" + text + "DOC_BYTES BLOB, DOC_FLAG NUMBER, FECHA_ELABORACION" + text
                + "FEC_HOR_ACT DATE, FEC_HOR_CREACION DATE, FLAG_CONSOLIDADO NUMBER, FLAG_PROTEGIDO NUMBER, ID_DOCUM NUMBER, NODO" + text
                + "NOMBRE_FICHERO" + text + "OBSERVACIONES" + text + "OPTIMIST_LOCK NUMBER, PATH_DOCUM" + text + "TIPO_ALMACENAMIENTO" + text
                + "TITULO_DOCUM" + text + "VERSION_DOCUM VARCHAR2(200))");
        PreparedStatement ps = st.getConnection().prepareStatement(
                "INSERT INTO CENBDT_DOCUMENTOS (ID_DOCUM, COD_DOCUM, DOC_BYTES, NOMBRE_FICHERO) VALUES (1, 'XSL_COSTES', ?, 'costes.xsl')");
        // The stylesheet writes the text of every leaf element of the report XML as its own block
        // on an A4 page, so the page text holds each leaf value.
        ps.setBytes(1, ("<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\""
                + " xmlns:fo=\"http://www.w3.org/1999/XSL/Format\"><xsl:template match=\"/\"><fo:root><fo:layout-master-set>"
                + "<fo:simple-page-master master-name=\"p\" page-height=\"29.7cm\" page-width=\"21cm\"><fo:region-body/>"
                + "</fo:simple-page-master></fo:layout-master-set><fo:page-sequence master-reference=\"p\"><fo:flow flow-name=\"xsl-region-body\">"
                + "<xsl:for-each select=\"//*[not(*)]\"><fo:block><xsl:value-of select=\".\"/></fo:block></xsl:for-each>"
                + "</fo:flow></fo:page-sequence></fo:root></xsl:template></xsl:stylesheet>").getBytes("UTF-8"));
        ps.execute();
        // FEC_EDICION 2026-12-01 is the date expected below, printed as 01-12-2026.
        st.execute("INSERT INTO CENOPE_PAFU_COSTES (ID_PAFU_COSTES, OPTIMIST_LOCK, COD_GRUPO, FEC_EDICION, NUM_REVISION, DES_OBSERVACIONES)"
                + " VALUES (31, 1, '9002', DATE '2026-12-01', 4, 'Costes grupo dos')");
        // One constant row for report 31, so the preview has a row to print.
        st.execute("INSERT INTO CENOPE_PAFU_CONST_COSTES (ID_PAFU_COSTES, NUM_ORDEN, NUM_POT_DESDE, NUM_POT_HASTA, NUM_F)"
                + " VALUES (31, 1, '100', '200', 7.25)");

        // The report id goes in as text together with the test connection, and toByteArray gives
        // the PDF bytes.
        byte[] pdf = new CenOpePafuCostesPreviewReport().makePDFInfVigente("31", st.getConnection()).toByteArray();

        // Only the text of page 1 is read and checked.
        String page = new PdfTextExtractor(new PdfReader(pdf)).getTextFromPage(1);
        assertTrue(page, page.contains("01-12-2026"));
    }

    /**
     * The closing angle bracket ends the content start tag, so callers append body elements
     * directly after this text.
     */
    private static final String HEADER = " sessionId=\"1\" authorityId=\"1\" user=\"540\" userName=\"ocen\" language=\"es\""
            + " country=\"ES\" profileId=\"-1\">";

    @Test
    public void theLoadCurveGraphAsksForTheReadingsFromMidnight() throws Exception {
        // The method is looked up with getDeclaredMethod and opened with setAccessible, so it can
        // be called without the rest of the graph render.
        Method calculateDates = CenOpePDRGraphRender.class.getDeclaredMethod("calculateDates", Timestamp.class,
                CenBdiMeasureReadingsRequestData.class);
        calculateDates.setAccessible(true);
        CenBdiMeasureReadingsRequestData data = new CenBdiMeasureReadingsRequestData();

        // With a reference time exactly at midnight, the start date written into data must be that
        // same midnight.
        calculateDates.invoke(new CenOpePDRGraphRender(), Timestamp.valueOf("2026-01-15 00:00:00"), data);

        assertEquals(Timestamp.valueOf("2026-01-15 00:00:00"), data.getIniDate());
    }

    @Test
    public void theReferenceNodeFilterWithoutItsSettingsFileGivesAnEmptyList() throws Exception {
        // These settings have no ocen.operacion.CenOpeInterfInfGenObjectNodeRef.properties, so its header cannot be made.
        assertEquals(0, com.cydenex.ocen.operacion.domain.CenOpeInterfInfGenObjectNodeRef.getObjectNodeRef(new java.util.ArrayList(), new Long(1)).size());
    }

    private static String call(Class servlet, String xml) throws Exception {
        // The services file is the resource named after the servlet class's full name plus
        // ".services", resolved against that class.
        ServiceManager services = new ServiceManager(servlet.getResource(servlet.getName() + ".services"));
        Request request = services.getRequest(xml);
        // A new Session is made from each request.
        Result answer = services.getServiceFor(request, new Session(request)).execute(request);
        // The answer is returned as text for contains checks.
        return answer.toString();
    }

    private static void write(File dir, String name, String text) throws IOException {
        // FileWriter uses the platform's default charset; the texts written here are plain ASCII.
        FileWriter out = new FileWriter(new File(dir, name));
        out.write(text);
        out.close();
    }
}
