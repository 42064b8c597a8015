/*
 * Reads a request DOM document into a typed structure holding one Comment and also attaches the
 * caller's active session to that structure. The constructor and setDocument both call initialize.
 * initialize fills the structure from the root element and then copies the session values into a
 * new Session. getComment returns the comment, and existsComment reports whether one can be
 * obtained.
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

public class CenOpeGestIndInstInsertCommentRequestDOMImpl extends RequestDOMImp implements ICenOpeGestIndInstInsertCommentRequest
{
	private ICenOpeGestIndInstInsertCommentRequest.__CenOpeGestIndInstInsertComment__ mainObject;

	// constructor to handle a DOM matriz in a servlet

	public CenOpeGestIndInstInsertCommentRequestDOMImpl(Document parent) 
	{
		super(parent);
		initialize();
	}

	// re redefiniciÖn de mÚtodo

	public final void setDocument(Document parent)
	{
		super.setDocument(parent);
		// Session data is re-read as well as document content, because initialize repeats both
		// steps.
		initialize();
	}

	// initialize objects

   private void initialize()
	{
		mainObject = new ICenOpeGestIndInstInsertCommentRequest.__CenOpeGestIndInstInsertComment__();
		try
		{
		   StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
		   mainObject.writeArranger(arranger);
		   arranger.fillFromNode(super.getDocument().getDocumentElement());
         // The session is read only after fillFromNode succeeds, so a format error stops
         // initialize before any session is attached.
         Request.ActiveSession activeSession = getActiveSession();
         // The eight values, in order user, country, language, profile, method, session id,
         // session authority id and IP address, are copied into a new Session for mainObject.
         mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
		}
		catch(InvalidValueFormatException e){ throw new RuntimeException(e); }
 		catch(InvalidRequest e){ throw new RuntimeException(e); }
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	// interface

	public ICenOpeGestIndInstInsertCommentRequest.Comment getComment() throws InvalidRequest
	{
		return mainObject.getComment();
	}

	public boolean existsComment()
	{
		// Returns false when getComment yields null and also when it throws InvalidRequest.
		try{ return getComment() != null; } catch(InvalidRequest e){ return false; }
	}


}
