/*
 * Produces an import-balance result document whose structure carries a Session that tracks the
 * result's session fields. Initialization binds a new structure to the root element as its source
 * node. Each session setter first stores the value through the superclass, then writes a new
 * Session on the structure, built from the current one with only that component replaced.
 * setErrores writes the error text into the structure, and validateMandatoryFields checks it
 * through the arranger.
 */
package com.cydenex.ocen.shp.servlets.gc;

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

public class CenShpGcImportBalanceResultDOMImpl extends ResultDOMImpl implements ICenShpGcImportBalanceResult {

	private __CenShpGcImportBalance__ mainObject;

	public CenShpGcImportBalanceResultDOMImpl() throws InvalidResult {
		super();
		this.initialize();
	}
	public CenShpGcImportBalanceResultDOMImpl(org.w3c.dom.Document doc) throws InvalidResult {
		super(doc);
		this.initialize();
	}

	@Override
	public final void setDocument(org.w3c.dom.Document doc) {
		super.setDocument(doc);
		this.initialize();
	}
	/**
	 * Writes no session here, so the session setters copy whatever readSession returns for a fresh
	 * structure; calling setDocument later discards values written to the previous structure.
	 */
	private void initialize() {
		this.mainObject = new ICenShpGcImportBalanceResult.__CenShpGcImportBalance__();
		StructureArrangerDOMImpl topMostArranger = new StructureArrangerDOMImpl(this.mainObject, false, true);
		this.mainObject.writeArranger(topMostArranger);
		topMostArranger.setSourceNode(this.getDocument().getDocumentElement());
	}
	/**
	 * Keeps the result and the structure's session in step: after setLanguage(l), the structure's
	 * session has language l and keeps the user, country, profile, method, session id, authority
	 * id and IP address it had before.
	 */
	@Override
	public void setLanguage(Language language) throws InvalidResult {
		super.setLanguage(language);
		this.mainObject.writeSession(new Session(this.mainObject.readSession().getUser(), this.mainObject.readSession().getCountry(), language, this.mainObject.readSession().getProfile(), this.mainObject.readSession().getMethod(), this.mainObject.readSession().getSessionId(), this.mainObject.readSession().getSessionAuthorityId(), this.mainObject.readSession().getIPAddress()));
	}

	/**
	 * The Session constructor order is user, country, language, profile, method, session id,
	 * authority id, IP address, so each setter must put its value in its own slot; country is the
	 * second argument.
	 */
	@Override
	public void setCountry(Country country) throws InvalidResult {
		super.setCountry(country);
		this.mainObject.writeSession(new Session(this.mainObject.readSession().getUser(), country, this.mainObject.readSession().getLanguage(), this.mainObject.readSession().getProfile(), this.mainObject.readSession().getMethod(), this.mainObject.readSession().getSessionId(), this.mainObject.readSession().getSessionAuthorityId(), this.mainObject.readSession().getIPAddress()));
	}

	/**
	 * Replaces only the method, the fifth argument.
	 */
	@Override
	public void setMethod(Method method) throws InvalidResult {
		super.setMethod(method);
		this.mainObject.writeSession(new Session(this.mainObject.readSession().getUser(), this.mainObject.readSession().getCountry(), this.mainObject.readSession().getLanguage(), this.mainObject.readSession().getProfile(), method, this.mainObject.readSession().getSessionId(), this.mainObject.readSession().getSessionAuthorityId(), this.mainObject.readSession().getIPAddress()));
	}

	/**
	 * Replaces only the user, the first argument.
	 */
	@Override
	public void setUser(User user) throws InvalidResult {
		super.setUser(user);
		this.mainObject.writeSession(new Session(user, this.mainObject.readSession().getCountry(), this.mainObject.readSession().getLanguage(), this.mainObject.readSession().getProfile(), this.mainObject.readSession().getMethod(), this.mainObject.readSession().getSessionId(), this.mainObject.readSession().getSessionAuthorityId(), this.mainObject.readSession().getIPAddress()));
	}

	/**
	 * Replaces only the profile, the fourth argument.
	 */
	@Override
	public void setProfile(Profile profile) throws InvalidResult {
		super.setProfile(profile);
		this.mainObject.writeSession(new Session(this.mainObject.readSession().getUser(), this.mainObject.readSession().getCountry(), this.mainObject.readSession().getLanguage(), profile, this.mainObject.readSession().getMethod(), this.mainObject.readSession().getSessionId(), this.mainObject.readSession().getSessionAuthorityId(), this.mainObject.readSession().getIPAddress()));
	}

	/**
	 * Replaces only the session id, the sixth argument.
	 */
	@Override
	public void setSessionId(String sessionId) throws InvalidResult {
		super.setSessionId(sessionId);
		this.mainObject.writeSession(new Session(this.mainObject.readSession().getUser(), this.mainObject.readSession().getCountry(), this.mainObject.readSession().getLanguage(), this.mainObject.readSession().getProfile(), this.mainObject.readSession().getMethod(), sessionId, this.mainObject.readSession().getSessionAuthorityId(), this.mainObject.readSession().getIPAddress()));
	}

	/**
	 * Replaces only the authority id, the seventh argument; none of these setters changes the IP
	 * address, so it is always carried over.
	 */
	@Override
	public void setSessionAuthorityId(String sessionAuthorityId) throws InvalidResult {
		super.setSessionAuthorityId(sessionAuthorityId);
		this.mainObject.writeSession(new Session(this.mainObject.readSession().getUser(), this.mainObject.readSession().getCountry(), this.mainObject.readSession().getLanguage(), this.mainObject.readSession().getProfile(), this.mainObject.readSession().getMethod(), this.mainObject.readSession().getSessionId(), sessionAuthorityId, this.mainObject.readSession().getIPAddress()));
	}
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}
	/**
	 * Delegates straight to the structure without going through the superclass, unlike the session
	 * setters.
	 */
	@Override
	public void setErrores(String errores) throws InvalidResult {
		mainObject.setErrores(errores);
	}
}
