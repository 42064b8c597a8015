/*
 * Parses an incoming XML request into a backing structure object and exposes its antecedentes
 * block. Parsing runs in the constructor and again whenever setDocument supplies a new document,
 * and each run replaces the previous structure object entirely.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInInInsertAntecedentesRequestDOMImpl extends RequestDOMImp implements ICenOpeInInInsertAntecedentesRequest {
    private __CenOpeInInInsertAntecedentes__ mainObject;

    public CenOpeInInInsertAntecedentesRequestDOMImpl(Document argDocument) {
        super(argDocument);
        initialize();
    }

    public final void setDocument(Document argDocument) {
        super.setDocument(argDocument);
        initialize();
    }

    /**
     * The arranger must be attached with writeArranger before fillFromNode runs, because
     * validateMandatoryFields later fetches this same arranger back through readArranger.
     */
    private void initialize() {
        mainObject = new __CenOpeInInInsertAntecedentes__();
        try {
            // This arranger is built with the flags true and false, where the GetInforme request
            // uses the one-argument constructor.
            StructureArrangerDOMImpl someArranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(someArranger);
            someArranger.fillFromNode(getDocument().getDocumentElement());
        } catch (InvalidValueFormatException ivfe) {
            // A malformed value aborts construction or setDocument as an unchecked exception that
            // keeps only the message text, not the original exception.
            throw new RuntimeException(ivfe.getMessage());
        }
    }

    public void validateMandatoryFields()
            throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }

    public ICenOpeInInInsertAntecedentesRequest.InsertAntecedentes getInsertAntecedentes() throws InvalidRequest {
        return mainObject.getInsertAntecedentes();
    }
}
