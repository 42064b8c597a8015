/*
 * Gathers, in one run, eight read-only query results over a single database connection: a permit
 * row by id, users set up to sign for an element, documents of two configured types attached to an
 * element or its ancestors, active risk checklist items with their stored answers, mandatory
 * configuration fields, a node's configuration, and the links from risk items to protective means
 * and to instruction documents. A caller gives the argument blocks through init or the
 * three-argument execute, may supply its own connection with setConnection, and then calls
 * execute. Each execute closes the previous run's statements, prepares all eight statements, binds
 * the blocks and runs the queries in a fixed order. The open result sets are stored as [name,
 * ResultSet] pairs and read through getResults or, by query name, through getResultSet.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.SQLException;
import java.util.Vector;

/**
 * Each instance keeps its statements, connection and latest results in fields, so a later execute
 * closes the statements whose result sets an earlier run handed out.
 */
public class CENOPE_MET_PTMOBILE_COND_MED_ALTA_PT
    implements IExecutorMethod
{
  /**
   * Collects "Msg=..." lines from failed opens and closes; openConnections, closeConnections and
   * closeStatements each reset it, so it holds only the latest operation's messages.
   */
  private String strError = null;

    private String strMethodName = null;

    /**
     * Eight argument blocks, one Vector per query in the same order as the result indexes; each
     * block's size is checked when it is bound.
     */
    private java.util.Vector vArguments = null;

    /**
     * Null until the first successful run; after that, eight two-element Vectors, each holding a
     * query name at index 0 and its open ResultSet at index 1.
     */
    private java.util.Vector vResultSet = null;

    /**
     * True once a caller has supplied a connection; from then on openConnections and
     * closeConnections leave the connection alone, and releasing it is the caller's job.
     */
    private boolean bSetConnection = false;

    /**
     * Upper-cased language code with single quotes doubled, ready to replace the LAN_i18N marker
     * inside quoted SQL literals.
     */
    private String strLanguageUser = null;

    /**
     * Each statement field holds one prepared statement from prepare until closeStatements sets it
     * back to null.
     */
    private java.sql.PreparedStatement psPermTrabajo = null;

    private java.sql.PreparedStatement psFirmaUser = null;

    private java.sql.PreparedStatement psInstrSeg = null;

    private java.sql.PreparedStatement psCondicionesRiesgos = null;

    private java.sql.PreparedStatement psCamposOblig = null;

    private java.sql.PreparedStatement psConfigNodo = null;

    private java.sql.PreparedStatement psRelRiesgosMedios = null;

    private java.sql.PreparedStatement psRelRiesgosInstr = null;

    private Pool refPool = Pool.getInstance();

    private java.sql.Connection conndbcenope = null;

    public CENOPE_MET_PTMOBILE_COND_MED_ALTA_PT()
    {
    }

    /**
     * Stores the method name and arguments; it opens no connection and runs no query. A null
     * strLanguage fails on toUpperCase.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        // Example: "es" becomes "ES"; "x'y" becomes "X''Y", so the quoted literal 'LAN_i18N' stays
        // a single SQL string after substitution.
        strLanguageUser = replaceLanguage(strLanguage.toUpperCase(), "'", "''");
        vArguments = vArgumentValues;
    }

    public void setConnection(java.sql.Connection conn)
    {
        if(conn != null) {
            // While no connection has been supplied yet, this hands any pooled connection back to
            // the pool first; once bSetConnection is true it does nothing, so an earlier supplied
            // connection is replaced without being closed.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Eight entries, one per query in result order, all zero.
     */
    public java.util.Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(8);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        vMaxNumberOfRecords.add(3, new Integer(0));
        vMaxNumberOfRecords.add(4, new Integer(0));
        vMaxNumberOfRecords.add(5, new Integer(0));
        vMaxNumberOfRecords.add(6, new Integer(0));
        vMaxNumberOfRecords.add(7, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Maps each query name to its fixed slot in vResultSet; it needs a successful execute first,
     * since vResultSet is null until then. An unknown name throws NameNotFoundException with code
     * 13.
     */
    public java.sql.ResultSet getResultSet(String strQueryName)
        throws NameNotFoundException
    {
        if(strQueryName.equals("CENOPE_QRY_PTMOBILE_COND_MED_ALTA_PT")) {
            return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
        } else if(strQueryName.equals("CENOPE_QRY_PTMOBILE_COND_MED_FIRMA_USER")) {
            return (java.sql.ResultSet)((Vector)vResultSet.get(1)).get(1);
        } else if(strQueryName.equals("CENOPE_QRY_GET_INSTR_SEG")) {
            return (java.sql.ResultSet)((Vector)vResultSet.get(2)).get(1);
        } else if(strQueryName.equals("CENOPE_QRY_PTCC_GET_CONDICIONES_RIESGOS_LIST")) {
            return (java.sql.ResultSet)((Vector)vResultSet.get(3)).get(1);
        } else if(strQueryName.equals("CENOPE_QRY_PTCC_CAMPOS_OBLIG_DATA")) {
            return (java.sql.ResultSet)((Vector)vResultSet.get(4)).get(1);
        } else if(strQueryName.equals("CENOPE_QRY_GET_PTCC_CONFIG_NODO")) {
            return (java.sql.ResultSet)((Vector)vResultSet.get(5)).get(1);
        } else if(strQueryName.equals("CENOPE_QRY_PTCC_GET_REL_RIESGOS_MEDIOS")) {
            return (java.sql.ResultSet)((Vector)vResultSet.get(6)).get(1);
        } else if(strQueryName.equals("CENOPE_QRY_PTCC_GET_RIESGOS_REL_INSTR")) {
            return (java.sql.ResultSet)((Vector)vResultSet.get(7)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute()
        throws GcqsQuerySystemException
    {
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode)
        throws GcqsQuerySystemException
    {
        try {
            // Closing first releases the previous run's statements and any pooled connection; if
            // any close fails, the run stops and the SQLException becomes a
            // GcqsQuerySystemException with code -1.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
        throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Same sequence as execute(int), but the new method name and argument blocks replace the
     * stored ones before preparing.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
        throws GcqsQuerySystemException
    {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public java.util.Vector getResults()
    {
        // Returns the stored Vector itself; the same object is returned until the next successful
        // run replaces it.
        return vResultSet;
    }

    public void closeStatements()
        throws SQLException
    {
        // Each statement is closed in its own try, so one failure still lets the rest close, and
        // every field is set to null either way.
        strError = new String();
        boolean bError = false;
        try{
            if(psPermTrabajo != null) psPermTrabajo.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psPermTrabajo = null;
        try{
            if(psFirmaUser != null) psFirmaUser.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psFirmaUser = null;
        try{
            if(psInstrSeg != null) psInstrSeg.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psInstrSeg = null;
        try{
            if(psCondicionesRiesgos != null) psCondicionesRiesgos.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psCondicionesRiesgos = null;
        try{
            if(psCamposOblig != null) psCamposOblig.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psCamposOblig = null;
        try{
            if(psConfigNodo != null) psConfigNodo.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psConfigNodo = null;
        try{
            if(psRelRiesgosMedios != null) psRelRiesgosMedios.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psRelRiesgosMedios = null;
        try{
            if(psRelRiesgosInstr != null) psRelRiesgosInstr.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psRelRiesgosInstr = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(!bError && bConnOk) {
            return ;
        } else {
            throw new SQLException(strError);
        }
    }

    /**
     * Checks that there are eight argument blocks, opens the connection, then prepares the
     * statements in result order; blocks 3 and 7 are bound here because their SQL text depends on
     * their array length. If a step throws partway, the statements already prepared stay in their
     * fields until the next closeStatements.
     */
    private void prepare(int nBrowseMode)
        throws SQLException, GcqsQuerySystemException
    {
        if(vArguments.size() != 8) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        } else if(!openConnections()) {
            // The pool error text kept in strError by openConnections becomes the message of this
            // exception.
            throw new SQLException(strError);
        }
        // 1003/1007: forward-only, read-only result sets unless another browse mode is given
        String sQueryPermTrabajo = "SELECT   0 AS ID_COND_MEDIOS,   1 AS OPTIMIST_LOCK,   (SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = COD_ELEMENTO) AS COD_FUNCIONAL,   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = COD_ELEMENTO) AS DES_FUNCIONAL,   COD_NODO_ASOCIADO AS ID_NODO,   NVL(ITEM_ELEMENTO, (SELECT ITEM_F FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS =    COD_ELEMENTO)) AS ITEM,   ID_PERM_TRABAJO,   COD_PERM_TRABAJO,   ALCANCE,   COD_AREA_EJEC AS COD_SERV_EJEC,   (SELECT DES FROM CENBDT_TABLA WHERE    IDTAB ='O1S' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')   AND COD = COD_AREA_EJEC) as DES_SERV_EJEC,   COD_AREA AS COD_SERV_SOLIC,   (SELECT DES FROM CENBDT_TABLA WHERE    IDTAB ='O1S' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')   AND COD = COD_AREA) as DES_SERV_SOLIC,   COD_EJECUTOR AS ID_EJECUTOR,   (SELECT NAME FROM GCSS_USER WHERE USER_ID = COD_EJECUTOR) AS NOMBRE_EJECUTOR,   EJECUTOR_EXTERNO AS FLG_EXTERNO,   COD_SUPERVISOR AS ID_SUPERVISOR,   (SELECT NAME FROM GCSS_USER WHERE USER_ID = COD_SUPERVISOR) AS NOMBRE_SUPERVISOR,   DES_AREA_EJEC,   DES_EJECUTOR,   COD_SOLICITANTE,   (SELECT NAME FROM GCSS_USER WHERE USER_ID = COD_SOLICITANTE) AS SOLICITANTE   FROM CENOPE_PTCC_PERM_TRABAJO   WHERE ID_PERM_TRABAJO = ?";
        // Only this query, the risk checklist query and the mandatory-fields query contain the
        // marker; for the other queries the same call returns the text unchanged.
        sQueryPermTrabajo = replaceLanguage(sQueryPermTrabajo, "LAN_i18N", strLanguageUser);
        psPermTrabajo = conndbcenope.prepareStatement(sQueryPermTrabajo, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
        // In JDBC a max-rows value of 0 means no row limit.
        psPermTrabajo.setMaxRows(0);
        String sQueryFirmaUser = "SELECT COD_TIPO_FIRMA, GCSS_USER.user_id AS USER_ID, GCSS_USER.NAME AS NOMBRE, COD_AREA   FROM CENOPE_PTCC_CONF_CON_MED_FIRMA, GCSS_USER   WHERE CENOPE_PTCC_CONF_CON_MED_FIRMA.user_id = GCSS_USER.user_id   AND COD_TIPO_FIRMA in (select valor from cenbdt_global_cte where global_cte like 'OPE_PTCC_CM_TIPO_FIRMA%')   AND CENOPE_PTCC_CONF_CON_MED_FIRMA.ID_SECUENCIAL_ELEMENTOS = ?";
        sQueryFirmaUser = replaceLanguage(sQueryFirmaUser, "LAN_i18N", strLanguageUser);
        psFirmaUser = conndbcenope.prepareStatement(sQueryFirmaUser, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
        psFirmaUser.setMaxRows(0);
        // The CONNECT BY step takes, from each row, the row whose COD_FUNCIONAL equals that row's
        // COD_FUNCIONAL_PADRE, so the walk climbs from the given element through its ancestors,
        // and documents attached to any of them match. Parameters, bound in executeQuerys:
        // document state as text, then element id as a number.
        String sQueryInstrSeg = "SELECT    ID_DOCUM,    COD_DOCUM,    TITULO_DOCUM,    TIPO_ALMACENAMIENTO,   COD_EXTERNO,   PATH_DOCUM,   NOMBRE_FICHERO, COD_TIPO_DOCUM   FROM    CENBDT_DOCUMENTOS   WHERE   (COD_TIPO_DOCUM = (select valor from cenbdt_global_cte where global_cte = 'OPE_TIPO_DOC_INST_SEG')    OR    COD_TIPO_DOCUM = (select valor from cenbdt_global_cte where global_cte = 'OPE_TIPO_DOC_INST_SEG_HRO')   )    AND COD_ESTADO_DOCUM = ?    AND CENBDT_DOCUMENTOS.NODO IN    (SELECT ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_ELEMENTOS    START WITH ID_SECUENCIAL_ELEMENTOS = ?    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)";
        sQueryInstrSeg = replaceLanguage(sQueryInstrSeg, "LAN_i18N", strLanguageUser);
        psInstrSeg = conndbcenope.prepareStatement(sQueryInstrSeg, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
        psInstrSeg.setMaxRows(0);
        // Each of the three scalar subqueries falls back to 0, so a checklist item with no stored
        // row for the given ID_COND_MEDIOS still appears, with id, lock and value 0.
        String sQueryCondicionesRiesgos = "SELECT   NVL((SELECT NVL(ID_COND_MEDIOS_RIESGO,0) FROM CENOPE_PTCC_COND_MED_RIESGOS WHERE ID_COND_MEDIOS = ?   AND ID_CHKS_RIESGOS = CHKS_RIESGOS),0) AS ID_COND_MEDIOS_RIESGO,   NVL((SELECT NVL(OPTIMIST_LOCK, 0) FROM CENOPE_PTCC_COND_MED_RIESGOS WHERE ID_COND_MEDIOS = ?   AND ID_CHKS_RIESGOS = CHKS_RIESGOS),0) AS OPTIMIST_LOCK,   NVL((SELECT NVL(FLG_VALUE,0) FROM CENOPE_PTCC_COND_MED_RIESGOS WHERE ID_COND_MEDIOS = ?   AND ID_CHKS_RIESGOS = CHKS_RIESGOS),0) AS FLG_VALUE,   CENBDT_TRASLATE_TEXT(DESCRIPCION, 'LAN_i18N') AS DESCRIPCION,   TIPO,   CHKS_RIESGOS AS ID_CHKS_RIESGOS,   ORDEN ,   VALOR_DEFECTO   FROM CENOPE_PTCC_CHKS_RIESGOS   WHERE CENOPE_PTCC_CHKS_RIESGOS.ACTIVO = 1   AND CENOPE_PTCC_CHKS_RIESGOS.TIPO IN(? )   AND CENOPE_PTCC_CHKS_RIESGOS.ID_SEC_ELEM = ?   ORDER BY DESCRIPCION ASC";
        sQueryCondicionesRiesgos = replaceLanguage(sQueryCondicionesRiesgos, "LAN_i18N", strLanguageUser);
        // the IN list takes an array, so one placeholder per element is written into the SQL text before preparing
        Vector vArgCondicionesRiesgos = (Vector)vArguments.get(3);
        // Block 3 layout: ID_COND_MEDIOS as a numeric string, a String[] of TIPO codes, then
        // ID_SEC_ELEM as a numeric string.
        if(vArgCondicionesRiesgos.size() != 3) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        } else {
            boolean bArrayExpectedCondicionesRiesgos = false;
            try {
                String strIdCondMedios = (String)vArgCondicionesRiesgos.get(0);
                // The flag is true only around the array cast, so a ClassCastException there
                // reports code 11 "An array value", and a failed cast on either plain slot reports
                // code 12.
                bArrayExpectedCondicionesRiesgos = true;
                String[] arrTiposCondicionesRiesgos = (String[])vArgCondicionesRiesgos.get(1);
                // An empty array would produce "IN()", which is not valid SQL, so it is refused
                // with code 19 before preparing.
                if(arrTiposCondicionesRiesgos.length == 0) {
                    throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
                }
                bArrayExpectedCondicionesRiesgos = false;
                String strIdSecElemCondicionesRiesgos = (String)vArgCondicionesRiesgos.get(2);
                // Example: three types turn "IN(? )" into "IN(?, ?, ?)".
                psCondicionesRiesgos = conndbcenope.prepareStatement(replaceLanguage(sQueryCondicionesRiesgos, "IN(? )", "IN(" + buildPlaceholders(arrTiposCondicionesRiesgos.length) + ")"), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
                psCondicionesRiesgos.setMaxRows(0);
                // Bind order follows the placeholders: with two types, parameters 1 to 3 take the
                // ID_COND_MEDIOS value, 4 and 5 the types, and 6 the element id. Every value is
                // bound as a number here, so type codes must parse as numbers.
                int nParam = 1;
                bindArgument(psCondicionesRiesgos, nParam++, strIdCondMedios, 1);
                bindArgument(psCondicionesRiesgos, nParam++, strIdCondMedios, 1);
                bindArgument(psCondicionesRiesgos, nParam++, strIdCondMedios, 1);
                for(int i = 0; i < arrTiposCondicionesRiesgos.length; i++) {
                    bindArgument(psCondicionesRiesgos, nParam++, arrTiposCondicionesRiesgos[i], 1);
                }
                bindArgument(psCondicionesRiesgos, nParam++, strIdSecElemCondicionesRiesgos, 1);
            }
            catch(ClassCastException ex) {
                throw new GcqsQuerySystemException(bArrayExpectedCondicionesRiesgos ? 11L : 12L, (bArrayExpectedCondicionesRiesgos ? "An array value" : "A primitive value") + " was expected");
            }
            catch(NumberFormatException ex) {
                // A value that fails to parse becomes an SQLException, which execute reports with
                // code -1.
                throw new SQLException(ex.toString());
            }
        }
        // Takes no parameters, so argument block 4 must be an empty Vector.
        String sQueryCamposOblig = "SELECT COD_CAMPO,   CENBDT_TRASLATE_TEXT (DES_CAMPO, 'LAN_i18N')  as DES_CAMPO,   IND_OBLIGATORIO, COD_NODO_ASOCIADO  FROM CENOPE_PTCC_CONFIGURACION  WHERE IND_OBLIGATORIO = 1";
        sQueryCamposOblig = replaceLanguage(sQueryCamposOblig, "LAN_i18N", strLanguageUser);
        psCamposOblig = conndbcenope.prepareStatement(sQueryCamposOblig, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
        psCamposOblig.setMaxRows(0);
        // CENOPE_PTCC_CONFIG_NODO.* returns the three raw columns again under the same names; in
        // JDBC a lookup by label returns the first matching column, which is the NVL-defaulted
        // one.
        String sQueryConfigNodo = "SELECT   NVL(FILTRAR_SOLIC,0) AS FILTRAR_SOLIC,   NVL(BLOQ_FILT_SOL,0) AS BLOQ_FILT_SOL,   NVL(ACT_FLUJO_EST_AGIL, 0) AS ACT_FLUJO_EST_AGIL,   CENOPE_PTCC_CONFIG_NODO.*   FROM CENOPE_PTCC_CONFIG_NODO   WHERE   ID_NODO = ?";
        sQueryConfigNodo = replaceLanguage(sQueryConfigNodo, "LAN_i18N", strLanguageUser);
        psConfigNodo = conndbcenope.prepareStatement(sQueryConfigNodo, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
        psConfigNodo.setMaxRows(0);
        // This text is prepared without placeholder expansion, so "IN(? )" takes a single value;
        // block 6 binds the type and then the element id, both as numbers.
        String sQueryRelRiesgosMedios = "SELECT ID_CHCK_RIESGOS, ID_CHCK_MEDIOS FROM CENOPE_PTCC_CM_RIESG_MED_PROT   WHERE ID_CHCK_RIESGOS IN (   SELECT CENOPE_PTCC_CHKS_RIESGOS.CHKS_RIESGOS   FROM CENOPE_PTCC_CHKS_RIESGOS   WHERE CENOPE_PTCC_CHKS_RIESGOS.ACTIVO = 1   AND CENOPE_PTCC_CHKS_RIESGOS.TIPO IN(? )   AND CENOPE_PTCC_CHKS_RIESGOS.ID_SEC_ELEM = ? )";
        sQueryRelRiesgosMedios = replaceLanguage(sQueryRelRiesgosMedios, "LAN_i18N", strLanguageUser);
        psRelRiesgosMedios = conndbcenope.prepareStatement(sQueryRelRiesgosMedios, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
        psRelRiesgosMedios.setMaxRows(0);
        // Unlike the document query above, the DOCUMENTOS subquery here keeps only the
        // OPE_TIPO_DOC_INST_SEG type.
        String sQueryRelRiesgosInstr = "SELECT    CENOPE_PTCC_CM_INSTR_RIESGO.ID_DOCUM,    CENOPE_PTCC_CM_INSTR_RIESGO.ID_CHECK_RIESGOS,    TIPO   FROM    CENOPE_PTCC_CHKS_RIESGOS ,    CENOPE_PTCC_CM_INSTR_RIESGO,    (SELECT    ID_DOCUM   FROM    CENBDT_DOCUMENTOS   WHERE    COD_TIPO_DOCUM =    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_TIPO_DOC_INST_SEG' )   AND COD_ESTADO_DOCUM = ? AND CENBDT_DOCUMENTOS.NODO IN    (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS    START WITH ID_SECUENCIAL_ELEMENTOS = ?    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)) DOCUMENTOS   WHERE    CHKS_RIESGOS = ID_CHECK_RIESGOS   AND CENOPE_PTCC_CM_INSTR_RIESGO.ID_DOCUM IN(DOCUMENTOS.ID_DOCUM)   AND CENOPE_PTCC_CHKS_RIESGOS.ACTIVO = 1   AND CENOPE_PTCC_CHKS_RIESGOS.TIPO IN(? )   AND CENOPE_PTCC_CHKS_RIESGOS.ID_SEC_ELEM = ?";
        sQueryRelRiesgosInstr = replaceLanguage(sQueryRelRiesgosInstr, "LAN_i18N", strLanguageUser);
        // Block 7 layout differs from block 3: document state, element id, then the String[] of
        // types last.
        Vector vArgRiesgosInstr = (Vector)vArguments.get(7);
        if(vArgRiesgosInstr.size() != 3) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        } else {
            boolean bArrayExpectedRiesgosInstr = false;
            try {
                String strEstadoDocum = (String)vArgRiesgosInstr.get(0);
                String strIdSecElemRiesgosInstr = (String)vArgRiesgosInstr.get(1);
                bArrayExpectedRiesgosInstr = true;
                String[] arrTiposRiesgosInstr = (String[])vArgRiesgosInstr.get(2);
                if(arrTiposRiesgosInstr.length == 0) {
                    throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
                }
                bArrayExpectedRiesgosInstr = false;
                // Only the TIPO "IN(? )" matches the pattern; "IN(DOCUMENTOS.ID_DOCUM)" is left as
                // it is.
                psRelRiesgosInstr = conndbcenope.prepareStatement(replaceLanguage(sQueryRelRiesgosInstr, "IN(? )", "IN(" + buildPlaceholders(arrTiposRiesgosInstr.length) + ")"), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
                psRelRiesgosInstr.setMaxRows(0);
                int nParam = 1;
                // With two types: parameter 1 is the document state as text, 2 the element id as a
                // number, 3 and 4 the types as text, and 5 the element id again. Types are bound
                // as strings here, not as numbers as in the checklist query.
                bindArgument(psRelRiesgosInstr, nParam++, strEstadoDocum, 0);
                bindArgument(psRelRiesgosInstr, nParam++, strIdSecElemRiesgosInstr, 1);
                for(int i = 0; i < arrTiposRiesgosInstr.length; i++) {
                    bindArgument(psRelRiesgosInstr, nParam++, arrTiposRiesgosInstr[i], 0);
                }
                bindArgument(psRelRiesgosInstr, nParam++, strIdSecElemRiesgosInstr, 1);
                return ;
            }
            catch(ClassCastException ex) {
                throw new GcqsQuerySystemException(bArrayExpectedRiesgosInstr ? 11L : 12L, (bArrayExpectedRiesgosInstr ? "An array value" : "A primitive value") + " was expected");
            }
            catch(NumberFormatException ex) {
                throw new SQLException(ex.toString());
            }
        }
    }

    /**
     * Builds a comma-separated list of question marks: 3 gives "?, ?, ?", 1 gives "?". It is only
     * called with a length of at least 1.
     */
    private static String buildPlaceholders(int nElements)
    {
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < nElements; i++) {
            if(i > 0) {
                sb.append(", ");
            }
            sb.append("?");
        }
        return sb.toString();
    }

    /**
     * Type 1 parses the text as a double and truncates it toward zero: "15" gives 15, "15.9" gives
     * 15, "-2.5" gives -2; any other type binds the text unchanged.
     */
    private static void bindArgument(java.sql.PreparedStatement ps, int nIndex, String strValue, int nType)
        throws SQLException
    {
        if(nType == 1) {
            ps.setLong(nIndex, (new Double(strValue)).longValue());
        } else {
            ps.setString(nIndex, strValue);
        }
    }

    /**
     * Replaces every non-overlapping match, scanning left to right with no regex: replacing "aa"
     * with "b" in "aaa" gives "ba". It serves both for the language marker and for expanding "IN(?
     * )".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        // indexOf with an empty pattern matches at the start index without ever moving forward, so
        // the loop below would never end.
        if(aOldPattern.equals("")) {
            return aInput;
        } else {
            StringBuffer result = new StringBuffer();
            int startIdx = 0;
            int idxOld = 0;
            for(; (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0; startIdx = idxOld + aOldPattern.length()) {
                result.append(aInput.substring(startIdx, idxOld));
                result.append(aNewPattern);
            }

            result.append(aInput.substring(startIdx));
            return result.toString();
        }
    }

    /**
     * Borrows a connection from the pool under the "dbcenope" key only when none was supplied and
     * none is held; any failure is caught, its message kept in strError, and false returned.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection) {
            try {
                if(conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTMOBILE_COND_MED_ALTA_PT");
                }
            }
            catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * Gives a pooled connection back and clears the field even when the release fails, so the next
     * openConnections borrows a new one.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection) {
            try {
                if(conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTMOBILE_COND_MED_ALTA_PT", conndbcenope);
                }
            }
            catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Binds blocks 0, 1, 2, 4, 5 and 6 and runs the eight queries in result order; all result sets
     * stay open together on the one connection. vResultSet is replaced only after all eight
     * succeed, so a failure leaves it as it was.
     */
    private boolean executeQuerys()
        throws GcqsQuerySystemException
    {
        try {
            Vector vResultSetAux = new Vector(8);
            Vector vArgPermTrabajo = (Vector)vArguments.get(0);
            if(vArgPermTrabajo.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            // Block 0 holds one numeric string, the permit id, parsed through Double: "42.9" binds
            // as 42.
            psPermTrabajo.setLong(1, (new Double((String)vArgPermTrabajo.get(0))).longValue());
            Vector vResultSetPermTrabajo = new Vector(2);
            vResultSetPermTrabajo.add(0, "CENOPE_QRY_PTMOBILE_COND_MED_ALTA_PT");
            vResultSetPermTrabajo.add(1, psPermTrabajo.executeQuery());
            vResultSetAux.add(0, vResultSetPermTrabajo);
            Vector vArgFirmaUser = (Vector)vArguments.get(1);
            if(vArgFirmaUser.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            psFirmaUser.setLong(1, (new Double((String)vArgFirmaUser.get(0))).longValue());
            Vector vResultSetFirmaUser = new Vector(2);
            vResultSetFirmaUser.add(0, "CENOPE_QRY_PTMOBILE_COND_MED_FIRMA_USER");
            vResultSetFirmaUser.add(1, psFirmaUser.executeQuery());
            vResultSetAux.add(1, vResultSetFirmaUser);
            Vector vArgInstrSeg = (Vector)vArguments.get(2);
            if(vArgInstrSeg.size() != 2) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            // Block 2: document state as text, then element id parsed as a number.
            psInstrSeg.setString(1, (String)vArgInstrSeg.get(0));
            psInstrSeg.setLong(2, (new Double((String)vArgInstrSeg.get(1))).longValue());
            Vector vResultSetInstrSeg = new Vector(2);
            vResultSetInstrSeg.add(0, "CENOPE_QRY_GET_INSTR_SEG");
            vResultSetInstrSeg.add(1, psInstrSeg.executeQuery());
            vResultSetAux.add(2, vResultSetInstrSeg);
            Vector vResultSetCondicionesRiesgos = new Vector(2);
            vResultSetCondicionesRiesgos.add(0, "CENOPE_QRY_PTCC_GET_CONDICIONES_RIESGOS_LIST");
            // Block 3 was already checked and bound in prepare.
            vResultSetCondicionesRiesgos.add(1, psCondicionesRiesgos.executeQuery());
            vResultSetAux.add(3, vResultSetCondicionesRiesgos);
            Vector vArgCamposOblig = (Vector)vArguments.get(4);
            if(vArgCamposOblig.size() != 0) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            Vector vResultSetCamposOblig = new Vector(2);
            vResultSetCamposOblig.add(0, "CENOPE_QRY_PTCC_CAMPOS_OBLIG_DATA");
            vResultSetCamposOblig.add(1, psCamposOblig.executeQuery());
            vResultSetAux.add(4, vResultSetCamposOblig);
            Vector vArgConfigNodo = (Vector)vArguments.get(5);
            if(vArgConfigNodo.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            psConfigNodo.setLong(1, (new Double((String)vArgConfigNodo.get(0))).longValue());
            Vector vResultSetConfigNodo = new Vector(2);
            vResultSetConfigNodo.add(0, "CENOPE_QRY_GET_PTCC_CONFIG_NODO");
            vResultSetConfigNodo.add(1, psConfigNodo.executeQuery());
            vResultSetAux.add(5, vResultSetConfigNodo);
            Vector vArgRelRiesgosMedios = (Vector)vArguments.get(6);
            if(vArgRelRiesgosMedios.size() != 2) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            // Block 6: both values are numeric strings; the first fills the single TIPO
            // placeholder, the second the element id.
            psRelRiesgosMedios.setLong(1, (new Double((String)vArgRelRiesgosMedios.get(0))).longValue());
            psRelRiesgosMedios.setLong(2, (new Double((String)vArgRelRiesgosMedios.get(1))).longValue());
            Vector vResultSetRelRiesgosMedios = new Vector(2);
            vResultSetRelRiesgosMedios.add(0, "CENOPE_QRY_PTCC_GET_REL_RIESGOS_MEDIOS");
            vResultSetRelRiesgosMedios.add(1, psRelRiesgosMedios.executeQuery());
            vResultSetAux.add(6, vResultSetRelRiesgosMedios);
            Vector vResultSetRelRiesgosInstr = new Vector(2);
            vResultSetRelRiesgosInstr.add(0, "CENOPE_QRY_PTCC_GET_RIESGOS_REL_INSTR");
            // Block 7 was already checked and bound in prepare.
            vResultSetRelRiesgosInstr.add(1, psRelRiesgosInstr.executeQuery());
            vResultSetAux.add(7, vResultSetRelRiesgosInstr);
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex) {
            // Database errors become code -1 carrying the SQLException text.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch(Exception ex) {
            // Other failures, such as a bad cast, an unparsable number or a missing value, become
            // code -2 carrying the exception text.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
