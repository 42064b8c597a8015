package com.cydenex.ocen.sap.qs;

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
 * Query System executor method that publishes the query <i>CENSAP_GET_ELEMENT_CONTROL_SISMI_CON_TIPO_ELEM</i>,
 * which reads the elements under a functional code, filtered by element type and state, from the <i>dbcensap</i>
 * connection.
 */
public class CENSAP_GET_ELEMENT_CONTROL_SISMI_CON_TIPO_ELEM_METHOD implements IExecutorMethod {

      /** Contains the error message for output */
  private String strError      = null;

  /** Contains the method name to be executed */
  private String strMethodName = null;

  /** Contains the input arguments of the execution method */
  private Vector vArguments = null;

  /** Contains the Result Set for the method developed as output */
  private Vector vResultSet = null;

  /** Indicates that has been set a transactional connection */
  private boolean bSetConnection = false;
  
  /** Indicates the user language obtained from QS (string) */
  private String strLanguageUser = null;
  //:: Query: CENSAP_GET_ELEMENT_CONTROL_SISMI_CON_TIPO_ELEM
  /** Managing the PreparedStatement OJDBC object that executes the query in the database */
  private PreparedStatement ps0        = null;

  /** Reference to the object that manages the set of JDBC connections - Pool administrador */
  private Pool refPool = Pool.getInstance();
  //:: Connection: dbcensap
  /** JDBC Connection */
  private Connection conndbcensap        = null;

  /** Constructor */
  public CENSAP_GET_ELEMENT_CONTROL_SISMI_CON_TIPO_ELEM_METHOD() {}
  
  /**
   * Stores the method name to be executed along with its input arguments
   * 
   * @param strMethod Name of the method to be executed
   * @param vArgumentValues Vector object with the method's input argument values
   * @param lUserId Identifier of the user requesting the operation
   * @param strUserName Name of the user that creates then instance of the object
   * @param lProfileId Indicates the user's profile under which to execute the operation
   * @param strLanguage Language under which to execute the operation
   * @param strCountry Country under which to execute the operation
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    this.strMethodName = strMethod;
    // The language is upper-cased once here, for example "es" becomes "ES". A null language throws
    // NullPointerException.
    this.strLanguageUser = strLanguage.toUpperCase();
    this.vArguments = vArgumentValues;
  }

  /**
   * A null connection is ignored. Any pooled connection held so far is returned first. From then
   * on bSetConnection stays true, so this object never gets or frees a pool connection again.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      this.conndbcensap = conn;
      this.bSetConnection = true;
    }
  }
  
  /**
   * One Integer per published query; with a single query it always holds just 0.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    
    vMaxNumberOfRecords.add(0, new Integer(0));
    
    return vMaxNumberOfRecords;
  }
  
  /**
   * Valid only after a successful execute: before that vResultSet is null and the lookup throws
   * NullPointerException. The name match is case-sensitive; any other name gives code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("CENSAP_GET_ELEMENT_CONTROL_SISMI_CON_TIPO_ELEM")) return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    else throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try { 
      this.prepare(nBrowseMode); 
      return executeQuerys(); 
    }
    catch (GcqsQuerySystemException ex) { throw ex; }
    catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString()); }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      // Runs first so the previous statement, its ResultSet and a pooled connection are released
      // before prepare.
      this.closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      this.prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) { throw ex; }
    catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString()); }
  }

  public Vector getResults() {return this.vResultSet;}

  /**
   * Closing the statement also closes its ResultSet, so results must be read before this call.
   */
  public void closeStatements() throws SQLException
  {
    this.strError = new String();
    boolean bError = false;
    
    try {if (this.ps0 != null) this.ps0.close();} catch (SQLException sqlex) {this.strError += "Msg=" + sqlex.getMessage() +
                                                                                              ", Error code=" + sqlex.getErrorCode() +
                                                                                              ", State=" + sqlex.getSQLState() + "\r\n"; bError = true;}

    this.ps0 = null;
    
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) throw new SQLException(this.strError);
  }

/**
 * Checks that there is exactly one argument block, opens the connection and prepares the statement of the query.
 * 
 * @param nBrowseMode Type of cursor for browsing the result set of each query
 */
private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
{
  // Exactly one argument block per query. Any other count gives code 6 before a connection is
  // opened.
  if (this.vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
  if (!this.openConnections()) throw new SQLException(this.strError);

  //:: Query: CENSAP_GET_ELEMENT_CONTROL_SISMI_CON_TIPO_ELEM
  
  String sQueryToken0 =                                                 
  "SELECT A.ID_SECUENCIAL_INVENTARIO ,    "+                              
  "A.COD_FUNCIONAL ,    "+                                              
  "A.COD_FUNCIONAL_PADRE ,    "+                                        
  "A.ID_SECUENCIAL_ELEMENTOS ,    "+                                    
  "A.NOM_FUNCIONAL ,    "+                                              
  "A.OPTIMIST_LOCK AS OPTIMIST_LOCK_ELEMENT ,    "+                     
  "A.COD_TIPO_ELEMENTO ,    "+                                          
  "B.COD_INVENTARIO ,    "+                                             
  "B.NOM_INVENTARIO ,    "+                                             
  "B.COD_CLASE_ELEMENTO ,    "+                                         
  "B.ITEM ,    "+                                                       
  "B.OPTIMIST_LOCK AS OPTIMIST_LOCK_INVENT ,    "+                      
  "B.COD_ESTADO_ACTIVO AS STATE_ACTIVE_INVENTORY ,    "+                
  "(SELECT VALOR_CARACTERISTICA    "+                                   
  "FROM CENBDE_VALOR_CARAC_TIPO    "+                                  
  "WHERE ID_SECUENCIAL_INVENTARIO = A.ID_SECUENCIAL_INVENTARIO    "+   
  "AND ID_TIPO_RESTO =    "+                                           
  "(SELECT ID_TIPO_RESTO    "+                                      
  "FROM CENBDE_TIPO_RESTO    "+                                    
  "WHERE NOM_CARACTERISTICA = 'CONTROLLO_SISMI'    "+              
  "AND COD_TIPO_ELEMENTO = A.COD_TIPO_ELEMENTO    "+               
  ")    "+                                                          
  ") AS VALOR_CONTROLLO_SISMI,    "+                                   
  "(SELECT VALOR_CARACTERISTICA    "+                                   
  "FROM CENBDE_VALOR_CARAC_TIPO    "+                                  
  "WHERE ID_SECUENCIAL_INVENTARIO = A.ID_SECUENCIAL_INVENTARIO    "+   
  "AND ID_TIPO_RESTO =    "+                                           
  "(SELECT ID_TIPO_RESTO    "+                                      
  "FROM CENBDE_TIPO_RESTO    "+                                    
  "WHERE NOM_CARACTERISTICA = 'CONT_SISMI_PROF'    "+              
  "AND COD_TIPO_ELEMENTO = A.COD_TIPO_ELEMENTO    "+               
  ")    "+                                                          
  ") AS CONT_SISMI_PROF,    "+                                         
  "(SELECT COUNT(EMAIL) + COUNT (ID_CORREO_ELECTRONICO)    "+           
  "FROM CENSAP_SISMI_ADDRESS_MAIL    "+                                
  "WHERE ID_ELEMENTO = A.ID_SECUENCIAL_ELEMENTOS    "+                 
  ") AS NUM_EMAILS,    "+                                              
  "(SELECT COUNT (ID_CORREO_GRUPO)    "+                                
  "FROM CENSAP_SISMI_ADDRESS_MAIL    "+                                
  "WHERE ID_ELEMENTO = A.ID_SECUENCIAL_ELEMENTOS    "+                 
  ") AS NUM_GROUP_EMAILS    "+                                         
  "FROM    "+                                                             
  "(SELECT *    "+                                                      
  "FROM CENBDE_ELEMENTOS    "+                                         
  "WHERE COD_TIPO_ELEMENTO IN ( ? )    "+                              
  "START WITH ? = COD_FUNCIONAL    "+                                  
  "CONNECT BY PRIOR COD_FUNCIONAL=COD_FUNCIONAL_PADRE    "+            
  "ORDER BY COD_FUNCIONAL    "+                                        
  ") A ,    "+                                                          
  "CENBDE_INVENTARIO B    "+                                            
  "WHERE A.ID_SECUENCIAL_INVENTARIO=B.ID_SECUENCIAL_INVENTARIO ( + )  " +
  " AND A.COD_ESTADO_ACTIVO = ?";  
// Every occurrence of LAN_i18N becomes the upper-cased user language from init.
sQueryToken0 = this.replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);
if (this.ps0 != null) try { this.ps0.close(); } finally { this.ps0 = null; }
this.ps0 = this.conndbcensap.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
// Under JDBC, zero means no limit on the number of rows.
this.ps0.setMaxRows(0);
}

/**
 * Replaces every non-overlapping occurrence, scanning left to right. For example, replacing "X"
 * with "ES" in "a_X_b_X" gives "a_ES_b_ES". A null input or pattern throws NullPointerException.
 */
public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern)
{
    // Without this guard, indexOf of an empty pattern matches at startIdx every time, startIdx
    // never advances and the loop never ends.
    if (aOldPattern.equals (""))
    {
      return aInput;
    }
    //Variables auxiliares
    StringBuffer result = new StringBuffer();   //Será el resultado final
    // startIdx moves past each match in the input, so inserted text is never searched again. For
    // example, replacing "A" with "AA" in "A" gives "AA" and stops.
    int startIdx = 0;
    int idxOld = 0;
    //Recorremos la cadena de entrada localizando todas las apariciones del patrón antiguo
    while ((idxOld = aInput.indexOf (aOldPattern, startIdx)) >= 0)
    {
      //Copiamos parte del input
      result.append (aInput.substring (startIdx, idxOld));
      //Añadimos el patrón nuevo
      result.append (aNewPattern);
      //Actualizamos los índices para proxima pasada
      //El siguiente inicio será a continuación del patrón encontrado
      startIdx = idxOld + aOldPattern.length();
    }
    //Añadimos el resto de la cadena de entrada
    result.append (aInput.substring (startIdx));
    //Lo retornamos todo como query procesada
    return result.toString();
}

  /**
   * If no connection has been set from outside, this method obtains the necessary connection to the
   * database from the pool.
   * 
   * @return True if all connections were established satisfactorily, false otherwise. This must be considered a fatal error.
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    
    this.strError = new String();
    
    if (!this.bSetConnection) try {
      // An existing reference is reused, so repeated executes without closeStatements keep the
      // same pooled connection.
      if (this.conndbcensap == null) this.conndbcensap = this.refPool.getConnection("dbcensap", "CENSAP_GET_ELEMENT_CONTROL_SISMI_CON_TIPO_ELEM_METHOD");
    }
    catch (Exception excp) {this.strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;}
    
    return bOk;
  }

  /**
   * Returns to the pool the connection previously obtained by this method; connections set from outside are not
   * closed, their creator is responsible for releasing them.
   * 
   * @return True if all connections were released satisfactorily, false otherwise. The connection reference is
   * dropped regardless.
   */
  private boolean closeConnections()
  {
    boolean bOk = true;

    this.strError = new String();
    
    if (!this.bSetConnection) {
      try {
        if (this.conndbcensap != null) this.refPool.freeConnection("dbcensap", "CENSAP_GET_ELEMENT_CONTROL_SISMI_CON_TIPO_ELEM_METHOD", this.conndbcensap);
      }
      catch (Exception excp) {this.strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;}
      
      // The reference is dropped even when freeing fails.
      this.conndbcensap = null;
    }
    
    return bOk;
  }
    
/**
 * Binds the arguments, executes the query and stores its result block: a Vector holding the query name and the
 * JDBC ResultSet obtained from the database.
 * 
 * @return True if the query was executed satisfactorily; errors are thrown as GcqsQuerySystemException.
 */
private boolean executeQuerys() throws GcqsQuerySystemException
{
  try {
    /** Output blocks, one per executed query */
    Vector vResultSetAux = new Vector(1); 
    // The argument block must hold exactly three Strings, in placeholder order: element type,
    // starting functional code, active state. A non-String raises ClassCastException, reported as
    // code -2.
    Vector vResultSetQuery;

      //:: Query: CENSAP_GET_ELEMENT_CONTROL_SISMI_CON_TIPO_ELEM
      /** Reference to the block that travels from client to server */
      Vector vQueryArgument = (Vector)this.vArguments.get(0);
      
      // Check the input block structure
      if (vQueryArgument.size() != 3) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      
      // Parameter 1 fills IN ( ? ), so a single element type is bound, not a list.
      this.ps0.setString(1, (String)vQueryArgument.get(0));
      // Parameter 2 is the START WITH functional code, the root of the hierarchy walk.
      this.ps0.setString(2, (String)vQueryArgument.get(1));
      // The state is parsed as a decimal and truncated toward zero: "2" gives 2, "2.9" gives 2 and
      // "-1.5" gives -1. A non-numeric or null value fails and is reported as code -2.
      this.ps0.setLong(3, (new Double((String)vQueryArgument.get(2))).longValue());

      //----- Base for the Query: CENSAP_GET_ELEMENT_CONTROL_SISMI_CON_TIPO_ELEM
      vResultSetQuery = new Vector(2);
      // Block layout: index 0 is the query name and index 1 the ResultSet. getResultSet reads
      // index 1 of block 0, so this order must be kept.
      vResultSetQuery.add(0, "CENSAP_GET_ELEMENT_CONTROL_SISMI_CON_TIPO_ELEM");
      vResultSetQuery.add(1, this.ps0.executeQuery());  
      vResultSetAux.add(0, vResultSetQuery);

    // Replaced only after the query succeeded; on failure the previous result stays.
    this.vResultSet = vResultSetAux;
  }
  catch (SQLException sqlex) {throw new GcqsQuerySystemException(-1, sqlex.toString());}
  catch (GcqsQuerySystemException ex) {throw ex;}
  catch (Exception ex) {throw new GcqsQuerySystemException(-2, ex.toString());}

  return true;
}

}
