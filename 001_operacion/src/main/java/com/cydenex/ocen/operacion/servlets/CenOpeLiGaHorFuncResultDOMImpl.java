/*
 * Builds the operating-hours result from ListaDatos entries that are added or removed through a
 * main structure. initialize binds that structure to the document's root element through an
 * arranger. Both constructors run it, and setDocument runs it again for a new document.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.ResultDOMImpl;

import org.w3c.dom.Document;

public class CenOpeLiGaHorFuncResultDOMImpl extends ResultDOMImpl implements ICenOpeLiGaHorFuncResult {
	private ICenOpeLiGaHorFuncResult.__CenOpeLiGaHorFunc__ mainObject;

	public CenOpeLiGaHorFuncResultDOMImpl() throws InvalidResult {
		initialize();
	}

	public CenOpeLiGaHorFuncResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Delegates straight to the main structure; the entry is not checked here.
	 */
	public void addListaDatos(ListaDatos listaDatos) throws InvalidResult {
		mainObject.addListaDatos(listaDatos);
	}

	private void initialize() {
		mainObject = new ICenOpeLiGaHorFuncResult.__CenOpeLiGaHorFunc__();
		isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void removeListaDatos(int index) throws InvalidResult {
		mainObject.removeListaDatos(index);
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Checks the entries held by the structure bound in the latest initialize call.
	 */
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((isf.servlets.StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
}
