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
public class CENOPE_MET_GET_CARACTERISTICAS_GRUPO implements IExecutorMethod {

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
	// Only stores the values; nothing is checked until execute runs.
	strMethodName = strMethod;
	vArguments = vArgumentValues;
}

/**
Provides a single connection to be used by GCQS notwithstanding which connection its supposed to make the corresponding query.
If it is called GCQS relinquishes control of database connections.<br>
If it is used it is necessary to provide a connection to all databases involved.
*/
public void setConnection(Connection conn) {
	// A null connection is ignored. Otherwise any pooled connection is handed back first, and from
	// then on open and close never touch the supplied one, so the caller closes it.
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
	// A single entry for the single query; 0 means no row limit, as set by setMaxRows(0).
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
	// Valid only after a successful execute, since vResultSet is null until then. Element 1 of
	// entry 0 is the ResultSet.
	if (strQueryName.equals("CENOPE_QRY_GET_CARACTERISTICAS_GRUPO")) {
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
		// Releases the previous statement and any pooled connection before preparing again.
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
	// Only the block count is checked here; the block contents are checked and bound in
	// executeQuerys.
	if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
	if (!openConnections()) throw new SQLException(strError);

	// The SQL text is fixed, so the statement can be prepared before the arguments are read. Each
	// scalar subquery must yield at most one row per element or the database rejects the query; no
	// matching row gives NULL in that column.
	ps0 = conndbcenope.prepareStatement("SELECT   \t (SELECT VALOR.VALOR_CARACTERISTICA   \t FROM CENBDE_TIPO_RESTO TIPORES,   \t \t CENBDE_V_VALOR_CARAC_TIPO VALOR   \t\tWHERE TIPORES.ID_TIPO_RESTO = VALOR.ID_TIPO_RESTO AND   \t\t \t ELEM.ID_SECUENCIAL_INVENTARIO = VALOR.ID_SECUENCIAL_INVENTARIO AND   \t\t \t TIPORES.NOM_CARACTERISTICA = 'POTENCIA_MAXIMA_NETA' AND   \t\t\t TIPORES.COD_TIPO_ELEMENTO = ?   \t\t) POTENCIA_MAXIMA_NETA,   \t (SELECT VALOR.VALOR_CARACTERISTICA   \t \tFROM CENBDE_TIPO_RESTO TIPORES,   \t\t\t CENBDE_V_VALOR_CARAC_TIPO VALOR   \t\tWHERE TIPORES.ID_TIPO_RESTO = VALOR.ID_TIPO_RESTO AND   \t\t\t ELEM.ID_SECUENCIAL_INVENTARIO = VALOR.ID_SECUENCIAL_INVENTARIO AND   \t\t\t TIPORES.NOM_CARACTERISTICA = 'TECNOLOGIA' AND   \t\t\t TIPORES.COD_TIPO_ELEMENTO = ?   \t\t) TECNOLOGIA,   \t\tELEM_ESTADO.POT_DISPONIBLE   FROM CENBDE_V_ELEMENTOS ELEM,   \t CENOPE_RELA_ME_ELEM_ESTADO ELEM_ESTADO   WHERE   \t ELEM.ID_SECUENCIAL_ELEMENTOS = ? AND   \t ELEM.ID_SECUENCIAL_ELEMENTOS = ELEM_ESTADO.ID_SECUENCIAL_ELEMENTOS",nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	ps0.setMaxRows(0);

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
			// Reuses a held connection; asks the pool only when none is held and none was supplied
			// by the caller.
			if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_CARACTERISTICAS_GRUPO"); 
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
			// Cleared even if the pool call fails, so the next open requests a fresh connection.
			if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_GET_CARACTERISTICAS_GRUPO",conndbcenope); 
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

		Vector vQueryArgument = null;
		Vector vResultSetAux = new Vector(1);
		Vector vResultSetQuery = null;

		vQueryArgument = (Vector)vArguments.get(0);
		// Block layout: entry 0 is the element type code, entry 1 the element id as a numeric
		// string.
		if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		// The same type code filters both characteristic subqueries, so it is bound twice.
		ps0.setString(1,(String)vQueryArgument.get(0));
		ps0.setString(2,(String)vQueryArgument.get(0));
		// The id goes through Double and is truncated to long: "42" gives 42 and "42.9" gives 42.
		// A non-numeric or null value fails here and is reported as code -2.
		ps0.setLong(3,(new Double((String)vQueryArgument.get(1))).longValue());

		vResultSetQuery = new Vector(2);
		vResultSetQuery.add(0,"CENOPE_QRY_GET_CARACTERISTICAS_GRUPO");
		vResultSetQuery.add(1,ps0.executeQuery());
		vResultSetAux.add(0,vResultSetQuery);

		// if no exception has been thrown upfront the next copy will be performed
		vResultSet = vResultSetAux;
	} catch (SQLException sqlex) {
		throw new GcqsQuerySystemException(-1L,sqlex.toString());
	} catch (GcqsQuerySystemException gex) {
		throw gex;
	} catch (Exception ex) {
		throw new GcqsQuerySystemException(-2L,ex.toString());
	}

	return true;
	
}


} // END of _SERVICE_CENOPE_MET_GET_CARACTERISTICAS_GRUPO_
