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
 * Obtains the fuel consumption data of a consumption record, running in order:
 *   CENOPE_QRY_PAFU_CC_ARRANQUES          (start-ups of the consumption)
 *   CENOPE_QRY_PAFU_CC_FASES              (phases of the consumption)
 *   CENOPE_QRY_PAFU_OBT_DATOS_CONSUMOS_CC (data, optionally filtered by start-up type, -1 for all)
 *   CENOPE_QRY_PAFU_CC_OBS                (observations)
 */
public class CENOPE_MET_PAFU_OBT_DATOS_CONSUMOS_CC implements IExecutorMethod {

    /**
     * Message text of the last open, close or statement-close attempt; each of these resets it
     * when it starts.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once a caller supplies the connection; the pool is then never used for fetching or
     * freeing.
     */
    private boolean bSetConnection = false;

    // Statements --- Queries name must to be in uppercase
    private PreparedStatement psArranques = null; // CENOPE_QRY_PAFU_CC_ARRANQUES
    private PreparedStatement psFases = null; // CENOPE_QRY_PAFU_CC_FASES
    private PreparedStatement psDatosConsumos = null; // CENOPE_QRY_PAFU_OBT_DATOS_CONSUMOS_CC
    // Observaciones
    private PreparedStatement psObservaciones = null; // CENOPE_QRY_PAFU_CC_OBS

    // DataBase Connections
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    /** Initialize the object that the method will use
     *
     * @param strMethod Name of the method that this object will execute
     * @param vArgumentValues Vector of Vectors containing the arguments and the argument blocks
     * for each one of the querys of the method passed
     * @param lUserId Id. of the user that executes the method.
     * @param strUserName Login of the user that executes the method.
     * @param lProfileId Id. of the profile of the user that executes the method.
     * @param strLanguage Language of the user that executes the method
     * @param strCountry Country of the user that executes the method
     */
    @Override
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /** Sets the connection to the data base that the methos will use.
     *
     * @param conn the connection to use
     */
    @Override
    public void setConnection(Connection conn) {
        // A null connection is ignored. Otherwise any pooled connection still held is released
        // first. From then on open/closeConnections skip the pool, so the caller keeps ownership
        // of conn and this class never frees it. bSetConnection is never reset.
        if (conn != null) {
            closeConnections();
            this.conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /** Gets the maximum number of records to be bringed from the database.
     *
     * @return Vector containing the maximum number of records to be bringed from the database by each query
     * (ordered by the order of the querys, 0 to return all records)
     */
    @Override
    public Vector getMaxNumberOfRecords() {
        //----- Initialization
        Vector vMaxNumberOfRecords = new Vector(4);

        //----- Setting maximum number of records to each query
        vMaxNumberOfRecords.add(0, new Integer(0));
        // One entry per query in execution order; 0 means no limit, matching the setMaxRows(0)
        // calls in prepare.
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        vMaxNumberOfRecords.add(3, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /** Gets a resultset depending on the name of the query.
     *
     * @param strQueryName Name of the query.
     * @return ResultSet object containing the results returned by the query.
     * @exception NameNotFoundException If there is no query with the name passed
     */
    @Override
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Valid only after a successful execute; the indices follow the order in which
        // executeQuerys stores the results. The name must match exactly, case included.
        if (strQueryName.equals("CENOPE_QRY_PAFU_CC_ARRANQUES")) {
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else if (strQueryName.equals("CENOPE_QRY_PAFU_CC_FASES")) {
            return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
         } else if (strQueryName.equals("CENOPE_QRY_PAFU_OBT_DATOS_CONSUMOS_CC")) {
            return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
        } else if (strQueryName.equals("CENOPE_QRY_PAFU_CC_OBS")) {
            return (ResultSet) ((Vector) vResultSet.get(3)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    /**Executes the querys and stores the results of the execution
     * It names the resultset of the querys acording to the execution mode.
     *
     * @return true.
     * @exception GcqsQuerySystemException If there are argument problems, argument blocks are not correct,
     * query execution or database access problems (errorCode = -1) or if it is a runtime exception of any kind.
     */
    @Override
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**Executes the querys and stores the results of the execution
     * It names the resultset of the querys acording to the execution mode.
     *
     * @param nBrowseMode Execution mode for all querys contained by the method.
     * @return true.
     * @exception GcqsQuerySystemException If there are argument problems, argument blocks are not correct,
     * query execution or database access problems (errorCode = -1) or if it is a runtime exception of any kind.
     */
    @Override
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            // A SQLException from prepare, including a failed pool fetch, becomes code -1. A
            // GcqsQuerySystemException passes through with its own code.
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException gcqsqex) {
            throw gcqsqex;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
    }

    /**Recreates the querys, the connections and executes the querys from the beginning and stores the results of the execution.
     *
     * @param strMethod The same method name as for the previous execution
     * @param vArgumentsParam The same arguments as for the previous execution
     * @return true.
     * @exception GcqsQuerySystemException If there are argument problems, argument blocks are not correct,
     * query execution or database access problems (errorCode = -1) or if it is a runtime exception of any kind.
     */
    @Override
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**Recreates the querys, the connections and executes the querys from the beginning and stores the results of the execution.
     * It names the resultset of the querys acording to the execution mode.
     *
     * @param strMethod The same method name as for the previous execution
     * @param vArgumentsParam The same arguments as for the previous execution
     * @param nBrowseMode Execution mode for all querys contained by the method.
     * @return true.
     * @exception GcqsQuerySystemException If there are argument problems, argument blocks are not correct,
     * query execution or database access problems (errorCode = -1) or if it is a runtime exception of any kind.
     */
    @Override
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // closeStatements also releases the pooled connection, so prepare fetches a fresh one
            // through openConnections.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException gcqsqex) {
            throw gcqsqex;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
    }

    /** Gets a Vector containing all resultsets returned by the querys of the method.
     * They are arranged depending of the order of execution of the querys.
     *
     * @return Vector
     */
    @Override
    public Vector getResults() {
        // The ResultSets stay usable only while their statements are open; closeStatements closes
        // the statements, and JDBC closes each ResultSet with its statement.
        return this.vResultSet;
    }

    /** Closes all statements and releases the pooled connection
     *
     * @exception SQLException
     */
    public void closeStatements() throws SQLException {
        this.strError = new String();
        boolean bError = false;

        // Each close sits in its own try so one failure does not stop the others. Every message is
        // appended to strError and reported in the one SQLException. The fields are nulled either
        // way.
        try {
            if (psArranques != null) {
                psArranques.close();
            }
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psArranques = null;

        try {
            if (psFases != null) {
                psFases.close();
            }
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psFases = null;

        try {
            if (psDatosConsumos != null) {
                psDatosConsumos.close();
            }
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psDatosConsumos = null;
        
        try {
            if (psObservaciones != null) {
                psObservaciones.close();
            }
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psObservaciones = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    /**Prepares all querys to be executed.
     *
     * @param nBrowseMode Execution mode for all querys contained by the method.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // The four argument blocks must line up one-to-one with the four queries. Because the
        // check runs before openConnections, a mismatch (code 6) never takes a pooled connection.
        if (vArguments.size() != 4) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }
        if (!openConnections()) {
            throw new SQLException(strError);
        }
        // nBrowseMode is the JDBC result set type, TYPE_FORWARD_ONLY from the overloads without
        // it; every statement is read-only.
        this.psArranques = this.conndbcenope.prepareStatement(""
                + "SELECT B.ID_PAFU_CC_ARRANQUES,  A.ID_PAFU_CC_TIPO_ARRANQUE,   A.DESC_CORTA,   B.DESC_LARGA,  B.OPTIMIST_LOCK  "
                + " FROM CENOPE_PAFU_CC_TIPO_ARRANQUE A, CENOPE_PAFU_CC_ARRANQUES B  "
                + " WHERE B.ID_PAFU_CC_CONSUMOS = ? AND  "
                + " \t A.ID_PAFU_CC_TIPO_ARRANQUE = B.ID_PAFU_CC_TIPO_ARRANQUE  "
                + " ORDER BY B.ID_PAFU_CC_ARRANQUES", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.psArranques.setMaxRows(0);
        this.psFases = this.conndbcenope.prepareStatement(""
                + "SELECT ID_PAFU_CC_FASES,   COD_FASE,   DESC_FASE,  OPTIMIST_LOCK  "
                + " FROM CENOPE_PAFU_CC_FASES  "
                + " WHERE ID_PAFU_CC_CONSUMOS = ?  "
                + " ORDER BY ID_PAFU_CC_FASES", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.psFases.setMaxRows(0);
        // Inner joins throughout: a data row appears only if its phase, start-up, start-up type
        // and both unit rows exist. A non-numeric COD_GRUPO or COD_CENTRAL makes TO_NUMBER raise a
        // database error, which surfaces as code -1. Rows come ordered by phase code.
        this.psDatosConsumos = this.conndbcenope.prepareStatement(""
                + "SELECT A.ID_PAFU_CC_CONSUMOS,    A.OPTIMIST_LOCK,    A.ID_PAFU_TIPOS_INFORME,    ( SELECT NOM_FUNCIONAL   "
                + " FROM CENBDE_V_ELEMENTOS   "
                + " WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_GRUPO )   "
                + " ) AS NOM_FUNCIONAL,     "
                + " ( SELECT NOM_FUNCIONAL   "
                + " FROM CENBDE_V_ELEMENTOS   "
                + " WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_CENTRAL )   "
                + " ) AS NOMFUNCIONALCENTRAL,   A.COD_CENTRAL,   A.COD_GRUPO,    A.FEC_HOR_APLICACION_TS AS FEC_HOR_APLICACION,   "
                + " A.FEC_EDICION,    A.FEC_HOR_ACT,    A.NUM_REVISION,    A.COD_USU_RESPONSABLE,    A.IND_DESACTUALIZADO,   "
                + " C.ID_PAFU_CC_FASES,    B.COD_FASE,    B.DESC_FASE,    C.TIEMPO,    C.CONSUMO,    C.POTENCIA,   "
                + " D.ID_PAFU_CC_ARRANQUES,   D.ID_PAFU_CC_TIPO_ARRANQUE,    E.DESC_CORTA,    D.DESC_LARGA,  "
                + " C.ID_PAFU_CC_CONS_DATOS,   C.OPTIMIST_LOCK AS OPTIMIST_LOCK_DATOS,   A.ID_PAFU_UNIDADES_TIEMPO,  "
                + " A.ID_PAFU_UNIDADES_CONSUMO,   F.COD_UNIDAD AS COD_UNIDADES_TIEMPO,   G.COD_UNIDAD AS COD_UNIDADES_CONSUMO "
                + " FROM CENOPE_PAFU_CC_CONSUMOS A, CENOPE_PAFU_CC_FASES B, CENOPE_PAFU_CC_CONS_DATOS C, "
                + " CENOPE_PAFU_CC_ARRANQUES D,  CENOPE_PAFU_CC_TIPO_ARRANQUE E, "
                + "CENOPE_PAFU_UNIDADES F, CENOPE_PAFU_UNIDADES G "
                + " WHERE A.ID_PAFU_CC_CONSUMOS = C.ID_PAFU_CC_CONSUMOS AND   "
                + " A.ID_PAFU_CC_CONSUMOS = D.ID_PAFU_CC_CONSUMOS AND   "
                + " A.ID_PAFU_CC_CONSUMOS = ? AND   "
                + " ( ? = -1 OR D.ID_PAFU_CC_TIPO_ARRANQUE = ? ) AND   "
                + " C.ID_PAFU_CC_FASES=B.ID_PAFU_CC_FASES AND  "
                + " D.ID_PAFU_CC_ARRANQUES =C.ID_PAFU_CC_ARRANQUES AND  "
                + " D.ID_PAFU_CC_TIPO_ARRANQUE = E.ID_PAFU_CC_TIPO_ARRANQUE AND  "
                + " F.ID_PAFU_UNIDADES = A.ID_PAFU_UNIDADES_TIEMPO AND  "
                + " G.ID_PAFU_UNIDADES = A.ID_PAFU_UNIDADES_CONSUMO "
                + " ORDER BY B.COD_FASE", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.psDatosConsumos.setMaxRows(0);
        
        this.psObservaciones = this.conndbcenope.prepareStatement(""
                + "SELECT A.ID_PAFU_CC_CONSUMOS,    A.OPTIMIST_LOCK,    A.OBSERVACIONES "
                + " FROM CENOPE_PAFU_CC_CONSUMOS A  "
                + " WHERE A.ID_PAFU_CC_CONSUMOS = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.psObservaciones.setMaxRows(0);
    }

    /** Opens DB connections. From pool or stored connection.
     *
     * @return true if the connections are opened correctly, false if not.
     */
    private boolean openConnections() {
        boolean bOk = true;

        this.strError = new String();

        if (!bSetConnection) {
            try {
                if (this.conndbcenope == null) {
                    // The pool is asked with "dbcenope" plus this class name, the same pair
                    // closeConnections passes to freeConnection. A connection already held is
                    // reused rather than fetched again.
                    this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PAFU_OBT_DATOS_CONSUMOS_CC");
                }
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /** Closes DB connections.
     * @return true if the connections are closed correctly, false if not.
     */
    private boolean closeConnections() {
        boolean bOk = true;

        this.strError = new String();

        if (!bSetConnection) {
            try {
                if (this.conndbcenope != null) {
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_PAFU_OBT_DATOS_CONSUMOS_CC", this.conndbcenope);
                }
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Nulled even when freeConnection throws, so a later call never tries to release the
            // same connection again.
            this.conndbcenope = null;
        }

        return bOk;
    }

    /**Executes the querys and stores the resultsets
     *
     * @return true.
     * @exception GcqsQuerySystemException If the number of arguments is not correct (errorCode = 1),
     * query execution or database access problems (errorCode = -1) or any other exception (errorCode = -2).
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(4);
            Vector vQueryArgument = null;
            Vector vResultSetQuery = null;

            vQueryArgument = (Vector) this.vArguments.get(0);

            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            // Arguments arrive as strings and are parsed through Double, so "12", "12.0" and
            // "12.9" all bind 12, truncated toward zero. A non-numeric string or a non-String
            // element ends in the generic handler as code -2.
            this.psArranques.setLong   (1, new Double((String) vQueryArgument.get(0)).longValue    ());

            vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0, "CENOPE_QRY_PAFU_CC_ARRANQUES");
            vResultSetQuery.add(1, this.psArranques.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            vQueryArgument = (Vector) this.vArguments.get(1);

            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            this.psFases.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

            vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0, "CENOPE_QRY_PAFU_CC_FASES");
            vResultSetQuery.add(1, this.psFases.executeQuery());

            vResultSetAux.add(1, vResultSetQuery);
            
             vQueryArgument = (Vector) this.vArguments.get(2);

            if (vQueryArgument.size() != 2) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            // Block 2 holds two values: [0] the consumption id and [1] the start-up type. The type
            // is bound to both placeholders of "( ? = -1 OR D.ID_PAFU_CC_TIPO_ARRANQUE = ? )", so
            // "-1" returns every start-up and "3" returns only type 3.
            this.psDatosConsumos.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());            
            this.psDatosConsumos.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());
            this.psDatosConsumos.setLong(3, new Double((String) vQueryArgument.get(1)).longValue());

            vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0, "CENOPE_QRY_PAFU_OBT_DATOS_CONSUMOS_CC");
            vResultSetQuery.add(1, this.psDatosConsumos.executeQuery());

            vResultSetAux.add(2, vResultSetQuery);
            
            vQueryArgument = (Vector) this.vArguments.get(3);

            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            
            this.psObservaciones.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

            vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0, "CENOPE_QRY_PAFU_CC_OBS");
            vResultSetQuery.add(1, this.psObservaciones.executeQuery());

            vResultSetAux.add(3, vResultSetQuery);

            // Results are published only after all four queries ran, so a failure part way leaves
            // the previous vResultSet in place. Each entry is a two-element Vector: [0] query
            // name, [1] open ResultSet.
            this.vResultSet = vResultSetAux;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException gcqsqex) {
            // Rethrown as is, ahead of the generic Exception handler, so the argument-count code 1
            // is not turned into -2.
            throw gcqsqex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }

        return true;
    }
}
