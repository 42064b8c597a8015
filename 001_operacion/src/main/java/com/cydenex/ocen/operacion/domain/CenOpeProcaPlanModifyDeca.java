/*
 * Handles a plan modify request: it reads a sequence id and plan date from the request, resolves a
 * record id from them, loads plan data for that id and stores a result built from it on the
 * execute object. executeBusiness only delegates to the private implementation, and getResult
 * reads back what that run stored, so it must be called afterwards. Each checked failure it
 * catches becomes a CenBusinessRuleException with code -100 and a bundle message chosen by the
 * kind of failure.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;

public class CenOpeProcaPlanModifyDeca extends CenOpeStandardService
{
  /**
   * Format argument inserted into the InvalidXMLFormat message when the request is rejected.
   */
  private static final int _INPUT = 0;
  /**
   * Shared code carried by every CenBusinessRuleException this class throws.
   */
  private static final int _ERROR_BUSSINES_CODE = -100;

  public String toString()
  {
    return ObjectAnalyzer.toString(this, false, true);
  }

  public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
  {
    executeBusinessImpl(object);
  }

  private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
  {
    Long idSecuencialElementos = null;
    long lIdDecadale = -1;

    com.cydenex.ocen.operacion.servlets.CenOpeProcaPlanModifyRequestDOMImpl rq = (com.cydenex.ocen.operacion.servlets.CenOpeProcaPlanModifyRequestDOMImpl)object.getRequest();
    Log logInstance = Log.getInstance();
    try
    {
      com.cydenex.ocen.operacion.servlets.ICenOpeProcaPlanModifyResult result = new com.cydenex.ocen.operacion.servlets.CenOpeProcaPlanModifyResultDOMImpl();
      
      // Validation runs before any request value is read, so no lookup is attempted with absent
      // fields.
      rq.validateMandatoryFields();    
      
      idSecuencialElementos = rq.getIdSecuencialElementos();
      java.util.Date fechaPlan = rq.getDatePlan();
      
      CenOpeProcaDecadaleRecoverDataHelper helper = new CenOpeProcaDecadaleRecoverDataHelper();
      
      // The record id comes from both the sequence id and the plan date, and is then used as the
      // key for loading plan data.
      lIdDecadale = CenOpeProcaBlockDecadaleHelper.getIdProcaDecadale(idSecuencialElementos, fechaPlan, object);
      // Plan data is read on the execute object's own connection, so SQL failures surface here and
      // are handled below.
      com.cydenex.ocen.operacion.domain.CenOpeProcaPlanData planData = helper.crearDataDecadale(object.getConnection(), lIdDecadale, object);
        
      result = CenOpeProcaPlanModifyHelper.createResult(planData, object);
      // Stored so that a later getResult call can return it.
      object.setBusinessObject(result);
     }
     catch (BusinessRuleException ex)
     {
       logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
       // The error description is passed as both message arguments of the new exception.
       throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
     }
  	catch(InvalidRequest e)
  	{
  	  String strKey = "InvalidXMLFormat";
  	  // Only request errors format the message with the input index; result errors below use it
  	  // unformatted.
  	  String strMessage = String_helper.format(object.getBundleValue(strKey), new Integer(_INPUT));
  	  throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKey, strMessage);
  	}
  	catch(InvalidResult e)
  	{
  	  String strKey = "InvalidXMLFormat";
  	  String strMessage = object.getBundleValue(strKey);
  	  throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKey, strMessage);
  	}
  	catch(MissingMandatoryFieldException e)
  	{
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      String strKey = "MissingMandatoryFieldInRequestXML";
      String strMessage = object.getBundleValue(strKey);
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKey, strMessage);
     }
    catch(InvalidValueFormatException e)
    {
      String strKey = "InvalidRequestXMLFormat";
      String strMessage = object.getBundleValue(strKey);
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKey, strMessage);
    }
    catch(SQLException e)
    {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      String strKey = "ErrorWhileOperatingDatabase";
      String strMessage = object.getBundleValue(strKey);
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKey, strMessage);
    }
  }

  public Result getResult(ExecuteObject object) throws CenBusinessRuleException
  {
    // Returns whatever executeBusiness stored, cast to Result.
    Result result = (Result) object.getBusinessObject();
    return result;
  }
}
