/*
 * Runs one fixed query that, from a given element, climbs to its ancestor of a configured parent
 * type and returns that ancestor's children one level down whose type matches a configured element
 * type. Arguments come from init or the two-argument execute; a caller may supply its own
 * Connection, otherwise one is borrowed from the pool under this class's name and returned on the
 * next close. Every execute first closes the previous statement and pooled connection, then
 * prepares the SQL, binds the single element id twice and stores the ResultSet for getResultSet or
 * getResults. All state sits in unsynchronized fields shared across calls.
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

public class CENOPE_MET_GET_ELEMENT_TIPO_DEM implements IExecutorMethod{

	private String strError = null;
	private String strMethodName = null;
	/**
	 * Must be a Vector holding exactly one inner Vector, whose only value is the starting element
	 * id as a string.
	 */
	private Vector vArguments = null;
	/**
	 * Holds one [query name, ResultSet] pair after a successful run and null before any.
	 */
	private Vector vResultSet = null;
	/**
	 * True once an outside connection is adopted; open and close then leave it alone and it is
	 * never returned to the pool.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection connection = null;
	
	public CENOPE_MET_GET_ELEMENT_TIPO_DEM()
	{		
	}
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// Upper-cased for the LAN_i18N substitution; a null language cannot be accepted here.
		strLanguageUser = strLanguage.toUpperCase();			
		vArguments = vArgumentValues;		
	}
	
	public void setConnection(Connection conn) 
	{
		if(conn!=null) 
		{
			// Returns a pooled connection first so it is not lost when the supplied one takes its
			// place.
			closeConnections();
			connection = conn;
			bSetConnection = true;
		}
	}
	
	public java.util.Vector getMaxNumberOfRecords() 
	{
		// A single entry of 0, the same value prepare passes to setMaxRows, meaning no row limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException 
	{
		// Only this query name is recognized; other names give code 13, and the ResultSet is the
		// second slot of the single result entry.
		if(strQueryName.equals("CENOPE_QRY_GET_ELEMENT_TIPO_DEM"))
			return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
		else
			throw new NameNotFoundException(
			13L,
			strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException 
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
	{
		try{
			// Closing the old statement also closes its ResultSet, so results from a prior run
			// cannot be read after this point.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex){
			throw ex;
		}
		catch(SQLException ex){
			// SQL failures from cleanup or preparation are wrapped with code -1 and the driver's
			// text.
			throw new GcqsQuerySystemException(-1L , ex.toString());		
		}
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException 
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException 
	{		
		try{
			closeStatements();
			strMethodName = strMethod;
			// Overrides what init stored, so a later execute() with no arguments runs with these
			// values.
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();	
		}
		catch(GcqsQuerySystemException ex){
			throw ex;
		}
		catch(SQLException ex){
			throw new GcqsQuerySystemException(-1L , ex.toString());		
		}
	}
	
	public Vector getResults() 
	{
		return vResultSet;
	}
	
	public void closeStatements() throws SQLException 
	{
		strError = new String();
		boolean bError = false;
		try {
			if(preparedStatement != null)
				preparedStatement.close();
		} 
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		preparedStatement = null;
		
		// Saved because closeConnections resets strError; joined afterwards so both statement and
		// connection failures appear in one message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException 
	{
		
		// A block count other than one does not fit this single-query class and is rejected with
		// code 6 before any connection is taken.
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L , "Arguments blocks and number queries do not match");
		
		if(!openConnections())
			throw new SQLException(strError);

		// Both inner views walk up from the given element along COD_FUNCIONAL_PADRE and keep the
		// ancestor whose type is OPE_tipo_elemento_padre_DEM; the first supplies the START WITH
		// row, the second its NUM_NIVEL. CONNECT BY then descends only to rows at that level plus
		// one, and the outer WHERE keeps rows of type OPE_type_element_DEM. Example: an ancestor
		// at level 2 yields matching children at level 3.
		String sQuery = "SELECT ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, NOM_FUNCIONAL, COD_TIPO_ELEMENTO, NUM_NIVEL "+
					  "  FROM CENBDE_ELEMENTOS  "+
					  "  WHERE COD_TIPO_ELEMENTO = "+
					  "   (SELECT VALOR "+
					  "   FROM CENBDT_GLOBAL_CTE "+
					  "   WHERE GLOBAL_CTE = 'OPE_type_element_DEM'"+
					  "   )"+
					  "   START WITH ID_SECUENCIAL_ELEMENTOS = "+
					  "   (SELECT ID_SECUENCIAL_ELEMENTOS "+
					  "   FROM "+
					  "   (SELECT ID_SECUENCIAL_ELEMENTOS , "+
					  "   COD_TIPO_ELEMENTO "+
					  "   FROM CENBDE_V_ELEMENTOS "+
					  "   START WITH ID_SECUENCIAL_ELEMENTOS = ?" +
					  "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL "+
					  "   )"+
					  "   WHERE COD_TIPO_ELEMENTO = "+
					  "   (SELECT VALOR "+
					  "    FROM CENBDT_GLOBAL_CTE "+
					  "    WHERE GLOBAL_CTE = 'OPE_tipo_elemento_padre_DEM'"+
					  "    )"+
					  "   )"+
					  "   CONNECT BY COD_FUNCIONAL_PADRE = PRIOR COD_FUNCIONAL"+
					  "   AND NUM_NIVEL = "+
					  "   (SELECT NUM_NIVEL "+
					  "   FROM "+
					  "   (SELECT COD_TIPO_ELEMENTO, "+
					  "    NUM_NIVEL "+
					  "   FROM CENBDE_V_ELEMENTOS "+
					  "   START WITH ID_SECUENCIAL_ELEMENTOS = ?" +
					  "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL "+
					  "   )"+
					  "   WHERE COD_TIPO_ELEMENTO = "+
					  "   (SELECT VALOR "+
					  "   FROM CENBDT_GLOBAL_CTE "+
					  "   WHERE GLOBAL_CTE = 'OPE_tipo_elemento_padre_DEM'"+
					  "   )"+
					  "   ) + 1";

		sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);		
		// Opened with the requested scroll type and read-only concurrency; setMaxRows(0) lifts any
		// row cap.
		preparedStatement = connection.prepareStatement(sQuery,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows(0); 		
	}	

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		// With an empty pattern the input comes back untouched, since an empty match would never
		// move startIdx.
		if(aOldPattern.equals("")) return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Copies the text between matches and the replacement in turn; after the last match the
		// remaining tail is appended, so "A LAN_i18N B LAN_i18N" with "FR" becomes "A FR B FR".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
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
		strError = new String();
		if(!bSetConnection) 
		{
			try 
			{
				// Borrowed only when nothing is held yet; a pool failure is recorded in strError
				// and returned as false, which prepare turns into an SQLException.
				if(connection == null)
					connection = refPool.getConnection("dbcenope", "CENOPE_MET_GET_ELEMENT_TIPO_DEM");
			} 
			catch (Exception excp) 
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
		if(!bSetConnection) 
		{
			try 
			{
				if(connection != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_ELEMENT_TIPO_DEM", connection);
			} 
			catch (Exception excp) 
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Nulled even if freeing threw, so a later open borrows again instead of reusing a
			// connection in an unknown state.
			connection = null;
		}
		return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException 
	{
		try 
		{			
			Vector vResultSetAux	= new Vector(1); 			
			Vector vQueryArgument = (Vector)	vArguments.get(0);
							
			// Exactly one value is accepted even though the SQL has two placeholders; a block of
			// two is rejected with code 1.
			if(vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L , "Invalid number of arguments");
			
			// The same element id feeds both placeholders
			preparedStatement.setLong(1 , (new Double((String)vQueryArgument.get(0))).longValue());
			// Both placeholders must name the same start so the ancestor found for START WITH and
			// the ancestor whose level is read agree.
			preparedStatement.setLong(2 , (new Double((String)vQueryArgument.get(0))).longValue());
			
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_ELEMENT_TIPO_DEM");
			// The ResultSet stays open, tied to preparedStatement, until the next execute or
			// closeStatements.
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			vResultSet = vResultSetAux;
			return true;
		} 
		catch (SQLException sqlex) 
		{
			throw new GcqsQuerySystemException(-1L , sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			// Argument problems such as a non-numeric id or a non-string value fall here and
			// become code -2.
			throw new GcqsQuerySystemException(-2L , ex.toString());
		}
	}
}
