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
 * Result for an evaluation. Besides LIS_CUR it keeps a Session inside mainObject that mirrors the
 * header values set through the overridden setters below.
 */
public class CenOpeCeiEvoDatEvaluateResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiEvoDatEvaluateResult {
    private ICenOpeCeiEvoDatEvaluateResult.__CenOpeCeiEvoDatEvaluate__ mainObject;

    public CenOpeCeiEvoDatEvaluateResultDOMImpl() throws InvalidResult {
        super();
        initialize();
    }

    public CenOpeCeiEvoDatEvaluateResultDOMImpl(Document doc) throws InvalidResult {
        super(doc);
        initialize();
    }

    public final void setDocument(Document doc) {
        super.setDocument(doc);
        initialize();
    }

    /**
     * No Session is written here; only the setters below call writeSession.
     */
    private void initialize() {
        mainObject = new ICenOpeCeiEvoDatEvaluateResult.__CenOpeCeiEvoDatEvaluate__();
        StructureArrangerDOMImpl structureArranger;
        structureArranger = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(structureArranger);
        structureArranger.setSourceNode(getDocument().getDocumentElement());
    }

    /**
     * Sets the language of the Result document.
     * The Session object that is written into the main structure is also updated.
     */
    public void setLanguage(Language language) throws InvalidResult {
        // The superclass runs first, so if it throws InvalidResult the stored Session is left
        // unchanged.
        super.setLanguage(language);
        // A new Session is built rather than altering the stored one. Every field is copied from
        // the current Session except the language. The IP address has no setter in this class, so
        // it always comes from the Session already stored.
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),
                                            mainObject.readSession().getCountry(),
                                            language,
                                            mainObject.readSession().getProfile(),
                                            mainObject.readSession().getMethod(),
                                            mainObject.readSession().getSessionId(),
                                            mainObject.readSession().getSessionAuthorityId(),
                                            mainObject.readSession().getIPAddress()
        ));
    }

    /**
     * Sets the country of the Result document.
     * The Session object that is written into the main structure is also updated.
     */
    public void setCountry(Country country) throws InvalidResult {
        // Same order as setLanguage: the superclass is updated first, then a copy of the Session
        // with only the country replaced is written back.
        super.setCountry(country);
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),
                                            country,
                                            mainObject.readSession().getLanguage(),
                                            mainObject.readSession().getProfile(),
                                            mainObject.readSession().getMethod(),
                                            mainObject.readSession().getSessionId(),
                                            mainObject.readSession().getSessionAuthorityId(),
                                            mainObject.readSession().getIPAddress()
        ));
    }

    /**
     * Sets the method of the Result document.
     * The Session object that is written into the main structure is also updated.
     */
    public void setMethod(Method method) throws InvalidResult {
        // Superclass first, then a Session copy with only the method replaced.
        super.setMethod(method);
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),
                                            mainObject.readSession().getCountry(),
                                            mainObject.readSession().getLanguage(),
                                            mainObject.readSession().getProfile(),
                                            method,
                                            mainObject.readSession().getSessionId(),
                                            mainObject.readSession().getSessionAuthorityId(),
                                            mainObject.readSession().getIPAddress()
        ));
    }

    /**
     * Sets the user of the Result document.
     * The Session object that is written into the main structure is also updated.
     */
    public void setUser(User user) throws InvalidResult {
        // Superclass first, then a Session copy with only the user replaced.
        super.setUser(user);
        mainObject.writeSession(new Session(user,
                                            mainObject.readSession().getCountry(),
                                            mainObject.readSession().getLanguage(),
                                            mainObject.readSession().getProfile(),
                                            mainObject.readSession().getMethod(),
                                            mainObject.readSession().getSessionId(),
                                            mainObject.readSession().getSessionAuthorityId(),
                                            mainObject.readSession().getIPAddress()
        ));
    }

    /**
     * Sets the profile of the Result document.
     * The Session object that is written into the main structure is also updated.
     */
    public void setProfile(Profile profile) throws InvalidResult {
        // Superclass first, then a Session copy with only the profile replaced.
        super.setProfile(profile);
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),
                                            mainObject.readSession().getCountry(),
                                            mainObject.readSession().getLanguage(),
                                            profile,
                                            mainObject.readSession().getMethod(),
                                            mainObject.readSession().getSessionId(),
                                            mainObject.readSession().getSessionAuthorityId(),
                                            mainObject.readSession().getIPAddress()
        ));
    }

    /**
     * Sets the session id of the Result document.
     * The Session object that is written into the main structure is also updated.
     */
    public void setSessionId(String sessionId) throws InvalidResult {
        // Superclass first, then a Session copy with only the session id replaced.
        super.setSessionId(sessionId);
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),
                                            mainObject.readSession().getCountry(),
                                            mainObject.readSession().getLanguage(),
                                            mainObject.readSession().getProfile(),
                                            mainObject.readSession().getMethod(),
                                            sessionId,
                                            mainObject.readSession().getSessionAuthorityId(),
                                            mainObject.readSession().getIPAddress()
        ));
    }

    /**
     * Sets the session authority id of the Result document.
     * The Session object that is written into the main structure is also updated.
     */
    public void setSessionAuthorityId(String sessionAuthorityId) throws InvalidResult {
        // Superclass first, then a Session copy with only the session authority id replaced.
        super.setSessionAuthorityId(sessionAuthorityId);
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),
                                            mainObject.readSession().getCountry(),
                                            mainObject.readSession().getLanguage(),
                                            mainObject.readSession().getProfile(),
                                            mainObject.readSession().getMethod(),
                                            mainObject.readSession().getSessionId(),
                                            sessionAuthorityId,
                                            mainObject.readSession().getIPAddress()
        ));
    }


    /**
     * The cast holds because initialize always registers a StructureArrangerDOMImpl.
     */
    public void validateMandatoryFields()
        throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }


    /**
     * Sets the value of the element "LIS_CUR".
     */
    public void setLisCur(ICenOpeCeiEvoDatEvaluateResult.LisCur myLisCur) throws InvalidResult {
        mainObject.setLisCur(myLisCur);
    }


}
