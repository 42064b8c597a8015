/*
 * Parses an incoming XML request into a typed create-report request. The constructor and
 * setDocument both call initialize, which builds a new __CenSapCreateReport__ holder, attaches an
 * arranger to it and fills the arranger from the document's root element. validateMandatoryFields
 * and getCodsValidacion then both work on that same holder and its stored arranger.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapCreateReportRequestDOMImpl extends RequestDOMImp implements ICenSapCreateReportRequest
{
	/**
	 * Holds the parsed request. It is replaced on every initialize call, so it always reflects the
	 * document that was set last.
	 */
	private __CenSapCreateReport__ mainObject;
	
	public CenSapCreateReportRequestDOMImpl(Document _doc)
	{
		super(_doc);
		initialize();
	}
	
	public final void setDocument(Document _doc)
	{
		super.setDocument(_doc);
		initialize();
	}
	
	private void initialize()
	{
		mainObject = new __CenSapCreateReport__();
		try
		{
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// Parsing happens here, so a badly formatted value shows up during construction or
			// setDocument, not on a later getter call.
			arranger.fillFromNode(getDocument().getDocumentElement());
		}
		catch(InvalidValueFormatException ex)
		{
			// Neither caller declares the checked InvalidValueFormatException, so it is rethrown
			// unchecked and only its message is kept.
			throw new RuntimeException(ex.getMessage());
		}
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public ICenSapCreateReportRequest.CodsValidacion getCodsValidacion() throws InvalidRequest
	{return mainObject.getCodsValidacion();}
}
