/*
 * Runs two read-only queries and keeps both open ResultSets. The first is bound to one
 * ID_SECUENCIAL_ELEMENTOS value and lists the CENOPE_PTCC_BUZONES rows for it. Each row gets a 0/1
 * ASIGNADO flag, a count of its free CENOPE_PTCC_LLAVES rows and the ID_PERM_TRABAJO of its
 * assignment. The second query takes no parameter and lists every LLAVES row with ASIGNADA null
 * and no CENOPE_PTCC_LLAVE_ASIG row. Each execute closes the previous statements and pooled
 * connection, opens a connection, prepares both statements in prepare, then binds and runs them in
 * order in executeQuerys. Argument blocks and result entries match by position: index 0 for the
 * box query, index 1 for the keys query.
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

public class CENOPE_MET_PTCC_BOX_KEYS implements IExecutorMethod
{
  private String strError      = null;
  private String strMethodName = null;
  /**
   * Must hold two blocks: block 0 with one value for the box query and block 1 with no values for
   * the keys query.
   */
  private Vector  vArguments   = null;
  /**
   * Set by executeQuerys to two entries, each a Vector of query name and ResultSet, in the order
   * box query then keys query.
   */
  private Vector  vResultSet   = null;
  /**
   * Becomes true once setConnection accepts a non-null connection and is never reset; from then on
   * the pool is neither asked for nor given back conndbcenope.
   */
  private boolean bSetConnection = false;

  private PreparedStatement statementBox = null;
  private PreparedStatement statementKeys = null;

  private Pool      refPool = Pool.getInstance();

  private Connection conndbcenope = null;

  public CENOPE_MET_PTCC_BOX_KEYS()
  {
  }

  public void init(String strMethod,
                   Vector vArgumentValues,
                   long   lUserId,
                   String strUserName,
                   long   lProfileId,
                   String strLanguage,
                   String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(java.sql.Connection conn)
  {
    if (conn != null)
    {
      // Runs while bSetConnection is still false, so a pooled connection from an earlier call goes
      // back to the pool before the caller's connection replaces it.
      closeConnections(); //Debemos cerrar las conexiones abiertas anteriormente

      conndbcenope = conn;

      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
     // Holds one entry per query, in the same order as the result entries.
     Vector vMaxNumberOfRecords = new Vector(2);
     
     vMaxNumberOfRecords.add(0,new Integer(0));
     vMaxNumberOfRecords.add(1,new Integer(0));
     
     return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_PTCC_BOX_BY_NODE"))
    {
      // Index 0 is where executeQuerys stores the box query; the ResultSet stays usable only until
      // the statements are next closed.
      return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
    }
    else if (strQueryName.equals("CENOPE_QRY_PTCC_KEYS"))
    {
      // Index 1 holds the keys query result, which is added second in executeQuerys.
      return ((ResultSet)((Vector)vResultSet.get(1)).get(1));
    }
    else
      throw new NameNotFoundException(13L,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return (execute(ResultSet.TYPE_FORWARD_ONLY));
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Releases the previous statements, their ResultSets and any pooled connection first; a
      // failure here ends execute with code -1 before anything is prepared.
      closeStatements();
      prepare(nBrowseMode);

      return (executeQuerys());
    }
    catch (GcqsQuerySystemException ex)
    {
      // Caught before the SQLException branch so that codes 6 and 1 keep their meaning instead of
      // becoming -1.
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();

      strMethodName = strMethod;
      vArguments    = vArgumentsParam;

      prepare(nBrowseMode);

      return ( executeQuerys());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    strError = new String();

    boolean bError = false;

    // Each statement is closed in its own try, so a failure on statementBox still lets
    // statementKeys close, and both messages build up in strError.
    try
    {
      if (statementBox != null)
      {
        statementBox.close();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    statementBox = null;

    try
    {
      if (statementKeys != null)
      {
        statementKeys.close();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    statementKeys = null;

    // Saved because closeConnections clears strError; the statement errors are then put in front
    // of any connection error in the single exception thrown.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
    {
      throw new SQLException(strError);
    }
  }

  private void prepare(int nBrowseMode) throws SQLException,
                                               GcqsQuerySystemException
  {
    //Verificamos que el número de bloques coincida con el número de querys
    if(vArguments.size()!=2)
    {
      // Two blocks are required, one for each statement, even though the keys block must be empty.
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    }

    if (!openConnections())
    {
      throw new SQLException(strError);
    }

    // DECODE maps an assignment count of 0 to 0 and any other count to 1. For example, if two keys
    // point at the row, both with ASIGNADA null but one listed in CENOPE_PTCC_LLAVE_ASIG,
    // LLAVES_LIBRES is 1. PT_ASIGNADO is null when the row has no assignment.
    statementBox = conndbcenope.prepareStatement("SELECT "+
                                                 "   BUZONES.ID_BUZON, "+                                                 
                                                 "   BUZONES.COD_BUZON, "+
                                                 "   DECODE((SELECT COUNT(*) FROM CENOPE_PTCC_BUZON_ASIG ASIG WHERE ASIG.ID_BUZON = BUZONES.ID_BUZON), 0, 0, 1) ASIGNADO, "+
                                                 "   (SELECT COUNT(*) "+
                                                 "   FROM CENOPE_PTCC_LLAVES LLAVES "+
                                                 "   WHERE LLAVES.ID_BUZON = BUZONES.ID_BUZON "+
                                                 "   AND LLAVES.ASIGNADA IS NULL "+
                                                 "   AND NOT EXISTS (SELECT LLAVE.ID_LLAVE FROM CENOPE_PTCC_LLAVE_ASIG LLAVE WHERE LLAVE.ID_LLAVE = LLAVES.ID_LLAVE)) AS LLAVES_LIBRES, "+
                                                 "   (SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_BUZON_ASIG ASIGN WHERE ASIGN.ID_BUZON = BUZONES.ID_BUZON) AS PT_ASIGNADO "+
                                                 "  FROM CENOPE_PTCC_BUZONES BUZONES "+
                                                 "  WHERE "+
                                                 "   BUZONES.ID_SECUENCIAL_ELEMENTOS = ?" ,nBrowseMode,ResultSet.CONCUR_READ_ONLY);

    statementBox.setMaxRows(0);

    // Has no placeholder, which is why executeQuerys requires its argument block to be empty. It
    // uses the same free-key test that LLAVES_LIBRES counts per row.
    statementKeys = conndbcenope.prepareStatement("SELECT "+
                                                  "      LLAVES.ID_LLAVE,"+
                                                  "      LLAVES.COD_LLAVE,"+
                                                  "      LLAVES.ID_BUZON"+
                                                  "  FROM CENOPE_PTCC_LLAVES LLAVES"+
                                                  "  WHERE "+
                                                  "      NOT EXISTS (SELECT ASIG.ID_LLAVE FROM CENOPE_PTCC_LLAVE_ASIG ASIG WHERE LLAVES.ID_LLAVE = ASIG.ID_LLAVE)" +
                                                  "      AND LLAVES.ASIGNADA IS NULL",nBrowseMode,ResultSet.CONCUR_READ_ONLY);

    // Zero lifts the row limit under JDBC, as for statementBox.
    statementKeys.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;

    strError = new String();

    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope == null)
        {
          // Only fetched when none is held; closeConnections sets the field to null, so each
          // execute works on a freshly fetched pooled connection.
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PTCC_BOX_KEYS");
        }
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n" ;
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;

    strError = new String();

    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope != null)
        {
          refPool.freeConnection("dbcenope","CENOPE_MET_PTCC_BOX_KEYS",conndbcenope);
        }
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing failed, so a broken connection is not reused on the next open.
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(2);

      Vector vQueryArgument = (Vector)vArguments.get(0);

      // Block 0 must hold exactly one value, the node id bound below.
      if (vQueryArgument.size() != 1)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      // The string is parsed as a double and truncated, so "57.8" binds 57. Non-numeric text or a
      // non-String value falls through to the generic catch as code -2.
      statementBox.setLong(1, Double.valueOf( (String)vQueryArgument.get(0)).longValue());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_PTCC_BOX_BY_NODE");
      vResultSetQuery.add(1,statementBox.executeQuery());

      vResultSetAux.add(0,vResultSetQuery);

      Vector vQueryArgumentKeys = (Vector)vArguments.get(1);

      // The keys query takes no parameters, so any value in block 1 is rejected with code 1, after
      // the box query has already run.
      if (vQueryArgumentKeys.size() != 0)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      Vector vResultSetKeys = new Vector(2);
      vResultSetKeys.add(0,"CENOPE_QRY_PTCC_KEYS");
      vResultSetKeys.add(1,statementKeys.executeQuery());

      vResultSetAux.add(1,vResultSetKeys);

      // Assigned only after both queries have run, so a failure part way through leaves vResultSet
      // as it was before this call.
      vResultSet = vResultSetAux;

      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      // Rethrown as is so that code 1 is not swallowed by the generic Exception branch below,
      // which would turn it into -2.
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }
}
