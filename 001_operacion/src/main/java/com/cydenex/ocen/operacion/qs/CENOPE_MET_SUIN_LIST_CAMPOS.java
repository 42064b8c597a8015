/*
 * Runs two read-only queries on CENOPE_SUIN_CONFIG_CAMPOS for one cod_nodo_asociado: the rows with
 * IND_OBLIGATORIO = 0 and the rows with IND_OBLIGATORIO = 1. In both, DES_CAMPO is passed through
 * CENBDT_TRASLATE_TEXT with the user's language. A caller runs init, may call setConnection, then
 * calls execute and reads each ResultSet by query name through getResultSet. closeStatements
 * closes both statements and returns a pooled connection. Each query takes its own argument block
 * holding one String.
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

public class CENOPE_MET_SUIN_LIST_CAMPOS
    implements IExecutorMethod
{
    private String strError = null;
    private String strMethodName = null;
    /**
     * Two inner Vectors: index 0 feeds the IND_OBLIGATORIO = 0 query and index 1 feeds the
     * IND_OBLIGATORIO = 1 query.
     */
    private Vector vArguments = null;
    /**
     * Two pairs of query name and open ResultSet, stored only when both queries ran.
     */
    private Vector vResultSet = null;
    /**
     * Once true, the pool is never used, and the caller keeps ownership of the connection.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps0 = null;
    private PreparedStatement ps1 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_SUIN_LIST_CAMPOS()
    {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        // Uppercased and with single quotes doubled, because the value ends up inside a quoted SQL
        // literal.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        if(conn != null)
        {
            // Runs while bSetConnection is still false, so only a pooled connection held before
            // the switch is released.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        // One zero per query; zero matches the setMaxRows(0) below, which means no row limit.
        Vector vMaxNumberOfRecords = new Vector(2);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName)
        throws NameNotFoundException
    {
        // Reads vResultSet, so a successful execute must come first; any other name gives
        // NameNotFoundException code 13.
        if(strQueryName.equals("CENOPE_QRY_SUIN_LIST_CAMPOS"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        if(strQueryName.equals("CENOPE_QRY_SUIN_LIST_CAMPOS_OBL"))
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);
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
            // Closing first also closes the earlier ResultSets and frees a pooled connection, so
            // results from a previous run become unreadable.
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
            // A close failure aborts before the new arguments are stored and is reported as code
            // -1.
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
        // Each close sits in its own try, so a failure on ps0 still lets ps1 and the connection be
        // released.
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
        // closeConnections resets strError, so the statement errors are kept and placed before any
        // pool error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk)
            throw new SQLException(strError);
        else
            return;
    }

    private void prepare(int nBrowseMode)
        throws SQLException, GcqsQuerySystemException
    {
        // Two argument blocks are required, one per query; this is checked before taking a
        // connection.
        if(vArguments.size() != 2)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if(!openConnections())
            throw new SQLException(strError);
        String sQueryToken0 = "SELECT   ID_SUIN_CONFIG_CAMPOS ,   OPTIMIST_LOCK ,   COD_CAMPO ,   CENBDT_TRASLATE_TEXT (DES_CAMPO, 'LAN_i18N') AS DES_CAMPO,   IND_OBLIGATORIO   FROM CENOPE_SUIN_CONFIG_CAMPOS   WHERE IND_OBLIGATORIO = 0 and cod_nodo_asociado = ?";
        // Both queries get the same language substitution, since each has the 'LAN_i18N' literal
        // once.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
        String sQueryToken1 = "SELECT   ID_SUIN_CONFIG_CAMPOS ,   OPTIMIST_LOCK ,   COD_CAMPO ,   CENBDT_TRASLATE_TEXT (DES_CAMPO, 'LAN_i18N') AS DES_CAMPO,   IND_OBLIGATORIO   FROM CENOPE_SUIN_CONFIG_CAMPOS   WHERE IND_OBLIGATORIO = 1 and cod_nodo_asociado = ?";
        sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
        ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps1.setMaxRows(0);
        return;
    }

    // Replaces every occurrence of aOldPattern in aInput with aNewPattern
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        // Guards the loop below: with an empty pattern indexOf would keep matching at the same
        // index.
        if(aOldPattern.equals(""))
            return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // For example, replacing LAN_i18N with EN in "a 'LAN_i18N' b" gives "a 'EN' b"; the text
        // between and after matches is copied as is.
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
                // Only when no caller connection was set and none is held yet.
                if(conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SUIN_LIST_CAMPOS");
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_SUIN_LIST_CAMPOS", conndbcenope);
            }
            catch(Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even on failure, so the next run requests a new pooled connection.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys()
        throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(2);
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // Each block must hold exactly one value; the value is bound as a String, unlike the
            // numeric ids in the report executor.
            if(vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            ps0.setString(1, (String)vQueryArgument.get(0));
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_SUIN_LIST_CAMPOS");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            Vector vQueryArgument0 = (Vector)vArguments.get(1);
            if(vQueryArgument0.size() != 1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            ps1.setString(1, (String)vQueryArgument0.get(0));
            Vector vResultSetQuery0 = new Vector(2);
            vResultSetQuery0.add(0, "CENOPE_QRY_SUIN_LIST_CAMPOS_OBL");
            vResultSetQuery0.add(1, ps1.executeQuery());
            vResultSetAux.add(1, vResultSetQuery0);
            // Reached only after both queries ran, so a failure leaves the previous pairs, or
            // null.
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
            // Rethrown unchanged, so a block-size error keeps its code 1 instead of being wrapped
            // by the generic handler below.
            throw ex;
        }
        catch(Exception ex)
        {
            // Anything else, such as a non-String argument causing ClassCastException, is reported
            // with code -2.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
