/*
 * Turns a request DOM document into a typed structure and returns its Data part through getData.
 * The constructor and setDocument both run initialize. initialize creates the structure, wires an
 * arranger to it and fills it from the root element. validateMandatoryFields then checks that
 * filled structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeGestDeleteInterventionRequestInRequestDOMImpl extends RequestDOMImp implements ICenOpeGestDeleteInterventionRequestInRequest
{
	private ICenOpeGestDeleteInterventionRequestInRequest.__CenOpeGestDeleteInterventionRequestIn__ mainObject;

	// constructor para trabajar con una matriz DOM ya montada en una servlet

	public CenOpeGestDeleteInterventionRequestInRequestDOMImpl(Document parent) 
	{
		super(parent);
		initialize();
	}

	// re redefiniciÖn de mÚtodo

	public final void setDocument(Document parent)
	{
		super.setDocument(parent);
		// The structure is rebuilt and refilled, so Data objects obtained before this call came
		// from the replaced structure.
		initialize();
	}

	// initialize objects

   private void initialize()
	{
		mainObject = new ICenOpeGestDeleteInterventionRequestInRequest.__CenOpeGestDeleteInterventionRequestIn__();
		try
		{
		   StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
		   mainObject.writeArranger(arranger);
		   // A format problem in the document surfaces as a RuntimeException carrying only the
		   // original message, and the cause is not attached.
		   arranger.fillFromNode(super.getDocument().getDocumentElement());
		}
		catch(InvalidValueFormatException e){ throw new RuntimeException(e.getMessage()); }
	}

	/**
	 * Validation runs on demand, so a document can be read with getData before its mandatory
	 * fields are checked.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	// interface

	public ICenOpeGestDeleteInterventionRequestInRequest.Data getData() throws InvalidRequest
	{
		return mainObject.getData();
	}

}
