/*
 * Runs one fixed Oracle query that lists time segments from two record families, rows tagged
 * 'INGE' and rows tagged 'DEGE', joined by UNION ALL and limited to nodes under a starting element
 * of a hierarchy. The caller supplies one block of 22 values, through init or the execute
 * overloads. prepare opens or reuses a connection and fills 46 template arguments from those 22
 * slots, and executeQuerys stores the ResultSet under the query name for getResults and
 * getResultSet. Each execute first calls closeStatements, which closes the previous statement and
 * returns a pooled connection before a new one is taken. Connection ownership depends on
 * bSetConnection: after setConnection, the caller's connection is never fetched from or returned
 * to the pool here.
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

public class CENOPE_MET_GET_IND_INST_INGE_TRAMOS implements IExecutorMethod
{
	/**
	 * Shared error buffer; openConnections and closeConnections reset it on every call, so callers
	 * that must keep earlier text save it first.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once a caller has supplied a connection; from then on openConnections and
	 * closeConnections leave the connection alone.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
	public CENOPE_MET_GET_IND_INST_INGE_TRAMOS(){}

	public void init (String strMethod, Vector vArgumentValues, long lUserId, 
		String strUserName, long lProfileId, String strLanguage, String strCountry) 
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	/**
	 * A pooled connection held from an earlier run is freed before the caller's connection
	 * replaces it; a null argument changes nothing.
	 */
	public void setConnection(Connection conn) 
	{
		// closeConnections runs here while bSetConnection may still be false, which is what lets
		// it free a pool connection; once the flag is set, later calls skip it.
		if( conn != null )
		{
			//if have another connection stored
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Reports a single limit of 0, the same value prepare passes to setMaxRows, which in JDBC
	 * means no row limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}
	/**
	 * Valid only after a successful execute, because vResultSet stays null until then; any other
	 * name throws code 13.
	 */
	public ResultSet getResultSet (String strQueryName)throws NameNotFoundException
	{
		// The stored layout is a vector of [queryName, ResultSet] pairs, so element 0 holds the
		// only pair and index 1 of that pair holds the ResultSet.
		if( strQueryName.equals("CENOPE_QRY_GET_IND_INST_INGE_TRAMOS") )
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

		//if one or more statement does not exists
		throw new NameNotFoundException(13, strQueryName);
	}
	public boolean execute()throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	/**
	 * Order matters: closeStatements frees the earlier statement and pooled connection before
	 * prepare opens a connection again. Closing the statement also closes the ResultSet from the
	 * previous run under JDBC rules.
	 */
	public boolean execute(int nBrowseMode)throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			//re-throw
			throw ex;
		}
		catch(SQLException ex)
		{
			// SQL failures from closing, opening or preparing all leave this method as code -1
			// with the driver text.
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}															
	public boolean execute(String strMethod, Vector vArgumentsParam)throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	/**
	 * Same as the other overload, but it first replaces the method name and argument block, so a
	 * single instance can be reused for a new set of values.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)throws GcqsQuerySystemException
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
			//re-throw
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}															
	public Vector getResults(){return vResultSet;}
	/**
	 * Collects errors from both the statement close and the connection release, then throws once
	 * if either step failed. The statement reference is cleared even when close fails.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		
		boolean bError = false;
		
		try
		{
			if( preparedStatement != null )
				preparedStatement.close();
		}
		catch(SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + 
				sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			
			bError = true;
		}		
		preparedStatement = null;
		// closeConnections resets strError, so the statement error is saved here and put back in
		// front of any connection error afterwards.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
		{
			//one or more errors in closing of statements, throw it
			throw new SQLException(strError);
		}
	}		
	/**
	 * Checks the argument shape, opens the connection, maps the 22 input slots onto the template
	 * arguments and prepares the statement. It executes nothing.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is accepted because there is one query; any other count
		// throws code 6.
		if(vArguments.size()!=1)
		{
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}

		if(!openConnections())
		{
			throw new SQLException(strError);
		}

		Vector vQueryArgument = (Vector)vArguments.get(0);
		
		// The block must hold exactly 22 entries, otherwise code 1. Slots 1 and 9 must be String
		// arrays and the rest Strings.
		if(vQueryArgument.size()!=22)
		{
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");
		}
		// Set just before each cast, so a ClassCastException can report whether an array (code 11)
		// or a single value (code 12) was expected.
		boolean bArrayExpected = false;
		try
		{
			// Indices 0 to 21 fill the placeholders of the INGE branch in text order, and 22 to 45
			// fill the DEGE branch. Each "? = 0" placeholder receives a flag slot, and a value of
			// 0 switches its condition off.
			PatternTemplateSQL patternTemplateSQL = new PatternTemplateSQL ("SELECT   \t 'INGE' ,   \t INGE.ID_INGE_INCIDENCIA ,   \t INGE_DETALLE.COD_INGE_DETALLE_USU ,   \t TRAMOS.FEC_HOR_INI_TS ,   \t TRAMOS.FEC_HOR_FIN_TS    FROM CENOPE_INGE_INCIDENCIAS INGE ,    \t CENOPE_INGE_DETALLE INGE_DETALLE ,   \t CENOPE_INGE_TRAMOS TRAMOS,   \t ( SELECT ID_SECUENCIAL_ELEMENTOS   \t\t FROM CENBDE_V_ELEMENTOS   \t\t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?   \t\t CONNECT BY PRIOR COD_FUNCIONAL=COD_FUNCIONAL_PADRE ) ELEMENTOS    WHERE INGE.ID_INGE_INCIDENCIA = INGE_DETALLE.ID_INGE_INCIDENCIA    AND TRAMOS.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA    AND TRAMOS.ID_INGE_DETALLE = INGE_DETALLE.ID_INGE_DETALLE    AND (SELECT COUNT(DISTINCT FEC_HOR_INI_TS) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA AND ID_INGE_DETALLE = INGE_DETALLE.ID_INGE_DETALLE) > 1    AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = INGE.COD_NODO_ASOCIADO    AND ( ( ? = 0 ) OR ( ( SELECT COD_MODO_FUNCIONAM FROM CENOPE_INGE_FUNCION_GRUPO WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA ) = ? ) )    AND ( ( ? = 0 ) OR ( INGE.ID_INGE_ESTADO IN ( ? ) ) )    AND ( ( ? = 0 ) OR ( INGE.ID_CAUSA IN ( ? ) ) )    AND ( ( ? = 0 ) OR ( INGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) )    AND ( ( ? = 0 ) OR ( INGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) )    AND ( ( ? = 0 ) OR ( INGE.ID_INGE_ESTADO = ? )    \t \t \t\t\t\t\t \t \tOR ( INGE.ID_INGE_ESTADO = ? AND INGE.FEC_HOR_FIN_TS BETWEEN ? AND ? )   \t\t\t\t\t\t\t\t\tOR ( ( INGE.FEC_HOR_INI_TS BETWEEN ? AND ? )    \t\t\t\t\t\t\t\t\tOR ( INGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) ) )\t\t\t\t\t   UNION ALL   SELECT   \t 'DEGE' ,   \t DEGE.ID_DEGE_DESCARGO ,   \t DEGE_DETALLE.COD_DEGE_DESCARGOS_USU ,   \t TRAMOS.FEC_HOR_INI_TS ,   \t TRAMOS.FEC_HOR_FIN_TS    FROM CENOPE_DEGE_DESCARGOS DEGE ,   \t CENOPE_DEGE_DETALLE DEGE_DETALLE ,   \t CENOPE_DEGE_TRAMOS TRAMOS,   \t ( SELECT ID_SECUENCIAL_ELEMENTOS   \t\t FROM CENBDE_V_ELEMENTOS   \t\t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?   \t\t CONNECT BY PRIOR COD_FUNCIONAL=COD_FUNCIONAL_PADRE ) ELEMENTOS   WHERE DEGE.ID_DEGE_DESCARGO = DEGE_DETALLE.ID_DEGE_DESCARGO    AND TRAMOS.ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO    AND TRAMOS.ID_DEGE_DETALLE = DEGE_DETALLE.ID_DEGE_DETALLE    AND (SELECT COUNT(DISTINCT FEC_HOR_INI_TS) FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO) > 1    AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = DEGE.COD_NODO_ASOCIADO    AND ( ( ? = 0 ) OR ( ( SELECT COD_MODO_FUNCIONAM FROM CENOPE_DEGE_FUNCION_GRUPODESC WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO ) = ? ) )    AND DEGE.ID_DEGE_ESTADO = ?    AND ( ( ? = 0 ) OR ( DEGE.ID_CAUSA IN ( ? ) ) )    AND ( ( ? = 0 ) OR ( DEGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) )    AND ( ( ? = 0 ) OR ( DEGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) )    AND ( ( ? = 0 ) OR ( DEGE.ID_DEGE_ESTADO = ? )    \t \t \t\t\t\t\t \t \tOR ( DEGE.ID_DEGE_ESTADO = ? AND DEGE.FEC_HOR_FIN_TS BETWEEN ? AND ? )   \t\t\t\t\t\t\t\t OR ( DEGE.ID_DEGE_ESTADO = ? AND DEGE.FEC_HOR_INI_TS BETWEEN ? AND ? )    \t\t\t\t\t\t\t\t\tOR ( ( DEGE.FEC_HOR_INI_TS BETWEEN ? AND ? )   \t\t\t\t\t\t\t\t\tOR ( DEGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) ) )");
			bArrayExpected=false;
			// Slots 4, 5 and 6 (hierarchy start, mode flag, mode value) open both branches again
			// at indices 22 to 24.
			patternTemplateSQL.setArgument(0,  (String)vQueryArgument.get(4), 0);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(1,  (String)vQueryArgument.get(5), 0);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(2,  (String)vQueryArgument.get(6), 0);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(3,  (String)vQueryArgument.get(0), 0);
			bArrayExpected=true;
			// The length check casts too, so bArrayExpected must already be true here. An empty
			// array throws code 19 before any SQL is built.
			if(((String[])vQueryArgument.get(1)).length ==0)
			{
				//array empty not allowed
				throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			}
			// Slot 1 fills the state IN list of the INGE branch only. The DEGE branch instead
			// compares its state with slot 7, at index 25.
			patternTemplateSQL.setArgumentArray(4,  (String[])vQueryArgument.get(1), 0);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(5,  (String)vQueryArgument.get(8), 0);
			bArrayExpected=true;
			if(((String[])vQueryArgument.get(9)).length ==0)
			{
				//array empty not allowed
				throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			}
			patternTemplateSQL.setArgumentArray(6,  (String[])vQueryArgument.get(9), 0);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(7,  (String)vQueryArgument.get(10), 0);
			bArrayExpected=false;
			// Date slots are sent as SQL text using mode 1, while plain values use mode 0. Single
			// quotes are doubled first, so a value O'X becomes TO_DATE('O''X', ...).
			patternTemplateSQL.setArgument(8,  "TO_DATE('" + ((String)vQueryArgument.get(11)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(9,  "TO_DATE('" + ((String)vQueryArgument.get(12)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(10,  (String)vQueryArgument.get(13), 0);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(11,  "TO_DATE('" + ((String)vQueryArgument.get(14)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(12,  "TO_DATE('" + ((String)vQueryArgument.get(15)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected=false;
			// Slot 16 is the flag for the last compound OR clause in both branches (indices 13 and
			// 34). Slots 2 and 3 supply its INGE state values.
			patternTemplateSQL.setArgument(13,  (String)vQueryArgument.get(16), 0);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(14,  (String)vQueryArgument.get(2), 0);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(15,  (String)vQueryArgument.get(3), 0);
			bArrayExpected=false;
			// Slots 20 and 21 form one range that is repeated for every BETWEEN in that compound
			// clause: indices 16 to 21 here, and 37 to 38 and 40 to 45 in the DEGE branch.
			patternTemplateSQL.setArgument(16,  "TO_DATE('" + ((String)vQueryArgument.get(20)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(17,  "TO_DATE('" + ((String)vQueryArgument.get(21)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(18,  "TO_DATE('" + ((String)vQueryArgument.get(20)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(19,  "TO_DATE('" + ((String)vQueryArgument.get(21)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(20,  "TO_DATE('" + ((String)vQueryArgument.get(20)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(21,  "TO_DATE('" + ((String)vQueryArgument.get(21)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(22,  (String)vQueryArgument.get(4), 0);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(23,  (String)vQueryArgument.get(5), 0);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(24,  (String)vQueryArgument.get(6), 0);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(25,  (String)vQueryArgument.get(7), 0);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(26,  (String)vQueryArgument.get(8), 0);
			bArrayExpected=true;
			// Slot 9 is checked again even though index 6 already passed, because the DEGE IN list
			// at index 27 uses the same array.
			if(((String[])vQueryArgument.get(9)).length ==0)
			{
				//array empty not allowed
				throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			}
			patternTemplateSQL.setArgumentArray(27,  (String[])vQueryArgument.get(9), 0);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(28,  (String)vQueryArgument.get(10), 0);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(29,  "TO_DATE('" + ((String)vQueryArgument.get(11)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(30,  "TO_DATE('" + ((String)vQueryArgument.get(12)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(31,  (String)vQueryArgument.get(13), 0);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(32,  "TO_DATE('" + ((String)vQueryArgument.get(14)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(33,  "TO_DATE('" + ((String)vQueryArgument.get(15)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(34,  (String)vQueryArgument.get(16), 0);
			bArrayExpected=false;
			// Slots 17, 18 and 19 only appear in the DEGE branch. They are the three state values
			// of its compound clause; 19 pairs with the start-time range.
			patternTemplateSQL.setArgument(35,  (String)vQueryArgument.get(17), 0);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(36,  (String)vQueryArgument.get(18), 0);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(37,  "TO_DATE('" + ((String)vQueryArgument.get(20)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(38,  "TO_DATE('" + ((String)vQueryArgument.get(21)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(39,  (String)vQueryArgument.get(19), 0);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(40,  "TO_DATE('" + ((String)vQueryArgument.get(20)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(41,  "TO_DATE('" + ((String)vQueryArgument.get(21)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(42,  "TO_DATE('" + ((String)vQueryArgument.get(20)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(43,  "TO_DATE('" + ((String)vQueryArgument.get(21)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(44,  "TO_DATE('" + ((String)vQueryArgument.get(20)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected=false;
			patternTemplateSQL.setArgument(45,  "TO_DATE('" + ((String)vQueryArgument.get(21)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			try
			{
				// No parameters are bound on the statement afterwards, so the complete SQL text
				// produced by the template is what executes. The browse mode passed to execute
				// becomes the result set type.
				preparedStatement  = conndbcenope.prepareStatement(patternTemplateSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				preparedStatement.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex)
			{
				// A template with unfilled placeholders surfaces as an SQLException, which execute
				// turns into code -1.
				throw new SQLException(neaex.toString());
			}
		}
		catch(ClassCastException ex)
		{			
			throw new GcqsQuerySystemException(bArrayExpected?11:12, (bArrayExpected?"An array value":"A primitive value")+ " was expected");
		}
	}
	/**
	 * Takes a pool connection named "dbcenope" only when none is held and the caller has not
	 * supplied one. Failures are returned as false with the message in strError, not thrown.
	 */
	private boolean openConnections()		{
		boolean bOk= true;
		strError= new String();
		if (bSetConnection == false)		{
			try			{
				if (conndbcenope == null )				{
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_IND_INST_INGE_TRAMOS");
				}
			}
			catch (Exception excp)			{
				strError= strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
		}
		return bOk;
	}
	/**
	 * Returns the held connection to the pool and clears the reference, but only for connections
	 * taken from the pool. A caller-supplied connection is kept.
	 */
	private boolean closeConnections()		{
		boolean bOk= true;
		strError= new String();
		if (bSetConnection == false)		{
			try			{
				if (conndbcenope != null )				{
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_IND_INST_INGE_TRAMOS", conndbcenope);
				}
			}
			catch (Exception excp)			{
				strError= strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
			// Cleared even when freeConnection throws, so the next openConnections asks the pool
			// for a new connection.
			conndbcenope= null;
		}
		return bOk;
	}
	/**
	 * Builds the results as a one-element vector holding [queryName, ResultSet]; vResultSet is
	 * replaced only after executeQuery succeeds.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException{
		try		{
			Vector vResultSetAux = new Vector(1);
			{
				Vector vResultSetQuery = new Vector(2);
				//add query name and results
				vResultSetQuery.add(0,"CENOPE_QRY_GET_IND_INST_INGE_TRAMOS");
				vResultSetQuery.add(1,preparedStatement.executeQuery());
				//add resultSet and query name to results vector
				vResultSetAux.add(0,vResultSetQuery);
				vResultSet= vResultSetAux;
			}
			//if execution were OK
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch(Exception ex)
		{
			// Any non-SQL failure, such as a null statement, is reported as code -2, which
			// separates it from database errors (-1).
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
