/*
 * Stand-in for isf.persistence.gcls.GcgcLock of the isf framework: the framework's register
 * locks, table GCGC_LOCK (COD_ENTITY, ENTITY_ID, LOCK_USER_ID, LOCK_USERNAME, TIME_OUT in
 * seconds, CREATE_DATE, UPDATE_PROGRAM). isf.domain.gcls.GclsRegisterBlock takes and frees them.
 */
package isf.persistence.gcls;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class GcgcLock
{
  /** Numero de bloqueos que cumplen where (texto SQL, puede ser vacio) */
  public static long countByCriteria(Connection conn, String where) throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM GCGC_LOCK ";
    if (where != null && where.trim().length() > 0) query += "WHERE " + where;
    Statement st = conn.createStatement();
    try
    {
      ResultSet rs = st.executeQuery(query);
      rs.next();
      return rs.getLong("RECORD_COUNT");
    }
    finally
    {
      st.close();
    }
  }
}
