/*
 * Reads a report-preview request carrying one Global element out of a DOM document. initialize
 * wraps a new __CenOpeBalanceSendReportPreview__, attaches a StructureArrangerDOMImpl built with
 * flags (true, false), and gives it the root element through fillFromNode. The constructor and
 * setDocument both run it. getGlobal reads from the wrapped object, and validateMandatoryFields
 * checks the top-level structure through the arranger stored there.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeBalanceSendReportPreviewRequestDOMImpl extends RequestDOMImp implements ICenOpeBalanceSendReportPreviewRequest
{
	//--------------------------------------------------------------------------------
	public CenOpeBalanceSendReportPreviewRequestDOMImpl(Document document)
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
        // Re-running initialize drops the object read from the previous document, so getGlobal
        // afterwards reflects only the new one.
        initialize();
    }
	//--------------------------------------------------------------------------------
	private void initialize()
	//--------------------------------------------------------------------------------
    {
		mainObject  = new __CenOpeBalanceSendReportPreview__();
        StructureArrangerDOMImpl sArranger = null;

        try
        {
        	sArranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(sArranger);
            sArranger.fillFromNode(getDocument().getDocumentElement());
        }
        catch(InvalidValueFormatException ex)
        {
        	// A checked format failure cannot leave the constructor, which has no throws clause.
        	// It therefore becomes a RuntimeException holding just the message.
        	throw new RuntimeException(ex.getMessage());
        }
    }
	//--------------------------------------------------------------------------------
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	//--------------------------------------------------------------------------------
    {
        StructureArrangerDOMImpl sArranger = (StructureArrangerDOMImpl) mainObject.readArranger();
        sArranger.validateTopMostStruct();
    }
	//--------------------------------------------------------------------------------
	public ICenOpeBalanceSendReportPreviewRequest.Global getGlobal() throws InvalidRequest
	//--------------------------------------------------------------------------------
	{
		return mainObject.getGlobal();
	}
	
	/**
	 * Holds the parsed request and owns the arranger that validateMandatoryFields reads back.
	 */
	private __CenOpeBalanceSendReportPreview__ mainObject;
}
