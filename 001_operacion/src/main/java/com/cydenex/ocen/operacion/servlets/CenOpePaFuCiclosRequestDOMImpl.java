/*
 * Wraps a parsed XML request document for the Ciclos operation. The constructor and setDocument
 * each create a new main structure and fill it from the document's root element through a
 * StructureArrangerDOMImpl. getNodoDatos and validateMandatoryFields work on that filled
 * structure, and the structure holds no session data.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaFuCiclosRequestDOMImpl extends RequestDOMImp implements ICenOpePaFuCiclosRequest
{
	private ICenOpePaFuCiclosRequest.__CenOpePaFuCiclos__ mainObject;
	
	public CenOpePaFuCiclosRequestDOMImpl( Document oDocument )
	{
		super( oDocument );
		// Runs once the superclass holds the document, which initialize reads.
		this.initialize();
	}
	
	public final void setDocument( Document oDocument )
	{
		super.setDocument( oDocument );
		// A new document replaces all previously parsed values, because initialize always starts
		// from an empty structure.
		this.initialize();
	}
	
	private void initialize()
	{
		this.mainObject = new ICenOpePaFuCiclosRequest.__CenOpePaFuCiclos__();
		try
		{
			StructureArrangerDOMImpl oStructureArranger = new StructureArrangerDOMImpl(this.mainObject,true,false);
			this.mainObject.writeArranger(oStructureArranger);
			oStructureArranger.fillFromNode(this.getDocument().getDocumentElement());
		}
		catch (InvalidValueFormatException oInvalidValueFormatException)
		{
			// Rethrown unchecked with only the message, so callers see no checked exception from
			// construction or setDocument.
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
		// Gives back the NodoDatos parsed during initialize.
		return this.mainObject.getNodoDatos();
	}
}
