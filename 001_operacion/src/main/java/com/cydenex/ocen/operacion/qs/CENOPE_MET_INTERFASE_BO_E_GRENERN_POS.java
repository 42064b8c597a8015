/*
 * Runs one fixed SQL query with no arguments that turns measurement rows into tab-separated text
 * records, and returns the ResultSet through the IExecutorMethod contract. A caller stores the
 * method name and argument vector with init, or passes them to execute. Each execute closes the
 * previous statement, gives back any pooled connection, prepares the statement and runs it. The
 * result is kept as a one-entry vector that pairs the query name with its ResultSet, and
 * getResultSet or getResults reads it back. A pooled connection is taken for each run unless
 * setConnection supplied one; this class never returns a supplied connection to the pool.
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

public class CENOPE_MET_INTERFASE_BO_E_GRENERN_POS implements IExecutorMethod
{
	/**
	 * Holds the text of the last failure from closing the statement or from getting or releasing a
	 * connection. openConnections and closeConnections each start it empty, and it becomes the
	 * SQLException message.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once setConnection receives a non-null connection and never cleared, so from then on
	 * opening and closing leave the pool alone.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement statement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues,
					 long lUserId, String strUserName,
					 long lProfileId, String strLanguage,
					 String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn)
	{
		// A null argument is ignored and pooled handling stays in place. Otherwise any pooled
		// connection still held is released first, so it is not lost when the field is
		// overwritten.
		if(conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public java.util.Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);

		/*Position the value of the query  in its respective position */
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * Valid only after a successful execute, because vResultSet starts null; executeQuerys put the
	 * ResultSet at index 1 of the first entry. Any other name fails with code 13.
	 */
	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_E_GRENERN_POS"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute()
		throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Each run closes the previous statement, and under JDBC that also closes the ResultSet handed
	 * out before, so a caller must finish reading before executing again. SQLExceptions from
	 * closing or preparing become code -1.
	 */
	public boolean execute(int nBrowseMode)
		throws GcqsQuerySystemException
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
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		// # initializaciones
		strError = new String();
		boolean bError = false;

		// # intento cerrar el statement 
		try
		{
			if(statement != null)
			{
				statement.close();
			}
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
						sqlex.getErrorCode() + ", State=" +
						sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		// # garbage collector
		statement = null;

		// # si se produjo un error al cerrar el statement o
		// # el procedimiento para cerrar las conexiones
		// # emite un error, lanza error para la capa superior
		String strStmtError = strError;
		// closeConnections replaces strError, so the statement's message is kept aside and put in
		// front of anything the release adds; both failures end in one SQLException.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException
	{
		/*The arguments passed to the class doesn't match with the existing queries*/
		if(vArguments.size() != 1 )
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		// A connection is taken only after the block count passes; if the block then turns out to
		// be non-empty, the connection stays held until the next closeStatements.
		if(!openConnections())
			throw new SQLException(strError);

		// The single block carries this query's own arguments and must be empty, since the SQL has
		// no placeholders.
		Vector vQueryArgument = (Vector)vArguments.get(0);
		if(vQueryArgument.size() != 0)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		boolean bArrayExpected = false;
		try
		{

			// Each row yields one text column: element id, tab, the value with up to nine integer
			// and six decimal digits and its leading padding trimmed (12.5 gives 12.500000, with
			// the session's decimal separator), tab, then the measurement time with colons built
			// by CHR(58). Dates run from midnight today minus the day count read from the
			// parameter table up to exactly midnight today.
			PatternTemplateSQL patternSql = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||" +
			"chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || "+
			"TO_CHAR "	+
			"(mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro "+
			"from " +
			"(select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, " +
			"a.cod_funcional, a.id_secuencial_inventario,cod_origen " +
			"from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b " +
			"where med.cod_config = 3511 /* Param Indicadores. Energía Neta Posible por Grupo [Actual]per Gruppo */ "+
			"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS " +
			"and a.cod_funcional_padre = b.cod_funcional " +
			") melem, " +
			"cenbdm_medicion_s mc " +
			"where mc.COD_MEDIDA = melem.COD_MEDIDA " +
			"and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

			try
			{
				statement = conndbcenope.prepareStatement(patternSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Under JDBC, zero means no limit on rows.
				statement.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected ?
									11L:
									12L,
									(bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}

	/**
	 * Returns false with the pool's message in strError instead of throwing, and prepare raises
	 * that as an SQLException.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		if(!bSetConnection)
		{
			try
			{
				// A pooled connection is requested only when none was supplied and none is held.
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_E_GRENERN_POS");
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
				if(conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_E_GRENERN_POS", conndbcenope);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk =false;
			}
			// Cleared even when the release failed, so the next close does not release the same
			// connection again; a supplied connection is left untouched.
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * The results vector is replaced only after executeQuery succeeds, with the layout [[query
	 * name, ResultSet]]. SQL failures map to -1 and anything else to -2.
	 */
	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{

			Vector vResultSetAux = new Vector(1);

			/*The query "CENOPE_QRY_INTERFASE_BO_E_GRENERN_POS" doesn't need arguments. Is exected and
			is getted the output result in the object "ResultSet" */
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_E_GRENERN_POS");
			vResultSetQuery.add(1,statement.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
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
