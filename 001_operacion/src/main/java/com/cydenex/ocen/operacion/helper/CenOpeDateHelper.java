package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * <p>Title: OCEN_OPER </p>
 * <p>Description: Clase con utilidades para el tratamiento de fechas y cambios de hora </p>
 */
public final class CenOpeDateHelper {
	/** Se produce el cambio de hora a verano */
	public static final int SUMMER_CHANGE = 1;
	/** No se produce cambio horario */
	public static final int NO_CHANGE = 0;
	/** Se produce el cambio de hora a invierno */
	public static final int WINTER_CHANGE = -1;
	
	/** Devuelve si se ha producido un cambio de la hora solar en dos dias consecutivos
	 * @param pcalPrevDay El dia anterior
	 * @param pcalReceivedDay El dia a comprobar
	 * @return Un entero con el valor NO_CHANGE, SUMMER_CHANGE o WINTER_CHANGE segun si se ha 
	 * producido o no un cambio.
	 * Para que exista este cambio, uno de los dias ha de ser de verano y el otro de invierno 
	*/
	public static int checkSolarDay(Calendar pcalPrevDay, Calendar pcalReceivedDay){
		return checkSolarDay(pcalPrevDay.getTime(),pcalReceivedDay.getTime());
	}

	/** Devuelve si se ha producido un cambio de la hora solar en dos dias consecutivos
	 * @param pdtPrevDay El dia anterior
	 * @param pdtReceivedDay El dia a comprobar
	 * @return Un entero con el valor NO_CHANGE, SUMMER_CHANGE o WINTER_CHANGE segun si se ha 
	 * producido o no un cambio.
	 * Para que exista este cambio, uno de los dias ha de ser de verano y el otro de invierno 
	*/
	public static int checkSolarDay(Date pdtPrevDay, Date pdtReceivedDay){
		int l_iChange = NO_CHANGE;
		Calendar l_calAux = Calendar.getInstance();
		Calendar l_calAux1 = Calendar.getInstance();
		
		//Convierto las fechas en calendar
		l_calAux.setTimeInMillis(pdtPrevDay.getTime());
		l_calAux1.setTimeInMillis(pdtReceivedDay.getTime());
		
		// Calendar.getInstance uses the JVM default time zone, so the result depends on the
		// server's zone.
		TimeZone l_timeZone = l_calAux.getTimeZone();
		if (l_timeZone.inDaylightTime(pdtReceivedDay) && !l_timeZone.inDaylightTime(pdtPrevDay)) {
			l_iChange = SUMMER_CHANGE;
		} else if (l_timeZone.inDaylightTime(pdtPrevDay) && !l_timeZone.inDaylightTime(pdtReceivedDay)) {
			l_iChange = WINTER_CHANGE;
		}else {
			l_iChange = NO_CHANGE;
		}		
			
		return l_iChange;
	}

	/** Calcula las horas que van desde una fecha a otra.
	 * @param tsFecIni fecha de inicio
	 * @param tsFecFin fecha de fin
	 * @return duracion en horas
	 */
	public static double getHoursBetweenDates(Timestamp tsFecIni, Timestamp tsFecFin){

		// The result is end minus start, in fractional hours: 5 400 000 ms gives 1.5. A null start
		// gives 0.
		double ll_Duracion = 0, ll_diff = 0;

		if (tsFecIni != null){
			
			Calendar l_cIni = Calendar.getInstance();
			Calendar l_cFin = Calendar.getInstance();
			
			l_cIni.setTimeInMillis(tsFecIni.getTime());
			l_cFin.setTimeInMillis(tsFecFin.getTime());  
			
			ll_diff = l_cFin.getTimeInMillis() - l_cIni.getTimeInMillis();  
			
			ll_Duracion = (ll_diff/3600000);  
		}

		return ll_Duracion;
	}
	
	/** Calcula las horas entre dos fechas (fecha de inicio menos fecha de fin).
	 * @param tsFecIni fecha de inicio
	 * @param tsFecFin fecha de fin
	 * @return duracion en horas
	 */
	public static double getHoursBetweenDates(Date tsFecIni, Date tsFecFin){
		
		double ll_Duracion = 0, ll_diff = 0;
		
		if (tsFecIni != null){							
			// The sign here is start minus end, the opposite of the Timestamp overload. A start of
			// 10:00 and an end of 07:30 give 2.5.
			ll_diff = tsFecIni.getTime()-tsFecFin.getTime();  
			ll_Duracion = (ll_diff/3600000);  
		}
		
		return ll_Duracion;
	}


	/** Checks if the current day is a change in hour
	 *
	 * @param pcalPrevDay Calendar - Previous day
	 * @param pcalReceivedDay Calendar - Current day
	 * @return int: SUMMER_CHANGE, WINTER_CHANGE or NO_CHANGE
	 */
	public static int isDaylightChangeDate(Calendar pcalPrevDay,
										  Calendar pcalReceivedDay){
		int l_iChange = NO_CHANGE;
		Date dtReceivedDay = pcalReceivedDay.getTime();
		Date dtPreviousDay = pcalPrevDay.getTime();

		// Both instants are tested in the previous day's zone. SUMMER_CHANGE means only the
		// received day is in daylight time. WINTER_CHANGE means only the previous day is.
		TimeZone l_timeZone = pcalPrevDay.getTimeZone();
		if (l_timeZone.inDaylightTime(dtReceivedDay) &&
			  !l_timeZone.inDaylightTime(dtPreviousDay)) {
			l_iChange = SUMMER_CHANGE;
		} else if (l_timeZone.inDaylightTime(dtPreviousDay) &&
				 !l_timeZone.inDaylightTime(dtReceivedDay)) {
			l_iChange = WINTER_CHANGE;
		}else {
			l_iChange = NO_CHANGE;
	}
	return l_iChange;
	}

	/** Encuentra la cantidad de horas entre fInicio Y FFin.
	 * @param pta_Inicio fecha de inicio
	 * @param pta_Fin fecha de fin
	 * @return double numero de horas contenidas en el periodo
	 */
	public static double getHoursBetweenTimeStamp(Timestamp pta_Inicio,
												  Timestamp pta_Fin){
			double t = 0;
			if (pta_Inicio == null)
			{
				t = 0;
			}
			else
			{
				// The .0 divisor makes the division floating point, so 90 minutes gives 1.5. A
				// null start gives 0.
				t = (pta_Fin.getTime() - pta_Inicio.getTime()) / 3600000.0;
			}

			return t;
	}

	/**
	 * Moves the date back by the configured number of days. A zero or negative setting leaves it
	 * unchanged.
	 */
	public static Date resetDateInProcess(Date ldtDate)
		throws CenBusinessRuleException{
		Date ldtReturnDate = null;
		Calendar cal = Calendar.getInstance();

		cal.setTime(ldtDate);
		if (CenOpeShared.getProcessNumDaysBack()> 0){
			cal.add(Calendar.DATE,
					-CenOpeShared.getProcessNumDaysBack());
		}
		ldtReturnDate = cal.getTime();
		return  ldtReturnDate;
	}

	
	/** Incrementa al timestamp los segundos pasados por parametro
	 * @param tDate timestamp a modificar
	 * @param iSeconds segundos a añadir
	 * @return Timestamp incrementado, o null si tDate es null
	 */
	public static Timestamp addSecondsDelayDate(Timestamp tDate,
				int iSeconds){
		Date ldtDateReturn = null;
		Timestamp ldtDate = null;
		Calendar l_cAux = null;

		if (tDate != null){
			
			l_cAux = Calendar.getInstance();
			l_cAux.setTime(tDate);
			// Calendar.add carries over into minutes, hours and days. The new Timestamp has only
			// millisecond precision, so any nanoseconds beyond that are dropped.
			l_cAux.add(Calendar.SECOND, iSeconds);			
			ldtDateReturn = l_cAux.getTime();
			ldtDate = new Timestamp(ldtDateReturn.getTime());
		}
		return  ldtDate;

	}
	

	/** Incremento a un timestamp una cantidad de horas
	 * @param tDate timestamp a modificar
	 * @param iHours horas a añadir
	 * @return Timestamp incrementado, o null si tDate es null
	 */
	public static Timestamp addHoursDelayDate(Timestamp tDate,
				int iHours){
		Date ldtDateReturn = null;
		Timestamp ldtDate = null;
		Calendar l_cAux = null;

		if (tDate != null){
			
			l_cAux = Calendar.getInstance();
			l_cAux.setTime(tDate);
			// Adding HOUR moves the instant by whole hours. Across a DST change, the wall-clock
			// hour therefore shifts by the offset.
			l_cAux.add(Calendar.HOUR, iHours);			
			ldtDateReturn = l_cAux.getTime();
			ldtDate = new Timestamp(ldtDateReturn.getTime());
			
		}
		return  ldtDate;
	}

	/**
	 * Método para la conversión de un Date a String
	 *
	 * @param date Date
	 * @param patron patrón de formato (por defecto yyyyMMdd)
	 * @return String
	 */
	public static String convertDateToString(java.sql.Date date, String patron){
		// A null or empty pattern falls back to yyyyMMdd, and a null date gives "". A new
		// formatter is made on each call because SimpleDateFormat is not thread-safe.
		String sReturn = "";
		String sPatron = "";
		if (patron != null && !patron.equals("")){
			sPatron = patron;
		}else{
			sPatron = "yyyyMMdd";
		}
		
		if (date != null){
			sReturn = new SimpleDateFormat(sPatron).format(date);
		}
		return sReturn;
	}
	
	/**
	 * Método para la conversión de un Date a String
	 *
	 * @param date Date
	 * @param patron patrón de formato (por defecto yyyyMMdd)
	 * @param l_locale Locale
	 * @return String
	 */
	public static String convertDateToString(java.sql.Date date, String patron, Locale l_locale){
		String sReturn = "";
		String sPatron = "";
		if (patron != null && !patron.equals("")){
			sPatron = patron;
		}else{
			sPatron = "yyyyMMdd";
		}
		
		if (date != null){
			sReturn = new SimpleDateFormat(sPatron,l_locale).format(date);
		}
		return sReturn;
	}
	
	/**
	 * Método para la conversión de un Date a String
	 *
	 * @param date Date
	 * @param patron patrón de formato (por defecto yyyyMMdd)
	 * @param l_locale Locale
	 * @return String
	 */
	public static String convertDateToString(Date date, String patron, Locale l_locale){
		String sReturn = "";
		String sPatron = "";
		if (patron != null && !patron.equals("")){
			sPatron = patron;
		}else{
			sPatron = "yyyyMMdd";
		}
		
		if (date != null){
			sReturn = new SimpleDateFormat(sPatron,l_locale).format(date);
		}
		return sReturn;
	}
	
	/**
	 * Método para la conversión de un Date a String
	 *
	 * @param date Date
	 * @param patron patrón de formato (por defecto yyyyMMdd)
	 * @param blnGMT si se formatea en la zona horaria GMT
	 * @return String
	 */
	public static String convertDateToString(java.sql.Date date, String patron, boolean blnGMT){
		// Without blnGMT, the date is formatted in the JVM default zone.
		String sReturn = "";
		String sPatron = "";
		SimpleDateFormat df = null;
		
		if (patron != null && !patron.equals("")){
			sPatron = patron;
		}else{
			sPatron = "yyyyMMdd";
		}
		
		if (date != null){
			//Comprobar si la fecha a devolver ha de ser exclusivamente GMT
			df = new SimpleDateFormat(sPatron);
			if (blnGMT){
				df.setTimeZone(TimeZone.getTimeZone("GMT"));
			}
			sReturn = df.format(date);
		}
		return sReturn;
	}
	
	/**
	 * Método para la conversión de un Date String a Date
	 *
	 * @param date String con formato dd/MM/yyyy HH:mm:ss
	 * @return java.sql.Date
	 */
	public static java.sql.Date convertStringToDate(String date){
		return convertStringToDate(date,"dd/MM/yyyy HH:mm:ss");
	}	
	
	/**
	 * Método para la conversión de un Date String a Date
	 *
	 * @param date String
	 * @param patron patrón de formato
	 * @return java.sql.Date, o null si no se puede parsear
	 */
	public static java.sql.Date convertStringToDate(String date, String patron){
		// Returns null after logging when parsing fails. The formatter is lenient, so out-of-range
		// fields such as day 32 roll over instead of failing.
		java.sql.Date dateAux = null; 
		try{
			SimpleDateFormat formatter = new SimpleDateFormat(patron);
			Date dd = formatter.parse(date);
			dateAux = new java.sql.Date(dd.getTime());
		}catch (ParseException e) {
			Log.getInstance().error("Erro al intentar parsear la fecha: " + date + " con el patrón " + patron);
		}
		
		return dateAux;
	}	

	/**Resto entre dos fechas en milisegundos
	 * @param tsFecIni fecha de inicio
	 * @param tsFecFin fecha de fin
	 * @return Milisegundos entre las dos fechas
	 */
	public static double getMillisecondsBetweenDates(Timestamp tsFecIni, Timestamp tsFecFin)
		throws CenBusinessRuleException{		

		// Returns end minus start in ms, shifted by one hour when start or end falls at hour 2 on
		// the configured winter-change day. The month setting is 1-based, hence the +1 on
		// Calendar.MONTH. The weekday setting uses Calendar.DAY_OF_WEEK numbering.
		double ll_diff = 0;
		long ll_month_winter = 0;
		long ll_day_winter = 0;
		ll_month_winter = CenBdiShared.getBdiTipoRestoMesHoraInvierno();
		ll_day_winter = CenBdiShared.getBdiTipoRestoDiaHoraInvierno();

		Calendar l_cIni = Calendar.getInstance();
		l_cIni.setTimeInMillis(tsFecIni.getTime());
		Calendar l_cFin = Calendar.getInstance();
		l_cFin.setTimeInMillis(tsFecFin.getTime());
		Calendar l_cAux = Calendar.getInstance(); 

		l_cAux.set(Calendar.YEAR,l_cIni.get(Calendar.YEAR));
		l_cAux.set(Calendar.MONTH,l_cIni.get(Calendar.MONTH));
		l_cAux.set(Calendar.DAY_OF_MONTH,l_cIni.get(Calendar.DAY_OF_MONTH));
		l_cAux.set(Calendar.HOUR_OF_DAY,0);
		l_cAux.set(Calendar.MINUTE,0);
		l_cAux.set(Calendar.SECOND,0);
		l_cAux.set(Calendar.MILLISECOND,0);
		l_cIni.set(Calendar.MILLISECOND,0);
		l_cFin.set(Calendar.MILLISECOND,0);

		if ((l_cIni.get(Calendar.MONTH)+1) == ll_month_winter){
			// Scans down from the last day of the month to find the last occurrence of the
			// configured weekday, such as the last Sunday.
			for (int i = l_cIni.getActualMaximum(Calendar.DAY_OF_MONTH); i > 0; i--) {
				l_cAux.set(Calendar.DAY_OF_MONTH,i);
				if (l_cAux.get(Calendar.DAY_OF_WEEK) == ll_day_winter) {
					break;
				}
			}
			
			// When the start falls in the hour 2 slot of that day, one hour is added.
			if (l_cIni.get(Calendar.DAY_OF_MONTH)  == l_cAux.get(Calendar.DAY_OF_MONTH) && l_cIni.get(Calendar.HOUR_OF_DAY) == 2){
				ll_diff = 3600000;
				
			}
		}

		if ((l_cFin.get(Calendar.MONTH)+1) == ll_month_winter){			
			for (int i = l_cIni.getActualMaximum(Calendar.DAY_OF_MONTH); i > 0; i--) {
				l_cAux.set(Calendar.DAY_OF_MONTH,i);
				if (l_cAux.get(Calendar.DAY_OF_WEEK) == ll_day_winter) {
					break;
				}
			}

			// When the end falls in that slot, one hour is subtracted.
			if (l_cFin.get(Calendar.DAY_OF_MONTH)  == l_cAux.get(Calendar.DAY_OF_MONTH) && l_cFin.get(Calendar.HOUR_OF_DAY) == 2){
				ll_diff = -3600000;	//Convierto fin al hipotetico dia en que comienza horario de invierno
			}
		}

		ll_diff = ll_diff + (tsFecFin.getTime()-tsFecIni.getTime());  
		
		return ll_diff;
	}

	public static java.sql.Date addDaysDate(Date dDate, int iDays)
		throws CenBusinessRuleException{
		java.sql.Date ldtReturnDate = null;

		Log.getInstance().trace("Fecha: " + dDate);
		Calendar l_cal = Calendar.getInstance();

		l_cal.setTimeInMillis(dDate.getTime());
		// Adding to DAY_OF_YEAR rolls over into the next or previous year. The time of day is kept
		// in the returned value.
		l_cal.add(Calendar.DAY_OF_YEAR, iDays);
		ldtReturnDate = new java.sql.Date(l_cal.getTime().getTime());
		return  ldtReturnDate;
	}


  /** Comprueba si entre dos fechas ha sufrido un cambio de hora
   * @param tsEndDate fecha final
   * @param tsBeginDate fecha inicio
   * @return boolean
   */  
	public static boolean isInHourChange(java.sql.Date tsEndDate, java.sql.Date tsBeginDate){
		boolean isChange = false;
		Calendar l_cLastDate = Calendar.getInstance();
		Calendar l_cNextDate = Calendar.getInstance();
		
		if (tsEndDate != null && tsBeginDate != null){
		
			l_cLastDate.setTimeInMillis(tsBeginDate.getTime());
			l_cNextDate.setTimeInMillis(tsEndDate.getTime());
		
			// Only a drop in DST offset from begin to end counts, that is, summer to winter. Null
			// dates give false.
			if (l_cLastDate.get(Calendar.DST_OFFSET) != l_cNextDate.get(Calendar.DST_OFFSET)){
				if (l_cLastDate.get(Calendar.DST_OFFSET) > l_cNextDate.get(Calendar.DST_OFFSET)){
					isChange = true;
				}
		}
		}
		return isChange;
	} 


/*
	Diferencia de dias entre 2 fechas
*/
public static long daysBetweenDates(Date dtOne, Date dtTwo){
	long llDays = 0, llDiff =0;
	if (dtOne!= null && dtTwo!=null){
		llDiff = dtOne.getTime()-dtTwo.getTime();
		// Integer division truncates toward zero: 36 hours gives 1, and a 23-hour DST day gives 0.
		llDays = llDiff/86400000;
	}
	return llDays;
}

	/**
		Devuelve el primer día del mes de la fecha recibida
	*/
	public static java.sql.Date firstDay(java.sql.Date datFec){
 		java.sql.Date datFec1 = null;
				Calendar datCalendar = Calendar.getInstance();
				int intDays = 0;
				datCalendar.setTime(datFec);
				// For example, the 17th gives -16, which moves the date to the 1st.
				intDays = ((-1)*datCalendar.get(Calendar.DAY_OF_MONTH))+1;
				datFec1 = CenOpeDateHelper.calculaFecha(datFec,"DIA",intDays);
				return datFec1;
	}

	/**
		Devuelve el último día del mes de la fecha recibida
	*/
	public static java.sql.Date lastDay(java.sql.Date datFec) throws BusinessRuleException{
 	 			java.sql.Date datFec1 = null;
				datFec1 = CenOpeDateHelper.firstDay(datFec);
				// For example, 17 Feb 2024 goes to 1 Feb, then 1 Mar, then back one day to 29 Feb.
				datFec1 = CenOpeDateHelper.calculaFecha(datFec1,"MEN",1);
				datFec1 = CenOpeDateHelper.calculaFecha(datFec1,"DIA",-1);
				return datFec1;
	}

/**
* Método que devuelve una fecha a la que se le añade un tiempo también facilitado por parámetros. *
* @param fecha java.sql.Date Fecha hora de partida.
* @param tipoPeriodos String Indica el tipo de periodo: HOR: horas - DIA: días -
* SEM: semanas - MEN: meses - TRI: trimestres - SMT: semestres - ANU: años
* @param nPeriodos int Número de periodos separativo entre fechas.
* @return java.sql.Date Fecha mas tiempo de aumento.
*/ 
	public static java.sql.Date calculaFecha(java.sql.Date fecha, String tipoPeriodos, int nPeriodos) {
		// Unrecognised period codes return the date unchanged. Month-based adds clamp the day, so
		// 31 Jan plus one MEN gives the last day of February.
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.setTime(fecha);
		int liResult = 0;
		
		if (tipoPeriodos.equals("HOR")) {
				calendar.add(Calendar.HOUR, nPeriodos);
		}
		if (tipoPeriodos.equals("DIA")) {
			calendar.add(Calendar.DAY_OF_MONTH, nPeriodos);
		}
		if (tipoPeriodos.equals("SEM")) {
			liResult = nPeriodos * 7;
			calendar.add(Calendar.DAY_OF_MONTH, liResult);
		}
		if (tipoPeriodos.equals("MEN")) {
			calendar.add(Calendar.MONTH, nPeriodos);
		}
		if (tipoPeriodos.equals("TRI")) {
			liResult = nPeriodos * 3;
			calendar.add(Calendar.MONTH, liResult);
		}
		if (tipoPeriodos.equals("SMT")) {
			liResult = nPeriodos * 6;
			calendar.add(Calendar.MONTH, liResult);
		}
		if (tipoPeriodos.equals("ANU")) {
			calendar.add(Calendar.YEAR, nPeriodos);
		}
		
		return new java.sql.Date(calendar.getTime().getTime());
	}

}
