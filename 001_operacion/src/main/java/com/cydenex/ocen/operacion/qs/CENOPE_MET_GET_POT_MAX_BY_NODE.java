/*
 * Runs one fixed, read-only SQL query through the IExecutorMethod contract: it returns
 * VALOR_CARACTERISTICA from CENBDE_VALOR_CARAC_TIPO_MULT for one element, one ID_TIPO_RESTO and
 * one ORDEN. A caller sets the method name and arguments with init, or passes them to execute.
 * Each execute first closes the previous statement and releases any pooled connection. It then
 * prepares the statement on a pooled connection or on one supplied through setConnection, binds
 * the three arguments, and keeps the open ResultSet in vResultSet for getResultSet and getResults.
 * The statement and connection stay open until the next closeStatements, so the ResultSet must be
 * read before that call.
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

public class CENOPE_MET_GET_POT_MAX_BY_NODE implements IExecutorMethod {

 	/**
 	 * Collects error text from the last close, open or release step. Each of those steps resets it
 	 * first, and it becomes the message of the SQLException they raise.
 	 */
 	private String					strError					= null;
	private String					strMethodName				= null;
	/**
	 * Must hold exactly one argument block, one per query run here: a Vector of three String
	 * values in bind order, as prepare and executeQuerys require.
	 */
	private Vector					vArguments					= null;
	/**
	 * After a successful run this holds one entry, a Vector of query name and ResultSet. It stays
	 * null until the first execute succeeds.
	 */
	private Vector					vResultSet					= null;
	/**
	 * Becomes true once a connection arrives through setConnection. From then on this object
	 * neither fetches nor returns pooled connections, so the caller owns that connection.
	 */
	private boolean					bSetConnection				= false;

	// Prepared Statements //

	private PreparedStatement		preparedStatement			= null;

	// Connections //

	private Pool					refPool						= Pool.getInstance();
	private Connection				conndbcenope					= null;

	// Methods //

	public	void		init                    (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public	void		setConnection	(Connection conn) {

		if(conn != null) {
			// Any pooled connection still held is returned before the flag is set, because once
			// bSetConnection is true closeConnections no longer gives it back to the pool. A null
			// conn leaves everything unchanged.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public	Vector		getMaxNumberOfRecords       () {

	    // Each call builds a new Vector holding the single value 0.
	    Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
	    return vMaxNumberOfRecords;
	}

	public  ResultSet   getResultSet( String strQueryName ) throws NameNotFoundException{

		// The name must match exactly, case included. A null name throws NullPointerException, and
		// a call before any successful execute fails on the null vResultSet.
		if(strQueryName.equals("CENOPE_QRY_GET_POT_MAX_BY_NODE")){
			// Entry 0 is the only query block, and index 1 inside it is the ResultSet, as built in
			// executeQuerys.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else{
			throw new NameNotFoundException( 13L, strQueryName );
		}
	}

	public boolean	execute						() throws GcqsQuerySystemException {

		// TYPE_FORWARD_ONLY gives a ResultSet that can only be read forward. Other browse modes
		// reach prepareStatement unchanged through the overload.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try{

			// Creamos los preparedStatement

			closeStatements();
			// closeStatements runs first, so the previous statement is closed, and under JDBC its
			// ResultSet with it, and a pooled connection is returned before prepare takes a new
			// one. A SQLException from either step is rethrown as code -1.
			prepare(nBrowseMode);

			// Ejecutamos

			return	executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw(ex);
		}
		catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try{

			// Cerramos los Prepared Statements

			closeStatements();

			// Creamos los preparedStatement

			// Asignamos la información relativa al método

			strMethodName = strMethod;
			// The new name and arguments are stored only after closeStatements succeeds. If
			// closing fails, the earlier arguments remain for the next call.
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			// Ejecutamos

			return	executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw(ex);
		}
		catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public	Vector						getResults				() {

		return vResultSet;
	}

	public	void						closeStatements		() throws SQLException {

		// Starts from an empty message, so only errors from this call are reported.
		strError = new String();
		boolean bError = false;

		// Cerramos los Prepared Statements

		try {

			if (preparedStatement != null)	preparedStatement.close();
		}
		catch(SQLException sqlex) {

			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Inicializamos los Prepared Statements y las Conexiones

		preparedStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement message is saved first and then put
		// in front of any release message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk) {
			throw new SQLException(strError);
		}
	}

	/**
	 * vArguments must hold exactly one block; any other size fails with code 6 before a connection
	 * is taken.
	 */
	private	void						prepare				(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// Comprobamos que el número de bloques de argumentos coincide con el número de queries ejecutar

		if ( vArguments.size() != 1)
			throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );
		// Abrimos las conexiones a las Base de Datos

		if( !openConnections() ) {
			// openConnections has already put the pool's message in strError, and execute turns
			// this SQLException into code -1.
			throw new SQLException(strError);
		}

		// Creamos los PreparedStatement

		   preparedStatement = conndbcenope.prepareStatement(		  "SELECT CARAC_MULT.VALOR_CARACTERISTICA"
                                                                + "   FROM"
                                                                + "   \t CENBDE_VALOR_CARAC_TIPO_MULT CARAC_MULT,"
                                                                + "   \t (SELECT * FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ? ) ELEMENTO,"
                                                                + "   \t (SELECT * FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ? ) CARACTERISTICA"
                                                                + "   WHERE"
                                                                + "   \t CARACTERISTICA.ID_SECUENCIAL_INVENTARIO = ELEMENTO.ID_SECUENCIAL_INVENTARIO"
                                                                + "   \t AND CARACTERISTICA.ID_VALOR_CARAC_TIPO = CARAC_MULT.ID_VALOR_CARAC_TIPO"
                                                                + "   \t AND CARAC_MULT.ORDEN = ?",

																nBrowseMode,
																ResultSet.CONCUR_READ_ONLY);

		// The statement above filters CENBDE_ELEMENTOS by the first parameter and
		// CENBDE_VALOR_CARAC_TIPO by the second, and joins them on ID_SECUENCIAL_INVENTARIO. It
		// then keeps the CENBDE_VALOR_CARAC_TIPO_MULT rows of that characteristic whose ORDEN
		// equals the third parameter. Under JDBC, setMaxRows(0) sets no row limit.
		preparedStatement.setMaxRows(0);
	}

	private	boolean						openConnections		() {

		boolean bOk = true;

		strError = new String();

		// With a supplied connection nothing is fetched, and the call reports success.
		if(!bSetConnection) {

			try {
				// A connection that is already held is reused rather than fetched again.
				if(conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_POT_MAX_BY_NODE");
				}
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return(bOk);
	}

	private	boolean						closeConnections	() {

		boolean bOk = true;

		strError = new String();

		if(!bSetConnection) {

			try {
				if(conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_POT_MAX_BY_NODE", conndbcenope );
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The reference is dropped even when the release failed, so a later openConnections
			// fetches a new connection.
			conndbcenope = null;
		}

		return(bOk);
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		Vector			vResultSetAux = null;
		Vector			vQueryArgument = null;
		Vector			vResultSetQuery = null;

		try {

			// The one argument block must hold exactly three entries, bound as strings in the
			// order ID_SECUENCIAL_ELEMENTOS, ID_TIPO_RESTO, ORDEN. Any other count fails with code
			// 1, and a non-String entry raises ClassCastException, which is reported as code -2.
			vResultSetAux = new Vector(1);

			//CENOPE_QRY_GET_POT_MAX_BY_NODE

			vQueryArgument = (Vector)vArguments.get(0);

			// Comprobamos que el número de argumentos para la query coincide

			if ( vQueryArgument.size() != 3)
				throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

			// Cargamos los argumentos de la query

			// ID_SECUENCIAL_ELEMENTOS
			preparedStatement.setString(1, (String)vQueryArgument.get(0));
			// ID_TIPO_RESTO
			preparedStatement.setString(2, (String)vQueryArgument.get(1));
			// ORDEN
			preparedStatement.setString(3, (String)vQueryArgument.get(2) );

			// Ejecutamos la query

			vResultSetQuery = new Vector(2);
			// QUERY
			vResultSetQuery.add(0, "CENOPE_QRY_GET_POT_MAX_BY_NODE");
			// RESULTSET
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			// vResultSet is replaced only after executeQuery succeeds. On failure it keeps the
			// earlier Vector, whose ResultSet was already closed with its statement in
			// closeStatements.
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux ;

			return true ;
		}
		catch(SQLException sqlex) {
			// SQL errors become code -1, the argument-count error passes through unchanged, and
			// anything else, such as a cast failure, becomes code -2.
			throw new GcqsQuerySystemException( -1L, sqlex.toString() );
		}
		catch(GcqsQuerySystemException ex) {
			throw(ex);
		}
		catch(Exception ex) {
			throw new GcqsQuerySystemException( -2L, ex.toString() );
		}
	}
}
/*
		Results:

		STATIC QUERIES:
		---------------

			Ids: 		CENOPE_QRY_GET_POT_MAX_BY_NODE
			Results: 	1

		DYNAMIC QUERIES:
		----------------

		Error code definition:

			-1					SQLException						sqlex.toString());
			-2					Exception							ex.toString()
		    1L					IllegalArgument
			6L					BlocksAndQueries
			13L					NameNotFound



		METHOD ARGUMENTS:
		-----------------

				ID_SECUENCIAL_ELEMENTOS  --  VARCHAR2
  				ID_TIPO_RESTO  --  VARCHAR2
  				ORDEN  --  NUMBER
*/
