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
 * Objeto que representa el Metodo CENOPE_MET_PROCA_ASSETTOS_BY_ELEM
 */
 
public class CENOPE_MET_PROCA_ASSETTOS_BY_ELEM implements IExecutorMethod {
   /**
    * Each instance runs one fixed query. The fields carry the connection, statement and last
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
 
   public CENOPE_MET_PROCA_ASSETTOS_BY_ELEM() {
   }
	
   public void init(String strMethod, Vector vArgumentValues, long user_id, String user_name, long perfil_id, String lang, String country){
      this.strMethodName = strMethod;
      this.vArguments = vArgumentValues;
   }   

	/**
	* Método public, introduce una conexion a la instancia
	*/
   public void setConnection(Connection conn) {
   	// A null connection is ignored. A held pooled connection is returned first, and afterwards
   	// this connection is never freed here.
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
   	if (strQueryName.equals("CENOPE_QRY_PROCA_ASSETTOS_BY_ELEM"))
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
   	// Reuses the arguments from init; the earlier statement is closed first.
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
   		// If releasing the old statement or pooled connection fails, the new arguments are not
   		// applied.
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
   	
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
			
		if (!openConnections())
			throw new SQLException(strError);
		// An element in no disposition gives an empty result, not an error. Rows come in
		// DISP_PRIORITY order.
		ps = conndbcenope.prepareStatement("SELECT DISP.ID_SEC_DISPOSITION , DISP.DISP_NAME" +
  																	"   FROM CENOPE_DISPOSITION DISP , CENOPE_DISPOSITION_ELEM DISP_ELEM" +
  																	"   WHERE DISP.ID_SEC_DISPOSITION = DISP_ELEM.ID_SEC_DISPOSITION" +
  																	"   AND DISP_ELEM.ID_SECUENCIAL_ELEMENTOS = ?" + 
    																"   ORDER BY DISP.DISP_PRIORITY", nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
   }

   
   private boolean openConnections(){
   	boolean bOk = true; strError =  new String();
   	
   	if (!bSetConnection){
   		try{
   			if (conndbcenope == null)
				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PROCA_ASSETTOS_BY_ELEM");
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
 					refPool.freeConnection("dbcenope", "CENOPE_MET_PROCA_ASSETTOS_BY_ELEM", conndbcenope);
      	 } catch (Exception excp) {
   			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
   			bOk = false;
   		}
   		// Dropped even when freeing fails, so it is not freed twice.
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
			
      	if (vQueryArgument.size() != 1)
      		throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
		  	// The text is parsed as a double and truncated. For example, "12.7" binds 12 and "1e3"
		  	// binds 1000. Values past the long range clamp, so "9.3e18" binds 9223372036854775807.
		  	// Non-numeric or null text surfaces as code -2.
		  	ps.setLong(1, new Double((String) vQueryArgument.get(0)).longValue()); 
			
			// getResultSet reads index 1 of this pair.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PROCA_ASSETTOS_BY_ELEM");
			// The ResultSet stays tied to ps and closes when closeStatements closes ps.
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			// Only a successful run replaces earlier results.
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
