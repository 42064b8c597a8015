/*
 * Parses a request DOM document into a generated structure object and exposes its Global element.
 * The initialize method links a StructureArrangerDOMImpl to the object and fills it from the
 * document's root element. The constructor and setDocument both run initialize. This request does
 * not record a session, and a value-format error becomes a RuntimeException.
 */
package com.cydenex.ocen.operacion.servlets;

/*
 * Service input
 * 
 */
public class CenOpeBalanceReportValidationRequestDOMImpl extends isf.servlets.RequestDOMImp implements ICenOpeBalanceReportValidationRequest {
	/**
	 * Recreated on each initialize, so it reflects only the current document.
	 */
	private ICenOpeBalanceReportValidationRequest.__CenOpeBalanceReportValidation__ mainObject;
	
	public CenOpeBalanceReportValidationRequestDOMImpl(org.w3c.dom.Document document) {
		super(document);
		this.initialize();
	}

	public final void setDocument(org.w3c.dom.Document document) {
		super.setDocument(document);
		this.initialize();
	}

	private void initialize() {
		this.mainObject = new ICenOpeBalanceReportValidationRequest.__CenOpeBalanceReportValidation__();
		try {
			// The arranger must be linked through writeArranger before fillFromNode, because the
			// fill goes through it.
			isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(this.mainObject, true, false);
			this.mainObject.writeArranger(arranger);
			arranger.fillFromNode(this.getDocument().getDocumentElement());
		} catch(isf.servlets.InvalidValueFormatException ex) {
			// Only the message is kept; the original exception is not chained as the cause.
			throw new RuntimeException(ex.getMessage());
		}
	}
	
	/**
	 * Performs validation of any mandatory fields on this object and its children.
	 */
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((isf.servlets.StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * No exists helper accompanies this getter, so an InvalidRequest reaches the caller.
	 */
	public ICenOpeBalanceReportValidationRequest.Global getGlobal() throws isf.servlets.InvalidRequest {
		return this.mainObject.getGlobal();
	}
}
