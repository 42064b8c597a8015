/*
 * Runs one query that lists intervention requests from CENOPE_GEST_SOL_INTV, outer-joined to
 * CENOPE_GEST_IND_INST rows and limited to elements in the hierarchy below a given root, and hands
 * the open ResultSet back to the GCQS caller. A caller calls init, may call setConnection, then
 * calls an execute overload. execute closes the previous statement and connection, prepare builds
 * the SQL text and binds every parameter, and executeQuerys runs the query and stores a
 * name/ResultSet pair that getResults and getResultSet read. Connections come from the shared pool
 * under "dbcenope" until setConnection supplies one; after that the caller owns the connection and
 * the pool is left alone. strError is shared scratch text that openConnections, closeConnections
 * and closeStatements each reset and then fill with failure messages.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
*  Implements a query server class of GCQS environment
*  Componente    :   CENOPE_GEST_SOL_INTV
*
*/


public class CENOPE_MET_LIST_INTERVENTION_REQUEST implements isf.domain.gcqs.IExecutorMethod
{

  /**
   * Number of queries, and also the number of argument blocks vArguments must hold; prepare
   * rejects any other count and executeQuerys sizes the result vector with it.
   */
  private static final int                     iNumQueries = 1;

  /**
   * Reset at the start of openConnections, closeConnections and closeStatements, so it only holds
   * messages from the latest of those calls; prepare and closeStatements throw it as an
   * SQLException's text.
   */
  private String                               strError = null;
  private String                               strMethodName = null;
  private Vector                               vArguments = null;
  private Vector                               vResultSet = null;
  /**
   * Set to true by setConnection; from then on openConnections and closeConnections skip the pool,
   * and nothing here sets it back to false.
   */
  private boolean                              bSetConnection = false;
  private String                               strLanguageUser = null;

  // Define a statement object for each query
  private PreparedStatement                    ps0 = null;

  /** A reference to the pool. */
  private Pool                                 refPool = Pool.getInstance();

  // Define connection objects for each database
  private Connection                           conndbcenope = null;


////////////////////////////////////////////////////////////////////////////////

  public CENOPE_MET_LIST_INTERVENTION_REQUEST ()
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
    // The language is spliced into the SQL inside a quoted literal, so each single quote is
    // doubled to keep that literal closed: "es" becomes "ES", and "a'b" becomes "A''B". A null
    // language throws NullPointerException here.
    strLanguageUser = strLanguage.toUpperCase ().replace("'", "''");
    vArguments = vArgumentValues;
  } // init.

////////////////////////////////////////////////////////////////////////////////

  public void
  setConnection ( Connection                       conn )
  {
    if ( conn != null )
    {
      // bSetConnection is still false at this point, so any pooled connection goes back to the
      // pool before it is replaced; the boolean result is ignored.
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

    // One entry per query; 0 is the same value prepare passes to setMaxRows, which JDBC reads as
    // no row limit.
    vMaxNumberOfRecords.add (0, new Integer(0));

    return vMaxNumberOfRecords;
  } // getMaxNumberOfRecords.

////////////////////////////////////////////////////////////////////////////////

  public ResultSet
  getResultSet ( String                            strQueryName )
                  throws isf.domain.gcqs.NameNotFoundException
  {
    // Works only after a successful execute, because vResultSet stays null until executeQuerys
    // fills it; the name must equal the one executeQuerys stores at index 0 of the pair.
    if ( strQueryName.equals ( "CENOPE_QRY_LIST_INTERVENTION_REQUEST" ) )
      return (ResultSet)((Vector)vResultSet.get (0)).get (1);
    else
      throw new isf.domain.gcqs.NameNotFoundException ( 13L, strQueryName);
  } // getResultSet.

////////////////////////////////////////////////////////////////////////////////

  public boolean
  execute ()
            throws GcqsQuerySystemException
  {
    // Defaults to a forward-only cursor; the browse mode is passed unchanged to prepareStatement.
    return execute (java.sql.ResultSet.TYPE_FORWARD_ONLY);
  } // execute.

////////////////////////////////////////////////////////////////////////////////

  public boolean
  execute ( int                                    nBrowseMode )
            throws GcqsQuerySystemException
  {
    try
    {
      // Closing first frees the previous statement and, in pooled use, its connection, so any
      // ResultSet from an earlier call is no longer usable; prepare then opens a connection again.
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
      // Driver errors from closing or preparing become code -1; a GcqsQuerySystemException from
      // prepare (codes 1, 6, 11, 12 or 19) passes through unchanged.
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

      // The arguments are bound while preparing, so they must be set first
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

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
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
    // One argument block per query; with one query, vArguments must hold exactly one Vector.
    if ( vArguments.size() != iNumQueries )
    {
      throw new GcqsQuerySystemException ( 6L, "Arguments blocks and number queries do not match" );
    }

    if ( ! openConnections () ) throw new SQLException ( strError );

    // A query pattern
    String                                     sQueryToken0 = "SELECT CENOPE_GEST_SOL_INTV.ELEM_IND , CENOPE_GEST_SOL_INTV.TIPO_FUNCION , " +
                                                              "  \t CENOPE_GEST_SOL_INTV.ID_SOL_INTV , " +
                                                              "  \t CENOPE_GEST_SOL_INTV.CODIGO , " +
                                                              "  \t CENOPE_GEST_SOL_INTV.CODIGO_OPERACION , " +
                                                              "  \t CENOPE_GEST_SOL_INTV.DESCRIPCION , " +
                                                              "  \t ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( CENOPE_GEST_SOL_INTV.ELEM_INTV ) ) AS DES_ELEM_INTV , " +
                                                              "  \t ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( CENOPE_GEST_SOL_INTV.ELEM_IND ) ) AS DES_ELEM_INDISP , "+
                                                              "   CENBDT_TRASLATE_VIEWID('O58', 'DES', CENOPE_GEST_SOL_INTV.TIPO_FUNCION , 'LAN_i18N') AS FUNCION, " +
                                                              "  \t CENOPE_GEST_SOL_INTV.FEC_INI_TS AS FEC_INI_INTV , " +
                                                              "  \t CENOPE_GEST_SOL_INTV.FEC_FIN_TS AS FEC_FIN_INTV , " +
                                                              "  \t CENOPE_GEST_SOL_INTV.COD_ESTADO, " +
                                                              "   CENBDT_TRASLATE_VIEWID('O53', 'DES', CENOPE_GEST_SOL_INTV.COD_ESTADO , 'LAN_i18N') AS ESTADO, " +
                                                              "  \t CENOPE_GEST_IND_INST.ID_IND_INST , " +
                                                              "  \t CENOPE_GEST_IND_INST.COD_IND_INST , " +
                                                              "  \t ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( CENOPE_GEST_IND_INST.ELEM_IND ) ) AS DES_ELEM_INDISP , " +
                                                              "  \t CENOPE_GEST_IND_INST.FEC_INI_TS AS FEC_INI_IND , " +
                                                              "  \t CENOPE_GEST_IND_INST.FEC_FIN_TS AS FEC_FIN_IND , " +
                                                              "  \t CENOPE_GEST_SOL_INTV.OPTIMIST_LOCK "  +
                                                              "  FROM " +
                                                              "  \t CENOPE_GEST_SOL_INTV , " +
                                                              "  \t CENOPE_GEST_IND_INST , " +
                                                              "  \t ( SELECT ID_SECUENCIAL_ELEMENTOS " +
                                                              "  \t FROM CENBDE_V_ELEMENTOS " +
                                                              "  \t WHERE ( ID_SECUENCIAL_ELEMENTOS IN ( ? ) OR ? = 0 ) " +
                                                              "  \t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ? " +
                                                              "  \t CONNECT BY PRIOR COD_FUNCIONAL=COD_FUNCIONAL_PADRE ) ELEMENTOS " +
                                                              "  WHERE " +
                                                              "  \t CENOPE_GEST_SOL_INTV.ID_IND_INST = CENOPE_GEST_IND_INST.ID_IND_INST ( + ) AND " +
                                                              "  \t ( CENOPE_GEST_SOL_INTV.COD_ESTADO = ? OR ? = 0 ) AND " +
                                                              "  \t ( CENOPE_GEST_SOL_INTV.ELEM_INTV = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS ) AND " +
                                                              "  \t ( ( CENOPE_GEST_SOL_INTV.FEC_INI_TS BETWEEN TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???') AND TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???') ) OR ? = 0 ) AND " +
                                                              "  \t ( ( CENOPE_GEST_SOL_INTV.FEC_FIN_TS BETWEEN TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???') AND TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???') ) OR ? = 0 ) AND " +
                                                              "  \t ( ( CENOPE_GEST_IND_INST.FEC_INI_TS BETWEEN TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???') AND TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???') ) OR ( CENOPE_GEST_IND_INST.FEC_FIN_TS BETWEEN TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???') AND TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???') ) OR ? = 0 ) AND " +
                                                              "  \t ( CENOPE_GEST_SOL_INTV.TIPO_FUNCION = ? OR ? = 0 ) " +
                                                              "   ORDER BY CENOPE_GEST_SOL_INTV.COD_ESTADO";

      // Both CENBDT_TRASLATE_VIEWID calls take 'LAN_i18N' as their last argument; every occurrence
      // is replaced, so with language ES they receive 'ES'.
      sQueryToken0 = replaceLanguage (sQueryToken0, "LAN_i18N", strLanguageUser);

    Vector                                     vQueryArgument = (Vector) vArguments.get (0);


    // The block must hold 16 entries: index 0 is a String[] of element ids for the IN list, and
    // indexes 1 to 15 are Strings for the other placeholders.
    if ( vQueryArgument.size () != 16)
      throw new GcqsQuerySystemException ( 1L, "Invalid number of arguments");

    // Tracks which cast is under way, so the ClassCastException handler reports code 11 for the
    // element array and code 12 for a scalar value.
    boolean bArrayExpected = false;


    /* -------------------------------- */
    try
    {

      bArrayExpected = true;

      String[] asElements = (String[])vQueryArgument.get(0);

      // An empty array would leave IN ( ) with no placeholder, so it is refused with code 19.
      if( asElements.length==0 )   throw new GcqsQuerySystemException ( 19L, "Empty arrays not allowed");

      bArrayExpected = false;

      // Order in which the query arguments fill the placeholders after the element list
      int[] aiArgumentOrder = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 11, 12, 13, 14, 15 };
      // Entry i gives the i-th placeholder after the IN list. 1 is the "? = 0" switch for the
      // element list, 2 the START WITH root, 3 and 4 the state and its switch, 5 to 7 the request
      // start range and switch, and 8 to 10 the end range and switch. 11 and 12 appear twice, so
      // one date range is tested against both the start and the end in CENOPE_GEST_IND_INST; 13 is
      // its switch, and 14 and 15 are the function type and its switch.
      String[] asValues = new String[aiArgumentOrder.length];
      for ( int i = 0; i < aiArgumentOrder.length; i++ )
        asValues[i] = (String)vQueryArgument.get(aiArgumentOrder[i]);

      // One placeholder per element; three ids give "?, ?, ?".
      StringBuffer sbInList = new StringBuffer ();
      for ( int i = 0; i < asElements.length; i++ )
        sbInList.append ( i == 0 ? "?" : ", ?" );

      // replaceLanguage works here as a plain replace-all; "IN ( ? )" occurs once in the query, so
      // only the element list is expanded.
      sQueryToken0 = replaceLanguage (sQueryToken0, "IN ( ? )", "IN ( " + sbInList.toString () + " )");

      // Must come after both text substitutions, because the statement text is fixed once it is
      // prepared; the cursor is read-only in the requested browse mode.
      ps0  = conndbcenope.prepareStatement ( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY );

      ps0.setMaxRows(0);

      // JDBC parameters count from 1. With three elements, the ids fill 1 to 3 and the 17 values
      // fill 4 to 20, which matches the left-to-right order of the placeholders in the text.
      int iParam = 1;
      for ( int i = 0; i < asElements.length; i++ )
        ps0.setString ( iParam++, asElements[i] );
      for ( int i = 0; i < asValues.length; i++ )
        ps0.setString ( iParam++, asValues[i] );

      }
      /* -------------------------------- */
      catch(ClassCastException ex)
      {
        // Any failing cast ends here; the flag chooses between code 11 and code 12.
        throw new GcqsQuerySystemException(bArrayExpected?11L:12L, (bArrayExpected?"An array value":"A primitive value") + " was expected");
      }

  } // prepare.

////////////////////////////////////////////////////////////////////////////////
  public static String replaceLanguage(
          String aInput,
          String aOldPattern,
          String aNewPattern){
      // An empty pattern matches at startIdx every time without advancing, so the input is
      // returned unchanged.
      if (aOldPattern.equals("")) {
        return aInput;
      }
      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      // Scans left to right for matches that do not overlap and copies the text between them;
      // inserted text is never rescanned. For example, ("x LAN_i18N y LAN_i18N", "LAN_i18N", "ES")
      // gives "x ES y ES".
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
        result.append( aInput.substring(startIdx, idxOld) );
        result.append( aNewPattern );
        startIdx = idxOld + aOldPattern.length();
      }
      result.append( aInput.substring(startIdx) );
      return result.toString();
    }


////////////////////////////////////////////////////////////////////////////////

  private boolean
  openConnections
  ()
  {
    boolean                                    bOk = true;

    strError = new String ();

    // With a connection from the caller nothing is opened, and the call returns true.
    if ( ! bSetConnection )
    {
      try
      {
        // A connection already held is reused; otherwise one is borrowed from the pool under the
        // "dbcenope" key.
        if ( conndbcenope == null) conndbcenope = refPool.getConnection ("dbcenope",  "CENOPE_MET_LIST_INTERVENTION_REQUEST");
      }
      catch(Exception excp)
      {
        // prepare turns a false result into an SQLException carrying this text.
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
        if ( conndbcenope != null ) refPool.freeConnection ("dbcenope",  "CENOPE_MET_LIST_INTERVENTION_REQUEST",  conndbcenope);
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk=false;
      }
      // The reference is cleared even when freeing fails, so the next openConnections borrows a
      // fresh connection.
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

      Vector                                   vResultSetAux = new Vector ( iNumQueries );

    Vector                                   vResultSetQuery;

      // Treatment for query0
      vResultSetQuery = new Vector ( 2 );
      // Index 0 must match the name getResultSet checks; index 1 is the open ResultSet, which
      // depends on ps0 and the connection until the next closeStatements.
      vResultSetQuery.add ( 0,  "CENOPE_QRY_LIST_INTERVENTION_REQUEST" );
      vResultSetQuery.add ( 1,  ps0.executeQuery () );
      vResultSetAux.add ( 0, vResultSetQuery );
      // vResultSet is replaced only after executeQuery returns, so a failed run leaves the
      // previous value in place.
      vResultSet = vResultSetAux;

      return true; // Ok
    }
    catch ( SQLException                       sqlex )
    {
      throw new GcqsQuerySystemException(-1,sqlex.toString ());
    }
    catch ( Exception                            ex )
    {
      // Driver errors map to -1 and any other runtime failure maps to -2.
      throw new GcqsQuerySystemException(-2,ex.toString ());
    }

  } // executeQuerys.

////////////////////////////////////////////////////////////////////////////////

} // Class CENOPE_MET_LIST_INTERVENTION_REQUEST

//------------------------------End Code ------------------------------------//
