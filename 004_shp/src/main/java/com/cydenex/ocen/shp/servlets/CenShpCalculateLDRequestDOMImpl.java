package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * "Assembly" implementation for ICenShpCalculateLD
 */
public class CenShpCalculateLDRequestDOMImpl
	extends RequestDOMImp
	implements ICenShpCalculateLDRequest
{

	private ICenShpCalculateLDRequest.__CenShpCalculateLD__ mainObject;

	/**
	 * Default and only constructor.
	 */
	public CenShpCalculateLDRequestDOMImpl( Document document ) {
		super( document );
		initialize();
	}

	// Rebuilds the main object from the newly set document.
	public final void setDocument( Document document ){
		// The base call must come first. Swapped, initialize would rebuild the main object from
		// the previous document.
		super.setDocument( document );
		initialize();
	}

	/**
	 * The whole root element is read when the object is built. A badly formatted value makes
	 * construction throw a RuntimeException that keeps just the message text.
	 */
	private void initialize() {
		mainObject = new
			ICenShpCalculateLDRequest.__CenShpCalculateLD__();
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
		// The cast always holds because initialize registers a StructureArrangerDOMImpl. Mandatory
		// fields are checked only here, never while filling.
		StructureArrangerDOMImpl arranger =
			( StructureArrangerDOMImpl ) mainObject.readArranger();
		arranger.validateTopMostStruct();
	}
	
	public java.lang.Long getIdProcess()
	    throws InvalidRequest
	{
		return mainObject.getIdProcess();
	}

	public java.lang.String getLDFlag()
	    throws InvalidRequest
	{
		return mainObject.getLDFlag();
	}

	public java.lang.Long getOptimistLock()
	    throws InvalidRequest
	{
		return mainObject.getOptimistLock();
	}

}
