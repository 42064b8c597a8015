/*
 * For each measure code, loads its readings in the date range through CenBdiMeasureReadingsHelper
 * and emits one CenBdiReadingsForSAPAlarmsData per reading. Each record carries the average of the
 * measure's non-null values and the previous non-null reading. For the first reading, the previous
 * one is queried from both measurement tables strictly before its date. After that, each non-null
 * reading becomes the previous one for the next record. A code with no readings adds nothing.
 */
package com.cydenex.ocen.bdi.bdmef.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.BusinessRuleException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

/**
 * Lecturas para el calculo de alarmas SAP: cada lectura de las medidas en el intervalo con la
 * lectura anterior de su medida (aunque sea de antes del intervalo) y la media de las lecturas de
 * su medida en el intervalo.
 */
public class CenBdiSAPMethodsHelper
{
	/**
	 * The first row after the descending sort is the latest earlier value across both tables, and
	 * only that row is used.
	 */
	private static final String _SQL_PREVIOUS =
		"SELECT FECHA, VALOR FROM CENBDM_MEDICION_S WHERE COD_MEDIDA = ? AND FECHA < ? AND VALOR IS NOT NULL "
		+ "UNION ALL SELECT FECHA, VALOR FROM CENBDM_MEDICION_C WHERE COD_MEDIDA = ? AND FECHA < ? AND VALOR IS NOT NULL "
		+ "ORDER BY 1 DESC";

	private CenBdiSAPMethodsHelper()
	{
	}

	/**
	 * Lecturas (CenBdiReadingsForSAPAlarmsData) de las medidas de lstMeasureCodes (codigos como
	 * texto) entre las dos fechas.
	 */
	public static ArrayList getReadingsForSAPAlarms(CenRqHeaderData header, ArrayList lstMeasureCodes, Date dtIni,
		Date dtEnd) throws BusinessRuleException, SQLException
	{
		ArrayList lstResult = new ArrayList();
		for (int i = 0; i < lstMeasureCodes.size(); i++)
		{
			CenBdiMeasureReadingsRequestData request = new CenBdiMeasureReadingsRequestData();
			// The code is trimmed and parsed, so " 42 " becomes 42. A non-numeric entry throws
			// NumberFormatException and aborts the whole call.
			request.setMeasureCode(Long.parseLong(String.valueOf(lstMeasureCodes.get(i)).trim()));
			request.setIniDate(new Timestamp(dtIni.getTime()));
			request.setEndDate(new Timestamp(dtEnd.getTime()));
			ArrayList lstRequest = new ArrayList(1);
			lstRequest.add(request);
			ArrayList lstReadings = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, lstRequest, false);
			if (lstReadings.isEmpty()) continue;

			double dSum = 0;
			int iValues = 0;
			for (int j = 0; j < lstReadings.size(); j++)
			{
				CenBdiMeasureReadingsValuesData reading = (CenBdiMeasureReadingsValuesData) lstReadings.get(j);
				if (!reading.getValueIsNull())
				{
					dSum += reading.getValue();
					iValues++;
				}
			}
			// Null values are left out of the average: 2, null and 4 give 6/2 = 3. If every value
			// is null, the average is 0.
			double dAverage = iValues == 0 ? 0 : dSum / iValues;

			CenBdiMeasureReadingsValuesData first = (CenBdiMeasureReadingsValuesData) lstReadings.get(0);
			Object[] previous = previousReading(header, request.getMeasureCode(), first.getMeasureDate());
			for (int j = 0; j < lstReadings.size(); j++)
			{
				CenBdiMeasureReadingsValuesData reading = (CenBdiMeasureReadingsValuesData) lstReadings.get(j);
				CenBdiReadingsForSAPAlarmsData data = new CenBdiReadingsForSAPAlarmsData();
				data.setMeasureCode(reading.getMeasureCode());
				data.setMeasureDate(reading.getMeasureDate());
				if (!reading.getValueIsNull()) data.setReadingValue(reading.getValue());
				data.setAverageReading(dAverage);
				// With no earlier reading, the previous date stays null and the previous value
				// stays 0.
				if (previous != null)
				{
					data.setPreviousMeasureDate((Timestamp) previous[0]);
					data.setPreviousReading(((Double) previous[1]).doubleValue());
				}
				lstResult.add(data);
				// This runs after the add, so each record gets the reading before it. A null
				// reading leaves the previous one unchanged.
				if (!reading.getValueIsNull())
					previous = new Object[] {reading.getMeasureDate(), new Double(reading.getValue())};
			}
		}
		return lstResult;
	}

	/** Fecha y valor de la ultima lectura con valor de la medida antes de la fecha, o null */
	private static Object[] previousReading(CenRqHeaderData header, long lMeasureCode, Timestamp tsDate)
		throws SQLException
	{
		PreparedStatement ps = header.getConn().prepareStatement(_SQL_PREVIOUS);
		try
		{
			ps.setLong(1, lMeasureCode);
			ps.setTimestamp(2, tsDate);
			ps.setLong(3, lMeasureCode);
			ps.setTimestamp(4, tsDate);
			ResultSet rs = ps.executeQuery();
			Object[] previous = null;
			// Because the query filters out null VALOR, getDouble never reads a SQL null here.
			if (rs.next()) previous = new Object[] {rs.getTimestamp(1), new Double(rs.getDouble(2))};
			rs.close();
			return previous;
		}
		finally
		{
			ps.close();
		}
	}
}
