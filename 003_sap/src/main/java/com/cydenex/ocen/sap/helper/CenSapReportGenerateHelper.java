package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.sap.servlets.CenSapCreateReportRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapCreateReportRequest;
import com.cydenex.ocen.util.Exception_helper;

import isf.servlets.InvalidRequest;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import org.w3c.dom.Document;

/**
 * Clase para generar los informes
 * 
 */
public class CenSapReportGenerateHelper {

	/**
	 * Tried first by parse. HH is the 24-hour field, so 13:00:00 is read as afternoon without any
	 * AM/PM marker.
	 */
	public final static String STR_DATE_FORMAT_HOUR="dd/MM/yyyy HH:mm:ss";
	public final static String STR_DATE_FORMAT_DEFAULT="dd/MM/yyyy";
	
	/**
	 * Parsea el XML recibido y crea un objeto de request
	 * 
	 * @param strReq
	 * @return
	 */
	public static ICenSapCreateReportRequest buildRequest(String strReq){
		ICenSapCreateReportRequest iRequest;
		Document document=DOMHelper.stringToDOM(strReq);
		iRequest=new CenSapCreateReportRequestDOMImpl(document);
		return iRequest;
	}
		
	/**
	 * Crea un ArrayList con los identificadores de validacion pasados en el xml.
	 * @param strCods Cadena en lenguaje XML con la informacion de los ids de validacion
	 * @return ArrayList de longs con los ids de validacion
	 */
	public static ArrayList<Long> getCodsValidacion(String strCods){
		// Always returns a list, never null. It stays empty when the request has no codes or when
		// reading them throws InvalidRequest, which is only logged at trace level.
		ArrayList<Long> alCodsValidacion=new ArrayList<Long>();
		ICenSapCreateReportRequest iRequest=null;
		ICenSapCreateReportRequest.CodsValidacion codsVal=null;
		//Construir request.
		iRequest=buildRequest(strCods);
		try {
			codsVal=iRequest.getCodsValidacion();
			if(codsVal!=null && codsVal.getCodValCount()>0){
				for(int iCont=0;iCont<codsVal.getCodValCount();iCont++){
					alCodsValidacion.add(codsVal.getCodVal(iCont));					
				}
				
			}
		} catch (InvalidRequest ir) {
		 Log.getInstance().trace(Exception_helper.getStackTrace(ir));
		}
		
		return alCodsValidacion;
	}
	
	/**
	 * Fills the four calendars in place from four "dd/MM/yyyy" strings, by index: 0 start, 1 end,
	 * 2 graph start, 3 graph end. Both arrays need at least four entries and each string at least
	 * ten characters, or substring throws.
	 */
	public static void getDates(Calendar[] calendars, String[] strDates) {

		String strDay;
		String strMonth;
		String strYear;

		Calendar cIni = calendars[0];
		Calendar cFin = calendars[1];
		Calendar cIniGraph = calendars[2];
		Calendar cFinGraph = calendars[3];
		
		String strFIni = strDates[0];
		String strFFin = strDates[1];
		String strFIniGraph = strDates[2];
		String strFFinGraph = strDates[3];
		
		// Fixed offsets, e.g. "05/03/2021" gives day 5, month 3 (stored as 2 since Calendar months
		// are zero-based) and year 2021.
		strDay = strFIni.substring(0, 2);
		strMonth = strFIni.substring(3, 5);
		strYear = strFIni.substring(6, 10);

		// Only the date fields change here, so cIni and cFin keep whatever time of day the passed
		// calendars already had.
		cIni.set(Calendar.DATE, Integer.parseInt(strDay));
		cIni.set(Calendar.MONTH, Integer.parseInt(strMonth) - 1);
		cIni.set(Calendar.YEAR, Integer.parseInt(strYear));

		strDay = strFFin.substring(0, 2);
		strMonth = strFFin.substring(3, 5);
		strYear = strFFin.substring(6, 10);

		cFin.set(Calendar.DATE, Integer.parseInt(strDay));
		cFin.set(Calendar.MONTH, Integer.parseInt(strMonth) - 1);
		cFin.set(Calendar.YEAR, Integer.parseInt(strYear));

		strDay = strFIniGraph.substring(0, 2);
		strMonth = strFIniGraph.substring(3, 5);
		strYear = strFIniGraph.substring(6, 10);

		cIniGraph.set(Calendar.DATE, Integer.parseInt(strDay));
		cIniGraph.set(Calendar.MONTH, Integer.parseInt(strMonth) - 1);
		cIniGraph.set(Calendar.YEAR, Integer.parseInt(strYear));
		// The graph start is pinned to 00:00:00.000 of its day.
		cIniGraph.set(Calendar.HOUR, 0);
		cIniGraph.set(Calendar.HOUR_OF_DAY, 0);
		cIniGraph.set(Calendar.MINUTE, 0);
		cIniGraph.set(Calendar.SECOND, 0);
		cIniGraph.set(Calendar.MILLISECOND, 0);

		strDay = strFFinGraph.substring(0, 2);
		strMonth = strFFinGraph.substring(3, 5);
		strYear = strFFinGraph.substring(6, 10);

		cFinGraph.set(Calendar.DATE, Integer.parseInt(strDay));
		cFinGraph.set(Calendar.MONTH, Integer.parseInt(strMonth) - 1);
		cFinGraph.set(Calendar.YEAR, Integer.parseInt(strYear));
		// HOUR_OF_DAY is set after HOUR, so the graph end reads 23:59:59.999 and covers the whole
		// last day.
		cFinGraph.set(Calendar.HOUR, 11);
		cFinGraph.set(Calendar.HOUR_OF_DAY, 23);
		cFinGraph.set(Calendar.MINUTE, 59);
		cFinGraph.set(Calendar.SECOND, 59);
		cFinGraph.set(Calendar.MILLISECOND, 999);

	}
	
	
	/**
	 * Convierte las fechas de string a calendar, aceptando fechas con
	 * dia y hora o solo con dia
	 * 
	 * @param calendars : calendarios a rellenar
	 * @param strDates : fechas en formato de texto
	 */
	public static void getHourlyDates(Calendar[] calendars, String[] strDates) {
		// Same index order as getDates, but each string may also carry a time.
		calendars[0].setTime(parse(strDates[0]));
		calendars[1].setTime(parse(strDates[1]));
		calendars[2].setTime(parse(strDates[2]));
		calendars[3].setTime(parse(strDates[3]));
	}
	
	/** 
	 * Intenta hacer un parseo de la fecha con horas y minutos y si
	 * no lo consigue hace el parseo con dia.
	 * 
	 * @param sDate
	 * @return Date, o null si no coincide con ningun formato
	 */
	private static Date parse( String sDate ) 
	{
		Date dDateOut = null;
		DateFormat dtFormat = null;
		TimeZone lTZAux = null;
		
		// A failed parse leaves the position index at 0, so reusing this ParsePosition lets the
		// second attempt start again at the beginning.
		java.text.ParsePosition pos = new java.text.ParsePosition( 0);
		
		// El timezone por defecto
		lTZAux = TimeZone.getDefault();
	
		if (sDate != null)
		{
			dtFormat = new SimpleDateFormat(STR_DATE_FORMAT_HOUR);
			dtFormat.setTimeZone(lTZAux);
			// Non-lenient, so out-of-range values such as 31/02/2021 fail instead of rolling into
			// March.
			dtFormat.setLenient( false);
			// Only a leading match is needed, so text after a valid date is ignored. A string with
			// only a date fails here for lack of the time and falls through to the day-only
			// format, giving midnight.
			dDateOut = dtFormat.parse(sDate, pos);
	
			Log.getInstance().trace("Format string : " + STR_DATE_FORMAT_HOUR);
			
			if (dDateOut == null)
			{
				dtFormat = new SimpleDateFormat(STR_DATE_FORMAT_DEFAULT);
				dtFormat.setTimeZone(lTZAux);
				dtFormat.setLenient( false);
				dDateOut = dtFormat.parse(sDate, pos);
	
				Log.getInstance().trace("Se parsea la fecha con formato "+STR_DATE_FORMAT_DEFAULT);
				
				if (dDateOut == null)
				{
					Log.getInstance().error("Date " + sDate + " does not match expected formats " + STR_DATE_FORMAT_HOUR + " or default " + STR_DATE_FORMAT_DEFAULT );
				}
			}
		}
		return dDateOut;
	}
	
	/**
	 * Metodo que construye la cadena de texto de fecha comun al diagrama de eventos y al analisis de alertas
	 * 
	 * @param ldtDateIni
	 * @param ldtDateEnd
	 * @param bundle
	 * @return
	 */
	public static String getDateInfo(Date ldtDateIni,Date ldtDateEnd, ResourceBundle bundle){
		// Builds the range text from the bundle keys. English puts the date before the time, with
		// no DiagramaEvento_2 between them. Other languages put the time first and join it to the
		// date with DiagramaEvento_2. Every date or time piece comes padded with a space on each
		// side.
		String strDateInfo = "";
		
		if(bundle.getLocale().getLanguage()== "en"){
			
			strDateInfo = 	bundle.getString("DiagramaEvento_1") + 
							formatDateHour(ldtDateIni,bundle.getLocale(),true) + 
							formatDateHour(ldtDateIni,bundle.getLocale(),false) + 
							bundle.getString("DiagramaEvento_3") +
							formatDateHour(ldtDateEnd,bundle.getLocale(),true)+ 
							formatDateHour(ldtDateEnd,bundle.getLocale(),false);
			
		}else{
			
			strDateInfo = 	bundle.getString("DiagramaEvento_1") + 
							formatDateHour(ldtDateIni,bundle.getLocale(),false) + 
							bundle.getString("DiagramaEvento_2") +  
							formatDateHour(ldtDateIni,bundle.getLocale(),true) + 
							bundle.getString("DiagramaEvento_3") +
							formatDateHour(ldtDateEnd,bundle.getLocale(),false) + 
							bundle.getString("DiagramaEvento_2") +
							formatDateHour(ldtDateEnd,bundle.getLocale(),true);
			
		}
			
		return strDateInfo;
	}

	/**
	 * Metodo para dar formato a las fechas de manera que se muestren segun el estandard de cada idioma
	 * @param ldtDate
	 * @param localeLan
	 * @param booDate
	 * @return
	 */
	private static String formatDateHour(Date ldtDate, Locale localeLan,boolean booDate){
		
		// booDate picks between the date part and the time part. The time part is "HH:mm", e.g. "
		// 14:05 ".
		String strTextDate = "";
		SimpleDateFormat lsdf = null; 
		// The calendar uses the default time zone, as the formatter does, so the day read matches
		// the day printed.
		Calendar cal = Calendar.getInstance(localeLan);
		int nDay = 0;
		
		if(booDate){
			if(localeLan.getLanguage() =="en" ){
				lsdf = new SimpleDateFormat("'of' MMM 'of ' yyyy",localeLan);
			}else{
				lsdf = new SimpleDateFormat("dd MMM yyyy",localeLan);
			}
		}else{
			lsdf = new SimpleDateFormat("HH:mm",localeLan);
		}
		
		// English dates get the ordinal day in front, e.g. day 3 becomes "3rd" before the month
		// and year. Other languages show a two-digit day such as "03".
		if(booDate && localeLan.getLanguage() =="en" ){
			cal.setTime(ldtDate);

			nDay = cal.get(Calendar.DAY_OF_MONTH);
			strTextDate = getDayOfMonthSuffixEn(nDay) + " " + lsdf.format(ldtDate);	 
		}else{
			strTextDate = lsdf.format(ldtDate);
		}
		
		return " " + strTextDate + " ";
	}

	/**
	 * Metodo para mostrar el dia segido del sufijo correcto en ingles
	 * @param n
	 * @return
	 */
	private static String getDayOfMonthSuffixEn(int n) {
		
		String strReturn = "";
		
		// Outside 1 to 31 the number comes back with no suffix.
		if(n>=1 && n<=31){
		
			// 11, 12 and 13 take "th" even though they end in 1, 2 and 3. By contrast, 21 gives
			// "21st", 22 gives "22nd" and 23 gives "23rd".
			if(n>=11 && n<=13){
				strReturn= "th";
			}else{
				switch(n%10){
				       case 1:  strReturn= "st";
				       	        break;
				       case 2:  strReturn= "nd";
				       	        break;
				       case 3:  strReturn= "rd";
				       	        break;
				       default: strReturn= "th";
				       	        break;
				}
			}
			
		}
	   
	    return n+strReturn;
	  }	
}
