/*
 * Returns a fixed table of eleven rows, each with a ComponentID, a MolarMass and five molar volume
 * columns VolMolT1 to VolMolT5. The rows are built only from literal values, as a union of
 * single-row selects from dual, so no argument or stored table affects the result. execute closes
 * the prior statement and releases any pooled connection. prepare then checks that one argument
 * block was passed, takes a dbcenshp connection and prepares the statement, and executeQuerys
 * requires that block to be empty and stores the open ResultSet under the query name. The rows can
 * be read through getResults or getResultSet until the next execute or closeStatements closes the
 * statement.
 */
package com.cydenex.ocen.shp.qs;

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
 * Every execution shares the statement, connection and error fields below, so a new execute closes
 * whatever the previous one left open before it starts.
 */
public class CENSHP_LNG_MOLAR_MASS_AND_VOLUME_6578_NGTS implements IExecutorMethod
{
    // Private variables
    private String strError = null;
    private String strMethodName = null;
    /**
     * Outer Vector of argument blocks: prepare requires exactly one block, and executeQuerys
     * requires that block to be an empty Vector because the query has no placeholders.
     */
    private Vector vArguments = null;
    /**
     * Replaced on each successful run with a one-element Vector whose item is a two-element
     * Vector: the query name at index 0 and the open ResultSet at index 1.
     */
    private Vector vResultSet = null;
    /**
     * Once setConnection makes this true it stays true, and openConnections and closeConnections
     * then leave the connection field alone and skip the pool.
     */
    private boolean bSetConnection = false;
    /**
     * Left open after execution because closing a JDBC statement also closes its ResultSet; the
     * next execute or closeStatements closes it.
     */
    private PreparedStatement statement = null;

    // ISF.DB Pool
    private Pool refPool = Pool.getInstance();

    // Private class for connection on DDBB
    private Connection conndbcenshp = null;

    //------------------------------------------------------------------------------------------------------------------
    //  public CENSHP_LNG_MOLAR_MASS_AND_VOLUME_6578_NGTS()
    //------------------------------------------------------------------------------------------------------------------

    public CENSHP_LNG_MOLAR_MASS_AND_VOLUME_6578_NGTS()
    {

    } // End of "CENSHP_LNG_MOLAR_MASS_AND_VOLUME_6578_NGTS"

    //------------------------------------------------------------------------------------------------------------------
    //  public void init()
    //------------------------------------------------------------------------------------------------------------------

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
                     String strLanguage, String strCountry)
    {
        this.strMethodName = strMethod;
        // User, profile and locale values are ignored; only the method name and the argument
        // blocks are kept for a later execute().
        this.vArguments = vArgumentValues;

    } // End of "init"

    //------------------------------------------------------------------------------------------------------------------
    //  public void setConnection()
    //------------------------------------------------------------------------------------------------------------------

    public void setConnection(java.sql.Connection conn)
    {
        // Set connection
        if (conn != null)
        {
            // The flag is still false here, so any connection this instance took from the pool is
            // freed before the caller's connection replaces it.
            closeConnections();
            this.conndbcenshp = conn;
            this.bSetConnection = true;
        }

    } // End of "setConnection"

    //------------------------------------------------------------------------------------------------------------------
    //  public Vector getMaxNumberOfRecords()
    //------------------------------------------------------------------------------------------------------------------

    public Vector getMaxNumberOfRecords()
    {
        // Always reports a single limit of 0, which matches setMaxRows(0) in prepare, where JDBC
        // reads zero as no row limit.
        Vector vMaxNumberOfRecords = new Vector(1);

        // Standard message
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;

    } // End of "getMaxNumberOfRecords"

    //------------------------------------------------------------------------------------------------------------------
    //  public ResultSet getResultSet(String strQueryName)
    //------------------------------------------------------------------------------------------------------------------

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // The accepted query name is the same as the class name and as the name stored by
        // executeQuerys. Any other name raises NameNotFoundException with code 13.
        if (strQueryName.equals("CENSHP_LNG_MOLAR_MASS_AND_VOLUME_6578_NGTS"))
        {
            // Item 0 is the name/ResultSet pair, and index 1 of that pair is the ResultSet,
            // following the layout built in executeQuerys.
            Vector vRsReturn = (Vector) vResultSet.get(0);
            return (ResultSet) vRsReturn.get(1);
        }
        else
        {
            throw new NameNotFoundException(13L, strQueryName);
        }

    } // End of "getResultSet"

    //------------------------------------------------------------------------------------------------------------------
    //  public boolean execute()
    //------------------------------------------------------------------------------------------------------------------

    public boolean execute() throws isf.util.GcqsQuerySystemException
    {
        // Request all records
        return (execute(ResultSet.TYPE_FORWARD_ONLY));

    } // End of "execute"

    //------------------------------------------------------------------------------------------------------------------
    //  public boolean execute()
    //------------------------------------------------------------------------------------------------------------------

    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
    {
        try
        {
            // Closing first also hands a pooled connection back, so each run takes a fresh one in
            // prepare even though the rows never change; a close failure surfaces as code -1.
            closeStatements();
            // Prepare object
            prepare(nBrowseMode);

            // Execute querys
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            // Throw exception
            throw ex;
        }
        catch (SQLException ex)
        {
            // Throw exception
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }

    } // End of "execute"

    //------------------------------------------------------------------------------------------------------------------
    //  public boolean execute(String strMethod, Vector vArgumentsParam)
    //------------------------------------------------------------------------------------------------------------------

    public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
    {
        // Methodo executed
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

    } // End of "execute"

    //------------------------------------------------------------------------------------------------------------------
    //  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    //------------------------------------------------------------------------------------------------------------------

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
    {
        try
        {
            // Cloase objects
            closeStatements();

            // Asign values
            this.strMethodName = strMethod;
            // Assigned only after closeStatements succeeds, so a failed close leaves the previous
            // method name and arguments in place.
            this.vArguments = vArgumentsParam;

            // Prepare object
            prepare(nBrowseMode);

            // Execute querys
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            // Throw exception
            throw ex;
        }
        catch (SQLException ex)
        {
            // Throw exception
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }

    } // End of "execute"

    //------------------------------------------------------------------------------------------------------------------
    //  public Vector getResults()
    //------------------------------------------------------------------------------------------------------------------

    public Vector getResults()
    {
        // Returns the stored Vector itself; its ResultSet stops being usable once the statement is
        // closed by closeStatements or the next execute.
        return (vResultSet);

    } // End of "getResults"
    
    //------------------------------------------------------------------------------------------------------------------
    //  public void closeStatements()
    //------------------------------------------------------------------------------------------------------------------

    public void closeStatements() throws SQLException
    {
        // Close statement
        strError = new String();
        // Set when the statement close fails, so the connection is still released before the error
        // is thrown.
        boolean bError = false;

        try
        {
            if (statement != null) statement.close();
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Force loss reference
        statement = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, which is why the statement error text was saved just
        // before this call and is put back in front afterwards.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ((bError) || (bConnOk == false))
        {
            // Error
            throw new SQLException(strError);
        }

    }  // End of "closeStatements"
    
    //------------------------------------------------------------------------------------------------------------------
    //  private void prepare(int nBrowseMode)
    //------------------------------------------------------------------------------------------------------------------

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
		// Check arguments
			if (vArguments.size() != 1)
        {
            // Exactly one block is required even though it must be empty: [[]] passes this check,
            // while an empty outer Vector or two blocks give code 6.
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }
// Open connections
    		if (openConnections() == false)
    		{
    			// strError holds the pool failure message built by openConnections; it becomes the
    			// SQLException text, which execute wraps as code -1.
    			throw new SQLException(strError);
    		}
// Prepare query 01
        this.statement = this.conndbcenshp.prepareStatement("" +
        "select" +
				" 1 as ComponentID , 16.043 as MolarMass , 0.036891 as VolMolT1 , 0.037500 as VolMolT2 , 0.038149 as VolMolT3 , 0.038839 as VolMolT4 , 0.039580 as VolMolT5 from dual" +
				"    union all" +
				" select 2 as ComponentID , 30.070 as MolarMass , 0.047116 as VolMolT1 , 0.047524 as VolMolT2 , 0.047942 as VolMolT3 , 0.048369 as VolMolT4 , 0.048806 as VolMolT5 from dual" +
				"   union all" +
				" select 3 as ComponentID , 44.097 as MolarMass , 0.061602 as VolMolT1 , 0.062046 as VolMolT2 , 0.062497 as VolMolT3 , 0.062953 as VolMolT4 , 0.063417 as VolMolT5 from dual" +
				"   union all" +
				" select 4 as ComponentID , 58.123 as MolarMass , 0.075926 as VolMolT1 , 0.076398 as VolMolT2 , 0.076875 as VolMolT3 , 0.077359 as VolMolT4 , 0.077847 as VolMolT5 from dual" +
				"   union all" +
				" select 5 as ComponentID , 58.123 as MolarMass , 0.077356 as VolMolT1 , 0.077851 as VolMolT2 , 0.078352 as VolMolT3 , 0.078859 as VolMolT4 , 0.079374 as VolMolT5 from dual" +
				"   union all" +
				" select 6 as ComponentID , 72.150 as MolarMass , 0.090536 as VolMolT1 , 0.091058 as VolMolT2 , 0.091583 as VolMolT3 , 0.092111 as VolMolT4 , 0.092642 as VolMolT5 from dual" +
				"   union all" +
				" select 7 as ComponentID , 72.150 as MolarMass , 0.090642 as VolMolT1 , 0.091179 as VolMolT2 , 0.091721 as VolMolT3 , 0.092267 as VolMolT4 , 0.092817 as VolMolT5 from dual" +
				"   union all" +
				" select 9 as ComponentID , 86.177 as MolarMass , 0.103800 as VolMolT1 , 0.104340 as VolMolT2 , 0.104890 as VolMolT3 , 0.105450 as VolMolT4 , 0.106020 as VolMolT5 from dual" +
				"   union all" +
				" select 52 as ComponentID , 28.0135 as MolarMass , 0.041788 as VolMolT1 , 0.044043 as VolMolT2 , 0.047019 as VolMolT3 , 0.051022 as VolMolT4 , 0.055897 as VolMolT5 from dual" +
				"   union all" +
				" select 53 as ComponentID , 31.9988 as MolarMass , 0.029800 as VolMolT1 , 0.030610 as VolMolT2 , 0.031510 as VolMolT3 , 0.032520 as VolMolT4 , 0.033670 as VolMolT5 from dual" +
				"   union all" +
				" select 54 as ComponentID , 44.010 as MolarMass , 0.026400 as VolMolT1 , 0.027000 as VolMolT2 , 0.027200 as VolMolT3 , 0.027650 as VolMolT4 , 0.02795 as VolMolT5 from dual",
            nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // The prepared query returns ComponentIDs 1 to 7, then 9, 52, 53 and 54. IDs 4 and 5 share
        // MolarMass 58.123, and 6 and 7 share 72.150; each pair differs only in its volume
        // columns. In every row the volume rises from VolMolT1 to VolMolT5; ComponentID 1, for
        // example, goes from 0.036891 to 0.039580. There is no ORDER BY, so readers should match
        // rows by ComponentID, not by position. Zero here lifts any row cap, so all eleven rows
        // are returned.
        this.statement.setMaxRows(0);
    } // End of "prepare"
    //------------------------------------------------------------------------------------------------------------------
    //  private boolean openConnections()
    //------------------------------------------------------------------------------------------------------------------

    private boolean openConnections()
    {
        // Returns false only when the pool call throws; an existing connection is reused, and a
        // connection set by the caller is never replaced.
        boolean bOk = true;

        // Init error
        this.strError = new String();

        // Check conexions
        if (this.bSetConnection == false)
        {
            // Open connection from pool
            try
            {
                // Check null
                if (this.conndbcenshp == null)
                {
                    // Get connection CENSHP
                    this.conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_LNG_MOLAR_MASS_AND_VOLUME_6578_NGTS");

                } // End of "if"

            }
            catch(Exception excp)
            {
                // Messages accumulate with a line break, in the same format as the statement
                // errors in closeStatements.
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

        }

        return (bOk);

    } // End of "openConnections"
    
    //------------------------------------------------------------------------------------------------------------------
    //  private boolean closeConnections()
    //------------------------------------------------------------------------------------------------------------------

    private boolean closeConnections()
    {
        // With a caller-set connection nothing is freed and the field is kept. Otherwise the field
        // is cleared even if freeConnection throws, so a failed release is not retried later.
        boolean bOk = true;

        // Init error
        this.strError = new String();

        // Check conexions
        if (this.bSetConnection == false)
        {
            // Return connection to pool
            try
            {
                // Check null
                if (this.conndbcenshp != null)
                {
                    // Free connection
                    this.refPool.freeConnection("dbcenshp", "CENSHP_LNG_MOLAR_MASS_AND_VOLUME_6578_NGTS", this.conndbcenshp);

                } // End of "if"

            }
            catch(Exception excp)
            {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Force loss reference
            this.conndbcenshp = null;

        }
        return (bOk);

    } // End of "closeConnections"
    //------------------------------------------------------------------------------------------------------------------
    //  private boolean executeQuerys()
    //------------------------------------------------------------------------------------------------------------------

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        // The catch order keeps a GcqsQuerySystemException's own code, such as 1, instead of
        // letting the generic Exception branch re-wrap it as -2; a block that is not a Vector ends
        // there as -2.
        try
        {
            // Clear list
            Vector vResultSetAux = new Vector(1);

            // Get block arguments
            Vector vQueryArgument = (Vector) vArguments.get(0);

            // Executing query 01
            if (vQueryArgument.size() != 0)
            {
                // The query binds no parameters, so any value in the block is rejected: [[]]
                // passes, while [["A"]] gives code 1.
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
                // Save record
                Vector vResultSetQuery = new Vector(2);
                // Asign values
                vResultSetQuery.add(0, "CENSHP_LNG_MOLAR_MASS_AND_VOLUME_6578_NGTS");
                // The ResultSet is stored still open, tied to the statement and connection fields,
                // which stay assigned until the next close.
                vResultSetQuery.add(1, this.statement.executeQuery());
                // Get values
                vResultSetAux.add(0, vResultSetQuery);

            // Asign values
            this.vResultSet = vResultSetAux;

        }
        catch (SQLException sqlex)
        {
            // Throw exception
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex)
        {
            // Throw exception
            throw ex;
        }
        catch (Exception ex)
        {
            // Throw exception
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
        // Return correct execution
        return (true);

    } // End of "executeQuerys"

    //------------------------------------------------------------------------------------------------------------------

} // End of Class CENSHP_LNG_MOLAR_MASS_AND_VOLUME_6578_NGTS"
