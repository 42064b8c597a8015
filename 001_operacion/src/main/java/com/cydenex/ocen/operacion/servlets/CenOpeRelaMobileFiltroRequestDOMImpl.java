/*
 * Reads a mobile filter request into a __CenOpeRelaMobileFiltro__ holder and exposes two indexed
 * lists, a nodo, a date range and two indicator values, each with an exists check. Initialize runs
 * on construction and setDocument. It fills the holder from the root element with a plain
 * StructureArrangerDOMImpl and then copies the request's active session onto it. The list checks
 * are delegated to the holder, while the scalar and date checks are derived here from their
 * getters.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import java.util.Date;

import org.w3c.dom.Document;

public class CenOpeRelaMobileFiltroRequestDOMImpl extends RequestDOMImp implements ICenOpeRelaMobileFiltroRequest {

	private __CenOpeRelaMobileFiltro__ mainObject;

	public CenOpeRelaMobileFiltroRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeRelaMobileFiltro__();
		try {
			// The base arranger class is used with request flags (true, false), unlike the classes
			// built on StructureArrangerDOMImpl3.
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
			// The session is attached after filling, so a parse failure leaves the holder without
			// one.
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Lists are read by count plus index. Callers should stay within 0 to count minus 1, since
	 * index checking is left to the holder.
	 */
	public int getListaTiposApunteCount() throws InvalidRequest {
		return mainObject.getListaTiposApunteCount();
	}

	public ListaTiposApunte getListaTiposApunte(int index) throws InvalidRequest {
		return mainObject.getListaTiposApunte(index);
	}

	public boolean existsListaTiposApunte() {
		return mainObject.existsListaTiposApunte();
	}

	public int getListaEstadosCount() throws InvalidRequest {
		return mainObject.getListaEstadosCount();
	}

	public ListaEstados getListaEstados(int index) throws InvalidRequest {
		return mainObject.getListaEstados(index);
	}

	public boolean existsListaEstados() {
		return mainObject.existsListaEstados();
	}

	public long getNodo() throws InvalidRequest {
		return mainObject.getNodo();
	}

	/**
	 * A primitive long cannot be null, so presence is judged only by whether getNodo throws.
	 */
	public boolean existsNodo() {
		try {
			getNodo();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Date getFechaDesde() throws InvalidRequest {
		return mainObject.getFechaDesde();
	}

	/**
	 * Dates are objects, so a date counts as present only when the getter neither throws nor
	 * returns null.
	 */
	public boolean existsFechaDesde() {
		try {
			return getFechaDesde() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Date getFechaHasta() throws InvalidRequest {
		return mainObject.getFechaHasta();
	}

	public boolean existsFechaHasta() {
		try {
			return getFechaHasta() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getIndTodosTipos() throws InvalidRequest {
		return mainObject.getIndTodosTipos();
	}

	/**
	 * The same throw-means-absent rule as existsNodo applies, so a returned 0 still reports true.
	 */
	public boolean existsIndTodosTipos() {
		try {
			getIndTodosTipos();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getIndTodosEstados() throws InvalidRequest {
		return mainObject.getIndTodosEstados();
	}

	/**
	 * Mirrors existsIndTodosTipos for the estados indicator.
	 */
	public boolean existsIndTodosEstados() {
		try {
			getIndTodosEstados();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
