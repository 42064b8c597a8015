/*
 * Runs one read-only SQL query that lists the meter codes stored in CENOPE_PAME_MED for the given
 * elements and every element below them in the CENBDE_ELEMENTOS hierarchy, keeping only elements
 * linked to one module id. A caller stores the method name and arguments through init or the
 * four-argument execute, runs execute, then reads the result through getResultSet or getResults.
 * Each execute first closes the previous statement and releases the pooled connection, then
 * prepares and runs the query again. The statement, and a pooled connection if one was taken, stay
 * open after execute until the next execute or closeStatements.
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

/**
 * Metodo deslocalizado para obter a lista de Mediciones e Contadores de Indicadores de Máquina
 * 
 * @stereotype query method 
 */
 
public class CENOPE_MET_PAME_MEASURES
implements IExecutorMethod
{
	/**
	 * Shared error text: openConnections, closeConnections and closeStatements each reset it and
	 * append one line per failure, and it becomes the message of the SQLException that follows.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;

	/**
	 * Once true, the connection belongs to the caller: openConnections and closeConnections skip
	 * the pool and never release it.
	 */
	private boolean bSetConnection = false;
	// - Declaracion dos ps0
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	// - Declaracion das conectividades
	private Connection conndbcenope = null;

	/**
	 * Only the method name and the argument vector are kept; the user, profile and locale values
	 * play no part in this query.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Runs while bSetConnection is still false, so a connection taken from the pool
			// earlier is handed back before the caller's replaces it; a second call finds the flag
			// set and releases nothing.
			closeConnections();
			
			// - Asignacion da conectividade
			conndbcenope = conn;
			
			bSetConnection = true;
		}
	}

	/**
	 * Holds a single 0, the same value passed to setMaxRows, which JDBC treats as no row limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));

		return(vMaxNumberOfRecords);
	}

	public ResultSet getResultSet(String strQueryName)
	throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_PAME_MEASURES"))
		{
			// Valid only after a successful execute; vResultSet holds one entry [query name,
			// ResultSet], so index 0 then 1 yields the open result set.
			return((ResultSet)((Vector)vResultSet.get(0)).get(1));
		}
		
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute()
	throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * nBrowseMode becomes the JDBC result set type in prepareStatement; SQLExceptions become code
	 * -1, while GcqsQuerySystemException passes through unchanged.
	 */
	public boolean execute(int nBrowseMode)
	throws GcqsQuerySystemException
	{
		try
		{
			// Closing the old statement also closes, under JDBC, any result set a caller still
			// holds from the previous run.
			closeStatements();
			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// Statements are closed before the new name and arguments are stored, so a failure
			// there leaves the old values in place.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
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

		// - Cerrado dos ps0
		try
		{
			if (ps0 != null)
			{
				ps0.close();
			}
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";

			bError = true;
		}
		ps0 = null;
  	
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement-close message is saved first and put
		// back in front afterwards.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
		{
			throw new SQLException(strError);	
		}
	}

	private void prepare(int nBrowseMode)
	throws SQLException, GcqsQuerySystemException
	{
		// One argument block per query is expected, and this method runs exactly one query.
		if (vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		if (!openConnections())
		{
			throw new SQLException(strError);
		}

		// - Preparacion dos ps0
		Vector vQueryArgument = (Vector)vArguments.get(0);
		// The block must hold exactly one value, the String array that is given to the template as
		// argument 0; the SQL's only placeholder is the IN (?) of START WITH.
		if (vQueryArgument.size() != 1)
		{
   			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}

		PatternTemplateSQL ptSQL0;
		boolean bArrayExpected = false;
		try
		{
			// CONNECT BY walks down from the starting elements through COD_FUNCIONAL_PADRE links;
			// ELEMENTOS_BLOQ keeps only ids related to the module id read from the global constant
			// OPE_ID_COMUN_MODULOS_BLOQ, and DECODE uses 26 when that value is null or the row is
			// absent.
			ptSQL0 =  new PatternTemplateSQL(""
           +"SELECT PAME.COD_MED_ENE_BRUTA,   \t PAME.COD_MED_ENE_SERV_AUX, " 
           +"  \t PAME.COD_MED_ENE_PERD,  "
           +" \t PAME.COD_MED_ENE_NETA,   \t PAME.COD_MED_CONS_BRUTA, "  
           +"  \t PAME.COD_MED_CONS_PERD,   \t PAME.COD_MED_CONS_NETA, "  
           +"  \t PAME.COD_MED_ORE_FUNCIONAMENTO "  
           +"  FROM CENOPE_PAME_MED PAME, "  
           +"  \t (SELECT ID_SECUENCIAL_ELEMENTOS   \t FROM CENBDE_ELEMENTOS "  
           +"  \t START WITH ID_SECUENCIAL_ELEMENTOS IN (? ) "  
           +"  \t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS, "  
           +"  \t (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = ( "
           +"DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ'),"
           +"NULL, 26,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ')))) ELEMENTOS_BLOQ "
           +"  WHERE PAME.ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS "  
           +"  \t AND ELEMENTOS_BLOQ.ID_BDI_INST = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS");

			// Set before any cast below, so a ClassCastException from here on is reported as code
			// 11, an array value was expected.
			bArrayExpected = true;
			// An empty array, such as new String[0], is rejected with code 19 before any statement
			// is prepared.
			if (((String[])vQueryArgument.get(0)).length == 0)
			{
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}
			ptSQL0.setArgumentArray(0, (String[])vQueryArgument.get(0), 0);

			try
			{
				// A NotEnoughArgumentsException while building the complete SQL text is wrapped as
				// SQLException and reaches the caller as code -1.
				ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps0.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex)
		{
			throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L), (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}

	/**
	 * An already held connection is reused and the pool is asked only when none is held; on
	 * failure it returns false with the message in strError, which prepare throws as an
	 * SQLException.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			// - Apertura da conectividade conndbcenope
			try
			{
				if (conndbcenope == null)
				{
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PAME_MEASURES");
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

	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			// - Cerrado da conectividade conndbcenope
			try
			{
				if (conndbcenope != null)
				{
					refPool.freeConnection("dbcenope", "CENOPE_MET_PAME_MEASURES", conndbcenope);
				}
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even when freeing failed, so the next openConnections asks the pool for a
			// fresh connection.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);

			// - CENOPE_QRY_PAME_MEASURES CUERPO:
				Vector vResultSetQuery = new Vector(2); // (1.Field name (Query name), 2.ResultSet)
				vResultSetQuery.add(0, "CENOPE_QRY_PAME_MEASURES");
				// vResultSet is replaced only after executeQuery returns; a non-SQL failure here
				// is reported as code -2 instead of -1.
				vResultSetQuery.add(1, ps0.executeQuery());
				vResultSetAux.add(0, vResultSetQuery);
		
			vResultSet = vResultSetAux;
			return true;		
		
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
