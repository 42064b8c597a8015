/*
 * Runs four lookup queries that take no parameters and returns their open ResultSets by query
 * name. Execute first closes all four statements and releases any pooled connection. Prepare then
 * gets a connection and prepares every statement with the user's language code written into its
 * SQL literals. executeQuerys checks each argument block and runs the queries in order. Index 0 to
 * 3 means the same query in the argument blocks, the statements ps0 to ps3, the result Vector,
 * getMaxNumberOfRecords and getResultSet. Results stay usable only until the next execute or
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

public class CENOPE_MET_INGE_FILTRO_LISTAS implements IExecutorMethod {

    /**
     * Holds error text from the latest open, close or statement step; each of those resets it
     * before appending.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true, the connection came from setConnection and is never fetched from or returned to
     * the pool here.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    /**
     * ps0 to ps3 are prepared together in prepare and closed together in closeStatements; index n
     * serves query n.
     */
    private PreparedStatement ps0 = null;
    private PreparedStatement ps1 = null;
    private PreparedStatement ps2 = null;
    private PreparedStatement ps3 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        // The language code is inlined into SQL literals, so quotes are escaped
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored. A pooled connection is released before the flag is set,
     * because after that closeConnections skips the pool.
     */
    public void setConnection(java.sql.Connection conn)
    {
        if(conn == null)
            return;
        else
        {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
            return;
        }
    }

    /**
     * Four zeros, one per query, in the same order as the results.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(4);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        vMaxNumberOfRecords.add(3, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Maps each query name to its fixed index, 0 to 3, and returns element 1 of that
     * name/ResultSet pair. Any other name throws NameNotFoundException. A lookup before the first
     * successful execute hits a null vResultSet.
     */
    public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
    {
        if(strQueryName.equals("CENOPE_QRY_LIST_AGRUPACION"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        if(strQueryName.equals("CENOPE_QRY_INGE_TIPOS"))
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);
        if(strQueryName.equals("CENOPE_QRY_INGE_ESTADOS"))
            return (ResultSet)((Vector)vResultSet.get(2)).get(1);
        if(strQueryName.equals("CENOPE_QRY_INGE_ORIGEN"))
            return (ResultSet)((Vector)vResultSet.get(3)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute()
    throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Any open result sets are closed before new statements are prepared, and an SQLException from
     * either step is rethrown with code -1.
     */
    public boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException
    {
        try
        {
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

    /**
     * The new method name and arguments take effect only if closing the old statements succeeds.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    throws GcqsQuerySystemException
    {
        try
        {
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

    /**
     * Every field is nulled either way. Closing a statement also closes its ResultSet, so earlier
     * results become unusable.
     */
    public void closeStatements()
    throws SQLException
    {
        strError = new String();
        boolean bError = false;
        try
        {
            if(ps0 != null)
                ps0.close();
        }
        catch(SQLException sqlex)
        {
            strError = strError + (new StringBuilder("Msg=")).append(sqlex.getMessage()).append(", Error code=").append(sqlex.getErrorCode()).append(", State=").append(sqlex.getSQLState()).append("\r\n").toString();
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
            strError = strError + (new StringBuilder("Msg=")).append(sqlex.getMessage()).append(", Error code=").append(sqlex.getErrorCode()).append(", State=").append(sqlex.getSQLState()).append("\r\n").toString();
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
            strError = strError + (new StringBuilder("Msg=")).append(sqlex.getMessage()).append(", Error code=").append(sqlex.getErrorCode()).append(", State=").append(sqlex.getSQLState()).append("\r\n").toString();
            bError = true;
        }
        ps2 = null;
        try
        {
            if(ps3 != null)
                ps3.close();
        }
        catch(SQLException sqlex)
        {
            strError = strError + (new StringBuilder("Msg=")).append(sqlex.getMessage()).append(", Error code=").append(sqlex.getErrorCode()).append(", State=").append(sqlex.getSQLState()).append("\r\n").toString();
            bError = true;
        }
        ps3 = null;
        // closeConnections starts by resetting strError, so the statement messages are kept aside
        // and then put in front of the connection messages in one combined error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk)
            throw new SQLException(strError);
        else
            return;
    }

    private void prepare(int nBrowseMode)
    throws SQLException
    , GcqsQuerySystemException
    {
        // Four argument blocks are required, one per query, even though every block must be empty.
        if(vArguments.size() != 4)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if(!openConnections())
            throw new SQLException(strError);
        // Rows of CENBDT_TABLA with IDTAB 'O1K' whose COD_IDIOMA is the user's language or null,
        // so rows without a language show up for every user.
        String sQueryToken0 = "SELECT COD AS CODIGO,  DES AS DESCRIPCION FROM CENBDT_TABLA WHERE IDTAB = 'O1K'  AND (COD_IDIOMA = 'LAN_i18N' OR COD_IDIOMA IS NULL)";
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
        // Same shape as query 0, with IDTAB 'O1L'; its result is listed under
        // CENOPE_QRY_INGE_TIPOS.
        String sQueryToken1 = "SELECT COD AS CODIGO,  DES AS DESCRIPCION FROM CENBDT_TABLA WHERE IDTAB = 'O1L'  AND (COD_IDIOMA = 'LAN_i18N' OR COD_IDIOMA IS NULL)";
        sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
        ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps1.setMaxRows(0);
        // Unlike the other three, this query does not filter rows by language: it returns every
        // CENOPE_INGE_ESTADOS row and passes DES_ESTADO through CENBDT_TRASLATE_TEXT with the
        // language code.
        String sQueryToken2 = "SELECT ID_INGE_ESTADO,   CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N')  as  DES_ESTADO   FROM CENOPE_INGE_ESTADOS";
        sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageUser);
        ps2 = conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps2.setMaxRows(0);
        // Same shape as query 0, with IDTAB 'O99'; its result is listed under
        // CENOPE_QRY_INGE_ORIGEN.
        String sQueryToken3 = "SELECT COD AS CODIGO,  DES AS DESCRIPCION FROM CENBDT_TABLA WHERE IDTAB = 'O99'  AND (COD_IDIOMA = 'LAN_i18N' OR COD_IDIOMA IS NULL)";
        sQueryToken3 = replaceLanguage(sQueryToken3, "LAN_i18N", strLanguageUser);
        ps3 = conndbcenope.prepareStatement(sQueryToken3, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // 0 removes the JDBC row limit, as for the other three statements.
        ps3.setMaxRows(0);
    }

    /**
     * For example, "COD_IDIOMA = 'LAN_i18N'" with replacement "ES" becomes "COD_IDIOMA = 'ES'".
     * Every occurrence is replaced, scanning on from just past each match. An empty pattern
     * returns the input as is, because indexOf would otherwise keep matching at the same position.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        if(aOldPattern.equals(""))
            return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        do
        {
            if((idxOld = aInput.indexOf(aOldPattern, startIdx)) < 0)
                break;
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        } while(true);
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    /**
     * A pooled connection is requested only when none was supplied and none is currently held.
     * Failure yields false plus a message in strError.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection)
            try
            {
                if(conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_FILTRO_LISTAS");
            }
            catch(Exception excp)
            {
                strError = strError + (new StringBuilder("Msg=")).append(excp.getMessage()).append("\r\n").toString();
                bOk = false;
            }
        return bOk;
    }

    /**
     * With a supplied connection this returns true without touching it. Otherwise the pooled
     * connection is freed and the field is nulled even when freeing throws.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection)
        {
            try
            {
                if(conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_FILTRO_LISTAS", conndbcenope);
            }
            catch(Exception excp)
            {
                strError = strError + (new StringBuilder("Msg=")).append(excp.getMessage()).append("\r\n").toString();
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Returns true on the only normal path; SQL errors are rethrown as -1, argument errors
     * unchanged, and anything else, such as a non-Vector block, as -2.
     */
    private boolean executeQuerys()
    throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(4);
            // Each block is checked just before its own query runs. An argument error in block 2
            // is therefore raised after queries 0 and 1 have already executed, and their result
            // sets stay open until the next closeStatements.
            Vector vQueryArgument = (Vector)vArguments.get(0);
            if(vQueryArgument.size() != 0)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_LIST_AGRUPACION");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            Vector vQueryArgument1 = (Vector)vArguments.get(1);
            if(vQueryArgument1.size() != 0)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            Vector vResultSetQuery1 = new Vector(2);
            vResultSetQuery1.add(0, "CENOPE_QRY_INGE_TIPOS");
            vResultSetQuery1.add(1, ps1.executeQuery());
            vResultSetAux.add(1, vResultSetQuery1);
            Vector vQueryArgument2 = (Vector)vArguments.get(2);
            if(vQueryArgument2.size() != 0)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            Vector vResultSetQuery2 = new Vector(2);
            vResultSetQuery2.add(0, "CENOPE_QRY_INGE_ESTADOS");
            vResultSetQuery2.add(1, ps2.executeQuery());
            vResultSetAux.add(2, vResultSetQuery2);
            Vector vQueryArgument3 = (Vector)vArguments.get(3);
            if(vQueryArgument3.size() != 0)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            Vector vResultSetQuery3 = new Vector(2);
            vResultSetQuery3.add(0, "CENOPE_QRY_INGE_ORIGEN");
            vResultSetQuery3.add(1, ps3.executeQuery());
            vResultSetAux.add(3, vResultSetQuery3);
            // The result Vector is published only after all four queries succeed; on failure the
            // previous results remain, though their statements have been closed.
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
