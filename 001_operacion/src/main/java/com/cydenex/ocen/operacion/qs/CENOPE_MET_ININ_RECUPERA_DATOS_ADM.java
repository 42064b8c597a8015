/*
 * Fetches three lists in one call. The first two come from CENOPE_ININ_ADM, filtered by a language
 * argument: distinct section and group rows, and full section, group and code rows. The third
 * holds the code and description pairs from CENBDT_TABLA with IDTAB 'O36' in the user's language.
 * init stores the upper-cased user language, which prepare splices into each query text in place
 * of LAN_i18N before preparing three statements on one connection. executeQuerys binds each
 * query's block from vArguments in order and builds a three-entry result vector, whose positions
 * getResultSet maps back to the query names. Before every execute, closeStatements closes all
 * three statements and frees the pooled connection, and strError carries failure text between the
 * helpers.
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

public class CENOPE_MET_ININ_RECUPERA_DATOS_ADM implements IExecutorMethod
{
	// Internal fields used to execute...
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	/**
	 * The upper-cased user language with single quotes doubled, ready to be placed inside the
	 * quoted SQL literal 'LAN_i18N'; for example, "es" becomes "ES".
	 */
	private String strLanguageUser = null;

	/**
	 * One statement per query; all three are prepared on the same connection and closed together
	 * in closeStatements.
	 */
	private PreparedStatement psGrupos = null;
	private PreparedStatement psDatos = null;
	private PreparedStatement psPrioridades = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;


	public void init(
	    String strMethod, Vector vArgumentValues, long lUserId,
	    String strUserName, long lProfileId, String strLanguage,
	    String strCountry )
	{
		this.strMethodName = strMethod;
		// Doubling quotes keeps a quote in the language from ending the SQL literal it is spliced
		// into; a null language throws NullPointerException here.
		this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		this.vArguments = vArgumentValues;
	} // end of init()


	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	} // end of setConnection()


	public Vector getMaxNumberOfRecords()
	{
		// Three Integer 0 entries, one per query, in the same order as the result vector.
		Vector vMaxNumberOfRecords = new Vector (3);
		vMaxNumberOfRecords.add(0, new Integer(0) );
		vMaxNumberOfRecords.add(1, new Integer(0) );
		vMaxNumberOfRecords.add(2, new Integer(0) );

		return vMaxNumberOfRecords;
	} // end of getMaxNumberOfRecords()


	public ResultSet getResultSet(String strQueryName)
	  throws NameNotFoundException
	{
		// Positions 0, 1 and 2 of vResultSet hold the groups, data and priorities results, as
		// built in executeQuerys; the vector is null before a successful execute.
		if (strQueryName.equals("CENOPE_QRY_ININ_ADM_OBT_GRUPOS") )
			return (ResultSet) ( (Vector) vResultSet.get(0) ).get(1);
		else if (strQueryName.equals("CENOPE_QRY_ININ_RECUPERA_DATOS_ADM") )
			return (ResultSet) ( (Vector) vResultSet.get(1) ).get(1);
		else if (strQueryName.equals("CENOPE_QRY_ININ_ADM_PRIORIDADES") )
			return (ResultSet) ( (Vector) vResultSet.get(2) ).get(1);
		else
			throw (new NameNotFoundException(13,strQueryName) );
	} // end of getResultSet()


	public boolean execute()
	  throws GcqsQuerySystemException
	{
		return (execute(ResultSet.TYPE_FORWARD_ONLY) );
	} // end of execute()


	public boolean execute(int nBrowseMode)
	  throws GcqsQuerySystemException
	{
		try
		{
			// Closes all three statements and, per JDBC, their ResultSets, so earlier results are
			// gone once this runs.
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
			throw (new GcqsQuerySystemException(-1,ex.toString()) );
		}
	} // end of execute()


	public boolean execute(String strMethod, Vector vArgumentsParam)
	  throws GcqsQuerySystemException
	{
		return (execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY) );
	} // end of execute()


	public boolean execute(
	    String strMethod, Vector vArgumentsParam, int nBrowseMode )
	  throws GcqsQuerySystemException
	{
		try
		{
			// Method name and arguments change only after cleanup succeeds.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw (new GcqsQuerySystemException(-1,ex.toString()) );
		}
	} // end of execute()


	public Vector getResults()
	{
		return vResultSet;
	} // end of getResults()


	public void closeStatements()
	  throws SQLException
	{
		strError = new String();
		boolean bError = false;

		// Each statement is closed in its own try, so one failure does not stop the others from
		// being closed and set to null; all messages accumulate in strError.
		try
		{
			if (psGrupos != null)
				psGrupos.close();
		}
		catch (SQLException sqlex)
		{
			strError += ("Msg=" + sqlex.getMessage() + ", " + "Error code=" +
			sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() +
			"\r\n");
			bError = true;
		}

		psGrupos = null;

		try
		{
			if (psDatos != null)
				psDatos.close();
		}
		catch (SQLException sqlex)
		{
			strError += ("Msg=" + sqlex.getMessage() + ", " + "Error code=" +
			sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() +
			"\r\n");
			bError = true;
		}

		psDatos = null;

		try
		{
			if (psPrioridades != null)
				psPrioridades.close();
		}
		catch (SQLException sqlex)
		{
			strError += ("Msg=" + sqlex.getMessage() + ", " + "Error code=" +
			sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() +
			"\r\n");
			bError = true;
		}

		psPrioridades = null;

		// closeConnections clears strError, so the statement messages are saved and joined ahead
		// of its own.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (!bConnOk ) )
			throw (new SQLException(strError) );
	} // end of closeStatements()


	// Private method reserved to prepare the query
	private void prepare(int nBrowseMode)
	  throws SQLException, GcqsQuerySystemException
	{
		String sQueryGrupos = null;
		String sQueryDatos = null;
		String sQueryPrioridades = null;

		// One argument block per query, three in total, else code 6.
		if (vArguments.size() != 3)
			throw (new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match") );

		if (!openConnections() )
			throw (new SQLException(strError) );

		// The same value fills all three placeholders: "-1" selects rows in the user's language,
		// while any other value, such as "EN", selects rows whose COD_IDIOMA equals it; a null
		// value makes both branches unknown in SQL, so no rows come back.
		sQueryGrupos = "SELECT DISTINCT ID_ININ_SECCION , " +
		"ID_ININ_GRUPO , " +
		"DES_GRUPO, ID_SAP " + "  FROM CENOPE_ININ_ADM " +
		"  WHERE (? = '-1' AND COD_IDIOMA = 'LAN_i18N') OR " +
		"(? <> '-1' AND COD_IDIOMA = ? )";

		// Only the LAN_i18N literal takes the user language; the third placeholder stays bound to
		// the argument.
		sQueryGrupos = replaceLanguage(sQueryGrupos,
				"LAN_i18N",strLanguageUser);
		psGrupos = conndbcenope.prepareStatement(sQueryGrupos, nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		psGrupos.setMaxRows(0);

		// Same filter as the groups query but without DISTINCT and with the code columns added.
		sQueryDatos = "SELECT ID_ININ_SECCION AS ID_ININ_SECCION , " +
		"  ID_ININ_GRUPO AS ID_ININ_GRUPO , " +
		"  DES_GRUPO AS DES_GRUPO , " +
		"  ID_ININ_CODIGO AS ID_ININ_CODIGO , " +
		"  DES_CODIGO AS DES_CODIGO, " +
		"  ID_SAP AS ID_SAP " + "  FROM CENOPE_ININ_ADM " +
		"  WHERE (? = '-1' AND COD_IDIOMA = 'LAN_i18N') OR " +
		"(? <> '-1' AND COD_IDIOMA = ? )";

		sQueryDatos = replaceLanguage(sQueryDatos,"LAN_i18N",strLanguageUser);
		psDatos = conndbcenope.prepareStatement(sQueryDatos, nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		psDatos.setMaxRows(0);

		// Has no placeholder: rows with no COD_IDIOMA are returned together with those in the
		// user's language.
		sQueryPrioridades = "SELECT COD AS COD_PRIORIDAD , " +
		"  DES AS DES_PRIORIDAD " + " FROM CENBDT_TABLA WHERE IDTAB = 'O36' " +
		"AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')";

		sQueryPrioridades = replaceLanguage(sQueryPrioridades,
				"LAN_i18N",strLanguageUser);
		psPrioridades = conndbcenope.prepareStatement(sQueryPrioridades,
				nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psPrioridades.setMaxRows(0);
	} // end of prepare()


	/**
	 * Replaces every occurrence left to right without overlap; for example, "COD_IDIOMA =
	 * 'LAN_i18N'" with "ES" gives "COD_IDIOMA = 'ES'".
	 */
	public static String replaceLanguage(
	    String aInput, String aOldPattern, String aNewPattern )
	{
		// An empty pattern would match at startIdx on every pass and never advance, so the input
		// is returned unchanged.
		if (aOldPattern.equals("") )
			return aInput;

		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;

		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx) ) >= 0)
		{
			//grab a part of aInput which does not include aOldPattern
			result.append(aInput.substring(startIdx, idxOld) );

			//add aNewPattern to take place of aOldPattern
			result.append(aNewPattern);

			//reset the startIdx to just after the current match,
			//to see if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}

		//the final chunk will go to the end of aInput
		result.append(aInput.substring(startIdx) );

		return result.toString();
	} // end of replaceLanguage()


	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				// A pool connection is fetched only when nothing was injected and none is held.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection(
					    "dbcenope", "CENOPE_MET_ININ_RECUPERA_DATOS_ADM");
			}
			catch (Exception excp)
			{
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
		}

		return bOk;
	} // end of openConnections()


	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope",
					    "CENOPE_MET_ININ_RECUPERA_DATOS_ADM", conndbcenope);
			}
			catch (Exception excp)
			{
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}

			// Cleared even if the release fails, so the next open always fetches a new connection.
			conndbcenope = null;
		}

		return bOk;
	} // end of closeConnections()


	private boolean executeQuerys()
	  throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector (3);

			Vector vResultSetQuery = null;

			// Executing the query: CENOPE_QRY_ININ_ADM_OBT_GRUPOS

			Vector vQueryArgument = (Vector) vArguments.get(0);

			// The groups block must carry exactly one value, the language filter, else code 1.
			if (vQueryArgument.size() != 1)
				throw (new GcqsQuerySystemException(1,
					"Invalid number of arguments") );

			// The three placeholders are the two '-1' tests and the COD_IDIOMA comparison, so the
			// same value is bound to each.
			psGrupos.setString( 1, (String) vQueryArgument.get(0) );
			psGrupos.setString( 2, (String) vQueryArgument.get(0) );
			psGrupos.setString( 3, (String) vQueryArgument.get(0) );

			vResultSetQuery = new Vector (2);
			vResultSetQuery.add(0, "CENOPE_QRY_ININ_ADM_OBT_GRUPOS" );
			vResultSetQuery.add(1, psGrupos.executeQuery() );
			vResultSetAux.add(0, vResultSetQuery);

			// Executing the query: CENOPE_QRY_ININ_RECUPERA_DATOS_ADM

			Vector vQueryArgumentDatos = (Vector) vArguments.get(1);

			// The data block also takes exactly one value, bound to three placeholders as in the
			// groups query.
			if (vQueryArgumentDatos.size() != 1)
				throw (new GcqsQuerySystemException(1,
					"Invalid number of arguments") );

			psDatos.setString( 1, (String) vQueryArgumentDatos.get(0) );
			psDatos.setString( 2, (String) vQueryArgumentDatos.get(0) );
			psDatos.setString( 3, (String) vQueryArgumentDatos.get(0) );

			Vector vResultSetQueryDatos = new Vector (2);
			vResultSetQueryDatos.add(0, "CENOPE_QRY_ININ_RECUPERA_DATOS_ADM" );
			vResultSetQueryDatos.add(1, psDatos.executeQuery() );
			vResultSetAux.add(1, vResultSetQueryDatos);

			// Executing the query: CENOPE_QRY_ININ_ADM_PRIORIDADES

			Vector vQueryArgumentPrioridades = (Vector) vArguments.get(2);

			// The priorities block must be present but empty, since that query has no
			// placeholders; prepare has already ensured all three blocks exist.
			if (vQueryArgumentPrioridades.size() != 0)
				throw (new GcqsQuerySystemException(1,
					"Invalid number of arguments") );

			Vector vResultSetQueryPrioridades = new Vector (2);
			vResultSetQueryPrioridades.add(0,
				"CENOPE_QRY_ININ_ADM_PRIORIDADES" );
			vResultSetQueryPrioridades.add(1, psPrioridades.executeQuery() );
			// vResultSet is replaced only after all three queries have run, so a failure part-way
			// leaves the earlier vector in the field.
			vResultSetAux.add(2, vResultSetQueryPrioridades);

			// Moving the new resultset object
			vResultSet = vResultSetAux;

			return true;
		}
		catch (SQLException sqlex)
		{
			// Error codes: -1 for SQL errors, the original code for GcqsQuerySystemException, and
			// -2 for other exceptions, such as a bad cast.
			throw (new GcqsQuerySystemException(-1,sqlex.toString()) );
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw (new GcqsQuerySystemException(-2,ex.toString()) );
		}
	} // end of executeQuerys()
} // end of class CENOPE_MET_ININ_RECUPERA_DATOS_ADM
