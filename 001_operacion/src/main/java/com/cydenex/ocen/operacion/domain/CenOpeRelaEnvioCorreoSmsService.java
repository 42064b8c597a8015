/*
 * Starts and polls a background send job that CenOpeRelaEnvioCorreoSmsThread runs, and keys each
 * job by a session string. executeBusinessImpl branches on the request type. Type 0 validates
 * first and then launches. Type 1 launches without validation. Any other value polls through
 * check, using the key the client sends back. Launches go through validateAndRun, and the reply is
 * stored on executeObject for getResult. Each caught failure rolls back and is rethrown as a
 * CenBusinessRuleException, with code -100 when converted.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdtThreadSessionHelper;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeRelaEnvioCorreoSmsThread;
import com.cydenex.ocen.operacion.servlets.CenopeRelaEnvioSmsCorreoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenopeRelaEnvioSmsCorreoResultDOMImpl;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

public class CenOpeRelaEnvioCorreoSmsService extends CenOpeStandardService{
	private static final int ERROR_BUSSINES_CODE = -100;
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	/**
	 * Job-type tag passed on every CenBdtThreadSessionHelper call, so lookups, updates and deletes
	 * all touch the same kind of record.
	 */
	private static final String STRTYPE = "OPE_SMSCORREO";

	protected void executeBusiness(ExecuteObject executeObject)throws CenBusinessRuleException
	{
		executeBusinessImpl(executeObject);
	}

	private void executeBusinessImpl(ExecuteObject executeObject)throws CenBusinessRuleException
	{
		CenopeRelaEnvioSmsCorreoResultDOMImpl result = null;
		CenopeRelaEnvioSmsCorreoRequestDOMImpl rq = null;
		String strKeySession = null;
		CenRqHeaderData header = null;
		String strError = "";

		try
		{
			result = new CenopeRelaEnvioSmsCorreoResultDOMImpl();
			rq = (CenopeRelaEnvioSmsCorreoRequestDOMImpl) executeObject.getRequest();
			header = new CenRqHeaderData(executeObject);
			CenOpeRelaEnvioCorreoSmsThread thread = new CenOpeRelaEnvioCorreoSmsThread();
			if(rq.getTipoPeticion().longValue() == 0L)
			{
				strError = thread.validaSMS(header,rq);
				// validaSMS returns an empty string when valid. A non-empty message starts no job
				// and returns no key, though estado is still 0.
				if(!"".equals(strError))
				{
					result.setEstado(new Long(0L));
					result.setErrorSms(strError);
				}
				else
				{
					// The key joins the session id and the current time as text. The client must
					// return it as keySession to poll this job.
					strKeySession = rq.getSessionId()+" "+new Date();
					validateAndRun(strKeySession, header, rq);
					result.setEstado(new Long(0L));
					result.setErrorSms("");
					result.setKeySession(strKeySession);
				}

			}
			else if(rq.getTipoPeticion().longValue() == 1L)
			{
				strKeySession = rq.getSessionId()+" "+new Date();
				validateAndRun(strKeySession, header, rq);
				result.setEstado(new Long(0L));
				result.setErrorSms("");
				result.setKeySession(strKeySession);

			}
			else
			{
				 // Polling branch, e.g. type 2: the key comes from the request instead of being
				 // built.
				 strKeySession = rq.getKeySession();
				check(header, strKeySession, result,rq);
			}

			// Only reached when no exception was thrown; getResult returns this object.
			executeObject.setBusinessObject(result);
		}
		catch (InvalidResult ir)
		{
			String key = _INVALID_XML_FORMAT;
			String message = executeObject.getBundleValue(key);
			executeObject.rollback();

			throw Exception_helper.convertToCenBusinessRuleException
				(ir, ERROR_BUSSINES_CODE, key, message);
		}
		catch (InvalidRequest ire)
		{
			String key = _INVALID_XML_FORMAT;
			String message = executeObject.getBundleValue(key);
			executeObject.rollback();
			throw Exception_helper.convertToCenBusinessRuleException
				(ire, ERROR_BUSSINES_CODE, key, message);
		}
		catch (SQLException sqle)
		{
			Log.getInstance().error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqle.toString()+"]" );
			executeObject.rollback();
			throw Exception_helper.convertToCenBusinessRuleException
				(sqle, ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", executeObject.getBundleValue("ErrorWhileOperatingDatabase"));
		}
		catch (CenDynamicQueryTooManyRowsException e)
		{
			executeObject.rollback();
			throw Exception_helper.convertToCenBusinessRuleException
				(e, ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", executeObject.getBundleValue("ErrorWhileOperatingDatabase"));
		}
		catch (CenBusinessRuleException e)
		{
			// Business rule exceptions keep their own code and message; only the rollback is
			// added.
			executeObject.rollback();
			throw e;
		} catch (CenDynamicQueryTimeOutException e) {
			executeObject.rollback();
			throw Exception_helper.convertToCenBusinessRuleException
				(e, ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", executeObject.getBundleValue("ErrorWhileOperatingDatabase"));
		} catch (CenDynamicQueryNoDataFoundException e) {
			executeObject.rollback();
			throw Exception_helper.convertToCenBusinessRuleException
				(e, ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", executeObject.getBundleValue("ErrorWhileOperatingDatabase"));
		}
	}

	public Result getResult(ExecuteObject executeObject) throws CenBusinessRuleException
	{
		Result result = null;



		// Returns whatever executeBusinessImpl stored as the business object.
		result = (Result) executeObject.getBusinessObject();
		return result;
	}
	private static void check(CenRqHeaderData header,
			String strKeySession,
			CenopeRelaEnvioSmsCorreoResultDOMImpl result,CenopeRelaEnvioSmsCorreoRequestDOMImpl rq)
	throws InvalidResult,CenBusinessRuleException
	{
		// Reads the job's stored result code and decides what to report and whether to keep, reset
		// or delete its record.
		if(CenBdtThreadSessionHelper.getExistThread(header,strKeySession,STRTYPE))
		{
			long loResultado;
			loResultado = CenBdtThreadSessionHelper.obtenerResultado(header,strKeySession,STRTYPE);
			// 1 means finished: report 1 and delete the record, so a later poll with this key
			// finds nothing.
			if(loResultado == 1L)
			{
				//fin
				result.setEstado(loResultado);
				result.setErrorSms("");
				CenBdtThreadSessionHelper.deleteThread(header, strKeySession, STRTYPE);
			}
			else if(loResultado == -1L)
			{

				// -1 resets the stored result to 0 and relaunches under the same key. It reports 0
				// so the client keeps polling.
				Log.getInstance().error("Se ha caido el servidor....");
				CenBdtThreadSessionHelper.updateThread(header,strKeySession,new Long(0), "",STRTYPE);
				validateAndRun(strKeySession, header, rq);
				result.setEstado(new Long(0L));
				result.setErrorSms("");
			}
			else
			{

				// Other codes are passed through. -2 also deletes the record, so the next poll
				// with that key reports 0.
				result.setEstado(loResultado);
				if(loResultado == -2L)
					CenBdtThreadSessionHelper.deleteThread(header, strKeySession, STRTYPE);
			}
		}
		else
		{

			// An unknown key reports 0, the same as a job still running.
			result.setEstado(new Long(0L));
			result.setErrorSms("");
		}

	}
	private static void validateAndRun(String strKeySession, CenRqHeaderData header, CenopeRelaEnvioSmsCorreoRequestDOMImpl rq )
	{
		// Launch errors are only logged, never rethrown, so callers still report estado 0 and hand
		// out a key when the launch failed.
		CenOpeRelaEnvioCorreoSmsThread thread = null;
		try{
			thread = new CenOpeRelaEnvioCorreoSmsThread();
			thread.envioSmsCorreo(strKeySession,header,rq,STRTYPE);
		}catch(Exception ex)
		{
			Log.getInstance().error(Exception_helper.getStackTrace(ex));
		}
	}

}
