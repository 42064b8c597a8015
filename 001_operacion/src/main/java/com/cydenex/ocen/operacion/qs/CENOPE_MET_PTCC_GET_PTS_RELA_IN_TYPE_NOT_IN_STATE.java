/*
 * Runs one Oracle query that lists the id, code and state of work permits linked to a given
 * permit, limited to one permit type and leaving out a list of states. A caller supplies its
 * arguments through init or execute. Each execute then closes the earlier statement and pooled
 * connection, opens a connection, builds the SQL through PatternTemplateSQL and runs it. The
 * ResultSet is stored in vResultSet as a one-element Vector holding the pair [query name,
 * ResultSet], and getResultSet and getResults hand it back. A connection supplied through
 * setConnection is used as it is and is never taken from or returned to the pool.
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

/*****************************************************************************
 * NOMBRE:		CENOPE_MET_PTCC_GET_PTS_RELA_IN_TYPE_NOT_IN_STATE
 *
 * DESCRIPCION:	Método que permite recuperar los permisos de trabajo asociados a un permiso de trabajo dado, obteniendo los permisos principales y secundarios, filtrados por tipo y excluyendo los estados indicados
 *                                                                                                    
 * PARAMETROS:
 *              Id del permiso de trabajo, tipo de permiso y lista de estados a excluir
 *****************************************************************************/
public class CENOPE_MET_PTCC_GET_PTS_RELA_IN_TYPE_NOT_IN_STATE implements IExecutorMethod {

    /**
     * Error text built by openConnections, closeConnections and closeStatements; each resets it on
     * entry, so it holds only the messages of the latest call.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Vector of argument blocks; prepare requires exactly one block, itself a Vector of three
     * values: permit id String, permit type String and a String[] of states to exclude.
     */
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Becomes true once a caller's connection is set; from then on openConnections and
     * closeConnections leave conndbcenope alone.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_PTCC_GET_PTS_RELA_IN_TYPE_NOT_IN_STATE() {
    }

    /**
     * Only the method name, the upper-cased language and the arguments are kept; user, profile and
     * country are not used.
     */
    public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId,
                     String strUserName, long lProfileId,
                     String strLanguage, String strCountry) {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /**
     * Any pooled connection held so far is released first, while bSetConnection is still false; a
     * null argument changes nothing.
     */
    public void setConnection(java.sql.Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Reports a limit of 0 for the single query, matching setMaxRows(0) in prepare, which JDBC
     * treats as no row limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new java.util.Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Only the one query name is known; any other name raises NameNotFoundException with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_PTS_RELA_IN_TYPE_NOT_IN_STATE"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    /**
     * Runs with a forward-only ResultSet.
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        boolean rc = false;
        try	{
            // Closing the previous statement also closes the ResultSet it returned, so results
            // must be read before executing again; the pooled connection is released here and a
            // new one is taken in prepare.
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

            // Stored before prepare, which reads vArguments.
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
        // closeConnections resets strError, so the statement message saved just above is put back
        // in front of the connection message.
        strError = strStmtError + strError;
        if (!bError && bConnOk)
            return;
        throw new SQLException(strError);
    }

    /**
     * Works in order: checks the block count, opens the connection, fills the template and
     * prepares it with the given ResultSet type and read-only concurrency.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        String sQuery = null;
        // a single block of arguments is expected for the single query
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L,
                                               "Arguments blocks and number queries do not match");

        // On failure strError holds the pool's message.
        if (!openConnections())
            throw new SQLException(strError);

            // The first branch takes permits whose associated permit is the given id. The second
            // takes the other permits sharing an associated permit with the given id, ordered by
            // ID_REL_PERM and capped by ROWNUM at the global constant VALOR; with VALOR 3, only
            // the three lowest ID_REL_PERM rows remain. The union is then filtered by type and by
            // the excluded states.
            sQuery = "SELECT ID_PERM_TRABAJO, " + 
                     "   COD_PERM_TRABAJO, " + 
                     "   ID_ESTADO" + 
                     "   FROM CENOPE_PTCC_PERM_TRABAJO" + 
                     "   WHERE ID_PERM_TRABAJO IN ( " + 
                     "   (SELECT ID_PERM_TRABAJO AS ID_PERM_TRABAJO " + 
                     "   FROM CENOPE_PTCC_REL_PERMISOS REL " + 
                     "   WHERE REL.ID_PERM_TR_ASOC = ? " + 
                     "   )" + 
                     "   UNION ALL " + 
                     "   (SELECT ID_PERM_TRABAJO " + 
                     "   FROM " + 
                     "   (SELECT ID_PERM_TRABAJO " + 
                     "   FROM CENOPE_PTCC_REL_PERMISOS " + 
                     "   WHERE ID_PERM_TR_ASOC IN " + 
                     "   (SELECT ID_PERM_TR_ASOC " + 
                     "   FROM CENOPE_PTCC_REL_PERMISOS REL " + 
                     "   WHERE REL.ID_PERM_TRABAJO = ? " + 
                     "   ) " + 
                     "   AND ID_PERM_TRABAJO <> ? " + //EXCLUSION PRINCIPAL
                     "   ORDER BY ID_REL_PERM " + 
                     "   ) " + 
                     "   WHERE ROWNUM <= " + 
                     "   (SELECT VALOR " + 
                     "   FROM CENBDT_GLOBAL_CTE " + 
                     "   WHERE GLOBAL_CTE = 'OPE_PTCC_NUM_MAXIMO_NIVEL_CASCADA' " + 
                     "   ) " + 
                     "   ))" + 
                     "   AND ID_PTCC_TIPO IN (? )" + 
                     "   AND ID_ESTADO NOT IN (? )"; 


        // Swaps every LAN_i18N marker for the user language; with no marker in the text, the query
        // comes back unchanged.
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

        Vector vQueryArgument = (Vector)vArguments.get(0);
        if (vQueryArgument.size() != 3)
            throw new GcqsQuerySystemException(1L,
                                               "Invalid number of arguments");
        // Records which kind of value is being cast, so a ClassCastException maps to code 11 for
        // the states array and to code 12 for a String argument.
        boolean bArrayExpected = false;
        try	{
            PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);
            bArrayExpected = false;
            // The permit id fills the first three template arguments: the associated permit in the
            // first branch, the lookup of shared associations, and the exclusion of the permit
            // itself.
            ptSQL.setArgument(0, (String)vQueryArgument.get(0), 1);
            bArrayExpected = false;
            ptSQL.setArgument(1, (String)vQueryArgument.get(0), 1);
            bArrayExpected = false;
            ptSQL.setArgument(2, (String)vQueryArgument.get(0), 1);
            bArrayExpected = false;
            // The second value is the permit type for the IN list.
            ptSQL.setArgument(3, (String)vQueryArgument.get(1), 1);
            bArrayExpected = true;
            // An empty states array is refused with code 19 before it reaches the NOT IN list.
            if ((((String[])vQueryArgument.get(2)).length) == 0)
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            ptSQL.setArgumentArray(4, (String[])vQueryArgument.get(2), 1);
            try {
                // The statement is prepared from the template's complete text, so executeQuerys
                // binds no JDBC parameters; a NotEnoughArgumentsException becomes an SQLException
                // and then code -1 in execute.
                ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                ps.setMaxRows(0);
                
            }
            catch(NotEnoughArgumentsException neaex)		{
                throw new SQLException(neaex.toString());
            }
        }
        catch(ClassCastException ex) {
            throw new GcqsQuerySystemException((bArrayExpected) ? 
                                               11L : 
                                               12L,
                                               ((bArrayExpected) ? "An array value" : 
                                               "A primitive value") +
                                               " was expected");
        }
    }

    /**
     * Replaces each non-overlapping occurrence from left to right; for example ("a LAN_i18N b",
     * "LAN_i18N", "ES") gives "a ES b".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern would match at every index without advancing the loop, so the input is
        // returned as it is.
        if ( aOldPattern.equals("") ) {
            return aInput;
        }

        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;

        while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
            result.append( aInput.substring(startIdx, idxOld) );
            result.append( aNewPattern );

            // Searching resumes past the match, so text added from aNewPattern is never scanned
            // again.
            startIdx = idxOld + aOldPattern.length();
        }

        result.append( aInput.substring(startIdx) );

        return result.toString();
    }

    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        // A connection is fetched only when none is held; a supplied connection skips the pool.
        if (!bSetConnection) {
            try{
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_PTS_RELA_IN_TYPE_NOT_IN_STATE");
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_PTS_RELA_IN_TYPE_NOT_IN_STATE", conndbcenope);
            }
            catch(Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if freeing failed, so the next openConnections takes a new connection.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Wraps the ResultSet as [query name, ResultSet] inside a one-element Vector; vResultSet is
     * replaced only after executeQuery succeeds. SQLExceptions become code -1 and anything else
     * becomes -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        Vector vResultSetQuery = null;
        Vector vResultSetAux = null;

		try	{
            vResultSetAux = new Vector(1);

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_PTS_RELA_IN_TYPE_NOT_IN_STATE");
            vResultSetQuery.add(1, ps.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L,
                                               sqlex.toString());
        }
        catch(Exception ex) {
            // generate internal exceptions
            throw new GcqsQuerySystemException(-2L,
                                               ex.toString());
        }
    }
}
