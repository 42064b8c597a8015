/*
 * Fills a report result by routing values into one generated exchange structure bound to the root
 * element of a DOM document. The constructors and setDocument rebuild that structure through
 * initialize, so values set before a setDocument call stay in the discarded object. Session
 * setters update the inherited result state first, then copy the structure's current session with
 * one field replaced. String setters pass each value straight to the structure, and
 * validateMandatoryFields checks the top-level structure through the arranger that initialize
 * installed.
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

public class CenopePtccSolicitudFillReportResultDOMImpl extends ResultDOMImpl implements ICenopePtccSolicitudFillReportResult {

	/**
	 * Holds the report values and their session; every call to initialize replaces it, so a
	 * reference kept across setDocument points at a stale structure.
	 */
	private __CenopePtccSolicitudFillReport__ mainObject;

	public CenopePtccSolicitudFillReportResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenopePtccSolicitudFillReportResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * A new document also gets a new structure here; being final, a subclass cannot skip this
	 * rebinding.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Creates a new structure, gives it a DOM arranger and points the arranger at the document's
	 * root element. getDocument() must already return a document with a root element, which is why
	 * each constructor calls this only after super.
	 */
	private void initialize() {
		mainObject = new __CenopePtccSolicitudFillReport__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * The session is rebuilt, not modified: every field is read back from the current session and
	 * only the language is swapped in. If super.setLanguage throws InvalidResult, the structure's
	 * session is left as it was. The other session setters follow the same pattern, and none of
	 * them replaces the IP address, which is always carried over.
	 */
	public void setLanguage(Language language) throws InvalidResult {
		super.setLanguage(language);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), language, mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	public void setCountry(Country country) throws InvalidResult {
		super.setCountry(country);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), country, mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	public void setMethod(Method method) throws InvalidResult {
		super.setMethod(method);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), method, mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * Argument order in new Session must stay user, country, language, profile, method, session
	 * id, authority id, IP address; here the user takes the first slot and the rest are copied.
	 */
	public void setUser(User user) throws InvalidResult {
		super.setUser(user);
		mainObject.writeSession(new Session(user, mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	public void setProfile(Profile profile) throws InvalidResult {
		super.setProfile(profile);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), profile, mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	public void setSessionId(String sessionId) throws InvalidResult {
		super.setSessionId(sessionId);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), sessionId, mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	public void setSessionAuthorityId(String sessionAuthorityId) throws InvalidResult {
		super.setSessionAuthorityId(sessionAuthorityId);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), sessionAuthorityId, mainObject.readSession().getIPAddress()));
	}

	/**
	 * The cast holds because initialize, the only place shown that writes the arranger, writes a
	 * StructureArrangerDOMImpl; missing mandatory fields or badly formatted values surface as the
	 * declared exceptions.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * The report field setters hold no logic of their own: each hands the string to the structure,
	 * which decides how it is stored and may throw InvalidResult.
	 */
	public void setUrlLogo(String myUrlLogo) throws InvalidResult {
		mainObject.setUrlLogo(myUrlLogo);
	}

	public void setCodPermiso(String myCodPermiso) throws InvalidResult {
		mainObject.setCodPermiso(myCodPermiso);
	}

	public void setElemento(String myElemento) throws InvalidResult {
		mainObject.setElemento(myElemento);
	}

	public void setIdOt(String myIdOt) throws InvalidResult {
		mainObject.setIdOt(myIdOt);
	}

	public void setItem(String myItem) throws InvalidResult {
		mainObject.setItem(myItem);
	}

	public void setSolicitante(String mySolicitante) throws InvalidResult {
		mainObject.setSolicitante(mySolicitante);
	}

	public void setAreaSolicitante(String myAreaSolicitante) throws InvalidResult {
		mainObject.setAreaSolicitante(myAreaSolicitante);
	}

	public void setEjecutor(String myEjecutor) throws InvalidResult {
		mainObject.setEjecutor(myEjecutor);
	}

	public void setAlcance(String myAlcance) throws InvalidResult {
		mainObject.setAlcance(myAlcance);
	}

	public void setFechaRequerida(String myFechaRequerida) throws InvalidResult {
		mainObject.setFechaRequerida(myFechaRequerida);
	}

	public void setDuracion(String myDuracion) throws InvalidResult {
		mainObject.setDuracion(myDuracion);
	}

	public void setRiesgos(String myRiesgos) throws InvalidResult {
		mainObject.setRiesgos(myRiesgos);
	}

	public void setCodRiesgo(String myCodRiesgo) throws InvalidResult {
		mainObject.setCodRiesgo(myCodRiesgo);
	}

	public void setOtros(String myOtros) throws InvalidResult {
		mainObject.setOtros(myOtros);
	}

	public void setFechaImpresion(String myFechaImpresion) throws InvalidResult {
		mainObject.setFechaImpresion(myFechaImpresion);
	}

	public void setComentAutorizado(String myComentAutorizado) throws InvalidResult {
		mainObject.setComentAutorizado(myComentAutorizado);
	}

	public void setDescargo(String myDescargo) throws InvalidResult {
		mainObject.setDescargo(myDescargo);
	}

	public void setPruebas(String myPruebas) throws InvalidResult {
		mainObject.setPruebas(myPruebas);
	}

	public void setFechaSolicitud(String myFechaSolicitud) throws InvalidResult {
		mainObject.setFechaSolicitud(myFechaSolicitud);
	}

}
