/*
 * Runs one fixed, parameterless SELECT over CENOPE_PADI_ENEL_CONF_ARRA_HID and hands back its open
 * ResultSet under the query name CENOPE_QRY_GET_ALL_PADI_ARRA_HID. Each execute first closes the
 * previous statement and releases its pooled connection. Then prepare checks the argument blocks,
 * gets a connection and builds the statement, and executeQuerys runs it and stores the result. The
 * connection comes from the dbcenope pool unless setConnection supplied one, in which case this
 * class neither opens nor frees it. Statement and connection stay open after execute so the
 * ResultSet can be read, until the next execute or an explicit closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_GET_ALL_PADI_ARRA_HID implements IExecutorMethod {
    /**
     * Scratch error text; openConnections and closeConnections each reset it, so it holds only
     * messages from the latest open or close step.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Argument blocks, one per query: prepare requires exactly one, and executeQuerys requires
     * that block to be an empty Vector because the query has no placeholders.
     */
    private Vector	vArguments = null;
    /**
     * Null until an execute succeeds; then a one-element Vector whose entry is the Vector [query
     * name, ResultSet].
     */
    private Vector	vResultSet = null;

    /**
     * Once true, openConnections and closeConnections skip the pool, so the caller alone opens and
     * closes that connection.
     */
    private boolean bSetConnection = false;
    /**
     * Left open after execute because, under JDBC, closing a statement also closes the ResultSet
     * it produced.
     */
    private java.sql.PreparedStatement ps = null;

    private isf.db.Pool refPool = isf.db.Pool.getInstance();
    private java.sql.Connection	conndbcenope = null;

    /**
     * Only the method name and argument blocks are kept; the user, profile and locale values are
     * not used.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        //Save the parameters
        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored. On the first call bSetConnection is still false, so any pooled
     * connection held from an earlier run is freed before the field is overwritten and lost.
     */
    public void setConnection(java.sql.Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * One entry, for the single query, holding 0.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Requires a prior successful execute, since vResultSet is null before that. The name match is
     * exact and case-sensitive; any other name raises NameNotFoundException with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_GET_ALL_PADI_ARRA_HID"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);

        throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Reuses the method name and arguments stored by init or by an earlier execute.
     */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            // Closing first also closes the ResultSet an earlier run returned; a failure there
            // surfaces as code -1 before anything is prepared.
            closeStatements();
            //Prepare the querys
            prepare(nBrowseMode);

            //Execute the querys
            return executeQuerys();
        }
        catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (java.sql.SQLException ex) {
            // SQL failures from closing, connecting or preparing become code -1 carrying the
            // exception text.
            throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            //Close the statements
            closeStatements();

            //Save the parameters
            this.strMethodName = strMethod;
            // Stored before prepare so its argument-count check sees the new blocks.
            this.vArguments = vArgumentsParam;

            //Prepare the querys
            prepare(nBrowseMode);

            //Execute the querys
            return executeQuerys();
        }
        catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (java.sql.SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws java.sql.SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (ps != null)
                ps.close();
        }
        catch (java.sql.SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so the next call does not close this statement again.
        ps = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, so the statement message is saved and prefixed back;
        // e.g. a failed ps.close followed by a clean pool release still throws, with just the
        // statement message.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new java.sql.SQLException(strError);
    }

    /**
     * Exactly one argument block matches the one query; any other count gives code 6. A failed
     * pool checkout is rethrown as SQLException carrying strError.
     */
    private void prepare(int nBrowseMode)  throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
        //Verify if the arguments were entered correctly
        if (vArguments.size() != 1)
            throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        //Prepare the querys that the method needs
        if (!openConnections())
            throw new java.sql.SQLException(strError);

        ps = conndbcenope.prepareStatement("SELECT " +
                                           "   CENOPE_PADI_ENEL_CONF_ARRA_HID.ID_CONF_ARRAN_HIDRO, " +
                                           // trae nombre PRODUCCION a través del cod medida
                                           "   (SELECT CENBDM_MEDIDAS.DES_MEDIDA FROM CENBDM_MEDIDAS WHERE CENBDM_MEDIDAS.COD_MEDIDA=CENOPE_PADI_ENEL_CONF_ARRA_HID.PRODUCCION) AS PRODUCCION, " +
                                           "   CENOPE_PADI_ENEL_CONF_ARRA_HID.PRODUCCION AS PROD, " +
                                           // trae nombre SINCRONO a través del cod medida
                                           "   (SELECT CENBDM_MEDIDAS.DES_MEDIDA FROM CENBDM_MEDIDAS WHERE CENBDM_MEDIDAS.COD_MEDIDA=CENOPE_PADI_ENEL_CONF_ARRA_HID.SINCRONO) AS SINCRONO, " +
                                           "   CENOPE_PADI_ENEL_CONF_ARRA_HID.SINCRONO AS SINC, " +
                                           // trae nombre BOMBEO a través del cod medida
                                           "   (SELECT CENBDM_MEDIDAS.DES_MEDIDA FROM CENBDM_MEDIDAS WHERE CENBDM_MEDIDAS.COD_MEDIDA=CENOPE_PADI_ENEL_CONF_ARRA_HID.BOMBEO) AS BOMBEO, " +
                                           "   CENOPE_PADI_ENEL_CONF_ARRA_HID.BOMBEO AS BOMB, " +
                                           // trae nombre NOM_FUNCIONAL a través del id_secuencial
                                           "   (SELECT CENBDE_ELEMENTOS.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS=CENOPE_PADI_ENEL_CONF_ARRA_HID.ID_SECUENCIAL) AS NOM_FUNCIONAL, " +
                                           "   CENOPE_PADI_ENEL_CONF_ARRA_HID.ID_SECUENCIAL AS COD_FUNCIONAL, " +
                                           "   CENOPE_PADI_ENEL_CONF_ARRA_HID.OPTIMIST_LOCK " +
                                           " FROM " +
                                           "      CENOPE_PADI_ENEL_CONF_ARRA_HID",
                                           nBrowseMode,
                                           ResultSet.CONCUR_READ_ONLY);
        // Zero means no JDBC row limit, so every row of the table is returned.
        ps.setMaxRows(0);
    }

    /**
     * Checks out from the dbcenope pool only when no caller connection is set and none is already
     * held; exceptions become false plus a message in strError instead of being thrown.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_ALL_PADI_ARRA_HID");
            }
            catch(Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * The field is nulled even if freeConnection throws, so a failed release is reported once and
     * not attempted again. A caller-supplied connection is left open.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_GET_ALL_PADI_ARRA_HID", conndbcenope);
            }
            catch(Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
        try {
            //We prepare the vector that will return all the results
            Vector vResultSetAux = new Vector(1);

            // A block that is not a Vector throws ClassCastException, reported as code -2.
            Vector vQueryArgument = (Vector)vArguments.get(0);

            //Verify if the correct blocks of arguments were placed
            if (vQueryArgument.size() != 0)
                throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");

            // Prepare the vector that contains in the first position the query
            // name and in the second the data.
            Vector vResultSetQuery = new Vector(2);

            //Save the query name into the vector
            vResultSetQuery.add(0, "CENOPE_QRY_GET_ALL_PADI_ARRA_HID");

            //Execute the query.
            vResultSetQuery.add(1, ps.executeQuery());

            //Save the vector of results into the vector of all the queries of the method
            vResultSetAux.add(0, vResultSetQuery);

            // Replaced only after executeQuery succeeds, so on failure vResultSet keeps its
            // earlier value.
            vResultSet = vResultSetAux;

            return true;
        }
        catch (java.sql.SQLException sqlex) {
            // -1 marks database errors and -2 anything unexpected; the code-1 argument error
            // passes through unchanged.
            throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
