/*
 * Builds an output message for the CenSapProgramReport service on a DOM document as a list of
 * Report entries. initialize creates an empty main object, attaches a StructureArrangerDOMImpl and
 * binds it to the document root with setSourceNode. addReport and removeReport change the list
 * through that main object, and validateMandatoryFields checks the top structure via the same
 * arranger.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapProgramReportResultDOMImpl extends ResultDOMImpl
		implements ICenSapProgramReportResult
{

	/** 
	 * Creates an output message for the service CenSapProgramReport from the given document
	 */
	public CenSapProgramReportResultDOMImpl( Document doc ) throws InvalidResult
	{
		super( doc );
		initialize();
	}
	
	public CenSapProgramReportResultDOMImpl() throws InvalidResult
	{
		initialize();
	}

	
	public final void setDocument( Document doc )
	{
		super.setDocument( doc );
		// Starts a new, empty main object, so reports added before this call are no longer held by
		// this wrapper.
		initialize();
	}
	
	private void initialize()
	{
		mainObject = new ICenSapProgramReportResult.__CenSapProgramReport__();
		StructureArrangerDOMImpl struct = new StructureArrangerDOMImpl( mainObject, false, true );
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

	public void addReport(ICenSapProgramReportResult.Report Report) throws InvalidResult 
	{
		mainObject.addReport( Report );
	}
	
	public void removeReport( int i ) throws InvalidResult 
	{
		// The index is passed straight through, with no range check in this class.
		mainObject.removeReport( i );
	}
	
	private ICenSapProgramReportResult.__CenSapProgramReport__ mainObject; 
	
}
