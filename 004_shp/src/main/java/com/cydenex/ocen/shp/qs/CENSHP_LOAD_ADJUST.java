/*
 * Looks up header details for one load id: its code, the contractor description, the vessel name,
 * and two measurement timestamps formatted as text. The call flow and shared state match the other
 * executor classes in this package. A single argument block with one value is validated, bound and
 * run in execute. The open ResultSet is stored as a [name, ResultSet] pair and returned by
 * getResultSet only under the name "CENSHP_LOAD_ADJUST".
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_LOAD_ADJUST implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;

    /**
     * Set only by setConnection; while true, the pool is bypassed and the caller keeps ownership
     * of the connection.
     */
    private boolean bSetConnection = false;

    private PreparedStatement ps0 = null;

    /**
     * The pool name "dbcenshp" and this class name are passed on every get and free call.
     */
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenshp = null;

    public CENSHP_LOAD_ADJUST() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Any pooled connection is freed before the caller's connection is adopted, because
     * closeConnections still sees the flag as false at that point.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenshp = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * vResultSet is null until an execute succeeds, so this lookup only works afterwards; any
     * other name raises NameNotFoundException with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENSHP_LOAD_ADJUST"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Order is close, prepare, run. Closing first releases the earlier statement and its ResultSet
     * and returns a pooled connection, so each run starts on a freshly obtained connection.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Overrides the stored arguments for this and later executions; they are validated in prepare
     * and executeQuerys.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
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

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Also returns a pooled connection, not just the statement. The statement's error text is kept
     * across the strError reset done by closeConnections, so both messages end up in the thrown
     * SQLException.
     */
    public void closeStatements() throws SQLException {
        strError = new String();

        boolean bError = false;

        try {
            if (ps0 != null)
                ps0.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // A count other than one block is rejected with code 6 before any connection is taken.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        if (!openConnections())
            throw new SQLException(strError);

        // Joins the same load to its process rows twice: PRO supplies LOAD_START_DATE from the row
        // with F_AD 'A', and PRO2 supplies LOAD_END_DATE from the row with F_AD 'D'. All joins are
        // inner, so a load missing either row returns no rows. Two 'A' rows and one 'D' row would
        // return two rows. CAR2 is the same load as CAR by ID_CARGA, and only links CAR to PRO2.
        ps0 = conndbcenshp.prepareStatement("select CAR.cod_carga CODE ,   \t CONT.EMP_DES_CONTRATA TOLLER_DES ,   \t SHP.NOMBRE VESSEL_DES ,   \t TO_CHAR ( PRO.FECHA_MEDICIONES , 'DD/MM/YYYY HH24.MI.SS' ) LOAD_START_DATE ,   \t TO_CHAR ( PRO2.FECHA_MEDICIONES , 'DD/MM/YYYY HH24.MI.SS' ) LOAD_END_DATE   from censhp_carga CAR ,   \t censhp_buque SHP ,   \t cenbdt_contrata_empresa CONT ,   \t cenbde_inventario INV ,   \t CENSHP_PROCESO_CARGA PRO ,   \t censhp_carga CAR2 ,    \t CENSHP_PROCESO_CARGA PRO2\t   where PRO.ID_CARGA = ?    AND CAR.ID_CARGA = PRO.ID_CARGA    and CAR.ID_BUQUE= shp.ID_INV_BUQUE    and SHP.ID_INV_BUQUE = INV.ID_SECUENCIAL_INVENTARIO    and SHP.ID_INV_BUQUE = INV.ID_SECUENCIAL_INVENTARIO    and SHP.CLIENTE = CONT.COD_CONTRATA    AND CAR.ID_CARGA = CAR2.ID_CARGA    AND CAR2.ID_CARGA = PRO2.ID_CARGA    AND PRO.F_AD = 'A'    AND PRO2.F_AD = 'D'", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        // Zero is the JDBC value for no row limit.
        ps0.setMaxRows(0);
    }

    /**
     * Failures are reported through the boolean and strError, and prepare turns false into an
     * SQLException.
     */
    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenshp == null)
                    conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_LOAD_ADJUST");
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * The field is cleared even if freeing fails, so a later openConnections asks the pool for a
     * new connection.
     */
    private boolean closeConnections() {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenshp != null)
                    refPool.freeConnection("dbcenshp", "CENSHP_LOAD_ADJUST", conndbcenshp);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenshp = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);

            Vector vQueryArgument = null;

            // The single block must hold exactly one value, the load id, or code 1 is raised.
            vQueryArgument = (Vector) vArguments.get(0);

            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            // Parsing through Double accepts "7" or "7.5" and binds 7 (fractions truncate); text
            // that is not a number raises NumberFormatException, surfaced as code -2.
            ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

            Vector vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0, "CENSHP_LOAD_ADJUST");
            vResultSetQuery.add(1, ps0.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            // Assigned only after the query succeeds, so getResults never sees a partly built
            // vector.
            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            // SQL errors map to -1; other runtime failures such as bad casts or parsing map to -2.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
