package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * "Assembly" implementation for ICenShpCreateModifyIncidence
 */
public class CenShpCreateModifyIncidenceRequestDOMImpl
	extends RequestDOMImp
	implements ICenShpCreateModifyIncidenceRequest
{

	/**
	 * Rebuilt on every setDocument call, so incidence counts and entries come from the latest
	 * document only.
	 */
	private ICenShpCreateModifyIncidenceRequest.__CenShpCreateModifyIncidence__ mainObject;

	/**
	 * Default and only constructor.
	 */
	public CenShpCreateModifyIncidenceRequestDOMImpl( Document document ) {
		super( document );
		initialize();
	}

	// Rebuilds the main object from the newly set document.
	public final void setDocument( Document document ){
		super.setDocument( document );
		initialize();
	}

	/**
	 * The arranger is stored on the main object before filling, so validateMandatoryFields later
	 * gets this instance. Format errors surface here as RuntimeException.
	 */
	private void initialize() {
		mainObject = new
			ICenShpCreateModifyIncidenceRequest.__CenShpCreateModifyIncidence__();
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
		// Mandatory fields are verified only when this is called.
		StructureArrangerDOMImpl arranger =
			( StructureArrangerDOMImpl ) mainObject.readArranger();
		arranger.validateTopMostStruct();
	}
	
	/**
	 * Use this count to bound the index passed to getIncidence. What happens out of range is
	 * decided by the main object.
	 */
	public int getIncidenceCount()
		throws InvalidRequest
	{
		return mainObject.getIncidenceCount();
	}

	public ICenShpCreateModifyIncidenceRequest.Incidence getIncidence( int index )
		throws InvalidRequest
	{
		return mainObject.getIncidence( index );
	}

}
