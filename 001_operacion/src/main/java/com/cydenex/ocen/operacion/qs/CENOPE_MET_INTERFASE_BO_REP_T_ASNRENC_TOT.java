/*
 * Executes one fixed report query with no parameters on the pooled "dbcenope" database and
 * publishes its open ResultSet as CENOPE_QRY_INTERFASE_BO_REP_T_ASNRENC_TOT. init or the
 * argument-taking execute overloads set the arguments. execute then closes the last statement and
 * connection, prepares the SQL and runs it. Connections come from Pool unless setConnection hands
 * one in, which the caller keeps owning and which is never returned to the pool here. Results
 * remain valid until the following execute or closeStatements.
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

public class CENOPE_MET_INTERFASE_BO_REP_T_ASNRENC_TOT  implements IExecutorMethod {

    /**
     * Holds error text from the open, close and closeStatements steps. It is reset on entry to
     * each of them, so it reflects only the most recent call.
     */
    private String				strError 			= null;
    private String				strMethodName 		= null;
    private Vector				vArguments 			= null;
    private Vector				vResultSet 			= null;
    /**
     * Becomes true once setConnection receives a non-null connection and is never reset. From then
     * on the pool is not used.
     */
    private boolean				bSetConnection		= false;
    private PreparedStatement	preparedStatement	= null;
	
	private Pool refPool = null;

	private java.sql.Connection conndbcenope	= null;

	/**
	 * Gets the Pool singleton once, and every borrow and release uses the name "dbcenope".
	 */
	public CENOPE_MET_INTERFASE_BO_REP_T_ASNRENC_TOT () {
		refPool = Pool.getInstance();
	}

	/**
	 * Keeps only the method name and argument blocks, and the user, profile and locale values are
	 * not stored. prepare needs exactly one block, and that block must be empty.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName	= strMethod;
		vArguments		= vArgumentValues;
	}

    /**
     * closeConnections runs first so a borrowed pool connection is handed back before the swap. A
     * null argument has no effect.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Returns one zero, in line with setMaxRows(0) in prepare, which leaves rows unlimited.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Fetches the ResultSet at index 1 of the first block stored by executeQuerys. Calling this
     * before a successful execute throws NullPointerException because vResultSet is still null.
     * Other names give code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_T_ASNRENC_TOT"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

        throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing first disposes of the previous statement and its ResultSet. SQLException is wrapped
     * as code -1, and GcqsQuerySystemException propagates unchanged.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
           throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The new method name and arguments are assigned only after a successful close, so the old
     * ones survive a close failure.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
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
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Closes the statement and then frees the connection, doing the second step even when the
     * first fails.
     */
    public void closeStatements()
        throws SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if (preparedStatement != null)
                preparedStatement.close();
        }
        catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        preparedStatement = null;
        // Because closeConnections clears strError, the statement message is saved here and placed
        // first. Two failures produce one SQLException listing the statement error, then the pool
        // error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || (!bConnOk))
            throw new SQLException(strError);
        else
            return;
    }

    /**
     * Requires exactly one argument block, and anything else gives code 6 without borrowing a
     * connection.
     */
    private void prepare(int nBrowseMode)
        throws SQLException, GcqsQuerySystemException {
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }
        // After this point a connection is held. If the following check fails, it is kept until
        // closeStatements runs again.
        if (!openConnections()) {
            throw new SQLException(strError);
        }
        Vector vQueryArgument = (Vector) vArguments.get(0);
        // The SQL has no placeholders, so the block must be empty, and otherwise the code is 1.
        if (vQueryArgument.size() != 0) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        }
        // Never set to true in this method, so a ClassCastException maps to code 12.
        boolean bArrayExpected = false;
        try {
            // Yields one text column, Registro, per measurement: the parameter description, the
            // value formatted to nine integer and six decimal digits, and FECHA as YYYYMMDD then
            // hour, minute and second, joined with CHR(9) tabs. The parameter type is taken from
            // the reference row with COD_CLAVE 3374. FECHA is bounded below by today's midnight
            // minus the day count stored in the row with COD_CLAVE 79 and above by today's
            // midnight, inclusive. A count of 1 gives yesterday's rows plus any stamped exactly at
            // midnight today.
            PatternTemplateSQL patternSql = new PatternTemplateSQL("select (select des from CENBDT_V_BO_ASSETI_PARAM where cod = med.cod_param) ||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR(mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro from CENBDM_MEDIDAS med, CENBDM_MEDIDAS_PARAM pm, CENBDM_MEDICION_C mc where pm.COD_TIPO_PARAM = (select CODIGO from cenbdt_ref_cod_param where cod_clave = 3374 /* Tipo Param Indicadores. N. Encendidos Realiz. Tot. por Asseto [Actual] per Assetto*/ ) and med.COD_PARAM = pm.COD_PARAM and mc.COD_MEDIDA = med.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
            try {
                // The browse mode from execute sets the cursor type, and the statement is always
                // read-only.
                preparedStatement = conndbcenope.prepareStatement(patternSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setMaxRows(0);
            }
            catch (NotEnoughArgumentsException neaex) {
                throw new SQLException(neaex.toString());
            }
        }
        catch (ClassCastException ex) {
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    /**
     * Borrows from the pool only when no connection is held and none was supplied. If borrowing
     * fails, it returns false and keeps the message in strError.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_ASNRENC_TOT");
            }
            catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * Releases a pooled connection and nulls the field regardless of the outcome, so the next open
     * borrows again. A supplied connection is not touched.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_ASNRENC_TOT", conndbcenope);
            }
            catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Creates the structure that getResultSet reads: an outer Vector of one block, which holds the
     * query name at index 0 and the open ResultSet at index 1. vResultSet is assigned only after
     * executeQuery succeeds. SQLException gives code -1 and any other exception code -2.
     */
    private boolean executeQuerys()
        throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_T_ASNRENC_TOT");
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
