/*
 * Builds a result that lists the ids of created Apunte entries. initialize binds a new
 * __CenOpeRelaAltaApOUT__ to the root element through setSourceNode, and addIdApunte and
 * removeIdApunte edit its id list.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeRelaAltaApOUTResultDOMImpl extends ResultDOMImpl implements ICenOpeRelaAltaApOUTResult {

	private __CenOpeRelaAltaApOUT__ mainObject;

	public CenOpeRelaAltaApOUTResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeRelaAltaApOUTResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Rebuilds mainObject, so ids added before this call are dropped.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeRelaAltaApOUT__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void addIdApunte(long id_apunte) throws InvalidResult {
		// The id is a primitive long, so null cannot be added through this method.
		mainObject.addIdApunte(id_apunte);
	}

	public void removeIdApunte(int nPosition) throws InvalidResult {
		// Removes an entry by its position in the list, not by its id value.
		mainObject.removeIdApunte(nPosition);
	}

}
