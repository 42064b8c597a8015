/*
 * Returns the distinct measure codes and descriptions linked, through the sections of
 * CENOPE_PADI_MED_APARTADOS, to an element of CENBDE_ELEMENTOS or to any element below it in its
 * hierarchy. It follows the same executor sequence as the other methods. execute closes the
 * earlier statement and connection, prepare validates the argument block count and builds the
 * statement, and executeQuerys binds the starting element id and stores the open ResultSet, paired
 * with its query name, in vResultSet. Callers read it back through getResults or getResultSet and
 * must finish with it before the next execute or closeStatements, which closes it.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PADI_OBTAIN_COD_MEASURES_PARAMETRIZED implements IExecutorMethod {

  private String strError;
  private String strMethodName;
  private Vector vArguments;
  private Vector vResultSet;
  private boolean bSetConnection;
  private PreparedStatement ps0;
  private Pool refPool;
  private Connection conndbcenope;

  public CENOPE_MET_PADI_OBTAIN_COD_MEASURES_PARAMETRIZED() {
    strError = null;
    strMethodName = null;
    vArguments = null;
    vResultSet = null;
    bSetConnection = false;
    ps0 = null;
    refPool = Pool.getInstance();
    conndbcenope = null;
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if(conn != null)
    {
      // Returns a pooled connection still held, so that assigning the caller's connection does not
      // leak it.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)
      throws NameNotFoundException
  {
    // Matches the same name that executeQuerys stores beside the ResultSet; any other name is
    // rejected with NameNotFoundException.
    if(strQueryName.equals("CENOPE_QRY_PADI_OBTAIN_COD_MEASURES_PARAMETRIZED"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute()
      throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode)
      throws GcqsQuerySystemException
  {
    try
    {
      // Releases the previous statement and pooled connection before preparing again, so each run
      // starts from a fresh prepare.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam)
      throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
      throws GcqsQuerySystemException
  {
    try
    {
      // Done before the method name and arguments are overwritten, so a close failure leaves them
      // unchanged.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;  }

  public void closeStatements()
      throws SQLException
  {
    strError = new String();
    boolean bError = false;
    try
    {
      if(ps0 != null)
        ps0.close();
    }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections resets strError, which is why the statement messages were saved above; they
    // are put back in front of the connection messages here.
    strError = strStmtError + strError;
    if(!bError && bConnOk)
      return;
    else
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode)
      throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is accepted, matching the single statement prepared below.
    if(vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if(!openConnections())
      throw new SQLException(strError);
    // The inline view walks CENBDE_ELEMENTOS with START WITH/CONNECT BY from the bound id down
    // through each row whose cod_funcional_padre equals its parent's cod_funcional, so the start
    // element and all its descendants count as installations. UNIQUE, Oracle's synonym for
    // DISTINCT, collapses a measure reached through several sections or installations into one
    // row.
    ps0 = conndbcenope.prepareStatement("select unique cenope_padi_med_rel_apa_med.cod_medida_bdm , cenbdm_medidas.DES_MEDIDA " +
        "  from " +
        "  \t cenope_padi_med_apartados , " +
        "  \t cenope_padi_med_rel_apa_med , " +
        "  \t cenbdm_medidas , " +
        "  \t ( select id_secuencial_elementos from cenbde_elementos " +
        "  \t \t\t start with id_secuencial_elementos = ? " +
        "  \t\t\t connect by prior cod_funcional = cod_funcional_padre ) ELE " +
        "  where " +
        "  cenope_padi_med_apartados.id_apartado=cenope_padi_med_rel_apa_med.id_apartado " +
        "  and cenope_padi_med_rel_apa_med.cod_medida_bdm = cenbdm_medidas.cod_medida " +
        "  and cenope_padi_med_rel_apa_med.COD_INSTALACION = ELE.id_secuencial_elementos", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                                                                                                    // Zero means no row limit in JDBC, consistent with
                                                                                                    // the 0 returned by getMaxNumberOfRecords.
                                                                                                    ps0.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection)
      try
      {
        // Taken only when no caller connection was set; the Pool is asked under the database key
        // and this class name, the same pair used when freeing.
        if(conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_OBTAIN_COD_MEASURES_PARAMETRIZED");
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_OBTAIN_COD_MEASURES_PARAMETRIZED", conndbcenope);
        }
      }
      catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys()
      throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument;
      vQueryArgument = (Vector)vArguments.get(0);
      // The block must hold exactly one value, the starting element id.
      if(vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // The id arrives as a string, is parsed via Double and truncated, so "1500" and "1500.0"
      // both bind 1500.
      ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PADI_OBTAIN_COD_MEASURES_PARAMETRIZED");
      // The ResultSet is stored open; it stays readable only until closeStatements closes ps0.
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(Exception ex)
    {
      // Any other failure, such as a cast or parse error on the argument, is reported with code -2
      // and the exception's text.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
