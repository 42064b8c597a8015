/*
 * Holds the result of a delete-state-flow operation on a DOM document. initialize runs from both
 * constructors and from setDocument. It creates a new main object, attaches a
 * StructureArrangerDOMImpl3 to it and sets the root element as the arranger's source node.
 * setStateFlowId and setOptimistLock forward their Long values to the main object, and
 * validateMandatoryFields checks the top-level structure through the arranger it holds.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

/**
 *
 * <p><b>Title:</b><br>
 * Result Implementation for CenOpePeTrDeleteStateFlowOut.xml
 * </p>
 *
 */
public class CenOpePeTrDeleteStateFlowOutResultDOMImpl extends ResultDOMImpl implements ICenOpePeTrDeleteStateFlowOutResult {

    /**
     * Replaced whenever a document is set, so earlier setter calls do not carry over.
     */
    private ICenOpePeTrDeleteStateFlowOutResult.__CenOpePeTrDeleteStateFlowOut__ mainObject;

    /**
    * Constructor without Arguments
    * @throws InvalidResult
    */
    public CenOpePeTrDeleteStateFlowOutResultDOMImpl()  throws InvalidResult {
        super();
        this.initialize();
    }

    /**
    * Constructor
    */
    public CenOpePeTrDeleteStateFlowOutResultDOMImpl(Document doc)   throws InvalidResult {
        super(doc);
        this.initialize();
    }

    /**
    * Sets the document
    */
    final public void setDocument(Document doc) {
        super.setDocument(doc);
        this.initialize();
    }

    /**
    * Initialize this Result
    */
    private void initialize() {
        this.mainObject = new ICenOpePeTrDeleteStateFlowOutResult.__CenOpePeTrDeleteStateFlowOut__();
        // Only the source node is registered; unlike the requests, no fill from the document
        // happens here.
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
        mainObject.writeArranger(arranger);
        arranger.setSourceNode(getDocument().getDocumentElement());
    }

    /**
    * Validate the mandatory constraints in the Result
    */
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl<ICenOpePeTrDeleteStateFlowOutResult.__CenOpePeTrDeleteStateFlowOut__ >)mainObject.readArranger()).validateTopMostStruct();
    }


    /**
    * Sets the State Flow Id
    */
    public void setStateFlowId(Long state_flow_id ) throws InvalidResult {
        // Takes a boxed Long, so null can be passed and is forwarded as is.
        mainObject.setStateFlowId(state_flow_id);
    }

    /**
    * Sets the Optimist Lock
    */
    public void setOptimistLock(Long optimist_lock ) throws InvalidResult {
        mainObject.setOptimistLock(optimist_lock);
    }

}
