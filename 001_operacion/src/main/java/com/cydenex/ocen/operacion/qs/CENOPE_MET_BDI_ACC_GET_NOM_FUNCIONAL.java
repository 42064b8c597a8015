/*
 * Runs one parameterized lookup of nom_funcional from cenbde_elementos by a numeric element id and
 * hands back the open ResultSet through the IExecutorMethod contract. Callers supply the method
 * name and argument blocks through init or an execute overload. Each execute closes the previous
 * statement, prepares a fresh one, binds the single argument and stores the result under the query
 * name. The connection is borrowed from the "dbcenope" pool and freed on the next close, unless
 * setConnection supplied one, which then stays with the caller and is never freed here.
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

public class CENOPE_MET_BDI_ACC_GET_NOM_FUNCIONAL implements IExecutorMethod 
{
    /**
     * Holds error text from the latest open or close step; openConnections and closeConnections
     * reset it to empty, so older messages do not survive unless copied first.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;

    /**
     * Once true, openConnections and closeConnections skip the pool entirely; nothing in this
     * class sets it back to false.
     */
    private boolean bSetConnection = false;

    private PreparedStatement ps0 = null;

    private Pool 		refPool = Pool.getInstance();    
    private Connection 	conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
                     long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        // A null argument is ignored and pool mode stays as it was. closeConnections runs before
        // the flag is set, so a pooled connection already held goes back to the pool instead of
        // being dropped.
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Reports a limit of 0 for the one query, matching setMaxRows(0), which JDBC treats as no row
     * limit.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Only usable after a successful execute, because vResultSet is filled by executeQuerys;
        // any other name raises NameNotFoundException with code 13.
        if (strQueryName.equals("CENOPE_QRY_BDI_ACC_GET_NOM_FUNCIONAL"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
    	return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try {
            // Closing first also closes the ResultSet handed out by the previous run, since a JDBC
            // statement closes its own result set.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try {
            closeStatements();

            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;

        try { if (ps0 != null) ps0.close(); } catch (SQLException sqlex) {strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true;}

        ps0 = null;

        // closeConnections overwrites strError, so the statement error text is saved and put in
        // front of any connection error before the combined message is thrown.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // The outer vector holds one argument block per query; this executor runs exactly one
        // query, so any other size fails with code 6.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        // strError here carries the pool failure message captured by openConnections.
        if (!openConnections()) throw new SQLException(strError);
        
             ps0 = conndbcenope.prepareStatement(
                 "select nom_funcional    " +
                 "from    cenbde_elementos    " + 
        		 "where    id_secuencial_elementos = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        
        ps0.setMaxRows(0);
    }

    private boolean openConnections()
    {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection) {
            try {
            	if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BDI_ACC_GET_NOM_FUNCIONAL"); } 
            catch (Exception excp) {strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;}
        }

        return bOk;
    }

    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try { if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_BDI_ACC_GET_NOM_FUNCIONAL", conndbcenope); } catch (Exception excp) {strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;}
            conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try {
            Vector vQueryArgument = null;
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = null;

 {
                vQueryArgument = (Vector)vArguments.get(0);
                if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
                // The argument arrives as a String parsed through Double and truncated, so "12"
                // and "12.0" both bind 12 and "12.9" binds 12; a non-numeric value throws
                // NumberFormatException, reported as code -2.
                ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
                vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_QRY_BDI_ACC_GET_NOM_FUNCIONAL");
                vResultSetQuery.add(1, ps0.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);
            }
            // vResultSet is replaced only after the query has run, so a failure leaves the
            // previous vector in place, though its ResultSet was already closed by
            // closeStatements.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            // Driver failures become code -1, argument-check errors pass through unchanged, and
            // anything else, such as a non-String argument or a bad number, becomes code -2.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
