/*
 * Reads a request DOM document into a typed structure with one IndInst part and also attaches the
 * active session to that structure. The constructor and setDocument both call initialize.
 * initialize fills the structure from the root element and then builds a Session from the active
 * session's values. getIndInst returns the part, and existsIndInst reports whether it is
 * available.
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

public class CenOpeGestIndInstInsertRequestDOMImpl extends RequestDOMImp implements ICenOpeGestIndInstInsertRequest
{
	private ICenOpeGestIndInstInsertRequest.__CenOpeGestIndInstInsert__ mainObject;

	// constructor to handle a DOM matriz in a servlet

	public CenOpeGestIndInstInsertRequestDOMImpl(Document parent) 
	{
		super(parent);
		initialize();
	}

	// re redefiniciÖn de mÚtodo

	public final void setDocument(Document parent)
	{
		super.setDocument(parent);
		// Both the document content and the session copy are rebuilt, since initialize repeats
		// both steps.
		initialize();
	}

	// initialize objects

   private void initialize()
	{
		mainObject = new ICenOpeGestIndInstInsertRequest.__CenOpeGestIndInstInsert__();
		try
		{
		   StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
		   mainObject.writeArranger(arranger);
		   arranger.fillFromNode(super.getDocument().getDocumentElement());
         // The session is fetched only after fillFromNode succeeds, so a format error leaves
         // mainObject without a session.
         Request.ActiveSession activeSession = getActiveSession();
         // Eight active-session values are passed to the Session constructor in this fixed order;
         // reordering them would misassign fields.
         mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		}
		catch(InvalidValueFormatException e){ throw new RuntimeException(e); }
 		catch(InvalidRequest e){ throw new RuntimeException(e); }
	}

	/**
	 * Mandatory fields are checked separately, so construction can succeed on a document that
	 * later fails this call.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	// interface

	public ICenOpeGestIndInstInsertRequest.IndInst getIndInst() throws InvalidRequest
	{
		return mainObject.getIndInst();
	}

	public boolean existsIndInst()
	{
		// Returns false for a null IndInst and also when getIndInst throws InvalidRequest.
		try{ return getIndInst() != null; } catch(InvalidRequest e){ return false; }
	}


}
