/*
 * Reads a send-reports request with a single Global element from a DOM document. initialize
 * creates a new __CenOpeBalanceSendReports__, attaches a StructureArrangerDOMImpl with flags
 * (true, false), and passes the root element to fillFromNode. It runs from the constructor and
 * again from setDocument. getGlobal and validateMandatoryFields both work on the object and
 * arranger that initialize left behind.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeBalanceSendReportsRequestDOMImpl extends RequestDOMImp implements ICenOpeBalanceSendReportsRequest
{
	//--------------------------------------------------------------------------------
	public CenOpeBalanceSendReportsRequestDOMImpl(Document document)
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
        // Without this call, the wrapped object would still describe the previous document.
        initialize();
    }
	//--------------------------------------------------------------------------------
	private void initialize()
	//--------------------------------------------------------------------------------
    {
		mainObject  = new __CenOpeBalanceSendReports__();
        StructureArrangerDOMImpl sArranger = null;

        try
        {
        	sArranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(sArranger);
            sArranger.fillFromNode(getDocument().getDocumentElement());
        }
        catch(InvalidValueFormatException ex)
        {
        	// The error is converted to an unchecked exception because neither the constructor nor
        	// setDocument declares InvalidValueFormatException. Only the message survives.
        	throw new RuntimeException(ex.getMessage());
        }
    }
	//--------------------------------------------------------------------------------
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	//--------------------------------------------------------------------------------
    {
        // The cast matches the StructureArrangerDOMImpl that initialize stored with writeArranger.
        StructureArrangerDOMImpl sArranger = (StructureArrangerDOMImpl) mainObject.readArranger();
        sArranger.validateTopMostStruct();
    }
	//--------------------------------------------------------------------------------
	public ICenOpeBalanceSendReportsRequest.Global getGlobal() throws InvalidRequest
	//--------------------------------------------------------------------------------
	{
		// Any InvalidRequest from the wrapped object passes through unchanged.
		return mainObject.getGlobal();
	}
	
	private __CenOpeBalanceSendReports__ mainObject;
}
