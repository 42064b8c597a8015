/*
 * Exposes the TramoInge entries of an incoming document through the generated
 * __CenOpeIngeAcuerdoEjecucionIN__ object. initialize builds a StructureArrangerDOMImpl3, held as
 * a StructureArrangerDOMImpl, and fills the main object from the root element. setDocument repeats
 * this on a new main object, so data from the previous document is discarded.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeIngeAcuerdoEjecucionINRequestDOMImpl extends RequestDOMImp implements ICenOpeIngeAcuerdoEjecucionINRequest {

	private __CenOpeIngeAcuerdoEjecucionIN__ mainObject;

	public CenOpeIngeAcuerdoEjecucionINRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeIngeAcuerdoEjecucionIN__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Only the message of the format error survives; the original exception is not kept as
			// the cause.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public int getTramoIngeCount() throws InvalidRequest {
		return mainObject.getTramoIngeCount();
	}

	public TramoInge getTramoInge(int iPos) throws InvalidRequest {
		return mainObject.getTramoInge(iPos);
	}

	/**
	 * Unlike the getters, declares no checked exception, so callers can test presence before
	 * iterating with getTramoIngeCount and getTramoInge.
	 */
	public boolean existsTramoInge() {
		return mainObject.existsTramoInge();
	}

}
