/*
 * Fetches the rows of cenope_indisp_indisp whose id_indisp is in a caller-supplied list and whose
 * fec_hor_fin_real_ts is set. Each row is enriched with values taken from element characteristics
 * and measurement tags. The subqueries read the characteristic and element-type codes from
 * cenbdt_global_cte by fixed keys, so those constants decide which characteristic each column
 * shows. The run follows the IExecutorMethod cycle: execute closes the earlier statement and
 * connection, prepare checks the one array argument and builds the statement, and executeQuerys
 * stores the ResultSet under the name getResultSet accepts. Connections come from the "dbcenope"
 * pool unless setConnection supplied one, which this class never frees.
 */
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

public class CENOPE_MET_GET_INDISP_FOR_CHARACT_INDISP implements IExecutorMethod {

	/**
	 * Collects messages from the latest open or close step; each of those steps starts it over
	 * empty.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * vArguments must hold exactly one block; vResultSet stays null until a query succeeds, then
	 * holds one entry of [query name, ResultSet].
	 */
	private Vector vArguments = null, vResultSet = null;
	/**
	 * Set by setConnection; while true, openConnections and closeConnections return true without
	 * touching the connection.
	 */
	private boolean bSetConnection = false;
	/**
	 * Closing this statement in closeStatements also closes the ResultSet handed out by
	 * getResultSet.
	 */
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
	/**
	 * Only the method name and arguments are kept; the user, profile and locale parameters are not
	 * used by this query.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod; vArguments = vArgumentValues;
	}
	public void setConnection(Connection conn) {
		// A pool connection still held is freed before the caller's connection is adopted; a null
		// conn is ignored.
		if (conn != null){ closeConnections();
		conndbcenope = conn; bSetConnection = true; }
	}
	public Vector getMaxNumberOfRecords() {
		// Zero mirrors setMaxRows(0) in prepare, which in JDBC means no row limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Only this name is recognised, and only after an execute has set vResultSet; other names
		// raise code 13.
		if (strQueryName.equals("CENOPE_QRY_GET_INDISP_FOR_CHARACT_INDISP"))
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		throw new NameNotFoundException(13, strQueryName);
	}
	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		// The earlier statement and pool connection are released first, so each run prepares
		// afresh; SQLException is rewrapped as code -1 while GcqsQuerySystemException passes
		// unchanged.
		try { this.closeStatements(); this.prepare(nBrowseMode); return this.executeQuerys();
		} catch (GcqsQuerySystemException GcqsEx) { throw GcqsEx;
		} catch (SQLException SQLEx) { throw new GcqsQuerySystemException(-1,SQLEx.toString()); }
	}
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try { this.closeStatements();
		// The arguments are replaced only after the previous statement is closed.
		strMethodName = strMethod; vArguments = vArgumentsParam;
		this.prepare(nBrowseMode);
		return this.executeQuerys();
		} catch (GcqsQuerySystemException GcqsEx) { throw GcqsEx;
		} catch (SQLException SQLEx) { throw new GcqsQuerySystemException(-1,SQLEx.toString()); }
	}
	public Vector getResults() {
		return vResultSet;
	}
	public void closeStatements() throws SQLException {
		strError = new String(); boolean bError = false;
		try { if (ps0 != null) ps0.close();
		} catch (SQLException sqlex) {
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		ps0 = null;
		// closeConnections starts strError over, so the statement-close message is kept here and
		// joined back in front of any connection message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Both releases are attempted before one combined SQLException is raised.
		if( bError || !bConnOk ) throw new SQLException(strError);
	}
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// One block is required because this executor runs a single query.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6 , "Arguments blocks and number queries do not match");
		// The connection obtained here stays in the field until the next closeStatements, even
		// when a later argument check throws.
		if (openConnections() == false) throw new SQLException(strError);
		Vector vQueryArgument = null;
		boolean bArrayExpected = false;
		// Every cast of the argument block happens inside this try, so a wrong value type is
		// reported as code 11 or 12.
		try {
		vQueryArgument = (Vector)vArguments.get(0);
		// The block holds exactly one value, the String[] of id_indisp values for the IN list.
		if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1 , "Invalid number of arguments");
		// Many subqueries cut a characteristic value as text. For the value A-123/45, the form
		// with a length starts at 3 and takes 6-2-1=3 characters, giving 123. The form after the
		// last '/' gives 45, and the form after the last '-' gives 123/45. For the forms without a
		// length, a missing separator makes INSTR return 0, so SUBSTR starts at 1 and returns the
		// whole value. potencia_nominal is returned uncut.
		PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("SELECT id_indisp, " + "    tipo_instalacion, " + "    id_nodo_instal, " + "    id_nodo_grupo, " + "    caracterizado, " + "    validado, " + "    fec_hor_ini_real_ts, " + "    fec_hor_fin_real_ts,   (SELECT TRIM (SUBSTR (cenbde_valor_carac_tipo.valor_caracteristica, INSTR (cenbde_valor_carac_tipo.valor_caracteristica, '-', -1 ) + 1, ( INSTR (cenbde_valor_carac_tipo.valor_caracteristica, '/' ) - INSTR (cenbde_valor_carac_tipo.valor_caracteristica, '-' ) - 1 ) ) ) " + "    FROM cenbde_tipo_resto, " + "    cenbde_valor_carac_tipo, " + "    cenbde_elementos " + "    WHERE cenbde_tipo_resto.cod_caracteristica = " + "    (SELECT valor " + "    FROM cenbdt_global_cte " + "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_CONSIGNA_LIMIT' " + "    ) " + "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto " + "    AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario " + "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_instal " + "    ) AS med_intervalo_pi, " + "    (SELECT TRIM (SUBSTR (cenbde_valor_carac_tipo.valor_caracteristica, INSTR (cenbde_valor_carac_tipo.valor_caracteristica, '/', -1 ) + 1 ) ) " + "    FROM cenbde_tipo_resto, " + "    cenbde_valor_carac_tipo, " + "    cenbde_elementos " + "    WHERE cenbde_tipo_resto.cod_caracteristica = " + "    (SELECT valor " + "    FROM cenbdt_global_cte " + "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_CONSIGNA_LIMIT' " + "    ) " + "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto " + "    AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario " + "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_instal " + "    ) AS med_ult_valor_pi, " + "    (SELECT carac_tipo.valor_caracteristica " + "    FROM cenbde_valor_carac_tipo carac_tipo, " + "    cenbde_tipo_resto tipo_resto, " + "    cenbde_elementos elem " + "    WHERE carac_tipo.id_tipo_resto = tipo_resto.id_tipo_resto " + "    AND tipo_resto.cod_caracteristica = " + "    (SELECT valor " + "    FROM cenbdt_global_cte " + "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_POTENCIA_NOMINAL' " + "    ) " + "    AND carac_tipo.id_secuencial_inventario = elem.id_secuencial_inventario " + "    AND elem.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_instal " + "    ) AS potencia_nominal, " + "    (SELECT TRIM (SUBSTR(cenbde_valor_carac_tipo.valor_caracteristica, INSTR(cenbde_valor_carac_tipo.valor_caracteristica,'-',-1)+ 1)) " + "    FROM cenbde_tipo_resto, " + "    cenbde_valor_carac_tipo, " + "    cenbde_elementos " + "    WHERE cenbde_tipo_resto.cod_caracteristica = " + "    (SELECT valor " + "    FROM cenbdt_global_cte " + "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_COMUNIC_SCADA' " + "    ) " + "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto " + "    AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario " + "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_instal " + "    ) AS MED_SCADA_PARQUE, " + "    (SELECT TRIM (SUBSTR(cenbde_valor_carac_tipo.valor_caracteristica, INSTR(cenbde_valor_carac_tipo.valor_caracteristica,'-',-1)+ 1)) " + "    FROM cenbde_tipo_resto, " + "    cenbde_valor_carac_tipo, " + "    cenbde_elementos " + "    WHERE cenbde_tipo_resto.cod_caracteristica = " + "    (SELECT valor " + "    FROM cenbdt_global_cte " + "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_COMUNIC_SCADA' " + "    ) " + "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto " + "    AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario " + "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_grupo " + "    ) AS MED_SCADA_AERO, " + "    (SELECT cenbdm_tag.COD_TAG_MEDIDA " + "    FROM cenbde_tipo_resto, " + "    cenbde_valor_carac_tipo, " + "    cenbde_elementos , " + "    cenbdm_medida_tag, " + "    cenbdm_tag " + "    WHERE cenbde_tipo_resto.cod_caracteristica = " + "    (SELECT valor " + "    FROM cenbdt_global_cte " + "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIBLE' " + "    ) " + "    AND cenbde_tipo_resto.cod_tipo_elemento = " + "    (SELECT valor " + "    FROM cenbdt_global_cte " + "    WHERE global_cte = 'OPE_COD_TIPO_ELEMENTO_AERO' " + "    ) " + "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto " + "    AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario " + "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_grupo " + "    AND cenbdm_medida_tag.cod_medida = TRIM(SUBSTR(cenbde_valor_carac_tipo.valor_caracteristica, INSTR(cenbde_valor_carac_tipo.valor_caracteristica, '-', -1) +1)) " + "    AND cenbdm_medida_tag.id_tag = cenbdm_tag.id_tag " + "    AND (fecha_desde <= cenope_indisp_indisp.fec_hor_ini_real_ts ) " + "    AND (fecha_hasta IS NULL " + "    OR fecha_hasta >= cenope_indisp_indisp.fec_hor_fin_real_ts ) " + "    ) AS POT_PRODUCIBLE_AERO, " + "    (SELECT cenbdm_tag.COD_TAG_MEDIDA " + "    FROM cenbde_tipo_resto, " + "    cenbde_valor_carac_tipo, " + "    cenbde_elementos, " + "    cenbdm_medida_tag, " + "    cenbdm_tag " + "    WHERE cenbde_tipo_resto.cod_caracteristica = " + "    (SELECT valor " + "    FROM cenbdt_global_cte " + "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIDA' " + "    ) " + "    AND cenbde_tipo_resto.cod_tipo_elemento = " + "    (SELECT valor " + "    FROM cenbdt_global_cte " + "    WHERE global_cte = 'OPE_COD_TIPO_ELEMENTO_AERO' " + "    ) " + "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto " + "    AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario " + "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_grupo " + "    AND cenbdm_medida_tag.cod_medida = TRIM(SUBSTR(cenbde_valor_carac_tipo.valor_caracteristica, INSTR(cenbde_valor_carac_tipo.valor_caracteristica, '-', -1) +1)) " + "    AND cenbdm_medida_tag.id_tag = cenbdm_tag.id_tag " + "    AND (fecha_desde <= cenope_indisp_indisp.fec_hor_ini_real_ts ) " + "    AND (fecha_hasta IS NULL " + "    OR fecha_hasta >= cenope_indisp_indisp.fec_hor_fin_real_ts ) " + "    ) AS POT_PRODUCIDA_AERO, " + "    (SELECT cenbdm_tag.COD_TAG_MEDIDA " + "    FROM cenbde_tipo_resto, " + "    cenbde_valor_carac_tipo, " + "    cenbde_elementos, " + "    cenbdm_medida_tag, " + "    cenbdm_tag " + "    WHERE cenbde_tipo_resto.cod_caracteristica = " + "    (SELECT valor " + "    FROM cenbdt_global_cte " + "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIBLE' " + "    ) " + "    AND cenbde_tipo_resto.cod_tipo_elemento = " + "    (SELECT valor " + "    FROM cenbdt_global_cte " + "    WHERE global_cte = 'OPE_COD_TIPO_ELEMENTO_PARQUE' " + "    ) " + "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto " + "    AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario " + "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_instal " + "    AND cenbdm_medida_tag.cod_medida = TRIM(SUBSTR(cenbde_valor_carac_tipo.valor_caracteristica, INSTR(cenbde_valor_carac_tipo.valor_caracteristica, '-', -1) +1)) " + "    AND cenbdm_medida_tag.id_tag = cenbdm_tag.id_tag " + "    AND (fecha_desde <= cenope_indisp_indisp.fec_hor_ini_real_ts ) " + "    AND (fecha_hasta IS NULL " + "    OR fecha_hasta >= cenope_indisp_indisp.fec_hor_fin_real_ts ) " + "    ) AS POT_PRODUCIBLE_SET, " + "    (SELECT cenbdm_tag.COD_TAG_MEDIDA " + "    FROM cenbde_tipo_resto, " + "    cenbde_valor_carac_tipo, " + "    cenbde_elementos, " + "    cenbdm_medida_tag, " + "    cenbdm_tag " + "    WHERE cenbde_tipo_resto.cod_caracteristica = " + "    (SELECT valor " + "    FROM cenbdt_global_cte " + "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIDA' " + "    ) " + "    AND cenbde_tipo_resto.cod_tipo_elemento = " + "    (SELECT valor " + "    FROM cenbdt_global_cte " + "    WHERE global_cte = 'OPE_COD_TIPO_ELEMENTO_PARQUE' " + "    ) " + "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto " + "    AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario " + "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_instal " + "    AND cenbdm_medida_tag.cod_medida = TRIM(SUBSTR(cenbde_valor_carac_tipo.valor_caracteristica, INSTR(cenbde_valor_carac_tipo.valor_caracteristica, '-', -1) +1)) " + "    AND cenbdm_medida_tag.id_tag = cenbdm_tag.id_tag " + "    AND (fecha_desde <= cenope_indisp_indisp.fec_hor_ini_real_ts ) " + "    AND (fecha_hasta IS NULL " + "    OR fecha_hasta >= cenope_indisp_indisp.fec_hor_fin_real_ts ) " + "    ) AS POT_PRODUCIDA_SET, " + "    (SELECT TRIM (SUBSTR(cenbde_valor_carac_larga.valor_caracteristica, INSTR(cenbde_valor_carac_larga.valor_caracteristica,'-',-1)+ 1)) " + "    FROM cenbde_tipo_resto, " + "    cenbde_valor_carac_larga, " + "    cenbde_elementos " + "    WHERE cenbde_tipo_resto.cod_caracteristica = " + "    (SELECT valor " + "    FROM cenbdt_global_cte " + "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_INTERRUPTOR_PARQUE' " + "    ) " + "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_larga.id_tipo_resto " + "    AND cenbde_valor_carac_larga.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario " + "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_instal " + "    ) AS INTERR_PARQUE, " + "    (SELECT TRIM (SUBSTR(cenbde_valor_carac_larga.valor_caracteristica, INSTR(cenbde_valor_carac_larga.valor_caracteristica,'-',-1)+ 1)) " + "    FROM cenbde_tipo_resto, " + "    cenbde_valor_carac_larga, " + "    cenbde_elementos " + "    WHERE cenbde_tipo_resto.cod_caracteristica = " + "    (SELECT valor " + "    FROM cenbdt_global_cte " + "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_INTERRUPTOR_ZONA' " + "    ) " + "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_larga.id_tipo_resto " + "    AND cenbde_valor_carac_larga.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario " + "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_instal " + "    ) AS INTERR_ZONA, " + "    (SELECT TRIM (SUBSTR(cenbde_valor_carac_larga.valor_caracteristica, INSTR(cenbde_valor_carac_larga.valor_caracteristica,'-',-1)+ 1)) " + "    FROM cenbde_tipo_resto, " + "    cenbde_valor_carac_larga, " + "    cenbde_elementos " + "    WHERE cenbde_tipo_resto.cod_caracteristica = " + "    (SELECT valor " + "    FROM cenbdt_global_cte " + "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_INTERRUPTOR_LINEA' " + "    ) " + "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_larga.id_tipo_resto " + "    AND cenbde_valor_carac_larga.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario " + "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_grupo " + "    ) AS INTERR_LINEA,   (SELECT TRIM (SUBSTR (cenbde_valor_carac_tipo.valor_caracteristica, INSTR (cenbde_valor_carac_tipo.valor_caracteristica, '-', -1 ) + 1, ( INSTR (cenbde_valor_carac_tipo.valor_caracteristica, '/' ) - INSTR (cenbde_valor_carac_tipo.valor_caracteristica, '-' ) - 1 ) ) ) " + "    FROM cenbde_tipo_resto, " + "    cenbde_valor_carac_tipo, " + "    cenbde_elementos " + "    WHERE cenbde_tipo_resto.cod_caracteristica = " + "    (SELECT valor " + "    FROM cenbdt_global_cte " + "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_ALARMA_LIMIT_AERO' " + "    ) " + "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto " + "    AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario " + "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_grupo " + "    ) AS med_alarma_limit_aero, " + "    (SELECT TRIM (SUBSTR (cenbde_valor_carac_tipo.valor_caracteristica, INSTR (cenbde_valor_carac_tipo.valor_caracteristica, '/', -1 ) + 1 ) ) " + "    FROM cenbde_tipo_resto, " + "    cenbde_valor_carac_tipo, " + "    cenbde_elementos " + "    WHERE cenbde_tipo_resto.cod_caracteristica = " + "    (SELECT valor " + "    FROM cenbdt_global_cte " + "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_ALARMA_LIMIT_AERO' " + "    ) " + "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto " + "    AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario " + "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_grupo " + "    ) AS valor_alarma_limit, " + "    (SELECT TRIM (SUBSTR(cenbde_valor_carac_tipo.valor_caracteristica, INSTR(cenbde_valor_carac_tipo.valor_caracteristica,'-',-1)+ 1)) " + "    FROM cenbde_tipo_resto, " + "    cenbde_valor_carac_tipo, " + "    cenbde_elementos " + "    WHERE cenbde_tipo_resto.cod_caracteristica = " + "    (SELECT valor " + "    FROM cenbdt_global_cte " + "    WHERE global_cte = 'OPE_COD_CARACTERISTICA_CASACION_ENERG' " + "    ) " + "    AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto " + "    AND cenbde_valor_carac_tipo.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario " + "    AND cenbde_elementos.id_secuencial_elementos = cenope_indisp_indisp.id_nodo_instal " + "    ) AS med_casacion_energ ,   decode(SIGN(((fec_hor_fin_real_ts - fec_hor_ini_real_ts) * 3600 * 24) - to_number((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_caracteriz_indisp_duracion_minima'))), 1, '0', '1') as corta_duracion   FROM cenope_indisp_indisp   WHERE (fec_hor_fin_real_ts IS NOT NULL)   AND id_indisp IN ( ? ) ");
		// Set before the cast so a value that is not a String[] is reported with code 11.
		bArrayExpected = true;
		// An empty array is rejected with code 19 before it reaches the IN clause.
		if( ((String[])vQueryArgument.get(0)).length == 0 ) throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
		// The array fills placeholder 0, the only one, inside IN ( ? ).
		ptSQL0.setArgumentArray(0, (String[])vQueryArgument.get(0), 0 );
		// Every scalar subquery must find at most one row per unavailability, or Oracle fails the
		// fetch; finding none leaves that column NULL. MED_SCADA_AERO, the two *_AERO power tags,
		// INTERR_LINEA and both alarm-limit columns use id_nodo_grupo, and all other lookups use
		// id_nodo_instal. The INTERR_* columns read cenbde_valor_carac_larga and the rest read
		// cenbde_valor_carac_tipo. No set calls follow, so the ids arrive only through the text
		// from getCompleteForm.
		try { ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero leaves the row count unlimited, matching getMaxNumberOfRecords.
		ps0.setMaxRows(0);
		} catch (NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); }
		} catch (ClassCastException ccex) {
			// Code 11 means the cast that failed expected an array, and code 12 means it expected
			// a single value.
			throw new GcqsQuerySystemException((bArrayExpected)?11:12, ((bArrayExpected)?"An array value":"A primitive value") + " was expected");
		}
	}
	private boolean openConnections() {
		boolean bOk = true; strError = new String();
		if (bSetConnection == true) return true;
		// A pool failure is recorded in strError and reported as false, which prepare turns into
		// an SQLException.
		try { if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_INDISP_FOR_CHARACT_INDISP");
		} catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		return bOk;
	}
	private boolean closeConnections() {
		boolean bOk = true; strError = new String();
		// An adopted connection is left to its owner.
		if (bSetConnection == true) return true;
		try { if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_GET_INDISP_FOR_CHARACT_INDISP", conndbcenope);
		} catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		// Cleared even if freeing fails, so the next open requests a new connection.
		conndbcenope = null;
		return bOk;
	}
	/**
	 * Each POT_* column is the COD_TAG_MEDIDA of the tag whose cod_medida equals the text after
	 * the last '-' of the characteristic value. That tag's fecha_desde must be at or before the
	 * real start, and its fecha_hasta must be null or at or after the real end, so the tag covers
	 * the whole unavailability. The *_AERO pair filters on the AERO element type and the *_SET
	 * pair on the PARQUE type. SQL failures map to code -1 and any other exception to -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try { Vector vResultSetAux = new Vector(1);
		Vector vResultSetQuery0 = new Vector(2);
		// corta_duracion multiplies the end-minus-start difference by 3600*24, turning days into
		// seconds, and compares the result with the minimum duration in cenbdt_global_cte. A
		// positive SIGN gives '0'; zero, negative or null gives '1'. For example, half a day is
		// 43200 seconds, which against a minimum of 600 gives '0', while 300 seconds gives '1'.
		vResultSetQuery0.add(0, "CENOPE_QRY_GET_INDISP_FOR_CHARACT_INDISP"); vResultSetQuery0.add(1, ps0.executeQuery());
		vResultSetAux.add(0, vResultSetQuery0);
		// vResultSet is replaced only once the query has run, so a failed run leaves the previous
		// entry in place.
		vResultSet = vResultSetAux;
		return true;
		} catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1,sqlex.toString()); }
	catch (Exception ex) { throw new GcqsQuerySystemException(-2,ex.toString()); } }
}
