package com.cydenex.ocen.bdi.bdm.helper;

import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lecturas de medidas del BDM. Para cada peticion (CenBdiMeasureReadingsRequestData) lee las
 * mediciones de la medida de CENBDM_MEDICION_S y CENBDM_MEDICION_C (estas con su desplazamiento
 * de calendario) entre la fecha inicial y la final, o las numPeriod primeras desde la fecha
 * inicial cuando la peticion no trae fecha final, y devuelve una CenBdiMeasureReadingsValuesData
 * por lectura, en el orden de las peticiones y, dentro de cada una, por fecha y desplazamiento.
 * Cada lectura lleva los datos de la medida (CENBDM_MEDIDAS), la descripcion de su codigo de
 * validacion (CENBDM_VALIDATION_CODES), la del valor enumerado (CENBDM_V_ENUM) en las medidas
 * enumeradas y el codigo de bloqueo (CENBDT_REF_COD_PARAM 3127) si un atributo de bloqueo de
 * CENBDM_MEDICIONES_ATTR_MED cubre su fecha.
 */
public class CenBdiMeasureReadingsHelper
{
	/** Clave de CENBDT_REF_COD_PARAM con el codigo de lectura bloqueada */
	public static final long _REF_COD_PARAM_BLOCKED = 3127L;
	/** Constantes globales del atributo de bloqueo y de su valor */
	public static final String _CTE_ATTR_BLOCKED = "BDI_attr_blocked_measurement";
	public static final String _CTE_VAL_ATTR_BLOCKED = "BDI_val_attr_blocked_measurement";

	private static final String _READING_COLUMNS =
		"COD_MEDIDA, FECHA, VALOR, VALOR_CONTADOR, FLAG_PI, COD_FLAG_VALID_MED, "
		+ "COD_FLAG_PDTE_CALCULAR_MED, COD_USUARIO_ACT, FEC_HOR_ACT, OPTIMIST_LOCK ";

	private static final String _SQL_READINGS =
		"SELECT R.FECHA, R.CALEN_DESP, R.VALOR, R.VALOR_CONTADOR, R.FLAG_PI, R.COD_FLAG_VALID_MED, "
		+ "V.DESCRIPTION AS DESC_FLAG_VALID_MED, R.COD_FLAG_PDTE_CALCULAR_MED, R.COD_USUARIO_ACT, "
		+ "R.FEC_HOR_ACT, R.OPTIMIST_LOCK, "
		+ "(SELECT E.DES_ENUM FROM CENBDM_V_ENUM E WHERE E.ID_ENUM = R.VALOR) AS DES_ENUM, "
		+ "(SELECT P.CODIGO FROM CENBDT_REF_COD_PARAM P WHERE P.COD_CLAVE = ? AND ROWNUM = 1 "
		+ "  AND EXISTS (SELECT 1 FROM CENBDM_MEDICIONES_ATTR_MED A WHERE A.COD_MEDIDA = R.COD_MEDIDA "
		+ "  AND A.COD_ATTR = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = ?) "
		+ "  AND A.VALOR = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = ?) "
		+ "  AND R.FECHA BETWEEN A.FECHA_DESDE AND NVL(A.FECHA_HASTA, R.FECHA))) AS COD_FLAG_BLOQUEO_MED "
		+ "FROM (SELECT NULL AS CALEN_DESP, " + _READING_COLUMNS + "FROM CENBDM_MEDICION_S "
		+ "      WHERE COD_MEDIDA = ? AND FECHA >= ? AND FECHA <= ? "
		+ "      UNION ALL "
		+ "      SELECT CALEN_DESP, " + _READING_COLUMNS + "FROM CENBDM_MEDICION_C "
		+ "      WHERE COD_MEDIDA = ? AND FECHA >= ? AND FECHA <= ?) R "
		+ "LEFT JOIN CENBDM_VALIDATION_CODES V ON V.COD_VALIDATION = R.COD_FLAG_VALID_MED "
		+ "ORDER BY R.FECHA, R.CALEN_DESP";

	/** Fecha final de las peticiones por numero de periodos */
	private static final java.sql.Timestamp _MAX_DATE = java.sql.Timestamp.valueOf("9999-12-31 23:59:59");

	private CenBdiMeasureReadingsHelper()
	{
	}

	/**
	 * Lecturas de las medidas pedidas, con traza de cada peticion.
	 */
	public static ArrayList getMeasurementReadings(CenRqHeaderData header, ArrayList lstRequests)
		throws BusinessRuleException
	{
		return getMeasurementReadings(header, lstRequests, true);
	}

	/**
	 * Lecturas de las medidas pedidas; bTrace indica si se traza cada peticion.
	 */
	public static ArrayList getMeasurementReadings(CenRqHeaderData header, ArrayList lstRequests,
		boolean bTrace) throws BusinessRuleException
	{
		ArrayList lstReadings = new ArrayList();
		for (int i = 0; i < lstRequests.size(); i++)
		{
			CenBdiMeasureReadingsRequestData request = (CenBdiMeasureReadingsRequestData) lstRequests.get(i);
			if (bTrace)
				Log.getInstance().trace("CenBdiMeasureReadingsHelper - medida " + request.getMeasureCode()
					+ " desde " + request.getIniDate() + " hasta " + request.getEndDate()
					+ " periodos " + request.getNumPeriod());
			try
			{
				readMeasure(header.getConn(), request, lstReadings);
			}
			catch (SQLException e)
			{
				throw CenBdiMeasurementHelper.error(header.getErrBundle(), e);
			}
		}
		return lstReadings;
	}

	/**
	 * Lecturas de las medidas pedidas. Con tipo de ejecucion 1 un error al leer una medida no
	 * corta la lectura: se anota en las excepciones de readingsData y se sigue con la siguiente.
	 */
	public static ArrayList getMeasurementReadings(CenRqHeaderData header, ArrayList lstRequests,
		CenBdiMeasurementReadingsData readingsData) throws BusinessRuleException
	{
		ArrayList lstReadings = new ArrayList();
		for (int i = 0; i < lstRequests.size(); i++)
		{
			CenBdiMeasureReadingsRequestData request = (CenBdiMeasureReadingsRequestData) lstRequests.get(i);
			try
			{
				readMeasure(header.getConn(), request, lstReadings);
			}
			catch (SQLException e)
			{
				if (readingsData.getExecutionType() != 1) throw CenBdiMeasurementHelper.error(header.getErrBundle(), e);
				readingsData.addException(new CenBdiAdquisitionExceptionData(request.getMeasureCode(), e));
			}
		}
		return lstReadings;
	}

	/**
	 * Ordena las lecturas por codigo de medida, fecha y desplazamiento de calendario.
	 */
	public static void orderValuesDataList(CenRqHeaderData header, List lstReadings)
	{
		Collections.sort(lstReadings, new Comparator()
		{
			public int compare(Object o1, Object o2)
			{
				CenBdiMeasureReadingsValuesData r1 = (CenBdiMeasureReadingsValuesData) o1;
				CenBdiMeasureReadingsValuesData r2 = (CenBdiMeasureReadingsValuesData) o2;
				if (r1.getMeasureCode() != r2.getMeasureCode())
					return r1.getMeasureCode() < r2.getMeasureCode() ? -1 : 1;
				int iDate = r1.getMeasureDate().compareTo(r2.getMeasureDate());
				if (iDate != 0) return iDate;
				return r1.getCalendarDespl() < r2.getCalendarDespl() ? -1
					: (r1.getCalendarDespl() == r2.getCalendarDespl() ? 0 : 1);
			}
		});
	}

	private static void readMeasure(Connection conn, CenBdiMeasureReadingsRequestData request,
		List lstReadings) throws SQLException
	{
		CenbdmMedidas medida = CenbdmMedidas.read(conn, request.getMeasureCode());
		if (medida == null || request.getIniDateIsNull()) return;
		boolean bByPeriods = request.getEndDateIsNull();
		java.sql.Timestamp tsEnd = bByPeriods ? _MAX_DATE : request.getEndDate();
		long lMaxReadings = bByPeriods ? request.getNumPeriod() : Long.MAX_VALUE;
		boolean bEnum = !medida.isNullCodTipoEnum();

		PreparedStatement ps = conn.prepareStatement(_SQL_READINGS);
		try
		{
			ps.setLong(1, _REF_COD_PARAM_BLOCKED);
			ps.setString(2, _CTE_ATTR_BLOCKED);
			ps.setString(3, _CTE_VAL_ATTR_BLOCKED);
			for (int i = 0; i < 2; i++)
			{
				ps.setLong(4 + i * 3, request.getMeasureCode());
				ps.setTimestamp(5 + i * 3, request.getIniDate());
				ps.setTimestamp(6 + i * 3, tsEnd);
			}
			ResultSet rs = ps.executeQuery();
			for (long lCount = 0; lCount < lMaxReadings && rs.next(); lCount++)
				lstReadings.add(toValuesData(rs, medida, bEnum));
			rs.close();
		}
		finally
		{
			ps.close();
		}
	}

	private static CenBdiMeasureReadingsValuesData toValuesData(ResultSet rs, CenbdmMedidas medida,
		boolean bEnum) throws SQLException
	{
		CenBdiMeasureReadingsValuesData data = new CenBdiMeasureReadingsValuesData();
		data.setMeasureCode(medida.getCodMedida());
		data.setDescMeasure(medida.getDesMedida());
		data.setMeasureType(medida.getCodTipoMedida());
		data.setCodUnidad(medida.getCodUnidad());
		data.setMeasureDate(rs.getTimestamp("FECHA"));
		long lDespl = rs.getLong("CALEN_DESP");
		if (!rs.wasNull()) data.setCalendarDespl(lDespl);
		double dValue = rs.getDouble("VALOR");
		if (!rs.wasNull())
		{
			data.setValue(dValue);
			data.setValueString(new BigDecimal(String.valueOf(dValue)).stripTrailingZeros().toPlainString());
			if (bEnum)
			{
				data.setCodValueEnum(String.valueOf((long) dValue));
				String szDesEnum = rs.getString("DES_ENUM");
				if (szDesEnum != null) data.setDescValueEnum(szDesEnum);
			}
		}
		long lCounter = rs.getLong("VALOR_CONTADOR");
		if (!rs.wasNull()) data.setCounterIncrease(lCounter);
		String szFlagPi = rs.getString("FLAG_PI");
		if (szFlagPi != null) data.setFlagPi(szFlagPi);
		long lValid = rs.getLong("COD_FLAG_VALID_MED");
		if (!rs.wasNull())
		{
			data.setFlagCalidad(lValid);
			data.setCodFlagValidMe(String.valueOf(lValid));
			data.setDescFlagValidMe(rs.getString("DESC_FLAG_VALID_MED"));
		}
		String szPending = rs.getString("COD_FLAG_PDTE_CALCULAR_MED");
		if (szPending != null) data.setCodFlagPdteCalMe(szPending);
		String szBlocked = rs.getString("COD_FLAG_BLOQUEO_MED");
		if (szBlocked != null) data.setCodFlagBloqueoMe(szBlocked);
		String szUser = rs.getString("COD_USUARIO_ACT");
		if (szUser != null) data.setCodUserAct(szUser);
		java.sql.Timestamp tsAct = rs.getTimestamp("FEC_HOR_ACT");
		if (tsAct != null) data.setFecHorAct(tsAct);
		data.setOptimistLock(rs.getLong("OPTIMIST_LOCK"));
		return data;
	}
}
