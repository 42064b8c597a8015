/*
 * Runs one parameterised SELECT that reads IND_OBLIGATORIO and id_ptcc_tipo from
 * CENOPE_PTCC_CONFIGURACION where COD_CAMPO is 'FEC_IMPR' for a given COD_NODO_ASOCIADO, and
 * exposes the open ResultSet as CENOPE_QRY_PTCC_FEC_IMPR. Each execute closes the previous
 * statement and connection, prepare checks the argument blocks and takes a connection, and
 * executeQuerys binds the node code and runs the query. A connection passed to setConnection
 * replaces the pool from then on; otherwise one is borrowed per run and returned on the next
 * execute or closeStatements, which also closes the ResultSet.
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

public class CENOPE_MET_PTCC_FEC_IMPR implements IExecutorMethod {
	
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once a caller's connection is adopted; openConnections and closeConnections then skip
	 * the pool entirely.
	 */
	private boolean bSetConnection = false;
    private String strLanguageUser= null;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
/******************************************
* Method init
*******************************************/
public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
	strMethodName = strMethod;
	// Only upper-cased; the value never reaches this class's SQL, which has no LAN_i18N token.
	strLanguageUser= strLanguage.toUpperCase();
	vArguments = vArgumentValues;
}
/******************************************
* Method setConnection
*******************************************/
public void setConnection(Connection conn) {
	if (conn != null) {
		// The flag is still false here, so any pooled connection from an earlier run is freed
		// before the caller's one takes its place; null is ignored.
		closeConnections();
		conndbcenope = conn;
		bSetConnection = true; 
	}
}
/*******************************************
 * Method getMaxNumberOfRecords
 *******************************************/
public Vector getMaxNumberOfRecords() {
	Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
	return vMaxNumberOfRecords;
}
/*******************************************
* Method getResultSet
*******************************************/
public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
// Only this one query name is answered; any other name raises error 13.
if (strQueryName.equals("CENOPE_QRY_PTCC_FEC_IMPR")) {
	// The single entry of vResultSet pairs the query name with the ResultSet at index 1, so a
	// successful execute must come first.
	return (ResultSet)((Vector)vResultSet.get(0)).get(1);
	}else {
		throw new NameNotFoundException(13, strQueryName);
	}
}
/*******************************************
 * Method Execute
 *******************************************/
public boolean execute() throws GcqsQuerySystemException {
	return execute(ResultSet.TYPE_FORWARD_ONLY);
}
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
	try	{	
		// Releases the previous statement and connection first; closing the statement also closes
		// the ResultSet the caller got from it.
		closeStatements();
		prepare(nBrowseMode);
		return executeQuerys();
	}catch(GcqsQuerySystemException ex){
		throw ex;
	} catch(SQLException ex) {
		throw new GcqsQuerySystemException(-1, ex.toString());
	}
}
/*******************************************
* Method execute
*******************************************/
public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
	return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
}
public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) 
	throws GcqsQuerySystemException {
	try {
		closeStatements();
		strMethodName = strMethod;
		// Replaces the argument blocks given to init before prepare checks them.
		vArguments = vArgumentsParam;
		prepare(nBrowseMode);
		return executeQuerys();
	}catch(GcqsQuerySystemException ex){
		throw ex;
	} catch(SQLException ex) {
		throw new GcqsQuerySystemException(-1, ex.toString());
	}
}
/*******************************************
* Method getResults
*******************************************/
public Vector getResults() {
	return vResultSet;
}
/*******************************************
* Method closeStatements
*******************************************/
public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
	if (ps0 != null) {
			ps0.close();
	}
    } catch (SQLException sqlex) {
 		strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
 		bError = true;
    }
   ps0 = null;
   // The connection is released even when a statement failed to close; either failure ends
   // in one SQLException.
   String strStmtError = strError;
   // closeConnections resets strError, so the saved statement message is put back in front of any
   // connection message.
   boolean bConnOk = closeConnections();
   strError = strStmtError + strError;
   if (bError == true || bConnOk == false){
 		throw new SQLException(strError);
   }
}
/******************************************
* Method prepare 
*******************************************/
private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
	String sQueryToken0 = null; 
	// Exactly one argument block is allowed because one query runs; the check comes before any
	// connection is borrowed.
	if (vArguments.size() != 1) 
		throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
	if (openConnections() == false)
			throw new SQLException(strError);	
	// COD_CAMPO is fixed in the text; only the node code is a bind parameter.
	sQueryToken0 = 
"SELECT IND_OBLIGATORIO, id_ptcc_tipo FROM CENOPE_PTCC_CONFIGURACION WHERE COD_NODO_ASOCIADO =?   AND COD_CAMPO = 'FEC_IMPR'";
 	// No LAN_i18N occurs in this SQL, so the text comes back unchanged.
 	sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N", strLanguageUser); 
 	ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
	// Under JDBC, zero means no limit on returned rows, matching the single zero from
	// getMaxNumberOfRecords.
	ps0.setMaxRows(0);
}  
/*******************************************
 * Method replaceLanguage
 *******************************************/
public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
	// Returning early stops an endless loop, since an empty pattern is found at startIdx without
	// moving it.
	if ( aOldPattern.equals("") ){
  		return aInput;
  	}
	StringBuffer result = new StringBuffer();
    // startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    	int startIdx = 0;
    	int idxOld = 0;
    	// Each pass copies the text before a match, then the replacement: replacing LAN_i18N with
    	// ES in "a LAN_i18N b" gives "a ES b".
    	while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
      		// grab a part of aInput which does not include aOldPattern
      result.append( aInput.substring(startIdx, idxOld) );
      		// add aNewPattern to take place of aOldPattern
      result.append( aNewPattern );
      	// reset the startIdx to just after the current match, to see 
      	 // if there are any further matches
	 startIdx = idxOld + aOldPattern.length();
    	}
  		// the final chunk will go to the end of aInput
  		result.append( aInput.substring(startIdx) );
  		return result.toString();
	}  
/*******************************************
 * Private method openConnections
 ******************************************/
private boolean openConnections() {
	boolean bOk = true;
	strError = new String();
	// With an adopted connection nothing happens; otherwise the pool is asked only when no
	// connection is held, and failure leaves false plus the message.
	if (bSetConnection == false) {
		try {
			if (conndbcenope==null) {
				conndbcenope= refPool.getConnection("dbcenope","CENOPE_MET_PTCC_FEC_IMPR");
			}
		} catch (Exception excp) {
			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
	}
	return bOk;
}
/*******************************************
 * Private method closeConnections
 *******************************************/
private boolean closeConnections() {
	boolean bOk = true;
	strError = new String();
	// Connections given to setConnection are neither freed nor dropped here.
	if (bSetConnection == false)	{ 
		try	{
			if( conndbcenope   != null ) {
				refPool.freeConnection("dbcenope","CENOPE_MET_PTCC_FEC_IMPR",conndbcenope);
			}
		} catch (Exception excp) {
			strError = strError + "Msg=" + excp.getMessage()+"\r\n";
			bOk = false;
		}	
		// Nulled even after a failed free, so openConnections borrows again next time.
		conndbcenope = null;
	}
	return bOk;	
}
/*******************************************************
 * Method executeQuerys
 ******************************************************/
private boolean executeQuerys() throws GcqsQuerySystemException {
	try {
		Vector		vResultSetAux = new Vector(1);
		Vector		vResultSetQuery = null;
		Vector 		vQueryArgument = null;
		vQueryArgument = (Vector)vArguments.get(0); 
 		// The block must hold exactly one value, the node code.
 		if (vQueryArgument.size() != 1) 
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");
		// Bound as text unchanged; an element that is not a String fails the cast and is reported
		// as code -2.
		ps0.setString(1, (String)vQueryArgument.get(0));
vResultSetQuery= new Vector(2);
vResultSetQuery.add(0,"CENOPE_QRY_PTCC_FEC_IMPR");
vResultSetQuery.add(1,ps0.executeQuery());
vResultSetAux.add(0,vResultSetQuery);
// Stored only after the query has run, so a failure never leaves a half-built result.
vResultSet = vResultSetAux;
return true;
	} catch (SQLException sqlex) {
		throw new GcqsQuerySystemException(-1, sqlex.toString());
	} catch ( GcqsQuerySystemException ex) {
		throw ex;	
	} catch (Exception ex) {
		throw new GcqsQuerySystemException(-2, ex.toString());
	}
}

}
