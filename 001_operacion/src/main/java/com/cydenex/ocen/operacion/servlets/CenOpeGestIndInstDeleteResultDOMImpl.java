/*
 * Builds a DOM result document as a list of IndInst entries. Both constructors and setDocument
 * call initialize. initialize makes a new structure, attaches an arranger and binds it to the
 * document's root element. addIndInst and removeIndInst then change that list by index, and
 * validateMandatoryFields checks it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeGestIndInstDeleteResultDOMImpl extends ResultDOMImpl implements ICenOpeGestIndInstDeleteResult
{
	private ICenOpeGestIndInstDeleteResult.__CenOpeGestIndInstDelete__ mainObject;

	// constructor for creating new ones

	public CenOpeGestIndInstDeleteResultDOMImpl() throws InvalidResult
	{
		super();
		// The base constructor must run first so that getDocument is available to initialize.
		initialize();
	}

	// constructor for servlet implementations

	public CenOpeGestIndInstDeleteResultDOMImpl(Document parent) throws InvalidResult
	{
		super(parent);
		initialize();
	}

	// re redefiniciÖn de mÚtodo

	public final void setDocument(Document parent)
	{
		super.setDocument(parent);
		// Entries added earlier are lost here because mainObject is replaced along with the bound
		// root element.
		initialize();
	}

	// initialize objects

   private void initialize()
	{
      mainObject = new ICenOpeGestIndInstDeleteResult.__CenOpeGestIndInstDelete__();
      StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
      mainObject.writeArranger(arranger);
      // The arranger is only bound here and not filled, so the list begins with whatever
      // addIndInst supplies afterwards.
      arranger.setSourceNode(super.getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	// interface

	public void addIndInst(ICenOpeGestIndInstDeleteResult.IndInst IndInst) throws InvalidResult
	{
		mainObject.addIndInst(IndInst);
	}

	public void removeIndInst(int n) throws InvalidResult
	{
		// n refers to a position among the entries added so far, and the structure decides what an
		// out-of-range n does.
		mainObject.removeIndInst(n);
	}

}
