/*
 * Looks up one permit row by its numeric id on the "dbcenope" pool connection, returning its id,
 * code, work description, request date, type description and a state description in the user's
 * language. Arguments come from init or the two-argument execute. Each execute releases the
 * earlier statement, prepare obtains a connection and builds the SQL, and executeQuerys binds the
 * id and keeps the open result set under the query name. Callers read it through getResultSet or
 * getResults and free the statement and any pooled connection with closeStatements, while a
 * connection given through setConnection stays open.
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

public class CENOPE_DOC_ENTITY_TYPE_OPE_PETR_METHOD
  implements  IExecutorMethod 

{

  // Data Area
  private String strError             = null;
  private String strMethodName        = null;
  private Vector vArguments           = null;
  /**
   * Null until a successful execute, then a single block pairing
   * "CENOPE_DOC_ENTITY_TYPE_OPE_PETR_QUERY" with its open ResultSet.
   */
  private Vector vResultSet           = null;
  /**
   * Once true, opening and closing skip the pool entirely, so a caller-supplied connection is
   * reused on every execute and never freed here.
   */
  private boolean bSetConnection      = false;
  private String  strLanguageUser     = null;
  private PreparedStatement psQuery   = null;
  private Pool refPool                = Pool.getInstance();

  private Connection conndbcenope     = null;

  
  //
  // init() : Initialize the engine
  //
  public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
  {
    strMethodName   = strMethod;
    // Upper-casing a null language would throw, so init requires one; only the method name,
    // arguments and language are kept.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments      = vArgumentValues; 
  }

  public void setConnection( Connection conn )
  {
    if ( conn != null )
    {
      // Called before the flag is raised so that a connection still borrowed from the pool is
      // returned rather than lost.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    } // End-if
  } // setConnection

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
  { 
    if ( strQueryName.equals( "CENOPE_DOC_ENTITY_TYPE_OPE_PETR_QUERY" ) )
    { 
      // Any other name, including a null-safe mismatch, raises NameNotFoundException code 13; this
      // name must match the one stored by executeQuerys.
      return (ResultSet)(((Vector)vResultSet.get(0)).get(1)); 
    }
    else
    {
      throw new NameNotFoundException( 13, strQueryName );
    }
  }

  //
  // execute() : prepares and executes all queries
  //
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute( ResultSet.TYPE_FORWARD_ONLY );
  }
  
  public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
  {
    try
    {
      // In pooled mode this returns the connection, and prepare then borrows a new one, so results
      // from the previous call are no longer readable.
      closeStatements();
      prepare( nBrowseMode );
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException( -1, ex.toString() );
    }
  } // execute

  public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
  {
    return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY ); 
  }
  
  public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      strMethodName = strMethod;
      vArguments    = vArgumentsParam;
      prepare( nBrowseMode );
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException( -1, ex.toString() );
    }
  } // execute

  //
  // getResults() : returns all results
  //
  public Vector getResults()
  {
    return vResultSet;
  } // getResults
  


  //
  // closeStatements() : releases all objects
  //
  public void closeStatements() throws SQLException
  {
  
    strError              = new String();
    boolean bError        = false;
    
        // Query
    
    try 
    {
      if ( psQuery != null )
      {
        psQuery.close();
      } // End-if
    } 
    catch ( SQLException sqlex )
    {
      strError += 
        "Msg=" + sqlex.getMessage() + 
        ", Error code=" + sqlex.getErrorCode() +
        ", State=" + sqlex.getSQLState() +
        "\r\n";
      bError = true;
    } 
    
    // Close this engine
    
    psQuery = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // The statement error is saved first because closeConnections starts strError afresh; both
    // messages end up in one SQLException.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( bError || !bConnOk )
    {
      throw new SQLException( strError );
    }
  } // closeStatements

  //
  // prepare() : prepares all querys
  //
  private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
  {
  
    // Check arguments
    
    if ( vArguments.size() != 1 )
    {
      throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
    } 
    
    // Create Pools
    
    if (!openConnections())
    {
      // openConnections leaves the pool's failure message in strError.
      throw new SQLException( strError );
    }
    
    // Prepare Querys
    
    String sQuery  = 
"SELECT "+
"C.ID_PERMISO, "+
"C.COD_PERMISO, "+
"C.DESC_TRABAJO, "+
"(SELECT D.DES_TIPO FROM CENOPE_PETR_TIPO_PERMISO D WHERE D.ID_TIPO_PER=C.TIPO)AS TIPO, "+
"(SELECT CENBDT_TRASLATE_TEXT (E.DES_ESTADO, 'LAN_i18N') FROM CENOPE_PETR_ESTADOS E WHERE E.ID_ESTADO=C.ESTADO) AS ESTADO, "+
"C.F_SOLICITUD "+
"FROM CENOPE_PETR_PERMISO C "+
"WHERE C.ID_PERMISO = ?";
    // The language goes inside a quoted SQL literal, so quotes are doubled
    String strLanguageLiteral = ( strLanguageUser == null ) ? null : strLanguageUser.replace( "'", "''" );
    // Every LAN_i18N marker becomes the doubled-quote language, e.g. "en" from init ends up as
    // 'EN' in the translation call.
    sQuery = replaceLanguage( sQuery, "LAN_i18N", strLanguageLiteral );

    psQuery = conndbcenope.prepareStatement( 
sQuery,
      nBrowseMode,
      ResultSet.CONCUR_READ_ONLY
    );

    // Setting default maximum number of rows

    psQuery.setMaxRows( 0 );
    
  } // prepare
  
  public static String replaceLanguage(String aInput, String aOldPattern,
                                     String aNewPattern) {
   // Without this guard indexOf("") would match at the same index forever.
   if (aOldPattern.equals("")) {
     return aInput;
   }
   StringBuffer result = new StringBuffer();
   // startIdx and idxOld delimit various chunks of aInput; these
   // chunks always end where aOldPattern begins
   int startIdx = 0;
   int idxOld = 0;
   while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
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
   // Example: replacing "AB" by "x" in "1AB2AB" appends "1", "x", "2", "x" and the empty tail,
   // giving "1x2x".
   return result.toString();
  }


  //
  // openConnections() : open all connections
  //
  private boolean openConnections()
  {
    boolean bOk = true;
    strError    = new String();
    if (!bSetConnection)
    {
      
      try
      {
        if ( conndbcenope == null )
        {
          // Borrowed only when none is held, so calling open twice does not take a second pooled
          // connection.
          conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_DOC_ENTITY_TYPE_OPE_PETR_METHOD" );
        }
      }
      catch ( Exception excp )
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }    

    } 
    return bOk;
  } // openConnections
  
  //
  // closeConnections() : release all connections
  //
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError    = new String();
    if (!bSetConnection)
    {
    
      try 
      {
        if ( conndbcenope != null )
        {
          refPool.freeConnection( "dbcenope", "CENOPE_DOC_ENTITY_TYPE_OPE_PETR_METHOD", conndbcenope );
        } // End-if
      }
      catch ( Exception excp )
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      } 
      conndbcenope = null;
    }
    return bOk;
  } // closeConnections

  //
  // executeQuerys()
  //
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
  
    try
    {

      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector)vArguments.get(0);
      // The single placeholder needs exactly one value, the permit id; anything else raises code
      // 1.
      if ( vQueryArgument.size() != 1 ) 
      {
        throw new GcqsQuerySystemException( 1,
          "Invalid number of arguments" );
      } 
      
      // Parsing through Double accepts "7.0" or "7e0" and binds 7; fractions are truncated, so
      // "7.8" also binds 7.
      psQuery.setLong( 1, new Double( (String)vQueryArgument.get(0) ).longValue() );
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add( 0, "CENOPE_DOC_ENTITY_TYPE_OPE_PETR_QUERY" );
      vResultSetQuery.add( 1, psQuery.executeQuery() );
      vResultSetAux.add( 0, vResultSetQuery );

      // Published only after executeQuery succeeds; the stored ResultSet stays open until the next
      // closeStatements.
      vResultSet = vResultSetAux;
      return true;
    }
    catch ( SQLException sqlex )
    {
      throw new GcqsQuerySystemException( -1, sqlex.toString() );
    }
    catch ( GcqsQuerySystemException ex ) 
    {
      throw ex;
    }
    catch ( Exception ex ) 
    {
      throw new GcqsQuerySystemException( -2, ex.toString() );
    }
    
  } // executeQuerys
  
} // CENOPE_DOC_ENTITY_TYPE_OPE_PETR_METHOD
