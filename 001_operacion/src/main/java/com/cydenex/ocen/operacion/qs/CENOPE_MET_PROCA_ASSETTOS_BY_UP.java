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
 * Objeto que representa el Metodo CENOPE_MET_PROCA_ASSETTOS_BY_UP
 */
 
public class CENOPE_MET_PROCA_ASSETTOS_BY_UP implements IExecutorMethod {
   /**
    * Each instance runs one fixed query. The fields keep the connection, statement and last
    * results between calls.
    */
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   private boolean bSetConnection = false;
   private String strError = null;   
   private Pool refPool = Pool.getInstance();  
   private Connection conndbcenope = null;
   private java.sql.PreparedStatement ps = null; 
   
   	/**
	* Método public, inicializa las variables de instancia
	* strMethod: Nombre del metodo para ejecutar
	* vArgumentValues: Vector de vectores que contiene las listas de los 
	* valores para cada consulta.
	*/
 
   public CENOPE_MET_PROCA_ASSETTOS_BY_UP() {
   }
	
   public void init(String strMethod, Vector vArgumentValues, long user_id, String user_name, long perfil_id, String lang, String country){
      this.strMethodName = strMethod;
      this.vArguments = vArgumentValues;
   }   

	/**
	* Método public, introduce una conexion a la instancia
	*/
   public void setConnection(Connection conn) {
   	// A null connection is ignored. A held pooled connection is returned first, and this one is
   	// then never opened or freed here.
   	if (conn != null){
   		closeConnections();	
			conndbcenope = conn;
   		bSetConnection = true;
   	}
   }
	
	/**
	* Método public, obtener el numero maximo de resultados
	*/
   public Vector getMaxNumberOfRecords(){ 
   	Vector vMaxNumberOfRecords = new Vector(1);
   	vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }
	
   /**
   * @param strQueryName - nombre de la consulta,
   * @return objeto ResultSet
   */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
   	// Any other name throws code 13. vResultSet is null until an execute succeeds.
   	if (strQueryName.equals("CENOPE_QRY_PROCA_ASSETTOS_BY_UP"))
      	return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
		else throw new NameNotFoundException(13L, strQueryName);
   }        
	
	/**
	* Método public, ejecutar las consultas
	*/

   public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
   }
	
	/**
	* Método public, ejecutar las consultas
	*/

   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
   	// Reuses the arguments from init after closing the earlier statement.
   	try {
   		closeStatements();
   		prepare(nBrowseMode);
			return executeQuerys();
   	} catch (GcqsQuerySystemException ex) {
   		throw ex;
   	} catch (SQLException ex) {
   		throw new GcqsQuerySystemException(-1L, ex.toString());
   	}
   }
	
	/**
	* Método public, ejecutar las consultas
	* strMethod: Nombre del metodo para ejecutar
	* vArgumentsParam: Vector de vectores que contiene las listas de los 
	* valores para cada consulta.
	*/

   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
   	return execute(strMethod ,vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }

	/**
	* Método public, ejecutar las consultas
	* strMethod: Nombre del metodo para ejecutar
	* vArgumentsParam: Vector de vectores que contiene las listas de los 
	* valores para cada consulta.
	*/

   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
   	try {
   		// A failure releasing the old statement or pooled connection stops the run before the new
   		// arguments are applied.
   		closeStatements();
			strMethodName = strMethod; vArguments = vArgumentsParam;
   		prepare(nBrowseMode);
			return executeQuerys();
   	} catch (GcqsQuerySystemException ex) {
   		throw ex;
   	} catch (SQLException ex) {
   		throw new GcqsQuerySystemException(-1L, ex.toString());
   	}
   }
	
	/**
	* Método public, obtener los resultados
	*/

   public Vector getResults(){
      return vResultSet;
   }

  	/**
	* Método public, cerrar la conexion
	*/

   public void closeStatements() throws SQLException{

		strError = new String(); boolean bError = false;
		
      try {
          if (ps != null)
              ps.close();
      } catch (SQLException sqlex){
          strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
          bError = true;
      }
      ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
   }

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
   	
		// Exactly one argument block, for the one query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
			
		if (!openConnections())
			throw new SQLException(strError);
		// There is no ORDER BY, so row order is left to the database. An unknown COD_UP gives an
		// empty result.
		ps = conndbcenope.prepareStatement("SELECT COD_UP , COD_ASSETO_RUP , POT_MAX_NETA , POT_MIN_NETA , BANDA_SECUNDARIA , GRADIENTE_UP , GRADIENTE_DOWN" +
 												" ,   \t TIEMPO_RESPUESTA , TIEMPO_ARRANQUE , TIEMPO_PARADA , TCA_UP , TCA_DOWN" +
 												"   FROM CENBDT_IT_UP_ASSETO" +
 												"   WHERE COD_UP = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
   }

   
   private boolean openConnections(){
   	boolean bOk = true; strError =  new String();
   	
   	if (!bSetConnection){
   		try{
   			if (conndbcenope == null)
				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PROCA_ASSETTOS_BY_UP");
      	 } catch (Exception excp) {
   			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
   			bOk = false;
   		}
 	}
   	
   	return bOk;
   }   

 	private boolean closeConnections(){
   	boolean bOk = true; strError =  new String();
   	
   	if (!bSetConnection){
   		try{
   			if (conndbcenope != null)
 					refPool.freeConnection("dbcenope", "CENOPE_MET_PROCA_ASSETTOS_BY_UP", conndbcenope);
      	 } catch (Exception excp) {
   			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
   			bOk = false;
   		}
   		// Cleared even when freeing fails, so the reference is not freed again.
   		conndbcenope = null;
 	}
   	
   	return bOk;
   }   

 	/**
	* Método private, ejecuta las consultas
	*/  

   private boolean executeQuerys() throws GcqsQuerySystemException {
   	try{
      	Vector vResultSetAux = new Vector(1);
   	
      	Vector vQueryArgument = (Vector) vArguments.get(0);
			
      	// Exactly one value: the COD_UP to match.
      	if (vQueryArgument.size() != 1)
      		throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
		  	// Bound as text as given. A cast error on a non-string value maps to code -2.
		  	ps.setString(1, (String) vQueryArgument.get(0)); 
			
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PROCA_ASSETTOS_BY_UP");
			// The ResultSet stays open on ps until closeStatements closes the statement.
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			// Replaced only on success; a failed run keeps the earlier results.
			vResultSet = vResultSetAux;
      	return true;
     } catch (SQLException sqlex){
          throw new GcqsQuerySystemException(-1L, sqlex.toString());
     } catch (GcqsQuerySystemException ex){
         throw ex;
     } catch (Exception ex){
         throw new GcqsQuerySystemException(-2L, ex.toString());
     }
   }
}
