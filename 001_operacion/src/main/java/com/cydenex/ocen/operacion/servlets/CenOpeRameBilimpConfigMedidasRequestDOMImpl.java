/*
 * Parses an XML request document into the configuration-measures structure, which callers read
 * through getGlobal after validateMandatoryFields. The structure is rebuilt from the document root
 * on construction and again on every setDocument call. No session is copied into it here.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeRameBilimpConfigMedidasRequestDOMImpl
	extends RequestDOMImp
	implements ICenOpeRameBilimpConfigMedidasRequest {

	public CenOpeRameBilimpConfigMedidasRequestDOMImpl(Document document) {
		super (document);
		this.initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		// Re-running initialize replaces the structure, so data parsed from the previous document
		// is discarded.
		initialize();
	}

	private void initialize() {

		mainObject =
			new __CenOpeRameBilimpConfigMedidas__();

		try {
			StructureArrangerDOMImpl arranger =
				new StructureArrangerDOMImpl(mainObject, true, false);

			mainObject.writeArranger(arranger);
			arranger.fillFromNode(super.getDocument().getDocumentElement());
		} catch (InvalidValueFormatException ivfe) {
			// Only the message text is carried into the unchecked exception, not the original
			// exception as its cause.
			throw new RuntimeException(ivfe.getMessage());
		}
	}

	public void validateMandatoryFields()
		throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger())
			.validateTopMostStruct();
	}

	public Global getGlobal() throws InvalidRequest {
		// This reads from the structure filled from the current document's root.
		return mainObject.getGlobal();
	}

	private ICenOpeRameBilimpConfigMedidasRequest.__CenOpeRameBilimpConfigMedidas__ mainObject =
		null;
}
