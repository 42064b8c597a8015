/*
 * Runs one fixed SQL query with no parameters against the "dbcenope" pool database and returns its
 * open ResultSet through the IExecutorMethod interface. The query joins CENBDM_MEDIDAS,
 * CENBDM_MEDIDAS_PARAM and CENBDM_MEDICION_C rows for the parameter type that cenbdt_ref_cod_param
 * lists under cod_clave 3372. It returns each reading as one Registro string. The caller supplies
 * one empty argument block through init or the three-argument execute, then calls execute, then
 * reads getResultSet or getResults. Finally the caller calls closeStatements to release the
 * statement and connection. The connection comes from the shared Pool unless setConnection
 * supplied one.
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

public class CENOPE_MET_INTERFASE_BO_T_ASHORA_FUNC_EQ implements IExecutorMethod
{

	/**
	 * Shared error text: openConnections, closeConnections and closeStatements each reset it, so
	 * it only ever describes the latest of those calls.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * prepare accepts only a Vector holding exactly one block, and that block must itself be an
	 * empty Vector.
	 */
	private Vector vArguments = null;
	/**
	 * Holds one entry, a two-element Vector [query name, ResultSet]; it stays null until the first
	 * successful execute.
	 */
	private Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections skip the pool, so the supplied connection is
	 * neither fetched nor freed here; nothing in this class sets it back to false.
	 */
	private boolean bSetConnection = false;

	//Keep a reference to the statement object
	private PreparedStatement ps = null;

	private Pool refPool = Pool.getInstance();

	//Connection for each connection being used
	private Connection  conndbcenope = null;

	/**
	 * 
	 * @param strMethod
	 * @param vArgumentValues
	 * @param lUserId
	 * @param strUserName
	 * @param lProfileId
	 * @param strLanguage
	 * @param strCountry
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		// stores name of the method to be executed
		strMethodName = strMethod;
		// stores the vector of arguments
		vArguments = vArgumentValues;
		
	}

	/**
	 * 
	 * @param conn
	 */
	public void setConnection(Connection conn)
	{
		// A null connection is ignored and pool mode continues.
		if(conn != null)
		{
			// This runs while bSetConnection is still false, so a connection taken from the pool
			// is returned before it is overwritten.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Returns a vector with the max number of records that each query returns.
	 * @return vMaxNumberOfRecords
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);

		// A single zero for the single query, matching setMaxRows(0) in prepare, where zero means
		// no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * 
	 * @param strQueryName
	 * @return the result set of the query
	 * @throws NameNotFoundException
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if( strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_ASHORA_FUNC_EQ") )
		{
			// Reads the [name, ResultSet] pair built by executeQuerys; before any successful
			// execute vResultSet is null and this throws NullPointerException.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13L, strQueryName);
		}
	}

	/**
	 * 
	 * @return executeQuerys
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return(execute(ResultSet.TYPE_FORWARD_ONLY));
	}

	/**
	 * 
	 * @param nBrowseMode
	 * @return executeQuerys
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try 
		{
			// Closing the previous statement also closes the ResultSet it produced and frees a
			// pooled connection, so a caller must finish reading one result before executing
			// again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} 
		catch (GcqsQuerySystemException ex) 
		{
			throw ex;
		} 
		catch (SQLException ex) 
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * 
	 * @param strMethod
	 * @param vArgumentsParam
	 * @param nBrowseMode
	 * @return executeQuerys
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try 
		{
			closeStatements();
			// The arguments are replaced only after the old statement is closed; if closing
			// throws, the previous name and arguments stay.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} 
		catch (GcqsQuerySystemException ex) 
		{
			throw ex;
		} 
		catch (SQLException ex) 
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * 
	 * @return vResultSet
	 */
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * 
	 * @throws SQLException
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try {
			if (ps != null) {  ps.close();		   }
		} 
		catch (SQLException sqlex) 
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even after a failed close, so a later call does not close the same statement
		// twice.
		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement error was saved first and is now put
		// in front of the connection error.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || (!bConnOk))
		{
			throw new SQLException(strError);
		}
	}

	/**
	 * 
	 * @param nBrowseMode
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		Vector vQueryArgument = null;

		// With one query there must be one block; zero or two blocks fail with code 6 before any
		// connection is taken.
		if(vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		if(openConnections() == false)
		{
			// The text comes from openConnections; execute wraps this exception as code -1.
			throw new SQLException(strError);
		}

		//Prepare CENOPE_QRY_INTERFASE_BO_T_ASHORA_FUNC_EQ
		vQueryArgument = (Vector)vArguments.get(0);
		// The query has no placeholders, so the block must be empty; the connection opened above
		// stays held until closeStatements.
		if(vQueryArgument.size() != 0)
		{ throw new GcqsQuerySystemException(1L, "Invalid number of arguments"); }
		boolean bArrayExpected = false;
		try 
		{
			// Registro is the description, the value formatted with up to nine integer and six
			// fraction digits, and FECHA, joined by chr(9). The window is inclusive from midnight
			// today minus N days up to midnight today, where N is CODIGO of the row with COD_CLAVE
			// 79. With N = 3, a run on day D covers D-3 00:00:00 through D 00:00:00.
			PatternTemplateSQL ptSQL0 = 
			      new PatternTemplateSQL("select (select des from CENBDT_V_BO_ASSETI_PARAM where cod = med.cod_param) ||chr(9)||"+
					                     " trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) ||"+ 
				                         " TO_CHAR(mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro"+ 
				                         " from CENBDM_MEDIDAS med, CENBDM_MEDIDAS_PARAM pm, CENBDM_MEDICION_C mc"+ 
				                         " where pm.COD_TIPO_PARAM = (select CODIGO from cenbdt_ref_cod_param"+ 
				                         " where cod_clave = 3372 /* Tipo Param Indicadores. Hrs. Equiv. Funcion por Asseto[Actual] per Assetto*/"+ 
				                         " )"+ 
				                         " and med.COD_PARAM = pm.COD_PARAM"+ 
				                         " and mc.COD_MEDIDA = med.COD_MEDIDA"+ 
				                         " and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");	
			try 
			{
			   // The caller's scroll mode is kept, and concurrency is fixed at read-only.
			   ps = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			   ps.setMaxRows(0);
			} 
			catch (NotEnoughArgumentsException neaex) 
			{
			   throw new SQLException(neaex.toString());
			}
		} 
		catch (ClassCastException ex) 
		{
			throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L),
			   (bArrayExpected ? "An array value" : "A primitive value") +
			   " was expected");
		}
	}

	/**
	 * 
	 * @return bOk
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if( bSetConnection == false )
		{
			try 
			{
			   // A connection already held is reused, so preparing twice without closing does not
			   // take a second one from the pool.
			   if (conndbcenope == null) 
			   {
			   	// The connection is requested under the pool key and this class name, the same
			   	// pair that freeConnection uses.
			   	conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_ASHORA_FUNC_EQ");
			   }
			} 
			catch (Exception excp) 
			{
			   strError += "Msg=" + excp.getMessage() + "\r\n";
			   bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * 
	 * @return bOk
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if( bSetConnection == false )
		{
			try 
			{
			   if (conndbcenope != null) 
			   {
			   	refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_ASHORA_FUNC_EQ", conndbcenope);
			   }
			} 
			catch (Exception excp) 
			{
			   strError += "Msg=" + excp.getMessage() + "\r\n";
			   bOk = false;
			}
			// Nulled even when freeing fails, so the next openConnections asks the pool again.
			conndbcenope = null;
		}

		return (bOk);
	}

	/**
	 * 
	 * @throws GcqsQuerySystemException
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try 
		{
			//Build the result
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_ASHORA_FUNC_EQ");
			// If executeQuery throws, vResultSet is left as the previous run set it, because the
			// assignment below is skipped.
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			//Copy the result
			vResultSet = vResultSetAux;

			return true;
		} 
		catch (SQLException sqlex) 
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} 
		catch (Exception ex) 
		{
			// SQL failures map to code -1 above; any other exception maps to -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

}
