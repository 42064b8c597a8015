/*
 * Runs a document search over one element and the chain of elements reached from it through parent
 * codes. The search can filter by argument type, by active flag and by a date range, and returns
 * the result as a named JDBC ResultSet for the query system. Arguments arrive through init or
 * execute(method, args). prepare checks them, gets a connection and binds them, and executeQuerys
 * runs the statement and stores the result that getResultSet and getResults read. The connection
 * is either borrowed from the "dbcensap" pool or supplied by the caller through setConnection, and
 * the bSetConnection flag decides which.
 */
package com.cydenex.ocen.sap.qs;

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
 * Title:        CENSAP_VC_DOCUMENTS_SEARCH
 * Description:  Runs the document search query.
 * It has to implements the IExecutorMethod interface.
 */
public class CENSAP_VC_DOCUMENTS_SEARCH implements IExecutorMethod {

    /**
     * Messages from the last open or close attempt. openConnections and closeConnections each
     * reset it to empty before appending.
     */
    private String         strError          = null;
    private String         strMethodName     = null;
    /**
     * Argument blocks. This query accepts exactly one block, itself a Vector of nine Strings.
     */
    private Vector         vArguments        = null;
    /**
     * Shape is [[queryName, ResultSet]]. It stays null until executeQuerys succeeds.
     */
    private Vector         vResultSet        = null;

    /**
     * When true, the connection came from setConnection, and open and close never touch the pool.
     */
    private boolean        bSetConnection    = false;

    private PreparedStatement ps = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcensap = null;

    /**
     * Constructor
     */
    public CENSAP_VC_DOCUMENTS_SEARCH() {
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
     * A null argument is ignored. Otherwise a pooled connection still held is freed first, because
     * once the flag is set closeConnections no longer frees anything. From then on the caller owns
     * the connection.
     */
    public void setConnection(java.sql.Connection        conn) {

        if (conn != null) {
            closeConnections();
            conndbcensap = conn;
            bSetConnection = true;
        }
    }

    /**
     * A one-element Vector holding 0, matching the setMaxRows(0) call in prepare.
     */
    public Vector getMaxNumberOfRecords() {

        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Only the name CENSAP_VC_DOCUMENTS_SEARCH is accepted; any other name raises code 13.
     * Requires a prior successful execute.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

        if (strQueryName.equals("CENSAP_VC_DOCUMENTS_SEARCH")) {
            return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
        } else {
            throw new NameNotFoundException(13,strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closes only the statement and keeps the connection, so openConnections reuses conndbcensap.
     * The method name and arguments stored by init are reused. SQLExceptions become code -1, and
     * query-system errors pass through unchanged.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

        try {
            if (ps != null) {
                ps.close();
                ps = null;
            }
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

    /**
     * Unlike execute(int), this goes through closeStatements, which also frees a pooled
     * connection, so prepare borrows a connection again.
     */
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

        // closeConnections resets strError, so the statement message is saved here and prefixed
        // afterwards. A failed statement close plus a failed pool free therefore report both
        // messages in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    /**
     * Checks run in this order: exactly one block (code 6), then an available connection, then
     * nine values (code 1). A non-String value throws ClassCastException, which is reported as
     * code 12 because bArrayExpected stays false.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
        }
        if (!openConnections()) {
            throw new SQLException(strError);
        }

        Vector vQueryArgument = (Vector)vArguments.get(0);
        boolean bArrayExpected = false;

        if (vQueryArgument.size() != 9) {
            throw new GcqsQuerySystemException(1,"Invalid number of arguments");
        }

        try {
            // Each optional filter is "0 = ? OR ...", so a flag of "0" turns it off; for example
            // argument 2 = "0" ignores argument 3. This result set takes nBrowseMode and is
            // read-only.
            ps = conndbcensap.prepareStatement("SELECT DOC.ID_DOCUMENT,   \t TDOC.DESCRIPCION AS TYPE_DOCUMENT,   \t DOC.BENEFICIARY,   \t DOC.TYPE_BENEFICIARY,   \t TBEN.VISTA,   \t DOC.EMISSION_DATE,   \t DOC.NUM_DOCUMENT,   \t DOC.INITIAL_DATE,   \t DOC.END_DATE,   \t DOC.ACTIVE,   \t DECODE( DOC.DESCRIPTION, NULL, '', SUBSTR(DOC.DESCRIPTION, 0 , 50)) AS DESCRIPTION,   \t DOC.OPTIMIST_LOCK,   \t TARG.DESCRIPCION AS TYPE_ARGUMENT,   \t TARG.ORDEN AS ORDER_ARGUMENT,    DECODE(ELEM.COD_TIPO_ELEMENTO, ? , ELEM.NOM_FUNCIONAL, '') AS DERIVACION,    DECODE(ELEM.COD_TIPO_ELEMENTO, ? , ELEM.COD_FUNCIONAL, '') AS COD_DERIVACION,    DOC.SIPAD_CODE   FROM CENSAP_VC_DOCUMENT DOC,   \t CENBDT_V_SAP_VC_TYPE_DOCUMENT TDOC,   \t CENBDT_V_SAP_VC_TYPE_ARGUMENT TARG,   \t CENBDT_V_SAP_VC_TBENEFICIARY TBEN,   \t CENSAP_VC_DOCUMENT_ARG ARG,    (select id_Secuencial_elementos, id_secuencial_inventario, NOM_FUNCIONAL, COD_FUNCIONAL, COD_TIPO_ELEMENTO   \t FROM CENBDE_V_ELEMENTOS   \t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?   \t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ELEM   WHERE DOC.TYPE_DOCUMENT = TDOC.CODIGO    AND DOC.ID_NODE = ELEM.ID_SECUENCIAL_ELEMENTOS    AND ARG.ID_DOCUMENT = DOC.ID_DOCUMENT    AND TBEN.CODIGO (+) = DOC.TYPE_BENEFICIARY    AND TARG.CODIGO = ARG.TYPE_ARGUMENT    AND ( 0 = ? OR TARG.CODIGO = ? )    AND ( 0 = ? OR DOC.ACTIVE = ? )    AND ( 0 = ? OR INITIAL_DATE BETWEEN TO_DATE(?, 'YYYY-MM-DD') AND TO_DATE(?, 'YYYY-MM-DD') )", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps.setMaxRows(0);
            bArrayExpected = false;
            // Index 0 fills both DECODE placeholders, so DERIVACION and COD_DERIVACION are filled
            // only for elements of that type code. Index 1 is the START WITH element id. Indexes 2
            // to 8 fill the three flag filters in SQL order: argument type, active, and the from
            // and to dates in YYYY-MM-DD.
            ps.setString(1, (String)vQueryArgument.get(0));
            bArrayExpected = false;
            ps.setString(2, (String)vQueryArgument.get(0));
            bArrayExpected = false;
            ps.setString(3, (String)vQueryArgument.get(1));
            bArrayExpected = false;
            ps.setString(4, (String)vQueryArgument.get(2));
            bArrayExpected = false;
            ps.setString(5, (String)vQueryArgument.get(3));
            bArrayExpected = false;
            ps.setString(6, (String)vQueryArgument.get(4));
            bArrayExpected = false;
            ps.setString(7, (String)vQueryArgument.get(5));
            bArrayExpected = false;
            ps.setString(8, (String)vQueryArgument.get(6));
            bArrayExpected = false;
            ps.setString(9, (String)vQueryArgument.get(7));
            bArrayExpected = false;
            ps.setString(10, (String)vQueryArgument.get(8));
        } catch (ClassCastException ex) {
            throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12,(bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    /**
     * Borrows from the pool only when no connection was supplied and none is held. A failure is
     * recorded in strError and returned as false instead of being thrown.
     */
    private boolean openConnections() {

        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcensap == null) {
                    conndbcensap = refPool.getConnection("dbcensap","CENSAP_VC_DOCUMENTS_SEARCH");
                }
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * Frees the pooled connection and forgets it. A supplied connection is left open and kept.
     */
    private boolean closeConnections() {

        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcensap != null) {
                    refPool.freeConnection("dbcensap","CENSAP_VC_DOCUMENTS_SEARCH",conndbcensap);
                }
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcensap = null;
        }

        return bOk;
    }

    /**
     * vResultSet is replaced only after executeQuery returns. SQL errors map to code -1 and
     * anything else maps to code -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENSAP_VC_DOCUMENTS_SEARCH");

                            vResultSetQuery.add(1,ps.executeQuery());


            vResultSetAux.add(0,vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2,ex.toString());
        }
    }
}
