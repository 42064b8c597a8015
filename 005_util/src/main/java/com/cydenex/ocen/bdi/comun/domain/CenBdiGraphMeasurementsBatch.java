package com.cydenex.ocen.bdi.comun.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Medidas de los graficos de entidades (CENBDT_BATCH_GRAF_MEDIDA): cada fila de configuracion
 * cuenta las entidades de su tabla en la instalacion cuyo valor de la columna de funcion cae en
 * [limite inferior, limite superior) y guarda la cuenta como lectura diaria de su medida destino.
 */
public class CenBdiGraphMeasurementsBatch
{
	private static final String _DB_PROFILE_BDI = "dbcenbdi";
	private static final String _CLASS_NAME = CenBdiGraphMeasurementsBatch.class.getName();

	private static final String _SQL_CONFIG =
		"SELECT NOMBRE_TABLA, COLUMNA_ID, COLUMNA_NODO, COLUMNA_FUNCION, COD_INSTALACION, LIMITE_INFERIOR, "
		+ "LIMITE_SUPERIOR, COD_MEDIDA_DESTINO FROM CENBDT_BATCH_GRAF_MEDIDA ORDER BY ORDEN";

	private CenBdiGraphMeasurementsBatch()
	{
	}

	/**
	 * Calcula y guarda las medidas de los graficos del dia de la fecha.
	 */
	public static void executeProcess(Date date) throws CenBusinessRuleException
	{
		Connection conn = Pool.getInstance().getConnection(_DB_PROFILE_BDI, _CLASS_NAME);
		Timestamp tsDay = new Timestamp(CenBdiDateFunctionsHelper.truncDate(date, Calendar.DATE).getTime());
		ArrayList lstReadings = new ArrayList();
		try
		{
			Statement st = conn.createStatement();
			try
			{
				ResultSet rs = st.executeQuery(_SQL_CONFIG);
				while (rs.next())
				{
					// Tabla y columnas vienen de la configuracion; los valores van como parametros
					PreparedStatement ps = conn.prepareStatement("SELECT COUNT(DISTINCT " + rs.getString(2) + ") FROM "
						+ rs.getString(1) + " WHERE " + rs.getString(3) + " = ? AND " + rs.getString(4) + " >= ? AND "
						+ rs.getString(4) + " < ?");
					try
					{
						ps.setObject(1, rs.getObject(5));
						ps.setObject(2, rs.getObject(6));
						ps.setObject(3, rs.getObject(7));
						ResultSet rsCount = ps.executeQuery();
						rsCount.next();
						CenBdiMeasureReadingsValuesData reading = new CenBdiMeasureReadingsValuesData();
						reading.setMeasureCode(rs.getLong(8));
						reading.setMeasureDate(tsDay);
						reading.setValue(rsCount.getLong(1));
						lstReadings.add(reading);
						rsCount.close();
					}
					finally
					{
						ps.close();
					}
				}
				rs.close();
			}
			finally
			{
				st.close();
			}
			CenBdiMeasurementHelper.insertMeasurement(new CenRqHeaderData(conn), lstReadings);
		}
		catch (SQLException e)
		{
			throw error(e);
		}
		catch (InvalidResult e)
		{
			throw error(e);
		}
		catch (BusinessRuleException e)
		{
			throw e instanceof CenBusinessRuleException ? (CenBusinessRuleException) e : error(e);
		}
		finally
		{
			try
			{
				conn.rollback();
			}
			catch (SQLException e)
			{
				CenBdiLogMonitor.dataError(e.toString());
			}
			Pool.getInstance().freeConnection(_DB_PROFILE_BDI, _CLASS_NAME, conn);
		}
	}

	private static CenBusinessRuleException error(Exception e)
	{
		return new CenBusinessRuleException(-100, "ErrorWhileExecutingMethod", CenBdiLogMonitor.standardMessage(e.toString(), e));
	}
}
