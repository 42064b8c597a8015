/*
 * Deletes one bond record named in the request and reports back the deleted bond's id and
 * optimistic-lock value. executeBusinessImpl validates the request, calls deleteBond to read and
 * delete the row, commits, then builds the result and stores it in the ExecuteObject. getResult
 * later reads it back from there. Request, SQL, corrupted-register and result failures are each
 * turned into a CenBusinessRuleException with code -100 and a bundle message key. A missing bond
 * leaves deleteBond as a CenBusinessRuleException with code 100.
 */
package com.cydenex.ocen.sap.vc.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.vc.persistence.CensapVcBond;
import com.cydenex.ocen.sap.vc.servlets.CenSapDeleteBondRequestDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.CenSapDeleteBondResultDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.ICenSapDeleteBondRequest;
import com.cydenex.ocen.sap.vc.servlets.ICenSapDeleteBondResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;

public class CenSapDeleteBond extends CenSapStandardService {
 private static final String _INVALID_XML_FORMAT="InvalidXMLFormat";
 private static final String _MISSING_MANDATORY_FIELD="MissingMandatoryFieldInRequestXML";
 private static final String _INVALID_REQ_XML_FORMAT="InvalidRequestXMLFormat";
 private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
 private static final String _DELETE="Delete";
 private static final String _TABLE_NAME = "CENSAP_VC_BOND";
 private static final String _CORRUPTED_REGISTER="CorruptedRegister";
 /**
  * Code shared by every wrapped failure in executeBusinessImpl; the not-found error raised in
  * deleteBond carries 100 instead.
  */
 private static final int _ERROR_BUSSINES_CODE=-100;
 /**
  * Passed as the sole format argument when building the invalid-XML message for both
  * InvalidRequest and InvalidResult.
  */
 private static final int _INPUT=0;

    /**
     * Returns a very usefull set of attributes to help debuggin.
     * @return The class state representation as a String.
     */
	public String toString(){
		return ObjectAnalyzer.toString(this,false,true);
	}//end of toString

    /**
     * Returns whatever executeBusinessImpl stored as the business object, so it only yields a bond
     * result after a successful executeBusiness. Any other stored type makes the cast throw
     * ClassCastException.
     */
    protected Result getResult(ExecuteObject inParms) throws CenBusinessRuleException {
        ICenSapDeleteBondResult result= (ICenSapDeleteBondResult)inParms.getBusinessObject();
        return result;
    }


    protected void executeBusiness(ExecuteObject inParms) throws CenBusinessRuleException {
        executeBusinessImpl(inParms);
    }

    /**
     * Everything from validation to commit runs inside one try, so a failure at any step is mapped
     * by the catch blocks below. A CenBusinessRuleException from deleteBond is not caught and
     * propagates unchanged.
     */
    private static void executeBusinessImpl(ExecuteObject inParms) throws CenBusinessRuleException {
        CenSapDeleteBondRequestDOMImpl REQUEST=null;
        ICenSapDeleteBondResult.CenSapDates rDates=null;
        ICenSapDeleteBondResult.CenSapDates.Bond rBond=null;
        ICenSapDeleteBondResult result=null;
        Log logInstance=Log.getInstance();
        CensapVcBond pCenSapDeleteBond=null;

        try{
            // The cast needs the request to be the DOM implementation. Any other type throws
            // ClassCastException, which none of the catch blocks handle.
            REQUEST=(CenSapDeleteBondRequestDOMImpl)inParms.getRequest();
            REQUEST.validateMandatoryFields();
            ICenSapDeleteBondRequest.CenSapDates rqDates=REQUEST.getCenSapDates();
            pCenSapDeleteBond=deleteBond(rqDates,inParms);//Elimino el Bono.
            // The commit comes before the result is built, so an InvalidResult raised while
            // filling the result is reported after the delete has already been committed.
            inParms.commit();
            result=new CenSapDeleteBondResultDOMImpl();
            rDates=new ICenSapDeleteBondResult.CenSapDates();
            rBond=new ICenSapDeleteBondResult.CenSapDates.Bond();
            rBond.setIdBond(pCenSapDeleteBond.getIdBond());//Seteo el ID
            // The lock echoed here is the value held by the deleted object, which deleteBond set
            // from the request.
            rBond.setOptimistLock(pCenSapDeleteBond.getOptimistLock());//Seteo el Optimist Lock.
            rDates.setBond(rBond);
            result.setCenSapDates(rDates);
            inParms.setBusinessObject(result);
        }catch(InvalidRequest e){
            String Key=_INVALID_XML_FORMAT;
            String MESSAGE=String_helper.format(inParms.getBundleValue(_INVALID_XML_FORMAT),new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,_INVALID_XML_FORMAT,MESSAGE);
        }catch (MissingMandatoryFieldException e){
            logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String KEY=_MISSING_MANDATORY_FIELD;
            String MESSAGE=inParms.getBundleValue(_MISSING_MANDATORY_FIELD);
            throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,_MISSING_MANDATORY_FIELD , MESSAGE);
        }catch(InvalidValueFormatException e){
          String KEY=_INVALID_REQ_XML_FORMAT;
          String MESSAGE=inParms.getBundleValue(_INVALID_REQ_XML_FORMAT);
          throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,_INVALID_REQ_XML_FORMAT,MESSAGE);
        }catch (SQLException e){
            String strAction = _DELETE;
            logInstance.error(e.getMessage());
            String KEY=_CANT_MAKE_ACTION_IN_TABLE;
            // The message is formatted from the bundle text for the action and the literal table
            // name, so it reads as a failure to delete in CENSAP_VC_BOND.
            String MESSAGE = String_helper.format(inParms.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE), inParms.getBundleValue(strAction), _TABLE_NAME);
            throw  Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,_CANT_MAKE_ACTION_IN_TABLE,MESSAGE);
        }catch (GcgcCorruptedRegisterException e){
            Log.getInstance().error(e.getMessage());
            String KEY=_CORRUPTED_REGISTER;
            String MESSAGE=inParms.getBundleValue(_CORRUPTED_REGISTER);
            throw  Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,_CORRUPTED_REGISTER,MESSAGE);
        }catch(InvalidResult ex){
            Log.getInstance().error(ex.getMessage());
		    String KEY=_INVALID_XML_FORMAT;
		    String MESSAGE=String_helper.format(inParms.getBundleValue(_INVALID_XML_FORMAT),new Integer(_INPUT));
		  	throw Exception_helper.convertToCenBusinessRuleException(ex,_ERROR_BUSSINES_CODE,_INVALID_XML_FORMAT,MESSAGE);
        }
    }

    /**
     * Reads the bond by the request's id and throws RegisterNotFound with the id appended as
     * "BOND: <id>" when no row exists. For example, id 7 formats the message with "BOND: 7".
     * Otherwise it deletes the row and returns the object for the caller to report.
     */
    protected static CensapVcBond deleteBond(ICenSapDeleteBondRequest.CenSapDates rqDates,ExecuteObject inParms)
    throws InvalidRequest,CenBusinessRuleException,GcgcCorruptedRegisterException,SQLException{
        CensapVcBond pCenSapDeleteBond=null;
        long long_optimist_lock=0;
        long long_id_bond=0;
      
        long_optimist_lock= rqDates.getBond().getOptimistLock();
        long_id_bond=rqDates.getBond().getIdBond();
        pCenSapDeleteBond=CensapVcBond.read(inParms.getConnection(),long_id_bond);
        if (pCenSapDeleteBond == null)
          throw new CenBusinessRuleException(100, "RegisterNotFound",
              String_helper.format(inParms.getBundleValue("RegisterNotFound"), "BOND: " + long_id_bond));
        // The lock value loaded from the database is replaced by the one the caller sent, so the
        // delete runs with the caller's lock rather than the current stored one.
        pCenSapDeleteBond.setOptimistLock(long_optimist_lock);//Seteo el Optimist Lock.
        pCenSapDeleteBond.delete(inParms.getConnection());//lo elimino.
        return pCenSapDeleteBond;
    }

}
