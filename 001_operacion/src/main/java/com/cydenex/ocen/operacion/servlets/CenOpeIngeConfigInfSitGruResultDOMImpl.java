/*
 * Carries the outgoing Informe and DatosHoras parts in the generated __CenOpeIngeConfigInfSitGru__
 * object. initialize runs from each constructor and from setDocument. It creates a new main object
 * and binds its arranger to the document's root element through setSourceNode. Unlike the request,
 * no session is copied onto it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeIngeConfigInfSitGruResultDOMImpl extends ResultDOMImpl implements ICenOpeIngeConfigInfSitGruResult {

	private __CenOpeIngeConfigInfSitGru__ mainObject;

	public CenOpeIngeConfigInfSitGruResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeIngeConfigInfSitGruResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeIngeConfigInfSitGru__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * The parameter types are the result interface's own nested Informe and DatosHoras, not the
	 * request interface's types of the same names.
	 */
	public void setInforme(com.cydenex.ocen.operacion.servlets.ICenOpeIngeConfigInfSitGruResult.Informe Informe) throws InvalidResult {
		mainObject.setInforme(Informe);
	}

	public void setDatosHoras(com.cydenex.ocen.operacion.servlets.ICenOpeIngeConfigInfSitGruResult.DatosHoras DatosHoras) throws InvalidResult {
		mainObject.setDatosHoras(DatosHoras);
	}

}
