package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.InvalidResult;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * This implementation for class Result_Dom.
 */
public class CenshpGcBatchBalanceResultDOMImpl
        extends ResultDOMImpl
        implements ICenshpGcBatchBalanceResult {
    /**
     * Rebuilt on every call to initialize; its session is kept in step with the base class by the
     * session setters below.
     */
    private __CenshpGcBatchBalance__ mainObject;


    /**
     * Creates a new CenshpGcBatchBalanceResultDOMImpl with an empty DOM Document.
     * @exception isf.servlets.InvalidResult
     */
    public CenshpGcBatchBalanceResultDOMImpl ()
    throws
                InvalidResult
    {
        // The implicit super() runs first, so initialize works on whatever document the base class
        // created, and that document's root element becomes the arranger's source node.
        initialize();
    }


    /**
     * Creates a new CenshpGcBatchBalanceResultDOMImpl with a given DOM Document.
     * @exception isf.servlets.InvalidResult
     */
    public CenshpGcBatchBalanceResultDOMImpl (Document theDocument)
    throws
                InvalidResult
    {
        // Must come before initialize, which reads the root element through getDocument().
        super(theDocument);
        initialize();
    }


    /**
     * Final so a subclass cannot skip the rebuild. Replacing the document discards mainObject, so
     * values written earlier through setSesion, setEstado, setDesEstado or the session setters are
     * not carried over to the new one.
     */
    public final void setDocument(Document theDocument) {
        super.setDocument(theDocument);
        initialize();
    }


    /**
     * Nothing is read from the document here, unlike the request classes that call fillFromNode.
     * The root element is only handed to the arranger as its source node, after the arranger has
     * been attached to mainObject.
     */
    private void initialize() {
        // Create Main Instance
        mainObject = new __CenshpGcBatchBalance__();
        // Use an Structure arranger connected to the main object
        StructureArrangerDOMImpl oStructureArranger = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(oStructureArranger);
        // Supply source node to the arranger
        oStructureArranger.setSourceNode(getDocument().getDocumentElement());
    }


    /**
     *
     * Assigns a <code>lang</code> code to the method response.
     * @param lang The new language.
     * @exception isf.servlets.InvalidResult when the language is invalid
     */
    public void setLanguage (isf.servlets.Language lang)
    throws
                InvalidResult
    {
        // The base class is updated first, so an InvalidResult thrown there leaves mainObject's
        // session untouched. The session is rebuilt whole: seven fields are copied from the
        // current one and only the language is replaced. Each later setter reads back what earlier
        // ones stored, so calling setLanguage and then setCountry keeps both values.
        super.setLanguage(lang);
        mainObject.writeSession (
                new isf.servlets.Session(
                        mainObject.readSession().getUser(),
                        mainObject.readSession().getCountry(),
                        lang,
                        mainObject.readSession().getProfile(),
                        mainObject.readSession().getMethod(),
                        mainObject.readSession().getSessionId(),
                        mainObject.readSession().getSessionAuthorityId(),
                        mainObject.readSession().getIPAddress()));
    }


    /**
     *
     * Assigns a <code>cou</code> country to the method response.
     * @param cou The new country.
     * @exception isf.servlets.InvalidResult when the country is invalid
     */
    public void setCountry (isf.servlets.Country cou)
    throws
                InvalidResult
    {
        // Same rebuild as setLanguage; only the country, the second argument, changes.
        super.setCountry(cou);
        mainObject.writeSession (
                new isf.servlets.Session(
                        mainObject.readSession().getUser(),
                        cou,
                        mainObject.readSession().getLanguage(),
                        mainObject.readSession().getProfile(),
                        mainObject.readSession().getMethod(),
                        mainObject.readSession().getSessionId(),
                        mainObject.readSession().getSessionAuthorityId(),
                        mainObject.readSession().getIPAddress()));
    }


    /**
     *
     * Assigns a <code>myMethod</code> method to the method response.
     * @param myMethod The new method.
     * @exception isf.servlets.InvalidResult when the method is invalid
     */
    public void setMethod (isf.servlets.Method myMethod)
    throws
                InvalidResult
    {
        // Only the method, the fifth argument, changes.
        super.setMethod(myMethod);
        mainObject.writeSession (
                new isf.servlets.Session(
                        mainObject.readSession().getUser(),
                        mainObject.readSession().getCountry(),
                        mainObject.readSession().getLanguage(),
                        mainObject.readSession().getProfile(),
                        myMethod,
                        mainObject.readSession().getSessionId(),
                        mainObject.readSession().getSessionAuthorityId(),
                        mainObject.readSession().getIPAddress()));
    }


    /**
     *
     * Sets the <code>user</code> previously authenticated for this message.
     * @param myUser The new user
     * @exception isf.servlets.InvalidResult when the user is invalid
     */
    public void setUser (isf.servlets.User myUser)
    throws
                InvalidResult
    {
        // Only the user, the first argument, changes.
        super.setUser(myUser);
        mainObject.writeSession (
                new isf.servlets.Session(
                        myUser,
                        mainObject.readSession().getCountry(),
                        mainObject.readSession().getLanguage(),
                        mainObject.readSession().getProfile(),
                        mainObject.readSession().getMethod(),
                        mainObject.readSession().getSessionId(),
                        mainObject.readSession().getSessionAuthorityId(),
                        mainObject.readSession().getIPAddress()));
    }


    /**
     *
     * Sets the <code>profile</code> which the <code>user</code> has been assigned to perform the action.
     * @param myProfile The new profile
     * @exception isf.servlets.InvalidResult when the profile is invalid
     */
    public void setProfile (isf.servlets.Profile myProfile)
    throws
                InvalidResult
    {
        // Only the profile, the fourth argument, changes.
        super.setProfile(myProfile);
        mainObject.writeSession (
                new isf.servlets.Session(
                        mainObject.readSession().getUser(),
                        mainObject.readSession().getCountry(),
                        mainObject.readSession().getLanguage(),
                        myProfile,
                        mainObject.readSession().getMethod(),
                        mainObject.readSession().getSessionId(),
                        mainObject.readSession().getSessionAuthorityId(),
                        mainObject.readSession().getIPAddress()));
    }


    /**
     *
     * Sets the <code>sessionId</code> object
     * @param mySessionId
     * @exception isf.servlets.InvalidResult when the sessionId is invalid
     */
    public void setSessionId (String mySessionId)
    throws
                InvalidResult
    {
        // Only the session id, the sixth argument, changes.
        super.setSessionId(mySessionId);
        mainObject.writeSession (
                new isf.servlets.Session(
                        mainObject.readSession().getUser(),
                        mainObject.readSession().getCountry(),
                        mainObject.readSession().getLanguage(),
                        mainObject.readSession().getProfile(),
                        mainObject.readSession().getMethod(),
                        mySessionId,
                        mainObject.readSession().getSessionAuthorityId(),
                        mainObject.readSession().getIPAddress()));
    }


    /**
     *
         * Sets the <code>sessionAuthorityId</code> object
         * @param mySessionAuthorityId
         * @exception isf.servlets.InvalidResult when the sessionAuthorityId is invalid
     */
    public void setSessionAuthorityId (String mySessionAuthorityId)
    throws
                InvalidResult
    {
        // Only the authority id, the seventh argument, changes. No setter in this class replaces
        // the IP address; every rebuild copies it from the current session.
        super.setSessionAuthorityId(mySessionAuthorityId);
        mainObject.writeSession (
                new isf.servlets.Session(
                        mainObject.readSession().getUser(),
                        mainObject.readSession().getCountry(),
                        mainObject.readSession().getLanguage(),
                        mainObject.readSession().getProfile(),
                        mainObject.readSession().getMethod(),
                        mainObject.readSession().getSessionId(),
                        mySessionAuthorityId,
                        mainObject.readSession().getIPAddress()));
    }


    /**
     * Validate the object;
     * @throws isf.servlets.InvalidValueFormatException
     * @throws isf.servlets.MissingMandatoryFieldException
     */
    public void validateMandatoryFields()
    throws
                isf.servlets.MissingMandatoryFieldException,
                isf.servlets.InvalidValueFormatException
    {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }


    /**
     * Field setters write straight to mainObject and leave the session alone.
     */
    public void setSesion (java.lang.String theValue) throws InvalidResult {
        mainObject.setSesion(theValue);
    }

    public void setEstado (java.lang.Long theValue) throws InvalidResult {
        mainObject.setEstado(theValue);
    }

    public void setDesEstado (java.lang.String theValue) throws InvalidResult {
        mainObject.setDesEstado(theValue);
    }

}
