/*
 * Exposes a DOM result document through a typed structure that accepts two long values. The
 * no-argument constructor, the Document constructor and setDocument all end in initialize. It
 * creates a new structure, attaches an arranger and binds the arranger to the root element, so
 * each setter writes through mainObject. validateMandatoryFields asks that arranger to check the
 * top structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeGestAssociateVertidoResultDOMImpl extends ResultDOMImpl implements ICenOpeGestAssociateVertidoResult
{
	private ICenOpeGestAssociateVertidoResult.__CenOpeGestAssociateVertido__ mainObject;

	// constructor for creating new ones

	public CenOpeGestAssociateVertidoResultDOMImpl() throws InvalidResult
	{
		super();
		// Must follow super() because initialize reads getDocument().getDocumentElement().
		initialize();
	}

	// constructor for servlet implementations

	public CenOpeGestAssociateVertidoResultDOMImpl(Document parent) throws InvalidResult
	{
		super(parent);
		initialize();
	}

	// re redefiniciÖn de mÚtodo

	public final void setDocument(Document parent)
	{
		super.setDocument(parent);
		// mainObject is replaced here, so values set earlier stay with the discarded structure.
		initialize();
	}

	// initialize objects

   private void initialize()
	{
      mainObject = new ICenOpeGestAssociateVertidoResult.__CenOpeGestAssociateVertido__();
      StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
      mainObject.writeArranger(arranger);
      // No fillFromNode call is made here, so the document's existing content is not read into
      // mainObject by this method.
      arranger.setSourceNode(super.getDocument().getDocumentElement());
	}

	/**
	 * The downcast holds because initialize stores a StructureArrangerDOMImpl through
	 * writeArranger.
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
