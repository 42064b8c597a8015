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
 * Runs one query, CENOPE_QRY_DEIN_LIST_ESTADOS, with one argument block holding a single String
 * array of node codes for the IN list. Results are read back by query name.
 */
public class CENOPE_MET_DEIN_LIST_ESTADOS implements IExecutorMethod {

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
	
	// User's Language
	private String strLanguageUser=null;
	
	// Statement objects
	private PreparedStatement psListEstados=null;

	// Reference pool
	private Pool refPool=Pool.getInstance();

	// Connections
	private Connection conndbcenope=null;
	
	

/* Constructors */


	/**
	* Default constructor. Does nothing.
	*/
	public CENOPE_MET_DEIN_LIST_ESTADOS() {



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
		
		//Set User'language
		strLanguageUser=strLanguage.toUpperCase();				
		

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

			// Any pooled connection was released above before being replaced. From here on, open
			// and close leave the connection to the caller.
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
		// There is one entry per query, in the same position as that query's result in getResults.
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

		// Throws NullPointerException when strQueryName is null, or when no execute has produced
		// results yet.
		if(strQueryName.equals("CENOPE_QRY_DEIN_LIST_ESTADOS"))
		{
			// Each result entry is a two-element Vector, with the query name at 0 and the
			// ResultSet at 1.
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
			// SQL failures from prepare, including wrapped template errors, leave here as code -1.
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
			if(psListEstados != null)
				psListEstados.close();

		}
		catch(SQLException sqlex)
		{
			strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}

		// Set statements to null
		psListEstados=null;

		// The connection is released even when the statement failed to close; then the close
		// message is thrown.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError == false)
		{
			if(bConnOk)
				return;
		}

		// Also reached when closeConnections fails. strError then holds its message after any
		// statement message.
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

		// *************** CENOPE_MET_DEIN_LIST_ESTADOS.CENOPE_QRY_DEIN_LIST_ESTADOS ****************
		String sQuery;
		// LAN_i18N inside the quoted literal is replaced by the user's language before the
		// template is built. Single quotes are doubled first so the literal stays closed: es
		// becomes 'ES', and O'X becomes 'O''X'.
		sQuery="SELECT B.ID_DEIN_CONFIG_ESTADO," +
				"    A.ID_DEIN_ESTADO," +
				"    B.OPTIMIST_LOCK," +
				"    B.COD_NODO_ASOCIADO," +
				"    CENBDT_TRASLATE_TEXT(A.DES_ESTADO , 'LAN_i18N') DES_ESTADO," +
				"    B.IND_RELATORIO" +
				"   FROM CENOPE_DEIN_ESTADOS A, CENOPE_DEIN_CONFIG_ESTADOS B" +
				"    WHERE B.COD_NODO_ASOCIADO IN ( ? )" +
				"   AND A.ID_DEIN_ESTADO = B.ID_DEIN_ESTADO" +
				"   ORDER BY COD_NODO_ASOCIADO, ID_DEIN_ESTADO";
		
		// Internationalization process
		sQuery = replaceLanguage(sQuery,"LAN_i18N",replaceLanguage(strLanguageUser,"'","''"));					
		
		
		
		// Block of arguments
		Vector vQueryArgument;
		// Argument block 0 must hold exactly one element, the String array for the IN list.
		vQueryArgument=(Vector)vArguments.get(0);

		// Check number of arguments
		if(vQueryArgument.size() != 1)
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");

		// Indica que espera un array
		boolean bArrayExpected=false; 

		// Prepare statement
		try
		{
			// Build SQL template
			PatternTemplateSQL ptSQL=new PatternTemplateSQL(sQuery);

			// Array
			bArrayExpected=true;
			// An empty array is rejected with code 19 before it reaches the template. A non-array
			// value fails the cast here and is reported as code 11.
			if(((String[])vQueryArgument.get(0)).length == 0)
			{
				throw new GcqsQuerySystemException(19,"Empty arrays not allowed");			
			}
			ptSQL.setArgumentArray(0,(String[])vQueryArgument.get(0),0);
			
			// No parameters are bound afterwards, so the template's complete form must carry the
			// argument values itself.
			try
			{
				
			    // Prepare statements
				psListEstados=conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				
				

				// In JDBC, zero means no row limit.
				psListEstados.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex)
			{
				// Leaves execute as a GcqsQuerySystemException with code -1.
				throw new SQLException(neaex.toString());
			}
		}
		catch(ClassCastException ex)
		{
			// The code is 11 when the failing cast was an array argument and 12 for a primitive
			// one; the flag is set before each cast.
			throw new GcqsQuerySystemException((bArrayExpected ? 11 : 12),(bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}

	/**
	 * Replaces every non-overlapping occurrence, scanning left to right, so ("a-b-c", "-", "+")
	 * gives "a+b+c". An empty pattern returns the input unchanged, since indexOf would match it at
	 * the same index forever.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
	    if (aOldPattern.equals("")) {
	      return aInput;
	    }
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

	


	/**
	* Open all connections needed
	*
	* @return if connections were opened successfully
	*/
	private boolean openConnections() {
		// strError is reset here, and prepare throws its text as an SQLException when this returns
		// false.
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
					conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_DEIN_LIST_ESTADOS");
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
		// When the caller supplied the connection, nothing is released and true is returned.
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
					refPool.freeConnection("dbcenope","CENOPE_MET_DEIN_LIST_ESTADOS",conndbcenope);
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
	
			// ************************** CENOPE_QRY_DEIN_LIST_ESTADOS *******************************
			// Execute query and get ResultSet
			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_DEIN_LIST_ESTADOS");
			// The ResultSet stays open until closeStatements closes its statement.
			vResultSetQuery.add(1,psListEstados.executeQuery());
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


} // End of CENOPE_MET_DEIN_LIST_ESTADOS
