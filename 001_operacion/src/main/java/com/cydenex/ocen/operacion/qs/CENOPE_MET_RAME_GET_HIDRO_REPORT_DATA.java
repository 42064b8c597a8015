/*
 * Runs one fixed read-only SQL report on the dbcenope database and hands back its ResultSet
 * through the IExecutorMethod interface. A caller runs init, may call setConnection, then calls
 * one of the execute overloads. Each execute first closes the previous statement. prepare then
 * checks the argument blocks, opens a connection and builds the PreparedStatement, and
 * executeQuerys binds 41 parameters from four string arguments and runs it. The result is kept in
 * vResultSet as a one-element Vector holding a [query name, ResultSet] pair, which getResultSet
 * and getResults read back. The connection comes from the Pool unless setConnection supplied one,
 * after which the pool is never used again by that instance.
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
 * All state lives in unsynchronized instance fields that every call reads and overwrites, so
 * concurrent calls on one instance would replace each other's statement, connection and results.
 */
public class CENOPE_MET_RAME_GET_HIDRO_REPORT_DATA implements IExecutorMethod {

    /**
     * Error text filled by closeStatements, openConnections and closeConnections; each of them
     * resets it first, so it holds only the messages of the latest call.
     */
    private String strError = null;
	
	private String strMethodName = null;

	/**
	 * Argument blocks, one Vector per query: prepare requires exactly one, and executeQuerys
	 * requires that block to hold four strings.
	 */
	private Vector vArguments = null;
	
	/**
	 * Null until the first successful executeQuerys; after that, element 0 is a Vector holding the
	 * query name and its ResultSet.
	 */
	private Vector vResultSet = null;

	/**
	 * Set by setConnection and never cleared; while true, openConnections and closeConnections
	 * leave conndbcenope alone, because the caller owns that connection.
	 */
	private boolean bSetConnection = false;
	
	/**
	 * Upper-cased language from init, spliced into the SQL text by prepare; init must run before
	 * any execute, since prepare dereferences this value.
	 */
	private String strLanguageUser = null;

	/**
	 * The single statement of this instance; closing it in closeStatements also closes, under
	 * JDBC, the ResultSet handed out by the previous execute.
	 */
	private PreparedStatement ps = null;

	private Pool refPool = Pool.getInstance();
	
	/**
	 * Either a pooled connection, held only between prepare and the next closeStatements, or the
	 * caller's connection from setConnection.
	 */
	private Connection conndbcenope = null;


/**
 * Keeps only the method name, the language and the argument blocks; the language is upper-cased
 * here, so a null language throws NullPointerException.
 */
public void init(String   strMethod,      
                 Vector   vArgumentValues,   
                 long     lUserId,         
                 String   strUserName,     
                 long     lProfileId,    
                 String   strLanguage,
                 String   strCountry) {  
  strMethodName = strMethod;
  strLanguageUser = strLanguage.toUpperCase();
  vArguments = vArgumentValues;
  
}

/**
 * A null connection is ignored. Otherwise any pooled connection still held is returned first, and
 * the given one is used for all later executes and is never freed by this class. A second call,
 * made while bSetConnection is already true, replaces the field without closing the previous
 * connection.
 */
public void setConnection(Connection conn) {
    if (conn != null) {
        closeConnections();
        conndbcenope = conn;
        bSetConnection = true;
    }
}

/**
 * Always reports zero; prepare likewise places no row limit on the statement through
 * setMaxRows(0).
 */
public Vector getMaxNumberOfRecords(){
	Vector vMaxNumberOfRecords = new Vector(1);
    /* Inicializamos maximo numero de registros en cero */
    vMaxNumberOfRecords.add(0, new Integer(0));
	return vMaxNumberOfRecords;
}


/**
 * Only the one query name stored by executeQuerys is known; any other name gets
 * NameNotFoundException code 13. Reading the pair needs a prior successful execute, and the
 * returned ResultSet is closed by the next execute's closeStatements.
 */
public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

  if (strQueryName.equals("CENOPE_QRY_RAME_GET_HIDRO_REPORT_DATA")) 
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
  else
      throw new NameNotFoundException(13L, 
                                      strQueryName);
      
} // getResultSet



/**
 * Defaults to a forward-only ResultSet and reuses the current argument blocks.
 */
public boolean execute() throws GcqsQuerySystemException {
	return execute(ResultSet.TYPE_FORWARD_ONLY);
} // execute


/**
 * Reuses the argument blocks from init or from the previous execute. GcqsQuerySystemException
 * passes through unchanged, and an SQLException from closeStatements or prepare becomes code -1.
 * The result is true on success because executeQuerys either returns true or throws.
 */
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
	try {
		// If the previous statement or connection fails to close, the run stops here, before
		// anything new is prepared.
		closeStatements();
		// Preparamos las querys antes de su ejecucion
		prepare(nBrowseMode);
		return executeQuerys();
	}
	catch(GcqsQuerySystemException ex) {
  		throw ex;
	}
	catch(SQLException ex) {
		throw new GcqsQuerySystemException(-1L, ex.toString());
	}
}

/**
 * Forward-only default for the overload that also replaces the method name and argument blocks.
 */
public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {	  
  return execute(strMethod, vArgumentsParam,  ResultSet.TYPE_FORWARD_ONLY);
}

public boolean execute(String strMethod,
                       Vector vArgumentsParam,
                       int nBrowseMode) throws GcqsQuerySystemException {
  // Closing first also returns a pooled connection, and prepare then takes a fresh one. Note that
  // prepare runs after vArguments is replaced, so its block-count check sees the new arguments.
  try {
    // Cerramos los posibles Statements abiertos correspondientes a la ejecucion anterior del metodo
    closeStatements();
    // Asignamos los nuevos datos para esta ejecucion
    strMethodName = strMethod;
    vArguments = vArgumentsParam;
    // Preparamos las querys antes de su ejecucion, los argumentos han cambiado
    prepare(nBrowseMode);
    
    return executeQuerys();
	}
	catch(GcqsQuerySystemException ex) {
  		throw ex;
	}
	catch(SQLException ex) {
		throw new GcqsQuerySystemException(-1L, ex.toString());
	}
}

/**
 * Returns the field itself, not a copy, so a later execute replaces what callers see; it is null
 * before the first successful execute.
 */
public Vector getResults(){
	return this.vResultSet;
}

/**
 * Can run when nothing is open: a null ps is skipped, and closeConnections then has nothing to
 * free.
 */
public void closeStatements() throws SQLException {
	strError = new String();
	boolean bError = false;

	try {
   	if (ps != null)
   		ps.close();
   } catch (SQLException sqlex) {
   	strError += "Msg=" + sqlex.getMessage() + ", " +
              		"Error code=" + sqlex.getErrorCode() + ", " +
              		"State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
   }
	// Ya se han cerrado los statements, establecemos las variables a null
	ps = null;

	// The connection is released even when a statement failed to close; either failure ends
	// in one SQLException.
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if (bError || !bConnOk)
     throw new SQLException(strError);
}


/**
 * Este metodo prepara la ejecucion de la query,
 * creando los statements necesarios.
 */
private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
  // Exactly one argument block is allowed because only one statement is prepared; any other count
  // fails with code 6 before a connection is opened.
  if  (vArguments.size() != 1) {
   throw new GcqsQuerySystemException(6L,
                                      "Arguments blocks and number queries do not match");
  }


  // openConnections leaves the failure text in strError; that text becomes this SQLException's
  // message, which execute reports as code -1.
  if (!openConnections()) throw new SQLException(strError);

  
  // Returns one row per element of the OPE_COD_TIPO_ELEMENTO_DERIVACION type reached by walking
  // down the element tree from the start id, joined to the CENOPE_PAME_MED row naming it as
  // element or associated element, and to its CENBDT_VALORES_ENUMERADOS value through
  // CENBDE_VALOR_CARAC_LARGA. Scalar subqueries walk back up the tree to pick the ancestors whose
  // types are set by OPE_COD_TIPO_ELEMENTO_NUCLEO and OPE_station_net. Each energy column adds the
  // _S and _C sums, with NVL turning an empty sum into 0. ENE_NETA is -999 when COD_MED_ENE_NETA
  // is null, because DECODE matches NULL to NULL.
  String sQuery = 
    "SELECT \n" + 
	"   ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_NUCLEO' ) \n" + 
    "                        START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS \n" + 
    "						CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL \n" + 
    "                        ) ID_NODO_NUCLEO \n" + 
    "   , ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_NUCLEO' ) \n" + 
    "                        START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS \n" + 
    "						CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL \n" + 
    "                        ) DES_NODO_NUCLEO \n" + 
    "   , ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) \n" + 
    "                        START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS \n" + 
    "						CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL \n" + 
    "                        ) COD_CENTRAL \n" + 
    "   , ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) \n" + 
    "                        START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS \n" + 
    "						CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL \n" + 
    "                        ) DES_CENTRAL \n" + 
    "   , TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS ID_DERIVACION \n" + 
    "   , TABLA_ELEMENTOS.NOM_FUNCIONAL AS DES_DERIVACION \n" + 
    "   , CENBDT_VALORES_ENUMERADOS.COD_ENUMERADO AS COD_TIPO_DERIV_CENTRAL \n" +
    "  , CENBDT_TRASLATE_TEXT (CENBDT_VALORES_ENUMERADOS.VALOR, ".concat("'").concat("LAN_i18N").concat("'").concat(") AS TIPO_DERIV_CENTRAL \n") + 
    "   , DECODE \n" + 
    "   ( CENBDE_VALOR_CARAC_LARGA.VALOR_CARACTERISTICA \n" + 
    "   , ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_ENUM_CATEG_TEC_DERIV_FLUENTE' ) \n" + 
    "		, ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO \n" + 
    "   	WHERE ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_POT_NOM_GEN_DERIV' ) \n" + 
    "   	AND ID_SECUENCIAL_INVENTARIO = TABLA_ELEMENTOS.ID_SECUENCIAL_INVENTARIO ) \n" + 
    "		, NULL\n" + 
    "   ) AS CATEG_GEST_DERIV \n" +  
    "   , \n" + 
    "   ( \n" + 
    "   /*CENBDM_MEDICION_S*/ \n" + 
    "   NVL( ( SELECT SUM ( ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / ( CENBDT_UNIDAD_A.CTE_VALOR_MULT ) ) * ( CENBDT_UNIDAD_B.CTE_VALOR_MULT ) ) + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL \n" + 
    "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A \n" + 
    "   , CENBDT_UNIDAD CENBDT_UNIDAD_B \n" + 
    "   , CENBDM_V_MEDIDAS MEDIDAS \n" + 
    "   , CENBDM_MEDICION_S MEDICIONES \n" + 
    "   WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD \n" + 
    "   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD ) AND \n" + 
    "   ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ) \n" + 
    "   AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA \n" + 
    "   AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA \n" + 
    "   AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) \n" + 
    "   AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) \n" + 
    "   AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) \n" + 
    "   + \n" + 
    "   /*CENBDM_MEDICION_C*/ \n" + 
    "   NVL( ( SELECT SUM ( ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / ( CENBDT_UNIDAD_A.CTE_VALOR_MULT ) ) * ( CENBDT_UNIDAD_B.CTE_VALOR_MULT ) ) + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL \n" + 
    "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A \n" + 
    "   , CENBDT_UNIDAD CENBDT_UNIDAD_B \n" + 
    "   , CENBDM_V_MEDIDAS MEDIDAS \n" + 
    "   , CENBDM_MEDICION_C MEDICIONES \n" + 
    "   WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD \n" + 
    "   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD ) AND \n" + 
    "   ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ) \n" + 
    "   AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA \n" + 
    "   AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA \n" + 
    "   AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) \n" + 
    "   AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) \n" + 
    "   AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) \n" + 
    "   ) AS ENE_BRUTA,\n" + 
    "   ( \n" + 
    "   /*CENBDM_MEDICION_S*/ \n" + 
    "   NVL( ( SELECT SUM ( ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / ( CENBDT_UNIDAD_A.CTE_VALOR_MULT ) ) * ( CENBDT_UNIDAD_B.CTE_VALOR_MULT ) ) + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL \n" + 
    "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A \n" + 
    "   , CENBDT_UNIDAD CENBDT_UNIDAD_B \n" + 
    "   , CENBDM_V_MEDIDAS MEDIDAS \n" + 
    "   , CENBDM_MEDICION_S MEDICIONES \n" + 
    "   WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD \n" + 
    "   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD ) AND \n" + 
    "   ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ) \n" + 
    "   AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX \n" + 
    "   AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX \n" + 
    "   AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) \n" + 
    "   AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) \n" + 
    "   AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) \n" + 
    "   + \n" + 
    "   /*CENBDM_MEDICION_C*/ \n" + 
    "   NVL( ( SELECT SUM ( ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / ( CENBDT_UNIDAD_A.CTE_VALOR_MULT ) ) * ( CENBDT_UNIDAD_B.CTE_VALOR_MULT ) ) + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL \n" + 
    "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A \n" + 
    "   , CENBDT_UNIDAD CENBDT_UNIDAD_B \n" + 
    "   , CENBDM_V_MEDIDAS MEDIDAS \n" + 
    "   , CENBDM_MEDICION_C MEDICIONES \n" + 
    "   WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD \n" + 
    "   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD ) AND \n" + 
    "   ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ) \n" + 
    "   AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX \n" + 
    "   AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX \n" + 
    "   AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) \n" + 
    "   AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) \n" + 
    "   AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) \n" + 
    "   ) AS ENE_SERV_AUX \n" + 
    "   , \n" + 
    "   ( \n" + 
    "   /*CENBDM_MEDICION_S*/ \n" + 
    "   NVL( ( SELECT SUM ( ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / ( CENBDT_UNIDAD_A.CTE_VALOR_MULT ) ) * ( CENBDT_UNIDAD_B.CTE_VALOR_MULT ) ) + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL \n" + 
    "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A \n" + 
    "   , CENBDT_UNIDAD CENBDT_UNIDAD_B \n" + 
    "   , CENBDM_V_MEDIDAS MEDIDAS \n" + 
    "   , CENBDM_MEDICION_S MEDICIONES \n" + 
    "   WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD \n" + 
    "   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD ) AND \n" + 
    "   ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ) \n" + 
    "   AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD \n" + 
    "   AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD \n" + 
    "   AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) \n" + 
    "   AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) \n" + 
    "   AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) \n" + 
    "   + \n" + 
    "   /*CENBDM_MEDICION_C*/ \n" + 
    "   NVL( ( SELECT SUM ( ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / ( CENBDT_UNIDAD_A.CTE_VALOR_MULT ) ) * ( CENBDT_UNIDAD_B.CTE_VALOR_MULT ) ) + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL \n" + 
    "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A \n" + 
    "   , CENBDT_UNIDAD CENBDT_UNIDAD_B \n" + 
    "   , CENBDM_V_MEDIDAS MEDIDAS \n" + 
    "   , CENBDM_MEDICION_C MEDICIONES \n" + 
    "   WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD \n" + 
    "   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD ) AND \n" + 
    "   ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ) \n" + 
    "   AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD \n" + 
    "   AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD \n" + 
    "   AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) \n" + 
    "   AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) \n" + 
    "   AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) \n" + 
    "   ) AS ENE_PERD \n" +
    "  ,DECODE (CENOPE_PAME_MED.COD_MED_ENE_NETA,NULL,-999,( \n" +       
    "     /*CENBDM_MEDICION_S*/ \n" + 
    "     NVL( ( SELECT SUM ( ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / ( CENBDT_UNIDAD_A.CTE_VALOR_MULT ) ) * ( CENBDT_UNIDAD_B.CTE_VALOR_MULT ) ) + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL \n" + 
    "     FROM CENBDT_UNIDAD CENBDT_UNIDAD_A \n" + 
    "     , CENBDT_UNIDAD CENBDT_UNIDAD_B \n" + 
    "     , CENBDM_V_MEDIDAS MEDIDAS \n" + 
    "     , CENBDM_MEDICION_S MEDICIONES \n" + 
    "     WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD \n" + 
    "     AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD ) AND \n" + 
    "     ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ) \n" + 
    "     AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA \n" + 
    "     AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA \n" + 
    "     AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) \n" + 
    "     AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) \n" + 
    "     AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) \n" + 
    "     + \n" + 
    "     /*CENBDM_MEDICION_C*/ \n" + 
    "     NVL( ( SELECT SUM ( ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / ( CENBDT_UNIDAD_A.CTE_VALOR_MULT ) ) * ( CENBDT_UNIDAD_B.CTE_VALOR_MULT ) ) + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL \n" + 
    "     FROM CENBDT_UNIDAD CENBDT_UNIDAD_A \n" + 
    "     , CENBDT_UNIDAD CENBDT_UNIDAD_B \n" + 
    "     , CENBDM_V_MEDIDAS MEDIDAS \n" + 
    "     , CENBDM_MEDICION_C MEDICIONES \n" + 
    "     WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD \n" + 
    "     AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD ) AND \n" + 
    "     ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ) \n" + 
    "     AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA \n" + 
    "     AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA \n" + 
    "     AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) \n" + 
    "     AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) \n" + 
    "     AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) \n" + 
    "     )) AS ENE_NETA\n" +

    "  FROM \n" + 
    "   ( SELECT ID_SECUENCIAL_ELEMENTOS , ID_SECUENCIAL_INVENTARIO , NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_DERIVACION' ) \n" + 
    "   START WITH ID_SECUENCIAL_ELEMENTOS = ? \n" + 
    "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE \n" + 
    "   ) TABLA_ELEMENTOS \n" + 
    "   , CENOPE_PAME_MED \n" + 
    "   , CENBDE_VALOR_CARAC_LARGA \n" + 
    "   , CENBDT_VALORES_ENUMERADOS \n" + 
    "  WHERE ( TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS IN ( CENOPE_PAME_MED.ID_SECUENCIAL_ELEMENTOS , CENOPE_PAME_MED.ID_ELEMENTO_ASOCIADO ) ) \n" + 
    "  AND CENBDE_VALOR_CARAC_LARGA.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_CATEG_TEC_DERIV' ) \n" + 
    "  AND CENBDE_VALOR_CARAC_LARGA.ID_SECUENCIAL_INVENTARIO = TABLA_ELEMENTOS.ID_SECUENCIAL_INVENTARIO \n" + 
    "  AND CENBDE_VALOR_CARAC_LARGA.VALOR_CARACTERISTICA = CENBDT_VALORES_ENUMERADOS.COD_ENUMERADO \n" + 
    "  AND CENBDT_VALORES_ENUMERADOS.ID_ENUMERADO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_ENUM_CATEG_TEC_DERIV' )";

  // El idioma va dentro de un literal SQL: se escapan las comillas simples
  sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser.replace("'", "''"));

  // executeQuerys binds the 41 placeholders in textual order: eight groups of five, one per table
  // per energy column, and then the start element id. Each group holds the target unit, then two
  // dates whose YYYYMM plus 00 and 99 bound COD_PART_MES_AGR, then the same two dates bounding
  // FECHA. Each value converts as ((VALOR - A.sum) / A.mult) * B.mult + B.sum; with A sum 0 and
  // mult 1, and B sum 0 and mult 1000, a VALOR of 2 becomes 2000.
  ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

  // Zero means no row limit under JDBC.
  ps.setMaxRows(0);
 
}

  /**
   * Replaces every non-overlapping occurrence of aOldPattern from left to right, as plain text
   * rather than a regular expression. Matches are searched only in aInput, so a replacement that
   * itself contains the pattern is not replaced again; replacing ab with Z in xabyab gives xZyZ.
   */
  public static String replaceLanguage(String aInput, String aOldPattern,
                                       String aNewPattern) {
    // This early return is needed because indexOf of an empty string matches at startIdx itself,
    // so startIdx would never advance and the loop would not end.
    if (aOldPattern.equals("")) 
      return aInput; //an empty old pattern returns the input
  
    StringBuffer result = new StringBuffer();
    //startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      //grab a part of aInput which does not include aOldPattern
      result.append(aInput.substring(startIdx, idxOld));
      // add aNewPattern to take place of aOldPattern
      result.append(aNewPattern);
      //reset the startIdx to just after the current match, to see 
      //if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    //the final chunk will go to the end of aInput
    result.append(aInput.substring(startIdx));
    return result.toString();
  } 



/**
 * Metodo que recupera la conexion a la base de datos dbcenope y 
 * almacena dicha conexion en la variable 'conndbcenope'.
 */ 
private boolean openConnections() {
  boolean bOk = true;
  // Cleared so a failure message here is the only text prepare reports.
  strError = new String();
  //// Connection to dbcenope
  if (!bSetConnection) {
    try {
      // A held connection is reused, but closeStatements always nulls it first, so each execute
      // takes a fresh one from the pool.
      if (conndbcenope == null) {
        conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RAME_GET_HIDRO_REPORT_DATA");
      }
    } catch  (Exception excp) {
        // Any exception from the pool becomes a false result with its message in strError, so
        // callers see a return value instead of the exception.
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
  }
  return bOk;
}

private boolean closeConnections() {
  boolean bOk = true;
  strError = new String();
  //// Connection to dbcenope
  if (!bSetConnection) {
    try {
      // conndbcenope is cleared below even when freeConnection throws, so a failed return is not
      // retried and the next open takes a new connection.
      if (conndbcenope != null) {
        refPool.freeConnection("dbcenope", "CENOPE_MET_RAME_GET_HIDRO_REPORT_DATA", conndbcenope);
      }
    } catch (Exception excp) {
      strError += "Msg=" + excp.getMessage() + "\r\n";
      bOk = false;
    }
    // Ya se ha almacenado la conexion en el pool, establecemos la variable a nulo 

    conndbcenope = null;
  }
  return bOk;
}


/**
 * Binds the four string arguments of the single block to the statement built by prepare, so it
 * must follow prepare on the same ps. Arguments 0 (the unit code) and 3 (the start element id) are
 * parsed as Double and truncated to long, so 12.7 binds 12. Arguments 1 and 2 become dates through
 * isf.util.DateConverse.stringToDate. A wrong count gives code 1, SQL errors give code -1, and any
 * other exception, such as a non-string element or an unparsable number, gives code -2.
 */
private boolean executeQuerys() throws GcqsQuerySystemException {
  try {
	  Vector vResultSetAux = new Vector(1);
	  // Only block 0 is read; prepare has already required that there be exactly one block.
	  Vector vQueryArgument = (Vector) vArguments.get(0);
	  // Numero de argumentos igual a 4
	  if (vQueryArgument.size() != 4){
	  	throw new GcqsQuerySystemException(1L,
                                        "Invalid number of arguments");
	  }
	  // ENE_BRUTA from CENBDM_MEDICION_S: unit, month bounds from arguments 1 and 2, then the same
	  // two dates for FECHA.
	  ps.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
	  ps.setDate(2, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
	  ps.setDate(3, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
	  ps.setDate(4, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
	  ps.setDate(5, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
	  
	  // ENE_BRUTA from CENBDM_MEDICION_C, same pattern.
	  ps.setLong(6, (new Double((String) vQueryArgument.get(0))).longValue());
	  ps.setDate(7, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
	  ps.setDate(8, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
	  ps.setDate(9, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
	  ps.setDate(10, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
	  
	  // ENE_SERV_AUX from CENBDM_MEDICION_S.
	  ps.setLong(11, (new Double((String) vQueryArgument.get(0))).longValue());
	  ps.setDate(12, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
	  ps.setDate(13, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
	  ps.setDate(14, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
	  ps.setDate(15, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
	  
	  // ENE_SERV_AUX from CENBDM_MEDICION_C.
	  ps.setLong(16, (new Double((String) vQueryArgument.get(0))).longValue());
	  ps.setDate(17, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
	  ps.setDate(18, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
	  ps.setDate(19, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
	  ps.setDate(20, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
	  
	  // ENE_PERD from CENBDM_MEDICION_S.
	  ps.setLong(21, (new Double((String) vQueryArgument.get(0))).longValue());
	  ps.setDate(22, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
	  ps.setDate(23, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
	  ps.setDate(24, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
	  ps.setDate(25, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
	  
	  // ENE_PERD from CENBDM_MEDICION_C.
	  ps.setLong(26, (new Double((String) vQueryArgument.get(0))).longValue());
	  ps.setDate(27, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
	  ps.setDate(28, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
	  ps.setDate(29, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
	  ps.setDate(30, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
	  
	  // ENE_NETA from CENBDM_MEDICION_S; these are bound even for rows where DECODE yields -999,
	  // because the placeholders stay in the SQL text.
	  ps.setLong(31, (new Double((String) vQueryArgument.get(0))).longValue());
	  ps.setDate(32, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
	  ps.setDate(33, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
	  ps.setDate(34, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
	  ps.setDate(35, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
	  // ENE_NETA from CENBDM_MEDICION_C.
	  ps.setLong(36, (new Double((String) vQueryArgument.get(0))).longValue());
	  ps.setDate(37, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
	  ps.setDate(38, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
	  ps.setDate(39, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
	  ps.setDate(40, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
          // Start element id from argument 3, used by the downward tree walk in the FROM clause.
          ps.setLong(41, (new Double((String) vQueryArgument.get(3))).longValue());
	  Vector vResultSetQuery = new Vector(2);
	  // This name must equal the one getResultSet compares against.
	  vResultSetQuery.add(0, "CENOPE_QRY_RAME_GET_HIDRO_REPORT_DATA");
	  vResultSetQuery.add(1, ps.executeQuery());
	  vResultSetAux.add(0, vResultSetQuery);
	  // The field is replaced only after executeQuery succeeds, so on any exception above it keeps
	  // its earlier value.
	  vResultSet = vResultSetAux;
  }
  catch(SQLException sqlex) {
    throw new GcqsQuerySystemException(-1L, sqlex.toString());
  }
  catch(GcqsQuerySystemException ex) {
  	throw ex;
  }
  catch(Exception ex) {
  	throw new GcqsQuerySystemException(-2L, ex.toString());
  }
  return true;
}
} //clase
