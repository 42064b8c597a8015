/*
 * Produces a delete-beneficiary result whose __CenSapDeleteBeneficiary__ object is tied to a DOM
 * root element. Each initialize creates the object, gives it an arranger built with the opposite
 * flag pair from the request side, and sets the root as source node. Callers set CenSapDates, and
 * validateMandatoryFields checks the top-level structure through that arranger.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapDeleteBeneficiaryResultDOMImpl extends ResultDOMImpl implements ICenSapDeleteBeneficiaryResult
{
	private __CenSapDeleteBeneficiary__ mainObject;
 	/**
 	 * Calls initialize without a document argument, so getDocument() must already return one from
 	 * the superclass.
 	 */
 	public CenSapDeleteBeneficiaryResultDOMImpl() throws InvalidResult
 	{
 		initialize();
 	}
 /**
 * @param	domDocument			pre built DOM root of the servlet result
 */
 	public CenSapDeleteBeneficiaryResultDOMImpl(Document domDocument) throws InvalidResult
 	{
 		super(domDocument);
 		initialize();
 	}
 	
	public final void setDocument(Document domDocument)
	{
		super.setDocument(domDocument);
		// Dates set before this call stay on the discarded object and must be set again.
		initialize();
	}
	
	private void initialize()
	{
		mainObject = new __CenSapDeleteBeneficiary__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}
	
	/**
	 * The cast expects readArranger to return the StructureArrangerDOMImpl stored by initialize.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	
	public void setCenSapDates(ICenSapDeleteBeneficiaryResult.CenSapDates CenSapDates) throws InvalidResult
	{
		mainObject.setCenSapDates(CenSapDates);
	}
}
