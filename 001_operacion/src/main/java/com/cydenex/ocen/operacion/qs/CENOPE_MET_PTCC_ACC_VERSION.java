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
 * Runs the single query CENOPE_QRY_PTCC_ACC_VERSION against the "dbcenope" pool, or against a
 * connection supplied by the caller.
 */
public class CENOPE_MET_PTCC_ACC_VERSION implements IExecutorMethod { 

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;

  // Declaraciones sentencias preparadas
  private PreparedStatement statement = null;

  private Pool refPool = null;
  // Declaracion de conexiones
  private Connection conndbcenope;




  

  ///////////////////
  // Constructores //
  ///////////////////


  // Constructor:: Define objeto Pool para la gestion de las conexiones
  public CENOPE_MET_PTCC_ACC_VERSION() {

    refPool = Pool.getInstance();

  // Creacion de objetos de conexion para cada canal
    conndbcenope = null;
  }


  ///////////////////////
  // Metodos Generales //
  ///////////////////////


  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
  	
    strMethodName = strMethod;
    vArguments = vArgumentValues;         
  }






  // Permite asignar la conexion al objeto que ejecutar· la/las consulta/s
  public void setConnection(Connection conn) {

    // A null connection is ignored. Otherwise any pooled connection is returned first, while
    // bSetConnection is still false. From then on the caller owns the connection and this object
    // never frees it.
    if(conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }


  // Devuelve el numero maximo de registros que puede devolver cada ResultSet
  public Vector getMaxNumberOfRecords() {
    
    Vector vMaxNumberOfRecords = null;

    vMaxNumberOfRecords = new Vector(1);
    // One entry per result set. A value of 0 matches setMaxRows(0) in prepare, which means no row
    // limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    
    return vMaxNumberOfRecords;
  }


  // Devuelve un ResultSet
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

    // Only valid after a successful execute. Entry 0 holds the pair {query name, ResultSet}.
    if(strQueryName.equals("CENOPE_QRY_PTCC_ACC_VERSION"))
       return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else throw new NameNotFoundException(13, strQueryName);
  }



  ////////////////////////////////////////////////////////////////
  // Metodo:: execute                                           //
  // Este metodo ejecuta los querys con modo de lectura defecto //
  ////////////////////////////////////////////////////////////////

  public boolean execute() throws GcqsQuerySystemException {
    
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }



  /////////////////////////////////////////////////////////////////////////////////////////////////////////
  // Metodo:: execute                                                                                    //
  // Este metodo ejecuta los querys con el metodo ya definido en el objeto CENOPE_MET_PTCC_ACC_VERSION //
  /////////////////////////////////////////////////////////////////////////////////////////////////////////

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    
    try {
	
      // Preparacion de todos los querys contenidos en el metodo
      prepare(nBrowseMode);

      // Ejecucion de los querys
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }



  ////////////////////////////////////////////////////////////////
  // Metodo:: execute                                           //
  // Este metodo ejecuta los querys con modo de lectura defecto //
  ////////////////////////////////////////////////////////////////

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }



  //////////////////////////////////////////////////////////////////////////////////////////////
  // Metodo:: execute                                                                         //
  // Este metodo ejecuta los querys con el metodo y numero de argumentos indicados por parama //
  //////////////////////////////////////////////////////////////////////////////////////////////

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    
    try {
	
      // cierre de todos los objetos Statement y liberacion de las conexiones
      closeStatements();

      // Se redefine los atributos minimos necesarios, para poder ejecutar los querys
      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      // Preparacion de todos los querys contenidos en el metodo
      prepare(nBrowseMode);
	
      // Ejecucion de los querys
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }





  /////////////////////////////////////////////////////////
  // Metodo:: getResults                                 //
  // Este metodo devuelve todos los resultSets generados //
  /////////////////////////////////////////////////////////

  public Vector getResults() {

    return vResultSet;
  }





  ////////////////////////////////////////////////////////////////////////////
  // Metodo:: closeStatements                                               //
  // Cierre de los objetos Statement y liberacion de las conexiones usadas  //
  ////////////////////////////////////////////////////////////////////////////

  public void closeStatements() throws SQLException {
    
    strError = new String();
    boolean bError = false;
    
    try {
      
      // Cierre del objeto statement
      if(statement != null) statement.close();
      
    } 
    catch(SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    
    // The statement is dropped even if close failed, so it is never closed twice.
    statement = null;

    // Se cierran todas las conexiones adquiridas 
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk)
       throw new SQLException(strError);
  }




  //////////////////////////////////////////
  // Metodo:: prepare                     //
  // Creacion de los objetos Statement    //
  //////////////////////////////////////////

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    
    // Exactly one argument block is expected, one per query in this method.
    if(vArguments.size() != 1)
       throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
  
    // Apertura de las conexiones que se van a usar en el querysSet
    if(!openConnections())
       throw new SQLException(strError);

    // Creacion del Statement
    if(statement != null) statement.close();
    statement = null;
    statement = conndbcenope.prepareStatement("SELECT A.*, " +
"  decode ( a.id_secuencial_elementos,null," +
" a.nom_funcional, " +
"(select e.nom_funcional from cenbde_v_elementos e where e.id_secuencial_elementos = a.id_secuencial_elementos)) as nom_funcional_eval," +
"   decode(a.id_secuencial_elementos,null ," +
"a.kks, " +
"(select e.item_f from cenbde_v_elementos e where e.id_secuencial_elementos = a.id_secuencial_elementos)) as kks_eval" +
"   FROM CENOPE_PTCC_ACC_AISLAMIENTO A    " +
"WHERE A.ID_VERSION_LAA =?   " +
"ORDER BY A.ORDEN_EJEC",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    statement.setMaxRows(0);
  }

  // Apertura del pool de conexiones
  private boolean openConnections() {

    boolean bOk = true;
    strError = new String();

    // With a caller-supplied connection, nothing is taken from the pool. An existing pooled
    // connection is reused.
    if(!bSetConnection) {

      try {
        if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_ACC_VERSION");
        
      } 
      catch(Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

		return bOk;
  }


  // Liberacion de la conexion al pool
  private boolean closeConnections() {

    boolean bOk = true;
    strError = new String();
    
    if(!bSetConnection) {

      try {
        if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_ACC_VERSION", conndbcenope);
      }
      catch(Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      
      // Cleared even when freeConnection fails, so the same connection is not returned to the pool
      // again.
      conndbcenope = null;
    }
    
    return bOk;
  }




  //////////////////////////////////////////
  // Metodo:: executeQuerys               //
  // ejecucion de los querys              //
  //////////////////////////////////////////

  private boolean executeQuerys() throws GcqsQuerySystemException {
    Vector vResultSetAux = null; 
    Vector vQueryArgument;
    Vector vResultSetQuery;
    
    try {
      
      // Se crea un vector para almacenar todos los resultSets 
      vResultSetAux = new Vector(1);
      
      // Se obtienen los argumentos del query
      vQueryArgument = (Vector)vArguments.get(0);
      
      // The block must hold exactly one value, the ID_VERSION_LAA bound to the single placeholder.
      if(vQueryArgument.size() != 1)
         throw new GcqsQuerySystemException(1, "Invalid number of arguments"); 

      // Asignacion de los argumentos a los objetos Statement
      statement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
          
      // Creacion de un vector para cada ResultSet generado 
      vResultSetQuery = new Vector(2); 
            
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_ACC_VERSION");
      vResultSetQuery.add(1, statement.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Se insertan todos los resulSets generados en el vector resultSets
      vResultSet = vResultSetAux;
    }
    catch(SQLException sqlex) {
      // Error codes used here: -1 for SQL errors, -2 for any other failure, and 1 for a wrong
      // argument count.
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(Exception ex) {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
    
    return true;
  }
}
