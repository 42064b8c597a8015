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
 * Runs two count queries over the same node-code filter and date range, one on
 * CENOPE_ININ_INCIDENCIAS and one on CENOPE_DEIN_DESCARGOS. Results are kept as [name, ResultSet]
 * pairs in that order.
 */
public class CENOPE_EST_USO_OPE_INC_DES_TOT implements IExecutorMethod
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
public CENOPE_EST_USO_OPE_INC_DES_TOT()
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
	// A null connection is ignored. Any pooled connection held so far is returned first. Because
	// bSetConnection is never reset, this object never releases a connection again.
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
	// One entry per query, in result order; both are always zero.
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
	// vResultSet is null before execute, so calling this first fails with a NullPointerException.
	// Element 0 of each pair is the name and element 1 the ResultSet.
	if (strQueryName.equals("CENOPE_EST_USO_OPE_INC_INTER_TOT"))	//execution 1
		return (ResultSet)(((Vector)(vResultSet.get(0))).get(1));
	else if (strQueryName.equals("CENOPE_EST_USO_OPE_DESC_INT_TOT"))	//execution 2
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
	// Defaults to a forward-only result set.
	return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
}



/**
 * Prepares with the arguments given to init. SQL errors come back as code -1.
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
 * Closes the statements, and any pooled connection from the last run, before preparing new ones.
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

	// Each statement is closed in its own try, so a failure on ps0 does not stop ps1 from closing.
	// Both references are cleared either way.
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
		// The connection has been released even if a statement failed to close. A release
		// failure's message follows the statement messages.
		if (bConnOk) 
		{
			return;
		}
	}

	// Reached on any close or release failure; the message lists the failures found.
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
		// Exactly two blocks are required, one per query, in the order ps0, ps1.
		throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
	}

	if(!openConnections())
	{
		throw new SQLException(strError);
	}

	// Twenty placeholders, bound in this order by executeQuerys. Placeholders 1-4 are two open
	// ranges with exclusive bounds, 5-18 are fourteen single codes, and 19-20 are the date range,
	// which BETWEEN includes at both ends. The codes are compared against TO_NUMBER of the column.
	ps0 = conndbcenope.prepareStatement("select count (*) as cuenta  from CENOPE_ININ_INCIDENCIAS  where (((TO_NUMBER(cod_nodo_asociado) > ? )  and (TO_NUMBER(cod_nodo_asociado) < ? ))  or ((TO_NUMBER(cod_nodo_asociado) > ? )  and (TO_NUMBER(cod_nodo_asociado) < ? ))  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? ) ) and fec_hor_act between ? and ?", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
	// In JDBC zero means no row limit; a count query returns a single row anyway.
	ps0.setMaxRows(0);

	// Same placeholder layout as ps0, over CENOPE_DEIN_DESCARGOS. Change both statements and both
	// binding blocks together.
	ps1 = conndbcenope.prepareStatement("select count (*) as cuenta  from CENOPE_DEIN_DESCARGOS  where (((TO_NUMBER(cod_nodo_asociado) > ? )  and (TO_NUMBER(cod_nodo_asociado) < ? ))  or ((TO_NUMBER(cod_nodo_asociado) > ? )  and (TO_NUMBER(cod_nodo_asociado) < ? ))  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? )  or (TO_NUMBER(cod_nodo_asociado) = ? ) ) and fec_hor_act between ? and ?", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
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
			// A connection still held is reused, so a second prepare does not take another one
			// from the pool.
			if(conndbcenope == null)
			{
				// The pool name and this class name must match the pair passed to freeConnection.
				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_EST_USO_OPE_INC_DES_TOT");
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
				refPool.freeConnection("dbcenope", "CENOPE_EST_USO_OPE_INC_DES_TOT", conndbcenope);
			}
		}
		catch (Exception excp)
		{
			strError += "Msg="+excp.getMessage()+"\r\n";
			bOk = false;
		}
		
		// Cleared even when the release failed, so the release is not attempted again.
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
	// Results are gathered in a local vector and published only at the end, so a failed run leaves
	// the previous vResultSet in place.
	try
	{
		/* get the results sets for every method */

		Vector vResultSetAux = new Vector(2);

		/* execution 1 */
		Vector vQueryArgument = (Vector)vArguments.get(0);

		/* check if the arguments blocks (vQueryArguement) and number of query/proc arguements match */
		if (vQueryArgument.size() != 20)
		{
			// Code 1 when the block does not hold exactly 20 values.
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}

		// Placeholder n takes element n-1 of the first block. Every element must be a String, or
		// the ClassCastException comes back as code -2.
		ps0.setString( 1, (String)vQueryArgument.get(0));
		ps0.setString( 2, (String)vQueryArgument.get(1));
		ps0.setString( 3, (String)vQueryArgument.get(2));
		ps0.setString( 4, (String)vQueryArgument.get(3));
		ps0.setString( 5, (String)vQueryArgument.get(4));
		ps0.setString( 6, (String)vQueryArgument.get(5));
		ps0.setString( 7, (String)vQueryArgument.get(6));
		ps0.setString( 8, (String)vQueryArgument.get(7));
		ps0.setString( 9, (String)vQueryArgument.get(8));
		ps0.setString( 10, (String)vQueryArgument.get(9));
		ps0.setString( 11, (String)vQueryArgument.get(10));
		ps0.setString( 12, (String)vQueryArgument.get(11));
		ps0.setString( 13, (String)vQueryArgument.get(12));
		ps0.setString( 14, (String)vQueryArgument.get(13));
		ps0.setString( 15, (String)vQueryArgument.get(14));
		ps0.setString( 16, (String)vQueryArgument.get(15));
		ps0.setString( 17, (String)vQueryArgument.get(16));
		ps0.setString( 18, (String)vQueryArgument.get(17));
		// Elements 18 and 19 are date text parsed by DateConverse and passed as java.sql.Date
		// through their millisecond value.
		ps0.setDate( 19, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(18)).getTime()));
		ps0.setDate( 20, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(19)).getTime()));
		Vector vResultSetQuery =  new Vector(2);

		// These names are the keys getResultSet accepts; change them together.
		vResultSetQuery.add(0, "CENOPE_EST_USO_OPE_INC_INTER_TOT");
		vResultSetQuery.add(1, ps0.executeQuery());
		vResultSetAux.add(0, vResultSetQuery);


		/* execution 2 */
		Vector vQueryArgument1 = (Vector)vArguments.get(1);

		/* check if the arguments blocks (vQueryArguement) and number of query/proc arguements match */
		if (vQueryArgument1.size() != 20)
		{
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}

		ps1.setString( 1, (String)vQueryArgument1.get(0));
		ps1.setString( 2, (String)vQueryArgument1.get(1));
		ps1.setString( 3, (String)vQueryArgument1.get(2));
		ps1.setString( 4, (String)vQueryArgument1.get(3));
		ps1.setString( 5, (String)vQueryArgument1.get(4));
		ps1.setString( 6, (String)vQueryArgument1.get(5));
		ps1.setString( 7, (String)vQueryArgument1.get(6));
		ps1.setString( 8, (String)vQueryArgument1.get(7));
		ps1.setString( 9, (String)vQueryArgument1.get(8));
		ps1.setString( 10, (String)vQueryArgument1.get(9));
		ps1.setString( 11, (String)vQueryArgument1.get(10));
		ps1.setString( 12, (String)vQueryArgument1.get(11));
		ps1.setString( 13, (String)vQueryArgument1.get(12));
		ps1.setString( 14, (String)vQueryArgument1.get(13));
		ps1.setString( 15, (String)vQueryArgument1.get(14));
		ps1.setString( 16, (String)vQueryArgument1.get(15));
		ps1.setString( 17, (String)vQueryArgument1.get(16));
		ps1.setString( 18, (String)vQueryArgument1.get(17));
		ps1.setDate( 19, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument1.get(18)).getTime()));
		ps1.setDate( 20, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument1.get(19)).getTime()));
		Vector vResultSetQuery1 =  new Vector(2);

		vResultSetQuery1.add(0, "CENOPE_EST_USO_OPE_DESC_INT_TOT");
		vResultSetQuery1.add(1, ps1.executeQuery());
		vResultSetAux.add(1, vResultSetQuery1);


		/* asign the result sets vectors */
		vResultSet = vResultSetAux;


		// Always true; every failure is thrown instead.
		return true;
	}
	catch (SQLException sqlex)
	{
		throw new GcqsQuerySystemException(-1L, sqlex.toString());
	}
	catch(GcqsQuerySystemException ex)
	{
		// Caught before Exception so it keeps its own code rather than being rewrapped as -2.
		throw ex;
	}
	catch(Exception ex)
	{
		throw new GcqsQuerySystemException(-2L, ex.toString());
	}
}



}
