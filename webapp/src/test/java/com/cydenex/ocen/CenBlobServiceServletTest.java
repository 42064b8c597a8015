/*
 * Tests the blob servlet's select operation against an H2 test database. A class setup inserts one
 * row holding binary bytes, and each test posts a multipart form to the servlet through proxy
 * request and response objects, then reads back the bytes written and the headers set. The tests
 * check that the blob comes back byte for byte with the statement's literal case kept. They also
 * check that a download name from one request is not reused by the next request on the same
 * servlet, and that no download header is set when no row is found.
 */
package com.cydenex.ocen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.cydenex.ocen.util.CenBlobServiceServlet;

import isf.db.Pool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The blob service's select (operation 2) answers the blob of the row its statement selects, as
 * a download named by the form's field nomFichero.
 */
public class CenBlobServiceServletTest
{
    /**
     * The bytes include a CR LF, 0xff and a zero, so any text conversion of the blob would change
     * them.
     */
    private static final byte[] BLOB = {'P', 'K', 3, 4, '\r', '\n', (byte) 0xff, 0};

    private static final String SELECT = "SELECT REPORT_BLOB FROM CENOPE_BALANCE_REP_VALIDATION WHERE DESCRIPTION = 'Mixed Case';";

    @BeforeClass
    public static void row() throws Exception
    {
        System.setProperty("ocen.db.dir", "target/pm-db");
        Connection conn = Pool.getInstance().getConnection("dbcenope", "test");
        try {
            // Deleting id -64 first lets the setup run again on a database left from an earlier
            // run.
            conn.createStatement().execute("DELETE FROM CENOPE_BALANCE_REP_VALIDATION WHERE ID_BALANCE_REP_VALIDATION = -64");
            PreparedStatement ps = conn.prepareStatement("INSERT INTO CENOPE_BALANCE_REP_VALIDATION (ID_BALANCE_REP_VALIDATION, DESCRIPTION, REPORT_BLOB) VALUES (-64, 'Mixed Case', ?)");
            ps.setBytes(1, BLOB);
            ps.executeUpdate();
            ps.close();
            conn.commit();
        } finally {
            Pool.getInstance().freeConnection("dbcenope", "test", conn);
        }
    }

    @Test
    public void selectKeepsTheCaseOfItsLiterals() throws Exception
    {
        Map<String, String> headers = new HashMap<String, String>();
        assertArrayEquals(BLOB, post(new CenBlobServiceServlet(), headers, "dbProfile", "dbcenope", "blobOp", "2", "textarea", SELECT));
    }

    @Test
    public void aLaterRequestDoesNotKeepTheFieldsOfAnEarlierOne() throws Exception
    {
        CenBlobServiceServlet servlet = new CenBlobServiceServlet();
        Map<String, String> headers = new HashMap<String, String>();
        post(servlet, headers, "dbProfile", "dbcenope", "blobOp", "2", "textarea", SELECT, "nomFichero", "a.zip");
        // remove clears the header, so the next check sees only what the second request set.
        assertEquals("attachment; filename=\"a.zip\"", headers.remove("Content-Disposition"));
        post(servlet, headers, "dbProfile", "dbcenope", "blobOp", "2", "textarea", SELECT);
        assertEquals(null, headers.get("Content-Disposition"));
    }

    @Test
    public void aSelectThatFindsNoRowIsNoDownload() throws Exception
    {
        Map<String, String> headers = new HashMap<String, String>();
        // 'Other Case' matches no inserted row, so the servlet must set no download header even
        // though nomFichero is given.
        post(new CenBlobServiceServlet(), headers, "dbProfile", "dbcenope", "blobOp", "2", "nomFichero", "a.zip",
            "textarea", "SELECT REPORT_BLOB FROM CENOPE_BALANCE_REP_VALIDATION WHERE DESCRIPTION = 'Other Case';");
        assertEquals(null, headers.get("Content-Disposition"));
    }

    /** The answer of the servlet to a multipart form of the given field names and values; its headers go to headers. */
    private static byte[] post(CenBlobServiceServlet servlet, final Map<String, String> headers, String... fields) throws Exception
    {
        StringBuilder form = new StringBuilder();
        // fields alternate name and value; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            form.append("--XyZ\r\nContent-Disposition: form-data; name=\"").append(fields[i]).append("\"\r\n\r\n").append(fields[i + 1]).append("\r\n");
        }
        // ISO-8859-1 turns each character into one byte, so body.length is the byte count that
        // getContentLength reports.
        final byte[] body = form.append("--XyZ--\r\n").toString().getBytes(StandardCharsets.ISO_8859_1);
        final ByteArrayInputStream in = new ByteArrayInputStream(body);
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        ClassLoader loader = CenBlobServiceServletTest.class.getClassLoader();
        // Only these four methods are answered and every other one returns null. A null answer for
        // a method with a primitive return type makes the proxy throw NullPointerException, so a
        // servlet that calls such a method needs a case here.
        HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(loader, new Class[] {HttpServletRequest.class},
            (p, m, a) -> {
                switch (m.getName()) {
                    case "getMethod": return "POST";
                    case "getContentType": return "multipart/form-data; boundary=XyZ";
                    case "getContentLength": return body.length;
                    // Each call returns a new stream, but all of them read the same in, so reading
                    // continues where the last read stopped.
                    case "getInputStream": return new ServletInputStream() {
                        public int read() { return in.read(); }
                        public boolean isFinished() { return in.available() == 0; }
                        public boolean isReady() { return true; }
                        public void setReadListener(ReadListener l) { }
                    };
                    default: return null;
                }
            });
        HttpServletResponse res = (HttpServletResponse) Proxy.newProxyInstance(loader, new Class[] {HttpServletResponse.class},
            (p, m, a) -> {
                // Only setHeader is recorded; addHeader and content type calls are dropped.
                if (m.getName().equals("setHeader")) {
                    headers.put((String) a[0], (String) a[1]);
                }
                // getOutputStream returns a stream into out, and post returns out's bytes as the
                // servlet's answer.
                return !m.getName().equals("getOutputStream") ? null : new ServletOutputStream() {
                    public void write(int b) { out.write(b); }
                    public boolean isReady() { return true; }
                    public void setWriteListener(WriteListener l) { }
                };
            });
        servlet.doPost(req, res);
        return out.toByteArray();
    }
}
