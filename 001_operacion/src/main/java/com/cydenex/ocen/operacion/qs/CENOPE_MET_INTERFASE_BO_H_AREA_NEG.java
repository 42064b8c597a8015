/*
 * Runs one fixed read-only query on the pooled "dbcenope" database and publishes its rows under
 * the name CENOPE_QRY_INTERFASE_BO_H_AREA_NEG. Every execute overload follows the same order:
 * closeStatements releases the old statement and connection, prepare validates the argument block
 * and builds the statement, and executeQuerys runs it. The statement, connection, results and
 * error text are instance fields, so each execute replaces what the previous one left.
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

public class  CENOPE_MET_INTERFASE_BO_H_AREA_NEG implements IExecutorMethod {



    private String strError						= null;
    private String strMethodName					= null;
    private Vector vArguments					= null;
    private Vector vResultSet					= null;
    /**
     * Once setConnection stores a connection, this stays true and pooled acquire/release is
     * skipped for the rest of the instance's life.
     */
    private boolean bSetConnection				= false;

    private PreparedStatement preparedStatement 	= null;

    private Pool refPool 							= Pool.getInstance();

    private Connection conndbcenope 					= null;

    public void init(String strMethod, Vector vArgumentValues,
                        long lUserId, String strUserName, long lProfileId,
                        String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }


	/**
	 * The pooled connection is released before the field is overwritten; a second handed-in
	 * connection simply replaces the first without closing it.
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}


	/**
	 * Always reports one limit of 0, matching the setMaxRows(0) used on the statement.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}


	/**
	 * Only this query name is accepted; any other name throws code 13. The ResultSet must come
	 * from a successful execute.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{

		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_AREA_NEG")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}

		throw new NameNotFoundException(13L,strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try {
			// Closing first means a fresh connection and statement for every call; an earlier
			// ResultSet becomes unusable.
			closeStatements();
			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
							throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * The default browse mode for the other overloads is TYPE_FORWARD_ONLY; a scrollable mode
	 * passed here reaches prepareStatement unchanged.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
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
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}


	public Vector getResults()
	{
		return vResultSet;
	}


	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try {
			if (preparedStatement != null) {
				preparedStatement.close();
			}
		}
		catch(SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", "
						+ "Error code=" + sqlex.getErrorCode() + ", "
						+ "State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// The statement is dropped even if close failed.
		preparedStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections reset strError, so the text saved in strStmtError is prefixed to keep
		// the statement message.
		strError = strStmtError + strError;
		if (bError == false && bConnOk == true) {
			return;
		}
		throw new SQLException(strError);
	}


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one block is needed, one per query: [[]] is accepted and [] fails with code 6.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L,
									   "Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		Vector vQueryArgument = null;

		// The one block must be empty, since the statement has no placeholders; any entry throws
		// code 1.
		vQueryArgument = (Vector) vArguments.get(0);
		if (vQueryArgument.size() != 0) {
			throw new GcqsQuerySystemException(1L,
									   "Invalid number of arguments");
		}
		boolean bArrayExpected = false;
		try
		{

			// a must have the element type in parameter row 4024 and be a direct child, by
			// functional code, of b, the element whose id is in row 4002. Each result row joins
			// a's id, b's id, a's name and its update time with tab characters. The time must lie
			// between midnight today minus the day count in row 79 and midnight today. With a
			// count of 0, only rows stamped exactly at today's midnight match.
			PatternTemplateSQL templateSQL = new PatternTemplateSQL("select a.id_secuencial_elementos||chr(9)||b.id_secuencial_elementos||chr(9)||a.nom_funcional||chr(9)||TO_CHAR(a.FEC_HOR_ACT,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') from cenbde_elementos a, cenbde_elementos b where b.id_secuencial_elementos = (select codigo as tecnología_hidro from cenbdt_REF_cod_param where cod_clave = 4002) and a.cod_tipo_elemento = (select codigo as tipo_elemento_area_neg from cenbdt_REF_cod_param where cod_clave = 4024) and a.cod_funcional_padre = b.cod_funcional and a.fec_hor_act between trunc(sysdate,'DD') - (SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=79) and trunc(sysdate,'DD')");

			try {
				// Only nBrowseMode varies; concurrency is fixed read-only and setMaxRows(0) means
				// unlimited rows under JDBC.
				preparedStatement = conndbcenope.prepareStatement(templateSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				preparedStatement.setMaxRows(0);
			}
			catch (NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(
				(bArrayExpected) ? 11L : 12L,
				(bArrayExpected) ? "An array value was expected" :
								   "A primitive value was expected");
		}

	}


	/**
	 * An existing connection is kept rather than replaced. A pool error returns false with the
	 * message in strError.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (bSetConnection != true) {

			try {
				if (conndbcenope == null) {
				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_H_AREA_NEG");
				}
			}
			catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;

	}


	/**
	 * Returns false if freeing fails, but still drops the field so the next call fetches a new
	 * connection.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (bSetConnection != true) {

			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_H_AREA_NEG", conndbcenope);
				}
			}
			catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;

	}


    /**
     * vResultSet changes only after the query runs; SQL errors become code -1 and any other
     * exception code -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_H_AREA_NEG");
			vResultSetQuery.add(1,preparedStatement.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L , sqlex.toString());
		}
		catch(Exception ex) {
			throw new GcqsQuerySystemException(-2L , ex.toString());
		}

    }


}
