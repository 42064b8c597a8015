/*
 * Parses a request DOM document into a generated structure object and exposes its NodoDatos
 * element. The initialize method creates the object, links a StructureArrangerDOMImpl3 arranger to
 * it and fills the object from the document's root element. The constructor and setDocument both
 * run this step. This request stores no session, and a format error becomes a RuntimeException.
 */
package com.cydenex.ocen.operacion.servlets;

/*
 * Service input
 * 
 */
public class CenOpeArbolVirtualSelectRequestDOMImpl extends isf.servlets.RequestDOMImp implements ICenOpeArbolVirtualSelectRequest {
	private ICenOpeArbolVirtualSelectRequest.__CenOpeArbolVirtualSelect__ mainObject;
	
	public CenOpeArbolVirtualSelectRequestDOMImpl(org.w3c.dom.Document document) {
		super(document);
		this.initialize();
	}

	public final void setDocument(org.w3c.dom.Document document) {
		super.setDocument(document);
		this.initialize();
	}

	private void initialize() {
		this.mainObject = new ICenOpeArbolVirtualSelectRequest.__CenOpeArbolVirtualSelect__();
		try {
			// A StructureArrangerDOMImpl3 is held in a StructureArrangerDOMImpl variable, which is
			// why the cast in validateMandatoryFields still succeeds.
			isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl3(this.mainObject, true, false);
			this.mainObject.writeArranger(arranger);
			arranger.fillFromNode(this.getDocument().getDocumentElement());
		} catch(isf.servlets.InvalidValueFormatException ex) {
			// Only the message is carried over; the original exception is not attached as the
			// cause.
			throw new RuntimeException(ex.getMessage());
		}
	}
	
	/**
	 * Performs validation of any mandatory fields on this object and its children.
	 */
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((isf.servlets.StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}

	public ICenOpeArbolVirtualSelectRequest.NodoDatos getNodoDatos() throws isf.servlets.InvalidRequest {
		return this.mainObject.getNodoDatos();
	}
	/**
	 * Reports false for a null element and also for an InvalidRequest thrown while reading it.
	 */
	public boolean existsNodoDatos() {
		try {
			return (this.getNodoDatos() != null) ? true : false;
		} catch(isf.servlets.InvalidRequest ex) {
			return false;
		}
	}
}
