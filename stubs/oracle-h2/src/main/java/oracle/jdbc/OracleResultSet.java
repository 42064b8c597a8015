/*
 * Stand-in for oracle.jdbc.OracleResultSet of Oracle's JDBC driver: the result sets of
 * oracleh2.Driver. getBLOB and getCLOB give the LOB of a column; read from a
 * SELECT .. FROM table WHERE .. FOR UPDATE, writing into the LOB writes into that row.
 */
package oracle.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.BLOB;
import oracle.sql.CLOB;

public interface OracleResultSet extends ResultSet
{
    BLOB getBLOB(String columnName) throws SQLException;

    CLOB getCLOB(String columnName) throws SQLException;
}
