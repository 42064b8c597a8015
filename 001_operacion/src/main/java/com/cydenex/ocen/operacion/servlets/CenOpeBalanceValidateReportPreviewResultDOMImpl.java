/*
 * Builds the report-preview validation result on a DOM document. initialize creates a new
 * __CenOpeBalanceValidateReportPreview__, attaches a StructureArrangerDOMImpl with flags (false,
 * true), and binds it to the root element through setSourceNode. Both constructors and setDocument
 * run it. Unlike the matching request, no session is written here. setResult passes a Result to
 * the wrapped object, and validateMandatoryFields checks it through the stored arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeBalanceValidateReportPreviewResultDOMImpl extends ResultDOMImpl implements ICenOpeBalanceValidateReportPreviewResult
{
	//--------------------------------------------------------------------------------
	public CenOpeBalanceValidateReportPreviewResultDOMImpl() throws InvalidResult
	//--------------------------------------------------------------------------------
	{
		// initialize runs after the implicit super(), so a document must already be available from
		// the superclass.
		initialize();
	}
	//--------------------------------------------------------------------------------
	public CenOpeBalanceValidateReportPreviewResultDOMImpl(Document document) throws InvalidResult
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
        // A Result set earlier is lost with the replaced object, so set it again after switching
        // documents.
        initialize();
    }
	//--------------------------------------------------------------------------------
	private void initialize()
	//--------------------------------------------------------------------------------
    {
		mainObject  = new __CenOpeBalanceValidateReportPreview__();
        StructureArrangerDOMImpl sArranger = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(sArranger);
        sArranger.setSourceNode(getDocument().getDocumentElement());
    }
	//--------------------------------------------------------------------------------
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	//--------------------------------------------------------------------------------
    {
        // The cast matches the StructureArrangerDOMImpl stored by initialize.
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
	 * Replaced on every initialize call, so it follows the current document.
	 */
	private __CenOpeBalanceValidateReportPreview__ mainObject;
}
