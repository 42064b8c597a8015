/*
 * Builds a configuration result around a __CenOpeSuInConfiguracionOut__ object whose single
 * settable part is SuInConfig. initialize creates the object and a StructureArrangerDOMImpl linked
 * to it. Unlike the request classes, it swaps the two boolean flags and calls setSourceNode on the
 * root element instead of fillFromNode. setSuInConfig writes through to the object, and
 * validateMandatoryFields checks it through the linked arranger.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Clase de implementación del mensaje 
 */

public class CenOpeSuInConfiguracionOutResultDOMImpl extends isf.servlets.ResultDOMImpl implements com.cydenex.ocen.operacion.segas.servlets.ICenOpeSuInConfiguracionOutResult {

    private ICenOpeSuInConfiguracionOutResult.__CenOpeSuInConfiguracionOut__ mainObject;

    public CenOpeSuInConfiguracionOutResultDOMImpl() throws InvalidResult {
        // initialize reads getDocument().getDocumentElement(), so this path needs the no-argument
        // superclass constructor to have set up a document.
        super();
        initialize();
    }

    public CenOpeSuInConfiguracionOutResultDOMImpl(Document document) throws InvalidResult {
        super(document);
        initialize();
    }

    public final void setDocument(Document document) {
        super.setDocument(document);
        // Rebuilding discards any SuInConfig set earlier, so it has to be set again after the
        // document changes.
        initialize();
    }

    private void initialize() {
        mainObject = new ICenOpeSuInConfiguracionOutResult.__CenOpeSuInConfiguracionOut__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
        ((ExchangeStructure)mainObject).writeArranger(arranger);
        // None of these calls throws a checked exception, so initialize needs no try block here.
        arranger.setSourceNode(getDocument().getDocumentElement());
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        StructureArrangerDOMImpl arranger = ((StructureArrangerDOMImpl)((ExchangeStructure)mainObject).readArranger());
        arranger.validateTopMostStruct();
    }

    public void setSuInConfig(ICenOpeSuInConfiguracionOutResult.SuInConfig value) throws InvalidResult{
        mainObject.setSuInConfig(value);
    }
}
