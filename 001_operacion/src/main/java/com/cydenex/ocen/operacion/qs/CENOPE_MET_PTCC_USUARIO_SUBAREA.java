/*
 * Runs one fixed read-only query with no parameters. The query joins CENOPE_USU_ARE_SUB_ROL with
 * CENOPE_ARE_SUB_ROL on ID_ARE_SUB_ROL and returns ID_USU, COD_AREA and COD_SUB_AREA for every
 * matched row, sorted by ID_USU. Each execute closes the earlier statement, gives back a pooled
 * connection, opens a connection and prepares the query. It then keeps the open ResultSet under
 * the query name for getResultSet or getResults. After setConnection the caller's connection is
 * used and the pool is left alone.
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

public class CENOPE_MET_PTCC_USUARIO_SUBAREA implements IExecutorMethod 
  {
  private String strError              = null;
  private String strMethodName         = null;

  /**
   * Must hold exactly one argument block, and that block must be empty because the query has no
   * placeholders.
   */
  private Vector vArguments            = null;
  /**
   * Replaced only by a successful run; it holds one pair, the query name at index 0 and the open
   * ResultSet at index 1, and is null before the first run.
   */
  private Vector vResultSet            = null;

  /**
   * Once true, openConnections and closeConnections skip the pool, so a caller's connection is
   * never freed here.
   */
  private boolean bSetConnection       = false;

  private String strLanguageUser       = null;

  private PreparedStatement ps         = null;

  private Pool refPool                 = Pool.getInstance();
  private Connection conndbcenope = null;

  public void init
             (
             java.lang.String strMethod,
             java.util.Vector vArgumentValues,
             long lUserId,
             java.lang.String strUserName,
             long lProfileId,
             java.lang.String strLanguage,
             java.lang.String strCountry
             ) 
    {
    strMethodName      = strMethod;
    // strLanguage must not be null, as it is upper-cased without a check.
    strLanguageUser    = strLanguage.toUpperCase();

    vArguments         = vArgumentValues;
  
    }

  public void setConnection
             (
             java.sql.Connection conn
             ) 
    {
    // A null connection is ignored and the class keeps using the pool.
    if(conn!=null)
      {
      closeConnections ();

      conndbcenope   = conn;

      bSetConnection = true;
      }
    } 

  public java.util.Vector getMaxNumberOfRecords () 
    {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));

    return vMaxNumberOfRecords;
    }

  public java.sql.ResultSet getResultSet
                            (
                            java.lang.String strQueryName
                            )throws NameNotFoundException 
    {
    // Needs a successful execute first, since vResultSet is read without a null check; other names
    // get NameNotFoundException code 13.
    if(strQueryName.equals("CENOPE_QRY_PTCC_USUARIO_SUBAREA"))
      return (java.sql.ResultSet)(((Vector)vResultSet.get(0)).get(1));

    throw new NameNotFoundException((long)13,strQueryName);
    } 

  public boolean execute() throws GcqsQuerySystemException 
    {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
    } 

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
    {
    try
      {
      // The previous statement is closed first, like in the overload taking a method name.
      closeStatements();
      prepare(nBrowseMode);

      return executeQuerys();
      }
    catch(GcqsQuerySystemException ex)
      {
      throw ex;
      }
    catch(SQLException ex)
      {
      // SQLExceptions from closing the old statement or connection, opening a new one, or
      // preparing the query are reported with code -1.
      throw new GcqsQuerySystemException(-1L,ex.toString());
      }
    }

  public boolean execute
                 (
                 String strMethod,
                 Vector vArgumentsParam
                 ) 
    throws GcqsQuerySystemException
    {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

  public boolean execute
                 (
                 String strMethod,
                 Vector vArgumentsParam,
                 int nBrowseMode
                 ) 
    throws GcqsQuerySystemException
    {
    try
      {
      closeStatements();

      strMethodName = strMethod;
      vArguments    = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();
      }
    catch(GcqsQuerySystemException ex)
      {
      throw ex;
      }
    catch(SQLException ex)
      {
      throw new GcqsQuerySystemException(-1L,ex.toString());
      }
    } 

  public Vector getResults() 
    {
    return vResultSet;
    }

  public void closeStatements() throws java.sql.SQLException 
    {
    strError           = new String();
    boolean bError     = false;

    try
      {
      if(ps!=null)
        ps.close();
      }
    catch(SQLException sqlex)
      {
      strError += "Msg=" + sqlex.getMessage()   +
                  ", Error code=" + sqlex.getErrorCode() +
                  ", State=" + sqlex.getSQLState() +
                  "\r\n";
      bError = true;
      }

    ps = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections reset strError, so the statement message kept above is put in front of any
    // pool message.
    strError = strStmtError + strError;
    if(bError || !bConnOk)
      throw new SQLException(strError);
    }

  private void prepare
               (
               int nBrowseMode
               ) 
    throws SQLException, GcqsQuerySystemException 
    {
    if(vArguments.size()!=1)
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

    if(!openConnections())
      throw new SQLException(strError);

    // Gives one row per matched pair of the join: an ID_USU with two matching
    // CENOPE_USU_ARE_SUB_ROL rows appears twice, in adjacent rows because of the ORDER BY.
    String sQuery = "SELECT      CENOPE_USU_ARE_SUB_ROL.ID_USU,      CENOPE_ARE_SUB_ROL.COD_AREA,      CENOPE_ARE_SUB_ROL.COD_SUB_AREA  FROM      CENOPE_USU_ARE_SUB_ROL,      CENOPE_ARE_SUB_ROL  WHERE      CENOPE_USU_ARE_SUB_ROL.ID_ARE_SUB_ROL = CENOPE_ARE_SUB_ROL.ID_ARE_SUB_ROL    ORDER BY ID_USU";

    sQuery     = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

    ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    // Zero lifts any JDBC row limit, so every matched row is returned.
    ps.setMaxRows(0);
    } 

  public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern)
    {
    // indexOf of an empty pattern finds a match at every index, so the loop below is skipped for
    // it.
    if ( aOldPattern.equals("") )
      return aInput;

    StringBuffer result = new StringBuffer();

    int startIdx = 0;
    int idxOld   = 0;

    // Each match is replaced from left to right; because startIdx moves past the matched text in
    // the input, the new text is never searched again. Replacing LAN_i18N by EN in X_LAN_i18N_Y
    // gives X_EN_Y.
    while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) 
      {
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );

      startIdx = idxOld + aOldPattern.length();
      }

    result.append( aInput.substring(startIdx) );

    return result.toString();
    }

  private boolean openConnections() 
    {
    boolean bOk = true;

    strError    = new String();

    if(!bSetConnection)
      try
        {
        // A pooled connection that is still held is reused instead of taking another one.
        if(conndbcenope==null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_USUARIO_SUBAREA");
        }
      catch(Exception excp)
        {
        strError += "Msg=" + excp.getMessage() + 
                    "\r\n";
        bOk = false;
        }
    
    return bOk;
    }

  private boolean closeConnections() 
    {
    boolean bOk = true;

    strError    = new String();

    if(!bSetConnection)
      {
      try
        {
        if(conndbcenope!=null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_USUARIO_SUBAREA", conndbcenope);
        }
      catch(Exception excp)
        {
        strError += "Msg=" + excp.getMessage() + 
                    "\r\n";
        bOk = false;
        }
      // Nulled whether or not freeing worked, so a later open takes a new pooled connection.
      conndbcenope = null;
      }

    return bOk;
    }

  private boolean executeQuerys() 
    throws GcqsQuerySystemException 
    {
    try
      {
      Vector vResultSetAux = new Vector(1);

      Vector vQueryArgument = (Vector)vArguments.get(0);

      // A non-empty block is rejected with code 1; the catch below passes that code on unchanged.
      if(vQueryArgument.size()!=0)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_PTCC_USUARIO_SUBAREA");
      // The open ResultSet is handed to the caller and closes with ps at the next closeStatements
      // or execute.
      vResultSetQuery.add(1,ps.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

      vResultSet = vResultSetAux;

      return true;
      }
    catch(SQLException sqlex)
      {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
      }
    catch(GcqsQuerySystemException ex)
      {
      throw ex;
      }
    catch(Exception ex)
      {
      throw new GcqsQuerySystemException(-2L,ex.toString());
      }
    }
  }
