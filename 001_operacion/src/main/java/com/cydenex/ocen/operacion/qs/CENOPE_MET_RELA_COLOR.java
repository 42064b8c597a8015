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
	* "Query system" executor method that returns each event/activity type code
	* together with its configured color
	*/

public class CENOPE_MET_RELA_COLOR implements IExecutorMethod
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

  /** Prepared Statements used for the query */
  private PreparedStatement statement 	= null;

  /**
   * Shared pool manager. Connections taken from it in openConnections are handed back through
   * freeConnection in closeConnections.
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
		// A null connection is ignored, so the object stays in its current connection mode.
		if (conn != null) {
			// Any pooled connection is released first. This must run while bSetConnection is still
			// false, or closeConnections would skip the release.
			closeConnections ();
			conndbcenope	= conn;
			// Nothing in this class resets the flag, so from here on the caller owns the
			// connection and must close it.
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

		// One entry for the single query. The value 0 is the same one passed to setMaxRows in
		// prepare, where JDBC reads it as no row limit.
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

		// Only usable after a successful execute; before that vResultSet is null and this throws
		// NullPointerException. The name match is exact and case sensitive.
		if (strQueryName.equals("CENOPE_QRY_RELA_COLOR")) {
			// Element 0 is the pair built in executeQuerys: index 0 holds the query name, index 1
			// the result set.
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
      // Errors from prepare, such as failing to get a pooled connection, arrive as SQLException
      // and surface with code -1.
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
			// Closing the statement also closes the previous run's result set. A pooled connection
			// is handed back here and taken again by prepare.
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

    // The reference is dropped even when close failed, so a later call does not try to close it
    // again.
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
    // One argument block is still required even though the query takes no parameters. A null
    // vArguments, as before init, throws NullPointerException.
    if (vArguments.size () != 1)
      throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");

    // The connection must be open before the statement can be prepared. The pool's error text in
    // strError becomes the exception message.
    if (!openConnections ())
      throw new SQLException (strError);

		// The (+) marks an Oracle outer join on COLOR. Every code from TIPOS is returned, with a
		// null COLOR where none is configured. There are no placeholders, so nothing is bound
		// before executing.
		statement = conndbcenope.prepareStatement
			("SELECT TIPOS.CODIGO,  \t" +
			 "   COLOR.COLOR     " +
			 "FROM CENOPE_RELA_CONFIG_COLOR COLOR,    \t" +
			 "   CENBDT_V_OPE_TIP_ACT_EVE TIPOS   " +
			 "WHERE COLOR.COD_TIPO_EV_ACT (+)= TIPOS.CODIGO",
				nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		statement.setMaxRows(0);

  }  // prepare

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
	    // A connection given through setConnection is used as is and never taken from the pool.
	    if (!bSetConnection) {
			try {
				// An already open pooled connection is reused, so repeated prepare calls do not
				// fetch another one.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_RELA_COLOR");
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
	    // A caller's connection is neither returned to the pool nor cleared, so it stays usable
	    // across closeStatements calls.
	    if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection ("dbcenope", "CENOPE_MET_RELA_COLOR", conndbcenope);
			} // try
			catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			} // catch
			// Cleared even when freeConnection throws, so a failed release is not retried and the
			// next open fetches a fresh connection.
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
      // The block must be present but empty. Any element in it makes the call fail with code 1.
      Vector vQueryArgument = (Vector) vArguments.get(0);

		  // Check the number of any of the query arguments
		  if (vQueryArgument.size() != 0)
			  throw new GcqsQuerySystemException (1, "Invalid number of arguments");

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add (0, "CENOPE_QRY_RELA_COLOR");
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
      // Rethrown unchanged, so the argument count error keeps its code 1 instead of becoming -2.
      throw ex;
    } // catch
    catch (Exception ex) {
      // Anything else, such as a block that is not a Vector, becomes code -2.
      throw new GcqsQuerySystemException (-2, ex.toString());
    } // catch
  }  // executeQuerys
} // class CENOPE_MET_RELA_COLOR
