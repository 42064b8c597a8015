/*
 * Runs one query that returns rest type ids and characteristic values for a list of rest types
 * within a single element, matched through the element's inventory sequence. The argument block
 * holds a String array of rest type ids and one element id String. prepare checks both, builds an
 * IN list with one placeholder per array entry and binds every value as a string, so executeQuerys
 * only runs the statement. Each execute first closes the previous statement and any pooled
 * connection, then prepares and runs. The named ResultSet is kept in vResultSet for getResultSet.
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

public class CENOPE_MET_BDE_CARACT_BY_TIPO_RESTO implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Becomes true once setConnection takes a caller's connection; from then on open and close
     * never touch the pool, and nothing here resets it.
     */
    private boolean bSetConnection = false;
    private PreparedStatement statement = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_BDE_CARACT_BY_TIPO_RESTO() {
    }

    public void init(String strMethod, 
                     Vector vArgumentValues, 
                     long lUserId, 
                     String strUserName, 
                     long lProfileId, 
                     String strLanguage, 
                     String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * A pooled connection still held is released before the caller's replaces it; after the flag
     * is set, closeConnections would skip it.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Needs a prior successful execute, because vResultSet is null until one stores the pair.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_BDE_CARACT_BY_TIPO_RESTO"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing the old statement also closes its ResultSet, so the previous result must be
            // read before executing again.
            closeStatements();
            prepare(nBrowseMode);
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
        return executeQuerys();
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
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
        return executeQuerys();
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * The statement is dropped even if close fails, then a pooled connection is released.
     */
    public void closeStatements() throws SQLException {
        strError = new String();

        boolean bError = false;

        try {
            if (statement != null) {
                statement.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        statement = null;
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Thrown only after both the statement close and the connection release have run, so a
        // statement failure does not stop the release.
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        Vector vQueryArgument = null;

        if (vArguments.size() != 1 )
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        // The pooled connection taken here stays held if the checks below throw, until the next
        // execute or closeStatements releases it.
        if (!openConnections()) {
            throw new SQLException(strError);
        }

        {
            vQueryArgument = (Vector)vArguments.get(0);
            // Exactly two values are required; any other count gives code 1.
            if (vQueryArgument.size() != 2)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Set true before the array cast and false before the scalar cast, so a
            // ClassCastException reports which value had the wrong type: 11 for the array, 12 for
            // the element id.
            boolean bArrayExpected = false;
            try {
                String[] astrTiposResto = null;
                String strElemento = null;
                // Runs once; it only groups the casts and checks.
                do {
                    bArrayExpected = true;
                    astrTiposResto = (String[])vQueryArgument.get(0);
                    // An empty array would leave the IN list with no placeholders, so it is
                    // rejected with code 19.
                    if (astrTiposResto.length == 0)
                        throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
                    bArrayExpected = false;
                    strElemento = (String)vQueryArgument.get(1);
                } while (false);
                // For the array {"3","7"} the list becomes "?, ?", giving three placeholders in
                // all, with the element id last.
                statement = conndbcenope.prepareStatement("SELECT CARAC.ID_TIPO_RESTO , CARAC.VALOR_CARACTERISTICA   FROM CENBDE_VALOR_CARAC_TIPO CARAC , CENBDE_ELEMENTOS ELEM   WHERE CARAC.ID_TIPO_RESTO IN ( " + placeholders(astrTiposResto.length) + " )    AND ELEM.ID_SECUENCIAL_ELEMENTOS = ?    AND CARAC.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                int nIndex = 1;
                for (int i = 0; i < astrTiposResto.length; i++)
                    statement.setString(nIndex++, astrTiposResto[i]);
                // After the loop nIndex equals the array length plus one, which is the element
                // id's position; in the example above it is 3.
                statement.setString(nIndex, strElemento);
                statement.setMaxRows(0);
            } catch (ClassCastException ex) {
                throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
            }
        }
    }

    /**
     * Returns nCount question marks separated by ", ", for example 3 gives "?, ?, ?" and 0 gives
     * an empty string.
     */
    private static String placeholders(int nCount) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < nCount; i++) {
            if (i > 0)
                sb.append(", ");
            sb.append('?');
        }
        return sb.toString();
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BDE_CARACT_BY_TIPO_RESTO");
            } catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_BDE_CARACT_BY_TIPO_RESTO", conndbcenope);
            } catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetQuery = null;
            Vector vResultSetAux = new Vector(1);
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_BDE_CARACT_BY_TIPO_RESTO");
            // The values were bound in prepare; the ResultSet stays open until the next execute or
            // closeStatements.
            vResultSetQuery.add(1, statement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        } catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
