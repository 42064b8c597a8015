/*
 * Reads a generate-S6-model request from XML into a __CenSapGenerateS6Model__ holder. initialize
 * creates the holder, attaches a plain StructureArrangerDOMImpl arranger, and fills it from the
 * root element whenever a document is supplied. validateMandatoryFields and getCenSapS6Generate
 * both work on that holder.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapGenerateS6ModelRequestDOMImpl extends RequestDOMImp implements ICenSapGenerateS6ModelRequest
{
	private __CenSapGenerateS6Model__ mainObject;
	
	public CenSapGenerateS6ModelRequestDOMImpl(Document _doc)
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
		mainObject = new __CenSapGenerateS6Model__();
		try
		{
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// Parsing happens eagerly. An InvalidValueFormatException here becomes a
			// RuntimeException thrown from the constructor or setDocument.
			arranger.fillFromNode(getDocument().getDocumentElement());
		}
		catch(InvalidValueFormatException ex)
		{
			throw new RuntimeException(ex.getMessage());
		}
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Unlike the delete request classes, this class has no presence-check companion, so callers
	 * handle InvalidRequest themselves.
	 */
	public ICenSapGenerateS6ModelRequest.CenSapS6Generate getCenSapS6Generate() throws InvalidRequest
	{return mainObject.getCenSapS6Generate();}
}
