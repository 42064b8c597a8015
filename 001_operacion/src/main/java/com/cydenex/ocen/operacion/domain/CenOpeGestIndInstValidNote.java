/*
 * Marks a batch of unavailability records, each named in the request by a type code and an id, as
 * updated by the calling user at the current time, and echoes each type and id back.
 * executeBusinessImpl validates the request and passes each entry to validateNotes. It collects
 * the returned entries into one result, commits once at the end and stores the result on the
 * ExecuteObject, where getResult reads it. validateNotes uses the type code to pick one of three
 * persistence classes and rewrites the record through the service connection. Every checked
 * failure becomes a CenBusinessRuleException with code -100 and a bundle message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeGestIndInst;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIncidencias;
import com.cydenex.ocen.operacion.servlets.CenOpeGestIndInstValidNoteRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeGestIndInstValidNoteResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestIndInstValidNoteRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestIndInstValidNoteResult;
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

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

public class CenOpeGestIndInstValidNote extends CenOpeStandardService
{

	/**
	 * These strings are message bundle keys read through getBundleValue, and -100 is the error
	 * code for every failure this service raises.
	 */
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	private static final String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
	private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
	private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	private static final String _UPDATE = "update";
	private static final String _INGE = "INGE";
	private static final String _DEGE = "DEGE";
	private static final String _INIM = "INIM";
	private static final String _TABLE_NAME = "CENOPE_GEST_IND_INST";
	private static final int _ERROR_BUSSINES_CODE = -100;
	private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
	/**
	 * This is passed as the only format argument of the InvalidXMLFormat message.
	 */
	private static final int _INPUT = 0;
	@Override
	public String toString ()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}


	/**
	 * Casts what executeBusinessImpl stored with setBusinessObject, so it needs that method to
	 * have finished without throwing.
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException
	{

		ICenOpeGestIndInstValidNoteResult result = (ICenOpeGestIndInstValidNoteResult) object.getBusinessObject();
		return result;
	}

	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{
		executeBusinessImpl(object);
	}

	private void executeBusinessImpl(ExecuteObject object)	throws CenBusinessRuleException {
		CenOpeGestIndInstValidNoteRequestDOMImpl request = (CenOpeGestIndInstValidNoteRequestDOMImpl) object.getRequest();
		ICenOpeGestIndInstValidNoteResult.IndInst rIndInst = null;
		ICenOpeGestIndInstValidNoteResult result = null;
		Log logInstance = Log.getInstance();

		try{

			result = new CenOpeGestIndInstValidNoteResultDOMImpl();
			// This runs before any record is touched, so a missing field raises
			// MissingMandatoryFieldException before anything is updated.
			request.validateMandatoryFields();

			// Entries are updated in request order on the same connection. A failure part way
			// through means commit below is never reached, so the earlier updates in this call are
			// not committed here.
			for (int i = 0; i < request.getIndInstCount(); i++)
			{
				ICenOpeGestIndInstValidNoteRequest.IndInst rqIndInst = request
						.getIndInst(i);

				rIndInst = new ICenOpeGestIndInstValidNoteResult.IndInst();
				rIndInst = validateNotes( rqIndInst, object);
				result.addIndInst(rIndInst);
			}

			// Commit happens once, after all entries. The result is stored only after the commit,
			// so getResult finds it only on full success.
			object.commit();
			object.setBusinessObject(result);

		}	catch (BusinessRuleException ex)	{
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(),
					ex.getErrorDescription());
		}	catch (InvalidRequest e)	{
			String key = _INVALID_XML_FORMAT;
			String message = String_helper.format(object.getBundleValue(key), new Integer( _INPUT ));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key,
					message);
		}	catch (MissingMandatoryFieldException e)	{
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			String key = _MISSING_MANDATORY_FIELD;
			String message = object.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key,
					message);
		}	catch (InvalidValueFormatException e)	{
			String key = _INVALID_REQ_XML_FORMAT;
			String message = object.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key,
					message);
		}	catch (SQLException e)	{
			String strAction = _UPDATE;
			logInstance.error(e.getMessage());
			String key = _CANT_MAKE_ACTION_IN_TABLE;
			String message = String_helper.format(
						object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE),
						object.getBundleValue(strAction), _TABLE_NAME);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
					_CANT_MAKE_ACTION_IN_TABLE, message);
		}	catch (InvalidResult ex)	{
			Log.getInstance().error(ex.getMessage());
			String key = _INVALID_XML_FORMAT;
			String message = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, message);
		}	catch (GcgcCorruptedRegisterException e)	{
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			String key = _CORRUPTED_REGISTER;
			String message = object.getBundleValue(_CORRUPTED_REGISTER);
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,_CORRUPTED_REGISTER,message);
		}
	}

	/**
	 * Dispatches on the exact, case-sensitive type code. INGE and DEGE select their own tables,
	 * and any other value, lowercase inge for example, falls to CenopeGestIndInst and is reported
	 * back as INIM. Each branch reads the record by id and sets the user id as text and a
	 * java.sql.Date built from the current time. It then writes the record's current lock value
	 * back and updates the row.
	 */
	protected ICenOpeGestIndInstValidNoteResult.IndInst validateNotes(ICenOpeGestIndInstValidNoteRequest.IndInst rqIndInst, ExecuteObject object) throws InvalidRequest, SQLException, BusinessRuleException, InvalidResult, GcgcCorruptedRegisterException	{
		CenopeIngeIncidencias inge = null;
		CenopeDegeDescargos dege = null;
		CenopeGestIndInst  inst = null;
		ICenOpeGestIndInstValidNoteResult.IndInst rIndInst = null;
		rIndInst = new ICenOpeGestIndInstValidNoteResult.IndInst();

		if (rqIndInst.getTipoIndisp().equals(_INGE)){
			inge = CenopeIngeIncidencias.read(object.getConnection(),rqIndInst.getIdIndisp());
			inge.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
			inge.setFecHorActExtended(new Date(new java.util.Date().getTime()));
			inge.setOptimistLock(inge.getOptimistLock());
			inge.update(object.getConnection());
			rIndInst.setTipoIndisp(_INGE);
		}	else if (rqIndInst.getTipoIndisp().equals(_DEGE)){
				dege = CenopeDegeDescargos.read(object.getConnection(),rqIndInst.getIdIndisp());
				dege.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
				dege.setFecHorActExtended(new Date(new java.util.Date().getTime()));
				dege.setOptimistLock(dege.getOptimistLock());
				dege.update(object.getConnection());
				rIndInst.setTipoIndisp(_DEGE);
		}	else	{
			inst=CenopeGestIndInst.read(object.getConnection(),rqIndInst.getIdIndisp());
			inst.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
			inst.setFecHorActExtended(new Date(new java.util.Date().getTime()));
			inst.setOptimistLock(inst.getOptimistLock());
			inst.update(object.getConnection());
			rIndInst.setTipoIndisp(_INIM);
		}

		// The id is copied from the request on every branch, so callers can match each result
		// entry to its request entry.
		rIndInst.setIdIndInst(rqIndInst.getIdIndisp());

		return rIndInst;
	}
}
