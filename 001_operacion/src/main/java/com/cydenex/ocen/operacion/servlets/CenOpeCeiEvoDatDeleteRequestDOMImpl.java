package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Read-only view of a delete request. All four values are parsed from the document in initialize,
 * both at construction and on every setDocument.
 */
public class CenOpeCeiEvoDatDeleteRequestDOMImpl extends RequestDOMImp
    implements ICenOpeCeiEvoDatDeleteRequest {
    private ICenOpeCeiEvoDatDeleteRequest.__CenOpeCeiEvoDatDelete__ mainObject;

    public CenOpeCeiEvoDatDeleteRequestDOMImpl(Document doc) {
        super(doc);
        initialize();
    }

    public final void setDocument(Document doc) {
        super.setDocument(doc);
        initialize();
    }

    /**
     * The arranger is registered on mainObject before the root element is read, so
     * validateMandatoryFields later gets this same arranger back through readArranger.
     */
    private void initialize() {
        mainObject = new ICenOpeCeiEvoDatDeleteRequest.__CenOpeCeiEvoDatDelete__();
        try {
            StructureArrangerDOMImpl structureArranger;
            structureArranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(structureArranger);
            structureArranger.fillFromNode(getDocument().getDocumentElement());
        } catch (InvalidValueFormatException ivfException) {
            throw new java.lang.RuntimeException(ivfException.getMessage());
        }
    }

    public void validateMandatoryFields()
        throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }

    /**
     * The method returns the value of the element "DELETE_ALL"
     * that was set in the request document.
     */
    public java.lang.Boolean getDeleteAll() throws InvalidRequest {
        return mainObject.getDeleteAll();
    }


    /**
     * The method returns the value of the element "ID_SECUENCIAL_ELEMENTOS"
     * that was set in the request document.
     */
    public java.lang.Long getIdSecuencialElementos() throws InvalidRequest {
        return mainObject.getIdSecuencialElementos();
    }


    /**
     * The method returns the value of the element "ID_EVO_DAT"
     * that was set in the request document.
     */
    public java.lang.Long getIdEvoDat() throws InvalidRequest {
        return mainObject.getIdEvoDat();
    }


    /**
     * The method returns the value of the element "OPTIMIST_LOCK"
     * that was set in the request document.
     */
    public java.lang.Long getOptimistLock() throws InvalidRequest {
        return mainObject.getOptimistLock();
    }


}
