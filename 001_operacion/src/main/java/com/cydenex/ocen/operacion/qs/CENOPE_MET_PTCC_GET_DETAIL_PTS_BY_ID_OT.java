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
 * Methods implemented for the GCQS Layer within a Business Component.
 * These methods are called from GCQS Runtime Environment. <br>
 * Details of these methods are below:
 * <br>
 * void init(String, Vector, long, String, long, String, String) - Initializes the method name, arguments and user language.<br>
 * void setConnection(Connection) - Sets an external Connection to be used by the Query Block.<br>
 * boolean execute(...) - Prepares and executes the Query Block.<br>
 * void closeStatements() - Closes the Statement and releases the pooled connection.<br>
 * ResultSet getResultSet(str) - Returns the ResultSet associated to this method(Query).<br>
 * Vector getResults() - Returns all results associated to this method.<br>
 */
public class CENOPE_MET_PTCC_GET_DETAIL_PTS_BY_ID_OT implements IExecutorMethod
{
    //{[Variables]<GCEDITOR>Variables Declarations</GCEDITOR>}

    /* Error(s) message */
    private String strError = null;
    /* Method (Query) Name */
    private String strMethodName = null;
    /* Arguments of this Method (Query) */
    private Vector vArguments = null;
    /* ResultSet(s) associated to the Query Blocks */
    private Vector vResultSet = null;
    /* Flag to know if any connection was set */
    private boolean bSetConnection = false;
    /* Language of the user */
    private String strLanguageUser = null;

    /* PreparedStatement */
    private PreparedStatement ps0 = null;


    //{[Variables]<GCEDITOR>Variables Declarations</GCEDITOR>}

    /* Pool atached to this Method */
    private Pool refPool = Pool.getInstance();
    /* Connection Ojbect(s) related to the datasource */
    private Connection conndbcenope = null;

    //{[Variables]<GCEDITOR>Variables Declarations</GCEDITOR>}

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // Upper-cased once here. prepare pastes this value into the SQL text in place of every
        // LAN_i18N. A null language throws NullPointerException.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;

        //{[init]<GCEDITOR>Constructor Implementation</GCEDITOR>}

    }

    /**
     * If this Method (Query) has more than 1 Query Blocks, this method will set a Connection Object
     * to all query blocks.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            // Any pooled connection still held is handed back first. Once bSetConnection is true,
            // openConnections and closeConnections leave the connection alone, so the caller opens
            // and closes it.
            closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }
    }


    /**
     * Returns a Vector with the Maximum Number of Records for each Query Block; 0 means there is not any limit
     * for the number of query records.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // There is one entry per query block. The single 0 means no row limit, matching
        // setMaxRows(0) in prepare.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }


    /**
     * Returns the ResultSet associated to the query name(string) parameter.
     * @param: String with the name of the querie.
     * @throws: NameNotFoundException if the querie name is not the one of this method.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        //{[setResultSet]<GCEDITOR>getResultset(String) Method (ResultSet)</GCEDITOR>}

        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_DETAIL_PTS_BY_ID_OT")) {
            // vResultSet holds one block as [query name, ResultSet]. It is null until an execute
            // succeeds, and calling this before then throws NullPointerException.
            return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }


    /**
     * Prepares and executes the Query with a forward only result set.
     * @param: void.
     * @returns: Boolean value if all querys were executed successfully or not.
     * @throws: GCQS Query system exception.
     */
    public boolean execute() throws GcqsQuerySystemException {
        //{[execute]<GCEDITOR>Execute Method (Query)</GCEDITOR>}

        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
     * Prepares and executes the Query.
     * @param: result set type used to prepare the statement.
     * @returns: Boolean value if all querys were executed successfully or not.
     * @throws: GCQS Query system exception.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        //{[execute]<GCEDITOR>Execute Method (Query)</GCEDITOR>}

        try {
            this.closeStatements();
            // prepare checks the argument block count and opens the connection before the
            // statement is built. executeQuerys then binds the argument and runs the query.
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            // SQL failures reach the caller as code -1, carrying the driver's text.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }


    /**
     * Closes the previous statement, prepares it again and executes the Query with different query arguments.
     * @param: method name.
     * @param: Vector of (query) arguments to be used in this new query.
     * @returns: Boolean value if all querys were executed successfully or not.
     * @throws: GCQS Query system exception.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        //{[execute]<GCEDITOR>Execute (Query)</GCEDITOR>}

        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
     * Closes the previous statement, prepares it again and executes the Query with different query arguments.
     * @param: method name.
     * @param: Vector of (query) arguments to be used in this new query.
     * @param: result set type used to prepare the statement.
     * @returns: Boolean value if all querys were executed successfully or not.
     * @throws: GCQS Query system exception.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        //{[execute]<GCEDITOR>Execute Method (Query)</GCEDITOR>}

        try {
            // Closing also returns a pooled connection, so prepare below fetches a new one. If
            // closing fails, nothing is prepared and the error surfaces as code -1.
            this.closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;

            this.prepare(nBrowseMode);
            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }


    /**
     * Returns a Vector of Query(s) Result(s) such as ResultSet(s), Number of Updated/Deleted/Inserted rows.
     */
    public Vector getResults() {
        //{[setResults]<GCEDITOR>Results</GCEDITOR>}

        return this.vResultSet;
    }


    /**
     * Closes the Statement Object related to this Method (query) and releases the pooled connection.
     * @param: none.
     * @returns: none.
     * @throws: SQLException
     */
    public void closeStatements() throws SQLException {
        //{[closeStatements]<GCEDITOR>Closes the statement related to this method and its Query Blocks</GCEDITOR>}

        this.strError = new String();
        boolean bError = false;

        try {
            // ps0 is null when nothing has been prepared yet, so a second close does nothing.
            if (ps0 != null) ps0.close();
        } catch (SQLException sqlex) {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so a later call does not try the same statement again.
        ps0 = null;

        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(this.strError);
    }


    /**
     * Opens the connection and prepares the query of this Method.
     * @param: result set type used to prepare the statement.
     * @returns: none.
     * @throws: SQLException
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        //{[prepare]<GCEDITOR>Prepares all query blocks related to this method</GCEDITOR>}


        if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        // Pool failures come back as a message in strError. They are raised as SQLException, which
        // execute reports as code -1.
        if (!this.openConnections()) throw new SQLException(this.strError);

        // There is one bound parameter, the ID_OT. Every 'LAN_i18N' literal is replaced with the
        // user language before preparing. In Oracle '' is NULL, so DECODE(col, '') falls back to
        // the CENBDE_ELEMENTOS lookup only when the permit column is empty. FEC_AUTORIZACION and
        // FEC_CIERRE read CENOPE_PTCC_HCO_PERM_TRABAJO when the request date is on or after the
        // date in OPE_PTCC_fec_implantacion_mobile and OPE_PTCC_activa_mobile is TRUE. Otherwise
        // they read CENOPE_PTCC_HCO_ESTADOS.
        String sQueryToken0 = "SELECT   PERMISO.ID_PERM_TRABAJO,   PERMISO.COD_PERM_TRABAJO,   " +
                "DECODE(PERMISO.ITEM_ELEMENTO, '',    " +
                "(SELECT ITEM_F    " +
                "FROM CENBDE_ELEMENTOS    " +
                "WHERE ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_ELEMENTO    " +
                "),PERMISO.ITEM_ELEMENTO) AS DES_ITEM,   " +
                "DECODE(PERMISO.ELEMENT_DESC,'',    " +
                "(SELECT ELEM.NOM_FUNCIONAL    " +
                "FROM CENBDE_ELEMENTOS ELEM    " +
                "WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_ELEMENTO    " +
                "), PERMISO.ELEMENT_DESC) AS DES_ELEMENTO,   " +
                "CENBDT_TRASLATE_TEXT (ESTADO.DES_ESTADO,'LAN_i18N') AS DES_ESTADO,   " +
                "CENBDT_TRASLATE_VIEWID('O1S', 'DES', PERMISO.COD_AREA, 'LAN_i18N') AS DES_AREA,   " +
                "(SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = PERMISO.COD_SOLICITANTE) AS DES_SOLICITANTE,   " +
                "PERMISO.FEC_HOR_SOLICITUD AS FECHA_SOLICITUD,   (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = PERMISO.COD_SUPERVISOR) AS DES_SUPERVISOR,   " +
                "(SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = PERMISO.COD_EJECUTOR) AS DES_EJECUTOR,   PERMISO.FEC_HOR_INI AS FEC_EJECUCION,   " +
                // 09. Fecha/Hora Concesión del Permiso
                "CASE    " +
                "WHEN (PERMISO.FEC_HOR_SOLICITUD >= TO_DATE(    " +
                "(SELECT VALOR    " +
                "FROM CENBDT_GLOBAL_CTE    " +
                "WHERE GLOBAL_CTE = 'OPE_PTCC_fec_implantacion_mobile'    ),'dd/MM/yyyy hh24:mi :ss' )    " +
                "AND (SELECT UPPER(VALOR)    " +
                "FROM CENBDT_GLOBAL_CTE    " +
                "WHERE GLOBAL_CTE = 'OPE_PTCC_activa_mobile') = 'TRUE')    " +
                "THEN    " +
                "(SELECT MIN(FEC_HOR_ACT)    " +
                "FROM CENOPE_PTCC_HCO_PERM_TRABAJO    " +
                "WHERE ID_ESTADO =    " +
                "(SELECT VALOR    " + //EL ESTADO PARAMETRIZADO
                "FROM CENBDT_GLOBAL_CTE    " +
                "WHERE GLOBAL_CTE = 'OPE_estado_ptcc_autorizado'    )    " +
                "AND ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO    " +
                "AND ACCION = CENBDT_TRASLATE_ERROR_CLI ('OPE_PTCC_ACCION_CAMBIO_ESTADO', 'LAN_i18N')    )    " +
                "ELSE    " +
                "(SELECT MAX(H.FEC_HOR_CAMBIO)    " +
                "FROM CENOPE_PTCC_HCO_ESTADOS H    " +
                "WHERE H.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO    " +
                "AND H.ID_ESTADO = 2    )   " + //ES EL ESTADO 'AUTORIZADO'
                "END AS FEC_AUTORIZACION,   " +

                // 10. Fecha/Hora Devolución Permiso
                "CASE    " +
                "WHEN (PERMISO.FEC_HOR_SOLICITUD >= TO_DATE(    " +
                "(SELECT VALOR    " +
                "FROM CENBDT_GLOBAL_CTE    " +
                "WHERE GLOBAL_CTE = 'OPE_PTCC_fec_implantacion_mobile'    ),'dd/MM/yyyy hh24:mi :ss' )    " +
                "AND (SELECT UPPER(VALOR)    " +
                "FROM CENBDT_GLOBAL_CTE    " +
                "WHERE GLOBAL_CTE = 'OPE_PTCC_activa_mobile') = 'TRUE')    " +
                "THEN    " +
                "(SELECT MIN(FEC_HOR_ACT)    " +
                "FROM CENOPE_PTCC_HCO_PERM_TRABAJO    " +
                "WHERE ID_ESTADO =    " +
                "(SELECT VALOR    " + //EL ESTADO PARAMETRIZADO
                "FROM CENBDT_GLOBAL_CTE    " +
                "WHERE GLOBAL_CTE = 'OPE_estado_ptcc_cerrado'    )    " +
                "AND ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO    " +
                "AND ACCION = CENBDT_TRASLATE_ERROR_CLI ('OPE_PTCC_ACCION_CAMBIO_ESTADO', 'LAN_i18N')    )    " +
                "ELSE    " +
                "(SELECT MAX(H.FEC_HOR_CAMBIO)    " +
                "FROM CENOPE_PTCC_HCO_ESTADOS H    " +
                "WHERE H.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO    " +
                "AND H.ID_ESTADO = 5    )   " + //ES EL ESTADO 'CERRADO'
                "END AS FEC_CIERRE   " +


                "FROM CENOPE_PTCC_PERM_TRABAJO PERMISO, CENOPE_PTCC_ESTADOS ESTADO   " +
                "WHERE PERMISO.ID_PERM_TRABAJO IN (SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_OT WHERE ID_OT = ? )   " +
                "AND ESTADO.ID_ESTADO = PERMISO.ID_ESTADO";
        // This is plain text substitution, not a bind. With language "es", the literal 'LAN_i18N'
        // becomes 'ES'.
        sQueryToken0 = CENOPE_MET_PTCC_GET_DETAIL_PTS_BY_ID_OT.replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);
        // nBrowseMode is the JDBC result set type. The 1003 passed by the short execute overloads
        // is ResultSet.TYPE_FORWARD_ONLY.
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);

        //{[BEGIN]<GCEDITOR>User Implementation Before Each Prepare of Query Block</GCEDITOR>}

        //{[END]<GCEDITOR>User Implementation Before QS Prepares</GCEDITOR>}
    }

    /**
     * Replaces every non-overlapping occurrence, scanning left to right. An empty pattern returns
     * the input unchanged, since indexOf with an empty string matches at every index and the loop
     * would never advance. For example, ("x LAN_i18N y LAN_i18N", "LAN_i18N", "EN") gives "x EN y
     * EN". A null input or pattern throws NullPointerException, and a null replacement is appended
     * as the text null.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        if (aOldPattern.equals("")) return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Scanning resumes after the match, so replacement text is never rescanned. Replacing "aa"
        // in "aaa" matches once, giving one replacement plus a trailing "a".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            // grab a part of aInput which does not include aOldPattern
            result.append(aInput.substring(startIdx, idxOld));
            // add aNewPattern to take place of aOldPattern
            result.append(aNewPattern);
            // reset the startIdx to just after the current match, to see
            // if there are any further matches
            startIdx = idxOld + aOldPattern.length();
        }
        // the final chunk will go to the end of aInput
        result.append(aInput.substring(startIdx));
        return result.toString();
    }


    /**
     * Gets the connection from the pool unless one was set from outside.
     * @param: void.
     * @returns: boolean value if everything is Ok or not.
     * @throws: none.
     */
    private boolean openConnections() {
        //{[OpenConnections]<GCEDITOR>Initialize connections</GCEDITOR>}

        boolean bOk = true;
        this.strError = new String();

        // An external connection is never fetched from the pool.
        if (!this.bSetConnection) {
            try {
                // A connection still held from an earlier prepare is reused rather than fetched
                // again.
                if (this.conndbcenope == null) this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_DETAIL_PTS_BY_ID_OT");
            } catch (Exception excp) {
                // The pool error is kept only as text, and the caller turns false into an
                // SQLException.
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }


    /**
     * Returns the connection to the pool unless it was set from outside.
     * @param: void.
     * @returns: boolean value if everything is Ok or not.
     * @throws: none.
     */
    private boolean closeConnections() {
        //{[CloseConnections]<GCEDITOR>Close connections</GCEDITOR>}

        boolean bOk = true;
        this.strError = new String();

        // An external connection stays open, and whoever passed it to setConnection closes it.
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope != null) this.refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_DETAIL_PTS_BY_ID_OT", this.conndbcenope);
            } catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Dropped even when freeing failed, so the next openConnections fetches a new one.
            this.conndbcenope = null;
        }
        return bOk;
    }


    /**
     * Execute all Query Blocks related.
     * @param: void.
     * @returns: boolean value if everything is Ok or not.
     * @throws: GCQS Query system exception.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        //{[ExecuteQuerys]<GCEDITOR>Execute all query's</GCEDITOR>}

        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = null;
            Vector vResultSetQuery = null;

            vQueryArgument = (Vector) this.vArguments.get(0);
            // The single block must hold exactly one value, the ID_OT.
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // The string is parsed as a double and truncated, so "12.7" binds 12. A non-numeric or
            // non-String value ends as code -2, and SQL errors as code -1.
            ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue()); /* ID_OT */

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_DETAIL_PTS_BY_ID_OT");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Results are replaced only after the query has run. If any step above throws, the
            // previous results remain.
            this.vResultSet = vResultSetAux;

            //{[BEGIN]<GCEDITOR> User Code Before Return. </GCEDITOR>}

            //{[END]<GCEDITOR> User Code Before Return. </GCEDITOR>}

            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }

    }


    //{[ExtraClassDeclaration]<GCEDITOR>Here must be defined your own variables, functions and another things .. etc</GCEDITOR>}


}
