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
 * Runs CENOPE_QRY_CEI_GET_ELEMENTS_UNDER_NODE. Its IN list grows with the number of element types
 * passed, so prepare builds the statement text and binds every value, and executeQuerys only runs
 * it.
 */
public class CENOPE_MET_CEI_GET_ELEMENTS_UNDER_NODE implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;


	/**
	 * Once true it is never reset, so the connection is neither taken from nor returned to the
	 * pool after setConnection.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps = null;
	
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	/**
	* Initializes the IExecutorMethod object.
	*
	* @param       strMethod name of the method to execute.
	* @param       vArgumentValues Vector of argument blocks, one Vector per query.
	* @param       lUserId external argument, not used in the execution of the method.
	* @param       strUserName external argument, not used in the execution of the method.
	* @param       lProfileId external argument, not used in the execution of the method.
	* @param       strLanguage external argument, not used in the execution of the method.
	* @param       strCountry external argument, not used in the execution of the method.
	*/
	public void init(
		String 		strMethod,
		Vector 		vArgumentValues,
		long		lUserId,
		String 		strUserName,
		long 		lProfileId,
		String 		strLanguage,
		String		strCountry
	) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	* Uses the given external connection instead of one taken from the pool.
	*/
	public void setConnection( Connection conn )
	{
		// Ignores a null connection argument.
		if( conn != null )
		{
			// Releases any connection taken from the pool before.
			closeConnections();

			// Replaces the conndbcenope attribute.
			conndbcenope = conn;
			// The caller keeps ownership of conn, and closeConnections will not free it.
			bSetConnection = true;
		}
	}

	/**
	* Obtains the vector of maximum numbers of records that the result sets can return; a
	* value of 0 means that no restriction is applied.
	*
	* @return               Vector; 0
	*/
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	* Returns the ResultSet of the named query.
	*/
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		// A null name, or a call before any successful execution (vResultSet still null), throws
		// NullPointerException.
		if( strQueryName.equals("CENOPE_QRY_CEI_GET_ELEMENTS_UNDER_NODE") )
		{
		    // Returns the ResultSet stored in the first query block.
		    return (ResultSet)( (Vector)vResultSet.get(0) ) .get(1);
		}

		// Named Query not found on the set of QuerySets for the Method.
		throw new NameNotFoundException( 13, strQueryName );
	}

	/**
	*
	* Precondición: el método init() fue llamado en invocaciones anteriores con las
	*				metadatas correctas.
	*/
	public boolean execute() throws GcqsQuerySystemException
	{
		// Calls execute with the default mode.
		return(  execute( ResultSet.TYPE_FORWARD_ONLY )  );
	}

	//-------------------------------------------------------------------------
	/**
	* @see IExecutorMethod
	*/
	public boolean execute( int nResultSetType ) throws 	GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// Prepares everything used in this execution.
			prepare( nResultSetType );
			// Execute the querys
			return( executeQuerys() );
		}
		catch( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch( SQLException ex )
		{
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}

	//-------------------------------------------------------------------------
	/**
	*
	* Precondition: the method init() was called in prior calls with the
	*				correct metadata.
	*/
	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		// Calls the overloaded method with the default mode.
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}

	//-------------------------------------------------------------------------
	/**
	*
	* Precondition: the method init() was called in prior calls with the
	*				correct metadata.
	*/
	public boolean execute( String strMethod, Vector vArgumentsParam, int nResultSetType ) throws GcqsQuerySystemException
	{
		try
		{
			// Frees the previous statement, in case it was not freed before.
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			// Prepares everything used in this execution.
			prepare( nResultSetType );
			// Execute the querys
			return( executeQuerys() );
		}
		catch( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch( SQLException ex )
		{
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}

	//-------------------------------------------------------------------------
	/**
	*
	* Returns the result blocks of the last execution.
	*/
	public Vector getResults()
	{
		return(vResultSet);
	}

	//-------------------------------------------------------------------------
	/**
	*
	* Closes the prepared statement and releases the pooled connection.
	*/
	public void closeStatements() throws SQLException {
		// Closing the statement also closes the ResultSet returned by getResults, so results must
		// be read first.
		strError = new String();
		boolean bError = false;

		try
		{

			if( ps != null )
			{
				ps.close();
			}
		}
		catch( SQLException sqlex )
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" +  sqlex.getSQLState() + "\r\n";
			bError = true;

		}
		// Cleared even when close failed, so the same statement is never closed twice.
		ps = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( bError || !bConnOk )
			throw new SQLException( strError );
	}

	//-------------------------------------------------------------------------
	/**
	*
	* @param nBrowseMode requested ResultSet type, used for the statement.
	*/
	private void prepare( int nBrowseMode )
		throws SQLException, GcqsQuerySystemException
	{
		// Only one argument block is accepted because there is one query. This is checked before a
		// connection is taken.
		if( vArguments.size () != 1 )
			throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );

		// Uses the already assigned conndbcenope connection or takes one from the pool.
		if( !openConnections() )
			throw new SQLException( strError );

		// Gets the arguments of query 'CENOPE_QRY_CEI_GET_ELEMENTS_UNDER_NODE'.
		Vector vQueryArgument = (Vector)vArguments.get( 0 );

		// Checks the expected number of arguments.
		if( vQueryArgument.size () != 4 )
			throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );

			// Builds the statement with one placeholder per array element.
		boolean bArrayExpected = false;
		// bArrayExpected records which cast failed. It is true only around the String[] cast of
		// argument 0, which gives code 11, and false for the String arguments 1 to 3, which give
		// code 12.
		try
		{
			// Gets argument 0, String[].
			bArrayExpected = true;
			String[] astrTipos = (String[])vQueryArgument.get( 0 );
			// An empty array would produce "IN ( )", which is rejected by the SQL parser, so it
			// fails here with code 19. A null array gets past the cast and throws
			// NullPointerException here, which the ClassCastException handler does not catch.
			if( astrTipos.length == 0 )
				throw new GcqsQuerySystemException( 19, "Empty arrays not allowed" );
			bArrayExpected = false;

			// Gets arguments 1 to 3, String.
			String strNivel = (String)vQueryArgument.get( 1 );
			String strArbol = (String)vQueryArgument.get( 2 );
			String strElemento = (String)vQueryArgument.get( 3 );

			// One placeholder per type code; for three types the list is "?, ?, ?".
			StringBuffer sbPlaceholders = new StringBuffer( "?" );
			for( int i = 1; i < astrTipos.length; i++ )
			{
				sbPlaceholders.append( ", ?" );
			}

			// Creates the ps object.
			ps = conndbcenope.prepareStatement( "SELECT    TELEMENTOS.ID_SECUENCIAL_ELEMENTOS,    TELEMENTOS.COD_FUNCIONAL,    TELEMENTOS.NOM_FUNCIONAL   FROM    (SELECT ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NOM_FUNCIONAL    FROM CENBDE_ELEMENTOS    WHERE COD_TIPO_ELEMENTO IN (" + sbPlaceholders.toString() + " ) AND NUM_NIVEL <= ?    ) TELEMENTOS,    (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM    WHERE ID_ARBOL = ?    START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   \t \t\t \t\t\t\t UNION   \t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)    CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE    ) TARBOL   WHERE    TARBOL.ID_ELEMENTO = TELEMENTOS.ID_SECUENCIAL_ELEMENTOS   ORDER BY    TELEMENTOS.NOM_FUNCIONAL", nBrowseMode, ResultSet.CONCUR_READ_ONLY );

			// Placeholder order is the type codes, then the NUM_NIVEL limit, then the tree id,
			// then the element three times for "? = 1", TO_NUMBER(?) and "? <> 1". With two types
			// that gives indexes 1-2 for types, 3 for level, 4 for tree and 5-7 for the element,
			// n+5 in all. An element value of 1 starts the tree walk from every element of type
			// 'ARE'; any other value starts from that single element.
			int nIndex = 1;
			// Sets argument 0, String[].
			for( int i = 0; i < astrTipos.length; i++ )
			{
				ps.setString( nIndex++, astrTipos[i] );
			}
			// Sets argument 1, String.
			ps.setString( nIndex++, strNivel );
			// Sets argument 2, String.
			ps.setString( nIndex++, strArbol );
			// Sets argument 3, String.
			ps.setString( nIndex++, strElemento );
			// Sets argument 4 with the value of argument 3.
			ps.setString( nIndex++, strElemento );
			// Sets argument 5 with the value of argument 3.
			ps.setString( nIndex++, strElemento );

			// No limit on the number of rows returned.
			ps.setMaxRows( 0 );
		}
		catch( ClassCastException ex )
		{
			throw new GcqsQuerySystemException( ( bArrayExpected ? 11 : 12 ), ( bArrayExpected ? "An array value" : "A primitive value" ) + " was expected" );
		}

	}

	//-------------------------------------------------------------------------
	/**
	* Takes the conndbcenope JDBC connection from the pool.
	*
	* @return      boolean; true if the connection is available, false if an Exception occurred.
	*/
	private boolean openConnections()
	{
		boolean bOk = true;
		// strError is reset on every call, so it holds only this attempt's message.
		strError = new String();

		// An externally set connection is used as it is.
		if( !bSetConnection )
		{
			try
			{
				// Reuses conndbcenope if it is already open.
				if( conndbcenope == null )
				{
					// Takes a connection from the pool.
					conndbcenope = refPool.getConnection( "dbcenope" , "CENOPE_MET_CEI_GET_ELEMENTS_UNDER_NODE" );
				}
			}
			catch( Exception excp )
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		} // bSetConnection

		return( bOk );
	} // openConnections

	//-------------------------------------------------------------------------
	/**
	* Returns the conndbcenope JDBC connection to the pool.
	*
	* @return      boolean; true if the connection was released, false if an Exception occurred.
	*/
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		// An externally set connection is not released.
		if( !bSetConnection )
		{
			try
			{
				// Returns conndbcenope to the pool and sets it to null.
				if( conndbcenope != null )
				{
					refPool.freeConnection( "dbcenope", "CENOPE_MET_CEI_GET_ELEMENTS_UNDER_NODE", conndbcenope );
				}
			}
			catch( Exception excp )
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next openConnections takes a new connection.
			conndbcenope  = null;
		}
		return( bOk );
	}

	//-------------------------------------------------------------------------
	/**
	*
	* Precondition: prepare() was called successfully before.
	*/
	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			// Vectors that will contain the result blocks.
			Vector vResultSetAux = new Vector( 1 );
			// Nothing is bound here, because prepare has already set every parameter.
			Vector vResultSetQuery = new Vector( 2 );
			vResultSetQuery.add( 0, "CENOPE_QRY_CEI_GET_ELEMENTS_UNDER_NODE" );
			vResultSetQuery.add( 1, ps.executeQuery() );
			vResultSetAux.add( 0, vResultSetQuery );

			// Stores the results for the accessor methods.
			vResultSet = vResultSetAux;

			// vResultSet changes only after the query ran, so a failure keeps the previous
			// results.
			return true;
		}
		catch( SQLException sqlex )
		{
			throw new GcqsQuerySystemException( -1, sqlex.toString()  );
		}
		catch( Exception ex )
		{
			// Any non-SQL exception raised while running is reported with code -2.
			throw new GcqsQuerySystemException( -2, ex.toString() );
		}
	}
}
