/*
 * Runs one fixed query with no parameters that builds tab-separated interface records from
 * measurements configured under code 3623, and returns the open ResultSet wrapped in nested
 * Vectors. execute releases the previous statement and, in pool mode, the connection. It then
 * calls prepare, which validates the arguments, obtains a connection and prepares the statement,
 * and executeQuerys, which runs it and stores the result. The open and close helpers share
 * strError and reset it before adding failure text. The result remains readable until the next
 * execute or closeStatements, which callers invoke once they have finished reading.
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

/**
 * Metodo de consulta que genera registros de interfaz con las medidas de
 * energia neta producida en bombeo por grupo.
 *
 */

public class CENOPE_MET_INTERFASE_BO_REP_H_GRENERNPB implements IExecutorMethod {
	/**
	 * Failure text from the most recent open or close helper, later thrown as an SQLException
	 * message.
	 */
	private String strError;
	private String strMethodName;
	/**
	 * Exactly one block is required, and it must be empty since the query takes no bound values.
	 */
	private Vector vArguments;
	/**
	 * Shape after a run: one element holding [query name, ResultSet]; null before the first
	 * successful execute.
	 */
	private Vector vResultSet;
	/**
	 * Set only by setConnection and never cleared; while true the pool is not touched and the
	 * caller owns the connection.
	 */
	private boolean bSetConnection;

	private PreparedStatement statement;
	private Pool refPool;
	private Connection connection;

	/**
	 * Constructor del la clase.
	 */
	public CENOPE_MET_INTERFASE_BO_REP_H_GRENERNPB() {
		this.strError = null;
		this.strMethodName = null;
		this.vArguments = null;
		this.vResultSet = null;
		this.bSetConnection = false;

		this.statement = null;
		this.refPool = Pool.getInstance();
		this.connection = null;
	}

	/**
	 * Recoge los parametros de la consulta.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}

	/**
	 * Asigna la conexion.
	 */
	public void setConnection(Connection conn) {
		// Null is ignored; otherwise any pooled connection is handed back first, and its failure
		// result is discarded.
		if (conn != null) {
			this.closeConnections();
			this.connection = conn;
			this.bSetConnection = true;
		}
	}

	/**
	 * Devuelve un vector con el numero maximo de registros por cada tabla
	 * resultado base de datos participante.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// A single zero entry for the single query, in step with setMaxRows(0) in prepare.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Devuelve un resultset de los resultados obtenidos.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Needs a prior successful execute, since vResultSet is read directly; a null strQueryName
		// throws NullPointerException.
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_H_GRENERNPB"))
			return (ResultSet) ((Vector) this.vResultSet.get(0))
					.get(1);
		// Unknown query names are reported with code 13.
		throw new NameNotFoundException(13,
				strQueryName);
	}

	/**
	 * Ejecuta la consulta con el modo de recorrido por defecto.
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Ejecuta la consulta con el modo de recorrido indicado.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Statement and, in pool mode, connection are released before each run; closing the
			// statement also closes the ResultSet handed out earlier.
			this.closeStatements();
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			// Keeps codes such as 1, 6 and 12 intact; other SQLExceptions are wrapped as code -1.
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	 * Ejecuta la consulta pasando el nombre del metodo y los argumentos con
	 * el modo de recorrido por defecto.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam,
				ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Ejecuta la consulta pasando el nombre del metodo y los argumentos con
	 * el modo de recorrido indicado.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {
		try {
			this.closeStatements();
			// Stored only after closing succeeds; a close failure keeps the earlier method name
			// and arguments.
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	 * Devuelve los valores obtenidos de la consulta.
	 */
	public Vector getResults() {
		return this.vResultSet;
	}

	/**
	 * Se cierran todos los recursos.
	 */
	public void closeStatements() throws SQLException {
		this.strError = new String();
		boolean bError = false;

		try {
			if (this.statement != null)
				this.statement.close();
		} catch (SQLException sqlex) {
			this.strError += "Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}
		// Set to null whether or not close succeeded, so a failing statement is not closed twice.
		this.statement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// Because closeConnections resets strError, the saved statement text is prefixed back; a
		// failure in either step ends in one SQLException holding both messages.
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;
		throw new SQLException(this.strError);
	}

	/**
	 * Se preparan las queries de la consulta.
	 */
	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		Vector vQueryArgument = null;
		boolean bArrayExpected = false;

		// The outer Vector needs one block for the one query; any other size gives code 6.
		if (this.vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,
					"Arguments blocks and number queries do not match");
		// Opened before the block check, so an invalid block leaves a pooled connection held until
		// closeStatements runs.
		if (!this.openConnections())
			throw new SQLException(this.strError);
		vQueryArgument = (Vector) this.vArguments.get(0);
		if (vQueryArgument.size() != 0)
			throw new GcqsQuerySystemException(
					1,
					"Invalid number of arguments");
		try {
			// Each record concatenates element id, function type, origin code, value formatted to
			// six decimals and measurement time, separated by chr(9). The function type uses the
			// disposition valid at the measurement time under config 4021, and otherwise the first
			// characteristic value for the type in parameter 4010. Rows come from config 3623
			// measurements updated between midnight today less the days in parameter 79 and
			// midnight today, inclusive; with 2 days, a run on day D covers D-2 00:00 to D 00:00.
			PatternTemplateSQL patternSQL = new PatternTemplateSQL(
					"select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4021 /* Param Asseto en Vigor Hidro*/ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), "
						+ "(select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b "
						+ "where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) "
						+ "and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)||"
						+ " cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || "
						+ "TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro "
						+ "from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b "
						+ "where med.cod_config = 3623 /* Param Indicadores. Energ. Neta Prod. Bombeo por Grupo [Actual]per Gruppo */ "
						+ "and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS "
						+ "and a.cod_funcional_padre = b.cod_funcional "
						+ ") melem, "
						+ "cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA "
						+ "and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
			try {
				// The statement uses the requested scroll type and is read-only; argument
				// shortfalls in the template surface as SQLException, code -1.
				this.statement = this.connection.prepareStatement(patternSQL
						.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

				// Zero leaves the row count unlimited under JDBC.
				this.statement.setMaxRows(0);
			} catch (NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());

			}
		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(
					bArrayExpected ? 11
							: 12,
					(bArrayExpected ? "An array value" : "A primitive value")
							+ " was expected");
		}
	}

	/**
	 * Se abre la conexion.
	 */
	private boolean openConnections() {
		boolean bOk = true;

		this.strError = new String();
		if (!this.bSetConnection) {
			try {
				if (this.connection == null)
					this.connection = this.refPool.getConnection("dbcenope",
							"CENOPE_MET_INTERFASE_BO_REP_H_GRENERNPB");
			} catch (Exception excp) {
				// A pool failure is recorded here and reported by prepare as an SQLException.
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Se cierra la conexion.
	 */
	private boolean closeConnections() {
		boolean bOk = true;

		this.strError = new String();
		if (!this.bSetConnection) {
			try {
				if (this.connection != null)
					this.refPool.freeConnection("dbcenope",
							"CENOPE_MET_INTERFASE_BO_REP_H_GRENERNPB",
							this.connection);
			} catch (Exception excp) {
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared whether or not freeing worked, so the next open fetches a new connection.
			this.connection = null;
		}
		return bOk;
	}

	/**
	 * Ejecuta las queries.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_H_GRENERNPB");
			// The ResultSet stays open after this returns and is released by the next
			// closeStatements.
			vResultSetQuery.add(1, this.statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			this.vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (Exception ex) {
			// Exceptions other than SQLException become code -2, apart from SQL errors at -1.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}

}
