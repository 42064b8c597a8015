/*
 * Stand-in for isf.domain.gcqs.GcqsQuerySystem of the isf framework: runs a named query-system
 * method. The method is the IExecutorMethod class whose simple name is the method name, looked
 * for in the packages listed (comma separated, first match wins) under the key packages of
 * isf.gcqs.properties (read with isf.util.PropertiesLoader). Without setConnection the method
 * takes its own connection from isf.db.Pool. getResults gives one Vector (query name,
 * ResultSet) per query; closeStatements closes them and frees the method's pool connection.
 * A method that cannot be found or built is reported by execute.
 */
package isf.domain.gcqs;

import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class GcqsQuerySystem
{
  /** Nombre del fichero de configuracion del sistema de consultas */
  public static final String FILE_PROPERTIES = "isf.gcqs.properties";

  /** Codigo de error: no hay clase para el metodo */
  public static final long METHOD_NOT_FOUND = 2;

  private static final Map<String, Class> methods = new HashMap<String, Class>();

  private IExecutorMethod method = null;

  private GcqsQuerySystemException error = null;

  public GcqsQuerySystem(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
                         String strLanguage, String strCountry)
  {
    try
    {
      method = (IExecutorMethod) findMethod(strMethod).newInstance();
      method.init(strMethod, vArgumentValues, lUserId, strUserName, lProfileId, strLanguage, strCountry);
    }
    catch (GcqsQuerySystemException e)
    {
      error = e;
    }
    catch (Exception e)
    {
      error = new GcqsQuerySystemException(-2, e.toString());
    }
  }

  private static synchronized Class findMethod(String strMethod) throws GcqsQuerySystemException
  {
    Class found = methods.get(strMethod);
    if (found != null) return found;
    String packages = PropertiesLoader.getInstance().getProperties(FILE_PROPERTIES).getProperty("packages", "");
    for (String pkg : packages.split(","))
    {
      if (pkg.trim().length() == 0) continue;
      try
      {
        found = Class.forName(pkg.trim() + "." + strMethod);
      }
      catch (ClassNotFoundException e)
      {
        continue;
      }
      if (IExecutorMethod.class.isAssignableFrom(found))
      {
        methods.put(strMethod, found);
        return found;
      }
    }
    throw new GcqsQuerySystemException(METHOD_NOT_FOUND, "Method not found: " + strMethod);
  }

  public void setConnection(Connection conn)
  {
    if (method != null) method.setConnection(conn);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    if (error != null) throw error;
    return method.execute();
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    if (error != null) throw error;
    return method.execute(nBrowseMode);
  }

  public Vector getResults()
  {
    return method == null ? null : method.getResults();
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    return method.getResultSet(strQueryName);
  }

  public Vector getMaxNumberOfRecords()
  {
    return method == null ? null : method.getMaxNumberOfRecords();
  }

  public void closeStatements() throws SQLException
  {
    if (method != null) method.closeStatements();
  }
}
