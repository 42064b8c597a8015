/*
 * Parses a request DOM document into a generated structure object and exposes its BalanceList
 * element. The initialize method creates the object and fills it from the root element through a
 * StructureArrangerDOMImpl. It then records a Session copied from the active session. The
 * constructor and setDocument both run initialize. Value-format and request failures are rethrown
 * as RuntimeExceptions that wrap the original exception.
 */
package com.cydenex.ocen.operacion.servlets;

/*
 * Service input
 * 
 */
public class CenOpeBalanceDeleteReportPreviewRequestDOMImpl extends isf.servlets.RequestDOMImp implements ICenOpeBalanceDeleteReportPreviewRequest {
	/**
	 * A new instance is created by each initialize, replacing whatever a previous document
	 * produced.
	 */
	private ICenOpeBalanceDeleteReportPreviewRequest.__CenOpeBalanceDeleteReportPreview__ mainObject;
	
	public CenOpeBalanceDeleteReportPreviewRequestDOMImpl(org.w3c.dom.Document document) {
		super(document);
		this.initialize();
	}

	public final void setDocument(org.w3c.dom.Document document) {
		super.setDocument(document);
		this.initialize();
	}

	/**
	 * The order is fixed: the object is created, the arranger is linked, the fields are filled,
	 * and only then is the session written.
	 */
	private void initialize() {
		this.mainObject = new ICenOpeBalanceDeleteReportPreviewRequest.__CenOpeBalanceDeleteReportPreview__();
		try {
			isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(this.mainObject, true, false);
			this.mainObject.writeArranger(arranger);
			arranger.fillFromNode(this.getDocument().getDocumentElement());
			// getActiveSession may throw InvalidRequest, which the second catch turns into a
			// RuntimeException.
			isf.servlets.Request.ActiveSession activeSession = this.getActiveSession();
			this.mainObject.writeSession(new isf.servlets.Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch(isf.servlets.InvalidValueFormatException ex) {
			// Wrapping keeps the original exception as the cause, so its stack trace survives.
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

	public ICenOpeBalanceDeleteReportPreviewRequest.BalanceList getBalanceList() throws isf.servlets.InvalidRequest {
		return this.mainObject.getBalanceList();
	}
	/**
	 * Returns false when BalanceList is null and also when reading it throws InvalidRequest.
	 */
	public boolean existsBalanceList() {
		try {
			return (this.getBalanceList() != null) ? true : false;
		} catch(isf.servlets.InvalidRequest ex) {
			return false;
		}
	}
}
