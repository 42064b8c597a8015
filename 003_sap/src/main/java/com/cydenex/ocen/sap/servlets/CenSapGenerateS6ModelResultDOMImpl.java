/*
 * Builds a generate-S6-model result over an XML document. A __CenSapGenerateS6Model__ holder is
 * paired with a plain StructureArrangerDOMImpl arranger whose source node is the root element.
 * setCenSapS6Generate writes the outcome through the holder, and validateMandatoryFields checks it
 * through the stored arranger.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapGenerateS6ModelResultDOMImpl extends ResultDOMImpl implements ICenSapGenerateS6ModelResult
{
	private __CenSapGenerateS6Model__ mainObject;
	
	public CenSapGenerateS6ModelResultDOMImpl() throws InvalidResult
	{
		// initialize calls getDocument().getDocumentElement() here as well, so a document must
		// already be available from the base class.
		initialize();
	}
	
	public CenSapGenerateS6ModelResultDOMImpl(Document _doc) throws InvalidResult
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
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject,false,true);
		mainObject.writeArranger(arranger);
		// The root element is attached as the source node only. Nothing is read from it, so no
		// format exception is possible at this step.
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Stores into the holder made by the latest initialize call, so call it after any setDocument.
	 */
	public void setCenSapS6Generate(ICenSapGenerateS6ModelResult.CenSapS6Generate _value) throws InvalidResult
	{mainObject.setCenSapS6Generate(_value);}
}
