/*
 * Wraps an XML request document for the CenSapReportAddDateControl service and exposes its Data
 * part. initialize runs from the constructor and from each setDocument call. It builds a new main
 * object and fills a StructureArrangerDOMImpl3 arranger from the document's root element, without
 * copying session data. getData reads from that object, and existsData returns false both for a
 * null Data and for an InvalidRequest.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenSapReportAddDateControlRequestDOMImpl extends RequestDOMImp
		implements ICenSapReportAddDateControlRequest
{

	/** 
	 * Creates an input message for the service CenSapReportAddDateControl from the given document
	 */
	public CenSapReportAddDateControlRequestDOMImpl( Document doc )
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
		mainObject = new ICenSapReportAddDateControlRequest.__CenSapReportAddDateControl__();
		try
		{
			StructureArrangerDOMImpl struct = new StructureArrangerDOMImpl3( mainObject, true, false );
			mainObject.writeArranger( struct );
			struct.fillFromNode( getDocument().getDocumentElement() );
		}
		catch( InvalidValueFormatException e )
		{
			// Only the message survives the wrap, so a format error while filling from the
			// document surfaces from the constructor or setDocument as a RuntimeException with no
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

	public ICenSapReportAddDateControlRequest.Data getData() throws InvalidRequest 
	{
		return mainObject.getData();
	}
	
	public boolean existsData()
	{
		try
		{
			return getData() != null;
		}
		catch( InvalidRequest e )
		{
			return false;
		}
	}
	
	private ICenSapReportAddDateControlRequest.__CenSapReportAddDateControl__ mainObject; 
	
}
