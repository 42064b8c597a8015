/*
 * Wraps an XML request document for the CenSapInsertScheduleS6Batch service, exposing its
 * ListaInformes part. Each construction or setDocument call runs initialize. initialize replaces
 * the main object, fills a StructureArrangerDOMImpl from the document's root element, then copies
 * the eight active-session fields into a Session stored on the main object. getListaInformes reads
 * from that object, and existsListaInformes turns a null result or an InvalidRequest into false.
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

public class CenSapInsertScheduleS6BatchRequestDOMImpl extends RequestDOMImp
		implements ICenSapInsertScheduleS6BatchRequest
{

	/** 
	 * Creates an input message for the service CenSapInsertScheduleS6Batch from the given document
	 */
	public CenSapInsertScheduleS6BatchRequestDOMImpl( Document doc )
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
		mainObject = new ICenSapInsertScheduleS6BatchRequest.__CenSapInsertScheduleS6Batch__();
		try
		{
			StructureArrangerDOMImpl struct = new StructureArrangerDOMImpl( mainObject, true, false );
			mainObject.writeArranger( struct );
			// Document content is loaded before the session is written, so the session is set on
			// an object that already holds the parsed fields.
			struct.fillFromNode( getDocument().getDocumentElement() );
		
			// Sets the active session properties to the main object
			Request.ActiveSession session = this.getActiveSession();
			Session s = new Session(					
					session.getUser(), session.getCountry(), session.getLanguage(), 
					session.getProfile(), session.getMethod(), session.getSessionId(), 
					session.getSessionAuthorityId(), session.getIPAddress()
				);
			mainObject.writeSession( s );
		}
		catch( InvalidValueFormatException e )
		{
			// Both checked exceptions are wrapped with the original as cause, keeping its type and
			// stack trace for callers of the constructor or setDocument.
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

	public ICenSapInsertScheduleS6BatchRequest.ListaInformes getListaInformes() throws InvalidRequest 
	{
		return mainObject.getListaInformes();
	}
	
	public boolean existsListaInformes()
	{
		try
		{
			return getListaInformes() != null;
		}
		catch( InvalidRequest e )
		{
			return false;
		}
	}
	
	private ICenSapInsertScheduleS6BatchRequest.__CenSapInsertScheduleS6Batch__ mainObject; 
	
}
