/*
 * Lists the configured parameters of an installation together with their latest recorded values.
 * The rows are kept only where a given element lies on that installation's path up a virtual tree.
 * One query runs against the dbcenope database, and its ResultSet is exposed under
 * CENOPE_QRY_RELA_LIST_PARAM_RELAV_TREE. Each execute calls closeStatements, then prepare, which
 * borrows a connection unless setConnection supplied one and builds the statement. executeQuerys
 * then binds the element and tree arguments and runs the query. The ResultSet stays readable only
 * until the next closeStatements, because closing the statement closes it.
 */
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

public class CENOPE_MET_RELA_LIST_PARAM_RELAV_TREE implements IExecutorMethod
{
private String strError=null;
private String strMethodName=null;
private Vector vArguments=null;
private Vector vResultSet=null;
private boolean bSetConnection=false;
private String strLanguageUser=null;

private PreparedStatement ps0=null;

private Pool refPool = Pool.getInstance();
private Connection conndbcenope = null;



public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
{
	strMethodName = strMethod;
	// A null language throws NullPointerException here; the value is read only by replaceLanguage
	// in prepare.
	strLanguageUser=strLanguage.toUpperCase();
	vArguments = vArgumentValues;
}


public void setConnection(Connection conn)
{
	if (conn!=null)
	{
		// Frees a pooled connection first, while bSetConnection is still false, so it is not lost
		// when overwritten.
		closeConnections();
		conndbcenope = conn;
		bSetConnection = true;
	}
}


public Vector getMaxNumberOfRecords()
{
	Vector vMaxNumberOfRecords = new Vector(1);
	vMaxNumberOfRecords.add(0,new Integer(0));

	return vMaxNumberOfRecords;
}


public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
{

	if (strQueryName.equals("CENOPE_QRY_RELA_LIST_PARAM_RELAV_TREE"))
	{
		// Reads the ResultSet from the [name, ResultSet] pair; before a successful execute
		// vResultSet is null, and other names raise error 13.
		return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
	}

	throw new NameNotFoundException(13L,strQueryName);

}


public boolean execute() throws GcqsQuerySystemException
{
	return execute( ResultSet.TYPE_FORWARD_ONLY);
}


public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
{
	try
	 {
		// Closes the previous run's statement and connection first; failure there becomes error -1
		// before any new work.
		closeStatements();
		prepare(nBrowseMode);
		return executeQuerys();
	}
	catch(GcqsQuerySystemException ex)
	{
		throw ex;
	}
	catch(SQLException ex)
	{
		throw new GcqsQuerySystemException(-1L,"" + ex.toString());
	}
}

public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
{
	return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
}


public boolean execute(String strMethod,Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
{
	/* Closing statements in case they are open from a previous
		method execution */
	   try
	   {
		   closeStatements();
		   strMethodName = strMethod;
		   vArguments = vArgumentsParam;
		   prepare(nBrowseMode);
		   return executeQuerys();
	   }
		catch(GcqsQuerySystemException ex)
	{
		throw ex;
	}
	   catch(SQLException ex)
	{
		throw new GcqsQuerySystemException(-1L,"" + ex.toString());
	}
}


public Vector getResults()
{
	return vResultSet;
}


public void closeStatements() throws SQLException
{
	strError = new String();
	boolean bError=false;


	// Finally, close all open statements resources
	try
	{
		if (ps0 != null) ps0.close();

	}
	catch (SQLException sqlex)
	{
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}
	ps0=null;

	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	// closeConnections wipes strError, so the saved statement message is put back in front of the
	// pool message.
	strError = strStmtError + strError;
	if (bError || ! bConnOk)
		throw new SQLException(strError);
}


private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
{

	// Requires exactly one argument block for the single query, else error 6 before connecting.
	if (vArguments.size() != 1)
	{
	  throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

	}


	if (!openConnections())
	{
		throw new SQLException(strError);
	}
	// For each A row, the subquery starts at the node of A.COD_INSTALACION in the tree given by
	// the second placeholder and climbs parent links, keeping the row only if the first
	// placeholder equals one of the ID_ELEMENTO values met on that climb. The outer join (+) keeps
	// A rows without a B row, and NVL then fills a fixed date, id 0 and value '-'.
	String sQueryToken0="SELECT A.ID_RELA_CONFIG_PARAM , A.COD_PARAMETRO_PI , NVL ( B.FEC_HOR_MEDIDA , TO_DATE ( '19800101' , 'YYYYMMDD' ) ) AS FEC_HOR_MEDIDA ,   NVL ( B.ID_RELA_PARAM_RELEV , 0 ) AS ID_RELA_PARAM_RELEV , NVL ( B.DES_VALOR , '-' ) AS DES_VALOR   FROM CENOPE_RELA_CONFIG_PARAM A , CENOPE_RELA_PARAM_RELEV B\t   WHERE   ? IN (SELECT ID_ELEMENTO   \t\t FROM CENBDT_ARBOL_VIRTUAL_ELEM    START WITH ID_ARBOL = ?    AND ID_ELEMENTO = A.COD_INSTALACION    CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL)   AND B.ID_RELA_CONFIG_PARAM ( + ) = A.ID_RELA_CONFIG_PARAM   ORDER BY A.NUM_ORDEN";
	sQueryToken0 = replaceLanguage( sQueryToken0, "LAN_i18N", strLanguageUser);
	ps0 = conndbcenope.prepareStatement (sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
	// Zero means no row limit.
	ps0.setMaxRows(0);
}


	/**
	 * Replaces each non-overlapping occurrence, left to right; "x LAN_i18N" with "EN" gives "x
	 * EN".
	 */
	static public String replaceLanguage(String aInput,String aOldPattern,String aNewPattern) {
		// An empty pattern would match forever at the same index, so the input is returned as is.
		if ( aOldPattern.equals("") )
			return aInput;
		StringBuffer result=new StringBuffer();
		int startIdx=0;
		int idxOld=0;
		while ((idxOld=aInput.indexOf(aOldPattern,startIdx))>=0) {
			result.append(aInput.substring(startIdx,idxOld));
			result.append(aNewPattern);
			startIdx=idxOld+aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

private boolean openConnections()
{
	boolean bOk=true;

	strError = new String();

	if (!bSetConnection)
	{
		// Connecting to database dbcenope

		try
		{
			if (conndbcenope == null)
			{
				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_LIST_PARAM_RELAV_TREE");
			}
		}
		catch (Exception excp)	{
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
	}
	return bOk;
}


private boolean closeConnections()
{
	boolean bOk=true;

	strError = new String();

	if (!bSetConnection)
	{
		// Closing database connection for database dbcenope

		try
		{
			if (conndbcenope != null)
			{
				refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_LIST_PARAM_RELAV_TREE", conndbcenope);
			}
		}
		catch (Exception excp)	{
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
		// Cleared even if freeing failed, so the next openConnections borrows a fresh connection.
		conndbcenope = null;
	}

	return bOk;
}





private boolean executeQuerys() throws GcqsQuerySystemException
{
	try
	{
		Vector vResultSetAux = new Vector(1);

		Vector vQueryArgument;


		vQueryArgument = (Vector) vArguments.get(0);

		// The block must hold exactly two values, element then tree id, or error 1 is raised.
		if (vQueryArgument.size() != 2)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

		// Bound as text unchanged for comparison with ID_ELEMENTO.
		ps0.setString(1,(String) vQueryArgument.get(0));
		// The tree id goes through Double, so "7.0" binds 7; non-numeric text gives error -2.
		ps0.setLong(2,(new Double((String) vQueryArgument.get(1))).longValue());

		Vector vResultSetQuery = new Vector(2);
		vResultSetQuery.add(0,"CENOPE_QRY_RELA_LIST_PARAM_RELAV_TREE");
		vResultSetQuery.add(1,ps0.executeQuery());
		vResultSetAux.add(0,vResultSetQuery);
		// Assigned only after executeQuery returns, so a failure keeps the previous results.
		vResultSet = vResultSetAux;

		return true;
	}
	catch(SQLException sqlex)
	{
		throw new GcqsQuerySystemException(-1L,"" + sqlex.toString());
	}
		catch(GcqsQuerySystemException ex)
	{
		throw ex;
	}
	catch(Exception ex)
	{
		throw new GcqsQuerySystemException(-2L,"" + ex.toString());
	}

}

} // end class
