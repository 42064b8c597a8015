/*
 * Starts a file load and lets the caller poll for its outcome. A load request formats the current
 * time to the millisecond, hands that string to a CenOpeGestsbilLoadFileThread as the run key and
 * returns it. A timer request carries the key back, and check reports the status kept for it in
 * the static hshDATOS table. That table is shared by all instances and is passed to each thread.
 * Status 0 means no failure has been recorded yet.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeGestsbilLoadFileHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeGestsbilLoadFileResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestsbilLoadFileRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestsbilLoadFileResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestsbilLoadFileTimerRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.util.log.Log;

import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class CenOpeGestsbilLoadFileService extends CenOpeStandardService
{

	public String toString()
	{
		return ObjectAnalyzer.toString(this,false,true);
	}

	protected void executeBusiness(ExecuteObject paramExecuteObject) throws CenBusinessRuleException {
		executeBusinessImpl(paramExecuteObject);
	}

	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		ICenOpeGestsbilLoadFileResult result = null;

		Request request = null;
		Date dtRun = null;
		String stFechaGen = null;

		request = object.getRequest();

		try	{
			//creo el resultado para iniciar y no tener error al retornar el resultado.
			result = new CenOpeGestsbilLoadFileResultDOMImpl();
			// The two instanceof checks are independent. A request of neither type leaves the
			// result empty.
			if (request instanceof ICenOpeGestsbilLoadFileRequest)	{
				dtRun = new Date();
				// The key has the form dd/MM/yyyy HH:mm:ss.SSS, so two loads started in the same
				// millisecond get the same key and share one table entry.
				stFechaGen = CenOpeGestsbilLoadFileHelper.convertDateToString(dtRun, _FORMAT_KEY);
				validateAndRun(stFechaGen,object);
				result.setFecha(stFechaGen);
			}
			if (request instanceof ICenOpeGestsbilLoadFileTimerRequest)	{
				stFechaGen = ((ICenOpeGestsbilLoadFileTimerRequest)request).getFecha();
				check(stFechaGen,result,object);
			}
			object.setBusinessObject(result);
		}	catch(InvalidResult _ex)	{
			String key = _INVALID_XML_FORMAT;
			String message = object.getBundleValue(key);
			// Rolls back before rethrowing so the failed call leaves no pending changes.
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(_ex, _ERROR_BUSSINES_CODE, key, message);
		}	catch(InvalidRequest _ex)	{
	    	String key = _INVALID_XML_FORMAT;
	    	String message = object.getBundleValue(key);
	    	object.rollback();
	    	throw Exception_helper.convertToCenBusinessRuleException(_ex, _ERROR_BUSSINES_CODE, key, message);
	    }
	}

	/**
	 * Any failure while starting generation is logged and stored under the key as status -1, as
	 * the thread does when the load fails.
	 * The caller still returns the timestamp as the key to poll.
	 */
	private static void validateAndRun(String stFechaGen, ExecuteObject object)	{
		CenOpeGestsbilLoadFileThread thread = null;
		try	{
			thread = new CenOpeGestsbilLoadFileThread(hshDATOS);
			thread.generate(stFechaGen,object);
		}	catch(Exception ex )	{
			Log.getInstance().error(Exception_helper.getStackTrace(ex));
			List vError = new Vector();
			vError.add(new Long(-1));
			vError.add(String.valueOf(ex.getMessage()));
			hshDATOS.put(stFechaGen, vError);
		}
	}

	/**
	 * An absent key or a status of 0 both report 0 with no message and leave the table unchanged.
	 * Any other status, such as the -1 stored on failure, is reported with its text and the entry
	 * is removed, so a second poll for that key then reports 0.
	 */
	private static void check(String stFechaGen, ICenOpeGestsbilLoadFileResult result,	ExecuteObject paramExecuteObject) throws InvalidResult 	{
		List vResultado = null;
		Long loRes = null;

		if (hshDATOS.containsKey(stFechaGen))	{
			vResultado = (List)hshDATOS.get(stFechaGen);
			loRes = (Long)vResultado.get(0);
			if (loRes.longValue() == 0)	{
				result.setFecha(stFechaGen);
				result.setResultado(loRes);
			}	else	{
				result.setFecha(stFechaGen);
				result.setResultado(loRes);
				result.setMensaje((String)vResultado.get(1));
				hshDATOS.remove(stFechaGen);
			}
		}	else	{
			result.setFecha(stFechaGen);
			result.setResultado(new Long(0));
		}
	}

	protected Result getResult(ExecuteObject paramExecuteObject)
			throws CenBusinessRuleException  {

		Result result = (Result)paramExecuteObject.getBusinessObject();
		return result;
	}

	/**
	 * A Hashtable, whose methods are synchronized, keyed by run timestamp. Each value is a list
	 * whose element 0 is a Long status and, for a nonzero status, element 1 is the message text.
	 */
	private static Hashtable hshDATOS = new Hashtable();

	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	private static final int _ERROR_BUSSINES_CODE = -100;
	private static final String _FORMAT_KEY = "dd/MM/yyyy HH:mm:ss.SSS";
}
