package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Request wrapper for group product changes. It carries three separate lists (to delete, modify
 * and insert) plus an action code and an element id.
 */
public class CenOpeCeiProGruUpdateRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiProGruUpdateRequest {

	private __CenOpeCeiProGruUpdate__ mainObject;

	/**
	 * Creates a new instance of CenOpeCeiProGruUpdateRequestDOMImpl
	 */
	public CenOpeCeiProGruUpdateRequestDOMImpl(Document inputDocument) {
		super(inputDocument);
		initialize();
	}

	public final void setDocument(Document inputDocument) {
		super.setDocument(inputDocument);
		// Rebuilds mainObject, so lists obtained before this call refer to the old structure.
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpeCeiProGruUpdateRequest.__CenOpeCeiProGruUpdate__();
		try {
			StructureArrangerDOMImpl saber = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(saber);
			// Filling happens only after writeArranger, so readArranger() in
			// validateMandatoryFields returns this same arranger.
			saber.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException ex) {
			// Only the message survives. The InvalidValueFormatException itself is not kept as the
			// cause.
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
	 * lista de datos para borrar
	 */
	public ICenOpeCeiProGruUpdateRequest.LisProBorra getLisProBorra() throws InvalidRequest {
		return mainObject.getLisProBorra();
	}

	/**
	 * lista de datos a modificar
	 */
	public ICenOpeCeiProGruUpdateRequest.LisProModi getLisProModi() throws InvalidRequest {
		return mainObject.getLisProModi();
	}

	/**
	 * lista de datos a insertar
	 */
	public ICenOpeCeiProGruUpdateRequest.LisProNue getLisProNue() throws InvalidRequest {
		return mainObject.getLisProNue();
	}

	/**
	 * Returned exactly as parsed from the document. No value is checked here.
	 */
	public java.lang.String getCodAccServ() throws InvalidRequest {
		return mainObject.getCodAccServ();
	}

	/**
	 * id para la tabla elementos
	 */
	public java.lang.Long getIdSecuencialElementos() throws InvalidRequest {
		return mainObject.getIdSecuencialElementos();
	}

}
