/*
 * Runs one read-only query on CENOPE_PTCC_PERM_TRABAJO that lists rows sharing a given
 * COD_ELEMENTO, excluding a given ID_PERM_TRABAJO, whose ID_ESTADO is in a list supplied by the
 * caller. The SQL is built during prepare, with one placeholder per list entry, and every
 * parameter is bound there as well. executeQuerys then only runs the statement and stores the
 * query name and ResultSet in vResultSet. Each execute closes the previous statement, prepares,
 * then runs. A caller-supplied connection is left to the caller, while a pooled dbcenope
 * connection is returned by closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PTCC_COMPROBAR_ELEMENTO_OTROS_PTS implements isf.domain.gcqs.IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;

	/**
	 * Once true, openConnections and closeConnections leave conndbcenope alone, because the caller
	 * owns that connection.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps0 = null;

	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod,Vector vArgumentValues,
		long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null) {

			// Hands back any pooled connection before the field is overwritten, while
			// bSetConnection is still false so that closeConnections acts.
			closeConnections();

			conndbcenope = conn;

			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
		throws isf.domain.gcqs.NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_PTCC_COMPROBAR_ELEMENTO_OTROS_PTS")) {

			// Index 1 of the stored block is the ResultSet; calling this before a successful
			// execute dereferences a null vResultSet.
			return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
		}
		else {

			throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);
		}
	}

	public boolean execute()
		throws isf.util.GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode)
		throws isf.util.GcqsQuerySystemException
	{
		try {

			// Closing the old statement also closes its ResultSet, so earlier results cannot be
			// read after this.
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

	public boolean execute(String strMethod,Vector vArgumentsParam)
		throws isf.util.GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode)
		throws isf.util.GcqsQuerySystemException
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

			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements()
		throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try {

			if (ps0 != null) ps0.close();
		}
		catch (SQLException sqlex) {

			strError += "Msg="+ sqlex.getMessage() +", Error code="+ sqlex.getErrorCode() +", State="+ sqlex.getSQLState() +"\r\n";
			bError = true;
		}
		ps0 = null;

		// closeConnections resets strError, so the statement message is saved and put back in
		// front before one combined SQLException is thrown.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (!bConnOk)) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode)
		throws SQLException,GcqsQuerySystemException
	{
		Vector vQueryArgument = null;
		boolean bArrayExpected = false;
		String sQueryToken0 = null;

		// Exactly one argument block is allowed, because this method has one query; any other
		// count gives code 6.
		if (vArguments.size() != 1) {

			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) throw new java.sql.SQLException(strError);

		vQueryArgument = (Vector) vArguments.get(0);
		// Index 0 holds the element code, index 1 a String array of states, and index 2 the id to
		// exclude.
		if (vQueryArgument.size() != 3) {

			throw new GcqsQuerySystemException(1,"Invalid number of arguments");
		}

		try {

			// bArrayExpected tells the ClassCastException handler which kind of value was being read
			bArrayExpected = false;
			String sIdPermTrabajo = (String) vQueryArgument.get(2);
			bArrayExpected = false;
			String sCodElemento = (String) vQueryArgument.get(0);
			bArrayExpected = true;
			String[] aEstados = (String[]) vQueryArgument.get(1);
			// An empty list would produce IN ( ), which no statement can run, so it is rejected
			// with code 19.
			if (aEstados.length == 0) {

				throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
			}

			StringBuffer sbEstados = new StringBuffer();
			// Three states produce ?, ?, ?, giving five placeholders in total.
			for (int i = 0; i < aEstados.length; i++) {
				if (i > 0) sbEstados.append(", ");
				sbEstados.append("?");
			}

			sQueryToken0 = "SELECT " +
									   "  ID_PERM_TRABAJO, " +
									   "COD_PERM_TRABAJO, " +
									   "ID_ESTADO " +
									   "  FROM " +
									   "  CENOPE_PTCC_PERM_TRABAJO " +
									   "  WHERE " +
									   "  ID_PERM_TRABAJO <> ? " +
									   "  AND " +
									   "  COD_ELEMENTO = ? " +
									   "  AND " +
									   "  ID_ESTADO IN (" + sbEstados.toString() + " )" ;

			ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

			ps0.setMaxRows(0);

			// Binding follows the order of the SQL text: the excluded id first, the element code
			// second, then the states from position 3, so three states bind to positions 3, 4 and
			// 5.
			ps0.setString(1,sIdPermTrabajo);
			ps0.setString(2,sCodElemento);
			for (int i = 0; i < aEstados.length; i++) {
				ps0.setString(3 + i,aEstados[i]);
			}
		}
		catch (ClassCastException ex) {

			throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12,(bArrayExpected ? "An array value" : "A primitive value") +" was expected");
		}
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {

			try {

				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PTCC_COMPROBAR_ELEMENTO_OTROS_PTS");
				}
			}
			catch (Exception excp) {

				strError += "Msg="+ excp.getMessage() +"\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {

			try {

				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope","CENOPE_MET_PTCC_COMPROBAR_ELEMENTO_OTROS_PTS",conndbcenope);
				}
			}
			catch (Exception excp) {

				strError += "Msg="+ excp.getMessage() +"\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next openConnections requests a fresh pooled
			// connection.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys()
		throws isf.util.GcqsQuerySystemException
	{
		try {

			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PTCC_COMPROBAR_ELEMENTO_OTROS_PTS");
			// All parameters were bound in prepare, so this step only runs the query; the
			// ResultSet stays open until the next execute or closeStatements.
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;
		}
		catch (SQLException sqlex) {

			// SQL errors become code -1 and anything else -2.
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch (Exception ex) {

			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}

}
