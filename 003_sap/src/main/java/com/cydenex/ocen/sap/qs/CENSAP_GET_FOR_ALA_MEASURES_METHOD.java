/*
 * Runs one query on the "dbcensap" pool for alarm formulas whose measure code is in one string
 * array and whose formula type is in another. For each row it adds upper and lower alarm limits.
 * The lifecycle matches the sibling DEP method: execute closes the old statement and any pooled
 * connection, then prepare checks the arguments, builds the SQL with one placeholder per array
 * element and binds every value. executeQuerys then runs the statement and stores a [query name,
 * ResultSet] pair for getResultSet and getResults. A connection given to setConnection is used
 * instead of the pool and is never freed here.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_GET_FOR_ALA_MEASURES_METHOD implements IExecutorMethod
{

	private String strError = null;

	private String strMethodName = null;
	private Vector vArguments = null;

	private Vector vResultSet = null;

	private boolean bSetConnection = false;

	/**
	 * Built again on every prepare, because the number of placeholders depends on the array
	 * lengths.
	 */
	private PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();

	private Connection conndbcensap = null;

	public void init( String strMethod, Vector vArgumentValues, long lUserId,
	                  String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments    = vArgumentValues;
	}

	public void setConnection( Connection conn)
	{
		if( conn != null)
		{
			// Frees any pooled connection before adopting the caller's, since afterwards
			// closeConnections leaves connections alone.
			closeConnections();

			conndbcensap = conn;

			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords;

		vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add( 0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet( String strQueryName) throws NameNotFoundException
	{
		if ( strQueryName.equals("CENSAP_GET_FOR_ALA_MEASURES_QUERY"))
		{
			// Element 0 of vResultSet is the [name, ResultSet] pair, so index 1 is the ResultSet.
			return (ResultSet)(((Vector) vResultSet.get(0)).get(1));
		}
		else
		{
			throw new NameNotFoundException( 13L, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute( int nBrowseMode) throws GcqsQuerySystemException
	{
		boolean bResult = false;

		try
		{
			// Closing the previous statement also closes the ResultSet handed out earlier.
			closeStatements();
			prepare( nBrowseMode);

			bResult = executeQuerys();
		}

		catch( GcqsQuerySystemException ex)
		{
			throw ex;
		}

		catch( SQLException ex)
		{
			throw new GcqsQuerySystemException( -1L, ex.toString());
		}

		return bResult;
	}

	public boolean execute( String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		boolean bResult = false;

		try
		{
			closeStatements();

			strMethodName = strMethod;
			vArguments    = vArgumentsParam;

			prepare( nBrowseMode);

			bResult = executeQuerys();
		}

		catch( GcqsQuerySystemException ex)
		{
			throw ex;
		}

		catch( SQLException ex)
		{
			throw new GcqsQuerySystemException( -1L, ex.toString());
		}

		return bResult;
	}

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
			if( ps0 != null)
			{
				ps0.close();
			}
		}

		catch( SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
			          ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps0 = null;

		// closeConnections resets strError, so the statement error is kept and joined with the
		// connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( bError || (bConnOk == false))
		{
			throw new SQLException( strError);
		}
	}

	private void prepare( int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is allowed, matching the single query; otherwise error 6 is
		// thrown.
		if( vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match");
		}

		if ( openConnections() == false)
		{
			throw new SQLException( strError);
		}

		boolean bArrayExpected;
		Vector vQueryArgument;

		vQueryArgument = (Vector) vArguments.get(0);
		// The block must hold two entries: the measure-code array, then the formula-type array.
		if( vQueryArgument.size() != 2)
		{
			throw new GcqsQuerySystemException( 1L, "Invalid number of arguments");
		}

		bArrayExpected = false;

		try
		{
			String[] astrMedidas;
			String[] astrFormulaTypes;

			// Both casts run with this flag true, so a non-array entry is reported as code 11, "An
			// array value was expected".
			bArrayExpected = true;

			astrMedidas = (String[]) vQueryArgument.get(0);
			// An empty array would produce "IN ()", which is not valid SQL, so it is rejected with
			// code 19 before any SQL is built.
			if( astrMedidas.length == 0)
			{
				throw new GcqsQuerySystemException( 19L, "Empty arrays not allowed");
			}

			bArrayExpected = true;


			astrFormulaTypes = (String[]) vQueryArgument.get(1);
			if( astrFormulaTypes.length == 0)
			{
				throw new GcqsQuerySystemException( 19L, "Empty arrays not allowed");
			}

			// The inner select M lists the matching formulas, with DES_IDI_SQL from CENBDT_FOR,
			// ordered by measure. DES_SUP is the largest LIMITE among active alarm types whose
			// F_MAYOR and F_VALOR_VARIABLE are both 'S'; DES_INF uses F_MENOR instead. Both
			// subqueries match only when the row's formula type equals the value of global
			// constant 'SAP_type_formula_alarms_des', and NVL gives NULL otherwise. For example,
			// measures {"M1","M2"} and types {"T"} give "IN (?, ?" and "IN ( ?".
			String strSQL0 = "SELECT M.COD_MEDIDA,   M.COD_FOR,   M.DES_IDI_SQL,   M.FORMULA_TYPE,   NVL ((SELECT MAX ( DECODE ( B.F_MAYOR||B.F_VALOR_VARIABLE , 'SS' , NVL ( A.LIMITE , 0 ) , NULL ) ) AS DES_SUP \t   \tFROM CENSAP_ALARMAS_MED A,   \t\t CENSAP_TIPO_ALARMA B,   \t\t CENSAP_ALARMS_FORMULA C   \tWHERE A.COD_TIPO_ALARMA = B.COD_TIPO_ALARMA   \t\t AND A.COD_MEDIDA = M.COD_MEDIDA\t   \t\t AND C.COD_FOR = M.COD_FOR\t\t \t   \t \t AND C.FORMULA_TYPE = M.FORMULA_TYPE   \t\t AND C.FORMULA_TYPE = (SELECT VALOR   \t\t \t\t\t\t FROM CENBDT_GLOBAL_CTE   \t\t\t\t\t\t\tWHERE GLOBAL_CTE = 'SAP_type_formula_alarms_des'   \t\t\t\t\t\t\t) "+
		                         "   \tAND B.TIPO_ACTIVO = 'S'    \tAND A.LIMITE IS NOT NULL   \tGROUP BY A.COD_MEDIDA,C.COD_FOR), NULL) AS DES_SUP,   NVL ((SELECT MAX ( DECODE ( B.F_MENOR||B.F_VALOR_VARIABLE , 'SS' , NVL ( A.LIMITE , 0 ) , NULL ) ) AS DES_INF \t   \tFROM CENSAP_ALARMAS_MED A,   \t\t CENSAP_TIPO_ALARMA B,   \t\t CENSAP_ALARMS_FORMULA C   \tWHERE A.COD_TIPO_ALARMA = B.COD_TIPO_ALARMA   \t\t AND A.COD_MEDIDA = M.COD_MEDIDA\t   \t\t AND C.COD_FOR = M.COD_FOR\t\t \t   \t \t AND C.FORMULA_TYPE = M.FORMULA_TYPE   \t\t AND C.FORMULA_TYPE = (SELECT VALOR   \t\t \t\t\t\t FROM CENBDT_GLOBAL_CTE   \t\t\t\t\t\t\tWHERE GLOBAL_CTE = 'SAP_type_formula_alarms_des'   \t\t\t\t\t\t\t) "+
		                         "   \tAND B.TIPO_ACTIVO = 'S'    \tAND A.LIMITE IS NOT NULL   \tGROUP BY A.COD_MEDIDA,C.COD_FOR), NULL) AS DES_INF,   M.BEGIN_VALID_DATE_TS,   M.END_VALID_DATE_TS   FROM   (SELECT   \tCENSAP_ALARMS_FORMULA.COD_MEDIDA,   \tCENSAP_ALARMS_FORMULA.COD_FOR,   \tCENBDT_FOR.DES_IDI_SQL,   \t CENSAP_ALARMS_FORMULA.FORMULA_TYPE,   \t CENSAP_ALARMS_FORMULA.BEGIN_VALID_DATE_TS,   \t CENSAP_ALARMS_FORMULA.END_VALID_DATE_TS   FROM   \tCENSAP_ALARMS_FORMULA,   \tCENBDT_FOR   WHERE   \t CENSAP_ALARMS_FORMULA.COD_MEDIDA IN (" + placeholders( astrMedidas.length) + " )   \t AND CENSAP_ALARMS_FORMULA.FORMULA_TYPE IN ( " + placeholders( astrFormulaTypes.length) + " )   \t AND CENBDT_FOR.COD_FOR = CENSAP_ALARMS_FORMULA.COD_FOR   ORDER BY COD_MEDIDA) M";

			ps0 = conndbcensap.prepareStatement(strSQL0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

			// nIndex continues across both loops, following the placeholder order in the SQL. With
			// two measures and one type, the measures bind to 1 and 2 and the type binds to 3.
			int nIndex = 1;
			for( int i = 0; i < astrMedidas.length; i++)
			{
				ps0.setString( nIndex++, astrMedidas[i]);
			}
			for( int i = 0; i < astrFormulaTypes.length; i++)
			{
				ps0.setString( nIndex++, astrFormulaTypes[i]);
			}
		}

		catch( ClassCastException ex)
		{
			// Turns a failed cast into a query-system error instead of an unchecked exception.
			throw new GcqsQuerySystemException( bArrayExpected ? 11L : 12L,
			                                    (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}


		// 0 means no row limit in JDBC.
		ps0.setMaxRows( 0);
	}

	/**
	 * Builds a comma-separated list of question marks: 3 gives "?, ?, ?" and 0 gives an empty
	 * string.
	 */
	private static String placeholders( int nCount)
	{
		StringBuffer sb = new StringBuffer();
		for( int i = 0; i < nCount; i++)
		{
			if( i > 0)
			{
				sb.append( ", ");
			}
			sb.append( '?');
		}
		return sb.toString();
	}

	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		// With an external connection nothing is opened, and the method reports success.
		if( bSetConnection == false)
		{
			try
			{
				if( conndbcensap == null)
				{
					conndbcensap = refPool.getConnection("dbcensap", "CENSAP_GET_FOR_ALA_MEASURES_METHOD");
				}
			}

			catch( Exception excp)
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


		if( bSetConnection == false)
		{
			try
			{
				if( conndbcensap != null)
				{
					refPool.freeConnection("dbcensap", "CENSAP_GET_FOR_ALA_MEASURES_METHOD", conndbcensap);
				}
			}

			catch( Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Set to null even if freeing fails, so the connection is not freed again or reused.
			conndbcensap = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux;
			Vector vResultSetQuery;


			vResultSetAux = new Vector(1);


			vResultSetQuery = new Vector(2);

			vResultSetQuery.add( 0, "CENSAP_GET_FOR_ALA_MEASURES_QUERY");
			// All parameters were bound in prepare, so the statement runs as it is.
			vResultSetQuery.add( 1, ps0.executeQuery());

			vResultSetAux.add( 0, vResultSetQuery);

			vResultSet = vResultSetAux;

		}

		catch( java.sql.SQLException sqlex)
		{
			throw new GcqsQuerySystemException( -1L, sqlex.toString());
		}

		catch( Exception ex)
		{
			// Any other runtime failure is wrapped with code -2.
			throw new GcqsQuerySystemException( -2L, ex.toString());
		}

		return true;
	}
}
