/*
 * Builds the detail response for a __CenOpePTMobileDetallePT__ holder while ResultDOMImpl keeps
 * the DOM document and session fields. initialize makes a fresh holder, registers a
 * StructureArrangerDOMImpl on it and aims that arranger at the document's root element. Each later
 * setDocument call repeats this, discarding the previous holder and every value set on it. The
 * seven session setters keep the superclass and the holder's Session in step by updating the
 * superclass and then writing a rebuilt Session. The remaining setters forward structured parts,
 * lists and numeric ids or flags straight to the holder, and validateMandatoryFields asks the
 * arranger to check the top structure.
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

public class CenOpePTMobileDetallePTResultDOMImpl extends ResultDOMImpl implements ICenOpePTMobileDetallePTResult {

	/**
	 * Owns all response values, including a separate Session copy; replaced wholesale by
	 * initialize.
	 */
	private __CenOpePTMobileDetallePT__ mainObject;

	/**
	 * initialize reads getDocument() right after super(), so the superclass must already hold a
	 * document.
	 */
	public CenOpePTMobileDetallePTResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpePTMobileDetallePTResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Final, so the sequence cannot be reordered in a subclass: the new document is installed,
	 * then a fresh holder is bound to its root. Anything set before this call is not carried over.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * writeArranger stores the arranger where validateMandatoryFields reads it back; setSourceNode
	 * receives null if the document has no root element.
	 */
	private void initialize() {
		mainObject = new __CenOpePTMobileDetallePT__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * Each session setter follows one pattern. The superclass is updated first, so a thrown
	 * InvalidResult leaves the holder unchanged. Then a new Session is written that copies seven
	 * fields from the holder's current one and replaces the eighth. Here the language is swapped
	 * while user, country, profile, method, session id, authority id and IP address are kept.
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
	 * Same rebuild as setLanguage, with the user as the replaced field.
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
	 * No setter in this class replaces the IP address; it is always copied from the holder's
	 * previous Session.
	 */
	public void setSessionAuthorityId(String sessionAuthorityId) throws InvalidResult {
		super.setSessionAuthorityId(sessionAuthorityId);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), sessionAuthorityId, mainObject.readSession().getIPAddress()));
	}

	/**
	 * The cast relies on initialize having stored a StructureArrangerDOMImpl in the holder.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * This and the following setters write only to the holder, not the superclass, so their values
	 * live only until the next setDocument.
	 */
	public void setCenOpePtMobileDetalleInfoComun(CenOpePtMobileDetalleInfoComun myCenOpePtMobileDetalleInfoComun) throws InvalidResult {
		mainObject.setCenOpePtMobileDetalleInfoComun(myCenOpePtMobileDetalleInfoComun);
	}

	public void setCenOpePtMobileDetalleCondicionEquipo(CenOpePtMobileDetalleCondicionEquipo myCenOpePtMobileDetalleCondicionEquipo) throws InvalidResult {
		mainObject.setCenOpePtMobileDetalleCondicionEquipo(myCenOpePtMobileDetalleCondicionEquipo);
	}

	public void setCenOpePtMobileDetalleCondicionesMedios(CenOpePtMobileDetalleCondicionesMedios myCenOpePtMobileDetalleCondicionesMedios) throws InvalidResult {
		mainObject.setCenOpePtMobileDetalleCondicionesMedios(myCenOpePtMobileDetalleCondicionesMedios);
	}

	public void setCenOpePtMobileDetalleHistorico(CenOpePtMobileDetalleHistorico myCenOpePtMobileDetalleHistorico) throws InvalidResult {
		mainObject.setCenOpePtMobileDetalleHistorico(myCenOpePtMobileDetalleHistorico);
	}

	public void setCenOpePtMobileDetalleInfoGeneral(CenOpePtMobileDetalleInfoGeneral myCenOpePtMobileDetalleInfoGeneral) throws InvalidResult {
		mainObject.setCenOpePtMobileDetalleInfoGeneral(myCenOpePtMobileDetalleInfoGeneral);
	}

	public void setCenOpePtMobileDetalleLaa(CenOpePtMobileDetalleLaa myCenOpePtMobileDetalleLaa) throws InvalidResult {
		mainObject.setCenOpePtMobileDetalleLaa(myCenOpePtMobileDetalleLaa);
	}

	public void setCenOpePtMobileDetalleLaaPruebas(CenOpePtMobileDetalleLaaPruebas myCenOpePtMobileDetalleLaaPruebas) throws InvalidResult {
		mainObject.setCenOpePtMobileDetalleLaaPruebas(myCenOpePtMobileDetalleLaaPruebas);
	}

	/**
	 * Passes the structured value through unchanged; any checks happen in the holder.
	 */
	public void setCambioEstado(CambioEstado myCambioEstado) throws InvalidResult {
		mainObject.setCambioEstado(myCambioEstado);
	}

	/**
	 * The list object is handed to the holder as given.
	 */
	public void setListOts(ListOts myListOts) throws InvalidResult {
		mainObject.setListOts(myListOts);
	}

	public void setListaTipoAccion(ListaTipoAccion myListaTipoAccion) throws InvalidResult {
		mainObject.setListaTipoAccion(myListaTipoAccion);
	}

	public void setListaAgenteDescargo(ListaAgenteDescargo myListaAgenteDescargo) throws InvalidResult {
		mainObject.setListaAgenteDescargo(myListaAgenteDescargo);
	}

	public void setListaAccionesSecuencias(ListaAccionesSecuencias myListaAccionesSecuencias) throws InvalidResult {
		mainObject.setListaAccionesSecuencias(myListaAccionesSecuencias);
	}

	public void setListaCondicionesEquipo(ListaCondicionesEquipo myListaCondicionesEquipo) throws InvalidResult {
		mainObject.setListaCondicionesEquipo(myListaCondicionesEquipo);
	}

	/**
	 * Takes a primitive long, so null cannot mean not set; the holder receives whatever number is
	 * passed, including 0.
	 */
	public void setIdPlantillaLaa(long myIdPlantillaLaa) throws InvalidResult {
		mainObject.setIdPlantillaLaa(myIdPlantillaLaa);
	}

	public void setIdPlantillaLaaPruebas(long myIdPlantillaLaaPruebas) throws InvalidResult {
		mainObject.setIdPlantillaLaaPruebas(myIdPlantillaLaaPruebas);
	}

	public void setIdPlantillaSolicPt(long myIdPlantillaSolicPt) throws InvalidResult {
		mainObject.setIdPlantillaSolicPt(myIdPlantillaSolicPt);
	}

	/**
	 * Passed as a long like the ids around it; any meaning of particular values is decided outside
	 * this class.
	 */
	public void setAplicaGestionFirmas(long myAplicaGestionFirmas) throws InvalidResult {
		mainObject.setAplicaGestionFirmas(myAplicaGestionFirmas);
	}

	public void setIdCentral(long myIdCentral) throws InvalidResult {
		mainObject.setIdCentral(myIdCentral);
	}

	/**
	 * The three Bloqueo setters also take plain longs and forward them unchanged.
	 */
	public void setBloqueoPts(long myBloqueoPts) throws InvalidResult {
		mainObject.setBloqueoPts(myBloqueoPts);
	}

	public void setBloqueoLaa(long myBloqueoLaa) throws InvalidResult {
		mainObject.setBloqueoLaa(myBloqueoLaa);
	}

	public void setBloqueoLaaPruebas(long myBloqueoLaaPruebas) throws InvalidResult {
		mainObject.setBloqueoLaaPruebas(myBloqueoLaaPruebas);
	}

}
