/*
 * Loads three code/description lists in one call: rows of the CENBDT_V_ININ_TIPOS view and two
 * CENBDT_TABLA code groups, the latter limited to the user's language or to rows with no language.
 * The caller passes three empty argument blocks through init, may lend a connection through
 * setConnection, then calls execute. Each execute closes the three old statements and any pooled
 * connection, prepares all three read-only queries on one connection and runs them in order. Their
 * open ResultSets are kept under the names CENOPE_QRY_ININ_LIST_TIP, _FALL and _ORIG; getResultSet
 * returns one by name until the next execute closes them.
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

public class CENOPE_MET_GET_INIT_NFO_CI01_INTERNAL_BUGS implements IExecutorMethod
{
    private String strError = null;
    private String strMethodName = null;
    /**
     * Outer Vector needs exactly three inner Vectors, one per query, and each of them must be
     * empty.
     */
    private Vector vArguments = null;
    /**
     * Filled by executeQuerys in statement order: index 0, 1 and 2 each hold a query name followed
     * by its open ResultSet.
     */
    private Vector vResultSet = null;
    /**
     * Once true, the pool is never touched and the caller owns the connection's lifetime.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    /**
     * The three statements share conndbcenope, and each index matches its position in vResultSet
     * and in getResultSet.
     */
    private PreparedStatement ps0 = null;
    private PreparedStatement ps1 = null;
    private PreparedStatement ps2 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        this.strMethodName = strMethod;
        // Uppercased, with quotes doubled, because it replaces LAN_i18N inside quoted SQL
        // literals; for example "es" becomes ES.
        this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''"); this.vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // Runs while bSetConnection is still false, so any pooled connection held is returned
            // before adopting the caller's.
            closeConnections();
            this.conndbcenope = conn;

            this.bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        // One zero per query, matching setMaxRows(0), which means no row cap.
        Vector vMaxNumberOfRecords = new Vector(3);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // These name-to-index pairs must agree with the order executeQuerys stores results; before
        // a successful execute, vResultSet is null.
        if (strQueryName.equals("CENOPE_QRY_ININ_LIST_TIP")) {
            return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
        }
        if (strQueryName.equals("CENOPE_QRY_ININ_LIST_FALL")) {
            return (ResultSet) ((Vector) this.vResultSet.get(1)).get(1);
        }
        if (strQueryName.equals("CENOPE_QRY_ININ_LIST_ORIG")) {
            return (ResultSet) ((Vector) this.vResultSet.get(2)).get(1);
        }
        throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute()
        throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Releases the old statements, their ResultSets and any pooled connection before
            // prepare opens a fresh one.
            closeStatements();
            prepare(nBrowseMode);

            return executeQuerys(); } catch (GcqsQuerySystemException ex) {
            throw ex; } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try {
            closeStatements();

            this.strMethodName = strMethod; this.vArguments = vArgumentsParam;

            prepare(nBrowseMode);
            return executeQuerys(); }
        catch (GcqsQuerySystemException ex) {
            throw ex; }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults()
    {
        return this.vResultSet;
    }

    public void closeStatements()
        throws SQLException
    {
        this.strError = new String();
        boolean bError = false; try
        {
            if (this.ps0 != null) this.ps0.close();
        }
        catch (SQLException sqlex)
        {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
        // Each statement is nulled and the next close is still attempted even when an earlier
        // close failed, so one error never leaves the others open.
        this.ps0 = null; try
        {
            if (this.ps1 != null) this.ps1.close();
        }
        catch (SQLException sqlex)
        {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
        this.ps1 = null; try
        {
            if (this.ps2 != null) this.ps2.close();
        }
        catch (SQLException sqlex)
        {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
        this.ps2 = null;

        // closeConnections resets strError, so the statement messages are saved here and prefixed
        // back afterwards.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ((bError) || (!bConnOk)) throw new SQLException(this.strError);
    }

    private void prepare(int nBrowseMode)
        throws SQLException, GcqsQuerySystemException
    {
        // Three argument blocks are required because exactly three statements are prepared.
        if (this.vArguments.size() != 3) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if (!openConnections()) throw new SQLException(this.strError);

        // The ORDER BY sorts codes made only of digits, signs and dots by their zero-padded
        // number, so 7 comes before 12. Other codes sort as plain text. This query has no
        // LAN_i18N, so the replace below leaves it unchanged.
        String sQueryToken0 = "SELECT DISTINCT COD_TIPOS AS \"CODIGO\" ,    DES_CORT_TIPOS AS \"DESCRIPCION\"   FROM CENBDT_V_ININ_TIPOS    ORDER BY DECODE(LENGTH(TRANSLATE(TRIM(COD_TIPOS),' +-.0123456789',' ')),'',TO_CHAR(TO_NUMBER(COD_TIPOS),'0999999999'),COD_TIPOS)";

        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);
        this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        this.ps0.setMaxRows(0);

        // Keeps only rows in the user's language or with no language, ordered by description.
        String sQueryToken1 = "SELECT COD AS \"CODIGO\" ,   DES AS \"DESCRIPCION\"   FROM CENBDT_TABLA WHERE IDTAB = 'O1E' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')  ORDER BY DES";

        sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", this.strLanguageUser);
        this.ps1 = this.conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        this.ps1.setMaxRows(0);

        // DISTINCT removes duplicate rows, COD_ALTER is exposed as IND_ALTA_MOD, and the same
        // numeric-first ordering as the first query is used.
        String sQueryToken2 = "SELECT DISTINCT COD AS CODIGO, DES AS DESCRIPCION, COD_ALTER AS IND_ALTA_MOD  FROM CENBDT_TABLA   WHERE IDTAB = 'O1G' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')  ORDER BY DECODE(LENGTH(TRANSLATE(TRIM(COD),' +-.0123456789',' ')),'',TO_CHAR(TO_NUMBER(COD),'0999999999'),COD)";

        sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", this.strLanguageUser);
        this.ps2 = this.conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        this.ps2.setMaxRows(0);
    }

    // Replaces every occurrence of aOldPattern in aInput with aNewPattern.
    public static String replaceLanguage(final String aInput,
            final String aOldPattern,
            final String aNewPattern) {
        // Without this guard an empty pattern would match at startIdx forever.
        if (aOldPattern.equals("")) {
            return aInput;
        }

        final StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Resumes after each match, so replacing "ab" with "Z" in "xabab" gives "xZZ".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);

            startIdx = idxOld + aOldPattern.length();
        }

        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    private boolean openConnections()
    {
        boolean bOk = true; this.strError = new String();

        if (!this.bSetConnection) {
            try
            {
                // Pool is used only when no caller connection is set and none is held yet.
                if (this.conndbcenope == null) this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_GET_INIT_NFO_CI01_INTERNAL_BUGS");
            }
            catch (Exception excp)
            {
                this.strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;
            }
        }

        return bOk;
    }

    private boolean closeConnections()
    {
        boolean bOk = true; this.strError = new String();

        if (!this.bSetConnection) {
            try
            {
                if (this.conndbcenope != null) this.refPool.freeConnection("dbcenope", "CENOPE_MET_GET_INIT_NFO_CI01_INTERNAL_BUGS", this.conndbcenope);
            }
            catch (Exception excp)
            {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false; }
            // Cleared even if freeing failed, so the next open fetches a new connection.
            this.conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys()
        throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(3);

            Vector vQueryArgument0 = (Vector)this.vArguments.get(0);
            // Any value in a block fails with code 1 before that block's query runs. Queries
            // earlier in the order have already executed by then, but their results are not
            // published.
            if (vQueryArgument0.size() != 0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

            Vector vResultSetQuery0 = new Vector(2);
            vResultSetQuery0.add(0, "CENOPE_QRY_ININ_LIST_TIP");
            vResultSetQuery0.add(1, this.ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery0);

            Vector vQueryArgument1 = (Vector)this.vArguments.get(1);
            if (vQueryArgument1.size() != 0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

            Vector vResultSetQuery1 = new Vector(2);
            vResultSetQuery1.add(0, "CENOPE_QRY_ININ_LIST_FALL");
            vResultSetQuery1.add(1, this.ps1.executeQuery());
            vResultSetAux.add(1, vResultSetQuery1);

            Vector vQueryArgument2 = (Vector)this.vArguments.get(2);
            if (vQueryArgument2.size() != 0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

            Vector vResultSetQuery2 = new Vector(2);
            vResultSetQuery2.add(0, "CENOPE_QRY_ININ_LIST_ORIG");
            vResultSetQuery2.add(1, this.ps2.executeQuery());
            vResultSetAux.add(2, vResultSetQuery2);

            // Assigned only after all three queries succeed, so a failure never leaves a partly
            // filled result set list.
            this.vResultSet = vResultSetAux;

            return true; } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString()); } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
