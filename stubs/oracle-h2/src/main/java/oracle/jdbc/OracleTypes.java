/*
 * Stand-in for oracle.jdbc.OracleTypes of Oracle's JDBC driver: the SQL type codes, with Oracle's
 * values.
 */
package oracle.jdbc;

public class OracleTypes
{
    public static final int ARRAY = 2003;
}
