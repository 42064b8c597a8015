/*
 * Builds a result XML document holding a list of data entries plus session information. The root
 * element is bound as the source node of a typed structure on construction and on setDocument.
 * List entries are added or removed by index. Each session setter updates both the base result and
 * a Session object kept in the structure, so the two copies stay in step.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.Country;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Profile;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.User;

import org.w3c.dom.Document;

public class CenOpePaDiHorFuncResultDOMImpl 
                      extends ResultDOMImpl
                      implements ICenOpePaDiHorFuncResult
{
	private ICenOpePaDiHorFuncResult.__CenOpePaDiHorFunc__ mainObject;

	public CenOpePaDiHorFuncResultDOMImpl()
	throws InvalidResult
	{
		super();
		initialize();
	}

	public CenOpePaDiHorFuncResultDOMImpl(Document document)
	throws InvalidResult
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
	 * Called again by setDocument, so a new document starts with a new structure; entries and
	 * session values set earlier stay in the discarded one.
	 */
	private void initialize()
	{
		mainObject=new ICenOpePaDiHorFuncResult.__CenOpePaDiHorFunc__();
		StructureArrangerDOMImpl arranger=new StructureArrangerDOMImpl(mainObject,false,true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * Sessions are rebuilt rather than edited. The base class gets the value first, then a new
	 * Session is built from the stored one with only the language argument, third of eight,
	 * replaced. For example, after setUser(u) then setLanguage(l), the stored session holds user u
	 * and language l, with the other six values unchanged.
	 */
	public void setLanguage(Language value)
	throws InvalidResult
	{
		super.setLanguage(value);
		mainObject.writeSession(new Session(
			  mainObject.readSession().getUser(),
			  mainObject.readSession().getCountry(),
			  value,
			  mainObject.readSession().getProfile(),
			  mainObject.readSession().getMethod(),
			  mainObject.readSession().getSessionId(),
			  mainObject.readSession().getSessionAuthorityId(),
			  mainObject.readSession().getIPAddress()
		));
	}

	public void setCountry(Country value)
	throws InvalidResult
	{
		super.setCountry(value);
		mainObject.writeSession(new Session(
			  mainObject.readSession().getUser(),
			  value,
			  mainObject.readSession().getLanguage(),
			  mainObject.readSession().getProfile(),
			  mainObject.readSession().getMethod(),
			  mainObject.readSession().getSessionId(),
			  mainObject.readSession().getSessionAuthorityId(),
			  mainObject.readSession().getIPAddress()
		));
	}

	/**
	 * Follows the same pattern as setLanguage, with method as the fifth argument. The constructor
	 * order is user, country, language, profile, method, session id, authority id, IP address;
	 * every setter must keep it or a value lands in the wrong slot.
	 */
	public void setMethod(Method value)
	throws InvalidResult
	{
		super.setMethod(value);
		mainObject.writeSession(new Session(
			  mainObject.readSession().getUser(),
			  mainObject.readSession().getCountry(),
			  mainObject.readSession().getLanguage(),
			  mainObject.readSession().getProfile(),
			  value,
			  mainObject.readSession().getSessionId(),
			  mainObject.readSession().getSessionAuthorityId(),
			  mainObject.readSession().getIPAddress()
		));
	}

	public void setUser(User value)
	throws InvalidResult
	{
		super.setUser(value);
		mainObject.writeSession(new Session(
			  value,
			  mainObject.readSession().getCountry(),
			  mainObject.readSession().getLanguage(),
			  mainObject.readSession().getProfile(),
			  mainObject.readSession().getMethod(),
			  mainObject.readSession().getSessionId(),
			  mainObject.readSession().getSessionAuthorityId(),
			  mainObject.readSession().getIPAddress()
		));
	}

	public void setProfile(Profile value)
	throws InvalidResult
	{
		super.setProfile(value);
		mainObject.writeSession(new Session(
			  mainObject.readSession().getUser(),
			  mainObject.readSession().getCountry(),
			  mainObject.readSession().getLanguage(),
			  value,
			  mainObject.readSession().getMethod(),
			  mainObject.readSession().getSessionId(),
			  mainObject.readSession().getSessionAuthorityId(),
			  mainObject.readSession().getIPAddress()
		));
	}

	/**
	 * No setter here replaces the IP address, so it is always copied from the stored session.
	 */
	public void setSessionId(String value)
	throws InvalidResult
	{
		super.setSessionId(value);
		mainObject.writeSession(new Session(
			  mainObject.readSession().getUser(),
			  mainObject.readSession().getCountry(),
			  mainObject.readSession().getLanguage(),
			  mainObject.readSession().getProfile(),
			  mainObject.readSession().getMethod(),
			  value,
			  mainObject.readSession().getSessionAuthorityId(),
			  mainObject.readSession().getIPAddress()
		));
	}

	public void setSessionAuthorityId(String value)
	throws InvalidResult
	{
		super.setSessionAuthorityId(value);
		mainObject.writeSession(new Session(
			  mainObject.readSession().getUser(),
			  mainObject.readSession().getCountry(),
			  mainObject.readSession().getLanguage(),
			  mainObject.readSession().getProfile(),
			  mainObject.readSession().getMethod(),
			  mainObject.readSession().getSessionId(),
			  value,
			  mainObject.readSession().getIPAddress()
		));
	}

	public void validateMandatoryFields()
	throws MissingMandatoryFieldException,InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void addListaDatos(ICenOpePaDiHorFuncResult.ListaDatos myListaDatos)
	throws InvalidResult
	{
		mainObject.addListaDatos(myListaDatos);
	}

	/**
	 * Removes the entry at the given position of the data list held by the structure; bounds
	 * handling is left to that structure.
	 */
	public void removeListaDatos(int index)
	throws InvalidResult
	{
		mainObject.removeListaDatos(index);
	}

}
