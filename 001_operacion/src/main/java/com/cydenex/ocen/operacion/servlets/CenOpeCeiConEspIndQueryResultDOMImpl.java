/*
 * Builds the response for this query. initialize makes a main object, binds it to an arranger and
 * attaches the document root as source node, and the LisFilas, NumFilas, DataReady and Key setters
 * write through that object. The session setters first update the base result, then mirror the
 * change into the main object's Session. Rather than changing that Session in place, each call
 * builds a new Session from the current one with a single field swapped. setDocument discards the
 * main object, so both data values and mirrored session values must be set after it.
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

/**
* Result object that goes packed inside the SOAP
*/
public class CenOpeCeiConEspIndQueryResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiConEspIndQueryResult {

	public CenOpeCeiConEspIndQueryResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeCeiConEspIndQueryResultDOMImpl(Document doc) throws InvalidResult {
		super(doc);
		initialize();
	}

	private ICenOpeCeiConEspIndQueryResult.__CenOpeCeiConEspIndQuery__ mainObject;

	public final void setDocument(Document aDocument) {
		super.setDocument(aDocument);
		initialize();
	}

	private void initialize(){
		this.mainObject = new ICenOpeCeiConEspIndQueryResult.__CenOpeCeiConEspIndQuery__();
		StructureArrangerDOMImpl mainArranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(mainArranger);
		mainArranger.setSourceNode(this.getDocument().getDocumentElement());
	}

	/**
	 * Only the language changes. The other seven Session fields are read back from the current
	 * session, so a session must already have been written to the main object. readSession is
	 * called once per copied field.
	 */
	public void setLanguage(Language language) throws InvalidResult {
		super.setLanguage(language);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), language, mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	public void setCountry(Country country) throws InvalidResult {
		super.setCountry(country);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), country, mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * Changes accumulate across calls. After setCountry(c) and then setMethod(m), the second
	 * rebuild reads country c back from the Session the first call wrote, so both changes survive.
	 */
	public void setMethod(Method method) throws InvalidResult {
		super.setMethod(method);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), method, mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	public void setUser(User user) throws InvalidResult {
		super.setUser(user);
		mainObject.writeSession(new Session(user, mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	public void setProfile(Profile profile) throws InvalidResult {
		super.setProfile(profile);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), profile, mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * No setter here replaces the IP address. Every one of these overrides copies it from the
	 * current session.
	 */
	public void setSessionId(String sessionId) throws InvalidResult {
		super.setSessionId(sessionId);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), sessionId, mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	public void setSessionAuthorityId(String sessionAuthorityId) throws InvalidResult {
		super.setSessionAuthorityId(sessionAuthorityId);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), sessionAuthorityId, mainObject.readSession().getIPAddress()));
	}

	/**
	 * Validation runs on the arranger of the current main object, so it covers only values set
	 * since construction or the last setDocument.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/*
	* Sets the LisFilas attribute in the Result object
	* @param LisFilas must be a value of type LisFilas
	*/
	public void setLisFilas(ICenOpeCeiConEspIndQueryResult.LisFilas myLisFilas) throws InvalidResult {
		// The row list and the row count are set independently. Nothing at this layer ties
		// NumFilas to the contents of LisFilas.
		mainObject.setLisFilas(myLisFilas);
	}

	/*
	* Sets the NumFilas attribute in the Result object
	* @param NumFilas must be a value of type Long
	*/
	public void setNumFilas(Long myNumFilas) throws InvalidResult {
		mainObject.setNumFilas(myNumFilas);
	}

	/*
	* Sets the DataReady attribute in the Result object
	* @param DataReady must be a value of type Boolean
	*/
	public void setDataReady(Boolean myDataReady) throws InvalidResult {
		// DataReady and Key are passed straight to the main object, with no conversion at this
		// layer.
		mainObject.setDataReady(myDataReady);
	}

	/*
	* Sets the Key attribute in the Result object
	* @param Key must be a value of type String
	*/
	public void setKey(String myKey) throws InvalidResult {
		mainObject.setKey(myKey);
	}

}
