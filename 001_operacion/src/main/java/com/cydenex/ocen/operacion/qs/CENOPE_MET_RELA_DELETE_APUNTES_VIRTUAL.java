/*
 * Runs one parameterised SELECT over CENOPE_RELA_APUNTES for a time window and a subtree of
 * CENBDT_ARBOL_VIRTUAL_ELEM, and hands back the open ResultSet under the name
 * CENOPE_QRY_RELA_DELETE_APUNTES_VIRTUAL. Each execute call first closes the previous statement
 * and releases the connection. prepare then takes a connection and builds the statement, and
 * executeQuerys binds the six arguments and runs it. The connection comes from the shared Pool
 * unless setConnection supplied one, and this object never returns a supplied connection to the
 * pool.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

// Query System Class
public class CENOPE_MET_RELA_DELETE_APUNTES_VIRTUAL implements IExecutorMethod {
	// Instance variables
	private String  strError = null;
	private String  strMethodName = null;
	/**
	 * Vector of argument blocks, of which exactly one is accepted: a Vector of six Strings in bind
	 * order (start time, end time, tree start element, tree id, and two flags where 0 turns a
	 * filter off).
	 */
	private Vector  vArguments = null;
	/**
	 * Stays null until the first successful execute, then holds one entry of the form [query name,
	 * ResultSet].
	 */
	private Vector  vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections leave conndbcenope alone, so the caller
	 * keeps ownership of the connection it passed in.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps = null;
	
	private Pool refPool = Pool.getInstance();
	
	private Connection conndbcenope   = null;

	public CENOPE_MET_RELA_DELETE_APUNTES_VIRTUAL() {
	}
	
	/**
	 * Keeps only the method name and the argument blocks; the user, profile and locale values are
	 * not stored, and nothing is opened until execute.
	 */
	public void init(String strMethod, Vector vArgumentValues,
                         long lUserId, String strUserName, long lProfileId,
			 String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments    = vArgumentValues;
	}

	/**
	 * Any pooled connection is given back first, while bSetConnection is still false, so it is not
	 * lost when conndbcenope is overwritten; a null conn is ignored and the pool stays in use.
	 */
	public void setConnection(Connection conn) {
		if(conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Reports a single 0 for the single query, which matches setMaxRows(0), where JDBC treats 0 as
	 * no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		// Only valid after a successful execute, because vResultSet is null before that; the
		// ResultSet stays readable until the next execute or closeStatements closes its statement.
		if(strQueryName.equals("CENOPE_QRY_RELA_DELETE_APUNTES_VIRTUAL")) return(ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new isf.domain.gcqs.NameNotFoundException(13L,strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			// Closing first releases the statement and connection from any earlier run, so
			// repeated calls do not pile up statements; prepare then opens the connection again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(isf.util.GcqsQuerySystemException ex) { 
			throw ex; 
		} catch(SQLException ex) { 
			// SQL failures, including a failed pool lookup raised by prepare, are wrapped with
			// code -1, while framework exceptions pass through unchanged.
			throw new isf.util.GcqsQuerySystemException(-1L,ex.toString()); 
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			// The new method name and arguments replace the ones given to init before prepare
			// reads them.
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(isf.util.GcqsQuerySystemException ex) { 
			throw ex; 
		} catch(SQLException ex) { 
			throw new isf.util.GcqsQuerySystemException(-1L,ex.toString()); 
		}
	}

	public Vector getResults() {
		return vResultSet;
	}
	
	/**
	 * Public so the caller can release the statement, its ResultSet and a pooled connection once
	 * done reading.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if(ps != null) {
				ps.close();
			}
		} catch(SQLException sqlex) { 
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true; 
		}
		ps = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections resets strError, so the saved statement message is put back in front of
		// any connection message.
		strError = strStmtError + strError;
		if(!(bError == false && bConnOk)) {
			throw new SQLException(strError);
		}
	}

	/**
	 * Needs exactly one argument block (otherwise code 6) and an open connection; the statement
	 * uses the caller's scroll type with read-only concurrency.
	 */
	private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException {
		if(vArguments.size() != 1) throw new isf.util.GcqsQuerySystemException(6L,
                                                                                       ("Arguments blocks and number queries do not match"));
		if(!openConnections()) throw new SQLException(strError);
		// Placeholders in order are: the lower and upper FEC_HOR_INI bounds; the root element and
		// tree id for the CONNECT BY walk down CENBDT_ARBOL_VIRTUAL_ELEM; a flag where 0 disables
		// the system-user filter; and a flag where 0 disables the PEND_CONF_USUA filter. The user
		// table is outer-joined, so entries with no matching user still appear with a null
		// DESCRIPCION. Rows are ordered by FEC_HOR_APUNTE, newest first.
		ps = conndbcenope.prepareStatement(
"SELECT A.ID_RELA_APUNTES "
+ ", A.FEC_HOR_APUNTE "
+ ",   A.FEC_HOR_INI "
+ ", A.FEC_HOR_FIN "
+ ",   A.COD_EQUIPO_AFECTADO "
+ ",    ( SELECT NOM_FUNCIONAL "
+ "   FROM CENBDE_V_ELEMENTOS "
+ "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO ) "
+ "   ) AS DES_EQUIPO_AFECTADO "
+ ",   A.COD_INSTALACION "
+ ",    ( SELECT NOM_FUNCIONAL "
+ "   FROM CENBDE_V_ELEMENTOS "
+ "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_INSTALACION ) "
+ "   ) AS DES_INSTALACION "
+ ",   A.COD_TIPO_APUNTE "
+ ", A.COD_USUARIO "
+ ", C.DESCRIPCION "
+ ",   A.DES_APUNTE "
+ ", A.ID_RELA_ESTADOS "
+ ",   A.ID_RELA_EV_ACT "
+ ", A.IND_INCIDENCIA "
+ ",   A.IND_RELEVANTE "
+ ", A.IND_CORREGIDO "
+ ",   A.ID_APUNTE_AUX "
+ ", A.OPTIMIST_LOCK "
+ ",   B.DES_NOMBRE_EV_ACT AS DES_TIPO_APUNTE "
+ ",   B.COD_TIPO_GENERACION"
+ ",   (SELECT NVL(COUNT(*),0) FROM CENOPE_RELA_COMENTARIOS WHERE ID_RELA_APUNTES = A.ID_RELA_APUNTES) AS IND_COMENT"
+ ",   (SELECT IND_ANOMALIA FROM CENOPE_RELA_EV_ACT WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT) AS IND_ANOMALIA"
+ ",   (SELECT COUNT(ID_RELA_APUNTES) FROM CENOPE_ININ_REL_RELA X WHERE X.ID_RELA_APUNTES = A.ID_RELA_APUNTES) AS IND_ININ"
+ ",   (SELECT COUNT(ID_RELA_APUNTES) FROM CENOPE_INGE_REL_RELA X WHERE X.ID_RELA_APUNTES = A.ID_RELA_APUNTES) AS IND_INGE"
+ ",   (SELECT COUNT(ID_RELA_APUNTES_USR) FROM CENOPE_RELA_APUNTES_USR X WHERE X.ID_RELA_APUNTES = A.ID_RELA_APUNTES AND X.USER_ID = A.COD_USUARIO ) AS IND_LEIDO"
+ ",   (SELECT DECODE(COUNT(*), 0, 0, 1) FROM CENOPE_GEST_REL_IND_INST_RELA WHERE ID_RELA = A.ID_RELA_APUNTES) AS IND_INDINST"
+ ",   (SELECT DECODE(COUNT(*), 0, 0, 1) FROM CENOPE_VERTI_EVENTOS VERTI WHERE VERTI.ID_RELA_APUNTES = A.ID_RELA_APUNTES) AS IND_VERTI"
+ "   FROM CENOPE_RELA_APUNTES A "
+ ", CENOPE_RELA_EV_ACT B "
+ ", CENBDT_V_USUARIOS C "
+ "  WHERE A.ID_RELA_EV_ACT = B.ID_RELA_EV_ACT "
+ "  AND A.COD_TIPO_APUNTE = B.COD_TIPO_APUNTE "
+ "  AND B.COD_TIPO_GENERACION IN (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE MODULOS = 'OPE' AND GLOBAL_CTE LIKE 'OPE_COD_TIP_GENE_EV_ACT_PEND_VALIDACION_VALOR_%')"
+ "   AND A.FEC_HOR_INI >= ? "
+ "  AND A.FEC_HOR_INI <= ? "
+ "  AND A.COD_INSTALACION IN (SELECT ID_ELEMENTO "
+ "   FROM CENBDT_ARBOL_VIRTUAL_ELEM "
+ "   START WITH ID_ELEMENTO = ? AND ID_ARBOL = ? "
+ "   CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE)"
+ "   AND A.COD_USUARIO = C.CODIGO ( + ) "
+ "  AND (0 = ? OR A.COD_USUARIO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE MODULOS = 'OPE' AND GLOBAL_CTE = 'OPE_ID_USUARIO_SISTEMA_PARA_DEMONIO_OPERACION')) "
+ "  AND (0 = ? OR (A.PEND_CONF_USUA = 0 OR A.PEND_CONF_USUA IS NULL)) "
+ "  ORDER BY 2 DESC",
nBrowseMode,ResultSet.CONCUR_READ_ONLY);
			ps.setMaxRows(0);
	}

	/**
	 * Goes to the pool only when no connection was injected and none is held; a failure is
	 * reported through strError and a false result instead of being thrown.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// Connection for dbcenope
		if(bSetConnection == false) {
			try {
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_DELETE_APUNTES_VIRTUAL");
			} catch(Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

		}
		return bOk;
	}

	/**
	 * conndbcenope is set to null even when freeConnection fails, so the next openConnections asks
	 * the pool again.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		// Connection for dbcenope
		if(bSetConnection == false) {
			try {
				if(conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MET_RELA_DELETE_APUNTES_VIRTUAL",conndbcenope);
			} catch(Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}


	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// A block of any size other than six raises code 1 before the query runs.
			if(vQueryArgument.size() == 6) {
                                // Both dates arrive as strings, are parsed by
                                // DateConverse.stringLargerToDate and are bound as Timestamps.
                                ps.setTimestamp(1,new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(0)).getTime()));
                                ps.setTimestamp(2,new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
                                ps.setString(3,(String)vQueryArgument.get(2));
				// Numeric arguments go through Double, so "12" and "12.9" both bind as 12; text
				// that is not a number raises NumberFormatException, which is wrapped below with
				// code -2.
				ps.setLong(4,new Double((String)vQueryArgument.get(3)).longValue());
				ps.setLong(5,new Double((String)vQueryArgument.get(4)).longValue());
				ps.setLong(6,new Double((String)vQueryArgument.get(5)).longValue());
			} else {
				throw new isf.util.GcqsQuerySystemException(1L,("Invalid number of arguments"));
			}
			// Query Execution
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_RELA_DELETE_APUNTES_VIRTUAL");
			// The ResultSet is stored open, and it closes when ps is closed.
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		} catch(SQLException sqlex) { 
			throw new isf.util.GcqsQuerySystemException(-1L,sqlex.toString()); 
		} catch(isf.util.GcqsQuerySystemException ex) { 
			throw ex; 
		} catch(Exception ex) { 
			throw new isf.util.GcqsQuerySystemException(-2L,ex.toString()); 
		}
	}
}
