/*
 * Checks the transaction handling of CenOpeStandardService through anonymous subclasses that
 * insert a row with the connection their ExecuteObject supplies. A normal end must commit the row
 * and return exactly what getResult gives. A CenBusinessRuleException must roll the row back and
 * reach the caller as a plain BusinessRuleException with the same number, code and formatted text.
 * setUp writes the pool and bundle settings before any service reads them, and keeps its own
 * connection in db so stored can count rows apart from the service. The two tests insert different
 * names into the shared table, so they hold in either order.
 */
package com.cydenex.ocen.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.servlets.BusinessRuleException;
import isf.servlets.RequestDOMImp;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.xml.DOMHelper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A standard service runs in one transaction: committed when executeBusiness ends, rolled back
 * and answered as a BusinessRuleException when it breaks a rule. Settings (pool on the in-memory
 * H2 of stubs/oracle-h2, bundle files) go to a temporary isf.config.dir.
 */
public class CenStandardServiceTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the named in-memory database alive when no connection is open, so
     * pool connections and db see the same table.
     */
    private static final String URL = "jdbc:oracleh2:mem:domaintest;DB_CLOSE_DELAY=-1";

    private static Connection db;

    @BeforeClass
    public static void setUp() throws Exception {
        try {
            Class.forName("oracleh2.Driver");
        }
        catch (ClassNotFoundException e) {
            // A failed assumption in @BeforeClass marks every test of the class skipped rather
            // than failed.
            Assume.assumeTrue("oracle-h2 is not on the test class path", false);
        }
        File dir = Files.createTempDirectory("domaintest").toFile();
        String path = dir.getAbsolutePath() + File.separator;
        // The pool's default name points at the same URL as db, so the service and the test work
        // on one database.
        write(dir, "isf.db.properties", "default=dbcenope\ndbcenope.driver=oracleh2.Driver\ndbcenope.url=" + URL + "\n");
        write(dir, "ocen.bundle.properties", "deviceType=file\n");
        // Backslashes are turned into forward slashes because a backslash in a properties value is
        // read as an escape and would be dropped.
        write(dir, "ocen.general.properties", "propertyPath=" + path.replace("\\", "/") + "\n");
        write(dir, "ocen.operacion.bundle.properties", "deviceType=file\n");
        write(dir, "ocen.operacion.general.properties", "propertyPath=" + path.replace("\\", "/") + "\n");
        write(dir, "CenResourceBundle_es.properties", "");
        // {0} is filled by getBundleValue. With "undone" it gives "No se admite undone", the text
        // asserted below.
        write(dir, "CenOpeResourceBundle_es.properties", "TestRule=No se admite {0}\n");
        // Set only after every file exists, and before the first service loads its settings.
        System.setProperty("isf.config.dir", dir.getAbsolutePath());

        db = DriverManager.getConnection(URL);
        // The table is created once for the class and never emptied, which is why each test uses
        // its own name.
        db.createStatement().execute("CREATE TABLE TEST_DOMAIN (NAME VARCHAR2(20))");
    }

    @Test
    public void executeCommitsTheWorkAndAnswersTheResult() throws Exception {
        final Result RESULT = new ResultDOMImpl();
        Result answer = new CenOpeStandardService() {
            protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
                insert(object, "kept");
                // The result travels through the ExecuteObject: executeBusiness stores it and
                // getResult reads it back for execute to return.
                object.setBusinessObject(RESULT);
            }

            protected Result getResult(ExecuteObject object) {
                return (Result) object.getBusinessObject();
            }
        }.execute(request());

        assertSame(RESULT, answer);
        assertTrue(stored("kept"));
    }

    @Test
    public void aBrokenRuleRollsBackAndIsAnsweredAsBusinessRuleException() throws Exception {
        CenOpeStandardService service = new CenOpeStandardService() {
            protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
                insert(object, "undone");
                // -100 and "TestRule" are the number and code the catch block expects to survive
                // the conversion.
                throw new CenBusinessRuleException(-100, "TestRule",
                        object.getBundleValue("TestRule", new Object[] { "undone" }));
            }

            protected Result getResult(ExecuteObject object) {
                return null;
            }
        };
        try {
            service.execute(request());
            fail("the rule was not reported");
        }
        catch (BusinessRuleException e) {
            // The service answers with a BusinessRuleException that is not the subclass it
            // received, keeping number, code and description.
            assertFalse(e instanceof CenBusinessRuleException);
            assertEquals(-100, e.getErrorCode());
            assertEquals("TestRule", e.getCode());
            assertEquals("No se admite undone", e.getErrorDescription());
        }
        // The row inserted before the throw must be gone, which shows the transaction was rolled
        // back.
        assertFalse(stored("undone"));
    }

    private static void insert(ExecuteObject object, String name) throws CenBusinessRuleException {
        try {
            PreparedStatement ps = object.getConnection().prepareStatement("INSERT INTO TEST_DOMAIN (NAME) VALUES (?)");
            ps.setString(1, name);
            ps.executeUpdate();
            ps.close();
        }
        catch (SQLException e) {
            // A SQL failure becomes a rule exception so it fits what executeBusiness declares.
            throw new CenBusinessRuleException(-100, "ErrorWhileOperatingDatabase", e.toString());
        }
    }

    private static boolean stored(String name) throws SQLException {
        PreparedStatement ps = db.prepareStatement("SELECT COUNT(*) FROM TEST_DOMAIN WHERE NAME = ?");
        ps.setString(1, name);
        java.sql.ResultSet rs = ps.executeQuery();
        // COUNT(*) always yields one row, so the result of next() is not checked.
        rs.next();
        boolean found = rs.getInt(1) > 0;
        ps.close();
        return found;
    }

    private static RequestDOMImp request() throws Exception {
        // language "es" and country "ES" select the Spanish bundle files written in setUp.
        return new RequestDOMImp(DOMHelper.stringToDOM("<content method=\"Test\" user=\"540\" userName=\"test\""
                + " language=\"es\" country=\"ES\" profileId=\"-1\"/>"));
    }

    private static void write(File dir, String name, String text) throws IOException {
        FileWriter out = new FileWriter(new File(dir, name));
        out.write(text);
        out.close();
    }
}
