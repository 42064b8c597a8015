/*
 * Runs one fixed SELECT over CENOPE_PDP_PRESUPUESTOS, filtered by four numeric arguments, through
 * the IExecutorMethod contract. Arguments come from init or from the execute overloads. Each
 * execute first calls closeStatements, which closes the previous statement and releases any pooled
 * connection. prepare then checks the argument block, opens a connection and prepares the SQL, and
 * executeQuerys binds the values and runs the query. The ResultSet is held in vResultSet and read
 * back by query name with getResultSet, while the connection comes from the "dbcenope" pool unless
 * setConnection supplied one.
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

public class CENOPE_MET_PDP_GET_PDP_BY_ESTADOS_AND_DERIVACION implements IExecutorMethod {

    /**
     * Error text for the latest open or close step; openConnections and closeConnections each
     * reset it on entry, and prepare and closeStatements turn it into an SQLException message.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once setConnection has set this, openConnections and closeConnections skip the pool entirely
     * and leave the supplied connection to its caller.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_PDP_GET_PDP_BY_ESTADOS_AND_DERIVACION() {
    }

    public void init(String strMethod, Vector vArgumentValues,
                     long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        // strLanguage must not be null; the uppercased value is what prepare substitutes for
        // LAN_i18N.
        this.strLanguageUser = strLanguage.toUpperCase();
        this.vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // At this point bSetConnection is still false, so a pooled connection kept from an
            // earlier execute goes back to the pool before the caller's connection takes its
            // place.
            closeConnections();
            this.conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PDP_GET_PDP_BY_ESTADOS_AND_DERIVACION")) {
            // Needs a prior successful execute, which leaves vResultSet shaped as [[name,
            // ResultSet]]; the ResultSet is slot 1 of the first inner vector, and any other name
            // gives error 13.
            return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing the old statement also closes its ResultSet under JDBC, so results from an
            // earlier call must be read before executing again.
            closeStatements();
            // nBrowseMode becomes the result set type given to prepareStatement, always with
            // read-only concurrency.
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException gqex) {
            throw gqex;
        } catch (SQLException sqlex) {
            // SQLExceptions from closing or preparing become error -1, while query-system errors
            // pass through unchanged.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            // The method name and arguments are replaced only after closeStatements succeeds, so
            // if it throws, the previous ones stay in place.
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException gqex) {
            throw gqex;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        this.strError = new String();
        boolean bError = false;

        try {
            if (this.ps != null) {
                this.ps.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        ps = null;

        // closeConnections resets strError, so the statement-close message is saved here and put
        // in front of any connection-close message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError == false && bConnOk) {
            return;
        } else {
            // ps is already null here, so a retry after this failure does not try to close the
            // same statement again.
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // vArguments must hold exactly one block: the argument vector for this class's single
        // query.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        if (openConnections() == false) {
            throw new SQLException(strError);
        }

        String sQuery = "SELECT    *   FROM    CENOPE_PDP_PRESUPUESTOS PRESUPUESTOS   WHERE    PRESUPUESTOS.ID_ESTADO IN (? )    AND PRESUPUESTOS.ID_SECUENCIAL_ELEMENTOS = ?    AND PRESUPUESTOS.ANIO = ?    AND PRESUPUESTOS.ID_TIPO_PDP = ?    AND NVL(PRESUPUESTOS.BORRADO, 0) = 0";
        sQuery = replaceLanguage(sQuery, "LAN_i18N", this.strLanguageUser);
        this.ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
    }

    // Replaces every occurrence of aOldPattern in aInput with aNewPattern.
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern would always be found at startIdx, so without this check the loop below
        // would never advance.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // For example "a LAN_i18N b" with "ES" gives "a ES b"; the search resumes after each
        // match, so replacement text is never rescanned.
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    private boolean openConnections() {
        boolean bOk = true;
        this.strError = new String();

        if (bSetConnection == false) {
            try {
                if (this.conndbcenope == null) {
                    // A connection already held is reused; the pool is asked only when none is
                    // held.
                    this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PDP_GET_PDP_BY_ESTADOS_AND_DERIVACION");
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        this.strError = new String();

        if (bSetConnection == false) {
            try {
                if (this.conndbcenope != null) {
                    // Runs only for pooled connections; the reference is cleared below even if
                    // freeing failed.
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PDP_GET_PDP_BY_ESTADOS_AND_DERIVACION", this.conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            // Element 0 must itself be a Vector; anything else raises ClassCastException, reported
            // as error -2.
            Vector vQueryArgument = (Vector) vArguments.get(0);

            // Error 1 reaches the caller unchanged through the second catch below instead of
            // becoming -2.
            if (vQueryArgument.size() != 4) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            // Elements 0 to 3 fill placeholders 1 to 4. Each is a numeric string parsed as double
            // and truncated toward zero: "2024" gives 2024 and "12.9" gives 12. Non-numeric, null
            // or non-String values surface as error -2.
            this.ps.setLong(1,
                            new Double(
                            (String) vQueryArgument.get(0)).longValue());
            this.ps.setLong(2,
                            new Double(
                            (String) vQueryArgument.get(1)).longValue());
            this.ps.setLong(3,
                            new Double(
                            (String) vQueryArgument.get(2)).longValue());
            this.ps.setLong(4,
                            new Double(
                            (String) vQueryArgument.get(3)).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PDP_GET_PDP_BY_ESTADOS_AND_DERIVACION");
            // Stored as [[query name, ResultSet]], the shape getResultSet reads; vResultSet is
            // replaced only after the query succeeds.
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            this.vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException gqex) {
            throw gqex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
