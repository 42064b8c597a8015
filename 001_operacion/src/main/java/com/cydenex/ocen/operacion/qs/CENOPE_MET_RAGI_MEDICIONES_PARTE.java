/*
 * Runs one fixed Oracle query that lists summed measurement values per measure code and date from
 * two measurement tables over a date range, and returns its single ResultSet through the
 * IExecutorMethod contract. A caller runs init, may call setConnection, and then calls an execute
 * overload. Each execute closes the previous statement, fills the SQL template through
 * PatternTemplateSQL, prepares it on a pooled or caller-supplied connection and stores the result.
 * The connection, statement, error text and result vector are instance fields shared by all
 * methods without synchronization.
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

public class CENOPE_MET_RAGI_MEDICIONES_PARTE implements IExecutorMethod
{

	/**
	 * Error text rebuilt by openConnections, closeConnections and closeStatements, and then used
	 * as the message of the SQLException that follows a failure.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once setConnection has received a connection; from then on no connection is taken from
	 * or returned to the pool.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	/**
	 * Statement of the latest execute; closing it in closeStatements also closes the ResultSet
	 * held in vResultSet.
	 */
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_MET_RAGI_MEDICIONES_PARTE()
	{
	}

	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
	{
		strMethodName = strMethod;
		// The language is uppercased and its single quotes are doubled because it replaces
		// LAN_i18N inside a quoted SQL literal; "es" becomes ES and "a'b" becomes A''B. A null
		// language throws here.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// While bSetConnection is still false, this returns any connection this instance
			// borrowed from the pool; a null argument changes nothing.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// Zero matches setMaxRows(0) in prepare, which in JDBC means no row limit.
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Needs a completed execute first; the name must match exactly, and the ResultSet is the
		// second element of the single name/ResultSet pair. Any other name raises code 13.
		if (strQueryName.equals("CENOPE_QRY_RAGI_MEDICIONES_PARTE"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
		throw new NameNotFoundException(13,strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first also returns a pooled connection, so prepare borrows a fresh one; a
			// failure here surfaces as code -1.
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
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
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
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * ps0 is cleared even when close fails.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if (ps0 != null)
				ps0.close();
		}
		catch (SQLException sqlex)
		{
			strError +=  "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		String strStmtError = strError;
		// closeConnections resets strError, so the statement's error text is kept aside and put
		// back in front of the connection's text.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Either failure throws one SQLException carrying both messages, and ps0 is already null
		// by then.
		if (!bError && bConnOk)
			return;
		else
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
	{
		// Only one argument block is accepted, matching the single query. That block must hold
		// four entries: index 0 is a String[] of codes for CENBDM_MEDICION_S, indexes 1 and 2 are
		// start and end texts in DD/MM/YYYY HH24.MI form, and index 3 is a String[] of codes for
		// CENBDM_MEDICION_C.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		if (!openConnections())
			throw new SQLException(strError);
		// Each half unions real rows (MEDREAL 1) with generated day rows, TRUNC(start) plus ROWNUM
		// minus 1, which have a NULL value and are cross-joined with the listed codes. It then
		// sums per code and date, so a generated day merges with any measurement at the same date.
		// The number of generated days is bounded by the row count of Cenbdt_tabla, and the two
		// halves are joined by UNION ALL and ordered by code and date.
		String sQueryToken0 = "SELECT COD_MEDIDA , ( SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = PP2.COD_MEDIDA ) AS COD_DESC , FECHA , VALOR1 , FLAG1 ,    ( SELECT CUI.ARV_UNIDAD AS DESCRIPCION FROM CENBDT_UNIDAD_IDIOMA CUI , CENBDM_MEDIDAS MED WHERE CUI.COD_UNIDAD = MED.COD_UNIDAD AND MED.COD_MEDIDA = PP2.COD_MEDIDA AND (CUI.COD_IDIOMA IS NULL OR CUI.COD_IDIOMA = 'LAN_i18N')) AS DES_UNIDAD ,   OPT1 , ( SELECT COD_ORIGEN FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = PP2.COD_MEDIDA ) AS COD_ORIGEN ,    ( SELECT DES_ORIGEN FROM CENBDM_MEDIDAS_ORIGEN ORG , CENBDM_MEDIDAS MED WHERE ORG.COD_ORIGEN = MED.COD_ORIGEN AND MED.COD_MEDIDA = PP2.COD_MEDIDA ) AS DES_ORIGEN   FROM ( SELECT COD_MEDIDA , FECHA , SUM ( VALOR ) VALOR1 , SUM ( FLAG ) FLAG1 , SUM ( OPTIMIST_LOCK ) OPT1    \t FROM ( ( SELECT COD_MEDIDA , FECHA , VALOR , FLAG , OPTIMIST_LOCK , 1 AS MEDREAL FROM CENBDM_MEDICION_S    \t \t\t WHERE COD_MEDIDA IN ( ? ) AND FECHA BETWEEN TO_DATE ( ? , 'DD/MM/YYYY HH24.MI' )    \t\t\t \t\tAND TO_DATE ( ? , 'DD/MM/YYYY HH24.MI' ) )    UNION ALL ( SELECT cenbdm_medidas.cod_medida , fechas.fecha , fechas.valor , fechas.flag , fechas.optimist_lock , medreal    \t \t \tFROM ( SELECT TRUNC ( TO_DATE ( ? , 'DD/MM/YYYY HH24.MI' ) ) + ROWNUM -1 AS fecha ,   \t \t\t\t\t \t\t DECODE ( ROWNUM , 0 , 1000 , NULL ) AS valor , 0 AS FLAG , 0 AS OPTIMIST_LOCK , 0 AS MEDREAL   \t\t\t\t\t FROM Cenbdt_tabla    \t\t\t\t\t WHERE ( TRUNC ( TO_DATE ( ? , 'DD/MM/YYYY HH24.MI' ) ) + ROWNUM -1 )    \t\t\t\t\t \t\tBETWEEN TO_DATE ( ? , 'DD/MM/YYYY HH24.MI' )   \t\t \t\t\t\t\tAND TO_DATE ( ? , 'DD/MM/YYYY HH24.MI' ) ) fechas , cenbdm_medidas   \t\t\tWHERE cod_medida IN ( ? )   \t\t\t ) ) MEDIDAS   GROUP BY COD_MEDIDA , FECHA ) PP2   UNION ALL   SELECT COD_MEDIDA , ( SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = PP.COD_MEDIDA ) AS COD_DESC , FECHA , VALOR1 , FLAG1 ,    ( SELECT CUI.ARV_UNIDAD AS DESCRIPCION FROM CENBDT_UNIDAD_IDIOMA CUI, CENBDM_MEDIDAS MED WHERE CUI.COD_UNIDAD = MED.COD_UNIDAD AND MED.COD_MEDIDA = PP.COD_MEDIDA AND (CUI.COD_IDIOMA IS NULL OR CUI.COD_IDIOMA = 'LAN_i18N')) AS DES_UNIDAD ,   OPT1 , ( SELECT COD_ORIGEN FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = PP.COD_MEDIDA ) AS COD_ORIGEN ,    ( SELECT DES_ORIGEN FROM CENBDM_MEDIDAS_ORIGEN ORG , CENBDM_MEDIDAS MED WHERE ORG.COD_ORIGEN = MED.COD_ORIGEN AND MED.COD_MEDIDA = PP.COD_MEDIDA ) AS DES_ORIGEN   FROM ( SELECT COD_MEDIDA , FECHA , SUM ( VALOR ) VALOR1 , SUM ( FLAG ) FLAG1 , SUM ( OPTIMIST_LOCK ) OPT1    \t FROM ( ( SELECT COD_MEDIDA , FECHA , VALOR , FLAG , OPTIMIST_LOCK , 1 AS MEDREAL FROM CENBDM_MEDICION_C    \t \t\t WHERE COD_MEDIDA IN ( ? ) AND FECHA BETWEEN TO_DATE ( ? , 'DD/MM/YYYY HH24.MI' )    \t\t\t \t\tAND TO_DATE ( ? , 'DD/MM/YYYY HH24.MI' ) )    UNION ALL ( SELECT cenbdm_medidas.cod_medida , fechas.fecha , fechas.valor , fechas.flag , fechas.optimist_lock , medreal    \t \t FROM ( SELECT TRUNC ( TO_DATE ( ? , 'DD/MM/YYYY HH24.MI' ) ) + ROWNUM -1 AS fecha ,   \t \t\t\t \t\t DECODE ( ROWNUM , 0 , 1000 , NULL ) AS valor , 0 AS FLAG , 0 AS OPTIMIST_LOCK , 0 AS MEDREAL   \t\t\t\t FROM Cenbdt_tabla    \t\t\t\t WHERE ( TRUNC ( TO_DATE ( ? , 'DD/MM/YYYY HH24.MI' ) ) + ROWNUM -1 )    \t\t\t\t \t\tBETWEEN TO_DATE ( ? , 'DD/MM/YYYY HH24.MI' )    \t\t\t\t\t\tAND TO_DATE ( ? , 'DD/MM/YYYY HH24.MI' ) ) fechas , cenbdm_medidas    WHERE cod_medida IN ( ? )    ) ) MEDIDAS   GROUP BY COD_MEDIDA , FECHA ) PP   ORDER BY COD_MEDIDA , FECHA";
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
		Vector vQueryArgument = (Vector)vArguments.get(0);
		if (vQueryArgument.size() != 4)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		// Records which cast comes next, so a ClassCastException reports code 11 when a String[]
		// was expected and 12 when a String was. For example, a String[] at index 1 fails at
		// setArgument(1) with the flag false and gives code 12.
		boolean bArrayExpected = false;
		try
		{
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(sQueryToken0);
			bArrayExpected = true;
			// Empty code arrays are rejected with code 19 before they are bound.
			if (((String[])vQueryArgument.get(0)).length == 0)
				throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
			// Template slots follow the sixteen ? markers in order, eight per half: code list,
			// start, end, start, start, start, end, code list. Index 0 fills the S half and index
			// 3 the C half.
			ptSQL0.setArgumentArray(0,(String[])vQueryArgument.get(0),1);
			bArrayExpected = false;
			ptSQL0.setArgument(1,(String)vQueryArgument.get(1),java.sql.Types.NULL);
			bArrayExpected = false;
			ptSQL0.setArgument(2,(String)vQueryArgument.get(2),java.sql.Types.NULL);
			bArrayExpected = false;
			ptSQL0.setArgument(3,(String)vQueryArgument.get(1),java.sql.Types.NULL);
			bArrayExpected = false;
			ptSQL0.setArgument(4,(String)vQueryArgument.get(1),java.sql.Types.NULL);
			bArrayExpected = false;
			ptSQL0.setArgument(5,(String)vQueryArgument.get(1),java.sql.Types.NULL);
			bArrayExpected = false;
			ptSQL0.setArgument(6,(String)vQueryArgument.get(2),java.sql.Types.NULL);
			bArrayExpected = true;
			if (((String[])vQueryArgument.get(0)).length == 0)
				throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
			ptSQL0.setArgumentArray(7,(String[])vQueryArgument.get(0),1);
			bArrayExpected = true;
			if (((String[])vQueryArgument.get(3)).length == 0)
				throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
			ptSQL0.setArgumentArray(8,(String[])vQueryArgument.get(3),1);
			bArrayExpected = false;
			ptSQL0.setArgument(9,(String)vQueryArgument.get(1),java.sql.Types.NULL);
			bArrayExpected = false;
			ptSQL0.setArgument(10,(String)vQueryArgument.get(2),java.sql.Types.NULL);
			bArrayExpected = false;
			ptSQL0.setArgument(11,(String)vQueryArgument.get(1),java.sql.Types.NULL);
			bArrayExpected = false;
			ptSQL0.setArgument(12,(String)vQueryArgument.get(1),java.sql.Types.NULL);
			bArrayExpected = false;
			ptSQL0.setArgument(13,(String)vQueryArgument.get(1),java.sql.Types.NULL);
			bArrayExpected = false;
			ptSQL0.setArgument(14,(String)vQueryArgument.get(2),java.sql.Types.NULL);
			bArrayExpected = true;
			if (((String[])vQueryArgument.get(3)).length == 0)
				throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
			ptSQL0.setArgumentArray(15,(String[])vQueryArgument.get(3),1);
			try
			{
				// No parameters are set on ps0 afterwards, so getCompleteForm must return the SQL
				// with every argument written into the text; an unfilled slot raises
				// NotEnoughArgumentsException, which is rethrown as SQLException.
				ps0 =  conndbcenope.prepareStatement(ptSQL0.getCompleteForm(),nBrowseMode,ResultSet.CONCUR_READ_ONLY);
				ps0.setMaxRows(0);
			}
			catch (NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex)
		{
			throw new GcqsQuerySystemException(((bArrayExpected) ? 11L : 12L),((bArrayExpected) ? "An array value" : "A primitive value") + " was expected");
		}
	}

	/**
	 *	Substitutes internationalized components by language related values.
	 */
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern)
	{
		// An empty pattern returns the input unchanged, since indexOf with an empty string would
		// match at startIdx forever. Example: "x 'LAN_i18N'" with ES gives "x 'ES'".
		if ( aOldPattern.equals("") )
			return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			// Scanning resumes after the match, so replaced text is never searched again.
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		// With a caller-supplied connection nothing is fetched and the result is true.
		if (!bSetConnection)
		try
		{
			// An already held connection is reused; otherwise one is requested from the pool named
			// dbcenope.
			if (conndbcenope == null)
				conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RAGI_MEDICIONES_PARTE");
		}
		catch (Exception excp)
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
		// A caller-supplied connection is neither returned nor cleared; the caller keeps it.
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MET_RAGI_MEDICIONES_PARTE",conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when returning it fails, so the next openConnections borrows anew.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_RAGI_MEDICIONES_PARTE");
			// vResultSet is replaced only after executeQuery succeeds; SQL errors become code -1
			// and any other exception becomes -2.
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}
} // end CENOPE_MET_RAGI_MEDICIONES_PARTE;
