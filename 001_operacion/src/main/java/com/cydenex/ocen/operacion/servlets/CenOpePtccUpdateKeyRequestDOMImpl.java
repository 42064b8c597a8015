/*
 * Reads an incoming request document into a structure object and exposes five long fields: the key
 * assignment id, key id, optimistic lock, user and permit id. initialize runs on construction and
 * on every setDocument call: it builds a fresh structure, fills it from the root element through a
 * StructureArrangerDOMImpl and attaches a Session copied from the active session. Parse errors are
 * rethrown unchecked.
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

public class CenOpePtccUpdateKeyRequestDOMImpl extends RequestDOMImp implements ICenOpePtccUpdateKeyRequest {
	//The object under protocol
	private __CenOpePtccUpdateKey__ mainObject;

	public CenOpePtccUpdateKeyRequestDOMImpl (Document document) {
		super (document);
		initialize ();
	}
	
	//Override setDocument de la clase base para inicializar tambien
	public final void setDocument(Document document) {
		// super.setDocument must come first so initialize parses the new document; any values from
		// the old one are discarded.
		super.setDocument (document);
		initialize ();
	}	
	
	private void initialize () {
		mainObject = new __CenOpePtccUpdateKey__ ();
		
		try {
				StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl (
						mainObject, true, false
				);
			
				mainObject.writeArranger (arranger);

				// All five fields are parsed here; the getters afterwards only read from the
				// structure.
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
	        	// Wrapping in RuntimeException keeps the constructor free of checked exceptions;
	        	// the original is kept as the cause.
	        	throw new RuntimeException (ex);
	    	} catch (InvalidRequest ex) {
	        	throw new RuntimeException (ex);
	    	}        
	}
	
	public void validateMandatoryFields () throws MissingMandatoryFieldException, InvalidValueFormatException {
		StructureArrangerDOMImpl arranger = null;
		
		arranger = (StructureArrangerDOMImpl) mainObject.readArranger ();
		arranger.validateTopMostStruct ();
	}
	


	/**
	 * Each getter delegates to the structure; a missing value surfaces as InvalidRequest, not as
	 * zero.
	 */
	public long getIdLlaveAsig () throws InvalidRequest {
		return mainObject.getIdLlaveAsig ();
	}
	
	/**
	 * Each exists method calls its getter and treats InvalidRequest as absence; there is no null
	 * check because the fields are primitive longs.
	 */
	public boolean existsIdLlaveAsig() {
		try {
			this.getIdLlaveAsig ();
            return true;
        } catch (InvalidRequest ex) {
            return false;
        }
	}

	public long getIdLlave () throws InvalidRequest {
		return mainObject.getIdLlave ();
	}
	
	public boolean existsIdLlave() {
		try {
			this.getIdLlave ();
            return true;
        } catch (InvalidRequest ex) {
            return false;
        }
	}

	/**
	 * Optimistic lock value supplied by the caller with the request.
	 */
	public long getOptimistLock () throws InvalidRequest {
		return mainObject.getOptimistLock ();
	}
	
	public boolean existsOptimistLock() {
		try {
			this.getOptimistLock ();
            return true;
        } catch (InvalidRequest ex) {
            return false;
        }
	}

	public long getUsuario () throws InvalidRequest {
		return mainObject.getUsuario ();
	}
	
	public boolean existsUsuario() {
		try {
			this.getUsuario ();
            return true;
        } catch (InvalidRequest ex) {
            return false;
        }
	}

	public long getIdPt () throws InvalidRequest {
		return mainObject.getIdPt ();
	}
	
	public boolean existsIdPt() {
		try {
			this.getIdPt ();
            return true;
        } catch (InvalidRequest ex) {
            return false;
        }
	}




}
