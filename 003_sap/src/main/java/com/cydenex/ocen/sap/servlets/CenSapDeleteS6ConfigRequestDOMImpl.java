/*
 * Parses a delete-S6-configuration request from XML into a __CenSapDeleteS6Config__ holder through
 * a StructureArrangerDOMImpl3 arranger. The arranger is filled from the root element whenever a
 * document is supplied. getCenSapS6Delete returns the parsed element, and existsCenSapS6Delete
 * wraps that getter as a boolean test.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenSapDeleteS6ConfigRequestDOMImpl extends RequestDOMImp implements ICenSapDeleteS6ConfigRequest
{
	private __CenSapDeleteS6Config__ mainObject;
	
	public CenSapDeleteS6ConfigRequestDOMImpl(Document _doc)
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
		mainObject = new __CenSapDeleteS6Config__();
		try
		{
			// The arranger is the StructureArrangerDOMImpl3 variant but is held through the base
			// type, which is what validateMandatoryFields casts to.
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		}
		catch(InvalidValueFormatException ex)
		{
			// Converts the checked format error to an unchecked one, because neither the
			// constructor nor setDocument declares it.
			throw new RuntimeException(ex.getMessage());
		}
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public ICenSapDeleteS6ConfigRequest.CenSapS6Delete getCenSapS6Delete() throws InvalidRequest
	{return mainObject.getCenSapS6Delete();}

	/**
	 * Returns false in two cases: the getter returns null, or it throws InvalidRequest. Callers
	 * can test for presence without handling the exception.
	 */
	public boolean existsCenSapS6Delete()
	{
		try { return getCenSapS6Delete() != null; }
		catch(InvalidRequest ex) { return false; }
	}
}
