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
 * This class implements the DOM based RequestInterface for the
 * ICenOpePdpBloqueosRequest service. It uses the StructureArrangerDOMImpl class
 * for automatically extracting the information from the DOM object and
 * automatically loading its value on the data objects. You can only invoke its
 * services by using its interface reference.
 */
public class CenOpePdpBloqueosRequestDOMImpl extends RequestDOMImp implements
		ICenOpePdpBloqueosRequest {

	/**
	 * returns an instance of the CenOpePdpBloqueosRequestDOMImpl class, wrapping
	 * the DOM object passed as a parameter.
	 */
	public CenOpePdpBloqueosRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	/**
	 * replaces the wrapped DOM object and reloads the data objects from it.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenOpePdpBloqueosRequest.__CenOpePdpBloqueos__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(
					mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			final Request.ActiveSession activeSession = getActiveSession();
			mainObject.writeSession(new Session(activeSession.getUser(),
					activeSession.getCountry(), activeSession.getLanguage(),
					activeSession.getProfile(), activeSession.getMethod(),
					activeSession.getSessionId(),
					activeSession.getSessionAuthorityId(),
					activeSession.getIPAddress()));
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
			throw new RuntimeException(e);
		}
	}

	private ICenOpePdpBloqueosRequest.__CenOpePdpBloqueos__ mainObject;

	/**
	 * This method will inspect the complete tree structure of the request and
	 * will check for missing mandatory fields. If it finds any missing mandatory
	 * field, an exeption will be issued. At the same time it will check the
	 * values in every field against its specification. If the field does not
	 * meet the field format criteria for that field, an
	 * InvalidValueFormatException will be issued with a description of the
	 * problem.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException,
			InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger())
				.validateTopMostStruct();
	}

	/**
	 * returns the number of elements in the optional field ListaPdP.
	 */
	public int getListaPdPCount() throws InvalidRequest {
		return mainObject.getListaPdPCount();
	}

	/**
	 * returns an instance of the ListaPdP class attending to the numeric index
	 * passed as a parameter, wrapping the element ListaPdP of the operation
	 * CenOpePdpBloqueos' request.
	 */
	public ICenOpePdpBloqueosRequest.ListaPdP getListaPdP(int aListaPdPIndex)
			throws InvalidRequest {
		/* returns the value of the object for ListaPdP */
		return mainObject.getListaPdP(aListaPdPIndex);
	}

	/**
	 * checks if an instance of ListaPdP exists on this Request.
	 */
	public boolean existsListaPdP() {
		return mainObject.existsListaPdP();
	}

}
