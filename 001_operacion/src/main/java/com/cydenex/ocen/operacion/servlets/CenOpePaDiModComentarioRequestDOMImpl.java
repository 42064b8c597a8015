/*
 * Reads a comment-modification request XML document. Its root element is loaded into a typed
 * structure and the request's active session is copied into it; the class then exposes the comment
 * list and a check for its presence.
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

public class CenOpePaDiModComentarioRequestDOMImpl 
                      extends RequestDOMImp
                      implements ICenOpePaDiModComentarioRequest
{
	private ICenOpePaDiModComentarioRequest.__CenOpePaDiModComentario__ mainObject;

		
	public CenOpePaDiModComentarioRequestDOMImpl(Document document)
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
	 * The session copy happens after filling from the document. Both InvalidValueFormatException
	 * and InvalidRequest are rethrown as RuntimeException with the original exception as cause, so
	 * callers of the constructor and of setDocument see no checked exception.
	 */
	private void initialize()
	{
		mainObject=new ICenOpePaDiModComentarioRequest.__CenOpePaDiModComentario__();

		try
		{
			StructureArrangerDOMImpl arranger=new StructureArrangerDOMImpl(mainObject,true,false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession=this.getActiveSession();
			mainObject.writeSession(new Session(
				  activeSession.getUser(),
				  activeSession.getCountry(),
				  activeSession.getLanguage(),
				  activeSession.getProfile(),
				  activeSession.getMethod(),
				  activeSession.getSessionId(),
				  activeSession.getSessionAuthorityId(),
				  activeSession.getIPAddress()
			));
		}
		catch(InvalidValueFormatException ex)
		{
			throw new RuntimeException(ex);
		}
		catch(InvalidRequest ex)
		{
			throw new RuntimeException(ex);
		}
	}

	public void validateMandatoryFields()
	throws MissingMandatoryFieldException,InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public ICenOpePaDiModComentarioRequest.ComentarioList getComentarioList()
	throws InvalidRequest
	{
		return mainObject.getComentarioList();
	}

	/**
	 * Reports false both when the list is null and when reading it throws InvalidRequest, so
	 * callers cannot tell a missing list from an unreadable one.
	 */
	public boolean existsComentarioList()
	{
		try
		{
			return 
				(getComentarioList()==null)? false : true;
		}
		catch(InvalidRequest ex)
		{
			return false;
		}
	}

}
