/*
 * Stand-in for isf.db.BasicPool of the isf framework: the connection pool. Profiles come from
 * isf.db.properties (read with isf.util.PropertiesLoader: classpath or the isf.config.dir
 * folder); every <profile>.url key makes a profile (dbcenope, dbcenbdi, ...):
 *   default             = dbcenope                profile of getConnection() and getSequence(owner)
 *   sequence            = ISF_SEQUENCE            sequence of Pool.getSequence(owner)
 *   sequenceGenerator   = class of the default generator (see SequenceGeneratorManager)
 *   <profile>.driver    = JDBC driver class, loaded by name (oracleh2.Driver)
 *   <profile>.url       = JDBC URL (jdbc:oracleh2:./target/db/ocen;AUTO_SERVER=TRUE)
 *   <profile>.user, <profile>.password
 *   <profile>.size      = freed connections kept open for reuse (10 by default)
 * Connections are lent with autocommit off (callers commit); a freed connection is rolled back
 * and kept for the next caller, or closed when size connections are already kept. A kept
 * connection found closed is dropped. A connection that cannot be opened (or an unknown profile)
 * is an IllegalStateException holding the SQLException: callers do not catch SQLException there.
 */
package isf.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;

public class BasicPool implements IPool
{
  /** Nombre del fichero de configuracion del pool */
  public static final String FILE_PROPERTIES = "isf.db.properties";

  protected final Properties properties;

  private final Map<String, Profile> profiles = new HashMap<String, Profile>();

  protected BasicPool(Properties properties)
  {
    this.properties = properties;
    for (String key : properties.stringPropertyNames())
      if (key.endsWith(".url"))
      {
        String name = key.substring(0, key.length() - ".url".length());
        profiles.put(name, new Profile(name));
      }
  }

  public static BasicPool getInstance()
  {
    return Pool.getInstance();
  }

  public Connection getConnection(String profile, String owner)
  {
    try
    {
      return profile(profile).lend(owner == null ? "" : owner);
    }
    catch (SQLException e)
    {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  public void freeConnection(String profile, String owner, Connection conn)
  {
    Profile p = profiles.get(profile);
    if (p != null && conn != null) p.giveBack(conn);
  }

  /**
   * Saca del pool la conexion prestada cuyo hashCode es hash y la cierra, confirmando antes su
   * transaccion si bOpera o deshaciendola si no.
   */
  public void deleteConnection(int hash, String profile, boolean bOpera) throws SQLException
  {
    Connection conn = profile(profile).remove(hash);
    if (conn == null) return;
    try
    {
      if (bOpera) conn.commit();
      else conn.rollback();
    }
    finally
    {
      conn.close();
    }
  }

  public PoolProfileStatistics getProfileStatistics(String profile)
  {
    Profile p = profiles.get(profile);
    if (p == null)
      return new PoolProfileStatistics(profile, new HashSet(), new HashSet(), new HashMap());
    return p.statistics();
  }

  /** Nombres de los perfiles configurados */
  public String[] getProfileNames()
  {
    return profiles.keySet().toArray(new String[0]);
  }

  protected Profile profile(String name) throws SQLException
  {
    Profile p = profiles.get(name);
    if (p == null) throw new SQLException("Unknown pool profile " + name + " (" + FILE_PROPERTIES + ")");
    return p;
  }

  protected Profile profileOf(Connection conn)
  {
    for (Profile p : profiles.values())
      if (p.lends(conn)) return p;
    return null;
  }

  protected class Profile
  {
    private final String name;
    private final LinkedList<Connection> free = new LinkedList<Connection>();
    private final Map<Connection, String> assigned = new IdentityHashMap<Connection, String>();
    private boolean driverLoaded = false;

    Profile(String name)
    {
      this.name = name;
    }

    private String setting(String key, String byDefault)
    {
      return properties.getProperty(name + "." + key, byDefault).trim();
    }

    synchronized Connection lend(String owner) throws SQLException
    {
      Connection conn = null;
      while (conn == null && !free.isEmpty())
      {
        conn = free.removeFirst();
        // a free connection whose database went away (the process serving a shared file
        // database ended) is dropped, and a new one opened
        if (conn.isClosed() || !conn.isValid(5)) conn = null;
      }
      if (conn == null)
      {
        if (!driverLoaded)
        {
          try
          {
            Class.forName(setting("driver", ""));
          }
          catch (ClassNotFoundException e)
          {
            throw new SQLException("JDBC driver of pool profile " + name + " not found: " + e.getMessage());
          }
          driverLoaded = true;
        }
        conn = DriverManager.getConnection(setting("url", ""), setting("user", ""), setting("password", ""));
      }
      conn.setAutoCommit(false);
      assigned.put(conn, owner);
      return conn;
    }

    synchronized void giveBack(Connection conn)
    {
      if (assigned.remove(conn) == null) return;
      try
      {
        if (conn.isClosed()) return;
        conn.rollback();
        if (free.size() < Integer.parseInt(setting("size", "10"))) free.addLast(conn);
        else conn.close();
      }
      catch (SQLException e)
      {
        try { conn.close(); } catch (SQLException e2) { }
      }
    }

    synchronized boolean lends(Connection conn)
    {
      return assigned.containsKey(conn);
    }

    synchronized Connection remove(int hash)
    {
      for (Connection conn : assigned.keySet())
        if (conn.hashCode() == hash)
        {
          assigned.remove(conn);
          return conn;
        }
      return null;
    }

    synchronized PoolProfileStatistics statistics()
    {
      return new PoolProfileStatistics(name, new HashSet(assigned.keySet()), new HashSet(free),
                                       new HashMap(assigned));
    }
  }
}
