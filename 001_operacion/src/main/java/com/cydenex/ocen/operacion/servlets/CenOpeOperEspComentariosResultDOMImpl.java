/*
 * Builds the result document for the comment-adding operation, returning the new comment's id
 * through setIdOperEspComentario. Each session setter updates the base result and then rewrites
 * mainObject's session, so both hold the same user, country, language, profile, method and ids.
 * Constructors and setDocument create a fresh mainObject bound to the document's root element, so
 * earlier session values and the id must be set again after a document swap.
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
* CenOpeOperEspComentariosResultDOMImpl Implementation of CenOpeOperEspComentariosResult
******************************************************************************/

public class CenOpeOperEspComentariosResultDOMImpl extends ResultDOMImpl implements ICenOpeOperEspComentariosResult  {
    private __CenOpeOperEspComentarios__ mainObject;

public CenOpeOperEspComentariosResultDOMImpl() throws InvalidResult{
  super();
  initialize();
}
  
public CenOpeOperEspComentariosResultDOMImpl(Document document) throws InvalidResult {
  super(document);
  initialize();
}

public final void setDocument(Document document) {
  super.setDocument(document);
  initialize();
}

/**
 * Binds a new mainObject to the current root element; whatever mainObject held before is lost.
 */
private void initialize() {
  mainObject=new __CenOpeOperEspComentarios__();
  StructureArrangerDOMImpl sachine=new StructureArrangerDOMImpl(mainObject, false,true);
  mainObject.writeArranger(sachine);
  sachine.setSourceNode(getDocument().getDocumentElement());
}

public void setLanguage(Language language) throws InvalidResult {
  // The base class is updated first, then mainObject's session is rebuilt because Session is
  // replaced as a whole rather than edited in place.
  super.setLanguage(language);
  // Every other field, including the IP address, is read back from the current session, so only
  // the language changes; readSession must already return a session here.
  mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(),
       language, mainObject.readSession().getProfile(), mainObject.readSession().getMethod(),
       mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(),
       mainObject.readSession().getIPAddress()));
}

public void setCountry(Country country) throws InvalidResult {
  // Same pattern as setLanguage: base first, then a new Session that differs only in country.
  super.setCountry(country);
  mainObject.writeSession(new Session(mainObject.readSession().getUser(), country,
       mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(),
       mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(),
       mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
}

public void setMethod(Method method) throws InvalidResult {
  // Only the method slot is replaced; the other seven values come from the existing session.
  super.setMethod(method);
  mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(),
       mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(),
       method, mainObject.readSession().getSessionId(),
       mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
}

public void setUser(User user) throws InvalidResult {
  // The user goes in the first Session argument; all other fields are carried over unchanged.
  super.setUser(user);
  mainObject.writeSession(new Session(user, mainObject.readSession().getCountry(),
       mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(),
       mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(),
       mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
}

public void setProfile(Profile profile) throws InvalidResult {
  // The profile takes the fourth position in the Session constructor; the rest is copied from
  // readSession.
  super.setProfile(profile);
  mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(),
       mainObject.readSession().getLanguage(), profile,
       mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(),
       mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
}

public void setSessionId(String sessionId) throws InvalidResult {
  // The new session id replaces only the sixth argument; authority id and IP address keep their
  // current values.
  super.setSessionId(sessionId);
  mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(),
       mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(),
       mainObject.readSession().getMethod(), sessionId,
       mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
}

public void setSessionAuthorityId(String sessionAuthorityId)
    throws InvalidResult {
  // The base class takes the value first; mainObject then gets a Session that differs only in the
  // authority id.
  super.setSessionAuthorityId(sessionAuthorityId);
  mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(),
       mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(),
       mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(),
       sessionAuthorityId, mainObject.readSession().getIPAddress()));
}

/**
 * Validation runs on mainObject's arranger, so it sees the fields written through the setters
 * since the last initialize.
 */
public void validateMandatoryFields()
    throws MissingMandatoryFieldException,
           InvalidValueFormatException{
  ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
}

public void setIdOperEspComentario(long myIdOperEspComentario) throws InvalidResult {
  // Written into the current mainObject only; a later setDocument discards it.
  mainObject.setIdOperEspComentario(myIdOperEspComentario);
}

}//CenOpeOperEspComentariosResultDOMImpl
