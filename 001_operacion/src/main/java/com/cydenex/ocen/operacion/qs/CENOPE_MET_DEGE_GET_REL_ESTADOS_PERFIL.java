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
 * <p>Utility class used in GcqsQuerySystem for the 'CENOPE_MET_DEGE_GET_REL_ESTADOS_PERFIL' method.
 * <p>This method consists of one query:
 * <p>"CENOPE_QRY_DEGE_GET_REL_ESTADOS_PERFIL": '
 * <pre class="javacode">
 *  SELECT REL.ID_DEGE_ESTADO,   (SELECT CENBDT_TRASLATE_TEXT(EST.DES_ESTADO , 'LAN_i18N')DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = REL.ID_DEGE_ESTADO) AS DES_EST, 
 *      REL.ID_DEGE_PADRE,  (SELECT CENBDT_TRASLATE_TEXT(EST.DES_ESTADO , 'LAN_i18N')DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = REL.ID_DEGE_PADRE) AS DES_EST_PADRE,  NVL (PERFIL.INT_OPR, 0) AS OPR, NVL (PERFIL.INT_NO_OPR, 0) AS NO_OPR, 
 *      NVL (PERFIL.INT_OPR_MASIVO, 0) AS OPR_MAS, NVL (PERFIL.INT_NO_OPR_MASIVO, 0) AS NO_OPR_MAS,  PERFIL.OPTIMIST_LOCK  
 *      FROM CENOPE_DEGE_REL_ESTADOS REL, CENOPE_DEGE_REL_ESTADOS_PERFIL PERFIL  
 *      WHERE PERFIL.ID_PERFIL IN (? ) AND PERFIL.ID_DEGE_ESTADO = REL.ID_DEGE_ESTADO AND PERFIL.ID_DEGE_PADRE = REL.ID_DEGE_PADRE 
 *      AND REL.ID_DEGE_PADRE <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_INCIDENCIA')
 *      AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_BLOCK_CHANGE_STATES_INGES') = 'false')
 *         OR (REL.ID_DEGE_PADRE <>(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_TERMINADO')))  
 *      AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_BLOCK_CHANGE_STATES_INGES') = 'false')  
 *         OR (REL.ID_DEGE_PADRE <>(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_FINALIZADA')))  
 *      AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_BLOCK_CHANGE_STATES_INGES') = 'false') 
 *         OR (REL.ID_DEGE_ESTADO <>(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_TERMINADO'))) 
 *      AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_BLOCK_CHANGE_STATES_INGES') = 'false') 
 *         OR (REL.ID_DEGE_ESTADO <>(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_FINALIZADA')))
 *
 * </pre>
 */
public class CENOPE_MET_DEGE_GET_REL_ESTADOS_PERFIL implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;

    private String strLanguageUser = null;

    private PreparedStatement ps0 = null;



    private Pool refPool = Pool.getInstance();

    private Connection conndbcenope = null;

    public CENOPE_MET_DEGE_GET_REL_ESTADOS_PERFIL() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }



    /**
     * A connection supplied here belongs to the caller. Any pooled connection is returned first,
     * and afterwards the pool is never used. A null argument is ignored.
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
        // Valid only after a successful execute, when vResultSet holds [query name, ResultSet].
        // Any other name fails with code 13.
        if (strQueryName.equals("CENOPE_QRY_DEGE_GET_REL_ESTADOS_PERFIL"))
          return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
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
            // again.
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

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // Exactly one argument block is required, matching the single query.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        // The connection is taken before the argument checks below, so a failing check leaves it
        // held until closeStatements.
        if (!openConnections()) throw new SQLException(strError);

        // This is an inner join, unlike the single-profile method. Only state relations with a row
        // for one of the given profiles are returned, and a relation appears once per matching
        // profile. NVL turns null flags into 0; OPTIMIST_LOCK is returned as stored. The WHERE
        // filters match the single-profile query.
        String sQueryToken0 = "SELECT REL.ID_DEGE_ESTADO, " +
                              "  (SELECT CENBDT_TRASLATE_TEXT(EST.DES_ESTADO , 'LAN_i18N')DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = REL.ID_DEGE_ESTADO) AS DES_EST, " +
                              "   REL.ID_DEGE_PADRE,   " +
                              "(SELECT CENBDT_TRASLATE_TEXT(EST.DES_ESTADO , 'LAN_i18N')DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = REL.ID_DEGE_PADRE) AS DES_EST_PADRE, " +
                              "   NVL (PERFIL.INT_OPR, 0) AS OPR, " +
                              "   NVL (PERFIL.INT_NO_OPR, 0) AS NO_OPR, " +
                              "   NVL (PERFIL.INT_OPR_MASIVO, 0) AS OPR_MAS, " +
                              "   NVL (PERFIL.INT_NO_OPR_MASIVO, 0) AS NO_OPR_MAS, " +
                              "   PERFIL.OPTIMIST_LOCK " +
                              "   FROM CENOPE_DEGE_REL_ESTADOS REL, CENOPE_DEGE_REL_ESTADOS_PERFIL PERFIL " +
                              "   WHERE PERFIL.ID_PERFIL IN (? ) " +
                              "   AND PERFIL.ID_DEGE_ESTADO = REL.ID_DEGE_ESTADO " +
                              "   AND PERFIL.ID_DEGE_PADRE = REL.ID_DEGE_PADRE " +
                              "   AND REL.ID_DEGE_PADRE <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_INCIDENCIA') " +
                              "   AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_BLOCK_CHANGE_STATES_INGES') = 'false') " +
                              "   OR (REL.ID_DEGE_PADRE <>(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_TERMINADO'))) " +
                              "   AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_BLOCK_CHANGE_STATES_INGES') = 'false') " +
                              "   OR (REL.ID_DEGE_PADRE <>(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_FINALIZADA'))) " +
                              "   AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_BLOCK_CHANGE_STATES_INGES') = 'false') " +
                              "   OR (REL.ID_DEGE_ESTADO <>(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_TERMINADO'))) " +
                              "   AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_BLOCK_CHANGE_STATES_INGES') = 'false') " +
                              "   OR (REL.ID_DEGE_ESTADO <>(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_FINALIZADA')))";

        // Every LAN_i18N marker becomes the upper-cased user language, written into the SQL text
        // before the template is built.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",
                                       strLanguageUser);


            Vector vQueryArgument;

        vQueryArgument = (Vector)vArguments.get(0);

        // The block must hold exactly one value, the array of profile ids.
        if (vQueryArgument.size() != 1) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        }

        boolean bArrayExpected = false;

        try {
            PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(sQueryToken0);
            // Set only once the template is built. A ClassCastException from the String[] casts
            // below is then reported as code 11, "An array value was expected"; one raised earlier
            // is reported as code 12.
            bArrayExpected = true;
            // An empty array is rejected with code 19, so the IN list always holds at least one
            // profile id.
            if (((String[]) vQueryArgument.get(0)).length == 0) {
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            }
            ptSQL0.setArgumentArray(0, (String[]) vQueryArgument.get(0), 1);

            try {
                // executeQuerys binds nothing, so the complete form from the template must already
                // carry the profile ids. This statement uses nBrowseMode and is read-only.
                ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                ps0.setMaxRows(0);
            }
            catch (NotEnoughArgumentsException neaex) {
                // Rethrown as SQLException so execute wraps it as code -1.
                throw new SQLException(neaex.toString());
            }





        }
        catch (ClassCastException cce) {
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, ((bArrayExpected) ? "An array" : "A primitive") + " value was expected");
        }
    }
    
    /**
     * Replaces every non-overlapping occurrence, left to right. Example: ("a LAN_i18N b",
     * "LAN_i18N", "EN") gives "a EN b".
     */
    public static String replaceLanguage (String aInput, String aOldPattern,
   String aNewPattern){
   // An empty pattern must return early. indexOf("") would match at startIdx forever without
   // advancing.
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

        // This runs only in pooled mode. A held connection is reused across executions.
        if (!bSetConnection) {
            try {
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_GET_REL_ESTADOS_PERFIL");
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
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_GET_REL_ESTADOS_PERFIL", conndbcenope);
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

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_DEGE_GET_REL_ESTADOS_PERFIL");
            // The ResultSet stays open on ps0 until closeStatements closes the statement, and with
            // it this result set.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;

            return true;
        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (Exception ex) 
        {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }

}
