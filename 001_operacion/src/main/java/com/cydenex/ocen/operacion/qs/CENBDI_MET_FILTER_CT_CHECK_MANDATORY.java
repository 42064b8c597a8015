/*
 * Selects id_decod_ct_def values from cenbdt_tabla_decod_ct_def joined to
 * cenbde_filtro_carac_tipo, filtered on b_obligatory, cod_tabla and id_tipo_resto, and excludes a
 * list of id_tipo_resto_asoc values. Calls follow the same cycle as the other executor methods:
 * init or the argument-taking execute supplies one block of four values. execute closes earlier
 * work, prepare checks the block and builds the SQL text through PatternTemplateSQL, and
 * executeQuerys runs it and stores the result set under one query name. All argument checks happen
 * in prepare, and the fourth value is a String array rather than a String.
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

public class CENBDI_MET_FILTER_CT_CHECK_MANDATORY implements IExecutorMethod {
private String strError = null;
private String strMethodName = null;
/**
 * Must hold one block of four values: three Strings followed by a non-empty String[], for example
 * [["x", "y", "z", {"p", "q"}]].
 */
private Vector vArguments = null;
private Vector vResultSet = null;
/**
 * Once true, after setConnection, open and close skip the pool, and the supplied connection is
 * never released here.
 */
private boolean bSetConnection = false;
private PreparedStatement ps0 = null;
private Pool refPool = Pool.getInstance();
private Connection conndbcenbdi = null;

public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage
                    , String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
}

/**
 * Returns any pooled connection before taking the supplied one; a null argument is ignored.
 */
public void setConnection(Connection conn) {
        if (conn != null) {
                closeConnections();
                conndbcenbdi = conn;
                bSetConnection = true;
        }
}

/**
 * A single 0 entry for the one query; setMaxRows(0) in prepare also leaves rows unlimited under
 * JDBC.
 */
public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
}

/**
 * Valid only after a successful execute, because vResultSet starts null; read the result before
 * the next execute or closeStatements closes its statement. Other names give code 13.
 */
public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENBDI_QRY_FILTER_CT_CHECK_MANDATORY")) {
                return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else {
                throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
        }
}

public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
}

/**
 * Closes any earlier statement, then builds and runs the query from the arguments stored by init.
 */
public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
                closeStatements();
                prepare(nBrowseMode);
                return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
                throw ex;
        }
        catch (SQLException ex) {
                throw new GcqsQuerySystemException(-1, ex.toString());
        }
}

public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
}

/**
 * The earlier statement is closed before the arguments are swapped, so the old result set is gone
 * once this runs.
 */
public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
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
                throw new GcqsQuerySystemException(-1, ex.toString());
        }
}

public Vector getResults() {
        return vResultSet;
}

/**
 * Both the statement close and the connection release are attempted, and any failures are merged
 * into a single SQLException.
 */
public void closeStatements() throws SQLException {
        strError = new String();

        boolean bError = false;
        try {
                if (ps0 != null) ps0.close();
        }
        catch (SQLException sqlex) {
                strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
                bError = true;
        }
        ps0 = null;
        // Kept aside because closeConnections clears strError, then joined with the statement's
        // message first.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
                throw new SQLException(strError);
        }
}

private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // A block count other than one gives code 6, and no connection is taken in that case.
        if (vArguments.size() != 1) {
                throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        // The connection is taken before the checks below, so if they throw, it stays held until
        // the next closeStatements frees it.
        if (!openConnections()) {
                throw new SQLException(strError);
        }

        Vector vQueryArgument = (Vector)vArguments.get(0);
        // A block size other than 4 gives code 1.
        if (vQueryArgument.size() != 4) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        }
        // Tracks which kind of cast is in progress so that the ClassCastException handler reports
        // code 11 for a bad array value or 12 for a bad String.
        boolean bArrayExpected = false;
        try {

        PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("select decod.id_decod_ct_def   from cenbde_filtro_carac_tipo filtro   \t , cenbdt_tabla_decod_ct_def decod   where filtro.b_obligatory = ?   \t and decod.id_decod_ct_def = filtro.id_decod_ct_def   \t and decod.cod_tabla = ?   \t and filtro.id_tipo_resto = ?   \t and filtro.id_tipo_resto_asoc not in (? )");
        bArrayExpected = false;
        ptSQL0.setArgument(0, (String)vQueryArgument.get(0), 0);
        bArrayExpected = false;
        ptSQL0.setArgument(1, (String)vQueryArgument.get(1), 0);
        bArrayExpected = false;
        ptSQL0.setArgument(2, (String)vQueryArgument.get(2), 1);
        // Example: if the fourth value is a plain String, the cast on the next line throws while
        // this flag is true, giving code 11, "An array value was expected".
        bArrayExpected = true;
        // An empty array is refused with code 19 before it reaches the not in list.
        if (((String[])vQueryArgument.get(3)).length == 0) {
                throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
        }
        ptSQL0.setArgumentArray(3, (String[])vQueryArgument.get(3), 1);

        // No parameters are set on ps0 after this, so executeQuerys runs the text from
        // getCompleteForm as it stands; a NotEnoughArgumentsException becomes an SQLException and
        // then code -1 in execute.
        try {
                ps0 = conndbcenbdi.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                ps0.setMaxRows(0);
        }
        catch (NotEnoughArgumentsException neaex) {
                throw new SQLException(neaex.toString());
        }
        }
        catch (ClassCastException ex) {
                throw new GcqsQuerySystemException((bArrayExpected ? 11 : 12)
                        , (bArrayExpected ? "An array value" : "A primitive value") +
                                " was expected");
        }
}

private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {

                try {
                // The pool is asked only when no connection is held; a failure is recorded in
                // strError and reported by returning false.
                if (conndbcenbdi == null) conndbcenbdi = refPool.getConnection("dbcenbdi", "CENBDI_MET_FILTER_CT_CHECK_MANDATORY");
                }
                catch (Exception excp) {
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
                        if (conndbcenbdi != null) refPool.freeConnection("dbcenbdi", "CENBDI_MET_FILTER_CT_CHECK_MANDATORY", conndbcenbdi);
                }
                catch (Exception excp) {
                        strError += "Msg=" + excp.getMessage() + "\r\n";
                        bOk = false;
                }
                // Nulled so that openConnections fetches a new pooled connection next time.
                conndbcenbdi = null;
        }
        return bOk;
}

private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
                Vector vResultSetAux = new Vector(1);

                // Nothing is bound here, because prepare already built the complete statement; the
                // result is stored as [[query name, ResultSet]].
                Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENBDI_QRY_FILTER_CT_CHECK_MANDATORY");
                vResultSetQuery.add(1, ps0.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);

                // Replaced only after the query runs; on failure the old value remains, with its
                // statement already closed.
                vResultSet = vResultSetAux;
                return true;
        }
        catch (SQLException sqlex) {
                throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch (Exception ex) {
                throw new GcqsQuerySystemException(-2, ex.toString());
        }
}
}
