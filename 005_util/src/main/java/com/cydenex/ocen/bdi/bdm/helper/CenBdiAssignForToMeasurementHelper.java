package com.cydenex.ocen.bdi.bdm.helper;

import com.cydenex.ocen.bdi.bdmef.helper.CenBdiBdmEFFormulaHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Calculo de las medidas calculadas del BDM. La formula actual de una medida
 * (CENBDM_MEDIDAS.COD_FOR_ACT, texto CENBDT_FOR.DES_IDI_SQL) nombra cada medida de la que depende
 * como XMEDX seguido de su codigo. Marcar una medida pendiente de calculo deja pendientes
 * (COD_FLAG_PDTE_CALCULAR_MED = PTE, con la secuencia de pendientes en SEQ_PTE) las lecturas de
 * las medidas que dependen de ella en las fechas de sus lecturas del intervalo; calcular evalua la
 * formula de cada lectura pendiente (JEP) con los valores de sus medidas en la misma fecha, graba
 * el valor y quita la marca.
 */
public class CenBdiAssignForToMeasurementHelper
{
	private static final String _DEF_MED = "XMEDX";
	private static final Pattern _MEASURE_TOKEN = Pattern.compile(_DEF_MED + "(\\d+)");

	private static final String _SQL_DEPENDENTS =
		"SELECT M.COD_MEDIDA FROM CENBDM_MEDIDAS M, CENBDT_FOR F WHERE M.COD_FOR_ACT = F.COD_FOR "
		+ "AND F.DES_IDI_SQL LIKE ?";

	private CenBdiAssignForToMeasurementHelper()
	{
	}

	/**
	 * Marca pendientes de calculo, con la secuencia de markData, las medidas que dependen de cada
	 * medida (CenBdiAssignForToMeasurementData) hasta los niveles de markData (0: todos).
	 */
	public static void setPendingOfCalculate(CenRqHeaderData header, ArrayList lstMeasures,
		CenBdiMarkAllMeasuresData markData) throws BusinessRuleException
	{
		try
		{
			for (int i = 0; i < lstMeasures.size(); i++)
			{
				CenBdiAssignForToMeasurementData data = (CenBdiAssignForToMeasurementData) lstMeasures.get(i);
				markDependents(header, data.getMeasureCode(), readingDates(header.getConn(), data.getMeasureCode(),
					data.getFechaDesde(), data.getFechaHasta()), markData, markData.getLevels() == 0 ? -1 : markData.getLevels());
			}
		}
		catch (SQLException e)
		{
			throw CenBdiMeasurementHelper.error(header.getErrBundle(), e);
		}
	}

	/**
	 * Marca pendientes de calculo todas las medidas que dependen, directa o indirectamente, de
	 * cada medida de la lista.
	 */
	public static void markAllMeasure(CenRqHeaderData header, ArrayList lstMeasures, CenBdiMarkAllMeasuresData markData)
		throws BusinessRuleException
	{
		markData.setLevels(0);
		setPendingOfCalculate(header, lstMeasures, markData);
	}

	/**
	 * Calcula las lecturas pendientes de cada elemento (CenBdiAssignForToMeasurementData): las de
	 * su medida, o con codigo de medida 0 todas las de su secuencia de pendientes. Un error al
	 * evaluar una lectura corta el calculo salvo con bContinueIfError; con bDoCommits se confirma
	 * al final.
	 */
	public static void calculateMeasure(CenRqHeaderData header, ArrayList lstMeasures, boolean bContinueIfError,
		boolean bDoCommits) throws BusinessRuleException
	{
		Connection conn = header.getConn();
		try
		{
			for (int i = 0; i < lstMeasures.size(); i++)
			{
				CenBdiAssignForToMeasurementData data = (CenBdiAssignForToMeasurementData) lstMeasures.get(i);
				List lstPending = pendingReadings(conn, data);
				for (int j = 0; j < lstPending.size(); j++)
				{
					Object[] pending = (Object[]) lstPending.get(j);
					try
					{
						calculateReading(header, ((Long) pending[0]).longValue(), (Timestamp) pending[1]);
					}
					catch (SQLException e)
					{
						if (!bContinueIfError) throw e;
						Log.getInstance().error("CenBdiAssignForToMeasurementHelper - medida " + pending[0] + " "
							+ pending[1] + ": " + e.getMessage());
					}
				}
			}
		}
		catch (SQLException e)
		{
			throw CenBdiMeasurementHelper.error(header.getErrBundle(), e);
		}
		CenBdiMeasurementHelper.commit(header, bDoCommits);
	}

	/**
	 * Evalua la formula actual de la medida en la fecha y graba el valor de su lectura, ya no
	 * pendiente. Sin formula, o sin valor de alguna de sus medidas, la lectura queda como estaba.
	 */
	static boolean calculateReading(CenRqHeaderData header, long lMeasureCode, Timestamp tsDate) throws SQLException
	{
		Connection conn = header.getConn();
		CenbdmMedidas medida = CenbdmMedidas.read(conn, lMeasureCode);
		String szFormula = medida == null ? null : formulaOf(conn, lMeasureCode);
		if (szFormula == null) return false;
		Hashtable hValues = new Hashtable();
		Matcher matcher = _MEASURE_TOKEN.matcher(szFormula);
		while (matcher.find())
		{
			Double dValue = valueAt(conn, Long.parseLong(matcher.group(1)), tsDate);
			if (dValue == null) return false;
			hValues.put(matcher.group(), dValue);
		}
		Double dResult = CenBdiBdmEFFormulaHelper.evaluateExpression(szFormula, null, hValues);
		if (dResult == null) return false;
		CenBdiMeasureReadingsValuesData reading = new CenBdiMeasureReadingsValuesData();
		reading.setMeasureCode(lMeasureCode);
		reading.setMeasureDate(tsDate);
		reading.setValue(dResult.doubleValue());
		CenBdiInsertMeasurementData options = new CenBdiInsertMeasurementData();
		options.setIgnoreBlockades(true);
		ArrayList lstReading = new ArrayList(1);
		lstReading.add(reading);
		try
		{
			CenBdiMeasurementHelper.insertMeasurement(header, lstReading, options);
		}
		catch (BusinessRuleException e)
		{
			throw new SQLException(e.getErrorDescription());
		}
		return true;
	}

	private static void markDependents(CenRqHeaderData header, long lMeasureCode, List lstDates,
		CenBdiMarkAllMeasuresData markData, int iLevels) throws SQLException
	{
		if (iLevels == 0 || lstDates.isEmpty()) return;
		Set visited = new LinkedHashSet();
		List lstLevel = new ArrayList();
		lstLevel.add(new Long(lMeasureCode));
		for (int iLevel = 0; (iLevels < 0 || iLevel < iLevels) && !lstLevel.isEmpty(); iLevel++)
		{
			List lstNext = new ArrayList();
			for (int i = 0; i < lstLevel.size(); i++)
			{
				List lstDependents = dependents(header.getConn(), ((Long) lstLevel.get(i)).longValue());
				for (int j = 0; j < lstDependents.size(); j++)
					if (visited.add(lstDependents.get(j))) lstNext.add(lstDependents.get(j));
			}
			for (int i = 0; i < lstNext.size(); i++)
				for (int j = 0; j < lstDates.size(); j++)
					markPending(header, ((Long) lstNext.get(i)).longValue(), (Timestamp) lstDates.get(j), markData.getSequencePte());
			lstLevel = lstNext;
		}
	}

	/** Deja pendiente la lectura de la medida en la fecha; si no existe la crea sin valor */
	private static void markPending(CenRqHeaderData header, long lMeasureCode, Timestamp tsDate, String szSequence)
		throws SQLException
	{
		Connection conn = header.getConn();
		CenbdmMedidas medida = CenbdmMedidas.read(conn, lMeasureCode);
		if (medida == null) return;
		String szTable = CenBdiMeasurementHelper.table(CenBdiMeasurementHelper.isCalendar(medida));
		PreparedStatement ps = conn.prepareStatement("UPDATE " + szTable + " SET COD_FLAG_PDTE_CALCULAR_MED = ?, "
			+ "SEQ_PTE = ? WHERE COD_MEDIDA = ? AND FECHA = ?");
		int iRows = 0;
		try
		{
			ps.setString(1, CenBdiMeasurementHelper._PENDING_CALC);
			ps.setString(2, szSequence);
			ps.setLong(3, lMeasureCode);
			ps.setTimestamp(4, tsDate);
			iRows = ps.executeUpdate();
		}
		finally
		{
			ps.close();
		}
		if (iRows > 0) return;
		CenBdiMeasureReadingsValuesData reading = new CenBdiMeasureReadingsValuesData();
		reading.setMeasureCode(lMeasureCode);
		reading.setMeasureDate(tsDate);
		CenBdiInsertMeasurementData options = new CenBdiInsertMeasurementData();
		options.setPendingCalc(true);
		options.setAllowNullValueInsertions(true);
		options.setIgnoreBlockades(true);
		ArrayList lstReading = new ArrayList(1);
		lstReading.add(reading);
		try
		{
			CenBdiMeasurementHelper.insertMeasurement(header, lstReading, options);
		}
		catch (BusinessRuleException e)
		{
			throw new SQLException(e.getErrorDescription());
		}
		markPendingSequence(conn, szTable, lMeasureCode, tsDate, szSequence);
	}

	private static void markPendingSequence(Connection conn, String szTable, long lMeasureCode, Timestamp tsDate,
		String szSequence) throws SQLException
	{
		PreparedStatement ps = conn.prepareStatement("UPDATE " + szTable + " SET SEQ_PTE = ? WHERE COD_MEDIDA = ? AND FECHA = ?");
		try
		{
			ps.setString(1, szSequence);
			ps.setLong(2, lMeasureCode);
			ps.setTimestamp(3, tsDate);
			ps.executeUpdate();
		}
		finally
		{
			ps.close();
		}
	}

	/** Medidas cuya formula actual nombra la medida */
	private static List dependents(Connection conn, long lMeasureCode) throws SQLException
	{
		List lstDependents = new ArrayList();
		PreparedStatement ps = conn.prepareStatement(_SQL_DEPENDENTS);
		try
		{
			ps.setString(1, "%" + _DEF_MED + lMeasureCode + "%");
			ResultSet rs = ps.executeQuery();
			while (rs.next())
			{
				long lDependent = rs.getLong(1);
				// XMEDX12 tambien casa con XMEDX123: se comprueba el codigo entero
				Matcher matcher = _MEASURE_TOKEN.matcher(formulaOf(conn, lDependent));
				while (matcher.find())
					if (Long.parseLong(matcher.group(1)) == lMeasureCode)
					{
						lstDependents.add(new Long(lDependent));
						break;
					}
			}
			rs.close();
		}
		finally
		{
			ps.close();
		}
		return lstDependents;
	}

	/** Fechas del intervalo en que hay lecturas de las medidas que nombra la formula de la medida */
	static List sourceDates(Connection conn, long lMeasureCode, Timestamp tsFrom, Timestamp tsTo)
		throws SQLException
	{
		List lstDates = new ArrayList();
		List lstSources = sources(conn, lMeasureCode);
		for (int i = 0; i < lstSources.size(); i++)
		{
			List lstSourceDates = readingDates(conn,
				((Long) lstSources.get(i)).longValue(), tsFrom, tsTo);
			for (int j = 0; j < lstSourceDates.size(); j++)
				if (!lstDates.contains(lstSourceDates.get(j))) lstDates.add(lstSourceDates.get(j));
		}
		return lstDates;
	}

	/** Medidas que nombra la formula actual de la medida */
	static List sources(Connection conn, long lMeasureCode) throws SQLException
	{
		List lstSources = new ArrayList();
		String szFormula = formulaOf(conn, lMeasureCode);
		if (szFormula == null) return lstSources;
		Matcher matcher = _MEASURE_TOKEN.matcher(szFormula);
		while (matcher.find())
		{
			Long loSource = new Long(matcher.group(1));
			if (!lstSources.contains(loSource)) lstSources.add(loSource);
		}
		return lstSources;
	}

	private static String formulaOf(Connection conn, long lMeasureCode) throws SQLException
	{
		PreparedStatement ps = conn.prepareStatement("SELECT F.DES_IDI_SQL FROM CENBDM_MEDIDAS M, CENBDT_FOR F "
			+ "WHERE M.COD_MEDIDA = ? AND F.COD_FOR = M.COD_FOR_ACT");
		try
		{
			ps.setLong(1, lMeasureCode);
			ResultSet rs = ps.executeQuery();
			String szFormula = rs.next() ? rs.getString(1) : null;
			rs.close();
			return szFormula;
		}
		finally
		{
			ps.close();
		}
	}

	/** Fechas de las lecturas de la medida en el intervalo */
	static List readingDates(Connection conn, long lMeasureCode, Timestamp tsIni, Timestamp tsEnd) throws SQLException
	{
		List lstDates = new ArrayList();
		PreparedStatement ps = conn.prepareStatement("SELECT FECHA FROM CENBDM_MEDICION_S WHERE COD_MEDIDA = ? "
			+ "AND FECHA BETWEEN ? AND ? UNION SELECT FECHA FROM CENBDM_MEDICION_C WHERE COD_MEDIDA = ? "
			+ "AND FECHA BETWEEN ? AND ? ORDER BY 1");
		try
		{
			for (int i = 0; i < 2; i++)
			{
				ps.setLong(1 + i * 3, lMeasureCode);
				ps.setTimestamp(2 + i * 3, tsIni);
				ps.setTimestamp(3 + i * 3, tsEnd);
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) lstDates.add(rs.getTimestamp(1));
			rs.close();
		}
		finally
		{
			ps.close();
		}
		return lstDates;
	}

	private static Double valueAt(Connection conn, long lMeasureCode, Timestamp tsDate) throws SQLException
	{
		PreparedStatement ps = conn.prepareStatement("SELECT VALOR FROM CENBDM_MEDICION_S WHERE COD_MEDIDA = ? "
			+ "AND FECHA = ? UNION ALL SELECT VALOR FROM CENBDM_MEDICION_C WHERE COD_MEDIDA = ? AND FECHA = ?");
		try
		{
			ps.setLong(1, lMeasureCode);
			ps.setTimestamp(2, tsDate);
			ps.setLong(3, lMeasureCode);
			ps.setTimestamp(4, tsDate);
			ResultSet rs = ps.executeQuery();
			Double dValue = null;
			if (rs.next())
			{
				double d = rs.getDouble(1);
				if (!rs.wasNull()) dValue = new Double(d);
			}
			rs.close();
			return dValue;
		}
		finally
		{
			ps.close();
		}
	}

	/** Lecturas pendientes (medida, fecha): las de la medida, o con medida 0 las de la secuencia */
	private static List pendingReadings(Connection conn, CenBdiAssignForToMeasurementData data) throws SQLException
	{
		boolean bBySequence = data.getMeasureCode() == 0;
		String szWhere = " WHERE COD_FLAG_PDTE_CALCULAR_MED = ? AND " + (bBySequence ? "SEQ_PTE = ?" : "COD_MEDIDA = ?");
		PreparedStatement ps = conn.prepareStatement("SELECT COD_MEDIDA, FECHA FROM CENBDM_MEDICION_S" + szWhere
			+ " UNION SELECT COD_MEDIDA, FECHA FROM CENBDM_MEDICION_C" + szWhere + " ORDER BY 2, 1");
		List lstPending = new ArrayList();
		try
		{
			for (int i = 0; i < 2; i++)
			{
				ps.setString(1 + i * 2, CenBdiMeasurementHelper._PENDING_CALC);
				if (bBySequence) ps.setString(2 + i * 2, data.getSequencePte());
				else ps.setLong(2 + i * 2, data.getMeasureCode());
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) lstPending.add(new Object[] {new Long(rs.getLong(1)), rs.getTimestamp(2)});
			rs.close();
		}
		finally
		{
			ps.close();
		}
		return lstPending;
	}
}
