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

/**
 * Runs one query filtered by three arguments in a single block: a String, a non-empty String array
 * for the IN list, and a String.
 */
public class CENOPE_MET_RELA_GET_CONF_PERFIL_BORR implements IExecutorMethod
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
    // A null language throws here. The upper-cased value replaces LAN_i18N in the query.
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
      // Frees any pooled connection first. bSetConnection then stays true for this object, so the
      // caller owns the connection from now on.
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
    // Valid only after a successful execute. The name comparison is exact and case-sensitive.
    if ( strQueryName.equals( "CENOPE_QRY_RELA_GET_CONF_PERFIL_BORR" ) ) 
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
      // Uses the arguments given to init. An earlier statement is closed first.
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
      // Also gives a pooled connection back, so prepare fetches a fresh one. An external
      // connection is kept.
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

    // Cleared even on a failed close, so it is not closed twice.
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
    String sQuery = "SELECT COD_TIPO_EV_ACT,"
                  + "    ID_PERFIL_NODE,"
                  + "    ID_APUNTES_ESTADOS,"
                  + "    ACTIVO"
                  + "    FROM CENOPE_RELA_CONF_PERFIL_BORR"
                  + "    WHERE COD_TIPO_EV_ACT = ?"
                  + "    AND ID_PERFIL_NODE IN (? )"
                  + "    AND ID_APUNTES_ESTADOS = ?";

    /* Changing, if specified, special field "LAN_i18N" for i18n. */
    sQuery = replaceLanguage( sQuery, "LAN_i18N", strLanguageUser );

    /* Creating JDBC query statements */
    Vector                 vQueryArgument  = (Vector)vArguments.get( 0);
    boolean              bArrayExpected  = false;
    PatternTemplateSQL   ptSql;

    // The block must hold exactly three values, in the order of the placeholders in the query.
    if ( vQueryArgument.size() != 3 )
      throw new GcqsQuerySystemException( 1L,
                                          "Invalid number of arguments" );
    try
    {
      ptSql = new PatternTemplateSQL( sQuery );
      // bArrayExpected records which kind of value is being cast, so a ClassCastException below
      // maps to 11 (array expected) or 12 (String expected).
      bArrayExpected = false;

      ptSql.setArgument( 0, (String)vQueryArgument.get( 0), 0 );
      bArrayExpected = true;

      // An empty array is rejected with code 19 before substitution, because an empty IN list is
      // not valid SQL.
      if ( ((String [])vQueryArgument.get( 1)).length == 0 )
        throw new GcqsQuerySystemException( 19L,
                                            "Empty arrays not allowed" );

      ptSql.setArgumentArray( 1, (String [])vQueryArgument.get( 1), 1 );
      bArrayExpected = false;

      ptSql.setArgument( 2, (String)vQueryArgument.get( 2), 1 );

      try
      {
        // No values are bound after this, so the arguments reach the query only through the
        // template text. nBrowseMode gives the result set type; the result set is read-only.
        ps = conndbcenope.prepareStatement( ptSql.getCompleteForm(), nBrowseMode,
                                            ResultSet.CONCUR_READ_ONLY );
        ps.setMaxRows( 0 ); /* No limit */
      }
      catch ( NotEnoughArgumentsException neaex )
      {
        // Wrapped as SQLException so that execute reports it with code -1, like other database
        // errors.
        throw new SQLException( neaex.toString() );
      }
    }
    catch ( ClassCastException ex )
    {
      throw new GcqsQuerySystemException( bArrayExpected ? 11L :
                                          12L,
                                          (bArrayExpected ? "An array value" : "A primitive value") +
                                          " was expected" );
    }
  }

  /*
   * Replaces every occurrence of aOldPattern in aInput with aNewPattern.
   */
  public static String replaceLanguage( String aInput,
                           String aOldPattern,
                                               String aNewPattern )
  {
    // An empty pattern returns the input unchanged. Otherwise indexOf would match at startIdx
    // forever and the loop would never exit.
    if ( aOldPattern.equals( "" ) ) {
      return aInput;
    }
 
    final StringBuffer result = new StringBuffer();
    // startIdx and idxOld delimit various chunks of aInput; these
    // chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    // Non-overlapping, left to right: ("x LAN_i18N y LAN_i18N", "LAN_i18N", "EN") gives "x EN y
    // EN". The query above contains no marker, so nothing changes.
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
        if (  conndbcenope == null )
          conndbcenope = refPool.getConnection( "dbcenope",
                                               "CENOPE_MET_RELA_GET_CONF_PERFIL_BORR");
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

    // Only a pooled connection is freed and dropped. An external one is left open and kept.
    if ( ! bSetConnection )
    {
      try
      {
        if (  conndbcenope != null )
          refPool.freeConnection( "dbcenope",
                                  "CENOPE_MET_RELA_GET_CONF_PERFIL_BORR",
                                                         conndbcenope);
      }
      catch ( Exception excp )
      {
        strError = strError + ("Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }

      // Dropped even if freeing failed, so the next run asks the pool again.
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
      Vector vResultSetQuery;

      vResultSetQuery = new Vector( 2 );
      vResultSetQuery.add( 0, "CENOPE_QRY_RELA_GET_CONF_PERFIL_BORR" );
      // Arguments are not checked here, because prepare has already validated and applied them.
      vResultSetQuery.add( 1, ps.executeQuery() );
      vResultSetAux.add( 0, vResultSetQuery );

      // Replaced only on success. A failed run leaves the earlier results visible.
      vResultSet  = vResultSetAux;

      return true;
    }
    catch ( SQLException sqlex )
    {
      throw new GcqsQuerySystemException( -1L,
                                          sqlex.toString() );
    }
    catch ( Exception ex )
    {
      // Runtime failures, such as ps being null after a failed prepare, are reported with code -2.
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
  public CENOPE_MET_RELA_GET_CONF_PERFIL_BORR()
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
