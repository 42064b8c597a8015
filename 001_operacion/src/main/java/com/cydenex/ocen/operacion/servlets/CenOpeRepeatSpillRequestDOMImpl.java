/*
 * Reads a request document into a main data object that exposes a repeated Vertido entry plus an
 * Ejecucion flag. initialize runs from the constructor and setDocument and fills the main object
 * from the root element. No session is written to the main object, and there are no exists checks.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeRepeatSpillRequestDOMImpl extends RequestDOMImp implements ICenOpeRepeatSpillRequest {

	private __CenOpeRepeatSpill__ mainObject;

	public CenOpeRepeatSpillRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Only InvalidValueFormatException is caught. It is rethrown with just its message, so the
	 * original exception is not kept as the cause.
	 */
	private void initialize() {
		mainObject = new __CenOpeRepeatSpill__();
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
	 * Gives the number of Vertido entries for use together with getVertido.
	 */
	public int getVertidoCount() throws InvalidRequest {
		return mainObject.getVertidoCount();
	}

	/**
	 * The index is passed on unchanged, with no check in this method.
	 */
	public Vertido getVertido(int index) throws InvalidRequest {
		return mainObject.getVertido(index);
	}

	/**
	 * No exists companion is provided here, so callers must handle the InvalidRequest themselves.
	 */
	public boolean getEjecucion() throws InvalidRequest {
		return mainObject.getEjecucion();
	}

}
