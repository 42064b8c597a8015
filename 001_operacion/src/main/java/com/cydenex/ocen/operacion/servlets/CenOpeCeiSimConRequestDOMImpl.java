/*
 * Reads a request to the SimCon service: Initialize builds a __CenOpeCeiSimCon__ structure, links
 * a StructureArrangerDOMImpl to it and fills it from the document's root element. The getters then
 * return the parsed ids, data-ready flag and key. setDocument is final and runs Initialize again,
 * so the getters read from a structure filled from the latest document.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiSimConRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiSimConRequest {

	private ICenOpeCeiSimConRequest.__CenOpeCeiSimCon__ mainObject;

	public CenOpeCeiSimConRequestDOMImpl(Document document) {
		super(document);
		Initialize();
	}

	@Override
	public final void setDocument(Document doc) {
		super.setDocument(doc);
		Initialize();
	}

	private void Initialize() {
		mainObject = new ICenOpeCeiSimConRequest.__CenOpeCeiSimCon__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// Format errors while filling become a RuntimeException that holds only the
			// exception's message; the original exception is not attached as the cause.
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException t) {
			throw new RuntimeException(t.getMessage());
		}
	}

	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * The ids come back as Long objects, so unboxing them to long needs a null check first.
	 */
	@Override
	public Long getIdSecuencialElementos() throws InvalidRequest {
		return mainObject.getIdSecuencialElementos();
	}

	@Override
	public Long getIdGraFam() throws InvalidRequest {
		return mainObject.getIdGraFam();
	}

	@Override
	public Long getIdGruEve() throws InvalidRequest {
		return mainObject.getIdGruEve();
	}

	@Override
	public Boolean getDataReady() throws InvalidRequest {
		return mainObject.getDataReady();
	}

	@Override
	public String getKey() throws InvalidRequest {
		return mainObject.getKey();
	}

}
