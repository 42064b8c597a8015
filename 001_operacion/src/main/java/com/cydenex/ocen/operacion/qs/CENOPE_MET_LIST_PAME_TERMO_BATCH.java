/*
 * Runs one query that returns id_pame_termo_batch for CENOPE_PAME_TERMO_BATCH rows whose element
 * lies in the hierarchy below a given root element and whose fecha falls in an inclusive date
 * range. init or an execute overload stores the arguments. execute closes the previous statement
 * and connection, prepare borrows a connection and prepares the fixed SQL text, and executeQuerys
 * checks and binds the three arguments, runs the query and stores a name/ResultSet pair. Argument
 * values are only inspected in executeQuerys, after the statement is prepared. The connection pool
 * is used only while setConnection has not supplied a connection.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
*  Implements a query server class of GCQS environment
*  Componente    :   CENOPE_PAME_TERMO_BATCH
*
*/


public class CENOPE_MET_LIST_PAME_TERMO_BATCH implements isf.domain.gcqs.IExecutorMethod
{

  /**
   * Number of queries, and the number of argument blocks prepare requires in vArguments.
   */
  private static final int                     iNumQueries = 1;

  private String                               strError = null;
  private String                               strMethodName = null;
  private Vector                               vArguments = null;
  private Vector                               vResultSet = null;
  /**
   * Set to true by setConnection; while it is true, openConnections and closeConnections leave the
   * pool alone.
   */
  private boolean                              bSetConnection = false;

  // Define a statement object for each query
  private PreparedStatement                    ps0 = null;

  /** A reference to the pool. */
  private Pool                                 refPool = Pool.getInstance();

  // Define connection objects for each database
  private Connection                           conndbcenope = null;


////////////////////////////////////////////////////////////////////////////////

  public CENOPE_MET_LIST_PAME_TERMO_BATCH ()
  {
  } // Constructor.

////////////////////////////////////////////////////////////////////////////////

  public void
  init (
    String                                     strMethod,
    Vector                                     vArgumentValues,
    long                                       lUserId,
    String                                     strUserName,
    long                                       lProfileId,
    String                                     strLanguage,
    String                                     strCountry )
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  } // init.

////////////////////////////////////////////////////////////////////////////////

  public void
  setConnection ( Connection                       conn )
  {
    if ( conn != null )
    {
      // bSetConnection is still false here, so any pooled connection is returned before the
      // caller's one replaces it.
      closeConnections ();
      conndbcenope  = conn;
      bSetConnection = true;
    }
  }

////////////////////////////////////////////////////////////////////////////////

  public Vector
  getMaxNumberOfRecords ()
  {
    Vector                                     vMaxNumberOfRecords = new Vector (1);

    // One entry per query; 0 matches the setMaxRows(0) call in prepare, which JDBC reads as no row
    // limit.
    vMaxNumberOfRecords.add (0, new Integer(0));

    return vMaxNumberOfRecords;
  } // getMaxNumberOfRecords.

////////////////////////////////////////////////////////////////////////////////

  public ResultSet
  getResultSet ( String                            strQueryName )
                  throws isf.domain.gcqs.NameNotFoundException
  {
    // Matched exactly against the string executeQuerys stores at index 0; the two literals must
    // change together.
    if ( strQueryName.equals ( "CENOPE_QRY_LIST_PAME_TERMO_BATH" ) )
      return (ResultSet)((Vector)vResultSet.get (0)).get (1);
    else
      throw new isf.domain.gcqs.NameNotFoundException ( 13L, strQueryName);
  } // getResultSet.

////////////////////////////////////////////////////////////////////////////////

  public boolean
  execute ()
            throws GcqsQuerySystemException
  {
    return execute (java.sql.ResultSet.TYPE_FORWARD_ONLY);
  } // execute.

////////////////////////////////////////////////////////////////////////////////

  public boolean
  execute ( int                                    nBrowseMode )
            throws GcqsQuerySystemException
  {
    try
    {
      // Frees the previous statement and, in pooled use, its connection before prepare opens one
      // again.
      closeStatements ();
      prepare(nBrowseMode);

      return executeQuerys ();

    }
    catch(isf.util.GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(java.sql.SQLException ex)
    {
      // A driver error from closing or preparing becomes code -1; codes 6 and 1 from prepare and
      // executeQuerys pass through unchanged.
      throw new isf.util.GcqsQuerySystemException( -1L, ex.toString() );
    }


  } // execute.

////////////////////////////////////////////////////////////////////////////////

  public boolean
  execute (
    String                                   strMethod,
    Vector                                   vArgumentsParam )
          throws GcqsQuerySystemException
  {
    return execute (strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  } // execute.

////////////////////////////////////////////////////////////////////////////////

  public boolean
  execute (
    String                                    strMethod,
    Vector                                    vArgumentsParam,
    int                                       nBrowseMode )
          throws GcqsQuerySystemException
  {
    try
    {
      closeStatements ();

      // The arguments are checked while preparing, so they must be set first
      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys ();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(java.sql.SQLException ex)
    {
      throw new GcqsQuerySystemException( -1L, ex.toString() );
    }

  } // execute.

////////////////////////////////////////////////////////////////////////////////

  public Vector
  getResults ()
  {
    return vResultSet;
  } // getResults.

////////////////////////////////////////////////////////////////////////////////

  public void
  closeStatements ()
               throws SQLException
  {
    strError = new String ();
    boolean                                    bError = false;

    try
    {
      if ( ps0 != null )   ps0.close ();
    }
    catch ( SQLException                         sqlex )
    {
      strError += "Msg="  + sqlex.getMessage ()   +
                  ", Error code=" + sqlex.getErrorCode () +
                  ", State=" + sqlex.getSQLState () + "\r\n";
      bError=true;
    }
    ps0 = null;

    // closeConnections resets strError, so the statement message is saved and put back in front of
    // the connection message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections ();
    strError = strStmtError + strError;
    if ( ( ! bError ) && ( bConnOk ) )    return;
    else                                throw new SQLException ( strError );
  } // closeStatements.

////////////////////////////////////////////////////////////////////////////////

  private void
  prepare(int nBrowseMode)
               throws
                 SQLException,
                 GcqsQuerySystemException
  {
    // Only the number of blocks is checked here; the three values inside the block are checked and
    // bound later in executeQuerys.
    if ( vArguments.size() != iNumQueries )
    {
      throw new GcqsQuerySystemException ( 6L, "Arguments blocks and number queries do not match" );
    }

    // A pool failure surfaces as SQLException, which the execute overloads wrap as code -1.
    if ( ! openConnections () ) throw new SQLException ( strError );

    // A query pattern



    ps0  = conndbcenope.prepareStatement ( "SELECT   \tid_pame_termo_batch \t  " + 
                                           " FROM CENOPE_PAME_TERMO_BATCH TERMO, " + 
                                           "  \t (SELECT id_secuencial_elementos, nom_funcional FROM cenbde_elementos " + 
                                           "   \t\t START WITH id_secuencial_elementos = ? " + 
                                           "  \t\t\t CONNECT BY PRIOR cod_funcional = cod_funcional_padre) GRUPOS " + 
                                           "  WHERE fecha >= ? AND fecha <= ?  " + 
					   " AND TERMO.id_secuencial_elementos=GRUPOS.id_secuencial_elementos",
                                           nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY );

    // 0 means no row limit in JDBC.
    ps0.setMaxRows(0);

  } // prepare.

////////////////////////////////////////////////////////////////////////////////

  private boolean
  openConnections
  ()
  {
    boolean                                    bOk = true;

    strError = new String ();

    if ( ! bSetConnection )
    {
      try
      {
        // A connection already held is reused; otherwise one is borrowed under the "dbcenope" key.
        if ( conndbcenope == null) conndbcenope = refPool.getConnection ("dbcenope",  "CENOPE_MET_LIST_PAME_TERMO_BATCH");
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  } // openConnections.

////////////////////////////////////////////////////////////////////////////////

  private boolean
  closeConnections ()
  {
    boolean                                    bOk=true;

    strError = new String ();

    if ( ! bSetConnection )
    {
      try
      {
        if ( conndbcenope != null ) refPool.freeConnection ("dbcenope",  "CENOPE_MET_LIST_PAME_TERMO_BATCH",  conndbcenope);
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk=false;
      }
      // Cleared even if freeing failed, so the next open borrows a new connection.
      conndbcenope = null;
    }
    return bOk;
  } // closeConnections.

////////////////////////////////////////////////////////////////////////////////

  private boolean
  executeQuerys
  ()
            throws GcqsQuerySystemException
  {
    try
    {

      Vector                         vResultSetAux = new Vector ( iNumQueries );

      Vector                      vResultSetQuery;


      // The single block must hold exactly three Strings: the root element id for START WITH, then
      // the lower and upper fecha bounds.
      Vector                                     vQueryArgument = (Vector) vArguments.get (0);


      if ( vQueryArgument.size () != 3)
        throw new GcqsQuerySystemException ( 1L, "Invalid number of arguments");


      // The id is parsed through Double, so text such as "42.0" is accepted, and longValue
      // truncates toward zero, so "42.9" binds 42. Text that is not numeric throws
      // NumberFormatException, which is reported as code -2.
      ps0.setLong(       1, (new Double((String)vQueryArgument.get(0) )).longValue () );
      // Both bounds are inclusive because the query uses >= and <=; each string must be in a form
      // DateConverse.stringToDate accepts.
      ps0.setDate(       2, new java.sql.Date(DateConverse.stringToDate ( (String)vQueryArgument.get(1) ).getTime ()) );
      ps0.setDate(       3, new java.sql.Date(DateConverse.stringToDate ( (String)vQueryArgument.get(2) ).getTime ()) );


      // Treatment for query0
      vResultSetQuery = new Vector ( 2 );
      // Must equal the name getResultSet checks; index 1 holds the open ResultSet.
      vResultSetQuery.add ( 0,  "CENOPE_QRY_LIST_PAME_TERMO_BATH" );
      vResultSetQuery.add ( 1,  ps0.executeQuery () );
      vResultSetAux.add ( 0, vResultSetQuery );
      // Assigned only after executeQuery returns, so a failed run leaves the previous value in
      // place.
      vResultSet = vResultSetAux;

      return true; // Ok
    }
    catch ( SQLException                       sqlex )
    {
      throw new GcqsQuerySystemException(-1,sqlex.toString ());
    }        
    catch ( GcqsQuerySystemException                 ex )
    {
      // Rethrown unchanged so the code 1 argument-count error is not rewrapped as -2 by the
      // general handler below.
      throw ex;
    }
    catch ( Exception                              ex )
    {
      // Also catches a ClassCastException from an argument that is not a String, and a failure in
      // date conversion.
      throw new GcqsQuerySystemException(-2,ex.toString ());
    }

  } // executeQuerys.

////////////////////////////////////////////////////////////////////////////////

} // Class CENOPE_MET_LIST_PAME_TERMO_BATCH

//------------------------------End Code ------------------------------------//
