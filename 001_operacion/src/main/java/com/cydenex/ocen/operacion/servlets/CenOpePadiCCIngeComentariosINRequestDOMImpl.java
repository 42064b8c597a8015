/*
 * Read-only request wrapper for a repeated DatosIN element. initialize fills a fresh
 * __CenOpePadiCCIngeComentariosIN__ from the document's root element, and getDatosINCount and
 * getDatosIN then delegate to it so callers can loop over entries by index. setDocument discards
 * that object and re-fills from the new document, and validateMandatoryFields runs only when
 * called.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePadiCCIngeComentariosINRequestDOMImpl extends RequestDOMImp
	implements ICenOpePadiCCIngeComentariosINRequest
{
	private ICenOpePadiCCIngeComentariosINRequest.__CenOpePadiCCIngeComentariosIN__ mainObject;

	public CenOpePadiCCIngeComentariosINRequestDOMImpl( Document xmlDocument )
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
		mainObject = new ICenOpePadiCCIngeComentariosINRequest.__CenOpePadiCCIngeComentariosIN__();
		try
		{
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

	/**
	 * Pairs with getDatosIN for iteration; each call delegates, so the count reflects the document
	 * as last filled by initialize.
	 */
	public int getDatosINCount()
		throws InvalidRequest
	{
		return mainObject.getDatosINCount();
	}

	public ICenOpePadiCCIngeComentariosINRequest.DatosIN getDatosIN( int index )
		throws InvalidRequest
	{
		// The index goes to mainObject unchanged with no bounds check here, so any out-of-range
		// handling happens there.
		return mainObject.getDatosIN( index );
	}

}
