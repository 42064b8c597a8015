/*
 * Reads an XML delete request into a typed holder and exposes its process id, flag and lock value.
 * Parsing happens in initialize, on construction and again on each setDocument, through an
 * arranger stored in the holder. validateMandatoryFields checks required fields via that arranger,
 * and the getters return the parsed values.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpDeleteLDRequestDOMImpl extends RequestDOMImp implements ICenShpDeleteLDRequest
{
	/*************************************/
	/* Attributes										*/
	/*************************************/
	private ICenShpDeleteLDRequest.__CenShpDeleteLD__ mainObject;

	/*************************************/
	/* Constructor										*/
	/*************************************/

	/**
	 *
	 * Creates a new instance of CenShpDeleteLDRequestDOMImpl. 
	 * 
	 */
	public CenShpDeleteLDRequestDOMImpl (Document domRequest)
	{
		super (domRequest);
		// Runs only after the base constructor has stored domRequest, which initialize reads back
		// through getDocument().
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
		mainObject = new ICenShpDeleteLDRequest.__CenShpDeleteLD__ ();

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
			throw new java.lang.RuntimeException (ivfex.getMessage ());
		}
	}
	
	public void validateMandatoryFields () throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		// Needs initialize to have run, which both the constructor and setDocument ensure, so
		// readArranger returns the arranger stored there.
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl) mainObject.readArranger ();
		arr.validateTopMostStruct ();
	}

	public Long getIdProcess () throws InvalidRequest
	{
		return mainObject.getIdProcess ();
	}

	public String getLDFlag () throws InvalidRequest
	{
		return mainObject.getLDFlag ();
	}

	public Long getOptimistLock () throws InvalidRequest
	{
		// Returns a boxed Long, so callers that unbox it need a non-null value.
		return mainObject.getOptimistLock ();
	}
}
