/*
 * Looks up the functional codes of a given element type along the parent chain of one
 * CENBDE_ELEMENTOS row, and hands them out as a JDBC result set through the gcqs executor
 * interface. Each execute first calls closeStatements to release the previous statement and pooled
 * connection. prepare then checks the argument blocks, opens a connection and prepares the
 * hierarchical query, and executeQuerys binds the two arguments and runs it. The outcome is kept
 * as a one-entry Vector pairing the query name with its ResultSet, read back through getResults or
 * getResultSet.
 */
package com.cydenex.ocen.operacion.qs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Este metodo devuelve el codigo funcional padre de la jerarquia de elementos
 * CENBDE_ELEMENTOS cuyo id secuencial especificado es el tipo de elemento
 * especificado.
 */
public class CENOPE_MET_GET_FATHER_FUNCIONAL implements isf.domain.gcqs.IExecutorMethod {
    /**
     * Error text shared by closeStatements and the connection helpers; each helper resets it
     * before appending, so it only holds the failures of the latest step.
     */
    private String strError = null;
    
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Becomes true once a caller supplies its own connection; from then on openConnections and
     * closeConnections leave conndbcenope untouched, so it is neither taken from nor returned to
     * the pool here.
     */
    private boolean bSetConnection = false;
    private PreparedStatement psQuery = null;  
    private isf.db.Pool refPool = isf.db.Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_GET_FATHER_FUNCIONAL() {}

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
     * A null connection is ignored; otherwise any pooled connection still held is returned while
     * bSetConnection is still false, before the supplied one replaces it.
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
     * Only usable after a successful execute, because vResultSet stays null until executeQuerys
     * fills it; any other name raises NameNotFoundException with code 13.
     */
    public java.sql.ResultSet getResultSet(String strQueryName)
                                                   throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_GET_FATHER_FUNCIONAL")) {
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
     * Closing before preparing releases the old statement and connection before new ones are
     * taken; SQL failures are wrapped with code -1 and gcqs exceptions pass through unchanged.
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
     * Follows the same sequence as execute(int), but installs the new method name and arguments
     * after the old statement is closed and before prepare reads them.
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
     * Tries to close both the statement and the pooled connection even if the first step fails,
     * then raises one SQLException carrying both messages.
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

        // closeConnections resets strError, so the statement error is saved here and placed before
        // the connection error afterwards.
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
        // Exactly one argument block is required, one per query this method runs; any other count
        // gives code 6.
        if (vArguments.size() != 1) {
            throw new isf.util.GcqsQuerySystemException(
                                                    6,
                                                    "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) {
            throw new SQLException(strError);
        }  
        
        // START WITH picks the row whose ID_SECUENCIAL_ELEMENTOS equals the first parameter, and
        // CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL steps from each row to the row
        // whose COD_FUNCIONAL is its parent code, so the start row and all its ancestors are
        // produced. The outer WHERE keeps only rows whose COD_TIPO_ELEMENTO equals the second
        // parameter, so zero, one or several codes can come back.
        String sQuery = "SELECT COD_FUNCIONAL   " +
                            "FROM   " +
                                "(SELECT *   " +
                                "FROM   " +
                                	"\tCENBDE_ELEMENTOS   " +
                                	"\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ?   " + 
                                	"\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ARBOL   " +
                            "WHERE ARBOL.COD_TIPO_ELEMENTO = ?";
        psQuery = conndbcenope.prepareStatement(sQuery,
                                              nBrowseMode,
                                              ResultSet.CONCUR_READ_ONLY);
        psQuery.setMaxRows(0);
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", 
                                                         "CENOPE_MET_GET_FATHER_FUNCIONAL");
            }
            catch (Exception excp) {
                strError = strError.concat("Msg=" + excp.getMessage() + "\r\n");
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
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", 
                                           "CENOPE_MET_GET_FATHER_FUNCIONAL", 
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

            // Arguments for query CENOPE_QRY_GET_FATHER_FUNCIONAL
            
            Vector vQueryArgument = (Vector)vArguments.get(0);
            
            // The block must hold exactly two values, the element id as text and then the element
            // type; otherwise code 1.
            if (vQueryArgument.size() != 2) {
                throw new isf.util.GcqsQuerySystemException(
                                                        1,
                                                        "Invalid number of arguments");
            }
            // The id text is parsed through Double, so "15.9" binds 15 and "15" binds 15;
            // non-numeric or null text throws, and the generic handler below turns that into code
            // -2.
            psQuery.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            psQuery.setString(2, (String)vQueryArgument.get(1));
            
            // Entry 0 holds the query name and entry 1 the ResultSet, the layout that getResultSet
            // reads back.
            Vector vResultSetQuery = new Vector(2);
            
            vResultSetQuery.add(0, "CENOPE_QRY_GET_FATHER_FUNCIONAL");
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
