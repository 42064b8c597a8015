/*
 * Runs named queries from com.cydenex.ocen.shp.qs through the GcqsQuerySystemServletAdapter
 * service of CenShpGcServlet, on an in-memory H2 database reached through the oracleh2 driver. The
 * class-level setup writes the pool and query-package settings to a temporary folder, points
 * isf.config.dir at it and opens the test's own connection to the same URL. Each test creates its
 * own tables and rows over that connection, sends a query request and pulls values out of the
 * answer with regular expressions. Because the database is shared by name, the service sees what
 * the test created.
 */
package com.cydenex.ocen.shp.servlets;

import static org.junit.Assert.assertEquals;

import com.cydenex.ocen.shp.servlets.gc.CenShpGcServlet;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Named queries of com.cydenex.ocen.shp.qs run through the query-system service of CenShpGcServlet.
 * Settings (pool on the in-memory H2 of stubs/oracle-h2, the query packages) go to a temporary
 * isf.config.dir.
 */
public class CenShpQuerySystemTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the named in-memory database alive while no connection is open. This
     * lets the tables the test creates reach the pool's connections.
     */
    private static final String URL = "jdbc:oracleh2:mem:shpquerysystemtest;DB_CLOSE_DELAY=-1";

    private static Statement st;

    @BeforeClass
    public static void database() throws Exception {
        File dir = Files.createTempDirectory("shpquerysystemtest").toFile();
        // Makes dbcenshp the default profile, driven by oracleh2 on the same URL.
        write(dir, "isf.db.properties", "default=dbcenshp\ndbcenshp.driver=oracleh2.Driver\ndbcenshp.url=" + URL + "\n");
        write(dir, "isf.gcqs.properties", "packages=com.cydenex.ocen.shp.qs\n");
        // Set before any service call, so that the services read the files written above.
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        // Loads the driver class so that DriverManager can resolve the oracleh2 URL.
        Class.forName("oracleh2.Driver");
        st = DriverManager.getConnection(URL).createStatement();
    }

    @Test
    public void masterDataOfThreeTypesListsTheRowsOfEachType() throws Exception {
        st.execute("CREATE TABLE CENSHP_GC_DATOS_MAESTROS (ID_GC_DATOS_MAESTROS NUMBER PRIMARY KEY, TIPO VARCHAR2(40),"
                + " CODIGO VARCHAR2(40), DESCRIPCION VARCHAR2(200), INFRAEST_ENTRADA VARCHAR2(40), INFRAEST_SALIDA VARCHAR2(40),"
                + " CATEGORIA VARCHAR2(40), PUNTO VARCHAR2(40))");
        // There is one row for each of the types 1 to 4. The request below asks only for 1, 2 and
        // 3, so CON4 must not be listed.
        st.execute("INSERT INTO CENSHP_GC_DATOS_MAESTROS (ID_GC_DATOS_MAESTROS, TIPO, CODIGO) VALUES"
                + " (1, '1', 'CLI1'), (2, '2', 'PUE2'), (3, '3', 'BUQ3'), (4, '4', 'CON4')");

        String answer = call("<Query><method>CENSHP_GC_DATOS_MAESTROS_METHOD</method><ArgumentList><argument>"
                + "<value>1</value><value>2</value><value>3</value></argument></ArgumentList></Query>");

        // codes sorts the codes, so the check does not depend on the order of the answer.
        assertEquals(answer, "BUQ3 CLI1 PUE2", codes(answer));
    }

    /** Monthly production rows of a nomination from November 2020 to January 2021 come in date order. */
    @Test
    public void nominationPercentagesListTheMonthsInDateOrderAcrossAYearEnd() throws Exception {
        st.execute("CREATE TABLE CENSHP_NOMINACION (COD_NOM VARCHAR2(40), CLIENTE NUMBER, COD_TIPO_NOM NUMBER, ESTADO NUMBER,"
                + " FECHA_GENERACION DATE, FECHA_INICIAL DATE, FECHA_FINAL DATE, OPTIMIST_LOCK NUMBER)");
        st.execute("CREATE TABLE CENSHP_NOM_TIPO_NOMINACION (COD_TIPO_NOM NUMBER, DESC_TIPO_NOM VARCHAR2(200))");
        st.execute("CREATE TABLE CENBDT_CONTRATA_EMPRESA (COD_CONTRATA NUMBER, EMP_DES_CONTRATA VARCHAR2(200))");
        st.execute("CREATE TABLE CENSHP_ESTADOS (ID_ESTADO NUMBER, DES_ESTADO VARCHAR2(200), ENTIDAD VARCHAR2(40))");
        st.execute("CREATE TABLE CENSHP_NOM_PRODUCCION (COD_NOM VARCHAR2(40), PROD_PLANIFICADA NUMBER, PROD_NOMINAL NUMBER)");
        st.execute("CREATE TABLE CENSHP_NOM_PRODUCCION_CLIENTE (COD_NOM VARCHAR2(40), ID_CLIENTE NUMBER, PORCENTAJE_PROD NUMBER,"
                + " CAPACIDAD_NOMINAL NUMBER, SHARING NUMBER)");
        st.execute("CREATE TABLE CENSHP_NOM_PRODUCCION_MES (COD_NOM VARCHAR2(40), FECHA_HORA DATE, CAPACIDAD NUMBER, ID_CLIENTE NUMBER,"
                + " PORCENTAJE NUMBER)");
        st.execute("INSERT INTO CENBDT_CONTRATA_EMPRESA VALUES (7, 'Cliente 7')");
        // The months are inserted as December, January, November. Sorting the "MM/yyyy" text would
        // put 01/2021 first, so the expected order shows that sorting is by date.
        st.execute("INSERT INTO CENSHP_NOM_PRODUCCION_MES VALUES ('N1', DATE '2020-12-01', 2500000000, 7, 40),"
                + " ('N1', DATE '2021-01-01', 2500000000, 7, 40), ('N1', DATE '2020-11-01', 2500000000, 7, 40)");

        String block = "<ArgumentList><argument value=\"N1\"/></ArgumentList>";
        // The same argument list naming N1 is sent four times in one query.
        String answer = call("<Query><method>CENSHP_NOM_HTML_PERCENTAGES</method>" + block + block + block + block + "</Query>");

        Matcher m = Pattern.compile("<FECHA_HORA>([^<]*)</FECHA_HORA>").matcher(answer);
        StringBuilder months = new StringBuilder();
        while (m.find()) {
            months.append(months.length() > 0 ? " " : "").append(m.group(1));
        }
        assertEquals(answer, "11/2020 12/2020 01/2021", months.toString());
    }

    /**
     * A TreeSet drops repeated codes and orders them, e.g. "BUQ3 CLI1 PUE2".
     */
    private static String codes(String answer) {
        TreeSet<String> codes = new TreeSet<String>();
        Matcher m = Pattern.compile("<CODIGO>([^<]*)</CODIGO>").matcher(answer);
        while (m.find()) {
            codes.add(m.group(1));
        }
        return String.join(" ", codes);
    }

    /**
     * Every query goes to the same adapter method of CenShpGcServlet, and only the request text
     * changes.
     */
    private static String call(String fields) throws Exception {
        return CenShpScriptDatabase.call(CenShpGcServlet.class, "GcqsQuerySystemServletAdapter", fields);
    }

    /**
     * Writes the text into a file named name inside dir, replacing any file already there.
     */
    private static void write(File dir, String name, String text) throws IOException {
        FileWriter out = new FileWriter(new File(dir, name));
        out.write(text);
        out.close();
    }
}
