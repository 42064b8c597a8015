/*
 * Parses the incoming request document for the group update service on services into a generated
 * structure object. Both the constructor and setDocument run initialize, which creates a new
 * mainObject, attaches a StructureArrangerDOMImpl and fills the object from the root element. The
 * getters then read three lists, a service code and the element id from that object. Callers are
 * expected to run validateMandatoryFields before they read the values.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiSerGruUpdateRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiSerGruUpdateRequest {

	/**
	 * The object is replaced each time initialize runs, so the getters always reflect the latest
	 * document.
	 */
	private __CenOpeCeiSerGruUpdate__ mainObject;

	/**
	 * Creates a new instance of CenOpeCeiSerGruUpdateRequestDOMImpl
	 */
	public CenOpeCeiSerGruUpdateRequestDOMImpl(Document inputDocument) {
		// super must run first so that getDocument returns this document when initialize reads its
		// root.
		super(inputDocument);
		initialize();
	}

	public final void setDocument(Document inputDocument) {
		super.setDocument(inputDocument);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpeCeiSerGruUpdateRequest.__CenOpeCeiSerGruUpdate__();
		try {
			StructureArrangerDOMImpl saber = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(saber);
			// The arranger is stored in mainObject before filling, so validateMandatoryFields can
			// later fetch it through readArranger.
			saber.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException ex) {
			// A format error is turned into an unchecked exception that carries only the message,
			// so the constructor and setDocument declare no checked exception.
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
	 * Any InvalidRequest raised by mainObject reaches the caller unchanged, as with each getter
	 * below.
	 */
	public ICenOpeCeiSerGruUpdateRequest.LisSerBorra getLisSerBorra() throws InvalidRequest {
		return mainObject.getLisSerBorra();
	}

	public ICenOpeCeiSerGruUpdateRequest.LisSerModi getLisSerModi() throws InvalidRequest {
		return mainObject.getLisSerModi();
	}

	public ICenOpeCeiSerGruUpdateRequest.LisSerNue getLisSerNue() throws InvalidRequest {
		return mainObject.getLisSerNue();
	}

	public java.lang.String getCodAccServ() throws InvalidRequest {
		return mainObject.getCodAccServ();
	}

	public java.lang.Long getIdSecuencialElementos() throws InvalidRequest {
		return mainObject.getIdSecuencialElementos();
	}

}
