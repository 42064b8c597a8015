/*
 * Wraps a seismic-depth request XML document and exposes its depth list. Both the constructor and
 * setDocument call initialize, which rebuilds the backing structure, fills it from the root
 * element through a StructureArrangerDOMImpl and copies in the active session. getDepthList and
 * validateMandatoryFields both work on that rebuilt structure.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

public class CenSapSismiDepthRequestDOMImpl extends isf.servlets.RequestDOMImp implements com.cydenex.ocen.sap.servlets.ICenSapSismiDepthRequest

{

	private ICenSapSismiDepthRequest.__CenSapSismiDepth__ mainObject;

	public CenSapSismiDepthRequestDOMImpl(org.w3c.dom.Document doc)
	{
		super(doc);
		initialize();
	}

	public final void setDocument(org.w3c.dom.Document doc)
	{
		super.setDocument(doc);

		initialize();
	}

	/**
	 * Checked exceptions from the fill and from the session lookup are rethrown as
	 * RuntimeException with the original as cause. A failed fill therefore stops before any
	 * session is written.
	 */
	private void initialize()
	{
		this.mainObject = new ICenSapSismiDepthRequest.__CenSapSismiDepth__();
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


	public com.cydenex.ocen.sap.servlets.ICenSapSismiDepthRequest.DepthList getDepthList()
		throws InvalidRequest
	{
		return this.mainObject.getDepthList();
	}

	/**
	 * The result is false both when getDepthList returns null and when it throws InvalidRequest,
	 * so a caller cannot tell a missing list from a read failure.
	 */
	public boolean existsDepthList()
	{
		try
		{
			if ( this.getDepthList() == null )
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		catch (InvalidRequest ex)
		{
			return false;
		}
	}

}
