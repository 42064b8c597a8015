/*
 * Runs one fixed read-only SQL query on a connection from the dbcenope pool and hands back its
 * open ResultSet through the IExecutorMethod interface. The caller supplies the argument blocks
 * through init or the three-argument execute. Each execute then closes the previous statement and
 * pooled connection, prepare opens a connection and builds the PreparedStatement with the user's
 * language pasted in, and executeQuerys binds four string arguments to eight placeholders. The
 * statement, connection and error text are shared fields, so an instance serves one query at a
 * time, and the ResultSet stays usable only until the next execute or closeStatements.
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

public class CENOPE_MET_CEI_PAR_INP_VIG implements IExecutorMethod
{
				/**
				 * Error text built up by openConnections, closeConnections and closeStatements;
				 * each of them resets it first, so it holds only the latest call's messages.
				 */
				private String strError        = null;
				private String strMethodName   = null;
				/**
				 * Argument blocks: prepare requires exactly one block, and executeQuerys requires
				 * that block to be a Vector of four numeric strings.
				 */
				private Vector vArguments      = null;
				/**
				 * Holds one entry, a two-element Vector of query name and ResultSet; it stays null
				 * until the first successful execute, so getResultSet needs an execute first.
				 */
				private Vector vResultSet      = null;
				/**
				 * Once true, the connection belongs to the caller: openConnections and
				 * closeConnections then never touch the pool.
				 */
				private boolean bSetConnection = false;
				private String strLanguageUser = null;
				/**
				 * The single live statement; closing it in closeStatements also closes the
				 * ResultSet handed out by the last execute.
				 */
				private PreparedStatement ps   = null;

				private Pool refPool = Pool.getInstance();
				private Connection conndbcenope = null;


				public void init(String strMethod, Vector vArgumentValues, long lUserId,
				       String strUserName, long lProfileId, String strLanguage, String strCountry) {
								strMethodName = strMethod;
								// The language is pasted into a quoted SQL literal by
								// replaceLanguage, so it is upper-cased and each single quote
								// doubled; "es" becomes "ES", and "o'c" becomes "O''C".
								strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
								vArguments = vArgumentValues;
				}

    public void setConnection(Connection conn) {
								if (conn != null) {
												// Runs before the flag is set, so a connection taken
												// from the pool earlier is returned to it. If a
												// caller connection was already set, this call does
												// nothing and the old one is simply replaced.
												closeConnections();
												conndbcenope = conn;
												bSetConnection = true;
        }
    }

				/**
				 * Always reports a single limit of 0, which matches setMaxRows(0) in prepare,
				 * where JDBC treats zero as no row limit.
				 */
				public Vector getMaxNumberOfRecords()  {
								Vector  vMaxNumberOfRecords = new Vector(1);
								vMaxNumberOfRecords.add(0, new Integer(0));
								return vMaxNumberOfRecords;
				}

				public ResultSet getResultSet(String strQueryName) throws NameNotFoundException	{
								// Only this one query name is known; any other name fails with
								// code 13. The ResultSet sits at index 1 of the single stored
								// name/result pair.
								if (strQueryName.equals("CENOPE_QRY_CEI_PAR_INP_VIG")) {
												Vector v = (Vector)vResultSet.get(0);
												return (ResultSet)v.get(1);
								}
								else
												throw new NameNotFoundException(13L,strQueryName);
				}

				public boolean execute() throws GcqsQuerySystemException	{
								// Defaults to a forward-only cursor; nBrowseMode in the overload
								// is passed unchanged as the result set type to prepareStatement.
								return execute(ResultSet.TYPE_FORWARD_ONLY);
				}

				public boolean execute(int nBrowseMode) throws GcqsQuerySystemException	{
								try {
												// Closing first releases the previous statement, its
												// ResultSet and a pooled connection, so prepare
												// always starts from a fresh pooled connection
												// unless the caller supplied one.
												closeStatements();
												prepare(nBrowseMode);
												return (executeQuerys());
								}
								catch(GcqsQuerySystemException ex) {
												throw ex;
								}
								catch(SQLException ex) {
												// Driver errors from closing or preparing surface as
												// code -1 with the exception text; validation errors
												// from prepare pass through with their own codes.
												throw new GcqsQuerySystemException(-1L, ex.toString());
								}
				}

				public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
								return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
				}

				public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
								try {
												closeStatements();
												// Replaces the values given to init, so later calls
												// to the no-argument execute reuse these arguments.
												strMethodName  = strMethod;
												vArguments  = vArgumentsParam;
												prepare(nBrowseMode);
												return(executeQuerys());
								}
								catch(GcqsQuerySystemException ex) {
												throw ex;
								}
								catch(SQLException ex) {
												throw new GcqsQuerySystemException(-1L, ex.toString());
								}
				}

				public Vector getResults() {
								return vResultSet;
				}

				public void closeStatements() throws SQLException {
								// Starts with empty error text so messages from an earlier call
								// are not reported again.
								strError = new String();
								boolean bError = false;

								try {
												if (ps != null) {
																ps.close();
												}
								}
								catch(SQLException sqlex) {
												strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
												bError = true;
								}

								// Cleared even if close failed, so the next call never retries
								// closing the same statement.
								ps = null;

								// The connection is released even when a statement failed to close; either failure ends
								// in one SQLException.
								String strStmtError = strError;
								boolean bConnOk = closeConnections();
								strError = strStmtError + strError;
								if (bError || !bConnOk) {
												throw new SQLException(strError);
								}
				}

				private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
				{
								// One argument block per query, and this class runs one query, so
								// any other count fails with code 6 before a connection is taken.
								if (vArguments.size() != 1) {
												throw(new GcqsQuerySystemException(6L,
																											"Arguments blocks and number queries do not match"));
								}

								// A failure to get a pooled connection becomes an SQLException
								// carrying the collected message, which execute reports as code
								// -1.
								if(!openConnections()) {
												throw(new SQLException(strError));
								}
								// The FROM clause keeps elements whose type code equals the
								// constant keyed OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3 and that also
								// lie in the tree keyed OPE_CEI_ID_ARBOL_CALC. That tree is walked
								// down by CONNECT BY from a start set: with a first argument of 1,
								// every 'ARE' element; otherwise the single element whose id is
								// that argument. The WHERE clause then picks configurations: with
								// a third argument of 1, only the id in the second argument; with
								// 0 and a fourth argument of 0, all of them; with 0 and 1, only
								// the group row whose flag equals the activated-flag constant.
								// Most columns are DECODE chains that compare COD_MAS with
								// constants from CENBDT_GLOBAL_CTE. Their last branch checks
								// whether CENOPE_CEI_PAR_INP_VAL_MAS has rows for the type, and
								// otherwise yields the constant keyed
								// OPE_CEI_ERROR_CONFIGURACION_DATOS.
								String sQuery = "SELECT CCPI.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, " +
																" CCPIV.ID_PAR_INP_VIG, " +
																" CCPI.ID_PAR_INP, " +
																" CCPTM.ID_PAR_TIP, " +
																" CCPI.ID_PAR_TIP_MAS, " +
																" CCPI.ID_PAR_GEN AS ID_PAR_GEN, " +
																" ( SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPI.ID_PAR_GEN ) AS COD_PAR_GEN, " +
																" ( SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPI.ID_PAR_GEN ) AS DES_PAR_GEN, " +
																" CCPI.COD_UNIDAD, " +
																" (SELECT ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = CCPI.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) AS ARV_UNIDAD," +
																" CCPI.ID_PAR_LOC, " +
																" CCPTM.COD_MAS, " +
																" DECODE(CCPTM.COD_MAS, " +
																"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'), " +
																"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'), " +
																"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'), " +
																"			DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1), " +
																"				1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_INP_VAL_MAS'), " +
																"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
																"					) " +
																" ) AS ELE_DECOD, " +
																" CCPIV.VAL_PAR_INP_ADQ_CON_DECOD, " +
																" DECODE(CCPTM.COD_MAS, " +
																"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT COD_PAR_CAU FROM CENOPE_CEI_PAR_CAU WHERE ID_PAR_CAU = CCPIV.VAL_PAR_INP_ADQ_CON_DECOD), " +
																"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), CCPIV.VAL_PAR_INP_ADQ_CON_DECOD, " +
																"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), CCPIV.VAL_PAR_INP_ADQ_CON_DECOD, " +
																"			DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1), " +
																"				1, (SELECT MAS_PAR_INP_MAS FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_INP_VAL_MAS = CCPIV.VAL_PAR_INP_ADQ_CON_DECOD), " +
																"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
																"					) " +
																" ) AS VAL_ELE_DECOD, " +
																" CCPIV.OPTIMIST_LOCK AS LOCK_PAR_INP_VIG, " +
																" CCC.ID_CON,  " +
																"  DECODE((SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS AND CENOPE_CEI_GRU_CON.FLG_GRU_CON_VIG = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')), " +
																" 	 CCC.ID_CON, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONF_VIGENTE'), " +
																"		CCC.COD_CON	" +
																" 	) AS COD_CON, " +
																" CCC.FEC_INI_VAL_CON_TS, " +
																" CCPIV.FLG_PAR_INP_ADQ_MAN, " +
																" CCPIV.FLG_PAR_INP_ADQ_AUT, " +
																" DECODE(DECODE(CCPIV.FLG_PAR_INP_ADQ_AUT, NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), CCPIV.FLG_PAR_INP_ADQ_AUT), " +
																" 	 		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), " +
																"					DECODE(CCPIV.ID_PAR_INP_CAL, " +
																"						 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), " +
																"						 TO_CHAR(CCPIV.ID_PAR_INP_CAL) " +
																" 					 ), " +
																" 	 		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), " +
																"					DECODE(CCPIV.ID_PAR_INP_CAL, " +
																"						 NULL, NULL, " +
																"						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
																" 					 ), " +
																"		 			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
																" ) AS ID_PAR_INP_CAL, " +
																" (SELECT DES_FOR FROM CENBDT_FOR WHERE COD_FOR = CCPIV.ID_PAR_INP_CAL) AS DES_FOR," +
																" DECODE (CCPIV.FLG_PAR_INP_ADQ_MAN , " +
																" 	 		NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), " +
																"	 			DECODE (CCPIV.FLG_PAR_INP_ADQ_AUT , " +
																"	 			NULL , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), " +
																"				 	 DECODE(CCPTM.COD_MAS, " +
																"							 		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), " +
																"									(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), " +
																"									(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), " +
																"										DECODE(CCPIV.LIM_VAL_INF_PAR_INP, " +
																"												NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), " +
																"												DECODE(CCPIV.LIM_VAL_SUP_PAR_INP, " +
																" 												NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), " +
																"													(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO') " +
																" 												) " +
																"										),	" +
																"									(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), " +
																"										DECODE(CCPIV.LIM_VAL_INF_PAR_INP, " +
																"												NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), " +
																"												DECODE(CCPIV.LIM_VAL_SUP_PAR_INP, " +
																" 												NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), " +
																"													(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO') " +
																" 												) " +
																"										),	" +
																"									DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1), " +
																"										 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), " +
																"										 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
																" 									) " +
																"							 )								" +
																"							) " +
																" ) AS FLG_PAR_INP_VIG_CAR, " +
																" DECODE(CCPTM.COD_MAS, " +
																" 		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), " +
																"				DECODE(CCPIV.LIM_VAL_INF_PAR_INP, " +
																"		 			NULL, NULL, " +
																"					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
																" 		 		), " +
																"  			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), TO_CHAR(CCPIV.LIM_VAL_INF_PAR_INP), " +
																"  			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), TO_CHAR(CCPIV.LIM_VAL_INF_PAR_INP), " +
																"			DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1), " +
																"				1, DECODE(CCPIV.LIM_VAL_INF_PAR_INP, " +
																"		 			NULL, NULL, " +
																"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
																" 		 		), " +
																"				 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
																" 			 ) " +
																" ) AS LIM_VAL_INF_PAR_INP, " +
																" DECODE(CCPTM.COD_MAS, " +
																" 		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), " +
																"				DECODE(CCPIV.LIM_VAL_SUP_PAR_INP, " +
																"		 			NULL, NULL, " +
																"					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
																" 		 		), " +
																"  			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), TO_CHAR(CCPIV.LIM_VAL_SUP_PAR_INP), " +
																"  			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), TO_CHAR(CCPIV.LIM_VAL_SUP_PAR_INP), " +
																"			DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1), " +
																"				1, DECODE(CCPIV.LIM_VAL_SUP_PAR_INP, " +
																"		 			NULL, NULL, " +
																"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
																" 		 		), " +
																"				 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
																" 			 ) " +
																" ) AS LIM_VAL_SUP_PAR_INP " +
																" FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS " +
																"				 WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) " +
																"				) TGRUPOS, " +
																"				(SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM " +
																"				 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') "+
																"				 START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 "+
																"							 											 UNION "+
																"							 											 SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) " +
																"				 CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE " +
																"				) TARBOL, " +
																" CENOPE_CEI_PAR_INP CCPI, "+
																" CENOPE_CEI_GRU_CON CCGC," +
																" CENOPE_CEI_PAR_INP_VIG CCPIV, " +
																" CENOPE_CEI_CON CCC, " +
																" CENOPE_CEI_PAR_TIP_MAS CCPTM " +
																" WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS " +
																" 	AND CCPIV.ID_CON = CCC.ID_CON " +
																" 	AND ( ( 1 = ? AND CCGC.ID_CON = ? ) OR " +
																"		 ( 0 = ? AND ((0 = ? ) OR " +
																"			 			 		 	(1 = ? AND CCGC.ID_CON = ( SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS AND FLG_GRU_CON_VIG = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO') ) ) " +
																"			 						 		 ) " +
																"		 		 ) " +
																" 	 ) " +
																" 	AND CCGC.ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS " +
																" 	AND CCPIV.ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS " +
																"	AND CCPIV.ID_CON = CCGC.ID_CON " +
																"	AND CCPI.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS " +
																"	AND CCPIV.ID_PAR_INP = CCPI.ID_PAR_INP " +
																"	AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";

         // Swaps the LAN_i18N marker inside the unit-language subquery for the user's language, so
         // ARV_UNIDAD comes from rows in that language or rows with no language.
         sQuery=replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);
								// Read-only concurrency with the caller's cursor type; the
								// statement is kept in ps for binding in executeQuerys.
								ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
								ps.setMaxRows(0);
				}

				// Replaces every occurrence of aOldPattern in aInput with aNewPattern.
				public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern ){
    		// An empty pattern would match at every index and the loop would never end, so the
    		// input is returned unchanged.
    		if( aOldPattern.equals("") ){ return aInput; }
    		StringBuffer result = new StringBuffer();
    		int startIdx = 0, idxEnd = 0;
    		// Copies the text up to each match, appends the replacement and resumes after the
    		// match. For example, "A LAN_i18N B" with "ES" becomes "A ES B", and replacements are
    		// not searched again.
    		while((idxEnd = aInput.indexOf(aOldPattern, startIdx)) >= 0){
        		result.append(aInput.substring(startIdx, idxEnd));
        		result.append(aNewPattern);
        		startIdx = idxEnd + aOldPattern.length();
    		}
    		// Appends whatever follows the last match, or the whole input when there was no match.
    		result.append(aInput.substring(startIdx));
    		return result.toString();
				}

				private boolean openConnections() {
								boolean bOk = true;
								strError = new String();

								// A caller-supplied connection is used as it is; a pooled one is
								// fetched only when none is held yet, so repeated calls reuse it.
								if (!bSetConnection) {
												try {
																if (conndbcenope == null)
																				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_PAR_INP_VIG");
												}
												catch (Exception excp) {
																// Any pool exception is turned into message text and
																// a false result instead of being thrown.
																strError += "Msg=" + excp.getMessage() + "\r\n";
																bOk = false;
												}
								}
								return bOk;
				}

				private boolean closeConnections() {
								boolean bOk = true;
								strError = new String();

								// A caller-supplied connection is neither freed nor cleared here;
								// the caller closes it.
								if (!bSetConnection) {
												try {
																if (conndbcenope != null)
																				refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_PAR_INP_VIG", conndbcenope);
												}
												catch (Exception excp) {
																strError += "Msg=" + excp.getMessage() + "\r\n";
																bOk = false;
												}
												// Cleared even when freeing failed, so
												// openConnections will fetch a new connection next
												// time rather than reuse this one.
												conndbcenope = null;
								}
								return bOk;
				}

				private boolean executeQuerys() throws GcqsQuerySystemException {
								try {
												Vector vResultSetAux = new Vector(1);
												// prepare has already checked that there is exactly
												// one block, so index 0 is that block.
												Vector vQueryArgument = (Vector)vArguments.get(0);

												if (vQueryArgument.size() != 4)
																throw(new GcqsQuerySystemException(1L,
																																		"Invalid number of arguments"));
																// The arguments are parsed as Double and truncated,
																// so "3.9" binds as 3, and a non-numeric string
																// fails with code -2. Placeholders 1 to 3 all take
																// the first argument, which picks the tree's start
																// set.
																ps.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
																ps.setLong(2,(new Double((String)vQueryArgument.get(0))).longValue());
																ps.setLong(3,(new Double((String)vQueryArgument.get(0))).longValue());
																// Placeholder order follows the query text: 4 and 6
																// take the third argument, which switches between
																// one given configuration and the other modes; 5
																// takes the second argument, the configuration id; 7
																// and 8 take the fourth argument. For example,
																// "5","12","1","0" walks down from element 5 and
																// keeps only configuration 12.
																ps.setLong(4,(new Double((String)vQueryArgument.get(2))).longValue());
																ps.setLong(5,(new Double((String)vQueryArgument.get(1))).longValue());
																ps.setLong(6,(new Double((String)vQueryArgument.get(2))).longValue());
																ps.setLong(7,(new Double((String)vQueryArgument.get(3))).longValue());
																ps.setLong(8,(new Double((String)vQueryArgument.get(3))).longValue());

												Vector vResultSetQuery = new Vector(2);
												vResultSetQuery.add(0,"CENOPE_QRY_CEI_PAR_INP_VIG");
												// The ResultSet is stored while still open; it
												// depends on ps, and closeStatements or the next
												// execute closes it.
												vResultSetQuery.add(1,ps.executeQuery());
												vResultSetAux.add(0,vResultSetQuery);
												// Assigned only after the query ran, so a failed
												// execute leaves the previous result vector in
												// place.
												vResultSet = vResultSetAux;

												return (true);
								}
								catch(SQLException sqlex) {
												// Binding and query errors become code -1; other
												// runtime failures, such as a bad number or a
												// non-String argument, become code -2.
												throw(new GcqsQuerySystemException(-1L, sqlex.toString()));
								}
								catch(GcqsQuerySystemException ex) {
												throw ex;
								}
								catch(Exception ex) {
												throw(new GcqsQuerySystemException(-2L, ex.toString()));
								}
				}
}
