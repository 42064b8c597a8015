/*
 * Builds an outgoing result document that carries IdRelaApunte and IdError values and keeps a copy
 * of the session inside its structure. It can start from an empty document (no-argument
 * constructor) or from a given one, and setDocument rebuilds the structure for a replacement.
 * initialize attaches the document root to an arranger as its source node rather than filling
 * values from it, so data enters through the setters. Each session setter first updates the base
 * class and then replaces the Session stored in mainObject with one that differs only in that
 * field. validateMandatoryFields checks the top-level structure through the same arranger.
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

public class CenopeRelaBorrarOutApunteResultDOMImpl extends ResultDOMImpl implements ICenopeRelaBorrarOutApunteResult
{
	/**
	 * Recreated on every initialize, so values set before a setDocument call do not carry over to
	 * the new document.
	 */
	private ICenopeRelaBorrarOutApunteResult.__CenopeRelaBorrarOutApunte__ mainObject;

	public CenopeRelaBorrarOutApunteResultDOMImpl() throws InvalidResult
	{
	    super();
	    // initialize must run after the base constructor, since it reads the root element of the
	    // document that the constructor set up.
	    initialize();
	}

	public CenopeRelaBorrarOutApunteResultDOMImpl(Document docOrig) throws InvalidResult
	{
	    super(docOrig);
	    initialize();
	}

	public final void setDocument(Document docOrig)
	{
	    super.setDocument(docOrig);
	    // Without this call mainObject would stay bound to the root node of the previous document.
	    initialize();
	}

	private void initialize()
	{
	    mainObject = new ICenopeRelaBorrarOutApunteResult.__CenopeRelaBorrarOutApunte__();
 	    // The flags passed here are the reverse of those the request classes use when they parse
 	    // their input.
 	    StructureArrangerDOMImpl theArr = new StructureArrangerDOMImpl(mainObject, false, true);
	    mainObject.writeArranger(theArr);
	    // Only the source node is attached; nothing is read from the document at this point.
	    theArr.setSourceNode(getDocument().getDocumentElement());
	}

	public void setLanguage(Language language) throws InvalidResult { 
		super.setLanguage(language); 
		// Rebuilds the Session with every field taken from the current one except language; for
		// example, setLanguage(L) on a session with user U and country C yields U, C, L, with the
		// remaining five fields unchanged.
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), language, mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress())); 
	}
	public void setCountry(Country country) throws InvalidResult { 
		super.setCountry(country); 
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), country, mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress())); 
	}
	public void setMethod(Method method) throws InvalidResult { 
		super.setMethod(method); 
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), method, mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress())); 
	}
	public void setUser(User user) throws InvalidResult { 
		super.setUser(user); 
		// Same pattern as setLanguage, replacing only the user while keeping the other seven
		// fields.
		mainObject.writeSession(new Session(user, mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress())); 
	}
	public void setProfile(Profile profile) throws InvalidResult { 
		super.setProfile(profile); 
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), profile, mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress())); 
	}
	public void setSessionId(java.lang.String sessionId) throws InvalidResult { 
		super.setSessionId(sessionId); 
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), sessionId, mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress())); 
	}
	public void setSessionAuthorityId(java.lang.String sessionAuthId) throws InvalidResult { 
		super.setSessionAuthorityId(sessionAuthId); 
		// Keeps the IP address and the other six fields, replacing only the session authority id.
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), sessionAuthId, mainObject.readSession().getIPAddress())); 
	}

	/**
	 * The cast relies on initialize having written a StructureArrangerDOMImpl into mainObject.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{ 
	    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct(); 
	}


	//IdRelaApunte
	public void setIdRelaApunte(java.lang.Long myIdRelaApunte) throws InvalidResult
	{
		// Writes straight into mainObject; the value reaches the document only through the
		// arranger bound in initialize.
		mainObject.setIdRelaApunte(myIdRelaApunte);
	}

	//IdError
	public void setIdError(java.lang.Long myIdError) throws InvalidResult
	{
		// Stored the same way as IdRelaApunte, in the same mainObject.
		mainObject.setIdError(myIdError);
	}
}
