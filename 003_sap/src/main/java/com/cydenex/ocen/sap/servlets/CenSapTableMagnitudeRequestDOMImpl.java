/*
 * Reads a table-magnitude request XML document into a backing structure and exposes its magnitude
 * list. Both the constructor and setDocument call initialize, which fills a fresh structure from
 * the root element through a StructureArrangerDOMImpl. No session is copied into the structure.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.StructureArrangerDOMImpl;

public class CenSapTableMagnitudeRequestDOMImpl extends isf.servlets.RequestDOMImp implements com.cydenex.ocen.sap.servlets.ICenSapTableMagnitudeRequest

{

	private ICenSapTableMagnitudeRequest.__CenSapTableMagnitude__ mainObject;

	public CenSapTableMagnitudeRequestDOMImpl(org.w3c.dom.Document doc)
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
		this.mainObject = new ICenSapTableMagnitudeRequest.__CenSapTableMagnitude__();
		try
		{
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(this.mainObject, true, false);
			this.mainObject.writeArranger(arranger);
			arranger.fillFromNode( this.getDocument().getDocumentElement() );
		}
		catch (InvalidValueFormatException ex)
		{
			// Only the message text is carried over, so the wrapped exception is not attached as
			// the cause.
			throw new RuntimeException(ex.getMessage());
		}
	}

	public void validateMandatoryFields()
		throws MissingMandatoryFieldException
		,InvalidValueFormatException
	{
		( (StructureArrangerDOMImpl) this.mainObject.readArranger() ).validateTopMostStruct();
	}


	public ICenSapTableMagnitudeRequest.MagnitudeList getMagnitudeList()
		throws InvalidRequest
	{
		return this.mainObject.getMagnitudeList();
	}

}
