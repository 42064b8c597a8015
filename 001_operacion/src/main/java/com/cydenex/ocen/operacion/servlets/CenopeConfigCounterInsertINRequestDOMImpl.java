/*
 * Reads a CenopeConfigCounterInsertIN request. initialize runs from the constructor and from
 * setDocument, and each run replaces the __CenopeConfigCounterInsertIN__ object with one freshly
 * filled from the document root. getLista and validateMandatoryFields both work on whichever
 * object the latest run produced.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenopeConfigCounterInsertINRequestDOMImpl extends RequestDOMImp
implements ICenopeConfigCounterInsertINRequest {

	private __CenopeConfigCounterInsertIN__ mainObject;

	public CenopeConfigCounterInsertINRequestDOMImpl (Document aDocument) {
		super(aDocument);
		initialize();
	}


	public final void setDocument(Document aDocument) {
		super.setDocument(aDocument);
		initialize();
	}	

	private void initialize () {
		mainObject = new __CenopeConfigCounterInsertIN__ ();

		try {
			StructureArrangerDOMImpl arr = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger( arr );

			arr.fillFromNode(this.getDocument().getDocumentElement());
		} catch (InvalidValueFormatException exception) {
			// Only the message of the format exception survives; the original exception is not
			// attached as the cause, and the caller sees a RuntimeException thrown from the
			// constructor or from setDocument.
			throw new java.lang.RuntimeException (exception.getMessage());
		}

	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException,InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public Lista getLista() throws InvalidRequest {
		return mainObject.getLista();
	}


}
