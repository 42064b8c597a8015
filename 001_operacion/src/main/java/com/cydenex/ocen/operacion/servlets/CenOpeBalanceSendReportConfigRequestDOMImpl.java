/*
 * Reads a report-configuration request out of a DOM document into a wrapped
 * __CenOpeBalanceSendReportConfig__. initialize attaches a StructureArrangerDOMImpl built with
 * flags (true, false) and hands it the root element via fillFromNode. It does this each time the
 * object is built or setDocument is called. getReportCount, getReport(index) and getIdReport read
 * from that wrapped object. validateMandatoryFields checks its top-level structure through the
 * arranger stored by initialize.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeBalanceSendReportConfigRequestDOMImpl extends RequestDOMImp implements ICenOpeBalanceSendReportConfigRequest
{
	//--------------------------------------------------------------------------------
	public CenOpeBalanceSendReportConfigRequestDOMImpl(Document document)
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
        // Because initialize replaces mainObject, later getter calls read the new document; the
        // previous wrapped object is no longer referenced here.
        initialize();
    }
	//--------------------------------------------------------------------------------
	private void initialize()
	//--------------------------------------------------------------------------------
    {
		mainObject  = new __CenOpeBalanceSendReportConfig__();
        StructureArrangerDOMImpl sArranger = null;

        try
        {
        	sArranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(sArranger);
            sArranger.fillFromNode(getDocument().getDocumentElement());
        }
        catch(InvalidValueFormatException ex)
        {
        	// The format error is wrapped unchecked because the constructor has no throws clause.
        	// The cause is not attached, only its message.
        	throw new RuntimeException(ex.getMessage());
        }
    }
	//--------------------------------------------------------------------------------
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	//--------------------------------------------------------------------------------
    {
        // The cast depends on initialize having stored a StructureArrangerDOMImpl with
        // writeArranger.
        StructureArrangerDOMImpl sArranger = (StructureArrangerDOMImpl) mainObject.readArranger();
        sArranger.validateTopMostStruct();
    }
	//--------------------------------------------------------------------------------
	public int getReportCount() throws InvalidRequest
	//--------------------------------------------------------------------------------
	{
		return mainObject.getReportCount();
	}
	//--------------------------------------------------------------------------------
	public ICenOpeBalanceSendReportConfigRequest.Report getReport(int index) throws InvalidRequest
	//--------------------------------------------------------------------------------
	{
		return mainObject.getReport(index);
	}
	//--------------------------------------------------------------------------------
	public long getIdReport() throws InvalidRequest
	//--------------------------------------------------------------------------------
	{
		// The value is returned as a primitive long, so no null can signal a missing value through
		// this accessor.
		return mainObject.getIdReport();
	}
	
	private __CenOpeBalanceSendReportConfig__ mainObject;
}
