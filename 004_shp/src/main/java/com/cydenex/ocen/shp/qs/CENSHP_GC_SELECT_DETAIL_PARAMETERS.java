/*
 * Runs two read-only queries against the dbcenshp database and hands their results out by query
 * name. The first lists GC parameters with their unit description, and the second lists parameter
 * values joined to their parameter and unit. A caller sets the method name and argument blocks
 * through init or an execute overload. execute then closes earlier statements, prepare borrows a
 * pooled connection unless setConnection supplied one and prepares both statements, and
 * executeQuerys runs them and stores [name, ResultSet] pairs in vResultSet. getResultSet and
 * getResults read that vector afterwards, and closeStatements closes the statements and returns a
 * pooled connection.
 */
package com.cydenex.ocen.shp.qs;

import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_GC_SELECT_DETAIL_PARAMETERS implements isf.domain.gcqs.IExecutorMethod {
    // Internal members
    private String strError = null;
    private String strMethodName = null;
    /**
     * Expected to hold one Vector of arguments per query, two here, and each of those must be
     * empty.
     */
    private Vector vArguments = null;
    /**
     * Ordered list of two-element Vectors, each with the query name at index 0 and its ResultSet
     * at index 1; null until the first successful run.
     */
    private Vector vResultSet = null;
    private boolean bSetConnection = false; // Si usamos una conn externa
    private java.sql.PreparedStatement psParam = null;
    private java.sql.PreparedStatement psParamValores = null;
    private isf.db.Pool refPool = isf.db.Pool.getInstance(); // Pool de
                                                             // Conexiones
    private java.sql.Connection conndbcenshp = null;

    /**
     * Only the method name and argument blocks are kept; the user, profile and locale values are
     * not used by this class.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * A non-null connection first releases any pooled one, because closeConnections still sees the
     * flag as false. It then becomes the connection for good: the flag is never cleared, so later
     * open and close calls leave it alone and the caller keeps ownership. A null argument changes
     * nothing.
     */
    public void setConnection(java.sql.Connection conn) {
        if (conn != null) { // Cerrar las anteriores
            closeConnections();
            conndbcenshp = conn;
            bSetConnection = true;
        }
    }

    /**
     * One zero per query, in the same order as vResultSet, matching setMaxRows(0), which in JDBC
     * means no row limit.
     */
    public Vector getMaxNumberOfRecords() {
        // return the maximun number of records form query inside the method
        // actual
        java.util.Vector vMaxNumberOfRecords = new java.util.Vector(2);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        // Buscar el Query con el nombre de parametro
        if (strQueryName.equals("CENSHP_GC_TABLE_PARAM_QUERY")) {
            // Index 0 is the parameter query and index 1 the values query, the order in which
            // executeQuerys adds them; before a successful execute vResultSet is null.
            return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get(0)).get(1);
        }
        if (strQueryName.equals("CENSHP_GC_TABLE_PARAM_VALORES_QUERY")) {
            return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get(1)).get(1);
        }
        // Si llego aqui, la clausula no existe
        throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws isf.util.GcqsQuerySystemException {
        // Aqui viene la logica de la clase
        // Ejecuta los PreparedStatements correspondientes
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Statements from an earlier run are closed first, and prepare then replaces them.
     */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
            // Preparar las querys
            prepare(nBrowseMode);

            return executeQuerys();
        } catch (isf.util.GcqsQuerySystemException ex) {
            // Rethrown as is so its own error code survives; SQL failures from closing or
            // preparing become code -1.
            throw ex;
        } catch (SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1L,
                    ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Because closeStatements runs first, a failure to close the previous statements or release
     * the previous connection aborts the call before the new method name and arguments are stored.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
            throws isf.util.GcqsQuerySystemException {
        try {
            // Cerrar los preparedStatement actuales
            closeStatements();

            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            // Preparar las querys
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1L,
                    ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Every close is attempted even when an earlier one fails, and both statement fields are
     * nulled either way; the collected messages are thrown together at the end. Closing a
     * statement also closes the ResultSet it produced, so results taken from getResultSet are
     * unusable afterwards.
     */
    public void closeStatements() throws java.sql.SQLException {
        // Cerrar los statements
        strError = new String();
        boolean bError = false;

        try {
            if (psParam != null) {
                psParam.close();
            }
        } catch (java.sql.SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
                    + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psParam = null;
        try {
            if (psParamValores != null) {
                psParamValores.close();
            }
        } catch (java.sql.SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
                    + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psParamValores = null;
        // Finalmente llamar a la funcion para que libere las conexiones
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new java.sql.SQLException(strError);
        }
    }

    /**
     * Requires exactly two argument blocks, one per query; for example, three blocks fail with
     * code 6 before any connection is opened.
     */
    private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
        // Preparar esta querys con las clausulas del metodo...
        if (vArguments.size() != 2) {
            throw new isf.util.GcqsQuerySystemException(6L,
                    "Arguments blocks and number queries do not match");
        }
        // Abrir las conexiones para poder preparar los Statements
        if (!openConnections()) {
            throw new java.sql.SQLException(strError);
        }
        // nBrowseMode becomes the ResultSet type (forward-only when called from the no-argument
        // execute) and concurrency is read-only. Neither query takes bind parameters.
        psParam = conndbcenshp.prepareStatement("SELECT " + "    ID_GC_PARAM, " + "    COD_USUARIO_ACT, "
                + "   OPTIMIST_LOCK, " + "    NOMBRE, " + "   COD_UNIDAD, " + "   DESCRIPCION AS UNIDAD, "
                + "   BLOQUEADO " + " FROM " + "    CENBDT_V_UNIDADES, " + "   CENSHP_GC_PARAM " + " WHERE "
                + "    COD_UNIDAD=CODIGO", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
        psParam.setMaxRows(0);
        // Same join as above, extended with CENSHP_GC_PARAM_VALORES through ID_GC_PARAM, so each
        // value row carries its parameter name and unit description.
        psParamValores = conndbcenshp.prepareStatement("SELECT " + "    CENSHP_GC_PARAM_VALORES.ID_GC_PARAM_VALORES, "
                + "   CENSHP_GC_PARAM_VALORES.ID_GC_PARAM, " + "    CENSHP_GC_PARAM_VALORES.FECHA, "
                + "   CENSHP_GC_PARAM_VALORES.VALOR, " + "   CENSHP_GC_PARAM_VALORES.COD_USUARIO_ACT, "
                + "   CENSHP_GC_PARAM_VALORES.FEC_HOR_CREACION, " + "   CENSHP_GC_PARAM_VALORES.OPTIMIST_LOCK, "
                + "   CENSHP_GC_PARAM_VALORES.PROGRAMA_ACT, " + "   CENSHP_GC_PARAM.NOMBRE, "
                + "   CENSHP_GC_PARAM.COD_UNIDAD, " + "   DESCRIPCION AS UNIDAD " + " FROM " + " "
                + "   CENBDT_V_UNIDADES, " + "   CENSHP_GC_PARAM, " + "   CENSHP_GC_PARAM_VALORES " + " WHERE "
                + "    CENSHP_GC_PARAM_VALORES.ID_GC_PARAM = CENSHP_GC_PARAM.ID_GC_PARAM AND "
                + "   CENSHP_GC_PARAM.COD_UNIDAD=CODIGO", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
        psParamValores.setMaxRows(0);

    }

    /**
     * Borrows from the pool only when no external connection is set and none is held. A pool
     * exception becomes a false return with its message in strError, which prepare then throws as
     * an SQLException.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {

                if (conndbcenshp == null) {
                    conndbcenshp = refPool.getConnection("dbcenshp",
                            "CENSHP_GC_SELECT_DETAIL_PARAMETERS");
                }

            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false; // Se desactiva el flag de operacion realizada
                             // satisfactoriamente
            }
        }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {

                if (conndbcenshp != null) {
                    refPool.freeConnection("dbcenshp", "CENSHP_GC_SELECT_DETAIL_PARAMETERS",
                            conndbcenshp);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false; // Se desactiva el flag de operacion realizada
                             // satisfactoriamente
            }
            // Nulled even when freeConnection threw, so the next openConnections borrows a fresh
            // connection instead of reusing this one.
            conndbcenshp = null;
        }
        return bOk;
    }

    /**
     * Both queries go into a local vector that replaces vResultSet only after both have run, so a
     * failure leaves the previous vector in place. For arguments [[], []] both queries run; for
     * [[], [x]] the first query runs and the second block fails with code 1.
     */
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(2);

            // Procesar la clausula CENSHP_GC_TABLE_PARAM_QUERY
            Vector vQueryArgument = (java.util.Vector) vArguments.get(0);
            if (vQueryArgument.size() != 0) {
                throw new isf.util.GcqsQuerySystemException(1L,
                        "Invalid number of arguments");
            }
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSHP_GC_TABLE_PARAM_QUERY");
            vResultSetQuery.add(1, psParam.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Procesar la clausula CENSHP_GC_TABLE_PARAM_VALORES_QUERY
            vQueryArgument = (java.util.Vector) vArguments.get(1);
            if (vQueryArgument.size() != 0) {
                throw new isf.util.GcqsQuerySystemException(1L,
                        "Invalid number of arguments");
            }
            Vector vResultSetQueryValores = new Vector(2);
            vResultSetQueryValores.add(0, "CENSHP_GC_TABLE_PARAM_VALORES_QUERY");
            vResultSetQueryValores.add(1, psParamValores.executeQuery());
            vResultSetAux.add(1, vResultSetQueryValores);
            // Asignar falores al vector Global de Resultsets de los querys
            vResultSet = vResultSetAux;

        } catch (java.sql.SQLException sqlex) {
            throw new isf.util.GcqsQuerySystemException(-1L,
                    sqlex.toString());
        } catch (isf.util.GcqsQuerySystemException ex) {
            // Caught before the generic Exception clause so codes such as 1 are not rewrapped;
            // anything else, such as a block that is not a Vector, becomes code -2.
            throw ex;
        } catch (Exception ex) {
            throw new isf.util.GcqsQuerySystemException(
                    -2L, ex.toString());
        }
        return true;
    }
}
