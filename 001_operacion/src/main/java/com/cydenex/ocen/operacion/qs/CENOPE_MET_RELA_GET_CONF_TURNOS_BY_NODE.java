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
 * Runs one query taking a single argument, a numeric String with the start element id. It returns
 * the turn configuration of the matching ancestor element.
 */
public class CENOPE_MET_RELA_GET_CONF_TURNOS_BY_NODE implements IExecutorMethod
{

 /**
  * Method for initialize properties
  * @param strMethod Method name
  * @param vArgumentValues Querys arguments (as Vector of Vectors of
  *   java.lang.String or java.lang.String [] values).
  * @param lUserId User ID
  * @param strUserName User Name
  * @param lProfileId Profile ID
  * @param strLanguage Language user
  * @param strCountry Country user
  */
  public void init ( String strMethod, Vector vArgumentValues,
                     long lUserId, String strUserName, long lProfileId,
                     String strLanguage, String strCountry )
  {
    strMethodName  = strMethod;
    // Throws if strLanguage is null. The upper-cased value replaces LAN_i18N in the query.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments  = vArgumentValues;
  }

 /**
  * Method that stores a connection provided from external
  * @param conn Java connection
  */
  public void setConnection ( Connection conn )
  {
    if ( conn != null )
    {
      // Frees any pooled connection first. bSetConnection is never reset, so the given connection
      // is never freed or replaced here.
      closeConnections(); /* Closes our local connections */
      conndbcenope   = conn;
      bSetConnection = true;
    }
  }

 /**
  * Method that returns the maximun number of records allowed
  * @return vMaxNumberOfRecords.
  */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector( 1 );
    vMaxNumberOfRecords.add( 0, new Integer( 0 ) ); /* no limit */

    return vMaxNumberOfRecords;
  }

 /**
  * This method return the result set easy access.
  *
  * @param strQueryName Query name.
  *
  * @returns ResultSet
  *
  * @exception NameNotFoundException if query name is not present.
  */
  public ResultSet getResultSet ( String strQueryName )
    throws NameNotFoundException
  {
    // Valid only after a successful execute, since vResultSet is null before. The name must match
    // exactly.
    if ( strQueryName.equals( "CENOPE_QRY_RELA_GET_CONF_TURNOS_BY_NODE" ) ) 
      return (ResultSet) ((Vector) vResultSet.get( 0 )).get( 1 );
    else
      throw new NameNotFoundException( 13L,
                                       strQueryName );
  }

 /**
  * @return boolean
  *
  * @exception GcqsQuerySystemException.
  * @see #execute( int nBrowseMode ).
  */
  public boolean execute()
    throws GcqsQuerySystemException
  {
    return execute( ResultSet.TYPE_FORWARD_ONLY );
  }

 /**
  * First prepare instruction sets and then it runs Select statement.
  *
  * @param nBrowseMode
  *
  * @return boolean
  *
  * @exception GcqsQuerySystemException.
  * @exception GcqsQuerySystemException.
  */
  public boolean execute( int nBrowseMode )
    throws GcqsQuerySystemException
  {
    try
    {
      // Uses the arguments given to init and closes an earlier statement first.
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
      throw new GcqsQuerySystemException( -1L,
                                          ""+ex );
    }
  }

 /**
  * @return boolean
  *
  * @exception GcqsQuerySystemException.
  * @see #execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ).
  */
  public boolean execute( String strMethod, Vector vArgumentsParam )
    throws GcqsQuerySystemException
  {
    return execute( strMethod, vArgumentsParam ,ResultSet.TYPE_FORWARD_ONLY );
  }

  public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode )
    throws GcqsQuerySystemException
  {
    try
    {
      // Also gives a pooled connection back, so prepare below fetches a new one. An external
      // connection stays.
      closeStatements(); /* Closes del statements */

      strMethodName = strMethod;
      vArguments    = vArgumentsParam;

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
  }

 /**
  * Returns result set vector.
  *
  * @return Vector as vResultSet.
  */
  public Vector getResults ()
  {
    return vResultSet;
  }

 /**
  * @exception SQLException.
  */
  public void closeStatements ()
    throws SQLException
  {
    strError = new String();

    boolean bError = false;

    try
    {
      if ( ps != null ) ps.close();
    }
    catch ( SQLException sqlex )
    {
      strError = strError + "Msg=" + sqlex.getMessage()   + ", "
                          + "Error code=" + sqlex.getErrorCode() + ", "
                          + "State=" + sqlex.getSQLState()  + "\r\n";
      bError = true;
    }

    // Cleared even when close failed, so a later call does not close it again.
    ps = null;

    /* Closing connections.*/
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( bError || ! bConnOk ) throw new SQLException( strError );
  }

 /** --------------------- Private zone --------------------- **/

  private void prepare ( int nBrowseMode )
    throws SQLException, GcqsQuerySystemException
  {
    /* Validating SQL Querys and argument blocks */
    if ( vArguments.size() != 1 )
      throw new GcqsQuerySystemException( 6L,
                                          "Arguments blocks and number queries do not match" );

    if ( ! openConnections() )
      throw new SQLException( strError );

    /* Parsering SQL statement */
    String sQuery = "SELECT DECODE((SELECT COUNT(*) FROM CENBDT_V_OPE_TIPOS_ELEM_TURNOS"
                  + "    WHERE AREA = CONF.ID_SECUENCIAL_ELEMENTOS AND ROWNUM = 1), 0, 0, 1) AS ELEM_VISIBLE,"
                  + "    CONF.TIPOS_ELEM_CONF AS TIPO_ELEM_CONF,"
                  + "    CONF.TIPO_ELEM_GESTION,"
                  + "    CONF.COLOR_ENTRADA,"
                  + "    CONF.COLOR_NO_ENTRADA,"
                  + "    NVL(CONF.VAL_ENTRADA, 0) AS VAL_ENTRADA,"
                  + "    CONF.TIPO_ELEM_CONSULTA,"
                  + "    CONF.TIPO_ELEM_INST_PADRE,"
                  + "    CONF.IND_DENTRO_TURNO"
                  + "   FROM CENOPE_RELA_CONF_TURNOS CONF"
                  + "   WHERE CONF.ID_SECUENCIAL_ELEMENTOS = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS"
                  + "    WHERE COD_TIPO_ELEMENTO IN (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE LIKE 'OPE_COD_TIPO_ELEMENTOS_CONF_TURNOS%')"
                  + "    START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)";

    /* Changing, if specified, special field "LAN_i18N" for i18n. */
    sQuery = replaceLanguage( sQuery, "LAN_i18N", strLanguageUser );

    /* Creating JDBC query statements */
    ps = conndbcenope.prepareStatement( sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    // The single placeholder is the START WITH id. The walk follows COD_FUNCIONAL_PADRE upward,
    // and the "=" subquery must find at most one element of the configured types, or the database
    // rejects the query. ELEM_VISIBLE is 1 when the element has a row in the types view, else 0.
    ps.setMaxRows( 0 ); /* No limit */
  }

  /*
   * Replaces every occurrence of aOldPattern in aInput with aNewPattern.
   */
  public static String replaceLanguage( String aInput,
                           String aOldPattern,
                                               String aNewPattern )
  {
    // An empty pattern returns the input unchanged. Without this, indexOf would keep matching at
    // startIdx and the loop would never end.
    if ( aOldPattern.equals( "" ) ) {
      return aInput;
    }
 
    final StringBuffer result = new StringBuffer();
    // startIdx and idxOld delimit various chunks of aInput; these
    // chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    // Left-to-right, non-overlapping: ("a LAN_i18N", "LAN_i18N", "FR") gives "a FR". This query
    // has no marker, so the call leaves it as is.
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      // grab a part of aInput which does not include aOldPattern
      result.append(aInput.substring(startIdx, idxOld));
      // add aNewPattern to take place of aOldPattern
      result.append(aNewPattern);

      // reset the startIdx to just after the current match, to see
      // if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    // the final chunk will go to the end of aInput
    result.append(aInput.substring(startIdx));
    return result.toString();
  }
 
  // ------------------------------------------------------------

  /* Connector instance */
  private Pool refPool;

  /* Error and warning handling */
  private String strError;

  /* Connections */
  private boolean    bSetConnection;
  private Connection conndbcenope;

 /**
  * Method that open the DB connections.
  * @return (false = contain error(s), true = no the oposite :)
  */
  private boolean openConnections ()
  {
    boolean bOk = true;

    strError = new String();

    if ( ! bSetConnection )
    {
      try
      {
        // A connection still held from an earlier run is reused.
        if (  conndbcenope == null )
          conndbcenope = refPool.getConnection( "dbcenope",
                                               "CENOPE_MET_RELA_GET_CONF_TURNOS_BY_NODE");
      }
      catch ( Exception excp )
      {
        strError = strError + ("Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
    }

    return bOk;
  }

 /**
  * Method that close DB connections.
  * @return (true = no error(s), false = contain error(s))
  */
  private boolean closeConnections ()
  {
    boolean bOk = true;

    strError = new String();

    // Only a pooled connection is freed and dropped. An external one is the caller's and stays.
    if ( ! bSetConnection )
    {
      try
      {
        if (  conndbcenope != null )
          refPool.freeConnection( "dbcenope",
                                  "CENOPE_MET_RELA_GET_CONF_TURNOS_BY_NODE",
                                                         conndbcenope);
      }
      catch ( Exception excp )
      {
        strError = strError + ("Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }

      // Dropped even when freeing failed, so the next open asks the pool again.
      conndbcenope = null;
    }

    return bOk;
  }

 /**
  * Method that execute select querys.
  * @return true on success; errors are thrown
  */
  private boolean executeQuerys()
    throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux  = new Vector( 1 );
      Vector vResultSetQuery, vQueryArgument;

      vQueryArgument  = (Vector)vArguments.get( 0);

      // Exactly one value is allowed, matching the one placeholder.
      if ( vQueryArgument.size() != 1 )
        throw new GcqsQuerySystemException( 1L,
                                            "Invalid number of arguments" );

      // The String is parsed as a double and truncated toward zero: "12.7" binds 12, "-3.9" binds
      // -3, "1e3" binds 1000. Ids above 2^53 may lose precision. Non-numeric text, null or a
      // non-String value fail with code -2.
      ps.setLong(1, (new Double((String)vQueryArgument.get( 0))).longValue());

      vResultSetQuery = new Vector( 2 );
      vResultSetQuery.add( 0, "CENOPE_QRY_RELA_GET_CONF_TURNOS_BY_NODE" );
      vResultSetQuery.add( 1, ps.executeQuery() );
      vResultSetAux.add( 0, vResultSetQuery );

      // Replaced only after the query ran. On any failure the previous results remain.
      vResultSet  = vResultSetAux;

      return true;
    }
    catch ( SQLException sqlex )
    {
      throw new GcqsQuerySystemException( -1L,
                                          sqlex.toString() );
    }
    catch ( GcqsQuerySystemException ex )
    {
      throw ex;
    }
    catch ( Exception ex )
    {
      // Runtime failures, including a bad number or a wrong argument type, are reported with code
      // -2.
      throw new GcqsQuerySystemException( -2L,
                                          ex.toString() );
    }
  }

  /* Class atributes */
  private String           strMethodName;
  private Vector            vArguments;
  private Vector          vResultSet;
  private String    strLanguageUser;

  /* JDBC query statement */
  private PreparedStatement ps;

  /* Class constructor */
  public CENOPE_MET_RELA_GET_CONF_TURNOS_BY_NODE()
  {
    strError        = null;
    strMethodName   = null;
    vArguments      = null;
    vResultSet    = null;
    bSetConnection  = false;
    strLanguageUser = null;

    /* JDBC query statement */
    ps              = null;

    /* Connections */
    refPool         = Pool.getInstance();
    conndbcenope   = null;
  }
}
