/*
 * Runs one hierarchical query that walks the CENBDE_ELEMENTOS tree down from a given starting
 * element and keeps only elements whose type matches values read from CENBDT_GLOBAL_CTE. The
 * result set is exposed under one query name. Each execute closes the previous statement and
 * pooled connection, then opens a connection, prepares the statement, binds the single argument
 * and runs it. A connection supplied through setConnection is used as given and is never handed
 * back to the pool. The statement, the connection and the error text are instance state shared by
 * every call.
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

/**
 * Objeto que representa el Metodo CENOPE_MET_PROCA_ARBOL_CENTRAL
 */
 
public class CENOPE_MET_PROCA_ARBOL_CENTRAL implements IExecutorMethod {
   private String strMethodName = null;
   /**
    * Must hold exactly one inner Vector, which holds exactly one value: the starting element id as
    * a String. prepare checks the outer size and executeQuerys checks the inner size.
    */
   private Vector vArguments = null;
   /**
    * Null until the first successful run; after that it holds one entry, a two-element Vector of
    * query name and ResultSet.
    */
   private Vector vResultSet = null;
   /**
    * Once true, openConnections and closeConnections skip the pool entirely, so the caller owns
    * the connection.
    */
   private boolean bSetConnection = false;
   /**
    * Rebuilt from empty by each open or close helper, so it only carries the latest helper's
    * messages.
    */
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
 
   public CENOPE_MET_PROCA_ARBOL_CENTRAL() {
   }
	
   /**
    * Only the method name and argument vector are kept; the user, profile and locale parameters
    * are not stored.
    */
   public void init(String strMethod, Vector vArgumentValues, long user_id, String user_name, long perfil_id, String lang, String country){
      this.strMethodName = strMethod;
      this.vArguments = vArgumentValues;
   }   

	/**
	* Método public, introduce una conexion a la instancia
	*/
   public void setConnection(Connection conn) {
   	// A null connection is ignored and the instance stays in pool mode.
   	if (conn != null){
   		// Runs before the flag is set, so a pooled connection held from an earlier run is still
   		// returned to the pool.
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
   	// Reports 0 for the only query, matching the row limit of 0 that prepare sets on the
   	// statement.
   	vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }
	
   /**
   * @param strQueryName - nombre de la consulta,
   * @return objeto ResultSet
   */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
   	// Only an exact name match succeeds, and it must follow a successful execute, since the result
   	// vector is null before that.
   	if (strQueryName.equals("CENOPE_QRY_PROCA_ARBOL_CENTRAL"))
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
   	// Uses the arguments from init and closes an earlier statement first.
   	try {
   		closeStatements();
   		prepare(nBrowseMode);
			return executeQuerys();
   	} catch (GcqsQuerySystemException ex) {
   		// The framework's own exception passes through unchanged; only SQLExceptions from closing
   		// or preparing are wrapped with code -1.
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
   		closeStatements();
			// The new arguments are stored only after closing succeeds, so a failed close leaves
			// the previous arguments in place.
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

		// bError tracks the statement failure separately because closeConnections resets strError.
		strError = new String(); boolean bError = false;
		
      try {
          if (ps != null)
              ps.close();
      } catch (SQLException sqlex){
          strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
          bError = true;
      }
      // Cleared even when close threw, so a later call does not try to close the same statement
      // again.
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
   	
		// One query needs exactly one argument block; for example, two blocks fail here with code
		// 6 before any connection is opened.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
			
		if (!openConnections())
			throw new SQLException(strError);
		
			// Uses an Oracle START WITH / CONNECT BY PRIOR walk from the bound id through children
			// whose COD_FUNCIONAL_PADRE equals the parent's COD_FUNCIONAL. It keeps three kinds of
			// element: those of the 'OPE_station_net' type; module-type elements that have a
			// 'OPE_group_net' child with a non-null characteristic; and 'OPE_group_net' elements
			// whose characteristic is not a single space. Rows are ordered by level, then name.
			ps = conndbcenope.prepareStatement("SELECT ELEM1.ID_SECUENCIAL_ELEMENTOS AS ID_SECUENCIAL_ELEMENTOS" +
     									" ,    '0' AS ES_EMPRESA" +
     									" ,    ELEM1.COD_FUNCIONAL AS COD_FUNCIONAL" +
     									" ,    ELEM1.NOM_FUNCIONAL AS NOM_FUNCIONAL" +
     									" ,    ELEM1.COD_FUNCIONAL_PADRE AS COD_FUNCIONAL_PADRE" +
     									" ,    ELEM1.NUM_NIVEL AS NUM_NIVEL" +
    									" ,    ( SELECT ELEM2.ID_SECUENCIAL_ELEMENTOS" +
         								" FROM CENBDE_ELEMENTOS ELEM2" +
         								" WHERE ELEM1.COD_FUNCIONAL_PADRE = ELEM2.COD_FUNCIONAL ) AS ID_ELEM_PADRE" +  
										"   FROM CENBDE_ELEMENTOS ELEM1" +
										"   WHERE ELEM1.COD_TIPO_ELEMENTO IN ( SELECT VALOR" +   
   							 			"   \t\t\t\t \tFROM CENBDT_GLOBAL_CTE" +
										"   \t\t\t\t\t WHERE GLOBAL_CTE IN ( 'OPE_station_net' ) )" +
     									"    OR ( ( ELEM1.COD_TIPO_ELEMENTO IN (SELECT VALOR" + 
     							 			"    \t \t\t\t\tFROM CENBDT_GLOBAL_CTE" +
     										"   \t\t\t\t\tWHERE GLOBAL_CTE IN ('OPE_COD_TIPO_ELEMENTO_MODULO' ) ) ) AND" +
  											"   \t EXISTS ( SELECT NULL" +
    							 			"   \t \t\tFROM CENBDE_ELEMENTOS ELE" +
   																	"   \t\t\tWHERE ELE.COD_TIPO_ELEMENTO = ( SELECT VALOR" +
      															"   \t \t\t\t\tFROM CENBDT_GLOBAL_CTE" +
       															"   \t\t\t\t\tWHERE GLOBAL_CTE IN ( 'OPE_group_net' ) ) AND" +
  																"   \t\t\t\t ( SELECT VALOR_CARACTERISTICA" +
   																"   \t\t\t\t FROM CENBDE_VALOR_CARAC_TIPO" +
   																	"   \t\t\t\t WHERE ID_TIPO_RESTO = TO_NUMBER ( ( SELECT VALOR" +
				 															"   \t\t\t\t \t \t\t\t\t FROM CENBDT_GLOBAL_CTE" +
																			"   \t\t\t\t\t\t\t\t\t WHERE GLOBAL_CTE IN ( 'OPE_tipo_resto_UP' ) ) )" +
      																"   \t\t\t\t AND ID_SECUENCIAL_INVENTARIO = ELE.ID_SECUENCIAL_INVENTARIO) IS NOT NULL" +
  								"   \t\t\tAND ELE.COD_FUNCIONAL_PADRE = ELEM1.COD_FUNCIONAL ) )" +
	    								"\t    OR ( ( ELEM1.COD_TIPO_ELEMENTO = ( SELECT VALOR" +
     													"   \t \t\t\t\tFROM CENBDT_GLOBAL_CTE" +
     													"   \t\t\t\t\tWHERE GLOBAL_CTE IN ( 'OPE_group_net' ) ) ) AND" +
    												"   \t ( SELECT VALOR_CARACTERISTICA" + 
  															"   \t\t\tFROM CENBDE_VALOR_CARAC_TIPO" +
  															"   \t\t\tWHERE ID_TIPO_RESTO = TO_NUMBER ( ( SELECT VALOR" +
																									"   \t\t\t\t\t\t\t\t FROM CENBDT_GLOBAL_CTE" +
  																								"   \t\t\t\t\t\t\t\t WHERE GLOBAL_CTE IN ( 'OPE_tipo_resto_UP' ) ) )" +   
    															"   \t\t\t AND ID_SECUENCIAL_INVENTARIO = ELEM1.ID_SECUENCIAL_INVENTARIO ) <> ' ' )" +
										"   START WITH ELEM1.ID_SECUENCIAL_ELEMENTOS = ?" +   
										"   CONNECT BY PRIOR ELEM1.COD_FUNCIONAL = ELEM1.COD_FUNCIONAL_PADRE" + 
										"   ORDER BY ELEM1.NUM_NIVEL , ELEM1.NOM_FUNCIONAL", 
										nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// In JDBC a limit of 0 means no row limit.
		ps.setMaxRows(0);
   }

   
   private boolean openConnections(){
   	boolean bOk = true; strError =  new String();
   	
   	// In external-connection mode nothing is opened and the result is always true.
   	if (!bSetConnection){
   		try{
   			// A pooled connection still held is reused instead of taking a second one.
   			if (conndbcenope == null)
				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PROCA_ARBOL_CENTRAL");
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
 					refPool.freeConnection("dbcenope", "CENOPE_MET_PROCA_ARBOL_CENTRAL", conndbcenope);
      	 } catch (Exception excp) {
   			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
   			bOk = false;
   		}
   		// Cleared even if freeing threw, so the instance never reuses a connection it tried to
   		// return.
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
			
		  	// The single value is bound as a String to the START WITH placeholder.
		  	ps.setString(1, (String) vQueryArgument.get(0)); 
			
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PROCA_ARBOL_CENTRAL");
			// The ResultSet stays open for the caller, but closing the statement on the next
			// execute or closeStatements closes it too, so it must be read before then.
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			vResultSet = vResultSetAux;
      	return true;
     } catch (SQLException sqlex){
          // SQL errors map to code -1. Any other unexpected exception maps to -2, for example a
          // ClassCastException when an argument is not a Vector or String.
          throw new GcqsQuerySystemException(-1L, sqlex.toString());
     } catch (GcqsQuerySystemException ex){
         throw ex;
     } catch (Exception ex){
         throw new GcqsQuerySystemException(-2L, ex.toString());
     }
   }
}
