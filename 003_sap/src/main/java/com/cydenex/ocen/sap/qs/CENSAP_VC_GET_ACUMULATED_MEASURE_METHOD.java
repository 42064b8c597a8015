/*
 * Computes one accumulated value for a measure over a date range, scaled between two units, and
 * returns it as a named JDBC ResultSet. Arguments come from init or execute(method, args). prepare
 * gets a connection and prepares the statement. executeQuerys then validates and binds the three
 * arguments, runs the query and stores the result for getResultSet and getResults. The connection
 * comes from the "dbcensap" pool unless setConnection supplied one, and in that case
 * bSetConnection keeps the pool calls out.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Title:        CENSAP_VC_GET_ACUMULATED_MEASURE_METHOD
 * Description:  Runs the accumulated measure query. It has to implements the IExecutorMethod interface.
 */
public class CENSAP_VC_GET_ACUMULATED_MEASURE_METHOD implements IExecutorMethod {

    private String         strError          = null;
    private String         strMethodName     = null;
    /**
     * A single block of three Strings: start date, end date and measure code.
     */
    private Vector         vArguments        = null;
    private Vector         vResultSet        = null;

    private boolean        bSetConnection    = false;

    private PreparedStatement ps = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcensap = null;

    /**
     * Constructor
     */
    public CENSAP_VC_GET_ACUMULATED_MEASURE_METHOD() {
    }

    public void init(String        strMethod,
                     Vector        vArgumentValues,
                     long          lUserId,
                     String        strUserName,
                     long          lProfileId,
                     String        strLanguage,
                     String        strCountry) {

        strMethodName   = strMethod;
        vArguments      = vArgumentValues;
    }

    /**
     * A null argument is ignored. Any pooled connection is freed before the flag is set, because
     * afterwards closeConnections skips the pool. The caller then owns the connection.
     */
    public void setConnection(java.sql.Connection        conn) {

        if (conn != null) {
            closeConnections();
            conndbcensap = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {

        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * The accepted name is CENSAP_VC_GET_ACUMULATED_MEASURE, not the class name. Any other name
     * raises code 13. Requires a prior successful execute.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

        if (strQueryName.equals("CENSAP_VC_GET_ACUMULATED_MEASURE")) {
            return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
        } else {
            throw new NameNotFoundException(13,strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Goes through closeStatements, so a pooled connection is freed and borrowed again on every
     * run.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    public boolean execute(String      strMethod,
                           Vector      vArgumentsParam) throws GcqsQuerySystemException {

        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String        strMethod,
                           Vector        vArgumentsParam,
                           int           nBrowseMode) throws GcqsQuerySystemException {

        try {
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

    public void closeStatements() throws SQLException {

        strError = new String();
        boolean bError = false;

        try {
            if (ps != null) {
                ps.close();
            }
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        ps = null;

        // closeConnections clears strError, so the statement message is kept here and put in front
        // of the connection message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    /**
     * Only the block count is checked here. The argument count is checked later in executeQuerys,
     * after the statement already exists.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
        }
        if (!openConnections()) {
            throw new SQLException(strError);
        }


            // The query sums VALOR for the measure from both tables, and NVL gives 0 when no rows
            // match. It then multiplies by the multiplier of the measure's unit and divides by the
            // multiplier of the unit named in a global constant row. For example, a sum of 250
            // with MULT 1000 and DIV 1000 gives 250. The three inline views are cross-joined, so
            // no row comes back if either unit lookup finds nothing.
            ps = conndbcensap.prepareStatement("SELECT (VALOR_SUM * MULT) / DIV AS VALOR   FROM (   \t SELECT NVL(SUM(VALOR),0) AS VALOR_SUM   \t FROM (   \t \tSELECT VALOR   \t\tFROM CENBDM_MEDICION_S   \t\tWHERE COD_MEDIDA = ?   \t\t\tAND FECHA BETWEEN ? AND ?   \t\t\tAND COD_PART_MES_AGR = COD_PART_MES_AGR   \t\t\tAND COD_MEDIDA = COD_MEDIDA   \t\t\tAND FECHA = FECHA   \t\tUNION ALL   \t\tSELECT VALOR   \t\tFROM CENBDM_MEDICION_C   \t\tWHERE COD_MEDIDA = ?   \t\t\tAND FECHA BETWEEN ? AND ?   \t\t\tAND COD_PART_MES_AGR = COD_PART_MES_AGR   \t\t\tAND COD_MEDIDA = COD_MEDIDA   \t\t\tAND FECHA = FECHA   \t\t\tAND CALEN_DESP = CALEN_DESP   \t\t)   ),   (SELECT CTE_VALOR_MULT AS MULT    FROM CENBDT_UNIDAD, CENBDM_MEDIDAS    WHERE CENBDT_UNIDAD.COD_UNIDAD = CENBDM_MEDIDAS.COD_UNIDAD    AND CENBDM_MEDIDAS.COD_MEDIDA = ? ),    (SELECT CTE_VALOR_MULT AS DIV    FROM CENBDT_UNIDAD    WHERE COD_UNIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_unit_Kwh') )",
                          nBrowseMode,
                          ResultSet.CONCUR_READ_ONLY);

            // Under JDBC, 0 means no row limit.
            ps.setMaxRows(0);

    }

    /**
     * Borrows a pool connection only when none was supplied and none is held. A failure goes into
     * strError and returns false.
     */
    private boolean openConnections() {

        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcensap == null) {
                    conndbcensap = refPool.getConnection("dbcensap","CENSAP_VC_GET_ACUMULATED_MEASURE_METHOD");
                }
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * Frees and forgets a pooled connection. A supplied connection is kept untouched.
     */
    private boolean closeConnections() {

        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcensap != null) {
                    refPool.freeConnection("dbcensap","CENSAP_VC_GET_ACUMULATED_MEASURE_METHOD",conndbcensap);
                }
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcensap = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)vArguments.get(0);

            // Fewer or more than three values raise code 1. The catch below rethrows it unchanged
            // instead of wrapping it as code -2.
            if (vQueryArgument.size() != 3) {
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            }

            // The measure code is parsed as a Double and truncated, so "17.9" binds 17. It is
            // bound at positions 1, 4 and 7, which are the two measurement tables and the unit
            // lookup.
            ps.setLong(1, new Double((String)vQueryArgument.get(2)).longValue());
            // Both tables receive the same start and end timestamps, at positions 2 and 3 and at 5
            // and 6, and BETWEEN includes both ends.
            ps.setTimestamp(2, new java.sql.Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(0)).getTime()));
            ps.setTimestamp(3, new java.sql.Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
            ps.setLong(4, new Double((String)vQueryArgument.get(2)).longValue());
            ps.setTimestamp(5, new java.sql.Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(0)).getTime()));
            ps.setTimestamp(6, new java.sql.Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
            ps.setLong(7, new Double((String)vQueryArgument.get(2)).longValue());

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENSAP_VC_GET_ACUMULATED_MEASURE");

                            vResultSetQuery.add(1,ps.executeQuery());


            vResultSetAux.add(0,vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            // Bad argument values, such as a non-numeric code (NumberFormatException) or a
            // non-String element (ClassCastException), land here as code -2.
            throw new GcqsQuerySystemException(-2,ex.toString());
        }
    }
}
