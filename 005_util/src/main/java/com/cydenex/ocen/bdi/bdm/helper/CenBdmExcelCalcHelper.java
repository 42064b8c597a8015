package com.cydenex.ocen.bdi.bdm.helper;

import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.BusinessRuleException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Calculo de formulas por ventanas de fechas: cada For es una formula (CENBDT_FOR) y un
 * intervalo [desde, hasta); se calculan, en cada fecha de lectura de sus medidas dentro del
 * intervalo, las medidas cuya formula actual es esa (CenBdiAssignForToMeasurementHelper), y se
 * confirma al final.
 */
public class CenBdmExcelCalcHelper
{
	/** Formula y ventana de calculo */
	public static class For
	{
		private final long _lCodFor;
		private final Date _dtFrom;
		private final Date _dtTo;

		public For(long lCodFor, Date dtFrom, Date dtTo)
		{
			_lCodFor = lCodFor;
			_dtFrom = dtFrom;
			_dtTo = dtTo;
		}
	}

	private CenBdmExcelCalcHelper()
	{
	}

	/**
	 * Calcula cada formula en su ventana. Con filterMea solo se recalculan las lecturas que ya
	 * estan pendientes de calculo.
	 */
	public static void calculateFormulas(CenRqHeaderData header, List lstFor, CenBdmExcelCalcOpt options)
		throws BusinessRuleException
	{
		Connection conn = header.getConn();
		try
		{
			for (int i = 0; i < lstFor.size(); i++)
			{
				For formula = (For) lstFor.get(i);
				Timestamp tsFrom = new Timestamp(formula._dtFrom.getTime());
				// La ventana no incluye su fin
				Timestamp tsTo = new Timestamp(formula._dtTo.getTime() - 1);
				List lstMeasures = measuresOf(conn, formula._lCodFor);
				for (int j = 0; j < lstMeasures.size(); j++)
				{
					long lMeasureCode = ((Long) lstMeasures.get(j)).longValue();
					List lstDates = options.getFilterMea() ? pendingDates(conn, lMeasureCode, tsFrom, tsTo)
						: CenBdiAssignForToMeasurementHelper.sourceDates(conn, lMeasureCode, tsFrom, tsTo);
					for (int k = 0; k < lstDates.size(); k++)
						CenBdiAssignForToMeasurementHelper.calculateReading(header, lMeasureCode, (Timestamp) lstDates.get(k));
				}
			}
		}
		catch (SQLException e)
		{
			throw CenBdiMeasurementHelper.error(header.getErrBundle(), e);
		}
		CenBdiMeasurementHelper.commit(header, true);
	}

	/** Medidas cuya formula actual es la formula */
	private static List measuresOf(Connection conn, long lCodFor) throws SQLException
	{
		List lstMeasures = new ArrayList();
		PreparedStatement ps = conn.prepareStatement("SELECT COD_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_FOR_ACT = ?");
		try
		{
			ps.setLong(1, lCodFor);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) lstMeasures.add(new Long(rs.getLong(1)));
			rs.close();
		}
		finally
		{
			ps.close();
		}
		return lstMeasures;
	}

	private static List pendingDates(Connection conn, long lMeasureCode, Timestamp tsFrom, Timestamp tsTo)
		throws SQLException
	{
		List lstDates = new ArrayList();
		PreparedStatement ps = conn.prepareStatement("SELECT FECHA FROM CENBDM_MEDICION_S WHERE COD_MEDIDA = ? "
			+ "AND FECHA BETWEEN ? AND ? AND COD_FLAG_PDTE_CALCULAR_MED = ? UNION SELECT FECHA FROM CENBDM_MEDICION_C "
			+ "WHERE COD_MEDIDA = ? AND FECHA BETWEEN ? AND ? AND COD_FLAG_PDTE_CALCULAR_MED = ? ORDER BY 1");
		try
		{
			for (int i = 0; i < 2; i++)
			{
				ps.setLong(1 + i * 4, lMeasureCode);
				ps.setTimestamp(2 + i * 4, tsFrom);
				ps.setTimestamp(3 + i * 4, tsTo);
				ps.setString(4 + i * 4, CenBdiMeasurementHelper._PENDING_CALC);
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
}
