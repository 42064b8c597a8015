/*
 * Reads a validation request XML document and exposes its central code, formatted date and
 * null-value indicator. The root element is loaded into a typed structure at construction and
 * again whenever setDocument replaces the document.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaDiGlobal3ValidateRequestDOMImpl 
                      extends RequestDOMImp
                      implements ICenOpePaDiGlobal3ValidateRequest
{
	private ICenOpePaDiGlobal3ValidateRequest.__CenOpePaDiGlobal3Validate__ mainObject;

		
	public CenOpePaDiGlobal3ValidateRequestDOMImpl(Document document)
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
	 * Any previous structure is discarded. The arranger is registered with writeArranger so
	 * validateMandatoryFields can later read it back, and the cast there holds because this method
	 * always stores a StructureArrangerDOMImpl. Format errors become a RuntimeException holding
	 * only the message.
	 */
	private void initialize()
	{
		mainObject=new ICenOpePaDiGlobal3ValidateRequest.__CenOpePaDiGlobal3Validate__();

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

	public Integer getValNul()
	throws InvalidRequest
	{
		return mainObject.getValNul();
	}

}
