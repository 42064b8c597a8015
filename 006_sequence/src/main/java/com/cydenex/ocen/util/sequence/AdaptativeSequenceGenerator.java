/*
 * Routes each sequence request by the JDBC driver name of the given connection: names containing
 * "POSTGRE" in any case go to one held PostgreSequenceGenerator, and all others go to a new
 * SequenceGeneratorOracleBased. Both getSequence overloads apply the same test. equals, hashCode
 * and toString defer to the held Postgres generator.
 */
package com.cydenex.ocen.util.sequence;

import isf.db.IExtendedSequenceGenerator;
import isf.db.SequenceGeneratorOracleBased;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

public class AdaptativeSequenceGenerator implements IExtendedSequenceGenerator
{
    private PostgreSequenceGenerator src;

    public AdaptativeSequenceGenerator() {
        super();
        this.src = new PostgreSequenceGenerator();
    }
    
    /*
     * (non-Javadoc)
     * @see isf.db.ISequenceGenerator#getSequence(java.lang.String, java.sql.Connection)
     */
    public long getSequence(String name, Connection conn) throws SQLException {
        long nextValue = 1;
        DatabaseMetaData metaData = conn.getMetaData();
        String databaseName = metaData.getDriverName();
        // For example, a driver name of "PostgreSQL JDBC Driver" upper-cases to contain "POSTGRE"
        // and uses src, while any other name takes the Oracle branch.
        if (databaseName.toUpperCase().indexOf("POSTGRE") >= 0) {
            nextValue = this.src.getSequence(name, conn);
        }
        else {
            // The Oracle-based generator is built per call rather than kept in a field.
            SequenceGeneratorOracleBased oracleBased = new SequenceGeneratorOracleBased();
            nextValue = oracleBased.getSequence(name, conn);
        }
        return nextValue;
    }
    
    public int hashCode() {
        return this.src.hashCode();
    }

    /* (non-Javadoc)
     * @see isf.db.IExtendedSequenceGenerator#getSequence(java.lang.String, java.lang.String, java.sql.Connection)
     */
    @Override
    public long getSequence(String sequenceName, String owner, Connection conn) throws SQLException {
        long nextValue = 1;
        DatabaseMetaData metaData = conn.getMetaData();
        String databaseName = metaData.getDriverName();
        if (databaseName.toUpperCase().indexOf("POSTGRE") >= 0) {
            // The owner is passed through, but the Postgres delegate ignores it and uses only the
            // sequence name.
            nextValue = this.src.getSequence(sequenceName, owner, conn);
        }
        else {
            SequenceGeneratorOracleBased oracleBased = new SequenceGeneratorOracleBased();
            nextValue = oracleBased.getSequence(sequenceName, owner, conn);
        }
        return nextValue;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object arg0) {
        // Equality is decided by the held Postgres generator, not by this wrapper.
        return this.src.equals(arg0);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return this.src.toString();
    }

}
