/*
 * Builds a delete-liberation result around a __CenSapDeleteLiberation__ object bound to a DOM
 * root. initialize gives the object a new arranger and sets the root element as its source node
 * instead of reading data from it. setCenSapDates stores the outgoing dates, and
 * validateMandatoryFields checks them through that same arranger.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapDeleteLiberationResultDOMImpl extends ResultDOMImpl implements ICenSapDeleteLiberationResult
{
	private __CenSapDeleteLiberation__ mainObject;
 	/**
 	 * Relies on the superclass default construction for the document that initialize reads.
 	 */
 	public CenSapDeleteLiberationResultDOMImpl() throws InvalidResult
 	{
 		initialize();
 	}
 /**
 * @param	domDocument			pre built DOM root of the servlet result
 */
 	public CenSapDeleteLiberationResultDOMImpl(Document domDocument) throws InvalidResult
 	{
 		super(domDocument);
 		initialize();
 	}
 	
	public final void setDocument(Document domDocument)
	{
		super.setDocument(domDocument);
		// Dates set earlier stay on the old object that this call replaces.
		initialize();
	}
	
	private void initialize()
	{
		mainObject = new __CenSapDeleteLiberation__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	
	public void setCenSapDates(ICenSapDeleteLiberationResult.CenSapDates CenSapDates) throws InvalidResult
	{
		mainObject.setCenSapDates(CenSapDates);
	}
}
