/*
 * Fetches one formula from CENBDT_V_FOR by its numeric code, returning its display string,
 * description, code and OPTIMIST_LOCK column as a JDBC result set through the gcqs executor
 * interface. Each execute releases the previous statement and pooled connection. prepare then
 * validates the argument block, opens a connection and prepares the statement, and executeQuerys
 * binds the code and runs it. The result is kept as a one-entry Vector of query name and
 * ResultSet, read back through getResults or getResultSet.
 */
package com.cydenex.ocen.operacion.qs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Este método devuelve el nombre, código y la descripción de una fórmula
 * especificando el código de la fórmula EL valor del código debe ser válido.
 */
public class CENOPE_MET_GET_FORMULA_BY_COD_FOR implements isf.domain.gcqs.IExecutorMethod {
    /**
     * Collects error text for closeStatements and the connection helpers; each helper clears it
     * first, so it reflects only the latest step.
     */
    private String strError = null;
    
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Set once a caller supplies a connection, after which the pool is no longer used to open or
     * free it.
     */
    private boolean bSetConnection = false;
    private PreparedStatement psQuery = null;  
    private isf.db.Pool refPool = isf.db.Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_GET_FORMULA_BY_COD_FOR() {}

    public void init(String strMethod,
                     Vector vArgumentValues,
                     long lUserId,
                     String strUserName,
                     long lProfileId,
                     String strLanguage,
                     String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }
    
    /**
     * Ignores null; otherwise returns any pooled connection to the pool before adopting the
     * supplied one.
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
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Usable only after a successful execute, since vResultSet is null before; any other name
     * raises code 13.
     */
    public java.sql.ResultSet getResultSet(String strQueryName)
                                                   throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_GET_FORMULA_BY_COD_FOR")) {
            return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else {
            throw new isf.domain.gcqs.NameNotFoundException(
                                                        13,
                                                        strQueryName);
        }
    }
    
    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing first releases the previous statement and connection before prepare takes new ones;
     * SQL errors become code -1.
     */
    public boolean execute(int nBrowseMode)
                    throws isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(
                                                    -1,
                                                    ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
                    throws isf.util.GcqsQuerySystemException { 
        return execute(strMethod, 
                       vArgumentsParam,
                       ResultSet.TYPE_FORWARD_ONLY);

    }

    /**
     * Replaces the method name and arguments only after the old statement is closed, so prepare
     * sees the new values.
     */
    public boolean execute(String strMethod,
                           Vector vArgumentsParam,
                           int nBrowseMode)
                           throws isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(
                                                    -1,
                                                    ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Both the statement and the connection are closed before any failure is raised, and the
     * statement message is saved because closeConnections resets strError.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try { if (psQuery != null) psQuery.close(); }
        catch (SQLException sqlex) {
            strError = strError.concat("Msg=" + sqlex.getMessage() +
                                       ", Error code=" + sqlex.getErrorCode() + 
                                       ", State=" + sqlex.getSQLState() + 
                                       "\r\n");
            bError = true;
        }
        psQuery = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode)
                         throws SQLException,
                                isf.util.GcqsQuerySystemException {        
        // Exactly one argument block is accepted, since only one query runs; otherwise code 6.
        if (vArguments.size() != 1) {
            throw new isf.util.GcqsQuerySystemException(
                                                    6,
                                                    "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) {
            throw new SQLException(strError);
        }  
        
        // Looks up the single formula row by COD_FOR; the code is bound later in executeQuerys,
        // and an unknown code simply yields an empty result set.
        String sQuery = "SELECT DES_IDI_STR AS FORMULA,    " + 
                           "DES_FOR AS DESCRIP,    " + 
                           "COD_FOR AS CODIGO,    " + 
                           "OPTIMIST_LOCK   " + 
                       "FROM CENBDT_V_FOR   " + 
                           "WHERE COD_FOR = ?";
        
        psQuery = conndbcenope.prepareStatement(sQuery,
                                              nBrowseMode,
                                              ResultSet.CONCUR_READ_ONLY);
        // Under JDBC a maximum of 0 means no row limit, in line with the single 0 from
        // getMaxNumberOfRecords.
        psQuery.setMaxRows(0);
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", 
                                                         "CENOPE_MET_GET_FORMULA_BY_COD_FOR");
            }
            catch (Exception excp) {
                strError = strError.concat("Msg=" + excp.getMessage() + "\r\n");
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * Returns a pooled connection and clears the field; a supplied connection is kept and left
     * open.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", 
                                           "CENOPE_MET_GET_FORMULA_BY_COD_FOR", 
                                           conndbcenope);
            }
            catch (Exception excp) {
                strError = strError.concat("Msg=" + excp.getMessage() + "\r\n");
                bOk = false;
            }
            conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);

            // Arguments for query CENOPE_QRY_GET_FORMULA_BY_COD_FOR
            
            Vector vQueryArgument = (Vector)vArguments.get(0);
            
            // The block must hold exactly one value, the formula code as text; otherwise code 1.
            if (vQueryArgument.size() != 1) {
                throw new isf.util.GcqsQuerySystemException(
                                                        1,
                                                        "Invalid number of arguments");
            }
            // The text is parsed through Double and truncated toward zero, so "42.8" binds 42;
            // non-numeric or null text ends as code -2 in the generic handler.
            psQuery.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            
            Vector vResultSetQuery = new Vector(2);
            
            // Entry 0 is the query name and entry 1 the ResultSet, the layout getResultSet
            // expects.
            vResultSetQuery.add(0, "CENOPE_QRY_GET_FORMULA_BY_COD_FOR");
            vResultSetQuery.add(1, psQuery.executeQuery());
                    
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
        }
        catch (SQLException sqlex) {
            throw new isf.util.GcqsQuerySystemException(
                                                    -1,
                                                    sqlex.toString());
        }
        catch (isf.util.GcqsQuerySystemException ex) {
            // Kept ahead of the generic handler so that code 1 from the argument check reaches the
            // caller unchanged instead of being rewrapped as code -2.
            throw ex;
        }
        catch (Exception ex) {
            throw new isf.util.GcqsQuerySystemException(
                                                    -2,
                                                    ex.toString());
        }
        return true;
    }
}
