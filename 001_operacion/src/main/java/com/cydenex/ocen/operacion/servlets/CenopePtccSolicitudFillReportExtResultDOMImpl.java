/*
 * Assembles result values into a generated __CenopePtccSolicitudFillReportExt__ object bound to a
 * DOM result document. initialize creates that main object, attaches a StructureArrangerDOMImpl to
 * it and makes the document's root element the source node. After that, callers set the session
 * fields, add or remove RegRiesgos and AnexoOt entries, set the string fields and may run
 * validateMandatoryFields. The session setters keep the base result and the main object's session
 * in step, while every payload method hands its argument straight to the main object. Calling
 * setDocument starts over with a new main object.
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

public class CenopePtccSolicitudFillReportExtResultDOMImpl extends ResultDOMImpl implements ICenopePtccSolicitudFillReportExtResult {

	private __CenopePtccSolicitudFillReportExt__ mainObject;

	public CenopePtccSolicitudFillReportExtResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenopePtccSolicitudFillReportExtResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * This method is final, so the main object is always rebuilt. Entries added or fields set
	 * before the call stay on the old object and are not carried over.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenopePtccSolicitudFillReportExt__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		// Only the source node is recorded here; all payload values arrive later through the add
		// and set methods below.
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * Each session setter calls the base setter first, so an InvalidResult from it leaves the main
	 * object's session unchanged. It then builds a new Session from the current one with only one
	 * field replaced. For example, setLanguage(x) keeps the user, country, profile, method, both
	 * ids and the IP address, and swaps in x.
	 */
	public void setLanguage(Language language) throws InvalidResult {
		super.setLanguage(language);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), language, mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * The country takes the second constructor slot; the other seven values are read back from
	 * readSession.
	 */
	public void setCountry(Country country) throws InvalidResult {
		super.setCountry(country);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), country, mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * The method sits in the fifth slot, between profile and session id.
	 */
	public void setMethod(Method method) throws InvalidResult {
		super.setMethod(method);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), method, mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * The user takes the first slot, and everything after it is carried over.
	 */
	public void setUser(User user) throws InvalidResult {
		super.setUser(user);
		mainObject.writeSession(new Session(user, mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * The profile goes in the fourth slot; the rest is unchanged.
	 */
	public void setProfile(Profile profile) throws InvalidResult {
		super.setProfile(profile);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), profile, mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * The session id and authority id are neighbouring String slots, so reordering them would
	 * compile and still store the wrong values.
	 */
	public void setSessionId(String sessionId) throws InvalidResult {
		super.setSessionId(sessionId);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), sessionId, mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}

	/**
	 * There is no IP address setter here, so the IP address is only ever carried over from the
	 * current session.
	 */
	public void setSessionAuthorityId(String sessionAuthorityId) throws InvalidResult {
		super.setSessionAuthorityId(sessionAuthorityId);
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), sessionAuthorityId, mainObject.readSession().getIPAddress()));
	}

	/**
	 * The cast holds because initialize is the only code in this class that writes the arranger.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * The entry is appended through the main object; this class makes no null or duplicate check.
	 */
	public void addRegRiesgos(RegRiesgos myRegRiesgos) throws InvalidResult {
		mainObject.addRegRiesgos(myRegRiesgos);
	}

	/**
	 * n is passed to the main object unchanged; this class does no range check on the index.
	 */
	public void removeRegRiesgos(int n) throws InvalidResult {
		mainObject.removeRegRiesgos(n);
	}

	/**
	 * AnexoOt entries use the same add and remove-by-index pair as RegRiesgos, both delegated to
	 * the main object.
	 */
	public void addAnexoOt(AnexoOt myAnexoOt) throws InvalidResult {
		mainObject.addAnexoOt(myAnexoOt);
	}

	/**
	 * As with removeRegRiesgos, the index goes through unchecked, and its meaning after earlier
	 * removals is up to the main object.
	 */
	public void removeAnexoOt(int n) throws InvalidResult {
		mainObject.removeAnexoOt(n);
	}

	/**
	 * From here to the end, each setter passes its String to the main object's matching setter,
	 * with no conversion, trimming or null check in this class.
	 */
	public void setFirmaSmp(String myFirmaSmp) throws InvalidResult {
		mainObject.setFirmaSmp(myFirmaSmp);
	}

	public void setAsocGenerico(String myAsocGenerico) throws InvalidResult {
		mainObject.setAsocGenerico(myAsocGenerico);
	}

	public void setRecursoPreventivo(String myRecursoPreventivo) throws InvalidResult {
		mainObject.setRecursoPreventivo(myRecursoPreventivo);
	}

	public void setAreaRp(String myAreaRp) throws InvalidResult {
		mainObject.setAreaRp(myAreaRp);
	}

	public void setPreventivo(String myPreventivo) throws InvalidResult {
		mainObject.setPreventivo(myPreventivo);
	}

	/**
	 * The logo location is stored as plain text; this class does not parse or validate it.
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

	public void setCodEjecutor(String myCodEjecutor) throws InvalidResult {
		mainObject.setCodEjecutor(myCodEjecutor);
	}

	public void setEjecutor(String myEjecutor) throws InvalidResult {
		mainObject.setEjecutor(myEjecutor);
	}

	public void setAreaEjecutor(String myAreaEjecutor) throws InvalidResult {
		mainObject.setAreaEjecutor(myAreaEjecutor);
	}

	public void setAlcance(String myAlcance) throws InvalidResult {
		mainObject.setAlcance(myAlcance);
	}

	/**
	 * The required date is accepted as a String and not parsed here, so any format check is up to
	 * the main object or later code.
	 */
	public void setFechaRequerida(String myFechaRequerida) throws InvalidResult {
		mainObject.setFechaRequerida(myFechaRequerida);
	}

	/**
	 * The duration is kept as text, with no numeric check.
	 */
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

	/**
	 * The print date is passed as text without parsing.
	 */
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

	public void setGenerico(String myGenerico) throws InvalidResult {
		mainObject.setGenerico(myGenerico);
	}

	/**
	 * The request date is passed as text without parsing, like the other date fields.
	 */
	public void setFechaSol(String myFechaSol) throws InvalidResult {
		mainObject.setFechaSol(myFechaSol);
	}

	public void setInstr(String myInstr) throws InvalidResult {
		mainObject.setInstr(myInstr);
	}

	public void setCodPtsAsociados(String myCodPtsAsociados) throws InvalidResult {
		mainObject.setCodPtsAsociados(myCodPtsAsociados);
	}

	public void setInstalacionAsoc(String myInstalacionAsoc) throws InvalidResult {
		mainObject.setInstalacionAsoc(myInstalacionAsoc);
	}

	public void setSupervisor(String mySupervisor) throws InvalidResult {
		mainObject.setSupervisor(mySupervisor);
	}

	public void setAreaSupervisor(String myAreaSupervisor) throws InvalidResult {
		mainObject.setAreaSupervisor(myAreaSupervisor);
	}

	public void setNumPtGen(String myNumPtGen) throws InvalidResult {
		mainObject.setNumPtGen(myNumPtGen);
	}

	public void setSpm(String mySpm) throws InvalidResult {
		mainObject.setSpm(mySpm);
	}

	public void setOcultaRp(String myOcultaRp) throws InvalidResult {
		mainObject.setOcultaRp(myOcultaRp);
	}

	public void setPiePagina(String myPiePagina) throws InvalidResult {
		mainObject.setPiePagina(myPiePagina);
	}

	/**
	 * Flag-like fields such as this one are typed as String, so any accepted values are not
	 * enforced in this class.
	 */
	public void setMostrarRenovaciones(String myMostrarRenovaciones) throws InvalidResult {
		mainObject.setMostrarRenovaciones(myMostrarRenovaciones);
	}

	public void setTieneRe(String myTieneRe) throws InvalidResult {
		mainObject.setTieneRe(myTieneRe);
	}

	public void setTieneRp(String myTieneRp) throws InvalidResult {
		mainObject.setTieneRp(myTieneRp);
	}

	public void setTermicas(String myTermicas) throws InvalidResult {
		mainObject.setTermicas(myTermicas);
	}

	public void setPrintCopySol(String myPrintCopySol) throws InvalidResult {
		mainObject.setPrintCopySol(myPrintCopySol);
	}

	/**
	 * The authorization date is stored as given, with no date check.
	 */
	public void setFechaAutorizacion(String myFechaAutorizacion) throws InvalidResult {
		mainObject.setFechaAutorizacion(myFechaAutorizacion);
	}

	public void setUserAutorizacion(String myUserAutorizacion) throws InvalidResult {
		mainObject.setUserAutorizacion(myUserAutorizacion);
	}

	public void setAutorizacionElectr(String myAutorizacionElectr) throws InvalidResult {
		mainObject.setAutorizacionElectr(myAutorizacionElectr);
	}

	/**
	 * The number of copies arrives as a String and is not converted or range-checked here.
	 */
	public void setNumCopias(String myNumCopias) throws InvalidResult {
		mainObject.setNumCopias(myNumCopias);
	}

	public void setObservacionesRe(String myObservacionesRe) throws InvalidResult {
		mainObject.setObservacionesRe(myObservacionesRe);
	}

	public void setMedidaEmer1(String myMedidaEmer1) throws InvalidResult {
		mainObject.setMedidaEmer1(myMedidaEmer1);
	}

	public void setMedidaEmer2(String myMedidaEmer2) throws InvalidResult {
		mainObject.setMedidaEmer2(myMedidaEmer2);
	}

	/**
	 * The copy-visibility setters, from this one to setMostrarCopiaSupervisor, each store an
	 * independent String on the main object; none of them affects the others here.
	 */
	public void setMostrarCopiaAutorizante(String myMostrarCopiaAutorizante) throws InvalidResult {
		mainObject.setMostrarCopiaAutorizante(myMostrarCopiaAutorizante);
	}

	public void setMostrarCopiaEjecutor(String myMostrarCopiaEjecutor) throws InvalidResult {
		mainObject.setMostrarCopiaEjecutor(myMostrarCopiaEjecutor);
	}

	public void setMostrarCopiaSolicitante(String myMostrarCopiaSolicitante) throws InvalidResult {
		mainObject.setMostrarCopiaSolicitante(myMostrarCopiaSolicitante);
	}

	public void setMostrarCopiaSupervisor(String myMostrarCopiaSupervisor) throws InvalidResult {
		mainObject.setMostrarCopiaSupervisor(myMostrarCopiaSupervisor);
	}

	public void setMostrarTablaRe(String myMostrarTablaRe) throws InvalidResult {
		mainObject.setMostrarTablaRe(myMostrarTablaRe);
	}

	public void setMarcaAgua(String myMarcaAgua) throws InvalidResult {
		mainObject.setMarcaAgua(myMarcaAgua);
	}

	public void setSpmTsgc(String mySpmTsgc) throws InvalidResult {
		mainObject.setSpmTsgc(mySpmTsgc);
	}

	public void setElemAdicionales(String myElemAdicionales) throws InvalidResult {
		mainObject.setElemAdicionales(myElemAdicionales);
	}

	public void setOtrasCond(String myOtrasCond) throws InvalidResult {
		mainObject.setOtrasCond(myOtrasCond);
	}

	public void setDesMediciones(String myDesMediciones) throws InvalidResult {
		mainObject.setDesMediciones(myDesMediciones);
	}

	public void setObservaciones(String myObservaciones) throws InvalidResult {
		mainObject.setObservaciones(myObservaciones);
	}

	public void setPruebasAut(String myPruebasAut) throws InvalidResult {
		mainObject.setPruebasAut(myPruebasAut);
	}

	public void setComentarioSolic(String myComentarioSolic) throws InvalidResult {
		mainObject.setComentarioSolic(myComentarioSolic);
	}

	public void setMostrarTablaOt(String myMostrarTablaOt) throws InvalidResult {
		mainObject.setMostrarTablaOt(myMostrarTablaOt);
	}

	/**
	 * The total page count is a String, with no numeric check in this class.
	 */
	public void setTotalPaginas(String myTotalPaginas) throws InvalidResult {
		mainObject.setTotalPaginas(myTotalPaginas);
	}

	public void setNuevaPaginaCierre(String myNuevaPaginaCierre) throws InvalidResult {
		mainObject.setNuevaPaginaCierre(myNuevaPaginaCierre);
	}

	/**
	 * Like the other flag fields, this is stored as text, with no check on its value.
	 */
	public void setFlagGenerico(String myFlagGenerico) throws InvalidResult {
		mainObject.setFlagGenerico(myFlagGenerico);
	}

	/**
	 * This is the last payload setter, and it delegates to the main object like the rest.
	 */
	public void setLiteralAutorElect(String myLiteralAutorElect) throws InvalidResult {
		mainObject.setLiteralAutorElect(myLiteralAutorElect);
	}

}
