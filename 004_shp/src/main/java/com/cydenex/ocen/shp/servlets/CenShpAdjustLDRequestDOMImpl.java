/*
 * Parses an XML DOM Document into a read-only request exposing one Adjust structure. initialize
 * attaches a StructureArrangerDOMImpl to a new mainObject and fills it from the root element.
 * getAdjust reads from mainObject, and validateMandatoryFields checks the top-level structure
 * through the arranger held by mainObject.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpAdjustLDRequestDOMImpl extends RequestDOMImp implements ICenShpAdjustLDRequest {
	/**
	 * Replaced on each initialize, so only the current document's values are exposed.
	 */
	private ICenShpAdjustLDRequest.__CenShpAdjustLD__ mainObject;
	public CenShpAdjustLDRequestDOMImpl(Document document){
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}
	
	/**
	 * writeArranger precedes fillFromNode so parsing fills mainObject. The arranger must stay a
	 * StructureArrangerDOMImpl for the cast in validateMandatoryFields.
	 */
	private void initialize() {
		mainObject = new ICenShpAdjustLDRequest.__CenShpAdjustLD__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Rethrown unchecked, with only the message, because the callers declare no checked
			// exceptions.
			throw new RuntimeException(e.getMessage());
		}		
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	public ICenShpAdjustLDRequest.Adjust getAdjust() throws InvalidRequest {
		return mainObject.getAdjust();
	}

	
}
