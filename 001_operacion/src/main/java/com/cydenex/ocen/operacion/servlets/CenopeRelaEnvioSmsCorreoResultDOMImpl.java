/*
 * Builds an outgoing result document carrying Estado, ErrorSms and KeySession, and keeps a session
 * copy inside its structure. Both constructors and setDocument call initialize. initialize binds a
 * fresh mainObject to an arranger whose source node is the document root. Each session setter
 * updates the base class first and then swaps in a new Session that differs from the current one
 * in a single field. Values reach mainObject only through the setters, and validateMandatoryFields
 * checks the top-level structure through the stored arranger.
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

public class CenopeRelaEnvioSmsCorreoResultDOMImpl extends ResultDOMImpl implements ICenopeRelaEnvioSmsCorreoResult
{
	/**
	 * Recreated on each initialize, so values set before a setDocument call are dropped.
	 */
	private ICenopeRelaEnvioSmsCorreoResult.__CenopeRelaEnvioSmsCorreo__ mainObject;

	public CenopeRelaEnvioSmsCorreoResultDOMImpl() throws InvalidResult
	{
	    super();
	    // The base constructor must supply a document first, because initialize reads its root
	    // element.
	    initialize();
	}

	public CenopeRelaEnvioSmsCorreoResultDOMImpl(Document docOrig) throws InvalidResult
	{
	    super(docOrig);
	    initialize();
	}

	public final void setDocument(Document docOrig)
	{
	    super.setDocument(docOrig);
	    // Rebinds the arranger to the new root; without this, setters would write against the
	    // previous document.
	    initialize();
	}

	private void initialize()
	{
	    mainObject = new ICenopeRelaEnvioSmsCorreoResult.__CenopeRelaEnvioSmsCorreo__();
 	    // The arranger is stored in mainObject so that validateMandatoryFields can read it back
 	    // and cast it.
 	    StructureArrangerDOMImpl theArr = new StructureArrangerDOMImpl(mainObject, false, true);
	    mainObject.writeArranger(theArr);
	    // Attaches the root as source node only; no values are read from the document.
	    theArr.setSourceNode(getDocument().getDocumentElement());
	}

	public void setLanguage(Language language) throws InvalidResult { 
		super.setLanguage(language); 
		// Seven fields are read from the current session and only language is replaced; calling
		// setLanguage twice keeps just the last value.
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
		// Only the user changes; country, language, profile, method, session ids and IP address
		// are copied over.
		mainObject.writeSession(new Session(user, mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress())); 
	}
	public void setProfile(Profile profile) throws InvalidResult { 
		super.setProfile(profile); 
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), profile, mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress())); 
	}
	public void setSessionId(java.lang.String sessionId) throws InvalidResult { 
		super.setSessionId(sessionId); 
		// Replaces only the session id and leaves the authority id untouched.
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), sessionId, mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress())); 
	}
	public void setSessionAuthorityId(java.lang.String sessionAuthId) throws InvalidResult { 
		super.setSessionAuthorityId(sessionAuthId); 
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), sessionAuthId, mainObject.readSession().getIPAddress())); 
	}

	/**
	 * The cast holds because initialize only ever writes a StructureArrangerDOMImpl.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{ 
	    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct(); 
	}


	//Estado
	public void setEstado(long myEstado) throws InvalidResult
	{
		// Takes a primitive long, so Estado cannot be set to null, unlike the two String fields.
		mainObject.setEstado(myEstado);
	}

	//ErrorSms
	public void setErrorSms(java.lang.String myErrorSms) throws InvalidResult
	{
		// Stored in mainObject as given; any null handling is left to the structure.
		mainObject.setErrorSms(myErrorSms);
	}

	//KeySession
	public void setKeySession(java.lang.String myKeySession) throws InvalidResult
	{
		// The result writes KeySession back under the same name the request reads it from.
		mainObject.setKeySession(myKeySession);
	}
}
