/*
 * Builds a result on a DOM document by collecting a graph list, a table list, a parameter code and
 * a long code in a private holder bound to the root element through a structure arranger.
 * initialize creates the holder and arranger on construction and again on every setDocument call,
 * so values and session fields set earlier are lost on a document change. Each session setter
 * updates the base class first and then writes a new Session into the holder in which only that
 * field differs.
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

public class CenOpePaDiCurvCargResultDOMImpl
extends ResultDOMImpl
implements ICenOpePaDiCurvCargResult {

	/**
	 * Always belongs to the current document, since initialize replaces it.
	 */
	private __CenOpePaDiCurvCarg__	mainObject;

	public CenOpePaDiCurvCargResultDOMImpl() throws InvalidResult  {
		super();
		initialize();
	}
	
	public CenOpePaDiCurvCargResultDOMImpl(Document document) throws InvalidResult  {
		super(document);
		initialize();
	}
	
	/**
	 * Final so that the holder is always rebound to the new document's root element.
	 */
	@Override
	public final void setDocument(Document document)  {
		super.setDocument(document);
		initialize();
	}
	
	/**
	 * The arranger is written into the holder before its source node is set, and the node comes
	 * from getDocument(), so the base class must already hold a document.
	 */
	private void initialize()  {
		mainObject = new __CenOpePaDiCurvCarg__();
		StructureArrangerDOMImpl arranger  = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}
	
	/**
	 * Builds a new Session from the holder's current one, copying user, country, profile, method,
	 * both ids and IP address and swapping only the language. For example, with user U and
	 * language L1, setLanguage(L2) writes a session with user U and language L2.
	 */
	@Override
	public void setLanguage(Language pLanguage) throws InvalidResult  {
		super.setLanguage(pLanguage);
		mainObject.writeSession(new Session( mainObject.readSession().getUser(), mainObject.readSession().getCountry(), pLanguage, mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress() ));
	}
	
	/**
	 * readSession() is called once for each copied field, so each of them reflects the session as
	 * it stands before this write.
	 */
	@Override
	public void setCountry(Country pCountry)  throws InvalidResult  {
		super.setCountry(pCountry);
		mainObject.writeSession(new Session( mainObject.readSession().getUser(), pCountry, mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress() ));
	}
	
	@Override
	public void setMethod(Method pMethod)  throws InvalidResult  {
		super.setMethod(pMethod);
		mainObject.writeSession(new Session( mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), pMethod, mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress() ));
	}
	
	/**
	 * Only the user is replaced; the IP address is never replaced by any setter here and is always
	 * copied forward.
	 */
	@Override
	public void setUser(User pUser)  throws InvalidResult  {
		super.setUser(pUser);
		mainObject.writeSession(new Session( pUser, mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress() ));
	}
	
	@Override
	public void setProfile(Profile pProfile)  throws InvalidResult  {
		super.setProfile(pProfile);
		mainObject.writeSession(new Session( mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), pProfile, mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress() ));
	}
	
	/**
	 * The base class is updated before the holder's session, so if super throws InvalidResult the
	 * holder keeps its old session.
	 */
	@Override
	public void setSessionId(String pSessionId)  throws InvalidResult  {
		super.setSessionId(pSessionId);
		mainObject.writeSession(new Session( mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), pSessionId, mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress() ));
	}
	
	@Override
	public void setSessionAuthorityId(String pSessionAuthorityId)  throws InvalidResult  {
		super.setSessionAuthorityId(pSessionAuthorityId);
		mainObject.writeSession(new Session( mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), pSessionAuthorityId, mainObject.readSession().getIPAddress() ));
	}
	
	/**
	 * The cast relies on initialize having stored a StructureArrangerDOMImpl.
	 */
	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}
	
	/**
	 * Data setters write to the holder only and leave the base class and the session untouched.
	 */
	@Override
	public void setGraphList(GraphList pGraphList)  throws InvalidResult  {
		mainObject.setGraphList(pGraphList);
	}
	
	@Override
	public void setTableList(TableList pTableList)  throws InvalidResult  {
		mainObject.setTableList(pTableList);
	}
	
	@Override
	public void setCodParam(String pCodParam)  throws InvalidResult  {
		mainObject.setCodParam(pCodParam);
	}
	
	/**
	 * Takes a primitive long, so this code has no null case to handle.
	 */
	@Override
	public void setCodEneProg(long pCodEneProg)  throws InvalidResult  {
		mainObject.setCodEneProg(pCodEneProg);
	}
	
}
