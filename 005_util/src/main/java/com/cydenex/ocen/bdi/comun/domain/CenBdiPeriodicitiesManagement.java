package com.cydenex.ocen.bdi.comun.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Periodicidades de las medidas: los codigos de periodo de minuto, cuarto de hora, hora, dia,
 * mes y año son constantes globales del BDI (CenBdiShared).
 */
public class CenBdiPeriodicitiesManagement
{
	/** Intervalo cerrado por la izquierda: [inicio, fin) */
	public static final int _INTERVAL_LEFT_CLOSED = 0;
	/** Intervalo cerrado por la derecha: (inicio, fin] */
	public static final int _INTERVAL_RIGHT_CLOSED = 1;
	/** Intervalo cerrado: [inicio, fin] */
	public static final int _INTERVAL_CLOSED = 2;

	private CenBdiPeriodicitiesManagement()
	{
	}

	/**
	 * Fechas de los periodos de la periodicidad desde la fecha inicial, dentro del intervalo
	 * segun el modo (0 [inicio, fin), 1 (inicio, fin], 2 [inicio, fin]).
	 */
	public static List getIntervalPeriodDates(Connection conn, Date dIni, Date dEnd, long lCodPeriodo, int iMode)
		throws CenBusinessRuleException
	{
		int[] step = getStep(lCodPeriodo);
		List lstDates = new ArrayList();
		Calendar cal = Calendar.getInstance();
		cal.setTime(dIni);
		if (iMode == _INTERVAL_RIGHT_CLOSED)
		{
			cal.add(step[0], step[1]);
		}
		while (cal.getTime().before(dEnd) || (iMode != _INTERVAL_LEFT_CLOSED && cal.getTime().equals(dEnd)))
		{
			lstDates.add(cal.getTime());
			cal.add(step[0], step[1]);
		}
		return lstDates;
	}

	/** Campo de Calendar y cantidad de un periodo del codigo dado */
	private static int[] getStep(long lCodPeriodo) throws CenBusinessRuleException
	{
		if (lCodPeriodo == Long.parseLong(CenBdiShared.getBDIMinutelyPeriodicity().trim()))
			return new int[] {Calendar.MINUTE, 1};
		if (lCodPeriodo == CenBdiShared.getPeriodicidadCuartoHoraria())
			return new int[] {Calendar.MINUTE, 15};
		if (lCodPeriodo == Long.parseLong(CenBdiShared.getBDIHourlyPeriodicity().trim()))
			return new int[] {Calendar.HOUR_OF_DAY, 1};
		if (lCodPeriodo == Long.parseLong(CenBdiShared.getBDIDailyPeriodicity().trim()))
			return new int[] {Calendar.DATE, 1};
		if (lCodPeriodo == Long.parseLong(CenBdiShared.getBDIMonthlyPeriodicity().trim()))
			return new int[] {Calendar.MONTH, 1};
		if (lCodPeriodo == Long.parseLong(CenBdiShared.getBDIAnnualPeriodicity().trim()))
			return new int[] {Calendar.YEAR, 1};
		throw new CenBusinessRuleException(-100, "IncoherentDataAt", "Unknown periodicity " + lCodPeriodo);
	}
}
