package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.persistence.CensapModelS6;
import com.cydenex.ocen.sap.persistence.CensapModelS6Charact;
import com.cydenex.ocen.sap.persistence.CensapS6Alarms;
import com.cydenex.ocen.sap.servlets.CenSapDeleteS6ModelRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.CenSapDeleteS6ModelResultDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapDeleteS6ModelRequest;
import com.cydenex.ocen.sap.servlets.ICenSapDeleteS6ModelResult;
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
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * This class represent the only service in charge of
 * delete Model S6
 *
 */
public class CenSapDeleteModelReportS6Service extends CenSapStandardService
{
	/** CONSTANTS */

	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	private static final String _MISSING_MANDATORY_FIELD =	"MissingMandatoryFieldInRequestXML";
	private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
	private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	private static final String _INSERT = "Insert";
	private static final String _TABLE_NAME = "CENSAP_VC_CONCESSION";
	private static final int _ERROR_BUSSINES_CODE = -100;
	private static final int _INPUT = 0;
	private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
	private static final long _REF_COD_PARAM_STATUS = 74;

	public CenSapDeleteModelReportS6Service() {
	}

	/**
	 * Print this object
	 * @return a string with the values of the object
	 */
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * method to get the object to return to the servlet
	 * @param object through which we get the object
	 * @return Result object Desired
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException
	{
		// Returns null when no business object was stored for this execution. Otherwise it is the
		// ICenSapDeleteS6ModelResult built in executeBusinessImpl.
		ICenSapDeleteS6ModelResult result = (ICenSapDeleteS6ModelResult)
		                                                     object.getBusinessObject();
		return result;
	}

	/**
	 * Main method
	 * @param object Object through which we get the request and load the business logic; as well as login the execution
	 */
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{
		executeBusinessImpl(object);
	}

	/**
	 * Real method that does the business logic
	 * @param object Object through which we get the request and load the business logic; as well as login the execution
	 * @exception CenBusinessRuleException
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
	{
		// The cast assumes the request is a CenSapDeleteS6ModelRequestDOMImpl. Any other request
		// type raises ClassCastException here, before the try block, so no catch below handles it.
		CenSapDeleteS6ModelRequestDOMImpl REQUEST = (CenSapDeleteS6ModelRequestDOMImpl)
		                          object.getRequest();
		// The return object
		ICenSapDeleteS6ModelResult result = null;
		Log logInstance = Log.getInstance();
		CensapModelS6 pCensapModelS6 = null;
		/************************* TRY START *******************************/
		try
		{
			// Validation runs before any row is touched, so a request lacking mandatory fields
			// deletes nothing.
			REQUEST.validateMandatoryFields();
			pCensapModelS6 = deleteModelS6(REQUEST, object);
			// The commit is reached only when the whole cascade in deleteModelS6 returned
			// normally. An exception from any delete skips it.
			object.commit();
			// Return Result Object
			result = new CenSapDeleteS6ModelResultDOMImpl();
			ICenSapDeleteS6ModelResult.CenSapS6Delete refDelete = new ICenSapDeleteS6ModelResult.CenSapS6Delete();

			// The result always carries 1 on success. Failures are reported through the exceptions
			// below, not through this value.
			refDelete.setResultado(new Long(1));
			result.setCenSapS6Delete(refDelete);

			object.setBusinessObject(result);

		/************************* CATCH START *****************************/
		}catch(GcgcCorruptedRegisterException e)
			{
				// For a corrupted register, the bundle message is used as is, with no format
				// arguments.
				String KEY = _CORRUPTED_REGISTER;
				String MESSAGE = object.getBundleValue(_CORRUPTED_REGISTER);
				throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
				    KEY,MESSAGE );
			}
		 catch (InvalidRequest e)
			{
				e.printStackTrace();
				String Key =_INVALID_XML_FORMAT;
				// The bundle template's placeholder is filled with _INPUT, which is 0.
				String MESSAGE = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT),
				    new Integer(_INPUT));
				throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
				    _INVALID_XML_FORMAT,MESSAGE );
			}
			catch (MissingMandatoryFieldException e)
			{
				e.printStackTrace();
				logInstance.error("[" + new Timestamp (System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
				String KEY = _MISSING_MANDATORY_FIELD;
				String MESSAGE = object.getBundleValue(_MISSING_MANDATORY_FIELD);
				throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
				    _MISSING_MANDATORY_FIELD,MESSAGE );
			}
			catch (InvalidValueFormatException e)
			{
				e.printStackTrace();
				String KEY = _INVALID_REQ_XML_FORMAT;
				String MESSAGE = object.getBundleValue(_INVALID_REQ_XML_FORMAT);
				throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
				    _INVALID_REQ_XML_FORMAT,MESSAGE );
			}
			catch(SQLException e)
			{
				e.printStackTrace();
				String strAction = _INSERT;
				logInstance.error(e.getMessage());
				String KEY = _CANT_MAKE_ACTION_IN_TABLE;
				// The message is formatted with the localized text for the "Insert" action key and
				// the table-name constant.
				String MESSAGE = String_helper.format(object.getBundleValue(
				    _CANT_MAKE_ACTION_IN_TABLE), object.getBundleValue(strAction),
				    _TABLE_NAME);
				throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
				    _CANT_MAKE_ACTION_IN_TABLE,MESSAGE );
			}
			catch ( InvalidResult ex )
			{
				ex.printStackTrace();
				Log.getInstance().error(ex.getMessage());
				String KEY = _INVALID_XML_FORMAT;
				String MESSAGE = String_helper.format(object.getBundleValue(
				    _INVALID_XML_FORMAT),new Integer(_INPUT));
				throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE,
				    _INVALID_XML_FORMAT,MESSAGE );
			}
			catch (BusinessRuleException ex)
			{
				ex.printStackTrace();
				Log.getInstance().error(ex.getMessage());
				String KEY = _CANT_MAKE_ACTION_IN_TABLE;
				String MESSAGE = String_helper.format(object.getBundleValue(
				    _CANT_MAKE_ACTION_IN_TABLE),new Integer(_INPUT));
				throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE,
				    _CANT_MAKE_ACTION_IN_TABLE,MESSAGE );
			}
			/************************* CATCH END *******************************/
	}

	/**
	 * Real method that does the business logic
	 * @param rq the incoming request object
	 * @param object Object through which we get the incoming request;as well as login the execution
	 * @return  the deleted model
	 * @exception CenBusinessRuleException the exception we will throw
	 * @exception SQLException the exception we will throw
	 * @exception GcgcCorruptedRegisterException the exception we will throw
	 * @exception InvalidRequest the exception we will throw
     * @exception BusinessRuleException the exception we will throw
	 */
	protected CensapModelS6 deleteModelS6(CenSapDeleteS6ModelRequestDOMImpl rq, ExecuteObject object)
		throws InvalidRequest, CenBusinessRuleException, SQLException,
		GcgcCorruptedRegisterException, InvalidRequest, BusinessRuleException
	{
		// The searches and deletes below use this connection from the ExecuteObject, so their
		// changes are committed together by executeBusinessImpl.
		Connection conn = object.getConnection();

		CensapModelS6 refModelS6 = null;
		refModelS6 = null;

		ICenSapDeleteS6ModelRequest.CenSapS6Delete refDelete = rq.getCenSapS6Delete();

		long lIdModel = refDelete.getIdModel();
		long lOptimistLock = refDelete.getOptimistLock();

    // The filter is built from the numeric id. For example, id 42 gives "id_model = 42".
    Vector vCharList=CensapModelS6Charact.search(conn, "id_model = " + String.valueOf(lIdModel), null);

    CensapModelS6Charact refCharact = null;
    CensapS6Alarms refAlarms = null;
    Vector vAlarms = null;

    // A null search result skips the cascade and goes straight to the model delete.
    if (vCharList != null) {
      for (int i = 0; i < vCharList.size(); i++) {
        refCharact = (CensapModelS6Charact)vCharList.get(i);
        // Each characteristic's alarms are deleted before the characteristic, and all
        // characteristics before the model. This way no alarm or characteristic row is left
        // pointing at a parent already removed.
        vAlarms=CensapS6Alarms.search(conn, "id_characteristic = " + refCharact.getIdCharacteristic(),null);
        for (int j=0; j < vAlarms.size(); j++) {
          refAlarms = (CensapS6Alarms) vAlarms.get(j);
          refAlarms.delete(conn);
        }
        refCharact.delete(conn);
      }
    }

		// The model is read only after its children are gone. The lock value from the request then
		// replaces the one just read, so the delete carries the version the client sent.
		refModelS6 = CensapModelS6.read(object.getConnection(), lIdModel);
		if (refModelS6 == null)
			throw new CenBusinessRuleException(100, "RegisterNotFound",
				String_helper.format(object.getBundleValue("RegisterNotFound"), "MODEL_S6: " + lIdModel));
		refModelS6.setOptimistLock(lOptimistLock);
		refModelS6.delete(conn);

		// This is the deleted instance. executeBusinessImpl keeps it but does not use it in the
		// result.
		return refModelS6;
	}
}
