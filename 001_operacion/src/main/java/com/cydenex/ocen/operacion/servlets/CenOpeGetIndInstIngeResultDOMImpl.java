/*
 * Builds the result of the __CenOpeGetIndInstInge__ query; setters write into a data object whose
 * arranger is bound to the root element of the result document. Each session setter first updates
 * the superclass. It then replaces the data object's Session with a copy in which only that one
 * value differs. Attaching a new document builds a new data object, so values written earlier stay
 * with the old one.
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

public class CenOpeGetIndInstIngeResultDOMImpl extends ResultDOMImpl implements ICenOpeGetIndInstIngeResult{
  
  private __CenOpeGetIndInstInge__ mainObject;
  
  public CenOpeGetIndInstIngeResultDOMImpl() throws InvalidResult{
    initialize();
  }
  
  public CenOpeGetIndInstIngeResultDOMImpl (Document doc) throws InvalidResult{
    super(doc);
    initialize();
  }

  @Override
  public final void setDocument (Document doc){
    super.setDocument(doc);
    initialize();
  }

  /**
   * No session is written here, yet the session setters below dereference
   * mainObject.readSession(), so it must not return null when they run.
   */
  private void initialize(){
    mainObject = new __CenOpeGetIndInstInge__();
    StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl (mainObject, false, true); 
    mainObject.writeArranger(arranger);    
    arranger.setSourceNode(getDocument().getDocumentElement());
  }

  @Override
  public void setLanguage(Language myLanguage) throws InvalidResult{
    // The superclass is updated first, so if it throws InvalidResult the data object's session is
    // left unchanged. The new Session copies seven values and puts the language in third position.
    super.setLanguage(myLanguage);
    mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), myLanguage, mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
  }

  @Override
  public void setCountry(Country myCountry) throws InvalidResult{
    // Same copy-and-replace step, changing only the second constructor argument, the country.
    super.setCountry(myCountry);
    mainObject.writeSession(new Session(mainObject.readSession().getUser(), myCountry, mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
  }

  @Override
  public void setMethod(Method myMethod) throws InvalidResult{
    // Only the fifth argument, the method, changes; the other seven are copied.
    super.setMethod(myMethod);
    mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), myMethod, mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
  }

  @Override
  public void setUser(User myUser) throws InvalidResult{
    // The user is the first argument; everything else comes from the current session.
    super.setUser(myUser);
    mainObject.writeSession(new Session(myUser, mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
  }

  @Override
  public void setProfile(Profile myProfile) throws InvalidResult{
    // The profile goes in fourth position.
    super.setProfile(myProfile);
    mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), myProfile, mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
  }

  @Override
  public void setSessionId(String mySessionId) throws InvalidResult{
    // The session id is the sixth argument.
    super.setSessionId(mySessionId);
    mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mySessionId, mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
  }

  @Override
  public void setSessionAuthorityId(String mySessionAuthorityId) throws InvalidResult{
    // The authority id is the seventh argument. The eighth, the IP address, has no setter in this
    // class and is always copied.
    super.setSessionAuthorityId(mySessionAuthorityId);
    mainObject.writeSession(new Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(), mainObject.readSession().getProfile(), mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(), mySessionAuthorityId, mainObject.readSession().getIPAddress()));
  }

  @Override
  public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

  @Override
  public void setGlobal(Global myGlobal)throws InvalidResult{
    mainObject.setGlobal(myGlobal);
  }

  @Override
  public void setReady(int myReady)throws InvalidResult{
    mainObject.setReady(myReady);
  }

  /**
   * addMensaje adds through the data object; removeMensaje passes its index to it unchanged.
   */
  @Override
  public void addMensaje(String myMensaje)throws InvalidResult{
    mainObject.addMensaje(myMensaje);
  }

  @Override
  public void removeMensaje(int index)throws InvalidResult{
    mainObject.removeMensaje(index);
  }

  @Override
  public void setCorrect(boolean myCorrect)throws InvalidResult{
    mainObject.setCorrect(myCorrect);
  }

}
