/*
 * Returns a fixed grid of factors as one SQL select over literal rows, exposed through the same
 * query-executor calls: init, then an execute overload, then getResultSet or getResults. Every
 * execute closes the previous statement, returns or keeps the connection, prepares the statement
 * again and runs it, then stores the open ResultSet under the query name. Connections come from
 * the shared pool under "dbcenshp" unless setConnection gave one, which then stays with the
 * caller. The grid has 15 rows and 18 columns, in two groups of nine named K1 and K2.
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

public class CENSHP_LNG_VOL_REDUX_FACTOR_UNE60555 implements IExecutorMethod {

    /**
     * Error text of the latest open or close; openConnections and closeConnections each start it
     * empty.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Set by setConnection; while it is true, the pool is neither asked for a connection nor given
     * one back.
     */
    private boolean bSetConnection = false;

    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenshp = null;

    public CENSHP_LNG_VOL_REDUX_FACTOR_UNE60555() {
    }

    /**
     * Stores only the method name and the argument blocks; the user id, name, profile and locale
     * are ignored here.
     */
    public void init(String strMethod, Vector vArgumentValues,
    long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        this.vArguments  = vArgumentValues;
    }

    /**
     * Releases a pooled connection before adopting the given one; once it is adopted,
     * closeStatements no longer frees it and the caller must close it.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenshp = conn;
            bSetConnection = true;
        }
    }

    /**
     * A single 0 entry, one value for the one query here.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * vResultSet.get(0) is the pair stored by executeQuerys, and index 1 of that pair is the
     * ResultSet; before any successful execute, vResultSet is still null.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENSHP_LNG_VOL_REDUX_FACTOR_UNE60555" ))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);

        throw new NameNotFoundException(13L,strQueryName);
    }

    /**
     * Runs with the arguments from init in forward-only mode, so the rows can be read once, from
     * front to back.
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Order matters: the old statement and connection are closed before prepare opens new ones; an
     * SQLException from either step is wrapped as code -1, while a GcqsQuerySystemException passes
     * through unchanged.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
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
            // Closing runs before the new method name and arguments are stored, so if closing
            // fails the fields keep their old values.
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
     * Closes ps0, which under JDBC also closes the ResultSet from the last run, then releases the
     * connection; ps0 becomes null even if the close failed.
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
        // closeConnections clears strError, so the statement message is kept aside and put in
        // front of the connection message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ((bError) || (!bConnOk))
            throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // One argument block per query; with this single query, any size other than 1 is rejected
        // with code 6.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

        // On a pool failure strError holds the message, and the SQLException built from it reaches
        // the caller as code -1.
        if(openConnections() == false)
            throw new SQLException(strError);

        
        // Fifteen literal rows from Oracle's dual table, each giving FactorK1T1 to FactorK1T9 and
        // FactorK2T1 to FactorK2T9; each group has nine columns, the same count as the rows the
        // temperature query returns. NumOrder fixes the row order but is not selected, so rows
        // come back as 1 to 15. For example, column FactorK2T9 runs from -0.00007 in row 1 to
        // 0.00534 in row 15, and row 15 has FactorK1T1 0.00116.
        ps0 = conndbcenshp.prepareStatement("select FactorK1T1 , "+
"  FactorK1T2 , "+
"  FactorK1T3 , "+
"  FactorK1T4 , "+
"  FactorK1T5 , "+
"  FactorK1T6 , "+
"  FactorK1T7 , "+
"  FactorK1T8 , "+
"  FactorK1T9 , "+
"  FactorK2T1 , "+
"  FactorK2T2 , "+
"  FactorK2T3 , "+
"  FactorK2T4 , "+
"  FactorK2T5 , "+
"  FactorK2T6 , "+
"  FactorK2T7 , "+
"  FactorK2T8 , "+
"  FactorK2T9 "+
"  from ( "+
"  select -0.00001 as FactorK1T1 , -0.00001 as FactorK1T2 , -0.00001 as FactorK1T3 , -0.00001 as FactorK1T4 , -0.00001 as FactorK1T5 , -0.00001 as FactorK1T6 , -0.00001 as FactorK1T7 , 0.00001 as FactorK1T8 , -0.00001 as FactorK1T9 , 0 as FactorK2T1 , -0.00001 as FactorK2T2 , -0.00001 as FactorK2T3 , -0.00001 as FactorK2T4 , -0.00002 as FactorK2T5 , -0.00003 as FactorK2T6 , -0.00004 as FactorK2T7 , -0.00005 as FactorK2T8 , -0.00007 as FactorK2T9 , 1 as NumOrder from dual union all  "+
" \tselect 0.00013 as FactorK1T1 , 0.00015 as FactorK1T2 , 0.00016 as FactorK1T3 , 0.00018 as FactorK1T4 , 0.00021 as FactorK1T5 , 0.00024 as FactorK1T6 , 0.00028 as FactorK1T7 , 0.00033 as FactorK1T8 , 0.00038 as FactorK1T9 , 0.00011 as FactorK2T1 , 0.00015 as FactorK2T2 , 0.00021 as FactorK2T3 , 0.00029 as FactorK2T4 , 0.00046 as FactorK2T5 , 0.00068 as FactorK2T6 , 0.00091 as FactorK2T7 , 0.00121 as FactorK2T8 , 0.0016 as FactorK2T9 , 2 as NumOrder from dual union all  "+
" \tselect 0.00025 as FactorK1T1 , 0.00029 as FactorK1T2 , 0.00033 as FactorK1T3 , 0.00037 as FactorK1T4 , 0.00041 as FactorK1T5 , 0.00047 as FactorK1T6 , 0.00056 as FactorK1T7 , 0.00066 as FactorK1T8 , 0.00076 as FactorK1T9 , 0.00026 as FactorK2T1 , 0.00032 as FactorK2T2 , 0.00039 as FactorK2T3 , 0.00053 as FactorK2T4 , 0.00067 as FactorK2T5 , 0.00084 as FactorK2T6 , 0.00105 as FactorK2T7 , 0.00134 as FactorK2T8 , 0.0018 as FactorK2T9 , 3 as NumOrder from dual union all  "+
" \tselect 0.00037 as FactorK1T1 , 0.00041 as FactorK1T2 , 0.00045 as FactorK1T3 , 0.00051 as FactorK1T4 , 0.00058 as FactorK1T5 , 0.00067 as FactorK1T6 , 0.00076 as FactorK1T7 , 0.00087 as FactorK1T8 , 0.00101 as FactorK1T9 , 0.00040 as FactorK2T1 , 0.00047 as FactorK2T2 , 0.00057 as FactorK2T3 , 0.00071 as FactorK2T4 , 0.00088 as FactorK2T5 , 0.00113 as FactorK2T6 , 0.00139 as FactorK2T7 , 0.00176 as FactorK2T8 , 0.00222 as FactorK2T9 , 4 as NumOrder from dual union all  "+
" \tselect 0.00047 as FactorK1T1 , 0.00052 as FactorK1T2 , 0.00059 as FactorK1T3 , 0.00067 as FactorK1T4 , 0.00076 as FactorK1T5 , 0.00086 as FactorK1T6 , 0.00098 as FactorK1T7 , 0.00110 as FactorK1T8 , 0.00130 as FactorK1T9 , 0.00056 as FactorK2T1 , 0.00062 as FactorK2T2 , 0.00071 as FactorK2T3 , 0.00086 as FactorK2T4 , 0.00106 as FactorK2T5 , 0.00133 as FactorK2T6 , 0.00162 as FactorK2T7 , 0.00203 as FactorK2T8 , 0.00245 as FactorK2T9 , 5 as NumOrder from dual union all "+
" \tselect 0.00055 as FactorK1T1 , 0.00062 as FactorK1T2 , 0.00070 as FactorK1T3 , 0.00079 as FactorK1T4 , 0.00089 as FactorK1T5 , 0.00100 as FactorK1T6 , 0.00113 as FactorK1T7 , 0.00129 as FactorK1T8 , 0.00145 as FactorK1T9 , 0.00067 as FactorK2T1 , 0.00076 as FactorK2T2 , 0.00087 as FactorK2T3 , 0.00101 as FactorK2T4 , 0.00116 as FactorK2T5 , 0.00148 as FactorK2T6 , 0.00185 as FactorK2T7 , 0.00226 as FactorK2T8 , 0.00279 as FactorK2T9 , 6 as NumOrder from dual union all  "+
" \tselect 0.00064 as FactorK1T1 , 0.00072 as FactorK1T2 , 0.00081 as FactorK1T3 , 0.00090 as FactorK1T4 , 0.00101 as FactorK1T5 , 0.00117 as FactorK1T6 , 0.00132 as FactorK1T7 , 0.00152 as FactorK1T8 , 0.00171 as FactorK1T9 , 0.00078 as FactorK2T1 , 0.00090 as FactorK2T2 , 0.00101 as FactorK2T3 , 0.00116 as FactorK2T4 , 0.00127 as FactorK2T5 , 0.00165 as FactorK2T6 , 0.00209 as FactorK2T7 , 0.00251 as FactorK2T8 , 0.00313 as FactorK2T9 , 7 as NumOrder from dual union all  "+
" \tselect 0.00072 as FactorK1T1 , 0.00082 as FactorK1T2 , 0.00092 as FactorK1T3 , 0.00102 as FactorK1T4 , 0.00115 as FactorK1T5 , 0.00133 as FactorK1T6 , 0.00153 as FactorK1T7 , 0.00168 as FactorK1T8 , 0.00184 as FactorK1T9 , 0.00088 as FactorK2T1 , 0.00103 as FactorK2T2 , 0.00115 as FactorK2T3 , 0.00130 as FactorK2T4 , 0.00142 as FactorK2T5 , 0.00185 as FactorK2T6 , 0.00233 as FactorK2T7 , 0.00281 as FactorK2T8 , 0.00349 as FactorK2T9 , 8 as NumOrder from dual union all  "+
" \tselect 0.00081 as FactorK1T1 , 0.00092 as FactorK1T2 , 0.00104 as FactorK1T3 , 0.00116 as FactorK1T4 , 0.00130 as FactorK1T5 , 0.00147 as FactorK1T6 , 0.00166 as FactorK1T7 , 0.00187 as FactorK1T8 , 0.00213 as FactorK1T9 , 0.00098 as FactorK2T1 , 0.00113 as FactorK2T2 , 0.00127 as FactorK2T3 , 0.00145 as FactorK2T4 , 0.00160 as FactorK2T5 , 0.00206 as FactorK2T6 , 0.00258 as FactorK2T7 , 0.00311 as FactorK2T8 , 0.00374 as FactorK2T9 , 9 as NumOrder from dual union all  "+
" \tselect 0.00088 as FactorK1T1 , 0.00100 as FactorK1T2 , 0.00112 as FactorK1T3 , 0.00125 as FactorK1T4 , 0.00141 as FactorK1T5 , 0.00158 as FactorK1T6 , 0.00178 as FactorK1T7 , 0.00200 as FactorK1T8 , 0.00227 as FactorK1T9 , 0.00107 as FactorK2T1 , 0.00122 as FactorK2T2 , 0.00138 as FactorK2T3 , 0.00161 as FactorK2T4 , 0.00189 as FactorK2T5 , 0.00228 as FactorK2T6 , 0.00273 as FactorK2T7 , 0.00329 as FactorK2T8 , 0.00397 as FactorK2T9 , 10 as NumOrder from dual union all  "+
" \tselect 0.00095 as FactorK1T1 , 0.00107 as FactorK1T2 , 0.00119 as FactorK1T3 , 0.00133 as FactorK1T4 , 0.00150 as FactorK1T5 , 0.00168 as FactorK1T6 , 0.00189 as FactorK1T7 , 0.00213 as FactorK1T8 , 0.00241 as FactorK1T9 , 0.00115 as FactorK2T1 , 0.00131 as FactorK2T2 , 0.00150 as FactorK2T3 , 0.00174 as FactorK2T4 , 0.00204 as FactorK2T5 , 0.00244 as FactorK2T6 , 0.00292 as FactorK2T7 , 0.00348 as FactorK2T8 , 0.00419 as FactorK2T9 , 11 as NumOrder from dual union all  "+
" \tselect 0.00101 as FactorK1T1 , 0.00113 as FactorK1T2 , 0.00126 as FactorK1T3 , 0.00141 as FactorK1T4 , 0.00158 as FactorK1T5 , 0.00178 as FactorK1T6 , 0.00199 as FactorK1T7 , 0.00224 as FactorK1T8 , 0.00253 as FactorK1T9 , 0.00122 as FactorK2T1 , 0.00140 as FactorK2T2 , 0.00161 as FactorK2T3 , 0.00187 as FactorK2T4 , 0.00219 as FactorK2T5 , 0.00260 as FactorK2T6 , 0.00310 as FactorK2T7 , 0.00371 as FactorK2T8 , 0.00446 as FactorK2T9 , 12 as NumOrder from dual union all  "+
" \tselect 0.00106 as FactorK1T1 , 0.00118 as FactorK1T2 , 0.00132 as FactorK1T3 , 0.00147 as FactorK1T4 , 0.00164 as FactorK1T5 , 0.00184 as FactorK1T6 , 0.00206 as FactorK1T7 , 0.00232 as FactorK1T8 , 0.00262 as FactorK1T9 , 0.00131 as FactorK2T1 , 0.00150 as FactorK2T2 , 0.00172 as FactorK2T3 , 0.00199 as FactorK2T4 , 0.00233 as FactorK2T5 , 0.00277 as FactorK2T6 , 0.00331 as FactorK2T7 , 0.00395 as FactorK2T8 , 0.00474 as FactorK2T9 , 13 as NumOrder from dual union all  "+
" \tselect 0.00111 as FactorK1T1 , 0.00123 as FactorK1T2 , 0.00137 as FactorK1T3 , 0.00154 as FactorK1T4 , 0.00172 as FactorK1T5 , 0.00192 as FactorK1T6 , 0.00215 as FactorK1T7 , 0.00242 as FactorK1T8 , 0.00273 as FactorK1T9 , 0.00138 as FactorK2T1 , 0.00159 as FactorK2T2 , 0.00183 as FactorK2T3 , 0.00212 as FactorK2T4 , 0.00248 as FactorK2T5 , 0.00295 as FactorK2T6 , 0.00351 as FactorK2T7 , 0.00419 as FactorK2T8 , 0.00503 as FactorK2T9 , 14 as NumOrder from dual union all  "+
" \tselect 0.00116 as FactorK1T1 , 0.00129 as FactorK1T2 , 0.00143 as FactorK1T3 , 0.00160 as FactorK1T4 , 0.00179 as FactorK1T5 , 0.00200 as FactorK1T6 , 0.00224 as FactorK1T7 , 0.00251 as FactorK1T8 , 0.00283 as FactorK1T9 , 0.00147 as FactorK2T1 , 0.00168 as FactorK2T2 , 0.00193 as FactorK2T3 , 0.00224 as FactorK2T4 , 0.00263 as FactorK2T5 , 0.00312 as FactorK2T6 , 0.00372 as FactorK2T7 , 0.00445 as FactorK2T8 , 0.00534 as FactorK2T9 , 15 as NumOrder from dual  "+
"  ) "+
"order by NumOrder", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // A max-rows value of zero means no limit in JDBC, so all 15 rows are returned.
        ps0.setMaxRows(0);

    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String("");
        // A connection is fetched only when it is pool-owned and none is held yet.
        if (!bSetConnection) {
            try {
                    if (conndbcenshp == null)
                        conndbcenshp = refPool.getConnection("dbcenshp",
                                                            "CENSHP_LNG_VOL_REDUX_FACTOR_UNE60555");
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
        // An outside connection is left open and still referenced; only a pooled one is handed
        // back and dropped.
        if (!bSetConnection) {
            try {
                    if (conndbcenshp != null)
                        refPool.freeConnection("dbcenshp", "CENSHP_LNG_VOL_REDUX_FACTOR_UNE60555", conndbcenshp);
            }
            catch (Exception excp) {
                strError = strError + "Msg="+excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if freeing failed, so the next open asks the pool for a new connection.
            conndbcenshp = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
                        Vector vQueryArgument = (Vector)vArguments.get(0);
            // The select takes no parameters, so the block must be an empty Vector; otherwise the
            // call fails with code 1.
            if (vQueryArgument.size() != 0)
                throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

            // Index 0 holds the query name and index 1 the live ResultSet; getResults hands out
            // this structure directly, and the ResultSet stays usable only until the next execute
            // or closeStatements.
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENSHP_LNG_VOL_REDUX_FACTOR_UNE60555");
            vResultSetQuery.add(1,ps0.executeQuery());

            vResultSetAux.add(0,vResultSetQuery);
            // Replaced only on success; SQL failures map to code -1, and other exceptions, such as
            // a block that is not a Vector, map to code -2.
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
