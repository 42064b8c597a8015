/*
 * Stand-in for oracle.jdbc.OracleCallableStatement of Oracle's JDBC driver: the callable
 * statements of oracleh2.Driver. H2 has no OUT parameters, so a procedure call with OUT
 * parameters runs an H2 function (CREATE ALIAS) that takes every parameter (the OUT ones as NULL)
 * and returns the value of the OUT parameter; with several, a result row holding them in order.
 */
package oracle.jdbc;

import java.sql.CallableStatement;
import java.sql.SQLException;

import oracle.sql.ARRAY;

public interface OracleCallableStatement extends CallableStatement
{
    ARRAY getARRAY(int parameterIndex) throws SQLException;
}
