/*
 * Runs one fixed query that lists parameter rows attached to group elements found below a start
 * point in a virtual element tree. The rows carry computed decode, unit and unit-label columns in
 * the user's language. A caller runs init, or the argument-taking execute, and then execute.
 * Execute closes any earlier statement and pooled connection, opens a connection, builds and
 * prepares the SQL, binds the single argument and runs it. The result set is kept as a named pair
 * in vResultSet and read back through getResultSet or getResults. A connection given to
 * setConnection is used as is and is never taken from or returned to the pool.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_CEI_PAR_TEM_GRU_DATOS_GENERALES implements IExecutorMethod
{
	/**
	 * Holds the text of the last connection or close failure; openConnections and closeConnections
	 * reset it, so closeStatements saves its own part before calling closeConnections.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once a caller supplies a connection and never cleared, so from then on open and close
	 * leave that connection alone instead of using the pool.
	 */
	private boolean bSetConnection = false;
	/**
	 * Upper-cased in init and written into the SQL in place of the language placeholder.
	 */
	private String strLanguageUser = null;

	private java.sql.PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();

	private java.sql.Connection conndbcenope = null;

	/**
	 * Must run before the plain execute calls, because prepare reads vArguments and the language;
	 * a null strLanguage throws here on toUpperCase.
	 */
	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 * Frees any pooled connection first, while bSetConnection is still false, so it goes back to
	 * the pool before being replaced; a null argument is ignored.
	 */
	public void setConnection( java.sql.Connection conn )
	{
		if( conn != null )
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector( 1 );
		vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
		return vMaxNumberOfRecords;
	}

	/**
	 * Only this one query name is known; the ResultSet sits at index 1 of the first pair built by
	 * executeQuerys, and vResultSet stays null until an execute succeeds.
	 */
	public java.sql.ResultSet getResultSet( String strQueryName )
		throws NameNotFoundException
	{
		if( strQueryName.equals( "CENOPE_QRY_CEI_PAR_TEM_GRU" ) )
			return( ( java.sql.ResultSet )( ( Vector )vResultSet.get( 0 ) ).get( 1 ) );
		else
			throw new NameNotFoundException( 13, strQueryName );
	}

	public boolean execute()
		throws GcqsQuerySystemException
	{
		return( execute( java.sql.ResultSet.TYPE_FORWARD_ONLY ) );
	}

	/**
	 * Closing first releases the previous statement, and with it its result set, and returns the
	 * pooled connection, which prepare then reopens; SQL failures reach the caller as code -1.
	 */
	public boolean execute( int nBrowseMode )
		throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare( nBrowseMode );
			return( executeQuerys() );
		}
		catch( GcqsQuerySystemException ex )
		{
			throw( ex );
		}
		catch( java.sql.SQLException ex )
		{
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}

	public boolean execute( String strMethod, Vector vArgumentsParam )
		throws GcqsQuerySystemException
	{
		return( execute( strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY ) );
	}

	/**
	 * Replaces the stored method name and argument blocks before preparing, so later plain execute
	 * calls reuse these arguments.
	 */
	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode )
		throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare( nBrowseMode );
			return( executeQuerys() );
		}
		catch( GcqsQuerySystemException ex )
		{
			throw( ex );
		}
		catch( java.sql.SQLException ex )
		{
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}

	public Vector getResults()
	{
		return( vResultSet );
	}

	public void closeStatements()
		throws java.sql.SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if( ps0 != null )
				ps0.close();
		}
		catch( java.sql.SQLException sqlex )
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even if close failed, so the next prepare always builds a new statement.
		ps0 = null;
		// closeConnections resets strError, so the statement error is saved here and joined in
		// front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( bError || !bConnOk )
			throw new java.sql.SQLException( strError );
	}

	private void prepare( int nBrowseMode )
		throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is required, matching the single query.
		if( vArguments.size() != 1 )
			throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
		if( !openConnections() )
			throw new java.sql.SQLException( strError );
		// The tree walk starts at every element of type 'ARE' when the bound argument equals 1,
		// and otherwise at the element whose id is the argument. Group rows are then limited to
		// elements of the type named by a global constant that occur in that subtree. COD_UNIDAD
		// and ARV_UNIDAD take different branches depending on whether any row in
		// CENOPE_CEI_PAR_TEM_VAL_MAS refers to the row's ID_PAR_TIP_MAS.
		String sQueryToken0 = "SELECT DISTINCT CCPT.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO,   " +
"\t CCPT.ID_PAR_TEM,   " +
"\t CCPT.ID_PAR_GEN,   " +
"\t (SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPT.ID_PAR_GEN ) AS COD_PAR_GEN,   " +
"\t (SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPT.ID_PAR_GEN ) AS DES_PAR_GEN,   " +
"\t CCPTM.ID_PAR_TIP,   " +
"\t CCPTM.COD_MAS,   " +
"\t(CENBDT_TRASLATE_VIEWID('O73', 'DES', CCPTM.COD_MAS , '" + "LAN_i18N" + "')) AS DES_MAS,\t \t   " +
"\t CCPT.ID_PAR_TIP_MAS,   " +
"\t DECODE(CCPTM.COD_MAS,   " +
"\t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'),   " +
"\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'),   " +
"\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'),\t\t\t   " +
"\t\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_TEM_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPT.ID_PAR_TIP_MAS), 0, 0, 1),   " +
"\t\t\t 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_TEM_VAL_MAS'),   " +
"\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR')   " +
"\t\t\t\t )   " +
"\t ) AS ELE_DECOD,\t   " +
"\t DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_TEM_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPT.ID_PAR_TIP_MAS), 0, 0, 1),   " +
"\t\t 0, DECODE(CCPT.COD_UNIDAD,   " +
"\t\t\t\t NULL, DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPT.ID_PAR_TIP_MAS),   " +
"\t\t\t\t\t \t\t \t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), CCPT.COD_UNIDAD,   " +
"\t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')\t\t\t\t\t\t\t " +
"\t \t\t   " +
"\t\t\t\t\t \t ),   " +
"\t\t\t\t\t CCPT.COD_UNIDAD\t\t   " +
"\t\t\t\t ),   " +
"\t\t\tDECODE(CCPT.COD_UNIDAD,   " +
"\t\t\t\t NULL, NULL,   " +
"\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   " +
"\t\t\t\t )\t\t   " +
"\t\t ) AS COD_UNIDAD,   " +
"\t DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_TEM_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPT.ID_PAR_TIP_MAS), 0, 0, 1),   " +
"\t\t 0, DECODE(CCPT.COD_UNIDAD,   " +
"\t\t\t\t NULL, DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPT.ID_PAR_TIP_MAS),   " +
"\t\t\t\t\t \t\t \t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'),   " +
"\t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')\t\t\t\t\t\t\t " +
"\t \t\t   " +
"\t\t\t\t\t \t ),   " +
"\t\t\t\t\t (SELECT ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = CCPT.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = " + "'LAN_i18N'" + ")) \t\t   " +
"\t\t\t\t ),   " +
"\t\t\tDECODE(CCPT.COD_UNIDAD,   " +
"\t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'),   " +
"\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   " +
"\t\t\t\t )\t\t   " +
"\t\t ) AS ARV_UNIDAD,   " +
"\t CCPT.OPTIMIST_LOCK AS LOCK_PAR_TEM   " +
"FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS   " +
"\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )   " +
"\t ) TGRUPOS,   " +
"\t (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
"\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
"\t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   " +
"\t\t \t\t \t\t\t\t UNION   " +
"\t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)   " +
"\t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE   " +
"\t ) TARBOL,   " +
"\t CENOPE_CEI_PAR_TEM CCPT,   " +
"\t CENOPE_CEI_PAR_TIP_MAS CCPTM   " +
"WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPT.ID_SECUENCIAL_ELEMENTOS   " +
"\t AND CCPT.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS   " +
"\t AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";
		// The language code is placed inside SQL string literals, so single quotes are doubled
		sQueryToken0 = replaceLanguage( sQueryToken0, "LAN_i18N", ( strLanguageUser == null ) ? null : strLanguageUser.replace( "'", "''" ) );
		// Browse mode comes from the caller, while concurrency is always read-only.
		ps0 = conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );
		// In JDBC a max-rows value of 0 means no row limit.
		ps0.setMaxRows( 0 );
	}

	// Replaces every occurrence of aOldPattern in aInput with aNewPattern
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern )
	{
		// An empty pattern returns the input unchanged, since indexOf would otherwise keep
		// matching it at the same index and never advance.
		if( aOldPattern.equals( "" ) )
			return ( aInput );
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Scans left to right without overlap; replacing "LAN_i18N" by "ES" in "x LAN_i18N y
		// LAN_i18N" gives "x ES y ES".
		while( ( idxOld = aInput.indexOf( aOldPattern, startIdx ) ) >= 0 )
		{
			result.append( aInput.substring( startIdx, idxOld ) );
			result.append( aNewPattern );
			startIdx = idxOld + aOldPattern.length();
		}
		// Appends the tail after the last match, or the whole input when nothing matched.
		result.append( aInput.substring( startIdx ) );
		return( result.toString() );
	}

	/**
	 * Takes a connection from the "dbcenope" pool only when none is held and none was supplied;
	 * failure is recorded in strError and signalled by false, which prepare turns into an
	 * SQLException.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if( !bSetConnection )
		{
			try
			{
				if( conndbcenope == null )
					conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_CEI_PAR_TEM_GRU_DATOS_GENERALES" );
			}
			catch( Exception excp )
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return( bOk );
	}

	/**
	 * Returns a pooled connection and leaves a supplied one open; the field is cleared even when
	 * freeing fails, so a later open takes a fresh one.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if( !bSetConnection )
		{
			try
			{
				if( conndbcenope != null )
					refPool.freeConnection( "dbcenope", "CENOPE_MET_CEI_PAR_TEM_GRU_DATOS_GENERALES", conndbcenope );
			}
			catch( Exception excp )
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return( bOk );
	}

	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector( 1 );
			Vector vQueryArgument;
			// The single argument is read as a String, parsed as a double and truncated, so "12.9"
			// binds 12; a non-String or unparsable value surfaces as code -2.
			vQueryArgument = ( Vector )vArguments.get( 0 );
			if( vQueryArgument.size() != 1 )
				throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
			// All three placeholders take the same value, because the two tests against 1 choose
			// between starting from every 'ARE' element and starting from the given id.
			ps0.setLong( 1, ( new Double( ( String )vQueryArgument.get( 0 ) ) ).longValue() );
			ps0.setLong( 2, ( new Double( ( String )vQueryArgument.get( 0 ) ) ).longValue() );
			ps0.setLong( 3, ( new Double( ( String )vQueryArgument.get( 0 ) ) ).longValue() );
			{
				Vector vResultSetQuery = new Vector( 2 );
				vResultSetQuery.add( 0, "CENOPE_QRY_CEI_PAR_TEM_GRU" );
				vResultSetQuery.add( 1, ps0.executeQuery() );
				vResultSetAux.add( 0, vResultSetQuery );
			}
			// vResultSet is replaced only after the query has run, as a vector of [query name,
			// ResultSet] pairs.
			vResultSet = vResultSetAux;
			return( true );
		}
		catch( java.sql.SQLException sqlex )
		{
			throw new GcqsQuerySystemException( -1, sqlex.toString() );
		}
		catch( GcqsQuerySystemException ex )
		{
			throw( ex );
		}
		catch( Exception ex )
		{
			throw new GcqsQuerySystemException( -2, ex.toString() );
		}
	}
}
