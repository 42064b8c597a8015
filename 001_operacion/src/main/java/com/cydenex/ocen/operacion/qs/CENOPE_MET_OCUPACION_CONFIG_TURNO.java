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
 * Runs one fixed query that looks up COD_OCUPACION by id_rela_config_turnos. The result is exposed
 * under the name CENOPE_QRY_OCUPACION_CONFIG_TURNO.
 */
public class CENOPE_MET_OCUPACION_CONFIG_TURNO implements IExecutorMethod {
	// Class attributes  
	private String strError;					// Error copy
	private String strMethodName;				// Method to be executed
	private Vector vArguments;					// Method's arguments
	
	private Vector vResultSet;					// Methos's result (this can have more than one)
	private boolean bSetConnection; 			// Allow to know if a connection was setted by caller.					
	
	private PreparedStatement preparedStatement;
	
	private Pool refPool;
	private Connection conndbcenope;
	
	// Constructor
	public CENOPE_MET_OCUPACION_CONFIG_TURNO() {
		strError = null;
		strMethodName = null;
		vArguments= null;
		vResultSet= null;
		bSetConnection=false;
		
		preparedStatement = null;
		
		refPool=Pool.getInstance();
		conndbcenope=null;
	}

	// Initialization method
	// PARAMETERS:
	//		[in] String strMethod -> Method name to execute
	//		[in] Vector vArguments -> arguments used by method to fill its querys
	//		[in] Long lUserId -> User id.
	//		[in] String strUserName  -> User name.
	//		[in] Long lProfileId  -> Profile id.
	//		[in] String strLanguage -> Language.
	//		[in] String strCountry -> Country.

	public void init(String strMethod,	
   				   	 Vector vArgumentValues,
	                 long   lUserId,		 
	                 String strUserName,
	                 long	lProfileId,	 
	                 String strLanguage,
	                 String strCountry	
	                ) {	                  
		strMethodName = strMethod;
		vArguments = vArgumentValues;      
	}

	// setConnection
	// PARAMETERS:
	//		[in] Connection c -> Connection set by user for all querys inside the queries system
	public void setConnection(Connection c) {
		// A null connection is ignored. Otherwise any pooled connection is released first. From
		// then on the caller owns the connection, and closeConnections never frees or clears it.
		if(c!=null) {
			this.closeConnections();			
			conndbcenope=c;		
			bSetConnection=true;							
		}
	}

	// getMaxNumberOfRecords
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;  
	}

	// GetResultSet
	// PARAMETERS:
	//		[in] String strQueryName -> name of the resultset whi is going to be returned  
	// RETURN-A-
	//		[out] Resulset ==> The resulSet which has the same name as "strQueryName"
	// OPERATION:
	//		Get the resulset that has the same name as "strQueryName"
	//		This method looks off the result sets inside the vector vResultSet.
	//		If it exists, its returned, if doesnt exists, then the Exception NameNotFoundException is thrown.  
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_OCUPACION_CONFIG_TURNO")){
			// vResultSet has the layout [[name, ResultSet]]. It is null until a query has
			// succeeded, so calling this before execute throws NullPointerException instead of
			// NameNotFoundException.
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		// Code 13 is raised for any name other than the single query's.
		throw new NameNotFoundException(13, strQueryName);	 
	}

	// execute
	public boolean execute() throws GcqsQuerySystemException{
		// Defaults to a forward-only ResultSet.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	// execute
	// PARAMETERS:
	//		[in] int browseMode ==> ResultSet browser mode
	// RETURN-A-
	//		[out] boolean ==> true if the execution of querys was succesfull, if not, GcqsQuerySystemException is raised 
	// OPERATION:
	//		Exec the querys 
	//		Conditions Pre: the not null method's parameters should be setted before with methods init and/or setConnection. 
	public boolean execute(int browseMode) throws GcqsQuerySystemException{
		try
		{
			this.closeStatements();
			prepare(browseMode);
			return this.executeQuerys();
		}
		catch(GcqsQuerySystemException ex){
			throw ex;
		}
		catch(SQLException ex){
			// SQLException also covers a failed openConnections, whose message is in strError.
			throw new GcqsQuerySystemException(-1, ex.toString());	 
		}
	}  

	// execute
	// PARAMETERS:
	//		[in] String strMethod -> Method name to execute
	//		[in] Vector vArguments -> arguments used by method
	// RETURN-A-
	//		[out] boolean ==> true if the execution of querys was succesfull, if not, GcqsQuerySystemException is raised 
	// OPERATION:
	//		Exec the querys 
	//		Conditions Pre: the not null method's parameters should be setted before with methods init and/or setConnection. 
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	// execute
	// PARAMETERS:
	//		[in] String strMethod -> Method name to execute
	//		[in] Vector vArguments -> arguments used by method
	//		[in] int nBrowserMode -> ResultSet browser mode
	// RETURN-A-
	//		[out] boolean ==> true if the execution of querys was succesfull, if not, GcqsQuerySystemException is raised 
	// OPERATION:
	//		Exec the querys 
	//		Similar to init(String strMethod, Vector vArguments) 
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try
		{
			// Statements are closed because they need new parameters.
			this.closeStatements();		
			// closeStatements above has closed the previous statement, which also closes the
			// ResultSet from the earlier run. For a pooled connection it has also returned that
			// connection, so prepare fetches a fresh one.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return this.executeQuerys();		
		}
		catch(GcqsQuerySystemException ex){
			throw ex;
		}
		catch(SQLException ex){
			throw new GcqsQuerySystemException(-1, ex.toString());	 
		}
	}
  
	// getResult
	// PARAMETERS:
	// RETURN-A-
	//		[out] Vector==> returns the result (resultset) of the last executed query (one)
	// OPERATION:
	//		Get the result (resultset) of the last executed query.
	//		Conditions Pre: method execute(strMethod, vArguments) must has been called 
	//		at least once before calling this method. 
	public Vector getResults(){
		return vResultSet;
	}

	// closeStatements
	// PARAMETERS:
	// RETURN-A-
	//		[out] void
	// OPERATION:
	//		closes the statement which was used to exec the query inside the last executed method.
	//		Connections are released even if closing the statement fails; either failure is thrown.
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError=false;
	 
		try {
			// Closes statements
			if (preparedStatement != null) preparedStatement.close();
		} catch(SQLException sqlex){
			strError += "Msg="+(sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n");
			bError=true;
		}
		// The field is cleared even after a failed close, so a later close does not retry the same
		// statement.
		preparedStatement = null;
		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk){
			throw new SQLException(strError);
		}
	}

	// prepare
	// PARAMETERS:
	//		[in] int browseMode-> Browse mode of query. 
	// RETURN-A-
	// OPERATION:
	//		Prepare the statemnts before executing all querys according to arguments on field vArguments
	//		Conditions Pre: the not null method's parameters should be setted before with methods init and/or setConnection. 	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is accepted, matching the single query.
		if((vArguments.size()!=1)){
		 throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}
	 
		// Open connections
		if(!this.openConnections()){
			throw new SQLException(strError);
		}

		// Prepare statement
		preparedStatement = conndbcenope.prepareStatement("SELECT COD_OCUPACION FROM CENOPE_RELA_CONFIG_TURNOS WHERE id_rela_config_turnos = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit in JDBC.
		preparedStatement.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk=true;
		strError = new String();
	
    	// Open connections
		if(!bSetConnection){
			try
			{
				// A connection already held is reused, so repeated prepares without a close keep
				// the same connection.
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_OCUPACION_CONFIG_TURNO");	            	
			}
			catch(Exception excp){
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}          
		} 
 		
		return bOk;
	}
 
	private boolean closeConnections() {
		boolean bOk=true;
		strError = new String();
                
		// Release connections 
		if(!bSetConnection){
			try
			{
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_OCUPACION_CONFIG_TURNO", conndbcenope);                       
			}
			catch(Exception excp){
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}           
			// The field is cleared, even after a failed release, so the next openConnections asks
			// the pool again.
			conndbcenope=null; 
		}
		
		return bOk;
	}
 
	// executeQuerys
	// RETURN-A-
	//		[out] boolean ==>Returns true if querys were executed succesfully, If not a GcqsQuerySystemException is raised
	//		 
	// OPERATION:
	//		Execute  of querys according to arguments on field vArguments
	//		Conditions Pre: The statements should have been prepared before. 	
	private boolean executeQuerys() throws GcqsQuerySystemException   {
		boolean bOk=true;
		
		try
		{
			Vector vResultSetAux = new Vector(1); 
			int i = 0;
	
			// vArguments must hold one inner Vector with exactly one String. The String is parsed
			// as a Double and then truncated to a long, so "42.9" binds 42. Text that is not
			// numeric fails with code -2, and a missing value with code 1.
			Vector vQueryArgument =(Vector) vArguments.get(0);
      		// Number of arguments must be igual to number of parameters
			if(vQueryArgument.size()!=1){
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	  		}

			// Setings query's args        
			preparedStatement.setLong(i+1, new Double((String) vQueryArgument.get(i++)).longValue());
			
			// Creates a vector with the areas of the query inside
			Vector vResultSetQuery = new Vector(2); 
			vResultSetQuery.add(0, "CENOPE_QRY_OCUPACION_CONFIG_TURNO");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			// The field is assigned only after executeQuery succeeds, so a failed run leaves the
			// previous results in place.
			vResultSet = vResultSetAux;
	  	}
		catch(SQLException sqlex){
			// Code -1 covers database errors. The catch-all below gives -2 for parse and cast
			// failures on the arguments.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex){
		   throw ex;
		}
		catch(Exception ex){
			throw new GcqsQuerySystemException(-2, ex.toString());
		}    

		return bOk;
	}
 
}
