/*
 * Parses a delete-beneficiary request from a DOM document into a __CenSapDeleteBeneficiary__
 * object and hands out its CenSapDates. Construction and setDocument rebuild the object from the
 * document's root element. Mandatory-field checks run later on demand through the arranger kept on
 * that object.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapDeleteBeneficiaryRequestDOMImpl extends RequestDOMImp implements ICenSapDeleteBeneficiaryRequest
{
	private __CenSapDeleteBeneficiary__ mainObject;
 /**
 * @param	domDocument			DOM document the request is read from
 */
 	public CenSapDeleteBeneficiaryRequestDOMImpl(Document domDocument)
 	{
 		super(domDocument);
 		initialize();
 	}
 	
	public final void setDocument(Document domDocument)
	{
		super.setDocument(domDocument);
		// Re-running initialize keeps mainObject in step with the new document; values read from
		// the old one are lost.
		initialize();
	}
	
	private void initialize()
	{
		try
		{
			mainObject = new __CenSapDeleteBeneficiary__();
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		}
		catch(InvalidValueFormatException ivfe)
		{
			// The checked format error is wrapped as a RuntimeException carrying only its message.
			throw new RuntimeException(ivfe.getMessage());
		}
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	
	/**
	 * Returns what fillFromNode loaded during the last initialize.
	 */
	public ICenSapDeleteBeneficiaryRequest.CenSapDates getCenSapDates() throws InvalidRequest
	{
		return mainObject.getCenSapDates();
	}
}
