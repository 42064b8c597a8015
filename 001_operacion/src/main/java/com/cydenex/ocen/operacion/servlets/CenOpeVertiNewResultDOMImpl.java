/*
 * Builds the result document for the CenOpeVertiNew operation. It keeps a __CenOpeVertiNew__
 * object tied, through a StructureArrangerDOMImpl, to the root element of the inherited DOM
 * document. initialize creates that tie and runs again whenever the document is replaced, so
 * values set before a setDocument call are lost. Each session setter first passes its value to the
 * base class, then rebuilds the object's Session with that one field swapped and the other seven
 * copied, which keeps both copies of the session in step.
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

public class CenOpeVertiNewResultDOMImpl extends ResultDOMImpl
implements ICenOpeVertiNewResult {

	/**
	 * Recreated by every initialize call, so a reference taken before setDocument points to an
	 * object that is no longer tied to the current document.
	 */
	private __CenOpeVertiNew__ mainObject;

	/**
	 * Relies on the base no-argument constructor leaving getDocument non-null, because initialize
	 * reads its root element straight away.
	 */
	public CenOpeVertiNewResultDOMImpl () throws InvalidResult {
		initialize();
	}

	public CenOpeVertiNewResultDOMImpl (Document aDocument) throws InvalidResult {
		super(aDocument);
		initialize();
	}


	/**
	 * Final, so a subclass cannot skip the rebinding. The base document is set first so that
	 * initialize attaches the new object to the new root element.
	 */
	public final void setDocument(Document aDocument) {
		super.setDocument(aDocument);
		initialize();
	}	

	private void initialize () {
		mainObject = new __CenOpeVertiNew__ ();

		// The arranger is stored in the object before it is pointed at the root, so
		// validateMandatoryFields can reach it later through readArranger.
		StructureArrangerDOMImpl arr = new StructureArrangerDOMImpl (mainObject, false, true);
		mainObject.writeArranger( arr );

		arr.setSourceNode(this.getDocument().getDocumentElement());
	}

	public void setLanguage(Language language) throws InvalidResult {
		super.setLanguage(language);
		// The base call runs first, so if it throws InvalidResult the session held by mainObject
		// stays as it was. readSession is called once per field, so it must already return a
		// non-null Session.
		mainObject.writeSession (
				new Session (mainObject.readSession().getUser(),
						mainObject.readSession().getCountry(),
						language,
						mainObject.readSession().getProfile(),
						mainObject.readSession().getMethod(),
						mainObject.readSession().getSessionId(),
						mainObject.readSession().getSessionAuthorityId(),
						mainObject.readSession().getIPAddress())
		);
	}	

	public void setCountry(Country country) throws InvalidResult {
		super.setCountry(country);
		mainObject.writeSession (
				new Session (mainObject.readSession().getUser(),
						country,
						mainObject.readSession().getLanguage(),
						mainObject.readSession().getProfile(),
						mainObject.readSession().getMethod(),
						mainObject.readSession().getSessionId(),
						mainObject.readSession().getSessionAuthorityId(),
						mainObject.readSession().getIPAddress())
		);
	}	

	public void setMethod(Method method) throws InvalidResult {
		super.setMethod(method);
		mainObject.writeSession (
				new Session (mainObject.readSession().getUser(),
						mainObject.readSession().getCountry(),
						mainObject.readSession().getLanguage(),
						mainObject.readSession().getProfile(),
						method,
						mainObject.readSession().getSessionId(),
						mainObject.readSession().getSessionAuthorityId(),
						mainObject.readSession().getIPAddress())
		);
	}	

	public void setUser(User user) throws InvalidResult {
		super.setUser(user);
		mainObject.writeSession (
				new Session (user,
						mainObject.readSession().getCountry(),
						mainObject.readSession().getLanguage(),
						mainObject.readSession().getProfile(),
						mainObject.readSession().getMethod(),
						mainObject.readSession().getSessionId(),
						mainObject.readSession().getSessionAuthorityId(),
						mainObject.readSession().getIPAddress())
		);
	}	

	public void setProfile(Profile profile) throws InvalidResult {
		super.setProfile(profile);
		mainObject.writeSession (
				new Session (mainObject.readSession().getUser(),
						mainObject.readSession().getCountry(),
						mainObject.readSession().getLanguage(),
						profile,
						mainObject.readSession().getMethod(),
						mainObject.readSession().getSessionId(),
						mainObject.readSession().getSessionAuthorityId(),
						mainObject.readSession().getIPAddress())
		);
	}	

	/**
	 * Session ids are plain strings here. The last constructor argument, the IP address, is copied
	 * unchanged by every setter in this class.
	 */
	public void setSessionId (String aSessionId) throws InvalidResult {
		super.setSessionId(aSessionId);
		mainObject.writeSession (
				new Session (mainObject.readSession().getUser(),
						mainObject.readSession().getCountry(),
						mainObject.readSession().getLanguage(),
						mainObject.readSession().getProfile(),
						mainObject.readSession().getMethod(),
						aSessionId,
						mainObject.readSession().getSessionAuthorityId(),
						mainObject.readSession().getIPAddress())
		);
	}

	public void setSessionAuthorityId (String aSessionAuthorityId) throws InvalidResult {
		super.setSessionAuthorityId(aSessionAuthorityId);
		mainObject.writeSession (
				new Session (mainObject.readSession().getUser(),
						mainObject.readSession().getCountry(),
						mainObject.readSession().getLanguage(),
						mainObject.readSession().getProfile(),
						mainObject.readSession().getMethod(),
						mainObject.readSession().getSessionId(),
						aSessionAuthorityId,
						mainObject.readSession().getIPAddress())
		);
	}

	/**
	 * The cast holds because initialize always stores a StructureArrangerDOMImpl. A missing-field
	 * or format exception from its top-level check propagates to the caller.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException,InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * The value goes straight to the bound object and is not checked here.
	 */
	public void setData(Data aValue) throws InvalidResult {
		mainObject.setData(aValue);
	}


}
