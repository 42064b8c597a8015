/*
 * Stand-in for isf.db.SequenceGeneratorOracleBased of the isf framework: the next value of an
 * Oracle sequence, SELECT <name>.NEXTVAL FROM DUAL. The owner is not used.
 */
package isf.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class SequenceGeneratorOracleBased implements IExtendedSequenceGenerator
{
  public long getSequence(String name, Connection conn) throws SQLException
  {
    Statement st = conn.createStatement();
    try
    {
      ResultSet rs = st.executeQuery("SELECT " + name + ".NEXTVAL FROM DUAL");
      if (!rs.next()) throw new SQLException("Sequence " + name + " gave no value");
      return rs.getLong(1);
    }
    finally
    {
      st.close();
    }
  }

  public long getSequence(String name, String owner, Connection conn) throws SQLException
  {
    return getSequence(name, conn);
  }
}
