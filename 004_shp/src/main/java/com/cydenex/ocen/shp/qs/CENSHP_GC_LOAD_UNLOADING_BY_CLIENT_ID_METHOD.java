/*
 * Runs one fixed query that reports, for one ID_DESCARGA value, the energy, volume, start and end
 * measurement times and derived hour counts, and exposes the open ResultSet through the
 * query-executor interface. Each execute closes the previous statement and returns any pooled
 * connection. Then prepare checks that there is one argument block, borrows a connection unless
 * one was supplied, and prepares the SQL. executeQuerys binds the one argument to all three
 * placeholders and runs the query. The result is kept as a single name/ResultSet pair for
 * getResultSet and getResults, and the statement and borrowed connection stay open until the next
 * execute or closeStatements.
 */
package com.cydenex.ocen.shp.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.util.Vector;

public class CENSHP_GC_LOAD_UNLOADING_BY_CLIENT_ID_METHOD
        implements IExecutorMethod {

    private String errorMessage = null;
    private String methodName = null;
    /**
     * Expected to hold one block with one String, the value compared with ID_DESCARGA in the
     * query.
     */
    private Vector arguments = null;
    private Vector resultSets = null;
    /**
     * Set by setConnection; while true, the supplied connection is used as is and never returned
     * to the pool by this class.
     */
    private boolean connectionSet = false;
    private java.sql.PreparedStatement preparedStatement = null;
    private isf.db.Pool pool = isf.db.Pool.getInstance();
    private java.sql.Connection connection = null;

    public void init(String method, Vector argumentValues, long userId,
            String userName, long profileId, String language, String country) {
        methodName = method;
        arguments = argumentValues;
    }

    /**
     * Frees any borrowed connection first, so switching to a supplied one does not keep a pool
     * connection; a null argument changes nothing.
     */
    public void setConnection(java.sql.Connection conn) {
        if (conn != null) {
            closeConnections();
            connection = conn;
            connectionSet = true;
        }
    }

    public java.util.Vector getMaxNumberOfRecords() {
        Vector maxNumberOfRecords = new Vector(1);
        maxNumberOfRecords.add(0, new Integer(0));
        return maxNumberOfRecords;
    }

    public java.sql.ResultSet getResultSet(String queryName)
            throws isf.domain.gcqs.NameNotFoundException {
        // The two literals join into the same name that executeQuerys stores; reading the pair
        // before a successful execute fails because resultSets is still null.
        if (queryName.equals("CENSHP_GC_LOAD_UNLOADING_BY_CLIENT_"
                + "ID_QUERY")) {
            return (ResultSet) ((Vector) resultSets.get(0)).get(1);
        }
        throw new isf.domain.gcqs.NameNotFoundException(13L, queryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int browseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(browseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String method, Vector argumentsParam)
            throws GcqsQuerySystemException {
        return execute(method, argumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Stores the new method name and arguments only after the old statement is closed; the stored
     * values then serve later calls to execute(int).
     */
    public boolean execute(String method, Vector argumentsParam, int browseMode)
            throws GcqsQuerySystemException {
        try {
            closeStatements();
            methodName = method;
            arguments = argumentsParam;
            prepare(browseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults() {
        return resultSets;
    }

    public void closeStatements() throws java.sql.SQLException {
        errorMessage = new String();
        boolean errorFlag = false;
        try {
            if (preparedStatement != null) {
                preparedStatement.close();
            }
        } catch (java.sql.SQLException sqlException) {
            errorMessage = errorMessage + "Msg=" + sqlException.getMessage()
                    + ", Error code=" + sqlException.getErrorCode()
                    + ", State=" + sqlException.getSQLState() + "\r\n";
            errorFlag = true;
        }
        preparedStatement = null;
        // The pooled connection is returned even after a failed statement close. Any failure's
        // collected message is thrown as an SQLException.
        String strStmtError = errorMessage;
        boolean bConnOk = closeConnections();
        errorMessage = strStmtError + errorMessage;
        if ((errorFlag == false) && (bConnOk == true)) {
            return;
        }
        throw new java.sql.SQLException(errorMessage);
    }

    private void prepare(int browseMode) throws java.sql.SQLException,
            GcqsQuerySystemException {
        // Exactly one argument block is accepted, else code 6, checked before any connection is
        // borrowed.
        if (arguments.size() != 1) {
            throw new GcqsQuerySystemException(6L,
                    "Arguments blocks and number queries do not match");
        }
        if (openConnections() == false) {
            throw new java.sql.SQLException(errorMessage);
        }
        // The inner query joins each CENSHP_DESCARGA row to its 'A' and 'D' process rows for the
        // given ID, limited to FLG_CARGA_DESCARGA 'D', with DISTINCT folding repeats. Its scalar
        // subqueries take the 'A' row's FECHA_MEDICIONES as start and the 'D' row's as end. The
        // outer query returns both times as text but computes hours from the raw dates. Date
        // subtraction gives days, so an end 1.5 days after the start gives HORAS_TOTALES 36, and a
        // start and end on the same day d give HORAS_DESC_DIAS (d - (d - 1)) * 24 = 24.
        preparedStatement = connection.prepareStatement(
                "SELECT   " + " "
                + "TABLA_AUX.ENERGIA,   " + " "
                + "TABLA_AUX.VOLUMEN,   " + " "
                + "TO_CHAR(TABLA_AUX.FECHA_INICIAL, 'YYYY-MM-DD "
                + "HH24_MI_SS') AS FECHA_INICIAL,   " + " "
                + "TO_CHAR(TABLA_AUX.FECHA_FINAL, 'YYYY-MM-DD HH24_MI_SS') "
                + "AS FECHA_FINAL,   " + " "
                + "((TABLA_AUX.FECHA_FINAL - TABLA_AUX.FECHA_INICIAL)*24) "
                + "AS HORAS_TOTALES,   " + " "
                + "((TO_DATE(TO_CHAR(TABLA_AUX.FECHA_INICIAL, 'YYYY-MM-DD')"
                + ",'YYYY-MM-DD') - (TO_DATE(TO_CHAR(TABLA_AUX.FECHA_FINAL,"
                + "'YYYY-MM-DD'),'YYYY-MM-DD')-1))*24) "
                + "AS HORAS_DESC_DIAS   " + " "
                + "FROM   " + " "
                + "(SELECT DISTINCT   " + " "
                + "CENSHP_DESCARGA.ID_DESCARGA,   " + " "
                + "CENSHP_DESCARGA.ENERGIA_FINAL AS ENERGIA,   " + " "
                + "CENSHP_DESCARGA.VOLUMEN,   " + " "
                + "CENSHP_DESCARGA.MASA_FINAL AS MASA,   " + " "
                + "(SELECT P_DES.FECHA_MEDICIONES    " + " "
                + "FROM CENSHP_PROCESO_DESCARGA P_DES    " + " "
                + "WHERE P_DES.ID_DESCARGA = CENSHP_DESCARGA.ID_DESCARGA    " + " "
                + "AND P_DES.ID_DESCARGA = ?    " + " "
                + "AND P_DES.F_AD = 'A'    " + " "
                + ") AS FECHA_INICIAL,   " + " "
                + "(SELECT P_DES.FECHA_MEDICIONES    " + " "
                + "FROM CENSHP_PROCESO_DESCARGA P_DES    " + " "
                + "WHERE P_DES.ID_DESCARGA = CENSHP_DESCARGA.ID_DESCARGA    " + " "
                + "AND P_DES.ID_DESCARGA = ?    " + " "
                + "AND P_DES.F_AD = 'D'    " + " "
                + ") AS FECHA_FINAL   " + " "
                + "FROM   " + " "
                + "CENSHP_DESCARGA,   " + " "
                + "CENSHP_PROCESO_DESCARGA DES_F_INICIAL,   " + " "
                + "CENSHP_PROCESO_DESCARGA DES_F_FINAL   " + " "
                + "WHERE   " + " "
                + "CENSHP_DESCARGA.ID_DESCARGA = DES_F_INICIAL.ID_DESCARGA   " + " "
                + "AND   " + " "
                + "DES_F_INICIAL.ID_DESCARGA = DES_F_FINAL.ID_DESCARGA   " + " "
                + "AND DES_F_INICIAL.ID_DESCARGA = ?   " + " "
                + "AND DES_F_INICIAL.F_AD = 'A'   " + " "
                + "AND DES_F_FINAL.F_AD = 'D'   " + " "
                + "AND FLG_CARGA_DESCARGA = 'D'   " + " "
                + ") TABLA_AUX   " + " "
                + "ORDER BY   " + " "
                + "TABLA_AUX.ID_DESCARGA", browseMode,
                java.sql.ResultSet.CONCUR_READ_ONLY);
        preparedStatement.setMaxRows(0);
    }

    private boolean openConnections() {
        boolean ok = true;
        errorMessage = new String();
        if (!connectionSet) {
            try {
                if (connection == null) {
                    // Borrowed under this class's own name from the "dbcenshp" pool, the same pair
                    // closeConnections passes back when freeing it.
                    connection = pool.getConnection("dbcenshp",
                            "CENSHP_GC_LOAD_UNLOADING_BY_CLIENT_"
                            + "ID_METHOD");
                }
            } catch (Exception exception) {
                errorMessage = errorMessage + "Msg=" + exception.getMessage()
                        + "\r\n";
                ok = false;
            }
        }
        return ok;
    }

    private boolean closeConnections() {
        boolean ok = true;
        errorMessage = new String();
        if (!connectionSet) {
            try {
                if (connection != null) {
                    pool.freeConnection("dbcenshp",
                            "CENSHP_GC_LOAD_UNLOADING_BY_CLIENT_ID_"
                            + "METHOD", connection);
                }
            } catch (Exception exception) {
                errorMessage = errorMessage + "Msg=" + exception.getMessage()
                        + "\r\n";
                ok = false;
            }
            connection = null;
        }
        return ok;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector resultSetsAux = new Vector(1);
            Vector resultSetQuery;
            Vector queryArgument = (Vector) arguments.get(0);
            // The block must carry exactly one entry, else code 1; a non-String entry raises
            // ClassCastException, reported as code -2.
            if (queryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L,
                        "Invalid number of arguments");
            }
            // The same value fills all three placeholders: both scalar subqueries and the join
            // filter on ID_DESCARGA.
            preparedStatement.setString(1, (String) queryArgument.get(0));
            preparedStatement.setString(2, (String) queryArgument.get(0));
            preparedStatement.setString(3, (String) queryArgument.get(0));
            resultSetQuery = new Vector(2);
            resultSetQuery.add(0, "CENSHP_GC_LOAD_UNLOADING_BY_CLIENT_"
                    + "ID_QUERY");
            resultSetQuery.add(1, preparedStatement.executeQuery());
            resultSetsAux.add(0, resultSetQuery);
            // Pairs are replaced only after executeQuery returns, so getResultSet never sees a
            // half-built list.
            resultSets = resultSetsAux;
            return true;
        } catch (java.sql.SQLException sqlException) {
            throw new GcqsQuerySystemException(-1L, sqlException.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
