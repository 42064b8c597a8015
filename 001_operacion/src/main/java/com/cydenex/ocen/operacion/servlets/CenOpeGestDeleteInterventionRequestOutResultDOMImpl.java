/*
 * Builds a DOM result document from a single Data value through a typed structure. Both
 * constructors and setDocument call initialize. initialize creates the structure, attaches a
 * StructureArrangerDOMImpl and binds it to the document's root element. setData then stores the
 * value through that structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeGestDeleteInterventionRequestOutResultDOMImpl extends ResultDOMImpl implements ICenOpeGestDeleteInterventionRequestOutResult
{
	private ICenOpeGestDeleteInterventionRequestOutResult.__CenOpeGestDeleteInterventionRequestOut__ mainObject;

	// constructor for creating new ones

	public CenOpeGestDeleteInterventionRequestOutResultDOMImpl() throws InvalidResult
	{
		super();
		// Ordering matters: initialize reads the document that super() has just established.
		initialize();
	}

	// constructor for servlet implementations

	public CenOpeGestDeleteInterventionRequestOutResultDOMImpl(Document parent) throws InvalidResult
	{
		super(parent);
		initialize();
	}

	// re redefiniciÖn de mÚtodo

	public final void setDocument(Document parent)
	{
		super.setDocument(parent);
		// Any Data set before this call belongs to the discarded structure and must be set again.
		initialize();
	}

	// initialize objects

   private void initialize()
	{
      mainObject = new ICenOpeGestDeleteInterventionRequestOutResult.__CenOpeGestDeleteInterventionRequestOut__();
      StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
      mainObject.writeArranger(arranger);
      // Binding without filling means the structure is populated only by setData.
      arranger.setSourceNode(super.getDocument().getDocumentElement());
	}

	/**
	 * The cast assumes the arranger written in initialize, which is always a
	 * StructureArrangerDOMImpl.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	// interface

	public void setData(ICenOpeGestDeleteInterventionRequestOutResult.Data Data) throws InvalidResult
	{
		mainObject.setData(Data);
	}


}
