package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * "Assembly" implementation for ICenShpConfigCalcTables
 */
public class CenShpConfigCalcTablesRequestDOMImpl
	extends RequestDOMImp
	implements ICenShpConfigCalcTablesRequest
{

	/**
	 * Replaced by a fresh instance on each setDocument call.
	 */
	private ICenShpConfigCalcTablesRequest.__CenShpConfigCalcTables__ mainObject;

	/**
	 * Default and only constructor.
	 */
	public CenShpConfigCalcTablesRequestDOMImpl( Document document ) {
		super( document );
		initialize();
	}

	// Rebuilds the main object from the newly set document.
	public final void setDocument( Document document ){
		// Calling initialize before the base setDocument would fill from the old document.
		super.setDocument( document );
		initialize();
	}

	/**
	 * The arranger is registered before fillFromNode. Format errors are thrown as unchecked
	 * exceptions carrying only the message.
	 */
	private void initialize() {
		mainObject = new
			ICenShpConfigCalcTablesRequest.__CenShpConfigCalcTables__();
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
		// Mandatory fields are checked only here, separately from filling.
		StructureArrangerDOMImpl arranger =
			( StructureArrangerDOMImpl ) mainObject.readArranger();
		arranger.validateTopMostStruct();
	}
	
	public ICenShpConfigCalcTablesRequest.StandardTables getStandardTables()
	    throws InvalidRequest
	{
		return mainObject.getStandardTables();
	}

}
