/*
 * Joins the user-shift, shift-config, entry and shift-type tables and counts rows whose shift
 * type's COD_NODO_ASOCIADO equals a node code and whose FEC_TURNO is in a given list of dates,
 * returning one ABIERTOS count. prepare fills a PatternTemplateSQL template, writing each date as
 * a TO_DATE literal into the IN list. executeQuerys therefore binds nothing and only runs the
 * prepared text. Calls follow the same cycle: init or the argument-taking execute sets the
 * arguments, and execute closes the old statement and pooled connection. It then prepares and runs
 * the query and stores [query name, ResultSet] in a one-element Vector.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_RELA_GET_OPEN_SHIFT
        implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * When true, the connection came from setConnection and is never borrowed from or returned to
     * the pool here.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    private Pool refPool =
            Pool.getInstance();
    private Connection conndbcenope = null;
    public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,
            String strLanguage,String strCountry) {

        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        // 0 here, matching setMaxRows(0), which JDBC treats as no limit.
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Works only after a successful execute; vResultSet is null until then.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_RELA_GET_OPEN_SHIFT"))

            return(ResultSet)(((Vector)vResultSet.get(0)).get(1));


        else
            throw new NameNotFoundException(13,strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws
            GcqsQuerySystemException {

        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();

        }
        catch (GcqsQuerySystemException ex) {
            throw ex;

        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Arguments are replaced before prepare, so prepare checks the new block.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            return executeQuerys();

        }
        catch (GcqsQuerySystemException ex) {
            throw ex;

        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * ps is cleared even if closing it fails.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (ps != null)
                ps.close();

        }
        catch (SQLException sqlex) {
            strError+=("Msg=" + sqlex.getMessage()
                    + ", Error code=" + sqlex.getErrorCode()+", State="+ sqlex.getSQLState()+"\r\n");
            bError = true;
        }

        ps = null;

        // closeConnections clears strError, so the statement close message is saved and prepended.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError && bConnOk)
            return;
        throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException,
            GcqsQuerySystemException {

        // Exactly one argument block for the single query.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

        if (!openConnections())
            throw new SQLException(strError);

        Vector vQueryArgument = (Vector)vArguments.get(0);

        // The block must hold two values: the node code and the String[] of dates.
        if (vQueryArgument.size() != 2)
            throw new GcqsQuerySystemException(1,"Invalid number of arguments");

        // Tracks which value is being cast, so a ClassCastException maps to code 12 for the node
        // code or 11 for the date array.
        boolean bArrayExpected = false;

        try {
            PatternTemplateSQL ptSQL =
                new PatternTemplateSQL(
                    "SELECT"                                                  +
                "    COUNT(*) AS ABIERTOS"                                    +
                "   FROM"                                                 +
                "    CENOPE_RELA_USUARIO_TURNO A,"                         +
                "    CENOPE_RELA_CONFIG_TURNOS B,"                         +
                "    CENOPE_RELA_APUNTES C,"                               +
                "    CENOPE_RELA_TIPOS_TURNO G"                            +
                "   WHERE A.ID_RELA_APUNTES = C.ID_RELA_APUNTES"          +
                "   AND A.ID_RELA_CONFIG_TURNOS = B.ID_RELA_CONFIG_TURNOS"+
                "   AND B.ID_TIPO_TURNO = G.ID_TIPO_TURNO"                +
                "   AND G.COD_NODO_ASOCIADO = ?"                          +
                "   AND FEC_TURNO IN (? )");

            bArrayExpected = false;
            // The node code fills template argument 0, the COD_NODO_ASOCIADO comparison.
            ptSQL.setArgument(0,(String)vQueryArgument.get(0),
                1);
            bArrayExpected = true;

            // A value that is not a String[] throws here after the flag was set, so the error says
            // an array was expected.
            String[] strDatesAux = (String[])vQueryArgument.get(1);

            // An empty list is rejected with code 19 before any SQL text is built.
            if (strDatesAux.length == 0)
                throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
            String[] strDates = new String[strDatesAux.length];

            // Each date becomes an Oracle date literal for the IN list; quotes are doubled
            for (int i = 0;i < strDates.length;i ++) {
                // Example: an element ab'c becomes TO_DATE('ab''c', 'YYYY-MM-DD'); a null element
                // becomes the text null inside the quotes through String.valueOf.
                strDates[i] = "TO_DATE('"+String.valueOf(strDatesAux[i]).replace("'", "''")+"', 'YYYY-MM-DD')";
            }

            // The literal expressions fill template argument 1, the IN list.
            ptSQL.setArgumentArray(1,strDates,
                1);

            try {
                // executeQuerys binds no parameters, so the text from getCompleteForm is run as
                // produced, read-only and in the caller's browse mode.
                ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                ps.setMaxRows(0);

            }
            catch (NotEnoughArgumentsException neaex) {
                // Rewrapped so that execute reports it as code -1, like other SQL failures.
                throw new SQLException(neaex.toString());
            }

        }
        catch (ClassCastException ex) {
            // Only casts inside this block are mapped here; a wrong type for the argument block
            // itself fails earlier, outside it.
            throw new GcqsQuerySystemException(((bArrayExpected)?(11):(12)),
                    (((bArrayExpected)?"An array value":"A primitive value")+
                    " was expected"));
        }

    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        // With a supplied connection nothing is borrowed and the method always succeeds.
        if (!bSetConnection) {

            try {

                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_GET_OPEN_SHIFT");

            }
            catch (Exception excp) {
                strError+=("Msg=" + excp.getMessage()+"\r\n");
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
                    refPool.freeConnection("dbcenope","CENOPE_MET_RELA_GET_OPEN_SHIFT",conndbcenope);

            }
            catch (Exception excp) {
                strError+=("Msg=" + excp.getMessage()+"\r\n");
                bOk = false;
            }

            // Cleared even when freeing fails, so the next open borrows again.
            conndbcenope=null;
        }

        return bOk;
    }

    /**
     * Unlike prepare, this binds nothing; it only runs the prepared statement and records the
     * result.
     */
    private boolean executeQuerys() throws
            GcqsQuerySystemException {

        try {
            Vector vResultSetAux = new Vector(1);

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_RELA_GET_OPEN_SHIFT");
            // COUNT(*) without GROUP BY yields exactly one row holding the ABIERTOS count, even
            // when no rows match.
            vResultSetQuery.add(1,ps.executeQuery());

            vResultSetAux.add(0,vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;

        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1,sqlex.toString());

        }
        catch (Exception ex) {
            // Any non-SQL failure while running or storing the query is reported as code -2.
            throw new GcqsQuerySystemException(-2,ex.toString());
        }
    }

}
