/*
 * Reads a request DOM document for the change-state update into a __CenOpeIngeUpdateChangeState__
 * object and copies the caller's active session onto it. initialize fills the object from the root
 * element, so the getters return values that were already parsed. validateMandatoryFields checks
 * them through the stored arranger. Each exists method turns a getter failure into false.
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

public class CenOpeIngeUpdateChangeStateRequestDOMImpl extends RequestDOMImp implements com.cydenex.ocen.operacion.servlets.ICenOpeIngeUpdateChangeStateRequest {

  private	__CenOpeIngeUpdateChangeState__ mainObject;

	public CenOpeIngeUpdateChangeStateRequestDOMImpl(Document document) {
		super(document);
		this.initialize();
	}

	/**
	 * Sets the new Document that will be used by this wrapper.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		this.initialize();
	}

	/**
	 * Sets up the arrangers, this is only called internally.
	 */
	private void initialize() {
		mainObject = new __CenOpeIngeUpdateChangeState__();
		// Checked parse and session errors are rethrown wrapped in RuntimeException, so the
		// constructor and setDocument declare no checked exceptions.
		try {
			StructureArrangerDOMImpl arranger = 
				 new StructureArrangerDOMImpl(mainObject, true, false);
		  mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		  // A new Session is built from the eight fields of the active session: user, country,
		  // language, profile, method, session id, authority id and IP address.
		  Request.ActiveSession activeSession = getActiveSession();
		  mainObject.writeSession(new Session(activeSession.getUser(), 
		                                      activeSession.getCountry(),
		                                      activeSession.getLanguage(), 
		                                      activeSession.getProfile(), 
		                                      activeSession.getMethod(), 
		                                      activeSession.getSessionId(), 
		                                      activeSession.getSessionAuthorityId(), 
		                                      activeSession.getIPAddress()));
	  } catch (InvalidValueFormatException e) {
		  throw new RuntimeException(e);		
	  } catch (InvalidRequest e) {
		  throw new RuntimeException(e);
  	}
	}
	
	/**
	 * Validates the mandatory fields for this request.
	 */
 	public void validateMandatoryFields () 
			throws MissingMandatoryFieldException, InvalidValueFormatException {
	  ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }


	public CenOpeInGeUpdate getCenOpeInGeUpdate() throws InvalidRequest {
		return this.mainObject.getCenOpeInGeUpdate(); 
	}

	/**
	 * Returns false both when the getter yields null and when it throws InvalidRequest, so callers
	 * cannot tell the two cases apart.
	 */
	public boolean existsCenOpeInGeUpdate() {
		try {
			return this.getCenOpeInGeUpdate() != null;
		} catch (InvalidRequest e) {
			return false;
		} 
	}
	public CenOpeInGeEstado getCenOpeInGeEstado() throws InvalidRequest {
		return this.mainObject.getCenOpeInGeEstado(); 
	}

	public boolean existsCenOpeInGeEstado() {
		try {
			return this.getCenOpeInGeEstado() != null;
		} catch (InvalidRequest e) {
			return false;
		} 
	}

}
