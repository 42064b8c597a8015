/*
 * Reads a delete-concession request from a DOM document into a __CenSapDeleteConcession__ object
 * and offers its CenSapDates. initialize builds that object and fills it from the root element,
 * and it runs on both construction and setDocument. validateMandatoryFields relies on the arranger
 * initialize stored on the object.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapDeleteConcessionRequestDOMImpl extends RequestDOMImp implements ICenSapDeleteConcessionRequest
{
	private __CenSapDeleteConcession__ mainObject;
 /**
 * @param	domDocument			DOM document the request is read from
 */
 	public CenSapDeleteConcessionRequestDOMImpl(Document domDocument)
 	{
 		super(domDocument);
 		initialize();
 	}
 	
	public final void setDocument(Document domDocument)
	{
		super.setDocument(domDocument);
		// Rebuilding on every document change means getCenSapDates always reflects the document
		// most recently set.
		initialize();
	}
	
	private void initialize()
	{
		try
		{
			mainObject = new __CenSapDeleteConcession__();
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		}
		catch(InvalidValueFormatException ivfe)
		{
			// Only the message survives the wrap into RuntimeException; the checked exception type
			// is not kept.
			throw new RuntimeException(ivfe.getMessage());
		}
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	
	public ICenSapDeleteConcessionRequest.CenSapDates getCenSapDates() throws InvalidRequest
	{
		return mainObject.getCenSapDates();
	}
}
