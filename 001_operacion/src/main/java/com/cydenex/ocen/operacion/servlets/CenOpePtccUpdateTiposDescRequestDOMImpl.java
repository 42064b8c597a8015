/*
 * Reads an incoming request document into a structure object and exposes its TiposDesc block. On
 * construction or on each setDocument call, initialize builds a fresh structure, fills it from the
 * root element through a StructureArrangerDOMImpl and attaches the active session as a Session.
 * Parse failures are rethrown as RuntimeException.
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

public class CenOpePtccUpdateTiposDescRequestDOMImpl extends RequestDOMImp implements ICenOpePtccUpdateTiposDescRequest {
	//The object under protocol
	private __CenOpePtccUpdateTiposDesc__ mainObject;

	public CenOpePtccUpdateTiposDescRequestDOMImpl (Document document) {
		super (document);
		initialize ();
	}
	
	//Override setDocument de la clase base para inicializar tambien
	public final void setDocument(Document document) {
		super.setDocument (document);
		// The document is replaced before rebuilding, so initialize parses the new document.
		initialize ();
	}	
	
	private void initialize () {
		mainObject = new __CenOpePtccUpdateTiposDesc__ ();
		
		try {
				StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl (
						mainObject, true, false
				);
			
				mainObject.writeArranger (arranger);

				// Parsing happens once here; getTiposDesc afterwards returns what was stored, or
				// throws InvalidRequest.
				arranger.fillFromNode (getDocument().getDocumentElement ());
			
				Request.ActiveSession activeSession = this.getActiveSession ();
			
				mainObject.writeSession (
						new Session (
						activeSession.getUser (), 
						activeSession.getCountry (), 
						activeSession.getLanguage (), 
						activeSession.getProfile (), 
						activeSession.getMethod (),
						activeSession.getSessionId(),
						activeSession.getSessionAuthorityId (),
						activeSession.getIPAddress()
						)
					);
	    	} catch (InvalidValueFormatException ex) { 
	        	throw new RuntimeException (ex);
	    	} catch (InvalidRequest ex) {
	        	throw new RuntimeException (ex);
	    	}        
	}
	
	public void validateMandatoryFields () throws MissingMandatoryFieldException, InvalidValueFormatException {
		StructureArrangerDOMImpl arranger = null;
		
		arranger = (StructureArrangerDOMImpl) mainObject.readArranger ();
		// The arranger from the latest initialize checks the current document's top-level
		// structure.
		arranger.validateTopMostStruct ();
	}
	


	public ICenOpePtccUpdateTiposDescRequest.TiposDesc getTiposDesc () throws InvalidRequest {
		return mainObject.getTiposDesc ();
	}
	
	public boolean existsTiposDesc() {
		try {
			// Absent covers two cases: the block is null, or reading it throws InvalidRequest.
			return this.getTiposDesc () != null;
			} catch (InvalidRequest ex) {
			return false;
			}
	}




}
