/*
 * Reads a reactivation request document into a typed main object and stamps that object with the
 * caller's session. initialize builds the main object, binds an arranger, fills it from the root
 * element, then copies the active session's eight fields into a new Session written to the main
 * object. This reruns on every setDocument, dropping the previous main object. getCause and
 * existsCause read from the filled object.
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

/**
* Request object that comes packed inside the SOAP
*/
public class CenOpeCauseReactivarRequestDOMImpl extends RequestDOMImp implements ICenOpeCauseReactivarRequest {

	private ICenOpeCauseReactivarRequest.__CenOpeCauseReactivar__ mainObject;

	public CenOpeCauseReactivarRequestDOMImpl(Document aDocument){
		super(aDocument);
		this.initialize();
	}

	public final void setDocument(Document aDocument){
		super.setDocument(aDocument);
		initialize();
	}

	private void initialize(){
		mainObject = new ICenOpeCauseReactivarRequest.__CenOpeCauseReactivar__();
		try {
			StructureArrangerDOMImpl mainArranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(mainArranger);
			mainArranger.fillFromNode(this.getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
			// The Session is copied field by field from the active session into a new object. An
			// InvalidRequest raised while getting it is wrapped in a RuntimeException, just as
			// format errors are.
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch(InvalidValueFormatException e) {
			throw new RuntimeException(e);
		} catch(InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	* Get Cause
	* @return Cause
	*/
	public ICenOpeCauseReactivarRequest.Cause getCause() throws InvalidRequest {
		return mainObject.getCause();
	}

	/**
	* Verifies if attribute value for Cause has been input by the client
	* @return true if client has input any value
	*/
	public boolean existsCause(){
		try {
			// An InvalidRequest from getCause becomes false, so a missing Cause and an unreadable
			// one look the same to callers.
			return getCause() != null;
		} catch(InvalidRequest ir){ }
		return false;
	}

}
