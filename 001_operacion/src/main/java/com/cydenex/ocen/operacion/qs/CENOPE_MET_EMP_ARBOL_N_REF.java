/*
 * Runs one parameterised SQL query on the "dbcenope" connection and returns its open ResultSet
 * under the name "CENOPE_QRY_EMP_ARBOL_N_REF". The query walks upward from the elements linked to
 * a module, keeps those of one company, and adds one row for the company itself. Each execute
 * first closes the previous statement and returns any pooled connection. It then opens a
 * connection, prepares and binds the statement, and runs it. A connection given to setConnection
 * is used instead of the pool, both for opening and for freeing.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_EMP_ARBOL_N_REF implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	/**
	 * One argument block per query, each a Vector of strings, set by init or by the execute
	 * overloads that take arguments.
	 */
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once setConnection has supplied a connection; after that openConnections and
	 * closeConnections no longer use the pool.
	 */
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
			// The pooled connection is freed while the flag is still false, because
			// closeConnections only frees when it is false; setting the flag afterwards keeps
			// later calls from freeing the caller's connection.
			closeConnections();
			this.conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		// One entry per query, each 0, matching the setMaxRows(0) call in prepare, which in JDBC
		// means no row limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
		// Entry 0 of vResultSet is the pair [query name, ResultSet] built in executeQuerys; before
		// a successful execute vResultSet is null.
		if(strQueryName.equals("CENOPE_QRY_EMP_ARBOL_N_REF")){return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);}
		throw new isf.domain.gcqs.NameNotFoundException(13L,strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException
	{
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(isf.util.GcqsQuerySystemException ex){throw ex;}
		catch(java.sql.SQLException ex){throw new isf.util.GcqsQuerySystemException(-1L,ex.toString());}
	}

	public boolean execute(String strMethod,Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(isf.util.GcqsQuerySystemException ex){throw ex;}
		catch(java.sql.SQLException ex){throw new isf.util.GcqsQuerySystemException(-1L,ex.toString());}
	}

	public java.util.Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws java.sql.SQLException
	{
		strError = new String();
		boolean bError = false;
		try{if(ps0 != null)ps0.close();}
		catch(java.sql.SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		// closeConnections resets strError, so the statement errors are saved here and put in
		// front of any connection errors.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError)throw new java.sql.SQLException(strError);
		if(!bConnOk)throw new java.sql.SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException
	{
		// There is one query, so exactly one argument block is required; a mismatch gives error 6
		// before any connection is opened.
		if(vArguments.size() != 1)throw new isf.util.GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		if(!openConnections())throw new SQLException(strError);
		Vector vQueryArgument = (Vector)vArguments.get(0);
		// The block holds three strings: the company id for the main filter, the module id for the
		// start set, and the company id again for the added company row.
		if(vQueryArgument.size() != 3)throw new isf.util.GcqsQuerySystemException(1L,"Invalid number of arguments");
		boolean bArrayExpected = false;
		// A non-String argument throws ClassCastException, reported as error 12 because
		// bArrayExpected stays false at every step.
		try{
			bArrayExpected=false;
			String strArg0 = (String)vQueryArgument.get(0);
			bArrayExpected=false;
			String strArg1 = (String)vQueryArgument.get(1);
			bArrayExpected=false;
			String strArg2 = (String)vQueryArgument.get(2);
			// The company row has '-1' as its code, '0' as its parent code and 0 as its level; the
			// union is sorted by level, then parent code, then code (columns 5, 4, 2).
			ps0 = conndbcenope.prepareStatement("SELECT DISTINCT(ID_SECUENCIAL_ELEMENTOS) AS ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NOM_FUNCIONAL, COD_FUNCIONAL_PADRE, NUM_NIVEL                     FROM CENBDE_V_ELEMENTOS        WHERE ID_SECUENCIAL_EMPRESA = ?        START WITH                                        ID_SECUENCIAL_ELEMENTOS IN                                                   ( SELECT ID_BDI_INST                                                   FROM CENOPE_BDI_REL_MOD_INST                                                   WHERE ID_COMUN_MODULOS = ? )        CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL        UNION        SELECT ID_SECUENCIAL_EMPRESA, '-1', NOM_EMPRESA, '0', 0        FROM CENBDE_EMPRESA        WHERE ID_SECUENCIAL_EMPRESA = ?        ORDER BY 5,4,2", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
			ps0.setMaxRows(0);
			ps0.setString(1,strArg0);
			ps0.setString(2,strArg1);
			ps0.setString(3,strArg2);
		}catch(java.lang.ClassCastException ex){throw new isf.util.GcqsQuerySystemException((bArrayExpected)?11L:12L,(((bArrayExpected)?"An array value":"A primitive value")+" was expected"));}
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection)
		{
			try
			{
				// A connection that is already held is reused; the pool is asked only when none is
				// held.
				if( conndbcenope == null)conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_EMP_ARBOL_N_REF");
			}
			catch(Exception excp)
			{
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
		if(!bSetConnection)
		{
			try
			{
				if( conndbcenope != null)refPool.freeConnection("dbcenope","CENOPE_MET_EMP_ARBOL_N_REF",conndbcenope);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing failed, so the next openConnections takes a fresh
			// connection.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_EMP_ARBOL_N_REF");
			// The ResultSet stays open here; closing ps0 in the next closeStatements also closes
			// it under JDBC rules.
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch(java.sql.SQLException sqlex){throw new isf.util.GcqsQuerySystemException(-1L,sqlex.toString());}
		catch(java.lang.Exception ex){throw new isf.util.GcqsQuerySystemException(-2L,ex.toString());}
	}
}
