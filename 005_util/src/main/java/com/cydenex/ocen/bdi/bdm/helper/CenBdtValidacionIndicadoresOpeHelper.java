package com.cydenex.ocen.bdi.bdm.helper;

import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.BusinessRuleException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Indicadores de operacion del nodo de validacion de indicadores de ciclos
 * (BDI_nodo_validacion_indi_ciclos) en el mes del reporting mensual: son las medidas calculadas
 * (con formula actual) ubicadas en el nodo o en sus elementos hijos (CENBDM_UBICACION del tipo
 * elemento, clave 6 de CENBDT_REF_COD_PARAM). Se borran y se generan (calculan) las lecturas del
 * mes, y al consolidar el reporting se envian: sus lecturas del mes quedan bloqueadas.
 */
public class CenBdtValidacionIndicadoresOpeHelper
{
	private static final long _REF_COD_PARAM_TIPO_UBICACION_ELEMENTO = 6L;

	private static final String _SQL_INDICATORS =
		"SELECT M.COD_MEDIDA FROM CENBDM_MEDIDAS M, CENBDM_UBICACION U "
		+ "WHERE M.COD_FOR_ACT IS NOT NULL AND U.ID_UBICACION = M.ID_UBICACION "
		+ "AND TO_CHAR(U.COD_TIPO_UBICACION) = (SELECT TO_CHAR(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = ?) "
		+ "AND U.COD_UBICACION IN (SELECT TO_CHAR(ID_SECUENCIAL_ELEMENTOS) FROM CENBDE_ELEMENTOS "
		+ "START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)";

	private CenBdtValidacionIndicadoresOpeHelper()
	{
	}

	/** Borra las lecturas del mes de los indicadores del nodo */
	public static void deleteOperationalIndicators(CenRqHeaderData header, Timestamp tsMonth, Long loNode)
		throws BusinessRuleException
	{
		Timestamp[] month = month(tsMonth);
		try
		{
			List lstIndicators = indicators(header.getConn(), loNode.longValue());
			for (int i = 0; i < lstIndicators.size(); i++)
				for (int iTable = 0; iTable < 2; iTable++)
				{
					PreparedStatement ps = header.getConn().prepareStatement("DELETE FROM "
						+ CenBdiMeasurementHelper.table(iTable == 1) + " WHERE COD_MEDIDA = ? AND FECHA BETWEEN ? AND ?");
					try
					{
						ps.setLong(1, ((Long) lstIndicators.get(i)).longValue());
						ps.setTimestamp(2, month[0]);
						ps.setTimestamp(3, month[1]);
						ps.executeUpdate();
					}
					finally
					{
						ps.close();
					}
				}
		}
		catch (SQLException e)
		{
			throw CenBdiMeasurementHelper.error(header.getErrBundle(), e);
		}
	}

	/** Calcula los indicadores del nodo en cada fecha del mes con lecturas de sus medidas */
	public static void generateOperationalIndicators(CenRqHeaderData header, Timestamp tsMonth, Long loNode)
		throws BusinessRuleException
	{
		Timestamp[] month = month(tsMonth);
		Connection conn = header.getConn();
		try
		{
			List lstIndicators = indicators(conn, loNode.longValue());
			for (int i = 0; i < lstIndicators.size(); i++)
			{
				long lIndicator = ((Long) lstIndicators.get(i)).longValue();
				List lstDates = CenBdiAssignForToMeasurementHelper.sourceDates(conn, lIndicator, month[0], month[1]);
				for (int j = 0; j < lstDates.size(); j++)
					CenBdiAssignForToMeasurementHelper.calculateReading(header, lIndicator, (Timestamp) lstDates.get(j));
			}
		}
		catch (SQLException e)
		{
			throw CenBdiMeasurementHelper.error(header.getErrBundle(), e);
		}
	}

	/** Envia los indicadores del mes consolidado: bloquea sus lecturas del mes */
	public static void sendOperationalIndicators(CenRqHeaderData header, Timestamp tsMonth, long lNode)
		throws BusinessRuleException
	{
		Timestamp[] month = month(tsMonth);
		Vector vBlock = new Vector();
		try
		{
			List lstIndicators = indicators(header.getConn(), lNode);
			for (int i = 0; i < lstIndicators.size(); i++)
			{
				CenBdiUserValidationData data = new CenBdiUserValidationData();
				data.setMeasureCode(((Long) lstIndicators.get(i)).longValue());
				data.setForDate(month[0]);
				data.setToDate(month[1]);
				vBlock.add(data);
			}
		}
		catch (SQLException e)
		{
			throw CenBdiMeasurementHelper.error(header.getErrBundle(), e);
		}
		CenBdiMeasurementHelper.blockMeasurement(header, vBlock, header.getErrBundle());
	}

	/** Primer y ultimo instante del mes de la fecha */
	private static Timestamp[] month(Timestamp tsDate)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime(tsDate);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		Timestamp tsFirst = new Timestamp(cal.getTimeInMillis());
		cal.add(Calendar.MONTH, 1);
		return new Timestamp[] {tsFirst, new Timestamp(cal.getTimeInMillis() - 1000)};
	}

	private static List indicators(Connection conn, long lNode) throws SQLException
	{
		List lstIndicators = new ArrayList();
		PreparedStatement ps = conn.prepareStatement(_SQL_INDICATORS);
		try
		{
			ps.setLong(1, _REF_COD_PARAM_TIPO_UBICACION_ELEMENTO);
			ps.setLong(2, lNode);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) lstIndicators.add(new Long(rs.getLong(1)));
			rs.close();
		}
		finally
		{
			ps.close();
		}
		return lstIndicators;
	}
}
