/*
 * Parses a request DOM document into a __CenOpePadiIngeIndispMed__ object holding indexed
 * Incidencia entries. initialize fills a new mainObject from the root element through a
 * StructureArrangerDOMImpl3 created with flags (true, false), and the three read methods then
 * delegate to mainObject.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpePadiIngeIndispMedRequestDOMImpl extends RequestDOMImp implements ICenOpePadiIngeIndispMedRequest {

	private __CenOpePadiIngeIndispMed__ mainObject;

	public CenOpePadiIngeIndispMedRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpePadiIngeIndispMed__();
		try {
			// The arranger is stored under the StructureArrangerDOMImpl type, so the cast in
			// validateMandatoryFields still holds for this subclass.
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public int getIncidenciaCount() throws InvalidRequest {
		return mainObject.getIncidenciaCount();
	}

	/**
	 * The position is passed through unchanged. Which values are valid is decided by mainObject,
	 * with getIncidenciaCount giving the count.
	 */
	public Incidencia getIncidencia(int lPosicion) throws InvalidRequest {
		return mainObject.getIncidencia(lPosicion);
	}

	public boolean existsIncidencia() {
		return mainObject.existsIncidencia();
	}

}
