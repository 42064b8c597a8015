/*
 * Reads a request to update group parameters, holding separate lists of deleted, modified and new
 * parameters plus a CodAccServ string and an IdSecuencialElementos number. initialize fills a new
 * __CenOpeCeiParConGruUpdate__ from the document's root element through a
 * StructureArrangerDOMImpl, and every getter just returns the matching value from that object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiParConGruUpdateRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiParConGruUpdateRequest {

	private __CenOpeCeiParConGruUpdate__ mainObject;

	public CenOpeCeiParConGruUpdateRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Must run after the base class holds the document, since it reads getDocument(). A format
	 * error becomes a RuntimeException with the message only.
	 */
	private void initialize() {
		mainObject = new __CenOpeCeiParConGruUpdate__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Checks only the top-level structure the arranger filled; the getters do no checking of their
	 * own.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public LisParBorra getLisParBorra() throws InvalidRequest {
		return mainObject.getLisParBorra();
	}

	public LisParModi getLisParModi() throws InvalidRequest {
		return mainObject.getLisParModi();
	}

	public LisParNue getLisParNue() throws InvalidRequest {
		return mainObject.getLisParNue();
	}

	public String getCodAccServ() throws InvalidRequest {
		return mainObject.getCodAccServ();
	}

	public Long getIdSecuencialElementos() throws InvalidRequest {
		return mainObject.getIdSecuencialElementos();
	}

}
