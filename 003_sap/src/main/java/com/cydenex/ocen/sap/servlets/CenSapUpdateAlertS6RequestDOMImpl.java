/*
 * Reads a request XML document holding repeated UpdateAlert entries of the S6 kind into a backing
 * structure. Both the constructor and setDocument call initialize, which fills a fresh structure
 * from the root element. Unlike the non-S6 request, it writes no session and offers no exists
 * check.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.StructureArrangerDOMImpl;

public class CenSapUpdateAlertS6RequestDOMImpl extends isf.servlets.RequestDOMImp implements com.cydenex.ocen.sap.servlets.ICenSapUpdateAlertS6Request

{

	private ICenSapUpdateAlertS6Request.__CenSapUpdateAlertS6__ mainObject;

	public CenSapUpdateAlertS6RequestDOMImpl(org.w3c.dom.Document doc)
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
		this.mainObject = new ICenSapUpdateAlertS6Request.__CenSapUpdateAlertS6__();
		try
		{
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(this.mainObject, true, false);
			this.mainObject.writeArranger(arranger);
			arranger.fillFromNode( this.getDocument().getDocumentElement() );
		}
		catch (InvalidValueFormatException ex)
		{
			// The RuntimeException carries only the format error's message, not the exception
			// itself.
			throw new RuntimeException(ex.getMessage());
		}
	}

	public void validateMandatoryFields()
		throws MissingMandatoryFieldException
		,InvalidValueFormatException
	{
		( (StructureArrangerDOMImpl) this.mainObject.readArranger() ).validateTopMostStruct();
	}


	public int getUpdateAlertCount()
		throws InvalidRequest
	{
		return this.mainObject.getUpdateAlertCount();
	}

	/**
	 * Delegates to the structure. The count from getUpdateAlertCount gives the number of entries a
	 * caller can read.
	 */
	public ICenSapUpdateAlertS6Request.UpdateAlert getUpdateAlert(int index)
		throws InvalidRequest
	{
		return this.mainObject.getUpdateAlert(index);
	}

}
