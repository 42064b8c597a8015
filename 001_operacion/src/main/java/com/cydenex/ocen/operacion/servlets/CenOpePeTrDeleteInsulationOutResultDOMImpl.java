/*
 * Holds the result of a delete-insulation operation on a DOM document. initialize runs from both
 * constructors and from setDocument. It builds a fresh main object, attaches a generic
 * StructureArrangerDOMImpl to it and makes the document's root element the arranger's source node.
 * The insulation id and optimist lock setters store their values on the main object, and
 * validateMandatoryFields checks the top-level structure through the arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePeTrDeleteInsulationOutResultDOMImpl extends ResultDOMImpl implements ICenOpePeTrDeleteInsulationOutResult {

    private ICenOpePeTrDeleteInsulationOutResult.__CenOpePeTrDeleteInsulationOut__ mainObject;

    /**
     * initialize reads getDocument(), so it depends on the base no-argument constructor having
     * provided a document.
     */
    public CenOpePeTrDeleteInsulationOutResultDOMImpl()  throws InvalidResult {
        super();
        this.initialize();
    }

    public CenOpePeTrDeleteInsulationOutResultDOMImpl(Document doc)   throws InvalidResult {
        super(doc);
        this.initialize();
    }

    final public void setDocument(Document doc) {
        super.setDocument(doc);
        this.initialize();
    }

    /**
     * Replacing the main object drops any id or lock set before a new document was given.
     */
    private void initialize() {
        this.mainObject = new ICenOpePeTrDeleteInsulationOutResult.__CenOpePeTrDeleteInsulationOut__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl<ICenOpePeTrDeleteInsulationOutResult.__CenOpePeTrDeleteInsulationOut__>(mainObject, false, true);
        mainObject.writeArranger(arranger);
        arranger.setSourceNode(getDocument().getDocumentElement());
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl<ICenOpePeTrDeleteInsulationOutResult.__CenOpePeTrDeleteInsulationOut__ >)mainObject.readArranger()).validateTopMostStruct();
    }


    /**
     * Primitive long parameters rule out null here.
     */
    public void setInsulationId(long insulation_id ) throws InvalidResult {
        mainObject.setInsulationId(insulation_id);
    }

    public void setOptimistLock(long optimist_lock ) throws InvalidResult {
        mainObject.setOptimistLock(optimist_lock);
    }

}
