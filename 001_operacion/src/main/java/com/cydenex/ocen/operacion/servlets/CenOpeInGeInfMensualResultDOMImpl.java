/*
 * Result wrapper that builds a list of Row entries in a DOM response document through a typed
 * mainObject. Each constructor and setDocument runs initialize, which creates mainObject and an
 * arranger whose source node is the root element. Rows are added and removed through mainObject.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInGeInfMensualResultDOMImpl extends ResultDOMImpl implements ICenOpeInGeInfMensualResult {

	private __CenOpeInGeInfMensual__ mainObject;

	public CenOpeInGeInfMensualResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeInGeInfMensualResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeInGeInfMensual__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void addRow(Row row) throws InvalidResult {
		mainObject.addRow(row);
	}

	/**
	 * The index is passed unchanged; how an out-of-range value is handled is up to
	 * mainObject.removeRow.
	 */
	public void removeRow(int index) throws InvalidResult {
		mainObject.removeRow(index);
	}

}
