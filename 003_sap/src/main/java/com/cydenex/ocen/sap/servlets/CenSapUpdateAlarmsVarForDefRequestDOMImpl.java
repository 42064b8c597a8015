/*
 * Reads a request XML document holding repeated UpdateAlarmsVarForDef entries into a backing
 * structure. Both the constructor and setDocument call initialize, which fills a fresh structure
 * from the root element. Callers read the entries through a count and an indexed getter, and
 * validateMandatoryFields checks the filled structure through the stored arranger.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.StructureArrangerDOMImpl;

public class CenSapUpdateAlarmsVarForDefRequestDOMImpl extends isf.servlets.RequestDOMImp implements com.cydenex.ocen.sap.servlets.ICenSapUpdateAlarmsVarForDefRequest

{

	private ICenSapUpdateAlarmsVarForDefRequest.__CenSapUpdateAlarmsVarForDef__ mainObject;

	public CenSapUpdateAlarmsVarForDefRequestDOMImpl(org.w3c.dom.Document doc)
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
		this.mainObject = new ICenSapUpdateAlarmsVarForDefRequest.__CenSapUpdateAlarmsVarForDef__();
		try
		{
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(this.mainObject, true, false);
			this.mainObject.writeArranger(arranger);
			arranger.fillFromNode( this.getDocument().getDocumentElement() );
		}
		catch (InvalidValueFormatException ex)
		{
			// A format error is rethrown as a RuntimeException that carries only the message,
			// without the original as cause.
			throw new RuntimeException(ex.getMessage());
		}
	}

	public void validateMandatoryFields()
		throws MissingMandatoryFieldException
		,InvalidValueFormatException
	{
		( (StructureArrangerDOMImpl) this.mainObject.readArranger() ).validateTopMostStruct();
	}


	public int getUpdateAlarmsVarForDefCount()
		throws InvalidRequest
	{
		return this.mainObject.getUpdateAlarmsVarForDefCount();
	}

	/**
	 * Delegates to the structure. Used together with the count, it lets a caller walk every entry
	 * read from the document.
	 */
	public ICenSapUpdateAlarmsVarForDefRequest.UpdateAlarmsVarForDef getUpdateAlarmsVarForDef(int index)
		throws InvalidRequest
	{
		return this.mainObject.getUpdateAlarmsVarForDef(index);
	}

}
