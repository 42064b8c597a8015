/*
 * Looks up one incident record by its numeric id on the "dbcenope" pool connection, returning its
 * start, end and creation timestamps, a translated state, two element names, an external code and
 * the responsible user. A caller supplies the language and arguments through init, or passes
 * arguments to the two-argument execute. Each execute closes the earlier statement, prepare
 * obtains a connection and builds the SQL with the language spliced in, and executeQuerys binds
 * the id and keeps the result set under the query name. A connection passed to setConnection
 * replaces the pool and is never released here.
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

public class CENOPE_DOC_ENTITY_TYPE_OPE_ININ_METHOD
  implements  IExecutorMethod 

{

  // Data Area
  private String strError             = null;
  private String strMethodName        = null;
  private Vector vArguments           = null;
  /**
   * Holds [[query name, ResultSet]] after a successful execute and is null until then, so
   * getResultSet needs a prior execute.
   */
  private Vector vResultSet           = null;
  /**
   * Set once setConnection supplies an external connection; from then on openConnections and
   * closeConnections leave conndbcenope alone, so the caller owns its lifetime.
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
    // strLanguage must be non-null; the upper-cased value later replaces LAN_i18N in the SQL, so
    // "es" becomes 'ES'.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments      = vArgumentValues; 
  }

  public void setConnection( Connection conn )
  {
    if ( conn != null )
    {
      // Runs while bSetConnection is still false, so a pooled connection held here goes back to
      // the pool before the caller's one replaces it.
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
    if ( strQueryName.equals( "CENOPE_DOC_ENTITY_TYPE_OPE_ININ_QUERY" ) )
    { 
      // Unwraps the pair built by executeQuerys: element 0 of vResultSet is [name, ResultSet], and
      // index 1 holds the set.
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
      // Closing first releases the previous statement, which also closes its result set, and in
      // pooled mode the previous connection, so each execute works on a freshly obtained
      // connection.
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
    // closeConnections resets strError, which is why the statement message was saved first and is
    // put back in front.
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
      throw new SQLException( strError );
    }
    
    // Prepare Querys
    
    String sQuery  = 
"SELECT "+

"A.FEC_HOR_INI_TS AS FECHA_INI, "+
"A.FEC_HOR_FIN_TS AS FECHA_FIN, "+
"A.FEC_HOR_ALTA_TS AS FECHA_ALTA, "+
"CENBDT_TRASLATE_TEXT (C.DES_ESTADO, 'LAN_i18N') AS ESTADO, "+
"(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_ACT_FISICO)) AS DES_ELEMENTO, "+
"(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_NODO_ASOCIADO)) AS DES_INSTALACION, "+
"A.COD_ININ_INCIDENCIAS_USU AS COD_EXT_ININ, "+
"B.DESCRIPCION AS DES_USUARIO_RESPON "+
"FROM CENOPE_ININ_INCIDENCIAS A , "+
"   CENBDT_V_USUARIOS B , "+
"   CENOPE_ININ_ESTADOS C "+
"WHERE ID_INCIDENCIA = ? "+
"   AND A.COD_USUARIO_RESPON = B.CODIGO "+
"   AND A.ID_ININ_ESTADO = C.ID_ININ_ESTADO"; 
    // The language goes inside a quoted SQL literal, so quotes are doubled
    String strLanguageLiteral = ( strLanguageUser == null ) ? null : strLanguageUser.replace( "'", "''" );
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
   // An empty pattern would match at every index without moving startIdx forward, so the input
   // comes back unchanged instead of the loop never ending.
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
   // Example: "TEXT (X, 'LAN_i18N')" with LAN_i18N → ES yields "TEXT (X, 'ES')"; a null
   // replacement is appended as the text "null".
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
          conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_DOC_ENTITY_TYPE_OPE_ININ_METHOD" );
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
          refPool.freeConnection( "dbcenope", "CENOPE_DOC_ENTITY_TYPE_OPE_ININ_METHOD", conndbcenope );
        } // End-if
      }
      catch ( Exception excp )
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      } 
      // Cleared even when freeing threw, so the next open asks the pool again.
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
      if ( vQueryArgument.size() != 1 ) 
      {
        throw new GcqsQuerySystemException( 1,
          "Invalid number of arguments" );
      } 
      
      // The id text is parsed as a double and truncated, so "42.9" binds 42 and "1e3" binds 1000;
      // non-numeric text or a non-String element lands in the generic catch as code -2.
      psQuery.setLong( 1, new Double( (String)vQueryArgument.get(0) ).longValue() );
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add( 0, "CENOPE_DOC_ENTITY_TYPE_OPE_ININ_QUERY" );
      vResultSetQuery.add( 1, psQuery.executeQuery() );
      vResultSetAux.add( 0, vResultSetQuery );

      // Assigned only after the query has run, so any failure above leaves vResultSet as it was.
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
  
} // CENOPE_DOC_ENTITY_TYPE_OPE_ININ_METHOD
