/*
 * Runs five read-only lookup queries over one database connection and returns their result sets by
 * query name. A caller stores five argument blocks through init (or passes them to the
 * three-argument execute) and then calls execute. Each execute first closes the previous
 * statements and returns any pool connection. prepare then obtains a connection unless one was
 * supplied, and builds and binds four statements; executeQuerys binds the fifth and runs all five
 * in a fixed order. Array arguments fill IN lists by widening one marker into one marker per
 * element before binding. A connection given through setConnection is never returned to the pool
 * by this class.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

public class CENOPE_MET_CEI_PAR_OUT_DDDW_CONSULTA implements IExecutorMethod
{
	/**
	 * Collects error text while statements and connections are closed. openConnections and
	 * closeConnections reset it, and its content becomes the message of the SQLException thrown by
	 * closeStatements or prepare.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Holds five Vectors, one per query, in the order Tip, TipMas, Uni, OutValMas, Loc. prepare
	 * checks the outer count, and each query checks its own block's size.
	 */
	private Vector vArguments = null;
	/**
	 * Five two-element Vectors, each a query name and its ResultSet, in the same order as the
	 * argument blocks. It stays null until executeQuerys first succeeds.
	 */
	private Vector vResultSet = null;
	/**
	 * Set once a non-null connection is supplied and never cleared. After that, openConnections
	 * and closeConnections leave the connection alone.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement psTip = null;
	private PreparedStatement psTipMas = null;
	private PreparedStatement psUni = null;
	private PreparedStatement psOutValMas = null;
	private PreparedStatement psLoc = null;

	// Database operation
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, 
	    long lUserId, String strUserName, long lProfileId, 
            String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// Uppercased with single quotes doubled because replaceLanguage puts this value inside
		// quoted SQL literals such as 'LAN_i18N'. For example, es becomes ES and a'b becomes A''B.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		// A null argument is ignored, so the current connection stays. Otherwise closeConnections
		// returns a pool-owned connection first. A connection supplied earlier is not closed,
		// because bSetConnection already makes closeConnections skip it.
		if (conn != null) 
		{
			// If we had a previous connection, close it
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		// Five entries, all zero, the same count as the queries this class runs.
		Vector vMaxNumberOfRecords = new Vector(5);
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		vMaxNumberOfRecords.add(2,new Integer(0));
		vMaxNumberOfRecords.add(3,new Integer(0));
		vMaxNumberOfRecords.add(4,new Integer(0));
		return vMaxNumberOfRecords;                   
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Each name maps to a fixed position in vResultSet, and element 1 of that pair is the
		// ResultSet. This needs a successful execute first, since vResultSet is null until then.
		if(strQueryName.equals("CENOPE_QRY_CEI_PAR_TIP")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);			
		}
		else if(strQueryName.equals("CENOPE_QRY_CEI_PAR_TIP_MAS")) {
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);			
		}
		else if(strQueryName.equals("CENOPE_QRY_CEI_PAR_UNI")) {
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);			
		}
		else if(strQueryName.equals("CENOPE_QRY_CEI_PAR_OUT_VAL_MAS")) {
			return (ResultSet)((Vector)vResultSet.get(3)).get(1);			
		}
		else if(strQueryName.equals("CENOPE_QRY_CEI_PAR_LOC")) {
			return (ResultSet)((Vector)vResultSet.get(4)).get(1);			
		}
		else
		{
			// Any name other than the five query names is reported with code 13.
			throw new NameNotFoundException(13,strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		// Defaults to a forward-only cursor for all five statements.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first releases the statements and returns a pool connection, so each run
			// opens its connection again. Any close failure comes out as a SQLException, which the
			// catch below turns into code -1.
			closeStatements();
			prepare(nBrowseMode);
			return(executeQuerys());
		}
                catch (GcqsQuerySystemException ex)
		{
			// Make sure that the original exception gets
			// pushed up without modification
			throw ex;
		}
		catch (SQLException ex)
		{
			// Database errors are reported through the framework's exception
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();	
			// Replaces the method name and argument blocks stored by init, so a later call to
			// execute() reuses these.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return(executeQuerys());
		}
		catch (GcqsQuerySystemException ex)
		{
			// Make sure that the original exception gets
			// pushed up without modification
			throw ex;
		}
		catch (SQLException ex)
		{
			// Database errors are reported through the framework's exception
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{

		// Reset so the message describes only the failures of this call.
		strError = new String();
		boolean bError = false;
		
		// Close the resources used, make sure all of the resources gets closed,
		// even in the presence of an exception
		
		try
		{
			// Each statement is closed in its own try and then nulled, so one failing close does
			// not leave the others open or still referenced.
			if(psTip != null)
			{
				psTip.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError = strError
				+ "Msg=" + sqlex.getMessage() + ", "
				+ "Error code=" + sqlex.getErrorCode() + ", "
				+ "State=" + sqlex.getSQLState() + "\r\n";			
			bError = true;
		}
		psTip = null;
		
		try
		{
			if(psTipMas != null)
			{
				psTipMas.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError = strError
				+ "Msg=" + sqlex.getMessage() + ", "
				+ "Error code=" + sqlex.getErrorCode() + ", "
				+ "State=" + sqlex.getSQLState() + "\r\n";			
			bError = true;
		}
		psTipMas = null;
		
		try
		{
			if(psUni != null)
			{
				psUni.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError = strError
				+ "Msg=" + sqlex.getMessage() + ", "
				+ "Error code=" + sqlex.getErrorCode() + ", "
				+ "State=" + sqlex.getSQLState() + "\r\n";			
			bError = true;
		}
		psUni = null;
		
		try
		{
			if(psOutValMas != null)
			{
				psOutValMas.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError = strError
				+ "Msg=" + sqlex.getMessage() + ", "
				+ "Error code=" + sqlex.getErrorCode() + ", "
				+ "State=" + sqlex.getSQLState() + "\r\n";			
			bError = true;
		}
		psOutValMas = null;
		
		try
		{
			if(psLoc != null)
			{
				psLoc.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError = strError
				+ "Msg=" + sqlex.getMessage() + ", "
				+ "Error code=" + sqlex.getErrorCode() + ", "
				+ "State=" + sqlex.getSQLState() + "\r\n";			
			bError = true;
		}
		psLoc = null;
		
		
		
		
		// Saved because closeConnections resets strError. The two parts are joined afterwards so
		// both statement and connection errors reach the thrown message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// All statements are nulled by now; the exception only reports what failed.
		if (bError || !bConnOk)
		{
			throw new SQLException(strError);
		}
		
		
	} // closeStatements


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		if (vArguments.size() != 5) { // Number of executed queries
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}

		// ********* CONNECTIONS *********
		if (!openConnections()) {
			// openConnections leaves its failure text in strError, which becomes this message.
			throw new SQLException(strError); //to report back problems with the connection
		}
		// ********* CONNECTIONS *********

		String sQueryTip = 
 "SELECT ID_PAR_TIP,"
+ "   \t DES_PAR_TIP,"
+ "   \t COD_PAR_CLA,"
+ "   \t FLG_CON_OTR_PAR,"
+ "   \t FLG_PAR_LOC"
+ "   FROM CENOPE_CEI_PAR_TIP"
+ "   WHERE ("
+ "   \t ( 1 = ? AND COD_PAR_CLA IN ( ? ) )"
+ "   \t OR ( 0 = ? AND COD_PAR_CLA IS NOT NULL )"
+ "   \t OR ( 1 = ? AND COD_PAR_CLA IS NULL )"
+ "   \t )";
	
		// This query text has no LAN_i18N token, so the call returns it unchanged.
		sQueryTip = replaceLanguage(sQueryTip,"LAN_i18N",strLanguageUser);
		Vector vArgTip = (Vector)vArguments.get(0);

		// Block 0 holds three entries: element 0 is a String array for the IN list, and elements 1
		// and 2 are numeric flags.
		if (!(vArgTip.size() == 3))
		{
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");
		}
		{boolean bArrayExpected = false;
			try
			{
				bArrayExpected = false;
				// Element 1 is read twice and bound to both the first and the third marker, so one
				// flag drives both "1 = ?" and "0 = ?". Element 2 drives the final "1 = ?".
				String strArg0 = (String)vArgTip.get(1);
				bArrayExpected = true;
				String[] aArg1 = (String[])vArgTip.get(0);
				// A zero-length array is refused because expandArgumentArray would still leave one
				// marker with nothing bound to it.
				if(aArg1.length == 0) 
				{ 
					throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
				}
				bArrayExpected = false;
				String strArg2 = (String)vArgTip.get(1);
				bArrayExpected = false;
				String strArg3 = (String)vArgTip.get(2);
				// Marker index 1, the second ?, is widened to one marker per element. For example,
				// three codes turn "IN ( ? )" into "IN ( ?, ?, ? )", so the two flags after it
				// bind at positions 5 and 6.
				psTip = conndbcenope.prepareStatement(expandArgumentArray(sQueryTip,1,aArg1.length), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				int nPos = 1;
				bindArgument(psTip,nPos++,strArg0,1);
				// Array values are bound as strings (type 0) and the flags as numbers (type 1).
				// bindArgumentArray returns the next free position, and the following binds
				// continue from there.
				nPos = bindArgumentArray(psTip,nPos,aArg1,0);
				bindArgument(psTip,nPos++,strArg2,1);
				bindArgument(psTip,nPos++,strArg3,1);
	
				// no limit on the number of rows returned
				psTip.setMaxRows(0);
			}
			catch(ClassCastException ex)
			{
				
				// bArrayExpected is set just before each cast. So 11 means an array entry held
				// something else, and 12 means a scalar entry was not a String.
				throw new GcqsQuerySystemException
					(bArrayExpected?10+1:10+2, (bArrayExpected?"An array value":"A primitive value")+" was expected");
				
			}
		}
		
		String sQueryTipMas = 
 "SELECT "
+ "   CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP_MAS,"
+ "    CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP,"
+ "    CENOPE_CEI_PAR_TIP_MAS.COD_MAS,"
+ "    (CENBDT_TRASLATE_VIEWID('O73', 'DES', COD_MAS , 'LAN_i18N')) AS DES_MAS"
+ "\t   FROM "
+ "   CENOPE_CEI_PAR_TIP_MAS"
+ "   WHERE (0 = ? OR ID_PAR_TIP IN ( ? ))"
+ "    AND (0 = ? OR COD_MAS IN ( ? ))";
	
		// Puts the user language into the literal passed to CENBDT_TRASLATE_VIEWID for DES_MAS.
		sQueryTipMas = replaceLanguage(sQueryTipMas,"LAN_i18N",strLanguageUser);
		Vector vArgTipMas = (Vector)vArguments.get(1);

		// Block 1 holds four entries: a flag, an array of type IDs bound as numbers, a flag, and
		// an array of codes bound as strings.
		if (!(vArgTipMas.size() == 4))
		{
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");
		}
		{boolean bArrayExpected = false;
			try
			{
				bArrayExpected = false;
				String strArg0 = (String)vArgTipMas.get(0);
				bArrayExpected = true;
				String[] aArg1 = (String[])vArgTipMas.get(1);
				if(aArg1.length == 0) 
				{ 
					throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
				}
				bArrayExpected = false;
				String strArg2 = (String)vArgTipMas.get(2);
				bArrayExpected = true;
				String[] aArg3 = (String[])vArgTipMas.get(3);
				if(aArg3.length == 0) 
				{ 
					throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
				}
				// The later marker (index 3) is widened first, because widening index 1 first
				// would move index 3 into the first IN list. With two IDs and three codes, the
				// flag binds at 1, the IDs at 2–3, the flag at 4 and the codes at 5–7.
				String strSql = expandArgumentArray(sQueryTipMas,3,aArg3.length);
				strSql = expandArgumentArray(strSql,1,aArg1.length);
				psTipMas = conndbcenope.prepareStatement(strSql, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				int nPos = 1;
				bindArgument(psTipMas,nPos++,strArg0,1);
				nPos = bindArgumentArray(psTipMas,nPos,aArg1,1);
				bindArgument(psTipMas,nPos++,strArg2,1);
				nPos = bindArgumentArray(psTipMas,nPos,aArg3,0);
	
				// no limit on the number of rows returned
				psTipMas.setMaxRows(0);
			}
			catch(ClassCastException ex)
			{
				
				throw new GcqsQuerySystemException
					(bArrayExpected?10+1:10+2, (bArrayExpected?"An array value":"A primitive value")+" was expected");
				
			}
		}
		
		String sQueryUni = 
 "SELECT COD_UNIDAD,"
+ "   \t COD_MAGNITUD,"
+ "   \t (SELECT MTL.ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA MTL WHERE MTL.COD_UNIDAD = CENBDT_UNIDAD.COD_UNIDAD AND (MTL.COD_IDIOMA IS NULL OR MTL.COD_IDIOMA = 'LAN_i18N'))AS ARV_UNIDAD,"
+ "   \t (SELECT MTL.DES_UNIDAD FROM CENBDT_UNIDAD_IDIOMA MTL WHERE MTL.COD_UNIDAD = CENBDT_UNIDAD.COD_UNIDAD AND (MTL.COD_IDIOMA IS NULL OR MTL.COD_IDIOMA = 'LAN_i18N'))AS DES_UNIDAD,"
+ "   \t CTE_FORMULA,"
+ "   \t CTE_VALOR_SUM,"
+ "   \t CTE_VALOR_MULT"
+ "   FROM CENBDT_UNIDAD"
+ "   WHERE 0 = ? OR COD_MAGNITUD IN ( ? )";
	
		// Puts the user language into both unit-language subqueries.
		sQueryUni = replaceLanguage(sQueryUni,"LAN_i18N",strLanguageUser);
		Vector vArgUni = (Vector)vArguments.get(2);

		// Block 2 holds two entries: a flag and an array of magnitude codes, which are bound as
		// numbers.
		if (!(vArgUni.size() == 2))
		{
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");
		}
		{boolean bArrayExpected = false;
			try
			{
				bArrayExpected = false;
				String strArg0 = (String)vArgUni.get(0);
				bArrayExpected = true;
				String[] aArg1 = (String[])vArgUni.get(1);
				if(aArg1.length == 0) 
				{ 
					throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
				}
				// With N codes, the flag binds at 1 and the codes at positions 2 through N+1.
				psUni = conndbcenope.prepareStatement(expandArgumentArray(sQueryUni,1,aArg1.length), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				int nPos = 1;
				bindArgument(psUni,nPos++,strArg0,1);
				nPos = bindArgumentArray(psUni,nPos,aArg1,1);
	
				// no limit on the number of rows returned
				psUni.setMaxRows(0);
			}
			catch(ClassCastException ex)
			{
				
				throw new GcqsQuerySystemException
					(bArrayExpected?10+1:10+2, (bArrayExpected?"An array value":"A primitive value")+" was expected");
				
			}
		}
		
		String sQueryOutValMas = 
 "SELECT "
+ "   CENOPE_CEI_PAR_OUT_VAL_MAS.ID_PAR_OUT_VAL_MAS,"
+ "    CENOPE_CEI_PAR_OUT_VAL_MAS.MAS_PAR_OUT_MAS,"
+ "    CENOPE_CEI_PAR_OUT_VAL_MAS.VAL_PAR_OUT_MAS,"
+ "    CENOPE_CEI_PAR_TIP_MAS.COD_MAS,"
+ "    CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP,"
+ "    CENOPE_CEI_PAR_OUT_VAL_MAS.ID_PAR_TIP_MAS"
+ "   FROM CENOPE_CEI_PAR_OUT_VAL_MAS,"
+ "    CENOPE_CEI_PAR_TIP_MAS"
+ "   WHERE CENOPE_CEI_PAR_OUT_VAL_MAS.ID_PAR_TIP_MAS = CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP_MAS"
+ "    AND (0 = ? OR CENOPE_CEI_PAR_TIP_MAS.COD_MAS IN ( ? ))"
+ "    AND (0 = ? OR CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP IN ( ? ))";
	
		// This query text has no LAN_i18N token, so the call returns it unchanged.
		sQueryOutValMas = replaceLanguage(sQueryOutValMas,"LAN_i18N",strLanguageUser);
		Vector vArgOutValMas = (Vector)vArguments.get(3);

		// Block 3 holds a flag, an array of codes bound as strings, a flag, and an array of type
		// IDs bound as numbers; the value types are the reverse of block 1.
		if (!(vArgOutValMas.size() == 4))
		{
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");
		}
		{boolean bArrayExpected = false;
			try
			{
				bArrayExpected = false;
				String strArg0 = (String)vArgOutValMas.get(0);
				bArrayExpected = true;
				String[] aArg1 = (String[])vArgOutValMas.get(1);
				if(aArg1.length == 0) 
				{ 
					throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
				}
				bArrayExpected = false;
				String strArg2 = (String)vArgOutValMas.get(2);
				bArrayExpected = true;
				String[] aArg3 = (String[])vArgOutValMas.get(3);
				if(aArg3.length == 0) 
				{ 
					throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
				}
				// Widened from the later marker first for the same reason as in TipMas, so
				// positions run flag, codes, flag, IDs.
				String strSql = expandArgumentArray(sQueryOutValMas,3,aArg3.length);
				strSql = expandArgumentArray(strSql,1,aArg1.length);
				psOutValMas = conndbcenope.prepareStatement(strSql, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				int nPos = 1;
				bindArgument(psOutValMas,nPos++,strArg0,1);
				nPos = bindArgumentArray(psOutValMas,nPos,aArg1,0);
				bindArgument(psOutValMas,nPos++,strArg2,1);
				nPos = bindArgumentArray(psOutValMas,nPos,aArg3,1);
	
				// no limit on the number of rows returned
				psOutValMas.setMaxRows(0);
			}
			catch(ClassCastException ex)
			{
				
				throw new GcqsQuerySystemException
					(bArrayExpected?10+1:10+2, (bArrayExpected?"An array value":"A primitive value")+" was expected");
				
			}
		}
		
		String sQueryLoc = 
 "SELECT ID_PAR_LOC ,"
+ "   \t COD_PAR_LOC ,"
+ "   \t DES_PAR_LOC ,"
+ "   \t COD_TIP_GRU"
+ "   FROM CENOPE_CEI_PAR_LOC"
+ "   WHERE ("
+ "   \t ( 1 = ? AND COD_TIP_GRU = ? )"
+ "   \t OR ( 0 = ? AND COD_TIP_GRU IS NOT NULL )"
+ "   \t OR ( 1 = ? AND COD_TIP_GRU IS NULL )"
+ "   \t )";
	
		// This query text has no LAN_i18N token, so the call returns it unchanged.
		sQueryLoc = replaceLanguage(sQueryLoc,"LAN_i18N",strLanguageUser);
		// This statement takes the caller's browse mode, like the other four. Its parameters are
		// bound later in executeQuerys.
		psLoc = conndbcenope.prepareStatement
			(sQueryLoc,nBrowseMode,ResultSet.CONCUR_READ_ONLY);

		// no limit on the number of rows returned
		psLoc.setMaxRows(0);
		
	}

	/**
	 * Finds the zero-based nArgument-th ? by plain text search and replaces that one character
	 * with nLength comma-separated markers. A length of 0 or 1 leaves a single marker.
	 */
	private static String expandArgumentArray(String strSql, int nArgument, int nLength)
	{
		int nIdx = -1;
		// The pass with i = 0 finds the first ?, so nArgument = 1 stops on the second one.
		for (int i = 0; i <= nArgument; i++) {
			nIdx = strSql.indexOf('?', nIdx + 1);
		}
		StringBuffer sbMarks = new StringBuffer("?");
		for (int i = 1; i < nLength; i++) {
			sbMarks.append(", ?");
		}
		return strSql.substring(0, nIdx) + sbMarks.toString() + strSql.substring(nIdx + 1);
	}

	/**
	 * A null value is bound as a typed SQL NULL. Type 1 parses the trimmed text as BigDecimal, so
	 * " 42 " binds 42. Unparsable text becomes a SQLException, which execute reports as code -1.
	 * Any other type binds the string unchanged.
	 */
	private static void bindArgument(PreparedStatement ps, int nPos, String strValue, int nType) throws SQLException
	{
		if (strValue == null) {
			ps.setNull(nPos, nType == 1 ? Types.NUMERIC : Types.VARCHAR);
		}
		else if (nType == 1) {
			try {
				ps.setBigDecimal(nPos, new BigDecimal(strValue.trim()));
			}
			catch (NumberFormatException ex) {
				throw new SQLException(ex.toString());
			}
		}
		else {
			ps.setString(nPos, strValue);
		}
	}

	/**
	 * Binds the elements to consecutive positions and returns the next free one. For example,
	 * starting at 2 with three values binds 2, 3 and 4 and returns 5.
	 */
	private static int bindArgumentArray(PreparedStatement ps, int nPos, String[] aValues, int nType) throws SQLException
	{
		for (int i = 0; i < aValues.length; i++) {
			bindArgument(ps, nPos++, aValues[i], nType);
		}
		return nPos;
	}

	/**
	 * Replaces every non-overlapping occurrence from left to right. For example, "'LAN_i18N'" with
	 * ES gives "'ES'".
	 */
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern returns early because indexOf would match it at startIdx with zero
		// length, and the loop would never move forward.
		if ( aOldPattern.equals("") ) {
			return aInput;
		}

		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
			// grab a part of aInput which does not include aOldPattern
			result.append( aInput.substring(startIdx, idxOld) );
			// add aNewPattern to take place of aOldPattern
			result.append( aNewPattern );

			// reset the startIdx to just after the current match, to see
			// if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		// the final chunk will go to the end of aInput
		result.append( aInput.substring(startIdx) );
		return result.toString();

	}

	/**
	 * Takes a connection from the pool only when none was supplied and none is held. A failure
	 * leaves its message in strError and returns false.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		// Always reset the error when opening connections
		strError = new String();

		// *** conndbcenope ***
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope == null)
				{
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_PAR_OUT_DDDW_CONSULTA");
				}
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * Returns a pool-owned connection and nulls it even when freeConnection throws, so the next
	 * open takes a new one. A supplied connection is left untouched.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		
		// Always reset the error when closing connections
		strError = new String();

		// *** conndbcenope ***
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
				{
					refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_PAR_OUT_DDDW_CONSULTA", conndbcenope);
				}
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}

		return bOk;
	}

	
	/**
	 * Runs the statements in the same order as the argument blocks and returns true whenever it
	 * returns normally. SQL errors map to code -1, framework errors pass through, and anything
	 * else maps to -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		boolean bExecuted = false;
		try
		{
			
			Vector vResultSetAux = new Vector(5);

			// Query CENOPE_QRY_CEI_PAR_TIP 
			
			Vector vResultSetTip = new Vector(2);
			vResultSetTip.add(0,"CENOPE_QRY_CEI_PAR_TIP");
			vResultSetTip.add(1,psTip.executeQuery());
			vResultSetAux.add(0,vResultSetTip);
			// Query CENOPE_QRY_CEI_PAR_TIP_MAS 
			
			Vector vResultSetTipMas = new Vector(2);
			vResultSetTipMas.add(0,"CENOPE_QRY_CEI_PAR_TIP_MAS");
			vResultSetTipMas.add(1,psTipMas.executeQuery());
			vResultSetAux.add(1,vResultSetTipMas);
			// Query CENOPE_QRY_CEI_PAR_UNI 
			
			Vector vResultSetUni = new Vector(2);
			vResultSetUni.add(0,"CENOPE_QRY_CEI_PAR_UNI");
			vResultSetUni.add(1,psUni.executeQuery());
			vResultSetAux.add(2,vResultSetUni);
			// Query CENOPE_QRY_CEI_PAR_OUT_VAL_MAS 
			
			Vector vResultSetOutValMas = new Vector(2);
			vResultSetOutValMas.add(0,"CENOPE_QRY_CEI_PAR_OUT_VAL_MAS");
			vResultSetOutValMas.add(1,psOutValMas.executeQuery());
			vResultSetAux.add(3,vResultSetOutValMas);
			// Query CENOPE_QRY_CEI_PAR_LOC 
			Vector vArgLoc = (Vector)vArguments.get(4);

			// Block 4 is checked here rather than in prepare, so the first four queries have
			// already run when a wrong size is reported.
			if (!(vArgLoc.size() == 3))
			{
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			}
			
			// Numeric entries go through Double and are truncated to long, so 1.9 binds 1. Element
			// 1 feeds markers 1 and 3, element 0 feeds the COD_TIP_GRU value, and element 2 feeds
			// the last flag. A non-numeric or null entry ends up as code -2.
			psLoc.setLong(1,new Double((String)vArgLoc.get(1)).longValue());
			psLoc.setString(2,(String)vArgLoc.get(0));
			psLoc.setLong(3,new Double((String)vArgLoc.get(1)).longValue());
			psLoc.setLong(4,new Double((String)vArgLoc.get(2)).longValue());
			Vector vResultSetLoc = new Vector(2);
			vResultSetLoc.add(0,"CENOPE_QRY_CEI_PAR_LOC");
			vResultSetLoc.add(1,psLoc.executeQuery());
			vResultSetAux.add(4,vResultSetLoc);
			// Assigned only after all five queries succeed, so a failure leaves getResults
			// returning the previous vector.
			vResultSet = vResultSetAux;
			bExecuted = true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			// Make sure that the original exception gets
			// pushed up without modification
			throw ex;
		}
		
		
		catch (Exception ex) 
		{
			// Wrap any other exception with a predefined error code
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
		
		return bExecuted;
	}


}

// CENOPE_MET_CEI_PAR_OUT_DDDW_CONSULTA
