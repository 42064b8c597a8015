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

/**
 * Executor method for CENOPE_DEIN_AGR_TARJ table
 */
public class CENOPE_MET_DEIN_AGR_TARJ_POR_GROUP 
   implements IExecutorMethod
{
   /**
    * Each instance holds one prepared query, its result set and its connection in these fields. A
    * second execute replaces all three.
    */
   private String strError                      = null;
   private String strMethodName                 = null;
   private Vector vArguments                    = null;
   private Vector vResultSet                    = null;
   /**
    * True once setConnection has supplied a connection. That connection belongs to the caller and
    * is never freed to the pool here. Nothing in this class resets the flag.
    */
   private boolean bSetConnection               = false;
   private PreparedStatement ps0                = null;
   private Pool refPool                         = Pool.getInstance();
   private Connection conndbcenope              = null;

   /** 
    *  Constructor of class
    */
   public CENOPE_MET_DEIN_AGR_TARJ_POR_GROUP() {}

   /** 
    *  Saves the arguments for the method.
    *
    *  @param strMethod Name of the method to be executed.
    *  @param vArgumentValues Arguments for the method.
    *  @param lUserId Identifier of the user.
    *  @param strUserName Name of the user (alias or login name)
    *  @param lProfileId Identifier of the profile.
    *  @param strLanguage Language.
    *  @param strCountry Country.
    *  
    */ 
   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) 
   {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   }

   /** 
    *  Sets a connection.
    *
    *  @param conn Connection to use.
    *  
    */ 
   public void setConnection(Connection conn) 
   {
      // A null connection is ignored and the current one is kept.
      if (conn!=null)
      {
         // Runs while bSetConnection is still false, so a connection taken from the pool earlier
         // is handed back before it is replaced.
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }

   /** 
    *  Returns an array with the maximum number of records to be obtain, independent
    *  for each query.
    *
    *  @return An array with the maximum number of records to be obtain, independent
    *          for each query. A zero value indicates unlimited number of records.
    *  
    */ 
   public Vector getMaxNumberOfRecords() 
   {
      // One entry per query. Zero means no row limit, matching setMaxRows(0) in prepare.
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }

   /** 
    *  Returns the result set of the query specified by its name.
    *
    *  @return The result set of the query specified by its name.
    *  @param strQueryName Query name which requests the result set.
    * 
    *  @exception NameNotFoundException When no query name matches the one given.
    *  
    */ 
   public ResultSet getResultSet(String strQueryName) 
      throws NameNotFoundException
   {
      // vResultSet stays null until executeQuerys succeeds, so this needs a prior execute.
      // strQueryName must not be null. Element 0 of vResultSet is [query name, ResultSet].
      if (strQueryName.equals("CENOPE_QRY_DEIN_AGR_TARJ_POR_GROUP"))
         return (ResultSet) ((Vector)vResultSet.get(0)).get(1);

      // Any other name, including one differing only in case, ends here with code 13.
      throw new NameNotFoundException(13L, strQueryName);
   }

   /** 
    *  Executes the different queries, storing the result sets of them. This method
    *  calls to execute(ResultSet.TYPE_FORWARD_ONLY).
    *
    *  @return true if executed successfully.
    *  @exception GcqsQuerySystemException If any error in the execution of the queries.
    *  
    */
   public boolean execute()
      throws GcqsQuerySystemException
   {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   /** 
    *  Executes the different queries, storing the result sets of them.
    *
    *  @return true if executed successfully.
    *  @exception GcqsQuerySystemException If any error in the execution of the queries.
    *  
    */ 
   public boolean execute(int nBrowseMode) 
      throws GcqsQuerySystemException
   {
		// Uses the arguments stored by init. Only SQLException is wrapped, with code -1. GCQS
		// errors keep their own code.
		try 
		{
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
          	throw new GcqsQuerySystemException(-1L, ex.toString());
		}

   }

   /** 
    *  Executes a method with the arguments given, storing the result sets of its
    *  queries. This method calls to execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY).
    *
    *  @param strMethod Method name.
    *  @param vArgumentsParam Arguments of the method to be executed.
    *  @return true if executed successfully.
    *  @exception GcqsQuerySystemException If any error in the execution of the queries.
    *  
    */
   public boolean execute(String strMethod, Vector vArgumentsParam)
      throws GcqsQuerySystemException
   {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }

   /** 
    *  Executes a method with the arguments given, storing the result sets of its
    *  queries.
    *
    *  @param strMethod Method name.
    *  @param vArgumentsParam Arguments of the method to be executed.
    *  @return true if executed successfully.
    *  @exception GcqsQuerySystemException If any error in the execution of the queries.
    *  
    */ 
   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) 
      throws GcqsQuerySystemException
   {
		try
		{
       		// Closing the statement also closes the result set of the previous run. A pooled
       		// connection goes back, so prepare takes a fresh one.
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
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}

   }

   /** 
    *  Returns an array with all result sets obtained during the execution of the queries.
    *
    *  @return An array with all result sets obtained during the execution of the queries.
    *  
    */ 
   public Vector getResults() 
   {
      return vResultSet;
   }

   /** 
    *  Closes the statements and connections opened.
    *  
    *  @exception SQLException When a JDBC access error occurs.
    */ 
   public void closeStatements() 
       throws SQLException 
   {
      strError = new String();
      boolean bError = false;
                                        
      // A failed close is recorded in strError. ps0 is cleared either way, so the same statement
      // is never closed twice.
      try { if (ps0!=null) ps0.close(); } catch(SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true; }
      ps0=null;
                                
      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk) throw new SQLException(strError);
   }

   /** 
    *  Prepares the statements for the queries of the method.
    *  
    *  @param nBrowseMode Scroll mode type.
    *  @exception SQLException When a JDBC access error occurs.
    *  @exception GcqsQuerySystemException When a GCQS error occurs.
    */ 
   private void prepare(int nBrowseMode)
       throws SQLException, GcqsQuerySystemException
   {
    // Exactly one argument block is required because this method runs exactly one query.
    if(vArguments.size()!=1)
        throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
        
      if (!openConnections()) throw new SQLException(strError);
      
      // nBrowseMode becomes the JDBC result set type, and the statement is always read-only.
      // Callers read the aliases COD_AGR_TARJ and COD_TARJETA, not the table column names. There
      // is no ORDER BY, so row order is left to the database.
      ps0 = conndbcenope.prepareStatement("SELECT CENOPE_DEIN_AGR_TARJ.ID_AGR_TARJ AS COD_AGR_TARJ,CENOPE_DEIN_AGR_TARJ.ID_TARJETA AS COD_TARJETA,CENOPE_DEIN_AGR_TARJ.COD_USUARIO_ACT,    "+ 
       "CENOPE_DEIN_AGR_TARJ.FEC_HOR_ACT,CENOPE_DEIN_AGR_TARJ.NUM_ORDEN,CENOPE_DEIN_AGR_TARJ.OPTIMIST_LOCK      "+ 
       "FROM CENOPE_DEIN_AGR_TARJ    "+ 
       "WHERE CENOPE_DEIN_AGR_TARJ.ID_AGR_TARJ = ?",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
      // Zero removes any row limit, consistent with getMaxNumberOfRecords.
      ps0.setMaxRows(0);
   }

   /** 
    *  Opens the connection to the database, unless one was set from outside.
    *
    *  @return true if connections opened successfully.
    */ 
   private boolean openConnections()
   {
      boolean bOk = true;
                                        
      strError = new String();
                                                      
      // An external connection is used as given. The pool is asked only when no connection is
      // held, so repeated calls reuse the same one.
      if (!bSetConnection)
      {
         // Any failure becomes a false result, with the message kept in strError.
         try { if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEIN_AGR_TARJ_POR_GROUP"); } catch(Exception excp) {strError += "Msg=" + excp.getMessage() + "\r\n";bOk=false;}
      }

      return bOk;
   }

   /** 
    *  Closes connection to databases.
    *
    *  @return true if connections closed successfully.
    */ 
   private boolean closeConnections()
   {
      boolean bOk = true;
                                        
      strError = new String();
                                                      
      // A connection from setConnection is left open for its owner.
      if (!bSetConnection)
      {
         try { if (conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_DEIN_AGR_TARJ_POR_GROUP",conndbcenope); } catch(Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk=false; }
         // Cleared even when freeConnection failed, so the next openConnections asks the pool
         // again.
         conndbcenope = null;
      }

      return bOk;
   }
   
   
   /**
    * Binds the argument and runs the query, storing its result set.
    * 
    * @return true if executed successfully.
    * @throws GcqsQuerySystemException
    */
	private boolean executeQuerys()
				throws GcqsQuerySystemException 
	{
		try {
			// Result layout: one element per query, each a Vector of [query name, ResultSet].
			Vector vResultSetAux = new Vector(1);

			// The single argument block must itself hold exactly one value, the group id.
			Vector vQueryArgument = (Vector) vArguments.get(0);
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			// The value must be a String. It is parsed as a double and truncated: "15" gives 15,
			// "15.6" gives 15, "1e3" gives 1000, "NaN" gives 0. Above 2^53 precision is lost.
			// Non-numeric or null input ends in the catch-all with code -2.
			ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
      
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_DEIN_AGR_TARJ_POR_GROUP");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
      
			// Assigned only after the query ran, so a failed run leaves the previous results in
			// place.
			vResultSet = vResultSetAux;
      
			return true;
		}
		catch(SQLException sqlex) 
		{
       		// Catch order matters: SQLException maps to -1, GCQS errors keep their code, and
       		// everything else maps to -2.
       		throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
   	    catch (GcqsQuerySystemException ex) 
       	{
       		throw ex;
       	}
       	catch (Exception ex) 
       	{
       		throw new GcqsQuerySystemException(-2L, ex.toString());
       	}
	}   
}
