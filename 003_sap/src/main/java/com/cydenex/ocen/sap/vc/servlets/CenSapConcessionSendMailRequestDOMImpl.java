/*
 * Reads a concession send-mail request from a DOM document into a __CenSapConcessionSendMail__
 * object and exposes its Data. The constructor and setDocument both rebuild that object from the
 * document root element. validateMandatoryFields then checks the values through the arranger
 * stored on the object.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapConcessionSendMailRequestDOMImpl extends RequestDOMImp implements ICenSapConcessionSendMailRequest
{
	private __CenSapConcessionSendMail__ mainObject;
 /**
 * @param	domDocument			DOM document the request is read from
 */
 	public CenSapConcessionSendMailRequestDOMImpl(Document domDocument)
 	{
 		super(domDocument);
 		initialize();
 	}
 	
	/**
	 * Final, so replacing the document always rebuilds mainObject; the object filled from the
	 * previous document is dropped.
	 */
	public final void setDocument(Document domDocument)
	{
		super.setDocument(domDocument);
		initialize();
	}
	
	private void initialize()
	{
		try
		{
			mainObject = new __CenSapConcessionSendMail__();
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		}
		catch(InvalidValueFormatException ivfe)
		{
			// Fill errors become unchecked and keep only the message text, which is why the
			// constructor declares no checked exceptions.
			throw new RuntimeException(ivfe.getMessage());
		}
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	
	public ICenSapConcessionSendMailRequest.Data getData() throws InvalidRequest
	{
		return mainObject.getData();
	}
}
