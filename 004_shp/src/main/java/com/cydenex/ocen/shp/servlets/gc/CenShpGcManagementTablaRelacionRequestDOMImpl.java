/*
 * Wraps an incoming DOM request document in a typed view over three optional lists: new, update
 * and delete entries. Each time initialize runs, from the constructor or from setDocument, it
 * builds a fresh __CenShpGcManagementTablaRelacion__, registers an arranger with it and feeds it
 * the document's root element. The getters then read from that object rather than from the DOM.
 * Mandatory-field checking is a separate call made after construction.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenShpGcManagementTablaRelacionRequestDOMImpl extends RequestDOMImp implements ICenShpGcManagementTablaRelacionRequest {
    /**
     * Replaced by every initialize call, so values read from an earlier document never carry over.
     */
    private __CenShpGcManagementTablaRelacion__ mainObject;
    public CenShpGcManagementTablaRelacionRequestDOMImpl(Document document) {
        super(document);
        this.initialize();
    }
    /**
     * Final, so no subclass can override it and skip the rebuild that keeps mainObject in step
     * with the current document.
     */
    public final void setDocument(Document doc) {
        super.setDocument(doc);
        this.initialize();
    }

    private void initialize() {
        this.mainObject = new __CenShpGcManagementTablaRelacion__();
        try {
            // Builds the StructureArrangerDOMImpl3 subtype, unlike the other request classes here,
            // which build a plain StructureArrangerDOMImpl with the same (true, false) flags.
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject,
                    true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(this.getDocument().getDocumentElement());
        } catch (InvalidValueFormatException e) {
            // Only the message survives; the original exception is not attached as the cause.
            throw new RuntimeException(e.getMessage());
        }
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        // Reads back the arranger stored by initialize, so it checks the document most recently
        // loaded.
        StructureArrangerDOMImpl arranger = (StructureArrangerDOMImpl) mainObject.readArranger();
        arranger.validateTopMostStruct();
    }
    public NewList getNewList() throws InvalidRequest {
        return this.mainObject.getNewList();
    }
    /**
     * True only when getNewList returns non-null; an InvalidRequest is treated as absent rather
     * than propagated.
     */
    public boolean existsNewList() {
        try {
            return this.getNewList() != null;
        } catch(InvalidRequest e) {
            return false;
        }
    }
    public UpdateList getUpdateList() throws InvalidRequest {
        return this.mainObject.getUpdateList();
    }
    public boolean existsUpdateList() {
        try {
            return this.getUpdateList() != null;
        } catch(InvalidRequest e) {
            return false;
        }
    }
    public DeleteList getDeleteList() throws InvalidRequest {
        return this.mainObject.getDeleteList();
    }
    public boolean existsDeleteList() {
        try {
            return this.getDeleteList() != null;
        } catch(InvalidRequest e) {
            return false;
        }
    }
}
