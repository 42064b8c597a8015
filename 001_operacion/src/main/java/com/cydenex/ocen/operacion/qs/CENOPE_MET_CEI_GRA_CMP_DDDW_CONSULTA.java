/*
 * Runs seven read-only SQL queries on one database connection and hands back their open result
 * sets by query name. A caller calls init with a language and a vector of seven argument blocks,
 * may supply its own Connection through setConnection, then calls an execute overload. Each
 * execute closes the previous statements, prepares all seven (binding the array-based blocks 3, 4
 * and 6 there), binds the remaining blocks and runs the queries in index order. The results are
 * kept as name/ResultSet pairs in vResultSet, read back through getResultSet or getResults.
 * Connections come from the shared Pool unless the caller supplied one, and a supplied connection
 * is never returned to the pool by this class.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Every execute and every closeStatements call closes all seven statements, and JDBC closes a
 * statement's ResultSet along with it. Result sets from one execute are therefore usable only
 * until the next execute or closeStatements call on the same instance.
 */
public class CENOPE_MET_CEI_GRA_CMP_DDDW_CONSULTA implements IExecutorMethod {

	/**
	 * Collects error text from the latest connection or statement-close attempt. openConnections
	 * and closeConnections each reset it to empty, which is why closeStatements copies it before
	 * releasing the connection.
	 */
	private String	strError = null;
	private String	strMethodName = null;
	/**
	 * One Vector per query index 0 to 6; prepare rejects any other count with code 6. Each block's
	 * own size is checked when it is bound: 1, 1, 5, 3, 4, 1 and 4 entries for indexes 0 to 6.
	 */
	private Vector	vArguments = null;
	/**
	 * After a successful execute, seven two-element Vectors in query order, each with the query
	 * name at 0 and its open ResultSet at 1. It is null until the first successful execute, so
	 * getResultSet needs one to have run.
	 */
	private Vector	vResultSet = null;

	/**
	 * True once setConnection has installed a caller's connection. While true, openConnections
	 * never fetches and closeConnections never frees or clears conndbcenope, leaving its lifetime
	 * to the caller; nothing shown sets it back to false.
	 */
	private boolean	bSetConnection = false;

	/**
	 * Upper-cased language code from init, substituted for the LAN_i18N token in the SQL text; of
	 * the seven queries only query 4 contains that token.
	 */
	private String	strLanguageUser = null;

	/**
	 * ps0 to ps6 hold the prepared statements for query indexes 0 to 6. closeStatements closes and
	 * nulls each one; ps3, ps4 and ps6 get their parameters in prepare because their IN lists are
	 * sized from array arguments.
	 */
	private PreparedStatement	ps0 = null;

	private PreparedStatement	ps1 = null;

	private PreparedStatement	ps2 = null;

	private PreparedStatement	ps3 = null;

	private PreparedStatement	ps4 = null;

	private PreparedStatement	ps5 = null;

	private PreparedStatement	ps6 = null;

	/**
	 * Shared pool singleton; connections are taken and given back under the pool name dbcenope,
	 * with this class's name as the second argument.
	 */
	private Pool refPool = Pool.getInstance();
	/**
	 * The connection every statement is prepared on, either fetched from refPool by
	 * openConnections or supplied through setConnection.
	 */
	private Connection	conndbcenope = null;

	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		strMethodName = strMethod;

		// strLanguage must not be null here; upper-casing means the LAN_i18N substitution always
		// inserts an upper-case code, for example "en" becomes "EN".
		strLanguageUser = strLanguage.toUpperCase();
		// The Vector is kept by reference, not copied, so changes the caller makes to it before
		// execute are what gets bound.
		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored and the current one stays. Otherwise closeConnections runs
	 * first, while bSetConnection may still be false, so a pool connection already held is given
	 * back before being overwritten.
	 */
	public void setConnection( Connection conn )
	{
		if (conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Returns a fresh Vector of seven Integer zeros, one entry per query index, in the same order
	 * as the result vector.
	 */
	public Vector getMaxNumberOfRecords()
	{
		//Initializate the vector with the default values (0)
		Vector vMaxNumberOfRecords = new Vector(7);

		vMaxNumberOfRecords.add(0, new Integer(0));

		vMaxNumberOfRecords.add(1, new Integer(0));

		vMaxNumberOfRecords.add(2, new Integer(0));

		vMaxNumberOfRecords.add(3, new Integer(0));

		vMaxNumberOfRecords.add(4, new Integer(0));

		vMaxNumberOfRecords.add(5, new Integer(0));

		vMaxNumberOfRecords.add(6, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * Maps a query name, compared exactly and case-sensitively, to its fixed slot in vResultSet
	 * and returns the ResultSet at position 1 of that slot's pair. Any other name raises
	 * NameNotFoundException with code 13 and the name as message.
	 */
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		// These slot numbers must match the order in which executeQuerys adds the pairs; changing
		// one without the other returns the wrong result set.
		if ( strQueryName.equals("CENOPE_QRY_CEI_SER_GRU") )
		 	return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		if ( strQueryName.equals("CENOPE_QRY_CEI_GRA_CONF") )
		 	return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		if ( strQueryName.equals("CENOPE_QRY_CEI_GRA_FAM_CON") )
		 	return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		if ( strQueryName.equals("CENOPE_QRY_CEI_ELE_CON_ADQ_OPE_MAS") )
		 	return (ResultSet)((Vector)vResultSet.get(3)).get(1);
		if ( strQueryName.equals("CENOPE_QRY_CEI_PAR_TIP_MAS") )
		 	return (ResultSet)((Vector)vResultSet.get(4)).get(1);
		if ( strQueryName.equals("CENOPE_QRY_CEI_SUB_COMB_HAB_GRU") )
		 	return (ResultSet)((Vector)vResultSet.get(5)).get(1);
		if ( strQueryName.equals("CENOPE_QRY_CEI_PAR_INP_VAL_MAS") )
		 	return (ResultSet)((Vector)vResultSet.get(6)).get(1);
		throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	 * Uses TYPE_FORWARD_ONLY and reuses the argument blocks given to init or to the last execute
	 * that took them.
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
											return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Returns true on success; every failure surfaces as GcqsQuerySystemException, with any
	 * SQLException from closing, connecting or preparing wrapped as code -1 carrying the
	 * exception's text.
	 */
	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// Closing also gives back a pool connection, so prepare begins by fetching a fresh
			// one; if any close fails, nothing is prepared and the SQLException ends as code -1.
			closeStatements();
			// Like the overload that takes a method name, this one calls closeStatements before
			// preparing.
			prepare( nBrowseMode );
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			// Rethrown as is so that codes set in prepare or executeQuerys are not replaced by -1.
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException( -1L, ex.toString() );
		}
	}

	/**
	 * Same as the three-argument overload with TYPE_FORWARD_ONLY.
	 */
	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
												return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Replaces the stored method name and argument blocks before preparing, so later calls to the
	 * no-argument execute reuse these blocks.
	 */
	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode )
														throws GcqsQuerySystemException
	{
		try
		{
			// Statements are closed before the fields change; a close failure throws here and
			// leaves the previous method name and arguments in place.
			closeStatements();

	strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare( nBrowseMode );

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException( -1L, ex.toString() );
		}
	}

	/**
	 * Returns the live vector itself, not a copy, so changes to it are seen by getResultSet; null
	 * before the first successful execute.
	 */
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Attempts every one of the seven closes even after an earlier one fails, and nulls each field
	 * whether or not its close succeeded, so a later call never closes the same statement twice.
	 */
	public void closeStatements() throws SQLException
	{
		// Reset so messages from a previous call are not reported again.
		strError = new String();

        boolean bError = false;

		try
		{
			if ( ps0 != null )
				ps0.close();
		}
		catch (SQLException sqlex)
		{
			// Each failure adds one line of the form Msg=..., Error code=..., State=... ended by
			// CRLF, so several failures stay readable as separate lines.
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
		}
		ps0 = null;

		try
		{
			if ( ps1 != null )
				ps1.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
		}
		ps1 = null;

		try
		{
			if ( ps2 != null )
				ps2.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
		}
		ps2 = null;

		try
		{
			if ( ps3 != null )
				ps3.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
		}
		ps3 = null;

		try
		{
			if ( ps4 != null )
				ps4.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
		}
		ps4 = null;

		try
		{
			if ( ps5 != null )
				ps5.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
		}
		ps5 = null;

		try
		{
			if ( ps6 != null )
				ps6.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
		}
		ps6 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections overwrites strError with its own messages, hence the copy taken just
        // before.
        boolean bConnOk = closeConnections();
        // Statement errors come first, then any pool error; with a caller-supplied connection
        // closeConnections adds nothing and returns true.
        strError = strStmtError + strError;
        // bConnOk can only be false for a pool connection whose freeConnection threw.
        if ( bError || !bConnOk)
			throw new SQLException(strError);
	}

	/*****
	 * Private methods
	 */
	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		/*****
		 * Check if the number of arguments is correct
		 */
		if (vArguments.size() != 7)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		/*****
		 * Create the connections to the servers
		 */
		if (!openConnections())
			throw new SQLException(strError);

		// Query 0 returns one CENOPE_CEI_SER row per element that both has the type in constant
		// OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3 and lies in the tree selection TARBOL. The _G, _X and
		// _Y column groups each resolve one linked parameter: its COD_PAR_CLA is compared with the
		// CONFIG, INPUT, TEM and OUTPUT constants to pick CENOPE_CEI_PAR_CON, _INP, _TEM or _OUT.
		// No match gives the OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR value for ID columns and NULL
		// otherwise; the CONFIG class gives no COD_UNIDAD, and a NULL ID_PAR_TIP makes the group
		// NULL.
		String sQueryToken0 = "SELECT" +
	"    CCS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO,"+
	"    CCS.ID_SER,"+
	"    CCS.ID_SER_GEN,"+
	"    (SELECT CCSG.NOM_SER_GEN FROM CENOPE_CEI_SER_GEN CCSG WHERE CCSG.ID_SER_GEN = CCS.ID_SER_GEN) AS NOM_SER_GEN ,"+
	"    (SELECT CCSG.DES_SER_GEN FROM CENOPE_CEI_SER_GEN CCSG WHERE CCSG.ID_SER_GEN = CCS.ID_SER_GEN) AS DES_SER_GEN ,"+
	"    CCS.COD_ORD_POL,"+
	"    CCS.ID_PAR_TIP_G,"+
	"   DECODE (CCS.ID_PAR_TIP_G, " +
"  	NULL, NULL, " +
"  	   DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G), " +
"  	   			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G), " +
	"   			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G), " +
	"   			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G), " +
	"   			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G), " +
	"   			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR') " +
	"   			 ) " +
"  	   	) AS ID_PAR_TIP_MAS_G,"+
	"    DECODE (CCS.ID_PAR_TIP_G, NULL, NULL, (SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G)) AS COD_PAR_CLA_G,"+
	"    CCS.ID_PAR_G,"+
	"    DECODE (CCS.ID_PAR_TIP_G, NULL, NULL," +
"  	 DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G)," +
"  			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G)," +
	"   			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G)," +
	"   			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G)," +
	"   			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G)," +
	"   			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR') " +
	"   			)" +
"  		) AS ID_PAR_GEN_G,"+
	"    DECODE (CCS.ID_PAR_TIP_G, NULL, NULL," +
"  		 DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G)," +
"  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G)," +
	"   					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G)," +
	"   					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G)," +
	"   					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G)," +
	"   					 NULL " +
	"   					" +
"  					),"+
"  				NULL, NULL,"+
"  				(SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =" +
"  				(DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G)," +
"  						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G)," +
"  								 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G)," +
"  								 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G)," +
"  								 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G) " +
"  								 " +
"  								 )" +
"  							)" +
"  					)" +
"  		)							" +
"  	) AS COD_PAR_GEN_G,"+
	"    DECODE (CCS.ID_PAR_TIP_G, NULL, NULL," +
"  		 DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G)," +
"  						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G)," +
	"   						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G)," +
	"   						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G)," +
	"   						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G)," +
	"   						 NULL " +
	"   						" +
"  						),"+
"  					NULL, NULL,"+
"  					(SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =" +
"  					(DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G)," +
"  							 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G)," +
"  									 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G)," +
"  									 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G)," +
"  									 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G) " +
"  									 " +
"  									 )" +
"  								)" +
"  						)" +
"  			)" +
"  	) AS DES_PAR_GEN_G,"+
	"    DECODE (CCS.ID_PAR_TIP_G, NULL, NULL," +
"  	 DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G)," +
"  			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), NULL," +
"  			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G)," +
"  			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G)," +
"  			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G)," +
"  			 NULL " +
"  			)" +
"  		) AS COD_UNIDAD_G,"+
	"    CCS.NUM_MAX_PAR,"+
	"    CCS.ID_PAR_TIP_X,"+
	"    DECODE (CCS.ID_PAR_TIP_X, NULL, NULL, (SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X)) AS COD_PAR_CLA_X,"+
	"    CCS.ID_PAR_X,"+
	"    DECODE (CCS.ID_PAR_TIP_X, NULL, NULL," +
"  		 DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X)," +
"  				 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X)," +
	"   			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X)," +
	"   			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X)," +
	"   			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X)," +
	"   			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR') " +
	"   			)" +
"  		) AS ID_PAR_GEN_X,"+
	"    DECODE (CCS.ID_PAR_TIP_X, NULL, NULL," +
"  		  	 DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X)," +
"  						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X)," +
	"   						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X)," +
	"   						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X)," +
	"   						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X)," +
	"   						 NULL " +
	"   						" +
"  						),"+
"  					NULL, NULL,"+
"  					(SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =" +
"  					(DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X)," +
"  							(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X)," +
"  									 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X)," +
"  									 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X)," +
"  									 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X) " +
"  									 " +
"  									 )" +
"  							)" +
"  					)" +
"  		)							" +
"  	) AS COD_PAR_GEN_X,"+
	"    DECODE (CCS.ID_PAR_TIP_X, NULL, NULL," +
"  		  	 DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X)," +
"  						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X)," +
	"   						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X)," +
	"   						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X)," +
	"   						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X)," +
	"   						 NULL " +
	"   						" +
"  						),"+
"  					NULL, NULL,"+
"  					(SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =" +
"  					(DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X)," +
"  							 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X)," +
"  									 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X)," +
"  									 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X)," +
"  									 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X) " +
"  									 " +
"  									 )" +
"  							)" +
"  					)" +
"  		)							" +
"  	) AS DES_PAR_GEN_X,"+
	"    DECODE (CCS.ID_PAR_TIP_X, NULL, NULL," +
"  	 DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X)," +
"  			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), NULL,	" +
"  			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X)," +
"  			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X)," +
"  			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X)," +
"  			 NULL " +
"  			)" +
"  		) AS COD_UNIDAD_X,"+
	"    CCS.ID_PAR_TIP_Y ,"+
	"    DECODE (CCS.ID_PAR_TIP_Y, NULL, NULL, (SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y)) AS COD_PAR_CLA_Y, 		"+
	"    CCS.ID_PAR_Y ,"+
	"    DECODE (CCS.ID_PAR_TIP_Y, NULL, NULL," +
"  		 DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y)," +
"  				 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_Y)," +
	"   			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y)," +
	"   			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y)," +
	"   			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y)," +
	"   			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR') " +
	"   			)" +
"  		) AS ID_PAR_GEN_Y,"+
	"    DECODE (CCS.ID_PAR_TIP_Y, NULL, NULL," +
"  		  	 DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y)," +
"  						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_Y)," +
	"   						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y)," +
	"   						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y)," +
	"   						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y)," +
	"   						 NULL " +
	"   						" +
"  						),"+
"  					NULL, NULL,"+
"  					(SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =" +
"  					(DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y)," +
"  							 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_Y)," +
"  									 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y)," +
"  									 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y)," +
"  									 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y) " +
"  									 " +
"  									 )" +
"  							)" +
"  					)" +
"  		)							" +
"  	) AS COD_PAR_GEN_Y,"+
	"    DECODE (CCS.ID_PAR_TIP_Y, NULL, NULL," +
"  		  	 DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y)," +
"  						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_Y)," +
	"   						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y)," +
	"   						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y)," +
	"   						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y)," +
	"   						 NULL " +
	"   						" +
"  						),"+
"  					NULL, NULL,"+
"  					(SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =" +
"  					(DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y)," +
"  							 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_Y)," +
"  									 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y)," +
"  									 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y)," +
"  									 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y) " +
"  									 " +
"  									 )" +
"  							)" +
"  					)" +
"  		)							" +
"  	) AS DES_PAR_GEN_Y,"+
	"    DECODE (CCS.ID_PAR_TIP_Y, NULL, NULL," +
"  	 DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y)," +
"  			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), NULL,	" +
"  			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y)," +
"  			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y)," +
"  			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y)," +
"  			 NULL " +
"  			)" +
"  		) AS COD_UNIDAD_Y,"+
	"    CCS.OPTIMIST_LOCK AS LOCK_SER " +
	" FROM " +
	"  	( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS	   	" +
"	   	WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )	" +
"	   	) TGRUPOS," +
"	   	(SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM						    " +
"	   	WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')" +
"	   	START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1  	" +
"  		 				UNION 										" +
"  		 				SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) " +
"	   	CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE	" +
"  		) TARBOL ,						" +
"  	CENOPE_CEI_SER CCS			" +
" WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCS.ID_SECUENCIAL_ELEMENTOS " +
" 	AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";
	
		// Query 0 holds no LAN_i18N token, so this returns the text unchanged; the same holds for
		// queries 1, 2, 3, 5 and 6.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        // The START WITH clause has three placeholders, all later bound to block 0's single value.
        // With 1 the walk starts at every element whose COD_TIPO_ELEMENTO is 'ARE' and the DUAL
        // branch is empty; with another value, say 57, the first branch is empty and the walk
        // starts at element 57. CONNECT BY adds all descendants, and Oracle then keeps only rows
        // whose ID_ARBOL equals the OPE_CEI_ID_ARBOL_CALC constant.
        ps0 = conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        // A max-rows value of 0 means no limit in JDBC, so every matching row is returned.
        ps0.setMaxRows( 0 );
		// Query 1 gives one row per CENOPE_CEI_GRA and CENOPE_CEI_GRA_FAM_CON pair under the same
		// tree selection, with the X limits as text. A limit is NULL when ID_PAR_X, or for a set
		// ID_PAR_X its COD_MAS, is NULL and no limit is stored, and the error constant when a
		// limit exists without ID_PAR_X. For the NUM_DEC or NUM_ENT COD_MAS constants the limit
		// goes through TO_CHAR; for REF_CAU it is NULL only when no limit is stored.
		String sQueryToken1 = "SELECT" +
	"    CCS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO ," +
	"   CCGFC.ID_CON," +
	"    CCG.ID_SER," +
	"    (SELECT CCGG.ID_SER_GEN FROM CENOPE_CEI_GRA_GEN CCGG WHERE CCGG.ID_GRA_GEN = CCG.ID_GRA_GEN) AS ID_SER_GEN," +
	"    CCG.ID_GRA," +
	"    CCG.ID_GRA_GEN," +
	"    (SELECT CCGG.NOM_GRA_GEN FROM CENOPE_CEI_GRA_GEN CCGG WHERE CCGG.ID_GRA_GEN = CCG.ID_GRA_GEN) AS NOM_GRA_GEN," +
	"    (SELECT CCGG.DES_GRA_GEN FROM CENOPE_CEI_GRA_GEN CCGG WHERE CCGG.ID_GRA_GEN = CCG.ID_GRA_GEN) AS DES_GRA_GEN," +
	"    CCG.ORD_PRI_EVA_GRA," +
"    DECODE(CCS.ID_PAR_X,  										" +
"  		NULL, DECODE (CCG.LIM_INF_PAR_X,							" +
"  			 		 NULL, NULL,								" +
"  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')" +
"  			 		),											" +
"  		DECODE(DECODE (DECODE (CCS.ID_PAR_TIP_X, NULL, NULL, (SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X)),  " +
 	"  	 		NULL, NULL,																			" +
"  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X))," +
"  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X))," +
"  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X))," +
"  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X))," +
"  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
 	"  	 		 )," +
	"			NULL, NULL," +
	"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), " + 
 	"   		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU')," +
	"				DECODE(CCG.LIM_INF_PAR_X,  										" +
"  						 NULL, NULL,								" +
"  						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')					" +
 	"   					 ), " + 
 	"   		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), TO_CHAR(CCG.LIM_INF_PAR_X),  " + 
 	"  			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), TO_CHAR(CCG.LIM_INF_PAR_X), " +
	"			DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = DECODE((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X),  " +
"  										(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X),  " +
 	"   					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X),  " +
 	"   					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X),  " +
 	"   					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X)  " +
	"   	 						) " +
 	"   			   ), " +  
 	"   			   0, 0, 1 " + 
	"  				), " + 
	"  				 1, DECODE(CCG.LIM_INF_PAR_X,  										    " +
"  								 NULL, NULL,								" +
"  								 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')				" +
 	"  						  )," +
	"  				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " + 
	"  				), " + 
	"  				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " + 
	"  				) " + 
	" 	) AS LIM_INF_PAR_X, " +
	"    DECODE(CCS.ID_PAR_X,   										  " +
"    		NULL, DECODE (CCG.LIM_SUP_PAR_X,							" +
"  			 		 NULL, NULL,								" +
"  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')				    " +
 	"   		 		 )," +
	"    		DECODE(DECODE (DECODE (CCS.ID_PAR_TIP_X, NULL, NULL, (SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X))," + 
 	"  	 		NULL, NULL,										" +
"  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X))," +
"  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X))," +
"  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X))," +
"  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X))," +
"  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " + 
 	"  	 		 )," +
	"			NULL, NULL," + 
	"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), " + 
 	"   		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU')," +
	"				DECODE(CCG.LIM_SUP_PAR_X,  										    " +
"  						 NULL, NULL,								" +
"  						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')					    " +
 	"   					), " +
 	"   		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), TO_CHAR(CCG.LIM_SUP_PAR_X),  " +
 	"  			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), TO_CHAR(CCG.LIM_SUP_PAR_X), " +
	"			DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = DECODE((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X),  " +
"  										(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X),  " +
 	"   					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X),  " +
 	"   					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X),  " +
 	"   					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X)  " +
	"   	 						) " +
 	"   			   ), " +  
 	"   			   0, 0, 1 " + 
	"  				), " + 
	"  				 1, DECODE(CCG.LIM_SUP_PAR_X,  										    " +
"  								 NULL, NULL,								" +
"  								 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')						         " +
 	"  						  )," +
	"  				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') 			 " +
	"  				), " + 
	"  				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " + 
	"  				) " + 
	" 	) AS LIM_SUP_PAR_X, " +
	"    CCG.NUM_INT_X_DEF," +
	"    CCG.OPTIMIST_LOCK AS LOCK_GRA" +
	" FROM 	" +
	"  ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS" +
"   WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )" +
"   ) TGRUPOS," +
"   (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM" +
"   WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')" +
"   START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1  	" +
"  		 UNION 										" +
"  		 SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)" +
"   CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE" +
"   ) TARBOL," +
"   CENOPE_CEI_GRA CCG," +
"   CENOPE_CEI_SER CCS," +
"  CENOPE_CEI_GRA_FAM_CON CCGFC " +
" WHERE CCS.ID_SER = CCG.ID_SER" +
"   AND TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCS.ID_SECUENCIAL_ELEMENTOS" +
"   AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS" + 
" 	AND CCGFC.ID_GRA=CCG.ID_GRA" 
;

		// Bound in executeQuerys from block 1, with the same three tree placeholders as query 0.
		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
        ps1 = conndbcenope.prepareStatement( sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        ps1.setMaxRows( 0 );
		// Query 2 returns CENOPE_CEI_GRA_FAM_CON rows under the tree selection, joined to
		// CENOPE_CEI_GRA, CENOPE_CEI_SER and CENOPE_CEI_SER_GEN. Besides the tree placeholders it
		// has two optional filters of the form (0 = ? OR column = ?), where 0 in the first slot
		// switches the filter off. Block 2, for example {"57", "0", "0", "1", "12"}, starts the
		// walk at 57, ignores ID_CON and keeps only ID_SER 12.
		String sQueryToken2 = "SELECT" +
	"    CCS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO," +
	"    CCG.ID_SER," +
	"    CCG.ID_GRA_GEN," +
	"    CCSG.ID_SER_GEN," +
	"    CCSG.NOM_SER_GEN," +
	"    CCSG.DES_SER_GEN," +
	"    CCGFC.ID_GRA," +
	"    CCGFC.ID_GRA_FAM," +
	"    (SELECT CCGF.COD_FAM FROM CENOPE_CEI_GRA_FAM CCGF WHERE CCGF.ID_GRA_FAM = CCGFC.ID_GRA_FAM) AS COD_FAM," +
	"    (SELECT CCGF.DES_FAM FROM CENOPE_CEI_GRA_FAM CCGF WHERE CCGF.ID_GRA_FAM = CCGFC.ID_GRA_FAM) AS DES_FAM," +
	"    CCGFC.ID_GRA_FAM_CON," +
	"    CCGFC.ID_CON," +
	"    (SELECT CCC.COD_CON FROM CENOPE_CEI_CON CCC WHERE CCC.ID_CON = CCGFC.ID_CON) AS COD_CON," +
	"    (SELECT CCC.FEC_INI_VAL_CON_TS FROM CENOPE_CEI_CON CCC WHERE CCC.ID_CON = CCGFC.ID_CON) AS FEC_INI_VAL_CON_TS," +
	"    CCGFC.OPTIMIST_LOCK " +
	" FROM 	 " +
	"  	( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS " +
"   	WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )" +
"   	) TGRUPOS," +
"   	(SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM " +
"   	WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')" +
"   	START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1  	" +
"   					 UNION 										" +
"  		 			 SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)	" +
"   	CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE" +
"   	) TARBOL," +
"   	CENOPE_CEI_GRA_FAM_CON CCGFC," +
"   	CENOPE_CEI_GRA CCG," +
"   	CENOPE_CEI_SER CCS," +
"   	CENOPE_CEI_SER_GEN CCSG " +
" WHERE  " +
"  TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCS.ID_SECUENCIAL_ELEMENTOS" +
"   AND CCS.ID_SER = CCG.ID_SER" +
"   AND CCG.ID_GRA = CCGFC.ID_GRA" +
"   AND (0 = ? OR CCGFC.ID_CON = ? )" +
"   AND (0 = ? OR CCS.ID_SER = ? )" +
"   AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS" +
"   AND CCS.ID_SER_GEN = CCSG.ID_SER_GEN";

		sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageUser);
        ps2 = conndbcenope.prepareStatement( sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        ps2.setMaxRows( 0 );
		// Query 3 returns CENOPE_CEI_ELE_CON_ADQ_OPE_MAS rows joined to the operation view by
		// COD_OPE, with an outer join to CENOPE_CEI_PAR_TIP_MAS so rows whose ID_PAR_TIP_MAS is
		// NULL still appear with NULL type columns.
		String sQueryToken3 = "SELECT" +
	"    CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.ID_ELE_CON_ADQ_OPE_MAS," +
	"    CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.ID_PAR_TIP_MAS," +
	"    CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP," +
	"    CENOPE_CEI_PAR_TIP_MAS.COD_MAS," +
	"    CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.COD_OPE," +
	"    CENBDT_V_OPE_CEI_OPE_MAT.DESCRIPCION AS DES_OPE " +
	" FROM" +
	"    CENOPE_CEI_ELE_CON_ADQ_OPE_MAS," +
	"    CENBDT_V_OPE_CEI_OPE_MAT," +
	"    CENOPE_CEI_PAR_TIP_MAS " +
	" WHERE " +
"    ((1 = ? AND CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.ID_PAR_TIP_MAS IN (? )) OR" +
"    (0 = ? AND CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.ID_PAR_TIP_MAS IS NOT NULL) OR" +
"    (1 = ? AND CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.ID_PAR_TIP_MAS IS NULL)" +
"    )" +
"    AND CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.COD_OPE = CENBDT_V_OPE_CEI_OPE_MAT.CODIGO" +
"    AND CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.ID_PAR_TIP_MAS = CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP_MAS(+)";

		sQueryToken3 = replaceLanguage(sQueryToken3, "LAN_i18N", strLanguageUser);
        // Block 3 holds a String[] of ID_PAR_TIP_MAS values, a flag string and a second flag
        // string; its size is checked before any cast.
        Vector vQueryArgument = (Vector)vArguments.get(3);
        if (vQueryArgument.size() != 3)
        	throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

		// Set just before each cast so the catch can tell which kind of value was wrong: code 11
		// when an array was expected, 12 when a String was.
		boolean bArrayExpected = false;
		try
		{
			// Element 1 is read twice, here and as sArg3b, so one flag drives both the 1 = ? and
			// the 0 = ? branch: "1" selects the listed IDs, "0" every row with a type, another
			// number such as "2" neither. Element 2 adds rows whose ID_PAR_TIP_MAS is NULL when it
			// is "1".
			bArrayExpected = false; String sArg3a = (String)vQueryArgument.get(1);
			// placeholderList(0) would produce IN (), which is not valid SQL, so an empty array
			// raises code 19; that exception is not a ClassCastException and passes straight out
			// of the try.
			bArrayExpected = true; String[] asArg3 = (String[])vQueryArgument.get(0); if ( asArg3.length == 0 ) throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			bArrayExpected = false; String sArg3b = (String)vQueryArgument.get(1);
			bArrayExpected = false; String sArg3c = (String)vQueryArgument.get(2);

			// The single IN (? ) placeholder becomes one ? per element; for {"4", "9", "15"} it
			// reads IN (?, ?, ?), so index 1 is the first flag, 2 to 4 the IDs, and 5 and 6 the
			// two flags.
			String sSQL3 = replaceLanguage( sQueryToken3, "IN (? )", "IN (" + placeholderList( asArg3.length ) + ")" );
			// nBrowseMode applies to every statement.
			ps3 = conndbcenope.prepareStatement(sSQL3, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			ps3.setMaxRows( 0 );
			// Indexes are counted as values are set, so the binding order must follow placeholder
			// order in sSQL3.
			int nIndex3 = 1;
			ps3.setString( nIndex3++, sArg3a );
			for ( int i = 0; i < asArg3.length; i++ )
				ps3.setString( nIndex3++, asArg3[i] );
			ps3.setString( nIndex3++, sArg3b );
			ps3.setString( nIndex3++, sArg3c );
		}
		catch (ClassCastException ex)
		{
			// The ClassCastException itself is dropped; only the kind of value expected is
			// reported.
			throw new GcqsQuerySystemException( bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected" );
		}
		// Query 4 lists CENOPE_CEI_PAR_TIP_MAS rows with DES_MAS produced by
		// CENBDT_TRASLATE_VIEWID in the user's language, optionally filtered by an ID_PAR_TIP list
		// and a COD_MAS list.
		String sQueryToken4 = "SELECT" +
	"    CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP_MAS," +
	"    CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP," +
	"    CENOPE_CEI_PAR_TIP_MAS.COD_MAS," +
	"    (CENBDT_TRASLATE_VIEWID('O73', 'DES',  COD_MAS , '" + "LAN_i18N" + "')) AS DES_MAS	" +
	" FROM" +
	"    CENOPE_CEI_PAR_TIP_MAS " +
	" WHERE " +
"    (0 = ? OR ID_PAR_TIP IN ( ? )) " +
"    AND (0 = ? OR COD_MAS IN ( ? ))";

		// The quoted 'LAN_i18N' literal becomes the upper-case language, for example 'EN'.
		sQueryToken4 = replaceLanguage(sQueryToken4, "LAN_i18N", strLanguageUser);
        // Block 4 holds the ID_PAR_TIP flag, a String[] of ID_PAR_TIP values, the COD_MAS flag and
        // a String[] of COD_MAS values. A flag of 0 disables its filter, but the array must still
        // hold at least one element or code 19 is raised.
        Vector vQueryArgument1 = (Vector)vArguments.get(4);
        if (vQueryArgument1.size() != 4)
        	throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

		// Same role as bArrayExpected, for block 4.
		boolean bArrayExpected1 = false;
		try
		{
			bArrayExpected1 = false; String sArg4a = (String)vQueryArgument1.get(0);
			bArrayExpected1 = true; String[] asArg4a = (String[])vQueryArgument1.get(1); if ( asArg4a.length == 0 ) throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			bArrayExpected1 = false; String sArg4b = (String)vQueryArgument1.get(2);
			bArrayExpected1 = true; String[] asArg4b = (String[])vQueryArgument1.get(3); if ( asArg4b.length == 0 ) throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");

			// Each pattern occurs once in the text; for two type IDs and one code the clauses
			// become ID_PAR_TIP IN (?, ?) and COD_MAS IN (?), giving five parameters: flag, two
			// IDs, flag, one code.
			String sSQL4 = replaceLanguage( sQueryToken4, "ID_PAR_TIP IN ( ? )", "ID_PAR_TIP IN (" + placeholderList( asArg4a.length ) + ")" );
			// Works on the output of the first replacement, whose expanded ID_PAR_TIP list holds
			// no COD_MAS IN ( ? ) text, so only the COD_MAS clause changes.
			sSQL4 = replaceLanguage( sSQL4, "COD_MAS IN ( ? )", "COD_MAS IN (" + placeholderList( asArg4b.length ) + ")" );
			ps4 = conndbcenope.prepareStatement(sSQL4, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			ps4.setMaxRows( 0 );
			int nIndex4 = 1;
			ps4.setString( nIndex4++, sArg4a );
			for ( int i = 0; i < asArg4a.length; i++ )
				ps4.setString( nIndex4++, asArg4a[i] );
			ps4.setString( nIndex4++, sArg4b );
			for ( int i = 0; i < asArg4b.length; i++ )
				ps4.setString( nIndex4++, asArg4b[i] );
		}
		catch (ClassCastException ex)
		{
			throw new GcqsQuerySystemException( bArrayExpected1 ? 11L : 12L, (bArrayExpected1 ? "An array value" : "A primitive value") + " was expected" );
		}
		// Query 5 returns, for each TGRUPOS element in the tree selection, the CENOPE_CEI_PAR_CON
		// rows whose ID_PAR_TIP_MAS belongs to the parameter type in constant
		// OPE_CEI_ID_PAR_TIP_CONFIG_COMB. It keeps only values on CENOPE_CEI_GRU_CON rows whose
		// flag equals OPE_CEI_VALOR_FLAG_ACTIVADO and whose state decodes to
		// OPE_CEI_ID_PAR_CON_EST_MAS_HABILITADO_CONF.
		String sQueryToken5 = "SELECT" +
	"    TGRUPOS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO," +
	"    CCPTM.ID_PAR_TIP," +
	"    CCPTM.ID_PAR_TIP_MAS," +
	"    CCPG.ID_PAR_GEN," +
	"    CCPG.COD_PAR_GEN," +
	"    CCPG.DES_PAR_GEN," +
	"    CCPC.ID_PAR_CON," +
	"    CCPCV.ID_CON," +
	"    CCPCV.ID_PAR_CON_EST_VAL" +
	" FROM" +
	"   CENOPE_CEI_GRU_CON CCGC," +
	"   CENOPE_CEI_PAR_TIP_MAS CCPTM," +
	"   CENOPE_CEI_PAR_GEN CCPG," +
	"   CENOPE_CEI_PAR_CON CCPC," +
	"   CENOPE_CEI_PAR_CON_VAL CCPCV," +
	"   CENOPE_CEI_PAR_CON_EST_VAL CCPCEV," +
	"    ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS  	" +
"  	 	WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )  	" +
"  	 	) TGRUPOS,  	" +
"  	 	(SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM	" +
"  	 	WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') 					" +
"  	 	START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 	" +
"  		 				 UNION 															 					" +
"  		 				 SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)	" +
"  	 	CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE	" +
"  		) TARBOL" +
" WHERE " +
"    CCPTM.ID_PAR_TIP = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_PAR_TIP_CONFIG_COMB')" +
"    AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS" +
"    AND CCPC.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS" +
"    AND TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPC.ID_SECUENCIAL_ELEMENTOS " +
"    AND CCGC.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS" +
"    AND CCGC.FLG_GRU_CON_VIG = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')" +
"    AND CCPCV.ID_PAR_CON = CCPC.ID_PAR_CON" +
"    AND CCPCV.ID_CON = CCGC.ID_CON" +
"    AND CCPCEV.VAL_PAR_CON_EST_DECOD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_PAR_CON_EST_MAS_HABILITADO_CONF')    								    " +
"    AND CCPCEV.ID_PAR_CON_EST_VAL = CCPCV.ID_PAR_CON_EST_VAL" +
"    AND CCPG.ID_PAR_GEN = CCPC.ID_PAR_GEN";

		// Block 5's single value is bound to the three tree placeholders in executeQuerys.
		sQueryToken5 = replaceLanguage(sQueryToken5, "LAN_i18N", strLanguageUser);
        ps5 = conndbcenope.prepareStatement( sQueryToken5, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        ps5.setMaxRows( 0 );
		// Query 6 returns CENOPE_CEI_PAR_INP_VAL_MAS rows with their CENOPE_CEI_PAR_TIP_MAS code
		// and type, optionally filtered by a COD_MAS list and an ID_PAR_TIP list, in the reverse
		// filter order from query 4.
		String sQueryToken6 = "SELECT" +
	"    CENOPE_CEI_PAR_INP_VAL_MAS.ID_PAR_INP_VAL_MAS," +
	"    CENOPE_CEI_PAR_INP_VAL_MAS.MAS_PAR_INP_MAS," +
	"    CENOPE_CEI_PAR_INP_VAL_MAS.VAL_PAR_INP_MAS," +
	"    CENOPE_CEI_PAR_TIP_MAS.COD_MAS," +
	"    CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP," +
	"    CENOPE_CEI_PAR_INP_VAL_MAS.ID_PAR_TIP_MAS" +
	" FROM" +
	"	CENOPE_CEI_PAR_INP_VAL_MAS," +
	"	CENOPE_CEI_PAR_TIP_MAS " +
	" WHERE " +
"    CENOPE_CEI_PAR_INP_VAL_MAS.ID_PAR_TIP_MAS = CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP_MAS" +
" AND (0 = ? OR CENOPE_CEI_PAR_TIP_MAS.COD_MAS IN ( ? ))  " +
"    AND (0 = ? OR CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP IN ( ? ))" ;

		sQueryToken6 = replaceLanguage(sQueryToken6, "LAN_i18N", strLanguageUser);
        // Block 6 holds the COD_MAS flag, a String[] of COD_MAS, the ID_PAR_TIP flag and a
        // String[] of ID_PAR_TIP; the same 0-disables and non-empty rules as block 4 apply.
        Vector vQueryArgument2 = (Vector)vArguments.get(6);
        if (vQueryArgument2.size() != 4)
        	throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

		// Same role as bArrayExpected, for block 6.
		boolean bArrayExpected2 = false;
		try
		{
			bArrayExpected2 = false; String sArg6a = (String)vQueryArgument2.get(0);
			bArrayExpected2 = true; String[] asArg6a = (String[])vQueryArgument2.get(1); if ( asArg6a.length == 0 ) throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			bArrayExpected2 = false; String sArg6b = (String)vQueryArgument2.get(2);
			bArrayExpected2 = true; String[] asArg6b = (String[])vQueryArgument2.get(3); if ( asArg6b.length == 0 ) throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");

			String sSQL6 = replaceLanguage( sQueryToken6, "COD_MAS IN ( ? )", "COD_MAS IN (" + placeholderList( asArg6a.length ) + ")" );
			sSQL6 = replaceLanguage( sSQL6, "ID_PAR_TIP IN ( ? )", "ID_PAR_TIP IN (" + placeholderList( asArg6b.length ) + ")" );
			ps6 = conndbcenope.prepareStatement(sSQL6, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			ps6.setMaxRows( 0 );
			// Binding follows text order, codes before type IDs; one code and three IDs use index
			// 1 for the flag, 2 for the code, 3 for the second flag and 4 to 6 for the IDs.
			int nIndex6 = 1;
			ps6.setString( nIndex6++, sArg6a );
			for ( int i = 0; i < asArg6a.length; i++ )
				ps6.setString( nIndex6++, asArg6a[i] );
			ps6.setString( nIndex6++, sArg6b );
			for ( int i = 0; i < asArg6b.length; i++ )
				ps6.setString( nIndex6++, asArg6b[i] );
		}
		catch (ClassCastException ex)
		{
			throw new GcqsQuerySystemException( bArrayExpected2 ? 11L : 12L, (bArrayExpected2 ? "An array value" : "A primitive value") + " was expected" );
		}
	}
		/**
		 * Replace aOldPattern by aNewPattern in the String aInput.
		 *
		 * @param aInput       - String in which the replacement is to be done
		 * @param aOldPattern  - string to be replaced
		 * @param aNewPattern  - replace by pattern.
		 * @return String      - modified string.
		 */
		static public String replaceLanguage( String aInput,
				String aOldPattern,
				String aNewPattern )
		{
			// An empty pattern would match at startIdx on every pass without advancing it, looping
			// forever, so the input is returned as is.
			if ( aOldPattern.equals( "" ) )
			{
				return aInput;
			}

			// Matches are replaced left to right without overlap and the replacement text is never
			// rescanned; "a IN ( ? ) b IN ( ? )" with "IN ( ? )" to "IN (?, ?)" gives "a IN (?, ?)
			// b IN (?, ?)".
			StringBuffer result = new StringBuffer( );
			int startIdx = 0;
			int idxOld = 0;
			while ( ( idxOld = aInput.indexOf( aOldPattern, startIdx ) ) >= 0 )
			{
				result.append( aInput.substring( startIdx, idxOld ) );
				result.append( aNewPattern );
				// Resume the search just after the matched text.
				startIdx = idxOld + aOldPattern.length( );
			}
			// Appends the tail after the last match, or the whole input when nothing matched.
			result.append( aInput.substring( startIdx ) );
			return result.toString( );
		}

	/**
	 * Builds n comma-separated placeholders: 3 gives "?, ?, ?", 1 gives "?", and 0 gives an empty
	 * string, which the callers rule out by rejecting empty arrays first.
	 */
	private static String placeholderList( int nCount )
	{
		StringBuffer sb = new StringBuffer();
		for ( int i = 0; i < nCount; i++ )
		{
			if ( i > 0 )
				sb.append( ", " );
			sb.append( "?" );
		}
		return sb.toString();
	}


	/**
	 * Returns true when a connection is held or the caller supplied one, keeping any pool
	 * connection already held rather than fetching a second. A pool failure is caught, its message
	 * stored in strError and false returned, which prepare turns into an SQLException.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		// Reset here, so strError after a failed open carries only the pool's message.
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if ( conndbcenope == null )
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_CEI_GRA_CMP_DDDW_CONSULTA");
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
	 * Only a pool connection is given back and cleared; with a caller's connection nothing happens
	 * and true is returned.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if ( conndbcenope != null )
					refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_GRA_CMP_DDDW_CONSULTA", conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Nulled even when freeConnection threw, so the next openConnections fetches a new
			// connection.
			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 * Binds the scalar arguments of blocks 0, 1, 2 and 5 and runs the seven statements in index
	 * order. Any SQLException becomes code -1, and other Exception subclasses, such as
	 * NumberFormatException or ClassCastException from a bad argument, become code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// Built locally and assigned to vResultSet only after all seven queries have run, so a
			// failure partway leaves vResultSet holding the previous call's vector.
			Vector vResultSetAux = new Vector(7);


			Vector vQueryArgument = (Vector)vArguments.get(0);
		        if (vQueryArgument.size() != 1)
		        	throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

			// Each scalar is parsed as a double and truncated to long, so "57" and "57.9" both
			// bind 57 and "1e2" binds 100; the same value fills all three tree placeholders.
			ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
			ps0.setLong(2, (new Double((String) vQueryArgument.get(0))).longValue());
			ps0.setLong(3, (new Double((String) vQueryArgument.get(0))).longValue());


			// getResultSet reads these slots by index, not by the stored name.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_CEI_SER_GRU");
			// Each query runs before the next is bound, all on the same connection, and each
			// ResultSet stays open until closeStatements closes its statement.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);


			Vector vQueryArgument1 = (Vector)vArguments.get(1);
		        if (vQueryArgument1.size() != 1)
		        	throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

			ps1.setLong(1, (new Double((String) vQueryArgument1.get(0))).longValue());
			ps1.setLong(2, (new Double((String) vQueryArgument1.get(0))).longValue());
			ps1.setLong(3, (new Double((String) vQueryArgument1.get(0))).longValue());


			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0, "CENOPE_QRY_CEI_GRA_CONF");
			vResultSetQuery1.add(1, ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery1);


			Vector vQueryArgument2 = (Vector)vArguments.get(2);
		        // Block 2 must have exactly five values: the tree start for placeholders 1 to 3,
		        // then the ID_CON flag and value, then the ID_SER flag and value.
		        if (vQueryArgument2.size() != 5)
		        	throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

			ps2.setLong(1, (new Double((String) vQueryArgument2.get(0))).longValue());
			ps2.setLong(2, (new Double((String) vQueryArgument2.get(0))).longValue());
			ps2.setLong(3, (new Double((String) vQueryArgument2.get(0))).longValue());
			ps2.setLong(4, (new Double((String) vQueryArgument2.get(1))).longValue());
			ps2.setLong(5, (new Double((String) vQueryArgument2.get(2))).longValue());
			ps2.setLong(6, (new Double((String) vQueryArgument2.get(3))).longValue());
			ps2.setLong(7, (new Double((String) vQueryArgument2.get(4))).longValue());


			Vector vResultSetQuery2 = new Vector(2);
			vResultSetQuery2.add(0, "CENOPE_QRY_CEI_GRA_FAM_CON");
			vResultSetQuery2.add(1, ps2.executeQuery());
			vResultSetAux.add(2, vResultSetQuery2);

			// ps3 and ps4 need no binding here; prepare bound them while sizing their IN lists.
			Vector vResultSetQuery3 = new Vector(2);
			vResultSetQuery3.add(0, "CENOPE_QRY_CEI_ELE_CON_ADQ_OPE_MAS");
			vResultSetQuery3.add(1, ps3.executeQuery());
			vResultSetAux.add(3, vResultSetQuery3);

			Vector vResultSetQuery4 = new Vector(2);
			vResultSetQuery4.add(0, "CENOPE_QRY_CEI_PAR_TIP_MAS");
			vResultSetQuery4.add(1, ps4.executeQuery());
			vResultSetAux.add(4, vResultSetQuery4);


			// Block 5 is checked only here, after queries 0 to 4 have already run and opened their
			// result sets.
			Vector vQueryArgument5 = (Vector)vArguments.get(5);
		        if (vQueryArgument5.size() != 1)
		        	throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

			ps5.setLong(1, (new Double((String) vQueryArgument5.get(0))).longValue());
			ps5.setLong(2, (new Double((String) vQueryArgument5.get(0))).longValue());
			ps5.setLong(3, (new Double((String) vQueryArgument5.get(0))).longValue());


			Vector vResultSetQuery5 = new Vector(2);
			vResultSetQuery5.add(0, "CENOPE_QRY_CEI_SUB_COMB_HAB_GRU");
			vResultSetQuery5.add(1, ps5.executeQuery());
			vResultSetAux.add(5, vResultSetQuery5);

			// ps6 was bound in prepare, like ps3 and ps4.
			Vector vResultSetQuery6 = new Vector(2);
			vResultSetQuery6.add(0, "CENOPE_QRY_CEI_PAR_INP_VAL_MAS");
			vResultSetQuery6.add(1, ps6.executeQuery());
			vResultSetAux.add(6, vResultSetQuery6);

			vResultSet = vResultSetAux;

			// Always true when it returns; failures are reported only by exception.
			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException( -1L, sqlex.toString() );
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException( -2L, ex.toString() );
		}
	}
}
