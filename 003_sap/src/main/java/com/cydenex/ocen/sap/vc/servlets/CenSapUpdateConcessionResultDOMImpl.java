/*
 * Backs an outgoing result with a __CenSapUpdateConcession__ structure whose plain
 * StructureArrangerDOMImpl is attached to the document's root element. Callers set the dates
 * through setCenSapDates and then check the structure with validateMandatoryFields. Unlike the
 * request, this side uses setSourceNode rather than fillFromNode.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapUpdateConcessionResultDOMImpl 
extends ResultDOMImpl 
implements ICenSapUpdateConcessionResult {
    
    private ICenSapUpdateConcessionResult.__CenSapUpdateConcession__ mainObject;        
    
    /**
     * The superclass must supply a document here, because initialize reads its root element
     * straight away.
     */
    public  CenSapUpdateConcessionResultDOMImpl() 
    throws InvalidResult {
        super();
        initialize();
    }
    public  CenSapUpdateConcessionResultDOMImpl(Document doc) 
    throws InvalidResult {
        super(doc);
        initialize();
    }
    public final void setDocument(Document doc) {
        super.setDocument(doc);
        initialize();
    }
    /**
     * No exception handling is needed, because setSourceNode declares no checked exception. Dates
     * set on a replaced mainObject are not carried over.
     */
    private void initialize() {        
        this.mainObject = new ICenSapUpdateConcessionResult.__CenSapUpdateConcession__();
        StructureArrangerDOMImpl sar = 
            new StructureArrangerDOMImpl(this.mainObject,false,true);
        this.mainObject.writeArranger(sar);
        sar.setSourceNode(this.getDocument().getDocumentElement());
    }
    public void validateMandatoryFields() 
    throws MissingMandatoryFieldException, InvalidValueFormatException {
        // The cast relies on initialize having written a StructureArrangerDOMImpl into mainObject.
        StructureArrangerDOMImpl sar = 
            (StructureArrangerDOMImpl)this.mainObject.readArranger();
        sar.validateTopMostStruct();
    }
    public void setCenSapDates(ICenSapUpdateConcessionResult.CenSapDates cenSapDates) 
    throws InvalidResult {
        this.mainObject.setCenSapDates(cenSapDates);
    }
}
