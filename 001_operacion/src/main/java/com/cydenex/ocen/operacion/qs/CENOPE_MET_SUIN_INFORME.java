/*
 * Runs three read-only Oracle queries and returns their open result sets. Query 0 reads one
 * CENOPE_SUIN_INCIDENCIAS row by id, with joined descriptions. Query 1 reads that row's most
 * recent state and its comment. Query 2 walks CENBDE_V_ELEMENTOS upward from a start element and
 * adds one CENBDE_EMPRESA row. A caller runs init, may call setConnection, then calls execute and
 * reads each ResultSet by query name through getResultSet. The result sets stay open until
 * closeStatements closes the three statements and returns a pooled connection. Arguments arrive as
 * one Vector block per query, in query order.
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

/**
 * The statements, the connection and the results of the last run are kept in fields, so one
 * instance serves one run at a time, and closeStatements must run before the instance is dropped.
 */
public class CENOPE_MET_SUIN_INFORME
    implements IExecutorMethod
{
    private String strError = null;
    private String strMethodName = null;
    /**
     * One inner Vector per query, in the order 0, 1, 2; each inner Vector holds that query's bind
     * values as Strings.
     */
    private Vector vArguments = null;
    /**
     * After a successful execute this holds three two-element Vectors, each with a query name at
     * index 0 and its open ResultSet at index 1.
     */
    private Vector vResultSet = null;
    /**
     * True once a caller supplies a connection; from then on openConnections and closeConnections
     * never touch the pool, so that connection stays the caller's to close.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps0 = null;
    private PreparedStatement ps1 = null;
    private PreparedStatement ps2 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_SUIN_INFORME()
    {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        // The language is pasted into a quoted SQL literal, so it is uppercased and its single
        // quotes are doubled; for example, es becomes ES and O'X becomes O''X.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        if(conn != null)
        {
            // This returns any pooled connection held before the switch. It runs while
            // bSetConnection is still false, so a second setConnection call does not release the
            // connection from the first call.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        // One entry per query, in query order; 0 matches the setMaxRows(0) in prepare, which JDBC
        // treats as no row limit.
        Vector vMaxNumberOfRecords = new Vector(3);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Needs a successful execute first, because it reads vResultSet; the index for each name
     * matches the order in which executeQuerys stores the pairs.
     */
    public ResultSet getResultSet(String strQueryName)
        throws NameNotFoundException
    {
        if(strQueryName.equals("CENOPE_QRY_SUIN_INCIDENCIA_INFORME"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        if(strQueryName.equals("CENOPE_QRY_SUIN_INFORME_ESTADO"))
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);
        if(strQueryName.equals("CENOPE_QRY_BDI_OBT_CENTRAL"))
            return (ResultSet)((Vector)vResultSet.get(2)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute()
        throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode)
        throws GcqsQuerySystemException
    {
        try
        {
            // Closing the previous statements also closes their ResultSets and returns a pooled
            // connection, so result sets from an earlier run can't be read anymore; prepare then
            // takes a fresh connection.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
        throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
        throws GcqsQuerySystemException
    {
        try
        {
            // If closing fails, the new method name and arguments are never stored, and the
            // failure comes back as code -1.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    public void closeStatements()
        throws SQLException
    {
        // Each statement is closed in its own try, so one failure does not skip the others; their
        // messages are collected in strError.
        strError = new String();
        boolean bError = false;
        try
        {
            if(ps0 != null)
                ps0.close();
        }
        catch(SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so prepare always builds a new statement.
        ps0 = null;
        try
        {
            if(ps1 != null)
                ps1.close();
        }
        catch(SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps1 = null;
        try
        {
            if(ps2 != null)
                ps2.close();
        }
        catch(SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps2 = null;
        String strStmtError = strError;
        // closeConnections resets strError, so the statement messages are saved first and put back
        // in front. For example, a failed ps1 close plus a failed pool release give two lines,
        // statement first.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // All fields are already cleared, so the exception only reports what failed.
        if(bError || !bConnOk)
            throw new SQLException(strError);
        else
            return;
    }

    private void prepare(int nBrowseMode)
        throws SQLException, GcqsQuerySystemException
    {
        // Exactly three argument blocks are required, one per query; this is checked before a
        // connection is taken.
        if(vArguments.size() != 3)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if(!openConnections())
            throw new SQLException(strError);
        String sQueryToken0 = "SELECT    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_NODO_ASOCIADO ,   A.COD_SUIN_USU ,   TO_CHAR ( A.FEC_HOR_INI_TS , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_INI_TS ,   TO_CHAR ( A.FEC_HOR_FIN_TS , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_FIN_TS ,   D.DES_TOLLER ,   CENBDT_TRASLATE_VIEWID('O1U', 'DES', A.COD_MOTIVO, 'LAN_i18N') AS DES_CORT_MOTIVOS,   A.NUM_VALOR ,   A.DES_COMENTARIO ,   DECODE ( A.IND_FACTURACION , 0 , ' ' , 1 , 'X' ) AS IND_FACTURACION ,   TO_CHAR ( A.FEC_HOR_SOLICITUD_TS , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_SOLICITUD_TS ,   E.DESCRIPCION AS DES_USUARIO   FROM   CENOPE_SUIN_INCIDENCIAS A ,   CENBDT_V_TOLLERS D ,   CENBDT_V_USUARIOS E   WHERE    A.ID_SUIN_INCIDENCIAS = ?    AND A.ID_TOLLER = D.COD_TOLLER ( + )    AND A.COD_USUARIO = E.CODIGO";
        // Puts the user's language into the 'LAN_i18N' literal passed to CENBDT_TRASLATE_VIEWID.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
        // Keeps only the rows whose timestamp equals the latest one in CENOPE_SUIN_REL_EST_INC for
        // the same id; two entries that share that timestamp give two rows.
        String sQueryToken1 = "SELECT    CENBDT_TRASLATE_TEXT (c.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO,   TO_CHAR ( b.FEC_HOR_ESTADO_TS , 'dd/mm/yyyy hh24.mi' ) AS FEC_HOR_ESTADO_TS ,   d.DES_COMENTARIO   FROM   CENOPE_SUIN_INCIDENCIAS a ,   CENOPE_SUIN_REL_EST_INC b ,   CENOPE_SUIN_ESTADOS c ,   CENOPE_SUIN_COMENTARIOS d   WHERE   a.id_suin_incidencias = ?   AND a.id_suin_incidencias = b.id_suin_incidencias   AND a.id_suin_estado = c.ID_SUIN_ESTADO   AND b.id_suin_comentarios = d.id_suin_comentarios   AND b.fec_hor_estado_ts = ( SELECT MAX ( fec_hor_estado_ts )   FROM   CENOPE_SUIN_REL_EST_INC   WHERE   id_suin_incidencias = a.id_suin_incidencias )";
        sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
        ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps1.setMaxRows(0);
        // Block 2 binds in order. Its first and third values go to the two ID_SECUENCIAL_EMPRESA
        // placeholders, and its second value is the START WITH element. CONNECT BY PRIOR
        // COD_FUNCIONAL_PADRE = COD_FUNCIONAL moves from each row to the row whose code is its
        // parent code.
        String sQueryToken2 = "SELECT ID_SECUENCIAL_ELEMENTOS ,   NOM_FUNCIONAL as DES_CENTRAL   FROM    ( SELECT DISTINCT ( ID_SECUENCIAL_ELEMENTOS ) , COD_TIPO_ELEMENTO , NOM_FUNCIONAL   FROM CENBDE_V_ELEMENTOS   WHERE ID_SECUENCIAL_EMPRESA = ?   START WITH ID_SECUENCIAL_ELEMENTOS = ?   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL   UNION   SELECT ID_SECUENCIAL_EMPRESA , 'XXX' , 'YYY'   FROM CENBDE_EMPRESA   WHERE ID_SECUENCIAL_EMPRESA = ? ) ,   CENBDT_REF_COD_PARAM   WHERE COD_TIPO_ELEMENTO = CODIGO   AND COD_CLAVE = 200";
        // This text has no LAN_i18N placeholder, so the call returns it unchanged.
        sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageUser);
        Vector vQueryArgument = (Vector)vArguments.get(2);
        if(vQueryArgument.size() != 3)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        // Unlike the other two queries, this one is bound here, and all three values are bound as
        // strings.
        boolean bArrayExpected = false;
        try
        {
            // The arguments of this query are bound to its parameters
            ps2 = conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps2.setMaxRows(0);
            bArrayExpected = false;
            ps2.setString(1, (String)vQueryArgument.get(0));
            bArrayExpected = false;
            ps2.setString(2, (String)vQueryArgument.get(1));
            bArrayExpected = false;
            ps2.setString(3, (String)vQueryArgument.get(2));
        }
        catch(ClassCastException ex)
        {
            // bArrayExpected is false at every binding step, so a non-String value in block 2
            // always gives code 12 with the text "A primitive value was expected".
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
        return;
    }

    // Replaces every occurrence of aOldPattern in aInput with aNewPattern
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        // An empty pattern would match at startIdx again and again without moving forward, so the
        // input is returned as is.
        if(aOldPattern.equals(""))
            return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Scans left to right without overlap and resumes just past each match. For example,
        // replacing LAN_i18N with ES in "x LAN_i18N y" appends "x ", then "ES", then the tail "
        // y".
        for(; (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0; startIdx = idxOld + aOldPattern.length())
        {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
        }

        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection)
            try
            {
                // A pooled connection is taken only when none is held; execute has already cleared
                // it through closeStatements.
                if(conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SUIN_INFORME");
            }
            catch(Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        return bOk;
    }

    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection)
        {
            try
            {
                if(conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_SUIN_INFORME", conndbcenope);
            }
            catch(Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if the release failed, so the next openConnections asks the pool again.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys()
        throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(3);
            Vector vQueryArgument = (Vector)vArguments.get(0);
            if(vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // The id arrives as a String, is parsed as a Double and truncated to long, so "42.9"
            // binds 42. Text that is not a number throws NumberFormatException, which is reported
            // with code -2.
            ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            Vector vResultSetQuery0 = new Vector(2);
            vResultSetQuery0.add(0, "CENOPE_QRY_SUIN_INCIDENCIA_INFORME");
            vResultSetQuery0.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery0);
            Vector vQueryArgument1 = (Vector)vArguments.get(1);
            if(vQueryArgument1.size() != 1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            ps1.setLong(1, (new Double((String)vQueryArgument1.get(0))).longValue());
            Vector vResultSetQuery1 = new Vector(2);
            vResultSetQuery1.add(0, "CENOPE_QRY_SUIN_INFORME_ESTADO");
            vResultSetQuery1.add(1, ps1.executeQuery());
            vResultSetAux.add(1, vResultSetQuery1);
            Vector vResultSetQuery2 = new Vector(2);
            vResultSetQuery2.add(0, "CENOPE_QRY_BDI_OBT_CENTRAL");
            vResultSetQuery2.add(1, ps2.executeQuery());
            vResultSetAux.add(2, vResultSetQuery2);
            // Stored only after all three queries ran, so if an exception occurs, getResults keeps
            // whatever the earlier run left, or null.
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
