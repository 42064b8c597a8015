package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

/**
 * "Assembly" implementation for ICenShpConfigResetCalcSettings
 */
public class CenShpConfigResetCalcSettingsRequestDOMImpl
	extends RequestDOMImp
	implements ICenShpConfigResetCalcSettingsRequest
{

	private ICenShpConfigResetCalcSettingsRequest.__CenShpConfigResetCalcSettings__ mainObject;

	/**
	 * Default and only constructor.
	 */
	public CenShpConfigResetCalcSettingsRequestDOMImpl( Document document ) {
		super( document );
		initialize();
	}

	// Rebuilds the main object from the newly set document.
	public final void setDocument( Document document ){
		super.setDocument( document );
		initialize();
	}

	/**
	 * Format errors in the document are rethrown as a RuntimeException with only the message.
	 */
	private void initialize() {
		mainObject = new
			ICenShpConfigResetCalcSettingsRequest.__CenShpConfigResetCalcSettings__();
       	try {
		    // Built as StructureArrangerDOMImpl3 but held as the base type, so the cast in
		    // validateMandatoryFields still succeeds.
		    StructureArrangerDOMImpl arranger = new
		    	StructureArrangerDOMImpl3(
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
		StructureArrangerDOMImpl arranger =
			( StructureArrangerDOMImpl ) mainObject.readArranger();
		arranger.validateTopMostStruct();
	}
	
	public java.lang.String getResetStandardSettings()
	    throws InvalidRequest
	{
		return mainObject.getResetStandardSettings();
	}

	/**
	 * A null value and an InvalidRequest both give false, so callers cannot tell an unreadable
	 * field from an absent one.
	 */
	public boolean existsResetStandardSettings(){
		try {
			return getResetStandardSettings() != null;
		} catch( InvalidRequest ex ){
			return false;
		}
	}

}
