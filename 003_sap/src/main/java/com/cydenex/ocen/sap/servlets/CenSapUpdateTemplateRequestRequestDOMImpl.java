/*
 * Wraps an XML request carrying templates. initialize() creates a fresh
 * __CenSapUpdateTemplateRequest__, stores an arranger in it and fills it from the document root.
 * getCenSapTemplates and existsCenSapTemplates read from that structure, and setDocument rebuilds
 * it for a new document.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenSapUpdateTemplateRequestRequestDOMImpl extends RequestDOMImp implements ICenSapUpdateTemplateRequestRequest
{
	private	__CenSapUpdateTemplateRequest__	mainObject;

	
	// Costruttore
	public CenSapUpdateTemplateRequestRequestDOMImpl( Document doc )
	{
		super( doc );
		initialize();
	}

	
	// implemento l'abstract class nella implementazione DOM
	public final void setDocument( Document newDoc )
	{
		super.setDocument(newDoc);
		initialize();
	}

	
	// Factorization del metodo costruttore
	private void initialize()
	{
		mainObject	= new __CenSapUpdateTemplateRequest__();
		try
		{
			// The arranger is a StructureArrangerDOMImpl3 held through its supertype
			// StructureArrangerDOMImpl, so the cast in validateMandatoryFields still succeeds.
			StructureArrangerDOMImpl	mObjArr	= new StructureArrangerDOMImpl3( mainObject, true, false );
			
			mainObject.writeArranger(mObjArr);
			mObjArr.fillFromNode( getDocument().getDocumentElement() );
		}
		catch( InvalidValueFormatException iVFex )
		{
			throw new RuntimeException( iVFex.getMessage() );
		}
	}

	// implemento l'abstract class della superclasse
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		StructureArrangerDOMImpl	mObjArr	=
			(StructureArrangerDOMImpl)mainObject.readArranger();
		mObjArr.validateTopMostStruct();
	}

	public  CenSapTemplates	getCenSapTemplates() throws InvalidRequest{ return mainObject.getCenSapTemplates(); }

	/**
	 * Returns false both when no templates were parsed and when the getter throws InvalidRequest,
	 * which is swallowed here.
	 */
	public boolean	existsCenSapTemplates()
	{
		try
		{
			if( getCenSapTemplates() != null )	return true;
		}
		catch( InvalidRequest iR ){}
		return false;
	}

}
