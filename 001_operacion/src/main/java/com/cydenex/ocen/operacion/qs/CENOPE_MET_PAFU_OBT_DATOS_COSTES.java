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
 * Obtains the cost data of a cost record and its cost constants
 * (CENOPE_QRY_PAFU_OBT_DATOS_COSTES).
 *
 * Arguments of the query block:
 *   [0] : id of the cost record
 *   [1] : value passed to CENBDT_F_SRV_TO_USR_DATE for the date conversion
 *   [2] : date conversion flag (1 converts the dates, 0 returns them as stored)
 */
public class CENOPE_MET_PAFU_OBT_DATOS_COSTES implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    
    // Statements --- Queries name must to be in uppercase
    private PreparedStatement psDatosCostes = null;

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
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // The language must be non-null, since it is upper-cased here; it is kept for
        // replaceLanguage in prepare.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /** Sets the connection to the data base that the methos will use.
     *
     * @param conn the connection to use
     */
    @Override
    public void setConnection(Connection conn) {
        // A null connection is ignored. Otherwise a held pooled connection is released, the pool
        // steps are skipped from then on, and the caller keeps ownership of conn.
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
        Vector vMaxNumberOfRecords = new Vector(1);

        //----- Setting maximum number of records to each query
        vMaxNumberOfRecords.add(0, new Integer(0));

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
        if (strQueryName.equals("CENOPE_QRY_PAFU_OBT_DATOS_COSTES")) {
            // Valid only after a successful execute; the name must match exactly.
            return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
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
            // closeStatements also releases the pooled connection, so prepare fetches a new one.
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
        return this.vResultSet;
    }

    /** Closes all statements and releases the pooled connection
     *
     * @exception SQLException
     */
    public void closeStatements() throws SQLException {
        this.strError = new String();
        boolean bError = false;

        // A close failure is recorded but the field is still nulled, and the message reaches the
        // thrown SQLException.
        try {
            if (psDatosCostes != null) {
                psDatosCostes.close();
            }
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psDatosCostes = null;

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
        // Exactly one argument block, for the single query. Because the check runs before
        // openConnections, a mismatch (code 6) takes no pooled connection.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) {
            throw new SQLException(strError);
        }
        //CENOPE_QRY_PAFU_OBT_DATOS_COSTES
        String sQueryToken0 = ""
                + "SELECT A.ID_PAFU_COSTES,    A.OPTIMIST_LOCK,    A.ID_PAFU_TIPOS_INFORME,    ( SELECT NOM_FUNCIONAL   "
                + " FROM CENBDE_V_ELEMENTOS   "
                + " WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_GRUPO )   "
                + " ) AS NOM_FUNCIONAL,   A.COD_GRUPO, "
                + " decode (? , 1,CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_APLICACION_TS, ? ),0 ,A.FEC_HOR_APLICACION_TS) AS FEC_HOR_APLICACION,   "
                + " decode (? , 1,CENBDT_F_SRV_TO_USR_DATE(A.FEC_EDICION, ? ),0 , A.FEC_EDICION) AS FEC_EDICION,   "
                + " decode (? , 1,CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_ACT, ? ),0 , A.FEC_HOR_ACT) AS FEC_HOR_ACT,   "
                + " A.NUM_REVISION,    A.COD_USU_RESPONSABLE,    A.IND_DESACTUALIZADO,   B.NUM_ORDEN,   B.NUM_POT_DESDE,    B.NUM_POT_HASTA,  "
                + "  B.NUM_CARGA_PREFER,   B.NUM_MOLINOS,    B.NUM_A1,    B.NUM_A2,    B.NUM_A3,    B.NUM_F,    B.NUM_N1,   "
                + " B.NUM_T1,    B.NUM_PC1,    B.NUM_N2,   B.NUM_T2,    B.NUM_PC2,   B.NUM_N3,  "
                + "  B.NUM_T3,    B.NUM_PC3,   B.NUM_S, "
                + "   B.NUM_TF, "
                + "   A.DES_OBSERVACIONES "
                + " FROM CENOPE_PAFU_COSTES A, CENOPE_PAFU_CONST_COSTES B  "
                + "WHERE A.ID_PAFU_COSTES = ?  "
                + " AND    A.ID_PAFU_COSTES = B.ID_PAFU_COSTES (+) "
                + " ORDER BY B.NUM_ORDEN";
        // Each exact, case-sensitive "LAN_i18N" in the text is swapped for the upper-cased user
        // language stored in init.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",strLanguageUser);

        // The outer join (+) keeps a cost record that has no constants as one row with the B
        // columns null; rows are ordered by NUM_ORDEN. DECODE has no default, so a flag other than
        // 1 or 0 returns NULL for that date.
        this.psDatosCostes = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.psDatosCostes.setMaxRows(0);
    }
    
    /**
     * Replaces every non-overlapping occurrence, scanning left to right: ("A_X_X", "X", "ES")
     * gives "A_ES_ES", and ("aaa", "aa", "B") gives "Ba". An empty pattern returns the input as
     * is; without that check indexOf would match at the same index forever.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        if (aOldPattern.equals("")) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();

        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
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
                    // closeConnections frees with; a held connection is reused.
                    this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PAFU_OBT_DATOS_COSTES");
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
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_PAFU_OBT_DATOS_COSTES", this.conndbcenope);
                }
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Nulled even when freeConnection throws, so the same connection is not released
            // twice.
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
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = null;
            Vector vResultSetQuery = null;

            vQueryArgument = (Vector) this.vArguments.get(0);

            // The block must hold exactly three strings: [0] record id, [1] date conversion value,
            // [2] conversion flag. Each is parsed through Double and truncated, so "1.0" binds 1.
            if (vQueryArgument.size() != 3) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            // Placeholders appear in the query as flag, value, flag, value, flag, value, id, one
            // flag/value pair per decode. So [2] goes to 1, 3 and 5, [1] to 2, 4 and 6, and [0] to
            // 7. For example, {"55", "2", "1"} passes 2 to CENBDT_F_SRV_TO_USR_DATE for all three
            // dates of record 55.
            this.psDatosCostes.setLong(1, new Double((String) vQueryArgument.get(2)).longValue());
            this.psDatosCostes.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());
            this.psDatosCostes.setLong(3, new Double((String) vQueryArgument.get(2)).longValue());
            this.psDatosCostes.setLong(4, new Double((String) vQueryArgument.get(1)).longValue());
            this.psDatosCostes.setLong(5, new Double((String) vQueryArgument.get(2)).longValue());
            this.psDatosCostes.setLong(6, new Double((String) vQueryArgument.get(1)).longValue());
            this.psDatosCostes.setLong(7, new Double((String) vQueryArgument.get(0)).longValue());

            vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0, "CENOPE_QRY_PAFU_OBT_DATOS_COSTES");
            vResultSetQuery.add(1, this.psDatosCostes.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            // Published only after the query succeeds. The entry is [query name, open ResultSet],
            // usable until closeStatements closes its statement.
            this.vResultSet = vResultSetAux;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException gcqsqex) {
            // Rethrown before the generic handler so code 1 is not turned into -2.
            throw gcqsqex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }

        return true;
    }
}
