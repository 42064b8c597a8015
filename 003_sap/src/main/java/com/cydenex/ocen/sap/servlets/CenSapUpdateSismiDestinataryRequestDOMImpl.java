/*
 * Wraps an XML request as a typed Sismi destinatary update. initialize() creates a fresh
 * __CenSapUpdateSismiDestinatary__, stores a StructureArrangerDOMImpl in it and fills it from the
 * document root. getData and getDestinataryMail then read from that structure, and
 * validateMandatoryFields checks it through the same stored arranger.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapUpdateSismiDestinataryRequestDOMImpl extends RequestDOMImp implements ICenSapUpdateSismiDestinataryRequest
{
	private	__CenSapUpdateSismiDestinatary__	mainObject;

	
	// Costruttore
	public CenSapUpdateSismiDestinataryRequestDOMImpl( Document doc )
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
		mainObject	= new __CenSapUpdateSismiDestinatary__();
		try
		{
			StructureArrangerDOMImpl	mObjArr	= new StructureArrangerDOMImpl( mainObject, true, false );
			
			mainObject.writeArranger(mObjArr);
			// Needs the arranger already written into mainObject. A format error becomes a
			// RuntimeException carrying only the message.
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

	public  Data	getData() throws InvalidRequest{ return mainObject.getData(); }
	public  DestinataryMail	getDestinataryMail() throws InvalidRequest{ return mainObject.getDestinataryMail(); }

}
