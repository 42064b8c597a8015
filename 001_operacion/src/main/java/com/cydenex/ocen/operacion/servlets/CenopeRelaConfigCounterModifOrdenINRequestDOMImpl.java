/*
 * Parses an incoming DOM document into a structure that holds a single NodoDatos element, returned
 * by getNodoDatos. Unlike the other request classes in this package, initialize does not copy the
 * active session into mainObject. It catches only InvalidValueFormatException and rethrows it
 * unchecked with just the message text.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenopeRelaConfigCounterModifOrdenINRequestDOMImpl extends RequestDOMImp implements ICenopeRelaConfigCounterModifOrdenINRequest
{
	/**
	 * Rebuilt on every initialize, so it always reflects the current document.
	 */
	private ICenopeRelaConfigCounterModifOrdenINRequest.__CenopeRelaConfigCounterModifOrdenIN__ mainObject;

	public CenopeRelaConfigCounterModifOrdenINRequestDOMImpl(Document docOrig) 
	{
		super(docOrig);
	    initialize();
	}

	public final void setDocument(Document docOrig)
	{
	    super.setDocument(docOrig);
	    // Re-parses so that getNodoDatos returns data from the new document.
	    initialize();
	}

	private void initialize()
	{
	    mainObject = new ICenopeRelaConfigCounterModifOrdenINRequest.__CenopeRelaConfigCounterModifOrdenIN__();
	    try {
	    	StructureArrangerDOMImpl theArr = new StructureArrangerDOMImpl(mainObject, true, false);
	    	mainObject.writeArranger(theArr);
   	    // Fills mainObject from the document root using the arranger that was just stored in it.
   	    theArr.fillFromNode(getDocument() .getDocumentElement());
	    } catch (InvalidValueFormatException e) {
	      	// Only the message string is passed on, not the exception itself as cause.
	      	throw new RuntimeException(e.getMessage());
	    }
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{ 
	    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct(); 
	}

	//NodoDatos
	public ICenopeRelaConfigCounterModifOrdenINRequest.NodoDatos getNodoDatos() throws InvalidRequest
	{
		// This class offers no exists check; callers handle InvalidRequest themselves.
		return mainObject.getNodoDatos();
	}

}
