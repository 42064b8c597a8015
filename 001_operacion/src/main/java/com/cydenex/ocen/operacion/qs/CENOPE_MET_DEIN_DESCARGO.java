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
 * Runs the single query CENOPE_QRY_DEIN_DESCARGO and returns at most one row. Every LAN_i18N token
 * in the SQL is replaced by the user language set in init.
 */
public class CENOPE_MET_DEIN_DESCARGO implements IExecutorMethod {

    /**
    * Error Message
    */
    private String strError = null;

    /**
    * Method Name
    */
    private String strMethodName = null;

    /**
    * Arguments
    */
    private Vector vArguments = null;

    /**
    * Results
    */
    private Vector vResultSet = null;

    /**
    * Set Connection Indicator
    */
    private boolean bSetConnection = false;


    /**
    * User Language
    */
    private String strLanguageUser = null;

    /**
    * Preparated Statement for Query CENOPE_QRY_DEIN_DESCARGO
    */
    private PreparedStatement ps0 = null;



    /**
    * Pool Reference
    */
    private Pool refPool = Pool.getInstance();



    /**
    * Database Connection
    */
    private Connection conndbcenope = null;



    /**
    * Initialize executor class
    */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        // The language is stored upper-cased for insertion into the SQL text. strLanguage must not
        // be null here.
        this.strLanguageUser = strLanguage.toUpperCase();
        this.vArguments = vArgumentValues;
    }



    /**
    * Set External Connection to this component
    */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();

            conndbcenope = conn;
            bSetConnection = true;
        }
    }



    /**
    * Function to find the Maximun Number of Records for each Query
    *
    * @return           Vector     Vector of Integer objects with max number of records for each query
    */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        // One matches setMaxRows(1) in prepare.
        vMaxNumberOfRecords.add(0, new Integer(1));

        return vMaxNumberOfRecords;
    }



    /**
    * Function to find an execution result for the given Query Name
    *
    * @param  strQueryName    Name of the Query We Need to Find (must match CDATA in the GCQS)
    * @return                 ResultSet for this query
    */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_DEIN_DESCARGO")) {
            // This is only valid after a successful execute, since vResultSet is null until then.
            // Element 1 of the only block is the ResultSet.
            return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13, strQueryName);
        }
    }



    /**
    * Execute Method
    *
    * @return          boolean true if Method executed
    */
    public boolean execute() throws GcqsQuerySystemException {
        return  execute(ResultSet.TYPE_FORWARD_ONLY);
    }



    /**
    * Execute Method
    * @param      nBrowseMode    ResuleSet browse mode for cursors
    *
    * @return          boolean true if Method executed
    */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            // This overload uses the arguments and language given to init.
            prepare(nBrowseMode);

            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }



    /**
    * Execute method with arguments
    *
    * @param  strMethod          Method to Execute
    * @param  vArgumentsParam    Vector of Arguments (separated by blocks) for all the queries to find
    *
    * @return         boolean      true if Method executed
    */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }



    /**
    * Execute method with arguments
    *
    * @param  strMethod          Method to Execute
    * @param  vArgumentsParam    Vector of Arguments (separated by blocks) for all the queries to find
    * @param  nBrowseMode    ResultSet browse mode for cursors
    *
    * @return         boolean      true if Method executed
    */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // The previous statement and any pool connection are released before preparing again.
            // prepare checks the new vArguments, stored below, for exactly one block.
            closeStatements();

            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }



    /**
    * Get the result of a Method Execution (vResultSet multiple value)
    *
    * @return   Vector    Vector of Results
    */
    public Vector getResults() {
        return vResultSet;
    }



    /**
    * Close Statements of this object
    */
    public void closeStatements() throws SQLException {
        boolean bError = false;

        this.strError = new String();

        try {

            if (ps0 != null) {   // Close Statement ps0
                ps0.close();
            }

        } catch (SQLException sqlex) {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }



    /**
    * Prepare Statements of this object
    *
    * @param      nBrowseMode    ResuSet browse mode for cursors
    */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Check Arguments and Queries
        if (vArguments.size() != 1) {
            // One query means exactly one argument block.
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        // Open Connections Objects
        if (! openConnections()) {
            throw new SQLException(strError);
        }

        // Query CENOPE_QRY_DEIN_DESCARGO
        String sQueryToken0 = "SELECT B.COD_DEIN_DESCARGO_USU ,    B.COD_ACT_FISICO ,    ( SELECT COD_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_ACT_FISICO )    ) AS COD_FUNCIONAL ,   ( SELECT ITEM_F    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_ACT_FISICO )    ) AS COD_FUNCIONAL_ALTERN ,    B.ID_AGR_ACC ,    B.ID_AGR_TARJ ,    B.ID_DEIN_DESCARGO ,    B.ID_DEIN_ESTADO ,    B.COD_NODO_ASOCIADO AS COD_INSTALACION ,    B.COD_SERV_SOLICITANTE ,    (CENBDT_TRASLATE_VIEWID('M04', 'DES', B.COD_SERV_SOLICITANTE, 'LAN_i18N')) AS DES_SERV_SOLICITANTE ,    B.ID_DEIN_TIPOS_DESC ,    D.DES_TIPO_DESCARGO ,    B.COD_USU_RESP_TRABAJO ,    A.DESCRIPCION AS DES_USU_RESP_TRABAJO ,    B.COD_USU_SOLICITANTE ,    G.DESCRIPCION AS DES_USU_SOLICITANTE ,    B.DES_MOTIVO ,    B.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,    B.FEC_HOR_INI_TS AS FEC_HOR_INI ,    B.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD ,    B.IND_REPOSICION ,    B.IND_TARJ_PELIGRO ,    B.IND_TARJ_SOLICITUD ,    B.IND_RELATORIO ,    B.NUM_MIN_REPOS_EMERG ,    B.OPTIMIST_LOCK ,    CENBDT_TRASLATE_TEXT(C.DES_ESTADO , 'LAN_i18N') DES_ESTADO,    B.COD_USU_AGENTE ,    B.DES_USU_AGENTE ,    B.COD_AUTORIZANTE ,    (CENBDT_TRASLATE_VIEWID('O1S', 'DES', B.COD_AUTORIZANTE, 'LAN_i18N')) AS DES_AUTORIZANTE ,    E.ID_DEGE_DESCARGO ,    I.COD_DEGE_DESCARGOS_USU   FROM CENOPE_DEIN_DESCARGOS B ,    CENOPE_DEIN_ESTADOS C ,    CENOPE_DEIN_TIPOS_DESC D ,    CENBDT_V_EM_SERVICIOS F ,    CENBDT_V_USUARIOS G ,    CENBDT_V_USUARIOS A ,    CENOPE_REL_DEIN_DEGE E ,    CENOPE_DEGE_DETALLE I ,    CENBDT_V_AREAS_AUTORIZANTES J   WHERE B.ID_DEIN_DESCARGO = ?    AND B.ID_DEIN_TIPOS_DESC = D.ID_DEIN_TIPOS_DESC    AND B.ID_DEIN_TIPOS_DESC IS NOT NULL    AND B.COD_USU_RESP_TRABAJO = A.CODIGO ( + )    AND B.ID_DEIN_ESTADO = C.ID_DEIN_ESTADO    AND B.COD_SERV_SOLICITANTE = F.CODIGO ( + )    AND B.COD_USU_SOLICITANTE = G.CODIGO ( + )    AND B.COD_AUTORIZANTE = J.CODIGO ( + )    AND B.ID_DEIN_DESCARGO = E.ID_DEIN_DESCARGO ( + )    AND E.ID_DEGE_DESCARGO = I.ID_DEGE_DESCARGO ( + )   UNION ALL   SELECT C.COD_DEIN_DESCARGO_USU ,    C.COD_ACT_FISICO ,    ( SELECT COD_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_ACT_FISICO )    ) AS COD_FUNCIONAL ,   ( SELECT ITEM_F    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_ACT_FISICO )    ) AS COD_FUNCIONAL_ALTERN ,    C.ID_AGR_ACC ,    C.ID_AGR_TARJ ,    C.ID_DEIN_DESCARGO ,    C.ID_DEIN_ESTADO ,    C.COD_NODO_ASOCIADO AS COD_INSTALACION ,    C.COD_SERV_SOLICITANTE ,    (CENBDT_TRASLATE_VIEWID('M04', 'DES', C.COD_SERV_SOLICITANTE, 'LAN_i18N')) AS DES_SERV_SOLICITANTE ,    0 ,    'SIN TIPO ASOCIADO ' ,    C.COD_USU_RESP_TRABAJO ,    B.DESCRIPCION AS DES_USU_RESP_TRABAJO ,    C.COD_USU_SOLICITANTE ,    A.DESCRIPCION AS DES_USU_SOLICITANTE ,    C.DES_MOTIVO ,    C.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,    C.FEC_HOR_INI_TS AS FEC_HOR_INI ,    C.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD ,    C.IND_REPOSICION ,    C.IND_TARJ_PELIGRO ,    C.IND_TARJ_SOLICITUD ,    C.IND_RELATORIO ,    C.NUM_MIN_REPOS_EMERG ,    C.OPTIMIST_LOCK ,    D.DES_ESTADO ,    C.COD_USU_AGENTE ,    C.DES_USU_AGENTE ,    C.COD_AUTORIZANTE ,    (CENBDT_TRASLATE_VIEWID('O1S', 'DES', C.COD_AUTORIZANTE, 'LAN_i18N')) AS DES_AUTORIZANTE ,    F.ID_DEGE_DESCARGO ,    H.COD_DEGE_DESCARGOS_USU   FROM CENOPE_DEIN_DESCARGOS C ,    CENOPE_DEIN_ESTADOS D ,    CENBDT_V_EM_SERVICIOS E ,    CENBDT_V_USUARIOS B ,    CENBDT_V_USUARIOS A ,    CENOPE_REL_DEIN_DEGE F ,    CENOPE_DEGE_DETALLE H ,    CENBDT_V_AREAS_AUTORIZANTES J   WHERE C.ID_DEIN_DESCARGO = ?    AND C.ID_DEIN_ESTADO = D.ID_DEIN_ESTADO    AND C.ID_DEIN_TIPOS_DESC IS NULL    AND C.COD_SERV_SOLICITANTE = E.CODIGO ( + )    AND C.COD_USU_SOLICITANTE = A.CODIGO ( + )    AND C.COD_USU_RESP_TRABAJO = B.CODIGO ( + )    AND C.COD_AUTORIZANTE = J.CODIGO ( + )    AND C.ID_DEIN_DESCARGO = F.ID_DEIN_DESCARGO ( + )    AND F.ID_DEGE_DESCARGO = H.ID_DEGE_DESCARGO ( + )";
        // The language is placed inside SQL string literals, so quotes are doubled
        String strLanguageSql = strLanguageUser == null ? null : strLanguageUser.replace("'", "''");
        // Every LAN_i18N occurrence is replaced inside the quoted function arguments; with
        // language ES, 'LAN_i18N' becomes 'ES'. This must happen before prepareStatement because
        // the language is part of the SQL text, not a bind parameter. A null language would be
        // appended as the text null.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageSql);
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // The UNION ALL and the outer joins can produce several rows for one id (for example one
        // per related CENOPE_REL_DEIN_DEGE row). The driver silently drops every row after the
        // first.
        ps0.setMaxRows(1);

    }

    /**
     * Replaces every literal, non-overlapping occurrence from left to right; no regex is involved.
     * For example, ("x'LAN_i18N'y", "LAN_i18N", "ES") gives "x'ES'y", and ("aaa", "aa", "b") gives
     * "ba".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // Required: indexOf of an empty pattern always matches at startIdx, so startIdx would
        // never advance and the loop would not end.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        final StringBuffer result = new StringBuffer();
        //startIdx and idxOld delimit various chunks of aInput; these
        //chunks always end where aOldPattern begins
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
          //grab a part of aInput which does not include aOldPattern
          result.append(aInput.substring(startIdx, idxOld));
          //add aNewPattern to take place of aOldPattern
          result.append(aNewPattern);

          //reset the startIdx to just after the current match, to see 
          //if there are any further matches
          startIdx = idxOld + aOldPattern.length();
        }
        //the final chunk will go to the end of aInput
        result.append(aInput.substring(startIdx));
        // When there is no match, the result equals aInput.
        return result.toString();
    }


    /**
    * Open Connections for the Statements of This Object
    *
    * @return   boolean     true if connections opened, false in other case
    */
    private boolean openConnections() {
        // Open connections
        boolean bOk = true;
        this.strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    // Taken from the pool only when none is held, and reused across executions
                    // until closeConnections.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEIN_DESCARGO");
                }
            } catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

        }

        return bOk;
    }



    /**
    * Close Connections for the Statements of This Object
    *
    * @return   boolean     true if connections closed, false in other case
    */
    private boolean closeConnections() {
        // Close connections
        boolean bOk = true;
        this.strError = new String();

        if (!bSetConnection) {
            try {
                // An externally set connection is never freed or cleared here.
                if (conndbcenope != null) {   // Free connection
                    refPool.freeConnection("dbcenope", "CENOPE_MET_DEIN_DESCARGO", conndbcenope);
                }
            } catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even if freeConnection threw, so the next open takes a new pool connection.
            conndbcenope = null;
        }

        return bOk;
    }



    /**
    * Method to Execute Queries
    *
    * @return   boolean     true if executions OK
    *
    * @throws   GcqsQuerySystemException    Problems executing the Queries
    */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);

            // Get arguments block for this query
            Vector vQueryArgument = (Vector) vArguments.get(0);
            // The query has two '?' markers, one in each UNION ALL branch. The first branch covers
            // descargos with a type; the second covers those without one and reports type 0. Both
            // values are normally the same descargo id, for example ["1234", "1234"].
            if (vQueryArgument.size() != 2) {    // Check Number of arguments
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            // Query 0: CENOPE_QRY_DEIN_DESCARGO
            ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
            // Each value is parsed as a Double and truncated, so "1234.0" binds 1234. A
            // non-numeric value ends as code -2.
            ps0.setLong(2, (new Double((String) vQueryArgument.get(1))).longValue());

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_DEIN_DESCARGO"); // Name of the Query
            // The ResultSet is returned unread and is closed when ps0 is closed.
            vResultSetQuery.add(1, ps0.executeQuery());             // ResulSet Generated
            vResultSetAux.add(0, vResultSetQuery);             // Add To ResultSets Vector

            // Set Results To ResultSet Data Member
            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }

}
