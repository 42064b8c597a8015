package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;

import java.sql.SQLException;

/**
 * Runs one UNION query that returns the ids from both tables whose ID_CAUSA matches a single cause
 * id. The result is stored under the name CENOPE_QRY_ASSOCIATIONS_CAUSE_INGE_DEGE.
 */
public class CENOPE_MET_ASSOCIATIONS_CAUSE_INGE_DEGE implements IExecutorMethod 
{


/////  M E M B E R S /////

 private String strError = null; 	
 private String strMethodName = null;
 private java.util.Vector vArguments = null; 	
 private java.util.Vector vResultSet = null; 	
 /**
  * When true, the connection belongs to the caller, so openConnections and closeConnections leave
  * it alone.
  */
 private boolean bSetConnection = false; 	
 private java.sql.PreparedStatement ps0 = null; 	
 private isf.db.Pool refPool = isf.db.Pool.getInstance(); 	
 private java.sql.Connection conndbcenope = null; 	


/////  P U B L I C //////


public CENOPE_MET_ASSOCIATIONS_CAUSE_INGE_DEGE(){}

public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
{
 this.strMethodName = strMethod;

 this.vArguments = vArgumentValues;
}

public void setConnection(java.sql.Connection conn)
{ 
 if (conn != null)
 {
  // Frees any pooled connection first, while bSetConnection is still false, so it is not lost when
  // the caller's connection replaces it.
  this.closeConnections();
  this.conndbcenope = conn;
	
  this.bSetConnection = true; 
 }
}

 public java.util.Vector getMaxNumberOfRecords()
 {
  java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
  // There is one entry because there is one query. The value 0 matches setMaxRows(0) in prepare.
  vMaxNumberOfRecords.add(0, new Integer(0));

  return vMaxNumberOfRecords; 
 }

public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
  // Valid only after a successful execute. Element 0 of vResultSet is a pair of [query name,
  // ResultSet].
  if (strQueryName.equals("CENOPE_QRY_ASSOCIATIONS_CAUSE_INGE_DEGE"))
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
   // Cleared even when close fails, so the next prepare never reuses a broken statement.
   this.ps0 = null;

  // The connection is released even when a statement failed to close; either failure ends
  // in one SQLException.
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
    // There is exactly one query, so exactly one argument block is required (code 6).
    throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
   }

   //Open the connections
   if (this.openConnections() != true)
   {
    throw new SQLException(this.strError);
   }

   //Now prepare the queries in order...
  this.ps0 = conndbcenope.prepareStatement(
"SELECT   CENOPE_INGE_INCIDENCIAS.ID_INGE_INCIDENCIA AS ID_INGE_DEGE " + 
"  FROM   CENOPE_INGE_INCIDENCIAS " + 
"  WHERE CENOPE_INGE_INCIDENCIAS.ID_CAUSA = ? " + 
"  UNION " + 
"  SELECT   CENOPE_DEGE_DESCARGOS.ID_DEGE_DESCARGO AS ID_INGE_DEGE " + 
"  FROM   CENOPE_DEGE_DESCARGOS " + 
"  WHERE CENOPE_DEGE_DESCARGOS.ID_CAUSA = ?"
		,nBrowseMode ,java.sql.ResultSet.CONCUR_READ_ONLY);
 
  // Zero means no row limit. The statement is read-only (1007 is ResultSet.CONCUR_READ_ONLY) and
  // its scrolling follows nBrowseMode.
  this.ps0.setMaxRows(0);
  } //endof prepare

private boolean openConnections()
  {
   boolean bOk = true;
   this.strError = new String(); 

   if (this.bSetConnection != true)
   { 
      try{
       // An open pooled connection is reused across calls and is fetched only when none is held.
       if (conndbcenope == null)
	   {
	    conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_ASSOCIATIONS_CAUSE_INGE_DEGE"); 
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
	    this.refPool.freeConnection("dbcenope", "CENOPE_MET_ASSOCIATIONS_CAUSE_INGE_DEGE", conndbcenope); 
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

    java.util.Vector vQueryArgument = (java.util.Vector) this.vArguments.get(0);
	
    //////// Query 0 ////////

    //First, verify the number of arguments of the query
    if (vQueryArgument.size() != 1)
    {
     throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments"); 
    }

    //Set the arguments of the query
	 this.ps0.setLong(1, (new java.lang.Double((String) vQueryArgument.get(0))).longValue());
	 // The same cause id is bound to both halves of the UNION. It is parsed through Double, so
	 // "12.9" binds as 12. Non-numeric text raises NumberFormatException and is reported as code
	 // -2.
	 this.ps0.setLong(2, (new java.lang.Double((String) vQueryArgument.get(0))).longValue());

    //Execute the query
    java.util.Vector vResultSetQuery = new java.util.Vector(2);
    vResultSetQuery.add(0, "CENOPE_QRY_ASSOCIATIONS_CAUSE_INGE_DEGE");
    // The ResultSet stays open and usable until closeStatements closes ps0.
    vResultSetQuery.add(1, this.ps0.executeQuery());
    vResultSetAux.add(0, vResultSetQuery);
    

    //Assign a reference to the result set
    this.vResultSet = vResultSetAux;

   return true;
  }
  catch(SQLException sqlex)
  {
   // Code -1 marks database errors and code -2 marks any other failure, such as a bad argument
   // type.
   throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
  }
  catch(isf.util.GcqsQuerySystemException ex)
  {
   throw ex;
  }
  catch(Exception ex)
  {
   throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
  }
 }

}
