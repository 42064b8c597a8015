/*
 * Builds the result document for the group insert service by tying a generated structure object to
 * the document's root element. Each constructor and each setDocument call runs initialize, which
 * makes a new mainObject, attaches a StructureArrangerDOMImpl to it and binds that arranger to the
 * current root. Callers then fill the result through setLisGru and can check required fields with
 * validateMandatoryFields.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiParValGruInsertResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiParValGruInsertResult {

	/**
	 * Rebuilt on every initialize, so it always belongs to the document most recently set.
	 */
	private __CenOpeCeiParValGruInsert__ mainObject;

	public CenOpeCeiParValGruInsertResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeCeiParValGruInsertResultDOMImpl(Document domSource) throws InvalidResult {
		super(domSource);
		initialize();
	}

	public final void setDocument(Document outputDocument) {
		super.setDocument(outputDocument);
		initialize();
	}

	/**
	 * The request classes fill mainObject from the document with the flags true, false; here the
	 * flags are false, true and the root is only set as the source node.
	 */
	private void initialize() {
		mainObject = new ICenOpeCeiParValGruInsertResult.__CenOpeCeiParValGruInsert__();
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

	public void setLisGru(ICenOpeCeiParValGruInsertResult.LisGru lisGru) throws InvalidResult {
		// The list goes unchanged to mainObject, which is the object built by the latest
		// initialize.
		mainObject.setLisGru(lisGru);
	}

}
