/*
 * Looks up the visible event/activity records of one type code and associated node code, using one
 * query on the "dbcenope" pool. Each record comes back with its id and the id and description of
 * its initial state. execute first closes any earlier statement and pooled connection through
 * closeStatements. prepare then checks the argument blocks, borrows a connection and prepares the
 * SQL, and executeQuerys binds both codes as strings and keeps the open ResultSet. Callers then
 * fetch it with getResults or getResultSet, and a connection given through setConnection is never
 * returned to the pool here.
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
//  classname        : CENOPE_MET_RELA_GET_EV_ACT_BY_TYPE_NODE
/********************************************************************************/
public class CENOPE_MET_RELA_GET_EV_ACT_BY_TYPE_NODE implements IExecutorMethod {
    /**
     * Holds the error text of the latest close or open step. Each helper resets it, which is why
     * closeStatements keeps the statement part in a local first.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Must hold exactly one block, a Vector of two Strings: the type code, then the node code.
     */
    private Vector vArguments = null;
    /**
     * After execute this holds one entry: a Vector of the query name and its open ResultSet.
     */
    private Vector vResultSet = null;
    /**
     * Turns true when the caller supplies a connection and stays true, so pooled borrowing and
     * freeing are skipped after that.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    /**
     * Under JDBC, closing this statement also closes the stored ResultSet, so each execute makes
     * the previous results unusable.
     */
    private PreparedStatement ps = null;

    private Pool refPool = Pool.getInstance();

    private Connection conndbcenope = null;

    public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) {
        strMethodName =strMethod;
        // Only upper-cased. The query text has no LAN_i18N token, so this value does not reach the
        // SQL.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    public void setConnection (Connection conn) {
        if (conn != null) {
            // Returns a pooled connection already held to the pool before adopting the caller's.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Returns a single value, 0, for the single query.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_RELA_GET_EV_ACT_BY_TYPE_NODE")){
            // Requires a prior successful execute, since vResultSet starts null. Unknown names
            // throw NameNotFoundException with code 13.
            return(ResultSet) (((Vector) vResultSet.get(0)).get(1));
        }
        throw new NameNotFoundException(13,strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Releases the previous run's statement and pooled connection before new ones are
            // prepared.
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
            // Runs before the new name and arguments are stored, so a failed close keeps the old
            // ones.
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
     * Closes the statement first, then the connection; both are attempted, and any messages are
     * combined into one SQLException.
     */
    public void closeStatements() throws SQLException {
        // Reset so messages from earlier calls do not accumulate.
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
        // closeConnections resets strError, hence the copy saved just above.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError && bConnOk) return;
        throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
    	String sQuery = null;
    	// There is one block per query and only one query; any other count throws code 6.
    	if (vArguments.size()!=1) { 
    		throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");	
    	}
    	
        // A pool failure comes out as SQLException with the collected message, which execute turns
        // into code -1.
        if (!openConnections()) throw new SQLException(strError);
        // Each scalar subquery picks the configuration row marked ESTADO_INICIAL = 1 for the
        // record. With no such row the column is null; with more than one, the statement fails
        // when run and is reported as code -1.
        sQuery = "SELECT EVACT.ID_RELA_EV_ACT ,   "+
        " (SELECT CONF.ID_APUNTES_ESTADOS FROM CENOPE_RELA_CONF_APUNT_ESTADOS CONF WHERE EVACT.ID_RELA_EV_ACT = CONF.ID_RELA_EV_ACT   "+
        " AND CONF.ESTADO_INICIAL = 1) AS ID_ESTADO_INICIAL,   "+
        " (SELECT DESCRIPCION FROM CENOPE_RELA_APUNTES_ESTADOS AP, CENOPE_RELA_CONF_APUNT_ESTADOS CONF   "+
        " WHERE AP.ID_APUNTES_ESTADOS = CONF.ID_APUNTES_ESTADOS AND EVACT.ID_RELA_EV_ACT = CONF.ID_RELA_EV_ACT AND CONF.ESTADO_INICIAL = 1) AS DES_ESTADO_INICIAL  "+
        " FROM CENOPE_RELA_EV_ACT EVACT  "+
        " WHERE EVACT.COD_TIPO_EV_ACT = ?   "+
        " AND EVACT.COD_NODO_ASOCIADO = ?   "+
        " AND EVACT.IND_ACTUAL_VISIBLE = 1";
// Returns the query unchanged, as it contains no LAN_i18N.
sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

        // The statement is read only and uses the caller's browse mode; the plain execute uses
        // forward only.
        ps = conndbcenope.prepareStatement(sQuery , nBrowseMode, ResultSet.CONCUR_READ_ONLY); 
        ps.setMaxRows(0);
                
    }

    /**
    * Replaces every occurrence of aOldPattern in aInput with aNewPattern.
    */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // indexOf with an empty pattern would return startIdx forever, so the input is returned
        // untouched.
        if (aOldPattern.equals("")) return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld;
        // Scans without overlap. For example "LAN_i18N-LAN_i18N", with new text "EN", becomes
        // "EN-EN".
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
            // Nothing is borrowed when the caller supplied the connection, and a pooled connection
            // already held is reused.
            if (!bSetConnection) {
                try {
                    if (conndbcenope == null) { 
                        conndbcenope =  refPool.getConnection( "dbcenope", "CENOPE_MET_RELA_GET_EV_ACT_BY_TYPE_NODE" );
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
                    	refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_GET_EV_ACT_BY_TYPE_NODE", conndbcenope);
                     }
                } catch (Exception excp) {
                    strError += "Msg=" + excp.getMessage()  + "\r\n";
                    bOk = false;
                }
                // Dropped even when freeing failed, so the next open borrows a new connection.
                conndbcenope = null;
            }
        return bOk;
    }

    /**
     * SQL errors become code -1 and other errors -2; a wrong value count keeps its code 1.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
                Vector vQueryArgument = (Vector) vArguments.get(0);
                	if (vQueryArgument.size()!=2) {
                		throw new GcqsQuerySystemException(1,"Invalid number of arguments");                        
                	}
                // Both codes bind as text in placeholder order: the type code, then the node code.
                // A non-String value throws ClassCastException, reported as code -2.
                ps.setString(1,(String) vQueryArgument.get(0));
                ps.setString(2,(String) vQueryArgument.get(1));

                Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_QRY_RELA_GET_EV_ACT_BY_TYPE_NODE");
                // vResultSet is replaced only once the query has run, so a failure keeps the
                // previous, already closed, entry.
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
