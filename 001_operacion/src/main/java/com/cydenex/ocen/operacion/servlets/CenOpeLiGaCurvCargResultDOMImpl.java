/*
 * Builds the load-curve result from ListaDatos entries, which addListaDatos and removeListaDatos
 * hand to a main structure. initialize binds that structure to the document's root element through
 * an arranger, and it runs again whenever setDocument changes the document.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.ResultDOMImpl;

import org.w3c.dom.Document;

public class CenOpeLiGaCurvCargResultDOMImpl extends ResultDOMImpl implements	ICenOpeLiGaCurvCargResult {
	private ICenOpeLiGaCurvCargResult.__CenOpeLiGaCurvCarg__ mainObject;

	public CenOpeLiGaCurvCargResultDOMImpl() throws InvalidResult {
		initialize();
	}

	public CenOpeLiGaCurvCargResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public void addListaDatos(ListaDatos listaDatos) throws InvalidResult {
		mainObject.addListaDatos(listaDatos);
	}

	private void initialize() {
		mainObject = new ICenOpeLiGaCurvCargResult.__CenOpeLiGaCurvCarg__();
		isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * The index goes unchanged to the main structure; no range check is made here.
	 */
	public void removeListaDatos(int index) throws InvalidResult {
		mainObject.removeListaDatos(index);
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((isf.servlets.StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
}
