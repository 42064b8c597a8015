/*
 * Reads a request XML document with two repeated groups, UpdateAlarmsVarMed and
 * UpdateLimitsAlarmsVarMed, into a backing structure. Both the constructor and setDocument call
 * initialize, which fills a fresh structure from the root element. Each group has its own count
 * and indexed getter, and the two are read independently. No session is copied in.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.StructureArrangerDOMImpl;

public class CenSapUpdateAlarmsVarRequestDOMImpl extends isf.servlets.RequestDOMImp implements com.cydenex.ocen.sap.servlets.ICenSapUpdateAlarmsVarRequest

{

	private ICenSapUpdateAlarmsVarRequest.__CenSapUpdateAlarmsVar__ mainObject;

	public CenSapUpdateAlarmsVarRequestDOMImpl(org.w3c.dom.Document doc)
	{
		super(doc);
		initialize();
	}

	public final void setDocument(org.w3c.dom.Document doc)
	{
		super.setDocument(doc);

		initialize();
	}

	private void initialize()
	{
		this.mainObject = new ICenSapUpdateAlarmsVarRequest.__CenSapUpdateAlarmsVar__();
		try
		{
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(this.mainObject, true, false);
			this.mainObject.writeArranger(arranger);
			arranger.fillFromNode( this.getDocument().getDocumentElement() );
		}
		catch (InvalidValueFormatException ex)
		{
			// Only the message text of the format error is kept in the RuntimeException.
			throw new RuntimeException(ex.getMessage());
		}
	}

	public void validateMandatoryFields()
		throws MissingMandatoryFieldException
		,InvalidValueFormatException
	{
		( (StructureArrangerDOMImpl) this.mainObject.readArranger() ).validateTopMostStruct();
	}


	public int getUpdateAlarmsVarMedCount()
		throws InvalidRequest
	{
		return this.mainObject.getUpdateAlarmsVarMedCount();
	}

	public ICenSapUpdateAlarmsVarRequest.UpdateAlarmsVarMed getUpdateAlarmsVarMed(int index)
		throws InvalidRequest
	{
		return this.mainObject.getUpdateAlarmsVarMed(index);
	}

	/**
	 * This count is separate from getUpdateAlarmsVarMedCount, so each group's indices must be
	 * bounded by its own count.
	 */
	public int getUpdateLimitsAlarmsVarMedCount()
		throws InvalidRequest
	{
		return this.mainObject.getUpdateLimitsAlarmsVarMedCount();
	}

	public ICenSapUpdateAlarmsVarRequest.UpdateLimitsAlarmsVarMed getUpdateLimitsAlarmsVarMed(int index)
		throws InvalidRequest
	{
		return this.mainObject.getUpdateLimitsAlarmsVarMed(index);
	}

}
