/*
 * Loads one incidence and its detail rows through two parameterised Oracle queries and hands them
 * back as named result sets. The caller calls init, or passes the method name and arguments
 * straight to execute. execute then closes the earlier statements, gets a connection, builds both
 * statements with the user's language filled in, and runs them in order. getResultSet and
 * getResults read the stored results. Connections come from the shared pool under the name
 * "dbcenope", unless one was supplied through setConnection. In that case the pool is never
 * touched and the caller keeps ownership of the connection.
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

public class CENOPE_MET_INGE_INCIDENCIA_AND_DETALLE implements IExecutorMethod  {

    /**
     * Gathers messages from failed statement closes and pool calls so they can be raised as one
     * SQLException; each open or close step resets it to empty first.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Must hold exactly two inner Vectors, one per query, in query order, and each inner Vector
     * must hold exactly one String id.
     */
    private Vector vArguments = null;
    /**
     * After a successful execute, holds two Vectors of the form [query name, ResultSet], with the
     * main query at index 0 and the detail query at index 1.
     */
    private Vector vResultSet = null;
    /**
     * When true, openConnections and closeConnections skip the pool, so a connection supplied from
     * outside is neither fetched nor freed here.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    /**
     * Statement for the main incidence query; rebuilt on every execute and closed by
     * closeStatements.
     */
    private PreparedStatement ps0 = null;

    /**
     * Statement for the detail (group) query; its lifecycle matches ps0.
     */
    private PreparedStatement ps1 = null;

    private Pool refPool = Pool.getInstance();

    /**
     * Either the pooled connection or the one supplied from outside; null between executions in
     * pooled mode.
     */
    private Connection conndbcenope = null;


    /**
     * Only stores state and runs no SQL; strLanguage must not be null, because it is uppercased
     * here and later put into the SQL text.
     */
    public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage, String strCountry) {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }


    public void setConnection(Connection conn) {
        // A null argument is ignored and the pooled mode stays on. Otherwise any pooled connection
        // still held is freed before the caller's connection replaces it, and the flag then stops
        // the pool calls for good.
        if(conn != null) {
            this.closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }


    /**
     * Returns one zero per query, at the same indices as the result sets; both statements also get
     * setMaxRows(0), which JDBC treats as no row limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(2);
        vMaxNumberOfRecords.add(0,new Integer(0));
        vMaxNumberOfRecords.add(1,new Integer(0));
        return vMaxNumberOfRecords;
    }


    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Throws NullPointerException if called before a successful execute, because vResultSet is
        // still null; any name other than the two query names raises NameNotFoundException with
        // code 13.
        if(strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA"))
                return (ResultSet)((Vector)vResultSet.get(0)).get(1);
            else
            if(strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_GR"))
                return (ResultSet)((Vector)vResultSet.get(1)).get(1);
            else
                throw new NameNotFoundException(13L,strQueryName);
    }


    public boolean execute() throws GcqsQuerySystemException {
        // Forward-only is the default browse mode; scrollable callers use the int overload.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }


    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing first releases the statements and, in pooled mode, the connection from the
            // last run. Under JDBC, closing a statement also closes its open ResultSet, so results
            // from an earlier execute stop being usable.
            this.closeStatements();
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            // SQL failures from closing or preparing are wrapped with code -1; failures from the
            // queries themselves are wrapped inside executeQuerys.
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }


    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }


    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            this.closeStatements();
            // The new method name and arguments replace those set by init before prepare checks
            // them, so this overload works without calling init first.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            this.prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }


    public Vector getResults() {
        return vResultSet;
    }


    public void closeStatements() throws SQLException {
        // Each close runs in its own try block, so a failure on ps0 still lets ps1 be closed; both
        // fields are set to null whether or not the close succeeded.
        strError = new String();
        boolean bError = false;
        try {
            if(ps0 != null)
                ps0.close();
        }
        catch(SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;
        try {
            if(ps1 != null)
                ps1.close();
        }
        catch(SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps1 = null;
        // closeConnections clears strError, so the statement messages are saved here and put back
        // in front of any pool message afterwards.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // The exception is thrown only after every resource has been released, so one failed close
        // does not leave the others open.
        if(bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }


    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
        // The two argument blocks match the two "?" placeholders, one in each query; a different
        // count fails with code 6 before a connection is taken.
        if (vArguments.size() != 2)
            throw new GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");

        // strError then holds the pool's message, which becomes the SQLException text that execute
        // wraps with code -1.
        if(!openConnections())
            throw new SQLException(strError);

        // Returns one row per detail of the incidence, because DET is the driving table and the
        // only bound value is its ID_INGE_INCIDENCIA. Columns marked (+) are outer joins, so a
        // missing lookup gives nulls. The joins to C, G and J are inner joins, so an incidence
        // without a matching user, repositioning code or state returns no rows. NVL replaces
        // missing repositioning dates with 1900/01/01 00:00:00 and a missing emergency minute
        // count with -1.
        String sQueryToken0 = "SELECT   A.ID_INGE_INCIDENCIA "
                            +",   A.COD_NODO_ASOCIADO AS "+'"'+"COD_CENTRAL"+'"'+" "
                    +",    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS "+'"'+"DES_CENTRAL"+'"'+" "
                            +",   A.COD_USU_SOLICITUD "
                            +",   C.DESCRIPCION AS "+'"'+"DES_USU_SOLICITUD"+'"'+" "
                            +",   A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD "
                            +",   A.ID_INGE_ESTADO "
                            +", J.DES_ESTADO "
                            +",   A.ID_INGE_REL_MOTIVO_TIPOGR "
                            +",   CENBDT_TRASLATE_VIEWID('O1I', 'DES', H.COD_MOTIVOS , 'LAN_i18N') AS DES_CORT_MOTIVOS "
                            +",   I.COD_MOTIVOS"
                            +",   A.COD_REPOS "
                            +",   CENBDT_TRASLATE_VIEWID('O00', 'DES', A.COD_REPOS , 'LAN_i18N') AS DES_CORT_REPOSICIONES"
                            +",   NVL ( A.FEC_HOR_INI_REPOS_TS , TO_DATE ( '1900/01/01 00.00.00' , 'YYYY/MM/DD HH24.MI.SS' ) ) AS FEC_HOR_INI_REPOS "
                            +",   NVL ( A.FEC_HOR_FIN_REPOS_TS , TO_DATE ( '1900/01/01 00.00.00' , 'YYYY/MM/DD HH24.MI.SS' ) ) AS FEC_HOR_FIN_REPOS "
                            +",   NVL ( A.NUM_MIN_REP_EMERG , -1 ) AS NUM_MIN_REP_EMERG "
                            +",   A.FEC_HOR_INI_TS AS FEC_HOR_INI "
                            +",   A.FEC_HOR_FIN_TS AS FEC_HOR_FIN "
                            +",   A.FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV "
                            +",   A.FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV "
                            +",   A.IND_VM_DIARIA "
                            +",   A.IND_VM_INTRADIARIA "
                            +",   A.IND_VM_SECUNDARIA "
                            +",   A.IND_VM_DESVIOS "
                            +",   A.IND_VM_TERCIARIA "
                            +",   A.COD_MARGEN_SUST "
                            +",   CENBDT_TRASLATE_VIEWID('O07', 'DES', A.COD_MARGEN_SUST , 'LAN_i18N') AS DES_CORT_SUSTITUCION "
                            +",   A.COD_NOTA "
                            +",   CENBDT_TRASLATE_VIEWID('O08', 'DES', A.COD_NOTA , 'LAN_i18N') AS DES_CORT_NOTA "
                            +",   A.COD_LIMITACION "
                            +",   CENBDT_TRASLATE_VIEWID('O06', 'DES', A.COD_LIMITACION , 'LAN_i18N') AS DES_CORT_LIMITACION "
                            +",   A.DES_TRABAJO_A_REALIZAR "
                            +",   A.OPTIMIST_LOCK"
                            +",   A.ID_CAUSA"
                            +",   CENBDT_TRASLATE_TEXT (K.DESCRIPCION,'LAN_i18N') AS DES_CAUSA"
                            +",   CENBDT_TRASLATE_TEXT (K.CODIGO,'LAN_i18N') AS COD_CAUSA"
                            +",   L.COD_MODO_FUNCIONAM "
                            +",   A.COD_MOTIVACION"
                            +",   (SELECT DES_LARGA FROM " 
                            +"   (SELECT * FROM CENBDT_TABLA WHERE (IDTAB = 'O55' OR IDTAB = 'O56') AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) "
                            +"   WHERE DES = A.COD_MOTIVACION) AS DES_MOTIVACION"
                            +",   (SELECT TRUNC(SUM(POT_DISPONIBLE), 2) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = DET.ID_INGE_DETALLE) AS POT_DISPONIBLE"
                            +",   A.ORIGEN AS COD_ORIGEN"
                            +",   (SELECT DESCRIPCION FROM CENBDT_V_OPE_INGE_ORIGEN WHERE CODIGO = A.ORIGEN) AS DES_ORIGEN"
                            +",   (SELECT CAU.CDM FROM CENOPE_COMUN_CAUSA CAU, CENOPE_DEGE_DESCARGOS DEGE " 
                            +"   WHERE DEGE.ID_CAUSA = CAU.ID_CAUSA "
                            +"   AND DEGE.ID_DEGE_DESCARGO = (SELECT DET_DEGE.ID_DEGE_DESCARGO "
                            +"   FROM CENOPE_DEGE_INGE_REL REL, CENOPE_DEGE_DETALLE DET_DEGE "
                            +"   WHERE DET.ID_INGE_DETALLE = REL.ID_INGE_DETALLE "
                            +"   AND REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE "
                            +"   AND ROWNUM = 1)) AS CDM"
                            +",   (SELECT DEGE_CDM.ID_DEGE_CDM "
                            +"   FROM CENOPE_DEGE_INGE_REL INGE_REL, CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM, CENOPE_DEGE_DETALLE DET_DEGE "
                            +"   WHERE INGE_REL.ID_INGE_DETALLE = DET.ID_INGE_DETALLE "
                            +"   AND INGE_REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE "
                            +"   AND DET_DEGE.ID_DEGE_DESCARGO = DEGE_CDM.ID_DEGE_DESCARGO) AS CDM_DEGE"
                            +",   (SELECT COUNT(*) FROM CENOPE_INGE_REL_INGE REL_INGE "
                            +"   WHERE REL_INGE.ID_INGE_ORIG = A.ID_INGE_INCIDENCIA ) AS INGE_ASOC"
                            +",   DECODE(NVL((SELECT COUNT(*) " 
                            +"   FROM CENOPE_DEGE_INGE_REL INGE_REL, CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM, CENOPE_DEGE_DETALLE DET_DEGE "
                            +"   WHERE INGE_REL.ID_INGE_DETALLE = DET.ID_INGE_DETALLE "
                            +"   AND INGE_REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE "
                            +"   AND DET_DEGE.ID_DEGE_DESCARGO = DEGE_CDM.ID_DEGE_CDM), 0), 0, 0, 1) AS ORIG_DEGE_CDM"
                            +",   DET.ID_INGE_DETALLE"
                            +",   DECODE(NVL((SELECT COUNT(REL.ID_DEGE_DETALLE) FROM CENOPE_DEGE_INGE_REL REL, CENOPE_INGE_DETALLE DET " 
                            +"   WHERE DET.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA "
                            +"   AND DET.ID_INGE_DETALLE = REL.ID_INGE_DETALLE), 0), 0, 0, 1) AS ORIG_DEGE"
                            +",    A.NOTA_EJERCICIO AS NOTA,"
                            +"   A.FEC_NOTA_TS AS FEC_NOTA,"
                            +"   A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA," 
                            +"   (SELECT DD3.ACUERDO_PLANIFICACION" 
                            +"    FROM CENOPE_DEGE_INGE_REL DD1, CENOPE_DEGE_DETALLE DD2, CENOPE_DEGE_DESCARGOS DD3" 
                            +"    WHERE DET.ID_INGE_DETALLE=DD1.ID_INGE_DETALLE" 
                            +"    AND DD1.ID_DEGE_DETALLE=DD2.ID_DEGE_DETALLE" 
                            +"    AND DD2.ID_DEGE_DESCARGO=DD3.ID_DEGE_DESCARGO) AS ACUERDO_PLANIFICACION,"                         
                            +"   A.COD_NATURALEZA,"
                            +"   A.COD_TIPO_INTERVENCION,"
                            +"   A.COD_CARACTERIZACION,"
                            +"   DECODE(A.EQUIPO_PRINCIPAL, NULL, '', (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = A.EQUIPO_PRINCIPAL)) AS EQUIPO,"
                            +"   NVL(A.ONS, 0) AS ONS,"
                            +"   NVL(A.CARGAR_CENTRAL, 0) AS CARGAR_CENTRAL,"
                            +"   A.COD_REPOS_EMERG,"
                            +"   A.EQUIPO_PRINCIPAL AS COD_EQUIPO,"
                            +"   NVL(A.RELEVANTE, 0) AS RELEVANTE,"
                            +"   NVL(K.TIPO, '') AS TIPO_CAUSA,"
                            +"    trunc((SELECT SUM(ENE_INDISPONIBLE)"
                            +"    FROM CENOPE_INGE_TRAMOS"
                            +"    WHERE ID_INGE_DETALLE = DET.ID_INGE_DETALLE), (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE')) AS ENE_INDISP,"
                            +"   CENBDT_TRASLATE_VIEWID('O8F', 'DES', K.TIPO , 'LAN_i18N') AS DES_TIPO_CAUSA"
                            +"," 
	                	    +"   A.IND_INTERRUPCION, A.COD_TIPO_INTERRUPCION, CENBDT_TRASLATE_VIEWID('OE1', 'DES', A.COD_TIPO_INTERRUPCION , 'LAN_i18N') AS DES_TIPO_INTERRUPCION" 
                            +"   FROM   CENOPE_INGE_DETALLE DET,"
                            +"   CENOPE_INGE_INCIDENCIAS A ,"
                            +"   CENBDT_V_USUARIOS C ,"
                            +"   CENBDT_V_INGE_MARGEN_SUST D ,"
                            +"   CENBDT_V_INGE_NOTA E ,"
                            +"   CENBDT_V_INGE_LIMITACION F ,"
                            +"   CENBDT_V_DEGE_REPOSICIONES G ,"
                            +"   CENOPE_INGE_REL_MOTIVO_TIPOGR H ,"
                            +"   CENBDT_V_DEGE_INGE_MOTIVOS I ,"
                            +"   CENOPE_INGE_ESTADOS J,"
                            +"   CENOPE_COMUN_CAUSA K,"
                            +"   CENOPE_INGE_FUNCION_GRUPO L"
                    +"   WHERE"
                    +"   DET.ID_INGE_INCIDENCIA = ?"
                    +"   AND A.ID_INGE_INCIDENCIA = DET.ID_INGE_INCIDENCIA"
                    +"   AND A.COD_USU_SOLICITUD = C.CODIGO"
                    +"   AND A.COD_MARGEN_SUST = D.COD_SUSTITUCION (+)"
                    +"   AND A.COD_NOTA = E.COD_NOTA (+)"
                    +"   AND A.COD_LIMITACION = F.COD_LIMITACION (+)"
                    +"   AND A.COD_REPOS = G.COD_REPOSICIONES"
                    +"   AND A.ID_INGE_REL_MOTIVO_TIPOGR = H.ID_INGE_REL_MOTIVO_TIPOGR (+)"
                    +"   AND H.COD_MOTIVOS = I.COD_MOTIVOS (+)"
                    +"   AND A.ID_INGE_ESTADO = J.ID_INGE_ESTADO"
                    +"   AND A.ID_CAUSA = K.ID_CAUSA (+)"
                    +"   AND A.ID_INGE_INCIDENCIA = L.ID_INGE_INCIDENCIA (+)";

        // Single quotes in the language code are doubled so that it stays a valid string literal.
        // Each 'LAN_i18N' placeholder sits inside quotes already, so for a user language "es",
        // uppercased in init to "ES", the SQL text ends up as 'ES'.
        String strLanguageLiteral = CENOPE_MET_INGE_INCIDENCIA_AND_DETALLE.replaceLanguage(strLanguageUser, "'", "''");
        sQueryToken0 = CENOPE_MET_INGE_INCIDENCIA_AND_DETALLE.replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageLiteral);
        // The browse mode from execute becomes the JDBC result set type, while concurrency is
        // always read-only.
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
        // Lists every detail row of the incidence, sorted by its functional name. ID_CENTRAL and
        // CENTRAL come from walking the element tree upward from the row's node with CONNECT BY
        // PRIOR. The walk picks the ancestor whose element type equals the global constant
        // 'OPE_station_net', and gives null if no such ancestor exists.
        String sQueryToken1 = "SELECT   A.ID_INGE_DETALLE ,   A.COD_INGE_DETALLE_USU ,    A.COD_NODO_ASOCIADO AS "+'"'+"COD_GRUPO"+'"'+" ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS "+'"'+"DES_GRUPO"+'"'+" ,   TRUNC ( A.POT_NOMINAL , 2 ) AS POT_NOMINAL ,   A.IND_AGRUPACION ,   A.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR,   (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " 
                            +"  START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO "
                            +"  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL, "
                            +"  (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " 
                            +"  START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO "
                            +"  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS CENTRAL "
                            +"  FROM   CENOPE_INGE_DETALLE A   WHERE   A.ID_INGE_INCIDENCIA = ?"
                            +"   ORDER BY DES_GRUPO";

        sQueryToken1 = CENOPE_MET_INGE_INCIDENCIA_AND_DETALLE.replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageLiteral);
        ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps1.setMaxRows(0);
    }


    /**
     * Replaces every non-overlapping match from left to right, treating both patterns as plain
     * text. For example, ("O'X", "'", "''") gives "O''X". Replacement text is never searched
     * again, because the scan goes on in aInput just past each match.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
        // An empty pattern would match at the same index forever, because startIdx would never
        // move, so the input is returned unchanged.
        if(aOldPattern.equals(""))
            return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        // Copies whatever follows the last match, or the whole input when nothing matched.
        result.append(aInput.substring(startIdx));
        return result.toString();
    }



    private boolean openConnections () {
        boolean bOk = true;
        strError = new String();
        // In pooled mode a connection is fetched only when none is held; closeStatements always
        // frees it first, so each execute fetches a fresh one.
        if(!bSetConnection) {
            try {
                if(conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INGE_INCIDENCIA_AND_DETALLE");
            }
            catch (Exception excp) {
                // Any exception from the pool is turned into a false result with its message,
                // which lets prepare raise it as an SQLException.
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }


     private boolean closeConnections () {
        boolean bOk = true;
        strError = new String();
         if(!bSetConnection) {
            try {
                // The connection is returned to the pool under the same names it was fetched with.
                if(conndbcenope != null)
                    refPool.freeConnection("dbcenope","CENOPE_MET_INGE_INCIDENCIA_AND_DETALLE", conndbcenope);
            }
            catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // The reference is dropped even when freeing fails, so the next openConnections
            // fetches a new connection and does not reuse this one.
            conndbcenope = null;
        }
        return bOk;
    }


    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(2);
            // Argument block 0 binds the main query and block 1 binds the detail query. Each block
            // is checked just before its own query runs, so a bad block 1 is found only after
            // query 0 has already executed.
            Vector vQueryArgument = (Vector)vArguments.get(0);
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException (1L, "Invalid number of arguments");

            // The id arrives as a String and goes through Double, so "12" and "12.0" both bind 12,
            // and "12.7" is cut to 12. A non-numeric string raises NumberFormatException, which
            // the generic catch below reports with code -2.
            ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_INGE_INCIDENCIA");
            vResultSetQuery.add(1,ps0.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
            Vector vQueryArgument1 = (Vector)vArguments.get(1);
            if (vQueryArgument1.size() != 1)
                throw new GcqsQuerySystemException (1L, "Invalid number of arguments");

            ps1.setLong(1, (new Double((String)vQueryArgument1.get(0))).longValue());
            Vector vResultSetQuery1 = new Vector(2);
            vResultSetQuery1.add(0,"CENOPE_QRY_INGE_INCIDENCIA_GR");
            vResultSetQuery1.add(1,ps1.executeQuery());
            vResultSetAux.add(1,vResultSetQuery1);
            // vResultSet is replaced only after both queries succeed, so a failure midway leaves
            // the earlier value in place.
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException ex) {
            // Error codes from this method are -1 for database errors, 1 for a bad argument count
            // (passed through as is) and -2 for anything else, such as a cast or number format
            // error.
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(Exception ex) {
            throw new GcqsQuerySystemException(-2L,ex.toString());
        }
    }
}
