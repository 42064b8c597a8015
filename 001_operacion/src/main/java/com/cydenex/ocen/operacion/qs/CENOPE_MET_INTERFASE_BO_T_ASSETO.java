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
 * Runs one fixed query with no bind parameters on the dbcenope pool and exposes its result under
 * the name CENOPE_QRY_INTERFASE_BO_T_ASSETO. Each row is one tab-separated text column.
 */
public class CENOPE_MET_INTERFASE_BO_T_ASSETO	implements IExecutorMethod
{

	private String strError				= null			;
	private String strMethodName		= null			;
	private Vector vArguments			= null			;
	private Vector vResultSet			= null			;
	private boolean bSetConnection		= false			;
	private PreparedStatement psQuery	= null			;
	private Pool refPool				= Pool.getInstance();
	private Connection conndbcenope	= null;

	/**
	 * Constructor de la clase.
	 */
	public	CENOPE_MET_INTERFASE_BO_T_ASSETO()
	{

	}
	/** Initialize all basic context information
	 * 
	 * @param strMethod	Method you want to execute
	 * @param vArgumentValues Vector with all argument values per query
	 * @param lUserId User id of who executes
	 * @param strUserName User name of who executes
	 * @param lProfileId Profile id of who executes
	 * @param strLanguage Language of the Country
	 * @param strCountry Country where the profile and user id work
	 */
	public void init( String strMethod, 
                      Vector vArgumentValues, 
                      long lUserId, 
                      String strUserName, 
                      long lProfileId,
                      String strLanguage, 
                      String strCountry ) 
	{
		strMethodName = strMethod					;
		vArguments = vArgumentValues				;
	}

	/** Set the Connection if you want to work in client side 
	 * 
	 * @param conn Connection
	 */
	public void setConnection( Connection conn )
	{
		// A null connection is ignored. Any pooled connection is freed first so it is not held
		// after being replaced. From then on the connection belongs to the caller and is never
		// freed here.
		if( conn != null )
		{
			//Close the current connections.
			closeConnections();

			//Set the new connection.
			conndbcenope = conn;

			//Mark it as SetConnection invoked.
			bSetConnection = true;
		}
	 }
    
    /**
     * Get the maximum number of records.
     * @return vector including one maximum number of records per resultset.
     */
    public Vector getMaxNumberOfRecords( )
    {
        Vector vMaxNumberOfRecords = new Vector( 1 );
        // Zero agrees with setMaxRows(0) in prepare: no row limit.
        vMaxNumberOfRecords.add( 0, new Integer(0) ); //Maximum of records (0=ALL).
		return vMaxNumberOfRecords                  ;
	}

	/** Get the ResultSet reference from a query name 
	 * 
	 * @param strQueryName Query name to retrieve
	 */
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException 
	{
		// The name must match exactly. Before a successful execute vResultSet is null, so this
		// throws NullPointerException.
		if ( strQueryName.equals( "CENOPE_QRY_INTERFASE_BO_T_ASSETO" ) )
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException( 13,strQueryName );
	}

	/**
	 * Execute the method with a forward-only resultset
	 * @return true if executes OK else return false
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/** Execute the method 
	 * 
	 * @param nBrowseMode ResultSet mode 
	 * @return true if executes OK else return false
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
	{
		try
		{
			closeStatements();
			//Prepare the queries and parameter blocks for this method.
			prepare( nBrowseMode );

			//Execute the queries.
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException e )
		{
			throw e ;
		}
		catch ( SQLException e )
		{
			throw new GcqsQuerySystemException( -1 , e.toString() );
		}
	}

	/** Execute the method with the new arguments and methodname. Forward-only result set 
	 * 
	 * @param strMethod Method Name to execute
	 * @param vArgumentsParam Vector with the argument values
	 * @return true if executes OK else return false
	 */
	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException 
	{
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );

	}

	/** Execute the method with the new arguments and methodname. User defined result set 
	 * 
	 * @param strMethod Method Name to execute
	 * @param vArgumentsParam Vector with the argument values
	 * @param nBrowseMode ResultSet mode
	 * @return true if executes OK else return false
	 */
	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException 
	{
		// Closing first returns any pooled connection, so prepare takes a fresh one. It also
		// closes the statement behind the previous ResultSet.
		try
		{
			//Close the statements before proceed.
			closeStatements();

			//Mark the new Method Name and Arguments.
			strMethodName = strMethod								;
			vArguments = vArgumentsParam							;

			//Prepare the queries and parameter blocks for this method.
			prepare( nBrowseMode )									;

			//Execute the queries.
			return executeQuerys()							;
		}
		catch ( GcqsQuerySystemException e )
		{
			throw e ;
		}
		catch ( SQLException e )
		{
			throw new GcqsQuerySystemException( -1 , e.toString() );
		}
	}

	/**
	 * Get the ResultSet Results
	 */
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Close the statements
	 * @throws SQLException
	 */
	public void closeStatements() throws SQLException
	{
		strError		= new String()		;
		boolean	bError 	= false				;

		//Close the prepared statements.
		try { if ( psQuery != null) psQuery.close(); }
		catch ( SQLException sqlex ) { strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }

		// Cleared even when close failed, so the old statement is never reused.
		psQuery = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( bError||(!bConnOk) )
			throw new SQLException(strError);
	}

	/**
	 * Prepare the statement 
	 * @param nBrowseMode ResultSet mode
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 */
	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException 
	{
		//Test if the number of argument blocks in vArguments matches the number of queries.
		if ( vArguments.size() != 1 )
			throw new GcqsQuerySystemException( 6 , "Arguments blocks and number queries do not match" );

		//Open the connections.
		if (!openConnections()) 
			throw new SQLException( strError );

		//Get the argument block.
		Vector vQueryArgument = (Vector) vArguments.get( 0 )              ;

		//Validate the number of arguments with the queries parameters.
		if ( vQueryArgument.size() != 0 )
			throw new GcqsQuerySystemException( 1 , "Invalid number of arguments" );

		//Prepare the SQL statement with the given parameter values.
		boolean	bArrayExpected = false												;

		// By here there is exactly one argument block, that block is empty, and the connection is
		// open.
		try
		{
			//Prepare the statement.
			PatternTemplateSQL ptSQL												= null;

				// Fields are ID_SEC_DISPOSITION, an element id, DISP_NAME and update_date as
				// YYYYMMDDHH24:MI:SS, joined by chr(9), with CHR(58) giving the colons. The
				// element id comes from at most one joined row, because of rownum < 2 with no
				// ordering. It is d's id, where d's cod_funcional equals b's cod_funcional_padre,
				// when d's type equals the code under key 4006; otherwise it is b's own id. With
				// no such row the field is empty but its tabs remain. Rows run from midnight today
				// minus CODIGO days through midnight today inclusive: with CODIGO 3 that is the
				// three previous days plus midnight itself. If that CODIGO lookup finds no row,
				// nothing is returned.
				ptSQL = new PatternTemplateSQL( "select ID_SEC_DISPOSITION||chr(9)||(select decode(d.cod_tipo_elemento ,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), d.id_secuencial_elementos, b.id_secuencial_elementos) from cenope_disposition_elem a, cenbde_elementos b , cenbde_elementos d where a.id_sec_disposition = c.id_sec_disposition and b.id_secuencial_elementos = a.id_secuencial_elementos and d.cod_funcional = b.cod_funcional_padre and rownum< 2) ||chr(9)|| c.DISP_NAME || CHR(9) || TO_CHAR ( update_date , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as registro from cenope_disposition c where update_date between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')" )									;

			// Template argument errors become SQLException and reach the caller as code -1.
			try { psQuery = conndbcenope.prepareStatement( ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY ); }
			catch ( NotEnoughArgumentsException neaex ) { throw new SQLException( neaex.toString() ); }
			// In JDBC zero means no row limit.
			psQuery.setMaxRows(0);
		}
		catch ( ClassCastException cce )
		{
			throw new GcqsQuerySystemException( ((bArrayExpected)?11:12),((bArrayExpected)?"An array value":"A primitive value") + " was expected" );
		}
	}

	/** Open all the connections 
	 * 
	 * @return true if all the connections were OK. Otherwise returns false
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		//Open the connections if they weren't set by the client.
		if ( !bSetConnection )
		{
			// Taken only when none is held, so repeated execute() calls reuse one connection until
			// closeStatements frees it.
			try { if (conndbcenope == null) conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_INTERFASE_BO_T_ASSETO" ); }
			catch ( Exception excp ) { strError = strError + "Msg=" + excp.getMessage() + "\r\n" ; bOk = false; }
		}

		//Return the result of the connection opening.
		return bOk;
	}

	/** Close all the opened connections 
	 * 
	 * @return true if all the connections were OK. Otherwise returns false
	 */
	private boolean closeConnections()
	{
		//Supose that all the connections will close OK.
		boolean bOk = true;

		strError = new String() ; 

		//Close the connections if they weren't set by the client.
		if ( !bSetConnection )
		{
			try { if ( conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_ASSETO", conndbcenope);  }
			catch ( Exception excp ) { strError = strError + "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
			// Cleared even if freeing failed, so the same connection is never freed twice.
			conndbcenope = null;
		}

		//Return the result of the connection closing.
		return bOk;
	}

	/**
	 * Method called by execute(). Execute Querys
	 * @return true if all querys were executes OK. Otherwise returns false
	 * @throws GcqsQuerySystemException
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		//Prepare the result set array
		Vector vResultSetAux = new Vector( 1 );
		// vResultSet is replaced only after executeQuery succeeds, so a failure keeps the previous
		// results. Entry 0 holds the query name, then the ResultSet. Non-SQL failures use code -2.
		try
		{
			//Resultset for the query.
			Vector vResultSetQuery = new Vector( 2 );
			//Name of the query.
			vResultSetQuery.add( 0, "CENOPE_QRY_INTERFASE_BO_T_ASSETO" ); //Name of the query
			//ResultSet of the query.
			vResultSetQuery.add( 1, psQuery.executeQuery() );
			vResultSetAux.add( 0, vResultSetQuery );
			vResultSet = vResultSetAux;


			//Return true (the queries were executed successfully).
			return true;
		}
		catch ( SQLException sqlex ) { throw new GcqsQuerySystemException( -1 , sqlex.toString() ); }
		catch ( Exception ex ) { throw new GcqsQuerySystemException( -2 , ex.toString() ); }
	}
}
