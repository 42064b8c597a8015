/*
 * Parses an import-balance request document and attaches the caller's session to the parsed
 * structure. Each initialization fills a new structure from the root element, then copies all
 * eight values of the active session into a Session written on it. The structure therefore carries
 * the session alongside the parsed data. Parse errors and session errors both surface as unchecked
 * exceptions that keep the original exception as cause.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

public class CenShpGcImportBalanceRequestDOMImpl extends RequestDOMImp implements ICenShpGcImportBalanceRequest {

	private __CenShpGcImportBalance__ mainObject;

	public CenShpGcImportBalanceRequestDOMImpl(org.w3c.dom.Document doc) {
		super(doc);
		this.initialize();
	}
	@Override
	public final void setDocument(org.w3c.dom.Document doc) {
		super.setDocument(doc);
		this.initialize();
	}
	private void initialize() {
		this.mainObject = new __CenShpGcImportBalance__();
		try { 
			StructureArrangerDOMImpl topMostArranger = new StructureArrangerDOMImpl(this.mainObject, true, false);
			this.mainObject.writeArranger(topMostArranger);
			topMostArranger.fillFromNode(this.getDocument().getDocumentElement());
			// Runs only after filling succeeds; if getActiveSession throws InvalidRequest, the
			// constructor or setDocument fails with a RuntimeException.
			Request.ActiveSession activeSession = this.getActiveSession();
			this.mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));		
		} catch(InvalidValueFormatException e) {
			throw new java.lang.RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		} 
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}

	@Override
	public ShpImportBalances getShpImportBalances() throws InvalidRequest {
		return mainObject.getShpImportBalances();
	}
	/**
	 * Reports false both when the balances element is absent (null) and when reading it throws
	 * InvalidRequest, so callers cannot tell the two cases apart.
	 */
	@Override
	public boolean existsShpImportBalances() {
		try{
			if(this.getShpImportBalances() != null)
				return true;
			return false;
		} catch(InvalidRequest e){
			return false;
		}
	}
}
