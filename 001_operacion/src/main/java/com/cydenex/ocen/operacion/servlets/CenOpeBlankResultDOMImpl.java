/*
 * Builds a result on a DOM document that carries a single string value. initialize creates a new
 * __CenOpeBlank__ and, unlike the other results here, attaches a StructureArrangerDOMImpl3 with
 * flags (false, true). It binds that arranger to the root element through setSourceNode, and both
 * constructors and setDocument run it. set passes the string to the wrapped object, and
 * validateMandatoryFields checks it through the stored arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeBlankResultDOMImpl extends ResultDOMImpl implements ICenOpeBlankResult
{
	//--------------------------------------------------------------------------------
	public CenOpeBlankResultDOMImpl() throws InvalidResult
	//--------------------------------------------------------------------------------
	{
		initialize();
	}
	//--------------------------------------------------------------------------------
	public CenOpeBlankResultDOMImpl(Document document) throws InvalidResult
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
        // A value set earlier belongs to the discarded object, so call set again after switching
        // documents.
        initialize();
    }
	//--------------------------------------------------------------------------------
	private void initialize()
	//--------------------------------------------------------------------------------
    {
		mainObject  = new __CenOpeBlank__();
        // StructureArrangerDOMImpl3 is held as a StructureArrangerDOMImpl, which compiles only
        // because it is a subtype. That is also why the cast in validateMandatoryFields succeeds.
        StructureArrangerDOMImpl sArranger = new StructureArrangerDOMImpl3(mainObject, false, true);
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
	public void set(String CenOpeBlank) throws InvalidResult
	//--------------------------------------------------------------------------------
	{
		// The value is passed unchanged to the wrapped object.
		mainObject.set(CenOpeBlank);
	}
	
	private __CenOpeBlank__ mainObject;
}
