/*
 * Runs one read-only query that lists rows of cenope_indisp_indisp that are neither characterized
 * nor validated, have a real end time, and have a calc_date inside a requested window. For each
 * row it adds characteristic values and measurement tag codes, read from inventory tables through
 * scalar subqueries. A caller sets it up with init or passes a method name and arguments to
 * execute, may hand in its own connection with setConnection, then calls execute and reads the
 * cursor back through getResultSet or getResults. Each execute first closes the previous statement
 * and releases a pooled connection. Then prepare opens a connection and compiles the SQL, and
 * executeQuerys binds the two dates and runs it. The strError field carries error text between the
 * open and close helpers, and bSetConnection decides whether the pool or the caller owns the
 * connection.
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
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Each instance holds at most one statement and, unless a connection was supplied, one pooled
 * connection. Every execute closes the statement first, which under JDBC also closes the cursor it
 * returned, so a cursor must be read before the next execute on the same instance.
 */
public class CENOPE_MET_GET_INDISP_FOR_CHARACTERIZATION implements IExecutorMethod {
   
	/**
	 * Error text filled by openConnections, closeConnections and closeStatements; each of them
	 * resets it to empty at the start, so a message must be copied before calling another of them.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Holds one block per query; this class runs one query, so prepare demands exactly one block,
	 * and executeQuerys reads it as a vector of two date strings, start then end.
	 */
	private Vector vArguments = null;
	/**
	 * After a successful run this is a one-element vector whose entry is a two-element vector
	 * holding the query name and the ResultSet; it stays null until then.
	 */
	private Vector vResultSet = null;
	/**
	 * True once setConnection stored a caller's connection; from then on openConnections and
	 * closeConnections neither take from nor return to the pool, so the caller owns that
	 * connection.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	/**
	 * Statement compiled by prepare; closed and set to null by closeStatements before each run.
	 */
	private PreparedStatement ps0 = null;
	/**
	 * Shared pool instance; connections are requested and freed under the name dbcenope together
	 * with this class's name.
	 */
	private Pool refPool = Pool.getInstance();
	/**
	 * Connection used by ps0, either taken from the pool or given through setConnection.
	 */
	private Connection conndbcenope = null;
	
	/**
	 * Stores the method name, the argument blocks and the upper-cased language later used for
	 * placeholder substitution in prepare; the user, profile and country values are not kept.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		this.strMethodName = strMethod;
		this.strLanguageUser = strLanguage.toUpperCase();
		this.vArguments = vArgumentValues;    
	}
	
	/**
	 * A null connection is ignored. Otherwise any pooled connection still held is released first,
	 * because closeConnections acts only while bSetConnection is false; after the flag is set, a
	 * later call only swaps the stored reference.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();						
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	/**
	 * Only this one query name is known; any other name throws NameNotFoundException with code 13.
	 * The cursor comes from slot 1 of the first entry of vResultSet, so a successful execute must
	 * come first.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_GET_INDISP_FOR_CHARACTERIZATION")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}	        
	}
  
	/**
	 * Defaults to a forward-only cursor.
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}	
	  
	/**
	 * Reuses the method name and arguments given to init. SQL errors from closing or preparing
	 * become GcqsQuerySystemException with code -1, while that exception type passes through
	 * unchanged.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {	    
		try{
			closeStatements();
			prepare(nBrowseMode);	        
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {  
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	  
	/**
	 * Same flow as the browse-mode execute, but first overwrites the stored method name and
	 * argument blocks, so later argument-less execute calls reuse these values.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);                     
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * Returns the stored vector itself, not a copy; null before the first successful execute.
	 */
	public Vector getResults() {
		return this.vResultSet;
	}
	
	/**
	 * Reports 0 for the single query, matching setMaxRows(0) in prepare, which JDBC treats as no
	 * row limit.
	 */
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Closes the statement, then releases a pooled connection; the second step runs even when the
	 * first fails.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();      
		boolean bError = false;

		try {
			if (ps0 != null) {
				ps0.close();
			}
		} catch (SQLException excp) {
			// The text keeps the driver message, vendor code and SQL state.
			strError = strError + ("Msg=" + excp.getMessage() + ", Error code=" + excp.getErrorCode() + ", State=" + excp.getSQLState() ) + "\r\n";
			bError = true;            
		}
		// Cleared even after a failed close, so a later call never closes the same statement a
		// second time.
		ps0 = null;

		// The connection is released even when the statement failed to close. A thrown message
		// holds the statement failure followed by the connection failure.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Returns quietly only when both steps succeeded; otherwise a single SQLException carries
		// the combined text.
		if (!bError){
			if (bConnOk) {                
				return;
			}
		}

		throw new SQLException(strError);
	}

	/**
	 * Checks the argument shape, makes sure a connection is available, then compiles the query
	 * with the requested cursor type as read-only.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		SQLException se = null;

		// Exactly one argument block is required; a count of 0 or 2 throws code 6 before any
		// connection is taken.
		if (vArguments.size() != 1) 
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

		// Failure to get a pooled connection surfaces as an SQLException whose message is the pool
		// error text.
		if (!openConnections()){
			se = new SQLException(strError);                
			throw se;
		}               
		
		// Each scalar subquery resolves a characteristic code through cenbdt_global_cte and reads
		// that characteristic for id_nodo_instal or id_nodo_grupo, giving NULL when nothing
		// matches. Values are cut by position: for a stored 'AB-12/34', the first form starts
		// after the last '-' (4) with length '/' minus '-' minus 1 (6-3-1 = 2), giving '12', and
		// the form after the last '/' gives '34'. corta_duracion is '1' unless the duration, with
		// 3600 * 24 turning a day count into seconds, exceeds the configured minimum; for example,
		// 90 s against 120 gives SIGN(-30), so '1'.
		String sQueryToken0 = "SELECT id_indisp," +
				"    tipo_instalacion,"+
				"    id_nodo_instal,"+
				"    id_nodo_grupo,"+
				"    caracterizado,"+
				"    validado,"+
				"    fec_hor_ini_real_ts,"+
				"    fec_hor_fin_real_ts,"+
				"   (SELECT TRIM (SUBSTR (cenbde_valor_carac_tipo.valor_caracteristica, INSTR (cenbde_valor_carac_tipo.valor_caracteristica, '-', -1 ) + 1, ( INSTR (cenbde_valor_carac_tipo.valor_caracteristica, '/' ) - INSTR (cenbde_valor_carac_tipo.valor_caracteristica, '-' ) - 1 ) ) )" +
				"    FROM cenbde_tipo_resto,"+
		        "    cenbde_valor_carac_tipo,"+
		        "    cenbde_elementos"+
		        "    WHERE cenbde_tipo_resto.cod_caracteristica ="+
		        "    (SELECT valor"+
		        "    FROM cenbdt_global_cte"+
		        "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_CONSIGNA_LIMIT'"+
		        "    )"+
		        "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto"+
		        "    AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario"+
		        "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_instal"+
		        "    ) AS med_intervalo_pi,"+
		        "    (SELECT TRIM (SUBSTR (cenbde_valor_carac_tipo.valor_caracteristica, INSTR (cenbde_valor_carac_tipo.valor_caracteristica, '/', -1 ) + 1 ) )"+
		        "    FROM cenbde_tipo_resto,"+
		        "    cenbde_valor_carac_tipo,"+
		        "    cenbde_elementos"+
		        "    WHERE cenbde_tipo_resto.cod_caracteristica ="+
		        "    (SELECT valor"+
		        "    FROM cenbdt_global_cte"+
		        "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_CONSIGNA_LIMIT'"+
		        "    )"+
		        "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto"+
		        "    AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario"+
		        "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_instal"+
		        "    ) AS med_ult_valor_pi,"+
		        "    (SELECT carac_tipo.valor_caracteristica"+
		        "    FROM cenbde_valor_carac_tipo carac_tipo,"+
		        "    cenbde_tipo_resto tipo_resto,"+
		        "    cenbde_elementos elem"+
		        "    WHERE carac_tipo.id_tipo_resto = tipo_resto.id_tipo_resto"+
		        "    AND tipo_resto.cod_caracteristica ="+
		        "    (SELECT valor"+
		        "    FROM cenbdt_global_cte"+
		        "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_POTENCIA_NOMINAL'"+
		        "    )"+
		        "    AND carac_tipo.id_secuencial_inventario = elem.id_secuencial_inventario"+
		        "    AND elem.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_instal"+
		        "    ) AS potencia_nominal,"+
		        "    (SELECT TRIM (SUBSTR(cenbde_valor_carac_tipo.valor_caracteristica, INSTR(cenbde_valor_carac_tipo.valor_caracteristica,'-',-1)+ 1))"+
		        "    FROM cenbde_tipo_resto,"+
		        "    cenbde_valor_carac_tipo,"+
		        "    cenbde_elementos"+
		        "    WHERE cenbde_tipo_resto.cod_caracteristica ="+
		        "    (SELECT valor"+
		        "    FROM cenbdt_global_cte"+
		        "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_COMUNIC_SCADA'"+
		        "    )"+
		        "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto"+
		        "    AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario"+
		        "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_instal"+
		        "    ) AS MED_SCADA_PARQUE,"+
		        "    (SELECT TRIM (SUBSTR(cenbde_valor_carac_tipo.valor_caracteristica, INSTR(cenbde_valor_carac_tipo.valor_caracteristica,'-',-1)+ 1))"+
		        "    FROM cenbde_tipo_resto,"+
		        "    cenbde_valor_carac_tipo,"+
		        "    cenbde_elementos"+
		        "    WHERE cenbde_tipo_resto.cod_caracteristica ="+
		        "    (SELECT valor"+
		        "    FROM cenbdt_global_cte"+
		        "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_COMUNIC_SCADA'"+
		        "    )"+
		        "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto"+
		        "    AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario"+
		        "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_grupo"+
		        "    ) AS MED_SCADA_AERO,"+
		        "    (SELECT cenbdm_tag.COD_TAG_MEDIDA"+
		        "    FROM cenbde_tipo_resto,"+
		        "    cenbde_valor_carac_tipo,"+
		        "    cenbde_elementos ,"+
		        "    cenbdm_medida_tag,"+
		        "    cenbdm_tag"+
		        "    WHERE cenbde_tipo_resto.cod_caracteristica ="+
		        "    (SELECT valor"+
		        "    FROM cenbdt_global_cte"+
		        "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIBLE'"+
		        "    )"+
		        "    AND cenbde_tipo_resto.cod_tipo_elemento ="+
		        "    (SELECT valor"+
		        "    FROM cenbdt_global_cte"+
		        "    WHERE global_cte = 'OPE_COD_TIPO_ELEMENTO_AERO'"+
		        "    )"+
		        "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto"+
		        "    AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario"+
		        "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_grupo"+
		        "    AND cenbdm_medida_tag.cod_medida = TRIM(SUBSTR(cenbde_valor_carac_tipo.valor_caracteristica, INSTR(cenbde_valor_carac_tipo.valor_caracteristica, '-', -1) +1))"+
		        "    AND cenbdm_medida_tag.id_tag = cenbdm_tag.id_tag"+
		        "    AND (fecha_desde <=? )"+
		        "    AND (fecha_hasta IS NULL"+
		        "    OR fecha_hasta >= ? )"+
		        "    ) AS POT_PRODUCIBLE_AERO,"+
		        "    (SELECT cenbdm_tag.COD_TAG_MEDIDA"+
		        "    FROM cenbde_tipo_resto,"+
		        "    cenbde_valor_carac_tipo,"+
		        "    cenbde_elementos,"+
		        "    cenbdm_medida_tag,"+
		        "    cenbdm_tag"+
		        "    WHERE cenbde_tipo_resto.cod_caracteristica ="+
		        "    (SELECT valor"+
		        "    FROM cenbdt_global_cte"+
		        "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIDA'"+
		        "    )"+
		        "    AND cenbde_tipo_resto.cod_tipo_elemento ="+
		        "    (SELECT valor"+
		        "    FROM cenbdt_global_cte"+
		        "    WHERE global_cte = 'OPE_COD_TIPO_ELEMENTO_AERO'"+
		        "    )"+
		        "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto"+
		        "    AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario"+
		        "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_grupo"+
		        "    AND cenbdm_medida_tag.cod_medida = TRIM(SUBSTR(cenbde_valor_carac_tipo.valor_caracteristica, INSTR(cenbde_valor_carac_tipo.valor_caracteristica, '-', -1) +1))"+
		        "    AND cenbdm_medida_tag.id_tag = cenbdm_tag.id_tag"+
		        "    AND (fecha_desde <=? )"+
		        "    AND (fecha_hasta IS NULL"+
		        "    OR fecha_hasta >= ? )"+
		        "    ) AS POT_PRODUCIDA_AERO,"+
		        "    (SELECT cenbdm_tag.COD_TAG_MEDIDA"+
		        "    FROM cenbde_tipo_resto,"+
		        "    cenbde_valor_carac_tipo,"+
		        "    cenbde_elementos,"+
		        "    cenbdm_medida_tag,"+
		        "    cenbdm_tag"+
		        "    WHERE cenbde_tipo_resto.cod_caracteristica ="+
		        "    (SELECT valor"+
		        "    FROM cenbdt_global_cte"+
		        "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIBLE'"+
		        "    )"+
		        "    AND cenbde_tipo_resto.cod_tipo_elemento ="+
		        "    (SELECT valor"+
		        "    FROM cenbdt_global_cte"+
		        "    WHERE global_cte = 'OPE_COD_TIPO_ELEMENTO_PARQUE'"+
		        "    )"+
		        "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto"+
		        "    AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario"+
		        "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_instal"+
		        "    AND cenbdm_medida_tag.cod_medida = TRIM(SUBSTR(cenbde_valor_carac_tipo.valor_caracteristica, INSTR(cenbde_valor_carac_tipo.valor_caracteristica, '-', -1) +1))"+
		        "    AND cenbdm_medida_tag.id_tag = cenbdm_tag.id_tag"+
		        "    AND (fecha_desde <=? )"+
		        "    AND (fecha_hasta IS NULL"+
		        "    OR fecha_hasta >= ? )"+
		        "    ) AS POT_PRODUCIBLE_SET,"+
		        "    (SELECT cenbdm_tag.COD_TAG_MEDIDA"+
		        "    FROM cenbde_tipo_resto,"+
		        "    cenbde_valor_carac_tipo,"+
		        "    cenbde_elementos,"+
		        "    cenbdm_medida_tag,"+
		        "    cenbdm_tag"+
		        "    WHERE cenbde_tipo_resto.cod_caracteristica ="+
		        "    (SELECT valor"+
		        "    FROM cenbdt_global_cte"+
		        "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIDA'"+
		        "    )"+
		        "    AND cenbde_tipo_resto.cod_tipo_elemento ="+
		        "    (SELECT valor"+
		        "    FROM cenbdt_global_cte"+
		        "    WHERE global_cte = 'OPE_COD_TIPO_ELEMENTO_PARQUE'"+
		        "    )"+
		        "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto"+
		        "    AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario"+
		        "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_instal"+
		        "    AND cenbdm_medida_tag.cod_medida = TRIM(SUBSTR(cenbde_valor_carac_tipo.valor_caracteristica, INSTR(cenbde_valor_carac_tipo.valor_caracteristica, '-', -1) +1))"+
		        "    AND cenbdm_medida_tag.id_tag = cenbdm_tag.id_tag"+
		        "    AND (fecha_desde <=? )"+
		        "    AND (fecha_hasta IS NULL"+
		        "    OR fecha_hasta >= ? )"+
		        "    ) AS POT_PRODUCIDA_SET,"+
		        "    (SELECT TRIM (SUBSTR(cenbde_valor_carac_larga.valor_caracteristica, INSTR(cenbde_valor_carac_larga.valor_caracteristica,'-',-1)+ 1))"+
		        "    FROM cenbde_tipo_resto,"+
		        "    cenbde_valor_carac_larga,"+
		        "    cenbde_elementos"+
		        "    WHERE cenbde_tipo_resto.cod_caracteristica ="+
		        "    (SELECT valor"+
		        "    FROM cenbdt_global_cte"+
		        "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_INTERRUPTOR_PARQUE'"+
		        "    )"+
		        "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_larga.id_tipo_resto"+
		        "    AND cenbde_valor_carac_larga.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario"+
		        "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_instal"+
		        "    ) AS INTERR_PARQUE,"+
		        "    (SELECT TRIM (SUBSTR(cenbde_valor_carac_larga.valor_caracteristica, INSTR(cenbde_valor_carac_larga.valor_caracteristica,'-',-1)+ 1))"+
		        "    FROM cenbde_tipo_resto,"+
		        "    cenbde_valor_carac_larga,"+
		        "    cenbde_elementos"+
		        "    WHERE cenbde_tipo_resto.cod_caracteristica ="+
		        "    (SELECT valor"+
		        "    FROM cenbdt_global_cte"+
		        "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_INTERRUPTOR_ZONA'"+
		        "    )"+
		        "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_larga.id_tipo_resto"+
		        "    AND cenbde_valor_carac_larga.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario"+
		        "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_instal"+
		        "    ) AS INTERR_ZONA,"+
		        "    (SELECT TRIM (SUBSTR(cenbde_valor_carac_larga.valor_caracteristica, INSTR(cenbde_valor_carac_larga.valor_caracteristica,'-',-1)+ 1))"+
		        "    FROM cenbde_tipo_resto,"+
		        "    cenbde_valor_carac_larga,"+
		        "    cenbde_elementos"+
		        "    WHERE cenbde_tipo_resto.cod_caracteristica ="+
		        "    (SELECT valor"+
		        "    FROM cenbdt_global_cte"+
		        "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_INTERRUPTOR_LINEA'"+
		        "    )"+
		        "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_larga.id_tipo_resto"+
		        "    AND cenbde_valor_carac_larga.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario"+
		        "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_grupo"+
		        "    ) AS INTERR_LINEA,"+
		        "   (SELECT TRIM (SUBSTR (cenbde_valor_carac_tipo.valor_caracteristica, INSTR (cenbde_valor_carac_tipo.valor_caracteristica, '-', -1 ) + 1, ( INSTR (cenbde_valor_carac_tipo.valor_caracteristica, '/' ) - INSTR (cenbde_valor_carac_tipo.valor_caracteristica, '-' ) - 1 ) ) )" +
		        "    FROM cenbde_tipo_resto,"+
		        "    cenbde_valor_carac_tipo,"+
		        "    cenbde_elementos"+
		        "    WHERE cenbde_tipo_resto.cod_caracteristica ="+
		        "    (SELECT valor"+
		        "    FROM cenbdt_global_cte"+
		        "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_ALARMA_LIMIT_AERO'"+
		        "    )"+
		        "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto"+
		        "    AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario"+
		        "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_grupo"+
		        "    ) AS med_alarma_limit_aero,"+
		        "    (SELECT TRIM (SUBSTR (cenbde_valor_carac_tipo.valor_caracteristica, INSTR (cenbde_valor_carac_tipo.valor_caracteristica, '/', -1 ) + 1 ) )"+
		        "    FROM cenbde_tipo_resto,"+
		        "    cenbde_valor_carac_tipo,"+
		        "    cenbde_elementos"+
		        "    WHERE cenbde_tipo_resto.cod_caracteristica ="+
		        "    (SELECT valor"+
		        "    FROM cenbdt_global_cte"+
		        "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_ALARMA_LIMIT_AERO'"+
		        "    )"+
		        "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto"+
		        "    AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario"+
		        "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_grupo"+
		        "    ) AS valor_alarma_limit,"+
		        "    (SELECT TRIM (SUBSTR(cenbde_valor_carac_tipo.valor_caracteristica, INSTR(cenbde_valor_carac_tipo.valor_caracteristica,'-',-1)+ 1))"+
		        "    FROM cenbde_tipo_resto,"+
		        "    cenbde_valor_carac_tipo,"+
		        "    cenbde_elementos"+
		        "    WHERE cenbde_tipo_resto.cod_caracteristica ="+
		        "    (SELECT valor"+
		        "    FROM cenbdt_global_cte"+
		        "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_CASACION_ENERG'"+
		        "    )"+
		        "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto"+
		        "    AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario"+
		        "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_instal"+
		        "    ) AS med_casacion_energ ," +
		        "   decode(SIGN(((fec_hor_fin_real_ts - fec_hor_ini_real_ts) * 3600 * 24) - to_number((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_caracteriz_indisp_duracion_minima'))), 1, '0', '1') as corta_duracion" +
		        "   FROM cenope_indisp_indisp"+
		        "   WHERE (caracterizado = 0"+
		        "   OR caracterizado IS NULL)"+
		        "   AND (validado = 0"+
		        "   OR validado IS NULL)"+
		        "   AND (fec_hor_fin_real_ts IS NOT NULL)"+
		        "   AND calc_date BETWEEN ? AND ?";
		        
		// Prints the full SQL text to standard output on every prepare, before language
		// substitution.
		System.out.println("*** CENOPE_MET_GET_INDISP_FOR_CHARACTERIZATION:"  );
		System.out.println(" " + sQueryToken0 );

		// Every occurrence of LAN_i18N is swapped for the user's upper-case language code.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		// Placeholders are numbered in text order: 1-2 and 3-4 belong to the two _AERO tag
		// subqueries, 5-6 and 7-8 to the two _SET ones, and 9-10 to the calc_date range. Adding a
		// placeholder anywhere before the final BETWEEN therefore shifts the indexes set in
		// executeQuerys. The browse mode given to execute becomes the cursor type.
		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode, ResultSet.CONCUR_READ_ONLY);                          
		ps0.setMaxRows(0);
	}
	
	/**
	 * Scans left to right and replaces non-overlapping matches. For example, 'x_T_y_T' with
	 * pattern 'T' and replacement 'ES' gives 'x_ES_y_ES', and 'aaa' with pattern 'aa' gives one
	 * replacement followed by 'a'.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern matches at every index without advancing startIdx, so the loop would
		// never end; the input is returned as is instead.
		if(aOldPattern.equals("")){
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			// Resumes after the matched text, so inserted replacement text is never searched
			// again.
			startIdx = idxOld + aOldPattern.length();
		}
		// Appends the tail after the last match, or the whole input when nothing matched.
		result.append(aInput.substring(startIdx));
		return result.toString();
	}
	
	/**
	 * Takes a pool connection only when the caller has not supplied one and none is held already;
	 * any pool exception becomes error text and a false result rather than being thrown.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if ( conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_INDISP_FOR_CHARACTERIZATION");
				}
			} catch (Exception excp) {
				strError = strError + ("Msg=" + excp.getMessage()) + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	/**
	 * Returns the connection to the pool only when it came from the pool; a caller-supplied
	 * connection is left open and kept.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try{
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_INDISP_FOR_CHARACTERIZATION", conndbcenope);
				}
			} catch (Exception excp) {
				strError = strError + ("Msg=" + excp.getMessage()) + "\r\n";
				bOk = false;
			} 
			// Dropped even when freeing failed, so the next openConnections asks the pool for a
			// fresh connection.
			conndbcenope = null;
		}
		return bOk;
	}
	  
	/**
	 * Binds the two dates from the single argument block, runs the query and stores the cursor. It
	 * returns true or throws: code 1 for a block that is not exactly two values, -1 for SQL
	 * errors, and -2 for anything else, such as a value failing the String cast.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		boolean bOk = false;
		SQLException sqlex = null;
    	   
        try{
			Vector vResultSetAux = new Vector(1); 
            Vector vQueryArgument = null;
            
			int nArgument0 = 0;

            //Query 0 "select"
            vQueryArgument = (Vector)vArguments.get(0);

			// The block must hold exactly the start and end date strings; those two values feed
			// all ten placeholders.
			if (vQueryArgument.size() != 2) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments" );
			} else {
				nArgument0 = 0;              

				// The start and end dates are bound alternately to every date placeholder
				ps0.setTimestamp(nArgument0+1, new Timestamp(DateConverse.stringLargerToDate(((String)vQueryArgument.get(nArgument0++))).getTime()));
				ps0.setTimestamp(nArgument0+1, new Timestamp(DateConverse.stringLargerToDate(((String)vQueryArgument.get(nArgument0++))).getTime()));
				// After the two post-increments nArgument0 is 2, so index nArgument0-2 is the
				// start date and nArgument0-1 the end date for the remaining placeholders.
				ps0.setTimestamp(3, new Timestamp(DateConverse.stringLargerToDate(((String)vQueryArgument.get(nArgument0-2))).getTime()));
				ps0.setTimestamp(4, new Timestamp(DateConverse.stringLargerToDate(((String)vQueryArgument.get(nArgument0-1))).getTime()));
				ps0.setTimestamp(5, new Timestamp(DateConverse.stringLargerToDate(((String)vQueryArgument.get(nArgument0-2))).getTime()));
				ps0.setTimestamp(6, new Timestamp(DateConverse.stringLargerToDate(((String)vQueryArgument.get(nArgument0-1))).getTime()));
				ps0.setTimestamp(7, new Timestamp(DateConverse.stringLargerToDate(((String)vQueryArgument.get(nArgument0-2))).getTime()));
				ps0.setTimestamp(8, new Timestamp(DateConverse.stringLargerToDate(((String)vQueryArgument.get(nArgument0-1))).getTime()));
				// Placeholders 9 and 10 are the calc_date BETWEEN bounds, inclusive at both ends.
				ps0.setTimestamp(9, new Timestamp(DateConverse.stringLargerToDate(((String)vQueryArgument.get(nArgument0-2))).getTime()));
				ps0.setTimestamp(10, new Timestamp(DateConverse.stringLargerToDate(((String)vQueryArgument.get(nArgument0-1))).getTime()));
			}   
            
            // Pairs the name that getResultSet checks with the open cursor.
            Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_INDISP_FOR_CHARACTERIZATION");		            
            vResultSetQuery.add(1,ps0.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);

            // vResultSet is replaced only after executeQuery returns, so a failure before this
            // point leaves the earlier value in place.
            vResultSet = vResultSetAux;                        
            bOk = true;

		}catch(SQLException excp) {
			sqlex = excp;
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch(GcqsQuerySystemException ex){
			throw ex;
		} catch(Exception excp) {
			throw new GcqsQuerySystemException(-2L, excp.toString());		
		}       
        
		return bOk ;
	}
}
