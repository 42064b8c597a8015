/*
 * Parses a delete-template request from XML into a __CenSapDeleteTemplate__ holder through a
 * StructureArrangerDOMImpl3 arranger. The arranger is filled from the root element when the object
 * is constructed and again on setDocument. getCenSapTemplates exposes the parsed templates
 * element, and existsCenSapTemplates turns that lookup into a boolean.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenSapDeleteTemplateRequestDOMImpl extends RequestDOMImp implements ICenSapDeleteTemplateRequest
{
	private __CenSapDeleteTemplate__ mainObject;
	
	public CenSapDeleteTemplateRequestDOMImpl(Document _doc)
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
		// A new holder per document, so nothing from a previously set document carries over.
		mainObject = new __CenSapDeleteTemplate__();
		try
		{
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		}
		catch(InvalidValueFormatException ex)
		{
			// Only the exception message is carried into the unchecked exception that escapes the
			// constructor or setDocument.
			throw new RuntimeException(ex.getMessage());
		}
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public ICenSapDeleteTemplateRequest.CenSapTemplates getCenSapTemplates() throws InvalidRequest
	{return mainObject.getCenSapTemplates();}

	/**
	 * Returns true only when the getter returns a non-null value. A null value and an
	 * InvalidRequest both give false.
	 */
	public boolean existsCenSapTemplates()
	{
		try { return getCenSapTemplates() != null; }
		catch(InvalidRequest ex) { return false; }
	}
}
