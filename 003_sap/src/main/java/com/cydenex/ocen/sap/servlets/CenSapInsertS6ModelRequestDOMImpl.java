/*
 * Wraps an XML request document for the CenSapInsertS6Model service as typed data. The constructor
 * and each setDocument call run initialize. initialize builds a fresh main object, attaches a
 * structure arranger, fills it from the document's root element and copies the active session onto
 * it. The getters then read Data, CharacteristicControlView and CharacteristicVerification from
 * that main object, and each exists method reports whether its part is present.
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

public class CenSapInsertS6ModelRequestDOMImpl extends RequestDOMImp
		implements ICenSapInsertS6ModelRequest
{

	/** 
	 * Creates an input message for the service CenSapInsertS6Model from the given document
	 */
	public CenSapInsertS6ModelRequestDOMImpl( Document doc )
	{
		super( doc );
		// Must follow super(doc) because initialize reads the document through getDocument().
		initialize();
	}
	
	public final void setDocument( Document doc )
	{
		super.setDocument( doc );
		// Rebuilds the main object so it never keeps values parsed from the previous document.
		initialize();
	}
	
	private void initialize()
	{
		mainObject = new ICenSapInsertS6ModelRequest.__CenSapInsertS6Model__();
		try
		{
			StructureArrangerDOMImpl struct = new StructureArrangerDOMImpl( mainObject, true, false );
			mainObject.writeArranger( struct );
			struct.fillFromNode( getDocument().getDocumentElement() );
		
			// Sets the active session properties to the main object
			Request.ActiveSession session = this.getActiveSession();
			// The arguments must stay in this order to match the Session constructor's parameters:
			// user, country, language, profile, method, session id, authority id, IP address.
			Session s = new Session(					
					session.getUser(), session.getCountry(), session.getLanguage(), 
					session.getProfile(), session.getMethod(), session.getSessionId(), 
					session.getSessionAuthorityId(), session.getIPAddress()
				);
			mainObject.writeSession( s );
		}
		catch( InvalidValueFormatException e )
		{
			// Checked parse and request errors are rethrown unchecked with the original as cause,
			// because the constructor and setDocument that call initialize declare no checked
			// exceptions.
			throw new RuntimeException(e);
		}
		catch( InvalidRequest e )
		{
			throw new RuntimeException(e );
		}
	}	

	/** Validates that all the mandatory sub-fields are present.
	 * 
	 * @exception MissingMandatoryFieldException
	 * @exception InvalidValueFormatException
	 */
	public void validateMandatoryFields()
			throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public ICenSapInsertS6ModelRequest.Data getData() throws InvalidRequest 
	{
		return mainObject.getData();
	}
	
	public boolean existsData()
	{
		try
		{
			// Returns false both when the part is absent (null) and when reading it raises
			// InvalidRequest, so callers cannot tell the two cases apart.
			return getData() != null;
		}
		catch( InvalidRequest e )
		{
			return false;
		}
	}
	
	public ICenSapInsertS6ModelRequest.CharacteristicControlView getCharacteristicControlView() throws InvalidRequest 
	{
		return mainObject.getCharacteristicControlView();
	}
	
	public boolean existsCharacteristicControlView()
	{
		try
		{
			return getCharacteristicControlView() != null;
		}
		catch( InvalidRequest e )
		{
			return false;
		}
	}
	
	public ICenSapInsertS6ModelRequest.CharacteristicVerification getCharacteristicVerification() throws InvalidRequest 
	{
		return mainObject.getCharacteristicVerification();
	}
	
	public boolean existsCharacteristicVerification()
	{
		try
		{
			return getCharacteristicVerification() != null;
		}
		catch( InvalidRequest e )
		{
			return false;
		}
	}
	
	private ICenSapInsertS6ModelRequest.__CenSapInsertS6Model__ mainObject; 
	
}
