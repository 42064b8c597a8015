/*
 * Turns an incoming XML discharge-adjustment request into a typed holder carrying a process id and
 * three numeric readings. initialize parses the root element into a freshly created holder through
 * a StructureArrangerDOMImpl that it stores there, so validateMandatoryFields can check the same
 * structure later. The getters simply read from the holder.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpDischargeAjustResultsRequestDOMImpl extends RequestDOMImp implements ICenShpDischargeAjustResultsRequest
{
	/*************************************/
	/* Attributes										*/
	/*************************************/
	private ICenShpDischargeAjustResultsRequest.__CenShpDischargeAjustResults__ mainObject;

	/*************************************/
	/* Constructor										*/
	/*************************************/

	/**
	 *
	 * Creates a new instance of CenShpDischargeAjustResultsRequestDOMImpl. 
	 * 
	 */
	public CenShpDischargeAjustResultsRequestDOMImpl (Document domRequest)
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
		// super.setDocument must come first so that initialize parses the new document rather than
		// the previous one.
		initialize ();
	}

	private void initialize ()
	{
		// initialize mainObject
		mainObject = new ICenShpDischargeAjustResultsRequest.__CenShpDischargeAjustResults__ ();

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
			// A malformed value aborts construction or setDocument with an unchecked exception
			// that keeps only the original message.
			throw new java.lang.RuntimeException (ivfex.getMessage ());
		}
	}
	
	public void validateMandatoryFields () throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl) mainObject.readArranger ();
		arr.validateTopMostStruct ();
	}

	public Long getIdProcess () throws InvalidRequest
	{
		return mainObject.getIdProcess ();
	}

	public double getLngAvgHhv () throws InvalidRequest
	{
		// This getter and the two after it return primitive double, so unlike getIdProcess they
		// cannot report an absent value as null; any such mapping is decided by the holder.
		return mainObject.getLngAvgHhv ();
	}

	public double getLngAvgDensity () throws InvalidRequest
	{
		return mainObject.getLngAvgDensity ();
	}

	public double getBoilOffReturned () throws InvalidRequest
	{
		return mainObject.getBoilOffReturned ();
	}
}
