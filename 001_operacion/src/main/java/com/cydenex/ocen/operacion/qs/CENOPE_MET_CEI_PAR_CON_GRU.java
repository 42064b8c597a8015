/*
 * Runs three related read-only SQL queries and hands back their result sets by query name. The
 * connection is either taken from the shared pool or supplied through setConnection. Arguments
 * arrive through init or execute as a Vector of three blocks: eight values for the first query,
 * and one value each for the second and third. Each execute closes the previous statements and any
 * pooled connection, then prepare opens a connection and prepares all three statements.
 * executeQuerys then binds the remaining parameters, runs the queries in order and stores each
 * result set paired with its name. The user's language code from init is written straight into the
 * SQL text before preparing.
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

public class CENOPE_MET_CEI_PAR_CON_GRU implements IExecutorMethod
{	
	/**
	 * Collects error messages from closing statements and from opening or closing the connection.
	 * Each of those methods resets it first, so it holds only the latest method's messages unless
	 * a caller saves them, as closeStatements does.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null; 
	
 	/**
 	 * Becomes true once a caller supplies a connection. From then on openConnections never asks
 	 * the pool, and closeConnections neither frees nor clears the connection. Nothing in this
 	 * class sets it back to false.
 	 */
 	private boolean bSetConnection = false;
	
	/**
	 * Upper-cased with single quotes doubled because it is placed inside a quoted SQL literal
	 * rather than bound as a parameter. For example, "es" becomes "ES".
	 */
	private String strLanguageUser = null;	
	
	/**
	 * The three statements are kept in the same order as their result sets in vResultSet: general
	 * parameters, group parameters, then parameter values.
	 */
	private PreparedStatement psGen = null;
	private PreparedStatement psGroup = null;
	private PreparedStatement psEstVal = null;
	
	private Pool refPool = Pool.getInstance();
	
	/**
	 * Holds either the pooled connection, between openConnections and closeConnections, or the
	 * caller's connection from setConnection.
	 */
	private Connection conndbcenope = null;
	
	public CENOPE_MET_CEI_PAR_CON_GRU()
	{				
	}
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{				
		strMethodName = strMethod;	
		// Calls toUpperCase directly, so a null language throws here.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}
	
	public void setConnection(Connection conn)
	{
		if(conn!=null)
		{
			// A null argument is ignored. Otherwise closeConnections runs first, so a connection
			// taken from the pool goes back before the caller's one replaces it. The open
			// statements are not closed here.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	public Vector getMaxNumberOfRecords()
	{
		// Returns three entries, each 0, at the same positions as the three query results. This
		// matches the setMaxRows(0) calls, which put no limit on rows.
		Vector vMaxNumberOfRecords = new Vector(3);
				
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
				
		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Each vResultSet entry is a two-element Vector of [query name, ResultSet], so get(1)
		// returns the ResultSet. This only works after a successful execute. Before that,
		// vResultSet is null. An unknown name raises error 13.
		if( strQueryName.equals("CENOPE_QRY_CEI_PAR_GEN") )
		{
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else if( strQueryName.equals("CENOPE_QRY_CEI_PAR_CON_GRU") )
		{
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		}
		else if( strQueryName.equals("CENOPE_QRY_CEI_PAR_CON_EST_VAL") )
		{
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13, strQueryName);
		}
	}
	
	public boolean execute()
		throws GcqsQuerySystemException
	{
		// Defaults to a forward-only cursor for all three statements.
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			// Releases the statements and, for a pooled connection, the connection itself; prepare
			// then reopens one. If any close fails, this throws an SQLException, which becomes
			// error -1 before any query runs.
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
			throw new GcqsQuerySystemException(-1, ex.toString()); 
		}
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException
	{		
		try
		{
			closeStatements();
									
			// The new method name and argument blocks replace those given to init, and prepare and
			// executeQuerys use these new ones.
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
			throw new GcqsQuerySystemException(-1, ex.toString()); 
		}
	}
	
	public Vector getResults()
	{
		return vResultSet;
	}
	
	public void closeStatements()
		throws SQLException
	{
		// Starts empty so the exception thrown below lists only the failures from this call.
		strError = new String();
		
		boolean bError = false;
		
		try { if( psGen!=null ) psGen.close(); }
		catch(SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		psGen = null;
		
		try { if( psGroup!=null ) psGroup.close(); }
		catch(SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		psGroup = null;
		
		try { if( psEstVal!=null ) psEstVal.close(); }
		catch(SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		psEstVal = null;
		
		// The connection is released even if a statement failed to close; the statement messages
		// are kept ahead of closeConnections' own.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// A failure to free the connection is only counted if every statement closed cleanly. In
		// both cases the combined message in strError is thrown.
		if( !bError )
		{
			if( !bConnOk ) bError = true;
		}
		
		if( bError )
		{
			throw new SQLException(strError);
		}
	}
	
	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block per query is required. The check comes before any connection
		// is opened.
		if( vArguments.size()!=3 )		
		{
			throw new GcqsQuerySystemException(6, 
				"Arguments blocks and number queries do not match");
		}
		
		if( !openConnections() )
		{
			// openConnections has put the pool's failure message in strError.
			throw new SQLException(strError);
		}
		
				
		/************************************************************ QRY1 ********************************************************************/
		


String sqlGen =
"SELECT ID_PAR_GEN ,   \t" +
" COD_PAR_GEN ,   \t" +
" DES_PAR_GEN ,   \t" +
" COD_PAR_CLA ,   \t" +
" COD_TIP_GRU ,   \t" +
" OPTIMIST_LOCK   " +
"FROM CENOPE_CEI_PAR_GEN   " +
"WHERE (   \t" +
" ( 1 = ? AND COD_PAR_CLA IN ( ? ) )   \t" +
" OR ( 0 = ? AND COD_PAR_CLA IS NOT NULL )   \t" +
" OR ( 1 = ? AND COD_PAR_CLA IS NULL )   \t" +
" )    \t" +
" AND   \t" +
" (   \t" +
" ( 1 = ? AND COD_TIP_GRU = ? )   \t" +
" OR ( 0 = ? AND COD_TIP_GRU IS NOT NULL )   \t" +
" OR ( 1 = ? AND COD_TIP_GRU IS NULL )   \t" +
" )   \t" +
" AND   \t" +
" ( 0 = ? OR UPPER ( COD_PAR_GEN ) LIKE '%' || UPPER ( ? ) || '%' )";

				// This query text contains no LAN_i18N marker, so the replacement leaves it
				// unchanged.
				sqlGen = replaceLanguage(sqlGen, "LAN_i18N", strLanguageUser);
				
		Vector vQueryArgument = (Vector)vArguments.get(0);
						
		// Block layout: 0 is the class-code array, 1 switches the class filter, 2 includes rows
		// with no class, 3 is the group type, 4 switches the type filter, 5 includes rows with no
		// type, 6 switches the code search, and 7 is the search text.
		if( vQueryArgument.size()!=8 )
		{
			throw new GcqsQuerySystemException(1, 
				"Invalid number of arguments");
		}		
		
		// Records which kind of cast is in progress, so a ClassCastException is reported as error
		// 11 (array expected) or error 12 (single value expected).
		boolean bArrayExpected = false;
		
		try
		{				
			PatternTemplateSQL ptSqlGen = new PatternTemplateSQL(sqlGen);
			
			// Fill the ten placeholders of the query; some arguments are bound to more than one placeholder
bArrayExpected = false;		
			// Placeholders 0 and 2 both take block value 1. With "1", only classes in the array
			// match. With "0", any non-null class matches. If value 2 is also "1", rows with a
			// null class are included too.
			ptSqlGen.setArgument(			
												0, 
												((String)vQueryArgument.get(1)), 
												1 );

bArrayExpected = true;
// An empty class array is rejected with error 19 before it reaches the template. This exception is
// not a ClassCastException, so it passes straight out of prepare.
if( ((String[])vQueryArgument.get(0)).length==0) throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			ptSqlGen.setArgumentArray(
												1, 
												((String[])vQueryArgument.get(0)), 
												0 );

bArrayExpected = false;		
			ptSqlGen.setArgument(			
												2, 
												((String)vQueryArgument.get(1)), 
												1 );

bArrayExpected = false;		
			ptSqlGen.setArgument(			
												3, 
												((String)vQueryArgument.get(2)), 
												1 );

bArrayExpected = false;		
			// Block value 4 fills placeholders 4 and 6 in the same pattern as the class filter.
			// Value 3 is the exact group type, and value 5 includes rows whose type is null.
			ptSqlGen.setArgument(			
												4, 
												((String)vQueryArgument.get(4)), 
												1 );

bArrayExpected = false;		
			ptSqlGen.setArgument(			
												5, 
												((String)vQueryArgument.get(3)), 
												0 );

bArrayExpected = false;		
			ptSqlGen.setArgument(			
												6, 
												((String)vQueryArgument.get(4)), 
												1 );

bArrayExpected = false;		
			ptSqlGen.setArgument(			
												7, 
												((String)vQueryArgument.get(5)), 
												1 );

bArrayExpected = false;		
			// Value 6 of "0" turns off the search. Otherwise value 7 matches anywhere in the code,
			// ignoring case. For example, "ab" matches code "XABY".
			ptSqlGen.setArgument(			
												8, 
												((String)vQueryArgument.get(6)), 
												1 );

bArrayExpected = false;		
			ptSqlGen.setArgument(			
												9, 
												((String)vQueryArgument.get(7)), 
												0 );
			
			
			try
			{				
				// This statement is prepared with nBrowseMode. A max rows value of 0 means no row limit.
				psGen = conndbcenope.prepareStatement(
												ptSqlGen.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );						
				psGen.setMaxRows(0);
							
			}
			catch(NotEnoughArgumentsException neaex)
			{
				// A template that still has unfilled placeholders becomes an SQLException, which
				// execute reports as error -1.
				throw new SQLException(neaex.toString());
			}
		}
		catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException(
							(bArrayExpected ? 11 : 12),
							(bArrayExpected ? "An array value was expected" : "A primitive value was expected"));
		}
		
		/****************************************************************************************************************************************/
		
		
		
		
		/************************************************************ QRY2 ********************************************************************/
		
String sqlGroup = 
"SELECT CCPC.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO,   \t" +
" CCPC.ID_PAR_CON AS ID_PAR_CON,   \t" +
" CCPC.ID_PAR_GEN AS ID_PAR_GEN,   \t" +
" (SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPC.ID_PAR_GEN) AS COD_PAR_GEN,   \t" +
" (SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPC.ID_PAR_GEN) AS DES_PAR_GEN,   \t" +
" CCPTM.ID_PAR_TIP,   \t" +
" CCPTM.COD_MAS,     " +
"CENBDT_TRASLATE_VIEWID('O73', 'DES', CCPTM.COD_MAS , 'LAN_i18N') AS DES_MAS,\t   \t" +
" CCPC.ID_PAR_TIP_MAS,   \t" +
" DECODE(CCPTM.COD_MAS,   \t" +
" \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'),   \t" +
"\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'),   \t" +
"\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'),\t\t\t   \t" +
"\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_TIP_MAS = CCPC.ID_PAR_TIP_MAS), 0, 0, 1),   \t" +
"\t\t 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CON_EST_MAS'),   \t" +
"\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR')   \t" +
"\t\t\t )   \t" +
" ) AS ELE_DECOD,   \t" +
" CCPC.FLG_PAR_CON_ADQ_MAN AS FLG_MODIFICACION,   \t" +
" CCPC.OPTIMIST_LOCK AS LOCK_PAR_CON   " +
"FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS   \t" +
" WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )   \t" +
" ) TGRUPOS,   \t" +
" (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   \t" +
" WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   \t" +
" START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   \t" +
"\t \t\t \t\t\t\t UNION   \t" +
"\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)   \t" +
" CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE   \t" +
" ) TARBOL,   \t" +
" CENOPE_CEI_PAR_CON CCPC,   \t" +
" CENOPE_CEI_PAR_TIP_MAS CCPTM\t   " +
"WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPC.ID_SECUENCIAL_ELEMENTOS   \t" +
" AND CCPC.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS   \t" +
" AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";

				// Puts the language code into the quoted argument of the translation call that
				// produces DES_MAS.
				sqlGroup = replaceLanguage(sqlGroup, "LAN_i18N", strLanguageUser);
		
		// The three placeholders select where the tree walk starts. All three are bound to the
		// same value in executeQuerys, not here. A value of 1 starts from every 'ARE' element. Any
		// other value, such as 5230, starts only from element 5230. The query then keeps the
		// level-3 elements found beneath the start, joined to their parameter and mask rows.
		psGroup = conndbcenope.prepareStatement(sqlGroup, nBrowseMode, ResultSet.CONCUR_READ_ONLY);								
		
		psGroup.setMaxRows(0);
		
		/****************************************************************************************************************************************/
		
		
		
		/************************************************************ QRY3 ********************************************************************/
		
String sqlEstVal = 
"SELECT CCPC.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO,   \t" +
" CCPC.ID_PAR_CON AS ID_PAR_CON,   \t" +
" CCPCEV.ID_PAR_CON_EST_VAL AS ID_PAR_CON_EST_VAL,   \t" +
" CCPCEV.ORD_PAR_CON_EST_VAL AS ORD_ESTADO,   \t" +
" CCPTM.COD_MAS,   \t" +
" DECODE(CCPTM.COD_MAS,   \t" +
" \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'),   \t" +
"\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'),   \t" +
"\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'),\t\t\t   \t" +
"\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_TIP_MAS = CCPC.ID_PAR_TIP_MAS), 0, 0, 1),   \t" +
"\t\t 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CON_EST_MAS'),   \t" +
"\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR')   \t" +
"\t\t\t )   \t" +
" ) AS ELE_DECOD,   \t" +
" CCPCEV.VAL_PAR_CON_EST_DECOD,   \t" +
" DECODE(CCPTM.COD_MAS,   \t" +
" \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT COD_PAR_CAU FROM CENOPE_CEI_PAR_CAU WHERE ID_PAR_CAU = CCPCEV.VAL_PAR_CON_EST_DECOD),   \t" +
"\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), CCPCEV.VAL_PAR_CON_EST_DECOD,   \t" +
"\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), CCPCEV.VAL_PAR_CON_EST_DECOD,\t\t\t   \t" +
"\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_TIP_MAS = CCPC.ID_PAR_TIP_MAS), 0, 0, 1),   \t" +
"\t\t 1, (SELECT MAS_PAR_CON_EST_MAS FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_CON_EST_MAS = CCPCEV.VAL_PAR_CON_EST_DECOD),   \t" +
"\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR')   \t" +
"\t\t\t )   \t" +
" ) AS VAL_ELE_DECOD,   \t" +
" CCPCEV.FLG_DEF_PAR_CON_EST_VAL AS FLG_DEF_PAR_CON_EST_VAL,   \t" +
" (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPC.ID_PAR_TIP_MAS) AS COD_EST_MAS,   \t" +
" CCPC.ID_PAR_TIP_MAS,   \t" +
" CCPCEV.OPTIMIST_LOCK AS LOCK_PAR_CON_EST_VAL   " +
"FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS   \t" +
" WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )   \t" +
" ) TGRUPOS,   \t" +
" (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   \t" +
" WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   \t" +
" START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   \t" +
"\t \t\t \t\t\t\t UNION   \t" +
"\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)   \t" +
" CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE   \t" +
" ) TARBOL,   \t" +
" CENOPE_CEI_PAR_CON CCPC,   \t" +
" CENOPE_CEI_PAR_CON_EST_VAL CCPCEV,   \t" +
" CENOPE_CEI_PAR_TIP_MAS CCPTM   " +
"WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPC.ID_SECUENCIAL_ELEMENTOS    \t" +
" AND CCPCEV.ID_PAR_CON = CCPC.ID_PAR_CON   \t" +
" AND CCPC.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS   \t" +
" AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";

				// Placed where the other two queries do it. The text has no LAN_i18N marker, so
				// nothing changes.
				sqlEstVal = replaceLanguage(sqlEstVal, "LAN_i18N", strLanguageUser);
		
		// Uses the same tree start rule as the second query, with three placeholders bound later
		// to one value. It returns one row per stored value of each group parameter.
		psEstVal = conndbcenope.prepareStatement(sqlEstVal, nBrowseMode, ResultSet.CONCUR_READ_ONLY);								
		
		psEstVal.setMaxRows(0);
	
		/****************************************************************************************************************************************/		
	}
	
	/**
	 * Replaces every non-overlapping occurrence, scanning left to right. An empty pattern returns
	 * the input unchanged; without that check, indexOf would keep matching at startIdx and the
	 * loop would never end. For example, "x 'LAN_i18N'" with "ES" gives "x 'ES'".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		if ( aOldPattern.equals("") ) 
		{
			return aInput;
	    }
	    
	    int idxOld = 0;
	    StringBuffer result = new StringBuffer();
	    int startIdx = 0;
	    
	    while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
	    {
			result.append( aInput.substring(startIdx, idxOld) );
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
	    }
	    
	    result.append( aInput.substring(startIdx));
	    return result.toString();
	}
	
	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();
		
 		// A connection supplied by the caller is used as is, with no check. From the pool, a
 		// connection is requested only when none is held.
 		if( !bSetConnection )
 		{
 			try
 			{
 				if(conndbcenope == null)
 				{
		 			conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_PAR_CON_GRU");
 				}
 			}
 			catch(Exception excp) 
 			{ 
 				// The failure is reported through the return value and strError, not thrown.
 				// prepare turns it into an SQLException.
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

 		// Only pooled connections go back to the pool. A connection from setConnection stays open
 		// and referenced.
 		if( !bSetConnection )
 		{	
 			 try { 
 				if(conndbcenope != null)
 					refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_PAR_CON_GRU", conndbcenope); 
 			 }
 			catch(Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
 			
 			// Cleared even when freeing failed, so the next openConnections asks the pool for a
 			// fresh connection.
 			conndbcenope = null;
 		}
 	
 		return bOk;
	}

	/* Execute the query by arguments passed */	
	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{		
		try
		{
			// Results are built in a local Vector and assigned to vResultSet only at the end, so a
			// failure part-way leaves vResultSet as it was.
			Vector vResultSetAux = new Vector(3);
			
			/************************************************************ QRY1 ********************************************************************/
			
			Vector vResultSetQuery = new Vector(2);
							
			vResultSetQuery.add(0, "CENOPE_QRY_CEI_PAR_GEN");
			// The first statement runs with the values bound during prepare. The second and third
			// are bound below.
			vResultSetQuery.add(1, (psGen.executeQuery()));
			
			vResultSetAux.add(0, vResultSetQuery);
			
			/****************************************************************************************************************************************/
			
			
			
			/************************************************************ QRY2 ********************************************************************/
			
			Vector vGroupArgument = (Vector)vArguments.get(1);
						
			// This check runs after the first query has already executed, so a bad block here
			// discards that result.
			if( vGroupArgument.size()!=1 )
			{
				throw new GcqsQuerySystemException(1, 
					"Invalid number of arguments");
			}
			
			// The text is parsed as a Double and then truncated, so "12" and "12.7" both bind as
			// 12. Text that is not a number throws NumberFormatException, which becomes error -2.
			psGroup.setLong(1, new Double((String)vGroupArgument.get(0)).longValue());
			psGroup.setLong(2, new Double((String)vGroupArgument.get(0)).longValue());
			psGroup.setLong(3, new Double((String)vGroupArgument.get(0)).longValue());
			
			Vector vResultSetQuery1 = new Vector(2);
				
			vResultSetQuery1.add(0, "CENOPE_QRY_CEI_PAR_CON_GRU");
			vResultSetQuery1.add(1, (psGroup.executeQuery()));
				
			vResultSetAux.add(1, vResultSetQuery1);
			
			/****************************************************************************************************************************************/
			
			
			
			/************************************************************ QRY3 ********************************************************************/
			
			Vector vEstValArgument = (Vector)vArguments.get(2);
						
			if( vEstValArgument.size()!=1 )
			{
				throw new GcqsQuerySystemException(1, 
					"Invalid number of arguments");
			}
			
			// Bound exactly like the second query, with its own block's single value.
			psEstVal.setLong(1, new Double((String)vEstValArgument.get(0)).longValue());
			psEstVal.setLong(2, new Double((String)vEstValArgument.get(0)).longValue());
			psEstVal.setLong(3, new Double((String)vEstValArgument.get(0)).longValue());
			
			Vector vResultSetQuery2 = new Vector(2);
			
			vResultSetQuery2.add(0, "CENOPE_QRY_CEI_PAR_CON_EST_VAL");
			vResultSetQuery2.add(1, (psEstVal.executeQuery()));
			
			vResultSetAux.add(2, vResultSetQuery2);
			
			/****************************************************************************************************************************************/
			
			
						
			vResultSet = vResultSetAux;
			
			// Success is always true; every failure is thrown instead. SQL errors map to -1, and
			// any other unexpected exception maps to -2.
			return true;
		}
		catch(SQLException sqlex) { throw new GcqsQuerySystemException(-1, sqlex.toString()); }
		catch(GcqsQuerySystemException ex) { throw ex; }
		catch(Exception ex) { throw new GcqsQuerySystemException(-2, ex.toString()); }
	}	
}
