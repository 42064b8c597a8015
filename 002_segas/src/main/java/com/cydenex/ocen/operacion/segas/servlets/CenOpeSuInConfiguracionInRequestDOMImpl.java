/*
 * Parses a configuration request document into a __CenOpeSuInConfiguracionIn__ object that exposes
 * a CodNodoRef and an indexed series of Parametro entries. initialize, run by the constructor and
 * by setDocument, builds the object and a linked StructureArrangerDOMImpl, then passes the root
 * element to fillFromNode. Every getter delegates to that object, and validateMandatoryFields
 * checks the top-level structure through the same arranger.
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

public class CenOpeSuInConfiguracionInRequestDOMImpl extends isf.servlets.RequestDOMImp implements com.cydenex.ocen.operacion.segas.servlets.ICenOpeSuInConfiguracionInRequest {

    private ICenOpeSuInConfiguracionInRequest.__CenOpeSuInConfiguracionIn__ mainObject;

    public CenOpeSuInConfiguracionInRequestDOMImpl(Document document) {
        super(document);
        initialize();
    }

    public final void setDocument(Document document) {
        super.setDocument(document);
        // Replaces mainObject, so Parametro values obtained before this call come from the old
        // document.
        initialize();
    }

    private void initialize() {
        mainObject = new ICenOpeSuInConfiguracionInRequest.__CenOpeSuInConfiguracionIn__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
            ((ExchangeStructure)mainObject).writeArranger(arranger);
            arranger.fillFromNode(getDocument().getDocumentElement());
        } catch (InvalidValueFormatException e) {
            throw(new RuntimeException(e.getMessage()));
        }
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        StructureArrangerDOMImpl arranger = ((StructureArrangerDOMImpl)((ExchangeStructure)mainObject).readArranger());
        arranger.validateTopMostStruct();
    }

    public ICenOpeSuInConfiguracionInRequest.CodNodoRef getCodNodoRef() throws InvalidRequest {
        return mainObject.getCodNodoRef();
    }

    /**
     * Gives how many Parametro entries mainObject holds, and getParametro takes an index into
     * those entries.
     */
    public int getParametroCount() throws InvalidRequest {
        return mainObject.getParametroCount();
    }

    /**
     * No bounds check happens here; an out-of-range index is handled, or not, by mainObject.
     */
    public ICenOpeSuInConfiguracionInRequest.Parametro getParametro(int index) throws InvalidRequest {
        return mainObject.getParametro(index);
    }
}
