/*
 * Reads a block request from a DOM document; it holds a measure list and a date, either of which
 * may be absent. initialize wraps a new __CenOpeBlockPDR__, attaches a StructureArrangerDOMImpl3
 * with flags (true, false), and passes it the root element through fillFromNode. It runs from the
 * constructor and again from setDocument. getMeasureList and getFecha read the wrapped object, and
 * each has an exists check that turns null or InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import java.util.Date;

import org.w3c.dom.Document;

public class CenOpeBlockPDRRequestDOMImpl extends RequestDOMImp implements ICenOpeBlockPDRRequest
{
	//--------------------------------------------------------------------------------
	public CenOpeBlockPDRRequestDOMImpl(Document document)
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
        // Without re-running initialize, the getters would keep answering for the previous
        // document.
        initialize();
    }
	//--------------------------------------------------------------------------------
	private void initialize()
	//--------------------------------------------------------------------------------
    {
		mainObject  = new __CenOpeBlockPDR__();
        StructureArrangerDOMImpl sArranger = null;

        try
        {
        	// The subtype instance is stored through a StructureArrangerDOMImpl variable, so the
        	// cast in validateMandatoryFields still holds.
        	sArranger = new StructureArrangerDOMImpl3(mainObject, true, false);
            mainObject.writeArranger(sArranger);
            sArranger.fillFromNode(getDocument().getDocumentElement());
        }
        catch(InvalidValueFormatException ex)
        {
        	// The constructor has no throws clause, so the format error leaves as a
        	// RuntimeException carrying only its message.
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
	public ICenOpeBlockPDRRequest.MeasureList getMeasureList() throws InvalidRequest
	//--------------------------------------------------------------------------------
	{
		return mainObject.getMeasureList();
	}
	//--------------------------------------------------------------------------------
	public boolean existsMeasureList()
	//--------------------------------------------------------------------------------
	{
		try
		{
			// A null list and a failed read both give false, so the two cases cannot be told apart
			// here.
			return (getMeasureList() != null);
		}
		catch (InvalidRequest e)
		{
			return false;
		}
	}
	//--------------------------------------------------------------------------------
	public Date getFecha() throws InvalidRequest
	//--------------------------------------------------------------------------------
	{
		return mainObject.getFecha();
	}
	//--------------------------------------------------------------------------------
	public boolean existsFecha()
	//--------------------------------------------------------------------------------
	{
		try
		{
			// Follows the same rule: false for a null date or for an InvalidRequest thrown by
			// getFecha.
			return (getFecha() != null);
		}
		catch (InvalidRequest e)
		{
			return false;
		}
	}
	
	/**
	 * Replaced by each initialize call.
	 */
	private __CenOpeBlockPDR__ mainObject;
}
