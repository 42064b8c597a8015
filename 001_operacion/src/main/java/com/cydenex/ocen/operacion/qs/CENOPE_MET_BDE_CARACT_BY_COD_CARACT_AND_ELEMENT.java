/*
 * Runs one parameterised query that returns each rest type id and characteristic value tied,
 * through the element's inventory sequence, to one element and one characteristic code. A caller
 * supplies one argument block through init or the three-argument execute. Each execute then closes
 * the previous statement, releases any pooled connection, prepares the statement on a pooled or
 * caller-supplied connection, binds the values and runs it. The open ResultSet is stored as a
 * named pair in vResultSet, where getResultSet and getResults read it.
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

public class CENOPE_MET_BDE_CARACT_BY_COD_CARACT_AND_ELEMENT implements IExecutorMethod {
    /**
     * Holds the error text for the SQLException thrown by prepare and closeStatements;
     * openConnections and closeConnections each reset it before appending.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once setConnection accepts a connection this stays true, and open and close then leave the
     * connection to the caller; nothing in this class sets it back to false.
     */
    private boolean bSetConnection = false;
    private PreparedStatement statement = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_BDE_CARACT_BY_COD_CARACT_AND_ELEMENT() {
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
     * Any pooled connection still held is returned first, because once the flag is set
     * closeConnections no longer releases it; a null argument changes nothing.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Reports one entry, 0, for the single query; the statement itself gets setMaxRows(0), which
     * JDBC treats as no row limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Valid only after a successful execute, since vResultSet is null until then; the ResultSet is
     * the second element of the first pair.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_BDE_CARACT_BY_COD_CARACT_AND_ELEMENT"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing the old statement also closes any ResultSet it produced, so callers must finish
     * reading the previous result before executing again.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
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
            // Assigned only after closeStatements succeeds, so a failed close leaves the earlier
            // method name and arguments in place.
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
        // Saved because closeConnections resets strError; the statement error then comes first in
        // the joined message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block is accepted, one for the single query; the values inside it
        // are checked later, in executeQuerys.
        if (vArguments.size() != 1 )
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if (!openConnections()) {
            throw new SQLException(strError);
        }

        {
            // The first placeholder takes the element sequence id and the second the
            // characteristic code; nBrowseMode sets the ResultSet type.
            statement = conndbcenope.prepareStatement("SELECT   CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO ,   CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA   FROM   CENBDE_ELEMENTOS,   CENBDE_TIPO_RESTO,   CENBDE_VALOR_CARAC_TIPO   WHERE   CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ? AND   CENBDE_VALOR_CARAC_TIPO.id_secuencial_inventario = CENBDE_ELEMENTOS.ID_SECUENCIAL_INVENTARIO AND   CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = CENBDE_TIPO_RESTO.ID_TIPO_RESTO AND   CENBDE_TIPO_RESTO.COD_CARACTERISTICA = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            statement.setMaxRows(0);
        }
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                // A connection is fetched only when none is held; closeConnections nulls the
                // field, so each execute normally takes a fresh one from the pool.
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BDE_CARACT_BY_COD_CARACT_AND_ELEMENT");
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_BDE_CARACT_BY_COD_CARACT_AND_ELEMENT", conndbcenope);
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
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // The block must hold exactly two values; any other count gives error code 1.
            if (vQueryArgument.size() != 2 )
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Each value is a String parsed as a Double and truncated to long, so "42" and "42.9"
            // both bind 42; a non-numeric string or a non-String value reaches the generic handler
            // and gives code -2.
            statement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            statement.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_BDE_CARACT_BY_COD_CARACT_AND_ELEMENT");
            // The ResultSet stays open and tied to statement until the next execute or
            // closeStatements.
            vResultSetQuery.add(1, statement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        } catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
