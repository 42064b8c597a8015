/*
 * Wraps the result DOM document for the change-state update, keeping its fields and a session in a
 * __CenOpeIngeUpdateChangeState__ object bound to the root element. Each session setter first
 * updates the base result through super. It then rebuilds the held Session with only that one
 * field replaced, keeping both views of the session in step. set writes the single result value,
 * and validateMandatoryFields checks the fields through the arranger stored by initialize.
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

public class CenOpeIngeUpdateChangeStateResultDOMImpl extends ResultDOMImpl implements com.cydenex.ocen.operacion.servlets.ICenOpeIngeUpdateChangeStateResult {

  private	__CenOpeIngeUpdateChangeState__ mainObject;
	
 	/**
 	 * This relies on the implicit base constructor leaving a document for initialize to read.
 	 * initialize writes no session, so the session setters below require readSession() to return a
 	 * non-null session before they are called.
 	 */
 	public CenOpeIngeUpdateChangeStateResultDOMImpl() throws InvalidResult {
		this.initialize();
	}

	public CenOpeIngeUpdateChangeStateResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		this.initialize();
	}

	/**
	 * Sets the new Document that will be used by this wrapper.
	 */
	public final void setDocument(Document document) {
		// Re-running initialize swaps in a fresh main object, so values and any session written to
		// the previous one are no longer held.
		super.setDocument(document);
		this.initialize();
	}

	/**
	 * Sets up the arrangers, this is only called internally.
	 */
	private void initialize() {
		// The arranger is pointed at the root element with setSourceNode rather than filled from
		// it, unlike the request wrapper, which calls fillFromNode.
		mainObject = new __CenOpeIngeUpdateChangeState__();
		StructureArrangerDOMImpl arranger = 
			 new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}	
	
	/**
	 * Sets the result language.
	 *
	 * @param language The language.
	 * @exception InvalidResult 
	 */
	public void setLanguage(Language language) throws InvalidResult {
	  // super runs first, so if it throws InvalidResult the held session is left unchanged. The
	  // new Session carries over the other seven fields; for example, with a session of user U and
	  // country C, setLanguage(L) yields a session with U, C and L and the rest kept.
	  super.setLanguage(language);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), 
		                                    mainObject.readSession().getCountry(),
		                                    language, 
		                                    mainObject.readSession().getProfile(), 
		                                    mainObject.readSession().getMethod(), 
		                                    mainObject.readSession().getSessionId(), 
		                                    mainObject.readSession().getSessionAuthorityId(), 
		                                    mainObject.readSession().getIPAddress()));
	}

	/**
	 * Sets the result country.
	 *
	 * @param country The country.
	 * @exception InvalidResult 
	 */
	public void setCountry(Country country) throws InvalidResult {
	  // Country is the second Session argument; the other seven come from the current held
	  // session.
	  super.setCountry(country);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), 
		                                    country,
		                                    mainObject.readSession().getLanguage(), 
		                                    mainObject.readSession().getProfile(), 
		                                    mainObject.readSession().getMethod(), 
		                                    mainObject.readSession().getSessionId(), 
		                                    mainObject.readSession().getSessionAuthorityId(), 
		                                    mainObject.readSession().getIPAddress()));
	}

	/**
	 * Sets the result method.
	 *
	 * @param method The method.
	 * @exception InvalidResult 
	 */
	public void setMethod(Method method) throws InvalidResult {
	  // Method is the fifth argument; readSession is called once for each carried field, seven
	  // reads in all.
	  super.setMethod(method);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), 
		                                    mainObject.readSession().getCountry(),
		                                    mainObject.readSession().getLanguage(), 
		                                    mainObject.readSession().getProfile(), 
		                                    method, 
		                                    mainObject.readSession().getSessionId(), 
		                                    mainObject.readSession().getSessionAuthorityId(), 
		                                    mainObject.readSession().getIPAddress()));
	}

	/**
	 * Sets the result user.
	 *
	 * @param user The user.
	 * @exception InvalidResult 
	 */
	public void setUser(User user) throws InvalidResult {
	  // User goes first in the Session constructor, and only the user is replaced.
	  super.setUser(user);
		mainObject.writeSession(new Session(user, 
		                                    mainObject.readSession().getCountry(),
		                                    mainObject.readSession().getLanguage(), 
		                                    mainObject.readSession().getProfile(), 
		                                    mainObject.readSession().getMethod(), 
		                                    mainObject.readSession().getSessionId(), 
		                                    mainObject.readSession().getSessionAuthorityId(), 
		                                    mainObject.readSession().getIPAddress()));
	}

	/**
	 * Sets the result profile.
	 *
	 * @param profile The profile.
	 * @exception InvalidResult 
	 */
	public void setProfile(Profile profile) throws InvalidResult {
	  // Profile is the fourth argument; the IP address, which no setter in this class changes, is
	  // always carried from the current session.
	  super.setProfile(profile);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), 
		                                    mainObject.readSession().getCountry(),
		                                    mainObject.readSession().getLanguage(), 
		                                    profile, 
		                                    mainObject.readSession().getMethod(), 
		                                    mainObject.readSession().getSessionId(), 
		                                    mainObject.readSession().getSessionAuthorityId(), 
		                                    mainObject.readSession().getIPAddress()));
	}

	/**
	 * Sets the result session id. 
	 *
	 * @param sessionId A unique identifier for this session.
	 * @exception InvalidResult 
	 */
	public void setSessionId(String sessionId) throws InvalidResult {
	  // The new id is the sixth argument and the authority id the seventh, so setSessionId leaves
	  // the authority id as it was.
	  super.setSessionId(sessionId);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), 
		                                    mainObject.readSession().getCountry(),
		                                    mainObject.readSession().getLanguage(), 
		                                    mainObject.readSession().getProfile(), 
		                                    mainObject.readSession().getMethod(), 
		                                    sessionId, 
		                                    mainObject.readSession().getSessionAuthorityId(), 
		                                    mainObject.readSession().getIPAddress()));
	}

	/**
	 * Sets the result session's autority ID.
	 *
	 * @param sessionAuthorityId A unique identifier for the session authority associated with this session.
	 * @exception InvalidResult 
	 */
	public void setSessionAuthorityId(String sessionAuthorityId) throws InvalidResult {
	  // Replaces only the seventh field, so setSessionId and setSessionAuthorityId give the same
	  // final session in either order.
	  super.setSessionAuthorityId(sessionAuthorityId);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), 
		                                    mainObject.readSession().getCountry(),
		                                    mainObject.readSession().getLanguage(), 
		                                    mainObject.readSession().getProfile(), 
		                                    mainObject.readSession().getMethod(), 
		                                    mainObject.readSession().getSessionId(), 
		                                    sessionAuthorityId, 
		                                    mainObject.readSession().getIPAddress()));
	}
	/**
	 * Validates the mandatory fields for this result.
	 */
 	public void validateMandatoryFields () 
			throws MissingMandatoryFieldException, InvalidValueFormatException {
	    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }


	/**
	 * Stores v in the held object; a later setDocument call would drop it along with that object.
	 */
	public void	set(String v) throws InvalidResult {
		mainObject.set(v);
	}


}
