/*
 * Lists the elements of the group type configured in CENBDT_GLOBAL_CTE that lie in the hierarchy
 * below a given node. Each row also carries the id of the group's ancestor of the configured
 * station type, a characteristic value returned as ID_UP, and a measurement code. Type codes,
 * parameters and the depth limit are all read from CENBDT_GLOBAL_CTE inside the SQL, so only the
 * node id is bound. execute releases the previous statement and pooled connection through
 * closeStatements. prepare then checks the argument blocks, gets a connection, substitutes the
 * user language through the static replaceLanguage helper and prepares the SQL, and executeQuerys
 * binds the id and keeps the open ResultSet.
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

public class CENOPE_MET_GET_STATION_GROUP_UP_BY_NODO implements IExecutorMethod {
  /**
   * Scratch error text; openConnections, closeConnections and closeStatements each start it
   * afresh.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  /**
   * Upper-cased language from init; prepare puts it in place of each LAN_i18N token.
   */
  private String strLanguageUser = null;  // Idioma del usuario

  private PreparedStatement ps = null;
  private Pool refPool;

  /* declaracion de Connections */
  private Connection conndbcenope;	

  public CENOPE_MET_GET_STATION_GROUP_UP_BY_NODO () {
    refPool = Pool.getInstance();  
    conndbcenope = null;

  }

  /**
   * strLanguage must not be null, because toUpperCase is called on it at once.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  /**
   * Frees any pooled connection still held, then adopts the caller's and stops using the pool. A
   * null argument is ignored.
   */
  public void setConnection(Connection conn){
    if(conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * One entry of 0 for the single query, matching setMaxRows(0) in prepare, which JDBC reads as no
   * limit.
   */
  public Vector getMaxNumberOfRecords(){
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add( 0, new Integer(0));
    return vMaxNumberOfRecords;
  }    

  /**
   * Only CENOPE_QRY_GET_STATION_GROUP_UP_BY_NODO is accepted; other names get code 13. The call
   * requires a prior successful execute.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if( strQueryName.equals("CENOPE_QRY_GET_STATION_GROUP_UP_BY_NODO") ) {
      return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
    } else {
      throw new NameNotFoundException(13L,strQueryName);
    }
  } 

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Reuses the init arguments. Closing the old statement closes the ResultSet from the previous
   * run.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {      
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }    
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }    

  /**
   * The new method name and arguments are stored only after the old statement has been released.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      //Se deben liberar en este caso los recursos asociados al anterior llamada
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
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public Vector getResults(){
    return vResultSet;
  }

  /**
   * Closes the statement and then frees the pooled connection, gathering both messages. If either
   * failed, a single SQLException is thrown with the statement's message first.
   */
  public void closeStatements() throws SQLException{
    strError = new String();
    boolean bError = false;
    try {
      if (ps != null) ps.close();
    } catch(SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() 
                  + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;          
    }
    ps = null;
    String strStmtError = strError;
    // closeConnections resets strError, so the statement's part was copied just before this call.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( !bError ) {
      bError = !bConnOk;
    }
    if(bError) {
      throw new SQLException(strError);
    }  
  }

/*---------------------- Metodos Privados ---------------------*/

/*-----Preparar las querys-----*/
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
  
    //Comprobar el numero de bloques de argumentos y de querys indicadas
    if( vArguments.size() != 1 ) {
      // Exactly one block is needed, one per query; the error code is 6.
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    }

    //Obtener las conexiones
    if( !openConnections() ) { 
      // strError holds the pool's message from openConnections.
      throw new SQLException(strError);	 
    }
      
    /*----- CENOPE_QRY_GET_STATION_GROUP_UP_BY_NODO ----*/ 
    String sQuery = "SELECT ELEM.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO," +
              "    (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')" +
              "    START WITH ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL," +
              "    (SELECT TIPO.VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO TIPO" +
              "    WHERE TIPO.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO" +
              "    AND TIPO.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_UP')) AS ID_UP," +
              "    (SELECT MED.COD_MEDIDA FROM CENBDM_MEDIDAS MED, CENBDM_UBICACION UBI" +
              "    WHERE MED.COD_PARAM = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_param_Potenza_Lorda')" +
              "    AND MED.COD_PERIODO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDI_periodicidadCuartoHorariaBDM')" +
              "   AND ((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DESV_act_filter_cons_pi_by_tipo_medida') = 'FALSE'" +
              "    OR ((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DESV_act_filter_cons_pi_by_tipo_medida') = 'TRUE'" +
              "    AND MED.COD_TIPO_MEDIDA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDI_tipo_medida_producibilidad')))" +
              "    AND MED.ID_UBICACION = UBI.ID_UBICACION" +
              "    AND UBI.COD_UBICACION = ELEM.ID_SECUENCIAL_ELEMENTOS) AS COD_MEDIDA" +
              "   FROM CENBDE_ELEMENTOS ELEM" +
              "   WHERE ELEM.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net')" +
              "    AND NUM_NIVEL <= (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO')" +
              "   START WITH ELEM.ID_SECUENCIAL_ELEMENTOS = ?" +
              "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE";
    
    
    // The query walks down from the bound node (PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) to find
    // groups, while ID_CENTRAL walks up from each group (PRIOR COD_FUNCIONAL_PADRE =
    // COD_FUNCIONAL). COD_MEDIDA is filtered by measurement type only when the upper-cased
    // OPE_DESV_act_filter_cons_pi_by_tipo_medida value is TRUE. With FALSE any type matches, and
    // with any other value the condition fails and COD_MEDIDA comes back null.
    sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser); 
    
    // nBrowseMode becomes the JDBC result set type; concurrency is always read-only.
    ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps.setMaxRows(0);      
  }

/* Mapeo del pattern oldPattern por el pattern newPattern en el String aInput */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    // An empty pattern would match at startIdx on every pass without advancing it, so the input is
    // returned unchanged instead.
    if (aOldPattern.equals("")) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    // startIdx y idxOld delimitan varias cadenas separadas por oldPattern sucesivamente
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      // Entre startIdx y idxOld no hay mas que oldPattern, despues viene otra (o no), y ha sido encontrada
      result.append(aInput.substring(startIdx, idxOld)); // Anyadir esa parte de la cadena
      result.append(aNewPattern); // Anyadir newPattern en lugar de oldPattern

      startIdx = idxOld + aOldPattern.length(); // Mover idxOld mas alla de esta ocurrencia de oldPattern
    }
    // Adds the text after the last match, or the whole input when nothing matched.
    result.append(aInput.substring(startIdx));
    return result.toString();
  }


/*----- Obtencion de connections -----*/
  private boolean openConnections() {

    // Takes a pooled connection only if none is held and the caller supplied none. Failures are
    // recorded in strError and signalled by returning false.
    boolean bOk = true;
    strError = new String();
    
    if(!bSetConnection) {
    /* dbcenope */
      try {
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_STATION_GROUP_UP_BY_NODO");
        }
      } catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }  
    
    return bOk;
  }
  
  /**
   * Returns the pooled connection and clears the field even when freeConnection throws, so a
   * failed release is not repeated.
   */
  private boolean closeConnections() {  
    boolean bOk = true;
    strError = new String();
  
    if(!bSetConnection) {  
      /* dbcenope */
      try {
        if (conndbcenope != null) { 
				refPool.freeConnection("dbcenope", "CENOPE_MET_GET_STATION_GROUP_UP_BY_NODO", conndbcenope);
        }
      } catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }


/*-----Ejecutar las querys-----*/
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1),
             vQueryArgument; 
               
      Vector vResultSetQuery;
      
      /*----- CENOPE_QRY_GET_STATION_GROUP_UP_BY_NODO ----*/ 
      vQueryArgument = (Vector)vArguments.get(0);
      // Exactly one value is expected, the id of the node to start from; otherwise the error code
      // is 1.
      if( vQueryArgument.size() != 1 ) {
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      } 
      // Parsed as a double and truncated to long, so "305.0" binds 305. Non-numeric text ends in
      // the generic catch with code -2.
      ps.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add( 0, "CENOPE_QRY_GET_STATION_GROUP_UP_BY_NODO");
      // The ResultSet is handed out still open and is closed by the next execute or
      // closeStatements.
      vResultSetQuery.add( 1, ps.executeQuery());
      vResultSetAux.add( 0, vResultSetQuery);

      // Replaced only after the query has run.
      vResultSet = vResultSetAux;
      return true;
    } 
    catch(SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(Exception ex) {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }  

}
