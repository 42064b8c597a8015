/*
 * Parses a request DOM document into a __CenOpeDegeComunicataTerna__ holder and exposes an indexed
 * list of Dege entries. Unlike the other requests, it builds the holder with a
 * StructureArrangerDOMImpl3 and attaches no session. Count, indexed get and exists all delegate
 * straight to the holder.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeDegeComunicataTernaRequestDOMImpl extends RequestDOMImp implements ICenOpeDegeComunicataTernaRequest {

	private __CenOpeDegeComunicataTerna__ mainObject;

	public CenOpeDegeComunicataTernaRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeDegeComunicataTerna__();
		try {
			// StructureArrangerDOMImpl3 is stored under the base type, so the cast in
			// validateMandatoryFields still succeeds.
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Only the message text is kept; the original exception is not attached as cause.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public int getDegeCount() throws InvalidRequest {
		return mainObject.getDegeCount();
	}

	/**
	 * Valid indexes follow getDegeCount; the range check is left to the holder.
	 */
	public Dege getDege(int index) throws InvalidRequest {
		return mainObject.getDege(index);
	}

	/**
	 * Delegates without catching anything, unlike the exists methods of the other request classes.
	 */
	public boolean existsDege() {
		return mainObject.existsDege();
	}

}
