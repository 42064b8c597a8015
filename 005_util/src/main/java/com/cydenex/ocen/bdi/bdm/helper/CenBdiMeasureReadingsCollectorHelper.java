package com.cydenex.ocen.bdi.bdm.helper;

import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Recogida de lecturas externas: las lecturas de un interfaz de adquisicion
 * (CenBdiMeasureReadingsCollectorData, con el valor como texto y el tag de origen) se graban como
 * lecturas de sus medidas, con el codigo del interfaz como usuario que las actualiza.
 */
public class CenBdiMeasureReadingsCollectorHelper
{
	private CenBdiMeasureReadingsCollectorHelper()
	{
	}

	/**
	 * Graba las lecturas y devuelve cuantas se insertaron (0: todas rechazadas). Una lectura con
	 * un valor que no es numerico se rechaza.
	 */
	public static long collectOuterMeasureReadings(CenRqHeaderData header, List lstCollected, String szInterfaceCode)
		throws BusinessRuleException
	{
		List lstReadings = new ArrayList(lstCollected.size());
		for (int i = 0; i < lstCollected.size(); i++)
		{
			CenBdiMeasureReadingsCollectorData collected = (CenBdiMeasureReadingsCollectorData) lstCollected.get(i);
			try
			{
				CenBdiMeasureReadingsValuesData reading = new CenBdiMeasureReadingsValuesData();
				reading.setMeasureCode(collected.getMeasureCode());
				reading.setMeasureDate(collected.getMeasureDate());
				reading.setValue(Double.parseDouble(collected.getMeasureValue().trim()));
				lstReadings.add(reading);
			}
			catch (RuntimeException e)
			{
				Log.getInstance().trace("CenBdiMeasureReadingsCollectorHelper - " + szInterfaceCode + " tag "
					+ collected.getTagname() + ": valor no numerico " + collected.getMeasureValue());
			}
		}
		CenBdiInsertMeasurementData options = new CenBdiInsertMeasurementData();
		options.setDoCommits(true);
		List lstResult = CenBdiMeasurementHelper.insertReadings(header, lstReadings, options, szInterfaceCode);
		long lInserted = 0;
		for (int i = 0; i < lstResult.size(); i++)
			if (((CenBdiInsertMeasurementResultData) lstResult.get(i)).getInsertada()) lInserted++;
		return lInserted;
	}
}
