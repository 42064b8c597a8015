/*
 * Builds a response document by writing values into a typed structure tied to the document's root
 * element. initialize creates a fresh __CenOpePaMeTermo__, attaches a StructureArrangerDOMImpl,
 * and binds it to the root element with setSourceNode instead of filling from it; each setter then
 * delegates to that object. The no-argument constructor leaves it to ResultDOMImpl to supply the
 * document. setDocument rebinds to a new document and drops values set earlier.
 * validateMandatoryFields checks whatever has been set at the moment it is called, so it belongs
 * after the setters.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaMeTermoResultDOMImpl extends ResultDOMImpl
	implements ICenOpePaMeTermoResult
{
	private ICenOpePaMeTermoResult.__CenOpePaMeTermo__ mainObject;

	/**
	 * getDocument must already return a document after super() here, because initialize reads its
	 * root element.
	 */
	public CenOpePaMeTermoResultDOMImpl()
		throws InvalidResult
	{
		super();
		initialize();
	}

	public CenOpePaMeTermoResultDOMImpl( Document xmlDocument )
		throws InvalidResult
	{
		super( xmlDocument );
		initialize();
	}

	final public void setDocument( Document xmlDocument )
	{
		super.setDocument( xmlDocument );
		initialize();
	}

	/**
	 * Unlike the request classes, this method has no try/catch, and the arranger is bound to the
	 * node rather than filled from it.
	 */
	private void initialize()
	{
		mainObject = new ICenOpePaMeTermoResult.__CenOpePaMeTermo__();
		// Flags are false, true here, the reverse of the plain request classes' true, false; this
		// class exposes only setters.
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl( mainObject, false, true );
		mainObject.writeArranger( arranger );
		arranger.setSourceNode( getDocument().getDocumentElement() );
	}

	/**
	 * The cast relies on initialize having installed a StructureArrangerDOMImpl through
	 * writeArranger.
	 */
	public void validateMandatoryFields()
		throws MissingMandatoryFieldException,
		InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setIndicadore( ICenOpePaMeTermoResult.Indicadore Indicadore )
		throws InvalidResult
	{
		mainObject.setIndicadore( Indicadore );
	}

	public void setConTipCmb( ICenOpePaMeTermoResult.ConTipCmb ConTipCmb )
		throws InvalidResult
	{
		mainObject.setConTipCmb( ConTipCmb );
	}

	public void setCalorie( ICenOpePaMeTermoResult.Calorie Calorie )
		throws InvalidResult
	{
		mainObject.setCalorie( Calorie );
	}

	public void setPrBrTiCmb( ICenOpePaMeTermoResult.PrBrTiCmb PrBrTiCmb )
		throws InvalidResult
	{
		mainObject.setPrBrTiCmb( PrBrTiCmb );
	}

	public void setPrNeTiCmb( ICenOpePaMeTermoResult.PrNeTiCmb PrNeTiCmb )
		throws InvalidResult
	{
		mainObject.setPrNeTiCmb( PrNeTiCmb );
	}

	public void setPorcCalori( ICenOpePaMeTermoResult.PorcCalori PorcCalori )
		throws InvalidResult
	{
		mainObject.setPorcCalori( PorcCalori );
	}

	public void setCoSpNeTiCM( ICenOpePaMeTermoResult.CoSpNeTiCM CoSpNeTiCM )
		throws InvalidResult
	{
		mainObject.setCoSpNeTiCM( CoSpNeTiCM );
	}

	public void setCoSpBrTiCM( ICenOpePaMeTermoResult.CoSpBrTiCM CoSpBrTiCM )
		throws InvalidResult
	{
		mainObject.setCoSpBrTiCM( CoSpBrTiCM );
	}

	public void setPCIxTip( ICenOpePaMeTermoResult.PCIxTip PCIxTip )
		throws InvalidResult
	{
		mainObject.setPCIxTip( PCIxTip );
	}

	public void setPorcZolfo( ICenOpePaMeTermoResult.PorcZolfo PorcZolfo )
		throws InvalidResult
	{
		mainObject.setPorcZolfo( PorcZolfo );
	}

	public void setRettifiche( ICenOpePaMeTermoResult.Rettifiche Rettifiche )
		throws InvalidResult
	{
		mainObject.setRettifiche( Rettifiche );
	}

	public void setIndicatoriDisponibilita( ICenOpePaMeTermoResult.IndicatoriDisponibilita IndicatoriDisponibilita )
		throws InvalidResult
	{
		mainObject.setIndicatoriDisponibilita( IndicatoriDisponibilita );
	}

	/**
	 * Ready is passed as an int, so this setter cannot leave it null the way an object-typed field
	 * could be.
	 */
	public void setReady( int Ready )
		throws InvalidResult
	{
		mainObject.setReady( Ready );
	}

}
