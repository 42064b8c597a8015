/*
 * Stand-in for oracle.jdbc.OracleConnection of Oracle's JDBC driver, which works only against an
 * Oracle server. The connections of oracleh2.Driver (H2 in Oracle mode) are OracleConnections;
 * callers only unwrap to this type and use the java.sql.Connection members.
 */
package oracle.jdbc;

import java.sql.Connection;

public interface OracleConnection extends Connection
{
}
