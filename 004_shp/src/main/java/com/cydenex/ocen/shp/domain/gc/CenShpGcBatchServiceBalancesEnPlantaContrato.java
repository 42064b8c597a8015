/*
 * Runs the in-plant contract balance batch through the same two-step exchange. A batch request
 * builds a key from the time and the session id, starts a CenShpGcBalancesThread named for
 * CenShpGcBalanceBatchEnPlantaContrato with a static table, and replies with the key. A timer
 * request carrying that key then gets the state read from the table by check. executeBusiness
 * leaves the result on the ExecuteObject for getResult to return, so it must run first.
 */
package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.domain.CenShpStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.shp.servlets.gc.CenshpGcBatchBalanceResultDOMImpl;
import com.cydenex.ocen.shp.servlets.gc.ICenshpGcBatchBalanceRequest;
import com.cydenex.ocen.shp.servlets.gc.ICenshpGcBatchBalanceRequestTimerRequest;
import com.cydenex.ocen.shp.servlets.gc.ICenshpGcBatchBalanceResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.util.log.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

public class CenShpGcBatchServiceBalancesEnPlantaContrato extends CenShpStandardService
{

	/**
	 *   toString
	 *   @return A string representation of the instance
	 */
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	
	/**
	 *   executeBusiness
	 *   @param ExecuteObject<br>
	 *   @return void<br>
	 */
	public void executeBusiness(ExecuteObject object)
		throws CenBusinessRuleException
	{
		executeBusinessImpl(object);
	}

	/**
	 *   getResult
	 *   @param ExecuteObject<br>
	 *   @return isf.servlets.Result<br>
	 */
	public Result getResult(ExecuteObject object)
		throws CenBusinessRuleException
	{
		Result result = null;

		// Returns only what executeBusiness set as the business object; nothing is computed here.
		result = (Result)object.getBusinessObject();
		return result;
	}

	/* Implementation */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
	{
			ICenshpGcBatchBalanceResult result 		= null;
			Date dtRun								= null;
			String strKey							= null;
			Request request 						= null;
			
			
				request = object.getRequest();
	
			try{
				result = (ICenshpGcBatchBalanceResult) new CenshpGcBatchBalanceResultDOMImpl();
				// Comprobamos si es request o timer request
				if(request instanceof ICenshpGcBatchBalanceRequest){
					
					dtRun = new Date();
					// The key joins the run time, formatted to the millisecond with _FORMAT_KEY, a
					// '-' and the session id; timer requests must send back this exact string.
					strKey = convertDateToString(dtRun,_FORMAT_KEY).concat("-").concat(request.getSessionId());
					// validateAndRun catches and logs every Exception, so a failed launch still
					// returns a key, and polls for it then report state 0.
					validateAndRun(strKey, object);
					result.setSesion(strKey);
				}else{
					// A request that is not a batch request is assumed to be a timer request; any
					// other type throws ClassCastException past the catches below.
					strKey = ((ICenshpGcBatchBalanceRequestTimerRequest) request).getSesion();
					check(strKey, result);
				}
				object.setBusinessObject(result);
			}catch(InvalidResult e) {
				String errBND = _INVALID_XML_FORMAT;
				String errMSG = object.getBundleValue(errBND);
				// The work is rolled back, and the failure becomes a CenBusinessRuleException with
				// code -100 and the InvalidXMLFormat bundle message.
				object.rollback();
				throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,errBND,errMSG);
			}catch(InvalidRequest e) {
				String errBND = _INVALID_XML_FORMAT;
				String errMSG = object.getBundleValue(errBND);
				object.rollback();
				throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,errBND,errMSG);
			}
		}

	/**
	 * Uses yyyyMMdd_HHmmss when pattern is null or empty, and returns the empty string for a null
	 * date; each call creates its own SimpleDateFormat, which is not thread-safe.
	 */
	public static String convertDateToString(Date date, String pattern){
		String sReturn = "";
		String sPatron = "";
	
		if(pattern != null && !pattern.equals("")){
			sPatron = pattern;
		}else
			sPatron = "yyyyMMdd_HHmmss";
		
		if(date != null){
			sReturn = new SimpleDateFormat(sPatron).format(date);
		}
			
		return sReturn;
	}
		
	private static void validateAndRun(String stFechaGen, ExecuteObject object) {
		CenShpGcBalancesThread thread = null;
		try{
			thread = new  CenShpGcBalancesThread(hshDATOS);
			// The third argument is CenShpGcBalanceBatchEnPlantaContrato; the table passed to the
			// constructor is the one check reads.
			thread.generate(stFechaGen, object, "CenShpGcBalanceBatchEnPlantaContrato");
		}catch (Exception ex) {
			Log.getInstance().error(Exception_helper.getStackTrace(ex));
		}
	}		

	private static void check(String strKey, ICenshpGcBatchBalanceResult result) throws InvalidResult {

		List vResultado = null;	
		Long loRes 		= null;
		String strDesResultado = "";
		
		// An unknown key reports state 0. Known entries carry a Long state at index 0 and a String
		// description at index 1. State 0 stays for the next poll, state 2 is removed after
		// reporting, and any other state sends its description and is removed. Example: state 1
		// with text 'e' reports 1 and 'e', and the next poll gives 0.
		if(hshDATOS.containsKey(strKey)){
			vResultado = (List)hshDATOS.get(strKey);
			loRes = (Long) vResultado.get(0);
			strDesResultado = (String) vResultado.get(1);
			if(loRes.longValue() == 0){
				result.setSesion(strKey);
				result.setEstado((loRes));
			}else if(loRes.longValue() == 2){
				result.setSesion(strKey);
				result.setEstado((loRes));
				hshDATOS.remove(strKey);
			}else{
				result.setSesion(strKey);
				result.setEstado((loRes));
				result.setDesEstado(strDesResultado);
				hshDATOS.remove(strKey);
			}	
		}else{
			result.setSesion(strKey);
			result.setEstado(new Long(0));
		}
	}
	
	/**
	 * Static and shared by all instances and threads of this class; this class only reads and
	 * removes entries, and Hashtable synchronizes each call on its own.
	 */
	private static Hashtable hshDATOS = new Hashtable();
	
	private static final String	_INVALID_XML_FORMAT		= "InvalidXMLFormat";
	private static final String	_FORMAT_KEY			= "dd/MM/yyyy HH:mm:ss.SSS";
	private static final int _ERROR_BUSSINES_CODE 	= -100;

}
