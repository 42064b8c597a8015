/*
 * Builds a create-report result on top of an XML document. A __CenSapCreateReport__ holder is
 * paired with a StructureArrangerDOMImpl3 arranger, and the document's root element becomes the
 * arranger's source node. Nothing is read from the document at this point. Templates are then
 * added or removed through the holder, and validateMandatoryFields checks the structure through
 * the arranger stored on that holder.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenSapCreateReportResultDOMImpl extends ResultDOMImpl implements ICenSapCreateReportResult
{
	private __CenSapCreateReport__ mainObject;
	
	/**
	 * initialize calls getDocument().getDocumentElement() even when no document is passed, so the
	 * base class must already provide one here.
	 */
	public CenSapCreateReportResultDOMImpl() throws InvalidResult
	{
		initialize();
	}
	
	public CenSapCreateReportResultDOMImpl(Document _doc) throws InvalidResult
	{
		super(_doc);
		initialize();
	}
	
	public final void setDocument(Document _doc)
	{
		super.setDocument(_doc);
		// The previous holder and arranger are dropped, and a new pair is bound to the new root
		// element.
		initialize();
	}
	
	private void initialize()
	{
		mainObject = new __CenSapCreateReport__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject,false,true);
		mainObject.writeArranger(arranger);
		// The root is only recorded as the source node, not filled from, so no
		// InvalidValueFormatException needs handling here, unlike the request classes.
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void addTemplates(ICenSapCreateReportResult.Templates _value) throws InvalidResult
	{mainObject.addTemplates(_value);}

	public void removeTemplates(int index) throws InvalidResult
	{mainObject.removeTemplates(index);}
}
