/*
 * Runs one fixed query that, for a single UOG code, lists the configured measure columns together
 * with the catalogue columns not yet configured for it, and hands back the open result set under a
 * query name. A caller calls init, may call setConnection, then calls an execute overload, then
 * getResultSet or getResults. Each execute first closes the previous statement and frees any
 * pooled connection. prepare then opens a connection and binds the argument, and executeQuerys
 * runs the statement. The statement and its result set stay open until the next execute or
 * closeStatements.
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

public class CENOPE_MET_SEGE_GET_MEDIDAS_CONFIG implements IExecutorMethod
{

    /**
     * Error text built by closeStatements and the connection helpers; each of them resets it
     * first, so it only reflects the call that last set it.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once a caller supplies its own connection; from then on the pool is never touched and
     * closeConnections leaves that connection open and in place.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    /**
     * Either a pooled connection, fetched lazily by openConnections, or the one passed to
     * setConnection.
     */
    private Connection conndbcenope = null;

    public void init(String strMethodName, Vector vArguments, long lIdUser,
                     String strUser, long lProfileId, String strLanguageUser, String strCountry)
    {
        this.strMethodName = strMethodName;
        // Upper-cased once here because prepare splices it into the SQL text; a null language
        // throws a NullPointerException at this point.
        this.strLanguageUser = strLanguageUser.toUpperCase();
        this.vArguments = vArguments;
    }

    public void setConnection(Connection connection)
    {
        if (connection != null)
        {
            // Frees any pooled connection still held before switching over. This must happen
            // before the flag is set, because closeConnections does nothing once the flag is true.
            this.closeConnections();
            this.conndbcenope = connection;
            this.bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector maxNumberOfRecords = new Vector(1);
        // A single entry holding 0, matching the single query.
        maxNumberOfRecords.add(0, new Integer(0));
        return maxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName)
        throws NameNotFoundException
    {
        // Only valid after a successful execute, since vResultSet is null before that; the result
        // set is entry 1 of the name/result pair built by executeQuerys.
        if (strQueryName.equals("CENOPE_QRY_SEGE_GET_MEDIDAS_CONFIG"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute()
        throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int iBrowseMode)
        throws GcqsQuerySystemException
    {
        boolean bResult;
        try
        {
            // Closing the old statement also closes its result set, so any result set handed out
            // earlier can no longer be read after this call.
            closeStatements();
            prepare(iBrowseMode);
            bResult = executeQuerys();
        }
        catch (GcqsQuerySystemException gcqsqsex)
        {
            throw gcqsqsex;
        }
        catch (SQLException e)
        {
            throw new GcqsQuerySystemException(-1L, e.toString());
        }
        return bResult;
    }

    public boolean execute(String strMethodName, Vector vArguments)
        throws GcqsQuerySystemException
    {
        return execute(strMethodName, vArguments, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethodName, Vector vArguments, int iBrowseMode)
        throws GcqsQuerySystemException
    {
        boolean bResult;
        try
        {
            closeStatements();
            this.strMethodName = strMethodName;
            this.vArguments = vArguments;
            prepare(iBrowseMode);
            bResult = executeQuerys();
        }
        catch (GcqsQuerySystemException gcqsqsex)
        {
            throw gcqsqsex;
        }
        catch (SQLException e)
        {
            throw new GcqsQuerySystemException(-1L, e.toString());
        }
        return bResult;
    }

    public Vector getResults()
    {  
        return vResultSet;
    }

    public void closeStatements()
        throws SQLException
    {
        strError = new String();
        boolean bhaveErrors = false;
            try
            {
                if (ps0 != null)
                    ps0.close();
            }
            catch (SQLException e)
            {
                strError = (strError + "Msg=" + e.getMessage() + ", Error code=" + e.getErrorCode() + ", State=" + e.getSQLState()) + "\r\n";
                bhaveErrors = true;
            }
        // Cleared even when close failed, so a later call does not try to close the same statement
        // again.
        ps0 = null;
        // closeConnections resets strError, so the statement error is saved first and the two are
        // joined afterwards; if both the close and the free fail, the message holds both lines,
        // statement first.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bhaveErrors || !bConnOk)
            throw new SQLException(strError);
        else
            return;
    }

    private void prepare(int iBrowseMode)
        throws SQLException, GcqsQuerySystemException
    {
        // Exactly one argument block is expected, because there is one query.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if (!openConnections())
            throw new SQLException(strError);
        
        // The first branch returns the columns configured for the UOG, and the second adds
        // catalogue columns with no row for that UOG, filling the measure fields with null. UNION
        // also removes duplicate rows, and the merged list is sorted by ID_ORDEN.
        final String SQLQT0 = "SELECT    ''||A.ID_COLUMNA AS COD_COLUMNA,    CENBDT_TRASLATE_VIEWID('O9H','DES',A.ID_COLUMNA ,'LAN_i18N') AS COLUMNA,    CENBDT_TRASLATE_VIEWID('O9H','COD_ALTER',A.ID_COLUMNA ,'LAN_i18N') AS ENE_PRE,    TO_NUMBER(CENBDT_TRASLATE_VIEWID('O9H','ORDEN',A.ID_COLUMNA ,'LAN_i18N')) AS ID_ORDEN,    A.COD_MEDIDA,    A.EXPR_CALCULO,    A.RETRASO_FECHA,    (SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = A.COD_MEDIDA) AS DES_MEDIDA,    A.UOG,    A.OPTIMIST_LOCK   FROM CENOPE_SEGE_CONF_MED A   WHERE A.UOG = ?   UNION   SELECT    B.CODIGO AS COD_COLUMNA,    CENBDT_TRASLATE_VIEWID('O9H','DES',B.CODIGO ,'LAN_i18N') AS COLUMNA,    B.TIPO AS ENE_PRE,    B.ORDEN AS ID_ORDEN,    NULL AS COD_MEDIDA,    NULL AS EXPR_CALCULO,    NULL AS RETRASO_FECHA,    NULL AS DES_MEDIDA,    NULL AS UOG,    NULL AS OPTIMIST_LOCK   FROM CENBDT_V_SEGE_COLUM_ENE_PRE B   WHERE B.CODIGO NOT IN (SELECT ID_COLUMNA    FROM CENOPE_SEGE_CONF_MED A    WHERE A.UOG = ? )   ORDER BY ID_ORDEN ASC";
        // Single quotes are doubled because the language replaces a token inside SQL string
        // literals; with language ES, 'LAN_i18N' becomes 'ES'.
        final String strQT0 = replaceLanguage(SQLQT0, "LAN_i18N", strLanguageUser.replace("'", "''"));
        Vector vQueryArgument = (Vector)vArguments.get(0);
        if (vQueryArgument.size() != 1)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        boolean bArrayExpected = false;
        try
        {
            // the single argument fills both placeholders
            bArrayExpected = false;
            String strArg0 = (String)vQueryArgument.get(0);
            ps0 = conndbcenope.prepareStatement(strQT0, iBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps0.setString(1, strArg0);
            ps0.setString(2, strArg0);
            // 0 means the statement has no row limit.
            ps0.setMaxRows(0);
        }
        catch (ClassCastException cce)
        {
            // bArrayExpected is never true here, so a non-String argument always yields code 12
            // with the primitive-value message.
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }
    
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) 
    {
        // An empty pattern would match at every index and never advance, so the input is returned
        // unchanged.
        if (aOldPattern.equals("")) 
            return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Scans left to right and replaces matches that do not overlap; for example,
        // xLAN_i18NyLAN_i18N with LAN_i18N replaced by ES gives xESyES.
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
        boolean iok = true;
        strError = new String();
        if (!bSetConnection)
        {
                try
                {
                    // Reuses a pooled connection that is still held. A pool failure is written to
                    // strError and returned as false instead of being thrown.
                    if (conndbcenope == null)
                        conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SEGE_GET_MEDIDAS_CONFIG");
                }
                catch (Exception e)
                {
                    strError = (strError + "Msg=" + e.getMessage()) + "\r\n";
                    iok = false;
                }
        }
        return iok;
    }

    private boolean closeConnections()
    {
        boolean bok = true;
        strError = new String();
        if (!bSetConnection)
        {
                try
                {
                    if (conndbcenope != null)
                        refPool.freeConnection("dbcenope", "CENOPE_MET_SEGE_GET_MEDIDAS_CONFIG", conndbcenope);
                }
                catch (Exception e)
                {
                    strError = (strError + "Msg=" + e.getMessage()) + "\r\n";
                    bok = false;
                }
            // Cleared even if freeing failed, so openConnections fetches a fresh connection next
            // time.
            conndbcenope = null;
        }
        return bok;
    }

    private boolean executeQuerys()
        throws GcqsQuerySystemException
    {
        try
        {
            // Builds a one-element Vector holding a [query name, ResultSet] pair, the shape
            // getResultSet reads; vResultSet is replaced only after executeQuery succeeds.
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_SEGE_GET_MEDIDAS_CONFIG");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (Exception ex)
        {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
    
}
