/*
 * Reads a request with one Global element from a DOM document into a wrapped __CenOpeBilimp__.
 * initialize attaches a StructureArrangerDOMImpl with flags (true, false) and passes it the root
 * element through fillFromNode. It runs from the constructor and from setDocument. getGlobal reads
 * the wrapped object, and validateMandatoryFields checks its top-level structure through the
 * arranger that initialize stored.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeBilimpRequestDOMImpl extends RequestDOMImp implements ICenOpeBilimpRequest
{
	//--------------------------------------------------------------------------------
	public CenOpeBilimpRequestDOMImpl(Document document)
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
        // Replacing the document without this call would leave getGlobal reading the old data.
        initialize();
    }
	//--------------------------------------------------------------------------------
	private void initialize()
	//--------------------------------------------------------------------------------
    {
		mainObject  = new __CenOpeBilimp__();
        StructureArrangerDOMImpl sArranger = null;

        try
        {
        	sArranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(sArranger);
            sArranger.fillFromNode(getDocument().getDocumentElement());
        }
        catch(InvalidValueFormatException ex)
        {
        	// The constructor has no throws clause, so the format error is rethrown unchecked with
        	// its message only.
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
	public ICenOpeBilimpRequest.Global getGlobal() throws InvalidRequest
	//--------------------------------------------------------------------------------
	{
		// An InvalidRequest from the wrapped object reaches the caller unchanged; no existsGlobal
		// check is offered here.
		return mainObject.getGlobal();
	}
	
	private __CenOpeBilimp__ mainObject;
}
