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

/**
* Queries Handler.
*/
public class CENOPE_MET_GET_BLOQUEO_MENSUAL_BY_MEDIDA_CONT implements IExecutorMethod {

/**
ALL error messages. It is used with SQLException to keep a semi-fine grained exception behaviour.
*/
private String strError = null;

/**
Service name.
*/
private String strMethodName = null;


/**
Arguments received.
*/
private Vector vArguments = null;

/**
Results obtained after query execution.
*/
private Vector vResultSet = null;

/**
Indicates if a connection has been made available to the object.
*/
private boolean bSetConnection = false;

/**
Query manager.
*/
private PreparedStatement ps0 = null;

/**
Reference to connection pool (singleton).
*/
private Pool refPool = Pool.getInstance();

/**
Connection to database dbcenope. 
*/
private Connection conndbcenope = null;



/**
Initialize object.
@param strMethod Service name.
@param vArgumentValues Arguments
@param lUserId User Id.
@param strUserName User login.
@param lProfileId Privileges of the authenticated user.
@param strLanguage Present locale language and country.
*/
public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
						String strLanguage, String strCountry) {
	// Only stores the values; nothing is checked until execute calls prepare. The user, profile
	// and locale parameters are not kept.
	strMethodName = strMethod;
	vArguments = vArgumentValues;
}

/**
Provides a single connection to be used by GCQS notwithstanding which connection its supposed to make the corresponding query.
If it is called GCQS relinquishes control of database connections.<br>
If it is used it is necessary to provide a connection to all databases involved.
*/
public void setConnection(Connection conn) {
	// A null connection is ignored. Otherwise any pooled connection held so far is handed back
	// first. From then on, open and close leave the supplied connection alone, so closing it is up
	// to the caller.
	if (conn != null) {
		closeConnections();
		conndbcenope = conn;
		bSetConnection = true;
	}
	
}

/**
Return the maximum number of records that each query is expected to retrieve.
@return One value per query.
*/
public Vector getMaxNumberOfRecords() {
	// One entry because this service runs a single query. The 0 matches setMaxRows(0) in prepare,
	// which in JDBC means no row limit.
	Vector vMaxNumberOfRecords = new Vector(1);
	vMaxNumberOfRecords.add(0,new Integer(0));
	return vMaxNumberOfRecords;
}

/**
Return a particular resultSet.
@param strQueryName Query name.
@throws NameNotFoundException strQueryName is not a valid name.
*/
public ResultSet getResultSet(String strQueryName) throws NameNotFoundException { 
	// Valid only after a successful execute; before that vResultSet is null and the lookup fails
	// with a NullPointerException. Entry 0 is the only query, and its element 1 holds the
	// ResultSet.
	if (strQueryName.equals("CENOPE_QRY_GET_BLOQUEO_MENSUAL_BY_MEDIDA_CONT")) {
		return (ResultSet)((Vector)vResultSet.get(0)).get(1);
	}
	throw new NameNotFoundException(13L,strQueryName);
}

/**
Execute the service using the arguments initialized by the <code>init</code> method.
@return Return true if everything went right.
@throws isf.util.GcqsQuerySystemException Something went wrong when executing.
*/
public boolean execute() throws GcqsQuerySystemException {
	return execute(ResultSet.TYPE_FORWARD_ONLY);
}

/**
Execute the service using the arguments initialized by the <code>init</code> method.
@param nBrowseMode Result set type.  
@return Return true if everything went right.
@throws isf.util.GcqsQuerySystemException Something went wrong when executing.
*/
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
	try {
		closeStatements();
		prepare(nBrowseMode);
		return executeQuerys();
	} catch (GcqsQuerySystemException gex) {
		throw gex;
	} catch (SQLException sqlex) {
		throw new GcqsQuerySystemException(-1L,sqlex.toString());
	} 

}

/**
Execute the service.
@param strMethod Service name.
@param vArgumentsParam Arguments.
@return Return true if everything went right.
@throws isf.util.GcqsQuerySystemException Something went wrong when executing.
*/
public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
	return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
}

/**
Execute the service.
@param strMethod Service name.
@param vArgumentsParam Arguments.
@param nBrowseMode Result set type.
@return Return true if everything went right.
@throws isf.util.GcqsQuerySystemException Something went wrong when executing.
*/
public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

	try {
		// Releases the previous statement and, unless the caller supplied the connection, the
		// pooled connection; prepare then obtains one again.
		closeStatements();
		strMethodName = strMethod;
		vArguments = vArgumentsParam;
		prepare(nBrowseMode);
		return executeQuerys();
	} catch (GcqsQuerySystemException gex) {
		throw gex;
	} catch (SQLException sqlex) {
		throw new GcqsQuerySystemException(-1L,sqlex.toString());
	}

}

/**
Get the persistent information obtained after execution i.e. all resultSets (even the partial ones)..
<p>Notice that all resultSets cursors will be closed at <code>closeStatements</code> time.
@return Persistent required results.<br>
The vector is composed by another vector (with an element for each query).<br>
Each query vector has its name and the corresponding resultSet object reference.
@see closeStatements
*/
public Vector getResults() { return vResultSet; }

/**
Close every query (therefore their resultSets ).
This method should be the last one to be invoked at the end of method execution.
<p>All connections will also be closed.
@throws SQLException Something went wrong while closing.
*/
public void closeStatements() throws SQLException {

	strError = new String();

	boolean bError = false;
	
	try {
		// ps0 is cleared even when close fails, so a later call does not try to close the same
		// statement again.
		if (ps0 != null) ps0.close();
	}
	catch (SQLException sqlex) {
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}
	ps0 = null;

	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if (bError || !bConnOk) throw new SQLException(strError);
}

/**
Initialize all arguments defined by this method.<br>
It must be used per each version supported by this method.
@param nBrowseMode Result set type.
@throws java.sql.SQLException A problem has occurred on this level. 
@throws isf.util.GcqsQuerySystemException Definition and efective arguments do not match.
*/
private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
	Vector vQueryArgument = null;
	// Exactly one argument block is expected, one per query.
	if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
	// The connection is taken before the block is checked, so a failure below leaves it held until
	// closeStatements runs.
	if (!openConnections()) throw new SQLException(strError);

	vQueryArgument = (Vector)vArguments.get(0);
	// Block layout: entries 0, 1, 2, 4 and 5 are strings, entry 3 is a String array for the
	// COD_MEDIDA IN list.
	if (vQueryArgument.size() != 6) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
	boolean bArrayExpected = false;
	try {

		// bArrayExpected is set before each cast so the ClassCastException handler reports code 11
		// for the array slot and 12 for a string slot.
		bArrayExpected = false;
		String strArg0 = (String)vQueryArgument.get(0);
		bArrayExpected = false;
		String strArg2 = (String)vQueryArgument.get(2);
		bArrayExpected = false;
		String strArg1 = (String)vQueryArgument.get(1);
		bArrayExpected = true;
		String[] aArg3 = (String[])vQueryArgument.get(3);
		// An empty array is refused; it would leave the single IN marker with no value bound.
		if (aArg3.length == 0) throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
		bArrayExpected = false;
		String strArg4 = (String)vQueryArgument.get(4);
		bArrayExpected = false;
		String strArg5 = (String)vQueryArgument.get(5);

		// One marker per array element, e.g. three codes give "?,?,?". The SQL text depends on the
		// array size, which is why binding happens here and not in executeQuerys.
		StringBuffer sbArray3 = new StringBuffer("?");
		for (int i = 1; i < aArg3.length; i++) sbArray3.append(",?");

		ps0 = conndbcenope.prepareStatement("SELECT MEDIDAS.ID_SECUENCIAL_ELEMENTOS,   \t NVL(BLOQ.BLOQUEADO,0) BLOQ_CENTRAL,   \t NVL(BLOQ.BLOQUEADO_OPR,0) BLOQ_OPR,   \t MEDIDAS.COD_MEDIDA,   \t BLOQ.MES    FROM CENOPE_BLOQUEO_MENSUAL BLOQ,    \t (SELECT (SELECT ELEM.ID_SECUENCIAL_ELEMENTOS   \t\t \t FROM CENBDE_V_ELEMENTOS ELEM   \t\t \t WHERE ((? IN (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE IN ('OPE_padi_enel_tec_term','OPE_padi_enel_tec_geo')) AND ELEM.COD_TIPO_ELEMENTO = ? OR ELEM.COD_TIPO_ELEMENTO = ? )   \t\t \t OR (ELEM.COD_TIPO_ELEMENTO = ? OR ELEM.COD_TIPO_ELEMENTO = ? ))   \t\t \t \t AND ELEM.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE ID_COMUN_MODULOS =   \t\t\t \t \t\t\t\t\t\t\t \t \t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ'))   \t\t \t START WITH ELEM.ID_SECUENCIAL_ELEMENTOS = MED.COD_UBICACION   \t\t \t CONNECT BY PRIOR ELEM.COD_FUNCIONAL_PADRE = ELEM.COD_FUNCIONAL   \t\t\t AND ROWNUM = 1 ) ID_SECUENCIAL_ELEMENTOS,   \t\t MED.COD_MEDIDA    \t FROM CENBDM_V_MEDIDAS MED    \t WHERE COD_MEDIDA IN (" + sbArray3.toString() + " )) MEDIDAS\t\t    WHERE BLOQ.ID_SECUENCIAL_ELEMENTOS = MEDIDAS.ID_SECUENCIAL_ELEMENTOS    AND BLOQ.ANO = ?    AND BLOQ.MES = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);

		int nIndex = 1;
		// Bind order follows the markers in the SQL text. Argument 0 goes to the IN test on the
		// global constants, then 2, 1, 1 and 2 to the four COD_TIPO_ELEMENTO comparisons, then the
		// array elements, then 4 for ANO and 5 for MES.
		ps0.setString(nIndex++,strArg0);
		ps0.setString(nIndex++,strArg2);
		ps0.setString(nIndex++,strArg1);
		ps0.setString(nIndex++,strArg1);
		ps0.setString(nIndex++,strArg2);
		for (int i = 0; i < aArg3.length; i++) ps0.setString(nIndex++,aArg3[i]);
		ps0.setString(nIndex++,strArg4);
		ps0.setString(nIndex++,strArg5);

	} catch (ClassCastException cce) {
		throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,(bArrayExpected ? "An array value" : "A primitive value") + " was expected");
	}

}

/**
Open all connections.
@return true if all connections were established.
*/
private boolean openConnections() {
	
	boolean bOk = true;
	strError = new String();

	if (!bSetConnection) {
		try {
			// A held connection is reused. A new one is requested from the pool only when none is
			// held and the caller has not supplied one.
			if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_BLOQUEO_MENSUAL_BY_MEDIDA_CONT"); 
		} catch (Exception excp) {
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
	}
	
	return bOk;
}

/**
Close all connections.
@return true if all connections were closed.
*/
private boolean closeConnections() {
	
	boolean bOk = true;
	strError = new String();

	if (!bSetConnection) {

		try {
			// Handed back under the same database and owner names used in openConnections. The
			// field is cleared even if the pool call fails, so the next open requests a fresh
			// connection.
			if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_GET_BLOQUEO_MENSUAL_BY_MEDIDA_CONT",conndbcenope); 
		} catch (Exception excp) {
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}

		conndbcenope = null;

	}
	
	return bOk;
}

/**
Execute every query and persist the required resultSet.
@return true if no exception has been thrown.
@throws GcqsQuerySystemException A problem has occurred on this level. 
*/
private boolean executeQuerys() throws GcqsQuerySystemException {

	try {

		// Result shape: one entry per query, each holding the query name at 0 and its ResultSet at
		// 1.
		Vector vResultSetAux = new Vector(1);
		Vector vResultSetQuery = null;

		vResultSetQuery = new Vector(2);
		vResultSetQuery.add(0,"CENOPE_QRY_GET_BLOQUEO_MENSUAL_BY_MEDIDA_CONT");
		vResultSetQuery.add(1,ps0.executeQuery());
		vResultSetAux.add(0,vResultSetQuery);

		// if no exception has been thrown upfront the next copy will be performed
		vResultSet = vResultSetAux;
	} catch (SQLException sqlex) {
		throw new GcqsQuerySystemException(-1L,sqlex.toString());
	} catch (Exception ex) {
		throw new GcqsQuerySystemException(-2L,ex.toString());
	}

	return true;
	
}


} // END of _SERVICE_CENOPE_MET_GET_BLOQUEO_MENSUAL_BY_MEDIDA_CONT_
