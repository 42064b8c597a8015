/*
 * Fetches CENSHP_DATOS_PI rows for one COD_CARGA whose F_LNG_BOIL is in a caller-supplied list,
 * ordered by F_MEDIA then FECHA_LECTURA. The argument block holds a string code and a String
 * array. Prepare validates both, builds a statement with one placeholder per array element and
 * binds every value. So, unlike its sibling executors, executeQuerys only runs the query. The open
 * ResultSet is stored as a [name, ResultSet] pair under the label
 * "CENSHP_LOAD_LNG_BOILOFF_COMPONENT", which getResultSet also requires. Connection ownership
 * follows setConnection in the same way as the other executors.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_LOAD_BOILOFF_COMPONENT implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;

    /**
     * When true, a caller-supplied connection is in use and is never returned to the pool by this
     * class.
     */
    private boolean bSetConnection = false;

    private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenshp = null;

    public CENSHP_LOAD_BOILOFF_COMPONENT() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenshp = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // The accepted name is the label written in executeQuerys, not the class name, so callers
        // must ask for "CENSHP_LOAD_LNG_BOILOFF_COMPONENT".
        if (strQueryName.equals("CENSHP_LOAD_LNG_BOILOFF_COMPONENT"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing first drops the previous statement and connection. Because prepare now also binds
     * parameters, argument errors surface from prepare, not from executeQuerys.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Saves the statement's error text before closeConnections resets strError, then combines both
     * into one SQLException; ps0 is nulled regardless.
     */
    public void closeStatements() throws SQLException {
        strError = new String();

        boolean bError = false;

        try {
            if (ps0 != null)
                ps0.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block is expected; other counts raise code 6 before a connection is
        // opened.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        if (!openConnections())
            throw new SQLException(strError);

        Vector vQueryArgument = null;

        vQueryArgument = (Vector) vArguments.get(0);

        // The block must hold exactly two entries, the load code and the flag array, or code 1 is
        // raised.
        if (vQueryArgument.size() != 2)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");

        // Records which cast is in progress so the ClassCastException handler can report code 12
        // (single value expected) for entry 0 or code 11 (array expected) for entry 1.
        boolean bArrayExpected = false;

        try {
            // argument #0 is a single value, argument #1 is an array for the IN list
            bArrayExpected = false;
            String strCodCarga = (String) vQueryArgument.get(0);
            bArrayExpected = true;
            String[] astrLngBoil = (String[]) vQueryArgument.get(1);
            // An empty array would produce "IN (  )", which is not valid SQL, so it is rejected up
            // front with code 19.
            if (astrLngBoil.length == 0)
                throw new GcqsQuerySystemException(19, "Empty arrays not allowed");

            // One placeholder per element, comma-separated; three flags give "? , ? , ?".
            StringBuffer sbInList = new StringBuffer();
            for (int i = 0; i < astrLngBoil.length; i++) {
                if (i > 0)
                    sbInList.append(" , ");
                sbInList.append('?');
            }

            // Only placeholders are spliced into the SQL text, and every value is bound below.
            // Parameter 1 is the load code and flags occupy 2 to n+1, so with three flags the
            // statement has four parameters.
            ps0 = conndbcenshp.prepareStatement("SELECT ID_PI , F_LNG_BOIL , FECHA_LECTURA , COD_COMP , DES_COMP , F_MEDIA , VALOR , OPTIMIST_LOCK   FROM CENSHP_DATOS_PI   WHERE COD_CARGA = ? AND   \t F_LNG_BOIL IN ( " + sbInList.toString() + " )   ORDER BY F_MEDIA , FECHA_LECTURA", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps0.setMaxRows(0);
            ps0.setString(1, strCodCarga);
            // The offset is 2 because index 1 is taken by COD_CARGA; flag i binds at i + 2.
            for (int i = 0; i < astrLngBoil.length; i++)
                ps0.setString(i + 2, astrLngBoil[i]);
        } catch (ClassCastException ex) {
            // Only cast errors are mapped here; the code-19 exception thrown inside the try is not
            // a ClassCastException and propagates unchanged.
            throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    /**
     * Takes a pooled connection only when none is held and no caller connection is set; on failure
     * it returns false and leaves the message in strError.
     */
    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenshp == null)
                    conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_LOAD_BOILOFF_COMPONENT");
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * Returns true with nothing done while a caller connection is set; otherwise it frees the
     * pooled connection and nulls the field even if freeing throws.
     */
    private boolean closeConnections() {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenshp != null)
                    refPool.freeConnection("dbcenshp", "CENSHP_LOAD_BOILOFF_COMPONENT", conndbcenshp);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenshp = null;
        }

        return bOk;
    }

    /**
     * All parameters are already bound by prepare, so this only runs the query. The pair is
     * assigned to vResultSet after success, leaving any earlier value in place on failure.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);

            Vector vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0, "CENSHP_LOAD_LNG_BOILOFF_COMPONENT");
            vResultSetQuery.add(1, ps0.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            // SQL errors map to -1 and any other exception to -2.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
