/*
 * Builds the result document for the configuration update. Each construction and setDocument call
 * creates an empty __CenOpePadiConfUpdate__ whose arranger is bound to the document's root element
 * with setSourceNode instead of being filled from it. The setters write the lists into that
 * object, and validateMandatoryFields checks it through the same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePadiConfUpdateResultDOMImpl extends ResultDOMImpl implements ICenOpePadiConfUpdateResult{

    private __CenOpePadiConfUpdate__ mainObject;

    /**
     * initialize calls getDocument().getDocumentElement(), so the superclass's no-arg constructor
     * has to leave a document with a root element.
     */
    public CenOpePadiConfUpdateResultDOMImpl() throws InvalidResult {
        initialize();
    }

    public CenOpePadiConfUpdateResultDOMImpl(Document document) throws InvalidResult {
        super(document);
        initialize();
    }

    /**
     * A new data object is created, so lists set before this call are not kept for the new
     * document.
     */
    public final void setDocument(Document document) {
        super.setDocument(document);
        initialize();
    }

    private void initialize() {
        mainObject =  new __CenOpePadiConfUpdate__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(arranger);
        arranger.setSourceNode(getDocument().getDocumentElement());
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }

    public void setListCab(ListCab list_cab) throws InvalidResult {
        mainObject.setListCab(list_cab);
    }

    public void setListSec(ListSec list_sec) throws InvalidResult {
        mainObject.setListSec(list_sec);
    }

    public void setListNuevo(ListNuevo list_nuevo) throws InvalidResult {
        mainObject.setListNuevo(list_nuevo);
    }

    public void setListModificar(ListModificar list_modificar) throws InvalidResult {
        mainObject.setListModificar(list_modificar);
    }
}
