/*
 * Builds a delete-S6-model result on an XML document. A __CenSapDeleteS6Model__ holder gets a
 * StructureArrangerDOMImpl3 arranger whose source node is the document's root. The outcome is
 * written through the holder by setCenSapS6Delete, and validateMandatoryFields checks the
 * structure through the same arranger.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenSapDeleteS6ModelResultDOMImpl extends ResultDOMImpl implements ICenSapDeleteS6ModelResult
{
	private __CenSapDeleteS6Model__ mainObject;
	
	public CenSapDeleteS6ModelResultDOMImpl() throws InvalidResult
	{
		initialize();
	}
	
	public CenSapDeleteS6ModelResultDOMImpl(Document _doc) throws InvalidResult
	{
		super(_doc);
		initialize();
	}
	
	public final void setDocument(Document _doc)
	{
		super.setDocument(_doc);
		// Starts over with a new holder and arranger bound to the new root element.
		initialize();
	}
	
	private void initialize()
	{
		mainObject = new __CenSapDeleteS6Model__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject,false,true);
		mainObject.writeArranger(arranger);
		// Only records the source node and parses nothing, so this initialize has no try/catch.
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Writes through the current holder. A later setDocument call discards the holder this value
	 * went into.
	 */
	public void setCenSapS6Delete(ICenSapDeleteS6ModelResult.CenSapS6Delete _value) throws InvalidResult
	{mainObject.setCenSapS6Delete(_value);}
}
