package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Request that reads an optional NodoDatos block and keeps a copy of the active session in
 * mainObject.
 */
public class CenShpSendDownloadReportRequestDOMImpl extends RequestDOMImp implements ICenShpSendDownloadReportRequest {
		
	private ICenShpSendDownloadReportRequest.__CenShpSendDownloadReport__ mainObject;
	
	public CenShpSendDownloadReportRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}
	

	/**
	 * This method is used to set this Request's <code>Document</code>. If a <code>NullPointerException</code>
	 * is thrown it may mean that this Request was created with a <code>Document</code> which does not
	 * correspond with this Requuest's root element.
	 * @param document The <code>Document</code> which describes this Request.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}


	private void initialize() {
		mainObject = new ICenShpSendDownloadReportRequest.__CenShpSendDownloadReport__();
		try {
			StructureArrangerDOMImpl structureArranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(structureArranger);

			structureArranger.fillFromNode(getDocument().getDocumentElement());
			
			// This runs after the fill. If getActiveSession throws InvalidRequest, construction
			// fails with a RuntimeException.
			Request.ActiveSession activeSession = getActiveSession();
			
			// All eight session values are copied into a new Session, including the IP address.
			mainObject.writeSession(new Session(activeSession.getUser(),activeSession.getCountry(),activeSession.getLanguage(),activeSession.getProfile(),activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
			
		} catch(InvalidValueFormatException ivfe) {
			// Should not happen
			throw new RuntimeException(ivfe);
		} catch(InvalidRequest ir){
			throw new RuntimeException (ir);
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl) mainObject.readArranger();
		
		arr.validateTopMostStruct();
		// the preceding method throws exceptions at the appropriate times
		// and does nothing in case of success.
	}


	/**
	 * This can throw InvalidRequest. Callers that only need presence can use existsNodoDatos,
	 * which declares no exception.
	 */
	public NodoDatos getNodoDatos() throws InvalidRequest {
		return mainObject.getNodoDatos();
	}
	
	/**
	 * Indicates whether this object exists in the request document.<BR>
	 * @return a value indicating whether this object exists in the request document.
	 */
	public boolean existsNodoDatos() {
		// This returns false both when getNodoDatos returns null and when it throws
		// InvalidRequest. It never propagates the exception.
		try {
			return getNodoDatos() != null;
			
		} catch (InvalidRequest e) {
		}
		return false;
	}
	
	
}
