package com.cydenex.ocen.util;

import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

import isf.util.StringHelper;
import isf.util.log.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

/**
 * Date helpers. Every call builds a new SimpleDateFormat, since instances are not thread-safe, and
 * uses the default time zone unless one is passed.
 */
public class CenDatesHelper
{
	private static final String  CEN_ERR_CORRUPT_DATA              = "CorruptedData";
	private static final String  CEN_ERR_EXECUTING_METHOD          = "ErrorWhileExecutingMethod";
	
	public static final String _YEAR_TIMESTAMP_FORMAT = "yyyy";
	public static final String _MONTH_TIMESTAMP_FORMAT = "MM" ;
	public static final String _DAY_TIMESTAMP_FORMAT = "dd" ;
	public static final String _FULL_TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static final String _FULL_SHORT_TIMESTAMP_FORMAT = "yyyyMMdd HH:mm:ss";
	/** Adhoc command line Date Format **/
	public static final String _COMMAND_LINE_TIMESTAMP_FORMAT = "yyyyMMdd:HH:mm:ss";
	public static final String _QS_TIMESTAMP_FORMAT = "yyyy-MM-dd HH.mm.ss";
	public static final String _QS_SHORT_TIMESTAMP_FORMAT = "yyyyMMdd HH.mm.ss";
	public static final String FULL = _FULL_TIMESTAMP_FORMAT;
	public static final String[] DATE_FORMATS = new String[] {"yyyy/MM/dd", "dd/MM/yyyy", "yyyy-MM-dd", "dd-MM-yyyy", "yyyy_MM_dd", "dd_MM_yyyy", "yyyyMMdd"};
	public static final String[] TIME_FORMATS = new String[] {"HH:mm:ss" , "HH.mm.ss", "HH_mm_ss", "HHmmss"};
	public static final String[] SEPARATORS = new String[] {" " , ":" , "_" , "-", ""};

	private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";

	
public static String format(Date date)
{
	 return new SimpleDateFormat(_FULL_TIMESTAMP_FORMAT).format(date);
}

public static Date parse(String date) throws ParseException
{
	 return new SimpleDateFormat(_FULL_TIMESTAMP_FORMAT).parse(date);
}

public static String format(Date date, String format)
{
	 return new SimpleDateFormat(format).format(date);
}

public static Date parse(String date, String format) throws ParseException
{
	 return new SimpleDateFormat(format).parse(date);
}

	/**
	 *
	 * <p>          This method tries to convert a String into a Java Date
	 * using a list of possible formats and combinations.<p>
	 * This will return null if unable to convert it
	 */

public static Date parseMultiFormats(String stringdate, TimeZone timezone)
{
	Date date = null;
	SimpleDateFormat sdf = null;
	String format = null;

	// Tries date, separator and time combinations, date formats varying fastest, and stops at the
	// first success. "2020-01-31 10:00:00" matches at separator " ", time "HH:mm:ss", date
	// "yyyy-MM-dd". Every format ends with a time, so a date-only string never matches. Text after
	// a matching prefix is ignored by parse.
	for (int s = 0; s < SEPARATORS.length && date == null; s++)
	{
		for (int t = 0; t < TIME_FORMATS.length && date == null; t++)
		{
			for (int d = 0; d < DATE_FORMATS.length && date == null; d++)
			{
				try 
				{
					format = DATE_FORMATS[d] + SEPARATORS[s] + TIME_FORMATS[t];
					sdf = new SimpleDateFormat(format);
					// A null time zone means the JVM default.
					sdf.setTimeZone(timezone == null ? TimeZone.getDefault() : timezone);
					// Strict parsing, so day 32 or month 13 fails and the next format is tried.
					sdf.setLenient(false);
					date = sdf.parse(stringdate);

					Log.getInstance().detail("Date " + stringdate + " parsed with format " + format);
				}
				catch (ParseException e) { date = null; }
			}
		}
	}

	// Null when no combination matches.
	return date;
}


	/**
		* Este método obtiene los diferentes meses correspondientes al intervalo [dtIniDate, dtEndDate],
		* Devolviendo la lista de todos los meses completos que asisten al intervalo, junto al inicio y
		* el final.
		*
		* @param stHeader
		* CenRqHeaderData con la información básica del usuario, idioma y país
		*
		* @param dtIniDate
		* Date. Primera fecha del intervalo
		* @param dtEndDate
		* Date. Última fecha del intervalo
		*
		* @return Vector de tamaño 2*(número de meses completos) + 2, en el que se ordena el rango de fechas
		* en trozos mensuales.
		*/
	public static Date[] obtainMonthlyIntervals (CenRqHeaderData stHeader, Date dtIniDate, Date dtEndDate )
	throws CenBusinessRuleException
	{
		Date[]      dtResultArray         = null;
		String      szTempDate            = null;
		int         iIniMonth             = 0;
		int         iEndMonth             = 0;
		int         iIniYear              = 0;
		int         iEndYear              = 0;
		int         iFirstMonth           = 0;
		ArrayList   lstDates               = null;
		int         iNumDates             = 0;
		long        lTempMilliSeconds     = 0;
	
		SimpleDateFormat  fmtMonths            = null;
		SimpleDateFormat  fmtYears             = null;
		SimpleDateFormat  fmtFull              = null;
	
		ResourceBundle                       errorBundle              = null;
	
		fmtMonths = new SimpleDateFormat("MM");
		fmtYears  = new SimpleDateFormat("yyyy");
		fmtFull   = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
	
		// The bundle is looked up before the checks so their errors can be localised. A null
		// header falls back to the default locale.
		errorBundle = ResourceBundle.getBundle(_szBundleClassName, stHeader == null ? Locale.getDefault() : new Locale(stHeader.getLanguage().getLanguageCode(),stHeader.getCountry().getCountryCode()));
	
		try
		{
			// Condiciones: ninguna de las dos fechas es nula
			if( dtIniDate == null || dtEndDate == null)
			{
				Log.getInstance().error("Al menos una de las dos fechas de entrada es nula.");
				throw new CenBusinessRuleException(-100, CEN_ERR_CORRUPT_DATA, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_CORRUPT_DATA));
			}	    
			if(stHeader == null  || !stHeader.validateBasicUserInfo())
			{
				Log.getInstance().error("La clase CenRqHeaderData pasada como par\u00e1metro no contiene toda la informaci\u00f3n necesaria.");
				throw new CenBusinessRuleException(-100, CEN_ERR_CORRUPT_DATA, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_CORRUPT_DATA));
			}	    
			iIniMonth  = Integer.parseInt(fmtMonths.format(dtIniDate));
			iEndMonth  = Integer.parseInt(fmtMonths.format(dtEndDate));
			iIniYear   = Integer.parseInt(fmtYears.format(dtIniDate));
			iEndYear   = Integer.parseInt(fmtYears.format(dtEndDate));
	
			lstDates = new ArrayList(((iEndYear-iIniYear)+1)*12);
	
			// Boundaries start at the month after dtIniDate. For 2020-01-15 to 2020-03-10 the list
			// is 2020-02-01 and 2020-03-01, giving 6 dates: Jan 15, Jan 31 23:59:59, Feb 1
			// 00:00:00, Feb 29 23:59:59, Mar 1 00:00:00, Mar 10. If both dates fall in the same
			// month, the list is empty and the result is just [dtIniDate, dtEndDate].
			iFirstMonth = iIniMonth+1; // Comienzo por el mes siguiente al del inicio, 
			// para evitar enviar dentro del vector un objeto de tipo Date cuyo milisegundo sea
			// inferior al mínimo.
			for(int iYearPtr = iIniYear ; iYearPtr <= iEndYear; iYearPtr++)
			{
				// Earlier years run through month 12. The final year stops at iEndMonth.
				for(int iMonthPtr = iFirstMonth ; (iYearPtr < iEndYear && iMonthPtr <= 12) || iMonthPtr <= iEndMonth; iMonthPtr++)
				{
					// Year 2020, month 2 gives "20200201 00:00:00".
					szTempDate = StringHelper.padLeft(Integer.toString(iYearPtr),4,'0')+StringHelper.padLeft(Integer.toString(iMonthPtr),2,'0')+"01 00:00:00";
					lstDates.add(szTempDate);
				}
	    	 
				iFirstMonth = 1;
			}
	    	 
			iNumDates = (lstDates.size() * 2) + 2;
			dtResultArray = new Date[iNumDates];	
	
			// Establezco la primera fecha como el inicio del rango de búsqueda
			dtResultArray[0] = dtIniDate;
			for(int iIndex = 0; iIndex < (iNumDates-2)/2; iIndex++)
			{
				// Parsed in the default time zone.
				lTempMilliSeconds = fmtFull.parse((String)lstDates.get(iIndex)).getTime();
				// Para cada fecha de la lista, a la otra le resto un segundo (para evitar intersección con el periodo anterior).
				// Ambas son fechas de borde.
				dtResultArray[iIndex*2 + 1] = new Date(lTempMilliSeconds-1000);
				dtResultArray[iIndex*2 + 2] = new Date(lTempMilliSeconds);
			}
			dtResultArray[iNumDates-1] = dtEndDate;
	   
		}
		catch (ParseException e)
		{
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_EXECUTING_METHOD, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_EXECUTING_METHOD));
		}
		return dtResultArray;
	}
}
