/*
 * Parses an incoming DOM document into a request with five values: Recipients, TipoPeticion,
 * IdRelaApuntes, EnvioSms and KeySession. initialize fills a fresh mainObject from the document
 * root and then stores a copy of the active session in it. Getters delegate to mainObject, and
 * each exists method turns InvalidRequest into false. Most exists methods also test for null,
 * except existsEnvioSms, whose getter returns a primitive.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenopeRelaEnvioSmsCorreoRequestDOMImpl extends RequestDOMImp implements ICenopeRelaEnvioSmsCorreoRequest
{
	/**
	 * Replaced on every initialize, so it never mixes values from two documents.
	 */
	private ICenopeRelaEnvioSmsCorreoRequest.__CenopeRelaEnvioSmsCorreo__ mainObject;

	public CenopeRelaEnvioSmsCorreoRequestDOMImpl(Document docOrig) 
	{
		super(docOrig);
	    initialize();
	}

	public final void setDocument(Document docOrig)
	{
	    super.setDocument(docOrig);
	    // Re-running initialize makes every getter read from the new document.
	    initialize();
	}

	private void initialize()
	{
	    mainObject = new ICenopeRelaEnvioSmsCorreoRequest.__CenopeRelaEnvioSmsCorreo__();
	    try {
    	 	StructureArrangerDOMImpl theArr = new StructureArrangerDOMImpl(mainObject, true, false);
	    	mainObject.writeArranger(theArr);
	    	// Parsing must finish before the session is written; a format error skips the session
	    	// copy and ends in a RuntimeException.
	    	theArr.fillFromNode(getDocument() .getDocumentElement());
			Request.ActiveSession activeSess = getActiveSession();
			// The Session is built from all eight active-session fields, including IP address and
			// authority id.
			mainObject.writeSession(new Session(activeSess.getUser(), activeSess.getCountry(), activeSess.getLanguage(), activeSess.getProfile(), activeSess.getMethod(), activeSess.getSessionId(), activeSess.getSessionAuthorityId(), activeSess.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			// Both checked failures are rethrown unchecked with the cause kept, because the
			// constructor and setDocument declare none.
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{ 
	    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct(); 
	}

	//Recipients
	public ICenopeRelaEnvioSmsCorreoRequest.Recipients getRecipients() throws InvalidRequest
	{
		return mainObject.getRecipients();
	}
	public boolean existsRecipients()
	{ 
		try {
  			// The result is false when Recipients is null or when reading it raises
  			// InvalidRequest.
  			return getRecipients() != null; 
  		} catch (InvalidRequest e) { 
  			return false; 
  		}
	}

	//TipoPeticion
	public java.lang.Long getTipoPeticion() throws InvalidRequest
	{
		return mainObject.getTipoPeticion();
	}
	public boolean existsTipoPeticion()
	{ 
		try {
  			return getTipoPeticion() != null; 
  		} catch (InvalidRequest e) { 
  			return false; 
  		}
	}

	//IdRelaApuntes
	public java.lang.Long getIdRelaApuntes() throws InvalidRequest
	{
		return mainObject.getIdRelaApuntes();
	}
	public boolean existsIdRelaApuntes()
	{ 
		try {
  			return getIdRelaApuntes() != null; 
  		} catch (InvalidRequest e) { 
  			return false; 
  		}
	}

	//EnvioSms
	public boolean getEnvioSms() throws InvalidRequest
	{
		return mainObject.getEnvioSms();
	}
	public boolean existsEnvioSms()
	{ 
		try {
  			// A primitive boolean cannot be null, so presence means only that the getter did not
  			// throw; a stored false still counts as present.
  			getEnvioSms(); return true; 
  		} catch (InvalidRequest e) { 
  			return false; 
  		}
	}

	//KeySession
	public java.lang.String getKeySession() throws InvalidRequest
	{
		return mainObject.getKeySession();
	}
	public boolean existsKeySession()
	{ 
		try {
  			// The result is false for a null KeySession as well as for an InvalidRequest.
  			return getKeySession() != null; 
  		} catch (InvalidRequest e) { 
  			return false; 
  		}
	}

}
