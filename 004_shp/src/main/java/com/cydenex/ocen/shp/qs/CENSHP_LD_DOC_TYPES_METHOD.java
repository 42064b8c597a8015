/*
 * Runs two read-only queries on the "dbcenshp" database and hands their open result sets back as
 * named pairs. The first query returns one detail row for a vessel process: names looked up by
 * code, cargo quantities rounded to the decimals set in CENSHP_CFG_PRECISION, event dates and unit
 * labels. The second query reads CENSHP_CFG_PRECISION rows for a caller-supplied list of IDs. A
 * call to execute closes the previous statements and pooled connection, checks the two argument
 * blocks, opens a connection and prepares both statements in prepare, then binds and runs them in
 * executeQuerys. The connection, statements, error text and results are shared instance state, so
 * execute must succeed before getResultSet or getResults are read.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_LD_DOC_TYPES_METHOD implements IExecutorMethod {
    /**
     * Error text built by openConnections, closeConnections and closeStatements; each resets it,
     * and it becomes the message of the SQLException they raise.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Two argument blocks: index 0 holds five Strings for the data query, index 1 holds one
     * String[] for the precision query.
     */
    private Vector vArguments = null;
    /**
     * Two pairs of [query name, ResultSet], index 0 for the data query and index 1 for the
     * precision query; null until executeQuerys first succeeds.
     */
    private Vector vResultSet = null;
    /**
     * Once true, openConnections and closeConnections leave the connection alone because the
     * caller owns it; nothing in this class sets it back to false.
     */
    private boolean bSetConnection = false;
    private PreparedStatement psDatos = null;
    private PreparedStatement psPrecision = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenshp = null;

    /**
     * Method init
     *
     */
    public void init(String strMethod, Vector vArgumentValues,
        long lUserId, String strUserName, long lProfileId,
        String strLanguage, String strCountry) {
        // Only the method name and arguments are kept; the user, profile and locale values are not
        // used.
        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }


    /**
     * Method setConnection
     * Fija la conexion a la base de datos
     *
     */
    public void setConnection(Connection conn) {
        // A null connection is ignored, so any earlier connection and flag stay as they were.
        if (conn == null) {
            return;
        } else {
            // Runs while the flag is still false the first time, so a connection taken from the
            // pool is returned before the injected one replaces it; if a connection was already
            // injected, closeConnections skips it and the reference is overwritten.
            closeConnections();
            this.conndbcenshp = conn;
        }

        this.bSetConnection = true;
    }

    /**
     * Method getMaxNumberOfRecords
     * Devuelve el tamao maximo de los conjuntos de resultados de cada query
     * que compone el metodo
     * @return un vector con los tamaos de a 1 valor, correspondiendo el 1
     * al primer valor y asi sucesivamente 1 valor por cada query que exista
     */
    public Vector getMaxNumberOfRecords() {
        // One zero per query, in the same order as vResultSet; prepare also calls setMaxRows(0),
        // which in JDBC means no row limit.
        Vector vMaxNumberOfRecords = new Vector(2);

    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Method getResultSet
     * Devuelve un ResultSet para cada query
     * @param  strQueryName the name of the query
     * @return the ResultSet of the query given
     */
    public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException {
        // Reads the pair stored by executeQuerys; before a successful execute vResultSet is null
        // and this throws NullPointerException, and any other name gives NameNotFoundException
        // with code 13.
        if (strQueryName.equals("CENSHP_LD_DOC_DATOS_QUERY")) {
            return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
        } else if (strQueryName.equals("CENSHP_PRECISION_UNIT")) {
            return (ResultSet)((Vector)this.vResultSet.get(1)).get(1);
        } else {
            throw new NameNotFoundException(13, strQueryName);
        }
    }

    /**
     * Method execute
     * Executes the method with the default execute mode
     * @return true if the execution has been done successfully
     */
    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Method execute
     * Executes the method with the given execute mode
     * @param nResultSetMode result set type for the queries
     * @return true if the execution has been done successfully
     */
    public boolean execute(int nResultSetMode)
    throws GcqsQuerySystemException {
        boolean blnResult = false;

        try {
            // closeStatements also returns the pooled connection, so prepare always opens a fresh
            // one; a failure while closing surfaces as code -1 before any query runs.
            closeStatements();
            prepare(nResultSetMode);
            blnResult = executeQuerys();
        } catch (GcqsQuerySystemException gcqsex) {
            // Rethrown as is so its own code is not replaced by the -1 used for SQL errors.
            throw gcqsex;
        } catch (SQLException ex1) {
            throw new GcqsQuerySystemException(-1L, ex1.toString());
        }

    return blnResult;
    }

    /**
     * Method execute
     * Executes the method with the default execute mode
     * @return true if the execution has been done successfully
     */
    public boolean execute(String strMethod, Vector vArgumentsParam)
    throws GcqsQuerySystemException {
        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Method execute
     * Executes the method
     * @param nResultSetMode result set type for the queries
     * @return true if the execution has been done successfully
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nResultSetMode)
    throws GcqsQuerySystemException {
        boolean blnResult = false;

        try {
            // Closing runs first, so if it throws, the previous method name and arguments remain
            // in place.
            closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            prepare(nResultSetMode);
            blnResult = executeQuerys();
        } catch (GcqsQuerySystemException gcqsex) {
            throw gcqsex;
        } catch (SQLException ex1) {
            throw new GcqsQuerySystemException(-1L, ex1.toString());
        }

    return blnResult;
    }

    /**
     * Method getResults
     * Returns a vector with, for each query, another vector representing the
     * result set of the query where:
     * <br>
     * the first element is the name of the query &#183;
     * the second element is the result set of the query associated to
     * the name of the query represented by the first element of the vector.
     * The result set is an instance of java.sql.ResultSet class.
     * @return a vector containing the results of the queries
     */
    public Vector getResults() {
        return this.vResultSet;
    }

    /**
     * Method closeStatements
     * Cierra todos los statements y las conexiones de cada query
     *
     */
    public void closeStatements() throws SQLException {
        // Starts the message empty so errors from an earlier call do not carry over.
        this.strError = new String();
        boolean blnError = false;

        try {
            if (this.psDatos != null) {
                this.psDatos.close();
            }
        } catch (SQLException sqlex) {
            // Each failure adds one line, e.g. "Msg=..., Error code=17008, State=08003" followed
            // by CRLF.
            this.strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
            blnError = true;
        }

        // Cleared even when close failed, so the next prepare never reuses a statement that may be
        // half closed.
        this.psDatos = null;

        try {
            if (this.psPrecision != null) {
                this.psPrecision.close();
            }
        } catch (SQLException sqlex) {
            this.strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
            blnError = true;
        }

        this.psPrecision = null;

        // closeConnections runs even when a statement failed to close, and the thrown message
        // holds the statement errors followed by the pool error.
        String strStmtError = this.strError;
        // closeConnections resets strError at its start, which is why the statement messages are
        // saved above and put back in front here.
        boolean bConnOk = closeConnections();
        this.strError = strStmtError + this.strError;
        // If both statements fail to close and the pool also fails, the message holds two
        // statement lines then one pool line.
        if (blnError || !bConnOk) {
            throw new SQLException(this.strError);
        }
    }

    /**
     * Method prepare
     *
     * @param nResultSetMode the ResultSet type for the queries
     */
    private void prepare(int nResultSetMode)
        throws SQLException, GcqsQuerySystemException {
        // Exactly two blocks, one per query; any other count fails with code 6 before a connection
        // is opened.
        if (vArguments.size() != 2) {
            throw new GcqsQuerySystemException(6,
                "Arguments blocks and number queries do not match");
        }

        // Uses the error text openConnections just built, so a pool failure is reported with its
        // message.
        if (!openConnections()) {
            throw new SQLException(this.strError);
        }

        // The 19 placeholders are bound in executeQuerys: 1 is echoed as CARGO, 2 is the contract
        // code, the pairs 3-4, 5-6, 7-8, 9-10, 13-14 and 15-16 are process ID and F_LD for event
        // dates, 11-12 are the cargo ID for start and end measurement dates, and 17-19 filter
        // DET.ID_PROCESO, BUQ.ID_INV_BUQUE and DET.F_LD. Each ROUND takes its decimals from one
        // CENSHP_CFG_PRECISION row, and mass is divided by 1000 before rounding. Only process rows
        // with F_AD 'A' are joined.
        this.psDatos = this.conndbcenshp.prepareStatement(
                "SELECT BUQ.NOMBRE BUQUE,    ? CARGO,    (SELECT EMP_DES_CONTRATA FROM CENBDT_CONTRATA_EMPRESA WHERE COD_CONTRATA =? ) CLIENTE,    (SELECT DESCRIPCION FROM CENBDT_V_PAISES WHERE CODIGO=DET.BANDERA) BANDERA,    (SELECT DESCRIPCION FROM CENBDT_V_SHP_CONSIGNATARIOS WHERE CODIGO=DET.CONSIGNADOR)CONSIGNADOR,    (SELECT DESCRIPCION FROM CENBDT_V_SHP_CONSIGNATARIOS WHERE CODIGO=DET.CONSIGNATARIO)CONSIGNATARIO,    (SELECT DESCRIPCION_LARGA ||' ('||DESCRIPCION||')' FROM CENBDT_V_SHP_PUERTO WHERE CODIGO=CAR.PUERTO) PUERTO,    (SELECT DESCRIPCION_LARGA||' ('||DESCRIPCION||')' FROM CENBDT_V_SHP_PUERTO WHERE CODIGO=DET.PUERTO_PREVIO )PUERTO_PREVIO,    (SELECT DESCRIPCION_LARGA||' ('||DESCRIPCION||')' FROM CENBDT_V_SHP_PUERTO WHERE CODIGO=DET.PUERTO_SIGUIENTE)PUERTO_SIGUIENTE,    CAR.CARGO TRAVESIA,    ROUND(CAR.VOLUMEN, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 40)) LNG_VOLUMEN,    ROUND(CAR.MASA_FINAL/1000, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 50)) LNG_MASA,    ROUND(CAR.ENERGIA_FINAL, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 52)) LNG_ENERGIA,    ROUND(CAR.LNG_DENSIDAD, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 22)) LNG_DENSIDAD,    ROUND(CAR.LNG_HHV, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 18)) LNG_HHV,    ROUND(CAR.BOIL_OFF_RETORNADO, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 24)) LNG_HHV_MJ_M3,    ROUND(CAR.WOBBE, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 34)) WOBBE,    DET.CAPITAN,    CAR.PAIS PAIS,    DET.PAIS_PREVIO PAIS_PREVIO,    DET.PAIS_SIGUIENTE PAIS_SIGUIENTE,    DET.N_EMBARQUE,    DET.N_PROCESO,    DET.CODIGO_SCAC,    DET.FECHA_FLETADO,    DET.REPRESENTACION_TERMINAL,    DET.INSPECTOR_INDEPENDIENTE,    (SELECT DESCRIPCION FROM CENBDT_V_SHP_CONSIGNATARIOS WHERE CODIGO=DET.FLETADOR)FLETADOR,    (SELECT DESCRIPCION FROM CENBDT_V_SHP_CONSIGNATARIOS WHERE CODIGO=DET.EXPORTADOR)EXPORTADOR,   (SELECT CHARTER_PARTY_DATA FROM CENSHP_DATOS_FLETADOR WHERE ID_DATOS_FLETADOR=DET.CHARTER_PARTY_DATA)CHARTER_PARTY_DATA,    (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE COD_ESTADO=DET.ESTADO_LLEGADA AND ENTIDAD='LDS') COD_ESTADO,    (SELECT DES_ESTADO FROM CENSHP_ESTADOS WHERE COD_ESTADO=DET.ESTADO_LLEGADA AND ENTIDAD='LDS') ESTADO_LLEGADA,    (SELECT DES_ESTADO FROM CENSHP_ESTADOS WHERE COD_ESTADO=DET.ESTADO_LLEGADA AND ENTIDAD='SER') SERV_PROVISTO,    DET.PLAN_PRODUCCION,    DET.MOVIL,    DET.EXTENSION,    DET.TIEMPO_PILOTO,    DET.TIEMPO_CONEXION,    DET.PERITO,    DET.NOTAS,    (SELECT FECHA_REAL FROM CENSHP_LD_HECHOS WHERE ID_TIPO_HECHO='30' AND ID_PROCESO=? AND F_LD=? ) FECHA,    (SELECT FECHA_REAL FROM CENSHP_LD_HECHOS WHERE ID_PROCESO = ? AND F_LD = ? AND ID_TIPO_HECHO = 7) AS FECHA_LLEGADA,    (SELECT FECHA_PROG FROM CENSHP_LD_HECHOS WHERE ID_PROCESO = ? AND F_LD = ? AND ID_TIPO_HECHO = 3) AS FECHA_LLEGADA_PLANIF,    (SELECT FECHA_REAL FROM CENSHP_LD_HECHOS WHERE ID_PROCESO = ? AND F_LD = ? AND ID_TIPO_HECHO = 43) AS FECHA_SALIDA,    (SELECT PROC.FECHA_MEDICIONES FROM CENSHP_PROCESO_CARGA PROC WHERE PROC.ID_CARGA=? AND F_AD='A') FECHA_INICIAL,    (SELECT PROC.FECHA_MEDICIONES FROM CENSHP_PROCESO_CARGA PROC WHERE PROC.ID_CARGA=? AND F_AD='D') FECHA_FINAL,    (SELECT FECHA_REAL FROM CENSHP_LD_HECHOS WHERE ID_PROCESO = ? AND F_LD = ? AND ID_TIPO_HECHO = 23) FECHA_COOL_INI,    (SELECT FECHA_REAL FROM CENSHP_LD_HECHOS WHERE ID_PROCESO = ? AND F_LD = ? AND ID_TIPO_HECHO = 24) FECHA_COOL_FIN,    ROUND((SELECT PROC.TEMPERATURA FROM CENSHP_PROCESO_CARGA PROC WHERE PROC.ID_CARGA=DET.ID_PROCESO AND F_AD='A'), (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 62)) TEMP_INICIAL,    ROUND((SELECT PROC.TEMPERATURA FROM CENSHP_PROCESO_CARGA PROC WHERE PROC.ID_CARGA=DET.ID_PROCESO AND F_AD='D'), (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 62)) TEMP_FINAL,    ROUND((SELECT PROC.COOLDOWN_VOLUMEN FROM CENSHP_PROCESO_CARGA PROC WHERE PROC.ID_CARGA=DET.ID_PROCESO AND F_AD='A'), (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 58)) COOL_VOLUMEN,    ROUND((SELECT PROC.COOLDOWN_MASA FROM CENSHP_PROCESO_CARGA PROC WHERE PROC.ID_CARGA=DET.ID_PROCESO AND F_AD='A'), (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 60)) COOL_MASA,    ROUND((SELECT PROC.COOLDOWN FROM CENSHP_PROCESO_CARGA PROC WHERE PROC.ID_CARGA=DET.ID_PROCESO AND F_AD='A'), (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 16)) COOL_ENERGIA,    ROUND((SELECT PROC.MEDIA_TEMP_LIQUIDO FROM CENSHP_PROCESO_CARGA PROC WHERE PROC.ID_CARGA=DET.ID_PROCESO AND F_AD='D'), (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 8)) AVG_LIQ_TEMP,    ROUND((SELECT PROC.MEDIA_TEMP_VAPOR FROM CENSHP_PROCESO_CARGA PROC WHERE PROC.ID_CARGA=DET.ID_PROCESO AND F_AD='A'), (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 10)) AVG_VAP_TEMP,    ROUND((SELECT PROC.MEDIA_PRESION FROM CENSHP_PROCESO_CARGA PROC WHERE PROC.ID_CARGA=DET.ID_PROCESO AND F_AD='A'), (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 12)) AVG_VAP_PRESS,    (SELECT ARV_UNIDAD FROM CENSHP_ESTADOS EST, CENBDT_UNIDAD UNI WHERE EST.ID_ESTADO = (SELECT TO_NUMBER(SUBSTR(E1.DES_ESTADO,1,4)) FROM CENSHP_ESTADOS E1 WHERE E1.ID_ESTADO = 2080) AND EST.ENTIDAD = 'CFG' AND TO_NUMBER(EST.COD_ESTADO) = UNI.COD_UNIDAD) UNIDAD_1,    (SELECT ARV_UNIDAD FROM CENSHP_ESTADOS EST, CENBDT_UNIDAD UNI WHERE EST.ID_ESTADO = (SELECT TO_NUMBER(SUBSTR(E1.DES_ESTADO,6,4)) FROM CENSHP_ESTADOS E1 WHERE E1.ID_ESTADO = 2080) AND EST.ENTIDAD = 'CFG' AND TO_NUMBER(EST.COD_ESTADO) = UNI.COD_UNIDAD) UNIDAD_2,    (SELECT ARV_UNIDAD FROM CENSHP_ESTADOS EST, CENBDT_UNIDAD UNI WHERE EST.ID_ESTADO = (SELECT TO_NUMBER(SUBSTR(E1.DES_ESTADO,11,4)) FROM CENSHP_ESTADOS E1 WHERE E1.ID_ESTADO = 2080) AND EST.ENTIDAD = 'CFG' AND TO_NUMBER(EST.COD_ESTADO) = UNI.COD_UNIDAD) UNIDAD_3 ,    ROUND(NVL((SELECT PROC.COOLDOWN_VOL_PROG FROM CENSHP_PROCESO_CARGA PROC WHERE PROC.ID_CARGA=DET.ID_PROCESO AND F_AD='A'),0), (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 64)) COOL_VOLUMEN_PROG,    ROUND(NVL(CAR.VOLUMEN_PROG,0), (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 64)) LNG_VOLUMEN_PROG,    ROUND(CAR.NG_DENSIDAD, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 110)) DENSIDAD_NG,    ROUND(CAR.MASA_PURGE, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 114)) MASA_PURGE,    ROUND(CAR.VOLUMEN_PURGE, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 112)) VOLUMEN_PURGE,    ROUND(CAR.ENERGIA_PURGE, (SELECT decimales FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 104)) ENERGIA_PURGE,    (SELECT MANUAL_VOL_COOLDOWN FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA = CAR.ID_CARGA AND F_AD='A') MANUAL_VOL_COOLDOWN,    PC.BEGIN_PURGE,    PC.END_PURGE   FROM CENSHP_BUQUE BUQ,    CENSHP_CARGA CAR,    CENSHP_LD_DETALLE DET,    CENSHP_PROCESO_CARGA PC   WHERE DET.ID_PROCESO=? AND    CAR.ID_CARGA=DET.ID_PROCESO AND    BUQ.ID_INV_BUQUE=? AND    DET.F_LD=? AND    PC.ID_CARGA = CAR.ID_CARGA AND    PC.F_AD = 'A'",
                nResultSetMode, ResultSet.CONCUR_READ_ONLY);

        this.psDatos.setMaxRows(0);
            
        // The second block must contain exactly one element, the array of precision IDs.
        Vector vQueryArgument = (Vector)this.vArguments.get(1);
        if (vQueryArgument.size() != 1) {
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        }
        // The flag is set just before the String[] cast, so a first element that is not an array
        // gives code 11; code 12 is reached only if a ClassCastException occurs before that point.
        boolean blnArrayExpected = false;
        try {
            PatternTemplateSQL ptSQLPrecision = new PatternTemplateSQL(
                "SELECT ID_PREC, MAGNITUD, DECIMALES, FORMATO, MASCARA   FROM CENSHP_CFG_PRECISION   WHERE ID_PREC IN (? )");
        blnArrayExpected = true;
        // An empty array is rejected with code 19 because it would leave the IN list with no
        // values.
        if (((String[])vQueryArgument.get(0)).length == 0) {
            throw new GcqsQuerySystemException(19,
                "Empty arrays not allowed");
        }
        // Fills template argument 0 with the array values, so the single IN placeholder is
        // expanded into the list before the SQL text is built.
        ptSQLPrecision.setArgumentArray(0, (String[])vQueryArgument.get(0), 1);

            try {
                // This is prepared with nResultSetMode too, like psDatos.
                this.psPrecision = this.conndbcenshp.prepareStatement(ptSQLPrecision.
                        getCompleteForm(), nResultSetMode, ResultSet.CONCUR_READ_ONLY);
                this.psPrecision.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException ccex) {
            throw new GcqsQuerySystemException(blnArrayExpected ? 11 : 12,
                (blnArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    /**
     * Method openConnections
     * Opens the connection if they are not set
     *
     * @return true if opened
     */
    private boolean openConnections() {
        boolean blnOk = true;
        this.strError = new String();

        // An injected connection is used as it is; only the pool path can fail here.
        if (!this.bSetConnection) {
            try {
                // Reuses a pooled connection still held from an earlier call instead of taking a
                // second one.
                if (this.conndbcenshp == null) {
                    this.conndbcenshp = this.refPool.getConnection("dbcenshp", "CENSHP_LD_DOC_TYPES_METHOD");
                }
            } catch (Exception excp) {
                // Only the exception message is kept, with no SQL error code or state as
                // closeStatements records.
                this.strError += ("Msg=" + excp.getMessage() + "\r\n");
                blnOk = false;
            }
        }

        return blnOk;
    }

    /**
     * Method closeConnections
     * Frees the connection if they are not set
     *
     * @return true if freed
     */
    private boolean closeConnections() {
        boolean blnOk = true;
        this.strError = new String();

        // An injected connection belongs to the caller and is neither freed nor cleared.
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenshp != null) {
                    this.refPool.freeConnection("dbcenshp", "CENSHP_LD_DOC_TYPES_METHOD", this.conndbcenshp);
                }
            } catch (Exception excp) {
                this.strError += ("Msg=" + excp.getMessage() + "\r\n");
                blnOk = false;
            }

            // Cleared even when freeing failed, so the next openConnections asks the pool for a
            // new connection.
            this.conndbcenshp = null;
        }

        return blnOk;
    }

    /**
     * Method executeQuerys
     * Ejecuta una por una todas las querys y
     * guarda en el vector de resultados el par
     * NombreDeLaQuery->ResulSet para cada query
     *
     * @return true si se ejecuto bien, si no se lanza una excepcion
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {

            // Filled locally and stored in vResultSet only after both queries ran, so a failure
            // leaves the previous value of vResultSet unchanged.
            Vector vResultSetAux = new Vector(2);

                {
                // CENSHP_LD_DOC_DATOS_QUERY
                Vector vQueryArgument = (Vector)this.vArguments.get(0);
                // Expected order: CARGO text, contract code, process ID, vessel ID, F_LD value.
                if (vQueryArgument.size() != 5) {
                    // This exception is thrown inside the try below, so the catch for Exception
                    // rewraps it with code -2 and its toString text.
                    throw new GcqsQuerySystemException(1, "Invalid number of arguments");
                }

                // Strings are cast directly; a non-String element raises ClassCastException,
                // reported as code -2.
                this.psDatos.setString(1, (String)vQueryArgument.get(0));
                this.psDatos.setString(2, (String)vQueryArgument.get(1));
                // The process ID is parsed as a double and truncated, so "1234.0" binds 1234 and
                // "12.9" binds 12; text that does not parse raises NumberFormatException, reported
                // as code -2.
                this.psDatos.setLong(3, new Double(
                        (String)vQueryArgument.get(2)).longValue());
                this.psDatos.setString(4, (String)vQueryArgument.get(4));
                this.psDatos.setLong(5, new Double(
                        (String)vQueryArgument.get(2)).longValue());
                this.psDatos.setString(6, (String)vQueryArgument.get(4));
                this.psDatos.setLong(7, new Double(
                        (String)vQueryArgument.get(2)).longValue());
                this.psDatos.setString(8, (String)vQueryArgument.get(4));
                this.psDatos.setLong(9, new Double(
                        (String)vQueryArgument.get(2)).longValue());
                this.psDatos.setString(10, (String)vQueryArgument.get(4));
                this.psDatos.setLong(11, new Double(
                        (String)vQueryArgument.get(2)).longValue());
                // Placeholders 11 and 12 both take the process ID, for the start and end
                // measurement dates.
                this.psDatos.setLong(12, new Double(
                        (String)vQueryArgument.get(2)).longValue());
                this.psDatos.setLong(13, new Double(
                        (String)vQueryArgument.get(2)).longValue());
                this.psDatos.setString(14, (String)vQueryArgument.get(4));
                this.psDatos.setLong(15, new Double(
                        (String)vQueryArgument.get(2)).longValue());
                this.psDatos.setString(16, (String)vQueryArgument.get(4));
                this.psDatos.setLong(17, new Double(
                        (String)vQueryArgument.get(2)).longValue());
                // Placeholder 18 takes the vessel ID from element 3 and 19 the F_LD value from
                // element 4, which is also bound to every F_LD placeholder above.
                this.psDatos.setString(18, (String)vQueryArgument.get(3));
                this.psDatos.setString(19, (String)vQueryArgument.get(4));
                Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENSHP_LD_DOC_DATOS_QUERY");
                // The returned ResultSet stays open on psDatos and is closed with it by the next
                // closeStatements.
                vResultSetQuery.add(1, this.psDatos.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);
            }

                {
                // CENSHP_PRECISION_UNIT
                Vector vPrecisionQuery = new Vector(2);
                vPrecisionQuery.add(0, "CENSHP_PRECISION_UNIT");
                // Nothing is bound here, because prepare already wrote the ID list into the SQL
                // text.
                vPrecisionQuery.add(1, this.psPrecision.executeQuery());
                vResultSetAux.add(1, vPrecisionQuery);
            }

            this.vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            // SQL failures are reported with code -1 and the exception's toString text.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (Exception ex) {
            // Every other failure, including the argument count check above, a bad cast or a
            // number that does not parse, is reported with code -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
