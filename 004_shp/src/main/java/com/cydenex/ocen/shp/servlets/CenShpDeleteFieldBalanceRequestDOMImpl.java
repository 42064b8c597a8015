/*
 * Exposes an incoming XML delete-field-balance request as a typed holder with one Delete part and
 * an indexed list of Order parts. initialize parses the document's root element into a fresh
 * holder through a StructureArrangerDOMImpl kept inside it, and validateMandatoryFields reuses
 * that arranger. The getters only read that parsed state and never touch the document again.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpDeleteFieldBalanceRequestDOMImpl extends RequestDOMImp implements ICenShpDeleteFieldBalanceRequest
{
	/*************************************/
	/* Attributes										*/
	/*************************************/
	private ICenShpDeleteFieldBalanceRequest.__CenShpDeleteFieldBalance__ mainObject;

	/*************************************/
	/* Constructor										*/
	/*************************************/

	/**
	 *
	 * Creates a new instance of CenShpDeleteFieldBalanceRequestDOMImpl. 
	 * 
	 */
	public CenShpDeleteFieldBalanceRequestDOMImpl (Document domRequest)
	{
		super (domRequest);
		initialize ();
	}

	/*************************************/
	/* Methods											*/
	/*************************************/
	public final void setDocument (Document _document)
	{
		super.setDocument (_document);
		// Re-parses so that getDelete and the order accessors reflect the new document rather than
		// the old one.
		initialize ();
	}

	private void initialize ()
	{
		// initialize mainObject
		mainObject = new ICenShpDeleteFieldBalanceRequest.__CenShpDeleteFieldBalance__ ();

		// create arranger
		try
		{
			StructureArrangerDOMImpl arr = new StructureArrangerDOMImpl (mainObject, true, false);
			mainObject.writeArranger (arr);

			// call fillFromNode

			arr.fillFromNode (getDocument ().getDocumentElement ());
		}
		catch (InvalidValueFormatException ivfex)
		{
			// Converts the checked format error into an unchecked one that carries only its
			// message text.
			throw new java.lang.RuntimeException (ivfex.getMessage ());
		}
	}
	
	public void validateMandatoryFields () throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl) mainObject.readArranger ();
		arr.validateTopMostStruct ();
	}

	public ICenShpDeleteFieldBalanceRequest.Delete getDelete () throws InvalidRequest
	{
		return mainObject.getDelete ();
	}

	public int getOrderCount () throws InvalidRequest
	{
		return mainObject.getOrderCount ();
	}

	public ICenShpDeleteFieldBalanceRequest.Order getOrder (int order_index) throws InvalidRequest
	{
		// The index is passed through unchanged, and bounds handling is left to the holder;
		// getOrderCount gives the number of parsed orders to iterate over.
		return mainObject.getOrder (order_index);
	}
}
