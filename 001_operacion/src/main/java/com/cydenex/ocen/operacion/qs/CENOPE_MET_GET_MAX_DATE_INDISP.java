/*
 * Runs one parameterized Oracle query that returns, as FECHA, the latest FEC_HOR_FIN_REAL_TS in
 * CENOPE_INDISP_INDISP among rows matching a node group, installation node, origin, installation
 * type and a time window. init or an execute overload stores the argument vector. execute closes
 * the previous statement and any pooled connection, prepare checks for one argument block and
 * opens a connection unless setConnection supplied one, and executeQuerys binds seven string
 * arguments to eight placeholders. The ResultSet is read through getResultSet or getResults after
 * a successful execute and stays open until closeStatements or the next execute.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_GET_MAX_DATE_INDISP implements IExecutorMethod
{
  private String strError                       = null;
  private String strMethodName                  = null;
  private Vector vArguments                     = null;
  private Vector vResultSet                     = null;
  /**
   * Becomes true once a caller supplies a connection; after that, openConnections and
   * closeConnections leave the connection alone, so the caller must close it.
   */
  private boolean bSetConnection                = false;
  private String strLanguageUser                = null;
  private PreparedStatement ps                  = null;
  private Pool refPool													= Pool.getInstance();
	private Connection conndbcenope 							= null;

  /**
   * This method triggers object initialization
   */
  public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
  {
    strMethodName     = strMethod;
    strLanguageUser   = strLanguage.toUpperCase();
    vArguments        = vArgumentValues;
  }

  /**
   * This method sets the connections to the database
   */
  public void setConnection( Connection conn )
  {
    if( conn != null )
    {
      // Frees any pooled connection while the flag is still false, so it is returned before being
      // replaced.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * This method returns the maximum number of records
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // Zero matches the setMaxRows value in prepare, meaning no row limit in JDBC.
    vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
    return vMaxNumberOfRecords;
  }

  /**
   * This method returns the result set of the named query
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    /* Query: CENOPE_QRY_GET_MAX_DATE_INDISP */
    if( strQueryName.equals( "CENOPE_QRY_GET_MAX_DATE_INDISP" ) ) return (ResultSet)((Vector)vResultSet.get( 0 )).get( 1 );
    // Other names fail with code 13; the match above needs a prior successful execute so that
    // vResultSet is not null.
    throw new NameNotFoundException( 13L, strQueryName );
  }

  /**
   * Executes all query method
   */
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute( ResultSet.TYPE_FORWARD_ONLY );
  }

  /**
   * Executes all query method
   */
  public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare( nBrowseMode );
      return executeQuerys();
    } catch( GcqsQuerySystemException ex )
    {
      // Framework exceptions pass through with their code; SQL exceptions become code -1.
      throw ex;
    } catch( SQLException ex )
    {
      throw new GcqsQuerySystemException( -1L, ex.toString() );
    }
  }

  /**
   * Executes all query method
   */
  public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
  {
    return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
  }

  /**
   * Executes all query method
   */
  public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare( nBrowseMode );
      return executeQuerys();
    } catch( GcqsQuerySystemException ex )
    {
      throw ex;
    } catch( SQLException ex )
    {
      throw new GcqsQuerySystemException( -1L, ex.toString() );
    }
  }
  
  /**
   * This method returns the sql recordset
   */
  public Vector getResults()
  {
    return vResultSet;
  }

  /**
   * This method closes any statement and connection open
   */
  public void closeStatements() throws SQLException
  {
        strError = new String();
        boolean bError = false;
        // Close query: CENOPE_QRY_GET_MAX_DATE_INDISP
        try
        {
          if( ps != null )  ps.close();
        } catch( SQLException sqlex )
        {
          strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
          bError = true;
        }
        ps = null;
    // Keeps the statement error, because closeConnections resets strError.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Both closes are attempted before throwing, so a failed statement close still releases the
    // pooled connection.
    if(bError || ( !bConnOk )) throw new SQLException(strError);
    return;
  }

  /**
   * This method prepares the prepared statements
   */
  private void prepare( int nBrowseMode )  throws SQLException, GcqsQuerySystemException
  {
    String sQuery;

    // One argument block for the one query; code 6 otherwise.
    if(vArguments.size() !=1 ) throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );
    if(!openConnections()) throw new SQLException(strError);

    // Prepare query: CENOPE_QRY_GET_MAX_DATE_INDISP
    
      sQuery =  "SELECT MAX(FEC_HOR_FIN_REAL_TS) AS FECHA "
    		+   "FROM CENOPE_INDISP_INDISP "
    		+   "   WHERE "
            +   "   (ID_NODO_GRUPO = ? AND 1 = ? "
            +   "   OR ID_NODO_GRUPO IS NULL AND 0 = ? ) "
    	    +   "   AND "
    	    +   "   ID_NODO_INSTAL = ? "
    	    +   "   AND ORIGEN = ? "
    	    +   "   AND TIPO_INSTALACION = ? "
    	    +   "   AND FEC_HOR_INI_REAL_TS <= ? "
    	    +   "   AND FEC_HOR_FIN_REAL_TS >= ?";

    // AND binds tighter than OR, so the group test is (ID_NODO_GRUPO = ? AND 1 = flag) OR
    // (ID_NODO_GRUPO IS NULL AND 0 = flag). Flag 1 filters on the given group, flag 0 keeps only
    // rows without a group, and any other flag matches nothing.
    sQuery = replaceLanguage( sQuery , "LAN_i18N", strLanguageUser );
    // Rows are kept when their interval starts at or before the first date and ends at or after
    // the second; MAX over no matching rows still gives one row with a null FECHA.
    ps = conndbcenope.prepareStatement(sQuery,nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    ps.setMaxRows( 0 );


  }

  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
    	// Guards against an empty pattern, which indexOf would match at startIdx forever without
    	// advancing.
    	if (aOldPattern.equals("")) { return aInput; }
    	StringBuffer result = new StringBuffer();
    	int startIdx = 0;
    	int idxOld = 0;
    	// Each match is replaced and the search resumes after it; for example, A_LAN_i18N with ES
    	// gives A_ES.
    	while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
    	{
    		result.append( aInput.substring( startIdx, idxOld ) );
    		result.append( aNewPattern );
    		startIdx = idxOld + aOldPattern.length();
    	}
    	result.append( aInput.substring(startIdx) );
    	return result.toString();
    }
  
  /**
   * This method opens the connections
   */
  private boolean openConnections()
  {
    boolean bOk = true;

    strError = new String();

    if( !bSetConnection )
    {
      try
      {
        // Asks the dbcenope pool only when no connection is held; failures come back as false plus
        // text in strError.
        if( conndbcenope == null ) conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_GET_MAX_DATE_INDISP" );
      } catch( Exception excp )
      {
        strError = strError + "Msg=" + excp.getMessage()  + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  /**
   * This method closes the connections
   */
  private boolean closeConnections()
  {
    boolean bOk = true;

    strError = new String();

    if( !bSetConnection )
    {
      try
      {
        if( conndbcenope != null ) refPool.freeConnection( "dbcenope", "CENOPE_MET_GET_MAX_DATE_INDISP", conndbcenope );
      } catch( Exception excp )
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even if freeing failed, so a later open starts from the pool again.
      conndbcenope = null;
    }

    return bOk;
  }

  /**
   * Executes all queries
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector( 1 );
      Vector vQueryArgument = (Vector) vArguments.get(  0 );
      // Seven strings are required: group id, flag, then values for ID_NODO_INSTAL, ORIGEN and
      // TIPO_INSTALACION, then the two dates.
      if( vQueryArgument.size() != 7 ) throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
      // Numbers are parsed as Double and truncated to long, so "3.0" binds 3.
      ps.setLong( 1, (new Double((String)vQueryArgument.get( 0 ))).longValue() );
      ps.setLong( 2, (new Double((String)vQueryArgument.get( 1 ))).longValue() );
      // Placeholders 2 and 3 both take the flag from argument 1, which is why seven arguments fill
      // eight placeholders; for example, flag "0" makes 1 = 0 false and 0 = 0 true.
      ps.setLong( 3, (new Double((String)vQueryArgument.get( 1 ))).longValue() );
      ps.setLong( 4, (new Double((String)vQueryArgument.get( 2 ))).longValue() );
      ps.setLong( 5, (new Double((String)vQueryArgument.get( 3 ))).longValue() );
      ps.setLong( 6, (new Double((String)vQueryArgument.get( 4 ))).longValue() );
      // Dates are converted by DateConverse.stringLargerToDate and bound through their millisecond
      // value; an exception while converting ends in the generic catch with code -2.
      ps.setTimestamp( 7, new Timestamp( DateConverse.stringLargerToDate( (String)vQueryArgument.get( 5 ) ).getTime() ) );
      ps.setTimestamp( 8, new Timestamp( DateConverse.stringLargerToDate( (String)vQueryArgument.get( 6 ) ).getTime() ) );
      Vector vResultSetQuery = new Vector( 2 );
      vResultSetQuery.add( 0, "CENOPE_QRY_GET_MAX_DATE_INDISP" );
      vResultSetQuery.add( 1, ps.executeQuery() );
      vResultSetAux.add( 0, vResultSetQuery );
      vResultSet = vResultSetAux;
      return true;
    } catch ( SQLException sqlex )
    {
      throw new GcqsQuerySystemException( -1L, sqlex.toString() );
    } catch ( GcqsQuerySystemException ex )
    {
      throw ex;
    } catch ( Exception ex )
    {
      // Any other runtime failure, such as a number or cast error, is wrapped with code -2.
      throw new GcqsQuerySystemException( -2L, ex.toString() );
    }
  }

}
