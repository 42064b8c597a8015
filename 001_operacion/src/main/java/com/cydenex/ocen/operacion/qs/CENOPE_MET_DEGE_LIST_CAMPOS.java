/*
 * Runs two read-only queries over CENOPE_DEGE_CONFIG_CAMPOS. One returns the rows with
 * IND_OBLIGATORIO = 0 and the other the rows with IND_OBLIGATORIO = 1, each passing DES_CAMPO
 * through CENBDT_TRASLATE_TEXT for the caller's upper-cased language. init stores the method name,
 * language and argument blocks. Each execute overload then closes the previous statements,
 * releases the pooled connection, prepares both statements on a pool connection (or the one given
 * to setConnection) and runs them. The results are kept in vResultSet as a Vector of [query name,
 * ResultSet] pairs, which getResultSet and getResults read, while strError is shared error text
 * that the connection and close helpers reset and fill.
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

public class CENOPE_MET_DEGE_LIST_CAMPOS implements IExecutorMethod {

	// Attributes ---------------------------------------------------------
  
	private String strError = null;
	private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * True once setConnection supplied a connection; from then on this object neither takes
   * connections from the pool nor returns them to it.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;


  private PreparedStatement psCampos = null;
  private PreparedStatement psCamposObl = null;
	private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

	// operations ---------------------------------------------------------

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) { 
    strMethodName = strMethod;
    // strLanguage must not be null, since toUpperCase is called on it; prepare binds the
    // upper-cased value into both queries.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }


	public void setConnection(Connection conn) {
  	// A null argument is ignored, so pool handling stays in place. Otherwise any connection this
  	// object took from the pool is returned first. After the flag is set, a later call only swaps
  	// the reference and leaves the old connection untouched.
  	if (conn != null) {
    	// Close connections (only created in this class!!)
    	closeConnections();
    	// Change connection
    	conndbcenope = conn;
    	// Mark
    	bSetConnection = true;
 		}
	}


  public Vector getMaxNumberOfRecords() {
  	// One zero per query, in the same order as the pairs in the result Vector.
  	Vector vMaxNumberOfRecords = new Vector(2);
  	vMaxNumberOfRecords.add(0,new Integer(0));
  	vMaxNumberOfRecords.add(1,new Integer(0));
    return vMaxNumberOfRecords;
  }
  

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Reads the pairs built by executeQuerys: index 0 is the IND_OBLIGATORIO = 0 query and
		// index 1 the IND_OBLIGATORIO = 1 query, and element 1 of each pair is its ResultSet.
		// Before a successful execute vResultSet is null and this throws a NullPointerException;
		// an unknown name raises code 13.
		if (strQueryName.equals("CENOPE_QRY_DEGE_LIST_CAMPOS")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		if (strQueryName.equals("CENOPE_QRY_DEGE_LIST_CAMPOS_OBL")) {
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		}
    throw new NameNotFoundException(13,strQueryName);
  }


  public boolean execute() throws GcqsQuerySystemException {
  	// Forward-only is the default; the int overload passes any ResultSet TYPE_* constant straight
  	// to prepareStatement.
  	return execute(ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
  	try {
    	// Closing first releases the statements and connection of the previous run, and under JDBC
    	// this also closes the result sets that run handed out.
    	closeStatements();
    	prepare(nBrowseMode);
    	return executeQuerys();
  	} catch (GcqsQuerySystemException ex) {
    	throw ex;
  	} catch (SQLException ex) {
    	// SQL failures from closing, opening or preparing become code -1; query-system errors pass
    	// through unchanged.
    	throw new GcqsQuerySystemException(-1,ex.toString());
  	}
  }


  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
  	return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
  	try {
    	closeStatements();
    	// The new method name and argument blocks replace the ones from init before prepare
    	// validates them.
    	strMethodName = strMethod;
    	vArguments = vArgumentsParam;
    	prepare(nBrowseMode);
    	return executeQuerys();
  	} catch (GcqsQuerySystemException ex) {
    	throw ex;
  	} catch (SQLException ex) {
    	throw new GcqsQuerySystemException(-1,ex.toString());
  	}
  }


	public Vector getResults() {
  	return vResultSet;
	}


	public void closeStatements() throws SQLException {
  	// Reset so the thrown message holds only this call's failures.
  	strError = new String();
  	boolean bError = false;
  	// CENOPE_QRY_DEGE_LIST_CAMPOS
  	try {
    	if (psCampos != null) {
    	  psCampos.close();  
    	}
  	} catch (SQLException sqlex) {
    	strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
    	bError = true;
  	}
  	psCampos = null;
  	// CENOPE_QRY_DEGE_LIST_CAMPOS_OBL
  	try {
    	if (psCamposObl != null) {
    	  psCamposObl.close();  
    	}
  	} catch (SQLException sqlex) {
    	strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
    	bError = true;
  	}
  	psCamposObl = null;
  	// The connection is released even when a statement failed to close; either failure ends
  	// in one SQLException.
  	String strStmtError = strError;
  	boolean bConnOk = closeConnections();
  	strError = strStmtError + strError;
  	if (bError || !bConnOk) {
    	throw new SQLException(strError);
  	}
	}


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
  	// One argument block per query, so exactly two are required; otherwise code 6.
  	if (vArguments.size() != 2) {
    	throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
  	}
    // Get Connections
    if (!openConnections()) {
    	throw new SQLException(strError);
  	}

    String sQueryCampos = "SELECT "+
    													"ID_DEGE_CONFIG_CAMPOS AS ID_DEGE_CONFIG_CAMPOS, "+
                              "OPTIMIST_LOCK AS OPTIMIST_LOCK, "+
                              "COD_CAMPO AS COD_CAMPO, "+
                              "CENBDT_TRASLATE_TEXT(DES_CAMPO, ?" + ")AS DES_CAMPO, "+
                              "IND_OBLIGATORIO AS IND_OBLIGATORIO "+
                              "FROM CENOPE_DEGE_CONFIG_CAMPOS "+
                              "WHERE  IND_OBLIGATORIO = 0";


		// Language is bound as a statement parameter
		
		// prepare 'CENOPE_QRY_DEGE_LIST_CAMPOS'
		psCampos = conndbcenope.prepareStatement(sQueryCampos,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psCampos.setString(1,strLanguageUser);
  	// Under JDBC a max-rows value of 0 means no row limit.
  	psCampos.setMaxRows(0);

    String sQueryCamposObl = "SELECT "+
    													"ID_DEGE_CONFIG_CAMPOS AS ID_DEGE_CONFIG_CAMPOS, "+
                              "OPTIMIST_LOCK AS OPTIMIST_LOCK, "+
                              "COD_CAMPO AS COD_CAMPO, "+
                              "CENBDT_TRASLATE_TEXT(DES_CAMPO, ?"+")AS DES_CAMPO, "+
                              "IND_OBLIGATORIO AS IND_OBLIGATORIO "+
                              "FROM CENOPE_DEGE_CONFIG_CAMPOS "+
                              "WHERE IND_OBLIGATORIO = 1";


		// Language is bound as a statement parameter
		                              
		// prepare 'CENOPE_QRY_DEGE_LIST_CAMPOS_OBL'
		psCamposObl = conndbcenope.prepareStatement(sQueryCamposObl,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psCamposObl.setString(1,strLanguageUser);
  	psCamposObl.setMaxRows(0);                        
	}
	
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
	    // An empty pattern would match at every index without advancing, so the input is returned
	    // unchanged. Otherwise every non-overlapping match is replaced left to right, e.g. ("a X b
	    // X", "X", "?, ?") gives "a ?, ? b ?, ?".
	    if (aOldPattern.equals("")) {
	      return aInput;
	    }
	    StringBuffer result = new StringBuffer();
	    int startIdx = 0;
	    int idxOld = 0;
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	      result.append(aInput.substring(startIdx, idxOld));
	      result.append(aNewPattern);
	      startIdx = idxOld + aOldPattern.length();
	    }
	    result.append(aInput.substring(startIdx));
	    return result.toString();
	}
    

	private boolean openConnections() {
  	boolean bOk = true;
  	strError = new String();
  	// dbcenope
  	if (!bSetConnection) {
    	try {
      	if (conndbcenope == null) {
        	conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_DEGE_LIST_CAMPOS");
      	}
    	} catch (Exception excp) {
      	strError += "Msg=" + excp.getMessage() + "\r\n";
      	bOk = false;
    	}
  	}
  	return bOk;
	}
  
  
	private boolean closeConnections() {
  	boolean bOk = true;
  	strError = new String();  
		// dbcenope
  	if (!bSetConnection) {
    	try {
      	if (conndbcenope != null) {
        	refPool.freeConnection("dbcenope","CENOPE_MET_DEGE_LIST_CAMPOS",conndbcenope);
      	}
    	} catch (Exception excp) {
      	strError += "Msg=" + excp.getMessage() + "\r\n";
      	bOk = false;
    	}
    	// Cleared even when freeing failed, so the next openConnections asks the pool for a fresh
    	// connection.
    	conndbcenope = null;  
  	}
	  return bOk;
	}
  

  private boolean executeQuerys() throws GcqsQuerySystemException {
  	try {
  		Vector vResultSetAux = new Vector(2);
  		Vector vQueryArgument = null;
  		Vector vResultSetQuery = null;
  		
  		// ######################## CENOPE_QRY_DEGE_LIST_CAMPOS
  		vQueryArgument = (Vector)vArguments.get(0);
    	// Neither query takes caller values (only the language, bound in prepare), so each block
    	// must be empty; otherwise code 1.
    	if (vQueryArgument.size() != 0) {
      	throw new GcqsQuerySystemException(1,"Invalid number of arguments");
    	}
  		vResultSetQuery = new Vector(2);
  		vResultSetQuery.add(0,"CENOPE_QRY_DEGE_LIST_CAMPOS");
    	vResultSetQuery.add(1,psCampos.executeQuery());
    	vResultSetAux.add(0,vResultSetQuery);
    		
  		// ######################## CENOPE_QRY_DEGE_LIST_CAMPOS_OBL
  		vQueryArgument = (Vector)vArguments.get(1);
    	if (vQueryArgument.size() != 0) {
      	throw new GcqsQuerySystemException(1,"Invalid number of arguments");
    	}
  		vResultSetQuery = new Vector(2);
  		vResultSetQuery.add(0,"CENOPE_QRY_DEGE_LIST_CAMPOS_OBL");
    	vResultSetQuery.add(1,psCamposObl.executeQuery());
    	vResultSetAux.add(1,vResultSetQuery);
    	
    	// Everything ok
    	vResultSet = vResultSetAux;
    	return true;
  	} catch (SQLException sqlex) {
    	// Driver errors map to -1, and any other unexpected exception, such as a block that is not
    	// a Vector, maps to -2.
    	throw new GcqsQuerySystemException(-1,sqlex.toString());
  	} catch (GcqsQuerySystemException ex) {
    	throw ex;
  	} catch (Exception ex) {
    	throw new GcqsQuerySystemException(-2,ex.toString());
  	}
  }

}
