/*
 * Wraps a request XML document as a typed structure whose fields can be both read and overwritten,
 * and can produce a response from the same document. initialize builds a fresh
 * __CenOpePaMeTermo__, attaches a StructureArrangerDOMImpl to it and fills it from the document's
 * root element; every getter and setter then delegates straight to that object. setDocument reruns
 * initialize, so values set before a document swap are dropped along with the old object.
 * validateMandatoryFields does not run during construction and must be called separately, and
 * toResult hands the current Document to a ResultDOMImpl.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaMeTermoExtendedRequestDOMImpl extends RequestDOMImp
	implements ICenOpePaMeTermoExtendedRequest
{
	/**
	 * Holds every field value; a new instance replaces it each time initialize runs, and it is
	 * assigned before the try block, so it is never null after construction.
	 */
	private ICenOpePaMeTermoExtendedRequest.__CenOpePaMeTermo__ mainObject;

	public CenOpePaMeTermoExtendedRequestDOMImpl( Document xmlDocument )
	{
		super( xmlDocument );
		// Must come after super so that getDocument already returns the supplied document when
		// initialize reads its root element.
		initialize();
	}

	final public void setDocument( Document xmlDocument )
	{
		super.setDocument( xmlDocument );
		// Final, so a subclass cannot override this and skip the re-fill; afterwards the getters
		// reflect only the new document.
		initialize();
	}

	private void initialize()
	{
		mainObject = new ICenOpePaMeTermoExtendedRequest.__CenOpePaMeTermo__();
		try
		{
			// Both flags are true here, whereas the plain request class passes true, false and the
			// result classes pass false, true; this is the only class among them that offers
			// getters and setters together.
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl( mainObject, true, true );
			// The arranger is registered with mainObject before filling, so
			// validateMandatoryFields can later fetch it back through readArranger.
			mainObject.writeArranger( arranger );
			// Populates mainObject from the root element; a badly formatted value surfaces as
			// InvalidValueFormatException.
			arranger.fillFromNode( getDocument().getDocumentElement() );
		}
		catch( InvalidValueFormatException ex)
		{
	  	// Constructors and setDocument declare no checked exceptions, so the format error is
	  	// rethrown unchecked, carrying only its message text.
	  	throw new RuntimeException( ex.getMessage() );
		}
	}

	/**
	 * Casts the arranger back to StructureArrangerDOMImpl, the type installed in initialize, and
	 * checks the mandatory fields of the top-level structure.
	 */
	public void validateMandatoryFields()
		throws MissingMandatoryFieldException,
		InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public ICenOpePaMeTermoExtendedRequest.Indicadore getIndicadore()
		throws InvalidRequest
	{
		return mainObject.getIndicadore();
	}

	public void setIndicadore( ICenOpePaMeTermoExtendedRequest.Indicadore Indicadore )
		throws InvalidResult
	{
		mainObject.setIndicadore( Indicadore );
	}

	public ICenOpePaMeTermoExtendedRequest.ConTipCmb getConTipCmb()
		throws InvalidRequest
	{
		return mainObject.getConTipCmb();
	}

	public void setConTipCmb( ICenOpePaMeTermoExtendedRequest.ConTipCmb ConTipCmb )
		throws InvalidResult
	{
		mainObject.setConTipCmb( ConTipCmb );
	}

	public ICenOpePaMeTermoExtendedRequest.Calorie getCalorie()
		throws InvalidRequest
	{
		return mainObject.getCalorie();
	}

	public void setCalorie( ICenOpePaMeTermoExtendedRequest.Calorie Calorie )
		throws InvalidResult
	{
		mainObject.setCalorie( Calorie );
	}

	public ICenOpePaMeTermoExtendedRequest.PrBrTiCmb getPrBrTiCmb()
		throws InvalidRequest
	{
		return mainObject.getPrBrTiCmb();
	}

	public void setPrBrTiCmb( ICenOpePaMeTermoExtendedRequest.PrBrTiCmb PrBrTiCmb )
		throws InvalidResult
	{
		mainObject.setPrBrTiCmb( PrBrTiCmb );
	}

	public ICenOpePaMeTermoExtendedRequest.PrNeTiCmb getPrNeTiCmb()
		throws InvalidRequest
	{
		return mainObject.getPrNeTiCmb();
	}

	public void setPrNeTiCmb( ICenOpePaMeTermoExtendedRequest.PrNeTiCmb PrNeTiCmb )
		throws InvalidResult
	{
		mainObject.setPrNeTiCmb( PrNeTiCmb );
	}

	public ICenOpePaMeTermoExtendedRequest.PorcCalori getPorcCalori()
		throws InvalidRequest
	{
		return mainObject.getPorcCalori();
	}

	public void setPorcCalori( ICenOpePaMeTermoExtendedRequest.PorcCalori PorcCalori )
		throws InvalidResult
	{
		mainObject.setPorcCalori( PorcCalori );
	}

	public ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM getCoSpNeTiCM()
		throws InvalidRequest
	{
		return mainObject.getCoSpNeTiCM();
	}

	public void setCoSpNeTiCM( ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM CoSpNeTiCM )
		throws InvalidResult
	{
		mainObject.setCoSpNeTiCM( CoSpNeTiCM );
	}

	public ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM getCoSpBrTiCM()
		throws InvalidRequest
	{
		return mainObject.getCoSpBrTiCM();
	}

	public void setCoSpBrTiCM( ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM CoSpBrTiCM )
		throws InvalidResult
	{
		mainObject.setCoSpBrTiCM( CoSpBrTiCM );
	}

	public ICenOpePaMeTermoExtendedRequest.PCIxTip getPCIxTip()
		throws InvalidRequest
	{
		return mainObject.getPCIxTip();
	}

	public void setPCIxTip( ICenOpePaMeTermoExtendedRequest.PCIxTip PCIxTip )
		throws InvalidResult
	{
		mainObject.setPCIxTip( PCIxTip );
	}

	public ICenOpePaMeTermoExtendedRequest.PorcZolfo getPorcZolfo()
		throws InvalidRequest
	{
		return mainObject.getPorcZolfo();
	}

	public void setPorcZolfo( ICenOpePaMeTermoExtendedRequest.PorcZolfo PorcZolfo )
		throws InvalidResult
	{
		mainObject.setPorcZolfo( PorcZolfo );
	}

	public ICenOpePaMeTermoExtendedRequest.Rettifiche getRettifiche()
		throws InvalidRequest
	{
		return mainObject.getRettifiche();
	}

	public void setRettifiche( ICenOpePaMeTermoExtendedRequest.Rettifiche Rettifiche )
		throws InvalidResult
	{
		mainObject.setRettifiche( Rettifiche );
	}

	public ICenOpePaMeTermoExtendedRequest.IndicatoriDisponibilita getIndicatoriDisponibilita()
		throws InvalidRequest
	{
		return mainObject.getIndicatoriDisponibilita();
	}

	public void setIndicatoriDisponibilita( ICenOpePaMeTermoExtendedRequest.IndicatoriDisponibilita IndicatoriDisponibilita )
		throws InvalidResult
	{
		mainObject.setIndicatoriDisponibilita( IndicatoriDisponibilita );
	}

	/**
	 * Ready is the only primitive field, so unlike the structured fields it can never be null and
	 * absence cannot be detected with a null check.
	 */
	public int getReady()
		throws InvalidRequest
	{
		return mainObject.getReady();
	}

	public void setReady( int Ready )
		throws InvalidResult
	{
		mainObject.setReady( Ready );
	}

	public Result toResult()
		throws InvalidResult
	{
		// Builds the response from the Document this request currently holds, meaning the one last
		// passed to the constructor or to setDocument, rather than from a new empty document.
		return new ResultDOMImpl( getDocument() );
	}

}
