package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Request wrapper filled from the incoming DOM document. Unlike the insert request, it adds no
 * session object.
 */
public class CenOpeCeiParValGruUpdateRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiParValGruUpdateRequest {

	private __CenOpeCeiParValGruUpdate__ mainObject;

	/**
	 * Creates a new instance of CenOpeCeiParValGruUpdateRequestDOMImpl
	 */
	public CenOpeCeiParValGruUpdateRequestDOMImpl(Document inputDocument) {
		super(inputDocument);
		// Must follow super(inputDocument) because initialize reads the document through
		// getDocument().
		initialize();
	}

	public final void setDocument(Document inputDocument) {
		super.setDocument(inputDocument);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpeCeiParValGruUpdateRequest.__CenOpeCeiParValGruUpdate__();
		try {
			StructureArrangerDOMImpl saber = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(saber);
			saber.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException ex) {
			// The RuntimeException carries only the message text. The original exception is not
			// attached as its cause.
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
	 * Returns whatever the arranger parsed for this field.
	 */
	public java.lang.Long getIdCon() throws InvalidRequest {
		return mainObject.getIdCon();
	}

	/**
	 * Id. Secuencial para la tabla de Elementos
	 */
	public java.lang.Long getIdSecuencialElementos() throws InvalidRequest {
		return mainObject.getIdSecuencialElementos();
	}

}
