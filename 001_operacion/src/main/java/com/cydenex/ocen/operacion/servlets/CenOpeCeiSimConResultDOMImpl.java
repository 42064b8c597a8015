/*
 * Builds the SimCon result: Initialize creates a __CenOpeCeiSimCon__ structure, links a
 * StructureArrangerDOMImpl to it and sets the document's root element as the arranger's source
 * node. The setters then write the three Double values, the data-ready flag and the key into that
 * structure. Unlike the matching request class, Initialize does not fill the structure from the
 * document.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiSimConResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiSimConResult {

	private ICenOpeCeiSimConResult.__CenOpeCeiSimCon__ mainObject;

	public CenOpeCeiSimConResultDOMImpl() throws InvalidResult {
		super();
		Initialize();
	}

	/**
	 * Initialize must follow super(document) because it reads getDocument() to find the root
	 * element.
	 */
	public CenOpeCeiSimConResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		Initialize();
	}

	@Override
	public final void setDocument(Document doc) {
		super.setDocument(doc);
		Initialize();
	}

	private void Initialize() {
		mainObject = new ICenOpeCeiSimConResult.__CenOpeCeiSimCon__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * The cast expects readArranger to return the StructureArrangerDOMImpl type that Initialize
	 * registered through writeArranger.
	 */
	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	@Override
	public void setValConEspRef(Double val_con_esp_ref) throws InvalidResult {
		mainObject.setValConEspRef(val_con_esp_ref);
	}

	@Override
	public void setValConEspEfe(Double val_con_esp_efe) throws InvalidResult {
		mainObject.setValConEspEfe(val_con_esp_efe);
	}

	@Override
	public void setValConEspOpt(Double val_con_esp_opt) throws InvalidResult {
		mainObject.setValConEspOpt(val_con_esp_opt);
	}

	@Override
	public void setDataReady(Boolean data_ready) throws InvalidResult {
		mainObject.setDataReady(data_ready);
	}

	@Override
	public void setKey(String key) throws InvalidResult {
		mainObject.setKey(key);
	}

}
