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
 *  Devuelve los codigos de informe relacionados con el tipo de PTCC 
 */
public class CENOPE_MET_PTCC_GET_COD_INFORMES_PLANTILLA implements IExecutorMethod {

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
  public CENOPE_MET_PTCC_GET_COD_INFORMES_PLANTILLA() {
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
      // A null language throws here. The uppercased value is written into the query text in
      // prepare.
      strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
      vArguments = vArgumentValues;
  }

  /**
   * Metodo para setear la Connection.
   * @param conn Connection.
   */
  public void setConnection(Connection conn) {   
      if (conn != null) {
          // Gives any pooled connection back before adopting the caller's one. After this the
          // caller is responsible for closing it.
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
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Retorna el conjunto de Resultados como ResultSet.
   * @param strQueryName Nombre de la query.
   * @return ResultSet correspondiente a la query.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // Valid only after a successful execute, since vResultSet is null before then. The layout is
    // [[query name, ResultSet]].
    if((strQueryName).equals("CENOPE_QRY_PTCC_GET_COD_INFORMES_PLANTILLA")){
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
    // Cleared even if close failed, so the statement is never closed a second time.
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

    // Exactly one argument block, one per query; otherwise code 6.
    if(vArguments.size() != 1){
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }
    //Abrir conexiones
    if(!openConnections()) {
      throw new SQLException(strError);
    }

    // Returns the row for one type, with its description passed through CENBDT_TRASLATE_TEXT and
    // its four report codes.
    String sQuery = "select ID_PTCC_TIPO,  " + 
  " CENBDT_TRASLATE_TEXT (DES_TIPO,'LAN_i18N') AS DES_TIPO,  " + 
  " cod_informe_plantilla, cod_inform_laa, cod_inform_volante, COD_INFORM_TARJETA  " + 
  " from cenope_ptcc_tipos  " +
  " WHERE ID_PTCC_TIPO = ?";
  // The language goes inside the quoted literal. For example, language "es" gives
  // CENBDT_TRASLATE_TEXT (DES_TIPO,'ES'). It is not a bind parameter, so the statement text
  // changes with the language.
  sQuery = CENOPE_MET_PTCC_GET_COD_INFORMES_PLANTILLA.replaceLanguage(sQuery, "LAN_i18N",strLanguageUser);
  if(ps != null){
    PreparedStatement psOld = ps;
    ps = null;
    psOld.close();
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
    // An empty pattern matches at every index without advancing, so the input is returned
    // unchanged rather than looping forever.
    if ( aOldPattern.equals("") )
    {
      return aInput;
    }

    final StringBuffer result = new StringBuffer();
    // startIdx and idxOld delimit various chunks of aInput; these
    // chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    
    // Scans only aInput, left to right with no overlap, so replacement text is never searched
    // again. Example: ("a LAN_i18N b", "LAN_i18N", "EN") gives "a EN b".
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
        // A connection is taken from the pool only when none is held, so repeated executes share
        // it.
        if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_COD_INFORMES_PLANTILLA");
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
        if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_COD_INFORMES_PLANTILLA", conndbcenope);
      } catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
 
      }
      // Cleared even when freeing fails, so the next open gets a new connection.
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
      if(vQueryArgument.size() != 1){
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");
      }
      // ID_PTCC_TIPO is parsed as a double and truncated, so "3" and "3.0" both bind 3. Text that
      // is not a number ends as code -2, and a block size other than 1 is code 1.
      ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue() );
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_COD_INFORMES_PLANTILLA");
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // Stored only once the query has run. A failed execute leaves the previous result in place.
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
