/*
 * Lists the elements of one hierarchy as tab-separated text rows by running a single fixed,
 * parameterless Oracle query through the isf executor interface. execute closes the previous
 * statement and any pooled connection. prepare then checks that exactly one empty argument block
 * was given, opens a connection unless the caller set one, and prepares the statement.
 * executeQuerys runs it and keeps the ResultSet paired with the query name, and readers fetch it
 * with getResultSet or take the whole Vector from getResults.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INTERFASE_BO_H_DERIVACION implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private java.util.Vector vResultSet = null;
	private boolean bSetConnection = false;

	private java.sql.PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn)
	{
		// A later call with another connection replaces the first without freeing it, because
		// bSetConnection is true by then and closeConnections does nothing. The caller stays
		// responsible for every connection it passes in.
		if (conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	@SuppressWarnings("unchecked")
	public java.util.Vector getMaxNumberOfRecords()
	{
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_DERIVACION"))
			return (java.sql.ResultSet)((java.util.Vector)(vResultSet.get(0))).get(1);
		else
			throw new isf.domain.gcqs.NameNotFoundException(13L,strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// The old statement and connection are closed before the new method name and arguments
			// are stored, so a close failure leaves the earlier arguments in place.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	public java.util.Vector getResults()
	{
		return vResultSet;
	}


	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if (ps0 != null)
				ps0.close();
		}
		catch(java.sql.SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps0 = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// A failure closing either the statement or the connection is reported only after both
		// were tried, so neither step is skipped.
		if (bError || !bConnOk)
			throw new java.sql.SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		if (!openConnections())
			throw new java.sql.SQLException(strError);

		java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);

		if (vQueryArgument.size() != 0)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

		boolean bArrayExpected = false;

		try
		{
			PatternTemplateSQL ptSQL0 = null;
		
			// Walks the element tree down from the element whose id is stored under parameter key
			// 4002, following children through cod_funcional_padre. Oracle applies the WHERE
			// filter after the walk, so elements of the wrong type or outside the date window are
			// dropped while their descendants are still reached. Each row holds element id, a
			// characteristic value, parent id, name and update time. The root's parent is null,
			// and so is the characteristic when no row matches; Oracle joins null as empty text,
			// so the tab positions stay fixed.
			ptSQL0 = new PatternTemplateSQL("select id_secuencial_elementos||chr(9)||(select valor_caracteristica from cenbde_valor_carac_tipo where id_tipo_resto = (select codigo from cenbdt_REF_cod_param where cod_clave = 4032) and id_secuencial_inventario = a.id_secuencial_inventario)||chr(9)||prior id_secuencial_elementos||chr(9)||nom_funcional||CHR(9)||TO_CHAR (FEC_HOR_ACT , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as registro from cenbde_elementos a where cod_tipo_elemento = (select codigo as tipo_elemento_derivacion from cenbdt_REF_cod_param where cod_clave = 4031) and fec_hor_act between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD') start with id_secuencial_elementos = (select codigo as filiera_hidro from cenbdt_REF_cod_param where cod_clave = 4002) connect by prior cod_funcional = cod_funcional_padre");
		
			try
			{
				ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
				// Zero is the JDBC value for no row limit; the result set is read-only and of type
				// nBrowseMode.
				ps0.setMaxRows(0);
			}
			catch(isf.util.NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,(bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}

	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_H_DERIVACION");
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				// On failure the pool's message is kept in strError, and prepare rethrows it as an
				// SQLException.
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_H_DERIVACION",conndbcenope);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			conndbcenope = null;
		}

		return bOk;
	}

	@SuppressWarnings("unchecked")
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			java.util.Vector vResultSetAux = new java.util.Vector(1);
			java.util.Vector vResultSetQuery = new java.util.Vector(2);

			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_H_DERIVACION");
			// getResults exposes this name alongside the ResultSet, while getResultSet ignores it
			// and compares against its own literal.
			vResultSetQuery.add(1,ps0.executeQuery());

			vResultSetAux.add(0,vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;
		}
		catch(java.sql.SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}
}
