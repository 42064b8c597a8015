/*
 * Reads a delete-cistern request from a DOM document and exposes its delete entries together with
 * the caller's session. In initialize, a new backing structure is filled from the root element
 * through a StructureArrangerDOMImpl. Next, the request's active session is copied field by field
 * into a new Session, which is stored on that same structure. The accessors and validation read
 * this structure, and setDocument repeats the whole sequence for a new document.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpDeleteCisternRequestDOMImpl extends RequestDOMImp implements ICenBdiShpDeleteCisternRequest {
	private ICenBdiShpDeleteCisternRequest.__CenBdiShpDeleteCistern__ mainObject;
	public CenBdiShpDeleteCisternRequestDOMImpl(Document domi) {
		super(domi);
		initialize();
	}
	public final void setDocument(Document domi) {
		super.setDocument(domi);
		initialize();
	}
	private void initialize() {
		mainObject = new ICenBdiShpDeleteCisternRequest.__CenBdiShpDeleteCistern__();
		try {
			StructureArrangerDOMImpl mainArranger = new StructureArrangerDOMImpl(mainObject,true,false);
			mainObject.writeArranger(mainArranger);
			mainArranger.fillFromNode(getDocument().getDocumentElement());
			// The session data comes from the request's active session, not from the XML. It is
			// therefore read again on each setDocument, alongside the new document contents.
			isf.servlets.Request.ActiveSession activeSession = getActiveSession();
			mainObject.writeSession(new Session(activeSession.getUser(),
			                                     activeSession.getCountry(),
			                                     activeSession.getLanguage(),
			                                     activeSession.getProfile(),
			                                     activeSession.getMethod(),
			                                     activeSession.getSessionId(),
			                                     activeSession.getSessionAuthorityId(),
			                                     activeSession.getIPAddress()));
		} catch (isf.servlets.InvalidValueFormatException e) {
			// Both checked failures are wrapped with the original exception kept as the cause. The
			// sibling request classes pass on only the message.
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}
	public int getDeleteCount() throws isf.servlets.InvalidRequest {
		return mainObject.getDeleteCount();
	}
	public ICenBdiShpDeleteCisternRequest.Delete getDelete(int i) throws isf.servlets.InvalidRequest {
		return mainObject.getDelete(i);
	}
	/**
	 * This reports whether any delete entry is present. Use it before looping when the element may
	 * be absent, rather than depending on getDeleteCount.
	 */
	public boolean existsDelete() {
		return mainObject.existsDelete();
	}
}
