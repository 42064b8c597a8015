/*
 * Starts a background generation run for a request and lets later requests poll it through a
 * thread-session record under the OPE_PADI tag. On a new request, the service builds a key and
 * passes it to the companion thread class for scheduling. It then replies at once with state 0 and
 * that key. A follow-up request returns the key, and check turns the stored status into the reply
 * state. Depending on that status, check deletes the record, keeps it, or schedules the run again.
 * The reply becomes the business object that getResult returns.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdtThreadSessionHelper;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeAlarConfigExecutePaidINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeAlarConfigExecutePaidOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeAlarConfigExecutePaidOUTResult;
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
* Implementa la clase CenOpeAlarConfigExecutePaidService
*/
public class CenOpeAlarConfigExecutePaidService
      extends  CenOpeStandardService  { 

	private static final int ERROR_BUSSINES_CODE = -100;
  private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
  /**
   * Must equal the tag used by the thread class, or the record is never found.
   */
  private static final String STRTYPE = "OPE_PADI"; 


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
	 * The request must be the Paid DOM implementation; a wrong type makes the cast throw
	 * ClassCastException, which is not caught here.
	 */
	private void executeBusinessImpl( ExecuteObject object ) throws CenBusinessRuleException {
		ICenOpeAlarConfigExecutePaidOUTResult result = null;
		CenOpeAlarConfigExecutePaidINRequestDOMImpl rq = null;
		String strKeySession = null;
		CenRqHeaderData header = null;		
		ICenOpeAlarConfigExecutePaidOUTResult.Execute rExecute = new ICenOpeAlarConfigExecutePaidOUTResult.Execute();
        
        try {
			// expone el mensaje
			result = new CenOpeAlarConfigExecutePaidOUTResultDOMImpl();
			rq = (CenOpeAlarConfigExecutePaidINRequestDOMImpl)object.getRequest();
			header = new CenRqHeaderData(object);
			if (rq.getExecute().getNuevaPeticion()){				
				// The key is the session id followed directly by Date.toString(), with no
				// separator and one-second precision, so same-second new requests from one session
				// share a key.
				strKeySession = rq.getSessionId() + new Date();
				// Scheduling errors are logged inside validateAndRun, so the reply still carries
				// state 0.
				validateAndRun( strKeySession,object,header );
				rExecute.setEstado(new Long(0));
				rExecute.setKeyThread(strKeySession);
				result.setExecute(rExecute);
			}
			else{
				strKeySession = rq.getExecute().getKeyThread();
				// On the polling path, check sets both state and key on result.
				check( header,strKeySession,result,object );
			}
			object.setBusinessObject( result );
			
		}catch (InvalidResult e) {
			//gestion de error
			String key = _INVALID_XML_FORMAT;
			// Both handlers roll back before converting to a CenBusinessRuleException keyed
			// InvalidXMLFormat.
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
	 * With no record it replies 0. At 1 or -2 it replies with that value and deletes the record.
	 * At -1, which the thread class writes when scheduling fails, it resets the status to 0,
	 * schedules again under the same key and replies 0. Other values are returned unchanged and
	 * the record is kept.
	 */
	private static void check(CenRqHeaderData header,String strKeySession,ICenOpeAlarConfigExecutePaidOUTResult result,ExecuteObject object) throws InvalidResult, CenBusinessRuleException{

		long loResultado;
		ICenOpeAlarConfigExecutePaidOUTResult.Execute rExecute = new ICenOpeAlarConfigExecutePaidOUTResult.Execute();		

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
	 * Builds a new thread object each time; exceptions are only logged.
	 */
	private static void validateAndRun(String strKeySession, ExecuteObject object,CenRqHeaderData header) {
		CenOpeAlarConfigExecutePaidThread thread = null;
		try {
			thread = new CenOpeAlarConfigExecutePaidThread();
			thread.generate(strKeySession,object,header);
		}catch (Exception ex) {
			Log.getInstance().error(Exception_helper.getStackTrace(ex));
		}
	}



}
