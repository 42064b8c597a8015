/*
 * Exposes the central code and formatted date of a request XML document through the request
 * interface. The document's root element is loaded into a typed structure when the object is built
 * or when setDocument swaps the document; the getters and mandatory-field validation then read
 * that structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaDiGlobal3ValNulRequestDOMImpl 
                      extends RequestDOMImp
                      implements ICenOpePaDiGlobal3ValNulRequest
{
	private ICenOpePaDiGlobal3ValNulRequest.__CenOpePaDiGlobal3ValNul__ mainObject;

		
	public CenOpePaDiGlobal3ValNulRequestDOMImpl(Document document)
	{
		super(document);
		initialize();
	}

	public final void setDocument(Document document) 
	{
		super.setDocument(document);
		initialize();
	}

	/**
	 * Builds a fresh structure on each call, so values from a previous document are dropped. A
	 * format error is rethrown unchecked, carrying only its message.
	 */
	private void initialize()
	{
		mainObject=new ICenOpePaDiGlobal3ValNulRequest.__CenOpePaDiGlobal3ValNul__();

		try
		{
			StructureArrangerDOMImpl arranger=new StructureArrangerDOMImpl(mainObject,true,false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		}
		catch(InvalidValueFormatException ex)
		{
			throw new RuntimeException(ex.getMessage());
		}
	}

	public void validateMandatoryFields()
	throws MissingMandatoryFieldException,InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public String getCodCentral()
	throws InvalidRequest
	{
		return mainObject.getCodCentral();
	}

	public String getFechaFormateada()
	throws InvalidRequest
	{
		return mainObject.getFechaFormateada();
	}

}
