/*
 * Reads a delete-alarms request from an XML document into a __CenSapDeleteAlarmsVarForDef__ holder
 * that can hold several entries. The holder and its arranger are rebuilt and filled from the root
 * element each time the constructor or setDocument runs. Callers read the entry count and fetch
 * entries by index, and both calls are answered by that holder.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapDeleteAlarmsVarForDefRequestDOMImpl extends RequestDOMImp implements ICenSapDeleteAlarmsVarForDefRequest
{
	private __CenSapDeleteAlarmsVarForDef__ mainObject;
	
	public CenSapDeleteAlarmsVarForDefRequestDOMImpl(Document _doc)
	{
		super(_doc);
		initialize();
	}
	
	public final void setDocument(Document _doc)
	{
		super.setDocument(_doc);
		initialize();
	}
	
	private void initialize()
	{
		mainObject = new __CenSapDeleteAlarmsVarForDef__();
		try
		{
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// Filling happens at initialization, so a malformed value shows up as a
			// RuntimeException from the constructor or setDocument.
			arranger.fillFromNode(getDocument().getDocumentElement());
		}
		catch(InvalidValueFormatException ex)
		{
			throw new RuntimeException(ex.getMessage());
		}
	}
	
	/**
	 * Casts the arranger that initialize stored with writeArranger back to
	 * StructureArrangerDOMImpl. Both entry points run initialize first, so one is always present.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Comes from the same holder as getDeleteAlarmsVarForDef, so the count and the indexed entries
	 * always describe the same parsed document.
	 */
	public int getDeleteAlarmsVarForDefCount() throws InvalidRequest
	{return mainObject.getDeleteAlarmsVarForDefCount();}

	public DeleteAlarmsVarForDef getDeleteAlarmsVarForDef(int index) throws InvalidRequest
	{return mainObject.getDeleteAlarmsVarForDef(index);}
}
