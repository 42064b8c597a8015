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
 * Executor for the single query CENOPE_QRY_ME_GET_V_TIPO_ESTADO. It reads from dual only, so it
 * returns exactly one row: the given state code and its description in the user's language. It
 * takes a connection from the pool under "dbcenope" unless one is supplied through setConnection.
 * The statement, its result set and the connection are instance fields, so an instance serves one
 * caller at a time.
 */
public class CENOPE_MET_ME_GET_V_TIPO_ESTADO implements IExecutorMethod
{
    // Error saved from the last statement's running (open or close action) if any.
    private String strError = null;

    // Method name
    // Current active method on the instance
    private String strMethodName = null;

    // Query arguments
    private Vector vArguments = null;

    // Vector of vectors with the result sets, where the first component of the
    // vector is the query's name and the second is the result set
    private Vector vResultSet = null;

    // Variable to know if it set a Connection for the QS.
    private boolean bSetConnection = false;

    // User language
    private String strLanguageUser = null;

    // Query Statements
    private PreparedStatement statement = null;

    // Connection pool
    private Pool refPool = Pool.getInstance();

    // Connection
    private Connection conndbcenope = null;

    /*
    ===============================================================================

    Method: init
    Title: Init Method
    Description: Method to initialize the instance
    Params:    strMethod = Initial methods
            vArgumentValues = Arguments to be used on the methods, collection of
                              vectors, one entry per each query.
            lUserId = (not used) Identification of the user.
            strUserName = (not used) User name.
            lProfileId = (not used) Profile identifier.
            strLanguage = Language set for the user.
            strCountry = (not used) Country set for the user.
    Returns: Nothing
    Exceptions: No exceptions.

    ===============================================================================
    */
    public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;

        // Uppercased once here and reused by every later prepare, so the language only changes
        // with a new init. A null language throws NullPointerException.
        strLanguageUser = strLanguage.toUpperCase();

        // Kept by reference, so changes the caller makes to the vector before execute are seen
        // when the query runs.
        vArguments = vArgumentValues;
    }

    //****************************************************************************************************************************************************************/
    // Begin Connection Methods
    //****************************************************************************************************************************************************************/

    /*
    ===============================================================================

    Method: setConnection
    Title: SetConnection Method
    Description: Method to set the Connection for the QS.
    Params:    conn = Connection to use from now in the QS.
    Returns: Nothing
    Exceptions: No exceptions.

    ===============================================================================
    */
    public void setConnection (Connection conn)
    {
        // Close the current connections
        if(conn != null) {
            // A pooled connection already held is returned first. Once bSetConnection is true, the
            // pool is no longer used and the caller must close the supplied connection. A null
            // argument changes nothing.
            closeConnections();

            conndbcenope = conn;
            bSetConnection = true;
        }
    }
    //****************************************************************************************************************************************************************/
    // End Connection Methods
    //****************************************************************************************************************************************************************/

    //****************************************************************************************************************************************************************/
    // Begin Max Record Methods
    //****************************************************************************************************************************************************************/

    /*
    ===============================================================================

    Method: getMaxNumberOfRecords
    Title: Get Maximum Number of Records Method
    Description: Method to recover the maximum number of records per query
    Params:    Nothing
    Returns: Vector with the maximum number of records per query.
    Exceptions: No exceptions.

    ===============================================================================
    */
    public Vector getMaxNumberOfRecords ()
    {
        // One entry per query, in query order. This executor's single query has 0, the same figure
        // prepare passes to setMaxRows.
        Vector vMaxNumberOfRecords = new Vector (1);

        vMaxNumberOfRecords.add (0, new Integer (0));
        return (vMaxNumberOfRecords);
    }

    //****************************************************************************************************************************************************************/
    // End Max Record Methods
    //****************************************************************************************************************************************************************/

    //****************************************************************************************************************************************************************/
    // Begin Result Set Methods
    //****************************************************************************************************************************************************************/

    /*
    ===============================================================================

    Method: getResultSet
    Title: Get Result Set Method
    Description: Method to recover a ResultSet
    Params:    strQueryName = Query name to get the ResultSet from.
    Returns: ResultSet
    Exceptions: NameNotFoundException.

    ===============================================================================
    */
    public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
    {
        // Only valid after a successful execute, because before that vResultSet is null and this
        // throws NullPointerException. The name must match exactly; any other name gives code 13.
        // The result set is at index 1 of the first block.
        if (strQueryName.equals ("CENOPE_QRY_ME_GET_V_TIPO_ESTADO"))
            return (ResultSet)( ((Vector)(vResultSet.get(0))).get(1) );
        throw new NameNotFoundException (13, strQueryName);
    }

    /*
    ===============================================================================

    Method: execute
    Title: Execute Method
    Description: Method to invoke the queries
    Params:    Nothing
    Returns: Always True
    Exceptions: GcqsQuerySystemException.

    ===============================================================================
    */
    public boolean execute () throws GcqsQuerySystemException
    {
        // Defaults to a forward-only result set.
        return (execute (ResultSet.TYPE_FORWARD_ONLY));
    }

    /*
    ===============================================================================

    Method: execute
    Title: Execute Method
    Description: Method to invoke the queries
    Params:    nBrowseMode = Result set open mode
    Returns: Always True
    Exceptions: GcqsQuerySystemException.

    ===============================================================================
    */
    public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
    {
        // Keeps the current method name, arguments and language, and closes an earlier statement
        // first.
        try
        {
            closeStatements ();
            // Prepare all instructions on the AQS before to be invoked.
            prepare (nBrowseMode);

            // Execute the querys and/or methods on the AQS.
            return (executeQuerys ());
        }
        catch (GcqsQuerySystemException ex)
        {
            // Rethrown unchanged so that codes 6, 1, -1 and -2 reach the caller as set.
            throw ex;
        }
        catch (SQLException ex)
        {
            // This also covers a failure to get a pooled connection, which prepare raises as an
            // SQLException.
            throw new GcqsQuerySystemException (-1, ex.toString ());
        }
    }

    /*
    ===============================================================================

    Method: execute
    Title: Execute Method
    Description: Method to invoke the queries
    Params:    strMethod = Method to be execute, use init method name or some AQS's method.
            vArgumentsParam = New arguments for the query, collection of vectors, one entry per each query.
    Returns: Always True
    Exceptions: GcqsQuerySystemException.

    ===============================================================================
    */
    public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return (execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
    }

    /*
    ===============================================================================

    Method: execute
    Title: Execute Method
    Description: Method to invoke the queries
    Params:    strMethod = Method to be execute, use init method name or some AQS's method.
            vArgumentsParam = New arguments for the query, collection of vectors, one entry per each query.
            nBrowseMode = Result set open mode.
    Returns: Always True
    Exceptions: GcqsQuerySystemException.

    ===============================================================================
    */
    public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        // Closing the statement also closes the previous result set and, for pooled use, returns
        // the connection; prepare then takes a new one. Earlier result sets cannot be read after
        // this.
        try
        {
            // Close current opened statements
            closeStatements ();

            // execute the new method on the AQS.
            strMethodName = strMethod;

            vArguments = vArgumentsParam;

            // Prepare the querys and/or methods on the AQS.
            prepare (nBrowseMode);
            return (executeQuerys ());
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException (-1, ex.toString ());
        }
    }

    /*
    ===============================================================================

    Method: getResults
    Title: Get Results Method
    Description: Method to recover all results from the querys and/or methods on the AQS.
    Params:    Nothing
    Returns: The returned value is a vector of vectors with the result sets, where the first
             component of the vector is the query's name and the second is the result set
    Exceptions: No exceptions.

    ===============================================================================
    */
    public Vector getResults()
    {
        return (vResultSet);
    }

    /*
    ===============================================================================

    Method: closeStatements
    Title: Close Statements Method
    Description: Method to close all statements and to free the connections
                 used on the AQS.
    Params:    Nothing
    Returns: Nothing
    Exceptions: SQLException.

    ===============================================================================
    */
    public void closeStatements () throws SQLException
    {
        boolean bError = false;

        strError = new String ();

        // Close all the statements
        try
        {
            if (statement != null)
                statement.close ();
        }
        catch (SQLException sqlex)
        {
            // Keeps the driver message, vendor error code and SQL state together in one line.
            strError += "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () +
                        ", State=" + sqlex.getSQLState () + "\r\n";
            bError = true;
        }
        // Cleared even when close failed.
        statement = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ((bError) || (!bConnOk))
            throw new SQLException (strError);
    }

    /*
    ===============================================================================

    Method: prepare
    Title: Prepare Statements Method
    Description: Method to prepare all queries and/or method on the Query System based on the AQS.
    Params:    nBrowseMode = Result set open mode
    Returns: Nothing
    Exceptions: SQLException, GcqsQuerySystemException.

    ===============================================================================
    */
    //solo se incluye para devolver el tipo de estado con su descripcion
    private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Check the vArguments size
        if (vArguments.size () != 1)
            throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");

        // Open the connections
        if (!openConnections ())
            throw new SQLException (strError);

        // Create the PreparedStatement for the query CENOPE_QRY_ME_GET_V_TIPO_ESTADO
        String sQuery = "SELECT ? as CODIGO,   " +
                                          "CENBDT_TRASLATE_VIEWID('O35', 'DES', ? , 'LAN_i18N') as DESCRIPCION   " +
						                  "FROM dual";

        // The language is placed inside a quoted SQL literal, so its quotes are doubled
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser.replace("'", "''"));

        // The language is spliced into the SQL text, while the code is bound. The first
        // placeholder is echoed back as CODIGO and the second is passed to the translation
        // function; executeQuerys gives both the same value.
        statement = conndbcenope.prepareStatement (sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        // Zero means no row limit in JDBC; the query yields one row anyway.
        statement.setMaxRows (0);
    }

    /**
        Replace sub sequence in a sequence.
        @param aInput The input string.
        @param aOldPattern The pattern to be replaced.
        @param aNewPattern The new pattern.
    */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern matches at every index without moving startIdx, so the loop would never
        // end; the input is returned unchanged instead. A null pattern throws NullPointerException
        // here.
        if (aOldPattern.equals("")) {
          return aInput;
        }
        // Example: replaceLanguage("a LAN_i18N b LAN_i18N", "LAN_i18N", "EN") gives "a EN b EN".
        // The search resumes after each match in aInput, so inserted text is never searched again.
        StringBuffer result = new StringBuffer();
        //startIdx and idxOld delimit various chunks of aInput; these
        //chunks always end where aOldPattern begins
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            //grab a part of aInput which does not include aOldPattern
            result.append( aInput.substring(startIdx, idxOld) );
            //add aNewPattern to take place of aOldPattern
            result.append( aNewPattern );
            //reset the startIdx to just after the current match, to see
            //if there are any further matches
            startIdx = idxOld + aOldPattern.length();
        }
        //the final chunk will go to the end of aInput
        result.append( aInput.substring(startIdx) );
        return result.toString();
    }

    /*
    ===============================================================================

    Method: openConnections
    Title: Open Connections Method
    Description: Method to open all necessary connections
    Params:    Nothing
    Returns: TRUE-FALSE if there were not errors opening the connections
    Exceptions: No exceptions.

    ===============================================================================
    */
    private boolean openConnections ()
    {
        // Returns false instead of throwing, with the pool message in strError. It does nothing
        // with a supplied connection and reuses a pooled one already held.
        boolean bOk = true;

        // Reset on every call so that the message covers only this attempt.
        strError = new String ();

        // Connection database dbcenope

        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection ("dbcenope","CENOPE_MET_ME_GET_V_TIPO_ESTADO");
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage () + "\r\n";
                bOk = false;
            }
        }
        return (bOk);
    }

    /*
    ===============================================================================

    Method: closeConnections
    Title: Close Connections Method
    Description: Method to close all the opened connections for the Query System
    Params:    Nothing
    Returns: TRUE-FALSE if there were not errors closing the connections
    Exceptions: No exceptions.

    ===============================================================================
    */
    private boolean closeConnections ()
    {
        // A supplied connection is left open; only a pooled one is returned. Returns false when
        // the pool rejects it.
        boolean bOk = true;

        strError = new String ();

        // Connection database dbcenope

        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope != null)
                    refPool.freeConnection ("dbcenope","CENOPE_MET_ME_GET_V_TIPO_ESTADO",conndbcenope);
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage () + "\r\n";
                bOk = false;
            }
            // Dropped even when freeing failed, so the next openConnections asks the pool for a
            // new connection.
            conndbcenope = null;
        }

        return (bOk);
    }

    /*
    ===============================================================================

    Method: executeQuerys
    Title: Execute Querys Method
    Description: Method to execute all the querys and/or method on the Query System
    Params:    Nothing
    Returns: Allways TRUE
    Exceptions: GcqsQuerySystemException.

    ===============================================================================
    */
    private boolean executeQuerys () throws GcqsQuerySystemException
    {
        // Declaration of variables
        Vector vResultSetAux = null;
        Vector vQueryArgument = null;
        Vector vResultSetQuery = null;

        try
        {
            // Load the ResultSet's vectors form the PreparedStatements for Executor Methods.
            vResultSetAux = new Vector (1);

            // Obtain the arguments for the query CENOPE_QRY_ME_GET_V_TIPO_ESTADO
            vQueryArgument = (Vector)(vArguments.get (0));
            // The single block must hold exactly one value, the state code; any other count gives
            // code 1.
            if (vQueryArgument.size () != 1)
                throw new GcqsQuerySystemException (1, "Invalid number of arguments");
            // Bound as text without conversion. A non-String element throws ClassCastException,
            // which is reported with code -2.
            statement.setString( 1, (String)vQueryArgument.get (0) );
            // The same state code is translated into its description
            statement.setString( 2, (String)vQueryArgument.get (0) );

            // Block layout read by getResultSet and getResults: index 0 is the query name, index 1
            // is the open result set.
            vResultSetQuery = new Vector (2);
            vResultSetQuery.add (0, "CENOPE_QRY_ME_GET_V_TIPO_ESTADO");
            vResultSetQuery.add (1, statement.executeQuery ());
            vResultSetAux.add (0, vResultSetQuery);

            // Assigned only after the query has run, so a failed run leaves the previous results
            // in place.
            vResultSet = vResultSetAux;
        }
        catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException (-1, sqlex.toString ());
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new GcqsQuerySystemException (-2, ex.toString ());
        }
        return (true);
    }
}
