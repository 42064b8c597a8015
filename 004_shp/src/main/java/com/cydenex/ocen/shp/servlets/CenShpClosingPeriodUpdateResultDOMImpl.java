package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Wrapper for responses of ICenShpClosingPeriodUpdate service, backended by a DOM tree
 */
public class CenShpClosingPeriodUpdateResultDOMImpl
	extends ResultDOMImpl
	implements ICenShpClosingPeriodUpdateResult
{

	private ICenShpClosingPeriodUpdateResult.__CenShpClosingPeriodUpdate__ mainObject;

	/**
	 * Constructor for empty results.
	 */
	public CenShpClosingPeriodUpdateResultDOMImpl(
	)
		throws InvalidResult
	{
		// initialize dereferences getDocument(). The no-argument base constructor must therefore
		// leave a document in place, or this throws NullPointerException.
		initialize();
	}
	
	/**
	 * Constructor for provided document results
	 */
	public CenShpClosingPeriodUpdateResultDOMImpl(
		Document document
	)
		throws InvalidResult
	{
		super( document );
		initialize();
	}
	
	// Rebuilds the main object over the newly set document.
	public final void setDocument( Document document ){        
		super.setDocument( document );
        initialize();        
    }

	/**
	 * Nothing is read from the document here. The arranger is only pointed at the root element,
	 * with its flags reversed from the requests' (false, true).
	 */
	private void initialize() {
		mainObject = new
			ICenShpClosingPeriodUpdateResult.__CenShpClosingPeriodUpdate__();
	    StructureArrangerDOMImpl arranger = 
	    	new StructureArrangerDOMImpl(
	    		mainObject, false , true
	        ) ;
	    
	    mainObject.writeArranger( arranger );
        arranger.setSourceNode ( getDocument().getDocumentElement() );
	}	

	/**
	 * Just apply structure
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
	
	public void setOptimistLock(
		java.lang.Long Optimist_Lock
	)
		throws InvalidResult
	{
		// Stored through the main object, whose arranger targets the current root element.
		mainObject.setOptimistLock(Optimist_Lock);
	}

}
