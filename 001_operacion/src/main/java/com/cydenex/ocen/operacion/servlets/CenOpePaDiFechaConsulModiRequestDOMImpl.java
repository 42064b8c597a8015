/*
 * Fills a __CenOpePaDiFechaConsulModi__ structure from the request document's root element and
 * exposes five getters that delegate to it. Unlike the CC and EvolParam request wrappers, it
 * stores no session on the structure and has no exists methods, so an absent field shows up only
 * as an InvalidRequest from its getter.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaDiFechaConsulModiRequestDOMImpl extends RequestDOMImp implements ICenOpePaDiFechaConsulModiRequest {

	private __CenOpePaDiFechaConsulModi__ mainObject;

	public CenOpePaDiFechaConsulModiRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpePaDiFechaConsulModi__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Only the message is kept; the original exception and its stack trace are not
			// attached as the cause.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public long getCodInstalacion() throws InvalidRequest {
		return mainObject.getCodInstalacion();
	}

	/**
	 * Both flag getters return a primitive boolean, so no null case can signal an absent flag.
	 */
	public boolean getIndEmpresa() throws InvalidRequest {
		return mainObject.getIndEmpresa();
	}

	public long getCodEmpresa() throws InvalidRequest {
		return mainObject.getCodEmpresa();
	}

	public boolean getIndConsulModi() throws InvalidRequest {
		return mainObject.getIndConsulModi();
	}

	public String getCodTecnologia() throws InvalidRequest {
		return mainObject.getCodTecnologia();
	}

}
