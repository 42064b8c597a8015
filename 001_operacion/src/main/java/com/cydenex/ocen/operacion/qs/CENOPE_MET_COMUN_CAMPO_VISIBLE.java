package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs one fixed query. execute() stores its results as a list of blocks, each [query name,
 * ResultSet], and getResultSet() hands them out.
 */
public class CENOPE_MET_COMUN_CAMPO_VISIBLE implements IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null; 
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private String strLanguageUser = null;


  private java.sql.PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();
  private java.sql.Connection conndbcenope = null;

  /**
  * Contructor (Do nothing)
  */
  public CENOPE_MET_COMUN_CAMPO_VISIBLE () {
  }



  /**
  * Initialization
  *
  * @param  strMethod        name of the  querymethod
  * @param  vArgumentValues  arguments  values vector
  * @param  lUserId          userId of user connected
  * @param  strUserName      userName of user connected
  * @param  lProfileId       profileId of user connected
  * @param  strLanguage      locale used by user connnected
  * @param  strCountry       country of locale by user connected
  */
  public void init (
       String  strMethod, Vector vArgumentValues,
       long lUserId, String strUserName, long lProfileId,
       String strLanguage, String strCountry) 
  {   
    strMethodName = strMethod;
    // strLanguage must not be null. The upper-cased value replaces LAN_i18N in the SQL text.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  /**
  * Set the conection to DB
  *
  * @param  conn new connection
  */
  public void setConnection (java.sql.Connection conn) {
    if (conn != null) {
      // Returns a connection taken from the pool earlier. Once an outside connection is set, this
      // does nothing.
      closeConnections ();
      conndbcenope = conn;
      // From here on, open and close never touch the pool, and the caller keeps ownership of this
      // connection. A null argument is ignored and the current connection stays.
      bSetConnection = true;
    }
  }

  /**
  * Get maximum number of records per ResultSet
  */
  public Vector getMaxNumberOfRecords (){ 
    Vector vMaxNumberOfRecords = new Vector (1);
    // One entry per query. 0 matches setMaxRows(0), which JDBC treats as no row limit.
    vMaxNumberOfRecords.add (0, new Integer (0));
    return vMaxNumberOfRecords;
  }

  
  public ResultSet getResultSet (String strQueryName) throws  NameNotFoundException{    
    if (strQueryName.equals ("CENOPE_QRY_COMUN_CAMPO_VISIBLE")) {
      // Valid only after a successful execute. The name must match exactly, and the ResultSet is
      // read by position from index 1 of block 0.
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    else {
      throw new NameNotFoundException (13L, strQueryName);
    }
  }

 /*
  * Execute method to default mode
  *
  * @return Boolean (True: success; False otherwise)
  */
  public boolean execute () throws GcqsQuerySystemException{
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }


  /*
  * Execute method mode
  *
  * @Param nBrowseMode (mode)
  * @return Boolean (True: success; False otherwise)
  */

  public boolean execute (int nBrowseMode) throws GcqsQuerySystemException{
    try {
      closeStatements ();
      prepare (nBrowseMode);
      return executeQuerys ();
    }
    catch (GcqsQuerySystemException ex) {
      // A GcqsQuerySystemException passes through with its own code; an SQLException becomes code
      // -1.
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException (-1L, ex.toString());
    }
  }  




  /*
  * Execute method default mode
  * 
  * @Param strMethod (name of the method)
  * @Param vArgumentsParam (arguments values)
  * @return Boolean (True: success; False otherwise)
  */
  public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
    return  execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }


  /*
  * Execute method default mode
  *
  * @Param strMethod (name of the method)
  * @Param vArgumentsParam (arguments values)
  * @Param nBrowseMode (mode)
  * @return Boolean (True: success; False otherwise)
  */

  public boolean execute (String strMethod, Vector vArgumentsParam, 
        int  nBrowseMode) throws GcqsQuerySystemException{
    try {
      // Closing ps0 also closes the ResultSet from the previous call. A connection taken from the
      // pool goes back to it here, and prepare then takes a new one.
      closeStatements ();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare (nBrowseMode);
      return executeQuerys ();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(SQLException ex) {
      throw new GcqsQuerySystemException (-1L, ex.toString());
    }
  }


  /*
  * Get ResultSets
  * 
  * @return all resultsets
  */
  public  Vector getResults (){
    return  vResultSet;
  }


  /**
  * Close all the prepared statements and connections.
  *
  * @exception java.sql.SQLException
  */
  public void closeStatements () throws SQLException  {
    strError = new String();
    boolean bError = false;
      
  
    try {
      if (ps0 != null) ps0.close ();
    }
    catch(SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + 
        sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Cleared even when close failed, so ps0 is never reused afterwards.
    ps0 = null;
      
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections ();
    strError = strStmtError + strError;
    if (bError || !bConnOk) {
      throw new SQLException (strError);
    }
  }

  /**
  * Prepare all the JDBC statements and openned the connections
  *
  * @exception java.sql.SQLException
  */
  private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException {
	    
    // Check the number of  arguments
    if (vArguments.size()!=1) {
      // Exactly one argument block is accepted, one per query.
      throw new GcqsQuerySystemException (6L, 
       "Arguments blocks and number queries do not match");
    }

    // Open the connections
    if (!openConnections ()) {
      throw new SQLException (strError);
    }


    // The first ? must be an element in the tree walked down from each row's own element
    // (cod_funcional to cod_funcional_padre). A row therefore also applies to every descendant
    // element. The second ? matches the module.
    String sQueryToken0 = "SELECT CO.NOMBRE_CAMPO FROM CENOPE_COMUN_CAMPO_VISIBLE CO"+
  "   WHERE ? IN (SELECT ID_SECUENCIAL_ELEMENTOS"+
  "    FROM CENBDE_ELEMENTOS"+
  "    START WITH ID_SECUENCIAL_ELEMENTOS = CO.ID_SECUENCIAL_ELEMENTOS"+
  "    CONNECT BY prior cod_funcional = cod_funcional_padre )"+
  "   AND CO.ID_COMUN_MODULOS = ?";
    // This query has no LAN_i18N token, so the text comes back unchanged.
    sQueryToken0 = replaceLanguage (sQueryToken0, "LAN_i18N", strLanguageUser);
    ps0 = conndbcenope.prepareStatement (sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows (0);
  }

  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){   
    // With an empty pattern, indexOf would keep matching at startIdx without advancing, and the
    // loop would never end.
    if (aOldPattern.equals("")) { //an empty pattern would have no effect
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    //startIdx and idxOld delimit various chunks of aInput; these 
    //chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    // Matches are replaced left to right without overlap, and inserted text is never rescanned.
    // Replacing LAN_i18N with ES in "'LAN_i18N','LAN_i18N'" gives "'ES','ES'".
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      //grab a part of aInput which does not include aOldPattern
      result.append( aInput.substring(startIdx, idxOld) );
      //add aNewPattern to take place of aOldPattern
      result.append( aNewPattern );
      //reset the startIdx to just after the current match, to see 
      //if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    //the final chunk will go to the end of aInput
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

  /**
  * Open the connections to DB
  *
  * @return True (Open all connection)
  */ 
  private boolean openConnections () {
    boolean bOk = true;
    strError   = new String();

    if (!bSetConnection) {
      try {
        // A connection already held is reused. A pool failure is kept in strError and reported by
        // returning false.
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_CAMPO_VISIBLE"); 
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      } 
    }
    return bOk;
  }


  /**
  * Close the connections to DB
  *
  * @return True (Close all connection)
  */ 
  private boolean closeConnections () {
    boolean bOk = true;
    strError   = new String();

    if (!bSetConnection) {
      try {
        if (conndbcenope != null)     
          refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_CAMPO_VISIBLE", conndbcenope);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    // The reference is dropped even when the pool call failed.
    conndbcenope = null;
    }
    return bOk;
  }



  /**
  * Execute all the JDBC statements
  *
  * @return Boolean (True: success; False otherwise)
  */
  private boolean executeQuerys () throws GcqsQuerySystemException {

    try {
      Vector vResultSetAux = new Vector(1);

      // Query block number 1
      Vector vQueryArgument = (Vector)vArguments.get(0);
      // Block 0 must hold exactly two strings: element id, then module id. Each is parsed as a
      // Double and truncated to long, so "12.9" binds 12 and "1e3" binds 1000. A non-numeric, null
      // or non-String value ends in code -2.
      if (vQueryArgument.size() != 2) {
        throw new GcqsQuerySystemException (1L,
        "Invalid number of arguments");
      }

      //long *********************************
      ps0.setLong (1, new Double ((String)vQueryArgument.get(0)).longValue());
      //long *********************************
      ps0.setLong (2, new Double ((String)vQueryArgument.get(1)).longValue());
      Vector vResultSetQuery1 = new Vector (2);
      vResultSetQuery1.add(0, "CENOPE_QRY_COMUN_CAMPO_VISIBLE");
      vResultSetQuery1.add(1, ps0.executeQuery ());
      vResultSetAux.add (0, vResultSetQuery1);

      // vResultSet is replaced only after the query has run. On any exception the previous results
      // stay.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException (-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException (-2L, ex.toString());
    }
  }  


}
