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
 * Este query permite obtener el conjunto de grados y constantes asociados a una
 * determinada cobertura para un determinado servicio o grupo de servicios.
 * 
 */
public class CENOPE_MET_CEI_GRA_FAM_CON implements IExecutorMethod {
	// Atributos
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;

	/**
	 * This is true once setConnection has supplied a connection. From then on openConnections and
	 * closeConnections never take from or return to the pool, so the caller owns that connection.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement statement = null;
	// Connections required
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	/**
	 * Inicializacion del metodo.
	 * 
	 * @param strMethod
	 * @param vArgumentValues
	 * @param lUserId
	 * @param strUserName
	 * @param lProfileId
	 * @param strLanguage
	 * @param strCountry
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Configuracion de las conexiones del metodo.
	 * 
	 * @param conn
	 *            Connection
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			// This runs before the flag is set, so a connection taken earlier from the pool is
			// returned first. A null connection is ignored and pooling stays on.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Obtiene el numero maximo de elementos de cada consulta.
	 * 
	 * @return numero maximo de elementos de cada consulta.
	 */
	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);

		// There is one entry because the method runs one query; 0 means no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0)); // CENOPE

		return vMaxNumberOfRecords;
	}

	/**
	 * Obtiene un ResultSet a partir del nombre de la query.
	 * 
	 * @param strQueryName
	 * @return ResultSet
	 * @throws NameNotFoundException
	 */
	public java.sql.ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		ResultSet result = null;
		if (strQueryName.equals("CENOPE_QRY_CEI_GRA_FAM_CON")) {
			// This is valid only after a successful execute. The single entry built in
			// executeQuerys holds the query name at 0 and the ResultSet at 1.
			result = (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
		return result;
	}

	/**
	 * Ejecucion de las querys declaradas en el metodo.
	 * 
	 * @return True-False indicando la ejecucion correcta.
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Ejecucion de las querys declaradas en el metodo con modo de navegación
	 * establecido.
	 * 
	 * @return True-False indicando la ejecucion correcta.
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ie) {
			throw ie;
		} catch (SQLException sqle) {
			throw new GcqsQuerySystemException(-1L, sqle.toString());
		}
	}

	/**
	 * Ejecucion de las querys declaradas en el metodo.
	 * 
	 * @return True-False indicando la ejecucion correcta.
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam,
				ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Ejecucion de las querys declaradas en el metodo con modo de navegación
	 * establecido.
	 * 
	 * @return True-False indicando la ejecucion correcta.
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// This releases the previous statement and any pooled connection; prepare then opens a
			// fresh one.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		} catch (GcqsQuerySystemException ie) {
			throw ie;
		} catch (SQLException sqle) {
			throw new GcqsQuerySystemException(-1L, sqle.toString());
		}
	}

	/**
	 * Obtiene el vector con los ResultSets.
	 * 
	 * @return el vector con los ResultSets
	 */
	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Cierra el PreparedStatement del metodo.
	 * 
	 * @throws SQLException
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		/* Close statement */
		try {
			if (statement != null)
				statement.close();
		} catch (SQLException e) {
			strError = strError + "Msg=" + e.getMessage() + ", Error code="
					+ e.getErrorCode() + ", State=" + e.getSQLState() + "\r\n";
			bError = true;
		}

		// The statement is cleared even when close failed, so the next call does not try to close
		// it again.
		statement = null;

		// The pool release runs even when the statement close failed. This throws when either
		// failed; strError then holds the statement message followed by the pool's.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError) {
			if (bConnOk)
				return;
		}
		throw new SQLException(strError);
	}

	/**
	 * Crea el PreparedStatement del metodo con el modo de navegación
	 * especificado.
	 * 
	 * @param nBrowseMode
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 */
	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {


		/* Validate number of querys */
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");

		/* Open connections */
		if (!openConnections())
			throw new SQLException(strError);

		/* Create the statement */
		statement = conndbcenope
				.prepareStatement(
						"SELECT    CCS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO,    CCG.ID_SER,    CCG.ID_GRA_GEN,    CCSG.ID_SER_GEN,    CCSG.NOM_SER_GEN,    CCSG.DES_SER_GEN,    CCGFC.ID_GRA,    CCGFC.ID_GRA_FAM,    (SELECT CCGF.COD_FAM FROM CENOPE_CEI_GRA_FAM CCGF WHERE CCGF.ID_GRA_FAM = CCGFC.ID_GRA_FAM) AS COD_FAM,    (SELECT CCGF.DES_FAM FROM CENOPE_CEI_GRA_FAM CCGF WHERE CCGF.ID_GRA_FAM = CCGFC.ID_GRA_FAM) AS DES_FAM,    CCGFC.ID_GRA_FAM_CON,    CCGFC.ID_CON,    (SELECT CCC.COD_CON FROM CENOPE_CEI_CON CCC WHERE CCC.ID_CON = CCGFC.ID_CON) AS COD_CON,    (SELECT CCC.FEC_INI_VAL_CON_TS FROM CENOPE_CEI_CON CCC WHERE CCC.ID_CON = CCGFC.ID_CON) AS FEC_INI_VAL_CON_TS,    CCGFC.OPTIMIST_LOCK   FROM    ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS    WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )    ) TGRUPOS,    (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM    WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')    START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   \t \t\t \t\t\t\t UNION   \t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)    CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE    ) TARBOL,    CENOPE_CEI_GRA_FAM_CON CCGFC,    CENOPE_CEI_GRA CCG,    CENOPE_CEI_SER CCS,    CENOPE_CEI_SER_GEN CCSG   WHERE    TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCS.ID_SECUENCIAL_ELEMENTOS    AND CCS.ID_SER = CCG.ID_SER    AND CCG.ID_GRA = CCGFC.ID_GRA    AND (0 = ? OR CCGFC.ID_CON = ? )    AND (0 = ? OR CCS.ID_SER = ? )    AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS    AND CCS.ID_SER_GEN = CCSG.ID_SER_GEN"
						, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		// The query keeps only groups whose element type equals the
		// OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3 constant and that lie in the tree named by
		// OPE_CEI_ID_ARBOL_CALC, walked down through ID_ELEM_ARBOL_PADRE. A max rows value of 0
		// means no row limit.
		statement.setMaxRows(0);

	}

	/**
	 * Apertura de las conexiones necesarias para el metodo.
	 * 
	 * @return true-false en funcion de si se han conseguido o no.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {

			/* Connection with dbCENOPE */
			try {
				// An already held connection is reused; only a missing one is requested from the
				// pool.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope",
							"CENOPE_MET_CEI_GRA_FAM_CON");
			} catch (Exception e) {
				strError = strError + "Msg=" + e.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * Cierre de las conexiones utilizadas en el metodo.
	 * 
	 * @return true-false indicando el exito cerrando conexiones.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			/* reference dbCENOPE */
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope",
							"CENOPE_MET_CEI_GRA_FAM_CON", conndbcenope);
			} catch (Exception e) {
				strError = strError + "Msg=" + e.getMessage() + "\r\n";
				bOk = false;
			}
			// The field is cleared even if returning it failed, so the next openConnections asks
			// the pool for a new one.
			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 * Ejecuta la query del metodo.
	 * 
	 * @return true si la ejecucion es correcta.
	 * @throws GcqsQuerySystemException
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;

			/*
			 * ***** Query CENOPE_QRY_CEI_GRA_FAM_CON SELECT CCS.ID_SECUENCIAL_ELEMENTOS
			 * AS ID_GRUPO, CCG.ID_SER, CCG.ID_GRA_GEN, CCSG.ID_SER_GEN,
			 * CCSG.NOM_SER_GEN, CCSG.DES_SER_GEN, CCGFC.ID_GRA,
			 * CCGFC.ID_GRA_FAM, (SELECT CCGF.COD_FAM FROM CENOPE_CEI_GRA_FAM
			 * CCGF WHERE CCGF.ID_GRA_FAM = CCGFC.ID_GRA_FAM) AS COD_FAM,
			 * (SELECT CCGF.DES_FAM FROM CENOPE_CEI_GRA_FAM CCGF WHERE
			 * CCGF.ID_GRA_FAM = CCGFC.ID_GRA_FAM) AS DES_FAM,
			 * CCGFC.ID_GRA_FAM_CON, CCGFC.ID_CON, (SELECT CCC.COD_CON FROM
			 * CENOPE_CEI_CON CCC WHERE CCC.ID_CON = CCGFC.ID_CON) AS
			 * COD_CON, (SELECT CCC.FEC_INI_VAL_CON_TS FROM CENOPE_CEI_CON
			 * CCC WHERE CCC.ID_CON = CCGFC.ID_CON) AS FEC_INI_VAL_CON_TS,
			 * CCGFC.OPTIMIST_LOCK FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM
			 * CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM
			 * CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) )
			 * TGRUPOS, (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM
			 * WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE =
			 * 'OPE_CEI_ID_ARBOL_CALC') START WITH ID_ELEMENTO IN (SELECT
			 * ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO =
			 * 'ARE' AND ? = 1 UNION SELECT TO_NUMBER ( ? ) AS
			 * ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) CONNECT BY
			 * PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE ) TARBOL,
			 * CENOPE_CEI_GRA_FAM_CON CCGFC, CENOPE_CEI_GRA CCG,
			 * CENOPE_CEI_SER CCS, CENOPE_CEI_SER_GEN CCSG WHERE
			 * TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCS.ID_SECUENCIAL_ELEMENTOS AND
			 * CCS.ID_SER = CCG.ID_SER AND CCG.ID_GRA = CCGFC.ID_GRA AND (0 =
			 * ? OR CCGFC.ID_CON = ? ) AND (0 = ? OR CCS.ID_SER = ? ) AND
			 * TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS AND
			 * CCS.ID_SER_GEN = CCSG.ID_SER_GEN
			 */

			Vector vQueryArgument = (Vector) vArguments.get(0);

			/* Validate number of arguments */
			if (vQueryArgument.size() != 5)
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");

			// Placeholders 1 to 3 all take argument 0. A value of 1 starts the tree walk at every
			// element of type 'ARE'; any other value starts it at the element with that id. For
			// example, "1" covers every area and "340" covers only the subtree under element 340.
			statement.setLong(1, new Double((String) vQueryArgument.get(0))
					.longValue());
			// Each string is parsed as a Double and truncated toward zero, so "12.9" binds 12. A
			// non-numeric, null or non-String value ends in code -2.
			statement.setLong(2, new Double((String) vQueryArgument.get(0))
					.longValue());
			statement.setLong(3, new Double((String) vQueryArgument.get(0))
					.longValue());
			// Arguments 1 and 3 are switches. A value of 0 turns off the constant filter or the
			// service filter; any other value applies it with argument 2 or 4. For example,
			// {"1","0","0","1","12"} returns every constant but only service 12.
			statement.setLong(4, new Double((String) vQueryArgument.get(1))
					.longValue());
			statement.setLong(5, new Double((String) vQueryArgument.get(2))
					.longValue());
			statement.setLong(6, new Double((String) vQueryArgument.get(3))
					.longValue());
			statement.setLong(7, new Double((String) vQueryArgument.get(4))
					.longValue());

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_CEI_GRA_FAM_CON");
			vResultSetQuery.add(1, statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// This is assigned only after executeQuery returns, so a failed run leaves the
			// previous results in place.
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqle) {
			throw new GcqsQuerySystemException(-1L, sqle.toString());

		} catch (GcqsQuerySystemException e) {
			throw e;
		} catch (Exception e) {
			throw new GcqsQuerySystemException(-2L, e.toString());
		}
	}

}
