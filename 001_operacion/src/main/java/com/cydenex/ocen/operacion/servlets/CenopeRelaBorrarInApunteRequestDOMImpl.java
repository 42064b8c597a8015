/*
 * Wraps an incoming DOM document as a typed request that exposes two Long values, IdRelaApunte and
 * OptimistLock. The constructor and setDocument both pass the document to the base class and then
 * call initialize. initialize builds a fresh mainObject, binds an arranger to it, fills it from
 * the document root and copies the active session into it. Getters read from mainObject. Each
 * exists method reports false both for a null value and for an InvalidRequest thrown by its
 * getter.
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

public class CenopeRelaBorrarInApunteRequestDOMImpl extends RequestDOMImp implements ICenopeRelaBorrarInApunteRequest
{
	/**
	 * Holds the parsed values and a new instance replaces it on every initialize, so no value from
	 * an earlier document is kept.
	 */
	private ICenopeRelaBorrarInApunteRequest.__CenopeRelaBorrarInApunte__ mainObject;

	public CenopeRelaBorrarInApunteRequestDOMImpl(Document docOrig) 
	{
		// The base class must hold the document before initialize runs, because initialize reads
		// it back through getDocument().
		super(docOrig);
	    initialize();
	}

	public final void setDocument(Document docOrig)
	{
	    super.setDocument(docOrig);
	    // Re-running initialize discards the old mainObject so the getters reflect the new
	    // document.
	    initialize();
	}

	private void initialize()
	{
	    mainObject = new ICenopeRelaBorrarInApunteRequest.__CenopeRelaBorrarInApunte__();
	    try {
    	 	StructureArrangerDOMImpl theArr = new StructureArrangerDOMImpl(mainObject, true, false);
	    	// The arranger is stored in mainObject here; validateMandatoryFields later reads it
	    	// back and casts it, which holds because only a StructureArrangerDOMImpl is ever
	    	// written.
	    	mainObject.writeArranger(theArr);
	    	theArr.fillFromNode(getDocument() .getDocumentElement());
			Request.ActiveSession activeSess = getActiveSession();
			// Copies all eight fields of the active session into a new Session owned by
			// mainObject.
			mainObject.writeSession(new Session(activeSess.getUser(), activeSess.getCountry(), activeSess.getLanguage(), activeSess.getProfile(), activeSess.getMethod(), activeSess.getSessionId(), activeSess.getSessionAuthorityId(), activeSess.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			// The constructor and setDocument declare no checked exceptions, so both failures are
			// rethrown unchecked with the original as cause.
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{ 
	    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct(); 
	}

	//IdRelaApunte
	public java.lang.Long getIdRelaApunte() throws InvalidRequest
	{
		return mainObject.getIdRelaApunte();
	}
	public boolean existsIdRelaApunte()
	{ 
		try {
  			return getIdRelaApunte() != null; 
  		} catch (InvalidRequest e) { 
  			return false; 
  		}
	}

	//OptimistLock
	public java.lang.Long getOptimistLock() throws InvalidRequest
	{
		return mainObject.getOptimistLock();
	}
	public boolean existsOptimistLock()
	{ 
		try {
  			return getOptimistLock() != null; 
  		} catch (InvalidRequest e) { 
  			return false; 
  		}
	}
}
