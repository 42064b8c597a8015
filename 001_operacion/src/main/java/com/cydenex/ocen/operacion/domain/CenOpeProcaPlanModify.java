/*
 * Service step for a plan-modify request: it validates the request, reads the element sequence id,
 * the plan date and the start and end dates, loads the daily plan through
 * CenOpeProcaHelper.getPlanDiario and builds the response with
 * CenOpeProcaPlanModifyHelper.createResult. executeBusiness leaves that response as the business
 * object of the ExecuteObject and getResult reads it back, so getResult must follow
 * executeBusiness. Each exception type the try block catches is rethrown as a
 * CenBusinessRuleException with code -100 and a bundle key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeProcaPlanModifyRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeProcaPlanModifyResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeProcaPlanModifyResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

public class CenOpeProcaPlanModify extends CenOpeStandardService {
  
  /**
   * Value 0, passed into the formatted messages for bad-request and query-system errors.
   */
  private static final int _INPUT = 0;
  
  private static final String _ERROR_QS       = "ErrorWhileExecutingMethod";
  private static final int    _ERROR_BUSSINES_CODE =-100;
  
  private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
  
  public CenOpeProcaPlanModify() {
  }
  
  @Override
  public String toString(){
   return ObjectAnalyzer.toString(this,false,true);
  }
  public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
     executeBusinessImpl(object);
  }
  
  private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException{
    
		    //Capturamos la request
        Long idSecuencialElementos = null;
        Date fechaIni = null;
        Date fechaFin = null;
        
      // The cast expects this service's request type in the ExecuteObject; any other type throws
      // ClassCastException here, outside the try block, so it is not converted.
      CenOpeProcaPlanModifyRequestDOMImpl REQUEST =
          (CenOpeProcaPlanModifyRequestDOMImpl)object.getRequest();
      Log logInstance = Log.getInstance();
			try {
			  
       ICenOpeProcaPlanModifyResult result = new CenOpeProcaPlanModifyResultDOMImpl(); 
       result.setUser(REQUEST.getUser());
      
       //validamos que los campos obligatorios esten informados
       REQUEST.validateMandatoryFields();
       
       //recogemos parámetros
       idSecuencialElementos = REQUEST.getIdSecuencialElementos();
       fechaIni = REQUEST.getDateIni();
       fechaFin = REQUEST.getDateFin();
       
      //Recogemos la fecha del plan:
      Date fechaPlan = REQUEST.getDatePlan();
      
      //recuperamos el plan horario diario
      CenOpeProcaPlanData planData = CenOpeProcaHelper.getPlanDiario(object,idSecuencialElementos,fechaPlan,fechaIni,fechaFin);
		  
      result = CenOpeProcaPlanModifyHelper.createResult(planData,object);
	  	
      // Stored on the ExecuteObject so getResult can read it back; nothing is stored if an earlier
      // step throws.
      object.setBusinessObject(result);
		} catch (BusinessRuleException ex) {
		  logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+ "]: Error ["+ex.toString() +"]");
		  // The error description is passed as both key and message, while the other branches look
		  // their message up in the bundle.
		  throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.getErrorDescription(),ex.getErrorDescription());		  
		} catch (InvalidRequest e) {
      String Key = "InvalidXMLFormat";      
		  // The bundle text is formatted with _INPUT before conversion, and the lookup string
		  // doubles as the error key.
		  String MESSAGE = String_helper.format(object.getBundleValue("InvalidXMLFormat"),new Integer(_INPUT));      
		  throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,Key,MESSAGE);
		} catch (InvalidResult e) {
		  String KEY = "InvalidXMLFormat";
		  String MESSAGE = object.getBundleValue("InvalidXMLFormat");
		  throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		} catch (MissingMandatoryFieldException e) {
		  logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString() + "]: Error ["+e.toString()+ "]");
		  String KEY = "MissingMandatoryFieldInRequestXML";
		  String MESSAGE = object.getBundleValue("MissingMandatoryFieldInRequestXML");
		  throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);		
		} catch (InvalidValueFormatException e) {
		  String KEY = "InvalidRequestXMLFormat";
		  String MESSAGE = object.getBundleValue("InvalidRequestXMLFormat");
		  throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		} catch (SQLException e) {
		  logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString() + "]: Error ["+e.toString()+ "]");
		  String KEY = "ErrorWhileOperatingDatabase";
		  String MESSAGE = object.getBundleValue("ErrorWhileOperatingDatabase");
		  throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		} catch (GcgcCorruptedRegisterException e){
      logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString() + "]: Error ["+e.toString()+ "]");
      String KEY = _CORRUPTED_REGISTER;
      String MESSAGE = object.getBundleValue(_CORRUPTED_REGISTER);
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		}catch (GcqsQuerySystemException e){
		  String KEY = _ERROR_QS;
		  String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_QS),new Integer(_INPUT));
		  throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,_ERROR_QS,MESSAGE);
    }
  }

	/**
	 * Only meaningful after a successful executeBusiness on the same object; the cast throws
	 * ClassCastException if the stored object is not a Result.
	 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
       Result  result  = (Result)object.getBusinessObject();
   return result;
      }

}
