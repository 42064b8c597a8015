/*
 * Handles a mobile request for log-book entries ("apuntes") and returns them as a result object
 * for one user. The request is validated, then executeSelect builds and runs one Oracle UNION ALL
 * query, and convertStructResult turns its rows into events, capped at a configured maximum. The
 * query covers entries inside a date window, optionally limited by entry type and state, and only
 * for installations found by walking CENBDE_ELEMENTOS from the reference nodes that getNodosRef
 * collects for the user. One pooled connection is opened in executeBusinessImpl, passed to every
 * query step and released in its finally block.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtConfigUsuBdi;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaMobileFiltroRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaMobileFiltroResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaMobileFiltroResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Runs as a standard service: executeBusiness stores the result in the ExecuteObject, and
 * getResult reads it back from there.
 */
public class CenOpeRelaMobileFiltroService extends CenOpeStandardService {

	/**
	 * Loaded with the request's language and country, so error messages and the database profile
	 * name follow the caller's locale.
	 */
	private static final String _BUNDLE_CLASS_NAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	/**
	 * Used as the outer error code for every CenBusinessRuleException raised here, so callers tell
	 * failures apart only by the inner key or message.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * These four constants are keys looked up in the error bundle; InvalidRequest and
	 * InvalidResult both map to the same key.
	 */
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	private static final String _ERROR_BBDD = "ErrorWhileOperatingDatabase";
	private static final String _ERROR_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
	private static final String _INVALID_REQUEST = "InvalidRequestXMLFormat";

	/**
	 * Returns a string representation of the object built by ObjectAnalyzer.
	 */
	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}


	/**
	 * @param object
	 * @throws CenBusinessRuleException
	 * 
	 */
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		
		executeBusinessImpl(object);
		
	}
	
	
	/**
	 * Builds the bundle, opens the connection, validates, queries and converts, in that order;
	 * each checked exception is rethrown as a CenBusinessRuleException, with its message looked up
	 * in the bundle.
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException { 
		
		Result result = null;
		ICenOpeRelaMobileFiltroResult rs = null;
		CenOpeRelaMobileFiltroRequestDOMImpl rq = (CenOpeRelaMobileFiltroRequestDOMImpl)object.getRequest();
		ResourceBundle errorBundle = null;
		String dataBase = null;
		List listResultSelect = null;
		Pool dbPool = null;
		Connection conn = null;
		
		try {
			
			result = new ResultDOMImpl();
			rs = new CenOpeRelaMobileFiltroResultDOMImpl();
			
			rs.setUser(rq.getUser());
			// The bundle must be loaded before the connection, because the database profile name
			// is read from it.
			errorBundle = ResourceBundle.getBundle(_BUNDLE_CLASS_NAME, new Locale(rq.getLanguage().getLanguageCode(), rq.getCountry().getCountryCode()));
			dataBase = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(dataBase, this.getClass().getName());
			// Auto-commit is turned off, and this path only reads.
			conn.setAutoCommit(false);
			
			
			
			// Checks that the mandatory attributes are filled.
			rq.validateMandatoryFields();			
			// The query runs only after the mandatory-field check has passed, because
			// executeSelect reads the dates, node and lists from the request.
			listResultSelect = executeSelect(rq, errorBundle, conn);
			convertStructResult(rs, listResultSelect, errorBundle, rq.getUser().getId());
			// The result object is the converted CenOpeRelaMobileFiltroResultDOMImpl itself, so
			// the ResultDOMImpl created above is only a placeholder.
			result = (ResultDOMImpl) rs;
			object.setBusinessObject(result);
			
		}catch (BusinessRuleException e) {
			// Timeout and too-many-rows failures from executeSelect arrive here, and their numeric
			// error code is passed on as a string.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, String.valueOf(e.getErrorCode()), e.getMessage(), e.getErrorDescription());
			
		} catch (InvalidValueFormatException e) {
			String key = _INVALID_REQUEST;
			String message = errorBundle.getString(key);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
			
		} catch (SQLException e) {
			String key = _ERROR_BBDD;
			String message = errorBundle.getString(key);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
			
		} catch (InvalidRequest e) {
			String key = _INVALID_XML_FORMAT;
			String message = errorBundle.getString(key);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
			
		} catch (InvalidResult e) {
			String key = _INVALID_XML_FORMAT;
			String message = errorBundle.getString(key);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
			
		} catch (ParseException e) {
			// Thrown when a date column cannot be parsed in the time-zone branch of
			// convertStructResult; the exception message serves as both key and text.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, e.getMessage(), e.getMessage());
			
		} catch (MissingMandatoryFieldException e) {
			String key = _ERROR_MANDATORY_FIELD;
			String message = errorBundle.getString(key);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
			
		} finally {
								
			// The connection goes back to the pool under the same profile and class name used to
			// borrow it, even when an exception is being thrown.
			if ((conn != null) && (dataBase != null)) {
				dbPool.freeConnection(dataBase, this.getClass().getName(), conn);
			}
			conn = null;
			
		}
		
	}
	
	
	/**
	 * @param rq the request object
	 * @throws BusinessRuleException 
	 */
	private List executeSelect(CenOpeRelaMobileFiltroRequestDOMImpl rq, ResourceBundle errorBundle, Connection conn) throws SQLException, InvalidRequest, BusinessRuleException {
		
		// Builds two SELECTs with identical column lists, so UNION ALL can stack them: the first
		// returns entries with no linked event/activity and fixes COD_TIPO_GENERACION to 'M',
		// while the second joins CENOPE_RELA_EV_ACT and takes the type name and generation code
		// from it. Both halves share the date, type, node, confirmation, visibility and deletion
		// filters.
		String strSelect = null;
		String strFrom = null;
		String strWhere = null;
		String strSecondWhere = null;
		String strSort = null;
		String strQuery = null;
		String strTiposApunte = null;
		int iCountIn = 0;
		int iCountElem = 0;
		List listNodosRef = null;
		List listViewCols = new ArrayList();
		// This pattern matches the 'yyyy-mm-dd hh24:mi:ss' mask passed to TO_DATE, so request
		// dates reach Oracle without loss of seconds.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


		/** SELECT */
		strSelect = "SELECT A.ID_RELA_APUNTES, A.FEC_HOR_APUNTE, A.FEC_HOR_INI, A.FEC_HOR_FIN, A.COD_EQUIPO_AFECTADO, " +
					"(DECODE(A.COD_TIPO_APUNTE, '" + CenOpeShared.getOpeTipoApunteOt()+ "', A.DES_DESCRIPCION, " +
					"(SELECT NOM_FUNCIONAL FROM " +
					"CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = " +
					"TO_NUMBER(A.COD_EQUIPO_AFECTADO)))) AS DES_EQUIPO_AFECTADO " +
					", A.COD_INSTALACION " +
					", (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = " +
					"TO_NUMBER(A.COD_INSTALACION)) AS DES_INSTALACION, A.COD_TIPO_APUNTE, A.COD_USUARIO " +
					", (SELECT CENBDT_V_USUARIOS.DESCRIPCION FROM CENBDT_V_USUARIOS " +
					"WHERE CENBDT_V_USUARIOS.CODIGO=A.COD_USUARIO) AS DES_USUARIO, A.DES_APUNTE" +
					", A.ID_RELA_EV_ACT, A.IND_INCIDENCIA, A.IND_RELEVANTE, A.IND_CORREGIDO" +
					", A.ESTADO AS ACTIVO, A.ID_APUNTE_AUX, A.OPTIMIST_LOCK" +
					", (CENBDT_TRASLATE_VIEWID('O01', 'DES', A.COD_TIPO_APUNTE, 'LAN_i18N')) AS DES_TIPO_APUNTE" +
					", 'M' AS COD_TIPO_GENERACION" +
					", (SELECT COUNT(ID_RELA_APUNTES_USR) FROM CENOPE_RELA_APUNTES_USR X WHERE X.ID_RELA_APUNTES=" +
					" A.ID_RELA_APUNTES AND X.USER_ID = " + 
					rq.getUser().getId() + ") AS IND_LEIDO" +
					", (SELECT ID_EV_ACT_REF FROM CENOPE_RELA_EV_ACT WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT)" +
					" AS ID_EV_ACT_REF" +
					", TO_CHAR((SELECT COUNT(ID_RELA_DG) FROM CENOPE_RELA_APUNTES AUX" +
					" WHERE AUX.ID_RELA_DG = A.ID_RELA_APUNTES)) AS ID_RELA_DG" +
					", TO_CHAR((SELECT COUNT(ID_RELA_EM) FROM CENOPE_RELA_APUNTES AUX" +
					" WHERE AUX.ID_RELA_EM = A.ID_RELA_APUNTES)) AS ID_RELA_EM, A.IND_EMAIL" +
					", A.FEC_HOR_FIN_PREVISTA, A.CREATE_USER, A.ID_APUNTE_ESTADO" +
					", CENBDT_TRASLATE_TEXT((SELECT DESCRIPCION FROM CENOPE_RELA_APUNTES_ESTADOS WHERE" +
					" ID_APUNTES_ESTADOS = A.ID_APUNTE_ESTADO), 'LAN_i18N') AS DES_APUNTE_ESTADO" +
					", NVL(A.IND_REPERIBILITA,0) AS IN_REPERIBILITA ";

		
		/** FROM */
		strFrom = "FROM CENOPE_RELA_APUNTES A ";

		
		/** WHERE */
		strWhere = "WHERE ";
		
		
		// A configuration flag picks the column for the date window: the entry time
		// (FEC_HOR_APUNTE) or the start time (FEC_HOR_INI). The same flag picks the ORDER BY
		// column further down.
		if (CenOpeShared.getOpeRelaActFilterFecHorApunte()){
			strWhere = strWhere.concat("A.FEC_HOR_APUNTE");
		}else{
			strWhere = strWhere.concat("A.FEC_HOR_INI");
		}

		// Both bounds are inclusive. For example, fechaDesde 2020-03-01 00:00:00 becomes ">=
		// TO_DATE('2020-03-01 00:00:00','yyyy-mm-dd hh24:mi:ss')".
		strWhere = strWhere.concat(">= TO_DATE('"+dateFormat.format(new Timestamp(rq.getFechaDesde().getTime()))+"','yyyy-mm-dd hh24:mi:ss')");

		if (CenOpeShared.getOpeRelaActFilterFecHorApunte()){
			strWhere = strWhere.concat("AND A.FEC_HOR_APUNTE");
		}else{
			strWhere = strWhere.concat("AND A.FEC_HOR_INI");
		}
		
		strWhere = strWhere.concat("<= TO_DATE('"+dateFormat.format(new Timestamp(rq.getFechaHasta().getTime()))+"','yyyy-mm-dd hh24:mi:ss')");
		
		// An indicator of 1 means all types, so no type filter is added; any other value limits
		// the entries to the listed type codes.
		if (rq.getIndTodosTipos() != 1) {
							
			for (int i = 0;i < rq.getListaTiposApunteCount(); i++) {
				
				// Quotes are doubled so the request value stays inside the SQL literal.
				String strCodTipoApunte = String.valueOf(rq.getListaTiposApunte(i).getCodTipoApunte()).replace("'", "''");
				
				if (i == 0) {
					
					strTiposApunte = "'" + strCodTipoApunte + "'";
					
				} else {
				
					strTiposApunte = strTiposApunte.concat(", '" + strCodTipoApunte + "'");
					
				}
				
			}
			
			strWhere = strWhere.concat(" AND A.COD_TIPO_APUNTE IN (" + strTiposApunte + ")");
			
		}
		
		// Uses the same connection as the main query, so the element lookup and the
		// user-configuration lookup share its session.
		listNodosRef = getNodosRef(rq, conn);
		// CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL moves from each start element to
		// the element whose COD_FUNCIONAL equals its parent code. An entry is kept when its
		// installation is any element reached this way.
		strWhere = strWhere.concat(" AND ( A.COD_INSTALACION IN ((SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS IN (");
		
		if ((listNodosRef != null) && (!listNodosRef.isEmpty())){
			
			iCountIn = 0;
			iCountElem = 0;
			
			// Oracle IN lists are split into blocks of 1000 elements joined with OR.
			do{
				
				
				// With 2500 nodes, the loop emits elements 0-999, then ") OR
				// ID_SECUENCIAL_ELEMENTOS IN (", then 1000-1999, another OR, then 2000-2499. The
				// condition below stops the last block because 2500 is less than 3000. A comma is
				// skipped at each block's first element, where iCountElem % 1000 is 0.
				for (iCountElem = iCountIn * 1000; iCountElem < listNodosRef.size() && iCountElem < iCountIn * 1000 + 1000; iCountElem++){
					
					if (iCountElem % 1000 > 0)
						strWhere = strWhere.concat(",");
					
					strWhere = strWhere.concat("'" + listNodosRef.get(iCountElem) + "'");
					
				}
				
				iCountIn++;
				
				if (iCountElem >= iCountIn *1000 && iCountElem < listNodosRef.size()){
					strWhere = strWhere.concat(") OR ID_SECUENCIAL_ELEMENTOS IN (");
					
				}
				
				
			}while (iCountElem < listNodosRef.size());
			
		} else {
			// With no reference nodes, "IN (NULL)" matches no start row, so the query returns no
			// entries instead of failing on an empty list.
			strWhere = strWhere.concat("NULL");
		}

		strWhere = strWhere.concat(") CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ) )");

		
		// When validation events are active, entries still waiting for user confirmation are
		// hidden; a null flag counts as confirmed.
		if (CenOpeShared.getOpeActivateReqValidationEvents())
			strWhere = strWhere.concat(" AND ( A.PEND_CONF_USUA IS NULL OR A.PEND_CONF_USUA = 0 ) ");
		
		//  Añadimos la restriccion para que no se visualicen los eventos ET y ST que estén marcados como no visibles.
		strWhere = strWhere.concat(" AND DECODE(A.COD_TIPO_APUNTE, ('ET");
		// The DECODE gives NVL(IND_VISIBLE,1) for types ET and ST and 1 for every other type. ET
		// and ST entries therefore pass only when IND_VISIBLE is null or 1, and other types always
		// pass.
		strWhere = strWhere.concat("'), NVL(A.IND_VISIBLE,1),('ST");
		strWhere = strWhere.concat("'), NVL(A.IND_VISIBLE,1),1) = 1 AND (A.BORRADO = 0 OR A.BORRADO IS NULL)");
		// The shared filters are copied here, before the "ID_RELA_EV_ACT IS NULL" condition that
		// belongs only to the first half, so the second half can add its own join and state
		// conditions.
		strSecondWhere = strWhere;
		
		//Se añade  el filtro para descartar únicamente apuntes no históricos, en la primera parte de la UNION.
		strWhere = strWhere.concat(" AND A.ID_RELA_EV_ACT IS NULL");
		
		/** Montamos la query */
		strQuery = strSelect.concat(strFrom).concat(strWhere);
		
		
		/** SELECT */
		strSelect = "SELECT A.ID_RELA_APUNTES, A.FEC_HOR_APUNTE, A.FEC_HOR_INI, A.FEC_HOR_FIN, A.COD_EQUIPO_AFECTADO, " +
					"(DECODE(A.COD_TIPO_APUNTE, '" + CenOpeShared.getOpeTipoApunteOt()+ "', A.DES_DESCRIPCION, " +
					"(SELECT NOM_FUNCIONAL FROM " +
					"CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = " +
					"TO_NUMBER(A.COD_EQUIPO_AFECTADO)))) AS DES_EQUIPO_AFECTADO " +
					", A.COD_INSTALACION " +
					", (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = " +
					"TO_NUMBER(A.COD_INSTALACION)) AS DES_INSTALACION, A.COD_TIPO_APUNTE, A.COD_USUARIO " +
					", (SELECT CENBDT_V_USUARIOS.DESCRIPCION FROM CENBDT_V_USUARIOS " +
					"WHERE CENBDT_V_USUARIOS.CODIGO=A.COD_USUARIO) AS DES_USUARIO, A.DES_APUNTE" +
					", A.ID_RELA_EV_ACT, A.IND_INCIDENCIA, A.IND_RELEVANTE, A.IND_CORREGIDO" +
					", A.ESTADO AS ACTIVO, A.ID_APUNTE_AUX, A.OPTIMIST_LOCK" +
					", B.DES_NOMBRE_EV_ACT AS DES_TIPO_APUNTE" +
					", B.COD_TIPO_GENERACION" +
					", (SELECT COUNT(ID_RELA_APUNTES_USR) FROM CENOPE_RELA_APUNTES_USR X WHERE X.ID_RELA_APUNTES=" +
					" A.ID_RELA_APUNTES AND X.USER_ID = " + 
					rq.getUser().getId() + ") AS IND_LEIDO" +
					", B.ID_EV_ACT_REF" +
					", TO_CHAR((SELECT COUNT(ID_RELA_DG) FROM CENOPE_RELA_APUNTES AUX" +
					" WHERE AUX.ID_RELA_DG = A.ID_RELA_APUNTES)) AS ID_RELA_DG" +
					", TO_CHAR((SELECT COUNT(ID_RELA_EM) FROM CENOPE_RELA_APUNTES AUX" +
					" WHERE AUX.ID_RELA_EM = A.ID_RELA_APUNTES)) AS ID_RELA_EM, A.IND_EMAIL" +
					", A.FEC_HOR_FIN_PREVISTA, A.CREATE_USER, A.ID_APUNTE_ESTADO" +
					", CENBDT_TRASLATE_TEXT((SELECT DESCRIPCION FROM CENOPE_RELA_APUNTES_ESTADOS WHERE" +
					" ID_APUNTES_ESTADOS = A.ID_APUNTE_ESTADO), 'LAN_i18N') AS DES_APUNTE_ESTADO" +
					", NVL(A.IND_REPERIBILITA,0) AS IN_REPERIBILITA ";


		/** FROM */
		strFrom = " FROM CENOPE_RELA_APUNTES A, CENOPE_RELA_EV_ACT B ";

		
		/** WHERE */
		strSecondWhere = strSecondWhere.concat(" AND A.ID_RELA_EV_ACT = B.ID_RELA_EV_ACT");
		
		// State filters apply to the second half only. A value of 0 keeps the listed states plus
		// entries with no state; -1 keeps only entries with no state; any other value adds no
		// state condition. An empty list with 0 adds nothing.
		if (rq.getIndTodosEstados() == 0){
			
			iCountElem = rq.getListaEstadosCount();
			
			for (int i = 0;i < iCountElem; i++) {
				
				if (i == 0) {
					strSecondWhere = strSecondWhere.concat(" AND (ID_APUNTE_ESTADO IN ("+ rq.getListaEstados(i).getIdApunteEstado() );
				} else {
					strSecondWhere = strSecondWhere.concat(","+ rq.getListaEstados(i).getIdApunteEstado() );
				}

				if (i == rq.getListaEstadosCount() - 1 ) {
					strSecondWhere = strSecondWhere.concat(") OR ID_APUNTE_ESTADO IS NULL) ");
				}

			}
			
		}else{
			if (rq.getIndTodosEstados() == -1){
				strSecondWhere = strSecondWhere.concat(" AND ID_APUNTE_ESTADO IS NULL ");
			}
		}

		
		/** SORT */
		if (CenOpeShared.getOpeRelaActFilterFecHorApunte()){
			// ORDER BY follows the last SELECT of the union, so it sorts the combined rows, newest
			// first, by the same column the date window uses.
			strSort = " ORDER BY FEC_HOR_APUNTE DESC";
			
		}else{
			strSort = " ORDER BY FEC_HOR_INI DESC";
		}

		/** UNION */
		strQuery = strQuery.concat(" UNION ALL ").concat(strSelect).concat(strFrom).concat(strSecondWhere).concat(strSort);
					
		// The full SQL, including the user id and the node lists, is written to the trace log.
		Log.getInstance().trace("Query LR Mobile: " + strQuery);
		
		try {
			// Rows come back as a list of RegOutBD objects, which convertStructResult reads by
			// casting.
			listViewCols = DynamicQueryObject.executeTempSentence(conn, strQuery, false, rq.getLanguage().getLanguageCode());

		}catch (CenDynamicQueryTimeOutException e) {
			// These two query failures become BusinessRuleExceptions with bundle messages;
			// executeBusinessImpl then wraps them again with the same code.
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("TimeOutBD"), _ERROR_BUSSINES_CODE);
		} catch (CenDynamicQueryTooManyRowsException e) {
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("TooManyRegistersBD"), _ERROR_BUSSINES_CODE);
		}

		// Holds the rows of both halves in ORDER BY order, or an empty ArrayList if
		// executeTempSentence returns one.
		return listViewCols;
	}
	
	
	/**
	 * 
	 * @param rs
	 * @param listResultSelect
	 * @param errorBundle
	 * @param lUserId
	 * @throws InvalidResult
	 * @throws ParseException
	 * @throws CenBusinessRuleException
	 */
	public void convertStructResult(ICenOpeRelaMobileFiltroResult rs, List listResultSelect, ResourceBundle errorBundle, long lUserId) throws InvalidResult, ParseException, CenBusinessRuleException {
		
		// Converts every row up to the configured maximum into an Evento, optionally shifting
		// dates into the user's time zone, and fills in the result's counters and event list.
		ICenOpeRelaMobileFiltroResult.ListaEventos listaEventos = new ICenOpeRelaMobileFiltroResult.ListaEventos();
		RegOutBD reg = null;
		
		// The maximum is also copied into the result, so the client can compare it with the total
		// row count.
		long lNumMaxRegisters = CenOpeShared.getOpeRelaNumMaxRegistrosTablet();
		long lNumRegisters = 0;
		String strFecHorApunte = null;
		String strFecHorIni = null;
		String strFecHorFin = null;
		String strFecFinPrevista = null;
		String strCreateUser = null;
		String strIdApunteEstado = null;
		String strDesApunteEstado = null;
		Date dtFecHorApunte = null;
		Date dtFecHorIni = null;
		Date dtFecHorFin = null;
		Date dtFecFinPrevista = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		for (int i = 0; i < listResultSelect.size(); i++) {
			
			lNumRegisters = lNumRegisters + 1;
			
			// Every row is counted, but only rows up to the maximum become events. For example,
			// 250 rows with a maximum of 200 give 200 events, numRegistros 250 and numMaxRegistros
			// 200.
			if (lNumRegisters <= CenOpeShared.getOpeRelaNumMaxRegistrosTablet()){
				
				ICenOpeRelaMobileFiltroResult.ListaEventos.Evento evento = new ICenOpeRelaMobileFiltroResult.ListaEventos.Evento();
				// The getString calls below follow the column order of both SELECTs in
				// executeSelect. A column added or moved there must be matched here, in both
				// SELECTs.
				reg = (RegOutBD) listResultSelect.get(i);
	
				evento.setIdRelaApuntes(reg.getString());
				
				// When time zones are active, each non-null date string is parsed, converted with
				// the user's id and formatted back in the same pattern, so the client always gets
				// "yyyy-MM-dd HH:mm:ss". Null dates stay null.
				if (CenOpeComunHelper.getActivateHusosHorarios()){
					
					strFecHorApunte = reg.getString();
					strFecHorIni = reg.getString();
					strFecHorFin = reg.getString();
					
					if (strFecHorApunte != null){
						dtFecHorApunte = dateFormat.parse(strFecHorApunte);
						dtFecHorApunte = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dtFecHorApunte, lUserId); 
						strFecHorApunte = dateFormat.format(dtFecHorApunte);
					}

					if (strFecHorIni != null){
						dtFecHorIni = dateFormat.parse(strFecHorIni);
						dtFecHorIni = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dtFecHorIni,lUserId); 
						strFecHorIni = dateFormat.format(dtFecHorIni);
					}

					if (strFecHorFin != null){
						dtFecHorFin = dateFormat.parse(strFecHorFin);
						dtFecHorFin = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dtFecHorFin, lUserId); 
						strFecHorFin = dateFormat.format(dtFecHorFin);
					}
					
					evento.setFecHorApunte(strFecHorApunte);
					evento.setFecHorIni(strFecHorIni);
					evento.setFecHorFin(strFecHorFin);
					
				}else{
					
					evento.setFecHorApunte(reg.getString());
					evento.setFecHorIni(reg.getString());
					evento.setFecHorFin(reg.getString());
					
				}
				
				evento.setCodEquipoAfectado(reg.getString());
				evento.setDesEquipoAfectado(reg.getString());
				evento.setCodInstalacion(reg.getString());
				evento.setDesInstalacion(reg.getString());
				evento.setCodTipoApunte(reg.getString());
				evento.setCodUsuario(reg.getString());
				evento.setDesUsuario(reg.getString());
				evento.setDesApunte(reg.getString());
				evento.setIdRelaEvAct(reg.getString());
				evento.setIndIncidencia(reg.getString());
				evento.setIndRelevante(reg.getString());
				evento.setIndCorregido(reg.getString());
				evento.setActivo(reg.getString());
				evento.setIdApunteAux(reg.getString());
				evento.setOptimistLock(reg.getString());
				evento.setDesTipoApunte(reg.getString());
				evento.setCodTipoGeneracion(reg.getString());
				// IND_LEIDO, ID_RELA_DG and ID_RELA_EM come from COUNT subqueries, so they are
				// numeric text; IND_LEIDO is the number of read marks this user has on the entry.
				evento.setIndLeido(new Long(reg.getString()));
				evento.setIdEvActRef(reg.getString());
				evento.setIdRelaDg(new Long(reg.getString()));
				evento.setIdRelaEm(new Long(reg.getString()));
				evento.setIndEmail(reg.getString());
	
				// The planned end date is converted the same way as the three dates above, because
				// it is read after the other columns.
				if (CenOpeComunHelper.getActivateHusosHorarios()){
					strFecFinPrevista = reg.getString();
					if (strFecFinPrevista != null){
						dtFecFinPrevista = dateFormat.parse(strFecFinPrevista);
						dtFecFinPrevista = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dtFecFinPrevista, lUserId); 
						strFecFinPrevista = dateFormat.format(dtFecFinPrevista);
					}
					evento.setFecFinPrevista(strFecFinPrevista);
				}else{
					evento.setFecFinPrevista(reg.getString());
				}
	
				// CREATE_USER and ID_APUNTE_ESTADO can be null, so they are parsed only when
				// present.
				strCreateUser = reg.getString();
				if (strCreateUser == null){
					evento.setCreateUser(null);
				}else{
					evento.setCreateUser(new Long(strCreateUser));
				}
	
				strIdApunteEstado = reg.getString();
				if (strIdApunteEstado == null){
					evento.setIdApunteEstado(null);
				}else{
					evento.setIdApunteEstado(Long.parseLong(strIdApunteEstado));
				}
	
				strDesApunteEstado = reg.getString();
				if (strDesApunteEstado == null){
					evento.setDesApunteEstado(null);
				}else{
					evento.setDesApunteEstado(strDesApunteEstado);
				}
	
				// IN_REPERIBILITA is wrapped in NVL(...,0) in both SELECTs, so it always holds a
				// number.
				evento.setIndReten(new Long(reg.getString()));
				
				listaEventos.addEvento(evento);
				
			}
		}

		// numRegistros counts all rows returned, not just the events added, so it can be larger
		// than the list.
		rs.setNumRegistros(lNumRegisters);
		rs.setNumMaxRegistros(lNumMaxRegisters);
		rs.setListaEventos(listaEventos);
		
	}
	

	/**
	 * 
	 * @param rq
	 * @return
	 * @throws SQLException 
	 * @throws BusinessRuleException 
	 * @throws InvalidRequest 
	 */
	private List getNodosRef(CenOpeRelaMobileFiltroRequestDOMImpl rq, Connection conn) throws SQLException, InvalidRequest, BusinessRuleException{

		// Collects the element ids to walk from in executeSelect. It reads the request node, the
		// user's configuration for this module and the node's optional virtual-tree id, then lets
		// CenOpeComunHelper fill listNodos.
		CenbdtConfigUsuBdi configUsu = null;
		CenbdeElementos pElem = null;
		long lNode = 0;
		long lIdVirtualTree = 0;
		boolean booIndEmpresa = false;
		String strIdVirtualTree = null;
		List listConfigUsu = null;
		Vector listNodos = new Vector();

		
		pElem = CenbdeElementos.read(conn, rq.getNodo());
		
		// The user id and module id are placed straight into the filter text; the first matching
		// configuration row is the one used.
		listConfigUsu = CenbdtConfigUsuBdi.search(conn, "USER_ID = " + 
											  rq.getUser().getId() + " AND MODULO_BDI_INI = '" +
											  CenOpeShared.getOpeModuleId() + "'", "");
		
		lNode = rq.getNodo();
		strIdVirtualTree = CenOpeComunHelper.getCharacValueByIdElem(lNode, CenOpeShared.getOpeCodCaracteristicaArbolVirtual(), conn);
		
		// An empty or missing value leaves lIdVirtualTree at 0, which selects the overload without
		// a virtual tree.
		if ((strIdVirtualTree != null) && (!strIdVirtualTree.equals(""))){
			lIdVirtualTree = new Long(strIdVirtualTree).longValue();
		}
		
		// With no configuration row for the user and module, the list stays empty, and
		// executeSelect then matches no installations.
		if (!listConfigUsu.isEmpty()){
			
			configUsu = (CenbdtConfigUsuBdi)listConfigUsu.get(0);
    		
			// Only the value "S" turns on the company flag passed to the helper.
			if (configUsu.getFlagEmpresa().equals("S"))
				booIndEmpresa = true;
			
			// A positive virtual-tree id is passed as an extra argument; otherwise the plain
			// overload is called with the same arguments.
			if (lIdVirtualTree > 0)
				CenOpeComunHelper.getNodosRef(conn, false, booIndEmpresa, pElem.getIdSecuencialEmpresa(), rq.getNodo(), CenOpeShared.getIdComunModuloRelatorio().longValue(), listNodos, lIdVirtualTree);
			else
				CenOpeComunHelper.getNodosRef(conn, false, booIndEmpresa, pElem.getIdSecuencialEmpresa(), rq.getNodo(), CenOpeShared.getIdComunModuloRelatorio().longValue(), listNodos);
		}
			
		
		
		// Returned as a Vector, which executeSelect reads through size() and get().
		return listNodos;
		
	}
	
	
	/**
	 * Override of the standard getResult
	 * 
	 * @param object
	 * @return
	 * @throws CenBusinessRuleException
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		// Returns the object executeBusinessImpl stored; it is null if the business step did not
		// finish.
		Result result = (Result) object.getBusinessObject();
		return result;
	}
	
}
