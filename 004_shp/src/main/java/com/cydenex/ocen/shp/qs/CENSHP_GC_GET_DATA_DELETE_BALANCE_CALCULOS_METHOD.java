/*
 * Deletes, in one prepared statement, the balance calculation rows last updated on the database's
 * current day whose configuration carries either of two balance type codes. Arguments arrive
 * through init or the three-argument execute. Each execute closes the previous statement, borrows
 * a "dbcenshp" pool connection unless setConnection supplied one, prepares the DELETE and binds
 * both codes. Because a DELETE yields an update count rather than rows, the stored entry under
 * CENSHP_GC_GET_DATA_DELETE_BALANCE_CALCULOS_QUERY holds null instead of a ResultSet, and the
 * number of deleted rows is not kept. The class never sets the commit mode, so whether the
 * deletion is committed depends on the connection it runs on.
 */
package com.cydenex.ocen.shp.qs;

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
 * This class executes a JDBC prepared statement
 * in order to delete today's balance calculations
 * of two balance types
 *
 *   Parameters =
 * 	 <ol>
 * 	 <li>First balance type code.
 * 	 <li>Second balance type code.
 * 	 </ol>
 **/
public class CENSHP_GC_GET_DATA_DELETE_BALANCE_CALCULOS_METHOD implements IExecutorMethod {

   private String                strError         = null;
   private String                strMethodName    = null;
   private Vector                vArguments       = null;
   private Vector                vResultSet       = null;
   /**
    * True after setConnection; the connection then belongs to the caller and is neither borrowed
    * nor returned to the pool here.
    */
   private boolean               bSetConnection   = false;


   private                       PreparedStatement      preparedStatement      = null;

   private Pool                  refPool                = Pool.getInstance();
   private Connection            conndbcenshp           = null;

   public void init(String strMethod , Vector vArgumentValues , long lUserId , String strUserName , long lProfileId , String strLanguage, String strCountry)
   {
      strMethodName = strMethod;
      vArguments    = vArgumentValues;
   }

   public void setConnection(Connection conn){
     // A null argument is ignored, so the class keeps borrowing from the pool.
     if (conn == null) return;

     // Any connection already borrowed is returned before the outside one is adopted;
     // bSetConnection is still false at this point, so the release actually happens.
     closeConnections();

     conndbcenshp  = conn;
     bSetConnection = true;
   }

   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);

      vMaxNumberOfRecords.add(0 , new Integer(0));

      return vMaxNumberOfRecords;
   }

   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      // For this statement the value returned is always the null stored by executeQuerys, since
      // the DELETE produces no rows.
      if (strQueryName.equals("CENSHP_GC_GET_DATA_DELETE_BALANCE_CALCULOS_QUERY"))
         return (ResultSet)((Vector)vResultSet.get(0)).get(1);

      throw new NameNotFoundException(13L , strQueryName);
   }

   public boolean execute()
   throws GcqsQuerySystemException
   {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(int nBrowseMode )
   throws GcqsQuerySystemException
   {
      try
      {
         // Closing first returns the previous run's pooled connection, so each execute borrows a
         // fresh one unless an outside connection was set.
         closeStatements();
         prepare(nBrowseMode );

         return executeQuerys();
      }
      catch(GcqsQuerySystemException ex)
      { throw ex; }
      catch(SQLException ex)
      { throw new GcqsQuerySystemException(-1L , ex.toString()); }
   }

   public boolean execute(String strMethod , Vector vArgumentsParam )
   throws GcqsQuerySystemException
   {
      return execute(strMethod , vArgumentsParam , ResultSet.TYPE_FORWARD_ONLY);
   }

   /**
    * Prepare and execute JDBC statements in terms
    * of argument entered
    *
    * @param strMethod         Method name
    * @param vArgumentsParam   Vector of argument for execute querys
    * @param nBrowseMode       ResultSet Attribute
    *
    * @return Returns true if methods was executed successfully
    **/
   public boolean execute(String strMethod , Vector vArgumentsParam , int nBrowseMode )
   throws GcqsQuerySystemException
   {
      try
      {
         closeStatements();

         strMethodName = strMethod;
         vArguments    = vArgumentsParam;

         prepare(nBrowseMode );

         return executeQuerys();
      }
      catch(GcqsQuerySystemException ex)
      { throw ex; }
      catch(SQLException ex)
      { throw new GcqsQuerySystemException(-1L , ex.toString()); }
   }

   public Vector getResults()
   { return vResultSet; }

   /**
    * Close all opened statements and
    * connection
    *
    **/
   public void closeStatements() throws SQLException
   {
      boolean bError = false;

      strError = new String();

      try
      {
         if (preparedStatement != null) preparedStatement.close();
      }
      catch(SQLException sqlex)
      {
         strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }

      preparedStatement  = null;

      // The statement message is kept aside because closeConnections overwrites strError with its
      // own text.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      // The SQLException carries every message gathered from both steps, one per line.
      if (bError || (!bConnOk))
        throw new SQLException(strError);
   }

   /**
    * Prepare connection and statement objects.
    *
    * @param nBrowseMode        ResultSet Attribute
    *
    **/
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
      // A single block of two codes is expected; any other block count fails with code 6 before
      // any connection is taken.
      if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L , "Arguments blocks and number queries do not match");

      if (!openConnections()) throw new SQLException(strError);

      // The inline view joins each calculation to its configuration and keeps only its id. Both
      // FEC_HOR_ACT and sysdate are turned into YYYY-MM-DD text and parsed back, which drops the
      // time of day, so a row stamped late in the current day matches and one from the day before
      // does not.
      preparedStatement = conndbcenshp.prepareStatement("DELETE   FROM (SELECT   BCALCULOS.ID_GC_BALANCE_CALCULOS   FROM   CENSHP_GC_BALANCE_CONFIG BCONFIG,   CENSHP_GC_BALANCE_CALCULOS BCALCULOS   WHERE   BCONFIG.ID_GC_BALANCE_CONFIG = BCALCULOS.ID_GC_BALANCE_CONFIG AND   (BCONFIG.COD_TIPO_BALANCE = ? OR   BCONFIG.COD_TIPO_BALANCE = ? ) AND   TO_DATE(TO_CHAR(BCALCULOS.FEC_HOR_ACT, 'YYYY-MM-DD'),'YYYY-MM-DD') =   TO_DATE(TO_CHAR(sysdate, 'YYYY-MM-DD'),'YYYY-MM-DD') )", nBrowseMode , ResultSet.CONCUR_READ_ONLY);
      preparedStatement.setMaxRows(0);
   }

   /**
    * Open all connections needed
    *
    * @return Returns true if succesfully
    *
    **/
   private boolean openConnections()
   {
     boolean bOk = true;

     strError = new String();

     if (!bSetConnection)
     {
       try
       {
          // A connection is borrowed only when none is held; any exception from the pool becomes
          // message text and a false result.
          if (conndbcenshp == null)
             conndbcenshp = refPool.getConnection("dbcenshp" , "CENSHP_GC_GET_DATA_DELETE_BALANCE_CALCULOS_METHOD");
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
    * Close all connections
    *
    * @return Returns true if succesfully
    *
    **/
   private boolean closeConnections()
   {
     boolean bOk = true;

     strError = new String();

     if (!bSetConnection)
     {
       try
       {
          if (conndbcenshp != null)
             refPool.freeConnection("dbcenshp" , "CENSHP_GC_GET_DATA_DELETE_BALANCE_CALCULOS_METHOD" , conndbcenshp);
       }
       catch(Exception excp)
       {
          strError += "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
       }
       // Cleared even after a failed release, so the next openConnections borrows a new
       // connection.
       conndbcenshp = null;
     }

     return bOk;
   }

   /**
    * Execute JDBC statement and store the returned ResultSet,
    * with its query name, in the vector "vResultSet".
    *
    **/
    private boolean executeQuerys()
    throws GcqsQuerySystemException
    {
      try
      {
        Vector vResultSetAux = new Vector(1);

        Vector vQueryArgument = (Vector)vArguments.get(0);

        // Exactly two codes are required; to delete a single type, the same code can be passed in
        // both places, since the SQL joins them with OR.
        if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1L , "Invalid number of arguments");

        preparedStatement.setString(1, (String)vQueryArgument.get(0));
        preparedStatement.setString(2, (String)vQueryArgument.get(1));

        Vector vResultSetQuery = new Vector(2);

        vResultSetQuery.add(0 , "CENSHP_GC_GET_DATA_DELETE_BALANCE_CALCULOS_QUERY");
        // execute returns false when the statement produces an update count, so null is stored in
        // place of a ResultSet.
        vResultSetQuery.add(1 , preparedStatement.execute() ? preparedStatement.getResultSet() : null );

        vResultSetAux.add(0 , vResultSetQuery);

        // The new entry is stored only after the DELETE runs without error, so a failure leaves
        // the earlier entry in place.
        vResultSet = vResultSetAux;

        return true;
      }
      catch(SQLException sqlex)
      { throw new GcqsQuerySystemException(-1L , sqlex.toString() ); }
      catch(GcqsQuerySystemException ex)
      { throw ex; }
      catch(Exception ex)
      { throw new GcqsQuerySystemException(-2L , ex.toString() ); }
   }
}
