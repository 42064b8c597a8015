package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Request that, besides the document fields, carries a copy of the active session in mainObject.
 */
public class CenShpResetSharedRequestDOMImpl extends RequestDOMImp implements ICenShpResetSharedRequest {
		
	private ICenShpResetSharedRequest.__CenShpResetShared__ mainObject;
	
	public CenShpResetSharedRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}
	

	/**
	 * This method is used to set this Request's <code>Document</code>. If a <code>NullPointerException</code>
	 * is thrown it may mean that this Request was created with a <code>Document</code> which does not
	 * correspond with this Requuest's root element.
	 * @param document The <code>Document</code> which describes this Request.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}


	private void initialize() {
		mainObject = new ICenShpResetSharedRequest.__CenShpResetShared__();
		try {
			StructureArrangerDOMImpl structureArranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(structureArranger);

			// The session is written after the fill, so the values taken from the active session
			// are the ones mainObject keeps.
			structureArranger.fillFromNode(getDocument().getDocumentElement());
			
			Request.ActiveSession activeSession = getActiveSession();
			
			// All eight session values are copied into a new Session, and mainObject keeps that
			// copy.
			mainObject.writeSession(new Session(activeSession.getUser(),activeSession.getCountry(),activeSession.getLanguage(),activeSession.getProfile(),activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));		
		} catch(InvalidValueFormatException ivfe) {
			// Should not happen
			throw new RuntimeException(ivfe);
		} catch(InvalidRequest ir){
			// A failure to get the active session surfaces as an unchecked exception, as a format
			// error does.
			throw new RuntimeException (ir);
		}
	}
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl) mainObject.readArranger();
		
		arr.validateTopMostStruct();
		// the preceding method throws exceptions at the appropriate times
		// and does nothing in case of success.
	}


	public String get() throws InvalidRequest {
		return mainObject.get();
	}


	/**
	 * exists() declares no InvalidRequest, unlike get().
	 */
	public boolean exists() {
		return mainObject.exists();
	}	
	
}
