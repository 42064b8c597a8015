/*
 * Runs one fixed Oracle query that lists alarms from CENOPE_ALAR_ALARMAS, with looked-up node
 * names, types, unavailability codes and both reference and node-local times, narrowed by a block
 * of 30 string arguments that switch optional filters on or off. The argument vector comes from
 * init or from the two-argument execute. Each execute first closes the previous statement and
 * pooled connection; prepare then opens a connection, puts the user language into the SQL and
 * binds 60 placeholders from the 30 values, and executeQuerys runs the query. The result is kept
 * as a one-entry vector of [query name, ResultSet], read through getResults or getResultSet, and
 * must be read before the next execute or closeStatements, since both close the statement behind
 * it.
 */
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

public class CENOPE_MET_ALAR_GET_ALARMAS_HUSO_REF implements IExecutorMethod {
    //  Attributes
    private String strError       = null;    //  Exception error message
    private String strMethodName  = null;    //  Method name
    /**
     * The outer vector holds one inner vector of arguments per query; prepare requires exactly one
     * block of 30 String elements, each cast when bound.
     */
    private Vector vArguments     = null;    //  Vector with vector of arguments. Is necessary to cast well
    /**
     * Null until executeQuerys succeeds; after that it is [[query name, ResultSet]], the layout
     * getResultSet reads with get(0).get(1).
     */
    private Vector vResultSet     = null;    //  ResultSet of the querys
    /**
     * Set only by setConnection with a non-null connection and never cleared; while true,
     * openConnections and closeConnections leave conndbcenope alone, so the caller owns that
     * connection.
     */
    private boolean bSetConnection= false;   //  true if the connections are set with setConnection method
    private String strLanguageUser= null;    //  User language

//  Prepared statements
    private PreparedStatement ps0 = null;     //  Prepared statement


    /**
     * Connections are taken from and returned to this shared pool under the name "dbcenope", with
     * this class name passed as the second argument.
     */
    private Pool refPool                      = Pool.getInstance();
    /**
     * Holds either the pooled connection, which is null between closeConnections and the next
     * openConnections, or the external one from setConnection.
     */
    private Connection conndbcenope           = null;

    //****************************************************************************************

    /**
     *  Initialize the method variables
     *
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName    = strMethod;
        // The value is upper-cased and each single quote is doubled because prepare pastes it over
        // LAN_i18N, which sits inside quoted SQL literals such as 'LAN_i18N'; a lone quote would
        // end the literal early. strLanguage must be non-null or toUpperCase throws.
        strLanguageUser  = strLanguage.toUpperCase().replace("'", "''");
        // The vector is kept by reference, not copied; prepare reads it on each execute, so
        // changes the caller makes before execute are seen.
        vArguments       = vArgumentValues;
    }//  init

    //****************************************************************************************

    /**
     * Set an external connection for the method. Once it is set, the method uses it for all the operations over the PreparedStatements
     * and does not take or free connections from the pool.
     *
     * @param conn       Connection that the method will use.
     */
    public void setConnection(Connection conn) {
        // A null connection is ignored and the current connection mode is left unchanged.
        if (conn != null) {
            // Any pooled connection is returned first, so switching to the external one does not
            // leave a pool connection held; the boolean result is discarded. Once bSetConnection
            // is true, a later call skips this release and only swaps the reference.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }//  setConnection


    //****************************************************************************************

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        // The vector has one entry because this method runs one query; the value is a fixed 0.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }//  getMaxNumberOfRecords

    //****************************************************************************************
    /**
     * Get the resultset of the specified querie.
     *
     * @param strQueryName      Name of the query whose resultset must returns.
     *
     * @return
     *     A resultset of the query which name is strQueryName
     *
     * @exception NameNotFoundException
     *     Query name not found
     *
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // The name must match exactly, including case. execute must have succeeded before this
        // call, because vResultSet is null until then and get(0) would throw.
        if (strQueryName.equals("CENOPE_QRY_ALAR_GET_ALARMAS_HUSO_REF")) {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        // Any other name, including one that differs only in case, ends in NameNotFoundException
        // with code 13.
        throw new NameNotFoundException(13L, strQueryName);
    }  /* getResultSet*/

    //****************************************************************************************
    /**
     * Execute the querys with the class attributes.
     *
     * @return
     *         Always true once the query has been executed.
     *
     * @exception GcqsQuerySystemException
     *         Exception not defined, there are data errors, error opening the connections, error preparing the querys or querys arguments problems.
     */
    public boolean execute() throws GcqsQuerySystemException {
        // Uses a forward-only result set by default.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }//  execute

    //****************************************************************************************

    /**
     * Execute the querys with the class attributes.
     *
     * @param nBrowseMode       Specify the browse mode of the resultset
     *
     * @return
     *         Always true once the query has been executed.
     *
     * @exception GcqsQuerySystemException
     *         Exception not defined, there are data errors, error opening the connections, error preparing the querys or querys arguments problems.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing first releases the statement of any earlier run, and with it any ResultSet a
            // caller still holds, and returns the pooled connection, so each run starts with a
            // fresh statement and connection. A failure here aborts the run before prepare.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            // Rethrown unchanged so that argument errors such as codes 1, 6 and 12 reach the
            // caller as they are and are not rewrapped as -1.
            throw ex;
        } catch (SQLException ex) {
            // SQL failures from closing, opening or preparing reach the caller as code -1,
            // carrying the driver's message text.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }//  execute

    //****************************************************************************************
    /**
     * Execute the querys with the arguments values that will set by the user.
     *
     * @param strMethod         Name of the method to execute
     * @param vArgumentsParam   Vector with vector of arguments (String) for all the queries.
     *
     * @return
     *         Always true once the query has been executed.
     *
     * @exception GcqsQuerySystemException
     *         Exception not defined, there are data errors, error opening the connections, error preparing the querys or querys arguments problems.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }//  execute

    //****************************************************************************************

    /**
     * Execute the querys with the arguments values that will set by the user.
     *
     * @param strMethod         Name of the method to execute
     * @param vArgumentsParam   Vector with vector of arguments (String) for all the queries.
     * @param nBrowseMode       Browse mode for the resultset.
     *
     * @return
     *         Always true once the query has been executed.
     *
     * @exception GcqsQuerySystemException
     *         Exception not defined, there are data errors, error opening the connections, error preparing the querys or querys arguments problems.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // The old statement is closed before the new method name and arguments are stored, so
            // a failure while closing leaves the previous arguments in place.
            closeStatements();
            strMethodName    = strMethod;
            vArguments       = vArgumentsParam;
            // If prepare or executeQuerys throws, the new arguments stay stored and the pooled
            // connection stays held until the next execute or closeStatements.
            prepare(nBrowseMode);
            
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }//  execute

    //****************************************************************************************
    /**
     * Obtain the querys results of the method executed.
     *
     * @return          Vector with one vector holding the query name and its resultset:
     *
     *                  |( ("CENOPE_QRY_ALAR_GET_ALARMAS_HUSO_REF", resultset) )|
     */
    public Vector getResults() {
        // Returns the internal vector itself, which is null before the first successful execute.
        return vResultSet;
    }//  getResults

    //****************************************************************************************

    /**
     * Close the statements and free the pooled connection.
     *
     * @exception  SQLException
     *             Some exception closing statements or freeing the connection
     */
    public void closeStatements() throws SQLException {
        strError    = new String();
        boolean bError = false;


//  ----    CLOSE PREPAREDSTATEMENT    ----
        try {
            // Closing the statement also closes the ResultSet it produced, as JDBC specifies, so
            // results obtained from getResults can no longer be read after this.
            if (ps0 != null) ps0.close();
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        } //  close preparedstatement
        // The statement is cleared even when close failed, so a later call does not try to close
        // it again.
        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, which is why the statement error text is saved just
        // above and placed in front of the connection text afterwards.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // If only the statement close fails, the message holds one line of the form "Msg=...,
        // Error code=..., State=..."; if both fail, the statement line comes first, followed by
        // the pool's "Msg=..." line.
        if (bError || !bConnOk) throw new SQLException(strError);
    }//  closeStatements

    //****************************************************************************************
    /**
     *  Prepare the query and open the connections
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // There is one argument block per query, and this method has one query, so any other count
        // is rejected with code 6 before a connection is opened.
        if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        // This opens or reuses the connection; on failure, the pool's message collected in
        // strError becomes the SQLException text, which execute wraps as code -1.
        if (!openConnections()) throw new SQLException(strError);

//  ----    PREPAREDSTATEMENT STRING    ----
        String sQueryToken0 = "SELECT ALA.ID_NODO_INSTAL, " +
                              "   (SELECT NOM_FUNCIONAL " +
                              "   FROM CENBDE_ELEMENTOS " +
                              "   WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_INSTAL " +
                              "   ) AS DES_NODO_INSTAL, " +
                              "   ALA.ID_NODO_GRUPO, " +
                              "   (SELECT NOM_FUNCIONAL " +
                              "   FROM CENBDE_ELEMENTOS " +
                              "   WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_GRUPO " +
                              "   ) AS DES_NODO_GRUPO, " +
                              "   ALA.TIPO_INSTALACION, " +
                              "   CENBDT_TRASLATE_TEXT(CENOPE_F_GET_NAME_TYPE_INSTAL(ALA.TIPO_INSTALACION, ALA.ID_NODO_INSTAL, " +
                              "   (SELECT VALOR " +
                              "   FROM CENBDT_GLOBAL_CTE " +
                              "   WHERE GLOBAL_CTE = 'OPE_TYPE_ENTITY_ALARMAS' " +
                              "   )), 'LAN_i18N') AS DES_TIPO_INSTALACION, " +
                              "  /*Se añade la tecnologia GFYMG-6552*/ " +
                              "  (select distinct id_nodo_tecnologia from CENOPE_TIPO_INSTALACION_NODO where descripcion in ( " +
                              "  CENBDT_TRASLATE_TEXT(CENOPE_F_GET_NAME_TYPE_INSTAL(ALA.TIPO_INSTALACION, ALA.ID_NODO_INSTAL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_TYPE_ENTITY_ALARMAS')), 'LAN_i18N') " +
                              "  ) ) AS ID_NODO_TECNOLOGIA , " +
                              "   ALA.FEC_HOR_ALARMA_TS AS FECHA, " +
                              "   TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'HH24-MI' ) AS HORA, " +
                              "   ALA.DES_ALARMA, " +
                              "   ALA.ID_ALARMA, " +
                              "   ALA.ID_INDISP, " +
                              "   ALA.OPTIMIST_LOCK AS OPTIMIST_LOCK_ALAR, " +
                              "   DECODE(ALA.ID_INDISP, NULL, '', " +
                              "   (SELECT COD_INDISP " +
                              "   FROM CENOPE_INDISP_INDISP IND " +
                              "   WHERE IND.ID_INDISP = ALA.ID_INDISP " +
                              "   )) AS COD_INDISP, " +
                              "   ALA.ID_NODO_INSTAL AS ID_SECUENCIAL_ELEMENTOS, " +
                              "   (SELECT ID_SECUENCIAL_INVENTARIO " +
                              "   FROM CENBDE_ELEMENTOS " +
                              "   WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_INSTAL " +
                              "   ) AS ID_SECUENCIAL_INVENTARIO, " +
                              "   (SELECT OPTIMIST_LOCK " +
                              "   FROM CENBDE_ELEMENTOS " +
                              "   WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_INSTAL " +
                              "   ) AS OPTIMIST_LOCK, " +
                              "   (SELECT INV.OPTIMIST_LOCK " +
                              "   FROM CENBDE_ELEMENTOS ELEM, " +
                              "   CENBDE_INVENTARIO INV " +
                              "   WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_INSTAL " +
                              "   AND INV.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO " +
                              "   ) AS OPTIMIST_LOCK_INV, " +
                              "   DECODE(IND_IAE, 1, 'Si', 'No') AS IAE, " +
                              "   (SELECT TAL.DESCRIPCION " +
                              "   FROM CENBDT_V_OPE_TIPO_ALARMA TAL " +
                              "   WHERE ALA.COD_TIPO_ALARMA = TAL.CODIGO " +
                              "   ) AS TIPO_ALARMA, " +
                              "   ALA.FEC_HOR_FIN_ALAR_TS AS FECHA_FIN, " +
                              "   (SELECT SUB.DESCRIPCION " +
                              "   FROM CENBDT_V_OPE_SUBTIPO_ALARMA SUB " +
                              "   WHERE SUB.CODIGO = ALA.COD_SUBTIPO_ALARMA " +
                              "   ) AS SUBTIPO_ALARMA, " +
                              "   ALA.VALOR_INICIO_ALARMA AS VALOR_INICIO, " +
                              "   SUBSTR(TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'DD/MM/YYYY HH24:MI' ), 1, 10) AS FECHA_INI_REF, " +
                              "   TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'HH24:MI' ) AS HORA_INI_REF, " +
                              "   SUBSTR( TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( ala.FEC_HOR_ALARMA_TS, ALA.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI' ), 1, 10) AS FECHA_INI_LOCAL, " +
                              "   TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( ala.FEC_HOR_ALARMA_TS, ALA.ID_NODO_INSTAL), 'HH24:MI' ) AS HORA_INI_LOCAL, " +
                              "   SUBSTR(TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS, 'DD/MM/YYYY HH24:MI' ),1,10) AS FECHA_FIN_REF, " +
                              "   TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS, 'HH24:MI' ) AS HORA_FIN_REF, " +
                              "   SUBSTR(TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE(ALA.FEC_HOR_FIN_ALAR_TS, ALA.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI' ), 1, 10) AS FECHA_FIN_LOCAL, " +
                              "   TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( ala.FEC_HOR_FIN_ALAR_TS, ALA.ID_NODO_INSTAL), 'HH24:MI' ) AS HORA_FIN_LOCAL, " +
                              "   DECODE(IND_DOCE, 1, 'Si', 'No') AS DOCE, " +
                              "   (DECODE((SELECT COUNT(*) FROM CENOPE_ALAR_INDISP_ASOC WHERE ID_ALARMA = ALA.ID_ALARMA AND ROWNUM=1) " +
                              "   + DECODE(ALA.ID_INDISP, NULL, 0, 1),0,0,1)) AS INDISP_ASOC, " +
                              "  (CENBDT_TRASLATE_VIEWID('OF1', 'DES', ALA.PRIORIDAD, 'LAN_i18N')) AS PRIORIDAD " +
                              "  FROM CENOPE_ALAR_ALARMAS ALA " +
                              "  WHERE (ALA.FEC_HOR_ALARMA_TS >= TO_DATE(?, 'YYYY-MM-DD') " +
                              "  AND ALA.FEC_HOR_ALARMA_TS <TO_DATE(?, 'YYYY-MM-DD') ) " +
                              "  AND ((? = 2 " +
                              "  AND ((TO_NUMBER(TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'HH24') " +
                              "   || TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'MI')) >= ? ) " +
                              "  OR (TO_NUMBER(TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'HH24') " +
                              "   || TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'MI')) <= ? ))) " +
                              "  OR (? = 1 " +
                              "  AND ((TO_NUMBER(TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'HH24') " +
                              "   || TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'MI')) >= ? ) " +
                              "  AND (TO_NUMBER(TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'HH24') " +
                              "   || TO_CHAR(ALA.FEC_HOR_ALARMA_TS, 'MI')) <= ? ))) " +
                              "  OR (? < 0) ) " +
                              "  AND (0 =? " +
                              "  OR (? = 1 AND (EXISTS (SELECT * FROM CENOPE_ALAR_INDISP_ASOC ASOC, CENOPE_INDISP_INDISP INDISP " +
                              "   WHERE ASOC.ID_ALARMA = ALA.ID_ALARMA AND ASOC.ID_INDISP = INDISP.ID_INDISP " +
                              "   AND UPPER(INDISP.COD_INDISP) LIKE (UPPER(? ))) " +
                              "  OR (ALA.ID_INDISP IS NOT NULL " +
                              "  AND ALA.ID_INDISP IN " +
                              "   (SELECT ID_INDISP " +
                              "   FROM CENOPE_INDISP_INDISP " +
                              "   WHERE UPPER(COD_INDISP) LIKE (UPPER(? )) " +
                              "   ))))) " +
                              "  AND ((? = -1) " +
                              "  OR ((? = 1 " +
                              "  AND ALA.IND_IAE = ? ) " +
                              "  OR (? = 0 " +
                              "  AND (ALA.IND_IAE IS NULL " +
                              "  OR ALA.IND_IAE = ? )))) " +
                              "  AND (? = '-1' " +
                              "  OR ALA.COD_TIPO_ALARMA = ? ) " +
                              "  AND (? = -1 " +
                              "  OR ALA.FEC_HOR_FIN_ALAR_TS >= TO_DATE(?, 'YYYY-MM-DD') " +
                              "  AND ALA.FEC_HOR_FIN_ALAR_TS <TO_DATE(?, 'YYYY-MM-DD') ) " +
                              "  AND ((? = 2 " +
                              "  AND ((TO_NUMBER(TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS,'HH24') " +
                              "   || TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS, 'MI')) >= ? ) " +
                              "  OR (TO_NUMBER(TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS,'HH24') " +
                              "   || TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS,'MI')) <= ? ))) " +
                              "  OR (? = 1 " +
                              "  AND ((TO_NUMBER(TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS,'HH24') " +
                              "   || TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS,'MI')) >= ? ) " +
                              "  AND (TO_NUMBER(TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS,'HH24') " +
                              "   || TO_CHAR(ALA.FEC_HOR_FIN_ALAR_TS,'MI')) <= ? ))) " +
                              "  OR (? < 0)) " +
                              "  AND ((? = -1 " +
                              "  AND ? = -1) " +
                              "  OR ALA.FEC_HOR_FIN_ALAR_TS IS NOT NULL) " +
                              "  AND ALA.ID_NODO_INSTAL IN " +
                              "   (SELECT ID_ELEMENTO " +
                              "   FROM CENBDT_ARBOL_VIRTUAL_ELEM " +
                              "   START WITH ID_ARBOL = " +
                              "   (SELECT VALOR " +
                              "   FROM CENBDT_GLOBAL_CTE " +
                              "   WHERE GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE' " +
                              "   ) " +
                              "   AND ID_ELEMENTO = ? " +
                              "   CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE " +
                              "   ) " +
                              "  AND (ALA.ID_NODO_GRUPO = (? ) " +
                              "  OR 0 =? ) " +
                              "  AND (? = -1 " +
                              "  OR ALA.COD_SUBTIPO_ALARMA = ? ) " +
                              "  AND (? = '' " +
                              "  OR ? IS NULL " +
                              "  OR (UPPER(ALA.DES_ALARMA) LIKE (UPPER(? )))) " +
                              "  AND (? = '' " +
                              "  OR ? IS NULL " +
                              "  OR (UPPER(ALA.VALOR_INICIO_ALARMA) LIKE (UPPER(? )))) " +
                              "  AND (? = '-1' " +
                              "  OR DECODE(ALA.ID_NODO_GRUPO, NULL, " +
                              "   (SELECT MODELO " +
                              "   FROM CENBDE_INVENTARIO " +
                              "   WHERE ID_SECUENCIAL_INVENTARIO = " +
                              "   (SELECT ID_SECUENCIAL_INVENTARIO " +
                              "   FROM CENBDE_ELEMENTOS " +
                              "   WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_INSTAL " +
                              "   ) " +
                              "   ), " +
                              "   (SELECT MODELO " +
                              "   FROM CENBDE_INVENTARIO " +
                              "   WHERE ID_SECUENCIAL_INVENTARIO = " +
                              "   (SELECT ID_SECUENCIAL_INVENTARIO " +
                              "   FROM CENBDE_ELEMENTOS " +
                              "   WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_GRUPO " +
                              "   ) " +
                              "   )) = ? ) " +
                              "  AND (? = '-1' " +
                              "  OR DECODE(ALA.ID_NODO_GRUPO,NULL, " +
                              "   (SELECT VALOR.VALOR_CARACTERISTICA " +
                              "   FROM CENBDE_VALOR_CARAC_TIPO VALOR, " +
                              "   CENBDE_TIPO_RESTO RESTO " +
                              "   WHERE VALOR.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO " +
                              "   AND VALOR.ID_SECUENCIAL_INVENTARIO = " +
                              "   (SELECT ID_SECUENCIAL_INVENTARIO " +
                              "   FROM CENBDE_ELEMENTOS " +
                              "   WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_INSTAL " +
                              "   ) " +
                              "   AND RESTO.COD_CARACTERISTICA = " +
                              "   (SELECT VALOR " +
                              "   FROM CENBDT_GLOBAL_CTE " +
                              "   WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGO' " +
                              "   ) " +
                              "   ), " +
                              "   (SELECT VALOR.VALOR_CARACTERISTICA " +
                              "   FROM CENBDE_VALOR_CARAC_TIPO VALOR, " +
                              "   CENBDE_TIPO_RESTO RESTO " +
                              "   WHERE VALOR.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO " +
                              "   AND VALOR.ID_SECUENCIAL_INVENTARIO = " +
                              "   (SELECT ID_SECUENCIAL_INVENTARIO " +
                              "   FROM CENBDE_ELEMENTOS " +
                              "   WHERE ID_SECUENCIAL_ELEMENTOS = ALA.ID_NODO_GRUPO " +
                              "   ) " +
                              "   AND RESTO.COD_CARACTERISTICA = " +
                              "   (SELECT VALOR " +
                              "   FROM CENBDT_GLOBAL_CTE " +
                              "   WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGO' " +
                              "   ) " +
                              "   )) = ? ) " +
                              "  AND ROWNUM <= ? " +
                              "  AND (? = '0' " +
                              "  OR ((NOT EXISTS (SELECT * FROM CENOPE_ALAR_INDISP_ASOC ASOC WHERE ASOC.ID_ALARMA = ALA.ID_ALARMA " +
                              "   AND ASOC.ID_INDISP = ? ) " +
                              "  AND (ALA.ID_INDISP IS NULL OR ALA.ID_INDISP <> ? ) ))) " +
                              "  AND (0 =? " +
                              "  OR ALA.TIPO_INSTALACION =? ) " +
                              "  AND ((? = -1) " +
                              "  OR ((? = 1 " +
                              "  AND ALA.IND_DOCE = ? ) " +
                              "  OR (? = 0 " +
                              "  AND (ALA.IND_DOCE IS NULL " +
                              "  OR ALA.IND_DOCE = ? )))) " +
                              "  AND (? = -1 OR ((ALA.PRIORIDAD = ? )))";

        // Every LAN_i18N in the SQL, used as the language argument of the translation calls for
        // the installation type and the priority, becomes the user language. The *_REF date
        // columns keep the first 10 characters of 'DD/MM/YYYY HH24:MI', that is the DD/MM/YYYY
        // part, and the *_LOCAL ones do the same after passing the time through
        // CENBDT_F_SRV_TO_NODE_DATE with the install node. INDISP_ASOC adds 0 or 1 for an
        // association row (ROWNUM=1 caps that count) and 0 or 1 for a direct ID_INDISP; DECODE
        // then maps a sum of 0 to 0 and a sum of 1 or 2 to 1.
        sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N", strLanguageUser);

        // Only the first block is used, since the size check above allows exactly one.
        Vector vQueryArgument = (Vector) vArguments.get(0);
        // The block must hold exactly 30 elements; several of them are bound to more than one
        // placeholder, which is how 30 values fill the 60 question marks.
        if (vQueryArgument.size() != 30) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        // Every binding below expects a String, so this flag stays false and a wrong element type
        // is reported as code 12.
        boolean bArrayExpected = false;  //  false if a primitive value is expected, else true

//  ----    LOAD PREPAREDSTATEMENT ARGUMENTS    ----
        try {
            // nBrowseMode becomes the result-set type, with read-only concurrency, on the
            // connection opened earlier in this same prepare call.
            ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            // Zero means the driver applies no row limit; the row cap instead comes from the
            // ROWNUM argument bound at position 48.
            ps0.setMaxRows(0);

//  Arguments for statement positon 0

            bArrayExpected = false;
            // Positions 1 and 2 take elements 0 and 1: the alarm start time must lie in [element
            // 0, element 1), both in YYYY-MM-DD form, so the second date is exclusive.
            ps0.setString(1, (String)vQueryArgument.get(0));
            bArrayExpected = false;
            ps0.setString(2, (String)vQueryArgument.get(1));
            bArrayExpected = false;
            // Element 4 selects the start-hour filter and is used at positions 3, 6 and 9; the
            // bounds are element 2 and element 3, written as HHMI numbers (TO_NUMBER of HH24||MI,
            // so 09:05 gives 905). The value 2 keeps times at or after element 2 or at or before
            // element 3, a range that wraps midnight: with bounds 2200 and 600, both 23:30 (2330)
            // and 04:10 (410) pass. The value 1 keeps times between both bounds inclusive. A
            // negative value turns the filter off, and any other value matches no row.
            ps0.setString(3, (String)vQueryArgument.get(4));
            bArrayExpected = false;
            ps0.setString(4, (String)vQueryArgument.get(2));
            bArrayExpected = false;
            ps0.setString(5, (String)vQueryArgument.get(3));
            bArrayExpected = false;
            ps0.setString(6, (String)vQueryArgument.get(4));
            bArrayExpected = false;
            ps0.setString(7, (String)vQueryArgument.get(2));
            bArrayExpected = false;
            ps0.setString(8, (String)vQueryArgument.get(3));
            bArrayExpected = false;
            ps0.setString(9, (String)vQueryArgument.get(4));
            bArrayExpected = false;
            // Element 5 switches the unavailability-code filter: 0 turns it off, and 1 keeps
            // alarms whose linked unavailability, found through CENOPE_ALAR_INDISP_ASOC or
            // ALA.ID_INDISP, has an upper-cased code LIKE element 6. Any other value matches no
            // row.
            ps0.setString(10, (String)vQueryArgument.get(5));
            bArrayExpected = false;
            ps0.setString(11, (String)vQueryArgument.get(5));
            bArrayExpected = false;
            // Element 6 is used as a LIKE pattern, so the caller must supply any wildcards it
            // needs.
            ps0.setString(12, (String)vQueryArgument.get(6));
            bArrayExpected = false;
            ps0.setString(13, (String)vQueryArgument.get(6));
            bArrayExpected = false;
            // Element 7 is both the switch and the compared value for IND_IAE: -1 turns the filter
            // off, 1 keeps rows with IND_IAE = 1, 0 keeps rows where IND_IAE is null or 0, and any
            // other value matches no row.
            ps0.setString(14, (String)vQueryArgument.get(7));
            bArrayExpected = false;
            ps0.setString(15, (String)vQueryArgument.get(7));
            bArrayExpected = false;
            ps0.setString(16, (String)vQueryArgument.get(7));
            bArrayExpected = false;
            ps0.setString(17, (String)vQueryArgument.get(7));
            bArrayExpected = false;
            ps0.setString(18, (String)vQueryArgument.get(7));
            bArrayExpected = false;
            // Element 8 filters on COD_TIPO_ALARMA; the string '-1' turns the filter off.
            ps0.setString(19, (String)vQueryArgument.get(8));
            bArrayExpected = false;
            ps0.setString(20, (String)vQueryArgument.get(8));
            bArrayExpected = false;
            // Element 13 switches the end-date filter: -1 turns it off; otherwise the end time
            // must lie in [element 9, element 10), both in YYYY-MM-DD form.
            ps0.setString(21, (String)vQueryArgument.get(13));
            bArrayExpected = false;
            ps0.setString(22, (String)vQueryArgument.get(9));
            bArrayExpected = false;
            ps0.setString(23, (String)vQueryArgument.get(10));
            bArrayExpected = false;
            // Element 14 drives the end-hour filter the same way element 4 drives the start-hour
            // one, with element 11 and element 12 as bounds: 2 wraps midnight, 1 is an inclusive
            // range, and a negative value turns it off.
            ps0.setString(24, (String)vQueryArgument.get(14));
            bArrayExpected = false;
            ps0.setString(25, (String)vQueryArgument.get(11));
            bArrayExpected = false;
            ps0.setString(26, (String)vQueryArgument.get(12));
            bArrayExpected = false;
            ps0.setString(27, (String)vQueryArgument.get(14));
            bArrayExpected = false;
            ps0.setString(28, (String)vQueryArgument.get(11));
            bArrayExpected = false;
            ps0.setString(29, (String)vQueryArgument.get(12));
            bArrayExpected = false;
            ps0.setString(30, (String)vQueryArgument.get(14));
            bArrayExpected = false;
            // At positions 31 and 32, unless both element 13 and element 14 are -1, only alarms
            // with a non-null end time are returned, so an active end filter also drops alarms
            // that are still open.
            ps0.setString(31, (String)vQueryArgument.get(13));
            bArrayExpected = false;
            ps0.setString(32, (String)vQueryArgument.get(14));
            bArrayExpected = false;
            // Element 15 is the root element: the install node must be that element or one of its
            // descendants in the virtual tree whose id comes from the global constant
            // OPE_PROCESS_ALA_INDISP_ID_TREE, walked with CONNECT BY.
            ps0.setString(33, (String)vQueryArgument.get(15));
            bArrayExpected = false;
            // Element 16 is the group node to match and element 17 is its switch, where 0 means
            // off; the two are separate, so a group id sent with element 17 set to 0 is ignored.
            ps0.setString(34, (String)vQueryArgument.get(16));
            bArrayExpected = false;
            ps0.setString(35, (String)vQueryArgument.get(17));
            bArrayExpected = false;
            // Element 18 filters on COD_SUBTIPO_ALARMA; -1 turns the filter off.
            ps0.setString(36, (String)vQueryArgument.get(18));
            bArrayExpected = false;
            ps0.setString(37, (String)vQueryArgument.get(18));
            bArrayExpected = false;
            // Element 19 is an upper-cased LIKE pattern on DES_ALARMA; a null or empty value turns
            // the filter off.
            ps0.setString(38, (String)vQueryArgument.get(19));
            bArrayExpected = false;
            ps0.setString(39, (String)vQueryArgument.get(19));
            bArrayExpected = false;
            ps0.setString(40, (String)vQueryArgument.get(19));
            bArrayExpected = false;
            // Element 20 is the same kind of pattern, applied to VALOR_INICIO_ALARMA.
            ps0.setString(41, (String)vQueryArgument.get(20));
            bArrayExpected = false;
            ps0.setString(42, (String)vQueryArgument.get(20));
            bArrayExpected = false;
            ps0.setString(43, (String)vQueryArgument.get(20));
            bArrayExpected = false;
            // Element 21 is compared with the inventory MODELO of the group node when
            // ID_NODO_GRUPO is set, and of the install node otherwise; '-1' turns the filter off.
            ps0.setString(44, (String)vQueryArgument.get(21));
            bArrayExpected = false;
            ps0.setString(45, (String)vQueryArgument.get(21));
            bArrayExpected = false;
            // Element 22 is compared, with the same group-or-install choice, to the inventory
            // characteristic whose code is stored in the global constant
            // OPE_COD_CARACTERISTICA_TECNOLOGO; '-1' turns the filter off.
            ps0.setString(46, (String)vQueryArgument.get(22));
            bArrayExpected = false;
            ps0.setString(47, (String)vQueryArgument.get(22));
            bArrayExpected = false;
            // Element 23 caps the row count through ROWNUM; because the query has no ORDER BY,
            // which alarms fall inside the cap is not fixed.
            ps0.setString(48, (String)vQueryArgument.get(23));
            bArrayExpected = false;
            // Element 24, bound three times, is an unavailability id: '0' turns the filter off;
            // otherwise alarms already linked to that id, through the association table or
            // ALA.ID_INDISP, are left out.
            ps0.setString(49, (String)vQueryArgument.get(24));
            bArrayExpected = false;
            ps0.setString(50, (String)vQueryArgument.get(24));
            bArrayExpected = false;
            ps0.setString(51, (String)vQueryArgument.get(24));
            bArrayExpected = false;
            // Element 25 switches the TIPO_INSTALACION filter, with 0 meaning off, and element 26
            // is the value compared.
            ps0.setString(52, (String)vQueryArgument.get(25));
            bArrayExpected = false;
            ps0.setString(53, (String)vQueryArgument.get(26));
            bArrayExpected = false;
            // Element 27 filters IND_DOCE exactly as element 7 filters IND_IAE: -1 means off, 1
            // keeps rows with 1, and 0 keeps rows with null or 0.
            ps0.setString(54, (String)vQueryArgument.get(27));
            bArrayExpected = false;
            ps0.setString(55, (String)vQueryArgument.get(27));
            bArrayExpected = false;
            ps0.setString(56, (String)vQueryArgument.get(27));
            bArrayExpected = false;
            ps0.setString(57, (String)vQueryArgument.get(27));
            bArrayExpected = false;
            ps0.setString(58, (String)vQueryArgument.get(27));
            bArrayExpected = false;
            // Element 28 switches the PRIORIDAD filter, with -1 meaning off, and element 29 is the
            // priority compared.
            ps0.setString(59, (String)vQueryArgument.get(28));
            bArrayExpected = false;
            ps0.setString(60, (String)vQueryArgument.get(29));
//  ----------------------------------------

        } catch (ClassCastException ex) {
            // Every element is cast to String, so any other type lands here; since bArrayExpected
            // is false at every binding, the code is always 12 with "A primitive value was
            // expected". The statement already prepared stays open until the next closeStatements.
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
//  ----    ----    ----    ----    ----
    }//  prepare

static public String replaceLanguage(String aInput,
                                     String aOldPattern,
                                     String aNewPattern) {
  // An empty pattern returns the input unchanged; without this check, indexOf("") would keep
  // matching at startIdx and the loop would never end.
  if (aOldPattern.equals("")) {
    return aInput;
  }
  StringBuffer result = new StringBuffer();
  int startIdx = 0;
  int idxOld = 0;
  // Each pass copies the text up to the match, then the replacement, and resumes after the match,
  // so matches never overlap and replacement text is never searched again. For example, "aXbX"
  // with "X" replaced by "Y": the match at 1 appends "a" and "Y" and moves start to 2; the match
  // at 3 appends "b" and "Y" and moves start to 4; then the empty tail is appended, giving "aYbY".
  while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
    result.append( aInput.substring(startIdx, idxOld) );
    result.append( aNewPattern );
    startIdx = idxOld + aOldPattern.length();
  }
  // Appends whatever follows the last match, or the whole input when nothing matched.
  result.append( aInput.substring(startIdx) );
  return result.toString();
  }
    //****************************************************************************************

    /**
     *  Open the method connections.
     *
     *  @return boolean
     */
    private boolean openConnections() {
        boolean bOk = true;

        // The shared error text is reset, so only this call's failure is reported.
        strError = new String();
        // With an external connection nothing is opened and the call always returns true.
        if (!bSetConnection) {
//  ----    DATABASE CONNECTIONS    ----
            try {
                // A connection still held from an earlier call is reused rather than taken from
                // the pool again.
                if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ALAR_GET_ALARMAS_HUSO_REF");
            } catch (Exception excp) {
                // Any exception from the pool becomes a false result carrying its message, which
                // prepare then throws as an SQLException.
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk=false;
            }
//  ----    ----    ----    ----    ----
        }
        return bOk;
    }//  openConnections

    //****************************************************************************************
    /**
     *  Close the method connections.
     *  @return boolean
     */
    private boolean closeConnections() {
        boolean bOk = true;

        strError = new String();
        // An external connection is left open, because the caller owns it.
        if (!bSetConnection) {
//  ----    DATABASE CONNECTIONS    ----
            try {
                if (conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_ALAR_GET_ALARMAS_HUSO_REF", conndbcenope);
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                // The failure is recorded, but the reference is still dropped just below, so the
                // next openConnections takes a fresh connection.
                bOk=false;
            }
//  ----    ----    ----    ----    ----
            conndbcenope = null;
        }
        return bOk;
    }//  closeConnections

    //****************************************************************************************

    /**
     * Execute the querys.
     *
     * @return  Always true once the query has been executed.
     *
     * @exception GcqsQuerySystemException
     *         Error executing the query.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // The vector is built completely before it is assigned, so vResultSet changes only
            // when executeQuery succeeds.
            Vector vResultSetAux           = new Vector(1);
            Vector vResultSetQuery         = new Vector(2);

//  ----    CREATE THE RESULTSET OF THE ENVIROMENT  ----
            vResultSetQuery.add(0, "CENOPE_QRY_ALAR_GET_ALARMAS_HUSO_REF");
            // The ResultSet stays tied to ps0 and its connection, and it can be read only until
            // the next execute or closeStatements.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet  = vResultSetAux;
//  ----    ----    ----    ----    ----    ----    ----

            return true;
        } catch (SQLException sqlex) {
            // Driver errors come back as code -1 and any other exception as code -2, each carrying
            // the exception's text.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }//  exec
}
