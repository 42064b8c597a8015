/*
 * Reads an insert-beneficiary request from a DOM document into a __CenSapInsertBeneficiary__
 * object and exposes its CenSapDates. Both the constructor and setDocument run initialize, which
 * creates the object and fills it from the document root element. validateMandatoryFields later
 * checks required fields through the arranger stored on that object.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapInsertBeneficiaryRequestDOMImpl extends RequestDOMImp implements ICenSapInsertBeneficiaryRequest
{
	private __CenSapInsertBeneficiary__ mainObject;
 /**
 * @param	domDocument			DOM document the request is read from
 */
 	public CenSapInsertBeneficiaryRequestDOMImpl(Document domDocument)
 	{
 		super(domDocument);
 		initialize();
 	}
 	
	public final void setDocument(Document domDocument)
	{
		super.setDocument(domDocument);
		// Final, so a replaced document is always read again into a new mainObject.
		initialize();
	}
	
	private void initialize()
	{
		try
		{
			mainObject = new __CenSapInsertBeneficiary__();
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		}
		catch(InvalidValueFormatException ivfe)
		{
			// A value-format error while filling becomes an unchecked exception with only its
			// message.
			throw new RuntimeException(ivfe.getMessage());
		}
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	
	public ICenSapInsertBeneficiaryRequest.CenSapDates getCenSapDates() throws InvalidRequest
	{
		// Returns the dates filled in from the current document.
		return mainObject.getCenSapDates();
	}
}
