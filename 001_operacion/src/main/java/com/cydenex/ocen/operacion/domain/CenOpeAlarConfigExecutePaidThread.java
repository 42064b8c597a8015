/*
 * Runs the generation process on a work-manager thread and records failures in the thread-session
 * record the service polls. generate schedules a local IWork whose run inserts the record and
 * calls execute; any exception there sets status 0 with its message. If scheduling itself fails,
 * generate inserts the record and sets status -1, which the service's check takes as the signal to
 * reset and schedule again. execute validates the request, reads date, time zone and an optional
 * manual value, passes the key on to the process and stores a new result on the execute object.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdtThreadSessionHelper;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeAlarConfigExecutePaidINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeAlarConfigExecutePaidOUTResultDOMImpl;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkManagerHelper;

import java.sql.Timestamp;
import java.util.Date;

/**
* Implementa la clase CenOpeAlarConfigExecutePaidThread
*/
public class CenOpeAlarConfigExecutePaidThread {


	private static final int ERROR_BUSSINES_CODE = -100;
	/**
	 * Must equal the service's type tag so both sides address the same record.
	 */
	private static final String STR_TYPE         =  "OPE_PADI";
	/**
	 * Argument substituted into the InvalidXMLFormat bundle text.
	 */
	private static final int INPUT = 0;



 /**
  * Programa la ejecución en segundo plano y registra su estado en la sesión de hilos.
  */
  public void generate(final String stKey,final ExecuteObject object,final CenRqHeaderData header) throws CenBusinessRuleException{
  // Copies for the local class, whose run executes on another thread after generate returns.
  final ExecuteObject exObject = object;
  final String strKey = stKey;
  final CenRqHeaderData rqHeader = header;
  try {
   Log log = Log.getInstance();
   IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
   IWorkManager workManager = workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerBatchDefault());

   class ThreadReport implements IWork {

    public void run() {
     try {
	  // The record appears only once the work starts; a poll before that gets state 0 from check.
	  CenBdtThreadSessionHelper.insertThread(rqHeader,strKey,STR_TYPE);
      // The key goes into execute so the generation process receives it.
      CenOpeAlarConfigExecutePaidThread.this.execute(exObject,strKey);
     }
     catch (Exception ex) {
      ex.printStackTrace();
      try {
	  // Any failure sets status 0 with the exception message, which check reports while keeping
	  // the record; a failure here is only printed.
	  CenBdtThreadSessionHelper.updateThread(rqHeader,strKey,new Long(0),ex.getMessage(),STR_TYPE);
      }
      catch (CenBusinessRuleException e2) {
       e2.printStackTrace();
      }
     }
    }

    public void release() {
    }

    public boolean isDaemon() {
     return false;
    }
   }
   workManager.schedule( new ThreadReport());
   log.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: PADI - Thread ThreadReport lanzado");
  }
  catch (Exception e) {
   //traza el error
   Log.getInstance().error(Exception_helper.getStackTrace(e));
   // The insert comes first because run never started on this path. Then -1 makes the service's
   // next poll reset the status and schedule again under the same key. If the insert throws, the
   // update is skipped and the exception reaches the service's validateAndRun.
   CenBdtThreadSessionHelper.insertThread(rqHeader,strKey,STR_TYPE);
   CenBdtThreadSessionHelper.updateThread(rqHeader,strKey,new Long(-1),e.getMessage(),STR_TYPE);
  }
 }

	private void execute(ExecuteObject object, String strKey) throws CenBusinessRuleException{
		CenOpeAlarConfigExecutePaidINRequestDOMImpl rq = null;
		Date rqDate = null;
		long lTimeZone = -1;
		// Stays 0 unless the request carries a manual value.
		long lManual = 0;
		CenOpeAlarConfigExecutePaidOUTResultDOMImpl rs = null;
		Log logInstance = Log.getInstance();
		
		try {
			logInstance.trace("Inicio la Ejecución de CenOpeAlarConfigExecutePaidService.");
			rq = (CenOpeAlarConfigExecutePaidINRequestDOMImpl)object.getRequest();
			rq.validateMandatoryFields();
			rq.existsExecute();
			rqDate = rq.getExecute().getDate();
			lTimeZone = rq.getExecute().getZonaHoraria();
			if (rq.getExecute().existsManual()){
				lManual = rq.getExecute().getManual();
			}   
			
			Log.getInstance().trace("Identificador de ejecución = "+strKey);
			// Runs on this work thread with date, time zone, manual value, key and user id, so
			// execute returns only after it finishes.
			CenOpeAlarIndispMainGeneration.executeProcess(rqDate,lTimeZone,lManual,strKey,rq.getUser().getId());
			
			// The result is built only after the process returns and is placed on the shared
			// execute object from this work thread.
			rs = new CenOpeAlarConfigExecutePaidOUTResultDOMImpl();
			rs.validateMandatoryFields();
			object.setBusinessObject( rs );

						  		
			logInstance.trace("Finaliza la Ejecución de CenOpeAlarConfigExecutePaidService con resultado.");   
             
		}catch(InvalidRequest e){			
			//gestion de error
			String key = "InvalidXMLFormat";
			// The InvalidXMLFormat bundle text is formatted with INPUT, that is 0, as its
			// argument.
			String message = String_helper.format( object.getBundleValue(key),new Integer(INPUT));
			throw new CenBusinessRuleException(
				ERROR_BUSSINES_CODE,
				key,
				message);
		}catch (InvalidResult e) {
			//gestion de error
			String key = "InvalidXMLFormat";
			// An InvalidResult from validating the new result uses the same key, but with the
			// bundle text left unformatted.
			String message = object.getBundleValue(key);

			throw new CenBusinessRuleException(
				ERROR_BUSSINES_CODE,
				key,
				message);
		}catch(MissingMandatoryFieldException e){
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " +
                  "Error [" + e.toString() + "]"); 
			//gestion de error
			String key = "MissingMandatoryFieldInRequestXML";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(
				ERROR_BUSSINES_CODE,
				key,
				message);
		}catch(InvalidValueFormatException e){
			//gestion de error
			String key = "InvalidRequestXMLFormat";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(
				ERROR_BUSSINES_CODE,
				key,
				message);
		}
		
		
	}

	/**
	 * Returns the business object held by the execute object, which execute sets after a
	 * successful run.
	 */
	protected Result getResult( ExecuteObject object )
		throws CenBusinessRuleException {
		 Result result = (Result) object.getBusinessObject();
		 return result;
	 }

}
