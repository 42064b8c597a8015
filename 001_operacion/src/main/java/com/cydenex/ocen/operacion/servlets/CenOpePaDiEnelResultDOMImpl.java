/*
 * Wraps a DOM document as a typed result whose fields live in a private structure object, with a
 * StructureArrangerDOMImpl attached to that structure and pointed at the document's root element.
 * Both constructors and every document change go through initialize, which builds a fresh
 * structure and arranger each time. The session setters first update the base class and then
 * rebuild the structure's session with one value replaced, so the two agree. The data setters hand
 * their argument straight to the structure, and validateMandatoryFields has the arranger check the
 * top-level struct.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

/**
 * Document implementation for CenOpePaDiEnelResult using DOM.
 */
public class CenOpePaDiEnelResultDOMImpl
		extends ResultDOMImpl
		implements ICenOpePaDiEnelResult {


	/**
	 * Replaced on every initialize call, and every setter below writes into it.
	 * validateMandatoryFields casts its arranger back to StructureArrangerDOMImpl; the cast holds
	 * because initialize only stores that type.
	 */
	private com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.__CenOpePaDiEnel__ mainObject;

	/**
	 * CenOpePaDiEnelResultDOMImpl class constructor.
	 * 
	 * @exception isf.servlets.InvalidResult
	 */
	public CenOpePaDiEnelResultDOMImpl() throws isf.servlets.InvalidResult {
		// initialize calls getDocument(), so it has to run after the base constructor has set up
		// the object.
		super();
		initialize();
	}

	/**
	 * CenOpePaDiEnelResultDOMImpl class constructor.
	 * 
	 * @exception isf.servlets.InvalidResult
	 */
	public CenOpePaDiEnelResultDOMImpl(org.w3c.dom.Document document) throws isf.servlets.InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Changes the document associated with this object.
	 */
	public final void setDocument(org.w3c.dom.Document document) {
		// The base class goes first so that getDocument() returns the new document when initialize
		// runs; in the other order the arranger would be bound to the old root element.
		super.setDocument(document);
		// mainObject is swapped for a new, empty structure, so values set through the setters
		// before this call are not carried over.
		initialize();
	}

	/**
	 * The arranger is created around the new structure and registered on it with writeArranger
	 * before it gets the root element as its source node. The request wrapper in this package
	 * passes the two flags the other way round.
	 */
	private void initialize() {
		mainObject =
			new com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.__CenOpePaDiEnel__();

		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		// The node is only set as the source here, and there is no checked exception to catch. The
		// request wrapper calls fillFromNode instead and has to handle
		// InvalidValueFormatException.
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * Overwrites the setLanguage method to keep the
	 * mainObject.session.language in sync.
	 */
	public void setLanguage(isf.servlets.Language language) throws isf.servlets.InvalidResult {
		// If the base class throws InvalidResult, the statement below never runs and the
		// structure's session keeps its old language.
		super.setLanguage(language);
		// Session takes eight values in this order: user, country, language, profile, method,
		// sessionId, sessionAuthorityId and IP address. Seven are copied from the current session
		// and the new language goes third. readSession() is called once for each copied value, so
		// a session must already be present.
		mainObject.writeSession(new isf.servlets.Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), language, mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	public void setCountry(isf.servlets.Country country) throws isf.servlets.InvalidResult {
		super.setCountry(country);
		// Same pattern as setLanguage, with the new country as the second constructor argument.
		mainObject.writeSession(new isf.servlets.Session(mainObject.readSession().getUser(), country, mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	public void setMethod(isf.servlets.Method method) throws isf.servlets.InvalidResult {
		super.setMethod(method);
		// The new method is the fifth argument, and the other seven are copied.
		mainObject.writeSession(new isf.servlets.Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), method, mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	public void setUser(isf.servlets.User user) throws isf.servlets.InvalidResult {
		super.setUser(user);
		// The new user is the first argument.
		mainObject.writeSession(new isf.servlets.Session(user, mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	public void setProfile(isf.servlets.Profile profile) throws isf.servlets.InvalidResult {
		super.setProfile(profile);
		// The new profile is the fourth argument.
		mainObject.writeSession(new isf.servlets.Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), profile, mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	public void setSessionId(java.lang.String sessionId) throws isf.servlets.InvalidResult {
		super.setSessionId(sessionId);
		// The new sessionId is the sixth argument.
		mainObject.writeSession(new isf.servlets.Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), sessionId, mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	public void setSessionAuthorityId(java.lang.String sessionAuthorityId) throws isf.servlets.InvalidResult {
		super.setSessionAuthorityId(sessionAuthorityId);
		// The new authority id is the seventh argument. No setter in this class replaces the IP
		// address, so it is always copied from the current session.
		mainObject.writeSession(new isf.servlets.Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), sessionAuthorityId, mainObject.readSession().getIPAddress()));
	}

	/**
	 * validateMandatoryFields.
	 * 
	 * @exception isf.servlets.MissingMandatoryFieldException
	 * @exception isf.servlets.InvalidValueFormatException
	 */
	public void validateMandatoryFields()
		throws isf.servlets.MissingMandatoryFieldException,
		isf.servlets.InvalidValueFormatException {

		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * setBalEne.
	 * 
	 * @param com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.BalEne
	 * @exception isf.servlets.InvalidResult
	 */
	public void setBalEne(com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.BalEne myBalEne)
	throws isf.servlets.InvalidResult {
		// This and the data setters below forward to mainObject with no checks of their own, so
		// any InvalidResult comes from the structure.
		mainObject.setBalEne(myBalEne);
	}

	/**
	 * setAnomaly.
	 * 
	 * @param com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.Anomaly
	 * @exception isf.servlets.InvalidResult
	 */
	public void setAnomaly(com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.Anomaly myAnomaly)
	throws isf.servlets.InvalidResult {
		mainObject.setAnomaly(myAnomaly);
	}

	/**
	 * setUnavailabilityList.
	 * 
	 * @param com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.UnavailabilityList
	 * @exception isf.servlets.InvalidResult
	 */
	public void setUnavailabilityList(com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.UnavailabilityList myUnavailabilityList)
	throws isf.servlets.InvalidResult {
		mainObject.setUnavailabilityList(myUnavailabilityList);
	}

	/**
	 * setUnavailabilitySummary.
	 * 
	 * @param com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.UnavailabilitySummary
	 * @exception isf.servlets.InvalidResult
	 */
	public void setUnavailabilitySummary(com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.UnavailabilitySummary myUnavailabilitySummary)
	throws isf.servlets.InvalidResult {
		mainObject.setUnavailabilitySummary(myUnavailabilitySummary);
	}

	/**
	 * setSpeedWind.
	 * 
	 * @param com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.SpeedWind
	 * @exception isf.servlets.InvalidResult
	 */
	public void setSpeedWind(com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.SpeedWind mySpeedWind)
	throws isf.servlets.InvalidResult {
		mainObject.setSpeedWind(mySpeedWind);
	}

	/**
	 * setSteam.
	 * 
	 * @param com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.Steam
	 * @exception isf.servlets.InvalidResult
	 */
	public void setSteam(com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.Steam mySteam)
	throws isf.servlets.InvalidResult {
		mainObject.setSteam(mySteam);
	}

	/**
	 * setSpill.
	 * 
	 * @param com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.Spill
	 * @exception isf.servlets.InvalidResult
	 */
	public void setSpill(com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.Spill mySpill)
	throws isf.servlets.InvalidResult {
		mainObject.setSpill(mySpill);
	}

	/**
	 * setLoadCurve.
	 * 
	 * @param com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.LoadCurve
	 * @exception isf.servlets.InvalidResult
	 */
	public void setLoadCurve(com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.LoadCurve myLoadCurve)
	throws isf.servlets.InvalidResult {
		mainObject.setLoadCurve(myLoadCurve);
	}

	/**
	 * setEventy.
	 * 
	 * @param com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.Eventy
	 * @exception isf.servlets.InvalidResult
	 */
	public void setEventy(com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.Eventy myEventy)
	throws isf.servlets.InvalidResult {
		mainObject.setEventy(myEventy);
	}

	/**
	 * setPMeasure.
	 * 
	 * @param com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.PMeasure
	 * @exception isf.servlets.InvalidResult
	 */
	public void setPMeasure(com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.PMeasure myPMeasure)
	throws isf.servlets.InvalidResult {
		mainObject.setPMeasure(myPMeasure);
	}

	/**
	 * setProduct.
	 * 
	 * @param com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.Product
	 * @exception isf.servlets.InvalidResult
	 */
	public void setProduct(com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.Product myProduct)
	throws isf.servlets.InvalidResult {
		mainObject.setProduct(myProduct);
	}

	/**
	 * setConsComb.
	 * 
	 * @param com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.ConsComb
	 * @exception isf.servlets.InvalidResult
	 */
	public void setConsComb(com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.ConsComb myConsComb)
	throws isf.servlets.InvalidResult {
		mainObject.setConsComb(myConsComb);
	}

	/**
	 * setArranques.
	 * 
	 * @param com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.Arranques
	 * @exception isf.servlets.InvalidResult
	 */
	public void setArranques(com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.Arranques myArranques)
	throws isf.servlets.InvalidResult {
		mainObject.setArranques(myArranques);
	}

	/**
	 * setHoraFunc.
	 * 
	 * @param com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.HoraFunc
	 * @exception isf.servlets.InvalidResult
	 */
	public void setHoraFunc(com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult.HoraFunc myHoraFunc)
	throws isf.servlets.InvalidResult {
		// Like the other data setters, this writes into the current mainObject. A value set here
		// before a later setDocument stays on the discarded structure.
		mainObject.setHoraFunc(myHoraFunc);
	}

}
