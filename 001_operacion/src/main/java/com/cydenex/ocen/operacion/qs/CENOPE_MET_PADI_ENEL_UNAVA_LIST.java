/*
 * Runs one parameterised hierarchical SQL query on the "dbcenope" database and hands back its open
 * ResultSet under the single query name CENOPE_QRY_PADI_ENEL_UNAVA_LIST. A caller either calls
 * init and then execute, or passes the method name and arguments straight to execute. Each execute
 * closes the previous statement, releases any pooled connection, opens a connection again,
 * prepares the SQL with the user's language and binds seven string arguments to seventeen
 * placeholders. The connection comes from Pool unless setConnection supplied one, in which case
 * the caller owns it. The ResultSet stays usable until closeStatements runs.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_PADI_ENEL_UNAVA_LIST implements IExecutorMethod {


	/**
	 * Error text built up by closeStatements, openConnections and closeConnections; both
	 * connection helpers reset it on entry.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once setConnection has accepted a non-null connection; from then on openConnections and
	 * closeConnections leave the pool alone.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	/**
	 * The only statement; it is replaced on every execute, and closing it also invalidates the
	 * ResultSet it produced.
	 */
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private java.sql.Connection conndbcenope = null;




	public CENOPE_MET_PADI_ENEL_UNAVA_LIST() {

	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// strLanguage must be non-null, since toUpperCase is called on it directly.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}



	/**
	 * The first closeConnections call still sees bSetConnection false, so any pooled connection is
	 * returned before the caller's one takes its place. A null argument is ignored.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			this.closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * A single entry of 0, matching ps0.setMaxRows(0), which in JDBC means no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Returns element 1 of the first [name, ResultSet] pair built by executeQuerys; before any
	 * successful execute, vResultSet is null and this call fails.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_PADI_ENEL_UNAVA_LIST")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else {
			throw new NameNotFoundException(13, strQueryName);
		}
	}




	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}




	/**
	 * Closing first matters: ps0 is overwritten by prepare and the pooled connection is
	 * re-borrowed. A raw SQLException is wrapped with code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {
			this.closeStatements();
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}




	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}




	/**
	 * The new name and arguments are stored before prepare, so its argument-count check and
	 * executeQuerys both see the new vector.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try {
			this.closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}



	/**
	 * The live vector, not a copy; it is null until the first successful execute.
	 */
	public Vector getResults() {
		return vResultSet;
	}



	/**
	 * Each close failure is recorded with its message, vendor code and SQL state. The close errors
	 * are thrown together as one SQLException only after ps0 is cleared and the connection is
	 * released.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;


		try {
			if(ps0 != null) ps0.close();
		} catch(SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;




		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement error text is saved first and put in
		// front of any connection error afterwards.
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;
		else
			throw new SQLException(strError);
	}



	/**
	 * Exactly one argument block is accepted because the class runs one query; any other count
	 * fails with code 6 before a connection is taken.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
	    }


		if (!this.openConnections()) {
	        throw new SQLException(strError);
		}

		// The inner query walks the element tree down from every 'ARE' element or from one given
		// id, up to a level limit. It keeps elements that pass the periodicity tests, joins them
		// to incidents whose time window meets the given range and adds area and central
		// ancestors. The outer query adds level-0 columns, which DECODE blanks when the level-1
		// type equals the first parameter.
		String sQueryToken0 = "SELECT    DECODE(TABLA.COD_TIPO_NIVEL1 , ? , '',    (SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS    WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = TABLA.ID_SEC_ELEMENTO_NIVEL0)) AS NIVEL0_ID,    DECODE(TABLA.COD_TIPO_NIVEL1 , ? , '',    (SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS    WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = TABLA.ID_SEC_ELEMENTO_NIVEL0)) AS NIVEL0_DESC,    TABLA.AREA_ID AS NIVEL1_ID,    TABLA.AREA_DESC AS NIVEL1_DESC,    TABLA.CENTRAL_ID AS NIVEL2_ID,    TABLA.CENTRAL_DESC AS NIVEL2_DESC,    TABLA.GRUPO_ID AS NIVEL3_ID,    TABLA.GRUPO_DESC AS NIVEL3_DESC,    TABLA.COD_INCIDENCIA,    TABLA.FUNCION,    TABLA.CAUSA,    TABLA.DESC_INCIDENCIA,    TABLA.FEC_INICIO,    TABLA.FEC_FIN,    TABLA.ESTADO   FROM    (    SELECT    (SELECT COD_TIPO_ELEMENTO FROM CENBDE_V_ELEMENTOS WHERE COD_FUNCIONAL =    (SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS    WHERE COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE)) AS COD_TIPO_NIVEL1,    (SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS WHERE COD_FUNCIONAL =    (SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS    WHERE COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE)) AS ID_SEC_ELEMENTO_NIVEL0,    (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS WHERE COD_FUNCIONAL =    (SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS    WHERE COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE)) AS AREA_ID,    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE COD_FUNCIONAL =    (SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS    WHERE COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE)) AS AREA_DESC,    (SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS CENTRAL FROM CENBDE_V_ELEMENTOS    WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE) AS CENTRAL_ID,    (SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL AS CENTRAL FROM CENBDE_V_ELEMENTOS    WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE) AS CENTRAL_DESC,    ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS GRUPO_ID,    ELEMENTOS.NOM_FUNCIONAL AS GRUPO_DESC,    CENOPE_INGE_DETALLE.COD_INGE_DETALLE_USU AS COD_INCIDENCIA,    CENBDT_TRASLATE_VIEWID('O58', 'DES', CENOPE_INGE_FUNCION_GRUPO.COD_MODO_FUNCIONAM , 'LAN_i18N') AS FUNCION ,    (CENOPE_COMUN_CAUSA.CODIGO || ' - ' || CENBDT_TRASLATE_TEXT(CENOPE_COMUN_CAUSA.DESCRIPCION,'LAN_i18N')) AS CAUSA,    CENOPE_INGE_INCIDENCIAS.DES_TRABAJO_A_REALIZAR AS DESC_INCIDENCIA,    CENOPE_INGE_INCIDENCIAS.FEC_HOR_INI_TS AS FEC_INICIO,    CENOPE_INGE_INCIDENCIAS.FEC_HOR_FIN_TS AS FEC_FIN,    CENOPE_INGE_ESTADOS.DES_ESTADO AS ESTADO    FROM    CENOPE_INGE_INCIDENCIAS,    CENOPE_INGE_DETALLE,    CENOPE_COMUN_CAUSA,    CENOPE_INGE_FUNCION_GRUPO,    CENOPE_INGE_ESTADOS,    (SELECT ID_SECUENCIAL_ELEMENTOS, COD_TIPO_ELEMENTO, NOM_FUNCIONAL,    NUM_NIVEL, COD_FUNCIONAL_PADRE, ID_SECUENCIAL_INVENTARIO    FROM CENBDE_V_ELEMENTOS    WHERE (((SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_periodicity_daily') = ?    AND ((SELECT VALOR_CARACTERISTICA    FROM CENBDE_VALOR_CARAC_TIPO    WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO    FROM CENBDE_V_ELEMENTOS ELEMENTOS    WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'    START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO    CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)    AND ID_TIPO_RESTO = (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) IS NULL    OR    (SELECT VALOR_CARACTERISTICA    FROM CENBDE_VALOR_CARAC_TIPO    WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO    FROM CENBDE_V_ELEMENTOS ELEMENTOS    WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'    START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO    CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)    AND ID_TIPO_RESTO = (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? ))    OR    ((SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_periodicity_monthly') = ?    AND (SELECT VALOR_CARACTERISTICA    FROM CENBDE_VALOR_CARAC_TIPO    WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO    FROM CENBDE_V_ELEMENTOS ELEMENTOS    WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'    START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO    CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)    AND ID_TIPO_RESTO = (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? ))    START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1    UNION    SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 )    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE    AND NUM_NIVEL <= ? ) ELEMENTOS,    (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = ( DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_INGE'),NULL, 4,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_INGE')))) ELEMENTOS_INGE,    (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = ( DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RELE'),NULL, 29,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RELE' )))) ELEMENTOS_PADI    WHERE    CENOPE_INGE_INCIDENCIAS.ID_INGE_INCIDENCIA = CENOPE_INGE_DETALLE.ID_INGE_INCIDENCIA    AND CENOPE_INGE_DETALLE.COD_NODO_ASOCIADO = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS    AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ELEMENTOS_PADI.ID_BDI_INST    AND ELEMENTOS_PADI.ID_BDI_INST = ELEMENTOS_INGE.ID_BDI_INST    AND ELEMENTOS.COD_TIPO_ELEMENTO = ?    AND CENOPE_INGE_INCIDENCIAS.ID_CAUSA = CENOPE_COMUN_CAUSA.ID_CAUSA    AND CENOPE_INGE_INCIDENCIAS.ID_INGE_INCIDENCIA = CENOPE_INGE_FUNCION_GRUPO.ID_INGE_INCIDENCIA    AND CENOPE_INGE_INCIDENCIAS.ID_INGE_ESTADO = CENOPE_INGE_ESTADOS.ID_INGE_ESTADO    AND (  (CENOPE_INGE_INCIDENCIAS.FEC_HOR_INI_TS >= ? AND CENOPE_INGE_INCIDENCIAS.FEC_HOR_INI_TS <= ? )    OR (CENOPE_INGE_INCIDENCIAS.FEC_HOR_FIN_TS >= ? AND CENOPE_INGE_INCIDENCIAS.FEC_HOR_FIN_TS <= ? )    OR (CENOPE_INGE_INCIDENCIAS.FEC_HOR_INI_TS <= ? AND CENOPE_INGE_INCIDENCIAS.FEC_HOR_FIN_TS >= ? )    )    )TABLA";
		// the language code is placed inside SQL string literals, so quotes are escaped
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));
		// The caller's browse mode sets scrollability; concurrency is always read-only.
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);




	}

	/**
	 * Scans left to right and replaces each non-overlapping match, so "'LAN_i18N'" with "ES"
	 * becomes "'ES'". An empty pattern returns the input as is, because indexOf("") would match at
	 * startIdx forever. A null replacement is appended as the text "null".
	 */
	public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern) {
		   if (aOldPattern.equals("")) {
		      return aInput;
		   }
		   StringBuffer result = new StringBuffer();
		   int startIdx = 0;
		   int idxOld = 0;
		   while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
		      result.append(aInput.substring(startIdx, idxOld));
		      result.append(aNewPattern);
		      // Jumping past the match means inserted text is never scanned again, so a
		      // replacement that contains the pattern cannot loop.
		      startIdx = idxOld + aOldPattern.length();
		   }
		   result.append(aInput.substring(startIdx));
		   return result.toString();


		}

	/**
	 * Borrows from the pool only when no external connection was set and none is held yet, so
	 * repeated calls reuse one connection. A failure is reported through strError and a false
	 * result, not an exception.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_ENEL_UNAVA_LIST");
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * The pooled reference is cleared even when freeConnection fails, so a later open borrows a
	 * fresh connection. An external connection is neither closed nor cleared.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_ENEL_UNAVA_LIST", conndbcenope);
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 * Every failure becomes a GcqsQuerySystemException: SQL errors get code -1, a wrong argument
	 * count gets code 1, and others, such as a non-String element or an unparsable number, get
	 * code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {

			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);

			// Seven arguments feed the seventeen placeholders; several are bound more than once.
			if (vQueryArgument.size() != 7) {
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}

			// Argument 0 is compared with the level-1 element type in both DECODE expressions.
			ps0.setString(1, (String)vQueryArgument.get(0));	 // 0
			ps0.setString(2, (String)vQueryArgument.get(0));	 // 0
			// Argument 1 fills all four periodicity comparisons, the daily and monthly constants
			// and the two characteristic values.
			ps0.setString(3, (String)vQueryArgument.get(1));	 // 1
			ps0.setString(4, (String)vQueryArgument.get(1));	 // 1
			ps0.setString(5, (String)vQueryArgument.get(1));	 // 1
			ps0.setString(6, (String)vQueryArgument.get(1));	 // 1
			// Numbers pass through Double and are truncated, so "1.0" becomes 1 and "7.9" becomes
			// 7. A value of 1 starts the tree at every 'ARE' element; any other value, such as 25,
			// starts it at element 25 alone.
			ps0.setLong(7, (new Double((String)vQueryArgument.get(2))).longValue());	 // 2
			ps0.setLong(8, (new Double((String)vQueryArgument.get(2))).longValue());	 // 2
			ps0.setLong(9, (new Double((String)vQueryArgument.get(2))).longValue());	 // 2
			// Argument 3 caps NUM_NIVEL while walking down the tree.
			ps0.setLong(10, (new Double((String)vQueryArgument.get(3))).longValue());	 // 3
			// Argument 4 is the element type that incident nodes must have.
			ps0.setString(11, (String)vQueryArgument.get(4));	 // 4
			// Arguments 5 and 6 act as the range start and end. An incident matches when its start
			// falls in the range, its end falls in the range, or it starts before the range and
			// ends after it.
			ps0.setTimestamp(12, new Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(5))).getTime()));	 // 5
			ps0.setTimestamp(13, new Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(6))).getTime()));	 // 6
			ps0.setTimestamp(14, new Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(5))).getTime()));	 // 5
			ps0.setTimestamp(15, new Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(6))).getTime()));	 // 6
			ps0.setTimestamp(16, new Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(5))).getTime()));	 // 5
			ps0.setTimestamp(17, new Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(6))).getTime()));	 // 6

			// Stores a [query name, ResultSet] pair, the shape getResultSet reads.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADI_ENEL_UNAVA_LIST");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// vResultSet is replaced only after the query succeeds; on failure the earlier vector
			// stays in place.
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}


}
