/*
 * Lists the incidents for one node that are in state 1 and started at or before a given time,
 * newest identifier first, with the state description translated into the user's language. init
 * stores the upper-cased language and the argument blocks. Each execute first releases the
 * previous statement and pooled connection through closeStatements. Then prepare opens a
 * connection and builds the statement, and executeQuerys binds the two arguments and runs it. The
 * open ResultSet is kept in vResultSet as the pair [query name, ResultSet].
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

public class CENOPE_MET_PDR_GET_ININ implements IExecutorMethod 
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * While true, openConnections and closeConnections leave conndbcenope alone and do not take it
   * from or return it to the pool.
   */
  private boolean bSetConnection = false;
private String strLanguageUser = null;
  private PreparedStatement pstmt = null;
  private Pool refPool = Pool.getInstance();
  /**
   * This is either a pooled connection held by this instance or the caller's connection.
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
    // strLanguage must be non-null, or toUpperCase throws; the upper-cased value later replaces
    // the LAN_i18N token in the SQL.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) 
  {
    if(conn != null) 
    {
      // Any pooled connection already held is returned before the caller's connection takes its
      // place.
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
    if(strQueryName.equals("CENOPE_QRY_PDR_GET_ININ")) 
    {
      // Valid only after a successful execute. Before that, vResultSet is null and this throws
      // NullPointerException.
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
   * pstmt is dropped even if closing it fails.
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
      // The message, vendor code and SQL state are kept so that the thrown SQLException reports
      // them.
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    pstmt = null;
    // closeConnections resets strError, so the statement error is saved first and put back in
    // front, keeping both messages in order.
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
    // Exactly one argument block is required, one per query; any other count gives code 6.
    if(vArguments.size() != 1) 
    {
      throw(new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match"));
    }

    if(!openConnections()) 
    {
      throw(new SQLException(strError));
    }
    String sQuery = "SELECT A.ID_INCIDENCIA , "+
                    "   A.COD_ININ_INCIDENCIAS_USU , "+
                    "   A.FEC_HOR_INI_TS , "+
                    "   A.FEC_HOR_FIN_TS , "+
                    "   CENBDT_TRASLATE_TEXT (B.DES_ESTADO, 'LAN_i18N') as DES_ESTADO, "+
                    "   ( SELECT NOM_FUNCIONAL "+
                    "   FROM CENBDE_V_ELEMENTOS "+
                    "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACT_FISICO ) "+
                    "   ) AS NOM_FUNCIONAL , "+
                    "   A.POT_AFECTADA "+
                    "  FROM CENOPE_ININ_INCIDENCIAS A , "+
                    "   \t CENOPE_ININ_ESTADOS B "+
                    "  WHERE ( A.ID_ININ_ESTADO = B.ID_ININ_ESTADO ) AND "+
                    "   ( A.COD_NODO_ASOCIADO = ? ) AND "+
                    "   ( A.ID_ININ_ESTADO = 1 ) AND "+
                    "   ( A.FEC_HOR_INI_TS <= ? ) "+ 
                    "   ORDER BY A.ID_INCIDENCIA DESC"; 
		// Single quotes are doubled before the value is spliced into the quoted literal
		// 'LAN_i18N', so O'X becomes O''X and stays one SQL string.
		sQuery = replaceLanguage ( sQuery, "LAN_i18N", strLanguageUser.replace("'", "''") ) ;                  
    pstmt = conndbcenope.prepareStatement(sQuery,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    pstmt.setMaxRows(0);
  }
/**
 * Replaces every non-overlapping match from left to right, so replacing "ab" with "X" in "abcab"
 * gives "XcX". An empty pattern returns aInput at once; otherwise indexOf would match at the same
 * index forever.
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
        // The pooled connection is reused by later calls until closeConnections returns it. A pool
        // failure is reported through strError and false, not thrown.
        if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PDR_GET_ININ");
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
        if(conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_PDR_GET_ININ",conndbcenope);
      }
      catch(Exception excp) 
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // It is cleared even when freeing fails, so the next openConnections asks the pool again.
      conndbcenope = null;
    }
    return(bOk);
  }
  private boolean executeQuerys() throws GcqsQuerySystemException 
  {
    try 
    {
      Vector vResultSetAux = new Vector(1);
      
      Vector vQueryArgument = (Vector)vArguments.get(0);
      // The block must hold two Strings: the node code and a date string for
      // DateConverse.stringLargerToDate; another size gives code 1.
      if(vQueryArgument.size() != 2) 
      {
        throw(new GcqsQuerySystemException(1,"Invalid number of arguments"));
      }
      pstmt.setString(1,(String)vQueryArgument.get(0));
      // The parsed instant binds FEC_HOR_INI_TS <= ?, so an incident starting exactly then is
      // included.
      pstmt.setTimestamp(2,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
      
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_PDR_GET_ININ");
      // The ResultSet is stored still open; closing pstmt in the next closeStatements also closes
      // it.
      vResultSetQuery.add(1,pstmt.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      
      vResultSet = vResultSetAux;
      
      return(true);
    }
    catch(SQLException sqlex) 
    {
      throw(new GcqsQuerySystemException(-1,sqlex.toString()));
    }
    catch(GcqsQuerySystemException ex) 
    {
      throw(ex);
    }
    catch(Exception ex) 
    {
      // Other failures, such as a ClassCastException from a non-String argument, are wrapped with
      // code -2.
      throw(new GcqsQuerySystemException(-2,ex.toString()));
    }
  }
}
