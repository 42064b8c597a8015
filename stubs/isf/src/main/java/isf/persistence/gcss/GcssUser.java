/*
 * Stand-in for isf.persistence.gcss.GcssUser of the isf framework: a row of the framework's user
 * table GCSS_USER (USER_ID, NAME, LOGIN_NAME are the columns read here).
 */
package isf.persistence.gcss;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class GcssUser
{
  private long userId;
  private String name;
  private String loginName;

  public long getUserId()
  {
    return userId;
  }

  public String getName()
  {
    return name;
  }

  public String getLoginName()
  {
    return loginName;
  }

  private void loadResultSet(ResultSet rs) throws SQLException
  {
    userId = rs.getLong("USER_ID");
    name = rs.getString("NAME");
    loginName = rs.getString("LOGIN_NAME");
  }

  /** El usuario de clave userId, o null si no existe */
  public static GcssUser read(Connection conn, long userId) throws SQLException
  {
    PreparedStatement ps = conn.prepareStatement("SELECT * FROM GCSS_USER WHERE USER_ID = ?");
    try
    {
      ps.setLong(1, userId);
      ResultSet rs = ps.executeQuery();
      if (!rs.next()) return null;
      GcssUser user = new GcssUser();
      user.loadResultSet(rs);
      return user;
    }
    finally
    {
      ps.close();
    }
  }

  /** Los usuarios que cumplen where (texto SQL, puede ser vacio), ordenados por sort */
  public static Vector search(Connection conn, String where, String sort) throws SQLException
  {
    String query = "SELECT * FROM GCSS_USER ";
    if (where != null && where.trim().length() > 0) query += "WHERE " + where + " ";
    if (sort != null && sort.trim().length() > 0) query += "ORDER BY " + sort;
    Statement st = conn.createStatement();
    try
    {
      ResultSet rs = st.executeQuery(query);
      Vector users = new Vector();
      while (rs.next())
      {
        GcssUser user = new GcssUser();
        user.loadResultSet(rs);
        users.addElement(user);
      }
      return users;
    }
    finally
    {
      st.close();
    }
  }
}
