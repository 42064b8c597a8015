/*
 * Builds the report-preview result on a DOM document. initialize wraps a new
 * __CenOpeBalanceSendReportPreview__, the same type the matching request uses. It gives that
 * object a StructureArrangerDOMImpl with flags (false, true) and binds the arranger to the root
 * element through setSourceNode. setResult hands a string to that object, and
 * validateMandatoryFields checks its top-level structure through the arranger stored by
 * initialize.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeBalanceSendReportPreviewResultDOMImpl extends ResultDOMImpl implements ICenOpeBalanceSendReportPreviewResult
{
	//--------------------------------------------------------------------------------
	public CenOpeBalanceSendReportPreviewResultDOMImpl() throws InvalidResult
	//--------------------------------------------------------------------------------
	{
		// This runs after the implicit super() call. initialize reads getDocument() at once, so
		// the superclass must already hold a document.
		initialize();
	}
	//--------------------------------------------------------------------------------
	public CenOpeBalanceSendReportPreviewResultDOMImpl(Document document) throws InvalidResult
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
        // A result string set before this call stays with the discarded object, so call setResult
        // again after switching documents.
        initialize();
    }
	//--------------------------------------------------------------------------------
	private void initialize()
	//--------------------------------------------------------------------------------
    {
		mainObject  = new __CenOpeBalanceSendReportPreview__();
        StructureArrangerDOMImpl sArranger = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(sArranger);
        sArranger.setSourceNode(getDocument().getDocumentElement());
    }
	//--------------------------------------------------------------------------------
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	//--------------------------------------------------------------------------------
    {
        StructureArrangerDOMImpl sArranger = (StructureArrangerDOMImpl) mainObject.readArranger();
        sArranger.validateTopMostStruct();
    }
	//--------------------------------------------------------------------------------
	public void setResult(String result) throws InvalidResult
	//--------------------------------------------------------------------------------
	{
		// Passes the string straight to the wrapped object, which is the one
		// validateMandatoryFields later checks.
		mainObject.setResult(result);
	}
	
	private __CenOpeBalanceSendReportPreview__ mainObject;
}
