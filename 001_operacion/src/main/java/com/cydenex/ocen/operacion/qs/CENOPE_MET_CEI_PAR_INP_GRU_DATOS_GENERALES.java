/*
 * Runs one fixed read-only query that lists input-parameter rows for group elements lying under a
 * hierarchical tree, and hands back its ResultSet through the IExecutorMethod contract. A caller
 * sets the language and arguments with init, or passes them to the execute overload that takes
 * them, and then calls execute. Each execute closes the previous statement and pooled connection,
 * prepares the statement on a fresh pooled or caller-supplied connection, binds the language and
 * the single argument, and stores the open ResultSet. The statement and any pooled connection stay
 * open while results are read, until the next closeStatements call.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

public class CENOPE_MET_CEI_PAR_INP_GRU_DATOS_GENERALES implements IExecutorMethod { 
	/**
	 * Holds the messages from the latest close or open step; openConnections and closeConnections
	 * reset it, so closeStatements has to save its own part first.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Expected to hold exactly one element, the argument block for the only query, which itself is
	 * a Vector with one String value.
	 */
	private java.util.Vector vArguments = null;
	private java.util.Vector vResultSet = null;
	/**
	 * Set once setConnection receives a non-null connection and never cleared; from then on the
	 * pool is neither asked for nor given back a connection.
	 */
	private boolean bSetConnection = false;
    private String strLanguageUser = null;

	//Statement
	private java.sql.PreparedStatement ps0 = null;

	/**
	 * Connections are requested and freed under the pool name "dbcenope" together with this
	 * class's name as key.
	 */
	private Pool refPool = Pool.getInstance();
	//Connection
	private java.sql.Connection conndbcenope = null;

	/**
	 * The language is upper-cased once here and later bound to both language placeholders of the
	 * query; a null strLanguage throws NullPointerException.
	 */
	public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			// Any pooled connection still held is freed before the caller's one replaces it; a
			// null argument is ignored and leaves the current connection in place.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Returns a one-element vector holding 0, one entry for the single query.
	 */
	public java.util.Vector getMaxNumberOfRecords() {
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Only valid after a successful execute; before that vResultSet is null and this throws
	 * NullPointerException. Entry 0 is the pair [query name, ResultSet].
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if ( strQueryName.equals("CENOPE_QRY_CEI_PAR_INP_GRU")){
			return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
		}
		// Any other name, including a different letter case, fails with code 13.
		throw new NameNotFoundException(13,strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first releases the previous statement and its result set, and frees the
			// pooled connection that prepare then opens again. SQLExceptions from these steps are
			// wrapped with code -1.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			// prepare validates and binds the new arguments assigned above.
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	/**
	 * Returns a vector with one entry, itself a two-element vector of the query name and its open
	 * ResultSet.
	 */
	public java.util.Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws java.sql.SQLException {
		strError = new String();
		boolean bError = false;
		try{if(ps0 != null)ps0.close();}
		catch(java.sql.SQLException sqlex) {strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";bError=true;}
		ps0 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new java.sql.SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws java.sql.SQLException,GcqsQuerySystemException{
		// One argument block per query: anything but exactly one block is rejected with code 6
		// before a connection is opened.
		if(vArguments.size() != 1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		// The pool's error text gathered by openConnections becomes the SQLException message,
		// which execute then wraps with code -1.
		if (!openConnections()) throw new java.sql.SQLException(strError);
		// Joins input parameters (CCPI) to their mask types (CCPTM), keeping only elements whose
		// type matches a global constant and that appear in the tree walked down from a start set.
		// Parameters 1 and 2 are the language, and 3 to 5 are the same argument. With argument 1
		// the walk starts from every element of type 'ARE'; with any other value, such as 4520, it
		// starts from that element alone. The DECODE columns return a configured error constant
		// when a row's unit, mask or location data do not fit the expected combination.
		String sQueryToken0 = "SELECT CCPI.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO,   " + 
		"\t CCPI.ID_PAR_INP,   " + 
		"\t CCPI.ID_PAR_GEN AS ID_PAR_GEN,   " + 
		"\t (SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPI.ID_PAR_GEN) AS COD_PAR_GEN,   " + 
		"\t (SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPI.ID_PAR_GEN) AS DES_PAR_GEN,   " + 
		"\t CCPTM.ID_PAR_TIP,   " + 
		"\t CCPTM.COD_MAS, " + 
		"\t\t    CENBDT_TRASLATE_VIEWID('O73', 'DES', CCPTM.COD_MAS , ?) AS DES_MAS,   " + 
		"\t CCPI.ID_PAR_TIP_MAS,   " + 
		"\t DECODE(CCPTM.COD_MAS,   " + 
		"\t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'),   " + 
		"\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'),   " + 
		"\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'),\t\t\t   " + 
		"\t\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1),   " + 
		"\t\t\t 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_INP_VAL_MAS'),   " + 
		"\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR')   " + 
		"\t\t\t\t )   " + 
		"\t ) AS ELE_DECOD,   " + 
		"\t DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1),   " + 
		"\t\t 0, DECODE(CCPI.COD_UNIDAD,   " + 
		"\t\t\t\t NULL, DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS),   " + 
		"\t\t\t\t\t \t\t \t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), CCPI.COD_UNIDAD,   " + 
		"\t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')\t\t\t\t\t\t\t " + 
		"\t \t\t   \t\t\t\t\t " + 
		"\t ),   " + 
		"\t\t\t\t\t CCPI.COD_UNIDAD\t\t   " + 
		"\t\t\t\t ),   " + 
		"\t\t\tDECODE(CCPI.COD_UNIDAD,   " + 
		"\t\t\t\t NULL, NULL,   " + 
		"\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   " + 
		"\t\t\t\t )\t\t   " + 
		"\t\t ) AS COD_UNIDAD,   " + 
		"\t DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1),   " + 
		"\t\t 0, DECODE(CCPI.COD_UNIDAD,   " + 
		"\t\t\t\t NULL, DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS),   " + 
		"\t\t\t\t\t \t\t \t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'),   " + 
		"\t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')\t\t\t\t\t\t\t " + 
		"\t \t\t   \t\t\t\t\t " + 
		"\t ),   " + 
		"\t\t\t\t\t (SELECT ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = CCPI.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = ?))\t\t   " + 
		"\t\t\t\t ),   " + 
		"\t\t\tDECODE(CCPI.COD_UNIDAD,   " + 
		"\t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'),   " + 
		"\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   " + 
		"\t\t\t\t )\t\t   " + 
		"\t\t ) AS ARV_UNIDAD,\t    " + 
		"\t DECODE((SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP),   " + 
		"\t \t\tNULL, DECODE(CCPI.ID_PAR_LOC,   " + 
		"\t\t\t\t \t\t NULL, NULL,   " + 
		"\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   " + 
		"\t\t\t\t \t\t),   " + 
		"\t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'),   " + 
		"\t\t\t\t DECODE(CCPI.ID_PAR_LOC,   " + 
		"\t\t\t\t \t\t NULL, NULL,   " + 
		"\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   " + 
		"\t\t\t\t \t\t),   " + 
		"\t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'),\t\t\t\t\t\t   " + 
		"\t\t\t\t DECODE(CCPI.ID_PAR_LOC,   " + 
		"\t\t\t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   " + 
		"\t\t\t\t\t\t CCPI.ID_PAR_LOC   " + 
		"\t\t\t\t\t\t),    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')\t\t\t\t\t\t\t\t   " + 
		"\t \t ) AS ID_PAR_LOC,    " + 
		"\t DECODE((SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP),   " + 
		"\t \t\tNULL, DECODE(CCPI.ID_PAR_LOC,   " + 
		"\t\t\t\t \t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'),   " + 
		"\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   " + 
		"\t\t\t\t \t\t),   " + 
		"\t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'),   " + 
		"\t\t\t\t DECODE(CCPI.ID_PAR_LOC,   " + 
		"\t\t\t\t \t\t NULL, (SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP),   " + 
		"\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   " + 
		"\t\t\t\t \t\t),   " + 
		"\t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'),\t\t\t\t\t\t   " + 
		"\t\t\t\t DECODE(CCPI.ID_PAR_LOC,   " + 
		"\t\t\t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   " + 
		"\t\t\t\t\t\t (SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP)   " + 
		"\t\t\t\t\t\t),    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')\t\t\t\t\t\t\t\t   " + 
		"\t \t ) AS FLG_PAR_LOC,   " + 
		"\t CCPI.OPTIMIST_LOCK AS LOCK_PAR_INP,   " + 
        "\t CCPI.COD_FOR_MED_DIA,    " + 
        "(SELECT DES_FOR FROM CENBDT_FOR WHERE COD_FOR = CCPI.COD_FOR_MED_DIA) AS DES_FOR_MED_DIA,    " +
        "CCPI.COD_MED_DIA,    " + 
        "(SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = CCPI.COD_MED_DIA) AS DES_MED_DIA   " +
		"FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS   " + 
		"\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )   " + 
		"\t ) TGRUPOS,   " + 
		"\t (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " + 
		"\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " + 
		"\t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   " + 
		"\t\t \t\t \t\t\t\t UNION   " + 
		"\t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)   " + 
		"\t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE   " + 
		"\t ) TARBOL,   " + 
		"\t CENOPE_CEI_PAR_INP CCPI,   " + 
		"\t CENOPE_CEI_PAR_TIP_MAS CCPTM\t " + 
		"  WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS\t   " + 
		"\t AND CCPI.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS   " + 
		"\t AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";
		// The browse mode picks forward-only or scrollable cursors; concurrency is always
		// read-only.
		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit under JDBC.
		ps0.setMaxRows(0);
		ps0.setString(1, strLanguageUser);
		ps0.setString(2, strLanguageUser);
	}


/**
 * Replaces every non-overlapping occurrence from left to right, e.g. ("a-b-c", "-", "+") gives
 * "a+b+c".
 */
public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
      // An empty pattern returns the input unchanged; without this check indexOf("") would match
      // at startIdx forever.
      if (aOldPattern.equals("")) {
      return aInput;
    }
    final StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      // Scanning resumes after the matched text, so a replacement that contains the pattern is not
      // matched again.
      startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
}



	/**
	 * With a caller-supplied connection nothing is opened and the result is always true; otherwise
	 * the pool is asked only when no connection is held.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection){
			try {
			if (conndbcenope==null)
				conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_CEI_PAR_INP_GRU_DATOS_GENERALES");
		} catch (java.lang.Exception excp) {
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}

		}
		return bOk;
	}

	/**
	 * Frees and forgets the connection only when it came from the pool; a caller-supplied one is
	 * left open and remains the caller's to close.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection){
		try{ if(conndbcenope != null)refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_PAR_INP_GRU_DATOS_GENERALES",conndbcenope);
		}catch(java.lang.Exception excp) {strError += "Msg=" + excp.getMessage() + "\r\n";bOk = false;}
		conndbcenope = null;
		}
		return bOk;
	}


	/**
	 * Binds the per-run argument and runs the query, mapping SQL errors to code -1, its own errors
	 * unchanged, and anything else (bad cast, unparsable number) to code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
		java.util.Vector vResultSetAux = new java.util.Vector(1);
		java.util.Vector vQueryArgument = null;

		//Ejecuta CENOPE_QRY_CEI_PAR_INP_GRU
		vQueryArgument = (java.util.Vector)vArguments.get(0);
		// The block for the only query must contain exactly one value, otherwise this fails with
		// code 1.
		if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		// The string is parsed as a double and truncated, so "12.7" binds 12; the same value fills
		// the flag test, the start id and the negated flag test.
		ps0.setLong(3,(new Double((String)vQueryArgument.get(0))).longValue());
		ps0.setLong(4,(new Double((String)vQueryArgument.get(0))).longValue());
		ps0.setLong(5,(new Double((String)vQueryArgument.get(0))).longValue());
		//Results
		java.util.Vector vResultSetQuery = new java.util.Vector(2);
		vResultSetQuery.add(0,"CENOPE_QRY_CEI_PAR_INP_GRU");
		// The ResultSet stays tied to ps0 and the connection; closing either through
		// closeStatements makes it unusable.
		vResultSetQuery.add(1, ps0.executeQuery());
		vResultSetAux.add(0,vResultSetQuery);

		// vResultSet is replaced only after the query has run, so a failure leaves the earlier
		// vector in place.
		vResultSet=vResultSetAux;
		return true;
		}catch(java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}catch(GcqsQuerySystemException ex) {
			throw ex;
		}catch(Exception ex) {
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}
}
