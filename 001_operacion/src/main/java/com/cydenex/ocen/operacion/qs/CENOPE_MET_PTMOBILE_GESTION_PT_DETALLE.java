/*
 * Loads seven read-only result sets for the work permit id bound to ID_PERM_TRABAJO: header data,
 * risk checklist, signature data, isolation actions, change history, general data and test/release
 * steps. A caller runs init, may call setConnection, then calls execute. execute closes whatever a
 * previous run left open, prepares all seven statements on one connection and runs them in a fixed
 * order. Each statement is bound from its own argument block. The results are stored as seven
 * (name, ResultSet) pairs: getResults returns the whole vector and getResultSet looks one up by
 * query name. The connection comes from the pool unless the caller supplied one, and in that case
 * this class never opens or frees it.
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

public class CENOPE_MET_PTMOBILE_GESTION_PT_DETALLE implements IExecutorMethod
{
    /**
     * Holds messages gathered by closeStatements, openConnections and closeConnections. Each of
     * these resets it to empty on entry, so it holds only the latest operation's errors, which are
     * then thrown inside an SQLException.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Seven argument blocks, one Vector of Strings per query in execution order. prepare rejects
     * any other count, and executeQuerys checks the size of each block.
     */
    private Vector vArguments = null;
    /**
     * Null until the first run completes. After that it is a Vector of seven two-element Vectors,
     * each with the query name at 0 and its ResultSet at 1, in the order the queries run.
     */
    private Vector vResultSet = null;
    /**
     * True once setConnection has adopted a caller's connection. From then on openConnections and
     * closeConnections leave the connection alone, so the caller owns its lifetime.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    
    /**
     * One statement per query. All are created in prepare and are closed and nulled together in
     * closeStatements, so the result sets they produce last only until that next close.
     */
    private PreparedStatement psInfComun = null;
    private PreparedStatement psCondicionEquipo = null;
    private PreparedStatement psCyms = null;
    private PreparedStatement psDefinicionLaa = null;
    private PreparedStatement psHcoCambios = null;
    private PreparedStatement psInfGeneral = null;
    private PreparedStatement psLaaPruebas = null;
    /**
     * Supplies the connection and takes it back when none was set from outside. Requests use the
     * "dbcenope" name together with this class's name.
     */
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;
    
    
    /**
    * Initial method to perform application setup
    * @param strMethod Method name
    * @param vArgumentValues Clone of the argument values
    * @param lUserId Long with the user ID
    * @param strUserName String with the user name
    * @param lProfileId Long with the profile ID
    * @param strLanguage String with the language
    * @param strCountry String with the country
    */
    public void init(java.lang.String strMethod,Vector vArgumentValues,long lUserId,String strUserName,
long lProfileId,String strLanguage,String strCountry)
    {
        // Stores the method name and argument blocks for a later execute(). strLanguage must not
        // be null, because it is upper-cased directly.
        strMethodName       = strMethod;
        // the language is inlined into SQL literals, so quotes are escaped
        strLanguageUser     = strLanguage.toUpperCase().replace("'", "''");
        vArguments          = vArgumentValues;

    }
    
    /**
    * Set user connections to the database
    * @param conn Database connection
    */
    public void setConnection(Connection conn)
    {
        // A null connection is ignored and pool mode stays as it was. Otherwise a pooled
        // connection still held is returned first, while bSetConnection is still false, so it is
        // not lost when the reference is replaced.
        if (conn!=null)
        {
            closeConnections();
            conndbcenope =  conn;
            // This is set after closeConnections on purpose: once true, closeConnections skips
            // freeing. A later setConnection call therefore just swaps the reference and returns
            // nothing to the pool.
            bSetConnection  = true;
        }
        
    }
    
    /**
    * Return the maximum number of records allowed to be read into a
    * ResultSet, vector with any number in the vector places of the ResultSet
    * that is desired to filter the amount of data sent to the Client.
    * @return A vector with the maximum number of records
    */
    public Vector getMaxNumberOfRecords()
    {
        // Seven entries, one per query in execution order. Each is 0, the same value passed to
        // setMaxRows for every statement, which in JDBC means no row limit.
        Vector vMaxNumberOfRecords = new Vector(7);
        vMaxNumberOfRecords.add(0,new Integer(0));
        vMaxNumberOfRecords.add(1,new Integer(0));
        vMaxNumberOfRecords.add(2,new Integer(0));
        vMaxNumberOfRecords.add(3,new Integer(0));
        vMaxNumberOfRecords.add(4,new Integer(0));
        vMaxNumberOfRecords.add(5,new Integer(0));
        vMaxNumberOfRecords.add(6,new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    /**
    * Return the specified ResultSet using the query's name
    * @param strQueryName The name of the query set in the queries file
    * @return The desired ResultSet
    * @exception NameNotFoundException Thrown when the name of the query was not found
    */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Each name maps to the slot where executeQuerys stored that result, so these names must
        // match the strings written there character for character. Valid only after a successful
        // execute, since vResultSet is null before that.
        if (strQueryName.equals("CENOPE_QRY_PTMOBILE_GESTON_PT_INF_COMUN"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        if (strQueryName.equals("CENOPE_QRY_PTMOBILE_GESTION_CONDICION_EQUIPO"))
            return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
        if (strQueryName.equals("CENOPE_QRY_PTMOBILE_GESTION_CYMS"))
            return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
        if (strQueryName.equals("CENOPE_QRY_PTMOBILE_GESTION_DEFINICION_LAA"))
            return (ResultSet) ((Vector) vResultSet.get(3)).get(1);
        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_HCO_CAMBIOS"))
            return (ResultSet) ((Vector) vResultSet.get(4)).get(1);
        if (strQueryName.equals("CENOPE_QRY_PTMOBILE_GESTION_INF_GENERAL"))
            return (ResultSet) ((Vector) vResultSet.get(5)).get(1);
        if (strQueryName.equals("CENOPE_QRY_PTMOBILE_GESTION_LAA_PRUEBAS"))
            return (ResultSet) ((Vector) vResultSet.get(6)).get(1);
        // Any other name fails with code 13 and carries the unknown name.
        throw new NameNotFoundException((long) 13,strQueryName);
    }
    
    /**
    * Execute independent queries
    * @return True when the queries were executed
    * @exception GcqsQuerySystemException Throw if query system error(fatal, permanent information)
    */
    public boolean execute() throws isf.util.GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
    * Execute independent queries
    * @param nBrowseMode Result set type (e.g. ResultSet.TYPE_FORWARD_ONLY)
    * @return True when the queries were executed
    * @exception GcqsQuerySystemException Throw if query system error(fatal, permanent information)
    */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
    {
        try
        {        
            // Closing first releases the statements of any previous run, and their result sets
            // with them. It also hands a pooled connection back, so prepare then fetches a fresh
            // one.
            closeStatements();
            prepare(nBrowseMode);
            // Returns true whenever it returns normally; every failure is thrown instead.
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException((long) -1, ex.toString());
        }
    }
    
    /**
    * Execute queries contained in a Method
    * @param strMethod Method name
    * @param vArgumentsParam Arguments for the queries
    * @return True when the queries were executed
    * @exception GcqsQuerySystemException Throw if query system error(fatal, permanent information)
    */
    public boolean execute(String strMethod,Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
    {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
    * Execute queries contained in a Method
    * @param strMethod Method name
    * @param vArgumentsParam Arguments for the queries
    * @param nBrowseMode Result set type (e.g. ResultSet.TYPE_FORWARD_ONLY)
    * @return True when the queries were executed
    * @exception GcqsQuerySystemException Throw if query system error(fatal, permanent information)
    */
    public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws isf.util.GcqsQuerySystemException
    {
        try
        {        
            closeStatements();
            // Unlike execute(int), this overload replaces the method name and argument blocks set
            // by init before preparing, so the size checks apply to the new blocks.
            strMethodName   = strMethod;
            vArguments      = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException((long) -1,ex.toString());
        }
    }
    
    /**
    * Return ResultSet
    * @return The Vector that contains, per executed query, a Vector with
    * the query name and its ResultSet
    */
    public Vector getResults()
    {
        return vResultSet;
    }
    
    /**
    * Close Statement objects
    * @exception SQLException Database error(fatal or permanent information)
    */
    public void closeStatements() throws SQLException
    {
        // Reset here because each close failure below appends one line with the message, vendor
        // error code and SQLState.
        strError = new String();        
        boolean bError = false;
        
        try
        {
            // Each statement closes in its own try, so one failure still lets the rest close. The
            // field is nulled afterwards either way, so a later run never reuses a half-closed
            // statement.
            if (psInfComun!=null)
                psInfComun.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        
        psInfComun = null;
        
        try
        {
            if (psCondicionEquipo!=null)
                psCondicionEquipo.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        
        psCondicionEquipo = null;
        
        try
        {
            if (psCyms!=null)
                psCyms.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        
        psCyms = null;
        
        try
        {
            if (psDefinicionLaa!=null)
                psDefinicionLaa.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        
        psDefinicionLaa = null;
        
        try
        {
            if (psHcoCambios!=null)
                psHcoCambios.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        
        psHcoCambios = null;
        
        try
        {
            if (psInfGeneral!=null)
                psInfGeneral.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        
        psInfGeneral = null;
        
        try
        {
            if (psLaaPruebas!=null)
                psLaaPruebas.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        
        psLaaPruebas = null;
        
        
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, so the statement messages were saved just above and
        // are put back in front of any connection message. Example: one statement failure plus one
        // pool failure gives a two-line message.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ((bError) || (!bConnOk))
            throw new SQLException(strError);
    }
    
    /**
    * @param  nBrowseMode Result set type (e.g. ResultSet.TYPE_FORWARD_ONLY)
    * @exception SQLException Database error(fatal or permanent information)
    */
    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
    {
        // Seven blocks are required, one per statement. The check runs before any connection is
        // opened, so a call with the wrong count holds no pool connection.
        if (vArguments.size()!=7)
            throw new GcqsQuerySystemException((long) 6, "Arguments blocks and number queries do not match");

        // With a connection set from outside this always succeeds. In pool mode a failed lookup
        // turns the collected message into an SQLException.
        if (!openConnections())
            throw new SQLException(strError);
              
        // Header row for the permit, joined to its state, with the state text translated into the
        // language put in by replaceLanguage. APLICA_GESTION_FIRMAS is '1' when the node's
        // configured date is on or before the permit's request time. It is '0' otherwise,
        // including when the node has no configured date, because the comparison is then unknown.
        String sQueryInfComun = "SELECT PERMISO.ALCANCE AS ALCANCE,    PERMISO.COD_PERM_TRABAJO AS COD_PERMISO,    CENBDT_TRASLATE_TEXT (ESTADO.DES_ESTADO,'LAN_i18N') AS ESTADO_PERMISO,    PERMISO.ID_ESTADO,    PERMISO.OPTIMIST_LOCK,    NVL(IND_MOBILE, 0) AS IND_MOBILE,    PERMISO.TABLET_ORIGEN,    PERMISO.USER_ORIGEN,    CASE    WHEN (    (SELECT FEC_GESTION_FIRMAS_TS FROM CENOPE_PTCC_CONFIG_NODO    WHERE CENOPE_PTCC_CONFIG_NODO.ID_NODO = PERMISO.COD_NODO_ASOCIADO)    <= PERMISO.FEC_HOR_SOLICITUD    ) THEN '1'    ELSE '0'    END    AS APLICA_GESTION_FIRMAS   FROM CENOPE_PTCC_PERM_TRABAJO PERMISO,    CENOPE_PTCC_ESTADOS ESTADO   WHERE PERMISO.ID_PERM_TRABAJO = ?   AND ESTADO.ID_ESTADO = PERMISO.ID_ESTADO";
        sQueryInfComun = replaceLanguage(sQueryInfComun,"LAN_i18N",strLanguageUser);
        // Every statement uses the caller's scroll type with read-only concurrency. Forward-only
        // is the default from the execute overloads that take no mode.
        psInfComun = conndbcenope.prepareStatement
        (
            sQueryInfComun,
            nBrowseMode,
            ResultSet.CONCUR_READ_ONLY
        );
    
        psInfComun.setMaxRows(0);
  
        // Risk checklist rows for the permit, sorted by description, each repeating the permit's
        // OTROS, measurement description and observations. The text has no LAN_i18N marker, so the
        // replaceLanguage call leaves it unchanged.
        String sQueryCondicionEquipo = "SELECT    A.CHKS_RIESGOS    , A.DESCRIPCION    , A.TIPO    , B.ESTADO_REL_RIESGO    , A.TIPO_CONCU    , ORDEN    ,PERMISO.OTROS AS OTROS,    PERMISO.DES_MEDICIONES AS DESCRIPCION_MEDICIONES,    PERMISO.OBSERVACIONES AS OBSERVACIONES   FROM    CENOPE_PTCC_CHKS_RIESGOS A    , CENOPE_PTCC_REL_RIESGOS B,    CENOPE_PTCC_PERM_TRABAJO PERMISO   WHERE    A.CHKS_RIESGOS = B.ID_RIESGO    AND B.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO    and PERMISO.ID_PERM_TRABAJO = ?   order by    descripcion asc";
        sQueryCondicionEquipo = replaceLanguage(sQueryCondicionEquipo,"LAN_i18N",strLanguageUser);
        psCondicionEquipo = conndbcenope.prepareStatement
        (
            sQueryCondicionEquipo,
            nBrowseMode,
            ResultSet.CONCUR_READ_ONLY
        );
    
        psCondicionEquipo.setMaxRows(0);
  
        // Reads signature data from a single table, and nothing here is replaced by language. Each
        // IND_FIRMA_* column is 1 when either its signature flag or its matching mobile flag is 1,
        // and 0 otherwise, including when both are null. User names come from gcss_user
        // subqueries, one per user id column.
        String sQueryCyms = "select   ID_COND_MEDIOS,   FLG_PREVENTIVO,   ID_USER_PREVENTIVO,   NOMBRE_PREVENTIVO,   FLG_PREV_SUPERV,   ID_USER_PREV_SUPERV,   NOMBRE_PREV_SUPERV,   FLG_TEC_PREV,   ID_USER_TEC_SUPERV,   NOMBRE_TEC_SUPERV,   TEXTO_PELIGROSIDAD,   AUSENCIA_TENSION AS FLG_AUSENCIA_TENSION,   FLG_EVAL_RIESGOS,   FLG_PELIGROSIDAD,   ID_USER_PELIGR_SOLIC,   (select name from gcss_user where user_id = ID_USER_PELIGR_SOLIC) AS NOMBRE_USER_PELIGR_SOLIC,   FLG_RIESGO_ESP,   ID_USER_RIESG_JEFE_AUTOR,   ID_USER_RIESG_JEFE_SOLIC,   ID_USER_RIESG_JEFE_OM,   (select name from gcss_user where user_id = ID_USER_RIESG_JEFE_AUTOR) AS NOMBRE_USER_RIESG_JEFE_AUTOR,   (select name from gcss_user where user_id = ID_USER_RIESG_JEFE_SOLIC) AS NOMBRE_USER_RIESG_JEFE_SOLIC,   (select name from gcss_user where user_id = ID_USER_RIESG_JEFE_OM) AS NOMBRE_USER_RIESG_JEFE_OM,   FLG_EJEC_VERIFICA_AUSENCIA,   DECODE (IND_FIRMA_PREVENTIVO, 1, 1, (DECODE (IND_MOBILE_PREVENTIVO, 1, 1, 0))) as IND_FIRMA_PREVENTIVO,   DECODE (IND_FIRMA_PREV_SUPERV, 1, 1, (DECODE (IND_MOBILE_PREV_SUPERV, 1, 1, 0))) as IND_FIRMA_PREV_SUPERV,   DECODE (IND_FIRMA_TEC_SUPERV, 1, 1, (DECODE (IND_MOBILE_TEC_SUPERV, 1, 1, 0))) as IND_FIRMA_TEC_SUPERV,   DECODE (IND_FIRMA_PELIGR_SOLIC, 1, 1, (DECODE (IND_MOBILE_PELIGR_SOLIC, 1, 1, 0))) as IND_FIRMA_PELIGR_SOLIC,   DECODE (IND_FIRMA_RIESG_JEFE_AUTOR, 1, 1, (DECODE (IND_MOBILE_RIESG_JEFE_AUTOR, 1, 1, 0))) as IND_FIRMA_RIESG_JEFE_AUTOR,   DECODE (IND_FIRMA_RIESG_JEFE_SOLIC, 1, 1, (DECODE (IND_MOBILE_RIESG_JEFE_SOLIC, 1, 1, 0))) as IND_FIRMA_RIESG_JEFE_SOLIC,   DECODE (IND_FIRMA_RIESG_JEFE_OM, 1, 1, (DECODE (IND_MOBILE_RIESG_JEFE_OM, 1, 1, 0))) as IND_FIRMA_RIESG_JEFE_OM,   DECODE (IND_FIRMA_AUSENCIA_TENSION, 1, 1, (DECODE (IND_MOBILE_AUSENCIA_TENSION, 1, 1, 0))) as IND_FIRMA_AUSENCIA_TENSION,   TEXTO_INSTRUCCIONES,   TEXTO_MEDIOS,   TEXTO_RIESGOS   from CENOPE_PTCC_COND_MEDIOS   WHERE ID_PERM_TRABAJO = ?";
        sQueryCyms = replaceLanguage(sQueryCyms,"LAN_i18N",strLanguageUser);
        psCyms = conndbcenope.prepareStatement
        (
            sQueryCyms,
            nBrowseMode,
            ResultSet.CONCUR_READ_ONLY
        );
    
        psCyms.setMaxRows(0);
  
        // Isolation actions for the permit, ordered by card number. NOMBRE_EQUIPO uses the
        // translated subnivel description when ID_ACC_SUBNIVEL is set. Otherwise it uses the
        // stored functional name, falling back to the element view's name when that name is null
        // and an element id exists. KKS comes from the element view whenever an element id exists,
        // else from the stored kks.
        String sQueryDefinicionLaa = "SELECT    DISTINCT    TRABAJO.ORD_EJECUCION AS ORD_EJEC,    TRABAJO.ORD_LEVANTAMIENTO AS ORD_LEV,    decode(a.ID_ACC_SUBNIVEL, null,    decode (a.id_secuencial_elementos, null, a.nom_funcional, decode(a.nom_funcional, null, (select e.nom_funcional from cenbde_v_elementos e    where e.id_secuencial_elementos = a.id_secuencial_elementos), a.nom_funcional)),    (SELECT CENBDT_TRASLATE_TEXT(sub.DES_SUBNIVEL, 'LAN_i18N') FROM CENOPE_PTCC_ACC_SUBNIVEL sub WHERE sub.ID_ACC_SUBNIVEL = a.ID_ACC_SUBNIVEL) )    as NOMBRE_EQUIPO,    decode(a.id_secuencial_elementos, null, a.kks, (select e.item_f    from cenbde_v_elementos e    where e.id_secuencial_elementos = a.id_secuencial_elementos)) as kks,    A.ORDEN_EJEC AS SEC_EJEC,    a.ORDEN_LEV AS SEC_LEV,    a.IND_ACCION_TARJETA AS TIPO_TARJETA,    a.NUM_TARJETA,    A.SEC_EJEC_VALV_AB,    A.SEC_EJEC_VALV_CE,    A.SEC_EJEC_VALV_BL,    A.SEC_EJEC_INT_AB,    A.SEC_EJEC_INT_CE,    A.SEC_EJEC_INT_EX,    A.SEC_EJEC_INT_PT,    A.SEC_EJEC_INT_BL,    A.SEC_LEV_VALV_AB,    A.SEC_LEV_VALV_CE,    A.SEC_LEV_VALV_BL,    A.SEC_LEV_INT_AB,    A.SEC_LEV_INT_CE,    A.SEC_LEV_INT_EX,    A.SEC_LEV_INT_PT,    A.SEC_LEV_INT_BL,    A.CANDADO,    A.OBSERVACIONES,   A.SEC_LEV_HECHO,   A.SEC_LEV_AGENTE_DESC,   A.SEC_EJEC_HECHO,   A.SEC_EJEC_AGENTE_DESC,   TRABAJO.AGENTE_DESC,   TRABAJO.OPTIMIST_LOCK,   A.OPTIMIST_LOCK AS OPT_LAA ,    A.ID_ACC_AISLAMIENTO,   A.SEC_LEV_FECHA_HECHO,   A.SEC_EJEC_FECHA_HECHO,   A.OTROS_EJEC,   A.OTROS_LEV ,   A.ID_SECUENCIAL_ELEMENTOS ,   REL_TAR   FROM    CENOPE_PTCC_ACC_AISLAMIENTO A,    CENOPE_PTCC_PERM_TRABAJO TRABAJO   WHERE    A.ID_PERM_TRABAJO = ?   AND A.ID_PERM_TRABAJO = TRABAJO.ID_PERM_TRABAJO   ORDER BY    A.NUM_TARJETA";
        sQueryDefinicionLaa = replaceLanguage(sQueryDefinicionLaa,"LAN_i18N",strLanguageUser);
        psDefinicionLaa = conndbcenope.prepareStatement
        (
            sQueryDefinicionLaa,
            nBrowseMode,
            ResultSet.CONCUR_READ_ONLY
        );
    
        psDefinicionLaa.setMaxRows(0);
  
        // Change history rows, newest first, joined to the acting user. The state text is
        // translated with the fixed 'ES' code; the query has no LAN_i18N marker, so the user
        // language is not applied here.
        String sQueryHcoCambios = "SELECT HCO.FEC_HOR_ACT AS FECHA,   \t USUARIOS.DESCRIPCION AS USUARIO,   \t HCO.ALCANCE AS ALCANCE,   \t HCO.ID_HCO_PERM_TRABAJO AS ID_HCO_CAMBIO ,    HCO.ACCION,    HCO.TABLET_ORIGEN,    (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = HCO.USER_ORIGEN) AS USER_ORIGEN,    HCO.TABLET_DESTINO,    (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = HCO.USER_DESTINO) AS USER_DESTINO,    HCO.OBSERVACIONES,    (SELECT (CENBDT_TRASLATE_TEXT(DES_ESTADO, 'ES')) FROM CENOPE_PTCC_ESTADOS WHERE CENOPE_PTCC_ESTADOS.ID_ESTADO = HCO.ID_ESTADO)AS ESTADO,    HCO.MOD_MOBILE AS IND_MOBILE   FROM CENOPE_PTCC_HCO_PERM_TRABAJO HCO,   \t CENBDT_V_USUARIOS USUARIOS   WHERE HCO.ID_PERM_TRABAJO = ?   \t AND HCO.COD_USU_ACT = USUARIOS.CODIGO   ORDER BY FECHA DESC";
        sQueryHcoCambios = replaceLanguage(sQueryHcoCambios,"LAN_i18N",strLanguageUser);
        psHcoCambios = conndbcenope.prepareStatement
        (
            sQueryHcoCambios,
            nBrowseMode,
            ResultSet.CONCUR_READ_ONLY
        );
    
        psHcoCambios.setMaxRows(0);
  
        // General permit data. The (+) outer join keeps the permit when no requesting user
        // matches, but the element join is inner, so a permit with no matching element returns no
        // row. Nullable indicators are turned into 0 with DECODE, and NUM_OT takes only the OT
        // flagged as principal.
        String sQueryInfGeneral = "select    ELEMENTOS.COD_FUNCIONAL AS COD_FUNCIONAL,    ELEMENTOS.NOM_FUNCIONAL AS DES_FUNCIONAL,    DECODE(PERMISO.ITEM_ELEMENTO, '',(SELECT ITEM_F FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_ELEMENTO),PERMISO.ITEM_ELEMENTO) AS KKS,    SOLICITANTE.DESCRIPCION AS SOLICITANTE,    (SELECT OT.NUM_OT FROM CENOPE_PTCC_OT OT WHERE OT.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO AND OT.OT_PRINCIPAL = 1) AS NUM_OT,    CENBDT_TRASLATE_VIEWID('O1S', 'DES', PERMISO.COD_AREA, 'LAN_i18N') AS SERVICIO,    DECODE(PERMISO.EJECUTOR_EXTERNO, NULL, 0, PERMISO.EJECUTOR_EXTERNO) AS EJECUTOR_EXTERNO,    PERMISO.OT_EXTERNA AS SERVICIO_EXTERNO,    PERMISO.DES_EJECUTOR AS EJECUTOR,    (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = PERMISO.COD_SUPERVISOR) AS INTERLOCUTOR,    PERMISO.GENERICO AS IND_GENERICO,    PERMISO.IND_DESCARGO AS IND_DESCARGO,    DECODE(PERMISO.IND_PRUEBAS, NULL, 0, PERMISO.IND_PRUEBAS) AS IND_PRUEBAS,    PERMISO.FEC_HOR_INI AS FEC_INI,    PERMISO.DURACION AS DURACION,    PERMISO.ELEMENTOS_ADICIONALES,    PERMISO.OTRAS_CONDICIONES,    PERMISO.COD_SUPERVISOR,    PERMISO.COD_AREA,    PERMISO.COD_SOLICITANTE,    COD_EJECUTOR ,    CENBDT_TRASLATE_VIEWID('O1S', 'COD_ALTER', PERMISO.COD_AREA, 'LAN_i18N') AS AREA,    DES_AREA_EJEC ,    PERMISO.AGENTE_DESC ,    (SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_NODO_ASOCIADO) AS COD_INSTALACION,    (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_NODO_ASOCIADO) AS DES_INSTALACION ,    DECODE(PERMISO.DESCARGO_AUT, NULL, 0, PERMISO.DESCARGO_AUT) AS DESCARGO_AUT,    DECODE(PERMISO.PRUEBAS_AUT, NULL, 0, PERMISO.PRUEBAS_AUT) AS PRUEBAS_AUT    from CENOPE_PTCC_PERM_TRABAJO PERMISO,   CENBDT_V_USUARIOS SOLICITANTE,   CENBDE_ELEMENTOS ELEMENTOS   where PERMISO.ID_PERM_TRABAJO = ?   AND SOLICITANTE.CODIGO(+) = PERMISO.COD_SOLICITANTE   AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_ELEMENTO";
        sQueryInfGeneral = replaceLanguage(sQueryInfGeneral,"LAN_i18N",strLanguageUser);
        psInfGeneral = conndbcenope.prepareStatement
        (
            sQueryInfGeneral,
            nBrowseMode,
            ResultSet.CONCUR_READ_ONLY
        );
    
        psInfGeneral.setMaxRows(0);
  
        // Test and release steps for the permit, taken from the newest LAA version or from rows
        // with no version. There are seven placeholders: 1, 2, 3 and 5 are the permit id, 4 is the
        // latest-test flag, and 6 and 7 are the test-number filter. executeQuerys binds them in
        // that order.
        String sQueryLaaPruebas = "SELECT    DISTINCT    TRABAJO.ORD_PRUEBAS AS ORD_PRUEBAS,    TRABAJO.ORD_VUELTA_DESC AS ORD_VUELTA_DESC,    decode(a.ID_ACC_SUBNIVEL, null,    decode (a.id_secuencial_elementos, null, a.nom_funcional, decode(a.nom_funcional, null, (select e.nom_funcional from cenbde_v_elementos e    where e.id_secuencial_elementos = a.id_secuencial_elementos), a.nom_funcional)),    (SELECT CENBDT_TRASLATE_TEXT(sub.DES_SUBNIVEL, 'LAN_i18N') FROM CENOPE_PTCC_ACC_SUBNIVEL sub WHERE sub.ID_ACC_SUBNIVEL = a.ID_ACC_SUBNIVEL) )    as NOMBRE_EQUIPO,    decode(a.id_secuencial_elementos, null, a.kks, (select e.item_f    from cenbde_v_elementos e    where e.id_secuencial_elementos = a.id_secuencial_elementos)) as kks,    P.SEC_PRUEBA,    P.SEC_DESCARGO,    A.IND_ACCION_TARJETA AS TIPO_TARJETA,    a.NUM_TARJETA,    P.PRUEBA_VAL_AB,    P.PRUEBA_VAL_CR,    P.PRUEBA_VAL_BL,    P.PRUEBA_INT_AB_OFF,    P.PRUEBA_INT_CR_ON,    P.PRUEBA_INT_EX,    P.PRUEBA_INT_PAT,    P.PRUEBA_INT_BL,    P.DESC_VAL_AB,    P.DESC_VAL_CR,    P.DESC_VAL_BL,    P.DESC_INT_AB_OFF,    P.DESC_INT_CR_ON,    P.DESC_INT_EX,    P.DESC_INT_PAT,    P.DESC_INT_BL,    A.CANDADO,   P.OBSERVACIONES,    P.PRUEBA_HECHO,    P.PRUEBA_AGENTE_DESC,    P.DESC_HECHO,    P.DESC_AGENTE_DESC,   TRABAJO.AGENTE_DESC,   TRABAJO.OPTIMIST_LOCK,   P.OPTIMIST_LOCK AS OPT_LAA,    P.ID_ACC_AISLAMIENTO,    P.PRUEBA_FECHA_HECHO,    P.DESC_FECHA_HECHO,    ORDEN_EJEC,   ID_PTCC_PRUEBA ,   ACTIVA_PRUEBA,   OTROS_DESCARGO,   OTROS_PRUEBA ,   A.ID_SECUENCIAL_ELEMENTOS ,   REL_TAR   FROM    CENOPE_PTCC_PRUEBAS P,    CENOPE_PTCC_ACC_AISLAMIENTO A,    CENOPE_PTCC_PERM_TRABAJO TRABAJO   WHERE a.id_perm_trabajo=?   AND TRABAJO.ID_PERM_TRABAJO = ?    AND (a.ID_VERSION_LAA = (SELECT MAX(b.ID_VERSION_LAA)    FROM cenope_ptcc_versiones_laa b    WHERE b.id_perm_trabajo=? )    OR a.ID_VERSION_LAA IS NULL)    AND a.ID_ACC_AISLAMIENTO = p.ID_ACC_AISLAMIENTO    AND (0 = ? OR p.NUM_PRUEBA = (SELECT MAX (prueba.NUM_PRUEBA) FROM CENOPE_PTCC_PRUEBAS prueba WHERE prueba.ID_PERM_TRABAJO = ? )    OR p.NUM_PRUEBA IS NULL)    AND (0 = ? OR p.NUM_PRUEBA = ? )   ORDER BY ORDEN_EJEC ASC NULLS FIRST, NUM_TARJETA";
        sQueryLaaPruebas = replaceLanguage(sQueryLaaPruebas,"LAN_i18N",strLanguageUser);
        psLaaPruebas = conndbcenope.prepareStatement
        (
            sQueryLaaPruebas,
            nBrowseMode,
            ResultSet.CONCUR_READ_ONLY
        );
    
        psLaaPruebas.setMaxRows(0);
  
    }
    
    /**
    * Replaces every occurrence of a pattern in a string
    * @param aInput The string to search in
    * @param aOldPattern The pattern to replace; if empty the input is returned unchanged
    * @param aNewPattern The replacement text
    * @return The input string with every occurrence of the pattern replaced
    */
    public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern )
    {
        // An empty pattern would be found at startIdx on every pass without advancing it, so the
        // loop would never end; returning early avoids that.
        if (aOldPattern.equals(""))
            return aInput ;
        StringBuffer result = new StringBuffer();
        int startIdx = 0 ;
        int idxOld = 0;
        // Scans left to right, copying the text before each match and then the replacement, and
        // resumes after the match so inserted text is never rescanned. Example: "T(x,'LAN_i18N')"
        // with "ES" gives "T(x,'ES')".
        while ((idxOld=aInput.indexOf(aOldPattern,startIdx))>=0)
        {
            result.append(aInput.substring(startIdx,idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        // Copies whatever follows the last match, or the whole input when nothing matched.
        result.append(aInput.substring(startIdx));
        return result.toString();
    }
    
    
    /**
    * Connect to the Data Base
    * @return True if the connection to the data base was successful
    */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        
        // With a caller-set connection nothing is opened. In pool mode a connection is fetched
        // only when none is held, so repeated calls reuse the same one.
        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope==null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTMOBILE_GESTION_PT_DETALLE");
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        
        }
        
        return bOk;
    }
    
    /**
    * release database connections
    * @return True if the operation was successful
    */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        
        // Only pooled connections are returned; a caller-set connection is left open and its
        // reference is kept.
        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope!=null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTMOBILE_GESTION_PT_DETALLE", conndbcenope);
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        
            // Nulled even when freeing failed, so openConnections fetches a new connection next
            // time instead of reusing this one.
            conndbcenope = null;
        }
        
        return bOk;
    }
    
    /**
    * Execute queries
    * @return True when the queries were executed
    * @exception GcqsQuerySystemException Throw if query system error(fatal, permanent information)
    */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {  
            // Results go into a local vector and are published only at the end, so vResultSet
            // changes only when all seven queries succeed. A failure leaves the previous value in
            // place.
            Vector vResultSetAux = new Vector(7);
            
            Vector vArgInfComun = (Vector) vArguments.get(0);
            // Every block except the last must hold exactly one value. A wrong size stops with
            // code 1 before that query runs, although the earlier queries have already executed.
            if (vArgInfComun.size()!=1)
                throw new GcqsQuerySystemException((long) 1, "Invalid number of arguments");
            // Ids arrive as Strings and are parsed through Double, then truncated: "42" and "42.0"
            // both bind 42, and "42.9" also binds 42. A non-numeric value raises
            // NumberFormatException, which is reported with code -2.
            psInfComun.setLong(1,new Double((String) vArgInfComun.get(0)).longValue());
            Vector vResultSetInfComun = new Vector(2); 
            vResultSetInfComun.add(0,"CENOPE_QRY_PTMOBILE_GESTON_PT_INF_COMUN");
            vResultSetInfComun.add(1,psInfComun.executeQuery());
            vResultSetAux.add(0,vResultSetInfComun);
                
            Vector vArgCondicionEquipo = (Vector) vArguments.get(1);
            if (vArgCondicionEquipo.size()!=1)
                throw new GcqsQuerySystemException((long) 1, "Invalid number of arguments");
            psCondicionEquipo.setLong(1,new Double((String) vArgCondicionEquipo.get(0)).longValue());
            Vector vResultSetCondicionEquipo = new Vector(2); 
            vResultSetCondicionEquipo.add(0,"CENOPE_QRY_PTMOBILE_GESTION_CONDICION_EQUIPO");
            vResultSetCondicionEquipo.add(1,psCondicionEquipo.executeQuery());
            vResultSetAux.add(1,vResultSetCondicionEquipo);
                
            Vector vArgCyms = (Vector) vArguments.get(2);
            if (vArgCyms.size()!=1)
                throw new GcqsQuerySystemException((long) 1, "Invalid number of arguments");
            psCyms.setLong(1,new Double((String) vArgCyms.get(0)).longValue());
            Vector vResultSetCyms = new Vector(2); 
            vResultSetCyms.add(0,"CENOPE_QRY_PTMOBILE_GESTION_CYMS");
            vResultSetCyms.add(1,psCyms.executeQuery());
            vResultSetAux.add(2,vResultSetCyms);
                
            Vector vArgDefinicionLaa = (Vector) vArguments.get(3);
            if (vArgDefinicionLaa.size()!=1)
                throw new GcqsQuerySystemException((long) 1, "Invalid number of arguments");
            psDefinicionLaa.setLong(1,new Double((String) vArgDefinicionLaa.get(0)).longValue());
            Vector vResultSetDefinicionLaa = new Vector(2); 
            vResultSetDefinicionLaa.add(0,"CENOPE_QRY_PTMOBILE_GESTION_DEFINICION_LAA");
            vResultSetDefinicionLaa.add(1,psDefinicionLaa.executeQuery());
            vResultSetAux.add(3,vResultSetDefinicionLaa);
                
            Vector vArgHcoCambios = (Vector) vArguments.get(4);
            if (vArgHcoCambios.size()!=1)
                throw new GcqsQuerySystemException((long) 1, "Invalid number of arguments");
            // History is the only query bound with setString, so the argument text is passed as is
            // rather than parsed as a number.
            psHcoCambios.setString(1,(String) vArgHcoCambios.get(0));
            Vector vResultSetHcoCambios = new Vector(2); 
            vResultSetHcoCambios.add(0,"CENOPE_QRY_PTCC_GET_HCO_CAMBIOS");
            vResultSetHcoCambios.add(1,psHcoCambios.executeQuery());
            vResultSetAux.add(4,vResultSetHcoCambios);
                
            Vector vArgInfGeneral = (Vector) vArguments.get(5);
            if (vArgInfGeneral.size()!=1)
                throw new GcqsQuerySystemException((long) 1, "Invalid number of arguments");
            psInfGeneral.setLong(1,new Double((String) vArgInfGeneral.get(0)).longValue());
            Vector vResultSetInfGeneral = new Vector(2); 
            vResultSetInfGeneral.add(0,"CENOPE_QRY_PTMOBILE_GESTION_INF_GENERAL");
            vResultSetInfGeneral.add(1,psInfGeneral.executeQuery());
            vResultSetAux.add(5,vResultSetInfGeneral);
                
            Vector vArgLaaPruebas = (Vector) vArguments.get(6);
            // This block holds three values: the permit id, the latest-test flag and the test
            // number.
            if (vArgLaaPruebas.size()!=3)
                throw new GcqsQuerySystemException((long) 1, "Invalid number of arguments");
            // Bindings follow the placeholder order in the SQL. With ("500", "0", "0") both '0 =
            // ?' checks are true, so every test row of the latest version is returned. With
            // ("500", "1", "0") only rows with permit 500's highest NUM_PRUEBA, or a null
            // NUM_PRUEBA, remain. With ("500", "0", "3") only NUM_PRUEBA 3 remains.
            psLaaPruebas.setLong(1,new Double((String) vArgLaaPruebas.get(0)).longValue());
            psLaaPruebas.setLong(2,new Double((String) vArgLaaPruebas.get(0)).longValue());
            psLaaPruebas.setLong(3,new Double((String) vArgLaaPruebas.get(0)).longValue());
            psLaaPruebas.setLong(4,new Double((String) vArgLaaPruebas.get(1)).longValue());
            psLaaPruebas.setLong(5,new Double((String) vArgLaaPruebas.get(0)).longValue());
            psLaaPruebas.setLong(6,new Double((String) vArgLaaPruebas.get(2)).longValue());
            psLaaPruebas.setLong(7,new Double((String) vArgLaaPruebas.get(2)).longValue());
            Vector vResultSetLaaPruebas = new Vector(2); 
            vResultSetLaaPruebas.add(0,"CENOPE_QRY_PTMOBILE_GESTION_LAA_PRUEBAS");
            vResultSetLaaPruebas.add(1,psLaaPruebas.executeQuery());
            vResultSetAux.add(6,vResultSetLaaPruebas);
                
            // Published only here, once all seven queries have executed.
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex)
        {
            // SQL errors get code -1 and argument errors pass through unchanged. Anything else,
            // such as a parse or cast failure on an argument, gets code -2.
            throw new GcqsQuerySystemException((long) -1,sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException((long) -2,ex.toString());
        }
    }
}
