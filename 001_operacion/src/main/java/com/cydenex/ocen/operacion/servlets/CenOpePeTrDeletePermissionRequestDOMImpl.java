/*
 * Reads the request of a delete-permission operation from a DOM document and exposes the
 * permission id and optimist lock as Long values. On construction and on every setDocument call,
 * initialize makes a new main object and fills it from the root element through a
 * StructureArrangerDOMImpl. validateMandatoryFields later checks the top-level structure through
 * that arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePeTrDeletePermissionRequestDOMImpl extends RequestDOMImp implements ICenOpePeTrDeletePermissionRequest {

    private ICenOpePeTrDeletePermissionRequest.__CenOpePeTrDeletePermission__ mainObject;

    public CenOpePeTrDeletePermissionRequestDOMImpl(Document doc) {
        super(doc);
        this.initialize();
    }

    final public void setDocument(Document doc) {
        super.setDocument(doc);
        this.initialize();
    }

    /**
     * The arranger is stored on the main object before filling, because validateMandatoryFields
     * reads it back from there.
     */
    private void initialize() {
        this.mainObject = new ICenOpePeTrDeletePermissionRequest.__CenOpePeTrDeletePermission__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl<ICenOpePeTrDeletePermissionRequest.__CenOpePeTrDeletePermission__>(mainObject, true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(getDocument().getDocumentElement());
        } catch (InvalidValueFormatException e) {
            // A format error becomes an unchecked exception that carries only its message.
            throw new RuntimeException(e.getMessage());
        }
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl<ICenOpePeTrDeletePermissionRequest.__CenOpePeTrDeletePermission__ >)mainObject.readArranger()).validateTopMostStruct();
    }


    /**
     * Both getters return the boxed Long held by the structure filled from the last document.
     */
    public Long getPermissionId() throws InvalidRequest {
        return mainObject.getPermissionId();
    }

    public Long getOptimistLock() throws InvalidRequest {
        return mainObject.getOptimistLock();
    }

}
