/*
 * Builds an outgoing XML result for the Cisternas Excel load service. initialize creates a new
 * mainObject whose StructureArrangerDOMImpl is given the result document's root element as its
 * source node. setResult and setMessage write only into mainObject. Each session setter first
 * updates the base result through super, then replaces mainObject's Session with a copy in which
 * only the given field differs. Because setDocument recreates mainObject without writing a
 * session, a session copy built by earlier setter calls does not carry over into the new
 * mainObject.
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

public class CenShpGcCargaCisternasExcelServiceResultDOMImpl extends ResultDOMImpl implements ICenShpGcCargaCisternasExcelServiceResult {

    /**
     * Holds both the result fields and a Session copy; rebuilt by each initialize.
     */
    private __CenShpGcCargaCisternasExcelService__ mainObject;

    /**
     * initialize reads the root element of getDocument(), so this form relies on ResultDOMImpl's
     * no-argument constructor to supply a document.
     */
    public CenShpGcCargaCisternasExcelServiceResultDOMImpl() throws InvalidResult {
        super();
        initialize();
    }

    public CenShpGcCargaCisternasExcelServiceResultDOMImpl(Document result) throws InvalidResult {
        super(result);
        initialize();
    }

    @Override
    public final void setDocument(Document result) {
        super.setDocument(result);
        initialize();
    }

    private void initialize() {
        mainObject = new __CenShpGcCargaCisternasExcelService__();
        // The arranger is pointed at the root element with setSourceNode rather than filled from
        // it; the setters below then write into mainObject.
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(arranger);
        arranger.setSourceNode(this.getDocument().getDocumentElement());
    }

    /**
     * The base result is updated first. The Session is then rebuilt from mainObject.readSession(),
     * with the language replaced and the other seven values read back from the current session.
     */
    @Override
    public void setLanguage(Language language) throws InvalidResult {
        super.setLanguage(language);
        mainObject.writeSession(new Session(
            mainObject.readSession().getUser(),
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
     * Same pattern as setLanguage. Only the country changes; user, language, profile, method, both
     * ids and the IP address come from the current session.
     */
    @Override
    public void setCountry(Country country) throws InvalidResult {
        super.setCountry(country);
        mainObject.writeSession(new Session(
            mainObject.readSession().getUser(),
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
     * Same rebuild pattern, with the method as the only replaced value.
     */
    @Override
    public void setMethod(Method method) throws InvalidResult {
        super.setMethod(method);
        mainObject.writeSession(new Session(
            mainObject.readSession().getUser(),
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
     * Same rebuild pattern, with the user as the only replaced value.
     */
    @Override
    public void setUser(User user) throws InvalidResult {
        super.setUser(user);
        mainObject.writeSession(new Session(
            user,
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
     * Same rebuild pattern, with the profile as the only replaced value.
     */
    @Override
    public void setProfile(Profile profile) throws InvalidResult {
        super.setProfile(profile);
        mainObject.writeSession(new Session(
            mainObject.readSession().getUser(),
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
     * Same rebuild pattern, with the session id as the only replaced value.
     */
    @Override
    public void setSessionId(String sessionId) throws InvalidResult {
        super.setSessionId(sessionId);
        mainObject.writeSession(new Session(
            mainObject.readSession().getUser(),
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
     * Same rebuild pattern, with the session authority id as the only replaced value. The IP
     * address is never replaced by any setter here.
     */
    @Override
    public void setSessionAuthorityId(String sessionAuthorityId) throws InvalidResult {
        super.setSessionAuthorityId(sessionAuthorityId);
        mainObject.writeSession(new Session(
            mainObject.readSession().getUser(),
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
     * The cast holds because initialize always installs a StructureArrangerDOMImpl.
     */
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    /**
     * Goes straight to mainObject with no call to super, unlike the session setters.
     */
    @Override
    public void setResult(Long Result) throws InvalidResult {
        mainObject.setResult(Result);
    }

    /**
     * As with setResult, only mainObject receives the message.
     */
    @Override
    public void setMessage(String Message) throws InvalidResult {
        mainObject.setMessage(Message);
    }

}
