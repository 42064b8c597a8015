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

/**
 * Runs the single query CENOPE_QRY_E_MAIL_USUARIOS, which lists every mail user ordered by NOMBRE.
 * It takes no argument values.
 */
public class CENOPE_MET_PAFU_E_MAIL implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;
  public void init(String strMethod , Vector vArgumentValues , long lUserId , String
       strUserName , long lProfileId , String strLanguage , String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * Set the DB Connection created and opened by the application (not by the Query System)
   * If this method is not invoked anywhere, this Query System will open and close the connections
   * using the pool (the default procedure)
   */
  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      // The pooled connection is returned before the caller's connection is adopted. While
      // bSetConnection is true, open and close skip this connection, and the caller must close it.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    // Unlimited (all results are returned)
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0 , new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Returns a specific ResultSet corresponding to one of the query-s executed inside the
   * <code>IExecutorMethod.execute</code> method in this Query System
   */
  public ResultSet getResultSet(String strQueryName)
       throws NameNotFoundException
  {
    // The match is exact and case-sensitive. Before a successful execute, vResultSet is null and
    // this throws NullPointerException.
    if (strQueryName.equals("CENOPE_QRY_E_MAIL_USUARIOS"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13 , strQueryName);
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
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1 , ex.toString());
    }
  }

  public boolean execute(String strMethod , Vector vArgumentsParam)
       throws GcqsQuerySystemException
  {
    return execute(strMethod , vArgumentsParam , ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod , Vector vArgumentsParam ,
                         int nBrowseMode)
       throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1 , ex.toString());
    }
  }

  /**
   * @return java.util.Vector This is a vector formed by vectors in each row. Every vector row has
   * <b>two elements</b>. The first one, is a <b>String --&gt;</b> corresponding to the the result name.
   * The second one, is a <i>java.sql.ResultSet</i> object, that will contain all the query results.
   */
  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements()
       throws SQLException
  {
    strError = new String();
    boolean bError = false;
    try
    {
      // The statement is closed before the connection is released. If closing fails, the
      // connection is still released and the error text is thrown.
      if (ps != null)
        ps.close();
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.
          getErrorCode()
          + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps = null;
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError)
    {
      if (bConnOk)
        return;
    }
    throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode)
       throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is required, even though the query binds nothing; any other count
    // gives error 6.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6 ,
                                         "Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new SQLException(strError);
    // DESCRIPCION joins name and address, so "Ana" with "a@x" gives "Ana  ( a@x ) ". The result
    // set type follows nBrowseMode and is always read-only.
    ps = conndbcenope.prepareStatement("SELECT COD_USUARIO AS ID_USUARIO , "+
                                       "  \t NOMBRE || ' ' || ' ( ' || DIRECCION || ' ) ' AS DESCRIPCION , "+
                                       "  \t DIRECCION AS DIRECCION "+
                                       "  FROM CENBDT_V_CORREO_ELECTRONICO ORDER BY NOMBRE" ,
        nBrowseMode , ResultSet.CONCUR_READ_ONLY);
    // A limit of 0 means no row limit in JDBC.
    ps.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection)
    {
      try
      {
        // A connection already held is reused, so no second pooled connection is taken.
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PAFU_E_MAIL");
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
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
          refPool.freeConnection("dbcenope", "CENOPE_MET_PAFU_E_MAIL", conndbcenope);
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // The field is cleared even if freeing fails, so the released connection is never reused.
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
      Vector vQueryArgument = (Vector) vArguments.get(0);
      // The single block must be empty. This check runs after prepare, so when it fails the
      // statement is already prepared and the connection is still held.
      if (vQueryArgument.size() != 0)
        throw new GcqsQuerySystemException(1 , "Invalid number of arguments");

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0 , "CENOPE_QRY_E_MAIL_USUARIOS");
      vResultSetQuery.add(1 , ps.executeQuery());
      vResultSetAux.add(0 , vResultSetQuery);

      // vResultSet is assigned only after the query succeeds, so a failed run keeps the earlier
      // results.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1 , sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2 , ex.toString());
    }
  }
}
