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
 * Runs one read-only query that lists the report types of a node, each with a flag for one
 * incident. The ResultSet stays open until closeStatements is called.
 */
public class CENOPE_MET_ININ_LIST_INFORMES_ACT2 implements IExecutorMethod {
	/**
		* Datos propios del metodo
	*/
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	private PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
								

	public CENOPE_MET_ININ_LIST_INFORMES_ACT2(){
	}

							
	/**
	* Inicia el metodo con los datos propios. Como nombre del metodo, argumentos de la ejecución,
	* idioma, pais y usuario
	*/
	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) {
		strMethodName = strMethod;
		// strLanguage must not be null. It is upper-cased, so "es" becomes "ES".
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

							
	/**
	* Asigna la conexion que usara el metodo para realizar la accion sobre la BBDD
	*/
	public void setConnection(Connection conn){
		// A null connection is ignored. A pooled connection held so far goes back to the pool
		// first. After that the caller owns the connection, and this object never takes from or
		// returns to the pool again.
		if(conn!=null){	// Cambio la conexion "actual por la pasada por parámetro"
			closeConnections();// cerrar conexiones anteriores
			conndbcenope = conn;
			bSetConnection = true;
		}
	} 
							

	/**
	* Obtiene el número máximo de registros que puede devolver el método
	*/
	public Vector getMaxNumberOfRecords(){
		//Number of records that can be obtained for each query in theexecution of the method						
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry per query, and this method has a single query.
		vMaxNumberOfRecords.add(0,new Integer(0));
		//numero de registros maximo devuelto para las querys del metodo
		return vMaxNumberOfRecords;
	}

	/**
	 * Obtiene el resutlset de una query en concreto.
	 */	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		ResultSet rs = null;
		// The name must match exactly. Any other name raises NameNotFoundException with code 13.
		// Before a successful execute, vResultSet is null and this throws NullPointerException.
		if(strQueryName.equals("CENOPE_QRY_ININ_LIST_INFORMES_ACT2")){
			// Each result entry is a pair: index 0 holds the query name and index 1 the open
			// ResultSet.
			rs =(ResultSet)((Vector)vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L,strQueryName);
		}
		
		return rs;
	}
	
	
		
	/**
	* Ejecuta las SQL sin permisos de escritura
	* @return indica si todas las querys han sido ejecutadas con exito o no.
	* @exception GcqsQuerySystemException 
	*/
	public boolean execute() throws GcqsQuerySystemException{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	*  Ejecuta las SQL asignando los permisos propios del parámetro
	* @return indica si todas las querys han sido ejecutadas con exito o no.
	* @exception GcqsQuerySystemException 
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try{
			closeStatements();
			// Uses the arguments given to init, so init must have run first.
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex){
			throw ex;
		} catch(SQLException ex){
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

											
	/**
	* Ejecuta las SQL con nuevo method y argumentos de entrada sin permisos de escritura
	* @param strMethod el nombre del metodo
	* @param vArgumentsParam los argumentos de entrada del metodo
	* @return indica si todas las querys han sido ejecutadas con exito o no.
	* @exception GcqsQuerySystemException 
	*/
	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
		return this.execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	* Ejecua las SQL con nuevo method y argumentos de entrada asignando los 
	* permisos propios del parámetro
	* @param strMethod el nombre del metodo
	* @param vArgumentsParam los argumentos de entrada del metodo
	* @return indica si todas las querys han sido ejecutadas con exito o no.
	* @exception GcqsQuerySystemException 
	*/
	public boolean execute(String strMethod,Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try{
			closeStatements();// cerrar posibles statements anteriores
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex){
			throw ex;
		} catch(SQLException ex){
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	/**
	* Obtiene los datos una vez ejecutado el método
	*/
	public Vector getResults(){
		return vResultSet;
	}

	/**
	* Cierra los statements y resultSet asociados
	* @exception SQLException
	*/
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try{
			// Closing a Statement also closes its current ResultSet, so results read through
			// getResults or getResultSet are no longer usable.
			if(ps0!=null)ps0.close();
		} catch(SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Cleared even when close failed, so a later call does not close it again.
		ps0 = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError) || (!bConnOk)){
			throw new SQLException(strError);
		}
	}
		
	/**
	* Preparaciónd e las SQLs
	* @exception SQLException 
	*/
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
		String sQueryToken0;
		// Exactly one argument block is expected, one per query.
		if(vArguments.size()!=1) {
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		}
		if(!openConnections()){
			throw new SQLException(strError);
		}
		// NVL gives ACTUALIZADO 0 for report types with no row for this incident. The inner select
		// must return at most one row per type and incident.
		sQueryToken0 = "SELECT NVL((SELECT IND_ACTUALIZADO FROM CENOPE_ININ_INFORMES WHERE ID_INCIDENCIA = ? AND ID_ININ_TIPOS_INFORME = B.ID_ININ_TIPOS_INFORME),0) AS \"ACTUALIZADO\",   "+	
                          "\t B.DES_TIPO_INFORME AS \"TIPO\",    "+
                          " B.DES_PLANTILLA AS \"PLANTILLA\",     "+
                          " B.ID_ININ_TIPOS_INFORME AS \"ID_TIPO_INFORME\"    "+	
						  "FROM CENOPE_ININ_TIPOS_INFORME B"+
						  "\t   WHERE B.COD_NODO_ASOCIADO = ?";
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

		// The browse mode is used as the ResultSet type, for example TYPE_FORWARD_ONLY.
		// Concurrency is always read-only.
		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		//las querys se ejecutan con 0 registros máximo para que este parámetro no afecte a su comportamiento
		ps0.setMaxRows(0);
	}
							

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern would match at every position and never advance, so the input is
		// returned unchanged.
		if ( aOldPattern.equals("") ){
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		//startIdx and idxOld define a "moving window"
		int startIdx = 0;
		int idxOld = 0;
		// Scans left to right without overlap. Example: "A LAN_i18N B LAN_i18N" with "ES" gives "A
		// ES B ES".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

							
	/**
	* Crea tantas conexiones como sean necesarias y las coge del Pool de conexiones.
	* @return indica si la conexiones han sido creadas con exito o no.
	*/							
	private boolean openConnections(){
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection){// En caso de que se haya establecido la conexión no se hace nada, sino se coge del pool
			try{
				// An existing connection is reused. Only a null one is taken from the pool.
				if(conndbcenope == null)conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_ININ_LIST_INFORMES_ACT2");
			} catch(Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}
					

	/**
	* Cierra las conexiones y las devuelve al pool.
	* @return indica si las conexiones han sido cerradas con exito o no.
	*/			
	private boolean closeConnections(){
		boolean bOk = true;
		strError = new String();

		if(!bSetConnection){ // En caso de que se haya establecido por parámetro la conexión no se hace nada. En caso contrario se vuelve a poner en el Pool.
			try{
				if(conndbcenope != null)refPool.freeConnection("dbcenope","CENOPE_MET_ININ_LIST_INFORMES_ACT2",conndbcenope);
			} catch(Exception excp) {strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}

		return bOk;
	}
						
		
		
	/**
		* Ejecucion de todas las querys definidas en el metodo. Recoge los resultados para devolverlos cuando sea necesario.
		* @return indica si todas las SQL han sido ejecutadas con exito o no.
		* @exception GcqsQuerySystemException 
		*/
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;

			vQueryArgument = (Vector)vArguments.get(0);
			// Two values, in placeholder order: the incident id, then the node code.
			if(vQueryArgument.size()!=2) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}

			// The id is parsed as a Double and truncated, so "12.7" binds 12 and "1e3" binds 1000.
			// A non-numeric or non-String element ends as code -2.
			ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			ps0.setString(2, (String) vQueryArgument.get(1));

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_ININ_LIST_INFORMES_ACT2");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			

			// Set only after the query ran, so a failed run leaves the previous entry in place.
			vResultSet = vResultSetAux;

			return true;

		} catch(SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		} catch(GcqsQuerySystemException ex){
			throw ex;
		} catch(Exception ex){
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}
							
						
}
