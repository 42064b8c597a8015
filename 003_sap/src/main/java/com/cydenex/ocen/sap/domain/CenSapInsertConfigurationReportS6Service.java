/*
 * Creates an S6 report configuration from a request and stores it through the connection that the
 * ExecuteObject supplies. The request's mandatory fields are checked first. Then the main
 * configuration row is inserted, followed by one characteristic row for each control-view,
 * verification and nothing entry, and one notification row for each usable recipient; a single
 * commit comes after all of these. The new id and lock value go into a result object stored as the
 * business object, which getResult later returns. Request, SQL and result errors are rethrown as
 * CenBusinessRuleException with code -100 and a message taken from the bundle. A configuration
 * that is both active and Pway-active also triggers an outbound interface call, whose
 * BusinessRuleException is only logged.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.interfaces.tibco.helper.CenSapIntTibcoPwayAnagraficaModS6;
import com.cydenex.ocen.sap.persistence.CensapConfS6;
import com.cydenex.ocen.sap.persistence.CensapConfS6Characteristics;
import com.cydenex.ocen.sap.persistence.CensapConfS6Notif;
import com.cydenex.ocen.sap.servlets.CenSapInsertS6ConfigRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.CenSapInsertS6ConfigResultDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapInsertS6ConfigRequest;
import com.cydenex.ocen.sap.servlets.ICenSapInsertS6ConfigResult;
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

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

public class CenSapInsertConfigurationReportS6Service
					extends	CenSapStandardService {

	/**
	 * These four constants are bundle keys used to look up the localized error messages thrown by
	 * executeBusinessImpl.
	 */
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	private static final String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
	private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
	private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	private static final String _INSERT = "Insert";
	/**
	 * Table name placed into the message for a failed SQL insert.
	 */
	private static final String _TABLE_NAME = "CENSAP_VC_CONCESSION";
	/**
	 * Error code passed with every exception that executeBusinessImpl converts.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * Argument formatted into the invalid-XML message pattern for both InvalidRequest and
	 * InvalidResult.
	 */
	private static final int _INPUT = 0;

	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Casts and returns the object that executeBusinessImpl stored with setBusinessObject, so it
	 * depends on executeBusiness having finished normally.
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		ICenSapInsertS6ConfigResult result =	(ICenSapInsertS6ConfigResult)object.getBusinessObject();
		return result;
	}

	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}

	/**
	 * Each caught checked exception is logged or printed, then converted to
	 * CenBusinessRuleException; other exceptions leave this method unchanged.
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		CenSapInsertS6ConfigRequestDOMImpl request =
							(CenSapInsertS6ConfigRequestDOMImpl) object.getRequest();

		ICenSapInsertS6ConfigResult result = null;
		CensapConfS6 pCensapConfS6 = null;
		Log logInstance = Log.getInstance();

		try {
			// Validation runs before any row is written, so a request rejected here reaches no
			// insert.
			request.validateMandatoryFields();
			pCensapConfS6 = insertConfS6(request, object);

			//Commitea la transacción contra la BD
			object.commit();

			// The result is built only after the commit, so the id it carries belongs to committed
			// rows.
			result =	new CenSapInsertS6ConfigResultDOMImpl();

			ICenSapInsertS6ConfigResult.Data refData = new ICenSapInsertS6ConfigResult.Data();
			// The id was assigned by newId inside insertConfS6; the lock value is the 1 set there.
			refData.setIdConfig(new Long(pCensapConfS6.getIdConf()));
			refData.setOptimistLock(new Long(pCensapConfS6.getOptimistLock()));
			result.setData(refData);
			object.setBusinessObject(result);

		} catch (InvalidRequest e) {
			e.printStackTrace();
			String key = _INVALID_XML_FORMAT;
			// The bundle pattern for the invalid-XML key is filled with the value 0.
			String message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE, key,message);
		} catch (MissingMandatoryFieldException e) {
			e.printStackTrace();
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			String key = _MISSING_MANDATORY_FIELD;
			String message = object.getBundleValue(key)
					;
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE, key,message);
		} catch (InvalidValueFormatException e) {
			e.printStackTrace();
			String key = _INVALID_REQ_XML_FORMAT;
			String message = object.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE, key,message);
		} catch (SQLException e) {
			e.printStackTrace();
			// The message pattern receives the localized text for the Insert key and the table
			// name, for example a pattern with two placeholders filled with that text and
			// CENSAP_VC_CONCESSION.
			String strAction =_INSERT ;
			logInstance.error(e.getMessage());
			String key = _CANT_MAKE_ACTION_IN_TABLE ;
			String message = String_helper.format( 	object.getBundleValue(key),
									object.getBundleValue(strAction),
									_TABLE_NAME);

			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE,key,message);
		} catch (InvalidResult ex) {
			ex.printStackTrace();
			Log.getInstance().error(ex.getMessage());
			String key = _INVALID_XML_FORMAT;
			String message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, key,message);
		}
	}

	/**
	* Inserta la configuración del informe S6 con sus características y destinatarios
	* @param rq XML request,
	* @param object Objeto del framework utilizado para ejecutar código de negocio.,
	* @return CensapConfS6
	* @throws InvalidRequest,CenBusinessRuleException,SQLException
	*/
	protected CensapConfS6 insertConfS6(	CenSapInsertS6ConfigRequestDOMImpl rq,
								ExecuteObject object)
								throws 	InvalidRequest,
									CenBusinessRuleException,
									SQLException {

		String strClassName = this.getClass().getName();
		// One date is computed and reused as creation date, update date and configuration date on
		// every row this call writes, so all of them carry the same day.
		Date datToday = new Date(new java.util.Date().getTime());

		// The requesting user's id, as a string, is written as the update user on every row.
		String strUserId = String.valueOf(object.getRequest().getUser().getId());
		boolean activo = false;
		boolean activoPway = false;
		CensapConfS6 refConfS6 = null;

		refConfS6 = new CensapConfS6();

		ICenSapInsertS6ConfigRequest.Data refData = rq.getData();
		refConfS6.setIdSecuencialElementos(refData.getIdSecuencialElementos());
		// A missing name is stored through setNullName instead of passing null to setName.
		if(refData.getName() == null)
			refConfS6.setNullName();
		else
			refConfS6.setName(refData.getName());
		refConfS6.setTipoInforme(refData.getCodTipoInforme());
		refConfS6.setFecConf(datToday);

		refConfS6.setCreateDateExtended(datToday);
		refConfS6.setUpdateDateExtended(datToday);
		refConfS6.setUpdateUser(strUserId);
		refConfS6.setUpdateProgram(strClassName);
		// New rows start with optimistic lock value 1, which is returned to the caller.
		refConfS6.setOptimistLock(1);

		// Only the value 1 counts as active; for example 0 or 2 both give false. The same rule
		// applies to the Pway flag.
		activo = (refData.getActivo().longValue() == 1);
		refConfS6.setActive(activo);
		activoPway = refData.getActivoPway().longValue() == 1;
		refConfS6.setActivePway(activoPway);
		refConfS6.setLogo(refData.getLogo());
		refConfS6.setDescription(refData.getDescription());
		// newId must come before insert, and before the loops below, because the characteristic
		// and recipient rows read getIdConf from this object.
		refConfS6.newId(object.getConnection());
		refConfS6.insert(object.getConnection());

		//insertamos las caracteristicas para el check
		ICenSapInsertS6ConfigRequest.CharacteristicControlView refChar = null;
		ICenSapInsertS6ConfigRequest.CharacteristicControlView.ControlView refCV = null;
		CensapConfS6Characteristics refChars = null;

		// Each control-view entry becomes a characteristic row of type CV linked to the new
		// configuration id; an empty list inserts nothing.
		refChar = rq.getCharacteristicControlView();
		for(int i=0;i<refChar.getControlViewCount();i++){
			refCV = refChar.getControlView(i);
			refChars = new CensapConfS6Characteristics();
			refChars.setIdConf(refConfS6.getIdConf());
			refChars.setCodCheck(refCV.getCharacteristicCode());
			refChars.setFlgCheck(refCV.getCharacteristicCheck());
			refChars.setCodTypeCharac("CV");
			// An absent alarm flag is stored as false; otherwise only 1 means true.
			if(refCV.getGenerateAlarm() == null)
				refChars.setGenerateAlarm(false);
			else
				refChars.setGenerateAlarm(refCV.getGenerateAlarm().longValue() == 1);

			refChars.setCreateDateExtended(datToday);
			refChars.setUpdateDateExtended(datToday);
			refChars.setUpdateUser(strUserId);
			refChars.setUpdateProgram(strClassName);
			refChars.setOptimistLock(1);
			// Each characteristic row gets its own id before its insert.
			refChars.newId(object.getConnection());
			refChars.insert(object.getConnection());
		}

		ICenSapInsertS6ConfigRequest.CharacteristicVerification refCVER = null;
		ICenSapInsertS6ConfigRequest.CharacteristicVerification.Verification refVER= null;

		// Verification entries are handled exactly like control-view entries but tagged VER.
		refCVER = rq.getCharacteristicVerification();
		for(int i=0;i<refCVER.getVerificationCount();i++){
			refVER = refCVER.getVerification(i);
			refChars = new CensapConfS6Characteristics();
			refChars.setIdConf(refConfS6.getIdConf());
			refChars.setCodCheck(refVER.getCharacteristicCode());
			refChars.setFlgCheck(refVER.getCharacteristicCheck());
			refChars.setCodTypeCharac("VER");
			if(refVER.getGenerateAlarm() == null)
				refChars.setGenerateAlarm(false);
			else
				refChars.setGenerateAlarm(refVER.getGenerateAlarm().longValue() == 1);

			refChars.setCreateDateExtended(datToday);
			refChars.setUpdateDateExtended(datToday);
			refChars.setUpdateUser(strUserId);
			refChars.setUpdateProgram(strClassName);
			refChars.setOptimistLock(1);
			refChars.newId(object.getConnection());
			refChars.insert(object.getConnection());
		}

		ICenSapInsertS6ConfigRequest.CharacteristicNothing refCND = null;
		ICenSapInsertS6ConfigRequest.CharacteristicNothing.Nothing refND= null;

		// Entries of the nothing list are tagged ND and otherwise follow the same steps.
		refCND = rq.getCharacteristicNothing();
		for(int i=0;i<refCND.getNothingCount();i++){
			refND = refCND.getNothing(i);
			refChars = new CensapConfS6Characteristics();
			refChars.setIdConf(refConfS6.getIdConf());
			refChars.setCodCheck(refND.getCharacteristicCode());
			refChars.setFlgCheck(refND.getCharacteristicCheck());
			refChars.setCodTypeCharac("ND");
			if(refND.getGenerateAlarm() == null)
				refChars.setGenerateAlarm(false);
			else
				refChars.setGenerateAlarm(refND.getGenerateAlarm().longValue() == 1);

			refChars.setCreateDateExtended(datToday);
			refChars.setUpdateDateExtended(datToday);
			refChars.setUpdateUser(strUserId);
			refChars.setUpdateProgram(strClassName);
			refChars.setOptimistLock(1);
			refChars.newId(object.getConnection());
			refChars.insert(object.getConnection());
		}

		// Recipients are inserted after all characteristic rows, under the same configuration id.
		insertDestinatary(refConfS6.getIdConf(), object, rq.getDestinataryMail());

		// The interface is called only when both flags are true and only after every row is
		// inserted, with the New action.
		if (refConfS6.getActive() && refConfS6.getActivePway()) {
			try{
				Log.getInstance().trace("Lanzamiento Interfaz 62");
				CenSapIntTibcoPwayAnagraficaModS6.setAnagraficaModS6Data(refConfS6, object, "New");
		        } catch (BusinessRuleException e) {
        		    e.printStackTrace();
		            Log.getInstance().error(e.getMessage());
		        }
		}

		return refConfS6;
	}

	/**
	 * Inserts one notification row for each recipient that names a user id, a group id or a
	 * non-empty email address; the others are traced and skipped.
	 */
	private void insertDestinatary(long idConf,
	  						ExecuteObject object,
							ICenSapInsertS6ConfigRequest.DestinataryMail rqMail)
						throws InvalidRequest,
							CenBusinessRuleException,
							SQLException {

		CensapConfS6Notif censapnotif = null;
		String strClassName = this.getClass().getName();
		String strUserId = String.valueOf(object.getRequest().getUser().getId());
		Date datToday = new Date(new java.util.Date().getTime());

		for (int i = 0; i < rqMail.getDestinataryCount(); i++) {
			ICenSapInsertS6ConfigRequest.DestinataryMail.Destinatary destinatary = null;
			destinatary = rqMail.getDestinatary(i);
			// A recipient with no user id, no group id and a null or empty email is skipped
			// instead of failing the whole request.
			if ((destinatary.getIdCorreoElectronico() == null) &&
				(destinatary.getIdCorreoGrupo() == null) &&
				((destinatary.getEmail() == null) || (destinatary.getEmail().equals("")) ))
					Log.getInstance().trace("El xml de destinatarios es incorrecto, debe indicarse el usuario, grupo o correo. Se continúa con el siguiente usuario.");
			else {
				censapnotif = new CensapConfS6Notif();
				// The id is assigned before the fields are filled and the row is inserted.
				censapnotif.newId(object.getConnection());
				censapnotif.setIdConf(idConf);
				// Only one target is stored, by precedence: user id, then group id, then email.
				// For example, a recipient with both a user id and a group id keeps only the user
				// id.
				if (destinatary.getIdCorreoElectronico() != null)
					censapnotif.setIdCorreoElectronico(destinatary.getIdCorreoElectronico());
				else if(destinatary.getIdCorreoGrupo() != null)
					censapnotif.setIdCorreoGrupo(destinatary.getIdCorreoGrupo());
				else
					censapnotif.setEmail(destinatary.getEmail());
				censapnotif.setCreateDateExtended(datToday);
				censapnotif.setUpdateDateExtended(datToday);
				censapnotif.setUpdateProgram(strClassName);
				censapnotif.setUpdateUser(strUserId);
				censapnotif.insert(object.getConnection());
			}
		}
	}
}
