/*
 * Builds a concession send-mail result around a __CenSapConcessionSendMail__ object bound to a DOM
 * root. initialize attaches the document element to the arranger as its source node rather than
 * filling values from it as the request classes do. setResult then stores the flag on the object,
 * and validateMandatoryFields checks it through the stored arranger.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapConcessionSendMailResultDOMImpl extends ResultDOMImpl implements ICenSapConcessionSendMailResult
{
	private __CenSapConcessionSendMail__ mainObject;
 	/**
 	 * initialize reads getDocument(), so this constructor relies on the document the superclass
 	 * sets up by default.
 	 */
 	public CenSapConcessionSendMailResultDOMImpl() throws InvalidResult
 	{
 		initialize();
 	}
 /**
 * @param	domDocument			pre built DOM root of the servlet result
 */
 	public CenSapConcessionSendMailResultDOMImpl(Document domDocument) throws InvalidResult
 	{
 		super(domDocument);
 		initialize();
 	}
 	
	public final void setDocument(Document domDocument)
	{
		super.setDocument(domDocument);
		// A new mainObject replaces the one holding any earlier setResult value.
		initialize();
	}
	
	private void initialize()
	{
		mainObject = new __CenSapConcessionSendMail__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	
	public void setResult(boolean result) throws InvalidResult
	{
		mainObject.setResult(result);
	}
}
