/*
 * Builds the XML result document for the create-or-modify sequence operation through a typed
 * holder. initialize creates a fresh holder and attaches a StructureArrangerDOMImpl to it. It
 * points the arranger at the document's root element with setSourceNode rather than filling from
 * it. The two setters then write into the holder, and validateMandatoryFields checks the structure
 * through the same stored arranger.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpCreateModifySequenceLDResultDOMImpl extends ResultDOMImpl implements ICenShpCreateModifySequenceLDResult
{
	/*************************************/
	/* Attributes										*/
	/*************************************/
	private ICenShpCreateModifySequenceLDResult.__CenShpCreateModifySequenceLD__ mainObject;

	/*************************************/
	/* Constructor										*/
	/*************************************/

	/**
	 *
	 * Creates a new instance of CenShpCreateModifySequenceLDResultDOMImpl. 
	 * 
	 */
	public CenShpCreateModifySequenceLDResultDOMImpl () throws InvalidResult
	{
		// No document is passed here, so initialize depends on getDocument() returning one set up
		// by the base no-argument constructor; a null there would fail at getDocumentElement().
		initialize ();
	}

	/**
	 *
	 * Creates a new instance of CenShpCreateModifySequenceLDResultDOMImpl. 
	 * 
	 */
	public CenShpCreateModifySequenceLDResultDOMImpl (Document _domResult) throws InvalidResult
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
		// Setting a new document discards the previous holder together with any values already set
		// on it.
		initialize ();
	}

	private void initialize ()
	{
		// initialize mainObject
		mainObject = new ICenShpCreateModifySequenceLDResult.__CenShpCreateModifySequenceLD__ ();

		// create arranger
		StructureArrangerDOMImpl arr = new StructureArrangerDOMImpl (mainObject, false, true);
		mainObject.writeArranger (arr);

		// call setSourceNode
		arr.setSourceNode (getDocument ().getDocumentElement ());
	}
	
	public void validateMandatoryFields () throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		// The cast is valid because, within this class, the arranger is only written in initialize
		// and is always a StructureArrangerDOMImpl.
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl) mainObject.readArranger ();
		arr.validateTopMostStruct ();
	}

	public void setIdGcNumSequence (Long id_gc_num_sequence) throws InvalidResult
	{
		mainObject.setIdGcNumSequence (id_gc_num_sequence);
	}

	public void setOptimistSequence (Long optimist_sequence) throws InvalidResult
	{
		mainObject.setOptimistSequence (optimist_sequence);
	}
}
