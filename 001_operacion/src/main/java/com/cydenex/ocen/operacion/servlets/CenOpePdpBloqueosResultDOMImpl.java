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

public class CenOpePdpBloqueosResultDOMImpl extends ResultDOMImpl implements
		ICenOpePdpBloqueosResult {

	public CenOpePdpBloqueosResultDOMImpl() throws InvalidResult {
		initialize();
	}

	public CenOpePdpBloqueosResultDOMImpl(Document doc)
			throws InvalidResult {
		super(doc);
		initialize();
	}

	public final void setDocument(Document doc) {
		super.setDocument(doc);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpePdpBloqueosResult.__CenOpePdpBloqueos__();
		final StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(
				mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * <p>
	 * Sets the language of the Result. The session's language will be set
	 * too.
	 * </p>
	 */
	public void setLanguage(Language aLanguage) throws InvalidResult {
		super.setLanguage(aLanguage);
		// Change the session value too
		mainObject.writeSession(new Session(mainObject.readSession().getUser(),
				mainObject.readSession().getCountry(), aLanguage, mainObject
						.readSession().getProfile(), mainObject.readSession()
						.getMethod(), mainObject.readSession().getSessionId(),
				mainObject.readSession().getSessionAuthorityId(), mainObject
						.readSession().getIPAddress()));

	}

	/**
	 * <p>
	 * Sets the country of the Result. The session's country will be set too.
	 * </p>
	 */
	public void setCountry(Country aCountry) throws InvalidResult {
		super.setCountry(aCountry);
		// Change the session value too
		mainObject.writeSession(new Session(mainObject.readSession().getUser(),
				aCountry, mainObject.readSession().getLanguage(), mainObject
						.readSession().getProfile(), mainObject.readSession()
						.getMethod(), mainObject.readSession().getSessionId(),
				mainObject.readSession().getSessionAuthorityId(), mainObject
						.readSession().getIPAddress()));

	}

	/**
	 * <p>
	 * Sets the method of the Result. The session's method will be set too.
	 * </p>
	 */
	public void setMethod(Method aMethod) throws InvalidResult {
		super.setMethod(aMethod);
		// Change the session value too
		mainObject.writeSession(new Session(mainObject.readSession().getUser(),
				mainObject.readSession().getCountry(), mainObject.readSession()
						.getLanguage(), mainObject.readSession().getProfile(),
				aMethod, mainObject.readSession().getSessionId(), mainObject
						.readSession().getSessionAuthorityId(), mainObject
						.readSession().getIPAddress()));

	}

	/**
	 * <p>
	 * Sets the user of the Result. The session's user will be set too.
	 * </p>
	 */
	public void setUser(User aUser) throws InvalidResult {
		super.setUser(aUser);
		// Change the session value too
		mainObject.writeSession(new Session(aUser, mainObject.readSession()
				.getCountry(), mainObject.readSession().getLanguage(),
				mainObject.readSession().getProfile(), mainObject
						.readSession().getMethod(), mainObject.readSession()
						.getSessionId(), mainObject.readSession()
						.getSessionAuthorityId(), mainObject.readSession()
						.getIPAddress()));

	}

	/**
	 * <p>
	 * Sets the profile of the Result. The session's profile will be set too.
	 * </p>
	 */
	public void setProfile(Profile aProfile) throws InvalidResult {
		super.setProfile(aProfile);
		// Change the session value too
		mainObject.writeSession(new Session(mainObject.readSession().getUser(),
				mainObject.readSession().getCountry(), mainObject.readSession()
						.getLanguage(), aProfile, mainObject.readSession()
						.getMethod(), mainObject.readSession().getSessionId(),
				mainObject.readSession().getSessionAuthorityId(), mainObject
						.readSession().getIPAddress()));

	}

	/**
	 * <p>
	 * Sets the session id of the Result. The session's id will be set too.
	 * </p>
	 */
	public void setSessionId(String aSessionId) throws InvalidResult {
		super.setSessionId(aSessionId);
		// Change the session value too
		mainObject.writeSession(new Session(mainObject.readSession().getUser(),
				mainObject.readSession().getCountry(), mainObject.readSession()
						.getLanguage(), mainObject.readSession().getProfile(),
				mainObject.readSession().getMethod(), aSessionId, mainObject
						.readSession().getSessionAuthorityId(), mainObject
						.readSession().getIPAddress()));

	}

	/**
	 * <p>
	 * Sets the session authority id of the Result. The session's authority id
	 * will be set too.
	 * </p>
	 */
	public void setSessionAuthorityId(String aSessionAuthorityId)
			throws InvalidResult {
		super.setSessionAuthorityId(aSessionAuthorityId);
		// Change the session value too
		mainObject.writeSession(new Session(mainObject.readSession().getUser(),
				mainObject.readSession().getCountry(), mainObject.readSession()
						.getLanguage(), mainObject.readSession().getProfile(),
				mainObject.readSession().getMethod(), mainObject
						.readSession().getSessionId(), aSessionAuthorityId,
				mainObject.readSession().getIPAddress()));

	}

	private ICenOpePdpBloqueosResult.__CenOpePdpBloqueos__ mainObject;

	/**
	 * This method will inspect the complete tree structure of the result and
	 * will check for missing mandatory fields. If it finds any missing mandatory
	 * field, an exeption will be issued. At the same time it will check the
	 * values in every field against its specification. If the field does not
	 * meet the field format criteria for that field, an
	 * InvalidValueFormatException will be issued with a description of the
	 * problem.
	 */
	public void validateMandatoryFields()
			throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger())
				.validateTopMostStruct();
	}

	/** sets the data object for the element Return; */
	public void setReturn(long aReturn) throws InvalidResult {
		/* sets the value of the object for Return */
		mainObject.setReturn(aReturn);
	}

}
