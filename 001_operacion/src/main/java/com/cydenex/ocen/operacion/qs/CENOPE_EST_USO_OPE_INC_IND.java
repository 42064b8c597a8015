package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Counts rows in CENOPE_INGE_DETALLE and CENOPE_INGE_INDISP within one date range, leaving out
 * rows whose cod_usuario_act is 'CONVERSION01'. Results are [name, ResultSet] pairs in that order.
 */
public class CENOPE_EST_USO_OPE_INC_IND implements IExecutorMethod
{
	private String					strError			= null;
	
	private String					strMethodName	= null;

	private Vector					vArguments		= null;

	private Vector					vResultSet		= null;

	private boolean					bSetConnection	= false;

	//user and prepared statements definition
	private PreparedStatement	ps0 = null,
													ps1 = null;


		private Pool refPool = Pool.getInstance();
		private Connection conndbcenope = null;




/** 
*	This is the default constructor
*/
public CENOPE_EST_USO_OPE_INC_IND()
{
}




/** 
*	This method is called by  the GCQS to initialize the query executor
*	@param strMethod Invoked method
*	@param vArgumentValues Query arguments
*	@param lUserId Session user id
*	@param strUserName Session user name
*	@param lProfileId Session user profile id
*	@param strLanguage Session user language
*	@param strCountry Session user country
*/
public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) 
{
	strMethodName = strMethod;
	vArguments    = vArgumentValues;
}



/** 
*	Set connection to be use in the execution. If used must be call just after init method
*	@param conn Connection to be used
*/
public void setConnection(Connection conn) 
{
	// A null connection is ignored. A pooled connection already held is returned first, and this
	// object never releases a connection afterwards.
	if (conn != null)
	{
		closeConnections();
		conndbcenope = conn;
		bSetConnection = true;
	}
}



/**
*	Get the max number of records of resultset1 (index 0) and resultset2 (index 1)
*	@return The Vector with max numbers
*/
public Vector getMaxNumberOfRecords()
{
	// Both entries are always zero, in result order.
	Vector vMaxNumberOfRecords = new Vector(2);

	vMaxNumberOfRecords.add(0, new Integer(0));
	vMaxNumberOfRecords.add(1, new Integer(0));

	return vMaxNumberOfRecords;
}



/**
*	Return the result set identified by strQueryName
*	@param strQueryName Query identifier
*	@return The ResultSet object associated with the query; NameNotFoundException is thrown for an unknown query name
*/
public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
{
	// Fails with a NullPointerException if execute has not completed, since vResultSet is still
	// null.
	if (strQueryName.equals("CENOPE_EST_USO_OPE_INC_GEN"))	//execution 1
		return (ResultSet)(((Vector)(vResultSet.get(0))).get(1));
	else if (strQueryName.equals("CENOPE_EST_USO_OPE_INDISPONIBILIDAD"))	//execution 2
		return (ResultSet)(((Vector)(vResultSet.get(1))).get(1));
	else
		throw new NameNotFoundException(13L, strQueryName);	
}



/**
*	Execute the stored GCQSQuery objects
*	@return true if all ok, thorwn exception otherwise
*/
public boolean execute() throws GcqsQuerySystemException
{
	return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
}



/**
 * Uses the arguments from init. SQL errors come back as code -1.
 */
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
{
	try
	{
		closeStatements();
		prepare(nBrowseMode);

		return executeQuerys();
	}
	catch (GcqsQuerySystemException ex)
	{
		/* some error occur prepare or executing querys */
		throw ex;
	}
	catch (SQLException ex)
	{
		/* some error occur prepare or executing querys */
		throw new GcqsQuerySystemException(-1L, ex.toString());
	}
}



/**
*	Execute the methods and setup the result sets
*	@param String strMethod, Vector vArgumentsParam
*	@return true if all ok, thorwn exception otherwise
*/
public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
{
	return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
}



/**
 * Closes the previous statements and any pooled connection before preparing again.
 */
public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
{
	try
	{
		/* close all prevoused querys */
		closeStatements();

		/* ring the used executed method setup */
		strMethodName	           = strMethod;
		vArguments    	           = vArgumentsParam;

		/* prepare the querys */
		prepare(nBrowseMode);

		return executeQuerys();
	}
	catch (GcqsQuerySystemException ex)
	{
		/* some error occur prepare or executing querys */
		throw ex;
	}
	catch (SQLException ex)
	{
		/* some error occur prepare or executing querys */
		throw new GcqsQuerySystemException(-1L, ex.toString());
	}
}



/**
*	Return the result set obtained in the execute method
*	@return The vector of result sets obtained as a result of performing the execute method, null will be returned if execute had not been executed previously
*/
public Vector getResults()
{
	return vResultSet;
}



public void closeStatements() throws SQLException
{
	/* initialize the error message string */
	strError     = new String();

	boolean bError = false;

	// Each statement is closed in its own try, so one failure does not skip the other. Both
	// references are cleared regardless.
	try
	{
		if (ps0 != null)
		{
			ps0.close();
		}
	}
	catch (SQLException sqlex)
	{
		strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";

		bError = true;
	}
	ps0 = null;

	try
	{
		if (ps1 != null)
		{
			ps1.close();
		}
	}
	catch (SQLException sqlex)
	{
		strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";

		bError = true;
	}
	ps1 = null;

	/*
	* close connections if not is set by setConnection method, if some error exception thrown			
	*/
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if (!bError)
	{
		// The connection has been released even if a close failed. A release failure is added
		// after the close messages.
		if (bConnOk) 
		{
			return;
		}
	}

	// Thrown on any close or release failure.
	throw new SQLException(strError);
}



/** 
*	Prepare the querys
*/
private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
{
	/*
	* Check if the arguments blocks (vArguments) and number of querys match otherwise return an error
	*/
	if (vArguments.size() != 2)
	{
		// Exactly one argument block per query.
		throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
	}

	if(!openConnections())
	{
		throw new SQLException(strError);
	}

	// Two placeholders, the ends of the inclusive BETWEEN range. A row with a null cod_usuario_act
	// is not counted, because <> never matches null.
	ps0 = conndbcenope.prepareStatement("select count (*) as cuenta  from CENOPE_INGE_DETALLE  where (cod_usuario_act <> 'CONVERSION01')  and fec_hor_act between ? and ?", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
	// In JDBC zero means no row limit; a count returns one row.
	ps0.setMaxRows(0);

	// Same layout as ps0; keep the two statements and their binding blocks aligned.
	ps1 = conndbcenope.prepareStatement("select count (*) as cuenta  from CENOPE_INGE_INDISP  where (cod_usuario_act <> 'CONVERSION01')  and fec_hor_act between ? and ?", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
	ps1.setMaxRows(0);

}



/** 
*	Opens the connections so that methods can be executed
*	@return true if connections could be opened, false otherwise
*/
private boolean openConnections()  
{
	boolean bOk = true;

	/*initialize the error message string*/
	strError = new String();

	/* if a connection have been set don't create other one */
	if (!bSetConnection)
	{
		/* get the connection with the database */
		try
		{
			// A held connection is reused rather than taking a second one from the pool.
			if(conndbcenope == null)
			{
				// This pool name and owner must match those passed to freeConnection.
				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_EST_USO_OPE_INC_IND");
			}
		}
		catch (Exception excp)
		{
			strError += "Msg="+excp.getMessage()+"\r\n";
			bOk = false;
		}
	}

	return bOk;		
}



/**
*	Close the connections open to perform the method
*	@return true if connections could be closed, false otherwise
*/
private boolean closeConnections()
{
	boolean bOk = true;

	/*initialize the error message string*/
	strError = new String();

	/* if a connection have been set don't need to be closed */
	if (!bSetConnection)
	{
		try
		{
			if (conndbcenope != null)
			{
				refPool.freeConnection("dbcenope", "CENOPE_EST_USO_OPE_INC_IND", conndbcenope);
			}
		}
		catch (Exception excp)
		{
			strError += "Msg="+excp.getMessage()+"\r\n";
			bOk = false;
		}
		
		// Cleared even when the release failed.
		conndbcenope = null;
	}

	return bOk;
}



/**
*	Execute the methods and setup the result sets
*	@return true if all ok, thorwn exception otherwise
*/
private boolean executeQuerys() throws GcqsQuerySystemException 
{
	// Results are published only after both queries ran, so a failure keeps the previous
	// vResultSet.
	try
	{
		/* get the results sets for every method */

		Vector vResultSetAux = new Vector(2);

		/* execution 1 */
		Vector vQueryArgument = (Vector)vArguments.get(0);

		/* check if the arguments blocks (vQueryArguement) and number of query/proc arguements match */
		if (vQueryArgument.size() != 2)
		{
			// Code 1 unless the block holds exactly two values.
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}

		// Both elements are date text parsed by DateConverse. A non-String element comes back as
		// code -2.
		ps0.setDate( 1, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(0)).getTime()));
		ps0.setDate( 2, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
		Vector vResultSetQuery =  new Vector(2);

		// These names are the keys getResultSet accepts; change them together.
		vResultSetQuery.add(0, "CENOPE_EST_USO_OPE_INC_GEN");
		vResultSetQuery.add(1, ps0.executeQuery());
		vResultSetAux.add(0, vResultSetQuery);


		/* execution 2 */
		Vector vQueryArgument1 = (Vector)vArguments.get(1);

		/* check if the arguments blocks (vQueryArguement) and number of query/proc arguements match */
		if (vQueryArgument1.size() != 2)
		{
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}

		ps1.setDate( 1, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument1.get(0)).getTime()));
		ps1.setDate( 2, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument1.get(1)).getTime()));
		Vector vResultSetQuery1 =  new Vector(2);

		vResultSetQuery1.add(0, "CENOPE_EST_USO_OPE_INDISPONIBILIDAD");
		vResultSetQuery1.add(1, ps1.executeQuery());
		vResultSetAux.add(1, vResultSetQuery1);


		/* asign the result sets vectors */
		vResultSet = vResultSetAux;


		return true;
	}
	catch (SQLException sqlex)
	{
		throw new GcqsQuerySystemException(-1L, sqlex.toString());
	}
	catch(GcqsQuerySystemException ex)
	{
		// Caught before Exception so its own code is kept.
		throw ex;
	}
	catch(Exception ex)
	{
		throw new GcqsQuerySystemException(-2L, ex.toString());
	}
}



}
