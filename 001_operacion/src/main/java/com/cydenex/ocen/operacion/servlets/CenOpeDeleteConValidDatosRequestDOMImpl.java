/*
 * Parses an XML request into a generated structure object that carries two indexed lists,
 * ListDeleteAgregator and ListDeleteMeasure. Construction and setDocument both run initialize,
 * which builds a fresh mainObject, registers an arranger and fills it from the document's root
 * element. Callers read each list by taking its count and then fetching entries by index. All
 * calls delegate to mainObject.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeDeleteConValidDatosRequestDOMImpl extends RequestDOMImp implements ICenOpeDeleteConValidDatosRequest {

	private ICenOpeDeleteConValidDatosRequest.__CenOpeDeleteConValidDatos__ mainObject;

	public CenOpeDeleteConValidDatosRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpeDeleteConValidDatosRequest.__CenOpeDeleteConValidDatos__();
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
	 * Use this count to bound the index passed to getListDeleteAgregator; for example, a count of
	 * 3 allows indexes 0, 1 and 2.
	 */
	public int getListDeleteAgregatorCount() throws InvalidRequest {
			return mainObject.getListDeleteAgregatorCount();
	}

	public ListDeleteAgregator getListDeleteAgregator(int index) throws InvalidRequest {
			return mainObject.getListDeleteAgregator(index);
	}

	/**
	 * Pair this with getListDeleteMeasure in the same way, keeping the index below the count
	 * returned here.
	 */
	public int getListDeleteMeasureCount() throws InvalidRequest {
			return mainObject.getListDeleteMeasureCount();
	}

	public ListDeleteMeasure getListDeleteMeasure(int index) throws InvalidRequest {
			return mainObject.getListDeleteMeasure(index);
	}

}
