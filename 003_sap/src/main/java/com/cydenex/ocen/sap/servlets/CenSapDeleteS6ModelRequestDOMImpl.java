/*
 * Parses a delete-S6-model request from XML into a __CenSapDeleteS6Model__ holder. initialize runs
 * on construction and on every setDocument call: it creates the holder, stores a
 * StructureArrangerDOMImpl3 arranger on it, and fills that arranger from the root element. The
 * getter and the presence check both read from that holder.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenSapDeleteS6ModelRequestDOMImpl extends RequestDOMImp implements ICenSapDeleteS6ModelRequest
{
	private __CenSapDeleteS6Model__ mainObject;
	
	public CenSapDeleteS6ModelRequestDOMImpl(Document _doc)
	{
		super(_doc);
		initialize();
	}
	
	public final void setDocument(Document _doc)
	{
		super.setDocument(_doc);
		initialize();
	}
	
	private void initialize()
	{
		mainObject = new __CenSapDeleteS6Model__();
		try
		{
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// Reads the whole request up front. A malformed value therefore fails construction
			// rather than a later read.
			arranger.fillFromNode(getDocument().getDocumentElement());
		}
		catch(InvalidValueFormatException ex)
		{
			throw new RuntimeException(ex.getMessage());
		}
	}
	
	/**
	 * Relies on the arranger stored by writeArranger in initialize. That arranger is a
	 * StructureArrangerDOMImpl3 and satisfies the cast.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public ICenSapDeleteS6ModelRequest.CenSapS6Delete getCenSapS6Delete() throws InvalidRequest
	{return mainObject.getCenSapS6Delete();}

	/**
	 * Gives false when the element is absent (null) and also when reading it raises
	 * InvalidRequest, so both cases look the same to the caller.
	 */
	public boolean existsCenSapS6Delete()
	{
		try { return getCenSapS6Delete() != null; }
		catch(InvalidRequest ex) { return false; }
	}
}
