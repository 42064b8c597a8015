/*
 * Wraps an XML request document for the CenSapProgramReport service and exposes its Data part. The
 * constructor and setDocument each run initialize, which replaces the main object and fills a
 * StructureArrangerDOMImpl from the document's root element. getData reads from that object but
 * offers no presence check, so callers handle a null or an InvalidRequest themselves.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapProgramReportRequestDOMImpl extends RequestDOMImp
		implements ICenSapProgramReportRequest
{

	/** 
	 * Creates an input message for the service CenSapProgramReport from the given document
	 */
	public CenSapProgramReportRequestDOMImpl( Document doc )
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
		mainObject = new ICenSapProgramReportRequest.__CenSapProgramReport__();
		try
		{
			StructureArrangerDOMImpl struct = new StructureArrangerDOMImpl( mainObject, true, false );
			mainObject.writeArranger( struct );
			struct.fillFromNode( getDocument().getDocumentElement() );
		}
		catch( InvalidValueFormatException e )
		{
			// Only the exception's message is passed on, so the original is not attached as the
			// cause.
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

	public ICenSapProgramReportRequest.Data getData() throws InvalidRequest 
	{
		return mainObject.getData();
	}
	
	private ICenSapProgramReportRequest.__CenSapProgramReport__ mainObject; 
	
}
