/*
 * Reads a request DOM document into a typed structure and exposes a counted list of IndInst
 * entries. The constructor and setDocument both call initialize. initialize creates the structure,
 * attaches an arranger and fills the structure from the root element. Callers use getIndInstCount
 * to bound the index passed to getIndInst.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeGestIndInstDeleteRequestDOMImpl extends RequestDOMImp implements ICenOpeGestIndInstDeleteRequest
{
	private ICenOpeGestIndInstDeleteRequest.__CenOpeGestIndInstDelete__ mainObject;

	// constructor to handle a DOM matriz in a servlet

	public CenOpeGestIndInstDeleteRequestDOMImpl(Document parent) 
	{
		super(parent);
		initialize();
	}

	// re redefiniciÖn de mÚtodo

	public final void setDocument(Document parent)
	{
		super.setDocument(parent);
		// Refilling from the new document means the count and entries change with each setDocument
		// call.
		initialize();
	}

	// initialize objects

   private void initialize()
	{
		mainObject = new ICenOpeGestIndInstDeleteRequest.__CenOpeGestIndInstDelete__();
		try
		{
		   StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
		   mainObject.writeArranger(arranger);
		   // Conversion to RuntimeException keeps only the message of the format error.
		   arranger.fillFromNode(super.getDocument().getDocumentElement());
		}
		catch(InvalidValueFormatException e){ throw new RuntimeException(e.getMessage()); }
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	// interface

	public int getIndInstCount() throws InvalidRequest
	{
		return mainObject.getIndInstCount();
	}

	/**
	 * n should stay within the count reported by getIndInstCount, and out-of-range handling is
	 * left to the structure.
	 */
	public ICenOpeGestIndInstDeleteRequest.IndInst getIndInst(int n) throws InvalidRequest
	{
		return mainObject.getIndInst(n);
	}


}
