package com.cydenex.ocen.shp.servlets;

import isf.servlets.Request;
import isf.servlets.ServiceManager;
import isf.servlets.Session;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * A new database built from the war's schema and data scripts with the war's settings
 * (webapp/src/main/resources; the bundle folder made absolute in a temporary isf.config.dir, which
 * also holds the scripts), a service called through a servlet's services file and the rows a
 * query selects, for this module's tests.
 */
public final class CenShpScriptDatabase {

    private CenShpScriptDatabase() {
    }

    public static Connection open() throws Exception {
        File resources = new File("../webapp/src/main/resources").getAbsoluteFile();
        File dir = Files.createTempDirectory("shpscripts").toFile();
        // The scripts without the functions of the war's own classes, which this module cannot load.
        new File(dir, "db").mkdir();
        String schema = new String(Files.readAllBytes(new File(resources, "db/ocen-schema.sql").toPath()), "UTF-8");
        Files.write(new File(dir, "db/ocen-schema.sql").toPath(),
                schema.replaceAll("(?m)^CREATE ALIAS \\w+ FOR 'com\\.cydenex\\.ocen\\.db\\..*$", "").getBytes("UTF-8"));
        Files.copy(new File(resources, "db/ocen-data.sql").toPath(), new File(dir, "db/ocen-data.sql").toPath());
        Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] { dir.toURI().toURL(), resources.toURI().toURL() },
                Thread.currentThread().getContextClassLoader()));
        for (String family : new String[] { "ocen", "ocen.bdi", "ocen.shp" }) {
            String text = new String(Files.readAllBytes(new File(resources, family + ".general.properties").toPath()), "ISO-8859-1");
            Files.write(new File(dir, family + ".general.properties").toPath(),
                    text.replace("webapp/src/main/resources/", resources.getPath() + "/").getBytes("ISO-8859-1"));
        }
        // 006_sequence's generator is not on this module's class path: the framework's default one.
        String pool = new String(Files.readAllBytes(new File(resources, "isf.db.properties").toPath()), "ISO-8859-1");
        Files.write(new File(dir, "isf.db.properties").toPath(), pool.replaceAll("(?m)^sequenceGenerator=.*$", "").getBytes("ISO-8859-1"));
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        System.setProperty("ocen.db.dir", Files.createTempDirectory("shpscriptsdb").toString());
        Class.forName("oracleh2.Driver");
        return DriverManager.getConnection("jdbc:oracleh2:./ocen", "ocen", "ocen");
    }

    public static String call(Class servlet, String method, String fields) throws Exception {
        ServiceManager services = new ServiceManager(servlet.getResource(servlet.getName() + ".services"));
        Request request = services.getRequest("<content method=\"" + method + "\" sessionId=\"1\" authorityId=\"1\" user=\"540\""
                + " userName=\"ocen\" language=\"es\" country=\"ES\" profileId=\"-1\">" + fields + "</content>");
        return services.getServiceFor(request, new Session(request)).execute(request).toString();
    }

    /** The rows that sql selects: each value (a number as a whole number) followed by ':', or by '|' after a row's last. */
    public static String rows(Statement st, String sql) throws Exception {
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
}
