/*
 * Runs one fixed report query that takes no parameters and hands back its open ResultSet through
 * the IExecutorMethod contract. A caller supplies the argument vector through init or through the
 * execute overload that takes a method and arguments, and then calls execute. Execute releases the
 * earlier statement and pooled connection, checks the arguments, borrows a connection from the
 * shared Pool unless setConnection supplied one, then prepares and runs the SQL. The result is
 * stored as a one-entry vector that pairs the query name with its ResultSet, read back through
 * getResults or getResultSet.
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

public class CENOPE_MET_INTERFASE_BO_REP_H_GRMPOTB
	implements IExecutorMethod {

	/**
	 * Collects driver and pool error text. openConnections and closeConnections reset it, so
	 * closeStatements saves its own part first.
	 */
	private String strError = null;

	private String strMethodName = null;

	private Vector vArguments = null;

	private Vector vResultSet = null;

	/**
	 * Set to true once a caller supplies a connection. From then on this object never borrows a
	 * connection from the pool or returns one to it.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement preparedStatement = null;

	private Pool refPool = null;
	/**
	 * Holds either a connection borrowed from the pool under the name dbcenope or one passed to
	 * setConnection. It is null between pooled runs.
	 */
	private Connection conndbcenope = null;

	/**
	 * Takes the pool singleton here; a connection is borrowed only when prepare runs.
	 */
	public CENOPE_MET_INTERFASE_BO_REP_H_GRMPOTB() { refPool=Pool.getInstance();}

	/**
	 * Keeps only the method name and the argument vector; the user, profile and locale values are
	 * dropped.
	 */
	public void init(
		String strMethod,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored. Otherwise any pooled connection still held is returned to the
	 * pool before the supplied one takes its place.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Reports a single limit of 0, which matches the setMaxRows(0) call in prepare; JDBC treats 0
	 * as no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Recognises only the one query name; any other name raises code 13. The ResultSet is at index
	 * 1 of the first entry that executeQuerys builds, so execute must have succeeded first.
	 */
	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_H_GRMPOTB"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(
				13L,
				strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode)
		throws GcqsQuerySystemException {
		try {
			// Closing the previous statement also closes the ResultSet that the previous run
			// handed out.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L
			, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean
		execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException {
		try {
			// If closing fails, the exception leaves the old method name and arguments in place.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L
			, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Tries both steps, closing the statement and returning a pooled connection, before it fails.
	 * It then throws one SQLException that joins both error texts. The statement reference is
	 * cleared even when closing it fails.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (preparedStatement != null)
				preparedStatement.close();
		}
		catch (SQLException sqlex) {
			strError
				+= ("Msg=" + sqlex.getMessage()
				+ ", Error code=" + sqlex.getErrorCode()
				+ ", State=" + sqlex.getSQLState()
				+ "\r\n");
			bError = true;
		}
		preparedStatement = null;
		// closeConnections wipes strError, so the statement errors are kept here and put in front
		// afterwards.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((!bError) && bConnOk)
			return;
		else
			throw new SQLException(strError);
	}

	/**
	 * Needs exactly one argument block, and that block must be empty. For example, one empty
	 * Vector passes, an empty outer vector fails with code 6, and a block holding one value fails
	 * with code 1. The connection is opened before the block size is checked, and the next
	 * closeStatements releases it.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		PatternTemplateSQL patternSQL=null;
		boolean arrayExpected=false;

		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(
			6L
			, "Arguments blocks and number queries do not match");
		if (!openConnections())
			throw new SQLException(strError);

		// This cast is outside the inner try, so if it fails the ClassCastException propagates
		// unwrapped.
		Vector vQueryArgument = (Vector) vArguments.get(0);
		if (vQueryArgument.size() != 0)
			throw new GcqsQuerySystemException(
			1L
			, "Invalid number of arguments");

			try {

	// Each row is one tab-separated text column. It holds the element id and a function type,
	// taken from the disposition in force at the measurement time or else from the first inventory
	// characteristic found. It also holds the value with six decimals and the timestamp with colon
	// separators. Rows cover elements configured under code 3653 whose update time falls between
	// today's midnight and the number of days stored under parameter key 79 before it.
	patternSQL = new PatternTemplateSQL(
                "select "+
		"melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| "+
		"nvl((select function_type "+
		"from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d "+
		"where d.id_elemento = melem.id_secuencial_elementos and "+
		"d.cod_config = 4021 /* Param Asseto en Vigor Hidro*/ and "+
		"b.cod_medida = d.cod_medida and "+
		"b.fecha = mc.fecha and "+
		"a.id_secuencial_elementos = melem.id_secuencial_elementos and "+
		"a.id_sec_disposition = b.valor "+
		"), "+
		"(select c.valor_caracteristica "+
		"from cenbde_valor_carac_tipo_mult c, "+
		"cenbde_valor_carac_tipo b "+
		"where b.id_secuencial_inventario = melem.id_secuencial_inventario and "+
		"b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and "+
		"b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 "+
		"))||chr(9)|| "+
		"trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || "+
		"TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro "+
		"from "+
		"(select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, "+
		"cenbde_elementos a, "+
		"cenbde_elementos b "+
		"where med.cod_config = 3653 /* Param Indicadores. Media Pot. Bruta por Grupo [Actual]per Gruppo */ "+
		"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS "+
		"and a.cod_funcional_padre = b.cod_funcional "+
		") melem, cenbdm_medicion_s mc "+
		"where mc.COD_MEDIDA = melem.COD_MEDIDA "+
		"and mc.FEC_HOR_ACT "+
		"between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) "+
		"and trunc(sysdate, 'DD')" );


				try{
					// Uses the cursor type the caller asked for, with read-only concurrency.
					preparedStatement = conndbcenope.prepareStatement(patternSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
					preparedStatement.setMaxRows(0);
				}
				catch(NotEnoughArgumentsException neaex)
				{ throw new SQLException(neaex.toString()); }
			}
			catch (ClassCastException ex) {
				// arrayExpected stays false, so a cast failure here reports code 12 with the
				// primitive-value message.
				throw new GcqsQuerySystemException( arrayExpected ?
                           11L : 
                           12L, 
                           (arrayExpected ? "An array value" : "A primitive value") + " was expected");
			}
	}

	/**
	 * Borrows a connection only when none was supplied and none is held, so repeated opens reuse
	 * the same one. A pool failure is written to strError and returned as false.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if(conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_GRMPOTB");
			}
             		catch (Exception excp) {
			    strError += ("Msg=" + excp.getMessage() + "\r\n");
			    bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Leaves a supplied connection alone. Otherwise it returns the pooled connection and clears
	 * the field even if freeing it fails.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
				    refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_GRMPOTB", conndbcenope);
               		}
			catch (Exception excp) {
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * Publishes a new result only when the query succeeds; on failure vResultSet is left as it
	 * was. SQL errors map to code -1 and any other exception to -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,
				"CENOPE_QRY_INTERFASE_BO_REP_H_GRMPOTB");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L
			, sqlex.toString());
		}
		catch (Exception ex) {
			// General exception
			throw new GcqsQuerySystemException(
				-2L,
				ex.toString());
		}
	}
}
