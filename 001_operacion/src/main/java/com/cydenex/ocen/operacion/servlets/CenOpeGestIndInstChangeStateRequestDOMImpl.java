/*
 * Reads a request DOM document into a typed structure whose single IndInst part is exposed through
 * getIndInst. The constructor and setDocument both call initialize. initialize creates the
 * structure, attaches an arranger and fills it from the root element, so the returned IndInst
 * reflects the current document.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeGestIndInstChangeStateRequestDOMImpl extends RequestDOMImp implements ICenOpeGestIndInstChangeStateRequest
{
	private ICenOpeGestIndInstChangeStateRequest.__CenOpeGestIndInstChangeState__ mainObject;

	// constructor to handle a DOM matriz in a servlet

	public CenOpeGestIndInstChangeStateRequestDOMImpl(Document parent) 
	{
		super(parent);
		initialize();
	}

	// re redefiniciÖn de mÚtodo

	public final void setDocument(Document parent)
	{
		super.setDocument(parent);
		// Refilling after the base switches documents keeps getIndInst in step with the new root
		// element.
		initialize();
	}

	// initialize objects

   private void initialize()
	{
		mainObject = new ICenOpeGestIndInstChangeStateRequest.__CenOpeGestIndInstChangeState__();
		try
		{
		   StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
		   mainObject.writeArranger(arranger);
		   // InvalidValueFormatException is converted to an unchecked exception with its message
		   // only.
		   arranger.fillFromNode(super.getDocument().getDocumentElement());
		}
		catch(InvalidValueFormatException e){ throw new RuntimeException(e.getMessage()); }
	}

	/**
	 * This can throw MissingMandatoryFieldException even though construction succeeded, because
	 * filling does not run this check.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	// interface

	public ICenOpeGestIndInstChangeStateRequest.IndInst getIndInst() throws InvalidRequest
	{
		return mainObject.getIndInst();
	}


}
