/*
 * Builds the result document for the group update service on products. Both constructors and
 * setDocument call initialize, which links a new mainObject to a StructureArrangerDOMImpl bound to
 * the document's root element. Callers then set the LisProModi and LisProNue lists, and
 * validateMandatoryFields checks required fields through the arranger held by mainObject.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiProGruUpdateResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiProGruUpdateResult {

	private __CenOpeCeiProGruUpdate__ mainObject;

	public CenOpeCeiProGruUpdateResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeCeiProGruUpdateResultDOMImpl(Document domSource) throws InvalidResult {
		super(domSource);
		initialize();
	}

	public final void setDocument(Document outputDocument) {
		super.setDocument(outputDocument);
		initialize();
	}

	/**
	 * getDocument is read here, so initialize must run after super has stored the document, as
	 * each constructor does.
	 */
	private void initialize() {
		mainObject = new ICenOpeCeiProGruUpdateResult.__CenOpeCeiProGruUpdate__();
		StructureArrangerDOMImpl saber = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(saber);
		saber.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * valida automaticamente los campos obligatorios de servicio. Invocar antes de usarlo.
	 * @throws MissingMandatoryFieldException si hay un campo obligatorio sin informar.
	 * @throws InvalidValueFormatException si hubo problemas al intentar inicializar campos
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setLisProModi(ICenOpeCeiProGruUpdateResult.LisProModi lisProModi) throws InvalidResult {
		mainObject.setLisProModi(lisProModi);
	}

	/**
	 * The request has three lists, but only LisProModi and LisProNue have setters in this result.
	 */
	public void setLisProNue(ICenOpeCeiProGruUpdateResult.LisProNue lisProNue) throws InvalidResult {
		mainObject.setLisProNue(lisProNue);
	}

}
