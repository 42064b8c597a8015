package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

/**
 * Runs one fixed measurement query against the dbcenope pool and keeps one statement, one
 * connection and the last result. The argument vector must hold exactly one block, an empty
 * Vector, as the query has no parameters.
 */
public class CENOPE_MET_INTERFASE_BO_G_GRCOMBUS_CSDB implements IExecutorMethod {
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
        // A null connection is ignored and the pool keeps being used.
        if (conn != null)
          {
          // Runs while bSetConnection is still false, so a pooled connection already held is
          // returned before it is replaced.
          closeConnections();
          
          conndbcenope = conn;
          
          // From now on openConnections and closeConnections skip this connection. The caller that
          // supplied it also closes it.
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

      // One entry per query, in query order. The 0 agrees with setMaxRows(0), which JDBC reads as
      // no row limit.
      vMaxNumberOfRecords.add(0, new Integer(0));	// Consulta CENOPE_QRY_INTERFASE_BO_G_GRCOMBUS_CSDB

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
      // usable only after a successful execute, because vResultSet is null before that.
      if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_G_GRCOMBUS_CSDB"))
        {
        return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);     //ResultSet para CENOPE_QRY_INTERFASE_BO_G_GRCOMBUS_CSDB
        }
      else
        {
        // Any other name is refused with code 13.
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
        // Uses the arguments stored by init. SQL failures become code -1, and framework exceptions
        // pass through unchanged.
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
      // Closes the previous statement together with its ResultSet and gives back a pooled
      // connection, so prepare works on a fresh one.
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
      // Cleared even after a failed close, so the old statement is never reused.
      this.ps0 = null;
       
      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (!bError && bConnOk)
        {return;}

      // The message is the error text left by the failing step.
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
		// One block per query and this class has one, so any other count gets code 6. A null
		// vector throws NullPointerException.
		if(vArguments.size() != 1)
			{throw new isf.util.GcqsQuerySystemException(6L, 
																	"Arguments blocks and number queries do not match");}
																			
		 // The connection is obtained before the block is checked, so a bad block still leaves a
		 // pooled connection held until closeStatements.
		 if(!openConnections())
			{throw new java.sql.SQLException(strError);}

		  java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
		  
		  // The query has no placeholders, so the block must be empty. Any value gets code 1.
		  if(vQueryArgument.size() != 0)
			 {throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");}

		  boolean bArrayExpected = false;

		  try
			{
		  // One tab-separated column per row: element id, a function type, an always empty field
		  // from the two adjacent chr(9), cod_origen, the value, then FECHA as YYYYMMDDHH24:MI:SS.
		  // nvl prefers the function_type of the disposition stored for that element and FECHA
		  // under config 4020, which must match at most one row. It falls back to any one
		  // characteristic, kept to a single row by rownum < 2. to_char with '999999999D999999'
		  // rounds to six decimals using the session decimal separator, and trim drops the sign
		  // space. For example, 12.5 becomes 12.500000 with a point separator, while more than
		  // nine integer digits print as # signs. Only elements under config 3425 whose parent is
		  // found through cod_funcional_padre are joined, so elements without a parent are left
		  // out. Window example: with clave 79 at 3, FECHA must lie between midnight three days
		  // ago and midnight today, both included.
		  isf.domain.gcqs.PatternTemplateSQL ptSQL0 = new isf.domain.gcqs.PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4020 /* Param Asseto en Vigor Geo*/ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| chr(9)||cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos,b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3425 /* Param Indicadores. Cons. Esp. Dir. Bruto Grupo y Combus. [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

                try
                  {
                  // A NotEnoughArgumentsException from getCompleteForm becomes an SQLException,
                  // reported by execute as code -1.
                  this.ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
                
                  // 0 means no row limit, as getMaxNumberOfRecords states.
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

		// Reset on each call, so only this call's error is reported.
		strError = new String();
		
		// With a caller-supplied connection nothing is opened and the result is true.
		if (!bSetConnection)
         {
         try
           {
           // Reuses a connection still held from an earlier call instead of taking another.
           if (conndbcenope == null)
             {conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRCOMBUS_CSDB");}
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
             {refPool.freeConnection ("dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRCOMBUS_CSDB", conndbcenope);}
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
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_G_GRCOMBUS_CSDB");
			vResultSetQuery.add(1, this.ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);
			
			// Assigned only once executeQuery has succeeded, so a failed run leaves the previous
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
