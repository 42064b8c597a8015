/*
 * Reads a request DOM document into a typed structure and hands its Data part to callers. The
 * constructor and setDocument both call initialize, which builds a fresh structure, attaches an
 * arranger and fills it from the document's root element. getData therefore reflects the document
 * most recently supplied.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeGestAssociateVertidoRequestDOMImpl extends RequestDOMImp implements ICenOpeGestAssociateVertidoRequest
{
	private ICenOpeGestAssociateVertidoRequest.__CenOpeGestAssociateVertido__ mainObject;

	// constructor para trabajar con una matriz DOM ya montada en una servlet

	public CenOpeGestAssociateVertidoRequestDOMImpl(Document parent) 
	{
		super(parent);
		initialize();
	}

	// re redefiniciÖn de mÚtodo

	public final void setDocument(Document parent)
	{
		super.setDocument(parent);
		// Runs after super.setDocument so that fillFromNode reads the new root element rather than
		// the old one.
		initialize();
	}

	// initialize objects

   private void initialize()
	{
		mainObject = new ICenOpeGestAssociateVertidoRequest.__CenOpeGestAssociateVertido__();
		try
		{
		   StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
		   mainObject.writeArranger(arranger);
		   // A format error while filling is rethrown unchecked and keeps only its message, so the
		   // constructor and setDocument declare no checked exceptions.
		   arranger.fillFromNode(super.getDocument().getDocumentElement());
		}
		catch(InvalidValueFormatException e){ throw new RuntimeException(e.getMessage()); }
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	// interface

	public ICenOpeGestAssociateVertidoRequest.Data getData() throws InvalidRequest
	{
		return mainObject.getData();
	}

}
