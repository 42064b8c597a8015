/*
 * Runs one fixed query that lists user-turn rows dated within a day range and belonging to a given
 * set of turn configurations, with user, occupation and installation names, and hands the
 * ResultSet back under a single query name. The object is set up with init and, optionally,
 * setConnection. An execute variant then closes the previous statement, and prepare opens a
 * connection, sizes the IN list to the ids and binds every argument. executeQuerys only runs the
 * statement and stores the cursor. Statement, connection, error text and result are instance state
 * shared by these steps, so a new execute closes the statement behind the previous ResultSet.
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

public class CENOPE_MET_RELA_OBT_USR_TURNOS
	implements IExecutorMethod
{

	/**
	 * Keeps the method name, the argument blocks and the upper-cased language, which prepare binds
	 * twice.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 * Adopts a caller-owned connection after handing back any pooled one; from then on the pool is
	 * no longer used to open or release connections.
	 */
	public void setConnection(Connection conn)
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
	 * Only this query name is accepted, and vResultSet must already have been filled by a
	 * successful execute.
	 */
	public ResultSet getResultSet(String strQueryName)
		throws isf.domain.gcqs.NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_RELA_OBT_USR_TURNOS"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute()
		throws isf.util.GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode)
		throws isf.util.GcqsQuerySystemException
	{
		try
		{
			// Closing first ends the previous statement and its ResultSet and returns a pooled
			// connection before prepare takes one again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws isf.util.GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws isf.util.GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(isf.util.GcqsQuerySystemException ex)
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
		try
		{
			if(ps != null)
				ps.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(!bError && bConnOk)
			return;
		else
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode)
		throws SQLException, isf.util.GcqsQuerySystemException
	{
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if(!openConnections())
			throw new SQLException(strError);
		// Dates arrive as YYYY-MM-DD text and are widened to the whole day, 00.00.00 through
		// 23.59.59. The language placeholder appears twice, so occupation rows pass when they have
		// no language or the caller's language. When the global constant row holds 'TRUE', only
		// turns whose occupation matches the one configured for the turn are kept; a missing row
		// counts as 'FALSE'.
		String sQuery = "SELECT    A.ID_RELA_USUARIO_TURNO,    A.ID_RELA_APUNTES,    A.COD_USUARIO,    C.DESCRIPCION,    B.DES_TURNO,    B.ID_RELA_CONFIG_TURNOS,    A.FEC_HOR_ENTRADA,    A.FEC_HOR_SALIDA,    A.ID_RELA_CONFIG_TURNOS AS COD_TURNO,    A.FEC_TURNO,    A.IND_DENTRO_TURNO,    D.COD AS COD_OCUPACION,    D.DES AS OCUPACION,    B.COD_INSTALACION,    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS V WHERE V.ID_SECUENCIAL_ELEMENTOS = B.COD_INSTALACION) AS INSTALACION   FROM    CENOPE_RELA_USUARIO_TURNO A,    CENOPE_RELA_CONFIG_TURNOS B,    CENBDT_V_USUARIOS C,    CENBDT_TABLA D   WHERE    A.ID_RELA_CONFIG_TURNOS = B.ID_RELA_CONFIG_TURNOS    AND A.FEC_TURNO >= TO_DATE(? || ' 00.00.00', 'YYYY-MM-DD HH24.MI.SS')    AND A.FEC_TURNO <= TO_DATE(? || ' 23.59.59' , 'YYYY-MM-DD HH24.MI.SS')    AND A.ID_RELA_CONFIG_TURNOS IN (? )    AND A.COD_USUARIO = C.CODIGO (+)    AND A.COD_OCUPACION = D.COD (+)   AND D.IDTAB (+) ='O1M' AND NVL(D.COD_IDIOMA (+), 'LAN_i18N') = 'LAN_i18N'    AND ('TRUE' <> (NVL((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE LIKE 'OPE_turnos_Gestion_modo_detalle_edicion'),'FALSE'))    OR A.COD_OCUPACION =   (SELECT COD_OCUPACION FROM CENOPE_RELA_CONFIG_TURNOS WHERE ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS))";
		sQuery = replaceLanguage(sQuery, "'LAN_i18N'", "?");
		Vector vQueryArgument = (Vector)vArguments.get(0);
		// The block holds the start date, the end date and a String[] of configuration ids, in
		// that order.
		if(vQueryArgument.size() != 3)
		{
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		} else
		{
			// Tracks which cast is under way, so a ClassCastException reports code 12 for a date
			// that is not a String and code 11 for ids that are not a String[].
			boolean bArrayExpected = false;
			try
			{
				bArrayExpected = false;
				String strFechaIni = (String)vQueryArgument.get(0);
				bArrayExpected = false;
				String strFechaFin = (String)vQueryArgument.get(1);
				bArrayExpected = true;
				String[] aConfigTurnos = (String[])vQueryArgument.get(2);
				// Zero ids are refused with code 19 instead of building an empty IN list.
				if(aConfigTurnos.length == 0)
					throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
				StringBuffer sbInList = new StringBuffer();
				for(int i = 0; i < aConfigTurnos.length; i++)
				{
					if(i > 0)
						sbInList.append(", ");
					sbInList.append("?");
				}
				// The single marker in the IN clause is widened to one per id; for example, three
				// ids give "IN (?, ?, ? )". replaceLanguage serves here as a plain text replace.
				sQuery = replaceLanguage(sQuery, "IN (? )", "IN (" + sbInList.toString() + " )");
				ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps.setMaxRows(0);
				// Bind order follows the marker order in the text: the two dates, then the ids,
				// then the language twice. With three ids the language goes at indexes 6 and 7.
				int nIdx = 1;
				ps.setString(nIdx++, strFechaIni);
				ps.setString(nIdx++, strFechaFin);
				for(int i = 0; i < aConfigTurnos.length; i++)
					ps.setString(nIdx++, aConfigTurnos[i]);
				ps.setString(nIdx++, strLanguageUser);
				ps.setString(nIdx++, strLanguageUser);
				return;
			}
			catch(ClassCastException ex)
			{
				throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
			}
		}
	}

	/**
	 * Literal replace-all, also used for the IN-list expansion; an empty pattern returns the input
	 * as it is, because matching it would never advance the scan.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		if(aOldPattern.equals(""))
			return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
		{
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection)
			try
			{
				// A pooled connection is drawn only when none is held and none was supplied by the
				// caller.
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_OBT_USR_TURNOS");
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_OBT_USR_TURNOS", conndbcenope);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Dropped even when freeing failed, so the next open draws a new connection.
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * All markers were already bound in prepare, so this only runs the statement and stores the
	 * name and cursor pair.
	 */
	private boolean executeQuerys()
		throws isf.util.GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_USR_TURNOS");
			vResultSetQuery.add(1, ps.executeQuery());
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

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
}
