package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

//-----------------------------------------------------------------------------
/**
 * This class executes a group of querys defined in the DAL. 
 */
public class CENSAP_GET_ELEMENT_NODE_VIRTUAL_TREE implements IExecutorMethod
{
  //Attributes
  private String                    strError;
  private String                    strMethodName;
  private Vector                    vArguments;
  private Vector                    vResultSet;
  /**
   * True once a caller has supplied a connection. Pool get and free are then skipped entirely.
   */
  private boolean 					bSetConnection;
  
  //Statement
  private PreparedStatement         statement;
  	
  //Database variables
  private Pool			            refPool;
  private Connection 				conndbcensap;

  //---------------------------------------------------------------------------
  /**
   * Constructor
   */
  public CENSAP_GET_ELEMENT_NODE_VIRTUAL_TREE()
  {
    strError		= null;
    strMethodName 	= null;
    vArguments 		= null;
    vResultSet 		= null;   
    bSetConnection  = false;
    
    //Statement
    statement = null;
   
    //reference Pool
    refPool 		= Pool.getInstance();
    conndbcensap 	= null;
  }

  //---------------------------------------------------------------------------
  /**
   * This method initializes the Query System.
   * @param strMethod The name of the method to be executed.
   * @param vArgumentValues Vector containing the arguments for the queries.
   * @param strUserName The name of the user.
   * @param lProfileId The user's profile id.
   * @param strLanguage The user's language.
   * @param strCountry The user's country
   */
  public void init(String strMethod,
                   Vector vArgumentValues,
                   long lUserId,
                   String strUserName,
                   long lProfileId,
                   String strLanguage,
                   String strCountry)
  {
    strMethodName      = strMethod;
    vArguments         = vArgumentValues;
  }

  //---------------------------------------------------------------------------
  /**
   * This method sets the connection to the database to be used.
   * @param conn Connection to a database.
   */
  public void setConnection(Connection conn)
  {
    if(conn!=null)
    {
      // Returns any pooled connection first. This works because bSetConnection is still false at
      // this point on the first call.
      closeConnections();
      conndbcensap = conn;
      bSetConnection = true;
    }
  }

  //---------------------------------------------------------------------------
  /**
   * This method returns the maximum number of records to fetch in each query.
   * @return Vector containing the number of records to fetch per query.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // Single entry 0 for the single query, matching setMaxRows(0) in prepare, which means no row
    // limit.
    vMaxNumberOfRecords.add(0, ( new Integer(0) ));
    return vMaxNumberOfRecords;
  }

  //---------------------------------------------------------------------------
  /**
   * This method returns the ResultSet result of the query with name strQueryName.
   * @param strQueryName Name of the query to return the result.
   * @return ResultSet Java Object containing the result.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // The result set is element 1 of the one name/result pair. Calling this before a successful
    // execute throws NullPointerException.
    if(strQueryName.equals("CENSAP_GET_ELEMENT_NODE_VIRTUAL_TREE"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);

    throw( new NameNotFoundException(13L, strQueryName) );
  }

  //---------------------------------------------------------------------------
  /**
   * Executes all the method querys.
   * @return true If the method was executed correctly, false otherwise.
   */
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  //---------------------------------------------------------------------------
  /**
   * Executes all the method querys.
   * @param nBrowseMode The browse mode used by the ResultSet used in the DAL.
   * @return true If the method was executed correctly, false otherwise.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare(nBrowseMode);
      return( executeQuerys() );
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw( new GcqsQuerySystemException(-1L, ex.toString()));
    }
  }

  //---------------------------------------------------------------------------
  /**
   * Executes all the method querys.
   * @param strMethod The method name.
   * @param vArgumentsParam The arguments of the querys to be executed.
   * @return Boolean  Value representing the executed's result.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  //---------------------------------------------------------------------------
  /**
   * Executes all the method querys.
   * @param strMethod The method name.
   * @param vArgumentsParam The arguments for the querys to be executed.
   * @param nBrowseMode The browse mode of the ResultSet used in the DAL.
   * @return boolean Value representing the executed result.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Releases the previous statement and, when pooled, its connection before a new prepare.
      closeStatements();
      strMethodName = strMethod;
      vArguments    = vArgumentsParam;
      
      prepare(nBrowseMode);
     
      return( executeQuerys() );
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw( new GcqsQuerySystemException(-1L, ex.toString()));
    }
  }

  //---------------------------------------------------------------------------
  /**
   * This method returns the results of all the querys delivered.
   * @return Vector containing vectors with the group the name and results of each query.
   */
  public Vector getResults()
  {
    return vResultSet;
  }

  //---------------------------------------------------------------------------
  /**
   * This method closes the methods statements and connections.
   */
  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try
    {
     //Close statement.
     if(statement!=null) statement.close();
    }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
      bError = true;
    }
    // Cleared even if close failed, so the statement is never closed twice.
    statement = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError==false && bConnOk) return;
    throw new SQLException(strError);
  }

  //---------------------------------------------------------------------------
  /**
   * Thie method prepares all the necessary require to execute the methods querys
   * @param nBrowseMode The browse mode used by the ResultSet used in the DAL.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // One argument block for the one query. Any other count is code 6.
    if(vArguments.size()!=1)
      throw(new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match"));

    if(openConnections()==false) throw new SQLException(strError);

      // The two tables are not joined to each other. Each tree entry matching element and tree is
      // paired with the element-view row whose id equals the same element id. Both bound values
      // come from executeQuerys.
      statement = conndbcensap.prepareStatement("SELECT   \t CENBDT_ARBOL_VIRTUAL_ELEM.id_elem_arbol,   \t CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO   FROM   \t CENBDT_ARBOL_VIRTUAL_ELEM,   \t CENBDE_V_ELEMENTOS   WHERE   \t CENBDT_ARBOL_VIRTUAL_ELEM.id_elemento = ? and   \t CENBDT_ARBOL_VIRTUAL_ELEM.id_arbol = ? AND   \t CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?",nBrowseMode, ResultSet.CONCUR_READ_ONLY);

      statement.setMaxRows(0);
  }

  //---------------------------------------------------------------------------
  /**
   * This method opens the connections of all the methods querys.
   * @return  Boolean   Value indicating if the connections has been opened successfully by this method.
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    strError    = new String();
    if(bSetConnection==false)
    {
      try
      {
        // Only fetched when none is held, so the connection is reused across prepares until
        // closeStatements frees it.
        if(conndbcensap==null)
          conndbcensap = refPool.getConnection("dbcensap", "CENSAP_GET_ELEMENT_NODE_VIRTUAL_TREE");
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() +"\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  //---------------------------------------------------------------------------
  /**
   * This method closes the connections previously oppened by the prepare method.
   * @return  Boolean   Value indicating if the connections has been closed successfully by this method.
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError    = new String();
    if(bSetConnection==false)
    {
      try
      {
        if(conndbcensap!=null)
          refPool.freeConnection("dbcensap", "CENSAP_GET_ELEMENT_NODE_VIRTUAL_TREE", conndbcensap);
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() +"\r\n";
        bOk = false;
      }
      // Dropped even when freeing failed, so it is never freed twice.
      conndbcensap = null;
    }
    return bOk;
  }

  //---------------------------------------------------------------------------
  /**
   * This method executes the method querys.
   * @return boolean Value representing the executed result.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    // Vector to allocate the result
    // Temp Vector
    Vector vResultSetAux, vResultSetQuery, vQueryArgument;

    //Try-Catch block
    try
    {
      //Inicilize the temp vector
      vResultSetAux = new Vector(1);
      // In this case we need to extract the argument to the query
      vQueryArgument = (Vector)vArguments.get(0);
      // checking
      if( vQueryArgument.size()!=2 )
        throw( new GcqsQuerySystemException(1L, "Invalid number of arguments") );

      // Set the argument
      statement.setLong(1, (new Double((String)vQueryArgument.get(1))).longValue());
      // Placeholder order is id_elemento, id_arbol, ID_SECUENCIAL_ELEMENTOS. The second argument
      // fills placeholders 1 and 3, and the first fills 2. Each is parsed as a double and
      // truncated, so "7.9" binds 7. Bad text is reported as code -2.
      statement.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());
      statement.setLong(3, (new Double((String)vQueryArgument.get(1))).longValue());
      
      //Array with the result of the only query
      vResultSetQuery=new Vector(2);
      vResultSetQuery.add(0, "CENSAP_GET_ELEMENT_NODE_VIRTUAL_TREE");
      // The result set remains open for the caller until closeStatements closes the statement.
      vResultSetQuery.add(1, statement.executeQuery());
      // Store the result
      vResultSetAux.add(0, vResultSetQuery);
      // Replaced only after success, so a failed run keeps the previous results.
      vResultSet = vResultSetAux;
      

      return true;
    }
    catch(SQLException sqlex)
    {
      throw( new GcqsQuerySystemException(-1L,sqlex.toString()) );
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(Exception ex)
    {
      throw( new GcqsQuerySystemException(-2L,ex.toString()) );
    }
  }
}
//-----------------------------------------------------------------------------
// END CLASS DEFINITION
//-----------------------------------------------------------------------------
