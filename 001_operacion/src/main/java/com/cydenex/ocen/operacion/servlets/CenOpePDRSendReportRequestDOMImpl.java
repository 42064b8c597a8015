/*
 * Reads a PDR send-report request from a DOM document and exposes its parts through typed getters.
 * initialize parses the root element into a new __CenOpePDRSendReport__ through a
 * StructureArrangerDOMImpl and then copies the base request's active session into it. Every getter
 * delegates to mainObject. Each exists method wraps its getter and turns a null value or an
 * InvalidRequest into false. validateMandatoryFields runs the arranger's top-level structure
 * check, which is separate from parsing.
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

public class CenOpePDRSendReportRequestDOMImpl extends RequestDOMImp implements ICenOpePDRSendReportRequest {

	/**
	 * Holds the values parsed from the current document. initialize rebuilds it on each
	 * construction and on each setDocument.
	 */
	private __CenOpePDRSendReport__ mainObject;

	public CenOpePDRSendReportRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	/**
	 * Final, so a subclass cannot skip re-parsing. The new document is read again in full, and the
	 * active session is copied again.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * The arranger is attached to mainObject before fillFromNode, so the parsed values land in
	 * this mainObject. The session is copied only if parsing did not throw.
	 */
	private void initialize() {
		mainObject = new __CenOpePDRSendReport__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			// Checked parse errors are wrapped as unchecked because neither the constructor nor
			// setDocument declares them. A malformed document therefore makes construction fail
			// with a RuntimeException.
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			// A failure to read the active session is wrapped the same way. In setDocument this
			// happens after mainObject has already been replaced and filled.
			throw new RuntimeException(e);
		}
	}

	/**
	 * initialize does not call this, so a request that parses can still fail here with
	 * MissingMandatoryFieldException; the check runs only when called.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * existsCenOpePDRGetLoadCurve treats a null return from this getter as absent.
	 */
	public CenOpePDRGetLoadCurve getCenOpePDRGetLoadCurve() throws InvalidRequest {
		return mainObject.getCenOpePDRGetLoadCurve();
	}

	/**
	 * Returns false both when the getter yields null and when it throws InvalidRequest, so the
	 * caller cannot tell the two cases apart. Every exists method in this class follows this form.
	 */
	public boolean existsCenOpePDRGetLoadCurve() {
		try {
			return getCenOpePDRGetLoadCurve() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public CENOPEMETPDRCOMENTARIO getCENOPEMETPDRCOMENTARIO() throws InvalidRequest {
		return mainObject.getCENOPEMETPDRCOMENTARIO();
	}

	public boolean existsCENOPEMETPDRCOMENTARIO() {
		try {
			return getCENOPEMETPDRCOMENTARIO() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public CenOpePDRIncidence2 getCenOpePDRIncidence2() throws InvalidRequest {
		return mainObject.getCenOpePDRIncidence2();
	}

	public boolean existsCenOpePDRIncidence2() {
		try {
			return getCenOpePDRIncidence2() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public CenOpePDRGetOperationHours getCenOpePDRGetOperationHours() throws InvalidRequest {
		return mainObject.getCenOpePDRGetOperationHours();
	}

	public boolean existsCenOpePDRGetOperationHours() {
		try {
			return getCenOpePDRGetOperationHours() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public CenOpePDRGetConsumption getCenOpePDRGetConsumption() throws InvalidRequest {
		return mainObject.getCenOpePDRGetConsumption();
	}

	public boolean existsCenOpePDRGetConsumption() {
		try {
			return getCenOpePDRGetConsumption() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public CenOpePDRGetLevelTanks getCenOpePDRGetLevelTanks() throws InvalidRequest {
		return mainObject.getCenOpePDRGetLevelTanks();
	}

	public boolean existsCenOpePDRGetLevelTanks() {
		try {
			return getCenOpePDRGetLevelTanks() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public CenOpePDRGetAuxLevelTanks getCenOpePDRGetAuxLevelTanks() throws InvalidRequest {
		return mainObject.getCenOpePDRGetAuxLevelTanks();
	}

	public boolean existsCenOpePDRGetAuxLevelTanks() {
		try {
			return getCenOpePDRGetAuxLevelTanks() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public CenOpePDRGetLoadedCisterns getCenOpePDRGetLoadedCisterns() throws InvalidRequest {
		return mainObject.getCenOpePDRGetLoadedCisterns();
	}

	public boolean existsCenOpePDRGetLoadedCisterns() {
		try {
			return getCenOpePDRGetLoadedCisterns() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public CenOpePDRGetDailyProduction getCenOpePDRGetDailyProduction() throws InvalidRequest {
		return mainObject.getCenOpePDRGetDailyProduction();
	}

	public boolean existsCenOpePDRGetDailyProduction() {
		try {
			return getCenOpePDRGetDailyProduction() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Destinatarios getDestinatarios() throws InvalidRequest {
		return mainObject.getDestinatarios();
	}

	public boolean existsDestinatarios() {
		try {
			return getDestinatarios() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	/**
	 * The string fields below use the same null test as the structured parts above.
	 */
	public String getLogoPath() throws InvalidRequest {
		return mainObject.getLogoPath();
	}

	public boolean existsLogoPath() {
		try {
			return getLogoPath() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getFechaParte() throws InvalidRequest {
		return mainObject.getFechaParte();
	}

	public boolean existsFechaParte() {
		try {
			return getFechaParte() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getCentralId() throws InvalidRequest {
		return mainObject.getCentralId();
	}

	public boolean existsCentralId() {
		try {
			return getCentralId() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getServiceGraph() throws InvalidRequest {
		return mainObject.getServiceGraph();
	}

	public boolean existsServiceGraph() {
		try {
			return getServiceGraph() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getFecHorSolicitud() throws InvalidRequest {
		return mainObject.getFecHorSolicitud();
	}

	public boolean existsFecHorSolicitud() {
		try {
			return getFecHorSolicitud() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getDesCentral() throws InvalidRequest {
		return mainObject.getDesCentral();
	}

	public boolean existsDesCentral() {
		try {
			return getDesCentral() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getFechaFormateada() throws InvalidRequest {
		return mainObject.getFechaFormateada();
	}

	public boolean existsFechaFormateada() {
		try {
			return getFechaFormateada() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getRemitente() throws InvalidRequest {
		return mainObject.getRemitente();
	}

	public boolean existsRemitente() {
		try {
			return getRemitente() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getAsunto() throws InvalidRequest {
		return mainObject.getAsunto();
	}

	public boolean existsAsunto() {
		try {
			return getAsunto() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getMensaje() throws InvalidRequest {
		return mainObject.getMensaje();
	}

	/**
	 * This is the last getter/exists pair. A new field follows the same shape: a getter that
	 * delegates to mainObject and an exists method with the same try/catch.
	 */
	public boolean existsMensaje() {
		try {
			return getMensaje() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
