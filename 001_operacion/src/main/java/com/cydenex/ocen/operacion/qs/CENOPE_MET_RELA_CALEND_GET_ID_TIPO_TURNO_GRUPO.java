/*
 * Runs one parameterised lookup on the dbcenope connection. Given a node id and a shift type id,
 * it returns the ID_TIPO_TURNO of every shift type on that node whose DES_TIPO_TURNO equals that
 * of the given type. Each execute first closes the previous statement and returns the pooled
 * connection, then prepare opens a connection and compiles the SQL, and executeQuerys binds the
 * two values and stores the open result set in vResultSet. That result set stays readable only
 * until the next execute or closeStatements, because closing a JDBC statement also closes its
 * result set.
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

public class CENOPE_MET_RELA_CALEND_GET_ID_TIPO_TURNO_GRUPO implements IExecutorMethod
{
  private String strError                 = null;
  private String strMethodName            = null;
  private Vector vArguments               = null;
  private Vector vResultSet               = null;
  /**
   * True once setConnection has supplied a connection. From then on openConnections and
   * closeConnections leave the pool alone, so that connection is never freed here.
   */
  private boolean bSetConnection          = false;
  private PreparedStatement preparedStatement = null;
  private Pool refPool                    = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_RELA_CALEND_GET_ID_TIPO_TURNO_GRUPO()
  {
  }

  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
  {
    this.strMethodName = strMethod;
    this.vArguments    = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if(conn != null)
    {
      // This must run before bSetConnection is set: with the flag already true, closeConnections
      // would skip freeing a pool connection still held. A null argument is ignored and pool
      // handling continues.
      closeConnections(); //Close all connections if were opened
      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // One entry per query, holding 0, the same value prepare passes to setMaxRows, which JDBC
    // reads as no row limit.
    vMaxNumberOfRecords.add(0,new Integer(0)); //CENOPE_QRY_RELA_CALEND_GET_ID_TIPO_TURNO_GRUPO
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)throws NameNotFoundException
  {
    // Valid only after a successful execute, since vResultSet is null before that. Any other name
    // gives code 13.
    if(strQueryName.equals("CENOPE_QRY_RELA_CALEND_GET_ID_TIPO_TURNO_GRUPO"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L,strQueryName);
  }

  public boolean execute()throws GcqsQuerySystemException
  {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode)throws GcqsQuerySystemException
  {
    try
    {
      // Closing comes first, so a failure while releasing the old statement or connection ends the
      // call before anything new is prepared. SQL errors come out as code -1.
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
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public boolean execute(String strMethod,Vector vArgumentsParam)throws GcqsQuerySystemException
  {
    return this.execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode)throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      // The new name and arguments also serve any later argument-less execute.
      this.strMethodName = strMethod;
      this.vArguments    = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements()throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try
    {
      if(preparedStatement != null)
        preparedStatement.close();
    }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    preparedStatement = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections resets strError, so the statement message is saved first and then put in
    // front of any pool message.
    strError = strStmtError + strError;
    if(bError || !bConnOk)
    {
      throw new SQLException(strError);
    }
  }

  private void prepare(int nBrowseMode)throws SQLException,GcqsQuerySystemException
  {
    // Exactly one argument block is expected, one per query here. Otherwise the call fails with
    // code 6 before a connection is taken.
    if(vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

    // A connection still held from an earlier open is reused rather than fetched again.
    if(!openConnections())
     throw new SQLException(strError);

    preparedStatement = conndbcenope.prepareStatement("SELECT ID_TIPO_TURNO  " +
                                                     "  FROM CENOPE_RELA_TIPOS_TURNO TIP  " +
                                                     "  WHERE TIP.COD_NODO_ASOCIADO = ?  " +
                                                     "  AND TIP.DES_TIPO_TURNO = (SELECT DES_TIPO_TURNO FROM CENOPE_RELA_TIPOS_TURNO WHERE ID_TIPO_TURNO = ? )"
                                                     , nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    preparedStatement.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;

    strError = new String();

    if(!bSetConnection)
    {
      try
      {
        if(this.conndbcenope == null)
          this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_CALEND_GET_ID_TIPO_TURNO_GRUPO");
      }
      catch(Exception excp)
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

    if(!bSetConnection)
    {
      try
      {
        if(this.conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_CALEND_GET_ID_TIPO_TURNO_GRUPO", this.conndbcenope);
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // The field is cleared even when freeing failed, so the next open fetches a new connection.
      this.conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys()throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = null;
      Vector vResultSetQuery = null;
      vQueryArgument = (Vector)vArguments.get(0);

      //CENOPE_QRY_RELA_CALEND_GET_ID_TIPO_TURNO_GRUPO-------------------------------------------
      if(vQueryArgument.size() != 2)
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

        // Each value must be a String holding a number. It is parsed as a double and truncated, so
        // "42" and "42.9" both bind 42. A non-String or non-numeric value ends in code -2, and a
        // block that is not two long ends in code 1.
        preparedStatement.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());

        // If no type has this id, the subquery gives null, the equality test fails, and the query
        // returns no rows.
        preparedStatement.setLong(2,new Double((String)vQueryArgument.get(1)).longValue());

        vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0,"CENOPE_QRY_RELA_CALEND_GET_ID_TIPO_TURNO_GRUPO");
        vResultSetQuery.add(1,preparedStatement.executeQuery());

      vResultSetAux.add(0,vResultSetQuery);

      // vResultSet is replaced only after the query ran. A failed run therefore leaves the old
      // vector, whose result set was already closed with its statement.
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(Exception ex)
    {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }
}
