/*
 * Parses a request DOM document into a generated structure object and exposes its Global element.
 * The initialize method creates the object, links a StructureArrangerDOMImpl to it and fills the
 * object from the root element. The constructor and setDocument both run initialize. No session is
 * recorded, and a value-format error is rethrown as a RuntimeException.
 */
package com.cydenex.ocen.operacion.servlets;

/*
 * Service input
 * 
 */
public class CenOpeBalanceGetDataAllegroINRequestDOMImpl extends isf.servlets.RequestDOMImp implements ICenOpeBalanceGetDataAllegroINRequest {
	/**
	 * Replaced on every initialize call, so it always mirrors the current document.
	 */
	private ICenOpeBalanceGetDataAllegroINRequest.__CenOpeBalanceGetDataAllegroIN__ mainObject;
	
	public CenOpeBalanceGetDataAllegroINRequestDOMImpl(org.w3c.dom.Document document) {
		super(document);
		this.initialize();
	}

	public final void setDocument(org.w3c.dom.Document document) {
		super.setDocument(document);
		this.initialize();
	}

	private void initialize() {
		this.mainObject = new ICenOpeBalanceGetDataAllegroINRequest.__CenOpeBalanceGetDataAllegroIN__();
		try {
			// writeArranger links the arranger to mainObject before fillFromNode copies values
			// from the root element.
			isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(this.mainObject, true, false);
			this.mainObject.writeArranger(arranger);
			arranger.fillFromNode(this.getDocument().getDocumentElement());
		} catch(isf.servlets.InvalidValueFormatException ex) {
			// The new RuntimeException carries only the message text, not the original exception
			// as its cause.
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
	 * No exists helper is present here, so callers must handle InvalidRequest themselves.
	 */
	public ICenOpeBalanceGetDataAllegroINRequest.Global getGlobal() throws isf.servlets.InvalidRequest {
		return this.mainObject.getGlobal();
	}
}
