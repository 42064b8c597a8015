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
 * Runs two queries on a node code, each with its own argument block of one String. The first
 * counts distinct configured fields, and the second returns the field configuration rows.
 */
public class CENOPE_MET_DEIN_NFO_CONFIGURACION implements IExecutorMethod {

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
	private PreparedStatement psCuentaDatos=null;
	private PreparedStatement psConfiguracion=null;

	// Reference pool
	private Pool refPool=Pool.getInstance();

	// Connections
	private Connection conndbcenope=null;



/* Constructors */


	/**
	* Default constructor. Does nothing.
	*/
	public CENOPE_MET_DEIN_NFO_CONFIGURACION() {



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

		if(conn != null)
		{
			// Close connections if needed
			closeConnections();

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
		// Position 0 is the count query and position 1 the configuration query, matching
		// getResults.
		Vector vMaxNumberOfRecords=new Vector(2);
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));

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

		if(strQueryName.equals("CENOPE_QRY_DEIN_CUENTA_DATOS_COMPROBACION"))
		{
			return((ResultSet)((Vector)vResultSet.get(0)).get(1));
		}
		else if(strQueryName.equals("CENOPE_QRY_DEIN_NFO_CONFIGURACION"))
		{
			// The indexes follow the order in which executeQuerys adds the results.
			return((ResultSet)((Vector)vResultSet.get(1)).get(1));
		}
		else
		{
			throw new NameNotFoundException(13,strQueryName);
		}
	} // End getResultSet

	public boolean execute() throws GcqsQuerySystemException {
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
		strError=new String();
		boolean bError=false;

		// Each statement is closed in its own try, so a failure on the first still closes the
		// second. Messages accumulate in strError.
		try
		{
			//Close PreparedStatement
			if(psCuentaDatos != null)
				psCuentaDatos.close();

		}
		catch(SQLException sqlex)
		{
			strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}

		// Set statements to null
		psCuentaDatos=null;

		try
		{
			//Close PreparedStatement
			if(psConfiguracion != null)
				psConfiguracion.close();

		}
		catch(SQLException sqlex)
		{
			strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}

		// Set statements to null
		psConfiguracion=null;

		// The connection is released even when a statement failed to close.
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
		if(vArguments.size() != 2)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

		// Open connections
		if(!openConnections())
			throw new SQLException(strError);

		// *************** CENOPE_MET_DEIN_NFO_CONFIGURACION.CENOPE_QRY_DEIN_CUENTA_DATOS_COMPROBACION ****************
		// ------------ SENTENCIA VERIFICACION DE SI HAY O NO DESCRIPCION PARA EL CENTRO --------------
		psCuentaDatos=conndbcenope.prepareStatement("SELECT COUNT(DISTINCT COD_CAMPO)  AS NUM_FILAS" +
									"         FROM CENOPE_DEIN_CONFIGURACION" +
									"       WHERE COD_NODO_ASOCIADO = ?",nBrowseMode,ResultSet.CONCUR_READ_ONLY);

		// Unlike the template-based classes, these statements honour nBrowseMode with read-only
		// concurrency, and the node code is bound as a parameter in executeQuerys.
		psCuentaDatos.setMaxRows(0);

		// *************** CENOPE_MET_DEIN_NFO_CONFIGURACION.CENOPE_QRY_DEIN_NFO_CONFIGURACION ****************
		// ------------ SENTENCIA SELECT ASOCIADA A LA CONFIGURACION DE LOS CAMPOS --------------
		psConfiguracion=conndbcenope.prepareStatement("SELECT COD_CAMPO AS CODIGO, IND_OBLIGATORIO AS DESCRIPCION, OPTIMIST_LOCK AS OPTIMIST_LOCK" +
									"          FROM CENOPE_DEIN_CONFIGURACION" +
									"       WHERE COD_CAMPO IS NOT NULL" +
						   			"                       AND COD_NODO_ASOCIADO = ?",nBrowseMode,ResultSet.CONCUR_READ_ONLY);

		psConfiguracion.setMaxRows(0);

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
					conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_DEIN_NFO_CONFIGURACION");
			}
			catch(Exception excp)
			{
				// prepare throws this text as an SQLException.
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
					refPool.freeConnection("dbcenope","CENOPE_MET_DEIN_NFO_CONFIGURACION",conndbcenope);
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

		// Argument blocks are checked here, after both statements are prepared. A wrong size
		// throws code 1, and a non-String value surfaces as code -2 through the generic catch.
		try
		{
			// Aux. objects to execute querys
			Vector vResultSetAux=new Vector(2);

			// Block of arguments
			Vector vQueryArgument;

			// ResultSet
			Vector vResultSetQuery=null;
	
			// ************************** CENOPE_QRY_DEIN_CUENTA_DATOS_COMPROBACION *******************************
			// Obtenemos los argumentos y mas adelante ejecutamos la query y obtenemos el ResultSet
			vQueryArgument=(Vector)vArguments.get(0);

			// Check number of arguments
			if(vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");

			// Assign values to arguments NODO
			psCuentaDatos.setString(1,(String)vQueryArgument.get(0));
			// Execute query and get ResultSet
			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_DEIN_CUENTA_DATOS_COMPROBACION");
			// The count query's ResultSet stays open while the second query runs on the same
			// connection.
			vResultSetQuery.add(1,psCuentaDatos.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// ************************** CENOPE_QRY_DEIN_NFO_CONFIGURACION *******************************
			// Obtenemos los argumentos y mas adelante ejecutamos la query y obtenemos el ResultSet
			vQueryArgument=(Vector)vArguments.get(1);

			// Check number of arguments
			if(vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");

			// Assign values to arguments NODO
			psConfiguracion.setString(1,(String)vQueryArgument.get(0));
			// Execute query and get ResultSet
			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_DEIN_NFO_CONFIGURACION");
			vResultSetQuery.add(1,psConfiguracion.executeQuery());
			// This index must match the one getResultSet uses for
			// CENOPE_QRY_DEIN_NFO_CONFIGURACION.
			vResultSetAux.add(1,vResultSetQuery);

			// Set results
			vResultSet=vResultSetAux;
		}
		catch(SQLException sqlex)
		{
			// Code -1 is for SQL failures. vResultSet keeps its earlier value, because it is
			// replaced only after both queries run.
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			// Rethrown ahead of the generic catch, so the code 1 argument errors are not rewrapped
			// as -2.
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2,ex.toString());
		}

		return(true);
	} // executeQuerys


} // End of CENOPE_MET_DEIN_NFO_CONFIGURACION
