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

/**
 * Implementation for CENOPE_MET_DESVIOS_UP query method
 *
 */
public class CENOPE_MET_DESVIOS_UP
   implements IExecutorMethod
{
  
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  
  private String strLanguageUser = null;
  
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;
  
  /** Creates new CENOPE_MET_DESVIOS_UP */
  public CENOPE_MET_DESVIOS_UP() {
  }
  
  
/**
 * @param strMethod      Method name to be executed.
 * @param vArgumentValues A Vector storing queries names / blocks containing quries arguments. 
 * @param lUserId        User identification.
 * @param strUserName    Login user name.
 * @param lProfileId     User profile.
 * @param strLanguage    User language.
 * @param strCountry     User country.
 */    
  public void init(String strMethod ,Vector vArgumentValues ,long lUserId ,String strUserName ,long lProfileId ,String strLanguage ,String strCountry)
  {
    strMethodName = strMethod;
    
    // Upper-cased once here and bound as the language argument of CENBDT_TRASLATE_TEXT. A null
    // language fails here with a NullPointerException.
    strLanguageUser = strLanguage.toUpperCase();
    
    vArguments = vArgumentValues;
  }
  
  
/**
 * Connection is established in the calling method. 
 */   
  public void setConnection(Connection conn)
  {
    // A null connection is ignored and the instance keeps using the pool.
    if (conn!=null)
    {
      // Must run before bSetConnection is set, because closeConnections only hands a connection
      // back to the pool while the flag is false. After this the caller owns the connection and
      // this class never frees it.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
  
  
/**
 * Max number of records retrieved per query.
 * 0: No max established
 * n: Max number of records retrieved
 */
  
  public Vector getMaxNumberOfRecords()
  {
    // One entry per query. 0 means no row limit, matching setMaxRows(0) in prepare.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0) );
    return vMaxNumberOfRecords;
  }
  
  /** Get result set for a given query name */ 
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Only one query name is known. Block 0 holds [name, ResultSet], and vResultSet stays null
    // until an execute has succeeded.
    if (strQueryName.equals("CENOPE_QRY_DESVIOS_UP"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13L, strQueryName);
  }
  
  /** Execute using unidirectional D.B. cursor. */
  public boolean execute() throws GcqsQuerySystemException 
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  
  /**
   * Methods executes the queries in the D.B.
   * @param   nBrowseMode Control parameter for D.B. cursor.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
  {
    // A GcqsQuerySystemException passes through with its own code. Any SQLException becomes code
    // -1.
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
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }
  
  
  /**
   * Executes unidirectional cursors
   * @param   strMethod Method name to be executed.
   * @param   vArgumentsParam A Vector storing queries names / blocks containing quries arguments.
   */
  public boolean execute(String strMethod ,Vector vArgumentsParam) throws GcqsQuerySystemException 
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  
  
  /**
   * Methods executes the queries in the D.B.
   * @param   strMethod Method name to be executed.
   * @param   vArgumentsParam A Vector storing queries names / blocks containing quries arguments.
   * @param   nBrowseMode Control parameter for D.B. cursor.
   */
  public boolean execute(String strMethod ,Vector vArgumentsParam ,int nBrowseMode) throws GcqsQuerySystemException 
  {
    try
    {   
      // Closes the previous statement, which also closes its ResultSet. A pooled connection is
      // returned, so prepare takes a fresh one.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }
  
  
/**
 * Vector of Vector. Each one containing 2 values:
 * [0] String of the query name.
 * [1] ResultSet associated.
 * @return vQueryResultSet
 */   
public Vector getResults()
{
    return vResultSet;
}


/**
* Closes the prepared statement and frees the pooled connection.
* @throws java.sql.SQLException
*/
public void closeStatements() throws SQLException 
{
    strError= new String();
    boolean bError = false;
    
    try 
    {
        if (ps0!= null) ps0.close();
    } 
    catch (SQLException sqlex)  
    {
        strError = strError +  "Msg=" + sqlex.getMessage() +
                ", Error code=" + sqlex.getErrorCode() +
                ", State=" + sqlex.getSQLState()+  "\r\n" ;
        bError = true;
    }  
    // Cleared even when close failed, so a later call does not try to close it again.
    ps0 = null;
    
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError ) || (bConnOk == false)) throw new SQLException(strError);
}


/**
 * Prepares queries to be executed in the D.B.
 * @param nBrowseMode Control parameter for D.B. cursor.
 */
private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
{        
    // Exactly one argument block, because this method runs a single query.
    if (vArguments.size() != 1 )
        throw new GcqsQuerySystemException(6L,
                "Arguments blocks and number queries do not match");
    
    // openConnections leaves its reason in strError.
    if (!openConnections() )  
        throw new SQLException(strError);
    
    // DECODE gives 0 when no row falls in the range (sum is NULL) or the sum is 0, and 1
    // otherwise. For example, sums of NULL, 0 and 3 give 0, 0 and 1. BETWEEN includes both dates.
    String sQueryToken0 =
            "SELECT DISTINCT ID_UP_SEC AS ID_UP, COD_UP AS COD_UP,  " +
            "  DECODE((SELECT SUM(BLOQ.BOPR) FROM CENOPE_BLOQUEO_MENSUAL_UP BLOQ  " +
            "  WHERE BLOQ.ID_UP_SEC = UP.ID_UP_SEC  " +
            "  AND BLOQ.FEC_BLOQUEO BETWEEN TO_DATE(?, 'YYYY-MM-DD') AND TO_DATE(?, 'YYYY-MM-DD') ), NULL,0,0,0,1) AS BOPR, " +
            "  DECODE((SELECT SUM(BLOQ.BIMP)  " +
            "  FROM CENOPE_BLOQUEO_MENSUAL_UP BLOQ  " +
            "  WHERE BLOQ.ID_UP_SEC = UP.ID_UP_SEC  " +
            "  AND BLOQ.FEC_BLOQUEO BETWEEN TO_DATE(?, 'YYYY-MM-DD') AND TO_DATE(?, 'YYYY-MM-DD') ), NULL,0,0,0,1) AS BIMP, " +
            "  " ;
    
    sQueryToken0 = sQueryToken0 + "CENBDT_TRASLATE_TEXT(UP.TIPO_UP, ?) AS TIPOLOGIA,  " ;
    
    // The inline view walks the element tree down from the bound element (START WITH ... CONNECT
    // BY PRIOR). It keeps only levels below the OPE_MAX_NIVEL_ELEM_GRUPO constant. DISTINCT
    // collapses UP rows repeated by the joins.
    sQueryToken0 = sQueryToken0 +  
            "  UP.ID_SEC_ELEM_FILIERA AS ID_AREA,  " +
            "  UP.ID_PERIODO AS ID_PERIODO " +
            "  FROM CENBDT_IT_UP UP, CENBDE_VALOR_CARAC_TIPO CARACTERISTICA,  " +
            "  ( SELECT ID_SECUENCIAL_INVENTARIO  " +
            "  FROM CENBDE_ELEMENTOS  " +
            "  where NUM_NIVEL< ( SELECT TO_NUMBER ( VALOR ) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO' )  " +
            "  AND COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net')  " +
            "  START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS " +
            "  WHERE CARACTERISTICA.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_UP') " +
            "  AND CARACTERISTICA.ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO " +
            "  AND CARACTERISTICA.VALOR_CARACTERISTICA = TO_CHAR(UP.ID_UP_SEC) " +
            "  AND UP.DESVIOS = 1" ;
    
        
    Vector vQueryArgument = null;                                         
    boolean bArrayExpected = false;
    
    // =================== Query input arguments block ================
        
    vQueryArgument = (Vector)vArguments.get(0);
    
    // Expected order is date from, date to, element id. Dates are 'YYYY-MM-DD' text, as TO_DATE
    // reads them.
    if  (vQueryArgument.size() != 3)
        throw new GcqsQuerySystemException(1L,
                "Invalid number of arguments");
    
    try
    {
        // bArrayExpected is never set true here, so any non-String argument ends as code 12.
        bArrayExpected = false;
        String strDateFrom = (String)vQueryArgument.get(0);
        
        bArrayExpected = false;
        String strDateTo = (String)vQueryArgument.get(1);
        
        bArrayExpected = false;
        String strElementId = (String)vQueryArgument.get(2);
                
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY) ;
        
        // 0 removes any row limit.
        ps0.setMaxRows(0);
        
        // Arguments are bound, never spliced into the SQL text
        ps0.setString(1, strDateFrom);
        // Placeholders 1-2 and 3-4 are the date ranges of the BOPR and BIMP subqueries, so the
        // same pair is bound twice. 5 is the language and 6 the starting element. Reordering the
        // SQL text means renumbering these.
        ps0.setString(2, strDateTo);
        ps0.setString(3, strDateFrom);
        ps0.setString(4, strDateTo);
        ps0.setString(5, strLanguageUser);
        ps0.setString(6, strElementId);
    }
    catch (ClassCastException ex)
    {
        throw new GcqsQuerySystemException(bArrayExpected?11L :
                                                          12L,
                                           (bArrayExpected?"An array value was expected" : "A primitive value was expected"));
    }
}

  /**
   * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right. For example
   * ("a_ES_b_ES", "_ES", "_EN") gives "a_EN_b_EN", and ("aaa", "aa", "b") gives "ba".
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    // The guard is required: an empty pattern would match at startIdx every time, and startIdx
    // would never advance.
    if ( aOldPattern.equals("") ) {
      return aInput;
    }

    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
      //grab a part of aInput which does not include aOldPattern
      result.append( aInput.substring(startIdx, idxOld) );
      //add aNewPattern to take place of aOldPattern
      result.append( aNewPattern );

      //reset the startIdx to just after the current match, to see
      //if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    //the final chunk will go to the end of aInput
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }


  
  /** Open D.B. connections. */
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    
    // A connection handed in by setConnection is never replaced from the pool.
    if (!bSetConnection)
    {
      try 
      {
        
        // An existing connection is reused, and the pool is asked only when none is held.
        if (conndbcenope==null)
            conndbcenope = refPool.getConnection("dbcenope" ,"CENOPE_MET_DESVIOS_UP");
      }
      catch (Exception excp) 
      {
        // Failure is reported through strError and the return value, not thrown.
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }
  
  /** Close D.B. connections. */
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();
    
    // Caller-owned connections are neither freed nor cleared.
    if (!bSetConnection)
    {
      try 
      {
        
        if (conndbcenope!=null)
            refPool.freeConnection("dbcenope" , "CENOPE_MET_DESVIOS_UP" , conndbcenope);
      }
      catch (Exception excp) 
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing failed, so the same connection is never freed twice.
      conndbcenope = null;
    }
    return bOk;
  }
  
  /**
   * Executes set of SQL queries 
   * @return true
   */
  
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      // Result layout is one block per query, each [query name, ResultSet]. getResultSet and
      // getResults read it this way.
      Vector vResultSetAux = new Vector(1);                                                                                       // Method results in blocks
      Vector vResultSetQuery = null;                                                                                              // Storing results & D.B. info per query  
      
      vResultSetQuery = new Vector(2);                                                                                            // Query #0 results
      vResultSetQuery.add(0, "CENOPE_QRY_DESVIOS_UP");                                                                       // 0. Query name
      vResultSetQuery.add(1, ps0.executeQuery());                                                                                 // 1. Matching result set
      vResultSetAux.add(0,vResultSetQuery);
      
      // Replaced only once the query has run, so on failure the previous results stay.
      vResultSet = vResultSetAux;                                                                                                 // Set query result in vector
      
      return true;
    }
    catch (SQLException sqlex)
    {
      // -1 for database errors, -2 for anything else.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
  
}
