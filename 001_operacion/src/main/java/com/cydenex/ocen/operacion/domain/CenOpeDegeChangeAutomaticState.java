/*
 * Batch logic that moves DEGE records (CenopeDegeDescargos rows) to new states according to the
 * working-day calendar. changeStateDegeBetweenDates first loads the holidays and two sets of
 * candidate records for a date window. It then runs two holiday-driven passes over those preloaded
 * maps, followed by three passes that each run their own query for records starting within one,
 * two or ten working days, and it sums what the passes return. Candidate states come from global
 * constants read at call time, and working days are found by walking the calendar table one day at
 * a time. Every state change goes through getRequestObject, which builds an XML change-state
 * request, and changeStateToDege, which hands it to CenOpeDege over the caller's connection.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtCalendarioLaboral;
import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeDegeData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDescargos;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeCamEstadoRequestDOMImpl;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.DocumentFactoryDOMImpl;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Session;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.io.StringWriter;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CenOpeDegeChangeAutomaticState
{
	/**
	 * Starting capacity for the result maps; they grow past it when more entries arrive.
	 */
	private static final int                 _INITIAL_SIZE = 10;
	/**
	 * Day-only pattern, used only when dates are written into trace messages.
	 */
	private static final String    _DATE_FORMAT = "dd/MM/yyyy";
	/**
	 * Oracle to_date mask paired with _SIMPLE_DATE_FORMAT: every date put into a SQL filter is
	 * formatted with the Java pattern and parsed back by Oracle with this mask, so both must
	 * describe the same fields in the same order.
	 */
	private static final String    _DATE_FORMAT_1 = "DD/MM/YYYY HH24:MI:SS";
	/**
	 * Java side of that pair; also used to format the fec_hor_cambio_ts attribute of the change
	 * request.
	 */
	private static final String    _SIMPLE_DATE_FORMAT = "dd/MM/yyyy HH:mm:ss";

    public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true);
    }


	/**
	 * Entry point of the batch; returns the sum of the values returned by the five change passes.
	 * The holiday map and the two candidate maps must be loaded before the first two passes, which
	 * only read them. The last three passes ignore the maps, take their window from ldtStartDate
	 * and the calendar, and replace ldtEndDate internally. Database and service errors propagate
	 * to the caller as the declared exceptions.
	 */
	public static int changeStateDegeBetweenDates(Date ldtStartDate, Date ldtEndDate,CenOpeRqHeaderData cenOpeRqData) throws BusinessRuleException, InvalidRequest, InvalidValueFormatException, GcqsQuerySystemException, SQLException, MissingMandatoryFieldException, InvalidResult
	{
		Map<Date, CenbdtCalendarioLaboral> hashHoliday=null;
		Map hashDegesOneDay=null;
		Map hashDegesTwoDays=null;
		int iNumDifDays=0;
		CenBdiDateFunctionsHelper.moveDate(ldtStartDate, 0, 0,1, 0, 0, 0);
		int iret = 0;
		// Holidays are fetched up to two days past ldtEndDate, because the holiday passes look up
		// a record start moved forward by one or two days, and that moved date can fall after the
		// window end.
		hashHoliday = getHolidayDataBetweenDates(ldtStartDate, ldtEndDate, cenOpeRqData);
		hashDegesOneDay = getDegesOneDayToChangeStateBetweenDates(ldtStartDate, ldtEndDate, cenOpeRqData);
		hashDegesTwoDays = getDegesTwoDaysToChangeStateBetweenDates(ldtStartDate, ldtEndDate, cenOpeRqData);
			
			// Holiday passes: records starting one day before a holiday go to the Propuesta COE
			// state, and records starting two days before a holiday go to the Requested state.
			iret = changeStateToDegesOneDay(hashHoliday,hashDegesOneDay,hashDegesTwoDays,cenOpeRqData);
	
			iret += changeStateToDegesTwoDays(hashHoliday,hashDegesOneDay,hashDegesTwoDays,cenOpeRqData);
		
		// Working-day passes: each computes its own window end with getEndDate, so the ldtEndDate
		// passed here has no effect on their windows.
		iret += changeStateToDegesOneDayAfter(ldtStartDate, ldtEndDate, cenOpeRqData);
		
		iret += changeStateToDegesTwoDaysAfter(ldtStartDate, ldtEndDate, cenOpeRqData);
		
		iret += changeStateToDegesTenDaysAfter(ldtStartDate, ldtEndDate, cenOpeRqData);
		return iret;
	}

	
	/**
	 * Loads the calendar entries returned by the named query-system method for the CenOpeShared
	 * node id, from the start date to two days past the end date. Entries are keyed by their day,
	 * so callers can test a date with containsKey. A null query result yields an empty map.
	 */
	private static Map<Date, CenbdtCalendarioLaboral> getHolidayDataBetweenDates(Date ldtStartDate, Date ldtEndDate,CenOpeRqHeaderData cenOpeRqData) throws CenBusinessRuleException, SQLException{
		Map<Date, CenbdtCalendarioLaboral> hashReturnHoliday = new HashMap<Date, CenbdtCalendarioLaboral>(_INITIAL_SIZE);
		
		String strMethodName = "CENBDI_COMUN_GET_HOLIDAYS_BETWEEN_DATES";
		Iterator iterator             = null;
        Object[] record = null;
        Object[][] obQueryValue       = new Object[1][3];
        CenbdtCalendarioLaboral  calenData    = null;
        
        obQueryValue[0][0] = CenOpeShared.getIdNodoDespacho();
        obQueryValue[0][1] = new Timestamp(ldtStartDate.getTime());
	    // The extra two days cover record starts moved forward two days by
	    // changeStateToDegesTwoDays.
	    ldtEndDate = CenBdiDateFunctionsHelper.moveDate(ldtEndDate, 0, 0,2, 0, 0, 0);
	    obQueryValue[0][2] = new Timestamp(ldtEndDate.getTime());

        List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, cenOpeRqData);
        
        if (vecQS != null)
        {
            // Only the first result set of the query-system response is read.
            List queryNumberOne = (List) vecQS.get(0);
            iterator = queryNumberOne.iterator();
            while(iterator.hasNext())
            { 
                // Each record is read by position: 0 calendar id, 1 IdSecuencialElementos
                // (nullable), 2 day, 3 festivo flag, 4 and 5 create and update dates, 6 and 7 user
                // and program, 8 optimistic lock, 9 IdSecuencialInventario (nullable). A null in
                // any of the other columns fails with a NullPointerException.
                record = (Object[])iterator.next();
                calenData = new CenbdtCalendarioLaboral();
                calenData.setIdCalendario(Long.parseLong(record[0].toString()));
                if(record[1] == null)
            		calenData.setNullIdSecuencialElementos();
                else
                	calenData.setIdSecuencialElementos(Long.parseLong(record[1].toString()));
                calenData.setDia(new java.sql.Date(((Date)record[2]).getTime()));
                calenData.setFestivo(record[3].toString());
                calenData.setCreateDate(new java.sql.Date(((Date)record[4]).getTime()));
                calenData.setUpdateDate(new java.sql.Date(((Date)record[5]).getTime()));
                calenData.setUpdateUser(record[6].toString());
                calenData.setUpdateProgram(record[7].toString());
                calenData.setOptimistLock(Long.parseLong(record[8].toString()));
                if(record[9] == null)
                	calenData.setNullIdSecuencialInventario();
                else
            		calenData.setIdSecuencialInventario(Long.parseLong(record[9].toString()));
                // The key is the day as a java.sql.Date, and a java.util.Date lookup matches only
                // when the millisecond values are identical. A second record for the same day
                // replaces the first.
                hashReturnHoliday.put(calenData.getDia(), calenData);
            }
        }
        
        Log.getInstance().trace("Se han recuperado '"+hashReturnHoliday.values().size()+" días festivos del calendario laboral entre las fechas : '"
        		+CenBdiDateFunctionsHelper.convertDateToString(ldtStartDate, _DATE_FORMAT)+"' y '"+
        		CenBdiDateFunctionsHelper.convertDateToString(ldtEndDate, _DATE_FORMAT)+"'");        
        return hashReturnHoliday;

	}
	
	/**
	 * Runs the same query and mapping as getHolidayDataBetweenDates over the same window (start to
	 * end plus two days), but returns only the number of distinct days found; several records on
	 * one day count once.
	 */
	private static int getNumHolidayDataBetweenDates(Date ldtStartDate, Date ldtEndDate,CenOpeRqHeaderData cenOpeRqData) throws CenBusinessRuleException{
		Map<Date, CenbdtCalendarioLaboral> hashReturnHoliday = new HashMap<Date, CenbdtCalendarioLaboral>(_INITIAL_SIZE);
		int iNumDays=0;
		String strMethodName = "CENBDI_COMUN_GET_HOLIDAYS_BETWEEN_DATES";
		Iterator iterator             = null;
        Object[] record = null;
        Object[][] obQueryValue       = new Object[1][3];
        CenbdtCalendarioLaboral  calenData    = null;
        
        obQueryValue[0][0] = CenOpeShared.getIdNodoDespacho();
        obQueryValue[0][1] = new Timestamp(ldtStartDate.getTime());
	    ldtEndDate = CenBdiDateFunctionsHelper.moveDate(ldtEndDate, 0, 0,2, 0, 0, 0);
	    obQueryValue[0][2] = new Timestamp(ldtEndDate.getTime());

        List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, cenOpeRqData);
        
        if (vecQS != null)
        {
            List queryNumberOne = (List) vecQS.get(0);
            iterator = queryNumberOne.iterator();
            while(iterator.hasNext())
            { 
                record = (Object[])iterator.next();
                calenData = new CenbdtCalendarioLaboral();
                calenData.setIdCalendario(Long.parseLong(record[0].toString()));
                if(record[1] == null)
            		calenData.setNullIdSecuencialElementos();
                else
                	calenData.setIdSecuencialElementos(Long.parseLong(record[1].toString()));
                calenData.setDia(new java.sql.Date(((Date)record[2]).getTime()));
                calenData.setFestivo(record[3].toString());
                calenData.setCreateDate(new java.sql.Date(((Date)record[4]).getTime()));
                calenData.setUpdateDate(new java.sql.Date(((Date)record[5]).getTime()));
                calenData.setUpdateUser(record[6].toString());
                calenData.setUpdateProgram(record[7].toString());
                calenData.setOptimistLock(Long.parseLong(record[8].toString()));
                if(record[9] == null)
                	calenData.setNullIdSecuencialInventario();
                else
            		calenData.setIdSecuencialInventario(Long.parseLong(record[9].toString()));
                hashReturnHoliday.put(calenData.getDia(), calenData);
            }
        }
        
        Log.getInstance().trace("Se han recuperado '"+hashReturnHoliday.values().size()+" días festivos del calendario laboral entre las fechas : '"
        		+CenBdiDateFunctionsHelper.convertDateToString(ldtStartDate, _DATE_FORMAT)+"' y '"+
        		CenBdiDateFunctionsHelper.convertDateToString(ldtEndDate, _DATE_FORMAT)+"'");        
        iNumDays = hashReturnHoliday.values().size();
        return iNumDays;

	}
	
	
	// Advances day by day from the start date until the requested number of working days has been counted
	private static Date getEndDate(Date ldtStartDate, int diasLaborables, CenOpeRqHeaderData cenOpeRqData) throws CenBusinessRuleException, SQLException{
		CenbdtCalendarioLaboral  calenData    = null;
		Date ldtAux = new Date();
		List vList =null;
		int iNumLaboral=0;
		SimpleDateFormat formatter = new SimpleDateFormat(_SIMPLE_DATE_FORMAT);
		// Counting starts with the day after ldtStartDate, so the start day itself is never
		// checked.
		ldtAux=CenBdiDateFunctionsHelper.moveDate(ldtStartDate, 0, 0,0, 0, 0, 0);
		// Example: with diasLaborables 2, a Friday start, and calendar rows marking Saturday and
		// Sunday with a flag other than "0", the loop skips Saturday and Sunday, counts Monday and
		// Tuesday, and returns Tuesday. With diasLaborables 0 or less, the loop body never runs
		// and the zero-offset move of the start is returned.
		while (iNumLaboral<diasLaborables){
			ldtAux = CenBdiDateFunctionsHelper.moveDate(ldtAux, 0, 0,1, 0, 0, 0);
			// One query for each day checked: it reads the calendar row for that day and for the
			// element id held in global constant OPE_ID_SEC_ELEM_RAIZ_ARBOL_BDI, matched on the
			// full date and time produced by the formatter.
			vList = CenbdtCalendarioLaboral.search(cenOpeRqData.getConn(),"ID_SECUENCIAL_ELEMENTOS = (select valor from cenbdt_global_cte " +
					"where global_cte = 'OPE_ID_SEC_ELEM_RAIZ_ARBOL_BDI') AND " +
					"DIA = to_date('"+formatter.format(ldtAux)+"', '"+_DATE_FORMAT_1+"')","");
			// A day with no calendar row counts as a working day. A day with a row counts only
			// when the festivo flag of the first returned row is exactly "0".
			if(!vList.isEmpty()) {
				calenData=(CenbdtCalendarioLaboral)vList.get(0);
				if (calenData.getFestivo().equals("0")){
					iNumLaboral++;
				}
			}
			else {
				iNumLaboral++;
			}
		}
		return ldtAux ;

	}
	
	/**
	 * Collects candidates for the one-day holiday pass. A record qualifies when its state id is in
	 * the list stored in global constant OPE_dege_change_state_batch_one_day_Proposta_COE and it
	 * lies entirely inside the window, starting at or after ldtStartDate and ending at or before
	 * ldtEndDate. Results are keyed by record id, so a repeated id keeps the last row.
	 */
	private static HashMap getDegesOneDayToChangeStateBetweenDates(Date ldtStartDate, Date ldtEndDate, CenOpeRqHeaderData cenOpeRqData) throws CenBusinessRuleException, SQLException{
		HashMap hashReturnDege = new HashMap(_INITIAL_SIZE);

		CenopeDegeDescargos degeData = null;
		SimpleDateFormat formatter = new SimpleDateFormat(_SIMPLE_DATE_FORMAT);
		List vList = null;
		String strCteStates = null;
		CenbdtGlobalCte globalCte = null;
		
		vList  = CenbdtGlobalCte.search(cenOpeRqData.getConn()," GLOBAL_CTE = 'OPE_dege_change_state_batch_one_day_Proposta_COE' ", "");
		if(!vList.isEmpty()){
			globalCte = (CenbdtGlobalCte)vList.get(0);
			if(!globalCte.isNullValor()){
				strCteStates = globalCte.getValor();
			}
		}
				
		// A missing, null or empty constant becomes -1, so the IN list stays syntactically valid
		// instead of being an empty pair of parentheses.
		if(strCteStates==null || strCteStates.equals(""))
			strCteStates="-1";
		// The constant's text is pasted into the SQL unchanged, so it must be a comma-separated
		// list of numeric state ids.
		Vector vDescargos = CenopeDegeDescargos.search(cenOpeRqData.getConn(),"ID_DEGE_ESTADO IN ("+strCteStates+")"+
																				" AND FEC_HOR_INI_TS >= to_date('"+ formatter.format(ldtStartDate)+"', '"+_DATE_FORMAT_1+"')" +
																				" AND FEC_HOR_FIN_TS <=  to_date('"+formatter.format(ldtEndDate)+"', '"+_DATE_FORMAT_1+"')", "FEC_HOR_INI_TS");
		
		
		if(vDescargos != null)
		{
			for(int i=0; i<vDescargos.size(); i++) {
				degeData = (CenopeDegeDescargos)vDescargos.get(i);
				hashReturnDege.put(new Long(degeData.getIdDegeDescargo()),degeData);
			
			}
			Log.getInstance().trace("Se han recuperado '"+vDescargos.size()+" DEGEs en estados "+
										"GLOBAL_CTE = 'OPE_dege_change_state_batch_one_day_Proposta_COE'"+
										"(UN día antes de festivo). Entre las fechas : '"+
						  				CenBdiDateFunctionsHelper.convertDateToString(ldtStartDate, _DATE_FORMAT)+"' y '"+
						  				CenBdiDateFunctionsHelper.convertDateToString(ldtEndDate, _DATE_FORMAT)+"'");
		}

		return hashReturnDege;
	}
	
	/**
	 * Collects candidates for the two-day holiday pass. Unlike the one-day lookup, the states come
	 * from a subquery over every global constant whose name matches
	 * OPE_dege_change_state_batch_two_days_%, and each matching constant contributes its value as
	 * one state id.
	 */
	private static Map getDegesTwoDaysToChangeStateBetweenDates(Date ldtStartDate,  Date ldtEndDate, CenOpeRqHeaderData cenOpeRqData) throws CenBusinessRuleException, SQLException{
		Map hashReturnDege = new HashMap(_INITIAL_SIZE);
		CenopeDegeDescargos degeData = null;
		SimpleDateFormat formatter = new SimpleDateFormat(_SIMPLE_DATE_FORMAT);

		
		
		Vector vDescargos = CenopeDegeDescargos.search(cenOpeRqData.getConn(),"ID_DEGE_ESTADO IN (select valor from cenbdt_global_cte " +
																		"where global_cte like 'OPE_dege_change_state_batch_two_days_%')" +
																		" AND FEC_HOR_INI_TS >= to_date('"+ formatter.format(ldtStartDate)+"', '"+_DATE_FORMAT_1 +"')" +
																				" AND FEC_HOR_FIN_TS <=  to_date('"+formatter.format(ldtEndDate)+"', '"+_DATE_FORMAT_1+"')", "FEC_HOR_INI_TS");
		
		
		// When nothing matches, the map comes back empty.
		if(vDescargos != null)
		{
			for(int i=0; i<vDescargos.size(); i++) {
				degeData = (CenopeDegeDescargos)vDescargos.get(i);
				hashReturnDege.put(new Long(degeData.getIdDegeDescargo()),degeData);
			}
			Log.getInstance().trace("Se han recuperado '"+vDescargos.size()+" DEGEs en estado "+
										"GLOBAL_CTE LIKE 'OPE_dege_change_state_batch_two_days_%'"+
										"(DOS días antes de festivo). Entre las fechas : '"+
										CenBdiDateFunctionsHelper.convertDateToString(ldtStartDate, _DATE_FORMAT)+"' y '"+
										CenBdiDateFunctionsHelper.convertDateToString(ldtEndDate, _DATE_FORMAT)+"'");
		}

		return hashReturnDege;
	}
	
	/**
	 * Changes to the Propuesta COE state each record whose start, moved forward one day and cut to
	 * a whole day, is a key in hashHoliday. Returns the value of the last changeStateToDege call
	 * made, or 0 when no call was made.
	 */
	private static int changeStateToDegesOneDay(Map hashHoliday, Map hashDegesOneDay, Map hashDegesTwoDays,CenOpeRqHeaderData cenOpeRqData) throws BusinessRuleException, InvalidRequest, InvalidValueFormatException, GcqsQuerySystemException, MissingMandatoryFieldException, InvalidResult{
		CenopeDegeDescargos degeDescargos= null;
		int iret = 0 ;
		Iterator degeIterator = hashDegesOneDay.entrySet().iterator();
		Map.Entry ent;
		while (degeIterator.hasNext()){
			ent = (Map.Entry)degeIterator.next();
			degeDescargos = (CenopeDegeDescargos)ent.getValue();
			Date fecInicioDege = new Date(degeDescargos.getFecHorIniTs().getTime());
			// Example: a record starting at 14:30 on the day before a holiday becomes 14:30 on the
			// holiday itself, and the truncation below brings it to the start of that day so it
			// can equal the holiday key.
			fecInicioDege = CenBdiDateFunctionsHelper.moveDate(fecInicioDege, 0, 0,1, 0, 0, 0);
			Calendar calInicioDege = Calendar.getInstance();
			calInicioDege.setTimeInMillis(fecInicioDege.getTime());
			calInicioDege = CenBdiDateFunctionsHelper.truncDate(calInicioDege, Calendar.DATE);
			calInicioDege = CenBdiDateFunctionsHelper.truncDate(calInicioDege, Calendar.HOUR);
			calInicioDege = CenBdiDateFunctionsHelper.truncDate(calInicioDege, Calendar.MINUTE);
			calInicioDege = CenBdiDateFunctionsHelper.truncDate(calInicioDege, Calendar.SECOND);
			fecInicioDege.setTime(calInicioDege.getTimeInMillis());
			// containsKey compares millisecond values, so any leftover hours, minutes or seconds
			// would make the lookup miss.
			if (hashHoliday.containsKey(fecInicioDege)){
				Log.getInstance().trace("1 - El Descargo de Generacion con ID : "+degeDescargos.getIdDegeDescargo()+ 
						" Comienza UN día antes del día festivo "+
						CenBdiDateFunctionsHelper.convertDateToString(fecInicioDege, _DATE_FORMAT)+
						"Vamos a cambiar su estado a estado GLOBAL_CTE = 'Proposta COE', ID_ESTADO = "+CenOpeShared.getDegeStatePropuestaCOE());
				iret = changeStateToDege(degeDescargos,cenOpeRqData,CenOpeShared.getDegeStatePropuestaCOE());
				
			}
			
		}

		return iret;
	}
	
	
	/**
	 * Works like the one-day pass, but moves the start forward two days and sets the state held by
	 * CenOpeShared.getDegeStatusRequested. That state is parsed with Integer.parseInt, so it must
	 * be numeric text. The return is again the last call's value, or 0.
	 */
	private static int changeStateToDegesTwoDays(Map hashHoliday,Map hashDegesOneDay,Map hashDegesTwoDays, CenOpeRqHeaderData cenOpeRqData) throws GcqsQuerySystemException, BusinessRuleException, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, InvalidResult {
		CenopeDegeDescargos degeDescargos= null;
		int iret = 0;
		Iterator degeIterator = hashDegesTwoDays.entrySet().iterator();
		Map.Entry ent;
		while (degeIterator.hasNext()){
			ent = (Map.Entry)degeIterator.next();
			degeDescargos = (CenopeDegeDescargos)ent.getValue();
			Date fecInicioDege = new Date(degeDescargos.getFecHorIniTs().getTime());
			fecInicioDege = CenBdiDateFunctionsHelper.moveDate(fecInicioDege, 0, 0,2, 0, 0, 0);
			Calendar calInicioDege = Calendar.getInstance();
			calInicioDege.setTimeInMillis(fecInicioDege.getTime());
			calInicioDege = CenBdiDateFunctionsHelper.truncDate(calInicioDege, Calendar.DATE);
			calInicioDege = CenBdiDateFunctionsHelper.truncDate(calInicioDege, Calendar.HOUR);
			calInicioDege = CenBdiDateFunctionsHelper.truncDate(calInicioDege, Calendar.MINUTE);
			calInicioDege = CenBdiDateFunctionsHelper.truncDate(calInicioDege, Calendar.SECOND);
			fecInicioDege.setTime(calInicioDege.getTimeInMillis());
			if (hashHoliday.containsKey(fecInicioDege)){
				Log.getInstance().trace("1 - El Descargo de Generacion con ID : "+degeDescargos.getIdDegeDescargo()+ 
						" Comienza DOS día antes del día festivo "+
						CenBdiDateFunctionsHelper.convertDateToString(fecInicioDege, _DATE_FORMAT)+
						"Vamos a cambiar su estado a estado GLOBAL_CTE = 'OPE_dege_state_requested', ID_ESTADO = "+CenOpeShared.getDegeStatusRequested());
				iret = changeStateToDege(degeDescargos,cenOpeRqData,Integer.parseInt(CenOpeShared.getDegeStatusRequested()));
				
			}
		}
		
		return iret;
	}

	/**
	 * Changes to Propuesta COE the records in the one-day constant's states whose start lies
	 * between ldtStartDate and the day after the next working day, excluding that upper bound. The
	 * passed ldtEndDate is overwritten by the working-day result and does not shape the window.
	 */
	private static int changeStateToDegesOneDayAfter(Date ldtStartDate, Date ldtEndDate, CenOpeRqHeaderData cenOpeRqData) throws BusinessRuleException, InvalidRequest, InvalidValueFormatException, GcqsQuerySystemException, MissingMandatoryFieldException, InvalidResult, SQLException{
		CenopeDegeDescargos degeDescargos= null;
		int iret = 0 ;
		int iNumDiasFestivos=0;
		SimpleDateFormat formatter = new SimpleDateFormat(_SIMPLE_DATE_FORMAT);
		List vList = null;
		String strCteStates = null;
		CenbdtGlobalCte globalCte = null;

		vList  = CenbdtGlobalCte.search(cenOpeRqData.getConn()," GLOBAL_CTE = 'OPE_dege_change_state_batch_one_day_Proposta_COE' ", "");
		if(!vList.isEmpty()){
			globalCte = (CenbdtGlobalCte)vList.get(0);
			if(!globalCte.isNullValor()){
				strCteStates = globalCte.getValor();
			}
		}
		
		if(strCteStates==null || strCteStates.equals(""))
			strCteStates="-1";
		
		ldtEndDate = CenBdiDateFunctionsHelper.moveDate(ldtEndDate, 0, 0,1, 0, 0, 0);
		// Example: for a Friday start with a non-working weekend, getEndDate gives Monday and the
		// next line gives Tuesday, so records starting from Friday through Monday qualify, because
		// the upper bound is exclusive.
		ldtEndDate = getEndDate(ldtStartDate,1,cenOpeRqData);
		ldtEndDate = CenBdiDateFunctionsHelper.moveDate(ldtEndDate, 0, 0,1, 0, 0, 0);
		Vector vDescargos = CenopeDegeDescargos.search(cenOpeRqData.getConn(),"ID_DEGE_ESTADO IN ("+strCteStates+")"+
																		" AND FEC_HOR_INI_TS >= to_date('"+formatter.format(ldtStartDate)+"', '"+_DATE_FORMAT_1+"')" +
																		" AND FEC_HOR_INI_TS < to_date('"+formatter.format(ldtEndDate)+"', '"+_DATE_FORMAT_1+"') ", "FEC_HOR_INI_TS");
		
		
		// As in the holiday passes, the returned value is that of the last change made, not a
		// count.
		if(!vDescargos.isEmpty()) {
			for(int i=0; i<vDescargos.size(); i++) {
				degeDescargos = (CenopeDegeDescargos)vDescargos.get(i);
				Log.getInstance().trace("1 - El Descargo de Generacion con ID : "+degeDescargos.getIdDegeDescargo()+ 
						" La fecha de inicio es posterior o igual a un día a la fecha:  " + 
						CenBdiDateFunctionsHelper.convertDateToString(ldtStartDate, _DATE_FORMAT)+
						" Vamos a cambiar su estado a estado GLOBAL_CTE = 'Proposta COE', ID_ESTADO = "+CenOpeShared.getDegeStatePropuestaCOE());
				iret = changeStateToDege(degeDescargos,cenOpeRqData,CenOpeShared.getDegeStatePropuestaCOE());
			}
		}
		return iret;
	}

	/**
	 * Changes to the Requested state the records in any of the two-day constants' states whose
	 * start lies from ldtStartDate through the second working day after it, with both bounds
	 * inclusive. The passed ldtEndDate is replaced by the working-day result.
	 */
	private static int changeStateToDegesTwoDaysAfter(Date ldtStartDate, Date ldtEndDate, CenOpeRqHeaderData cenOpeRqData) throws BusinessRuleException, InvalidRequest, InvalidValueFormatException, GcqsQuerySystemException, MissingMandatoryFieldException, InvalidResult, SQLException{
		CenopeDegeDescargos degeDescargos= null;
		int iret = 0 ;
		int iNumDiasFestivos=0;
		SimpleDateFormat formatter = new SimpleDateFormat(_SIMPLE_DATE_FORMAT);
		ldtEndDate = CenBdiDateFunctionsHelper.moveDate(ldtEndDate, 0, 0,2, 0, 0, 0);
		ldtEndDate = getEndDate(ldtStartDate,2,cenOpeRqData);
		// Example: for a Thursday start with a non-working weekend, getEndDate counts Friday and
		// then Monday, so starts from Thursday up to the Monday bound qualify.
		Vector vDescargos = CenopeDegeDescargos.search(cenOpeRqData.getConn(),"ID_DEGE_ESTADO IN (select valor from cenbdt_global_cte " +
																											"where global_cte like 'OPE_dege_change_state_batch_two_days_%')" +
																				" AND FEC_HOR_INI_TS >= to_date('"+formatter.format(ldtStartDate)+"', '"+_DATE_FORMAT_1+"')" +
																				" AND FEC_HOR_INI_TS <= to_date('"+formatter.format(ldtEndDate)+"', '"+_DATE_FORMAT_1+"') ", "FEC_HOR_INI_TS");
		
		
		if(vDescargos != null) {
			for(int i=0; i<vDescargos.size(); i++) {
				degeDescargos = (CenopeDegeDescargos)vDescargos.get(i);
				Log.getInstance().trace("1 - El Descargo de Generacion con ID : "+degeDescargos.getIdDegeDescargo()+ 
						" La fecha de inicio es posterior o igual a dos días a la fecha:  " + 
						CenBdiDateFunctionsHelper.convertDateToString(ldtStartDate, _DATE_FORMAT)+
						" Vamos a cambiar su estado a estado GLOBAL_CTE = 'OPE_dege_state_requested', ID_ESTADO = "+CenOpeShared.getDegeStatusRequested());
				iret = changeStateToDege(degeDescargos,cenOpeRqData,Integer.parseInt(CenOpeShared.getDegeStatusRequested()));
			}
		}
		return iret;
	}

	/**
	 * Changes to the state from CenOpeShared.getOpeDegeStateRequestedPPO the records whose state
	 * is in the list stored in OPE_dege_change_state_batch_ten_days_Proposta_PPO and whose start
	 * falls from ldtStartDate through the tenth working day after it, inclusive.
	 */
	private static int changeStateToDegesTenDaysAfter(Date ldtStartDate, Date ldtEndDate,
			CenOpeRqHeaderData cenOpeRqData) throws SQLException, NumberFormatException, BusinessRuleException, InvalidRequest,
			InvalidValueFormatException, GcqsQuerySystemException, MissingMandatoryFieldException, InvalidResult {
		int iret =0 ;
		CenopeDegeDescargos degeDescargos=null;
		SimpleDateFormat formatter = new SimpleDateFormat(_SIMPLE_DATE_FORMAT);
		List vList = null;
		List vDescargos = null;
		String strCteStates = null;
		CenbdtGlobalCte globalCte = null;
		// Walking ten working days issues at least ten calendar queries, one for each day checked,
		// before the record search runs.
		ldtEndDate = getEndDate(ldtStartDate,10,cenOpeRqData);
		vList  = CenbdtGlobalCte.search(cenOpeRqData.getConn()," GLOBAL_CTE = 'OPE_dege_change_state_batch_ten_days_Proposta_PPO' ", "");
		if(!vList.isEmpty()){
			globalCte = (CenbdtGlobalCte)vList.get(0);
			if(!globalCte.isNullValor()){
				strCteStates = globalCte.getValor();
			}
		}
		if(strCteStates==null || strCteStates.equals(""))
			strCteStates="-1";
		vDescargos = CenopeDegeDescargos.search(cenOpeRqData.getConn(),"ID_DEGE_ESTADO IN ("+strCteStates+")" +
				" AND FEC_HOR_INI_TS >= to_date('"+formatter.format(ldtStartDate)+"', '"+_DATE_FORMAT_1+"')" +
				" AND FEC_HOR_INI_TS <= to_date('"+formatter.format(ldtEndDate)+"', '"+_DATE_FORMAT_1+"') ", "FEC_HOR_INI_TS");

		for(int i=0; i<vDescargos.size(); i++){
			
			degeDescargos = (CenopeDegeDescargos)vDescargos.get(i);
			Log.getInstance().trace("1 - El Descargo de Generacion con ID : "+degeDescargos.getIdDegeDescargo()+ 
					" La fecha de inicio es posterior o igual a 10 días a la fecha:  " + 
					CenBdiDateFunctionsHelper.convertDateToString(ldtStartDate, _DATE_FORMAT)+
					" Vamos a cambiar su estado a estado GLOBAL_CTE = 'OPE_dege_state_requested_ppo', ID_ESTADO = "+CenOpeShared.getOpeDegeStateRequestedPPO());
			// iret holds the result of the latest change only.
			iret = changeStateToDege(degeDescargos,cenOpeRqData,CenOpeShared.getOpeDegeStateRequestedPPO());
		}
		
		return iret;
	}

	
	/**
	 * Sends one change-state request for a single record through
	 * CenOpeDege.CenOpeDegeChangeStatusDege, using a fresh CenOpeDegeData of size 5 and the
	 * caller's connection and error bundle, and returns that call's result. Query-system, SQL and
	 * corrupted-record errors are rethrown as BusinessRuleException with code -100, carrying the
	 * record id and the bundle's ErrorWhileOperatingDatabase text.
	 */
	private static int changeStateToDege(CenopeDegeDescargos degeDescargos,CenOpeRqHeaderData cenOpeRqData, long newState) throws BusinessRuleException, InvalidRequest, InvalidValueFormatException, GcqsQuerySystemException, MissingMandatoryFieldException, InvalidResult{
		CenOpeDege dege = new CenOpeDege();
		CenOpeDegeData estructuraTrabajo = new CenOpeDegeData(5);
		CenOpeDegeCamEstadoRequestDOMImpl request= null;
		int iret = 0 ;
		try{
		request = getRequestObject(degeDescargos,cenOpeRqData, newState);
		iret = dege.CenOpeDegeChangeStatusDege(cenOpeRqData.getConn(), request, estructuraTrabajo, cenOpeRqData, cenOpeRqData.getErrBundle(),false);


		}
		catch(IllegalArgumentException e){
			iret = -1;
			throw new BusinessRuleException("Error en argumentos al intentar cambiar el estado de la DEGE "+degeDescargos.getIdDegeDescargo(),-100);
		}
		catch(GcqsQuerySystemException e){
			Object[] errores = {e.toString()};
			// The cast requires the request's error bundle to be a CenOpeResourceBundle; any other
			// type fails here with a ClassCastException.
			throw new BusinessRuleException("Error cambio de estado DEGE ID ="+degeDescargos.getIdDegeDescargo()+" "+ ((CenOpeResourceBundle)cenOpeRqData.getErrBundle()).getString("ErrorWhileOperatingDatabase", errores), -100);
		}
		catch(SQLException e){
			Object[] errores = {e.toString()};
			throw new BusinessRuleException("Error cambio de estado DEGE ID = "+degeDescargos.getIdDegeDescargo()+" "+ ((CenOpeResourceBundle)cenOpeRqData.getErrBundle()).getString("ErrorWhileOperatingDatabase", errores), -100);
		}
		catch(GcgcCorruptedRegisterException e){
			Log.getInstance().trace("Error DEGE: " + e.toString());			
			Object[] errores = {e.toString()};
			throw new BusinessRuleException("Error cambio de estado DEGE ID = "+degeDescargos.getIdDegeDescargo()+" "+ ((CenOpeResourceBundle)cenOpeRqData.getErrBundle()).getString("ErrorWhileOperatingDatabase", errores), -100);
		}
		return iret; 
	}
    
    /**
     * Serialises the document through a default Transformer into a string and writes it to the
     * trace log. Transformer errors are logged and printed but never rethrown, so a failed dump
     * does not stop the state change.
     */
    private static void printDocument(Document doc)
    {
            try
            {
			DOMSource domSource = new DOMSource(doc);
			StringWriter writer = new StringWriter();
			StreamResult result = new StreamResult(writer);
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer transformer = tf.newTransformer();
			transformer.transform(domSource, result);
			Log.getInstance().trace("XML IN String format to change State: \n" + writer.toString());

            }
            catch (TransformerConfigurationException e) {
            	Log.getInstance().trace("Se ha producido un error al imprimir el XML para el cambio de Estado");
    			e.printStackTrace();
    		} catch (TransformerException e) {
    			Log.getInstance().trace("Se ha producido un error al imprimir el XML para el cambio de Estado");
    			e.printStackTrace();
    		}


            
    }

    
    /**
     * Builds the XML request consumed by the change-state service for one record: a
     * session-bearing document from DocumentFactoryDOMImpl, header attributes on its content node,
     * and one CenOpeDegeCambio element holding a CenOpeDegeReg that describes the new state.
     */
    private static CenOpeDegeCamEstadoRequestDOMImpl getRequestObject(CenopeDegeDescargos degeDescargos, CenOpeRqHeaderData rqHeader, long newState) throws CenBusinessRuleException
    {   
        Log       log          = Log.getInstance();
		Locale      currentLocale = null;
		Timestamp   currentTime   = null;
        // The locale built from the request header is used only to format the change timestamp.
        currentLocale = new Locale(rqHeader.getLanguage().toString(), rqHeader.getCountry().toString());
		currentTime = new Timestamp(System.currentTimeMillis());
		Calendar cal = GregorianCalendar.getInstance();
		cal.setTime(new Date( currentTime.getTime()));   
		
		log.trace("START Build XML CenOpeDegeCamEstadoRequestDOMImpl for Change State Service");
	    Method method = new Method();
		method.setMethodName("CenOpeDegeChangeStatusDege");
		// The method name set here is both passed to the Session and copied into the content
		// node's method attribute, so the two always agree.
		Session session = new Session(rqHeader.getUser(), rqHeader.getCountry(), rqHeader.getLanguage(), rqHeader.getProfile(), method);
		DocumentFactoryDOMImpl documentFactoryDOMImpl = new DocumentFactoryDOMImpl();
		Document						document          = documentFactoryDOMImpl.createNewDocument(session);
        document.createElement("content");
		// The attributes below are written on the content node found in the factory-created
		// document.
		Node myNode =DOMHelper.getNodeByKey(document, "content"); 
        DOMHelper.insertNewAttribute((Element) myNode, "user", Long.toString(rqHeader.getUser().getId()));
		DOMHelper.insertNewAttribute((Element) myNode, "userName", rqHeader.getUser().getName());
		DOMHelper.insertNewAttribute((Element) myNode, "language", rqHeader.getLanguage().getLanguageCode());
		DOMHelper.insertNewAttribute((Element) myNode, "country", rqHeader.getCountry().getCountryCode());
		DOMHelper.insertNewAttribute((Element) myNode, "method", method.getMethodName());
		// Session, authority and profile ids are fixed values, unlike user, language and country,
		// which come from the header.
		DOMHelper.insertNewAttribute((Element) myNode, "sessionId","1");
		DOMHelper.insertNewAttribute((Element) myNode, "authorityId","1");
		DOMHelper.insertNewAttribute((Element) myNode, "profileId","-1");
		Element degeCambio = document.createElement("CenOpeDegeCambio");
        myNode.appendChild(degeCambio);
        Element degeReg = document.createElement("CenOpeDegeReg");
        DOMHelper.insertNewAttribute(degeReg, "id_dege_descargo",Long.toString(degeDescargos.getIdDegeDescargo()));
        DOMHelper.insertNewAttribute(degeReg, "id_dege_estado", Long.toString(newState));
        DOMHelper.insertNewAttribute(degeReg, "des_comentario",CenOpeShared.getDegeCommentChangeStateBatch()); 
        // The optimistic-lock value is the one read when the record was searched, so the request
        // carries the lock as it stood at that moment.
        DOMHelper.insertNewAttribute(degeReg, "optimist_lock", Long.toString(degeDescargos.getOptimistLock()));
        DOMHelper.insertNewAttribute(degeReg, "cod_usuario_act",Long.toString(rqHeader.getUser().getId()));
        // The change time is the moment the request is built, formatted with _SIMPLE_DATE_FORMAT
        // in the header's locale.
        DOMHelper.insertNewAttribute(degeReg, "fec_hor_cambio_ts",CenOpeDateHelper.convertDateToString(cal.getTime(), _SIMPLE_DATE_FORMAT, currentLocale));
        degeCambio.appendChild(degeReg);

		
		// Whether the XML is dumped to the trace log is controlled by a CenOpeShared flag.
		if (CenOpeShared.getOpeDegeEnableXmlLogChangeStateBatch() ){
			printDocument(document);
		}


        
        
        // Wraps the built document in the request type that changeStateToDege passes to the
        // change-state service.
        CenOpeDegeCamEstadoRequestDOMImpl request = new CenOpeDegeCamEstadoRequestDOMImpl(document);
        
        log.trace("END Build XML CenOpeDegeCamEstadoRequestDOMImpl from Change State Batch");

        return request;
    }
}
