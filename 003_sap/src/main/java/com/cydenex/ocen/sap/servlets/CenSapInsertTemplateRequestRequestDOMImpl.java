/*
 * Wraps an XML request document for the CenSapInsertTemplateRequest service, exposing its
 * CenSapTemplates part. initialize runs from the constructor and from setDocument. It creates a
 * new main object and fills a StructureArrangerDOMImpl3 arranger from the document's root element,
 * and it copies no session data. getCenSapTemplates reads from the main object, and
 * existsCenSapTemplates reports false on null or on InvalidRequest.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenSapInsertTemplateRequestRequestDOMImpl extends RequestDOMImp
		implements ICenSapInsertTemplateRequestRequest
{

	/** 
	 * Creates an input message for the service CenSapInsertTemplateRequest from the given document
	 */
	public CenSapInsertTemplateRequestRequestDOMImpl( Document doc )
	{
		super( doc );
		initialize();
	}
	
	public final void setDocument( Document doc )
	{
		super.setDocument( doc );
		initialize();
	}
	
	private void initialize()
	{
		mainObject = new ICenSapInsertTemplateRequestRequest.__CenSapInsertTemplateRequest__();
		try
		{
			// Declared as the base type so validateMandatoryFields can later cast the stored
			// arranger back to StructureArrangerDOMImpl.
			StructureArrangerDOMImpl struct = new StructureArrangerDOMImpl3( mainObject, true, false );
			mainObject.writeArranger( struct );
			struct.fillFromNode( getDocument().getDocumentElement() );
		}
		catch( InvalidValueFormatException e )
		{
			// Only the message of the InvalidValueFormatException is kept, so the RuntimeException
			// seen by callers carries no cause and the original stack trace is not attached.
			throw new RuntimeException(e.getMessage());
		}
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

	public ICenSapInsertTemplateRequestRequest.CenSapTemplates getCenSapTemplates() throws InvalidRequest 
	{
		return mainObject.getCenSapTemplates();
	}
	
	public boolean existsCenSapTemplates()
	{
		try
		{
			return getCenSapTemplates() != null;
		}
		catch( InvalidRequest e )
		{
			return false;
		}
	}
	
	private ICenSapInsertTemplateRequestRequest.__CenSapInsertTemplateRequest__ mainObject; 
	
}
