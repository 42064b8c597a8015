/*
 * Reads a detail id and a comment text from an XML request document and exposes them through
 * ICenShpLDComentariosRequest. The constructor and every setDocument call run initialize, which
 * creates a new mainObject and fills it through a StructureArrangerDOMImpl from the root element.
 * The getters simply forward to mainObject.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpLDComentariosRequestDOMImpl extends RequestDOMImp implements ICenShpLDComentariosRequest {

    private __CenShpLDComentarios__ mainObject;

    public CenShpLDComentariosRequestDOMImpl(Document request) {
        super(request);
        initialize();
    }

    @Override
    public final void setDocument(Document request) {
        super.setDocument(request);
        this.initialize();
    }

    private void initialize() {
        mainObject = new __CenShpLDComentarios__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(this.getDocument().getDocumentElement());
        } catch (InvalidValueFormatException ivfe) {
            // A format error becomes a RuntimeException that holds only its message.
            throw new RuntimeException(ivfe.getMessage());
        }
    }

    /**
     * Loading does not run this check, so callers invoke it separately. The cast holds because
     * initialize always installs a StructureArrangerDOMImpl.
     */
    @Override
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    @Override
    public Long getIdLdDetalle() throws InvalidRequest {
        return mainObject.getIdLdDetalle();
    }

    @Override
    public String getComentarios() throws InvalidRequest {
        return mainObject.getComentarios();
    }

}
