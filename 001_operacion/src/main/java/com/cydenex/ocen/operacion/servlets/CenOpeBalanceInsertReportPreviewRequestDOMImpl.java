/*
 * Parses a request DOM document into a generated structure object and exposes its Global element.
 * The initialize method fills the object from the root element using a StructureArrangerDOMImpl.
 * It then stores a Session built from the active session. The constructor and setDocument both
 * call initialize. Format and request failures come out as RuntimeExceptions that wrap the
 * original.
 */
package com.cydenex.ocen.operacion.servlets;

/*
 * Service input
 * 
 */
public class CenOpeBalanceInsertReportPreviewRequestDOMImpl extends isf.servlets.RequestDOMImp implements ICenOpeBalanceInsertReportPreviewRequest {
	/**
	 * Rebuilt by every initialize, so values from a previous document are not kept.
	 */
	private ICenOpeBalanceInsertReportPreviewRequest.__CenOpeBalanceInsertReportPreview__ mainObject;
	
	public CenOpeBalanceInsertReportPreviewRequestDOMImpl(org.w3c.dom.Document document) {
		super(document);
		this.initialize();
	}

	public final void setDocument(org.w3c.dom.Document document) {
		super.setDocument(document);
		this.initialize();
	}

	/**
	 * The fields are filled before the session is written, and both steps happen on each document
	 * change.
	 */
	private void initialize() {
		this.mainObject = new ICenOpeBalanceInsertReportPreviewRequest.__CenOpeBalanceInsertReportPreview__();
		try {
			isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(this.mainObject, true, false);
			this.mainObject.writeArranger(arranger);
			arranger.fillFromNode(this.getDocument().getDocumentElement());
			// getActiveSession can throw InvalidRequest, which the second catch wraps.
			isf.servlets.Request.ActiveSession activeSession = this.getActiveSession();
			// The eight session values are passed in this order: user, country, language, profile,
			// method, session id, authority id, IP address.
			this.mainObject.writeSession(new isf.servlets.Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch(isf.servlets.InvalidValueFormatException ex) {
			// The original exception is kept as the cause of the RuntimeException.
			throw new RuntimeException(ex);
		} catch(isf.servlets.InvalidRequest ex) {
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * Performs validation of any mandatory fields on this object and its children.
	 */
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((isf.servlets.StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}

	public ICenOpeBalanceInsertReportPreviewRequest.Global getGlobal() throws isf.servlets.InvalidRequest {
		return this.mainObject.getGlobal();
	}
	/**
	 * Gives false both for a null Global and for an InvalidRequest raised while reading it.
	 */
	public boolean existsGlobal() {
		try {
			return (this.getGlobal() != null) ? true : false;
		} catch(isf.servlets.InvalidRequest ex) {
			return false;
		}
	}
}
