/*
 * Builds an insert-S6-configuration result on an XML document. initialize pairs a new
 * __CenSapInsertS6Config__ holder with a StructureArrangerDOMImpl3 arranger whose source node is
 * the root element. setData writes the outcome through the holder, and validateMandatoryFields
 * checks it through the stored arranger.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenSapInsertS6ConfigResultDOMImpl extends ResultDOMImpl implements ICenSapInsertS6ConfigResult
{
	private __CenSapInsertS6Config__ mainObject;
	
	public CenSapInsertS6ConfigResultDOMImpl() throws InvalidResult
	{
		initialize();
	}
	
	public CenSapInsertS6ConfigResultDOMImpl(Document _doc) throws InvalidResult
	{
		super(_doc);
		initialize();
	}
	
	public final void setDocument(Document _doc)
	{
		super.setDocument(_doc);
		// Rebinding to a new document discards the previous holder, including any data already set
		// on it.
		initialize();
	}
	
	private void initialize()
	{
		mainObject = new __CenSapInsertS6Config__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject,false,true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Writes into the holder created by the most recent initialize call.
	 */
	public void setData(ICenSapInsertS6ConfigResult.Data _value) throws InvalidResult
	{mainObject.setData(_value);}
}
