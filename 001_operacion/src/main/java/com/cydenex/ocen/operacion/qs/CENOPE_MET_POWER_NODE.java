/*
 * Runs one fixed query that lists power unavailability periods for a set of nodes within a time
 * window, merging INGE and DEGE rows into one result. A caller supplies arguments through init or
 * the three-argument execute. Execute releases the previous statement, prepare checks the
 * arguments and fills the SQL template, and executeQuerys stores the ResultSet under its query
 * name for getResultSet and getResults. The connection comes from the pool as dbcenope unless
 * setConnection supplied one, and it stays held until closeStatements or the next execute.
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

public class CENOPE_MET_POWER_NODE implements IExecutorMethod
{
	private String strError = null;
	
	private String strMethodName = null;
	
	private Vector vArguments = null;
	
	private Vector vResultSet = null;
	
	/**
	 * True once setConnection has supplied a connection. From then on openConnections and
	 * closeConnections leave the pool alone, so the caller owns that connection.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps = null;
	
	private Pool refPool = Pool.getInstance();

	private Connection conndbcenope = null;


	public void init(String strMethod, Vector vArgumentValues, long lUserId,
	String strUserName, long lProfileId, String strLanguage,
	String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}


	/**
	 * Any pool connection held so far is returned first, because once the flag is set
	 * closeConnections no longer frees it. A null argument is ignored and the pool stays in use.
	 */
	public void setConnection(java.sql.Connection conn)
	{
		if(conn != null)
		{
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
	 * Meaningful only after a successful execute, since it reads the ResultSet that executeQuerys
	 * stored at position 1 of the first block. Any other name raises code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName)
	throws NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_POWER_NODE"))
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		throw new NameNotFoundException(13L, strQueryName);
	}


	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * closeStatements runs first, so the previous statement and pool connection are released
	 * before prepare opens new ones. Under JDBC this also closes any ResultSet handed out earlier.
	 * SQLExceptions become code -1.
	 */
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
			throw new GcqsQuerySystemException(-1, ex.toString());
		}

	}


	public boolean execute(String strMethod, Vector vArgumentsParam)
	throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam,
		ResultSet.TYPE_FORWARD_ONLY);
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
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}


	public Vector getResults()
	{
		return vResultSet;
	}



	/**
	 * closeConnections resets strError, so the statement error text is saved first and placed
	 * before the connection error text. An exception is thrown if either step failed.
	 */
	public void closeStatements() throws SQLException
	{
		boolean bError = false;

		strError = new String();
		try
		{
			try
			{
				if(ps != null)
				{
					ps.close();
				}
			}
			catch(SQLException sqlex)
			{
				strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
				sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;
			}
			ps = null;
			String strStmtError = strError;
			boolean bConnOk = closeConnections();
			strError = strStmtError + strError;
			if(bError || !bConnOk)
			{
				throw new SQLException(strError);
			}
		}
		catch(SQLException ex)
		{
			throw ex;
		}

	}


	/**
	 * Expects exactly one argument block with four values: start time at 0, end time at 1, a
	 * non-empty String[] of node codes at 2, and the mode string at 3.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		Vector vQueryArgument;
		boolean bArrayExpected = false;

		if(vArguments.size() != 1)
				throw new GcqsQuerySystemException(6, "Arguments blocks and" +
														" number queries do not match");

		if(!openConnections())
		{
			throw new SQLException(strError);
		}
		vQueryArgument = (Vector)vArguments.get(0);
		if(vQueryArgument.size() != 4)
		{
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		}

		try
		{
				// The UNION also drops duplicate rows. A period is kept when it overlaps the
				// window. With a window of 10:00 to 12:00, a period from 11:00 to 13:00 passes,
				// since 13:00 >= 10:00 and 11:00 <= 12:00. POT_INDISPONIBLE is nominal minus
				// available, so 100 and 60 give 40. DEGE rows skip annulled outages and any code
				// that also appears as an INGE detail code for the same nodes.
				PatternTemplateSQL ptSQL = new PatternTemplateSQL("SELECT " +
				"  	CENOPE_INGE_DETALLE.COD_NODO_ASOCIADO AS ID_GRUPO, " +
				"  	CENOPE_INGE_TRAMOS.ID_INGE_TRAMOS AS ID_TRAMO, " +
				"  	\'INGE\' AS TIPO, " +
				"  	CENOPE_INGE_DETALLE.COD_INGE_DETALLE_USU AS CODIGO, " +
				"  	CENOPE_INGE_DETALLE.POT_NOMINAL, " +
				"  	CENOPE_INGE_TRAMOS.POT_DISPONIBLE, " +
				"   	(CENOPE_INGE_DETALLE.POT_NOMINAL-CENOPE_INGE_TRAMOS.POT_DISPONIBLE) AS POT_INDISPONIBLE, " +
				"  	CENOPE_INGE_TRAMOS.ENE_INDISPONIBLE, " +
				"  	CENOPE_INGE_TRAMOS.FEC_HOR_INI_TS, " +
				"  	CENOPE_INGE_TRAMOS.FEC_HOR_FIN_TS, " +
				"  	CENOPE_INGE_INCIDENCIAS.ID_INGE_ESTADO AS ESTADO " +
				"  FROM " +
				"  	CENOPE_INGE_INCIDENCIAS, " +
				"  	CENOPE_INGE_DETALLE, " +
				"  	CENOPE_INGE_TRAMOS , " +
				"  	CENOPE_INGE_FUNCION_GRUPO " +
				"  WHERE " +
				"  	CENOPE_INGE_DETALLE.COD_NODO_ASOCIADO IN ( ? ) " +
				"  	AND CENOPE_INGE_INCIDENCIAS.ID_INGE_INCIDENCIA = CENOPE_INGE_DETALLE.ID_INGE_INCIDENCIA " +
				"  	AND CENOPE_INGE_DETALLE.ID_INGE_DETALLE = CENOPE_INGE_TRAMOS.ID_INGE_DETALLE " +
				"  	AND CENOPE_INGE_TRAMOS.FEC_HOR_FIN_TS >= ? " +
				"  	AND CENOPE_INGE_TRAMOS.FEC_HOR_INI_TS <= ? " +
 				"	AND CENOPE_INGE_FUNCION_GRUPO.ID_INGE_INCIDENCIA = CENOPE_INGE_DETALLE.ID_INGE_INCIDENCIA " +
 				"	AND CENOPE_INGE_FUNCION_GRUPO.COD_MODO_FUNCIONAM = ? " +
				" UNION " +
				" SELECT " +
				"	CENOPE_DEGE_DETALLE.COD_NODO_ASOCIADO AS ID_GRUPO, " +
				"	CENOPE_DEGE_TRAMOS.ID_DEGE_TRAMOS AS ID_TRAMO, " +
				" 	\'DEGE\' AS TIPO, " +
				"	CENOPE_DEGE_DETALLE.COD_DEGE_DESCARGOS_USU AS CODIGO, " +
				"	CENOPE_DEGE_DETALLE.POT_NOMINAL, " +
				"	CENOPE_DEGE_TRAMOS.POT_DISPONIBLE, " +
				"	(CENOPE_DEGE_DETALLE.POT_NOMINAL-CENOPE_DEGE_TRAMOS.POT_DISPONIBLE) AS POT_INDISPONIBLE, " +
				" 	CENOPE_DEGE_TRAMOS.ENE_INDISPONIBLE, " +
				"	CENOPE_DEGE_TRAMOS.FEC_HOR_INI_TS, " +
				"	CENOPE_DEGE_TRAMOS.FEC_HOR_FIN_TS, " +
				"	CENOPE_DEGE_DESCARGOS.ID_DEGE_ESTADO " +
				" FROM " +
				"	CENOPE_DEGE_DESCARGOS, " +
				"	CENOPE_DEGE_DETALLE, " +
				"	CENOPE_DEGE_TRAMOS, " +
				"   CENOPE_DEGE_FUNCION_GRUPODESC " +
				" WHERE " +
				"	CENOPE_DEGE_DETALLE.COD_NODO_ASOCIADO IN ( ? ) " +
				"	AND CENOPE_DEGE_DESCARGOS.ID_DEGE_DESCARGO = CENOPE_DEGE_DETALLE.ID_DEGE_DESCARGO " +
				"	AND CENOPE_DEGE_DESCARGOS.ID_DEGE_ESTADO <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_STATE_ANNULLED') " +
				"	AND CENOPE_DEGE_DETALLE.ID_DEGE_DETALLE = CENOPE_DEGE_TRAMOS.ID_DEGE_DETALLE " +
				"	AND CENOPE_DEGE_TRAMOS.FEC_HOR_FIN_TS >= ? " +
				"	AND CENOPE_DEGE_TRAMOS.FEC_HOR_INI_TS <= ? " +
				"	/*DEGE -->INGE (NO)*/ " +
				"	AND CENOPE_DEGE_DETALLE.COD_DEGE_DESCARGOS_USU NOT IN ( SELECT CENOPE_INGE_DETALLE.COD_INGE_DETALLE_USU " +
				"						 					FROM CENOPE_INGE_DETALLE " +
				"			 							WHERE CENOPE_INGE_DETALLE.COD_NODO_ASOCIADO IN ( ? ) ) " +
				" AND CENOPE_DEGE_FUNCION_GRUPODESC.ID_DEGE_DESCARGO = CENOPE_DEGE_DETALLE.ID_DEGE_DESCARGO " +
				"	AND CENOPE_DEGE_FUNCION_GRUPODESC.COD_MODO_FUNCIONAM = ?");

				// bArrayExpected records which cast is running, so the ClassCastException handler
				// reports 11 for a value that should be an array and 12 for a plain string.
				// Indices follow the order of the ? marks: 0 to 3 fill the INGE select, and 4 to 8
				// fill the DEGE select, with its nested node list at 7.
				bArrayExpected = true;
				if(((String[])vQueryArgument.get(2)).length == 0)
				{
					throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
				}
				else
					ptSQL.setArgumentArray(0,(String[])
									 vQueryArgument.get(2),1);

				bArrayExpected = false;
				// Quotes are doubled and the time is wrapped in TO_DATE, since the value is
				// written into the SQL text. Index 1 takes the start time, which is compared with
				// the period end.
				ptSQL.setArgument(1, "TO_DATE(\'" + ((String)
								 vQueryArgument.get(0)).replaceAll("'", "''") + "\', 'YYYY-MM-DD HH24:MI:SS.?')"    ,1);

				bArrayExpected = false;
				ptSQL.setArgument(2, "TO_DATE(\'" + ((String)
								 vQueryArgument.get(1)).replaceAll("'", "''") + "\', 'YYYY-MM-DD HH24:MI:SS.?')"  ,1);

				bArrayExpected = false;
				ptSQL.setArgument(3, (String)
								 vQueryArgument.get(3),1);

				bArrayExpected = true;
				if(((String[])vQueryArgument.get(2)).length == 0)
				{
					throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
				}
				else
					ptSQL.setArgumentArray(4,(String[])
									 vQueryArgument.get(2),1);

				bArrayExpected = false;
				ptSQL.setArgument(5, "TO_DATE(\'" + ((String)
								 vQueryArgument.get(0)).replaceAll("'", "''") + "\', 'YYYY-MM-DD HH24:MI:SS.?')"    ,1);

				bArrayExpected = false;
				ptSQL.setArgument(6, "TO_DATE(\'" + ((String)
								 vQueryArgument.get(1)).replaceAll("'", "''") + "\', 'YYYY-MM-DD HH24:MI:SS.?')"  ,1);

				bArrayExpected = true;
				if(((String[])vQueryArgument.get(2)).length == 0)
				{
					throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
				}
				else
					ptSQL.setArgumentArray(7,(String[])
									 vQueryArgument.get(2),1);

				bArrayExpected = false;
				ptSQL.setArgument(8, (String)
								 vQueryArgument.get(3),1);

			try
			{
				// No set call follows, so every value must already be in the completed text.
				// NotEnoughArgumentsException becomes an SQLException, which execute reports as
				// -1. setMaxRows(0) sets no row limit.
				ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps.setMaxRows(0);

			}
			catch(NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}

		}
		catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12,
											   (bArrayExpected ? "An array value".toString() :
											   "A primitive value") + " was expected");
		}
	}


	/**
	 * Takes a pool connection only when none was supplied or held. On failure it returns false
	 * with the message in strError, which prepare throws.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();
		if(!bSetConnection)
		{

			try
			{
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_POWER_NODE");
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_POWER_NODE", conndbcenope);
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


	/**
	 * Wraps one block [query name, ResultSet] in a one-element vector, the layout getResultSet
	 * reads. vResultSet changes only after executeQuery succeeds. Other exceptions map to -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		boolean bRetorno = true;
		Vector	vResultSetAux,
				vResultSetQuery;

		try
		{
			vResultSetAux = new Vector(1);
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_POWER_NODE");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);


			vResultSet = vResultSetAux;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
		return bRetorno;
	}

}
