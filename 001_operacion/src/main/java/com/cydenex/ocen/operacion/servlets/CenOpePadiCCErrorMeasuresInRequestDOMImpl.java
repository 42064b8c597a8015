/*
 * Read-only request wrapper whose single field is a date. initialize fills a fresh
 * __CenOpePadiCCErrorMeasuresIn__ from the root element using StructureArrangerDOMImpl3, whereas
 * the sibling requests use StructureArrangerDOMImpl. getFecha delegates to that object, and
 * existsFecha turns a missing or unreadable date into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import java.util.Date;

import org.w3c.dom.Document;

public class CenOpePadiCCErrorMeasuresInRequestDOMImpl extends RequestDOMImp
	implements ICenOpePadiCCErrorMeasuresInRequest
{
	private ICenOpePadiCCErrorMeasuresInRequest.__CenOpePadiCCErrorMeasuresIn__ mainObject;

	public CenOpePadiCCErrorMeasuresInRequestDOMImpl( Document xmlDocument )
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
		mainObject = new ICenOpePadiCCErrorMeasuresInRequest.__CenOpePadiCCErrorMeasuresIn__();
		try
		{
			// StructureArrangerDOMImpl3 is assignable to StructureArrangerDOMImpl, which is what
			// lets the cast in validateMandatoryFields accept it.
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3( mainObject, true, false );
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

	public Date getFecha()
		throws InvalidRequest
	{
		return mainObject.getFecha();
	}

	public boolean existsFecha()
	{
		// Returns false both when getFecha yields null and when it throws InvalidRequest, so
		// callers cannot tell an absent date from an invalid one.
		try { return getFecha() != null; }
		catch( InvalidRequest oex ) { return false; }
	}

}
