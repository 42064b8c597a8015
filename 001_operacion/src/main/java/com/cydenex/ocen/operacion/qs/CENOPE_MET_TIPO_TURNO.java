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
 * Runs the single query CENOPE_QRY_TIPO_TURNO. Arguments come as a Vector holding one block,
 * itself a Vector with one numeric String that is bound to COD_NODO_ASOCIADO.
 */
public class CENOPE_MET_TIPO_TURNO implements IExecutorMethod 
{
  private String strError=null;
  private String strMethodName=null;
  private Vector vArguments=null;
  private Vector vResultSet=null;
  private boolean bSetConnection=false;
  private PreparedStatement ps0=null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;
  
  /**
   *
   * Provides the necessary tools for the execution of the method
   *
   * @param strMethod Method name
   * @param vArgumentValues Arguments for the queries of the method
   * @param lUserId User Identifier
   * @param strUserName User name
   * @param lProfileId Profile identifier
   * @param strLanguage Language code
   * @param strCountry Country code
   */
  public void init(String strMethod,
                   Vector vArgumentValues,
                   long lUserId,
                   String strUserName,
                   long lProfileId,
                   String strLanguage,
                   String strCountry)
    {
      strMethodName=strMethod;
      vArguments=vArgumentValues;
    }
  
  /**
   *
   * Assigns a connection available as specific for the method operations
   *
   * @param conn java.sql.Connection Connection object.
   */
  public void setConnection(Connection conn)
    {
      if (conn!=null)
      {
        // Releases a pool connection taken earlier, while the flag is still false, before adopting
        // the caller's. Once the flag is set, openConnections and closeConnections leave the
        // connection alone. A null argument changes nothing.
        closeConnections();
        conndbcenope = conn;
        bSetConnection=true;
      }
    }

  /**
   *
   * Gets the maximum number of records for each query of the method
   *
   * @return Vector with the maximum number of records
   * for each query of the method
   */
  public Vector getMaxNumberOfRecords()
    {
      // Not implemented
      Vector vMaxNumberOfRecords=new Vector(1);
      // One entry per query, in query order.
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
    }

  /**
   *
   * Gets the resultset belonging to the queryname
   *
   * @param strQueryName Query name within the method.
   * @throws NameNotFoundException in case the querid doesn't exist
   * in the method belonging to it.
   *
   * @return java.sql.ResultSet
   */
  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
    {
      if (strQueryName.equals("CENOPE_QRY_TIPO_TURNO"))
        return (java.sql.ResultSet)(((Vector)vResultSet.get(0)).get(1));
      throw new NameNotFoundException(13L, strQueryName);
    }

  /**
   *
   * Method intented for executing all the queries of the method in
   * browse_mode_disabled browse mode
   *
   * @return true indicating that all the query objects have finished
   * with execution.
   * @throws GcqsQuerySystemException in case errors occur during
   * the execution
   */
  public boolean execute()
    throws GcqsQuerySystemException
    {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

  /**
   * Method intented for executing all the queries of the method in the
   * specified resultset mode.
   * @param nBrowseMode Browse mode
   * @return true indicating that all the query objects have finished
   * with execution.
   * @throws GcqsQuerySystemException in case errors occur during
   * the execution
   */
  public boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException
    {
      try
      {
        closeStatements();
        prepare(nBrowseMode);
        // Either returns true or throws.
        return executeQuerys();
      }
      catch(GcqsQuerySystemException ex)
      {throw ex;}
      catch(SQLException ex)
      {throw new GcqsQuerySystemException(-1L,
                                          ex.toString());}
    }

  /**
   *
   * Method intented for executing all the queries of the method in
   * BROWSE_MODE_DISABLED browse mode.
   *
   * @param Arguments to execute the method queries.
   * @return true indicating that all the query objects have finished
   * with execution.
   * @throws GcqsQuerySystemException in case errors occur during
   * the execution
   */
  public boolean execute(String strMethod,
                         Vector vArgumentsParam)
    throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

  /**
   *
   * Method intented for executing all the queries of the method in
   * the specified resultset mode
   *
   * @param BrowseMode
   * @return true indicating that all the query objects have finished
   * with execution.
   * @throws GcqsQuerySystemException in case errors occur during
   * the execution.
   */
  public boolean execute(String strMethod,
                         Vector vArgumentsParam,
                         int nBrowseMode)
    throws GcqsQuerySystemException
    {
      try
      {
        strMethodName=strMethod;
        vArguments=vArgumentsParam;
        // Closes the previous statement, and a pooled connection, before preparing again, so
        // repeated calls do not keep the old statement open.
        closeStatements();
        prepare(nBrowseMode);
        return executeQuerys();
      }
      catch(GcqsQuerySystemException ex)
      {throw ex;}
      catch(SQLException ex)
      {throw new GcqsQuerySystemException(-1L,
                                          ex.toString());}
    }

  /**
   *
   * Method intended for getting a set of agrupated resultsets obtained after
   * the execution of the queries of the method.
   *
   * @return Vector of resultsets obtained after the execution the queries of
   * the method.
   */
  public Vector getResults()
    {return vResultSet;}

  /**
   *
   * Method intented for closing the statements of the method and, if they
   * aren't set by the invocator, close the connections of the method
   *
   * @throws SQLException if there are errors during the closing of connections
   * and close of statements.
   */
  public void closeStatements()
    throws SQLException
    {
      strError=new String();
      boolean bError=false;
      try{if (ps0!=null) ps0.close();}
      catch(SQLException sqlex)
      {
           strError=strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
           bError=true;
      }
      ps0=null;
      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError==true||(bConnOk==false))
           throw new java.sql.SQLException(strError);
    }

  /**
   *
   * Method intended for preparing every statement of the method
   *
   * @param nBrowseMode Browse mode
   * @throws SQLException in case there are errors during
   * prepareStatement operations
   * @throws GcqsQuerySystemException in case there are errors in the
   * arguments passed to the method.
   *
   */
  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
    {
      // Validating if arguments size was correct
      if (vArguments.size() != 1)
        throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      if (openConnections()==false)
         throw new SQLException(strError);
      // nBrowseMode becomes the result set type; the one placeholder is bound in executeQuerys.
      ps0=conndbcenope.prepareStatement("SELECT ID_TIPO_TURNO,    DES_TIPO_TURNO,    COD_NODO_ASOCIADO,    TURNO_POR_DEFECTO,    COLOR,    OPTIMIST_LOCK    FROM CENOPE_RELA_TIPOS_TURNO    WHERE COD_NODO_ASOCIADO = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // Zero means no row limit in JDBC.
      ps0.setMaxRows(0);
    }
  
  /**
   *
   * Method intented for openning global connections of the method
   *
   * @return true connections opened
   * @return false there were errors during the opening of connections
   *
   */
  private boolean openConnections()
    {
      boolean bOk=true;
      strError=new String();
      if (bSetConnection==false)
      {
        // conndbcenope
        try
        {if (conndbcenope==null)
          conndbcenope=refPool.getConnection("dbcenope", "CENOPE_MET_TIPO_TURNO");
        }
        catch (Exception excp)
        {strError=strError + "Msg=" + excp.getMessage() + "\r\n";
         bOk=false;}
      }
      return bOk;
    }

  /**
   *
   * Method intended for closing global connections of the method.
   *
   * @return true connections closed.
   * @return false there were errors during the closing of connections,
   * some connections would be yet open.
   *
   */
  private boolean closeConnections()
    {
      boolean bOk=true;
      strError=new String();
      if (bSetConnection==false)
      {
        // conndbcenope
        try
        {if (conndbcenope!=null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_TIPO_TURNO", conndbcenope);
        }
        catch (Exception excp)
        {strError=strError + "Msg=" + excp.getMessage() + "\r\n";
         bOk=false;}
        // The reference is cleared even when the release failed, so the next openConnections asks
        // the pool again.
        conndbcenope=null;
      }
      return bOk;
    }

  /**
   *
   * Method for executing the queries of the method.
   * It returns a true value if the execution is done.
   *
   * @throws GcqsQuerySystemException
   *
   *
   * @return true executed
   */
  private boolean executeQuerys()
    throws GcqsQuerySystemException
    {
      try
      {
        // Query CENOPE_QRY_TIPO_TURNO
        Vector vResultSetAux=new Vector(1);
        Vector vQueryArgument=(Vector)vArguments.get(0);
        if (vQueryArgument.size() != 1)
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        // The String is parsed as a double and truncated to long, so "42" and "42.9" both bind 42
        // and "1e3" binds 1000. A non-numeric or null value fails here and is rethrown with code
        // -2.
        ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
        Vector vResultSetQuery=new Vector(2);
        vResultSetQuery.add(0, "CENOPE_QRY_TIPO_TURNO");
        vResultSetQuery.add(1, ps0.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);
        // Results are replaced only after the query ran, so a failure leaves the earlier results
        // in place.
        vResultSet=vResultSetAux;
        return true;
      }
      catch(SQLException sqlex)
      {throw new GcqsQuerySystemException(-1L, sqlex.toString());}
      catch(GcqsQuerySystemException ex)
      {throw ex;}
      catch(Exception ex)
      {throw new GcqsQuerySystemException(-2L, ex.toString());}
    }

}
