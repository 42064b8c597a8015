/*
 * Runs one fixed Oracle query that takes no parameters and hands its open ResultSet back through
 * the isf executor contract. Each execute closes the previous statement and, unless the caller
 * supplied the connection, returns it to the pool. prepare then checks the argument shape, borrows
 * a dbcenope connection and compiles the SQL. executeQuerys runs the query and stores the
 * ResultSet, which getResultSet and getResults read, so those two are only meaningful after a
 * successful execute.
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

public class CENOPE_MET_INTERFASE_BO_REP_G_GRENERB implements IExecutorMethod {

	private String strError;
	private String strMethodName;
	private Vector<? super Vector<?>> vArguments;
	/**
	 * Holds one entry: a two-element vector with the query name at index 0 and the open ResultSet
	 * at index 1.
	 */
	private Vector<Vector<?>> vResultSet;
	/**
	 * Set once setConnection installs a caller's connection; from then on openConnections and
	 * closeConnections leave conndbcenope alone, so that connection is never returned to the pool
	 * here.
	 */
	private boolean bSetConnection;
	private PreparedStatement ps;
	private Pool refPool;
	private Connection conndbcenope;

	public CENOPE_MET_INTERFASE_BO_REP_G_GRENERB() {
		strError = null;
		strMethodName = null;
		vArguments = null;
		vResultSet = null;
		bSetConnection = false;
		ps = null;
		refPool = Pool.getInstance();
		conndbcenope = null;
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Null is ignored. Any pooled connection is freed first, while bSetConnection is still false,
	 * so it is not lost when the field is overwritten.
	 */
	public void setConnection(Connection conn) {
		if (conn !=  null) {
			this.closeConnections();
			this.conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector<Integer>(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Any name but this query's raises NameNotFoundException with code 13; before a successful
	 * execute vResultSet is still null.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_G_GRENERB")) {
			return (ResultSet)((Vector<?>)vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	 * Reuses the arguments from init. Like the overloads that take a method name, this closes the
	 * previous statement first.
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return (this.execute(ResultSet.TYPE_FORWARD_ONLY));
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			this.closeStatements();
			this.prepare(nBrowseMode);
			return (this.executeQuerys());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return (this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
	}

	/**
	 * closeStatements runs before the new arguments are stored, so a failed close leaves the old
	 * ones in place; SQL failures, including connection errors from prepare, surface as code -1.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			this.closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			this.prepare(nBrowseMode);
			return (this.executeQuerys());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError  = new String();
		boolean bError = false;
		try {
			if (ps != null) {
				ps.close();
			}
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps = null;
		// closeConnections resets strError, so the statement message is kept here and put in front
		// of any connection message in the one SQLException.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if (bError || ! bConnOk) {
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode)  throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is required and it must be empty, since the SQL has no
		// placeholders: one empty vector passes, two blocks give code 6, a non-empty block gives
		// code 1.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		if (!this.openConnections()) {
			throw new SQLException(strError);
		}
		Vector vQueryArgument = (Vector)vArguments.get(0);
		if (vQueryArgument.size() != 0) {
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}
		boolean bArrayExpected = false;
		PatternTemplateSQL ptSQL;
		try {
			// Each row is one tab-separated column, Registro, holding the element id, a function
			// type (from the disposition measured under config 4020 on the same date, else one
			// characteristic value of the type in parameter 4010), an empty field, cod_origen, the
			// value and the date. Rows come from measurements configured under 3410 whose
			// FEC_HOR_ACT falls between today's midnight minus the day count in parameter 79 and
			// today's midnight; a count of 3 covers the three days before today.
			ptSQL = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4020 /* Param Asseto en Vigor Geo*/ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| chr(9)||cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos,b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3410 /* Param Indicadores. Energía Bruta por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
			try {
				ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps.setMaxRows(0);
			} catch (NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}
		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}
	
	private boolean openConnections() {
		boolean bOk = true;
		strError  = new String();
		// A failure is reported through the return value and strError, not thrown; a pool
		// connection is borrowed only if none is held.
		if (! bSetConnection) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope" , "CENOPE_MET_INTERFASE_BO_REP_G_GRENERB");
				}
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage()+ "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	private boolean closeConnections() {
		boolean bOk = true;
		strError  = new String();
		if (! bSetConnection) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope" , "CENOPE_MET_INTERFASE_BO_REP_G_GRENERB", conndbcenope);
				}
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage()+ "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			// vResultSet is replaced only after executeQuery succeeds; other exceptions map to
			// code -2.
			Vector vResultSetAux = new Vector(1);
			Vector<Object> vResultSetQuery = new Vector<>(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_G_GRENERB");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return (true);
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (Exception ex){
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}			
	}

}
