/*
 * Builds the XML result of a file-planning call, carrying one returned string. initialize creates
 * a fresh holder and a StructureArrangerDOMImpl bound to the document's root element through
 * setSourceNode. setReturned writes into the holder, and validateMandatoryFields checks the
 * top-level structure via the arranger read back from it.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpFilePlanningResultDOMImpl extends ResultDOMImpl implements ICenShpFilePlanningResult
{
	/*************************************/
	/* Attributes										*/
	/*************************************/
	private ICenShpFilePlanningResult.__CenShpFilePlanning__ mainObject;

	/*************************************/
	/* Constructor										*/
	/*************************************/

	/**
	 *
	 * Creates a new instance of CenShpFilePlanningResultDOMImpl. 
	 * 
	 */
	public CenShpFilePlanningResultDOMImpl () throws InvalidResult
	{
		// Relies on the base no-argument constructor for the document, since initialize calls
		// getDocument().getDocumentElement() and would fail on null.
		initialize ();
	}

	/**
	 *
	 * Creates a new instance of CenShpFilePlanningResultDOMImpl. 
	 * 
	 */
	public CenShpFilePlanningResultDOMImpl (Document _domResult) throws InvalidResult
	{
		super (_domResult);
		initialize ();
	}

	/*************************************/
	/* Methods											*/
	/*************************************/
	public final void setDocument (Document _document)
	{
		super.setDocument (_document);
		// Replacing the document binds a new holder, which drops any value already passed to
		// setReturned.
		initialize ();
	}

	private void initialize ()
	{
		// initialize mainObject
		mainObject = new ICenShpFilePlanningResult.__CenShpFilePlanning__ ();

		// create arranger
		StructureArrangerDOMImpl arr = new StructureArrangerDOMImpl (mainObject, false, true);
		mainObject.writeArranger (arr);

		// call setSourceNode
		arr.setSourceNode (getDocument ().getDocumentElement ());
	}
	
	public void validateMandatoryFields () throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		// The cast is sound because the holder's arranger is only written in initialize, always as
		// a StructureArrangerDOMImpl.
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl) mainObject.readArranger ();
		arr.validateTopMostStruct ();
	}

	public void setReturned (String returned) throws InvalidResult
	{
		mainObject.setReturned (returned);
	}
}
