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
 * <p>Utility class used in GcqsQuerySystem for the 'CENOPE_MET_DEGE_GET_REL_ESTADOS_ONE_PERFIL' method.
 * <p>This method consists of one query:
 * <p>"CENOPE_QRY_DEGE_GET_REL_ESTADOS_ONE_PERFIL": '
 * <pre class="javacode">
 *	SELECT REL.ID_DEGE_ESTADO,
 *  		(SELECT CENBDT_TRASLATE_TEXT(EST.DES_ESTADO , 'LAN_i18N')DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = REL.ID_DEGE_ESTADO) AS DES_EST,
 *		REL.ID_DEGE_PADRE,
 *		(SELECT CENBDT_TRASLATE_TEXT(EST.DES_ESTADO , 'LAN_i18N')DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = REL.ID_DEGE_PADRE) AS DES_EST_PADRE,
 *		NVL((SELECT INT_OPR FROM CENOPE_DEGE_REL_ESTADOS_PERFIL PERFIL WHERE PERFIL.ID_DEGE_ESTADO = REL.ID_DEGE_ESTADO 
 *      		AND PERFIL.ID_DEGE_PADRE = REL.ID_DEGE_PADRE AND PERFIL.ID_PERFIL IN (? )),0) AS OPR,
 *    	NVL((SELECT INT_NO_OPR FROM CENOPE_DEGE_REL_ESTADOS_PERFIL PERFIL WHERE PERFIL.ID_DEGE_ESTADO = REL.ID_DEGE_ESTADO 
 *      		AND PERFIL.ID_DEGE_PADRE = REL.ID_DEGE_PADRE AND PERFIL.ID_PERFIL IN (? )),0) AS NO_OPR,
 *    	NVL((SELECT INT_OPR_MASIVO FROM CENOPE_DEGE_REL_ESTADOS_PERFIL PERFIL WHERE PERFIL.ID_DEGE_ESTADO = REL.ID_DEGE_ESTADO 
 *      		AND PERFIL.ID_DEGE_PADRE = REL.ID_DEGE_PADRE AND PERFIL.ID_PERFIL IN (? )),0) AS OPR_MAS,
 *    	NVL((SELECT INT_NO_OPR_MASIVO FROM CENOPE_DEGE_REL_ESTADOS_PERFIL PERFIL WHERE PERFIL.ID_DEGE_ESTADO = REL.ID_DEGE_ESTADO 
 *      		AND PERFIL.ID_DEGE_PADRE = REL.ID_DEGE_PADRE AND PERFIL.ID_PERFIL IN (? )),0) AS NO_OPR_MAS,
 *    	(SELECT OPTIMIST_LOCK FROM CENOPE_DEGE_REL_ESTADOS_PERFIL PERFIL WHERE PERFIL.ID_DEGE_ESTADO = REL.ID_DEGE_ESTADO 
 *      		AND PERFIL.ID_DEGE_PADRE = REL.ID_DEGE_PADRE AND PERFIL.ID_PERFIL IN (? )) AS OPTIMIST_LOCK
 *	FROM CENOPE_DEGE_REL_ESTADOS REL 
 *	WHERE REL.ID_DEGE_PADRE <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_INCIDENCIA') 
 *		AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_BLOCK_CHANGE_STATES_INGES') = 'false') 
 *    	OR (REL.ID_DEGE_PADRE <>(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_TERMINADO'))) 
 *	AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_BLOCK_CHANGE_STATES_INGES') = 'false') 
 *    	OR (REL.ID_DEGE_PADRE <>(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_FINALIZADA')))
 *	AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_BLOCK_CHANGE_STATES_INGES') = 'false')          
 *    	OR (REL.ID_DEGE_ESTADO <>(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_TERMINADO')))          
 *	AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_BLOCK_CHANGE_STATES_INGES') = 'false')          
 *    	OR (REL.ID_DEGE_ESTADO <>(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_FINALIZADA')))
 * </pre>
 */
public class CENOPE_MET_DEGE_GET_REL_ESTADOS_ONE_PERFIL implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;

    private String strLanguageUser = null;

    private PreparedStatement ps0 = null;



    private Pool refPool = Pool.getInstance();

    private Connection conndbcenope = null;

    public CENOPE_MET_DEGE_GET_REL_ESTADOS_ONE_PERFIL() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // strLanguage must not be null. It is upper-cased once here and later replaces LAN_i18N in
        // the SQL.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }



    /**
     * A connection supplied here belongs to the caller. Any pooled connection held so far is first
     * returned to the pool. From then on, openConnections and closeConnections never take or
     * release one. A null argument is ignored and pooled mode continues.
     */
    public void setConnection(Connection conn) {
       if (conn != null) {
           closeConnections();
           conndbcenope = conn;

           bSetConnection = true;
       }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0)); // 0 ==> no limit
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) 
        throws NameNotFoundException 
    {
        // Valid only after a successful execute. vResultSet then holds one entry, [query name,
        // ResultSet]. Any other name fails with code 13.
        if (strQueryName.equals("CENOPE_QRY_DEGE_GET_REL_ESTADOS_ONE_PERFIL"))
          return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        // Defaults to a forward-only cursor.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Releases the previous statement and, in pooled mode, the connection before preparing
            // again. A failure here aborts the call with code -1.
            closeStatements();

            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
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
            if (ps0 != null) ps0.close();
        }
        catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError && bConnOk) return;

        throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException  {

        // Exactly one argument block is required, matching the single query. This is checked
        // before a connection is taken.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) throw new SQLException(strError);

        // Every state relation row is returned whether or not the profile has a row for it. The
        // per-profile flags come from scalar subqueries, so a missing profile row gives 0 through
        // NVL and a null OPTIMIST_LOCK. The WHERE drops relations whose parent is the incident
        // state. Unless the block constant is 'false', it also drops those whose parent or state
        // is the terminated or finished state.
        String sQueryToken0 = "SELECT REL.ID_DEGE_ESTADO, " +
                               "   (SELECT CENBDT_TRASLATE_TEXT(EST.DES_ESTADO , 'LAN_i18N')DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = REL.ID_DEGE_ESTADO) AS DES_EST, " +
                               "   REL.ID_DEGE_PADRE, " +
                               "   (SELECT CENBDT_TRASLATE_TEXT(EST.DES_ESTADO , 'LAN_i18N')DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = REL.ID_DEGE_PADRE) AS DES_EST_PADRE, "
                               +
                               "   NVL((SELECT INT_OPR FROM CENOPE_DEGE_REL_ESTADOS_PERFIL PERFIL WHERE PERFIL.ID_DEGE_ESTADO = REL.ID_DEGE_ESTADO    AND PERFIL.ID_DEGE_PADRE = REL.ID_DEGE_PADRE AND PERFIL.ID_PERFIL IN (? )),0) AS OPR, "
                               +
                               "   NVL((SELECT INT_NO_OPR FROM CENOPE_DEGE_REL_ESTADOS_PERFIL PERFIL WHERE PERFIL.ID_DEGE_ESTADO = REL.ID_DEGE_ESTADO    AND PERFIL.ID_DEGE_PADRE = REL.ID_DEGE_PADRE AND PERFIL.ID_PERFIL IN (? )),0) AS NO_OPR, "
                               +
                               "   NVL((SELECT INT_OPR_MASIVO FROM CENOPE_DEGE_REL_ESTADOS_PERFIL PERFIL WHERE PERFIL.ID_DEGE_ESTADO = REL.ID_DEGE_ESTADO    AND PERFIL.ID_DEGE_PADRE = REL.ID_DEGE_PADRE AND PERFIL.ID_PERFIL IN (? )),0) AS OPR_MAS, "
                               +
                               "   NVL((SELECT INT_NO_OPR_MASIVO FROM CENOPE_DEGE_REL_ESTADOS_PERFIL PERFIL WHERE PERFIL.ID_DEGE_ESTADO = REL.ID_DEGE_ESTADO    AND PERFIL.ID_DEGE_PADRE = REL.ID_DEGE_PADRE AND PERFIL.ID_PERFIL IN (? )),0) AS NO_OPR_MAS, "
                               +
                               "   (SELECT OPTIMIST_LOCK FROM CENOPE_DEGE_REL_ESTADOS_PERFIL PERFIL WHERE PERFIL.ID_DEGE_ESTADO = REL.ID_DEGE_ESTADO    AND PERFIL.ID_DEGE_PADRE = REL.ID_DEGE_PADRE AND PERFIL.ID_PERFIL IN (? )) AS OPTIMIST_LOCK"
                               +
                               "   FROM CENOPE_DEGE_REL_ESTADOS REL"
                               +
                               "   WHERE REL.ID_DEGE_PADRE <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_INCIDENCIA')"
                               +
                               "    AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_BLOCK_CHANGE_STATES_INGES') = 'false')"
                               +
                               "    OR (REL.ID_DEGE_PADRE <>(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_TERMINADO')))"
                               +
                               "    AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_BLOCK_CHANGE_STATES_INGES') = 'false')"
                               +
                               "    OR (REL.ID_DEGE_PADRE <>(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_FINALIZADA')))"
                               +
                               "    AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_BLOCK_CHANGE_STATES_INGES') = 'false')"
                               +
                               "    OR (REL.ID_DEGE_ESTADO <>(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_TERMINADO')))"
                               +
                               "    AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_BLOCK_CHANGE_STATES_INGES') = 'false')"
                               +
                               "    OR (REL.ID_DEGE_ESTADO <>(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_FINALIZADA')))";

        // Every LAN_i18N marker becomes the upper-cased user language, written into the SQL text
        // rather than bound as a parameter.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",
                                       strLanguageUser);
        // nBrowseMode becomes the ResultSet type; concurrency is always read-only.
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // 0 means no row limit, consistent with getMaxNumberOfRecords.
        ps0.setMaxRows(0);





    }
    
    
    
    /**
     * Replaces every non-overlapping occurrence, left to right. Example: ("x LAN_i18N y LAN_i18N",
     * "LAN_i18N", "ES") gives "x ES y ES".
     */
    public static String replaceLanguage (String aInput, String aOldPattern,
   String aNewPattern){
   // An empty pattern must return early. indexOf("") matches at startIdx every time, and startIdx
   // would never advance, so the loop would never end.
   if (aOldPattern.equals("")){
     return aInput;
   }
   StringBuffer result = new StringBuffer();
   //startIdx and idxOld delimit various chunks of aInput; these
   //chunks always end where aOldPattern begins
   int startIdx = 0;
   int idxOld = 0;
   while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	 //grab a part of aInput which does not include aOldPattern
	 result.append( aInput.substring(startIdx, idxOld) );
	 //add aNewPattern to take place of aOldPattern
	 result.append( aNewPattern );
  
	 //reset the startIdx to just after the current match, to see
	 //if there are any further matches
	 startIdx = idxOld + aOldPattern.length();
   }
   //the final chunk will go to the end of aInput
   result.append( aInput.substring(startIdx) );
   return result.toString();
 }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        // This runs only in pooled mode. An already held connection is reused across executions
        // instead of taking another.
        if (!bSetConnection) {
            try {
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_GET_REL_ESTADOS_ONE_PERFIL");
            }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_GET_REL_ESTADOS_ONE_PERFIL", conndbcenope);
            }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeConnection threw, so the next openConnections takes a new
            // pooled connection.
            conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {

            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument;


             vQueryArgument = (Vector)vArguments.get(0);

            // The block must hold exactly one value, the profile id.
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            // All five ? placeholders take the same single value, so every scalar subquery looks
            // up the same profile. The String is parsed as a Double and truncated to long, so
            // "12.7" binds 12. A non-numeric string throws NumberFormatException and a non-String
            // value throws ClassCastException; the last catch reports both as code -2.
            ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            ps0.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());
            ps0.setLong(3, (new Double((String)vQueryArgument.get(0))).longValue());
            ps0.setLong(4, (new Double((String)vQueryArgument.get(0))).longValue());
            ps0.setLong(5, (new Double((String)vQueryArgument.get(0))).longValue());

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_DEGE_GET_REL_ESTADOS_ONE_PERFIL");
            // The ResultSet stays open on ps0. Closing the statement in closeStatements also
            // closes this result set, so callers must read it first.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;

            return true;
        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) 
        {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
