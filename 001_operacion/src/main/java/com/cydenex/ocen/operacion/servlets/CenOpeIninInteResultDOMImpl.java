package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public  class CenOpeIninInteResultDOMImpl extends ResultDOMImpl implements ICenOpeIninInteResult
{

	// Main object
	private ICenOpeIninInteResult.__CenOpeIninInte__ mainObject;

	// Constructor.
	public CenOpeIninInteResultDOMImpl() throws InvalidResult
	{
		super();
		initialize();
	}// ()

	// Constructor.
	public CenOpeIninInteResultDOMImpl(Document pDoc) throws InvalidResult
	{
		super(pDoc);
		initialize();
	}// ()

	// +--------+-----------+----------------------------------------
	// |   M A N D A T O R Y M E T H O D S
	// +--------+-----------+----------------------------------------

	// Mandatory methods.
	public final void setDocument(Document pDoc)
	{
		super.setDocument(pDoc);
		initialize();
	}// setDocument

	private void initialize()
	{
		mainObject = new ICenOpeIninInteResult.__CenOpeIninInte__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl( mainObject, false, true );
		mainObject.writeArranger( arranger );
		arranger.setSourceNode( getDocument().getDocumentElement() );
	}// initialize

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		StructureArrangerDOMImpl arranger = (StructureArrangerDOMImpl)mainObject.readArranger();
		arranger.validateTopMostStruct();
	}// validateMandatoryFields

	// +--------+-----------+----------------------------------------
	// |   M U T A T O R   M E T H O D S
	// +--------+-----------+----------------------------------------

		/**
		* Muta el miembro OptimistLock.
		*/
	public void setOptimistLock(long pOptimistLock) throws InvalidResult
	{
		mainObject.setOptimistLock(pOptimistLock);
	}// setOptimistLock

}
