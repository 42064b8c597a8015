/*
 * Builds the send-reports result on a DOM document, using the same __CenOpeBalanceSendReports__
 * type as the matching request. Its StructureArrangerDOMImpl is built with flags (false, true) and
 * bound through setSourceNode instead of fillFromNode. Both constructors and setDocument call
 * initialize. setResult passes a Result to the wrapped object, and validateMandatoryFields checks
 * the top-level structure via the stored arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeBalanceSendReportsResultDOMImpl extends ResultDOMImpl implements ICenOpeBalanceSendReportsResult
{
	//--------------------------------------------------------------------------------
	public CenOpeBalanceSendReportsResultDOMImpl() throws InvalidResult
	//--------------------------------------------------------------------------------
	{
		// initialize runs after the implicit super(), so getDocument() must already return a
		// document here.
		initialize();
	}
	//--------------------------------------------------------------------------------
	public CenOpeBalanceSendReportsResultDOMImpl(Document document) throws InvalidResult
	//--------------------------------------------------------------------------------
	{
		super(document);
		initialize();
	}
	//--------------------------------------------------------------------------------
	public final void setDocument(Document document)
	//--------------------------------------------------------------------------------
    {
        super.setDocument(document);
        // A Result set before this call belongs to the discarded object and must be set again for
        // the new document.
        initialize();
    }
	//--------------------------------------------------------------------------------
	private void initialize()
	//--------------------------------------------------------------------------------
    {
		mainObject  = new __CenOpeBalanceSendReports__();
        StructureArrangerDOMImpl sArranger = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(sArranger);
        sArranger.setSourceNode(getDocument().getDocumentElement());
    }
	//--------------------------------------------------------------------------------
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	//--------------------------------------------------------------------------------
    {
        // This relies on readArranger returning the arranger stored by initialize; the cast would
        // fail for any other type.
        StructureArrangerDOMImpl sArranger = (StructureArrangerDOMImpl) mainObject.readArranger();
        sArranger.validateTopMostStruct();
    }
	//--------------------------------------------------------------------------------
	public void setResult(Result result) throws InvalidResult
	//--------------------------------------------------------------------------------
	{
		mainObject.setResult(result);
	}
	
	/**
	 * Recreated by each initialize call.
	 */
	private __CenOpeBalanceSendReports__ mainObject;
}
