/*
 * Runs one parameterised lookup on CENBDT_TABLA_DESCRIPTOR and returns the descriptor rows whose
 * IDTAB equals the single string argument, under the IExecutorMethod contract. A caller either
 * calls init and then execute(), or passes the method name and arguments straight to
 * execute(String, Vector). Each execute first closes the previous statement and releases a pooled
 * connection. prepare then checks the argument shape, opens a connection and builds the statement,
 * and executeQuerys binds the argument and stores the open ResultSet. A connection handed in
 * through setConnection is used as is and is never returned to the pool by this class.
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
public class CENSHP_LD_INFO_TABLA_SISTEMA implements IExecutorMethod
{
    // Private variables
    private String strError = null;
    private String strMethodName = null;
    /**
     * Outer Vector of argument blocks, one block per query: prepare requires exactly one block,
     * and executeQuerys reads that block as a Vector holding one String.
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
     * Left open after execution because closing a JDBC statement also closes its ResultSet, which
     * callers read afterwards; the next execute or closeStatements closes it.
     */
    private PreparedStatement statement = null;

    // ISF.DB Pool
    private Pool refPool = Pool.getInstance();

    // Private class for connection on DDBB
    private Connection conndbcenbdi = null;

    //------------------------------------------------------------------------------------------------------------------
    //  public CENSHP_LD_INFO_TABLA_SISTEMA()
    //------------------------------------------------------------------------------------------------------------------

    public CENSHP_LD_INFO_TABLA_SISTEMA()
    {

    } // End of "CENSHP_LD_INFO_TABLA_SISTEMA"

    //------------------------------------------------------------------------------------------------------------------
    //  public void init()
    //------------------------------------------------------------------------------------------------------------------

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
                     String strLanguage, String strCountry)
    {
        // User, profile and locale values are ignored; only the method name and the argument
        // blocks are kept for a later execute().
        this.strMethodName = strMethod;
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
            // The flag is still false at this point, so any connection this instance took from the
            // pool is really freed before the caller's connection replaces it.
            closeConnections();
            this.conndbcenbdi = conn;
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
        // Only the name stored by executeQuerys is accepted, and it differs from the class name.
        // Any other name raises NameNotFoundException with code 13.
        if (strQueryName.equals("CENBDI_BDI_ADM_INFO_TABLA_SISTEMA"))
        {
            // Item 0 of the stored results is the name/ResultSet pair, and index 1 of that pair is
            // the ResultSet; these casts depend on the layout built in executeQuerys.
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
            // Closing first also hands a pooled connection back, so every run takes a fresh one in
            // prepare; a close failure surfaces as code -1 before any new query runs.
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
        // Returns the stored Vector itself; its ResultSet stops being usable once closeStatements
        // or the next execute closes the statement.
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
            // One query means exactly one block: for example [["A"]] passes, while an empty outer
            // Vector or two blocks give code 6.
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }
// Open connections
    		if (openConnections() == false)
    		{
    			// strError now holds the message that openConnections built from the pool failure;
    			// it becomes the SQLException text, which execute wraps as code -1.
    			throw new SQLException(strError);
    		}
// Prepare query 01
        this.statement = this.conndbcenbdi.prepareStatement("" +
        "SELECT" +
        "    D.IDTAB ," +
        "    D.NOMBRE_TABLA ," +
        "    D.DESCRIPCION ," +
        "    D.NOMBRE_OBJETO AS VISTA ," +
        "    D.MODULO_PROPIETARIO ," +
        "    D.GESTION ," +
        "    D.METODO_DESC ," +
        "    D.OPTIMIST_LOCK," +
        "    D.MULTILANGUAGE " +
        "  FROM CENBDT_TABLA_DESCRIPTOR D " +
        "  WHERE D.IDTAB = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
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
                if (this.conndbcenbdi == null)
                {
                    // Get connection CENBDI
                    this.conndbcenbdi = refPool.getConnection("dbcenbdi", "CENSHP_LD_INFO_TABLA_SISTEMA");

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
                if (this.conndbcenbdi != null)
                {
                    // Free connection
                    this.refPool.freeConnection("dbcenbdi", "CENSHP_LD_INFO_TABLA_SISTEMA", this.conndbcenbdi);

                } // End of "if"

            }
            catch(Exception excp)
            {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Force loss reference
            this.conndbcenbdi = null;

        }
        return (bOk);

    } // End of "closeConnections"
    //------------------------------------------------------------------------------------------------------------------
    //  private boolean executeQuerys()
    //------------------------------------------------------------------------------------------------------------------

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        // The catch order keeps a GcqsQuerySystemException's own code, such as 1, instead of
        // letting the generic Exception branch re-wrap it as -2.
        try
        {
            // Clear list
            Vector vResultSetAux = new Vector(1);

            // Get block arguments
            Vector vQueryArgument = (Vector) vArguments.get(0);

            // Executing query 01
            if (vQueryArgument.size() != 1)
            {
                // The query has one placeholder, so the block must hold exactly one value: [["A"]]
                // passes, while [[]] or [["A","B"]] give code 1.
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            // A non-String value, or a block that is not a Vector, throws ClassCastException,
            // which the last catch turns into code -2.
            this.statement.setString(1, (String) vQueryArgument.get(0));
                // Save record
                Vector vResultSetQuery = new Vector(2);
                // Asign values
                vResultSetQuery.add(0, "CENBDI_BDI_ADM_INFO_TABLA_SISTEMA");
                // The query runs only after the parameter is bound, and the ResultSet is stored
                // still open, tied to the statement and connection fields.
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

} // End of Class CENSHP_LD_INFO_TABLA_SISTEMA"
