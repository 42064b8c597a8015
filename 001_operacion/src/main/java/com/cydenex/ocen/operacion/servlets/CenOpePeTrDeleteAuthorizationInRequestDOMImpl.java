/*
 * Reads the request of a delete-authorization operation from a DOM document into a main object
 * whose Data part getData returns. Each constructor call and each setDocument call rebuilds the
 * main object and fills it from the root element through a StructureArrangerDOMImpl.
 * validateMandatoryFields later checks the top-level structure through that same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePeTrDeleteAuthorizationInRequestDOMImpl extends RequestDOMImp implements ICenOpePeTrDeleteAuthorizationInRequest {

    private ICenOpePeTrDeleteAuthorizationInRequest.__CenOpePeTrDeleteAuthorizationIn__ mainObject;

    /**
     * Parsing happens during construction, so a badly formatted value surfaces here as a
     * RuntimeException.
     */
    public CenOpePeTrDeleteAuthorizationInRequestDOMImpl(Document doc) {
        super(doc);
        this.initialize();
    }

    /**
     * final stops a subclass from overriding this and skipping the re-parse of the new document.
     */
    final public void setDocument(Document doc) {
        super.setDocument(doc);
        this.initialize();
    }

    private void initialize() {
        this.mainObject = new ICenOpePeTrDeleteAuthorizationInRequest.__CenOpePeTrDeleteAuthorizationIn__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl<ICenOpePeTrDeleteAuthorizationInRequest.__CenOpePeTrDeleteAuthorizationIn__>(mainObject, true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(getDocument().getDocumentElement());
        } catch (InvalidValueFormatException e) {
            // Only the message is kept; the original exception is not attached as the cause.
            throw new RuntimeException(e.getMessage());
        }
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl<ICenOpePeTrDeleteAuthorizationInRequest.__CenOpePeTrDeleteAuthorizationIn__ >)mainObject.readArranger()).validateTopMostStruct();
    }


    /**
     * Reflects the structure filled from the last document given to the constructor or
     * setDocument.
     */
    public ICenOpePeTrDeleteAuthorizationInRequest.Data getData() throws InvalidRequest {
        return mainObject.getData();
    }

}
