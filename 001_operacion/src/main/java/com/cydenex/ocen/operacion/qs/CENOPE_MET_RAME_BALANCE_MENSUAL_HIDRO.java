/*
 * Runs one fixed read-only report query and returns its open ResultSet through the IExecutorMethod
 * contract. A caller sets the object up with init, may hand it a Connection with setConnection,
 * then calls one of the execute overloads. Each execute closes the previous statement, releases
 * any pool connection, opens a connection, prepares the SQL, binds 82 parameters from a single
 * five-value argument block and stores the result as a nested Vector. getResultSet and getResults
 * only read that stored result, so they need a prior successful execute. Pool connections are
 * taken and released here; a connection passed to setConnection is used but never released by this
 * class.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Executor for exactly one query. getResultSet accepts only the name
 * CENOPE_QRY_RAME_BALANCE_MENSUAL_HIDRO. The same string, with the pool key "dbcenope", identifies
 * this class when it borrows and returns pool connections. Errors reach callers as
 * GcqsQuerySystemException: code 6 for a wrong number of argument blocks, 1 for a wrong argument
 * count, -1 for SQL failures and -2 for any other exception raised while binding or executing.
 */
public class CENOPE_MET_RAME_BALANCE_MENSUAL_HIDRO implements IExecutorMethod {

	/**
	 * Diagnostic text collected while opening or closing. openConnections, closeConnections and
	 * closeStatements each reset it at their start. When a step fails, this text becomes the
	 * message of the SQLException that is thrown.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Vector of argument blocks. prepare requires exactly one block, and executeQuerys requires
	 * that block to be a Vector of five Strings: two category suffixes, a unit code, a start date
	 * and an end date.
	 */
	private Vector vArguments = null;
	/**
	 * Null until the first successful executeQuerys. After that it holds a one-element Vector
	 * whose only entry is the pair [query name, ResultSet].
	 */
	private Vector vResultSet = null;
	/**
	 * Becomes true once a non-null connection is injected, and nothing here sets it back to false.
	 * While it is true, openConnections and closeConnections leave the pool alone and use
	 * conndbcenope as given.
	 */
	private boolean bSetConnection = false;
	/**
	 * Upper-cased and with single quotes doubled, because prepare splices this value into the SQL
	 * text inside a quoted literal instead of binding it as a parameter.
	 */
	private String strLanguageUser = null;

	/**
	 * Only one statement exists at a time. JDBC closes a statement's current ResultSet when the
	 * statement is closed, so a ResultSet handed out earlier stops working after the next execute
	 * or closeStatements.
	 */
	private PreparedStatement preparedStatement = null;

	// COMIENZO DE LA ZONA PERSONALIZABLE

	private Pool refPool = Pool.getInstance();
	/**
	 * Either a connection borrowed from refPool or the one passed to setConnection; bSetConnection
	 * tells which.
	 */
	private Connection conndbcenope = null;

	// FIN DE LA ZONA PERSONALIZABLE

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {

		// Stored only; nothing in this class reads the method name.
		strMethodName = strMethod;
		// A null language throws NullPointerException here. Upper-casing turns "es" into "ES".
		// Doubling quotes turns "a'b" into "A''B", so the value stays inside one SQL string
		// literal after replaceLanguage inserts it.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		// The arguments are not checked here; prepare checks the block count and executeQuerys
		// checks the argument count.
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {

		// A null argument is ignored, and the current connection mode stays as it was.
		if (conn != null) {
			// Releases any pool connection while bSetConnection is still false. Once the flag is
			// set, closeConnections would skip the pool and never give that connection back.
			closeConnections();
			conndbcenope = conn;
			// From here on, every open and close uses this injected connection and never returns
			// it to the pool.
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {

		// One entry for the one query this executor runs. Its value is always 0, which matches the
		// setMaxRows(0) call in prepare.
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

		// OJO: SOLO DEVUELVE EL PRIMER RESULTSET RESULTADO DE 'execute' o 'execute(String
		// strMethod, Vector vArgumentsParam)' (ES UN PUNTERO)

		// EL RESULTSET DEVUELTO ESTA RECORRIDO HASTA LA POSICION ANTERIOR A LA PRIMERA
		// (BEFORE FIRST)

		if (strQueryName.equals("CENOPE_QRY_RAME_BALANCE_MENSUAL_HIDRO")) {
			// Reads vResultSet[0][1], the ResultSet stored by executeQuerys. Before any successful
			// execute, vResultSet is null and this line throws NullPointerException. Every call
			// returns the same object, so rows already read by one consumer are gone for the next.
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else {
			// Any name other than the single query name fails with code 13.
			throw new NameNotFoundException(13, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {

		// Defaults to a forward-only ResultSet, which can only be read with next(). Callers that
		// need scrolling must use the overload that takes a browse mode.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {
			// Closes the previous statement, which also closes its ResultSet, and frees any pool
			// connection so prepare starts fresh. If closing fails, the SQLException reaches the
			// catch below as code -1 before any new statement is prepared.
			closeStatements();
			prepare(nBrowseMode);
			// executeQuerys either returns true or throws, so a call that returns always returns
			// true.
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			// Passed through unchanged so that codes 1, 6 and -2 reach the caller as they were
			// set.
			throw ex;
		} catch (SQLException ex) {
			// Only SQL failures from closing, opening or preparing arrive here; they are wrapped
			// as code -1 with the exception text.
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try {
			// Runs before the new method name and arguments are stored. If closing fails, the
			// object keeps its old arguments.
			closeStatements();
			strMethodName = strMethod;
			// These arguments stay stored, so a later execute() with no arguments runs the query
			// again with them.
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults() {

		// Returns the live field, not a copy. It is null before the first successful execute.
		return vResultSet;
	}

	public void closeStatements() throws SQLException {

		// LAS SENTENCIAS Y LOS RESULTSETS SE CIERRAN AL DESCONECTAR
		// YA NO APUNTAN A NADA

		strError = new String();
		// Records a statement-close failure so that the connection can still be released before
		// anything is thrown.
		boolean bError = false;

		try {
			if (preparedStatement != null) {
				preparedStatement.close();
			}
		} catch (SQLException sqlex) {
			// Keeps the driver message, vendor error code and SQLState in one line of the error
			// text.
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
					+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close failed, so the next call does not try to close the same
		// statement again.
		preparedStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError at its start. That is why the statement's error text
		// was copied out just before this call.
		boolean bConnOk = closeConnections();
		// Puts the statement error first and the connection error second, so the SQLException
		// message shows them in the order they happened.
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			// Thrown only after both the statement and the connection have been handled. Either
			// failure alone is enough to throw.
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// This executor runs a single query, so an empty vector or two argument blocks fail with
		// code 6 before any connection is opened.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			// strError carries the pool's message here. The SQLException becomes code -1 in
			// execute.
			throw new SQLException(strError);
		}
		// Gives one row per CENOPE_PAME_MED entry whose element is in TABLA_ELEMENTOS.
		// TABLA_ELEMENTOS holds derivation and group_net elements found by walking down the
		// hierarchy from area elements whose FILIERA characteristic equals
		// OPE_CARACT_FILIERA_IDRO. AREA, PROVINCIA and REGION walk up from each element to its
		// station-type ancestor and read that ancestor's characteristics. Every type,
		// characteristic and enum id is looked up by name in CENBDT_GLOBAL_CTE. The 82 ?
		// placeholders, in text order, are the two CATEG_TEC suffixes, then sixteen groups of five
		// for the energy columns.
		String query = "SELECT "+
  " ( SELECT VALOR_CARACTERISTICA "+
  "   FROM CENBDE_VALOR_CARAC_TIPO "+
  "   WHERE ID_TIPO_RESTO = "+
  "   ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_TIPO_CEN' ) "+
  "   AND ID_SECUENCIAL_INVENTARIO = "+
  "   ( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS "+
  "     WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) "+
  "     START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS "+
  "     CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) "+
  " ) AS AREA , "+
  " ( SELECT DESCRIPCION FROM CENBDT_V_IT_PROVINCIA WHERE CENBDT_V_IT_PROVINCIA.CODIGO = "+
  "   ( SELECT COD_PROVINCIA FROM CENBDT_V_IT_COMUNIDAD WHERE CODIGO = "+
  "     ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO "+
  "       WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = "+
  "       ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_COMUNIDAD_CEN' ) "+
  " 	  AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = "+
  " 	  ( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS "+
  "       WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) "+
  "       START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS "+
  "       CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL 	) "+
  "     ) "+
  "   ) "+
  " ) AS PROVINCIA , "+
  " ( SELECT DESCRIPCION FROM CENBDT_V_IT_REGION WHERE CENBDT_V_IT_REGION.CODIGO = "+
  " 	( SELECT COD_REGION FROM CENBDT_V_IT_PROVINCIA WHERE CENBDT_V_IT_PROVINCIA.CODIGO = "+
  " 	  ( SELECT COD_PROVINCIA FROM CENBDT_V_IT_COMUNIDAD WHERE CODIGO = "+
  " 		( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO "+
  " 		  WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = "+
  " 		  ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_COMUNIDAD_CEN' ) "+
  " 		   AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = "+
  " 		   ( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS "+
  " 		  WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) "+
  " 		  START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS "+
  " 		  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL "+
  " 		   ) "+
  " 	  ) "+
  " 	) "+
  " ) AS REGION , "+
  " DECODE ( "+
  " ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_LARGA "+
  " 		WHERE ID_TIPO_RESTO = "+
  " 		( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_CATEG_TEC_DERIV' ) "+
  " 		AND ID_SECUENCIAL_INVENTARIO = "+
  "  				( DECODE ( TABLA_ELEMENTOS.COD_TIPO_ELEMENTO , "+
  " 	( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_DERIVACION' ) , TABLA_ELEMENTOS.ID_SECUENCIAL_INVENTARIO , "+
  " 			( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CENOPE_PAME_MED.ID_ELEMENTO_ASOCIADO ) ) "+
  " 		) "+
  "  ) , "+
  " ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_ENUM_CATEG_TEC_DERIV_FLUENTE' ) , "+
  " 		DECODE ( GREATEST ( "+
  " 				( SELECT VALOR_CARACTERISTICA/1000 FROM CENBDE_VALOR_CARAC_TIPO "+
  " 				WHERE ID_TIPO_RESTO = "+
  " 				( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_POT_NOM_GEN_DERIV' ) "+
  " 			AND ID_SECUENCIAL_INVENTARIO = "+
  " 					( DECODE ( TABLA_ELEMENTOS.COD_TIPO_ELEMENTO , "+
  " 				( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_DERIVACION' ) , TABLA_ELEMENTOS.ID_SECUENCIAL_INVENTARIO , "+
  " 					( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CENOPE_PAME_MED.ID_ELEMENTO_ASOCIADO ) ) "+
  " 					) "+
  " 					) , 5 ) , "+
  " 					( SELECT VALOR_CARACTERISTICA/1000 FROM CENBDE_VALOR_CARAC_TIPO "+
  " 				WHERE ID_TIPO_RESTO = "+
  " 				( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_POT_NOM_GEN_DERIV' ) "+
  " 			AND ID_SECUENCIAL_INVENTARIO = "+
  " 					( DECODE ( TABLA_ELEMENTOS.COD_TIPO_ELEMENTO , "+
  " 				( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_DERIVACION' ) , TABLA_ELEMENTOS.ID_SECUENCIAL_INVENTARIO , "+
  " 							  ( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CENOPE_PAME_MED.ID_ELEMENTO_ASOCIADO ) "+
  " 					          ) "+
  " 						  ), "+
  "					        CONCAT ( "+
  "							( SELECT CENBDT_TRASLATE_TEXT (VALOR, 'LAN_i18N') FROM CENBDT_VALORES_ENUMERADOS WHERE "+
  "                                                         ID_ENUMERADO = "+
  "							 ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_ENUM_CATEG_TEC_DERIV' ) "+
  "                                             AND COD_ENUMERADO = "+
  " 									( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_LARGA "+
  " 								WHERE ID_TIPO_RESTO = "+
  " 								( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_CATEG_TEC_DERIV' ) "+
  " 								AND ID_SECUENCIAL_INVENTARIO = "+
  " 										( DECODE ( TABLA_ELEMENTOS.COD_TIPO_ELEMENTO , "+
  " 									( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_DERIVACION' ) , TABLA_ELEMENTOS.ID_SECUENCIAL_INVENTARIO , "+
  " 										( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CENOPE_PAME_MED.ID_ELEMENTO_ASOCIADO ) "+
  " 										) "+
  " 							) "+
  "						) , ? "+
  "					    ) , "+
  "					    CONCAT ( "+
  "							( SELECT CENBDT_TRASLATE_TEXT (VALOR, 'LAN_i18N') FROM CENBDT_VALORES_ENUMERADOS WHERE "+
  "						    ID_ENUMERADO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_ENUM_CATEG_TEC_DERIV' ) "+
  "                             AND COD_ENUMERADO = "+
  " 							( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_LARGA "+
  " 						WHERE ID_TIPO_RESTO = "+
  " 						( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_CATEG_TEC_DERIV' ) "+
  " 						AND ID_SECUENCIAL_INVENTARIO = "+
  " 								( DECODE ( TABLA_ELEMENTOS.COD_TIPO_ELEMENTO , "+
  " 							( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_DERIVACION' ) , TABLA_ELEMENTOS.ID_SECUENCIAL_INVENTARIO , "+
  " 								( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CENOPE_PAME_MED.ID_ELEMENTO_ASOCIADO ) ) "+
  " 								) "+
  "					    ) , ? "+
  "					    ) "+
  " 			) , "+
  " 			( SELECT CENBDT_TRASLATE_TEXT (VALOR, 'LAN_i18N') FROM CENBDT_VALORES_ENUMERADOS WHERE "+
  "              ID_ENUMERADO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_ENUM_CATEG_TEC_DERIV' ) "+
  " 		     AND COD_ENUMERADO = "+
  " 		    ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_LARGA "+
  " 			WHERE ID_TIPO_RESTO = "+
  " 		   ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_CATEG_TEC_DERIV' ) "+
  " 	      AND ID_SECUENCIAL_INVENTARIO = "+
  " 	      ( DECODE ( TABLA_ELEMENTOS.COD_TIPO_ELEMENTO , "+
  " 		   ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_DERIVACION' ) , TABLA_ELEMENTOS.ID_SECUENCIAL_INVENTARIO , "+
  " 		   ( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CENOPE_PAME_MED.ID_ELEMENTO_ASOCIADO ) "+
  " 		   ) "+
  " 		   ) "+
  "    	   ) "+
  " ) AS CATEG_TEC , "+
  " ( "+
  " /*CENBDM_MEDICION_S*/"+
  " NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL "+
  " FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , "+
  " CENBDT_UNIDAD CENBDT_UNIDAD_B , "+
  " CENBDM_V_MEDIDAS MEDIDAS , "+
  " CENBDM_MEDICION_S MEDICIONES "+
  " WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD "+
  " AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD "+
  " AND CENBDT_UNIDAD_B.COD_UNIDAD = ? "+
  " AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA "+
  " AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA "+
  " AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) "+
  " AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) "+
  " AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) "+
  " "+
  " + "+
  " "+
  " /*CENBDM_MEDICION_C*/"+
  " NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL "+
  " FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , "+
  " CENBDT_UNIDAD CENBDT_UNIDAD_B , "+
  " CENBDM_V_MEDIDAS MEDIDAS , "+
  " CENBDM_MEDICION_C MEDICIONES "+
  " WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD "+
  " AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD "+
  " AND CENBDT_UNIDAD_B.COD_UNIDAD = ? "+
  " AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA "+
  " AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA "+
  " AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) "+
  " AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) "+
  " AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) "+
  " ) AS ENE_BRUTA , "+
  " ( "+
  " /*CENBDM_MEDICION_S*/"+
  " NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL "+
  " FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , "+
  " CENBDT_UNIDAD CENBDT_UNIDAD_B , "+
  " CENBDM_V_MEDIDAS MEDIDAS , "+
  " CENBDM_MEDICION_S MEDICIONES "+
  " WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD "+
  " AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD "+
  " AND CENBDT_UNIDAD_B.COD_UNIDAD = ? "+
  " AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX "+
  " AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX "+
  " AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) "+
  " AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) "+
  " AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) "+
  " "+
  " + "+
  " "+
  " /*CENBDM_MEDICION_C*/ "+
  " NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL "+
  " FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , "+
  " CENBDT_UNIDAD CENBDT_UNIDAD_B , "+
  " CENBDM_V_MEDIDAS MEDIDAS , "+
  " CENBDM_MEDICION_C MEDICIONES "+
  " WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD "+
  " AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD "+
  " AND CENBDT_UNIDAD_B.COD_UNIDAD = ? "+
  " AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX "+
  " AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX "+
  " AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) "+
  " AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) "+
  " AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) "+
  " ) AS ENE_SERV_AUX , "+
  " ( "+
  " /*CENBDM_MEDICION_S*/"+
  " NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL "+
  " FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , "+
  " CENBDT_UNIDAD CENBDT_UNIDAD_B , "+
  " CENBDM_V_MEDIDAS MEDIDAS , "+
  " CENBDM_MEDICION_S MEDICIONES "+
  " WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD "+
  " AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD "+
  " AND CENBDT_UNIDAD_B.COD_UNIDAD = ? "+
  " AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD "+
  " AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD "+
  " AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) "+
  " AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) "+
  " AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) "+
  " "+
  " + "+
  " "+
  " /*CENBDM_MEDICION_C*/"+
  " NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL "+
  " FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , "+
  " CENBDT_UNIDAD CENBDT_UNIDAD_B , "+
  " CENBDM_V_MEDIDAS MEDIDAS , "+
  " CENBDM_MEDICION_C MEDICIONES "+
  " WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD "+
  " AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD "+
  " AND CENBDT_UNIDAD_B.COD_UNIDAD = ? "+
  " AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD "+
  " AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD "+
  " AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) "+
  " AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) "+
  " AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) "+
  " ) AS ENE_PERD , "+
  " ( "+
  " /*CENBDM_MEDICION_S*/"+
  " NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL "+
  " FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , "+
  " CENBDT_UNIDAD CENBDT_UNIDAD_B , "+
  " CENBDM_V_MEDIDAS MEDIDAS , "+
  " CENBDM_MEDICION_S MEDICIONES "+
  " WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD "+
  " AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD "+
  " AND CENBDT_UNIDAD_B.COD_UNIDAD = ? "+
  " AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA "+
  " AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA "+
  " AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) "+
  " AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) "+
  " AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) "+
  " "+
  "  + "+
  " "+
  " /*CENBDM_MEDICION_C*/ "+
  " NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL "+
  " FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , "+
  " CENBDT_UNIDAD CENBDT_UNIDAD_B , "+
  " CENBDM_V_MEDIDAS MEDIDAS , "+
  " CENBDM_MEDICION_C MEDICIONES "+
  " WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD "+
  " AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD "+
  " AND CENBDT_UNIDAD_B.COD_UNIDAD = ? "+
  " AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA "+
  " AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA "+
  " AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) "+
  " AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) "+
  " AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) "+
  " ) AS ENE_NETA , "+
  " ( "+
  " /*CENBDM_MEDICION_S*/"+
  " NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL "+
  " FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , "+
  " CENBDT_UNIDAD CENBDT_UNIDAD_B , "+
  " CENBDM_V_MEDIDAS MEDIDAS , "+
  " CENBDM_MEDICION_S MEDICIONES "+
  " WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD "+
  " AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD "+
  " AND CENBDT_UNIDAD_B.COD_UNIDAD = ? "+
  " AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_CONS_BRUTA "+
  " AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_CONS_BRUTA "+
  " AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) "+
  " AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) "+
  " AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) "+
  " "+
  " + "+
  " "+
  " /*CENBDM_MEDICION_C*/"+
  " NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL "+
  " FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , "+
  " CENBDT_UNIDAD CENBDT_UNIDAD_B , "+
  " CENBDM_V_MEDIDAS MEDIDAS , "+
  " CENBDM_MEDICION_C MEDICIONES "+
  " WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD "+
  " AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD "+
  " AND CENBDT_UNIDAD_B.COD_UNIDAD = ? "+
  " AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_CONS_BRUTA "+
  " AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_CONS_BRUTA "+
  " AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) "+
  " AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) "+
  " AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) "+
  " ) AS CONS_BRUTA , "+
  " ( "+
  " /*CENBDM_MEDICION_S*/"+
  " NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL "+
  " FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , "+
  " CENBDT_UNIDAD CENBDT_UNIDAD_B , "+
  " CENBDM_V_MEDIDAS MEDIDAS , "+
  " CENBDM_MEDICION_S MEDICIONES "+
  " WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD "+
  " AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD "+
  " AND CENBDT_UNIDAD_B.COD_UNIDAD = ? "+
  " AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_CONS_PERD "+
  " AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_CONS_PERD "+
  " AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) "+
  " AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) "+
  " AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) "+
  " "+
  " + "+
  " "+
  " /*CENBDM_MEDICION_C*/"+
  " NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL "+
  " FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , "+
  " CENBDT_UNIDAD CENBDT_UNIDAD_B , "+
  " CENBDM_V_MEDIDAS MEDIDAS , "+
  " CENBDM_MEDICION_C MEDICIONES "+
  " WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD "+
  " AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD "+
  " AND CENBDT_UNIDAD_B.COD_UNIDAD = ? "+
  " AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_CONS_PERD "+
  " AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_CONS_PERD "+
  " AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) "+
  " AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) "+
  " AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) "+
  " ) AS CONS_PERD , "+
  " ( "+
  " /*CENBDM_MEDICION_S*/"+
  " NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL "+
  " FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , "+
  " CENBDT_UNIDAD CENBDT_UNIDAD_B , "+
  " CENBDM_V_MEDIDAS MEDIDAS , "+
  " CENBDM_MEDICION_S MEDICIONES "+
  " WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD "+
  " AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD "+
  " AND CENBDT_UNIDAD_B.COD_UNIDAD = ? "+
  " AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_CONS_NETA "+
  " AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_CONS_NETA "+
  " AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) "+
  " AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) "+
  " AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) "+
  " "+
  " + "+
  " "+
  " /*CENBDM_MEDICION_C*/"+
  " NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL "+
  " FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , "+
  " CENBDT_UNIDAD CENBDT_UNIDAD_B , "+
  " CENBDM_V_MEDIDAS MEDIDAS , "+
  " CENBDM_MEDICION_C MEDICIONES "+
  " WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD "+
  " AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD "+
  " AND CENBDT_UNIDAD_B.COD_UNIDAD = ? "+
  " AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_CONS_NETA "+
  " AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_CONS_NETA "+
  " AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) "+
  " AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) "+
  " AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) "+
  " ) AS CONS_NETA , "+
  " ( "+
  " /*CENBDM_MEDICION_S*/"+
  " NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL "+
  " FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , "+
  " CENBDT_UNIDAD CENBDT_UNIDAD_B , "+
  " CENBDM_V_MEDIDAS MEDIDAS , "+
  " CENBDM_MEDICION_S MEDICIONES "+
  " WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD "+
  " AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD "+
  " AND CENBDT_UNIDAD_B.COD_UNIDAD = ? "+
  " AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BOMB "+
  " AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BOMB "+
  " AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) "+
  " AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) "+
  " AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) "+
  " "+
  " + "+
  " "+
  " /*CENBDM_MEDICION_C*/"+
  " NVL( ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL "+
  " FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , "+
  " CENBDT_UNIDAD CENBDT_UNIDAD_B , "+
  " CENBDM_V_MEDIDAS MEDIDAS , "+
  " CENBDM_MEDICION_C MEDICIONES "+
  " WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD "+
  " AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD "+
  " AND CENBDT_UNIDAD_B.COD_UNIDAD = ? "+
  " AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BOMB "+
  " AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BOMB "+
  " AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) "+
  " AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) "+
  " AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) "+
  " ) AS ENE_BOMB "+
  " FROM "+
  " ( SELECT ID_SECUENCIAL_ELEMENTOS , ID_SECUENCIAL_INVENTARIO , COD_TIPO_ELEMENTO "+
  " FROM CENBDE_ELEMENTOS "+
  " WHERE "+
  " "+
  " ( COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_DERIVACION' ) "+
  "   OR COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net' ) ) "+
  " START WITH ID_SECUENCIAL_ELEMENTOS IN (SELECT EL.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS EL "+
  "								 WHERE EL.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') "+
  " 										AND (SELECT VAL.VALOR_CARACTERISTICA "+
  " 											 FROM CENBDE_VALOR_CARAC_TIPO VAL, CENBDE_TIPO_RESTO TIPO "+
  " 											WHERE TIPO.COD_CARACTERISTICA = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_caracteristica_FILIERA') "+
  " 												 AND TIPO.COD_TIPO_ELEMENTO = EL.COD_TIPO_ELEMENTO "+
  " 												 AND TIPO.ID_TIPO_RESTO = VAL.ID_TIPO_RESTO "+
  " 												 AND VAL.ID_SECUENCIAL_INVENTARIO = EL.ID_SECUENCIAL_INVENTARIO) = "+
  " 										 ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CARACT_FILIERA_IDRO')) "+
  "  CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE "+
  "  					) TABLA_ELEMENTOS , "+
  " CENOPE_PAME_MED "+
  " WHERE CENOPE_PAME_MED.ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS"; 

		// Swaps each 'LAN_i18N' literal passed to CENBDT_TRASLATE_TEXT for the user's language,
		// for example 'ES'. The language is written into the SQL text rather than bound, which is
		// why init doubles its quotes.
		query = replaceLanguage(query, "LAN_i18N", strLanguageUser);

		// nBrowseMode only sets the ResultSet type; concurrency is always read-only.
		preparedStatement = conndbcenope.prepareStatement(query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		// In JDBC, zero means the driver returns every row with no limit.
		preparedStatement.setMaxRows(0);
	}

	/**
	 * This method replaces a string with another within a string
	 * 
	 * @param aInput      The original string
	 * @param aOldPattern The string to be replaced
	 * @param aNewPattern The new string
	 */
	public static String replaceLanguage(final String aInput, final String aOldPattern, final String aNewPattern) {
		// An empty pattern returns the input unchanged. Without this check, indexOf("") would
		// match at startIdx every time, startIdx would never advance, and the loop would not end.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		final StringBuffer result = new StringBuffer();
		// startIdx and idxOld delimit various chunks of aInput; these
		// chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// Matches are replaced from left to right without overlapping. Replacing "LAN_i18N" with
		// "ES" in "f(x,'LAN_i18N')" gives "f(x,'ES')", and text with no match comes back as an
		// equal string.
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			// grab a part of aInput which does not include aOldPattern
			result.append(aInput.substring(startIdx, idxOld));
			// add aNewPattern to take place of aOldPattern
			result.append(aNewPattern);

			// reset the startIdx to just after the current match, to see
			// if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		// the final chunk will go to the end of aInput
		result.append(aInput.substring(startIdx));
		// The output is a new string; aInput itself is not changed.
		return result.toString();
	}

	private boolean openConnections() {

		boolean bOk = true;

		// Starts with empty error text, so a failure message refers only to this attempt.
		strError = new String();

		// An injected connection is used as it is and this method returns true. Whether that
		// connection is still open is not checked here.
		if (!bSetConnection) {
	// COMIENZO DE LA ZONA PERSONALIZABLE

			try {
				// closeConnections sets this back to null at the start of every execute, so in
				// pool mode each execute borrows a new connection.
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RAME_BALANCE_MENSUAL_HIDRO");
				}
			} catch (Exception excp) {
				// Any exception from the pool is turned into error text and a false return.
				// prepare then turns that into an SQLException.
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
	// FIN DE LA ZONA PERSONALIZABLE

		}

		return bOk;
	}

	private boolean closeConnections() {

		boolean bOk = true;

		// Resets the error text. closeStatements saves its own message before calling this method
		// for that reason.
		strError = new String();

		// An injected connection is never returned or closed here; the caller that passed it in
		// keeps ownership.
		if (!bSetConnection) {
	// COMIENZO DE LA ZONA PERSONALIZABLE

			try {
				if (conndbcenope != null) {
					// Returns the connection under the same pool key and class name that
					// openConnections used to borrow it.
					refPool.freeConnection("dbcenope", "CENOPE_MET_RAME_BALANCE_MENSUAL_HIDRO", conndbcenope);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeConnection threw, so the next openConnections borrows a new
			// connection instead of reusing this one.
			conndbcenope = null;

	// FIN DE LA ZONA PERSONALIZABLE

		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
			Vector vResultSetAux = new Vector(1);
			// A first block that is not a Vector throws ClassCastException, which is reported as
			// code -2 below.
			Vector vQueryArgument = (Vector) vArguments.get(0);
			Vector vResultSetQuery;

			// Exactly five values are required, for example two suffix strings, a unit code, a
			// start date and an end date. Four or six values fail with code 1.
			if (vQueryArgument.size() != 5) {
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}

	// COMIENZO DE LA ZONA PERSONALIZABLE
		
preparedStatement.setString(1, (String)  vQueryArgument.get(0));
// Parameters 1 and 2 are the CATEG_TEC suffixes, used when the category characteristic equals the
// FLUENTE code. GREATEST(p,5)=p holds when nominal power/1000 is at least 5, and then parameter 1
// is appended; otherwise parameter 2 is. For example, 7000 gives 7 and uses parameter 1, while
// 3000 gives 3 and uses parameter 2. Other categories show only the translated name.
preparedStatement.setString(2, (String)  vQueryArgument.get(1));
// Parameters 3 to 82 form sixteen groups of five: target unit, start, end, start, end. Each group
// sums ((VALOR-A.CTE_VALOR_SUM)/A.CTE_VALOR_MULT)*B.CTE_VALOR_MULT+B.CTE_VALOR_SUM, converting
// from the measure's unit A to the bound unit B. For example, VALOR 2500 with A sum 0 and mult
// 1000, and B sum 0 and mult 1, gives 2.5.
preparedStatement.setLong(3, (new Double((String) vQueryArgument.get(2))).longValue()) ;
// The start date feeds TO_CHAR(?, 'YYYYMM') with '00' appended. That gives the lowest eight-digit
// COD_PART_MES_AGR code of the start month.
preparedStatement.setDate(4, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
// The end date gets '99' appended, giving the highest code of the end month. The two bounds
// therefore cover every partition code from the start month through the end month.
preparedStatement.setDate(5, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
// The same two dates bind again for the inclusive FECHA range. The partition bounds limit rows by
// month; this range limits them by exact date.
preparedStatement.setDate(6, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(7, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
// Group 2 is the CENBDM_MEDICION_C half of ENE_BRUTA. Each column adds an _S subquery and a _C
// subquery, each wrapped in NVL(...,0), so one side with no rows counts as zero instead of making
// the column null.
preparedStatement.setLong(8, (new Double((String) vQueryArgument.get(2))).longValue()) ;
preparedStatement.setDate(9, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(10, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
preparedStatement.setDate(11, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(12, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
// Parameters 13 to 22 belong to ENE_SERV_AUX. Unit codes are parsed as Double and truncated by
// longValue, so "12" and "12.0" bind 12 and "12.9" also binds 12.
preparedStatement.setLong(13, (new Double((String) vQueryArgument.get(2))).longValue()) ;
preparedStatement.setDate(14, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(15, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
preparedStatement.setDate(16, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(17, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
// Positions follow the order of ? in the query text. Adding or removing a placeholder anywhere in
// the query shifts every later index in this list.
preparedStatement.setLong(18, (new Double((String) vQueryArgument.get(2))).longValue()) ;
preparedStatement.setDate(19, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(20, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
preparedStatement.setDate(21, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(22, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
// Parameters 23 to 32 belong to ENE_PERD. Group k starts at position 3+5k, so this is group 4.
preparedStatement.setLong(23, (new Double((String) vQueryArgument.get(2))).longValue()) ;
preparedStatement.setDate(24, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(25, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
preparedStatement.setDate(26, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(27, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
preparedStatement.setLong(28, (new Double((String) vQueryArgument.get(2))).longValue()) ;
preparedStatement.setDate(29, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(30, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
preparedStatement.setDate(31, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(32, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
// Parameters 33 to 42 belong to ENE_NETA, which is group 6 at 3+5*6=33.
preparedStatement.setLong(33, (new Double((String) vQueryArgument.get(2))).longValue()) ;
preparedStatement.setDate(34, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(35, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
preparedStatement.setDate(36, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(37, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
preparedStatement.setLong(38, (new Double((String) vQueryArgument.get(2))).longValue()) ;
preparedStatement.setDate(39, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(40, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
preparedStatement.setDate(41, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(42, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
// Parameters 43 to 52 belong to CONS_BRUTA, summed from COD_MED_CONS_BRUTA measurements.
preparedStatement.setLong(43, (new Double((String) vQueryArgument.get(2))).longValue()) ;
preparedStatement.setDate(44, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(45, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
preparedStatement.setDate(46, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(47, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
preparedStatement.setLong(48, (new Double((String) vQueryArgument.get(2))).longValue()) ;
preparedStatement.setDate(49, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(50, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
preparedStatement.setDate(51, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(52, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
// Parameters 53 to 62 belong to CONS_PERD.
preparedStatement.setLong(53, (new Double((String) vQueryArgument.get(2))).longValue()) ;
preparedStatement.setDate(54, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(55, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
preparedStatement.setDate(56, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(57, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
preparedStatement.setLong(58, (new Double((String) vQueryArgument.get(2))).longValue()) ;
preparedStatement.setDate(59, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(60, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
preparedStatement.setDate(61, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(62, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
// Parameters 63 to 72 belong to CONS_NETA.
preparedStatement.setLong(63, (new Double((String) vQueryArgument.get(2))).longValue()) ;
preparedStatement.setDate(64, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(65, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
preparedStatement.setDate(66, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(67, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
preparedStatement.setLong(68, (new Double((String) vQueryArgument.get(2))).longValue()) ;
preparedStatement.setDate(69, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(70, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
preparedStatement.setDate(71, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(72, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
// Parameters 73 to 82 belong to ENE_BOMB. The last group starts at 3+5*15=78 and covers
// CENBDM_MEDICION_C.
preparedStatement.setLong(73, (new Double((String) vQueryArgument.get(2))).longValue()) ;
preparedStatement.setDate(74, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(75, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
preparedStatement.setDate(76, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(77, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
preparedStatement.setLong(78, (new Double((String) vQueryArgument.get(2))).longValue()) ;
preparedStatement.setDate(79, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
preparedStatement.setDate(80, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
preparedStatement.setDate(81, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(3) ).getTime() ) );
// Parameter 82 is the last placeholder. If any position were left unbound, executeQuery would fail
// with an SQLException, reported as code -1.
preparedStatement.setDate(82, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(4) ).getTime() ) );
	
	// FIN DE LA ZONA PERSONALIZABLE


			vResultSetQuery = new Vector(2);
			// The name stored here must match the one getResultSet compares against.
			vResultSetQuery.add(0, "CENOPE_QRY_RAME_BALANCE_MENSUAL_HIDRO");
			// The ResultSet stays open after this method returns. It is closed with the statement
			// at the next execute or closeStatements.
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only after executeQuery returns. A failed run leaves the previous Vector in
			// place, and its ResultSet was already closed with its statement by closeStatements.
			vResultSet = vResultSetAux;

			return true;

		} catch (SQLException sqlex) {
			// Binding and execution errors from JDBC become code -1.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			// Rethrown before the generic catch so that the argument-count error keeps code 1.
			throw ex;
		} catch (Exception ex) {
			// Every other failure becomes code -2. Examples are a NumberFormatException from
			// parsing the unit code, a ClassCastException from an argument that is not a String,
			// and any exception thrown by DateConverse.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
