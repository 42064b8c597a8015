package com.cydenex.ocen.bdi.comun.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtUnidad;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Conversion de valores entre unidades de una magnitud (CENBDT_UNIDAD): cada unidad pasa a la
 * basica de la magnitud con valor * CTE_VALOR_MULT + CTE_VALOR_SUM.
 */
public class CenBdiUnitConverter
{
	// Unidades de la magnitud: codigo de unidad -> CenbdtUnidad
	private final Hashtable units = new Hashtable();
	private final long codMagnitud;

	public CenBdiUnitConverter(long lCodMagnitud, CenRqHeaderData header) throws CenBusinessRuleException
	{
		this(lCodMagnitud, header.getConn());
	}

	// Declares the query and database errors that its caller (CenOpePadiEnel) handles.
	public CenBdiUnitConverter(long lCodMagnitud, ExecuteObject object)
		throws CenBusinessRuleException, SQLException, GcqsQuerySystemException
	{
		this(lCodMagnitud, object.getConnection());
	}

	private CenBdiUnitConverter(long lCodMagnitud, Connection conn) throws CenBusinessRuleException
	{
		codMagnitud = lCodMagnitud;
		try
		{
			Vector vUnits = CenbdtUnidad.search(conn, "COD_MAGNITUD = " + lCodMagnitud, null);
			for (int i = 0; i < vUnits.size(); i++)
			{
				CenbdtUnidad unit = (CenbdtUnidad) vUnits.get(i);
				units.put(Long.valueOf(unit.getCodUnidad()), unit);
			}
		}
		catch (SQLException e)
		{
			throw new CenBusinessRuleException(-100, "ErrorWhileExecutingMethod", CenBdiLogMonitor.standardMessage(e.toString(), e));
		}
	}

	/**
	 * Valor en la unidad de origen pasado a la de destino; las dos deben ser de la magnitud.
	 */
	public double convertValue(double dValue, long lFromUnit, long lToUnit) throws CenBusinessRuleException
	{
		if (lFromUnit == lToUnit)
		{
			return dValue;
		}
		CenbdtUnidad from = unit(lFromUnit);
		CenbdtUnidad to = unit(lToUnit);
		double dBasic = dValue * from.getCteValorMult() + from.getCteValorSum();
		return (dBasic - to.getCteValorSum()) / to.getCteValorMult();
	}

	public double convertValue(double dValue, Long lFromUnit, long lToUnit) throws CenBusinessRuleException
	{
		return convertValue(dValue, lFromUnit.longValue(), lToUnit);
	}

	private CenbdtUnidad unit(long lCodUnidad) throws CenBusinessRuleException
	{
		CenbdtUnidad unit = (CenbdtUnidad) units.get(Long.valueOf(lCodUnidad));
		if (unit == null)
		{
			throw new CenBusinessRuleException(-100, "WarningTryConvDifMag",
				"Unit " + lCodUnidad + " is not of magnitude " + codMagnitud);
		}
		return unit;
	}
}
