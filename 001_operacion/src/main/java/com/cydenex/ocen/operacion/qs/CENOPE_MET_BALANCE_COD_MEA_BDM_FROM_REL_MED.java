/*
 * Lists each distinct pair of measure code and COD_TIPO_VALOR from CENOPE_BALANCE_REL_MED joined
 * with CENBDM_MEDIDAS. The first SELECT yields COD_MEASURE_BDM with its type, and the second
 * yields COD_MEASURE_INPUT with the type of the same row's COD_MEASURE_BDM; UNION merges the two
 * and drops duplicate rows. The query takes no parameters, yet the caller must still pass one
 * argument block, and that block must be empty. Each execute closes the previous statement and
 * pooled connection, prepares the query, checks the block, runs it, and stores the query name with
 * its ResultSet for getResultSet.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;

import java.sql.SQLException;

public class CENOPE_MET_BALANCE_COD_MEA_BDM_FROM_REL_MED implements IExecutorMethod 
{


/////  M E M B E R S /////

 private String strError = null; 	
 private String strMethodName = null;
 private java.util.Vector vArguments = null; 	
 private java.util.Vector vResultSet = null; 	
 private boolean bSetConnection = false; 	
 private java.sql.PreparedStatement ps0 = null; 	
 private isf.db.Pool refPool = isf.db.Pool.getInstance(); 	
 private java.sql.Connection conndbcenope = null; 	


/////  P U B L I C //////


public CENOPE_MET_BALANCE_COD_MEA_BDM_FROM_REL_MED(){}

public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
{
 this.strMethodName = strMethod;

 this.vArguments = vArgumentValues;
}

public void setConnection(java.sql.Connection conn)
{ 
 if (conn != null)
 {
  this.closeConnections();
  this.conndbcenope = conn;
	
  // From now on the pool is bypassed: openConnections and closeConnections skip their work, and
  // this class never releases the supplied connection.
  this.bSetConnection = true; 
 }
}

 public java.util.Vector getMaxNumberOfRecords()
 {
  java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
  vMaxNumberOfRecords.add(0, new Integer(0));

  return vMaxNumberOfRecords; 
 }

public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
  // vResultSet is filled only by a successful execute, so this lookup needs one first; any other
  // name raises NameNotFoundException code 13.
  if (strQueryName.equals("CENOPE_QRY_BALANCE_COD_MEA_BDM_FROM_REL_MED"))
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

public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
 {
  try
  {
   // Unless a connection was supplied, this returns the previous pooled connection, so prepare
   // then fetches a fresh one. Under JDBC the previous ResultSet is closed along with its
   // statement.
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

  // closeConnections resets strError, so the statement message is saved and put in front of the
  // connection message before a single SQLException is thrown.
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
    // Checked before any connection is opened; for example, two argument blocks give code 6
    // without touching the database.
    throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
   }

   //Open the connections
   if (this.openConnections() != true)
   {
    // strError holds the pool's message from openConnections, which becomes the SQLException text;
    // execute reports it as code -1.
    throw new SQLException(this.strError);
   }

   //Now prepare the queries in order...
  this.ps0 = conndbcenope.prepareStatement(
"SELECT distinct (E.COD_MEASURE_BDM),        "        
+" M.COD_TIPO_VALOR         "         
+" FROM CENOPE_BALANCE_REL_MED E, CENBDM_MEDIDAS M               "               
+" WHERE E.COD_MEASURE_BDM = M.COD_MEDIDA   "   
+" UNION "
+" SELECT distinct (E.COD_MEASURE_INPUT),        "  
+" M.COD_TIPO_VALOR         "          
+" FROM CENOPE_BALANCE_REL_MED E, CENBDM_MEDIDAS M               "
+" WHERE E.COD_MEASURE_BDM = M.COD_MEDIDA"
		,nBrowseMode ,java.sql.ResultSet.CONCUR_READ_ONLY);
 
  // 0 sets no row limit under JDBC, in line with the 0 returned by getMaxNumberOfRecords.
  this.ps0.setMaxRows(0);
  } //endof prepare

private boolean openConnections()
  {
   boolean bOk = true;
   this.strError = new String(); 

   if (this.bSetConnection != true)
   { 
      try{
       if (conndbcenope == null)
	   {
	    // Fetched only while the field is null; closeConnections clears it on every call when no
	    // connection was supplied.
	    conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_BALANCE_COD_MEA_BDM_FROM_REL_MED"); 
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
	    this.refPool.freeConnection("dbcenope", "CENOPE_MET_BALANCE_COD_MEA_BDM_FROM_REL_MED", conndbcenope); 
	   }
      }
     catch(Exception excp)
     {
      this.strError += "Msg=" + excp.getMessage() + "\r\n";
      bOk = false;
     }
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

    // This cast and the empty-block check run after prepare, so a wrong block is caught only once
    // the connection is open and the statement is prepared; the next execute or closeStatements
    // releases them.
    java.util.Vector vQueryArgument = (java.util.Vector) this.vArguments.get(0);
	
    //////// Query 0 ////////

    //First, verify the number of arguments of the query
    if (vQueryArgument.size() != 0)
    {
     // Any value in the block, even a single one, is refused with code 1, because the query has no
     // placeholders.
     throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments"); 
    }

    //Execute the query
    java.util.Vector vResultSetQuery = new java.util.Vector(2);
    vResultSetQuery.add(0, "CENOPE_QRY_BALANCE_COD_MEA_BDM_FROM_REL_MED");
    // The ResultSet stays open and tied to ps0 until the next execute or closeStatements.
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
  catch(isf.util.GcqsQuerySystemException ex)
  {
   // Argument-count errors pass through unchanged, while other failures, such as a block that is
   // not a Vector, become code -2.
   throw ex;
  }
  catch(Exception ex)
  {
   throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
  }
 }

}
