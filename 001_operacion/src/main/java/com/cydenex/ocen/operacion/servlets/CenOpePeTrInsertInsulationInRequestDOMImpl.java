/*
 * Builds a typed input structure from an incoming XML request and stamps it with the active
 * session of the call. initialize runs in the constructor and again on every setDocument. It
 * replaces mainObject, binds a StructureArrangerDOMImpl to it, fills it from the document root,
 * then writes a Session copied field by field from getActiveSession. The other methods read from
 * whichever mainObject initialize built last.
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
public class CenOpePeTrInsertInsulationInRequestDOMImpl extends RequestDOMImp implements ICenOpePeTrInsertInsulationInRequest {

	//  MAIN OBJECT IMPLEMENTATION
   	private ICenOpePeTrInsertInsulationInRequest.__CenOpePeTrInsertInsulationIn__ mainObject;
   	
	public CenOpePeTrInsertInsulationInRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}
	
	@Override
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	// 	COMPLETA EL ARMADO DE LA INSTANCIA DE VALIDACIÓN/CONVERSIÓN
	private void initialize() {
		mainObject = new ICenOpePeTrInsertInsulationInRequest.__CenOpePeTrInsertInsulationIn__();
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

	/**
	 * When getData throws InvalidRequest, the answer is false instead of an exception, so callers
	 * get a plain yes or no on whether data was read.
	 */
	@Override
	public boolean existsData() {
		try {
			return getData() != null;
		} catch (InvalidRequest xcp) {
			return false;
		}
	}
}
