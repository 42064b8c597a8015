package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

/**
 * Runs one fixed query against the dbcenope pool and keeps one statement, one connection and the
 * last result. The argument vector must hold exactly one block, an empty Vector, because the query
 * takes no parameters.
 */
public class CENOPE_MET_INTERFASE_BO_G_CAUSA_INDISP implements IExecutorMethod {
	private java.lang.String strError = null;
	private java.lang.String strMethodName = null;
	private java.util.Vector vArguments = null;
	private java.util.Vector vResultSet = null;
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement ps0 = null;

	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

/************************************************************************/
/**
* Method:	init																						**
* Description: This method initialize some important class parameters.	**
* Parameters:																							**
* 	1.- Method Name.																				**
*  2.- Vector of Arguments. Each element (block) is formed by a Vector	**
*      (If the block refers to a query) or a Value (If the block is a	**
*		 method call).	 																				**
*  3.- User Identifier. Not used.																	**
*  4.- User Name. Not used.																			**
*  5.- Profile Identifier. Not used.																**
*  6.- Language. Not used.																			**
*  7.- Country. Not used.																			**
* Returns:																										**
*  none.																											**
************************************************************************/
		public void init(java.lang.String strMethod, java.util.Vector vArgumentValues, 
		                 long lUserId, java.lang.String strUserName, 
		                 long lProfileId, java.lang.String strLanguage, java.lang.String strCountry)
		{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
        }
/************************************************************************/
/**
* Method:	setConnection																				**
* Description: Set a java.sql.Connection to close previous connection	**
*              and execute the queries in the same transaction. If it	**
* 				 is not set, a java.sql.Connection is obtained from				**
*					the pool.																				**
*																							 				**
* Parameters:																							**
*  1.- Connection identifier.																		**
* Returns:																										**
*  none. 																										**
************************************************************************/
      public void setConnection(java.sql.Connection conn)
        {
        // A null connection is ignored and the instance keeps using the pool.
        if (conn != null)
          {
          // Runs while bSetConnection is still false, so a connection already taken from the pool
          // is returned to it before being replaced.
          closeConnections();
          
          conndbcenope = conn;
          
          // From here on openConnections and closeConnections leave this connection alone. The
          // caller that supplied it keeps it open and closes it.
          bSetConnection = true;
          }
        }
/************************************************************************/
/**
* Method:	getMaxNumberOfRecords																	**
* Description: This method returns the maximum number of rows that 		**
* 				 should be retrieved for each query.								**
* Parameters:																							**
*  none.																											**
* Returns:																										**
*  1.- Vector of maximum possible rows for each query. 						**
*  																													**
************************************************************************/
    public java.util.Vector getMaxNumberOfRecords()
      {
      // Establecer máximo de filas a recuperar
      java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);

      // One entry per query, in query order. The 0 agrees with setMaxRows(0) in prepare, which
      // JDBC treats as no row limit.
      vMaxNumberOfRecords.add(0, new Integer(0));	// Consulta CENOPE_QRY_INTERFASE_BO_G_CAUSA_INDISP

      return vMaxNumberOfRecords;
      }
/************************************************************************/
/**
* Method:	getResultSet																			**
* Description: Retrieve a java.sql.ResultSet identifier executed for		**
*              a query.									 												**
* Parameters:																							**
*  1.- Query Name.																					**
* Returns:																										**
*  1.- java.sql.ResultSet identifier. 																**
************************************************************************/
    public java.sql.ResultSet getResultSet(java.lang.String strQueryName)
      throws isf.domain.gcqs.NameNotFoundException
      {
      // This is an exact, case-sensitive match, and a null name throws NullPointerException. It is
      // valid only after a successful execute, since vResultSet is null until then.
      if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_G_CAUSA_INDISP"))
        {
        return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);     //ResultSet para CENOPE_QRY_INTERFASE_BO_G_CAUSA_INDISP
        }
      else
        {
        // Any other name, including the method name, is rejected with code 13.
        throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
        }
      }
/************************************************************************/
/**
* Method:	execute																					**
* Description: Execute the query. Omit Method Name.		 						**
* 				  Uses browse mode 1003.												**
* Parameters:																							**
*  none.																											**
* Returns:																										**
*  boolean Ok. 																									**
************************************************************************/
    public boolean execute() throws isf.util.GcqsQuerySystemException
    {
    // 1003 is ResultSet.TYPE_FORWARD_ONLY, which prepare passes to prepareStatement.
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }
/************************************************************************/
/**
* Method:	execute																					**
* Description: Execute the query. Omit Method Name.		 						**
* Parameters:																							**
* 	1.- nBrowseMode. Result set type of the statement.								**
* Returns:																										**
*  boolean Ok. 																									**
************************************************************************/
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
      {
      try
        {
        closeStatements();
        // Uses the arguments stored by init. SQL failures come back as code -1, and framework
        // exceptions pass through unchanged.
        prepare(nBrowseMode);
        return executeQuerys();
          
        }
      catch (isf.util.GcqsQuerySystemException ex)
        {throw ex;}
      catch (java.sql.SQLException ex)
        {throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());}
      }
/************************************************************************/
/**
* Method:	execute																					**
* Description: Execute the query.												**
* Parameters:																							**
*  1.- Method Name.																				**
*  2.- Vector of Arguments. Each element (block) is formed by a Vector	**
*      (If the block refers to a query) or a Value (If the block is a	**
* 		 method call).	 							 												**
* Returns:																										**
*  boolean Ok. 																									**
************************************************************************/
    public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam)
    throws isf.util.GcqsQuerySystemException
    {
    return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }
/************************************************************************/
/**
* Method:	execute																					**
* Description: Execute the query.												**
* Parameters:																							**
*  1.- Method Name.																				**
*  2.- Vector of Arguments. Each element (block) is formed by a Vector	**
*      (If the block refers to a query) or a Value (If the block is a	**
*		 method call).	 																				**
*  3.- nBrowseMode. Result set type of the statement.								**
* Returns:																										**
*  boolean Ok. 																									**
************************************************************************/
    public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode)
    	throws isf.util.GcqsQuerySystemException {
    try
      {
      // Closes the previous statement, and with it its ResultSet, and returns a pooled connection,
      // so prepare starts from a fresh pool connection.
      closeStatements();

      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();
          
      }
      catch (isf.util.GcqsQuerySystemException ex)
        {throw ex;}
      catch (java.sql.SQLException ex)
        {throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());}
    }
/************************************************************************/
/**
* Method:	getResults																				**
* Description: Retrieve the results of query or queries. The ResultSet  **
*              can be obtained by this method or using the 'getResultSet'	**
*              method and its parameters.	  										**
* Parameters:																							**
*  none.																											**
*																																		**
* Returns:																										**
*  1.- Vector[X][2]. X= number of queries. 								 			**
* 		 2= 0 String=Query Name. 2=1 java.sql.ResultSet. 						**
*																																		**
************************************************************************/
	 public java.util.Vector getResults()
	   {
	   // Returns the internal vector itself, shaped [[query name, ResultSet]], or null before the
	   // first execute.
	   return vResultSet;
	   }
/************************************************************************/
/**
* Method:	closeStatements 																		**
* Description: Close all java.sql.PreparedStatement created.				**
* Parameters:																							**
* 	none.																											**
* Returns:																										**
*  none. 																										**
************************************************************************/
	public void closeStatements() throws java.sql.SQLException
      {
      strError = new String();
      boolean bError = false;

      try
        {
        if (this.ps0 != null)
          {this.ps0.close();}
        }
      catch (java.sql.SQLException sqlex)
        {
        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + 
                      ", State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
        }
      // Cleared even when close failed, so the old statement is never reused.
      this.ps0 = null;
       
      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (!bError && bConnOk)
        {return;}

      // The message is the error text recorded by whichever step failed.
      throw new java.sql.SQLException(strError);
      }
/************************************************************************/
/**
* Method:	prepare																					**
* Description: Prepares this.ps0 for the query.								**
*																																		**
* Parameters:  																								**
*  1.- nBrowseMode. Result set type of the statement.								**
*																																		**
* Returns:																										**
*  none.																											**
*																																		**
************************************************************************/
	private void prepare(int nBrowseMode)
		throws java.sql.SQLException, isf.util.GcqsQuerySystemException
		{
		// There is one block per query and this class has one query, so any other count gets code
		// 6. A null vector throws NullPointerException.
		if(vArguments.size() != 1)
			{throw new isf.util.GcqsQuerySystemException(6L, 
																	"Arguments blocks and number queries do not match");}
																			
		 // The connection is obtained before the block is checked, so a block with arguments still
		 // leaves a pooled connection held until closeStatements.
		 if(!openConnections())
			{throw new java.sql.SQLException(strError);}

		  java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
		  
		  // The query has no placeholders, so the block must be empty. Any value gets code 1.
		  if(vQueryArgument.size() != 0)
			 {throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");}

		  boolean bArrayExpected = false;

		  try
			{
		  // Each row comes back as one column of tab-separated fields (chr(9)): cause, element,
		  // parent cause, description, the first 200 characters of significado (Oracle treats
		  // start 0 as 1), then three timestamps as YYYYMMDDHH24:MI:SS, with CHR(58) giving the
		  // colons. A null column leaves an empty field between two tabs. Window example: with
		  // clave 79 at 3, update_date must lie between midnight three days ago and midnight
		  // today, both ends included, so rows updated later today are left out. The clave 4003
		  // subquery must give exactly one row. If it gives none, no rows are returned, and if it
		  // gives more than one, Oracle raises an error.
		  isf.domain.gcqs.PatternTemplateSQL ptSQL0 = new isf.domain.gcqs.PatternTemplateSQL("select id_causa||chr(9)||id_secuencial_elementos||chr(9)||id_causa_padre||chr(9)||descripcion||chr(9)||substr(significado,0,200)||CHR(9)||TO_CHAR(update_date,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS')|| CHR(9) ||TO_CHAR ( fech_inicio , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' )|| CHR(9) ||TO_CHAR ( fech_fin , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' )  from cenope_comun_causa where id_secuencial_elementos = (select codigo as filiera_geo from cenbdt_REF_cod_param where cod_clave = 4003) and update_date between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

                try
                  {
                  // A NotEnoughArgumentsException from getCompleteForm is turned into an
                  // SQLException so execute reports it as code -1.
                  this.ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
                
                  // 0 means no limit on rows, matching getMaxNumberOfRecords.
                  this.ps0.setMaxRows(0);
                  }
                catch(isf.util.NotEnoughArgumentsException neaex)
                  {throw new java.sql.SQLException(neaex.toString());}

		 } catch(ClassCastException ex)
					{throw new isf.util.GcqsQuerySystemException(
													((bArrayExpected == true) ? 11L : 12L),
													(((bArrayExpected == true) ? "An array value" : "A primitive value") + " was expected"));}
		
		}
		
/************************************************************************/
/**
* Method:	openConnections																		**
* Description: Obtain java.sql.Connection from pools for this method.	**
* Parameters:																							**
*  none.	  																								**
* Return:	 																								**
*	boolean. 			                                                     	**
************************************************************************/
	private boolean openConnections()
      {
      boolean bOk = true;

		// Reset on each call, so only this call's failure is reported.
		strError = new String();
		
		// With a caller-supplied connection nothing is opened and the result is always true.
		if (!bSetConnection)
         {
         try
           {
           // Reuses a connection still held instead of taking a second one.
           if (conndbcenope == null)
             {conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_INTERFASE_BO_G_CAUSA_INDISP");}
           }
         catch (Exception excp)
           {
           strError += "Msg=" + excp.getMessage() + "\r\n";
	   		bOk = false;
           }
         }
      return bOk;
      }
/************************************************************************/
/**
* Method:	closeConnections																			**
* Description: Release java.sql.Connection to pools. 						**
* Parameters:																							**
*  none.																											*/
/* Return:																										**
*	boolean. 			 																							**/
/************************************************************************/
	private boolean closeConnections()
      {
      boolean bOk = true;

		strError = new String();
		
		// A caller-supplied connection is never returned to the pool or cleared.
		if (!bSetConnection)
         {
         try
           {
           if (conndbcenope != null)
             {refPool.freeConnection ("dbcenope", "CENOPE_MET_INTERFASE_BO_G_CAUSA_INDISP", conndbcenope);}
           }
         catch (Exception excp)
           {
           strError += "Msg=" + excp.getMessage() + "\r\n";
	  		bOk = false;
           }
         // Cleared even if freeing failed, so the next openConnections asks the pool again.
         conndbcenope = null;
         }
      return bOk;
      }
/************************************************************************/
/**
* Method:	executeQuerys																				**
* Description: Execute this.ps0 and sets the 'vResultSet' Vector with 	**
*              the result set. 													**
*					Only query type value retrieved is java.sql.ResultSet.	**
*																																		**
* Parameters:  																								**
*  none.																											**
*																																		**
* Returns:																											**
* 	boolean true. ResultSet identifier into vResultSet.									**
*																																		**
************************************************************************/
	private boolean executeQuerys()
		throws isf.util.GcqsQuerySystemException
		{

		// SQL failures map to code -1 and any other exception maps to -2.
		try
			{
			java.util.Vector vResultSetAux = new java.util.Vector(1);
			
			// This is the shape read by getResultSet and getResults: index 0 holds the query name
			// and index 1 the ResultSet.
			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_G_CAUSA_INDISP");
			vResultSetQuery.add(1, this.ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);
			
			// Assigned only after executeQuery succeeded, so a failed run leaves the previous
			// result in place.
			vResultSet = vResultSetAux;
			return true;
			}
		catch (java.sql.SQLException sqlex)
			{throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());}
		catch (Exception ex)
         {throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());}
		}

	}
