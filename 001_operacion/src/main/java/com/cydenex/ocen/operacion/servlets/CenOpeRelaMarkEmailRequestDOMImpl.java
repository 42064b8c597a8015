/*
 * Reads an input XML request into an inner __CenOpeRelaMarkEmail__ structure and exposes the email
 * list it carries. Besides filling the structure from the document's root element, initialize
 * copies the request's active session into the structure as a new Session. The constructor and
 * setDocument both repeat this, so the structure always matches the document that was set last.
 * existsEmailList turns a failed lookup into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Manejador del XML de entrada.
 */
public class CenOpeRelaMarkEmailRequestDOMImpl extends RequestDOMImp implements ICenOpeRelaMarkEmailRequest {

    //-------------------------------------------------------------------------//
    // Instance Properties
    //-------------------------------------------------------------------------//

    private ICenOpeRelaMarkEmailRequest.__CenOpeRelaMarkEmail__ mainObject;

    //-------------------------------------------------------------------------//
    // Constructors
    //-------------------------------------------------------------------------//

    /**
     * Crea una instancia de <code>CenOpeRelaMarkEmailRequestDOMImpl</code>.
     */
    public CenOpeRelaMarkEmailRequestDOMImpl(Document document) {

        super(document);
        // initialize reads both the root element and the active session from the document, so it
        // must follow super(document).
        initialize();

    }

    //-------------------------------------------------------------------------//
    // Public Instance Methods
    //-------------------------------------------------------------------------//

    /**
     * Define el objeto <code>document</code> que ser&aacute; usado como base
     * para encontrar toda la informaci&oacute;n cargada en las propiedades o
     * campos de este <code>Request</code>.
     *
     * @param  document El documento con el informaci&oacute;n original
     */
    public final void setDocument(Document document) {

        super.setDocument(document);
        // Rebuilding replaces both the parsed email list and the copied session that came from the
        // earlier document.
        initialize();

    }

    //-------------------------------------------------------------------------//
    // Private Instance Methods
    //-------------------------------------------------------------------------//

    private void initialize() {

        mainObject = new __CenOpeRelaMarkEmail__();

        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(getDocument().getDocumentElement());
            // The session is read only after the fields have been filled, and getActiveSession may
            // throw InvalidRequest, which is handled below.
            Request.ActiveSession activeSession = getActiveSession();
            // All eight session values are passed in the same order the Session constructor
            // expects, so the structure carries the same user, country, language, profile, method,
            // ids and IP address as the request.
            mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(),
                    activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(),
                    activeSession.getSessionId(), activeSession.getSessionAuthorityId(),
                    activeSession.getIPAddress()));
        } catch (InvalidValueFormatException ex) {
            // The whole exception is wrapped as the cause, so its stack trace is kept.
            throw new RuntimeException(ex);
        } catch (InvalidRequest ex) {
            throw new RuntimeException(ex);
        }
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {

        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();

    }

    public ICenOpeRelaMarkEmailRequest.EmailList getEmailList() throws InvalidRequest {

        return mainObject.getEmailList();

    }

    public boolean existsEmailList() {

        try {
            // The result is false both when the list is null and when reading it throws
            // InvalidRequest, so callers cannot tell the two cases apart.
            return getEmailList() != null;
        } catch (InvalidRequest ex) {
            return false;
        }

    }
}
