/*
 * Builds the result document for the group run service. The constructors and setDocument all go
 * through initialize, which pairs a new mainObject with a StructureArrangerDOMImpl bound to the
 * document's root element. The caller then sets the processed list, a dataReady flag and a key,
 * and can run validateMandatoryFields on the same structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiProGruRunResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiProGruRunResult {

	private __CenOpeCeiProGruRun__ mainObject;

	public CenOpeCeiProGruRunResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeCeiProGruRunResultDOMImpl(Document domSource) throws InvalidResult {
		super(domSource);
		initialize();
	}

	public final void setDocument(Document outputDocument) {
		super.setDocument(outputDocument);
		initialize();
	}

	/**
	 * Each call discards the previous mainObject, so values set before a setDocument call do not
	 * follow to the new document.
	 */
	private void initialize() {
		mainObject = new ICenOpeCeiProGruRunResult.__CenOpeCeiProGruRun__();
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
	 * productos procesados
	 */
	public void setLisPro(ICenOpeCeiProGruRunResult.LisPro lisPro) throws InvalidResult {
		mainObject.setLisPro(lisPro);
	}

	/**
	 * The request class for this service has a getDataReady getter of the same name, so the flag
	 * appears in both documents.
	 */
	public void setDataReady(java.lang.Boolean dataReady) throws InvalidResult {
		mainObject.setDataReady(dataReady);
	}

	/**
	 * The key is a plain string passed straight through; it pairs by name with the request's
	 * getKey.
	 */
	public void setKey(java.lang.String key) throws InvalidResult {
		mainObject.setKey(key);
	}

}
