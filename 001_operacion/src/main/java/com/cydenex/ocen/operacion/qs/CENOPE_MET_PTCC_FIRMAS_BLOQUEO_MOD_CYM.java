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
* Metodo Utilizado para obtener si una CyM debe bloquearse para modificar información de una parte del trabajo. 
* <p> Esto ocurre cuando tiene firmas configuradas que la bloquean y todas ellas estan realizadas.
* of the class CENOPE.CENOPE_MET_PTCC_FIRMAS_BLOQUEO_MOD_CYM
*/

public class CENOPE_MET_PTCC_FIRMAS_BLOQUEO_MOD_CYM implements IExecutorMethod{
	private String strError = null;
	private String strMethodName = null; /*Nombre del metodo.*/
	private Vector vArguments = null; /*Estructura de argumentos con la estructura < bloque -> < query -> < parametro > > >.*/
	private Vector vResultSet = null; /*Estructura de resultset con la estructura < bloque -> < query, resultset > >.*/

	/*Varialbles para la conexion.*/
	private boolean bSetConnection = false; /*Indica si la conexion se ha asignado externamente; en ese caso no se obtiene ni se libera del pool.*/
	private String strLanguageUser = null;
	
	/*Sentencia del Data Binding Query.*/
	private PreparedStatement stmtFirmas = null;
	
	
	/*Gestor de conexiones, donde estan declarados los pool de conexion.*/
	private Pool refPool = Pool.getInstance();

	private Connection conndbcenope = null; /*Connection for bock DBCENOPE.*/
	

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		// Upper-cased, so "es" becomes "ES"; a null language throws NullPointerException.
		strLanguageUser = strLanguage.toUpperCase(); /*Se define el idioma con el que se debera componer la queries.*/
		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored. Otherwise any pooled connection is returned first, and the
	 * supplied one is never handed back to the pool.
	 */
	public void setConnection(Connection conn){
		if(conn != null){ /*Si la conexion existe se debe cerrar y asignar la nueva.*/
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0)); /* Estado de las firmas que bloquean la modificacion de la CyM */
		return vMaxNumberOfRecords;
	}

	/**
	 * Valid only after a successful execute, because vResultSet is null until then. Element 1 of
	 * block 0 is the single-row ResultSet; any other name raises NameNotFoundException with code
	 * 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		if(strQueryName.equals("CENOPE_QRY_PTCC_FIRMAS_BLOQUEO_MOD_CYM")){
			/* Estado de las firmas que bloquean la modificacion de la CyM */
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}else{
			throw new NameNotFoundException(13L, strQueryName);
		}
	}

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
	 * Closes the statement and then returns the pooled connection unless one was supplied; the
	 * field is nulled even if close fails.
	 */
	public void closeStatements()throws SQLException{
		strError = new String();
		boolean bError = false;
		
		try{
			if(stmtFirmas != null)
				stmtFirmas.close();
		}catch(SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		stmtFirmas = null;
		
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
	 * The (+) outer join keeps every blocking signature configured for the element, with
	 * FIRMA_HECHA 0 when this CyM has no signed row. Because the ID_COND_MEDIOS filter sits on the
	 * joined side, unsigned configurations are kept, not dropped. The aggregate has no GROUP BY,
	 * so exactly one row always returns. With no blocking signatures the row is 0, null, '0'.
	 * Three configured with none unsigned gives '1', and three with one unsigned gives '0'. The
	 * query has no LAN_i18N, so replaceLanguage leaves it unchanged.
	 */
	private void prepare(int nBrowseMode)throws SQLException, GcqsQuerySystemException{
		/* si el numero de bloques de argumentos recibidos no coincide con el de queries, 
		se lanza un error.*/
		if(vArguments.size() != 1) 
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		/*Se abren las conexiones.*/
		if(!openConnections()){
			throw new SQLException(strError);
		}
		
		/*Se prepara el String de la query DBCENOPE_QRY_PTCC_FIRMAS_BLOQUEO_MOD_CYM.*/
		String sQueryFirmas = "SELECT " 
			+"   /* Para que se bloqueen las CyM tiene que darse estas dos condiciones " 
			+"   1. Que tenga firmas configuradas para bloquear CyM --> COUNT(*)>0 " 
			+"   2. Que no haya ninguna firma sin hacer --> (SUM(CASE WHEN FIRMA_HECHA = 0 THEN 1 ELSE 0 END)) = 0 " 
			+"   */ " 
			+"   COUNT(*) as FIRMAS_CONFIGURADAS, " 
			+"   (SUM(CASE WHEN FIRMA_HECHA = 0 THEN 1 ELSE 0 END)) as FIRMAS_SIN_HACER, " 
			+"   CASE " 
			+"   WHEN " 
			+"   COUNT(*) > 0 and " 
			+"   (SUM(CASE WHEN FIRMA_HECHA = 0 THEN 1 ELSE 0 END)) = 0 " 
			+"   THEN '1' ELSE '0' " 
			+"   END " 
			+"   AS BLOQUEAR_CYM " 
			+"  FROM " 
			+"   (SELECT " 
			+"   FIRMAS_BLOQUEANTES.ID_FIRMAS_CONFIG, " 
			+"   DECODE(FIRMAS_CYM.FEC_FIRMA_TS, NULL, 0, 1) FIRMA_HECHA " 
			+"   FROM " 
			+"   CENOPE_PTCC_FIRMAS_CM FIRMAS_CYM, " 
			+"   (select " 
			+"   FIRMAS.ID_FIRMAS_CONFIG " 
			+"   from " 
			+"   CENOPE_PTCC_FIRMAS_CONFIG FIRMAS, " 
			+"   CENOPE_PTCC_FIRMAS_SECCION SECCIONES, " 
			+"   CENOPE_PTCC_FIRMAS_TIPO_INF INFORME " 
			+"   where " 
			+"   FIRMAS.ID_SECCION = SECCIONES.ID_SECCION " 
			+"   AND INFORME.ID_TIPO_INF = SECCIONES.ID_TIPO_INF " 
			+"   AND FIRMAS.id_secuencial_elementos = ? " 
			+"   AND SECCIONES.id_secuencial_elementos = ? " 
			+"   AND INFORME.COD_TIPO = " 
			+"   (select valor from cenbdt_global_cte where global_cte = 'OPE_PTCC_COD_TIPO_FIRMAS_CYM') " 
			+"   AND SECCIONES.VISIBLE = 1 AND FIRMAS.VISIBLE = 1 " 
			+"   AND FIRMAS.FLG_BLOQUEO_MOD_CYM = 1) FIRMAS_BLOQUEANTES " 
			+"   WHERE " 
			+"   FIRMAS_BLOQUEANTES.ID_FIRMAS_CONFIG = FIRMAS_CYM.ID_FIRMAS_CONFIG(+) " 
			+"   AND FIRMAS_CYM.ID_COND_MEDIOS(+) = ? " 
			+")";

		/*Se realiza el binding del lenguage a las queries.*/
		sQueryFirmas = replaceLanguage(sQueryFirmas, "LAN_i18N", strLanguageUser);

		/* Se prepara la sentencia, de forma que permita DESPLAZAMIENTO y READ-ONLY*/
		stmtFirmas = conndbcenope.prepareStatement(sQueryFirmas,  nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		/* se ha de forzar maxRows a 0*/
		stmtFirmas.setMaxRows(0);

	}

	/**
	 * Literal, left-to-right replacement of every occurrence; an empty pattern returns the input
	 * unchanged to avoid an endless match at the same index.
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
		boolean bOk = true;
		strError = new String();

		/*Si no se ha establecido una conexion se obtiene una del pool de conexiones.*/
		if(!bSetConnection){
			try{ 
				if(conndbcenope == null){
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_FIRMAS_BLOQUEO_MOD_CYM");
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
		// conndbcenope is nulled even when freeConnection fails, so the next open fetches a new
		// connection.
		boolean bOk = true;
		strError = new String();
	
		/*Si no se ha establecido una conexion se libera la conexion del pool de conexiones.*/
		if(!bSetConnection){
			try{
				/*Se libera la conexion obtenida para el grupo dbcenope.*/ 
				if(conndbcenope != null){
					refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_FIRMAS_BLOQUEO_MOD_CYM", conndbcenope);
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
	 * Expects one block holding exactly two String arguments; any other count raises code 1. The
	 * result is published only after the query has run.
	 */
	private boolean executeQuerys()throws GcqsQuerySystemException{
		try{
			/*Se crea el Vector auxiliar.*/
			Vector vResultSetAux = new Vector(1);

			/*BLOQUE# 0 para DBCENOPE*/
			Vector vArgsFirmas = (Vector)vArguments.get(0);
			
			/* si el numero de argumentos de la query no es el esperado, se lanza un error.*/
			if(vArgsFirmas.size() != 2)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			// Parameters 1 and 2 both take argument 0 because the query filters FIRMAS and
			// SECCIONES by the same id_secuencial_elementos; parameter 3 takes argument 1.
			// Arguments arrive as Strings parsed as double and truncated, so "15.0" and "15.7"
			// both bind 15. Non-numeric or null text is reported as code -2.
			stmtFirmas.setLong(1,(new Double((String)vArgsFirmas.get(0))).longValue()); /* id_secuencial_elementos */
			stmtFirmas.setLong(2,(new Double((String)vArgsFirmas.get(0))).longValue()); /* id_secuencial_elementos */
			stmtFirmas.setLong(3,(new Double((String)vArgsFirmas.get(1))).longValue()); /* id_cond_medios */
			Vector vResultSetFirmas = new Vector(2);
			vResultSetFirmas.add(0, "CENOPE_QRY_PTCC_FIRMAS_BLOQUEO_MOD_CYM");
			vResultSetFirmas.add(1, stmtFirmas.executeQuery());
			vResultSetAux.add(0, vResultSetFirmas);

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
