/*
 * Exposes a DOM result document through a typed structure that takes two long values. Both
 * constructors and setDocument call initialize, which builds a fresh structure, gives it a
 * StructureArrangerDOMImpl and binds that arranger to the document's root element. The setters
 * then write through mainObject, and validateMandatoryFields checks the same structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeGestAssociateIngeResultDOMImpl extends ResultDOMImpl implements ICenOpeGestAssociateIngeResult
{
	private ICenOpeGestAssociateIngeResult.__CenOpeGestAssociateInge__ mainObject;

	// constructor for creating new ones

	public CenOpeGestAssociateIngeResultDOMImpl() throws InvalidResult
	{
		super();
		// Runs after super() so that getDocument already returns the document the base class set
		// up.
		initialize();
	}

	// constructor for servlet implementations

	public CenOpeGestAssociateIngeResultDOMImpl(Document parent) throws InvalidResult
	{
		super(parent);
		initialize();
	}

	// re redefiniciÖn de mÚtodo

	public final void setDocument(Document parent)
	{
		super.setDocument(parent);
		// Rebinding replaces mainObject, so values set before this call are not carried over to
		// the new document.
		initialize();
	}

	// initialize objects

   private void initialize()
	{
      mainObject = new ICenOpeGestAssociateIngeResult.__CenOpeGestAssociateInge__();
      StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
      mainObject.writeArranger(arranger);
      arranger.setSourceNode(super.getDocument().getDocumentElement());
	}

	/**
	 * The cast relies on initialize having passed a StructureArrangerDOMImpl to writeArranger.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	// interface

	public void setCenOpeIndispInstId(long CenOpeIndispInstId) throws InvalidResult
	{
		mainObject.setCenOpeIndispInstId(CenOpeIndispInstId);
	}

	public void setCenOpeIndispInstOptimist(long CenOpeIndispInstOptimist) throws InvalidResult
	{
		mainObject.setCenOpeIndispInstOptimist(CenOpeIndispInstOptimist);
	}

}
