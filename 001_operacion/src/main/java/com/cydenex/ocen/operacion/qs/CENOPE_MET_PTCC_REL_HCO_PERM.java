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
 * Class to perform the query CENOPE_QRY_PTCC_REL_HCO_PERM.
 * 
 */
 public class CENOPE_MET_PTCC_REL_HCO_PERM implements IExecutorMethod
 {
   // Information to connect with the database
   private String strError        = null;
   private String strMethodName   = null;
   private Vector vArguments      = null;
   private Vector vResultSet      = null;
   private boolean bSetConnection = false;

   // Query object
   private PreparedStatement ps   = null;

   // Database connection
   private Pool refPool = Pool.getInstance();
   private Connection conndbcenope = null;

   /////////////////////////////////////////////////////////////////////////////////////////////////////
   //
   // Implementation of the IExecutorMethod interface
   //
   /////////////////////////////////////////////////////////////////////////////////////////////////////

   /**
    * @semantics This method sets the method name and the arguments needed to execute the query, but it
    *            does not return any value
    * @param strMethod          The method name
    * @param vArgumentValues    The values of the arguments needed to execute the query
    * @param lUserId            The user identification
    * @param strUserName        The user name
    * @param lProfileId         The profile identification
    * @param strLanguage        The ISO 639 two-digit code identifying the language
    * @param strCountry         The ISO 3166 two-digit code identifying the country
    */
   public void init(String strMethod, Vector vArgumentValues,
                    long lUserId, String strUserName, long lProfileId,
                    String strLanguage, String strCountry)
   {
   	  // The language and user parameters are ignored because this query has no language or user
   	  // dependent part.
   	  strMethodName = strMethod;
      vArguments=vArgumentValues;
   }


   /**
    * @semantics This method sets the connection to be used by this object
    * @param conn   The connection to be used
    */
   public void setConnection(Connection conn)
   {
     if (conn!=null)
     {
         // This runs while bSetConnection is still false, so a connection this object took from
         // the pool is returned first. From then on the caller owns the connection, and the pool
         // is never touched.
         closeConnections();
         conndbcenope=conn;
         bSetConnection=true;
     }
   }


   /**
    * @semantics This method gets the maximum number of rows which can be returned in the result set
    * @return                A vector with as many entries as needed to execute the query, where its values
    *                        represent the maximum number of results to return in the result set.
    *                        A value of 0 means that there is no limitation.
    */
   public Vector getMaxNumberOfRecords()
   {
	 Vector vMaxNumberOfRecords = new Vector(1);
	 // One entry for the single query. The value 0 means no row limit, matching setMaxRows(0) in
	 // prepare.
	 vMaxNumberOfRecords.add(0,new Integer(0));
     return vMaxNumberOfRecords;
   }


   /**
    * @semantics This method returns the result set obtained by the query asigned to the passed value
    * @param strQueryName The name of the SQL query which result set is being looked for
    * @return             The query result set
    * @exception	  NameNotFoundException The exception which is thrown if the SQL name of the query is not
    *                                  found in the method
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
     // vResultSet holds one entry of [query name, ResultSet], filled only by a successful execute.
     if(strQueryName.equals("CENOPE_QRY_PTCC_REL_HCO_PERM"))
          return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
     throw new NameNotFoundException(13, strQueryName);
   }

   /////////////////////////////////////////////////////////////////////////////////////////////////////
   //
   // Query execution
   //
   /////////////////////////////////////////////////////////////////////////////////////////////////////

   /**
    * @semantics This method executes the query specified by the user (this specification consists in fixing the method name and
    *            the parameters needed to execute it in the gcqs.xml file)
    * @return                    true if the method was executed
    * @exception   GcqsQuerySystemException  The exception thrown if an error rises during the method execution
    */
   public boolean execute() throws GcqsQuerySystemException
   {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   /**
    * @semantics This method executes the query specified by the user (this specification consists in fixing the method name and
    *            the parameters needed to execute it in the gcqs.xml file)
    *            
    * @param nBrowseMode          The result set type required to execute the query, e.g. ResultSet.TYPE_FORWARD_ONLY
    * @return                     true if the method was executed
    * @exception   GcqsQuerySystemException The exception thrown if an error rises during the method execution
    */
   public boolean execute(int  nBrowseMode) throws GcqsQuerySystemException
   {
     try
     {
       closeStatements();

       prepare(nBrowseMode);
       // Uses the method name and arguments given to init.
       return executeQuerys(); 
     } catch (GcqsQuerySystemException ex) {
           throw ex;
     } catch (SQLException ex) {
         throw new GcqsQuerySystemException(-1, ex.toString());
     }
   }

   /**
    * @semantics This method executes the query with the given method name and arguments
    * @param strMethod              The method name
    * @param vArgumentsParam        The values of the arguments to execute the query.
    * @return                       true if the method was executed
    * @exception   GcqsQuerySystemException The exception thrown if an error rises during the method execution
    */
   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
   {
      return execute(strMethod, vArgumentsParam,
                     ResultSet.TYPE_FORWARD_ONLY);
   }

   /**
    * @semantics This method executes the query specified by the user (this specification consists in fixing a method name and
    *            the paremeters needed to execute it)
    * @param strMethod              The method name
    * @param vArgumentsParam        The values of the arguments to execute the query.
    * @param nBrowseMode            The result set type required to execute the query
    * @return                 true if the method was executed
    * @exception   GcqsQuerySystemException The exception thrown if an error rises during the method execution
    */
   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
   {
     try
     {
       // Closes the previous statement and, in pool mode, returns the connection, so prepare
       // obtains a fresh one.
       closeStatements();

       strMethodName = strMethod;
       vArguments = vArgumentsParam;

       prepare(nBrowseMode);

       return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
           throw ex;
    } catch (SQLException ex) {
           throw new GcqsQuerySystemException(-1, ex.toString());
    }
   }

   /**
    * @semantics This method returns the result set, for each query, if it is
    *            needed.
    * @return     The results of all the queries
    */
   public Vector getResults()
   {
     return vResultSet;
   }

   /////////////////////////////////////////////////////////////////////////////////////////////////////
   //
   // Internal operations
   //
   /////////////////////////////////////////////////////////////////////////////////////////////////////

   /**
    * @semantics This method closes the connections and query statements
    * @exception   SQLException
    */
   public void closeStatements() throws SQLException
   {
     // Reset so the message describes only failures from this call.
     strError = new String();

     boolean bError = false;

     try
       {
         if (ps != null)
           ps.close ();
       }
     catch (SQLException excp)
       {
       	 strError += "Msg=" + excp.getMessage() + ", Error code=" + excp.getErrorCode() +
                     ", State=" + excp.getSQLState() + "\r\n";
         bError = true;
       }

     // Cleared even when close failed, so the same statement is never closed twice.
     ps=null;

     // The connection is released even when a statement failed to close; either failure ends
     // in one SQLException.
     String strStmtError = strError;
     boolean bConnOk = closeConnections();
     strError = strStmtError + strError;
     if (bError || !bConnOk)
       throw new SQLException(strError);
   }

   /**
    * @semantics This method prepares the statement
    * @param nBrowseMode          The result set type required to execute the query, e.g. ResultSet.TYPE_FORWARD_ONLY
    * @exception   SQLException
    */
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
     int nSize = 0;

     nSize=vArguments.size();
     // Exactly one argument block is required, one per query.
     if(nSize!=1)
        throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

     if (!openConnections())
       throw new SQLException(strError);

     // The single ? is the permit id bound in executeQuerys. The query returns one row per history
     // entry of that permit.
     String sQuery = "SELECT ID_HCO_PERM_TRABAJO " +
            "  FROM CENOPE_PTCC_HCO_PERM_TRABAJO " +
            "  WHERE ID_PERM_TRABAJO = ?";
     ps = conndbcenope.prepareStatement(sQuery, nBrowseMode,ResultSet.CONCUR_READ_ONLY);

     // 0 means no row limit.
     ps.setMaxRows(0);
   }

   /**
    * @semantics This method opens the necessary connections
    * @return    A boolean flag indicating whether the operation succeeded or not.
    */
   private boolean openConnections()
   {
     boolean bOk = true;

     strError = new String();

     // With a supplied connection the pool is never used. In pool mode an already open connection
     // is reused.
     if(!bSetConnection)
     {
       try
       {
         if (conndbcenope == null)
            conndbcenope = refPool.getConnection("dbcenope",
                                                       "CENOPE_MET_PTCC_REL_HCO_PERM");
       }
       catch(Exception excp)
       {
         strError += "Msg=" + excp.getMessage() + "\r\n";
         bOk = false;
       }
     }

     return bOk;
   }


   /**
    * @semantics This method closes the open connections
    * @return    A boolean flag indicating whether the operation succeeded or not.
    */
   private boolean closeConnections()
   {
     boolean bOk = true;

     strError =  new String();

     if(!bSetConnection)
     {
       try
       {
         if (conndbcenope != null)
            refPool.freeConnection("dbcenope",
                                         "CENOPE_MET_PTCC_REL_HCO_PERM",conndbcenope);
       }
       catch(Exception excp)
       {
         strError += "Msg=" + excp.getMessage() + "\r\n";
         bOk = false;
       }
       // Dropped only in pool mode. A supplied connection stays set for later executions.
       conndbcenope=null;
    }

     return bOk;
   }

  /**
   * @semantics This method executes the predefined method set by the user.
   * @return    A boolean flag indicating whether the operation succeeded or not.
   */
   private boolean executeQuerys() throws GcqsQuerySystemException
   {
     Vector vResultSetQuery, vQueryArgument, vResultSetAux;

     try
     {
       //CARGAMOS EL ARGUMENTO Y CAPTURAMOS LA EXCEPTION EN ESTE NIVEL
       vResultSetAux=new Vector (1);
       vQueryArgument=(Vector)vArguments.get(0);
       if(vQueryArgument.size()!=1)
           throw new GcqsQuerySystemException(1,"Invalid number of arguments");
       // The argument must be a String. It is parsed as a Double and truncated, so "7.5" binds 7.
       // A null, non-numeric or non-String value ends as error -2.
       ps.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());

         //SE PONE EL NOMBRE DE LA QUERY
         vResultSetQuery=new Vector(2);
         // The result set stays open and belongs to ps, so closeStatements closes it too.
         vResultSetQuery.add(0,"CENOPE_QRY_PTCC_REL_HCO_PERM");

         //SE EJECUTA LA QUERY Y SE ALMACENA EL RECORDSET
         vResultSetQuery.add(1,ps.executeQuery());

         //SE INTRODUCE EL RESULTSET DE LAS QUERYS
         vResultSetAux.add(0,vResultSetQuery);

       //SE INTRODUCE EL RESULTSET DE LAS QUERYS
       vResultSet=vResultSetAux;
     }
     catch (SQLException sqlex)
     {
          // vResultSet is replaced only after success, so a failure keeps the previous results.
          // SQL errors map to -1 and other unexpected errors to -2.
          throw new GcqsQuerySystemException(-1, sqlex.toString());
     }
     catch (GcqsQuerySystemException ex)
     {
          throw ex;
     }
     catch (Exception ex)
     {
          throw new GcqsQuerySystemException(-2, ex.toString());
     }
     return true;
   }
}
