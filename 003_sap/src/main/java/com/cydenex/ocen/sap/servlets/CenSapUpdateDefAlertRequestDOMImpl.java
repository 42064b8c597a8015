/*
 * Parses an incoming XML request into a typed default-alert request. initialize() fills a fresh
 * __CenSapUpdateDefAlert__ structure from the document root through a StructureArrangerDOMImpl,
 * then attaches a Session copied from the request's active session. The count, indexed and exists
 * getters delegate to that structure. validateMandatoryFields reads back the arranger stored in
 * it.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapUpdateDefAlertRequestDOMImpl extends RequestDOMImp implements ICenSapUpdateDefAlertRequest
{
	private	__CenSapUpdateDefAlert__	mainObject;

	
	// Costruttore
	public CenSapUpdateDefAlertRequestDOMImpl( Document doc )
	{
		super( doc );
		initialize();
	}

	
	// implemento l'abstract class nella implementazione DOM
	public final void setDocument( Document newDoc )
	{
		super.setDocument(newDoc);
		initialize();
	}

	
	// Factorization del metodo costruttore
	private void initialize()
	{
		mainObject	= new __CenSapUpdateDefAlert__();
		try
		{
			StructureArrangerDOMImpl	mObjArr	= new StructureArrangerDOMImpl( mainObject, true, false );
			
			mainObject.writeArranger(mObjArr);
			mObjArr.fillFromNode( getDocument().getDocumentElement() );
			
			// The session is copied only after the arranger has filled the structure. If
			// getActiveSession throws InvalidRequest, it is rethrown below as unchecked, so the
			// constructor or setDocument fails.
			Request.ActiveSession	incomingSession	= getActiveSession();
			
			mainObject.writeSession
			(
				new Session
				(
					incomingSession.getUser(),
					incomingSession.getCountry(),
					incomingSession.getLanguage(),
					incomingSession.getProfile(),
					incomingSession.getMethod(),
					incomingSession.getSessionId(),
					incomingSession.getSessionAuthorityId(),
					incomingSession.getIPAddress()
				)
			);
		}
		catch( InvalidValueFormatException iVFex )
		{
			// Both checked exceptions are wrapped with their cause kept, because initialize is
			// called from the constructor and setDocument, and neither declares them.
			throw new RuntimeException(iVFex);
		}
		catch( InvalidRequest iR )
		{
			throw new RuntimeException(iR);
		}
	}

	// implemento l'abstract class della superclasse
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		StructureArrangerDOMImpl	mObjArr	=
			(StructureArrangerDOMImpl)mainObject.readArranger();
		mObjArr.validateTopMostStruct();
	}

	public int	getUpdateDefAlertCount() throws InvalidRequest
	{
		return mainObject.getUpdateDefAlertCount();
	}
	
	public UpdateDefAlert	getUpdateDefAlert( int i ) throws InvalidRequest
	{
		return mainObject.getUpdateDefAlert(i);
	}
	
	public boolean	existsUpdateDefAlert()
	{
		return mainObject.existsUpdateDefAlert();
	}
}
