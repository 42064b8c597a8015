/*
 * Builds an output message for the CenSapInsertS6Model service on top of a DOM document.
 * initialize creates an empty main object and binds a StructureArrangerDOMImpl3 arranger to the
 * document's root via setSourceNode. setData then writes through that main object, and
 * validateMandatoryFields checks the top structure through the same arranger.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenSapInsertS6ModelResultDOMImpl extends ResultDOMImpl
		implements ICenSapInsertS6ModelResult
{

	/** 
	 * Creates an output message for the service CenSapInsertS6Model from the given document
	 */
	public CenSapInsertS6ModelResultDOMImpl( Document doc ) throws InvalidResult
	{
		super( doc );
		initialize();
	}
	
	public CenSapInsertS6ModelResultDOMImpl() throws InvalidResult
	{
		// initialize dereferences getDocument(), so this constructor works only if the
		// superclass's default constructor has already provided a document.
		initialize();
	}

	
	public final void setDocument( Document doc )
	{
		super.setDocument( doc );
		// Replaces the main object, so any Data set before this call is no longer reachable
		// through this wrapper.
		initialize();
	}
	
	private void initialize()
	{
		mainObject = new ICenSapInsertS6ModelResult.__CenSapInsertS6Model__();
		StructureArrangerDOMImpl struct = new StructureArrangerDOMImpl3( mainObject, false, true );
		mainObject.writeArranger( struct );
		struct.setSourceNode( getDocument().getDocumentElement() );
	}

	/** Validates that all the mandatory sub-fields are present.
	 * 
	 * @exception MissingMandatoryFieldException
	 * @exception InvalidValueFormatException
	 */
	public void validateMandatoryFields()
			throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setData(ICenSapInsertS6ModelResult.Data Data) throws InvalidResult 
	{
		mainObject.setData( Data );
	}
	
	private ICenSapInsertS6ModelResult.__CenSapInsertS6Model__ mainObject; 
}
