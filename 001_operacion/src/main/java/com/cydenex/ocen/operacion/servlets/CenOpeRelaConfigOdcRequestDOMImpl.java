/*
 * Reads an Odc request out of a DOM document. initialize creates a __CenOpeRelaConfigOdc__,
 * attaches a StructureArrangerDOMImpl3 to it and fills it from the root element. After that, the
 * count, indexed and existence getters only delegate to that filled object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeRelaConfigOdcRequestDOMImpl extends RequestDOMImp implements ICenOpeRelaConfigOdcRequest {

	private __CenOpeRelaConfigOdc__ mainObject;

	public CenOpeRelaConfigOdcRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeRelaConfigOdc__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Only the message is kept, so the RuntimeException has no cause. A badly formatted
			// value makes the constructor or setDocument fail even though neither declares a
			// checked exception.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public int getOdcCount() throws InvalidRequest {
		return mainObject.getOdcCount();
	}

	/**
	 * The index is handed to mainObject unchanged, so valid values are governed by what
	 * getOdcCount reports.
	 */
	public Odc getOdc(int index) throws InvalidRequest {
		return mainObject.getOdc(index);
	}

	public boolean existsOdc() {
		return mainObject.existsOdc();
	}

}
