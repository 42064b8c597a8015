/*
 * Reads a request document into a __CenOpeSuInAltaComentario__ object whose only exposed part is a
 * ComentarioList. initialize runs from the constructor and again from setDocument. It creates the
 * object, links a StructureArrangerDOMImpl to it with writeArranger and passes the root element to
 * fillFromNode. getComentarioList returns what that object holds, and validateMandatoryFields
 * reuses the linked arranger for the top-level check.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Clase de implementación del mensaje 
 */

public class CenOpeSuInAltaComentarioRequestDOMImpl extends isf.servlets.RequestDOMImp implements com.cydenex.ocen.operacion.segas.servlets.ICenOpeSuInAltaComentarioRequest {

    private ICenOpeSuInAltaComentarioRequest.__CenOpeSuInAltaComentario__ mainObject;

    public CenOpeSuInAltaComentarioRequestDOMImpl(Document document) {
        super(document);
        initialize();
    }

    public final void setDocument(Document document) {
        super.setDocument(document);
        initialize();
    }

    private void initialize() {
        mainObject = new ICenOpeSuInAltaComentarioRequest.__CenOpeSuInAltaComentario__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
            ((ExchangeStructure)mainObject).writeArranger(arranger);
            arranger.fillFromNode(getDocument().getDocumentElement());
        } catch (InvalidValueFormatException e) {
            // A format error in the document surfaces as a RuntimeException that carries only the
            // original message.
            throw(new RuntimeException(e.getMessage()));
        }
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        // The cast relies on initialize having linked a StructureArrangerDOMImpl to mainObject.
        StructureArrangerDOMImpl arranger = ((StructureArrangerDOMImpl)((ExchangeStructure)mainObject).readArranger());
        arranger.validateTopMostStruct();
    }

    public ICenOpeSuInAltaComentarioRequest.ComentarioList getComentarioList() throws InvalidRequest {
        return mainObject.getComentarioList();
    }
}
