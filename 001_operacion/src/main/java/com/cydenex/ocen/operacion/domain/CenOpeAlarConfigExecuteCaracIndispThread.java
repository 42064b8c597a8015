/*
 * Runs the characterization batch off the request thread and writes its outcome into the
 * thread-session record that the service polls. generate captures the key, the execute object and
 * the header in a local IWork and schedules it on the default batch work manager. run inserts the
 * record, calls execute, then sets status 1 with OK, or status 0 with the exception message if
 * anything fails. execute validates the request, reads its date and time zone and starts the
 * batch, turning each checked failure into a CenBusinessRuleException with a bundle message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdtThreadSessionHelper;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeAlarConfigExecuteCaracIndispINRequestDOMImpl;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkManagerHelper;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

/**
* Implementa la clase CenOpeAlarConfigExecuteCaracIndispThread
*/
public class CenOpeAlarConfigExecuteCaracIndispThread {


	/**
	 * Error code for every CenBusinessRuleException raised by execute.
	 */
	private static final int ERROR_BUSSINES_CODE = -100;
	private static final String CORRUPTED_REGISTER = "CorruptedRegister";
	/**
	 * Must equal the service's type tag, since both sides find the record by key and this tag.
	 */
	private static final String STR_TYPE           =  "OPE_CARACINDISP";
	/**
	 * Argument substituted into the InvalidXMLFormat bundle text.
	 */
	private static final int INPUT = 0;



 /**
  * Programa la ejecución en segundo plano y registra su estado en la sesión de hilos.
  */
 public void generate(final String stKey,final ExecuteObject object,final CenRqHeaderData header) throws CenBusinessRuleException {
  // Copies for the local class below, whose run reads them later on a work-manager thread after
  // generate has returned.
  final ExecuteObject exObject = object;
  final String strKey = stKey;
  final CenRqHeaderData rqHeader = header;
  try {
   Log log = Log.getInstance();
   IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
   IWorkManager workManager = workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerBatchDefault());

   // One work item per generate call; it is not a daemon and release does nothing.
   class ThreadReport implements IWork {

    public void run() {
     try {
		 // The record is created only when the work starts, so a poll arriving earlier finds no
		 // record and check reports 0.
		 CenBdtThreadSessionHelper.insertThread(rqHeader,strKey,STR_TYPE);
         CenOpeAlarConfigExecuteCaracIndispThread.this.execute(exObject);
         // Status 1 is the value check treats as finished, after which it deletes the record.
         CenBdtThreadSessionHelper.updateThread(rqHeader,strKey,new Long(1),"OK",STR_TYPE);
     }
     catch (Exception ex) {
      try {
	      // Any failure, including the CenBusinessRuleException from execute, leaves status 0 with
	      // the message; check reports 0 and keeps the record. A failure of this update is only
	      // printed.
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
   log.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: CARAC INDISP - Thread ThreadReport lanzado");
  }
  catch (Exception e) {
   //traza el error
   Log.getInstance().error(Exception_helper.getStackTrace(e));
   // Reached when the work manager cannot be obtained or scheduling throws; no insert happens on
   // this path, and if this update throws, the exception leaves generate and the service's
   // validateAndRun logs it.
   CenBdtThreadSessionHelper.updateThread(rqHeader,strKey,new Long(0),e.getMessage(),STR_TYPE);
  }
 }

	private void execute(ExecuteObject object) throws CenBusinessRuleException{
		CenOpeAlarConfigExecuteCaracIndispINRequestDOMImpl rq = null;
		Date rqDate = null;
		long lTimeZone = -1;
		Log logInstance = Log.getInstance();

		try {
			logInstance.trace("Inicio la Ejecución de CenOpeAlarConfigExecuteCaracIndispService.");
			rq = (CenOpeAlarConfigExecuteCaracIndispINRequestDOMImpl)object.getRequest();
			// Mandatory fields and the execute block are checked before any value is read from the
			// request.
			rq.validateMandatoryFields();
			rq.existsExecute();
			rqDate = rq.getExecute().getDate();
			logInstance.trace("Fecha Ejecución de CenOpeAlarConfigExecuteCaracIndispService " + rqDate.toString());
			lTimeZone = rq.getExecute().getZonaHoraria();
  
			// Starts the batch with the request date, the literal 1, the time zone and the user
			// id; it runs on this work thread, so run's final status update waits for it.
			CenOpeIndispCaracterizacionBatch.start(rqDate,1,lTimeZone,rq.getUser().getId());
			logInstance.trace("Finaliza la Ejecución de CenOpeAlarConfigExecuteCaracIndispService con resultado.");   
             
		}catch(BusinessRuleException ex){
			// A business rule failure keeps its description as both key and message.
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,
												  ex.getErrorDescription(),
												  ex.getErrorDescription());
		}catch(InvalidRequest e){
			//gestion de error
			String key = "InvalidXMLFormat";
			// The InvalidXMLFormat bundle text is formatted with INPUT, that is 0, as its
			// argument.
			String message = String_helper.format(
				object.getBundleValue(key),
				new Integer(INPUT));
			throw new CenBusinessRuleException(
				ERROR_BUSSINES_CODE,
				key,
				message);
		}catch(MissingMandatoryFieldException e){
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " +
                  " Error [" + e.toString() + "]");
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
		}catch(SQLException e){
			// SQL and query-system failures share the ErrorWhileOperatingDatabase key, while
			// corrupted registers use CORRUPTED_REGISTER; all three are logged with a timestamp
			// first.
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " +
							 "Error [" + e.toString() + "]");
			//gestion de error
			String key = "ErrorWhileOperatingDatabase";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(
				ERROR_BUSSINES_CODE,
				key,
				message);
		}catch(GcgcCorruptedRegisterException e){
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " +
							 "Error [" + e.toString() + "]");
			//gestion de error
			String key = CORRUPTED_REGISTER;
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(
				ERROR_BUSSINES_CODE,
				key,
				message);
		}catch(GcqsQuerySystemException e){
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " + 
							 "Error [" + e.toString() + "]");
			//gestion de error
			String key = "ErrorWhileOperatingDatabase";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(
				ERROR_BUSSINES_CODE,
				key,
				message);
		}		
		
		
	}

	/**
	 * Returns whatever business object the execute object holds, cast to Result; this class itself
	 * sets none.
	 */
	protected Result getResult( ExecuteObject object )
	throws CenBusinessRuleException {
		 Result result = (Result) object.getBusinessObject();
		 return result;
	 } 	
	 

}
