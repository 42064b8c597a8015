/*
 * Parses an update request from an XML DOM document into a typed structure, attaches the caller's
 * session to it, and exposes five optional values, each with a getter and an exists check.
 * initialize runs on construction and on every setDocument and replaces the structure, so values
 * from a previous document never survive a document change. The exists methods report a value as
 * present only when its getter returns non-null without throwing.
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

public class CenOpeCeiGraCurTraGruUpdateRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiGraCurTraGruUpdateRequest {
	private ICenOpeCeiGraCurTraGruUpdateRequest.__CenOpeCeiGraCurTraGruUpdate__ mainObject;
	
	public CenOpeCeiGraCurTraGruUpdateRequestDOMImpl(Document theDocument) {
		super(theDocument);
		initialize();
	}

	/**
	 * Final, so subclasses cannot skip the re-initialization that keeps the structure in step with
	 * the new document.
	 */
	public final void setDocument(Document theDocument) {
		super.setDocument(theDocument);
		initialize();		
	}
	
	private void initialize() {
		mainObject = new ICenOpeCeiGraCurTraGruUpdateRequest.__CenOpeCeiGraCurTraGruUpdate__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			// The session is read after the document is filled. It is then copied field by field
			// into a new Session, in the order user, country, language, profile, method, session
			// id, authority id and IP address.
			Request.ActiveSession currentSession = getActiveSession();
			mainObject.writeSession(new Session(currentSession.getUser(), currentSession.getCountry(), currentSession.getLanguage(), currentSession.getProfile(), currentSession.getMethod(), currentSession.getSessionId(), currentSession.getSessionAuthorityId(), currentSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			// Both failures are wrapped with the original exception kept as the cause, so its type
			// and stack trace stay available to whoever catches the RuntimeException.
			throw new RuntimeException(e);
		} catch(InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi getLisCurModi() throws InvalidRequest {
		return mainObject.getLisCurModi();
	}
	
	public boolean existsLisCurModi() {
		try {
			return(getLisCurModi() != null);
		} catch(InvalidRequest e) {
			// An InvalidRequest from the getter is treated as the value being absent, so this
			// method never throws.
			return(false);
		}
	}
	
	
	public Boolean getEjecutarRecal() throws InvalidRequest {
		return mainObject.getEjecutarRecal();
	}
	
	public boolean existsEjecutarRecal() {
		try {
			return(getEjecutarRecal() != null);
		} catch(InvalidRequest e) {
			return(false);
		}
	}
	
	
	public Boolean getDataReady() throws InvalidRequest {
		return mainObject.getDataReady();
	}
	
	public boolean existsDataReady() {
		try {
			return(getDataReady() != null);
		} catch(InvalidRequest e) {
			return(false);
		}
	}
	
	
	public String getKey() throws InvalidRequest {
		return mainObject.getKey();
	}
	
	public boolean existsKey() {
		try {
			return(getKey() != null);
		} catch(InvalidRequest e) {
			return(false);
		}
	}
	
	
	public Boolean getFlgSystemBusy() throws InvalidRequest {
		return mainObject.getFlgSystemBusy();
	}
	
	public boolean existsFlgSystemBusy() {
		try {
			return(getFlgSystemBusy() != null);
		} catch(InvalidRequest e) {
			return(false);
		}
	}
	
	
}
