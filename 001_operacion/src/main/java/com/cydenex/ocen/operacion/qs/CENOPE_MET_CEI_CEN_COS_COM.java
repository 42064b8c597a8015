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
	Query System Design for Method: "CENOPE_MET_CEI_CEN_COS_COM".<P>
	<FONT SIZE="+2"><B>List of Querys by Blocks:</B></FONT><P>
		BLOCK 0 [<I>MULTIPLE ROW QUERY</I>]: <TABLE BORDER="2"><TR><TD>CENOPE_QRY_CEI_CEN_COS_COM</TD></TR></TABLE><P>
 */
public class CENOPE_MET_CEI_CEN_COS_COM implements IExecutorMethod {

    /**
     * Holds the messages of the last open or close failure; openConnections, closeConnections and
     * closeStatements each reset it.
     */
    private String strError=null;
    private String strMethodName=null;
    private Vector vArguments=null;
    /**
     * Null until an execute succeeds; then holds one {query name, ResultSet} pair.
     */
    private Vector vResultSet=null;

    /**
     * Once a caller connection is set this stays true for the object's life, so the pool is not
     * used again and that connection is never freed here.
     */
    private boolean bSetConnection=false;
    private PreparedStatement preparedStatement=null;

    //CEN Pool Objects:
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope=null;



    /** Initializes internal parameters for method execution.
     * @param strMethod Name of the method to execute.
     * @param vArgumentValues A <B>Vector</B> with the arguments to apply to every query within this block.
     * 		For example:
     * 		<blockquote>vArgumentValues = {<block-1>,<block-2>,<block-3>,..., <block-N>}</blockquote>
     * Each argument of the <B>vArgumentValues</B> vector is a <B>Vector</B> that represents the block values.
     * For example:
     * <blockquote>
     *   <I>vector</I> = {arg_1, arg_2, arg_3, ... , arg_N}
     * </blockquote>
     * The arguments structure is strictly:
     * <blockquote>
     * 		vArgumentValues = {<br>
     * 												&nbsp;&nbsp;&nbsp;&nbsp;block_0_args,&nbsp;&nbsp;&nbsp;block_1_args,&nbsp;&nbsp;&nbsp;..., &nbsp;&nbsp;block_N_args<br>
     * 											&nbsp;}
     * </blockquote>
     * @param lUserId An user identifier.
     * @param strUserName An user name.
     * @param lProfileId An user security profile.
     * @param strLanguage A language identifier, for languages dependent queries.
     * @param strCountry A country identifier.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments    = vArgumentValues;
    }//End init method.



    /** Sets a connection object to use it on all the arguments queries.
     * <i>Note: it does not commit.</i>
     * @param conn Connection object to use.
     */
    public void setConnection(Connection conn) {
        // A null connection is ignored. A pooled connection is returned first; after the first
        // call bSetConnection is already true, so a previous caller connection is left as it is.
        if (conn!=null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }



    /** Max number of records to process by every query.
     * @return A Vector holding the max records value (0 = no restriction) of every query of this block.
     */
    public Vector getMaxNumberOfRecords() {
        //Defaults to: "No restrictions"
        Vector<Integer> vMaxNumberOfRecords = new Vector<Integer>(1);
        // Query "CENOPE_QRY_CEI_CEN_COS_COM" max records:
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }//End getMaxNumberOfRecords method.



    /**
     * Retrieves the <B>ResultSet</B> of a block of querys.
     * @param strQueryName A query identifier.
     * @return The ResultSet of the query.
     * @throws NameNotFoundException A problem getting the result set of the query (see inner exceptions for details).
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Valid only after a successful execute; before that vResultSet is null and this throws
        // NullPointerException. Any other name gives code 13.
        if (strQueryName.equals("CENOPE_QRY_CEI_CEN_COS_COM"))
            return (ResultSet)( (Vector)vResultSet.get(0) ).get( 1 );
        else throw new NameNotFoundException(13L, strQueryName);
    }//End getResultSet method.



    /** Executes the block (a set of query blocks) using the arguments and query blocks specified at Init(...)
     * @return TRUE if query was processed normally. FASLE otherwise.
     * @throws GcqsQuerySystemException Error executing the method (see inner exceptions for details).
     */
    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }//End execute() method.



    /** Executes the block (a set of querys) using the arguments and query blocks specified at Init(...)
    	@param nBrowseMode Browsing mode for the server side cursor (ResultSet). Values: <I>ResultSet.TYPE_XXX</I>
     * @return TRUE if query was processed normally. FASLE otherwise.
     * @throws GcqsQuerySystemException Error executing the method (see inner exceptions for details).
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Any previous statement is closed before prepare replaces its reference.
            closeStatements();
            prepare(nBrowseMode);   //Prepare all querys under business context (arguments).
            return executeQuerys(); //Executes all querys for this method.
        }//End try.
        catch(GcqsQuerySystemException ex) { throw ex; }
        catch(SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }
    }//End execute() method.



    /** Executes the block (a set of querys) using the arguments and query blocks parameters.
     * @param strMethod Name of the method to execute.
     * @param vArgumentsParam Arguments to apply to the block query.
     * @return TRUE if query was processed normally. FASLE otherwise.
     * @throws GcqsQuerySystemException Error executing the method (see inner exceptions for details).
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }//End execute(String,Vector) method.


    /** Executes the block (a set of querys) using the arguments and query blocks parameters.
     * @param strMethod Name of the method to execute.
     * @param vArgumentsParam Arguments to apply to the block query.
     * @param nBrowseMode Browsing mode for the server side cursor (ResultSet). Values: <I>ResultSet.TYPE_XXX</I>
     * @return TRUE if query was processed normally. FASLE otherwise.
     * @throws GcqsQuerySystemException Error executing the method (see inner exceptions for details).
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Releases the prior statement, its ResultSet and a pooled connection, so prepare
            // takes a fresh connection from the pool.
            closeStatements(); //If there was previous statements and resultsets then they are closed (including their resultsets). Also connections are closed.
            strMethodName = strMethod;
            vArguments    = vArgumentsParam;
            prepare(nBrowseMode); //Prepare all querys under business context.
            return executeQuerys(); //Executes all querys for this method.
        }//End try.
        catch(GcqsQuerySystemException ex) { throw ex; }
        catch(SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }
    }//End execute(String,Vector) method.



    /** Returns the results of every query in the block.<BR>The resutls vector of this method holds:<BR>
     * <PRE>
     *            [  {"CENOPE_QRY_CEI_CEN_COS_COM",  ResultSet}  ]
     *</PRE><P>
     * @return A Vector holding the results (every query ResultSet) of the method.
     */
    public Vector getResults() {
        return vResultSet;
    }//End getResults method.



    /** This method <B>should</B> be called if there is a pending ResultSet opened (not closed) and you want to close it (results and querys statements) and release the pool connection (a connection passed with setConnection is kept open).
     * @throws SQLException Error closing querys statement objects.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        // Close prepared statement:
        try
        { if (preparedStatement != null) preparedStatement.close(); }
        catch(SQLException sqlex)
        { strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; bError = true; }
        // Cleared even after a failed close, so a later call does not close it again.
        preparedStatement = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError && bConnOk) return;
        else throw new SQLException(strError);
    }//End closeStatements method.



    /** Prepares the querys for the method execution.
     * @param nBrowseMode Browsing mode for the server side cursor (ResultSet). Values: <I>ResultSet.TYPE_XXX</I>
     * @throws SQLException If SQL error occurred while parsing.
     * @throws GcqsQuerySystemException If Query system template hasn't arguments correctly specified.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    	// One query means exactly one argument block; vArguments must be set before this check, or
    	// it throws NullPointerException.
    	if (vArguments.size()!=1)
    		throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        String sqlQuery = null;
        // The pool failure text from openConnections becomes the SQLException message, which
        // execute wraps with code -1.
        if (!openConnections())
        	throw new SQLException(strError);

        // Processing query "CENOPE_QRY_CEI_CEN_COS_COM".
        sqlQuery =
                 "SELECT "
                 +   "   ID_CEN_COS_COM, "
                 +   "   VAL_CEN_COS_COM, "
                 +   "   FEC_INI_VAL_COS_TS, "
                 +   "   FEC_FIN_VAL_COS_TS, "
                 +   "   OPTIMIST_LOCK "
                 + "  FROM "
                 +   "   CENOPE_CEI_CEN_COS_COM "
                 + "  WHERE "
                 +   "   ID_SECUENCIAL_ELEMENTOS = ? "
                 +   "   AND N_COMBUSTIBLE = ?";
        // Compose the prepared statement:
		preparedStatement = conndbcenope.prepareStatement(sqlQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        preparedStatement.setMaxRows(0); //Max number of rows for a query (0 = no limit).

    }//End prepare method.



    /** Gets a connection from the pool, unless a connection was passed with setConnection.
     *
     * @return True if connection was normally stablished.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            // A pooled connection that is already held is reused, so repeated executes without
            // closeStatements keep one connection.
            try { if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_CEN_COS_COM"); }
            catch(Exception excp) { strError += "Msg="+excp.getMessage()+"\r\n"; bOk = false; }
        }

        return bOk;
    }//End openConnections method.



    /** Returns the connection to the pool, unless a connection was passed with setConnection.
     *
     * @return True if connections was normally closed.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            // The reference is dropped even if freeing fails, so it is never freed twice.
            try { if (conndbcenope!=null)   refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_CEN_COS_COM", conndbcenope); }
            catch(Exception excp) { strError += "Msg="+excp.getMessage()+"\r\n"; bOk = false; }
            conndbcenope = null;
        }

        return bOk;
    }//End closeConnections method.



    /** Executes the querys of the method.
     * @return TRUE if querys were processed normally. False otherwise.
     * @throws GcqsQuerySystemException Error executing the method (see inner exceptions for details).
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // Temporarily get the results in this Vector:
            Vector vResultSetAux = new Vector(1); //Vector of results of a method (block).

            Vector vQueryArgument = null; //Arguments (on a query).
            // Processing query "CENOPE_QRY_CEI_CEN_COS_COM".
            vQueryArgument = (Vector)vArguments.get(0); //Arguments for a query.
            // Exactly two values, bound in order to ID_SECUENCIAL_ELEMENTOS and N_COMBUSTIBLE.
            if (vQueryArgument.size()!=2)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Each value must be a String. It is parsed as a double and truncated, so "12.9" binds
            // 12 and "1e3" binds 1000. Non-numeric text or another type fails with code -2, and
            // values above 2^53 lose precision.
            preparedStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            preparedStatement.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
            //Add the method query results (name and results) to the small vectors list.
            // Vector of results of the method, done by adding every query results "vResultSetQuery"
            // (as scalable array) at the results while the querys are executed (every ResultSet is
            // added as a vector "name,resultset").
                Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_QRY_CEI_CEN_COS_COM"); //Query name.
                // The ResultSet stays open on this statement; callers read it through getResults
                // or getResultSet and release it with closeStatements.
                vResultSetQuery.add(1, preparedStatement.executeQuery() ); //Executing query and adding ResultSet.
            vResultSetAux.add(0, vResultSetQuery);

        	// Replaced only after the query succeeds; on any failure the previous results remain.
        	vResultSet = vResultSetAux;
            return true;
        }//End try-catch.
        catch(SQLException sqlex) { throw new GcqsQuerySystemException(-1L, sqlex.toString()); }
        catch(GcqsQuerySystemException ex) { throw ex; }
        catch(Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }
    }//End executeQuerys method.



}//End class: "CENOPE_MET_CEI_CEN_COS_COM".
