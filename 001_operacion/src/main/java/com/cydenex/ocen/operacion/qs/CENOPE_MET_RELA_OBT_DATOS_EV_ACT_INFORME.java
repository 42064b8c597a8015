package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Query Service executor for one parameterised query. Its result is looked up by the name
 * CENOPE_QRY_RELA_OBT_DATOS_EV_ACT_INFORME. The connection comes either from the pool or from
 * setConnection, and bSetConnection decides which side releases it.
 */
public class CENOPE_MET_RELA_OBT_DATOS_EV_ACT_INFORME implements IExecutorMethod
{

    /**
     * Attribute containing the error message of the last connection or statement operation
     */
    private String strError = null;

    /**
     * Attribute containing the method name wich is executing with Query Service
     */
    private String strMethodName = null;

    /**
     * Attribute containing the vector arguments 
     */
    private Vector vArguments = null;

    /**
     * Attribute containing a vector with the ResultSet objects
     */
    private Vector vResultSet = null;

    /**
     * Attribute containing the boolean value wich indicates whether the connections are set from an external connection caller or not
     */
    private boolean bSetConnection = false;

    /**
     * Query Statement
     */
    private PreparedStatement statement = null;

    /* Conexion a pool de Conexiones */
    private isf.db.Pool refPool = isf.db.Pool.getInstance();
    /**
     * Attribute containing the connection of DBCENOPE
     */
    private java.sql.Connection conndbcenope = null;

    /**
    * <P>Method:     init
    *
    * <P>Description: This method is exquecuted before the runtime execution of a method the only onec.
    *
    * <P>Parameters:
    *
    * @param  strMethod     defines a string representing the QS method name to execute
    * @param  vArgumentValues defines a vector with the method arguments
    * @param  lUserId       defines the logged user identity
    * @param  strUserName       defines the logged user name
    * @param  lProfileId  defines the profile identifier of the logged user
    * @param  strLanguage  defines Language of the logged user
    * @param  strCountry  defines Country of the logged user
    * @return void
    */
    public void init(String strMethod, Vector vArgumentValues,
                 long lUserId, String strUserName, long lProfileId,
                 String strLanguage, String strCountry)
    {
        // Only stores the values. The argument vector is checked later, in prepare and in
        // executeQuerys.
        strMethodName = strMethod;
        vArguments = vArgumentValues; 
    }
 
	/**
    * <P>Method:       setConnection
    *
    * <P>Description:   This method sets the connection of the Query Engine caller
    *
    * <P>Parameters:      
    * 
    * @param conn           defines the conection driver
    * @throw  void
    * @return void
    */
    public void setConnection(java.sql.Connection conn)
    {
        if( conn != null)
        {
            // Any pool connection held so far is returned before the caller's connection replaces
            // it.
            closeConnections();
            conndbcenope = conn;
            // From here on, openConnections and closeConnections leave the connection alone, so
            // the caller stays responsible for closing it. A null connection is ignored and the
            // pool keeps being used.
            bSetConnection = true;
        }
    }

    /**
    * <P>Method:    getMaxNumberOfRecords
    *
    * <P>Description:  This method returns a vector with the maximum number of records equivalent with cursors created
    *
    *  @param void
    *  @exception void
    *
    * <P>Parameters:       
    *  @return Vector       defines the MAX number of records allowed
    */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector( 1 );
        // One entry per query. The 0 matches setMaxRows(0), which in JDBC means no row limit.
        vMaxNumberOfRecords.add( 0, new Integer(0) );
        return vMaxNumberOfRecords;
    }

    
    
  /**
  * <P>Method: getResultSet
  *
  * <P>Description: Gets a query result 
  *
  * <P>Parameters:
  *
  * @param  strQueryName query name
  * @return ResultSet query result 
  * @exception NameNotFoundException in case the query name is not found
  */ 
  public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException    
  {
        if (strQueryName.equals("CENOPE_QRY_RELA_OBT_DATOS_EV_ACT_INFORME"))
        {
            // Entry 0 of the result vector is the pair [query name, ResultSet]. vResultSet stays
            // null until executeQuerys has succeeded once.
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
        }
        else
        {
            // Any other name, including the same name in a different case, gives code 13.
            throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
        }
  }

    /**
     * <P>Method: execute
     *
     * <P>Description: executes the previously set method runtime with no blocks reading scroll option
     *
     * <P>Parameters:       
     *
     * @return    boolean <ul><li>true - Execution succeeded.</li></ul>
     * @exception GcqsQuerySystemException<ul><li>-1	There is a problem with the SQL execution or connection. Error: xxxxxx.</li>
     *                   <li>-2	xxxxxx - External exception message.</li>
     *                   <li>1	Invalid number of arguments.</li>
     *                   <li>6	Arguments blocks and number queries do not match.</li>
     *                   </ul>
     */
    public boolean execute() throws isf.util.GcqsQuerySystemException
    {
        // Forward-only is the browse mode when the caller gives none.
        return execute( ResultSet.TYPE_FORWARD_ONLY );
    }


    /**
     * <P>Method: execute
     *
     * <P>Description: Executes the previously set method runtime with no blocks reading and a specified scroll mode
     *
     * <P>Parameters:       
     * @param  nBrowseMode firlst read value of the ResultSet definition [ResultSet.TYPE_SCROLL_INSENSITIVE] 
     *
     * @return boolean <ul><li>true - Execution succeeded.</li></ul>
     *
     * @exception GcqsQuerySystemException<ul><li>-1	There is a problem with the SQL execution or connection. <strErrorMessage></li>
     *                   <li>-2	Exception External - External exception message.</li>
     *                   <li>1	Invalid number of arguments.</li>
     *                   <li>6	Arguments blocks and number queries do not match.</li>
     *                   </ul>
     */
    public boolean execute( int nBrowseMode ) throws isf.util.GcqsQuerySystemException
    {
        try 
        {
            prepare( nBrowseMode );
            return executeQuerys();
        } 
        catch (isf.util.GcqsQuerySystemException ex)
        {
            // Codes raised lower down (1, 6, -1, -2) are passed on unchanged rather than wrapped
            // again.
            throw ex;
        }
        catch (SQLException ex)
        {
            // SQL failures from prepare, including a pool connection that could not be obtained,
            // surface as code -1.
            throw new isf.util.GcqsQuerySystemException( -1, ex.toString());
        }
    }


    /** 
    * <P>Method: execute
    *
    * <P>Description: Sets the method to run and its arguments and executes it with no NOT blocks reading scroll option
    *
    * <P>Parameters:
    *
    * @param  strNewMethod defines a string representing the QS method name to execute
    * @param vArgumentsParam defines a vector with the method arguments
    *
    * @return    boolean <ul><li>true - Execution succeeded.</li></ul>
    *
    * @exception GcqsQuerySystemException<ul><li>-1	There is a problem with the SQL execution or connection. <strErrorMessage></li>
    *                   <li>-2	Exception External - External exception message.</li>
    *                   <li>1	Invalid number of arguments.</li>
    *                   <li>6	Arguments blocks and number queries do not match.</li>
    *                   </ul>
    */
    public boolean execute( String strNewMethod, Vector vArgumentsParam ) throws isf.util.GcqsQuerySystemException
    {
        return execute( strNewMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
    }

    /**
    * <P>Method: execute
    *
    * <P>Description: Sets the method to run and its arguments and executes it with a specified scroll option
    *
    * <P>Parameters:
    *
    * @param  strNewMethod defines a string representing the QS method name to execute
    * @param vArgumentsParam defines a vector with the method arguments
    * @param  nBrowseMode firlst read value of the ResultSet definition [ResultSet.TYPE_SCROLL_INSENSITIVE] 
    *
    * @return boolean <ul><li>true - Execution succeeded.</li></ul>
    *
    * @exception GcqsQuerySystemException<ul><li>-1	There is a problem with the SQL execution or connection. <strErrorMessage></li>
    *                   <li>-2	Exception External - External exception message.</li>
    *                   <li>1	Invalid number of arguments.</li>
    *                   <li>6	Arguments blocks and number queries do not match.</li>
    *                   </ul>
    */
    public boolean execute( String strNewMethod, Vector vArgumentsParam, int nBrowseMode) 
                                                throws isf.util.GcqsQuerySystemException
    {
        try
        {
            // Closes the previous statement and, for a pool connection, returns it. prepare then
            // takes a connection again.
            closeStatements();
            strMethodName = strNewMethod;
            vArguments = vArgumentsParam;

            prepare( nBrowseMode );

            return executeQuerys();
        }
        catch (isf.util.GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new isf.util.GcqsQuerySystemException( -1, ex.toString());
        }
    }

    /**
    * <P>Method: getResults
    *
    * <P>Description: returns a vector with the results of the query
    *
    * <P>Parameters:
    * @param  null
    * @exception null
    *
    * @return Vector - the results of the query.
    */
    public Vector getResults()
    {
        return vResultSet;
    }

	
	
  /**
  * <P>Method: closeStatements
  *
  * <P>Description: Closes all the opened connections and statements
  *
  * <P>Parameters:
  *
  * @param void
  * @exception java.sql.SQLException in case of errors ocurred while closing the statements or connection
  * @return    void
  */
    public void closeStatements() throws java.sql.SQLException
    {
        // Cleared so the exception text only reflects this call.
        strError = new String();
        boolean bError = false;

        try
        {
            if (statement != null)
                statement.close();
        }
        catch(java.sql.SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage()+", "+"Error code=" + sqlex.getErrorCode()+", "+"State=" + sqlex.getSQLState()+"\r\n";
            bError = true;
        }
        // Cleared even when close failed, so a later call does not close the same statement twice.
        statement = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if( (bError == true) || (bConnOk == false))
        {
            // The message is whatever the failing step left in strError, as "Msg=..." text.
            throw new java.sql.SQLException(strError);
        }
    }

  /**
  * <P>Method: prepare
  *
  * <P>Description: opens the query statement phase 
  *
  *               *
  * <P>Parameters:
  *
  * @param  nBrowseMode
  * @throw  SQLException
  * @throw  GcqsQuerySystemException
  * @return void
  */
    private void prepare( int nBrowseMode  ) throws java.sql.SQLException, isf.util.GcqsQuerySystemException
    {
        // Exactly one argument block is accepted, matching the single query. Any other count is
        // code 6.
        if( vArguments.size() != 1)
        {
            throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        // The pool error text kept in strError becomes the message, which execute reports as code
        // -1.
        if( openConnections() == false)
            throw new java.sql.SQLException(strError);

        // The only placeholder is the event/activity id. The type is fixed by the value stored
        // under OPE_COD_TIPO_EV_ACT_CIERRE_TURNO in CENBDT_GLOBAL_CTE, and that scalar subquery
        // must return at most one row.
        String strQuery = "SELECT INFORME.ID_RELA_EV_ACT, ASUNTO, CUERPO, "+
                          "ID_CORREO_GRUPO, COD_INFORME_PLANTILLA   "+
                          "FROM CENOPE_RELA_EV_ACT_INFORME INFORME, CENOPE_RELA_EV_ACT RELA_EV_ACT   "+
                          "WHERE INFORME.ID_RELA_EV_ACT = ? "+
                          "  AND INFORME.ID_RELA_EV_ACT = RELA_EV_ACT.ID_RELA_EV_ACT "+
                          "  AND COD_TIPO_EV_ACT = (SELECT VALOR FROM CENBDT_GLOBAL_CTE "+
                          "WHERE GLOBAL_CTE = 'OPE_COD_TIPO_EV_ACT_CIERRE_TURNO')";
	
        // A statement left from an earlier execution is closed before it is replaced.
        if (statement != null)
        {
            statement.close();
            statement = null;
        }

        // Read-only statement whose scroll type is the caller's browse mode.
        statement = conndbcenope.prepareStatement( strQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        // 0 leaves the row count unlimited, consistent with getMaxNumberOfRecords.
        statement.setMaxRows(0);

    }




    /**
    * <P>Method: openConnections
    *
    * <P>Description: opens the connections in case they are not opened previously 
    *
    * <P>Parameters:
    *               
    * @param null
    * @exception null
    *
    * @return boolean - true if all the connections are opened ok
    */
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    // A connection supplied through setConnection is never opened here.
    if( bSetConnection == false)
    {
      try
      {
          // Reuses a connection already held, so repeated prepare calls do not take a second one
          // from the pool.
          if (conndbcenope == null)
          {
            conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_OBT_DATOS_EV_ACT_INFORME");
          }
      }
      catch(java.lang.Exception excp)
      {
          // Any exception from the pool becomes a false return, with its message kept in strError.
          strError = strError + "Msg=" + excp.getMessage()+"\r\n";
          bOk = false;
      }
    }
    return bOk;
  }

    /**
    * <P>Method: closeConnections
    *
    * <P>Description: closes the connections in case they are opened previously 
    *
    * <P>Parameters:
    *               
    * @param null
    * @exception null
    *
    * @return boolean - true if all the connections are closed ok
    */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        // A connection supplied through setConnection is not released here.
        if( bSetConnection == false)
        {
            try
            {
                if (conndbcenope != null)
                {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_OBT_DATOS_EV_ACT_INFORME", conndbcenope);
                }
            }
            catch(java.lang.Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage()+"\r\n";
                bOk = false;
            }
            // Dropped even when freeConnection fails, so the next openConnections asks the pool
            // again.
            conndbcenope = null;
        }
        return bOk;
    }

	
  /**
  * <P>Method: executeQuerys
  *
  * <P>Description: Executes the query. If there is any detail, it also executes it 
  *
  * <P>Parameters:
  *
  * @param  null
  * @param null
  * @return boolean - execution done and ok
  */
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
    {
        try
        {
              Vector vResultSetAux = new Vector( 1 );
              Vector vResultSetQuery;
              Vector vQueryArgument;

              // Block 0 must be a Vector holding exactly one String, the id bound to the single
              // placeholder.
              vQueryArgument = (Vector)vArguments.get(0);
              if( vQueryArgument.size() != 1)
              {
                  // Code 1 means the block has the wrong number of values, as opposed to code 6
                  // for the wrong number of blocks.
                  throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
              }
              // The id is parsed as a double and truncated, so "42" and "42.9" both bind 42. Ids
              // above 2^53 can lose precision: "9007199254740993" binds 9007199254740992. A
              // non-numeric, null or non-String value ends as code -2.
              statement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

              vResultSetQuery = new Vector( 2 );
              // Result layout is [[name, ResultSet]], which getResultSet and getResults read back.
              vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_DATOS_EV_ACT_INFORME");
              vResultSetQuery.add(1, statement.executeQuery());
              vResultSetAux.add(0, vResultSetQuery);
              // Published only after the query has run, so a failure leaves the earlier results in
              // place.
              vResultSet = vResultSetAux;

              return true;
        }
        catch (SQLException sqlex)
        {
            throw new isf.util.GcqsQuerySystemException( -1, sqlex.toString());
        }
        catch (isf.util.GcqsQuerySystemException ex)
        {
            // Caught before the generic handler so that code 1 is not wrapped again as -2.
            throw ex;
        }
        catch (Exception ex)
        {
            throw new isf.util.GcqsQuerySystemException( -2, ex.toString());
        }
    }
}
