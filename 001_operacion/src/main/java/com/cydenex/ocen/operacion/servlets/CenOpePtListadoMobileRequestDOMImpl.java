/*
 * Turns an incoming DOM request for the mobile listing operation into typed getters, all backed by
 * one __CenOpePtListadoMobile__ instance. The constructor and setDocument both run initialize. It
 * builds a fresh mainObject, attaches a StructureArrangerDOMImpl to it, hands that arranger the
 * document's root element and then copies the active session into mainObject. Every getX delegates
 * to mainObject, and every existsX turns the getter's outcome into a boolean, so callers can probe
 * optional fields without handling InvalidRequest. validateMandatoryFields runs the arranger's
 * top-level check against that same object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePtListadoMobileRequestDOMImpl extends RequestDOMImp implements ICenOpePtListadoMobileRequest {

	/**
	 * Replaced on every initialize, so it only ever reflects the document passed most recently;
	 * nothing read from an earlier document survives a swap.
	 */
	private __CenOpePtListadoMobile__ mainObject;

	public CenOpePtListadoMobileRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	/**
	 * Swapping the document discards the previous mainObject and fills a new one, so getters
	 * called afterwards see only the new document, never a mix of both.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * The arranger is stored in mainObject before fillFromNode runs, and the session is copied
	 * only after the fill returns. Either checked failure is wrapped in a RuntimeException, so the
	 * constructor and setDocument report problems unchecked instead of declaring them.
	 */
	private void initialize() {
		mainObject = new __CenOpePtListadoMobile__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
			// A new Session is built field by field from the base class's active session, IP
			// address included, so mainObject holds its own Session object rather than the
			// ActiveSession view.
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The cast back to StructureArrangerDOMImpl holds because initialize stores exactly that type
	 * as the arranger.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public ListEstados getListEstados() throws InvalidRequest {
		return mainObject.getListEstados();
	}

	/**
	 * Object-valued fields count as present only when the getter returns non-null without
	 * throwing; an InvalidRequest is swallowed and reported as false.
	 */
	public boolean existsListEstados() {
		try {
			return getListEstados() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public ListEstadosOt getListEstadosOt() throws InvalidRequest {
		return mainObject.getListEstadosOt();
	}

	public boolean existsListEstadosOt() {
		try {
			return getListEstadosOt() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public ListTiposPt getListTiposPt() throws InvalidRequest {
		return mainObject.getListTiposPt();
	}

	public boolean existsListTiposPt() {
		try {
			return getListTiposPt() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getPAlcance() throws InvalidRequest {
		return mainObject.getPAlcance();
	}

	public boolean existsPAlcance() {
		try {
			return getPAlcance() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getPKks() throws InvalidRequest {
		return mainObject.getPKks();
	}

	public boolean existsPKks() {
		try {
			return getPKks() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getPNodo() throws InvalidRequest {
		return mainObject.getPNodo();
	}

	public boolean existsPNodo() {
		try {
			return getPNodo() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getPUsuario() throws InvalidRequest {
		return mainObject.getPUsuario();
	}

	/**
	 * A long can never be null, so for numeric fields presence means only that the getter returned
	 * without InvalidRequest; a returned 0 still reports true.
	 */
	public boolean existsPUsuario() {
		try {
			getPUsuario();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getPCodPt() throws InvalidRequest {
		return mainObject.getPCodPt();
	}

	public boolean existsPCodPt() {
		try {
			return getPCodPt() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getPServicio() throws InvalidRequest {
		return mainObject.getPServicio();
	}

	public boolean existsPServicio() {
		try {
			return getPServicio() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getFiltroKks() throws InvalidRequest {
		return mainObject.getFiltroKks();
	}

	public boolean existsFiltroKks() {
		try {
			getFiltroKks();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getFiltroUsuario() throws InvalidRequest {
		return mainObject.getFiltroUsuario();
	}

	public boolean existsFiltroUsuario() {
		try {
			getFiltroUsuario();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getFiltroAlcance() throws InvalidRequest {
		return mainObject.getFiltroAlcance();
	}

	public boolean existsFiltroAlcance() {
		try {
			getFiltroAlcance();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getFiltroEstado() throws InvalidRequest {
		return mainObject.getFiltroEstado();
	}

	public boolean existsFiltroEstado() {
		try {
			getFiltroEstado();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getFiltroCodPermiso() throws InvalidRequest {
		return mainObject.getFiltroCodPermiso();
	}

	public boolean existsFiltroCodPermiso() {
		try {
			getFiltroCodPermiso();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getFiltroServicio() throws InvalidRequest {
		return mainObject.getFiltroServicio();
	}

	public boolean existsFiltroServicio() {
		try {
			getFiltroServicio();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getNumOt() throws InvalidRequest {
		return mainObject.getNumOt();
	}

	public boolean existsNumOt() {
		try {
			getNumOt();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getFiltroNumOt() throws InvalidRequest {
		return mainObject.getFiltroNumOt();
	}

	public boolean existsFiltroNumOt() {
		try {
			getFiltroNumOt();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getFiltroEstadoOt() throws InvalidRequest {
		return mainObject.getFiltroEstadoOt();
	}

	public boolean existsFiltroEstadoOt() {
		try {
			getFiltroEstadoOt();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getDependientes() throws InvalidRequest {
		return mainObject.getDependientes();
	}

	/**
	 * Like the other numeric probes, this calls the getter only for its exception and drops the
	 * value. A check followed by a read therefore asks mainObject twice.
	 */
	public boolean existsDependientes() {
		try {
			getDependientes();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
