/*
 * Builds a delete-S6-configuration result over an XML document. initialize pairs a new
 * __CenSapDeleteS6Config__ holder with a StructureArrangerDOMImpl3 arranger whose source node is
 * the root element. setCenSapS6Delete writes the outcome through that holder.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenSapDeleteS6ConfigResultDOMImpl extends ResultDOMImpl implements ICenSapDeleteS6ConfigResult
{
	private __CenSapDeleteS6Config__ mainObject;
	
	public CenSapDeleteS6ConfigResultDOMImpl() throws InvalidResult
	{
		// initialize dereferences getDocument(), so this no-argument path relies on the base class
		// already holding a document.
		initialize();
	}
	
	public CenSapDeleteS6ConfigResultDOMImpl(Document _doc) throws InvalidResult
	{
		super(_doc);
		initialize();
	}
	
	public final void setDocument(Document _doc)
	{
		super.setDocument(_doc);
		// Replaces the holder, so the result is rebuilt around the new document's root element.
		initialize();
	}
	
	private void initialize()
	{
		mainObject = new __CenSapDeleteS6Config__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject,false,true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Goes to the holder created in initialize. After setDocument, values must be set again on the
	 * new holder.
	 */
	public void setCenSapS6Delete(ICenSapDeleteS6ConfigResult.CenSapS6Delete _value) throws InvalidResult
	{mainObject.setCenSapS6Delete(_value);}
}
