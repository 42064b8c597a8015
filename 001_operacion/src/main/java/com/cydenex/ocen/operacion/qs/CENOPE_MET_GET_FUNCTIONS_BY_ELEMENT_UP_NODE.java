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
 * Class for managing the method 'CENOPE_MET_GET_FUNCTIONS_BY_ELEMENT_UP_NODE'.
 */
public class CENOPE_MET_GET_FUNCTIONS_BY_ELEMENT_UP_NODE implements IExecutorMethod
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
	 * A String with the Preferred Language of the user.
	 */
	private String strLanguageUser = null;


	/**
	 * A PreparedStatement for the query CENOPE_QRY_GET_FUNCTIONS_BY_ELEMENT_UP_NODE.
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
	 * @param strLanguage 	        a String     user preferred language.<br>
	 * @param strCountry 	        a String     not used.<br>
	 */
	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		// A null language throws NullPointerException here. The upper-cased value is later pasted
		// into the SQL text in place of LAN_i18N.
		strMethodName       = strMethod;
		strLanguageUser     = strLanguage.toUpperCase();
		vArguments          = vArgumentValues;
	}


	/**
	 * Sets the Connection conn as the object connection managed by this method.<br>
	 * @param conn A Connection for this method.<br>
	 */
	public void setConnection(Connection conn) {
    	// A null connection is ignored. Otherwise any pooled connection is released first, and the
    	// pool is not used again: the caller owns this connection and closeConnections leaves it
    	// open.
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

    	// One entry per query. 0 means no limit, matching setMaxRows(0) in prepare.
    	vMaxNumberOfRecords.add(0, new Integer(0));

    	return vMaxNumberOfRecords;
    }


    /**
	 * Obtains the query result, identifying it by its name.<br>
	 * @param strQueryName a String-the query name of the requested query result.
	 * @return the query result.<br>
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Valid only after a successful execute, since vResultSet is null before that. In block 0,
		// element 0 is the query name and element 1 is the ResultSet.
		if (strQueryName.equals("CENOPE_QRY_GET_FUNCTIONS_BY_ELEMENT_UP_NODE")) {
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
    		// prepare must run first, because it creates ps0 and the connection that executeQuerys
    		// binds into.
    		prepare(nBrowseMode);
            return executeQuerys();
    	}
    	catch(GcqsQuerySystemException ex1)
    	{
    		throw ex1;
    	}
    	catch(SQLException ex2)
    	{
    		// GcqsQuerySystemException passes through with its own code, while SQL errors are
    		// wrapped with code -1.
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
    		// Closes the previous statement and returns any pooled connection before prepare opens
    		// a new one.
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
		 // Cleared even when close failed, so ps0 is never reused after this call.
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
		// Exactly one argument block is required, one per query.
		if(vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}
		// With a caller-supplied connection this always succeeds. Otherwise a pool failure
		// surfaces as an SQLException carrying strError.
		if(!openConnections()) {
			throw new SQLException(strError);
		}

		// Bind order: binds 1 and 3 are compared with 1. If the value is 1, the walk starts at
		// every 'ARE' element; otherwise it starts at the element whose id is bind 2. The walk
		// climbs through parents, bind 4 filters the element type and bind 5 matches COD_CLAVE.
		String sQueryToken0 = "SELECT DISTINCT "  +
					  "  \t CENBDE_VALOR_CARAC_TIPO_MULT.VALOR_CARACTERISTICA AS CODIGO, "  +
					  "  \tCENBDT_TRASLATE_VIEWID('O58', 'DES', CENBDE_VALOR_CARAC_TIPO_MULT.VALOR_CARACTERISTICA , 'LAN_i18N') as DESCRIPCION "  +
					  "  FROM "  +
					  "  \tCENBDE_VALOR_CARAC_TIPO, "  +
					  "  \tCENBDE_VALOR_CARAC_TIPO_MULT,\t "  +
					  "  \tCENBDT_REF_COD_PARAM, "  +
					  "  \t(SELECT NOM_FUNCIONAL,ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO, COD_TIPO_ELEMENTO "  +
					  "  \t\t\tFROM CENBDE_V_ELEMENTOS\t\t\t "  +
					  "  \t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 "  +
					  "  \t\t \t \t\t\t\t\t\t \t UNION "  +
					  "  \t\t\t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 )\t\t\t "  +
					  "  \t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ELEMENTOS "  +
					  "  WHERE \t\t "  +
					  "  \t ELEMENTOS.COD_TIPO_ELEMENTO = ? "  +
					  "  \t AND ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO "  +
					  "  \t AND CENBDE_VALOR_CARAC_TIPO.ID_VALOR_CARAC_TIPO = CENBDE_VALOR_CARAC_TIPO_MULT.ID_VALOR_CARAC_TIPO "  +
					  "  \t AND CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = CENBDT_REF_COD_PARAM.CODIGO "  +
					  "  \t AND CENBDT_REF_COD_PARAM.COD_CLAVE = ?";
		// The language is placed inside a quoted SQL literal, so single quotes are escaped
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));
 		// nBrowseMode is the JDBC result set type, and results are always read-only.
 		ps0 = conndbcenope.prepareStatement (sQueryToken0, nBrowseMode , ResultSet.CONCUR_READ_ONLY);
    	// 0 means no row limit.
    	ps0.setMaxRows(0);
	}


	/**
	 * Replaces every occurrence of aOldPattern in aInput with aNewPattern.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		// Without this guard an empty pattern would match at the same index forever.
		if ( aOldPattern.equals("") ) return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Replaces left to right without rescanning inserted text. For example, ("x LAN_i18N y",
		// "LAN_i18N", "ES") gives "x ES y". A null aNewPattern is appended by StringBuffer as the
		// text null.
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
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
            	if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_FUNCTIONS_BY_ELEMENT_UP_NODE");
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
            	 if(conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_GET_FUNCTIONS_BY_ELEMENT_UP_NODE",conndbcenope);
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

  	    	 // Block 0 is the only block, because prepare has checked there is exactly one.
  	    	 vQueryArgument =  (Vector)vArguments.get(nInvo);
  	    	 // Expected values: [0] the flag or start id, [1] the element type, [2] the COD_CLAVE
  	    	 // value.
  	    	 if(vQueryArgument.size() != 3) { throw new GcqsQuerySystemException(01,"Invalid number of arguments"); }

  	    	 // Numeric strings go through Double and are truncated, so "12.9" binds 12. A
  	    	 // non-numeric or null value ends as code -2. The same value fills binds 1 to 3.
  	    	 ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
  	    	 ps0.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());
  	    	 ps0.setLong(3,new Double((String)vQueryArgument.get(0)).longValue());
  	    	 ps0.setString(4,(String)vQueryArgument.get(1));
  	    	 ps0.setLong(5,new Double((String)vQueryArgument.get(2)).longValue());

			 // Adds the ResultSet in the corresponding identifier of the query
			 vResultSetQuery = new Vector(2);
			 vResultSetQuery.add(0,"CENOPE_QRY_GET_FUNCTIONS_BY_ELEMENT_UP_NODE");
			 // The ResultSet stays open for the caller and closes when ps0 is closed.
			 vResultSetQuery.add(1,ps0.executeQuery());
             vResultSetAux.add(0, vResultSetQuery);

			 // Stores the result vector (vResultSetAux) as the instance result vector
		     vResultSet = vResultSetAux;
		     return true;
		 }
		 catch(SQLException sqlex)
		 {
			   // Codes are -1 for database errors and -2 for parse or cast failures. Code 1 from
			   // the argument check passes through unchanged.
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
