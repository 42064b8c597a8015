/*
 * Finds the highest suffix among unavailability codes that match a LIKE pattern in the pooled
 * dbcenope database, for a query-system caller. The caller supplies one argument block that holds
 * one pattern string. execute closes any previous statement and pooled connection, prepares the
 * single query on a supplied or pooled connection, binds the pattern and stores a [name,
 * ResultSet] pair, which getResultSet returns by name. Connection handling, error codes and close
 * order follow the same scheme as CENOPE_MET_INGE_INDISP_MSG.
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

public class CENOPE_MET_INGE_INDISP_SEQ
    implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True after setConnection has supplied a connection; the pool is then used neither to fetch
     * nor to release it.
     */
    private boolean bSetConnection = false;
    private PreparedStatement
    psSequence = null;
    private Pool refPool = Pool.getInstance();
    private Connection
    conndbcenope = null;

    public CENOPE_MET_INGE_INDISP_SEQ() {
    }

    /**
     * Only the method name and argument blocks are kept; the user and locale values are ignored.
     */
    public void init(String strMethod,
                     Vector vArgumentValues,
                     long   lUserId,
                     String strUserName,
                     long   lProfileId,
                     String strLanguage,
                     String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Accepts only a non-null connection. A previously pooled connection is returned first, and
     * the supplied one is then used for every later run.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            this.conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Holds a single zero entry, matching the single query.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Valid only after a successful execute; any other name raises error 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_INGE_INDISP_SEQ"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L,strQueryName);
    }

    public  boolean execute()
    throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public  boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException {
        try {
            // Closes the old statement, and with it its ResultSet, and returns a pooled connection
            // before prepare takes a new one.
            this.closeStatements();
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public  boolean execute(String strMethod, Vector vArgumentsParam)
    throws GcqsQuerySystemException {
        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Works like execute(int) but first replaces the method name and argument block, after the
     * close has succeeded.
     */
    public  boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    throws GcqsQuerySystemException {
        try {
            this.closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults() {
        return this.vResultSet;
    }

    public void closeStatements()
    throws SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (psSequence != null)
                psSequence.close();
        }
        catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psSequence = null;
        // closeConnections resets strError, so the statement-close messages are kept and placed in
        // front of any connection message before the combined SQLException is thrown.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if ((bError) || !(bConnOk))
            throw new SQLException(strError);

    }

    private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block is required, or error 6 is raised before any connection is
        // opened.
        if (this.vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if (!this.openConnections())
            throw new SQLException(strError);

//      CENOPE_QRY_INGE_INDISP_SEQ
        String sQuerySequence = "SELECT NVL(MAX(SUBSTR(COD_INDISP,7,10)),0) AS \"SEQUENCE\" " +
                "FROM CENOPE_INGE_INDISP " +
                "WHERE COD_INDISP LIKE ?";
        // SUBSTR takes up to 10 characters from position 7 of each matching code, MAX compares
        // these as text, and NVL gives 0 when no row matches. With pattern ABCDEF% and codes
        // ABCDEF0041 and ABCDEF0042, the result is 0042.
        this.psSequence = this.conndbcenope.prepareStatement(sQuerySequence, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.psSequence.setMaxRows(0);
    }

    /**
     * Fetches a pool connection only when none was supplied and none is held; a failure is
     * recorded in strError and returns false.
     */
    private boolean openConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope == null)
                    this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_INGE_INDISP_SEQ");
            }
            catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * Frees a pooled connection and clears the field even if freeing it fails; a supplied
     * connection stays open and kept.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope != null)
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_INDISP_SEQ", this.conndbcenope);
            }
            catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            this.conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys()
    throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);

            Vector vQueryArgument = (Vector)this.vArguments.get(0);
            // The block must hold exactly one String, which is used unchanged as the LIKE pattern,
            // so the caller supplies any wildcards. A wrong size raises error 1 and a non-String
            // element raises error -2.
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            this.psSequence.setString(1, (String)vQueryArgument.get(0));
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INGE_INDISP_SEQ");
            vResultSetQuery.add(1, this.psSequence.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Published only once the query has run, so a failure never leaves a partly built
            // result list.
            this.vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
