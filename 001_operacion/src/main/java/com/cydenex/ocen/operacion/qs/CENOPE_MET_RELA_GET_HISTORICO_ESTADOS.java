/*
 * Reads the state history of one CENOPE_RELA_APUNTES row. It keeps only the states whose
 * configuration, for that row's event/activity, requires change validation and is not the initial
 * state. execute first closes any earlier statement and pooled connection through closeStatements.
 * prepare then checks the argument blocks, borrows a connection, prepares the SQL and binds the
 * single id, so executeQuerys only runs the statement and stores the open ResultSet. Results are
 * read with getResults or getResultSet, and a connection from setConnection is never freed here.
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

/********************************************************************************/
//  classname        : CENOPE_MET_RELA_GET_HISTORICO_ESTADOS
/********************************************************************************/
public class CENOPE_MET_RELA_GET_HISTORICO_ESTADOS implements IExecutorMethod {
    /**
     * Holds the latest error text. openConnections and closeConnections each reset it, so
     * closeStatements stores the statement message before calling closeConnections.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Accepts one block, holding a single String id.
     */
    private Vector vArguments = null;
    /**
     * After execute this holds one entry: a Vector of the query name and its open ResultSet.
     */
    private Vector vResultSet = null;
    /**
     * Becomes true once an outside connection is set and stays true; pooled open and close are
     * then skipped.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    /**
     * Prepared and bound in prepare rather than in executeQuerys. Closing it also closes the
     * stored ResultSet.
     */
    private PreparedStatement ps = null;

    private Pool refPool = Pool.getInstance();

    private Connection conndbcenope = null;

    public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) {
        strMethodName =strMethod;
        // Upper-cased only. This query holds no LAN_i18N, so the language never reaches the SQL.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    public void setConnection (Connection conn) {
        if (conn != null) {
            // Frees a pooled connection already held before adopting the caller's.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Returns a single 0 for the single query.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_RELA_GET_HISTORICO_ESTADOS")){
            // Needs a prior successful execute, because vResultSet starts null. Other names throw
            // NameNotFoundException with code 13.
            return(ResultSet) (((Vector) vResultSet.get(0)).get(1));
        }
        throw new NameNotFoundException(13,strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Releases the last run's statement and pooled connection before prepare opens new
            // ones.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
        	throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closes before storing the new name and arguments, so a close failure leaves the old
            // ones in place.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
			throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Closes the statement, then frees a pooled connection, and throws one SQLException with both
     * messages if either step failed. ps is cleared either way.
     */
    public void closeStatements() throws SQLException {
        // Reset per call.
        strError = new String();
        boolean bError = false;
        try {
            if (ps != null) ps.close ();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps = null;
        String strStmtError = strError;
        // closeConnections overwrites strError, so the saved statement text is put in front
        // afterwards.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError && bConnOk) return;
        throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
    	String sQuery = null;
    	// The one query needs exactly one block; any other count throws code 6.
    	if (vArguments.size()!=1) { 
    		throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");	
    	}
    	
        // Borrow failures become SQLException here, then code -1 in execute.
        if (!openConnections()) throw new SQLException(strError);
        // Joins each history row to its record, and to the configuration of that record's
        // event/activity for the same state. A state with no matching configuration row, with
        // VALIDA_CAMBIO other than 1, or with ESTADO_INICIAL equal to 1 or null is left out, since
        // null fails the <> test. USUARIO comes from UPDATE_USER.
        sQuery = "SELECT   "+
        " HIST.ID_RELA_HISTORICO,   "+
        " HIST.ID_APUNTES_ESTADOS,   "+
        " HIST.UPDATE_USER AS USUARIO,   "+
        " HIST.ID_PERFIL   "+
        " FROM CENOPE_RELA_HISTORICO_ESTADOS HIST,   "+
        " CENOPE_RELA_APUNTES APUNTE,   "+
        " CENOPE_RELA_CONF_APUNT_ESTADOS CONF   "+
        " WHERE HIST.ID_RELA_APUNTES = ?   "+
        " AND HIST.ID_RELA_APUNTES = APUNTE.ID_RELA_APUNTES   "+
        " AND CONF.ID_RELA_EV_ACT = APUNTE.ID_RELA_EV_ACT   "+
        " AND CONF.ID_APUNTES_ESTADOS = HIST.ID_APUNTES_ESTADOS   "+
        " AND CONF.VALIDA_CAMBIO = 1   "+
        " AND CONF.ESTADO_INICIAL <> 1";
// No LAN_i18N appears, so the query is returned unchanged.
sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

        Vector vQueryArgument = null;
            vQueryArgument = (Vector) vArguments.get(0);
        	// Checked after the connection is borrowed, so on this error the connection stays held
        	// until the next closeStatements.
        	if (vQueryArgument.size()!=1) {
        		throw new GcqsQuerySystemException(1,"Invalid number of arguments");                        
        	}
                // bArrayExpected is only ever set to false, so a cast failure always reports code
                // 12, "A primitive value was expected".
                boolean bArrayExpected = false;
                try {
                    // the argument is bound to the prepared query
                    bArrayExpected = false;
                    // The cast fails for a non-String value, such as a Vector, before any
                    // statement is prepared.
                    String strArgument = (String) vQueryArgument.get(0);
                    // Prepared with the requested browse mode, read only.
                    ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                    ps.setMaxRows(0);
                    // The id binds as text, for example "42", to the only placeholder,
                    // HIST.ID_RELA_APUNTES.
                    ps.setString(1, strArgument);
                    return;
                } catch (ClassCastException ex) {
                    throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
            }
    }

    /**
    * Replaces every occurrence of aOldPattern in aInput with aNewPattern.
    */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern would be found at startIdx on every pass without advancing, so the
        // input is returned as it is.
        if (aOldPattern.equals("")) return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld;
        // Replaces without overlap. For example "x LAN_i18N", with new text "FR", gives "x FR".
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
            // Nothing is borrowed when an outside connection was set. A pooled connection already
            // held is reused, and a new one is fetched only when none is held.
            if (!bSetConnection) {
                try {
                    if (conndbcenope == null) { 
                        conndbcenope =  refPool.getConnection( "dbcenope", "CENOPE_MET_RELA_GET_HISTORICO_ESTADOS" );
                    }
                } catch (Exception excp) {
                    strError += "Msg=" + excp.getMessage()  + "\r\n";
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
                    if (conndbcenope != null) {
                    	refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_GET_HISTORICO_ESTADOS", conndbcenope);
                     }
                } catch (Exception excp) {
                    strError += "Msg=" + excp.getMessage()  + "\r\n";
                    bOk = false;
                }
                // Cleared even after a failed free, so the next open borrows a new connection.
                conndbcenope = null;
            }
        return bOk;
    }

    /**
     * Only runs the statement bound in prepare; SQL errors give code -1 and any other error gives
     * -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
                Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_QRY_RELA_GET_HISTORICO_ESTADOS");
                // vResultSet changes only after the query runs, so a failed run keeps the earlier,
                // already closed, entry.
                vResultSetQuery.add(1, ps.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2,ex.toString());
        }
    }

}
