/*
 * Parses the request of a create-or-modify-permission operation out of a DOM document. initialize
 * runs from the constructor and from setDocument. It builds a new main object, attaches a
 * StructureArrangerDOMImpl to it and fills it from the document's root element. It then stores on
 * it a Session copied field by field from the active session. Checked exceptions from that work
 * come back wrapped in RuntimeException, so construction can fail unchecked. getPermission reads
 * the filled structure, and existsPermission turns both a null result and an InvalidRequest into
 * false.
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
 *
 * <p><b>Title:</b><br>
 * Request Implementation for CenOpePeTrCreateModifyPermission.xml
 * </p>
 *
 */
public class CenOpePeTrCreateModifyPermissionRequestDOMImpl extends RequestDOMImp implements ICenOpePeTrCreateModifyPermissionRequest {

    private ICenOpePeTrCreateModifyPermissionRequest.__CenOpePeTrCreateModifyPermission__ mainObject;

    /**
    * Constructor
    */
    public CenOpePeTrCreateModifyPermissionRequestDOMImpl(Document doc) {
        super(doc);
        this.initialize();
    }

    /**
    * Sets the document
    */
    final public void setDocument(Document doc) {
        super.setDocument(doc);
        this.initialize();
    }

    /**
    * Initialize this Request
    */
    private void initialize() {
        this.mainObject = new ICenOpePeTrCreateModifyPermissionRequest.__CenOpePeTrCreateModifyPermission__();
        try {
            // validateMandatoryFields later fetches the arranger back from the main object, so it
            // must be stored there before filling.
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl<ICenOpePeTrCreateModifyPermissionRequest.__CenOpePeTrCreateModifyPermission__>(mainObject, true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(getDocument().getDocumentElement());
            // The session is attached only after the document has been read; any InvalidRequest
            // raised in this block leaves initialize as a RuntimeException.
            Request.ActiveSession activeSession = getActiveSession();
            mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(),
                    activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(),
                    activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
        } catch (InvalidValueFormatException e) {
            // Wrapping e itself keeps the format error as the cause, stack trace included.
            throw new RuntimeException(e);
        } catch (InvalidRequest e) {
            throw new RuntimeException(e);
        }
    }

    /**
    * Validate the mandatory constraints in the Request
    */
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl<ICenOpePeTrCreateModifyPermissionRequest.__CenOpePeTrCreateModifyPermission__ >)mainObject.readArranger()).validateTopMostStruct();
    }


    /**
    * Gets the Permission complex object
    * @return complex Permission Structure
    */
    public ICenOpePeTrCreateModifyPermissionRequest.Permission getPermission() throws InvalidRequest {
        return mainObject.getPermission();
    }

    /**
    * Checks whether the Permission complex object exists in the Request
    */
    public boolean existsPermission() {
        try {
            // A missing Permission and a failed read both give false, so this check does not pass
            // InvalidRequest on to its caller.
            return (getPermission() != null);
        } catch (InvalidRequest e) {
            return false;
        }
    }

}
