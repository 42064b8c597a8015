/*
 * Builds an output message for the CenSapReportAddDateControl service on a DOM document as a list
 * of Report entries. initialize creates an empty main object, attaches a StructureArrangerDOMImpl3
 * arranger and binds it to the document root with setSourceNode. addReport and removeReport edit
 * the list through that main object, and validateMandatoryFields checks the top structure through
 * the same arranger.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenSapReportAddDateControlResultDOMImpl extends ResultDOMImpl
		implements ICenSapReportAddDateControlResult
{

	/** 
	 * Creates an output message for the service CenSapReportAddDateControl from the given document
	 */
	public CenSapReportAddDateControlResultDOMImpl( Document doc ) throws InvalidResult
	{
		super( doc );
		initialize();
	}
	
	public CenSapReportAddDateControlResultDOMImpl() throws InvalidResult
	{
		// initialize reads getDocument().getDocumentElement(), so this constructor needs the
		// superclass's default constructor to have set a document.
		initialize();
	}

	
	public final void setDocument( Document doc )
	{
		super.setDocument( doc );
		initialize();
	}
	
	private void initialize()
	{
		mainObject = new ICenSapReportAddDateControlResult.__CenSapReportAddDateControl__();
		// Held as the base type so validateMandatoryFields can cast the stored arranger back to
		// StructureArrangerDOMImpl.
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

	public void addReport(ICenSapReportAddDateControlResult.Report Report) throws InvalidResult 
	{
		mainObject.addReport( Report );
	}
	
	public void removeReport( int i ) throws InvalidResult 
	{
		mainObject.removeReport( i );
	}
	
	private ICenSapReportAddDateControlResult.__CenSapReportAddDateControl__ mainObject; 
	
}
