/*
 * Runs a fixed batch of nine read-only SQL queries that load one record of CENOPE_PTCC_COND_MEDIOS
 * together with its configured signers, safety-instruction documents, risk checks, mandatory-field
 * settings, node configuration and risk relations. A caller passes nine argument vectors, one per
 * query in order, either through init or through the execute overload that takes a method name.
 * Each execute call first closes the earlier statements and connection. Then prepare opens a
 * connection and prepares all nine statements, and executeQuerys binds them and runs them. Results
 * are read back by query name through getResultSet, or as a whole through getResults. The
 * connection comes from the pool unless setConnection supplied one, and all statements, arguments
 * and results live in instance fields, so an instance holds only the state of its latest
 * execution.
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

public class CENOPE_MET_PTMOBILE_COND_MED_DETALLE implements IExecutorMethod
{
    /**
     * Collects error messages as text lines. openConnections and closeConnections reset it, so
     * closeStatements must save its own part before it calls them.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Holds nine argument vectors, indexed like the queries; prepare rejects any other count.
     */
    private Vector vArguments = null;
    /**
     * Holds nine two-element vectors, each pairing a query name with its ResultSet. It stays null
     * until the first executeQuerys call that completes.
     */
    private Vector vResultSet = null;
    /**
     * Becomes true once setConnection has supplied a connection. After that, openConnections and
     * closeConnections never touch the pool, and the caller owns the connection.
     */
    private boolean bSetConnection = false;
    /**
     * Replaces the LAN_i18N placeholder inside SQL text. It is uppercased, and single quotes are
     * doubled so it stays a valid SQL literal; for example "o'x" becomes "O''X".
     */
    private String strLanguageUser = null;
    /**
     * ps0 to ps8 match query indices 0 to 8 in prepare, executeQuerys and getResultSet.
     */
    private PreparedStatement ps0 = null;
    private PreparedStatement ps1 = null;
    private PreparedStatement ps2 = null;
    private PreparedStatement ps3 = null;
    private PreparedStatement ps4 = null;
    private PreparedStatement ps5 = null;
    private PreparedStatement ps6 = null;
    private PreparedStatement ps7 = null;
    private PreparedStatement ps8 = null;
    private Pool refPool = Pool.getInstance();
    /**
     * The connection in use; it is taken from the pool lazily unless one was supplied.
     */
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        // toUpperCase throws if no language is passed, so init needs a non-null language.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        // A null connection is ignored, which leaves the current pool-managed setup unchanged.
        if (conn != null)
        {
            // Runs while bSetConnection is still false, so a connection already taken from the
            // pool is handed back before the external one replaces it.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        // Holds one entry per query, in query order. Every entry is 0, the same value each
        // statement gets through setMaxRows, which JDBC reads as no row limit.
        Vector vMaxNumberOfRecords = new Vector(9);
        vMaxNumberOfRecords.add(0,new Integer(	0	));
        vMaxNumberOfRecords.add(1,new Integer(	0	));
        vMaxNumberOfRecords.add(2,new Integer(	0	));
        vMaxNumberOfRecords.add(3,new Integer(	0	));
        vMaxNumberOfRecords.add(4,new Integer(	0	));
        vMaxNumberOfRecords.add(5,new Integer(	0	));
        vMaxNumberOfRecords.add(6,new Integer(	0	));
        vMaxNumberOfRecords.add(7,new Integer(	0	));
        vMaxNumberOfRecords.add(8,new Integer(	0	));
        return vMaxNumberOfRecords;
    }

    /**
     * Each slot of vResultSet holds [name, ResultSet], so element 1 is the result. An execute call
     * must have completed first, because vResultSet is null before then.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_PTMOBILE_COND_MED_DETALLE"))
        {
            return (ResultSet)((Vector)(vResultSet.get(0))).get(1);
        }
        if (strQueryName.equals("CENOPE_QRY_PTMOBILE_COND_MED_FIRMA_USER"))
        {
            return (ResultSet)((Vector)(vResultSet.get(1))).get(1);
        }
        if (strQueryName.equals("CENOPE_QRY_GET_INSTR_SEG"))
        {
            return (ResultSet)((Vector)(vResultSet.get(2))).get(1);
        }
        if (strQueryName.equals("CENOPE_QRY_GET_INSTR_SEG_BY_COND"))
        {
            return (ResultSet)((Vector)(vResultSet.get(3))).get(1);
        }
        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_CONDICIONES_RIESGOS_LIST_DET"))
        {
            return (ResultSet)((Vector)(vResultSet.get(4))).get(1);
        }
        if (strQueryName.equals("CENOPE_QRY_PTCC_CAMPOS_OBLIG_DATA"))
        {
            return (ResultSet)((Vector)(vResultSet.get(5))).get(1);
        }
        if (strQueryName.equals("CENOPE_QRY_GET_PTCC_CONFIG_NODO"))
        {
            return (ResultSet)((Vector)(vResultSet.get(6))).get(1);
        }
        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_REL_RIESGOS_MEDIOS"))
        {
            return (ResultSet)((Vector)(vResultSet.get(7))).get(1);
        }
        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_RIESGOS_REL_INSTR"))
        {
            return (ResultSet)((Vector)(vResultSet.get(8))).get(1);
        }
        // Reached for any name that is not one of the nine query names.
        throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        // TYPE_FORWARD_ONLY gives cursors that can only be read from first row to last.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * This overload reuses the arguments stored by init and closes the previous statements before
     * prepare reassigns them.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Under JDBC, closing the old statements also closes the result sets from the previous
            // run, so results must be read before execute is called again.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            // Rethrown unchanged so that argument and count errors keep their own codes. Plain
            // SQLExceptions are wrapped with code -1 below.
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closing comes first, while the old statements are still in the fields; otherwise
            // prepare would overwrite them unclosed.
            closeStatements();
            // The new method name and arguments replace those from init before prepare checks and
            // uses them.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    public void closeStatements() throws SQLException
    {
        // Starts a fresh message buffer. Every statement gets its own try block, so one failed
        // close never stops the others from being closed and nulled.
        strError = new String();
        boolean bError = false;
        try
        {
            if (ps0 != null)
            {
                ps0.close();
            }
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Set to null whether or not close succeeded, so a failed statement is never closed twice.
        ps0 = null;
        try
        {
            if (ps1 != null)
            {
                ps1.close();
            }
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps1 = null;
        try
        {
            if (ps2 != null)
            {
                ps2.close();
            }
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps2 = null;
        try
        {
            if (ps3 != null)
            {
                ps3.close();
            }
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps3 = null;
        try
        {
            if (ps4 != null)
            {
                ps4.close();
            }
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps4 = null;
        try
        {
            if (ps5 != null)
            {
                ps5.close();
            }
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps5 = null;
        try
        {
            if (ps6 != null)
            {
                ps6.close();
            }
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps6 = null;
        try
        {
            if (ps7 != null)
            {
                ps7.close();
            }
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps7 = null;
        try
        {
            if (ps8 != null)
            {
                ps8.close();
            }
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps8 = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
        {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // One argument block is needed per query. A count other than nine means the caller's
        // layout does not match these queries.
        if (vArguments.size() != 9)
        {
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
        }
        // openConnections writes its failure text into strError, and that text becomes the
        // SQLException message.
        if (!openConnections())
        {
            throw new SQLException(strError);
        }
        // Reads one CENOPE_PTCC_COND_MEDIOS row by ID_COND_MEDIOS. Many columns use DECODE on
        // ID_PERM_TRABAJO: when it is null, the row's own column is used; otherwise the value
        // comes from the linked CENOPE_PTCC_PERM_TRABAJO row. User ids are resolved to names
        // through GCSS_USER, and the indicator columns default to 0 through nvl.
        String sQueryToken0 = "select " +
" ID_COND_MEDIOS, " +
" OPTIMIST_LOCK, " +
" (SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS " +
"  WHERE ID_SECUENCIAL_ELEMENTOS = " +
"  (SELECT COD_ELEMENTO FROM CENOPE_PTCC_PERM_TRABAJO " +
"  WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO))" +
"AS COD_FUNCIONAL, " +
" (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS " +
"  WHERE ID_SECUENCIAL_ELEMENTOS = " +
"  (SELECT COD_ELEMENTO FROM CENOPE_PTCC_PERM_TRABAJO " +
"  WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO))" +
"AS DES_FUNCIONAL, " +
" (SELECT COD_NODO_ASOCIADO FROM CENOPE_PTCC_PERM_TRABAJO " +
"  WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO)" +
"AS ID_NODO, " +
" (SELECT NVL(ITEM_ELEMENTO, (SELECT ITEM_F FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = " +
"  COD_ELEMENTO)) FROM CENOPE_PTCC_PERM_TRABAJO " +
"  WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO)" +
"AS ITEM, " +
" ID_PERM_TRABAJO, " +
" (SELECT COD_PERM_TRABAJO FROM CENOPE_PTCC_PERM_TRABAJO " +
"  WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO) " +
"AS COD_PERM_TRABAJO, " +
" DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, ALCANCE_TRABAJO, " +
" (SELECT ALCANCE FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = " +
"  CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO))" +
"AS ALCANCE, " +
" DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, COD_SERV_EJECUTOR, " +
" (SELECT COD_AREA_EJEC FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = " +
"  CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO))" +
"AS COD_SERV_EJEC, " +
" (SELECT DES FROM CENBDT_TABLA WHERE " +
"  IDTAB ='O1S' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') " +
"  AND COD = (DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, COD_SERV_EJECUTOR, " +
" (SELECT COD_AREA_EJEC FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = " +
"  CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO))" +
")) " +
"as DES_SERV_EJEC, " +
" DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, COD_SERV_EJECUTOR, " +
" (SELECT COD_AREA FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = " +
"  CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO))" +
"AS COD_SERV_SOLIC, " +
" (SELECT DES FROM CENBDT_TABLA WHERE " +
"  IDTAB ='O1S' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') " +
"  AND COD = (DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, COD_SERV_EJECUTOR, " +
" (SELECT COD_AREA FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = " +
"  CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO))" +
")) " +
"as DES_SERV_SOLIC, " +
" DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, ID_EJECUTOR, " +
" (SELECT COD_EJECUTOR FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = " +
"  CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO))" +
"AS ID_EJECUTOR, " +
" (SELECT NAME FROM GCSS_USER WHERE USER_ID = (DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, ID_EJECUTOR, " +
" (SELECT COD_EJECUTOR FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = " +
"  CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO))" +
")) " +
"AS NOMBRE_EJECUTOR, " +
" DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, ID_SOLICITANTE, " +
" (SELECT COD_SOLICITANTE FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = " +
"  CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO))" +
"AS ID_SOLICITANTE, " +
" (SELECT NAME FROM GCSS_USER WHERE USER_ID = (DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, ID_SOLICITANTE, " +
" (SELECT COD_SOLICITANTE FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = " +
"  CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO))" +
")) " +
"AS NOMBRE_SOLICITANTE, " +
" DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, FLG_EXTERNO, " +
" (SELECT EJECUTOR_EXTERNO FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = " +
"  CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO))" +
"AS FLG_EXTERNO, " +
" DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, ID_SUPERVISOR, " +
" (SELECT COD_SUPERVISOR FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = " +
"  CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO))" +
"AS ID_SUPERVISOR, " +
" (SELECT NAME FROM GCSS_USER WHERE USER_ID = (DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, null, ID_SUPERVISOR, " +
" (SELECT COD_SUPERVISOR FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = " +
"  CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO))" +
")) " +
"AS NOMBRE_SUPERVISOR, " +
" OBSERVACIONES, " +
" CONCURRENCIA, " +
" TEXTO_PELIGROSIDAD, " +
" TEXTO_MEDIOS, " +
" TEXTO_RIESGOS, " +
" TEXTO_INSTRUCCIONES, " +
" AUSENCIA_TENSION AS FLG_AUSENCIA_TENSION, " +
" FLG_EVAL_RIESGOS, " +
" FLG_PREVENTIVO, " +
" FLG_PREV_SUPERV, " +
" FLG_TEC_PREV, " +
" FLG_PELIGROSIDAD, " +
" FLG_RIESGO_ESP, " +
" ID_USER_PREVENTIVO, " +
" ID_USER_PREV_SUPERV, " +
" ID_USER_TEC_SUPERV, " +
" ID_USER_PELIGR_SOLIC, " +
" ID_USER_RIESG_JEFE_AUTOR, " +
" ID_USER_RIESG_JEFE_SOLIC, " +
" ID_USER_RIESG_JEFE_OM, " +
" NOMBRE_PREVENTIVO, " +
" NOMBRE_PREV_SUPERV, " +
" NOMBRE_TEC_SUPERV, " +
" (select name from gcss_user where user_id = ID_USER_PELIGR_SOLIC) AS NOMBRE_USER_PELIGR_SOLIC, " +
" (select name from gcss_user where user_id = ID_USER_RIESG_JEFE_AUTOR) AS NOMBRE_USER_RIESG_JEFE_AUTOR, " +
" (select name from gcss_user where user_id = ID_USER_RIESG_JEFE_SOLIC) AS NOMBRE_USER_RIESG_JEFE_SOLIC, " +
" (select name from gcss_user where user_id = ID_USER_RIESG_JEFE_OM) AS NOMBRE_USER_RIESG_JEFE_OM, " +
" nvl(IND_MOBILE, 0) as IND_MOBILE, " +
" nvl(IND_FIRMA_PREVENTIVO, 0) as IND_FIRMA_PREVENTIVO, " +
" nvl(IND_FIRMA_PREV_SUPERV, 0) as IND_FIRMA_PREV_SUPERV, " +
" nvl(IND_FIRMA_TEC_SUPERV, 0) as IND_FIRMA_TEC_SUPERV, " +
" nvl(IND_FIRMA_PELIGR_SOLIC, 0) as IND_FIRMA_PELIGR_SOLIC, " +
" nvl(IND_FIRMA_RIESG_JEFE_AUTOR, 0) as IND_FIRMA_RIESG_JEFE_AUTOR, " +
" nvl(IND_FIRMA_RIESG_JEFE_SOLIC, 0) as IND_FIRMA_RIESG_JEFE_SOLIC, " +
" nvl(IND_FIRMA_RIESG_JEFE_OM, 0) as IND_FIRMA_RIESG_JEFE_OM, " +
" nvl(IND_FIRMA_AUSENCIA_TENSION,0) as IND_FIRMA_AUSENCIA_TENSION, " +
" FLG_EJEC_VERIFICA_AUSENCIA, " +
" ID_USER_EJEC_VERIFICA_AUSENCIA, " +
" (select name from gcss_user where user_id = ID_USER_EJEC_VERIFICA_AUSENCIA) AS NOMBRE_USER_EJEC_VERIFICA, " +
" FEC_EJEC_VERIFICA_AUSENCIA_TS, " +
" ID_DEVICE_DATA, " +
" FEC_PREVENTIVO_TS as FEC_FIRMA_PREVENTIVO_TS, " +
" FEC_PREV_SUPERV_TS as FEC_FIRMA_PREV_SUPERV_TS, " +
" FEC_TEC_SUPERV_TS as FEC_FIRMA_TEC_SUPERV_TS, " +
" FEC_FIRMA_PELIGR_SOLIC_TS, " +
" FEC_FIRMA_RIESG_JEFE_AUTOR_TS, " +
" FEC_FIRMA_RIESG_JEFE_SOLIC_TS, " +
" FEC_FIRMA_RIESG_JEFE_OM_TS, " +
" FEC_FIRMA_AUSENCIA_TENSION_TS, " +
" nvl(IND_MOBILE_PREVENTIVO,0) as IND_MOBILE_PREVENTIVO, " +
" nvl(IND_MOBILE_PREV_SUPERV,0) as IND_MOBILE_PREV_SUPERV, " +
" nvl(IND_MOBILE_TEC_SUPERV,0) as IND_MOBILE_TEC_SUPERV, " +
" nvl(IND_MOBILE_PELIGR_SOLIC,0) as IND_MOBILE_PELIGR_SOLIC, " +
" nvl(IND_MOBILE_RIESG_JEFE_AUTOR,0) as IND_MOBILE_RIESG_JEFE_AUTOR, " +
" nvl(IND_MOBILE_RIESG_JEFE_SOLIC,0) as IND_MOBILE_RIESG_JEFE_SOLIC, " +
" nvl(IND_MOBILE_RIESG_JEFE_OM,0) as IND_MOBILE_RIESG_JEFE_OM, " +
" nvl(IND_MOBILE_AUSENCIA_TENSION, 0) as IND_MOBILE_AUSENCIA_TENSION, " +
" (select codigo from CENBDT_MOBILE_DEVICE_DATA where " +
"  CENBDT_MOBILE_DEVICE_DATA.ID_DEVICE_DATA = CENOPE_PTCC_COND_MEDIOS.ID_DEVICE_DATA) as COD_DEVICE_DATA, " +
" UPDATE_DATE, " +
" DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, 0, EMPRESA, " +
" (SELECT DES_AREA_EJEC FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = " +
"  CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO))" +
"AS EMPRESA, " +
" DECODE (CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO, 0, NOM_EJECUTOR, " +
" (SELECT DES_EJECUTOR FROM CENOPE_PTCC_PERM_TRABAJO WHERE CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = " +
"  CENOPE_PTCC_COND_MEDIOS.ID_PERM_TRABAJO))" +
"AS NOM_EJECUTOR, " +
" CREATE_DATE " +
" from CENOPE_PTCC_COND_MEDIOS " +
" WHERE ID_COND_MEDIOS = ?";
        // Only the CENBDT_TABLA description lookups in this query contain LAN_i18N, so only those
        // lookups are filtered by the user's language.
        sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
        // Every statement takes the caller's browse mode for scrollability and is opened
        // read-only.
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(	0	);
        // Lists the signers configured for one element, joined to their user names, and keeps only
        // signature types whose value appears under a global constant starting with
        // OPE_PTCC_CM_TIPO_FIRMA.
        String sQueryToken1 = "SELECT COD_TIPO_FIRMA, GCSS_USER.user_id AS USER_ID, GCSS_USER.NAME AS NOMBRE, COD_AREA " +
" FROM CENOPE_PTCC_CONF_CON_MED_FIRMA, GCSS_USER " +
" WHERE CENOPE_PTCC_CONF_CON_MED_FIRMA.user_id = GCSS_USER.user_id " +
" AND COD_TIPO_FIRMA in (select valor from cenbdt_global_cte where global_cte like 'OPE_PTCC_CM_TIPO_FIRMA%') " +
" AND CENOPE_PTCC_CONF_CON_MED_FIRMA.ID_SECUENCIAL_ELEMENTOS = ?";
        // This text has no LAN_i18N, so the call returns it unchanged; the same holds for queries
        // 2, 3, 4, 6, 7 and 8.
        sQueryToken1 = replaceLanguage(sQueryToken1,"LAN_i18N",strLanguageUser);
        ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps1.setMaxRows(	0	);
        // Finds documents of either safety-instruction type, with the given status, that are
        // attached to the start element or to any ancestor. CONNECT BY PRIOR COD_FUNCIONAL_PADRE =
        // COD_FUNCIONAL moves from each row to the row whose code is that row's parent code, so
        // the walk goes upward.
        String sQueryToken2 = "SELECT " +
"  ID_DOCUM, " +
"  COD_DOCUM, " +
"  TITULO_DOCUM, " +
"  TIPO_ALMACENAMIENTO, " +
" COD_EXTERNO, " +
" PATH_DOCUM, " +
" NOMBRE_FICHERO," +
" COD_TIPO_DOCUM" +
" FROM " +
"  CENBDT_DOCUMENTOS " +
" WHERE " +
" (COD_TIPO_DOCUM = (select valor from cenbdt_global_cte where global_cte = 'OPE_TIPO_DOC_INST_SEG') " +
"  OR " +
"  COD_TIPO_DOCUM = (select valor from cenbdt_global_cte where global_cte = 'OPE_TIPO_DOC_INST_SEG_HRO') " +
" ) " +
"  AND COD_ESTADO_DOCUM = ? " +
"  AND CENBDT_DOCUMENTOS.NODO IN " +
"  (SELECT ID_SECUENCIAL_ELEMENTOS " +
"  FROM CENBDE_ELEMENTOS " +
"  START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
"  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)";
        sQueryToken2 = replaceLanguage(sQueryToken2,"LAN_i18N",strLanguageUser);
        ps2 = conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps2.setMaxRows(	0	);
        // Lists the instructions already linked to one record, with document fields fetched by
        // scalar subqueries. CHECK_INSTR is the constant 1 on every row.
        String sQueryToken3 = "SELECT INSTR.ID_COND_INSTR, " +
"  INSTR.ID_DOCUM, " +
"  (SELECT DOCUM.COD_DOCUM FROM CENBDT_DOCUMENTOS DOCUM WHERE ID_DOCUM = INSTR.ID_DOCUM) AS COD_DOCUM, " +
"  (SELECT DOCUM.TITULO_DOCUM FROM CENBDT_DOCUMENTOS DOCUM WHERE ID_DOCUM = INSTR.ID_DOCUM) AS TITULO_DOCUM, " +
"  (SELECT DOCUM.TIPO_ALMACENAMIENTO FROM CENBDT_DOCUMENTOS DOCUM WHERE ID_DOCUM = INSTR.ID_DOCUM) AS TIPO_ALMACENAMIENTO, " +
"  (SELECT DOCUM.COD_EXTERNO FROM CENBDT_DOCUMENTOS DOCUM WHERE ID_DOCUM = INSTR.ID_DOCUM) AS COD_EXTERNO, " +
"  (SELECT DOCUM.PATH_DOCUM FROM CENBDT_DOCUMENTOS DOCUM WHERE ID_DOCUM = INSTR.ID_DOCUM) AS PATH_DOCUM, " +
"  1 AS CHECK_INSTR, " +
"  (SELECT DOCUM.NOMBRE_FICHERO FROM CENBDT_DOCUMENTOS DOCUM WHERE ID_DOCUM = INSTR.ID_DOCUM) AS NOMBRE_FICHERO " +
" FROM CENOPE_PTCC_COND_MED_INSTR INSTR " +
" WHERE ID_COND_MEDIOS = ?";
        sQueryToken3 = replaceLanguage(sQueryToken3,"LAN_i18N",strLanguageUser);
        ps3 = conndbcenope.prepareStatement(sQueryToken3, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps3.setMaxRows(	0	);
        // Joins the record's risk answers to the risk catalogue and sorts them by description.
        String sQueryToken4 = "SELECT A.ID_COND_MEDIOS_RIESGO, " +
"  A.OPTIMIST_LOCK, " +
"  A.FLG_VALUE, " +
"  B.DESCRIPCION, " +
"  B.TIPO, " +
"  A.ID_CHKS_RIESGOS ," +
" ORDEN ," +
" VALOR_DEFECTO" +
"  FROM CENOPE_PTCC_COND_MED_RIESGOS A, " +
"  CENOPE_PTCC_CHKS_RIESGOS B " +
"  WHERE A.ID_COND_MEDIOS = ? " +
"  AND A.ID_CHKS_RIESGOS = B.CHKS_RIESGOS " +
" ORDER BY B.DESCRIPCION ASC";
        sQueryToken4 = replaceLanguage(sQueryToken4,"LAN_i18N",strLanguageUser);
        ps4 = conndbcenope.prepareStatement(sQueryToken4, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps4.setMaxRows(	0	);
        // Takes no parameters. It returns every field marked mandatory, with its description
        // translated into the user's language through LAN_i18N.
        String sQueryToken5 = "SELECT COD_CAMPO, " +
"  CENBDT_TRASLATE_TEXT (DES_CAMPO, 'LAN_i18N')  as DES_CAMPO, " +
"  IND_OBLIGATORIO, COD_NODO_ASOCIADO " +
" FROM CENOPE_PTCC_CONFIGURACION " +
" WHERE IND_OBLIGATORIO = 1";
        sQueryToken5 = replaceLanguage(sQueryToken5,"LAN_i18N",strLanguageUser);
        ps5 = conndbcenope.prepareStatement(sQueryToken5, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps5.setMaxRows(	0	);
        // The three flags default to 0 when null, and the node's full configuration row follows
        // after them.
        String sQueryToken6 = "SELECT  " +
" NVL(FILTRAR_SOLIC,0) AS FILTRAR_SOLIC, " +
" NVL(BLOQ_FILT_SOL,0) AS BLOQ_FILT_SOL, " +
" NVL(ACT_FLUJO_EST_AGIL, 0) AS ACT_FLUJO_EST_AGIL, " +
" CENOPE_PTCC_CONFIG_NODO.* " +
" FROM CENOPE_PTCC_CONFIG_NODO " +
" WHERE " +
" ID_NODO = ?";
        sQueryToken6 = replaceLanguage(sQueryToken6,"LAN_i18N",strLanguageUser);
        ps6 = conndbcenope.prepareStatement(sQueryToken6, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps6.setMaxRows(	0	);
        // Its single IN placeholder takes exactly one value, bound as a long in executeQuerys;
        // unlike query 8, it is never expanded.
        String sQueryToken7 = "SELECT ID_CHCK_RIESGOS, ID_CHCK_MEDIOS FROM CENOPE_PTCC_CM_RIESG_MED_PROT " +
" WHERE ID_CHCK_RIESGOS IN ( " +
"  SELECT CENOPE_PTCC_CHKS_RIESGOS.CHKS_RIESGOS " +
"  FROM CENOPE_PTCC_CHKS_RIESGOS " +
"  WHERE CENOPE_PTCC_CHKS_RIESGOS.ACTIVO = 1 " +
"  AND CENOPE_PTCC_CHKS_RIESGOS.TIPO IN(? ) " +
"AND CENOPE_PTCC_CHKS_RIESGOS.ID_SEC_ELEM = ? )";
        sQueryToken7 = replaceLanguage(sQueryToken7,"LAN_i18N",strLanguageUser);
        ps7 = conndbcenope.prepareStatement(sQueryToken7, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps7.setMaxRows(	0	);
        // Links risks to instruction documents. It keeps only documents of one instruction type,
        // with the given status, on the element or its ancestors, and only active risks of the
        // given types for that element.
        String sQueryToken8 = "SELECT " +
"   CENOPE_PTCC_CM_INSTR_RIESGO.ID_DOCUM, " +
"   CENOPE_PTCC_CM_INSTR_RIESGO.ID_CHECK_RIESGOS, " +
"   TIPO " +
"  FROM " +
"   CENOPE_PTCC_CHKS_RIESGOS , " +
"   CENOPE_PTCC_CM_INSTR_RIESGO, " +
"   (SELECT " +
"    ID_DOCUM " +
"   FROM " +
"    CENBDT_DOCUMENTOS " +
"  WHERE " +
"   COD_TIPO_DOCUM = " +
"    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_TIPO_DOC_INST_SEG' ) " +
"  AND COD_ESTADO_DOCUM = ? AND CENBDT_DOCUMENTOS.NODO IN " +
"   (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS " +
"   START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)) DOCUMENTOS " +
"  WHERE " +
"   CHKS_RIESGOS = ID_CHECK_RIESGOS " +
"  AND CENOPE_PTCC_CM_INSTR_RIESGO.ID_DOCUM IN(DOCUMENTOS.ID_DOCUM) " +
"  AND CENOPE_PTCC_CHKS_RIESGOS.ACTIVO = 1 " +
"  AND CENOPE_PTCC_CHKS_RIESGOS.TIPO IN(? ) " +
"  AND CENOPE_PTCC_CHKS_RIESGOS.ID_SEC_ELEM = ?";
        sQueryToken8 = replaceLanguage(sQueryToken8,"LAN_i18N",strLanguageUser);
        // Query 8 takes an array argument, so its IN list gets one bound parameter per array element
        Vector vQueryArgument = (Vector)vArguments.get(8);
        if (vQueryArgument.size() != 3)
        {
            throw new GcqsQuerySystemException(1,"Invalid number of arguments");
        }
        // Records which cast is running, so a ClassCastException can be reported as a missing
        // array or a missing single value. For example, a plain String in item 2 fails the array
        // cast with the flag true.
        boolean bArrayExpected = false;
        try
        {
            bArrayExpected = false;
            String sEstado = (String)vQueryArgument.get(0);
            bArrayExpected = false;
            String sElemento = (String)vQueryArgument.get(1);
            bArrayExpected = true;
            String[] aTipos = (String[])vQueryArgument.get(2);
            // An empty array would leave TIPO IN() with no values, which is not valid SQL.
            if (aTipos.length == 0)
            {
                throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
            }
            bArrayExpected = false;
            // Builds one placeholder per type; three types give "?, ?, ?".
            StringBuffer sbTipos = new StringBuffer();
            for (int i = 0; i < aTipos.length; i++)
            {
                if (i > 0)
                {
                    sbTipos.append(", ");
                }
                sbTipos.append("?");
            }
            // Used here as a general text replace. The pattern occurs once in query 8, so three
            // types turn it into TIPO IN(?, ?, ?).
            sQueryToken8 = replaceLanguage(sQueryToken8, "TIPO IN(? )", "TIPO IN(" + sbTipos.toString() + ")");
            // Parsing through Double accepts "15" or "15.0" and truncates "15.9" to 15. Text that
            // is not a number throws NumberFormatException, which becomes an SQLException below.
            long lElemento = new Double(sElemento).longValue();
            // Like the other statements, scrollability follows nBrowseMode, and results are
            // read-only.
            ps8 = conndbcenope.prepareStatement(sQueryToken8, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            // Query 8 is bound here instead of in executeQuerys because its placeholder count
            // depends on the array. The order follows the placeholders: status, element for START
            // WITH, each type, then element again; two types use indices 1 to 5.
            int nIdx = 1;
            ps8.setString(nIdx++, sEstado);
            ps8.setLong(nIdx++, lElemento);
            for (int i = 0; i < aTipos.length; i++)
            {
                ps8.setString(nIdx++, aTipos[i]);
            }
            ps8.setLong(nIdx++, lElemento);
            ps8.setMaxRows(	0	);
        }
        catch (ClassCastException ex)
        {
            // Code 11 goes with a missing array and code 12 with a missing single value, matching
            // the flag set before the failed cast.
            throw new GcqsQuerySystemException((bArrayExpected) ? 11 : 12, ((bArrayExpected) ? "An array value" : "A primitive value") + " was expected");
        }
        catch (NumberFormatException ex)
        {
            throw new SQLException(ex.toString());
        }
    }

    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        // An empty pattern would match at the same index forever without advancing startIdx, so
        // the input is returned as it is.
        if (aOldPattern.equals(""))
        {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Replaces every non-overlapping match from left to right. For example, "a LAN_i18N b
        // LAN_i18N" with "ES" gives "a ES b ES".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
        {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        // An externally supplied connection is used as given, and the method reports success.
        if (!(bSetConnection))
        {
            try
            {
                // A connection already held is reused; a new one is taken from the pool only when
                // the field is null.
                if (conndbcenope == null)
                {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTMOBILE_COND_MED_DETALLE");
                }
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        // A connection supplied through setConnection is left open for its owner to close.
        if (!(bSetConnection))
        {
            try
            {
                if (conndbcenope != null)
                {
                refPool.freeConnection("dbcenope", "CENOPE_MET_PTMOBILE_COND_MED_DETALLE", conndbcenope);
                }
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Set to null even when freeConnection failed, so the next openConnections asks the
            // pool again.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            // Results are gathered in a local vector and stored in vResultSet only after all nine
            // queries have run, so a failure leaves the field as it was.
            Vector vResultSetAux = new Vector(9);
            // Each block's size is checked before binding. Query 0 needs one id, given as a
            // numeric string.
            Vector vQueryArgument = (Vector)vArguments.get(0);
            if (vQueryArgument.size() != 1)
            {
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            }
            // The id string is parsed through Double and truncated to long, so "42" and "42.0"
            // both bind 42.
            ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_PTMOBILE_COND_MED_DETALLE");
            vResultSetQuery.add(1,ps0.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
            Vector vQueryArgument1 = (Vector)vArguments.get(1);
            if (vQueryArgument1.size() != 1)
            {
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            }
            ps1.setLong(1, new Double((String)vQueryArgument1.get(0)).longValue());
            Vector vResultSetQuery1 = new Vector(2);
            vResultSetQuery1.add(0,"CENOPE_QRY_PTMOBILE_COND_MED_FIRMA_USER");
            vResultSetQuery1.add(1,ps1.executeQuery());
            vResultSetAux.add(1,vResultSetQuery1);
            Vector vQueryArgument2 = (Vector)vArguments.get(2);
            // Query 2 needs a status string bound as text and an element id bound as a long, in
            // that order.
            if (vQueryArgument2.size() != 2)
            {
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            }
            ps2.setString(1, (String)vQueryArgument2.get(0));
            ps2.setLong(2, new Double((String)vQueryArgument2.get(1)).longValue());
            Vector vResultSetQuery2 = new Vector(2);
            vResultSetQuery2.add(0,"CENOPE_QRY_GET_INSTR_SEG");
            vResultSetQuery2.add(1,ps2.executeQuery());
            vResultSetAux.add(2,vResultSetQuery2);
            Vector vQueryArgument3 = (Vector)vArguments.get(3);
            if (vQueryArgument3.size() != 1)
            {
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            }
            ps3.setLong(1, new Double((String)vQueryArgument3.get(0)).longValue());
            Vector vResultSetQuery3 = new Vector(2);
            vResultSetQuery3.add(0,"CENOPE_QRY_GET_INSTR_SEG_BY_COND");
            vResultSetQuery3.add(1,ps3.executeQuery());
            vResultSetAux.add(3,vResultSetQuery3);
            Vector vQueryArgument4 = (Vector)vArguments.get(4);
            if (vQueryArgument4.size() != 1)
            {
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            }
            ps4.setLong(1, new Double((String)vQueryArgument4.get(0)).longValue());
            Vector vResultSetQuery4 = new Vector(2);
            vResultSetQuery4.add(0,"CENOPE_QRY_PTCC_GET_CONDICIONES_RIESGOS_LIST_DET");
            vResultSetQuery4.add(1,ps4.executeQuery());
            vResultSetAux.add(4,vResultSetQuery4);
            Vector vQueryArgument5 = (Vector)vArguments.get(5);
            // Query 5 has no parameters, but block 5 must still exist and be empty so that the
            // blocks keep their positions.
            if (vQueryArgument5.size() != 0)
            {
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            }
            Vector vResultSetQuery5 = new Vector(2);
            vResultSetQuery5.add(0,"CENOPE_QRY_PTCC_CAMPOS_OBLIG_DATA");
            vResultSetQuery5.add(1,ps5.executeQuery());
            vResultSetAux.add(5,vResultSetQuery5);
            Vector vQueryArgument6 = (Vector)vArguments.get(6);
            if (vQueryArgument6.size() != 1)
            {
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            }
            ps6.setLong(1, new Double((String)vQueryArgument6.get(0)).longValue());
            Vector vResultSetQuery6 = new Vector(2);
            vResultSetQuery6.add(0,"CENOPE_QRY_GET_PTCC_CONFIG_NODO");
            vResultSetQuery6.add(1,ps6.executeQuery());
            vResultSetAux.add(6,vResultSetQuery6);
            Vector vQueryArgument7 = (Vector)vArguments.get(7);
            // Both values are bound as longs: the single risk type first, then the element id.
            if (vQueryArgument7.size() != 2)
            {
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            }
            ps7.setLong(1, new Double((String)vQueryArgument7.get(0)).longValue());
            ps7.setLong(2, new Double((String)vQueryArgument7.get(1)).longValue());
            Vector vResultSetQuery7 = new Vector(2);
            vResultSetQuery7.add(0,"CENOPE_QRY_PTCC_GET_REL_RIESGOS_MEDIOS");
            vResultSetQuery7.add(1,ps7.executeQuery());
            vResultSetAux.add(7,vResultSetQuery7);
            // Block 8 is not read here because prepare already validated and bound ps8.
            Vector vResultSetQuery8 = new Vector(2);
            vResultSetQuery8.add(0,"CENOPE_QRY_PTCC_GET_RIESGOS_REL_INSTR");
            vResultSetQuery8.add(1,ps8.executeQuery());
            vResultSetAux.add(8,vResultSetQuery8);
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex)
        {
            // Any SQLException from binding or execution becomes code -1.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch (Exception ex)
        {
            // Any other exception that reaches this handler becomes code -2, with its text kept.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }

}
