/*
 * Binds an incoming DOM document to a __CenSapUpdateConcession__ structure through a
 * StructureArrangerDOMImpl3 arranger, which receives the root element during initialize. The
 * getter, the presence check and validation all read that structure. The constructor and
 * setDocument both finish with initialize, so the structure matches the current document.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenSapUpdateConcessionRequestDOMImpl 
extends RequestDOMImp 
implements ICenSapUpdateConcessionRequest {
    
    private ICenSapUpdateConcessionRequest.__CenSapUpdateConcession__ mainObject;        
    
    public  CenSapUpdateConcessionRequestDOMImpl(Document doc) {
        super(doc);
        initialize();
    }
    public final void setDocument(Document doc) {
        // super.setDocument must come first so that the rebuild sees the new root element.
        super.setDocument(doc);
        initialize();
    }
    private void initialize() {        
        this.mainObject = new ICenSapUpdateConcessionRequest.__CenSapUpdateConcession__();
        try {
            // Held as the base type so that validateMandatoryFields can cast readArranger() back
            // to StructureArrangerDOMImpl.
            StructureArrangerDOMImpl sar = 
                new StructureArrangerDOMImpl3(this.mainObject,true,false);
            this.mainObject.writeArranger(sar);
            sar.fillFromNode(this.getDocument().getDocumentElement());
        } catch (InvalidValueFormatException ex) {
            // Rethrown unchecked, carrying only the message, because neither caller path declares
            // checked exceptions.
            throw new RuntimeException (ex.getMessage());
        }
    }
    public void validateMandatoryFields() 
    throws MissingMandatoryFieldException, InvalidValueFormatException {
        StructureArrangerDOMImpl sar = 
            (StructureArrangerDOMImpl)this.mainObject.readArranger();
        sar.validateTopMostStruct();
    }
    public ICenSapUpdateConcessionRequest.CenSapDates getCenSapDates() 
    throws InvalidRequest {
        return this.mainObject.getCenSapDates();
    }
    /**
     * Returns false both when the structure yields null and when it throws InvalidRequest, so
     * callers can test for the element without catching anything.
     */
    public boolean existsCenSapDates() {
        try {
            return (getCenSapDates()!=null);
        }
        catch (InvalidRequest exc) {
            return false;
        }
    }
}
