package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Writes a CenOpeUpdatedHoraFunc into a result document via a __CenOpeUpdateHoraFunc__ object
 * whose arranger is anchored at the root element; validateMandatoryFields checks the top-level
 * structure.
 */
public class CenOpeUpdateHoraFuncResultDOMImpl extends ResultDOMImpl implements ICenOpeUpdateHoraFuncResult {

	private __CenOpeUpdateHoraFunc__ mainObject;

	public CenOpeUpdateHoraFuncResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeUpdateHoraFuncResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Rebuilds mainObject for the new document, so a value set before the call is not carried
	 * over.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeUpdateHoraFunc__();
		// A new arranger for each initialize, tied to this mainObject through writeArranger.
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * Exceptions from validateTopMostStruct pass straight to the caller.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setCenOpeUpdatedHoraFunc(CenOpeUpdatedHoraFunc CenOpe_Updated_Hora_Func) throws InvalidResult {
		mainObject.setCenOpeUpdatedHoraFunc(CenOpe_Updated_Hora_Func);
	}

}
