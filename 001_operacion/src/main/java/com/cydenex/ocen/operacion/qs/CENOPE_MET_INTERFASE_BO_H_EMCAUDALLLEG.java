/*
 * Runs one fixed read-only Oracle query and hands back its ResultSet through the IExecutorMethod
 * contract. Each execute closes the previous statement and pooled connection. prepare then checks
 * for one empty argument block, takes a "dbcenope" pool connection unless setConnection supplied
 * one, and prepares the statement. executeQuerys runs it and stores the ResultSet under
 * CENOPE_QRY_INTERFASE_BO_H_EMCAUDALLLEG for getResultSet and getResults.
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

public class CENOPE_MET_INTERFASE_BO_H_EMCAUDALLLEG implements IExecutorMethod
{
	/**
	 * Reset by each helper before use; its text becomes the message of the SQLException thrown by
	 * closeStatements or prepare when a helper fails.
	 */
	private String strError= null;
	private String	strMethodName= null;
	private Vector vArguments= null;
	private Vector vResultSet= null;
	/**
	 * True once setConnection supplied a connection; from then on no connection is taken from or
	 * returned to the pool.
	 */
	private boolean bSetConnection= false;

	//SQL components
	private PreparedStatement	preparedStatement= null;
	private Pool refPool=Pool.getInstance();
	private Connection conndbcenope= null;

	//------------------------------------------------------------------------------------------
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
		String strLanguage, String strCountry)
	{
		// User, profile and locale values are not kept; prepare expects vArguments to hold one
		// empty Vector.
		strMethodName= strMethod;
		vArguments= vArgumentValues;
	}
	//------------------------------------------------------------------------------------------
	public void setConnection(Connection conn)
	{
		if (conn!=null)
		{
			// A pooled connection still held is returned before the new one replaces it; a null
			// argument leaves everything unchanged.
			closeConnections();
			conndbcenope= conn;
			bSetConnection= true;
		}
	}

	//------------------------------------------------------------------------------------------
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords= new Vector(1);

		vMaxNumberOfRecords.add(0, (new Integer(0)));
		
		return vMaxNumberOfRecords;
	}

	//------------------------------------------------------------------------------------------
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Valid only after a successful execute, as it reads vResultSet[0][1]; any other name
		// raises code 13.
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_EMCAUDALLLEG"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	 * Executes the method's query.
	 */
	/*****************************************************************************************/
	//------------------------------------------------------------------------------------------
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	//------------------------------------------------------------------------------------------
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first frees the previous statement, along with any ResultSet handed out from
			// it, and a pooled connection, so reruns do not accumulate them.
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
			// SQL failures reach the caller as code -1; prepare's own validation errors pass
			// through unchanged.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	//------------------------------------------------------------------------------------------
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	//------------------------------------------------------------------------------------------
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Cleanup runs before the new name and arguments replace the old ones.
			closeStatements();

			strMethodName= strMethod;
			vArguments= vArgumentsParam;
			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/*****************************************************************************************/
	//------------------------------------------------------------------------------------------
	public Vector getResults()
	{
		return vResultSet;
	}

	//------------------------------------------------------------------------------------------
	public void closeStatements() throws SQLException
	{
		strError= new String();
		boolean bError = false;

		try
		{
			if (preparedStatement!= null)
				preparedStatement.close();
		}
		catch (SQLException sqlex)
		{
			strError+= "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}

		preparedStatement= null;
			
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement message saved above is put in front
		// of the connection message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(!bError && bConnOk)
			return;
		else
			throw new SQLException(strError);
	}

	//------------------------------------------------------------------------------------------
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		//Validate arguments
		if (vArguments.size()!= 1)
			throw new GcqsQuerySystemException(6L,
				"Arguments blocks "+"and number queries do not match");
		// Reached only with exactly one argument block (else code 6); the pool connection is taken
		// here.
		if (!openConnections())
			throw new SQLException(strError);
		Vector vQueryArgument= null;
		boolean bArrayExpected= false;

		vQueryArgument= (Vector) vArguments.get(0);

		// The SQL has no placeholders, so a non-empty block fails with code 1.
		if (vQueryArgument.size()!= 0)
			throw new GcqsQuerySystemException(1L,
				"Invalid number of arguments");

		try
		{
			// Each row is one column: element id, tab, value with up to nine integer and six
			// decimal digits, tab, then the date as YYYYMMDDHH24:MI:SS. Rows are for cod_config
			// 3649, dated from midnight today minus the day count in CENBDT_REF_COD_PARAM
			// (COD_CLAVE 79) up to midnight today, both ends included. CODIGO '3' on the 15th
			// gives the 12th 00:00:00 through the 15th 00:00:00.
			PatternTemplateSQL patternSQL= new PatternTemplateSQL(
					"select melem.ID_SECUENCIAL_ELEMENTOS|| chr(9) || " +
					"trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || " +
					"TO_CHAR (mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) " +
					"as Registro " +
					"from " +
					"(select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen " +
					"from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b " +
					"where med.cod_config =3649 /* Param Indicadores. Caudal Medio Llegado por Embalse [Actual] per Nodi Idrolici */ " +
					"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional " +
					") melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA " +
																										"and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

			try
			{
				// The cursor type comes from the browse mode; setMaxRows(0) means no row limit in
				// JDBC.
				preparedStatement= conndbcenope.prepareStatement(patternSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				preparedStatement.setMaxRows(0); 
			}
			catch (NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected ? 11L :
				12L, (bArrayExpected ? "An array value" :
				"A primitive value")+" was expected");
		}
	}

	//------------------------------------------------------------------------------------------
	private boolean openConnections()
	{
		boolean bOk= true;

		strError= new String();
		if (!bSetConnection)
		{
			try
			{
				// An existing connection is reused; otherwise the pool is asked under key dbcenope
				// with this class name.
				if(conndbcenope== null)
					conndbcenope= refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_H_EMCAUDALLLEG");
			}
			catch(Exception excp)
			{
				strError+= "Msg="+excp.getMessage()+"\r\n";
				bOk= false;
			}
		}
		return bOk;
	}

	//------------------------------------------------------------------------------------------
	private boolean closeConnections()
	{
		boolean bOk= true;

		strError= new String();
		// Caller-supplied connections are never freed here; a pooled one is nulled even if freeing
		// failed, so the next open fetches a fresh one.
		if (!bSetConnection)
		{
			try
			{
				if(conndbcenope!= null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_H_EMCAUDALLLEG", conndbcenope);
			}
			catch(Exception excp)
			{
				strError+= "Msg="+excp.getMessage()+"\r\n";
				bOk= false;
			}
			conndbcenope= null;
		}
		return bOk;
	}

	//------------------------------------------------------------------------------------------
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// vResultSet is shaped [[query name, ResultSet]] and is replaced only once
			// executeQuery succeeds.
			Vector vResultSetAux= new Vector(1);
			Vector vResultSetQuery= new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_H_EMCAUDALLLEG");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet= vResultSetAux;

			return true;
		}
		catch (SQLException sqlex)
		{
			// SQL errors map to code -1, any other exception to -2.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
