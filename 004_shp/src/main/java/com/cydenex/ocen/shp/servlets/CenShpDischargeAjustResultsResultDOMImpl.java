/*
 * Produces the XML result for a discharge-adjustment call, whose only content set here is a
 * Control object. initialize makes a new holder and stores a StructureArrangerDOMImpl in it. It
 * binds the arranger with setSourceNode to the document's root element as the output target.
 * setControl fills the holder, and validateMandatoryFields checks it through the stored arranger.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpDischargeAjustResultsResultDOMImpl extends ResultDOMImpl implements ICenShpDischargeAjustResultsResult
{
	/*************************************/
	/* Attributes										*/
	/*************************************/
	private ICenShpDischargeAjustResultsResult.__CenShpDischargeAjustResults__ mainObject;

	/*************************************/
	/* Constructor										*/
	/*************************************/

	/**
	 *
	 * Creates a new instance of CenShpDischargeAjustResultsResultDOMImpl. 
	 * 
	 */
	public CenShpDischargeAjustResultsResultDOMImpl () throws InvalidResult
	{
		initialize ();
	}

	/**
	 *
	 * Creates a new instance of CenShpDischargeAjustResultsResultDOMImpl. 
	 * 
	 */
	public CenShpDischargeAjustResultsResultDOMImpl (Document _domResult) throws InvalidResult
	{
		// Wraps an existing result document; initialize then binds a fresh, empty holder to its
		// root element.
		super (_domResult);
		initialize ();
	}

	/*************************************/
	/* Methods											*/
	/*************************************/
	public final void setDocument (Document _document)
	{
		super.setDocument (_document);
		// A document swap resets the holder, so setControl has to be called again afterwards.
		initialize ();
	}

	private void initialize ()
	{
		// initialize mainObject
		mainObject = new ICenShpDischargeAjustResultsResult.__CenShpDischargeAjustResults__ ();

		// create arranger
		StructureArrangerDOMImpl arr = new StructureArrangerDOMImpl (mainObject, false, true);
		mainObject.writeArranger (arr);

		// call setSourceNode
		arr.setSourceNode (getDocument ().getDocumentElement ());
	}
	
	public void validateMandatoryFields () throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		// Valid only after initialize, which every constructor and setDocument run before
		// returning.
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl) mainObject.readArranger ();
		arr.validateTopMostStruct ();
	}

	public void setControl (ICenShpDischargeAjustResultsResult.Control control) throws InvalidResult
	{
		mainObject.setControl (control);
	}
}
