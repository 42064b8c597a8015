/*
 * Runs one fixed alarm-history query on the "dbcensap" connection and hands the open ResultSet to
 * the query framework through the IExecutorMethod contract. Arguments arrive as a Vector holding
 * exactly one inner Vector of 14 strings, stored by init or by the two-argument execute overloads.
 * Each execute first closes the previous statement and, if the connection came from the pool,
 * returns it; prepare then takes a connection and builds the statement, and executeQuerys binds
 * the strings and stores the result. The result is readable only until the next execute or
 * closeStatements, because closing the statement ends it. bSetConnection decides ownership: pool
 * connections are freed here, while one given through setConnection is never freed here.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_CONSULTA_ALARMAS_HISTORICO implements IExecutorMethod {
    /**
     * Holds the messages of the last open, close or statement failure; openConnections and
     * closeConnections reset it on entry, so it reflects only the most recent step.
     */
    private String strError = null;

    private String strMethodName = null;

    /**
     * Outer Vector of argument blocks; prepare requires exactly one block, and executeQuerys
     * requires that block to be a Vector of 14 Strings.
     */
    private Vector vArguments = null;

    /**
     * Holds one entry, itself a two-element Vector of the query name and its ResultSet; stays null
     * until the first successful execute.
     */
    private Vector vResultSet = null;

    /**
     * Once true, the connection belongs to the caller, and openConnections and closeConnections
     * skip the pool entirely.
     */
    private boolean bSetConnection = false;

    private PreparedStatement preparedStatement = null;

    private Pool refPool = Pool.getInstance();

    /**
     * Either a pool connection held from prepare until the next closeStatements, or the caller's
     * connection from setConnection.
     */
    private Connection conndbcensap = null;

    public  CENSAP_CONSULTA_ALARMAS_HISTORICO(){
    }

    public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * A null argument is ignored. Otherwise any pool connection held is freed first, while
     * bSetConnection is still false so closeConnections really returns it, and the flag is set
     * only afterwards; the result of that free is not checked.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections ();
            conndbcensap = conn;
            bSetConnection = true;
        }
    }

    /**
     * One-element list with 0 for the single query, in step with setMaxRows(0) in prepare, which
     * under JDBC means no row limit.
     */
    public Vector getMaxNumberOfRecords () {
        Vector vMaxNumberOfRecords = new Vector (1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Must follow a successful execute, since vResultSet is only filled there; any name other than
     * this class's query name raises NameNotFoundException with code 13.
     */
    public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENSAP_CONSULTA_ALARMAS_HISTORICO"))
            return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
        throw new NameNotFoundException (13, strQueryName);
    }

    public boolean execute () throws GcqsQuerySystemException {
        return execute (ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * nBrowseMode becomes the ResultSet type of the prepared statement. Framework exceptions pass
     * through unchanged, while SQL failures from closing, opening or preparing are wrapped with
     * code -1.
     */
    public boolean execute (int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare (nBrowseMode);
            return executeQuerys ();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException (-1, ex.toString());
        }
    }

    public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The old statement is closed before the new method name and arguments replace the stored
     * ones, so a failure in closeStatements leaves the previous arguments in place.
     */
    public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare (nBrowseMode);
            return executeQuerys ();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException (-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Public so the caller can release the statement and connection once it has finished reading
     * the ResultSet.
     */
    public void closeStatements () throws SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (preparedStatement != null ) preparedStatement.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage()+ ", Error code=" + sqlex.getErrorCode()+ ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        preparedStatement = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, so the statement message was saved just above and is
        // put back in front here, giving statement errors before connection errors.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Same as bError || !bConnOk: a failure on either side throws.
        if (!(!bError && bConnOk))
            throw new SQLException(strError);
    }

    private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // Code 6 when the outer Vector holds anything but one block; an empty Vector is rejected
        // here, before a connection is taken.
        if (vArguments.size () != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        // The pool's message gathered in strError becomes the SQLException text, which execute
        // wraps with code -1.
        if (!openConnections())
            throw new SQLException(strError);

        preparedStatement = conndbcensap.prepareStatement ("SELECT AH.FECHA AS DATE_ALARM ,"
                                                        + "    VM.COD_UBICACION AS COD_INSTRUMENT ,"
                                                        + "    VM.DES_UBICACION AS DESC_INSTRUMENT ,"
                                                        + "    VM.COD_MEDIDA AS COD_MEASURE ,"
                                                        + "    VM.DES_MEDIDA AS DESC_MEASURE ,"
                                                        + "    AH.VALOR_CAUSANTE AS VALUE_MEASURE ,"
                                                        + "    AH.ESTADO AS COD_ALARM_STATUS ,"
                                                        + "    AH.COD_TIPO_ALARMA AS COD_TYPE_ALARM ,"
                                                        + "    AH.VALOR_LIMITE AS VALUE_LIMIT ,"
                                                        + "    OPTIMIST_LOCK AS OPTIMIST_LOCK"
                                                        + "    FROM CENSAP_ALARMAS_HIS AH ,"
                                                        + "    CENBDM_V_MEDIDAS VM"
                                                        + "    WHERE AH.COD_MEDIDA = AH.COD_MEDIDA AND"
                                                        + "    AH.COD_MEDIDA = VM.COD_MEDIDA AND"
                                                        + "    /* ? ||"
                                                        + "    VM.COD_TIPO_UBICACION = ? AND"
                                                        + "    ? */"
                                                        + "    /* ? ||"
                                                        + "    VM.COD_UBICACION = ? AND"
                                                        + "    ? */"
                                                        + "    /* ? ||"
                                                        + "    AH.COD_TIPO_ALARMA = ? AND"
                                                        + "    ? */"
                                                        + "    /* ? ||"
                                                        + "    AH.ESTADO = ? AND"
                                                        + "    ? */"
                                                        + "    AH.FECHA > TO_DATE ( ? , 'YYYYMMDD HH24'||CHR ( 58 ) ||'MI'||CHR ( 58 ) ||'SS' ) AND"
                                                        + "    AH.FECHA < TO_DATE ( ? , 'YYYYMMDD HH24'||CHR ( 58 ) ||'MI'||CHR ( 58 ) ||'SS' )",
                                                        nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        preparedStatement.setMaxRows(0);
    }

    /**
     * Reuses a connection already held rather than taking a second one from the pool; any
     * exception from the pool is caught and reported as false with its message in strError.
     */
    private boolean openConnections () {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            // Open connection "dbcensap" using data source pool
            try {
                if (conndbcensap == null)
                    conndbcensap = refPool.getConnection("dbcensap", "CENSAP_CONSULTA_ALARMAS_HISTORICO");
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }


        }
        return bOk;
    }

    /**
     * conndbcensap is cleared even when freeing fails, so the next openConnections asks the pool
     * for a new connection instead of reusing this one.
     */
    private boolean closeConnections () {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            // Close connection "dbcensap" using data source pool
            try {
                if (conndbcensap != null)
                    refPool.freeConnection("dbcensap", "CENSAP_CONSULTA_ALARMAS_HISTORICO", conndbcensap);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            conndbcensap = null;
        }
        return bOk;
    }

    /**
     * The argument-count check raises code 1, SQL errors become code -1, and a block or element of
     * the wrong type causes a ClassCastException that the generic catch reports as code -2.
     */
    private boolean executeQuerys () throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector (1);
            Vector vQueryArgument = (Vector) vArguments.get(0);

            if (vQueryArgument.size() != 14)
                throw new GcqsQuerySystemException (1, "Invalid number of arguments");

            // Set query(0) parameters
            preparedStatement.setString(1,(String) vQueryArgument.get(0));
			preparedStatement.setString(2,(String) vQueryArgument.get(1));
            preparedStatement.setString(3,(String) vQueryArgument.get(2));
            preparedStatement.setString(4,(String) vQueryArgument.get(3));
            preparedStatement.setString(5,(String) vQueryArgument.get(4));
            preparedStatement.setString(6,(String) vQueryArgument.get(5));
            preparedStatement.setString(7,(String) vQueryArgument.get(6));
            preparedStatement.setString(8,(String) vQueryArgument.get(7));
            preparedStatement.setString(9,(String) vQueryArgument.get(8));
            preparedStatement.setString(10,(String) vQueryArgument.get(9));
			preparedStatement.setString(11,(String) vQueryArgument.get(10));
            preparedStatement.setString(12,(String) vQueryArgument.get(11));
            preparedStatement.setString(13,(String) vQueryArgument.get(12));
            preparedStatement.setString(14,(String) vQueryArgument.get(13));

	        // Execute Query and add results 
            Vector vResultSetQuery = new Vector (2);
            vResultSetQuery.add(0, "CENSAP_CONSULTA_ALARMAS_HISTORICO");
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // vResultSet is replaced only after executeQuery succeeds; on failure it keeps the
            // previous entry, whose ResultSet closeStatements has already closed along with its
            // statement.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException (-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException (-2, ex.toString());
        }
    }
}
