/*
 * Runs one parameterised SELECT over cenope_ptcc_hco_laa for a given ID_HCO_PERM_TRABAJO, ordered
 * by NUM_TARJETA, and gives the caller the open ResultSet. init stores the method name, language
 * and argument blocks. Each execute first closes the previous statement and releases the
 * connection, then prepare takes a connection and builds the statement, and executeQuerys binds
 * the single argument and runs it. The connection comes from the shared pool unless setConnection
 * supplied one, in which case opening and closing never touch the pool. Results stay readable
 * through getResults or getResultSet until the next execute or closeStatements closes the
 * statement.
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

public class CENOPE_MET_PTCC_DET_HCO_ACC_AISLAM implements IExecutorMethod {
	
	/**
	 * Holds error text from the latest open or close step; openConnections and closeConnections
	 * each reset it before appending, and prepare and closeStatements throw it as the SQLException
	 * message.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once setConnection adopts a caller's connection; from then on openConnections and
	 * closeConnections leave conndbcenope alone, and nothing here clears it.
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
	// Upper-cased, with each single quote doubled, because prepare pastes this value inside a
	// quoted SQL literal in place of LAN_i18N; for example es becomes ES.
	strLanguageUser= strLanguage.toUpperCase().replace("'", "''");
	vArguments = vArgumentValues;
}
/******************************************
* Method setConnection
*******************************************/
public void setConnection(Connection conn) {
	if (conn != null) {
		// Runs while bSetConnection is still false, so a pooled connection left from an earlier
		// run goes back to the pool before the caller's connection replaces it; a null argument
		// changes nothing.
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
if (strQueryName.equals("CENOPE_QRY_PTCC_DET_HCO_ACC_AISLAM")) {
	// vResultSet holds one pair built by executeQuerys, the query name at index 0 and the
	// ResultSet at index 1, so this must follow a successful execute.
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
		// Closing first releases the statement and connection of any previous run; under JDBC this
		// also closes the ResultSet handed out from it.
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
   // closeConnections resets strError, so the statement message saved above is put back in front
   // of any connection message.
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
	// One argument block per query; this class runs exactly one query, so any other count is
	// rejected before a connection is taken.
	if (vArguments.size() != 1) 
		throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
	if (openConnections() == false)
			throw new SQLException(strError);	
	// nom_funcional_eval is the row's nom_funcional when ID_ACC_SUBNIVEL and
	// id_secuencial_elementos are both null, the element's nom_funcional when only the subnivel is
	// null, and otherwise the subnivel description passed through CENBDT_TRASLATE_TEXT; kks_eval
	// likewise prefers the element's item_f over the row's kks.
	sQueryToken0 = 
"SELECT a.* ,    decode(a.ID_ACC_SUBNIVEL, null,    decode (a.id_secuencial_elementos, null, a.nom_funcional, (select e.nom_funcional    from cenbde_v_elementos e    where e.id_secuencial_elementos = a.id_secuencial_elementos)) ,    (SELECT CENBDT_TRASLATE_TEXT(DES_SUBNIVEL, 'LAN_i18N') FROM CENOPE_PTCC_ACC_SUBNIVEL WHERE ID_ACC_SUBNIVEL = a.ID_ACC_SUBNIVEL) )    as nom_funcional_eval,    decode(a.id_secuencial_elementos, null, a.kks, (select e.item_f    from cenbde_v_elementos e    where e.id_secuencial_elementos = a.id_secuencial_elementos)) as kks_eval    FROM cenope_ptcc_hco_laa a    WHERE a.ID_HCO_PERM_TRABAJO=?   ORDER BY NUM_TARJETA";
 	// LAN_i18N sits inside quotes above, so with language ES the call becomes
 	// CENBDT_TRASLATE_TEXT(DES_SUBNIVEL, 'ES').
 	sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N", strLanguageUser); 
 	ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
	ps0.setMaxRows(0);
}  
/*******************************************
 * Method replaceLanguage
 *******************************************/
public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
	// An empty pattern would match at every index without startIdx moving forward, so the input is
	// returned as it is.
	if ( aOldPattern.equals("") ){
  		return aInput;
  	}
	StringBuffer result = new StringBuffer();
    // startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    	int startIdx = 0;
    	int idxOld = 0;
    	// Matches are replaced left to right without overlap: replacing LAN_i18N with ES in "x
    	// LAN_i18N y LAN_i18N" gives "x ES y ES".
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
	// A caller-supplied connection is used as is; the pool is asked only when none is held, so
	// repeated opens never borrow twice.
	if (bSetConnection == false) {
		try {
			if (conndbcenope==null) {
				conndbcenope= refPool.getConnection("dbcenope","CENOPE_MET_PTCC_DET_HCO_ACC_AISLAM");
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
	// Only pooled connections are returned and forgotten; a connection given to setConnection
	// stays open and assigned.
	if (bSetConnection == false)	{ 
		try	{
			if( conndbcenope   != null ) {
				refPool.freeConnection("dbcenope","CENOPE_MET_PTCC_DET_HCO_ACC_AISLAM",conndbcenope);
			}
		} catch (Exception excp) {
			strError = strError + "Msg=" + excp.getMessage()+"\r\n";
			bOk = false;
		}	
		// Cleared even when freeConnection failed, so the next openConnections borrows a new one.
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
 		if (vQueryArgument.size() != 1) 
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");
		// The text is parsed as a double and truncated to long, so "1234.9" binds 1234;
		// non-numeric text raises NumberFormatException, reported below as code -2.
		ps0.setLong(1, ((new Double((String)vQueryArgument.get(0))).longValue()));
vResultSetQuery= new Vector(2);
vResultSetQuery.add(0,"CENOPE_QRY_PTCC_DET_HCO_ACC_AISLAM");
vResultSetQuery.add(1,ps0.executeQuery());
vResultSetAux.add(0,vResultSetQuery);
// Assigned only after executeQuery returns, so a failed run never stores a partial result.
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
