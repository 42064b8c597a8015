/*
 * Runs two parameterized lookups against the dbcenope database for one formula sub-element. The
 * first finds the distinct parameter numbers used by formulas that belong to the operation formula
 * module and have active, visible event relations. The second finds the distinct SQL text of every
 * formula containing that sub-element. Each execute closes the previous statements, opens or
 * reuses a connection, prepares both statements and runs them, storing each ResultSet with its
 * query name so getResultSet can find it. A connection passed to setConnection is used instead of
 * the pool and is never released by this class.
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

public  class CENOPE_MET_LIST_FORMULADOR implements IExecutorMethod
{

 	private String strError            = null;
 	private String strMethodName       = null;
 	/**
 	 * One block per query, in query order; each block must hold exactly one value, the sub-element
 	 * code as a numeric string.
 	 */
 	private Vector vArguments          = null;
 	/**
 	 * Two [query name, ResultSet] pairs: index 0 for the parameter query, index 1 for the formula
 	 * query; null until the first successful execute.
 	 */
 	private Vector vResultSet          = null;
 	/**
 	 * Once true, openConnections and closeConnections leave conndbcenope alone.
 	 */
 	private boolean bSetConnection     = false;
 	private PreparedStatement psParametros       = null;
 	private PreparedStatement psFormulas         = null;
    private Pool refPool = Pool.getInstance();

 	private Connection conndbcenope = null;



  /**
   * Only the method name and argument blocks are kept; the user, profile and locale values are not
   * stored, and nothing touches the database yet.
   */
  public void init(
  	String strMethod, 
  	Vector vArgumentValues, 
  	long lUserId, 
  	String strUserName, 
  	long lProfileId, 
  	String strLanguage, 
  	String strCountry) {
 		
 
	  strMethodName = strMethod;	   	
      vArguments = vArgumentValues;
	
	}

	public void setConnection(Connection conn)
  {
 		// A null connection is ignored, and the pool stays in use.
 		if ( conn != null )
 		{
	 		// Runs while bSetConnection is still false, so any pooled connection held so far goes
	 		// back to the pool before it is replaced.
	 		closeConnections();
 		
	 		conndbcenope = conn;
			bSetConnection = true;
 		}
 	}

 	public Vector getMaxNumberOfRecords()
 	{
 	    // One entry per query, both 0, in the same order as the stored results.
 	    Vector vMaxNumberOfRecords = new Vector(2);
 		vMaxNumberOfRecords.add(0, new Integer(0));
 		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
 	}

 	/**
 	 * Each name maps to the fixed position executeQuerys stored it at; any other name gives
 	 * NameNotFoundException code 13.
 	 */
 	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
 	
 		if(strQueryName.equals("CENOPE_QRY_LIST_PARAMETROS_FORMULADOR"))
 			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
 		if(strQueryName.equals("CENOPE_QRY_LIST_FORMULAS_PARAM_FORMULADOR"))
 			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
 		
 		throw new NameNotFoundException(13L,strQueryName);
 	}

 	public boolean execute() throws GcqsQuerySystemException {
 		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
 	}

 	public boolean execute( int row_set ) throws GcqsQuerySystemException {
 		try
 		{
		    // Closing the old statements also closes the ResultSets from the previous run, as JDBC
		    // closes a statement's result sets with it, and returns a pooled connection that
		    // prepare then fetches again.
		    closeStatements();
		    prepare( row_set );
        	return this.executeQuerys();
 		}
 		catch(GcqsQuerySystemException ex)
 		{
 			throw ex;
 		}
 		catch(SQLException ex)
 		{
 			// SQL failures from closing or preparing surface as code -1 with the driver message.
 			throw new GcqsQuerySystemException(-1L,ex.toString());
 		}
 	}

 	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException {
 		return this.execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
 	}

 	public boolean execute( String strMethod, Vector vArgumentsParam, int row_set ) throws GcqsQuerySystemException {
 		try
 		{
        	// Runs before the new name and arguments are stored, so a failed close leaves the
        	// earlier arguments in place.
        	closeStatements();

        	strMethodName   = strMethod;
        	vArguments      = vArgumentsParam;

        	prepare( row_set );

        	return this.executeQuerys();
 		}
 		catch(GcqsQuerySystemException ex)
 		{
 			throw ex;
 		}
 		catch(SQLException ex)
 		{
 			throw new GcqsQuerySystemException(-1L,ex.toString());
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

 		try
 		{
 			if (psParametros != null)
 				psParametros.close();
 		}
 		catch(SQLException sqlex)
 		{
 			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
 			bError = true;
 		}

 		// Cleared even when close failed, so the next call does not try to close the same
 		// statement again.
 		psParametros = null;

 		try
 		{
 			if (psFormulas != null)
 				psFormulas.close();
 		}
 		catch(SQLException sqlex)
 		{
 			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
 			bError = true;
 		}

 		psFormulas = null;


 		// The connection is released even when a statement failed to close; either failure ends
 		// in one SQLException.
 		String strStmtError = strError;
 		boolean bConnOk = closeConnections();
 		// closeConnections resets strError, so the statement messages saved just before are put in
 		// front of any pool message.
 		strError = strStmtError + strError;
 		if (bError || !bConnOk)
 			throw new SQLException(strError);
 	}

 	private void prepare(int row_set) throws SQLException, GcqsQuerySystemException {
		  
		  
 		// Exactly two argument blocks are required, one per statement; any other count is error 6,
 		// raised before a connection is taken.
 		if(vArguments.size() != 2)
 			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		
 		if (!openConnections())
 			throw new SQLException(strError);

 		// Selects parameter numbers from details with the bound sub-element. Only formulas of the
 		// module named by the FORMULADOR_OPERACION constant count, and they need an active,
 		// visible relation whose generation type is among the OPE_COD_TIP_GENE_EV_ACT_FORMULADOR_
 		// constants.
 		psParametros = conndbcenope.prepareStatement("select distinct to_number(new_cod_sub_elem) as parametro "
			  +"  from cenbdt_for_det, "
			  +"  (SELECT DISTINCT B.COD_FOR AS CODIGO "
			  +"  FROM CENOPE_RELA_EV_ACT A , CENBDT_FOR B "
			  +"  WHERE A.COD_TIPO_GENERACION IN (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE LIKE 'OPE_COD_TIP_GENE_EV_ACT_FORMULADOR_%') "
			  +"  AND A.IND_ACTUAL_VISIBLE = 1 "
			  +"  AND A.IND_ACTIVADO = 1 "
			  +"  AND B.COD_FOR = A.COD_FOR "
			  +"  AND B.COD_FOR_MOD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'FORMULADOR_OPERACION') "
			  +"  ) FORMULAS "
			  +"  where cod_sub_elem =? "
			  +"  AND FORMULAS.CODIGO = COD_FOR "
			  +"  order by 1 asc", row_set, ResultSet.CONCUR_READ_ONLY);

		 // Zero means no row limit.
		 psParametros.setMaxRows(0);
		
 		// Selects the distinct SQL text of every formula having a detail with the bound
 		// sub-element, with no module or activation filter.
 		psFormulas = conndbcenope.prepareStatement("select distinct cenbdt_for.des_idi_sql AS formula from cenbdt_for , cenbdt_for_det  "
 			+ " where cenbdt_for.cod_for=cenbdt_for_det.cod_for  "
 			+ " and cenbdt_for_det.cod_sub_elem =?", row_set, ResultSet.CONCUR_READ_ONLY);
				
 		psFormulas.setMaxRows(0);
 	}

	private boolean openConnections()
	{
		boolean bOk = true;	
		strError = new String();
		
		// With a caller-supplied connection nothing is fetched, and the result is always true.
		if(!bSetConnection){

			try {
				// A connection still held from an earlier call is reused rather than fetched
				// again.
				if(conndbcenope == null)
	   	  		conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_LIST_FORMULADOR");
		    }
		    catch (Exception excp) {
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
 
				if(!bSetConnection){	
					
		 			try {
		 				if(conndbcenope != null)
		   	  				refPool.freeConnection("dbcenope","CENOPE_MET_LIST_FORMULADOR",conndbcenope);
		 			}
		 			catch (Exception excp) {
		 				strError += "Msg=" + excp.getMessage() + "\r\n";
		 				bOk = false;
		 			}

		 			// Dropped even when freeing failed, so the next openConnections fetches a new
		 			// one.
		 			conndbcenope = null;	
				}
		        	
 		return bOk;
 	}

 	private boolean executeQuerys() throws GcqsQuerySystemException
 	{
 	    try
 		{
		  Vector             vResultSetAux,
		  vQueryArgument,
		  vResultSetQuery;

		  vResultSetAux = new Vector(2);
	
		 
		   	
		   vQueryArgument = (Vector)vArguments.get(0); 
		   if (vQueryArgument.size() != 1)
		    throw new GcqsQuerySystemException(1L,"Invalid number of arguments");		
	
	           // Parsed as a double and truncated, so "42" and "42.9" both bind 42; a non-numeric
	           // string throws NumberFormatException, which is reported below as code -2.
	           psParametros.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
		
		   
		   vResultSetQuery = new Vector(2);
		   
		   
		   vResultSetQuery.add(0,"CENOPE_QRY_LIST_PARAMETROS_FORMULADOR");
		   vResultSetQuery.add(1,psParametros.executeQuery());

		   
		   vResultSetAux.add(0,vResultSetQuery);
		   
		   
		  
		   	
		   vQueryArgument = (Vector)vArguments.get(1); 
		   if (vQueryArgument.size() != 1)
		    throw new GcqsQuerySystemException(1L,"Invalid number of arguments");		
	
	           // The second block is bound the same way and may hold a different value from the
	           // first.
	           psFormulas.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
		
		   
		   vResultSetQuery = new Vector(2);
		   
		   
		   vResultSetQuery.add(0,"CENOPE_QRY_LIST_FORMULAS_PARAM_FORMULADOR");
		   vResultSetQuery.add(1,psFormulas.executeQuery());

		   
		   vResultSetAux.add(1,vResultSetQuery);
		   
		   
 
 			

		// Stored only after both queries ran, so a failure part way leaves vResultSet unchanged.
		vResultSet = vResultSetAux;

 	        return(true);
 		}
 		catch(SQLException sqlex)
 		{
 			throw new GcqsQuerySystemException(-1L, sqlex.toString());
 		}
 		catch(GcqsQuerySystemException ex)
 		{
 			throw ex;
 		}
 		catch(Exception ex)
 		{
 			// Cast and parse errors from the argument blocks end here as code -2.
 			throw new GcqsQuerySystemException(-2L, ex.toString());
 		}
 	}
 }
