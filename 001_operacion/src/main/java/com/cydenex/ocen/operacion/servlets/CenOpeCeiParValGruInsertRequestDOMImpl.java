package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Request wrapper that fills a typed structure from the incoming DOM document and adds the
 * caller's active session to it.
 */
public class CenOpeCeiParValGruInsertRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiParValGruInsertRequest {

	private __CenOpeCeiParValGruInsert__ mainObject;

	/**
	 * Creates a new instance of CenOpeCeiParValGruInsertRequestDOMImpl
	 */
	public CenOpeCeiParValGruInsertRequestDOMImpl(Document inputDocument) {
		super(inputDocument);
		// Runs after the superclass constructor so that getDocument() already returns
		// inputDocument.
		initialize();
	}

	public final void setDocument(Document inputDocument) {
		super.setDocument(inputDocument);
		// Builds a new mainObject, so nothing read from the previous document is kept.
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpeCeiParValGruInsertRequest.__CenOpeCeiParValGruInsert__();
		try {
			StructureArrangerDOMImpl saber = new StructureArrangerDOMImpl(mainObject, true, false);
			// The arranger is stored on mainObject before filling, so validateMandatoryFields can
			// get it back through readArranger().
			mainObject.writeArranger(saber);
			saber.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession as = getActiveSession();
			// creo un objeto de sesion y lo cargo en mainObject
			mainObject.writeSession(new Session(as.getUser(),
					as.getCountry(), as.getLanguage(), as.getProfile(),
					as.getMethod(), as.getSessionId(),
					as.getSessionAuthorityId(), as.getIPAddress()));
		} catch (InvalidValueFormatException ex) {
			// Both checked errors are rethrown unchecked with the cause kept, so a badly formatted
			// document or a missing session makes the constructor or setDocument fail.
			throw new RuntimeException(ex);
		} catch (InvalidRequest ex) {
			throw new RuntimeException(ex);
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
	 * Fecha de generación del periodo
	 */
	public java.util.Date getFecGenPerTs() throws InvalidRequest {
		return mainObject.getFecGenPerTs();
	}

	/**
	 * Returns false both when the field is null and when reading it throws InvalidRequest.
	 */
	public boolean existsFecGenPerTs() {
		try {
			return getFecGenPerTs() != null;
		} catch (InvalidRequest ex) {
			return false;
		}
	}
 /**
	 * Id. Secuencial para la tabla de Elementos
	 */
	public java.lang.Long getIdSecuencialElementos() throws InvalidRequest {
		return mainObject.getIdSecuencialElementos();
	}

	public boolean existsIdSecuencialElementos() {
		try {
			return getIdSecuencialElementos() != null;
		} catch (InvalidRequest ex) {
			return false;
		}
	}

	public java.lang.String getCodTipGru() throws InvalidRequest {
		return mainObject.getCodTipGru();
	}

	public boolean existsCodTipGru() {
		try {
			return getCodTipGru() != null;
		} catch (InvalidRequest ex) {
			return false;
		}
	}

}
