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
 * GCQS Executor Method: CENOPE_MET_PTCC_COUNT_VERS_DESC
 */
public class CENOPE_MET_PTCC_COUNT_VERS_DESC implements IExecutorMethod {
    /**
     * Reset at the start of openConnections, closeConnections and closeStatements, so it holds
     * only the messages of the latest of those calls.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Expected layout is a single inner Vector holding exactly one String argument for ps0.
     */
    private Vector vArguments = null;
    /**
     * Entry 0 is a two-element Vector of query name and open ResultSet; null until the first
     * successful run.
     */
    private Vector vResultSet = null;
    /**
     * Once true, the connection is neither taken from nor returned to the pool; the caller that
     * supplied it owns it.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /* Asigna una conexion externa, que se usa en lugar de la del pool
     * para todas las querys.
     */
    public void setConnection(Connection conn) {
        // A null argument is ignored and the pool connection stays in use.
        if (conn != null) {
            // Runs before the flag is set so that a pooled connection already held is returned.
            // Later calls release nothing.
            closeConnections();
            this.conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /* Metodo obligatorio que devuelve el numero maximo de registros para cada
     * query
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // One zero for the single query, matching setMaxRows(0) in prepare.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Only valid after a successful execute; before that vResultSet is null and this throws
     * NullPointerException.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PTCC_COUNT_VERS_DESC"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);

        throw new NameNotFoundException(13, strQueryName);
    }

    /** Ejecuta el metodo ya inicializado por init
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
         try {
            closeStatements();
            // Se preparan las querys
            prepare(nBrowseMode);

            // Se ejecuta la query de datos
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            // Ya viene envuelta
            throw ex;
        } catch (SQLException ex) {
            // GcqsQuerySystemException is caught first so it keeps its own code; only driver
            // errors become -1.
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Si habia statements anteriores, se cierran
            closeStatements();

            // Se guarda el metodo y los argumentos de cada query
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;

            // Se preparan las querys
            prepare(nBrowseMode);

            // Se ejecuta la query de datos
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            // Ya viene envuelta
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /** Obtiene los resultados en un Vector.
     */
    public Vector getResults() {
        return vResultSet;
    }

    /** Cierra los Statements
     */
    public void closeStatements() throws SQLException {
        // Se cierra el statement
        strError = new String();
        // The statement field is nulled even when close fails, so it is never closed twice.
        boolean bError = false;

        try {
            if (ps0 != null)
                ps0.close();
        } catch (SQLException sqlex) {
            strError +=    "Msg=" + sqlex.getMessage() +
                    ", Error code=" + sqlex.getErrorCode() +
                    ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;

        // Cierra las conexiones con las bases de datos.
        // Si hubo algun error se lanza una SQLException
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    /** Prepara los statements
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Comprueba si la cantidad de argumentos es correcta
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        // Obtiene y asigna las conexiones a las bases
        if (!openConnections())
            throw new SQLException(strError);

        // QUERY
        String sQueryToken0 = "SELECT COUNT (ID_VERSION_LAA) "
                + "FROM CENOPE_PTCC_VERSIONES_LAA "
                + "WHERE "
                + "  ID_PTCC_TIPO_DESC =?";

        // Prepara el statement en la conexion a la base de la query devuelta
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        // Setea la MaxRows de la query
        ps0.setMaxRows(0);
    }

    /** Conecta, si es necesario, con las bases de datos correspondientes
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            // Obtiene la conexion con las base desde el pool
            try {
                // A connection left from an earlier call is reused instead of taking another from
                // the pool.
                if (conndbcenope == null)
                    this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_COUNT_VERS_DESC");
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /** Desconecta, si es necesario, de las bases de datos correspondientes
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            // Cierra la conexion a la base
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_COUNT_VERS_DESC", conndbcenope);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeConnection fails, so the next openConnections asks the pool
            // again.
            this.conndbcenope = null;
        }

        return bOk;
    }

    /** Ejecuta las queries en las bases de datos correspondiente
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        // Error codes: SQLException gives -1, a wrong argument count gives 1, anything else gives
        // -2.
        try {
            // Ejecuta la query Datos
            Vector vResultSetAux = new Vector(1);
            // The argument is parsed as a double and truncated, so "7.6" binds 7 and "1e2" binds
            // 100. Non-numeric text, null, a non-String value or a missing block end as code -2.
            Vector vQueryArgument = (Vector)vArguments.get(0);

            // Comprueba si el numero de argumentos es correcto
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            // Bindea los argumentos
            ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

            // Query CENOPE_QRY_PTCC_COUNT_VERS_DESC
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_COUNT_VERS_DESC");
            // The query is an aggregate without GROUP BY, so this ResultSet always holds exactly
            // one row, with 0 when no version matches. It stays open until closeStatements closes
            // ps0.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Guarda los resultados encontrados
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            // Error de BD
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            // Ya viene envuelta
            throw ex;
        } catch (Exception ex) {
            // Otro tipo de error
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
