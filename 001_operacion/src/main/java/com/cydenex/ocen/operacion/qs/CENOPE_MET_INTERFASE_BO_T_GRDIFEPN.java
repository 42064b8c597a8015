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

public class CENOPE_MET_INTERFASE_BO_T_GRDIFEPN implements IExecutorMethod
{
	// Atributos privados de la clase: parametros, estados y trazas de las conexiones
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private PreparedStatement preparedStatement = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_INTERFASE_BO_T_GRDIFEPN()
	  {
	  }

  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
	  {
			//Metodo en ejecucion
			strMethodName = strMethod;
			// Bloques de argumentos
			vArguments = vArgumentValues;
	  }

  /**
   * A null connection is ignored. closeConnections runs while bSetConnection is still false, so a
   * pooled connection is returned first. After that this instance never fetches from or frees to
   * the pool again.
   */
  public void setConnection(Connection conn)
	  {
			if(conn != null)
			{
				// Cerrar conexion actual
				closeConnections();
				// Introducir conexion nueva
				conndbcenope = conn;
				// Enganche activado
				bSetConnection = true;
			}
	  }

  /**
   * The single 0 matches setMaxRows(0), which in JDBC means no row limit.
   */
  public Vector getMaxNumberOfRecords()
	  {
			Vector vMaxNumberOfRecords = new Vector(1);
			vMaxNumberOfRecords.add(0,new Integer(0));
			return(vMaxNumberOfRecords);
	  }

  /**
   * Valid only after a successful execute, because vResultSet is null until then. Index 1 of the
   * single block holds the ResultSet.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	  {
		//Si coincide el nombre con las queries de los bloques
		if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_GRDIFEPN"))
			return((ResultSet)((Vector)vResultSet.get(0)).get(1));
		else
			//El nombre no coincide con ninguna query
			throw new NameNotFoundException(13L,strQueryName);
	  }

  public boolean execute() throws GcqsQuerySystemException
	  {
			return(execute(ResultSet.TYPE_FORWARD_ONLY));
	  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	  {
			try
			{
				closeStatements();
				prepare(nBrowseMode);
				return(executeQuerys());
		  }
			catch(GcqsQuerySystemException ex1)
			{
				throw ex1;
			}
			catch(SQLException ex2)
			{
				throw new GcqsQuerySystemException(-1L,ex2.toString());
			}
	  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	  {
			return(execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY));
	  }

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	  {
			try
			{
				// Closing first returns the pooled connection, so prepare fetches one again from
				// the pool.
				closeStatements();
				//Metodo en ejecucion
				strMethodName = strMethod;
				// Bloques de argumentos
				vArguments = vArgumentsParam;
				prepare(nBrowseMode);
				return(executeQuerys());
		  }
			catch(GcqsQuerySystemException ex1)
			{
				throw ex1;
			}
			catch(SQLException ex2)
			{
				throw new GcqsQuerySystemException(-1L,ex2.toString());
			}
	  }

  public Vector getResults()
	  {
			// Resultados de la ultima operacion
			return(vResultSet);
	  }

  /**
   * Closes the statement, then returns the pooled connection through closeConnections.
   */
  public void closeStatements() throws SQLException
	  {
			// Resetear mensaje
			strError = new String();
			// Sin error
			boolean bError = false;
			// Cerrar el PreparedStatement
			try
			{
				if( preparedStatement != null )
					preparedStatement.close();
			}
			catch( SQLException sqlex )
			{
				strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;
			}
			// Resetear a sin sentencias
			preparedStatement = null;
			// Si hubo error al cerrar la sentencia o la conexion se lanza excepcion
			String strStmtError = strError;
			boolean bConnOk = closeConnections();
			strError = strStmtError + strError;
			if( ! bError && bConnOk )
				return;
			else
				throw new SQLException(strError);
	  }

  /**
   * Requires exactly one argument block, and it must be empty because the query takes no
   * parameters. A block that is not a Vector fails its cast outside the try blocks, so that error
   * is not mapped.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	  {
			// Validar que hay igual numero de bloques que de peticiones
			if(vArguments.size() != 1)
				throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
			// Abrir las conexiones a la base de datos
			if( ! openConnections() )
				throw new SQLException(strError);
			// Variables temporales del metodo
			Vector vQueryArgument = null;
			String strAuxiliar = null;
			PatternTemplateSQL sqlTemplate = null;
			// Argumentos de la unica query
			vQueryArgument = (Vector)vArguments.get(0);
			// Validar la cantidad de argumentos de la query
			if(vQueryArgument.size()!=0)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			// Argumentos de la query
			boolean bArrayExpected = false;
			// The query returns one column, Registro, per measurement: element id, function type,
			// origin code, value and timestamp, joined by chr(9) tabs. CHR(58) is ':', which gives
			// the timestamp as YYYYMMDDHH24:MI:SS.
			try
			{
				// SQL
				strAuxiliar = "select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d "+
											"where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ "+
											"and b.cod_medida = d.cod_medida and b.fecha = mc.fecha "+
											"and a.id_secuencial_elementos = melem.id_secuencial_elementos "+
											"and a.id_sec_disposition = b.valor ), "+
											"(select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b "+
											"where b.id_secuencial_inventario = melem.id_secuencial_inventario "+
											"and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) "+
											"and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| "+
											"cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || "+
											"TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro "+
											"from (select cod_medida, a.id_secuencial_elementos, "+
											"decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo "+
											"from cenbdt_REF_cod_param where cod_clave = 4006), b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, "+
											"a.cod_funcional, a.id_secuencial_inventario,cod_origen "+
											"from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b "+
											"where med.cod_config = 3369 /* Param Indicadores. Dif. Ener. Prog. y Prod. por Grupo [Actual]per Gruppo */ "+
											"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS " +
											"and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc " +
											"where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( " + 
											"SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')";
				// Plantilla de la sentencia
				sqlTemplate = new PatternTemplateSQL(strAuxiliar);
				try
				{
					// Asignar sentencia
					preparedStatement = conndbcenope.prepareStatement(sqlTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
					// Sin limite de registros por defecto
					preparedStatement.setMaxRows(0);
				}
				catch(NotEnoughArgumentsException neaex)
				{
					throw new SQLException(neaex.toString());
				}
			}
			catch(ClassCastException ex)
			{
				// bArrayExpected is never set to true here, so this reports code 12.
				throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,(bArrayExpected ? "An array value" : "A primitive value") + " was expected");
			}
	  }

	private boolean openConnections()
	  {
			// Respuesta
			boolean bOk = true;
			// Reiniciar mensaje
			strError = new String();
			// Peticion del enganche de la conexion
			if( ! bSetConnection )
			{
				// Excepciones al obtener la conexion
				try
				{
					if(conndbcenope == null)
						conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_GRDIFEPN");
				}
				catch(Exception excp)
				{
					strError += "Msg=" + excp.getMessage() + "\r\n";
					bOk = false;
				}
			}
			// Devolver
			return(bOk);
	  }

  private boolean closeConnections()
	  {
			// Respuesta
			boolean bOk = true;
			// Reinicializar mensaje
			strError = new String();
			// Cierre de la conexion
			if( ! bSetConnection )
			{
				// Excepciones al devolver la conexion
				try
				{
					if( conndbcenope != null )
						refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_GRDIFEPN",conndbcenope);
				}
				catch(Exception excp)
				{
					strError += "Msg=" + excp.getMessage() + "\r\n";
					bOk = false;
				}
				// Poner conexion a nula
				conndbcenope = null;
			}
			//Devolver
			return(bOk);
	  }

  /**
   * Builds [[query name, ResultSet]]. vResultSet is replaced only on success, so a failed run
   * keeps the previous result. Non-SQL failures map to code -2.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
	  {
			try
			{
				// Bloques de queries
				Vector vResultSetAux = new Vector(1);
				// Queries
				Vector vResultSetQuery = null;
				// Query
				vResultSetQuery = new Vector(2);
				// Nombre de la query
				vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_T_GRDIFEPN");
				// La query en si
				vResultSetQuery.add(1,preparedStatement.executeQuery());
				vResultSetAux.add(0,vResultSetQuery);
				// Asignar el resultado de la ejecucion
				vResultSet = vResultSetAux;
				return(true);
			}
			 catch(java.sql.SQLException sqlex)
			{
				throw new GcqsQuerySystemException(-1L,sqlex.toString());
			}
			 catch(Exception ex)
			{
				throw new GcqsQuerySystemException(-2L,ex.toString());
			}
	  }
}
