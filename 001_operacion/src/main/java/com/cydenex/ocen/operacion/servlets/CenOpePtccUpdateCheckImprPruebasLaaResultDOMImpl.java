/*
 * Wraps a response document and fills it through a structure object. initialize builds a fresh
 * structure and gives its arranger the document's root element as source node, so values set on
 * the structure are bound to that document. Each session setter calls the base setter first, then
 * replaces the structure's Session with a copy holding the new value and the other seven fields
 * read from the current session. Calling setDocument rebuilds the structure, so the optimistic
 * lock and session values set before it are not carried over.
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

public class CenOpePtccUpdateCheckImprPruebasLaaResultDOMImpl extends ResultDOMImpl implements ICenOpePtccUpdateCheckImprPruebasLaaResult {
	//The object under protocol
	private __CenOpePtccUpdateCheckImprPruebasLaa__ mainObject;

	/**
	 * Both constructors call initialize after super, which relies on the base class having a
	 * document whose root element is available.
	 */
	public CenOpePtccUpdateCheckImprPruebasLaaResultDOMImpl () throws InvalidResult {
		super ();
		initialize ();
	}
	
	public CenOpePtccUpdateCheckImprPruebasLaaResultDOMImpl (Document doc) throws InvalidResult {
		super (doc);
		initialize ();
	}
	
	//Override setDocument de la clase base para inicializar tambien
	public final void setDocument(Document document) {
		// The base document must be set first, because initialize binds the new structure to
		// getDocument's root element.
		super.setDocument (document);
		initialize ();
	}
     	
	public void setLanguage(Language language) throws InvalidResult {
		super.setLanguage (language);
		// A whole new Session is built because only the eight-argument constructor is used here;
		// keeping the argument order in step with the Session constructor matters, since swapping
		// two fields of the same type would compile. If super.setLanguage throws InvalidResult,
		// the structure session is left unchanged.
		mainObject.writeSession (
			new Session (
						mainObject.readSession ().getUser (), 
						mainObject.readSession ().getCountry (), 
						language, 
						mainObject.readSession ().getProfile (), 
						mainObject.readSession ().getMethod (),
						mainObject.readSession ().getSessionId(),
						mainObject.readSession ().getSessionAuthorityId (),
						mainObject.readSession ().getIPAddress()
						)
					);
	}
	
	public void setCountry(Country country) throws InvalidResult {
		// Same pattern as setLanguage, replacing only the country.
		super.setCountry (country);
		mainObject.writeSession (
			new Session (
						mainObject.readSession ().getUser (), 
						country, 
						mainObject.readSession ().getLanguage (), 
						mainObject.readSession ().getProfile (), 
						mainObject.readSession ().getMethod (),
						mainObject.readSession ().getSessionId(),
						mainObject.readSession ().getSessionAuthorityId (),
						mainObject.readSession ().getIPAddress()
						)
					);
	}
	
	public void setMethod(Method method) throws InvalidResult {
		// Replaces only the method and copies the seven other fields from the current session.
		super.setMethod (method);
		mainObject.writeSession (
			new Session (
						mainObject.readSession ().getUser (), 
						mainObject.readSession ().getCountry (), 
						mainObject.readSession ().getLanguage (), 
						mainObject.readSession ().getProfile (), 
						method,
						mainObject.readSession ().getSessionId(),
						mainObject.readSession ().getSessionAuthorityId (),
						mainObject.readSession ().getIPAddress()
						)
					);
	}
	public void setUser(User user) throws InvalidResult {
		super.setUser (user);
		mainObject.writeSession (
			new Session (
						user, 
						mainObject.readSession ().getCountry (), 
						mainObject.readSession ().getLanguage (), 
						mainObject.readSession ().getProfile (), 
						mainObject.readSession ().getMethod (),
						mainObject.readSession ().getSessionId(),
						mainObject.readSession ().getSessionAuthorityId (),
						mainObject.readSession ().getIPAddress()
						)
					);
	}
	public void setProfile(Profile profile) throws InvalidResult {
		super.setProfile (profile);
		mainObject.writeSession (
					new Session (
						mainObject.readSession ().getUser (), 
						mainObject.readSession ().getCountry (), 
						mainObject.readSession ().getLanguage (), 
						profile, 
						mainObject.readSession ().getMethod (),
						mainObject.readSession ().getSessionId(),
						mainObject.readSession ().getSessionAuthorityId (),
						mainObject.readSession ().getIPAddress()
						)
					);
	}	
	
	/**
	 * Session id and authority id are plain strings, so these two setters take a String rather
	 * than a wrapper type.
	 */
	public void setSessionId (String sSessionId) throws InvalidResult {
		super.setSessionId (sSessionId);
		mainObject.writeSession (
					new Session (
						mainObject.readSession ().getUser (), 
						mainObject.readSession ().getCountry (), 
						mainObject.readSession ().getLanguage (), 
						mainObject.readSession ().getProfile (), 
						mainObject.readSession ().getMethod (),
						sSessionId,
						mainObject.readSession ().getSessionAuthorityId (),
						mainObject.readSession ().getIPAddress()
						)
					);
	}
	
	public void setSessionAuthorityId (String sSessionAuthorityId) throws InvalidResult {
		super.setSessionAuthorityId (sSessionAuthorityId);
		mainObject.writeSession (
					new Session (
						mainObject.readSession ().getUser (), 
						mainObject.readSession ().getCountry (), 
						mainObject.readSession ().getLanguage (), 
						mainObject.readSession ().getProfile (), 
						mainObject.readSession ().getMethod (),
						mainObject.readSession ().getSessionId(),
						sSessionAuthorityId,
						mainObject.readSession ().getIPAddress()
						)
					);
	}

	private void initialize () {
		mainObject = new __CenOpePtccUpdateCheckImprPruebasLaa__ ();
		
		// Flag pair is the reverse of the request classes, which use true, false and fill from the
		// node; here the root element is only set as source.
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl (
			mainObject, false, true
		);
			
		mainObject.writeArranger (arranger);

		arranger.setSourceNode (getDocument().getDocumentElement ());
	}

	public void validateMandatoryFields () throws MissingMandatoryFieldException, InvalidValueFormatException {
		StructureArrangerDOMImpl arranger = null;
		
		arranger = (StructureArrangerDOMImpl) mainObject.readArranger ();
		// Checks the top-level structure bound by the latest initialize.
		arranger.validateTopMostStruct ();
	}
	
	/**
	 * Permite establecer el valor del campo {@link ICenOpePtccUpdateCheckImprPruebasLaaResult#setOptimistLock(long) }
	 * @param myOptimistLock	 
	 */
	public void setOptimistLock(long myOptimistLock) throws InvalidResult {
		// Writes to the structure only; unlike the session setters, no base-class setter is
		// called.
		mainObject.setOptimistLock (myOptimistLock);
	}
	

}
