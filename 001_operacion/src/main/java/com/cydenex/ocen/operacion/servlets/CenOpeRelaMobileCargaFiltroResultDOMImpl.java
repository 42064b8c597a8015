/*
 * Wraps the result document of a mobile filter load and keeps a Session on a
 * __CenOpeRelaMobileCargaFiltro__ holder in step with the session values set on the base result.
 * Initialize builds the holder with a plain StructureArrangerDOMImpl in result mode and binds it
 * to the root element. It runs on construction and on setDocument. Seven session setters each call
 * the superclass and then write a rebuilt Session to the holder. The remaining setters pass lists,
 * dates and counts straight to the holder without touching the session.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.Country;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Profile;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.User;

import java.util.Date;

import org.w3c.dom.Document;

public class CenOpeRelaMobileCargaFiltroResultDOMImpl extends ResultDOMImpl implements ICenOpeRelaMobileCargaFiltroResult {

	private __CenOpeRelaMobileCargaFiltro__ mainObject;

	public CenOpeRelaMobileCargaFiltroResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeRelaMobileCargaFiltroResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * A new document gets a new holder, so the session and data written earlier through this
	 * object are no longer reachable from it.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeRelaMobileCargaFiltro__();
		// The base arranger class is used with result flags (false, true), and setSourceNode binds
		// it to the root element instead of filling from it.
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * The base result is updated first, then the holder's session is replaced by a copy that
	 * differs only in language. The copy is built by reading every other field from the current
	 * session. For example, if the current session has country C and user U, the new Session keeps
	 * C and U and carries the given language.
	 */
	public void setLanguage(Language language) throws InvalidResult {
		super.setLanguage(language);
		// Each readSession call reads the holder's session before writeSession replaces it, so all
		// eight arguments come from the same prior session.
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), language, mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * Same pattern: only the country argument changes, and the other seven fields are copied from
	 * the holder's current session.
	 */
	public void setCountry(Country country) throws InvalidResult {
		super.setCountry(country);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), country, mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * Only the method position, the fifth constructor argument, takes the new value.
	 */
	public void setMethod(Method method) throws InvalidResult {
		super.setMethod(method);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), method, mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * The user is the first constructor argument, and the rest are copied from the current
	 * session.
	 */
	public void setUser(User user) throws InvalidResult {
		super.setUser(user);
		mainObject.writeSession(new Session(user, mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * The profile goes in the fourth position, between language and method.
	 */
	public void setProfile(Profile profile) throws InvalidResult {
		super.setProfile(profile);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), profile, mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * The session id replaces only the sixth argument, and the authority id and IP address are
	 * carried over.
	 */
	public void setSessionId(String sessionId) throws InvalidResult {
		super.setSessionId(sessionId);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), sessionId, mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * The authority id is the seventh argument. No setter changes the IP address, which is always
	 * copied from the existing session.
	 */
	public void setSessionAuthorityId(String sessionAuthorityId) throws InvalidResult {
		super.setSessionAuthorityId(sessionAuthorityId);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), sessionAuthorityId, mainObject.readSession().getIPAddress()));
	}

	/**
	 * The cast matches the arranger type that initialize stored in the holder.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * From here on the setters only forward to the holder, so the base result's session fields are
	 * untouched by them.
	 */
	public void setListaEventosValidar(ListaEventosValidar myListaEventosValidar) throws InvalidResult {
		mainObject.setListaEventosValidar(myListaEventosValidar);
	}

	public void setListaTipos(ListaTipos myListaTipos) throws InvalidResult {
		mainObject.setListaTipos(myListaTipos);
	}

	public void setListaEstados(ListaEstados myListaEstados) throws InvalidResult {
		mainObject.setListaEstados(myListaEstados);
	}

	public void setDesNodo(String myDesNodo) throws InvalidResult {
		mainObject.setDesNodo(myDesNodo);
	}

	public void setFechaDesde(Date myFechaDesde) throws InvalidResult {
		mainObject.setFechaDesde(myFechaDesde);
	}

	public void setFechaHasta(Date myFechaHasta) throws InvalidResult {
		mainObject.setFechaHasta(myFechaHasta);
	}

	public void setMostrarPopup(long myMostrarPopup) throws InvalidResult {
		mainObject.setMostrarPopup(myMostrarPopup);
	}

	/**
	 * Both the maximum count and the actual count are written as separate values; nothing here
	 * compares or limits one against the other.
	 */
	public void setNumMaxRegistrosValidar(long myNumMaxRegistrosValidar) throws InvalidResult {
		mainObject.setNumMaxRegistrosValidar(myNumMaxRegistrosValidar);
	}

	public void setNumRegistrosValidar(long myNumRegistrosValidar) throws InvalidResult {
		mainObject.setNumRegistrosValidar(myNumRegistrosValidar);
	}

}
