/*
 * Runs one fixed, parameterized query on dbcenope that lists CENOPE_PTCC_USUARIOS_EXT rows with
 * BORRADO = 0 for an element and its ancestors. It returns the open ResultSet under the name
 * CENOPE_QRY_PTCC_GET_USUARIOS_EXT. init stores the arguments and the upper-cased user language.
 * prepare writes that language into the query text and builds the statement on a pooled or
 * caller-supplied connection, then executeQuerys binds the element id and runs it. Each execute
 * first closes the previous statement, and with it the ResultSet handed out before, and releases a
 * pooled connection.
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

public class CENOPE_MET_PTCC_GET_USUARIOS_EXT implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true, the caller-supplied connection is never fetched from or returned to the pool by
     * this class.
     */
    private boolean bSetConnection = false;
    /**
     * Upper-cased in init and written into the SQL text by prepare, not bound as a parameter.
     */
    private String strLanguageUser = null;
    private PreparedStatement preparedStatement = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_PTCC_GET_USUARIOS_EXT() {
    }

    public void init(String strMethodName, Vector vArguments, long lUserId, String strUserName, long lProfileId, String strLanguageUser, String strCountry) {
        this.strMethodName = strMethodName;
        // A null language makes init throw NullPointerException.
        this.strLanguageUser = strLanguageUser.toUpperCase();
        this.vArguments = vArguments;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // Runs before the flag is set so a pooled connection still held is returned; otherwise
            // closeConnections would skip it.
            this.closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }

    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Works only after a successful execute, since vResultSet is null before that; other names
     * throw NameNotFoundException with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_USUARIOS_EXT")) {
            return (ResultSet) ((Vector)this.vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nResultType) throws GcqsQuerySystemException {
        try {
            // Closes the last statement and releases the pooled connection before a new one is
            // prepared, which invalidates any ResultSet returned earlier.
            this.closeStatements();
            this.prepare(nResultType);
            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethodName, Vector vArguments) throws GcqsQuerySystemException {
        return this.execute(strMethodName, vArguments, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethodName, Vector vArguments, int nResultType) throws GcqsQuerySystemException {
        try {
            // A close failure is wrapped as code -1 before the new arguments are stored.
            this.closeStatements();
            this.strMethodName = strMethodName;
            this.vArguments = vArguments;
            this.prepare(nResultType);
            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults() {
        return this.vResultSet;
    }

    public void closeStatements() throws SQLException {
        this.strError = new String();
        boolean bError = false;

        try {
            if (this.preparedStatement != null) {
                this.preparedStatement.close();
            }
        } catch (SQLException sqlex) {
            this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        this.preparedStatement = null;
        // closeConnections resets strError, so the statement message is kept and joined in front
        // of the connection message.
        String strStmtError = strError;
        // The pooled connection is released even when closing the statement failed; either failure
        // ends in one SQLException.
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(this.strError);
        }
    }

    private void prepare(int nResultType) throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block is required; otherwise code 6.
        if (this.vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        } else if (!this.openConnections()) {
            throw new SQLException(this.strError);
        } else {
            // START WITH the bound id and CONNECT BY PRIOR cod_funcional_padre = cod_funcional
            // make each next row the parent of the one before, so the set holds the element and
            // its ancestors. The quoted LAN_i18N is a placeholder replaced next.
            String query = "SELECT ID_USER_EXT, NOMBRE, EMPRESA, TELEFONO, MOVIL, ID_SECUENCIAL_ELEMENTOS,   RETEN, TELEFONO_EXT, COD_EMPLEADO, EMAIL, COD_CARGO, CENBDT_TRASLATE_VIEWID('OE9', 'DES', COD_CARGO, 'LAN_i18N') AS DES_CARGO    FROM CENOPE_PTCC_USUARIOS_EXT    WHERE ID_SECUENCIAL_ELEMENTOS IN (select id_secuencial_elementos    from cenbde_elementos    start with id_secuencial_elementos = ?    connect by prior cod_funcional_padre = cod_funcional)    and borrado = 0";
            // Single quotes in the language are doubled first so it stays one SQL string literal;
            // for a language ES the call ends with 'ES'.
            query = replaceLanguage(query, "LAN_i18N", replaceLanguage(this.strLanguageUser, "'", "''"));

            this.preparedStatement = this.conndbcenope.prepareStatement(query, nResultType, ResultSet.CONCUR_READ_ONLY);
            this.preparedStatement.setMaxRows(0);
        }
    }

    /**
     * Replaces every non-overlapping match from left to right, searching only the input, so
     * inserted text is never rescanned. Example: ("a'b'c", "'", "''") appends a, '', b, '', then
     * the tail c, giving a''b''c. An empty pattern returns the input unchanged; without that check
     * indexOf would match at the same index forever.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        if (aOldPattern.equals("")) {
            return aInput;
        } else {
            StringBuffer result = new StringBuffer();
            int startIdx = 0;

            int idxOld;
            for(idxOld = 0; (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0; startIdx = idxOld + aOldPattern.length()) {
                result.append(aInput.substring(startIdx, idxOld));
                result.append(aNewPattern);
            }

            // Appends the text after the last match, or the whole input when nothing matched.
            result.append(aInput.substring(startIdx));
            return result.toString();
        }
    }

    private boolean openConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                // Reuses a connection already held instead of fetching another.
                if (this.conndbcenope == null) {
                    this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_USUARIOS_EXT");
                }
            } catch (Exception excp) {
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope != null) {
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_USUARIOS_EXT", this.conndbcenope);
                }
            } catch (Exception excp) {
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even when freeConnection failed, so the next run fetches a fresh connection.
            this.conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)this.vArguments.get(0);
            // The block must carry exactly one value, else code 1.
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            // The String value is parsed as a double and truncated toward zero, so "42.7" binds
            // 42. A non-String or unparseable value falls to the generic catch as code -2.
            this.preparedStatement.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_USUARIOS_EXT");
            vResultSetQuery.add(1, this.preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Replaced only after the query ran, so a failed run leaves the earlier vector, whose
            // ResultSet closeStatements already closed.
            this.vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
