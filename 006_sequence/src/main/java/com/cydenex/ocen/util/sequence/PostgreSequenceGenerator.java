package com.cydenex.ocen.util.sequence;

import isf.db.IExtendedSequenceGenerator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;

public class PostgreSequenceGenerator implements IExtendedSequenceGenerator {

    /* (non-Javadoc)
     * @see isf.db.ISequenceGenerator#getSequence(java.lang.String, java.sql.Connection)
     */
    public long getSequence(String sequentialName, Connection conn) throws SQLException {
        ResultSet rs = null;
        PreparedStatement stmt = null;
        // Stays 1 if NEXTVAL returns no row.
        long nextValue = 1;
        Savepoint savepoint = conn.getAutoCommit() ? null : conn.setSavepoint();
        try {
            stmt = conn.prepareStatement("SELECT NEXTVAL('" + sequentialName + "')");
            rs = stmt.executeQuery();
            if (rs.next()) {
                nextValue = rs.getLong(1);
            }
            rs.close();
        }
        catch (SQLException e) {
            // Any SQLException from the query is taken to mean the sequence does not exist. It is created
            // starting at 1 and the same prepared query runs again, so a new sequence yields 1
            // first. An error on the rerun propagates.
            if (stmt == null) {
                throw e;
            }
            try {
                if (savepoint != null) {
                    conn.rollback(savepoint);
                }
                Statement st = conn.createStatement();
                st.executeUpdate("CREATE SEQUENCE " + sequentialName + " START WITH 1");
                st.close();
                rs = stmt.executeQuery();
                if (rs.next()) {
                    nextValue = rs.getLong(1);
                }
            }
            catch (SQLException e2) {
                e2.addSuppressed(e);
                throw e2;
            }
        }
        finally {
            if (stmt != null) {
                stmt.close();
            }
        }
        if (savepoint != null) {
            conn.releaseSavepoint(savepoint);
        }
        return nextValue;
    }

    /* (non-Javadoc)
     * @see isf.db.IExtendedSequenceGenerator#getSequence(java.lang.String, java.lang.String, java.sql.Connection)
     */
    @Override
    public long getSequence(String sequentialName, String user, Connection conn) throws SQLException {
        // The owner is ignored; the sequence is found by name alone.
        return getSequence(sequentialName, conn);
    }
}
