/*
 * Runs one fixed Oracle query that walks a stored element tree with CONNECT BY and joins each
 * matching element's consumption, fuel, fuel subtype, parameter and quality-test rows, returning
 * them under a single query name. The caller first calls init, which stores the language and
 * argument block, and may then call setConnection to supply its own connection. Each execute call
 * closes the previous statement, then prepare checks the arguments, obtains a connection, builds
 * the SQL and binds every value as a string. executeQuerys then runs the statement and stores the
 * result set, which getResultSet looks up by name. A pooled connection is taken and released only
 * while no caller connection has been set.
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
 * Implements the IExecutorMethod contract for a single query, keeping the statement, connection
 * and last results in instance fields, so one instance must not be used by several threads at
 * once.
 */
public class CENOPE_MET_CEI_GRU_COM implements IExecutorMethod {
	// Error message
	private String strError = null;

	// GCQS parameters
	private String strMethodName = null;
	/**
	 * Holds one inner Vector per query; prepare accepts exactly one block holding exactly seven
	 * entries.
	 */
	private Vector vArguments = null;
	/**
	 * Stays null until executeQuerys succeeds, then holds one entry: a two-element Vector of query
	 * name and ResultSet.
	 */
	private Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections leave the pool alone and the supplied
	 * connection stays owned by the caller.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	// Statements
	private PreparedStatement ps0 = null;

	// Connections
	private Pool refPool = Pool.getInstance();	
	private Connection conndbcenope = null;

	public void init(String strMethod,
                       Vector vArgumentValues,
                       long lUserId,
                       String strUserName,
                       long lProfileId,
                       String strLanguage,
                       String strCountry) {
        // Initialization
        strMethodName = strMethod;
		// The upper-cased language is later placed inside a quoted SQL literal by prepare; a null
		// language throws NullPointerException here.
		strLanguageUser = strLanguage.toUpperCase();
        vArguments  = vArgumentValues;
    }

	public void setConnection(Connection conn) {
		if (conn != null) {
			// Runs while bSetConnection may still be false, so a connection already taken from the
			// pool is returned before being replaced. Once the flag is true, this call frees
			// nothing.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}		
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);

		// One entry per query, and the value 0 matches prepare's setMaxRows(0), which JDBC treats
		// as no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	// Get result sets
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Only this name is known; any other name gets error 13. Calling this before a successful
		// execute fails with NullPointerException because vResultSet is still null.
		if (strQueryName.equals("CENOPE_QRY_CEI_GRU_COM"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		// Defaults to a forward-only cursor.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Also releases any pooled connection, so prepare takes a fresh one on each run.
			closeStatements();
			prepare(nBrowseMode);

			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			// Passed on unchanged so its own error code is kept instead of being wrapped as -1.
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
			throws GcqsQuerySystemException {
		try {
			closeStatements();

			// Replaces the values stored by init, so later calls to the no-argument execute reuse
			// these arguments.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		// Reset so only errors from this close are reported.
		strError = new String();
		boolean bError = false;

		try 	{
			if (ps0 != null)
				ps0.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close failed, so a broken statement is not closed again.
		ps0 = null;

		// closeConnections resets strError, so the statement message is saved here and put in
		// front of any connection message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError == true) || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// One query means exactly one argument block, so any other count gets error 6.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		// openConnections leaves its failure text in strError, which becomes the exception
		// message.
		if (!openConnections())
			throw new SQLException(strError);

		// The template has nine question marks in this order: three for the tree start, then a
		// flag and a value list for subtype, the same for fuel, and a flag and a date. When a flag
		// is 0, the condition "0 = ?" holds and that filter is skipped. When the tree-start
		// argument equals 1, the walk starts from every element of type 'ARE'; otherwise it starts
		// from the single element whose id is that argument.
		String sQueryToken0 = "SELECT DISTINCT" +
		  "    ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' )" +
		  "    \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM" +
		  "   \t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')" +
		  "   \t\t\t\t\t\t\t START WITH ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS" +
		  "   \t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL" +
		  "   \t\t\t\t\t\t\t)" +
		  "\t    ) AS ID_CENTRAL," +
		  "    ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' )" +
		  "    \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM" +
		  "   \t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')" +
		  "   \t\t\t\t\t\t\t START WITH ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS" +
		  "   \t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL" +
		  "   \t\t\t\t\t\t\t)" +
		  "\t    ) AS COD_CENTRAL," +
		  "    ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' )" +
		  "    \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM" +
		  "   \t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')" +
		  "   \t\t\t\t\t\t\t START WITH ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS" +
		  "   \t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL" +
		  "   \t\t\t\t\t\t\t)" +
		  "\t    ) AS NOM_CENTRAL," +
		  "    ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' )" +
		  "    \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM" +
		  "   \t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')" +
		  "   \t\t\t\t\t\t\t START WITH ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS" +
		  "   \t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL" +
		  "   \t\t\t\t\t\t\t)" +
		  "\t    ) AS ID_MODULO," +
		  "    ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' )" +
		  "    \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM" +
		  "   \t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')" +
		  "   \t\t\t\t\t\t\t START WITH ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS" +
		  "   \t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL" +
		  "   \t\t\t\t\t\t\t)" +
		  "\t    ) AS COD_MODULO," +
		  "    ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' )" +
		  "    \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM" +
		  "   \t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')" +
		  "   \t\t\t\t\t\t\t START WITH ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS" +
		  "   \t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL" +
		  "   \t\t\t\t\t\t\t)" +
		  "\t    ) AS NOM_MODULO," +
		  "    TGRUPOS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO ," +
		  "    ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS ) AS COD_GRUPO," +
		  "    ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS ) AS NOM_GRUPO," +
		  "    CC.N_SUBTIPO_COMBUSTIBLE AS ID_SUB_COMB," +
		  "    CVSC.DESC_CORTA AS COD_SUB_COMB," +
		  "    CVSC.DESCRIPCION AS DES_SUB_COMB," +
		  "    CCO.N_COMBUSTIBLE AS ID_COMB," +
		  "    CC.COD_COMBUSTIBLE AS COD_COMB," +
		  "    CC.DESCRIPCION AS DES_COMB," +
		  "    CCO.FECHA," +
		  "    CCPO.VALOR AS PCI," +
		  "    (SELECT COD_UNIDAD FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = CTCO.COD_PARAMETRO) AS COD_UNIDAD_PCI," +
		  "    (SELECT ARV_UNIDAD AS DESCRIPCION FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = (SELECT COD_UNIDAD FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = CTCO.COD_PARAMETRO) AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) AS DES_UNIDAD_PCI," +
		  "    (SELECT VAL_CEN_COS_COM FROM CENOPE_CEI_CEN_COS_COM" +
		  "    WHERE ID_SECUENCIAL_ELEMENTOS = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' )" +
		  "   \t\t\t\t\t\t\t\t \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM" +
		  "   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \t \t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')" +
		  "   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \t\t START WITH ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS" +
		  "   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL" +
		  "   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t )" +
		  "\t    \t\t\t\t\t\t\t\t )" +
		  "    AND N_COMBUSTIBLE = CCO.N_COMBUSTIBLE" +
		  "    AND FEC_INI_VAL_COS_TS <= CCO.FECHA" +
		  "    AND (FEC_FIN_VAL_COS_TS IS NULL OR FEC_FIN_VAL_COS_TS > CCO.FECHA)" +
		  "    ) AS COSTO_UNI," +
		  "    DECODE(CVSC.N_TIPO_COMBUSTIBLE,(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'CMB_tipo_combus_gaseoso')," +
		  "    \t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'CMB_unidad_combus_gaseoso')," +
		  "   \t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'CMB_unidad_combus_liquido_solido_ton')) AS COD_UNIDAD_COSTO_UNI," +
		  "    DECODE(CVSC.N_TIPO_COMBUSTIBLE,(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'CMB_tipo_combus_gaseoso')," +
		  "    \t\t\t\t\t\t\t (SELECT ARV_UNIDAD AS DESCRIPCION FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'CMB_unidad_combus_gaseoso') AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N'))," +
		  "   \t\t\t\t\t\t\t (SELECT ARV_UNIDAD AS DESCRIPCION FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'CMB_unidad_combus_liquido_solido_ton') AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N'))) AS DES_UNIDAD_COSTO_UNI" +
		  "\t\t\t\t\t\t\t" +
		  "   FROM" +
		  "    (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS" +
		  "    WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )" +
		  "    ) TGRUPOS," +
		  "    (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM" +
		  "    WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')" +
		  "    START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 " +
		  "  \t \t\t \t\t\t\t UNION " +
		  "  \t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)" +
		  "    CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE" +
		  "    ) TARBOL," +
		  "    CENCMB_CONSUMOS_OPE CCO," +
		  "    CENBDT_COMBUSTIBLE CC," +
		  "    CENBDT_V_SUBTIPO_COMBUSTIBLE CVSC," +
		  "    CENCMB_CONSUMOS_PARAM_OPE CCPO," +
		  "    CENCMB_TEST_CALIDAD_OPE CTCO" +
		  "   WHERE TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS" +
		  "    AND TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCO.ID_SECUENCIAL_ELEMENTOS" +
		  "    AND CC.N_SUBTIPO_COMBUSTIBLE = CVSC.N_SUBTIPO_COMBUSTIBLE" +
		  "    AND CCO.N_COMBUSTIBLE = CC.N_COMBUSTIBLE" +
		  "    AND CCO.ID_CONSUMO = CCPO.ID_CONSUMO" +
		  "    AND CCPO.ID_TEST_CALIDAD_OPE = CTCO.ID_TEST_CALIDAD_OPE" +
		  "    AND CVSC.COD_IDIOMA = (SELECT LANGUAGE_CODE FROM CENBDT_LANGUAGE WHERE LANGUAGE_DEFAULT = 1)" +
		  "    AND CTCO.COD_PARAMETRO <> TO_NUMBER((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'CMB_cod_medida_azufre'))" + 
		  "    AND (0 = ? OR CVSC.N_SUBTIPO_COMBUSTIBLE IN (? ))" +
		  "    AND (0 = ? OR CC.N_COMBUSTIBLE IN (? ))" +
		  "    AND (0 = ? OR CCO.FECHA = ? )";
		// Puts the user's language in place of each LAN_i18N token, doubling quotes first so that
		// a value such as O'X becomes O''X and stays inside the SQL literal.
		sQueryToken0 = CENOPE_MET_CEI_GRU_COM.replaceLanguage(sQueryToken0, "LAN_i18N", CENOPE_MET_CEI_GRU_COM.replaceLanguage(strLanguageUser, "'", "''"));

		// Records whether the argument being read should be an array, so a ClassCastException can
		// be reported as error 11 (array expected) or 12 (single value expected).
		boolean bArrayExpected = false;
		Vector vQueryArgument = (Vector) vArguments.get(0);

		// Entry 0 chooses the tree start, entries 1 and 2 are the subtype flag and list, entries 3
		// and 4 the fuel flag and list, and entries 5 and 6 the date flag and date.
		if (vQueryArgument.size() != 7)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");

		try {
			PatternTemplateSQL ptSQL0;
			ptSQL0 = new PatternTemplateSQL (sQueryToken0);
			Vector vBindValues = new Vector();

			bArrayExpected = false;
			// Entry 0 is added three times because the same value fills all three tree-start
			// placeholders.
			vBindValues.add((String) vQueryArgument.get(0));
			ptSQL0.setArgument(0, "?", 1);

			bArrayExpected = false;
			vBindValues.add((String) vQueryArgument.get(0));
			ptSQL0.setArgument(1, "?", 1);

			bArrayExpected = false;
			vBindValues.add((String) vQueryArgument.get(0));
			ptSQL0.setArgument(2, "?", 1);

			bArrayExpected = false;
			vBindValues.add((String) vQueryArgument.get(1));
			ptSQL0.setArgument(3, "?", 1);

			bArrayExpected = true;
			String[] aArgument4 = (String[]) vQueryArgument.get(2);
			// An empty array would give an empty IN list, so it is rejected with error 19. This
			// happens even when the subtype flag turns the filter off.
			if (aArgument4.length == 0)
			    throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			for (int i = 0; i < aArgument4.length; i++)
				vBindValues.add(aArgument4[i]);
			// Expands the IN list to one marker per value; for example, three subtypes give "?, ?,
			// ?" and add three bind values.
			ptSQL0.setArgumentArray(4, placeholders(aArgument4.length), 1);

			bArrayExpected = false;
			vBindValues.add((String) vQueryArgument.get(3));
			ptSQL0.setArgument(5, "?", 1);

			bArrayExpected = true;
			String[] aArgument6 = (String[]) vQueryArgument.get(4);
			if (aArgument6.length == 0)
			    throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			for (int i = 0; i < aArgument6.length; i++)
				vBindValues.add(aArgument6[i]);
			ptSQL0.setArgumentArray(6, placeholders(aArgument6.length), 1);

			bArrayExpected = false;
			vBindValues.add((String) vQueryArgument.get(5));
			ptSQL0.setArgument(7, "?", 1);

			bArrayExpected = false;
			vBindValues.add((String) vQueryArgument.get(6));
			// The date is bound as text and converted in SQL, so it must be written in YYYY-MM-DD
			// form.
			ptSQL0.setArgument(8, "TO_DATE(?, 'YYYY-MM-DD')", 1);

			try {
				// nBrowseMode sets the scroll type, and concurrency is always read-only.
				ps0 = this.conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps0.setMaxRows(0);
				// Values are bound by position, so the order of vBindValues must match the order
				// of question marks in the completed SQL. With two subtypes and three fuels,
				// 3+1+2+1+3+1+1 = 12 values are bound.
				for (int i = 0; i < vBindValues.size(); i++)
					ps0.setString(i + 1, (String) vBindValues.get(i));
			}
			catch (NotEnoughArgumentsException neaex) {
				// Turned into an SQLException so that execute reports it as error -1.
				throw new SQLException(neaex.toString());
			}
		} 
		catch (ClassCastException ex) {
			throw new GcqsQuerySystemException((bArrayExpected)  ? 11 : 12, ((bArrayExpected)  ? "An array value" : "A primitive value") + " was expected");
		}
	}

	/**
	 * Builds an array of nCount "?" strings; for example, 2 gives {"?", "?"}. This array is the
	 * expansion passed to setArgumentArray.
	 */
	private static String[] placeholders(int nCount) {
		String[] aPlaceholders = new String[nCount];
		for (int i = 0; i < nCount; i++)
			aPlaceholders[i] = "?";
		return aPlaceholders;
	}

	/**
	 * Replaces literal text, not a regular expression, scanning left to right without overlaps.
	 * Because the search resumes after each match, inserted text is never rescanned, so replacing
	 * "'" with "''" in "a'b" gives "a''b" and does not loop. A null input or pattern throws
	 * NullPointerException.
	 */
	public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern){
	  // Replaces all occurrences of oldPattern with newPattern in the given source String.
	    if (aOldPattern.equals("")) {
	      // An empty pattern would match at every position, so the input is returned unchanged
	      // instead.
	      return aInput;
	    }
	    StringBuffer result = new StringBuffer();
	    int startIdx = 0;
	    int idxOld = 0;
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	       result.append(aInput.substring(startIdx, idxOld));
	       result.append(aNewPattern);
	       startIdx = idxOld + aOldPattern.length();
	     }
	     result.append(aInput.substring(startIdx));
	     return result.toString();
	}

	private boolean openConnections() {
		boolean bOk = true;
        strError = new String();


        // A caller-supplied connection is used as it is, and a pooled connection already held is
        // reused.
        if (!bSetConnection) { 
			try {
				if (this.conndbcenope == null)
					this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_GRU_COM");
		    } catch (Exception excp) {
   					// Any pool failure is reported through strError and a false result rather than
   					// thrown.
   					strError += "Msg=" + excp.getMessage() + "\r\n";
                    bOk = false;
		    }
        }
		
		return bOk;
	}
	
	private boolean closeConnections() {
		boolean bOk = true;
        strError = new String();
		
		
        // A caller-supplied connection is never returned to the pool or closed here.
        if (!bSetConnection) { 
			try {
				if (this.conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_GRU_COM", conndbcenope);
		    } catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
		    }
			// Cleared even when freeing fails, so the next openConnections asks the pool again.
			this.conndbcenope = null;
        }
	    return bOk;
	}
	
	/**
	 * Runs the prepared statement and wraps the open ResultSet with its query name in the
	 * structure read by getResults and getResultSet.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_CEI_GRU_COM");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Assigned only after the query succeeds, so a failed run leaves the previous results
			// in place.
			vResultSet = vResultSetAux;

			return true;
		} catch (SQLException sqlex) {
			// SQL failures become error -1 and any other exception becomes -2.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}       
	}
}
