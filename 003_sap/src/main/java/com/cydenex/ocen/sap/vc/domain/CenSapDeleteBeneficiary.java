/*
 * Deletes one beneficiary row identified by its id, using the optimistic-lock value sent by the
 * caller. executeBusinessImpl validates the request and calls deleteBeneficiary, which reads the
 * row through the ExecuteObject's connection, sets the caller's lock value and deletes it.
 * executeBusinessImpl then commits and copies the deleted object's id and lock value into the
 * result. A missing row or a failed delete raises CenBusinessRuleException directly. The other
 * checked exceptions are mapped to bundle keys with code -100, and getResult returns the stored
 * result.
 */
package com.cydenex.ocen.sap.vc.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.vc.persistence.CensapVcBeneficiary;
import com.cydenex.ocen.sap.vc.servlets.CenSapDeleteBeneficiaryRequestDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.CenSapDeleteBeneficiaryResultDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.ICenSapDeleteBeneficiaryRequest;
import com.cydenex.ocen.sap.vc.servlets.ICenSapDeleteBeneficiaryResult;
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

/**
 *
 * @see ICenSapDeleteBeneficiaryRequest
 * @see ICenSapDeleteBeneficiaryResult
 */
public class CenSapDeleteBeneficiary extends CenSapStandardService {

	private static final String _INVALID_XML_FORMAT =
		"InvalidXMLFormat";
	private static final String _MISSING_MANDATORY_FIELD =
		"MissingMandatoryFieldInRequestXML";
	private static final String _INVALID_REQ_XML_FORMAT =
		"InvalidRequestXMLFormat";
	/**
	 * This key, the Delete action and the table name together build the message for SQL errors
	 * that reach executeBusinessImpl.
	 */
	private static final String _CANT_MAKE_ACTION_IN_TABLE =
		"CantMakeTheActionInTable";
	private static final String _DELETE =
		"Delete";
	private static final String _TABLE_NAME =
		"CENSAP_VC_BENEFICIARY";
	private static final String _CORRUPTED_REGISTER =
		"CorruptedRegister";
        /**
         * Error code for every converted exception here, except the not-found case in
         * deleteBeneficiary.
         */
        private static final int _ERROR_BUSSINES_CODE = -100;
    private static final int _INPUT = 0;
    private static final String _ERROR_DELETING_BENEFICIARY =
		"ErrorDeletingBeneficiary";

	/**
	 * Metodo que recupera el nombre de la clase
	 *
	 * @return java.lang.String nombre de la clase
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		ICenSapDeleteBeneficiaryResult result =
			(ICenSapDeleteBeneficiaryResult) object.getBusinessObject();
		return result;
	}

	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}

	/**
	 * Implementacion del metodo de negocio
	 * @param ExecuteObject object
	 */
	private static void executeBusinessImpl(ExecuteObject object)
		throws CenBusinessRuleException {

		// The cast requires the request to be the DOM implementation.
		CenSapDeleteBeneficiaryRequestDOMImpl REQUEST = (CenSapDeleteBeneficiaryRequestDOMImpl) object.getRequest();

		ICenSapDeleteBeneficiaryResult.CenSapDates rDates = null;
		ICenSapDeleteBeneficiaryResult.CenSapDates.Beneficiary rBeneficiary = null;
		ICenSapDeleteBeneficiaryResult result = null;
		Log logInstance = Log.getInstance();

		CensapVcBeneficiary pCenSapDeleteBeneficiary = null;


		try {
			// Validation runs before any database access. A missing field is logged with a
			// timestamp before it is converted.
			REQUEST.validateMandatoryFields();

			ICenSapDeleteBeneficiaryRequest.CenSapDates rqDates = REQUEST.getCenSapDates();

			pCenSapDeleteBeneficiary = deleteBeneficiary(rqDates, object);
			// The commit is reached only after deleteBeneficiary returns without throwing.
			object.commit();

			result = new CenSapDeleteBeneficiaryResultDOMImpl();

			rDates = new ICenSapDeleteBeneficiaryResult.CenSapDates();
			rBeneficiary = new ICenSapDeleteBeneficiaryResult.CenSapDates.Beneficiary();

			// Result values come from the object returned by deleteBeneficiary, whose lock value
			// is the one the caller sent.
			rBeneficiary.setIdBeneficiary(pCenSapDeleteBeneficiary.getIdBeneficiary());
			rBeneficiary.setOptimistLock(pCenSapDeleteBeneficiary.getOptimistLock());
			rDates.setBeneficiary(rBeneficiary);

			result.setCenSapDates(rDates);
		    object.setBusinessObject(result);

		} catch (InvalidRequest e) {
			String Key = _INVALID_XML_FORMAT;
			String MESSAGE = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,_INVALID_XML_FORMAT, MESSAGE);
		} catch (MissingMandatoryFieldException e) {
		    logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			String KEY = _MISSING_MANDATORY_FIELD;
			String MESSAGE = object.getBundleValue(_MISSING_MANDATORY_FIELD);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,_MISSING_MANDATORY_FIELD, MESSAGE);
		} catch (InvalidValueFormatException e) {
			String KEY = _INVALID_REQ_XML_FORMAT;
			String MESSAGE = object.getBundleValue(_INVALID_REQ_XML_FORMAT);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,_INVALID_REQ_XML_FORMAT, MESSAGE);
		} catch (SQLException e) {
			// Reached by SQL errors from reading the row or committing, since deleteBeneficiary
			// converts delete failures itself. The message is formatted with the localized Delete
			// action and the table name.
			String strAction = CenSapDeleteBeneficiary._DELETE;
			logInstance.error(e.getMessage());
			String KEY = _CANT_MAKE_ACTION_IN_TABLE;
			String MESSAGE = String_helper.format(object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE),
											     object.getBundleValue(strAction),
											    _TABLE_NAME);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,_CANT_MAKE_ACTION_IN_TABLE, MESSAGE);
		} catch (GcgcCorruptedRegisterException e) {
			// Raised by the read or delete calls of CensapVcBeneficiary, and reported with the
			// CorruptedRegister message.
			Log.getInstance().error(e.getMessage());
			String KEY = _CORRUPTED_REGISTER;
			String MESSAGE = object.getBundleValue(_CORRUPTED_REGISTER);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CORRUPTED_REGISTER, MESSAGE);
		}catch(InvalidResult ex) {
			Log.getInstance().error(ex.getMessage());
			String KEY = _INVALID_XML_FORMAT;
			String MESSAGE = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);
		}
	}


    /**
    * Elimina el beneficiario seleccionado
    * Si no se produce ninguna excepcion devolvemos un objeto CensapVcBeneficiary.
    */
    protected static CensapVcBeneficiary deleteBeneficiary(ICenSapDeleteBeneficiaryRequest.CenSapDates  rqDates, ExecuteObject object)
        throws InvalidRequest, CenBusinessRuleException, GcgcCorruptedRegisterException,SQLException {
		// Returns the deleted beneficiary object, or throws. It never returns null.
		CensapVcBeneficiary pCenSapDeleteBeneficiary = null;
		long  long_optimist_lock=0;
		long long_id_beneficiary=0;


		long_optimist_lock = rqDates.getBeneficiary().getOptimistLock();
		long_id_beneficiary = rqDates.getBeneficiary().getIdBeneficiary();

		// For example, an id of 42 with no matching row throws code 100, description
		// RegisterNotFound, and the message formatted with "BENEFICIARY: 42".
		pCenSapDeleteBeneficiary = CensapVcBeneficiary.read(object.getConnection(), long_id_beneficiary);
		if (pCenSapDeleteBeneficiary == null)
			throw new CenBusinessRuleException(100, "RegisterNotFound",
				String_helper.format(object.getBundleValue("RegisterNotFound"), "BENEFICIARY: " + long_id_beneficiary));

		// Replaces the lock value read from the table with the one sent by the caller, so delete
		// receives the caller's value.
		pCenSapDeleteBeneficiary.setOptimistLock(long_optimist_lock);

        try {
        	pCenSapDeleteBeneficiary.delete(object.getConnection());
        }
        catch (SQLException e) {
            // Delete failures become a CenBusinessRuleException here, formatted with the
            // untranslated "Delete" and the table name, and are used as both description and
            // message. They therefore skip the SQLException handler in executeBusinessImpl.
            String KEY = _ERROR_DELETING_BENEFICIARY;
            String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_DELETING_BENEFICIARY),
                                                  _DELETE, _TABLE_NAME);
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, MESSAGE, MESSAGE);
        }

       	return pCenSapDeleteBeneficiary;

	}

}
