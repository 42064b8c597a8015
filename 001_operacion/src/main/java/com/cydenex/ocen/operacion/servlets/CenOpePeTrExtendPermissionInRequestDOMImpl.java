/*
 * Turns an incoming XML request document into a typed input structure and attaches the caller's
 * active session to it. Each constructor or setDocument call rebuilds mainObject through
 * initialize. initialize links an arranger to mainObject, fills it from the document's root
 * element and then copies the session fields in. validateMandatoryFields, getData and existsData
 * all work on the most recent mainObject, so setDocument discards whatever was read from the
 * previous document.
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
 * HTTP Servlet Request DOM Implementation.
 */
public class CenOpePeTrExtendPermissionInRequestDOMImpl extends RequestDOMImp implements ICenOpePeTrExtendPermissionInRequest {

	//  MAIN OBJECT IMPLEMENTATION
   	private ICenOpePeTrExtendPermissionInRequest.__CenOpePeTrExtendPermissionIn__ mainObject;
   	
	public CenOpePeTrExtendPermissionInRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}
	
	/**
	 * Declared final so a subclass cannot drop the rebuild; without initialize here, mainObject
	 * would still hold data read from the old document.
	 */
	@Override
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	// 	COMPLETA EL ARMADO DE LA INSTANCIA DE VALIDACIÓN/CONVERSIÓN
	private void initialize() {
		mainObject = new ICenOpePeTrExtendPermissionInRequest.__CenOpePeTrExtendPermissionIn__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(this.getDocument().getDocumentElement());
			// SESION ACTIVA:
			Request.ActiveSession session = getActiveSession();
			mainObject.writeSession(new Session(
					session.getUser(), 
					session.getCountry(), 
					session.getLanguage(), 
					session.getProfile(), 
					session.getMethod(), 
					session.getSessionId(),
					session.getSessionAuthorityId(), 
					session.getIPAddress()));
		} catch (InvalidValueFormatException xcp) {
			// Wrapping both checked failures as unchecked lets the constructor and setDocument
			// declare no checked exception, and the original exception stays attached as the
			// cause.
			throw new RuntimeException(xcp);
		} catch (InvalidRequest xcp) {
			throw new RuntimeException(xcp);
		}
	}

	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}
	
	@Override
	public Data getData() throws InvalidRequest {
		return mainObject.getData();
	}

	@Override
	public boolean existsData() {
		try {
			return getData() != null;
		} catch (InvalidRequest xcp) {
			return false;
		}
	}
}
