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
 * Runs one read-only query that lists the general incidents linked to an internal incident, one
 * row per detail. The ResultSet stays open until closeStatements is called.
 */
public class CENOPE_MET_ININ_LIST_INGE implements IExecutorMethod {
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
								

	public CENOPE_MET_ININ_LIST_INGE(){
	}

							
	/**
	* Inicia el metodo con los datos propios. Como nombre del metodo, argumentos de la ejecución,
	* idioma, pais y usuario
	*/
	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) {
		strMethodName = strMethod;
		// strLanguage must not be null. It is upper-cased, so "es" becomes "ES" in the query text.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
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
		if(strQueryName.equals("CENOPE_QRY_ININ_LIST_INGE")){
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
			// Closing a Statement also closes its current ResultSet, so earlier results are no
			// longer usable.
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
		// SUM over a detail with no tramos rows yields NULL, not 0. TO_NUMBER needs a numeric
		// COD_NODO_ASOCIADO on every returned row, or the whole query fails. The joins are inner,
		// so incidents without details or without a matching state are left out. The ORDER BY
		// keeps the detail rows of each general incident together.
		sQueryToken0 = "SELECT (SELECT SUM(POT_DISPONIBLE)   \t"+	
						" FROM CENOPE_INGE_TRAMOS   \t\t"+
						" WHERE ID_INGE_DETALLE = C.ID_INGE_DETALLE) POT_DISPONIBLE,   "+
						"A.ID_INCIDENCIA_GEN AS ID_INGE_INCIDENCIA ,    "+
						"C.ID_INGE_DETALLE AS ID_INGE_DETALLE ,    "+
						"C.COD_INGE_DETALLE_USU AS COD_INGE ,    "+
						"D.ID_INGE_ESTADO ,   "+
                        "CENBDT_TRASLATE_TEXT (D.DES_ESTADO, 'LAN_i18N') as DES_ESTADO,    "+
						"C.COD_NODO_ASOCIADO ,    "+
						"( SELECT NOM_FUNCIONAL    "+	
						"FROM CENBDE_V_ELEMENTOS    "+	
						"WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_NODO_ASOCIADO )    "+	
						") AS DES_NODO_ASOCIADO ,    "+  
						"C.IND_AGRUPACION AS IND_AGRUPACION ,    "+
						"A.OPTIMIST_LOCK AS OPTIMIST_LOCK   "+

						"FROM CENOPE_ININ_REL_INGE A ,    "+
						"CENOPE_INGE_INCIDENCIAS B ,    "+
						"CENOPE_INGE_DETALLE C ,    "+   
						"CENOPE_INGE_ESTADOS D   "+
						"WHERE A.ID_INCIDENCIA_INT = ?    "+
						"AND A.ID_INCIDENCIA_GEN = B.ID_INGE_INCIDENCIA    "+
						"AND C.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA    "+	
						"AND B.ID_INGE_ESTADO = D.ID_INGE_ESTADO   "+
						"ORDER BY A.ID_INCIDENCIA_GEN , C.ID_INGE_DETALLE";
		// Each LAN_i18N becomes the upper-cased language inside the quoted literal, giving 'ES'
		// for "es".
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

		// The browse mode is used as the ResultSet type. Concurrency is always read-only.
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
		// Scans left to right without overlap. Example: "X LAN_i18N Y LAN_i18N" with "ES" gives "X
		// ES Y ES".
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
				if(conndbcenope == null)conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_ININ_LIST_INGE");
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
				if(conndbcenope != null)refPool.freeConnection("dbcenope","CENOPE_MET_ININ_LIST_INGE",conndbcenope);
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
			// Exactly one value: the internal incident id.
			if(vQueryArgument.size()!=1) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}

			// The id is parsed as a Double and truncated, so "12.7" binds 12. A non-numeric or
			// non-String element ends as code -2.
			ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_ININ_LIST_INGE");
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
