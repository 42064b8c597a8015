/*
 * Runs one fixed read-only query against the pooled "dbcenope" database and returns its open
 * ResultSet through the IExecutorMethod interface. A caller calls init, may call setConnection,
 * then calls an execute overload, and then calls getResultSet or getResults. Each execute first
 * closes the previous statement and releases the pooled connection. prepare then reopens a
 * connection and fills the SQL template from one argument block, and executeQuerys runs the
 * statement. The query returns CENOPE_RELA_APUNTES rows for a list of installation codes whose
 * FEC_HOR_INI lies between two dates, ordered by FEC_HOR_APUNTE.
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
 * An instance holds one statement and one connection at a time. The ResultSet from a run stays
 * usable only until the next execute or closeStatements, because closing a JDBC statement closes
 * its ResultSet.
 */
public class CENOPE_MET_SEGE_EVENTS implements IExecutorMethod
{
	
	/**
	 * Holds error text for the last cleanup or connection step; openConnections and
	 * closeConnections each reset it before appending.
	 */
	private String				strError								= null;
	private String				strMethodName							= null;
	private Vector				vArguments								= null;
	private Vector				vResultSet								= null;
	
	/**
	 * Becomes true once a caller supplies a connection. From then on openConnections and
	 * closeConnections leave the connection alone, so the caller owns its lifetime.
	 */
	private boolean				bSetConnection							= false;
	private String				strLanguageUser							= null;
	
	private PreparedStatement	preparedStatement						= null;
	
	private Pool				refPool									= Pool.getInstance();
	
	private Connection			conndbcenope							= null;
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		this.strMethodName = strMethod;
		// Quotes are doubled because the value replaces LAN_i18N inside a quoted SQL literal. For
		// example, "es" becomes 'ES' and "a'b" becomes 'A''B'.
		this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		this.vArguments = vArgumentValues;
	}
	
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Frees any connection this instance took from the pool before switching to the
			// caller's; the call does nothing when a caller connection was already set.
			closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}
	
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry for the single query; the 0 matches setMaxRows(0) in prepare, which JDBC
		// treats as no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_SEGE_EVENTS"))
		{
			// vResultSet holds one [name, ResultSet] pair built by executeQuerys, so this needs a
			// prior successful execute; any other name gives code 13.
			return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13L, strQueryName);
		}
	}
	
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first releases the previous statement, its ResultSet and the pooled
			// connection, so repeated runs hold at most one of each.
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
			// SQL failures from cleanup or preparation are reported as code -1, the same code
			// executeQuerys uses.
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
			closeStatements();
			// The new method name and arguments replace the ones from init for this run and later
			// ones.
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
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
	
	public Vector getResults()
	{
		return this.vResultSet;
	}
	
	public void closeStatements() throws SQLException
	{
		this.strError = new String();
		boolean bError = false;
		
		try
		{
			if (this.preparedStatement != null)
			{
				this.preparedStatement.close();
			}
		}
		catch (SQLException sqlex)
		{
			this.strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		this.preparedStatement = null;
		
		// closeConnections resets strError, so the statement error is saved here and put back in
		// front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Throws only after both cleanup steps have run, so a failing statement close still
		// releases the connection.
		if ((bError == false) && (bConnOk == true))
		{
		}
		else throw new SQLException(this.strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		
		//-------------------------------------------------------------------------
		// Checks argument's length coincides with the block number of queries
		//-------------------------------------------------------------------------
		if (this.vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		
		//-------------------------------------------------------------------------
		// Prepare the connections
		//-------------------------------------------------------------------------
		if (openConnections() == false) throw new SQLException(this.strError);
		
		// The two scalar subqueries look up NOM_FUNCIONAL for the equipment and installation codes
		// after TO_NUMBER. The user join is an Oracle ( + ) outer join, so an entry with no
		// matching user still appears with a null DESCRIPCION. The three ? slots are filled in
		// order by template arguments 0, 1 and 2.
		String sQuery = "SELECT DISTINCT " + "   CENOPE_RELA_APUNTES.ID_RELA_APUNTES , CENOPE_RELA_APUNTES.FEC_HOR_APUNTE , "
				+ "   CENOPE_RELA_APUNTES.FEC_HOR_INI , " + "   CENOPE_RELA_APUNTES.FEC_HOR_FIN , " + "   CENOPE_RELA_APUNTES.COD_EQUIPO_AFECTADO , "
				+ "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = " + "   TO_NUMBER ( CENOPE_RELA_APUNTES.COD_EQUIPO_AFECTADO ) ) AS DES_EQUIPO_AFECTADO , "
				+ "   CENOPE_RELA_APUNTES.COD_INSTALACION , " + "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = "
				+ "   TO_NUMBER ( CENOPE_RELA_APUNTES.COD_INSTALACION ) ) AS DES_INSTALACION , " + "   CENOPE_RELA_APUNTES.COD_TIPO_APUNTE , "
				+ "CENOPE_RELA_APUNTES.COD_USUARIO , CENBDT_V_USUARIOS.DESCRIPCION , " + "   CENOPE_RELA_APUNTES.DES_APUNTE , CENOPE_RELA_APUNTES.ID_RELA_ESTADOS , "
				+ "   CENOPE_RELA_APUNTES.ID_RELA_EV_ACT , CENOPE_RELA_APUNTES.IND_INCIDENCIA , " + "   CENOPE_RELA_APUNTES.IND_RELEVANTE , CENOPE_RELA_APUNTES.IND_CORREGIDO , "
				+ "   CENOPE_RELA_APUNTES.ID_APUNTE_AUX , CENOPE_RELA_APUNTES.OPTIMIST_LOCK , " + "   CENBDT_TRASLATE_VIEWID('O01','DES',CENOPE_RELA_APUNTES.COD_TIPO_APUNTE ,'LAN_i18N') AS DES_TIPO_APUNTE, "
				+ "   'M' AS COD_TIPO_GENERACION , " + "   ( SELECT NVL ( COUNT ( * ) , 0 ) FROM CENOPE_RELA_COMENTARIOS WHERE ID_RELA_APUNTES = CENOPE_RELA_APUNTES.ID_RELA_APUNTES ) AS IND_COMENTARIOS "
				+ "  FROM " + "   CENOPE_RELA_APUNTES , " + "   CENBDT_V_USUARIOS , " + "   CENOPE_INGE_TRAMOS , " + "   CENOPE_INGE_REL_RELA " + "  WHERE "
				+ "   CENOPE_RELA_APUNTES.COD_INSTALACION IN ( ? ) " + "   AND ( cenope_rela_apuntes.FEC_HOR_INI BETWEEN ? AND ? ) "
				+ "   AND CENOPE_INGE_REL_RELA.ID_INGE_INCIDENCIA ( + ) = CENOPE_INGE_TRAMOS.ID_INGE_INCIDENCIA " + "   AND CENOPE_RELA_APUNTES.ID_RELA_APUNTES = CENOPE_INGE_REL_RELA.ID_RELA_APUNTES "
				+ "   AND CENOPE_RELA_APUNTES.COD_USUARIO = CENBDT_V_USUARIOS.CODIGO ( + ) " + "   ORDER BY FEC_HOR_APUNTE ASC";
		// Puts the user language into the CENBDT_TRASLATE_VIEWID call; with language "en",
		// 'LAN_i18N' becomes 'EN'.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", this.strLanguageUser);
		
		//-------------------------------------------------------------------------
		// Block arguments
		//-------------------------------------------------------------------------
		Vector vQueryArgument = (Vector) this.vArguments.get(0);
		// The block must be exactly [String[] installation codes, String date from, String date
		// to].
		if (vQueryArgument.size() != 3) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		
		// Tracks which kind of value is being cast, so a ClassCastException reports code 11 (array
		// expected) or 12 (single value expected).
		boolean bArrayExpected = false;
		try
		{
			//------------------------------------------------------------
			// Query 1
			//------------------------------------------------------------
			PatternTemplateSQL patternTemplate = new PatternTemplateSQL(sQuery);
			
			bArrayExpected = true;
			// An empty installation list is rejected with code 19 before any statement is
			// prepared.
			if (((String[]) vQueryArgument.get(0)).length == 0)
			{
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}
			else
			{
				patternTemplate.setArgumentArray(0, (String[]) vQueryArgument.get(0), 1);
			}
			bArrayExpected = false;
			String strDateFrom = (String) vQueryArgument.get(1);
			// The date slot gets a TO_DATE expression that holds a JDBC placeholder instead of the
			// date text; the dates are bound after prepareStatement.
			patternTemplate.setArgument(1, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected = false;
			String strDateTo = (String) vQueryArgument.get(2);
			patternTemplate.setArgument(2, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			
			try
			{
				this.preparedStatement = this.conndbcenope.prepareStatement(patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Binding the dates to indexes 1 and 2 relies on the installation list adding no
				// JDBC placeholder of its own. Each date string must be text that TO_DATE accepts
				// for the mask above.
				this.preparedStatement.setString(1, strDateFrom);
				this.preparedStatement.setString(2, strDateTo);
				this.preparedStatement.setMaxRows(0);
			}
			catch (NotEnoughArgumentsException neaex)
			{
				// Wrapped as an SQLException so that execute reports it as code -1.
				throw new SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex)
		{
			// For example, a plain String at position 0 fails the String[] cast while the flag is
			// true and gives 11. A String[] at position 1 fails the String cast and gives 12.
			throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}
	
	/**
	 * Replaces each non-overlapping occurrence from left to right as literal text;
	 * replaceLanguage("x LAN_i18N y", "LAN_i18N", "ES") gives "x ES y". An empty pattern returns
	 * the input unchanged, because indexOf("") would match at the same index forever.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		if (aOldPattern.equals(""))
		{
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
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
		this.strError = new String();
		
		// With a caller connection nothing is opened. Otherwise a pool connection named by this
		// class is taken, but only if none is already held.
		if (this.bSetConnection == false)
		{
			try
			{
				if (this.conndbcenope == null) this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_SEGE_EVENTS");
			}
			catch (Exception excp)
			{
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return (bOk);
	}
	
	private boolean closeConnections()
	{
		
		boolean bOk = true;
		this.strError = new String();
		
		if (this.bSetConnection == false)
		{
			try
			{
				// A caller-supplied connection is never freed here. A pooled one is dropped from
				// the field even when freeing fails, so the next open fetches a new one.
				if (this.conndbcenope != null) this.refPool.freeConnection("dbcenope", "CENOPE_MET_SEGE_EVENTS", this.conndbcenope);
			}
			catch (Exception excp)
			{
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			
			this.conndbcenope = null;
		}
		return (bOk);
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			
			vResultSetQuery.add(0, "CENOPE_QRY_SEGE_EVENTS");
			// The ResultSet stays open and tied to preparedStatement; vResultSet is replaced only
			// after executeQuery succeeds.
			vResultSetQuery.add(1, this.preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			this.vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (Exception ex)
		{
			// Any non-SQL failure while running or storing the result is reported as code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
	
} // END Class CENOPE_MET_SEGE_EVENTS
