/*
 * Counts the CENOPE_PDR_CALCULO rows for one year and one element that are in the configured
 * proposal state and in the configured official state, and returns both counts in a single row.
 * Each execute first releases the previous statement and pooled connection through
 * closeStatements. Then prepare checks the arguments, obtains a connection, prepares the statement
 * and binds the values. executeQuerys then runs it. The open ResultSet is stored in vResultSet as
 * the pair [query name, ResultSet], for getResults or getResultSet to read.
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

public class CENOPE_MET_PDR_GET_PROPUESTA_OFICIAL implements IExecutorMethod 
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * While true, the caller's connection is used as given and is never taken from or returned to
   * the pool here.
   */
  private boolean bSetConnection = false;
private String strLanguageUser = null;
  private PreparedStatement pstmt = null;
  private Pool refPool = Pool.getInstance();
  /**
   * This is either a pooled connection held by this instance or the connection passed to
   * setConnection.
   */
  private Connection conndbcenope = null;

  public void init(String strMethod,
                   Vector vArgumentValues,
                   long lUserId,
                   String strUserName,
                   long lProfileId,
                   String strLanguage,
                   String strCountry)
  {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) 
  {
    if(conn != null) 
    {
      // A pooled connection held from an earlier execute is returned first, so it is not lost when
      // the caller's connection replaces it.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
  public Vector getMaxNumberOfRecords() 
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return(vMaxNumberOfRecords);
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException 
  {
    if(strQueryName.equals("CENOPE_QRY_PDR_GET_PROPUESTA_OFICIAL")) 
    {
      // Meaningful only after a successful execute. Index 1 of the single pair is the open
      // ResultSet, and before any run vResultSet is null.
      return((ResultSet)((Vector)vResultSet.get(0)).get(1));
    }
    else 
    {
      throw(new NameNotFoundException(13,strQueryName));
    }
  }

  public boolean execute() throws GcqsQuerySystemException 
  {
    return(execute(ResultSet.TYPE_FORWARD_ONLY));
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
  {
    try 
    {
      closeStatements();
      prepare(nBrowseMode);
      return(executeQuerys());
    }
    catch(GcqsQuerySystemException ex) 
    {
      throw(ex);
    }
    catch(SQLException ex) 
    {
      throw(new GcqsQuerySystemException(-1,ex.toString()));
    }
  }

  public boolean execute(String strMethod,
                         Vector vArgumentsParam) throws GcqsQuerySystemException 
  {
    return(execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY));
  }

  public boolean execute(String strMethod,
                         Vector vArgumentsParam,
                         int nBrowseMode) throws GcqsQuerySystemException 
  {
    try 
    {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      
      prepare(nBrowseMode);
      
      return(executeQuerys());
    }
    catch(GcqsQuerySystemException ex) 
    {
      throw(ex);
    }
    catch(SQLException ex) 
    {
      throw(new GcqsQuerySystemException(-1,ex.toString()));
    }
  }

  public Vector getResults() 
  {
    return(vResultSet);
  }
  /**
   * pstmt is cleared even when close fails.
   */
  public void closeStatements() throws SQLException 
  {
    strError = new String();
    boolean bError = false;

    try 
    {
      if(pstmt != null) pstmt.close();
    }
    catch(SQLException sqlex) 
    {
      // Message, vendor code and SQL state are collected for the SQLException thrown below.
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    pstmt = null;
    // closeConnections overwrites strError, so the statement error is saved and placed before any
    // pool error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(!bError && bConnOk) 
    {
      return;
    }
    else 
    {
      throw(new SQLException(strError));
    }
  }
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException 
  {
    // One block is expected for the single query; any other count gives code 6.
    if(vArguments.size() != 1) 
    {
      throw(new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match"));
    }

    if(!openConnections()) 
    {
      throw(new SQLException(strError));
    }
    // Each derived table is a COUNT(*) without GROUP BY and so yields exactly one row. The cross
    // join therefore gives one row holding both counts. Each state id comes from CENBDT_GLOBAL_CTE
    // by key, so that lookup must return at most one value or the comparison fails in the
    // database.
    String sQuery = "SELECT DISTINCT NUM_PROPUESTA, NUM_OFICIAL "+
                    "  FROM "+
                    "   ( SELECT COUNT(*)AS NUM_PROPUESTA "+
                    "FROM CENOPE_PDR_CALCULO "+
                    "WHERE ID_PDR_ESTADO =( "+
                    "   SELECT VALOR "+
                    "FROM CENBDT_GLOBAL_CTE "+
                    "WHERE GLOBAL_CTE = 'OPE_PDR_ESTADO_PROPUESTA') "+
                    "   AND ID_PDR = CENOPE_PDR_CALCULO.ID_PDR "+
                    "AND CENOPE_PDR_CALCULO.ANNO =? "+
                    "  AND CENOPE_PDR_CALCULO.ID_SECUENCIAL_ELEMENTOS = ? "+
                    ") PROPUESTA, "+
                    "   (SELECT COUNT(*) AS NUM_OFICIAL "+
                    "FROM CENOPE_PDR_CALCULO "+
                    "WHERE ID_PDR_ESTADO =( "+
                    "   SELECT VALOR "+
                    "FROM CENBDT_GLOBAL_CTE "+
                    "WHERE GLOBAL_CTE = 'OPE_PDR_ESTADO_OFICIAL') "+
                    "   AND ID_PDR = CENOPE_PDR_CALCULO.ID_PDR "+
                    "AND CENOPE_PDR_CALCULO.ANNO =? "+
                    "  AND CENOPE_PDR_CALCULO.ID_SECUENCIAL_ELEMENTOS =? "+
                    ")OFICIAL";
    sQuery = replaceLanguage ( sQuery, "LAN_i18N", strLanguageUser ) ;                  
                  
    Vector vQueryArgument = (Vector)vArguments.get(0);
    // The block must hold exactly two values, the year and the element identifier; another size
    // gives code 1.
    if(vQueryArgument.size() != 2) 
    {
      throw(new GcqsQuerySystemException(1,"Invalid number of arguments"));
    }
    boolean bArrayExpected = false;
    try 
    {
      bArrayExpected = false;
      // Each cast to String throws ClassCastException for a value of another type, which the catch
      // below turns into an error code.
      String strAnno = (String)vQueryArgument.get(0);
      bArrayExpected = false;
      String strElemento = (String)vQueryArgument.get(1);
      // Uses the nBrowseMode passed in as the result set type, read-only.
      pstmt = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      pstmt.setMaxRows(0);
      // Each value is bound twice because both subqueries filter on ANNO and
      // ID_SECUENCIAL_ELEMENTOS. With year A and element E1, parameters 1 to 4 become A, E1, A,
      // E1.
      pstmt.setString(1,strAnno);
      pstmt.setString(2,strElemento);
      pstmt.setString(3,strAnno);
      pstmt.setString(4,strElemento);
    }
    catch(ClassCastException ex) 
    {
      // A non-String argument is reported as code 12 with the text "A primitive value was
      // expected".
      throw(new GcqsQuerySystemException((bArrayExpected ? 11 : 12),(bArrayExpected ? "An array value" : "A primitive value") + " was expected"));
    }
  }
/**
 * Copies aInput, putting aNewPattern in place of each non-overlapping aOldPattern found left to
 * right. For example, "aXa" with "a" replaced by "b" gives "bXb". An empty pattern returns the
 * input unchanged; otherwise the loop would never advance.
 */
public static String replaceLanguage (  String aInput,    String aOldPattern,  String aNewPattern ){
  if ( aOldPattern.equals( "" ) ) return aInput;
  StringBuffer result = new StringBuffer( );
  //startIdx and idxOld delimit various chunks of aInput; these
  //chunks always end where aOldPattern begins
  int startIdx = 0;   int idxOld = 0;   while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ){
    //grab a part of aInput which does not include aOldPattern
    result.append( aInput.substring( startIdx, idxOld ) ) ;
    //add aNewPattern to take place of aOldPattern
    result.append( aNewPattern );
    //reset the startIdx to just after the current match, to see
    //if there are any further matches
    startIdx = idxOld + aOldPattern.length();
  }   
  //the final chunk will go to the end of aInput   
  result.append( aInput.substring(startIdx) ) ;   
  return result.toString();
}
  private boolean openConnections()  
  {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection) 
    {
      try 
      {
        // A connection is fetched only when none is held. A pool error sets strError and makes the
        // method return false.
        if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PDR_GET_PROPUESTA_OFICIAL");
      }
      catch(Exception excp) 
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return(bOk);
  }
  private boolean closeConnections() 
  {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection) 
    {
      try 
      {
        // The reference is dropped after this even if freeing fails, so the next open fetches a
        // fresh connection.
        if(conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_PDR_GET_PROPUESTA_OFICIAL",conndbcenope);
      }
      catch(Exception excp) 
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return(bOk);
  }
  private boolean executeQuerys() throws GcqsQuerySystemException 
  {
    try 
    {
      Vector vResultSetAux = new Vector(1);
      
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_PDR_GET_PROPUESTA_OFICIAL");
      // pstmt was fully bound in prepare, so execution needs no arguments here. The ResultSet
      // stays open until the next closeStatements closes pstmt.
      vResultSetQuery.add(1,pstmt.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      
      vResultSet = vResultSetAux;
      
      return(true);
    }
    catch(SQLException sqlex) 
    {
      throw(new GcqsQuerySystemException(-1,sqlex.toString()));
    }
    catch(Exception ex) 
    {
      // Any exception other than SQLException from running the query is wrapped with code -2.
      throw(new GcqsQuerySystemException(-2,ex.toString()));
    }
  }
}
