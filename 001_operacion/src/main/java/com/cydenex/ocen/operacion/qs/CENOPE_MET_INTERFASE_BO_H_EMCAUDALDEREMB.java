/*
 * Runs one fixed SQL query that takes no parameters against the dbcenope pool and exposes its
 * ResultSet under a single query name, following the IExecutorMethod contract. The argument blocks
 * come from init or from the argument-taking execute. Each execute closes the earlier statement
 * and pooled connection, then prepare validates the arguments, opens a connection and builds the
 * statement, and executeQuerys runs it and stores the result in vResultSet. A connection handed in
 * through setConnection is used instead of the pool and, through bSetConnection, is never freed by
 * this class.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INTERFASE_BO_H_EMCAUDALDEREMB implements IExecutorMethod {
    /**
     * Holds the messages from the last open or close failure. Each of openConnections,
     * closeConnections and closeStatements empties it before appending, so only the latest call's
     * text remains.
     */
    private String strError							= null;
    private String strMethodName					= null;
	private Vector vArguments						= null;
    private Vector vResultSet						= null;
	/**
	 * Set once setConnection gets a non-null connection and never cleared here. After that the
	 * pool is bypassed on both open and close, leaving the connection's lifetime to the caller.
	 */
	private boolean bSetConnection					= false;
	private PreparedStatement preparedStatement		= null;
    private Pool refPool								= Pool.getInstance();
	private Connection conndbcenope				= null;


    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
    }

    /**
     * A null argument does nothing. Otherwise a pooled connection still held is freed first,
     * because after the flag is set closeConnections would skip it.
     */
    public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn; bSetConnection = true; }
    }

    /**
     * Returns a one-element Vector holding 0, the same value prepare gives setMaxRows, which JDBC
     * treats as no row limit.
     */
    public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

    /**
     * Any name other than this query's raises NameNotFoundException with code 13. The ResultSet is
     * index 1 of entry 0 built by executeQuerys, so a successful execute must come first.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_EMCAUDALDEREMB")) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing first also closes any earlier ResultSet along with its statement and frees a pooled
     * connection, so prepare starts on a freshly borrowed one. SQLExceptions are wrapped with code
     * -1, and GcqsQuerySystemException is rethrown as is.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try { closeStatements(); prepare(nBrowseMode); return executeQuerys(); }
		catch (isf.util.GcqsQuerySystemException ex) { throw ex; }
		catch (java.sql.SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The method name and arguments are replaced only after closing succeeds, so a close failure
     * keeps the old ones.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try { closeStatements();
			  strMethodName = strMethod; vArguments = vArgumentsParam; prepare(nBrowseMode); return executeQuerys(); }
		catch (isf.util.GcqsQuerySystemException ex) { throw ex; }
		catch (java.sql.SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }
    }

    public Vector getResults() {
		return vResultSet;
    }

    /**
     * preparedStatement is nulled even if close throws, so the next call does not close it twice.
     */
    public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try { if (preparedStatement != null) preparedStatement.close(); }
	    catch(SQLException sqlex) { strError = strError + "Msg=" + sqlex.getMessage()
								   + ", Error code=" + sqlex.getErrorCode()
								   + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		preparedStatement = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections empties strError, so the statement messages saved just above are
		// prefixed back onto its own.
		strError = strStmtError + strError;
		if (bError == false  && bConnOk) return;
		throw new SQLException(strError);
    }


    /**
     * Requires exactly one argument block, and that block must be empty since the query binds
     * nothing. The block count is checked before a connection is opened, the contents after.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		String strSQL = null;

		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		// openConnections signals failure with false and leaves its messages in strError, which
		// become this exception's text.
		if (openConnections() == false) throw new SQLException(strError);
		Vector vQueryArgument = (Vector)vArguments.get(0);
		if (vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		boolean bArrayExpected = false;


		try{ /* Caudal Embalse */
                    // Each row is a single Registro column: the element id, the value trimmed of
                    // the sign blank to_char leaves, with up to six decimals, and the reading time
                    // as YYYYMMDDHH24:MI:SS, separated by chr(9) tabs. Measures are those
                    // configured under cod_config 3628. The window spans from the start of today
                    // back the number of days stored under COD_CLAVE 79. For example, 3 keeps
                    // readings from 00:00 three days ago up to and including 00:00 today.
                    strSQL = "select melem.ID_SECUENCIAL_ELEMENTOS"                   
                            + "|| chr(9) || trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || "
                            + "TO_CHAR (mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro "                        
                            + "from "
                                    + "(select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen "
                                    + "from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b "
                                     + "where med.cod_config =3628 /* Param Indicadores. Caudal Embalse [Actual] per Nodi Idrolici */ "
                                    + "and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS "
                                    + "and a.cod_funcional_padre = b.cod_funcional "
                                    + ") melem, "
                                    + "cenbdm_medicion_s mc "
                            + "where mc.COD_MEDIDA = melem.COD_MEDIDA "
                            + "and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')";
                            
                    // NotEnoughArgumentsException from completing the template is rethrown as
                    // SQLException, which execute reports with code -1.
                    PatternTemplateSQL patternSQL = new PatternTemplateSQL(strSQL);
                    // The browse mode from execute chooses the cursor type, while concurrency is
                    // always read-only.
                    try { preparedStatement = conndbcenope.prepareStatement(patternSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
					preparedStatement.setMaxRows(0); }
                    catch (isf.util.NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); }

		}
		catch (java.lang.ClassCastException ex) {
			throw new GcqsQuerySystemException((bArrayExpected == true ? 11L :
												12L),
											   (bArrayExpected == true ? "An array value" : "A primitive value") + " was expected");
		}
    }

    /**
     * Asks the pool only when no connection was supplied and none is held. A pool exception is
     * caught and turned into false plus a message in strError.
     */
    private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (bSetConnection == false)  try {
                    if (conndbcenope == null) conndbcenope = refPool.getConnection(
                                                                                                                                                                    "dbcenope"
                                                                                                                                                                    , "CENOPE_MET_INTERFASE_BO_H_EMCAUDALDEREMB");
		}
	    catch (Exception excp) { strError = strError + "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }

		return bOk;
    }

    /**
     * Returns a pooled connection under the same pool name and class tag used to borrow it. A
     * supplied connection is neither freed nor cleared.
     */
    private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if (bSetConnection == false) {
                    try{ if (conndbcenope != null) refPool.freeConnection(
                                                                                                                                    "dbcenope"
                                                                                                                                    , "CENOPE_MET_INTERFASE_BO_H_EMCAUDALDEREMB", conndbcenope); }
		    catch(Exception excp) { strError = strError + "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		    // Cleared even when freeing fails, so the next openConnections borrows a new
		    // connection.
		    conndbcenope = null;
		}

		return bOk;
    }

    /**
     * Wraps the result as a one-entry Vector of [query name, ResultSet]. getResultSet depends on
     * index 1 of entry 0, so both must change together.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);

			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_H_EMCAUDALDEREMB"); vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Set only after executeQuery succeeds, so after a failure vResultSet still holds the
			// previous Vector, whose ResultSet closeStatements has already closed.
			vResultSet = vResultSetAux;
		}
		catch(SQLException sqlex) { throw new GcqsQuerySystemException(-1L, sqlex.toString()); }
		catch(Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }

		// All failures above are rethrown, so the return value is always true.
		return true;
    }

}
