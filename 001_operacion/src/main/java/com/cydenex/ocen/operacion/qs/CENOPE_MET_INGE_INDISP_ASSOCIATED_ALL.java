/*
 * Reports whether an incidence has no unavailability records linked through its sections at all,
 * and exposes that one-row answer through the generic query-executor interface. The call sequence
 * matches the other executors here: execute runs closeStatements, then prepare, then
 * executeQuerys, and getResultSet or getResults hand out the stored ResultSet. Before preparing,
 * the SQL text is passed through replaceLanguage, which replaces a language token with the
 * upper-cased language given to init. Connections come from the shared pool unless setConnection
 * supplies one that the caller owns.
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

public class CENOPE_MET_INGE_INDISP_ASSOCIATED_ALL implements IExecutorMethod
{
  
  /**
   * Reset by both connection helpers on entry, so it only ever describes the latest failure.
   */
  private String strError  = null;
  private String strMethodName   = null;
  private Vector vArguments   = null;
  private Vector vResultSet   = null;

  /**
   * When true, the connection belongs to the caller and the pool is never used for fetching or
   * freeing it.
   */
  private boolean bSetConnection = false;
  
  // Multi-language support
  private String strLanguageUser  = null;
  
  // Query PreparedStatements
private PreparedStatement preparedStatement  = null;
  // Reference to Pool
  private Pool refPool     = Pool.getInstance();
  // Database connections
  private Connection conndbcenope = null;
  
  public void init(String strMethod, Vector vArgumentValues, long lUserId,
    String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;

  strLanguageUser  = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }  
  
  public void setConnection(Connection conn)
  {
    if (conn != null)
  {
      // Frees a pool connection held from an earlier run; while bSetConnection is still false this
      // returns it to the pool before it is overwritten.
      closeConnections();
    
      conndbcenope = conn;
    
      bSetConnection = true;
  }      
  }
  
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1); 
  
  vMaxNumberOfRecords.add(0, new Integer(0));
    
  return vMaxNumberOfRecords;    
  }


  /**
   * Needs a prior successful execute, otherwise vResultSet is null; any name other than the one
   * below throws.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException 
    {
    if (strQueryName.equals("CENOPE_QRY_INGE_INDISP_ASSOCIATED_ALL"))
    {
      return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
    }
      
      throw new NameNotFoundException(13, strQueryName);
    }
    
  public boolean execute() throws GcqsQuerySystemException 
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /**
   * Uses the arguments from init, and nBrowseMode is passed as the ResultSet type.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
  try
    {
    closeStatements();
    prepare(nBrowseMode);

      return executeQuerys();
    }
  catch (GcqsQuerySystemException ex)
  {
      throw ex;
    }
  catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
  try
  {    
    // Closing the old statement also closes its ResultSet, so results from the previous run become
    // unreadable.
    closeStatements();

    // 2. Set method and methods parameters
      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      prepare(nBrowseMode);
    
    // 3. Excecute internal queries
      return executeQuerys();
    }
  catch (GcqsQuerySystemException ex)
  {
      throw ex;
  }    
  catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }  

  public Vector getResults()
  {
    return vResultSet;
  }
   
   
  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;    // Close statements
      try
      {
        if (preparedStatement != null)
        {
          preparedStatement.close();
        }
      }
      catch (SQLException sqlex)
    { 
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + 
            ", State=" + sqlex.getSQLState() + "\r\n";
      
          bError = true;
        }
    // Nullify statements
      preparedStatement = null;
     
      // closeConnections overwrites strError, so the statement-close messages are kept aside and
      // prefixed to the connection messages.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk) 
      { 
        throw new SQLException (strError);
      }
  } 
    
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
  
    // Exactly one argument block is accepted, matching the single query.
    if (vArguments.size() != 1)
    {
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }
    if (! openConnections())
    {
      throw new SQLException (strError);
    }
    
    // borrable is 1 only when no distinct COD_INDISP is linked to the incidence's sections. For
    // example, 0 linked codes give 1, while 2 codes give 0.
    String sQueryToken0 = "select decode (cont1,0,1,0) as borrable    from    (select count (distinct COD_INDISP) as cont1    from CENOPE_INGE_INDISP where ID_INGE_TRAMOS in    (SELECT ID_INGE_TRAMOS FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_INCIDENCIA =? ))aux"; 
    // Multi-language support, query level
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
    
    preparedStatement = conndbcenope.prepareStatement(
    sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // No limit on returned rows
    preparedStatement.setMaxRows(0);
  }   
  
  //Multi querys language replacement support
 public static String replaceLanguage(String aInput,
                              String aOldPattern,
                              String aNewPattern) {

    // An empty pattern is returned as is, because indexOf("") would match at startIdx on every
    // pass and the loop would never end.
    if ( aOldPattern.equals("")) {
      return aInput;
    }

    final StringBuffer result = new StringBuffer();
    // startIdx and idxOld delimit various chunks of aInput; these    
    // chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    // Every non-overlapping match is replaced from left to right. For example, replacing
    // "LAN_i18N" with "ES" in "t_LAN_i18N_x" gives "t_ES_x", and input with no match comes back
    // unchanged.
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
    
    return result.toString();
  }
  
  private boolean openConnections()
  {
    boolean bOk = true;
  strError = new String();

    // No pool work happens with a caller-supplied connection; otherwise one is fetched only if
    // none is held.
    if (!bSetConnection)
    {
      // Create connections if they are null
      try 
    { 
        if (conndbcenope == null)
        {
          // Create connection to DBCENOPE
      conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_INDISP_ASSOCIATED_ALL");
        }
        
      } 
      catch (Exception excp) 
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
    
    // The reference is nulled even when freeing throws, so the next open always requests a new
    // pool connection.
    if (!bSetConnection)
    {
      // Attempt to close all the cennections
      try 
      { 
        if (conndbcenope != null)
          {
          refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_INDISP_ASSOCIATED_ALL" , conndbcenope);
        }
      } 
       catch (Exception excp) 
    {
         strError += "Msg=" + excp.getMessage() + "\r\n";
         bOk = false;
       }

       // Nullify all the references
       conndbcenope = null;

    }
        
    return bOk;
  }   
  
  
  //************************************************************************
  //QUERIES
  //************************************************************************
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = null;
      Vector vQueryArgument  = (Vector) vArguments.get(0);

    // The single block must carry exactly one String, the incidence id.
    if (vQueryArgument.size() != 1) 
    {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      }
      // Set query arguments
      preparedStatement.setLong(1, new java.lang.Double ( (String) vQueryArgument.get(0) ).longValue());
      // Execute query
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_INGE_INDISP_ASSOCIATED_ALL");
      // The query executes here, and the pair of query name and ResultSet becomes the only entry
      // of the results vector.
      vResultSetQuery.add(1, preparedStatement.executeQuery());
    vResultSetAux.add(0, vResultSetQuery);
        
      // Avoid query side effects    
      vResultSet = vResultSetAux;
  
      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }    
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
  catch (Exception ex)
    {
    throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }  
}
