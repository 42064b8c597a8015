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
* Metodo para obtener los datos necesarios para rellenar la pantalla de filtros del listado de ptcc
* of the class CENOPE.CENOPE_MET_PTCC_FILTRO
*/

public class CENOPE_MET_PTCC_FILTRO implements IExecutorMethod{
	private String strError = null;
	private String strMethodName = null; /*Nombre del metodo.*/
	private Vector vArguments = null; /*Estructura de argumentos con la estructura < bloque -> < query -> < parametro > > >.*/
	private Vector vResultSet = null; /*Estructura de resultset con la estructura < bloque -> < query, resultset > >.*/

	/*Varialbles para la conexion.*/
	private boolean bSetConnection = false; /*Indica si la conexion se ha asignado externamente; en ese caso no se obtiene ni se libera del pool.*/
	private String strLanguageUser = null;
	
	/*Sentencia del Data Binding Query.*/
	private PreparedStatement stmtEstados = null;
	
	private PreparedStatement stmtServicios = null;
	
	private PreparedStatement stmtFiltroOt = null;
	
	private PreparedStatement stmtAreas = null;
	
	private PreparedStatement stmtFiltroDesc = null;
	
	private PreparedStatement stmtTipos = null;
	
	
	/*Gestor de conexiones, donde estan declarados los pool de conexion.*/
	private Pool refPool = Pool.getInstance();

	private Connection conndbcenope = null; /*Connection for bock DBCENOPE.*/
	

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		// Upper-cased because it replaces LAN_i18N in the SQL text, so "es" becomes "ES". A null
		// language throws NullPointerException here.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''"); /*Se define el idioma con el que se debera componer la queries.*/
		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored. Otherwise any pooled connection is returned first; after that,
	 * bSetConnection stops open and closeConnections from taking or returning connections, so the
	 * caller owns the one supplied.
	 */
	public void setConnection(Connection conn){
		if(conn != null){ /*Si la conexion existe se debe cerrar y asignar la nueva.*/
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Holds one entry per query, in result-block order. The 0 matches the setMaxRows(0) used in
	 * prepare, which JDBC treats as no row limit.
	 */
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(6);
		vMaxNumberOfRecords.add(0, new Integer(0)); /* Lista de estados */
		vMaxNumberOfRecords.add(1, new Integer(0)); /* Build List_serv */
		vMaxNumberOfRecords.add(2, new Integer(0)); /* Filtro de OT */
		vMaxNumberOfRecords.add(3, new Integer(0)); /* Obtenemos  nombre de areas */
		vMaxNumberOfRecords.add(4, new Integer(0)); /* Filtro de descripcion */
		vMaxNumberOfRecords.add(5, new Integer(0)); /* Lista de tipos */
		return vMaxNumberOfRecords;
	}

	/**
	 * Valid only after a successful execute; before that vResultSet is null and the lookup throws
	 * NullPointerException. Each index must match the block order in executeQuerys, where element
	 * 0 of a pair is the query name and element 1 the ResultSet. Unknown names raise
	 * NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		if(strQueryName.equals("CENOPE_QRY_PTCC_LISTESTADOS")){
			/* Lista de estados */
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}else if(strQueryName.equals("CENOPE_QRY_PTCC_LIST_SERV")){
			/* Build List_serv */
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		}else if(strQueryName.equals("CENOPE_QRY_COMUN_FILTRO_OT")){
			/* Filtro de OT */
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		}else if(strQueryName.equals("CENOPE_QRY_PTCC_AREAS_AUTORIZ")){
			/* Obtenemos  nombre de areas */
			return (ResultSet)((Vector)vResultSet.get(3)).get(1);
		}else if(strQueryName.equals("CENOPE_QRY_COMUN_FILTRO_DESC")){
			/* Filtro de descripcion */
			return (ResultSet)((Vector)vResultSet.get(4)).get(1);
		}else if(strQueryName.equals("CENOPE_QRY_PTCC_LIST_TIPOS")){
			/* Lista de tipos */
			return (ResultSet)((Vector)vResultSet.get(5)).get(1);
		}else{
			throw new NameNotFoundException(13L, strQueryName);
		}
	}

	/**
	 * TYPE_FORWARD_ONLY becomes the result set type of every statement.
	 */
	public boolean execute()throws GcqsQuerySystemException{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode)throws GcqsQuerySystemException{
		try{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)throws GcqsQuerySystemException{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * closeStatements runs first so statements and the connection from a previous execute are
	 * released before prepare creates new ones; a failure while closing is reported as code -1.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)throws GcqsQuerySystemException{
		try{
			/*Se cierran los Statements antes de preparar la query.*/
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults(){
		return vResultSet;
	}

	/**
	 * Closes all six statements and keeps going past individual failures. It then returns the
	 * pooled connection unless one was supplied through setConnection, so the next prepare fetches
	 * a fresh one. Each field is nulled even when its close fails, so a repeated call does not
	 * retry it.
	 */
	public void closeStatements()throws SQLException{
		strError = new String();
		boolean bError = false;
		
		try{
			if(stmtEstados != null)
				stmtEstados.close();
		}catch(SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		stmtEstados = null;
		
		try{
			if(stmtServicios != null)
				stmtServicios.close();
		}catch(SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		stmtServicios = null;
		
		try{
			if(stmtFiltroOt != null)
				stmtFiltroOt.close();
		}catch(SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		stmtFiltroOt = null;
		
		try{
			if(stmtAreas != null)
				stmtAreas.close();
		}catch(SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		stmtAreas = null;
		
		try{
			if(stmtFiltroDesc != null)
				stmtFiltroDesc.close();
		}catch(SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		stmtFiltroDesc = null;
		
		try{
			if(stmtTipos != null)
				stmtTipos.close();
		}catch(SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		stmtTipos = null;
		
		/*Si ha habido error en el cierre de los Statements o alguna de las conexiones cerradas se lanza
		una excepcion con el acumulado de los errores*/
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk){
			throw new SQLException(strError);
		}
	}

	/**
	 * Checks that there are six argument blocks, opens the connection, then prepares all six
	 * statements; the connection must be opened first because every statement is prepared on
	 * conndbcenope. The service and OT queries contain no LAN_i18N, so replaceLanguage leaves them
	 * unchanged. The area, description and type queries also keep rows whose COD_IDIOMA is null,
	 * so language-independent entries appear for every language.
	 */
	private void prepare(int nBrowseMode)throws SQLException, GcqsQuerySystemException{
		/* si el numero de bloques de argumentos recibidos no coincide con el de queries, 
		se lanza un error.*/
		if(vArguments.size() != 6) 
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		/*Se abren las conexiones.*/
		if(!openConnections()){
			throw new SQLException(strError);
		}
		
		/*Se prepara el String de la query DBCENOPE_QRY_PTCC_LISTESTADOS.*/
		String sQueryEstados = "SELECT ID_ESTADO, "
			+"  CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N') AS DES_ESTADO, "
			+" IND_SHOW, "
			+"  NVL(FILTRA_PDEF, 0) AS IND_DEFECTO, "
			+"  NVL(IND_FILTRO_ASOC_GEN, 0) AS IND_ASOC_GEN "
			+" FROM CENOPE_PTCC_ESTADOS "
			+" ORDER BY 1";

		/*Se realiza el binding del lenguage a las queries.*/
		sQueryEstados = replaceLanguage(sQueryEstados, "LAN_i18N", strLanguageUser);

		/* Se prepara la sentencia, de forma que permita DESPLAZAMIENTO y READ-ONLY*/
		stmtEstados = conndbcenope.prepareStatement(sQueryEstados,  nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		/* se ha de forzar maxRows a 0*/
		stmtEstados.setMaxRows(0);

		/*Se prepara el String de la query DBCENOPE_QRY_PTCC_LIST_SERV.*/
		String sQueryServicios = "SELECT DISTINCT COD_SOLICITANTE, "
			+"COD_SOLICITANTE  AS DESC_SERV_SOLICITANTE "
			+" FROM CENOPE_PTCC_PERM_TRABAJO "
			+" ORDER BY 1";

		/*Se realiza el binding del lenguage a las queries.*/
		sQueryServicios = replaceLanguage(sQueryServicios, "LAN_i18N", strLanguageUser);

		/* Se prepara la sentencia, de forma que permita DESPLAZAMIENTO y READ-ONLY*/
		stmtServicios = conndbcenope.prepareStatement(sQueryServicios,  nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		/* se ha de forzar maxRows a 0*/
		stmtServicios.setMaxRows(0);

		/*Se prepara el String de la query DBCENOPE_QRY_COMUN_FILTRO_OT.*/
		String sQueryFiltroOt = "SELECT CODIGO, DESCRIPCION "
			+"     FROM CENBDT_V_FILTRO_OT";

		/*Se realiza el binding del lenguage a las queries.*/
		sQueryFiltroOt = replaceLanguage(sQueryFiltroOt, "LAN_i18N", strLanguageUser);

		/* Se prepara la sentencia, de forma que permita DESPLAZAMIENTO y READ-ONLY*/
		stmtFiltroOt = conndbcenope.prepareStatement(sQueryFiltroOt,  nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		/* se ha de forzar maxRows a 0*/
		stmtFiltroOt.setMaxRows(0);

		/*Se prepara el String de la query DBCENOPE_QRY_PTCC_AREAS_AUTORIZ.*/
		String sQueryAreas = "SELECT COD AS CODIGO,"  
			+"DES AS DESCRIPCION, "  
			+" ORDEN AS FILTRAR, "  
			+" COD_ALTER AS AREA "  
			+" FROM CENBDT_TABLA " 
			+" WHERE IDTAB ='O1S' " 
			+"AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')";

		/*Se realiza el binding del lenguage a las queries.*/
		sQueryAreas = replaceLanguage(sQueryAreas, "LAN_i18N", strLanguageUser);

		/* Se prepara la sentencia, de forma que permita DESPLAZAMIENTO y READ-ONLY*/
		stmtAreas = conndbcenope.prepareStatement(sQueryAreas,  nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		/* se ha de forzar maxRows a 0*/
		stmtAreas.setMaxRows(0);

		/*Se prepara el String de la query DBCENOPE_QRY_COMUN_FILTRO_DESC.*/
		String sQueryFiltroDesc = "SELECT COD AS CODIGO, DES AS DESCRIPCION " 
			+"  FROM CENBDT_TABLA " 
			+"  WHERE IDTAB = 'O96' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')";

		/*Se realiza el binding del lenguage a las queries.*/
		sQueryFiltroDesc = replaceLanguage(sQueryFiltroDesc, "LAN_i18N", strLanguageUser);

		/* Se prepara la sentencia, de forma que permita DESPLAZAMIENTO y READ-ONLY*/
		stmtFiltroDesc = conndbcenope.prepareStatement(sQueryFiltroDesc,  nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		/* se ha de forzar maxRows a 0*/
		stmtFiltroDesc.setMaxRows(0);

		/*Se prepara el String de la query DBCENOPE_QRY_PTCC_LIST_TIPOS.*/
		String sQueryTipos = "SELECT COD AS CODIGO, DES AS DESCRIPCION "
			+" FROM CENBDT_TABLA " 
			+" WHERE IDTAB ='O9B' "  
			+" AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')";

		/*Se realiza el binding del lenguage a las queries.*/
		sQueryTipos = replaceLanguage(sQueryTipos, "LAN_i18N", strLanguageUser);

		/* Se prepara la sentencia, de forma que permita DESPLAZAMIENTO y READ-ONLY*/
		stmtTipos = conndbcenope.prepareStatement(sQueryTipos,  nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		/* se ha de forzar maxRows a 0*/
		stmtTipos.setMaxRows(0);

	}

	/**
	 * Replaces every occurrence literally, not as a regex, scanning left to right without overlap.
	 * An empty pattern returns the input unchanged, because indexOf would match at the same index
	 * forever. Example: "COD_IDIOMA = 'LAN_i18N'" with "ES" gives "COD_IDIOMA = 'ES'".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		    	if( aOldPattern.equals("") ) { 
			return aInput; 
		};
		    	final StringBuffer result = new StringBuffer();
		    	int startIdx = 0;
		    	int idxOld = 0;
		    	while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
		      		result.append( aInput.substring( startIdx, idxOld ) );
		      		result.append( aNewPattern );
		      		startIdx = idxOld + aOldPattern.length();
		    	}
		    	result.append( aInput.substring(startIdx) );
			return result.toString();
	}
	
	/**
  	Obtiene la conexion del pool si no se ha asignado una externamente.**/
 	private boolean openConnections(){
		// Reuses a held connection and fetches from the pool only when none is held and none was
		// supplied. Failures are recorded in strError and signalled by false, not by an exception.
		boolean bOk = true;
		strError = new String();

		/*Si no se ha establecido una conexion se obtiene una del pool de conexiones.*/
		if(!bSetConnection){
			try{ 
				if(conndbcenope == null){
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_FILTRO");
				}
			}catch(Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
  	Devuelve la conexion al pool si no se ha asignado externamente.**/
	private boolean closeConnections(){
		// conndbcenope is nulled even when freeConnection fails, so the next openConnections
		// fetches a new connection.
		boolean bOk = true;
		strError = new String();
	
		/*Si no se ha establecido una conexion se libera la conexion del pool de conexiones.*/
		if(!bSetConnection){
			try{
				/*Se libera la conexion obtenida para el grupo dbcenope.*/ 
				if(conndbcenope != null){
					refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_FILTRO", conndbcenope);
				}
			}catch(Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			/* Se descarta la referencia a la conexion */
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * Every block must be an empty Vector because none of the six queries takes parameters. A
	 * non-empty block raises code 1, and a block that is not a Vector raises ClassCastException,
	 * reported as code -2. GcqsQuerySystemException is caught before Exception so its own code
	 * survives.
	 */
	private boolean executeQuerys()throws GcqsQuerySystemException{
		try{
			/*Se crea el Vector auxiliar.*/
			Vector vResultSetAux = new Vector(6);

			/*BLOQUE# 0 para DBCENOPE*/
			Vector vArgsEstados = (Vector)vArguments.get(0);
			
			/* si el numero de argumentos de la query no es el esperado, se lanza un error.*/
			if(vArgsEstados.size() != 0)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			// The ResultSets stay open after this method returns; they are closed only when their
			// statements are closed in closeStatements.
			Vector vResultEstados = new Vector(2);
			vResultEstados.add(0, "CENOPE_QRY_PTCC_LISTESTADOS");
			vResultEstados.add(1, stmtEstados.executeQuery());
			vResultSetAux.add(0, vResultEstados);

			/*BLOQUE# 1 para DBCENOPE*/
			Vector vArgsServicios = (Vector)vArguments.get(1);
			
			/* si el numero de argumentos de la query no es el esperado, se lanza un error.*/
			if(vArgsServicios.size() != 0)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			Vector vResultServicios = new Vector(2);
			vResultServicios.add(0, "CENOPE_QRY_PTCC_LIST_SERV");
			vResultServicios.add(1, stmtServicios.executeQuery());
			vResultSetAux.add(1, vResultServicios);

			/*BLOQUE# 2 para DBCENOPE*/
			Vector vArgsFiltroOt = (Vector)vArguments.get(2);
			
			/* si el numero de argumentos de la query no es el esperado, se lanza un error.*/
			if(vArgsFiltroOt.size() != 0)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			Vector vResultFiltroOt = new Vector(2);
			vResultFiltroOt.add(0, "CENOPE_QRY_COMUN_FILTRO_OT");
			vResultFiltroOt.add(1, stmtFiltroOt.executeQuery());
			vResultSetAux.add(2, vResultFiltroOt);

			/*BLOQUE# 3 para DBCENOPE*/
			Vector vArgsAreas = (Vector)vArguments.get(3);
			
			/* si el numero de argumentos de la query no es el esperado, se lanza un error.*/
			if(vArgsAreas.size() != 0)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			Vector vResultAreas = new Vector(2);
			vResultAreas.add(0, "CENOPE_QRY_PTCC_AREAS_AUTORIZ");
			vResultAreas.add(1, stmtAreas.executeQuery());
			vResultSetAux.add(3, vResultAreas);

			/*BLOQUE# 4 para DBCENOPE*/
			Vector vArgsFiltroDesc = (Vector)vArguments.get(4);
			
			/* si el numero de argumentos de la query no es el esperado, se lanza un error.*/
			if(vArgsFiltroDesc.size() != 0)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			Vector vResultFiltroDesc = new Vector(2);
			vResultFiltroDesc.add(0, "CENOPE_QRY_COMUN_FILTRO_DESC");
			vResultFiltroDesc.add(1, stmtFiltroDesc.executeQuery());
			vResultSetAux.add(4, vResultFiltroDesc);

			/*BLOQUE# 5 para DBCENOPE*/
			Vector vArgsTipos = (Vector)vArguments.get(5);
			
			/* si el numero de argumentos de la query no es el esperado, se lanza un error.*/
			if(vArgsTipos.size() != 0)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			Vector vResultTipos = new Vector(2);
			vResultTipos.add(0, "CENOPE_QRY_PTCC_LIST_TIPOS");
			vResultTipos.add(1, stmtTipos.executeQuery());
			vResultSetAux.add(5, vResultTipos);

			/*Se iguala el Vector de resultset interno al externo.*/
			vResultSet = vResultSetAux;
			return true;
		}catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(Exception ex){
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
