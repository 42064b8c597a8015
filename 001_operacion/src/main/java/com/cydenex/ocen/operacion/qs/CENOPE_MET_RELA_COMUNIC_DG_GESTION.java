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
	* "Query system" executor method that returns the DG communications of an
	* installation within a date range, optionally filtered by state
	*/

public class CENOPE_MET_RELA_COMUNIC_DG_GESTION implements IExecutorMethod
{
  /** Attribute to store a text description of the error */
  private String    strError		= null;

  /** Method name to be executed */
  private String    strMethodName	= null;

  /** List of parameters to be used by the query in the same order as found on
      the .qry file */
  private Vector    vArguments		= null;

  /** Vector containing the resulting resultsets for all the queries executed */
  private Vector 	 vResultSet 	= null;

  /** Flag used to know if a connection has been passed by the user */
  private boolean   bSetConnection	= false;
  /**
   * Language code from init, already upper-cased, and written into the SQL text by prepare.
   */
  private String strLanguageUser		= null;
  /** Prepared Statements used for the query */
  private PreparedStatement statement 	= null;

  /**
   * Shared pool manager. Pooled connections are handed back through freeConnection in
   * closeConnections.
   */
  private Pool refPool            = Pool.getInstance ();  // Sigleton instance of the conection pool manager

  /** Connections for each of the databases that can be used by the operation */
  private Connection conndbcenope		= null;  // CENOPE database connection

  /**
 	* Initialize the parameters received a <code>String</code> with the name of
	* the method to be executed and a <code>Vector</code> with the arguments to be
	* used by the query queries in the same order as found on the .qry file
	*
	* @param strMethod The name of the method to be executed after the init
	* @param vArgumentValues The arguments to be used by the query in the same order as found on the .qry file
	* @param lUserId The user identification
	* @param strUserName The user name
	* @param lProfileId The profile identifier
	* @param strLanguage The user's language code
	* @param strCountry The user's country code
 	*/
  public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {


    strMethodName	= strMethod;
   // strLanguage must not be null here. toUpperCase uses the JVM default locale.
   strLanguageUser	= strLanguage.toUpperCase();
    vArguments		= vArgumentValues;

  }  // Init

	/**
	 * This method must be used to set a non-pooled connection
	 *
	 * @param conn The connection to be used
	 */
	public void setConnection (
	Connection conn)
	{
		// A null connection is ignored and the current mode is kept.
		if (conn != null) {
			// Any pooled connection is released while bSetConnection is still false, otherwise
			// closeConnections would skip it. After that the caller owns the connection.
			closeConnections ();
			conndbcenope	= conn;
			bSetConnection	= true;
		} // if
	}  // setConnection

  /**
 	* Defines the maximum number of records that are going to be retrieved per
	* query.
	*
	* @return The number of records, one per query, comming in the same order as
	* found on the .qry file
 	*/
  public Vector getMaxNumberOfRecords ()
  {
    Vector vMaxNumberOfRecords = new Vector(1);

		// One entry for the single query. The value 0 is the same one passed to setMaxRows, where
		// JDBC reads it as no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;

  }  // getMaxNumberOfRecords

  /**
 	* Gets the resulset corresponding to the query whose name is passed as argument
	*
  * @param strQueryName The name of the query as it is defined within the .qry
 	* file
	* @return The resultset with the rows that meet the query
	* @exception NameNotFoundException Thrown when the receibed query name is not
	* defined within the query's .qry file
 	*/
	public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
	{
    ResultSet rsrsResult = null;

		// Only usable after a successful execute; before that vResultSet is null. The name match
		// is exact and case sensitive.
		if (strQueryName.equals("CENOPE_QRY_RELA_COMUNIC_DG_GESTION")) {
			rsrsResult = (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    } // if ... else
		else
      throw new NameNotFoundException (13, strQueryName);

    return rsrsResult;

  }  // getResultSet

  /**
 	* Executes the database query for the method defined by init () with the
	* arguments defined also by init ()
	*
	* @return true when the retrieve data has resulted successfull, false otherwise
	* @exception GcqsQuerySystemException Thrown when there is a fatal error
 	*/
  public boolean execute () throws GcqsQuerySystemException
  {
		return execute (ResultSet.TYPE_FORWARD_ONLY);

  }  // execute

  /**
 	* Executes the database query for the method defined by init () with the
	* arguments defined also by init () using the browse mode passed by parameter
	* in the resultset generated
	*
  * @param nBrowseMode The type of <code>ResultSet</code> object that will be
	* returned by the query's execution represented by one of the following <br>
	* <code>ResultSet</code> constants: <code>TYPE_FORWARD_ONLY</code>,	<br>
	* <code>TYPE_SCROLL_INSENSITIVE</code>, or <code>TYPE_SCROLL_SENSITIVE</code>.
	* @return true when the retrieve data has resulted successfull, false otherwise
	* @exception GcqsQuerySystemException Thrown when there is a fatal error
 	*/
  public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      closeStatements ();
      prepare (nBrowseMode);
			return executeQuerys ();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    } // catch
    catch (SQLException ex) {
      throw new GcqsQuerySystemException (-1, ex.toString ());
    } // catch

  }  // execute

  /**
 	* Re-executes the database query using the new values for the name method and
	* arguments passed by parameter
	*
	* @param strMethod The name method to be executed
	* @param vArgumentsParam The arguments to be utilized by the named method in
	* the same order as they are positioned in the qry file
	* @return true when the retrieve data has resulted successfull, false otherwise
	* @exception GcqsQuerySystemException Thrown when there is a fatal error
 	*/
  public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
		return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

  }  // execute

  /**
 	* Re-executes the database query using the new values for the name method and
	* arguments passed by parameter
	*
	* @param strMethod The name method to be executed
	* @param vArgumentsParam The arguments to be utilized by the named method in
	* the same order as they are positioned in the qry file
  * @param nBrowseMode The type of <code>ResultSet</code> object that will be
	* returned by the query's execution represented by one of the following <br>
	* <code>ResultSet</code> constants: <code>TYPE_FORWARD_ONLY</code>,	<br>
	* <code>TYPE_SCROLL_INSENSITIVE</code>, or <code>TYPE_SCROLL_SENSITIVE</code>.
	* @return true when the retrieve data has resulted successfull, false otherwise
	* @exception GcqsQuerySystemException Thrown when there is a fatal error
 	*/
  public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
			// Closing the statement also closes the previous run's result set and hands back a
			// pooled connection.
			closeStatements ();
			strMethodName	= strMethod;
			vArguments		= vArgumentsParam;

			prepare (nBrowseMode);

			return executeQuerys ();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    } // catch
		catch (SQLException ex) {
      throw new GcqsQuerySystemException (-1, ex.toString ());
    } // catch

  }  // execute

  /**
 	* Gets all the resultsets (one per query) generated during the query execution
	*
	* @return The <code>Vector</code> object with the resulset of all the queries
	* executed.
  *	Every element in the vector (a query resulset) is a pair object like a
	* <code>Vector</code> object whose first component is the query name defined
	* in the query's .qry file and the second one is the resultset
 	*/
  public Vector getResults ()
  {
		return vResultSet;

  }  // getResults

  /**
 	* Closes all the Prepared Statements being used to execute the query's
	* resulsets, this must be called before the next query's execution
	*
	* @exception SQLException Thrown when there is a critical database exception
 	*/
  public void closeStatements () throws SQLException
  {
    strError  = new String();
    boolean bError = false;

    // After this call a result set got from getResultSet can no longer be read, since closing a
    // JDBC statement closes its result sets.
    try
    { if (statement != null) statement.close(); }
    catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage () + ", Error code=" +
				sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n";
			bError = true;
		} // catch

    statement = null;
    String strStmtError = strError;
    boolean bConnOk = closeConnections ();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException (strError);

  }  // closeStatements

	/**
 	* Creates the prepared statements to execute the query. It must be called
	* before executing the corresponding statement for every new execution.
	*
	* @param nBrowseMode The type of <code>ResultSet</code> object that will be
	* returned by the query's execution represented by one of the following <br>
	* <code>ResultSet</code> constants: <code>TYPE_FORWARD_ONLY</code>,	<br>
	* <code>TYPE_SCROLL_INSENSITIVE</code>, or <code>TYPE_SCROLL_SENSITIVE</code>.
	* @exception SQLException Thrown when there is a critical database exception
	* @exception GcqsQuerySystemException Thrown when there is a fatal error
 	*/
  private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is required, one per query.
    if (vArguments.size () != 1)
      throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");

    if (!openConnections ())
      throw new SQLException (strError);

	// Each scalar subquery must yield at most one row, or the whole query fails; no row gives
	// NULL. The placeholders take the state twice, then start date, end date and installation.
	// BETWEEN includes both ends.
	String sQuery  =
		 "SELECT COMUNIC.COD_INSTALACION, " +
		 "   (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = COMUNIC.COD_INSTALACION) DES_INSTALACION, "+
		 "   APUNTES.FEC_HOR_INI FECHA_COMUNICACION, "+
		 "   CENBDT_TRASLATE_VIEWID('O12', 'DES', ID_COMUNIC_TYPE, 'LAN_i18N') AS TIPO, "+
		 "   CENBDT_TRASLATE_VIEWID('O04', 'DES', COD_TIPO_INSTRUCCION, 'LAN_i18N') AS PETICION, "+
		 "   DESPLEGABLE1, "+
		 "   TEXTO1, "+
		 "   TEXTO2, "+
		 "   APUNTES.ID_RELA_ESTADOS, "+
		 "   (SELECT DES_ESTADO FROM CENOPE_RELA_ESTADOS WHERE ID_RELA_ESTADOS = APUNTES.ID_RELA_ESTADOS) AS DES_ESTADO, "+
		 "   (SELECT FEC_HOR_ESTADO FROM CENOPE_RELA_REL_EST_RELAT WHERE "+
		 "ID_RELA_APUNTES = APUNTES.ID_RELA_APUNTES AND ID_RELA_ESTADOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_ESTADO_LEIDO')) AS LECTURA, "+
		 "   (SELECT FEC_HOR_ESTADO FROM CENOPE_RELA_REL_EST_RELAT WHERE "+
		 "ID_RELA_APUNTES = APUNTES.ID_RELA_APUNTES AND ID_RELA_ESTADOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_EREQERIDO')) AS EREQUERIDA, "+
		 "   (SELECT NAME FROM GCSS_USER WHERE USER_ID = APUNTES.COD_USUARIO) AS USUARIO, "+
		 "  APUNTES.COD_TIPO_APUNTE, "+
		 "   APUNTES.ID_RELA_APUNTES, "+
		 "  APUNTES.OPTIMIST_LOCK "+
		 "   FROM CENOPE_RELA_COMUNIC_DG COMUNIC, "+
		 "   CENOPE_RELA_APUNTES APUNTES "+
		 "   WHERE COMUNIC.COD_INSTALACION = APUNTES.COD_INSTALACION "+
		 "   AND APUNTES.ID_RELA_APUNTES = COMUNIC.ID_RELA_APUNTES_EMISOR "+
		 "   AND (? = -1 OR APUNTES.ID_RELA_ESTADOS = ? ) "+
		 "   AND APUNTES.FEC_HOR_INI BETWEEN ? AND ? "+
		 "   AND COMUNIC.COD_INSTALACION = ?";

	// The language is placed inside an SQL string literal, so quotes are doubled
	sQuery = replaceLanguage(sQuery,"LAN_i18N",
		strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));

	// The language is part of the statement text, while the five values are still bound as
	// parameters.
	statement = conndbcenope.prepareStatement( sQuery,
				nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		statement.setMaxRows(0);

  }  // prepare

	/**
	 * Replaces every occurrence, left to right and without overlap. For example, input "'LAN_i18N'
	 * x 'LAN_i18N'" with pattern "LAN_i18N" and replacement "ES" gives "'ES' x 'ES'". A null
	 * aInput throws NullPointerException.
	 */
	public static String replaceLanguage (String aInput,
			   							 String aOldPattern,
			   							 String aNewPattern)
	{
	  // With an empty pattern indexOf would match at the same index forever, so the input is
	  // returned unchanged.
	  if ( aOldPattern.equals("") ) {
	    return aInput;
	  }

	  StringBuffer result = new StringBuffer();
	  int startIdx = 0;
	  int idxOld = 0;
	  while ( (idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0 ) {
	    result.append( aInput.substring(startIdx,idxOld) );
	    // StringBuffer appends a null replacement as the text null.
	    result.append( aNewPattern );
	    // The search resumes after the matched text in aInput, so a replacement containing the
	    // pattern is never matched again.
	    startIdx = idxOld + aOldPattern.length();
	  }
	  result.append( aInput.substring(startIdx) );
	  return result.toString();
	}

  /**
 	* Opens all the connection required to execute the corresponding query. It must
	* be called before doing any database access
	*
 	* @return true when the connection are open, false if any of the connections
	* cannot be opened
	*/
	private boolean openConnections ()
	{
		boolean bOk = true;

		// Open all the connections
		strError = new String();
	    // A connection given through setConnection is used as is and never taken from the pool. A
	    // pooled one already open is reused.
	    if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_RELA_COMUNIC_DG_GESTION");
			} // try
			catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			} // catch
		} // if

		return bOk;

	}  // openConnections

	/**
 	* Closes all the connection required to execute the corresponding query. It must
	* be called after any database access has been done
	*
 	* @return true when the connections have been closed successfully, false if any of
	* the connections cannot be closed
	*/
	private boolean closeConnections ()
	{
		boolean bOk = true;

		// Close all the connections
		strError = new String();
	    if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection ("dbcenope", "CENOPE_MET_RELA_COMUNIC_DG_GESTION", conndbcenope);
			} // try
			catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			} // catch
			// Cleared even when freeConnection throws, so a failed release is not retried.
			conndbcenope = null;
		} // if

		return bOk;

	}  // closeConnections

  /**
 	* Executes the query's resultset utilizing the corresponding argument block for
	* each one and saves every resultset in the Vector vResultSet
	*
  * In case of an error, an appropiate exception is thrown
	*
 	* @return true when the query has been executed successfully
	* @exception GcqsQuerySystemException Thrown when there is a fatal error
	*/
  private boolean executeQuerys () throws GcqsQuerySystemException
  {
    try {
      // Execute the query resulsets
      Vector vResultSetAux = new Vector(1);
      ResultSet rsrsResult = null;
      // The block holds, in order, the state id, start date, end date and installation id.
      Vector vQueryArgument = (Vector) vArguments.get(0);

		  // Check the number of any of the query arguments
		  if (vQueryArgument.size() != 4)
			  throw new GcqsQuerySystemException (1, "Invalid number of arguments");

			// Element 0 fills both sides of the state filter. "-1" returns every state, while "3"
			// keeps only state 3. Values are parsed as double and truncated, so "3.9" binds 3.
			statement.setLong (1, new Double ((String)vQueryArgument.get(0)).longValue());
				statement.setLong (2, new Double ((String)vQueryArgument.get(0)).longValue());

				// Start and end both go through DateConverse.stringLargerToDate. Rows on either
				// boundary are included.
				statement.setTimestamp (3,
			  								  new Timestamp
			  								  (DateConverse.stringLargerToDate((String) vQueryArgument.get(1)).getTime())
			  									);
			  statement.setTimestamp (4, new Timestamp
			  								  (DateConverse.stringLargerToDate((String) vQueryArgument.get(2)).getTime())
			  									);
			  statement.setLong (5, new Double ((String)vQueryArgument.get(3)).longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add (0, "CENOPE_QRY_RELA_COMUNIC_DG_GESTION");
	      rsrsResult = statement.executeQuery();
		    vResultSetQuery.add (1, rsrsResult);
			vResultSetAux.add (0, vResultSetQuery);
      // Results are stored only after the query has run, so a failure leaves vResultSet as it was.
      vResultSet = vResultSetAux;

			  return true;
    }  // try
	  catch (SQLException sqlex) {
      throw new GcqsQuerySystemException (-1, sqlex.toString());
    }  // catch
    catch (GcqsQuerySystemException ex) {
      // Rethrown unchanged, so the argument count error keeps its code 1.
      throw ex;
    } // catch
    catch (Exception ex) {
      // A bad number, a null value or a non-String element ends here with code -2.
      throw new GcqsQuerySystemException (-2, ex.toString());
    } // catch
  }  // executeQuerys
} // class CENOPE_MET_RELA_COMUNIC_DG_GESTION
