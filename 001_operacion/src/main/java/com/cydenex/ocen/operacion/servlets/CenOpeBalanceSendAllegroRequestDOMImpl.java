/*
 * Reads a balance request carrying a list of Global entries out of a DOM document. initialize
 * wraps a fresh __CenOpeBalanceSendAllegro__, attaches a StructureArrangerDOMImpl built with flags
 * (true, false), and passes it the document's root element through fillFromNode. This happens when
 * the object is built and again whenever its document is replaced. getGlobalCount and
 * getGlobal(index) then read from that object. validateMandatoryFields checks its top-level
 * structure through the same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeBalanceSendAllegroRequestDOMImpl extends RequestDOMImp implements ICenOpeBalanceSendAllegroRequest
{
	//--------------------------------------------------------------------------------
	public CenOpeBalanceSendAllegroRequestDOMImpl(Document document)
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
        // Re-reading here keeps mainObject in step with the new document; the object built from
        // the previous document is discarded.
        initialize();
    }
	//--------------------------------------------------------------------------------
	private void initialize()
	//--------------------------------------------------------------------------------
    {
		mainObject  = new __CenOpeBalanceSendAllegro__();
        StructureArrangerDOMImpl sArranger = null;

        try
        {
        	sArranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(sArranger);
            sArranger.fillFromNode(getDocument().getDocumentElement());
        }
        catch(InvalidValueFormatException ex)
        {
        	// The constructor declares no checked exceptions, so a format failure is rethrown
        	// unchecked. Only the message text is carried, not the original exception as cause.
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
	public int getGlobalCount() throws InvalidRequest
	//--------------------------------------------------------------------------------
	{
		return mainObject.getGlobalCount();
	}
	//--------------------------------------------------------------------------------
	public ICenOpeBalanceSendAllegroRequest.Global getGlobal(int index) throws InvalidRequest
	//--------------------------------------------------------------------------------
	{
		return mainObject.getGlobal(index);
	}
	
	private __CenOpeBalanceSendAllegro__ mainObject;
}
