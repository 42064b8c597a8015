/*
 * Builds the XML result for the configuration-measures call. initialize binds a fresh structure to
 * the document root through a writing arranger, setGlobal stores the Global part in it, and
 * validateMandatoryFields checks the top structure. The structure is rebuilt on construction and
 * on every setDocument, so values set before a document change are dropped.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeRameBilimpConfigMedidasResultDOMImpl
	extends ResultDOMImpl
	implements ICenOpeRameBilimpConfigMedidasResult {

	public CenOpeRameBilimpConfigMedidasResultDOMImpl() throws InvalidResult {
		super ();
		this.initialize();
	}

	public CenOpeRameBilimpConfigMedidasResultDOMImpl(Document document)
		throws InvalidResult {
		super (document);
		this.initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject =
			new __CenOpeRameBilimpConfigMedidas__();

		StructureArrangerDOMImpl arranger =
			new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		// The root becomes the write target. Nothing is read from the document.
		arranger.setSourceNode(super.getDocument().getDocumentElement());
	}

	public void validateMandatoryFields()
		throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger())
			.validateTopMostStruct();
	}

	public void setGlobal(Global data) throws InvalidResult {
		// The Global part is stored on the structure bound to the current root.
		mainObject.setGlobal(data);
	}

	private ICenOpeRameBilimpConfigMedidasResult.__CenOpeRameBilimpConfigMedidas__ mainObject =
		null;
}
