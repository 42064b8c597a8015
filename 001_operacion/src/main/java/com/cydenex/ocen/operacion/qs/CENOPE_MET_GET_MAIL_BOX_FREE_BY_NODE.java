/*
 * Runs one parameterized Oracle query that returns ID_BUZON and COD_BUZON from CENOPE_PTCC_BUZONES
 * for a single ID_SECUENCIAL_ELEMENTOS, keeping rows with no assignment or assigned to a given
 * ID_PERM_TRABAJO. Arguments come from init or a two-argument execute overload. Each execute
 * closes the previous statement and any pooled connection. prepare then checks the argument
 * blocks, opens a connection and builds the statement, and executeQuerys binds the values and
 * stores the ResultSet. The statement, connection, error text and setConnection flag are shared
 * across these calls, so getResultSet and getResults hold data only after a successful execute.
 * The ResultSet stays readable until closeStatements or the next execute closes its statement.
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

public class CENOPE_MET_GET_MAIL_BOX_FREE_BY_NODE implements IExecutorMethod
{
  /**
   * Accumulates error text for the SQLException thrown by closeStatements and prepare;
   * openConnections and closeConnections reset it before use.
   */
  private String strError                       = null;
  private String strMethodName                  = null;
  private Vector vArguments                     = null;
  private Vector vResultSet                     = null;
  /**
   * Becomes true once a caller supplies a connection; from then on the pool is neither asked for
   * nor given back a connection, so the caller owns it.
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
      // Returns any pooled connection before it is replaced, which works only because the flag is
      // still false at this point; otherwise that connection would never go back to the pool.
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
    // Zero is the value prepare passes to setMaxRows, which JDBC treats as no row limit.
    vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
    return vMaxNumberOfRecords;
  }

  /**
   * This method returns the result set of the named query
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    /* Query: CENOPE_QRY_GET_MAIL_BOX_FREE_BY_NODE */
    if( strQueryName.equals( "CENOPE_QRY_GET_MAIL_BOX_FREE_BY_NODE" ) ) return (ResultSet)((Vector)vResultSet.get( 0 )).get( 1 );
    // Any other name fails with code 13; the branch above expects execute to have filled
    // vResultSet with one block holding the query name and the ResultSet.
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
      // Framework errors keep their own code; only raw SQL errors are wrapped, with code -1.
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
      // The new name and arguments replace those from init, after the old statement is closed and
      // before prepare reads them.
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
        // Close query: CENOPE_QRY_GET_MAIL_BOX_FREE_BY_NODE
        try
        {
          if( ps != null )  ps.close();
        } catch( SQLException sqlex )
        {
          strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
          bError = true;
        }
        // Cleared even when close failed, so the next call does not try to close the same
        // statement again.
        ps = null;
    // closeConnections resets strError, so the statement message is saved here and put back in
    // front of any connection message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Throws only after both the statement and the connection were attempted, so one failure does
    // not leave the other open.
    if(bError || ( !bConnOk )) throw new SQLException(strError);
    return;
  }

  /**
   * This method prepares the prepared statements
   */
  private void prepare( int nBrowseMode )  throws SQLException, GcqsQuerySystemException
  {
    String sQuery;

    // Exactly one argument block is accepted because this class runs one query; error code 6
    // otherwise.
    if(vArguments.size() !=1 ) throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );
    if(!openConnections()) throw new SQLException(strError);

    // Prepare query: CENOPE_QRY_GET_MAIL_BOX_FREE_BY_NODE
    
      sQuery =  "SELECT BU.ID_BUZON, "
    		+   "   BU.COD_BUZON "
    		+   "   FROM CENOPE_PTCC_BUZONES BU, "
    		+   "   CENOPE_PTCC_BUZON_ASIG BA, "
    		+   "   CENOPE_PTCC_PERM_TRABAJO PT "
    		+   "   WHERE BU.ID_BUZON = BA.ID_BUZON (+)"
            +   "   AND BA.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO (+)"
            +   "   AND BU.ID_SECUENCIAL_ELEMENTOS = ?"
            +   "   AND (BA.ID_PERM_TRABAJO IS NULL OR BA.ID_PERM_TRABAJO = ? )"
            +   "   ORDER BY ID_BUZON";

    // The (+) marks are Oracle outer joins, so BU rows without a BA row still appear with a null
    // BA.ID_PERM_TRABAJO, which the IS NULL test keeps. Placeholder 1 takes the element id and
    // placeholder 2 the work permit id.
    sQuery = replaceLanguage( sQuery , "LAN_i18N", strLanguageUser );
    // The browse mode chosen by execute sets the scroll type of the ResultSet, and it is always
    // read only.
    ps = conndbcenope.prepareStatement(sQuery,nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    ps.setMaxRows( 0 );


  }

  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
    	// An empty pattern would match at startIdx on every pass without advancing and loop
    	// forever, so the input is returned as is.
    	if (aOldPattern.equals("")) { return aInput; }
    	StringBuffer result = new StringBuffer();
    	int startIdx = 0;
    	int idxOld = 0;
    	// Copies the text up to each match, then the replacement, and resumes after the match; for
    	// example, X_LAN_i18N_Y with ES gives X_ES_Y.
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
        // Takes a connection from the dbcenope pool only when none is held; a failure is reported
        // through the return value and strError instead of an exception.
        if( conndbcenope == null ) conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_GET_MAIL_BOX_FREE_BY_NODE" );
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
        if( conndbcenope != null ) refPool.freeConnection( "dbcenope", "CENOPE_MET_GET_MAIL_BOX_FREE_BY_NODE", conndbcenope );
      } catch( Exception excp )
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Dropped even when freeing failed, so the next openConnections asks the pool for a new one.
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
      // Block 0 must carry exactly two strings: the element id and the work permit id.
      if( vQueryArgument.size() != 2 ) throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
      // Each string is parsed as a Double and truncated to long, so "12.9" binds 12; text that is
      // not a number ends in the generic catch with code -2.
      ps.setLong( 1, (new Double((String)vQueryArgument.get( 0 ))).longValue() );
      ps.setLong( 2, (new Double((String)vQueryArgument.get( 1 ))).longValue() );
      Vector vResultSetQuery = new Vector( 2 );
      vResultSetQuery.add( 0, "CENOPE_QRY_GET_MAIL_BOX_FREE_BY_NODE" );
      vResultSetQuery.add( 1, ps.executeQuery() );
      vResultSetAux.add( 0, vResultSetQuery );
      // vResultSet is replaced only after the query has run.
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
      // Parse and cast failures, such as a non-string argument, are wrapped with code -2, apart
      // from SQL errors, which get -1.
      throw new GcqsQuerySystemException( -2L, ex.toString() );
    }
  }

}
