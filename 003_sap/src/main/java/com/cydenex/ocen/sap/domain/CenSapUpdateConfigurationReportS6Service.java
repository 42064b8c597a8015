/*
 * Applies an edit to an S6 report configuration and returns the configuration's new
 * optimistic-lock value. executeBusiness hands off to executeBusinessImpl, which validates the
 * request and calls updateConfS6 before committing. updateConfS6 deletes the configuration's
 * characteristic rows, rewrites the configuration row, and inserts one row per submitted
 * characteristic. It then replaces the notification recipients through updateDestinatary and may
 * call the interface helper. That call depends on mustLaunchInterface and deleteLaunchInterface,
 * which compare the active flags from before and after the edit. Every checked failure becomes a
 * CenBusinessRuleException with code -100 and a message from the bundle.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.interfaces.tibco.helper.CenSapIntTibcoPwayAnagraficaModS6;
import com.cydenex.ocen.sap.persistence.CensapConfS6;
import com.cydenex.ocen.sap.persistence.CensapConfS6Characteristics;
import com.cydenex.ocen.sap.persistence.CensapConfS6Notif;
import com.cydenex.ocen.sap.servlets.CenSapUpdateS6ConfigRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.CenSapUpdateS6ConfigResultDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapUpdateS6ConfigRequest;
import com.cydenex.ocen.sap.servlets.ICenSapUpdateS6ConfigResult;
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

import java.sql.Timestamp;
import java.util.List;

public class CenSapUpdateConfigurationReportS6Service extends CenSapStandardService {

	/**
	 * Bundle keys used to look up the localized messages for each kind of failure.
	 */
	private final static String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	private final static String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
	private final static String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
	private final static String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	private final static String _INSERT = "Insert";
	/**
	 * Table name placed into the message for any SQLException, whichever statement actually raised
	 * it.
	 */
	private final static String _TABLE_NAME = "CENSAP_VC_CONCESSION";

	/**
	 * Code attached to every CenBusinessRuleException this service produces.
	 */
	private final static int _ERROR_BUSSINES_CODE = -100;
	/**
	 * Argument substituted into the InvalidXMLFormat message.
	 */
	private final static int _INPUT = 0;
	private final static String _CORRUPTED_REGISTER = "CorruptedRegister";

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Returns the object stored by executeBusinessImpl; it is set only after a successful commit,
	 * because each failure path throws first.
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		ICenSapUpdateS6ConfigResult result = (ICenSapUpdateS6ConfigResult) object.getBusinessObject();
		return result;
	}

	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}

	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {

		// The request must be the DOM implementation, since the cast is not guarded.
		CenSapUpdateS6ConfigRequestDOMImpl request = (CenSapUpdateS6ConfigRequestDOMImpl) object.getRequest();
		ICenSapUpdateS6ConfigResult result = null;
		String key = null;

		Log logInstance = Log.getInstance();

		String message = null;

		CensapConfS6 pCensapConfS6 = null;

		try {
			// Validate mandatory fields
			request.validateMandatoryFields();

			pCensapConfS6 = this.updateConfS6(request, object);

			// Reached only if updateConfS6 returns normally; an exception anywhere in the update
			// skips this commit.
			object.commit();

			/* Rellenar resultado */
			result = new CenSapUpdateS6ConfigResultDOMImpl();

			ICenSapUpdateS6ConfigResult.Data refData = new ICenSapUpdateS6ConfigResult.Data();
			// The lock is read back from the entity after its update, not taken straight from the
			// request.
			refData.setOptimistLock(new Long(pCensapConfS6.getOptimistLock()));
			result.setData(refData);

			object.setBusinessObject(result);

		} catch (GcgcCorruptedRegisterException e) {
			key = _CORRUPTED_REGISTER;
			message = object.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);

		} catch (InvalidRequest e) {
			e.printStackTrace();
			key = _INVALID_XML_FORMAT;
			message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		} catch (MissingMandatoryFieldException e) {
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

			key = _MISSING_MANDATORY_FIELD;
			message = object.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		} catch (InvalidValueFormatException e) {
			e.printStackTrace();
			key = _INVALID_REQ_XML_FORMAT;
			message = object.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
			String strAction = _INSERT;
			logInstance.error(e.getMessage());
			key = _CANT_MAKE_ACTION_IN_TABLE;
			// The message always names the Insert action and CENSAP_VC_CONCESSION, even when a
			// delete or update failed.
			message = String_helper.format(object.getBundleValue(key), object.getBundleValue(strAction), _TABLE_NAME);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		} catch (InvalidResult ex) {
			ex.printStackTrace();
			Log.getInstance().error(ex.getMessage());
			// A bad result reuses the same key and argument as a bad request.
			key = _INVALID_XML_FORMAT;
			message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, key, message);
		}

	}

	/**
	 * Works in a fixed order: delete the old characteristics, update the configuration row, insert
	 * the new characteristics, replace the recipients, then optionally call the interface. All of
	 * this runs in one pass with no commit, so the caller's commit covers every change.
	 */
	protected CensapConfS6 updateConfS6(CenSapUpdateS6ConfigRequestDOMImpl rq, ExecuteObject object)
			throws InvalidRequest, CenBusinessRuleException, java.sql.SQLException, GcgcCorruptedRegisterException {
		String strClassName = this.getClass().getName();
		// java.sql.Date built from the current time; this one value stamps every row written in
		// this call.
		java.sql.Date datToday = new java.sql.Date(new java.util.Date().getTime());
		String strUserId = String.valueOf(object.getRequest().getUser().getId());

		java.sql.Connection conn = object.getConnection();

		boolean activo = false;
		boolean activoPway = false;
		boolean activoOld = false;
		boolean activoPwayOld = false;
		boolean boDelete = false;
		boolean boMustLaunch = false;

		CensapConfS6 refConfS6 = null;

		String strDelete = "";

		refConfS6 = null;
		ICenSapUpdateS6ConfigRequest.Data refData = rq.getData();
		long lIdConfig = refData.getIdConfig();

		// Eliminamos sus características proprocionadas
		java.util.List vCharList = CensapConfS6Characteristics.search(conn, "id_conf = " + lIdConfig, null);
		CensapConfS6Characteristics refCharact = null;
		// A null search result is skipped, so a configuration with no characteristics still goes
		// on to the update.
		if (vCharList != null) {
			for (int i = 0; i < vCharList.size(); i++) {
				refCharact = (CensapConfS6Characteristics) vCharList.get(i);
				refCharact.delete(conn);
			}
		}

		// Grabar los cambios en la confS6
		refConfS6 = CensapConfS6.read(object.getConnection(), lIdConfig);

		// The row must exist for the given id; the request's fields then overwrite its stored
		// values.
		refConfS6.setIdSecuencialElementos(refData.getIdSecuencialElementos());

		// A null name clears the column through setNullName instead of being passed to setName.
		if (refData.getName() == null) {
			refConfS6.setNullName();
		} else {
			refConfS6.setName(refData.getName());
		}
		refConfS6.setTipoInforme(refData.getCodTipoInforme());
		refConfS6.setFecConf(datToday);
		refConfS6.setUpdateDateExtended(datToday);
		refConfS6.setUpdateUser(strUserId);
		refConfS6.setUpdateProgram(strClassName);
		// The client's lock value replaces the one just read, before update is called.
		refConfS6.setOptimistLock(refData.getOptimistLock());

		// Only the value 1 counts as active; for example, 0 or 2 both give false.
		activo = (refData.getActivo().longValue() == 1);
		// The stored flags are captured before being overwritten, because the launch decision
		// compares old with new.
		activoOld = refConfS6.getActive();
		refConfS6.setActive(activo);

		activoPwayOld = refConfS6.getActivePway();
		activoPway = (refData.getActivoPway().longValue() == 1);
		refConfS6.setActivePway(activoPway);

		refConfS6.setLogo(refData.getLogo());
		refConfS6.setDescription(refData.getDescription());
		refConfS6.update(conn);

		/////////////////////////////////////////////////////
		// Añadimos las características proprocionadas
		/////////////////////////////////////////////////////
		ICenSapUpdateS6ConfigRequest.CharacteristicControlView refChar = null;
		ICenSapUpdateS6ConfigRequest.CharacteristicControlView.ControlView refCV = null;
		CensapConfS6Characteristics refChars = null;

		refChar = rq.getCharacteristicControlView();
		// Each control-view entry becomes a new characteristic row of type "CV" with lock 1,
		// stamped with today's date and the current user.
		for (int i = 0; i < refChar.getControlViewCount(); i++) {
			refCV = refChar.getControlView(i);

			refChars = new CensapConfS6Characteristics();
			refChars.setIdConf(refConfS6.getIdConf());
			refChars.setCodCheck(refCV.getCharacteristicCode());
			refChars.setFlgCheck(refCV.getCharacteristicCheck());
			refChars.setCodTypeCharac("CV");
			// A missing alarm flag is stored as false; otherwise only 1 gives true.
			if (refCV.getGenerateAlarm() == null)
				refChars.setGenerateAlarm(false);
			else
				refChars.setGenerateAlarm((refCV.getGenerateAlarm().longValue() == 1));

			refChars.setCreateDateExtended(datToday);
			refChars.setUpdateDateExtended(datToday);
			refChars.setUpdateUser(strUserId);
			refChars.setUpdateProgram(strClassName);
			refChars.setOptimistLock(1);
			// newId must run before insert so that the row has its key.
			refChars.newId(object.getConnection());
			refChars.insert(object.getConnection());
		}

		ICenSapUpdateS6ConfigRequest.CharacteristicVerification refCVER = null;
		ICenSapUpdateS6ConfigRequest.CharacteristicVerification.Verification refVER = null;

		refCVER = rq.getCharacteristicVerification();
		// Same row construction as the control views, tagged "VER".
		for (int i = 0; i < refCVER.getVerificationCount(); i++) {
			refVER = refCVER.getVerification(i);

			refChars = new CensapConfS6Characteristics();
			refChars.setIdConf(refConfS6.getIdConf());
			refChars.setCodCheck(refVER.getCharacteristicCode());
			refChars.setFlgCheck(refVER.getCharacteristicCheck());
			refChars.setCodTypeCharac("VER");
			if (refVER.getGenerateAlarm() == null)
				refChars.setGenerateAlarm(false);
			else
				refChars.setGenerateAlarm((refVER.getGenerateAlarm().longValue() == 1));

			refChars.setCreateDateExtended(datToday);
			refChars.setUpdateDateExtended(datToday);
			refChars.setUpdateUser(strUserId);
			refChars.setUpdateProgram(strClassName);
			refChars.setOptimistLock(1);
			refChars.newId(object.getConnection());
			refChars.insert(object.getConnection());

		}

		ICenSapUpdateS6ConfigRequest.CharacteristicNothing refCND = null;
		ICenSapUpdateS6ConfigRequest.CharacteristicNothing.Nothing refND = null;

		refCND = rq.getCharacteristicNothing();
		// Same row construction again, tagged "ND".
		for (int i = 0; i < refCND.getNothingCount(); i++) {
			refND = refCND.getNothing(i);

			refChars = new CensapConfS6Characteristics();
			refChars.setIdConf(refConfS6.getIdConf());
			refChars.setCodCheck(refND.getCharacteristicCode());
			refChars.setFlgCheck(refND.getCharacteristicCheck());
			refChars.setCodTypeCharac("ND");
			if (refND.getGenerateAlarm() == null)
				refChars.setGenerateAlarm(false);
			else
				refChars.setGenerateAlarm((refND.getGenerateAlarm().longValue() == 1));

			refChars.setCreateDateExtended(datToday);
			refChars.setUpdateDateExtended(datToday);
			refChars.setUpdateUser(strUserId);
			refChars.setUpdateProgram(strClassName);
			refChars.setOptimistLock(1);
			refChars.newId(object.getConnection());
			refChars.insert(object.getConnection());
		}

		// Recipients are rewritten using the configuration's own id, after all characteristic rows
		// exist.
		this.updateDestinatary(refConfS6.getIdConf(), object, rq.getDestinataryMail());

		// For example, a request with old flags (true, true), new flags (false, true) and Pway
		// modified launches the interface, and deleteLaunchInterface then yields "Delete".
		boMustLaunch = this.mustLaunchInterface(activo, activoPway, activoOld, activoPwayOld, refData.getModifiedPway());
		if (boMustLaunch) {
			strDelete = this.deleteLaunchInterface(activo, activoPway, activoOld, activoPwayOld);

			// A BusinessRuleException from the interface is logged and swallowed, so the
			// configuration changes are still returned and committed.
			try {
				Log.getInstance().trace("Lanzamiento Interfaz 62");
				CenSapIntTibcoPwayAnagraficaModS6.setAnagraficaModS6Data(refConfS6, object, strDelete);
			} catch (BusinessRuleException e) {
				e.printStackTrace();
				Log.getInstance().error(e.getMessage());
			}

		}

		return refConfS6;
	}

	/**
	 * True only when the Pway data was modified and the configuration was fully active (both
	 * flags) before the edit, after it, or both.
	 */
	private boolean mustLaunchInterface(boolean activo, boolean activoPway, boolean activoOld, boolean activoPwayOld,
			boolean isModifiedPway) {
		boolean boLaunch = false;

		if ((activoOld == true && activoPwayOld == true && isModifiedPway == true)
				|| (activo == true && activoPway == true && isModifiedPway == true))
			boLaunch = true;

		return boLaunch;
	}

	/**
	 * Returns "New" when the edit makes the configuration fully active, "Modify" when it was fully
	 * active and stays so, "Delete" when it was fully active and no longer is, and otherwise "".
	 * When mustLaunchInterface is true, one of the first three always applies, so the helper never
	 * receives "".
	 */
	private String deleteLaunchInterface(boolean activo, boolean activoPway, boolean activoOld, boolean activoPwayOld) {
		String strDeleted = "";

		if (activo == true && activoPway == true) {
			if (activoOld == false || activoPwayOld == false)
				strDeleted = "New";
			else
				strDeleted = "Modify";
		} else if (activoOld == true && activoPwayOld == true) {
			if (activo == false || activoPway == false)
				strDeleted = "Delete";
		}

		return strDeleted;
	}

	/**
	 * Replaces every notification row for idConf: the existing rows are deleted, then one row is
	 * inserted per valid recipient in the request.
	 */
	private void updateDestinatary(long idConf, ExecuteObject object, ICenSapUpdateS6ConfigRequest.DestinataryMail rqMail)
			throws InvalidRequest, CenBusinessRuleException, java.sql.SQLException, GcgcCorruptedRegisterException {
		CensapConfS6Notif censapnotif = null;
		List lstCensapNotif = null;
		String strClassName = this.getClass().getName();
		String strUserId = String.valueOf(object.getRequest().getUser().getId());
		java.sql.Date datToday = new java.sql.Date(new java.util.Date().getTime());

		// Borramos los actuales
		lstCensapNotif = CensapConfS6Notif.search(object.getConnection(), "ID_CONF = " + idConf, "");

		for (int i = 0; i < lstCensapNotif.size(); i++) {
			censapnotif = (CensapConfS6Notif) lstCensapNotif.get(i);
			censapnotif.delete(object.getConnection());
		}

		// Insertamos los nuevos
		for (int i = 0; i < rqMail.getDestinataryCount(); i++) {
			ICenSapUpdateS6ConfigRequest.DestinataryMail.Destinatary destinatary = null;
			destinatary = rqMail.getDestinatary(i);
			// A recipient needs an email-address id, a group id or a non-empty email; a recipient
			// with none of these is only traced and skipped.
			if (destinatary.getIdCorreoElectronico() != null || destinatary.getIdCorreoGrupo() != null
					|| (destinatary.getEmail() != null && !destinatary.getEmail().equals(""))) {
				censapnotif = new CensapConfS6Notif();
				// The key is assigned before the fields are filled in and the row is inserted.
				censapnotif.newId(object.getConnection());
				censapnotif.setIdConf(idConf);
				// Only one target is stored, by priority: the address id over the group id over
				// the plain email.
				if (destinatary.getIdCorreoElectronico() != null) {
					censapnotif.setIdCorreoElectronico(destinatary.getIdCorreoElectronico());
				} else if (destinatary.getIdCorreoGrupo() != null) {
					censapnotif.setIdCorreoGrupo(destinatary.getIdCorreoGrupo());
				} else {
					censapnotif.setEmail(destinatary.getEmail());
				}
				censapnotif.setCreateDateExtended(datToday);
				censapnotif.setUpdateDateExtended(datToday);
				censapnotif.setUpdateProgram(strClassName);
				censapnotif.setUpdateUser(strUserId);
				censapnotif.insert(object.getConnection());
			} else {
				// An invalid recipient does not fail the request; the loop moves on to the next
				// one.
				Log.getInstance().trace(
						"El xml de destinatarios es incorrecto, debe indicarse el usuario, grupo o correo. Se continúa con el siguiente usuario.");
			}
		}
	}

}
