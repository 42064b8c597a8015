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
 *  Devuelve las opciones elegidas en para los chks del PTCC. 
 */
public class CENOPE_MET_PTCC_GET_CHKS_ON_OFF implements IExecutorMethod {

  /**
   * Errores producidos por la aplicacion
   */
  private String strError = null;
  /**
   * Nombre del metodo a ejecutar
   */
  private String strMethodName = null;
  /**
   * Argumentos del metodo
   */
  private Vector  vArguments = null;
  /**
   * Resultset del metodo
   */
  private Vector  vResultSet = null;
  /**
   * Indica si hay conexion asociada
   */
  private boolean bSetConnection = false;
  /**
   * Idioma del usuario
   */ 
  private String strLanguageUser = null;
  /**
   * Sentencia preparada de la query del metodo
   */
  private PreparedStatement ps = null;
  
  /**
   * Pool de conexiones
   */
  private Pool refPool = Pool.getInstance();
  
  /**
   * Atributo que indica la conexion dbcenope para lanzar querys
   */
  private Connection conndbcenope = null;

  /**
   * Constructor del controlador.
   */
  public CENOPE_MET_PTCC_GET_CHKS_ON_OFF() {
    super();
  }

  /**
   * Inicializa el metodo.
   *
   * @param strMethod Nombre del metodo.
   * @param vArgumentValues Argumentos de la condicion.
   * @param lUserId Identificador del usuario
   * @param strUserName Nombre del usuario que lanza el metodo
   * @param lProfileId Identificador del perfil
   * @param strLanguage Idioma del usuario
   * @param strCountry Pais del usuario
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
      strMethodName = strMethod;
      // A null language throws here. The uppercased value is what replaceLanguage would write into
      // the SQL.
      strLanguageUser = strLanguage.toUpperCase();
      vArguments = vArgumentValues;
  }

  /**
   * Metodo para setear la Connection.
   * @param conn Connection.
   */
  public void setConnection(Connection conn) {   
      if (conn != null) {
          // A pooled connection held from earlier is released before the caller's connection
          // replaces it. From then on the caller owns and closes it, and the pool is never used.
          closeConnections();
          conndbcenope = conn;
          bSetConnection = true;
      }
  }

  /**
   * Retorna un vector con el numero maximo de registros por query.
   * @return Maximo numero de registros.
   */
  public Vector getMaxNumberOfRecords(){
    Vector vMaxNumberOfRecords = new Vector(1);
    // 0 means no limit, the same value passed to setMaxRows.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Retorna el conjunto de Resultados como ResultSet.
   * @param strQueryName Nombre de la query.
   * @return ResultSet correspondiente a la query.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // Valid only after a successful execute. The ResultSet is element 1 of the first block.
    if((strQueryName).equals("CENOPE_QRY_PTCC_GET_CHKS_ON_OFF")){
      return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
    }
    throw new NameNotFoundException(13, strQueryName);
  }

  /**
   * Ejecuta el metodo dado en los constructores.
   *
   * @return True si fue exitoso el methodo y false en otro caso.
   */
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /**
   * Ejecuta el metodo dado en los constructores con el modo del cursor que se
   * especifique.
   *
   * @param nBrowseMode Tipo de cursor del ResultSet.
   * @return True si fue exitoso el methodo y false en otro caso.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
        throw ex;
    } catch (SQLException ex) {
        throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  /**
   * Ejecuta un metodo dado como parametros sus argumentos.
   * @param strMethod Nombre del metodo.
   * @param vArgumentsParam Argumentos del metodo.
   * @return True si fue exitoso el metodo y false en otro caso.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Ejecuta un metodo dado como parametros sus argumentos especificando el modo.
   * del cursor.
   * @param strMethod Nombre del metodo.
   * @param vArgumentsParam Argumentos del metodo.
   * @return True si fue exitoso el metodo y false en otro caso.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
        throw ex;
    } catch (SQLException ex) {
        throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  /**
   * Retorna el vector con los resultados.
   */
  public Vector getResults(){
    return vResultSet;
  }

  /**
   * Cierra todos los statements de una sql especificadas en el metodo.
   */
  public void closeStatements() throws SQLException {
    strError= new String();
    boolean bError= false;
    try {
      if(ps != null){
        ps.close();
      }
    } catch(SQLException sqlex) {
      strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps = null;
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk) {
      throw new SQLException(strError);
    }
  }

  /**
   * Prepara las sqls especificadas en el metodo.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

    // Exactly one argument block is required; otherwise error code 6.
    if(vArguments.size() != 1){
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }
    //Abrir conexiones
    if(!openConnections()) {
      throw new SQLException(strError);
    }

    // marcado is 'Si' when the permit has at least one relation row for the risk, else 'No'.
    // Exactly one of VALOR_NO, VALOR_SI and VALOR_NA holds 'X' for ESTADO_REL_RIESGO 0, 1 or -1,
    // and none holds it for any other value. The CONNECT BY walks from the given element to rows
    // whose COD_FUNCIONAL equals the prior row's COD_FUNCIONAL_PADRE, that is, up through its
    // ancestors. Items with ID_SEC_ELEM = 0 match for any element.
    String sQuery = "SELECT " +
		  "tipo, " +
    "descripcion, " + 
    "   (DECODE ((SELECT COUNT (*) " +  
    "FROM cenope_ptcc_rel_riesgos " +
    "WHERE id_perm_trabajo = ? AND id_riesgo = a.chks_riesgos), 0, 'No', 'Si'))" +
    " marcado ,   " + 
    " DECODE(ESTADO_REL_RIESGO, 0, 'X', ' ') AS VALOR_NO,   " +
    " DECODE(ESTADO_REL_RIESGO, 1, 'X', ' ') AS VALOR_SI,   " + 
    " DECODE(ESTADO_REL_RIESGO, -1, 'X', ' ') AS VALOR_NA   " +
    " FROM cenope_ptcc_chks_riesgos a,    " + 
    "cenope_ptcc_rel_riesgos b   " +
    " WHERE a.tipo = ?  " +
    " AND (A.ID_SEC_ELEM IN    " + 
    "(SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS = ?   " +
    " CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) OR A.ID_SEC_ELEM = 0)   " +
    " AND b.ID_PERM_TRABAJO = ?   " +
    " AND B.ID_RIESGO = A.CHKS_RIESGOS  " +
    " ORDER BY descripcion ASC" ;
    // This query text has no LAN_i18N marker, so the call returns it unchanged.
    sQuery = CENOPE_MET_PTCC_GET_CHKS_ON_OFF.replaceLanguage(sQuery, "LAN_i18N",strLanguageUser);
    if(ps != null){
      ps.close();
      ps = null;
    }
	  ps=  conndbcenope.prepareStatement(
      sQuery  
      ,
      nBrowseMode,ResultSet.CONCUR_READ_ONLY
    );
    ps.setMaxRows(0);
 }


  /** 
   * This method replaces the old pattern by the new pattern 
   * in the aInput string.
   */
  public  static String replaceLanguage(
    String aInput,
    String aOldPattern,
    String aNewPattern)
  {
    // An empty pattern would match at every index without moving startIdx forward, so the input is
    // returned at once instead of looping forever.
    if ( aOldPattern.equals("") )
    {
      return aInput;
    }

    final StringBuffer result = new StringBuffer();
    // startIdx and idxOld delimit various chunks of aInput; these
    // chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    
    // Matches are found left to right in aInput and never overlap, and inserted text is never
    // rescanned. Example: ("x LAN_i18N y LAN_i18N", "LAN_i18N", "ES") gives "x ES y ES".
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
    {
      // grab a part of aInput which does not include aOldPattern
      result.append( aInput.substring(startIdx, idxOld) );
      // add aNewPattern to take place of aOldPattern
      result.append( aNewPattern );
  
      // reset the startIdx to just after the current match, to see
      // if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    // the final chunk will go to the end of aInput
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }


  /**
   * Funcion que abre las conexiones de las bases de datos especificadas en el metodo.
   */
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection){
      try{
        // The pool is asked only when no connection is held, so later executes reuse it.
        if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_CHKS_ON_OFF");
      } catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;  
  }

  /**
   * Funcion que libera las conexiones de las bases de datos especificadas en el metodo.
   */
  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection){
      try{
        if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_CHKS_ON_OFF", conndbcenope);
      } catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
 
      }
      // Cleared even when freeing fails, so the next open fetches a new one.
      conndbcenope = null;
    }
    return bOk;  
  }

  /**
   * Ejecuta las sqls especificadas en el metodo.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException{
    try{
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument;

      vQueryArgument = (Vector)vArguments.get(0);
      // The block must be [tipo, element id, permit id], each a numeric String. Any other size is
      // code 1.
      if(vQueryArgument.size() != 3){
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");
      }
      
      // Placeholders 1 and 4 both take the permit id (index 2), 2 takes tipo (index 0), and 3
      // takes the starting element (index 1). Each is parsed as a double and truncated, so "7.5"
      // binds 7.
      ps.setLong(1, new Double((String)vQueryArgument.get(2)).longValue() );
      ps.setLong(2, new Double((String)vQueryArgument.get(0)).longValue() );
      ps.setLong(3, new Double((String)vQueryArgument.get(1)).longValue() );
      ps.setLong(4, new Double((String)vQueryArgument.get(2)).longValue() );
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_CHKS_ON_OFF");
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // Stored only on success. After a failure the earlier result is still returned.
      vResultSet = vResultSetAux;
      return true;
    } catch (SQLException sqlex) {
        throw new GcqsQuerySystemException(-1, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
        throw ex;	
    } catch (Exception ex) {
        throw new GcqsQuerySystemException(-2, ex.toString());
    }

  }
}
