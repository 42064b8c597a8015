/*
 * Associates alarms with one unavailability (indisp) record and dissociates others from it. It
 * then resets that record's characterization and returns every alarm still linked to it. An alarm
 * counts as linked either by its own ID_INDISP column in CenopeAlarAlarmas or by a row in
 * CenopeAlarIndispAsoc. Association adds an asoc row; dissociation clears the alarm's ID_INDISP
 * and deletes the asoc row. executeBusinessImpl runs these steps in order and calls
 * object.commit() before validating the result, then stores the result for getResult. Failures
 * become CenBusinessRuleException, and code 100 is kept only for business exceptions that already
 * carry it.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeAlarAlarmas;
import com.cydenex.ocen.operacion.persistence.CenopeAlarIndispAsoc;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispAsocDesasocAlarmsINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispAsocDesasocAlarmsOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispAsocDesasocAlarmsINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispAsocDesasocAlarmsOUTResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Implementación de la lógica de negocio de
 * asociar-desasociar alarmas a la indisponibilidad
 */

public class CenOpeIndispAsocDesasocAlarmsService extends CenOpeStandardService {

    /**
     * Value formatted into the message placeholders for InvalidXMLFormat and the association
     * errors.
     */
    private static final int INPUT = 0;
	private static final int ERROR_BUSSINES_CODE = -100;
	/**
	 * Marks the recoverable cases, a missing indisp and an already linked alarm; the
	 * BusinessRuleException handler keeps this code instead of turning it into -100.
	 */
	private static final int WARNING_BUSSINES_CODE = 100;
	/**
	 * Bundle key for the message used when a corrupted register is found.
	 */
	private static final String CORRUPTED_REGISTER = "CorruptedRegister";

	
	/**
	 * Builds the text through ObjectAnalyzer rather than listing fields by hand.
	 */
	@Override
	public String toString(){
		return ObjectAnalyzer.toString(this,false,true);
      }
		
	/**
	 * Public entry point; the work happens in executeBusinessImpl.
	 */
	public void executeBusiness (ExecuteObject object) throws CenBusinessRuleException{
		executeBusinessImpl(object);
	}
	    
	private void executeBusinessImpl  (ExecuteObject object) throws CenBusinessRuleException{ 
		CenOpeIndispAsocDesasocAlarmsINRequestDOMImpl rq =  (CenOpeIndispAsocDesasocAlarmsINRequestDOMImpl) object.getRequest();
		ICenOpeIndispAsocDesasocAlarmsINRequest.AlarmAsoc rqAlarmAsoc=null;
		ICenOpeIndispAsocDesasocAlarmsINRequest.AlarmDesasoc rqAlarmDesasoc=null;
		ICenOpeIndispAsocDesasocAlarmsOUTResult rs=null;
		String sWhere="",strKey="",MESSAGE="";
		Vector vAux = new Vector();
		CenopeAlarAlarmas pCenopeAlarAlarmas=null;
		CenopeIndispIndisp pCenopeIndisp=null;
		CenopeAlarIndispAsoc pAlarIndisp=null;
		ResourceBundle resourceBundle = null;
		List vList=null;
		
		// Bundle fetched once; its getString throws MissingResourceException when a key is absent.
		resourceBundle = object.getBundle();
		
		// Obtenemos el logInstance para el error de escritura en la BD.
		Log logInstance =Log.getInstance();
		try{		
			// Validamos que los campos obligatorios del objeto Request no sean nulos
			rq.validateMandatoryFields();
			
		    // Comprobamos que la indisponibilidad recibida como parametro existe
		    sWhere = "ID_INDISP = "+rq.getIdIndisp().longValue();
		    
			// The filter embeds the numeric id, for example "ID_INDISP = 7". Only the first match
			// is used.
			vAux =CenopeIndispIndisp.search(object.getConnection(),sWhere,"");
			 // A missing indisp is reported as a warning before anything is written.
			 if (vAux.isEmpty()){
	 			    // No existe la indisp mostramos el mensaje de alerta.
					strKey = "ErrorAsocIndispNotExit";
					MESSAGE = String_helper.format(resourceBundle.getString("ErrorAsocIndispNotExit"), new Integer(INPUT));
					throw new CenBusinessRuleException(WARNING_BUSSINES_CODE, "ErrorAsocIndispNotExit", MESSAGE);	 				
			 }
			 else
			 {
				 pCenopeIndisp=(CenopeIndispIndisp)vAux.get(0);
			 }	
		    
			for (int i=0; i<rq.getAlarmAsocCount();i++) {
				rqAlarmAsoc = rq.getAlarmAsoc(i);			
				
				// Comprobamos que las alarmas recibidas como parametros no estan ya asociadas a la indisp
			     sWhere = "ID_INDISP = "+rq.getIdIndisp().longValue()+" AND ID_ALARMA = "+rqAlarmAsoc.getIdAlarma();
			     
				 // Both lookups share one filter, so they find a direct link in the alarm table
				 // and a link through an asoc row for the same pair.
				 vAux = CenopeAlarAlarmas.search(object.getConnection(),sWhere,"");
				 
				 vList=CenopeAlarIndispAsoc.search(object.getConnection(),sWhere,"");
				 
				 // Either kind of existing link stops the whole request, and the throw skips the
				 // commit at the end.
				 if (!vAux.isEmpty() || !vList.isEmpty()){
		 			    // La alarma ya esta asociada, mostramos el mensaje de alerta.
						strKey = "ErrorAsocAlarmIndisp";
						MESSAGE = String_helper.format(resourceBundle.getString("ErrorAsocAlarmIndisp"), new Integer(INPUT));
						throw new CenBusinessRuleException(WARNING_BUSSINES_CODE, "ErrorAsocAlarmIndisp", MESSAGE);	 				
				 }				
				 	 
				 // Recuperamos la alarma para asociarla a la indisponibilidad
				 sWhere = "ID_ALARMA = "+rqAlarmAsoc.getIdAlarma();
				 // Second lookup by alarm id alone; an alarm id that matches nothing is skipped
				 // without error.
				 vAux = CenopeAlarAlarmas.search(object.getConnection(),sWhere,"");
				 
				 if (!vAux.isEmpty()){
					 pCenopeAlarAlarmas=(CenopeAlarAlarmas)vAux.get(0);					
					 
					 // Always true at this point, because a non-empty vList would already have
					 // thrown above.
					 if(vList.isEmpty()){													
						 pAlarIndisp= new CenopeAlarIndispAsoc();													
						 pAlarIndisp.setIdAlarma(pCenopeAlarAlarmas.getIdAlarma()); 
						 pAlarIndisp.setIdIndisp(rq.getIdIndisp());
						 pAlarIndisp.setCreateUser(String.valueOf(rq.getUser().getId()));
						 pAlarIndisp.setCreateDateTs(new Timestamp((new Date()).getTime()));
						 pAlarIndisp.setUpdateProgram((new CenOpeInterfWebservicePIMedidas()).getClass().getName());
						 
						 // The id is generated before insert so the new asoc row carries it.
						 pAlarIndisp.newId(object.getConnection());
						 pAlarIndisp.insert(object.getConnection());						
					 }						
				 }			 				 		        		        
			} 
		    	 
			for (int i=0; i<rq.getAlarmDesasocCount();i++) {
				rqAlarmDesasoc = rq.getAlarmDesasoc(i);
				
				// Comprobamos que las alarmas recibidas como parametro existe
				sWhere = "ID_INDISP = "+rq.getIdIndisp().longValue()+" AND ID_ALARMA = "+rqAlarmDesasoc.getIdAlarma();
				 
			    // Looks for a direct link, meaning an alarm whose own ID_INDISP is this indisp.
			    vAux = CenopeAlarAlarmas.search(object.getConnection(),sWhere,"");
			    			    
			    if(!vAux.isEmpty()) {
			    		
			    	pCenopeAlarAlarmas=(CenopeAlarAlarmas)vAux.get(0);
			    	    	    	
			    	// The lock value sent in the request is carried into the update of this alarm.
			    	pCenopeAlarAlarmas.setOptimistLock(rqAlarmDesasoc.getOptimistLock());	//Se asigna el bloqueo optimista recibido en la peticion.
			    	
			 		// Clearing ID_INDISP removes the direct link; any asoc row is handled
			 		// separately below.
			 		pCenopeAlarAlarmas.setNullIdIndisp();			 		
			 		pCenopeAlarAlarmas.setUpdateDate(new java.sql.Date((new Date()).getTime()));
			    	pCenopeAlarAlarmas.setUpdateUser(Long.toString(rq.getUser().getId()));
			     	pCenopeAlarAlarmas.setUpdateProgram((new CenOpeIndispAsocDesasocAlarmsService()).getClass().getName());
			     	
					pCenopeAlarAlarmas.update(object.getConnection());	
					
				}
			        
				// The same filter now finds a link through the asoc table, which is checked
				// independently of the direct link.
				vList=CenopeAlarIndispAsoc.search(object.getConnection(),sWhere,"");
		        
		        // An error (-100), not a warning, is raised only when neither kind of link
		        // existed.
		        if (vAux.isEmpty() && vList.isEmpty()){
	 			    // No existe la alarma mostramos el mensaje de alerta.
					strKey = "ErrorDesasocAlarmIndisp";
					MESSAGE = String_helper.format(resourceBundle.getString("ErrorDesasocAlarmIndisp"), new Integer(INPUT));
					throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, "ErrorDesasocAlarmIndisp", MESSAGE);	 				
				 }
		        
		        // Only the first matching asoc row is deleted.
		        if (!vList.isEmpty()){
		        	pAlarIndisp=(CenopeAlarIndispAsoc) vList.get(0);
		        	pAlarIndisp.delete(object.getConnection());
		        }
		        				     		         
			}		        
		      
			// The characterization is reset on every successful request, even when both lists are
			// empty.
			pCenopeIndisp.setCaracterizado(false);
			pCenopeIndisp.setNullCasoCarac();
			pCenopeIndisp.setUpdateDateExtended( new java.sql.Date((new Date()).getTime()));
			pCenopeIndisp.setUpdateUser(Long.toString(rq.getUser().getId()));
			pCenopeIndisp.setUpdateProgram((new CenOpeIndispAsocDesasocAlarmsService()).getClass().getName());			
			// The flag copies whether the real end timestamp is null.
			pCenopeIndisp.setFecFinRealNula(pCenopeIndisp.isNullFecHorFinRealTs());
			pCenopeIndisp.update(object.getConnection());
						
			rs = new CenOpeIndispAsocDesasocAlarmsOUTResultDOMImpl();
			
			rs.setIdIndisp(rq.getIdIndisp());						
			
			// Collects alarms linked either way. For indisp 7 the filter is "ID_INDISP = 7 OR
			// ID_ALARMA IN (SELECT ID_ALARMA FROM CENOPE_ALAR_INDISP_ASOC WHERE ID_INDISP = 7)".
			sWhere = "ID_INDISP = "+rq.getIdIndisp().longValue()+" OR ID_ALARMA IN (SELECT ID_ALARMA FROM CENOPE_ALAR_INDISP_ASOC WHERE ID_INDISP = "+rq.getIdIndisp().longValue()+")";
			
			vAux=CenopeAlarAlarmas.search(object.getConnection(), sWhere,"");
			
			// Each linked alarm is returned with its current lock value, the value a dissociation
			// request passes to setOptimistLock.
			for (int i=0;i<vAux.size();i++){
				pCenopeAlarAlarmas=(CenopeAlarAlarmas)vAux.get(i);
					
				ICenOpeIndispAsocDesasocAlarmsOUTResult.AlarmAsoc rsAlarmAsoc=new ICenOpeIndispAsocDesasocAlarmsOUTResult.AlarmAsoc();
				rsAlarmAsoc.setIdAlarma(new Long(pCenopeAlarAlarmas.getIdAlarma()));
				rsAlarmAsoc.setOptimistLock(new Long(pCenopeAlarAlarmas.getOptimistLock()));
				
				rs.addAlarmAsoc(rsAlarmAsoc);								
			}	
			
			// The commit happens before the result is validated, so an InvalidResult raised
			// afterwards still reports an error although the changes are already saved.
			object.commit();	
			
			rs.validateMandatoryFields();
	        object.setBusinessObject(rs);
		
		} catch (BusinessRuleException ex){
			// Keeps the warning code for the cases thrown with 100 and maps every other code to
			// -100.
			if(ex.getErrorCode() == WARNING_BUSSINES_CODE)
				throw new CenBusinessRuleException(WARNING_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
			else
				throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		} catch(InvalidRequest e) {
	        String key = "InvalidXMLFormat";
	        String message = String_helper.format(object.getBundleValue(key), new Integer(INPUT));
	        throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
	    } catch(InvalidResult  e) {
	        String key = "InvalidXMLFormat";
	        String message = object.getBundleValue(key);
	        throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
	    }catch(MissingMandatoryFieldException e){
	         		logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ e.toString()+"]"); 
	         		String key = "MissingMandatoryFieldInRequestXML";
	         		String message = object.getBundleValue(key);
	         		throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
	    }catch(InvalidValueFormatException e){
	        	    String key = "InvalidRequestXMLFormat";
	        	    String message = object.getBundleValue(key);
	        	    throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
	    }catch(SQLException e) {
	    	         logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ e.toString()+"]");
	    	         String key              = "ErrorWhileOperatingDatabase";
	    	         String message          = object.getBundleValue( key );
	    	         throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        }catch(GcgcCorruptedRegisterException e) {
	         logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ e.toString()+"]");
	         String key = CORRUPTED_REGISTER;
	         String message = object.getBundleValue( key );
	         throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        }
	}	   		
	
	/**
	 * Returns what executeBusinessImpl stored, cast to Result.
	 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException{
		Result result = (Result)object.getBusinessObject();
		return result;
	}

}
