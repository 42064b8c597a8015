package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Request wrapper for the group run. Besides the identifiers, it carries dataReady and key, which
 * CenOpeCeiProGruRunResultDOMImpl also sets on its result.
 */
public class CenOpeCeiProGruRunRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiProGruRunRequest {

	private __CenOpeCeiProGruRun__ mainObject;

	/**
	 * Creates a new instance of CenOpeCeiProGruRunRequestDOMImpl
	 */
	public CenOpeCeiProGruRunRequestDOMImpl(Document inputDocument) {
		super(inputDocument);
		initialize();
	}

	public final void setDocument(Document inputDocument) {
		super.setDocument(inputDocument);
		// Rebuilds mainObject from the new document. Earlier values are discarded.
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpeCeiProGruRunRequest.__CenOpeCeiProGruRun__();
		try {
			StructureArrangerDOMImpl saber = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(saber);
			// The arranger must be stored on mainObject first so that validateMandatoryFields can
			// reach it later.
			saber.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException ex) {
			// Only the message is passed on, without the original exception as cause.
			throw new RuntimeException(ex.getMessage());
		}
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
	 * Id. Secuencial para la tabla de Elementos
	 */
	public java.lang.Long getIdSecuencialElementos() throws InvalidRequest {
		return mainObject.getIdSecuencialElementos();
	}

	/**
	 * Id. Del grupo de conjuntos de eventos.
	 */
	public java.lang.Long getIdGruEve() throws InvalidRequest {
		return mainObject.getIdGruEve();
	}

	/**
	 * identificador del tipo de partner.
	 */
	public java.lang.Long getIdParTip() throws InvalidRequest {
		return mainObject.getIdParTip();
	}

	/**
	 * Boxed Boolean. It may be null when the element is absent, so unboxing it directly can throw.
	 */
	public java.lang.Boolean getDataReady() throws InvalidRequest {
		return mainObject.getDataReady();
	}

	public java.lang.String getKey() throws InvalidRequest {
		return mainObject.getKey();
	}

}
