/*
 * Parses an incoming XML request into a backing structure object and returns its report data
 * through getDatosInforme. The parse runs in the constructor and again on each setDocument, and
 * each run discards the previous structure object and its arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInInInsertInformeRequestDOMImpl extends RequestDOMImp implements ICenOpeInInInsertInformeRequest {
    private __CenOpeInInInsertInforme__ mainObject;

    public CenOpeInInInsertInformeRequestDOMImpl(Document argDocument) {
        super(argDocument);
        initialize();
    }

    public final void setDocument(Document argDocument) {
        super.setDocument(argDocument);
        initialize();
    }

    /**
     * Order matters: the structure object is created, then given its arranger, then filled.
     * validateMandatoryFields depends on that stored arranger.
     */
    private void initialize() {
        mainObject = new __CenOpeInInInsertInforme__();
        try {
            // The flags true and false match the other insert requests in this package.
            StructureArrangerDOMImpl someArranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(someArranger);
            someArranger.fillFromNode(getDocument().getDocumentElement());
        } catch (InvalidValueFormatException ivfe) {
            // Format errors become unchecked exceptions holding only the message, so callers of
            // the constructor see no checked exception.
            throw new RuntimeException(ivfe.getMessage());
        }
    }

    public void validateMandatoryFields()
            throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }

    public ICenOpeInInInsertInformeRequest.DatosInforme getDatosInforme() throws InvalidRequest {
        return mainObject.getDatosInforme();
    }
}
