/*
 * Builds a result of numeric figures on a __CenOpePaDiBalEne__ holder, while ResultDOMImpl keeps
 * the DOM document and session. initialize creates the holder, attaches a StructureArrangerDOMImpl
 * and sets the document's root element as its source node. A later setDocument repeats this and
 * drops the previous holder's values. The session setters update the superclass and then rewrite
 * the holder's Session with one field replaced. The many numeric setters, mostly in Dia, Mes and
 * Ano triples, plus two structured values (ActNetaHour and EneProgHour), simply forward to the
 * holder.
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

public class CenOpePaDiBalEneResultDOMImpl extends ResultDOMImpl implements ICenOpePaDiBalEneResult {

	/**
	 * Holds every figure and a Session copy; initialize swaps in a new instance, losing earlier
	 * values.
	 */
	private __CenOpePaDiBalEne__ mainObject;

	/**
	 * initialize needs getDocument() to return a document as soon as super() completes.
	 */
	public CenOpePaDiBalEneResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpePaDiBalEneResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Final, so subclasses cannot alter the order: the new document is installed before initialize
	 * binds a fresh holder to its root.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * The arranger kept through writeArranger is the one validateMandatoryFields later casts and
	 * uses; a root-less document passes null to setSourceNode.
	 */
	private void initialize() {
		mainObject = new __CenOpePaDiBalEne__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * Session setters call the superclass first, so a thrown InvalidResult leaves the holder as it
	 * was. Each then writes a new Session copying seven fields of the current one and replacing
	 * one. Here the language is replaced while user, country, profile, method, session id,
	 * authority id and IP address are kept.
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
	 * Same rebuild, replacing only the user.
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

	/**
	 * The IP address is always copied over; no setter in this class replaces it.
	 */
	public void setSessionAuthorityId(String sessionAuthorityId) throws InvalidResult {
		super.setSessionAuthorityId(sessionAuthorityId);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), sessionAuthorityId, mainObject.readSession().getIPAddress()));
	}

	/**
	 * The cast holds because initialize stores a StructureArrangerDOMImpl in the holder.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Structured hourly value handed to the holder unchanged; the double setters that follow also
	 * write only to the holder, not to the superclass.
	 */
	public void setActNetaHour(ActNetaHour myActNetaHour) throws InvalidResult {
		mainObject.setActNetaHour(myActNetaHour);
	}

	/**
	 * Values arrive as primitive doubles, so a missing figure cannot be null here; 0.0 and NaN are
	 * forwarded like any other number.
	 */
	public void setActBrutaDia(double myActBrutaDia) throws InvalidResult {
		mainObject.setActBrutaDia(myActBrutaDia);
	}

	public void setActBrutaMes(double myActBrutaMes) throws InvalidResult {
		mainObject.setActBrutaMes(myActBrutaMes);
	}

	public void setActBrutaAno(double myActBrutaAno) throws InvalidResult {
		mainObject.setActBrutaAno(myActBrutaAno);
	}

	public void setCsmoAuxDia(double myCsmoAuxDia) throws InvalidResult {
		mainObject.setCsmoAuxDia(myCsmoAuxDia);
	}

	public void setCsmoAuxMes(double myCsmoAuxMes) throws InvalidResult {
		mainObject.setCsmoAuxMes(myCsmoAuxMes);
	}

	public void setCsmoAuxAno(double myCsmoAuxAno) throws InvalidResult {
		mainObject.setCsmoAuxAno(myCsmoAuxAno);
	}

	public void setActNetaDia(double myActNetaDia) throws InvalidResult {
		mainObject.setActNetaDia(myActNetaDia);
	}

	public void setActNetaMes(double myActNetaMes) throws InvalidResult {
		mainObject.setActNetaMes(myActNetaMes);
	}

	public void setActNetaAno(double myActNetaAno) throws InvalidResult {
		mainObject.setActNetaAno(myActNetaAno);
	}

	/**
	 * Reactiva figures follow the same Dia, Mes, Ano triple with no conversion between periods.
	 */
	public void setReactivaDia(double myReactivaDia) throws InvalidResult {
		mainObject.setReactivaDia(myReactivaDia);
	}

	public void setReactivaMes(double myReactivaMes) throws InvalidResult {
		mainObject.setReactivaMes(myReactivaMes);
	}

	public void setReactivaAno(double myReactivaAno) throws InvalidResult {
		mainObject.setReactivaAno(myReactivaAno);
	}

	public void setIndisponibleDia(double myIndisponibleDia) throws InvalidResult {
		mainObject.setIndisponibleDia(myIndisponibleDia);
	}

	public void setIndisponibleMes(double myIndisponibleMes) throws InvalidResult {
		mainObject.setIndisponibleMes(myIndisponibleMes);
	}

	public void setIndisponibleAno(double myIndisponibleAno) throws InvalidResult {
		mainObject.setIndisponibleAno(myIndisponibleAno);
	}

	public void setEnePosDia(double myEnePosDia) throws InvalidResult {
		mainObject.setEnePosDia(myEnePosDia);
	}

	public void setEnePosMes(double myEnePosMes) throws InvalidResult {
		mainObject.setEnePosMes(myEnePosMes);
	}

	public void setEnePosAno(double myEnePosAno) throws InvalidResult {
		mainObject.setEnePosAno(myEnePosAno);
	}

	public void setEnePosBrutaDia(double myEnePosBrutaDia) throws InvalidResult {
		mainObject.setEnePosBrutaDia(myEnePosBrutaDia);
	}

	public void setEnePosBrutaMes(double myEnePosBrutaMes) throws InvalidResult {
		mainObject.setEnePosBrutaMes(myEnePosBrutaMes);
	}

	public void setEnePosBrutaAno(double myEnePosBrutaAno) throws InvalidResult {
		mainObject.setEnePosBrutaAno(myEnePosBrutaAno);
	}

	public void setEneProgDia(double myEneProgDia) throws InvalidResult {
		mainObject.setEneProgDia(myEneProgDia);
	}

	public void setEneProgMes(double myEneProgMes) throws InvalidResult {
		mainObject.setEneProgMes(myEneProgMes);
	}

	public void setEneProgAno(double myEneProgAno) throws InvalidResult {
		mainObject.setEneProgAno(myEneProgAno);
	}

	/**
	 * The second structured value, forwarded as given like ActNetaHour.
	 */
	public void setEneProgHour(EneProgHour myEneProgHour) throws InvalidResult {
		mainObject.setEneProgHour(myEneProgHour);
	}

}
