/*
 * Parses an XML request document into a generated structure object whose Data part is handed to
 * callers. Construction and setDocument both call initialize, which builds a new mainObject,
 * registers an arranger on it and fills it from the document's root element.
 * validateMandatoryFields checks the top-level structure through that same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeDelTipoPermisoTrabajoInRequestDOMImpl extends RequestDOMImp implements ICenOpeDelTipoPermisoTrabajoInRequest {

	private ICenOpeDelTipoPermisoTrabajoInRequest.__CenOpeDelTipoPermisoTrabajoIn__ mainObject;

	public CenOpeDelTipoPermisoTrabajoInRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpeDelTipoPermisoTrabajoInRequest.__CenOpeDelTipoPermisoTrabajoIn__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Returns the Data filled in by the last initialize call. It delegates straight to mainObject,
	 * which may throw InvalidRequest.
	 */
	public Data getData() throws InvalidRequest {
			return mainObject.getData();
	}

}
