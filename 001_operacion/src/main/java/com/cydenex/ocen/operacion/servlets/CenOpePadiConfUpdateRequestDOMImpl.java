/*
 * Wraps the request XML for the configuration update: construction and every setDocument call
 * create a fresh __CenOpePadiConfUpdate__ and fill it from the document's root element through a
 * StructureArrangerDOMImpl3, replacing data from any earlier document. The typed getters read the
 * five lists from that object. Each exists method reports whether its getter returns a non-null
 * list, treating InvalidRequest as absent.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpePadiConfUpdateRequestDOMImpl extends RequestDOMImp implements ICenOpePadiConfUpdateRequest{

    /**
     * Rebuilt by initialize; it holds the values parsed from the current document.
     */
    private __CenOpePadiConfUpdate__ mainObject;

    public CenOpePadiConfUpdateRequestDOMImpl(Document document) {
        super(document);
        initialize();
    }

    /**
     * Being final, this cannot be overridden, so setting a document always reparses it.
     */
    public final void setDocument(Document document) {
        super.setDocument(document);
        initialize();
    }

    private void initialize() {
        mainObject = new __CenOpePadiConfUpdate__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
            mainObject.writeArranger(arranger);
            // A format error becomes an unchecked RuntimeException carrying only the message, so
            // the constructor and setDocument declare no checked exception for it.
            arranger.fillFromNode(getDocument().getDocumentElement());
        } catch (InvalidValueFormatException ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }

    /**
     * Validation runs on the arranger that mainObject returns, after filling, so it checks the
     * parsed document.
     */
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }

    public ListCab getListCab() throws InvalidRequest {
        return mainObject.getListCab();
    }

    public boolean existsListCab() {
        try {
            // False both for a null list and for InvalidRequest; every exists method below follows
            // the same pattern.
            return getListCab() != null;
        } catch (InvalidRequest ex){return false;}
    }

    public ListSec getListSec() throws InvalidRequest {
        return mainObject.getListSec();
    }

    public boolean existsListSec() {
        try {
            return getListSec() != null;
        } catch (InvalidRequest ex){return false;}
    }

    public ListNuevo getListNuevo() throws InvalidRequest {
        return mainObject.getListNuevo();
    }

    public boolean existsListNuevo() {
        try {
            return getListNuevo() != null;
        } catch (InvalidRequest ex){return false;}
    }

    public ListModificar getListModificar() throws InvalidRequest {
        return mainObject.getListModificar();
    }

    public boolean existsListModificar() {
        try {
            return getListModificar() != null;
        } catch (InvalidRequest ex){return false;}
    }

    public ListEliminar getListEliminar() throws InvalidRequest {
        return mainObject.getListEliminar();
    }

    public boolean existsListEliminar() {
        try {
            return getListEliminar() != null;
        } catch (InvalidRequest ex){return false;}
    }
}
