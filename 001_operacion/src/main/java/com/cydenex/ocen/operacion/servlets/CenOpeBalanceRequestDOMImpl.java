/*
 * Parses a request DOM document into a generated structure object and exposes its Balance element.
 * The initialize method fills the object from the root element through a StructureArrangerDOMImpl.
 * It then writes a Session copied from the active session. The constructor and setDocument both
 * run initialize. Value-format and request failures are rethrown as RuntimeExceptions that wrap
 * the original exception.
 */
package com.cydenex.ocen.operacion.servlets;

/*
 * Service input
 * 
 */
public class CenOpeBalanceRequestDOMImpl extends isf.servlets.RequestDOMImp implements ICenOpeBalanceRequest {
	/**
	 * Replaced on every initialize call, so earlier parsed values are dropped when the document
	 * changes.
	 */
	private ICenOpeBalanceRequest.__CenOpeBalance__ mainObject;
	
	public CenOpeBalanceRequestDOMImpl(org.w3c.dom.Document document) {
		super(document);
		this.initialize();
	}

	public final void setDocument(org.w3c.dom.Document document) {
		super.setDocument(document);
		this.initialize();
	}

	/**
	 * The order is fixed: create the object, link the arranger, fill from the root element, then
	 * attach the session.
	 */
	private void initialize() {
		this.mainObject = new ICenOpeBalanceRequest.__CenOpeBalance__();
		try {
			isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(this.mainObject, true, false);
			this.mainObject.writeArranger(arranger);
			arranger.fillFromNode(this.getDocument().getDocumentElement());
			// getActiveSession may throw InvalidRequest, which is caught below and wrapped.
			isf.servlets.Request.ActiveSession activeSession = this.getActiveSession();
			this.mainObject.writeSession(new isf.servlets.Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch(isf.servlets.InvalidValueFormatException ex) {
			// Wrapping keeps the original exception as the cause.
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

	public ICenOpeBalanceRequest.Balance getBalance() throws isf.servlets.InvalidRequest {
		return this.mainObject.getBalance();
	}
	/**
	 * Returns false for a null Balance and also when reading it throws InvalidRequest.
	 */
	public boolean existsBalance() {
		try {
			return (this.getBalance() != null) ? true : false;
		} catch(isf.servlets.InvalidRequest ex) {
			return false;
		}
	}
}
