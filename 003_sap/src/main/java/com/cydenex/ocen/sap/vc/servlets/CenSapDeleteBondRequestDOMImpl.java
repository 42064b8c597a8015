/*
 * Loads a delete-bond request from a DOM document into a __CenSapDeleteBond__ object and exposes
 * its CenSapDates. Every constructor or setDocument call creates a fresh object and fills it from
 * the root element. validateMandatoryFields later checks that structure through the arranger kept
 * on the object.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapDeleteBondRequestDOMImpl extends RequestDOMImp implements ICenSapDeleteBondRequest
{
	private __CenSapDeleteBond__ mainObject;
 /**
 * @param	domDocument			DOM document the request is read from
 */
 	public CenSapDeleteBondRequestDOMImpl(Document domDocument)
 	{
 		super(domDocument);
 		initialize();
 	}
 	
	public final void setDocument(Document domDocument)
	{
		super.setDocument(domDocument);
		// Final, so no subclass can replace the document without the object being rebuilt from it.
		initialize();
	}
	
	private void initialize()
	{
		try
		{
			mainObject = new __CenSapDeleteBond__();
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		}
		catch(InvalidValueFormatException ivfe)
		{
			// A value-format failure during filling leaves this object unusable and is raised as
			// an unchecked exception.
			throw new RuntimeException(ivfe.getMessage());
		}
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	
	public ICenSapDeleteBondRequest.CenSapDates getCenSapDates() throws InvalidRequest
	{
		return mainObject.getCenSapDates();
	}
}
