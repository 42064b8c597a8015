/*
 * Gives typed access to an incoming XML file-planning request, whose single content is a Planif
 * structure. The root element is parsed into a new holder in initialize, on construction and on
 * every setDocument. Parsing goes through an arranger kept in the holder, which
 * validateMandatoryFields reuses.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpFilePlanningRequestDOMImpl extends RequestDOMImp implements ICenShpFilePlanningRequest
{
	/*************************************/
	/* Attributes										*/
	/*************************************/
	private ICenShpFilePlanningRequest.__CenShpFilePlanning__ mainObject;

	/*************************************/
	/* Constructor										*/
	/*************************************/

	/**
	 *
	 * Creates a new instance of CenShpFilePlanningRequestDOMImpl. 
	 * 
	 */
	public CenShpFilePlanningRequestDOMImpl (Document domRequest)
	{
		super (domRequest);
		// initialize needs the document stored by super(domRequest), so the order of these two
		// calls matters.
		initialize ();
	}

	/*************************************/
	/* Methods											*/
	/*************************************/
	public final void setDocument (Document _document)
	{
		super.setDocument (_document);
		initialize ();
	}

	private void initialize ()
	{
		// initialize mainObject
		mainObject = new ICenShpFilePlanningRequest.__CenShpFilePlanning__ ();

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
			// Parsing failures surface as a RuntimeException carrying only the original message.
			throw new java.lang.RuntimeException (ivfex.getMessage ());
		}
	}
	
	public void validateMandatoryFields () throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl) mainObject.readArranger ();
		arr.validateTopMostStruct ();
	}

	public ICenShpFilePlanningRequest.Planif getPlanif () throws InvalidRequest
	{
		// Returns the Planif parsed in initialize; the document is not read again here.
		return mainObject.getPlanif ();
	}
}
