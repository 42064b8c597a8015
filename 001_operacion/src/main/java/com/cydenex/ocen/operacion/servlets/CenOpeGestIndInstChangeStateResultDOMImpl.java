/*
 * Builds a DOM result document holding a list of IndInst entries that callers add and remove by
 * index. Both constructors and setDocument run initialize. initialize creates a new structure,
 * attaches an arranger and binds it to the root element. The add and remove calls then write
 * through mainObject, and validateMandatoryFields checks the same structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeGestIndInstChangeStateResultDOMImpl extends ResultDOMImpl implements ICenOpeGestIndInstChangeStateResult
{
	private ICenOpeGestIndInstChangeStateResult.__CenOpeGestIndInstChangeState__ mainObject;

	// constructor for creating new ones

	public CenOpeGestIndInstChangeStateResultDOMImpl() throws InvalidResult
	{
		super();
		// initialize uses getDocument, so it has to come after the base constructor.
		initialize();
	}

	// constructor for servlet implementations

	public CenOpeGestIndInstChangeStateResultDOMImpl(Document parent) throws InvalidResult
	{
		super(parent);
		initialize();
	}

	// re redefiniciÖn de mÚtodo

	public final void setDocument(Document parent)
	{
		super.setDocument(parent);
		// Entries added before this call are not carried to the new document because mainObject is
		// recreated.
		initialize();
	}

	// initialize objects

   private void initialize()
	{
      mainObject = new ICenOpeGestIndInstChangeStateResult.__CenOpeGestIndInstChangeState__();
      StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
      mainObject.writeArranger(arranger);
      // The document's existing content is not read into the list here; entries come only from
      // addIndInst.
      arranger.setSourceNode(super.getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	// interface

	public void addIndInst(ICenOpeGestIndInstChangeStateResult.IndInst IndInst) throws InvalidResult
	{
		mainObject.addIndInst(IndInst);
	}

	public void removeIndInst(int n) throws InvalidResult
	{
		// n indexes the entries added so far, and its range and base are decided by the structure,
		// not here.
		mainObject.removeIndInst(n);
	}

}
