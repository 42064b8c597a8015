package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Result wrapper that writes CenSapTemplates into the outgoing document. Unlike the S6 result
 * classes, it uses the plain StructureArrangerDOMImpl.
 */
public class CenSapUpdateTemplateResultResultDOMImpl extends ResultDOMImpl implements ICenSapUpdateTemplateResultResult
{
	private	__CenSapUpdateTemplateResult__	mainObject;

	
	//costruttore
	public CenSapUpdateTemplateResultResultDOMImpl()throws InvalidResult
	{
		super( );
		initialize();
	}

	public CenSapUpdateTemplateResultResultDOMImpl( Document doc ) throws InvalidResult
	{
		super( doc );
		initialize();
	}

	
	// implemento l'abstract class nella implementazione DOM
	public final void setDocument( Document newDoc )
	{
		super.setDocument(newDoc);
		// A new mainObject is bound to the new root element, so templates set before this call are
		// not carried over.
		initialize();
	}


	/**
	 * Nothing is parsed here, only bound to the root element. That is why no
	 * InvalidValueFormatException has to be handled, unlike on the request side.
	 */
	private void initialize()
	{
		//crea una nuova struttura mainObject
		mainObject	= new __CenSapUpdateTemplateResult__();
		
		// crea un nuovo arranger del mainObject con permessi di scrittura
		StructureArrangerDOMImpl	mObjArr	= new StructureArrangerDOMImpl( mainObject, false, true );
		
		// il metodo writeArranger scrive l'arranger all'interno del MainObject
		// in modo da incapsulare la gestione dell'arranger all'interno del mainObject
		mainObject.writeArranger(mObjArr);

		// imposta il nodo di riferimento dell'arranger
		mObjArr.setSourceNode( getDocument().getDocumentElement() );
		
		return;
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		// Richiama il validate sul mainObject
		( (StructureArrangerDOMImpl)mainObject.readArranger() ).validateTopMostStruct();
		return;
	}

	/**
	 * The write goes through mainObject; any InvalidResult it raises reaches the caller unchanged.
	 */
	public  void	setCenSapTemplates( CenSapTemplates newValue ) throws InvalidResult
	{
		mainObject.setCenSapTemplates(newValue);
		return;
	}

}
