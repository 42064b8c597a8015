package com.cydenex.ocen.bdi.comun.helper;

import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Funciones de fechas del BDI: desplazar una fecha, truncarla como TRUNC de Oracle, diferencias
 * en dias y minutos y paso a y desde texto. Todas trabajan en la zona horaria de la JVM (la del
 * servidor); las fechas de usuario se convierten antes con CenBdiTimeZoneHelper.
 */
public class CenBdiDateFunctionsHelper
{
	/** Formato por defecto de las fechas en texto */
	public static final String _DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

	private static final long _MILLIS_DAY = 24L * 60L * 60L * 1000L;
	private static final long _MILLIS_MINUTE = 60L * 1000L;

	private CenBdiDateFunctionsHelper()
	{
	}

	/**
	 * Fecha desplazada los años, meses, dias, horas, minutos y segundos dados (pueden ser
	 * negativos), en ese orden.
	 */
	public static Date moveDate(Date date, int iYears, int iMonths, int iDays, int iHours, int iMinutes, int iSeconds)
	{
		return new Date(move(date, iYears, iMonths, iDays, iHours, iMinutes, iSeconds));
	}

	public static Timestamp moveDate(Timestamp date, int iYears, int iMonths, int iDays, int iHours, int iMinutes,
		int iSeconds)
	{
		return new Timestamp(move(date, iYears, iMonths, iDays, iHours, iMinutes, iSeconds));
	}

	private static long move(Date date, int iYears, int iMonths, int iDays, int iHours, int iMinutes, int iSeconds)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.YEAR, iYears);
		cal.add(Calendar.MONTH, iMonths);
		cal.add(Calendar.DATE, iDays);
		cal.add(Calendar.HOUR_OF_DAY, iHours);
		cal.add(Calendar.MINUTE, iMinutes);
		cal.add(Calendar.SECOND, iSeconds);
		return cal.getTimeInMillis();
	}

	/**
	 * Fecha truncada con el formato de TRUNC de Oracle: YYYY (año), MM (mes), DD (dia), HH24
	 * (hora) o MI (minuto). La cabecera no interviene: la fecha es del servidor.
	 */
	public static Timestamp truncDate(CenRqHeaderData header, Timestamp date, String strFormat)
		throws CenBusinessRuleException
	{
		int iField;
		String strFmt = strFormat == null ? "" : strFormat.trim().toUpperCase();
		if (strFmt.equals("YYYY") || strFmt.equals("YEAR") || strFmt.equals("Y"))
			iField = Calendar.YEAR;
		else if (strFmt.equals("MM") || strFmt.equals("MONTH") || strFmt.equals("MON"))
			iField = Calendar.MONTH;
		else if (strFmt.equals("DD") || strFmt.equals("DDD") || strFmt.equals("J"))
			iField = Calendar.DATE;
		else if (strFmt.equals("HH24") || strFmt.equals("HH"))
			iField = Calendar.HOUR_OF_DAY;
		else if (strFmt.equals("MI"))
			iField = Calendar.MINUTE;
		else
			throw new CenBusinessRuleException(-100, "CorruptedData", "Unknown trunc format " + strFormat);
		return new Timestamp(truncDate(date, iField).getTime());
	}

	/**
	 * Calendario truncado al campo dado (Calendar.YEAR, MONTH, DATE, HOUR_OF_DAY, MINUTE o
	 * SECOND): los campos menores quedan a su primer valor. Modifica y devuelve el mismo.
	 */
	public static Calendar truncDate(Calendar cal, int iField)
	{
		switch (iField)
		{
			case Calendar.YEAR:
				cal.set(Calendar.MONTH, Calendar.JANUARY);
			case Calendar.MONTH:
				cal.set(Calendar.DAY_OF_MONTH, 1);
			case Calendar.DATE:
				cal.set(Calendar.HOUR_OF_DAY, 0);
			case Calendar.HOUR_OF_DAY:
			case Calendar.HOUR:
				cal.set(Calendar.MINUTE, 0);
			case Calendar.MINUTE:
				cal.set(Calendar.SECOND, 0);
			default:
				cal.set(Calendar.MILLISECOND, 0);
		}
		return cal;
	}

	public static Date truncDate(Date date, int iField)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return truncDate(cal, iField).getTime();
	}

	/**
	 * Dias de calendario de la primera fecha a la segunda (negativo si la segunda es anterior).
	 */
	public static long getDifDays(Date dtIni, Date dtEnd)
	{
		Calendar calIni = truncDate(toCalendar(dtIni), Calendar.DATE);
		Calendar calEnd = truncDate(toCalendar(dtEnd), Calendar.DATE);
		// Con la diferencia horaria de cada dia, para que un cambio de hora no reste un dia
		long lIni = calIni.getTimeInMillis() + calIni.get(Calendar.ZONE_OFFSET) + calIni.get(Calendar.DST_OFFSET);
		long lEnd = calEnd.getTimeInMillis() + calEnd.get(Calendar.ZONE_OFFSET) + calEnd.get(Calendar.DST_OFFSET);
		return (lEnd - lIni) / _MILLIS_DAY;
	}

	/**
	 * Minutos completos de la primera fecha a la segunda.
	 */
	public static long getMinutesBetweenRefDates(Date dtIni, Date dtEnd)
	{
		return (dtEnd.getTime() - dtIni.getTime()) / _MILLIS_MINUTE;
	}

	/**
	 * Fecha en texto con el formato dado, Java (dd/MM/yyyy HH:mm:ss) u Oracle (DD/MM/YYYY
	 * HH24:MI:SS); sin formato, yyyy-MM-dd HH:mm:ss. Una fecha nula da null.
	 */
	public static String convertDateToString(Date date, String strFormat)
	{
		if (date == null)
		{
			return null;
		}
		return new SimpleDateFormat(toJavaFormat(strFormat)).format(date);
	}

	/**
	 * Texto con el formato dado (Java u Oracle) pasado a fecha; texto nulo o vacio da null.
	 */
	public static Date convertStringToDate(String strDate, String strFormat) throws CenBusinessRuleException
	{
		if (strDate == null || strDate.trim().length() == 0)
		{
			return null;
		}
		SimpleDateFormat fmt = new SimpleDateFormat(toJavaFormat(strFormat));
		fmt.setLenient(false);
		try
		{
			return fmt.parse(strDate.trim());
		}
		catch (ParseException e)
		{
			throw new CenBusinessRuleException(-100, "CorruptedData", "Wrong date " + strDate + " for format " + strFormat);
		}
	}

	/**
	 * Formato de Oracle (con HH24, MI o YYYY) pasado a SimpleDateFormat; uno Java queda igual.
	 */
	private static String toJavaFormat(String strFormat)
	{
		if (strFormat == null || strFormat.length() == 0)
		{
			return _DEFAULT_FORMAT;
		}
		String strUpper = strFormat.toUpperCase();
		if (strUpper.indexOf("HH24") < 0 && strUpper.indexOf("MI") < 0 && strFormat.indexOf("YYYY") < 0
			&& strFormat.indexOf("DD") < 0)
		{
			return strFormat;
		}
		return strUpper.replace("YYYY", "yyyy").replace("DD", "dd").replace("HH24", "HH").replace("MI", "mm")
			.replace("SS", "ss");
	}

	private static Calendar toCalendar(Date date)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}
}
