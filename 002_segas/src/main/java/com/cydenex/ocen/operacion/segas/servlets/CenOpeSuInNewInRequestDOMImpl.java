/*
 * Parses a new-incident request document into a __CenOpeSuInNewIn__ object and exposes its scalar
 * fields: node, user and motive codes, an id, a billing indicator, a numeric value, start and end
 * timestamps and a comment. The constructor and setDocument both run initialize. It creates the
 * object, links a StructureArrangerDOMImpl to it and passes the document's root element to
 * fillFromNode. Each getter returns the value held by that object, and validateMandatoryFields
 * uses the same arranger to check the top-level structure.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.StructureArrangerDOMImpl;

import java.util.Date;

import org.w3c.dom.Document;

/**
 * Clase de implementación del mensaje 
 */

public class CenOpeSuInNewInRequestDOMImpl extends isf.servlets.RequestDOMImp implements com.cydenex.ocen.operacion.segas.servlets.ICenOpeSuInNewInRequest {

    private ICenOpeSuInNewInRequest.__CenOpeSuInNewIn__ mainObject;

    public CenOpeSuInNewInRequestDOMImpl(Document document) {
        super(document);
        initialize();
    }

    /**
     * Rebuilds mainObject, so every getter afterwards reflects the new document.
     */
    public final void setDocument(Document document) {
        super.setDocument(document);
        initialize();
    }

    private void initialize() {
        mainObject = new ICenOpeSuInNewInRequest.__CenOpeSuInNewIn__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
            ((ExchangeStructure)mainObject).writeArranger(arranger);
            arranger.fillFromNode(getDocument().getDocumentElement());
        } catch (InvalidValueFormatException e) {
            // Converted to an unchecked exception that keeps only the message, so a malformed
            // value stops construction.
            throw(new RuntimeException(e.getMessage()));
        }
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        StructureArrangerDOMImpl arranger = ((StructureArrangerDOMImpl)((ExchangeStructure)mainObject).readArranger());
        arranger.validateTopMostStruct();
    }

    public String getCodNodoAsociado() throws InvalidRequest {
        return mainObject.getCodNodoAsociado();
    }

    public String getCodUsuario() throws InvalidRequest {
        return mainObject.getCodUsuario();
    }

    /**
     * Returned as a Long wrapper, so unlike the primitive boolean from getIndFacturacion the
     * result can be null.
     */
    public Long getIdToller() throws InvalidRequest {
        return mainObject.getIdToller();
    }

    public String getCodMotivo() throws InvalidRequest {
        return mainObject.getCodMotivo();
    }

    /**
     * The primitive return type means this always yields true or false, never null.
     */
    public boolean getIndFacturacion() throws InvalidRequest {
        return mainObject.getIndFacturacion();
    }

    /**
     * The Double wrapper allows null as well as numeric values.
     */
    public Double getNumValor() throws InvalidRequest {
        return mainObject.getNumValor();
    }

    /**
     * Each call returns whatever Date mainObject holds, without copying it here.
     */
    public Date getFecHorIniTs() throws InvalidRequest {
        return mainObject.getFecHorIniTs();
    }

    public Date getFecHorFinTs() throws InvalidRequest {
        return mainObject.getFecHorFinTs();
    }

    public String getDesComentario() throws InvalidRequest {
        return mainObject.getDesComentario();
    }
}
