/*
 * Parses the batch measurements file-load request and attaches the active session to the parsed
 * structure. Initialization fills a new structure from the root element, then builds a Session
 * from all eight active-session values and writes it on the structure. The batch arguments and the
 * session are therefore read from the same request. setDocument repeats this on a new structure.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

public class CenShpGcLoadFileMedicionesBatchRequestDOMImpl extends RequestDOMImp implements ICenShpGcLoadFileMedicionesBatchRequest {

	private __CenShpGcLoadFileMedicionesBatch__ mainObject;

	public CenShpGcLoadFileMedicionesBatchRequestDOMImpl(org.w3c.dom.Document doc) {
		super(doc);
		this.initialize();
	}
	@Override
	public final void setDocument(org.w3c.dom.Document doc) {
		super.setDocument(doc);
		this.initialize();
	}
	private void initialize() {
		this.mainObject = new __CenShpGcLoadFileMedicionesBatch__();
		try { 
			StructureArrangerDOMImpl topMostArranger = new StructureArrangerDOMImpl(this.mainObject, true, false);
			this.mainObject.writeArranger(topMostArranger);
			topMostArranger.fillFromNode(this.getDocument().getDocumentElement());
			Request.ActiveSession activeSession = this.getActiveSession();
			this.mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));		
		} catch(InvalidValueFormatException e) {
			// Both checked exceptions are wrapped as unchecked with the original as cause, so the
			// constructor and setDocument declare no checked exception.
			throw new java.lang.RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}

	@Override
	public ArgumentsBatch getArgumentsBatch() throws InvalidRequest {
		return mainObject.getArgumentsBatch();
	}
	/**
	 * Returns false both for an absent arguments element and for an InvalidRequest thrown while
	 * reading it.
	 */
	@Override
	public boolean existsArgumentsBatch() {
		try{
			if(this.getArgumentsBatch()!=null)
				return true;
			return false;
		} catch(InvalidRequest e){
			return false;
		}
	}
}
