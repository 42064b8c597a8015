/*
 * Runs one Oracle query that returns the distinct ids of work permits with an active test
 * (ACTIVA_PRUEBA = 1) among a given permit's related permits, leaving out permits in a given
 * state. The related set holds the permits that share an associated permit with the given one and
 * have the type stored in global constant OPE_WP_IC_type, plus the permit it is associated with.
 * Each execute releases the old statement and pooled connection, prepare opens a connection and
 * prepares the fixed SQL, and executeQuerys binds the arguments and stores [query name, ResultSet]
 * in vResultSet. A connection given through setConnection bypasses the pool.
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

/*****************************************************************************
 * NOMBRE:		CENOPE_MET_PTCC_GET_PTS_RELA_NOT_STT
 *
 * DESCRIPCION:	Método que permite recuperar los permisos de trabajo con pruebas activas que no se encuentran en un estado dado, entre los permisos de tipo WPIC asociados a dicho permiso y su permiso principal
 *                                                                                                    
 * PARAMETROS:
 *              Id del permiso de trabajo y estado a excluir
 *****************************************************************************/
public class CENOPE_MET_PTCC_GET_PTS_RELA_NOT_STT implements IExecutorMethod {

    /**
     * Error text from the open, close and statement-close steps; each resets it on entry.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Vector of argument blocks; exactly one is accepted, a Vector of two Strings: the permit id
     * and the state to exclude.
     */
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Becomes true after setConnection; from then on the pool is neither asked for nor given back
     * conndbcenope.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_PTCC_GET_PTS_RELA_NOT_STT() {
    }

    /**
     * Only the method name, the upper-cased language and the arguments are kept.
     */
    public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId,
                     String strUserName, long lProfileId,
                     String strLanguage, String strCountry) {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /**
     * Any pooled connection held so far is released before the caller's connection replaces it;
     * null is ignored.
     */
    public void setConnection(java.sql.Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * A single limit of 0, in line with setMaxRows(0), which JDBC reads as unlimited.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new java.util.Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Any name other than the one query raises NameNotFoundException with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_PTS_RELA_NOT_STT"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        boolean rc = false;
        try	{
            // Closing the old statement closes its ResultSet too, so a caller must finish reading
            // before the next execute.
            closeStatements();
            prepare(nBrowseMode);
            rc = executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            // propagate internal exceptions
            throw ex;
        }
        catch(SQLException ex) {
            // generate exceptions thrown by the JDBC driver
            throw new GcqsQuerySystemException(-1L,
                                               ex.toString());
        }
        return rc;
    }

    public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        boolean rc = false;
        try	{
            closeStatements();

            // Stored before prepare and executeQuerys, which both read vArguments.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            rc = executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            // propagate internal exceptions
            throw ex;
        }
        catch(SQLException ex) {
            // generate exceptions thrown by the JDBC driver
            throw new GcqsQuerySystemException(-1L,
                  ex.toString());
        }
        return rc;
    }
     
    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try	{
            if (ps != null)
                ps.close();
        }
        catch(SQLException sqlex)		{
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        ps = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // The statement message saved before closeConnections is restored in front, because that
        // call resets strError.
        strError = strStmtError + strError;
        if (!bError && bConnOk)
            return;
        throw new SQLException(strError);
    }

    /**
     * Only the block count is checked here; the two argument values are validated and bound later,
     * in executeQuerys, after the connection is already open.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        String sQuery = null;
        // a single block of arguments is expected for the single query
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L,
                                               "Arguments blocks and number queries do not match");

        // On failure strError carries the pool's message into the SQLException.
        if (!openConnections())
            throw new SQLException(strError);

            // The first placeholder finds the given permit's associated permits and every permit
            // linked to them, the given one included, joined to the permit table, capped by ROWNUM
            // at VALOR and restricted to the WPIC type constant. The UNION ALL branch adds,
            // through the second placeholder, the permit the given one is associated with; its
            // scalar subquery accepts at most one relation row. The third placeholder excludes a
            // state, and DISTINCT folds ids repeated across tests or branches.
            sQuery = "SELECT DISTINCT(ID_PERM_TRABAJO) " + 
                     "  FROM CENOPE_PTCC_PRUEBAS " + 
                     "  WHERE ID_PERM_TRABAJO IN " + 
                     "   (SELECT ID_PERM_TRABAJO " + 
                     "   FROM CENOPE_PTCC_PERM_TRABAJO " + 
                     "   WHERE ID_PERM_TRABAJO IN " + 
                     "   (SELECT CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO " + 
                     "   FROM CENOPE_PTCC_PERM_TRABAJO , " + 
                     "   (SELECT ID_PERM_TRABAJO " + 
                     "   FROM CENOPE_PTCC_REL_PERMISOS " + 
                     "   WHERE ID_PERM_TR_ASOC IN " + 
                     "   (SELECT ID_PERM_TR_ASOC " + 
                     "   FROM CENOPE_PTCC_REL_PERMISOS " + 
                     "   WHERE ID_PERM_TRABAJO = ? " + 
                     "   ) " + 
                     "   ORDER BY ID_REL_PERM " + 
                     "   ) PTS_CASCADA " + 
                     "   WHERE PTS_CASCADA.ID_PERM_TRABAJO = CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO " + 
                     "   AND ROWNUM  <= " + 
                     "   (SELECT VALOR " + 
                     "   FROM CENBDT_GLOBAL_CTE " + 
                     "   WHERE GLOBAL_CTE = 'OPE_PTCC_NUM_MAXIMO_NIVEL_CASCADA' " + 
                     "   ) " + 
                     "   AND ID_PTCC_TIPO = " + 
                     "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_WP_IC_type' " + 
                     "   ) " + 
                     "   UNION ALL " + 
                     "   SELECT ID_PERM_TRABAJO " + 
                     "   FROM CENOPE_PTCC_PERM_TRABAJO " + 
                     "   WHERE ID_PERM_TRABAJO = " + 
                     "   (SELECT ID_PERM_TR_ASOC " + 
                     "   FROM CENOPE_PTCC_REL_PERMISOS " + 
                     "   WHERE ID_PERM_TRABAJO = ? " + 
                     "   ) " + 
                     "   ) " + 
                     "   AND ID_ESTADO <> (? ) " + 
                     "   ) " + 
                     "  AND ACTIVA_PRUEBA = 1"; 

        // Replaces LAN_i18N markers with the user language; text without them comes back
        // unchanged.
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
        // The three placeholders stay as JDBC parameters and are bound in executeQuerys.
        ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
    }

    /**
     * Replaces every non-overlapping occurrence from left to right; for example ("x LAN_i18N",
     * "LAN_i18N", "EN") returns "x EN".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern would match at every index without advancing, so the input is returned
        // unchanged.
        if ( aOldPattern.equals("") ) {
            return aInput;
        }

        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;

        while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
            result.append( aInput.substring(startIdx, idxOld) );
            result.append( aNewPattern );

            // Resuming past the match keeps inserted text from being matched again.
            startIdx = idxOld + aOldPattern.length();
        }

        result.append( aInput.substring(startIdx) );

        return result.toString();
    }

    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        // A caller's connection is never replaced by a pooled one.
        if (!bSetConnection) {
            try{
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_PTS_RELA_NOT_STT");
            }
            catch(Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try	{
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_PTS_RELA_NOT_STT", conndbcenope);
            }
            catch(Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing fails, so the next open fetches a fresh connection.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Validates and binds the arguments, runs the query and wraps the ResultSet as [query name,
     * ResultSet] in a one-element Vector.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        Vector vQueryArgument = null;
        Vector vResultSetQuery = null;
        Vector vResultSetAux = null;

		try	{
            vResultSetAux = new Vector(1);

            vQueryArgument = (Vector)vArguments.get(0);
            // A block with other than two values raises code 1.
            if (vQueryArgument.size() != 2)
                throw new GcqsQuerySystemException(1L,
                                                   "Invalid number of arguments");
            // Parsing through Double accepts "42" or "42.0" and truncates "42.9" to 42; text that
            // is not numeric raises NumberFormatException, reported as code -2.
            ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            // The same permit id fills the UNION ALL branch's placeholder.
            ps.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());
            // The state to exclude, parsed the same way.
            ps.setLong(3, (new Double((String)vQueryArgument.get(1))).longValue());
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_PTS_RELA_NOT_STT");
            vResultSetQuery.add(1, ps.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L,
                                               sqlex.toString());
        }
        catch(GcqsQuerySystemException ex) {
            // Rethrown unchanged so the generic catch below does not turn the argument-count error
            // into code -2.
            throw ex;
        }
        catch(Exception ex) {
            // generate internal exceptions
            throw new GcqsQuerySystemException(-2L,
                                               ex.toString());
        }
    }
}
