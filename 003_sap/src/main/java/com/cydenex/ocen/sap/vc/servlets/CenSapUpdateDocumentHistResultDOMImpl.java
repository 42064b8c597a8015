/*
 * Backs an outgoing result with a __CenSapUpdateDocumentHist__ structure. A
 * StructureArrangerDOMImpl3 is bound to the document's root element through setSourceNode.
 * setDocumentHist puts the history into the structure, and validateMandatoryFields checks it.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenSapUpdateDocumentHistResultDOMImpl 
extends ResultDOMImpl 
implements ICenSapUpdateDocumentHistResult {
    
    private ICenSapUpdateDocumentHistResult.__CenSapUpdateDocumentHist__ mainObject;        
    
    /**
     * Needs the superclass to leave a document in place, because initialize dereferences its root
     * element at once.
     */
    public  CenSapUpdateDocumentHistResultDOMImpl() 
    throws InvalidResult {
        super();
        initialize();
    }
    public  CenSapUpdateDocumentHistResultDOMImpl(Document doc) 
    throws InvalidResult {
        super(doc);
        initialize();
    }
    public final void setDocument(Document doc) {
        // Rebinds to the new root element. History set on the previous mainObject is not carried
        // over.
        super.setDocument(doc);
        initialize();
    }
    private void initialize() {        
        this.mainObject = new ICenSapUpdateDocumentHistResult.__CenSapUpdateDocumentHist__();
        // The arranger flags are the reverse of the request side, and this side attaches the root
        // element with setSourceNode rather than fillFromNode.
        StructureArrangerDOMImpl sar = 
            new StructureArrangerDOMImpl3(this.mainObject,false,true);
        this.mainObject.writeArranger(sar);
        sar.setSourceNode(this.getDocument().getDocumentElement());
    }
    public void validateMandatoryFields() 
    throws MissingMandatoryFieldException, InvalidValueFormatException {
        // The cast holds because StructureArrangerDOMImpl3 is assignable to
        // StructureArrangerDOMImpl, as the assignment in initialize shows.
        StructureArrangerDOMImpl sar = 
            (StructureArrangerDOMImpl)this.mainObject.readArranger();
        sar.validateTopMostStruct();
    }
    public void setDocumentHist(ICenSapUpdateDocumentHistResult.DocumentHist documentHist) 
    throws InvalidResult {
        this.mainObject.setDocumentHist(documentHist);
    }
}
