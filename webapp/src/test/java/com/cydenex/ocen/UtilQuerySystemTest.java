/*
 * Runs the production-status query method directly on a connection to an in-memory database and
 * checks one of its named result sets. The test inserts two activities of workflow 7 and three
 * events, all belonging to the first activity. It then reads the event count of each activity.
 */
package com.cydenex.ocen;

import static org.junit.Assert.assertEquals;

import com.cydenex.ocen.util.qs.GET_PRODUCTION_STATUS;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/**
 * Query-system methods of 005_util run through the driver on a database made from the schema and
 * data scripts, on rows each test inserts.
 */
public class UtilQuerySystemTest
{
    @Test
    public void productionStatusCountsEachEventOfAnActivity() throws Exception
    {
        Class.forName("oracleh2.Driver");
        Connection c = DriverManager.getConnection("jdbc:oracleh2:mem:utilqs;DB_CLOSE_DELAY=-1", "ocen", "ocen");
        try {
            Statement st = c.createStatement();
            st.execute("INSERT INTO GCWS_ACTIVITY (ACTIVITY_ID, ACTIVITY_NAME, CODE_USER, WORKFLOW_ID) VALUES"
                + " (71, 'Load', 'A1', 7), (72, 'Check', 'A2', 7)");
            // All three events belong to activity 71, so 'A1' should count 3 and 'A2' none.
            st.execute("INSERT INTO GCWS_ACTIVITY_EVENT (ACTIVITY_EVENT_ID, ACTIVITY_ID, WORKFLOW_ID) VALUES"
                + " (1, 71, 7), (2, 71, 7), (3, 71, 7)");
            st.close();
            // The argument is a vector of blocks; its one block holds the workflow id as the
            // string "7".
            Vector block = new Vector(Arrays.asList("7"));
            GET_PRODUCTION_STATUS m = new GET_PRODUCTION_STATUS();
            m.setConnection(c);
            m.execute("GET_PRODUCTION_STATUS", new Vector(Arrays.asList(block)));
            ResultSet rs = m.getResultSet("GET_PRODUCTION_EVENT_COUNT");
            List<String> counters = new ArrayList<String>();
            while (rs.next()) {
                counters.add(rs.getString("CODE") + "=" + rs.getInt("COUNTER"));
            }
            // Called only after the rows are read, so the result set is still open while the loop
            // runs.
            m.closeStatements();
            // Comparing lists also checks the order: A1's row before A2's.
            assertEquals(Arrays.asList("A1=3", "A2=0"), counters);
        } finally {
            c.close();
        }
    }
}
