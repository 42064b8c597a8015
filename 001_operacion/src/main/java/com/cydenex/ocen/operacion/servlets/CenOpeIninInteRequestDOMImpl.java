package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public  class CenOpeIninInteRequestDOMImpl extends RequestDOMImp implements ICenOpeIninInteRequest
{

	// Main object
	private ICenOpeIninInteRequest.__CenOpeIninInte__ mainObject;

	// Constructor.
	public CenOpeIninInteRequestDOMImpl(Document pDoc)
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
		mainObject = new ICenOpeIninInteRequest.__CenOpeIninInte__();
		try
		{
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl( mainObject, true, false );
			mainObject.writeArranger( arranger );
			arranger.fillFromNode( getDocument().getDocumentElement() );
		}
		catch (InvalidValueFormatException e) { throw new RuntimeException(e.getMessage()); }
	}// initialize

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		StructureArrangerDOMImpl arranger = (StructureArrangerDOMImpl)mainObject.readArranger();
		arranger.validateTopMostStruct();
	}// validateMandatoryFields

	// +--------+-----------+----------------------------------------
	// |   A C C E S S O R   M E T H O D S
	// +--------+-----------+----------------------------------------

	public long getIdInin() throws InvalidRequest
	{
		return mainObject.getIdInin();
	}// getIdInin

	public long getOptimistLock() throws InvalidRequest
	{
		return mainObject.getOptimistLock();
	}// getOptimistLock

	public boolean getInte() throws InvalidRequest
	{
		return mainObject.getInte();
	}// getInte

}
