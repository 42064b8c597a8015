/*
 * Implements the same executor interface as the query classes but defines no queries: execute
 * checks that no argument blocks were passed and stores an empty result vector. Connection
 * handling keeps the usual open/close shape, but neither method borrows or frees anything. Because
 * there are no results, every getResultSet lookup fails with code 13.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

public class CENOPE_MET_TRAMOS implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private java.util.Vector vArguments = null;
  private java.util.Vector vResultSet = null;
  /**
   * Set by setConnection, but open and close behave the same whatever its value.
   */
  private boolean bSetConnection = false;


  private isf.db.Pool refPool = isf.db.Pool.getInstance();

  public CENOPE_MET_TRAMOS ()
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
      // Only the flag is recorded here; the connection itself is not kept because no statement is
      // ever prepared.
      closeConnections ();
      bSetConnection = true;
    }
  }

  public java.util.Vector getMaxNumberOfRecords ()
  {
    // Empty because there are no queries to report a row limit for.
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(0);

    return vMaxNumberOfRecords;
  }

  public java.sql.ResultSet getResultSet (String strQueryName) throws NameNotFoundException
  {
    // Every name is rejected with code 13, since no query results are ever produced.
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

    // closeConnections always returns true here, so this check passes and nothing is thrown.
    if (bError || !closeConnections())
    {
      throw new java.sql.SQLException(strError);
    }
  }

  private void prepare (int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
  {
    // Any argument block at all is rejected with code 6, because the count must equal the number
    // of queries, which is zero.
    if (vArguments.size() != 0)
       throw new GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");

    if (!openConnections ())
      throw new java.sql.SQLException (strError);

  }


  private boolean openConnections ()
  {
    boolean bOk = true;

    strError = new String ();

    if (!bSetConnection)
    {
    }

    return bOk;
  }

  private boolean closeConnections ()
  {
    boolean bOk = true;

    strError = new String ();

    if (!bSetConnection)
    {
    }
    return bOk;
  }

  private boolean executeQuerys () throws GcqsQuerySystemException
  {
    boolean bQueryResult = true;
    java.util.Vector vResultSetAux;

    // A fresh empty vector on every run; getResults returns null before the first execute and this
    // empty vector after it.
    vResultSetAux = new java.util.Vector(0);

    vResultSet = vResultSetAux;

    return bQueryResult;
  }
} // Fin de clase
