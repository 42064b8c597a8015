/*
 * Exposes a result whose single output value goes through setSalida and whose session data is
 * mirrored into a nested structure object. initialize binds that object to the document's root
 * element through a structure arranger. It runs after the superclass sets the document, in both
 * constructors and in setDocument. Each session setter first updates the superclass and then
 * writes a new Session into the structure object. That Session takes the one new value and copies
 * the other seven fields from the session currently stored, so the two copies stay in step.
 */
package com.cydenex.ocen.shp.servlets;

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

public class CenShpResetSharedResultDOMImpl extends ResultDOMImpl implements ICenShpResetSharedResult {
		
	private ICenShpResetSharedResult.__CenShpResetShared__ mainObject;
	
	public CenShpResetSharedResultDOMImpl() throws InvalidResult {
		initialize();
	}
	
	public CenShpResetSharedResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}
	
	/**
	 * This method is used to set this Result's <code>Document</code>. If a <code>NullPointerException</code>
	 * is thrown it may mean that this Result was created with a <code>Document</code> which does not
	 * correspond with this Result's root element.
	 * @param document The <code>Document</code> which describes this Result.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}
	
	/**
	 * A new structure object replaces the old one here, so after setDocument, values written
	 * earlier through setSalida or the session setters are no longer held by this result.
	 */
	private void initialize() {
		mainObject = new ICenShpResetSharedResult.__CenShpResetShared__(); 
		StructureArrangerDOMImpl structureArranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(structureArranger);
		structureArranger.setSourceNode(getDocument().getDocumentElement());
	}
	
	/**
	 * Session takes its eight arguments in the order user, country, language, profile, method,
	 * session id, session authority id, IP address. Only one position changes, for example
	 * language is third. readSession() is called once per copied field, and it must return a
	 * session, or this line throws NullPointerException after the superclass has already been
	 * updated.
	 */
	public void setLanguage(Language newLanguage)throws InvalidResult {
		super.setLanguage( newLanguage );
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), newLanguage, mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}
	
	public void setCountry(Country newCountry)throws InvalidResult {
		super.setCountry( newCountry );
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), newCountry, mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}
	
	public void setMethod(Method newMethod)throws InvalidResult {
		super.setMethod( newMethod );
		mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), newMethod, mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}
	
	public void setUser(User newUser)throws InvalidResult {
		super.setUser( newUser );
			mainObject.writeSession(new Session(newUser, mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}
	
	public void setProfile(Profile newProfile)throws InvalidResult {
		super.setProfile( newProfile );
			mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), newProfile, mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}
	
	/**
	 * The IP address has no setter here and is always carried over unchanged from the stored
	 * session.
	 */
	public void setSessionId(String newSessionId)throws InvalidResult {
		super.setSessionId( newSessionId );
				mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), newSessionId, mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
	}
	
	public void setSessionAuthorityId(String newSessionAuthorityId)throws InvalidResult {
		super.setSessionAuthorityId( newSessionAuthorityId );
				mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), newSessionAuthorityId, mainObject.readSession().getIPAddress()));
	}
	
	/**
	 * Delegates to the arranger created in initialize, which throws when a mandatory field is
	 * missing or a value is badly formatted.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl) mainObject.readArranger();
		arr.validateTopMostStruct();
	}


	/**
	 * Unlike the session setters, this stores the value only in the structure object and does not
	 * touch the superclass.
	 */
	public void setSalida(Salida myGet)throws InvalidResult {
		mainObject.setSalida(myGet);
	}
}
