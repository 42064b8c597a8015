/*
 * Reads a CenopeConfigCounterModifIN request whose payload is a single NodoDatos. initialize fills
 * a new __CenopeConfigCounterModifIN__ from the root element each time a document is set.
 * getNodoDatos returns the parsed node, and validateMandatoryFields checks the object through its
 * stored arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenopeConfigCounterModifINRequestDOMImpl extends RequestDOMImp
implements ICenopeConfigCounterModifINRequest {

	private __CenopeConfigCounterModifIN__ mainObject;

	public CenopeConfigCounterModifINRequestDOMImpl (Document aDocument) {
		super(aDocument);
		initialize();
	}


	public final void setDocument(Document aDocument) {
		super.setDocument(aDocument);
		initialize();
	}	

	private void initialize () {
		mainObject = new __CenopeConfigCounterModifIN__ ();

		try {
			StructureArrangerDOMImpl arr = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger( arr );

			arr.fillFromNode(this.getDocument().getDocumentElement());
		} catch (InvalidValueFormatException exception) {
			// A format error during parsing surfaces as an unchecked exception that keeps only the
			// message text.
			throw new java.lang.RuntimeException (exception.getMessage());
		}

	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException,InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Delegates with no presence check. Unlike the exists methods of other requests, the caller
	 * must handle InvalidRequest.
	 */
	public NodoDatos getNodoDatos() throws InvalidRequest {
		return mainObject.getNodoDatos();
	}


}
