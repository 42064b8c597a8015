/*
 * Runs one fixed Oracle query. For each group element found under the areas whose characteristic
 * equals the OPE_CARACT_FILIERA_TERMO constant, it returns the element's area, province, region
 * and translated production type, plus four energy totals summed over a date range in a unit the
 * caller picks. A caller passes one argument block of three strings through init or execute.
 * execute builds the statement in prepare, binds the block in executeQuerys and stores the open
 * ResultSet, which getResultSet and getResults then hand out. The connection comes from the pool
 * unless setConnection supplied one. closeStatements closes the statement, which ends the result
 * set, and gives a pooled connection back.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Each instance holds one statement, one connection and one result vector at a time, so every new
 * execute replaces what the previous run left.
 */
public class CENOPE_MET_RAME_BALANCE_MENSUAL_TERMO implements IExecutorMethod
{
	/**
	 * Collects error text from the open and close helpers; each helper starts it afresh, and
	 * prepare and closeStatements put it into the SQLException they throw.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	/**
	 * Holds one entry, a two-element Vector of query name then ResultSet; it is null until the
	 * first execute succeeds.
	 */
	private Vector vResultSet = null;
	/**
	 * Set only by setConnection and never reset, so once true this instance neither takes
	 * connections from the pool nor returns any to it.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	/**
	 * The single prepared statement, built by prepare and bound by executeQuerys; closing it also
	 * closes the ResultSet kept in vResultSet.
	 */
	private PreparedStatement psQuery = null;
	private Pool refPool = Pool.getInstance();
	/**
	 * For pooled use this is null between runs, because closeConnections clears it after freeing.
	 */
	private Connection conndbcenope = null;

	/**
	 * Must run before the no-argument execute, which reads the arguments and language stored here;
	 * strLanguage must not be null because it is upper-cased directly.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
	 strMethodName = strMethod;
	 // Quotes are doubled because prepare puts this value in place of LAN_i18N, which sits inside
	 // a quoted SQL literal, so the value stays one literal.
	 strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
	 // Expected to be a Vector holding exactly one Vector of three strings (unit code, start date,
	 // end date), as prepare and executeQuerys check.
	 vArguments = vArgumentValues;
	}

 	public void setConnection(Connection conn)
	{
	 // A null connection is ignored, which leaves the current connection and mode unchanged.
	 if(conn != null)
	 {
	  // Any pooled connection held from an earlier run goes back to the pool before being
	  // replaced; if a caller-supplied connection is already in place, this step does nothing and
	  // the old reference is simply dropped.
	  closeConnections();
  	  conndbcenope = conn;
  	  bSetConnection = true;
	 }
	}

	public Vector getMaxNumberOfRecords()
	{
	 //return the maximum number of rows for each query
	 Vector vMaxNumberOfRecords = new Vector(1);
	 // Zero matches setMaxRows(0) in prepare, meaning the single query has no row limit.
	 vMaxNumberOfRecords.add(0, new Integer(0));
	 return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
	 // Works only after a successful execute, since vResultSet is null before that; index 0 is the
	 // single query entry and index 1 inside it is the ResultSet.
	 if( strQueryName.equals("CENOPE_QRY_RAME_BALANCE_MENSUAL_TERMO") )
	  return (ResultSet)((Vector)vResultSet.get(0)).get(1);
	 // Any other query name fails with code 13.
	 throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
	 // Defaults to a forward-only result set.
	 return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
	 try
	 {
	  // prepare must come first: it checks the argument count, opens the connection and builds the
	  // statement that executeQuerys then binds with the arguments from init.
	  prepare(nBrowseMode);
	  return executeQuerys();
	 }
	 catch(GcqsQuerySystemException ex)
	 {
	  // Passed on unchanged, keeping its own error code; SQL errors from prepare are wrapped with
	  // code -1 below.
	  throw ex;
	 }
	 catch(SQLException ex){throw new GcqsQuerySystemException(-1, ex.toString());}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
	 return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
	 try
	 {
	  // Closing first ends the previous statement and hands a pooled connection back, so prepare
	  // takes a fresh one; a failure here becomes code -1 before the new method name and arguments
	  // are stored.
	  closeStatements();
  	  strMethodName = strMethod;
	  vArguments = vArgumentsParam;
	  prepare(nBrowseMode);
	  return executeQuerys();
	 }
	 catch(GcqsQuerySystemException ex)
	 {
	  throw ex;
	 }
	 catch(SQLException ex){throw new GcqsQuerySystemException(-1, ex.toString());}
	}

	/**
	 * Returns the same Vector that getResultSet reads; null before the first successful run.
	 */
	public Vector getResults()
	{
	 //return all resultsets from the query system
	 return vResultSet;
	}

	/**
	 * Closes the statement, which ends the ResultSet from getResultSet, and returns a pooled
	 * connection; results must be read before calling this.
	 */
	public void closeStatements() throws SQLException
	{
	 strError = new String();
	 boolean bError = false;
	 try{if(psQuery != null) psQuery.close();}catch(SQLException sqlex)
 	 {strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; bError = true;}
	 // Cleared even when close failed, so prepare will not try to close the same statement again.
	 psQuery = null;
	 // The connection is released even when a statement failed to close; either failure ends
	 // in one SQLException.
	 String strStmtError = strError;
	 boolean bConnOk = closeConnections();
	 strError = strStmtError + strError;
	 // With a caller-supplied connection closeConnections always reports success, so only a failed
	 // statement close throws.
	 if(bError || !bConnOk) throw new SQLException(strError);
	}

//------------------------------------------PRIVATE FUNCTIONS-----------------------------------------------------------

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
	 // Rows come from the group-type elements reached by walking down from each area element whose
	 // filiera characteristic equals the OPE_CARACT_FILIERA_TERMO constant, joined to
	 // CENOPE_PAME_MED for their measure codes. AREA, PROVINCIA and REGION each walk up from the
	 // element to its station-type ancestor and read its characteristics through the community and
	 // province views; as scalar subqueries each must find at most one row, or Oracle raises an
	 // error. TIPO_GRU translates the element's production-type value and falls back to a fixed
	 // text when that is null.
	 String sQuery;

	 // There is one argument block per query and this executor has one query, so any other count
	 // fails with code 6 before a connection is opened.
	 if(vArguments.size() != 1)
	 throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
	 //Open connections.
	 if(!openConnections())
	 throw new SQLException(strError);

	 //Querys definitions---------------------------------------------------------------------------

	 sQuery = "SELECT    " +
	  "( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO    " +
	  "WHERE ID_TIPO_RESTO = " +
	  "( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_TIPO_CEN' )    " +
	  "AND ID_SECUENCIAL_INVENTARIO =    " +
	  "( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS    " +
	  "WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' )    " +
	  "START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS    " +
	  "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS AREA ,    " +

	  "( SELECT DESCRIPCION FROM CENBDT_V_IT_PROVINCIA WHERE CENBDT_V_IT_PROVINCIA.CODIGO =    " +
	  "( SELECT COD_PROVINCIA FROM CENBDT_V_IT_COMUNIDAD WHERE CODIGO =    " +
	  "( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO    " +
	  "WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_COMUNIDAD_CEN' )   " +
	  "\t AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO =   " +
	  "\t ( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS    " +
	  "WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' )    " +
	  "START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS    " +
	  "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL   " +
	  "\t )    " +
	  ")    " +
	  ")    " +
	  ") AS PROVINCIA ,    " +

	  "( SELECT DESCRIPCION FROM CENBDT_V_IT_REGION WHERE CENBDT_V_IT_REGION.CODIGO =   " +
	  "\t ( SELECT COD_REGION FROM CENBDT_V_IT_PROVINCIA WHERE CENBDT_V_IT_PROVINCIA.CODIGO =   " +
	  "\t ( SELECT COD_PROVINCIA FROM CENBDT_V_IT_COMUNIDAD WHERE CODIGO =   " +
	  "\t ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO   " +
	  "\t WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_COMUNIDAD_CEN' )   " +
	  "\t\t AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO =   " +
	  "\t\t ( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS   " +
	  "\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' )   " +
	  "\t START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   " +
	  "\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL   " +
	  "\t\t )   " +
	  "\t )   " +
	  "\t )   " +
	  "\t )    " +
	  ") AS REGION ,    " +

	  "NVL ( CENBDT_TRASLATE_VIEWID ('O80','DES',    " +
	  "(SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO =    " +
	  "(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_TIPO_PRODU_GRU')    " +
	  "AND ID_SECUENCIAL_INVENTARIO = TABLA_ELEMENTOS.ID_SECUENCIAL_INVENTARIO),'LAN_i18N') , 'Sin tipo de producci\u00f3n'   " +
	  "\t ) AS TIPO_GRU ,    " +

	  "(    " +
	  "/*CENBDM_MEDICION_S*/    " +
	  "NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL    " +
	  "FROM CENBDT_UNIDAD CENBDT_UNIDAD_A ,    " +
	  "CENBDT_UNIDAD CENBDT_UNIDAD_B ,    " +
	  "CENBDM_V_MEDIDAS MEDIDAS ,    " +
	  "CENBDM_MEDICION_S MEDICIONES    " +
	  "WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD    " +
	  "AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD    " +
	  "AND CENBDT_UNIDAD_B.COD_UNIDAD = ?    " +
	  "AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA    " +
	  "AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA    " +
	  "AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) )    " +
	  "AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) )    " +
	  "AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0)    " +
	  "+    " +
	  "/*CENBDM_MEDICION_C*/    " +
	  "NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL    " +
	  "FROM CENBDT_UNIDAD CENBDT_UNIDAD_A ,    " +
	  "CENBDT_UNIDAD CENBDT_UNIDAD_B ,    " +
	  "CENBDM_V_MEDIDAS MEDIDAS ,    " +
	  "CENBDM_MEDICION_C MEDICIONES    " +
	  "WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD    " +
	  "AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD    " +
	  "AND CENBDT_UNIDAD_B.COD_UNIDAD = ?    " +
	  "AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA    " +
	  "AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA    " +
	  "AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) )    " +
	  "AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) )    " +
	  "AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0)    " +
	  "   ) AS ENE_BRUTA ,    " +

	  "(    " +
	  "/*CENBDM_MEDICION_S*/    " +
	  "NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL    " +
	  "FROM CENBDT_UNIDAD CENBDT_UNIDAD_A ,    " +
	  "CENBDT_UNIDAD CENBDT_UNIDAD_B ,    " +
	  "CENBDM_V_MEDIDAS MEDIDAS ,    " +
	  "CENBDM_MEDICION_S MEDICIONES    " +
	  "WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD    " +
	  "AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD    " +
	  "AND CENBDT_UNIDAD_B.COD_UNIDAD = ?    " +
	  "AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX    " +
	  "AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX    " +
	  "AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) )    " +
	  "AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) )    " +
	  "AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0)    " +
	  "+    " +
	  "/*CENBDM_MEDICION_C*/    " +
	  "NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL    " +
	  "FROM CENBDT_UNIDAD CENBDT_UNIDAD_A ,    " +
	  "CENBDT_UNIDAD CENBDT_UNIDAD_B ,    " +
	  "CENBDM_V_MEDIDAS MEDIDAS ,    " +
	  "CENBDM_MEDICION_C MEDICIONES    " +
	  "WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD    " +
	  "AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD    " +
	  "AND CENBDT_UNIDAD_B.COD_UNIDAD = ?    " +
	  "AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX    " +
	  "AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX    " +
	  "AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) )    " +
	  "AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) )    " +
	  "AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0)    " +
	  ") AS ENE_SERV_AUX ,    " +

	  "(    " +
	  "/*CENBDM_MEDICION_S*/    " +
	  "NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL    " +
	  "FROM CENBDT_UNIDAD CENBDT_UNIDAD_A ,    " +
	  "CENBDT_UNIDAD CENBDT_UNIDAD_B ,    " +
	  "CENBDM_V_MEDIDAS MEDIDAS ,    " +
	  "CENBDM_MEDICION_S MEDICIONES    " +
	  "WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD    " +
	  "AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD    " +
	  "AND CENBDT_UNIDAD_B.COD_UNIDAD = ?    " +
	  "AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD    " +
	  "AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD    " +
	  "AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) )    " +
	  "AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) )    " +
	  "AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0)    " +
	  "+    " +
	  "/*CENBDM_MEDICION_C*/    " +
	  "NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL    " +
	  "FROM CENBDT_UNIDAD CENBDT_UNIDAD_A ,    " +
	  "CENBDT_UNIDAD CENBDT_UNIDAD_B ,    " +
	  "CENBDM_V_MEDIDAS MEDIDAS ,    " +
	  "CENBDM_MEDICION_C MEDICIONES    " +
	  "WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD    " +
	  "AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD    " +
	  "AND CENBDT_UNIDAD_B.COD_UNIDAD = ?    " +
	  "AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD    " +
	  "AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD    " +
	  "AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) )    " +
	  "AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) )    " +
	  "AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0)    " +
	  ") AS ENE_PERD ,    " +

	  "(    " +
	  "/*CENBDM_MEDICION_S*/    " +
	  "NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL    " +
	  "FROM CENBDT_UNIDAD CENBDT_UNIDAD_A ,    " +
	  "CENBDT_UNIDAD CENBDT_UNIDAD_B ,    " +
	  "CENBDM_V_MEDIDAS MEDIDAS ,    " +
	  "CENBDM_MEDICION_S MEDICIONES    " +
	  "WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD    " +
	  "AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD    " +
	  "AND CENBDT_UNIDAD_B.COD_UNIDAD = ?    " +
	  "AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA    " +
	  "AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA    " +
	  "AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) )    " +
	  "AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) )    " +
	  "AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0)    " +
	  "+    " +
	  "/*CENBDM_MEDICION_C*/    " +
	  "NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL    " +
	  "FROM CENBDT_UNIDAD CENBDT_UNIDAD_A ,    " +
	  "CENBDT_UNIDAD CENBDT_UNIDAD_B ,    " +
	  "CENBDM_V_MEDIDAS MEDIDAS ,    " +
	  "CENBDM_MEDICION_C MEDICIONES    " +
	  "WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD    " +
	  "AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD    " +
	  "AND CENBDT_UNIDAD_B.COD_UNIDAD = ?    " +
	  "AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA    " +
	  "AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA    " +
	  "AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) )    " +
	  "AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) )    " +
	  "AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0)    " +
	  ") AS ENE_NETA   " +
	  "FROM    " +
	  "( SELECT ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO   " +
	  "FROM CENBDE_ELEMENTOS   " +
	  "WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net' )   " +
	  "START WITH ID_SECUENCIAL_ELEMENTOS IN (SELECT EL.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS EL   " +
	  "\t \t \t\t\t\t\t\t \t WHERE EL.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA')   " +
	  "\t\t\t\t\t\t\t\t\t \t\t AND (SELECT VAL.VALOR_CARACTERISTICA   " +
	  "\t\t\t\t\t\t\t\t\t\t\t \t FROM CENBDE_VALOR_CARAC_TIPO VAL, CENBDE_TIPO_RESTO TIPO   " +
	  "\t\t\t\t\t\t\t\t\t\t\t\t WHERE TIPO.COD_CARACTERISTICA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_caracteristica_FILIERA')   " +
	  "\t\t\t\t\t\t\t\t\t\t\t\t \t\tAND TIPO.COD_TIPO_ELEMENTO = EL.COD_TIPO_ELEMENTO   " +
	  "\t\t\t\t\t\t\t\t\t\t\t\t\t\tAND TIPO.ID_TIPO_RESTO = VAL.ID_TIPO_RESTO   " +
	  "\t\t\t\t\t\t\t\t\t\t\t\t\t\tAND VAL.ID_SECUENCIAL_INVENTARIO = EL.ID_SECUENCIAL_INVENTARIO) =   " +
	  "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CARACT_FILIERA_TERMO')) " +
	  "\t \t   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE    " +
	  ") TABLA_ELEMENTOS ,    " +
	  "CENOPE_PAME_MED   " +
	  "WHERE CENOPE_PAME_MED.ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS";


	 //--------------------------------------------------------------------------------------------------
	 sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
	 // Any statement from an earlier run is closed, which also closes its result set.
	 if(psQuery != null) {try{psQuery.close();}catch(SQLException sqlex){} psQuery = null;}
	 // Each energy column adds the sums from CENBDM_MEDICION_S and CENBDM_MEDICION_C, each wrapped
	 // in NVL so that a table with no matching rows counts as 0. Each of those eight subqueries
	 // takes five markers in this order: target unit, date for the lower partition code, date for
	 // the upper partition code, then lower and upper FECHA bound, 40 markers in all. The result
	 // set type is the caller's browse mode, read-only.
	 psQuery = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	 // Zero means no row limit, matching getMaxNumberOfRecords.
	 psQuery.setMaxRows(0);
	}

	/**
	 * Replaces every occurrence of aOldPattern, scanning left to right without overlap; for
	 * example "a LAN_i18N b LAN_i18N" with "ES" gives "a ES b ES".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) 
	{
		// An empty pattern returns the input as it is, because indexOf would find it at startIdx
		// on every pass and startIdx would never advance, so the loop would never end.
		if (aOldPattern.equals("")) 
		{
			return aInput;
		}
		final StringBuffer result = new StringBuffer();
		// startIdx and idxOld delimit various chunks of aInput; these 
		// chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
		{
			// grab a part of aInput which does not include aOldPattern
			result.append( aInput.substring(startIdx, idxOld) );
			// add aNewPattern to take place of aOldPattern
			result.append( aNewPattern );
			// reset the startIdx to just after the current match, to see 
			// if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		// the final chunk will go to the end of aInput
		result.append( aInput.substring(startIdx) );
		// Input with no match comes back with the same content, since only the final chunk is
		// appended.
		return result.toString();
	}
	
	/**
	 * Returns false instead of throwing; prepare turns a false result into an SQLException
	 * carrying strError.
	 */
	private boolean openConnections()
	{
	 boolean bOk = true;
	 strError = new String();
	 // With a caller-supplied connection nothing is acquired and the result is true.
	 if(!bSetConnection)
	 {
	  try
	  {
	   // A connection still held is reused; after closeStatements it is null, so a new one is
	   // taken from the pool under the dbcenope name, and any exception becomes a message in
	   // strError and a false result.
	   if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RAME_BALANCE_MENSUAL_TERMO");
	  }catch(Exception excp){strError += "Msg="+excp.getMessage()+"\r\n"; bOk = false;}
	 }
	 return bOk;
	}

	/**
	 * Returns false with the message in strError when the pool rejects the connection, instead of
	 * throwing.
	 */
	private boolean closeConnections()
	{
	 //Connections set from outside are not returned to the pool
	 boolean bOk = true;
	 strError = new String();
	 if(!bSetConnection)
	 {
	  try{if(conndbcenope!= null) refPool.freeConnection("dbcenope", "CENOPE_MET_RAME_BALANCE_MENSUAL_TERMO", conndbcenope);}catch(Exception excp)
	  {strError += "Msg="+excp.getMessage()+"\r\n"; bOk = false;}
	  // Cleared even when freeConnection failed, so the same connection is not freed again or
	  // reused by openConnections.
	  conndbcenope = null;
	 }
	 return bOk;
	}

	/**
	 * Binds the single argument block to the statement prepare built and runs it. SQL errors map
	 * to code -1, argument-count errors pass through, and any other failure, such as a bad number
	 * or a non-String argument, maps to code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
	 try
	 {
	  //----------------------------------------------------------
	  Vector vResultSetAux = new Vector(1);
	  //------------------------QUERY 1----------------------------

	  Vector vQueryArgument = (Vector)vArguments.get(0);
	  // Index 0 is the target unit code, index 1 the start date and index 2 the end date; any
	  // other count fails with code 1.
	  if( vQueryArgument.size() != 3 )
	  throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	  // The unit string is parsed as a double and truncated, so "12" and "12.9" both bind 12, and
	  // a non-numeric value is reported as code -2. Each SUM converts a reading from its measure's
	  // unit A to this unit B of the same magnitude as ((VALOR - A sum) / A mult) * B mult + B
	  // sum; with A sum 0, A mult 1000, B mult 1 and B sum 0, a VALOR of 5000 becomes 5.
	  psQuery.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
	  // Markers 2 and 3 bound COD_PART_MES_AGR: the start date's year and month digits followed by
	  // 00, and the end date's followed by 99, so every partition code of the covered months is
	  // included; markers 4 and 5 then bound FECHA itself with the same two dates.
	  psQuery.setDate(2, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
	  psQuery.setDate(3, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
	  psQuery.setDate(4, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
	  psQuery.setDate(5, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));

	  // The same five values repeat for each later subquery: ENE_BRUTA uses markers 1 to 10,
	  // ENE_SERV_AUX 11 to 20, ENE_PERD 21 to 30 and ENE_NETA 31 to 40, the first five of each ten
	  // for CENBDM_MEDICION_S and the next five for CENBDM_MEDICION_C.
	  psQuery.setLong(6, new Double((String)vQueryArgument.get(0)).longValue());
	  psQuery.setDate(7, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
	  psQuery.setDate(8, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
	  psQuery.setDate(9, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
	  psQuery.setDate(10, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));

	  psQuery.setLong(11, new Double((String)vQueryArgument.get(0)).longValue());
	  psQuery.setDate(12, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
	  psQuery.setDate(13, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
	  psQuery.setDate(14, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
	  psQuery.setDate(15, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));

	  psQuery.setLong(16, new Double((String)vQueryArgument.get(0)).longValue());
	  psQuery.setDate(17, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
	  psQuery.setDate(18, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
	  psQuery.setDate(19, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
	  psQuery.setDate(20, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));


	  psQuery.setLong(21, new Double((String)vQueryArgument.get(0)).longValue());
	  psQuery.setDate(22, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
	  psQuery.setDate(23, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
	  psQuery.setDate(24, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
	  psQuery.setDate(25, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));

	  psQuery.setLong(26, new Double((String)vQueryArgument.get(0)).longValue());
	  psQuery.setDate(27, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
	  psQuery.setDate(28, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
	  psQuery.setDate(29, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
	  psQuery.setDate(30, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));

	  psQuery.setLong(31, new Double((String)vQueryArgument.get(0)).longValue());
	  psQuery.setDate(32, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
	  psQuery.setDate(33, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
	  psQuery.setDate(34, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
	  psQuery.setDate(35, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));

	  psQuery.setLong(36, new Double((String)vQueryArgument.get(0)).longValue());
	  psQuery.setDate(37, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
	  psQuery.setDate(38, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
	  psQuery.setDate(39, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
	  psQuery.setDate(40, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));

	  //---------------------------------------------------------
	  Vector vResultSetQuery = new Vector(2);
	  vResultSetQuery.add(0, "CENOPE_QRY_RAME_BALANCE_MENSUAL_TERMO");
	  // The ResultSet stays open after this method returns and is valid until the statement is
	  // closed, either by prepare on the next run or by closeStatements.
	  vResultSetQuery.add(1, psQuery.executeQuery());
	  vResultSetAux.add(0, vResultSetQuery);

	  // vResultSet is replaced only after the query has run, so a failing bind or query leaves the
	  // previous Vector reference in place.
	  vResultSet = vResultSetAux;
	  //---------------------------------------------------------
	  return true;
	 }
	 catch(SQLException sqlex){throw new GcqsQuerySystemException(-1, sqlex.toString());}
	 catch(GcqsQuerySystemException ex){throw ex;}
	 catch(Exception ex){throw new GcqsQuerySystemException(-2, ex.toString());}
	}
}
