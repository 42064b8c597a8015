/*
 * Parses an incoming XML request into a backing structure object and exposes the InsertRelInge
 * block through its getter. The constructor and setDocument both run initialize, and each run
 * replaces the structure object and its arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInInInsertRelIngeRequestDOMImpl extends RequestDOMImp implements ICenOpeInInInsertRelIngeRequest {
    private __CenOpeInInInsertRelInge__ mainObject;

    public CenOpeInInInsertRelIngeRequestDOMImpl(Document argDocument) {
        super(argDocument);
        initialize();
    }

    public final void setDocument(Document argDocument) {
        super.setDocument(argDocument);
        initialize();
    }

    /**
     * The structure must be created and given its arranger before fillFromNode runs, because
     * validateMandatoryFields reads that arranger back from the structure.
     */
    private void initialize() {
        mainObject = new __CenOpeInInInsertRelInge__();
        try {
            StructureArrangerDOMImpl someArranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(someArranger);
            someArranger.fillFromNode(getDocument().getDocumentElement());
        } catch (InvalidValueFormatException ivfe) {
            // A value format error ends construction or setDocument with an unchecked exception
            // carrying only the message.
            throw new RuntimeException(ivfe.getMessage());
        }
    }

    public void validateMandatoryFields()
            throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }

    public ICenOpeInInInsertRelIngeRequest.InsertRelInge getInsertRelInge() throws InvalidRequest {
        return mainObject.getInsertRelInge();
    }
}
