/*
 * Counts the rows of CENOPE_DEIN_REL_ESTADOS that link one state id to one parent id and returns
 * the total in a CHANGE_COUNT column. execute closes any previous statement and pooled connection,
 * prepare borrows a connection unless one was supplied and prepares the fixed COUNT query, and
 * executeQuerys binds both ids from the one argument block and stores the ResultSet in vResultSet.
 * No language handling is done here, so init does not keep the language it is given.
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

public class CENOPE_MET_DEIN_REL_ESTADOS_COUNT implements IExecutorMethod {
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	private boolean bSetConnection=false;

	private PreparedStatement ps0=null;

	private Pool refPool=Pool.getInstance();
	private Connection conndbcenope=null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}

	/**
	 * A pooled connection already held is freed first; the one handed in is then used for every
	 * later query and never freed here.
	 */
	public void setConnection(Connection conn) {
		if (conn!=null) {
			closeConnections();
			conndbcenope=conn;
			bSetConnection=true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Callable only after execute has filled vResultSet; the ResultSet is at index 1 of its first
	 * entry.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_DEIN_REL_ESTADOS_COUNT"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * closeStatements runs first so the earlier statement, its ResultSet and any pooled connection
	 * are released before a new prepare.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName=strMethod;
			vArguments=vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Collects the statement and connection close errors and throws them together, after both
	 * steps have been tried.
	 */
	public void closeStatements() throws SQLException {
		strError=new String();

		boolean bError=false;

		try {
			if (ps0!=null) ps0.close();
		} catch(SQLException sqlex) {
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		ps0=null;

		// Kept aside since closeConnections starts strError over.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException
	{

		// Exactly one argument block is required, else code 6 before any connection is opened.
		if (vArguments.size()!=1) 
		throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if (!openConnections()) throw new SQLException(strError);

		// The alias is quoted so the column keeps the exact name CHANGE_COUNT.
		ps0=conndbcenope.prepareStatement(
	 // CENOPE_QRY_DEIN_REL_ESTADOS_COUNT

	 "SELECT COUNT(*) AS \"CHANGE_COUNT\" " +
"      FROM CENOPE_DEIN_REL_ESTADOS " +
"      WHERE  ID_DEIN_ESTADO = ? " +
"      AND ID_PADRE = ?"
,
		 nBrowseMode,
		 ResultSet.CONCUR_READ_ONLY);

		ps0.setMaxRows(0);
	} // prepare

	/**
	 * A failure to borrow is reported as false, and prepare throws it as an SQLException with the
	 * pool message.
	 */
	private boolean openConnections() {
		boolean bOk=true;
		strError=new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope==null) conndbcenope=refPool.getConnection("dbcenope", "CENOPE_MET_DEIN_REL_ESTADOS_COUNT");
			} catch (Exception excp) {
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
		}
		return bOk;
	}

	/**
	 * Frees only pooled connections; a caller-supplied connection stays open and referenced.
	 */
	private boolean closeConnections() {
		boolean bOk=true;

		strError=new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_DEIN_REL_ESTADOS_COUNT", conndbcenope);
			} catch(Exception excp) {
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
			conndbcenope=null;
		}// if (!bSetConnection)
		return bOk;
	} // closeConnections

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux=new Vector(1);
			Vector vResultSetQuery;

			Vector vQueryArgument;

			vQueryArgument=(Vector) vArguments.get(0);
			// The block must hold two values in this order: the state id, then the parent id.
			if (vQueryArgument.size()!=2) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// Values are parsed as doubles and truncated; for example "5" and "3.9" bind
			// ID_DEIN_ESTADO 5 and ID_PADRE 3.
			ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
			ps0.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());

			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DEIN_REL_ESTADOS_COUNT");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Assigned only once the query has run, so a failure leaves the previous result
			// vector.
			vResultSet=vResultSetAux;

			return true;
		} catch(SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
