package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * "Assembly" implementation for ICenShpClosingPeriodUpdate
 */
public class CenShpClosingPeriodUpdateRequestDOMImpl
	extends RequestDOMImp
	implements ICenShpClosingPeriodUpdateRequest
{

	/**
	 * Rebuilt from scratch, not updated in place, whenever a document is set.
	 */
	private ICenShpClosingPeriodUpdateRequest.__CenShpClosingPeriodUpdate__ mainObject;

	/**
	 * Default and only constructor.
	 */
	public CenShpClosingPeriodUpdateRequestDOMImpl( Document document ) {
		super( document );
		initialize();
	}

	// Rebuilds the main object from the newly set document.
	public final void setDocument( Document document ){
		super.setDocument( document );
		initialize();
	}

	/**
	 * The arranger is bound to the main object and stored on it before fillFromNode reads the root
	 * element. Format errors become a RuntimeException that keeps only the message.
	 */
	private void initialize() {
		mainObject = new
			ICenShpClosingPeriodUpdateRequest.__CenShpClosingPeriodUpdate__();
       	try {
		    StructureArrangerDOMImpl arranger = new
		    	StructureArrangerDOMImpl(
		            mainObject, true , false
	            ) ;
		    mainObject.writeArranger( arranger );

	        arranger.fillFromNode( getDocument().getDocumentElement() );
		} catch( InvalidValueFormatException ex ) {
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
		// Missing mandatory fields are reported only by this call. Constructing the object does
		// not check them.
		StructureArrangerDOMImpl arranger =
			( StructureArrangerDOMImpl ) mainObject.readArranger();
		arranger.validateTopMostStruct();
	}
	
	public ICenShpClosingPeriodUpdateRequest.PeriodoDatos getPeriodoDatos()
	    throws InvalidRequest
	{
		return mainObject.getPeriodoDatos();
	}

}
