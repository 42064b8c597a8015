/*
 * Runs one fixed, read-only SQL query through the IExecutorMethod contract. It returns the
 * CENOPE_PTCC_CONFIG_NODO row for one ID_NODO, with FILTRAR_SOLIC, BLOQ_FILT_SOL and
 * ACT_FLUJO_EST_AGIL turned to 0 when null. Arguments come from init or from the execute
 * overloads. Each execute closes the previous statement and releases any pooled connection, then
 * prepares the query on a pooled or caller-supplied connection, binds the node id as a long, and
 * keeps the open ResultSet in vResultSet. Statement and connection stay open until the next
 * closeStatements, so the ResultSet must be read before then.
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

public class CENOPE_MET_GET_PTCC_CONFIG_NODO implements IExecutorMethod {

 	private String					strError					= null;
	private String					strMethodName				= null;
	private Vector					vArguments					= null;
	private Vector					vResultSet					= null;
	private boolean					bSetConnection				= false;
	/**
	 * Holds the upper-cased language from init, which prepare passes to replaceLanguage as the
	 * replacement for the LAN_i18N token.
	 */
	private String					strLanguageUser				= null;

	// Prepared Statements //

	private PreparedStatement		preparedStatement			= null;

	// Connections //

	private Pool					refPool						= Pool.getInstance();
	private Connection				conndbcenope					= null;

	// Methods //

	public	void		init                    (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

		strMethodName = strMethod;
        // Calling toUpperCase on a null language throws NullPointerException, so init needs a
        // non-null language. This is the only place the field is set; the four-argument execute
        // leaves it as it was.
        strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public	void		setConnection	(Connection conn) {

		if(conn != null) {
			// A pooled connection still held is returned before bSetConnection turns true, since
			// afterwards closeConnections skips the pool. A null conn changes nothing.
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

		// The match is exact and case-sensitive. Before the first successful execute, vResultSet
		// is null and this line throws NullPointerException.
		if(strQueryName.equals("CENOPE_QRY_GET_PTCC_CONFIG_NODO")){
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
			// Closing first releases the old statement, with its ResultSet, and the pooled
			// connection. prepare then fetches a fresh connection, and a SQLException from either
			// step becomes code -1.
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

			// Asignamos la información relativa al método

			strMethodName = strMethod;
			// Name and arguments are replaced only once closeStatements has succeeded.
			vArguments = vArgumentsParam;

			// Creamos los preparedStatement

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

		// closeConnections resets strError, so the statement message is kept here and placed in
		// front of the release message. The connection is released even when closing the statement
		// failed, and either failure ends in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk) {
			throw new SQLException(strError);
		}
	}

	/**
	 * Exactly one argument block is required, or code 6 is raised before any connection is opened.
	 */
	private	void						prepare				(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// Comprobamos que el número de bloques de argumentos coincide con el número de queries ejecutar

		if ( vArguments.size() != 1)
			throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );
		// Abrimos las conexiones a las Base de Datos

		if( !openConnections() ) {
			// strError already holds the pool message from openConnections.
			throw new SQLException(strError);
		}

		// Creamos los PreparedStatement

		String query = "SELECT"
                    + "   NVL(FILTRAR_SOLIC,0) AS FILTRAR_SOLIC,"
                    + "   NVL(BLOQ_FILT_SOL,0) AS BLOQ_FILT_SOL,"
                    + "   NVL(ACT_FLUJO_EST_AGIL, 0) AS ACT_FLUJO_EST_AGIL,"
                    + "   CENOPE_PTCC_CONFIG_NODO.*"
                    + "   FROM CENOPE_PTCC_CONFIG_NODO"
                    + "   WHERE"
                    + "   ID_NODO = ?";
                    
        query = replaceLanguage(query, "LAN_i18N", strLanguageUser);

		// The NVL columns come first and repeat three columns that CENOPE_PTCC_CONFIG_NODO.* also
		// returns. Under JDBC, a lookup by column name returns the first matching column, so those
		// names read the values defaulted to 0.
		preparedStatement = conndbcenope.prepareStatement(query,
															nBrowseMode,
															ResultSet.CONCUR_READ_ONLY);

		// Under JDBC, zero means no limit on the rows returned.
		preparedStatement.setMaxRows(0);
	}

    /**
     * Replaces every occurrence of aOldPattern in aInput with aNewPattern, scanning left to right
     * without overlap. For example, replaceLanguage("A_LAN_i18N_B", "LAN_i18N", "ES") gives
     * "A_ES_B".
     */
    public static String replaceLanguage(String aInput,
                                  String aOldPattern,
                                  String aNewPattern){
      // An empty pattern would be found at every index and startIdx would never advance, so the
      // input is returned as it is.
      if (aOldPattern.equals("")){
        return aInput;
      }

      StringBuffer result= new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {

        result.append( aInput.substring(startIdx, idxOld));
        result.append( aNewPattern);

        // Resuming after the whole match means text inserted from aNewPattern is never searched
        // again. A pattern that occurs inside the replacement is therefore not substituted twice.
        startIdx = idxOld + aOldPattern.length();
      }

      // The text after the last match is appended last; when nothing matched, that is the whole
      // input.
      result.append(aInput.substring(startIdx));
      return result.toString();

  }
	private	boolean						openConnections		() {

		boolean bOk = true;

		strError = new String();

		// With a caller-supplied connection nothing is fetched, and the result stays true.
		if(!bSetConnection) {

			try {
				// An already held connection is reused.
				if(conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_PTCC_CONFIG_NODO");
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_PTCC_CONFIG_NODO", conndbcenope );
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The field is cleared even if freeConnection threw, so the next open fetches a fresh
			// connection.
			conndbcenope = null;
		}

		return(bOk);
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		Vector			vResultSetAux = null;
		Vector			vQueryArgument = null;
		Vector			vResultSetQuery = null;

		try {

			// The single block must hold exactly one entry, or code 1 is raised. The ID_NODO
			// string is parsed as a double and truncated toward zero, so "42" binds 42 and "42.9"
			// binds 42. A non-numeric or null entry throws inside the try and is reported as code
			// -2.
			vResultSetAux = new Vector(1);

			//CENOPE_QRY_GET_PTCC_CONFIG_NODO

			vQueryArgument = (Vector)vArguments.get(0);

			// Comprobamos que el número de argumentos para la query coincide

			if ( vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

			// Cargamos los argumentos de la query

			// ID_NODO
			preparedStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

			// Ejecutamos la query

			vResultSetQuery = new Vector(2);
			// QUERY
			vResultSetQuery.add(0, "CENOPE_QRY_GET_PTCC_CONFIG_NODO");
			// RESULTSET
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			// vResultSet changes only after the query has run. A failure leaves the earlier
			// Vector, whose ResultSet closed with its statement.
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux ;

			return true ;
		}
		catch(SQLException sqlex) {
			// Code -1 is for SQL errors and code -2 for anything else, such as a parse failure;
			// the count error passes through.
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

			Ids: 		CENOPE_QRY_GET_PTCC_CONFIG_NODO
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

				ID_NODO  --  NUMBER
*/
