/*
 * Lists code and description pairs from CENBDT_TABLA for the user's language by running one query
 * with no parameters against the dbcenope database. The ResultSet is exposed under
 * CENOPE_QRY_RELA_LIST_OCUPACIONES. init records the upper-cased language. prepare splices it into
 * the SQL text through replaceLanguage and then prepares the statement. executeQuerys checks for
 * an empty argument block and runs the query. Each execute first calls closeStatements, which
 * closes the previous statement and returns a borrowed connection to the Pool, so an earlier
 * ResultSet cannot outlive the next execute.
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

public class CENOPE_MET_RELA_LIST_OCUPACIONES implements IExecutorMethod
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
	// Single quotes are doubled because the value lands inside a quoted SQL literal in prepare;
	// "es" becomes "ES", and a null language throws NullPointerException.
	strLanguageUser=strLanguage.toUpperCase().replace("'", "''");
	vArguments = vArgumentValues;
}


public void setConnection(Connection conn)
{
	if (conn!=null)
	{
		// Returns a pooled connection before the caller's replaces it; bSetConnection is still
		// false here, so the release takes place.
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

	if (strQueryName.equals("CENOPE_QRY_RELA_LIST_OCUPACIONES"))
	{
		// The pair at index 0 is [name, ResultSet]; before a successful execute vResultSet is null
		// and this throws NullPointerException.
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
		// Releases the earlier statement and pooled connection so prepare borrows afresh; a close
		// failure becomes error -1 and stops the run.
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
	// closeConnections resets strError, which is why the statement message was saved first and is
	// joined back in front.
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if (bError || ! bConnOk)
		throw new SQLException(strError);
}


private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
{

	// Exactly one argument block is required, matching the one query, or error 6 is raised.
	if (vArguments.size() != 1)
	{
	  throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

	}


	if (!openConnections())
	{
		throw new SQLException(strError);
	}
	// Rows with a null COD_IDIOMA come back for every language, alongside those matching the
	// user's; sorted by description.
	String sQueryToken0="SELECT COD AS CODIGO, DES AS DESCRIPCION  FROM CENBDT_TABLA   WHERE IDTAB ='O1M' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')  ORDER BY DES";
	// With language "es" the clause becomes COD_IDIOMA = 'ES'.
	sQueryToken0 = replaceLanguage( sQueryToken0, "LAN_i18N", strLanguageUser);
	ps0 = conndbcenope.prepareStatement (sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
	ps0.setMaxRows(0);
}


	/**
	 * Replaces each non-overlapping occurrence left to right: "A LAN_i18N B LAN_i18N" with "FR"
	 * gives "A FR B FR".
	 */
	static public String replaceLanguage(String aInput,String aOldPattern,String aNewPattern) {
		// An empty pattern matches at every index without moving startIdx, so the loop could never
		// end; the input returns unchanged instead.
		if ( aOldPattern.equals("") )
			return aInput;
		StringBuffer result=new StringBuffer();
		int startIdx=0;
		int idxOld=0;
		while ((idxOld=aInput.indexOf(aOldPattern,startIdx))>=0) {
			result.append(aInput.substring(startIdx,idxOld));
			result.append(aNewPattern);
			// Resuming past the match means inserted text is never searched again, even if it
			// contains the pattern.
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
				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_LIST_OCUPACIONES");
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
				refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_LIST_OCUPACIONES", conndbcenope);
			}
		}
		catch (Exception excp)	{
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
		// Cleared even when freeing fails, so the next openConnections borrows anew.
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

		// The query has no placeholders, so its argument block must be empty; any value gives
		// error 1.
		if (vQueryArgument.size() != 0)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");


		Vector vResultSetQuery = new Vector(2);
		vResultSetQuery.add(0,"CENOPE_QRY_RELA_LIST_OCUPACIONES");
		vResultSetQuery.add(1,ps0.executeQuery());
		vResultSetAux.add(0,vResultSetQuery);
		// Set only after the query succeeds, so an exception keeps the earlier vector.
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
