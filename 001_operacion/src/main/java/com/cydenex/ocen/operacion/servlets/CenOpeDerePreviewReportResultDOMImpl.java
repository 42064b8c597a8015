/*
 * Builds the result document for the __CenOpeDerePreviewReport__ structure, which holds many text
 * fields, a list of HistComentarios entries, Documentos and Maniobras parts, and three Boolean
 * display flags. initialize binds a fresh mainObject to the document root through an arranger.
 * Every payload setter then forwards one value to that object. The session setters first update
 * the inherited result state and then replace the Session stored in mainObject with a copy that
 * differs in one value. validateMandatoryFields checks the filled structure through the stored
 * arranger.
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

import org.w3c.dom.Document;

public class CenOpeDerePreviewReportResultDOMImpl extends ResultDOMImpl implements ICenOpeDerePreviewReportResult {

	private __CenOpeDerePreviewReport__ mainObject;

	public CenOpeDerePreviewReportResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeDerePreviewReportResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * initialize replaces mainObject, so every field, list entry and session value set before this
	 * call is dropped from this wrapper.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * The structure starts empty and no session is written, so the session setters below depend on
	 * a Session being stored in mainObject before they run.
	 */
	private void initialize() {
		mainObject = new __CenOpeDerePreviewReport__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * Rebuilds the Session instead of changing it, reading the other seven values from the one in
	 * mainObject. super runs first, so if it throws InvalidResult the stored session is left as it
	 * was.
	 */
	public void setLanguage(Language language) throws InvalidResult {
		super.setLanguage(language);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), language, mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * Same rebuild as setLanguage, with country replaced as the second argument.
	 */
	public void setCountry(Country country) throws InvalidResult {
		super.setCountry(country);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), country, mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * Same rebuild, with method replaced as the fifth argument.
	 */
	public void setMethod(Method method) throws InvalidResult {
		super.setMethod(method);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), method, mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * Same rebuild, with user replaced as the first argument. The order of the eight arguments
	 * must match in every setter.
	 */
	public void setUser(User user) throws InvalidResult {
		super.setUser(user);
		mainObject.writeSession(new Session(user, mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * Same rebuild, with profile replaced as the fourth argument.
	 */
	public void setProfile(Profile profile) throws InvalidResult {
		super.setProfile(profile);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), profile, mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * Same rebuild, with sessionId replaced. The IP address is only ever carried over.
	 */
	public void setSessionId(String sessionId) throws InvalidResult {
		super.setSessionId(sessionId);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), sessionId, mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * Same rebuild, with the authority id replaced as the seventh argument.
	 */
	public void setSessionAuthorityId(String sessionAuthorityId) throws InvalidResult {
		super.setSessionAuthorityId(sessionAuthorityId);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), sessionAuthorityId, mainObject.readSession().getIPAddress()));
	}

	/**
	 * The cast holds because initialize always stores a StructureArrangerDOMImpl in mainObject.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Adds an entry rather than replacing one, so calling this twice with the same object passes
	 * it to mainObject twice.
	 */
	public void addHistComentarios(HistComentarios myHistComentarios) throws InvalidResult {
		mainObject.addHistComentarios(myHistComentarios);
	}

	/**
	 * Removal is by position. Index rules and out-of-range behaviour come from mainObject, whose
	 * InvalidResult reaches the caller.
	 */
	public void removeHistComentarios(int index) throws InvalidResult {
		mainObject.removeHistComentarios(index);
	}

	/**
	 * Replaces the single Documentos part, unlike the comment history, which is a list.
	 */
	public void setDocumentos(Documentos myDocumentos) throws InvalidResult {
		mainObject.setDocumentos(myDocumentos);
	}

	/**
	 * Replaces the single Maniobras part in the same way as setDocumentos.
	 */
	public void setManiobras(Maniobras myManiobras) throws InvalidResult {
		mainObject.setManiobras(myManiobras);
	}

	/**
	 * All text fields from here on are forwarded as plain strings. This class does no parsing or
	 * formatting of them.
	 */
	public void setUrlLogo(String myUrlLogo) throws InvalidResult {
		mainObject.setUrlLogo(myUrlLogo);
	}

	/**
	 * The request timestamp is taken as ready-made text, so its format is decided by the caller.
	 */
	public void setFecHorSolicitud(String myFecHorSolicitud) throws InvalidResult {
		mainObject.setFecHorSolicitud(myFecHorSolicitud);
	}

	public void setDesElemento(String myDesElemento) throws InvalidResult {
		mainObject.setDesElemento(myDesElemento);
	}

	public void setDesCentral(String myDesCentral) throws InvalidResult {
		mainObject.setDesCentral(myDesCentral);
	}

	public void setPosicion(String myPosicion) throws InvalidResult {
		mainObject.setPosicion(myPosicion);
	}

	public void setTension(String myTension) throws InvalidResult {
		mainObject.setTension(myTension);
	}

	public void setCodUnidad(String myCodUnidad) throws InvalidResult {
		mainObject.setCodUnidad(myCodUnidad);
	}

	public void setCodDereDescargasUsu(String myCodDereDescargasUsu) throws InvalidResult {
		mainObject.setCodDereDescargasUsu(myCodDereDescargasUsu);
	}

	public void setSolicitante(String mySolicitante) throws InvalidResult {
		mainObject.setSolicitante(mySolicitante);
	}

	public void setGeneracionAfectada(String myGeneracionAfectada) throws InvalidResult {
		mainObject.setGeneracionAfectada(myGeneracionAfectada);
	}

	public void setDesTrabajo(String myDesTrabajo) throws InvalidResult {
		mainObject.setDesTrabajo(myDesTrabajo);
	}

	/**
	 * The start and end times are independent strings. Nothing here checks that the end comes
	 * after the start.
	 */
	public void setFecHorIni(String myFecHorIni) throws InvalidResult {
		mainObject.setFecHorIni(myFecHorIni);
	}

	public void setFecHorFin(String myFecHorFin) throws InvalidResult {
		mainObject.setFecHorFin(myFecHorFin);
	}

	public void setDesRepos(String myDesRepos) throws InvalidResult {
		mainObject.setDesRepos(myDesRepos);
	}

	/**
	 * The replacement-period times are likewise passed through unchecked.
	 */
	public void setFecHorIniRepos(String myFecHorIniRepos) throws InvalidResult {
		mainObject.setFecHorIniRepos(myFecHorIniRepos);
	}

	public void setFecHorFinRepos(String myFecHorFinRepos) throws InvalidResult {
		mainObject.setFecHorFinRepos(myFecHorFinRepos);
	}

	/**
	 * Hours and minutes arrive as separate strings. For example, a duration of 2 h 30 min would be
	 * sent as "2" and "30" in two calls.
	 */
	public void setNumHor(String myNumHor) throws InvalidResult {
		mainObject.setNumHor(myNumHor);
	}

	public void setNumMin(String myNumMin) throws InvalidResult {
		mainObject.setNumMin(myNumMin);
	}

	public void setAgente(String myAgente) throws InvalidResult {
		mainObject.setAgente(myAgente);
	}

	/**
	 * The requested and authorized comments are stored in separate fields, and each is forwarded
	 * unchanged.
	 */
	public void setComentarioSolicitado(String myComentarioSolicitado) throws InvalidResult {
		mainObject.setComentarioSolicitado(myComentarioSolicitado);
	}

	public void setComentarioAutorizado(String myComentarioAutorizado) throws InvalidResult {
		mainObject.setComentarioAutorizado(myComentarioAutorizado);
	}

	public void setDesEstado(String myDesEstado) throws InvalidResult {
		mainObject.setDesEstado(myDesEstado);
	}

	/**
	 * The state timestamp is text, like the other date fields.
	 */
	public void setFecHorEstado(String myFecHorEstado) throws InvalidResult {
		mainObject.setFecHorEstado(myFecHorEstado);
	}

	public void setComentario(String myComentario) throws InvalidResult {
		mainObject.setComentario(myComentario);
	}

	/**
	 * Takes a boxed Boolean, so the signature also accepts null besides true and false. The value
	 * is forwarded without conversion.
	 */
	public void setShowHistComentarios(Boolean myShowHistComentarios) throws InvalidResult {
		mainObject.setShowHistComentarios(myShowHistComentarios);
	}

	public void setShowDocumentos(Boolean myShowDocumentos) throws InvalidResult {
		mainObject.setShowDocumentos(myShowDocumentos);
	}

	/**
	 * The same boxed flag handling as setShowHistComentarios, applied to the Maniobras part.
	 */
	public void setShowManiobras(Boolean myShowManiobras) throws InvalidResult {
		mainObject.setShowManiobras(myShowManiobras);
	}

}
