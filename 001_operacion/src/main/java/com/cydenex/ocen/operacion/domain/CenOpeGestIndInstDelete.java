/*
 * Deletes one or more installation unavailability records named in a request, together with the
 * rows that refer to them. executeBusinessImpl validates the request and, for each entry in order,
 * runs the CenOpeGestIndInstHelper deletes for the dependent data and then calls deleteIndInst.
 * deleteIndInst reads the main row, applies the client's optimistic lock, calls the integration
 * helper's deleteInd and deletes the row. The ids are collected and committed once after the loop.
 * They are echoed back in a result stored on the ExecuteObject, which getResult returns, and the
 * checked failures in the catch blocks become CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.interfaces.tibco.helper.CenOpeIntTibcoUpdIndHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeGestIndInstHelper;
import com.cydenex.ocen.operacion.persistence.CenopeGestIndInst;
import com.cydenex.ocen.operacion.servlets.CenOpeGestIndInstDeleteRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeGestIndInstDeleteResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestIndInstDeleteRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestIndInstDeleteResult;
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
import java.util.Vector;

public class CenOpeGestIndInstDelete extends CenOpeStandardService {

	/**
	 * These keys are looked up through object.getBundleValue for the error text and are also
	 * passed on as the error key; _TABLE_NAME only fills the delete-failure message.
	 */
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	private static final String _MISSING_MANDATORY_FIELD =
		"MissingMandatoryFieldInRequestXML";
	private static final String _INVALID_REQ_XML_FORMAT =
		"InvalidRequestXMLFormat";
	private static final String _CANT_MAKE_ACTION_IN_TABLE =
		"CantMakeTheActionInTable";
	private static final String _DELETE = "Delete";
	private static final String _TABLE_NAME = "CENOPE_GEST_IND_INST";
	private static final int _ERROR_BUSSINES_CODE = -100;
	private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
	private static final int _INPUT = 0;
	/**
	 * This is only the initial capacity of the id list, so a request with more entries still works
	 * because the Vector grows.
	 */
	private static final int _TAMANIO =100;

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);

	}

	/**
	 * Returns the object stored by executeBusinessImpl; the cast yields null if nothing was
	 * stored.
	 */
	protected Result getResult(ExecuteObject object)
		throws CenBusinessRuleException {

		ICenOpeGestIndInstDeleteResult result =
			(ICenOpeGestIndInstDeleteResult) object.getBusinessObject();
		return (result);
	}

	protected void executeBusiness(ExecuteObject object)
		throws CenBusinessRuleException {

		executeBusinessImpl(object);

	}

	private static void executeBusinessImpl(ExecuteObject object)
		throws CenBusinessRuleException {

		CenOpeGestIndInstDeleteRequestDOMImpl REQUEST =
			(CenOpeGestIndInstDeleteRequestDOMImpl) object.getRequest();
		ICenOpeGestIndInstDeleteResult.IndInst rIndInst = null;
		ICenOpeGestIndInstDeleteResult result = null;
		Log logInstance = Log.getInstance();

		int NUM_IND_INST =0; //Numero de indisp. instalacion a eliminar
		long l_idIndInst=0; //Id de la indisp. instalacion a eliminar
		List v_idInd = null;

		v_idInd = new Vector(_TAMANIO);

		long idDelete = 0;//id de la inst. borrada

		try {

			// Validation runs before getIndInstCount, so a missing field surfaces as
			// MissingMandatoryFieldException before any row is deleted.
			REQUEST.validateMandatoryFields();

			NUM_IND_INST = REQUEST.getIndInstCount(); //Numero de indisp. instalacion a eliminar

			for (int i = 0; i < NUM_IND_INST; i++) {

				ICenOpeGestIndInstDeleteRequest.IndInst rqIndInst =
					REQUEST.getIndInst(i);

				l_idIndInst = rqIndInst.getIdIndInst();

				//Borrado de todas las tablas que hacen referencia


				/*Borrado de otras tablas relacionadas con la Indis. de instalación*/

				CenOpeGestIndInstHelper.deleteHistoricalCamb(l_idIndInst,object);
				// The dependent rows for this id are removed before deleteIndInst removes the main
				// row itself.
				CenOpeGestIndInstHelper.deleteHistoricalEst(l_idIndInst, object);

				CenOpeGestIndInstHelper.deleteRelIndis(l_idIndInst,object);
				CenOpeGestIndInstHelper.deleteRelVerti(l_idIndInst,object);
				CenOpeGestIndInstHelper.deleteComments(l_idIndInst,object);
				CenOpeGestIndInstHelper.deleteAssociatedAnomalies(l_idIndInst, object);
				CenOpeGestIndInstHelper.deleteAssociatedEvents(l_idIndInst, object);

				idDelete = deleteIndInst(rqIndInst, object);

				// Exactly one id is added per entry, so index i of v_idInd matches request entry
				// i, which the result loop relies on.
				v_idInd.add(new Long(idDelete));
			}

			// A single commit covers the whole request and is reached only after every entry is
			// processed. An exception from any entry skips it, and with zero entries nothing is
			// deleted and the result is empty.
			object.commit();

			result = new CenOpeGestIndInstDeleteResultDOMImpl();



			for (int i = 0; i < NUM_IND_INST; i++) {
				rIndInst = new ICenOpeGestIndInstDeleteResult.IndInst();
				// For example, a request for ids 7 and 9 yields result entries 7 and 9, in that
				// order.
				rIndInst.setIdIndInst((Long) v_idInd.get(i));
				result.addIndInst(rIndInst);
			}

			object.setBusinessObject(result);

		} catch (InvalidRequest e) {

			String Key = _INVALID_XML_FORMAT;
			// InvalidRequest and InvalidResult both report the invalid XML key, with the message
			// formatted using _INPUT as 0.
			String MESSAGE =
			String_helper.format(
				object.getBundleValue(_INVALID_XML_FORMAT),
				new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e,
				_ERROR_BUSSINES_CODE,
				_INVALID_XML_FORMAT,
				MESSAGE);

		} catch (MissingMandatoryFieldException e) {
			// Logs the failure with a timestamp prefix before converting it.
			logInstance.error(
						"["
							+ (new java.sql
								.Timestamp(System.currentTimeMillis())).toString()
							+ "]: Error ["
							+ e.toString()
							+ "]");
			String KEY = _MISSING_MANDATORY_FIELD;
			String MESSAGE = object.getBundleValue(_MISSING_MANDATORY_FIELD);
			throw Exception_helper.convertToCenBusinessRuleException(e,
				_ERROR_BUSSINES_CODE,
				_MISSING_MANDATORY_FIELD,
				MESSAGE);

		} catch (InvalidValueFormatException e) {
			String KEY = _INVALID_REQ_XML_FORMAT;
			String MESSAGE = object.getBundleValue(_INVALID_REQ_XML_FORMAT);
			throw Exception_helper.convertToCenBusinessRuleException(e,
				_ERROR_BUSSINES_CODE,
				_INVALID_REQ_XML_FORMAT,
				MESSAGE);

		} catch (SQLException e) {
			String strAction = _DELETE;
			logInstance.error(e.getMessage());
			String KEY = _CANT_MAKE_ACTION_IN_TABLE;
			// The action word is itself a bundle lookup of Delete, so the message combines the
			// translated action with CENOPE_GEST_IND_INST.
			String MESSAGE =
				String_helper.format(
					object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE),
					object.getBundleValue(strAction),
					_TABLE_NAME);
			throw Exception_helper.convertToCenBusinessRuleException(e,
				_ERROR_BUSSINES_CODE,
				_CANT_MAKE_ACTION_IN_TABLE,
				MESSAGE);

		} catch (InvalidResult ex) {
			//if is a result problem
			Log.getInstance().error(ex.getMessage());
			String KEY = _INVALID_XML_FORMAT;
			String MESSAGE =
				String_helper.format(
					object.getBundleValue(_INVALID_XML_FORMAT),
					new Integer(_INPUT));
					
			throw Exception_helper.convertToCenBusinessRuleException(ex,
				_ERROR_BUSSINES_CODE,
				_INVALID_XML_FORMAT,
				MESSAGE);
		} catch (GcgcCorruptedRegisterException e) {
			// Raised by the read or delete in deleteIndInst and reported under the
			// CorruptedRegister key.
			logInstance.error(
						"["
							+ (new Timestamp(System.currentTimeMillis())).toString()
							+ "]: Error ["
							+ e.toString()
							+ "]");
			String KEY = _CORRUPTED_REGISTER;
			String MESSAGE = object.getBundleValue(_CORRUPTED_REGISTER);
			throw Exception_helper.convertToCenBusinessRuleException(e,
				_ERROR_BUSSINES_CODE,
				_CORRUPTED_REGISTER,
				MESSAGE);
		}
	}

	/**
	 * Valor devuelto por si se desean recuperar identificadores
	 * @param rqIndInst. Indisponibilidad de instalacion
	 * @param object. objeto de negocio
	 */

	protected static long deleteIndInst(
		ICenOpeGestIndInstDeleteRequest.IndInst rqIndInst,
		ExecuteObject object)
		throws
			InvalidRequest,
			CenBusinessRuleException,
			SQLException,
			GcgcCorruptedRegisterException {
		CenopeGestIndInst pCenOpeGestIndInst = null;
			
		// Reads the row by the requested id. A missing row raises CenBusinessRuleException with
		// code 100 and the argument IND_INST: 42 for id 42, and since executeBusinessImpl does not
		// catch that type, it passes through unchanged.
		pCenOpeGestIndInst = CenopeGestIndInst.read(
			object.getConnection(),
			rqIndInst.getIdIndInst());
		if (pCenOpeGestIndInst == null)
			throw new CenBusinessRuleException(100, "RegisterNotFound",
				String_helper.format(object.getBundleValue("RegisterNotFound"), "IND_INST: " + rqIndInst.getIdIndInst()));
		// The lock value sent by the client replaces the one just read, so the delete below uses
		// the client's value.
		pCenOpeGestIndInst.setOptimistLock(rqIndInst.getOptimistLock());
		
//      Se realiza el borrado de la indisponibilidad en tibco
		CenOpeIntTibcoUpdIndHelper.deleteInd(object, pCenOpeGestIndInst);
		
		// The external deleteInd call comes first, so if it throws, this row is not deleted.
		pCenOpeGestIndInst.delete(object.getConnection());

		// Returns the requested id, which is the same id used for the read.
		return rqIndInst.getIdIndInst();
	}

}
