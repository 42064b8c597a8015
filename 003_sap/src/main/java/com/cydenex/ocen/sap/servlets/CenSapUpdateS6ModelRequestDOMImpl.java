/*
 * Parses an XML request into a typed S6 model request. initialize() fills a fresh
 * __CenSapUpdateS6Model__ from the document root through a StructureArrangerDOMImpl, then stores a
 * Session built from the request's active session. Getters read the parsed sections from that
 * structure, and the exists methods wrap those getters as yes/no probes. setDocument re-runs
 * initialize so the structure and session follow the new document.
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

public class CenSapUpdateS6ModelRequestDOMImpl extends RequestDOMImp implements ICenSapUpdateS6ModelRequest
{
	private	__CenSapUpdateS6Model__	mainObject;

	
	// Costruttore
	public CenSapUpdateS6ModelRequestDOMImpl( Document doc )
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
		mainObject	= new __CenSapUpdateS6Model__();
		try
		{
			StructureArrangerDOMImpl	mObjArr	= new StructureArrangerDOMImpl( mainObject, true, false );
			
			mainObject.writeArranger(mObjArr);
			mObjArr.fillFromNode( getDocument().getDocumentElement() );
			
			// Done after fillFromNode. A failure here comes back as InvalidRequest and is wrapped
			// below, with its cause kept, so construction does not complete without a session.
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

	public Data	getData() throws InvalidRequest
	{
		return mainObject.getData();
	}

	/**
	 * Returns true only when getData returns non-null. An InvalidRequest from the getter is
	 * swallowed and reported as false, so callers can test for an optional section without
	 * handling the exception. The two exists methods below follow the same rule.
	 */
	public boolean	existsData()
	{
		try
		{
			if( getData() != null )							return true;
		}
		catch( InvalidRequest iR ){}
		return false;
	}
	
	public CharacteristicControlView	getCharacteristicControlView() throws InvalidRequest
	{
		return mainObject.getCharacteristicControlView();
	}

	public boolean	existsCharacteristicControlView()
	{
		try
		{
			if( getCharacteristicControlView() != null )	return true;
		}
		catch( InvalidRequest iR ){}
		return false;
	}
	
	public CharacteristicVerification	getCharacteristicVerification() throws InvalidRequest
	{
		return mainObject.getCharacteristicVerification();
	}

	public boolean	existsCharacteristicVerification()
	{
		try
		{
			if( getCharacteristicVerification() != null )	return true;
		}
		catch( InvalidRequest iR ){}
		return false;
	}

}
