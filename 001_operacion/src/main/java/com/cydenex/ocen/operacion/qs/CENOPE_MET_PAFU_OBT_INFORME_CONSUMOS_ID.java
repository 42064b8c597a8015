/*
 * Runs two parameterized read-only queries on a dbcenope connection and keeps their open result
 * sets. The first returns ID_PAFU_CONSUMOS from the CENOPE_PAFU_CONSUMOS rows for one COD_GRUPO
 * whose FEC_HOR_APLICACION_TS is null. The second returns the CENOPE_PAFU_TIPOS_INFORME rows for
 * an installation and a report type code. Each execute closes the previous statements and pooled
 * connection, prepares both statements, binds one argument block per query and stores name and
 * result set pairs in query order. getResultSet reads those pairs, so it works only after a
 * successful execute and until the next execute or closeStatements.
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

public class CENOPE_MET_PAFU_OBT_INFORME_CONSUMOS_ID implements IExecutorMethod {

private String strError  					= null;
private String strMethodName            	= null;
private Vector vArguments               	= null;
private Vector vResultSet               	= null;
private boolean bSetConnection          	= false;
//Sentencias SQL
private PreparedStatement ps0           	= null;
private PreparedStatement ps1           	= null;
//Pool y conexiones a las BBDD
private Pool refPool                    	= Pool.getInstance();
private Connection conndbcenope         	= null;


public CENOPE_MET_PAFU_OBT_INFORME_CONSUMOS_ID() {
}


public void init(String sMethodName, Vector vArguments, long lAuditUserId, String sAuditLoginId, long lAuditProfileId, String sSmallLang, String sSmallCountry) {
	strMethodName = sMethodName;
	this.vArguments = vArguments;
}


/**
 * Frees any pooled connection first, while bSetConnection is still false, and then adopts the
 * caller's connection. From then on this object never returns or clears that connection, so the
 * caller owns it; a null argument changes nothing.
 */
public void setConnection(Connection conn) {
	if(conn != null) {
		closeConnections();
		conndbcenope = conn;
		bSetConnection = true;
	}
}


/**
 * One zero per query, matching the setMaxRows(0) calls in prepare, which JDBC reads as no row
 * limit.
 */
public Vector getMaxNumberOfRecords() {
	Vector vMaxNumberOfRecords = new Vector(2);
	vMaxNumberOfRecords.add(0, new Integer(0));
	vMaxNumberOfRecords.add(1, new Integer(0));
	
	return vMaxNumberOfRecords;
}


/**
 * Index 0 holds the CENOPE_PAFU_CONSUMOS query and index 1 the CENOPE_PAFU_TIPOS_INFORME query, as
 * executeQuerys stores them; any other name throws.
 */
public ResultSet getResultSet(String sName) throws NameNotFoundException {
	if(sName.equals("CENOPE_QRY_PAFU_OBT_INFORME_CONSUMOS_ID"))
		return (ResultSet)((Vector)vResultSet.get(0)).get(1);

	if(sName.equals("CENOPE_QRY_PAFU_DETERMINA_INFORME"))
		return (ResultSet)((Vector)vResultSet.get(1)).get(1);
	
	throw new NameNotFoundException(13, sName);
}


public boolean execute() throws GcqsQuerySystemException {
	return execute(ResultSet.TYPE_FORWARD_ONLY);
}


/**
 * iMode becomes the result set type of both statements, and SQLExceptions from closing or
 * preparing come out as GcqsQuerySystemException with code -1.
 */
public boolean execute(int iMode) throws GcqsQuerySystemException {
	try {
		closeStatements();
		prepare(iMode);
		return executeQuerys();
	}
	catch(GcqsQuerySystemException ex) {
		throw ex;
	}
	catch(SQLException ex) {
		throw new GcqsQuerySystemException(-1, ex.toString());
	}
}


public boolean execute(String sMethodName, Vector vArguments) throws GcqsQuerySystemException {
	return execute(sMethodName, vArguments, ResultSet.TYPE_FORWARD_ONLY);
}


public boolean execute(String sMethodName, Vector vArguments, int iMode) throws GcqsQuerySystemException {
	try {
		closeStatements();
		this.strMethodName = sMethodName;
		this.vArguments = vArguments;
		prepare(iMode);
		return executeQuerys();
	}
	catch(GcqsQuerySystemException ex) {
		throw ex;
	}
	catch(SQLException ex) {
		throw new GcqsQuerySystemException(-1, ex.toString());
	}
}


public Vector getResults() {
	return vResultSet;
}


/**
 * Under JDBC, closing a statement also closes its ResultSet, so results must be read before this
 * runs again.
 */
public void closeStatements() throws SQLException {
	strError = new String();
	boolean bClose = false;
	try {
		if (ps0 != null)
			ps0.close();
	} 
	catch(SQLException sqlex) {
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bClose = true;
	}
	ps0 = null;

	try {
		if (ps1 != null)
			ps1.close();
	}
	catch (SQLException sqlex) {
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bClose = true;
	}
	ps1 = null;

	// The connection is released even if a statement failed to close.
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	// closeConnections resets strError on entry, so the statement messages saved just before are
	// put back in front of its own.
	strError = strStmtError + strError;
	// If any close failed, one SQLException carries every collected message.
	if(!bClose && bConnOk) return;
	
	throw new SQLException(strError);
}


private void prepare(int iMode) throws SQLException, GcqsQuerySystemException {
	// One argument block per query, checked before any connection is taken.
	if(vArguments.size() != 2) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

	if(!openConnections()) throw new SQLException(strError);
	
//CENOPE_QRY_PAFU_OBT_INFORME_CONSUMOS_ID
	ps0 = conndbcenope.prepareStatement(
		"SELECT ID_PAFU_CONSUMOS " +
        "     FROM CENOPE_PAFU_CONSUMOS " +
        "        WHERE COD_GRUPO = ? " +
        "          AND FEC_HOR_APLICACION_TS IS NULL",
		iMode, ResultSet.CONCUR_READ_ONLY
	);
	ps0.setMaxRows(0);

//CENOPE_QRY_PAFU_DETERMINA_INFORME
	ps1 = conndbcenope.prepareStatement(
		"SELECT ID_PAFU_TIPOS_INFORME, COD_TIPO_INFORME, DES_TIPO_INFORME, COD_INSTALACION, DES_PLANTILLA " +
        "        FROM CENOPE_PAFU_TIPOS_INFORME " +
        "        WHERE COD_INSTALACION = ? " +
        "        AND COD_TIPO_INFORME = ?",
		iMode, ResultSet.CONCUR_READ_ONLY
	);
	ps1.setMaxRows(0);
}


/**
 * Reuses a connection already held, and reports failure through the return value and strError
 * instead of throwing.
 */
private boolean openConnections() {
	boolean bOk = true;
	strError = new String();

	if(!bSetConnection) {
		try {
			if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope" , "CENOPE_MET_PAFU_OBT_INFORME_CONSUMOS_ID");
		}
		catch(Exception excp) {
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
	}

	return bOk;
}


private boolean closeConnections() {
	boolean bOk = true;
	strError = new String();

	if(!bSetConnection) {
		try {
			if(conndbcenope != null)
				refPool.freeConnection("dbcenope" , "CENOPE_MET_PAFU_OBT_INFORME_CONSUMOS_ID", conndbcenope);
		}
		catch(Exception excp) {
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
		// Cleared even when the pool call fails, so the next openConnections fetches a fresh
		// connection.
		conndbcenope = null;
	}

	return bOk;
}


/**
 * vResultSet is replaced only after both queries have run, so a failure leaves the previous
 * results in place. Example: arguments [["G1"], ["I1", "T1"]] bind G1 to COD_GRUPO, then I1 to
 * COD_INSTALACION and T1 to COD_TIPO_INFORME.
 */
private boolean executeQuerys() throws GcqsQuerySystemException {
	try {
		Vector vResultSetAux = new Vector(2);


//CENOPE_QRY_PAFU_OBT_INFORME_CONSUMOS_ID
		Vector vQueryArgument = (Vector) vArguments.get(0);
		// A value that is not a String fails the cast below and is reported with code -2.
		if(vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		
		ps0.setString(1, (String)vQueryArgument.get(0));
		Vector vResultSetQuery = new Vector(2);
		vResultSetQuery.add(0, "CENOPE_QRY_PAFU_OBT_INFORME_CONSUMOS_ID");
		vResultSetQuery.add(1, ps0.executeQuery());
		vResultSetAux.add(0, vResultSetQuery);
		
		
//CENOPE_QRY_PAFU_DETERMINA_INFORME
		vQueryArgument = (Vector) vArguments.get(1);
		// Order matters here: COD_INSTALACION comes first, then COD_TIPO_INFORME.
		if(vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		
		ps1.setString(1, (String)vQueryArgument.get(0));
		ps1.setString(2, (String)vQueryArgument.get(1));
		vResultSetQuery = new Vector(2);
		vResultSetQuery.add(0, "CENOPE_QRY_PAFU_DETERMINA_INFORME");
		vResultSetQuery.add(1, ps1.executeQuery());
		vResultSetAux.add(1, vResultSetQuery);
		
		
		vResultSet = vResultSetAux;
		return true;
	}
	catch(SQLException sqlex) {
		throw new GcqsQuerySystemException(-1, sqlex.toString());
	}
	catch(GcqsQuerySystemException ex) {
		throw ex;
	}
	catch(Exception ex) {
		throw new GcqsQuerySystemException(-2, ex.toString());
	}
}

}
