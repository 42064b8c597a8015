/*
 * Reads a delete-liberation request from a DOM document into a __CenSapDeleteLiberation__ object
 * and returns its CenSapDates. initialize runs on construction and on setDocument, each time
 * creating the object and filling it from the root element. validateMandatoryFields uses the
 * arranger that initialize left on the object.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapDeleteLiberationRequestDOMImpl extends RequestDOMImp implements ICenSapDeleteLiberationRequest
{
	private __CenSapDeleteLiberation__ mainObject;
 /**
 * @param	domDocument			DOM document the request is read from
 */
 	public CenSapDeleteLiberationRequestDOMImpl(Document domDocument)
 	{
 		super(domDocument);
 		initialize();
 	}
 	
	public final void setDocument(Document domDocument)
	{
		super.setDocument(domDocument);
		// Keeps mainObject matched to the current document; previously read values are discarded.
		initialize();
	}
	
	private void initialize()
	{
		try
		{
			mainObject = new __CenSapDeleteLiberation__();
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		}
		catch(InvalidValueFormatException ivfe)
		{
			// Raises format failures as unchecked, carrying the message text only.
			throw new RuntimeException(ivfe.getMessage());
		}
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	
	/**
	 * Gives the dates loaded from the document at the last initialize.
	 */
	public ICenSapDeleteLiberationRequest.CenSapDates getCenSapDates() throws InvalidRequest
	{
		return mainObject.getCenSapDates();
	}
}
