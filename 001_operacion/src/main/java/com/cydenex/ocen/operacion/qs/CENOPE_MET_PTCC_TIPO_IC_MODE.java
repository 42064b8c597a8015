/*
 * Runs one fixed read-only query that gives a single TIPO_IC flag for one ID_PERM_TRABAJO. The
 * flag is 1 when that id has a CENOPE_PTCC_PERM_TRABAJO row whose ID_PTCC_TIPO equals the VALOR of
 * global constant OPE_WP_IC_type, otherwise 0. Arguments come from init or from the execute
 * overloads that take a method name. Each execute closes the earlier statement, gives back any
 * pooled connection, opens a connection, prepares the query and binds the id. It then keeps the
 * open ResultSet under the query name for getResultSet or getResults. A connection given to
 * setConnection is used instead of the pool and is never released here.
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

public class CENOPE_MET_PTCC_TIPO_IC_MODE implements IExecutorMethod 
  {
  private String strError              = null;
  private String strMethodName         = null;

  /**
   * One argument block per query; this class runs a single query, so prepare requires exactly one
   * block and executeQuerys requires that block to hold one value.
   */
  private Vector vArguments            = null;
  /**
   * Null until the first successful execute; after that, a one-element Vector whose entry pairs
   * the query name at index 0 with the open ResultSet at index 1.
   */
  private Vector vResultSet            = null;

  /**
   * Set once setConnection receives a connection; from then on the pool is neither asked for a
   * connection nor given one back, so the caller owns it.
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
    strLanguageUser    = strLanguage.toUpperCase();

    vArguments         = vArgumentValues;
  
    }

  public void setConnection
             (
             java.sql.Connection conn
             ) 
    {
    if(conn!=null)
      {
      // Gives back a pooled connection that is still held before it is replaced; when
      // bSetConnection is already true this call does nothing.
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
    // vResultSet is read without a null check, so this needs an earlier successful execute; any
    // other name gets NameNotFoundException code 13.
    if(strQueryName.equals("CENOPE_QRY_PTCC_TIPO_IC_MODE"))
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
      closeStatements();
      // Like the overload taking a method name, this closes the previous statement and pooled
      // connection first.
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
    // closeConnections starts strError anew, so the statement message saved above is put back in
    // front of any connection message.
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

    // COUNT(*) without GROUP BY always gives one row, and DECODE maps it to a flag: 3 matching
    // rows give TIPO_IC 1, none gives 0.
    String sQuery = "SELECT DECODE (COUNT(*), 0, 0, 1) AS TIPO_IC FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO = ? AND   ID_PTCC_TIPO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_WP_IC_type')";

    sQuery     = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

    ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    ps.setMaxRows(0);
    } 

  public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern)
    {
    if ( aOldPattern.equals("") )
      return aInput;

    StringBuffer result = new StringBuffer();

    int startIdx = 0;
    int idxOld   = 0;

    // Replaces every non-overlapping match from left to right; startIdx jumps past the old
    // pattern, so inserted text is never searched again. For example, replacing LAN_i18N by EN in
    // X_LAN_i18N_Y gives X_EN_Y. An empty pattern is handled above because indexOf would match it
    // at every position.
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
        if(conndbcenope==null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_TIPO_IC_MODE");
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
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_TIPO_IC_MODE", conndbcenope);
        }
      catch(Exception excp)
        {
        strError += "Msg=" + excp.getMessage() + 
                    "\r\n";
        bOk = false;
        }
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

      if(vQueryArgument.size()!=1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      // The String is parsed as a double and truncated, so "42" and "42.9" both bind 42; a
      // non-numeric string, or a value that is not a String, fails here and ends as code -2.
      ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_PTCC_TIPO_IC_MODE");
      // The ResultSet stays open for the caller; it belongs to ps, so the next closeStatements or
      // execute closes it together with the statement.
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
      // Keeps the argument-count error above at code 1 instead of letting the general catch turn
      // it into -2.
      throw ex;
      }
    catch(Exception ex)
      {
      throw new GcqsQuerySystemException(-2L,ex.toString());
      }
    }
  }
