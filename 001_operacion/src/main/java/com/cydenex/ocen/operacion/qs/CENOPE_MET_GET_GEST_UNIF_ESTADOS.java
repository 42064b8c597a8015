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
 * Class for managing the method 'CENOPE_MET_GET_GEST_UNIF_ESTADOS'.
 */
public class CENOPE_MET_GET_GEST_UNIF_ESTADOS implements IExecutorMethod
{
	/**
	 * A String with the execution error, if it occurs.
	 */
	private String strError = null;


	/**
	 * A String with the name of the method.
	 */
	private String strMethodName = null;


	/**
	 * A Vector with the range of values to be used in every query execution.
	 */
	private Vector vArguments = null;


	/**
	 * A Vector with all the queries of number queries, with their respective ResultSet list.<br>
	 */
	private Vector vResultSet = null;


	/**
	 * A boolean indicating if a connection has been associated to the method.
	 */
	private boolean bSetConnection = false;


	/**
	 * A PreparedStatement for the query CENOPE_QRY_GET_GEST_UNIF_ESTADOS.
	 */
	private PreparedStatement ps0 = null;


	/**
	 * A Pool reference for managing the database connections.
	 */
	private Pool refPool = Pool.getInstance();


	/**
	 * A Java Connection reference of the associated network queries system (named 'dbcenope').
	 */
	private Connection conndbcenope = null;


	/**
	 * Initializes the method with the received parameters by setting up their variables.<br>
	 * @param strMethod		        a String-the method name.
	 * @param vArgumentValues	   	a Vector-with blocks, which hit one for every query, with blocks.<br>
	 *		                        In vArgumentValues, it is sets each block values associated with each query.<br>
	 * @param lUserId 		        a long       not used.<br>
	 * @param strUserName           a String     not used.<br>
	 * @param lProfileId 	        a long       not used.<br>
	 * @param strLanguage 	        a String     not used.<br>
	 * @param strCountry 	        a String     not used.<br>
	 */
	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName       = strMethod;
		// The language and user values are not used, because the query has no text substitution.
		vArguments          = vArgumentValues;
	}


	/**
	 * Sets the Connection conn as the object connection managed by this method.<br>
	 * @param conn A Connection for this method.<br>
	 */
	public void setConnection(Connection conn) {
    	// A null connection is ignored. Otherwise any pooled connection is released first, and the
    	// caller then owns this connection: closeConnections never frees it.
    	if (conn != null) {
    		closeConnections();
    		conndbcenope = conn;
	 		bSetConnection = true;
    	}
    }


    /**
	 * Obtains a Vector with the maximum number of records for each one of the method query.<br>
	 * A value of 0 indicates there is no limit.<br>
	 * @return the maximum number of records for each query.<br>
	 */
    public Vector getMaxNumberOfRecords() {
    	Vector vMaxNumberOfRecords = new Vector(1);

    	// One entry per query. 0 means no limit, matching setMaxRows(0).
    	vMaxNumberOfRecords.add(0, new Integer(0));

    	return vMaxNumberOfRecords;
    }


    /**
	 * Obtains the query result, identifying it by its name.<br>
	 * @param strQueryName a String-the query name of the requested query result.
	 * @return the query result.<br>
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Valid only after a successful execute, since vResultSet is null before that. Element 1
		// of block 0 is the ResultSet.
		if (strQueryName.equals("CENOPE_QRY_GET_GEST_UNIF_ESTADOS")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else {
			throw new NameNotFoundException(13, strQueryName);
		}
	}


    /**
     * Execute the query with the default result set type [ResultSet.TYPE_FORWARD_ONLY].<br>
     * @return a boolean result, being <code>true</code> if there is no one error
     * @exception GcqsQuerySystemException if an error occurs during the preparation or execution
     * of the method.
     */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
     * Execute the query with the result set type nBrowseMode.<br>
     * @param nBrowseMode  a int with the result set type used.<br>
     * @return a boolean result, being <code>true</code> if there is no one error
     * @exception GcqsQuerySystemException if an error occurs during the preparation or execution
     * of the method.
     */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
    	try
    	{
    		closeStatements();
    		// prepare creates ps0 and opens the connection that executeQuerys uses.
    		prepare(nBrowseMode);
            return executeQuerys();
    	}
    	catch(GcqsQuerySystemException ex1)
    	{
    		throw ex1;
    	}
    	catch(SQLException ex2)
    	{
    		// SQL errors are wrapped with code -1, while query system errors keep their own code.
    		throw new GcqsQuerySystemException(-1, ex2.toString());
    	}
	}


	/**
     * Execute the query with, by default, result set type [ResultSet.TYPE_FORWARD_ONLY].<br>
     * @param strMethod	      a String-the method name.
     * @param vArgumentsParam a Vector with a range of values to be used in the query execution.<br>
     * @return a boolean result, being <code>true</code> if there is no one error
     * @exception GcqsQuerySystemException if an error occurs during the preparation or execution
     * of the method.
     */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
     * Execute the query with result set type nBrowseMode.<br>
     * @param strMethod	      a String-the method name.
     * @param vArgumentsParam a Vector with a range of values to be used in the query execution. <br>
     * @param nBrowseMode     a int with the result set type used. <br>
     * @return a boolean result, being <code>true</code> if there is no one error
     * @exception GcqsQuerySystemException if an error occurs during the preparation or execution
     * of the method.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
    	try
    	{
    		// Closes the previous statement and returns any pooled connection before a new
    		// prepare.
    		closeStatements();
	    	strMethodName    = strMethod;
	    	vArguments       = vArgumentsParam;

    		prepare(nBrowseMode);

	    	return executeQuerys();
    	}
    	catch(GcqsQuerySystemException ex1)
    	{
    		throw ex1;
    	}
    	catch(SQLException ex2)
    	{
    		throw new GcqsQuerySystemException(-1, ex2.toString());
    	}
	}


	/**
     * Obtains the results of all the queries involved in a method.<br>
     * @return a Vector with VectorLists-name of the query and ResultSet.
     */
   	public Vector getResults()
   	{
   		return vResultSet;
   	}


	/**
	 * Destroy the PreparedStatements associated to the queries of this method.<br>
     * @exception SQLException if an error occurs closing the PreparedStatements of the method.
	 */
   	public void closeStatements() throws java.sql.SQLException
   	{
   		// Reset so the thrown message holds only this call's errors.
   		strError = new String();
		boolean bError = false;

		try {
		if(ps0 != null) ps0.close();
		}
		catch(SQLException sqlex){
		strError +=  "Msg=" + sqlex.getMessage() +", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
		}
		 // Cleared even when close failed, so ps0 is never reused.
		 ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || (!bConnOk)) {
		throw new SQLException(strError);
		}
   	}


	/**
     * Prepares the query of the method: prepares the statement associated and establishes its parameters.<br>
     * If an error occurs, it throws an exception.<br>
     * @param nBrowseMode a int with the result set type used.<br>
	 * @exception SQLException              if an error occurs when preparing the method.
	 * @exception GcqsQuerySystemException  if an error occurs when preparing the method.
     */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is required even though the query takes no values.
		if(vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}
		if(!openConnections()) {
			throw new SQLException(strError);
		}
 		// Each row fills exactly one of COD_INGE or COD_DEGE, and COD_INIM is always null. Only
 		// states with IND_GEST_UNIF = 1 are listed. UNION ALL keeps duplicate descriptions. There
 		// are no bind parameters.
 		ps0 = conndbcenope.prepareStatement("SELECT  NULL AS COD_INIM, " +
					 		"         NULL AS COD_INGE, " +
					 		"         DEGE.ID_DEGE_ESTADO AS COD_DEGE, " +
					 		"         DEGE.DES_ESTADO AS DESCRIPCION " +
					 		" FROM CENOPE_DEGE_ESTADOS_GEN DEGE " +
					 		" WHERE DEGE.IND_GEST_UNIF = 1 " +
					 		" UNION ALL " +
					 		" SELECT  NULL AS COD_INIM, " +
					 		"         INGE.ID_INGE_ESTADO AS COD_INGE, " +
					 		"         NULL AS COD_DEGE, " +
					 		"         INGE.DES_ESTADO AS DESCRIPCION " +
					 		" FROM CENOPE_INGE_ESTADOS INGE " +
					 		" WHERE INGE.IND_GEST_UNIF = 1",
					 	nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    	// 0 means no row limit.
    	ps0.setMaxRows(0);
	}


	/**
     * Open the database connections associated to the queries when the method was prepared.
     * If didn't set any connection previously, it establishes an own connection
     * named after this method.
     * @return a boolean result, being <code>true</code> if there is no one error.
     */
	private boolean openConnections()
   	{
   		boolean bOk = true;
   		strError  = new String();
   		// Only a self-acquired connection comes from the pool, and an existing one is reused.
   		if(bSetConnection == false)
   		{
            try
            {
            	if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_GEST_UNIF_ESTADOS");
            }
            catch(Exception excp)
            {
                 strError += "Msg=" + excp.getMessage() + "\r\n";
                 bOk = false;
            }
   		}
   	 	return bOk;
   	}


	/**
     * Closes the database connections associated to the queries when the method was prepared.
     * If didn't set any connection previously, it releases its own connection
     * named after this method.
     * @return a boolean result, being <code>true</code> if there is no one error.
     */
   	private boolean closeConnections()
   	{
   		boolean bOk = true;
   		strError  = new String();
   		// A caller-supplied connection is never freed or closed here.
   		if(bSetConnection == false) {
            try
            {
            	 if(conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_GET_GEST_UNIF_ESTADOS",conndbcenope);
            }
            catch(Exception excp)
            {
                 strError += "Msg=" + excp.getMessage() + "\r\n";
                 bOk = false;
            }
            // Dropped even if freeing failed, so the next open requests a new one.
            conndbcenope = null;
   		}
   		return bOk;
   	}


	/**
     * Executes all the queries of number associated to the method fixing their parameters and establishing the
     * query result in the same order of query number execution.<br>
     * @return a boolean result, being <code>true</code> if there is no any error
     * @exception GcqsQuerySystemException if an error occurs during the execution of queries number.
     */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		 try
		 {
             Vector vResultSetAux =  new Vector(1);
             Vector vQueryArgument = null;
             Vector vResultSetQuery = null;

             int nInvo = 0;

  	    	 vQueryArgument =  (Vector)vArguments.get(nInvo);
  	    	 // The single block must be an empty Vector, because the query has nothing to bind.
  	    	 if(vQueryArgument.size() != 0) { throw new GcqsQuerySystemException(01,"Invalid number of arguments"); }


			 // Adds the ResultSet in the corresponding identifier of the query
			 vResultSetQuery = new Vector(2);
			 vResultSetQuery.add(0,"CENOPE_QRY_GET_GEST_UNIF_ESTADOS");
			 // The ResultSet stays open for the caller and closes when ps0 is closed.
			 vResultSetQuery.add(1,ps0.executeQuery());
             vResultSetAux.add(0, vResultSetQuery);

			 // Stores the result vector (vResultSetAux) as the instance result vector
		     vResultSet = vResultSetAux;
		     return true;
		 }
		 catch(SQLException sqlex)
		 {
			   // Codes are -1 for database errors and -2 for other failures such as a block that
			   // is not a Vector.
			   throw new GcqsQuerySystemException(-1,sqlex.toString());
		 }
		 catch(GcqsQuerySystemException ex1)
		 { throw ex1; }
		 catch(Exception ex2)
		 {
		 	 throw new  GcqsQuerySystemException(-2,ex2.toString());
		 }

	}


	}
