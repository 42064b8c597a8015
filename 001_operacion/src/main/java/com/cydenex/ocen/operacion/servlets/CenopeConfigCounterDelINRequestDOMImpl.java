/*
 * Reads a CenopeConfigCounterDelIN request. On construction or setDocument, initialize creates a
 * fresh __CenopeConfigCounterDelIN__, attaches a StructureArrangerDOMImpl to it and fills it from
 * the document's root element. getLista reads from that filled object, and validateMandatoryFields
 * checks it through the same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenopeConfigCounterDelINRequestDOMImpl extends RequestDOMImp
implements ICenopeConfigCounterDelINRequest {

	private __CenopeConfigCounterDelIN__ mainObject;

	public CenopeConfigCounterDelINRequestDOMImpl (Document aDocument) {
		super(aDocument);
		initialize();
	}


	public final void setDocument(Document aDocument) {
		super.setDocument(aDocument);
		initialize();
	}	

	private void initialize () {
		mainObject = new __CenopeConfigCounterDelIN__ ();

		try {
			StructureArrangerDOMImpl arr = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger( arr );

			arr.fillFromNode(this.getDocument().getDocumentElement());
		} catch (InvalidValueFormatException exception) {
			// A format error during filling becomes an unchecked exception that carries only the
			// message, so the constructor needs no throws clause.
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
