package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Query Service executor for two queries run together: the event/activity name, and the common
 * data fields of that event/activity. Results are held in that order. The connection comes either
 * from the pool or from setConnection, and bSetConnection decides which side releases it.
 */
public class CENOPE_MET_RELA_OBT_DATOS_PLANTILLA implements IExecutorMethod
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
     * Attribute containing the string value of the upper case language
     */
    private String strLanguageUser = null;



    /**
     * Event/activity name Query Statement
     */
    private PreparedStatement eventStatement = null;
    /**
     * Common data Query Statement
     */
    private PreparedStatement commonStatement = null;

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
        strMethodName = strMethod;
        // strLanguage must not be null. The upper-cased value is what replaces LAN_i18N in the
        // queries.
        strLanguageUser = strLanguage.toUpperCase();
        // The argument vector is checked later, in prepare and in executeQuerys.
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
            // the caller stays responsible for closing it. A null connection is ignored.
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
        // One entry per query, both 0, matching setMaxRows(0), which in JDBC means no row limit.
        Vector vMaxNumberOfRecords = new Vector( 2 );
        vMaxNumberOfRecords.add( 0, new Integer(0) );
        vMaxNumberOfRecords.add( 1, new Integer(0) );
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
        if (strQueryName.equals("CENOPE_QRY_RELA_OBT_NOM_EV_ACT"))
        {
            // Entry 0 holds [name, ResultSet] for the event query. vResultSet stays null until
            // executeQuerys has succeeded once.
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
        }
        else if (strQueryName.equals("CENOPE_QRY_RELA_OBT_DATOS_COMUNES"))
        {
            // Entry 1 holds the common-data query. Any other name gives code 13.
            return (ResultSet) ((Vector)vResultSet.get(1)).get(1);
        }
        else
        {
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
            closeStatements();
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
            // Closes both previous statements and, for a pool connection, returns it. prepare then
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
    * @return Vector - the results of the queries.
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

        // Each statement is closed in its own try, so a failure on the first still lets the second
        // be closed.
        try
        {
            if (eventStatement != null)
                eventStatement.close();
        }
        catch(java.sql.SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage()+", "+"Error code=" + sqlex.getErrorCode()+", "+"State=" + sqlex.getSQLState()+"\r\n";
            bError = true;
        }
        // Cleared even when close failed, so a later call does not close it twice.
        eventStatement = null;

        try
        {
            if (commonStatement != null)
                commonStatement.close();
        }
        catch(java.sql.SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage()+", "+"Error code=" + sqlex.getErrorCode()+", "+"State=" + sqlex.getSQLState()+"\r\n";
            bError = true;
        }
        commonStatement = null;

        // The message is whatever the failing step left in strError, as "Msg=..." text.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if( (bError == true) || (bConnOk == false))
        {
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
        // Two blocks are required: block 0 for the event query and block 1 for the common-data
        // query. Any other count is code 6.
        if( vArguments.size() != 2)
        {
            throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        // The pool error text kept in strError becomes the message, which execute reports as code
        // -1.
        if( openConnections() == false)
            throw new java.sql.SQLException(strError);

        String strMasterQuery = "SELECT A.COD_TIPO_APUNTE, A.DES_NOMBRE_EV_ACT "+
                          "     FROM CENOPE_RELA_EV_ACT A "+
                          "              WHERE ID_RELA_EV_ACT = ?";
        // This query holds no LAN_i18N, so the call returns it unchanged.
        strMasterQuery = replaceLanguage(strMasterQuery, "LAN_i18N", strLanguageUser);
        eventStatement = conndbcenope.prepareStatement( strMasterQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        eventStatement.setMaxRows(0);

        // The placeholders are bound in order. The first is ID_APUNTES_ESTADOS inside the
        // IND_MODIFICABLE subquery and the second is ID_RELA_EV_ACT. That subquery must give at
        // most one row per field.
        String strDetailQuery = "SELECT CENOPE_RELA_REL_DATOS_COMUNES.IND_OBLIGATORIO AS IND_OBLIGATORIO, "+
                          "   CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES AS ID_RELA_DATOS_COMUNES, "+
                          "   CENOPE_RELA_DATOS_COMUNES.COD_CAMPO AS COD_CAMPO , "+
                          "   CENBDT_TRASLATE_TEXT (CENOPE_RELA_DATOS_COMUNES.DES_CAMPO,'LAN_i18N') AS DES_CAMPO, "+
                          "   CENOPE_RELA_EV_ACT.COD_TIPO_EV_ACT, "+                          
                          "   (SELECT IND_MODIFICABLE "+                          
                          "   FROM CENOPE_RELA_CONF_DATOS_ESTADOS "+                          
                          "   WHERE TIPO_DATO = 'C' "+
                          "   AND ID_RELA_DATOS = CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES "+                          
                          "   AND ID_APUNTES_ESTADOS = ? ) AS IND_MODIFICABLE, "+                          
                          "   CENOPE_RELA_REL_DATOS_COMUNES.IND_MODIF_SAP "+                          
                          "   FROM CENOPE_RELA_REL_DATOS_COMUNES, "+
                          "   CENOPE_RELA_DATOS_COMUNES, "+
                          "   CENOPE_RELA_EV_ACT "+
                          "   WHERE CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_DATOS_COMUNES = CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES "+                          
                          "   AND CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_EV_ACT = ? "+ 
                          "   AND CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_EV_ACT = CENOPE_RELA_EV_ACT.ID_RELA_EV_ACT";

        // The language is placed inside an SQL string literal, so its quotes are escaped
        strDetailQuery = replaceLanguage(strDetailQuery, "LAN_i18N",
                (strLanguageUser != null) ? strLanguageUser.replace("'", "''") : strLanguageUser);

        // Both statements are prepared on the same connection with the caller's browse mode,
        // read-only.
        commonStatement = conndbcenope.prepareStatement( strDetailQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        commonStatement.setMaxRows(0);
    }

  /**
  * <P>Method:    replaceLanguage
  *
  * <P>Description:  This method replases the strinng pattern with the value provided
  *
  *  @param aInput string to be converted
  *  @param aOldPattern string to be replased
  *  @param aNewPattern string value to be included
  *
  * <P>Parameters:       
  *  @return string value
  */
public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
{
    // An empty pattern would match at every index without advancing, so the input is returned as
    // it is.
    if (aOldPattern.equals("")) 
    {
        return aInput;
    }
    final StringBuffer result = new StringBuffer();

    int startIdx = 0;
    int idxOld = 0;

    // Replaces from left to right without overlap. The search resumes in the input after each
    // match, so inserted text is never rescanned. Example: ("x LAN_i18N y LAN_i18N", "LAN_i18N",
    // "ES") gives "x ES y ES". A null replacement is appended as the text "null".
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
    {
        result.append(aInput.substring(startIdx, idxOld));
        result.append(aNewPattern);
        startIdx = idxOld + aOldPattern.length();
    }

    // Adds the tail after the last match, or the whole input when there is no match.
    result.append(aInput.substring(startIdx));
    return result.toString();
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
            conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_OBT_DATOS_PLANTILLA");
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_OBT_DATOS_PLANTILLA", conndbcenope);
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
              Vector vResultSetAux = new Vector( 2 );
              Vector vResultSetQuery;
              Vector vQueryArgument;

              // Block 0 must be a Vector holding exactly one String, the event/activity id.
              vQueryArgument = (Vector)vArguments.get(0);
              if( vQueryArgument.size() != 1)
              {
                  throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
              }
              // Ids are parsed as doubles and truncated, so "42.9" binds 42. Values above 2^53 can
              // lose precision. A non-numeric, null or non-String value ends as code -2.
              eventStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

              vResultSetQuery = new Vector( 2 );
              vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_NOM_EV_ACT");
              vResultSetQuery.add(1, eventStatement.executeQuery());
              vResultSetAux.add(0, vResultSetQuery);
            
              // Block 1 must hold two Strings: the state id first, then the event/activity id,
              // matching the placeholder order.
              vQueryArgument = (Vector)vArguments.get(1);
              if( vQueryArgument.size() != 2)
              {
                  throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
              }
              commonStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
              commonStatement.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());

              vResultSetQuery = new Vector( 2 );
              vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_DATOS_COMUNES");
              vResultSetQuery.add(1, commonStatement.executeQuery());
              // Both ResultSets come from statements on the one connection, and closeStatements
              // closes them together.
              vResultSetAux.add(1, vResultSetQuery);

              // Published only when both queries have run. If the second fails, the earlier
              // results stay and the first query's ResultSet is not published.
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
