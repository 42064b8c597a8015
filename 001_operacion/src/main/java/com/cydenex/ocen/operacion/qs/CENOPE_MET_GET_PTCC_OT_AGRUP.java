/*
 * Runs one fixed, read-only SQL query through the IExecutorMethod contract. It lists the
 * CENOPE_PTCC_OT_AGRUP rows whose CENOPE_PTCC_OT row has a given ID_PERM_TRABAJO, together with
 * that row's NUM_OT and the NOM_FUNCIONAL of the referenced CENBDE_ELEMENTOS row. Each execute
 * closes the previous statement and returns any pooled connection, prepares the query on a pooled
 * or caller-supplied connection, binds the id as a long, and stores the open ResultSet in
 * vResultSet. The connection and statement stay open until the next closeStatements, so results
 * must be read first.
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

public class CENOPE_MET_GET_PTCC_OT_AGRUP implements IExecutorMethod {

 	private String					strError					= null;
	private String					strMethodName				= null;
	private Vector					vArguments					= null;
	/**
	 * Stays null until a run succeeds, then holds one Vector of query name and ResultSet.
	 */
	private Vector					vResultSet					= null;
	/**
	 * When true, the connection came from setConnection, and the pool is neither asked for nor
	 * given back a connection.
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
			// The pooled connection, if any, is freed while bSetConnection is still false; after
			// the flag flips, closeConnections would skip it. A null conn is ignored.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public	Vector		getMaxNumberOfRecords       () {

	    Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
	    return vMaxNumberOfRecords;
	}

	public  ResultSet   getResultSet( String strQueryName ) throws NameNotFoundException{

		// The name must match exactly; other names give code 13. Calling before a successful
		// execute fails on the null vResultSet.
		if(strQueryName.equals("CENOPE_QRY_GET_PTCC_OT_AGRUP")){
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else{
			throw new NameNotFoundException( 13L, strQueryName );
		}
	}

	public boolean	execute						() throws GcqsQuerySystemException {

		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try{

			// Creamos los preparedStatement

			closeStatements();
			// The earlier statement, its ResultSet and the pooled connection are released before
			// prepare reopens. A SQLException here becomes code -1.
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
			// Assigned only after the close step succeeds.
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

		// Cleared so only errors from this call are reported.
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
		// closeConnections starts a new strError, so the statement message saved above is put back
		// in front of it.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk) {
			throw new SQLException(strError);
		}
	}

	/**
	 * One argument block is expected; any other count raises code 6 before a connection is taken.
	 */
	private	void						prepare				(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// Comprobamos que el número de bloques de argumentos coincide con el número de queries ejecutar

		if ( vArguments.size() != 1)
			throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );
		// Abrimos las conexiones a las Base de Datos

		if( !openConnections() ) {
			// The message comes from openConnections, and execute reports it as code -1.
			throw new SQLException(strError);
		}

		// Creamos los PreparedStatement

		   preparedStatement = conndbcenope.prepareStatement(		   "SELECT AGRUP.ID_PTCC_OT_AGRUP, "
   + "   AGRUP.ID_PTCC_OT, "
   + "   AGRUP.ID_AGRUP, "
   + "   PTCC.NUM_OT, "
   + "   AGRUP.DES_AGRUPACION, "
   + "   AGRUP.ID_SECUENCIAL_ELEMENTOS, "
   + "   (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = AGRUP.ID_SECUENCIAL_ELEMENTOS) AS NOM_ELEM, "
   + "   AGRUP.SELECCIONADO, "
   + "   AGRUP.OPTIMIST_LOCK AS OL"
   + "   FROM CENOPE_PTCC_OT_AGRUP AGRUP, CENOPE_PTCC_OT PTCC"
   + "   WHERE AGRUP.ID_PTCC_OT = PTCC.ID_PTCC_OT "
   + "   AND PTCC.ID_PERM_TRABAJO = ?",

																nBrowseMode,
																ResultSet.CONCUR_READ_ONLY);

		// The statement joins each CENOPE_PTCC_OT_AGRUP row to its CENOPE_PTCC_OT row on
		// ID_PTCC_OT and keeps rows with the given ID_PERM_TRABAJO. NOM_ELEM is null when no
		// CENBDE_ELEMENTOS row matches, and OPTIMIST_LOCK comes back under the label OL.
		// setMaxRows(0) sets no row limit under JDBC.
		preparedStatement.setMaxRows(0);
	}


	private	boolean						openConnections		() {

		boolean bOk = true;

		strError = new String();

		// Nothing is fetched for a caller-supplied connection.
		if(!bSetConnection) {

			try {
				// A held connection is kept rather than fetched twice.
				if(conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_PTCC_OT_AGRUP");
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_PTCC_OT_AGRUP", conndbcenope );
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even after a failed release, so the next run asks the pool again.
			conndbcenope = null;
		}

		return(bOk);
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		Vector			vResultSetAux = null;
		Vector			vQueryArgument = null;
		Vector			vResultSetQuery = null;

		try {

			// The block must hold exactly one entry, or code 1 is raised. The ID_PERM_TRABAJO
			// string is parsed as a double and truncated, so "7" and "7.5" both bind 7. A
			// non-numeric or null value is reported as code -2.
			vResultSetAux = new Vector(1);

			//CENOPE_QRY_GET_PTCC_OT_AGRUP

			vQueryArgument = (Vector)vArguments.get(0);

			// Comprobamos que el número de argumentos para la query coincide

			if ( vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

			// Cargamos los argumentos de la query

			// ID_PERM_TRABAJO
			preparedStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

			// Ejecutamos la query

			vResultSetQuery = new Vector(2);
			// QUERY
			vResultSetQuery.add(0, "CENOPE_QRY_GET_PTCC_OT_AGRUP");
			// RESULTSET
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			// vResultSet is replaced only after executeQuery succeeds.
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux ;

			return true ;
		}
		catch(SQLException sqlex) {
			// SQL failures map to -1, other exceptions to -2, and the argument-count error is
			// rethrown as it is.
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

			Ids: 		CENOPE_QRY_GET_PTCC_OT_AGRUP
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

				ID_PERM_TRABAJO  --  NUMBER
*/
