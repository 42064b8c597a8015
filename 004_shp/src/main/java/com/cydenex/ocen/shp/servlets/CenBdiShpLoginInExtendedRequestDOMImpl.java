/*
 * Turns an XML DOM Document into a typed request. initialize attaches a StructureArrangerDOMImpl
 * to a new mainObject and fills it from the root element. The credentials accessors then read and
 * write through mainObject, validateMandatoryFields checks the top-level structure through the
 * same arranger, and toResult wraps the current Document as a Result.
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

public class CenBdiShpLoginInExtendedRequestDOMImpl extends RequestDOMImp implements ICenBdiShpLoginInExtendedRequest {
	/**
	 * Replaced on every initialize call, so values parsed from an earlier document do not carry
	 * over after setDocument.
	 */
	private ICenBdiShpLoginInExtendedRequest.__CenBdiShpLoginIn__ mainObject;
	public CenBdiShpLoginInExtendedRequestDOMImpl(Document document){
		super(document);
		initialize();
	}

	/**
	 * Final, so a replaced document is always parsed again through initialize.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}
	
	private void initialize() {
		mainObject = new ICenBdiShpLoginInExtendedRequest.__CenBdiShpLoginIn__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, true);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// The constructor and setDocument declare no checked exceptions, so a format error
			// during parsing escapes as an unchecked RuntimeException that carries only the
			// original message.
			throw new RuntimeException(e.getMessage());
		}		
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public ICenBdiShpLoginInExtendedRequest.Credentials getCredentials() throws InvalidRequest {
		return mainObject.getCredentials();
	}

	public void setCredentials(ICenBdiShpLoginInExtendedRequest.Credentials credentials) throws InvalidResult {
		mainObject.setCredentials(credentials);
	}

	
	public Result toResult() throws InvalidResult {
		return new ResultDOMImpl(getDocument());
	}
}
