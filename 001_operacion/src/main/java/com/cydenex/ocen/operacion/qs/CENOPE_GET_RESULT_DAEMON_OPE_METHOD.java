/*
 * Runs one fixed Oracle query that reports whether each of four OPE daemon processes (RELASECO,
 * RELAPARE, SECOMPLE, SEGGENER) has launched recently, measured against a date passed as the only
 * argument. Each execute overload releases any previous statement, checks the argument blocks,
 * opens a pooled connection unless setConnection supplied one, prepares the statement, binds the
 * date and keeps the open ResultSet in vResultSet. Callers read it through getResults or
 * getResultSet. They must call closeStatements to release the statement and, in pooled mode, the
 * connection.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_GET_RESULT_DAEMON_OPE_METHOD implements IExecutorMethod
{

    /**
     * Collects failure text from the open and close helpers; each helper resets it before use.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Outer Vector of argument blocks; prepare accepts exactly one block, and that block must hold
     * exactly one date String.
     */
    private Vector vArguments = null;
    /**
     * Holds one entry, itself a Vector with the query name at index 0 and the open ResultSet at
     * index 1.
     */
    private Vector vResultSet = null;
    /**
     * True once a caller supplies a connection; from then on the open and close helpers leave
     * conndbcenope alone, so this object never returns that connection to the pool.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        // Any pooled connection held so far is freed before the caller's one is adopted; a null
        // argument is ignored and the current mode kept.
        if (conn != null) {
            this.closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }
    }

    /**
     * One limit per query, here 0 for the single query, matching setMaxRows(0) in prepare, which
     * in JDBC means no row limit.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Only this name is accepted, and it reads the slot filled by the last successful execute;
        // any other name raises NameNotFoundException with code 13.
        if (strQueryName.equals("CENOPE_GET_RESULT_DAEMON_OPE_QUERY")) {
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        }else {
            throw new NameNotFoundException(13,
                    strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try {
            // Closing first releases the previous statement and, in pooled mode, its connection;
            // closing the statement also closes any ResultSet handed out by the previous run.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex) {
            // Failures from closing, opening or preparing surface as code -1 with the driver's
            // message.
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            // Replaces the values from init, so a later execute() reuses this method name and
            // argument Vector.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * ps0 is cleared even if closing it failed.
     */
    public void closeStatements() throws SQLException
    {
        boolean bError = false;
        strError = new String();
        try {
            if (ps0 != null)
                ps0.close();
        }
        catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;

        // closeConnections resets strError, so the statement error is saved here and placed in
        // front of the connection error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ((!bError) && (bConnOk)) {
            return;
        }
        // Thrown only after both steps have run, so a failed statement close still lets the
        // connection be freed.
        throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode)
            throws SQLException, GcqsQuerySystemException
    {
        // Only the block count is checked here; the size of the block itself is checked in
        // executeQuerys.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) {
            throw new SQLException(strError);
        }
        // Each UNION branch subtracts half a day from the bound date, because Oracle date
        // arithmetic counts in days, and compares the result with the latest launch of one
        // process. With bound date D, a launch at D minus 0.3 gives SIGN(-0.2) = -1, so VALOR 0
        // and the OK text. A launch at D minus 2 gives SIGN(1.5) = 1, so VALOR 1 and PARADO. A
        // process with no rows still yields a row with NULL FECHA, VALOR 0 and OK, since DECODE
        // falls to its default on NULL.
        ps0 = conndbcenope
                .prepareStatement("SELECT   DECODE (SIGN ( (? - 0.5) - MAX (FEC_HOR_LANZAMIENTO_TS)), 1, 1,0) AS VALOR,   DECODE (SIGN ( (? - 0.5) - MAX (FEC_HOR_LANZAMIENTO_TS)), 1, 'DEMONIO OPE RELASECO PARADO',   \t'DEMONIO OPE RELASECO OK')AS DESCRIPCION, MAX (FEC_HOR_LANZAMIENTO_TS) AS FECHA   FROM CENOPE_COMUN_PROCESOS WHERE DES_PROCESO = 'RELASECO'   UNION   SELECT   DECODE (SIGN ( (? - 0.5) - MAX (FEC_HOR_LANZAMIENTO_TS)), 1, 1,0) AS VALOR,   DECODE (SIGN ( (? - 0.5) - MAX (FEC_HOR_LANZAMIENTO_TS)), 1, 'DEMONIO OPE RELAPARE PARADO',   \t'DEMONIO OPE RELAPARE OK') AS DESCRIPCION , MAX (FEC_HOR_LANZAMIENTO_TS) AS FECHA   FROM CENOPE_COMUN_PROCESOS WHERE DES_PROCESO = 'RELAPARE'   UNION   SELECT   DECODE (SIGN ( (? - 0.5) - MAX (FEC_HOR_LANZAMIENTO_TS)), 1, 1,0) AS VALOR,   DECODE (SIGN ( (? - 0.5) - MAX (FEC_HOR_LANZAMIENTO_TS)), 1, 'DEMONIO OPE SECOMPLE PARADO',   \t'DEMONIO OPE SECOMPLE OK') AS DESCRIPCION , MAX (FEC_HOR_LANZAMIENTO_TS) AS FECHA   FROM CENOPE_COMUN_PROCESOS WHERE DES_PROCESO = 'SECOMPLE'   UNION   SELECT   DECODE (SIGN ( (? - 0.5) - MAX (FEC_HOR_LANZAMIENTO_TS)), 1, 1,0) AS VALOR,   DECODE (SIGN ( (? - 0.5) - MAX (FEC_HOR_LANZAMIENTO_TS)), 1, 'DEMONIO OPE SEGGENER PARADO',   \t'DEMONIO OPE SEGGENER OK') AS DESCRIPCION, MAX (FEC_HOR_LANZAMIENTO_TS) AS FECHA   FROM CENOPE_COMUN_PROCESOS WHERE DES_PROCESO = 'SEGGENER'", 
                        nBrowseMode, 
                        ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        // An injected connection is used as is; otherwise a pooled one is borrowed only when none
        // is held, so repeated opens never take a second connection.
        if (!bSetConnection)
            try {
                if (conndbcenope == null) {
                    conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_GET_RESULT_DAEMON_OPE_METHOD");
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        // Only pooled connections are freed and cleared; a connection from setConnection stays
        // open.
        if (!bSetConnection) {
            try {
                if (conndbcenope != null)
                    this.refPool.freeConnection("dbcenope", "CENOPE_GET_RESULT_DAEMON_OPE_METHOD", conndbcenope);

            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if freeing failed, so the next openConnections borrows a fresh
            // connection.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys()
            throws GcqsQuerySystemException
    {
        try {
            Vector vResultSetAux = new Vector(1);

            Vector vQueryArgument = (Vector) vArguments.get(0);
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }
            // The single date String is parsed and bound to all eight placeholders, two per UNION
            // branch.
            ps0.setDate(1, new Date(DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));
            ps0.setDate(2, new Date(DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));
            ps0.setDate(3, new Date(DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));
            ps0.setDate(4, new Date(DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));
            ps0.setDate(5, new Date(DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));
            ps0.setDate(6, new Date(DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));
            ps0.setDate(7, new Date(DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));
            ps0.setDate(8, new Date(DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_GET_RESULT_DAEMON_OPE_QUERY");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Assigned only after executeQuery succeeds, so a failed run leaves the previous
            // Vector in place.
            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            // Any other failure, such as a ClassCastException when the argument is not a String,
            // maps to code -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
