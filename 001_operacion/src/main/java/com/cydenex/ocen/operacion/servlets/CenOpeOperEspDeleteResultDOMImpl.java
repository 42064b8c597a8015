/*
 * Builds the result document for deleting an OperEsp record, reporting the outcome through
 * setDeleted. Each overridden session setter calls the base result first and then replaces
 * mainObject's Session with a copy that differs in one field, keeping both in step. Constructors
 * and setDocument bind a fresh mainObject to the document's root element, so the deleted value and
 * session changes made before a document swap are not kept.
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

/******************************************************************************
* CenOpeOperEspDeleteResultDOMImpl Implementation of CenOpeOperEspDeleteResult
******************************************************************************/

public class CenOpeOperEspDeleteResultDOMImpl extends ResultDOMImpl implements ICenOpeOperEspDeleteResult  {
    private __CenOpeOperEspDelete__ mainObject;

public CenOpeOperEspDeleteResultDOMImpl() throws InvalidResult{
  super();
  initialize();
}
  
public CenOpeOperEspDeleteResultDOMImpl(Document document) throws InvalidResult {
  super(document);
  initialize();
}

public final void setDocument(Document document) {
  super.setDocument(document);
  initialize();
}

private void initialize() {
  // A new object each time, so nothing from a previous document leaks into the result.
  mainObject=new __CenOpeOperEspDelete__();
  StructureArrangerDOMImpl sachine=new StructureArrangerDOMImpl(mainObject, false,true);
  mainObject.writeArranger(sachine);
  sachine.setSourceNode(getDocument().getDocumentElement());
}

public void setLanguage(Language language) throws InvalidResult {
  // The base result is updated before mainObject's session, so both hold the same language
  // afterwards.
  super.setLanguage(language);
  // readSession is read for each of the other seven arguments, so it must return a session before
  // this setter runs.
  mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(),
       language, mainObject.readSession().getProfile(), mainObject.readSession().getMethod(),
       mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(),
       mainObject.readSession().getIPAddress()));
}

public void setCountry(Country country) throws InvalidResult {
  // The country is the second Session argument; user and the remaining six fields are copied
  // unchanged.
  super.setCountry(country);
  mainObject.writeSession(new Session(mainObject.readSession().getUser(), country,
       mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(),
       mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(),
       mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
}

public void setMethod(Method method) throws InvalidResult {
  // Only the fifth argument, method, changes; the IP address is always carried over since no
  // setter here replaces it.
  super.setMethod(method);
  mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(),
       mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(),
       method, mainObject.readSession().getSessionId(),
       mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
}

public void setUser(User user) throws InvalidResult {
  // The new user replaces the first argument, and the other seven come from the current session.
  super.setUser(user);
  mainObject.writeSession(new Session(user, mainObject.readSession().getCountry(),
       mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(),
       mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(),
       mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
}

public void setProfile(Profile profile) throws InvalidResult {
  // Base first, then a Session where only the profile, the fourth argument, is new.
  super.setProfile(profile);
  mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(),
       mainObject.readSession().getLanguage(), profile,
       mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(),
       mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
}

public void setSessionId(String sessionId) throws InvalidResult {
  // The new id goes in as the sixth argument, keeping the authority id and IP address.
  super.setSessionId(sessionId);
  mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(),
       mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(),
       mainObject.readSession().getMethod(), sessionId,
       mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
}

public void setSessionAuthorityId(String sessionAuthorityId)
    throws InvalidResult {
  // Base class updated first; mainObject then gets a Session that differs only in the seventh
  // argument.
  super.setSessionAuthorityId(sessionAuthorityId);
  mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(),
       mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(),
       mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(),
       sessionAuthorityId, mainObject.readSession().getIPAddress()));
}

/**
 * Validates what the setters wrote into mainObject since the last initialize.
 */
public void validateMandatoryFields()
    throws MissingMandatoryFieldException,
           InvalidValueFormatException{
  ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
}

public void setDeleted(long myDeleted) throws InvalidResult {
  // Stored only in the current mainObject; a later setDocument loses it.
  mainObject.setDeleted(myDeleted);
}

}//CenOpeOperEspDeleteResultDOMImpl
