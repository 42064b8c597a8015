package com.cydenex.ocen.bdi.bdm.helper;

import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Mediciones del BDM: insercion de lecturas en CENBDM_MEDICION_S (o CENBDM_MEDICION_C en las
 * medidas con gestion de calendario, con su desplazamiento), borrado de una lectura con su
 * bloqueo optimista, y atributos de las mediciones de una medida en un intervalo
 * (CENBDM_MEDICIONES_ATTR_MED), entre ellos el bloqueo (atributo y valor de las constantes
 * globales BDI_attr_blocked_measurement y BDI_val_attr_blocked_measurement).
 */
public class CenBdiMeasurementHelper
{
	/** Marca de lectura pendiente de calculo */
	public static final String _PENDING_CALC = "PTE";

	private static final String _KEY_ERROR = "ErrorToTakeMeasurement";

	private static final String _SQL_BLOCKED =
		"SELECT COUNT(*) FROM CENBDM_MEDICIONES_ATTR_MED WHERE COD_MEDIDA = ? "
		+ "AND COD_ATTR = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = ?) "
		+ "AND VALOR = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = ?) "
		+ "AND ? BETWEEN FECHA_DESDE AND NVL(FECHA_HASTA, ?)";

	private static final String _SQL_INSERT_ATTR =
		"INSERT INTO CENBDM_MEDICIONES_ATTR_MED (COD_MEDIDA, COD_ATTR, FECHA_DESDE, FECHA_HASTA, VALOR, OPTIMIST_LOCK) "
		+ "VALUES (?, NVL(?, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = ?)), ?, ?, "
		+ "NVL(?, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = ?)), 1)";

	private static final String _SQL_DELETE_ATTR =
		"DELETE FROM CENBDM_MEDICIONES_ATTR_MED WHERE COD_MEDIDA = ? "
		+ "AND COD_ATTR = NVL(?, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = ?)) "
		+ "AND FECHA_DESDE >= ? AND NVL(FECHA_HASTA, FECHA_DESDE) <= ?";

	private CenBdiMeasurementHelper()
	{
	}

	/**
	 * Inserta las lecturas (CenBdiMeasureReadingsValuesData) sin marcarlas pendientes de calculo
	 * y confirmando al final. Devuelve {insertadas todas, alguna rechazada, alguna bloqueada}.
	 */
	public static boolean[] insertMeasurement(CenRqHeaderData header, ArrayList lstReadings)
		throws BusinessRuleException, InvalidResult
	{
		CenBdiInsertMeasurementData options = new CenBdiInsertMeasurementData();
		options.setDoCommits(true);
		return summary(insertMeasurement(header, lstReadings, options));
	}

	/**
	 * Inserta las lecturas marcandolas pendientes de calculo si bPendingCalc y confirmando al
	 * final si bDoCommits. Devuelve {insertadas todas, alguna rechazada, alguna bloqueada}.
	 */
	public static boolean[] insertMeasurement(CenRqHeaderData header, List lstReadings, boolean bPendingCalc,
		boolean bDoCommits) throws BusinessRuleException, InvalidResult
	{
		CenBdiInsertMeasurementData options = new CenBdiInsertMeasurementData();
		options.setPendingCalc(bPendingCalc);
		options.setDoCommits(bDoCommits);
		return summary(insertMeasurement(header, new ArrayList(lstReadings), options));
	}

	/**
	 * Inserta (o actualiza si ya existe) cada lectura y devuelve un
	 * CenBdiInsertMeasurementResultData por lectura. Se rechaza la lectura de una medida que no
	 * existe o sin valor (salvo allowNullValueInsertions); no se graba la de una fecha bloqueada
	 * (salvo ignoreBlockades). Un error de base de datos corta la insercion, o rechaza la lectura
	 * y sigue con continueIfError.
	 */
	public static ArrayList insertMeasurement(CenRqHeaderData header, ArrayList lstReadings,
		CenBdiInsertMeasurementData options) throws BusinessRuleException
	{
		return insertReadings(header, lstReadings, options, header.getUpdateUser());
	}

	/** Inserta las lecturas como insertMeasurement, grabando szUser como usuario que las actualiza */
	static ArrayList insertReadings(CenRqHeaderData header, List lstReadings, CenBdiInsertMeasurementData options,
		String szUser) throws BusinessRuleException
	{
		Connection conn = header.getConn();
		ArrayList lstResult = new ArrayList(lstReadings.size());
		for (int i = 0; i < lstReadings.size(); i++)
		{
			CenBdiMeasureReadingsValuesData reading = (CenBdiMeasureReadingsValuesData) lstReadings.get(i);
			CenBdiInsertMeasurementResultData result = new CenBdiInsertMeasurementResultData();
			result.setMeasurementData(reading);
			try
			{
				CenbdmMedidas medida = CenbdmMedidas.read(conn, reading.getMeasureCode());
				if (medida == null || (reading.getValueIsNull() && !options.getAllowNullValueInsertions()))
					result.setRechazada(true);
				else if (!options.getIgnoreBlockades() && isBlocked(conn, reading.getMeasureCode(), reading.getMeasureDate()))
					result.setBloqueada(true);
				else
				{
					writeReading(conn, medida, reading, options, szUser);
					result.setInsertada(true);
				}
			}
			catch (SQLException e)
			{
				if (!options.getContinueIfError()) throw error(header.getErrBundle(), e);
				result.setRechazada(true);
			}
			lstResult.add(result);
		}
		commit(header, options.getDoCommits());
		return lstResult;
	}

	/**
	 * Bloquea las mediciones de cada medida entre sus fechas (CenBdiUserValidationData).
	 */
	public static boolean blockMeasurement(CenRqHeaderData header, Vector vMeasures, ResourceBundle bundle)
		throws BusinessRuleException
	{
		return attrMeasurement(header, vMeasures, bundle);
	}

	/**
	 * Desbloquea las mediciones de cada medida entre sus fechas: borra los atributos de bloqueo
	 * que empiezan y acaban dentro del intervalo.
	 */
	public static boolean unblockMeasurement(CenRqHeaderData header, Vector vMeasures, ResourceBundle bundle)
		throws BusinessRuleException
	{
		try
		{
			deleteAttributes(header.getConn(), vMeasures);
			return true;
		}
		catch (SQLException e)
		{
			throw error(bundle, e);
		}
	}

	/**
	 * Graba un atributo por elemento (CenBdiUserValidationData): su codigo y valor, o los del
	 * bloqueo si no los trae, entre sus fechas.
	 */
	public static boolean attrMeasurement(CenRqHeaderData header, Vector vMeasures, ResourceBundle bundle)
		throws BusinessRuleException
	{
		try
		{
			PreparedStatement ps = header.getConn().prepareStatement(_SQL_INSERT_ATTR);
			try
			{
				for (int i = 0; i < vMeasures.size(); i++)
				{
					CenBdiUserValidationData data = (CenBdiUserValidationData) vMeasures.get(i);
					ps.setLong(1, data.getMeasureCode());
					setAttrCode(ps, 2, data);
					ps.setString(3, CenBdiMeasureReadingsHelper._CTE_ATTR_BLOCKED);
					ps.setTimestamp(4, data.getForDate());
					ps.setTimestamp(5, data.getToDate());
					ps.setString(6, data.getAttrValue());
					ps.setString(7, CenBdiMeasureReadingsHelper._CTE_VAL_ATTR_BLOCKED);
					ps.executeUpdate();
				}
			}
			finally
			{
				ps.close();
			}
			return true;
		}
		catch (SQLException e)
		{
			throw error(bundle, e);
		}
	}

	/**
	 * Borra el atributo de cada elemento (CenBdiUserValidationData) en su intervalo.
	 */
	public static boolean delAttrMeasurement(CenRqHeaderData header, Vector vMeasures) throws BusinessRuleException
	{
		try
		{
			deleteAttributes(header.getConn(), vMeasures);
			return true;
		}
		catch (SQLException e)
		{
			throw error(header.getErrBundle(), e);
		}
	}

	/**
	 * Borra la lectura de la medida en la fecha (y desplazamiento de calendario) si su bloqueo
	 * optimista no ha cambiado; si no la encuentra, error ErrorToTakeMeasurement.
	 */
	public static void deleteMeasure(Long loMeasureCode, Timestamp tsDate, Long loCalendarDespl, Long loOptimistLock,
		Connection conn, ResourceBundle bundle) throws BusinessRuleException
	{
		try
		{
			CenbdmMedidas medida = CenbdmMedidas.read(conn, loMeasureCode.longValue());
			boolean bCalendar = medida != null && isCalendar(medida);
			PreparedStatement ps = conn.prepareStatement("DELETE FROM " + table(bCalendar)
				+ " WHERE COD_MEDIDA = ? AND FECHA = ? AND OPTIMIST_LOCK = ?" + (bCalendar ? " AND CALEN_DESP = ?" : ""));
			int iRows = 0;
			try
			{
				ps.setLong(1, loMeasureCode.longValue());
				ps.setTimestamp(2, tsDate);
				ps.setLong(3, loOptimistLock.longValue());
				if (bCalendar) ps.setLong(4, loCalendarDespl.longValue());
				iRows = ps.executeUpdate();
			}
			finally
			{
				ps.close();
			}
			if (iRows == 0)
				throw new CenBusinessRuleException(-100, _KEY_ERROR, message(bundle, _KEY_ERROR));
		}
		catch (SQLException e)
		{
			throw error(bundle, e);
		}
	}

	/**
	 * Clave de particion de una lectura: anio y mes de la fecha (yyyyMM) seguidos del codigo de
	 * particion de agregacion de la medida con dos cifras al menos.
	 */
	public static long getCodPartMesAgr(String szCodPartAgr, Timestamp tsDate)
	{
		long lCodPartAgr = Long.parseLong(szCodPartAgr.trim());
		String szMonth = new SimpleDateFormat("yyyyMM").format(tsDate);
		return Long.parseLong(szMonth + (lCodPartAgr < 10 ? "0" : "") + lCodPartAgr);
	}

	private static void writeReading(Connection conn, CenbdmMedidas medida, CenBdiMeasureReadingsValuesData reading,
		CenBdiInsertMeasurementData options, String szUser) throws SQLException
	{
		boolean bCalendar = isCalendar(medida);
		String szTable = table(bCalendar);
		String szFlagPi = options.getFlagPI() != 0 ? String.valueOf(options.getFlagPI())
			: (reading.getFlagPiIsNull() ? null : reading.getFlagPi());
		long lDespl = reading.getCalendarDesplIsNull() ? 0 : reading.getCalendarDespl();
		long lPart = medida.getCodPartAgr().length() == 0 ? 0
			: getCodPartMesAgr(medida.getCodPartAgr(), reading.getMeasureDate());
		Timestamp tsNow = new Timestamp(System.currentTimeMillis());

		PreparedStatement ps = conn.prepareStatement("UPDATE " + szTable + " SET VALOR = ?, FLAG_PI = ?, "
			+ "COD_FLAG_PDTE_CALCULAR_MED = ?, COD_USUARIO_ACT = ?, FEC_HOR_ACT = ?, COD_FLAG_VALID_MED = NVL(?, COD_FLAG_VALID_MED), "
			+ "OPTIMIST_LOCK = OPTIMIST_LOCK + 1 WHERE COD_MEDIDA = ? AND FECHA = ?" + (bCalendar ? " AND CALEN_DESP = ?" : ""));
		try
		{
			setReadingValues(ps, reading, szFlagPi, options.getPendingCalc(), szUser, tsNow);
			ps.setLong(7, reading.getMeasureCode());
			ps.setTimestamp(8, reading.getMeasureDate());
			if (bCalendar) ps.setLong(9, lDespl);
			if (ps.executeUpdate() > 0) return;
		}
		finally
		{
			ps.close();
		}
		ps = conn.prepareStatement("INSERT INTO " + szTable + " (VALOR, FLAG_PI, COD_FLAG_PDTE_CALCULAR_MED, "
			+ "COD_USUARIO_ACT, FEC_HOR_ACT, COD_FLAG_VALID_MED, COD_MEDIDA, FECHA, COD_PART_MES_AGR, OPTIMIST_LOCK"
			+ (bCalendar ? ", CALEN_DESP) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 1, ?)" : ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 1)"));
		try
		{
			setReadingValues(ps, reading, szFlagPi, options.getPendingCalc(), szUser, tsNow);
			ps.setLong(7, reading.getMeasureCode());
			ps.setTimestamp(8, reading.getMeasureDate());
			ps.setLong(9, lPart);
			if (bCalendar) ps.setLong(10, lDespl);
			ps.executeUpdate();
		}
		finally
		{
			ps.close();
		}
	}

	private static void setReadingValues(PreparedStatement ps, CenBdiMeasureReadingsValuesData reading, String szFlagPi,
		boolean bPending, String szUser, Timestamp tsNow) throws SQLException
	{
		if (reading.getValueIsNull()) ps.setNull(1, Types.NUMERIC);
		else ps.setDouble(1, reading.getValue());
		ps.setString(2, szFlagPi);
		ps.setString(3, bPending ? _PENDING_CALC : null);
		ps.setString(4, szUser);
		ps.setTimestamp(5, tsNow);
		// La marca de lectura correcta es su codigo de validacion
		if (reading.getFlagOKIsNull()) ps.setNull(6, Types.NUMERIC);
		else ps.setLong(6, reading.getFlagOK());
	}

	static boolean isBlocked(Connection conn, long lMeasureCode, Timestamp tsDate) throws SQLException
	{
		PreparedStatement ps = conn.prepareStatement(_SQL_BLOCKED);
		try
		{
			ps.setLong(1, lMeasureCode);
			ps.setString(2, CenBdiMeasureReadingsHelper._CTE_ATTR_BLOCKED);
			ps.setString(3, CenBdiMeasureReadingsHelper._CTE_VAL_ATTR_BLOCKED);
			ps.setTimestamp(4, tsDate);
			ps.setTimestamp(5, tsDate);
			ResultSet rs = ps.executeQuery();
			boolean bBlocked = rs.next() && rs.getLong(1) > 0;
			rs.close();
			return bBlocked;
		}
		finally
		{
			ps.close();
		}
	}

	private static void deleteAttributes(Connection conn, Vector vMeasures) throws SQLException
	{
		PreparedStatement ps = conn.prepareStatement(_SQL_DELETE_ATTR);
		try
		{
			for (int i = 0; i < vMeasures.size(); i++)
			{
				CenBdiUserValidationData data = (CenBdiUserValidationData) vMeasures.get(i);
				ps.setLong(1, data.getMeasureCode());
				setAttrCode(ps, 2, data);
				ps.setString(3, CenBdiMeasureReadingsHelper._CTE_ATTR_BLOCKED);
				ps.setTimestamp(4, data.getForDate());
				ps.setTimestamp(5, data.getToDate());
				ps.executeUpdate();
			}
		}
		finally
		{
			ps.close();
		}
	}

	/** Codigo de atributo del elemento; sin el (0), el del bloqueo */
	private static void setAttrCode(PreparedStatement ps, int iIndex, CenBdiUserValidationData data) throws SQLException
	{
		if (data.getAttrCode() == 0) ps.setNull(iIndex, Types.NUMERIC);
		else ps.setLong(iIndex, data.getAttrCode());
	}

	static boolean isCalendar(CenbdmMedidas medida)
	{
		return "S".equalsIgnoreCase(medida.getGestionCalendario());
	}

	static String table(boolean bCalendar)
	{
		return bCalendar ? "CENBDM_MEDICION_C" : "CENBDM_MEDICION_S";
	}

	private static boolean[] summary(List lstResult)
	{
		boolean[] bResult = new boolean[] {true, false, false};
		for (int i = 0; i < lstResult.size(); i++)
		{
			CenBdiInsertMeasurementResultData result = (CenBdiInsertMeasurementResultData) lstResult.get(i);
			bResult[0] = bResult[0] && result.getInsertada();
			bResult[1] = bResult[1] || result.getRechazada();
			bResult[2] = bResult[2] || result.getBloqueada();
		}
		return bResult;
	}

	static void commit(CenRqHeaderData header, boolean bDoCommits) throws BusinessRuleException
	{
		if (!bDoCommits) return;
		try
		{
			header.getConn().commit();
		}
		catch (SQLException e)
		{
			throw error(header.getErrBundle(), e);
		}
	}

	private static String message(ResourceBundle bundle, String szKey)
	{
		return bundle != null && bundle.containsKey(szKey) ? bundle.getString(szKey) : szKey;
	}

	static CenBusinessRuleException error(ResourceBundle bundle, SQLException e)
	{
		return new CenBusinessRuleException(-100, _KEY_ERROR, message(bundle, _KEY_ERROR) + ": " + e.getMessage());
	}
}
