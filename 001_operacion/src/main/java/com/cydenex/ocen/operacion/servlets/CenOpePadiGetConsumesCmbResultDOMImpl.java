/*
 * A typed result for the consumption query, written into a DOM document. initialize binds a fresh
 * main object's arranger to the root element, and the last three setters store the ConsumosList,
 * central and fecha values on it. The session setters override the superclass ones so that each
 * change lands in two places: the superclass state and the Session held by the main object. Each
 * one rebuilds that Session from its current fields with a single field replaced. As a result they
 * can be called in any order, and every earlier change is kept.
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

public class CenOpePadiGetConsumesCmbResultDOMImpl extends ResultDOMImpl implements ICenOpePadiGetConsumesCmbResult {

    private ICenOpePadiGetConsumesCmbResult.__CenOpePadiGetConsumesCmb__ mainObject;

    public CenOpePadiGetConsumesCmbResultDOMImpl () throws InvalidResult {
        super();
        initialize();
    }

    public CenOpePadiGetConsumesCmbResultDOMImpl ( Document myDocument ) throws InvalidResult {
        super(myDocument);
        initialize();
    }

    public final void setDocument ( Document document ) {
        super.setDocument(document);
        initialize();
    }

    private void initialize () {
        mainObject = new ICenOpePadiGetConsumesCmbResult.__CenOpePadiGetConsumesCmb__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject,false,true);
        mainObject.writeArranger(arranger);
        arranger.setSourceNode(getDocument().getDocumentElement());
    }

    /**
     * Calls super first, then writes a new Session with only the language swapped. For example,
     * after setLanguage(l) the main object's session keeps the same user, country, profile,
     * method, session id, authority id and IP address, with l as the language.
     */
    public void setLanguage ( Language newLanguage ) throws InvalidResult {
        super.setLanguage(newLanguage);
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),mainObject.readSession().getCountry(),newLanguage,mainObject.readSession().getProfile(),mainObject.readSession().getMethod(),mainObject.readSession().getSessionId(),mainObject.readSession().getSessionAuthorityId(),mainObject.readSession().getIPAddress()));
    }

    /**
     * Same pattern, with the country as the only replaced value, in the second Session argument.
     */
    public void setCountry ( Country newCountry ) throws InvalidResult {
        super.setCountry(newCountry);
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),newCountry,mainObject.readSession().getLanguage(),mainObject.readSession().getProfile(),mainObject.readSession().getMethod(),mainObject.readSession().getSessionId(),mainObject.readSession().getSessionAuthorityId(),mainObject.readSession().getIPAddress()));
    }

    /**
     * The method is the fifth Session argument; the other seven are read back from the current
     * session.
     */
    public void setMethod ( Method newMethod ) throws InvalidResult {
        super.setMethod(newMethod);
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),mainObject.readSession().getCountry(),mainObject.readSession().getLanguage(),mainObject.readSession().getProfile(),newMethod,mainObject.readSession().getSessionId(),mainObject.readSession().getSessionAuthorityId(),mainObject.readSession().getIPAddress()));
    }

    /**
     * The user is the first Session argument; the rest are carried over unchanged from the current
     * session.
     */
    public void setUser ( User newUser ) throws InvalidResult {
        super.setUser(newUser);
        mainObject.writeSession(new Session(newUser,mainObject.readSession().getCountry(),mainObject.readSession().getLanguage(),mainObject.readSession().getProfile(),mainObject.readSession().getMethod(),mainObject.readSession().getSessionId(),mainObject.readSession().getSessionAuthorityId(),mainObject.readSession().getIPAddress()));
    }

    public void setProfile ( Profile newProfile ) throws InvalidResult {
        super.setProfile(newProfile);
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),mainObject.readSession().getCountry(),mainObject.readSession().getLanguage(),newProfile,mainObject.readSession().getMethod(),mainObject.readSession().getSessionId(),mainObject.readSession().getSessionAuthorityId(),mainObject.readSession().getIPAddress()));
    }

    /**
     * The session id and the authority id are separate arguments, so changing one here leaves the
     * other as it was.
     */
    public void setSessionId ( String newSessionId ) throws InvalidResult {
        super.setSessionId(newSessionId);
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),mainObject.readSession().getCountry(),mainObject.readSession().getLanguage(),mainObject.readSession().getProfile(),mainObject.readSession().getMethod(),newSessionId,mainObject.readSession().getSessionAuthorityId(),mainObject.readSession().getIPAddress()));
    }

    /**
     * None of these setters changes the IP address; each one copies it from the current session.
     */
    public void setSessionAuthorityId ( String newSessionAuthorityId ) throws InvalidResult {
        super.setSessionAuthorityId(newSessionAuthorityId);
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),mainObject.readSession().getCountry(),mainObject.readSession().getLanguage(),mainObject.readSession().getProfile(),mainObject.readSession().getMethod(),mainObject.readSession().getSessionId(),newSessionAuthorityId,mainObject.readSession().getIPAddress()));
    }

    /**
     * Validates through the arranger that initialize stored in the main object.
     */
    public void validateMandatoryFields () throws MissingMandatoryFieldException,InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    /**
     * This setter and the two below write only to the main object; they do not touch the session.
     */
    public void setConsumosList ( ICenOpePadiGetConsumesCmbResult.ConsumosList myConsumosList ) throws InvalidResult {
        mainObject.setConsumosList(myConsumosList);
    }

    public void setCentral ( long myCentral ) throws InvalidResult {
        mainObject.setCentral(myCentral);
    }

    public void setFecha ( String myFecha ) throws InvalidResult {
        mainObject.setFecha(myFecha);
    }

}
