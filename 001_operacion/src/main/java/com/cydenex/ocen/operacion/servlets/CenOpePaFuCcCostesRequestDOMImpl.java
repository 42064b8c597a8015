/*
 * Wraps a parsed XML request document for the Costes operation. Construction and setDocument each
 * rebuild the main structure and fill it from the document's root element through a
 * StructureArrangerDOMImpl. getNodoDatos reads the parsed value, and validateMandatoryFields
 * checks required fields through the same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaFuCcCostesRequestDOMImpl extends RequestDOMImp implements ICenOpePaFuCcCostesRequest
{
	private ICenOpePaFuCcCostesRequest.__CenOpePaFuCcCostes__ mainObject;
	
	public CenOpePaFuCcCostesRequestDOMImpl( Document oDocument )
	{
		super( oDocument );
		// Must follow super() because initialize reads the document through getDocument().
		this.initialize();
	}
	
	public final void setDocument( Document oDocument )
	{
		super.setDocument( oDocument );
		// Rebuilds the structure so that data from the earlier document does not mix with the new
		// one.
		this.initialize();
	}
	
	private void initialize()
	{
		this.mainObject = new ICenOpePaFuCcCostesRequest.__CenOpePaFuCcCostes__();
		try
		{
			StructureArrangerDOMImpl oStructureArranger = new StructureArrangerDOMImpl(this.mainObject,true,false);
			this.mainObject.writeArranger(oStructureArranger);
			oStructureArranger.fillFromNode(this.getDocument().getDocumentElement());
		}
		catch (InvalidValueFormatException oInvalidValueFormatException)
		{
			// A format error while filling becomes an unchecked exception that keeps only the
			// message, so construction fails on a malformed document.
			throw new RuntimeException(oInvalidValueFormatException.getMessage());
		}
	}
	
	public void validateMandatoryFields()
		throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}
	
	public NodoDatos getNodoDatos()
		throws InvalidRequest
	{
		return this.mainObject.getNodoDatos();
	}
}
