/*
 * Lists the states configured for one event/activity record and, for each one, counts the
 * transition relations that lead to it from a given origin state, using one query on the
 * "dbcenope" pool. A caller runs execute, which first calls closeStatements to close any earlier
 * statement and pooled connection. prepare then checks the argument blocks, borrows a connection
 * and prepares the SQL, and executeQuerys binds both ids and keeps the open ResultSet. Results are
 * read afterwards through getResults or getResultSet by query name. The statement and a pooled
 * connection stay held until the next closeStatements, and a connection supplied through
 * setConnection is never freed by this class.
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
//  classname        : CENOPE_MET_RELA_GET_ESTADOS_NEXT
/********************************************************************************/
public class CENOPE_MET_RELA_GET_ESTADOS_NEXT implements IExecutorMethod {
    /**
     * Collects the error text of the latest close or open step. closeConnections and
     * openConnections each reset it, so closeStatements saves the statement part before calling
     * them.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Holds the argument blocks. Exactly one block is accepted, and it must hold two String
     * values: the origin state id, then the event/activity id.
     */
    private Vector vArguments = null;
    /**
     * After execute this holds one entry, which is itself a Vector of two elements: the query name
     * and its open ResultSet.
     */
    private Vector vResultSet = null;
    /**
     * Set once the caller supplies a connection and never cleared here, so from then on
     * openConnections and closeConnections leave the connection alone.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    /**
     * Under JDBC, closing this statement in closeStatements also closes the ResultSet kept in
     * vResultSet, so results must be read before the next execute or closeStatements.
     */
    private PreparedStatement ps = null;

    private Pool refPool = Pool.getInstance();

    private Connection conndbcenope = null;

    public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) {
        strMethodName =strMethod;
        // Single quotes are doubled because the value replaces LAN_i18N inside a quoted SQL
        // literal. For example "es" becomes ES, and "o'x" becomes O''X.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    public void setConnection (Connection conn) {
        if (conn != null) {
            // Any pooled connection already held goes back to the pool before the caller's
            // connection replaces it.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Returns one entry, with value 0, for the single query this method runs.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_RELA_GET_ESTADOS_NEXT")){
            // Valid only after a successful execute, because vResultSet is null before that. Any
            // other name throws NameNotFoundException with code 13.
            return(ResultSet) (((Vector) vResultSet.get(0)).get(1));
        }
        throw new NameNotFoundException(13,strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Releases the previous run's statement and pooled connection before prepare creates
            // new ones.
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
            // The close runs before the new method name and arguments are stored, so a close
            // failure leaves the old ones in place.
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
     * Closes the statement, then frees a pooled connection, and throws one SQLException carrying
     * both messages if either step failed. ps is cleared even when its close fails.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if (ps != null) ps.close ();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps = null;
        // closeConnections overwrites strError, so the statement message is kept here and put in
        // front afterwards.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError && bConnOk) return;
        throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
    	String sQuery = null;
    	// The method runs one query, so it needs exactly one argument block; otherwise it throws
    	// code 6.
    	if (vArguments.size()!=1) { 
    		throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");	
    	}
    	
        // When no connection can be borrowed, this throws the pool's message collected in
        // strError.
        if (!openConnections()) throw new SQLException(strError);
        // Placeholder 1 is the origin state inside the HABILITADO subquery, and placeholder 2 is
        // the event/activity id. HABILITADO counts the relation rows from that origin to each
        // configured state, so 0 means there are none. NVL turns a null CIERRA_ININ into 0.
        sQuery = "SELECT CONF.ID_APUNTES_ESTADOS AS CODIGO,   "+
        " cenbdt_traslate_text(EST.DESCRIPCION, 'LAN_i18N') as DESCRIPCION,   "+
        " CONF.OBJETO,   "+
        " (SELECT COUNT(*) FROM CENOPE_RELA_REL_APUNT_ESTADOS REL   "+
        " WHERE REL.ID_ESTADO_ORIGEN = ?   "+
        " AND REL.ID_CONF_APUNT_EST_DESTINO = CONF.ID_CONF_APUNT_EST) AS HABILITADO,   "+
        " NVL(CONF.CIERRA_ININ, 0) AS CIERRA_ININ   "+
        " FROM CENOPE_RELA_CONF_APUNT_ESTADOS CONF,   "+
        " CENOPE_RELA_APUNTES_ESTADOS EST   "+
        " WHERE CONF.ID_RELA_EV_ACT = ?   "+
        " AND CONF.ID_APUNTES_ESTADOS = EST.ID_APUNTES_ESTADOS";
// Puts the language into the translation call; with strLanguageUser "ES" the literal becomes 'ES'.
sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

        // The statement is read only and scrolls as the caller's browse mode allows; the
        // no-argument execute uses forward only.
        ps = conndbcenope.prepareStatement(sQuery , nBrowseMode, ResultSet.CONCUR_READ_ONLY); 
        // In JDBC a limit of zero means no limit on the rows returned.
        ps.setMaxRows(0);
                
    }

    /**
    * Replaces every occurrence of aOldPattern in aInput with aNewPattern.
    */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern would match at startIdx on every pass without advancing, so the input
        // is returned as it is.
        if (aOldPattern.equals("")) return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld;
        // Scans left to right without overlap. For example "a LAN_i18N b", with old "LAN_i18N" and
        // new "ES", gives "a ES b".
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
            // Nothing is borrowed when the caller supplied the connection. A pooled connection
            // already held is reused, and a new one is fetched only when none is held.
            if (!bSetConnection) {
                try {
                    if (conndbcenope == null) { 
                        conndbcenope =  refPool.getConnection( "dbcenope", "CENOPE_MET_RELA_GET_ESTADOS_NEXT" );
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
                    	refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_GET_ESTADOS_NEXT", conndbcenope);
                     }
                } catch (Exception excp) {
                    strError += "Msg=" + excp.getMessage()  + "\r\n";
                    bOk = false;
                }
                // Cleared even if freeing failed, so the next open borrows a fresh connection.
                conndbcenope = null;
            }
        return bOk;
    }

    /**
     * Wraps failures in GcqsQuerySystemException: -1 for SQL errors and -2 for others, such as a
     * non-numeric or non-String value. A wrong value count keeps its code 1.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
                Vector vQueryArgument = (Vector) vArguments.get(0);
                	if (vQueryArgument.size()!=2) {
                		throw new GcqsQuerySystemException(1,"Invalid number of arguments");                        
                	}
                // Values arrive as text and pass through Double. So "12" binds 12, "12.9" binds 12
                // after truncation, and "abc" raises NumberFormatException, reported as code -2.
                ps.setLong(1,new Double((String) vQueryArgument.get(0)).longValue());
                ps.setLong(2,new Double((String) vQueryArgument.get(1)).longValue());

                Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_QRY_RELA_GET_ESTADOS_NEXT");
                // vResultSet is replaced only after the query succeeds, so a failed run leaves the
                // previous entry, already closed, in place.
                vResultSetQuery.add(1, ps.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
			throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2,ex.toString());
        }
    }

}
