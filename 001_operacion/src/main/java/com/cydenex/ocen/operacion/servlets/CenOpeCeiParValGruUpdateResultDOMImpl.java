/*
 * Builds the result document for the group update service. The constructors and setDocument each
 * run initialize, which creates a fresh mainObject, attaches a StructureArrangerDOMImpl to it and
 * binds that arranger to the current document's root element. The only result value is a single
 * string given through set, and validateMandatoryFields checks required fields through the same
 * arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiParValGruUpdateResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiParValGruUpdateResult {

	private __CenOpeCeiParValGruUpdate__ mainObject;

	public CenOpeCeiParValGruUpdateResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeCeiParValGruUpdateResultDOMImpl(Document domSource) throws InvalidResult {
		super(domSource);
		initialize();
	}

	/**
	 * The method is final, so a subclass cannot skip initialize; later setters then reach a new
	 * mainObject bound to the new root.
	 */
	public final void setDocument(Document outputDocument) {
		super.setDocument(outputDocument);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpeCeiParValGruUpdateResult.__CenOpeCeiParValGruUpdate__();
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

	/**
	 * The parameter carries the service's own name and is handed unchanged to mainObject.set.
	 */
	public void set(java.lang.String CenOpeCeiParValGruUpdate) throws InvalidResult {
		mainObject.set(CenOpeCeiParValGruUpdate);
	}

}
