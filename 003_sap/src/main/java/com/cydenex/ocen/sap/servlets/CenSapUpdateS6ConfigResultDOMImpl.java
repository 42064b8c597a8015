package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

/**
 * Result wrapper that builds the outgoing document for __CenSapUpdateS6Config__; Data is the only
 * value that can be set.
 */
public class CenSapUpdateS6ConfigResultDOMImpl extends ResultDOMImpl implements ICenSapUpdateS6ConfigResult
{
	private	__CenSapUpdateS6Config__	mainObject;

	
	//costruttore
	public CenSapUpdateS6ConfigResultDOMImpl()throws InvalidResult
	{
		super( );
		initialize();
	}

	public CenSapUpdateS6ConfigResultDOMImpl( Document doc ) throws InvalidResult
	{
		super( doc );
		initialize();
	}

	
	// implemento l'abstract class nella implementazione DOM
	public final void setDocument( Document newDoc )
	{
		super.setDocument(newDoc);
		// A new mainObject is bound to the new root element, so Data set before this call is not
		// carried over.
		initialize();
	}


	/**
	 * Nothing is parsed here, only bound to the root element. That is why no
	 * InvalidValueFormatException has to be handled, unlike on the request side.
	 */
	private void initialize()
	{
		//crea una nuova struttura mainObject
		mainObject	= new __CenSapUpdateS6Config__();
		
		// crea un nuovo arranger del mainObject con permessi di scrittura
		StructureArrangerDOMImpl3	mObjArr	= new StructureArrangerDOMImpl3( mainObject, false, true );
		
		// il metodo writeArranger scrive l'arranger all'interno del MainObject
		// in modo da incapsulare la gestione dell'arranger all'interno del mainObject
		mainObject.writeArranger(mObjArr);

		// imposta il nodo di riferimento dell'arranger
		mObjArr.setSourceNode( getDocument().getDocumentElement() );
		
		return;
	}

	/**
	 * The stored arranger is a StructureArrangerDOMImpl3. The cast holds because that class is
	 * assignable to StructureArrangerDOMImpl.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		// Richiama il validate sul mainObject
		( (StructureArrangerDOMImpl)mainObject.readArranger() ).validateTopMostStruct();
		return;
	}

	public  void	setData( Data newValue ) throws InvalidResult
	{
		mainObject.setData(newValue);
		return;
	}

}
