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

/**
 * GCQS method query (document, data structure and method query)
 *
 * <PRE>    Description
 *
 * Ambas consultas reciben el código de nodo.
 *
 * QUERY 1: devuelve los tipos de turno asociados al nodo.
 *
 * QUERY 2: devuelve los turnos del calendario cuyo tipo de turno está asociado al nodo.
 *
 * </PRE>
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class CENOPE_MET_CONFIG_TURNOS_NODO implements IExecutorMethod {

    // Holds the message of the last open or close attempt. Each method that fills it resets it
    // first.
    private String strError = null;

    private String strMethodName = null;

    private Vector vArguments = null;

    private Vector vResultSet = null;

    // When true, the connection belongs to the caller and is never taken from or returned to the
    // pool. Nothing here resets it to false.
    private boolean bSetConnection = false; //tells us if the connection was set.

    // Prepared for CENOPE_QRY_TIPO_TURNO (S1). Closing it also closes its result set.
    private PreparedStatement ps0 = null;

    // Prepared for CENOPE_QRY_CALENDARIO_TURNOS (S2). Both statements share one connection, and
    // their result sets are open at the same time.
    private PreparedStatement ps1 = null;

    private Pool refPool = Pool.getInstance();

    private Connection conndbcenope = null;

    /**
     * Stores the main values for the process execution.
     *
     * @param strMethod       the external name method to be executed.
     * @param vArgumentValues the parameters in vectorial form.
     * @param lUserId         an identification number for an user.
     * @param strUserName     an user name.
     * @param lProfileId      an identification number for the profile of security.
     * @param strLanguage     the language used (es, en, part of locale).
     * @param strCountry      the country used (ES, US, part of locale).
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Sets a connection (the previous should be closed) so that this can be used as a starting point to
     * execute the method. This allows executing this method inside another transaction (if the connection
     * is in transactional mode).
     *
     * @param conn a connection to a database.
     */
    public void setConnection(Connection conn) {
        // A null connection is ignored. A pooled connection already held is freed before the
        // external one replaces it.
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Gets the maximum number of records that should be read for each statement this specific method
     * implementation contains. In other words, if a class implements an external method formed by
     * methods it exists at least one record that have less restrictions than it is expected by the
     * external method. When evaluating the table/s of the record that have less restricted for these
     * classes it can be determined the number of records that should be read to reflect the external
     * method restrictions. The order in which these numbers appear correspond to the order statements
     * appear in this class file.
     *
     * @return a vector with a numeric value for each statement implemented as numbers (Integer objects
     *         allowed) (if the statement does not have restrictions, the value returned should be 0).
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(2);
        // Holds one 0 per statement, in the order S1, S2, because neither query has a row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Gets a result set generated for a statement using their names.
     *
     * @return the resultset associated to this name.
     * @throws NameNotFoundException if the name given does not exist or it does not correspond to a result set.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // CENOPE_QRY_TIPO_TURNO maps to index 0 and CENOPE_QRY_CALENDARIO_TURNOS to index 1; slot
        // 1 of each pair is the result set. Names must match exactly. This is valid only after a
        // successful execute.
        if (strQueryName.equals("CENOPE_QRY_TIPO_TURNO")) {
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else if (strQueryName.equals("CENOPE_QRY_CALENDARIO_TURNOS")) {
            return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
        }
        throw new NameNotFoundException(13, strQueryName);

    }

    /**
     * Execute the method associated to this class using the arguments supplied.
     *
     * @return true.
     * @exception GcqsQuerySystemException.
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Execute the method associated to this class using the arguments supplied.
     *
     * @param nBrowseMode the browse mode used to open the resultset.
     *                    <UL>
     *                    <LI>ResultSet.TYPE_FORWARD_ONLY  <I>(default)
     *                    <LI>ResultSet.TYPE_SCROLL_INSENSITIVE
     *                    <LI>ResultSet.TYPE_SCROLL_SENSITIVE
     *                    </UL>
     * @return true.
     * @exception GcqsQuerySystemException.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Uses the arguments stored by init. Like the three-argument form, it closes the previous
            // statements first.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /**
     * Execute the method associated to this class using the arguments supplied.
     *
     * @param strMethod       the external name method to be executed.
     * @param vArgumentsParam a vector with arguments. <UL> <LI>vArguments.get(0) --> Equivalent to
     *                        <EM>Statement</EM> S1. Is itself a vector that have 1 arguments in this
     *                        order: <OL> <LI>S1.param(1) --> nodID. <LI>(S1) vArguments.get(0).get(0)
     *                        <LI>vArguments.get(1) --> Equivalent to <EM>Statement</EM> S2. Is itself a
     *                        vector that have 1 arguments in this order: <OL> <LI>S2.param(1) --> nodId.
     *                        <LI>(S2) vArguments.get(1).get(0) </UL> </OL>
     * @return true.
     * @exception GcqsQuerySystemException.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Execute the method associated to this class using the arguments supplied.
     *
     * @param strMethod       the external name method to be executed.
     * @param vArgumentsParam a vector with arguments. <UL> <LI>vArguments.get(0) --> Equivalent to
     *                        <EM>Statement</EM> S1. Is itself a vector that have 1 arguments in this
     *                        order: <OL> <LI>S1.param(1) --> nodID. <LI>(S1) vArguments.get(0).get(0)
     *                        <LI>vArguments.get(1) --> Equivalent to <EM>Statement</EM> S2. Is itself a
     *                        vector that have 1 arguments in this order: <OL> <LI>S2.param(1) --> nodId.
     *                        <LI>(S2) vArguments.get(1).get(0) </UL> </OL>
     * @param nBrowseMode     the browse mode used to open the resultset.
     *                        <UL>
     *                        <LI>ResultSet.TYPE_FORWARD_ONLY  <I>(default)
     *                        <LI>ResultSet.TYPE_SCROLL_INSENSITIVE
     *                        <LI>ResultSet.TYPE_SCROLL_SENSITIVE
     *                        </UL>
     * @return true.
     * @exception GcqsQuerySystemException.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closes both statements and frees any pooled connection, which invalidates earlier
            // result sets. If this fails, the call ends with code -1 before the new arguments are
            // stored.
            closeStatements();
            //Init the vectors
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

    /**
     * Gets a vector structure of results generated for the external method execution.
     * <PRE>
     * vReturn.get(0) --&gt; Is itself a vector that have relation to the *Statement* S1. Inside
     * vReturn.get(0) there are two values. It contains the data corresponding to the execution of a
     * *Statement*. If the data contained is a result set the number of rows depends on the execution of
     * the statement. index 0 (of this vector) contains the name of the statement that have obtained the
     * data at the index 1 (of this vector). Finally, the index 1 (of this vector) contains the result set
     * obtained by the execution of the statement.
     * </PRE>
     *
     * @return the vector result.
     * @see IExecutorMethod#getResults
     */
    public Vector getResults() {
        return vResultSet;
    }

    /**
     * This method closes all the database statements and frees the pooled connection (unless it was
     * set from outside).
     *
     * @exception SQLException.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        //close the statements
        try {
            if (ps0 != null) {
                ps0.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
                    + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;
        // Each statement is closed in its own try, so a failure on ps0 still lets ps1 be closed.
        try {
            if (ps1 != null) {
                ps1.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
                    + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so neither statement is closed twice.
        ps1 = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    /**
     * This method prepares all the queries in its structure.
     *
     * @param nBrowseMode the browse mode used to open the resultset.
     *                    <UL>
     *                    <LI>ResultSet.TYPE_FORWARD_ONLY  <I>(default)
     *                    <LI>ResultSet.TYPE_SCROLL_INSENSITIVE
     *                    <LI>ResultSet.TYPE_SCROLL_SENSITIVE
     *                    </UL>
     * @exception SQLException (GcqsQuerySystemException also occurs).
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        //Check arguments
        if (vArguments.size() != 2) {
            // Exactly two argument blocks, one per statement, are required. This is checked before
            // any connection is taken.
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }
        if (!openConnections()) {
            throw new SQLException(strError);
        }

        //Start prepare the statements ------------------------------------------------------------------------------------------------
        //prepare: QUERY1 CENOPE_QRY_TIPO_TURNO-------------------------------------------------------------------
        ps0 = conndbcenope.prepareStatement(

                "SELECT ID_TIPO_TURNO, " + "   DES_TIPO_TURNO, " + "   COD_NODO_ASOCIADO, "
                        + "   TURNO_POR_DEFECTO, " + "   COLOR, " + "   OPTIMIST_LOCK " + "   FROM CENOPE_RELA_TIPOS_TURNO "
                        + "   WHERE COD_NODO_ASOCIADO = ?",

                nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // 0 means no row limit. S1 lists the shift types attached to the given node.
        ps0.setMaxRows(0);
        //prepare: QUERY2 CENOPE_QRY_CALENDARIO_TURNOS-----------------------------------------------------------------------------
        ps1 = conndbcenope.prepareStatement(

                "SELECT TURNOS.ID_TURNO, " + "   TIPO.ID_TIPO_TURNO, " + "   TURNOS.FECHA, "
                        + "   TIPO.COLOR, " + "   TURNOS.OPTIMIST_LOCK " + "   FROM CENOPE_RELA_TURNOS TURNOS, "
                        + "   CENOPE_RELA_TIPOS_TURNO TIPO " + "   WHERE TIPO.ID_TIPO_TURNO = TURNOS.ID_TIPO_TURNO "
                        + "   AND TIPO.COD_NODO_ASOCIADO = ?",

                nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Through the join on ID_TIPO_TURNO, S2 returns only shifts whose type belongs to the
        // given node.
        ps1.setMaxRows(0);

    }

    /**
     * This method opens all the database connections neccesary for the external method execution.
     *
     * @return a boolean value indicating true if all the connection were opened properly, false
     *         otherwise.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        //open the connections (if neccesary)
        if (!bSetConnection) {
            try {
                // Reuses a connection already held. The pool is used only when none is held and
                // none was supplied externally.
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CONFIG_TURNOS_NODO");
                }
            } catch (Exception excp) {
                // The failure is recorded rather than thrown. prepare turns the false return into
                // an SQLException, and the caller sees code -1.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * This method closes all the database connections neccesary for the external method execution.
     *
     * @return a boolean value indicating true if all the connection were closed properly, false
     *         otherwise.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        //close the connections (if neccesary)
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_CONFIG_TURNOS_NODO", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing failed, so the connection is not freed twice. An external
            // connection is left alone.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Executes all the statements prepared in this class.
     *
     * @return true.
     * @exception GcqsQuerySystemException.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // Results go into a local vector and are published only when both statements succeed.
            // Otherwise the previous results stay visible.
            Vector vResultSetAux = new Vector(2); //declare the vector with the structure of the results
            //STATEMENT: S1 CENOPE_QRY_TIPO_TURNO--------------------------------------------------------------------------------------------------------
            Vector vQueryArgument = (Vector) vArguments.get(0);
            // Each block must hold exactly one value, the node code, passed as a String.
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }
            // The string is parsed as a double and truncated toward zero: "12.9" binds 12 and
            // "1e3" binds 1000. Values above 2^53 lose precision, so "9007199254740993" binds
            // 9007199254740992. A non-numeric, null or non-String value raises an exception that
            // ends as code -2.
            ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_TIPO_TURNO");
            // S1 executes before S2's block is checked. A bad S2 block therefore fails after S1
            // has run, and S1's result set is not published.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            //STATEMENT: S2 CENOPE_QRY_CALENDARIO_TURNOS-------------------------------------------------------------------------------------------------
            Vector vQueryArgument1 = (Vector) vArguments.get(1);
            if (vQueryArgument1.size() != 1) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }
            // Follows the same parsing rules as S1. The two blocks may carry different node codes,
            // since each query binds its own.
            ps1.setLong(1, new Double((String) vQueryArgument1.get(0)).longValue());
            Vector vResultSetQuery1 = new Vector(2);
            vResultSetQuery1.add(0, "CENOPE_QRY_CALENDARIO_TURNOS");
            vResultSetQuery1.add(1, ps1.executeQuery());
            vResultSetAux.add(1, vResultSetQuery1);
            //both results are stored --------------------------------------------------------------------------------------------------------------
            vResultSet = vResultSetAux;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            // Validation errors keep their own code (1) instead of being wrapped as -2.
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
        return true;
    }

}
