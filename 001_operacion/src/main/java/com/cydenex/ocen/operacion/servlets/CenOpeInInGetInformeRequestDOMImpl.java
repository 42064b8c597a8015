/*
 * Wraps an incoming XML request document by parsing its root element into a backing structure
 * object, both on construction and on every setDocument call. getDatosInforme then reads the
 * parsed report data from that object, and validateMandatoryFields checks it through the arranger
 * that initialize stored on it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInInGetInformeRequestDOMImpl extends RequestDOMImp implements ICenOpeInInGetInformeRequest {
    private __CenOpeInInGetInforme__ mainObject;

    public CenOpeInInGetInformeRequestDOMImpl(Document argDocument) {
        super(argDocument);
        initialize();
    }

    /**
     * Replacing the document reparses it from scratch, so nothing parsed from the earlier document
     * survives.
     */
    public final void setDocument(Document argDocument) {
        super.setDocument(argDocument);
        initialize();
    }

    /**
     * Builds a fresh structure object, attaches an arranger created with the one-argument
     * constructor, then fills it from the root element. A value format error becomes an unchecked
     * exception carrying only its message.
     */
    private void initialize() {
        mainObject = new __CenOpeInInGetInforme__();
        try {
            StructureArrangerDOMImpl someArranger = new StructureArrangerDOMImpl(mainObject);
            mainObject.writeArranger(someArranger);
            someArranger.fillFromNode(getDocument().getDocumentElement());
        } catch (InvalidValueFormatException ivfe) {
            throw new RuntimeException(ivfe.getMessage());
        }
    }

    public void validateMandatoryFields()
            throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }

    public ICenOpeInInGetInformeRequest.DatosInforme getDatosInforme() throws InvalidRequest {
        return mainObject.getDatosInforme();
    }
}
