/*
 * Runs one parameterized query over the subtree of a given element in a configured tree. For
 * elements there that have a given element-type characteristic, it returns the functional name,
 * sequence id, a limit measure and the nominal power. Callers pass the user language and an
 * argument block through init, then call execute. Execute frees the previous statement and pooled
 * connection, builds the SQL, passes it through replaceLanguage, prepares it, binds two arguments
 * and stores the open ResultSet. The connection comes from the pool under dbcenope unless
 * setConnection supplied one, which the class then never frees.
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

public class CENOPE_MET_GET_ELEMENT_AND_CARAC_CONSIGNA implements IExecutorMethod{

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	/**
	 * Upper-cased user language from init, substituted for LAN_i18N tokens in the SQL text.
	 */
	private String strLanguageUser = null;
	private PreparedStatement ps0 = null;
	private Pool refPool = null;
	private Connection conndbcenope = null;


	public CENOPE_MET_GET_ELEMENT_AND_CARAC_CONSIGNA() {
		refPool = Pool.getInstance();
	}

	/**
	 * strLanguage must be non-null because it is upper-cased here; e.g. "es" is stored as "ES".
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId,
					String strUserName, long lProfileId,String strLanguage, String strCountry) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 * A null argument is ignored; otherwise any pooled connection held is freed before the
	 * supplied one takes over for good.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Single entry 0, matching setMaxRows(0), which under JDBC imposes no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Returns the set stored by the last successful execute, at index 1 of the first entry; any
	 * other name raises error 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		ResultSet rs = null;
		if (strQueryName.equals("CENOPE_QRY_GET_ELEMENT_AND_CARAC_CONSIGNA"))
			rs = (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
		return rs;
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The new method name and arguments replace the init values only after the old statement and
	 * connection are closed; if closing fails, the previous values stay.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex){
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null)
				ps0.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement error saved just above is placed
		// before the pool error in the thrown message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	/**
	 * Exactly one argument block is accepted because only one statement is prepared; other counts
	 * yield error 6 before a connection is requested.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if (! openConnections())
			throw new SQLException(strError);
		// UNIQUE drops duplicate rows. ARBOL starts at the element bound to the first parameter,
		// in the tree whose id is the OPE_PROCESS_ALA_INDISP_ID_TREE constant, and walks CONNECT
		// BY down through its descendants, including that element itself. The second parameter
		// must equal the element's type characteristic, and the element also needs a technology
		// characteristic row. medida keeps the trimmed text after the last slash of the limit
		// characteristic, e.g. "10 / 250" gives "250". potencia_nominal is the nominal power value
		// as stored.
		String sQueryToken0 = "SELECT UNIQUE " +
            "   ELEM.NOM_FUNCIONAL, " +
            "   ELEM.ID_SECUENCIAL_ELEMENTOS, " +
            "   (SELECT TRIM (SUBSTR (cenbde_valor_carac_tipo.valor_caracteristica, INSTR (cenbde_valor_carac_tipo.valor_caracteristica, '/', -1 ) + 1 ) ) " +
            "   FROM cenbde_tipo_resto, "+
            "   cenbde_valor_carac_tipo, " +
            "   cenbde_elementos "+
            "   WHERE cenbde_tipo_resto.cod_caracteristica = (SELECT valor FROM cenbdt_global_cte WHERE global_cte = 'OPE_COD_CARACTERISTICA_CONSIGNA_LIMIT') " +
            "   AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto "+
            "   AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario "+
            "   AND cenbde_elementos.id_secuencial_elementos = ELEM.ID_SECUENCIAL_ELEMENTOS ) AS medida, "+
            "   (SELECT carac_tipo.valor_caracteristica "+
            "   FROM cenbde_valor_carac_tipo carac_tipo, "+
            "   cenbde_tipo_resto tipo_resto, "+
            "   cenbde_elementos ele "+
            "   WHERE carac_tipo.id_tipo_resto = tipo_resto.id_tipo_resto "+
            "   AND tipo_resto.cod_caracteristica = (SELECT valor FROM cenbdt_global_cte WHERE global_cte = 'OPE_COD_CARACTERISTICA_POTENCIA_NOMINAL') "+
            "   AND carac_tipo.id_secuencial_inventario = ele.id_secuencial_inventario "+
            "   AND ele.id_secuencial_elementos = ELEM.ID_SECUENCIAL_ELEMENTOS ) AS potencia_nominal " +
            "  FROM " +
            "   CENBDE_VALOR_CARAC_TIPO C, CENBDE_TIPO_RESTO R, CENBDE_VALOR_CARAC_TIPO CARAC_TECNO, CENBDE_TIPO_RESTO RESTO, " +
            "   CENBDE_V_ELEMENTOS ELEM, " +
            "   (SELECT ID_ELEMENTO " +
            "   FROM CENBDT_ARBOL_VIRTUAL_ELEM AV " +
            "   START WITH AV.ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE CTE WHERE CTE.GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE') " +
            "   AND AV.ID_ELEMENTO = ? " +
            "   CONNECT BY PRIOR AV.ID_ELEM_ARBOL= AV.ID_ELEM_ARBOL_PADRE) ARBOL " +
            "  WHERE " +
            "   C.ID_TIPO_RESTO = R.ID_TIPO_RESTO " +
            "   AND R.COD_CARACTERISTICA = (SELECT VALOR " +
            "   FROM CENBDT_GLOBAL_CTE CTE " +
            "   WHERE CTE.GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TIPO_ELEMENTO') " +
            "   AND C.VALOR_CARACTERISTICA = ? " +
            "   AND C.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO " +
            "   AND ELEM.ID_SECUENCIAL_ELEMENTOS = ARBOL.ID_ELEMENTO " +
            "   AND CARAC_TECNO.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO " +
            "   AND CARAC_TECNO.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO " +
            "   AND RESTO.COD_CARACTERISTICA = (SELECT VALOR " +
            "   FROM CENBDT_GLOBAL_CTE CTE " +
            "   WHERE CTE.GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGIA') " +
            "  ORDER BY NOM_FUNCIONAL ASC";
		// Replaces each LAN_i18N occurrence with the user language before the statement is
		// prepared.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	/**
	 * Plain substring replacement scanning left to right, e.g. "xAAx" with pattern "AA" and
	 * replacement "B" gives "xBx". An empty pattern returns the input unchanged, since indexOf
	 * would match it at every position and startIdx would never advance.
	 */
	static public String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		if (aOldPattern.equals("")) {
			return aInput;
		}

		final StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			// Resuming after the match keeps matches from overlapping and stops inserted text from
			// being scanned again.
			startIdx = idxOld + aOldPattern.length();
		}
		// Appends the tail after the last match, or the whole input when nothing matched.
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	/**
	 * Reuses a held connection and asks the pool only when none is held; with a supplied
	 * connection it returns true without touching it.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (! bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_ELEMENT_AND_CARAC_CONSIGNA");
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Sets conndbcenope to null even when freeing fails, so the next run requests a fresh pooled
	 * connection.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (! bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_ELEMENT_AND_CARAC_CONSIGNA", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument;

			// Query CENOPE_QRY_GET_ELEMENT_AND_CARAC_CONSIGNA
			vQueryArgument = (Vector)vArguments.get(0);
			if (vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// Binds the tree start element: the string is parsed as a decimal and truncated, so
			// "7.0" gives 7; non-numeric or null input ends as error -2.
			ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			// Binds the element-type value compared with C.VALOR_CARACTERISTICA.
			ps0.setString(2, (String)vQueryArgument.get(1));
			Vector vResultSetQuery = new Vector(2);
			// Name and open ResultSet are paired at indexes 0 and 1, which getResultSet relies on.
			vResultSetQuery.add(0, "CENOPE_QRY_GET_ELEMENT_AND_CARAC_CONSIGNA");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Set Results
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
