package isf.domain.gcqs;

import isf.db.Pool;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/** A query-system method written like the ones under *\/qs, for GcqsQuerySystemTest. */
public class TEST_MET_ITEMS implements IExecutorMethod
{
  private Vector vArguments, vResultSet;
  private boolean bSetConnection = false;
  private PreparedStatement ps0;
  private Pool refPool = Pool.getInstance();
  private Connection conn;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
                   String strLanguage, String strCountry) { vArguments = vArgumentValues; }
  public void setConnection(Connection c) { if (c != null) { conn = c; bSetConnection = true; } }
  public Vector getMaxNumberOfRecords() { Vector v = new Vector(); v.add(new Integer(0)); return v; }
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (!strQueryName.equals("TEST_QRY_ITEMS")) throw new NameNotFoundException(13, strQueryName);
    return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
  }
  public boolean execute() throws GcqsQuerySystemException { return execute(ResultSet.TYPE_FORWARD_ONLY); }
  public boolean execute(String m, Vector v) throws GcqsQuerySystemException { vArguments = v; return execute(); }
  public boolean execute(String m, Vector v, int n) throws GcqsQuerySystemException { vArguments = v; return execute(n); }
  public Vector getResults() { return vResultSet; }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      Vector vQueryArgument = (Vector) vArguments.get(0);
      if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      if (!bSetConnection && conn == null) conn = refPool.getConnection("db", "TEST_MET_ITEMS");
      PatternTemplateSQL pt = new PatternTemplateSQL("SELECT NAME FROM ITEMS WHERE ID >= ? AND NAME <> ? ORDER BY ID");
      pt.setArgument(0, (String) vQueryArgument.get(0), 1);
      pt.setArgument(1, (String) vQueryArgument.get(1), 0);
      ps0 = conn.prepareStatement(pt.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      Vector vQuery = new Vector();
      vQuery.add("TEST_QRY_ITEMS");
      vQuery.add(ps0.executeQuery());
      vResultSet = new Vector();
      vResultSet.add(vQuery);
      return true;
    }
    catch (SQLException e) { throw new GcqsQuerySystemException(-1, e.toString()); }
    catch (NotEnoughArgumentsException e) { throw new GcqsQuerySystemException(-1, e.toString()); }
  }

  public void closeStatements() throws SQLException
  {
    if (ps0 != null) ps0.close();
    ps0 = null;
    if (!bSetConnection && conn != null) refPool.freeConnection("db", "TEST_MET_ITEMS", conn);
    conn = null;
  }
}
