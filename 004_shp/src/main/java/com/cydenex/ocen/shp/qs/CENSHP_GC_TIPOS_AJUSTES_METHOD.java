/*
 * Runs a single read-only query that lists CODIGO and DESCRIPCION from CENBDT_V_SHP_TIPOS_AJUSTES
 * on the dbcenshp database, and returns it under the name CENSHP_GC_TIPOS_AJUSTES_QUERY. The call
 * order is init (or an execute overload that takes the method and arguments), then execute, then
 * getResultSet or getResults, and finally closeStatements. execute closes the previous statement,
 * prepare borrows a pooled connection unless setConnection supplied one, and executeQuerys stores
 * a one-entry vector holding the [name, ResultSet] pair.
 */
package com.cydenex.ocen.shp.qs;

import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_GC_TIPOS_AJUSTES_METHOD implements isf.domain.gcqs.IExecutorMethod {
    // Internal members
    private String strError = null;
    private String strMethodName = null;
    /**
     * Must hold exactly one argument block, and that block must be empty because the query has no
     * parameters.
     */
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once set by setConnection it stays true, so this class never borrows or frees a connection
     * again.
     */
    private boolean bSetConnection = false; // Si usamos una conn externa
    private java.sql.PreparedStatement psTiposAjustes = null;
    private isf.db.Pool refPool = isf.db.Pool.getInstance(); // Pool de
                                                             // Conexiones
    private java.sql.Connection conndbcenshp = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * The pooled connection, if any, is returned before the external one replaces it, because
     * closeConnections only acts while the flag is still false.
     */
    public void setConnection(java.sql.Connection conn) {
        if (conn != null) { // Cerrar las anteriores
            closeConnections();
            conndbcenshp = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        // return the maximun number of records form query inside the method
        // actual
        java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
        // A single zero for the single query; zero is also the setMaxRows value used in prepare,
        // meaning no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        // Buscar el Query con el nombre de parametro
        if (strQueryName.equals("CENSHP_GC_TIPOS_AJUSTES_QUERY")) {
            // Only this one name is recognised; any other, including a lowercase variant, throws
            // code 13 because equals is case-sensitive.
            return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get(0)).get(1);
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
     * Earlier statements are closed first, and prepare then replaces them.
     */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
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

    public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
            throws isf.util.GcqsQuerySystemException {
        try {
            // Cerrar los preparedStatement actuales
            closeStatements();

            // Reached only after the old statement closed cleanly; a close failure raises code -1
            // and keeps the old method name and arguments.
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
     * A failed statement close still lets the connection be released. Both sets of messages are
     * joined and thrown once, after the statement field is nulled.
     */
    public void closeStatements() throws java.sql.SQLException {
        // Cerrar los statements (Entre ellas los ResultSet.close())
        strError = new String();
        boolean bError = false;

        try {
            if (psTiposAjustes != null) {
                psTiposAjustes.close();
            }
        } catch (java.sql.SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
                    + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psTiposAjustes = null;
        // Finalmente llamar a la funcion para que libere las conexiones
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new java.sql.SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
        // Preparar esta querys con las clausulas del metodo...
        if (vArguments.size() != 1) {
            throw new isf.util.GcqsQuerySystemException(6L,
                    "Arguments blocks and number queries do not match");
        }
        // Abrir las conexiones para poder preparar los Statements
        if (!openConnections()) {
            throw new java.sql.SQLException(strError);
        }
        // nBrowseMode sets the scroll type of the ResultSet; read-only concurrency is fixed.
        psTiposAjustes = conndbcenshp.prepareStatement("SELECT " + "  CODIGO, " + " DESCRIPCION " + " FROM " + " "
                + "CENBDT_V_SHP_TIPOS_AJUSTES", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
        psTiposAjustes.setMaxRows(0);

    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {

                if (conndbcenshp == null) {
                    conndbcenshp = refPool.getConnection("dbcenshp",
                            "CENSHP_GC_TIPOS_AJUSTES_METHOD");
                }

            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false; // Se desactiva el flag de operacion realizada
                             // satisfactoriamente
            }
        }
        return bOk;
    }

    /**
     * Does nothing for an external connection. For a pooled one it returns the connection and
     * nulls the field even if the pool threw, reporting the failure through strError and a false
     * result.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcenshp != null) {
                    refPool.freeConnection("dbcenshp", "CENSHP_GC_TIPOS_AJUSTES_METHOD",
                            conndbcenshp);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false; // Se desactiva el flag de operacion realizada
                             // satisfactoriamente
            }
            conndbcenshp = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);

            // Procesar la clausula CENSHP_GC_TIPOS_AJUSTES_QUERY
            Vector vQueryArgument = (java.util.Vector) vArguments.get(0);
            // A non-empty block, for example one holding a single value, fails with code 1 before
            // the query runs, leaving vResultSet from the previous run.
            if (vQueryArgument.size() != 0) {
                throw new isf.util.GcqsQuerySystemException(1L,
                        "Invalid number of arguments");
            }
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSHP_GC_TIPOS_AJUSTES_QUERY");
            vResultSetQuery.add(1, psTiposAjustes.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Asignar falores al vector Global de Resultsets de los querys
            vResultSet = vResultSetAux;

        } catch (java.sql.SQLException sqlex) {
            throw new isf.util.GcqsQuerySystemException(-1L,
                    sqlex.toString());
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            // Unexpected exceptions, such as a block that is not a Vector, become code -2.
            throw new isf.util.GcqsQuerySystemException(
                    -2L, ex.toString());
        }
        return true;
    }
}
