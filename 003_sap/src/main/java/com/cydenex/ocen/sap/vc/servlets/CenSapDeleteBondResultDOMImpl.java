/*
 * Builds a delete-bond result on a __CenSapDeleteBond__ object linked to the DOM root element.
 * initialize registers a fresh arranger on the object and sets the root as its source node instead
 * of reading data from it. setCenSapDates stores the outgoing dates, and validateMandatoryFields
 * checks the top-level structure through the same arranger.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapDeleteBondResultDOMImpl extends ResultDOMImpl implements ICenSapDeleteBondResult
{
	private __CenSapDeleteBond__ mainObject;
 	/**
 	 * The document used by initialize comes from the superclass default construction.
 	 */
 	public CenSapDeleteBondResultDOMImpl() throws InvalidResult
 	{
 		initialize();
 	}
 /**
 * @param	domDocument			pre built DOM root of the servlet result
 */
 	public CenSapDeleteBondResultDOMImpl(Document domDocument) throws InvalidResult
 	{
 		super(domDocument);
 		initialize();
 	}
 	
	public final void setDocument(Document domDocument)
	{
		super.setDocument(domDocument);
		// Any CenSapDates set before this are on the replaced object.
		initialize();
	}
	
	private void initialize()
	{
		mainObject = new __CenSapDeleteBond__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	
	public void setCenSapDates(ICenSapDeleteBondResult.CenSapDates CenSapDates) throws InvalidResult
	{
		mainObject.setCenSapDates(CenSapDates);
	}
}
