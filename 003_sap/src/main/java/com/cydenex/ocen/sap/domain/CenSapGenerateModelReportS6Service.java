package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.persistence.CensapModelS6;
import com.cydenex.ocen.sap.servlets.CenSapGenerateS6ModelRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.CenSapGenerateS6ModelResultDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapGenerateS6ModelRequest;
import com.cydenex.ocen.sap.servlets.ICenSapGenerateS6ModelResult;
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

/**
 * This class represent the only service in charge of
 * generate Model S6
 *
 */
public class CenSapGenerateModelReportS6Service extends CenSapStandardService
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

	public CenSapGenerateModelReportS6Service() {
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
		// ICenSapGenerateS6ModelResult built in executeBusinessImpl.
		ICenSapGenerateS6ModelResult result = (ICenSapGenerateS6ModelResult)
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
		// The cast assumes the request is a CenSapGenerateS6ModelRequestDOMImpl. Any other type
		// raises ClassCastException before the try block.
		CenSapGenerateS6ModelRequestDOMImpl REQUEST = (CenSapGenerateS6ModelRequestDOMImpl)
		                          object.getRequest();
		// The return object
		ICenSapGenerateS6ModelResult result = null;
		Log logInstance = Log.getInstance();
		CensapModelS6 pCensapModelS6 = null;
		/************************* TRY START *******************************/
		try
		{
			// Validation runs before the model is read, so an incomplete request changes nothing.
			REQUEST.validateMandatoryFields();
			pCensapModelS6 = generateModelS6(REQUEST, object);
			// The commit follows the update only when generateModelS6 returned normally.
			object.commit();
			// Return Result Object
			result = new CenSapGenerateS6ModelResultDOMImpl();
			ICenSapGenerateS6ModelResult.CenSapS6Generate refGenerate = new ICenSapGenerateS6ModelResult.CenSapS6Generate();

			// The result always carries 1 on success. Failures leave through the exceptions below.
			refGenerate.setResultado(new Long(1));
			result.setCenSapS6Generate(refGenerate);

			object.setBusinessObject(result);

		/************************* CATCH START *****************************/
		}catch(GcgcCorruptedRegisterException e)
			{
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
	 * @return  Generate Object
	 * @exception CenBusinessRuleException the exception we will throw
	 * @exception SQLException the exception we will throw
	 * @exception GcgcCorruptedRegisterException the exception we will throw
	 * @exception InvalidRequest the exception we will throw
     * @exception BusinessRuleException the exception we will throw
	 */
	protected CensapModelS6 generateModelS6(CenSapGenerateS6ModelRequestDOMImpl rq, ExecuteObject object)
		throws InvalidRequest, CenBusinessRuleException, SQLException,
		GcgcCorruptedRegisterException, InvalidRequest, BusinessRuleException
	{
		// The update below runs on this ExecuteObject connection and is committed by
		// executeBusinessImpl.
		Connection conn = object.getConnection();

		CensapModelS6 refModelS6 = null;
		refModelS6 = null;

		ICenSapGenerateS6ModelRequest.CenSapS6Generate refGenerate = rq.getCenSapS6Generate();

		// Both the id and the lock come from the request. The id selects the row read below.
		long lIdModel = refGenerate.getIdModel();
		long lOptimistLock = refGenerate.getOptimistLock();

		// The full row is read first. The update then writes it back, with only the lock and the
		// generate flag changed by this method.
		refModelS6 = CensapModelS6.read(object.getConnection(), lIdModel);

		// The client's lock value replaces the one just read, so the update carries the version
		// the client sent.
		refModelS6.setOptimistLock(lOptimistLock);
		refModelS6.setGenerate(true);

                 refModelS6.update(conn);

		return refModelS6;
	}
}
