package com.cydenex.ocen.shp.qs;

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
 * Runs one fixed query on CENSHP_GC_BALANCE_CLIENT and exposes its ResultSet under the name
 * CENSHP_GC_BALANCE_GENERAL_QUERY.
 */
public class CENSHP_GC_BALANCE_DETAIL implements IExecutorMethod {
    private String strError=null;
    // Procedure/function that is being executed.
   private String strMethodName=null;
    // Arguments associated with procedure that is being executed.
   private Vector  vArguments=null;
    // Vector that contains the results of the query execution.
   private Vector  vResultSet=null;
   /**
    * Once true it stays true. The connection then belongs to the caller and is never fetched from
    * or returned to the pool here.
    */
   private boolean bSetConnection=false;
   private PreparedStatement ps0=null;
   private Pool refPool=Pool.getInstance();
   private Connection conndbcenshp=null;
    // Constructor
 public CENSHP_GC_BALANCE_DETAIL() {
    super();
 }
   /** This method initializes the object.
    * @param strMethod Procedure that is being executed.
    * @param vArgumentValues Arguments associated with procedure that is being executed.
    */
  public void init (
      String strMethod,
      Vector vArgumentValues,
      long lUserId,
      String strUserName,
      long lProfileId,
      String strLanguage,
      String strCountry) {
    strMethodName  = strMethod;
    vArguments     = vArgumentValues;
  }
    /** This method will be called if an specific Connection is set. Otherwise, a new Connection is obtained from the pool defined.
         @param conn Connection to be set.
    */
  public void setConnection( Connection conn ) {
      // A null connection is ignored, so the object keeps using the pool.
      if ( conn!=null ) {
        // Closing Connections associated with Bean.
        closeConnections();
        // Setting the new Connection.
        conndbcenshp = conn;
        // Set only after closeConnections has run, so a pooled connection held until now goes back
        // to the pool instead of being dropped.
        bSetConnection = true;
      }
  }

    /** This method is to retrieve the number of maximum records.
         @return Vector that contains the information of maximum number of records
    */
  public Vector getMaxNumberOfRecords() {
      Vector vMaxNumberOfRecords = null;

      // One entry per query. The 0 matches setMaxRows(0) in prepare, which JDBC reads as no row
      // limit.
      vMaxNumberOfRecords = new Vector(1);
      // Adding number of maximum records for each query executed.
      vMaxNumberOfRecords.add(0,new Integer(0));
      // Returning vector
      return vMaxNumberOfRecords;
  }
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
      // Valid only after a successful execute, because vResultSet is null before that. Any other
      // name throws code 13.
      if (strQueryName.equals("CENSHP_GC_BALANCE_GENERAL_QUERY"))
       return (ResultSet)((Vector)vResultSet.get(0)).get(1);
      throw new NameNotFoundException(13,strQueryName);
  }
  public boolean execute() throws GcqsQuerySystemException {
   // Executing SQL execution method
   return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
   try {
    closeStatements();
    // Preparing SQL execution method
    prepare(nBrowseMode);
    // Executing SQL execution method
    return executeQuerys();
   }
   catch (GcqsQuerySystemException ex) { throw ex; }
   catch (SQLException ex) { throw new GcqsQuerySystemException(-1,ex.toString()); }
  }
  
    /** This method executes the given method and arguments.
         @param strMethod Procedure that is being executed.
         @param vArgumentsParam Arguments associated with procedure that is being executed.
         @return boolean that indicate the result of the query execution.
    */
  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
    // Executing SQL execution method
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }
  
    /** This method executes the given method and arguments.
         @param strMethod Procedure that is being executed.
         @param vArgumentsParam Arguments associated with procedure that is being executed.
         @param nBrowseMode Is a constant defined to determine the browse type.
         @return boolean that indicate the result of the query execution.
    */
  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
   // closeStatements also hands a pooled connection back, and prepare then fetches one again.
   try {
    // Closing statements that can be in use
    closeStatements();
    // Save parameters for the procedure/function.
    strMethodName  = strMethod;
    vArguments=vArgumentsParam;
    // Preparing SQL execution method
    prepare(nBrowseMode);
    // Executing SQL execution method
    return executeQuerys();
   }
   catch (GcqsQuerySystemException ex) { throw ex; }
   catch (SQLException ex) { throw new GcqsQuerySystemException(-1,ex.toString()); }
  }

    /** This method returns the result retrieve by the query executed.
         @return Vector that contents the result of the query.
    */
  public Vector getResults() {
    return vResultSet;
  }
  /**
   * Closing the statement also closes the ResultSet it produced, so results must be read before
   * this call. It throws if either the statement or the connection fails to close.
   */
  public void closeStatements() throws SQLException {
         boolean bError=false;
    // Initializng error message.
    strError = new String();
    // Closing statements.
    try { if (ps0!=null) ps0.close(); } catch (SQLException sqlex) { strError = strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; bError=true; }
    // Cleared even when close failed, so a later prepare never reuses it.
    ps0=null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) throw new SQLException(strError);
  }

  /**
   * Exactly one argument block is needed because there is exactly one query.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Verifying number of querys to be executed and number of blocks of arguments.
    if (vArguments.size()!=1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
    // Don't oppening a new connection if an external connection has been set.
    if (!openConnections()) throw  new SQLException(strError);
// Dates are bound as text and parsed with the 'YYYY-MM-DD' mask, and BETWEEN includes both end
// dates. The mermas columns are aliased, so readers must use the _DESCARGAS names.
ps0 = 
 conndbcenshp.prepareStatement(
 "SELECT "+
 "  FECHA, "+
 "  ENERGIA_EXIS_INI, "+
 "  VOLUMEN_EXIS_INI, "+
 "  ENERGIA_DESCARGA_BUQUES, "+
 "  VOLUMEN_DESCARGA_BUQUES, "+
 "  ENERGIA_CARGA_CISTERNAS, "+
 "  VOLUMEN_CARGA_CISTERNAS, "+
 "  ENERGIA_COMPRAS, "+
 "  VOLUMEN_COMPRAS, "+
 "  ENERGIA_CARGA_BUQUES, "+
 "  VOLUMEN_CARGA_BUQUES, "+
 "  ENERGIA_REGASIF, "+
 "  VOLUMEN_REGASIF, "+
 "  ENERGIA_VENTAS, "+
 "  VOLUMEN_VENTAS, "+
 "  ENERGIA_MERMAS AS ENERGIA_MERMAS_DESCARGAS, "+
 "  VOLUMEN_MERMAS AS VOLUMEN_MERMAS_DESCARGAS, "+
 "  ENERGIA_EXIST_FIN, "+
 "  VOLUMEN_EXIST_FIN, "+
 "  ENERGIA_EXIST_FIN_DISPONIBLES, "+
 "  VOLUMEN_EXIST_FIN_DISPONIBLES "+
 "  FROM "+
 "  CENSHP_GC_BALANCE_CLIENT "+
 "  WHERE "+
 "  CENSHP_GC_BALANCE_CLIENT.ID_CLIENTE = ? AND "+
 "  CENSHP_GC_BALANCE_CLIENT.FECHA BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND "+
 "  TO_DATE(? , 'YYYY-MM-DD')", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  private boolean openConnections() {
        boolean bOk=true;
    // Initializng error message.
    strError = new String();
    // Don't oppening a new connection if an external connection has been set.
    if (!bSetConnection) {
      // Opening connections
      try {
        // Takes from the pool only when nothing is held, so repeated calls reuse one connection. A
        // failure is reported through strError and a false result, not an exception.
        if ( conndbcenshp==null ) conndbcenshp = refPool.getConnection( "dbcenshp", "CENSHP_GC_BALANCE_DETAIL" );
      } catch ( Exception excp ) { strError = strError+"Msg="+excp.getMessage()+"\r\n"; bOk=false; }
    }
        return bOk;
  }

  private boolean closeConnections() {
        boolean bOk=true;
    // Initializng error message.
    strError = new String();
    // Return the connection to the pool unless an external connection has been set.
    if (!bSetConnection) {
      // Closing connections
      try {
        // Only a pooled connection is released and forgotten. An external one stays set and open.
        if (conndbcenshp!=null) refPool.freeConnection("dbcenshp","CENSHP_GC_BALANCE_DETAIL",conndbcenshp);
        } catch( Exception excp ) { strError = strError+"Msg="+excp.getMessage()+"\r\n"; bOk=false; }
      conndbcenshp=null;
            
    }
        return bOk;
  }
  
    /** This method executes the query associated with the bean.
         @return boolean that indicate the result of the query execution.
    */
  private boolean executeQuerys() throws GcqsQuerySystemException {
   try {
    Vector vResultSetAux = new Vector(1);
    Vector vResultSetQuery=null;
    Vector vQueryArgument=null;
    // Retrieving the argument's block for the execution of query0.
           vQueryArgument = (Vector)vArguments.get(0);
    // The block must hold client id, start date and end date, all as Strings. The id is parsed
    // through Double, so "12.0" and "12.9" both bind as 12. A non-numeric id or a non-String
    // element ends as code -2.
    if (vQueryArgument.size()!=3) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
    // Preparing arguments for query execution.
           ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
     ps0.setString(2,(String)vQueryArgument.get(1));
     ps0.setString(3,(String)vQueryArgument.get(2));
    // Storing resultset retrieved by this execution.
    vResultSetQuery = new Vector(2);
    vResultSetQuery.add(0,"CENSHP_GC_BALANCE_GENERAL_QUERY");
    // The ResultSet stays open and tied to ps0 until closeStatements.
    vResultSetQuery.add(1,ps0.executeQuery());
    // vResultSet is replaced only when the query succeeds, so after a failure the earlier result
    // is still returned.
    vResultSetAux.add(0,vResultSetQuery);
    // Setting resultset obtained.
    vResultSet=vResultSetAux;
    // Returning query result.
    return (true);
   } catch( SQLException sqlex ) { throw new GcqsQuerySystemException(-1,sqlex.toString());
   } catch (GcqsQuerySystemException ex) {throw ex;
   } catch( Exception ex) { throw new GcqsQuerySystemException(-2,ex.toString()); }
  }
}
