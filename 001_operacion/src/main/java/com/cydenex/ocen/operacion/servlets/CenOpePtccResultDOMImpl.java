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

public class CenOpePtccResultDOMImpl extends ResultDOMImpl implements ICenOpePtccResult {
    private ICenOpePtccResult.__CenOpePtcc__ mainObject;

    /**
     * Constructor de la clase, se inicializan los bean
     */
    public CenOpePtccResultDOMImpl() throws InvalidResult {
        super();
        initialize();
    }

    /**
     * Constructor de la clase, se inicializan los bean
     */
    public CenOpePtccResultDOMImpl(Document document) throws InvalidResult {
        super(document);
        initialize();
    }

    /**
     * Metodo para indicar el Documento que define el result, y por ende inicializar la estructura del mismo
     */
    public final void setDocument(Document document) {
        super.setDocument(document);
        initialize();
    }

    /**
     * Inicializa cada uno de los bean que componen el result
     */
    private void initialize() {
        mainObject = new ICenOpePtccResult.__CenOpePtcc__();
        StructureArrangerDOMImpl myArranger = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(myArranger);
        myArranger.setSourceNode(getDocument().getDocumentElement());
    }

    /**
     * Metodo para establecer el lenguage que se esta utilizando, lo establece en los bean sesion para el request actual
     */
    public void setLanguage(Language language) throws InvalidResult {
        super.setLanguage(language);
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),mainObject.readSession().getCountry(),language,mainObject.readSession().getProfile(),mainObject.readSession().getMethod(),mainObject.readSession().getSessionId(),mainObject.readSession().getSessionAuthorityId(),mainObject.readSession().getIPAddress()));
    }

    /**
     * Metodo para establecer el country que se esta utilizando, lo establece en los bean sesion para el request actual
     */
    public void setCountry(Country country) throws InvalidResult {
        super.setCountry(country);
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),country,mainObject.readSession().getLanguage(),mainObject.readSession().getProfile(),mainObject.readSession().getMethod(),mainObject.readSession().getSessionId(),mainObject.readSession().getSessionAuthorityId(),mainObject.readSession().getIPAddress()));
    }

    /**
     * Metodo para establecer el metodo desde el cual se invoco, lo establece en los bean sesion para el request actual
     */
    public void setMethod(Method method) throws InvalidResult {
        super.setMethod(method);
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),mainObject.readSession().getCountry(),mainObject.readSession().getLanguage(),mainObject.readSession().getProfile(),method,mainObject.readSession().getSessionId(),mainObject.readSession().getSessionAuthorityId(),mainObject.readSession().getIPAddress()));
    }

    /**
     * Metodo para establecer el user para este request, lo establece en los bean sesion para el request actual
     */
    public void setUser(User user) throws InvalidResult {
        super.setUser(user);
        mainObject.writeSession(new Session(user,mainObject.readSession().getCountry(),mainObject.readSession().getLanguage(),mainObject.readSession().getProfile(),mainObject.readSession().getMethod(),mainObject.readSession().getSessionId(),mainObject.readSession().getSessionAuthorityId(),mainObject.readSession().getIPAddress()));
    }

    /**
     * Metodo para establecer el profile que se esta utilizando, lo establece en los bean sesion para el request actual
     */
    public void setProfile(Profile profile) throws InvalidResult {
        super.setProfile(profile);
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),mainObject.readSession().getCountry(),mainObject.readSession().getLanguage(),profile,mainObject.readSession().getMethod(),mainObject.readSession().getSessionId(),mainObject.readSession().getSessionAuthorityId(),mainObject.readSession().getIPAddress()));
    }

    /**
     * Metodo para establecer session Id que se esta utilizando, lo establece en los bean sesion para el request actual
     */
    public void setSessionId(String sessionId) throws InvalidResult {
        super.setSessionId(sessionId);
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),mainObject.readSession().getCountry(),mainObject.readSession().getLanguage(),mainObject.readSession().getProfile(),mainObject.readSession().getMethod(),sessionId,mainObject.readSession().getSessionAuthorityId(),mainObject.readSession().getIPAddress()));
    }

    /**
     * Metodo para el session authority ID que se esta utilizando, lo establece en los bean sesion para el request actual
     */
    public void setSessionAuthorityId(String sessionAuthorityId) throws InvalidResult {
        super.setSessionAuthorityId(sessionAuthorityId);
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),mainObject.readSession().getCountry(),mainObject.readSession().getLanguage(),mainObject.readSession().getProfile(),mainObject.readSession().getMethod(),mainObject.readSession().getSessionId(),sessionAuthorityId,mainObject.readSession().getIPAddress()));
    }

    /**
     * Metodo para la validacion de los campos obligatorios que ahora estan definidos para el XML especifico
     */
    public void validateMandatoryFields()  throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    /**
     * Este es el metodo para establecer el value de ret
     */
    public void setRet(long myRet) throws InvalidResult {
        mainObject.setRet(myRet);
    }

    /**
     * Este es el metodo para establecer el value de optimist-lock
     */
    public void setOptimistLock(long myOptimistLock) throws InvalidResult {
        mainObject.setOptimistLock(myOptimistLock);
    }

}
