/*
 * Reads a request from a DOM document: a private holder is built and filled from the root element
 * by the arranger on construction and on each setDocument call. getGlobal returns what that fill
 * stored.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaDiEnelRequestDOMImpl
extends RequestDOMImp
implements ICenOpePaDiEnelRequest {

	private __CenOpePaDiEnel__	mainObject;

	public CenOpePaDiEnelRequestDOMImpl(Document document)  {
		super(document);
		initialize();
	}
	
	@Override
	public final void setDocument(Document document)  {
		super.setDocument(document);
		initialize();
	}
	
	private void initialize()  {
		mainObject = new __CenOpePaDiEnel__();
		
		// A format error is rethrown as a RuntimeException with only its message, so a bad
		// document fails as soon as it is given.
		try  {
			StructureArrangerDOMImpl arranger  = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		}  catch (InvalidValueFormatException pInvalidValueFormatException)  {
			throw new RuntimeException(pInvalidValueFormatException.getMessage());
		}
	}
	
	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}
	
	/**
	 * Reads the filled holder; a setDocument call in between replaces it with a freshly filled
	 * one.
	 */
	@Override
	public Global  getGlobal() throws InvalidRequest  {
		return mainObject.getGlobal();
	}
	
}
