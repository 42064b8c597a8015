/*
 * Each test creates the document table and its entity link table in its own in-memory database. It
 * then calls getLastDocumentSequence for an entity id and compares the number returned.
 */
package com.cydenex.ocen.operacion.persistence;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.Test;

/**
 * The last document number of a network outage (CenOpeDereNew numbers its documents from it) is
 * read on the Oracle stand-in: the highest number that ends the outage's document codes.
 */
public class CenOpeDereHelperTest {

    @Test
    public void lastDocumentSequenceIsHighestOfTheOutage() throws Exception {
        // Loading the driver class registers it with DriverManager before a connection is
        // requested.
        Class.forName("oracleh2.Driver");
        // Each test uses a different database name, so their rows never mix while
        // DB_CLOSE_DELAY=-1 keeps both open.
        Connection conn = DriverManager.getConnection("jdbc:oracleh2:mem:deredocs;DB_CLOSE_DELAY=-1", "sa", "");
        Statement st = conn.createStatement();
        st.execute("CREATE TABLE CENBDT_DOCUMENTOS (ID_DOCUM NUMBER, COD_DOCUM VARCHAR2(100))");
        st.execute("CREATE TABLE CENBDT_DOC_ENTIDADES_DOCUM (ID_DOCUM NUMBER, ID_ENTIDAD NUMBER, ID_TIPO_ENTIDAD NUMBER)");
        // Entity 7 owns documents ending in 1 and 3; document 3 ends in 5 but belongs to entity 8,
        // so 5 must not be returned for entity 7.
        st.execute("INSERT INTO CENBDT_DOCUMENTOS VALUES (1, 'DERE-7-1'), (2, 'DERE-7-3'), (3, 'DERE-8-5')");
        st.execute("INSERT INTO CENBDT_DOC_ENTIDADES_DOCUM VALUES (1, 7, 17), (2, 7, 17), (3, 8, 17)");

        assertEquals(3, CenOpeDereHelper.getLastDocumentSequence(conn, 7));
        // Entity 9 has no documents, so the result is 0.
        assertEquals(0, CenOpeDereHelper.getLastDocumentSequence(conn, 9));
        conn.close();
    }

    @Test
    public void lastDocumentSequenceReadsTwoDigitNumbers() throws Exception {
        Class.forName("oracleh2.Driver");
        Connection conn = DriverManager.getConnection("jdbc:oracleh2:mem:deredocs10;DB_CLOSE_DELAY=-1", "sa", "");
        Statement st = conn.createStatement();
        st.execute("CREATE TABLE CENBDT_DOCUMENTOS (ID_DOCUM NUMBER, COD_DOCUM VARCHAR2(100))");
        st.execute("CREATE TABLE CENBDT_DOC_ENTIDADES_DOCUM (ID_DOCUM NUMBER, ID_ENTIDAD NUMBER, ID_TIPO_ENTIDAD NUMBER)");
        // Codes ending _9 and _10: compared as text 9 would win, so an expected 10 shows the
        // ending is compared as a number.
        st.execute("INSERT INTO CENBDT_DOCUMENTOS VALUES (1, 'F1-00042-2026_9'), (2, 'F1-00042-2026_10')");
        st.execute("INSERT INTO CENBDT_DOC_ENTIDADES_DOCUM VALUES (1, 7, 17), (2, 7, 17)");

        assertEquals(10, CenOpeDereHelper.getLastDocumentSequence(conn, 7));
        conn.close();
    }
}
