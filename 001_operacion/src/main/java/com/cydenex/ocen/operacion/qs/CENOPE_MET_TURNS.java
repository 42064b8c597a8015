/*
 * Runs one read-only query against the "dbcenope" database that lists the shift configurations
 * (id, description, start and end hour) for one installation code, limited to rows with
 * IND_ACTUAL_VISIBLE = 1. execute closes the previous statement and connection, prepare builds the
 * statement, and executeQuerys binds the installation code and stores a single [query name,
 * ResultSet] pair. Callers read it back with getResultSet("CENOPE_QRY_TURNS"). The connection
 * comes from the shared pool on each run unless setConnection supplies one, after which the pool
 * is no longer used.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

public class CENOPE_MET_TURNS implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private java.util.Vector vArguments = null;
  /**
   * Holds a single [query name, ResultSet] pair at index 0 once execute has succeeded.
   */
  private java.util.Vector vResultSet = null;
  private boolean bSetConnection = false;
  /**
   * Rebuilt on every execute and closed by closeStatements, which also closes the ResultSet it
   * produced.
   */
  private java.sql.PreparedStatement psTurns = null;


  private isf.db.Pool refPool = isf.db.Pool.getInstance();
  private java.sql.Connection conndbcenope = null;

  public CENOPE_MET_TURNS ()
  {
  }

  public void init (String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId
, String strLanguage, String strCountry)
  {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
  }

  public void setConnection (java.sql.Connection conn)
  {
    if (conn != null)
    {
      // The pooled connection is freed before the flag is set, because after that closeConnections
      // would leave the pool alone.
      closeConnections ();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public java.util.Vector getMaxNumberOfRecords ()
  {
    // A single zero because there is one query; it matches setMaxRows(0), which means no row
    // limit.
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
    vMaxNumberOfRecords.add (0, new Integer (0));

    return vMaxNumberOfRecords;
  }

  public java.sql.ResultSet getResultSet (String strQueryName) throws NameNotFoundException
  {
    // Reads index 0 directly; any other name fails with code 13.
    if (strQueryName.equals("CENOPE_QRY_TURNS"))
      return (java.sql.ResultSet ) ((java.util.Vector) vResultSet.get (0)).get (1);
    throw (new NameNotFoundException (13L, strQueryName));
  }

  public boolean execute () throws isf.util.GcqsQuerySystemException
  {
    return execute (java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute (int nBrowseMode) throws isf.util.GcqsQuerySystemException
  {
     boolean bQueryResult;

    try
    {
      // Closes the prior statement and releases the pooled connection before prepare borrows one
      // again, so result sets from an earlier run are closed by this call.
      closeStatements ();
      prepare (nBrowseMode);

      bQueryResult = executeQuerys ();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (java.sql.SQLException ex)
    {
      throw new GcqsQuerySystemException (-1L, ex.toString());
    }

    return bQueryResult;
  }

  public boolean execute (String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam,
                   java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute (String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode)

        throws isf.util.GcqsQuerySystemException
  {
     boolean bQueryResult;

    try
    {
      closeStatements ();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare (nBrowseMode);

      bQueryResult = executeQuerys ();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (java.sql.SQLException ex)
    {
      throw new GcqsQuerySystemException (-1L, ex.toString());
    }

    return bQueryResult;
  }

  public java.util.Vector getResults ()
  {
    return vResultSet;
  }

  public void closeStatements () throws java.sql.SQLException
  {
    strError = new String ();
    boolean bError = false;

    try
    {
       if (psTurns != null)
           psTurns.close();
    }
    catch (java.sql.SQLException sqlex)
    {
       strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
       bError = true;
    }
    psTurns = null;

    // closeConnections resets strError, so the statement error is kept and put in front of any
    // connection error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
    {
      throw new java.sql.SQLException(strError);
    }
  }

  private void prepare (int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
  {
    String sQueryTurns;

    // One block is expected because there is one query; the count is checked before a connection
    // is taken.
    if (vArguments.size() != 1)
       throw new GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");

    if (!openConnections ())
      throw new java.sql.SQLException (strError);

    /* Query SQL: CENOPE_QRY_TURNS */
    sQueryTurns = "SELECT "
    + "  \t CENOPE_RELA_CONFIG_TURNOS.ID_RELA_CONFIG_TURNOS, "
    + "  \t CENOPE_RELA_CONFIG_TURNOS.DES_TURNO, "
    + "  \t CENOPE_RELA_CONFIG_TURNOS.HOR_INI, "
    + "  \t CENOPE_RELA_CONFIG_TURNOS.HOR_FIN "
    + "  FROM CENOPE_RELA_CONFIG_TURNOS "
    + "  WHERE CENOPE_RELA_CONFIG_TURNOS.COD_INSTALACION = ? "
    + "  AND CENOPE_RELA_CONFIG_TURNOS.IND_ACTUAL_VISIBLE = 1 /* VIGENTE*/";

    // nBrowseMode sets the result set type, for example TYPE_FORWARD_ONLY from the plain
    // execute().
    psTurns = conndbcenope.prepareStatement(sQueryTurns, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
    psTurns.setMaxRows(0);
  }


  private boolean openConnections ()
  {
    boolean bOk = true;

    strError = new String ();

    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope == null)
        {
          // The pool is used only when no caller connection is set and none is already held; a
          // failure becomes false plus a message in strError.
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_TURNS");
        }
      }
      catch (Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections ()
  {
    boolean bOk = true;

    strError = new String ();

    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope != null)
        {
          refPool.freeConnection("dbcenope", "CENOPE_MET_TURNS", conndbcenope);
        }
      }
      catch (Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // The reference is cleared even if freeing fails, so the next openConnections borrows a new
      // connection.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys () throws GcqsQuerySystemException
  {
    boolean bQueryResult = true;
    java.util.Vector vResultSetAux;

    try
    {
      vResultSetAux = new java.util.Vector(1);

      /* Query #1: CENOPE_QRY_TURNS */
      java.util.Vector vQueryArgument = (java.util.Vector) vArguments.get(0);

      if (vQueryArgument.size() != 1)
         throw new GcqsQuerySystemException (1L, "Invalid number of arguments");

      // The installation code string is parsed through Double and truncated to a long: "7" binds 7
      // and "7.5" binds 7.
      psTurns.setLong (1, new Double((String) vQueryArgument.get(0)).longValue());

      java.util.Vector vResultSetQuery = new java.util.Vector(2);

      vResultSetQuery.add (0, "CENOPE_QRY_TURNS");
      vResultSetQuery.add (1, psTurns.executeQuery());
      vResultSetAux.add (0, vResultSetQuery);
      // Assigned only after the query has run, so a failure leaves the earlier results in place.
      vResultSet = vResultSetAux;
    }
    catch (java.sql.SQLException sqlexc)
    {
      throw new GcqsQuerySystemException (-1, sqlexc.toString());
    }
    catch (GcqsQuerySystemException gcqssex)
    {
      // The argument-count error is rethrown as it is, so it keeps code 1 instead of being wrapped
      // as -2 by the catch below.
      throw gcqssex;
    }
    catch (java.lang.Exception excp)
    {
      throw new GcqsQuerySystemException (-2, excp.toString());
    }

    return bQueryResult;
  }
} // Fin de clase
