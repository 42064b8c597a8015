/*
 * Turns a delete-document request held in a DOM document into a __CenSapDeleteDocument__ object
 * and exposes its CenSapDates. The constructor and setDocument both call initialize, which builds
 * the object and fills it from the root element. validateMandatoryFields then checks mandatory
 * fields through the arranger stored on that object.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

public class CenSapDeleteDocumentRequestDOMImpl  extends RequestDOMImp implements ICenSapDeleteDocumentRequest
{
	private __CenSapDeleteDocument__ mainObject;
 /**
 * @param	domDocument			DOM document the request is read from
 */
 	public CenSapDeleteDocumentRequestDOMImpl(org.w3c.dom.Document domDocument)
 	{
 		super(domDocument);
 		initialize();
 	}
 	
	public final void setDocument(org.w3c.dom.Document domDocument)
	{
		super.setDocument(domDocument);
		// Final, so changing the document always triggers a refill and an older mainObject is not
		// kept.
		initialize();
	}
	
	private void initialize()
	{
		try
		{
			mainObject = new __CenSapDeleteDocument__();
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		}
		catch(InvalidValueFormatException ivfe)
		{
			// Turns the checked format error into an unchecked one, passing on only its message.
			throw new RuntimeException(ivfe.getMessage());
		}
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	
	public ICenSapDeleteDocumentRequest.CenSapDates getCenSapDates() throws InvalidRequest
	{
		return mainObject.getCenSapDates();
	}
}
