/*
 * Wraps a parsed XML request document for the Ciclos service call. Construction and setDocument
 * each rebuild the main structure, fill it from the document's root element through a
 * StructureArrangerDOMImpl, and then copy the active session into it. getNodoDatos and
 * existsNodoDatos read the parsed node, and validateMandatoryFields checks required fields through
 * the same arranger. Format and request errors during this setup become RuntimeExceptions that
 * keep the original exception as their cause.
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

public class CenOpePaFuCiclosServiceRequestDOMImpl extends RequestDOMImp implements ICenOpePaFuCiclosServiceRequest
{
	private ICenOpePaFuCiclosServiceRequest.__CenOpePaFuCiclosService__ mainObject;
	
	public CenOpePaFuCiclosServiceRequestDOMImpl( Document oDocument )
	{
		super( oDocument );
		// Called after super() because initialize needs the document and the active session.
		this.initialize();
	}
	
	public final void setDocument( Document oDocument )
	{
		super.setDocument( oDocument );
		// Reparsing starts from a new structure, so no value or session from the previous document
		// remains.
		this.initialize();
	}
	
	private void initialize()
	{
		this.mainObject = new ICenOpePaFuCiclosServiceRequest.__CenOpePaFuCiclosService__();
		try
		{
			StructureArrangerDOMImpl oStructureArranger = new StructureArrangerDOMImpl(this.mainObject,true,false);
			this.mainObject.writeArranger(oStructureArranger);
			oStructureArranger.fillFromNode(this.getDocument().getDocumentElement());
			Request.ActiveSession oSession = this.getActiveSession();
			// Copies the eight session values into a new Session, so the request structure carries
			// the caller's identity for the service.
			this.mainObject.writeSession(new Session(oSession.getUser(),oSession.getCountry(),oSession.getLanguage(),oSession.getProfile(),oSession.getMethod(),oSession.getSessionId(),oSession.getSessionAuthorityId(),oSession.getIPAddress()));
		}
		catch (InvalidValueFormatException oInvalidValueFormatException)
		{
			// Wrapped with the exception as its cause, so the original stack trace is kept.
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
	
	public NodoDatos getNodoDatos()
		throws InvalidRequest
	{
		return this.mainObject.getNodoDatos();
	}
	
	public boolean existsNodoDatos()
	{
		// Treats an InvalidRequest as "no node", so callers can test for the node without handling
		// exceptions.
		try { return this.getNodoDatos() != null; }
		catch (InvalidRequest oInvalidRequest) { return false; }
	}
}
