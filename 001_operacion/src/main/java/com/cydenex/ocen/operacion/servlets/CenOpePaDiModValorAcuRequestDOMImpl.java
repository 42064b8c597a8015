/*
 * Wraps a parsed XML request document for the ValorAcu list operation. The constructor and
 * setDocument both rebuild a fresh main structure, bind a StructureArrangerDOMImpl to it and fill
 * it from the document's root element, then copy the active session into it. Accessors read from
 * that filled structure, and validateMandatoryFields checks it through the same arranger. Format
 * or request errors raised while filling become unchecked RuntimeExceptions, so a bad document
 * fails when the object is built.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaDiModValorAcuRequestDOMImpl extends RequestDOMImp implements ICenOpePaDiModValorAcuRequest
{
	private ICenOpePaDiModValorAcuRequest.__CenOpePaDiModValorAcu__ mainObject;
	
	public CenOpePaDiModValorAcuRequestDOMImpl( Document oDocument )
	{
		super( oDocument );
		// Runs after super() because it reads the document through getDocument(), which the
		// superclass constructor sets.
		this.initialize();
	}
	
	public final void setDocument( Document oDocument )
	{
		super.setDocument( oDocument );
		// Re-initializing throws away every value parsed from the previous document, so no field
		// survives from one document to the next.
		this.initialize();
	}
	
	private void initialize()
	{
		this.mainObject = new ICenOpePaDiModValorAcuRequest.__CenOpePaDiModValorAcu__();
		try
		{
			StructureArrangerDOMImpl oStructureArranger = new StructureArrangerDOMImpl(this.mainObject,true,false);
			this.mainObject.writeArranger(oStructureArranger);
			oStructureArranger.fillFromNode(this.getDocument().getDocumentElement());
			Request.ActiveSession oSession = this.getActiveSession();
			// A new Session is built from the active session's eight values, so the main structure
			// holds its own Session object rather than the ActiveSession instance.
			this.mainObject.writeSession(new Session(oSession.getUser(),oSession.getCountry(),oSession.getLanguage(),oSession.getProfile(),oSession.getMethod(),oSession.getSessionId(),oSession.getSessionAuthorityId(),oSession.getIPAddress()));
		}
		catch (InvalidValueFormatException oInvalidValueFormatException)
		{
			throw new RuntimeException(oInvalidValueFormatException);
		}
		catch (InvalidRequest oInvalidRequest)
		{
			throw new RuntimeException(oInvalidRequest);
		}
	}
	
	public void validateMandatoryFields()
		throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}
	
	public ValorAcuList getValorAcuList()
		throws InvalidRequest
	{
		return this.mainObject.getValorAcuList();
	}
	
	public boolean existsValorAcuList()
	{
		// An InvalidRequest from the getter counts as "absent", so this method never throws.
		try { return this.getValorAcuList() != null; }
		catch (InvalidRequest oInvalidRequest) { return false; }
	}
}
