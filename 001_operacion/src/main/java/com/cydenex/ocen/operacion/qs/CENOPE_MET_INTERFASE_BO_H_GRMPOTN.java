package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs one fixed query without parameters and exposes its rows as a single ResultSet. Holds at
 * most one statement and one connection, shared by all calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CENOPE_MET_INTERFASE_BO_H_GRMPOTN implements IExecutorMethod {
	
	private String strError = null;
	private String strMethodName = null;	/** Nombre del Metodo */
	private Vector vArguments = null;		/** Argumentos */
	private Vector vResultSet = null;		/** Conjunto de Resultados */
	// Set only by setConnection and never reset. From then on the pool is not used, and closing
	// the connection stays with the caller.
	private boolean bSetConnection = false;
	
	private PreparedStatement statement = null;
	
	
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
	
	/***********************************************************************************************************************
	* init ()																										   * 
	* 	Recibe los parámetros con que se invoca al metodo.																   *
	* 																												   *
	* 																												   *
	* @param  String 	strMethod: 	Nombre del Metodo.															   *
	* @param  Vector 	vArgumentValues: Vector de Argumentos														   *
	* @param  long 		lUserId: 	Identificador de Usuario														   *
	* @param  String 	strUserName: Nombre del Usuario															   *
	* @param  long 		lProfileId: Perfil																		   *
	* @param  String 	strLanguage: Lenguaje																	   *
	* @param  String 	strCountry: País del Usuario															   *
	* 																												   *
	* @return void																								   *
	************************************************************************************************************************/
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
	
	/***********************************************************************************************************************
	* setConnection ()																		   						   * 
	* 	Establece una conexion externa en lugar de obtenerla del pool.											   *
	* 																												   *
	* 																												   *
	* @param  Connection 	conn: 	Conexión																	   *
	* 																												   *
	* @return void																								   *
	************************************************************************************************************************/
	
	public void setConnection(Connection conn)
	{
		// A null connection is ignored. The pooled connection is freed before the flag is set,
		// since closeConnections skips freeing once the flag is true.
		if(conn!=null) 
		{ 
			//close connection
			closeConnections();

			//set connection
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	
	/***********************************************************************************************************************
	* getMaxNumberOfRecords ()																   					   * 
	* 	Obtiene el máximo número de registros contenidos en el método												   *
	* 																												   *
	* @return Vector :																							   *
	************************************************************************************************************************/
	
	public Vector getMaxNumberOfRecords()
	{
		// One entry, for the one query this method runs.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	
	/***********************************************************************************************************************
	* getResultSet ()																				   * 
	* 	Retorna al servlet generador de clases la información relativa a los resultados						   *
	* 	del método.																									   *
	* 																												   *
	* 																												   *
	* @param  String 	strQueryName: 	Nombre de la consulta a retornar al servlet generador de clases			       *
	* 																												   *
	* @return ResultSet :																							   *
	************************************************************************************************************************/
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Valid only after a successful execute; before that vResultSet is null. Any other name
		// gives code 13.
		if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_GRMPOTN"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}
	
	
	/***********************************************************************************************************************
	* execute ()																					   				   * 
	* 	Ejecuta el método con navegación de solo avance.															   *
	* 																												   *
	* @return boolean :																							   *
	************************************************************************************************************************/
	
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	
	/***********************************************************************************************************************
	* execute ()																					   				   * 
	* 	Ejecuta el método.																					   		   *
	* 																												   *
	* 																												   *
	* @param  nBrowseMode: Specifies the ResultSet browsing type.													   *
	* 																												   *
	* @return boolean :																							   *
	************************************************************************************************************************/
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			// Rethrown unchanged so that only SQLExceptions are wrapped, always with code -1.
			throw ex;
		}
		catch (java.sql.SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	
	/***********************************************************************************************************************
	* execute ()																					   				   * 
	* 	Ejecuta el método.																					   		   *
	* 																												   *
	* 																												   *
	* @param  String 	strMethod: 	Nombre del Metodo.															   *
	* @param  Vector 	vArguments: Vector de Argumentos															   *
	* 																												   *
	* @return boolean :																							   *
	************************************************************************************************************************/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	
	/***********************************************************************************************************************
	* execute ()																					   				   * 
	* 	Ejecuta el método.																					   		   *
	* 																												   *
	* 																												   *
	* @param  String 	strMethod: 	Nombre del Metodo.															   *
	* @param  Vector 	vArguments: Vector de Argumentos															   *
	* @param  nBrowseMode: Specifies the ResultSet browsing type.													   *
	* 																												   *
	* @return boolean :																							   *
	************************************************************************************************************************/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Frees the previous statement and pooled connection first, so prepare takes a fresh
			// one from the pool.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (java.sql.SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	
	/***********************************************************************************************************************
	* getResults ()																				   				   * 
	* 	Obtiene los resultados del método.																			   *
	* 																												   *
	* @return Vector :																							   *
	************************************************************************************************************************/
	public Vector getResults()
	{
		// Null until the first successful execute. After that it holds one element: the query name
		// and its ResultSet.
		return vResultSet;
	}
	
	
	/***********************************************************************************************************************
	* closeStatements ()																				   			   * 
	* 	Cierra la sentencia preparada y libera la conexion.															   *
	************************************************************************************************************************/
	
	public void closeStatements() throws java.sql.SQLException
	{
		strError = new String();
		boolean bError = false;
		
		try{
			if(statement!=null)
				statement.close(); 
		}
		catch (SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		// Dropped even when close failed.
		statement = null;
		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new SQLException(strError);
	}

	
	/***********************************************************************************************************************
	* prepare ()																		   								   * 
	* 	Valida los argumentos, abre la conexion y prepara la consulta.												   *
	* 																												   *
	* @throws java.sql.SQLException 
	* @throws GcqsQuerySystemException 
	************************************************************************************************************************/
	
	private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block, for the single query. vArguments must already be set by init
		// or an earlier call, or size() throws NullPointerException.
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		
		if(openConnections() == false)
			throw new SQLException(strError);
		
		{
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Never set to true, so a caught cast failure always reports code 12.
			boolean bArrayExpected = false;
			// The SQL has no placeholders, so the block must be empty.
			if(vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			try{
				// The single column Registro joins element id, function type, value and timestamp
				// with tab characters. The function type is the disposition recorded at the row's
				// timestamp, or else the first matching inventory characteristic. The value keeps
				// up to nine integer and six decimal digits with the session's decimal separator:
				// 12.5 gives 12.500000 once trim removes the sign position. Rows run from midnight
				// today minus the day count under key 79 up to midnight today, both ends included.
				// A count of 2 covers two full days plus today's midnight reading.
				PatternTemplateSQL templateSQL = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d "
						+ "where d.id_elemento = melem.id_secuencial_elementos "
						+ "and d.cod_config = 4021 /* Param Asseto en Vigor Hidro*/ "
						+ "and b.cod_medida = d.cod_medida "
						+ "and b.fecha = mc.fecha "
						+ "and a.id_secuencial_elementos = melem.id_secuencial_elementos "
						+ "and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b "
						+ "where b.id_secuencial_inventario = melem.id_secuencial_inventario "
						+ "and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) "
						+ "and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) "
						+ "|| TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos, "
						+ "b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen "
						+ "from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b "
						+ "where med.cod_config = 3654 /* Param Indicadores. Media Pot. Neta por Grupo [Actual]per Gruppo */ "
						+ "and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) "
						+ "melem, cenbdm_medicion_s mc "
						+ "where mc.COD_MEDIDA = melem.COD_MEDIDA "
						+ "and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) "
						+ "and trunc(sysdate, 'DD')");
				
				try{
					// A NotEnoughArgumentsException becomes an SQLException, which execute reports
					// as code -1.
					statement = conndbcenope.prepareStatement(templateSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
					// Zero means no row limit in JDBC.
					statement.setMaxRows(0);
				}catch(NotEnoughArgumentsException neaex){throw new java.sql.SQLException(neaex.toString());}
			}catch(java.lang.ClassCastException ex){throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L), (bArrayExpected ? "An array value" : "A primitive value") + " was expected");}
		}
	}
	

	/***********************************************************************************************************************
	* openConnections ()																			   				   * 
	* 	Obtiene la conexion del pool si no se ha establecido una externa.											   *
	* 																												   *
	* @return boolean :																							   *
	************************************************************************************************************************/
	
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		if(!bSetConnection)
		{
			// Asks the pool only when no connection is held. A failure goes to strError and
			// returns false, which prepare turns into an SQLException.
			try{if(conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_H_GRMPOTN");}
			catch (Exception excp){strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;}
		}
		
		return bOk;
	}
	

	/***********************************************************************************************************************
	* closeConnections ()																			   				   * 
	* 	Devuelve al pool la conexion si no se ha establecido una externa.											   *
	* 																												   *
	* @return boolean :																							   *
	************************************************************************************************************************/
	
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		if(!bSetConnection)
		{
			try{if(conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_H_GRMPOTN", conndbcenope);}
			catch (Exception excp){strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;}
			// Cleared even if freeing failed, so the next open requests a new connection.
			conndbcenope = null;
		}
		
		return bOk;
	}
	
	
	/***********************************************************************************************************************
	* executeQuerys ()																				   				   * 
	* 	Método en el que se llevan a cabo cada una de las operaciones definidas					   				       *
	* 	dentro del método.																				   			   *
	* 																												   *
	* @return boolean :																							   *
	************************************************************************************************************************/
	
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		// SQL failures map to code -1; anything else, such as a null statement, maps to -2.
		try{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_H_GRMPOTN");
			// Closing the statement through closeStatements also closes this ResultSet, so callers
			// must read it first.
			vResultSetQuery.add(1, statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after the query ran, so a failed run keeps the previous results.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (java.sql.SQLException sqlex){throw new GcqsQuerySystemException(-1L, sqlex.toString());}
		catch (Exception ex){throw new GcqsQuerySystemException(-2L, ex.toString());}
	}
}
