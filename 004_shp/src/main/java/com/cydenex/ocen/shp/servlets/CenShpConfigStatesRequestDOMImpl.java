package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * "Assembly" implementation for ICenShpConfigStates
 */
public class CenShpConfigStatesRequestDOMImpl
	extends RequestDOMImp
	implements ICenShpConfigStatesRequest
{

	/**
	 * A new instance replaces this one each time a document is set.
	 */
	private ICenShpConfigStatesRequest.__CenShpConfigStates__ mainObject;

	/**
	 * Default and only constructor.
	 */
	public CenShpConfigStatesRequestDOMImpl( Document document ) {
		super( document );
		// Needs super(document) to have run first, because initialize reads getDocument().
		initialize();
	}

	// Rebuilds the main object from the newly set document.
	public final void setDocument( Document document ){
		super.setDocument( document );
		initialize();
	}

	/**
	 * The whole root element is read here. Wrongly formatted values throw an unchecked exception
	 * holding only the message.
	 */
	private void initialize() {
		mainObject = new
			ICenShpConfigStatesRequest.__CenShpConfigStates__();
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
		// The cast holds because initialize always stores a StructureArrangerDOMImpl. Mandatory
		// checks happen only here.
		StructureArrangerDOMImpl arranger =
			( StructureArrangerDOMImpl ) mainObject.readArranger();
		arranger.validateTopMostStruct();
	}
	
	public ICenShpConfigStatesRequest.States getStates()
	    throws InvalidRequest
	{
		return mainObject.getStates();
	}

	public java.lang.String getEntity()
	    throws InvalidRequest
	{
		return mainObject.getEntity();
	}

}
