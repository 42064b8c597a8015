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
 * Get users in a specific turno -> obtiene los usuarios que estan dentro de un turno especifico
 */

public class CENOPE_MET_GET_LIST_USERS_IN_TURNO implements IExecutorMethod
{

	// Console: Generic methods interface (Start)
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) 
	{
		// Console: Set executable method data (Start)
		this.strMethodName = strMethod;
		// strLanguage must be non-null. It is uppercased with the default locale before being
		// passed to replaceLanguage.
		this.strLanguageUser = strLanguage.toUpperCase();
		// Console: Set executable method data (End)
		this.vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) 
	{
		if (conn != null) 
		{
			// This runs before bSetConnection is set, so a pooled connection is handed back first.
			// A null argument is ignored.
			closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() 
	{
		// Console: Get max number of records (Start)
		Vector vMaxNumberOfRecords = new Vector(1);


		vMaxNumberOfRecords.add(0, new Integer(0));
		// Console: Get max number of records (End)
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Console: Check the named resultset (Start)
		if (strQueryName.equals("CENOPE_QRY_GET_LIST_USERS_IN_TURNO")) 
		{
			// Valid only after a successful execute. Element 0 holds the pair [query name,
			// ResultSet].
			return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13L, strQueryName);
		}
		// Console: Check the named resultset (End)
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			// Rethrown unchanged so codes 1, 6, 11, 12 and 19 reach the caller. Only raw
			// SQLExceptions become code -1.
			throw ex; // Warnings or errors from executeQuerys
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// This also releases a pooled connection, and prepare then borrows a new one.
			closeStatements();

			// Console: Prepare to execute query (Start)
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			// Console: Prepare to execute query (End)

			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex; // Warnings or errors from executeQuerys
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults()
	{
		// Console: Get results (Start)
		return this.vResultSet;
		// Console: Get results (End)
	}

	public void closeStatements() throws SQLException 
	{
		// Console: Close all statements (Start)
		this.strError = new String();
		boolean bError = false;

		try
		{
			if (this.ps0 != null) 
			{
				this.ps0.close();
			}
		}
		catch (SQLException sqlex)
		{
			this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true; // Continue to close others statements.
		}

		// Cleared even if close failed, so the statement is not closed twice.
		this.ps0 = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !(bConnOk))
			throw new SQLException(this.strError);
		// Console: Close all statements (End)
	}
	// Console: Generic methods interface (End)

	// Console: Private and extra methods (Start)
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException 
	{
		// Console: Prepare queries (Start)
		// Parameter check
		if (this.vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// Open connection
		if (!(openConnections()))
			throw new SQLException(this.strError);

		// Prepare statement for: Get users in a specific turno -> obtiene los usuarios que estan dentro de un turno especifico
		String sQueryToken0 = "SELECT ID_RELA_APUNTES,    COD_USUARIO,    FEC_HOR_ENTRADA,    FEC_HOR_SALIDA,    FEC_TURNO    FROM CENOPE_RELA_USUARIO_TURNO    WHERE IND_DENTRO_TURNO = 1    AND ID_RELA_CONFIG_TURNOS IN (? )   ORDER BY FEC_HOR_ENTRADA, ID_RELA_USUARIO_TURNO ASC";
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);

		// ps0 -> Get users in a specific turno -> obtiene los usuarios que estan dentro de un turno especifico
		Vector vQueryArgument = (Vector) this.vArguments.get(0);
		// The block must contain exactly one element, the String[] of values for the IN list.
		if (vQueryArgument.size() != 1) 
		{
			// Escape with an exception because of one is expected to fill in this statement
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}

		// The flag flips to true just before the array casts, so a ClassCastException from them
		// reports code 11. Code 12 is reported only for one thrown earlier in this try.
		boolean bArrayExpected = false;
		try
		{
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(sQueryToken0);
			bArrayExpected = true;
			// An empty array would leave the IN clause with no values, so it is rejected with code
			// 19.
			if (((String[]) vQueryArgument.get(0)).length == 0)  
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			ptSQL0.setArgumentArray(0, (String[]) vQueryArgument.get(0), 1);
			try 
			{
				// Prepared with the mode the caller asked for.
				this.ps0 = this.conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// ps0 -> Get users in a specific turno -> obtiene los usuarios que estan dentro de un turno especifico
				this.ps0.setMaxRows(0);

			}
			catch (NotEnoughArgumentsException neaex)
			{
				// This exception should NOT be raised
				throw new SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
		// Console: Prepare queries (End)
	}

	/**
	 * Replaces every occurrence literally, left to right and without overlap; this is not a
	 * regular expression. Replacing "aa" by "b" in "aaa" gives "ba". Replacing "LAN_i18N" by "ES"
	 * in "x LAN_i18N y LAN_i18N" gives "x ES y ES".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) 
	{
		// indexOf finds an empty pattern at every position without moving startIdx forward, so the
		// loop would never end. The input is returned unchanged instead.
		if (aOldPattern.equals("")) 
		{
			return aInput;
		}		
		final StringBuffer result = new StringBuffer();		
		// startIdx and idxOld delimit various chunks of aInput; these  
		// chunks always end where aOldPattern begins		
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
		{
			// grab a part of aInput which does not include aOldPattern
			result.append(aInput.substring(startIdx, idxOld));
			// add aNewPattern to take place of aOldPattern
			result.append(aNewPattern); 
			
			// reset the startIdx to just after the current match, to see   
			// if there are any further matches    
			startIdx = idxOld + aOldPattern.length();
		} 
		// the final chunk will go to the end of aInput
		result.append(aInput.substring(startIdx));    
		return result.toString();
	}

	private boolean openConnections()
	{
		// Console: Open all dbpools (Start)
		boolean bOk = true;
		this.strError = new String();

		// With an external connection the pool is never touched, and the result is always true.
		if (!(this.bSetConnection)) 
		{
			try
			{
				if (this.conndbcenope == null) 
				{
					// Borrowed only when none is held, so repeated prepare calls reuse the same
					// pooled connection.
					this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_GET_LIST_USERS_IN_TURNO");
				}
			}
			catch (Exception excp)
			{
				this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		// Console: Open all dbpools (End)

		return bOk;
	}

	private boolean closeConnections()
	{
		// Console: Close all dbpools (Start)
		boolean bOk = true;
		this.strError = new String();

		// Only a pooled connection is released. An externally supplied one stays open for its
		// owner.
		if (!(this.bSetConnection)) 
		{
			try
			{
				if (this.conndbcenope != null) 
				{
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_GET_LIST_USERS_IN_TURNO", this.conndbcenope);
				}
			
			}
			catch (Exception excp)
			{
				this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even when the release threw.
			this.conndbcenope = null;
		}
		// Console: Close all dbpools (End)

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		// Console: Execute queries of method (Start)
		try
		{
			Vector vResultSetQuery;			// This vector contains X records (Strings with resultset names and resultsets
			Vector vResultSetAux = new Vector(1);		// This vector contains Y records (vResultSetQuery items)

			// Executing query -> Get users in a specific turno -> obtiene los usuarios que estan dentro de un turno especifico
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_LIST_USERS_IN_TURNO");
			// No parameters are bound here, because PatternTemplateSQL merged the value list into
			// the statement text in prepare.
			vResultSetQuery.add(1, this.ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Prepare for returning results
			this.vResultSet = vResultSetAux;
			
			return true; // Everything is OK

		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
		// Console: Execute queries of method (End)
	}
	// Console: Private and extra methods (End)

	// Console: Instance data members (Start) 
	private String strError = null;		// Remember object error (if error management is required)
	private String strMethodName = null;	// Method name
	private Vector vArguments = null;	// Arguments
	private Vector vResultSet = null;	// Resultset (single-multiple)
	/**
	 * Set only by setConnection and never reset.
	 */
	private boolean bSetConnection = false;	// If connection has been established from outside

	// closeStatements works over all statement inner data member
	// (trying to close only those been initialized)
	private PreparedStatement ps0 = null;		// ps0 -> Get users in a specific turno -> obtiene los usuarios que estan dentro de un turno especifico

	// Console: Get global data instances (Start)
	private Pool refPool = Pool.getInstance();
	
	private Connection conndbcenope = null;
	// Console: Get global data instances (End)

	// System variables to do i18N
	private String strLanguageUser = null; 
}
