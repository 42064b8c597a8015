/*
 * Starts a background characterization run for a request and lets later requests poll its progress
 * through a thread-session record identified by a string key and the type tag. On a new request,
 * the service builds the key and hands it to the companion thread class to schedule the work. It
 * then answers at once with state 0 and the key. A follow-up request sends the key back, and check
 * reads the stored status: it deletes the record at 1 or -2 and reschedules the run at -1. The
 * reply is stored as the business object that getResult returns.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdtThreadSessionHelper;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeAlarConfigExecuteCaracIndispINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeAlarConfigExecuteCaracIndispOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeAlarConfigExecuteCaracIndispOUTResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.util.Date;

/**
* Implementa la clase CenOpeAlarConfigExecuteCaracIndispService
*/
public class CenOpeAlarConfigExecuteCaracIndispService
      extends  CenOpeStandardService  { 

	/**
	 * Error code carried by every business exception this service raises for XML failures.
	 */
	private static final int ERROR_BUSSINES_CODE = -100;
  private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
  /**
   * Passed with every thread-session call; it must equal the tag the thread class writes with, or
   * check never finds the record.
   */
  private static final String STRTYPE = "OPE_CARACINDISP"; 


  @Override
  public String toString ()
  {
    return ObjectAnalyzer.toString( this ,
      false , // Show date - time value.
      true ); // Show other main objects variables.
  }
  
  
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException{
		this.executeBusinessImpl(object);
	}
	
	
	/**
	 * The request must be the CaracIndisp DOM implementation, otherwise the cast throws
	 * ClassCastException, which neither handler here catches.
	 */
	private void executeBusinessImpl( ExecuteObject object ) throws CenBusinessRuleException {
		ICenOpeAlarConfigExecuteCaracIndispOUTResult result = null;
		CenOpeAlarConfigExecuteCaracIndispINRequestDOMImpl rq = null;
		String strKeySession = null;
		CenRqHeaderData header = null;		
		ICenOpeAlarConfigExecuteCaracIndispOUTResult.Execute rExecute = new ICenOpeAlarConfigExecuteCaracIndispOUTResult.Execute();
        
        try {
			// expone el mensaje
			result = new CenOpeAlarConfigExecuteCaracIndispOUTResultDOMImpl();
			rq = (CenOpeAlarConfigExecuteCaracIndispINRequestDOMImpl)object.getRequest();
			header = new CenRqHeaderData(object);
			 
			if (rq.getExecute().getNuevaPeticion()){
				// The key is the session id, a space and Date.toString(), which has one-second
				// precision, so two new requests from the same session within one second get the
				// same key.
				strKeySession = rq.getSessionId() + " " + new Date();
				// Scheduling failures are logged inside validateAndRun and not rethrown, so the
				// reply still reports state 0 with the key.
				validateAndRun( strKeySession,object,header );
				rExecute.setEstado(new Long(0));
				rExecute.setKeyThread(strKeySession);
				result.setExecute(rExecute);
			}
			else{
				strKeySession = rq.getExecute().getKeyThread();
				// On the polling path, check writes both the state and the key into result itself.
				check( header,strKeySession,result,object );
			}
			object.setBusinessObject( result );
			
		}catch (InvalidResult e) {
			//gestion de error
			String key = _INVALID_XML_FORMAT;
			// Both handlers roll back the execute object first, then convert the exception into a
			// CenBusinessRuleException with key InvalidXMLFormat and its bundle text.
			String message = object.getBundleValue(key);

			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(
				e,
				ERROR_BUSSINES_CODE,
				key,
				message);
		}catch(InvalidRequest e){
			//gestion de error
			String key = _INVALID_XML_FORMAT;
			String message = object.getBundleValue(key);

			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(
				e,
				ERROR_BUSSINES_CODE,
				key,
				message);
		}
	}
	 
	public Result getResult( ExecuteObject object )
	 throws CenBusinessRuleException {
		 Result result = (Result) object.getBusinessObject();
		 return result;
	 }
	 
	 
	/**
	 * Maps the stored status to a reply. With no record it returns 0. At 1 it returns 1 and
	 * deletes the record. At -1 it resets the status to 0 with an empty message, schedules the run
	 * again under the same key and returns 0. At -2 it returns -2 and deletes the record. Any
	 * other value, such as 0, is returned and the record kept.
	 */
	private static void check(CenRqHeaderData header,String strKeySession,ICenOpeAlarConfigExecuteCaracIndispOUTResult result,ExecuteObject object) throws InvalidResult, CenBusinessRuleException{

		long loResultado;
		ICenOpeAlarConfigExecuteCaracIndispOUTResult.Execute rExecute = new ICenOpeAlarConfigExecuteCaracIndispOUTResult.Execute();		

		if (CenBdtThreadSessionHelper.getExistThread(header,strKeySession,STRTYPE)==true){
			loResultado = CenBdtThreadSessionHelper.obtenerResultado(header,strKeySession,STRTYPE);
			if (loResultado ==1){ //Se ha terminado correctamente.
				rExecute.setEstado(loResultado);
				CenBdtThreadSessionHelper.deleteThread(header,strKeySession,STRTYPE);  
			}
			else if (loResultado ==-1){ //Se relanza la ejecución.
				Log.getInstance().error("Se ha caido el servidor....");
				CenBdtThreadSessionHelper.updateThread(header,strKeySession,new Long(0),"",STRTYPE);
				validateAndRun( strKeySession,object,header );
				rExecute.setEstado(new Long(0));
			}
			else{
				rExecute.setEstado(loResultado);
				if (loResultado == -2){
					CenBdtThreadSessionHelper.deleteThread(header,strKeySession,STRTYPE);  	
				}
			}
		}
		else{
			rExecute.setEstado(new Long(0));
		}
		rExecute.setKeyThread(strKeySession);
		result.setExecute(rExecute);		
	}
	 
	     
	
	/**
	 * A new thread object is created per call; any exception from scheduling is only logged.
	 */
	private static void validateAndRun(String strKeySession, ExecuteObject object,CenRqHeaderData header) {
		CenOpeAlarConfigExecuteCaracIndispThread thread = null;
		try {
			thread = new CenOpeAlarConfigExecuteCaracIndispThread();
			thread.generate(strKeySession,object,header);
		}catch (Exception ex) {
			Log.getInstance().error(Exception_helper.getStackTrace(ex));
		}
	}



}
