/*
 * Runs one fixed Oracle query that returns, for a list of element identifiers, the functional name
 * and several technical characteristic values and descriptions, exposed to the query framework as
 * CENOPE_QRY_BDI_CARAC_TEC_GRUPOS_FINAL. Each execute first releases the previous statement and
 * any pooled connection. Then prepare checks the argument blocks, opens a connection, writes the
 * language and argument values into the SQL and prepares the statement, and executeQuerys runs it
 * and stores the ResultSet. The connection is borrowed from the pool under the alias dbcenope
 * unless a caller has supplied one through setConnection.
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
 * Statement, connection and results live in fields between calls, so an instance serves one query
 * at a time, and each new execute closes the ResultSet of the one before.
 */
public class CENOPE_MET_BDI_CARAC_TEC_GRUPOS_FINAL implements IExecutorMethod {
	private String						strError 				= null;
	private String						strMethodName 			= null;

	private Vector						vArguments				= null;
	private Vector						vResultSet 				= null;

	/**
	 * Becomes true once a caller hands in a connection; from then on openConnections and
	 * closeConnections leave conndbcenope alone, so the caller owns its lifetime.
	 */
	private boolean						bSetConnection			= false;
	private String						strLanguageUser			= null;
	private PreparedStatement			ps						= null;
	private Pool						refPool 				= Pool.getInstance();
	/**
	 * Holds either a connection borrowed in openConnections and given back in closeConnections, or
	 * the caller's connection from setConnection.
	 */
	private Connection					conndbcenope			= null;

	/**
	 * Only the method name, the argument blocks and the upper-cased language are kept; the
	 * language must not be null, and prepare later writes it into the SQL in place of LAN_i18N.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;

		strLanguageUser = strLanguage.toUpperCase();

		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored. Any pooled connection still held is returned before the
	 * caller's one is adopted, and the flag then stays set for the life of the object.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();

			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Reports zero as the single record limit, which matches setMaxRows(0) in prepare; under JDBC
	 * zero means no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector					vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * Only valid after a successful execute: the ResultSet is element 1 of the first entry of
	 * vResultSet, whose element 0 holds the query name. Any other name fails with code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_BDI_CARAC_TEC_GRUPOS_FINAL")) {
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * closeStatements runs first so the earlier statement, its ResultSet and any pooled connection
	 * are released before prepare borrows a new one. SQL failures are wrapped with code -1, and
	 * framework exceptions pass through unchanged.
	 */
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
		return this.execute(strMethod,  vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Same sequence as execute(int), except that the method name and argument blocks passed here
	 * replace the ones from init before prepare reads them.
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
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Closes the statement, then returns a pooled connection. A failure in either step is
	 * collected, and both are raised together as one SQLException after both steps have run.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

			try {
				if (ps != null) ps.close();
			} catch (SQLException sqlex) {
				strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;
			}
		ps = null;

		// closeConnections resets strError, so the statement error text is saved here and placed
		// in front of the connection error text afterwards.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError) {
			if (bConnOk) {
				return;
			}
		}

		throw new SQLException(strError);
	}

	/**
	 * Expects exactly one argument block holding two values: a String used inside the VALOR_110
	 * subquery and a non-empty String array for the IN list of element ids. Wrong shapes give
	 * codes 6, 1, 19 and 11 or 12, and a failed open becomes an SQLException carrying strError.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Control arguments size
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if (!openConnections()) throw new SQLException(strError);

		// Each subquery picks one characteristic of the element by its COD_CLAVE in
		// CENBDT_REF_COD_PARAM. For VALOR_110, '.' and ',' in the raw text are turned into the
		// session decimal separator, which is the first character of 1/10 as text. The value is
		// then truncated and formatted with two rows of cenbdt_global_cte. When b_multiple is not
		// 'N', the value comes from the multiple-value tables and defaults to 0.
		String sQuery= 
	"SELECT ID_SECUENCIAL_ELEMENTOS,    NOM_FUNCIONAL,    ( Select\t TO_CHAR (    TRUNC (    TO_NUMBER(    TRANSLATE (    DECODE(T.b_multiple, 'N', V.VALOR_CARACTERISTICA,( NVL((SELECT mult.valor_caracteristica    FROM cenbde_valor_carac_tipo_mult mult,    cenbde_valor_carac_tipo_mult mult2,    cenbde_tipo_resto resto2,    cenbde_valor_carac_tipo tipo2    WHERE mult.id_valor_Carac_tipo = V.id_valor_carac_tipo    AND V.id_tipo_resto = resto2.id_tipo_resto_asoc    AND resto2.id_tipo_resto = tipo2.id_tipo_resto    AND tipo2.id_secuencial_inventario = CENBDE_ELEMENTOS.ID_SECUENCIAL_INVENTARIO    and tipo2.id_valor_carac_tipo = mult2.id_valor_carac_tipo (+)    and mult2.valor_caracteristica = TO_CHAR(? )    and mult.orden = mult2.orden ), 0)    ) /* NVL */    ) /* decode */    , '.,' , SUBSTR ( 1/10 , 1 , 1 )||SUBSTR ( 1/10 , 1 , 1 )    )    )    , (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE')) , (select valor from cenbdt_global_cte where global_cte = 'OPE_FORMAT_TO_CHAR_NUM_DEC_INGE_DEGE') )    FROM CENBDE_VALOR_CARAC_TIPO V ,    CENBDT_REF_COD_PARAM R ,    CENBDE_TIPO_RESTO T    WHERE R.COD_CLAVE = 110    AND V.ID_SECUENCIAL_INVENTARIO = CENBDE_ELEMENTOS.ID_SECUENCIAL_INVENTARIO    AND V.ID_TIPO_RESTO = T.ID_TIPO_RESTO    AND T.COD_TIPO_ELEMENTO = CENBDE_ELEMENTOS.COD_TIPO_ELEMENTO    AND T.ID_TIPO_RESTO = R.CODIGO \t) VALOR_110,   (SELECT V.VALOR_CARACTERISTICA   FROM CENBDE_VALOR_CARAC_TIPO V ,   \t CENBDT_REF_COD_PARAM R   WHERE V.ID_SECUENCIAL_INVENTARIO = CENBDE_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t AND V.ID_TIPO_RESTO = R.CODIGO   \t AND R.COD_CLAVE = 109 ) AS VALOR_109,   (SELECT (CENBDT_TRASLATE_VIEWID('I04', 'DES', V.VALOR_CARACTERISTICA, 'LAN_i18N'))   FROM CENBDE_VALOR_CARAC_TIPO V ,   \t CENBDT_REF_COD_PARAM R   WHERE V.ID_SECUENCIAL_INVENTARIO = CENBDE_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t AND V.ID_TIPO_RESTO = R.CODIGO   \t AND R.COD_CLAVE = 109 ) AS DESC_109,   (SELECT V.VALOR_CARACTERISTICA   FROM CENBDE_VALOR_CARAC_TIPO V ,   \t CENBDT_REF_COD_PARAM R   WHERE V.ID_SECUENCIAL_INVENTARIO = CENBDE_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t AND V.ID_TIPO_RESTO = R.CODIGO   \t AND R.COD_CLAVE = 112 ) AS VALOR_112,   (SELECT (SELECT CENBDT_V_UNIDADES_DE_OFERTA.DES_CORT_UOFERTA FROM CENBDT_V_UNIDADES_DE_OFERTA WHERE CENBDT_V_UNIDADES_DE_OFERTA.COD_UOFERTA = V.VALOR_CARACTERISTICA )   FROM CENBDE_VALOR_CARAC_TIPO V ,   \t CENBDT_REF_COD_PARAM R   WHERE V.ID_SECUENCIAL_INVENTARIO = CENBDE_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t AND V.ID_TIPO_RESTO = R.CODIGO   \t AND R.COD_CLAVE = 112 ) AS DESC_112,   (SELECT (SELECT CENBDT_TRASLATE_TEXT(TIPO_UP,'LAN_i18N') FROM CENBDT_IT_UP WHERE ROWNUM = 1 AND COD_UP = (SELECT CENBDT_V_UNIDADES_DE_OFERTA.DES_CORT_UOFERTA FROM CENBDT_V_UNIDADES_DE_OFERTA WHERE CENBDT_V_UNIDADES_DE_OFERTA.COD_UOFERTA = V.VALOR_CARACTERISTICA ))   FROM CENBDE_VALOR_CARAC_TIPO V ,   \t CENBDT_REF_COD_PARAM R   WHERE V.ID_SECUENCIAL_INVENTARIO = CENBDE_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t AND V.ID_TIPO_RESTO = R.CODIGO   \t AND R.COD_CLAVE = 112 ) AS DESC_UP,   (SELECT V.VALOR_CARACTERISTICA    FROM CENBDE_VALOR_CARAC_TIPO V ,    CENBDE_TIPO_RESTO TR, CENBDT_REF_COD_PARAM R    WHERE V.ID_SECUENCIAL_INVENTARIO = CENBDE_ELEMENTOS.ID_SECUENCIAL_INVENTARIO    AND V.ID_TIPO_RESTO = TR.ID_TIPO_RESTO    AND TR.COD_CARACTERISTICA = R.CODIGO    AND R.COD_CLAVE = 11555    AND TR.COD_TIPO_ELEMENTO = CENBDE_ELEMENTOS.COD_TIPO_ELEMENTO    ) AS CARAC_VALOR_CORTO\t \t \t \t    FROM CENBDE_ELEMENTOS    WHERE CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS IN (? )";

		// Replace the language placeholder in the query.
		sQuery = replaceLanguage(sQuery,"LAN_i18N",replaceLanguage(strLanguageUser,"'","''"));

		// Prepare query arguments values into a vector
		Vector vQueryArgument = (Vector)(vArguments.get(0));

		// Control number of arguments of query
		if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

		// Records which cast is being tried, so the ClassCastException handler reports code 12 for
		// the String argument or code 11 for the array argument.
		boolean bArrayExpected = false;
		
		try {
			PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);

			// Replace arguments of query name into query 
			bArrayExpected = false;
			ptSQL.setArgument(0, (String)vQueryArgument.get(0), 1);

			bArrayExpected = true;
			
			// An empty array is rejected with code 19 before setArgumentArray sees it. This
			// exception is not caught by the ClassCastException handler below.
			if((((String[])vQueryArgument.get(1))).length == 0) throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			ptSQL.setArgumentArray(1, ((String[])vQueryArgument.get(1)), 1);

			
			try {
				// executeQuerys binds no parameters, so the statement runs exactly as produced by
				// getCompleteForm. A NotEnoughArgumentsException raised while completing it is
				// rethrown as an SQLException, which execute reports with code -1.
				ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

				ps.setMaxRows(0);
			} catch (NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}
		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}

	}
		/**
		 * Replaces every occurrence, scanning left to right from just past the last match. prepare
		 * uses it twice: first to double single quotes in the language (a'b becomes a''b), then to
		 * write that result over LAN_i18N, which sits inside quoted SQL literals.
		 */
		public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
	// An empty pattern returns the input unchanged; without this check indexOf would keep matching
	// at the same index and the loop would never end.
	if ( aOldPattern.equals("") ) {
	  return aInput;
	}
	StringBuffer result = new StringBuffer();
	int startIdx = 0;
	int idxOld = 0;
	while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	  result.append( aInput.substring(startIdx, idxOld) );
	  result.append( aNewPattern );
	  startIdx = idxOld + aOldPattern.length();
	}
	result.append( aInput.substring(startIdx) );
	return result.toString();
	}


	/**
	 * Borrows a connection only when none is held and none was supplied. On failure it returns
	 * false with the message in strError, and prepare turns that into an SQLException.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
 			try {
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BDI_CARAC_TEC_GRUPOS_FINAL");
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}
	
	/**
	 * Returns a borrowed connection to the pool and clears the field even if freeing fails, so the
	 * next openConnections borrows a fresh one. A caller-supplied connection is never released
	 * here.
	 */
	private boolean closeConnections() {
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_BDI_CARAC_TEC_GRUPOS_FINAL", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}

		return bOk;
	}
		
	/**
	 * Stores the result as a one-entry vector holding the pair query name and ResultSet, the shape
	 * getResultSet reads. SQL errors become code -1 and any other exception code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_BDI_CARAC_TEC_GRUPOS_FINAL");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

}
