/*
 * Builds an XML result document around a generated structure object holding two lists,
 * ListResultMeasures and ListResultAgregator. initialize replaces mainObject, registers an
 * arranger on it and binds it to the document's root element, on construction and on every
 * setDocument. Callers then add or remove entries in each list, and validateMandatoryFields checks
 * the top-level structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeDeleteConValidDatosResultDOMImpl extends ResultDOMImpl implements ICenOpeDeleteConValidDatosResult {

	private ICenOpeDeleteConValidDatosResult.__CenOpeDeleteConValidDatos__ mainObject;

	public CenOpeDeleteConValidDatosResultDOMImpl() throws InvalidResult {
		initialize();
	}

	public CenOpeDeleteConValidDatosResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Rebuilding mainObject here drops every entry added to either list before the call.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpeDeleteConValidDatosResult.__CenOpeDeleteConValidDatos__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void addListResultMeasures(ListResultMeasures listResult_measures) throws InvalidResult {
		mainObject.addListResultMeasures(listResult_measures);
	}

	/**
	 * Removes by position from the measures list; positions refer to the order the entries were
	 * added.
	 */
	public void removeListResultMeasures(int index) throws InvalidResult {
		mainObject.removeListResultMeasures(index);
	}

	public void addListResultAgregator(ListResultAgregator listResult_agregator) throws InvalidResult {
		mainObject.addListResultAgregator(listResult_agregator);
	}

	/**
	 * Works on the agregator list, which is kept separately from the measures list.
	 */
	public void removeListResultAgregator(int index) throws InvalidResult {
		mainObject.removeListResultAgregator(index);
	}

}
