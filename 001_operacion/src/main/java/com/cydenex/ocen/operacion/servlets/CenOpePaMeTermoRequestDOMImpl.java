/*
 * Read-only view of a request document: initialize fills a fresh __CenOpePaMeTermo__ from the root
 * element through a StructureArrangerDOMImpl, and both getters delegate to it. setDocument
 * re-fills from scratch, and mandatory fields are checked only when validateMandatoryFields is
 * called.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaMeTermoRequestDOMImpl extends RequestDOMImp
	implements ICenOpePaMeTermoRequest
{
	private ICenOpePaMeTermoRequest.__CenOpePaMeTermo__ mainObject;

	public CenOpePaMeTermoRequestDOMImpl( Document xmlDocument )
	{
		super( xmlDocument );
		initialize();
	}

	final public void setDocument( Document xmlDocument )
	{
		super.setDocument( xmlDocument );
		initialize();
	}

	private void initialize()
	{
		mainObject = new ICenOpePaMeTermoRequest.__CenOpePaMeTermo__();
		try
		{
			// Flags are true, false here, unlike the extended request's true, true; this class
			// exposes no setters.
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl( mainObject, true, false );
			mainObject.writeArranger( arranger );
			arranger.fillFromNode( getDocument().getDocumentElement() );
		}
		catch( InvalidValueFormatException ex)
		{
	  	throw new RuntimeException( ex.getMessage() );
		}
	}

	public void validateMandatoryFields()
		throws MissingMandatoryFieldException,
		InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public ICenOpePaMeTermoRequest.Global getGlobal()
		throws InvalidRequest
	{
		return mainObject.getGlobal();
	}

	/**
	 * Returns a boxed Boolean, so unboxing it into a boolean throws NullPointerException if the
	 * value is null.
	 */
	public Boolean getEjecucion()
		throws InvalidRequest
	{
		return mainObject.getEjecucion();
	}

}
