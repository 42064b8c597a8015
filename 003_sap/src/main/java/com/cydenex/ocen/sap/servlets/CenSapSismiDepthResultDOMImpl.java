/*
 * Builds a seismic-depth result as an XML document. initialize binds a fresh structure to the
 * document's root element through an arranger created with the opposite flags to the request
 * classes, and it sets the root as a source node instead of filling from it. The session setters
 * first update the base result and then rebuild the structure's Session, so both copies stay in
 * step. setGlobal stores the payload, and validateMandatoryFields checks the structure through the
 * stored arranger.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.Country;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Profile;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.User;

public class CenSapSismiDepthResultDOMImpl extends isf.servlets.ResultDOMImpl implements com.cydenex.ocen.sap.servlets.ICenSapSismiDepthResult
{

	/**
	 * Structure that the setters write into. Each setDocument call replaces it.
	 */
	private ICenSapSismiDepthResult.__CenSapSismiDepth__ mainObject;

	/**
	 * The no-argument form runs initialize against whatever document the base class provides
	 * through getDocument.
	 */
	public CenSapSismiDepthResultDOMImpl()
		throws isf.servlets.InvalidResult
	{
		initialize();
	}

	public CenSapSismiDepthResultDOMImpl(org.w3c.dom.Document doc)
		throws isf.servlets.InvalidResult
	{
		super(doc);
		initialize();
	}

	/**
	 * The structure is rebuilt after the new document is set. Values already placed in the old
	 * structure, session included, are not carried over.
	 */
	public final void setDocument(org.w3c.dom.Document doc)
	{
		super.setDocument(doc);

		initialize();
	}

	private void initialize()
	{
		this.mainObject = new ICenSapSismiDepthResult.__CenSapSismiDepth__();
		// The flags are false and true here, the reverse of the request classes' true and false.
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(this.mainObject, false, true);
		this.mainObject.writeArranger(arranger);
		arranger.setSourceNode( this.getDocument().getDocumentElement() );
	}

	/**
	 * Every session setter follows this pattern. The base setter runs first, so an InvalidResult
	 * from it leaves the stored Session unchanged. A new Session is then built from the current
	 * one with only the one field replaced. This needs a Session to have been written already,
	 * because every other field is read through readSession().
	 */
	public void setLanguage(Language language)
		throws isf.servlets.InvalidResult
	{
		super.setLanguage(language);
		this.mainObject.writeSession( new Session ( this.mainObject.readSession().getUser() , this.mainObject.readSession().getCountry() , language , this.mainObject.readSession().getProfile() , this.mainObject.readSession().getMethod() , this.mainObject.readSession().getSessionId() , this.mainObject.readSession().getSessionAuthorityId() , this.mainObject.readSession().getIPAddress() ) );
	}

	public void setCountry(Country country)
		throws isf.servlets.InvalidResult
	{
		super.setCountry(country);
		// For example, after setCountry(c) the new Session keeps the user, language, profile,
		// method, session id, authority id and IP address from the previous one and differs only
		// in country.
		this.mainObject.writeSession( new Session ( this.mainObject.readSession().getUser() , country , this.mainObject.readSession().getLanguage() , this.mainObject.readSession().getProfile() , this.mainObject.readSession().getMethod() , this.mainObject.readSession().getSessionId() , this.mainObject.readSession().getSessionAuthorityId() , this.mainObject.readSession().getIPAddress() ) );
	}

	public void setMethod(Method method)
		throws isf.servlets.InvalidResult
	{
		super.setMethod(method);
		this.mainObject.writeSession( new Session ( this.mainObject.readSession().getUser() , this.mainObject.readSession().getCountry() , this.mainObject.readSession().getLanguage() , this.mainObject.readSession().getProfile() , method , this.mainObject.readSession().getSessionId() , this.mainObject.readSession().getSessionAuthorityId() , this.mainObject.readSession().getIPAddress() ) );
	}

	public void setUser(User user)
		throws isf.servlets.InvalidResult
	{
		super.setUser(user);
		this.mainObject.writeSession( new Session ( user , this.mainObject.readSession().getCountry() , this.mainObject.readSession().getLanguage() , this.mainObject.readSession().getProfile() , this.mainObject.readSession().getMethod() , this.mainObject.readSession().getSessionId() , this.mainObject.readSession().getSessionAuthorityId() , this.mainObject.readSession().getIPAddress() ) );
	}

	public void setProfile(Profile profile)
		throws isf.servlets.InvalidResult
	{
		super.setProfile(profile);
		this.mainObject.writeSession( new Session ( this.mainObject.readSession().getUser() , this.mainObject.readSession().getCountry() , this.mainObject.readSession().getLanguage() , profile , this.mainObject.readSession().getMethod() , this.mainObject.readSession().getSessionId() , this.mainObject.readSession().getSessionAuthorityId() , this.mainObject.readSession().getIPAddress() ) );
	}

	public void setSessionId(java.lang.String sessionId)
		throws isf.servlets.InvalidResult
	{
		super.setSessionId(sessionId);
		// The session id passed in replaces the sixth constructor argument. The other seven values
		// are taken from the current Session.
		this.mainObject.writeSession( new Session ( this.mainObject.readSession().getUser() , this.mainObject.readSession().getCountry() , this.mainObject.readSession().getLanguage() , this.mainObject.readSession().getProfile() , this.mainObject.readSession().getMethod() , sessionId , this.mainObject.readSession().getSessionAuthorityId() , this.mainObject.readSession().getIPAddress() ) );
	}

	public void setSessionAuthorityId(java.lang.String sessionAuthorityId)
		throws isf.servlets.InvalidResult
	{
		super.setSessionAuthorityId(sessionAuthorityId);
		this.mainObject.writeSession( new Session ( this.mainObject.readSession().getUser() , this.mainObject.readSession().getCountry() , this.mainObject.readSession().getLanguage() , this.mainObject.readSession().getProfile() , this.mainObject.readSession().getMethod() , this.mainObject.readSession().getSessionId() , sessionAuthorityId , this.mainObject.readSession().getIPAddress() ) );
	}


	/**
	 * The cast holds because initialize stores a StructureArrangerDOMImpl as the arranger.
	 */
	public void validateMandatoryFields()
		throws MissingMandatoryFieldException
		,InvalidValueFormatException
	{
		( (StructureArrangerDOMImpl) this.mainObject.readArranger() ).validateTopMostStruct();
	}
	
	/**
	 * Delegates to the structure. Any InvalidResult it raises reaches the caller unchanged.
	 */
	public void setGlobal(com.cydenex.ocen.sap.servlets.ICenSapSismiDepthResult.Global value) throws isf.servlets.InvalidResult
	{
		this.mainObject.setGlobal(value);
	}


}
