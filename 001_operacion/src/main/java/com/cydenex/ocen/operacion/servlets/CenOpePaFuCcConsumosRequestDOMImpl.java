/*
 * Wraps a parsed XML request document for the Consumos operation. The constructor and setDocument
 * both build a new main structure and fill it from the document's root element through a
 * StructureArrangerDOMImpl, which getNodoDatos and validateMandatoryFields then use. No session is
 * copied into the structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaFuCcConsumosRequestDOMImpl extends RequestDOMImp implements ICenOpePaFuCcConsumosRequest
{
	private ICenOpePaFuCcConsumosRequest.__CenOpePaFuCcConsumos__ mainObject;
	
	public CenOpePaFuCcConsumosRequestDOMImpl( Document oDocument )
	{
		super( oDocument );
		// Called after super() so that getDocument() already returns the document passed in.
		this.initialize();
	}
	
	public final void setDocument( Document oDocument )
	{
		super.setDocument( oDocument );
		// A fresh structure replaces the old one, so values from the previous document are
		// dropped.
		this.initialize();
	}
	
	private void initialize()
	{
		this.mainObject = new ICenOpePaFuCcConsumosRequest.__CenOpePaFuCcConsumos__();
		try
		{
			StructureArrangerDOMImpl oStructureArranger = new StructureArrangerDOMImpl(this.mainObject,true,false);
			this.mainObject.writeArranger(oStructureArranger);
			oStructureArranger.fillFromNode(this.getDocument().getDocumentElement());
		}
		catch (InvalidValueFormatException oInvalidValueFormatException)
		{
			// Only the message text is passed on; the RuntimeException carries no cause, so the
			// original stack trace is lost.
			throw new RuntimeException(oInvalidValueFormatException.getMessage());
		}
	}
	
	public void validateMandatoryFields()
		throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}
	
	/**
	 * Returns the value already parsed during initialize; this call does not read the document
	 * again.
	 */
	public NodoDatos getNodoDatos()
		throws InvalidRequest
	{
		return this.mainObject.getNodoDatos();
	}
}
