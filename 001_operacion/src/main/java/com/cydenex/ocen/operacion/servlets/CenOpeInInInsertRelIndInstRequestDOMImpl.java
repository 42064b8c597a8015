/*
 * Parses an incoming XML request into a backing structure object that carries two numeric
 * identifiers, an incidence id and an IndInst id. Parsing runs in the constructor and again on
 * every setDocument, and each run starts from a new structure object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInInInsertRelIndInstRequestDOMImpl extends RequestDOMImp implements ICenOpeInInInsertRelIndInstRequest {
    private __CenOpeInInInsertRelIndInst__ mainObject;

    public CenOpeInInInsertRelIndInstRequestDOMImpl(Document argDocument) {
        super(argDocument);
        initialize();
    }

    public final void setDocument(Document argDocument) {
        super.setDocument(argDocument);
        initialize();
    }

    private void initialize() {
        mainObject = new __CenOpeInInInsertRelIndInst__();
        try {
            // The arranger is built with the flags true and false, then fills the new structure
            // from the root element.
            StructureArrangerDOMImpl someArranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(someArranger);
            someArranger.fillFromNode(getDocument().getDocumentElement());
        } catch (InvalidValueFormatException ivfe) {
            // A format error in either identifier surfaces as an unchecked exception holding only
            // its message.
            throw new RuntimeException(ivfe.getMessage());
        }
    }

    public void validateMandatoryFields()
            throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }

    /**
     * The return type is a boxed Long, so assigning it straight to a primitive long throws
     * NullPointerException if the structure returns null.
     */
    public java.lang.Long getIdIncidencia() throws InvalidRequest {
        return mainObject.getIdIncidencia();
    }

    public java.lang.Long getIdIndInst() throws InvalidRequest {
        return mainObject.getIdIndInst();
    }
}
