/*
 * Builds an XML result document through a generated structure object. initialize creates
 * mainObject, registers an arranger on it and binds the arranger to the document's root element
 * without filling anything from it. setResul then stores an int value in mainObject, and
 * validateMandatoryFields checks the top-level structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeDelTipoPermisoTrabajoOutResultDOMImpl extends ResultDOMImpl implements ICenOpeDelTipoPermisoTrabajoOutResult {

	private ICenOpeDelTipoPermisoTrabajoOutResult.__CenOpeDelTipoPermisoTrabajoOut__ mainObject;

	/**
	 * initialize is called without passing a document, so getDocument() must already return a
	 * non-null document at this point.
	 */
	public CenOpeDelTipoPermisoTrabajoOutResultDOMImpl() throws InvalidResult {
		initialize();
	}

	public CenOpeDelTipoPermisoTrabajoOutResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpeDelTipoPermisoTrabajoOutResult.__CenOpeDelTipoPermisoTrabajoOut__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		// No fillFromNode call is made here, unlike the request classes, so initialize needs no
		// exception handling.
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setResul(int resul) throws InvalidResult {
		mainObject.setResul(resul);
	}

}
