/*
 * Runs nine read-only lookup queries as one unit and hands back their result sets by query name.
 * init stores the method name, the upper-cased language and the argument blocks; setConnection may
 * supply a caller-owned connection, otherwise one is taken from the pool under "dbcenope". Each
 * execute call first closes earlier statements and releases any pooled connection through
 * closeStatements. Then prepare opens a connection and prepares all nine statements, and
 * executeQuerys checks each argument block, binds the values and runs the queries into vResultSet.
 * getResultSet and getResults read that Vector, so result sets must be read before the next
 * execute or closeStatements closes their statements.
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
 * Errors reach callers as GcqsQuerySystemException with code 6 for a wrong number of argument
 * blocks, 1 for a block of the wrong size, -1 for SQL failures and -2 for other failures such as
 * an unparsable number.
 */
public class CENOPE_MET_ININ_FILTRO_ADM implements IExecutorMethod 
{
	/**
	 * Shared message buffer: closeStatements, openConnections and closeConnections each reset it
	 * to empty and append one line per failure ending in \r\n; its text becomes the SQLException
	 * message.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Nine argument blocks, one Vector per query in slot order; the count is checked in prepare
	 * and each block's size in executeQuerys.
	 */
	private Vector vArguments = null;
	/**
	 * After a successful execute, holds nine two-element Vectors in query order, each with the
	 * query name at 0 and its ResultSet at 1; null until then.
	 */
	private Vector vResultSet = null;
	/**
	 * True once setConnection has accepted a non-null connection and never reset; from then on the
	 * pool is neither asked for nor given back a connection, so the caller owns it.
	 */
	private boolean bSetConnection = false;
	/**
	 * Bound as the language parameter of every query except ps3.
	 */
	private String strLanguageUser = null;
	/**
	 * One statement per query, ps0 to ps8 matching the slots in vResultSet and in vArguments; each
	 * stays open, with its ResultSet, until closeStatements.
	 */
	private PreparedStatement 	ps0 = null;
	private PreparedStatement 	ps1 = null;
	private PreparedStatement 	ps2 = null;
	private PreparedStatement 	ps3 = null;
	private PreparedStatement 	ps4 = null;
	private PreparedStatement 	ps5 = null;
	private PreparedStatement 	ps6 = null;
	private PreparedStatement 	ps7 = null;
	private PreparedStatement 	ps8 = null;
	private Pool refPool = Pool.getInstance() ;
	/**
	 * Used by all nine statements, either given through setConnection or taken from refPool by
	 * openConnections.
	 */
	private Connection conndbcenope = null;


	/**
	 * strLanguage must be non-null because it is upper-cased here, so "es" is stored as "ES".
	 */
	public void init ( String strMethod , Vector vArgumentValues , long lUserId , String strUserName , long lProfileId , String strLanguage , String strCountry ) 
	{
		strMethodName = strMethod ;    
		strLanguageUser = strLanguage.toUpperCase () ;  
		vArguments = vArgumentValues ;
	}

	/**
	 * A null connection is ignored. Otherwise closeConnections runs first, while bSetConnection is
	 * still false, so a pooled connection already held goes back to the pool before it is
	 * replaced.
	 */
	public void setConnection( Connection conn )
	{
		if ( conn != null )
		{ 
			closeConnections() ;
			conndbcenope = conn ;
			bSetConnection = true ;
        }
	}

	/**
	 * Returns nine zeros, one per query in vResultSet order, matching setMaxRows(0) in prepare,
	 * which JDBC treats as no row limit.
	 */
	public Vector getMaxNumberOfRecords () 
	{
		Vector vMaxNumberOfRecords = new Vector ( 9 );

		vMaxNumberOfRecords.add( 0 , new Integer ( 0 ) );
		vMaxNumberOfRecords.add( 1 , new Integer ( 0 ) );
		vMaxNumberOfRecords.add( 2 , new Integer ( 0 ) );
		vMaxNumberOfRecords.add( 3 , new Integer ( 0 ) );
		vMaxNumberOfRecords.add( 4 , new Integer ( 0 ) );
		vMaxNumberOfRecords.add( 5 , new Integer ( 0 ) );
		vMaxNumberOfRecords.add( 6 , new Integer ( 0 ) );
		vMaxNumberOfRecords.add( 7 , new Integer ( 0 ) );
		vMaxNumberOfRecords.add( 8 , new Integer ( 0 ) );

		return vMaxNumberOfRecords ;
	}

	/**
	 * Maps each query name to its fixed slot in vResultSet and returns that slot's ResultSet;
	 * needs a prior successful execute, as vResultSet is null before. Any other name throws
	 * NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet ( String strQueryName )
            throws NameNotFoundException
	{
		if ( strQueryName.equals( "CENOPE_QRY_ININ_LIST_ESTADO" ) )
				return ( ResultSet ) ( ( Vector ) vResultSet.get( 0 ) ).get( 1 );

		if ( strQueryName.equals( "CENOPE_QRY_ININ_LIST_ORIG" ) )
				return ( ResultSet ) ( ( Vector ) vResultSet.get( 1 ) ).get( 1 );

		if ( strQueryName.equals( "CENOPE_QRY_ININ_LIST_FALL" ) )
				return ( ResultSet ) ( ( Vector ) vResultSet.get( 2 ) ).get( 1 );

		if ( strQueryName.equals( "CENOPE_QRY_ININ_LIST_TIP" ) )
				return ( ResultSet ) ( ( Vector ) vResultSet.get( 3 ) ).get( 1 );

		if ( strQueryName.equals( "CENOPE_QRY_INGE_TIPOS" ) )
				return ( ResultSet ) ( ( Vector ) vResultSet.get( 4 ) ).get( 1 );

		if ( strQueryName.equals( "CENOPE_QRY_ININ_LIST_PTR" ) )
				return ( ResultSet ) ( ( Vector ) vResultSet.get( 5 ) ).get( 1 );

		if ( strQueryName.equals( "CENOPE_QRY_ININ_ADM_PRIORIDADES" ) )
				return ( ResultSet ) ( ( Vector ) vResultSet.get( 6 ) ).get( 1 );

		if ( strQueryName.equals( "CENOPE_QRY_ININ_LIST_AVISO" ) )
				return ( ResultSet ) ( ( Vector ) vResultSet.get( 7 ) ).get( 1 );

		if ( strQueryName.equals( "CENOPE_QRY_GET_FUNCTIONS_BY_ELEMENT" ) )
				return ( ResultSet ) ( ( Vector ) vResultSet.get( 8 ) ).get( 1 );

		throw new NameNotFoundException ( 13L , strQueryName ) ;
	}

	/**
	 * Uses the method name and arguments stored by init or by the last execute that took
	 * arguments.
	 */
	public boolean execute () throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}
	
	/**
	 * nBrowseMode is passed to prepareStatement as the result-set type, for example
	 * ResultSet.TYPE_SCROLL_INSENSITIVE for scrollable results. closeStatements runs first, so
	 * statements and a pooled connection from an earlier run are released, which under JDBC also
	 * closes that run's result sets.
	 */
	public boolean execute ( int nBrowseMode ) throws GcqsQuerySystemException 
	{
		try
		{
			closeStatements();
			prepare( nBrowseMode );
			return executeQuerys ();
		}
		catch ( GcqsQuerySystemException ex )
				{ throw ex; }
		catch ( SQLException ex ) 
				{ throw new GcqsQuerySystemException ( -1L , ex.toString() ) ; }
	}


	public boolean execute ( String strMethod , Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return execute ( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}

	/**
	 * Same as execute(int), but first replaces the stored method name and argument blocks, so
	 * later plain execute calls reuse these new values.
	 */
	public boolean execute ( String strMethod , Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{
		try 
		{
			closeStatements();
			strMethodName = strMethod ;
			vArguments = vArgumentsParam ;
			prepare( nBrowseMode );
			return executeQuerys ();
		}
		catch ( GcqsQuerySystemException ex )
				{ throw ex; }
		catch ( SQLException ex ) 
				{ throw new GcqsQuerySystemException ( -1L , ex.toString() ) ; }
	}

	public Vector getResults () 
	{
		return vResultSet;
	}

	/**
	 * Closes all nine statements, continuing past failures, and sets each field to null even when
	 * close throws, so a later call never retries the same statement. Each failure adds a line
	 * with message, vendor code and SQL state.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String() ;
		boolean bError = false;

		try { if ( ps0 != null ) ps0.close () ; } catch (SQLException sqlex) {strError += ( "Msg=" + sqlex.getMessage()+ ", Error code=" + sqlex.getErrorCode()+ ", State=" + sqlex.getSQLState() +"\r\n" ); bError = true; } finally { ps0 = null; } 
		try { if ( ps1 != null ) ps1.close () ; } catch (SQLException sqlex) {strError += ( "Msg=" + sqlex.getMessage()+ ", Error code=" + sqlex.getErrorCode()+ ", State=" + sqlex.getSQLState() +"\r\n" ); bError = true; } finally { ps1 = null; } 
		try { if ( ps2 != null ) ps2.close () ; } catch (SQLException sqlex) {strError += ( "Msg=" + sqlex.getMessage()+ ", Error code=" + sqlex.getErrorCode()+ ", State=" + sqlex.getSQLState() +"\r\n" ); bError = true; } finally { ps2 = null; } 
		try { if ( ps3 != null ) ps3.close () ; } catch (SQLException sqlex) {strError += ( "Msg=" + sqlex.getMessage()+ ", Error code=" + sqlex.getErrorCode()+ ", State=" + sqlex.getSQLState() +"\r\n" ); bError = true; } finally { ps3 = null; } 
		try { if ( ps4 != null ) ps4.close () ; } catch (SQLException sqlex) {strError += ( "Msg=" + sqlex.getMessage()+ ", Error code=" + sqlex.getErrorCode()+ ", State=" + sqlex.getSQLState() +"\r\n" ); bError = true; } finally { ps4 = null; } 
		try { if ( ps5 != null ) ps5.close () ; } catch (SQLException sqlex) {strError += ( "Msg=" + sqlex.getMessage()+ ", Error code=" + sqlex.getErrorCode()+ ", State=" + sqlex.getSQLState() +"\r\n" ); bError = true; } finally { ps5 = null; } 
		try { if ( ps6 != null ) ps6.close () ; } catch (SQLException sqlex) {strError += ( "Msg=" + sqlex.getMessage()+ ", Error code=" + sqlex.getErrorCode()+ ", State=" + sqlex.getSQLState() +"\r\n" ); bError = true; } finally { ps6 = null; } 
		try { if ( ps7 != null ) ps7.close () ; } catch (SQLException sqlex) {strError += ( "Msg=" + sqlex.getMessage()+ ", Error code=" + sqlex.getErrorCode()+ ", State=" + sqlex.getSQLState() +"\r\n" ); bError = true; } finally { ps7 = null; } 
		try { if ( ps8 != null ) ps8.close () ; } catch (SQLException sqlex) {strError += ( "Msg=" + sqlex.getMessage()+ ", Error code=" + sqlex.getErrorCode()+ ", State=" + sqlex.getSQLState() +"\r\n" ); bError = true; } finally { ps8 = null; } 
			// The connection is released even when a statement failed to close; either failure ends
			// in one SQLException.
			String strStmtError = strError;
			boolean bConnOk = closeConnections ();
			// closeConnections resets strError, so the statement messages saved above are put back
			// in front of any connection message.
			strError = strStmtError + strError;
			if ( ( !bError ) && ( bConnOk ) ) 
				return ;
			else
				throw new SQLException ( strError );
	}

	/**
	 * Needs exactly nine argument blocks (code 6 otherwise) and a connection. Each 'LAN_i18N'
	 * literal becomes a ? placeholder bound to strLanguageUser, so the language travels as a bind
	 * value rather than as SQL text. Nothing is executed here.
	 */
	private void prepare( int nBrowseMode )
                throws SQLException, GcqsQuerySystemException
	{
		//Strings QUERY Declaration
		String sQueryToken0 = null;
		String sQueryToken1 = null;
		String sQueryToken2 = null;
		String sQueryToken3 = null;
		String sQueryToken4 = null;
		String sQueryToken5 = null;
		String sQueryToken6 = null;
		String sQueryToken7 = null;
		String sQueryToken8 = null;

		//Check arguments according to number of queries
		if ( vArguments.size() != 9 )
			throw new GcqsQuerySystemException ( 6L , "Arguments blocks and number queries do not match" );

		// Fails only when the pool cannot supply a connection; strError then holds the pool's
		// message.
		if ( !openConnections () )
			 throw new SQLException( strError );



		// In every query using it, the language placeholder comes first, which is why setString
		// always uses index 1.
		sQueryToken0 = "SELECT DISTINCT ID_ININ_ESTADO AS \"CODIGO\","
		+ "   "
		+ " CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N') AS  \"DESCRIPCION\" " 
		+ "    FROM CENOPE_ININ_ESTADOS";

	// REEMPLAZO DDL - LENGUAJES      
		sQueryToken0 = replaceLanguage(
				sQueryToken0  , 
				"'LAN_i18N'" , 
				"?" );
        
		ps0 = conndbcenope.prepareStatement ( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		// Zero means no row limit, matching getMaxNumberOfRecords.
		ps0.setMaxRows ( 0 );
		ps0.setString ( 1, strLanguageUser );

// Numeric codes sort by value: TRANSLATE drops digits, signs and dots, so a code made only of
// those leaves an empty string, which Oracle treats as NULL and DECODE matches to ''. Such codes
// become zero-padded ten-digit text, so '2' sorts before '10', while a code like 'AB' sorts by its
// own text.
sQueryToken1 = "SELECT DISTINCT COD AS CODIGO, DES AS DESCRIPCION, COD_ALTER AS IND_ALTA_MOD " 
		+ " FROM CENBDT_TABLA   WHERE IDTAB = 'O1G' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') "
		+	" ORDER BY DECODE(LENGTH(TRANSLATE(TRIM(COD),' +-.0123456789',' ')),'',TO_CHAR(TO_NUMBER(COD),'0999999999'),COD)"; 

// REEMPLAZO DDL - LENGUAJES      
        sQueryToken1 = replaceLanguage(
				sQueryToken1  , 
				"'LAN_i18N'" , 
				"?" );
        
        ps1 = conndbcenope.prepareStatement ( sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps1.setMaxRows ( 0 );
		ps1.setString ( 1, strLanguageUser );

// Rows whose COD_IDIOMA is NULL apply to every language and come back together with the rows in
// the user's language.
sQueryToken2 = "SELECT COD AS \"CODIGO\" ," 
		+ "   DES AS \"DESCRIPCION\""
		+ "   FROM CENBDT_TABLA WHERE IDTAB = 'O1E' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') "
		+ " ORDER BY DES" ; 


// REEMPLAZO DDL - LENGUAJES      
        sQueryToken2 = replaceLanguage(
				sQueryToken2  , 
				"'LAN_i18N'" , 
				"?" );
        
        ps2 = conndbcenope.prepareStatement ( sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps2.setMaxRows ( 0 );
		ps2.setString ( 1, strLanguageUser );

// Same numeric-first ordering as the ps1 query, applied to COD_TIPOS.
sQueryToken3 = "SELECT DISTINCT COD_TIPOS AS \"CODIGO\" ,  " 
		+ "  DES_CORT_TIPOS AS \"DESCRIPCION\""
		+ "   FROM CENBDT_V_ININ_TIPOS "
		+ "   ORDER BY DECODE(LENGTH(TRANSLATE(TRIM(COD_TIPOS),' +-.0123456789',' ')),'',"
        + "TO_CHAR(TO_NUMBER(COD_TIPOS),'0999999999'),COD_TIPOS)"; 

// REEMPLAZO DDL - LENGUAJES      
        sQueryToken3 = replaceLanguage(
				sQueryToken3  , 
				"LAN_i18N" , 
				strLanguageUser );
        
        // This query has no placeholders, so nothing is bound on ps3.
        ps3 = conndbcenope.prepareStatement ( sQueryToken3, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps3.setMaxRows ( 0 );

// Same language rule as the ps2 query, with no ORDER BY.
sQueryToken4 = "SELECT COD AS CODIGO, " 
		+ " DES AS DESCRIPCION "
		+ "FROM CENBDT_TABLA "
		+ "WHERE IDTAB = 'O1L'  "
		+ "AND (COD_IDIOMA = 'LAN_i18N'  OR COD_IDIOMA IS NULL)"; 

// REEMPLAZO DDL - LENGUAJES      
        sQueryToken4 = replaceLanguage(
				sQueryToken4  , 
				"'LAN_i18N'" , 
				"?" );
        
        ps4 = conndbcenope.prepareStatement ( sQueryToken4, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps4.setMaxRows ( 0 );
		ps4.setString ( 1, strLanguageUser );

sQueryToken5 = "SELECT COD AS CODIGO, DES AS DESCRIPCION "  
		+ "  FROM CENBDT_TABLA   WHERE IDTAB = 'O37' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') "
		+ " ORDER BY COD"; 

// REEMPLAZO DDL - LENGUAJES      
        sQueryToken5 = replaceLanguage(
				sQueryToken5  , 
				"'LAN_i18N'" , 
				"?" );
        
        ps5 = conndbcenope.prepareStatement ( sQueryToken5, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps5.setMaxRows ( 0 );
		ps5.setString ( 1, strLanguageUser );

sQueryToken6 = "SELECT COD AS COD_PRIORIDAD , "  
		+ "  DES AS DES_PRIORIDAD" 
		+ "  FROM CENBDT_TABLA WHERE IDTAB = 'O36' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')"; 

// REEMPLAZO DDL - LENGUAJES      
        sQueryToken6 = replaceLanguage(
				sQueryToken6  , 
				"'LAN_i18N'" , 
				"?" );
        
        ps6 = conndbcenope.prepareStatement ( sQueryToken6, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps6.setMaxRows ( 0 );
		ps6.setString ( 1, strLanguageUser );

sQueryToken7 = "SELECT COD AS CODIGO, "  
		+ "               DES AS DESCRIPCION" 
		+ "  FROM CENBDT_TABLA "
		+ " WHERE IDTAB = 'O38' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') "
		+ " ORDER BY COD DESC"; 

// REEMPLAZO DDL - LENGUAJES      
        sQueryToken7 = replaceLanguage(
				sQueryToken7  , 
				"'LAN_i18N'" , 
				"?" );
        
        ps7 = conndbcenope.prepareStatement ( sQueryToken7, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps7.setMaxRows ( 0 );
		ps7.setString ( 1, strLanguageUser );

// Placeholders in order: 1 language, 2 to 4 a start value tested against 1, 5 the NUM_NIVEL limit,
// 6 the element type, 7 the COD_CLAVE. The tree walk starts from every 'ARE' element when the
// start value is 1, or from the single element with that id otherwise, and descends to rows whose
// COD_FUNCIONAL_PADRE equals the parent's COD_FUNCIONAL.
sQueryToken8 = "SELECT DISTINCT"  
		+ "   \t CENBDE_VALOR_CARAC_TIPO_MULT.VALOR_CARACTERISTICA AS CODIGO,"
		+ "   \tCENBDT_TRASLATE_VIEWID('O58', 'DES', CENBDE_VALOR_CARAC_TIPO_MULT.VALOR_CARACTERISTICA , 'LAN_i18N') as DESCRIPCION "
		+ "  FROM"
		+ "   \tCENBDE_VALOR_CARAC_TIPO,"
		+ "   \tCENBDE_VALOR_CARAC_TIPO_MULT,"
		+ "\t   \tCENBDT_REF_COD_PARAM,"
		+ "   \t(SELECT NOM_FUNCIONAL,ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO, COD_TIPO_ELEMENTO"
		+ "   \t\t\tFROM CENBDE_V_ELEMENTOS"
		+ "\t\t\t"
		+ "   \t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS IN"
		+ " ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1"
		+ "   \t\t \t \t\t\t\t\t\t \t"
		+ " UNION"
		+ "   \t\t\t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 )"
		+ "\t\t\t"
		+ "   \t\t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE"
		+ "   \t\t\tAND NUM_NIVEL <= ? ) ELEMENTOS"
		+ "   WHERE "
		+ "\t\t"
		+ "   \t ELEMENTOS.COD_TIPO_ELEMENTO = ?"
		+ "   \t AND ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO"
		+ "   \t AND CENBDE_VALOR_CARAC_TIPO.ID_VALOR_CARAC_TIPO = CENBDE_VALOR_CARAC_TIPO_MULT.ID_VALOR_CARAC_TIPO"
		+ "   \t AND CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = CENBDT_REF_COD_PARAM.CODIGO"
		+ "   \t AND CENBDT_REF_COD_PARAM.COD_CLAVE = ?";

// REEMPLAZO DDL - LENGUAJES      
        sQueryToken8 = replaceLanguage(
				sQueryToken8  , 
				"'LAN_i18N'" , 
				"?" );
        
        ps8 = conndbcenope.prepareStatement ( sQueryToken8, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps8.setMaxRows ( 0 );
		// Only the language is bound here; executeQuerys binds the other six values on each run.
		ps8.setString ( 1, strLanguageUser );

	}

	/**
	* Substitutes aOldPattern with aNewPattern
	*/
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) 
	{
		// An empty pattern would match at startIdx without advancing it, looping forever, so the
		// input is returned unchanged.
		if ( aOldPattern.equals("") ) 
			return aInput;
		
		StringBuffer result = new StringBuffer();

		int startIdx = 0;
		int idxOld = 0;

		// Each match copies the text before it and the replacement, then resumes just past the
		// match; a 10-character pattern found at index 2 moves startIdx to 12.
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) 
		{
			// Gets from the beginning to pattern's first occurrence
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			// Moves index up to the next starting point
			startIdx = idxOld + aOldPattern.length();
		}

		// Adds the last part
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	/**
	 * Does nothing when the caller set a connection or one is already held; otherwise asks the
	 * pool for a "dbcenope" connection and, on any exception, records it in strError and returns
	 * false.
	 */
	private boolean openConnections () 
	{
		boolean bOk = true ;

		strError = new String() ;

		if ( !bSetConnection )
		{
			try { if ( conndbcenope == null ) conndbcenope = refPool.getConnection( "dbcenope" , "CENOPE_MET_ININ_FILTRO_ADM" ) ; } catch (Exception excp) {  strError += ( "Msg=" + excp.getMessage() +"\r\n" ); bOk = false; }
		}

		return bOk ;
	}

	/**
	 * Gives a pooled connection back and nulls the field even when freeing fails; a caller-set
	 * connection is left open and kept.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true ;

		strError = new String() ;

		if ( !bSetConnection )
		{
			try { if ( conndbcenope != null ) refPool.freeConnection ( "dbcenope" , "CENOPE_MET_ININ_FILTRO_ADM" , conndbcenope ) ; }  catch (Exception excp) {  strError += ( "Msg=" + excp.getMessage() +"\r\n" ); bOk = false; } finally { conndbcenope = null; } 
		}

		return bOk ;
	}
	/**
	 * Blocks 0 to 7 must be empty and block 8 must hold exactly four Strings, else code 1. Queries
	 * run in slot order, and vResultSet is replaced only after all nine succeed, so a failure part
	 * way leaves the earlier value in place.
	 */
	private boolean executeQuerys () throws GcqsQuerySystemException
	{
		try 
        { 
			Vector  vResultSetAux    	= new Vector ( 9 );
			Vector  vResultSetQuery 	= null ;
    		Vector  vQueryArgument0  	= ( Vector ) vArguments.get( 0 ) ;
		    if (vQueryArgument0.size() != 0 )
    		    throw new GcqsQuerySystemException ( 1L , "Invalid number of arguments" );	


	        vResultSetQuery = new Vector( 2 );

    		    vResultSetQuery.add( 0 , "CENOPE_QRY_ININ_LIST_ESTADO" );

	            vResultSetQuery.add( 1 , ps0.executeQuery() );

			vResultSetAux.add( 0, vResultSetQuery );


			Vector  vQueryArgument1  	= ( Vector ) vArguments.get( 1 ) ;
    		if (vQueryArgument1.size() != 0 )
		            throw new GcqsQuerySystemException ( 1L , "Invalid number of arguments" );	


	        vResultSetQuery = new Vector( 2 );

			        vResultSetQuery.add( 0 , "CENOPE_QRY_ININ_LIST_ORIG" );

	            vResultSetQuery.add( 1 , ps1.executeQuery() );

			vResultSetAux.add( 1, vResultSetQuery );


			Vector  vQueryArgument2  	= ( Vector ) vArguments.get( 2 ) ;
	        if (vQueryArgument2.size() != 0 )
       	            throw new GcqsQuerySystemException ( 1L , "Invalid number of arguments" );	


	        vResultSetQuery = new Vector( 2 );

			        vResultSetQuery.add( 0 , "CENOPE_QRY_ININ_LIST_FALL" );

	            vResultSetQuery.add( 1 , ps2.executeQuery() );

			vResultSetAux.add( 2, vResultSetQuery );


			Vector  vQueryArgument3  	= ( Vector ) vArguments.get( 3 ) ;
	        if (vQueryArgument3.size() != 0 )
       	            throw new GcqsQuerySystemException ( 1L , "Invalid number of arguments" );	


	        vResultSetQuery = new Vector( 2 );

			        vResultSetQuery.add( 0 , "CENOPE_QRY_ININ_LIST_TIP" );

	            vResultSetQuery.add( 1 , ps3.executeQuery() );

			vResultSetAux.add( 3, vResultSetQuery );


			Vector  vQueryArgument4  	= ( Vector ) vArguments.get( 4 ) ;
	        if (vQueryArgument4.size() != 0 )
       	            throw new GcqsQuerySystemException ( 1L , "Invalid number of arguments" );	


	        vResultSetQuery = new Vector( 2 );

			        vResultSetQuery.add( 0 , "CENOPE_QRY_INGE_TIPOS" );

	            vResultSetQuery.add( 1 , ps4.executeQuery() );

			vResultSetAux.add( 4, vResultSetQuery );


			Vector  vQueryArgument5  	= ( Vector ) vArguments.get( 5 ) ;
	        if (vQueryArgument5.size() != 0 )
       	            throw new GcqsQuerySystemException ( 1L , "Invalid number of arguments" );	


	        vResultSetQuery = new Vector( 2 );

			        vResultSetQuery.add( 0 , "CENOPE_QRY_ININ_LIST_PTR" );

	            vResultSetQuery.add( 1 , ps5.executeQuery() );

			vResultSetAux.add( 5, vResultSetQuery );


			Vector  vQueryArgument6  	= ( Vector ) vArguments.get( 6 ) ;
	        if (vQueryArgument6.size() != 0 )
       	            throw new GcqsQuerySystemException ( 1L , "Invalid number of arguments" );	


	        vResultSetQuery = new Vector( 2 );

			        vResultSetQuery.add( 0 , "CENOPE_QRY_ININ_ADM_PRIORIDADES" );

	            vResultSetQuery.add( 1 , ps6.executeQuery() );

			vResultSetAux.add( 6, vResultSetQuery );


			Vector  vQueryArgument7  	= ( Vector ) vArguments.get( 7 ) ;
	        if (vQueryArgument7.size() != 0 )
       	            throw new GcqsQuerySystemException ( 1L , "Invalid number of arguments" );	


	        vResultSetQuery = new Vector( 2 );

			        vResultSetQuery.add( 0 , "CENOPE_QRY_ININ_LIST_AVISO" );

	            vResultSetQuery.add( 1 , ps7.executeQuery() );

			vResultSetAux.add( 7, vResultSetQuery );


			Vector  vQueryArgument8  	= ( Vector ) vArguments.get( 8 ) ;
	        if (vQueryArgument8.size() != 4 )
       	            throw new GcqsQuerySystemException ( 1L , "Invalid number of arguments" );	

				// The first value fills placeholders 2 to 4: "1" starts the walk from every 'ARE'
				// element, and any other value is used as the start element id. Values are parsed
				// as Double and truncated, so "1.0" counts as 1 and "12.7" gives 12; a null,
				// non-String or non-numeric value fails with code -2.
				ps8.setLong(2, new Double((String)vQueryArgument8.get( 0 )).longValue());		
				ps8.setLong(3, new Double((String)vQueryArgument8.get( 0 )).longValue());		
				ps8.setLong(4, new Double((String)vQueryArgument8.get( 0 )).longValue());		
				// The second value is the NUM_NIVEL limit, the third the element type bound as
				// text, the fourth the COD_CLAVE.
				ps8.setLong(5, new Double((String)vQueryArgument8.get( 1 )).longValue());		
				ps8.setString(6, (String)vQueryArgument8.get( 2 ));		
				ps8.setLong(7, new Double((String)vQueryArgument8.get( 3 )).longValue());		

	        vResultSetQuery = new Vector( 2 );

			        vResultSetQuery.add( 0 , "CENOPE_QRY_GET_FUNCTIONS_BY_ELEMENT" );

	            vResultSetQuery.add( 1 , ps8.executeQuery() );

			vResultSetAux.add( 8, vResultSetQuery );


			// Set only here, after every query has run.
			vResultSet = vResultSetAux;

			return true ;
		}
        catch ( SQLException sqlex ) { throw new GcqsQuerySystemException ( -1L , sqlex.toString() ) ; } 
        catch ( GcqsQuerySystemException ex ) { throw ex; } 
        catch ( Exception ex ) { throw new GcqsQuerySystemException ( -2L , ex.toString() ) ; } 
	}
}
