/*
 * Reads COD_MODULO, FEC_HOR_ACT and OPTIMIST_LOCK from the CENOPE_V_AUTOMATIC_EVENT view for rows
 * whose COD_MODULO is in a list the caller supplies. The caller stores arguments through init or
 * the argument-taking execute. Each execute then closes the previous statement and pooled
 * connection, checks the single argument block, fills the SQL template with the array, and
 * prepares and runs the statement. It keeps the query name and its ResultSet in vResultSet, so
 * getResultSet and getResults only have something to return after a successful execute.
 * Connections come from the pool under the name dbcenope unless setConnection has supplied one.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;

public class CENOPE_MET_AUTOMATIC_ACT implements IExecutorMethod 
{


/////  M E M B E R S /////

 private String strError = null; 	
 private String strMethodName = null;
 private java.util.Vector vArguments = null; 	
 private java.util.Vector vResultSet = null; 	
 /**
  * Once true it stays true, so openConnections and closeConnections leave the supplied connection
  * alone and this instance no longer uses the pool.
  */
 private boolean bSetConnection = false; 	
 /**
  * closeStatements closes this statement at the start of every execute, and under JDBC that also
  * closes the ResultSet handed out by the previous run.
  */
 private java.sql.PreparedStatement ps0 = null; 	
 private isf.db.Pool refPool = isf.db.Pool.getInstance(); 	
 private java.sql.Connection conndbcenope = null; 	


/////  P U B L I C //////


public CENOPE_MET_AUTOMATIC_ACT(){}

public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
{
 this.strMethodName = strMethod;

 this.vArguments = vArgumentValues;
}

public void setConnection(java.sql.Connection conn)
{ 
 if (conn != null)
 {
  // Returns any pooled connection still held before the field is overwritten by the supplied one.
  this.closeConnections();
  this.conndbcenope = conn;
	
  this.bSetConnection = true; 
 }
}

 /**
  * Reports 0, matching setMaxRows(0) in prepare, which under JDBC means no row limit.
  */
 public java.util.Vector getMaxNumberOfRecords()
 {
  java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
  vMaxNumberOfRecords.add(0, new Integer(0));

  return vMaxNumberOfRecords; 
 }

/**
 * Only this exact name is accepted; any other gets NameNotFoundException code 13. vResultSet stays
 * null until an execute succeeds.
 */
public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
  if (strQueryName.equals("CENOPE_QRY_AUTOMATIC_ACT"))
			{
   //Place queries in order
   return (java.sql.ResultSet) ((java.util.Vector) this.vResultSet.get(0)).get(1);
  }
		 else throw new NameNotFoundException(13L, strQueryName);
 }



//Parameterless execute for the default value of nBrowseMode
public boolean execute() throws isf.util.GcqsQuerySystemException {
 return this.execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
}

/**
 * Uses the arguments stored by init or an earlier execute; nBrowseMode becomes the JDBC result set
 * type, for example TYPE_SCROLL_INSENSITIVE for a scrollable result.
 */
public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
 {
  try
  {
   this.closeStatements();
   this.prepare(nBrowseMode);

   return this.executeQuerys();
  }
  catch(isf.util.GcqsQuerySystemException ex)
  {
   throw ex;
  }
  catch(SQLException ex)
  {
   throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
  }
 }

//Execute with the default value of nBrowseMode
public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
 return this.execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
}

public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
 {
  try
  {
   //Close previous queries
   this.closeStatements();

   //Set the parameters for the execution
	 this.strMethodName = strMethod;
	 this.vArguments = vArgumentsParam;

   //Prepare the new queries
   this.prepare(nBrowseMode); 	

   //Execute all the new queries
   return this.executeQuerys();
  }
  catch(isf.util.GcqsQuerySystemException ex)
  {
   throw ex;
  }
  catch(SQLException ex)
  {
   throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
  }
 }

public java.util.Vector getResults()
 {
  return this.vResultSet;
 }

public void closeStatements() throws SQLException
 {
  this.strError = new String();
  boolean bError = false;

  try {
	if (this.ps0 != null) 
    {
	 this.ps0.close();
    }
   } catch (SQLException sqlex) {
    this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + 
                     sqlex.getSQLState() + "\r\n";
    bError = true;
   }
   this.ps0 = null;

  // closeConnections resets strError, so the statement error text is kept aside here and put back
  // in front, giving one message that covers both failures.
  String strStmtError = strError;
  boolean bConnOk = this.closeConnections();
  strError = strStmtError + strError;
  if ((bError == true) || (bConnOk != true)) 
  {
   throw new SQLException(this.strError);
  }
 }




/////// P R I V A T E ////////

private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException
  {
 	//First, verify the number of query arguments blocks with the number of queries
   if (this.vArguments.size() != 1)
	  {
    throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
   }

   //Open the connections
   if (this.openConnections() != true)
   {
    throw new SQLException(this.strError);
   }

   //Now prepare the queries in order...
   java.util.Vector vQueryArgument = (java.util.Vector) this.vArguments.get(0);
   // The one block must hold exactly one element, the array of module codes: a block holding new
   // String[]{"A","B"} passes, while a block with two elements gets code 1.
   if (vQueryArgument.size() != 1)
   {
    throw new GcqsQuerySystemException(1L, 
    "Invalid number of arguments");
   }
   boolean bArrayExpected = false;
   try
   {
   PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(
"SELECT COD_MODULO, FEC_HOR_ACT, OPTIMIST_LOCK "
+"            FROM CENOPE_V_AUTOMATIC_EVENT "
+"            WHERE COD_MODULO IN  ( ? )");
   // After this point a ClassCastException means the element was not a String[], so the catch
   // below reports code 11 with "An array value was expected".
   bArrayExpected = true;
   // An empty array is refused with code 19 before the template is filled, because the IN list
   // would then have no values.
   if(((String[]) vQueryArgument.get(0)).length == 0)
   {
    throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
   }
   ptSQL0.setArgumentArray(0, (String[]) vQueryArgument.get(0), 0);
   try
   {
    // Prepared with nBrowseMode as the result set type, read-only.
    this.ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
    
    this.ps0.setMaxRows(0);
    return;
   }
   catch(isf.util.NotEnoughArgumentsException neaex)
   {
    // Template failures become SQLException, which execute turns into GcqsQuerySystemException
    // code -1.
    throw new SQLException(neaex.toString());
   }
  }
  catch(ClassCastException ex)
  {
   throw new GcqsQuerySystemException(
   (bArrayExpected ? 11L : 12L), 
   (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
  }
  } //endof prepare

private boolean openConnections()
  {
   boolean bOk = true;
   this.strError = new String(); 

   // With a supplied connection nothing is fetched and bOk stays true. Otherwise a pooled
   // connection is fetched only when none is held, so repeated calls reuse it.
   if (this.bSetConnection != true)
   { 
      try{
       if (conndbcenope == null)
	   {
	    conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_AUTOMATIC_ACT"); 
	   }
      }
      catch(Exception excp)
      {
       this.strError += "Msg=" + excp.getMessage() + "\r\n";
       bOk = false;
      }
    }
    return bOk;
  } //endof openConnections

private boolean closeConnections()
  {
   boolean bOk = true;
   this.strError = new String(); 

   if (this.bSetConnection != true)
   { 
      try{
       if (conndbcenope != null)
	   {
	    this.refPool.freeConnection("dbcenope", "CENOPE_MET_AUTOMATIC_ACT", conndbcenope); 
	   }
      }
     catch(Exception excp)
     {
      this.strError += "Msg=" + excp.getMessage() + "\r\n";
      bOk = false;
     }
    // Cleared even when freeing failed, so the next openConnections asks the pool for a new
    // connection.
    conndbcenope = null;
   }
   return bOk;
  } //endof closeConnections

private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
  {
  //Execute each query
  try
  {
   java.util.Vector vResultSetAux = new java.util.Vector(1);

   
    //////// Query 0 ////////

    //Execute the query
    java.util.Vector vResultSetQuery = new java.util.Vector(2);
    vResultSetQuery.add(0, "CENOPE_QRY_AUTOMATIC_ACT");
    // No parameters are bound here, because prepare already put the module codes into the SQL text
    // through the template.
    vResultSetQuery.add(1, this.ps0.executeQuery());
    vResultSetAux.add(0, vResultSetQuery);
    

    //Assign a reference to the result set
    this.vResultSet = vResultSetAux;

   return true;
  }
  catch(SQLException sqlex)
  {
   throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
  }
  catch(Exception ex)
  {
   throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
  }
 }

}
