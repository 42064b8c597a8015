/*
 * Checks ReadFileServlet through proxied request and response objects. files() writes a settings
 * folder that names target/readfile/files as dirFile and points isf.config.dir at it. get() posts
 * the parameters fichero, directorio and content and returns the body written. The first test
 * shows which paths are answered and the second shows how the asked-for content type changes the
 * headers. Each test clears isf.config.dir at the end so that later tests do not read these
 * settings.
 */
package com.cydenex.ocen;

import static org.junit.Assert.assertEquals;

import com.cydenex.ocen.util.ReadFileServlet;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

/**
 * ReadFileServlet sends a file of the folder of its setting dirFile (or of a folder under it that
 * the request names).
 */
public class ReadFileServletTest
{
    @Test
    public void sendsOnlyFilesOfItsFolder() throws Exception
    {
        files();
        try {
            // With no directorio the name is taken under dirFile, so day/m.txt is read as
            // files/day/m.txt.
            assertEquals("measures", get("day/m.txt", null));
            // A directorio under dirFile is accepted and the name is read inside it.
            assertEquals("measures", get("m.txt", "target/readfile/files/day"));
            // other.txt exists, but its folder is above dirFile, so the body is empty.
            assertEquals("", get("other.txt", "target/readfile"));
        } finally {
            System.clearProperty("isf.config.dir");
        }
    }

    @Test
    public void sendsAFileAskedForAsAPageAsADownload() throws Exception
    {
        files();
        try {
            Map<String, String> headers = new HashMap<String, String>();
            // A text/plain request is sent inline with that type.
            assertEquals("measures", get("day/m.txt", null, "text/plain", headers));
            assertEquals("text/plain", headers.get("Content-Type"));
            headers.clear();
            // Asked for as text/html, the same file comes as an octet-stream attachment named
            // after the fichero parameter.
            assertEquals("measures", get("day/m.txt", null, "text/html", headers));
            assertEquals("application/octet-stream", headers.get("Content-Type"));
            assertEquals("attachment; filename=day/m.txt", headers.get("Content-Disposition"));
        } finally {
            System.clearProperty("isf.config.dir");
        }
    }

    /** The setting, the message bundles' settings and the files of the tests; isf.config.dir names the settings. */
    private static void files() throws Exception
    {
        File config = new File("target/readfile-config");
        new File("target/readfile/files/day").mkdirs();
        config.mkdirs();
        Files.write(new File(config, "ocen.bdi.bdm.CenBdiImportMeasurement.properties").toPath(),
            "dirFile=target/readfile/files\nlanguageCode=es\ncountryCode=ES\n".getBytes(StandardCharsets.ISO_8859_1));
        // the message bundles' folder is named from the project's root; the tests run in webapp/
        for (String name : new String[] {"ocen.general.properties", "ocen.bdi.general.properties"}) {
            String text = new String(Files.readAllBytes(new File("src/main/resources", name).toPath()), StandardCharsets.ISO_8859_1);
            // For example, a value '=webapp/src/x' is written as '=src/x'.
            Files.write(new File(config, name).toPath(), text.replace("=webapp/", "=").getBytes(StandardCharsets.ISO_8859_1));
        }
        Files.write(new File("target/readfile/files/day/m.txt").toPath(), "measures".getBytes(StandardCharsets.ISO_8859_1));
        Files.write(new File("target/readfile/other.txt").toPath(), "other".getBytes(StandardCharsets.ISO_8859_1));
        System.setProperty("isf.config.dir", config.getAbsolutePath());
    }

    /** The body that the servlet answers to a request for file fichero of folder directorio. */
    private static String get(String fichero, String directorio) throws Exception
    {
        return get(fichero, directorio, null, new HashMap<String, String>());
    }

    /** The same, for a request that names the content type content; headers gets the answer's headers. */
    private static String get(String fichero, String directorio, String content, final Map<String, String> headers) throws Exception
    {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("fichero", fichero);
        params.put("directorio", directorio);
        params.put("content", content);
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        ClassLoader loader = ReadFileServletTest.class.getClassLoader();
        // The request answers only getParameter, and every other call gives null; a parameter put
        // as null reads as absent.
        HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(loader, new Class[] {HttpServletRequest.class},
            (p, m, a) -> m.getName().equals("getParameter") ? params.get(a[0]) : null);
        // The response records setContentType and setHeader into headers and hands out a stream
        // that copies each byte into out; other calls give null.
        HttpServletResponse res = (HttpServletResponse) Proxy.newProxyInstance(loader, new Class[] {HttpServletResponse.class},
            (p, m, a) -> m.getName().equals("setContentType") ? headers.put("Content-Type", (String) a[0])
                : m.getName().equals("setHeader") ? headers.put((String) a[0], (String) a[1])
                : !m.getName().equals("getOutputStream") ? null : new ServletOutputStream() {
                public void write(int b) { out.write(b); }
                public boolean isReady() { return true; }
                public void setWriteListener(WriteListener l) { }
            });
        new ReadFileServlet().doPost(req, res);
        // ISO-8859-1 maps each byte to one character, so the body compares exactly as written.
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }
}
