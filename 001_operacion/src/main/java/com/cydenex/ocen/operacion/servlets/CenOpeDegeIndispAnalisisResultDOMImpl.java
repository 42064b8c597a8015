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
 * Para generar el resultado de la transaccion
 * a partir de un documento DOM.
 */
public class CenOpeDegeIndispAnalisisResultDOMImpl extends ResultDOMImpl implements ICenOpeDegeIndispAnalisisResult{
    /**
     * Objeto que contiene la informacion referente a la entelazcion de objetos 
     * internos a partir de la respuesta pasada por el Servidor
    */
    private ICenOpeDegeIndispAnalisisResult.__CenOpeDegeIndispAnalisis__ mainObject;

    /**
     * Construye el objeto
     * @throws InvalidResult Error al definir la respuesta
    */
    public CenOpeDegeIndispAnalisisResultDOMImpl() throws InvalidResult{
        // Initializes the structures storage space.
        initialize();
    }

    /**
     * Construye el objeto
     * @param document objeto que contiene la informacion referente a la entelazcion 
     *                 de objetos internos a partir de la respuesta pasada por el Servidor
     * @throws InvalidResult Error al definir la respuesta
    */
    public CenOpeDegeIndispAnalisisResultDOMImpl(Document document) throws InvalidResult{
        // Assigns the Result document.
        super(document);

        // Initializes the structures storage space.
        initialize();
    }

    /**
     * Sets the DOM document with the Result information.
     * If a previous document was set, it is discarded.
     * @param document The DOM document to be set as source Result information.
    */
    public final void setDocument(Document document){
        // Assigns the new Result document.
        super.setDocument(document);

        // Initializes the structures storage space.
        initialize();
    }

    /**
     * Creates buffer space for the Result structures.
    */
    private void initialize(){
        // Initializes the master object.
        mainObject = new ICenOpeDegeIndispAnalisisResult.__CenOpeDegeIndispAnalisis__();

        // Creates a write only, no defaults DOM Arranger.
        StructureArrangerDOMImpl structureArrangerDOMImpl = new StructureArrangerDOMImpl(mainObject, false, true);

        // Assigns the arranger to the master object.
        mainObject.writeArranger(structureArrangerDOMImpl);

        // Updates the arranger. Read and write indexes are reassigned to the 0 position element.
        structureArrangerDOMImpl.setSourceNode(getDocument().getDocumentElement());
    }

    /**
     * Sets the beginning language of the session and the result
     * @param language A {@link isf.servlets.Language Language} to be set.
     * @throws InvalidResult if the value could not be set.
    */
    public void setLanguage(Language language) throws InvalidResult{
        // Writes the Language to the DOM document.
        super.setLanguage(language);

        // Writes the Language into the session
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),
                                            mainObject.readSession().getCountry(),
                                            language,
                                            mainObject.readSession().getProfile(),
                                            mainObject.readSession().getMethod(),
                                            mainObject.readSession().getSessionId(),
                                            mainObject.readSession().getSessionAuthorityId(),
                                            mainObject.readSession().getIPAddress()));
    }

    /**
     * Sets the beginning country of the session and the result
     * @param country A {@link isf.servlets.Country Country} to be set.
     * @throws InvalidResult if the value could not be set.
    */
    public void setCountry(Country country) throws InvalidResult{
        // Writes the Country to the DOM document.
        super.setCountry(country);

        // Writes the Country into the session
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),
                                            country,
                                            mainObject.readSession().getLanguage(),
                                            mainObject.readSession().getProfile(),
                                            mainObject.readSession().getMethod(),
                                            mainObject.readSession().getSessionId(),
                                            mainObject.readSession().getSessionAuthorityId(),
                                            mainObject.readSession().getIPAddress()));
    }

    /**
     * Sets the beginning Method of the session and the result
     * @param method A {@link isf.servlets.Method Method} to be set.
     * @throws InvalidResult if the value could not be set.
    */
    public void setMethod(Method method) throws InvalidResult{
        // Writes the Method to the DOM document.
        super.setMethod(method);

        // Writes the Method into the session
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),
                                            mainObject.readSession().getCountry(),
                                            mainObject.readSession().getLanguage(),
                                            mainObject.readSession().getProfile(),
                                            method,
                                            mainObject.readSession().getSessionId(),
                                            mainObject.readSession().getSessionAuthorityId(),
                                            mainObject.readSession().getIPAddress()));
    }

    /**
     * Sets the beginning User of the session and the result
     * @param user A {@link isf.servlets.User User} to be set.
     * @throws InvalidResult if the value could not be set.
    */
    public void setUser(User user) throws InvalidResult{
        // Writes the User to the DOM document.
        super.setUser(user);

        // Writes the User into the session
        mainObject.writeSession(new Session(user,
                                            mainObject.readSession().getCountry(),
                                            mainObject.readSession().getLanguage(),
                                            mainObject.readSession().getProfile(),
                                            mainObject.readSession().getMethod(),
                                            mainObject.readSession().getSessionId(),
                                            mainObject.readSession().getSessionAuthorityId(),
                                            mainObject.readSession().getIPAddress()));
    }

    /**
     * Sets the beginning Profile of the session and the result
     * @param profile A {@link isf.servlets.Profile Profile} to be set.
     * @throws InvalidResult if the value could not be set.
    */
    public void setProfile(Profile profile) throws InvalidResult{
        // Writes the Profile to the DOM document.
        super.setProfile(profile);

        // Writes the Profile into the session
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),
                                            mainObject.readSession().getCountry(),
                                            mainObject.readSession().getLanguage(),
                                            profile,
                                            mainObject.readSession().getMethod(),
                                            mainObject.readSession().getSessionId(),
                                            mainObject.readSession().getSessionAuthorityId(),
                                            mainObject.readSession().getIPAddress()));
    }

    /**
     * Sets the beginning SessionId of the session and the result
     * @param sessionId A String to be set.
     * @throws InvalidResult if the value could not be set.
    */
    public void setSessionId(String sessionId) throws InvalidResult{
        // Writes the SessionId to the DOM document.
        super.setSessionId(sessionId);

        // Writes the SessionId into the session
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),
                                            mainObject.readSession().getCountry(),
                                            mainObject.readSession().getLanguage(),
                                            mainObject.readSession().getProfile(),
                                            mainObject.readSession().getMethod(),
                                            sessionId,
                                            mainObject.readSession().getSessionAuthorityId(),
                                            mainObject.readSession().getIPAddress()));
    }

    /**
     * Sets the beginningSessionAuthorityId of the session and the result
     * @param sessionAuthorityId A String to be set.
     * @throws InvalidResult if the value could not be set.
    */
    public void setSessionAuthorityId(String sessionAuthorityId) throws InvalidResult{
        // Writes the SessionAuthorityId to the DOM document.
        super.setSessionAuthorityId(sessionAuthorityId);

        // Writes the SessionAuthorityId into the session
        mainObject.writeSession(new Session(mainObject.readSession().getUser(),
                                            mainObject.readSession().getCountry(),
                                            mainObject.readSession().getLanguage(),
                                            mainObject.readSession().getProfile(),
                                            mainObject.readSession().getMethod(),
                                            mainObject.readSession().getSessionId(),
                                            sessionAuthorityId,
                                            mainObject.readSession().getIPAddress()));
    }

    /**
     * </p>Validates the information of the Mandatory fields.</p>
     * <p>If the validation has an error, throws one of the following exceptions:</p>
     * <li><code>MissingMandatoryField</code> If any one of the mandatory fields was not set.</code></li>
     * <li><code>InvalidFieldValue</code> If the field has a different value from the specified in the
     *                                     specification XSD document.</code></li>
     * @throws MissingMandatoryFieldException If any one of the mandatory fields was not set.
     * @throws InvalidValueFormatException   If one of the values could not be parsed because its format
     *                                     or length is incorrect.
    */
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    /**
     * The list is written into mainObject, whose write-only arranger is bound to the current
     * document element. A later setDocument call builds a new mainObject and drops this value, so
     * set the lists after the final document is in place. validateMandatoryFields checks the same
     * structure, so it belongs after these setters.
     */
    public void setMeasureList(ICenOpeDegeIndispAnalisisResult.MeasureList myMeasureList) throws InvalidResult{
        mainObject.setMeasureList(myMeasureList);
    }
    /**
     * Same rule as the measure list: the value lives only in the current mainObject and is lost
     * when setDocument rebuilds it.
     */
    public void setMarginList(ICenOpeDegeIndispAnalisisResult.MarginList myMarginList) throws InvalidResult{
        mainObject.setMarginList(myMarginList);
    }
}
