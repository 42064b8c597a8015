/*
 * Runs one parameterised query that lists the CENOPE_INDISP_COMERCIALES rows of one entity whose
 * COD_ESTADO_ONS differs from the value stored under OPE_STATE_CANCEL_INDISP_COM in
 * CENBDT_GLOBAL_CTE. Each execute call first runs closeStatements, which closes the previous
 * statement and returns the pooled connection. prepare then opens a connection and builds the
 * statement, and executeQuerys binds the entity id and stores the open ResultSet in vResultSet.
 * Callers read it through getResults or getResultSet. Once setConnection has accepted a
 * connection, that connection is used instead of the pool and this class never releases it.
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

public class CENOPE_MET_INDISP_COMERCIALES_NOT_CANCELED implements IExecutorMethod
{
   /**
    * Holds the messages of closeStatements, openConnections and closeConnections; each of them
    * resets it, so it only reflects the latest call.
    */
   private String strError         = null;
   private String strMethodName    = null;
   private Vector vArguments       = null;
   private Vector vResultSet       = null;
   /**
    * Set to true once setConnection accepts a connection; from then on openConnections and
    * closeConnections leave conndbcenope untouched.
    */
   private boolean bSetConnection  = false;
   private PreparedStatement ps    = null;
   private Pool refPool            = Pool.getInstance();
   private Connection conndbcenope = null;

   // Empty constructor
   public CENOPE_MET_INDISP_COMERCIALES_NOT_CANCELED(){}

   public void init( String strMethod, Vector vArgumentValues,
                     long lUserId, String strUserName, long lProfileId,
                     String strLanguage, String strCountry
                   )
   {
      // Only the method name and arguments are kept; the user, profile and locale values are not
      // used, and no database work starts here.
      strMethodName = strMethod;
      vArguments    = vArgumentValues;
   }

   public void setConnection( Connection conn )
   {
      if (conn!=null)
      {
         // On the first call the flag is still false, so a pooled connection left by an earlier
         // execute goes back to the pool before the external one replaces it.
         closeConnections();
         conndbcenope  = conn;
         bSetConnection = true;
      }
   }

   public Vector getMaxNumberOfRecords()
   {
      // One entry, 0, for the single query this class runs.
      Vector vMaxNumberOfRecords = new Vector( 1 );
      vMaxNumberOfRecords.add(0, new Integer( 0 ) );
      return vMaxNumberOfRecords;
   }

   public ResultSet getResultSet( String strQueryName )
      throws NameNotFoundException
   {
      // Only valid after a successful execute, because vResultSet is filled there; the ResultSet
      // is at index 1 of the pair stored at index 0.
      if ( strQueryName.equals( "CENOPE_QRY_INDISP_COMERCIALES_NOT_CANCELED" ) )
      {
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
      }

      throw new NameNotFoundException( 13L, strQueryName );
   }

   public boolean execute()
    throws GcqsQuerySystemException
   {
      return execute( ResultSet.TYPE_FORWARD_ONLY );
   }

   public boolean execute(int nBrowseMode )
      throws GcqsQuerySystemException
   {
      try
        {
          // Closing first frees what an earlier execution left open, so repeated calls on one
          // object don't pile up statements or pooled connections.
          closeStatements();
          prepare( nBrowseMode );
          return executeQuerys();
        }
      catch ( GcqsQuerySystemException ex )
      {
          throw ex;
      }
      catch ( SQLException ex )
      {
          // Code -1 covers SQL failures, including a failed close in closeStatements and a failed
          // connection open in prepare.
          throw new GcqsQuerySystemException( -1L,
                                              ex.toString() );
      }
   } // public boolean execute(int nBrowseMode)

   public boolean execute(String strMethod, Vector vArgumentsParam )
      throws GcqsQuerySystemException
   {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode )
      throws GcqsQuerySystemException
   {
      try
        {
          closeStatements();
          // The new name and arguments are stored only after the old statement has closed, so a
          // failed close leaves the previous arguments in place.
          strMethodName = strMethod;
          vArguments = vArgumentsParam;
          prepare( nBrowseMode );
          return executeQuerys();
        }
      catch ( GcqsQuerySystemException ex )
        {
          throw ex;
        }
      catch ( SQLException ex )
        {
          throw new GcqsQuerySystemException( -1L,
                                              ex.toString() );
        }
   } // public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)

   /**
    * Holds one [query name, ResultSet] pair; the ResultSet stays open until the next
    * closeStatements.
    */
   public Vector getResults()
   {
      return vResultSet;
   }

   /**
    * ps is cleared even when closing it fails. The pooled connection is released even if the
    * statement failed to close. On either failure the collected messages are thrown as one
    * SQLException.
    */
   public void closeStatements()
     throws SQLException
   {
      strError = new String();
      boolean bError = false;
      try
      {
        if (ps !=null ) ps.close();
      }
      catch ( SQLException sqlex)
      {
         strError = strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
         bError = true;
      }
      ps = null;
      // Close connections
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Returns without throwing only when both the statement close and the connection release
        // succeeded.
        if ( ! bError )
           if ( (bConnOk) ) return;
      throw new SQLException( strError );
   } // public void closeStatements()

   private void prepare( int nBrowseMode )
     throws SQLException, GcqsQuerySystemException
   {
      // Exactly one argument block is accepted, one per query; a vector with two blocks fails with
      // code 6 before any connection is opened.
      if ( vArguments.size() != 1 )
         throw new GcqsQuerySystemException( 6L,
                                             "Arguments blocks and number queries do not match" );

      // Open connections
        if ( ! ( openConnections() ) ) throw new SQLException( strError );
	  String sQuery = null;
     // The loop and switch cover only index 0, so sQuery is always set before prepareStatement.
     for ( int i=0; i < 1; ++i )
      {
        switch(i)
        {
            case 0: sQuery = "SELECT *" +
                            "    FROM CENOPE_INDISP_COMERCIALES" +
                            "    WHERE CENOPE_INDISP_COMERCIALES.ID_ENTIDAD = ?" +
                            "    AND COD_ESTADO_ONS <> " +
                            "(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_STATE_CANCEL_INDISP_COM')";break;
        }

          // nBrowseMode becomes the ResultSet type, for example TYPE_FORWARD_ONLY from the
          // no-argument execute; concurrency is always read-only.
          ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        ps.setMaxRows(0); // No limit on the rows to process
      }
   } // private void prepare(int nBrowseMode)

   /*
    * Open all the internal connections except the ones
    * provides through the setConnection() method.
    */
   private boolean openConnections()
   {
      boolean bOk = true;
      strError = new String();
      // There are no external connections
        if (!bSetConnection)
        {
           try
           {
              // Open internal connections
              if (conndbcenope==null) conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_INDISP_COMERCIALES_NOT_CANCELED" );
           }
           catch ( Exception excp )
           {
             strError = strError+"Msg="+excp.getMessage()+"\r\n";
             bOk = false;
           }
      }
      return bOk;
   } // private boolean openConnections()

   // Close all the internal connections
   private boolean closeConnections()
   {
      boolean bOk = true;
      strError = new String();
      // There are no external connections
        if (!bSetConnection)
        {
           try
           {
             if (conndbcenope!=null) refPool.freeConnection( "dbcenope", "CENOPE_MET_INDISP_COMERCIALES_NOT_CANCELED", conndbcenope );
           }
           catch ( Exception excp )
           {
             strError = strError+"Msg="+excp.getMessage()+"\r\n";
             bOk = false;
           }
           // Cleared even when freeConnection throws, so the next openConnections asks the pool
           // for a new connection.
           conndbcenope = null;
      }
      return bOk;
   } // private boolean closeConnections()

   private boolean executeQuerys()
     throws GcqsQuerySystemException
   {
      try
      {
         Vector vResultSetAux;
         Vector vResultSetQuery;
         vResultSetAux = new Vector( 1 );
         Vector vQueryArgument;
         vQueryArgument = (Vector) vArguments.get(0); // Arguments of the single query
         // The block must hold exactly one value, the entity id as a String; any other count gives
         // code 1.
         if (vQueryArgument.size() != 1)
               throw new GcqsQuerySystemException( 1L,
                                                   "Invalid number of arguments" );
         // The String is parsed as a Double and truncated to a long, so both "42" and "42.9" bind
         // 42; a non-numeric value raises NumberFormatException, which the generic catch reports
         // as code -2.
         ps.setLong( 1, (new Double( (String) vQueryArgument.get(0))).longValue() );

         vResultSetQuery = new Vector( 2 );
         vResultSetQuery.add( 0, "CENOPE_QRY_INDISP_COMERCIALES_NOT_CANCELED" );
         vResultSetQuery.add( 1, ps.executeQuery() );

         vResultSetAux.add( 0, vResultSetQuery );
         vResultSet = vResultSetAux;

         return true;
      }
      catch ( SQLException sqlex)
      {
         throw new GcqsQuerySystemException( -1L,
                                             sqlex.toString() );
      }
      catch ( GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch ( Exception ex)
      {
         // Other failures, such as a ClassCastException when the block isn't a Vector or the value
         // isn't a String, are reported with code -2.
         throw new GcqsQuerySystemException( -2L,
                                             ex.toString() );
      }
   } // private boolean executeQuerys()

} // public class CENOPE_MET_INDISP_COMERCIALES_NOT_CANCELED
