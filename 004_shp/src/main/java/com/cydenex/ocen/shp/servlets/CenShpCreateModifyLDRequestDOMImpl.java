package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * "Assembly" implementation for ICenShpCreateModifyLD
 */
public class CenShpCreateModifyLDRequestDOMImpl
	extends RequestDOMImp
	implements ICenShpCreateModifyLDRequest
{

	/**
	 * A fresh instance is built for each document. Tanks and processes are read only from the
	 * latest one.
	 */
	private ICenShpCreateModifyLDRequest.__CenShpCreateModifyLD__ mainObject;

	/**
	 * Default and only constructor.
	 */
	public CenShpCreateModifyLDRequestDOMImpl( Document document ) {
		super( document );
		// Must follow super(document), since initialize reads getDocument().
		initialize();
	}

	// Rebuilds the main object from the newly set document.
	public final void setDocument( Document document ){
		super.setDocument( document );
		initialize();
	}

	/**
	 * The arranger is registered on the main object before fillFromNode. A wrongly formatted value
	 * fails here as an unchecked RuntimeException that carries only the message.
	 */
	private void initialize() {
		mainObject = new
			ICenShpCreateModifyLDRequest.__CenShpCreateModifyLD__();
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
		// Mandatory fields are checked only here, not during filling.
		StructureArrangerDOMImpl arranger =
			( StructureArrangerDOMImpl ) mainObject.readArranger();
		arranger.validateTopMostStruct();
	}
	
	public ICenShpCreateModifyLDRequest.Process getProcess()
	    throws InvalidRequest
	{
		return mainObject.getProcess();
	}

	public ICenShpCreateModifyLDRequest.ProcessBefore getProcessBefore()
	    throws InvalidRequest
	{
		return mainObject.getProcessBefore();
	}

	public ICenShpCreateModifyLDRequest.ProcessAfter getProcessAfter()
	    throws InvalidRequest
	{
		return mainObject.getProcessAfter();
	}

	/**
	 * Tank is the only repeated element here. Use this count to bound the index passed to getTank.
	 */
	public int getTankCount()
		throws InvalidRequest
	{
		return mainObject.getTankCount();
	}

	public ICenShpCreateModifyLDRequest.Tank getTank( int index )
		throws InvalidRequest
	{
		return mainObject.getTank( index );
	}

}
