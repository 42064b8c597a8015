/*
 * Wraps a request DOM document and exposes its fields as typed values. The constructor and
 * setDocument both call initialize, which builds a fresh main object, attaches a structure
 * arranger to it and fills it from the document's root element. The getters then read from that
 * filled object, and validateMandatoryFields reuses the same arranger.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * "Assembly" implementation for ICenShpConfigBalance
 */
public class CenShpConfigBalanceRequestDOMImpl
	extends RequestDOMImp
	implements ICenShpConfigBalanceRequest
{

	/**
	 * Replaced on every initialize, so getters always reflect the most recent document.
	 */
	private ICenShpConfigBalanceRequest.__CenShpConfigBalance__ mainObject;

	/**
	 * Default and only constructor.
	 */
	public CenShpConfigBalanceRequestDOMImpl( Document document ) {
		super( document );
		// Must run after super(document), because initialize reads getDocument().
		initialize();
	}

	// Rebuilds the main object from the newly set document.
	public final void setDocument( Document document ){
		super.setDocument( document );
		// Without this, getters would keep returning values parsed from the previous document.
		initialize();
	}

	private void initialize() {
		mainObject = new
			ICenShpConfigBalanceRequest.__CenShpConfigBalance__();
       	try {
		    StructureArrangerDOMImpl arranger = new
		    	StructureArrangerDOMImpl(
		            mainObject, true , false
	            ) ;
		    // The arranger is stored on the main object before filling so validateMandatoryFields
		    // can fetch it back through readArranger.
		    mainObject.writeArranger( arranger );

	        arranger.fillFromNode( getDocument().getDocumentElement() );
		} catch( InvalidValueFormatException ex ) {
		    // Turns the checked format error into an unchecked one, so neither constructor nor
		    // setDocument declares it; only the message is kept, not the cause.
		    throw new RuntimeException( ex.getMessage() );
		}
	}

	/**
	 * Implementation of ISFRequest interface. Just apply structure
	 * arranger for mandatory rules against mandatory fields
	 * @throws MissingMandatoryFieldException
	 * @throws InvalidValueFormatException Wrong value format for a field,
	 *         when validation is done with datatypes
	 */
	public void validateMandatoryFields()
		throws MissingMandatoryFieldException,  InvalidValueFormatException
	{
		// The cast holds because initialize always stores a StructureArrangerDOMImpl.
		StructureArrangerDOMImpl arranger =
			( StructureArrangerDOMImpl ) mainObject.readArranger();
		arranger.validateTopMostStruct();
	}
	
	public java.lang.Long getIdGcBalanceConfig()
	    throws InvalidRequest
	{
		return mainObject.getIdGcBalanceConfig();
	}

	public java.lang.String getDescripcion()
	    throws InvalidRequest
	{
		return mainObject.getDescripcion();
	}

	public java.lang.String getCodTipoBalance()
	    throws InvalidRequest
	{
		return mainObject.getCodTipoBalance();
	}

	public java.lang.Long getCodFormula()
	    throws InvalidRequest
	{
		return mainObject.getCodFormula();
	}

	public java.lang.Long getPosicionBalance()
	    throws InvalidRequest
	{
		return mainObject.getPosicionBalance();
	}

	public java.lang.Long getVisible()
	    throws InvalidRequest
	{
		return mainObject.getVisible();
	}

	public java.lang.Long getOptimistLock()
	    throws InvalidRequest
	{
		return mainObject.getOptimistLock();
	}

	public java.lang.String getMascara()
	    throws InvalidRequest
	{
		return mainObject.getMascara();
	}

	public java.lang.Long getDecimales()
	    throws InvalidRequest
	{
		return mainObject.getDecimales();
	}

}
