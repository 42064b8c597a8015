/*
 * Stand-in for isf.db.Pool of the isf framework: the one connection pool every service, query
 * and persistence class uses (settings: see BasicPool). Adds the calls without a profile, which
 * use the default profile, and getSequence(owner), the next value of the pool-wide sequence.
 */
package isf.db;

import isf.util.PropertiesLoader;

import java.sql.Connection;
import java.sql.SQLException;

public class Pool extends BasicPool
{
  private static Pool instance = null;

  private Pool()
  {
    super(PropertiesLoader.getInstance().getProperties(FILE_PROPERTIES));
  }

  public static synchronized Pool getInstance()
  {
    if (instance == null) instance = new Pool();
    return instance;
  }

  public Connection getConnection()
  {
    return getConnection(defaultProfile(), "");
  }

  public void freeConnection(String profile, Connection conn)
  {
    freeConnection(profile, "", conn);
  }

  public void freeConnection(Connection conn)
  {
    if (conn == null) return;
    Profile p = profileOf(conn);
    if (p != null) p.giveBack(conn);
  }

  /** Siguiente valor de la secuencia del pool (clave sequence), pedido para owner */
  public long getSequence(String owner) throws SQLException
  {
    Connection conn = getConnection(defaultProfile(), owner);
    try
    {
      return SequenceGeneratorManager.getInstance().getDefaultGenerator()
        .getSequence(properties.getProperty("sequence", "").trim(), owner, conn);
    }
    finally
    {
      freeConnection(defaultProfile(), owner, conn);
    }
  }

  private String defaultProfile()
  {
    return properties.getProperty("default", "").trim();
  }
}
