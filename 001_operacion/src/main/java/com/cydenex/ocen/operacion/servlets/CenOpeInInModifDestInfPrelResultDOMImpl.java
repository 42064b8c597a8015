/*
 * Result for the destination modification. The result document's root element is bound to a
 * structure object that also holds a Session. Six setters, for language, country, method, user,
 * profile, session id and authority id, first update the base result, then replace the structure's
 * session with a copy that changes only that one field. addListDest and removeListDest pass list
 * edits straight to the structure. setDocument and both constructors rebuild the structure object.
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

public class CenOpeInInModifDestInfPrelResultDOMImpl extends ResultDOMImpl implements ICenOpeInInModifDestInfPrelResult {
    private __CenOpeInInModifDestInfPrel__ mainObject;

    public CenOpeInInModifDestInfPrelResultDOMImpl() throws InvalidResult {
        super();
        initialize();
    }

    public CenOpeInInModifDestInfPrelResultDOMImpl(Document argDocument)
            throws InvalidResult {
        super(argDocument);
        initialize();
    }

    public final void setDocument(Document argDocument) {
        super.setDocument(argDocument);
        initialize();
    }

    /**
     * The new structure object gets no session here; each overridden setter below reads the
     * current one with readSession before writing its replacement.
     */
    private void initialize() {
        mainObject = new __CenOpeInInModifDestInfPrel__();
        // The flags false and true and setSourceNode attach the root element without parsing it,
        // as in the other result classes.
        StructureArrangerDOMImpl someArranger = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(someArranger);
        someArranger.setSourceNode(getDocument().getDocumentElement());
    }

    /**
     * super runs first, so if it throws InvalidResult the session is left unchanged.
     */
    public void setLanguage(Language argLanguage) throws InvalidResult {
        super.setLanguage(argLanguage);
        // A new Session is written rather than changing the old one. The seven other fields are
        // read back from the current session, with argLanguage in the third slot of the user,
        // country, language, profile, method, session id, authority id, IP order.
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),
                mainObject.readSession().getCountry(), argLanguage,
                mainObject.readSession().getProfile(), mainObject.readSession().getMethod(),
                mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(),
                mainObject.readSession().getIPAddress()));
    }

    /**
     * As an example, setCountry(c) first calls super.setCountry(c). It then writes a Session of
     * (current user, c, current language, current profile, current method, current session id,
     * current authority id, current IP).
     */
    public void setCountry(Country argCountry) throws InvalidResult {
        super.setCountry(argCountry);
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),
                argCountry, mainObject.readSession().getLanguage(),
                mainObject.readSession().getProfile(), mainObject.readSession().getMethod(),
                mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(),
                mainObject.readSession().getIPAddress()));
    }

    /**
     * The method value takes the fifth constructor slot. All other fields come from the session
     * read just before.
     */
    public void setMethod(Method argMethod) throws InvalidResult {
        super.setMethod(argMethod);
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),
                mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(),
                mainObject.readSession().getProfile(), argMethod, mainObject.readSession().getSessionId(),
                mainObject.readSession().getSessionAuthorityId(),
                mainObject.readSession().getIPAddress()));
    }

    /**
     * The user is the first constructor argument. The remaining seven are copied from the current
     * session.
     */
    public void setUser(User argUser) throws InvalidResult {
        super.setUser(argUser);
        mainObject.writeSession(new Session(argUser,
                mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(),
                mainObject.readSession().getProfile(), mainObject.readSession().getMethod(),
                mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(),
                mainObject.readSession().getIPAddress()));
    }

    /**
     * The profile takes the fourth slot, between language and method, and every other value is
     * copied unchanged.
     */
    public void setProfile(Profile argProfile) throws InvalidResult {
        super.setProfile(argProfile);
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),
                mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(),
                argProfile, mainObject.readSession().getMethod(),
                mainObject.readSession().getSessionId(), mainObject.readSession().getSessionAuthorityId(),
                mainObject.readSession().getIPAddress()));
    }

    /**
     * The session id is the sixth argument, so it must sit after method and before the authority
     * id.
     */
    public void setSessionId(String argSessionId) throws InvalidResult {
        super.setSessionId(argSessionId);
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),
                mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(),
                mainObject.readSession().getProfile(), mainObject.readSession().getMethod(),
                argSessionId, mainObject.readSession().getSessionAuthorityId(),
                mainObject.readSession().getIPAddress()));
    }

    /**
     * The authority id takes the seventh slot, just before the IP address that is copied from the
     * current session.
     */
    public void setSessionAuthorityId(String argSessionAuthorityId)
            throws InvalidResult {
        super.setSessionAuthorityId(argSessionAuthorityId);
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),
                mainObject.readSession().getCountry(), mainObject.readSession().getLanguage(),
                mainObject.readSession().getProfile(), mainObject.readSession().getMethod(),
                mainObject.readSession().getSessionId(), argSessionAuthorityId,
                mainObject.readSession().getIPAddress()));
    }

    public void validateMandatoryFields()
            throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }

    /**
     * The entry is handed directly to the structure object bound to the root element.
     */
    public void addListDest(ICenOpeInInModifDestInfPrelResult.ListDest argListDest) throws InvalidResult {
        mainObject.addListDest(argListDest);
    }

    /**
     * Removal is by position and delegated unchanged, so the structure object decides which index
     * values are accepted.
     */
    public void removeListDest(int argIndex) throws InvalidResult {
        mainObject.removeListDest(argIndex);
    }

}
