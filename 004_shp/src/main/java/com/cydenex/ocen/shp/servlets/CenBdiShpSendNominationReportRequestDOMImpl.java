/*
 * Parses an XML DOM Document into a read-only request exposing one NodoDatos structure. The
 * constructor or setDocument runs initialize, which attaches a StructureArrangerDOMImpl to a new
 * mainObject and fills it from the root element. getNodoDatos reads from mainObject, and
 * validateMandatoryFields checks the top-level structure through the arranger held by mainObject.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpSendNominationReportRequestDOMImpl extends RequestDOMImp implements ICenBdiShpSendNominationReportRequest {
	/**
	 * Rebuilt on each initialize, so only the latest document's data is visible.
	 */
	private ICenBdiShpSendNominationReportRequest.__CenBdiShpSendNominationReport__ mainObject;
	public CenBdiShpSendNominationReportRequestDOMImpl(Document document){
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}
	
	/**
	 * The arranger is attached before fillFromNode so the parse fills mainObject.
	 * validateMandatoryFields casts it back to StructureArrangerDOMImpl.
	 */
	private void initialize() {
		mainObject = new ICenBdiShpSendNominationReportRequest.__CenBdiShpSendNominationReport__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Unchecked rethrow that keeps only the message, because the callers of initialize
			// declare no checked exceptions.
			throw new RuntimeException(e.getMessage());
		}		
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	public ICenBdiShpSendNominationReportRequest.NodoDatos getNodoDatos() throws InvalidRequest {
		return mainObject.getNodoDatos();
	}

	
}
