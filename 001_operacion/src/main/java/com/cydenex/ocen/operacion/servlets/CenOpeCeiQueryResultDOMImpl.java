/*
 * Builds the result document for the generic query service. initialize ties a new mainObject to a
 * StructureArrangerDOMImpl bound to the document's root element, and it runs from both
 * constructors and from setDocument. The caller then sets the row list and a row count, and
 * validateMandatoryFields checks required fields through that arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiQueryResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiQueryResult {

	private __CenOpeCeiQuery__ mainObject;

	public CenOpeCeiQueryResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeCeiQueryResultDOMImpl(Document domSource) throws InvalidResult {
		super(domSource);
		initialize();
	}

	public final void setDocument(Document outputDocument) {
		super.setDocument(outputDocument);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpeCeiQueryResult.__CenOpeCeiQuery__();
		StructureArrangerDOMImpl saber = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(saber);
		// The root is kept only as a source node here, while the request side fills its object
		// from the root.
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

	public void setLisFila(ICenOpeCeiQueryResult.LisFila lisFila) throws InvalidResult {
		mainObject.setLisFila(lisFila);
	}

	/**
	 * The count is a separate value from the caller; nothing here derives it from the size of
	 * lisFila.
	 */
	public void setNumFilas(java.lang.Long numFilas) throws InvalidResult {
		mainObject.setNumFilas(numFilas);
	}

}
