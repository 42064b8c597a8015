/*
 * Parses a request document into a __CenOpePaDiEvolParam__ structure and passes reads straight
 * through to it: two repeated element lists read by count and index, two numeric codes, a group
 * code, and start and end dates. initialize fills the structure from the root element and then
 * stores a copy of the active session on it; setDocument reruns that work for a new document.
 * Checked exceptions raised there surface as RuntimeException.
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

public class CenOpePaDiEvolParamRequestDOMImpl extends RequestDOMImp implements ICenOpePaDiEvolParamRequest {

	private __CenOpePaDiEvolParam__ mainObject;

	public CenOpePaDiEvolParamRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Filling must succeed before the session is copied; an InvalidValueFormatException from
	 * fillFromNode skips writeSession and is rethrown wrapped, as is an InvalidRequest from
	 * getActiveSession.
	 */
	private void initialize() {
		mainObject = new __CenOpePaDiEvolParam__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = getActiveSession();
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
	 * Used with getBdmParam: callers loop over indexes 0 to count minus 1, and the index is passed
	 * to mainObject with no range check here.
	 */
	public int getBdmParamCount() throws InvalidRequest {
		return mainObject.getBdmParamCount();
	}

	public BdmParam getBdmParam(int i) throws InvalidRequest {
		return mainObject.getBdmParam(i);
	}

	/**
	 * Asks mainObject directly instead of calling a getter and catching InvalidRequest as the
	 * scalar exists methods do.
	 */
	public boolean existsBdmParam() {
		return mainObject.existsBdmParam();
	}

	public int getOpeMedCount() throws InvalidRequest {
		return mainObject.getOpeMedCount();
	}

	public OpeMed getOpeMed(int i) throws InvalidRequest {
		return mainObject.getOpeMed(i);
	}

	public boolean existsOpeMed() {
		return mainObject.existsOpeMed();
	}

	public long getCodPeriodo() throws InvalidRequest {
		return mainObject.getCodPeriodo();
	}

	/**
	 * getCodPeriodo returns a primitive long, so presence depends only on whether it throws
	 * InvalidRequest; a stored value of 0 still counts as present.
	 */
	public boolean existsCodPeriodo() {
		try {
			getCodPeriodo();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getCodUnidad() throws InvalidRequest {
		return mainObject.getCodUnidad();
	}

	/**
	 * Same test as existsCodPeriodo: only an InvalidRequest from the getter makes this false.
	 */
	public boolean existsCodUnidad() {
		try {
			getCodUnidad();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public String getCodGrupo() throws InvalidRequest {
		return mainObject.getCodGrupo();
	}

	/**
	 * Object-valued fields count as absent both when the getter returns null and when it throws
	 * InvalidRequest.
	 */
	public boolean existsCodGrupo() {
		try {
			return getCodGrupo() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Date getFecHorIni() throws InvalidRequest {
		return mainObject.getFecHorIni();
	}

	public boolean existsFecHorIni() {
		try {
			return getFecHorIni() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public Date getFecHorFin() throws InvalidRequest {
		return mainObject.getFecHorFin();
	}

	public boolean existsFecHorFin() {
		try {
			return getFecHorFin() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
