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
 * Query System executor method that publishes the query <i>CENSAP_GET_DESCARGAS_PROGRAM_QUERY</i>, which reads
 * the scheduled downloads from the <i>dbcensap</i> connection.
 */
public class CENSAP_GET_DESCARGAS_PROGRAM_METHOD implements IExecutorMethod {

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

  //:: Query: CENSAP_GET_DESCARGAS_PROGRAM_QUERY
  /** Managing the PreparedStatement OJDBC object that executes the query in the database */
  private PreparedStatement ps0        = null;

  /** Reference to the object that manages the set of JDBC connections - Pool administrador */
  private Pool refPool = Pool.getInstance();
  //:: Connection: dbcensap
  /** JDBC Connection */
  private Connection conndbcensap        = null;

  /** Constructor */
  public CENSAP_GET_DESCARGAS_PROGRAM_METHOD() {}
  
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
    // Only stores the values; the connection and statement are obtained later, by execute. The
    // user, profile, language and country are not kept.
    this.strMethodName = strMethod;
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
   * There is one Integer per published query. This method publishes a single query, so the vector
   * always holds just 0.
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
    if (strQueryName.equals("CENSAP_GET_DESCARGAS_PROGRAM_QUERY")) return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    else throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try { 
      this.closeStatements();
      // Uses the arguments stored by init. A null argument vector raises NullPointerException,
      // which these catches do not wrap.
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
      // Runs first so the previous statement is closed, together with its ResultSet, and a pooled
      // connection is returned before prepare opens one again.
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
   * Under JDBC, closing the statement also closes the ResultSet it produced, so results from
   * getResultSet must be read before this call.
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
  // Reported as SQLException, which execute wraps with code -1.
  if (!this.openConnections()) throw new SQLException(this.strError);

  //:: Query: CENSAP_GET_DESCARGAS_PROGRAM_QUERY
  
  this.ps0 = this.conndbcensap.prepareStatement(
"SELECT   " + 
"  ID_DESCARGAS_PROGRAMADAS,    " +
  "NOMBRE_DESCARGA,    " +
  "ULTIMA_DESCARGA,    " +
  "PERIODICIDAD,    " +
  "HORA_DIA,    " +
  "DIA_SEMANA,    " +
  "DIA_MES,    " +
  "MES,    " +
  "TIPO_FECHA,    " +
  "FECHA_INI,    " +
  "FECHA_FIN,    " +
  "OFFSET_ANIO_DESDE,    " +
  "OFFSET_MES_DESDE,    " +
  "OFFSET_DIA_DESDE,    " +
  "OFFSET_HORA_DESDE,    " +
  "OFFSET_MIN_DESDE,    " +
  "TIPO_TRUNC_DESDE,    " +
  "OFFSET_ANIO_HASTA,    " +
  "OFFSET_MES_HASTA,    " +
  "OFFSET_DIA_HASTA,    " +
  "OFFSET_HORA_HASTA,    " +
  "OFFSET_MIN_HASTA,    " +
  "TIPO_TRUNC_HASTA,    " +
  "TIPO_ACCESO,    " +
  "CORREO,    " +
  "ID_SERVIDOR,    " +
  "SERVIDOR_EXT,    " +
  "NOMBRE_MAQUINA,    " +
  "CONCAT_FECHA,    " +
  "RUTA_ACCESO,    " +
  "PUERTO,    " +
  "USUARIO,    " +
  "PASSWORD,    " +
  "ENVIAR_FICH,    " +
  "EMAIL_NOTIF,    " +
  "ACTIVO,    " +
  "ELEMENTO_DESC,    " +
  "ELEMENTO_ID,    " +
  "DEPENDIENTES,    " +
  "GRUPO_MEDIDA,    " +
  "OPTIMIST_LOCK " +
" FROM CENSAP_DESCARGAS_PROGRAMADAS", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
   
  // Under JDBC, zero means no limit on the number of rows.
  this.ps0.setMaxRows(0);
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
      if (this.conndbcensap == null) this.conndbcensap = this.refPool.getConnection("dbcensap", "CENSAP_GET_DESCARGAS_PROGRAM_METHOD");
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
        if (this.conndbcensap != null) this.refPool.freeConnection("dbcensap", "CENSAP_GET_DESCARGAS_PROGRAM_METHOD", this.conndbcensap);
      }
      catch (Exception excp) {this.strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;}
      
      // The reference is dropped even when freeing fails, so a later openConnections asks the pool
      // again.
      this.conndbcensap = null;
    }
    
    return bOk;
  }
    
/**
 * Executes the query and stores its result block: a Vector holding the query name and the JDBC ResultSet obtained
 * from the database.
 * 
 * @return True if the query was executed satisfactorily; errors are thrown as GcqsQuerySystemException.
 */
private boolean executeQuerys() throws GcqsQuerySystemException
{
  try {
    /** Output blocks, one per executed query */
    Vector vResultSetAux = new Vector(1); 
    // The argument block read next must be an empty Vector. Any element gives code 1; a non-Vector
    // raises ClassCastException, reported as code -2.
    Vector vResultSetQuery;

      //:: Query: CENSAP_GET_DESCARGAS_PROGRAM_QUERY
      /** Reference to the block that travels from client to server. It must be an empty vector */
      Vector vQueryArgument = (Vector)this.vArguments.get(0);
      
      // Check the input block structure
      if (vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1, "Invalid number of arguments");

      //----- Base for the Query: CENSAP_GET_DESCARGAS_PROGRAM_QUERY
      vResultSetQuery = new Vector(2);
      // Block layout: index 0 is the query name and index 1 the ResultSet. getResultSet reads
      // index 1 of block 0, so this order must be kept.
      vResultSetQuery.add(0, "CENSAP_GET_DESCARGAS_PROGRAM_QUERY");
      vResultSetQuery.add(1, this.ps0.executeQuery());  
      vResultSetAux.add(0, vResultSetQuery);

    // Replaced only after the query succeeded; on failure the previous result stays.
    this.vResultSet = vResultSetAux;
  }
  catch (SQLException sqlex) {throw new GcqsQuerySystemException(-1, sqlex.toString());}
  catch (GcqsQuerySystemException ex) {throw ex;}
  catch (Exception ex) {throw new GcqsQuerySystemException(-2, ex.toString());}

  // Always true, because failures are thrown instead.
  return true;
}

}
