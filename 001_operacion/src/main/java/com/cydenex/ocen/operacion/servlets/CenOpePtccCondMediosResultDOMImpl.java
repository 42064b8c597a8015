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

/** 
 * DOM implementation of result for service CenOpePtccCondMedios
 */ 
public class CenOpePtccCondMediosResultDOMImpl
   extends ResultDOMImpl
   implements ICenOpePtccCondMediosResult
{

   /**
    * Rebuilt by every initialize() call, so it always belongs to the document currently held by
    * this result.
    */
   private ICenOpePtccCondMediosResult.__CenOpePtccCondMedios__ mainObject;

   /** 
    * Creates a new result with new DOM document
    * @exception InvalidResult if initialization fails
    */ 
   public CenOpePtccCondMediosResultDOMImpl() throws InvalidResult
   {
      super();
      // Runs after super() so that getDocument() already returns the document the superclass
      // created.
      initialize();
   }

   /** 
    * Creates a new result based on DOM document.
    * @param result document with initial content of result
    * @exception InvalidResult if initialization fails
    */ 
   public CenOpePtccCondMediosResultDOMImpl(Document result) throws InvalidResult
   {
      super(result);
      initialize();
   }

   /** 
    * Sets new content of result. Will initialize & link all
    * internal click-box structure to sub-nodes under
    * document element returned by method Document.getDocumentElement()
    */ 
   public final void setDocument(Document result)
   {
      // The superclass must switch documents first, so that initialize() links to the new document
      // element and not the old one.
      super.setDocument(result);
      // Replaces mainObject, so the structure built for the previous document is dropped.
      initialize();
   }

   /**
    * Results link the structure to the document element (setSourceNode) rather than parse it
    * (fillFromNode). No InvalidValueFormatException arises here, which is why there is no
    * try/catch, unlike the request classes.
    */
   private void initialize()
   {
      mainObject = new ICenOpePtccCondMediosResult.__CenOpePtccCondMedios__();
      // validateMandatoryFields() reads this arranger back through readArranger() and casts it, so
      // the stored arranger must be a StructureArrangerDOMImpl.
      StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
      mainObject.writeArranger(arranger);
      // Link all items, to document element
      arranger.setSourceNode(getDocument().getDocumentElement());
   }

   /** 
    * Sets the language used to compose this result.
    * @param language new language
    * @exception InvalidResult if new language is invalid
    */ 
   public void setLanguage(Language language) throws InvalidResult
   {
      // Calling the superclass first means an InvalidResult thrown there leaves the session in
      // mainObject unchanged.
      super.setLanguage(language);
      // Session is rebuilt with only the language swapped; every other field is copied from the
      // current session. This requires mainObject to already hold a session. The arguments must
      // follow the constructor order: user, country, language, profile, method, session ID,
      // authority ID, IP address.
      mainObject.writeSession(
          new Session(
             mainObject.readSession().getUser(),
             mainObject.readSession().getCountry(),
             language,
             mainObject.readSession().getProfile(),
             mainObject.readSession().getMethod(),
             mainObject.readSession().getSessionId(),
             mainObject.readSession().getSessionAuthorityId(),
             mainObject.readSession().getIPAddress()));
   }

   /** 
    * Sets the country used to compose this result.
    * @param country new country
    * @exception InvalidResult if new country is invalid
    */ 
   public void setCountry(Country country) throws InvalidResult
   {
      // Superclass first, so a rejected country leaves mainObject's session untouched.
      super.setCountry(country);
      // Same copy-all-but-one rebuild as setLanguage, with the country in second position.
      mainObject.writeSession(
          new Session(
             mainObject.readSession().getUser(),
             country,
             mainObject.readSession().getLanguage(),
             mainObject.readSession().getProfile(),
             mainObject.readSession().getMethod(),
             mainObject.readSession().getSessionId(),
             mainObject.readSession().getSessionAuthorityId(),
             mainObject.readSession().getIPAddress()));
   }

   /** 
    * Sets the method used to compose this result.
    * @param method new method
    * @exception InvalidResult if new method is invalid
    */ 
   public void setMethod(Method method) throws InvalidResult
   {
      // Superclass first, so a rejected method leaves mainObject's session untouched.
      super.setMethod(method);
      mainObject.writeSession(
          new Session(
             mainObject.readSession().getUser(),
             mainObject.readSession().getCountry(),
             mainObject.readSession().getLanguage(),
             mainObject.readSession().getProfile(),
             method,
             mainObject.readSession().getSessionId(),
             mainObject.readSession().getSessionAuthorityId(),
             mainObject.readSession().getIPAddress()));
   }

   /** 
    * Sets the user used to compose this result.
    * @param user new user
    * @exception InvalidResult if new user is invalid
    */ 
   public void setUser(User user) throws InvalidResult
   {
      // Superclass first, so a rejected user leaves mainObject's session untouched.
      super.setUser(user);
      mainObject.writeSession(
          new Session(
             user,
             mainObject.readSession().getCountry(),
             mainObject.readSession().getLanguage(),
             mainObject.readSession().getProfile(),
             mainObject.readSession().getMethod(),
             mainObject.readSession().getSessionId(),
             mainObject.readSession().getSessionAuthorityId(),
             mainObject.readSession().getIPAddress()));
   }

   /** 
    * Sets the profile used to compose this result.
    * @param profile new profile
    * @exception InvalidResult if new profile is invalid
    */ 
   public void setProfile(Profile profile) throws InvalidResult
   {
      // Superclass first, so a rejected profile leaves mainObject's session untouched.
      super.setProfile(profile);
      mainObject.writeSession(
          new Session(
             mainObject.readSession().getUser(),
             mainObject.readSession().getCountry(),
             mainObject.readSession().getLanguage(),
             profile,
             mainObject.readSession().getMethod(),
             mainObject.readSession().getSessionId(),
             mainObject.readSession().getSessionAuthorityId(),
             mainObject.readSession().getIPAddress()));
   }

   /** 
    * Sets the session ID used to compose this result.
    * @param session new session ID
    * @exception InvalidResult if new session ID is invalid
    */ 
   public void setSessionId(String session) throws InvalidResult
   {
      // Superclass first, so a rejected session ID leaves mainObject's session untouched.
      super.setSessionId(session);
      mainObject.writeSession(
          new Session(
             mainObject.readSession().getUser(),
             mainObject.readSession().getCountry(),
             mainObject.readSession().getLanguage(),
             mainObject.readSession().getProfile(),
             mainObject.readSession().getMethod(),
             session,
             mainObject.readSession().getSessionAuthorityId(),
             mainObject.readSession().getIPAddress()));
   }

   /** 
    * Sets the session authority ID used to compose this result.
    * @param sessionAuthorityId new session authority ID
    * @exception InvalidResult if new session authority ID is invalid
    */ 
   public void setSessionAuthorityId(String sessionAuthorityId) throws InvalidResult
   {
      super.setSessionAuthorityId(sessionAuthorityId);
      // No setter here changes the IP address; every rebuild carries it over from the current
      // session.
      mainObject.writeSession(
          new Session(
             mainObject.readSession().getUser(),
             mainObject.readSession().getCountry(),
             mainObject.readSession().getLanguage(),
             mainObject.readSession().getProfile(),
             mainObject.readSession().getMethod(),
             mainObject.readSession().getSessionId(),
             sessionAuthorityId,
             mainObject.readSession().getIPAddress()));
   }

   /**
    * The cast holds because initialize() always stores a StructureArrangerDOMImpl.
    */
   public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
   {
      ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
   }

   /**
    * Writes into the current mainObject; a later setDocument discards the structure this writes
    * into.
    */
   public void setCondMedios(CondMedios condMedios) throws InvalidResult
   {
      mainObject.setCondMedios(condMedios);
   }

}
