/*
 * Builds an outgoing DOM result through a typed holder and keeps the holder's Session in step with
 * the session fields set on the result. initialize runs from both constructors and from
 * setDocument, making a new holder with a write-mode arranger bound to the document root. Each
 * session setter first updates the base result, then rebuilds the holder's Session with one field
 * replaced. The content setters write CenOpePtccModifInterlocutor, Mensaje, OptimistLock and
 * ErrorDescription straight into the holder.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.Country;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Profile;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.User;

import org.w3c.dom.Document;

public class CenOpePtccCambioEstadoResultDOMImpl extends ResultDOMImpl implements ICenOpePtccCambioEstadoResult {

	private __CenOpePtccCambioEstado__ mainObject;

	public CenOpePtccCambioEstadoResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpePtccCambioEstadoResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpePtccCambioEstado__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		// The root element is handed over with setSourceNode rather than being read, because a
		// result starts empty and is filled by the setters below.
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * A new Session is built instead of editing the current one. It copies user, country, profile,
	 * method, session id, authority id and IP address from the holder's current session and takes
	 * the new language. The holder must already contain a session, or the chained readSession
	 * calls fail.
	 */
	public void setLanguage(Language language) throws InvalidResult {
		// super runs first, so if the base result rejects the value with InvalidResult, the
		// holder's session is left unchanged.
		super.setLanguage(language);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), language, mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * Same rebuild as setLanguage, swapping in only the country and copying the other seven
	 * fields.
	 */
	public void setCountry(Country country) throws InvalidResult {
		super.setCountry(country);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), country, mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * Replaces only the method. The other seven Session fields come from the holder's current
	 * session.
	 */
	public void setMethod(Method method) throws InvalidResult {
		super.setMethod(method);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), method, mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * Replaces only the user. The holder's session is read once for each of the seven copied
	 * fields.
	 */
	public void setUser(User user) throws InvalidResult {
		super.setUser(user);
		mainObject.writeSession(new Session(user, mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	public void setProfile(Profile profile) throws InvalidResult {
		super.setProfile(profile);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), profile, mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * Replaces only the session id and keeps the authority id, so the two can be set independently
	 * in either order.
	 */
	public void setSessionId(String sessionId) throws InvalidResult {
		super.setSessionId(sessionId);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), sessionId, mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * Replaces only the authority id. No setter in this class replaces the IP address; every
	 * rebuild carries it over from the session already in the holder.
	 */
	public void setSessionAuthorityId(String sessionAuthorityId) throws InvalidResult {
		super.setSessionAuthorityId(sessionAuthorityId);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), sessionAuthorityId, mainObject.readSession().getIPAddress()));
	}

	/**
	 * Validates the holder built by the latest initialize, so values set before a setDocument call
	 * are not part of the check.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Stored in the current holder only. A later setDocument replaces the holder, so content
	 * setters must come after the final document is in place.
	 */
	public void setCenOpePtccModifInterlocutor(CenOpePtccModifInterlocutor myCenOpePtccModifInterlocutor) throws InvalidResult {
		mainObject.setCenOpePtccModifInterlocutor(myCenOpePtccModifInterlocutor);
	}

	public void setMensaje(long myMensaje) throws InvalidResult {
		mainObject.setMensaje(myMensaje);
	}

	/**
	 * Written as a primitive long, so this setter can only supply a value, never an absent one.
	 */
	public void setOptimistLock(long myOptimistLock) throws InvalidResult {
		mainObject.setOptimistLock(myOptimistLock);
	}

	/**
	 * Passed to the holder exactly as given. This class does no length or null checks on the text.
	 */
	public void setErrorDescription(String myErrorDescription) throws InvalidResult {
		mainObject.setErrorDescription(myErrorDescription);
	}

}
