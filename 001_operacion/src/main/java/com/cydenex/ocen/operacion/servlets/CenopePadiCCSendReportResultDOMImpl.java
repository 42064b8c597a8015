/*
 * Builds the send-report result by writing values into a __CenopePadiCCSendReport__ whose arranger
 * is attached to the result document's root element. The arranger is created with its two flags
 * reversed compared with the request class and given setSourceNode rather than fillFromNode, so
 * nothing is read from the document at setup. MsgResult is the only value this class sets.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenopePadiCCSendReportResultDOMImpl extends ResultDOMImpl implements ICenopePadiCCSendReportResult
{
	/**
	 * The no-argument form lets the base class supply the document that initialize then binds to.
	 */
	public CenopePadiCCSendReportResultDOMImpl() throws InvalidResult
	{
		super();
		initialize();
	}


	public CenopePadiCCSendReportResultDOMImpl(Document myDocument) throws InvalidResult
	{
		super(myDocument);
		initialize();
	}


	public final void setDocument (Document myDocument)
	{
		super.setDocument(myDocument);
		initialize();
	}


	private void initialize()
	{
		mainObject = new __CenopePadiCCSendReport__();
		StructureArrangerDOMImpl aStructureArrangerDOMImpl = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(aStructureArrangerDOMImpl);
		// The root element becomes the arranger's source node. Unlike the request classes, this
		// setup performs no fill and catches no exception.
		aStructureArrangerDOMImpl.setSourceNode(getDocument().getDocumentElement());
	}


	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}






	public void setMsgResult(String MsgResult) throws InvalidResult
	{
		mainObject.setMsgResult(MsgResult);
	}




	/**
	 * Rebuilt by each initialize call, so a setDocument call discards any MsgResult set earlier.
	 */
	private __CenopePadiCCSendReport__ mainObject;
}
