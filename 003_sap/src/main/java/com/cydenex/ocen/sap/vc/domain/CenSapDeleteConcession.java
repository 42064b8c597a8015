/*
 * Deletes a concession together with the beneficiary and document rows linked to it by
 * ID_CONCESSION, then reports the concession's id and optimistic-lock value. executeBusinessImpl
 * validates the request, removes the beneficiary rows, then the document rows, then the concession
 * itself, and only then commits. It then stores a result that getResult reads back. All three
 * delete helpers run on the same connection from the ExecuteObject, and the single commit covers
 * them all. Failures are wrapped into CenBusinessRuleException with code -100, as in the bond
 * service. A missing concession instead raises RegisterNotFound with code 100.
 */
package com.cydenex.ocen.sap.vc.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.vc.persistence.CensapVcConcBeneficiary;
import com.cydenex.ocen.sap.vc.persistence.CensapVcConcession;
import com.cydenex.ocen.sap.vc.persistence.CensapVcConcessionDocument;
import com.cydenex.ocen.sap.vc.servlets.CenSapDeleteConcessionRequestDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.CenSapDeleteConcessionResultDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.ICenSapDeleteConcessionRequest;
import com.cydenex.ocen.sap.vc.servlets.ICenSapDeleteConcessionResult;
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
import java.util.List;

public class CenSapDeleteConcession extends CenSapStandardService {
 private static final String _INVALID_XML_FORMAT="InvalidXMLFormat";
 private static final String _MISSING_MANDATORY_FIELD="MissingMandatoryFieldInRequestXML";
 private static final String _INVALID_REQ_XML_FORMAT="InvalidRequestXMLFormat";
 private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
 private static final String _DELETE="Delete";
 private static final String _TABLE_NAME = "CENSAP_VC_CONCESSION";
 private static final String _CORRUPTED_REGISTER="CorruptedRegister";
 private static final int _ERROR_BUSSINES_CODE=-100;
 private static final int _INPUT=0;

    /**
     * Returns a very usefull set of attributes to help debuggin.
     * @return The class state representation as a String.
     */
	public String toString(){
		return ObjectAnalyzer.toString(this,false,true);
	}//end of toString

    /**
     * Reads back the result that executeBusinessImpl stored, so it is meaningful only after a
     * successful executeBusiness. A stored object of another type makes the cast throw
     * ClassCastException.
     */
    protected Result getResult(ExecuteObject inParms) throws CenBusinessRuleException {
        ICenSapDeleteConcessionResult result= (ICenSapDeleteConcessionResult)inParms.getBusinessObject();
        return result;
    }


    protected void executeBusiness(ExecuteObject inParms) throws CenBusinessRuleException {
        executeBusinessImpl(inParms);
    }

    /**
     * Any exception from the three helpers skips the commit below. This includes the uncaught
     * RegisterNotFound from deleteConcession. The earlier child deletions are therefore never
     * committed by this method.
     */
    private static void executeBusinessImpl(ExecuteObject inParms) throws CenBusinessRuleException {
        CenSapDeleteConcessionRequestDOMImpl REQUEST=null;
        ICenSapDeleteConcessionResult.CenSapDates rDates=null;
        ICenSapDeleteConcessionResult.CenSapDates.Concession rConcession=null;
        ICenSapDeleteConcessionResult result=null;
        Log logInstance=Log.getInstance();
        CensapVcConcession pCenSapDeleteConcession=null;

        try{
            REQUEST=(CenSapDeleteConcessionRequestDOMImpl)inParms.getRequest();
            REQUEST.validateMandatoryFields();
            ICenSapDeleteConcessionRequest.CenSapDates rqDates=REQUEST.getCenSapDates();
            // Child rows are removed before the parent. The existence of the concession is only
            // checked afterwards, in deleteConcession, so the child deletes have already run on
            // the connection by the time a missing concession is detected.
            deleteBeneficiary(rqDates,inParms);//Elimino los beneficiarios de la concesion.
            deleteDocumentation(rqDates,inParms);//Elimino los documentos de la concesion.
            pCenSapDeleteConcession=deleteConcession(rqDates,inParms);//Elimino la concesion.
            // Committing before building the result means an InvalidResult raised below arrives
            // after all deletes are already committed.
            inParms.commit();
            result=new CenSapDeleteConcessionResultDOMImpl();
            rDates=new ICenSapDeleteConcessionResult.CenSapDates();
            rConcession=new ICenSapDeleteConcessionResult.CenSapDates.Concession();
            rConcession.setIdConcession(pCenSapDeleteConcession.getIdConcession());//Seteo el ID
            // Reports the lock held by the deleted object, which deleteConcession copied from the
            // request.
            rConcession.setOptimistLock(pCenSapDeleteConcession.getOptimistLock());//Seteo el Optimist Lock.
            rDates.setConcession(rConcession);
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
            // The message names the delete action and CENSAP_VC_CONCESSION, even when the failing
            // statement touched a beneficiary or document row.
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
     * Finds every beneficiary row whose ID_CONCESSION equals the requested id and deletes each one
     * in turn. When no rows match, the loop does nothing.
     */
    protected static void deleteBeneficiary(ICenSapDeleteConcessionRequest.CenSapDates rqDates,ExecuteObject inParms)
    throws InvalidRequest,CenBusinessRuleException,GcgcCorruptedRegisterException,SQLException{
        CensapVcConcBeneficiary pCenSapConceBene=null;
        List lBeneficiary=null;
        long long_id_concession=0;
        String strCondition;

        long_id_concession=rqDates.getConcession().getIdConcession();
        // The condition is built by concatenating the numeric id, so id 42 gives "ID_CONCESSION =
        // 42". The empty string passed next is the third search argument.
        strCondition="ID_CONCESSION = " + long_id_concession;
        lBeneficiary=CensapVcConcBeneficiary.search(inParms.getConnection(),strCondition,"");
        // The size is taken once before the loop, and the list is only read inside it.
        final int  SIZE=lBeneficiary.size();
        for (int i=0;i<SIZE;i++){
            pCenSapConceBene=new CensapVcConcBeneficiary();
            pCenSapConceBene=(CensapVcConcBeneficiary)lBeneficiary.get(i);
            // Each row is deleted with its own call on the shared connection. An SQLException
            // stops the loop and leaves later rows in place.
            pCenSapConceBene.delete(inParms.getConnection());
        }
    }

    /**
     * Same pattern as deleteBeneficiary, but on document rows. It selects by the same
     * ID_CONCESSION condition and deletes each match, doing nothing when the list is empty.
     */
    protected static void deleteDocumentation(ICenSapDeleteConcessionRequest.CenSapDates rqDates, ExecuteObject inParms)
    throws InvalidRequest,CenBusinessRuleException,GcgcCorruptedRegisterException,SQLException{
        CensapVcConcessionDocument pCenSapConceDocu=null;
        List lDocument=null;
        long long_id_concession=0;
        String strCondition;
      
        long_id_concession=rqDates.getConcession().getIdConcession();
        // For example, id 42 produces "ID_CONCESSION = 42", the same filter used for
        // beneficiaries.
        strCondition="ID_CONCESSION = " + long_id_concession;
        lDocument=CensapVcConcessionDocument.search(inParms.getConnection(),strCondition,"");
        final int SIZE=lDocument.size();
        for (int i=0;i<SIZE;i++){
            pCenSapConceDocu=new CensapVcConcessionDocument();
            pCenSapConceDocu=(CensapVcConcessionDocument)lDocument.get(i);
            // A failure here leaves the beneficiary deletes already run but uncommitted, since the
            // commit only happens in executeBusinessImpl.
            pCenSapConceDocu.delete(inParms.getConnection());
        }
    }

    /**
     * Reads the concession by the request's id and throws RegisterNotFound with "CONCESSION: <id>"
     * appended when the row is absent. For example, id 9 yields "CONCESSION: 9". Otherwise it
     * deletes the row and returns the object so the caller can report its id and lock.
     */
    protected static CensapVcConcession deleteConcession(ICenSapDeleteConcessionRequest.CenSapDates rqDates, ExecuteObject inParms)
    throws InvalidRequest,CenBusinessRuleException,GcgcCorruptedRegisterException,SQLException{
        CensapVcConcession pCenSapDeleteConcession=null;
        long long_optimist_lock=0;
        long long_id_concession=0;
      
        long_optimist_lock= rqDates.getConcession().getOptimistLock();
        long_id_concession=rqDates.getConcession().getIdConcession();
        pCenSapDeleteConcession=CensapVcConcession.read(inParms.getConnection(),long_id_concession);
        if (pCenSapDeleteConcession == null)
          throw new CenBusinessRuleException(100, "RegisterNotFound",
              String_helper.format(inParms.getBundleValue("RegisterNotFound"), "CONCESSION: " + long_id_concession));
        // The stored lock value is overwritten with the caller's, so the delete is issued with the
        // lock the request supplied.
        pCenSapDeleteConcession.setOptimistLock(long_optimist_lock);//Seteo el Optimist Lock.
        pCenSapDeleteConcession.delete(inParms.getConnection());//lo elimino.
        return pCenSapDeleteConcession;
    }

}
