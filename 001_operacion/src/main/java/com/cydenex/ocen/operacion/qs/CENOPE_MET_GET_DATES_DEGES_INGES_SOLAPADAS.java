/*
 * Runs one read-only SQL query that lists the DEGE and INGE tramo rows overlapping a date window
 * and hands the ResultSet back through IExecutorMethod. A caller sets the arguments through init
 * or an execute overload. Each execute first closes the previous statement and connection. Then
 * prepare checks the seven arguments and lays them out as fourteen bind values, expandPlaceholders
 * rewrites the SQL markers to fit them, and executeQuerys stores the result set under its query
 * name in vResultSet. The connection comes from the pool unless setConnection supplied one, which
 * this class then never releases.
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

public class CENOPE_MET_GET_DATES_DEGES_INGES_SOLAPADAS implements IExecutorMethod
{
  /**
   * Error text shared by the connection helpers and closeStatements; each helper resets it to an
   * empty string before appending "Msg=..." lines.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments =  null;
  private Vector vResultSet = null;
  /**
   * Once true, openConnections and closeConnections leave conndbcenope alone, so a caller-supplied
   * connection is neither taken from nor returned to the pool.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;

  /**
   * Statement of the last run; it is closed at the start of the next execute, which also closes
   * any ResultSet still open on it.
   */
  private PreparedStatement preparedStatement =  null;

  private Pool refPool = Pool.getInstance();
  /**
   * Pooled or caller-supplied connection; null whenever the pooled one has been released.
   */
  private Connection conndbcenope =   null;

  public CENOPE_MET_GET_DATES_DEGES_INGES_SOLAPADAS()
  {
  }

  public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
  {
    strMethodName = strMethod;
    // The upper-cased language is what replaceLanguage substitutes for the "LAN_i18N" marker in
    // prepare.
    strLanguageUser = strLanguage.toUpperCase();

    vArguments = vArgumentValues;
  }

  public void setConnection( Connection conn )
  {
    if ( conn != null )
    {
      // Runs while bSetConnection is still false, so a connection taken earlier from the pool goes
      // back to it before the caller's one takes its place.
      closeConnections(); // release the pooled connection, if any

      conndbcenope = conn;

      bSetConnection = true;
    }
  }

  // returns a vector with an integer in the same position as resultset in the method getResults()
  public Vector getMaxNumberOfRecords()
  {
    // One entry per result set in getResults, at index 0 like the query's entry there.
    Vector vMaxNumberOfRecords = new Vector( 1 );

    vMaxNumberOfRecords.add( 0, new Integer( 0 ) );

    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
  {
    // Only this query name is known; any other name gets NameNotFoundException code 13. Needs a
    // prior successful execute, since vResultSet is only filled by executeQuerys.
    if ( strQueryName.equals( "CENOPE_QRY_GET_DATES_DEGES_INGES_SOLAPADAS" ) )
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException( 13L, strQueryName );
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute( ResultSet.TYPE_FORWARD_ONLY );
  }

  public boolean execute( int dwBrowseMode ) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare( dwBrowseMode );

      return executeQuerys();
    }
    catch ( GcqsQuerySystemException gcqsex )
    {
      // Rethrown as is so its code (1, 6, 11, 12, 19 from prepare) reaches the caller, while SQL
      // failures below become code -1.
      throw gcqsex;
    }
    catch ( SQLException sqlex )
    {
      throw new GcqsQuerySystemException( -1, sqlex.toString() );
    }
  }

  public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
  {
    return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
  }

  public boolean execute( String strMethod, Vector vArgumentsParam, int dwBrowseMode ) throws GcqsQuerySystemException
  {
    try
    {
      // Closing first also returns a pooled connection, so prepare starts with openConnections
      // fetching a fresh one.
      closeStatements();

      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      prepare( dwBrowseMode );

      return executeQuerys();
    }
    catch ( GcqsQuerySystemException gcqsex )
    {
      throw gcqsex;
    }
    catch ( SQLException sqlex )
    {
      throw new GcqsQuerySystemException( -1, sqlex.toString() );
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
      if ( preparedStatement != null )
        preparedStatement.close();
    }
    catch ( SQLException sqlex )
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";

      bError = true;
    }

    preparedStatement =  null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( bError || !bConnOk )
      throw new SQLException( strError );
  }

  private void prepare( int dwBrowseMode ) throws SQLException, GcqsQuerySystemException
  {

    // Exactly one argument block is accepted, matching the single query this method runs.
    if ( vArguments.size() != 1 )
      throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );

    if ( !openConnections() )
      throw new SQLException( strError );

    // Two halves joined by UNION ALL, DEGE rows flagged ES_DEGE 1 and INGE rows 0. Each half takes
    // seven markers in the same order: window start, window end, function mode, node flag, node
    // list, central flag, central list. A tramo is kept when it ends after the start and begins
    // before the end, so with a window of 10:00 to 12:00 a tramo from 09:00 to 10:00 is dropped
    // and one from 09:00 to 10:01 is kept. COD_CENTRAL walks the element tree up from the node to
    // the element whose type matches the 'OPE_station_net' constant.
    String sQuery = "SELECT DETALLE.COD_NODO_ASOCIADO AS COD_NODO, "
        + "   (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "
        + "   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "
        + "   START WITH ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO "
        + "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS COD_CENTRAL, "
        + "   TRAMOS.FEC_HOR_INI_TS AS FEC_HOR_INI, "
        + "   TRAMOS.FEC_HOR_FIN_TS AS FEC_HOR_FIN, "
        + "   TRAMOS.POT_INDISPONIBLE, "
        + "   TRAMOS.ACUM, "
        + "   DETALLE.POT_NOMINAL, "
        + "  1 AS ES_DEGE, "
        + "   DEGE.ID_DEGE_DESCARGO AS ID_ENTIDAD, "
        + "   (SELECT IND_CALC_POT FROM CENOPE_DEGE_ESTADOS_GEN WHERE ID_DEGE_ESTADO = DEGE.ID_DEGE_ESTADO) AS IND_CALC_POT, "
        + "   (SELECT IND_CALC_POT_PI FROM CENOPE_DEGE_ESTADOS_GEN WHERE ID_DEGE_ESTADO = DEGE.ID_DEGE_ESTADO) AS IND_CALC_POT_PI "
        + "  FROM CENOPE_DEGE_DESCARGOS DEGE, "
        + "   CENOPE_DEGE_DETALLE DETALLE, "
        + "   CENOPE_DEGE_TRAMOS TRAMOS, "
        + "   CENOPE_DEGE_FUNCION_GRUPODESC FUNCION "
        + "  WHERE DEGE.ID_DEGE_DESCARGO = DETALLE.ID_DEGE_DESCARGO "
        + "   AND DETALLE.ID_DEGE_DETALLE = TRAMOS.ID_DEGE_DETALLE "
        + "   AND TRAMOS.FEC_HOR_FIN_TS > ? "
        + "   AND TRAMOS.FEC_HOR_INI_TS < ? "
        + "   AND DEGE.ID_DEGE_DESCARGO = FUNCION.ID_DEGE_DESCARGO (+) "
        + "   AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_activate_req_management_function_group') = 0) OR FUNCION.COD_MODO_FUNCIONAM = ? ) "
        + "   AND (? = -1 OR DETALLE.COD_NODO_ASOCIADO IN (? )) "
        + "   AND (? = -1 OR (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "
        + "   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "
        + "   START WITH ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO "
        + "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) IN (? ) ) "
        + "   AND ((DEGE.ID_DEGE_ESTADO IN (SELECT ID_DEGE_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN WHERE IND_CALC_POT = 1)) OR "
        + "   (DEGE.ID_DEGE_ESTADO IN (SELECT ID_DEGE_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN WHERE IND_CALC_POT_PI = 1))) "
        + "   AND DETALLE.ID_DEGE_DETALLE NOT IN (SELECT ID_DEGE_DETALLE FROM CENOPE_DEGE_INGE_REL) "
        + "  UNION ALL "
        + "  SELECT DETALLE.COD_NODO_ASOCIADO AS COD_NODO, "
        + "   (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "
        + "   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "
        + "   START WITH ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO "
        + "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS COD_CENTRAL, "
        + "   TRAMOS.FEC_HOR_INI_TS AS FEC_HOR_INI, "
        + "   TRAMOS.FEC_HOR_FIN_TS AS FEC_HOR_FIN, "
        + "   TRAMOS.POT_INDISPONIBLE, "
        + "   TRAMOS.ACUM, "
        + "   DETALLE.POT_NOMINAL, "
        + "   0 AS ES_DEGE, "
        + "   INGE.ID_INGE_INCIDENCIA AS ID_ENTIDAD, "
        + "   (SELECT IND_CALC_POT FROM CENOPE_INGE_ESTADOS WHERE ID_INGE_ESTADO = INGE.ID_INGE_ESTADO) AS IND_CALC_POT, "
        + "   (SELECT IND_CALC_POT_PI FROM CENOPE_INGE_ESTADOS WHERE ID_INGE_ESTADO = INGE.ID_INGE_ESTADO) AS IND_CALC_POT_PI "
        + "  FROM CENOPE_INGE_INCIDENCIAS INGE, "
        + "   CENOPE_INGE_DETALLE DETALLE, "
        + "   CENOPE_INGE_TRAMOS TRAMOS, "
        + "   CENOPE_INGE_FUNCION_GRUPO FUNCION "
        + "  WHERE INGE.ID_INGE_INCIDENCIA = DETALLE.ID_INGE_INCIDENCIA "
        + "   AND DETALLE.ID_INGE_DETALLE = TRAMOS.ID_INGE_DETALLE "
        + "   AND TRAMOS.FEC_HOR_FIN_TS > ? "
        + "   AND TRAMOS.FEC_HOR_INI_TS < ? "
        + "   AND INGE.ID_INGE_INCIDENCIA = FUNCION.ID_INGE_INCIDENCIA (+) "
        + "   AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_activate_req_management_function_group') = 0) OR FUNCION.COD_MODO_FUNCIONAM = ? ) "
        + "   AND (? = -1 OR DETALLE.COD_NODO_ASOCIADO IN (? )) "
        + "   AND (? = -1 OR (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "
        + "   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "
        + "   START WITH ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO "
        + "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) IN (? ) ) "
        + "   AND ((INGE.ID_INGE_ESTADO IN (SELECT ID_INGE_ESTADO FROM CENOPE_INGE_ESTADOS WHERE IND_CALC_POT = 1)) OR "
        + "   (INGE.ID_INGE_ESTADO IN (SELECT ID_INGE_ESTADO FROM CENOPE_INGE_ESTADOS WHERE IND_CALC_POT_PI= 1))) "
        + "  ORDER BY COD_CENTRAL, COD_NODO, FEC_HOR_INI";
    sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser );
    Vector vQueryArgument = (Vector)vArguments.get(0);

    // Seven values per block: start, end, function mode, node flag, node array, central flag,
    // central array.
    if ( vQueryArgument.size() != 7 )
      throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );

    boolean bArrayExpected = false;

    try
    {
      // Slots 0 to 6 fill the first UNION half and 7 to 13 repeat the same seven values for the
      // second half, in the order the markers appear.
      Object[] aValues = new Object[14];
      boolean[] bDateArgument = new boolean[14];

           // Set before each cast so a ClassCastException can be reported as code 11 (array
           // expected) or 12 (plain string expected).
           bArrayExpected = false;
           aValues[0] = (String)vQueryArgument.get(0);
           bDateArgument[0] = true;

           bArrayExpected = false;
           aValues[1] = (String)vQueryArgument.get(1);
           bDateArgument[1] = true;

           bArrayExpected = false;
           aValues[2] = (String)vQueryArgument.get(2);

           bArrayExpected = false;
           aValues[3] = (String)vQueryArgument.get(3);

           bArrayExpected = true;
           // An empty array would expand to no markers and leave "IN ( )" in the SQL, so it is
           // refused with code 19; the cast here also catches a non-array value.
           if ( ( (String[])vQueryArgument.get(4) ).length == 0 )
             throw new GcqsQuerySystemException( 19, "Empty arrays not allowed" );

           aValues[4] = (String[])vQueryArgument.get(4);

           bArrayExpected = false;
           aValues[5] = (String)vQueryArgument.get(5);

           bArrayExpected = true;
           if ( ( (String[])vQueryArgument.get(6) ).length == 0 )
             throw new GcqsQuerySystemException( 19, "Empty arrays not allowed" );

           aValues[6] = (String[])vQueryArgument.get(6);

           bArrayExpected = false;
           // Second half starts here with the same argument indexes as slots 0 to 6, including the
           // repeated empty-array checks.
           aValues[7] = (String)vQueryArgument.get(0);
           bDateArgument[7] = true;

           bArrayExpected = false;
           aValues[8] = (String)vQueryArgument.get(1);
           bDateArgument[8] = true;

           bArrayExpected = false;
           aValues[9] = (String)vQueryArgument.get(2);

           bArrayExpected = false;
           aValues[10] = (String)vQueryArgument.get(3);

           bArrayExpected = true;
           if ( ( (String[])vQueryArgument.get(4) ).length == 0 )
             throw new GcqsQuerySystemException( 19, "Empty arrays not allowed" );

           aValues[11] = (String[])vQueryArgument.get(4);

           bArrayExpected = false;
           aValues[12] = (String)vQueryArgument.get(5);

           bArrayExpected = true;
           if ( ( (String[])vQueryArgument.get(6) ).length == 0 )
             throw new GcqsQuerySystemException( 19, "Empty arrays not allowed" );

           aValues[13] = (String[])vQueryArgument.get(6);

         // Markers are expanded before preparing because the number of bind positions depends on
         // the array lengths.
         preparedStatement = conndbcenope.prepareStatement( expandPlaceholders( sQuery, aValues, bDateArgument ), dwBrowseMode, ResultSet.CONCUR_READ_ONLY );

                  // JDBC reads a maximum of 0 rows as no limit.
                  preparedStatement.setMaxRows(0);

      // JDBC positions start at 1, and each array element takes its own position. With 2 nodes and
      // 3 centrals each half uses 10 positions, so the first half binds 1 to 10 and the second 11
      // to 20.
      int iIndex = 1;
      for ( int i = 0; i < aValues.length; i++ )
      {
        if ( aValues[i] instanceof String[] )
        {
          String[] aItems = (String[])aValues[i];
          for ( int j = 0; j < aItems.length; j++ )
            preparedStatement.setString( iIndex++, aItems[j] );
        }
        else
          preparedStatement.setString( iIndex++, (String)aValues[i] );
      }
    }
    catch ( ClassCastException cex )
    {
      throw new GcqsQuerySystemException( ( bArrayExpected ) ? 11 : 12, ( ( bArrayExpected ) ? "An array value" : "A primitive value" ) + " was expected" );
    }

  }

  /**
   * Scans the SQL one character at a time and matches each '?' to the next aValues slot. An array
   * of n strings becomes n comma-separated markers, a date slot is wrapped in TO_DATE, and
   * anything else stays a single marker.
   */
  private static String expandPlaceholders( String sQuery, Object[] aValues, boolean[] bDateArgument ) throws SQLException
  {
    StringBuffer sbQuery = new StringBuffer();
    int iArgument = 0;
    for ( int i = 0; i < sQuery.length(); i++ )
    {
      char c = sQuery.charAt( i );
      if ( c != '?' )
      {
        sbQuery.append( c );
        continue;
      }
      // More markers than values fails here, and fewer fails after the loop, so the SQL and the
      // value layout must stay in step.
      if ( iArgument >= aValues.length )
        throw new SQLException( "Invalid number of arguments" );
      if ( aValues[iArgument] instanceof String[] )
      {
        int iCount = ( (String[])aValues[iArgument] ).length;
        for ( int j = 0; j < iCount; j++ )
          sbQuery.append( ( j == 0 ) ? "?" : ", ?" );
      }
      else if ( bDateArgument[iArgument] )
        sbQuery.append( "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')" );
      else
        sbQuery.append( '?' );
      iArgument++;
    }
    if ( iArgument != aValues.length )
      throw new SQLException( "Invalid number of arguments" );
    return sbQuery.toString();
  }

  /**
   * Replaces every occurrence of aOldPattern, left to right and without overlap. For example, "x
   * LAN_i18N y" with "ES" gives "x ES y".
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  {
      // An empty pattern would match at every position without advancing startIdx, so the loop
      // would never end; the input is returned unchanged instead.
      if ( aOldPattern.equals("") )
      {
          return aInput;
      }
      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
      {
          // grab a part of aInput which does not include aOldPattern
          result.append( aInput.substring(startIdx, idxOld) );
          // add aNewPattern to take place of aOldPattern
          result.append( aNewPattern );
          // reset the startIdx to just after the current match, to see
          // if there are any further matches
          startIdx = idxOld + aOldPattern.length();
      }
      // the final chunk will go to the end of aInput
      result.append( aInput.substring(startIdx) );
      return result.toString();
  }

  private boolean openConnections()
  {
    boolean bOk = true;

    strError = new String();

    // A caller-supplied connection is used as is. Otherwise the pool connection for "dbcenope" is
    // fetched only when none is held, and a failure is reported through the false return and
    // strError.
    if ( !bSetConnection )
    {
      try
      {
        if ( conndbcenope == null )
          conndbcenope = refPool.getConnection( "dbcenope",  "CENOPE_MET_GET_DATES_DEGES_INGES_SOLAPADAS" );
      }
      catch ( Exception excp )
      {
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

    // Nothing is released for a caller-supplied connection. A pooled one is returned and the field
    // nulled even when freeConnection throws, so the next open fetches a new one.
    if ( !bSetConnection )
    {
      try
      {
        if ( conndbcenope != null )
          refPool.freeConnection( "dbcenope",  "CENOPE_MET_GET_DATES_DEGES_INGES_SOLAPADAS", conndbcenope );
      }
      catch ( Exception excp )
      {
          strError += "Msg=" + excp.getMessage() + "\r\n";

          bOk = false;
      }

      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      // Result layout: an outer vector with one entry, and that entry is a vector holding the
      // query name at 0 and the ResultSet at 1, which getResultSet reads.
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add( 0, "CENOPE_QRY_GET_DATES_DEGES_INGES_SOLAPADAS");
      vResultSetQuery.add( 1, preparedStatement.executeQuery());
      vResultSetAux.add( 0, vResultSetQuery );

	    // vResultSet is replaced only after executeQuery succeeds.
	    vResultSet = vResultSetAux;

      return true;
    }
    catch( SQLException sqlex )
    {
      throw new GcqsQuerySystemException( -1, sqlex.toString() );
    }
    catch( Exception ex )
    {
      // Failures other than SQL ones get code -2, which keeps them apart from the -1 used for SQL
      // errors.
      throw new GcqsQuerySystemException( -2, ex.toString() );
    }
  }
}
