package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * DOM implementation of the ICenOpePDRSaveCalculationRequest request.
 */
public class CenOpePDRSaveCalculationRequestDOMImpl extends RequestDOMImp implements ICenOpePDRSaveCalculationRequest {

	/**
	 * The main object in the ICenOpePDRSaveCalculationRequest request.
	 */
	private __CenOpePDRSaveCalculation__ mainObject;


	/**
	 * Creates a new CenOpePDRSaveCalculationRequestDOMImpl object from the specified document.
	 *
	 * @param document The document describing the structure of the request arguments.
	 */
	public CenOpePDRSaveCalculationRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}
	/*
	 * Set a new document for this objet, initializing the main object for this DOM implementation
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Initialize the main object from this object
	 */
	private void initialize() {
		mainObject = new __CenOpePDRSaveCalculation__();
		try {
			//create the arranger
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject,true,false);
			mainObject.writeArranger(arranger);
			//fill
			arranger.fillFromNode(getDocument().getDocumentElement());
			//also fill the session data
			Request.ActiveSession activeSession = getActiveSession();
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(),
			activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(),activeSession.getSessionId(),activeSession.getSessionAuthorityId(),activeSession.getIPAddress()));
		} catch (InvalidValueFormatException ex) {
			throw new RuntimeException(ex);
		} catch (InvalidRequest ex) {
			throw new RuntimeException(ex);
		}
	}




	/**
	 * Validate that all mandatory fields of this and their children struct are valid.
	 * @throws MissingMandatoryFieldException Throws this exception if any mandatory field is missing.
	 * @throws InvalidValueFormatException Throws this exception if a mandatory field has an incorrect value.
	 */
	public void validateMandatoryFields() throws
	MissingMandatoryFieldException, InvalidValueFormatException {
		//validate recursively and return
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}


	/*
	 * Method for Criterios, field of com.cydenex.ocen.operacion.servlets.ICenOpePDRSaveCalculationRequest.__CenOpePDRSaveCalculation__
	 */
	public Criterios getCriterios() throws InvalidRequest {
		return mainObject.getCriterios();
	}

	public boolean existsCriterios() {
		try {
			return getCriterios() != null;
		} catch (InvalidRequest ex) {
			return false;
		}
	}
	public int getCalcCount() throws InvalidRequest {
		return mainObject.getCalcCount();
	}
	public Calc getCalc(int index1) throws InvalidRequest {
		return mainObject.getCalc(index1);
	}
	public boolean existsCalc() {
		return mainObject.existsCalc();
	}
}
