/*
 * Binds an incoming DOM document to a __CenSapUpdateDocument__ structure through a
 * StructureArrangerDOMImpl3 arranger, which receives the root element. Document is written fully
 * qualified here, so it refers to org.w3c.dom.Document. getCenSapDates, existsCenSapDates and
 * validateMandatoryFields work on the structure that initialize rebuilds on construction and on
 * setDocument.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

public class CenSapUpdateDocumentRequestDOMImpl 
extends RequestDOMImp 
implements ICenSapUpdateDocumentRequest {
    
    private ICenSapUpdateDocumentRequest.__CenSapUpdateDocument__ mainObject;        
    
    public  CenSapUpdateDocumentRequestDOMImpl(org.w3c.dom.Document doc) {
        super(doc);
        initialize();
    }
    public final void setDocument(org.w3c.dom.Document doc) {
        // super.setDocument has to run first, or initialize would read the previous root element.
        super.setDocument(doc);
        initialize();
    }
    private void initialize() {        
        this.mainObject = new ICenSapUpdateDocumentRequest.__CenSapUpdateDocument__();
        try {
            // Typed as the base class so that the cast in validateMandatoryFields matches what
            // writeArranger stored.
            StructureArrangerDOMImpl sar = 
                new StructureArrangerDOMImpl3(this.mainObject,true,false);
            this.mainObject.writeArranger(sar);
            sar.fillFromNode(this.getDocument().getDocumentElement());
        } catch (InvalidValueFormatException ex) {
            // Only the message is kept when the checked format error is turned into a
            // RuntimeException.
            throw new RuntimeException (ex.getMessage());
        }
    }
    public void validateMandatoryFields() 
    throws MissingMandatoryFieldException, InvalidValueFormatException {
        StructureArrangerDOMImpl sar = 
            (StructureArrangerDOMImpl)this.mainObject.readArranger();
        sar.validateTopMostStruct();
    }
    public ICenSapUpdateDocumentRequest.CenSapDates getCenSapDates() 
    throws InvalidRequest {
        return this.mainObject.getCenSapDates();
    }
    /**
     * Treats an InvalidRequest from the getter the same as a null result and returns false in both
     * cases.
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
