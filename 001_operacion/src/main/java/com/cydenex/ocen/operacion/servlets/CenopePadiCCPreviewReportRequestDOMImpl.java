/*
 * Turns an incoming DOM request document into a typed preview-report request. On construction, and
 * again on every setDocument, initialize builds a new __CenopePadiCCPreviewReport__, attaches a
 * StructureArrangerDOMImpl to it, hands that arranger the document's root element, and writes in a
 * Session built from the request's active session. Every getter delegates to that object. Each
 * exists method turns a null value or an InvalidRequest into false. validateMandatoryFields reads
 * back the arranger stored during initialize, so it only works after initialize has run.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import java.util.Date;

import org.w3c.dom.Document;

public class CenopePadiCCPreviewReportRequestDOMImpl extends RequestDOMImp implements ICenopePadiCCPreviewReportRequest
{
	public CenopePadiCCPreviewReportRequestDOMImpl(Document myDocument)
	{
		super(myDocument);
		// Runs after super(myDocument) so that getDocument() inside initialize already returns the
		// document passed in.
		initialize();
	}


	public final void setDocument (Document myDocument)
	{
		super.setDocument(myDocument);
		// Replaces mainObject entirely, so no value read from the previous document survives.
		// Being final, a subclass cannot override it and skip this rebuild.
		initialize();
	}


	private void initialize()
	{
		mainObject = new __CenopePadiCCPreviewReport__();
		try
		{
			// The same arranger instance is stored on mainObject before filling, because
			// validateMandatoryFields later retrieves it through readArranger and casts it back to
			// StructureArrangerDOMImpl.
			StructureArrangerDOMImpl aStructureArrangerDOMImpl = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(aStructureArrangerDOMImpl);
			aStructureArrangerDOMImpl.fillFromNode(getDocument().getDocumentElement());
			Request.ActiveSession activeSession = this.getActiveSession();
			// A new Session is assembled argument by argument from the active session, in the
			// order user, country, language, profile, method, session id, authority id, IP
			// address.
			Session mySession = new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress());
			this.mainObject.writeSession(mySession);
		}
		catch (InvalidValueFormatException ivfe)
		{
			// Neither the constructor nor setDocument declares these checked exceptions, so they
			// are rethrown unchecked with the original exception kept as the cause.
			throw new RuntimeException(ivfe);
		}
		catch (InvalidRequest ir)
		{
			throw new RuntimeException(ir);
		}
	}


	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}






	public ICenopePadiCCPreviewReportRequest.Grupos getGrupos() throws InvalidRequest
	{
		return mainObject.getGrupos();
	}


	public boolean existsGrupos()
	{
		// The initial true is always overwritten. The result is true only when the getter returns
		// non-null without throwing. For example, a missing Fecha value gives false either as null
		// or through InvalidRequest. The other exists methods below follow this same pattern.
		boolean toReturn = true;
		try
		{
			toReturn = getGrupos() != null;
		}
		catch (InvalidRequest ir)
		{
			toReturn = false;
		}
		return toReturn;
	}


	public String getCodCentral() throws InvalidRequest
	{
		return mainObject.getCodCentral();
	}


	public boolean existsCodCentral()
	{
		boolean toReturn = true;
		try
		{
			toReturn = getCodCentral() != null;
		}
		catch (InvalidRequest ir)
		{
			toReturn = false;
		}
		return toReturn;
	}


	public Date getFecha() throws InvalidRequest
	{
		return mainObject.getFecha();
	}


	public boolean existsFecha()
	{
		boolean toReturn = true;
		try
		{
			toReturn = getFecha() != null;
		}
		catch (InvalidRequest ir)
		{
			toReturn = false;
		}
		return toReturn;
	}


	public String getElemento() throws InvalidRequest
	{
		return mainObject.getElemento();
	}


	public boolean existsElemento()
	{
		boolean toReturn = true;
		try
		{
			toReturn = getElemento() != null;
		}
		catch (InvalidRequest ir)
		{
			toReturn = false;
		}
		return toReturn;
	}


	public String getFechaFormateada() throws InvalidRequest
	{
		return mainObject.getFechaFormateada();
	}


	public boolean existsFechaFormateada()
	{
		boolean toReturn = true;
		try
		{
			toReturn = getFechaFormateada() != null;
		}
		catch (InvalidRequest ir)
		{
			toReturn = false;
		}
		return toReturn;
	}


	public String getUrlImg() throws InvalidRequest
	{
		return mainObject.getUrlImg();
	}


	public boolean existsUrlImg()
	{
		boolean toReturn = true;
		try
		{
			toReturn = getUrlImg() != null;
		}
		catch (InvalidRequest ir)
		{
			toReturn = false;
		}
		return toReturn;
	}


	public String getUrlLogo() throws InvalidRequest
	{
		return mainObject.getUrlLogo();
	}


	public boolean existsUrlLogo()
	{
		boolean toReturn = true;
		try
		{
			toReturn = getUrlLogo() != null;
		}
		catch (InvalidRequest ir)
		{
			toReturn = false;
		}
		return toReturn;
	}


	public String getPerfilGn() throws InvalidRequest
	{
		return mainObject.getPerfilGn();
	}


	public boolean existsPerfilGn()
	{
		boolean toReturn = true;
		try
		{
			toReturn = getPerfilGn() != null;
		}
		catch (InvalidRequest ir)
		{
			toReturn = false;
		}
		return toReturn;
	}


	/**
	 * Set only by initialize and rebuilt on each document change. All getters read from it.
	 */
	private __CenopePadiCCPreviewReport__ mainObject;
}
