/*
 * Runs one fixed Oracle query that lists distinct technology codes and their translated
 * descriptions for the elements around a given element in a configured element tree. The language
 * passed to init is uppercased and written into the query text by replaceLanguage, while the
 * element id from the single argument is bound to two placeholders. Each execute overload closes
 * the previous statement, checks the argument blocks, opens a pooled connection unless
 * setConnection supplied one, prepares and runs the query and keeps the open ResultSet in
 * vResultSet. Callers read it through getResults or getResultSet. closeStatements releases the
 * statement and, in pooled mode, the connection.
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

public class CENOPE_GET_TECNOLOGY_METHOD implements IExecutorMethod
{

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    /**
     * Uppercased, quote-escaped language code; prepare writes it into the query text on every run.
     */
    private String strLanguageUser = null;
    private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    /**
     * strLanguage must not be null, since it is uppercased here; the arguments stored here are
     * used by execute() until an overload with explicit arguments replaces them.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        this.strMethodName = strMethod;
        // quotes are doubled because the language is inlined into an SQL literal
        this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        this.vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        if (conn != null) {
            // Frees any pooled connection held so far before adopting the caller's one; from then
            // on this object never returns conndbcenope to the pool.
            this.closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Only this name is accepted, reading the slot filled by the last successful execute; any
        // other name raises NameNotFoundException with code 13.
        if (strQueryName.equals("CENOPE_QRY_GET_TECNOLOGY")) {
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        }else {
            throw new NameNotFoundException(13,
                    strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try {
            // Closing first releases the previous statement and, in pooled mode, its connection,
            // which also closes any ResultSet from the previous run.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            // Replaces the values from init, so a later execute() reuses these arguments.
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * ps0 is cleared even if closing it failed.
     */
    public void closeStatements() throws SQLException
    {
        boolean bError = false;
        strError = new String();
        try {
            if (ps0 != null)
                ps0.close();
        }
        catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;

        // closeConnections resets strError, so the statement error is kept and placed in front of
        // the connection error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ((!bError) && (bConnOk)) {
            return;
        }
        throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode)
            throws SQLException, GcqsQuerySystemException
    {
        // Only the block count is checked here; the block's own size is checked in executeQuerys.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) {
            throw new SQLException(strError);
        }
        // The two inner CONNECT BY walks start at the bound element in the tree named by
        // OPE_PROCESS_ALA_INDISP_ID_TREE. The first follows parents upward and the second follows
        // children downward. Their UNION yields the element, its ancestors and its descendants. Of
        // these, only elements of the OPE_COD_TIPO_ELEM_TECNOLOGIA type are kept, and the query
        // returns the distinct technology characteristic values of inventory below them, down to
        // OPE_MAX_NIVEL_GROUP levels.
        String sQueryToken0 = "SELECT DISTINCT    CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA AS CODIGO,    (CENBDT_TRASLATE_VIEWID('I03', 'DES', CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA, 'LAN_i18N') ) AS DESCRIPCION,   \t ELEM.ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_V_ELEMENTOS ELEM,    ((SELECT ID_ELEMENTO    FROM CENBDT_ARBOL_VIRTUAL_ELEM AV    START WITH ID_ARBOL =    (SELECT VALOR    FROM CENBDT_GLOBAL_CTE CTE    WHERE CTE.GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE'    )    AND ID_ELEMENTO = ?    CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL    )    UNION    (SELECT ID_ELEMENTO    FROM CENBDT_ARBOL_VIRTUAL_ELEM AV    START WITH ID_ARBOL =    (SELECT VALOR    FROM CENBDT_GLOBAL_CTE CTE    WHERE CTE.GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE'    )    AND ID_ELEMENTO = ?    CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE    )) ARBOL,    CENBDE_VALOR_CARAC_TIPO, CENBDE_TIPO_RESTO    WHERE ARBOL.ID_ELEMENTO = ELEM.ID_SECUENCIAL_ELEMENTOS    AND ELEM.COD_TIPO_ELEMENTO =    (SELECT valor    FROM cenbdt_global_cte    WHERE global_cte = 'OPE_COD_TIPO_ELEM_TECNOLOGIA'    )    AND CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = CENBDE_TIPO_RESTO.ID_TIPO_RESTO    AND CENBDE_TIPO_RESTO.COD_CARACTERISTICA = (SELECT VALOR    FROM CENBDT_GLOBAL_CTE CTE    WHERE CTE.GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGIA'    )    AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO IN    (SELECT ID_SECUENCIAL_INVENTARIO FROM    CENBDE_ELEMENTOS    START WITH COD_FUNCIONAL_PADRE = ELEM.COD_FUNCIONAL    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE    AND NUM_NIVEL <= (SELECT VALOR    FROM CENBDT_GLOBAL_CTE CTE    WHERE CTE.GLOBAL_CTE = 'OPE_MAX_NIVEL_GROUP'))   ORDER BY CODIGO";
        // Puts the user's language in place of the LAN_i18N literal passed to
        // CENBDT_TRASLATE_VIEWID, so the description comes back in that language.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", 
                this.strLanguageUser);
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, 
                ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }

    /**
     * Replaces every non-overlapping occurrence, scanning left to right; for example,
     * replaceLanguage("x 'LAN_i18N' y", "LAN_i18N", "ES") returns "x 'ES' y".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        // An empty pattern would match at the same index forever without advancing, so the input
        // is returned unchanged.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
        {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);

            // Resumes after the matched text, so text that was just inserted is never scanned
            // again.
            startIdx = idxOld + aOldPattern.length();
        }
        // Appends whatever follows the last match, or the whole input when there was no match.
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        // An injected connection is used as is; otherwise a pooled one is borrowed only when none
        // is held.
        if (!bSetConnection)
            try {
                if (conndbcenope == null) {
                    conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_GET_TECNOLOGY_METHOD");
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcenope != null)
                    this.refPool.freeConnection("dbcenope", "CENOPE_GET_TECNOLOGY_METHOD", conndbcenope);

            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if freeing failed, so the next openConnections borrows a fresh
            // connection.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys()
            throws GcqsQuerySystemException
    {
        try {
            Vector vResultSetAux = new Vector(1);

            Vector vQueryArgument = (Vector) vArguments.get(0);
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }
            // The id String is parsed through Double and truncated, so "42", "42.0" and "42.9" all
            // bind 42. A non-numeric String ends as code -2. The same value goes to both tree
            // walks.
            ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
            ps0.setLong(2, new Double((String) vQueryArgument.get(0)).longValue());

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_GET_TECNOLOGY");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Assigned only after executeQuery succeeds, so a failed run leaves the previous
            // Vector in place.
            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            // Any other failure, such as a NumberFormatException or a ClassCastException from the
            // argument, maps to code -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
