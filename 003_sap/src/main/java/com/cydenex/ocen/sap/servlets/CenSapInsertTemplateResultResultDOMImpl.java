/*
 * Builds an output message for the CenSapInsertTemplateResult service on a DOM document.
 * initialize creates an empty main object, attaches a plain StructureArrangerDOMImpl to it and
 * points the arranger at the document root with setSourceNode. setCenSapTemplates then writes
 * through the main object, and validateMandatoryFields checks the top structure via the same
 * arranger.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapInsertTemplateResultResultDOMImpl extends ResultDOMImpl
		implements ICenSapInsertTemplateResultResult
{

	/** 
	 * Creates an output message for the service CenSapInsertTemplateResult from the given document
	 */
	public CenSapInsertTemplateResultResultDOMImpl( Document doc ) throws InvalidResult
	{
		super( doc );
		initialize();
	}
	
	public CenSapInsertTemplateResultResultDOMImpl() throws InvalidResult
	{
		// Relies on the superclass's default constructor having supplied a document, since
		// initialize calls getDocument().getDocumentElement().
		initialize();
	}

	
	public final void setDocument( Document doc )
	{
		super.setDocument( doc );
		initialize();
	}
	
	private void initialize()
	{
		mainObject = new ICenSapInsertTemplateResultResult.__CenSapInsertTemplateResult__();
		// The two boolean flags are in the reverse order of those given to the request classes'
		// arrangers.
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

	public void setCenSapTemplates(ICenSapInsertTemplateResultResult.CenSapTemplates CenSapTemplates) throws InvalidResult 
	{
		mainObject.setCenSapTemplates( CenSapTemplates );
	}
	
	private ICenSapInsertTemplateResultResult.__CenSapInsertTemplateResult__ mainObject; 
}
