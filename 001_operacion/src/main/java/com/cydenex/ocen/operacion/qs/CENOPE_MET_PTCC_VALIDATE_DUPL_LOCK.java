/*
 * For one ID_PERM_TRABAJO and a list of CANDADO values, finds other CENOPE_PTCC_PERM_TRABAJO rows
 * that meet three conditions. They share its COD_NODO_ASOCIADO, have an ID_ESTADO whose
 * IND_VALIDA_CANDADO is 1, and have a CENOPE_PTCC_ACC_AISLAMIENTO row whose upper-cased CANDADO is
 * in the list. Each result row gives the CANDADO and that row's COD_PERM_TRABAJO. prepare builds
 * the IN list to fit the array and binds every parameter, so executeQuerys only runs the
 * statement. Each execute first closes the old statement and gives back a pooled connection, then
 * keeps the open ResultSet under the query name for getResultSet or getResults. A connection from
 * setConnection replaces the pool.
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

public class CENOPE_MET_PTCC_VALIDATE_DUPL_LOCK implements IExecutorMethod 
  {
  private String strError              = null;
  private String strMethodName         = null;

  /**
   * Exactly one argument block, holding the ID_PERM_TRABAJO as a String at index 0 and a String
   * array of CANDADO values at index 1.
   */
  private Vector vArguments            = null;
  /**
   * Null until a run succeeds; then one pair of the query name at index 0 and the open ResultSet
   * at index 1.
   */
  private Vector vResultSet            = null;

  /**
   * While true, the pool is bypassed in both directions and the caller keeps ownership of the
   * connection.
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
      // Hands any pooled connection back before taking the caller's; does nothing if a caller's
      // connection is already set.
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
    // Requires a prior successful execute because vResultSet is not null-checked; unknown names
    // get code 13.
    if(strQueryName.equals("CENOPE_QRY_PTCC_VALIDATE_DUPL_LOCK"))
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
      prepare(nBrowseMode);

      return executeQuerys();
      }
    catch(GcqsQuerySystemException ex)
      {
      throw ex;
      }
    catch(SQLException ex)
      {
      // Any SQLException from closing, opening or preparing, including the parameter binding done
      // in prepare, becomes code -1.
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
    // Since closeConnections resets strError, the saved statement message is restored in front of
    // the connection message.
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

    Vector vQueryArgument = (Vector)vArguments.get(0);
    if(vQueryArgument.size()!=2)
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

    // Set just before each cast so the catch below knows which one failed: a non-String id gives
    // code 12, and a value at index 1 that is not a String array gives code 11.
    boolean bArrayExpected = false;
    try
      {
      bArrayExpected = false;
      String strIdPermTrabajo = (String)vQueryArgument.get(0);

      bArrayExpected = true;
      String[] astrCandados = (String[])vQueryArgument.get(1);
      // An empty array would leave IN ( ) with no values, which is not valid SQL, so it is
      // rejected with code 19.
      if(astrCandados.length==0)
        throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");

      StringBuffer sbPlaceholders = new StringBuffer();
      // One placeholder per CANDADO value: three values give "?, ?, ?".
      for(int i=0;i<astrCandados.length;i++)
        sbPlaceholders.append(i==0 ? "?" : ", ?");

      String sQuery = "select a.CANDADO, pt.COD_PERM_TRABAJO " +
                       "  from " +
                       "   cenope_ptcc_acc_aislamiento a, " +
                       "   cenope_ptcc_perm_trabajo pt " +
                       "  where " +
                       "   pt.id_perm_trabajo != ? " +
                       "  and pt.cod_nodo_asociado = (select cod_nodo_asociado from cenope_ptcc_perm_trabajo where id_perm_trabajo = ? ) " +
                       "  and pt.id_estado in (select id_estado from cenope_ptcc_estados where IND_VALIDA_CANDADO = 1) " +
                       "  and pt.id_perm_trabajo = a.id_perm_trabajo " +
                       "  and UPPER(a.CANDADO) in (" + sbPlaceholders.toString() + " )";

      sQuery     = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

      // The statement gets nBrowseMode as its type and is read-only.
      ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

      ps.setMaxRows(0);

      // The id fills both leading placeholders: one leaves out its own row, the other finds its
      // COD_NODO_ASOCIADO through the subquery.
      ps.setString(1, strIdPermTrabajo);
      ps.setString(2, strIdPermTrabajo);
      // CANDADO values follow the two id parameters, so with three values they bind to indexes 3,
      // 4 and 5.
      for(int i=0;i<astrCandados.length;i++)
        ps.setString(3 + i, astrCandados[i]);
      }
    catch(ClassCastException ex)
      {
      // Only ClassCastException is mapped here; SQLException and the code 19 error pass on as
      // thrown.
      throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L),(bArrayExpected ? "An array value" : "A primitive value") + " was expected");
      }
    } 

  public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern)
    {
    // indexOf matches an empty pattern at every position, so such a pattern leaves the input as it
    // is.
    if ( aOldPattern.equals("") )
      return aInput;

    StringBuffer result = new StringBuffer();

    int startIdx = 0;
    int idxOld   = 0;

    // Non-overlapping matches are replaced from left to right and the new text is never searched
    // again, so replacing LAN_i18N by EN turns X_LAN_i18N_Y into X_EN_Y.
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
        // Reuses a pooled connection that is still held.
        if(conndbcenope==null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_VALIDATE_DUPL_LOCK");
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
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_VALIDATE_DUPL_LOCK", conndbcenope);
        }
      catch(Exception excp)
        {
        strError += "Msg=" + excp.getMessage() + 
                    "\r\n";
        bOk = false;
        }
      // Cleared even if freeing failed, so the next open asks the pool again.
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

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_PTCC_VALIDATE_DUPL_LOCK");
      // All parameters were bound in prepare, so this only runs the statement; the open ResultSet
      // closes with ps at the next closeStatements or execute.
      vResultSetQuery.add(1,ps.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

      vResultSet = vResultSetAux;

      return true;
      }
    catch(SQLException sqlex)
      {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
      }
    catch(Exception ex)
      {
      // Any other exception raised while running is reported with code -2.
      throw new GcqsQuerySystemException(-2L,ex.toString());
      }
    }
  }
