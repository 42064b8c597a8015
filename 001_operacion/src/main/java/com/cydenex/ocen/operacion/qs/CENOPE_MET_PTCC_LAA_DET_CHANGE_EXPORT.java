/*
 * Fetches the isolation actions of one work permit in its newest qualifying isolation-list
 * version, each joined with its test record for a chosen test number. A caller calls init, may
 * call setConnection, then calls execute. execute first releases the previous statement and pooled
 * connection. prepare then checks the three-element argument block and prepares the SQL, and
 * executeQuerys runs it and stores the ResultSet under the name
 * CENOPE_QRY_PTCC_LAA_DET_CHANGE_EXPORT. If a connection was handed in, the pool is not touched.
 */
package com.cydenex.ocen.operacion.qs;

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

public class CENOPE_MET_PTCC_LAA_DET_CHANGE_EXPORT implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null, vResultSet = null;
	/**
	 * Once set by setConnection, this makes openConnections and closeConnections return true at
	 * once, leaving the connection's lifetime to the caller.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod; vArguments = vArgumentValues;
	}
	public void setConnection(Connection conn) {
		// A null argument changes nothing. Otherwise any pooled connection is freed before the new
		// one overwrites conndbcenope.
		if (conn != null){ closeConnections();
		conndbcenope = conn; bSetConnection = true; }
	}
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// Returns a single 0, matching setMaxRows(0) in prepare, which JDBC treats as no limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// This name is the only one accepted. vResultSet is null until an execute has succeeded.
		if (strQueryName.equals("CENOPE_QRY_PTCC_LAA_DET_CHANGE_EXPORT"))
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		throw new NameNotFoundException(13, strQueryName);
	}
	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		// Closing the old statement first also invalidates any ResultSet a caller kept from the
		// previous run. SQLException is wrapped as code -1.
		try { this.closeStatements(); this.prepare(nBrowseMode); return this.executeQuerys();
		} catch (GcqsQuerySystemException GcqsEx) { throw GcqsEx;
		} catch (SQLException SQLEx) { throw new GcqsQuerySystemException(-1,SQLEx.toString()); }
	}
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try { this.closeStatements();
		// The new method name and arguments take effect only after the previous statement closed
		// without error.
		strMethodName = strMethod; vArguments = vArgumentsParam;
		this.prepare(nBrowseMode);
		return this.executeQuerys();
		} catch (GcqsQuerySystemException GcqsEx) { throw GcqsEx;
		} catch (SQLException SQLEx) { throw new GcqsQuerySystemException(-1,SQLEx.toString()); }
	}
	public Vector getResults() {
		return vResultSet;
	}
	public void closeStatements() throws SQLException {
		strError = new String(); boolean bError = false;
		try { if (ps0 != null) ps0.close();
		} catch (SQLException sqlex) {
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		ps0 = null;
		// closeConnections clears strError, so the statement messages are kept here and placed
		// ahead of the connection messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Both the statement and the connection step run before this check, so one failure does
		// not skip the other.
		if( bError || !bConnOk ) throw new SQLException(strError);
	}
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// One block is expected, for the single query. This is checked before a connection is
		// borrowed.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6 , "Arguments blocks and number queries do not match");
		if (openConnections() == false) throw new SQLException(strError);
		Vector vQueryArgument = null;
		boolean bArrayExpected = false;
		try {
		vQueryArgument = (Vector)vArguments.get(0);
		// Three elements are expected: element 0 is the version filter on B.pruebas (-1 for any),
		// element 1 is the permit id, and element 2 is the test number.
		if (vQueryArgument.size() != 3) throw new GcqsQuerySystemException(1 , "Invalid number of arguments");
		// The LEFT JOIN keeps actions that have no test row for that number, with null P columns.
		// The version taken is the highest one of the permit whose pruebas equals the filter, or
		// the highest of all versions when the filter is -1. Actions with a null ID_VERSION_LAA
		// are always kept. If no version qualifies, MAX yields null and only those null-version
		// actions remain. The _eval columns use the row's own name and KKS when it has no element
		// id; otherwise they look them up in cenbde_v_elementos. ORDEN_EJEC sorts nulls first.
		PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("SELECT A.* , " + "    decode (A.id_secuencial_elementos, null, A.nom_funcional, (select e.nom_funcional " + "    from cenbde_v_elementos e " + "    where e.id_secuencial_elementos = A.id_secuencial_elementos)) as nom_funcional_eval, " + "    decode (A.id_secuencial_elementos, null, A.kks, (select e.item_f " + "    from cenbde_v_elementos e " + "    where e.id_secuencial_elementos = A.id_secuencial_elementos)) as kks_eval, " + "    P.NUM_PRUEBA, " + "    P.ACTIVA_PRUEBA, " + "    P.SEC_PRUEBA, " + "    P.SEC_DESCARGO, " + "    P.OTROS_PRUEBA, " + "    P.OTROS_DESCARGO, " + "    P.PRUEBA_AGENTE_DESC, " + "    P.PRUEBA_FECHA_HECHO, " + "    P.PRUEBA_HECHO, " + "    P.PRUEBA_INT_AB_OFF, " + "    P.PRUEBA_INT_BL, " + "    P.PRUEBA_INT_CR_ON, " + "    P.PRUEBA_INT_EX, " + "    P.PRUEBA_INT_IN, " + "    P.PRUEBA_INT_PAT, " + "    P.PRUEBA_INT_TAG, " + "    P.PRUEBA_VALV_TAG, " + "    P.PRUEBA_VAL_AB, " + "    P.PRUEBA_VAL_BL, " + "    P.PRUEBA_VAL_CR, " + "    P.DESC_AGENTE_DESC, " + "    P.DESC_FECHA_HECHO, " + "    P.DESC_HECHO, " + "    P.DESC_INT_AB_OFF, " + "    P.DESC_INT_BL, " + "    P.DESC_INT_CR_ON, " + "    P.DESC_INT_EX, " + "    P.DESC_INT_IN, " + "    P.DESC_INT_PAT, " + "    P.DESC_INT_TAG, " + "    P.DESC_VALV_TAG, " + "    P.DESC_VAL_AB, " + "    P.DESC_VAL_BL, " + "    P.DESC_VAL_CR " + "    FROM cenope_ptcc_acc_aislamiento A " + "    LEFT JOIN cenope_ptcc_pruebas P ON P.id_acc_aislamiento = A.id_acc_aislamiento AND P.num_prueba = ? " + "    WHERE A.id_perm_trabajo = ? " + "    AND (A.ID_VERSION_LAA = (SELECT MAX(B.ID_VERSION_LAA) " + "    FROM cenope_ptcc_versiones_laa B " + "    WHERE B.id_perm_trabajo = ? " + "    AND (? = -1 OR B.pruebas = ?)) " + "    OR A.ID_VERSION_LAA IS NULL) " + "  ORDER BY A.ORDEN_EJEC ASC NULLS FIRST, A.NUM_TARJETA ");
		bArrayExpected = false;
		// Slots follow the ? markers in order: slot 0 is the test number, slots 1 and 2 are the
		// permit id, and slots 3 and 4 are the filter. For example, the block ['-1','42','3']
		// reads test 3 for permit 42 against its highest version.
		ptSQL0.setArgument(0, (String) vQueryArgument.get(2), 0 );
		bArrayExpected = false;
		ptSQL0.setArgument(1, (String) vQueryArgument.get(1), 0 );
		bArrayExpected = false;
		ptSQL0.setArgument(2, (String) vQueryArgument.get(1), 0 );
		bArrayExpected = false;
		ptSQL0.setArgument(3, (String) vQueryArgument.get(0), 0 );
		bArrayExpected = false;
		ptSQL0.setArgument(4, (String) vQueryArgument.get(0), 0 );
		// Any ClassCastException from the String casts above is reported as code 12, and
		// NotEnoughArgumentsException becomes SQLException.
		try { ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		} catch (NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); }
		} catch (ClassCastException ccex) {
			throw new GcqsQuerySystemException((bArrayExpected)?11:12, ((bArrayExpected)?"An array value":"A primitive value") + " was expected");
		}
	}
	private boolean openConnections() {
		boolean bOk = true; strError = new String();
		if (bSetConnection == true) return true;
		// Takes a pooled connection only when none is held. A failure is returned as false, with
		// the message in strError.
		try { if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_LAA_DET_CHANGE_EXPORT");
		} catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		return bOk;
	}
	private boolean closeConnections() {
		boolean bOk = true; strError = new String();
		if (bSetConnection == true) return true;
		try { if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_LAA_DET_CHANGE_EXPORT", conndbcenope);
		} catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		// Reset even if freeing threw, so a later openConnections asks the pool again.
		conndbcenope = null;
		return bOk;
	}
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try { Vector vResultSetAux = new Vector(1);
		Vector vResultSetQuery0 = new Vector(2);
		// Stores the pair [query name, ResultSet] as the only entry. vResultSet changes only on
		// success. SQL errors map to -1 and any other exception maps to -2.
		vResultSetQuery0.add(0, "CENOPE_QRY_PTCC_LAA_DET_CHANGE_EXPORT"); vResultSetQuery0.add(1, ps0.executeQuery());
		vResultSetAux.add(0, vResultSetQuery0);
		vResultSet = vResultSetAux;
		return true;
		} catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1,sqlex.toString()); }
	catch (Exception ex) { throw new GcqsQuerySystemException(-2,ex.toString()); } }
}
