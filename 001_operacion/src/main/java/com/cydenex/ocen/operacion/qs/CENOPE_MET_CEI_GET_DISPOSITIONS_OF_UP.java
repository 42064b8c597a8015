package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Runs the single query CENOPE_QRY_CEI_GET_DISPOSITIONS_OF_UP. Results are a Vector with one
 * block, and each block is a Vector holding the query name and then its ResultSet.
 */
public class CENOPE_MET_CEI_GET_DISPOSITIONS_OF_UP implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;


	/**
	 * Once true it is never reset, so for the rest of this object's life the connection is neither
	 * taken from nor returned to the pool.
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
		// One entry per query block; this class has one query.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	* Returns the ResultSet of the named query.
	*/
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		// A null name throws NullPointerException. So does calling this before any execution has
		// succeeded, because vResultSet is still null then.
		if( strQueryName.equals("CENOPE_QRY_CEI_GET_DISPOSITIONS_OF_UP") )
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
		// nResultSetType is passed to prepareStatement as the ResultSet type. The default 1003
		// used by the shorter overloads is the JDBC value of ResultSet.TYPE_FORWARD_ONLY.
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
			// SQL errors from prepare use code -1, the same code executeQuerys uses.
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
		// Closing the statement also closes the ResultSet held in getResults(), so results must be
		// read before this call.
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
		// Cleared even when close failed, so a later call will not try to close the same statement
		// again.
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
	* @param nBrowseMode ResultSet type used to create the statement.
	*/
	private void prepare( int nBrowseMode )
		throws SQLException, GcqsQuerySystemException
	{
		// Only one argument block is accepted because the method runs one query. Any other count
		// fails with code 6 before a connection is opened.
		if( vArguments.size () != 1 )
			throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );

		// Uses the already assigned conndbcenope connection or takes one from the pool.
		if( !openConnections() )
			throw new SQLException( strError );

			// Creates the ps object.
			ps = conndbcenope.prepareStatement( "select   \tdisp.ID_SEC_DISPOSITION,   \tdisp_elem.id_secuencial_elementos,   \tdisp_elem.MODALITY,   \tdisp.DISP_PRIORITY   from   \tcenope_disposition disp,   \tcenope_disposition_elem disp_elem,   \t(SELECT   \t \t\tID_SECUENCIAL_ELEMENTOS   \t FROM   \t \t \tCENBDE_VALOR_CARAC_TIPO CARAC,   \t\t\tCENBDE_ELEMENTOS ELE\t\t\t   \t WHERE   \t \t ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_UP')   \t\t AND VALOR_CARACTERISTICA = ?   \t\t AND CARAC.ID_SECUENCIAL_INVENTARIO = ELE.ID_SECUENCIAL_INVENTARIO) GRUPOS   where   \t disp.ID_SEC_DISPOSITION = disp_elem.ID_SEC_DISPOSITION   \t and disp_elem.ID_SECUENCIAL_ELEMENTOS = GRUPOS.ID_SECUENCIAL_ELEMENTOS   \t and ((disp.FECHA_DFV is null) or (disp.FECHA_DFV > ? ))   \t and ((disp.FECHA_DIV is null) or (disp.FECHA_DIV < ? ))", nBrowseMode, ResultSet.CONCUR_READ_ONLY );

			// No limit on the number of rows returned.
			ps.setMaxRows( 0 );
	}

	//-------------------------------------------------------------------------
	/**
	* Takes the conndbcenope JDBC connection from the pool.
	*
	* @return      boolean; true if the connection is available, false if an Exception occurred.
	*/
	private boolean openConnections()
	{
		// strError is reset on every call, so it holds only the message of this attempt.
		boolean bOk = true;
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
					conndbcenope = refPool.getConnection( "dbcenope" , "CENOPE_MET_CEI_GET_DISPOSITIONS_OF_UP" );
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
					refPool.freeConnection( "dbcenope", "CENOPE_MET_CEI_GET_DISPOSITIONS_OF_UP", conndbcenope );
				}
			}
			catch( Exception excp )
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next openConnections takes a new connection
			// instead of reusing this one.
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
		// Binding must follow the three placeholders in order. Argument 0 is the characteristic
		// value, argument 1 is the date compared with FECHA_DFV, and argument 2 is the date
		// compared with FECHA_DIV. A row whose FECHA_DFV or FECHA_DIV is null always passes that
		// test.
		try
		{
			// Vector that will contain the result blocks.
			Vector vResultSetAux = new Vector( 1 );

			// Arguments of the query.
			Vector vQueryArgument = (Vector)vArguments.get( 0 );

			// Checks the expected number of arguments.
			if( vQueryArgument.size() != 3 )
				throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );

				// Any non-SQL exception ends as code -2 below, for example a ClassCastException
				// from a non-String argument.
				ps.setString( 1, (String)vQueryArgument.get(0) );

			// Converts the date argument to a Timestamp.

			ps.setTimestamp( 2, new Timestamp( DateConverse.stringLargerToDate( (String)vQueryArgument.get(1) ).getTime() ) );

			// Converts the date argument to a Timestamp.

			ps.setTimestamp( 3, new Timestamp( DateConverse.stringLargerToDate( (String)vQueryArgument.get(2) ).getTime() ) );
			// The name goes first and the ResultSet second, because getResultSet reads index 1 of
			// block 0.
			Vector vResultSetQuery = new Vector( 2 );
			vResultSetQuery.add( 0, "CENOPE_QRY_CEI_GET_DISPOSITIONS_OF_UP" );
			vResultSetQuery.add( 1, ps.executeQuery() );
			vResultSetAux.add( 0, vResultSetQuery );

			// Stores the results for the accessor methods.
			vResultSet = vResultSetAux;

			// vResultSet is replaced only after the query has run, so a failed execution leaves
			// the previous results in place.
			return true;
		}
		catch( SQLException sqlex )
		{
			throw new GcqsQuerySystemException( -1, sqlex.toString()  );
		}
		catch( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch( Exception ex )
		{
			throw new GcqsQuerySystemException( -2, ex.toString() );
		}
	}
}
