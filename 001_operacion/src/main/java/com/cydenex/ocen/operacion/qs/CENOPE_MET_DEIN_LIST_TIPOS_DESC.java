package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs CENOPE_QRY_DEIN_LIST_TIPOS_DESC with one argument block of two values: a String compared
 * against SIN_NODO and a String array for the COD_ACT_FISICO IN list.
 */
public class CENOPE_MET_DEIN_LIST_TIPOS_DESC implements IExecutorMethod {

/* Member variables */

	// String which contains error message
	private String strError=null;

	// Name of method that will be executed
	private String strMethodName=null;

	// Array of arguments
	private Vector vArguments=null;

	// Array of ResultSets
	private Vector vResultSet=null;

	// Connections
	private boolean bSetConnection=false;

	// Statement objects
	private PreparedStatement psListTiposDesc=null;

	// Reference pool
	private Pool refPool=Pool.getInstance();

	// Connections
	private Connection conndbcenope=null;



/* Constructors */


	/**
	* Default constructor. Does nothing.
	*/
	public CENOPE_MET_DEIN_LIST_TIPOS_DESC() {



	}  // End default constructor


/* Methods */
	/**
	* It is called before execute
	*
	* @param strMethod Name of method that will be executed
	* @param vArgumentValues Array of values of arguments
	* @param lUserId user's id
	* @param strUserName user's name
	* @param lProfileId profile's id
	* @param strLanguage user's language
	* @param strCountry user's country
	*/
	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) {

		// Set name of method that will be executed
		strMethodName=strMethod;

		// Set argumentvalues
		vArguments=vArgumentValues;

	} // End init



	/**
	* Set method will not open/close connections to DB
	*
	* @param conn Java object that represents a connection
	*/
	public void setConnection(Connection conn) {

		// A null connection is ignored, and the class keeps using its own pooled connection.
		if(conn != null)
		{
			// Close connections if needed
			closeConnections();

			// The pooled connection was released above. After this, open and close never touch the
			// pool.
			conndbcenope=conn;
			bSetConnection=true;
		}
	} // setConnection

	/**
	* Return the maximum number of records of each query
	*
	* @return Vector of integers
	*/
	public Vector getMaxNumberOfRecords() {
		// One entry per query, matching the result order in getResults.
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));

		return(vMaxNumberOfRecords);
	}


	/**
	* Return the results of a query
	*
	* @param strQueryName Name of query whose results will be returned
	* @return ResultSet that contains the records of the query.
	* @exception NameNotFoundException
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

		if(strQueryName.equals("CENOPE_QRY_DEIN_LIST_TIPOS_DESC"))
		{
			// Element 0 of the result Vector is [query name, ResultSet].
			return((ResultSet)((Vector)vResultSet.get(0)).get(1));
		}
		else
		{
			throw new NameNotFoundException(13,strQueryName);
		}
	} // End getResultSet

	public boolean execute() throws GcqsQuerySystemException {
		// The default browse mode is TYPE_FORWARD_ONLY.
		return(execute(ResultSet.TYPE_FORWARD_ONLY));
	} // End execute

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try
		{
			closeStatements();
			// Prepare statements
			prepare(nBrowseMode);

			// Execute statements only once
			return(executeQuerys());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	} // End execute

	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
		return(execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY));
	} // End execute

	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
		try
		{
			// Close statements
			closeStatements();

			// Set new value of arguments
			strMethodName=strMethod;
			vArguments=vArgumentsParam;

			// Prepare statements
			prepare(nBrowseMode);

			// Execute statements
			return(executeQuerys());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	} // End execute

	public Vector getResults() {
		return(vResultSet);
	} // End getResults


	/**
	* Close statements and release connections
	*
	* @exception SQLException 
	*/
	public void closeStatements() throws SQLException {
		// Reset so that the thrown message holds only errors from this call.
		strError=new String();
		boolean bError=false;

		try
		{
			//Close PreparedStatement
			if(psListTiposDesc != null)
				psListTiposDesc.close();

		}
		catch(SQLException sqlex)
		{
			strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}

		// Set statements to null
		psListTiposDesc=null;

		// If the statement close fails, the connection is still released and the close message is
		// thrown.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError == false)
		{
			if(bConnOk)
				return;
		}

		// Also thrown when closeConnections fails, carrying the message it wrote to strError after
		// any statement message.
		throw new SQLException(strError);
	} // closeStatements



	/**
	* Prepare statements
	*
	* @param nBrowseMode The browse mode of ResultSets
	* @exception SQLException 
	*/
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {

		// Check that number of arguments is the same that number of queries
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

		// Open connections
		if(!openConnections())
			throw new SQLException(strError);

		// *************** CENOPE_MET_DEIN_LIST_TIPOS_DESC.CENOPE_QRY_DEIN_LIST_TIPOS_DESC ****************
		// Block of arguments
		Vector vQueryArgument;
		// The block must hold exactly two values, in order: the String for the SIN_NODO test, then
		// the String array.
		vQueryArgument=(Vector)vArguments.get(0);

		// Check number of arguments
		if(vQueryArgument.size() != 2)
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");

		// Indica que espera un array
		boolean bArrayExpected=false; 

		// Prepare statement
		try
		{
			// Build SQL template
			PatternTemplateSQL ptSQL=new PatternTemplateSQL("SELECT A.ID_DEIN_TIPOS_DESC ," +
													"    A.OPTIMIST_LOCK ," +
													"    A.COD_ACT_FISICO ," +
													"    ( SELECT NOM_FUNCIONAL" +
													"    FROM CENBDE_V_ELEMENTOS" +
													"    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACT_FISICO )" +
													"    ) AS DES_ACT_FISICO ," +
													"    A.COD_TIPO_DESC_USU ," +
													"    A.COD_NODO_ASOCIADO ," +
													"    ( SELECT NOM_FUNCIONAL" +
													"    FROM CENBDE_V_ELEMENTOS" +
													"    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO )" +
													"    ) AS DES_NODO_ASOCIADO ," +
													"    A.DES_TIPO_DESCARGO ," +        
													"    A.ID_AGR_ACC ," +
													"    A.ID_AGR_TARJ " +
													"  FROM CENOPE_DEIN_TIPOS_DESC A" +
													"   WHERE 'SIN_NODO' <> ?" +
													"    AND A.COD_ACT_FISICO IN ( ? )" +
													"   ORDER BY DES_TIPO_DESCARGO");

			// Primitive argument
			bArrayExpected=false;
			// Passing SIN_NODO as this value makes the WHERE false for every row, so the list
			// comes back empty. A non-String value is reported as code 12.
			ptSQL.setArgument(0,(String)vQueryArgument.get(0),0);
			// Array argument
			bArrayExpected=true;
			// An empty array is rejected with code 19 before it reaches the template. A non-array
			// value is reported as code 11.
			if(((String[])vQueryArgument.get(1)).length == 0)
			{
				throw new GcqsQuerySystemException(19,"Empty arrays not allowed");			
			}
			ptSQL.setArgumentArray(1,(String[])vQueryArgument.get(1),0);
			
			// No parameters are bound afterwards, so the complete form must already contain both
			// values.
			try
			{
			    // Prepare statements
				psListTiposDesc=conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

				// In JDBC, zero means no row limit.
				psListTiposDesc.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex)
			{
				// Leaves execute as a GcqsQuerySystemException with code -1.
				throw new SQLException(neaex.toString());
			}
		}
		catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException((bArrayExpected ? 11 : 12),(bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}



	/**
	* Open all connections needed
	*
	* @return if connections were opened successfully
	*/
	private boolean openConnections() {
		boolean bOk=true;
		strError=new String();

		// Set connections if needed
		if(!bSetConnection)
		{
			// dbcenope connection
			try
			{
				// Reuses a connection still held from an earlier call instead of taking another
				// from the pool.
				if(conndbcenope == null)
					conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_DEIN_LIST_TIPOS_DESC");
			}
			catch(Exception excp)
			{
				strError+="Msg=" + excp.getMessage() +  "\r\n";
				bOk=false;
			}
		}

		return(bOk);
	} // End openConnections



	/**
	* Close all connections needed
	*
	* @return if connections were closed successfully
	*/
	private boolean closeConnections() {
		boolean bOk=true;
		strError=new String();

		// If connections weren't set with set used
		if(!bSetConnection)
		{
			// dbcenope connection
			try
			{
				// The field is nulled even when freeConnection throws, so the next open takes a
				// fresh connection.
				if(conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MET_DEIN_LIST_TIPOS_DESC",conndbcenope);
			}
			catch(Exception excp)
			{
				strError+="Msg=" + excp.getMessage() +  "\r\n";
				bOk=false;
			}

			// We need to set null
			conndbcenope=null;
		}

		return(bOk);
	} // End closeConnections




	/**
	* Execute all queries of method. Returns true if it has ended correctly.
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException {

		// vResultSet is replaced only after the query succeeds. On failure, earlier results stay
		// in place.
		try
		{
			// Aux. objects to execute querys
			Vector vResultSetAux=new Vector(1);

			// ResultSet
			Vector vResultSetQuery=null;
	
			// ************************** CENOPE_QRY_DEIN_LIST_TIPOS_DESC *******************************
			// Execute query and get ResultSet
			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_DEIN_LIST_TIPOS_DESC");
			vResultSetQuery.add(1,psListTiposDesc.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			// Set results
			vResultSet=vResultSetAux;
		}
		catch(SQLException sqlex)
		{
			// Code -1 is for SQL failures and -2 for any other exception.
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2,ex.toString());
		}

		return(true);
	} // executeQuerys


} // End of CENOPE_MET_DEIN_LIST_TIPOS_DESC
