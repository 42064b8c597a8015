package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Request wrapper for a generic query. It reads the table name, column list and condition text
 * from the document.
 */
public class CenOpeCeiQueryRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiQueryRequest {

	private __CenOpeCeiQuery__ mainObject;

	/**
	 * Creates a new instance of CenOpeCeiQueryRequestDOMImpl
	 */
	public CenOpeCeiQueryRequestDOMImpl(Document inputDocument) {
		super(inputDocument);
		initialize();
	}

	public final void setDocument(Document inputDocument) {
		super.setDocument(inputDocument);
		// Rebuilds mainObject, so values read before this call are discarded.
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpeCeiQueryRequest.__CenOpeCeiQuery__();
		try {
			StructureArrangerDOMImpl saber = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(saber);
			// Values come only from the document's root element.
			saber.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException ex) {
			// The RuntimeException keeps only the message, not the cause.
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

	public ICenOpeCeiQueryRequest.LisCol getLisCol() throws InvalidRequest {
		return mainObject.getLisCol();
	}

	public java.lang.String getNombreTabla() throws InvalidRequest {
		return mainObject.getNombreTabla();
	}

	/**
	 * Returned as the arranger parsed it from the document, unchanged.
	 */
	public java.lang.String getCondWhere() throws InvalidRequest {
		return mainObject.getCondWhere();
	}

}
