package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

//-----------------------------------------------------------------------------
/**
 * This class executes a group of querys defined in the DAL. 
 */
public class CENSAP_GET_FATHERS_NODES_METHOD implements IExecutorMethod
{
  //Attributes
  private String                    strError        = null;
  private String                    strMethodName   = null;
  private Vector                    vArguments      = null;
  private Vector                    vResultSet      = null;
  /**
   * True once a caller has supplied a connection. Pool get and free are then skipped.
   */
  private boolean 					bSetConnection  = false;
  
  //Statement
  private PreparedStatement         statement       = null;
  	
  //Database variables
  private Pool			            refPool         = Pool.getInstance();
  private Connection 				conndbcensap    = null;

  //---------------------------------------------------------------------------
  /**
   * Constructor
   */
  public CENSAP_GET_FATHERS_NODES_METHOD()
  {}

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
      // Returns a pooled connection, if one is held, before the caller's connection replaces it.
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
    // Result set at element 1 of the single pair. It is null-dereferenced if no execute has
    // succeeded yet.
    if(strQueryName.equals("CENSAP_GET_FATHERS_NODES"))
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
      // Closes the previous statement and, when pooled, frees its connection before preparing
      // again.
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
      PatternTemplateSQL template;

      Vector vQueryArgument;
      boolean bArrayExpected = false;

      vQueryArgument = (Vector)vArguments.get(0);
      // The block must hold exactly one value, a String array of element ids.
      if(vQueryArgument.size()!=1)
        throw( new GcqsQuerySystemException(1L, "Invalid number of arguments") );

      // Walks upward from the given elements to all their ancestors through COD_FUNCIONAL_PADRE.
      // NOT IN removes the starting elements themselves, and DISTINCT collapses ancestors shared
      // by several of them.
      try
      {
        // Query: CENSAP_GET_FATHERS_NODES
        template = new PatternTemplateSQL ("SELECT DISTINCT ID_SECUENCIAL_ELEMENTOS AS ID_ELEM   FROM   CENBDE_V_ELEMENTOS   WHERE ID_SECUENCIAL_ELEMENTOS NOT IN (? )   START WITH ID_SECUENCIAL_ELEMENTOS IN (? )   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL");

        // Set arguments: the same array fills both placeholders
        bArrayExpected = true;
        // An empty array is rejected with code 19, since an empty IN list is not valid SQL.
        if(((String[])vQueryArgument.get(0)).length==0)
          throw(new GcqsQuerySystemException(19L, "Empty arrays not allowed"));

        template.setArgumentArray(0, (String[])vQueryArgument.get(0), 1);

        bArrayExpected = true;
        // Same check before the array fills the second placeholder.
        if(((String[])vQueryArgument.get(0)).length==0)
          throw(new GcqsQuerySystemException(19L, "Empty arrays not allowed"));

        template.setArgumentArray(1, (String[])vQueryArgument.get(0), 1);

        //Prepare the query
        try
        {
          statement = conndbcensap.prepareStatement(template.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
          statement.setMaxRows(0);
        }
        catch(NotEnoughArgumentsException neaex)
        {
          // Turned into SQLException so execute reports it with code -1.
          throw new SQLException (neaex.toString());
        }
      }
      catch(ClassCastException ex)
      {
        // bArrayExpected is already true before any cast, so a cast failure here reports code 11.
        throw(new GcqsQuerySystemException( bArrayExpected ? 11L : 12L,
                                             (bArrayExpected ? "An array value" : "A primitive value") + " was expected" ) );
      }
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
        // A pooled connection is fetched only when none is held, so repeated prepares reuse it.
        if(conndbcensap==null)
          conndbcensap = refPool.getConnection("dbcensap", "CENSAP_GET_FATHERS_NODES_METHOD");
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
          refPool.freeConnection("dbcensap", "CENSAP_GET_FATHERS_NODES_METHOD", conndbcensap);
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
    Vector vResultSetAux, vResultSetQuery;

    //Try-Catch block
    try
    {
      //Inicilize thet temp vector
      vResultSetAux = new Vector(1);
      //Array with the result of the querys
      vResultSetQuery=new Vector(2);
      //execute query CENSAP_GET_FATHERS_NODES
      //Storing name of query and query result
      vResultSetQuery.add(0, "CENSAP_GET_FATHERS_NODES");
      // No parameters are bound here. The ids were handed to the template in prepare. The result
      // set stays open until closeStatements closes the statement.
      vResultSetQuery.add(1, statement.executeQuery());
      // Storing the result which just are in vResultSetQuery
      vResultSetAux.add(0, vResultSetQuery);
      // Replaced only after the query succeeds, so a failure leaves the earlier results in place.
      vResultSet = vResultSetAux;

      return true;
    }
    catch(SQLException sqlex)
    {
      throw( new GcqsQuerySystemException(-1L,sqlex.toString()) );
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
