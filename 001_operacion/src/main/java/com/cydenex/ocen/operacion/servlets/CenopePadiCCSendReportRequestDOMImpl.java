/*
 * Wraps a DOM request document as a typed send-report request in the same way as the preview
 * request. initialize builds a new __CenopePadiCCSendReport__, attaches its arranger and feeds it
 * the document's root element, and setDocument repeats this for a new document. Unlike the preview
 * request, no Session is written into the object and there are no exists methods. Callers of these
 * getters must therefore handle InvalidRequest or a null value themselves.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenopePadiCCSendReportRequestDOMImpl extends RequestDOMImp implements ICenopePadiCCSendReportRequest
{
	public CenopePadiCCSendReportRequestDOMImpl(Document myDocument)
	{
		super(myDocument);
		initialize();
	}


	public final void setDocument (Document myDocument)
	{
		super.setDocument(myDocument);
		initialize();
	}


	private void initialize()
	{
		mainObject = new __CenopePadiCCSendReport__();
		try
		{
			StructureArrangerDOMImpl aStructureArrangerDOMImpl = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(aStructureArrangerDOMImpl);
			// This is the only step that reads values out of the document. The getters below
			// return whatever it stored.
			aStructureArrangerDOMImpl.fillFromNode(getDocument().getDocumentElement());
		}
		catch (InvalidValueFormatException ivfe)
		{
			// Only the message text is carried into the RuntimeException, so the original
			// exception's type and stack trace are not attached as a cause.
			throw new RuntimeException(ivfe.getMessage());
		}
	}


	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}






	public ICenopePadiCCSendReportRequest.Destinatarios getDestinatarios() throws InvalidRequest
	{
		return mainObject.getDestinatarios();
	}


	public String getCodCentral() throws InvalidRequest
	{
		return mainObject.getCodCentral();
	}


	public String getDesCentral() throws InvalidRequest
	{
		return mainObject.getDesCentral();
	}


	public String getFechaFormateada() throws InvalidRequest
	{
		return mainObject.getFechaFormateada();
	}


	/**
	 * Unlike the other getters, this one returns a boxed Long, so callers that unbox it must allow
	 * for null.
	 */
	public Long getValidado() throws InvalidRequest
	{
		return mainObject.getValidado();
	}


	public String getRemitente() throws InvalidRequest
	{
		return mainObject.getRemitente();
	}


	public String getAsunto() throws InvalidRequest
	{
		return mainObject.getAsunto();
	}


	public String getMensaje() throws InvalidRequest
	{
		return mainObject.getMensaje();
	}


	private __CenopePadiCCSendReport__ mainObject;
}
