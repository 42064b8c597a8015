package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementHelper;
import com.cydenex.ocen.operacion.domain.CenCeiShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Common queries of the efficiency calculation (CEI): the configurations of a group
 * (CENOPE_CEI_GRU_CON, CENOPE_CEI_CON) and its events (CENOPE_CEI_GRU_EVE), the parameters of
 * each class (input, output, temporal and configuration: CENOPE_CEI_PAR_INP, _OUT, _TEM, _CON and
 * their values), the curves of the series (CENOPE_CEI_SER, _GRA, _GRA_CUR, _GRA_CUR_TRA), the
 * element tree of the calculation and the warnings of the module.
 */
public class CenCeiComunHelper {

	private static final String _DATE_FORMAT_DMYHM = "dd-MM-yyyy HH:mm";

	/**
	 * Temporal and output values computed for a curve family other than the current one (the
	 * simulations), by family, event, class and parameter. They are never written to the
	 * value tables.
	 */
	private static final Hashtable htValuesFamily = new Hashtable();

	private CenCeiComunHelper() {
	}

	// ------------------------------------------------------------------ header, messages, queries

	/**
	 * A header for the calculations run without request: the identity of the background
	 * processes, the operation bundle and the log.
	 */
	public static CenOpeRqHeaderData getRequestHeader(Connection conn) throws CenBusinessRuleException {
		CenOpeRqHeaderData header = CenOpeInterfWebServiceHelper.fillHeaderOPE(conn,
				CenOpeInterfWebServiceHelper.getErrorBundleOPE());
		header.setLog(Log.getInstance());
		return header;
	}

	/**
	 * The warning of the module for the bundle key, its text filled with the arguments.
	 */
	public static CenBusinessRuleException getCeiExceptionWarning(ResourceBundle errorBundle, String key, Object[] args) {
		String message = null;
		try {
			message = errorBundle.getString(key);
		} catch (MissingResourceException e) {
			message = key;
		}
		if (args != null) {
			message = MessageFormat.format(message, args);
		}
		return new CenBusinessRuleException(CenCeiShared.WARN_BUSSINES_CODE, key, message);
	}

	/**
	 * The warning of the module, its text filled with the first argument, the elements of the
	 * vector and the other arguments, in that order.
	 */
	public static CenBusinessRuleException getCeiExceptionWarning(ResourceBundle errorBundle, String key, String arg,
			Vector vArgs, Object[] args) {
		List lArgs = new ArrayList();
		lArgs.add(arg);
		if (vArgs != null) {
			lArgs.addAll(vArgs);
		}
		if (args != null) {
			for (int i = 0; i < args.length; i++) {
				lArgs.add(args[i]);
			}
		}
		return getCeiExceptionWarning(errorBundle, key, lArgs.toArray());
	}

	/**
	 * Runs the named query method with one block of arguments on the connection; the caller
	 * reads its result sets and closes its statements.
	 */
	public static GcqsQuerySystem callQuery(Connection conn, String methodName, Vector vArgs)
			throws CenBusinessRuleException {
		try {
			Vector vBlocks = new Vector(1);
			vBlocks.add(vArgs);
			GcqsQuerySystem querySystem = new GcqsQuerySystem(methodName, vBlocks, 0, "", 0, "", "");
			querySystem.setConnection(conn);
			querySystem.execute();
			return querySystem;
		} catch (GcqsQuerySystemException e) {
			throw wrap(e);
		}
	}

	// ------------------------------------------------------------------ utilities

	/**
	 * The keys of the table, in ascending order.
	 */
	public static ArrayList getKeysFromHashtable(Hashtable ht) {
		ArrayList al = new ArrayList(ht.keySet());
		Collections.sort(al);
		return al;
	}

	/**
	 * The values of the table, in the order of their keys; without repeated values when
	 * bDistinct.
	 */
	public static ArrayList getValuesFromHashtable(Hashtable ht, boolean bDistinct) {
		ArrayList al = new ArrayList();
		Iterator it = getKeysFromHashtable(ht).iterator();
		while (it.hasNext()) {
			Object value = ht.get(it.next());
			if (!bDistinct || !al.contains(value)) {
				al.add(value);
			}
		}
		return al;
	}

	public static long getMinutesBetweenDates(Date dIni, Date dFin) {
		return (dFin.getTime() - dIni.getTime()) / 60000L;
	}

	/**
	 * The period widened to whole periods of the aggregation: for a month, from the first day of
	 * the start month to the first day of the month after the end; for a day, from the start
	 * of the first day to the start of the day after the end; otherwise the dates as given.
	 */
	public static Vector getDatesForAgreTem(String codAgreTem, Date dIni, Date dFin) throws CenBusinessRuleException, SQLException {
		Calendar calIni = Calendar.getInstance();
		Calendar calFin = Calendar.getInstance();
		calIni.setTime(dIni);
		calFin.setTime(dFin);
		boolean bMonth = CenCeiShared.getCodPerMes().equals(codAgreTem);
		boolean bDay = CenCeiShared.getCodPerDia().equals(codAgreTem);
		if (bMonth || bDay) {
			startOfDay(calIni);
			startOfDay(calFin);
			if (bMonth) {
				calIni.set(Calendar.DAY_OF_MONTH, 1);
				calFin.set(Calendar.DAY_OF_MONTH, 1);
				calFin.add(Calendar.MONTH, 1);
			} else {
				calFin.add(Calendar.DAY_OF_MONTH, 1);
			}
		}
		Vector vDates = new Vector(2);
		vDates.add(calIni.getTime());
		vDates.add(calFin.getTime());
		return vDates;
	}

	private static void startOfDay(Calendar cal) {
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
	}

	// ------------------------------------------------------------------ SQL helpers

	private static List queryRows(Connection conn, String sql, Object[] args) throws SQLException {
		List rows = new ArrayList();
		PreparedStatement ps = conn.prepareStatement(sql);
		try {
			for (int i = 0; i < args.length; i++) {
				if (args[i] instanceof Date && !(args[i] instanceof Timestamp)) {
					ps.setTimestamp(i + 1, new Timestamp(((Date) args[i]).getTime()));
				} else {
					ps.setObject(i + 1, args[i]);
				}
			}
			ResultSet rs = ps.executeQuery();
			int columns = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				Object[] row = new Object[columns];
				for (int c = 0; c < columns; c++) {
					row[c] = rs.getObject(c + 1);
				}
				rows.add(row);
			}
			rs.close();
		} finally {
			ps.close();
		}
		return rows;
	}

	private static Object queryValue(Connection conn, String sql, Object[] args) throws SQLException {
		List rows = queryRows(conn, sql, args);
		return rows.isEmpty() ? null : ((Object[]) rows.get(0))[0];
	}

	private static Long toLong(Object value) {
		return (value == null) ? null : new Long(((Number) value).longValue());
	}

	private static Double toDouble(Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof Number) {
			return new Double(((Number) value).doubleValue());
		}
		try {
			return Double.valueOf(value.toString().trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static Vector longs(List rows) {
		Vector v = new Vector(rows.size());
		for (int i = 0; i < rows.size(); i++) {
			v.add(toLong(((Object[]) rows.get(i))[0]));
		}
		return v;
	}


	// ------------------------------------------------------------------ element tree

	/**
	 * The element of the given type above the element in the calculation tree, or null.
	 */
	public static Long getIdSecElemPadre(CenOpeRqHeaderData header, long idSecElem, String codTipoElemento)
			throws CenBusinessRuleException, SQLException, GcqsQuerySystemException {
		return toLong(queryValue(header.getConn(),
				"SELECT E.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS E,"
				+ " (SELECT ID_ELEMENTO, LEVEL AS NIVEL FROM CENBDT_ARBOL_VIRTUAL_ELEM WHERE ID_ARBOL = ?"
				+ " START WITH ID_ELEMENTO = ? CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL) T"
				+ " WHERE T.ID_ELEMENTO = E.ID_SECUENCIAL_ELEMENTOS AND E.COD_TIPO_ELEMENTO = ?"
				+ " AND E.ID_SECUENCIAL_ELEMENTOS <> ? ORDER BY T.NIVEL",
				new Object[] { CenCeiShared.getIdArbolCalc(), new Long(idSecElem), codTipoElemento, new Long(idSecElem) }));
	}

	public static Long getIdSecElemPadre(CenOpeRqHeaderData header, Long idSecElem, String codTipoElemento)
			throws CenBusinessRuleException, SQLException, GcqsQuerySystemException {
		return getIdSecElemPadre(header, idSecElem.longValue(), codTipoElemento);
	}

	/**
	 * The group type of the element: its value for the group type characteristic. A warning
	 * when it has none.
	 */
	public static String obtainCodTipoGrupo(CenOpeRqHeaderData header, long idSecEle) throws CenBusinessRuleException {
		try {
			Object value = null;
			value = queryValue(header.getConn(),
					"SELECT V.VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO V, CENBDE_ELEMENTOS E"
					+ " WHERE E.ID_SECUENCIAL_ELEMENTOS = ? AND V.ID_SECUENCIAL_INVENTARIO = E.ID_SECUENCIAL_INVENTARIO"
					+ " AND V.ID_TIPO_RESTO = ?",
					new Object[] { new Long(idSecEle), CenCeiShared.getIdTipoRestoTipoElementoNivel3() });
			if (value == null) {
				Object[] errors = { String.valueOf(idSecEle) };
				throw getCeiExceptionWarning(header.getErrBundle(), "CeiNotExistsTipGru", errors);
			}
			return value.toString();
		} catch (SQLException e) {
			throw wrap(e);
		}
	}

	public static String obtainCodTipoGrupo(CenOpeRqHeaderData header, Long idSecEle) throws CenBusinessRuleException {
	return obtainCodTipoGrupo(header, idSecEle.longValue());
	}

	/**
	 * The elements of the type under the node in the calculation tree
	 * (CENOPE_MET_CEI_ELE_WITH_CARAC_UNDER_NODE): with bTipGru, those whose value of the
	 * characteristic is one of the values given; otherwise every one (only those of a valid
	 * group type for the group type characteristic). The table gets each element's value of
	 * the characteristic ("" when it has none).
	 */
	public static Vector getElementUnderNodeWithCarac(CenOpeRqHeaderData header, String codTipoElemento,
			String idTipoResto, boolean bTipGru, String[] caracValues, long idSecEle, Hashtable htCarac)
			throws CenBusinessRuleException {
		try {
			Vector vArgs = new Vector(5);
			vArgs.add(codTipoElemento);
			vArgs.add(String.valueOf(idSecEle));
			vArgs.add(bTipGru ? "1" : "0");
			vArgs.add((idTipoResto == null) ? "0" : idTipoResto);
			vArgs.add((caracValues == null || caracValues.length == 0) ? new String[] { "" } : caracValues);
			Vector vElements = new Vector();
			GcqsQuerySystem querySystem = null;
			try {
				querySystem = callQuery(header.getConn(), "CENOPE_MET_CEI_ELE_WITH_CARAC_UNDER_NODE", vArgs);
				ResultSet rs = querySystem.getResultSet("CENOPE_QRY_CEI_ELE_WITH_CARAC_UNDER_NODE");
				while (rs.next()) {
					Long id = new Long(rs.getLong(1));
					if (!vElements.contains(id)) {
						vElements.add(id);
					}
					String valor = rs.getString(2);
					htCarac.put(id, (valor == null) ? "" : valor);
				}
				rs.close();
			} finally {
				close(querySystem);
			}
			return vElements;
		} catch (SQLException e) {
			throw wrap(e);
		}
	}

	public static Vector getElementUnderNodeWithCarac(CenOpeRqHeaderData header, String codTipoElemento,
			String idTipoResto, boolean bTipGru, String[] caracValues, Long idSecEle, Hashtable htCarac)
			throws CenBusinessRuleException {
	return getElementUnderNodeWithCarac(header, codTipoElemento, idTipoResto, bTipGru, caracValues,
			idSecEle.longValue(), htCarac);
	}

	/**
	 * The elements of the element's own type under its parent (the element and its siblings),
	 * as getElementUnderNodeWithCarac; the table also gets the parent under "ID_PADRE".
	 */
	public static Vector getElementLikeNodeWithCarac(CenOpeRqHeaderData header, String idTipoResto, boolean bTipGru,
			String[] caracValues, long idSecEle, Hashtable htCarac) throws CenBusinessRuleException, SQLException, GcqsQuerySystemException {
		List rows = null;
		rows = queryRows(header.getConn(),
				"SELECT P.ID_SECUENCIAL_ELEMENTOS, E.COD_TIPO_ELEMENTO FROM CENBDE_ELEMENTOS E, CENBDE_ELEMENTOS P"
				+ " WHERE E.ID_SECUENCIAL_ELEMENTOS = ? AND P.COD_FUNCIONAL = E.COD_FUNCIONAL_PADRE",
				new Object[] { new Long(idSecEle) });
		if (rows.isEmpty()) {
			Object[] errors = { String.valueOf(idSecEle) };
			throw getCeiExceptionWarning(header.getErrBundle(), "CeiNotExistsParentElement", errors);
		}
		Object[] row = (Object[]) rows.get(0);
		Long idPadre = toLong(row[0]);
		Vector vElements = getElementUnderNodeWithCarac(header, (String) row[1], idTipoResto, bTipGru, caracValues,
				idPadre.longValue(), htCarac);
		htCarac.put("ID_PADRE", idPadre);
		return vElements;
	}

	/**
	 * The function (asseto modality) of each group in the disposition, by group.
	 */
	public static Hashtable getCodFunGruAsseto(CenOpeRqHeaderData header, long idSecDisposition, long idPadre)
			throws CenBusinessRuleException, SQLException {
		Hashtable ht = new Hashtable();
		List rows = queryRows(header.getConn(),
				"SELECT ID_SECUENCIAL_ELEMENTOS, MODALITY FROM CENOPE_DISPOSITION_ELEM WHERE ID_SEC_DISPOSITION = ?",
				new Object[] { new Long(idSecDisposition) });
		for (int i = 0; i < rows.size(); i++) {
			Object[] row = (Object[]) rows.get(i);
			Long modality = toLong(toDouble(row[1]) == null ? null : new Long(toDouble(row[1]).longValue()));
			if (modality != null) {
				ht.put(toLong(row[0]), modality);
			}
		}
		return ht;
	}

	/**
	 * True when no event uses any of the dispositions. With bWarning a used disposition is a
	 * warning instead of false.
	 */
	public static boolean validateDispositionNotUsed(CenOpeRqHeaderData header, Vector vIdSecDisposition,
			boolean bWarning) throws CenBusinessRuleException {
		try {
			for (int i = 0; i < vIdSecDisposition.size(); i++) {
				Object id = vIdSecDisposition.get(i);
				Object count = null;
				count = queryValue(header.getConn(), "SELECT COUNT(*) FROM CENOPE_CEI_GRU_EVE WHERE ID_SEC_DISPOSITION = ?",
						new Object[] { new Long(id.toString().trim()) });
				if (((Number) count).longValue() > 0) {
					if (bWarning) {
						Object[] errors = { id.toString() };
						throw getCeiExceptionWarning(header.getErrBundle(), "CeiDispositionUsed", errors);
					}
					return false;
				}
			}
			return true;
		} catch (SQLException e) {
			throw wrap(e);
		}
	}

	// ------------------------------------------------------------------ configurations and events

	private static final String SQL_CON_OF_ELEMENT = "SELECT GC.ID_CON, C.FEC_INI_VAL_CON_TS FROM CENOPE_CEI_GRU_CON GC, CENOPE_CEI_CON C"
			+ " WHERE GC.ID_SECUENCIAL_ELEMENTOS = ? AND C.ID_CON = GC.ID_CON";

	/**
	 * The current configuration of the element (FLG_GRU_CON_VIG on). Without one, a warning
	 * when bWarning, otherwise null.
	 */
	public static Long getCurrentGroupConf(CenOpeRqHeaderData header, long idSecEle, boolean bWarning)
			throws CenBusinessRuleException {
		try {
			Long idCon = null;
			idCon = toLong(queryValue(header.getConn(),
					"SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE ID_SECUENCIAL_ELEMENTOS = ? AND FLG_GRU_CON_VIG = ?",
					new Object[] { new Long(idSecEle), CenCeiShared.getValorFlagActivado() }));
			if (idCon == null && bWarning) {
				Object[] errors = { String.valueOf(idSecEle) };
				throw getCeiExceptionWarning(header.getErrBundle(), "CeiNotExistsCurrentConf", errors);
			}
			return idCon;
		} catch (SQLException e) {
			throw wrap(e);
		}
	}

	public static Long getCurrentGroupConf(CenOpeRqHeaderData header, Long idSecEle, boolean bWarning)
			throws CenBusinessRuleException {
	return getCurrentGroupConf(header, idSecEle.longValue(), bWarning);
	}

	/**
	 * The configuration of the element that starts right after (bNext) or right before the
	 * one given, or null.
	 */
	private static Long getNeighbourGroupConf(CenOpeRqHeaderData header, long idSecEle, long idCon, boolean bNext)
			throws CenBusinessRuleException, SQLException {
		String sql = SQL_CON_OF_ELEMENT + " AND C.FEC_INI_VAL_CON_TS " + (bNext ? ">" : "<")
				+ " (SELECT FEC_INI_VAL_CON_TS FROM CENOPE_CEI_CON WHERE ID_CON = ?) ORDER BY C.FEC_INI_VAL_CON_TS "
				+ (bNext ? "ASC" : "DESC");
		return toLong(queryValue(header.getConn(), sql, new Object[] { new Long(idSecEle), new Long(idCon) }));
	}

	public static Long getNextGroupConf(CenOpeRqHeaderData header, long idSecEle, long idCon)
			throws CenBusinessRuleException, SQLException {
		return getNeighbourGroupConf(header, idSecEle, idCon, true);
	}

	public static Long getPrevGroupConf(CenOpeRqHeaderData header, long idSecEle, long idCon)
			throws CenBusinessRuleException, SQLException {
		return getNeighbourGroupConf(header, idSecEle, idCon, false);
	}

	/**
	 * The configuration of the element in force at the date (the last one started by then), or
	 * -1.
	 */
	public static long getIdConFromDate(CenOpeRqHeaderData header, long idSecEle, Timestamp tsFecha)
			throws CenBusinessRuleException, SQLException {
		Long idCon = toLong(queryValue(header.getConn(), SQL_CON_OF_ELEMENT
				+ " AND C.FEC_INI_VAL_CON_TS <= ? ORDER BY C.FEC_INI_VAL_CON_TS DESC",
				new Object[] { new Long(idSecEle), tsFecha }));
		return (idCon == null) ? -1 : idCon.longValue();
	}

	/**
	 * The configuration in force at the start of the event, or -1.
	 */
	public static long getIdConFromIdGruEve(CenOpeRqHeaderData header, long idGruEve) throws CenBusinessRuleException, SQLException {
		List rows = null;
		rows = queryRows(header.getConn(),
				"SELECT ID_SECUENCIAL_ELEMENTOS, FEC_INI_PER_TS FROM CENOPE_CEI_GRU_EVE WHERE ID_GRU_EVE = ?",
				new Object[] { new Long(idGruEve) });
		if (rows.isEmpty()) {
			return -1;
		}
		Object[] row = (Object[]) rows.get(0);
		return getIdConFromDate(header, toLong(row[0]).longValue(), (Timestamp) row[1]);
	}

	public static long getIdConFromIdGruEve(CenOpeRqHeaderData header, Long idGruEve) throws CenBusinessRuleException, SQLException {
		return getIdConFromIdGruEve(header, idGruEve.longValue());
	}

	/**
	 * The events of the element that start in [dIni, dFin), in order; only the convalidated ones
	 * when bConvalidated; only those with every input value filled when bValidated.
	 */
	public static Vector getIdGruEveBetweenDates(CenOpeRqHeaderData header, long idSecEle, Date dIni, Date dFin,
			boolean bConvalidated, boolean bValidated) throws CenBusinessRuleException {
		try {
			StringBuffer sql = new StringBuffer("SELECT G.ID_GRU_EVE FROM CENOPE_CEI_GRU_EVE G"
					+ " WHERE G.FEC_INI_PER_TS >= ? AND G.FEC_INI_PER_TS < ? AND G.ID_SECUENCIAL_ELEMENTOS = ?");
			List args = new ArrayList();
			args.add(new Timestamp(dIni.getTime()));
			args.add(new Timestamp(dFin.getTime()));
			args.add(new Long(idSecEle));
			if (bConvalidated) {
				sql.append(" AND G.COD_TIP_PER_CAL = ?");
				args.add(CenCeiShared.getCodTipEveCalConvalidado());
			}
			if (bValidated) {
				sql.append(" AND NOT EXISTS (SELECT * FROM CENOPE_CEI_PAR_INP_VAL V WHERE V.ID_GRU_EVE = G.ID_GRU_EVE AND V.VAL_PAR_INP_DECOD IS NULL)"
						+ " AND EXISTS (SELECT * FROM CENOPE_CEI_PAR_INP_VAL V WHERE V.ID_GRU_EVE = G.ID_GRU_EVE)");
			}
			sql.append(" ORDER BY G.FEC_INI_PER_TS ASC");
			return longs(queryRows(header.getConn(), sql.toString(), args.toArray()));
		} catch (SQLException e) {
			throw wrap(e);
		}
	}

	public static Vector getIdGruEveBetweenDates(CenOpeRqHeaderData header, long idSecEle, Date dIni, Date dFin,
			boolean bConvalidated) throws CenBusinessRuleException {
	return getIdGruEveBetweenDates(header, idSecEle, dIni, dFin, bConvalidated, false);
	}

	public static Vector getIdGruEveBetweenDates(CenOpeRqHeaderData header, long idSecEle, Date dIni, Date dFin)
			throws CenBusinessRuleException {
	return getIdGruEveBetweenDates(header, idSecEle, dIni, dFin, false, false);
	}

	/**
	 * The start and end ("dd-MM-yyyy HH:mm") of the event: it ends when the next event of the
	 * element starts, or at the end of its day when it is the last.
	 */
	public static Vector getLimitsPeriod(CenOpeRqHeaderData header, long idSecEle, long idGruEve)
			throws CenBusinessRuleException, SQLException {
		Timestamp tsIni = (Timestamp) queryValue(header.getConn(),
				"SELECT FEC_INI_PER_TS FROM CENOPE_CEI_GRU_EVE WHERE ID_GRU_EVE = ?", new Object[] { new Long(idGruEve) });
		Vector vLimits = new Vector(2);
		if (tsIni == null) {
			vLimits.add(null);
			vLimits.add(null);
			return vLimits;
		}
		Timestamp tsFin = (Timestamp) queryValue(header.getConn(),
				"SELECT MIN(FEC_INI_PER_TS) FROM CENOPE_CEI_GRU_EVE WHERE ID_SECUENCIAL_ELEMENTOS = ? AND FEC_INI_PER_TS > ?",
				new Object[] { new Long(idSecEle), tsIni });
		Date dFin = tsFin;
		if (dFin == null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(tsIni);
			startOfDay(cal);
			cal.add(Calendar.DAY_OF_MONTH, 1);
			dFin = cal.getTime();
		}
		SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_DMYHM);
		vLimits.add(formatter.format(tsIni));
		vLimits.add(formatter.format(dFin));
		return vLimits;
	}

	// ------------------------------------------------------------------ parameters

	/**
	 * The table, key and value column of the parameters of a class: [table, id column, value
	 * table, value column].
	 */
	private static String[] classTables(String codParCla) throws CenBusinessRuleException, SQLException {
		if (CenCeiShared.getCodEleClaInput().equals(codParCla)) {
			return new String[] { "CENOPE_CEI_PAR_INP", "ID_PAR_INP", "CENOPE_CEI_PAR_INP_VAL", "VAL_PAR_INP_DECOD" };
		} else if (CenCeiShared.getCodEleClaOutput().equals(codParCla)) {
			return new String[] { "CENOPE_CEI_PAR_OUT", "ID_PAR_OUT", "CENOPE_CEI_PAR_OUT_VAL", "VAL_PAR_OUT_DECOD" };
		} else if (CenCeiShared.getCodEleClaTemporal().equals(codParCla)) {
			return new String[] { "CENOPE_CEI_PAR_TEM", "ID_PAR_TEM", "CENOPE_CEI_PAR_TEM_VAL", "VAL_PAR_TEM_DECOD" };
		}
		return new String[] { "CENOPE_CEI_PAR_CON", "ID_PAR_CON", "CENOPE_CEI_PAR_CON_VAL", null };
	}

	/**
	 * The parameter of the element of the class with the general code (and location), or -1.
	 */
	public static long getIdPar(CenOpeRqHeaderData header, Long idSecEle, String codParCla, String codParGen,
			String codParLoc) throws CenBusinessRuleException {
		try {
			String[] t = classTables(codParCla);
			StringBuffer sql = new StringBuffer("SELECT P." + t[1] + " FROM " + t[0] + " P, CENOPE_CEI_PAR_GEN G"
					+ " WHERE P.ID_SECUENCIAL_ELEMENTOS = ? AND G.ID_PAR_GEN = P.ID_PAR_GEN AND G.COD_PAR_GEN = ? AND G.COD_PAR_CLA = ?");
			List args = new ArrayList();
			args.add(idSecEle);
			args.add(codParGen);
			args.add(codParCla);
			if (codParLoc != null && !CenCeiShared.getCodEleClaConfig().equals(codParCla)) {
				sql.append(" AND P.ID_PAR_LOC IN (SELECT ID_PAR_LOC FROM CENOPE_CEI_PAR_LOC WHERE COD_PAR_LOC = ?)");
				args.add(codParLoc);
			}
			Long idPar = toLong(queryValue(header.getConn(), sql.toString(), args.toArray()));
			return (idPar == null) ? -1 : idPar.longValue();
		} catch (SQLException e) {
			throw wrap(e);
		}
	}

	public static long getIdPar(CenOpeRqHeaderData header, Long idSecEle, String codParCla, String codParGen)
			throws CenBusinessRuleException {
	return getIdPar(header, idSecEle, codParCla, codParGen, null);
	}

	/**
	 * The series of the element whose Y is that parameter, or -1.
	 */
	public static long getIdParSer(CenOpeRqHeaderData header, Long idSecEle, String codParCla, String codParGen)
			throws CenBusinessRuleException, SQLException {
		long idPar = getIdPar(header, idSecEle, codParCla, codParGen);
		Long idSer = toLong(queryValue(header.getConn(),
				"SELECT ID_SER FROM CENOPE_CEI_SER WHERE ID_SECUENCIAL_ELEMENTOS = ? AND ID_PAR_Y = ?"
				+ " AND ID_PAR_TIP_Y IN (SELECT ID_PAR_TIP FROM CENOPE_CEI_PAR_TIP WHERE COD_PAR_CLA = ?)",
				new Object[] { idSecEle, new Long(idPar), codParCla }));
		return (idSer == null) ? -1 : idSer.longValue();
	}

	/**
	 * The value of the parameter: for the event (input, output and temporal parameters) or for
	 * the configuration (configuration parameters, through their state value). Null when it
	 * has none or it is not a number.
	 */
	public static Double getValueParameter(CenOpeRqHeaderData header, String codParCla, Long idPar, Long idGruEveOrCon)
			throws CenBusinessRuleException {
		try {
			if (idPar == null || idGruEveOrCon == null) {
				return null;
			}
			String[] t = classTables(codParCla);
			if (t[3] == null) {
				return toDouble(queryValue(header.getConn(),
						"SELECT E.VAL_PAR_CON_EST_DECOD FROM CENOPE_CEI_PAR_CON_VAL V, CENOPE_CEI_PAR_CON_EST_VAL E"
						+ " WHERE V.ID_PAR_CON = ? AND V.ID_CON = ? AND E.ID_PAR_CON_EST_VAL = V.ID_PAR_CON_EST_VAL",
						new Object[] { idPar, idGruEveOrCon }));
			}
			return toDouble(queryValue(header.getConn(),
					"SELECT " + t[3] + " FROM " + t[2] + " WHERE " + t[1] + " = ? AND ID_GRU_EVE = ?",
					new Object[] { idPar, idGruEveOrCon }));
		} catch (SQLException e) {
			throw wrap(e);
		}
	}

	public static Double getValueParameter(CenOpeRqHeaderData header, Long idSecEle, String codParCla, String codParGen,
			Long idGruEveOrCon) throws CenBusinessRuleException {
	long idPar = getIdPar(header, idSecEle, codParCla, codParGen);
	return (idPar == -1) ? null : getValueParameter(header, codParCla, new Long(idPar), idGruEveOrCon);
	}

	public static Double getValueParameter(CenOpeRqHeaderData header, Long idSecEle, String codParCla, String codParGen,
			Long idGruEveOrCon, String codParLoc) throws CenBusinessRuleException {
	long idPar = getIdPar(header, idSecEle, codParCla, codParGen, codParLoc);
	return (idPar == -1) ? null : getValueParameter(header, codParCla, new Long(idPar), idGruEveOrCon);
	}

	/**
	 * The cost value of the output parameter for the event, or null.
	 */
	public static Double getValueCostParameterOut(CenOpeRqHeaderData header, Long idParOut, Long idGruEve)
			throws CenBusinessRuleException, SQLException {
		return toDouble(queryValue(header.getConn(),
				"SELECT VAL_PAR_OUT_COS FROM CENOPE_CEI_PAR_OUT_VAL WHERE ID_PAR_OUT = ? AND ID_GRU_EVE = ?",
				new Object[] { idParOut, idGruEve }));
	}

	/**
	 * The value of a state of a configuration parameter, or null.
	 */
	public static Double getValueConEstVal(CenOpeRqHeaderData header, long idParConEstVal) throws CenBusinessRuleException, SQLException {
		return toDouble(queryValue(header.getConn(),
				"SELECT VAL_PAR_CON_EST_DECOD FROM CENOPE_CEI_PAR_CON_EST_VAL WHERE ID_PAR_CON_EST_VAL = ?",
				new Object[] { new Long(idParConEstVal) }));
	}

	private static String familyKey(Long idGraFam, Long idGruEve) {
		return idGraFam + "_" + idGruEve;
	}

	/**
	 * The value of the parameter for the event under the curve family: the one computed for
	 * the family when there is one (temporal and output parameters), otherwise the stored one.
	 */
	public static Double getValueParameterFamily(CenOpeRqHeaderData header, Long idSecEle, String codParCla, Long idPar,
			Long idGruEve, Long idGraFam) throws CenBusinessRuleException, SQLException {
		if (idGraFam != null) {
			Hashtable htValues = (Hashtable) htValuesFamily.get(familyKey(idGraFam, idGruEve));
			if (htValues != null && htValues.containsKey(codParCla + "_" + idPar)) {
				Object value = htValues.get(codParCla + "_" + idPar);
				return (value instanceof Double) ? (Double) value : null;
			}
		}
		return getValueParameter(header, codParCla, idPar, idGruEve);
	}

	public static Double getValueParameterFamily(CenOpeRqHeaderData header, Long idSecEle, String codParCla,
			String codParGen, Long idGruEve, Long idGraFam) throws CenBusinessRuleException, SQLException {
		long idPar = getIdPar(header, idSecEle, codParCla, codParGen);
		return (idPar == -1) ? null
				: getValueParameterFamily(header, idSecEle, codParCla, new Long(idPar), idGruEve, idGraFam);
	}

	/**
	 * Keeps the value computed for the parameter, the event and the curve family.
	 */
	public static void updateValueParamTemOutFamily(Long idGraFam, Long idGruEve, String codParCla, Long idPar,
			Double dValue) {
		synchronized (htValuesFamily) {
			String key = familyKey(idGraFam, idGruEve);
			Hashtable htValues = (Hashtable) htValuesFamily.get(key);
			if (htValues == null) {
				htValues = new Hashtable();
				htValuesFamily.put(key, htValues);
			}
			htValues.put(codParCla + "_" + idPar, (dValue == null) ? Boolean.FALSE : dValue);
		}
	}

	/**
	 * Forgets the values computed for the event and the curve family.
	 */
	public static void deleteValueParamTemOutFamily(Long idGraFam, Long idGruEve) {
		htValuesFamily.remove(familyKey(idGraFam, idGruEve));
	}

	/**
	 * The parameters of the class with a value (not empty) for the event.
	 */
	public static Vector getIdParWithValues(CenOpeRqHeaderData header, String codParCla, long idGruEve)
			throws CenBusinessRuleException {
	Vector vIdGruEve = new Vector(1);
	vIdGruEve.add(new Long(idGruEve));
	return getIdParWithValues(header, codParCla, vIdGruEve);
	}

	/**
	 * The parameters of the class with a value (not empty) for any of the events.
	 */
	public static Vector getIdParWithValues(CenOpeRqHeaderData header, String codParCla, Vector vIdGruEve)
			throws CenBusinessRuleException {
		try {
			String[] t = classTables(codParCla);
			Vector vIdPar = new Vector();
			if (t[3] == null) {
				return vIdPar;
			}
			for (int i = 0; i < vIdGruEve.size(); i++) {
				Vector v = longs(queryRows(header.getConn(), "SELECT DISTINCT " + t[1] + " FROM " + t[2]
						+ " WHERE ID_GRU_EVE = ? AND " + t[3] + " IS NOT NULL", new Object[] { toLong(vIdGruEve.get(i)) }));
				for (int j = 0; j < v.size(); j++) {
					if (!vIdPar.contains(v.get(j))) {
						vIdPar.add(v.get(j));
					}
				}
			}
			return vIdPar;
		} catch (SQLException e) {
			throw wrap(e);
		}
	}

	private static Object parameterColumn(CenOpeRqHeaderData header, String codParCla, Long idPar, String column)
			throws CenBusinessRuleException, SQLException {
		String[] t = classTables(codParCla);
		return queryValue(header.getConn(), "SELECT " + column + " FROM " + t[0] + " P WHERE P." + t[1] + " = ?",
				new Object[] { idPar });
	}

	/**
	 * The general code of the parameter.
	 */
	public static String getCodParGen(CenOpeRqHeaderData header, String codParCla, Long idPar) throws CenBusinessRuleException, SQLException {
		return (String) parameterColumn(header, codParCla, idPar,
				"(SELECT COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN G WHERE G.ID_PAR_GEN = P.ID_PAR_GEN)");
	}

	/**
	 * The mask (M.A.S. code) of the parameter's type mask.
	 */
	public static String getCodMasParameter(CenOpeRqHeaderData header, String codParCla, Long idPar)
			throws CenBusinessRuleException, SQLException {
		return (String) parameterColumn(header, codParCla, idPar,
				"(SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS M WHERE M.ID_PAR_TIP_MAS = P.ID_PAR_TIP_MAS)");
	}

	/**
	 * The class of the parameter type.
	 */
	public static String getCodParClaByIdParTip(CenOpeRqHeaderData header, long idParTip) throws CenBusinessRuleException, SQLException {
		return (String) queryValue(header.getConn(), "SELECT COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = ?",
				new Object[] { new Long(idParTip) });
	}

	/**
	 * The daily formula of the parameter and its daily measure: [formula, measure], empty when
	 * it has no formula.
	 */
	public static Vector getCodFormuleDayParameter(CenOpeRqHeaderData header, String codParCla, Long idPar)
			throws CenBusinessRuleException {
		try {
			Vector v = new Vector(2);
			Long codFor = toLong(parameterColumn(header, codParCla, idPar, "COD_FOR_MED_DIA"));
			if (codFor != null) {
				v.add(codFor);
				v.add(getCodMeasureDayParameter(header, codParCla, idPar));
			}
			return v;
		} catch (SQLException e) {
			throw wrap(e);
		}
	}

	/**
	 * The daily measure of the parameter, or null.
	 */
	public static Long getCodMeasureDayParameter(CenOpeRqHeaderData header, String codParCla, Long idPar)
			throws CenBusinessRuleException {
		try {
			return toLong(parameterColumn(header, codParCla, idPar, "COD_MED_DIA"));
		} catch (SQLException e) {
			throw wrap(e);
		}
	}

	/**
	 * The number of parameters of the element of the class whose type mask is of the type.
	 */
	public static long getNumParameterSubtype(CenOpeRqHeaderData header, long idSecEle, String codParCla, long idParTip)
			throws CenBusinessRuleException, SQLException {
		String[] t = classTables(codParCla);
		return ((Number) queryValue(header.getConn(), "SELECT COUNT(*) FROM " + t[0] + " P, CENOPE_CEI_PAR_TIP_MAS M"
				+ " WHERE P.ID_SECUENCIAL_ELEMENTOS = ? AND M.ID_PAR_TIP_MAS = P.ID_PAR_TIP_MAS AND M.ID_PAR_TIP = ?",
				new Object[] { new Long(idSecEle), new Long(idParTip) })).longValue();
	}

	/**
	 * The parameters of the group of the class and type that have the location (by location code
	 * for the group type).
	 */
	public static Vector getParameterEqualProperty(CenOpeRqHeaderData header, long idGrupo, String codParCla,
			long idParTip, String codParLoc, String codTipGru) throws CenBusinessRuleException, SQLException {
		String[] t = classTables(codParCla);
		return longs(queryRows(header.getConn(), "SELECT P." + t[1] + " FROM " + t[0] + " P, CENOPE_CEI_PAR_TIP_MAS M, CENOPE_CEI_PAR_LOC L"
				+ " WHERE P.ID_SECUENCIAL_ELEMENTOS = ? AND M.ID_PAR_TIP_MAS = P.ID_PAR_TIP_MAS AND M.ID_PAR_TIP = ?"
				+ " AND L.ID_PAR_LOC = P.ID_PAR_LOC AND L.COD_PAR_LOC = ? AND L.COD_TIP_GRU = ?",
				new Object[] { new Long(idGrupo), new Long(idParTip), codParLoc, codTipGru }));
	}

	/**
	 * The output parameters of the group of the type, added up for the disposition.
	 */
	public static Vector getParameterOutWithDispositionSum(CenOpeRqHeaderData header, long idGrupo, long idParTip)
			throws CenBusinessRuleException {
		try {
			return longs(queryRows(header.getConn(), "SELECT P.ID_PAR_OUT FROM CENOPE_CEI_PAR_OUT P, CENOPE_CEI_PAR_TIP_MAS M"
					+ " WHERE P.ID_SECUENCIAL_ELEMENTOS = ? AND M.ID_PAR_TIP_MAS = P.ID_PAR_TIP_MAS AND M.ID_PAR_TIP = ?",
					new Object[] { new Long(idGrupo), new Long(idParTip) }));
		} catch (SQLException e) {
			throw wrap(e);
		}
	}

	/**
	 * The output parameters of the group that have a cost parameter: output -> its cost output.
	 */
	public static Hashtable getParameterOutWithCost(CenOpeRqHeaderData header, long idGrupo) throws CenBusinessRuleException, SQLException {
		Hashtable ht = new Hashtable();
		List rows = queryRows(header.getConn(), "SELECT ID_PAR_OUT, ID_PAR_OUT_COS FROM CENOPE_CEI_PAR_OUT"
				+ " WHERE ID_SECUENCIAL_ELEMENTOS = ? AND ID_PAR_OUT_COS IS NOT NULL", new Object[] { new Long(idGrupo) });
		for (int i = 0; i < rows.size(); i++) {
			Object[] row = (Object[]) rows.get(i);
			ht.put(toLong(row[0]), toLong(row[1]));
		}
		return ht;
	}

	/**
	 * The locations of the group type used by the output parameters of the group: [id, code]
	 * each.
	 */
	public static Vector getLocationPar(CenOpeRqHeaderData header, long idGrupo, String codTipGru) throws CenBusinessRuleException, SQLException {
		Vector v = new Vector();
		List rows = queryRows(header.getConn(), "SELECT DISTINCT L.ID_PAR_LOC, L.COD_PAR_LOC FROM CENOPE_CEI_PAR_LOC L, CENOPE_CEI_PAR_OUT P"
				+ " WHERE L.COD_TIP_GRU = ? AND P.ID_PAR_LOC = L.ID_PAR_LOC AND P.ID_SECUENCIAL_ELEMENTOS = ? ORDER BY L.COD_PAR_LOC",
				new Object[] { codTipGru, new Long(idGrupo) });
		for (int i = 0; i < rows.size(); i++) {
			Object[] row = (Object[]) rows.get(i);
			Vector vLoc = new Vector(2);
			vLoc.add(toLong(row[0]));
			vLoc.add(row[1]);
			v.add(vLoc);
		}
		return v;
	}

	/**
	 * The input values [id value, input, event, value, acquisition] of the inputs, of the events,
	 * and of the events started at or after the date; a null filter is not applied.
	 */
	public static Vector getParameterInpValForDate(CenOpeRqHeaderData header, Vector vIdParInp, Vector vIdGruEve,
			Date dFecha) throws CenBusinessRuleException, SQLException {
		StringBuffer sql = new StringBuffer("SELECT V.ID_PAR_INP_VAL, V.ID_PAR_INP, V.ID_GRU_EVE, V.VAL_PAR_INP_DECOD, V.COD_PAR_INP_ADQ"
				+ " FROM CENOPE_CEI_PAR_INP_VAL V, CENOPE_CEI_GRU_EVE G WHERE V.ID_GRU_EVE = G.ID_GRU_EVE");
		List args = new ArrayList();
		appendIn(sql, args, "V.ID_PAR_INP", vIdParInp);
		appendIn(sql, args, "G.ID_GRU_EVE", vIdGruEve);
		if (dFecha != null) {
			sql.append(" AND G.FEC_INI_PER_TS >= ?");
			args.add(new Timestamp(dFecha.getTime()));
		}
		Vector v = new Vector();
		List rows = queryRows(header.getConn(), sql.toString(), args.toArray());
		for (int i = 0; i < rows.size(); i++) {
			Object[] row = (Object[]) rows.get(i);
			Vector vRow = new Vector(5);
			vRow.add(toLong(row[0]));
			vRow.add(toLong(row[1]));
			vRow.add(toLong(row[2]));
			vRow.add(row[3]);
			vRow.add(row[4]);
			v.add(vRow);
		}
		return v;
	}

	private static void appendIn(StringBuffer sql, List args, String column, Vector values) {
		if (values == null) {
			return;
		}
		sql.append(" AND ").append(column).append(" IN (");
		for (int i = 0; i < values.size(); i++) {
			sql.append(i == 0 ? "?" : ",?");
			args.add(toLong(values.get(i)));
		}
		if (values.isEmpty()) {
			sql.append("NULL");
		}
		sql.append(")");
	}

	// ------------------------------------------------------------------ general parameters

	/**
	 * The general parameter of the code, class and group type; it is created with the
	 * description when there is none.
	 */
	public static long obtainIdParGen(CenOpeRqHeaderData header, String codParGen, String desParGen, String codParCla,
			String codTipGru) throws CenBusinessRuleException {
		try {
			long idParGen = obtainIdParGen(header, codParGen, codParCla, codTipGru);
			if (idParGen != -1) {
				return idParGen;
			}
			com.cydenex.ocen.operacion.persistence.CenopeCeiParGen pParGen = new com.cydenex.ocen.operacion.persistence.CenopeCeiParGen();
			pParGen.newId(header.getConn());
			pParGen.setCodParGen(codParGen);
			pParGen.setDesParGen(desParGen);
			pParGen.setCodParCla(codParCla);
			pParGen.setCodTipGru(codTipGru);
			pParGen.setFecHorCreacionExtended(new java.sql.Date(System.currentTimeMillis()));
			pParGen.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
			pParGen.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
			pParGen.setProgramaAct(CenCeiComunHelper.class.getName());
			pParGen.insert(header.getConn());
			return pParGen.getIdParGen();
		} catch (SQLException e) {
			throw wrap(e);
		}
	}

	/**
	 * The general parameter of the code, class and group type, or -1.
	 */
	public static long obtainIdParGen(CenOpeRqHeaderData header, String codParGen, String codParCla, String codTipGru)
			throws CenBusinessRuleException {
		try {
			Long id = toLong(queryValue(header.getConn(),
					"SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_GEN WHERE COD_PAR_GEN = ? AND COD_PAR_CLA = ? AND COD_TIP_GRU = ?",
					new Object[] { codParGen, codParCla, codTipGru }));
			return (id == null) ? -1 : id.longValue();
		} catch (SQLException e) {
			throw wrap(e);
		}
	}

	/**
	 * True when no parameter of any class uses the general parameter.
	 */
	public static boolean idParGenNotUsed(CenOpeRqHeaderData header, long idParGen) throws SQLException {
		String[] tables = { "CENOPE_CEI_PAR_INP", "CENOPE_CEI_PAR_OUT", "CENOPE_CEI_PAR_TEM", "CENOPE_CEI_PAR_CON" };
		for (int i = 0; i < tables.length; i++) {
			if (((Number) queryValue(header.getConn(), "SELECT COUNT(*) FROM " + tables[i] + " WHERE ID_PAR_GEN = ?",
					new Object[] { new Long(idParGen) })).longValue() > 0) {
				return false;
			}
		}
		return true;
	}

	public static void deleteParGen(CenOpeRqHeaderData header, long idParGen) throws SQLException {
		PreparedStatement ps = header.getConn().prepareStatement("DELETE FROM CENOPE_CEI_PAR_GEN WHERE ID_PAR_GEN = ?");
		try {
			ps.setLong(1, idParGen);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/**
	 * Each table whose rows getFieldsCanNotChanged reads, followed by the columns that its
	 * callers compare with the new values.
	 */
	private static final String[][] FIELDS_CAN_NOT_CHANGED = {
			{ "CENOPE_CEI_PAR_INP", "ID_PAR_GEN", "ID_PAR_TIP_MAS", "COD_UNIDAD", "ID_PAR_LOC", "COD_FOR_MED_DIA", "COD_MED_DIA" },
			{ "CENOPE_CEI_PAR_OUT", "ID_PAR_GEN", "ID_PAR_TIP_MAS", "COD_UNIDAD", "ID_PAR_LOC", "FLG_CON_OTR_PAR_OUT",
					"ID_PAR_OUT_COS", "COD_UNIDAD_COS", "COD_FOR_MED_DIA", "COD_MED_DIA" },
			{ "CENOPE_CEI_PAR_TEM", "ID_PAR_GEN", "ID_PAR_TIP_MAS", "COD_UNIDAD" },
			{ "CENOPE_CEI_PAR_CON", "ID_PAR_GEN", "ID_PAR_TIP_MAS" },
			{ "CENOPE_CEI_SER", "ID_SER_GEN", "COD_ORD_POL", "ID_PAR_TIP_G", "ID_PAR_G", "NUM_MAX_PAR", "ID_PAR_TIP_X", "ID_PAR_TIP_Y" },
			{ "CENOPE_CEI_GRA", "ID_GRA_GEN", "ORD_PRI_EVA_GRA" } };

	/**
	 * The stored values of the columns that may not change freely, by id of the row of the table
	 * (CENOPE_CEI_PAR_INP, _OUT, _TEM, _CON, CENOPE_CEI_SER or _GRA; the id column is ID_ and the
	 * table name without CENOPE_CEI_): for each id found, a table by column name, numbers as Long
	 * and text as String; a null column is left out.
	 */
	public static Hashtable getFieldsCanNotChanged(CenOpeRqHeaderData header, String table, Vector vIdPar)
			throws CenBusinessRuleException {
		try {
			String[] columns = null;
			for (int t = 0; t < FIELDS_CAN_NOT_CHANGED.length; t++) {
				if (FIELDS_CAN_NOT_CHANGED[t][0].equals(table)) {
					columns = FIELDS_CAN_NOT_CHANGED[t];
				}
			}
			if (columns == null) {
				throw new IllegalArgumentException(table);
			}
			StringBuffer select = new StringBuffer();
			for (int c = 1; c < columns.length; c++) {
				select.append(c == 1 ? "" : ", ").append(columns[c]);
			}
			String idColumn = "ID_" + table.substring("CENOPE_CEI_".length());
			Hashtable ht = new Hashtable();
			for (int i = 0; i < vIdPar.size(); i++) {
				List rows = queryRows(header.getConn(), "SELECT " + select + " FROM " + table + " WHERE " + idColumn + " = ?",
						new Object[] { toLong(vIdPar.get(i)) });
				if (!rows.isEmpty()) {
					Object[] row = (Object[]) rows.get(0);
					Hashtable htFields = new Hashtable();
					for (int c = 1; c < columns.length; c++) {
						if (row[c - 1] != null) {
							htFields.put(columns[c], (row[c - 1] instanceof Number) ? toLong(row[c - 1]) : row[c - 1].toString());
						}
					}
					ht.put(toLong(vIdPar.get(i)), htFields);
				}
			}
			return ht;
		} catch (SQLException e) {
			throw wrap(e);
		}
	}

	/**
	 * True when no process step (formula) of the calculation uses the parameter; the action
	 * asked for (delete or change) is not allowed otherwise.
	 */
	public static boolean validateForBefore(CenOpeRqHeaderData header, String codParCla, long idPar, String codAction)
			throws CenBusinessRuleException {
		try {
			return ((Number) queryValue(header.getConn(), "SELECT COUNT(*) FROM CENOPE_CEI_PRO_PAS P WHERE P.ID_PAR = ?"
					+ " AND P.ID_PAR_TIP IN (SELECT ID_PAR_TIP FROM CENOPE_CEI_PAR_TIP WHERE COD_PAR_CLA = ?)",
					new Object[] { new Long(idPar), codParCla })).longValue() == 0;
		} catch (SQLException e) {
			throw wrap(e);
		}
	}

	/**
	 * True when no series uses the parameter as G, X or Y.
	 */
	public static boolean validateSerBefore(CenOpeRqHeaderData header, String codParCla, long idPar)
			throws CenBusinessRuleException {
		try {
			String tipos = "(SELECT ID_PAR_TIP FROM CENOPE_CEI_PAR_TIP WHERE COD_PAR_CLA = ?)";
			return ((Number) queryValue(header.getConn(), "SELECT COUNT(*) FROM CENOPE_CEI_SER WHERE"
					+ " (ID_PAR_G = ? AND ID_PAR_TIP_G IN " + tipos + ") OR (ID_PAR_X = ? AND ID_PAR_TIP_X IN " + tipos
					+ ") OR (ID_PAR_Y = ? AND ID_PAR_TIP_Y IN " + tipos + ")",
					new Object[] { new Long(idPar), codParCla, new Long(idPar), codParCla, new Long(idPar), codParCla }))
					.longValue() == 0;
		} catch (SQLException e) {
			throw wrap(e);
		}
	}

	// ------------------------------------------------------------------ characterization flags

	private static Vector getFlags(CenOpeRqHeaderData header, Long idSecEle, Long idCon, String[] columns)
			throws CenBusinessRuleException, SQLException {
		Vector v = new Vector();
		Long idConFlags = (idCon == null) ? getCurrentGroupConf(header, idSecEle, false) : idCon;
		if (idConFlags == null) {
			return v;
		}
		StringBuffer select = new StringBuffer();
		for (int i = 0; i < columns.length; i++) {
			select.append(i == 0 ? "" : ", ").append(columns[i]);
		}
		List rows = queryRows(header.getConn(), "SELECT " + select + " FROM CENOPE_CEI_GRU_CON"
				+ " WHERE ID_SECUENCIAL_ELEMENTOS = ? AND ID_CON = ?", new Object[] { idSecEle, idConFlags });
		if (rows.isEmpty()) {
			return v;
		}
		Object[] row = (Object[]) rows.get(0);
		for (int i = 0; i < columns.length; i++) {
			Hashtable ht = new Hashtable();
			ht.put(idSecEle, (row[i] == null) ? CenCeiShared.getValorFlagDesactivado() : row[i].toString());
			v.add(ht);
		}
		return v;
	}

	/**
	 * The input characterization flag of the group for the configuration (the current one when
	 * null), in a table by group; empty when the group has no such configuration.
	 */
	public static Vector getFlgParInpVigCar(CenOpeRqHeaderData header, Long idSecEle, Long idCon)
			throws CenBusinessRuleException {
		try {
			return getFlags(header, idSecEle, idCon, new String[] { "FLG_PAR_INP_VIG_CAR" });
		} catch (SQLException e) {
			throw wrap(e);
		}
	}

	/**
	 * The curve characterization flag of the group for the configuration, as
	 * getFlgParInpVigCar.
	 */
	public static Vector getFlgGraVigCar(CenOpeRqHeaderData header, Long idSecEle, Long idCon, Long idGraFam)
			throws CenBusinessRuleException {
		try {
			return getFlags(header, idSecEle, idCon, new String[] { "FLG_GRA_VIG_CAR" });
		} catch (SQLException e) {
			throw wrap(e);
		}
	}

	/**
	 * Both flags: [input flags, curve flags].
	 */
	public static Vector getFlgVigCar(CenOpeRqHeaderData header, Long idSecEle, Long idCon, Long idGraFam)
			throws CenBusinessRuleException {
		try {
			return getFlags(header, idSecEle, idCon, new String[] { "FLG_PAR_INP_VIG_CAR", "FLG_GRA_VIG_CAR" });
		} catch (SQLException e) {
			throw wrap(e);
		}
	}

	// ------------------------------------------------------------------ series and curves

	/**
	 * The name of the general series of the series.
	 */
	public static String getSerieName(CenOpeRqHeaderData header, long idSer) throws CenBusinessRuleException, SQLException {
		return (String) queryValue(header.getConn(), "SELECT G.NOM_SER_GEN FROM CENOPE_CEI_SER S, CENOPE_CEI_SER_GEN G"
				+ " WHERE S.ID_SER = ? AND G.ID_SER_GEN = S.ID_SER_GEN", new Object[] { new Long(idSer) });
	}

	/**
	 * The fuel subtypes enabled in the configuration of the group: its fuel configuration
	 * parameters whose state is "enabled", as text.
	 */
	public static Vector getCurrentFuelSubtype(CenOpeRqHeaderData header, long idSecEle, long idCon)
			throws CenBusinessRuleException, SQLException {
		Vector v = new Vector();
		List rows = queryRows(header.getConn(), "SELECT C.ID_PAR_CON FROM CENOPE_CEI_PAR_CON C, CENOPE_CEI_PAR_TIP_MAS M,"
				+ " CENOPE_CEI_PAR_CON_VAL V, CENOPE_CEI_PAR_CON_EST_VAL E"
				+ " WHERE C.ID_SECUENCIAL_ELEMENTOS = ? AND M.ID_PAR_TIP_MAS = C.ID_PAR_TIP_MAS AND M.ID_PAR_TIP = ?"
				+ " AND V.ID_PAR_CON = C.ID_PAR_CON AND V.ID_CON = ? AND E.ID_PAR_CON_EST_VAL = V.ID_PAR_CON_EST_VAL"
				+ " AND E.VAL_PAR_CON_EST_DECOD = ? ORDER BY C.ID_PAR_CON",
				new Object[] { new Long(idSecEle), CenCeiShared.getIdParTipConfigComb(), new Long(idCon),
						String.valueOf(CenCeiShared.getIdParConEstMasHabilitadoConf()) });
		for (int i = 0; i < rows.size(); i++) {
			v.add(toLong(((Object[]) rows.get(i))[0]).toString());
		}
		return v;
	}

	/**
	 * The curves of the series that can be evaluated for the event: the graphs of the series in
	 * the configuration of the event and the family (the current family E when null), in
	 * evaluation order, each as [graph, lines], a line as [curve, value of G, sections] and a
	 * section as [order, A, B, C, lower X, upper X] (text; a bound may be null). Only the curves
	 * switched on and started by the start of the event count, the last started of each value of
	 * G.
	 */
	public static Vector getCurvesEvaluate(CenOpeRqHeaderData header, long idSer, long idGruEve, Long idGraFam)
			throws CenBusinessRuleException, SQLException {
		Vector vData = new Vector();
		long idCon = getIdConFromIdGruEve(header, idGruEve);
		if (idCon == -1) {
			return vData;
		}
		Long idFam = (idGraFam == null) ? CenCeiShared.getIdGraFamE() : idGraFam;
		Timestamp tsIni = (Timestamp) queryValue(header.getConn(),
				"SELECT FEC_INI_PER_TS FROM CENOPE_CEI_GRU_EVE WHERE ID_GRU_EVE = ?", new Object[] { new Long(idGruEve) });
		List graphs = queryRows(header.getConn(), "SELECT G.ID_GRA, F.ID_GRA_FAM_CON FROM CENOPE_CEI_GRA G, CENOPE_CEI_GRA_FAM_CON F"
				+ " WHERE G.ID_SER = ? AND F.ID_GRA = G.ID_GRA AND F.ID_CON = ? AND F.ID_GRA_FAM = ? ORDER BY G.ORD_PRI_EVA_GRA",
				new Object[] { new Long(idSer), new Long(idCon), idFam });
		for (int i = 0; i < graphs.size(); i++) {
			Object[] graph = (Object[]) graphs.get(i);
			List curves = queryRows(header.getConn(), "SELECT C.ID_GRA_CUR, C.VAL_PAR_GRA_CUR FROM CENOPE_CEI_GRA_CUR C"
					+ " WHERE C.ID_GRA_FAM_CON = ? AND C.FLG_GRA_CUR_ON = ? AND C.FEC_INI_VAL_TS <= ?"
					+ " ORDER BY C.VAL_PAR_GRA_CUR, C.FEC_INI_VAL_TS DESC",
					new Object[] { graph[1], CenCeiShared.getValorFlagActivado(), tsIni });
			Vector vLines = new Vector();
			List valuesG = new ArrayList();
			for (int j = 0; j < curves.size(); j++) {
				Object[] curve = (Object[]) curves.get(j);
				String valueG = (curve[1] == null) ? "" : curve[1].toString();
				if (valuesG.contains(valueG)) {
					continue;
				}
				valuesG.add(valueG);
				Vector vSections = new Vector();
				List sections = queryRows(header.getConn(), "SELECT ORD_CUR_TRA, COE_GRA_CUR_TRA_A, COE_GRA_CUR_TRA_B,"
						+ " COE_GRA_CUR_TRA_C, LIM_INF_PAR_X, LIM_SUP_PAR_X FROM CENOPE_CEI_GRA_CUR_TRA WHERE ID_GRA_CUR = ?"
						+ " ORDER BY ORD_CUR_TRA", new Object[] { curve[0] });
				for (int k = 0; k < sections.size(); k++) {
					Object[] section = (Object[]) sections.get(k);
					Vector vSection = new Vector(6);
					for (int c = 0; c < 6; c++) {
						vSection.add((section[c] == null) ? null : section[c].toString());
					}
					vSections.add(vSection);
				}
				Vector vLine = new Vector(3);
				vLine.add(toLong(curve[0]));
				vLine.add(valueG);
				vLine.add(vSections);
				vLines.add(vLine);
			}
			if (!vLines.isEmpty()) {
				Vector vGraph = new Vector(2);
				vGraph.add(toLong(graph[0]));
				vGraph.add(vLines);
				vData.add(vGraph);
			}
		}
		return vData;
	}

	/**
	 * For each fuel subtype enabled in the configuration in force at the start of the period:
	 * [its general code, consumption coefficients of reference [A, B, C], coefficients of
	 * running [A, B, C], its share of the mix or null]. The reference coefficients are those of
	 * the family E curve of the subtype; the running ones the average over the events of the
	 * period of the curve evaluated for each; the share is the average of the subtype's input
	 * value. vGra0100 gets the graphs used. Null when the group has no configuration then.
	 */
	public static Vector getCoeConsumpCoeHeatAndPercentMix(CenOpeRqHeaderData header, Long idSecEle, String codAgreTem,
			Date dIni, Date dFin, Vector vGra0100) throws CenBusinessRuleException, SQLException {
		long idCon = getIdConFromDate(header, idSecEle.longValue(), new Timestamp(dIni.getTime()));
		if (idCon == -1) {
			return null;
		}
		Vector vResult = new Vector();
		Vector vFuels = getCurrentFuelSubtype(header, idSecEle.longValue(), idCon);
		Vector vIdGruEve = getIdGruEveBetweenDates(header, idSecEle.longValue(), dIni, dFin);
		String codParCla = CenCeiShared.getCodEleClaConfig();
		for (int i = 0; i < vFuels.size(); i++) {
			Long idParCon = new Long((String) vFuels.get(i));
			String codParGen = getCodParGen(header, codParCla, idParCon);
			Vector vRef = coefficients(header, idSecEle, idCon, (String) vFuels.get(i), null, vGra0100);
			Vector vFun = new Vector(3);
			double[] sum = new double[3];
			int n = 0;
			for (int j = 0; j < vIdGruEve.size(); j++) {
				long idConEve = getIdConFromIdGruEve(header, (Long) vIdGruEve.get(j));
				Vector vCoe = coefficients(header, idSecEle, idConEve, (String) vFuels.get(i),
						(Long) vIdGruEve.get(j), vGra0100);
				if (vCoe.get(0) != null && vCoe.get(1) != null && vCoe.get(2) != null) {
					for (int c = 0; c < 3; c++) {
						sum[c] += ((Double) vCoe.get(c)).doubleValue();
					}
					n++;
				}
			}
			for (int c = 0; c < 3; c++) {
				vFun.add((n == 0) ? vRef.get(c) : new Double(sum[c] / n));
			}
			Vector vElement = new Vector(4);
			vElement.add(codParGen);
			vElement.add(vRef);
			vElement.add(vFun);
			vElement.add(mixShare(header, idSecEle, codParGen, vIdGruEve));
			vResult.add(vElement);
		}
		return vResult;
	}

	/**
	 * [A, B, C] of the first section of the latest family E curve of the fuel in the
	 * configuration (started by the event's start when there is one); nulls when none.
	 */
	private static Vector coefficients(CenOpeRqHeaderData header, Long idSecEle, long idCon, String valueG, Long idGruEve,
			Vector vGra0100) throws SQLException, CenBusinessRuleException {
		Vector v = new Vector(3);
		List rows = queryRows(header.getConn(), "SELECT G.ID_GRA, T.COE_GRA_CUR_TRA_A, T.COE_GRA_CUR_TRA_B, T.COE_GRA_CUR_TRA_C"
				+ " FROM CENOPE_CEI_SER S, CENOPE_CEI_GRA G, CENOPE_CEI_GRA_FAM_CON F, CENOPE_CEI_GRA_CUR C, CENOPE_CEI_GRA_CUR_TRA T"
				+ " WHERE S.ID_SECUENCIAL_ELEMENTOS = ? AND S.ID_PAR_TIP_G = ? AND G.ID_SER = S.ID_SER AND F.ID_GRA = G.ID_GRA"
				+ " AND F.ID_CON = ? AND F.ID_GRA_FAM = ? AND C.ID_GRA_FAM_CON = F.ID_GRA_FAM_CON AND C.VAL_PAR_GRA_CUR = ?"
				+ " AND T.ID_GRA_CUR = C.ID_GRA_CUR"
				+ (idGruEve == null ? "" : " AND C.FEC_INI_VAL_TS <= (SELECT FEC_INI_PER_TS FROM CENOPE_CEI_GRU_EVE WHERE ID_GRU_EVE = ?)")
				+ " ORDER BY G.ORD_PRI_EVA_GRA, C.FEC_INI_VAL_TS DESC, T.ORD_CUR_TRA",
				(idGruEve == null)
						? new Object[] { idSecEle, CenCeiShared.getIdParTipConfigComb(), new Long(idCon), CenCeiShared.getIdGraFamE(), valueG }
						: new Object[] { idSecEle, CenCeiShared.getIdParTipConfigComb(), new Long(idCon), CenCeiShared.getIdGraFamE(), valueG, idGruEve });
		if (rows.isEmpty()) {
			v.add(null);
			v.add(null);
			v.add(null);
			return v;
		}
		Object[] row = (Object[]) rows.get(0);
		if (!vGra0100.contains(toLong(row[0]))) {
			vGra0100.add(toLong(row[0]));
		}
		v.add(toDouble(row[1]));
		v.add(toDouble(row[2]));
		v.add(toDouble(row[3]));
		return v;
	}

	private static Double mixShare(CenOpeRqHeaderData header, Long idSecEle, String codParGen, Vector vIdGruEve)
			throws CenBusinessRuleException, SQLException {
		double sum = 0;
		int n = 0;
		for (int i = 0; i < vIdGruEve.size(); i++) {
			Double value = getValueParameter(header, idSecEle, CenCeiShared.getCodEleClaInput(), codParGen,
					(Long) vIdGruEve.get(i));
			if (value != null) {
				sum += value.doubleValue();
				n++;
			}
		}
		return (n == 0) ? null : new Double(sum / n);
	}

	// ------------------------------------------------------------------ measurements

	/**
	 * Writes the daily values as readings of their measures: each element is [measure, valid
	 * flag, value or null, date].
	 */
	public static void setMeasurementsOnBD(CenOpeRqHeaderData header, Vector vMeasurements)
			throws CenBusinessRuleException {
		try {
			ArrayList lstReadings = new ArrayList(vMeasurements.size());
			for (int i = 0; i < vMeasurements.size(); i++) {
				Vector vElement = (Vector) vMeasurements.get(i);
				CenBdiMeasureReadingsValuesData reading = new CenBdiMeasureReadingsValuesData();
				reading.setMeasureCode(((Long) vElement.get(0)).longValue());
				reading.setFlagOK(((Long) vElement.get(1)).longValue());
				if (vElement.get(2) != null) {
					reading.setValue(((Double) vElement.get(2)).doubleValue());
				}
				reading.setMeasureDate(new Timestamp(((Date) vElement.get(3)).getTime()));
				reading.setCalendarDespl(0);
				lstReadings.add(reading);
			}
			com.cydenex.ocen.bdi.bdm.helper.CenBdiInsertMeasurementData options = new com.cydenex.ocen.bdi.bdm.helper.CenBdiInsertMeasurementData();
			options.setAllowNullValueInsertions(true);
			CenBdiMeasurementHelper.insertMeasurement(header, lstReadings, options);
		} catch (BusinessRuleException e) {
			throw wrap(e);
		}
	}

	/**
	 * A database or query error as the module's error, with its text.
	 */
	private static CenBusinessRuleException wrap(Exception e) {
		Log.getInstance().trace(e.getMessage());
		return new CenBusinessRuleException(CenCeiShared.ERROR_BUSINESS_CODE, "ErrorWhileOperatingDatabase", e.getMessage());
	}

	private static void close(GcqsQuerySystem querySystem) {
		if (querySystem != null) {
			try {
				querySystem.closeStatements();
			} catch (SQLException e) {
				Log.getInstance().error(e.getMessage());
			}
		}
	}
}
