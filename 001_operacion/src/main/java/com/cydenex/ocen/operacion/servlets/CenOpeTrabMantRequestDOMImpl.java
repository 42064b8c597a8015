/*
 * Turns a request document into twenty typed fields, eleven long, seven String and two Date, each
 * with a getter and an exists check. initialize binds a fresh __CenOpeTrabMant__ holder to the
 * document root, fills it through a StructureArrangerDOMImpl and copies the active session into
 * it, and every getter reads that holder. validateMandatoryFields is separate from the getters, so
 * a getter can be called on a request that would fail validation.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import java.util.Date;

import org.w3c.dom.Document;

public class CenOpeTrabMantRequestDOMImpl extends RequestDOMImp implements ICenOpeTrabMantRequest {

	private __CenOpeTrabMant__ mainObject;

	/**
	 * Declares no checked exceptions because initialize wraps them, so a document that cannot be
	 * read surfaces as RuntimeException from here.
	 */
	public CenOpeTrabMantRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	/**
	 * Because it is final, subclasses cannot bypass the rebuild of the holder for the new
	 * document.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Called from the constructor and from setDocument, and each call makes a new holder, so
	 * nothing survives from a previous document. The arranger is stored before fillFromNode so
	 * that validation can retrieve it, and a checked InvalidValueFormatException or InvalidRequest
	 * is rethrown as RuntimeException.
	 */
	private void initialize() {
		mainObject = new __CenOpeTrabMant__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Delegates to validateTopMostStruct on the arranger kept in the holder.
	 * MissingMandatoryFieldException and InvalidValueFormatException reach the caller unwrapped,
	 * unlike those raised during initialize.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public long getIdTrabMant() throws InvalidRequest {
		return mainObject.getIdTrabMant();
	}

	/**
	 * For each of the eleven long fields, presence means only that the getter did not throw
	 * InvalidRequest, so a value of 0 still reports true.
	 */
	public boolean existsIdTrabMant() {
		try {
			getIdTrabMant();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getOptimistLock() throws InvalidRequest {
		return mainObject.getOptimistLock();
	}

	public boolean existsOptimistLock() {
		try {
			getOptimistLock();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getCodInstalacion() throws InvalidRequest {
		return mainObject.getCodInstalacion();
	}

	/**
	 * For the seven String and two Date fields, a null return is treated like a thrown
	 * InvalidRequest, and either one gives false.
	 */
	public boolean existsCodInstalacion() {
		try {
			return getCodInstalacion() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getSendRelaJefeTurno() throws InvalidRequest {
		return mainObject.getSendRelaJefeTurno();
	}

	public boolean existsSendRelaJefeTurno() {
		try {
			getSendRelaJefeTurno();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getSendRelaOperador() throws InvalidRequest {
		return mainObject.getSendRelaOperador();
	}

	public boolean existsSendRelaOperador() {
		try {
			getSendRelaOperador();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Date getFechaInicio() throws InvalidRequest {
		return mainObject.getFechaInicio();
	}

	/**
	 * Example: if getFechaInicio returns a Date the result is true, and if it returns null or
	 * throws, the result is false.
	 */
	public boolean existsFechaInicio() {
		try {
			return getFechaInicio() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getEstado() throws InvalidRequest {
		return mainObject.getEstado();
	}

	public boolean existsEstado() {
		try {
			return getEstado() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getEnvioSGM() throws InvalidRequest {
		return mainObject.getEnvioSGM();
	}

	public boolean existsEnvioSGM() {
		try {
			getEnvioSGM();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getPosicion() throws InvalidRequest {
		return mainObject.getPosicion();
	}

	public boolean existsPosicion() {
		try {
			getPosicion();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getTlfPosicion() throws InvalidRequest {
		return mainObject.getTlfPosicion();
	}

	public boolean existsTlfPosicion() {
		try {
			return getTlfPosicion() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getCt() throws InvalidRequest {
		return mainObject.getCt();
	}

	public boolean existsCt() {
		try {
			getCt();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getIdTipoTrab() throws InvalidRequest {
		return mainObject.getIdTipoTrab();
	}

	public boolean existsIdTipoTrab() {
		try {
			getIdTipoTrab();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getIdOrigen() throws InvalidRequest {
		return mainObject.getIdOrigen();
	}

	public boolean existsIdOrigen() {
		try {
			getIdOrigen();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getDescripcion() throws InvalidRequest {
		return mainObject.getDescripcion();
	}

	public boolean existsDescripcion() {
		try {
			return getDescripcion() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getAfectaValidacion() throws InvalidRequest {
		return mainObject.getAfectaValidacion();
	}

	public boolean existsAfectaValidacion() {
		try {
			getAfectaValidacion();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Date getFechaFin() throws InvalidRequest {
		return mainObject.getFechaFin();
	}

	public boolean existsFechaFin() {
		try {
			return getFechaFin() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getSolicitudMoviliz() throws InvalidRequest {
		return mainObject.getSolicitudMoviliz();
	}

	public boolean existsSolicitudMoviliz() {
		try {
			return getSolicitudMoviliz() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getPersonaResp() throws InvalidRequest {
		return mainObject.getPersonaResp();
	}

	public boolean existsPersonaResp() {
		try {
			return getPersonaResp() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getTlfResp() throws InvalidRequest {
		return mainObject.getTlfResp();
	}

	public boolean existsTlfResp() {
		try {
			return getTlfResp() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getTrabSolitario() throws InvalidRequest {
		return mainObject.getTrabSolitario();
	}

	/**
	 * Returns false only when getTrabSolitario throws InvalidRequest.
	 */
	public boolean existsTrabSolitario() {
		try {
			getTrabSolitario();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
