/*
 * Turns an XML request into a typed S6 configuration request. initialize() creates a fresh
 * __CenSapUpdateS6Config__, registers a StructureArrangerDOMImpl on it and fills it from the
 * document's root element. The five getters then read the parsed sections straight from that
 * structure and pass on any InvalidRequest. setDocument repeats the whole build for a new
 * document.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapUpdateS6ConfigRequestDOMImpl extends RequestDOMImp implements ICenSapUpdateS6ConfigRequest
{
	private	__CenSapUpdateS6Config__	mainObject;

	
	// Costruttore
	public CenSapUpdateS6ConfigRequestDOMImpl( Document doc )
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
		mainObject	= new __CenSapUpdateS6Config__();
		try
		{
			StructureArrangerDOMImpl	mObjArr	= new StructureArrangerDOMImpl( mainObject, true, false );
			
			mainObject.writeArranger(mObjArr);
			// Filling has to follow writeArranger, so that the structure already holds the
			// arranger which validateMandatoryFields later reads back and casts.
			mObjArr.fillFromNode( getDocument().getDocumentElement() );
		}
		catch( InvalidValueFormatException iVFex )
		{
			// Only the message survives the wrap into RuntimeException, so a format error in the
			// document surfaces from the constructor or setDocument as an unchecked exception.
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
	public  CharacteristicControlView	getCharacteristicControlView() throws InvalidRequest{ return mainObject.getCharacteristicControlView(); }
	public  CharacteristicVerification	getCharacteristicVerification() throws InvalidRequest{ return mainObject.getCharacteristicVerification(); }
	public  CharacteristicNothing	getCharacteristicNothing() throws InvalidRequest{ return mainObject.getCharacteristicNothing(); }
	public  DestinataryMail	getDestinataryMail() throws InvalidRequest{ return mainObject.getDestinataryMail(); }

}
