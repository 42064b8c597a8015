/*
 * Fills a __CenOpeRelaMeConfigValidations__ holder from the root element of a request document and
 * exposes its NodoGeneral and usuario values, each paired with an exists check. The constructor
 * and setDocument both run initialize, so every document change replaces the holder and the
 * getters see only the latest document.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeRelaMeConfigValidationsRequestDOMImpl extends RequestDOMImp implements ICenOpeRelaMeConfigValidationsRequest {

	private __CenOpeRelaMeConfigValidations__ mainObject;

	public CenOpeRelaMeConfigValidationsRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeRelaMeConfigValidations__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// Filling happens inside initialize, so a malformed document surfaces here rather than
			// on a later getter call.
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// The checked format exception is wrapped with its cause, because neither the
			// constructor nor setDocument declares it.
			throw new RuntimeException(e);
		}
	}

	/**
	 * The cast is sound because initialize stored a StructureArrangerDOMImpl3 in the holder.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public NodoGeneral getNodoGeneral() throws InvalidRequest {
		return mainObject.getNodoGeneral();
	}

	public boolean existsNodoGeneral() {
		return mainObject.existsNodoGeneral();
	}

	public String getUsuario() throws InvalidRequest {
		return mainObject.getUsuario();
	}

	public boolean existsUsuario() {
		return mainObject.existsUsuario();
	}

}
