package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Wrapper for responses of ICenShpCreateModifyIncidence service, backended by a DOM tree
 */
public class CenShpCreateModifyIncidenceResultDOMImpl
	extends ResultDOMImpl
	implements ICenShpCreateModifyIncidenceResult
{

	/**
	 * Replaced with a new instance each time a document is set, discarding values set before.
	 */
	private ICenShpCreateModifyIncidenceResult.__CenShpCreateModifyIncidence__ mainObject;

	/**
	 * Constructor for empty results.
	 */
	public CenShpCreateModifyIncidenceResultDOMImpl(
	)
		throws InvalidResult
	{
		// initialize calls getDocument().getDocumentElement(), so the no-argument base constructor
		// must supply a document.
		initialize();
	}
	
	/**
	 * Constructor for provided document results
	 */
	public CenShpCreateModifyIncidenceResultDOMImpl(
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
	 * No content is read from the document. The arranger is only given the root element as its
	 * source node, with flags (false, true), the reverse of the requests'.
	 */
	private void initialize() {
		mainObject = new
			ICenShpCreateModifyIncidenceResult.__CenShpCreateModifyIncidence__();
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
		// The cast holds because initialize always registers a StructureArrangerDOMImpl.
		StructureArrangerDOMImpl arranger =
			( StructureArrangerDOMImpl ) mainObject.readArranger();
		arranger.validateTopMostStruct();
	}
	
	public void setIdGcIncid(
		java.lang.Long Id_Gc_Incid
	)
		throws InvalidResult
	{
		// Both setters go through the main object built in initialize.
		mainObject.setIdGcIncid(Id_Gc_Incid);
	}

	public void setOptimistLock(
		java.lang.Long Optimist_Lock
	)
		throws InvalidResult
	{
		mainObject.setOptimistLock(Optimist_Lock);
	}

}
