/*
 * Processes each IngeDel entry of a request by handing its IdVertiInge and optimistic-lock value
 * to CenOpeVertiDeleteVertiInGeHelper, then commits once. executeBusiness validates the request
 * and walks the IngeList in index order. getResult ignores that work and builds a fresh, empty
 * result document. Request, database, business-rule and corrupted-register failures become
 * CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeVertiDeassociateInGeRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeVertiDeassociateInGeResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeVertiDeassociateInGeRequest;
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

import java.sql.SQLException;

/**
 * CenOpeVertiDeassociateInGe: Service class.
 */
public class CenOpeVertiDeassociateInGe extends CenOpeStandardService
{

    /*************************************************************************
     * Uses the ObjectAnalyzer class.
     *************************************************************************/
    public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Needs nothing from executeBusiness, which stores no business object here; the response holds
     * no data from the deletions.
     */
    public Result getResult(ExecuteObject theExecObject) throws  CenBusinessRuleException
    {
        CenOpeVertiDeassociateInGeResultDOMImpl result = null;
       
        try {
            result = new CenOpeVertiDeassociateInGeResultDOMImpl();
    
        }
        catch(InvalidResult ir){
            String KEY = "InvalidXMLFormat";
            String MESSAGE = String_helper.format(theExecObject.getBundleValue("InvalidXMLFormat"),1);
            throw Exception_helper.convertToCenBusinessRuleException(ir, -100, "InvalidXMLFormat", 
                                    MESSAGE);
        }
        return result;
    }

    public void executeBusiness(ExecuteObject theExecObject) throws CenBusinessRuleException
    {

        try 
        {
          CenOpeVertiDeassociateInGeRequestDOMImpl REQUEST = 
            (CenOpeVertiDeassociateInGeRequestDOMImpl) theExecObject.getRequest();
          // Validation runs before the loop, so an incomplete request reaches no helper call.
          REQUEST.validateMandatoryFields();
        
          ICenOpeVertiDeassociateInGeRequest.IngeList inge_list   = REQUEST.getIngeList();
         
          // The count is read once before the loop; an empty list makes no helper call, but the
          // commit below still runs.
          final int INGE_LIST_COUNT =  inge_list.getIngeDelCount();
          for(int i=0; i < INGE_LIST_COUNT ; ++i){
            ICenOpeVertiDeassociateInGeRequest.IngeList.IngeDel inge_del = inge_list.getIngeDel(i);
            // Entries go to the helper one at a time; the first exception stops the loop before
            // the commit is reached.
            CenOpeVertiDeleteVertiInGeHelper.deleteCenopeVertiIngeByIdVertiInge(theExecObject,  inge_del.getIdVertiInge(), inge_del.getOptimistLock());
          }
          // One commit after the last entry covers every helper call made for the request.
          theExecObject.getConnection().commit();
        
        }
        catch(MissingMandatoryFieldException mmfe){
            String KEY = "MissingMandatoryFieldInRequestXML";
            String MESSAGE = String_helper.format(theExecObject.getBundleValue("MissingMandatoryFieldInRequestXML"),0);
            throw Exception_helper.convertToCenBusinessRuleException(mmfe, -100, KEY,MESSAGE);
        }
        
        catch(InvalidValueFormatException ivfe){
            // Bad value formats and malformed requests both map to the InvalidXMLFormat key,
            // formatted with 0.
            String KEY = "InvalidXMLFormat";
            String MESSAGE = String_helper.format(theExecObject.getBundleValue("InvalidXMLFormat"),0);
            throw Exception_helper.convertToCenBusinessRuleException(ivfe,-100, KEY,MESSAGE);
        }
        
        catch(InvalidRequest ir){
            String KEY = "InvalidXMLFormat";
            String MESSAGE = String_helper.format(theExecObject.getBundleValue("InvalidXMLFormat"),0);
            throw Exception_helper.convertToCenBusinessRuleException(ir, -100, KEY,MESSAGE);
        }
        catch (SQLException ex) {
            // SQL errors are reported under ErrorWhileExecutingMethod, with the bundle text
            // formatted with 0.
            String KEY = "ErrorWhileExecutingMethod";
            String MESSAGE = String_helper.format(theExecObject.getBundleValue("ErrorWhileExecutingMethod"),0);
            throw Exception_helper.convertToCenBusinessRuleException(ex,-100, KEY,MESSAGE);
        }
        catch(BusinessRuleException bre){
            // The framework's error description fills both the key and the message of the new
            // exception.
            throw new CenBusinessRuleException(-100,
            bre.getErrorDescription(),bre.getErrorDescription() );
        }
         catch(GcgcCorruptedRegisterException gcre){
            // Corrupted registers keep their own CorruptedRegister key rather than sharing the SQL
            // error key.
            String KEY = "CorruptedRegister";
            String MESSAGE = String_helper.format(theExecObject.getBundleValue("CorruptedRegister"),0);
            throw Exception_helper.convertToCenBusinessRuleException(gcre, -100, KEY,MESSAGE);
        }
    }
}
