/*
 * Runs one parameterised query that lists the incidents linked to a given incident through the
 * antecedents table, and returns its open result set by query name. Callers use init, may call
 * setConnection, then call execute. Execute closes the previous statement, releases and reacquires
 * a pooled connection, prepares the SQL with the user's language spliced in, binds the incident id
 * and stores the result. getResultSet and getResults read that stored result, so they are
 * meaningful only between a successful execute and the next execute or closeStatements.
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

public class CENOPE_MET_ININ_ANTECEDENTES implements IExecutorMethod {

  /**
   * Error text that openConnections, closeConnections and closeStatements each reset, so it
   * describes only the latest of those calls.
   */
  private String strError = null;   
  private String strMethodName = null;
  private Vector vArguments = null;
  /**
   * List of [query name, ResultSet] pairs built by executeQuerys, one per query in query order.
   */
  private Vector vResultSet = null;  
  /**
   * Set by setConnection; once true, openConnections and closeConnections leave the connection to
   * the caller instead of using the pool.
   */
  private boolean bSetConnection = false;     
  private String strLanguageUser = null;  

  // Sentencias preparadas
  private PreparedStatement ps0 = null;

  // Referencia a los pool de conexiones
  private Pool refPool = Pool.getInstance(); 

  // Conexiones a las bases de datos necesarias
  private Connection conndbcenope = null;


  public CENOPE_MET_ININ_ANTECEDENTES() {       
  }  


  public void init( String strMethod, 
                    Vector vArgumentValues,
                    long lUserId,
                    String strUserName,
                    long lProfileId,
                    String strLanguage,
                    String strCountry) 
  {          
    strMethodName = strMethod;
    // Upper-cases the language and doubles single quotes, because replaceLanguage pastes it inside
    // a quoted SQL literal; "es" becomes "ES".
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");  
    vArguments = vArgumentValues;
  }  

  public void setConnection(Connection conn) {     
    if (conn!=null) {
      // bSetConnection is still false here, so any pooled connection is freed before the caller's
      // connection replaces it.
      closeConnections();     
      conndbcenope = conn;     
      bSetConnection = true;     
    }  
  }


  /**
   * One entry per query; the 0 matches the setMaxRows(0) in prepare, which JDBC treats as no row
   * limit.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);        
    vMaxNumberOfRecords.add(0,new Integer(0)); 
    return vMaxNumberOfRecords;
  } 


  public ResultSet getResultSet(String strQueryName)
                    throws NameNotFoundException {

    if (strQueryName.equals("CENOPE_QRY_ININ_NFO_LIST_ANTECEDENTE")) {
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);   
    }  
    else {  
      throw new NameNotFoundException(13L, strQueryName);
    }
  }


  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute( int nBrowseMode ) 
                  throws GcqsQuerySystemException
  {            
    // closeStatements must run first so the old statement and pooled connection are released
    // before prepare reacquires them; SQLExceptions from either become code -1.
    try {      
      closeStatements();
      prepare(nBrowseMode); 
      return executeQuerys();             
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());                  
    }                
   }


  public boolean execute( String strMethod, 
                          Vector vArgumentsParam ) 
                  throws GcqsQuerySystemException
  {                             
    return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );      
  }


  public boolean execute( String strMethod, 
                          Vector vArgumentsParam,
                          int nBrowseMode ) 
                  throws GcqsQuerySystemException
  {                           
    try {   
      closeStatements();     
      strMethodName = strMethod;
      vArguments = vArgumentsParam;              
      prepare(nBrowseMode);    
      return executeQuerys();                   
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());                  
    }         
  }


  public Vector getResults() {     
    return vResultSet;
  }


  public void closeStatements() throws SQLException {   
                                
    strError = new String();
    boolean bError = false;
    
    // Cerrar sentencia y resultset de la query CENOPE_QRY_ININ_NFO_LIST_ANTECEDENTE
    try {
      // Closing the statement also closes its ResultSet, so results from the previous execute stop
      // being usable.
      if (ps0!=null) ps0.close();
    } 
    catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() +  
                            ", Error code=" + sqlex.getErrorCode() + 
                            ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;                            
    }
    ps0 = null;

    // closeConnections resets strError, so the statement errors are saved and prepended; either
    // failure raises one SQLException carrying both messages.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }


  /**
   * Rejects any argument layout other than one block before taking a connection, then prepares the
   * query read-only with the requested scroll type.
   */
  private void prepare( int nBrowseMode ) 
                throws SQLException, GcqsQuerySystemException
  {                       
    // El numero de elementos del vector de argumentos debe ser igual al numero 
    // de sentencias de querys existentes.
    if (vArguments.size()!=1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if (!openConnections()) throw new SQLException(strError);   
      
    // Incidents (A) with their state (C), joined to antecedent rows (B) whose related incident is
    // A, filtered by B's incident id at the '?'; the element name comes from a scalar subquery on
    // the element code, and the newest incident id comes first.
    String sQueryToken0 = "SELECT A.ID_INCIDENCIA AS \"ID_INT_ININ\",     " +
          "A.COD_ININ_INCIDENCIAS_USU AS \"COD_ININ\",     " +
          "CENBDT_TRASLATE_TEXT (C.DES_ESTADO, 'LAN_i18N') AS \"ESTADO\",     " +
          "A.FEC_HOR_INI_TS AS \"F_INI\",     " +
          "A.FEC_HOR_FIN_TS AS \"F_FIN\",     " +
          "A.COD_ACT_FISICO AS \"ELEMENTO\",     " +
          "( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    " +
          "WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACT_FISICO )    ) AS \"DES_ELEMENTO\",    B.OPTIMIST_LOCK AS \"OL\"    " +
          "FROM CENOPE_ININ_INCIDENCIAS A," +
          "\t   \t CENOPE_ININ_INC_ANTECEDENTES B," +
          "    CENOPE_ININ_ESTADOS C" +
          "   WHERE B.ID_INCIDENCIA = ?   " +
          "\t AND B.ID_INC_RELACIONADA (+) = A.ID_INCIDENCIA" +
          "     AND C.ID_ININ_ESTADO = A.ID_ININ_ESTADO" +
          "   ORDER BY A.ID_INCIDENCIA DESC";
    
    // Plain text substitution into the SQL, not a bind value: with language ES, 'LAN_i18N' becomes
    // 'ES'.
    sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
    ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
          
  }  
  
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
      
      // An empty pattern matches at every index without moving startIdx, so the loop would never
      // end; the input is returned as is.
      if (aOldPattern.equals("")) {
        return aInput;
      }
      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      // Copies text up to each match, appends the replacement and resumes after the match:
      // replacing "ab" in "xabyab" with "Z" gives "xZyZ".
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
          result.append(aInput.substring(startIdx, idxOld));
          result.append(aNewPattern);
          startIdx = idxOld + aOldPattern.length();
      }
      
      result.append(aInput.substring(startIdx));
      return result.toString();
    }  


  private boolean openConnections() {            
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {  
    
      try {
        if (conndbcenope==null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ININ_ANTECEDENTES");           
      }
      catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;  
      }  
    }
    return bOk;
  }


  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {

      try {
        if (conndbcenope!=null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_ININ_ANTECEDENTES", conndbcenope);
      }
      catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even if freeing failed, so the next openConnections asks the pool for a fresh
      // connection.
      conndbcenope = null;
    }
    return bOk;
  }


  private boolean executeQuerys() throws GcqsQuerySystemException {
          
    try {

      Vector vQueryArgument = null;
      Vector vResultSetQuery = null;
      
      Vector vResultSetAux = new Vector(1);

      // Query name: CENOPE_QRY_ININ_NFO_LIST_ANTECEDENTE
      // Ejecutamos la sentencia con db=dbcenope
      vQueryArgument = (Vector) vArguments.get(0);
      if (vQueryArgument.size()!=1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // Parses as double then truncates: "42" and "42.9" both bind 42; a null, non-String or
      // non-numeric value falls through to the generic handler as code -2.
      ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_ININ_NFO_LIST_ANTECEDENTE");
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

      // Assigned only after the query ran, so a failure leaves vResultSet unchanged.
      vResultSet = vResultSetAux;

      return true; 

    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString()); 
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }

}
