/*
 * Builds a result XML document for a single null-value indicator. The structure is bound to the
 * document's root element as its source node, setValNul stores the value in it, and
 * validateMandatoryFields checks it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaDiGlobal3ValNulResultDOMImpl 
                      extends ResultDOMImpl
                      implements ICenOpePaDiGlobal3ValNulResult
{
	private ICenOpePaDiGlobal3ValNulResult.__CenOpePaDiGlobal3ValNul__ mainObject;

	public CenOpePaDiGlobal3ValNulResultDOMImpl()
	throws InvalidResult
	{
		super();
		initialize();
	}

	public CenOpePaDiGlobal3ValNulResultDOMImpl(Document document)
	throws InvalidResult
	{
		super(document);
		initialize();
	}

	public final void setDocument(Document document) 
	{
		super.setDocument(document);
		initialize();
	}

	/**
	 * Unlike the request classes, this binds the root element with setSourceNode instead of
	 * filling from it. It runs again on setDocument, so a new document gets a new structure.
	 */
	private void initialize()
	{
		mainObject=new ICenOpePaDiGlobal3ValNulResult.__CenOpePaDiGlobal3ValNul__();
		StructureArrangerDOMImpl arranger=new StructureArrangerDOMImpl(mainObject,false,true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields()
	throws MissingMandatoryFieldException,InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setValNul(Integer val_nul)
	throws InvalidResult
	{
		mainObject.setValNul(val_nul);
	}

}
