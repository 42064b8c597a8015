/*
 * Reads a request XML document holding repeated UpdateAlert entries and attaches the active
 * session to it. Both the constructor and setDocument call initialize, which fills a fresh
 * structure from the root element and then writes a Session built from the active session. The
 * entries are read through a count and an indexed getter.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

public class CenSapUpdateAlertRequestDOMImpl extends isf.servlets.RequestDOMImp implements com.cydenex.ocen.sap.servlets.ICenSapUpdateAlertRequest

{

	private ICenSapUpdateAlertRequest.__CenSapUpdateAlert__ mainObject;

	public CenSapUpdateAlertRequestDOMImpl(org.w3c.dom.Document doc)
	{
		super(doc);
		initialize();
	}

	public final void setDocument(org.w3c.dom.Document doc)
	{
		super.setDocument(doc);

		initialize();
	}

	private void initialize()
	{
		this.mainObject = new ICenSapUpdateAlertRequest.__CenSapUpdateAlert__();
		try
		{
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(this.mainObject, true, false);
			this.mainObject.writeArranger(arranger);
			arranger.fillFromNode( this.getDocument().getDocumentElement() );
			Request.ActiveSession activeSession = this.getActiveSession();
			this.mainObject.writeSession( new Session ( activeSession.getUser() , activeSession.getCountry() , activeSession.getLanguage() , activeSession.getProfile() , activeSession.getMethod() , activeSession.getSessionId() , activeSession.getSessionAuthorityId() , activeSession.getIPAddress() ) );
		}
		catch (InvalidValueFormatException ex)
		{
			// Both checked exceptions are wrapped with the original as cause, so a failed fill or
			// session lookup reaches the caller unchecked.
			throw new RuntimeException(ex);
		}
		catch (InvalidRequest ex)
		{
			throw new RuntimeException(ex);
		}
	}

	public void validateMandatoryFields()
		throws MissingMandatoryFieldException
		,InvalidValueFormatException
	{
		( (StructureArrangerDOMImpl) this.mainObject.readArranger() ).validateTopMostStruct();
	}


	public int getUpdateAlertCount()
		throws InvalidRequest
	{
		return this.mainObject.getUpdateAlertCount();
	}

	public ICenSapUpdateAlertRequest.UpdateAlert getUpdateAlert(int index)
		throws InvalidRequest
	{
		return this.mainObject.getUpdateAlert(index);
	}

	/**
	 * This asks the structure directly and does not use the null-check pattern, so it does not
	 * depend on catching InvalidRequest.
	 */
	public boolean existsUpdateAlert()
	{
		return this.mainObject.existsUpdateAlert();
	}

}
