/*
 * Builds the reply to the query request: a list, the id, code and name of three levels, two dates,
 * counts and two axis labels. All of these go into a structure object bound to the document's root
 * element. The session setters update the base result first and then write a new Session into the
 * structure with one value replaced. The payload setters write only to the structure.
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

public class CenOpeCeiCurHorQueryResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiCurHorQueryResult {

	/**
	 * Replaced on every initialize, so values set before a setDocument call are lost.
	 */
	private __CenOpeCeiCurHorQuery__ mainObject;

	public CenOpeCeiCurHorQueryResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeCeiCurHorQueryResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * The method is final, so every document change rebuilds the structure and arranger; any
	 * values needed must be set again afterwards.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeCeiCurHorQuery__();
		// The flags false, true are the reverse of the ones the request classes pass.
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void setLanguage(Language language) throws InvalidResult {
		super.setLanguage(language);
		// Reads each field of the current Session and swaps in the new language. Calling setUser
		// and then setLanguage yields a Session that carries both, because every call starts from
		// the Session the previous call wrote.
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

	public void setUser(User user) throws InvalidResult {
		super.setUser(user);
		// The user goes first in the Session constructor; the other values are copied from the
		// current Session unchanged.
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
		// Nothing here replaces the IP address; every setter copies it forward.
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), sessionAuthorityId, mainObject.readSession().getIPAddress()));
	}

	/**
	 * The cast holds because initialize only ever stores a StructureArrangerDOMImpl.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setLisSub(LisSub lisSub) throws InvalidResult {
		// Payload setters such as this one do not call super, so the base result never sees these
		// values.
		mainObject.setLisSub(lisSub);
	}

	public void setIdCentral(Long idCentral) throws InvalidResult {
		mainObject.setIdCentral(idCentral);
	}

	public void setCodCentral(String codCentral) throws InvalidResult {
		mainObject.setCodCentral(codCentral);
	}

	public void setNomCentral(String nomCentral) throws InvalidResult {
		mainObject.setNomCentral(nomCentral);
	}

	public void setIdModulo(Long idModulo) throws InvalidResult {
		mainObject.setIdModulo(idModulo);
	}

	public void setCodModulo(String codModulo) throws InvalidResult {
		mainObject.setCodModulo(codModulo);
	}

	public void setNomModulo(String nomModulo) throws InvalidResult {
		mainObject.setNomModulo(nomModulo);
	}

	public void setIdGrupo(Long idGrupo) throws InvalidResult {
		mainObject.setIdGrupo(idGrupo);
	}

	public void setCodGrupo(String codGrupo) throws InvalidResult {
		mainObject.setCodGrupo(codGrupo);
	}

	public void setNomGrupo(String nomGrupo) throws InvalidResult {
		mainObject.setNomGrupo(nomGrupo);
	}

	public void setFecIniPerTs(Date fecIniPerTs) throws InvalidResult {
		// The start and end dates are stored independently; no order between them is enforced
		// here.
		mainObject.setFecIniPerTs(fecIniPerTs);
	}

	public void setFecFinPerTs(Date fecFinPerTs) throws InvalidResult {
		mainObject.setFecFinPerTs(fecFinPerTs);
	}

	public void setNumPuntos(Long numPuntos) throws InvalidResult {
		// Each count setter takes a Long and passes it through unchanged; null is handed on as
		// null.
		mainObject.setNumPuntos(numPuntos);
	}

	public void setArvUnidadX(String arvUnidadX) throws InvalidResult {
		mainObject.setArvUnidadX(arvUnidadX);
	}

	public void setArvUnidadY(String arvUnidadY) throws InvalidResult {
		mainObject.setArvUnidadY(arvUnidadY);
	}

	public void setNumSubComb(Long numSubComb) throws InvalidResult {
		mainObject.setNumSubComb(numSubComb);
	}

}
