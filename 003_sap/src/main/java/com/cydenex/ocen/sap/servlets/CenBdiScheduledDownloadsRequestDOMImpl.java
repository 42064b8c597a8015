/*
 * Exposes a scheduled-download request, parsed from an XML DOM document, through typed getters.
 * initialize builds a fresh __CenBdiScheduledDownloads__ holder on each construction and each
 * setDocument. It lets a StructureArrangerDOMImpl fill that holder from the document's root
 * element, then stores in it a Session copied from the request's active session. Each getX
 * delegates to the holder, and each existsX reports whether that getter yields a value, treating
 * both null and InvalidRequest as absent. Nothing here validates mandatory fields until
 * validateMandatoryFields is called.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import java.util.Date;

import org.w3c.dom.Document;

public class CenBdiScheduledDownloadsRequestDOMImpl extends RequestDOMImp implements ICenBdiScheduledDownloadsRequest {

	/**
	 * Replaced on every initialize, so no values from an earlier document survive setDocument.
	 */
	private __CenBdiScheduledDownloads__ mainObject;

	public CenBdiScheduledDownloadsRequestDOMImpl(Document document) {
		// The superclass receives the document first, so getDocument() inside initialize already
		// returns it.
		super(document);
		initialize();
	}

	/**
	 * Final, so a subclass cannot replace the document without the holder being rebuilt.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenBdiScheduledDownloads__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			// The arranger is registered with the holder before it fills anything, so
			// validateMandatoryFields can read it back later through readArranger.
			mainObject.writeArranger(arranger);
			// Filling starts at the root element of the document.
			arranger.fillFromNode(getDocument().getDocumentElement());
			// getActiveSession can throw InvalidRequest, which is handled below.
			Request.ActiveSession activeSession = getActiveSession();
			// The Session is built from eight values of the active session, in the order the
			// constructor takes them.
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			// Both checked exceptions are wrapped with their cause kept, so the constructor and
			// setDocument declare no checked exceptions.
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The cast holds because initialize always stores a StructureArrangerDOMImpl; only the
	 * top-level structure is checked.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public String getAccion() throws InvalidRequest {
		return mainObject.getAccion();
	}

	/**
	 * Returns false both for a missing value and for an InvalidRequest, so callers cannot tell the
	 * two apart; every existsX below follows this shape.
	 */
	public boolean existsAccion() {
		try {
			return getAccion() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Numeric fields come back as boxed Long, which is null when the field is absent.
	 */
	public Long getIdDescarga() throws InvalidRequest {
		return mainObject.getIdDescarga();
	}

	public boolean existsIdDescarga() {
		try {
			return getIdDescarga() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Returned as held in the request; nothing here compares it with stored data.
	 */
	public Long getOptimistLock() throws InvalidRequest {
		return mainObject.getOptimistLock();
	}

	public boolean existsOptimistLock() {
		try {
			return getOptimistLock() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getPeriodicidad() throws InvalidRequest {
		return mainObject.getPeriodicidad();
	}

	public boolean existsPeriodicidad() {
		try {
			return getPeriodicidad() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * A Long rather than a boolean; this class gives its values no meaning.
	 */
	public Long getActivo() throws InvalidRequest {
		return mainObject.getActivo();
	}

	public boolean existsActivo() {
		try {
			return getActivo() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getHoraDia() throws InvalidRequest {
		return mainObject.getHoraDia();
	}

	public boolean existsHoraDia() {
		try {
			return getHoraDia() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getDiaSemana() throws InvalidRequest {
		return mainObject.getDiaSemana();
	}

	public boolean existsDiaSemana() {
		try {
			return getDiaSemana() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getDiaMes() throws InvalidRequest {
		return mainObject.getDiaMes();
	}

	public boolean existsDiaMes() {
		try {
			return getDiaMes() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getMes() throws InvalidRequest {
		return mainObject.getMes();
	}

	public boolean existsMes() {
		try {
			return getMes() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getTipoFecha() throws InvalidRequest {
		return mainObject.getTipoFecha();
	}

	public boolean existsTipoFecha() {
		try {
			return getTipoFecha() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Date fields come back as java.util.Date.
	 */
	public Date getFechaIni() throws InvalidRequest {
		return mainObject.getFechaIni();
	}

	public boolean existsFechaIni() {
		try {
			return getFechaIni() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Date getFechaFin() throws InvalidRequest {
		return mainObject.getFechaFin();
	}

	public boolean existsFechaFin() {
		try {
			return getFechaFin() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * First of the offsets whose names end in D, a group closed by getTruncD.
	 */
	public Long getOffsetAnioD() throws InvalidRequest {
		return mainObject.getOffsetAnioD();
	}

	public boolean existsOffsetAnioD() {
		try {
			return getOffsetAnioD() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getOffsetMesD() throws InvalidRequest {
		return mainObject.getOffsetMesD();
	}

	public boolean existsOffsetMesD() {
		try {
			return getOffsetMesD() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getOffsetDiaD() throws InvalidRequest {
		return mainObject.getOffsetDiaD();
	}

	public boolean existsOffsetDiaD() {
		try {
			return getOffsetDiaD() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getOffsetHoraD() throws InvalidRequest {
		return mainObject.getOffsetHoraD();
	}

	public boolean existsOffsetHoraD() {
		try {
			return getOffsetHoraD() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getOffsetMinD() throws InvalidRequest {
		return mainObject.getOffsetMinD();
	}

	public boolean existsOffsetMinD() {
		try {
			return getOffsetMinD() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getTruncD() throws InvalidRequest {
		return mainObject.getTruncD();
	}

	public boolean existsTruncD() {
		try {
			return getTruncD() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * First of the offsets whose names end in H, which mirror the D group one to one and are
	 * closed by getTruncH.
	 */
	public Long getOffsetAnioH() throws InvalidRequest {
		return mainObject.getOffsetAnioH();
	}

	public boolean existsOffsetAnioH() {
		try {
			return getOffsetAnioH() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getOffsetMesH() throws InvalidRequest {
		return mainObject.getOffsetMesH();
	}

	public boolean existsOffsetMesH() {
		try {
			return getOffsetMesH() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getOffsetDiaH() throws InvalidRequest {
		return mainObject.getOffsetDiaH();
	}

	public boolean existsOffsetDiaH() {
		try {
			return getOffsetDiaH() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getOffsetHoraH() throws InvalidRequest {
		return mainObject.getOffsetHoraH();
	}

	public boolean existsOffsetHoraH() {
		try {
			return getOffsetHoraH() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getOffsetMinH() throws InvalidRequest {
		return mainObject.getOffsetMinH();
	}

	public boolean existsOffsetMinH() {
		try {
			return getOffsetMinH() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getTruncH() throws InvalidRequest {
		return mainObject.getTruncH();
	}

	public boolean existsTruncH() {
		try {
			return getTruncH() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getNombre() throws InvalidRequest {
		return mainObject.getNombre();
	}

	public boolean existsNombre() {
		try {
			return getNombre() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getConcatFec() throws InvalidRequest {
		return mainObject.getConcatFec();
	}

	public boolean existsConcatFec() {
		try {
			return getConcatFec() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getTipoAcceso() throws InvalidRequest {
		return mainObject.getTipoAcceso();
	}

	public boolean existsTipoAcceso() {
		try {
			return getTipoAcceso() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getCorreo() throws InvalidRequest {
		return mainObject.getCorreo();
	}

	public boolean existsCorreo() {
		try {
			return getCorreo() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * The server comes either as a numeric id here or as the string from getServidorExt; this
	 * class does not check which one is set.
	 */
	public Long getIdServidor() throws InvalidRequest {
		return mainObject.getIdServidor();
	}

	public boolean existsIdServidor() {
		try {
			return getIdServidor() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getServidorExt() throws InvalidRequest {
		return mainObject.getServidorExt();
	}

	public boolean existsServidorExt() {
		try {
			return getServidorExt() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getNombreMaquina() throws InvalidRequest {
		return mainObject.getNombreMaquina();
	}

	public boolean existsNombreMaquina() {
		try {
			return getNombreMaquina() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getRutaAcceso() throws InvalidRequest {
		return mainObject.getRutaAcceso();
	}

	public boolean existsRutaAcceso() {
		try {
			return getRutaAcceso() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getPuerto() throws InvalidRequest {
		return mainObject.getPuerto();
	}

	public boolean existsPuerto() {
		try {
			return getPuerto() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getUsuario() throws InvalidRequest {
		return mainObject.getUsuario();
	}

	public boolean existsUsuario() {
		try {
			return getUsuario() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Passed through as held in the request, like every other field here.
	 */
	public String getPassword() throws InvalidRequest {
		return mainObject.getPassword();
	}

	public boolean existsPassword() {
		try {
			return getPassword() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getEnviarFich() throws InvalidRequest {
		return mainObject.getEnviarFich();
	}

	public boolean existsEnviarFich() {
		try {
			return getEnviarFich() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getEmailNotif() throws InvalidRequest {
		return mainObject.getEmailNotif();
	}

	public boolean existsEmailNotif() {
		try {
			return getEmailNotif() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getElementoDesc() throws InvalidRequest {
		return mainObject.getElementoDesc();
	}

	public boolean existsElementoDesc() {
		try {
			return getElementoDesc() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getElementoId() throws InvalidRequest {
		return mainObject.getElementoId();
	}

	public boolean existsElementoId() {
		try {
			return getElementoId() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Long getDependientes() throws InvalidRequest {
		return mainObject.getDependientes();
	}

	public boolean existsDependientes() {
		try {
			return getDependientes() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * Last accessor pair; like every other one, it delegates to the holder and adds no checks of
	 * its own.
	 */
	public String getGrupoMedida() throws InvalidRequest {
		return mainObject.getGrupoMedida();
	}

	public boolean existsGrupoMedida() {
		try {
			return getGrupoMedida() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
