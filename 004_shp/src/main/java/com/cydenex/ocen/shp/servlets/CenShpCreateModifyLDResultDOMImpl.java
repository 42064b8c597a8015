package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Wrapper for responses of ICenShpCreateModifyLD service, backended by a DOM tree
 */
public class CenShpCreateModifyLDResultDOMImpl
	extends ResultDOMImpl
	implements ICenShpCreateModifyLDResult
{

	/**
	 * Replaced on every setDocument, so values set before that call are dropped along with the old
	 * instance.
	 */
	private ICenShpCreateModifyLDResult.__CenShpCreateModifyLD__ mainObject;

	/**
	 * Constructor for empty results.
	 */
	public CenShpCreateModifyLDResultDOMImpl(
	)
		throws InvalidResult
	{
		// initialize dereferences getDocument(), so the no-argument base constructor must leave a
		// document set.
		initialize();
	}
	
	/**
	 * Constructor for provided document results
	 */
	public CenShpCreateModifyLDResultDOMImpl(
		Document document
	)
		throws InvalidResult
	{
		super( document );
		initialize();
	}
	
	// Rebuilds the main object over the newly set document.
	public final void setDocument( Document document ){        
		// initialize runs after the base call, so the arranger points at the new root element.
		super.setDocument( document );
        initialize();        
    }

	/**
	 * Nothing is parsed. The arranger is only pointed at the root element, with flags reversed
	 * from the requests' (false, true).
	 */
	private void initialize() {
		mainObject = new
			ICenShpCreateModifyLDResult.__CenShpCreateModifyLD__();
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
	
	public void setIdProcess(
		java.lang.Long Id_Process
	)
		throws InvalidResult
	{
		// Written through the main object whose arranger targets the current root element.
		mainObject.setIdProcess(Id_Process);
	}

	public void setOptimistLock(
		java.lang.Long Optimist_Lock
	)
		throws InvalidResult
	{
		mainObject.setOptimistLock(Optimist_Lock);
	}

}
