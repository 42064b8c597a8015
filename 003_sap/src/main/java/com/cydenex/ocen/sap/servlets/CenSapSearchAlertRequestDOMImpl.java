/*
 * Wraps an XML request document for the CenSapSearchAlert service and exposes its SearchAlert
 * part. The constructor and each setDocument call run initialize. initialize replaces the main
 * object, fills a StructureArrangerDOMImpl from the document's root element, then stores a Session
 * built from the eight active-session fields. getSearchAlert reads from that object, and
 * existsSearchAlert reports false when the part is null or reading it throws InvalidRequest.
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

public class CenSapSearchAlertRequestDOMImpl extends RequestDOMImp
		implements ICenSapSearchAlertRequest
{

	/** 
	 * Creates an input message for the service CenSapSearchAlert from the given document
	 */
	public CenSapSearchAlertRequestDOMImpl( Document doc )
	{
		super( doc );
		initialize();
	}
	
	public final void setDocument( Document doc )
	{
		super.setDocument( doc );
		initialize();
	}
	
	private void initialize()
	{
		mainObject = new ICenSapSearchAlertRequest.__CenSapSearchAlert__();
		try
		{
			StructureArrangerDOMImpl struct = new StructureArrangerDOMImpl( mainObject, true, false );
			mainObject.writeArranger( struct );
			struct.fillFromNode( getDocument().getDocumentElement() );
		
			// Sets the active session properties to the main object
			Request.ActiveSession session = this.getActiveSession();
			// The arguments must stay in the Session constructor's order: user, country, language,
			// profile, method, session id, authority id, IP address.
			Session s = new Session(					
					session.getUser(), session.getCountry(), session.getLanguage(), 
					session.getProfile(), session.getMethod(), session.getSessionId(), 
					session.getSessionAuthorityId(), session.getIPAddress()
				);
			mainObject.writeSession( s );
		}
		catch( InvalidValueFormatException e )
		{
			// Wrapped with the original as cause, since initialize is called from a constructor
			// and from setDocument, and neither declares checked exceptions.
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

	public ICenSapSearchAlertRequest.SearchAlert getSearchAlert() throws InvalidRequest 
	{
		return mainObject.getSearchAlert();
	}
	
	public boolean existsSearchAlert()
	{
		try
		{
			return getSearchAlert() != null;
		}
		catch( InvalidRequest e )
		{
			return false;
		}
	}
	
	private ICenSapSearchAlertRequest.__CenSapSearchAlert__ mainObject; 
	
}
