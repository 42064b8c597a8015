/*
 * Looks up the COD_MODO_FUNCIONAM values stored in CENOPE_INGE_FUNCION_GRUPO for one
 * ID_INGE_INCIDENCIA, behind the IExecutorMethod contract. Arguments come from init or from the
 * argument-taking execute. Every execute first runs closeStatements to drop the previous statement
 * and pooled connection. Then prepare opens a connection and compiles the SELECT, and
 * executeQuerys binds the id and stores the open ResultSet. Callers must read it through
 * getResultSet or getResults before the next execute or closeStatements, because closing the
 * statement closes it too.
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

public class CENOPE_MET_INGE_OBT_COD_MODO_FUNCIONAM	implements IExecutorMethod
{
   /**
    * Error text from the last cleanup or open; openConnections, closeConnections and
    * closeStatements each reset it to empty before appending, and it becomes the message of the
    * SQLException that follows.
    */
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   /**
    * Null until a successful execute; afterwards a one-element Vector holding a [query name, live
    * ResultSet] pair, the layout getResultSet unpacks.
    */
   private Vector vResultSet = null;
	// Connection handling with the Pool of connections
   private boolean bSetConnection = false;
   private PreparedStatement psQuery = null;
	private Pool refPool = null;
   private Connection conndbcenope = null;

   public CENOPE_MET_INGE_OBT_COD_MODO_FUNCIONAM()
   {
      // Reference to the pool singleton
      refPool = Pool.getInstance();
   }

   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      strMethodName = strMethod;
      vArguments  = vArgumentValues;
   }

   /**
    * closeConnections runs while bSetConnection is still false, so a connection already borrowed
    * from the pool is returned before being replaced; a null argument leaves the pool in use.
    */
   public void setConnection(Connection conn)
   {
      if (conn != null)
      {
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }

	/**
	 * A single entry of 0 for the single query, the same value prepare passes to setMaxRows, which
	 * JDBC treats as no row limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
      Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
   	if (strQueryName.equals("CENOPE_QRY_INGE_OBT_COD_MODO_FUNCIONAM"))
      {
         return (ResultSet)((Vector)vResultSet.get(0)).get(1);
      }
      throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Releasing the old statement and connection first keeps only one open at a time; if
			// that cleanup fails, its SQLException is rethrown as code -1 and nothing new is
			// prepared.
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
   		throw new GcqsQuerySystemException(-1, ex.toString());
   	}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
         closeStatements();
			strMethodName = strMethod;
   		vArguments = vArgumentsParam;
			prepare(nBrowseMode) ;
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
   	catch(SQLException ex)
   	{
   		throw new GcqsQuerySystemException(-1, ex.toString());
   	}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
      strError = new String();
      boolean bError = false;

		// close query
      try
      {
      	if (psQuery != null) psQuery.close();
      }
      catch(SQLException sqlex)
      {
      	strError += "Msg=" + sqlex.getMessage() + ", "+
                      "Error code=" + sqlex.getErrorCode() + ", "+
                      "State=" + sqlex.getSQLState() + "\r\n"; 
      	bError = true;
      }
      psQuery = null;

		// closeConnections resets strError, so the statement message is saved and placed in front;
		// a statement error plus a pool error yields both lines, statement first, in one
		// SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError) || (!bConnOk))
      {
         throw new SQLException(strError);
      }
   }

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is accepted because exactly one query runs; two blocks fail
		// with code 6 before any connection is opened.
		if (vArguments.size() != 1)
      {
         throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
      }

      // open connections
      if (!openConnections())
      {
         throw new SQLException(strError);
      }

	   psQuery = conndbcenope.prepareStatement("SELECT " +
  "   COD_MODO_FUNCIONAM "+
  "  FROM "+
  "   CENOPE_INGE_FUNCION_GRUPO "+
  "  WHERE "+
  "   ID_INGE_INCIDENCIA = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

	    // Maximum number of rows returned by the SQL query
		psQuery.setMaxRows(0);
   }

	private boolean openConnections()
	{  	  	   
   	boolean bOk = true;
      strError = new String();

      // open the dbcenope connection if parameter not defined
   	if(!bSetConnection)
       {
   		try
   		{
   			if (conndbcenope == null)
	   			conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_OBT_COD_MODO_FUNCIONAM");
   		}
   		catch(Exception excp)
   		{
       		strError += "Msg=" + excp.getMessage() + "\r\n";
       		bOk = false;
   		}
   	}
		return bOk;
	}

	private boolean closeConnections()
	{
      boolean bOk = true;
      strError = new String();

      // Close the dbcenope connection
   	if(!bSetConnection)
      {
   		try
   		{
   			if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_OBT_COD_MODO_FUNCIONAM", conndbcenope);
   		}
   		catch(Exception excp)
   		{
       		strError += "Msg=" + excp.getMessage() + "\r\n";
       		bOk = false;
   		}
   		conndbcenope = null;
      }
		return bOk;
   }

   /**
    * Each argument is a String parsed as a Double and then truncated, so "42" and "42.9" both bind
    * 42. A non-numeric string surfaces as code -2, and a block without exactly one value fails
    * with code 1.
    */
   private boolean executeQuerys() throws GcqsQuerySystemException
   {
		try
      {
      	// Vector of results; each element is a Vector whose
         // elementAt(0) is the query name and elementAt(1) its resultset
      	Vector vResultSetAux = new Vector(1);

         // Arguments for the query
         Vector vQueryArgument = (Vector)vArguments.get(0);

         // Check correctness of the arguments length
         if (vQueryArgument.size() != 1) 
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// Parameters for the query
			psQuery.setLong(1, new Double((String)vQueryArgument.get(0)).longValue()); // ID_INGE_INCIDENCIA
         
         // Insert the resultset object
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_INGE_OBT_COD_MODO_FUNCIONAM");
         // The ResultSet is stored unread and left open; it stays valid only until the next
         // closeStatements closes psQuery.
         vResultSetQuery.add(1, psQuery.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         
         // Store the results
         vResultSet = vResultSetAux;
      	return true;
		}
      catch(SQLException sqlex)
   	{
         throw new GcqsQuerySystemException(-1, sqlex.toString());
   	}
   	catch(GcqsQuerySystemException ex)
   	{
   		// Throw it again
         throw ex;
   	}
		catch(Exception ex)
   	{
         throw new GcqsQuerySystemException(-2, ex.toString());
   	}
   }
}
