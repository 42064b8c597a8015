/*
 * Writes pool and query settings into target/call-service-test, creates and fills GCTS_TRANSLATE
 * through the pool, then sends a GET_TRANSLATES_LANGUAGES query through callServiceAsString. The
 * XML answer must hold the stored row and echo the request's user attribute.
 */
package com.cydenex.ocen.util;

import static org.junit.Assert.assertTrue;

import isf.db.Pool;

import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.Statement;

import org.junit.Test;

/**
 * A named query of com.cydenex.ocen.util.qs runs in-process through CenCallServiceV10 and the
 * services file of the servlet it names (here this class stands for the servlet), on the
 * stand-in database.
 */
public class CenCallServiceV10Test {

    @Test
    public void namedQueryAnswersTheRowsStored() throws Exception {
        File dir = new File("target/call-service-test");
        dir.mkdirs();
        FileWriter w = new FileWriter(new File(dir, "isf.db.properties"));
        w.write("default=db\ndb.driver=oracleh2.Driver\ndb.url=jdbc:oracleh2:mem:callservice;DB_CLOSE_DELAY=-1\n"
                + "db.user=sa\ndb.password=\n");
        w.close();
        w = new FileWriter(new File(dir, "isf.gcqs.properties"));
        w.write("packages=com.cydenex.ocen.util.qs\n");
        w.close();
        System.setProperty("isf.config.dir", dir.getAbsolutePath());
        // The table is made and committed through the pool name the service will use, and the
        // connection is given back. DB_CLOSE_DELAY keeps the memory database alive once it is
        // freed.
        Connection conn = Pool.getInstance().getConnection("db", getClass().getName());
        Statement st = conn.createStatement();
        st.execute("CREATE TABLE GCTS_TRANSLATE (LANGUAGE VARCHAR2(100), LANGUAGE_CODE VARCHAR2(10))");
        st.execute("INSERT INTO GCTS_TRANSLATE VALUES ('Klingon', 'tlh')");
        st.close();
        conn.commit();
        Pool.getInstance().freeConnection("db", getClass().getName(), conn);

        String xml = CenCallServiceV10.callServiceAsString("/servlet/" + getClass().getName(),
                "<content method=\"GcqsQuerySystemServletAdapter\" sessionId=\"1\" authorityId=\"1\" user=\"540\""
                + " userName=\"test\" language=\"es\" country=\"ES\" profileId=\"-1\"><Query>"
                + "<method>GET_TRANSLATES_LANGUAGES</method><ArgumentList/></Query></content>", "127.0.0.1");

        // LANGUAGE_CODE comes back under the element LANGUAGE_ABBREVIATION, so the named query
        // renames that column.
        assertTrue(xml, xml.contains("<LANGUAGE>Klingon</LANGUAGE><LANGUAGE_ABBREVIATION>tlh</LANGUAGE_ABBREVIATION>"));
        assertTrue(xml, xml.contains("user=\"540\""));
    }
}
