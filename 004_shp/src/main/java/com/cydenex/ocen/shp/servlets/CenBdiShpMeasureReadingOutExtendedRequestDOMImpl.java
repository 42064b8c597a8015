/*
 * Reads a QueryResult structure from an XML DOM Document into a typed request. initialize builds a
 * new mainObject, attaches a StructureArrangerDOMImpl through writeArranger and fills it from the
 * root element. Accessors delegate to mainObject, validateMandatoryFields checks the top-level
 * structure through the arranger obtained from mainObject, and toResult reuses the Document.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpMeasureReadingOutExtendedRequestDOMImpl extends RequestDOMImp implements ICenBdiShpMeasureReadingOutExtendedRequest {
	/**
	 * Recreated on each initialize, so a setDocument call discards both previously parsed values
	 * and any QueryResult set since.
	 */
	private ICenBdiShpMeasureReadingOutExtendedRequest.__CenBdiShpMeasureReadingOut__ mainObject;
	public CenBdiShpMeasureReadingOutExtendedRequestDOMImpl(Document document){
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}
	
	/**
	 * The arranger must be attached before fillFromNode runs, and it must be a
	 * StructureArrangerDOMImpl because validateMandatoryFields casts readArranger() to that type.
	 */
	private void initialize() {
		mainObject = new ICenBdiShpMeasureReadingOutExtendedRequest.__CenBdiShpMeasureReadingOut__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, true);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Rethrown unchecked, with only the message, because the constructor and setDocument
			// declare no checked exceptions.
			throw new RuntimeException(e.getMessage());
		}		
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	public ICenBdiShpMeasureReadingOutExtendedRequest.QueryResult getQueryResult() throws InvalidRequest {
		return mainObject.getQueryResult();
	}

	public void setQueryResult(ICenBdiShpMeasureReadingOutExtendedRequest.QueryResult QueryResult) throws InvalidResult {
		mainObject.setQueryResult(QueryResult);
	}

	
	/**
	 * Wraps this request's current Document in a new ResultDOMImpl.
	 */
	public Result toResult() throws InvalidResult {
		return new ResultDOMImpl(getDocument());
	}
}
