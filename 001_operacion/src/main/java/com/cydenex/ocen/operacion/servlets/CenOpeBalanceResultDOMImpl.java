/*
 * Exposes a balance result backed by a DOM document. initialize wraps a fresh __CenOpeBalance__,
 * hands it a StructureArrangerDOMImpl built with flags (false, true), and binds that arranger to
 * the document's root element. Both constructors and setDocument run initialize. setRegList and
 * validateMandatoryFields both act on the object that initialize created.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeBalanceResultDOMImpl extends ResultDOMImpl implements ICenOpeBalanceResult
{
	//--------------------------------------------------------------------------------
	public CenOpeBalanceResultDOMImpl() throws InvalidResult
	//--------------------------------------------------------------------------------
	{
		initialize();
	}
	//--------------------------------------------------------------------------------
	public CenOpeBalanceResultDOMImpl(Document document) throws InvalidResult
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
        // Rebuilding creates a new mainObject, so a RegList set before this call is dropped; set
        // values after choosing the document. Because the method is final, a subclass cannot
        // bypass this rebuild.
        initialize();
    }
	//--------------------------------------------------------------------------------
	private void initialize()
	//--------------------------------------------------------------------------------
    {
		mainObject  = new __CenOpeBalance__();
        StructureArrangerDOMImpl sArranger = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(sArranger);
        sArranger.setSourceNode(getDocument().getDocumentElement());
    }
	//--------------------------------------------------------------------------------
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	//--------------------------------------------------------------------------------
    {
        // The cast relies on initialize having stored a StructureArrangerDOMImpl through
        // writeArranger.
        StructureArrangerDOMImpl sArranger = (StructureArrangerDOMImpl) mainObject.readArranger();
        sArranger.validateTopMostStruct();
    }
	//--------------------------------------------------------------------------------
	public void setRegList(RegList regList) throws InvalidResult
	//--------------------------------------------------------------------------------
	{
		mainObject.setRegList(regList);
	}
	
	/**
	 * Replaced on every initialize call; it also holds the arranger that validation reads back.
	 */
	private __CenOpeBalance__ mainObject;
}
