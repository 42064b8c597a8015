/*
 * Creates a delete-concession result backed by a __CenSapDeleteConcession__ object bound to a DOM
 * root. Unlike the request class, initialize sets the root element as the arranger's source node
 * rather than reading values from it. setCenSapDates then stores the outgoing dates, and
 * validateMandatoryFields checks them through the arranger kept on the object.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapDeleteConcessionResultDOMImpl extends ResultDOMImpl implements ICenSapDeleteConcessionResult
{
	private __CenSapDeleteConcession__ mainObject;
 	/**
 	 * No document is passed here; initialize takes whatever getDocument() returns after superclass
 	 * default construction.
 	 */
 	public CenSapDeleteConcessionResultDOMImpl() throws InvalidResult
 	{
 		initialize();
 	}
 /**
 * @param	domDocument			pre built DOM root of the servlet result
 */
 	public CenSapDeleteConcessionResultDOMImpl(Document domDocument) throws InvalidResult
 	{
 		super(domDocument);
 		initialize();
 	}
 	
	public final void setDocument(Document domDocument)
	{
		super.setDocument(domDocument);
		// The fresh mainObject no longer carries dates set against the previous document.
		initialize();
	}
	
	private void initialize()
	{
		mainObject = new __CenSapDeleteConcession__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	
	public void setCenSapDates(ICenSapDeleteConcessionResult.CenSapDates CenSapDates) throws InvalidResult
	{
		mainObject.setCenSapDates(CenSapDates);
	}
}
