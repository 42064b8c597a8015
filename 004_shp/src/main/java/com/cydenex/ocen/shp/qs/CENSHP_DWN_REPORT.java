/*
 * Runs three fixed read-only SQL queries against the "dbcenshp" database for one discharge record
 * and returns their result sets by query name. The caller supplies a method name and a Vector of
 * three argument blocks through init or an execute overload. Each execute closes the previous
 * statements, opens a connection (either one injected through setConnection or one borrowed from
 * the Pool), prepares all three statements and then binds and runs them in order. Each ResultSet
 * is stored next to its query name in vResultSet, and getResultSet or getResults read it from
 * there. Closing a JDBC statement also closes its ResultSet, so results stay readable only until
 * the next execute or closeStatements.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_DWN_REPORT implements IExecutorMethod
{
	/**
	 * Collects error text from opening and closing. openConnections, closeConnections and
	 * closeStatements each reset it, so it only describes the most recent attempt.
	 */
	private String strError = null;

	// Method name, arguments & results
	private String strMethodName = null;
	/**
	 * Expected to hold exactly three Vectors, one per statement in the order ps0, ps1, ps2. Each
	 * inner Vector holds the String arguments for that statement.
	 */
	private Vector vArguments = null;
	/**
	 * Holds three two-element Vectors, each in the form [query name, ResultSet], indexed 0 to 2 in
	 * execution order. It stays null until executeQuerys succeeds for the first time.
	 */
	private Vector vResultSet = null;

	// Connections
	private boolean bSetConnection = false;

	// Statements
	private PreparedStatement ps0 = null;
	private PreparedStatement ps1 = null;
	private PreparedStatement ps2 = null;


	// Pool connections
	private Pool refPool = Pool.getInstance();


	// Connections
	private Connection conndbcenshp = null;


	public CENSHP_DWN_REPORT()
	{
	}


	/**
	 * Only stores the method name and the arguments; the user, profile and locale parameters are
	 * ignored and nothing is run until execute is called.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId,
	                 String strUserName, long lProfileId,
	                 String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}


	public void setConnection(Connection conn)
	{
		// A null connection is ignored, so the object keeps its current connection mode.
		if(conn != null)
		{
			// This runs while bSetConnection still holds its old value. A pooled connection is
			// therefore returned to the pool before it is replaced, while an earlier injected
			// connection is replaced without being closed.
			closeConnections();
			conndbcenshp = conn;
			// Nothing in this class resets this flag to false. From here on, openConnections and
			// closeConnections never touch the pool and the caller owns the connection.
			bSetConnection = true;
		}
	}


	/**
	 * Returns one zero per query, matching the setMaxRows(0) calls in prepare, where zero means no
	 * row limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(3);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		return vMaxNumberOfRecords;
	}


	public ResultSet getResultSet(String strQueryName)
	        throws NameNotFoundException
	{
		// Index 0, 1 or 2 matches the order in which executeQuerys adds the pairs, and element 1
		// of each pair is the ResultSet. Calling this before a successful execute fails because
		// vResultSet is still null.
		if(strQueryName.equals("CENSHP_DWN_REPORTS"))
		{
			return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else if(strQueryName.equals("CENSHP_DWN_REPORTS_COMP"))
		{
			return (java.sql.ResultSet)((Vector)vResultSet.get(1)).get(1);
		}
		else if(strQueryName.equals("CENSHP_DWN_REPORTS_COMP_NAME"))
		{
			return (java.sql.ResultSet)((Vector)vResultSet.get(2)).get(1);
		}
		else
		{
			// Any name other than the three query names raises error code 13.
			throw new NameNotFoundException(13L, strQueryName);
		}
	}


	public boolean execute() throws GcqsQuerySystemException
	{
		int nBrowseMode = ResultSet.TYPE_FORWARD_ONLY;
		return execute(nBrowseMode);
	}


	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// closeStatements also hands a pooled connection back to the pool, and prepare borrows
			// one again. As a result, each execute runs on a freshly obtained pooled connection.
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
			// SQL failures, including failures while closing the previous statements, reach the
			// caller as code -1 with the exception text.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}


	public boolean execute(String strMethod, Vector vArgumentsParam)
	        throws GcqsQuerySystemException
	{
		int nBrowseMode = ResultSet.TYPE_FORWARD_ONLY;
		return execute(strMethod, vArgumentsParam, nBrowseMode);
	}


	public boolean execute(String strMethod, Vector vArgumentsParam,
	                       int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// These values replace whatever init stored.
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


	/**
	 * Returns the internal Vector itself, so any change the caller makes to it is seen by
	 * getResultSet.
	 */
	public Vector getResults()
	{
		return vResultSet;
	}


	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			// Each statement is closed in its own try block, so a failure on one does not stop the
			// others from being closed.
			if(ps0 != null)
			{
				ps0.close();
			}
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() +
			            ", Error code=" + sqlex.getErrorCode() +
			            ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// The field is cleared even when close failed, so prepare never reuses a half-closed
		// statement.
		ps0 = null;
		try
		{
			if(ps1 != null)
			{
				ps1.close();
			}
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() +
			            ", Error code=" + sqlex.getErrorCode() +
			            ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps1 = null;
		try
		{
			if(ps2 != null)
			{
				ps2.close();
			}
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() +
			            ", Error code=" + sqlex.getErrorCode() +
			            ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps2 = null;
		// closeConnections resets strError, so the statement errors are saved here and put back in
		// front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// The exception is thrown only after every statement and the connection have been
		// released.
		if(bError || !bConnOk)
		{
			throw new SQLException(strError);
		}
	}


	private void prepare(int nBrowseMode)
	        throws SQLException, GcqsQuerySystemException
	{
		// There must be one argument block per statement; any other count fails with code 6 before
		// a connection is opened.
		if(vArguments.size() != 3)
		{
			throw new GcqsQuerySystemException
			        (6L,
			         "Arguments blocks and number queries do not match");
		}
		// This fails only when borrowing from the pool threw; strError then holds that message.
		if(!openConnections())
		{
			throw new SQLException(strError);
		}
		// ************ ps0 ************* - CENSHP_DWN_REPORTS-0-
		String stringps0 =
		        "SELECT D.ID_DESCARGA,   " +
		        "\t (SELECT NOMBRE " +
		        "FROM CENSHP_BUQUE " +
		        "WHERE ID_INV_BUQUE = D.ID_BUQUE) AS BUQUE,   " +
		        "\t D.CARGO,   " +
		        "\t (SELECT FECHA_MEDICIONES " +
		        "FROM CENSHP_PROCESO_DESCARGA " +
		        "WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') AS FECHA_INICIO,   " +
		        "\t (SELECT FECHA_MEDICIONES " +
		        "FROM CENSHP_PROCESO_DESCARGA " +
		        "WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') AS FECHA_FIN,   " +
		        "\t (SELECT DESCRIPCION " +
		        "FROM CENBDT_V_PAISES " +
		        "WHERE CODIGO = D.PAIS) AS PAIS,   " +
		        "\t (SELECT DESCRIPCION_LARGA " +
		        "FROM CENBDT_V_SHP_PUERTO " +
		        "WHERE CODIGO = D.PUERTO) AS PUERTO,   " +
		        "\t ROUND((SELECT MEDIA_TEMP_VAPOR " +
		        "FROM CENSHP_PROCESO_DESCARGA " +
		        "WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A'), 2) AS TEMP_VAPOR_A,   " +
		        "\t ROUND((SELECT MEDIA_TEMP_VAPOR " +
		        "FROM CENSHP_PROCESO_DESCARGA " +
		        "WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D'), 2) AS TEMP_VAPOR_D,   " +
		        "\t ROUND((SELECT MEDIA_TEMP_LIQUIDO " +
		        "FROM CENSHP_PROCESO_DESCARGA " +
		        "WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A'), 2) AS TEMP_LIQ_A,   " +
		        "\t ROUND((SELECT MEDIA_TEMP_LIQUIDO " +
		        "FROM CENSHP_PROCESO_DESCARGA " +
		        "WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D'), 2) AS TEMP_LIQ_D,   " +
		        "\t ROUND((SELECT MEDIA_PRESION " +
		        "FROM CENSHP_PROCESO_DESCARGA " +
		        "WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A'), 0) AS PRESION_A,   " +
		        "\t ROUND((SELECT MEDIA_PRESION " +
		        "FROM CENSHP_PROCESO_DESCARGA " +
		        "WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D'), 0) AS PRESION_D,   " +
		        "\t ROUND((? * (SELECT CONSUMO " +
		        "FROM CENSHP_PROCESO_DESCARGA " +
		        "WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A')), 0) AS CONSUMO_A,\t   " +
		        "\t ROUND((? * (SELECT CONSUMO " +
		        "FROM CENSHP_PROCESO_DESCARGA " +
		        "WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D')), 0) AS CONSUMO_D,   " +
		        "\t ROUND((? * (SELECT SUM(VOLUMEN) " +
		        "FROM CENSHP_DESCARGA_TANQUE " +
		        "WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A')), 3) AS VOLUMEN_LIQ_A,   " +
		        "\t ROUND((? * (SELECT SUM(VOLUMEN) " +
		        "FROM CENSHP_DESCARGA_TANQUE " +
		        "WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D')), 3) AS VOLUMEN_LIQ_D,   " +
		        "\t D.K1, D.K2, ROUND(D.LNG_DENSIDAD, 3) AS LNG_DENSIDAD,   " +
		        "\t D.LNG_HHV, D.LNG_HHV_KWH_M3, ROUND(D.WOBBE, 3) AS WOBBE,   " +
		        "\t ROUND((? * D.VOLUMEN), 3) AS VOLUMEN, ROUND((? * D.MASA), 0) AS MASA,   " +
		        "\t ROUND((? * D.ENERGIA * 0.00341214),0) AS ENERGIA_MMMBTU, ROUND((? * D.ENERGIA), 0) AS ENERGIA,   " +
		        "\t D.BOIL_OFF_DENSIDAD, D.BOIL_OFF_RETORNADO,\t   " +
		        "\t ROUND((? * D.BOIL_OFF_VOLUMEN), 3) AS BOIL_OFF_VOLUMEN,   " +
		        "\t ROUND((? * (D.BOIL_OFF_ENERGIA / (D.LNG_HHV*D.LNG_DENSIDAD))), 3) AS VOLUMEN_EQ,   " +
		        "\t ROUND((? * (D.BOIL_OFF_VOLUMEN * D.BOIL_OFF_DENSIDAD)), 0) AS BOIL_OFF_MASA_RET, \t   " +
		        "\t ROUND((? * (D.BOIL_OFF_ENERGIA/ D.LNG_HHV)), 0) AS MASA_EQ,\t   " +
		        "\t ROUND((? * D.BOIL_OFF_ENERGIA * 0.00341214), 0) AS BOIL_OFF_ENERGIA_MMBTU,   " +
		        "\t ROUND((? * D.BOIL_OFF_ENERGIA), 0) AS BOIL_OFF_ENERGIA,\t   " +
		        "\t ROUND((? * D.CONSUMO_VOLUMEN), 3) AS CONSUMO_VOLUMEN,\t   " +
		        "\t ROUND((? * (D.CONSUMO_ENERGIA / (D.LNG_HHV*D.LNG_DENSIDAD))),3) AS CONSUMO_VOLUMEN_EQ,   " +
		        "\t ROUND((? * (SELECT (SELECT CONSUMO " +
		        "FROM CENSHP_PROCESO_DESCARGA " +
		        "WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') - (SELECT CONSUMO " +
		        "FROM CENSHP_PROCESO_DESCARGA " +
		        "WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') FROM DUAL)), 0) AS CONSUMO_MASA,   " +
		        "\t ROUND((? * (D.CONSUMO_ENERGIA / D.LNG_HHV)), 0) AS CONSUMO_MAS_EQ,   " +
		        "\t ROUND((? * D.CONSUMO_ENERGIA * 0.00341214),0) AS CONSUMO_ENERGIA_MMBTU,   " +
		        "\t ROUND((? * D.CONSUMO_ENERGIA), 0) AS CONSUMO_ENERGIA,   " +
		        "\t ROUND((? * ((D.VOLUMEN -(D.BOIL_OFF_ENERGIA / (D.LNG_HHV*D.LNG_DENSIDAD)) - (D.CONSUMO_ENERGIA / (D.LNG_HHV*D.LNG_DENSIDAD))))), 3) AS VOLUMEN_EQ_LNG,\t   " +
		        "\t ROUND((? * D.MASA_FINAL), 0) AS MASA_FINAL,   " +
		        "\t ROUND((? * (D.ENERGIA_FINAL * 0.00341214)), 0) AS ENERGIA_FINAL_MMBTU,   " +
		        "\t ROUND((? * D.ENERGIA_FINAL), 0) AS ENERGIA_FINAL\t   " +
		        "FROM CENSHP_DESCARGA D   " +
		        "WHERE D.ID_DESCARGA = ?";
		// The query has 25 placeholders. Numbers 1 to 24 are multipliers, in order CONSUMO_A
		// through ENERGIA_FINAL, and number 25 is ID_DESCARGA. The 'A' and 'D' values of F_AD pick
		// the two process rows for the discharge. A subquery with no matching row yields NULL, so
		// its column is NULL. For example, with multiplier "1" and an 'A' CONSUMO of 1234.6,
		// CONSUMO_A = ROUND(1 * 1234.6, 0) = 1235. The MMBTU columns also multiply energy by the
		// fixed factor written in the SQL.
		ps0 = conndbcenshp.prepareStatement(stringps0, nBrowseMode,
		                                    ResultSet.CONCUR_READ_ONLY);
		// Zero means no limit on the number of rows.
		ps0.setMaxRows(0);
		// ************ ps1 ************* - CENSHP_DWN_REPORTS_COMP-1-
		String stringps1 =
		        "SELECT P.COD_COMP, P.DES_COMP, P.F_LNG_BOIL, ROUND (P.VALOR/100 , 4) AS VALOR   " +
		        "FROM CENSHP_DATOS_PI P   " +
		        "WHERE P.COD_CARGA = ?   " +
		        "\t AND P.F_MEDIA = 1   " +
		        "\t AND (P.F_LNG_BOIL = 'l' OR P.F_LNG_BOIL = 'b')   " +
		        "ORDER BY P.F_LNG_BOIL DESC";
		// Takes one parameter, COD_CARGA, and returns averaged rows (F_MEDIA = 1) flagged 'l' or
		// 'b'. Sorting descending puts 'l' rows before 'b' rows. VALOR is divided by 100 and
		// rounded to four decimals, so 87.5 becomes 0.875.
		ps1 = conndbcenshp.prepareStatement(stringps1, nBrowseMode,
		                                    ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
		// ************ ps2 ************* - CENSHP_DWN_REPORTS_COMP_NAME-2-
		String stringps2 =
		        "SELECT ROWNUM, COD_COMP, F_LNG_BOIL FROM CENSHP_MEDIDAS_CARGA  " +
		        "WHERE F_LNG_BOIL = 'l' OR F_LNG_BOIL = 'b'  " +
		        "ORDER BY ID_MED_C";
		// Has no parameters, which is why the third argument block must be empty.
		ps2 = conndbcenshp.prepareStatement(stringps2, nBrowseMode,
		                                    ResultSet.CONCUR_READ_ONLY);
		ps2.setMaxRows(0);
	}


	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		// When a connection was injected, this returns true without doing anything.
		if(!bSetConnection)
		{
			try
			{
				// An existing connection is reused; the pool is asked only when none is held.
				if(conndbcenshp == null)
				{
					// The pool name and tag must match the pair passed to freeConnection.
					conndbcenshp = refPool.getConnection("dbcenshp",
					                                     "CENSHP_DWN_REPORT");
				}
			}
			catch(Exception excp)
			{
				// The failure is recorded instead of thrown; prepare turns it into an
				// SQLException.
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
		// Only pooled connections are returned here; an injected connection stays open under the
		// caller's control.
		if(!bSetConnection)
		{
			try
			{
				if(conndbcenshp != null)
				{
					refPool.freeConnection("dbcenshp",
					                       "CENSHP_DWN_REPORT",
					                       conndbcenshp);
				}
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The field is cleared even if returning it failed, so the next openConnections
			// borrows a new connection.
			conndbcenshp = null;
		}
		return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// Results are built locally and assigned to vResultSet only after all three queries
			// succeed. On failure vResultSet keeps its earlier pairs, whose result sets belong to
			// statements already closed by this execute.
			Vector vResultSetAux = new Vector(3);
			Vector vQueryArgument = null;
			Vector vResultSetQuery = null;
			vQueryArgument = (Vector)vArguments.get(0);
			// The first block must hold exactly 25 strings, one per placeholder of ps0.
			if(vQueryArgument.size() != 25)
			{
				throw new GcqsQuerySystemException
				        (1L,
				         "Invalid number of arguments");
			}
			// Each string is parsed with the Double constructor. A non-numeric or null entry, or
			// one that is not a String, ends up in the generic handler as code -2.
			ps0.setDouble(1, (new Double((String) vQueryArgument.get(0))).
			              doubleValue());
			ps0.setDouble(2, (new Double((String) vQueryArgument.get(1))).
			              doubleValue());
			ps0.setDouble(3, (new Double((String) vQueryArgument.get(2))).
			              doubleValue());
			ps0.setDouble(4, (new Double((String) vQueryArgument.get(3))).
			              doubleValue());
			ps0.setDouble(5, (new Double((String) vQueryArgument.get(4))).
			              doubleValue());
			ps0.setDouble(6, (new Double((String) vQueryArgument.get(5))).
			              doubleValue());
			ps0.setDouble(7, (new Double((String) vQueryArgument.get(6))).
			              doubleValue());
			ps0.setDouble(8, (new Double((String) vQueryArgument.get(7))).
			              doubleValue());
			ps0.setDouble(9, (new Double((String) vQueryArgument.get(8))).
			              doubleValue());
			ps0.setDouble(10,(new Double((String) vQueryArgument.get(9))).
			              doubleValue());
			ps0.setDouble(11,(new Double((String) vQueryArgument.get(10))).
			              doubleValue());
			ps0.setDouble(12,(new Double((String) vQueryArgument.get(11))).
			              doubleValue());
			ps0.setDouble(13,(new Double((String) vQueryArgument.get(12))).
			              doubleValue());
			ps0.setDouble(14,(new Double((String) vQueryArgument.get(13))).
			              doubleValue());
			ps0.setDouble(15,(new Double((String) vQueryArgument.get(14))).
			              doubleValue());
			ps0.setDouble(16,(new Double((String) vQueryArgument.get(15))).
			              doubleValue());
			ps0.setDouble(17,(new Double((String) vQueryArgument.get(16))).
			              doubleValue());
			ps0.setDouble(18,(new Double((String) vQueryArgument.get(17))).
			              doubleValue());
			ps0.setDouble(19,(new Double((String) vQueryArgument.get(18))).
			              doubleValue());
			ps0.setDouble(20,(new Double((String) vQueryArgument.get(19))).
			              doubleValue());
			ps0.setDouble(21,(new Double((String) vQueryArgument.get(20))).
			              doubleValue());
			ps0.setDouble(22,(new Double((String) vQueryArgument.get(21))).
			              doubleValue());
			ps0.setDouble(23,(new Double((String) vQueryArgument.get(22))).
			              doubleValue());
			ps0.setDouble(24,(new Double((String) vQueryArgument.get(23))).
			              doubleValue());
			// The discharge id is parsed as a double and then truncated to a long, so "42.9" binds
			// as 42.
			ps0.setLong(25,(new Double((String) vQueryArgument.get(24))).
			            longValue());

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_DWN_REPORTS");
			// executeQuery runs immediately, and the ResultSet stays tied to ps0 until that
			// statement is closed.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vQueryArgument = (Vector)vArguments.get(1);
			if(vQueryArgument.size() != 1)
			{
				throw new GcqsQuerySystemException
				        (1L,
				         "Invalid number of arguments");
			}
			// The key is bound as given, with no conversion.
			ps1.setString(1, (String) vQueryArgument.get(0));
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_DWN_REPORTS_COMP");
			vResultSetQuery.add(1, ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery);
			vQueryArgument = (Vector)vArguments.get(2);
			// Must be empty, because ps2 takes no parameters.
			if(vQueryArgument.size() != 0)
			{
				throw new GcqsQuerySystemException
				        (1L,
				         "Invalid number of arguments");
			}
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_DWN_REPORTS_COMP_NAME");
			vResultSetQuery.add(1, ps2.executeQuery());
			vResultSetAux.add(2, vResultSetQuery);
			vResultSet = vResultSetAux;
		}
		catch(SQLException sqlex)
		{
			// Error codes are -1 for SQL errors, 1 for wrong argument counts (passed through
			// unchanged) and -2 for anything else, such as parse or cast errors.
			throw new GcqsQuerySystemException
			        (-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException
			        (-2L, ex.toString());
		}
		// Every failure path throws, so this method never returns false.
		return true;
	}
}
