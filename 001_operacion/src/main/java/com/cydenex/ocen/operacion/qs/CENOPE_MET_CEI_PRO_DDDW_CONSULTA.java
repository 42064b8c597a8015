/*
 * Runs five read-only queries against the dbcenope connection and hands back their open result
 * sets under fixed query names. The five cover parameter types filtered by class, output and
 * temporal parameters of the level-3 groups under a start point of a calculation tree, the
 * services of those groups with their three parameter slots resolved, and generic processes
 * filtered by group type and name. A caller fills the language and five argument blocks through
 * init, may supply its own connection through setConnection, then calls an execute overload. Each
 * execute first closes the previous statements and releases a pooled connection. Then prepare
 * builds all five statements and executeQuerys binds the remaining values and runs them in order 0
 * to 4. Results stay readable through getResultSet or getResults until the next execute or
 * closeStatements closes the statements, and closeStatements is also what gives a pooled
 * connection back.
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
 * All state lives in instance fields without synchronization, and each execute rewrites the
 * statements, the connection and the results, so the result sets handed out belong to whatever run
 * this instance performed last.
 */
public class CENOPE_MET_CEI_PRO_DDDW_CONSULTA implements IExecutorMethod
{
	/**
	 * Collects driver and pool messages as "Msg=..." lines ending in CRLF; openConnections,
	 * closeConnections and closeStatements each reset it, and it becomes the text of the
	 * SQLException those failures lead to.
	 */
	private String strError = null;

	//Method name to be executed.
	private String strMethodName = null;

	//Arguments of the method
	private Vector vArguments = null;

	//Results
	private Vector vResultSet = null;

	/**
	 * True once setConnection received a non-null connection; from then on openConnections and
	 * closeConnections leave conndbcenope alone, so that connection is neither taken from nor
	 * returned to the pool by this class.
	 */
	private boolean bSetConnection = false;

    /**
     * User language in upper case with single quotes doubled, ready to be placed inside the quoted
     * 'LAN_i18N' literals of queries 1 and 2.
     */
    private String strLanguageUser = null;

    // Statements
    private PreparedStatement ps0 = null;
	/**
	 * Statements for queries 1 to 4; as with ps0, the digit is also the index of the argument
	 * block in vArguments and of the result pair in vResultSet.
	 */
	private PreparedStatement ps1 = null;
	private PreparedStatement ps2 = null;
	private PreparedStatement ps3 = null;
	private PreparedStatement ps4 = null;

	/**
	 * Pool from Pool.getInstance(), used only while bSetConnection is false, with the pool name
	 * "dbcenope" and this class's name as the arguments of getConnection and freeConnection.
	 */
	private Pool refPool=Pool.getInstance();
    /**
     * Connection shared by all five statements; it holds either a pooled connection between
     * openConnections and closeConnections, or the connection handed to setConnection.
     */
    private Connection conndbcenope = null;

    /**
     * Stores the call settings and touches neither the database nor the statements; strLanguage
     * must not be null because it is upper-cased at once.
     */
    public void init(String strMethod,
					 Vector vArgumentValues,
					 long lUserId,
					 String strUserName,
					 long lProfileId,
					 String strLanguage,
					 String strCountry)
	{
		strMethodName = strMethod;
		// "es" becomes "ES"; a value holding a quote, such as o'x, becomes O''X so the quote
		// cannot end the SQL literal it is spliced into.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		// The five blocks, kept by reference: block 0 is {String[] class codes, class-filter flag,
		// null-class flag}, blocks 1 to 3 are {tree start value}, block 4 is {group type code,
		// type-filter flag, null-type flag, name flag, name text}, all flags and values as
		// Strings.
		vArguments = vArgumentValues;
	}

	/**
	 * Switches the instance to a caller-owned connection for all later runs; a null argument is
	 * ignored and the class keeps using the pool.
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Runs while bSetConnection may still be false, so a pooled connection already held
			// goes back to the pool before the field is overwritten; if an external connection was
			// set earlier, closeConnections does nothing and the old reference is just replaced.
			closeConnections();
			conndbcenope = conn;
			// From here on the class never opens, frees or nulls conndbcenope itself; the end of
			// that connection's life is up to whoever passed it in.
			bSetConnection = true;
		}
	}

	/**
	 * Reports a record limit per query in the same order as vResultSet, 0 for each of the five,
	 * matching the setMaxRows(0) applied to every statement, which JDBC treats as no limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(5);

		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		vMaxNumberOfRecords.add(4, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * Returns the ResultSet of one query from the last successful run; it needs a completed
	 * execute, since vResultSet is null before that, and the result set closes with its statement
	 * on the next execute or closeStatements.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Names map to indexes 0 to 4 in the order executeQuerys fills vResultSet, and element 1
		// of each pair is the ResultSet (element 0 is the name); the comparison is case-sensitive,
		// so any other spelling throws NameNotFoundException with code 13.
		if (strQueryName.equals("CENOPE_QRY_CEI_PAR_TIP"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_CEI_PAR_OUT_GRU"))
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_CEI_PAR_TEM_GRU"))
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_CEI_SER_GRU"))
			return (ResultSet)((Vector)vResultSet.get(3)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_CEI_PRO_GEN"))
			return (ResultSet)((Vector)vResultSet.get(4)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);

	}

	/**
	 * Forward-only run with the arguments given to init; same as
	 * execute(ResultSet.TYPE_FORWARD_ONLY).
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * nBrowseMode becomes the result-set type of all five prepared statements, for example
	 * ResultSet.TYPE_SCROLL_INSENSITIVE to allow moving back through results. Returns true on
	 * success; every failure arrives as an exception, never as false.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Must come before prepare: it closes ps0 to ps4 from a previous run, and with them
			// their result sets, and frees a pooled connection, so prepare starts from fresh
			// statements on a fresh connection. A failure while closing aborts the run as code -1.
			closeStatements();
			prepare(nBrowseMode);
			// The statements and the connection stay open after this returns, because the result
			// sets handed out read through them.
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			// Argument-count, empty-array, cast and parse errors from prepare and executeQuerys
			// keep their own codes instead of being wrapped.
			throw ex;
		}
		catch(SQLException ex)
		{
			// SQL errors from closing, connecting or preparing become code -1 with the exception
			// text.
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	/**
	 * Forward-only form of the overload below.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Same as execute(int), but first replaces the method name and the argument blocks given to
	 * init, so one instance can be rerun with new values.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing happens before the fields change, so if it throws, the previous method name
			// and argument blocks stay in place.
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
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	/**
	 * Returns the vector of five [name, ResultSet] pairs from the last successful run, or null
	 * before any; it is the very object the class holds, so changes to it are seen by
	 * getResultSet.
	 */
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Closes each statement in its own try so one failure does not stop the others, then releases
	 * a pooled connection, and throws a single SQLException holding every collected message if
	 * anything failed. Callers use it to release the pooled connection once they have finished
	 * reading the results.
	 */
	public void closeStatements() throws SQLException
	{
		// Start a fresh message list for this round of closing.
		strError = new String();
		boolean bError = false;

		try
		{
			if (ps0 != null)
				ps0.close();
		}
		catch(SQLException sqlex)
		{
			// Every statement failure is logged in this one format: driver message, vendor error
			// code and SQL state on one line.
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		// Nulled even after a failed close, so a later call does not try to close the same
		// statement again.
		ps0 = null;

		try
		{
			if (ps1 != null)
				ps1.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		ps1 = null;

		try
		{
			if (ps2 != null)
				ps2.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		ps2 = null;

		try
		{
			if (ps3 != null)
				ps3.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		ps3 = null;

		try
		{
			if (ps4 != null)
				ps4.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		ps4 = null;

		// closeConnections resets strError, so the statement messages are saved first and placed
		// in front of any connection message, e.g. "Msg=a...\r\n" followed by "Msg=pool...\r\n".
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// With an external connection closeConnections always returns true, so then only statement
		// failures can make this throw.
		if (bError || !bConnOk)
			throw new SQLException(strError);

	}

	/**
	 * Builds and prepares the five statements on one connection in index order. Only query 0
	 * receives its values here, through PatternTemplateSQL, because its class list is an array
	 * handed to setArgumentArray for the IN ( ? ) placeholder; queries 1 to 4 keep JDBC
	 * placeholders that executeQuerys binds. If a step fails, the statements already prepared stay
	 * in their fields until the next closeStatements.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
        String sQueryToken0 = null;
        String sQueryToken1 = null;
        String sQueryToken2 = null;
        String sQueryToken3 = null;
        String sQueryToken4 = null;

		// Exactly five blocks are required, one per query, or code 6; this check comes before a
		// connection is taken, so a malformed call never touches the pool.
		if (vArguments.size() != 5)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		// A pool failure surfaces as SQLException carrying the pool's message, which execute turns
		// into code -1.
		if (!openConnections())
			throw new SQLException(strError);

		// Parameter types filtered by class code. Placeholders 0 and 2 take the same class-filter
		// flag and placeholder 3 the null-class flag: flag 1 with null flag 0 returns only the
		// listed classes, flag 0 with null flag 0 every row that has a class, flag 1 with null
		// flag 1 the listed classes plus rows without class, and flag 0 with null flag 1 every
		// row.
		sQueryToken0 = 	"SELECT ID_PAR_TIP, " +
				"\t DES_PAR_TIP, " +
				"\t COD_PAR_CLA, " +
				"\t FLG_CON_OTR_PAR, " +
				"\t FLG_PAR_LOC " +
				"FROM CENOPE_CEI_PAR_TIP " +
				"WHERE (" +
				"\t ( 1 = ? AND COD_PAR_CLA IN ( ? ) )" +
				"\t OR ( 0 = ? AND COD_PAR_CLA IS NOT NULL )" +
				"\t OR ( 1 = ? AND COD_PAR_CLA IS NULL )" +
				"\t )";

		//Fill in language
		sQueryToken0= replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

        // Block 0 holds three entries: index 0 a String[] of class codes, index 1 the class-filter
        // flag and index 2 the null-class flag.
        Vector vQueryArgument = (Vector)vArguments.get(0);

        // Code 1 when block 0 does not hold exactly three entries.
        if (vQueryArgument.size() != 3)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");

        // Tells the catch below which kind of value the failing cast expected, so a
        // ClassCastException is reported as code 11 (array expected) or 12 (single value
        // expected).
        boolean bArrayExpected = false;
        try
		{
			// The template numbers its placeholders from 0, unlike the JDBC indexes from 1 used
			// for ps1 to ps4.
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(sQueryToken0);

			//Class filter flag
			bArrayExpected = false;

			// Placeholder 0 takes block entry 1; an entry that is not a String fails on this cast
			// and is reported as code 12.
			ptSQL0.setArgument(0, (String)vQueryArgument.get(1), 1);

			//COD_PAR_CLA
			bArrayExpected = true;
			// An empty array is rejected with code 19 before it reaches the IN ( ? ) placeholder;
			// an entry that is not a String[] fails on this cast and is reported as code 11.
			if(((String[])vQueryArgument.get(0)).length == 0)
				throw new GcqsQuerySystemException(19, "Empty arrays not allowed");

			// Placeholder 1 takes the whole array of class codes from block entry 0.
			ptSQL0.setArgumentArray(1, (String[])vQueryArgument.get(0), 0);

			//Class filter flag
			bArrayExpected = false;

			// Placeholder 2 repeats the class-filter flag, so a single value switches between the
			// listed-classes branch and the any-class branch.
			ptSQL0.setArgument(2, (String)vQueryArgument.get(1), 1);

			//Flag that also selects rows without class
			bArrayExpected = false;

			// Placeholder 3 is the separate flag that adds rows whose COD_PAR_CLA is null.
			ptSQL0.setArgument(3, (String)vQueryArgument.get(2), 1);


			// This inner try maps only NotEnoughArgumentsException, raised while the complete SQL
			// is produced, to SQLException; a driver SQLException from prepareStatement passes
			// straight out of prepare.
			try
			{
				// ps0 is prepared with the mode the caller asks for.
				ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// 0 removes any row limit, as getMaxNumberOfRecords reports.
				ps0.setMaxRows(0);
			}
			catch (NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		catch (java.lang.ClassCastException ex)
		{
			// Any cast failure inside the block lands here, and the flag set just before the
			// failing step picks the code and the message.
			throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}

		// Output parameters of the groups reached in the calculation tree. TGRUPOS lists elements
		// of the level-3 type read from CENBDT_GLOBAL_CTE, TARBOL the elements of the configured
		// tree under the start point, and the join keeps groups found in both. CENBDT_FOR is
		// outer-joined with (+), so a row without a matching format still appears, with DES_FOR
		// null. The DECODE columns check each row against its type and mask and return a
		// configuration-error constant when they disagree, e.g. a row with value-list entries and
		// a non-null COD_UNIDAD gets that constant as COD_UNIDAD.
		sQueryToken1 = 	"SELECT CCPO.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, " +
				"\t CCPO.ID_PAR_OUT, " +
				"\t CCPO.ID_PAR_GEN, " +
				"\t (SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPO.ID_PAR_GEN) AS COD_PAR_GEN, " +
				"\t (SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPO.ID_PAR_GEN) AS DES_PAR_GEN, " +
				"\t CCPTM.ID_PAR_TIP, " +
				"\t CCPTM.COD_MAS, " +
				"\t (CENBDT_TRASLATE_VIEWID('O73', 'DES', CCPTM.COD_MAS , 'LAN_i18N')) AS DES_MAS,		" +
				"\t 							" +
				"\t CCPO.ID_PAR_TIP_MAS, " +
				"\t DECODE(CCPTM.COD_MAS, " +
				"\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'), " +
				"\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'), " +
				"\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'), " +
				"\t\t" +
				"\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_OUT_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPO.ID_PAR_TIP_MAS), 0, 0, 1), " +
				"\t\t 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_OUT_VAL_MAS'), " +
				"\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR') " +
				"\t\t\t\t )" +
				"\t ) AS ELE_DECOD, " +
				"\t\t" +
				"\t DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_OUT_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPO.ID_PAR_TIP_MAS), 0, 0, 1), " +
				"\t\t 0, DECODE(CCPO.COD_UNIDAD, " +
				"\t\t\t\t NULL, DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPO.ID_PAR_TIP_MAS), " +
				"\t\t\t\t\t \t\t \t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), CCPO.COD_UNIDAD, " +
				"\t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')	" +
				"\t\t\t\t\t\t\t \t \t " +
				"\t\t\t\t\t \t ), " +
				"\t\t\t\t\t CCPO.COD_UNIDAD		" +
				"\t\t\t\t ), " +
				"\t\t\tDECODE(CCPO.COD_UNIDAD, " +
				"\t\t\t\t NULL, NULL, " +
				"\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
				"\t\t\t\t )		" +
				"\t\t ) AS COD_UNIDAD, " +
				"\t DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_OUT_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPO.ID_PAR_TIP_MAS), 0, 0, 1), " +
				"\t\t 0, DECODE(CCPO.COD_UNIDAD, " +
				"\t\t\t\t NULL, DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPO.ID_PAR_TIP_MAS), " +
				"\t\t\t\t\t \t\t \t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), " +
				"\t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')	" +
				"\t\t\t\t\t\t\t \t \t " +
				"\t\t\t\t\t \t ), " +
				"\t\t\t\t\t (SELECT ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = CCPO.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N'))		" +
				"\t\t\t\t ), " +
				"\t\t\tDECODE(CCPO.COD_UNIDAD, " +
				"\t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), " +
				"\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
				"\t\t\t\t )		" +
				"\t\t ) AS ARV_UNIDAD,  " +
				"\t DECODE((SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), " +
				 "\t \t\tNULL, DECODE(CCPO.ID_PAR_LOC, " +
				"\t\t\t\t \t\t NULL, NULL, " +
				"\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
				"\t\t\t\t \t\t)," +
				"\t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), " +
				"\t\t\t\t DECODE(CCPO.ID_PAR_LOC, " +
				"\t\t\t\t \t\t NULL, NULL, " +
				"\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
				"\t\t\t\t \t\t)," +
				"\t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')," +
				"\t\t\t\t\t\t   \t\t\t\t DECODE(CCPO.ID_PAR_LOC, " +
				"\t\t\t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), " +
				"\t\t\t\t\t\t CCPO.ID_PAR_LOC " +
				"\t\t\t\t\t\t)," +
				"\t \t " +
				" (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')" +
				"\t\t\t\t\t\t\t\t   \t " +
				"\t) AS ID_PAR_LOC, " +
				" " +
				"\t DECODE((SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), " +
				 "\t \t\tNULL, DECODE(CCPO.ID_PAR_LOC, " +
				"\t\t\t\t \t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), " +
				"\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
				"\t\t\t\t \t\t)," +
				"\t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), " +
				"\t\t\t\t DECODE(CCPO.ID_PAR_LOC, " +
				"\t\t\t\t \t\t NULL, (SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), " +
				"\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
				"\t\t\t\t \t\t)," +
				"\t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')," +
				"\t\t\t\t\t\t   \t\t\t\t DECODE(CCPO.ID_PAR_LOC, " +
				"\t\t\t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), " +
				"\t\t\t\t\t\t (SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP) " +
				"\t\t\t\t\t\t)," +
				"\t \t " +
				" (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')" +
				"\t\t\t\t\t\t\t\t   \t " +
				"\t) AS FLG_PAR_LOC,  " +
				" " +
				"\t DECODE((SELECT FLG_CON_OTR_PAR FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), " +
				 "\t \t\tNULL, DECODE(CCPO.FLG_CON_OTR_PAR_OUT, " +
				"\t\t\t\t \t\t NULL, NULL, " +
				"\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
				"\t\t\t\t \t\t)," +
				"\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), " +
				"\t\t\t\t DECODE(CCPO.FLG_CON_OTR_PAR_OUT, " +
				"\t\t\t\t\t NULL, NULL, " +
				"\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
				"\t\t\t\t\t )," +
				"\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), " +
				"\t\t\t\t DECODE(CCPO.FLG_CON_OTR_PAR_OUT, " +
				"\t\t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), " +
				"\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), CCPO.FLG_CON_OTR_PAR_OUT, " +
				"\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), CCPO.FLG_CON_OTR_PAR_OUT, " +
				"\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
				" \t\t\t\t\t\t \t\t\t\t \t\t " +
				"\t\t\t\t\t ), " +
				"\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
				" \t\t\t\t\t\t\t\t\t\t \t " +
				"\t) AS FLG_CON_OTR_PAR_OUT,  " +
				" " +
				"\t DECODE((SELECT FLG_CON_OTR_PAR FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), " +
				 "\t \t\tNULL, DECODE(CCPO.FLG_CON_OTR_PAR_OUT, " +
				"\t\t\t\t \t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), " +
				"\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
				"\t\t\t\t \t\t)," +
				"\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO')," +
				"\t\t\t\t DECODE(CCPO.FLG_CON_OTR_PAR_OUT, " +
				"\t\t\t\t\t NULL, (SELECT FLG_CON_OTR_PAR FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), " +
				"\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
				"\t\t\t\t\t )," +
				"\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), " +
				"\t\t\t\t DECODE(CCPO.FLG_CON_OTR_PAR_OUT, " +
				"\t\t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), " +
				"\t\t\t\t\t\t (SELECT FLG_CON_OTR_PAR FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP) " +
				"\t\t\t\t\t\t \t\t\t\t\t\t " +
				"\t\t\t\t\t ), " +
				"\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
				"\t\t\t\t\t\t\t\t\t\t " +
				" \t \t " +
				"\t) AS FLG_CON_OTR_PAR, " +
				"\t CCPO.ID_PAR_OUT_COS, " +
				"\t DECODE(CCPO.ID_PAR_OUT_COS, " +
				"\t NULL, DECODE(CCPO.COD_UNIDAD_COS, " +
				" \t\t \t\t \t \t NULL, NULL, " +
				"\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
				"\t\t\t\t\t\t\t " +
				" \t \t\t   " +
				"\t\t \t ), " +
				"\t\t TO_CHAR(CCPO.COD_UNIDAD_COS)		" +
				"\t ) AS COD_UNIDAD_COS, " +
				"\t DECODE(CCPO.ID_PAR_OUT_COS, " +
				"\t NULL, DECODE(CCPO.COD_UNIDAD_COS, " +
				" \t\t \t\t \t \t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), " +
				"\t\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
				"\t\t\t\t\t\t\t " +
				" \t \t\t   " +
				"\t\t \t ), " +
				"\t\t\tDECODE(CCPO.COD_UNIDAD_COS, " +
				" \t\t \t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), " +
				"\t\t\t\t (SELECT ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = CCPO.COD_UNIDAD_COS AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) " +
				"\t\t\t\t\t\t\t " +
				" \t \t\t   " +
				"\t\t \t ) " +
				"\t\t\t   " +
				"\t ) AS ARV_UNIDAD_COS, " +
				"\t CF.DES_FOR, " +
				"\t CCPO.OPTIMIST_LOCK AS LOCK_PAR_OUT,   " +
				" CCPO.COD_FOR_MED_DIA,   " +
				" (SELECT DES_FOR FROM CENBDT_FOR WHERE COD_FOR = CCPO.COD_FOR_MED_DIA) AS DES_FOR_MED_DIA,   " +
				" CCPO.COD_MED_DIA,   " +
				" (SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = CCPO.COD_MED_DIA) AS DES_MED_DIA " +
				"FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS " +
				"\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )" +
				"\t ) TGRUPOS," +
				"\t (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM " +
				"\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') " +
				"\t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 " +
				"\t\t \t\t \t\t\t\t UNION " +
				"\t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)" +
				"\t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE" +
				"\t ) TARBOL," +
				"\t CENOPE_CEI_PAR_OUT CCPO," +
				"\t CENOPE_CEI_PAR_TIP_MAS CCPTM," +
				"\t " +
				"\t CENBDT_FOR CF " +
				"WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPO.ID_SECUENCIAL_ELEMENTOS " +
				"\t AND CCPO.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS " +
				"\t AND CCPO.ID_PAR_OUT_COS = CF.COD_FOR ( + ) " +
				"\t AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";

		//Fill in language
		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);

		// Like ps0, statements 1 to 4 use the caller's browse mode. They keep plain JDBC
		// placeholders. Their values are bound in executeQuerys, so prepare does not check
		// argument blocks 1 to 4.
		ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// As for ps0, no row limit; ps1 is not executed until executeQuerys has bound its three
		// tree placeholders from block 1.
		ps1.setMaxRows(0);

		// Temporal parameters of the same groups, built like query 1 but from CENOPE_CEI_PAR_TEM
		// and its value list, with DISTINCT and without location, other-parameter and cost
		// columns. Its three placeholders, shaped as in queries 1 and 3, pick the tree start: with
		// value 1 the first branch starts from every element of type ARE and the second is empty;
		// with any other value, say 250, the first branch is empty and the walk starts from
		// element 250. CONNECT BY PRIOR then adds all descendants.
		sQueryToken2 = 	"SELECT DISTINCT CCPT.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, " +
				"\t CCPT.ID_PAR_TEM, " +
				"\t CCPT.ID_PAR_GEN, " +
				"\t (SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPT.ID_PAR_GEN ) AS COD_PAR_GEN, " +
				"\t (SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPT.ID_PAR_GEN ) AS DES_PAR_GEN, " +
				"\t CCPTM.ID_PAR_TIP, " +
				"\t CCPTM.COD_MAS," +
				"\t(CENBDT_TRASLATE_VIEWID('O73', 'DES', CCPTM.COD_MAS , 'LAN_i18N')) AS DES_MAS,		" +
				"\t " +
				"\t CCPT.ID_PAR_TIP_MAS, " +
				"\t DECODE(CCPTM.COD_MAS, " +
				"\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'), " +
				"\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'), " +
				"\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'), " +
				"\t\t" +
				"\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_TEM_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPT.ID_PAR_TIP_MAS), 0, 0, 1), " +
				"\t\t 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_TEM_VAL_MAS'), " +
				"\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR') " +
				"\t\t\t\t )" +
				"\t ) AS ELE_DECOD, " +
				"\t " +
				"\t DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_TEM_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPT.ID_PAR_TIP_MAS), 0, 0, 1), " +
				"\t\t 0, DECODE(CCPT.COD_UNIDAD, " +
				"\t\t\t\t NULL, DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPT.ID_PAR_TIP_MAS), " +
				"\t\t\t\t\t \t\t \t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), CCPT.COD_UNIDAD, " +
				"\t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')	" +
				"\t\t\t\t\t\t\t \t \t " +
				"\t\t\t\t\t \t ), " +
				"\t\t\t\t\t CCPT.COD_UNIDAD		" +
				"\t\t\t\t ), " +
				"\t\t\tDECODE(CCPT.COD_UNIDAD, " +
				"\t\t\t\t NULL, NULL, " +
				"\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
				"\t\t\t\t )		" +
				"\t\t ) AS COD_UNIDAD, " +
				"\t DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_TEM_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPT.ID_PAR_TIP_MAS), 0, 0, 1), " +
				"\t\t 0, DECODE(CCPT.COD_UNIDAD, " +
				"\t\t\t\t NULL, DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPT.ID_PAR_TIP_MAS), " +
				"\t\t\t\t\t \t\t \t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), " +
				"\t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')	" +
				"\t\t\t\t\t\t\t " +
				" \t \t " +
				"\t\t\t\t\t \t ), " +
				"\t\t\t\t\t (SELECT ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = CCPT.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) 		" +
				"\t\t\t\t ), " +
				"\t\t\tDECODE(CCPT.COD_UNIDAD, " +
				"\t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), " +
				"\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
				"\t\t\t\t )		" +
				"\t\t ) AS ARV_UNIDAD,   " +
				"\t CCPT.OPTIMIST_LOCK AS LOCK_PAR_TEM " +
				"FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS " +
				"\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )" +
				"\t ) TGRUPOS," +
				"\t (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM " +
				"\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') " +
				"\t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 " +
				"\t\t \t\t \t\t\t\t UNION " +
				"\t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)" +
				"\t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE" +
				"\t ) TARBOL," +
				"\t CENOPE_CEI_PAR_TEM CCPT," +
				"\t CENOPE_CEI_PAR_TIP_MAS CCPTM " +
				"WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPT.ID_SECUENCIAL_ELEMENTOS " +
				"\t AND CCPT.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS " +
				"\t AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";

		//Fill in language
		sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageUser);

		// Prepared on the same connection as ps0 and ps1; if this throws, those two stay open
		// until closeStatements.
		ps2 = conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps2.setMaxRows(0);

		// Services of the groups with three parameter slots G, X and Y. For each slot, the class
		// code of the slot's parameter type chooses the table the parameter id is looked up in:
		// configuration, input, temporal or output. An unknown class yields the undefined-case
		// constant for the mask-type and generic ids, and NULL for code, description and unit; a
		// configuration parameter has no unit, so its unit is NULL. A slot whose type id is null
		// yields NULL in every derived column.
		sQueryToken3 = 	"SELECT    " +
				"CCS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO,    CCS.ID_SER,    CCS.ID_SER_GEN,    " +
				"(SELECT CCSG.NOM_SER_GEN FROM CENOPE_CEI_SER_GEN CCSG WHERE CCSG.ID_SER_GEN = CCS.ID_SER_GEN) AS NOM_SER_GEN ,    " +
				"(SELECT CCSG.DES_SER_GEN FROM CENOPE_CEI_SER_GEN CCSG WHERE CCSG.ID_SER_GEN = CCS.ID_SER_GEN) AS DES_SER_GEN ,    " +
				"CCS.COD_ORD_POL,    " +
				"CCS.ID_PAR_TIP_G,   " +
				"DECODE (CCS.ID_PAR_TIP_G,   " +
				"	NULL, NULL, 	   " +
				"	DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G), 				   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G), 				   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G), 				   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G), 				   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G), 				   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR') 				   " +
				"		) 		   " +
				") AS ID_PAR_TIP_MAS_G,    " +
				"DECODE (CCS.ID_PAR_TIP_G, NULL, NULL, 	   " +
				"(SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G)) AS COD_PAR_CLA_G,    " +
				"CCS.ID_PAR_G,    " +
				"DECODE (CCS.ID_PAR_TIP_G, NULL, NULL,   " +
				"	DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G),   " +
				"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G),   " +
				"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G),   " +
				"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G),   " +
				"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G),   " +
				"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR')   " +
				"		)   " +
				"	) AS ID_PAR_GEN_G,    " +
				"DECODE (CCS.ID_PAR_TIP_G, NULL, NULL, 		   " +
				"	DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G),   " +
				"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G),   " +
				"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G),   " +
				"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G),   " +
				"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G),   " +
				"				 NULL   " +
				"			)   " +
				"	, NULL, NULL,   " +
				"		(SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =   " +
				"			(DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G),   " +
				"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G),   " +
				"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G),   " +
				"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G),   " +
				"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G) 		   " +
				"				) 	  " +
				"			)" +
				"		)" +
				"	)	      " +
				") AS COD_PAR_GEN_G,    " +
				"DECODE (CCS.ID_PAR_TIP_G, NULL, NULL, 		   		   " +
				"	DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G),   " +
				"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G),   " +
				"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G),   " +
				"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G),   " +
				"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G),   " +
				"				 NULL   " +
				"		)   " +
				"	, NULL, NULL,   " +
				"		(SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =   " +
				"			(DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G),   " +
				"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G),   " +
				"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G),   " +
				"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G),   " +
				"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G) 		   " +
				"				) 	  " +
				"			)" +
				"		)" +
				"	)	     " +
				") AS DES_PAR_GEN_G,    " +
				"DECODE (CCS.ID_PAR_TIP_G, NULL, NULL, 	   " +
				"	DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G),   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), NULL, 				   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G), 				   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G), 				   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G), 				   " +
				"		NULL 				   " +
				")   " +
				") AS COD_UNIDAD_G,    " +
				"CCS.NUM_MAX_PAR,    " +
				"CCS.ID_PAR_TIP_X,    " +
				"DECODE (CCS.ID_PAR_TIP_X, NULL, NULL, (SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X)) AS COD_PAR_CLA_X,    " +
				"CCS.ID_PAR_X,    " +
				"DECODE (CCS.ID_PAR_TIP_X, NULL, NULL,   " +
				"	DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X),   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X), 				   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X), 				   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X), 				   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X), 				   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR') 				   " +
				"		)   " +
				"	) AS ID_PAR_GEN_X,    " +
				"DECODE (CCS.ID_PAR_TIP_X, NULL, NULL, 		   " +
				"	DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X),   " +
				"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X),   " +
				"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X),   " +
				"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X),   " +
				"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X),   " +
				"				 NULL   " +
				"			)   " +
				"	, NULL, NULL,   " +
				"		(SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =   " +
				"			(DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X),   " +
				"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X),   " +
				"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X),   " +
				"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X),   " +
				"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X) 		   " +
				"				) 	  " +
				"			)" +
				"		)" +
				"	)	      " +
				") AS COD_PAR_GEN_X,    " +
				"DECODE (CCS.ID_PAR_TIP_X, NULL, NULL, 		   		   " +
				"	DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X),   " +
				"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X),   " +
				"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X),   " +
				"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X),   " +
				"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X),   " +
				"				 NULL   " +
				"			)   " +
				"	, NULL, NULL,   " +
				"		(SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =   " +
				"			(DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X),   " +
				"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X),   " +
				"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X),   " +
				"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X),   " +
				"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X) 		   " +
				"				) 	  " +
				"			)" +
				"		)" +
				"	)	     " +
				") AS DES_PAR_GEN_X,    " +
				"DECODE (CCS.ID_PAR_TIP_X, NULL, NULL, 	   " +
				"	DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X),   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), NULL, 				   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X), 				   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X), 				   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X), 				   " +
				"		NULL 				   " +
				")   " +
				") AS COD_UNIDAD_X,    " +
				"CCS.ID_PAR_TIP_Y ,    " +
				"DECODE (CCS.ID_PAR_TIP_Y, NULL, NULL, (SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y)) AS COD_PAR_CLA_Y, 		    " +
				"CCS.ID_PAR_Y ,    " +
				"DECODE (CCS.ID_PAR_TIP_Y, NULL, NULL,   " +
				"	DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y),   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_Y), 				   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y), 				   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y), 				   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y), 				   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR') 				   " +
				"		)   " +
				"	) AS ID_PAR_GEN_Y,    " +
				"DECODE (CCS.ID_PAR_TIP_Y, NULL, NULL, 		   " +
				"	DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y),   " +
				"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_Y),   " +
				"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y),   " +
				"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y),   " +
				"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y),   " +
				"				 NULL   " +
				"			)   " +
				"	, NULL, NULL,   " +
				"		(SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =   " +
				"			(DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y),   " +
				"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_Y),   " +
				"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y),   " +
				"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y),   " +
				"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y) 		   " +
				"				) 	  " +
				"			)" +
				"		)" +
				"	)	      " +
				") AS COD_PAR_GEN_Y,    " +
				"DECODE (CCS.ID_PAR_TIP_Y, NULL, NULL, 		   " +
				"DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y),   " +
				"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_Y),   " +
				"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y),   " +
				"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y),   " +
				"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y),   " +
				"			 NULL   " +
				"		)   " +
				", NULL, NULL,   " +
				"(SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =   " +
				"(DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y),   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_Y),   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y),   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y),   " +
				"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y) 		   " +
				"		) 	  " +
				")" +
				")" +
				")	     " +
				") AS DES_PAR_GEN_Y,    " +
				"DECODE (CCS.ID_PAR_TIP_Y, NULL, NULL, 	   " +
				"DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y),   " +
				"	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), NULL, 				   " +
				"	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y), 				   " +
				"	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y), 				   " +
				"	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y), 				   " +
				"	NULL 				   " +
				")   " +
				") AS COD_UNIDAD_Y,    " +
				"CCS.OPTIMIST_LOCK AS LOCK_SER   " +
				"FROM    ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS " +
				"	 WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )" +
				"	 ) TGRUPOS," +
				"	 (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM " +
				"	 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') " +
				"	 START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 " +
				"	\t \t \t\t \t\t\t\t UNION " +
				"	\t \t\t \t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)" +
				"	 CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE" +
				"	 ) TARBOL, " +
				"	 CENOPE_CEI_SER CCS " +
				"WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCS.ID_SECUENCIAL_ELEMENTOS " +
				"\t AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";

		//Fill in language
		sQueryToken3 = replaceLanguage(sQueryToken3, "LAN_i18N", strLanguageUser);

		// Queries 0, 3 and 4 contain no LAN_i18N marker, so replaceLanguage returns them as they
		// are; only queries 1 and 2 receive the user language.
		ps3 = conndbcenope.prepareStatement(sQueryToken3, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps3.setMaxRows(0);

		// Generic processes filtered by group type and name. Placeholders 1 and 3 take the
		// type-filter flag, 4 the null-type flag, 5 the name flag and 6 the name text. Example
		// block {"GR", "1", "0", "1", "abc"}: only rows with COD_TIP_GRU = 'GR' whose name
		// contains ABC in any letter case; with name flag "0" the text is ignored. The name goes
		// into LIKE, so % and _ in it act as wildcards.
		sQueryToken4 = 	"SELECT ID_PRO_GEN , " +
				"\t NOM_PRO_GEN , " +
				"\t DES_PRO_GEN , " +
				"\t COD_TIP_GRU , " +
				"\t OPTIMIST_LOCK " +
				"FROM CENOPE_CEI_PRO_GEN " +
				"WHERE (" +
				"\t\t ( 1 = ? AND COD_TIP_GRU = ? )" +
				" \tOR ( 0 = ? AND COD_TIP_GRU IS NOT NULL )" +
				" \tOR ( 1 = ? AND COD_TIP_GRU IS NULL )" +
				"\t ) " +
				"\t AND " +
				"\t ( 0 = ? OR UPPER ( NOM_PRO_GEN ) LIKE '%' || UPPER ( ? ) || '%' )";

		//Fill in language
		sQueryToken4 = replaceLanguage(sQueryToken4, "LAN_i18N", strLanguageUser);

		// Last statement prepared; once this succeeds all five exist and executeQuerys can run
		// them.
		ps4 = conndbcenope.prepareStatement(sQueryToken4, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps4.setMaxRows(0);
	}



	/**
	 * Replaces every non-overlapping occurrence of aOldPattern from left to right and returns a
	 * new string. Example: "COD_IDIOMA = 'LAN_i18N'" with "ES" gives "COD_IDIOMA = 'ES'". The
	 * search resumes after the match in the input, so inserted text is never scanned again, even
	 * if it contains the pattern.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		// indexOf finds an empty pattern at startIdx every time and startIdx would never advance,
		// so the loop would not end; the input is returned unchanged instead.
		if ( aOldPattern.equals("") ) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();

		int startIdx = 0;
		int idxOld = 0;
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
		{
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );

			// Jump past the matched text: with "LAN_i18N" (8 characters) found at index 20, the
			// next search starts at 28.
			startIdx = idxOld + aOldPattern.length();
		}
		// Copy the tail after the last match, or the whole input when nothing matched.
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	/**
	 * Makes sure a connection exists before prepare. With an external connection it does nothing
	 * and returns true; otherwise it takes one from the pool only when none is held, so repeated
	 * calls do not take a second one. Returns false, with the message in strError, when the pool
	 * throws.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		// Reset so the SQLException that prepare throws carries only this attempt's message.
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope == null)
					conndbcenope 	= refPool.getConnection("dbcenope",
															"CENOPE_MET_CEI_PRO_DDDW_CONSULTA");
			}
			catch(Exception excp)
			{
				// Any exception from the pool, not only SQLException, turns into a false result
				// with its message.
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * Gives a pooled connection back and forgets it; with an external connection it changes
	 * nothing and returns true. Both setConnection and closeStatements rely on it.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;

		// Reset here, which is why closeStatements saves its own messages before calling this.
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope",
										   "CENOPE_MET_CEI_PRO_DDDW_CONSULTA",
										   conndbcenope);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Nulled even when freeConnection failed, so openConnections takes a new connection
			// next time rather than using this one again.
			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 * Binds blocks 1 to 4 and runs the statements in order 0 to 4, pairing each ResultSet with its
	 * query name. Each block's size is checked just before its query, so a bad block stops the run
	 * after the earlier queries have already executed. vResultSet is replaced only at the end, so
	 * on any failure it still holds the previous run's vector.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
        Vector vResultSetAux = null;

		Vector vQueryArgument = null;

		try
		{
			// Five pairs, indexed like ps0 to ps4; getResultSet depends on this order.
			vResultSetAux = new Vector(5);

			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_CEI_PAR_TIP");

			// Query 0 needs no binding here; its values went in when its SQL was built.
			vResultSetQuery.add(1, ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			// Blocks 1 to 3 each hold one String, the tree start value.
			vQueryArgument = (Vector)vArguments.get(1);

			// Code 1 unless the block holds exactly one entry; ps0 has already run at this point.
			if (vQueryArgument.size()!= 1)
	            throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			//Same value for the three tree parameters: 1 starts from every area element, otherwise it is the starting element id
			ps1.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

			// Placeholder 2 is the start element id itself, while placeholders 1 and 3 are the ? =
			// 1 and ? <> 1 tests; all three take the same value, so exactly one branch of the
			// start set is active.
			ps1.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());

			// Parsed through Double and truncated by longValue: "250" and "250.0" both bind 250
			// and "2.9" binds 2, while a non-numeric or null entry raises an exception reported as
			// code -2.
			ps1.setLong(3, (new Double((String)vQueryArgument.get(0))).longValue());


			Vector vResultSetQuery1 = new Vector(2);

			vResultSetQuery1.add(0, "CENOPE_QRY_CEI_PAR_OUT_GRU");

			// The ResultSet stays tied to ps1 and closes with it on the next closeStatements.
			vResultSetQuery1.add(1, ps1.executeQuery());

			vResultSetAux.add(1, vResultSetQuery1);

			// Block 2 for the temporal-parameter query, same layout and same code 1 check as block
			// 1.
			vQueryArgument = (Vector)vArguments.get(2);

			if (vQueryArgument.size()!= 1)
	            throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			//Same value for the three tree parameters: 1 starts from every area element, otherwise it is the starting element id
			ps2.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

			// Same three-way binding as ps1, from block 2.
			ps2.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());

			ps2.setLong(3, (new Double((String)vQueryArgument.get(0))).longValue());


			Vector vResultSetQuery2 = new Vector(2);

			vResultSetQuery2.add(0, "CENOPE_QRY_CEI_PAR_TEM_GRU");

			vResultSetQuery2.add(1, ps2.executeQuery());

			vResultSetAux.add(2, vResultSetQuery2);

			// Block 3 for the services query, same layout and check as blocks 1 and 2.
			vQueryArgument = (Vector)vArguments.get(3);

			if (vQueryArgument.size()!= 1)
	            throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			//Same value for the three tree parameters: 1 starts from every area element, otherwise it is the starting element id
			ps3.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

			// Same three-way binding as ps1, from block 3.
			ps3.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());

			ps3.setLong(3, (new Double((String)vQueryArgument.get(0))).longValue());


			Vector vResultSetQuery3 = new Vector(2);

			vResultSetQuery3.add(0, "CENOPE_QRY_CEI_SER_GRU");

			vResultSetQuery3.add(1, ps3.executeQuery());

			vResultSetAux.add(3, vResultSetQuery3);

			// Block 4 holds five Strings: group type code, type-filter flag, null-type flag, name
			// flag and name text. The four flags go through Double and are truncated like the tree
			// values; the code and the name are bound with setString unchanged.
			vQueryArgument = (Vector)vArguments.get(4);

			// Code 1 unless block 4 holds exactly five entries; queries 0 to 3 have already run at
			// this point.
			if (vQueryArgument.size()!= 5)
	            throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			//Group type filter flag
			ps4.setLong(1, (new Double((String)vQueryArgument.get(1))).longValue());

			//COD_TIP_GRU
			ps4.setString(2, (java.lang.String)vQueryArgument.get(0));

			//Group type filter flag
			ps4.setLong(3, (new Double((String)vQueryArgument.get(1))).longValue());

			//Flag that also selects rows without group type
			ps4.setLong(4, (new Double((String)vQueryArgument.get(2))).longValue());

			//Name filter flag, 0 disables it
			ps4.setLong(5, (new Double((String)vQueryArgument.get(3))).longValue());

			//NOM_PRO_GEN
			ps4.setString(6, (java.lang.String)vQueryArgument.get(4));


			Vector vResultSetQuery4 = new Vector(2);

			vResultSetQuery4.add(0, "CENOPE_QRY_CEI_PRO_GEN");

			// Runs last; if it fails, the four result sets already opened stay on their statements
			// until the next closeStatements.
			vResultSetQuery4.add(1, ps4.executeQuery());

			vResultSetAux.add(4, vResultSetQuery4);

			// Publishing only after all five queries succeed means getResultSet never mixes
			// results from two runs.
			vResultSet = vResultSetAux;

			// Always true; every failure leaves through an exception.
			return true;
		}
		catch (SQLException sqlex)
		{
			// Driver errors from binding or executing become code -1.
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			// Block-size errors keep code 1.
			throw ex;
		}
		catch(Exception ex)
		{
			// Anything else, such as a non-numeric or null flag, a block that is not a Vector or
			// an entry that is not a String, becomes code -2 with the exception text.
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}
}
