package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * "Assembly" implementation for ICenShpApproveLD
 */
public class CenShpApproveLDRequestDOMImpl
	extends RequestDOMImp
	implements ICenShpApproveLDRequest
{

	/**
	 * Replaced with a new instance each time a document is set. All getters read from it, so they
	 * reflect only the latest document.
	 */
	private ICenShpApproveLDRequest.__CenShpApproveLD__ mainObject;

	/**
	 * Default and only constructor.
	 */
	public CenShpApproveLDRequestDOMImpl( Document document ) {
		super( document );
		// Has to follow super(document), because initialize reads the document through
		// getDocument().
		initialize();
	}

	// Rebuilds the main object from the newly set document.
	public final void setDocument( Document document ){
		super.setDocument( document );
		initialize();
	}

	/**
	 * Values in the wrong format fail here, at construction or in setDocument, as an unchecked
	 * RuntimeException that carries only the message. They are not reported by
	 * validateMandatoryFields.
	 */
	private void initialize() {
		mainObject = new
			ICenShpApproveLDRequest.__CenShpApproveLD__();
       	try {
		    StructureArrangerDOMImpl arranger = new
		    	StructureArrangerDOMImpl(
		            mainObject, true , false
	            ) ;
		    // The arranger is stored before filling so that readArranger() returns this same
		    // instance later.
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
