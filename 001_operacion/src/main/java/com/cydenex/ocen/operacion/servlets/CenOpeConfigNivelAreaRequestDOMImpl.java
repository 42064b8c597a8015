/*
 * Parses the request document into a __CenOpeConfigNivelArea__ structure using a
 * StructureArrangerDOMImpl3, and gives counted, indexed access to its Datos entries plus a
 * presence check.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeConfigNivelAreaRequestDOMImpl extends RequestDOMImp implements ICenOpeConfigNivelAreaRequest {

	private __CenOpeConfigNivelArea__ mainObject;

	public CenOpeConfigNivelAreaRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * The StructureArrangerDOMImpl3 is assigned to a StructureArrangerDOMImpl variable, which lets
	 * validateMandatoryFields cast it back. A format error is rethrown with the original as its
	 * cause.
	 */
	private void initialize() {
		mainObject = new __CenOpeConfigNivelArea__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public int getDatosCount() throws InvalidRequest {
		return mainObject.getDatosCount();
	}

	public Datos getDatos(int index) throws InvalidRequest {
		return mainObject.getDatos(index);
	}

	/**
	 * Unlike the try/catch presence checks in other request classes, this delegates straight to
	 * mainObject.existsDatos.
	 */
	public boolean existsDatos() {
		return mainObject.existsDatos();
	}

}
