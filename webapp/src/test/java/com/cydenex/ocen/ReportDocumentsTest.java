/*
 * Runs report servlets and a report class against a database chosen by ocen.db.dir and a copied
 * settings folder; settings() sets both once before any test. Each test writes its rows through
 * rows(), which commits them on a pool connection of the profile dbcenope. It then posts to a
 * servlet through post() or calls makePDF directly, and reads the result as text, with pdfText
 * inflating the PDF streams. clearSettings() shuts the database down after the last test so that
 * the pool's connections do not outlive it.
 */
package com.cydenex.ocen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cydenex.ocen.operacion.domain.CenOpePafuConsumosPreviewReport;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispGenerateOnsFileServlet;
import com.cydenex.ocen.operacion.servlets.CenOpePtccTarPelJasperReportServlet;
import com.cydenex.ocen.shp.servlets.CenShpDownloadReportServlet;

import isf.db.Pool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.InflaterInputStream;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The report documents the reports read from the class path and from CENBDT_DOCUMENTOS:
 * a compiled Jasper template, the XSL-FO stylesheet of a global constant and the ONS schema, on
 * rows each test puts in the database the data script creates.
 */
public class ReportDocumentsTest
{
    @BeforeClass
    public static void settings() throws Exception
    {
        // Another test class may have set the database folder already; only when none has does
        // this class take its own folder and delete the file of an earlier run.
        if (System.getProperty("ocen.db.dir") == null) {
            System.setProperty("ocen.db.dir", "target/reports-db");
            new File("target/reports-db/ocen.mv.db").delete();
        }
        // the settings name their folders from the project's root; the tests run in webapp/
        File dir = new File("target/reports-config");
        dir.mkdirs();
        // Only resource files whose text has webapp/src/ are copied, with relative paths made
        // absolute: with the parent folder at /p, '=webapp/src/x' becomes '=/p/webapp/src/x'.
        // Folders read as empty text and are skipped.
        for (File f : new File("src/main/resources").listFiles()) {
            String text = f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1) : "";
            if (text.contains("webapp/src/")) {
                String root = new File("..").getCanonicalPath() + "/";
                Files.write(new File(dir, f.getName()).toPath(), text.replace("=webapp/", "=" + root + "webapp/")
                    .replace("file:webapp/", "file:" + root + "webapp/").getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
    }

    /** The pool's connections to this database end with it, so that later tests open their own. */
    @AfterClass
    public static void clearSettings() throws Exception
    {
        System.clearProperty("isf.config.dir");
        Pool.getInstance().getConnection("dbcenope", "test").createStatement().execute("SHUTDOWN");
    }

    /**
     * Runs each statement on a pool connection and commits, then returns the connection still
     * open; the caller must free it back to the pool.
     */
    private static Connection rows(String... sql) throws Exception
    {
        Connection conn = Pool.getInstance().getConnection("dbcenope", "test");
        Statement st = conn.createStatement();
        for (String s : sql) {
            st.execute(s);
        }
        st.close();
        conn.commit();
        return conn;
    }

    /** The answer of a servlet to a POST of body with the given parameters. */
    private static byte[] post(HttpServlet servlet, String body, Map<String, String> params) throws Exception
    {
        final ByteArrayInputStream in = new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(getLoader(), new Class[] {HttpServletRequest.class},
            (p, m, a) -> {
                switch (m.getName()) {
                    // The length is counted in characters, which equals the UTF-8 byte count only
                    // for ASCII bodies such as the ones here.
                    case "getContentLength": return body.length();
                    case "getParameter": return params.get(a[0]);
                    case "getParameterNames": return Collections.enumeration(params.keySet());
                    case "getLocale": return new java.util.Locale("es", "ES");
                    // The body is read from an in-memory copy encoded as UTF-8; isFinished turns
                    // true once every byte is consumed.
                    case "getInputStream": return new ServletInputStream() {
                        public int read() { return in.read(); }
                        public boolean isFinished() { return in.available() == 0; }
                        public boolean isReady() { return true; }
                        public void setReadListener(ReadListener l) { }
                    };
                    // Any other request call, headers or attributes included, answers null.
                    default: return null;
                }
            });
        // The response ignores every call but getOutputStream, so content type and headers are not
        // checked here.
        HttpServletResponse res = (HttpServletResponse) Proxy.newProxyInstance(getLoader(), new Class[] {HttpServletResponse.class},
            (p, m, a) -> !m.getName().equals("getOutputStream") ? null : new ServletOutputStream() {
                public void write(int b) { out.write(b); }
                public boolean isReady() { return true; }
                public void setWriteListener(WriteListener l) { }
            });
        // getMethod finds public methods only, so each servlet used here must declare doPost
        // public for this reflective call to reach it.
        servlet.getClass().getMethod("doPost", HttpServletRequest.class, HttpServletResponse.class).invoke(servlet, req, res);
        return out.toByteArray();
    }

    private static ClassLoader getLoader()
    {
        return ReportDocumentsTest.class.getClassLoader();
    }

    /** The text of a PDF: its bytes with each compressed stream inflated. */
    private static String pdfText(byte[] pdf) throws Exception
    {
        String raw = new String(pdf, StandardCharsets.ISO_8859_1);
        StringBuilder text = new StringBuilder(raw);
        // Each 'stream' followed by a line end marks where deflated data may start; the pattern
        // also matches the end of 'endstream' lines.
        Matcher m = Pattern.compile("stream\r?\n").matcher(raw);
        while (m.find()) {
            // Inflating stops at the end of the compressed data, so later bytes are not read. The
            // inflated text is appended after the raw bytes, so contains finds values either way.
            try (InputStream z = new InflaterInputStream(new ByteArrayInputStream(pdf, m.end(), pdf.length - m.end()))) {
                text.append(new String(z.readAllBytes(), StandardCharsets.ISO_8859_1));
            } catch (java.io.IOException notCompressed) {
                // a stream that is not deflated is in the raw text already
            }
        }
        return text.toString();
    }

    @Test
    public void dangerCardPdfHoldsTheCardValues() throws Exception
    {
        String xml = "<CenOpePtccTarjetaPeligro><lista_tarjeta><tarjeta><cod_des>DES-4711</cod_des><unidad>GRUPO2</unidad>"
            + "<cod_pt>PT-0815</cod_pt><tarjeta>TJ-33</tarjeta><solicitante>Garcia</solicitante><generico>0</generico>"
            + "</tarjeta></lista_tarjeta></CenOpePtccTarjetaPeligro>";
        // No parameters are sent: the card values come only from the posted XML body.
        String pdf = pdfText(post(new CenOpePtccTarPelJasperReportServlet(), xml, new TreeMap<String, String>()));
        // A PDF begins with its %PDF header, which is checked before searching for values.
        assertTrue(pdf.startsWith("%PDF"));
        for (String value : new String[] {"DES-4711", "GRUPO2", "PT-0815", "TJ-33", "Garcia"}) {
            assertTrue(value, pdf.contains(value));
        }
    }

    @Test
    public void consumptionPreviewLaysOutTheRowWithTheStoredStylesheet() throws Exception
    {
        Connection conn = rows("INSERT INTO CENOPE_PAFU_CONSUMOS (ID_PAFU_CONSUMOS, NUM_CG_CFRIA_TFRIA, NUM_CF_CEMB_TTEMP,"
            + " OPTIMIST_LOCK) VALUES (97711, 123.5, 77.25, 1)");
        try {
            // makePDF takes the row id as text, together with the connection that inserted the
            // row.
            String pdf = pdfText(new CenOpePafuConsumosPreviewReport().makePDF("97711", conn).toByteArray());
            assertTrue(pdf.contains("123.5") && pdf.contains("77.25"));
        } finally {
            // Freed in finally, so a failing assertion still returns the connection to the pool.
            Pool.getInstance().freeConnection("dbcenope", "test", conn);
        }
    }

    @Test
    public void onsFileOfAnUnavailabilityPassesTheStoredSchema() throws Exception
    {
        // The rows are committed and the connection freed at once: the servlet is handed no
        // connection and reads them on its own.
        Pool.getInstance().freeConnection("dbcenope", "test", rows(
            "INSERT INTO CENOPE_INDISP_COMERCIALES (ID_INDISP, COD_INDISP, TIPO_REGISTRO, AGENTE_SOLICITANTE, AGENTE_RESPONSABLE,"
                + " TIEMPO_RETORNO, SERVICIOS, OBSERVACIONES, TIPO_PROGRAMACION, FEC_HOR_INI_TS, FEC_HOR_FIN_TS, COD_NATURALEZA,"
                + " ANTECEDENTES, COD_TIPO_INTERVENCION, COD_CARACTERIZACION, PARADA_RIESGO, COD_CLIMATICAS, PERIODO_NOCTURNO,"
                + " ANT_ANTICIPACION, FLG_CORTE, FLG_MULTI_PERDIDAS, OPTIMIST_LOCK) VALUES (96601, 'IND-96601', 'XR', 'AGSOL1',"
                + " 'AGRESP1', '4h', 'Servico A', 'Obs 1', 'CONT', TIMESTAMP '2026-12-20 06:00:00', TIMESTAMP '2026-12-21 18:00:00',"
                + " 'NAT1', 'Antec 1', 'TI1', 'CAR1', 'Risco 1', 'CLIM1', 'NOT1', 'Just 15', 0, 1, 1)",
            "INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, NOM_FUNCIONAL) VALUES (96602, 'GERADOR UG-2')",
            "INSERT INTO CENOPE_INDISP_COM_EQUIPOS (ID_INDISP_COM_EQUIPO, ID_INDISP, EQUIPO_PRINCIPAL, OPERACION_RED,"
                + " AGENTE_PROPIETARIO, COD_FAMILIA, COD_INSTALACION, COD_EQUIPO, RESTRICCION_OPERATIVA, ACTIVIDAD_MANT,"
                + " FLG_MANTENIMIENTO, EST_MODULO_GRAL, ID_SECUENCIAL_ELEMENTOS, OPTIMIST_LOCK)"
                + " VALUES (96603, 96601, 1, 0, 'AGPROP1', 'FAM1', 'INST1', 'EQ1', 25, 1, 0, 'EST1', 96602, 1)"));
        Map<String, String> params = new TreeMap<String, String>();
        params.put("COD_INSTALACION", "INST1");
        params.put("ID_INDISP", "96601");
        String xml = new String(post(new CenOpeIndispGenerateOnsFileServlet(), "", params), StandardCharsets.ISO_8859_1);
        // The equipment description comes from the CENBDE_ELEMENTOS row that the equipment row
        // names by ID_SECUENCIAL_ELEMENTOS.
        assertTrue(xml, xml.contains("<desc_equipamento>GERADOR UG-2</desc_equipamento>"));
        // The answer must carry no ERROR element, which would show the document did not pass the
        // stored schema.
        assertFalse(xml, xml.contains("<ERROR>"));
    }

    @Test
    public void dischargeReportLabelsItsValuesInWords() throws Exception
    {
        // One discharge with two process rows, F_AD 'A' and 'D'; the expected end date is that of
        // the 'D' row.
        Pool.getInstance().freeConnection("dbcenope", "test", rows(
            "INSERT INTO CENSHP_BUQUE (ID_INV_BUQUE, NOMBRE) VALUES (95011, 'LNG ARIES')",
            "INSERT INTO CENSHP_DESCARGA (ID_DESCARGA, ID_BUQUE, CARGO, LNG_DENSIDAD, OPTIMIST_LOCK) VALUES (95011, 95011, 'CARGO-95011', 450, 1)",
            "INSERT INTO CENSHP_PROCESO_DESCARGA (ID_DESCARGA, F_AD, FECHA_MEDICIONES, OPTIMIST_LOCK) VALUES"
                + " (95011, 'A', TIMESTAMP '2026-12-01 08:00:00', 1), (95011, 'D', TIMESTAMP '2026-12-02 06:30:00', 1)"));
        Map<String, String> params = new TreeMap<String, String>();
        params.put("ID_DESCARGA", "95011");
        params.put("REPORT_TYPE", "3");
        params.put("RATE", "1");
        params.put("LD", "1");
        params.put("ID_CLIENTE", "0");
        String pdf = pdfText(post(new CenShpDownloadReportServlet(), "", params));
        // Each value must follow its label written in words, with the date in day/month/year form.
        assertTrue(pdf, pdf.contains("Buque: LNG ARIES") && pdf.contains("N\u00famero de viaje: CARGO-95011")
            && pdf.contains("Fecha de fin de la descarga: 02/12/2026"));
        // Key names such as numViaje in the text would mean a label was printed as its key.
        assertFalse(pdf.contains("numViaje") || pdf.contains("pag4CalorPow"));
    }
}
