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

/**
 * Query System executor method that publishes the query <i>CENSAP_GET_ELEMENTS_ARBOL_VIRTUAL</i>, which reads the
 * elements of the given virtual tree nodes from the <i>dbcensap</i> connection.
 */
public class CENSAP_GET_ELEMENTS_ARBOL_VIRTUAL implements IExecutorMethod {

      /** Contains the error message for output */
  private String strError      = null;

  /** Contains the method name to be executed */
  private String strMethodName = null;

  /** Contains the input arguments of the execution method */
  private Vector vArguments = null;

  /** Contains the Result Set for the method developed as output */
  private Vector vResultSet = null;

  /** Indicates that has been set a transactional connection */
  private boolean bSetConnection = false;

  //:: Query: CENSAP_GET_ELEMENTS_ARBOL_VIRTUAL
  /** Managing the PreparedStatement OJDBC object that executes the query in the database */
  private PreparedStatement ps0        = null;

  /** Reference to the object that manages the set of JDBC connections - Pool administrador */
  private Pool refPool = Pool.getInstance();
  //:: Connection: dbcensap
  /** JDBC Connection */
  private Connection conndbcensap        = null;

  /** Constructor */
  public CENSAP_GET_ELEMENTS_ARBOL_VIRTUAL() {}
  
  /**
   * Stores the method name to be executed along with its input arguments
   * 
   * @param strMethod Name of the method to be executed
   * @param vArgumentValues Vector object with the method's input argument values
   * @param lUserId Identifier of the user requesting the operation
   * @param strUserName Name of the user that creates then instance of the object
   * @param lProfileId Indicates the user's profile under which to execute the operation
   * @param strLanguage Language under which to execute the operation
   * @param strCountry Country under which to execute the operation
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    // Only stores the values; the argument array is checked and expanded later, in prepare.
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  /**
   * A null connection is ignored. Any pooled connection held so far is returned first. From then
   * on bSetConnection stays true, so this object never gets or frees a pool connection again.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      this.conndbcensap = conn;
      this.bSetConnection = true;
    }
  }
  
  /**
   * One Integer per published query; with a single query it always holds just 0.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    
    vMaxNumberOfRecords.add(0, new Integer(0));
    
    return vMaxNumberOfRecords;
  }
  
  /**
   * Valid only after a successful execute: before that vResultSet is null and the lookup throws
   * NullPointerException. The name match is case-sensitive; any other name gives code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("CENSAP_GET_ELEMENTS_ARBOL_VIRTUAL")) return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    else throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try { 
      this.closeStatements();
      // Argument errors surface here, from prepare, before any query runs.
      this.prepare(nBrowseMode); 
      return executeQuerys(); 
    }
    catch (GcqsQuerySystemException ex) { throw ex; }
    catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString()); }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      // Runs first so the previous statement, its ResultSet and a pooled connection are released
      // before prepare.
      this.closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      this.prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) { throw ex; }
    catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString()); }
  }

  public Vector getResults() {return this.vResultSet;}

  /**
   * Closing the statement also closes its ResultSet, so results must be read before this call.
   */
  public void closeStatements() throws SQLException
  {
    this.strError = new String();
    boolean bError = false;
    
    try {if (this.ps0 != null) this.ps0.close();} catch (SQLException sqlex) {this.strError += "Msg=" + sqlex.getMessage() +
                                                                                              ", Error code=" + sqlex.getErrorCode() +
                                                                                              ", State=" + sqlex.getSQLState() + "\r\n"; bError = true;}

    this.ps0 = null;
    
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) throw new SQLException(this.strError);
  }

/**
 * Checks the argument blocks, opens the connection and prepares the statement of the query, expanding the
 * array argument into the IN list.
 * 
 * @param nBrowseMode Type of cursor for browsing the result set of each query
 */
private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
{
  // Exactly one argument block per query. Any other count gives code 6 before a connection is
  // opened.
  if (this.vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
  if (!this.openConnections()) throw new SQLException(this.strError);

  //:: Query: CENSAP_GET_ELEMENTS_ARBOL_VIRTUAL
  /** Reference to the block that travels from client to server */
  Vector vQueryArgument = (Vector)this.vArguments.get(0);
  
  // Check the input block structure
  if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");

  // The argument is checked here rather than in executeQuerys because the IN list is built from
  // the array, so the SQL text depends on its values. The block must hold exactly one element,
  // else code 1.
  PatternTemplateSQL ptSQL0;
boolean bArrayExpected = false;

  try {

    ptSQL0 =   new PatternTemplateSQL("SELECT ID_ELEM_ARBOL, ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM WHERE ID_ELEM_ARBOL IN (? )");
    
      // Set before the cast, so a non-array argument raises ClassCastException and is reported as
      // code 11, "An array value was expected".
      bArrayExpected = true;
      // An empty array gives code 19 instead of producing an IN list with no values.
      if (((String[])vQueryArgument.get(0)).length == 0) throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
      ptSQL0.setArgumentArray(0, (String[])vQueryArgument.get(0), 0);

          try {
              // A NotEnoughArgumentsException from building the SQL becomes SQLException, which
              // execute wraps with code -1.
              this.ps0 = this.conndbcensap.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
              this.ps0.setMaxRows(0);
          }
 
          catch (NotEnoughArgumentsException neaex) {throw new SQLException(neaex.toString());}

  }
  catch (ClassCastException ex) {
    throw new GcqsQuerySystemException(bArrayExpected?11:12, (bArrayExpected?"An array value":"A primitive value") + " was expected");
  }

}

  /**
   * If no connection has been set from outside, this method obtains the necessary connection to the
   * database from the pool.
   * 
   * @return True if all connections were established satisfactorily, false otherwise. This must be considered a fatal error.
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    
    this.strError = new String();
    
    if (!this.bSetConnection) try {
      // An existing reference is reused, so repeated executes without closeStatements keep the
      // same pooled connection.
      if (this.conndbcensap == null) this.conndbcensap = this.refPool.getConnection("dbcensap", "CENSAP_GET_ELEMENTS_ARBOL_VIRTUAL");
    }
    catch (Exception excp) {this.strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;}
    
    return bOk;
  }

  /**
   * Returns to the pool the connection previously obtained by this method; connections set from outside are not
   * closed, their creator is responsible for releasing them.
   * 
   * @return True if all connections were released satisfactorily, false otherwise. The connection reference is
   * dropped regardless.
   */
  private boolean closeConnections()
  {
    boolean bOk = true;

    this.strError = new String();
    
    if (!this.bSetConnection) {
      try {
        if (this.conndbcensap != null) this.refPool.freeConnection("dbcensap", "CENSAP_GET_ELEMENTS_ARBOL_VIRTUAL", this.conndbcensap);
      }
      catch (Exception excp) {this.strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;}
      
      // The reference is dropped even when freeing fails.
      this.conndbcensap = null;
    }
    
    return bOk;
  }
    
/**
 * Executes the query and stores its result block: a Vector holding the query name and the JDBC ResultSet obtained
 * from the database.
 * 
 * @return True if the query was executed satisfactorily; errors are thrown as GcqsQuerySystemException.
 */
private boolean executeQuerys() throws GcqsQuerySystemException
{
  try {
    /** Output blocks, one per executed query */
    Vector vResultSetAux = new Vector(1); 
    Vector vResultSetQuery;

      //:: Query: CENSAP_GET_ELEMENTS_ARBOL_VIRTUAL

      //----- Base for the Query: CENSAP_GET_ELEMENTS_ARBOL_VIRTUAL
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENSAP_GET_ELEMENTS_ARBOL_VIRTUAL");
      // No values are bound on ps0 here; the arguments were consumed by the template in prepare.
      vResultSetQuery.add(1, this.ps0.executeQuery());  
      vResultSetAux.add(0, vResultSetQuery);

    // Replaced only after the query succeeded; on failure the previous result stays.
    this.vResultSet = vResultSetAux;
  }
  catch (SQLException sqlex) {throw new GcqsQuerySystemException(-1, sqlex.toString());}
  catch (Exception ex) {throw new GcqsQuerySystemException(-2, ex.toString());}

  return true;
}

}
