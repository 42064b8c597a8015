/*
 * Builds a result on a DOM document by collecting a price list and a cost variable list in a
 * private holder that a structure arranger binds to the document's root element. initialize
 * creates both the holder and the arranger on construction and again on every setDocument call, so
 * anything set before a document change stays on the discarded holder. Each session setter updates
 * the base class first and then rebuilds the holder's session with just that one field swapped.
 * validateMandatoryFields checks the holder through the arranger that initialize stored in it.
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

public class CenOpePaDiCmbCostsResultDOMImpl
extends ResultDOMImpl
implements ICenOpePaDiCmbCostsResult {

	/**
	 * Receives every value written through this result; initialize replaces it, so it always
	 * belongs to the current document.
	 */
	private __CenOpePaDiCmbCosts__	mainObject;

	public CenOpePaDiCmbCostsResultDOMImpl() throws InvalidResult  {
		super();
		initialize();
	}
	
	public CenOpePaDiCmbCostsResultDOMImpl(Document document) throws InvalidResult  {
		super(document);
		initialize();
	}
	
	/**
	 * Final so that every document change goes through initialize and the holder is never left
	 * bound to the previous document's root element.
	 */
	@Override
	public final void setDocument(Document document)  {
		super.setDocument(document);
		initialize();
	}
	
	/**
	 * Needs the base class to hold a document already, because the arranger's source node is read
	 * from getDocument().getDocumentElement().
	 */
	private void initialize()  {
		mainObject = new __CenOpePaDiCmbCosts__();
		StructureArrangerDOMImpl arranger  = new StructureArrangerDOMImpl(mainObject, false, true);
		// The arranger is stored in the holder before the source node is set, so
		// validateMandatoryFields can read it back with readArranger.
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}
	
	/**
	 * The holder's session is rebuilt rather than edited: seven fields are copied from
	 * readSession() and only the language is replaced. For example, a session with country C and
	 * language L1 becomes one with country C and language L2 after setLanguage(L2).
	 */
	@Override
	public void setLanguage(Language pLanguage) throws InvalidResult  {
		super.setLanguage(pLanguage);
		mainObject.writeSession(new Session( mainObject.readSession().getUser(), mainObject.readSession().getCountry(), pLanguage, mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress() ));
	}
	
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
	 * Same copy-and-replace pattern; the IP address argument is always copied, since no setter in
	 * this class takes one.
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
	 * The cast holds because initialize always writes a StructureArrangerDOMImpl into the holder.
	 */
	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}
	
	/**
	 * Data setters go straight to the holder and never call the base class.
	 */
	@Override
	public void setPriceList(PriceList pPriceList)  throws InvalidResult  {
		mainObject.setPriceList(pPriceList);
	}
	
	@Override
	public void setCostVarList(CostVarList pCostVarList)  throws InvalidResult  {
		mainObject.setCostVarList(pCostVarList);
	}
	
}
