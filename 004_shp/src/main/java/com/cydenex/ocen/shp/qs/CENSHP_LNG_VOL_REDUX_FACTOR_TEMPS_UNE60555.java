/*
 * Serves a fixed list of nine temperatures through the query-executor interface, using a SQL
 * select on literal rows so that no table is read. A caller runs init, then one of the execute
 * overloads, then reads the rows through getResultSet or getResults. Every execute first closes
 * the previous statement and gives back the pooled connection, then opens a connection and
 * prepares the statement again. The connection comes from the shared pool under the key "dbcenshp"
 * unless setConnection supplied one; in that case the caller keeps ownership and the pool is never
 * touched.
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

public class CENSHP_LNG_VOL_REDUX_FACTOR_TEMPS_UNE60555 implements IExecutorMethod {

    /**
     * Collects messages from the latest open or close step; openConnections and closeConnections
     * reset it, so a caller saves it first when the earlier text must be kept.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once an outside connection was given; from then on openConnections and closeConnections
     * leave conndbcenshp alone.
     */
    private boolean bSetConnection = false;

    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenshp = null;

    public CENSHP_LNG_VOL_REDUX_FACTOR_TEMPS_UNE60555() {
    }

    /**
     * Only the method name and the argument blocks are kept; the user, profile and locale values
     * are not used by this executor.
     */
    public void init(String strMethod, Vector vArgumentValues,
    long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        this.vArguments  = vArgumentValues;
    }

    /**
     * Any pooled connection held so far is returned first, so switching to an outside connection
     * does not leak it; a null argument changes nothing.
     */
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

    /**
     * Valid only after a successful execute, since vResultSet stays null until then; any name
     * other than the exact query name throws error 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENSHP_LNG_VOL_REDUX_FACTOR_TEMPS_UNE60555" ))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);

        throw new NameNotFoundException(13L,strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing here also closes the ResultSet handed out by the previous run, so callers
            // must finish reading it before they execute again.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * ps0 is cleared and the connection released even when closing the statement fails; the
     * statement error text is saved before closeConnections resets strError, and both parts end up
     * in the one SQLException.
     */
    public void closeStatements() throws SQLException {
        strError = new String("");
        boolean bError = false;

        try {
            if (ps0 != null)
                ps0.close();
        }
        catch(SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() +
                                ", Error code=" + sqlex.getErrorCode() +
                                ", State=" + sqlex.getSQLState() + "\r\n";
            bError=true;
        }
        ps0 = null;
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ((bError) || (!bConnOk))
            throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block is expected, one per query; any other count fails with code
        // 6.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

        if(openConnections() == false)
            throw new SQLException(strError);

        
        // Nine literal rows from Oracle's one-row dual table, ordered by TempNum, give -180 up to
        // -140 in steps of 5; for example, TempNum 5 yields -160.
        ps0 = conndbcenshp.prepareStatement("select temperature "+
"  from ( select -180 as temperature , 1 as TempNum from dual union all "+
"  select -175 as temperature , 2 as TempNum from dual union all "+
"  select -170 as temperature , 3 as TempNum from dual union all "+
"  select -165 as temperature , 4 as TempNum from dual union all "+
"  select -160 as temperature , 5 as TempNum from dual union all "+
"  select -155 as temperature , 6 as TempNum from dual union all "+
"  select -150 as temperature , 7 as TempNum from dual union all "+
"  select -145 as temperature , 8 as TempNum from dual union all "+
"  select -140 as temperature , 9 as TempNum from dual  "+
"  )  "+
" order by TempNum", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);

    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String("");
        if (!bSetConnection) {
            try {
                    if (conndbcenshp == null)
                        conndbcenshp = refPool.getConnection("dbcenshp",
                                                            "CENSHP_LNG_VOL_REDUX_FACTOR_TEMPS_UNE60555");
            }
            catch (Exception excp) {
                strError = strError + "Msg="+excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String("");
        if (!bSetConnection) {
            try {
                    if (conndbcenshp != null)
                        refPool.freeConnection("dbcenshp", "CENSHP_LNG_VOL_REDUX_FACTOR_TEMPS_UNE60555", conndbcenshp);
            }
            catch (Exception excp) {
                strError = strError + "Msg="+excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenshp = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
                        Vector vQueryArgument = (Vector)vArguments.get(0);
            // The query has no bind parameters, so the single block must be empty; a block holding
            // one value fails with code 1.
            if (vQueryArgument.size() != 0)
                throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

            // Result layout: one outer entry per query, each a pair with the query name at index 0
            // and the ResultSet at index 1, which getResultSet reads back.
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENSHP_LNG_VOL_REDUX_FACTOR_TEMPS_UNE60555");
            vResultSetQuery.add(1,ps0.executeQuery());

            vResultSetAux.add(0,vResultSetQuery);
            // Assigned only after executeQuery succeeds; SQL errors become code -1, and any other
            // failure, such as a block that is not a Vector, becomes code -2.
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(Exception ex) {
            throw new GcqsQuerySystemException(-2L,ex.toString());
        }
    }
}
