/*
 * Presents an incoming XML create-or-modify sequence request as typed values. initialize runs from
 * the constructor and from each setDocument. It builds a fresh holder, stores a
 * StructureArrangerDOMImpl in it and fills the holder from the document's root element.
 * validateMandatoryFields later reuses that stored arranger, and every getter only reads the
 * filled holder, so parsing is done before any getter can be called.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpCreateModifySequenceLDRequestDOMImpl extends RequestDOMImp implements ICenShpCreateModifySequenceLDRequest
{
	/*************************************/
	/* Attributes										*/
	/*************************************/
	private ICenShpCreateModifySequenceLDRequest.__CenShpCreateModifySequenceLD__ mainObject;

	/*************************************/
	/* Constructor										*/
	/*************************************/

	/**
	 *
	 * Creates a new instance of CenShpCreateModifySequenceLDRequestDOMImpl. 
	 * 
	 */
	public CenShpCreateModifySequenceLDRequestDOMImpl (Document domRequest)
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
		// Re-parses from the new document; without it the getters would keep returning values from
		// the previous one.
		initialize ();
	}

	private void initialize ()
	{
		// initialize mainObject
		mainObject = new ICenShpCreateModifySequenceLDRequest.__CenShpCreateModifySequenceLD__ ();

		// create arranger
		try
		{
			StructureArrangerDOMImpl arr = new StructureArrangerDOMImpl (mainObject, true, false);
			// Storing the arranger in mainObject is what lets validateMandatoryFields reach it
			// later through readArranger.
			mainObject.writeArranger (arr);

			// call fillFromNode

			arr.fillFromNode (getDocument ().getDocumentElement ());
		}
		catch (InvalidValueFormatException ivfex)
		{
			// Checked format errors become unchecked with only their message kept, so neither the
			// constructor nor setDocument has to declare them.
			throw new java.lang.RuntimeException (ivfex.getMessage ());
		}
	}
	
	public void validateMandatoryFields () throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		// The cast holds because initialize is the only writer of this arranger, and it always
		// stores a StructureArrangerDOMImpl.
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl) mainObject.readArranger ();
		arr.validateTopMostStruct ();
	}

	public Long getIdGcNumSequence () throws InvalidRequest
	{
		return mainObject.getIdGcNumSequence ();
	}

	public Long getOptimistSequence () throws InvalidRequest
	{
		return mainObject.getOptimistSequence ();
	}

	public Long getIdGcNumSequencePrev () throws InvalidRequest
	{
		return mainObject.getIdGcNumSequencePrev ();
	}

	public Long getSequence () throws InvalidRequest
	{
		return mainObject.getSequence ();
	}

	public Long getIdVessel () throws InvalidRequest
	{
		return mainObject.getIdVessel ();
	}

	public String getDate () throws InvalidRequest
	{
		return mainObject.getDate ();
	}

	public String getFlagLd () throws InvalidRequest
	{
		return mainObject.getFlagLd ();
	}

	public Long getIdProcess () throws InvalidRequest
	{
		return mainObject.getIdProcess ();
	}
}
