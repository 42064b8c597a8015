/*
 * Calls the PDF report servlet directly with proxy request and response objects and checks that
 * its answer starts with the PDF signature. Like the alarm test, it writes settings copies that
 * point propertyPath at the module's bundles, and it names the config and database folders through
 * system properties. It then seeds an element, a template on it, one configuration entry and one
 * block. It commits and closes its connection before the servlet runs. The servlet reads its
 * parameters from a map and writes either to a byte buffer or to a text buffer, and the text
 * buffer's content becomes the failure message.
 */
package com.cydenex.ocen;

import static org.junit.Assert.assertEquals;

import com.cydenex.ocen.sap.domain.CenSapCreatePdf;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

/**
 * On a database made from db/ocen-schema.sql and db/ocen-data.sql, the report servlet
 * CenSapCreatePdf answers the PDF of a template whose configuration names none of the maintenance
 * fields (desc_mtto, num_mt, data_doc_mtto). The bundle folder the settings name is given as this
 * module's own.
 */
public class SapReportPdfTest
{
    @Test
    public void aTemplateWithoutMaintenanceFieldsGivesItsPdf() throws Exception
    {
        File dir = new File("target/sappdf-config");
        dir.mkdirs();
        for (String name : new String[] { "ocen.general.properties", "ocen.sap.general.properties" }) {
            Properties settings = new Properties();
            settings.load(SapReportPdfTest.class.getResourceAsStream("/" + name));
            settings.setProperty("propertyPath", new File("src/main/resources/bundles").getAbsolutePath() + "/");
            settings.store(new FileOutputStream(new File(dir, name)), null);
        }
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        // the pool keeps its connections for the whole run, so the tests that use it share one database folder
        System.setProperty("ocen.db.dir", "target/pm-db");
        // Removes any database file an earlier run left in the shared folder.
        new File("target/pm-db/ocen.mv.db").delete();
        Class.forName("oracleh2.Driver");
        Connection c = DriverManager.getConnection("jdbc:oracleh2:./ocen", "ocen", "ocen");
        try {
            Statement st = c.createStatement();
            // Element 8100 is the node the template hangs on through ID_NODE.
            st.execute("INSERT INTO CENBDE_ELEMENTOS (ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NOM_FUNCIONAL) VALUES (8100, 'PRESA81', 'Presa')");
            // Template 8100 has type 1, subtype 1 and logo 1, and is not protected.
            st.execute("INSERT INTO CENSAP_TEMPLATES_REPORT (ID_TEMPLATE, NAME, ID_TYPE_TEMPLATE, ID_NODE, ID_SUBTYPE_TEMPLATE, ID_LOGO,"
                + " F_PROTECTED, OPTIMIST_LOCK) VALUES (8100, 'Plantilla', 1, 8100, 1, 1, 0, 1)");
            // The one configuration entry, comune, is none of the maintenance fields, so the
            // report is built without them.
            st.execute("INSERT INTO CENSAP_TEMPLATE_CONFIG (ID_TEMPLATE_CONFIG, ID_TEMPLATE, NAME, ORDEN) VALUES (8100, 8100, 'comune', 1)");
            st.execute("INSERT INTO CENSAP_TEMPLATE_BLOCK (ID_BLOCK, ID_TEMPLATE, NAME, ORDEN) VALUES (8100, 8100, 'Bloque', 1)");
            // The rows are committed and the connection closed before the servlet runs, so any
            // connection the servlet opens sees them.
            c.commit();
        } finally {
            c.close();
        }

        // The servlet reads these by name through getParameter. The data range and the graph range
        // are given the same start and end, and the flags are passed as digit strings.
        final Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("ID_TEMPLATE", "8100");
        parameters.put("FINI", "01/12/2026");
        parameters.put("FFIN", "05/12/2026");
        parameters.put("FINIGRAF", "01/12/2026");
        parameters.put("FFINGRAF", "05/12/2026");
        parameters.put("REGISTER", "0");
        parameters.put("REC_YEAR", "0");
        parameters.put("ANCHO_LINEA", "1");
        parameters.put("EXCL_VACIAS", "0");
        parameters.put("FREQ", "1");
        parameters.put("FORM_CONST", "0");
        parameters.put("LANGUAGE", "es");
        // An empty body that is already finished: read returns -1 at once.
        final ServletInputStream in = new ServletInputStream() {
            public int read() { return -1; }
            public boolean isFinished() { return true; }
            public boolean isReady() { return true; }
            public void setReadListener(ReadListener listener) { }
        };
        // In the proxy request, getParameter answers from the map (null for an unknown name),
        // getInputStream gives the empty stream, and every other call returns null. A method with
        // a primitive return type, such as getContentLength, would therefore end in a
        // NullPointerException, since a proxy cannot hand back null for a primitive.
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { HttpServletRequest.class }, (proxy, method, args) ->
                method.getName().equals("getParameter") ? parameters.get(args[0])
                : method.getName().equals("getInputStream") ? in : null);
        // body keeps the bytes written through getOutputStream, and page keeps the text written
        // through getWriter.
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        final StringWriter page = new StringWriter();
        final ServletOutputStream out = new ServletOutputStream() {
            public void write(int b) { body.write(b); }
            public boolean isReady() { return true; }
            public void setWriteListener(WriteListener listener) { }
        };
        // Each getWriter call wraps the same page buffer, and isCommitted is false. Any other call
        // returns null, which is harmless for void setters.
        HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { HttpServletResponse.class }, (proxy, method, args) ->
                method.getName().equals("getOutputStream") ? out
                : method.getName().equals("getWriter") ? new PrintWriter(page)
                : method.getName().equals("isCommitted") ? Boolean.FALSE : null);

        new CenSapCreatePdf().doPost(request, response);

        // ISO-8859-1 maps each byte to one char, so the first four chars are the first four bytes
        // unchanged.
        String answer = new String(body.toByteArray(), "ISO-8859-1");
        // An answer shorter than four chars is compared whole rather than cut; for example, an
        // empty body gives "" against %PDF. The failure message is whatever the servlet wrote to
        // its writer.
        assertEquals(page.toString(), "%PDF", answer.length() < 4 ? answer : answer.substring(0, 4));
    }
}
