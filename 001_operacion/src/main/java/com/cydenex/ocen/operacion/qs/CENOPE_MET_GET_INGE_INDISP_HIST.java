/*
 * Fetches one row of CENOPE_INGE_INDISP_HIST by ID_INGE_INDISP_HIST. Coded columns are translated
 * into the user's language, and the owning station is resolved through a hierarchical lookup. A
 * caller sets the language and argument blocks through init, may lend its own connection through
 * setConnection, then calls an execute overload. Each execute closes the previous statement and
 * any pooled connection, prepares the SQL, binds the id and runs it. The open ResultSet is stored
 * under its query name and read back through getResultSet or getResults, so it is only usable
 * until the next execute or closeStatements closes its statement.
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

public class CENOPE_MET_GET_INGE_INDISP_HIST implements IExecutorMethod
{
    private String strError = null;
    private String strMethodName = null;
    /**
     * Outer Vector holds one inner Vector of String values per query; here there must be exactly
     * one block holding exactly one value.
     */
    private Vector vArguments = null;
    /**
     * Filled by executeQuerys: one entry per query, each a two-element Vector of query name
     * followed by the open ResultSet.
     */
    private Vector vResultSet = null;
    /**
     * Once true, openConnections and closeConnections never take from or return to the pool, so
     * the caller owns the connection's lifetime.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        this.strMethodName = strMethod;
        // Uppercased, with single quotes doubled, because it is spliced into quoted SQL literals
        // in place of LAN_i18N; for example "es" becomes ES.
        this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''"); this.vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // Runs while bSetConnection is still false, so a pooled connection already held is
            // actually returned before the caller's one replaces it.
            closeConnections();
            this.conndbcenope = conn;

            this.bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // One limit per query; 0 matches the setMaxRows(0) in prepare, which means no row cap.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Only valid after a successful execute; before that vResultSet is still null.
        if (strQueryName.equals("CENOPE_QRY_GET_INGE_INDISP_HIST")) {
            return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
        }
        throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute()
        throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        // Closing first releases the old statement, and with it its ResultSet, plus any pooled
        // connection, so prepare starts from a freshly opened one; a close failure surfaces as
        // code -1.
        try { closeStatements(); prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex; } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)   throws GcqsQuerySystemException    {
        try   {
            closeStatements();

            this.strMethodName = strMethod; this.vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults() {
        return this.vResultSet;
    }

    public void closeStatements() throws SQLException {
        this.strError = new String();
        boolean bError = false; try
        {
            if (this.ps0 != null) this.ps0.close();
        }
        catch (SQLException sqlex)
        {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
        this.ps0 = null;

        // closeConnections resets strError itself, so the statement-close messages are saved here
        // and put back in front afterwards.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Both cleanups are always attempted before any failure is reported as one SQLException
        // carrying every collected message.
        if ((bError) || (!bConnOk)) throw new SQLException(this.strError);
    }

    private void prepare(int nBrowseMode)
        throws SQLException, GcqsQuerySystemException
    {
        // Exactly one argument block is required because exactly one statement is prepared.
        if (this.vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if (!openConnections()) throw new SQLException(this.strError);

        // CENTRAL walks the element tree upward from COD_NODO_ASOCIADO with START WITH/CONNECT BY.
        // It takes the name of the ancestor whose COD_TIPO_ELEMENTO equals the value stored under
        // the global constant OPE_station_net. The four LAN_i18N literals pick the translation
        // language.
        String sQueryToken0 = "SELECT COD_INDISP AS CODIGO,    EMPRESA,    TIPO_MENSAJE,    IDENT_REMITENTE,    IDENT_DESTINATARIO,    POT_NOMINAL AS POTENCIA,    COMENTARIO,    ID_INGE_INCIDENCIA AS INCIDENCIA,    IDENT_MENSAJE,    TIPO_PROCESO,    FUNCION_REMITENTE AS FUNC_REMITENTE,    FUNCION_DESTINATARIO AS FUNC_DEST,    (CENBDT_TRASLATE_VIEWID('OA2', 'DES', COD_MOTIVO_INDISP, 'LAN_i18N')) AS MOTIVO,    (CENBDT_TRASLATE_VIEWID('OA2', 'COD', COD_MOTIVO_INDISP, 'LAN_i18N')) AS COD_MOTIVO,    (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS    WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')    START WITH ID_SECUENCIAL_ELEMENTOS = COD_NODO_ASOCIADO    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)) AS CENTRAL,    HORIZONTE,    TIPO_CLASIFICACION,    ORDEN,    (CENBDT_TRASLATE_VIEWID('O11', 'DES_LARGA', ESTADO, 'LAN_i18N')) AS ESTADO,    (CENBDT_TRASLATE_VIEWID('O11', 'COD', ESTADO, 'LAN_i18N')) AS COD_ESTADO,    RESPUESTA_REE AS RESPUESTA,    XML,    MSJ_SOAP AS MENSAJE,   FEC_HOR_INI_TS,   FEC_HOR_FIN_TS,   NUM_VERSION,   ID_INGE_INDISP   FROM CENOPE_INGE_INDISP_HIST   WHERE ID_INGE_INDISP_HIST = ?";

        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);
        // nBrowseMode chooses forward-only or scrollable results; the statement is always
        // read-only.
        this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        this.ps0.setMaxRows(0);
    }

    // Replaces every occurrence of aOldPattern in aInput with aNewPattern.
    public static String replaceLanguage(final String aInput,
            final String aOldPattern,
            final String aNewPattern) {
        // Without this guard an empty pattern would match at startIdx on every pass and the loop
        // would never end.
        if (aOldPattern.equals("")) {
            return aInput;
        }

        final StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Resumes scanning after each match, so inserted text is never rescanned; for example,
        // replacing "ab" with "Z" in "xabab" gives "xZZ".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);

            startIdx = idxOld + aOldPattern.length();
        }

        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    private boolean openConnections() {
        boolean bOk = true; this.strError = new String();

        if (!this.bSetConnection) {
            try
            {
                // Draws from the pool only when no caller connection was set and none is held yet.
                if (this.conndbcenope == null) this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_GET_INGE_INDISP_HIST");
            }
            catch (Exception excp)
            {
                this.strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;
            }
        }

        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true; this.strError = new String();

        if (!this.bSetConnection) {
            try
            {
                if (this.conndbcenope != null) this.refPool.freeConnection("dbcenope", "CENOPE_MET_GET_INGE_INDISP_HIST", this.conndbcenope);
            }
            catch (Exception excp)
            {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false; }
            // Cleared even if freeing failed, so the next openConnections asks the pool for a new
            // connection.
            this.conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {

        try   {

            Vector vResultSetAux = new Vector(1);

            Vector vQueryArgument = (Vector)this.vArguments.get(0);
            if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

            // The value arrives as a String, is parsed through Double and truncated, so "42" and
            // "42.9" both bind 42. Non-numeric text throws NumberFormatException, which is
            // reported as code -2.
            this.ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

            Vector vResultSetQuery0 = new Vector(2);
            vResultSetQuery0.add(0, "CENOPE_QRY_GET_INGE_INDISP_HIST");
            vResultSetQuery0.add(1, this.ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery0);

            // Published only after the query ran, so a failure never replaces the stored results
            // with partial ones.
            this.vResultSet = vResultSetAux;

            return true;
        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
