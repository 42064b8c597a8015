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
 * Runs one fixed query and keeps its ResultSet under the name
 * CENOPE_QRY_GET_MEASURES_INDICATORS_DD. Expects one argument block holding a date string and a
 * String array of element ids.
 */
public class CENOPE_MET_GET_MEASURES_INDICATORS_DD implements IExecutorMethod
{
	/**
	 * Error message String.
	 */
	private String strError = null;
	/**
	 * Name associated with the method.
	 */
	private String strMethodName = null;
	/**
	 * Arguments assigned by service block.
	 */
	private Vector vArguments = null;
	/**
	 * ResultSets assigned by this method.
	 */
	private Vector vResultSet = null;
	/**
	 * True when client sets the connections.
	 */
	private boolean bSetConnection = false;
	/**
	 * Locale language of user.
	 */
	private String strLanguageUser = null;
	/**
	 * Prepared Statement Interface used for define and executed the query.
	 */
	private PreparedStatement preparedStatement = null;
	/**
	 * System connection pool.
	 */
	private Pool refPool = Pool.getInstance();
	/**
	 * Database connection assigned by method.
	 */
	private Connection conndbcenope = null;

	/**
	 * Initialization of the executor
	 *
	 * @param strMethod Method name
	 * @param vArgumentValues Arguments of the method call.
	 * @param lUserId User Id
	 * @param strUserName User Name
	 * @param lProfileId Application profile Id.
	 * @param strLanguage Locale language of user
	 * @param strCountry Locale country of user
	 */
	public void init (
			String strMethod,
			Vector vArgumentValues,
			long lUserId,
			String strUserName,
			long lProfileId,
			String strLanguage,
			String strCountry
			)
	{
		this.strMethodName = strMethod;
		// A null language throws NullPointerException here. The upper-cased value replaces every
		// 'LAN_i18N' marker in the SQL.
		this.strLanguageUser = escapeLiteral(strLanguage.toUpperCase());
		this.vArguments = vArgumentValues;
	}

	/**
	 * Sets the connections to database to use.
	 *
	 * @param conn Database connection.
	 */
	public void setConnection (
			Connection conn
			)
	{
		if (conn != null)
		{
			// Returns any pooled connection still held before the flag is set. Once bSetConnection
			// is true, this object never takes a connection from the pool or gives one back.
			closeConnections();
			this.conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Gets the upper limit of records requested for the queries assigned by this method.
	 *
	 * @return Vector with the upper limit of records for each query.
	 */
	public Vector getMaxNumberOfRecords ()
	{
		Vector vMaxNumberOfRecords = new Vector(1);

		// One entry for the single query. The 0 matches the setMaxRows(0) used in prepare.
		vMaxNumberOfRecords.add(0, new Integer(0) );

		return(vMaxNumberOfRecords);
	}

	/**
	 * Gets the resultset assigned for the query name.
	 *
	 * @param strQueryName Query name
	 *
	 * @return ResultSet
	 *
	 * @throws NameNotFoundException IF the query name is not found
	 */
	public ResultSet getResultSet (
			String strQueryName
			)
		throws NameNotFoundException
	{
		if ( strQueryName.equals("CENOPE_QRY_GET_MEASURES_INDICATORS_DD") )
		{
			// vResultSet holds one element, the pair [query name, ResultSet]. Calling this before
			// a successful execute throws NullPointerException.
			return( (ResultSet)((Vector)vResultSet.get(0)).get(1) );
		}
		else
		{
			// Any other name, including one that differs only in case, is rejected with code 13.
			throw new NameNotFoundException(13L, strQueryName);
		}
	}

	/**
	 * Main executor function.
	 *
	 * @return true if the execution has been successful
	 *
	 * @throws GcqsQuerySystemException if execution has been unsuccessful
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}

	/**
	 * Main executor function.
	 *
	 * @param nBrowseMode Type of PreparedStatement QueryType
	 *
	 * @return true if the execution has been successful
	 *
	 * @throws GcqsQuerySystemException if execution has been unsuccessful
	 */
	public boolean execute(int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare (nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			// Rethrown unchanged so codes 1, 6, 11, 12 and 19 reach the caller. Only SQLExceptions
			// are wrapped, with code -1.
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * Main executor function.
	 *
	 * @param strMethod Method name
	 * @param vArgumentsParam Vector with arguments to substitute.
	 *
	 * @return true if the execution has been successful
	 *
	 * @throws GcqsQuerySystemException if execution has been unsuccessful
	 */
	public boolean execute(
			String strMethod,
			Vector vArgumentsParam
			) throws GcqsQuerySystemException
	{
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}

	/**
	 * Main executor function.
	 *
	 * @param strMethod Method name.
	 * @param vArgumentsParam Vector with arguments to substitute.
	 * @param nBrowseMode Type of PreparedStatement QueryType
	 *
	 * @return true if the execution has been successful.
	 *
	 * @throws GcqsQuerySystemException if execution has been unsuccessful
	 */
	public boolean execute(
			String strMethod,
			Vector vArgumentsParam,
			int nBrowseMode
			)
	throws GcqsQuerySystemException
	{
		try
		{
			// Closes the previous statement and returns the pooled connection; prepare then opens
			// a connection again.
			closeStatements();

			this.strMethodName = strMethod;

			this.vArguments = vArgumentsParam;

			prepare (nBrowseMode);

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

	/**
	 * Gets the results of the executed queries.
	 *
	 * @return Vector with the query name and ResultSet of each query.
	 */
	public Vector getResults ()
	{
		return vResultSet;
	}

	/**
	 * Closes all query objects assigned by this method.
	 *
	 * @throws SQLException If an error occurs.
	 */
	public void closeStatements() throws SQLException
	{
		// Reset so the thrown message only describes this call.
		strError = new String("");
		boolean bError = false;

		try
		{
		    // A close failure is recorded rather than thrown, so the reference is still cleared
		    // below.
		    if (preparedStatement != null) { preparedStatement.close(); }
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close failed, so a later call does not close it again.
		preparedStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;
		else
			throw new SQLException(strError);
	}

	/**
	 * Prepare the statement of the query.
	 *
	 * @param nBrowseMode Type of PreparedStatement QueryType.
	 *
	 * @throws SQLException when database connection error occurs.
	 */
	private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block, one per query.
		if ( this.vArguments.size() != 1 )
		{
			throw new GcqsQuerySystemException (
						6L,
						"Arguments blocks and number queries do not match"
						);
		}

		if (!openConnections())
			throw new SQLException(strError);

		// The template has seven '?' markers, indexed 0 to 6 by PatternTemplateSQL: six date
		// positions, then the IN list. Daily periodicity reads the value at the given day;
		// otherwise it reads the first day of that month. Only periods listed as daily or monthly
		// in CENBDT_GLOBAL_CTE are returned.
		String sQuery ="SELECT"
    		+ "    ELE.ID_SECUENCIAL_ELEMENTOS,"
    		+ "    ELE.NOM_FUNCIONAL,"
    		+ "    MED.COD_MEDIDA,"
    		+ "    MED.DES_MEDIDA,"
    		+ "    PER.COD_PERIODO,"
    		+ "    CENBDT_TRASLATE_TEXT (PER.DES_PERIODO, 'LAN_i18N')DES_PERIODO,"
    		+ "    DECODE (PER.COD_PERIODO,"
    		+ "    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MEASURE_PEDIODICITY_DAILY'),"

    		+ "   \t\t\t\t DECODE ((SELECT ROWNUM FROM CENBDM_MEDICION_S MEDS WHERE MED.COD_MEDIDA = MEDS.COD_MEDIDA AND MEDS.FECHA = TO_DATE(TO_CHAR(? ,'YYYY-MM-DD'),'YYYY-MM-DD')),"
    		+ "   \t\t\t\t 0, (SELECT VALOR FROM CENBDM_MEDICION_C MEDC WHERE MED.COD_MEDIDA = MEDC.COD_MEDIDA AND MEDC.FECHA = TO_DATE(TO_CHAR(? ,'YYYY-MM-DD'),'YYYY-MM-DD')),"
    		+ "   \t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDM_MEDICION_S MEDS WHERE MED.COD_MEDIDA = MEDS.COD_MEDIDA AND MEDS.FECHA = TO_DATE(TO_CHAR(? ,'YYYY-MM-DD'),'YYYY-MM-DD'))"
    		+ "    ),"

    		+ "   \t\t\t\t DECODE ((SELECT ROWNUM FROM CENBDM_MEDICION_S MEDS WHERE MED.COD_MEDIDA = MEDS.COD_MEDIDA AND MEDS.FECHA = TO_DATE(TO_CHAR(? ,'YYYY-MM') || '-01','YYYY-MM-DD HH24.MI.SS')),"
    		+ "   \t\t\t\t 0, (SELECT VALOR FROM CENBDM_MEDICION_C MEDC WHERE MED.COD_MEDIDA = MEDC.COD_MEDIDA AND MEDC.FECHA = TO_DATE(TO_CHAR(? ,'YYYY-MM') || '-01','YYYY-MM-DD HH24.MI.SS')),"
    		+ "   \t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDM_MEDICION_S MEDS WHERE MED.COD_MEDIDA = MEDS.COD_MEDIDA AND MEDS.FECHA = TO_DATE(TO_CHAR(? ,'YYYY-MM') || '-01','YYYY-MM-DD HH24.MI.SS'))"
    		+ "    )"
    		+ "\t\t\t\t    ) AS VALOR,"

    		+ "    UNI.ARV_UNIDAD"
    		+ "   FROM"
    		+ "    CENBDM_MEDIDAS MED,"
    		+ "    CENBDT_PERIODO PER,"
    		+ "    CENBDM_UBICACION UBI,"
    		+ "    CENBDT_UNIDAD_IDIOMA UNI,"
    		+ "    CENOPE_INT_DD_OPE INTDD,"
    		+ "    (SELECT ID_SECUENCIAL_ELEMENTOS, NOM_FUNCIONAL FROM CENBDE_ELEMENTOS"
    		+ "    WHERE COD_TIPO_ELEMENTO = 'GRU'"
    		+ "    START WITH ID_SECUENCIAL_ELEMENTOS IN (? )"
    		+ "    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE"
    		+ "    ) ELE"
    		+ "   WHERE"
    		+ "    MED.COD_PERIODO = PER.COD_PERIODO"
    		+ "    AND MED.COD_UNIDAD = UNI.COD_UNIDAD"
    		+ "   AND (UNI.COD_IDIOMA IS NULL OR UNI.COD_IDIOMA = 'LAN_i18N')"
    		+ "    AND MED.COD_MEDIDA = INTDD.VALOR"
    		+ "    AND INTDD.FLG_MEDIDA_MOD = 1"
    		+ "    AND MED.ID_UBICACION = UBI.ID_UBICACION"
    		+ "    AND UBI.COD_UBICACION = ELE.ID_SECUENCIAL_ELEMENTOS"
    		+ "    AND PER.COD_PERIODO IN (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE IN ('OPE_MEASURE_PEDIODICITY_DAILY','OPE_MEASURE_PERIODICITY_MONTHLY'))";

		// Done before PatternTemplateSQL is built, so the template is parsed from the final text.
		// 'LAN_i18N' occurs twice.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);


		// Block layout: [0] date string, [1] String[] of element ids. Exactly two entries are
		// accepted.
		Vector vQueryArgument = (Vector)this.vArguments.get(0);
		if ( vQueryArgument.size() != 2 )
		{
			throw new GcqsQuerySystemException(
				1L,
				"Invalid number of arguments"
				 );
		}

		// Tracks which kind of value is being cast, so a ClassCastException maps to 11 (array
		// expected) or 12 (value expected).
		boolean bArrayExpected = false;
		
		try {
			PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);

			bArrayExpected = false;
			// The same date string fills all six date positions as inline text, not as bind
			// values. Single quotes are doubled so the value stays inside the literal.
			ptSQL.setArgument(0, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(0)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 
					1);

			
			bArrayExpected = false;
			ptSQL.setArgument(1, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(0)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 
					1);

			bArrayExpected = false;
			ptSQL.setArgument(2, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(0)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 
					1);

			bArrayExpected = false;
			ptSQL.setArgument(3, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(0)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 
					1);

			bArrayExpected = false;
			ptSQL.setArgument(4, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(0)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 
					1);

			bArrayExpected = false;
			ptSQL.setArgument(5, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(0)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 
					1);

			// Set before the cast below, so a non-array second argument reports code 11.
			bArrayExpected = true;
			String[] aElementIds = (String[]) vQueryArgument.get(1);
			// An empty array would produce "IN ()", which is invalid SQL, so it is rejected with
			// code 19.
			if (aElementIds.length == 0)
					throw new GcqsQuerySystemException(
							19L, "Empty arrays not allowed");
			// One JDBC marker per id; for example, 3 ids give "?, ?, ?".
			ptSQL.setArgument(6, bindMarkers(aElementIds.length), 1);

			try {
				
				// A NotEnoughArgumentsException raised while completing the template becomes an
				// SQLException, which execute reports with code -1.
				this.preparedStatement = this.conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

				// 0 means no row limit in JDBC.
				this.preparedStatement.setMaxRows(0);

				for (int i = 0; i < aElementIds.length; i++)
				{
					// JDBC parameters are 1-based. After substitution, the element-id markers are
					// the only ones left, so they are numbered from 1.
					this.preparedStatement.setString(i + 1, aElementIds[i]);
				}

			} catch (NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}
		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(	
					(bArrayExpected ?
						11L :
						12L),
					(bArrayExpected ?
							"An array value" : "A primitive value") + " was expected");
		}
	}

	/**
	 * Builds a comma separated list of JDBC parameter markers.
	 *
	 * @param nCount Number of markers
	 *
	 * @return List of markers.
	 */
	private static String bindMarkers( int nCount )
	{
		// A count of 0 gives an empty string; prepare rejects empty arrays before calling this.
		StringBuffer sbMarkers = new StringBuffer();
		for (int i = 0; i < nCount; i++)
		{
			if (i > 0)
			{
				sbMarkers.append(", ");
			}
			sbMarkers.append('?');
		}
		return sbMarkers.toString();
	}

	/**
	 * Doubles the single quotes of a value placed inside an SQL string literal.
	 *
	 * @param value Value to escape, may be null
	 *
	 * @return Escaped value, or null if value is null.
	 */
	private static String escapeLiteral( String value )
	{
		if ( value == null )
		{
			// Concatenating the null result into the SQL yields the text "null".
			return null;
		}
		return value.replace("'", "''");
	}

	/**
	 * Replace the language text for languages parameters of query, NLS_LANGUAGE
	 * type parameters.
	 *
	 * @param aInput Input query statement
	 * @param aOldPattern Old String pattern
	 * @param aNewPattern New String pattern
	 *
	 * @return String with replaced pattern.
	 */
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern )
	{
	    // An empty pattern would match at every index without advancing, so the input is returned
	    // unchanged.
	    if ( aOldPattern.equals("") )
		{
	      return aInput;
		}

	    StringBuffer result = new StringBuffer();
	    //startIdx and idxOld delimit various chunks of aInput; these
	    //chunks always end where aOldPattern begins
	    int startIdx = 0;
	    int idxOld = 0;
	    // Matches are replaced left to right without overlap. For example, "x LAN_i18N y LAN_i18N"
	    // with "EN" becomes "x EN y EN".
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
	      //grab a part of aInput which does not include aOldPattern
	      result.append( aInput.substring(startIdx, idxOld) );
	      //add aNewPattern to take place of aOldPattern
	      result.append( aNewPattern );

	      //reset the startIdx to just after the current match, to see
	      //if there are any further matches
	      startIdx = idxOld + aOldPattern.length();
	    }

	    //the final chunk will go to the end of aInput
	    result.append( aInput.substring(startIdx) );

	    return result.toString();
	  }

	/**
	 * Open the correspondent database connection pool.
	 *
	 * @return true on successful operation.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String("");

		// A caller-supplied connection is used as is; nothing is taken from the pool.
		if (!bSetConnection)
		{
			try
			{
				// A pooled connection still held from an earlier call is reused.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_MEASURES_INDICATORS_DD");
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
	 * Closes all the connections assigned by this method.
	 *
	 * @return true on successful operation.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String("");

		// A caller-supplied connection is never returned to the pool or cleared.
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_MEASURES_INDICATORS_DD", conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next open takes a fresh connection.
			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 * Performs the execution of all queries assigned by a method.
	 *
	 * @return true on successful operation.
	 *
	 * @throws GcqsQuerySystemException if execution has been unsuccessful
	 */
	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);

			// Pair [query name, ResultSet], read by getResultSet at index 1.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_MEASURES_INDICATORS_DD");
			vResultSetQuery.add(1, this.preparedStatement.executeQuery() );
			vResultSetAux.add(0, vResultSetQuery);

			// Replaces any earlier results only after the query has run.
			this.vResultSet = vResultSetAux;

			return(true);
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (Exception ex)
		{
			// Any non-SQL failure, such as a missing statement, is reported with code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
