/*
 * Parses a request that holds a list of activo entries. initialize fills a new main object from
 * the document's root element through a StructureArrangerDOMImpl3. The count, indexed get and
 * exists methods then read that list from it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpePetrMarkActivoRequestDOMImpl extends RequestDOMImp implements ICenOpePetrMarkActivoRequest {

	private __CenOpePetrMarkActivo__ mainObject;

	public CenOpePetrMarkActivoRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpePetrMarkActivo__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Malformed values abort construction with an unchecked exception that keeps only the
			// message.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public int getActivoListCount() throws InvalidRequest {
		return mainObject.getActivoListCount();
	}

	/**
	 * Each index is passed to the main object unchanged. getActivoListCount gives the number of
	 * entries available.
	 */
	public ActivoList getActivoList(int _index) throws InvalidRequest {
		return mainObject.getActivoList(_index);
	}

	/**
	 * Unlike the other exists methods here, this one asks the main object directly rather than
	 * null-checking a getter.
	 */
	public boolean existsActivoList() {
		return mainObject.existsActivoList();
	}

}
