/*
 * Fetches the header details of one incident and the type of one element through two parameterised
 * queries on the same connection, and returns each open result set by query name. init stores the
 * argument blocks and language. Execute closes the previous statements and releases and reacquires
 * a pooled connection, unless the caller supplied one. It then prepares both statements with the
 * language spliced in and binds and runs them in order. Results are stored as [name, ResultSet]
 * pairs at index 0 and 1; getResultSet and getResults read them until the next execute or
 * closeStatements closes the statements.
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

public class CENOPE_MET_ININ_CABECERA_DETALLE implements IExecutorMethod {

  /**
   * Reset by openConnections, closeConnections and closeStatements, so it holds only the errors of
   * the latest of those calls.
   */
  private String strError = null;   
  private String strMethodName = null;
  /**
   * Two inner Vectors, one per query in order: the incident id block, then the element id block,
   * each with one string value.
   */
  private Vector vArguments = null;
  private Vector vResultSet = null;  
  /**
   * True after setConnection; the pool is then no longer used to open or free the connection.
   */
  private boolean bSetConnection = false;     
  private String strLanguageUser = null;  

  // Sentencias preparadas
  private PreparedStatement ps0 = null;
  /**
   * Second statement, for the element type lookup; both statements share conndbcenope.
   */
  private PreparedStatement ps1 = null;

  // Referencia a los pool de conexiones
  private Pool refPool = Pool.getInstance(); 

  // Conexiones a las bases de datos necesarias
  private Connection conndbcenope = null;


  public CENOPE_MET_ININ_CABECERA_DETALLE() {       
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
    // Quotes are doubled because replaceLanguage pastes this value inside a quoted SQL literal;
    // "it" becomes "IT".
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");  
    vArguments = vArgumentValues;
  }  

  public void setConnection(Connection conn) {     
    if (conn!=null) {
      // Runs while bSetConnection is still false, so a pooled connection held from an earlier
      // execute goes back to the pool first.
      closeConnections();     
      conndbcenope = conn;     
      bSetConnection = true;     
    }  
  }


  public Vector getMaxNumberOfRecords() {
    // One entry per query, in the same order as the argument blocks and results.
    Vector vMaxNumberOfRecords = new Vector(2);        
    vMaxNumberOfRecords.add(0,new Integer(0)); 
    vMaxNumberOfRecords.add(1,new Integer(0)); 
    return vMaxNumberOfRecords;
  } 


  public ResultSet getResultSet(String strQueryName)
                    throws NameNotFoundException {

    if (strQueryName.equals("CENOPE_QRY_ININ_CABECERA_DETALLE")) {
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);   
    }  
    else if (strQueryName.equals("CENOPE_COMUN_OBT_TIPO_ELEMENTO_QRY")) {
      // Index 1 because executeQuerys stores the element type query second; element 1 of each pair
      // is the ResultSet.
      return (ResultSet) ((Vector) vResultSet.get(1)).get(1);   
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
    try {      
      // Closing first releases the old statements and the pooled connection; prepare then reopens
      // both, and executeQuerys runs them. SQLExceptions from the first two steps become code -1.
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
      // Overrides what init stored, so the size checks in prepare and executeQuerys apply to these
      // new blocks.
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
    
    // Cerrar sentencia y resultset de la query CENOPE_QRY_ININ_CABECERA_DETALLE
    try {
      if (ps0!=null) ps0.close();
    } 
    catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() +  
                            ", Error code=" + sqlex.getErrorCode() + 
                            ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;                            
    }
    ps0 = null;
    // Cerrar sentencia y resultset de la query CENOPE_COMUN_OBT_TIPO_ELEMENTO_QRY
    try {
      // Each statement is closed in its own try, so a failure on ps0 still lets ps1 close; every
      // message is collected in strError.
      if (ps1!=null) ps1.close();
    } 
    catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() +  
                            ", Error code=" + sqlex.getErrorCode() + 
                            ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;                            
    }
    ps1 = null;

    // Saved because closeConnections resets strError; the merged text goes into a single
    // SQLException if any close failed.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }


  /**
   * Requires exactly two argument blocks, checked before a connection is taken, then prepares both
   * queries read-only with the caller's scroll type.
   */
  private void prepare( int nBrowseMode ) 
                throws SQLException, GcqsQuerySystemException
  {            
  
    // El numero de elementos del vector de argumentos debe ser igual al numero 
    // de sentencias de querys existentes.
    if (vArguments.size()!=2)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if (!openConnections()) throw new SQLException(strError);   
      
    // One row for the incident bound at '?'. Node and element names come from scalar subqueries,
    // and the responsible user's description from an inner join on the user code, so no matching
    // user means no row. It also returns the translated state, the element type code,
    // GIUST_FALLIMENTO defaulting to 0, and NUM_INCID counting antecedent rows that name this
    // incident as related.
    String sQueryToken0 = "SELECT   A.COD_NODO_ASOCIADO AS COD_NODO_ASOCIADO ,   " +
          "( SELECT E.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS E WHERE E.ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO) AS DES_NODO_ASOCIADO ,   " +
          "A.COD_ACT_FISICO AS COD_ACT_FISICO ,    " +
          "( SELECT E.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS E WHERE E.ID_SECUENCIAL_ELEMENTOS = A.COD_ACT_FISICO ) AS DES_ACT_FISICO ,   " +
          "A.COD_USUARIO_RESPON AS COD_USUARIO_RESPON ,   " +
          "A.FEC_HOR_ALTA_TS AS FECHA_ALTA ,   " +
          "A.COD_ININ_INCIDENCIAS_USU AS COD_ININ_EXTERNO ,   " +
          "A.OPTIMIST_LOCK OL ,   B.DESCRIPCION AS DES_USUARIO_RESPON ,   " +
          "C.ID_ININ_ESTADO AS ID_ESTADO ,   " +
          "CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS ESTADO,   " +
          "A.IND_AVISO_MTTO AS IND_AVISO_MTTO,   " +
          "A.FEC_BLOQUEO_TS AS FECHA_BLOQUEO,   " +
          "A.FLG_ABIERTA,   " +
          "A.FLG_CERRADA,   " +
          "(SELECT ELE.COD_TIPO_ELEMENTO FROM CENBDE_ELEMENTOS ELE WHERE ELE.ID_SECUENCIAL_ELEMENTOS = A.COD_ACT_FISICO) AS COD_TIPO_ELEMENTO,   " +
          "NVL(A.GIUST_FALLIMENTO,0) AS GIUST_FALLIMENTO,   " +
          "(SELECT COUNT(*) FROM CENOPE_ININ_INC_ANTECEDENTES WHERE ID_INC_RELACIONADA = A.ID_INCIDENCIA) AS NUM_INCID   " +
          "FROM CENOPE_ININ_INCIDENCIAS A , " +
          "   CENBDT_V_USUARIOS B , " +
          "   CENOPE_ININ_ESTADOS C   " +
          "WHERE ID_INCIDENCIA = ?    " +
          "AND A.COD_USUARIO_RESPON = B.CODIGO    " +
          "AND A.ID_ININ_ESTADO = C.ID_ININ_ESTADO";
    
    // Text substitution before preparing: with language IT, every 'LAN_i18N' becomes 'IT'.
    sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
    ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
          
    // Element type code and translated type name for the element id bound at '?'; the element must
    // join to a type row to appear.
    String sQueryToken1 = "SELECT CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO ,   " +
          "CENBDT_TRASLATE_TEXT(CENBDE_V_TIPO_ELEMENTO.NOM_TIPO_ELEMENTO , 'LAN_i18N') as NOM_TIPO_ELEMENTO   " +
          "FROM CENBDE_V_ELEMENTOS , CENBDE_V_TIPO_ELEMENTO   " +
          "WHERE CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?   " +
          "AND CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO = CENBDE_V_TIPO_ELEMENTO.COD_TIPO_ELEMENTO";
    
    sQueryToken1 = replaceLanguage(sQueryToken1,"LAN_i18N",strLanguageUser);
    ps1 = conndbcenope.prepareStatement(sQueryToken1,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    ps1.setMaxRows(0);
          
  }  
  
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
      
      // Guards the loop: indexOf with an empty pattern always returns startIdx, so it would repeat
      // forever.
      if (aOldPattern.equals("")) {
        return aInput;
      }
      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      // Non-overlapping scan from left to right: replacing "aa" in "aaa" with "b" gives "ba",
      // since the scan resumes after the first match.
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
        // Reuses a held connection rather than taking another from the pool.
        if (conndbcenope==null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ININ_CABECERA_DETALLE");           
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
          refPool.freeConnection("dbcenope", "CENOPE_MET_ININ_CABECERA_DETALLE", conndbcenope);
      }
      catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing threw, so the next open requests a new connection.
      conndbcenope = null;
    }
    return bOk;
  }


  private boolean executeQuerys() throws GcqsQuerySystemException {
          
    try {

      Vector vQueryArgument = null;
      Vector vResultSetQuery = null;
      
      Vector vResultSetAux = new Vector(2);

      // Query name: CENOPE_QRY_ININ_CABECERA_DETALLE
      // Ejecutamos la sentencia con db=dbcenope
      vQueryArgument = (Vector) vArguments.get(0);
      if (vQueryArgument.size()!=1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // The string is parsed as a double and truncated: "1500" and "1500.7" both bind 1500; bad or
      // null values reach the generic handler as code -2.
      ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_ININ_CABECERA_DETALLE");
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

      // Query name: CENOPE_COMUN_OBT_TIPO_ELEMENTO_QRY
      // Ejecutamos la sentencia con db=dbcenope
      vQueryArgument = (Vector) vArguments.get(1);
      // The second block supplies the element id for the type lookup, also exactly one value.
      if (vQueryArgument.size()!=1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      ps1.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_COMUN_OBT_TIPO_ELEMENTO_QRY");
      vResultSetQuery.add(1,ps1.executeQuery());
      // Stored at index 1 to match getResultSet's lookup for this query name.
      vResultSetAux.add(1,vResultSetQuery);

      // Set only after both queries ran; if the second fails, vResultSet keeps its earlier value.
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
