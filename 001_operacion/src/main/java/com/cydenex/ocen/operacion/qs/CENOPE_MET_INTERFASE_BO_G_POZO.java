/*
 * Runs one fixed read-only query against the pooled "dbcenope" database and returns one tab-joined
 * text column per element. A caller supplies the argument block through init or an execute
 * overload. execute then closes the previous statement and connection, and prepare checks the
 * arguments, opens a connection and builds the statement. executeQuerys runs the statement and
 * stores its ResultSet under the name CENOPE_QRY_INTERFASE_BO_G_POZO. getResultSet and getResults
 * only read what the last successful execute stored.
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

public class  CENOPE_MET_INTERFASE_BO_G_POZO implements IExecutorMethod {



    private String strError						= null;
    private String strMethodName					= null;
    private Vector vArguments					= null;
    private Vector vResultSet					= null;
    /**
     * Set by setConnection; once true, openConnections and closeConnections neither take nor free
     * pool connections, so the caller owns the handed-in one.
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
	 * A null connection is ignored. Any pooled connection is freed first, while bSetConnection is
	 * still false, so it is not lost when the field is overwritten.
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}


	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}


	/**
	 * Only one query name is accepted; any other name throws code 13. The ResultSet sits in slot 1
	 * of the first pair in vResultSet, so execute must have succeeded before this call.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{

		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_G_POZO")) {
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
			// Closing the statement first also closes its earlier ResultSet under JDBC, so rows
			// from a previous call can no longer be read.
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
		preparedStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections resets strError, so the saved statement text is put back ahead of any
		// connection message.
		strError = strStmtError + strError;
		if (bError == false && bConnOk == true) {
			return;
		}
		throw new SQLException(strError);
	}


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// One argument block is required, and it is checked before a pool connection is taken:
		// [[]] passes, while [[], []] fails with code 6.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L,
									   "Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		Vector vQueryArgument = null;

		vQueryArgument = (Vector) vArguments.get(0);
		if (vQueryArgument.size() != 0) {
			throw new GcqsQuerySystemException(1L,
									   "Invalid number of arguments");
		}
		boolean bArrayExpected = false;
		try {

			// Walks the element tree from the element whose id is in parameter row 4003, following
			// cod_funcional_padre. Oracle applies the WHERE filter after the walk, so other rows
			// still link their descendants, but only rows of the type in row 4027 are returned.
			// fec_hor_act must lie between midnight today minus the day count in row 79 and
			// midnight today. With a count of 1 on day D, that is D-1 00:00 through D 00:00.
			PatternTemplateSQL templateSQL = new PatternTemplateSQL("select id_secuencial_elementos||chr(9)||prior id_secuencial_elementos||chr(9)||nom_funcional||chr(9)||TO_CHAR(FEC_HOR_ACT,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') from cenbde_elementos a where cod_tipo_elemento = (select codigo as tipo_elemento_pozo from cenbdt_REF_cod_param where cod_clave = 4027) and fec_hor_act between trunc(sysdate,'DD') - (SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=79) and trunc(sysdate,'DD') start with id_secuencial_elementos =  (select codigo as filiera_geo from cenbdt_REF_cod_param where cod_clave = 4003) connect by prior cod_funcional = cod_funcional_padre");

			try {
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
	 * An existing connection is reused. On failure the method returns false and leaves the message
	 * in strError, which prepare throws as an SQLException.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (bSetConnection != true) {

			try {
				if (conndbcenope == null) {
				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_G_POZO");
				}
			}
			catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;

	}


	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (bSetConnection != true) {

			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_G_POZO", conndbcenope);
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
     * vResultSet is replaced only after executeQuery succeeds. SQL errors map to code -1 and any
     * other exception to -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_G_POZO");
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
