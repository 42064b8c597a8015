/*
 * Runs one query that lists the minimum activities of CENOPE_INDISP_COM_ACTI rows whose
 * ID_INDISP_COM_EQUIPO is in a caller-supplied list, with each activity's description taken from
 * CENBDT_V_OPE_ATIV_MINIMAS. The list is written into the SQL text rather than bound as a JDBC
 * parameter. prepare checks the single argument block, fills a PatternTemplateSQL with the String
 * array and prepares the completed text, so executeQuerys only runs the statement and stores its
 * open ResultSet. Every execute starts with closeStatements, which closes the previous statement
 * and returns the pooled connection. A connection given to setConnection is used instead of the
 * pool and isn't released here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INDISP_COM_EQUIP_ACTI_MIN implements IExecutorMethod
{
   /**
    * Holds the messages of closeStatements, openConnections and closeConnections; each resets it,
    * so it reflects only the latest call.
    */
   private String strError         = null;
   private String strMethodName    = null;
   private Vector vArguments       = null;
   private Vector vResultSet       = null;
   /**
    * Set to true after setConnection; from then on the pool is neither asked for nor given back a
    * connection.
    */
   private boolean bSetConnection  = false;
   private PreparedStatement ps    = null;
   private Pool refPool            = Pool.getInstance();
   private Connection conndbcenope = null;

   // Empty constructor
   public CENOPE_MET_INDISP_COM_EQUIP_ACTI_MIN(){}

   public void init( String strMethod, Vector vArgumentValues,
                     long lUserId, String strUserName, long lProfileId,
                     String strLanguage, String strCountry
                   )
   {
      // Only the method name and arguments are kept; user, profile and locale are ignored and
      // nothing is opened yet.
      strMethodName = strMethod;
      vArguments    = vArgumentValues;
   }

   public void setConnection( Connection conn )
   {
      if (conn!=null)
      {
         // On the first call the flag is still false, so a pooled connection held from an earlier
         // execute is returned before being replaced.
         closeConnections();
         conndbcenope  = conn;
         bSetConnection = true;
      }
   }
   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector( 1 );
      vMaxNumberOfRecords.add(0, new Integer( 0 ) );
      return vMaxNumberOfRecords;
   }

   public ResultSet getResultSet( String strQueryName )
      throws NameNotFoundException
   {
      // Valid only after a successful execute; the ResultSet is at index 1 of the pair stored at
      // index 0 of vResultSet.
      if ( strQueryName.equals( "CENOPE_QRY_INDISP_COM_EQUIP_ACTI_MIN" ) )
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
          // Closing first frees the statement and connection of the previous run before a new one
          // is prepared.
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
          // Code -1 covers SQL failures from closing, opening a connection, or an incomplete
          // template in prepare.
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
          // The new arguments replace the old ones only after the previous statement closed
          // successfully.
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

   public Vector getResults()
   {
      // One [query name, ResultSet] pair; the ResultSet stays open until the next closeStatements.
      return vResultSet;
   }

   /**
    * ps is cleared even if closing it fails. The connection is released even after a failed close.
    * On either failure the messages are thrown as one SQLException.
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
        // Returns normally only when both the close and the release succeeded.
        if ( ! bError )
           if ( (bConnOk) ) return;
      throw new SQLException( strError );
   } // public void closeStatements()

   private void prepare( int nBrowseMode )
     throws SQLException, GcqsQuerySystemException
   {
      // One argument block per query is required; any other number gives code 6 before a
      // connection is opened.
      if ( vArguments.size() != 1 )
         throw new GcqsQuerySystemException( 6L,
                                             "Arguments blocks and number queries do not match" );

      // Open connections
        if ( ! ( openConnections() ) ) throw new SQLException( strError );

      Vector vQueryArgument;
      vQueryArgument = (Vector) vArguments.get(0); // Arguments of the single query
      // The block must hold exactly one value, the String array of equipment ids; any other count
      // gives code 1.
      if (vQueryArgument.size() != 1)
         throw new GcqsQuerySystemException( 1L,
                                             "Invalid number of arguments" );

      // Records which cast is under way so a ClassCastException maps to code 11 (array expected)
      // or 12 (primitive expected); it is set to true before the only cast, so a non-array
      // argument ends with code 11.
      boolean bArrayExpected = false;
      try
      {
        
        // The correlated subselect adds the description of each row's COD_ATIV_MINIMA as the
        // column descripcion.
        PatternTemplateSQL ptSQL = new PatternTemplateSQL( "select COD_ATIV_MINIMA," +
		        "   ID_INDISP_COM_EQUIPO," +
		        "   (select descripcion from CENBDT_V_OPE_ATIV_MINIMAS where codigo = COD_ATIV_MINIMA" +
		        "   ) as descripcion" +
		        "   from CENOPE_INDISP_COM_ACTI" +
		        "   WHERE ID_INDISP_COM_EQUIPO IN (? )" );
        bArrayExpected = true;
        // An empty array, for example new String[0], is rejected with code 19 before it reaches
        // the template.
        if ((( (String[]) vQueryArgument.get(0) ) ).length==0) // Check for empty array
           throw new GcqsQuerySystemException( 19L,
                                               "Empty arrays not allowed" );
        // The array fills placeholder 0 of the template, and getCompleteForm returns the SQL with
        // the values in place; no JDBC parameters are set on ps afterwards.
        ptSQL.setArgumentArray( 0, ( (String[]) vQueryArgument.get(0) ), 1);
        try
        {
          // The statement gets nBrowseMode as its type and is read-only.
          ps = conndbcenope.prepareStatement( ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        }
        catch (NotEnoughArgumentsException neaex)
        {
          // A template still missing arguments surfaces as an SQLException, which execute reports
          // as code -1.
          throw new SQLException(neaex.toString());
        }
  
        ps.setMaxRows(0); // No limit on the rows to process
      }
      catch (ClassCastException ex)
      {
         throw new GcqsQuerySystemException( bArrayExpected? 11L: 12L,
                                             (bArrayExpected? "An array value":"A primitive value") + " was expected" );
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
              if (conndbcenope==null) conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_INDISP_COM_EQUIP_ACTI_MIN" );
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
             if (conndbcenope!=null) refPool.freeConnection( "dbcenope", "CENOPE_MET_INDISP_COM_EQUIP_ACTI_MIN", conndbcenope );
           }
           catch ( Exception excp )
           {
             strError = strError+"Msg="+excp.getMessage()+"\r\n";
             bOk = false;
           }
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

         vResultSetQuery = new Vector( 2 );
         vResultSetQuery.add( 0, "CENOPE_QRY_INDISP_COM_EQUIP_ACTI_MIN" );
         // The ResultSet is stored open for the caller and is closed with ps in the next
         // closeStatements.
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
      catch ( Exception ex)
      {
         // Any other runtime failure while executing is reported with code -2.
         throw new GcqsQuerySystemException( -2L,
                                             ex.toString() );
      }
   } // private boolean executeQuerys()

} // public class CENOPE_MET_INDISP_COM_EQUIP_ACTI_MIN
