/*
 * Builds a DOM result document carrying one Comment through a typed structure. Both constructors
 * and setDocument run initialize. initialize creates the structure, attaches a
 * StructureArrangerDOMImpl and binds it to the root element. setComment then stores the value
 * through mainObject, and validateMandatoryFields checks it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeGestIndInstInsertCommentResultDOMImpl extends ResultDOMImpl implements ICenOpeGestIndInstInsertCommentResult
{
	private ICenOpeGestIndInstInsertCommentResult.__CenOpeGestIndInstInsertComment__ mainObject;

	// constructor for creating new ones

	public CenOpeGestIndInstInsertCommentResultDOMImpl() throws InvalidResult
	{
		super();
		// initialize reads getDocument, so it must run after super() has set the document.
		initialize();
	}

	// constructor for servlet implementations

	public CenOpeGestIndInstInsertCommentResultDOMImpl(Document parent) throws InvalidResult
	{
		super(parent);
		initialize();
	}

	// re redefiniciÖn de mÚtodo

	public final void setDocument(Document parent)
	{
		super.setDocument(parent);
		// A Comment set before this call is dropped with the old structure, so it must be set
		// again.
		initialize();
	}

	// initialize objects

   private void initialize()
	{
      mainObject = new ICenOpeGestIndInstInsertCommentResult.__CenOpeGestIndInstInsertComment__();
      StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
      mainObject.writeArranger(arranger);
      // There is no fillFromNode call here, so mainObject is populated only through setComment.
      arranger.setSourceNode(super.getDocument().getDocumentElement());
	}

	/**
	 * The cast depends on initialize having stored a StructureArrangerDOMImpl via writeArranger.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	// interface

	public void setComment(ICenOpeGestIndInstInsertCommentResult.Comment Comment) throws InvalidResult
	{
		mainObject.setComment(Comment);
	}

}
