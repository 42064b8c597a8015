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
 * Runs one fixed query that takes no arguments and returns at most one row (ROWNUM = 1). The
 * result is read back under the query name checked in getResultSet.
 */
public class CENOPE_MET_RELA_GET_COMUNIC_DG_CONF implements IExecutorMethod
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
    // Throws if strLanguage is null. The upper-cased value is what replaces LAN_i18N in the query
    // text.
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
      // Gives back any pooled connection first so it is not held alongside the new one. After
      // this, bSetConnection stays true for the life of this object, so the pool code never frees
      // or replaces the given connection.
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
    // Valid only after a successful execute, since vResultSet is null before that. The name must
    // match exactly, case included.
    if ( strQueryName.equals( "CENOPE_QRY_RELA_GET_COMUNIC_DG_CONF" ) ) 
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
      // This form uses the arguments given to init and closes a previous statement first.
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
      // closeStatements also gives a pooled connection back, so prepare below fetches a new one.
      // An external connection is left in place by both.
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

    // Cleared even when close failed, so a later call does not try to close it again.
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

    // With an external connection this always succeeds and nothing is fetched.
    if ( ! openConnections() )
      throw new SQLException( strError );

    /* Parsering SQL statement */
    String sQuery = "SELECT DESPLEGABLE1, DESPLEGABLE1_V, FECHA1, FECHA2, TEXTO1, TEXTO2 FROM CENOPE_RELA_COMUNIC_DG_CONF WHERE ROWNUM = 1";

    /* Changing, if specified, special field "LAN_i18N" for i18n. */
    sQuery = replaceLanguage( sQuery, "LAN_i18N", strLanguageUser );

    /* Creating JDBC query statements */
    ps = conndbcenope.prepareStatement( sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    ps.setMaxRows( 0 ); /* No limit */
  }

  /*
   * Replaces every occurrence of aOldPattern in aInput with aNewPattern.
   */
  public static String replaceLanguage( String aInput,
                           String aOldPattern,
                                               String aNewPattern )
  {
    // An empty pattern returns the input unchanged. Without this check, indexOf would match at
    // startIdx every time, startIdx would never advance, and the loop would not end.
    if ( aOldPattern.equals( "" ) ) {
      return aInput;
    }
 
    final StringBuffer result = new StringBuffer();
    // startIdx and idxOld delimit various chunks of aInput; these
    // chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    // Matches are replaced left to right without overlap. For example, ("A LAN_i18N B",
    // "LAN_i18N", "ES") gives "A ES B". This query holds no such marker, so it passes through as
    // is.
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
        // A connection still held from an earlier run is reused rather than fetching another.
        if (  conndbcenope == null )
          conndbcenope = refPool.getConnection( "dbcenope",
                                               "CENOPE_MET_RELA_GET_COMUNIC_DG_CONF");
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

    // An external connection belongs to the caller and is neither freed nor cleared here.
    if ( ! bSetConnection )
    {
      try
      {
        if (  conndbcenope != null )
          refPool.freeConnection( "dbcenope",
                                  "CENOPE_MET_RELA_GET_COMUNIC_DG_CONF",
                                                         conndbcenope);
      }
      catch ( Exception excp )
      {
        strError = strError + ("Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }

      // Cleared even when freeing failed, so the next open fetches a new connection instead of
      // reusing this one.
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

      // prepare has already checked that there is exactly one argument block. It must be empty
      // because the query has no placeholders.
      vQueryArgument  = (Vector)vArguments.get( 0);

      if ( vQueryArgument.size() != 0 )
        throw new GcqsQuerySystemException( 1L,
                                            "Invalid number of arguments" );

      vResultSetQuery = new Vector( 2 );
      vResultSetQuery.add( 0, "CENOPE_QRY_RELA_GET_COMUNIC_DG_CONF" );
      // The result set stays open and is usable only until closeStatements closes ps, because
      // closing a JDBC statement also closes its result set.
      vResultSetQuery.add( 1, ps.executeQuery() );
      vResultSetAux.add( 0, vResultSetQuery );

      // Results are replaced only after the query succeeds. On failure the previous vector is
      // kept.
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
      // Any other failure, such as a block that is not a Vector, is reported with code -2.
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
  public CENOPE_MET_RELA_GET_COMUNIC_DG_CONF()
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
